/*
 * Wraps a response whose data block holds an isShow flag as text and one daily-sentence ad with a
 * publicity link, name and URL.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class MyBookAdvertisingBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        /**
         * The nested ad class is static, so it can exist without an enclosing DataBean instance.
         */
        private DataBean.DailySentenceAdBean dailySentenceAd;
        /**
         * isShow is a string; a caller deciding whether to show the ad must compare text and treat
         * null as a separate case.
         */
        private String isShow;

        public DataBean.DailySentenceAdBean getDailySentenceAd() {
            return dailySentenceAd;
        }

        public String getIsShow() {
            return isShow;
        }

        public static class DailySentenceAdBean implements Serializable {
            private String publicityLink;
            private String publicityName;
            private String publicityUrl;

            public String getPublicityLink() {
                return publicityLink;
            }

            public String getPublicityName() {
                return publicityName;
            }

            public String getPublicityUrl() {
                return publicityUrl;
            }
        }
    }
}
