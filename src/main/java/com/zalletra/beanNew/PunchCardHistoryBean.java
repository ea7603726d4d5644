/*
 * Holds the status and data of the punch card home response. Its data block reports check-in
 * counts, a clock info id, the check state and two flags. Every value is a String, so counts must
 * be parsed before use.
 */
package com.zalletra.beanNew;

/**
 * describe:打卡首页信息
 */
public class PunchCardHistoryBean {

    /**
     * returnCode : 0
     * data : {"checkNum":"0","clockInfoId":"5","isCheck":"2","clockContinueTime":"4"}
     * returnMsg : 操作成功
     */

    private String returnCode;
    private DataBean data;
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

    public static class DataBean {
        /**
         * checkNum : 0
         * clockInfoId : 5
         * isCheck : 2
         * clockContinueTime : 4   连续打卡时间
         */

        private String checkNum;
        private String clockInfoId;
        /**
         * isCheck is "2" in the sample, so it is not limited to the two values of a yes/no flag
         * and should not be read as a plain boolean.
         */
        private String isCheck;
        /**
         * A quoted number, "4" in the sample. Parse it before doing arithmetic.
         */
        private String clockContinueTime;
        /**
         * isJoinXwzClass and isBindWechat are not in the sample and stay null when absent.
         */
        private String isJoinXwzClass;
        private String isBindWechat;//是否绑定了微信

        public String getIsJoinXwzClass() {
            return isJoinXwzClass;
        }

        public void setIsJoinXwzClass(String isJoinXwzClass) {
            this.isJoinXwzClass = isJoinXwzClass;
        }

        public String getIsBindWechat() {
            return isBindWechat;
        }

        public void setIsBindWechat(String isBindWechat) {
            this.isBindWechat = isBindWechat;
        }

        public String getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(String checkNum) {
            this.checkNum = checkNum;
        }

        public String getClockInfoId() {
            return clockInfoId;
        }

        public void setClockInfoId(String clockInfoId) {
            this.clockInfoId = clockInfoId;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getClockContinueTime() {
            return clockContinueTime;
        }

        public void setClockContinueTime(String clockContinueTime) {
            this.clockContinueTime = clockContinueTime;
        }
    }
}
