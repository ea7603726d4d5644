/*
 * Holds a reply with one page of student job submissions: page count, total, and a list of
 * entries. Each entry has ids, member name and picture, submit and remark dates, and image and
 * audio correction flags. It has no return message field and is not Serializable. The class never
 * assigns its fields, so getters return null until code outside sets them.
 */
package com.zalletra.beanNew;

import java.util.List;

public class StatisticalClassNoCommentListBean {
    private String returnCode;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pageCount and total are text, so parse them before any paging arithmetic.
         */
        private String pageCount;
        private String total;
        private List<ListBean> list;

        public String getPageCount() {
            return pageCount;
        }

        public String getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String moocStudentJobId;
            private String timelineId;
            private String memberId;
            private String nickName;
            private String headPic;
            private String submitDate;
            private String remarkDate;
            private String isImgCorrected;
            private String isAudioCorrected;

            public String getMoocStudentJobId() {
                return moocStudentJobId;
            }

            public String getTimelineId() {
                return timelineId;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getSubmitDate() {
                return submitDate;
            }

            public String getRemarkDate() {
                return remarkDate;
            }

            public String getIsImgCorrected() {
                return isImgCorrected;
            }

            public String getIsAudioCorrected() {
                return isAudioCorrected;
            }

            /**
             * The only setter in this reply, so isAudioCorrected is the one field callers can
             * change after loading. The change is seen by every holder of the same entry object.
             */
            public void setIsAudioCorrected(String isAudioCorrected) {
                this.isAudioCorrected = isAudioCorrected;
            }
        }
    }
}
