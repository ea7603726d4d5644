/*
 * Holds the recommended-book-list response: the return code plus a DataBean. The DataBean has a
 * grade, a grade index, a category id, a number of books to choose and a list of BookListBean
 * entries. Each entry has a book id, course id, name and cover. This class has no return message
 * field.
 */
package com.zalletra.beanNew;

import java.util.List;

public class RCRecomBookListResult {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String grade;
        private String gardeIndex;
        private String categoryId;
        /**
         * Kept as a string, so comparing it with a count of selections needs parsing, and
         * Integer.parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String chooseBookNum;
        private List<BookListBean> bookList;

        public String getGrade() {
            return grade;
        }

        public String getGardeIndex() {
            return gardeIndex;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getChooseBookNum() {
            return chooseBookNum;
        }

        public List<BookListBean> getBookList() {
            return bookList;
        }

        /**
         * One recommended book; bookId and productCourseId are separate ids, and both stay as
         * returned.
         */
        public static class BookListBean {

            private String bookId;
            private String productCourseId;
            private String bookName;
            private String coverImage;

            public String getBookId() {
                return bookId;
            }

            public String getProductCourseId() {
                return productCourseId;
            }

            public String getBookName() {
                return bookName;
            }

            public String getCoverImage() {
                return coverImage;
            }
        }
    }
}
