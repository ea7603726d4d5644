/*
 * Holds six string values for one month of a class, with plain accessors and no checks, so every
 * field is null until its setter runs.
 */
package com.zalletra.beanNew;

public class DailyInitDateClassMonthBean {
    /**
     * mcId, gradeGroup and pcid appear under the same names in DailyNeedAmendClassBean; neither
     * class converts to the other, so copying between them is done field by field.
     */
    private String mcId;
    private String gradeGroup;
    private String pcid;
    private String type;
    /**
     * month and yearAndMouth are stored apart and nothing keeps them consistent, so setting one
     * leaves the other unchanged.
     */
    private String month;
    private String yearAndMouth;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYearAndMouth() {
        return yearAndMouth;
    }

    public void setYearAndMouth(String yearAndMouth) {
        this.yearAndMouth = yearAndMouth;
    }
}
