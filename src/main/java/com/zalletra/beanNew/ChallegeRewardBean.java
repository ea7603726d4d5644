/*
 * Serializable response tree for a challenge. A return code and message surround a DataBean that
 * holds titles, descriptions, status strings, share and template URLs, and three nested lists of
 * job, prize and talk entries. Each nested type is a static inner class of DataBean, so it is
 * referenced as DataBean.JobListBean and so on. No setters exist, so every field is read-only from
 * outside.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ChallegeRewardBean implements Serializable {
    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataBean implements Serializable {
        private String achievementMemberId;
        private String activityDesc;
        private String activityTitle;
        /**
         * challengeStatus and imgStatus are kept as raw strings, and this class defines none of
         * their allowed values.
         */
        private String challengeStatus;
        private String challengeTitle;
        private String courseTitle;
        private String imgStatus;
        /**
         * Each of the three lists reads as null when never assigned, so iterate only after a null
         * check.
         */
        private List<DataBean.JobListBean> jobList;
        private String jobTitle;
        private List<DataBean.PrizeListBean> prizeList;
        private String shareUrl;
        private List<DataBean.TalkListBean> talkList;
        private String talkTitle;
        private String templateImgUrl;
        private String url;

        public String getAchievementMemberId() {
            return achievementMemberId;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getChallengeStatus() {
            return challengeStatus;
        }

        public String getChallengeTitle() {
            return challengeTitle;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getImgStatus() {
            return imgStatus;
        }

        public List<DataBean.JobListBean> getJobList() {
            return jobList;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public List<DataBean.PrizeListBean> getPrizeList() {
            return prizeList;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public List<DataBean.TalkListBean> getTalkList() {
            return talkList;
        }

        public String getTalkTitle() {
            return talkTitle;
        }

        public String getTemplateImgUrl() {
            return templateImgUrl;
        }

        public String getUrl() {
            return url;
        }

        public static class JobListBean implements Serializable {
            /**
             * Each job entry carries two ids as strings, a class-chapters id and a product chapter
             * id, plus a title and a status.
             */
            private String moocClassChaptersId;
            private String productChapterId;
            private String productChaterTitle;
            private String status;

            public String getMoocClassChaptersId() {
                return moocClassChaptersId;
            }

            public String getProductChapterId() {
                return productChapterId;
            }

            public String getProductChaterTitle() {
                return productChaterTitle;
            }

            public String getStatus() {
                return status;
            }
        }

        /**
         * Prize entries pair a display name with an icon string.
         */
        public static class PrizeListBean implements Serializable {
            private String prizeName;
            private String prizeIcon;

            public String getPrizeName() {
                return prizeName;
            }

            public String getPrizeIcon() {
                return prizeIcon;
            }
        }

        /**
         * Talk entries hold only a status string, so a talk list conveys just a sequence of
         * statuses.
         */
        public static class TalkListBean implements Serializable {
            private String status;

            public String getStatus() {
                return status;
            }
        }
    }
}
