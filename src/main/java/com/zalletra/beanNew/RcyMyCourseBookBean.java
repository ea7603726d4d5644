/*
 * Holds reading-challenge course and per-book reading data as plain mutable holders. The outer
 * object carries a return code, a message and a DataBean; DataBean carries check-in, points,
 * expiry, paging, contact and renewal strings plus a list of MyBookListBean entries. Values are
 * stored and returned as given, with no parsing or cross-checks, and every field is null until its
 * setter runs. Paging values and per-book challenge counts are text, so callers must parse them
 * before comparing or adding.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * 阅读大作战-我的课程和书目读书量
 */

public class RcyMyCourseBookBean {


    private String returnCode;
    private String returnMsg;
    /**
     * Payload; it is null until setData runs, so getData() may return null while the status
     * strings are set.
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
     * Field declarations are interleaved with accessors; methods may use instance fields declared
     * below them, so this order has no effect on behavior.
     */
    public static class DataBean {

        /**
         * clockDayNum and todayIsClock are set independently; nothing updates the count when the
         * flag changes, or the reverse.
         */
        private String clockDayNum;
        private String courseCardId;
        private String integralUrl;
        private String moduleId;
        /**
         * myIntegralValue and myPoints are two separate strings; this class does not relate or
         * synchronize them.
         */
        private String myIntegralValue;

        public String getIsExpire() {
            return isExpire;
        }

        public void setIsExpire(String isExpire) {
            this.isExpire = isExpire;
        }

        /**
         * isExpire and isExpireTips are independent; a tip may be present whether or not the flag
         * is set.
         */
        private String isExpire;

        public String getIsExpireTips() {
            return isExpireTips;
        }

        public void setIsExpireTips(String isExpireTips) {
            this.isExpireTips = isExpireTips;
        }

        private String isExpireTips;
        private String myPoints;
        /**
         * page and pageCount are text, so compare them only after parsing: as Strings
         * "10".compareTo("9") is negative, placing 10 before 9, while parsed 10 is greater than 9.
         */
        private String pageCount;
        private String shareImg;

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        private String suggest;
        private String todayIsClock;
        private String wechatCode;
        private String wechatTeacherName;
        private String page;
        private String renewUrl;

        public String getRenewUrl() {
            return renewUrl;
        }

        public void setRenewUrl(String renewUrl) {
            this.renewUrl = renewUrl;
        }

        /**
         * Null until setMyBookList runs; the getter returns the stored List itself, so changes
         * through it alter this bean's list.
         */
        private List<MyBookListBean> myBookList;

        public String getMyPoints() {
            return myPoints;
        }

        public void setMyPoints(String myPoints) {
            this.myPoints = myPoints;
        }

        public String getMyIntegralValue() {
            return myIntegralValue;
        }

        public void setMyIntegralValue(String myIntegralValue) {
            this.myIntegralValue = myIntegralValue;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }


        public String getCourseCardId() {
            return courseCardId;
        }

        public void setCourseCardId(String courseCardId) {
            this.courseCardId = courseCardId;
        }

        public String getPageCount() {
            return pageCount;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getClockDayNum() {
            return clockDayNum;
        }

        public void setClockDayNum(String clockDayNum) {
            this.clockDayNum = clockDayNum;
        }


        public String getTodayIsClock() {
            return todayIsClock;
        }

        public void setTodayIsClock(String todayIsClock) {
            this.todayIsClock = todayIsClock;
        }

        public String getWechatCode() {
            return wechatCode;
        }

        public void setWechatCode(String wechatCode) {
            this.wechatCode = wechatCode;
        }

        public String getWechatTeacherName() {
            return wechatTeacherName;
        }

        public void setWechatTeacherName(String wechatTeacherName) {
            this.wechatTeacherName = wechatTeacherName;
        }

        public String getIntegralUrl() {
            return integralUrl;
        }

        public void setIntegralUrl(String integralUrl) {
            this.integralUrl = integralUrl;
        }

        public List<MyBookListBean> getMyBookList() {
            return myBookList;
        }

        public void setMyBookList(List<MyBookListBean> myBookList) {
            this.myBookList = myBookList;
        }

        /**
         * One book entry; its values are Strings set one at a time, with no constructor requiring
         * any of them.
         */
        public static class MyBookListBean {

            private String bookName;
            /**
             * challengeNum, finishChallengeNum and unfinishChallengeNum are stored apart with no
             * check that the last two add up to the first: "10", "6", "4" and "10", "6", "5" are
             * kept alike.
             */
            private String challengeNum;
            private String coverImage;
            private String finishChallengeNum;
            /**
             * isEvaluate is a String flag; test it with a constant's equals, constant first, to
             * avoid a NullPointerException when it is unset.
             */
            private String isEvaluate;
            private String productCourseId;
            private String unfinishChallengeNum;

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
