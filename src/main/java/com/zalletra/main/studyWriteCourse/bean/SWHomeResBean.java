/*
 * Holds one response as mutable strings: returnCode, returnMsg and a DataBean. The DataBean
 * gathers date text, display copy, button labels with separate link fields, a MemberBean and a
 * list of BannerADBean entries. No value is parsed, checked or defaulted, so every field reads
 * back as null until its setter runs, and dates and counts stay as text for the caller to
 * interpret. Each instance owns its values and shares nothing with others, and the accessors have
 * no required call order.
 */
package com.zalletra.main.studyWriteCourse.bean;

import java.util.List;

public class SWHomeResBean {

    /**
     * Nothing here inspects returnCode or returnMsg, so deciding whether the response succeeded
     * falls to the code that reads them.
     */
    private String returnCode;
    private String returnMsg;
    /**
     * data is null until setData runs, so any chain such as getData().getMember() must check each
     * step for null.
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
     * A static nested class, so it can be built and filled without an outer SWHomeResBean and
     * holds no reference to one.
     */
    public static class DataBean {

        /**
         * productHoursId and productChapterId are plain identifier strings; nothing here checks
         * that they refer to anything.
         */
        private String productHoursId;
        private String chapterTitle;
        private String materialState;
        private String materialSize;
        private String openDate;
        private String days;
        private String productChapterId;
        private String joinGroupDesc;
        private String isStart;
        /**
         * endDate and date are stored as unparsed text with no format enforced. Any ordering or
         * day arithmetic between them needs the caller to parse them, and a null or malformed
         * value reaches the caller unchanged.
         */
        private String endDate;//课程结束日期
        private String date;//课程开始日期
        private String repayUrl;//催缴链接
        private String serviceTeacherQrcode; //服务老师二维码
        /**
         * dueDay is text even though it holds an amount. A value like "3" must be parsed before
         * any arithmetic, and the caller must handle a null or blank value.
         */
        private String dueDay;//剩余时间
        /**
         * dueCopy, dueButton and dueButtonUrl are independent fields, and nothing ties a label to
         * its link. One can be set while another is still null, so each needs its own check.
         */
        private String dueCopy;
        private String dueButton;
        private String dueButtonUrl;
        /**
         * button and buttonUrl form another label-and-link pair kept in separate fields. jumpType
         * is a separate string, and nothing here links its value to either URL.
         */
        private String button;//按钮的文字
        private String buttonUrl;//按钮连接
        private String jumpType;
        /**
         * member holds a nested MemberBean and stays null until setMember is called.
         */
        private MemberBean member;
        private String dueGrayCopy;
        /**
         * bannerAD is declared last, and its accessors come after the others. Source order has no
         * effect on how any accessor behaves.
         */
        private List<BannerADBean> bannerAD;

        public String getDueGrayCopy() {
            return dueGrayCopy;
        }

        public void setDueGrayCopy(String dueGrayCopy) {
            this.dueGrayCopy = dueGrayCopy;
        }

        public String getDueButton() {
            return dueButton;
        }

        public void setDueButton(String dueButton) {
            this.dueButton = dueButton;
        }

        public String getDueButtonUrl() {
            return dueButtonUrl;
        }

        public void setDueButtonUrl(String dueButtonUrl) {
            this.dueButtonUrl = dueButtonUrl;
        }

        public String getDueCopy() {
            return dueCopy;
        }

