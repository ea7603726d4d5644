/*
 * Wraps a response whose data block holds two lists, commitList and uncommitlist, both built from
 * CommitListBean entries with a cover, evaluation state, product course id and title.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class MyEvaluationListBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        private List<CommitListBean> commitList;
        /**
         * CommitListBean and DataBean.CommitListBean name the same nested class, so code that
         * handles one list also works on the other. Either list may be null, and callers must
         * handle that apart from an empty list.
         */
        private List<DataBean.CommitListBean> uncommitlist;

        public List<CommitListBean> getCommitList() {
            return commitList;
        }

        public List<DataBean.CommitListBean> getUncommitlist() {
            return uncommitlist;
        }

        public static class CommitListBean implements Serializable {
            private String cover;
            private String evlState;
            private String productCourseId;
            private String title;

            public String getCover() {
                return cover;
            }

            public String getEvlState() {
                return evlState;
            }

            public String getProductCourseId() {
                return productCourseId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
