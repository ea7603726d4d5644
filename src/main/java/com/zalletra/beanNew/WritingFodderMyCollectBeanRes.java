/*
 * Carries one server reply about collected writing material: returnCode and returnMsg report the
 * outcome, and data holds the list of collected sentences. Every field is only readable here.
 * Dates arrive as plain strings, which callers must parse themselves.
 */
package com.zalletra.beanNew;

import java.util.List;

public class WritingFodderMyCollectBeanRes {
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
        /**
         * Each entry is one collected sentence, with its text, author, creation and collection
         * dates and a tag. The list may be null when the reply carries no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String sentenceContent;
            private String sentenceAuthor;
            private String createDate;
            private String collectDate;
            private String articleTag;

            public String getSentenceContent() {
                return sentenceContent;
            }

            public String getSentenceAuthor() {
                return sentenceAuthor;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCollectDate() {
                return collectDate;
            }

            public String getArticleTag() {
                return articleTag;
            }
        }
    }
}
