/*
 * Holds one response with a return code, a message and a DataBean that groups per-activity
 * statistics for a course. DataBean carries the course title and cover plus eight nested groups:
 * seven hold two count or time fields, each paired with its own value string, plus an isShow flag,
 * while JobCorrectObjBean holds one count, one value and the flag. All members are plain getters
 * and setters over strings, so callers do any parsing, summing or visibility decisions themselves.
 */
package com.zalletra.beanNew;

/**
 * Implements neither Serializable nor Parcelable, so neither it nor its nested beans can be placed
 * in an Intent without conversion.
 */
public class ResYueliOneDate {

    /**
     * Null until setData is called, and each nested group inside it can be null as well, so check
     * every level before reading a count.
     */
    private DataBean data;
    /**
     * Kept as text; nothing here converts it to a number.
     */
    private String returnCode;
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Static nested, like each class inside it, so any of them can be created and filled on its
     * own without an enclosing instance.
     */
    public static class DataBean {
        /**
         * Each of the eight group fields is assigned only through its setter and nothing creates a
         * default instance, so a fresh DataBean returns null from every group getter.
         */
        private JobSubmitObjBean jobSubmitObj;
        private JobCorrectObjBean jobCorrectObj;
        private VideoPlayObjBean videoPlayObj;
        /**
         * Together with courseCover, these are the only plain strings on DataBean; its other eight
         * fields are nested groups.
         */
        private String courseTitle;
        private String courseCover;
        private JobCommentObjBean jobCommentObj;
        private EvaluationObjBean evaluationObj;
        private JobPraiseObjBean jobPraiseObj;
        private TalkMsgObjBean talkMsgObj;
        private ShareObjBean shareObj;

        public TalkMsgObjBean getTalkMsgObj() {
            return talkMsgObj;
        }

        public void setTalkMsgObj(TalkMsgObjBean talkMsgObj) {
            this.talkMsgObj = talkMsgObj;
        }

        public JobCorrectObjBean getJobCorrectObj() {
            return jobCorrectObj;
        }

        public void setJobCorrectObj(JobCorrectObjBean jobCorrectObj) {
            this.jobCorrectObj = jobCorrectObj;
        }

        public VideoPlayObjBean getVideoPlayObj() {
            return videoPlayObj;
        }

        public void setVideoPlayObj(VideoPlayObjBean videoPlayObj) {
            this.videoPlayObj = videoPlayObj;
        }

        public JobCommentObjBean getJobCommentObj() {
            return jobCommentObj;
        }

