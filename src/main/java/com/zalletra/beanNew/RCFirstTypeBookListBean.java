/*
 * A Parcelable group of book lists: one firstTag string plus a list of RCSecondTypeBookListBean
 * items, so a whole tag tree can travel in an Intent or Bundle. The parcel constructor must read
 * the fields in the same order that writeToParcel writes them.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RCFirstTypeBookListBean implements Parcelable{
    private String firstTag;
    private List<RCSecondTypeBookListBean> secondArray;
    /**
     * No other constructor is declared, so code outside this package and its subclasses gets
     * instances only through CREATOR. A null secondArray written by writeTypedList reads back as
     * null.
     */
    protected RCFirstTypeBookListBean(Parcel in) {
        firstTag = in.readString();
        secondArray = in.createTypedArrayList(RCSecondTypeBookListBean.CREATOR);
    }

    public static final Creator<RCFirstTypeBookListBean> CREATOR = new Creator<RCFirstTypeBookListBean>() {
        @Override
        public RCFirstTypeBookListBean createFromParcel(Parcel in) {
            return new RCFirstTypeBookListBean(in);
        }

        @Override
        public RCFirstTypeBookListBean[] newArray(int size) {
            return new RCFirstTypeBookListBean[size];
        }
    };

    public String getFirstTag() {
        return firstTag;
    }

    public void setFirstTag(String firstTag) {
        this.firstTag = firstTag;
    }

    public List<RCSecondTypeBookListBean> getSecondArray() {
        return secondArray;
    }

    public void setSecondArray(List<RCSecondTypeBookListBean> secondArray) {
        this.secondArray = secondArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the string, then the list. Swapping these lines without swapping the reads
        // in the constructor corrupts both fields.
        dest.writeString(firstTag);
        dest.writeTypedList(secondArray);
    }
}
