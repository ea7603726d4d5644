/*
 * Models a list of chapter entries with their videos. The response holds a return code and a list
 * of entries. Each entry holds a title, start date, sort code, chapter, product and module ids, a
 * cover, a module name and its video list. Each video holds vid, title and name, a cover image,
 * sort code, chapter and product ids and an int download status. Both nested classes have setters,
 * so callers can build or change entries in place.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ProductVedioDownLoadListBean {

    /**
     * The outer class has getters only, so returnCode and data are set from outside its methods,
     * if at all.
     */
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String startDate;
        /**
         * sortCode is text, so sorting on it compares strings: "10" sorts before "9" unless the
         * caller parses it first.
         */
        private String sortCode;
        private String productChapterId;
        private String productId;
        private String courseCover;
        private String moduleId;
        private String moduleName;
        private List<VideoListBean> videoList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getSortCode() {
            return sortCode;
        }

        public void setSortCode(String sortCode) {
            this.sortCode = sortCode;
        }

        public String getProductChapterId() {
            return productChapterId;
        }

        public void setProductChapterId(String productChapterId) {
            this.productChapterId = productChapterId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        /**
         * courseCover and moduleName have setters but no getters, so values stored through them
         * cannot be read back through this class.
         */
        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        /**
         * Stores the list reference, not a copy, so later changes to that list show through
         * getVideoList.
         */
        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        public static class VideoListBean {

            private String vid;
            private String title;
            private String videoName;
            private String videoCoverImg;
            private String sortCode;
            /**
             * Each video repeats productChapterId and productId, and nothing here checks that they
             * match the values of the enclosing chapter.
             */
            private String productChapterId;
            private String productId;
            /**
             * downLoadStatu is an int, so an unset value reads 0 rather than null; code reading it
             * cannot tell a deliberate 0 from a value that was never set.
             */
            private int downLoadStatu;

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            public String getVideoCoverImg() {
                return videoCoverImg;
            }

            public void setVideoCoverImg(String videoCoverImg) {
                this.videoCoverImg = videoCoverImg;
            }

            public String getSortCode() {
                return sortCode;
            }

            public void setSortCode(String sortCode) {
                this.sortCode = sortCode;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public void setProductChapterId(String productChapterId) {
                this.productChapterId = productChapterId;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public int getDownLoadStatu() {
                return downLoadStatu;
            }

            /**
             * Stores the status as given, with no range check; the meaning of each number is left
             * to the callers.
             */
            public void setDownLoadStatu(int downLoadStatu) {
                this.downLoadStatu = downLoadStatu;
            }
        }
    }
}
