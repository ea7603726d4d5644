/*
 * Holds the module evaluation questions: the return code and message plus a list of DataBean
 * questions. Each question has an id, a title and a list of OptionBean choices. Options carry a
 * locally kept choose flag with a setter. Only OptionBean implements Parcelable, so chosen options
 * can be passed to another component with their state, the flag being written as one byte after
 * the two strings.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 年卡模块评测题目
 */
public class RcyReviewBean {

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

    public static class DataBean {
        private String evaluationQuestionsId;
        private String title;
        private List<OptionBean> option;

        public String getEvaluationQuestionsId() {
            return evaluationQuestionsId;
        }

        public String getTitle() {
            return title;
        }

        public List<OptionBean> getOption() {
            return option;
        }

        public static class OptionBean implements Parcelable {
            private String optionNumber;//选项序号 A、B、C...
            private String content;
            /**
             * Stays false unless setChoose changes it. Choosing one option clears no other, so any
             * single-choice rule is up to the caller.
             */
            private boolean isChoose;//本地记录是否选中

            public String getOptionNumber() {
                return optionNumber;
            }

            public String getContent() {
                return content;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            /**
             * Reads in write order: optionNumber, content, then the flag byte. Changing the order
             * on one side only would mix the fields up.
             */
            protected OptionBean(Parcel in) {
                optionNumber = in.readString();
                content = in.readString();
                // Any nonzero byte reads as true, and writeToParcel writes 1 for true and 0 for
                // false, so a chosen option goes out as 1 and comes back true.
                isChoose = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(optionNumber);
                dest.writeString(content);
                dest.writeByte((byte) (isChoose ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Must stay public static final and named CREATOR so the platform can rebuild options
             * from a parcel.
             */
            public static final Creator<OptionBean> CREATOR = new Creator<OptionBean>() {
                @Override
                public OptionBean createFromParcel(Parcel in) {
                    return new OptionBean(in);
                }

                @Override
                public OptionBean[] newArray(int size) {
                    return new OptionBean[size];
                }
            };
        }
    }
}
