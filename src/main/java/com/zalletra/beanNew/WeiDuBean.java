/*
 * Wraps a list of DataEntity items with a return code; no return message is kept, and an
 * unpopulated list stays null.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class WeiDuBean implements Serializable {
    private List<com.zalletra.beanNew.DataEntity> data;
    private String returnCode;

    public List<com.zalletra.beanNew.DataEntity> getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }
}
