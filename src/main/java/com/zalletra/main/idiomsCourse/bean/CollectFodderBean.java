/*
 * Read-only response holder: a return code, a message and a list of DataBean entries, each with a
 * tag, content text, an author string list and two dates kept as strings. No setters exist, so
 * fields stay null unless written reflectively, and getters return lists by reference.
 */
package com.zalletra.main.idiomsCourse.bean;

import java.util.List;

public class CollectFodderBean {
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
        private String articleTag;
        private String sentenceContent;
        private List<String> sentenceAuthor;
        private String createDate;
        private String collectDate;

        public String getArticleTag() {
            return articleTag;
        }

        public String getSentenceContent() {
            return sentenceContent;
        }

        public List<String> getSentenceAuthor() {
            return sentenceAuthor;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCollectDate() {
            return collectDate;
        }
    }
}
