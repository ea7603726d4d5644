/*
 * Holds one response as plain mutable values: a status pair of returnCode and returnMsg, plus a
 * nested DataBean with chapter-level strings, a list of VideoListBean entries and an untyped
 * materials list. Nothing here parses, checks or defaults a value, so each field reads back as
 * null until its setter runs. Setters and getters can be called in any order, and instances share
 * no state.
 */
package com.zalletra.main.studyWriteCourse.bean;

import java.util.List;

public class SWChapterResBean {

    /**
     * Both status values are raw strings, and nothing here compares them or decides success, so
     * the caller makes that decision.
     */
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because this class is static, it can be created on its own without an outer
     * SWChapterResBean, and it keeps no link back to one.
     */
    public static class DataBean {

        private String chapterId;
        private String chapterStatus;
        private String content;
        private String talkType;
        /**
         * days, courseIsEnd and clockStatus are kept as text, so any count or flag test needs
         * parsing by the caller, which must also handle null or non-numeric text.
         */
        private String days;
        private String shareUrl;
        private String courseIsEnd;
        private String clockStatus;
        private String shareTitle;
        private String shareDesc;
        private String shareIcon;
        /**
         * The capitalised name is used as it stands. Bean-style access goes through
         * getAppShareDesc and setAppShareDesc, so it sees the property appShareDesc, while a
         * reader that works on fields sees AppShareDesc.
         */
        private String AppShareDesc;
        private String productHoursId;
        private String moocClassId;
        private List<VideoListBean> videoList;

        public String getMoocClassId() {
            return moocClassId;
        }

        public void setMoocClassId(String moocClassId) {
            this.moocClassId = moocClassId;
        }

        public String getAppShareDesc() {
            return AppShareDesc;
        }

        /**
         * The parameter is appShareDesc and the field is AppShareDesc, so the assignment needs no
         * this. qualifier. Giving both the same spelling would make it assign the parameter to
         * itself.
         */
        public void setAppShareDesc(String appShareDesc) {
            AppShareDesc = appShareDesc;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getProductHoursId() {
            return productHoursId;
        }

        public void setProductHoursId(String productHoursId) {
            this.productHoursId = productHoursId;
        }

        public String getChapterStatus() {
            return chapterStatus;
        }

        public void setChapterStatus(String chapterStatus) {
            this.chapterStatus = chapterStatus;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getTalkType() {
            return talkType;
        }

        public void setTalkType(String talkType) {
            this.talkType = talkType;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getCourseIsEnd() {
            return courseIsEnd;
        }

        public void setCourseIsEnd(String courseIsEnd) {
            this.courseIsEnd = courseIsEnd;
        }

        public String getClockStatus() {
            return clockStatus;
        }

        public void setClockStatus(String clockStatus) {
            this.clockStatus = clockStatus;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * the result changes this bean.
         */
        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * The wildcard element type means callers read entries only as Object and must cast, and
         * only null can be added through this reference.
         */
        public List<?> getMaterials() {
            return materials;
        }

        public void setMaterials(List<?> materials) {
            this.materials = materials;
        }

        private List<?> materials;

        /**
         * A video entry is four strings. sortNum is text, so sorting by it directly puts "10"
         * before "9" unless the caller parses it first.
         */
        public static class VideoListBean {

            private String videoImg;
            private String videoVid;
            private String videoTimeOut;
            private String sortNum;

            public String getVideoTimeOut() {
                return videoTimeOut;
            }

            public void setVideoTimeOut(String videoTimeOut) {
                this.videoTimeOut = videoTimeOut;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
            }

            public String getVideoVid() {
                return videoVid;
            }

            public void setVideoVid(String videoVid) {
                this.videoVid = videoVid;
            }

            public String getSortNum() {
                return sortNum;
            }

            public void setSortNum(String sortNum) {
                this.sortNum = sortNum;
            }
        }
    }
}
