/*
 * Holds a reply with a status code, a message and a list of comment records, each tied to a
 * timeline entry, a student job and an author. Every value is a String, dates included, so callers
 * parse them themselves.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResponseCurrentComBean {

    private String returnCode;
    private String returnMsg;
    /**
     * Stays null unless code outside the class sets it, so check it before iterating.
     */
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

        private String timelineId;
        private String moocStudentJobId;
        private String authorMemberId;
        private String commentDate;
        private String title;
        private String commentContent;
        private String commentName;
        private String img;

        public String getTimelineId() {
            return timelineId;
        }

        public String getMoocStudentJobId() {
            return moocStudentJobId;
        }

        public String getAuthorMemberId() {
            return authorMemberId;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public String getTitle() {
            return title;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentName() {
            return commentName;
        }

        public String getImg() {
            return img;
        }
    }
}
