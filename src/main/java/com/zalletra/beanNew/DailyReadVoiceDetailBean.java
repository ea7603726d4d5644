/*
 * Serializable voice entry holding audio length, creation date, repeat id, icon, nickname, repeat
 * URL and an iscur string. All are strings, and there are no setters.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class DailyReadVoiceDetailBean implements Serializable {
    /**
     * audioLength is text, so a duration must be parsed before any arithmetic.
     */
    private String audioLength;
    private String createDate;
    private String dailySentenceRepeatId;
    private String icon;
    private String iscur;
    private String nickName;
    private String repeatUrl;

    public String getAudioLength() {
        return audioLength;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDailySentenceRepeatId() {
        return dailySentenceRepeatId;
    }

    public String getIcon() {
        return icon;
    }

    public String getIscur() {
        return iscur;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRepeatUrl() {
        return repeatUrl;
    }
}
