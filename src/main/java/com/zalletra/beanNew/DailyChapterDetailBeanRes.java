/*
 * Pairs one chapter-detail object with a list of file entries. Both are stored and returned by
 * reference, stay null until set, and the class does not implement Serializable.
 */
package com.zalletra.beanNew;

import java.util.List;

public class DailyChapterDetailBeanRes {

     private DailyChapterDetailBean chapterDetail;
     /**
      * Stored by reference. A null list and an empty list remain distinct states.
      */
     private List<DailyChapterDetailMp3ListBean> files;

    public DailyChapterDetailBean getChapterDetail() {
        return chapterDetail;
    }

    public void setChapterDetail(DailyChapterDetailBean chapterDetail) {
        this.chapterDetail = chapterDetail;
    }

    public List<DailyChapterDetailMp3ListBean> getFiles() {
        return files;
    }

    public void setFiles(List<DailyChapterDetailMp3ListBean> files) {
        this.files = files;
    }
}