        public void setDueCopy(String dueCopy) {
            this.dueCopy = dueCopy;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public String getButtonUrl() {
            return buttonUrl;
        }

        public void setButtonUrl(String buttonUrl) {
            this.buttonUrl = buttonUrl;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public String getDueDay() {
            return dueDay;
        }

        public void setDueDay(String dueDay) {
            this.dueDay = dueDay;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public String getMaterialState() {
            return materialState;
        }

        public void setMaterialState(String materialState) {
            this.materialState = materialState;
        }

        public String getMaterialSize() {
            return materialSize;
        }

        public void setMaterialSize(String materialSize) {
            this.materialSize = materialSize;
        }

        public String getIsStart() {
            return isStart;
        }

        public void setIsStart(String isStart) {
            this.isStart = isStart;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getRepayUrl() {
            return repayUrl;
        }

        public void setRepayUrl(String repayUrl) {
            this.repayUrl = repayUrl;
        }

        public String getProductHoursId() {
            return productHoursId;
        }

        public void setProductHoursId(String productHoursId) {
            this.productHoursId = productHoursId;
        }

        public String getServiceTeacherQrcode() {
            return serviceTeacherQrcode;
        }

        public void setServiceTeacherQrcode(String serviceTeacherQrcode) {
            this.serviceTeacherQrcode = serviceTeacherQrcode;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getProductChapterId() {
            return productChapterId;
        }

        public void setProductChapterId(String productChapterId) {
            this.productChapterId = productChapterId;
        }

        public String getJoinGroupDesc() {
            return joinGroupDesc;
        }

        public void setJoinGroupDesc(String joinGroupDesc) {
            this.joinGroupDesc = joinGroupDesc;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * bean. It is null when never set, so loops over it need a null check first.
         */
        public List<BannerADBean> getBannerAD() {
            return bannerAD;
        }

        public void setBannerAD(List<BannerADBean> bannerAD) {
            this.bannerAD = bannerAD;
        }

        /**
         * Each banner entry is twelve independent strings. No field here chooses between
         * publicityUrl, publicityLink and appTargetAddr; that choice is left to whatever reads the
         * entry, possibly guided by appTargetType.
         */
        public static class BannerADBean {

            private String publicityId;
            private String publicityName;
            private String publicityUrl;
            private String publicityDescribe;
            /**
             * sortOder keeps its spelling in its accessors, getSortOder and setSortOder. As text,
             * "10" sorts before "2" unless the reader parses it first.
             */
            private String sortOder;
            private String appTargetType;
            private String appTargetAddr;
            private String createUserId;
            /**
             * createDate and createUserId are plain text with no format or existence check here.
             */
            private String createDate;
            private String dictionaryDetailId;
            private String publicityLink;
            private String publicityState;

            public String getPublicityState() {
                return publicityState;
            }

            public void setPublicityState(String publicityState) {
                this.publicityState = publicityState;
            }

            public String getPublicityLink() {
                return publicityLink;
            }

            public void setPublicityLink(String publicityLink) {
                this.publicityLink = publicityLink;
            }

            public String getAppTargetType() {
                return appTargetType;
            }

            public void setAppTargetType(String appTargetType) {
                this.appTargetType = appTargetType;
            }

            public String getPublicityName() {
                return publicityName;
            }

            public void setPublicityName(String publicityName) {
                this.publicityName = publicityName;
            }

            public String getSortOder() {
                return sortOder;
            }

            public void setSortOder(String sortOder) {
                this.sortOder = sortOder;
            }

            public String getPublicityDescribe() {
                return publicityDescribe;
            }

            public void setPublicityDescribe(String publicityDescribe) {
                this.publicityDescribe = publicityDescribe;
            }

            public String getDictionaryDetailId() {
                return dictionaryDetailId;
            }

            public void setDictionaryDetailId(String dictionaryDetailId) {
                this.dictionaryDetailId = dictionaryDetailId;
            }

            public String getPublicityId() {
                return publicityId;
            }

            public void setPublicityId(String publicityId) {
                this.publicityId = publicityId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getPublicityUrl() {
                return publicityUrl;
            }

            public void setPublicityUrl(String publicityUrl) {
                this.publicityUrl = publicityUrl;
            }

            public String getAppTargetAddr() {
                return appTargetAddr;
            }

            public void setAppTargetAddr(String appTargetAddr) {
                this.appTargetAddr = appTargetAddr;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }
        }



        /**
         * A static nested holder for three member strings, each null until set. memberId is an
         * identifier kept as text.
         */
        public static class MemberBean {

            private String nickName;
            private String headPic;
            private String memberId;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            /**
             * headPic is returned exactly as stored; nothing here checks that it is a usable image
             * reference.
             */
            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }
        }
    }
}
