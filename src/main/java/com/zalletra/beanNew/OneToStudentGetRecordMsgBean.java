package com.zalletra.beanNew;

import java.io.Serializable;

public class OneToStudentGetRecordMsgBean implements Serializable {
    private String data;
    private String returnCode;

    public String getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
