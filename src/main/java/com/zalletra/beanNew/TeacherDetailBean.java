/*
 * Holds a serializable reply with a list of template entries. Each entry pairs a templateType
 * string with content holding a title, content, more content and a detail list. All nested types
 * implement Serializable.
 */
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
        private TemplateDataContentBean templateDataContent;
        /**
         * Kept as text, so compare it as a String.
         */
        private String templateType;

        public TemplateDataContentBean getTemplateDataContent() {
            return templateDataContent;
        }

        public String getTemplateType() {
            return templateType;
        }

        public static class TemplateDataContentBean implements Serializable {
            private String content;
            /**
             * Declared as Object, so callers must check or cast each element, and Java
             * serialization of the reply also needs every element to be serializable.
             */
            private List<Object> detail;
            private String moreContent;
            private String title;

            public String getContent() {
                return content;
            }

            public List<Object> getDetail() {
                return detail;
            }

            public String getMoreContent() {
                return moreContent;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
