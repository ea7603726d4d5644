/*
 * Serializable wrapper holding a per-day speech count list typed with SpeechesNumListEntityBean
 * rather than SpeechesNumListEntity.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

public class TaoLunBean implements Serializable {
    private List<com.zalletra.bean.SpeechesNumListEntityBean> speechesNumList;

    public List<com.zalletra.bean.SpeechesNumListEntityBean> getSpeechesNumList() {
        return speechesNumList;
    }
}
