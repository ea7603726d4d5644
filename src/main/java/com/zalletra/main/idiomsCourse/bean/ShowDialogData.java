/*
 * Holds a return code and a data part with a picture string and a url string, all exposed through
 * getters only.
 */
package com.zalletra.main.idiomsCourse.bean;

public class ShowDialogData {
    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String picture;
        private String url;

        public String getPicture() {
            return picture;
        }

        public String getUrl() {
            return url;
        }
    }
}
