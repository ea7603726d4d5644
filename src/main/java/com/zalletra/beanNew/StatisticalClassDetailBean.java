/*
 * Holds a class statistics response: a return code and message, then a DataBean. The DataBean has
 * class-wide totals and a list of ChapterListBean rows that repeat the same kinds of counts per
 * chapter. Every count, flag and name is a String, and every member is a getter/setter pair with
 * no arithmetic. So the totals are not computed from the chapter rows; each holds whatever its
 * setter last received. A caller that needs numbers must parse them and handle null or non-numeric
 * text itself.
 */
package com.zalletra.beanNew;

import java.util.List;

public class StatisticalClassDetailBean {
    private String returnCode;
    private String returnMsg;
    /**
     * data stays null until setData runs, so reading getData().getChapterList() needs a null check
     * at each step.
     */
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Class-wide section. Its moocClassId and moocClassName sit alongside the same-named fields in
     * each chapter row, and nothing keeps the two levels matching.
     */
    public static class DataBean {
        /**
         * The all* fields are totals stored exactly as given. For example, a total of "12" with
         * chapter rows of "5" and "6" is kept without complaint, because this class never compares
         * totals with rows.
         */
        private String allIsCommentJobNum;
        private String allNotCommentJobNum;
        private String allNotSubmitJobNum;
        private String allStuJobNum;
        private String allStuMsgNum;
        private String allStuNum;
        private String allTalkStuNum;
        private String allTeacherMsgNum;
        private String moocClassId;
        private String moocClassName;
        /**
         * Each element carries its own counts, flags, chapter id and title.
         */
        private List<ChapterListBean> chapterList;

        public String getAllStuJobNum() {
            return allStuJobNum;
        }

        public void setAllStuJobNum(String allStuJobNum) {
            this.allStuJobNum = allStuJobNum;
        }

        public String getMoocClassId() {
            return moocClassId;
        }

        public void setMoocClassId(String moocClassId) {
            this.moocClassId = moocClassId;
        }

        public String getAllStuNum() {
            return allStuNum;
        }

        public void setAllStuNum(String allStuNum) {
            this.allStuNum = allStuNum;
        }

        public String getAllStuMsgNum() {
            return allStuMsgNum;
        }

        public void setAllStuMsgNum(String allStuMsgNum) {
            this.allStuMsgNum = allStuMsgNum;
        }

        public String getMoocClassName() {
            return moocClassName;
        }

        public void setMoocClassName(String moocClassName) {
            this.moocClassName = moocClassName;
        }

        public String getAllIsCommentJobNum() {
            return allIsCommentJobNum;
        }

        public void setAllIsCommentJobNum(String allIsCommentJobNum) {
            this.allIsCommentJobNum = allIsCommentJobNum;
        }

        public String getAllTeacherMsgNum() {
            return allTeacherMsgNum;
        }

        public void setAllTeacherMsgNum(String allTeacherMsgNum) {
            this.allTeacherMsgNum = allTeacherMsgNum;
        }

        public String getAllTalkStuNum() {
            return allTalkStuNum;
        }

        public void setAllTalkStuNum(String allTalkStuNum) {
            this.allTalkStuNum = allTalkStuNum;
        }

        public String getAllNotSubmitJobNum() {
            return allNotSubmitJobNum;
        }

        public void setAllNotSubmitJobNum(String allNotSubmitJobNum) {
            this.allNotSubmitJobNum = allNotSubmitJobNum;
        }

        public String getAllNotCommentJobNum() {
            return allNotCommentJobNum;
        }

        public void setAllNotCommentJobNum(String allNotCommentJobNum) {
            this.allNotCommentJobNum = allNotCommentJobNum;
        }

        /**
         * Returns the stored list itself; adding or removing rows through it changes this bean.
         */
        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        public void setChapterList(List<ChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        /**
         * One row per chapter, made of fourteen String fields with plain getter/setter pairs.
         */
        public static class ChapterListBean {
            /**
             * isCall, isCommentJob and isOpen are flags held as Strings rather than booleans.
             * Tests on them are string comparisons the caller makes, and a null means the value
             * was never set.
             */
            private String isCall;
            private String isCommentJob;
            private String isOpen;
            private String jobNum;
            private String moocClassId;
            private String moocClassName;
            private String notCommentJobNum;
            private String notSubmitJobNum;
            /**
             * productChapterId and productChapterTitle are the chapter-specific identifying
             * fields; the row also repeats moocClassId and moocClassName from the class level.
             */
            private String productChapterId;
            private String productChapterTitle;
            /**
             * stuMsg has no Num suffix, unlike teacherMsgNum in the same row and allStuMsgNum at
             * class level; use the names as they stand when matching fields between the two
             * levels.
             */
            private String stuMsg;
            private String stuNum;
            private String talkStuNum;
            private String teacherMsgNum;

            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }

            public String getIsCall() {
                return isCall;
            }

            public void setIsCall(String isCall) {
                this.isCall = isCall;
            }

            public String getProductChapterTitle() {
                return productChapterTitle;
            }

            public void setProductChapterTitle(String productChapterTitle) {
                this.productChapterTitle = productChapterTitle;
            }

            public String getMoocClassId() {
                return moocClassId;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
            }

            public String getMoocClassName() {
                return moocClassName;
            }

            public void setMoocClassName(String moocClassName) {
                this.moocClassName = moocClassName;
            }

            public String getTeacherMsgNum() {
                return teacherMsgNum;
            }

            public void setTeacherMsgNum(String teacherMsgNum) {
                this.teacherMsgNum = teacherMsgNum;
            }

            public String getTalkStuNum() {
                return talkStuNum;
            }

            public void setTalkStuNum(String talkStuNum) {
                this.talkStuNum = talkStuNum;
            }

            public String getNotCommentJobNum() {
                return notCommentJobNum;
            }

            public void setNotCommentJobNum(String notCommentJobNum) {
                this.notCommentJobNum = notCommentJobNum;
            }

            public String getIsCommentJob() {
                return isCommentJob;
            }

            public void setIsCommentJob(String isCommentJob) {
                this.isCommentJob = isCommentJob;
            }

            public String getStuMsg() {
                return stuMsg;
            }

            public void setStuMsg(String stuMsg) {
                this.stuMsg = stuMsg;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public void setProductChapterId(String productChapterId) {
                this.productChapterId = productChapterId;
            }

            public String getNotSubmitJobNum() {
                return notSubmitJobNum;
            }

            public void setNotSubmitJobNum(String notSubmitJobNum) {
                this.notSubmitJobNum = notSubmitJobNum;
            }

            public String getJobNum() {
                return jobNum;
            }

            public void setJobNum(String jobNum) {
                this.jobNum = jobNum;
            }

            public String getStuNum() {
                return stuNum;
            }

            public void setStuNum(String stuNum) {
                this.stuNum = stuNum;
            }
        }
    }
}