        public void setJobCommentObj(JobCommentObjBean jobCommentObj) {
            this.jobCommentObj = jobCommentObj;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public EvaluationObjBean getEvaluationObj() {
            return evaluationObj;
        }

        public void setEvaluationObj(EvaluationObjBean evaluationObj) {
            this.evaluationObj = evaluationObj;
        }

        public JobPraiseObjBean getJobPraiseObj() {
            return jobPraiseObj;
        }

        public void setJobPraiseObj(JobPraiseObjBean jobPraiseObj) {
            this.jobPraiseObj = jobPraiseObj;
        }

        public ShareObjBean getShareObj() {
            return shareObj;
        }

        public void setShareObj(ShareObjBean shareObj) {
            this.shareObj = shareObj;
        }

        /**
         * Returned as stored; no default is substituted when it is null.
         */
        public String getCourseCover() {
            return courseCover;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }

        /**
         * Returns the stored object itself, so calling setters on the result changes this
         * DataBean.
         */
        public JobSubmitObjBean getJobSubmitObj() {
            return jobSubmitObj;
        }

        /**
         * Passing null removes the group, and getJobSubmitObj then returns null.
         */
        public void setJobSubmitObj(JobSubmitObjBean jobSubmitObj) {
            this.jobSubmitObj = jobSubmitObj;
        }

        /**
         * Holds two counts, submitted and not submitted, each paired with its own value string.
         * Nothing here makes the two counts add up to any total or keeps a value in step with its
         * count.
         */
        public static class JobSubmitObjBean {
            private String jobNotSubmitPowerValue;
            private String jobNotSubmitNum;
            /**
             * A text flag, as in each sibling group; the shown code gives its values no meaning,
             * so test it with equals against the strings that are actually received.
             */
            private String isShow;
            private String jobSubmitNum;
            /**
             * To add the submitted and not-submitted values, parse both: as strings "5" + "3"
             * gives "53", and Integer.parseInt throws NumberFormatException on null or non-numeric
             * text.
             */
            private String jobSubmitPowerValue;

            public String getJobNotSubmitNum() {
                return jobNotSubmitNum;
            }

            public void setJobNotSubmitNum(String jobNotSubmitNum) {
                this.jobNotSubmitNum = jobNotSubmitNum;
            }

            public String getJobSubmitNum() {
                return jobSubmitNum;
            }

            public void setJobSubmitNum(String jobSubmitNum) {
                this.jobSubmitNum = jobSubmitNum;
            }

            public String getJobSubmitPowerValue() {
                return jobSubmitPowerValue;
            }

            public void setJobSubmitPowerValue(String jobSubmitPowerValue) {
                this.jobSubmitPowerValue = jobSubmitPowerValue;
            }

            public String getJobNotSubmitPowerValue() {
                return jobNotSubmitPowerValue;
            }

            public void setJobNotSubmitPowerValue(String jobNotSubmitPowerValue) {
                this.jobNotSubmitPowerValue = jobNotSubmitPowerValue;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * Pairs shareNum with sharePowerValue and praiseMyShare with praiseMyShareValue; unlike
         * the other groups, the second pair's value field ends in Value rather than PowerValue.
         */
        public static class ShareObjBean {
            private String isShow;
            private String praiseMyShare;
            /**
             * Kept as a string like every count here, so "0" and null differ: null means never
             * set, while "0" means a zero was supplied.
             */
            private String shareNum;
            private String praiseMyShareValue;
            private String sharePowerValue;

            public String getShareNum() {
                return shareNum;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
            }

            public String getSharePowerValue() {
                return sharePowerValue;
            }

            public void setSharePowerValue(String sharePowerValue) {
                this.sharePowerValue = sharePowerValue;
            }

            public String getPraiseMyShareValue() {
                return praiseMyShareValue;
            }

            public void setPraiseMyShareValue(String praiseMyShareValue) {
                this.praiseMyShareValue = praiseMyShareValue;
            }

            public String getPraiseMyShare() {
                return praiseMyShare;
            }

            public void setPraiseMyShare(String praiseMyShare) {
                this.praiseMyShare = praiseMyShare;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * Pairs jobPraiseNum with jobPraisePowerValue and praiseOtherJobNum with
         * praiseOtherJobPowerValue; each value string belongs to its count, so when editing one
         * member of a pair, update the other with it.
         */
        public static class JobPraiseObjBean {
            private String praiseOtherJobNum;
            private String jobPraisePowerValue;
            private String isShow;
            private String jobPraiseNum;
            private String praiseOtherJobPowerValue;

            public String getJobPraiseNum() {
                return jobPraiseNum;
            }

            public void setJobPraiseNum(String jobPraiseNum) {
                this.jobPraiseNum = jobPraiseNum;
            }

            public String getPraiseOtherJobNum() {
                return praiseOtherJobNum;
            }

            public void setPraiseOtherJobNum(String praiseOtherJobNum) {
                this.praiseOtherJobNum = praiseOtherJobNum;
            }

            public String getJobPraisePowerValue() {
                return jobPraisePowerValue;
            }

            public void setJobPraisePowerValue(String jobPraisePowerValue) {
                this.jobPraisePowerValue = jobPraisePowerValue;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public String getPraiseOtherJobPowerValue() {
                return praiseOtherJobPowerValue;
            }

            public void setPraiseOtherJobPowerValue(String praiseOtherJobPowerValue) {
                this.praiseOtherJobPowerValue = praiseOtherJobPowerValue;
            }
        }

        /**
         * Holds finished and not-finished evaluation counts, each with its value string; nothing
         * here checks that a count is non-negative or that a value matches its count.
         */
        public static class EvaluationObjBean {
            private String evaluationNotFinishedPowerValue;
            private String isShow;
            private String evaluationFinishedNum;
            /**
             * Compared with evaluationFinishedNum as strings, the order is lexical:
             * "9".compareTo("10") is positive, so parse both before deciding which is larger.
             */
            private String evaluationNotFinishedNum;
            private String evaluationFinishedPowerValue;

            public String getEvaluationFinishedNum() {
                return evaluationFinishedNum;
            }

            public void setEvaluationFinishedNum(String evaluationFinishedNum) {
                this.evaluationFinishedNum = evaluationFinishedNum;
            }

            public String getEvaluationFinishedPowerValue() {
                return evaluationFinishedPowerValue;
            }

            public void setEvaluationFinishedPowerValue(String evaluationFinishedPowerValue) {
                this.evaluationFinishedPowerValue = evaluationFinishedPowerValue;
            }

            public String getEvaluationNotFinishedNum() {
                return evaluationNotFinishedNum;
            }

            public void setEvaluationNotFinishedNum(String evaluationNotFinishedNum) {
                this.evaluationNotFinishedNum = evaluationNotFinishedNum;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }

            public String getEvaluationNotFinishedPowerValue() {
                return evaluationNotFinishedPowerValue;
            }

            public void setEvaluationNotFinishedPowerValue(String evaluationNotFinishedPowerValue) {
                this.evaluationNotFinishedPowerValue = evaluationNotFinishedPowerValue;
            }
        }

        /**
         * commentOtherJob pairs with commentOtherJobPowerValue even though, unlike jobCommentNum,
         * its name has no Num suffix; both are strings like the rest.
         */
        public static class JobCommentObjBean {
            private String jobCommentNum;
            private String commentOtherJob;
            private String isShow;
            private String jobCommentPowerValue;
            private String commentOtherJobPowerValue;

            public String getCommentOtherJobPowerValue() {
                return commentOtherJobPowerValue;
            }

            public void setCommentOtherJobPowerValue(String commentOtherJobPowerValue) {
                this.commentOtherJobPowerValue = commentOtherJobPowerValue;
            }

            public String getCommentOtherJob() {
                return commentOtherJob;
            }

            public void setCommentOtherJob(String commentOtherJob) {
                this.commentOtherJob = commentOtherJob;
            }

            public String getJobCommentPowerValue() {
                return jobCommentPowerValue;
            }

            public void setJobCommentPowerValue(String jobCommentPowerValue) {
                this.jobCommentPowerValue = jobCommentPowerValue;
            }

            public String getJobCommentNum() {
                return jobCommentNum;
            }

            public void setJobCommentNum(String jobCommentNum) {
                this.jobCommentNum = jobCommentNum;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * Has the same finished and not-finished shape as EvaluationObjBean, but its not-finished
         * fields use the prefix noFinished rather than notFinished, so a search for one spelling
         * misses the other.
         */
        public static class VideoPlayObjBean {
            private String noFinishedPowerValue;
            private String finishedNum;
            private String finishedPowerValue;
            private String isShow;
            private String noFinishedNum;

            public String getFinishedNum() {
                return finishedNum;
            }

            public void setFinishedNum(String finishedNum) {
                this.finishedNum = finishedNum;
            }

            public String getNoFinishedNum() {
                return noFinishedNum;
            }

            public void setNoFinishedNum(String noFinishedNum) {
                this.noFinishedNum = noFinishedNum;
            }

            public String getFinishedPowerValue() {
                return finishedPowerValue;
            }

            public void setFinishedPowerValue(String finishedPowerValue) {
                this.finishedPowerValue = finishedPowerValue;
            }

            public String getNoFinishedPowerValue() {
                return noFinishedPowerValue;
            }

            public void setNoFinishedPowerValue(String noFinishedPowerValue) {
                this.noFinishedPowerValue = noFinishedPowerValue;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * The smallest group: one count, its value string and isShow, with no not-done
         * counterpart.
         */
        public static class JobCorrectObjBean {
            private String jobCorrect;
            private String isShow;
            /**
             * Like every value field, it is set independently of its count; changing jobCorrect
             * does not update it.
             */
            private String jobCorrectPowerValue;

            public String getJobCorrect() {
                return jobCorrect;
            }

            public void setJobCorrect(String jobCorrect) {
                this.jobCorrect = jobCorrect;
            }

            public String getJobCorrectPowerValue() {
                return jobCorrectPowerValue;
            }

            public void setJobCorrectPowerValue(String jobCorrectPowerValue) {
                this.jobCorrectPowerValue = jobCorrectPowerValue;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }
        }

        /**
         * Holds talkTime and notTalkTime as text, each with its value string; nothing here fixes
         * the unit or format of the times, so callers must not assume seconds or minutes.
         */
        public static class TalkMsgObjBean {
            private String notTalkTime;
            private String isShow;
            private String notTalkTimePowerValue;
            private String talkTime;
            /**
             * Goes with talkTime, while notTalkTimePowerValue goes with notTalkTime; the two names
             * are built differently, so match them by pair rather than by suffix.
             */
            private String talkPowerValue;

            public String getNotTalkTimePowerValue() {
                return notTalkTimePowerValue;
            }

            public void setNotTalkTimePowerValue(String notTalkTimePowerValue) {
                this.notTalkTimePowerValue = notTalkTimePowerValue;
            }

            public String getNotTalkTime() {
                return notTalkTime;
            }

            public void setNotTalkTime(String notTalkTime) {
                this.notTalkTime = notTalkTime;
            }

            public String getTalkTime() {
                return talkTime;
            }

            public void setTalkTime(String talkTime) {
                this.talkTime = talkTime;
            }

            public String getTalkPowerValue() {
                return talkPowerValue;
            }

            public void setTalkPowerValue(String talkPowerValue) {
                this.talkPowerValue = talkPowerValue;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }
        }
    }
}
