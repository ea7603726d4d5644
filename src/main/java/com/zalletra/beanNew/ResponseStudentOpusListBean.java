/*
 * Holds one flat record of String fields covering school, class, book, student, cover image,
 * remark, object id and type, creator and date. Each field has a getter and setter that store and
 * return the value unchanged, and there is no envelope or nested type. Because it implements
 * Serializable and every field is a String, Java serialization can write an instance as is. With
 * no serialVersionUID declared, the runtime derives one from the class structure, so adding or
 * removing a field makes earlier serialized copies fail to read back.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

/**
 * Declares no constructor, so the implicit public no-argument one leaves every field null until
 * set.
 */
public class ResponseStudentOpusListBean implements Serializable {

    private String moocSchoolName;
    private String moocCoverImage;
    private String moocBookName;
    private String moocRemark;
    private String moocClassName;
    /**
     * studentOpusMiddleId and moocStudentOpusId are separate fields with separate setters.
     */
    private String studentOpusMiddleId;
    private String moocStudentOpusId;
    private String moocStudentName;
    /**
     * objectId and objectType are independent strings; setting one neither changes nor checks the
     * other.
     */
    private String objectId;
    private String moocBookId;
    private String createDate;
    private String objectType;
    private String createUserId;

    public String getStudentOpusMiddleId() {
        return studentOpusMiddleId;
    }

    public void setStudentOpusMiddleId(String studentOpusMiddleId) {
        this.studentOpusMiddleId = studentOpusMiddleId;
    }

    public String getMoocSchoolName() {
        return moocSchoolName;
    }

    public void setMoocSchoolName(String moocSchoolName) {
        this.moocSchoolName = moocSchoolName;
    }

    public String getMoocBookName() {
        return moocBookName;
    }

    public void setMoocBookName(String moocBookName) {
        this.moocBookName = moocBookName;
    }

    public String getMoocCoverImage() {
        return moocCoverImage;
    }

    public void setMoocCoverImage(String moocCoverImage) {
        this.moocCoverImage = moocCoverImage;
    }

    public String getMoocRemark() {
        return moocRemark;
    }

    public void setMoocRemark(String moocRemark) {
        this.moocRemark = moocRemark;
    }

    public String getMoocClassName() {
        return moocClassName;
    }

    public void setMoocClassName(String moocClassName) {
        this.moocClassName = moocClassName;
    }

    public String getMoocStudentOpusId() {
        return moocStudentOpusId;
    }

    public void setMoocStudentOpusId(String moocStudentOpusId) {
        this.moocStudentOpusId = moocStudentOpusId;
    }

    public String getMoocStudentName() {
        return moocStudentName;
    }

    public void setMoocStudentName(String moocStudentName) {
        this.moocStudentName = moocStudentName;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getMoocBookId() {
        return moocBookId;
    }

    public void setMoocBookId(String moocBookId) {
        this.moocBookId = moocBookId;
    }

    /**
     * Returns the date as stored text; any parsing or formatting is left to the caller.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }
}
