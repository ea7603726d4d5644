/*
 * Groups a titled list of LiveAndChairOneLCBean entries; both values are read-only and may be
 * null.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class LiveAndChairOTBean implements Serializable {
    private List<LiveAndChairOneLCBean> list;
    private String title;

    public List<LiveAndChairOneLCBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}
