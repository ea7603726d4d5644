/*
 * Holds a response with a return code and two lists, list and mobileButtonList, that share the
 * ListBean shape: a publicity name, link and url.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResponseAllBookBannerBean {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Either list may be null or empty; nothing here supplies a default.
         */
        private List<ListBean> list;
        private List<ListBean> mobileButtonList;

        public List<ListBean> getList() {
            return list;
        }

        public List<ListBean> getMobileButtonList() {
            return mobileButtonList;
        }

        public static class ListBean {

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
