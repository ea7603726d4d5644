/*
 * Holds a review result reply whose DataBean and per-question ResultBean can be written into an
 * Android Parcel. Each Parcelable type writes its String fields in a fixed order in writeToParcel
 * and reads them back in the same order in its Parcel constructor. DataBean writes its question
 * list last and rebuilds it through ResultBean.CREATOR. The outer class is not Parcelable, so only
 * the object from getData() can be parcelled.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 年卡模块评测结果
 */
public class ReviewResultBean {

    private String returnCode;
    private String returnMsg;
    /**
     * Null until set from outside the class, so check it before parcelling or reading results.
     */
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

    public static class DataBean implements Parcelable {
        private String moduleId;
        private String courseCardId;
        private String isSuccess;//0:未通过 1:通过 2:满分
        private String isShare;//1:可分享
        private String shareImg;
        private String shareTitle;
        private List<ResultBean> result;

        public String getModuleId() {
            return moduleId;
        }

        public String getCourseCardId() {
            return courseCardId;
        }

        public String getIsSuccess() {
            return isSuccess;
        }

        public String getIsShare() {
            return isShare;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Changing one side without
         * the other shifts every later value; for example, swapping shareImg and shareTitle in one
         * method puts the image value into shareTitle.
         */
        protected DataBean(Parcel in) {
            moduleId = in.readString();
            courseCardId = in.readString();
            isSuccess = in.readString();
            isShare = in.readString();
            shareImg = in.readString();
            shareTitle = in.readString();
            // Rebuilds each element with ResultBean.CREATOR, matching writeTypedList; a list
            // written as null comes back as null.
            result = in.createTypedArrayList(ResultBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(moduleId);
            dest.writeString(courseCardId);
            dest.writeString(isSuccess);
            dest.writeString(isShare);
            dest.writeString(shareImg);
            dest.writeString(shareTitle);
            dest.writeTypedList(result);
        }

        @Override
        public int describeContents() {
            // Zero, since no file descriptors are written.
            return 0;
        }

        /**
         * Android unparcels through this static field, and without it reading a DataBean from a
         * Parcel fails at runtime.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested length, as Parcelable.Creator
                // expects.
                return new DataBean[size];
            }
        };

        /**
         * 每道题的结果与解析
         */
        public static class ResultBean implements Parcelable {
            private String title;
            private String answer;//正确答案
            private String myAnswer;//我的答案
            private String analysis;//解析
            private String isCorrect;//0:答错 1:答对

            public String getTitle() {
                return title;
            }

            public String getAnswer() {
                return answer;
            }

            public String getMyAnswer() {
                return myAnswer;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getIsCorrect() {
                return isCorrect;
            }

            /**
             * Must read the five fields in the same order writeToParcel writes them: title,
             * answer, myAnswer, analysis, isCorrect.
             */
            protected ResultBean(Parcel in) {
                title = in.readString();
                answer = in.readString();
                myAnswer = in.readString();
                analysis = in.readString();
                isCorrect = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(answer);
                dest.writeString(myAnswer);
                dest.writeString(analysis);
                dest.writeString(isCorrect);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * DataBean's createTypedArrayList calls this to rebuild each question entry.
             */
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel in) {
                    return new ResultBean(in);
                }

                @Override
                public ResultBean[] newArray(int size) {
                    return new ResultBean[size];
                }
            };
        }
    }
}
