/*
 * Models an invitation share response: share title, description, icon, URL and key, an invite
 * count and two amounts, and a list of per-invitee records. All values are Strings, and the
 * classes have getters only and do not implement Serializable.
 */
package com.zalletra.beanNew;

import java.util.List;

public class WriteShareBean {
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
        private String shareDesc;
        private String shareIcon;
        private String shareUrl;
        private String shareKey;
        /**
         * inviteMemNum is kept as text and is not derived from the size of invitePeopleMessage, so
         * the two can differ.
         */
        private String inviteMemNum;
        /**
         * This amount and the amount on each invitee record are separate fields; nothing here sums
         * the records into this value or checks them against distributeAmount.
         */
        private String amount;
        private String distributeAmount;
        private List<InvitePeopleMessageBean> invitePeopleMessage;

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareKey() {
            return shareKey;
        }

        public String getInviteMemNum() {
            return inviteMemNum;
        }

        public String getAmount() {
            return amount;
        }

        public String getDistributeAmount() {
            return distributeAmount;
        }

        public List<InvitePeopleMessageBean> getInvitePeopleMessage() {
            return invitePeopleMessage;
        }

        public static class InvitePeopleMessageBean {
            /**
             * The phone value is held as received; nothing here masks or formats it.
             */
            private String phone;
            private String date;
            private String amount;
            private String state;

            public String getPhone() {
                return phone;
            }

            public String getDate() {
                return date;
            }

            public String getAmount() {
                return amount;
            }

            public String getState() {
                return state;
            }
        }
    }
}
