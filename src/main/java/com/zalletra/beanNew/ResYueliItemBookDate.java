/*
 * Holds one list item with a course title, course and class ids, a class start date and several
 * value fields, all stored as strings behind plain accessors with no logic.
 */
package com.zalletra.beanNew;

/**
 * Implements no interface, so passing it between Android components needs conversion first.
 */
public class ResYueliItemBookDate {

    private String courseShare;
    private String moocClassStartDate;
    /**
     * communionValue, courseTotalValue, learnPowerValue and wordsNumber are strings, so adding
     * them as text concatenates: "3" + "4" gives "34", not 7. Parse each one first; parsing throws
     * NumberFormatException on null or non-numeric text.
     */
    private String communionValue;
    private String wordsNumber;
    private String moocClassId;
    /**
     * Nothing here checks that this total matches the other value fields; it is stored exactly as
     * given.
     */
    private String courseTotalValue;
    private String courseTitle;
    private String productCourseId;
    private String learnPowerValue;

    public String getMoocClassId() {
        return moocClassId;
    }

    public void setMoocClassId(String moocClassId) {
        this.moocClassId = moocClassId;
    }

    public String getWordsNumber() {
        return wordsNumber;
    }

    public void setWordsNumber(String wordsNumber) {
        this.wordsNumber = wordsNumber;
    }

    public String getMoocClassStartDate() {
        return moocClassStartDate;
    }

    public void setMoocClassStartDate(String moocClassStartDate) {
        this.moocClassStartDate = moocClassStartDate;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCommunionValue() {
        return communionValue;
    }

    public void setCommunionValue(String communionValue) {
        this.communionValue = communionValue;
    }

    public String getCourseShare() {
        return courseShare;
    }

    public void setCourseShare(String courseShare) {
        this.courseShare = courseShare;
    }

    public String getCourseTotalValue() {
        return courseTotalValue;
    }

    public void setCourseTotalValue(String courseTotalValue) {
        this.courseTotalValue = courseTotalValue;
    }

    public String getProductCourseId() {
        return productCourseId;
    }

    public void setProductCourseId(String productCourseId) {
        this.productCourseId = productCourseId;
    }

    public String getLearnPowerValue() {
        return learnPowerValue;
    }

    public void setLearnPowerValue(String learnPowerValue) {
        this.learnPowerValue = learnPowerValue;
    }
}
