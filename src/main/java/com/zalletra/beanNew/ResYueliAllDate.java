/*
 * Holds a response with a return code, a message and a data object of totals (allPowerValue,
 * courseNum, jobNum, shareNum), plus a paged list of ResYueliItemBookDate items. Every class here
 * is Serializable, so the list elements must be serializable too for the whole response to be
 * written.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ResYueliAllDate implements Serializable {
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
        private String allPowerValue;
        private String courseNum;
        private String jobNum;
        private DataBean.MyCourseListDataBean myCourseListData;
        private String shareNum;

        public String getAllPowerValue() {
            return allPowerValue;
        }

        public String getCourseNum() {
            return courseNum;
        }

        public String getJobNum() {
            return jobNum;
        }

        public DataBean.MyCourseListDataBean getMyCourseListData() {
            return myCourseListData;
        }

        public String getShareNum() {
            return shareNum;
        }

        public static class MyCourseListDataBean implements Serializable {
            private List<ResYueliItemBookDate> list;
            /**
             * pageCount is a string, so comparing it with a page index needs parsing first, and a
             * null value makes that parse throw.
             */
            private String pageCount;

            public List<ResYueliItemBookDate> getList() {
                return list;
            }

            public String getPageCount() {
                return pageCount;
            }
        }
    }
}
