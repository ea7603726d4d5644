/*
 * Holds an invitation-reward response: a return code and message, plus a data block with a total
 * recharge amount, an amount waiting for distribution, a count of successful invites and a list of
 * reward courses. No method assigns a field, so a value the response lacks reads as null. None of
 * these classes implements Serializable, so none of them can go through Java serialization.
 */
package com.zalletra.beanNew;

import java.util.List;

public class InviteCashBean {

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

        /**
         * The amounts and the invite count are text; parse them before doing any arithmetic, and
         * handle null or non-numeric values.
         */
        private String totalRecharAmount;
        private String waitForDistributeAmount;
        private String suceessInviteNum;
        private List<RewardCourseListsBean> rewardCourseLists;

        public String getTotalRecharAmount() {
            return totalRecharAmount;
        }

        public String getWaitForDistributeAmount() {
            return waitForDistributeAmount;
        }

        public String getSuceessInviteNum() {
            return suceessInviteNum;
        }

        public List<RewardCourseListsBean> getRewardCourseLists() {
            return rewardCourseLists;
        }

        /**
         * One reward course: a title, description and cover, plus a share title, description, icon
         * and URL, and a separate invite URL.
         */
        public static class RewardCourseListsBean {

            private String title;
            private String desc;
            private String cover;
            private String shareTitle;
            private String shareDesc;
            private String shareIcon;
            private String shareUrl;
            private String inviteUrl;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getCover() {
                return cover;
            }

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

            public String getInviteUrl() {
                return inviteUrl;
            }
        }
    }
}
