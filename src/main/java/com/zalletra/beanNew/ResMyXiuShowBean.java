/*
 * Holds a response with a return code and a data object whose list carries ListBean items, each
 * made of seven string fields. ListBean can travel in a Parcel: writeToParcel writes the seven
 * strings in a fixed order, and CREATOR rebuilds an item through the Parcel constructor, which
 * reads them back in that same order. The outer classes have only getters and no constructors that
 * take values, so their fields are filled by direct field access from outside.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ResMyXiuShowBean {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * An item can be built empty and filled through setters, or rebuilt from a Parcel. Of its
         * seven fields, only wsCover, wsId and wsUrl have getters.
         */
        public static class ListBean implements Parcelable {

            private String createDate;
            private String title;
            private String wsCover;
            private String wsId;
            private String wsMod;
            private String wsType;
            private String wsUrl;

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getWsCover() {
                return wsCover;
            }

            public void setWsCover(String wsCover) {
                this.wsCover = wsCover;
            }

            public String getWsId() {
                return wsId;
            }

            public void setWsId(String wsId) {
                this.wsId = wsId;
            }

            public void setWsMod(String wsMod) {
                this.wsMod = wsMod;
            }

            public void setWsType(String wsType) {
                this.wsType = wsType;
            }

            public String getWsUrl() {
                return wsUrl;
            }

            public void setWsUrl(String wsUrl) {
                this.wsUrl = wsUrl;
            }

            public ListBean() {
            }

            /**
             * Reads the strings in exactly the order writeToParcel wrote them, createDate first
             * and wsUrl last. Parcel strings carry no field names, so moving, adding or dropping a
             * line here without the same change there shifts every later value into the wrong
             * field. A null written on one side reads back as null.
             */
            protected ListBean(Parcel in) {
                createDate = in.readString();
                title = in.readString();
                wsCover = in.readString();
                wsId = in.readString();
                wsMod = in.readString();
                wsType = in.readString();
                wsUrl = in.readString();
            }

            @Override
            public int describeContents() {
                // Returns 0 because no field holds a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(createDate);
                dest.writeString(title);
                dest.writeString(wsCover);
                dest.writeString(wsId);
                dest.writeString(wsMod);
                dest.writeString(wsType);
                dest.writeString(wsUrl);
            }

            /**
             * Android finds this public static field by the name CREATOR when unparceling a
             * ListBean. newArray only sizes an array of nulls for typed-array reads.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
