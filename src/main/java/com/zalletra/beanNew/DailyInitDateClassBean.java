package com.zalletra.beanNew;

public class DailyInitDateClassBean {

    private String gradeGroup;
    private String pcid;
    private String mcId;
    private String grade;
    private String MONTH;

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

    public String getMONTH() {
        return MONTH;
    }

    public static class YearListBean {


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
        }
    }
}
