/*
 * Returns timeline posts directly as the data list, with no DataBean wrapper between the code and
 * the items.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ResMeFusionResultBean implements Serializable {
    private List<ResTimeLineBean> data;
    private String returnCode;

    public List<ResTimeLineBean> getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
