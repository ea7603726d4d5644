/*
 * Holds a response with a return code, a message and a data object of four parts: a page string, a
 * list of news strings, a list of CourseListBean items and a list of SubjectListBean groups. Each
 * subject group has a title and its own ListBean items, which carry course fields, subject fields,
 * a targetType and a targetUrl. Everything is read-only, and no class here is Serializable or
 * Parcelable, so passing these objects between components needs some other format.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResponseAllBookBean {

    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * page is a string, so paging arithmetic needs parsing first, and null or non-numeric text
         * fails at that step.
         */
        private String page;
        private List<String> newsArray;
        private List<CourseListBean> courseList;
        private List<SubjectListBean> subjectList;

        public String getPage() {
            return page;
        }

        public List<String> getNewsArray() {
            return newsArray;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public static class CourseListBean {

            private String productId;
            private String productCourseId;
            private String courseTitle;
            private String courseCover;
            private String courseType;
            private String gradeGroup;
            /**
             * courseStartTime and startTimeDisplay are separate strings; nothing here derives one
             * from the other, so the two can disagree.
             */
            private String courseStartTime;
            private String startTimeDisplay;
            /**
             * tag holds plain strings, not the ResTagBean id and name pairs used elsewhere in this
             * package.
             */
            private List<String> tag;

            public String getProductId() {
                return productId;
            }

            public String getProductCourseId() {
                return productCourseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getCourseCover() {
                return courseCover;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getGradeGroup() {
                return gradeGroup;
            }

            public String getCourseStartTime() {
                return courseStartTime;
            }

            public String getStartTimeDisplay() {
                return startTimeDisplay;
            }

            public List<String> getTag() {
                return tag;
            }
        }

        public static class SubjectListBean {

            private String title;
            /**
             * This ListBean is SubjectListBean.ListBean, a different class from every other
             * ListBean in this package, so imports and qualified names must pick the right one.
             */
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String productId;
                private String courseType;
                private String courseTitle;
                private String courseCover;
                private String subjectTitle;
                private String subjectCover;
                /**
                 * targetType arrives as a string alongside targetUrl; nothing here checks that the
                 * two fit together.
                 */
                private String targetType;
                private String targetUrl;

                public String getProductId() {
                    return productId;
                }

                public String getCourseType() {
                    return courseType;
                }

                public String getCourseTitle() {
                    return courseTitle;
                }

                public String getCourseCover() {
                    return courseCover;
                }

                public String getSubjectTitle() {
                    return subjectTitle;
                }

                public String getSubjectCover() {
                    return subjectCover;
                }

                public String getTargetType() {
                    return targetType;
                }

                public String getTargetUrl() {
                    return targetUrl;
                }
            }
        }
    }
}
