/*
 * Holds a reply with a return code, and data carrying a version value plus a list of school
 * entries. Each entry has a school grade id and name, a district id and name, and an update date.
 * It has no return message field and is not Serializable.
 */
package com.zalletra.beanNew;

import java.util.List;

public class SchoolInfoBean {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as text, so compare it as a String unless it is parsed first.
         */
        private String schoolDateVersion;
        private List<SchoolListDataBean> schoolListData;

        public String getSchoolDateVersion() {
            return schoolDateVersion;
        }

        public List<SchoolListDataBean> getSchoolListData() {
            return schoolListData;
        }

        public static class SchoolListDataBean {

            private String schoolGradeId;
            private String schoolGradeName;
            private String districtId;
            private String districtName;
            private String updateDate;

            public String getSchoolGradeId() {
                return schoolGradeId;
            }

            public String getSchoolGradeName() {
                return schoolGradeName;
            }

            public String getDistrictId() {
                return districtId;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getUpdateDate() {
                return updateDate;
            }
        }
    }
}
