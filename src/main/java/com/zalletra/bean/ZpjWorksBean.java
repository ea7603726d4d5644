/*
 * Holds one work entry with ids, a course name, counts, text, a release date, author display
 * fields and a list of image entries, each pairing an image URL with an int orderNo. Both classes
 * implement Serializable, so serializing a work also writes its imgList and each ImgListEntity,
 * provided the list object itself is serializable. Getters and setters store and return values
 * without checks or copies.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

public class ZpjWorksBean implements Serializable{

    private int recommendId;
    private String productCourseName;
    private int authorMemberId;
    private int productCourseId;
    /**
     * commentNum and praiseNum are stored as given and are not tied to any list here; they default
     * to 0.
     */
    private int commentNum;
    private int praiseNum;
    private String content;
    private String title;
    /**
     * isPraise is an int here, matching ZpjRankZBean but not the String field of that name in
     * FusionlistBean.
     */
    private int isPraise;
    /**
     * releaseDate stays an unparsed string, so no date format is checked when it is set.
     */
    private String releaseDate;
    private int timelineId;
    private String schoolGradeClass;
    private String memberName;
    private String memberHeadImg;

    /**
     * Null until setImgList runs. Images keep their list order, and nothing sorts them by orderNo,
     * so entries with orderNo 2 then 1 stay in that order unless a caller sorts them.
     */
    private List<ImgListEntity> imgList;

    public void setRecommendId(int recommendId) {
        this.recommendId = recommendId;
    }

    public void setProductCourseName(String productCourseName) {
        this.productCourseName = productCourseName;
    }

    public void setAuthorMemberId(int authorMemberId) {
        this.authorMemberId = authorMemberId;
    }

    public void setProductCourseId(int productCourseId) {
        this.productCourseId = productCourseId;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setTimelineId(int timelineId) {
        this.timelineId = timelineId;
    }

    public void setSchoolGradeClass(String schoolGradeClass) {
        this.schoolGradeClass = schoolGradeClass;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberHeadImg(String memberHeadImg) {
        this.memberHeadImg = memberHeadImg;
    }

    public void setImgList(List<ImgListEntity> imgList) {
        this.imgList = imgList;
    }

    public int getRecommendId() {
        return recommendId;
    }

    public String getProductCourseName() {
        return productCourseName;
    }

    public int getAuthorMemberId() {
        return authorMemberId;
    }

    public int getProductCourseId() {
        return productCourseId;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getTimelineId() {
        return timelineId;
    }

    public String getSchoolGradeClass() {
        return schoolGradeClass;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    public List<ImgListEntity> getImgList() {
        return imgList;
    }

    /**
     * One image of a work; orderNo defaults to 0, so two unset entries share the same position
     * value.
     */
    public static class ImgListEntity implements Serializable {
        private String imgUrl;
        private int orderNo;

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getOrderNo() {
            return orderNo;
        }
    }
}
