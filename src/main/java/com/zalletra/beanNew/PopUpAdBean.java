/*
 * Maps the response that decides whether a pop-up is shown. The top level has the status fields.
 * data holds the prize and pop flags plus a nested PopContentBean, which carries the content's
 * url, type and link. Flags and the type arrive as Strings such as "0" and "3".
 */
package com.zalletra.beanNew;

/**
 * describe:弹窗广告页bean
 */
public class PopUpAdBean {

    /**
     * returnCode : 0
     * data : {"isPrize":"0","achievementMemberId":"","prizeUrl":"1","isPop":"0","popContent":{"publicityUrl":"","publicityType":"3"}}
     * returnMsg : 操作成功
     */

    private String returnCode;
    private DataBean data;
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * isPrize : 0
         * achievementMemberId :
         * prizeUrl : 1
         * isPop : 0
         * popContent : {"publicityUrl":"","publicityType":"3"}
         */

        private String isPrize;
        /**
         * Empty in the sample. An empty string and a missing key, which leaves null, are different
         * values here.
         */
        private String achievementMemberId;
        /**
         * prizeUrl holds "1" in the sample, not an address, so do not assume it parses as a URL.
         */
        private String prizeUrl;
        private String isPop;
        /**
         * Null when the response omits popContent. Check it before reading publicityUrl or
         * publicityType.
         */
        private PopContentBean popContent;

        public String getIsPop() {
            return isPop;
        }

        public void setIsPop(String isPop) {
            this.isPop = isPop;
        }

        public String getAchievementMemberId() {
            return achievementMemberId;
        }

        public void setAchievementMemberId(String achievementMemberId) {
            this.achievementMemberId = achievementMemberId;
        }

        public String getPrizeUrl() {
            return prizeUrl;
        }

        public void setPrizeUrl(String prizeUrl) {
            this.prizeUrl = prizeUrl;
        }

        public String getIsPrize() {
            return isPrize;
        }

        public void setIsPrize(String isPrize) {
            this.isPrize = isPrize;
        }

        public PopContentBean getPopContent() {
            return popContent;
        }

        public void setPopContent(PopContentBean popContent) {
            this.popContent = popContent;
        }

        public static class PopContentBean {
            /**
             publicityLink 公众号文章链接
             */
            private String publicityLink;

            public String getPublicityLink() {
                return publicityLink;
            }

            public void setPublicityLink(String publicityLink) {
                this.publicityLink = publicityLink;
            }

            /**
             * publicityLink is declared above these two but is not in the sample. It stays null
             * when the response carries only publicityUrl and publicityType.
             */
            private String publicityUrl;
            /**
             * A type code sent as text, "3" in the sample. Compare it with equals, not ==, because
             * == on Strings tests identity.
             */
            private String publicityType;

            public String getPublicityUrl() {
                return publicityUrl;
            }

            public void setPublicityUrl(String publicityUrl) {
                this.publicityUrl = publicityUrl;
            }

            public String getPublicityType() {
                return publicityType;
            }

            public void setPublicityType(String publicityType) {
                this.publicityType = publicityType;
            }
        }
    }
}
