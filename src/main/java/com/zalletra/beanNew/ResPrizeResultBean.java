/*
 * Holds a response with a return code, a message and a data object of nine strings, all read-only.
 * The outer class and DataBean both implement Serializable, so the response is written as one
 * object graph. Any field type added to DataBean must also be serializable, or writing fails with
 * NotSerializableException.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ResPrizeResultBean implements Serializable {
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
        private String achievementMemberId;
        private String alertDesc;
        private String alertTitle;
        /**
         * imgStatus and prizeStatus are strings, so callers compare text values rather than
         * numbers.
         */
        private String imgStatus;
        private String moocClassId;
        private String prizeStatus;
        private String productCourseId;
        private String shareUrl;
        private String url;

        public String getAchievementMemberId() {
            return achievementMemberId;
        }

        public String getAlertDesc() {
            return alertDesc;
        }

        public String getAlertTitle() {
            return alertTitle;
        }

        public String getImgStatus() {
            return imgStatus;
        }

        public String getMoocClassId() {
            return moocClassId;
        }

        public String getPrizeStatus() {
            return prizeStatus;
        }

        public String getProductCourseId() {
            return productCourseId;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
