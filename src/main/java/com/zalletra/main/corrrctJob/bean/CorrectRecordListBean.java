/*
 * Holds one record entry's index and correction id, both as strings with no parsing or checks;
 * each stays null until its setter runs.
 */
package com.zalletra.main.corrrctJob.bean;

public class CorrectRecordListBean {

    private String index;

    private String recordCorrectId;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getRecordCorrectId() {
        return recordCorrectId;
    }

    public void setRecordCorrectId(String recordCorrectId) {
        this.recordCorrectId = recordCorrectId;
    }
}
