/*
 * Holds one int id and four Strings with ad-prefixed names; setters assign and getters return each
 * field unchanged. It is Serializable and is the element type of carouselImgList in
 * ZpjNBeanResult.DataEntity.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class ZpjBanImgLBean implements Serializable {

    /**
     * adId defaults to 0 until set, so 0 also marks an instance whose id was never given.
     */
    private int adId;
    private String adUrl;
    private String adName;
    private String adDesc;
    private String adLink;

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public int getAdId() {
        return adId;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public String getAdLink() {
        return adLink;
    }
}
