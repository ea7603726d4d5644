/*
 * Holds one audio item: an id, a URL and a length, all Strings with getters only; the class does
 * not implement Serializable.
 */
package com.zalletra.beanNew;

public class WriteSysBTypeModifyAudioListBean {

    private String audioId;
    private String audioUrl;
    private String audioLength;

    public String getAudioId() {
        return audioId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAudioLength() {
        return audioLength;
    }
}
