/*
 * Models a response with a returnCode, a returnMsg and a DataEntity that holds an int pageData and
 * a list of course entries. Each course entry stores a title, cover, start time, grade group, sign
 * and start states, string ids and a list of tag strings. Every level only stores and returns
 * values through getters and setters, with no checks, parsing or copying.
 */
package com.zalletra.bean;

import java.util.List;

public class HotActivityBean {

    private int returnCode;
    private String returnMsg;

    /**
     * Null until setData runs, so callers reaching into getData() need a null check first.
     */
    private DataEntity data;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public static class DataEntity {
        /**
         * pageData is a single int that this class never compares to the size of courseList; it is
         * 0 until set.
         */
        private int pageData;

        private List<CourseListEntity> courseList;

        public int getPageData() {
            return pageData;
        }

        public void setPageData(int pageData) {
            this.pageData = pageData;
        }

        public List<CourseListEntity> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListEntity> courseList) {
            this.courseList = courseList;
        }

        /**
         * One course entry. courseSignState and isStart are ints with no range enforced here, and
         * both read 0 on a new entry, so an unset value looks the same as an explicit 0.
         */
        public static class CourseListEntity {
            /**
             * courseStartTime is kept as an unparsed string, so sorting by it as text orders by
             * characters, which matches time order only if the format happens to sort that way.
             */
            private String courseStartTime;
            private int courseSignState;
            private String courseGradeGroup;
            private int isStart;
            private String courseTitle;
            private String courseCover;
            private String vid;
            /**
             * productCourseId and productId are strings here, while ZpjWorksBean stores
             * productCourseId as an int, so comparing the two needs a conversion.
             */
            private String productCourseId;
            private String productId;
            /**
             * Null until setCourseTag runs; the getter returns the same list, so edits made
             * through it change this entry.
             */
            private List<String> courseTag;

            public String getCourseStartTime() {
                return courseStartTime;
            }

            public void setCourseStartTime(String courseStartTime) {
                this.courseStartTime = courseStartTime;
            }

            public int getCourseSignState() {
                return courseSignState;
            }

            public void setCourseSignState(int courseSignState) {
                this.courseSignState = courseSignState;
            }

            public String getCourseGradeGroup() {
                return courseGradeGroup;
            }

            public void setCourseGradeGroup(String courseGradeGroup) {
                this.courseGradeGroup = courseGradeGroup;
            }

            public int getIsStart() {
                return isStart;
            }

            public void setIsStart(int isStart) {
                this.isStart = isStart;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCourseCover() {
                return courseCover;
            }

            public void setCourseCover(String courseCover) {
                this.courseCover = courseCover;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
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

            public List<String> getCourseTag() {
                return courseTag;
            }

            public void setCourseTag(List<String> courseTag) {
                this.courseTag = courseTag;
            }
        }
    }
}
