/*
 * Represents one comment together with its nested replies. The outer class carries the comment's
 * own ids, counts, author display data and date strings, and its commentReplyList holds reply
 * entries that each name a replyer and a receiver. Both levels are plain mutable holders with
 * paired getters and setters that store and return values without checks or copying. Ints default
 * to 0, and strings and the reply list default to null until their setters run.
 */
package com.zalletra.bean;

import java.util.List;

public class FusionCommListEntity {

    private int commentId;
    private int commentMemberId;
    /**
     * commentNum and replyNum are stored counts that are never recomputed from commentReplyList,
     * so replyNum can differ from the list size when the two are set from different sources.
     */
    private int commentNum;
    private String content;
    /**
     * createDate and showDate are two independent strings; neither is derived from the other here,
     * and this class does no date parsing.
     */
    private String createDate;
    private String headPicSmall;
    private int memberType;
    private String nickName;
    private int replyNum;
    /**
     * Null until setCommentReplyList is called; the getter returns the same list object, so adding
     * or removing replies through it changes this entity.
     */
    private List<CommentReplyListEntity> commentReplyList;
    private String showDate;
    /**
     * contentType and timeLength are bare ints with no range checks; both read as 0 on a freshly
     * built entity, which callers cannot tell apart from an explicit 0.
     */
    private int contentType;
    private int timeLength;

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setCommentMemberId(int commentMemberId) {
        this.commentMemberId = commentMemberId;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setHeadPicSmall(String headPicSmall) {
        this.headPicSmall = headPicSmall;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setCommentReplyList(List<CommentReplyListEntity> commentReplyList) {
        this.commentReplyList = commentReplyList;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getCommentMemberId() {
        return commentMemberId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHeadPicSmall() {
        return headPicSmall;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getNickName() {
        return nickName;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public List<CommentReplyListEntity> getCommentReplyList() {
        return commentReplyList;
    }

    /**
     * One reply under a comment. It repeats commentId, and nothing here checks that it equals the
     * enclosing entity's commentId. commentReplyer and commentReceiver are ints for the two sides,
     * each paired with a name, a small head picture string and an int type.
     */
    public static class CommentReplyListEntity {

        private int commentId;
        private int commentReceiver;
        private int commentReplyId;
        private int commentReplyer;
        private String content;
        private String createDate;
        private String receiverHeadSmall;
        private String receiverName;
        private int receiverType;
        private String replyerHeadSmall;
        private String replyerName;
        private int replyerType;
        /**
         * showDate, contentType and timeLength mirror the fields of the same names on the outer
         * comment and behave the same way: they are stored as given, with null or 0 until set.
         */
        private String showDate;
        private int contentType;
        private int timeLength;

        public String getShowDate() {
            return showDate;
        }

        public void setShowDate(String showDate) {
            this.showDate = showDate;
        }

        public int getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(int timeLength) {
            this.timeLength = timeLength;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setCommentReceiver(int commentReceiver) {
            this.commentReceiver = commentReceiver;
        }

        public void setCommentReplyId(int commentReplyId) {
            this.commentReplyId = commentReplyId;
        }

        public void setCommentReplyer(int commentReplyer) {
            this.commentReplyer = commentReplyer;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setReceiverHeadSmall(String receiverHeadSmall) {
            this.receiverHeadSmall = receiverHeadSmall;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverType(int receiverType) {
            this.receiverType = receiverType;
        }

        public void setReplyerHeadSmall(String replyerHeadSmall) {
            this.replyerHeadSmall = replyerHeadSmall;
        }

        public void setReplyerName(String replyerName) {
            this.replyerName = replyerName;
        }

        public void setReplyerType(int replyerType) {
            this.replyerType = replyerType;
        }

        public int getCommentId() {
            return commentId;
        }

        public int getCommentReceiver() {
            return commentReceiver;
        }

        public int getCommentReplyId() {
            return commentReplyId;
        }

        public int getCommentReplyer() {
            return commentReplyer;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getReceiverHeadSmall() {
            return receiverHeadSmall;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public int getReceiverType() {
            return receiverType;
        }

        public String getReplyerHeadSmall() {
            return replyerHeadSmall;
        }

        public String getReplyerName() {
            return replyerName;
        }

        public int getReplyerType() {
            return replyerType;
        }
    }
}
