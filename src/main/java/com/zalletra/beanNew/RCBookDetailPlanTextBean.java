/*
 * Holds the response for a reading-text plan module: the return code and message plus a DataBean.
 * The DataBean has sharing fields, the module name, the reading range, a word count, suggested and
 * own reading time, and year-card, card-type and finish flags. Counts and times are strings, so
 * any arithmetic needs parsing first, and Integer.parseInt throws NumberFormatException on null or
 * non-numeric text.
 */
package com.zalletra.beanNew;

public class RCBookDetailPlanTextBean {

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

        private String shareTitle;
        private String shareImg;
        private String getScholarshipUrl;
        private String moduleName;
        private String readRange;
        /**
         * The word count and both reading times carry no unit in this code, and their getters
         * return them unchanged.
         */
        private String readWordsNum;
        private String suggestReadTime;
        private String isYearCard;
        private String cardType;
        private String isFinish;
        private String myReadTime;

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareImg() {
            return shareImg;
        }

        public String getGetScholarshipUrl() {
            return getScholarshipUrl;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getReadRange() {
            return readRange;
        }

        public String getReadWordsNum() {
            return readWordsNum;
        }

        public String getSuggestReadTime() {
            return suggestReadTime;
        }

        public String getIsYearCard() {
            return isYearCard;
        }

        public String getCardType() {
            return cardType;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public String getMyReadTime() {
            return myReadTime;
        }
    }
}
