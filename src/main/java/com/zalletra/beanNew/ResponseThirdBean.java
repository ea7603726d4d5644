/*
 * Holds only a data object with a tpId, and it has no return code to check.
 */
package com.zalletra.beanNew;

public class ResponseThirdBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String tpId;

        public String getTpId() {
            return tpId;
        }
    }
}
