/*
 * Models a paged list reply as a return code plus a DataBean with timeline posts, course groups
 * and page counters. Each MoocClassListBean is a named, typed group whose courseList holds
 * CourseListBean entries. Each course is built through a constructor that sets all eight of its
 * fields. None of these types is Serializable or Parcelable.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResFusionlistBeanNew {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResTimeLineBean> timelineList;
        private List<MoocClassListBean> moocClassList;
        /**
         * page and totalPageNum are strings, so testing for more pages needs parsing: for example,
         * page "2" against totalPageNum "3" means one page is left.
         */
        private String page;
        private String totalPageNum;

        public List<ResTimeLineBean> getTimelineList() {
            return timelineList;
        }

        public List<MoocClassListBean> getMoocClassList() {
            return moocClassList;
        }

        public String getPage() {
            return page;
        }

        public String getTotalPageNum() {
            return totalPageNum;
        }

        public static class MoocClassListBean {

            private String className;
            private String classType;
            private List<CourseListBean> courseList;

            public String getClassName() {
                return className;
            }

            public String getClassType() {
                return classType;
            }

            public List<CourseListBean> getCourseList() {
                return courseList;
            }

            public static class CourseListBean {

                private String classId;
                private String moocClassId;
                private String moocClassName;
                private String productCourseId;
                private String className;
                private String classType;
                private String courseState;
                private String productId;

                public String getClassId() {
                    return classId;
                }

                public String getMoocClassId() {
                    return moocClassId;
                }

                public String getMoocClassName() {
                    return moocClassName;
                }

                public String getProductCourseId() {
                    return productCourseId;
                }

                /**
                 * Takes eight strings in a fixed order, so swapping two arguments still compiles
                 * but stores each value in the other field. The className and classType here
                 * belong to the course and are separate from the group's fields of the same names.
                 */
                public CourseListBean(String classId, String moocClassId, String moocClassName, String productCourseId,
                                      String className, String classType, String courseState, String productId) {
                    this.classId = classId;
                    this.moocClassId = moocClassId;
                    this.moocClassName = moocClassName;
                    this.productCourseId = productCourseId;
                    this.className = className;
                    this.classType = classType;
                    this.courseState = courseState;
                    this.productId = productId;
                }
            }
        }
    }
}
