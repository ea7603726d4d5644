/*
 * Holds one advertisement as six String fields with plain getter/setter pairs and no logic;
 * UpdateVersionBean.DataBean embeds it as startUpAd. ResponsegroupBean.DataBean.ImbannerBean uses
 * the same six field names, but the types are unrelated, so data must be copied field by field
 * between them.
 */
package com.zalletra.beanNew;

public class StartUpAdBean {

    private String publicityId;
    private String publicityName;
    private String publicityLink;
    private String publicityDescribe;
    private String publicityType;
    private String publicityUrl;

    /**
     * Each getter returns the stored String unchanged; an unset field stays null.
     */
    public String getPublicityLink() {
        return publicityLink;
    }

    public void setPublicityLink(String publicityLink) {
        this.publicityLink = publicityLink;
    }

    public String getPublicityName() {
        return publicityName;
    }

    public void setPublicityName(String publicityName) {
        this.publicityName = publicityName;
    }

    public String getPublicityDescribe() {
        return publicityDescribe;
    }

    public void setPublicityDescribe(String publicityDescribe) {
        this.publicityDescribe = publicityDescribe;
    }

    public String getPublicityId() {
        return publicityId;
    }

    public void setPublicityId(String publicityId) {
        this.publicityId = publicityId;
    }

    public String getPublicityUrl() {
        return publicityUrl;
    }

    public void setPublicityUrl(String publicityUrl) {
        this.publicityUrl = publicityUrl;
    }

    public String getPublicityType() {
        return publicityType;
    }

    public void setPublicityType(String publicityType) {
        this.publicityType = publicityType;
    }
}
