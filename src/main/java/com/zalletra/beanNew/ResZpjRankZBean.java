/*
 * Holds one ranked entry with author, content, head image, nick name, timeline id and title, plus
 * praise fields. Only isPraise and praiseNum have setters, so an entry's praise state can change
 * in place while the rest stays as filled.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ResZpjRankZBean implements Serializable {
    private String authorMemberId;
    private String content;
    private String headSmall;
    private String isPraise;
    private String nickName;
    /**
     * Held as a string: adding one means parsing it, adding, then storing the result as text
     * again.
     */
    private String praiseNum;
    private String timelineId;
    private String title;

    public String getAuthorMemberId() {
        return authorMemberId;
    }

    public String getContent() {
        return content;
    }

    public String getHeadSmall() {
        return headSmall;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getTimelineId() {
        return timelineId;
    }

    public String getTitle() {
        return title;
    }
}
