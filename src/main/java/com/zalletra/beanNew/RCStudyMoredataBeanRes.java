/*
 * Holds a parsed statistics response: returnCode and returnMsg plus a DataBean with reading,
 * sharing and word-challenge figures, their ready-made display sentences, and two lists of day
 * labels. Every scalar, including ratios like sharePer and passPer, is a String, and both lists
 * are List<String>. Nothing is parsed, validated or derived in this class. Callers read getData()
 * and then the individual getters, checking each for null, because unset fields keep Java's
 * default null.
 */
package com.zalletra.beanNew;

import java.util.List;

public class RCStudyMoredataBeanRes {


    /**
     * returnCode : 0
     * returnMsg : 返回成功
     * data : {"joinDay":"9","shareDayList":["1","2","3","5","8","11","12","15","16"],"notShareDayList":["4","6","7","9","10","13","14","16"],"shareDayNum":"13","firstShareDay":"2019-06-08","readWordsNum":"10878","myReadTime":"961","readSpeed":"65.1","sharePer":"0.83","shareTitle":"什么是分享扣分什么是分享扣分什么是分享扣分什么是分享扣分什么是分享扣分","passPer":"0.89","finishChallengeNum":"28","challengeNum":"31","activityDescUrl":"www.baidu.com","readWordsText":"目前收获10878颗英文星星","finishChallengeText":"目前完成28个单词挑战","myReadTimeText":"目前累计961分钟","readSpeedText":"快到98%的适龄孩子!"}
     */

    private String returnCode;
    private String returnMsg;
    /**
     * Null until setData runs or a mapper fills it; every figure below is reached through it.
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
     * Static nested, so it is instantiated without an outer RCStudyMoredataBeanRes object.
     */
    public static class DataBean {
        /**
         * joinDay : 9
         * shareDayList : ["1","2","3","5","8","11","12","15","16"]
         * notShareDayList : ["4","6","7","9","10","13","14","16"]
         * shareDayNum : 13              自愿分享天数
         * firstShareDay : 2019-06-08         首次分享日期
         * readWordsNum : 10878         阅读词数
         * myReadTime : 961             累计阅读
         * readSpeed : 65.1             阅读速度
         * sharePer : 0.83                 分享任务完成率
         * shareTitle : 什么是分享扣分什么是分享扣分什么是分享扣分什么是分享扣分什么是分享扣分
         * passPer : 0.89                    单词通关率
         * finishChallengeNum : 28            单词挑战数量
         * challengeNum : 31
         * activityDescUrl : www.baidu.com
         * readWordsText : 目前收获10878颗英文星星
         * finishChallengeText : 目前完成28个单词挑战
         * myReadTimeText : 目前累计961分钟
         * readSpeedText : 快到98%的适龄孩子!
         */

        private String joinDay;
        private String shareDayNum;
        /**
         * Kept as the server's text; no conversion to a date type happens here, so any date
         * arithmetic needs parsing first.
         */
        private String firstShareDay;
        private String readWordsNum;
        private String myReadTime;
        /**
         * readSpeed holds a decimal such as "65.1", so it needs Double.parseDouble.
         * Integer.parseInt would throw NumberFormatException on the dot.
         */
        private String readSpeed;
        /**
         * In the sample, sharePer and passPer are fractions: "0.83" becomes 83% only after parsing
         * and multiplying by 100.
         */
        private String sharePer;
        private String shareTitle;
        private String passPer;
        /**
         * In the sample, finishChallengeNum 28 against challengeNum 31 gives 28 / 31 ≈ 0.90 if a
         * caller derives a completion rate. A challengeNum of "0" must be checked before dividing.
         */
        private String finishChallengeNum;
        private String challengeNum;
        private String activityDescUrl;
        /**
         * Each *Text field pairs a raw number with a finished sentence. readWordsText in the
         * sample already embeds the 10878 held in readWordsNum, so display can use it directly,
         * while charts need the raw value parsed.
         */
        private String readWordsText;
        private String finishChallengeText;
        private String myReadTimeText;
        private String readSpeedText;
        /**
         * Day entries are text such as "1" and "16". Sorting them as Strings would put "11" before
         * "2", so numeric order needs parsing. Both lists are null until set.
         */
        private List<String> shareDayList;
        private List<String> notShareDayList;

        public String getFinishChallengeText() {
            return finishChallengeText;
        }

        public void setFinishChallengeText(String finishChallengeText) {
            this.finishChallengeText = finishChallengeText;
        }

        public String getMyReadTimeText() {
            return myReadTimeText;
        }

        public void setMyReadTimeText(String myReadTimeText) {
            this.myReadTimeText = myReadTimeText;
        }

        public String getReadSpeed() {
            return readSpeed;
        }

        public void setReadSpeed(String readSpeed) {
            this.readSpeed = readSpeed;
        }

        public String getSharePer() {
            return sharePer;
        }

        public void setSharePer(String sharePer) {
            this.sharePer = sharePer;
        }

        public String getReadSpeedText() {
            return readSpeedText;
        }

        public void setReadSpeedText(String readSpeedText) {
            this.readSpeedText = readSpeedText;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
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

        public String getFirstShareDay() {
            return firstShareDay;
        }

        public void setFirstShareDay(String firstShareDay) {
            this.firstShareDay = firstShareDay;
        }

        public String getPassPer() {
            return passPer;
        }

        public void setPassPer(String passPer) {
            this.passPer = passPer;
        }

        public String getActivityDescUrl() {
            return activityDescUrl;
        }

        public void setActivityDescUrl(String activityDescUrl) {
            this.activityDescUrl = activityDescUrl;
        }

        public String getReadWordsNum() {
            return readWordsNum;
        }

        public void setReadWordsNum(String readWordsNum) {
            this.readWordsNum = readWordsNum;
        }

        public String getMyReadTime() {
            return myReadTime;
        }

        public void setMyReadTime(String myReadTime) {
            this.myReadTime = myReadTime;
        }

        public String getJoinDay() {
            return joinDay;
        }

        public void setJoinDay(String joinDay) {
            this.joinDay = joinDay;
        }

        public String getFinishChallengeNum() {
            return finishChallengeNum;
        }

        public void setFinishChallengeNum(String finishChallengeNum) {
            this.finishChallengeNum = finishChallengeNum;
        }

        public String getChallengeNum() {
            return challengeNum;
        }

        public void setChallengeNum(String challengeNum) {
            this.challengeNum = challengeNum;
        }

        public List<String> getShareDayList() {
            return shareDayList;
        }

        public void setShareDayList(List<String> shareDayList) {
            this.shareDayList = shareDayList;
        }

        public List<String> getNotShareDayList() {
            return notShareDayList;
        }

        public void setNotShareDayList(List<String> notShareDayList) {
            this.notShareDayList = notShareDayList;
        }
    }
}
