/*
 * Holds six text fields for one publicity entry (an id, name, description, type, link and url),
 * read and replaced through plain accessors with no checks or derived values.
 */
package com.zalletra.beanNew;

/**
 * Implements no interface, so it needs conversion before it can go into an Intent or Bundle.
 */
public class ResZpjBanImgLBean {

    private String publicityType;
    /**
     * publicityLink and publicityUrl are separate strings; neither is derived from or checked
     * against the other, or against publicityType.
     */
    private String publicityLink;
    private String publicityName;
    private String publicityId;
    private String publicityDescribe;
    private String publicityUrl;

    public String getPublicityType() {
        return publicityType;
    }

    public void setPublicityType(String publicityType) {
        this.publicityType = publicityType;
    }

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

    public String getPublicityId() {
        return publicityId;
    }

    public void setPublicityId(String publicityId) {
        this.publicityId = publicityId;
    }

    public String getPublicityDescribe() {
        return publicityDescribe;
    }

    public void setPublicityDescribe(String publicityDescribe) {
        this.publicityDescribe = publicityDescribe;
    }

    public String getPublicityUrl() {
        return publicityUrl;
    }

    public void setPublicityUrl(String publicityUrl) {
        this.publicityUrl = publicityUrl;
    }
}
