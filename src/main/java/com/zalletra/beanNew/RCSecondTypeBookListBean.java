/*
 * The middle level of the same Parcelable tree. It holds a secondTag string and a list of
 * RCOneBookDetailBean items, written and read in that order. Each item is rebuilt through that
 * class's CREATOR.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RCSecondTypeBookListBean implements Parcelable {
    private String secondTag;
    private List<RCOneBookDetailBean> thirdList;

    protected RCSecondTypeBookListBean(Parcel in) {
        secondTag = in.readString();
        thirdList = in.createTypedArrayList(RCOneBookDetailBean.CREATOR);
    }

    public static final Creator<RCSecondTypeBookListBean> CREATOR = new Creator<RCSecondTypeBookListBean>() {
        @Override
        public RCSecondTypeBookListBean createFromParcel(Parcel in) {
            return new RCSecondTypeBookListBean(in);
        }

        @Override
        public RCSecondTypeBookListBean[] newArray(int size) {
            return new RCSecondTypeBookListBean[size];
        }
    };

    public String getSecondTag() {
        return secondTag;
    }

    public void setSecondTag(String secondTag) {
        this.secondTag = secondTag;
    }

    public List<RCOneBookDetailBean> getThirdList() {
        return thirdList;
    }

    public void setThirdList(List<RCOneBookDetailBean> thirdList) {
        this.thirdList = thirdList;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(secondTag);
        // writeTypedList requires Parcelable elements and writes each one after the list length.
        // The constructor reads them back in that same count and order.
        dest.writeTypedList(thirdList);
    }
}
