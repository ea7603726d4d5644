/*
 * Carries the detail of one live course session as plain mutable fields. returnCode and returnMsg
 * sit at the top, and a data object holds room access values, homework status, quiz settings, user
 * name, avatar and number, a nested jobDesc and a dataPackage list. Every value is a String, list
 * or nested bean stored and returned exactly as set, with no parsing, defaults or cross-field
 * checks, so each stays null until its setter runs. Readers go through getData() and must guard it
 * and each nested object before use.
 */
package com.zalletra.main.liveCourse.bean;

import java.util.List;

public class ReadingLiveCourseDetailBean {

    /**
     * Null on a bean built with the implicit no-argument constructor until setData runs.
     */
    private DataBean data;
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
     * Several names here, such as roomId, sessionId, roomToken, sign, isExpire and isAllow, also
     * appear on the list entries in ReadingLiveCourseBean. There is no shared type, so moving
     * values between them means copying field by field.
     */
    public static class DataBean {

        /**
         * isAllow and isStudyReport are strings, so any test on them is a string comparison made
         * by the caller.
         */
        private String isAllow;//是否允许进入直播间
        private String isStudyReport;//学习报告显示类型


        /**
         * A nested object that can be null independently of jobId, so check it before calling
         * getTitle() or getContent().
         */
        private JobDescBean jobDesc;

        /**
         * Returned as the stored list itself, not a copy, and null rather than empty when unset.
         */
        private List<DataPackageBean> dataPackage;

        private String isExpire;
        private String roomId;

        /**
         * sessionId, roomToken and sign are opaque text to this class; they are stored and
         * returned unchanged.
         */
        private String sessionId;
        private String roomToken;
        private String sign;

        private String jobId; //作业id
        private String jobStatus; //学生作业订正状态
        /**
         * Separate from jobStatus. Setting one leaves the other as it was, so the two can disagree
         * and code must choose which one it reads.
         */
        private String jobStatusNew;
        private String moocClassChapterId;
        private String liveStatus;//直播状态
        private String jobSubmitStatus;//作业提交状态
        private String jobSubmitMarkedwords; //作业题型信息
        /**
         * isShowQuiz and quizNumber are both strings. quizNumber must be parsed before any
         * arithmetic, and compared as text "10" sorts before "9".
         */
        private String isShowQuiz;  //提问公示
        private String quizNumber;//提问次数


        /**
         * userName, userAvatar and userNumber are independent strings, each possibly null, and
         * nothing checks that they are filled together.
         */
        private String userName;
        private String userAvatar;
        private String userNumber;
        private String liveStartTime; //直播开始时间


        /**
         * Accessors have no side effects and apply no defaults, so a missing value reads back as
         * null.
         */
        public String getIsAllow() {
            return isAllow;
        }

        public void setIsAllow(String isAllow) {
            this.isAllow = isAllow;
        }

        public String getIsStudyReport() {
            return isStudyReport;
        }

        public void setIsStudyReport(String isStudyReport) {
            this.isStudyReport = isStudyReport;
        }

        public String getJobStatus() {
            return jobStatus;
        }

        public void setJobStatus(String jobStatus) {
            this.jobStatus = jobStatus;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getMoocClassChapterId() {
            return moocClassChapterId;
        }

        public void setMoocClassChapterId(String moocClassChapterId) {
            this.moocClassChapterId = moocClassChapterId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public void setUserNumber(String userNumber) {
            this.userNumber = userNumber;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        public void setLiveStartTime(String liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public List<DataPackageBean> getDataPackage() {
            return dataPackage;
        }

        public void setDataPackage(List<DataPackageBean> dataPackage) {
            this.dataPackage = dataPackage;
        }

        public JobDescBean getJobDesc() {
            return jobDesc;
        }

        public void setJobDesc(JobDescBean jobDesc) {
            this.jobDesc = jobDesc;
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

        public String getJobStatusNew() {
            return jobStatusNew;
        }

        public void setJobStatusNew(String jobStatusNew) {
            this.jobStatusNew = jobStatusNew;
        }

        public String getIsExpire() {
            return isExpire;
        }

        public void setIsExpire(String isExpire) {
            this.isExpire = isExpire;
        }

        public String getJobSubmitStatus() {
            return jobSubmitStatus;
        }

        public void setJobSubmitStatus(String jobSubmitStatus) {
            this.jobSubmitStatus = jobSubmitStatus;
        }

        public String getJobSubmitMarkedwords() {
            return jobSubmitMarkedwords;
        }

        public void setJobSubmitMarkedwords(String jobSubmitMarkedwords) {
            this.jobSubmitMarkedwords = jobSubmitMarkedwords;
        }

        public String getJobId() {
            return jobId;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getIsShowQuiz() {
            return isShowQuiz;
        }

        public void setIsShowQuiz(String isShowQuiz) {
            this.isShowQuiz = isShowQuiz;
        }

        public String getQuizNumber() {
            return quizNumber;
        }

        public void setQuizNumber(String quizNumber) {
            this.quizNumber = quizNumber;
        }

        /**
         * Holds only two strings, title and content, with no length or markup handling. Both are
         * null until set.
         */
        public static class JobDescBean {

            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * The four strings in each entry are independent. Nothing requires dataPackageShowName to
         * be set when dataPackageName is, so any display fallback is left to the caller.
         */
        public static class DataPackageBean {
            private String dataPackageShowName;
            private String dataPackageCover;
            private String dataPackageName;
            /**
             * Plain text; this class defines no accepted values for it.
             */
            private String packageSource;

            public String getDataPackageShowName() {
                return dataPackageShowName;
            }

            public void setDataPackageShowName(String dataPackageShowName) {
                this.dataPackageShowName = dataPackageShowName;
            }


            public String getDataPackageCover() {
                return dataPackageCover;
            }

            public void setDataPackageCover(String dataPackageCover) {
                this.dataPackageCover = dataPackageCover;
            }

            public String getDataPackageName() {
                return dataPackageName;
            }

            public void setDataPackageName(String dataPackageName) {
                this.dataPackageName = dataPackageName;
            }

            public String getPackageSource() {
                return packageSource;
            }

            public void setPackageSource(String packageSource) {
                this.packageSource = packageSource;
            }
        }
    }
}
