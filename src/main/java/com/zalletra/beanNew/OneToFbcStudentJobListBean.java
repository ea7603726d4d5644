/*
 * Holds a paged response of student jobs. The top level has the status fields, and data holds the
 * paging counters, one page of job entries and a separate list of error jobs. Each ListBean
 * carries display fields and flag values as Strings such as "0". Each ErrorJobListBean pairs an
 * index with a moocStudentJobId. Nothing here connects the two lists; a caller matches them
 * through the index and moocStudentJobId keys they share. Any key absent from the response leaves
 * its field null.
 */
package com.zalletra.beanNew;

import java.util.List;

public class OneToFbcStudentJobListBean {

    /**
     * returnCode : 0
     * returnMsg : 操作成功
     * data : {"list":[{"index":"1","imgUrl":"","jobStatus":"0","recordCount":"156","isUrgent":"0"},{"index":"2","imgUrl":"","jobStatus":"0","recordCount":"115","isUrgent":"0"},{"index":"3","imgUrl":"","jobStatus":"0","recordCount":"39","isUrgent":"0"},{"index":"4","imgUrl":"","jobStatus":"0","recordCount":"45","isUrgent":"0"}],"errorJobList":[{"index":"2","moocStudentJobId":"1"},{"index":"2","moocStudentJobId":"2"}]}
     */

    private String returnCode;
    private String returnMsg;
    /**
     * Null when the response has no data.
     */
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
     * The top-level sample omits total, pageCount, page and pageSize, so these fields may be null
     * even when list is filled.
     */
    public static class DataBean {
        /**
         * total : 66
         * pageCount : 7
         * page : 1
         * pageSize : 10
         * errorJobList : [{"index":"2","moocStudentJobId":"1"},{"index":"2","moocStudentJobId":"2"}]
         * list : [{"index":"1","imgUrl":"","jobStatus":"0","recordCount":"156","isUrgent":"0"},{"index":"2","imgUrl":"","jobStatus":"0","recordCount":"115","isUrgent":"0"},{"index":"3","imgUrl":"","jobStatus":"0","recordCount":"39","isUrgent":"0"},{"index":"4","imgUrl":"","jobStatus":"0","recordCount":"45","isUrgent":"0"}]
         */

        private String total;
        /**
         * In the sample, total 66 with pageSize 10 gives pageCount 7, which is 66 divided by 10
         * rounded up. The server supplies this value; this class neither computes nor checks it.
         */
        private String pageCount;
        /**
         * The sample's first page is "1", so page numbers as sent begin at 1 rather than 0.
         */
        private String page;
        private String pageSize;
        /**
         * May be null or empty independently of list.
         */
        private List<ErrorJobListBean> errorJobList;
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPageCount() {
            return pageCount;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public List<ErrorJobListBean> getErrorJobList() {
            return errorJobList;
        }

        public void setErrorJobList(List<ErrorJobListBean> errorJobList) {
            this.errorJobList = errorJobList;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Several entries can share an index. The sample has two entries with index "2", one with
         * moocStudentJobId "1" and one with "2", so index alone is not a unique key.
         */
        public static class ErrorJobListBean {
            /**
             * index : 2
             * moocStudentJobId : 1
             */

            private String index;
            private String moocStudentJobId;

            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getMoocStudentJobId() {
                return moocStudentJobId;
            }

            public void setMoocStudentJobId(String moocStudentJobId) {
                this.moocStudentJobId = moocStudentJobId;
            }
        }

        /**
         * Only index, imgUrl, jobStatus, recordCount and isUrgent appear in the sample. The other
         * fields stay null unless the response sends them.
         */
        public static class ListBean {
            /**
             * index : 1
             * imgUrl :
             * jobStatus : 0
             * recordCount : 156
             * isUrgent : 0
             */

            private String index;
            private String imgUrl;
            private String jobStatus;
            /**
             * recordCount is a quoted number such as "156". Parse it before summing or comparing.
             */
            private String recordCount;
            /**
             * isUrgent is "0" in every sample entry. Compare it with equals and put the literal on
             * the left, which returns false rather than throwing when the field is null.
             */
            private String isUrgent;
            private String isOpen;//是否是开放的作业题
            private String moocStudentJobId;//作业id
            /**
             * timelineId, memberId, isRecord and isSubmit are neither in the sample nor commented.
             * A null here means the key was not sent.
             */
            private String timelineId;
            private String memberId;
            private String isRecord;
            private String isSubmit;
            private String isErrorJob;//是否错题
            private String urgentExplain;//紧急情况
            private String urgentDate;//紧急日期

            public String getUrgentDate() {
                return urgentDate;
            }

            public void setUrgentDate(String urgentDate) {
                this.urgentDate = urgentDate;
            }

            public String getIsUrgent() {
                return isUrgent;
            }

            public void setIsUrgent(String isUrgent) {
                this.isUrgent = isUrgent;
            }

            public String getUrgentExplain() {
                return urgentExplain;
            }

            public void setUrgentExplain(String urgentExplain) {
                this.urgentExplain = urgentExplain;
            }

            public String getRecordCount() {
                return recordCount;
            }

            public void setRecordCount(String recordCount) {
                this.recordCount = recordCount;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            /**
             * index is a String, so "10" sorts before "2" as text. Parse it when ordering entries.
             */
            public String getIndex() {
                return index;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public String getJobStatus() {
                return jobStatus;
            }

            public void setJobStatus(String jobStatus) {
                this.jobStatus = jobStatus;
            }

            public String getIsRecord() {
                return isRecord;
            }

            public void setIsRecord(String isRecord) {
                this.isRecord = isRecord;
            }

            public String getTimelineId() {
                return timelineId;
            }

            public void setTimelineId(String timelineId) {
                this.timelineId = timelineId;
            }

            public String getIsSubmit() {
                return isSubmit;
            }

            public void setIsSubmit(String isSubmit) {
                this.isSubmit = isSubmit;
            }

            public String getIsErrorJob() {
                return isErrorJob;
            }

            public void setIsErrorJob(String isErrorJob) {
                this.isErrorJob = isErrorJob;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getMoocStudentJobId() {
                return moocStudentJobId;
            }

            public void setMoocStudentJobId(String moocStudentJobId) {
                this.moocStudentJobId = moocStudentJobId;
            }


            public String getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(String isOpen) {
                this.isOpen = isOpen;
            }
        }
    }
}
