/*
 * Models an order-detail reply as a return code and message around one DataBean that holds the
 * order's fields, an optional coupon and a list of order items. DataBean and its CouponMapBean
 * implement Parcelable, so they can travel in a Parcel; the outer wrapper does not. Each
 * Parcelable here pairs a Parcel constructor with writeToParcel, and the two must handle the same
 * fields in the same order.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ResDingdanDetailBean {

    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only this payload is Parcelable; the unqualified Creator below resolves to
     * Parcelable.Creator because this class implements Parcelable.
     */
    public static class DataBean implements Parcelable {

        private String orderSn;
        private String orderAmount;
        private String productId;
        private String productName;
        private String productType;
        private String showImageUrl;
        private String createDate;
        private String channelId;
        private String activityType;
        private String productCourseHoursId;
        private String memberStandardId;
        private String jobIndex;
        private CouponMapBean couponMap;
        private List<ResOrderItemBean> orderItemList;

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductType() {
            return productType;
        }

        public String getShowImageUrl() {
            return showImageUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getProductCourseHoursId() {
            return productCourseHoursId;
        }

        public String getMemberStandardId() {
            return memberStandardId;
        }

        public String getJobIndex() {
            return jobIndex;
        }

        public CouponMapBean getCouponMap() {
            return couponMap;
        }

        public List<ResOrderItemBean> getOrderItemList() {
            return orderItemList;
        }

        /**
         * Leaves every field null; the Parcel constructor below is the other way to build one.
         */
        public DataBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: twelve strings, then the
         * coupon, then the item list. Inserting or moving a field on only one side shifts every
         * later read onto the wrong value.
         */
        protected DataBean(Parcel in) {
            orderSn = in.readString();
            orderAmount = in.readString();
            productId = in.readString();
            productName = in.readString();
            productType = in.readString();
            showImageUrl = in.readString();
            createDate = in.readString();
            channelId = in.readString();
            activityType = in.readString();
            productCourseHoursId = in.readString();
            memberStandardId = in.readString();
            jobIndex = in.readString();
            // The class loader of CouponMapBean is passed so the Parcel can find that class when
            // rebuilding it; a null coupon written by writeParcelable comes back as null.
            couponMap = in.readParcelable(CouponMapBean.class.getClassLoader());
            // Rebuilds the items through ResOrderItemBean.CREATOR, matching writeTypedList on the
            // write side; a null list written there reads back as null.
            orderItemList = in.createTypedArrayList(ResOrderItemBean.CREATOR);
        }

        @Override
        public int describeContents() {
            // Zero means the flattened form holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orderSn);
            dest.writeString(orderAmount);
            dest.writeString(productId);
            dest.writeString(productName);
            dest.writeString(productType);
            dest.writeString(showImageUrl);
            dest.writeString(createDate);
            dest.writeString(channelId);
            dest.writeString(activityType);
            dest.writeString(productCourseHoursId);
            dest.writeString(memberStandardId);
            dest.writeString(jobIndex);
            // flags is passed through so the coupon is written with the same flags as its parent.
            dest.writeParcelable(couponMap, flags);
            dest.writeTypedList(orderItemList);
        }

        /**
         * Android looks up this static CREATOR field to rebuild a DataBean from a Parcel;
         * createFromParcel delegates to the Parcel constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the requested length whose slots are all null.
                return new DataBean[size];
            }
        };

        /**
         * Coupon part of the order, flattened as four strings; its only declared constructor takes
         * a Parcel.
         */
        public static class CouponMapBean implements Parcelable {

            private String couponSn;
            private String couponName;
            private String couponAmount;
            private String total;

            public String getCouponSn() {
                return couponSn;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public String getTotal() {
                return total;
            }

            /**
             * Reads couponSn, couponName, couponAmount and total in the same order writeToParcel
             * writes them; changing one side alone misaligns the fields.
             */
            protected CouponMapBean(Parcel in) {
                couponSn = in.readString();
                couponName = in.readString();
                couponAmount = in.readString();
                total = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(couponSn);
                dest.writeString(couponName);
                dest.writeString(couponAmount);
                dest.writeString(total);
            }

            public static final Creator<CouponMapBean> CREATOR = new Creator<CouponMapBean>() {
                @Override
                public CouponMapBean createFromParcel(Parcel source) {
                    return new CouponMapBean(source);
                }

                @Override
                public CouponMapBean[] newArray(int size) {
                    return new CouponMapBean[size];
                }
            };
        }
    }
}
