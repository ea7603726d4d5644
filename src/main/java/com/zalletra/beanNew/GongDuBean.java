/*
 * Wraps a response with a return code and a data block holding a total message count as text and a
 * list of GongDuBeanItemListEntity records. No method here assigns a field, so unset values read
 * as null.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class GongDuBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        private String allMsgNum;
        /**
         * A null list and an empty list are different cases, and callers must handle both.
         */
        private List<com.zalletra.beanNew.GongDuBeanItemListEntity> itemList;

        public String getAllMsgNum() {
            return allMsgNum;
        }

        public List<com.zalletra.beanNew.GongDuBeanItemListEntity> getItemList() {
            return itemList;
        }
    }
}
