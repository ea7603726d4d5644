/*
 * Carries one server reply for a check-in summary: returnCode and returnMsg give the outcome, and
 * data gives dates, a prize picture address, two day lists and the course hours. Nothing here
 * converts or checks the values.
 */
package com.zalletra.beanNew;

import java.util.List;

public class WritingFodderPunchcardStatisBeanRes {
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
         * startDate and curDte are strings, so comparing or ordering them needs parsing by the
         * caller.
         */
        private String startDate;
        private String curDte;
        private String prizeUrl;
        /**
         * finishList and repairList are plain string lists, read only through their getters.
         */
        private List<String> finishList;
        private List<String> repairList;
        /**
         * Each entry pairs a productHoursId with its hoursTitleTotal, both as strings.
         */
        private List<CourseListBean> courseHoursList;

        public String getStartDate() {
            return startDate;
        }

        public String getCurDte() {
            return curDte;
        }

        public String getPrizeUrl() {
            return prizeUrl;
        }

        public List<String> getFinishList() {
            return finishList;
        }

        public List<String> getRepairList() {
            return repairList;
        }

        public List<CourseListBean> getCourseHoursList() {
            return courseHoursList;
        }

        public static class CourseListBean {
            private String productHoursId;
            private String hoursTitleTotal;

            public String getProductHoursId() {
                return productHoursId;
            }

            public String getHoursTitleTotal() {
                return hoursTitleTotal;
            }
        }
    }
}
