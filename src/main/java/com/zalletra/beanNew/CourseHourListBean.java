/*
 * Holds one course-hour option: an id, quantity, hour, year, description, price and
 * default-selection flag, all as strings, plus a list of date and week pairs. Both this class and
 * its nested type implement Serializable without a serialVersionUID, so Java derives the id from
 * the class structure, and changing fields breaks reading previously serialized instances. price
 * is declared after its accessors, which Java allows. No method links the fields, so quantity,
 * price and courseWeekList are never checked against each other.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class CourseHourListBean implements Serializable {
    private String courseHoursId;
    private String quantity;
    private String courseHour;
    private String courseHourYear;
    private List<CourseWeekListBean> courseWeekList;
    private String courseHoursDesc;
    /**
     * A String, so a check must compare text, for example "1".equals(getIsDefalutCheck()), which
     * also returns false rather than throwing when the field is null.
     */
    private String isDefalutCheck;//是否默认选中1：是，0：否

    /**
     * Reads the price field declared just below. The string is returned as stored, so parse it
     * before any arithmetic.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String price;

    public String getIsDefalutCheck() {
        return isDefalutCheck;
    }

    public void setIsDefalutCheck(String isDefalutCheck) {
        this.isDefalutCheck = isDefalutCheck;
    }

    public String getCourseHoursId() {
        return courseHoursId;
    }

    public void setCourseHoursId(String courseHoursId) {
        this.courseHoursId = courseHoursId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCourseHour() {
        return courseHour;
    }

    public void setCourseHour(String courseHour) {
        this.courseHour = courseHour;
    }

    public String getCourseHourYear() {
        return courseHourYear;
    }

    public void setCourseHourYear(String courseHourYear) {
        this.courseHourYear = courseHourYear;
    }

    public List<CourseWeekListBean> getCourseWeekList() {
        return courseWeekList;
    }

    public void setCourseWeekList(List<CourseWeekListBean> courseWeekList) {
        this.courseWeekList = courseWeekList;
    }

    public String getCourseHoursDesc() {
        return courseHoursDesc;
    }

    public void setCourseHoursDesc(String courseHoursDesc) {
        this.courseHoursDesc = courseHoursDesc;
    }

    /**
     * One calendar entry pairing a date string with a week string. Nothing checks that the week
     * matches the date.
     */
    public static class CourseWeekListBean implements Serializable {
        private String date;
        private String week;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
