/*
 * One submitted student job: id, student name, title, submit time, a page count, a comment flag,
 * and its images as ImageList entries. Every field is read through a getter.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class JobListBean implements Serializable {
    /**
     * ImageList is Serializable, so holding an ArrayList of it keeps the whole bean serializable.
     */
    private ArrayList<ImageList> imgList;
    private int isExistComment;
    private int pageCount;
    private String studentJobId;
    private String studentName;
    private long submitDate;
    private String title;

    public ArrayList<ImageList> getImgList() {
        return imgList;
    }

    public int getIsExistComment() {
        return isExistComment;
    }

    public int getPageCount() {
        return pageCount;
    }

    public String getStudentJobId() {
        return studentJobId;
    }

    public String getStudentName() {
        return studentName;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    public String getTitle() {
        return title;
    }
}
