/*
 * Holds a paged points response: a total value, a page count and a list of entries, each with a
 * description, a creation date and a value. All fields are Strings and are read through getters
 * only.
 */
package com.zalletra.main.pictureWriting.bean;

import java.util.List;

public class PWIntegralBean {
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String integralValue;
        private String pageCount;
        /**
         * Reads as null when never set, so a caller looping over getList must check it first.
         * pageCount is a String and must be parsed before any page arithmetic.
         */
        private List<ListBean> list;

        public String getIntegralValue() {
            return integralValue;
        }

        public String getPageCount() {
            return pageCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String integralDescribe;
            private String createDate;
            private String integralValue;

            public String getIntegralDescribe() {
                return integralDescribe;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getIntegralValue() {
                return integralValue;
            }
        }
    }
}
