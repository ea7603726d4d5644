/*
 * Serializable response nested three levels deep. The top level holds the return code, the message
 * and a DataBean. DataBean holds one DetailBean, and DetailBean holds the chapter summary and its
 * list of file entries.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class DailyChapterDetailByCidBean implements Serializable {
    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {
            private List<DailyChapterDetailMp3ListBean> files;
            private DailyChapterDetailBean chapterDetail;

            /**
             * Reaching the files takes getData().getDetail().getFiles(), and any of the three
             * steps can return null.
             */
            public List<DailyChapterDetailMp3ListBean> getFiles() {
                return files;
            }

            public DailyChapterDetailBean getChapterDetail() {
                return chapterDetail;
            }
        }
    }
}
