/*
 * Holds a template record: a type string plus one nested content object with a title, a content
 * string and a detail list. Both classes are Serializable and expose getters only, so their
 * private fields are filled by reflection or deserialization.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class TemplateListBean implements Serializable {

    private String templateType;
    private TemplateDataContentBean templateDataContent;

    public String getTemplateType() {
        return templateType;
    }

    public TemplateDataContentBean getTemplateDataContent() {
        return templateDataContent;
    }

    public static class TemplateDataContentBean implements Serializable {

        /**
         * Typed as List<Object>, so elements come back untyped and each one needs a cast or type
         * check before use.
         */
        private List<Object> detail;
        private String content;
        private String title;

        public List<Object> getDetail() {
            return detail;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
