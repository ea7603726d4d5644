/*
 * Carries a response whose DataBean holds six text fields, including powerValue, totalPowerValue,
 * continueTime and its own code and msg, each with a plain getter and setter that store and return
 * the value unchanged.
 */
package com.zalletra.beanNew;

public class ResponseSignUpBean {

    private String returnCode;
    private DataBean data;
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

    public static class DataBean {

        private String powerValue;
        /**
         * data.code and data.msg are separate from the envelope's returnCode and returnMsg; the
         * two pairs can differ, and nothing here reconciles them.
         */
        private String code;
        private String commentDate;
        private String msg;
        /**
         * Text, so any duration it holds must be parsed by the caller.
         */
        private String continueTime;
        /**
         * Kept apart from powerValue; no setter adds one into the other, so both read as they were
         * set.
         */
        private String totalPowerValue;

        public String getTotalPowerValue() {
            return totalPowerValue;
        }

        public void setTotalPowerValue(String totalPowerValue) {
            this.totalPowerValue = totalPowerValue;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public void setCommentDate(String commentDate) {
            this.commentDate = commentDate;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPowerValue() {
            return powerValue;
        }

        public void setPowerValue(String powerValue) {
            this.powerValue = powerValue;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getContinueTime() {
            return continueTime;
        }

        public void setContinueTime(String continueTime) {
            this.continueTime = continueTime;
        }
    }
}
