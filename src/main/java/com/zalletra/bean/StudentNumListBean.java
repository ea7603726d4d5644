/*
 * Serializable wrapper holding only the per-day student count list, each element a date and a
 * count.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

public class StudentNumListBean implements Serializable {
    private List<com.zalletra.bean.StudentNumListEntity> studentNumList;

    public List<com.zalletra.bean.StudentNumListEntity> getStudentNumList() {
        return studentNumList;
    }
}
