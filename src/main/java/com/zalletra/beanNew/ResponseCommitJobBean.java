/*
 * Holds a response with a return code and a data object of text content, an audio url and length,
 * and a list of image urls.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResponseCommitJobBean {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private String audioUrl;
        /**
         * audioLength is a string, so any use as a duration needs parsing first, and no unit is
         * stated here.
         */
        private String audioLength;
        private List<ImgListBean> imgList;

        public String getContent() {
            return content;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getAudioLength() {
            return audioLength;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public static class ImgListBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
