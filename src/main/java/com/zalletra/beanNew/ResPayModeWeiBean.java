/*
 * Holds a response whose data object carries seven read-only strings. Unlike ResPayModeBean, it
 * has no return code, message or url, and it is not Serializable.
 */
package com.zalletra.beanNew;

public class ResPayModeWeiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Named packages because package is a Java keyword and cannot name a field.
         */
        private String packages;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackages() {
            return packages;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
