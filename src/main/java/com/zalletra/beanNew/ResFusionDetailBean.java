/*
 * Models a detail reply for one timeline post as a return code plus a DataBean. The DataBean holds
 * the post's author, text, counters, flags and reading-ability fields, an audio part, and three
 * lists for images, praises and comments. Counts and flags are strings, so callers parse or
 * compare text rather than numbers. Each comment in commentList is a ResFusionCommListEntity that
 * carries its own replies, so the whole thread arrives in one object.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResFusionDetailBean {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String timelineId;
        private String authorMemberId;
        private String type;
        private String title;
        private String content;
        private String nickName;
        private String headSmallBig;
        private String className;
        private String showDate;
        /**
         * Counts such as praiseNum and commentNum are text, so "4" must be parsed to 4 before
         * adding to it.
         */
        private String praiseNum;
        private String isPraise;
        private String commentNum;
        private String isTeacher;
        private String gagType;
        private String objectTitle;
        private String encryptUrl;
        private String readAbilityType;
        private String readAbilityTypeName;
        /**
         * A single string, paired with readAbilityLevelName, which is a list of names rather than
         * one.
         */
        private String readAbilityLevel;
        private List<String> readAbilityLevelName;
        /**
         * Nested audio part of type VoicJobBean; it stays null unless something assigns it.
         */
        private VoicJobBean audioInfo;
        private List<ResFusionImgListEntity> imgList;
        /**
         * Praise entries and comments are lists kept apart from the praiseNum and commentNum
         * strings, and no code here keeps them in step.
         */
        private List<ResPraiseListEntity> praiseList;
        private List<ResFusionCommListEntity> commentList;

        public String getTimelineId() {
            return timelineId;
        }

        public String getAuthorMemberId() {
            return authorMemberId;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadSmallBig() {
            return headSmallBig;
        }

        public String getClassName() {
            return className;
        }

        public String getShowDate() {
            return showDate;
        }

        public String getPraiseNum() {
            return praiseNum;
        }

        public String getIsPraise() {
            return isPraise;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getIsTeacher() {
            return isTeacher;
        }

        public String getGagType() {
            return gagType;
        }

        public String getObjectTitle() {
            return objectTitle;
        }

        public String getEncryptUrl() {
            return encryptUrl;
        }

        public String getReadAbilityType() {
            return readAbilityType;
        }

        public String getReadAbilityTypeName() {
            return readAbilityTypeName;
        }

        public String getReadAbilityLevel() {
            return readAbilityLevel;
        }

        /**
         * This is the only setter in DataBean, so readAbilityLevel is the one field a caller can
         * replace after the object is filled.
         */
        public void setReadAbilityLevel(String readAbilityLevel) {
            this.readAbilityLevel = readAbilityLevel;
        }

        public List<String> getReadAbilityLevelName() {
            return readAbilityLevelName;
        }

        public VoicJobBean getAudioInfo() {
            return audioInfo;
        }

        public List<ResFusionImgListEntity> getImgList() {
            return imgList;
        }

        public List<ResPraiseListEntity> getPraiseList() {
            return praiseList;
        }

        public List<ResFusionCommListEntity> getCommentList() {
            return commentList;
        }
    }
}
