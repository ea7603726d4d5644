/*
 * Image and URL pair that can travel both as a Serializable and as an Android Parcelable.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DailyChapterDetailMp3ListBean implements Parcelable, Serializable {
    private String img;
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads img and then url, the same order writeToParcel writes them. Swapping either side would
     * exchange the two strings.
     */
    protected DailyChapterDetailMp3ListBean(Parcel in) {
        img = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Static factory that Android uses to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<DailyChapterDetailMp3ListBean> CREATOR = new Creator<DailyChapterDetailMp3ListBean>() {
        @Override
        public DailyChapterDetailMp3ListBean createFromParcel(Parcel in) {
            return new DailyChapterDetailMp3ListBean(in);
        }

        @Override
        public DailyChapterDetailMp3ListBean[] newArray(int size) {
            return new DailyChapterDetailMp3ListBean[size];
        }
    };
}
