/*
 * Keeps a return code and message with a data object whose class declares no fields, so it holds
 * nothing from the payload under data.
 */
package com.zalletra.beanNew;

public class WritingFodderHomeNoStartBean {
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

    /**
     * Has no fields, so getData() only tells whether a data object is present; it returns null
     * when none was set.
     */
    public static class DataBean {
    }
}
