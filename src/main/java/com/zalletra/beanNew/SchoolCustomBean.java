/*
 * Holds a serializable reply whose data combines a school name, a list of schools, a list of
 * course packages and a list of taken courses. The two course lists have nearly the same shape but
 * are separate types. Packages carry moocClassStartCourseTime and untyped tag keywords, while
 * taken courses carry takeProductStartDate and String tag keywords. The class never assigns its
 * fields, so each getter returns null until code outside sets the field.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class SchoolCustomBean implements Serializable {
    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        /**
         * Each of the three lists stays null unless set, so check it before iterating.
         */
        private List<PackageListBean> packageList;
        private List<SchoolListBean> schoolList;
        /**
         * A single name at data level, separate from each SchoolListBean entry's schoolName.
         */
        private String schoolName;
        private List<TakeCourseListBean> takeCourseList;

        public List<PackageListBean> getPackageList() {
            return packageList;
        }

        public List<SchoolListBean> getSchoolList() {
            return schoolList;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public List<TakeCourseListBean> getTakeCourseList() {
            return takeCourseList;
        }

        /** A school row; the same shape as the famous-school list's entries. */
        public static class SchoolListBean implements Serializable {
            private String schoolName;

            public String getSchoolName() {
                return schoolName;
            }
        }

        /**
         * Separate from PackageListBean, so code written for one cannot take the other without
         * conversion.
         */
        public static class TakeCourseListBean implements Serializable {
            private String courseCover;
            private String courseState;
            private String courseTitle;
            private String takeProductStartDate;
            /**
             * Elements are typed as String here, unlike PackageListBean's list of Object.
             */
            private List<String> tagKeywords;
            private String productId;

            public String getCourseCover() {
                return courseCover;
            }

            public String getCourseState() {
                return courseState;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getTakeProductStartDate() {
                return takeProductStartDate;
            }

            public List<String> getTagKeywords() {
                return tagKeywords;
            }

            public String getProductId() {
                return productId;
            }
        }

        public static class PackageListBean implements Serializable {
            private String courseCover;
            private String courseState;
            private String courseTitle;
            private String moocClassStartCourseTime;
            /**
             * Declared as Object, so callers must check or cast each element. Serializing the
             * reply also needs every element and the list instance to be serializable.
             */
            private List<Object> tagKeywords;
            private String productId;

            public String getCourseCover() {
                return courseCover;
            }

            public String getCourseState() {
                return courseState;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getMoocClassStartCourseTime() {
                return moocClassStartCourseTime;
            }

            public List<Object> getTagKeywords() {
                return tagKeywords;
            }

            public String getProductId() {
                return productId;
            }
        }
    }
}
