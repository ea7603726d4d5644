/*
 * Response shape for a quick log-in step: a return code string and a data object whose only field
 * is a key.
 */
package com.zalletra.bean;

public class FastLoginResOneBean {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String key;

        public String getKey() {
            return key;
        }
    }
}
