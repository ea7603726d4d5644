/*
 * Models a paged job list: data holds a list of entries plus page, pageCount and total as Strings.
 * Each entry carries a head picture, nickname, submit date, job id and three status fields. All
 * classes are Serializable, and only isAudioCorrected and isProblemJob have setters.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class WriteSysBTypeTeacherJoblistBean implements Serializable {
    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        /**
         * page and pageCount are text, so compare them only after parsing to int: as strings, "10"
         * sorts before "9", which would reverse the result.
         */
        private String page;
        private String pageCount;
        /**
         * total is separate text and is not derived from the list size.
         */
        private String total;

        public List<ListBean> getList() {
            return list;
        }

        public String getPage() {
            return page;
        }

        public String getPageCount() {
            return pageCount;
        }

        public String getTotal() {
            return total;
        }

        public static class ListBean implements Serializable {
            private String headPic;
            private String isAudioCorrected;
            private String isImgCorrected;
            private String isProblemJob;
            private String moocStudentJobId;
            private String nickName;
            private String submitDate;

            public String getHeadPic() {
                return headPic;
            }

            public String getIsAudioCorrected() {
                return isAudioCorrected;
            }

            /**
             * isAudioCorrected and isProblemJob can be changed after loading; isImgCorrected has
             * no setter, so it keeps its loaded value.
             */
            public void setIsAudioCorrected(String isAudioCorrected) {
                this.isAudioCorrected = isAudioCorrected;
            }

            public String getIsImgCorrected() {
                return isImgCorrected;
            }

            public String getIsProblemJob() {
                return isProblemJob;
            }

            public void setIsProblemJob(String isProblemJob) {
                this.isProblemJob = isProblemJob;
            }

            public String getMoocStudentJobId() {
                return moocStudentJobId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSubmitDate() {
                return submitDate;
            }
        }
    }
}
