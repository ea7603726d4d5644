/*
 * Read-only response holder: a return code, a message and one nested DataBean whose text fields,
 * image URL list and audio list are exposed through getters only. With no setters or constructors
 * here, every private field stays null unless written reflectively, so callers must null-check
 * data and both lists.
 */
package com.zalletra.main.corrrctJob.bean;

import com.zalletra.beanNew.WriteSysBTypeModifyAudioListBean;
import java.util.List;

public class TeaCorrectStuJobDetailBean {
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
        private String jobTitle;
        private String submitDate;
        private String remarkContent;
        private String techerNickName;
        private String techerHeadPicBig;
        private List<String> imgUrlList;
        /**
         * The element type is the imported WriteSysBTypeModifyAudioListBean, not
         * StuCorrectAudioListBean.
         */
        private List<WriteSysBTypeModifyAudioListBean> audioList;

        public String getJobTitle() {
            return jobTitle;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public String getRemarkContent() {
            return remarkContent;
        }

        public String getTecherNickName() {
            return techerNickName;
        }

        public String getTecherHeadPicBig() {
            return techerHeadPicBig;
        }

        public List<String> getImgUrlList() {
            return imgUrlList;
        }

        public List<WriteSysBTypeModifyAudioListBean> getAudioList() {
            return audioList;
        }
    }
}
