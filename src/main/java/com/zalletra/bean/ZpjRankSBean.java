/*
 * Holds member details (an id, a name, a small head picture and a flowers count), plus a ws id,
 * url and cover and a schoolGradeClass String, each with a plain setter and getter. It is the
 * element type of weiSceneRankList in ZpjNBeanResult.DataEntity.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class ZpjRankSBean implements Serializable{

    private int memberId;
    private String headPicSmall;
    private String memberName;
    /**
     * flowersNum is an int that defaults to 0 and accepts any value. The bean does not order
     * instances by it, so rank order comes only from the list holding them.
     */
    private int flowersNum;

    /**
     * wsId starts the second group of fields. As an int it reads 0 until setWsId runs, while wsUrl
     * and wsCover read null until set.
     */
    private int wsId;
    private String wsUrl;
    private String wsCover;
    private String schoolGradeClass;

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public void setWsCover(String wsCover) {
        this.wsCover = wsCover;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setSchoolGradeClass(String schoolGradeClass) {
        this.schoolGradeClass = schoolGradeClass;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setWsId(int wsId) {
        this.wsId = wsId;
    }

    public void setFlowersNum(int flowersNum) {
        this.flowersNum = flowersNum;
    }

    public void setHeadPicSmall(String headPicSmall) {
        this.headPicSmall = headPicSmall;
    }

    public String getWsCover() {
        return wsCover;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getSchoolGradeClass() {
        return schoolGradeClass;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getWsId() {
        return wsId;
    }

    public int getFlowersNum() {
        return flowersNum;
    }

    public String getHeadPicSmall() {
        return headPicSmall;
    }

}
