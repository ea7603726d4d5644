package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class TeacherDetailBean implements Serializable {
    private List<DataBean> data;
    private String returnCode;
    private String returnMsg;

    public List<DataBean> getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        private String templateDataContent;
        private String templateType;

        public String getTemplateDataContent() {
            return templateDataContent;
        }

        public String getTemplateType() {
            return templateType;
        }
    }
}
