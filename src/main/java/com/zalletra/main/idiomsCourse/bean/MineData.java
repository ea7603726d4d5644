/*
 * Reads a profile reply: a return code and message, plus a data part with a head picture,
 * nickname, course title and several counts. Only getters exist, so through this class the object
 * is read and never built.
 */
package com.zalletra.main.idiomsCourse.bean;

public class MineData {
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headPic;
        private String nickName;
        private String courseTitle;
        /**
         * Each count here, like collectNum, is a String, so a caller must parse it, and handle
         * null or non-numeric text, before doing arithmetic.
         */
        private String collectNum;
        private String integralValue;
        private String chapterFinishNum;
        private String jobNum;
        private String clockNum;

        public String getHeadPic() {
            return headPic;
        }

        public String getNickName() {
            return nickName;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public String getIntegralValue() {
            return integralValue;
        }

        public String getChapterFinishNum() {
            return chapterFinishNum;
        }

        public String getJobNum() {
            return jobNum;
        }

        public String getClockNum() {
            return clockNum;
        }
    }
}
