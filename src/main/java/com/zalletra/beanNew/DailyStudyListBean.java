/*
 * Serializable response with a string return code whose DataBean holds a list of one-day entries.
 * Each entry has a cid, date, title, file state and file list.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class DailyStudyListBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        private List<com.zalletra.beanNew.DailyOneDayDetailBean> list;

        public List<com.zalletra.beanNew.DailyOneDayDetailBean> getList() {
            return list;
        }
    }
}
