/*
 * Holds the login reply: a status code and message, plus a DataBean with a token, its validity and
 * the member's profile. All three levels implement Serializable, so the whole object can be stored
 * or passed with Java serialization. The class never assigns its fields, so each getter returns
 * null until code outside sets the field, for instance by reflection or deserialization. Every
 * value is a String, counts and statuses included.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ResponseLoginBean implements Serializable {
    private DataBean data;
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    /**
     * ResponseThirdBindBean has its own copy of this type. That copy holds the same member fields
     * except interest and is not Serializable, so one type cannot be assigned to the other.
     */
    public static class DataBean implements Serializable {
        private MemberInfoBean memberInfo;
        private String token;
        /**
         * Kept as raw text, so any expiry check must parse it first and cope with null.
         */
        private String validity;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public String getToken() {
            return token;
        }

        public String getValidity() {
            return validity;
        }

        /**
         * Every field type here must stay serializable, because a non-serializable field type
         * would make serializing the login reply throw NotSerializableException.
         */
        public static class MemberInfoBean implements Serializable {
            private String classCount;
            private String classId;
            private String className;
            private String email;
            private String headPicBig;
            private String imPwd;
            private String imUser;
            private String interest;
            /**
             * A flag kept as text, so compare it as a String, not as a boolean.
             */
            private String isReadingGuide;
            private String memberId;
            private String memberType;
            private String nickName;
            private String phone;
            /**
             * powerLevel and powerValue are both text, so compare them numerically only after
             * parsing.
             */
            private String powerLevel;
            private String powerValue;
            private String schoolName;
            private String supervisor;
            private String tpQQName;
            /**
             * Each third-party account (QQ, Wb, Wx) has a name and a status, all held as text.
             */
            private String tpQQStatus;
            private String tpWbName;
            private String tpWbStatus;
            private String tpWxName;
            private String tpWxStatus;

            public String getClassCount() {
                return classCount;
            }

            public String getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public String getEmail() {
                return email;
            }

            public String getHeadPicBig() {
                return headPicBig;
            }

            public String getImPwd() {
                return imPwd;
            }

            public String getImUser() {
                return imUser;
            }

            public String getInterest() {
                return interest;
            }

            public String getIsReadingGuide() {
                return isReadingGuide;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getMemberType() {
                return memberType;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhone() {
                return phone;
            }

            public String getPowerLevel() {
                return powerLevel;
            }

            public String getPowerValue() {
                return powerValue;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getSupervisor() {
                return supervisor;
            }

            public String getTpQQName() {
                return tpQQName;
            }

            public String getTpQQStatus() {
                return tpQQStatus;
            }

            public String getTpWbName() {
                return tpWbName;
            }

            public String getTpWbStatus() {
                return tpWbStatus;
            }

            public String getTpWxName() {
                return tpWxName;
            }

            public String getTpWxStatus() {
                return tpWxStatus;
            }
        }
    }
}
