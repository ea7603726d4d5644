/*
 * Wraps a book-list response: a status code, a status message and a list of first-type book-list
 * entries, all read through getters, with the class marked Serializable.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class RCAllBookListBeanResult implements Serializable {
    private List<com.zalletra.beanNew.RCFirstTypeBookListBean> data;
    private String returnCode;
    private String returnMsg;

    public List<com.zalletra.beanNew.RCFirstTypeBookListBean> getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
