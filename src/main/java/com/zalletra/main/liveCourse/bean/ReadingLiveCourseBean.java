/*
 * Carries a live course listing as plain mutable fields: returnCode and returnMsg at the top, and
 * a data object with course-level strings plus two lists of session entries, progressList and
 * endList. The two lists use separate classes, ProgressListBean and EndListBean, which share 16
 * fields and differ in three: only EndListBean has sessionId and roomToken, and only
 * ProgressListBean has isAllow. Every accessor stores or returns the reference as given, with no
 * checks. All fields, lists included, are therefore null until set, and callers must guard each
 * level from getData() down.
 */
package com.zalletra.main.liveCourse.bean;

import java.util.List;

public class ReadingLiveCourseBean {

    /**
     * Null until setData runs, so getData().getProgressList() throws NullPointerException on a
     * bean that was never filled.
     */
    private DataBean data;
    private String returnCode;
    private String returnMsg;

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
     * Static nested, so new ReadingLiveCourseBean.DataBean() works without an outer instance. Its
     * name does not clash with the DataBean classes of the sibling beans because each is reached
     * through its own outer class.
     */
    public static class DataBean {

        /**
         * Held as text exactly as set. This class does no date or flag parsing, so callers decide
         * how to read courseContinuDate and conclustionflag.
         */
        private String courseContinuDate;
        private String courseTitle;
        private String conclustionflag;
        /**
         * The two lists are independent references. Nothing here stops one session from appearing
         * in both, and nothing keeps either list sorted.
         */
        private List<ProgressListBean> progressList;
        private List<EndListBean> endList;

        public String getCourseContinuDate() {
            return courseContinuDate;
        }

        public void setCourseContinuDate(String courseContinuDate) {
            this.courseContinuDate = courseContinuDate;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getConclustionflag() {
            return conclustionflag;
        }

        public void setConclustionflag(String conclustionflag) {
            this.conclustionflag = conclustionflag;
        }

        /**
         * Returns the stored list itself, and returns null rather than an empty list when nothing
         * was set, so a for-each over it needs a guard first.
         */
        public List<ProgressListBean> getProgressList() {
            return progressList;
        }

        public void setProgressList(List<ProgressListBean> progressList) {
            this.progressList = progressList;
        }

        /**
         * Like getProgressList, gives back the same list object that was set, so edits through it
         * change this bean.
         */
        public List<EndListBean> getEndList() {
            return endList;
        }

        public void setEndList(List<EndListBean> endList) {
            this.endList = endList;
        }

        /**
         * Differs from ProgressListBean by having sessionId and roomToken and lacking isAllow.
         * There is no conversion between the two, so copying an entry across by hand drops any
         * field the target lacks.
         */
        public static class EndListBean {

            /**
             * moocClassId and productChapterId are kept as text and are not checked for presence
             * or format.
             */
            private String moocClassId;
            private String startDate;//直播开始时间
            private String userAvatar;
            private String isExpire;
            /**
             * Of the two list entry types, only this class has sessionId and roomToken, so a
             * ProgressListBean has no accessor for them.
             */
            private String sessionId;
            private String isGenerateBack;
            /**
             * startDate, endDate, liveEndTime and startCourseTime are four separate strings. No
             * setter checks their format or that an end falls after a start, so the reader must
             * parse and compare them.
             */
            private String endDate;
            /**
             * Stored as given and returned unchanged; this class neither creates nor checks it.
             */
            private String sign;
            private String roomId;
            private String userName;
            private String title;
            /**
             * Text like the rest. Sorted as strings, "10" comes before "2", so convert to a number
             * before ordering entries by it.
             */
            private String rownum;
            private String liveEndTime;
            private String productChapterId;
            private String userNumber;
            private String roomToken;
            private String teacherName;
            private String startCourseTime;

            /**
             * Accessors follow the plain get/set pattern with no side effects, so calling them in
             * any order or repeatedly returns the same stored value.
             */
            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getMoocClassId() {
                return moocClassId;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getStartCourseTime() {
                return startCourseTime;
            }

            public void setStartCourseTime(String startCourseTime) {
                this.startCourseTime = startCourseTime;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getUserNumber() {
                return userNumber;
            }

            public void setUserNumber(String userNumber) {
                this.userNumber = userNumber;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getRownum() {
                return rownum;
            }

            public void setRownum(String rownum) {
                this.rownum = rownum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLiveEndTime() {
                return liveEndTime;
            }

            public void setLiveEndTime(String liveEndTime) {
                this.liveEndTime = liveEndTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public void setProductChapterId(String productChapterId) {
                this.productChapterId = productChapterId;
            }

            public String getIsGenerateBack() {
                return isGenerateBack;
            }

            public void setIsGenerateBack(String isGenerateBack) {
                this.isGenerateBack = isGenerateBack;
            }

            public String getRoomToken() {
                return roomToken;
            }

            public void setRoomToken(String roomToken) {
                this.roomToken = roomToken;
            }

            public String getSessionId() {
                return sessionId;
            }

            public void setSessionId(String sessionId) {
                this.sessionId = sessionId;
            }

            public String getIsExpire() {
                return isExpire;
            }

            public void setIsExpire(String isExpire) {
                this.isExpire = isExpire;
            }
        }

        /**
         * Differs from EndListBean by adding isAllow and lacking sessionId and roomToken, so an
         * entry of this type carries no session or token values of its own.
         */
        public static class ProgressListBean {
            private String moocClassId;
            private String startDate;//直播开始时间
            private String userAvatar;
            /**
             * isExpire and isGenerateBack are strings, not booleans, so their meaning depends on
             * the values the caller compares them against.
             */
            private String isExpire;
            private String isGenerateBack;
            private String endDate;
            private String sign;
            private String roomId;
            private String userName;
            private String title;
            private String rownum;
            private String liveEndTime;
            private String productChapterId;
            private String userNumber;
            private String teacherName;
            private String startCourseTime;
            /**
             * The only list entry field named isAllow. It is a String, so any test on it is a
             * string comparison made by the caller, and it stays null when unset.
             */
            private String isAllow;

            /**
             * Returns the raw text or null; no default such as an empty string is substituted.
             */
            public String getIsAllow() {
                return isAllow;
            }

            public void setIsAllow(String isAllow) {
                this.isAllow = isAllow;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getMoocClassId() {
                return moocClassId;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getStartCourseTime() {
                return startCourseTime;
            }

            public void setStartCourseTime(String startCourseTime) {
                this.startCourseTime = startCourseTime;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getUserNumber() {
                return userNumber;
            }

            public void setUserNumber(String userNumber) {
                this.userNumber = userNumber;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getRownum() {
                return rownum;
            }

            public void setRownum(String rownum) {
                this.rownum = rownum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLiveEndTime() {
                return liveEndTime;
            }

            public void setLiveEndTime(String liveEndTime) {
                this.liveEndTime = liveEndTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public void setProductChapterId(String productChapterId) {
                this.productChapterId = productChapterId;
            }

            public String getIsGenerateBack() {
                return isGenerateBack;
            }

            public void setIsGenerateBack(String isGenerateBack) {
                this.isGenerateBack = isGenerateBack;
            }

            public String getIsExpire() {
                return isExpire;
            }

            public void setIsExpire(String isExpire) {
                this.isExpire = isExpire;
            }
        }
    }
}
