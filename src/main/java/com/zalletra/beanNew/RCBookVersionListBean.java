/*
 * Holds the response listing the editions of a book for a course: the return code and message plus
 * a DataBean. The DataBean has the course title and a list of BookListBean entries, each with a
 * name, author, publisher, cover, description and display title.
 */
package com.zalletra.beanNew;

import java.util.List;

public class RCBookVersionListBean {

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

        private String courseTitle;
        /**
         * May hold any number of editions, including none. The getter returns the stored list
         * itself, or null if nothing set it.
         */
        private List<BookListBean> bookList;

        public String getCourseTitle() {
            return courseTitle;
        }

        public List<BookListBean> getBookList() {
            return bookList;
        }

        public static class BookListBean {

            private String bookName;
            private String author;
            private String bookPublish;
            private String coverImage;
            /**
             * A single string here, not the list of strings used by the introduction-page bean.
             */
            private String bookDesc;
            private String showTitle;

            public String getBookName() {
                return bookName;
            }

            public String getAuthor() {
                return author;
            }

            public String getBookPublish() {
                return bookPublish;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public String getBookDesc() {
                return bookDesc;
            }

            public String getShowTitle() {
                return showTitle;
            }
        }
    }
}
