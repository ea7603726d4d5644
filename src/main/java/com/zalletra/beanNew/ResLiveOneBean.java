/*
 * Holds one live session's channel, cover, name, notice, type, video id, mobile address, display
 * type, start time and viewer figure, all as strings behind getters. It is Serializable, so a
 * single session can be passed as one serialized object. ResLivingBean reuses it as the element
 * type of each of its three lists.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ResLiveOneBean implements Serializable {
    private String channelId;
    private String cover;
    private String liveName;
    private String liveNotice;
    private String liveType;
    private String liveVideoId;
    private String mobileUrl;
    private String showtype;
    private String startTime;
    private String viewSpectator;

    public String getChannelId() {
        return channelId;
    }

    public String getCover() {
        return cover;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getLiveNotice() {
        return liveNotice;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getLiveVideoId() {
        return liveVideoId;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getShowtype() {
        return showtype;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getViewSpectator() {
        return viewSpectator;
    }
}
