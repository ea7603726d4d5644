/*
 * Holds one book in a selectable list and implements Parcelable so it can travel in an Intent or
 * Bundle. The constructor and writeToParcel read and write the six string fields in the same fixed
 * order. isSelected is the only field with a setter, so the selection can change on the same
 * instance.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

public class RCOneBookDetailBean implements Parcelable {

    private String index;
    private String bookId;
    private String bookName;
    private String coverImage;
    private String productCourseId;
    private String isSelected;

    public String getIndex() {
        return index;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getProductCourseId() {
        return productCourseId;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * The only constructor, and it is protected, so outside this package and its subclasses new
     * instances come only through CREATOR. It reads in exactly the order writeToParcel writes.
     * Swapping bookId and bookName on one side only would load each value into the other field.
     */
    protected RCOneBookDetailBean(Parcel in) {
        index = in.readString();
        bookId = in.readString();
        bookName = in.readString();
        coverImage = in.readString();
        productCourseId = in.readString();
        isSelected = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString carry null through unchanged, so an unset field comes back as
        // null.
        dest.writeString(index);
        dest.writeString(bookId);
        dest.writeString(bookName);
        dest.writeString(coverImage);
        dest.writeString(productCourseId);
        dest.writeString(isSelected);
    }

    /**
     * The platform finds this field by name to rebuild instances, so it must stay public static
     * final and be named CREATOR.
     */
    public static final Creator<RCOneBookDetailBean> CREATOR = new Creator<RCOneBookDetailBean>() {
        @Override
        public RCOneBookDetailBean createFromParcel(Parcel source) {
            return new RCOneBookDetailBean(source);
        }

        @Override
        public RCOneBookDetailBean[] newArray(int size) {
            return new RCOneBookDetailBean[size];
        }
    };
}
