/*
 * Holds a parsed course-list response for a check-in course: returnCode, returnMsg and a DataBean
 * with challenge totals, paging position, check-in and sharing status, teacher contact, an advert
 * image and link, and myBookList. The books are RcyDKCourseOneBookBean objects defined in their
 * own file, so this class holds references to them rather than nesting that type. All scalars are
 * Strings, and nothing is parsed or checked here.
 */
package com.zalletra.beanNew;

import java.util.List;

public class RcyDKCourseListBean {


    /**
     * returnCode : 0
     * returnMsg : 返回成功
     */

    private String returnCode;
    private String returnMsg;
    /**
     * Null until set, so check getData() before reading any course field.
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
     * Static nested, so it is created without an outer RcyDKCourseListBean instance.
     */
    public static class DataBean {
        /**
         * module_id : 6
         * shareImg :
         * todayIsClock : 0
         * suggest : 亲！您的每日挑战英文星星被02获得了！请及时升级！
         * page : 1                 当前是第几页
         * clockDayNum : 9
         * wechatHeadPic : #
         * courseCardId : 15
         * adUrl : www.baidu.com
         */

        private String finishChallengeNum;//                                已完成的单词挑战
        private String challengeNum;//                                   单词挑战总数

        private String moduleId;
        private String shareImg;
        /**
         * Flag text, "0" in the sample. Test it with equals so that null gives false.
         */
        private String todayIsClock;
        private String adImg;
        private String suggest;
        /**
         * page and pageCount are Strings, so comparing them as text misorders pages:
         * "10".compareTo("9") is negative. Parse both before deciding whether another page exists;
         * for example, page 1 of pageCount 3 leaves two more.
         */
        private String page;
        private String clockDayNum;
        private String wechatHeadPic;
        private String courseCardId;
        private String adUrl;
        private String pageCount;//总页数
        private String wechatCode;//教师微信
        private String wechatTeacherName;//教师名字


        /**
         * Null until set. The getter returns this same list, so changes a caller makes to it
         * change the stored data.
         */
        private List<RcyDKCourseOneBookBean> myBookList;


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

        public String getPageCount() {
            return pageCount;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getCourseCardId() {
            return courseCardId;
        }

        public void setCourseCardId(String courseCardId) {
            this.courseCardId = courseCardId;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public String getAdImg() {
            return adImg;
        }

        public void setAdImg(String adImg) {
            this.adImg = adImg;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getTodayIsClock() {
            return todayIsClock;
        }

        public void setTodayIsClock(String todayIsClock) {
            this.todayIsClock = todayIsClock;
        }

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public String getWechatHeadPic() {
            return wechatHeadPic;
        }

        public void setWechatHeadPic(String wechatHeadPic) {
            this.wechatHeadPic = wechatHeadPic;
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

        public List<RcyDKCourseOneBookBean> getMyBookList() {
            return myBookList;
        }

        public void setMyBookList(List<RcyDKCourseOneBookBean> myBookList) {
            this.myBookList = myBookList;
        }
    }


}
