/*
 * Serializable one-day entry: cid, date, title, a file state string and a list of image and URL
 * file entries.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class DailyOneDayDetailBean implements Serializable {
    private String cid;
    private String date;
    private List<DailyMonthDLFileDataBean> fileList;
    private String fileState;
    private String title;

    public String getCid() {
        return cid;
    }

    public String getDate() {
        return date;
    }

    public List<DailyMonthDLFileDataBean> getFileList() {
        return fileList;
    }

    public String getFileState() {
        return fileState;
    }

    /**
     * fileState is the one writable field, so a caller can update a day's state in place without
     * rebuilding the entry.
     */
    public void setFileState(String fileState) {
        this.fileState = fileState;
    }

    public String getTitle() {
        return title;
    }
}
