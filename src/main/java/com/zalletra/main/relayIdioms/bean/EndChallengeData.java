/*
 * Holds a response with a return code and one record of three String values, chainNum, min and
 * sec. Each value is read through a getter and is null if never set.
 */
package com.zalletra.main.relayIdioms.bean;

public class EndChallengeData {
    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String chainNum;
        private String min;
        private String sec;

        public String getChainNum() {
            return chainNum;
        }

        public String getMin() {
            return min;
        }

        public String getSec() {
            return sec;
        }
    }
}
