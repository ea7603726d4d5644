/*
 * Serializable response with a string return code whose DataBean carries only four share strings:
 * description, icon, title and URL.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class DailyUploadVoiceBeanRes implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * DailyReadListRes and DailyInitDateBeanRes hold the same four share fields, but each response
     * declares its own copy.
     */
    public static class DataBean implements Serializable {
        private String shareDesc;
        private String shareIcon;
        private String shareTitle;
        private String shareUrl;

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
