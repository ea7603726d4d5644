/*
 * Carries a reply with a return code, a message and a data part. The data part holds a start date,
 * a current date, two string lists and a list of course-hour items, and exposes only getters.
 */
package com.zalletra.main.idiomsCourse.bean;

import com.zalletra.beanNew.WritingFodderPunchcardStatisBeanRes;

import java.util.List;

public class StudyListBean {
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
        private String startDate;
        private String curDate;
        private List<String> finishList;
        private List<String> repairList;
        /**
         * The item type is the one nested in WritingFodderPunchcardStatisBeanRes, so both replies
         * share one course item shape and a change to that nested class changes this list too.
         */
        private List<WritingFodderPunchcardStatisBeanRes.DataBean.CourseListBean> courseHoursList;

        public String getStartDate() {
            return startDate;
        }

        public String getCurDate() {
            return curDate;
        }

        public List<String> getFinishList() {
            return finishList;
        }

        public List<String> getRepairList() {
            return repairList;
        }

        public List<WritingFodderPunchcardStatisBeanRes.DataBean.CourseListBean> getCourseHoursList() {
            return courseHoursList;
        }
    }
}
