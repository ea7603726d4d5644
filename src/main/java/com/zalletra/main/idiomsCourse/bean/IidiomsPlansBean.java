/*
 * Holds a response with a return code, a return message and a DataBean payload. The payload
 * carries four String summary fields plus two lists, one of ChapterListBean and one of
 * CourseHoursListBean. Each class is a plain mutable holder with no validation, conversion or
 * defaults, so unset fields read as null and lists are stored and handed back by reference. Every
 * scalar, including ids, scores and flags, is a String that callers must parse themselves. Nothing
 * in these classes links a chapter to a course-hours entry; any matching by id is left to callers.
 */
package com.zalletra.main.idiomsCourse.bean;

import java.util.List;

/**
 * Same outer shape as IdiomsHomeResBean: status text beside a data object that may be null, so
 * returnCode and returnMsg stay readable when data was never set.
 */
public class IidiomsPlansBean {

    private String returnCode;
    private String returnMsg;
    /**
     * Null until setData is called; check it before reaching into either list.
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
     * Payload whose two lists are set separately; their sizes are not tied to each other or to
     * chapterSize, so code that pairs items by index must check both lengths.
     */
    public static class DataBean {

        /**
         * Held as text; any numeric use needs parsing first, and parsing null throws.
         */
        private String integralValue;
        /**
         * chapterSize and openChapterSize are both text, and no check keeps one within the other.
         * Values such as "12" and "5" must be parsed before any arithmetic like 12 - 5 = 7.
         */
        private String chapterSize;
        private String openChapterSize;
        private String hoursState;

        /**
         * Stored and returned by reference with no copy; null and an empty list are different
         * states, and both reach callers unchanged.
         */
        private List<ChapterListBean> chapterList;
        /**
         * Same by-reference handling as chapterList; setting one list leaves the other as it was.
         */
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

        public String getOpenChapterSize() {
            return openChapterSize;
        }

        public void setOpenChapterSize(String openChapterSize) {
            this.openChapterSize = openChapterSize;
        }

        public String getIntegralValue() {
            return integralValue;
        }

        public void setIntegralValue(String integralValue) {
            this.integralValue = integralValue;
        }

        public List<ChapterListBean> getChapterList() {
            return chapterList;
        }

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
         * One chapter entry; all 22 fields are Strings with no checks, so numbers, flags and times
         * all arrive as text.
         */
        public static class ChapterListBean {

            private String createDate;
            private String createUserId;
            private String introduction;
            /**
             * The is* flags are Strings, so each may be null as well as any text; this class does
             * not restrict them to two values.
             */
            private String isDiscuss;
            private String isEvaluation;
            private String isJob;
            private String jobStatus;
            private String moocChapterId;
            private String productChapterId;
            private String productChapterTitle;
            private String productCourseHoursId;
            private String productCourseId;
            private String readAbilityType;
            private String readContent;
            private String readPlan;
            /**
             * Kept as text, so sorting by it with String comparison misorders numbers:
             * "10".compareTo("9") is negative, which places 10 before 9. Parse it before ordering
             * chapters.
             */
            private String sortCode;
            private String versionId;
            private String wordsNumber;
            /**
             * Held as text; a value such as "60" must be parsed before any numeric comparison, and
             * parsing null throws.
             */
            private String passScore;
            private String chapterPicture;
            /**
             * Its only accessors are getChatperStatus and setChatperStatus, so search for that
             * spelling when tracing where it is read or written.
             */
            private String chapterStatus;
            /**
             * Kept as raw text with no format enforced here; any date parsing and its failure
             * handling happen in the caller.
             */
            private String chapterStartTime;

            public String getChatperStatus() {
                return chapterStatus;
            }

            /**
             * Writes chapterStatus; the parameter name follows the method's spelling, not the
             * field's.
             */
            public void setChatperStatus(String chatperStatus) {
                this.chapterStatus = chatperStatus;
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

            public String getChapterStartTime() {
                return chapterStartTime;
            }

            public void setChapterStartTime(String chapterStartTime) {
                this.chapterStartTime = chapterStartTime;
            }

            public String getReadAbilityType() {
                return readAbilityType;
            }

            public void setReadAbilityType(String readAbilityType) {
                this.readAbilityType = readAbilityType;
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

            public String getChapterPicture() {
                return chapterPicture;
            }

            public void setChapterPicture(String chapterPicture) {
                this.chapterPicture = chapterPicture;
            }

            public String getSortCode() {
                return sortCode;
            }

            public void setSortCode(String sortCode) {
                this.sortCode = sortCode;
            }

            public String getPassScore() {
                return passScore;
            }

            public void setPassScore(String passScore) {
                this.passScore = passScore;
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

            public String getWordsNumber() {
                return wordsNumber;
            }

            public void setWordsNumber(String wordsNumber) {
                this.wordsNumber = wordsNumber;
            }

            public String getIsEvaluation() {
                return isEvaluation;
            }

            public void setIsEvaluation(String isEvaluation) {
                this.isEvaluation = isEvaluation;
            }

            public String getProductChapterTitle() {
                return productChapterTitle;
            }

            public void setProductChapterTitle(String productChapterTitle) {
                this.productChapterTitle = productChapterTitle;
            }

            public String getMoocChapterId() {
                return moocChapterId;
            }

            public void setMoocChapterId(String moocChapterId) {
                this.moocChapterId = moocChapterId;
            }

            public String getIsDiscuss() {
                return isDiscuss;
            }

            public void setIsDiscuss(String isDiscuss) {
                this.isDiscuss = isDiscuss;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public void setProductChapterId(String productChapterId) {
                this.productChapterId = productChapterId;
            }

            public String getVersionId() {
                return versionId;
            }

            public void setVersionId(String versionId) {
                this.versionId = versionId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }
        }

        /**
         * One course-hours entry. productHoursId here and productCourseHoursId on ChapterListBean
         * are separate fields with different names, and this class does not connect them.
         */
        public static class CourseHoursListBean {

            private String className;
            private String productHoursId;
            private String productCourseId;
            /**
             * Held as text; parse it before using it as a number, since the class stores whatever
             * string it is given.
             */
            private String hoursTitleTotal;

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

            public String getProductHoursId() {
                return productHoursId;
            }

            public void setProductHoursId(String productHoursId) {
                this.productHoursId = productHoursId;
            }

            public String getProductCourseId() {
                return productCourseId;
            }

            public void setProductCourseId(String productCourseId) {
                this.productCourseId = productCourseId;
            }
        }
    }
}
