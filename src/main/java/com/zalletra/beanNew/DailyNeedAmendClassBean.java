/*
 * Holds an old grade and a new grade together with class identifiers and a month, all as strings
 * with plain accessors and no checks.
 */
package com.zalletra.beanNew;

public class DailyNeedAmendClassBean {
    /**
     * oldGrade and newGrade are independent strings; nothing compares them, so equal or empty
     * values are stored as given.
     */
    private String oldGrade;
    private String newGrade;
    private String mcId;
    private String gradeGroup;
    private String pcid;
    /**
     * The upper-case field name makes its accessors getMONTH and setMONTH, unlike getMonth and
     * setMonth in DailyInitDateClassMonthBean.
     */
    private String MONTH;

    public String getOldGrade() {
        return oldGrade;
    }

    public void setOldGrade(String oldGrade) {
        this.oldGrade = oldGrade;
    }

    public String getNewGrade() {
        return newGrade;
    }

    public void setNewGrade(String newGrade) {
        this.newGrade = newGrade;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getGradeGroup() {
        return gradeGroup;
    }

    public void setGradeGroup(String gradeGroup) {
        this.gradeGroup = gradeGroup;
    }

    public String getPcid() {
        return pcid;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public String getMONTH() {
        return MONTH;
    }

    public void setMONTH(String MONTH) {
        this.MONTH = MONTH;
    }
}
