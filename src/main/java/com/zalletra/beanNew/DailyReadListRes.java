/*
 * Serializable response with a string return code and a DataBean that holds a list of voice
 * entries plus four share strings: description, icon, title and URL.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class DailyReadListRes implements Serializable {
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
         * The element type matches readRepeatList in DailyInitDateBeanRes, so voice entries from
         * both responses are the same type.
         */
        private List<com.zalletra.beanNew.DailyReadVoiceDetailBean> list;
        private String shareDesc;
        private String shareIcon;
        private String shareTitle;
        private String shareUrl;

        public List<com.zalletra.beanNew.DailyReadVoiceDetailBean> getList() {
            return list;
        }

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
