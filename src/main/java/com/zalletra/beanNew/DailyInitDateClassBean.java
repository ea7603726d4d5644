/*
 * Class entry, not marked Serializable, with gradeGroup, pcid, mcId, grade and MONTH strings plus
 * a yearList. Each YearListBean in that list holds a list of MonthListBean records.
 */
package com.zalletra.beanNew;

import java.util.List;

public class DailyInitDateClassBean {

    private String gradeGroup;
    private String pcid;
    private String mcId;
    private String grade;
    /**
     * The field name is upper-case, so its getter is getMONTH. It is separate from the month field
     * inside MonthListBean.
     */
    private String MONTH;
    private List<YearListBean> yearList;

    public String getGradeGroup() {
        return gradeGroup;
    }

    public String getPcid() {
        return pcid;
    }

    public String getMcId() {
        return mcId;
    }

    public String getGrade() {
        return grade;
    }

    /**
     * pcid, mcId and grade have setters, so a caller can retarget an entry in place. gradeGroup
     * and MONTH stay read-only.
     */
    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getMONTH() {
        return MONTH;
    }

    public List<YearListBean> getYearList() {
        return yearList;
    }

    public static class YearListBean {
        private List<MonthListBean> monthList;

        public List<MonthListBean> getMonthList() {
            return monthList;
        }


        /**
         * Each month record is fully mutable. Year, month, month name and the year-type value are
         * all strings, so ordering or comparing them needs parsing first.
         */
        public static class MonthListBean {

            private String year;
            private String month;
            private String monthName;
            private String isYearType;

            public String getYear() {
                return year;
            }

            public String getMonth() {
                return month;
            }

            public String getMonthName() {
                return monthName;
            }

            public String getIsYearType() {
                return isYearType;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setMonthName(String monthName) {
                this.monthName = monthName;
            }

            public void setIsYearType(String isYearType) {
                this.isYearType = isYearType;
            }
        }
    }
}
