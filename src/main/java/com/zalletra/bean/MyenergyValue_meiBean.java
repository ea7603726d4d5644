/*
 * Serializable holder pairing a head picture and nickname with a class count kept as a string and
 * three per-day lists of remark, speech and student counts.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

public class MyenergyValue_meiBean implements Serializable {
    private String classCount;
    private String headPic;
    private String nickName;
    private List<com.zalletra.bean.RemarkNumListEntity> remarkNumList;
    /**
     * Uses SpeechesNumListEntity, whereas MyenergBean uses SpeechesNumListEntityBean for its list
     * of the same name.
     */
    private List<com.zalletra.bean.SpeechesNumListEntity> speechesNumList;
    private List<com.zalletra.bean.StudentNumListEntity> studentNumList;

    public String getClassCount() {
        return classCount;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public List<com.zalletra.bean.RemarkNumListEntity> getRemarkNumList() {
        return remarkNumList;
    }

    public List<com.zalletra.bean.SpeechesNumListEntity> getSpeechesNumList() {
        return speechesNumList;
    }

    public List<com.zalletra.bean.StudentNumListEntity> getStudentNumList() {
        return studentNumList;
    }
}
