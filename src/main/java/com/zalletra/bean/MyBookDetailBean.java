/*
 * Holds a flat set of Strings, ints and doubles, plus four typed lists and one wildcard list;
 * ChaptersListEntity is the only element type defined here. Every accessor only assigns or returns
 * its field, so no field depends on another and callers may set them in any order. Some state-like
 * fields are ints (courseSignState, courseProductState) while others (isEvaluation,
 * evaluationState) are Strings, so comparisons must match each field's type.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

/**
 * As Serializable without a declared serialVersionUID, the stream identity is computed from the
 * class's fields and non-private methods. Any added field or accessor therefore makes copies
 * serialized earlier unreadable.
 */
public class MyBookDetailBean implements Serializable{
    private String isEvaluation;
    private String evaluationState;
    private String communityId;
    private String directlink;
    /**
     * discountedPrice and shopPrice are doubles, so a value such as 19.9 is held as the nearest
     * binary fraction, and sums can show small rounding error. Nothing here requires
     * discountedPrice to be at most shopPrice.
     */
    private double discountedPrice;
    private String whyRead;
    private int courseSignState;
    /**
     * Plain int that reads 0 before setStudentCourseNum runs, so 0 does not tell unset apart from
     * none.
     */
    private int studentCourseNum;
    private String bookPublish;
    private int bookId;
    private String bookPeopleGroup;
    private int courseProductState;
    private String courseStartTime;
    private String bookAuthor;
    private double shopPrice;
    private String courseTitle;
    private String detailCover;
    private String videoVid;
    private String bookCoverSmall;
    private List<RecommendCoursesListEntity> recommendCoursesList;
    private List<StudentOpusListEntity> studentOpusList;
    /**
     * The wildcard lets a list of any element type be stored. Through this type, callers can read
     * elements only as Object and can add nothing except null.
     */
    private List<?> schedule;
    private List<CourseHourListEntity> courseHourList;
    private List<ChaptersListEntity> chaptersList;

    /**
     * startTimeDisplay is independent of courseStartTime; setting one never updates the other, so
     * both must be set if both are shown.
     */
    private String startTimeDisplay;

    public String getStartTimeDisplay() {
        return startTimeDisplay;
    }

    public void setStartTimeDisplay(String startTimeDisplay) {
        this.startTimeDisplay = startTimeDisplay;
    }

    public String getDirectlink() {
        return directlink;
    }

    public void setDirectlink(String directlink) {
        this.directlink = directlink;
    }

    public String getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(String isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public String getEvaluationState() {
        return evaluationState;
    }

    public void setEvaluationState(String evaluationState) {
        this.evaluationState = evaluationState;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setWhyRead(String whyRead) {
        this.whyRead = whyRead;
    }

    public void setCourseSignState(int courseSignState) {
        this.courseSignState = courseSignState;
    }

    public void setStudentCourseNum(int studentCourseNum) {
        this.studentCourseNum = studentCourseNum;
    }

    public void setBookPublish(String bookPublish) {
        this.bookPublish = bookPublish;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookPeopleGroup(String bookPeopleGroup) {
        this.bookPeopleGroup = bookPeopleGroup;
    }

    public void setCourseProductState(int courseProductState) {
        this.courseProductState = courseProductState;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setDetailCover(String detailCover) {
        this.detailCover = detailCover;
    }

    public void setVideoVid(String videoVid) {
        this.videoVid = videoVid;
    }

    public void setBookCoverSmall(String bookCoverSmall) {
        this.bookCoverSmall = bookCoverSmall;
    }

    public void setRecommendCoursesList(List<RecommendCoursesListEntity> recommendCoursesList) {
        this.recommendCoursesList = recommendCoursesList;
    }

    public void setStudentOpusList(List<StudentOpusListEntity> studentOpusList) {
        this.studentOpusList = studentOpusList;
    }

    /**
     * Accepts a list of any element type and keeps the same reference, which getSchedule hands
     * back unchanged.
     */
    public void setSchedule(List<?> schedule) {
        this.schedule = schedule;
    }

    public void setCourseHourList(List<CourseHourListEntity> courseHourList) {
        this.courseHourList = courseHourList;
    }

    public void setChaptersList(List<ChaptersListEntity> chaptersList) {
        this.chaptersList = chaptersList;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getWhyRead() {
        return whyRead;
    }

    public int getCourseSignState() {
        return courseSignState;
    }

    public int getStudentCourseNum() {
        return studentCourseNum;
    }

    public String getBookPublish() {
        return bookPublish;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookPeopleGroup() {
        return bookPeopleGroup;
    }

    public int getCourseProductState() {
        return courseProductState;
    }

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getDetailCover() {
        return detailCover;
    }

    public String getVideoVid() {
        return videoVid;
    }

    public String getBookCoverSmall() {
        return bookCoverSmall;
    }

    public List<RecommendCoursesListEntity> getRecommendCoursesList() {
        return recommendCoursesList;
    }

    public List<StudentOpusListEntity> getStudentOpusList() {
        return studentOpusList;
    }

    public List<?> getSchedule() {
        return schedule;
    }

    public List<CourseHourListEntity> getCourseHourList() {
        return courseHourList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by callers alter this bean's
     * chapters.
     */
    public List<ChaptersListEntity> getChaptersList() {
        return chaptersList;
    }

    /**
     * Static nested and Serializable on its own, with only int and String fields, so chapter items
     * can be written as part of the outer bean whenever the list holding them can be.
     */
    public static class ChaptersListEntity implements Serializable{
        private int productChapterId;
        private int productCourseId;
        private String title;
        /**
         * startdate and enddate are raw Strings, and no ordering between them is checked, so an
         * end before a start is stored as given.
         */
        private String startdate;
        private String enddate;
        private int state;
        private String introduction;
        /**
         * courseTitle here is a per-chapter value, separate from MyBookDetailBean's own
         * courseTitle; setting either leaves the other untouched.
         */
        private String courseTitle;
        private int jobNum;
        /**
         * orderby is only stored. The class never sorts chaptersList by it, so whoever reads the
         * list must apply that order.
         */
        private int orderby;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setProductChapterId(int productChapterId) {
            this.productChapterId = productChapterId;
        }

        public void setOrderby(int orderby) {
            this.orderby = orderby;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public void setJobNum(int jobNum) {
            this.jobNum = jobNum;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setProductCourseId(int productCourseId) {
            this.productCourseId = productCourseId;
        }

        public String getTitle() {
            return title;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public int getState() {
            return state;
        }

        public int getProductChapterId() {
            return productChapterId;
        }

        public int getOrderby() {
            return orderby;
        }

        public String getEnddate() {
            return enddate;
        }

        public int getJobNum() {
            return jobNum;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getProductCourseId() {
            return productCourseId;
        }
    }
}
