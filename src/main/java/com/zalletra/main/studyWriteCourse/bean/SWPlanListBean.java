/*
 * Holds one response: returnCode, returnMsg and a DataBean with count strings plus two lists, one
 * of ChapterListBean entries and one of CourseHoursListBean entries. Each chapter entry carries
 * productCourseId and productCourseHoursId alongside its own ids, and each course-hours entry
 * carries productCourseId and productHoursId, but nothing here joins the two lists, so matching
 * them by id is up to the reader. Every field starts null and only changes through its setter, and
 * no value is parsed or validated.
 */
package com.zalletra.main.studyWriteCourse.bean;

import java.util.List;

public class SWPlanListBean {

    /**
     * The status pair is kept as raw text, and nothing in this class judges success from it.
     */
    private String returnCode;
    private String returnMsg;
    /**
     * data is null until setData runs, so callers must check it before reaching either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * A static nested class, created and filled independently of any outer SWPlanListBean.
     */
    public static class DataBean {

        private String hoursState;//课程状态
        /**
         * chapterSize and openChapterSize are independent strings, and no code here relates one to
         * the other. Compared as text, "12" ranks below "5", so parse both before comparing.
         */
        private String chapterSize;
        /**
         * integralValue is text, so summing or comparing it requires parsing, and null or
         * non-numeric input must be handled by the caller.
         */
        private String integralValue;
        private String openChapterSize;
        /**
         * Both lists stay null until their setters run, so an absent list and an empty one look
         * different to callers.
         */
        private List<ChapterListBean> chapterList;
        private List<CourseHoursListBean> courseHoursList;

        public String getHoursState() {
            return hoursState;
        }

        public void setHoursState(String hoursState) {
            this.hoursState = hoursState;
        }

        public String getChapterSize() {
            return chapterSize;
        }

        public void setChapterSize(String chapterSize) {
            this.chapterSize = chapterSize;
        }

        public String getIntegralValue() {
            return integralValue;
        }

        public void setIntegralValue(String integralValue) {
            this.integralValue = integralValue;
        }

        public String getOpenChapterSize() {
            return openChapterSize;
        }

        public void setOpenChapterSize(String openChapterSize) {
            this.openChapterSize = openChapterSize;
        }

