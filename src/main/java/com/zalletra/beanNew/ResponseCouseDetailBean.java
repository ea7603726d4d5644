/*
 * Carries a response made of returnCode, returnMsg and one nested DataBean, where DataBean holds a
 * long set of String fields plus two lists of element beans. Each getter returns its field and
 * each setter overwrites it, with no conversion, validation or default, so a field reads null
 * until its setter has been called. Nothing ties the fields together. Numeric-looking values such
 * as passScore, wordsNumber and sortCode stay text that callers parse themselves. The two lists
 * are held by reference, so the list passed to a setter is the same object its getter hands back.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * Read the payload through getData(); it returns null until setData has been given a DataBean, so
 * check it before calling any nested getter.
 */
public class ResponseCouseDetailBean {

    /**
     * Kept as a String, so compare it to an expected code with equals, not ==, which only tests
     * reference identity.
     */
    private String returnCode;
    private DataBean data;
    /**
     * Held independently of returnCode; setting one never changes the other.
     */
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

    /**
     * Replaces the payload reference outright; passing null clears it, and the previous DataBean
     * is neither merged nor copied.
     */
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
     * Static, so it is created without an outer ResponseCouseDetailBean; it declares no
     * constructor, so Java supplies a public no-argument one and every field starts null.
     */
    public static class DataBean {

        private String introduction;
        private String videoId;
        /**
         * Like isJob, isDiscuss and isSubmitAudioJob, this flag-named field is a String rather
         * than a boolean; the class never interprets its text, so callers decide which values
         * count as set.
         */
        private String isShowClock;
        private String productId;
        private String productChapterId;
        /**
         * Separate from moocClassSn, with its own getter and setter; writing one leaves the other
         * unchanged.
         */
        private String moocClassSn2;
        private String isJob;
        private String chapterPicture;
        private String isSubmitAudioJob;
        private String productChapterTitle;
        private String versionId;
        /**
         * Text, so ordering beans by it compares strings: "10" sorts before "9" unless each value
         * is parsed to a number first.
         */
        private String sortCode;
        /**
         * Paired with createDateBegin only by name; the two are independent strings, and no check
         * keeps Begin earlier than End.
         */
        private String createDateEnd;
        private String productCourseId;
        private String moocClassSn;
        /**
         * A count kept as text; Integer.parseInt on it throws NumberFormatException both for null
         * and for non-digit text, so guard before converting.
         */
        private String wordsNumber;
        private String createDate;
        private String jobTitle;
        /**
         * videoVid, videoId, videoName and videoCover are four independent strings, and the class
         * keeps no rule linking their values.
         */
        private String videoVid;
        private String isDiscuss;
        private String readContent;
        private String moocClassId;
        private String createDateBegin;
        /**
         * Null until its setter runs; no empty list is created here, so loop over it only after a
         * null check.
         */
        private List<ChaptersFileVideoListBean> chaptersFileVideoList;
        private List<TemplateListBean> templateList;
        /**
         * Stored apart from createDate and createDateCharAll; none of the three is derived from
         * another inside this class.
         */
        private String createDateChar;
        private String moocChapterId;
        private String videoName;
        /**
         * Each field ending in Like has its own accessors and no link to the field of the same
         * stem, so setting introduction does not fill introductionLike.
         */
        private String introductionLike;
        private String readPlan;
        private String readPlanLike;
        private String readContentLike;
        /**
         * Text as well; for example "60" must become the number 60 before it can be compared with
         * a score.
         */
        private String passScore;
        private String createUserId;
        private String versionIdLike;
        private String orderBy;
        private String productChapterTitleLike;
        private String chapterPictureLike;
        private String createDateCharAll;
        private String videoCover;

        /**
         * Compiles although otherVideoUrl is declared below, because an instance field is visible
         * to every method in its class whatever the declaration order.
         */
        public String getOtherVideoUrl() {
            return otherVideoUrl;
        }

        public void setOtherVideoUrl(String otherVideoUrl) {
            this.otherVideoUrl = otherVideoUrl;
        }

        private String otherVideoUrl;

        public String getProductChapterId() {
            return productChapterId;
        }

        public void setProductChapterId(String productChapterId) {
            this.productChapterId = productChapterId;
        }

        public String getProductCourseId() {
            return productCourseId;
        }

        public void setProductCourseId(String productCourseId) {
            this.productCourseId = productCourseId;
        }

        public String getMoocChapterId() {
            return moocChapterId;
        }

        public void setMoocChapterId(String moocChapterId) {
            this.moocChapterId = moocChapterId;
        }

        public String getProductChapterTitle() {
            return productChapterTitle;
        }

