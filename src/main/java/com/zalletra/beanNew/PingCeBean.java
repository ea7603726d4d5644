/*
 * Wraps a response of titled scores: a return code and message, and a data block with a list of
 * title and score pairs.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class PingCeBean implements Serializable {
    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        /**
         * The list may be null or empty; callers must check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String title;
            /**
             * score is text; averaging or ranking scores needs parsing first, and
             * Double.parseDouble throws on null or non-numeric text.
             */
            private String score;

            public String getTitle() {
                return title;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
