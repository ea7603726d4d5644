/*
 * Holds a status code, a status message and one nested data payload for a corrected student
 * submission, as plain getter and setter pairs with no logic. DataBean carries the submission's
 * text fields, the member it belongs to, and three lists: record entries, per-image correction
 * results and audio corrections. ImgCorrectListResultBean ties each image to its canvas string and
 * postil list, and MemberInfo carries avatar, id and nickname. Nothing is validated or defaulted,
 * so every field stays null until a setter or a deserializer fills it, and getters return the
 * stored references as they are.
 */
package com.zalletra.main.corrrctJob.bean;

import com.zalletra.beanNew.JobModifyCorrectPostilsListBean;

import java.util.List;

public class StuCorrectResultBean {

    /**
     * Both status values are typed String, so any numeric meaning has to be parsed by the caller.
     */
    private String returnCode;
    private String returnMsg;

    /**
     * Null until set, so code reading getData() needs its own null check before reaching into the
     * payload.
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
     * Static nested class, so it can be created without an enclosing StuCorrectResultBean
     * instance.
     */
    public static class DataBean {

        private MemberInfo memberInfo;
        private String moocClassName;
        private String studentJobCorrectId;
        private String remarkContent;
        private String title;
        private String content;
        private String scrots;
        /**
         * grade, remarkDate and isImgCorrect are plain strings too; a score, date or flag here is
         * never parsed or range-checked by this class.
         */
        private String grade;
        private String remarkDate;
        private String isImgCorrect;

        /**
         * The three lists are stored and returned by reference: changing a list obtained from a
         * getter changes the bean's contents, and a null list means it was never set.
         */
        private List<CorrectRecordListBean> recordList;

        private List<ImgCorrectListResultBean> imgCorrectListResult;
        private List<StuCorrectAudioListBean> audioCorrectList;

        public String getIsImgCorrect() {
            return isImgCorrect;
        }

        public void setIsImgCorrect(String isImgCorrect) {
            this.isImgCorrect = isImgCorrect;
        }

        public MemberInfo getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfo memberInfo) {
            this.memberInfo = memberInfo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemarkContent() {
            return remarkContent;
        }

        public void setRemarkContent(String remarkContent) {
            this.remarkContent = remarkContent;
        }

        public String getStudentJobCorrectId() {
            return studentJobCorrectId;
        }

        public void setStudentJobCorrectId(String studentJobCorrectId) {
            this.studentJobCorrectId = studentJobCorrectId;
        }

        public String getMoocClassName() {
            return moocClassName;
        }

        public void setMoocClassName(String moocClassName) {
            this.moocClassName = moocClassName;
        }

        public String getScrots() {
            return scrots;
        }

        public void setScrots(String scrots) {
            this.scrots = scrots;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getRemarkDate() {
            return remarkDate;
        }

        public void setRemarkDate(String remarkDate) {
            this.remarkDate = remarkDate;
        }


        public List<ImgCorrectListResultBean> getImgCorrectListResult() {
            return imgCorrectListResult;
        }

        public void setImgCorrectListResult(List<ImgCorrectListResultBean> imgCorrectListResult) {
            this.imgCorrectListResult = imgCorrectListResult;
        }

        public List<StuCorrectAudioListBean> getAudioCorrectList() {
            return audioCorrectList;
        }

        public void setAudioCorrectList(List<StuCorrectAudioListBean> audioCorrectList) {
            this.audioCorrectList = audioCorrectList;
        }

        public List<CorrectRecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<CorrectRecordListBean> recordList) {
            this.recordList = recordList;
        }


        /**
         * Member details for the payload, held as three independent strings with no link between
         * them.
         */
        public static class MemberInfo {
            private String headPicBig;
            private String memberId;
            private String nickName;

            public String getHeadPicBig() {
                return headPicBig;
            }

            public void setHeadPicBig(String headPicBig) {
                this.headPicBig = headPicBig;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }


        /**
         * Pairs one image's URL and id with its correctCanvas string and its own postil list;
         * entries in imgCorrectListResult do not reference each other.
         */
        public static class ImgCorrectListResultBean {
            private String correctCanvas;
            private String imgUrl;
            private String moocStudentJobImgId;
            private List<JobModifyCorrectPostilsListBean> correctPostilsList;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getCorrectCanvas() {
                return correctCanvas;
            }

            public void setCorrectCanvas(String correctCanvas) {
                this.correctCanvas = correctCanvas;
            }

            public String getMoocStudentJobImgId() {
                return moocStudentJobImgId;
            }

            public void setMoocStudentJobImgId(String moocStudentJobImgId) {
                this.moocStudentJobImgId = moocStudentJobImgId;
            }

            public List<JobModifyCorrectPostilsListBean> getCorrectPostilsList() {
                return correctPostilsList;
            }

            public void setCorrectPostilsList(List<JobModifyCorrectPostilsListBean> correctPostilsList) {
                this.correctPostilsList = correctPostilsList;
            }


        }
    }
}
