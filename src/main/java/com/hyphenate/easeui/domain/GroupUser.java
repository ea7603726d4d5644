package com.hyphenate.easeui.domain;

/**
 * 群成员: one member of a chat group as GroupDao stores it (IM id, nick name, avatar, member type).
 */
public class GroupUser {

    private String groupId;
    private String hxId;
    private String nickName;
    private String icon;
    private String memberType;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }
}
