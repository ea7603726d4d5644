/*
 * Holds a reply with one page of class statistics: page, page count, total, and a list of entries.
 * Each entry has a class id and name, chapter id, course tag, student and job counts, the count of
 * uncommented jobs and an urgency flag. The class never assigns its fields, so getters return null
 * until code outside sets them.
 */
package com.zalletra.beanNew;

import java.util.List;

public class StatisticalListBean {
    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * page, pageCount and total are text, so parse them before any arithmetic.
         */
        private String page;
        private String pageCount;
        private String total;
        private List<ListBean> list;

        public String getPage() {
            return page;
        }

        public String getPageCount() {
            return pageCount;
        }

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String moocClassId;
            private String moocClassName;
            private String productChapterId;
            private String productCourseTag;
            private String stuNum;
            private String jobNum;
            private String notCommentJobNum;
            private String isUrgent;

            public String getMoocClassId() {
                return moocClassId;
            }

            public String getMoocClassName() {
                return moocClassName;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public String getProductCourseTag() {
                return productCourseTag;
            }

            public String getStuNum() {
                return stuNum;
            }

            public String getJobNum() {
                return jobNum;
            }

            public String getNotCommentJobNum() {
                return notCommentJobNum;
            }

            /**
             * The only setter in this reply, so notCommentJobNum can be updated locally after
             * loading. It takes text, so callers convert a new count to a String first.
             */
            public void setNotCommentJobNum(String notCommentJobNum) {
                this.notCommentJobNum = notCommentJobNum;
            }

            public String getIsUrgent() {
                return isUrgent;
            }
        }
    }
}
