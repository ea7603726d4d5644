/*
 * Wraps a response with a return code and a data block holding one text content and a correctId;
 * both are read-only and null unless filled from outside the class.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class OneToStudentGetRecordMsgBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        private String content;
        private String correctId;

        public String getContent() {
            return content;
        }

        public String getCorrectId() {
            return correctId;
        }
    }
}
