/*
 * Holds one image record as an int id, a content string and a URL string, with plain getters and
 * setters that store values unchecked. It implements Serializable, and because its fields are only
 * an int and Strings, it serializes as is.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class ImageListBean implements Serializable {

    private int newsInformationImageId;
    private String newsImageContent;
    private String newsImageUrl;

    public int getNewsInformationImageId() {
        return newsInformationImageId;
    }

    public void setNewsInformationImageId(int newsInformationImageId) {
        this.newsInformationImageId = newsInformationImageId;
    }

    public String getNewsImageContent() {
        return newsImageContent;
    }

    public void setNewsImageContent(String newsImageContent) {
        this.newsImageContent = newsImageContent;
    }

    public String getNewsImageUrl() {
        return newsImageUrl;
    }

    public void setNewsImageUrl(String newsImageUrl) {
        this.newsImageUrl = newsImageUrl;
    }
}
