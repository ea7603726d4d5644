/*
 * Holds one page of course assignments: the return code, the message and a data list typed Object,
 * so the type of each element must be checked before use.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * 课程作业分页加载
 */
public class RCLoadMoreJobDataBean {

    private String returnCode;
    private String returnMsg;
    private List<Object> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<Object> getData() {
        return data;
    }
}
