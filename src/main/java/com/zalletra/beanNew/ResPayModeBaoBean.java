/*
 * Holds a response whose data object carries two strings, payUrl and url, each readable only
 * through a getter.
 */
package com.zalletra.beanNew;

public class ResPayModeBaoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String payUrl;
        private String url;

        public String getPayUrl() {
            return payUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
