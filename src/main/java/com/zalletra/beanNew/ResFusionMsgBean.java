/*
 * Models a message-list reply as a return code plus a list of DataBean entries. Each entry carries
 * an object type, the ids of a timeline post and its author, its own message id, and the sender's
 * avatar, nickname, content and date. Every field is a string with only a getter, so ids compare
 * as text.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResFusionMsgBean {

    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String objectType;
        private String timelineAuthorMemberId;
        private String timelineId;
        private String messageId;
        private String headPicBig;
        private String nickName;
        private String content;
        private String createDate;

        public String getObjectType() {
            return objectType;
        }

        public String getTimelineAuthorMemberId() {
            return timelineAuthorMemberId;
        }

        public String getTimelineId() {
            return timelineId;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getHeadPicBig() {
            return headPicBig;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
