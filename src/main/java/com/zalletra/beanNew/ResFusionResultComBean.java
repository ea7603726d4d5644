/*
 * Models a comment-list reply: a return code plus a DataBean whose commentlist holds
 * ResFusionCommListEntity items, each with its own nested replies.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResFusionResultComBean {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResFusionCommListEntity> commentlist;

        public List<ResFusionCommListEntity> getCommentlist() {
            return commentlist;
        }
    }
}
