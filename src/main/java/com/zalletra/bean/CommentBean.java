/*
 * One page of comments: the entries plus a page count, a page index and a total kept as a string.
 * The page class and its entry class are both Serializable, so a page can travel in an Intent or
 * Bundle.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentBean implements Serializable {
    private ArrayList<CommentListEntity> commentList;
    private int pageCount;
    private int pageIndex;
    /**
     * Unlike the page numbers, the total is a string.
     */
    private String total;

    public ArrayList<CommentListEntity> getCommentList() {
        return commentList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getTotal() {
        return total;
    }

    public static class CommentListEntity implements Serializable {
        private String content;
        private String headPicBig;
        private long submitTime;
        private String trueName;

        public String getContent() {
            return content;
        }

        public String getHeadPicBig() {
            return headPicBig;
        }

        public long getSubmitTime() {
            return submitTime;
        }

        public String getTrueName() {
            return trueName;
        }
    }
}
