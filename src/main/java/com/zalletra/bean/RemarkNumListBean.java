/*
 * Serializable wrapper holding only the per-day remark count list, each element a date with its
 * count.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

public class RemarkNumListBean implements Serializable {
    private List<com.zalletra.bean.RemarkNumListEntity> remarkNumList;

    public List<com.zalletra.bean.RemarkNumListEntity> getRemarkNumList() {
        return remarkNumList;
    }
}
