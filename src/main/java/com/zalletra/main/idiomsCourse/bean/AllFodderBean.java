/*
 * Response holder: a return code and message plus a list of DataBean, each wrapping a list of
 * ListBean entries. ListBean is the only mutable part, with setters for isCollect and isShowTime;
 * everything else has getters only and stays null unless written reflectively. Getters return the
 * stored lists themselves, not copies.
 */
package com.zalletra.main.idiomsCourse.bean;

import java.util.List;

public class AllFodderBean {
    private String returnCode;
    private String returnMsg;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String wmCourseArticleId;
            private String productChapterId;
            private String articleTag;
            private String openDate;
            private String sentenceContent;
            /**
             * sentenceAuthor is a list of strings rather than a single string, so callers iterate
             * or join it and must handle null.
             */
            private List<String> sentenceAuthor;
            private String isCollect;
            private String isShowTime;

            public String getWmCourseArticleId() {
                return wmCourseArticleId;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public String getArticleTag() {
                return articleTag;
            }

            public String getOpenDate() {
                return openDate;
            }

            public String getSentenceContent() {
                return sentenceContent;
            }

            public List<String> getSentenceAuthor() {
                return sentenceAuthor;
            }

            public String getIsCollect() {
                return isCollect;
            }

            /**
             * Setting isCollect changes this entry in place, so every holder of the same ListBean
             * object sees the new value.
             */
            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public String getIsShowTime() {
                return isShowTime;
            }

            /**
             * isShowTime is text like the other flags and, unlike most fields, can be overwritten
             * after loading.
             */
            public void setIsShowTime(String isShowTime) {
                this.isShowTime = isShowTime;
            }
        }
    }
}
