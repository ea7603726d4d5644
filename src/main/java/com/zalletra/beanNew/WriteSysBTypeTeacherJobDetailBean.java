/*
 * Models the detail of one submitted job: a title, submit date, remark text, teacher head picture
 * and nickname, plus lists of audio items, image URLs and records. The outer and data classes are
 * Serializable, and every field has a getter only, so values come from reflection or
 * deserialization.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class WriteSysBTypeTeacherJobDetailBean implements Serializable {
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
        private List<WriteSysBTypeModifyAudioListBean> audioList;
        /**
         * Image URLs are plain Strings, unlike the audio and record lists, which hold bean
         * objects.
         */
        private List<String> imgUrlList;
        private String jobTitle;
        private List<WriteSysBTypeModifyRecordListBean> recordList;
        private String remarkContent;
        /**
         * The submit date is text as received and is not parsed here.
         */
        private String submitDate;
        private String techerHeadPicBig;
        private String techerNickName;

        public List<WriteSysBTypeModifyAudioListBean> getAudioList() {
            return audioList;
        }

        public List<String> getImgUrlList() {
            return imgUrlList;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public List<WriteSysBTypeModifyRecordListBean> getRecordList() {
            return recordList;
        }

        public String getRemarkContent() {
            return remarkContent;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public String getTecherHeadPicBig() {
            return techerHeadPicBig;
        }

        public String getTecherNickName() {
            return techerNickName;
        }
    }
}
