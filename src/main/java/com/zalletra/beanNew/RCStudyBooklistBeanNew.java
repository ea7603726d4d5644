/*
 * Holds a parsed server response for a study task card: a return code and message wrapping one
 * data object with course, teacher-contact, sharing and word-challenge status, plus a list of
 * books. The outer class carries only returnCode, returnMsg and data. DataBean carries the
 * card-wide values and owns bookList, whose BookListBean entries each describe one book. Every
 * value, counts and flags included, is a String and stays null until a setter or a mapper fills
 * it, so callers parse numbers and compare flags themselves. No method here validates or converts
 * anything, and each getter returns the stored reference.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * 任务卡中间的书本列表项数据 和 课程信息数据
 */
public class RCStudyBooklistBeanNew {


    /**
     * returnCode : 0
     * returnMsg : 返回成功
     */

    private String returnCode;
    private String returnMsg;
    /**
     * Null until setData runs or a mapper fills it, so callers need a null check on getData()
     * before reaching the card fields or bookList.
     */
    private DataBean data;

    /**
     * returnCode is a String, so a success check compares text, for example
     * "0".equals(getReturnCode()), which also returns false for null; == would compare references,
     * not contents.
     */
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
     * Static nested, so it can be instantiated on its own without an enclosing
     * RCStudyBooklistBeanNew object.
     */
    public static class DataBean {
        /**
         * courseTitle : 培养英语独立阅读能力
         * needShardDayNum : 9
         * joinDay : 15
         * wechatTeacherName : 335
         */

        private String courseTitle;
        /**
         * needShardDayNum, joinDay and the other counters are Strings. Values such as "9" and "15"
         * in the sample must be parsed, e.g. with Integer.parseInt, which throws
         * NumberFormatException on null, blank or non-numeric text.
         */
        private String needShardDayNum;
        private String joinDay;
        private String wechatTeacherName;
        private String cardImg;
        private String wechatCode;//教师微信
        private String activityDesc;//活动说明

        private String wechatHeadPic;// 			  微信头像

        private String  shareDayNum;          //           分享天数
        private String  getGiftUrl;          //           领取礼物url(此url点击后显示后提示文字)
        private String  getScholarshipUrl;          //           课程领取奖学金url
        private String  suggest;               //        升级建议文案
        /**
         * Flag strings like this one and todayIsFinishChallenge are best tested with
         * "1".equals(...), so a missing value yields false instead of a NullPointerException.
         */
        private String  todayIsShare;         //          今天是否有分享 0 没有  1 有
        private String   shareTitle;     //             分享说明文案
        private String shareCardImg;        //         分享图片地址

        private String todayIsFinishChallenge;//          当天是否完成单词挑战，0 单词挑战没完成 1 单词挑战已经完成
        private String  moduleId ;//              模块id

        /**
         * allFinishChallengeNum and allChallengeNum arrive as separate values. A completion ratio,
         * such as 3 of 4 = 0.75, must be computed by the caller after parsing, and an
         * allChallengeNum of "0" needs guarding before dividing.
         */
        private String allFinishChallengeNum;//所有已完成单词挑战次数
        private String allChallengeNum;//所有单词挑战次数

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getTodayIsFinishChallenge() {
            return todayIsFinishChallenge;
        }

        public void setTodayIsFinishChallenge(String todayIsFinishChallenge) {
            this.todayIsFinishChallenge = todayIsFinishChallenge;
        }

        /**
         * The getter is named getGetScholarshipUrl because the field itself starts with get. Under
         * JavaBeans naming the property is still getScholarshipUrl; getGetGiftUrl follows the same
         * pattern.
         */
        public String getGetScholarshipUrl() {
            return getScholarshipUrl;
        }

        public void setGetScholarshipUrl(String getScholarshipUrl) {
            this.getScholarshipUrl = getScholarshipUrl;
        }

        public String getShareCardImg() {
            return shareCardImg;
        }

