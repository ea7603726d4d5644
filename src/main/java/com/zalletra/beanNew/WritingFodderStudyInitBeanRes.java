/*
 * Holds a second service reply with the same outer shape as WritingFodderPlanBeanRes: a text
 * return code and message plus one DataBean. DataBean carries sharing texts, content and
 * identifiers, and nests two row types, MaterialsBean and CourseHoursListBean. Filling and reading
 * go only through setters and getters, each getter returns the reference last stored, and every
 * field is null until set.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * It has its own nested DataBean, so its payload cannot be assigned to or from the payload of
 * WritingFodderPlanBeanRes despite the matching names.
 */
public class WritingFodderStudyInitBeanRes {

    /**
     * A String, so test it with equals; a null value throws NullPointerException if equals is
     * called on it directly.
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
     * Static nested class, so it can be created on its own without an enclosing instance.
     */
    public static class DataBean {

        /**
         * The field is AppShareDesc, with a capital A, while its accessors are getAppShareDesc and
         * setAppShareDesc. java.beans.Introspector derives the property appShareDesc from those
         * accessors, lower-casing the first letter because only that letter is a capital. Tools
         * matching fields by name therefore see AppShareDesc, and tools matching properties see
         * appShareDesc.
         */
        private String AppShareDesc;
        private String shareTitle;
        private String shareDesc;
        private String shareUrl;
        private String shareIcon;
        private String videoCover;
        private String content;
        private String moocClassId;
        private String chapterId;
        /**
         * days is a String, so a day count must be parsed first; Integer.parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        private String days;
        private String video;
        private String productHoursId;
        private String chapterStatus;
        /**
         * Both lists are null until set, and their getters return the live list rather than a
         * copy, so changes made through the result alter this bean.
         */
        private List<MaterialsBean> materials;
        private List<CourseHoursListBean> courseHoursList;

        public String getAppShareDesc() {
            return AppShareDesc;
        }

        public void setAppShareDesc(String AppShareDesc) {
            this.AppShareDesc = AppShareDesc;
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

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMoocClassId() {
            return moocClassId;
        }

        public void setMoocClassId(String moocClassId) {
            this.moocClassId = moocClassId;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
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

        public List<MaterialsBean> getMaterials() {
            return materials;
        }

        public void setMaterials(List<MaterialsBean> materials) {
            this.materials = materials;
        }

        public List<CourseHoursListBean> getCourseHoursList() {
            return courseHoursList;
        }

        public void setCourseHoursList(List<CourseHoursListBean> courseHoursList) {
            this.courseHoursList = courseHoursList;
        }

        /**
         * Row type for materials. Each entry carries its own productChapterId, which nothing here
         * ties to the enclosing DataBean's chapterId.
         */
        public static class MaterialsBean {

            private String sentenceContent;
            private String articleTag;
            private String productChapterId;
            /**
             * isCollect is text rather than a boolean; null means it was never set.
             */
            private String isCollect;
            private String sentenceAuthor;
            private String openDate;
            private String wmCourseArticleId;

            public String getSentenceContent() {
                return sentenceContent;
            }

            public void setSentenceContent(String sentenceContent) {
                this.sentenceContent = sentenceContent;
            }

            public String getArticleTag() {
                return articleTag;
            }

            public void setArticleTag(String articleTag) {
                this.articleTag = articleTag;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public void setProductChapterId(String productChapterId) {
                this.productChapterId = productChapterId;
            }

            public String getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public String getSentenceAuthor() {
                return sentenceAuthor;
            }

            public void setSentenceAuthor(String sentenceAuthor) {
                this.sentenceAuthor = sentenceAuthor;
            }

            public String getOpenDate() {
                return openDate;
            }

            public void setOpenDate(String openDate) {
                this.openDate = openDate;
            }

            public String getWmCourseArticleId() {
                return wmCourseArticleId;
            }

            public void setWmCourseArticleId(String wmCourseArticleId) {
                this.wmCourseArticleId = wmCourseArticleId;
            }
        }

        /**
         * A different class from WritingFodderPlanBeanRes.DataBean.CourseHoursListBean.
         * productHoursId is the only field name the two share, and the others here are
         * moocClassId, memberId, courseHoursTitle and productCourseHoursId.
         */
        public static class CourseHoursListBean {

            /**
             * moocClassId and productHoursId also exist on the enclosing DataBean. Each copy is
             * stored separately, and nothing keeps a row's values equal to the parent's.
             */
            private String moocClassId;
            private String memberId;
            private String courseHoursTitle;
            private String productCourseHoursId;
            private String productHoursId;

            public String getMoocClassId() {
                return moocClassId;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getCourseHoursTitle() {
                return courseHoursTitle;
            }

            public void setCourseHoursTitle(String courseHoursTitle) {
                this.courseHoursTitle = courseHoursTitle;
            }

            public String getProductCourseHoursId() {
                return productCourseHoursId;
            }

            public void setProductCourseHoursId(String productCourseHoursId) {
                this.productCourseHoursId = productCourseHoursId;
            }

            public String getProductHoursId() {
                return productHoursId;
            }

            public void setProductHoursId(String productHoursId) {
                this.productHoursId = productHoursId;
            }
        }
    }
}
