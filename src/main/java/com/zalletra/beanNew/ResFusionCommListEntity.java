/*
 * Models one comment with its replies. The top-level entity carries the commenter, content,
 * content type, length and dates, and commentReplyList holds one CommentReplyListBean per reply.
 * Replies go one level deep, since a reply holds no list of its own. Both levels expose only
 * getters, so no code here changes an instance after it is filled.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResFusionCommListEntity {

    private String commentId;
    private String commentMemberId;
    private String commentName;
    private String headPicSmall;
    private String content;
    private String contentType;
    /**
     * Kept as a string, so a caller doing arithmetic on it must parse it first.
     */
    private String timeLength;
    private String createDate;
    private String showDate;
    private List<CommentReplyListBean> commentReplyList;

    public String getCommentId() {
        return commentId;
    }

    public String getCommentMemberId() {
        return commentMemberId;
    }

    public String getCommentName() {
        return commentName;
    }

    public String getHeadPicSmall() {
        return headPicSmall;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getShowDate() {
        return showDate;
    }

    public List<CommentReplyListBean> getCommentReplyList() {
        return commentReplyList;
    }

    /**
     * One reply: it names both the replier and the receiver, and carries its own commentReplyId
     * alongside a commentId. It has a showDate field but no createDate field.
     */
    public static class CommentReplyListBean {

        private String commentId;
        private String commentReplyId;
        private String commentReplyer;
        private String replyerName;
        private String receiverName;
        private String content;
        private String contentType;
        private String timeLength;
        private String showDate;

        public String getCommentId() {
            return commentId;
        }

        public String getCommentReplyId() {
            return commentReplyId;
        }

        public String getCommentReplyer() {
            return commentReplyer;
        }

        public String getReplyerName() {
            return replyerName;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public String getTimeLength() {
            return timeLength;
        }

        public String getShowDate() {
            return showDate;
        }
    }
}
