/*
 * Response wrapper with an int return code, a message, and data of type LiveJhBean, which is named
 * by its full path even though it is in the same package.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class LiveJhResultBean implements Serializable {
    private com.zalletra.bean.LiveJhBean data;
    private int returnCode;
    private String returnMsg;

    public com.zalletra.bean.LiveJhBean getData() {
        return data;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
