/*
 * Holds the response for a book's introduction page: the return code and message plus a DataBean.
 * The DataBean has the cover, name, author, publisher, read and challenge counts, suggested days,
 * a contact line, and the description as a list of strings, all read through getters.
 */
package com.zalletra.beanNew;

import java.util.List;

public class RCBookDetailThreeMoreBean {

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

        private String coverImage;
        private String bookName;
        private String author;
        private String bookPublish;
        /**
         * The counts are strings, so comparing them numerically needs parsing, which fails on null
         * or non-numeric text.
         */
        private String readNum;
        private String challengeNum;
        private String suggessDay;
        private String contactUs;
        /**
         * One string per description item, so a caller shows the items in turn; the field stays
         * null if nothing set it.
         */
        private List<String> bookDesc;

        public String getCoverImage() {
            return coverImage;
        }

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

        public String getContactUs() {
            return contactUs;
        }

        public List<String> getBookDesc() {
            return bookDesc;
        }
    }
}
