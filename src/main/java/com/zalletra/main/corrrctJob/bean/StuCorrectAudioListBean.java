/*
 * Holds two strings behind getters only; the length is text, so callers must parse it themselves.
 */
package com.zalletra.main.corrrctJob.bean;

public class StuCorrectAudioListBean {
    private String audioUrl;
    private String audioLength;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAudioLength() {
        return audioLength;
    }
}
