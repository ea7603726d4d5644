/*
 * Wraps a news response: a return code and message, plus a data block with two lists. newsList
 * entries hold a publish time, source URL and title; topList entries hold an image URL, source URL
 * and title. All classes implement Serializable, so the whole tree can go through Java
 * serialization as long as every list it holds is serializable too.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class NewsAdvisoryBean implements Serializable {
    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.NewsListBean> newsList;
        private List<DataBean.TopListBean> topList;

        public List<DataBean.NewsListBean> getNewsList() {
            return newsList;
        }

        public List<DataBean.TopListBean> getTopList() {
            return topList;
        }

        /**
         * The publish time is a string; sorting or formatting by time needs parsing by the caller.
         */
        public static class NewsListBean implements Serializable {
            private String newsPublishTime;
            private String newsSourceUrl;
            private String newsTitle;

            public String getNewsPublishTime() {
                return newsPublishTime;
            }

            public String getNewsSourceUrl() {
                return newsSourceUrl;
            }

            public String getNewsTitle() {
                return newsTitle;
            }
        }

        /**
         * Differs from NewsListBean by carrying an image URL instead of a publish time. The two
         * types are separate, so a list of one cannot hold the other.
         */
        public static class TopListBean implements Serializable {
            private String newsImageUrl;
            private String newsSourceUrl;
            private String newsTitle;

            public String getNewsImageUrl() {
                return newsImageUrl;
            }

            public String getNewsSourceUrl() {
                return newsSourceUrl;
            }

            public String getNewsTitle() {
                return newsTitle;
            }
        }
    }
}
