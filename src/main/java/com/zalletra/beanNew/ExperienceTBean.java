/*
 * Holds a response made of a return code, a return message and a data block with six text values,
 * one for each subject area. Callers can only read it through getters. No method of the class
 * assigns a field, so each value stays null unless something outside the class's own methods fills
 * it, for example by reflection.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ExperienceTBean implements Serializable {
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

    /**
     * Implements Serializable so the outer response can go through Java serialization; a non-null
     * nested field whose type was not serializable would make that fail.
     */
    public static class DataBean implements Serializable {
        private String art;
        private String education;
        private String language;
        private String math;
        private String science;
        private String society;

        public String getArt() {
            return art;
        }

        public String getEducation() {
            return education;
        }

        public String getLanguage() {
            return language;
        }

        public String getMath() {
            return math;
        }

        public String getScience() {
            return science;
        }

        public String getSociety() {
            return society;
        }
    }
}
