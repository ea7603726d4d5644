/*
 * Wraps the response that starts a challenge. It holds a return code and message plus a DataBean
 * with the first idiom and its round counters. Values pass through the accessors unchanged;
 * nothing here validates or converts them.
 */
package com.zalletra.main.relayIdioms.bean;

public class InitChallengeData {

    private String returnCode;
    private String returnMsg;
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
     * Every value is a String, including challengeNum and roundNum, so callers must parse them
     * before using them as numbers.
     */
    public static class DataBean {

        private String idiomTime;
        private String pinyinE;
        private String chainTips;
        private String idiom;
        private String challengeNum;
        private String roundNum;

        /**
         * The accessors for idiomTime are named getIdiomsTime and setIdiomsTime, so callers use
         * that spelling.
         */
        public String getIdiomsTime() {
            return idiomTime;
        }

        public void setIdiomsTime(String idiomsTime) {
            this.idiomTime = idiomsTime;
        }

        public String getPinyinE() {
            return pinyinE;
        }

        public void setPinyinE(String pinyinE) {
            this.pinyinE = pinyinE;
        }

        public String getChainTips() {
            return chainTips;
        }

        public void setChainTips(String chainTips) {
            this.chainTips = chainTips;
        }

        public String getIdiom() {
            return idiom;
        }

        public void setIdiom(String idiom) {
            this.idiom = idiom;
        }

        public String getChallengeNum() {
            return challengeNum;
        }

        public void setChallengeNum(String challengeNum) {
            this.challengeNum = challengeNum;
        }

        public String getRoundNum() {
            return roundNum;
        }

        public void setRoundNum(String roundNum) {
            this.roundNum = roundNum;
        }
    }
}
