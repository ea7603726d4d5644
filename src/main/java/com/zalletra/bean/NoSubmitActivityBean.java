/*
 * Serializable response holder with an int return code and a list of DataEntity items. Each item
 * describes one chapter job: cover, introduction, chapter id, job id, start date and title.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

public class NoSubmitActivityBean implements Serializable {
    private List<DataEntity> data;
    private int returnCode;

    public List<DataEntity> getData() {
        return data;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public static class DataEntity implements Serializable {
        private String courseCover;
        private String introduction;
        private String productChapterId;
        /**
         * The job id is an int and reads 0 when unset, while the chapter id is a string and reads
         * null when unset.
         */
        private int productJobId;
        private String startDate;
        private String title;

        public String getCourseCover() {
            return courseCover;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getProductChapterId() {
            return productChapterId;
        }

        public int getProductJobId() {
            return productJobId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getTitle() {
            return title;
        }
    }
}
