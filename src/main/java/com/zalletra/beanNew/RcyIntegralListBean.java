/*
 * Holds the points-detail response: the return code and message plus a DataBean with the total and
 * a list of ListBean records. Each record has an id, name, description, type, value and creation
 * date, all strings. Only the record class implements Parcelable, so one record can be passed
 * between components without the outer beans. Its constructor and writeToParcel must list the six
 * fields in the same order.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 积分明细
 */
public class RcyIntegralListBean {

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

    public static class DataBean {
        /**
         * Nothing in this code derives the total from the list entries, so it need not equal their
         * sum.
         */
        private String integralValue;//总积分
        private List<ListBean> list;

        public String getIntegralValue() {
            return integralValue;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Parcelable {
            private String integralLogId;
            private String integralName;
            private String integralDescribe;
            /**
             * The value is stored as given, and only the type gives the direction: type 2 with
             * value 30 means 30 spent, and any other type with value 30 means 30 received.
             */
            private String integralType;//2:支出 其它:收入
            private String integralValue;
            private String createDate;

            public String getIntegralLogId() {
                return integralLogId;
            }

            public String getIntegralName() {
                return integralName;
            }

            public String getIntegralDescribe() {
                return integralDescribe;
            }

            public String getIntegralType() {
                return integralType;
            }

            public String getIntegralValue() {
                return integralValue;
            }

            public String getCreateDate() {
                return createDate;
            }

            /**
             * Reads in write order: log id, name, description, type, value, date. Reordering one
             * side only would shift the values, so the type would be read as the value.
             */
            protected ListBean(Parcel in) {
                integralLogId = in.readString();
                integralName = in.readString();
                integralDescribe = in.readString();
                integralType = in.readString();
                integralValue = in.readString();
                createDate = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(integralLogId);
                dest.writeString(integralName);
                dest.writeString(integralDescribe);
                dest.writeString(integralType);
                dest.writeString(integralValue);
                dest.writeString(createDate);
            }

            @Override
            public int describeContents() {
                // 0 means no file descriptors are written into the parcel.
                return 0;
            }

            /**
             * Must stay public static final and named CREATOR so the platform can rebuild records
             * from a parcel.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
