/*
 * Holds a course-list response: a return code and message plus a DataBean that splits courses into
 * two groups. Each group pairs a count with a list of SearchMyOneBookBean entries. All members are
 * unchecked getter/setter pairs, so unset references read null.
 */
package com.zalletra.beanNew;

import java.util.List;

public class SearchMyBookListBean {

    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * readingCourse and endCourse are set independently; either can be null while the other is
     * filled.
     */
    public static class DataBean {
        private ReadingCourseBean readingCourse;
        private EndCourseBean endCourse;

        public ReadingCourseBean getReadingCourse() {
            return readingCourse;
        }

        public void setReadingCourse(ReadingCourseBean readingCourse) {
            this.readingCourse = readingCourse;
        }

        public EndCourseBean getEndCourse() {
            return endCourse;
        }

        public void setEndCourse(EndCourseBean endCourse) {
            this.endCourse = endCourse;
        }

        /**
         * ReadingCourseBean and EndCourseBean have identical members but are distinct types, so
         * one cannot be passed where the other is expected. Their courseList values do share the
         * type List<SearchMyOneBookBean>, so a list can be moved between them directly.
         */
        public static class ReadingCourseBean {
            /**
             * courseNum is a String held apart from courseList; nothing here keeps it equal to the
             * list's size, so the two can disagree.
             */
            private String courseNum;
            private List<SearchMyOneBookBean> courseList;

            public String getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(String courseNum) {
                this.courseNum = courseNum;
            }

            public List<SearchMyOneBookBean> getCourseList() {
                return courseList;
            }

            public void setCourseList(List<SearchMyOneBookBean> courseList) {
                this.courseList = courseList;
            }

        }

        public static class EndCourseBean {
            private String courseNum;
            private List<SearchMyOneBookBean> courseList;

            public String getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(String courseNum) {
                this.courseNum = courseNum;
            }

            public List<SearchMyOneBookBean> getCourseList() {
                return courseList;
            }

            public void setCourseList(List<SearchMyOneBookBean> courseList) {
                this.courseList = courseList;
            }

        }
    }
}
