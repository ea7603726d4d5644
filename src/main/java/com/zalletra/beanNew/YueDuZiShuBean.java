/*
 * Wraps a reply with returnCode and a DataBean holding a total word count, a course count and a
 * list of per-period entries. The list holds YueDuZiShuItemListEnity objects, and every value is a
 * string, so callers do any arithmetic.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class YueDuZiShuBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        private String allWordsNum;
        private String courseNum;
        private List<com.zalletra.beanNew.YueDuZiShuItemListEnity> itemList;

        public String getAllWordsNum() {
            return allWordsNum;
        }

        public String getCourseNum() {
            return courseNum;
        }

        public List<com.zalletra.beanNew.YueDuZiShuItemListEnity> getItemList() {
            return itemList;
        }
    }
}
