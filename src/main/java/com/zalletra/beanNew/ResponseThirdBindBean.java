/*
 * Holds the reply to binding a third-party account: a status code, a message, and a DataBean with
 * a token, its validity and the member profile. Its fields match the login reply's, except that
 * MemberInfoBean lacks interest. None of these types implements Serializable, so Java
 * serialization of this reply would throw NotSerializableException. The class never assigns its
 * fields, so each getter returns null until code outside sets the field.
 */
package com.zalletra.beanNew;

public class ResponseThirdBindBean {

    private String returnCode;
    private String returnMsg;
    /**
     * Stays null unless set from outside the class, so check it before reading the token or member
     * info.
     */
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

        private String token;
        /**
         * Raw text, so any expiry check must parse it and handle null.
         */
        private String validity;
        private MemberInfoBean memberInfo;

        public String getToken() {
            return token;
        }

        public String getValidity() {
            return validity;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        /**
         * This is a separate type from ResponseLoginBean's MemberInfoBean. A profile from this
         * reply cannot be passed where that one is expected without copying it field by field.
         */
        public static class MemberInfoBean {

            private String memberId;
            private String memberType;
            private String nickName;
            private String phone;
            private String email;
            private String headPicBig;
            private String classId;
            private String className;
            /**
             * A count held as text, so parse it and handle null or non-numeric values.
             */
            private String classCount;
            private String schoolName;
            private String supervisor;
            private String imUser;
            private String imPwd;
            /**
             * A flag kept as text, so compare it as a String.
             */
            private String isReadingGuide;
            /**
             * Both power values are text, so parse them before any numeric comparison.
             */
            private String powerLevel;
            private String powerValue;
            /**
             * Each third-party account (QQ, Wb, Wx) has a name and a status, all kept as text.
             */
            private String tpQQName;
            private String tpQQStatus;
            private String tpWbName;
            private String tpWbStatus;
            private String tpWxName;
            private String tpWxStatus;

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

            public String getEmail() {
                return email;
            }

            public String getHeadPicBig() {
                return headPicBig;
            }

            public String getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public String getClassCount() {
                return classCount;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getSupervisor() {
                return supervisor;
            }

            public String getImUser() {
                return imUser;
            }

            public String getImPwd() {
                return imPwd;
            }

            public String getIsReadingGuide() {
                return isReadingGuide;
            }

            public String getPowerLevel() {
                return powerLevel;
            }

            public String getPowerValue() {
                return powerValue;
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
