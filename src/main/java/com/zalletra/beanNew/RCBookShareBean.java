/*
 * Holds the response for sharing a book: the return code and message plus a DataBean with a share
 * image, a share title and a scholarship link, all strings read through getters.
 */
package com.zalletra.beanNew;

public class RCBookShareBean {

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

        private String shareImg;
        private String shareTitle;
        private String getScholarshipUrl;

        public String getShareImg() {
            return shareImg;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getGetScholarshipUrl() {
            return getScholarshipUrl;
        }
    }
}
