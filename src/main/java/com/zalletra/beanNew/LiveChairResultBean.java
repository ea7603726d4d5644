/*
 * Wraps a response with a return code, a return message and a data block holding a list of
 * LiveChairContentListBean entries and a list of title strings.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class LiveChairResultBean implements Serializable {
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
        private List<com.zalletra.beanNew.LiveChairContentListBean> contentList;
        /**
         * The class keeps no link between titleList and contentList and checks neither their
         * lengths nor their order against each other, so a caller that pairs them must compare the
         * sizes itself.
         */
        private List<String> titleList;

        public List<com.zalletra.beanNew.LiveChairContentListBean> getContentList() {
            return contentList;
        }

        public List<String> getTitleList() {
            return titleList;
        }
    }
}
