/*
 * Holds one timeline entry: fifteen strings about the post, its author, its counts and a teacher
 * comment, plus an audioInfo object and an image list. It implements both Parcelable and
 * Serializable, so it can be passed either way. Only praiseNum, isPraise and commentNum have
 * setters; every other field stays as filled. The Parcel constructor and writeToParcel move fields
 * in one shared order: the fifteen strings, then audioInfo, then imgList.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResTimeLineBean implements Parcelable, Serializable {

    private String timelineId;
    private String authorMemberId;
    private String createDate;
    private String showDate;
    private String nickName;
    private String headSmallBig;
    private String className;
    private String type;
    private String title;
    private String content;
    /**
     * The counts are held as strings, so arithmetic on them needs parsing first, and a null or
     * non-numeric value fails at that parse.
     */
    private String praiseNum;
    private String isPraise;
    private String commentNum;
    private String teacherName;
    private String teacherCommentContent;
    private VoicJobBean audioInfo;
    private List<ResFusionImgListEntity> imgList;

    public String getTimelineId() {
        return timelineId;
    }

    public String getAuthorMemberId() {
        return authorMemberId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadSmallBig() {
        return headSmallBig;
    }

    public String getClassName() {
        return className;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(String praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherCommentContent() {
        return teacherCommentContent;
    }

    public VoicJobBean getAudioInfo() {
        return audioInfo;
    }

    public List<ResFusionImgListEntity> getImgList() {
        return imgList;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added, removed or moved in one
     * method must change at the same position in the other, or every later field shifts.
     */
    protected ResTimeLineBean(Parcel in) {
        timelineId = in.readString();
        authorMemberId = in.readString();
        createDate = in.readString();
        showDate = in.readString();
        nickName = in.readString();
        headSmallBig = in.readString();
        className = in.readString();
        type = in.readString();
        title = in.readString();
        content = in.readString();
        praiseNum = in.readString();
        isPraise = in.readString();
        commentNum = in.readString();
        teacherName = in.readString();
        teacherCommentContent = in.readString();
        // readParcelable needs a class loader that can load VoicJobBean. An audioInfo that was
        // null when written comes back as null.
        audioInfo = in.readParcelable(VoicJobBean.class.getClassLoader());
        // readList appends into an existing list, so one is created first. If imgList was null
        // when written, writeList stored a count of -1 and readList adds nothing, so the field
        // comes back as an empty list, not null.
        imgList = new ArrayList<>();
        in.readList(imgList, ResFusionImgListEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timelineId);
        dest.writeString(authorMemberId);
        dest.writeString(createDate);
        dest.writeString(showDate);
        dest.writeString(nickName);
        dest.writeString(headSmallBig);
        dest.writeString(className);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(praiseNum);
        dest.writeString(isPraise);
        dest.writeString(commentNum);
        dest.writeString(teacherName);
        dest.writeString(teacherCommentContent);
        // writeParcelable records the class name of audioInfo before its contents, which lets the
        // reading side pick the right CREATOR.
        dest.writeParcelable(audioInfo, flags);
        // writeList stores each element with a type tag through writeValue, so reading needs only
        // a class loader, not a CREATOR.
        dest.writeList(imgList);
    }

    public static final Creator<ResTimeLineBean> CREATOR = new Creator<ResTimeLineBean>() {
        @Override
        public ResTimeLineBean createFromParcel(Parcel source) {
            return new ResTimeLineBean(source);
        }

        @Override
        public ResTimeLineBean[] newArray(int size) {
            return new ResTimeLineBean[size];
        }
    };
}
