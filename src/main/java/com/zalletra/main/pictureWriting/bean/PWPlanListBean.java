/*
 * Holds a result made of a returnCode, a returnMsg and a nested DataBean payload. That payload
 * carries four String fields plus two lists, one of ChapterListBean and one of
 * CourseHoursListBean. Every field is private and is reached only through a getter and setter that
 * assign or return it directly, with no validation or conversion. All values, including counts,
 * flags, scores and dates, are plain Strings that callers must interpret themselves. Unset fields
 * and lists read as null.
 */
package com.zalletra.main.pictureWriting.bean;

import java.util.List;

/**
 * No constructor is declared, so the default no-argument constructor creates an empty instance
 * that is then filled through the setters.
 */
public class PWPlanListBean {

    /**
     * Null until setData is called. Callers must check it before reaching into the chapter or
     * course-hours lists.
     */
    private DataBean data;
    /**
     * Raw text, with no success value defined or checked in this class.
     */
    private java.lang.String returnCode;
    private java.lang.String returnMsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public java.lang.String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(java.lang.String returnCode) {
        this.returnCode = returnCode;
    }

    public java.lang.String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(java.lang.String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Static nested class, so it can be created without a PWPlanListBean instance. Its String
     * counts are stored independently of chapterList and are never derived from that list's size.
     */
    public static class DataBean {

        private java.lang.String integralValue;
        /**
         * openChapterSize and chapterSize are Strings. To compare them, for example to check that
         * 3 of 10 chapters are open, each must be parsed first, and a null or non-numeric value
         * makes Integer.parseInt throw NumberFormatException.
         */
        private java.lang.String openChapterSize;
        private java.lang.String chapterSize;
        private java.lang.String hoursState;

        /**
         * Both lists stay null until their setters run. A null list throws NullPointerException
         * when iterated, while an empty list yields nothing.
         */
        private List<ChapterListBean> chapterList;

        private List<CourseHoursListBean> courseHoursList;

        public java.lang.String getHoursState() {
            return hoursState;
        }

        public void setHoursState(java.lang.String hoursState) {
            this.hoursState = hoursState;
        }

        public java.lang.String getChapterSize() {
            return chapterSize;
        }

        public void setChapterSize(java.lang.String chapterSize) {
            this.chapterSize = chapterSize;
        }

        public java.lang.String getIntegralValue() {
            return integralValue;
        }

        public void setIntegralValue(java.lang.String integralValue) {
            this.integralValue = integralValue;
        }

        public java.lang.String getOpenChapterSize() {
            return openChapterSize;
        }

        public void setOpenChapterSize(java.lang.String openChapterSize) {
            this.openChapterSize = openChapterSize;
        }

        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

        /**
         * Stores the caller's list itself rather than a copy, so later changes to that list appear
         * through getChapterList. The same holds for setCourseHoursList.
         */
        public void setChapterList(List<ChapterListBean> chapterList) {
            this.chapterList = chapterList;
        }

        public List<CourseHoursListBean> getCourseHoursList() {
            return courseHoursList;
        }

        public void setCourseHoursList(List<CourseHoursListBean> courseHoursList) {
            this.courseHoursList = courseHoursList;
        }

        /**
         * One element of chapterList. It is static, with twenty-two String fields and no logic, so
         * flag, score, count and date fields alike are plain text.
         */
        public static class ChapterListBean {
            /**
             * Unformatted text; no time format is checked here.
             */
            private java.lang.String chapterStartTime;
            private java.lang.String createDate;
            private java.lang.String readAbilityType;
            private java.lang.String productChapterId;
            private java.lang.String jobStatus;
            private java.lang.String moocChapterId;
            /**
             * isEvaluation, isJob and isDiscuss are text flags rather than booleans, and nothing
             * restricts their values.
             */
            private java.lang.String isEvaluation;
            /**
             * Held as text. Comparing scores as Strings gives "80".compareTo("9") < 0, so a
             * numeric check needs a parse first.
             */
            private java.lang.String passScore;
            private java.lang.String productCourseHoursId;
            private java.lang.String isJob;
            private java.lang.String createUserId;
            private java.lang.String versionId;
            private java.lang.String productChapterTitle;
            private java.lang.String productCourseId;
            private java.lang.String chapterPicture;
            private java.lang.String wordsNumber;
            private java.lang.String introduction;
            private java.lang.String chapterStatus;
            private java.lang.String isDiscuss;
            private java.lang.String readContent;
            /**
             * Text ordering key. Sorted as a String, "10" comes before "2", so a numeric order
             * requires parsing each value.
             */
            private java.lang.String sortCode;
            private java.lang.String readPlan;

            public java.lang.String getChapterPicture() {
                return chapterPicture;
            }

            public void setChapterPicture(java.lang.String chapterPicture) {
                this.chapterPicture = chapterPicture;
            }

            public java.lang.String getChapterStartTime() {
                return chapterStartTime;
            }

            public void setChapterStartTime(java.lang.String chapterStartTime) {
                this.chapterStartTime = chapterStartTime;
            }

            /**
             * This getter and setChatperStatus read and write the chapterStatus field, although
             * their names spell the property differently. Callers must use these accessor names as
             * written.
             */
            public java.lang.String getChatperStatus() {
                return chapterStatus;
            }

            public void setChatperStatus(java.lang.String chatperStatus) {
                this.chapterStatus = chatperStatus;
            }

            public java.lang.String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(java.lang.String createDate) {
                this.createDate = createDate;
            }

            public java.lang.String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(java.lang.String createUserId) {
                this.createUserId = createUserId;
            }

            public java.lang.String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(java.lang.String introduction) {
                this.introduction = introduction;
            }

            public java.lang.String getIsDiscuss() {
                return isDiscuss;
            }

            public void setIsDiscuss(java.lang.String isDiscuss) {
                this.isDiscuss = isDiscuss;
            }

            public java.lang.String getIsEvaluation() {
                return isEvaluation;
            }

            public void setIsEvaluation(java.lang.String isEvaluation) {
                this.isEvaluation = isEvaluation;
            }

            public java.lang.String getIsJob() {
                return isJob;
            }

            public void setIsJob(java.lang.String isJob) {
                this.isJob = isJob;
            }

            public java.lang.String getJobStatus() {
                return jobStatus;
            }

            public void setJobStatus(java.lang.String jobStatus) {
                this.jobStatus = jobStatus;
            }

            public java.lang.String getMoocChapterId() {
                return moocChapterId;
            }

            public void setMoocChapterId(java.lang.String moocChapterId) {
                this.moocChapterId = moocChapterId;
            }

            public java.lang.String getPassScore() {
                return passScore;
            }

            public void setPassScore(java.lang.String passScore) {
                this.passScore = passScore;
            }

            public java.lang.String getProductChapterId() {
                return productChapterId;
            }

            public void setProductChapterId(java.lang.String productChapterId) {
                this.productChapterId = productChapterId;
            }

            public java.lang.String getProductChapterTitle() {
                return productChapterTitle;
            }

            public void setProductChapterTitle(java.lang.String productChapterTitle) {
                this.productChapterTitle = productChapterTitle;
            }

            public java.lang.String getProductCourseHoursId() {
                return productCourseHoursId;
            }

            public void setProductCourseHoursId(java.lang.String productCourseHoursId) {
                this.productCourseHoursId = productCourseHoursId;
            }

            public java.lang.String getProductCourseId() {
                return productCourseId;
            }

            public void setProductCourseId(java.lang.String productCourseId) {
                this.productCourseId = productCourseId;
            }

            public java.lang.String getReadAbilityType() {
                return readAbilityType;
            }

            public void setReadAbilityType(java.lang.String readAbilityType) {
                this.readAbilityType = readAbilityType;
            }

            public java.lang.String getReadContent() {
                return readContent;
            }

            public void setReadContent(java.lang.String readContent) {
                this.readContent = readContent;
            }

            public java.lang.String getReadPlan() {
                return readPlan;
            }

            public void setReadPlan(java.lang.String readPlan) {
                this.readPlan = readPlan;
            }

            public java.lang.String getSortCode() {
                return sortCode;
            }

            public void setSortCode(java.lang.String sortCode) {
                this.sortCode = sortCode;
            }

            public java.lang.String getVersionId() {
                return versionId;
            }

            public void setVersionId(java.lang.String versionId) {
                this.versionId = versionId;
            }

            public java.lang.String getWordsNumber() {
                return wordsNumber;
            }

            public void setWordsNumber(java.lang.String wordsNumber) {
                this.wordsNumber = wordsNumber;
            }
        }

        /**
         * One element of courseHoursList. It is static, with four String fields and no checks, and
         * nothing in this class ties its ids to those held in ChapterListBean entries.
         */
        public static class CourseHoursListBean {
            private java.lang.String className;
            /**
             * Held as text, so any numeric use needs an explicit parse.
             */
            private java.lang.String hoursTitleTotal;
            private java.lang.String productCourseId;
            private java.lang.String productHoursId;

            public java.lang.String getClassName() {
                return className;
            }

            public void setClassName(java.lang.String className) {
                this.className = className;
            }

            public java.lang.String getHoursTitleTotal() {
                return hoursTitleTotal;
            }

            public void setHoursTitleTotal(java.lang.String hoursTitleTotal) {
                this.hoursTitleTotal = hoursTitleTotal;
            }

            public java.lang.String getProductCourseId() {
                return productCourseId;
            }

            public void setProductCourseId(java.lang.String productCourseId) {
                this.productCourseId = productCourseId;
            }

            public java.lang.String getProductHoursId() {
                return productHoursId;
            }

            /**
             * Like every setter here, assigns directly with no trimming or validation, so null and
             * an empty string stay distinct values.
             */
            public void setProductHoursId(java.lang.String productHoursId) {
                this.productHoursId = productHoursId;
            }
        }
    }
}
