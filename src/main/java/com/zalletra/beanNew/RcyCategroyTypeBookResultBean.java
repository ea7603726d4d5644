/*
 * Holds one page of books filtered by category: the return code and message plus a DataBean with
 * the current page, the page count, the books and a tag list. page and pageCount are strings, so
 * deciding whether another page exists means parsing both, and null or non-numeric values fail to
 * parse.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * 年卡按标签(类别)查询书籍列表
 */
public class RcyCategroyTypeBookResultBean {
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
        private String page;
        private String pageCount;
        private List<RcyBooklistItemBean> bookList;
        private List<RcySearchBookTagListBean> tagList;

        public String getPage() {
            return page;
        }

        public String getPageCount() {
            return pageCount;
        }

        public List<RcyBooklistItemBean> getBookList() {
            return bookList;
        }

        public List<RcySearchBookTagListBean> getTagList() {
            return tagList;
        }
    }
}
