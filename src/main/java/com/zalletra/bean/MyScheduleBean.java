/*
 * Models a response whose data is a list of day entries, each with a date string, a week string
 * and three lists of strings for morning, afternoon and night; values pass through getters and
 * setters unchecked.
 */
package com.zalletra.bean;

import java.util.List;

public class MyScheduleBean {
    /**
     * returnCode is a String here, unlike the int codes in the other response beans, so it must be
     * compared with equals and is null, not 0, when unset.
     */
    private String returnCode;
    private String returnMsg;
    private List<DataEntity> data;
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }
    public void setData(List<DataEntity> data) {
        this.data = data;
    }
    public String getReturnCode() {
        return returnCode;
    }
    public String getReturnMsg() {
        return returnMsg;
    }
    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String date;
        private String week;
        /**
         * Each of the three lists is null until set, and any one may be null while the others are
         * not.
         */
        private List<String> afternoon;
        private List<String> night;
        private List<String> morning;
        public void setDate(String date) {
            this.date = date;
        }
        public void setWeek(String week) {
            this.week = week;
        }
        public void setAfternoon(List<String> afternoon) {
            this.afternoon = afternoon;
        }
        public void setNight(List<String> night) {
            this.night = night;
        }
        public void setMorning(List<String> morning) {
            this.morning = morning;
        }
        public String getDate() {
            return date;
        }
        public String getWeek() {
            return week;
        }
        public List<String> getAfternoon() {
            return afternoon;
        }
        public List<String> getNight() {
            return night;
        }
        public List<String> getMorning() {
            return morning;
        }
    }
}
