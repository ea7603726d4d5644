/*
 * Holds one ranked item as a praise count, praise flag, title, content, author id, display name,
 * school-grade-class text and a small head picture string, all stored and returned through
 * unchecked getters and setters. It implements Serializable, and all its fields are ints or
 * Strings.
 */
package com.zalletra.bean;

import java.io.Serializable;

public class ZpjRankZBean implements Serializable {
    /**
     * praiseNum and isPraise are independent ints; setting one never updates the other, so a
     * caller changing the praise state must set both itself to keep them consistent.
     */
    private int praiseNum;
    private String content;
    private int isPraise;
    private String title;
    private String nickName;
    private int timelineId;
    private int authorMemberId;
    /**
     * schoolGradeClass is one combined string, and this class does not split it.
     */
    private String schoolGradeClass;
    private String headPicSmall;
    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public void setTimelineId(int timelineId) {
        this.timelineId = timelineId;
    }
    public void setAuthorMemberId(int authorMemberId) {
        this.authorMemberId = authorMemberId;
    }
    public void setSchoolGradeClass(String schoolGradeClass) {
        this.schoolGradeClass = schoolGradeClass;
    }
    public void setHeadPicSmall(String headPicSmall) {
        this.headPicSmall = headPicSmall;
    }
    public int getPraiseNum() {
        return praiseNum;
    }
    public String getContent() {
        return content;
    }
    public int getIsPraise() {
        return isPraise;
    }
    public String getTitle() {
        return title;
    }
    public String getNickName() {
        return nickName;
    }
    public int getTimelineId() {
        return timelineId;
    }
    public int getAuthorMemberId() {
        return authorMemberId;
    }
    public String getSchoolGradeClass() {
        return schoolGradeClass;
    }
    public String getHeadPicSmall() {
        return headPicSmall;
    }
}
