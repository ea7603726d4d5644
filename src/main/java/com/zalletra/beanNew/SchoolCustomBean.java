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
        private List<PackageListBean> packageList;
        private String schoolList;
        private String schoolName;
        private List<Object> takeCourseList;

        public List<PackageListBean> getPackageList() {
            return packageList;
        }

        public String getSchoolList() {
            return schoolList;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public List<Object> getTakeCourseList() {
            return takeCourseList;
        }

        public static class PackageListBean implements Serializable {
            private String courseCover;
            private String courseState;
            private String courseTitle;
            private String moocClassStartCourseTime;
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
