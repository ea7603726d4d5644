package com.zalletra.main.studyWriteCourse.bean;

import java.util.List;

public class SWStudyBean {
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
    }
}
