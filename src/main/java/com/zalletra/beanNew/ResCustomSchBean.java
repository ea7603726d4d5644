/*
 * Models a school-list reply as a tree. The DataBean holds a flag string and a list of provinces,
 * each province holds its name and its schools, and each school holds only a name. Every level
 * implements Serializable, so the whole tree can go through Java serialization as one object.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ResCustomSchBean implements Serializable {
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
         * Kept as a string rather than a boolean, so a caller tests it by comparing text.
         */
        private String isFamousSchoolClass;
        private List<DataBean.ProvinceListBean> provinceList;

        public String getIsFamousSchoolClass() {
            return isFamousSchoolClass;
        }

        public List<DataBean.ProvinceListBean> getProvinceList() {
            return provinceList;
        }

        public static class ProvinceListBean implements Serializable {
            private String provinceName;
            private List<SchoolListBean> schoolList;

            public String getProvinceName() {
                return provinceName;
            }

            public List<SchoolListBean> getSchoolList() {
                return schoolList;
            }

            public static class SchoolListBean implements Serializable {
                private String schoolName;

                public String getSchoolName() {
                    return schoolName;
                }
            }
        }
    }
}