        /**
         * Returns the stored list rather than a copy, so edits made through the result change this
         * bean.
         */
        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        public void setChapterList(List<ChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        /**
         * Same as chapterList: the stored reference comes back as is, or null if never set.
         */
        public List<CourseHoursListBean> getCourseHoursList() {
            return courseHoursList;
        }

        public void setCourseHoursList(List<CourseHoursListBean> courseHoursList) {
            this.courseHoursList = courseHoursList;
        }

        /**
         * Every chapter field is a string, including flags such as isJob and values such as
         * passScore and sortCode, so each test or comparison needs the caller to interpret the
         * text.
         */
        public static class ChapterListBean {

            private String chapterPicture;
            private String chapterStartTime;
            private String chapterStatus;//这个章节在本课程中是什么状态
            private String createDate;
            private String createUserId;
            private String introduction;
            /**
             * isDiscuss, isEvaluation and isJob are strings, so their accessors are getIsDiscuss
             * and similar rather than boolean-style isX, and callers compare the text themselves.
             */
            private String isDiscuss;
            private String isEvaluation;
            private String isJob;
            private String jobStatus;
            private String moocChapterId;
            /**
             * passScore is text, so checking a score against it means parsing both values to
             * numbers first.
             */
            private String passScore;
            private String productChapterId;
            private String productChapterTitle;
            private String productCourseHoursId;
            private String productCourseId;
            /**
             * sortCode is text, so ordering chapters by it directly puts "10" before "9" unless it
             * is parsed.
             */
            private String sortCode;
            private String versionId;
            private String readPlan;//阅读计划
            private String readContent;//阅读内容
            /**
             * wordsNumber and the other reading fields are plain strings; nothing here parses or
             * bounds them.
             */
            private String wordsNumber;//字数
            private String readAbilityType;//阅读能力类型

            public String getChapterPicture() {
                return chapterPicture;
            }

            public void setChapterPicture(String chapterPicture) {
                this.chapterPicture = chapterPicture;
            }

            public String getChapterStartTime() {
                return chapterStartTime;
            }

            public void setChapterStartTime(String chapterStartTime) {
                this.chapterStartTime = chapterStartTime;
            }

            /**
             * The accessor is spelled getChatperStatus while the field is chapterStatus. Code that
             * binds by accessor name sees a property called chatperStatus, code that binds by
             * field name sees chapterStatus, and renaming either side changes which name matches.
             */
            public String getChatperStatus() {
                return chapterStatus;
            }

            /**
             * The parameter spelling differs from the field, so the unqualified name would still
             * resolve to the parameter here, and the assignment writes chapterStatus.
             */
            public void setChatperStatus(String chatperStatus) {
                this.chapterStatus = chatperStatus;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getIsDiscuss() {
                return isDiscuss;
            }

            public void setIsDiscuss(String isDiscuss) {
                this.isDiscuss = isDiscuss;
            }

            public String getIsEvaluation() {
                return isEvaluation;
            }

            public void setIsEvaluation(String isEvaluation) {
                this.isEvaluation = isEvaluation;
            }

            public String getIsJob() {
                return isJob;
            }

            public void setIsJob(String isJob) {
                this.isJob = isJob;
            }

            public String getJobStatus() {
                return jobStatus;
            }

            public void setJobStatus(String jobStatus) {
                this.jobStatus = jobStatus;
            }

            public String getMoocChapterId() {
                return moocChapterId;
            }

            public void setMoocChapterId(String moocChapterId) {
                this.moocChapterId = moocChapterId;
            }

            public String getPassScore() {
                return passScore;
            }

            public void setPassScore(String passScore) {
                this.passScore = passScore;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public void setProductChapterId(String productChapterId) {
                this.productChapterId = productChapterId;
            }

            public String getProductChapterTitle() {
                return productChapterTitle;
            }

            public void setProductChapterTitle(String productChapterTitle) {
                this.productChapterTitle = productChapterTitle;
            }

            public String getProductCourseHoursId() {
                return productCourseHoursId;
            }

            public void setProductCourseHoursId(String productCourseHoursId) {
                this.productCourseHoursId = productCourseHoursId;
            }

            public String getProductCourseId() {
                return productCourseId;
            }

            public void setProductCourseId(String productCourseId) {
                this.productCourseId = productCourseId;
            }

            public String getSortCode() {
                return sortCode;
            }

            public void setSortCode(String sortCode) {
                this.sortCode = sortCode;
            }

            public String getVersionId() {
                return versionId;
            }

            public void setVersionId(String versionId) {
                this.versionId = versionId;
            }

            public String getReadPlan() {
                return readPlan;
            }

            public void setReadPlan(String readPlan) {
                this.readPlan = readPlan;
            }

            public String getReadContent() {
                return readContent;
            }

            public void setReadContent(String readContent) {
                this.readContent = readContent;
            }

            public String getWordsNumber() {
                return wordsNumber;
            }

            public void setWordsNumber(String wordsNumber) {
                this.wordsNumber = wordsNumber;
            }

            public String getReadAbilityType() {
                return readAbilityType;
            }

            public void setReadAbilityType(String readAbilityType) {
                this.readAbilityType = readAbilityType;
            }
        }

        /**
         * A course-hours entry is four strings. Its productCourseId and productHoursId share
         * naming with fields in ChapterListBean, but nothing here matches entries across the two
         * lists.
         */
        public static class CourseHoursListBean {

            private String className;
            /**
             * hoursTitleTotal is text even if it holds a total, so it needs parsing before any
             * arithmetic.
             */
            private String hoursTitleTotal;
            private String productCourseId;
            private String productHoursId;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getHoursTitleTotal() {
                return hoursTitleTotal;
            }

            public void setHoursTitleTotal(String hoursTitleTotal) {
                this.hoursTitleTotal = hoursTitleTotal;
            }

            public String getProductCourseId() {
                return productCourseId;
            }

            public void setProductCourseId(String productCourseId) {
                this.productCourseId = productCourseId;
            }

            public String getProductHoursId() {
                return productHoursId;
            }

            public void setProductHoursId(String productHoursId) {
                this.productHoursId = productHoursId;
            }
        }
    }
}
