/*
 * Serializable holder for a profile summary: class name, head picture, nickname, and power level
 * and value as strings, two job counts as ints, and two per-day lists of read-word and speech
 * counts. Nothing in the class assigns its fields, so a fresh instance returns null for the
 * strings and lists and 0 for the counts.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

public class MyenergBean implements Serializable {
    private String className;
    private String headPic;
    private int jobCount;
    private int jobSubCount;
    private String nickName;
    private String powerLevel;
    private String powerValue;
    private List<com.zalletra.bean.ReadWordNumListEntity> readWordNumList;
    private List<com.zalletra.bean.SpeechesNumListEntityBean> speechesNumList;

    public String getClassName() {
        return className;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getJobCount() {
        return jobCount;
    }

    public int getJobSubCount() {
        return jobSubCount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPowerLevel() {
        return powerLevel;
    }

    public String getPowerValue() {
        return powerValue;
    }

    public List<com.zalletra.bean.ReadWordNumListEntity> getReadWordNumList() {
        return readWordNumList;
    }

    /**
     * The element type is SpeechesNumListEntityBean, not SpeechesNumListEntity, even though both
     * carry the same two fields.
     */
    public List<com.zalletra.bean.SpeechesNumListEntityBean> getSpeechesNumList() {
        return speechesNumList;
    }
}
