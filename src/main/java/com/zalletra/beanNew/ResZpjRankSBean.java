/*
 * Carries one entry of a like ranking: member id, name and small head picture, a work's id, cover
 * and URL, a flower count and a grade-and-class label, all as Strings that are stored and returned
 * unchanged.
 */
package com.zalletra.beanNew;

/**
 * 微场景点赞排行数据
 */

public class ResZpjRankSBean {

    private String headPicSmall;
    private String nickName;
    private String wsCover;
    private String wsId;
    private String memberId;
    /**
     * Count held as text; sorting entries by it with String comparison puts "10" before "9", so
     * parse it first.
     */
    private String flowersNum;
    private String wsUrl;
    private String schoolGradeClass;  //年级、班级

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public void setWsCover(String wsCover) {
        this.wsCover = wsCover;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSchoolGradeClass(String schoolGradeClass) {
        this.schoolGradeClass = schoolGradeClass;
    }

    /**
     * Writes the nickName field under the property name memberName, so field-based and
     * accessor-based mappers see different keys.
     */
    public void setMemberName(String memberName) {
        this.nickName = memberName;
    }

    public void setWsId(String wsId) {
        this.wsId = wsId;
    }

    public void setFlowersNum(String flowersNum) {
        this.flowersNum = flowersNum;
    }


    public void setHeadPicSmall(String headPicSmall) {
        this.headPicSmall = headPicSmall;
    }

    public String getWsCover() {
        return wsCover;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getSchoolGradeClass() {
        return schoolGradeClass;
    }


    public String getMemberName() {
        return nickName;
    }

    public String getWsId() {
        return wsId;
    }

    public String getFlowersNum() {
        return flowersNum;
    }


    public String getHeadPicSmall() {
        return headPicSmall;
    }
}
