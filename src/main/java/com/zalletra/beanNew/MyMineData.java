/*
 * Holds one response of the personal summary request. The top level has a status code and message,
 * and data holds a flat set of profile and study figures. Every value is kept as a String, counts
 * included, so readers must parse numbers themselves and must allow for empty strings. The sample
 * shows empty strings for the picture, teacher and QR fields. data is null until it is set, so
 * check it before calling its getters.
 */
package com.zalletra.beanNew;

public class MyMineData {

    /**
     * returnCode : 0
     * returnMsg : 操作成功
     * data : {"nickName":"三级测试1","chapterFinishNum":"33","integralValue":"60","clockNum":"3","headPic":"","jobNum":"毛泽东思想和中国特色社会主义理论体系概述","collectNum":"3","courseTitle":"思想道德修养与法律基础","teacherHeadPic":"","teacherName":"","serviceTeacherQrcode":""}
     */

    private String returnCode;
    private String returnMsg;
    /**
     * Stays null when the response has no data key, or until setData is called. getData returns
     * that null as it is.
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
     * The field names match the keys in the sample below one for one, so renaming a field changes
     * which key it pairs with.
     */
    public static class DataBean {
        /**
         * nickName : 三级测试1
         * chapterFinishNum : 33
         * integralValue : 60
         * clockNum : 3
         * headPic :
         * jobNum : 毛泽东思想和中国特色社会主义理论体系概述
         * collectNum : 3
         * courseTitle : 思想道德修养与法律基础
         * teacherHeadPic :
         * teacherName :
         * serviceTeacherQrcode :
         */

        private String nickName;
        /**
         * Counts such as this arrive as quoted digits, for example "33". Integer.parseInt is
         * needed for arithmetic, and it throws on an empty or null value.
         */
        private String chapterFinishNum;
        private String integralValue;
        private String clockNum;
        private String headPic;
        /**
         * jobNum holds text in the sample, not digits, so it must not be parsed as a number.
         */
        private String jobNum;
        private String collectNum;
        private String courseTitle;
        /**
         * serviceTeacherQrcode, teacherName and teacherHeadPic are empty strings in the sample. A
         * caller that tests only for null will treat them as present.
         */
        private String serviceTeacherQrcode;
        private String teacherName;
        private String teacherHeadPic;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getChapterFinishNum() {
            return chapterFinishNum;
        }

        public void setChapterFinishNum(String chapterFinishNum) {
            this.chapterFinishNum = chapterFinishNum;
        }

        public String getIntegralValue() {
            return integralValue;
        }

        public void setIntegralValue(String integralValue) {
            this.integralValue = integralValue;
        }

        public String getClockNum() {
            return clockNum;
        }

        public void setClockNum(String clockNum) {
            this.clockNum = clockNum;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getJobNum() {
            return jobNum;
        }

        public void setJobNum(String jobNum) {
            this.jobNum = jobNum;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getServiceTeacherQrcode() {
            return serviceTeacherQrcode;
        }

        public void setServiceTeacherQrcode(String serviceTeacherQrcode) {
            this.serviceTeacherQrcode = serviceTeacherQrcode;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherHeadPic() {
            return teacherHeadPic;
        }

        public void setTeacherHeadPic(String teacherHeadPic) {
            this.teacherHeadPic = teacherHeadPic;
        }
    }
}
