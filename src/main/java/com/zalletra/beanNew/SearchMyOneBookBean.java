/*
 * Describes one course entry as eleven String fields, each with a plain getter/setter pair, and is
 * the element type of both course lists in SearchMyBookListBean. Nothing is validated or derived,
 * so every field reads null until its setter is called.
 */
package com.zalletra.beanNew;

public class SearchMyOneBookBean {
    /**
     * courseState and targetType are declared first, but their accessors come last in the class;
     * find accessors by name rather than by field position when editing.
     */
    private String courseState;
    private String targetType;
    private String moocClassId;
    private String courseGradeGroup;
    /**
     * productCourseId and productId are independent fields; setting one leaves the other
     * unchanged.
     */
    private String productCourseId;
    private String productId;
    private String courseTitle;
    /**
     * The start and end dates are plain Strings; this class neither parses them nor checks that
     * the start comes before the end.
     */
    private String moocClassEndCourseDate;
    private String moocClassStartCourseDate;
    /**
     * courseTagName and courseCover are stored as given; any state or tag comparison is a string
     * comparison the caller performs.
     */
    private String courseTagName;
    private String courseCover;

    public String getMoocClassId() {
        return moocClassId;
    }

    public void setMoocClassId(String moocClassId) {
        this.moocClassId = moocClassId;
    }

    public String getCourseGradeGroup() {
        return courseGradeGroup;
    }

    public void setCourseGradeGroup(String courseGradeGroup) {
        this.courseGradeGroup = courseGradeGroup;
    }

    public String getProductCourseId() {
        return productCourseId;
    }

    public void setProductCourseId(String productCourseId) {
        this.productCourseId = productCourseId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getMoocClassEndCourseDate() {
        return moocClassEndCourseDate;
    }

    public void setMoocClassEndCourseDate(String moocClassEndCourseDate) {
        this.moocClassEndCourseDate = moocClassEndCourseDate;
    }

    public String getMoocClassStartCourseDate() {
        return moocClassStartCourseDate;
    }

    public void setMoocClassStartCourseDate(String moocClassStartCourseDate) {
        this.moocClassStartCourseDate = moocClassStartCourseDate;
    }

    public String getCourseTagName() {
        return courseTagName;
    }

    public void setCourseTagName(String courseTagName) {
        this.courseTagName = courseTagName;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getCourseState() {
        return courseState;
    }

    public void setCourseState(String courseState) {
        this.courseState = courseState;
    }
}
