/*
 * Holds a login result as fourteen text fields, among them the member id and type, nickname,
 * phone, email, session key, token, user signature and validity. The class has getters only, so
 * callers cannot change a field through it.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String classCount;
    private String email;
    private String headPicBig;
    private String hxUsername;
    /**
     * isReadingGuide is text, not a boolean; callers must compare strings, and a null value
     * matches nothing.
     */
    private String isReadingGuide;
    private String memberId;
    private String memberType;
    private String nickName;
    private String phone;
    /**
     * sessionkey and token are part of the serialized form, so any Java serialization of this
     * object writes them out with the other fields.
     */
    private String sessionkey;
    private String token;
    private String userSig;
    private String validity;
    private String tpId;

    public String getClassCount() {
        return classCount;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadPicBig() {
        return headPicBig;
    }

    public String getHxUsername() {
        return hxUsername;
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

    public String getSessionkey() {
        return sessionkey;
    }

    public String getToken() {
        return token;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getValidity() {
        return validity;
    }

    public String getTpId() {
        return tpId;
    }
}
