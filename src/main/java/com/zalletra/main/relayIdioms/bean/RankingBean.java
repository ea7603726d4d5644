/*
 * Holds a ranking response as plain data: a return code and message, plus a data block with one
 * standalone entry in memberMap and a list of entries. Every field is private and read through
 * getters only, with no setters or constructors. Values can therefore arrive only by reflection,
 * such as a JSON mapper filling the fields; a bean built any other way returns null from every
 * getter.
 */
package com.zalletra.main.relayIdioms.bean;

import java.util.List;

public class RankingBean {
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
        private MemberMapBean memberMap;
        private List<ListBean> list;

        public MemberMapBean getMemberMap() {
            return memberMap;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * rank and chainNum are Strings rather than numbers, so a caller that sorts or
             * compares entries must parse them first and handle null or non-numeric text.
             */
            private String rank;
            private String nickName;
            private String headPicBig;
            private String chainNum;

            public String getRank() {
                return rank;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPicBig() {
                return headPicBig;
            }

            public String getChainNum() {
                return chainNum;
            }
        }

        /**
         * Carries exactly the same four fields as ListBean but is a separate type, so an entry of
         * one kind cannot be passed where the other is expected without copying it.
         */
        public static class MemberMapBean {
            private String rank;
            private String nickName;
            private String headPicBig;
            private String chainNum;

            public String getRank() {
                return rank;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPicBig() {
                return headPicBig;
            }

            public String getChainNum() {
                return chainNum;
            }
        }
    }
}
