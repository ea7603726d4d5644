/*
 * Holds books filtered by grade: the return code and message plus a DataBean with a book list and
 * a grade list. The grade list reuses the tag-list entry type, and this bean has no page or
 * page-count fields.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * 年卡按年级查询书籍列表
 */
public class RcyGradeTypeBookResultBean {
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RcyBooklistItemBean> bookList;
        private List<RcySearchBookTagListBean> gradeList;

        public List<RcyBooklistItemBean> getBookList() {
            return bookList;
        }

        public List<RcySearchBookTagListBean> getGradeList() {
            return gradeList;
        }
    }
}
