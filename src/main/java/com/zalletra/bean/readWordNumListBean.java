/*
 * Serializable wrapper holding only the per-day read-word count list, each element a date and a
 * count.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

public class readWordNumListBean implements Serializable {
    private List<com.zalletra.bean.ReadWordNumListEntity> readWordNumList;

    public List<com.zalletra.bean.ReadWordNumListEntity> getReadWordNumList() {
        return readWordNumList;
    }
}
