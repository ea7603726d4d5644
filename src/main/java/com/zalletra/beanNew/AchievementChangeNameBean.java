/*
 * Serializable response holder: a string return code and a DataBean wrapping a single URL string.
 * Both data and its url read null when not supplied.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class AchievementChangeNameBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
