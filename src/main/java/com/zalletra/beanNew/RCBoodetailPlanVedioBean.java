/*
 * Holds the response for a plan module that carries videos: the return code and message plus one
 * DataBean. The DataBean has module, course, sharing and card fields and a list of video entries.
 * Every field is a String or a list and is read only through getters. Nothing shown here assigns
 * them, so the values come only from whatever fills the private fields.
 */
package com.zalletra.beanNew;

import java.util.List;

public class RCBoodetailPlanVedioBean {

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

        private String moduleName;
        private String moduleInfo;
        private String moduleId;
        /**
         * The year-card, finish and save flags stay raw strings, and nothing here parses or checks
         * them, so callers compare the text themselves.
         */
        private String isYearCard;
        private String isFinish;
        private String isSave;
        private String productId;
        private String moocClassId;
        private String productCourseId;
        private String courseTitle;
        private String shareImg;
        private String shareTitle;
        private String getScholarshipUrl;
        private String cardType;
        /**
         * May be null when the response had no videos. The getter returns the stored list itself,
         * so any change a caller makes to it is seen by every later caller.
         */
        private List<ChaptersFileVideoListBean> videoList;

        public String getModuleName() {
            return moduleName;
        }

        public String getModuleInfo() {
            return moduleInfo;
        }

        public String getModuleId() {
            return moduleId;
        }

        public String getIsYearCard() {
            return isYearCard;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public String getIsSave() {
            return isSave;
        }

        public String getProductId() {
            return productId;
        }

        public String getMoocClassId() {
            return moocClassId;
        }

        public String getProductCourseId() {
            return productCourseId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getGetScholarshipUrl() {
            return getScholarshipUrl;
        }

        public String getCardType() {
            return cardType;
        }

        public List<ChaptersFileVideoListBean> getVideoList() {
            return videoList;
        }
    }
}
