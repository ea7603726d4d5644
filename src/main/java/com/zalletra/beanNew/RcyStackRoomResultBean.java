/*
 * Models the bookshelf reply as a return code and message plus a DataBean with three parts: a flat
 * book list, a list of titled book groups and a list of plain search strings. Each getter returns
 * the stored reference, which stays null until something assigns it.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * 年卡书架
 */
public class RcyStackRoomResultBean {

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
        private List<RcyBooklistItemBean> guessYourLoveBookList;//猜你喜欢
        private List<LibraryBookListBean> libraryBookList;
        private List<String> searchWords;//热门搜索

        public List<RcyBooklistItemBean> getGuessYourLoveBookList() {
            return guessYourLoveBookList;
        }

        public List<LibraryBookListBean> getLibraryBookList() {
            return libraryBookList;
        }

        public List<String> getSearchWords() {
            return searchWords;
        }

        /**
         * One titled group of books; type is kept as a raw string, and each group owns its own
         * bookList, separate from the top-level lists.
         */
        public static class LibraryBookListBean {
            private String title;
            private String type;
            private List<RcyBooklistItemBean> bookList;

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public List<RcyBooklistItemBean> getBookList() {
                return bookList;
            }
        }
    }
}
