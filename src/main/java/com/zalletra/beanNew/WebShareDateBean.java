/*
 * Holds two parallel sets of share details, each with a description, icon, title and URL: one
 * under logicShare names and one under share names. The class is Serializable with getters only,
 * and nothing here links the two sets or falls back from one to the other.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class WebShareDateBean implements Serializable {
    private String logicShareDesc;
    private String logicShareIcon;
    private String logicShareTitle;
    private String logicShareUrl;
    private String shareDesc;
    private String shareIcon;
    private String shareTitle;
    private String shareUrl;

    public String getLogicShareDesc() {
        return logicShareDesc;
    }

    public String getLogicShareIcon() {
        return logicShareIcon;
    }

    public String getLogicShareTitle() {
        return logicShareTitle;
    }

    public String getLogicShareUrl() {
        return logicShareUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
