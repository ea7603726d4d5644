/*
 * Models a list reply as a return code plus a DataBean with course entries and timeline posts.
 * Every level implements Serializable, so the object can be written with Java serialization. That
 * process also walks each ResTimeLineBean in timelineList, and those elements must be serializable
 * for writing to succeed. MoocClassListBean is also Parcelable, so one course entry can go through
 * a Parcel on its own.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class ResFusionlistBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.MoocClassListBean> moocClassList;
        private List<ResTimeLineBean> timelineList;

        public List<DataBean.MoocClassListBean> getMoocClassList() {
            return moocClassList;
        }

        public List<ResTimeLineBean> getTimelineList() {
            return timelineList;
        }

        /**
         * Despite the name, this type is distinct from ResFusionlistBeanNew's MoocClassListBean.
         * It holds only a state, an id and a name, and its only declared constructor takes a
         * Parcel.
         */
        public static class MoocClassListBean implements Parcelable, Serializable {
            private String courseState;
            private String moocClassId;
            private String moocClassName;

            public String getCourseState() {
                return courseState;
            }

            public String getMoocClassId() {
                return moocClassId;
            }

            public String getMoocClassName() {
                return moocClassName;
            }

            /**
             * Reads courseState, moocClassId and moocClassName in the order writeToParcel writes
             * them; changing one side alone swaps values between fields.
             */
            protected MoocClassListBean(Parcel in) {
                courseState = in.readString();
                moocClassId = in.readString();
                moocClassName = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(courseState);
                dest.writeString(moocClassId);
                dest.writeString(moocClassName);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<MoocClassListBean> CREATOR = new Creator<MoocClassListBean>() {
                @Override
                public MoocClassListBean createFromParcel(Parcel in) {
                    return new MoocClassListBean(in);
                }

                @Override
                public MoocClassListBean[] newArray(int size) {
                    return new MoocClassListBean[size];
                }
            };
        }
    }
}
