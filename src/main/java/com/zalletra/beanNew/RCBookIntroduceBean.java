/*
 * Holds a book introduction response with only a return code and a DataBean with a display title
 * and a description string; this class has no return message field.
 */
package com.zalletra.beanNew;

public class RCBookIntroduceBean {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String showTitle;
        private String bookDesc;

        public String getShowTitle() {
            return showTitle;
        }

        public String getBookDesc() {
            return bookDesc;
        }
    }
}
