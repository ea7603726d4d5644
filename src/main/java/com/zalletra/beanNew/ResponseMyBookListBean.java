/*
 * Holds a serializable reply whose data carries a list of MyCourseListBean entries and a page
 * value kept as text.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ResponseMyBookListBean implements Serializable {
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
        /**
         * Serializing the reply also needs MyCourseListBean and the list instance to be
         * serializable.
         */
        private List<MyCourseListBean> courseList;
        private String page;

        public List<MyCourseListBean> getCourseList() {
            return courseList;
        }

        public String getPage() {
            return page;
        }
    }
}
