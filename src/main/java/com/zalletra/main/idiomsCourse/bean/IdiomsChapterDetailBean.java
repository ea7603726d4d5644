/*
 * Response holder for a return code, a message and one DataBean of mostly string fields plus a
 * list of MaterialsBean. Only chapterStatus and clockStatus have setters, so those two can be
 * changed in place after loading while the rest keep whatever was first written, or null.
 */
package com.zalletra.main.idiomsCourse.bean;

import java.util.List;

public class IdiomsChapterDetailBean {
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String chapterId;
        private String moocClassId;
        private String chapterStatus;
        private String clockStatus;
        private String courseIsEnd;
        private String content;
        private String video;
        private String videoCover;
        /**
         * MaterialsBean is neither nested nor imported, so it comes from this package;
         * getMaterials returns this list itself, so changes through it alter the bean.
         */
        private List<MaterialsBean> materials;
        private String shareIcon;
        private String shareUrl;
        private String appShareDesc;

        public String getChapterId() {
            return chapterId;
        }

        public String getMoocClassId() {
            return moocClassId;
        }

        public String getChapterStatus() {
            return chapterStatus;
        }

        /**
         * Updating chapterStatus in place changes it for every holder of this DataBean object,
         * without a new response.
         */
        public void setChapterStatus(String chapterStatus) {
            this.chapterStatus = chapterStatus;
        }

        public String getClockStatus() {
            return clockStatus;
        }

        /**
         * clockStatus is text like chapterStatus, so updates must use the same string values that
         * other code compares against.
         */
        public void setClockStatus(String clockStatus) {
            this.clockStatus = clockStatus;
        }

        public String getCourseIsEnd() {
            return courseIsEnd;
        }

        public String getContent() {
            return content;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public List<MaterialsBean> getMaterials() {
            return materials;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getAppShareDesc() {
            return appShareDesc;
        }
    }
}
