/*
 * A serializable data holder: the outer object carries a return code, a return message and one
 * DataBean. DataBean holds text fields, one MemberBean, a list of GradeListBean entries and a list
 * of BannerADBean entries. Every class here implements Serializable, so the whole graph can go
 * through Java object serialization. Each field is set and read through plain accessors that store
 * and return references unchanged, with no checks. All fields start null, including both lists, so
 * readers must guard each level; setters can run in any order, and the last call wins.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and older serialized copies then fail to
 * deserialize with InvalidClassException.
 */
public class WritingFodderHomeResBean  implements Serializable{

    private String returnCode;
    private String returnMsg;
    /**
     * Null until setData runs, so getData().getMember() on a new instance throws
     * NullPointerException.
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
     * Must stay Serializable: as a non-transient field of a Serializable outer class, a
     * non-serializable DataBean would make writing the outer object throw NotSerializableException
     * whenever data is non-null.
     */
    public static class DataBean implements Serializable {

        private String chapterTitle;
        private String materialSize;
        private String isStart;
        private String date;
        private String productHoursId;
        private String serviceTeacherQrcode;
        /**
         * Values such as days and dueDay are held as text, and nothing here parses them, so
         * comparing two values as strings orders "10" before "9".
         */
        private String days;
        private String materials;
        private String productChapterId;
        private String inviteKey;
        private String openDate;
        private String dueDay;
        private String endDate;
        private String repayUrl;
        /**
         * A single MemberBean, null until setMember runs; getMember never creates one.
         */
        private MemberBean member;
        /**
         * A flag held as text, not boolean, so callers must compare strings and allow for null,
         * its value until setIsAlertSplitGrade runs.
         */
        private String isAlertSplitGrade;

        /**
         * The runtime class of the list decides whether it can be serialized. The list object
         * given to setGradeList, and each GradeListBean in it, must be serializable for the holder
         * to serialize.
         */
        private List<GradeListBean> gradeList;
        private List<BannerADBean> bannerAD;

        /**
         * Returns the stored list itself, so changes through the result alter this bean and are
         * included if it is serialized later.
         */
        public List<GradeListBean> getGradeList() {
            return gradeList;
        }

        public void setGradeList(List<GradeListBean> gradeList) {
            this.gradeList = gradeList;
        }

        public String getIsAlertSplitGrade() {
            return isAlertSplitGrade;
        }

        public void setIsAlertSplitGrade(String isAlertSplitGrade) {
            this.isAlertSplitGrade = isAlertSplitGrade;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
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

        public String getMaterials() {
            return materials;
        }

        public void setMaterials(String materials) {
            this.materials = materials;
        }

        public String getProductChapterId() {
            return productChapterId;
        }

        public void setProductChapterId(String productChapterId) {
            this.productChapterId = productChapterId;
        }

        public String getInviteKey() {
            return inviteKey;
        }

        public void setInviteKey(String inviteKey) {
            this.inviteKey = inviteKey;
        }

        public String getOpenDate() {
            return openDate;
        }

        public void setOpenDate(String openDate) {
            this.openDate = openDate;
        }

        /**
         * Shares its reference with the caller in the same way as getGradeList; the banners come
         * back in the stored list's order, since nothing here sorts by sortOder.
         */
        public List<BannerADBean> getBannerAD() {
            return bannerAD;
        }

        public void setBannerAD(List<BannerADBean> bannerAD) {
            this.bannerAD = bannerAD;
        }

        public String getDueDay() {
            return dueDay;
        }

        public void setDueDay(String dueDay) {
            this.dueDay = dueDay;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getRepayUrl() {
            return repayUrl;
        }

        public void setRepayUrl(String repayUrl) {
            this.repayUrl = repayUrl;
        }

        /**
         * Static and Serializable, so each banner entry in the bannerAD list can be created
         * without a DataBean and serialized along with it.
         */
        public static class BannerADBean  implements Serializable{
            /**
             * appTargetType :
             * appTargetAddr :
             * publicityState :
             * publicityLink :
             * publicityName :
             * sortOder :
             * publicityDescribe :
             * dictionaryDetailId :
             * publicityId :
             * createDate :
             * publicityUrl :
             * createUserId :
             */

            private String appTargetType;
            private String appTargetAddr;
            private String publicityState;
            private String publicityLink;
            private String publicityName;
            /**
             * Held as text, so ordering entries by String comparison puts "10" before "2"; numeric
             * ordering needs parsing first.
             */
            private String sortOder;
            private String publicityDescribe;
            private String dictionaryDetailId;
            private String publicityId;
            /**
             * Kept as an unparsed string; no date type or format is enforced here.
             */
            private String createDate;
            private String publicityUrl;
            private String createUserId;

            public String getAppTargetType() {
                return appTargetType;
            }

            public void setAppTargetType(String appTargetType) {
                this.appTargetType = appTargetType;
            }

            public String getAppTargetAddr() {
                return appTargetAddr;
            }

            public void setAppTargetAddr(String appTargetAddr) {
                this.appTargetAddr = appTargetAddr;
            }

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

            public String getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }
        }

        /**
         * Only two text fields, and nothing ties a grade to its gradeName, so duplicate or
         * mismatched entries in gradeList pass through unchanged.
         */
        public static class GradeListBean  implements Serializable{
            private String grade;
            private String gradeName;

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }
        }

        /**
         * A single nested bean held by the member field rather than in a list; like the other
         * nested types, it must stay Serializable for DataBean to serialize.
         */
        public static class MemberBean  implements Serializable{

            /**
             * nickName :
             * memberId :
             * headPic :
             */
            private String nickName;
            /**
             * An identifier held as text; equality checks should use equals, since == compares
             * String references.
             */
            private String memberId;
            private String headPic;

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

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }
        }
    }
}
