/*
 * Serializable response for an initial date view: a string return code and a DataBean. The
 * DataBean holds the current month, a school-type string, a chapter detail, a list of class
 * entries, a list of read-repeat voice entries and four share strings.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class DailyInitDateBeanRes implements Serializable {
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
         * DailyChapterDetailBeanRes is a different type from DailyChapterDetailBean, and it is
         * referenced by its full name.
         */
        private com.zalletra.beanNew.DailyChapterDetailBeanRes chapterDetail;
        private List<com.zalletra.beanNew.DailyInitDateClassBean> clist;
        private String curmonth;
        /**
         * isSchoolType is a string rather than a boolean, and its accepted values are not defined
         * here.
         */
        private String isSchoolType;
        private List<com.zalletra.beanNew.DailyReadVoiceDetailBean> readRepeatList;
        private String shareDesc;
        private String shareIcon;
        private String shareTitle;
        private String shareUrl;

        public com.zalletra.beanNew.DailyChapterDetailBeanRes getChapterDetail() {
            return chapterDetail;
        }

        public List<com.zalletra.beanNew.DailyInitDateClassBean> getClist() {
            return clist;
        }

        public String getCurmonth() {
            return curmonth;
        }

        public String getIsSchoolType() {
            return isSchoolType;
        }

        public List<com.zalletra.beanNew.DailyReadVoiceDetailBean> getReadRepeatList() {
            return readRepeatList;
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
