/*
 * Wraps a single list of entries, each holding an int id, title and content strings, two int
 * source fields and a long creation value; both levels simply store and return what their setters
 * receive.
 */
package com.zalletra.bean;

import java.util.List;

public class LiveJhBean {

    /**
     * Unlike the other response beans in this package, there is no returnCode or returnMsg here,
     * and the list is null until setEliteList runs.
     */
    private List<EliteListEntity> eliteList;

    public void setEliteList(List<EliteListEntity> eliteList) {
        this.eliteList = eliteList;
    }

    public List<EliteListEntity> getEliteList() {
        return eliteList;
    }

    public static class EliteListEntity {
        private int moocEliteContentId;
        private int eliteContentFrom;
        private String eliteContentContent;
        private String eliteContentTitle;
        /**
         * createDate is a long, not a String as in the sibling beans, so it reads 0 rather than
         * null when unset.
         */
        private long createDate;
        private int eliteContentFromType;

        public void setMoocEliteContentId(int moocEliteContentId) {
            this.moocEliteContentId = moocEliteContentId;
        }

        public void setEliteContentFrom(int eliteContentFrom) {
            this.eliteContentFrom = eliteContentFrom;
        }

        public void setEliteContentContent(String eliteContentContent) {
            this.eliteContentContent = eliteContentContent;
        }

        public void setEliteContentTitle(String eliteContentTitle) {
            this.eliteContentTitle = eliteContentTitle;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setEliteContentFromType(int eliteContentFromType) {
            this.eliteContentFromType = eliteContentFromType;
        }

        public int getMoocEliteContentId() {
            return moocEliteContentId;
        }

        public int getEliteContentFrom() {
            return eliteContentFrom;
        }

        public String getEliteContentContent() {
            return eliteContentContent;
        }

        public String getEliteContentTitle() {
            return eliteContentTitle;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getEliteContentFromType() {
            return eliteContentFromType;
        }
    }
}
