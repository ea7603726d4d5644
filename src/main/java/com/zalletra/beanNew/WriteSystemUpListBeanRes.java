/*
 * A two-level data holder: the outer object carries a return code, a return message and one
 * DataBean, and DataBean holds course and class fields plus one nested
 * ExclusiveCorrectionInfoBean. Every field is a String or a nested bean, set and read through
 * plain accessors that store and return the reference with no checks or conversion. Nothing is
 * initialized, so every getter yields null until its setter runs. A read of
 * getData().getExclusiveCorrectionInfo() must therefore guard both levels. The setters need no
 * particular call order.
 */
package com.zalletra.beanNew;

public class WriteSystemUpListBeanRes {

    private String returnCode;
    private String returnMsg;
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
     * Static nested class, so it is created without an outer WriteSystemUpListBeanRes instance;
     * its only link to the outer object is the data field.
     */
    public static class DataBean {

        private String moocClassId;
        /**
         * A flag held as text rather than boolean, so a caller tests it by string comparison and
         * must handle null, which it stays until setIsExclusiveCorrection runs.
         */
        private String isExclusiveCorrection;
        private String courseCover;
        /**
         * A count held as text; arithmetic needs Integer.parseInt or similar by the caller, which
         * throws NumberFormatException on null or non-digit content.
         */
        private String submitJobNum;
        private String productCourseId;
        private String productId;
        private String relatonCourseCover;
        private String relationProductCourseId;
        /**
         * Another text flag, with the same null and string-comparison behaviour as
         * isExclusiveCorrection.
         */
        private String isCourseStart;
        /**
         * A single nested bean, not a list; it can be null on its own even when the surrounding
         * DataBean is set.
         */
        private ExclusiveCorrectionInfoBean exclusiveCorrectionInfo;
        private String relatonCourseName;
        private String courseName;
        private String videoSchedule;

        public String getIsExclusiveCorrection() {
            return isExclusiveCorrection;
        }

        public void setIsExclusiveCorrection(String isExclusiveCorrection) {
            this.isExclusiveCorrection = isExclusiveCorrection;
        }

        public String getMoocClassId() {
            return moocClassId;
        }

        public void setMoocClassId(String moocClassId) {
            this.moocClassId = moocClassId;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public void setCourseCover(String courseCover) {
            this.courseCover = courseCover;
        }

        public String getSubmitJobNum() {
            return submitJobNum;
        }

        public void setSubmitJobNum(String submitJobNum) {
            this.submitJobNum = submitJobNum;
        }

        public String getProductCourseId() {
            return productCourseId;
        }

        public void setProductCourseId(String productCourseId) {
            this.productCourseId = productCourseId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getRelatonCourseCover() {
            return relatonCourseCover;
        }

        public void setRelatonCourseCover(String relatonCourseCover) {
            this.relatonCourseCover = relatonCourseCover;
        }

        public String getRelationProductCourseId() {
            return relationProductCourseId;
        }

        public void setRelationProductCourseId(String relationProductCourseId) {
            this.relationProductCourseId = relationProductCourseId;
        }

        public String getIsCourseStart() {
            return isCourseStart;
        }

        public void setIsCourseStart(String isCourseStart) {
            this.isCourseStart = isCourseStart;
        }

        /**
         * Returns the held reference directly, so changes made through its setters are visible to
         * every holder of this DataBean.
         */
        public ExclusiveCorrectionInfoBean getExclusiveCorrectionInfo() {
            return exclusiveCorrectionInfo;
        }

        public void setExclusiveCorrectionInfo(ExclusiveCorrectionInfoBean exclusiveCorrectionInfo) {
            this.exclusiveCorrectionInfo = exclusiveCorrectionInfo;
        }

        public String getRelatonCourseName() {
            return relatonCourseName;
        }

        public void setRelatonCourseName(String relatonCourseName) {
            this.relatonCourseName = relatonCourseName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getVideoSchedule() {
            return videoSchedule;
        }

        public void setVideoSchedule(String videoSchedule) {
            this.videoSchedule = videoSchedule;
        }

        /**
         * Static so it can be built without a DataBean; its moocClassId is a separate field from
         * DataBean.moocClassId, and neither setter keeps the two equal.
         */
        public static class ExclusiveCorrectionInfoBean {
            /**
             * moocStudentJobId :
             * moocClassId :
             * jobStatus :
             * timelineId :
             * isErrorJob :
             * moocClassChaptersId :
             */
            private String isRecord;
            private String moocStudentJobId;
            private String moocClassId;
            private String jobStatus;
            private String timelineId;
            /**
             * A text flag like isRecord; both default to null and are never converted, so callers
             * compare strings.
             */
            private String isErrorJob;
            private String moocClassChaptersId;

            public String getIsRecord() {
                return isRecord;
            }

            public void setIsRecord(String isRecord) {
                this.isRecord = isRecord;
            }

            public String getMoocStudentJobId() {
                return moocStudentJobId;
            }

            public void setMoocStudentJobId(String moocStudentJobId) {
                this.moocStudentJobId = moocStudentJobId;
            }

            public String getMoocClassId() {
                return moocClassId;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
            }

            public String getJobStatus() {
                return jobStatus;
            }

            public void setJobStatus(String jobStatus) {
                this.jobStatus = jobStatus;
            }

            public String getTimelineId() {
                return timelineId;
            }

            public void setTimelineId(String timelineId) {
                this.timelineId = timelineId;
            }

            public String getIsErrorJob() {
                return isErrorJob;
            }

            public void setIsErrorJob(String isErrorJob) {
                this.isErrorJob = isErrorJob;
            }

            public String getMoocClassChaptersId() {
                return moocClassChaptersId;
            }

            public void setMoocClassChaptersId(String moocClassChaptersId) {
                this.moocClassChaptersId = moocClassChaptersId;
            }
        }
    }
}