        public void setShareCardImg(String shareCardImg) {
            this.shareCardImg = shareCardImg;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getTodayIsShare() {
            return todayIsShare;
        }

        public void setTodayIsShare(String todayIsShare) {
            this.todayIsShare = todayIsShare;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public String getGetGiftUrl() {
            return getGiftUrl;
        }

        public void setGetGiftUrl(String getGiftUrl) {
            this.getGiftUrl = getGiftUrl;
        }

        public String getShareDayNum() {
            return shareDayNum;
        }

        public void setShareDayNum(String shareDayNum) {
            this.shareDayNum = shareDayNum;
        }

        public String getWechatHeadPic() {
            return wechatHeadPic;
        }

        public void setWechatHeadPic(String wechatHeadPic) {
            this.wechatHeadPic = wechatHeadPic;
        }

        public String getAllFinishChallengeNum() {
            return allFinishChallengeNum;
        }

        public void setAllFinishChallengeNum(String allFinishChallengeNum) {
            this.allFinishChallengeNum = allFinishChallengeNum;
        }

        public String getAllChallengeNum() {
            return allChallengeNum;
        }

        public void setAllChallengeNum(String allChallengeNum) {
            this.allChallengeNum = allChallengeNum;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getNeedShardDayNum() {
            return needShardDayNum;
        }

        public void setNeedShardDayNum(String needShardDayNum) {
            this.needShardDayNum = needShardDayNum;
        }

        public String getJoinDay() {
            return joinDay;
        }

        public void setJoinDay(String joinDay) {
            this.joinDay = joinDay;
        }

        public String getWechatCode() {
            return wechatCode;
        }

        public void setWechatCode(String wechatCode) {
            this.wechatCode = wechatCode;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public void setActivityDesc(String activityDesc) {
            this.activityDesc = activityDesc;
        }

        public String getWechatTeacherName() {
            return wechatTeacherName;
        }

        public void setWechatTeacherName(String wechatTeacherName) {
            this.wechatTeacherName = wechatTeacherName;
        }

        public String getCardImg() {
            return cardImg;
        }

        public void setCardImg(String cardImg) {
            this.cardImg = cardImg;
        }

        /**
         * bookList is declared below its accessors, which Java allows. The list is null until set,
         * so iterate only after a null check; the getter hands back the stored list itself, so
         * edits through it change this bean.
         */
        public List<BookListBean> getBookList() {
            return bookList;
        }

        public void setBookList(List<BookListBean> bookList) {
            this.bookList = bookList;
        }

        private List<BookListBean> bookList;

        /**
         * One entry of bookList. It is also static nested, so it is created without a DataBean
         * instance, and its counters (schedule, challengeNum, finishChallengeNum,
         * unfinishChallengeNum) are Strings like the card-level ones.
         */
        public static class BookListBean {
            /**
             * schedule : 17
             * productCourseId : 266
             * bookName : test
             * challengeNum : 17
             * finishChallengeNum : 0
             */

            private String schedule;
            /**
             * productCourseId is a String id, so matching it against another id should use equals,
             * not ==.
             */
            private String productCourseId;
            private String bookName;
            private String challengeNum;
            private String coverImage;
            private String finishChallengeNum;
            /**
             * Compare this flag as text. Its values are listed in the note beside it, but nothing
             * in this class restricts the field to them.
             */
            private String isEvaluate;//是否评测   "1? 表示未评测，2 表示已评测，3 未到评测时间"

            /**
             * Stored as received and not derived here from challengeNum minus finishChallengeNum.
             * With the sample's 17 and 0 that difference would be 17, but nothing keeps the three
             * values in step.
             */
            private String unfinishChallengeNum;  //未学习数量

            public String getSchedule() {
                return schedule;
            }

            public void setSchedule(String schedule) {
                this.schedule = schedule;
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

            public String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public String getProductCourseId() {
                return productCourseId;
            }

            public void setProductCourseId(String productCourseId) {
                this.productCourseId = productCourseId;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getIsEvaluate() {
                return isEvaluate;
            }

            public void setIsEvaluate(String isEvaluate) {
                this.isEvaluate = isEvaluate;
            }

            public String getUnfinishChallengeNum() {
                return unfinishChallengeNum;
            }

            public void setUnfinishChallengeNum(String unfinishChallengeNum) {
                this.unfinishChallengeNum = unfinishChallengeNum;
            }
        }
    }
}
