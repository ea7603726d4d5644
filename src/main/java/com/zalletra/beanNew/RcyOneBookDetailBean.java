/*
 * Holds the book detail response: the return code and message plus a DataBean. The DataBean has
 * the name, author, group, publisher, cover, a join flag and a list of ContentListBean sections,
 * each a title with its content. isJoin is the only field with a setter, so after a join or leave
 * action the flag can be updated in place and read back without a new response.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * 年卡书籍详情
 */
public class RcyOneBookDetailBean {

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
        private String bookName;
        private String author;
        private String bookGroup;
        private String bookPublish;
        private String coverImage;
        private String isJoin;//是否已加入书单 0:未加入 1:已加入
        private List<ContentListBean> contentList;

        public String getBookName() {
            return bookName;
        }

        public String getAuthor() {
            return author;
        }

        public String getBookGroup() {
            return bookGroup;
        }

        public String getBookPublish() {
            return bookPublish;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getIsJoin() {
            return isJoin;
        }

        /**
         * Stores any string it is given, and nothing here checks it, so callers must keep to the
         * two values the field's comment names.
         */
        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        /**
         * One titled section of the detail page; the list keeps the order in which the sections
         * were set.
         */
        public static class ContentListBean {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
