/*
 * Holds a reply with a return code and a list of assignment entries. Each entry has a start date,
 * chapter id, job title, course type and cover, chapter title, introduction and an
 * audio-submission flag. There is no return message field.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResponseWeiSubmitJobBean {

    private String returnCode;
    /**
     * Null until set from outside the class, so check it before iterating.
     */
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String startDate;
        private String moocClassChaptersId;
        private String jobTitle;
        private String courseType;
        private String courseCover;
        private String productChapterTitle;
        private String introduction;
        /**
         * A flag kept as text, so compare it as a String; it stays null if never set.
         */
        private String isSubmitAudioJob;

        public String getStartDate() {
            return startDate;
        }

        public String getMoocClassChaptersId() {
            return moocClassChaptersId;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getCourseCover() {
            return courseCover;
        }

        public String getProductChapterTitle() {
            return productChapterTitle;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getIsSubmitAudioJob() {
            return isSubmitAudioJob;
        }
    }
}
