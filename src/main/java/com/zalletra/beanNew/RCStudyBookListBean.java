/*
 * Maps the culture course response. The top level has the status fields, and data holds a clock
 * card cover and url, a course title and a list of courses. Each CourseListBean describes one
 * course with its titles, cover images, product ids and learning progress. Progress comes in two
 * String forms, learnPer such as "0" and percent such as "50.00%", so each needs its own parsing.
 * Keys missing from the response leave fields null.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * describe:文化课
 */
public class RCStudyBookListBean {

    /**
     * returnCode : 0
     * data : {"cardClockCover":"","cardClockUrl":"","courseList":[{"learnPer":"0","courseTitle":"","courseCover":"","productCourseId":"1","learnTitle":"","bookCoverImage":"","productId":"2"},{"learnPer":"0","courseTitle":"c教","courseCover":"","productCourseId":"65","learnTitle":"课程任务","bookCoverImage":"","productId":"2"}],"courseTitle":""}
     * returnMsg : 操作成功
     */

    private String returnCode;
    /**
     * Null when the response has no data.
     */
    private DataBean data;
    private String returnMsg;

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

    public static class DataBean {
        /**
         * cardClockCover :
         * cardClockUrl :
         * courseTitle : 中学思想道德修养与法律基础 ket
         * courseList : [{"learnPer":"0","courseTitle":"","courseCover":"","productCourseId":"1","learnTitle":"","bookCoverImage":"","productId":"2"},{"learnPer":"0","courseTitle":"c教","courseCover":"","productCourseId":"65","learnTitle":"课程任务","bookCoverImage":"","productId":"2"}]
         */

        private String cardClockCover;
        private String cardClockUrl;
        /**
         * A data-level title, separate from the courseTitle on each course entry. The sample shows
         * it empty at this level.
         */
        private String courseTitle;
        /**
         * Keeps the order of the response; nothing here sorts or filters it.
         */
        private List<CourseListBean> courseList;

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getCardClockUrl() {
            return cardClockUrl;
        }

        public void setCardClockUrl(String cardClockUrl) {
            this.cardClockUrl = cardClockUrl;
        }

        public String getCardClockCover() {
            return cardClockCover;
        }

        public void setCardClockCover(String cardClockCover) {
            this.cardClockCover = cardClockCover;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public static class CourseListBean {
            /**
             * learnPer : 0
             * courseTitle :
             * courseCover :
             * productCourseId : 1
             * learnTitle :
             * bookCoverImage :
             * productId : 2
             * percent : 50.00%
             * lastlearn : 目标引导
             */

            private String learnPer;
            /**
             * Empty in the first sample entry, so a course can arrive without a title and display
             * code needs a fallback.
             */
            private String courseTitle;
            /**
             * courseCover and bookCoverImage are both image fields and both empty in the sample.
             * Neither falls back to the other in this class.
             */
            private String courseCover;
            /**
             * productCourseId differs per course ("1" and "65" in the sample), while productId is
             * "2" for both. productId alone therefore does not identify a course.
             */
            private String productCourseId;
            private String learnTitle;
            private String bookCoverImage;
            private String productId;
            /**
             * percent keeps the percent sign, for example "50.00%". Strip the trailing % before
             * calling Double.parseDouble, which otherwise throws NumberFormatException.
             */
            private String percent;
            private String lastLearn;
            /**
             * moocClassId is not in the sample and stays null unless the response sends it.
             */
            private String moocClassId;

            public String getMoocClassId() {
                return moocClassId;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
            }

            public String getLastLearn() {
                return lastLearn;
            }

            public void setLastLearn(String lastLearn) {
                this.lastLearn = lastLearn;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getLearnPer() {
                return learnPer;
            }

            public void setLearnPer(String learnPer) {
                this.learnPer = learnPer;
            }

            public String getLearnTitle() {
                return learnTitle;
            }

            public void setLearnTitle(String learnTitle) {
                this.learnTitle = learnTitle;
            }

            public String getBookCoverImage() {
                return bookCoverImage;
            }

            public void setBookCoverImage(String bookCoverImage) {
                this.bookCoverImage = bookCoverImage;
            }

            public String getCourseCover() {
                return courseCover;
            }

            public void setCourseCover(String courseCover) {
                this.courseCover = courseCover;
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
        }
    }
}
