/*
 * Carries a response whose DataBean pairs a MemberInfoBean with three strings, token, validity and
 * userSig. MemberInfoBean holds a flat set of member fields, every one a String. Reading a member
 * field goes through the envelope, getData(), getMemberInfo() and then the field getter, and
 * either of the first two calls returns null if nothing was set. Setters store the value unchanged
 * and nothing is computed or checked, so numeric-looking fields such as classCount, powerValue and
 * powerLevel reach callers as text.
 */
package com.zalletra.beanNew;

public class ResponseRegBean {

    private String returnCode;
    private DataBean data;
    /**
     * Independent of returnCode; each is overwritten only by its own setter.
     */
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Static nested holder for the payload; it declares no constructor, so the implicit public
     * no-argument one leaves all four fields null.
     */
    public static class DataBean {

        private MemberInfoBean memberInfo;
        /**
         * Stored exactly as set; the class checks neither its format nor its age, and validity is
         * a separate string that nothing here compares with it.
         */
        private String token;
        private String validity;
        private String userSig;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

        /**
         * Returns null until setMemberInfo runs, so guard before reading member fields.
         */
        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        /**
         * Reached only through DataBean.getMemberInfo(); being static, it can be built as new
         * ResponseRegBean.DataBean.MemberInfoBean().
         */
        public static class MemberInfoBean {
            /**
             * A count held as text; for example "3" needs Integer.parseInt before arithmetic, and
             * that call throws NumberFormatException on null or non-digit input.
             */
            private String classCount;
            private String schoolName;
            private String classId;
            /**
             * Text whose accepted values are not defined in this class; compare it with equals on
             * strings.
             */
            private String memberType;
            /**
             * powerValue and powerLevel are independent strings; the class does not derive a level
             * from the value.
             */
            private String powerValue;
            /**
             * Flag-named but a String, so this class never turns its value into a boolean.
             */
            private String isReadingGuide;
            private String nickName;
            private String powerLevel;
            private String memberId;
            /**
             * The tp fields form three Status and Name pairs (Wx, QQ, Wb) of unrelated strings; a
             * status value implies nothing here about its name field.
             */
            private String tpWxStatus;
            private String className;
            /**
             * imUser and imPwd are plain Strings like the rest, each with its own setter, so one
             * can change without the other.
             */
            private String imUser;
            private String imPwd;
            private String headPicBig;
            private String phone;
            private String tpQQStatus;
            private String tpWbStatus;
            private String email;
            private String tpWbName;
            private String tpQQName;
            private String tpWxName;
            /**
             * Declared last, yet its accessors come first; field order has no effect on the
             * getters and setters.
             */
            private String supervisor;

            public String getSupervisor() {
                return supervisor;
            }

            public void setSupervisor(String supervisor) {
                this.supervisor = supervisor;
            }

            public String getClassCount() {
                return classCount;
            }

            public void setClassCount(String classCount) {
                this.classCount = classCount;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getTpWxName() {
                return tpWxName;
            }

            public void setTpWxName(String tpWxName) {
                this.tpWxName = tpWxName;
            }

            public String getTpQQName() {
                return tpQQName;
            }

            public void setTpQQName(String tpQQName) {
                this.tpQQName = tpQQName;
            }

            public String getTpWbName() {
                return tpWbName;
            }

            public void setTpWbName(String tpWbName) {
                this.tpWbName = tpWbName;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getTpWbStatus() {
                return tpWbStatus;
            }

            public void setTpWbStatus(String tpWbStatus) {
                this.tpWbStatus = tpWbStatus;
            }

            public String getImPwd() {
                return imPwd;
            }

            public void setImPwd(String imPwd) {
                this.imPwd = imPwd;
            }

            public String getHeadPicBig() {
                return headPicBig;
            }

            public void setHeadPicBig(String headPicBig) {
                this.headPicBig = headPicBig;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getMemberType() {
                return memberType;
            }

            public void setMemberType(String memberType) {
                this.memberType = memberType;
            }

            public String getPowerValue() {
                return powerValue;
            }

            public void setPowerValue(String powerValue) {
                this.powerValue = powerValue;
            }

            public String getIsReadingGuide() {
                return isReadingGuide;
            }

            public void setIsReadingGuide(String isReadingGuide) {
                this.isReadingGuide = isReadingGuide;
            }

            public String getTpWxStatus() {
                return tpWxStatus;
            }

            public void setTpWxStatus(String tpWxStatus) {
                this.tpWxStatus = tpWxStatus;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPowerLevel() {
                return powerLevel;
            }

            public void setPowerLevel(String powerLevel) {
                this.powerLevel = powerLevel;
            }

            public String getMemberId() {
                return memberId;
            }

            /**
             * Overwrites memberId only; classId, className and schoolName are set separately, and
             * nothing keeps them consistent.
             */
            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getImUser() {
                return imUser;
            }

            public void setImUser(String imUser) {
                this.imUser = imUser;
            }

            public String getTpQQStatus() {
                return tpQQStatus;
            }

            public void setTpQQStatus(String tpQQStatus) {
                this.tpQQStatus = tpQQStatus;
            }
        }
    }
}
