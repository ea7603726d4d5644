/*
 * Top-level response holding a return code, a return message and a list of LiveAndChairOTBean
 * groups, each a titled list of lectures.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class LiveAndChairResultBean implements Serializable {
    private List<com.zalletra.beanNew.LiveAndChairOTBean> data;
    private String returnCode;
    private String returnMsg;

    public List<com.zalletra.beanNew.LiveAndChairOTBean> getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
