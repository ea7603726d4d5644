/*
 * A three-level data holder: the outer object carries a return code, a return message and one
 * DataBean. DataBean pairs one JobCorrectDetailBean with a list of
 * WriteSysBTypeModifyRecordListBean entries. JobCorrectDetailBean adds a list of
 * ImgCorrectListResultBean and a list of WriteSysBTypeModifyAudioListBean, and each image entry in
 * turn holds a list of JobModifyCorrectPostilsListBean. Every member is a private field behind a
 * getter and setter that store and return the reference unchanged, with no validation, copying or
 * defaults. All fields start as null, so a reader walking from getData() down to an image's postil
 * list must check each level, and the last setter call for a field wins.
 */
package com.zalletra.beanNew;

import java.util.List;

public class WriteSysBTypeModifyDetailBean {

    private String returnCode;
    private String returnMsg;
    /**
     * Null until setData runs, and no getter creates it, so getData().getJobCorrectDetail() on a
     * new instance throws NullPointerException.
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
     * Declared static so it can be created without an enclosing WriteSysBTypeModifyDetailBean
     * instance; a non-static member class would need one.
     */
    public static class DataBean {

        private JobCorrectDetailBean jobCorrectDetail;
        private List<WriteSysBTypeModifyRecordListBean> recordList;

        public JobCorrectDetailBean getJobCorrectDetail() {
            return jobCorrectDetail;
        }

        public void setJobCorrectDetail(JobCorrectDetailBean jobCorrectDetail) {
            this.jobCorrectDetail = jobCorrectDetail;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's contents.
         */
        public List<WriteSysBTypeModifyRecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<WriteSysBTypeModifyRecordListBean> recordList) {
            this.recordList = recordList;
        }

        public static class JobCorrectDetailBean {

            private String content;
            private String remarkContent;
            private String studentJobCorrectId;
            private String moocClassName;
            private String remarkDate;
            private String title;
            private String scrots;
            /**
             * Held as text, so any numeric use needs parsing by the caller, and comparing two
             * grades as strings orders "10" before "9".
             */
            private String grade;
            private List<ImgCorrectListResultBean> imgCorrectListResult;
            private List<WriteSysBTypeModifyAudioListBean> audioCorrectList;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRemarkContent() {
                return remarkContent;
            }

            public void setRemarkContent(String remarkContent) {
                this.remarkContent = remarkContent;
            }

            public String getStudentJobCorrectId() {
                return studentJobCorrectId;
            }

            public void setStudentJobCorrectId(String studentJobCorrectId) {
                this.studentJobCorrectId = studentJobCorrectId;
            }

            public String getMoocClassName() {
                return moocClassName;
            }

            public void setMoocClassName(String moocClassName) {
                this.moocClassName = moocClassName;
            }

            public String getScrots() {
                return scrots;
            }

            public void setScrots(String scrots) {
                this.scrots = scrots;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getRemarkDate() {
                return remarkDate;
            }

            public void setRemarkDate(String remarkDate) {
                this.remarkDate = remarkDate;
            }

            /**
             * Returns the same list object that was passed to setImgCorrectListResult; it is null
             * when never set, so iterate only after a null check.
             */
            public List<ImgCorrectListResultBean> getImgCorrectListResult() {
                return imgCorrectListResult;
            }

            public void setImgCorrectListResult(List<ImgCorrectListResultBean> imgCorrectListResult) {
                this.imgCorrectListResult = imgCorrectListResult;
            }

            public List<WriteSysBTypeModifyAudioListBean> getAudioCorrectList() {
                return audioCorrectList;
            }

            public void setAudioCorrectList(List<WriteSysBTypeModifyAudioListBean> audioCorrectList) {
                this.audioCorrectList = audioCorrectList;
            }

            public static class ImgCorrectListResultBean {

                private String correctCanvas;
                private String moocStudentJobImgId;
                private String imgUrl;
                /**
                 * Each image carries its own list of postil entries, and nothing here links these
                 * lists across images, so an entry belongs only to the ImgCorrectListResultBean
                 * that holds it.
                 */
                private List<JobModifyCorrectPostilsListBean> correctPostilsList;

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                public String getCorrectCanvas() {
                    return correctCanvas;
                }

                public void setCorrectCanvas(String correctCanvas) {
                    this.correctCanvas = correctCanvas;
                }

                public String getMoocStudentJobImgId() {
                    return moocStudentJobImgId;
                }

                public void setMoocStudentJobImgId(String moocStudentJobImgId) {
                    this.moocStudentJobImgId = moocStudentJobImgId;
                }

                public List<JobModifyCorrectPostilsListBean> getCorrectPostilsList() {
                    return correctPostilsList;
                }

                public void setCorrectPostilsList(List<JobModifyCorrectPostilsListBean> correctPostilsList) {
                    this.correctPostilsList = correctPostilsList;
                }
            }
        }
    }
}
