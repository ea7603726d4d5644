/*
 * Holds two text values, recordCorrectId and index, through plain get/set pairs with no checks;
 * because index is text, comparing values orders "10" before "2".
 */
package com.zalletra.beanNew;

public class WriteSysBTypeModifyRecordListBean {
    /**
     * recordCorrectId :
     * index :
     */

    private String recordCorrectId;
    private String index;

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
