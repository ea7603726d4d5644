/*
 * Holds one work entry: author and member details, content, release date, school grade class,
 * teacher comment, an audioInfo object and a list of ImgListBean image urls. Only commentNum,
 * isPraise and praiseNum can change after filling. The class and ImgListBean are Serializable, and
 * writing an entry whose audioInfo is not null also needs VoicJobBean to be serializable.
 */
package com.zalletra.beanNew;

import java.io.Serializable;
import java.util.List;

public class ResZpjWorksBean implements Serializable {
    /**
     * VoicJobBean is in the same package, so the qualified name is the same type ResTimeLineBean
     * uses for its audio.
     */
    private com.zalletra.beanNew.VoicJobBean audioInfo;
    private String authorMemberId;
    private String commentNum;
    private String content;
    private List<ImgListBean> imgList;
    private String isPraise;
    private String memberHeadImg;
    private String memberName;
    private String praiseNum;
    private String releaseDate;
    private String schoolGradeClass;
    private String teacherCommentContent;
    private String teacherName;
    private String timelineId;
    private String title;

    public com.zalletra.beanNew.VoicJobBean getAudioInfo() {
        return audioInfo;
    }

    public String getAuthorMemberId() {
        return authorMemberId;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getContent() {
        return content;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getMemberHeadImg() {
        return memberHeadImg;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getSchoolGradeClass() {
        return schoolGradeClass;
    }

    public String getTeacherCommentContent() {
        return teacherCommentContent;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTimelineId() {
        return timelineId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Wraps one image url. Images here use this type, not the ResFusionImgListEntity type that
     * ResTimeLineBean uses.
     */
    public static class ImgListBean implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
