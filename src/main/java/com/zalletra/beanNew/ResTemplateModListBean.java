/*
 * Holds a response whose data object carries a list of ModListBean items, each a pair of modId and
 * modUrl, and lets the whole tree travel in a Parcel. Writing goes top down: the outer object
 * writes DataBean with writeParcelable, DataBean writes its list with writeTypedList, and each
 * item writes its two strings. Reading mirrors this through each class's CREATOR and protected
 * Parcel constructor. No class here has a public constructor.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResTemplateModListBean implements Parcelable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    protected ResTemplateModListBean(Parcel in) {
        // readParcelable needs a class loader that can see DataBean in order to create it. A data
        // value of null, written by writeParcelable, comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResTemplateModListBean> CREATOR = new Creator<ResTemplateModListBean>() {
        @Override
        public ResTemplateModListBean createFromParcel(Parcel in) {
            return new ResTemplateModListBean(in);
        }

        @Override
        public ResTemplateModListBean[] newArray(int size) {
            return new ResTemplateModListBean[size];
        }
    };

    public static class DataBean implements Parcelable {
        private List<ModListBean> modList;

        public List<ModListBean> getModList() {
            return modList;
        }

        protected DataBean(Parcel in) {
            // createTypedArrayList builds each element with ModListBean.CREATOR. It returns null
            // when writeTypedList was given a null list, so modList can still be null after a
            // round trip.
            modList = in.createTypedArrayList(ModListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes a count and then each item, with no class names. That is why
            // the reading side must name ModListBean.CREATOR itself.
            dest.writeTypedList(modList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public static class ModListBean implements Parcelable {
            private String modId;
            private String modUrl;

            public String getModId() {
                return modId;
            }

            public String getModUrl() {
                return modUrl;
            }

            protected ModListBean(Parcel in) {
                // modId comes before modUrl, the same order writeToParcel uses; changing the order
                // on one side only swaps the two values.
                modId = in.readString();
                modUrl = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(modId);
                dest.writeString(modUrl);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ModListBean> CREATOR = new Creator<ModListBean>() {
                @Override
                public ModListBean createFromParcel(Parcel in) {
                    return new ModListBean(in);
                }

                @Override
                public ModListBean[] newArray(int size) {
                    return new ModListBean[size];
                }
            };
        }
    }
}
