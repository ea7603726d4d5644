/*
 * Holds the study-plan response: the return code plus a DataBean with a plan description, a
 * reading-task string and a list of BookListBean books. Each book has a name, author, publisher,
 * read and challenge counts, suggested days and a cover.
 */
package com.zalletra.beanNew;

import java.util.List;

public class RCStudyPlanBeanRes {

    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String desc;
        /**
         * A single string; this bean keeps no structured task data.
         */
        private String readTask;
        private List<BookListBean> bookList;

        public String getDesc() {
            return desc;
        }

        public String getReadTask() {
            return readTask;
        }

        public List<BookListBean> getBookList() {
            return bookList;
        }

        /**
         * Has the same book fields as the introduction-page DataBean, without the contact line and
         * description. It is a separate class, so values must be copied field by field to move a
         * book between the two.
         */
        public static class BookListBean {

            private String bookName;
            private String author;
            private String bookPublish;
            private String readNum;
            private String challengeNum;
            private String suggessDay;
            private String coverImage;

            public String getBookName() {
                return bookName;
            }

            public String getAuthor() {
                return author;
            }

            public String getBookPublish() {
                return bookPublish;
            }

            public String getReadNum() {
                return readNum;
            }

            public String getChallengeNum() {
                return challengeNum;
            }

            public String getSuggessDay() {
                return suggessDay;
            }

            public String getCoverImage() {
                return coverImage;
            }
        }
    }
}
