/*
 * Holds a response with a return code, a message and a data object of eight strings: appid,
 * noncestr, packages, partnerid, prepayid, sign, timestamp and url. Both classes implement
 * Serializable, so the whole response can be written and read back as one object graph.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ResPayModeBean implements Serializable {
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
        private String appid;
        private String noncestr;
        /**
         * Named packages because package is a reserved word in Java and cannot name a field.
         */
        private String packages;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * Held as a string, so any numeric use needs parsing first.
         */
        private String timestamp;
        private String url;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackages() {
            return packages;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUrl() {
            return url;
        }
    }
}
