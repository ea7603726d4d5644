/*
 * Models a course video response: title, description, state, a vid, a cover image, a list of
 * lecture notes and a list of video files. All classes are Serializable with getters only, so each
 * list stays null when nothing populates it.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class WriteSystemUpVideoBeanRes implements Serializable {
    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        private String courseDescribe;
        private String courseState;
        private String courseTitle;
        private List<LectureNoteListBean> lectureNoteList;
        /**
         * vid is a single String alongside videoList; nothing here ties it to any entry in that
         * list.
         */
        private String vid;
        private String videoCover;
        private List<DataBean.VideoListBean> videoList;

        public String getCourseDescribe() {
            return courseDescribe;
        }

        public String getCourseState() {
            return courseState;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public List<LectureNoteListBean> getLectureNoteList() {
            return lectureNoteList;
        }

        public String getVid() {
            return vid;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public List<DataBean.VideoListBean> getVideoList() {
            return videoList;
        }

        /**
         * Each lecture note pairs a name and cover image with its URL, all held as Strings.
         */
        public static class LectureNoteListBean implements Serializable {
            private String lectureNoteCover;
            private String lectureNoteName;
            private String lectureNoteUrl;

            public String getLectureNoteCover() {
                return lectureNoteCover;
            }

            public String getLectureNoteName() {
                return lectureNoteName;
            }

            public String getLectureNoteUrl() {
                return lectureNoteUrl;
            }
        }

        public static class VideoListBean implements Serializable {
            /**
             * Only a file name is kept per video; no URL or length is stored in this entry.
             */
            private String fileName;

            public String getFileName() {
                return fileName;
            }
        }
    }
}
