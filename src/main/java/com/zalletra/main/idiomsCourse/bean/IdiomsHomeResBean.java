/*
 * Holds a response made of a return code, a return message and a nested DataBean payload. DataBean
 * in turn carries many text fields, one MemberBean and a list of BannerADBean entries. Every class
 * here is a plain mutable holder: each private field is read and written only through its matching
 * getter and setter, with no validation, conversion or defaults, so any field never set reads as
 * null. All scalar values, including ones named like counts, dates or flags, are kept as String,
 * so callers must parse them themselves. Lists are stored and handed back by reference rather than
 * copied.
 */
package com.zalletra.main.idiomsCourse.bean;

import java.util.List;

/**
 * Top-level holder: returnCode and returnMsg sit beside the data payload rather than inside it, so
 * a caller can read both even when data is null.
 */
public class IdiomsHomeResBean {

    /**
     * Stays null until setData is called; nothing here creates a DataBean, so callers need a null
     * check before reading any nested field.
     */
    private DataBean data;
    /**
     * Kept as raw text; this class neither compares nor checks it, so any test for a particular
     * code is done by the caller.
     */
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Payload of the response: flat String fields plus one nested MemberBean and a list of
     * BannerADBean items. Its accessors come in a different order from the fields, but each field
     * has exactly one getter and one setter with the matching name, which is worth keeping when
     * fields are added.
     */
    public static class DataBean {

        private String button;
        private String buttonUrl;
        private String chapterTitle;
        private String date;
        /**
         * Held as text even though the name reads like a count: a value such as "7" must go
         * through Integer.parseInt before arithmetic, and that call throws NumberFormatException
         * on null or non-numeric text.
         */
        private String days;
        /**
         * A flag kept as String rather than boolean, so it can also be null; this class does not
         * limit the values it may take.
         */
        private String isStart;
        private String joinGroupDesc;
        private String materialSize;
        private String materialState;
        /**
         * A single nested object rather than a list; null until setMember is called.
         */
        private MemberBean member;
        private String openDate;
        private String productChapterId;
        private String productHoursId;
        private String repayUrl;
        private String serviceTeacherQrcode;
        /**
         * The due* fields are independent strings with no link kept between them; setting
         * dueButton does not set dueButtonUrl or any of the others.
         */
        private String dueCopy;
        private String dueButton;
        private String dueButtonUrl;
        private String dueGrayCopy;
        private String jumpType;
        private String endDate;
        private String dueDay;
        /**
         * Null until set, which is a different state from an empty list; callers that iterate it
         * should handle both.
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

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getDueDay() {
            return dueDay;
        }

        public void setDueDay(String dueDay) {
            this.dueDay = dueDay;
        }

        public String getIsStart() {
            return isStart;
        }

        public void setIsStart(String isStart) {
            this.isStart = isStart;
        }

        public String getJoinGroupDesc() {
            return joinGroupDesc;
        }

        public void setJoinGroupDesc(String joinGroupDesc) {
            this.joinGroupDesc = joinGroupDesc;
        }

        public String getMaterialSize() {
            return materialSize;
        }

        public void setMaterialSize(String materialSize) {
            this.materialSize = materialSize;
        }

        public String getMaterialState() {
            return materialState;
        }

        public void setMaterialState(String materialState) {
            this.materialState = materialState;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        public String getProductChapterId() {
            return productChapterId;
        }

        public void setProductChapterId(String productChapterId) {
            this.productChapterId = productChapterId;
        }

        public String getProductHoursId() {
            return productHoursId;
        }

        public void setProductHoursId(String productHoursId) {
            this.productHoursId = productHoursId;
        }

        public String getRepayUrl() {
            return repayUrl;
        }

        public void setRepayUrl(String repayUrl) {
            this.repayUrl = repayUrl;
        }

        public String getServiceTeacherQrcode() {
            return serviceTeacherQrcode;
        }

        public void setServiceTeacherQrcode(String serviceTeacherQrcode) {
            this.serviceTeacherQrcode = serviceTeacherQrcode;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this bean.
         */
        public List<BannerADBean> getBannerAD() {
            return bannerAD;
        }

        /**
         * Keeps the caller's list by reference; later changes the caller makes to that list show
         * up here too.
         */
        public void setBannerAD(List<BannerADBean> bannerAD) {
            this.bannerAD = bannerAD;
        }

        /**
         * Plain holder for three strings; memberId is text, so compare it with equals rather than
         * ==.
         */
        public static class MemberBean {

            private String headPic;
            private String memberId;
            private String nickName;

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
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
         * One entry of the bannerAD list. All twelve fields are independent Strings with no
         * checks. The class defines no equals or hashCode, so two entries with the same values are
         * still distinct in a list or set.
         */
        public static class BannerADBean {

            private String appTargetAddr;
            private String appTargetType;
            private String createDate;
            private String createUserId;
            private String dictionaryDetailId;
            private String publicityDescribe;
            private String publicityId;
            private String publicityLink;
            private String publicityName;
            private String publicityState;
            private String publicityUrl;
            /**
             * Order value kept as text, so String comparison misorders numbers:
             * "10".compareTo("9") is negative, which puts 10 before 9. Parse it before sorting.
             */
            private String sortOder;

            public String getAppTargetAddr() {
                return appTargetAddr;
            }

            public void setAppTargetAddr(String appTargetAddr) {
                this.appTargetAddr = appTargetAddr;
            }

            public String getAppTargetType() {
                return appTargetType;
            }

            public void setAppTargetType(String appTargetType) {
                this.appTargetType = appTargetType;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public String getDictionaryDetailId() {
                return dictionaryDetailId;
            }

            public void setDictionaryDetailId(String dictionaryDetailId) {
                this.dictionaryDetailId = dictionaryDetailId;
            }

            public String getPublicityDescribe() {
                return publicityDescribe;
            }

            public void setPublicityDescribe(String publicityDescribe) {
                this.publicityDescribe = publicityDescribe;
            }

            public String getPublicityId() {
                return publicityId;
            }

            public void setPublicityId(String publicityId) {
                this.publicityId = publicityId;
            }

            public String getPublicityLink() {
                return publicityLink;
            }

            public void setPublicityLink(String publicityLink) {
                this.publicityLink = publicityLink;
            }

            public String getPublicityName() {
                return publicityName;
            }

            public void setPublicityName(String publicityName) {
                this.publicityName = publicityName;
            }

            public String getPublicityState() {
                return publicityState;
            }

            public void setPublicityState(String publicityState) {
                this.publicityState = publicityState;
            }

            public String getPublicityUrl() {
                return publicityUrl;
            }

            public void setPublicityUrl(String publicityUrl) {
                this.publicityUrl = publicityUrl;
            }

            public String getSortOder() {
                return sortOder;
            }

            public void setSortOder(String sortOder) {
                this.sortOder = sortOder;
            }
        }
    }
}
