/*
 * Serializable response holder with a return code and message beside a DataBean that carries a
 * course title and eight count fields.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class PcourseCountBean implements Serializable {
    private DataBean data;
    /**
     * The return code is a String here, unlike the int returnCode in NoSubmitActivityBean and
     * ThirdBeanNew.
     */
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    /**
     * Every counter is typed String, not int, so a caller must parse it before any arithmetic, and
     * a missing counter reads as null rather than 0.
     */
    public static class DataBean implements Serializable {
        private String commentNum;
        private String correctNum;
        private String courseTitle;
        private String evaluationNum;
        private String msgNum;
        private String praiseNum;
        private String shareNum;
        private String videoNum;
        private String workNum;

        public String getCommentNum() {
            return commentNum;
        }

        public String getCorrectNum() {
            return correctNum;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getEvaluationNum() {
            return evaluationNum;
        }

        public String getMsgNum() {
            return msgNum;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public String getShareNum() {
            return shareNum;
        }

        public String getVideoNum() {
            return videoNum;
        }

        public String getWorkNum() {
            return workNum;
        }
    }
}
