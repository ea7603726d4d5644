/*
 * Holds a response with a return code, a message and a data object of nine read-only strings. Six
 * of them, prizeStatus, productCourseId, moocClassId, url, achievementMemberId and imgStatus,
 * share names with fields of ResPrizeResultBean's data; objectTitle, encryptUrl and timelineId are
 * added. Unlike that class, it is not Serializable.
 */
package com.zalletra.beanNew;

public class ResUpWorkResultBean {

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

        private String objectTitle;
        private String encryptUrl;
        /**
         * A string id, the same field name that ResTimeLineBean uses for its entry id.
         */
        private String timelineId;
        private String prizeStatus;
        private String productCourseId;
        private String moocClassId;
        private String url;
        private String achievementMemberId;
        private String imgStatus;

        public String getObjectTitle() {
            return objectTitle;
        }

        public String getEncryptUrl() {
            return encryptUrl;
        }

        public String getTimelineId() {
            return timelineId;
        }

        public String getPrizeStatus() {
            return prizeStatus;
        }

        public String getProductCourseId() {
            return productCourseId;
        }

        public String getMoocClassId() {
            return moocClassId;
        }

        public String getUrl() {
            return url;
        }

        public String getAchievementMemberId() {
            return achievementMemberId;
        }

        public String getImgStatus() {
            return imgStatus;
        }
    }
}
