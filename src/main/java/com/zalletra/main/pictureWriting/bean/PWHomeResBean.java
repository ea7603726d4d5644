/*
 * Holds a result made of a returnCode, a returnMsg and a nested DataBean payload. That payload
 * carries one MemberBean, a list of BannerADBean entries and many String fields. Every field is
 * private, with a public getter and setter that read or assign it directly, with no checks,
 * defaults or conversions. So every field starts as null and stays null until its setter runs. No
 * method depends on another, so setters may be called in any order. A getter returns null for
 * anything not yet set.
 */
package com.zalletra.main.pictureWriting.bean;

import java.util.List;

/**
 * No constructor is declared, so instances come from the default no-argument constructor and are
 * then filled through the setters.
 */
public class PWHomeResBean {

    /**
     * Kept as raw text. Nothing in this class compares it against a success value or reacts to it,
     * so callers decide what counts as success.
     */
    private java.lang.String returnCode;
    private java.lang.String returnMsg;

    /**
     * Stays null until setData is called, so a chain such as getData().getMember() throws
     * NullPointerException when the payload was never set.
     */
    private DataBean data;

    public java.lang.String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(java.lang.String returnCode) {
        this.returnCode = returnCode;
    }

    public java.lang.String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(java.lang.String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference passed in, so later changes made to that DataBean are seen through
     * getData. Passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a PWHomeResBean instance. Its String
     * fields are stored exactly as given, with nothing checked or defaulted.
     */
    public static class DataBean {

        private MemberBean member;
        private java.lang.String repayUrl;
        private java.lang.String jumpType;
        private java.lang.String productHoursId;
        private java.lang.String chapterTitle;
        private java.lang.String dueButton;
        /**
         * Held as a String rather than a boolean, so callers must compare its text. Nothing here
         * limits which values it can take.
         */
        private java.lang.String isStart;
        private java.lang.String button;
        /**
         * dueDay, days and materialSize are all Strings, so any arithmetic needs an explicit
         * parse. For example, Integer.parseInt on a null value throws NumberFormatException, and
         * so does Integer.parseInt on text that is not a whole number.
         */
        private java.lang.String dueDay;
        private java.lang.String serviceTeacherQrcode;
        private java.lang.String materialState;
        private java.lang.String joinGroupDesc;
        private java.lang.String productChapterId;
        private java.lang.String dueButtonUrl;
        private java.lang.String dueCopy;
        private java.lang.String days;
        /**
         * endDate, date and openDate are unformatted Strings. No format is checked, and comparing
         * them with String.compareTo orders them character by character, not by time.
         */
        private java.lang.String endDate;
        private java.lang.String date;
        private java.lang.String buttonUrl;
        private java.lang.String dueGrayCopy;
        private java.lang.String materialSize;
        private java.lang.String openDate;

        /**
         * Null until setBannerAD is called. Iterating a null list throws NullPointerException,
         * while an empty list simply yields no entries, so callers must handle both states.
         */
        private List<BannerADBean> bannerAD;

        public java.lang.String getDueGrayCopy() {
            return dueGrayCopy;
        }

        public void setDueGrayCopy(java.lang.String dueGrayCopy) {
            this.dueGrayCopy = dueGrayCopy;
        }

        public java.lang.String getDueButton() {
            return dueButton;
        }

        public void setDueButton(java.lang.String dueButton) {
            this.dueButton = dueButton;
        }

        public java.lang.String getDueButtonUrl() {
            return dueButtonUrl;
        }

        public void setDueButtonUrl(java.lang.String dueButtonUrl) {
            this.dueButtonUrl = dueButtonUrl;
        }

        public java.lang.String getDueCopy() {
            return dueCopy;
        }

        public void setDueCopy(java.lang.String dueCopy) {
            this.dueCopy = dueCopy;
        }

        public java.lang.String getButton() {
            return button;
        }

        public void setButton(java.lang.String button) {
            this.button = button;
        }

        public java.lang.String getButtonUrl() {
            return buttonUrl;
        }

        public void setButtonUrl(java.lang.String buttonUrl) {
            this.buttonUrl = buttonUrl;
        }

        public java.lang.String getJumpType() {
            return jumpType;
        }

        public void setJumpType(java.lang.String jumpType) {
            this.jumpType = jumpType;
        }

        public MemberBean getMember() {
            return member;
        }

        /**
         * Stores the MemberBean reference as given. Null is accepted, after which getMember
         * returns null.
         */
        public void setMember(MemberBean member) {
            this.member = member;
        }

        public java.lang.String getDueDay() {
            return dueDay;
        }

        public void setDueDay(java.lang.String dueDay) {
            this.dueDay = dueDay;
        }

        public java.lang.String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(java.lang.String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public java.lang.String getMaterialState() {
            return materialState;
        }

        public void setMaterialState(java.lang.String materialState) {
            this.materialState = materialState;
        }

        public java.lang.String getMaterialSize() {
            return materialSize;
        }

        public void setMaterialSize(java.lang.String materialSize) {
            this.materialSize = materialSize;
        }

        public java.lang.String getIsStart() {
            return isStart;
        }

        public void setIsStart(java.lang.String isStart) {
            this.isStart = isStart;
        }

        public java.lang.String getEndDate() {
            return endDate;
        }

        public void setEndDate(java.lang.String endDate) {
            this.endDate = endDate;
        }

        public java.lang.String getDate() {
            return date;
        }

        public void setDate(java.lang.String date) {
            this.date = date;
        }

        public java.lang.String getRepayUrl() {
            return repayUrl;
        }

        public void setRepayUrl(java.lang.String repayUrl) {
            this.repayUrl = repayUrl;
        }

        public java.lang.String getProductHoursId() {
            return productHoursId;
        }

        public void setProductHoursId(java.lang.String productHoursId) {
            this.productHoursId = productHoursId;
        }

        public java.lang.String getServiceTeacherQrcode() {
            return serviceTeacherQrcode;
        }

        public void setServiceTeacherQrcode(java.lang.String serviceTeacherQrcode) {
            this.serviceTeacherQrcode = serviceTeacherQrcode;
        }

        public java.lang.String getDays() {
            return days;
        }

        public void setDays(java.lang.String days) {
            this.days = days;
        }

        public java.lang.String getProductChapterId() {
            return productChapterId;
        }

        public void setProductChapterId(java.lang.String productChapterId) {
            this.productChapterId = productChapterId;
        }

        public java.lang.String getJoinGroupDesc() {
            return joinGroupDesc;
        }

        public void setJoinGroupDesc(java.lang.String joinGroupDesc) {
            this.joinGroupDesc = joinGroupDesc;
        }

        public java.lang.String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(java.lang.String openDate) {
            this.openDate = openDate;
        }

        public List<BannerADBean> getBannerAD() {
            return bannerAD;
        }

        /**
         * Keeps the caller's list object itself rather than a copy, so adding to or clearing that
         * list afterwards changes what getBannerAD returns.
         */
        public void setBannerAD(List<BannerADBean> bannerAD) {
            this.bannerAD = bannerAD;
        }

        /**
         * Static nested class with three String fields and no logic. Each field starts null until
         * its setter runs.
         */
        public static class MemberBean {
            private java.lang.String nickName;
            private java.lang.String memberId;
            private java.lang.String headPic;

            public java.lang.String getNickName() {
                return nickName;
            }

            public void setNickName(java.lang.String nickName) {
                this.nickName = nickName;
            }

            public java.lang.String getMemberId() {
                return memberId;
            }

            public void setMemberId(java.lang.String memberId) {
                this.memberId = memberId;
            }

            public java.lang.String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(java.lang.String headPic) {
                this.headPic = headPic;
            }
        }

        /**
         * One entry of the bannerAD list. It is static, so it is built on its own and then added
         * to that list. All twelve fields are Strings with no checks, and the class imposes no
         * ordering on list entries.
         */
        public static class BannerADBean {
            private java.lang.String appTargetType;
            private java.lang.String publicityLink;
            private java.lang.String publicityName;
            /**
             * Held as text. If callers sort entries by this String, "10" comes before "9", so a
             * numeric order needs each value parsed first.
             */
            private java.lang.String sortOder;
            private java.lang.String publicityDescribe;
            private java.lang.String dictionaryDetailId;
            private java.lang.String publicityId;
            /**
             * Unformatted text, with nothing checking its shape.
             */
            private java.lang.String createDate;
            private java.lang.String publicityUrl;
            private java.lang.String appTargetAddr;
            private java.lang.String createUserId;
            /**
             * Stored as text, with no set of allowed values enforced here.
             */
            private java.lang.String publicityState;

            public java.lang.String getPublicityState() {
                return publicityState;
            }

            public void setPublicityState(java.lang.String publicityState) {
                this.publicityState = publicityState;
            }

            public java.lang.String getPublicityLink() {
                return publicityLink;
            }

            public void setPublicityLink(java.lang.String publicityLink) {
                this.publicityLink = publicityLink;
            }

            public java.lang.String getAppTargetType() {
                return appTargetType;
            }

            public void setAppTargetType(java.lang.String appTargetType) {
                this.appTargetType = appTargetType;
            }

            public java.lang.String getPublicityName() {
                return publicityName;
            }

            public void setPublicityName(java.lang.String publicityName) {
                this.publicityName = publicityName;
            }

            public java.lang.String getSortOder() {
                return sortOder;
            }

            public void setSortOder(java.lang.String sortOder) {
                this.sortOder = sortOder;
            }

            public java.lang.String getPublicityDescribe() {
                return publicityDescribe;
            }

            public void setPublicityDescribe(java.lang.String publicityDescribe) {
                this.publicityDescribe = publicityDescribe;
            }

            public java.lang.String getDictionaryDetailId() {
                return dictionaryDetailId;
            }

            public void setDictionaryDetailId(java.lang.String dictionaryDetailId) {
                this.dictionaryDetailId = dictionaryDetailId;
            }

            public java.lang.String getPublicityId() {
                return publicityId;
            }

            public void setPublicityId(java.lang.String publicityId) {
                this.publicityId = publicityId;
            }

            public java.lang.String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(java.lang.String createDate) {
                this.createDate = createDate;
            }

            public java.lang.String getPublicityUrl() {
                return publicityUrl;
            }

            public void setPublicityUrl(java.lang.String publicityUrl) {
                this.publicityUrl = publicityUrl;
            }

            public java.lang.String getAppTargetAddr() {
                return appTargetAddr;
            }

            public void setAppTargetAddr(java.lang.String appTargetAddr) {
                this.appTargetAddr = appTargetAddr;
            }

            public java.lang.String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(java.lang.String createUserId) {
                this.createUserId = createUserId;
            }
        }
    }
}
