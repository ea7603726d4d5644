/*
 * Serializable wrapper holding only the per-day speech count list, typed with
 * SpeechesNumListEntity.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

public class SpeechesNumListBean implements Serializable {
    private List<com.zalletra.bean.SpeechesNumListEntity> speechesNumList;

    public List<com.zalletra.bean.SpeechesNumListEntity> getSpeechesNumList() {
        return speechesNumList;
    }
}
