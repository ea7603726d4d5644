/*
 * Holds a response made of a return code, a return message and one DataBean payload, with no logic
 * beyond get and set. DataBean gathers what one view needs: a chapter detail, a class list, the
 * current chapter's days, floating buttons, share text and links, and a RemindUser prompt. Every
 * value in DataBean that is not a nested object or list is a String, so callers parse and compare
 * text themselves. Nothing is checked or defaulted: each field stays null until its setter runs,
 * and each getter hands back exactly what was last stored.
 */
package com.zalletra.beanNew;

import java.util.List;

public class DailyInitDateBeanResNew {

    /**
     * The payload stays null until setData runs, so a caller that reads getData() and then a
     * DataBean field must check it first, for example when only returnCode and returnMsg were
     * filled.
     */
    private DataBean data;
    /**
     * Kept as text, so a caller testing it against a success code compares strings, not numbers.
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
     * Declared static, so a DataBean can be created with new DailyInitDateBeanResNew.DataBean()
     * without an enclosing response object.
     */
    public static class DataBean {

        private DailyChapterDetailBeanRes chapterDetail;
        private String chapterId;
        private String clockTaskListUrl;
        /**
         * curGrade, curMonth, curTime and curYear are separate strings; nothing here joins or
         * parses them, so any combined year-month value must be built by the caller.
         */
        private String curGrade;
        private String curMonth;
        private String curTime;
        private String curYear;
        private String days;
        /**
         * isClock, isRepeatRead and isSchoolType are flags held as strings, not booleans, so an
         * unset flag reads as null rather than false.
         */
        private String isClock;
        private String isRepeatRead;
        private String isSchoolType;
        private RemindUser remindUser;
        private String repayUrl;
        private String selectIdx;
        private String shareDesc;
        private String shareIcon;
        private String shareKey;
        private String shareTitle;
        private String shareUrl;
        /**
         * The three lists are stored and returned by reference, so adding to a list after
         * setClist, setCurChapterList or setFloatAD changes what later getters return; an unset
         * list is null, not empty.
         */
        private List<DailyInitDateClassBean> clist;
        private List<DailyOneDayDetailBean> curChapterList;
        private List<DailyFloatBtnBean> floatAD;

        public RemindUser getRemindUser() {
            return remindUser;
        }

        public void setRemindUser(RemindUser remindUser) {
            this.remindUser = remindUser;
        }

        public DailyChapterDetailBeanRes getChapterDetail() {
            return chapterDetail;
        }

        public void setChapterDetail(DailyChapterDetailBeanRes chapterDetail) {
            this.chapterDetail = chapterDetail;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getClockTaskListUrl() {
            return clockTaskListUrl;
        }

        public void setClockTaskListUrl(String clockTaskListUrl) {
            this.clockTaskListUrl = clockTaskListUrl;
        }

        public String getCurGrade() {
            return curGrade;
        }

        public void setCurGrade(String curGrade) {
            this.curGrade = curGrade;
        }

        public String getCurMonth() {
            return curMonth;
        }

        public void setCurMonth(String curMonth) {
            this.curMonth = curMonth;
        }

        public String getCurTime() {
            return curTime;
        }

        public void setCurTime(String curTime) {
            this.curTime = curTime;
        }

        public String getCurYear() {
            return curYear;
        }

        public void setCurYear(String curYear) {
            this.curYear = curYear;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getIsClock() {
            return isClock;
        }

        public void setIsClock(String isClock) {
            this.isClock = isClock;
        }

        public String getIsRepeatRead() {
            return isRepeatRead;
        }

        public void setIsRepeatRead(String isRepeatRead) {
            this.isRepeatRead = isRepeatRead;
        }

        public String getIsSchoolType() {
            return isSchoolType;
        }

        public void setIsSchoolType(String isSchoolType) {
            this.isSchoolType = isSchoolType;
        }

        public String getRepayUrl() {
            return repayUrl;
        }

        public void setRepayUrl(String repayUrl) {
            this.repayUrl = repayUrl;
        }

        public String getSelectIdx() {
            return selectIdx;
        }

        public void setSelectIdx(String selectIdx) {
            this.selectIdx = selectIdx;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public String getShareKey() {
            return shareKey;
        }

        public void setShareKey(String shareKey) {
            this.shareKey = shareKey;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Uses the same element type as DailyInitDateClassListBean.list, so a list taken from one
         * can be set on the other without conversion.
         */
        public List<DailyInitDateClassBean> getClist() {
            return clist;
        }

        public void setClist(List<DailyInitDateClassBean> clist) {
            this.clist = clist;
        }

        public List<DailyOneDayDetailBean> getCurChapterList() {
            return curChapterList;
        }

        public void setCurChapterList(List<DailyOneDayDetailBean> curChapterList) {
            this.curChapterList = curChapterList;
        }

        public List<DailyFloatBtnBean> getFloatAD() {
            return floatAD;
        }

        public void setFloatAD(List<DailyFloatBtnBean> floatAD) {
            this.floatAD = floatAD;
        }

        /**
         * Not static, so each RemindUser is bound to an enclosing DataBean and is created as
         * dataBean.new RemindUser(); its methods read none of the DataBean's fields.
         */
        public class RemindUser {

            private String cancelMsg;
            /**
             * Like the DataBean flags, isConfirm is a string, so an unset value is null.
             */
            private String isConfirm;
            private String remindMsg;

            public String getCancelMsg() {
                return cancelMsg;
            }

            public void setCancelMsg(String cancelMsg) {
                this.cancelMsg = cancelMsg;
            }

            public String getIsConfirm() {
                return isConfirm;
            }

            public void setIsConfirm(String isConfirm) {
                this.isConfirm = isConfirm;
            }

            public String getRemindMsg() {
                return remindMsg;
            }

            public void setRemindMsg(String remindMsg) {
                this.remindMsg = remindMsg;
            }
        }
    }
}