        public void setProductChapterTitle(String productChapterTitle) {
            this.productChapterTitle = productChapterTitle;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getReadPlan() {
            return readPlan;
        }

        public void setReadPlan(String readPlan) {
            this.readPlan = readPlan;
        }

        public String getReadContent() {
            return readContent;
        }

        public void setReadContent(String readContent) {
            this.readContent = readContent;
        }

        public String getChapterPicture() {
            return chapterPicture;
        }

        public void setChapterPicture(String chapterPicture) {
            this.chapterPicture = chapterPicture;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public String getWordsNumber() {
            return wordsNumber;
        }

        public void setWordsNumber(String wordsNumber) {
            this.wordsNumber = wordsNumber;
        }

        public String getSortCode() {
            return sortCode;
        }

        public void setSortCode(String sortCode) {
            this.sortCode = sortCode;
        }

        public String getPassScore() {
            return passScore;
        }

        public void setPassScore(String passScore) {
            this.passScore = passScore;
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

        public String getVersionId() {
            return versionId;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public String getProductChapterTitleLike() {
            return productChapterTitleLike;
        }

        public void setProductChapterTitleLike(String productChapterTitleLike) {
            this.productChapterTitleLike = productChapterTitleLike;
        }

        public String getIntroductionLike() {
            return introductionLike;
        }

        public void setIntroductionLike(String introductionLike) {
            this.introductionLike = introductionLike;
        }

        public String getReadPlanLike() {
            return readPlanLike;
        }

        public void setReadPlanLike(String readPlanLike) {
            this.readPlanLike = readPlanLike;
        }

        public String getReadContentLike() {
            return readContentLike;
        }

        public void setReadContentLike(String readContentLike) {
            this.readContentLike = readContentLike;
        }

        public String getChapterPictureLike() {
            return chapterPictureLike;
        }

        public void setChapterPictureLike(String chapterPictureLike) {
            this.chapterPictureLike = chapterPictureLike;
        }

        public String getCreateDateBegin() {
            return createDateBegin;
        }

        public void setCreateDateBegin(String createDateBegin) {
            this.createDateBegin = createDateBegin;
        }

        public String getCreateDateEnd() {
            return createDateEnd;
        }

        public void setCreateDateEnd(String createDateEnd) {
            this.createDateEnd = createDateEnd;
        }

        public String getVersionIdLike() {
            return versionIdLike;
        }

        public void setVersionIdLike(String versionIdLike) {
            this.versionIdLike = versionIdLike;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        /**
         * Its setter and the courseTitle field sit further down, after setMoocClassId; their
         * position has no effect on behaviour.
         */
        public String getCourseTitle() {
            return courseTitle;
        }

        public String getIsJob() {
            return isJob;
        }

        public void setIsJob(String isJob) {
            this.isJob = isJob;
        }

        public String getIsDiscuss() {
            return isDiscuss;
        }

        public void setIsDiscuss(String isDiscuss) {
            this.isDiscuss = isDiscuss;
        }

        public String getIsShowClock() {
            return isShowClock;
        }

        public void setIsShowClock(String isShowClock) {
            this.isShowClock = isShowClock;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getMoocClassId() {
            return moocClassId;
        }

        public void setMoocClassId(String moocClassId) {
            this.moocClassId = moocClassId;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        private String courseTitle;

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoVid() {
            return videoVid;
        }

        public void setVideoVid(String videoVid) {
            this.videoVid = videoVid;
        }

        public String getCreateDateChar() {
            return createDateChar;
        }

        public void setCreateDateChar(String createDateChar) {
            this.createDateChar = createDateChar;
        }

        public String getCreateDateCharAll() {
            return createDateCharAll;
        }

        public void setCreateDateCharAll(String createDateCharAll) {
            this.createDateCharAll = createDateCharAll;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getMoocClassSn() {
            return moocClassSn;
        }

        public void setMoocClassSn(String moocClassSn) {
            this.moocClassSn = moocClassSn;
        }

        /**
         * Returns the held list itself, not a copy, so adding or removing elements through the
         * result changes this bean's content.
         */
        public List<TemplateListBean> getTemplateList() {
            return templateList;
        }

        public void setTemplateList(List<TemplateListBean> templateList) {
            this.templateList = templateList;
        }

        public List<ChaptersFileVideoListBean> getChaptersFileVideoList() {
            return chaptersFileVideoList;
        }

        /**
         * Keeps the caller's list reference as is; later changes the caller makes to that list
         * show through getChaptersFileVideoList, and null is stored as given.
         */
        public void setChaptersFileVideoList(List<ChaptersFileVideoListBean> chaptersFileVideoList) {
            this.chaptersFileVideoList = chaptersFileVideoList;
        }

        public String getIsSubmitAudioJob() {
            return isSubmitAudioJob;
        }

        public void setIsSubmitAudioJob(String isSubmitAudioJob) {
            this.isSubmitAudioJob = isSubmitAudioJob;
        }

        public String getMoocClassSn2() {
            return moocClassSn2;
        }

        public void setMoocClassSn2(String moocClassSn2) {
            this.moocClassSn2 = moocClassSn2;
        }
    }
}
