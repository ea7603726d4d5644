/*
 * Holds one response with a return code, a message and a DataBean describing a course chapter: its
 * titles, video references, reading content, scores and sort position, plus two lists of related
 * items. The outer class and DataBean both implement Serializable, so the whole tree can be
 * written with Java serialization; that succeeds only if the list implementations and their
 * elements are serializable too. Every accessor reads or replaces a field directly, with no
 * validation or copying.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and bytes serialized before the change then fail to
 * deserialize.
 */
public class ResPlanDetailNoTimeBean implements Serializable {
    /**
     * Kept as text; compare it with equals against the expected string, since nothing here
     * guarantees it is numeric.
     */
    private String returnCode;
    /**
     * Stays null until setData is called, so check it before reading any chapter field.
     */
    private DataBean data;
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing
     * ResPlanDetailNoTimeBean. It declares no serialVersionUID either, so changing its fields
     * breaks stored data in the same way.
     */
    public static class DataBean implements Serializable {
        private String productChapterId;
        private String productChapterTitle;
        private String videoName;
        private String videoId;
        /**
         * Numeric-looking values such as this one and passScore are stored as strings;
         * Integer.parseInt throws NumberFormatException on null or non-numeric text, so check
         * before converting.
         */
        private String wordsNumber;
        private String productCourseId;
        private String introduction;
        private String videoCover;
        private String requireFinishContent;
        private String readContent;
        private String readPlan;
        private String chapterPicture;
        /**
         * Held as plain text with no parsing here; any date format comes from whoever fills the
         * bean.
         */
        private String chapterStartTime;
        private String createDate;
        private String videoVid;
        private String createUserId;
        private String otherVideoUrl;
        private String passScore;
        /**
         * A flag held as text; the shown code gives it no fixed set of values, so compare it as a
         * string.
         */
        private String isDiscuss;
        private String courseTitle;
        private String versionId;
        private String moocChapterId;
        /**
         * If chapters are ordered by this value, compare it as a number: as strings, "10" sorts
         * before "9".
         */
        private String sortCode;
        /**
         * Either list is null until its setter is called, so check before iterating.
         */
        private List<TemplateListBean> templateList;
        private List<ChaptersFileVideoListBean> chaptersFileVideoList;

        public String getSortCode() {
            return sortCode;
        }

        public void setSortCode(String sortCode) {
            this.sortCode = sortCode;
        }

        public String getChapterPicture() {
            return chapterPicture;
        }

        public void setChapterPicture(String chapterPicture) {
            this.chapterPicture = chapterPicture;
        }

        public String getOtherVideoUrl() {
            return otherVideoUrl;
        }

        public void setOtherVideoUrl(String otherVideoUrl) {
            this.otherVideoUrl = otherVideoUrl;
        }

        public String getPassScore() {
            return passScore;
        }

        public void setPassScore(String passScore) {
            this.passScore = passScore;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getProductCourseId() {
            return productCourseId;
        }

        public void setProductCourseId(String productCourseId) {
            this.productCourseId = productCourseId;
        }

        public String getWordsNumber() {
            return wordsNumber;
        }

        public void setWordsNumber(String wordsNumber) {
            this.wordsNumber = wordsNumber;
        }

        public String getProductChapterTitle() {
            return productChapterTitle;
        }

        public void setProductChapterTitle(String productChapterTitle) {
            this.productChapterTitle = productChapterTitle;
        }

        public String getMoocChapterId() {
            return moocChapterId;
        }

        public void setMoocChapterId(String moocChapterId) {
            this.moocChapterId = moocChapterId;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getProductChapterId() {
            return productChapterId;
        }

        public void setProductChapterId(String productChapterId) {
            this.productChapterId = productChapterId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getReadPlan() {
            return readPlan;
        }

        public void setReadPlan(String readPlan) {
            this.readPlan = readPlan;
        }

        public String getChapterStartTime() {
            return chapterStartTime;
        }

        public void setChapterStartTime(String chapterStartTime) {
            this.chapterStartTime = chapterStartTime;
        }

        public String getReadContent() {
            return readContent;
        }

        public void setReadContent(String readContent) {
            this.readContent = readContent;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public String getIsDiscuss() {
            return isDiscuss;
        }

        public void setIsDiscuss(String isDiscuss) {
            this.isDiscuss = isDiscuss;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getVersionId() {
            return versionId;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }

        public String getRequireFinishContent() {
            return requireFinishContent;
        }

        public void setRequireFinishContent(String requireFinishContent) {
            this.requireFinishContent = requireFinishContent;
        }

        public String getVideoVid() {
            return videoVid;
        }

        public void setVideoVid(String videoVid) {
            this.videoVid = videoVid;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean.
         */
        public List<TemplateListBean> getTemplateList() {
            return templateList;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes the caller makes to
         * that list show up here too.
         */
        public void setTemplateList(List<TemplateListBean> templateList) {
            this.templateList = templateList;
        }

        public List<ChaptersFileVideoListBean> getChaptersFileVideoList() {
            return chaptersFileVideoList;
        }

        public void setChaptersFileVideoList(List<ChaptersFileVideoListBean> chaptersFileVideoList) {
            this.chaptersFileVideoList = chaptersFileVideoList;
        }

    }
}
