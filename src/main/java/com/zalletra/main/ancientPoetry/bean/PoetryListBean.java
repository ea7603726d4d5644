/*
 * Holds a response made of a return code, a message and poems grouped by grade, with each poem as
 * a parcelable ListBean so that a list of them can travel in a Bundle. The outer types offer only
 * getters, and setIsTitle is the only setter in the whole model.
 */
package com.zalletra.main.ancientPoetry.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PoetryListBean {
    private String returnCode;
    private String returnMsg;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One grade value together with its list of poems.
     */
    public static class DataBean {
        private String grade;
        private List<ListBean> list;

        public String getGrade() {
            return grade;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** One poem of the play list; the list goes to PoetryPlayService in a Bundle. */
        public static class ListBean implements Parcelable {
            private String poemTitle;
            private String author;
            private String dataSource;
            private String isTitle;

            /**
             * Written out because declaring the Parcel constructor removes Java's implicit
             * no-argument constructor.
             */
            public ListBean() {
            }

            /**
             * Reads the four strings in the same order writeToParcel writes them; changing either
             * order without the other swaps fields when a list is unpacked.
             */
            protected ListBean(Parcel in) {
                poemTitle = in.readString();
                author = in.readString();
                dataSource = in.readString();
                isTitle = in.readString();
            }

            /**
             * Android finds this public static field by the name CREATOR when it rebuilds ListBean
             * objects from a parcel.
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

            /**
             * Zero, because the object carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(poemTitle);
                dest.writeString(author);
                dest.writeString(dataSource);
                dest.writeString(isTitle);
            }

            public String getPoemTitle() {
                return poemTitle;
            }

            public String getAuthor() {
                return author;
            }

            public String getDataSource() {
                return dataSource;
            }

            public String getIsTitle() {
                return isTitle;
            }

            public void setIsTitle(String isTitle) {
                this.isTitle = isTitle;
            }
        }
    }
}
