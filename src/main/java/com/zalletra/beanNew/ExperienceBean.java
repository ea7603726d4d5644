/*
 * Serializable response with a string return code and message plus a list of DataEntity items,
 * each holding only a course title. The list reads null until assigned.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ExperienceBean implements Serializable {
    private List<DataEntity> data;
    private String returnCode;
    private String returnMsg;

    public List<DataEntity> getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataEntity implements Serializable {
        private String courseTitle;

        public String getCourseTitle() {
            return courseTitle;
        }
    }
}
