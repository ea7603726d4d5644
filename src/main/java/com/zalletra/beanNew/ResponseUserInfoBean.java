/*
 * Holds a status code, a message, and data with only the big head picture value.
 */
package com.zalletra.beanNew;

public class ResponseUserInfoBean {

    private String returnCode;
    private String returnMsg;
    /**
     * Null until set from outside the class, so check it before calling getHeadPicBig.
     */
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

        private String headPicBig;

        public String getHeadPicBig() {
            return headPicBig;
        }
    }
}
