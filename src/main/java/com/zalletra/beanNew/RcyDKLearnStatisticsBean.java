/*
 * Holds a parsed learning-statistics response: returnCode, returnMsg and a DataBean with reading,
 * word-challenge, check-in and sharing figures, matching display sentences, and lists of shared
 * and unshared days. Compared with RCStudyMoredataBeanRes, it adds joinDayNum, readBookNum and
 * needReadWordsNum. Each value is a String or List<String>, null until set, and no getter parses
 * or derives anything.
 */
package com.zalletra.beanNew;

import java.util.List;

public class RcyDKLearnStatisticsBean {


    /**
     * returnCode : 0
     * returnMsg : 返回成功
     * data : {"activityDescUrl":"/tSchoolStudyLearnStatistics/instructions","challengeNum":"16","finishChallengeNum":"16","joinDay":"10","myReadTime":"48","readSpeed":"5","readWordsNum":"980","shareDayNum":"6","shareTitle":"什么是分享扣分什么是分享扣分什么是分享扣分什么是分享扣分什么是分享扣分","firstShareDay":"2019-06-02","joinDayNum":"10","passPer":"0.75","readBookNum":"5","readWordsText":"目前收获980颗英文星星","finishChallengeText":"目前完成16个单词挑战","myReadTimeText":"目前累计48分钟","readSpeedText":"快到98%的孩子!","sharePer":"0.6"}
     */

    private String returnCode;
    private String returnMsg;
    /**
     * Null until set, so callers check it before calling any DataBean getter.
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
     * Static nested, so it is instantiated without an outer RcyDKLearnStatisticsBean object.
     */
    public static class DataBean {
        /**
         * activityDescUrl : /tSchoolStudyLearnStatistics/instructions                      规则说明url
         * challengeNum : 16         单词挑战数量
         * finishChallengeNum : 16                   已完成单词挑战数量
         * joinDay : 10
         * myReadTime : 48
         * readSpeed : 5
         * readWordsNum : 980
         * shareDayNum : 6
         * shareTitle : 什么是分享扣分什么是分享扣分什么是分享扣分什么是分享扣分什么是分享扣分             分享文案
         * firstShareDay : 2019-06-02                   本期首次分享时间
         * joinDayNum : 10                本月打卡情况    10号之前结束打卡了的，joinDay<joinDayNum ，比率为 joindayJoV  ;
         *                                                     10号之后领的课程，joinday=joinDayNum        比率为 1" ； 未开启  joinDayNum=0
         *
         * passPer : 0.75      闯关通道情况
         * readBookNum : 5
         * readWordsText : 目前收获980颗英文星星               阅读字数
         * finishChallengeText : 目前完成16个单词挑战          单词挑战
         * myReadTimeText : 目前累计48分钟                               每日阅读
         * readSpeedText : 快到98%的孩子!                               阅读速度
         * sharePer : 0.6                  每日分享 （根据是否开启，二合一或一合一）
         */

        private String activityDescUrl;//                      规则说明url
        /**
         * challengeNum and finishChallengeNum are both "16" in the sample, a completion of 16 / 16
         * = 1.0 if a caller divides them. Guard a "0" before dividing.
         */
        private String challengeNum;//                  单词挑战数量
        private String finishChallengeNum;//                   已完成单词挑战数量
        private String joinDay;


        /**
         * Sent as its own count ("6" in the sample) and not counted here from shareDayList.
         */
        private String  shareDayNum;         //截止当前已自愿分享天数
        private String  firstShareDay;       //          本期首次分享时间

        private String  readBookNum;//                    累计阅读生词量
        private String  myReadTime;                          //  我的阅读时长

        /**
         * joinDayNum and joinDay are separate Strings. The notes beside them compare the two, but
         * this class neither computes nor enforces any relation such as joinDay < joinDayNum.
         */
        private String joinDayNum;//                      当月打卡天数  本月打卡情况    10号之前结束打卡了的，joinDay<joinDayNum ，比率为 joindayJoV  ;
        //                                                     10号之后领的课程，joinday=joinDayNum        比率为 "1" ； 未开启  joinDayNum=0
        private String readSpeed;   //阅读速度
        private String readWordsNum; //阅读字数
        private String shareTitle; //分享文案

        /**
         * passPer and sharePer are decimal fractions in the sample, "0.75" and "0.6". A percentage
         * display multiplies by 100 after parsing, giving 75% and 60%.
         */
        private String  passPer;//       闯关通道
        /**
         * The *Text fields already embed their numbers; readWordsText in the sample carries the
         * 980 that readWordsNum holds, so display can use them without formatting.
         */
        private String  readWordsText;//                  阅读字数文案
        private String  finishChallengeText;           //  单词挑战文案
        private String  myReadTimeText;//                               每日阅读文案
        private String  readSpeedText;// 阅读速度文案
        private String  sharePer; //每日分享达成率

        /**
         * Both day lists are null until set. Their entries are text, so numeric ordering needs
         * parsing, because "10" sorts before "2" as a String.
         */
        private List<String> shareDayList; //           每日分享列表 （根据是否开启，二合一或一合一）
        private List<String> notShareDayList; //         未分享日列表
        /**
         * Declared last but accessed like the other fields. Compare it with equals against the
         * flag text given in its note.
         */
        private String needReadWordsNum;//                        自定义阅读词数 是否自定义阅读词数1 否、2是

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

        public String getJoinDayNum() {
            return joinDayNum;
        }

        public void setJoinDayNum(String joinDayNum) {
            this.joinDayNum = joinDayNum;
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

        public String getReadBookNum() {
            return readBookNum;
        }

        public void setReadBookNum(String readBookNum) {
            this.readBookNum = readBookNum;
        }

        public String getNeedReadWordsNum() {
            return needReadWordsNum;
        }

        public void setNeedReadWordsNum(String needReadWordsNum) {
            this.needReadWordsNum = needReadWordsNum;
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

        public String getActivityDescUrl() {
            return activityDescUrl;
        }

        public void setActivityDescUrl(String activityDescUrl) {
            this.activityDescUrl = activityDescUrl;
        }

        public String getPassPer() {
            return passPer;
        }

        public void setPassPer(String passPer) {
            this.passPer = passPer;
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
