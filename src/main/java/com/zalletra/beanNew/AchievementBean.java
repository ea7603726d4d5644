/*
 * Serializable response tree with a string return code and a DataBean that holds a true name and
 * two lists. One list has class-level entries with an achievement URL and thumbnail. The other has
 * member-level entries that add an id, a title, a prize URL and a prize flag. Data flows one way,
 * from whatever fills the fields to the getters. The only mutator is the prize URL setter on
 * member entries.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class AchievementBean implements Serializable {
    private DataBean data;
    private String returnCode;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public static class DataBean implements Serializable {
        private List<ClassListBean> classList;
        private List<MemberListBean> memberList;
        private String trueName;

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public String getTrueName() {
            return trueName;
        }

        public static class ClassListBean implements Serializable {
            private String achievementThumbnailUrl;
            private String achievementUrl;

            public String getAchievementThumbnailUrl() {
                return achievementThumbnailUrl;
            }

            public String getAchievementUrl() {
                return achievementUrl;
            }
        }

        public static class MemberListBean implements Serializable {
            private String achievementMemberId;
            private String achievementThumbnailUrl;
            private String achievementTitle;
            private String achievementUrl;
            private String getPrizeUrl;
            /**
             * isPrize is a String, not a boolean, so callers compare its text rather than test it
             * directly.
             */
            private String isPrize;

            public String getAchievementMemberId() {
                return achievementMemberId;
            }

            public String getAchievementThumbnailUrl() {
                return achievementThumbnailUrl;
            }

            public String getAchievementTitle() {
                return achievementTitle;
            }

            public String getAchievementUrl() {
                return achievementUrl;
            }

            public String getGetPrizeUrl() {
                return getPrizeUrl;
            }

            /**
             * Lets a caller replace the prize URL after the entry exists. It is the one writable
             * field in this tree.
             */
            public void setGetPrizeUrl(String getPrizeUrl) {
                this.getPrizeUrl = getPrizeUrl;
            }

            public String getIsPrize() {
                return isPrize;
            }
        }
    }
}
