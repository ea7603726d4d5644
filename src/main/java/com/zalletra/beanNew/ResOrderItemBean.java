/*
 * Carries six text fields of an order item between Android components by implementing Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two sequences must always be edited
 * together. Setters allow values to change after the object has been rebuilt from a Parcel.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

public class ResOrderItemBean implements Parcelable {
    private String courseStartDate;
    private String courseGradeGroup;
    private String courseCover;
    private String productName;
    private String productCourseHoursId;
    private String productId;

    /**
     * This is the only declared constructor, so the class has no no-argument constructor and
     * instances come from CREATOR or a subclass. Each readString consumes the next value in the
     * Parcel, so swapping two lines here would put one field's text into another.
     */
    protected ResOrderItemBean(Parcel in) {
        courseStartDate = in.readString();
        courseGradeGroup = in.readString();
        courseCover = in.readString();
        productName = in.readString();
        productCourseHoursId = in.readString();
        productId = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when rebuilding objects from a Parcel, so
     * it must stay public, static, final and keep that name.
     */
    public static final Creator<ResOrderItemBean> CREATOR = new Creator<ResOrderItemBean>() {
        @Override
        public ResOrderItemBean createFromParcel(Parcel in) {
            return new ResOrderItemBean(in);
        }

        @Override
        public ResOrderItemBean[] newArray(int size) {
            return new ResOrderItemBean[size];
        }
    };

    public String getCourseStartDate() {
        return courseStartDate;
    }

    public void setCourseStartDate(String courseStartDate) {
        this.courseStartDate = courseStartDate;
    }

    public String getCourseGradeGroup() {
        return courseGradeGroup;
    }

    public void setCourseGradeGroup(String courseGradeGroup) {
        this.courseGradeGroup = courseGradeGroup;
    }

    public String getCourseCover() {
        return courseCover;
    }

    public void setCourseCover(String courseCover) {
        this.courseCover = courseCover;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCourseHoursId() {
        return productCourseHoursId;
    }

    public void setProductCourseHoursId(String productCourseHoursId) {
        this.productCourseHoursId = productCourseHoursId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is written as a null string and comes back as null, so null survives the round
     * trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseStartDate);
        dest.writeString(courseGradeGroup);
        dest.writeString(courseCover);
        dest.writeString(productName);
        dest.writeString(productCourseHoursId);
        dest.writeString(productId);
    }
}
