/*
 * Holds one audio item's length, type and URL as Strings, and can travel as an Android Parcelable
 * or through Java serialization. writeToParcel writes the three fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. CREATOR is the entry point Android uses
 * to rebuild instances.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class VoicJobBean implements Parcelable, Serializable {

    private String audioLength;
    private String audioType;
    private String audioUrl;

    /**
     * This is the only constructor, so code outside the package and its subclasses gets instances
     * through CREATOR. The reads must stay in the order length, type, URL to match writeToParcel.
     */
    protected VoicJobBean(Parcel in) {
        audioLength = in.readString();
        audioType = in.readString();
        audioUrl = in.readString();
    }

    public String getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public static final Creator<VoicJobBean> CREATOR = new Creator<VoicJobBean>() {
        @Override
        public VoicJobBean createFromParcel(Parcel in) {
            return new VoicJobBean(in);
        }

        @Override
        public VoicJobBean[] newArray(int size) {
            return new VoicJobBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 reports that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; swapping two writes would load each
        // value into the other's field.
        dest.writeString(audioLength);
        dest.writeString(audioType);
        dest.writeString(audioUrl);
    }
}
