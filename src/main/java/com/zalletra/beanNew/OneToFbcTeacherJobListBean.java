/*
 * Wraps a paged list of submitted jobs: a return code and message, then a data block with page,
 * pageCount and total as text and a list of job rows. Each row holds an index, the flags
 * isAudioCorrected, isImgCorrected, isExceedFifteenDay, isProblemJob and isSecond, the student's
 * job id and nickname, and remark, submit and urgent dates. Only isAudioCorrected and isProblemJob
 * have setters, so those are the only two flags a caller can change on a row.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class OneToFbcTeacherJobListBean implements Serializable {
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
         * page, pageCount and total are strings, so any comparison, such as page against
         * pageCount, needs parsing and a null check first, because Integer.parseInt throws on null
         * or non-numeric text.
         */
        private String page;
        private String pageCount;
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
            private String index;
            /**
             * The flag fields are strings, not booleans; callers must compare text, and a null
             * flag matches no value.
             */
            private String isAudioCorrected;
            private String isExceedFifteenDay;
            private String isImgCorrected;
            private String isProblemJob;
            private String isSecond;
            private String remarkDate;
            private String studentJobId;
            private String studentNickName;
            private String submitDate;
            private String urgentDate;

            public String getIndex() {
                return index;
            }

            public String getIsAudioCorrected() {
                return isAudioCorrected;
            }

            /**
             * Stores the flag text as given, without checking it against any set of values. The
             * row changes in place, so every holder of this same object sees the new value.
             */
            public void setIsAudioCorrected(String isAudioCorrected) {
                this.isAudioCorrected = isAudioCorrected;
            }

            public String getIsExceedFifteenDay() {
                return isExceedFifteenDay;
            }

            public String getIsImgCorrected() {
                return isImgCorrected;
            }

            public String getIsProblemJob() {
                return isProblemJob;
            }

            /**
             * Updates the row in place, the same way setIsAudioCorrected does, with no check on
             * the text.
             */
            public void setIsProblemJob(String isProblemJob) {
                this.isProblemJob = isProblemJob;
            }

            public String getIsSecond() {
                return isSecond;
            }

            public String getRemarkDate() {
                return remarkDate;
            }

            public String getStudentJobId() {
                return studentJobId;
            }

            public String getStudentNickName() {
                return studentNickName;
            }

            public String getSubmitDate() {
                return submitDate;
            }

            public String getUrgentDate() {
                return urgentDate;
            }
        }
    }
}
