/*
 * Wraps a response with a return code and a data block holding a total read time as text and a
 * list of ItemListEntity records. These are only read here and stay null unless filled from
 * outside the class.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class LineBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        private String allReadTime;
        private List<com.zalletra.beanNew.ItemListEntity> itemList;

        public String getAllReadTime() {
            return allReadTime;
        }

        public List<com.zalletra.beanNew.ItemListEntity> getItemList() {
            return itemList;
        }
    }
}
