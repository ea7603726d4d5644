/*
 * Image entry carrying one big image URL. It can be passed as either Parcelable or Serializable,
 * and its parcel holds only that string.
 */
package com.zalletra.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ImageList implements Parcelable, Serializable {

    private String bigImgUrl;

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bigImgUrl);
    }

    /**
     * Reads in the order that writeToParcel writes, which here is the single string. A new field
     * must take the same position on both sides.
     */
    protected ImageList(Parcel in) {
        bigImgUrl = in.readString();
    }

    public static final Creator<ImageList> CREATOR = new Creator<ImageList>() {
        @Override
        public ImageList createFromParcel(Parcel source) {
            return new ImageList(source);
        }

        @Override
        public ImageList[] newArray(int size) {
            return new ImageList[size];
        }
    };
}
