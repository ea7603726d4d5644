/*
 * Models a ranking response: a data object with a rank and total value, two ranking lists and a
 * list of course hours. Only a return code is kept, with no message. All classes have getters only
 * and none implements Serializable.
 */
package com.zalletra.beanNew;

import java.util.List;

public class WriteRankingBean {
    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rank;
        private String totalValue;
        /**
         * rankListTotal and rankListWeek share RankListBean, so code that reads one list can read
         * the other; each is filled independently and either may be null.
         */
        private List<RankListBean> rankListTotal;
        private List<RankListBean> rankListWeek;
        private List<CourseHoursListBean> courseHoursList;

        public String getRank() {
            return rank;
        }

        public String getTotalValue() {
            return totalValue;
        }

        public List<RankListBean> getRankListTotal() {
            return rankListTotal;
        }

        public List<RankListBean> getRankListWeek() {
            return rankListWeek;
        }

        public List<CourseHoursListBean> getCourseHoursList() {
            return courseHoursList;
        }

        /**
         * Pairs a course-hours id with a title string; nothing here links these entries to the
         * rank lists.
         */
        public static class CourseHoursListBean {
            private String productHoursId;
            private String hoursTitleTotal;

            public String getProductHoursId() {
                return productHoursId;
            }

            public String getHoursTitleTotal() {
                return hoursTitleTotal;
            }
        }

        public static class RankListBean {
            private String memberId;
            /**
             * Each entry carries its own rank as text; list order is as received, and nothing here
             * sorts by rank.
             */
            private String rank;
            private String nickName;
            private String headPic;
            private String integralValue;

            public String getMemberId() {
                return memberId;
            }

            public String getRank() {
                return rank;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getIntegralValue() {
                return integralValue;
            }
        }
    }
}
