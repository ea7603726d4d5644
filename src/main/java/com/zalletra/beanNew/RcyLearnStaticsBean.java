/*
 * Carries learning statistics for a free reading course as plain mutable holders. The outer object
 * keeps a return code, a return message and a DataBean, and DataBean keeps each statistic as a
 * String alongside two lists of day strings. Nothing here parses, computes or checks a value: each
 * setter stores the reference it is given and each getter returns that same reference. Every field
 * starts null and stays null until its setter runs, so a reader must null-check before chaining,
 * as in getData().getJoinDay().
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * 免费阅读课学习统计
 */

public class RcyLearnStaticsBean {


    /**
     * Payload holding all statistics; it stays null until setData is called, so getData() can
     * return null even when returnCode and returnMsg are set.
     */
    private DataBean data;
    /**
     * Both status fields are Strings and nothing in this class compares them; any success check
     * belongs to the caller, which should use equals rather than == on them.
     */
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Static nested, so a DataBean can be created with new RcyLearnStaticsBean.DataBean() without
     * an outer instance, and it keeps no link back to the outer object.
     */
    public static class DataBean {

        private String activityDescUrl;
        /**
         * Challenge counts are text, so a completion ratio needs parsing first: with challengeNum
         * "10" and finishChallengeNum "4", Integer.parseInt gives 4 of 10, while parseInt throws
         * NumberFormatException on null or non-digit text.
         */
        private String challengeNum;
        private String expireDate;
        private String finishChallengeNum;
        /**
         * Each ...Text field is stored apart from its numeric partner, here finishChallengeText
         * beside finishChallengeNum, and nothing keeps the two in agreement when only one is set.
         */
        private String finishChallengeText;
        private String firstShareDay;
        private String integralUrl;
        private String integralValue;
        private String joinDay;
        private String joinDayNum;
        private String myReadTime;
        /**
         * The same pairing holds for myReadTime, readSpeed and readWordsNum with their ...Text
         * fields; setting one half leaves the other unchanged.
         */
        private String myReadTimeText;
        private String needReadWordsNum;
        private String passPer;
        private String readBookNum;
        private String readSpeed;
        private String readSpeedText;
        private String readWordsNum;
        private String readWordsText;
        private String shareDayNum;
        /**
         * passPer and sharePer take any text; no range or format is checked, so a caller doing
         * arithmetic must parse and bound them itself.
         */
        private String sharePer;
        private String shareTitle;
        /**
         * These lists start null, which differs from an empty list, so a caller iterating them
         * must check for null first. The getters return the stored List itself, so adding to it
         * changes what this bean holds.
         */
        private List<String> notShareDayList;
        private List<String> shareDayList;

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getActivityDescUrl() {
            return activityDescUrl;
        }

        public void setActivityDescUrl(String activityDescUrl) {
            this.activityDescUrl = activityDescUrl;
        }

        public String getChallengeNum() {
            return challengeNum;
        }

        public void setChallengeNum(String challengeNum) {
            this.challengeNum = challengeNum;
        }

        public String getFinishChallengeNum() {
            return finishChallengeNum;
        }

        public void setFinishChallengeNum(String finishChallengeNum) {
            this.finishChallengeNum = finishChallengeNum;
        }

        public String getFinishChallengeText() {
            return finishChallengeText;
        }

        public void setFinishChallengeText(String finishChallengeText) {
            this.finishChallengeText = finishChallengeText;
        }

        public String getFirstShareDay() {
            return firstShareDay;
        }

        public void setFirstShareDay(String firstShareDay) {
            this.firstShareDay = firstShareDay;
        }


        public String getIntegralValue() {
            return integralValue;
        }

        public void setIntegralValue(String integralValue) {
            this.integralValue = integralValue;
        }

        public String getJoinDayNum() {
            return joinDayNum;
        }

        public void setJoinDayNum(String joinDayNum) {
            this.joinDayNum = joinDayNum;
        }

        public String getJoinDay() {
            return joinDay;
        }

        public void setJoinDay(String joinDay) {
            this.joinDay = joinDay;
        }

        public String getMyReadTime() {
            return myReadTime;
        }

        public void setMyReadTime(String myReadTime) {
            this.myReadTime = myReadTime;
        }

        public String getMyReadTimeText() {
            return myReadTimeText;
        }

        public void setMyReadTimeText(String myReadTimeText) {
            this.myReadTimeText = myReadTimeText;
        }

        public String getNeedReadWordsNum() {
            return needReadWordsNum;
        }

        public void setNeedReadWordsNum(String needReadWordsNum) {
            this.needReadWordsNum = needReadWordsNum;
        }

        public String getPassPer() {
            return passPer;
        }

        public void setPassPer(String passPer) {
            this.passPer = passPer;
        }

        public String getReadBookNum() {
            return readBookNum;
        }

        public void setReadBookNum(String readBookNum) {
            this.readBookNum = readBookNum;
        }

        public String getReadSpeed() {
            return readSpeed;
        }

        public void setReadSpeed(String readSpeed) {
            this.readSpeed = readSpeed;
        }

        public String getReadSpeedText() {
            return readSpeedText;
        }

        public void setReadSpeedText(String readSpeedText) {
            this.readSpeedText = readSpeedText;
        }

        public String getReadWordsNum() {
            return readWordsNum;
        }

        public void setReadWordsNum(String readWordsNum) {
            this.readWordsNum = readWordsNum;
        }

        public String getReadWordsText() {
            return readWordsText;
        }

        public void setReadWordsText(String readWordsText) {
            this.readWordsText = readWordsText;
        }

        public String getShareDayNum() {
            return shareDayNum;
        }

        public void setShareDayNum(String shareDayNum) {
            this.shareDayNum = shareDayNum;
        }

        public String getSharePer() {
            return sharePer;
        }

        public void setSharePer(String sharePer) {
            this.sharePer = sharePer;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getIntegralUrl() {
            return integralUrl;
        }

        public void setIntegralUrl(String integralUrl) {
            this.integralUrl = integralUrl;
        }

        public List<String> getNotShareDayList() {
            return notShareDayList;
        }

        public void setNotShareDayList(List<String> notShareDayList) {
            this.notShareDayList = notShareDayList;
        }

        public List<String> getShareDayList() {
            return shareDayList;
        }

        public void setShareDayList(List<String> shareDayList) {
            this.shareDayList = shareDayList;
        }
    }
}
