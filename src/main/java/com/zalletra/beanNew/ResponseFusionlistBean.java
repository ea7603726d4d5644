/*
 * Holds a serializable reply listing timeline posts, each with an author, title, content, comment
 * count and two dates. The outer class and DataBean both implement Serializable. The whole reply
 * can therefore go through Java serialization, provided the list instance holding the rows is
 * serializable too.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ResponseFusionlistBean implements Serializable {
    private List<DataBean> data;
    private String returnCode;
    private String returnMsg;

    public List<DataBean> getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        private String authorMemberId;
        /**
         * A count kept as text, so parse it and handle null or non-numeric values.
         */
        private String commentNum;
        private String content;
        private String createDate;
        private String nickName;
        private String showDate;
        private String timelineId;
        private String title;

        public String getAuthorMemberId() {
            return authorMemberId;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getNickName() {
            return nickName;
        }

        public String getShowDate() {
            return showDate;
        }

        public String getTimelineId() {
            return timelineId;
        }

        public String getTitle() {
            return title;
        }
    }
}
