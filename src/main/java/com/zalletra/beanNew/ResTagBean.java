/*
 * Pairs a tag id with a tag name, both changeable through setters, and is Serializable so a tag
 * can be written along with the lists that hold it.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ResTagBean implements Serializable {
    private String tagId;
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
