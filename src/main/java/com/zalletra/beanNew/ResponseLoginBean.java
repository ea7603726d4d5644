package com.zalletra.beanNew;

import java.io.Serializable;

public class ResponseLoginBean implements Serializable {
    private String data;
    private String returnCode;
    private String returnMsg;

    public String getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
