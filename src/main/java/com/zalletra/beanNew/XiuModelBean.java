/*
 * Holds a description, an index and an address as strings; it has only setters here, and being
 * Serializable it can be written with Java serialization.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class XiuModelBean implements Serializable {
    private String desc;
    private String index;
    private String url;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
