/*
 * Serializable response with a string return code whose DataBean holds a list of cid and title
 * pairs.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class DailySchoolTypeStudyListRes implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        /**
         * ListBean carries only cid and title, the two fields it shares with
         * DailyChapterDetailBean, without the date or formatted date.
         */
        public static class ListBean implements Serializable {
            private String cid;
            private String title;

            public String getCid() {
                return cid;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
