/*
 * Wraps a paged list of students: a return code and message, then a data block with page and
 * pageCount as text and one row per student. Each row holds correct and not-correct counts, a
 * course grade group, an isEdit flag, a last correct date, moocClassId, headPicBig, member id and
 * nickname. Setters exist only for correctNum and notCorrectNum, so a caller can change those
 * counts on a row in place.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class OneToFbcTeacherPupListBean implements Serializable {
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
        private String page;
        /**
         * Only page and pageCount are carried, with no total; both are text and need parsing and a
         * null check before use.
         */
        private String pageCount;

        public List<ListBean> getList() {
            return list;
        }

        public String getPage() {
            return page;
        }

        public String getPageCount() {
            return pageCount;
        }

        public static class ListBean implements Serializable {
            private String correctNum;
            private String courseGradeGroup;
            private String isEdit;
            private String lastCorrectDate;
            /**
             * moocClassId and studentMemberId are text and may be null, so callers must check
             * before passing them on.
             */
            private String moocClassId;
            private String notCorrectNum;
            private String studentHeadPicBig;
            private String studentMemberId;
            private String studentNickName;

            public String getCorrectNum() {
                return correctNum;
            }

            /**
             * Stores the text without checks and does not touch notCorrectNum. The two counts are
             * independent here, so a caller changing one must update the other itself if they need
             * to agree.
             */
            public void setCorrectNum(String correctNum) {
                this.correctNum = correctNum;
            }

            public String getCourseGradeGroup() {
                return courseGradeGroup;
            }

            public String getIsEdit() {
                return isEdit;
            }

            public String getLastCorrectDate() {
                return lastCorrectDate;
            }

            public String getMoocClassId() {
                return moocClassId;
            }

            public String getNotCorrectNum() {
                return notCorrectNum;
            }

            /**
             * Stores the text as given; there is no parsing, so for example "-1" or "abc" would be
             * kept unchanged.
             */
            public void setNotCorrectNum(String notCorrectNum) {
                this.notCorrectNum = notCorrectNum;
            }

            public String getStudentHeadPicBig() {
                return studentHeadPicBig;
            }

            public String getStudentMemberId() {
                return studentMemberId;
            }

            public String getStudentNickName() {
                return studentNickName;
            }
        }
    }
}
