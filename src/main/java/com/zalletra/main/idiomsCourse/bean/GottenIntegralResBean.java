/*
 * Read-only holder of a return code, a message and one DataBean with integralValue and clockNum;
 * both are strings, so numeric use needs parsing, and data may be null.
 */
package com.zalletra.main.idiomsCourse.bean;

public class GottenIntegralResBean {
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
        private String integralValue;
        private String clockNum;

        public String getIntegralValue() {
            return integralValue;
        }

        public String getClockNum() {
            return clockNum;
        }
    }
}
