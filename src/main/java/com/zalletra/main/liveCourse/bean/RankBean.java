/*
 * Holds a ranking result as plain mutable fields: returnCode and returnMsg at the top, and data,
 * which pairs the caller's own entry (myIntegral) with a list of ranking entries. Every value is a
 * String, nested bean or list that is stored and returned through accessors with no parsing,
 * validation or defaults. The implicit no-argument constructor leaves every field null until its
 * setter runs. Readers walk getData(), then getMyIntegral() or getIntegralRanking(), and need a
 * null check at each step.
 */
package com.zalletra.main.liveCourse.bean;

import java.util.List;

public class RankBean {

    /**
     * Kept as text. Nothing here ties its value to whether data was filled, so data must be
     * checked separately.
     */
    private String returnCode;
    private String returnMsg;
    private DataBean data;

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

    /**
     * Static nested, so new RankBean.DataBean() can be created without an outer RankBean instance.
     */
    public static class DataBean {

        private MyIntegralBean myIntegral;

        /**
         * The list reference is stored and returned as given, not copied, so changes a caller
         * makes to the returned list show up in this bean. No ordering is enforced, and nothing
         * links the list to myIntegral.
         */
        private List<IntegralRankingBean> integralRanking;

        public MyIntegralBean getMyIntegral() {
            return myIntegral;
        }

        public void setMyIntegral(MyIntegralBean myIntegral) {
            this.myIntegral = myIntegral;
        }

        public List<IntegralRankingBean> getIntegralRanking() {
            return integralRanking;
        }

        public void setIntegralRanking(List<IntegralRankingBean> integralRanking) {
            this.integralRanking = integralRanking;
        }

        /**
         * Has the same fields as IntegralRankingBean except memberId, and the two share no
         * supertype, so code that handles both needs separate accessors.
         */
        public static class MyIntegralBean {
            /**
             * Numeric-looking values such as sortCode and integralValue are plain strings.
             * Compared as text, "10" sorts before "9", so parse them before ordering entries.
             */
            private String sortCode;
            private String nickName;
            private String headPic;
            private String integralValue;
            private String updateDate;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getSortCode() {
                return sortCode;
            }

            public void setSortCode(String sortCode) {
                this.sortCode = sortCode;
            }

            public String getIntegralValue() {
                return integralValue;
            }

            public void setIntegralValue(String integralValue) {
                this.integralValue = integralValue;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }

        public static class IntegralRankingBean {
            private String sortCode;
            private String memberId;
            private String nickName;
            private String headPic;
            private String integralValue;
            private String updateDate;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getSortCode() {
                return sortCode;
            }

            public void setSortCode(String sortCode) {
                this.sortCode = sortCode;
            }

            public String getIntegralValue() {
                return integralValue;
            }

            public void setIntegralValue(String integralValue) {
                this.integralValue = integralValue;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }
    }
}
