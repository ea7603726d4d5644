/*
 * Wraps a home-screen initialisation response. It has a return code and message plus a nested
 * DataBean. The caller checks returnCode and returnMsg and reads data; nothing here validates
 * either.
 */
package com.zalletra.main.relayIdioms.bean;

public class HomeInitData {

    private String returnCode;
    private String returnMsg;
    /**
     * Null until setData is called, so readers of getData must handle a missing payload.
     */
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries the home-screen values. Every field is a String, including counts such as rank and
     * round, so callers must parse them before comparing or doing arithmetic.
     */
    public static class DataBean {

        private String chainNum;
        private String rank;
        private String round;
        /**
         * The underscore names (ad_img, ad_url) are kept as they are in the accessors too, so
         * renaming them changes the property names seen by anything mapping by name.
         */
        private String ad_img;
        private String ad_url;
        private String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAd_img() {
            return ad_img;
        }

        public void setAd_img(String ad_img) {
            this.ad_img = ad_img;
        }

        public String getChainNum() {
            return chainNum;
        }

        public void setChainNum(String chainNum) {
            this.chainNum = chainNum;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }


        public String getAd_url() {
            return ad_url;
        }

        public void setAd_url(String ad_url) {
            this.ad_url = ad_url;
        }

        public String getRound() {
            return round;
        }

        public void setRound(String round) {
            this.round = round;
        }
    }
}
