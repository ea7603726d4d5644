/*
 * Models a response holding a returnCode, a returnMsg and one DataEntity, which in turn holds two
 * independent lists of class entries and result entries. Each class only stores and returns what
 * its setters receive, with no validation, copying or derived values. The two list element types
 * implement Serializable while the outer bean and DataEntity do not. As a result, only individual
 * elements, not the whole response, can go through Java serialization.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

public class FusionlistBean {

    /**
     * Null until setData runs, so getData().getClassList() throws a NullPointerException on a bean
     * whose data was never set.
     */
    private DataEntity data;
    private int returnCode;
    private String returnMsg;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public DataEntity getData() {
        return data;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataEntity {

        /**
         * classList and resultList are not linked here: a result's moocClassId is not checked
         * against any class entry, and either list may be null independently of the other.
         */
        private List<ClassListEntity> classList;
        private List<ResultListEntity> resultList;

        public void setClassList(List<ClassListEntity> classList) {
            this.classList = classList;
        }

        public void setResultList(List<ResultListEntity> resultList) {
            this.resultList = resultList;
        }

        public List<ClassListEntity> getClassList() {
            return classList;
        }

        public List<ResultListEntity> getResultList() {
            return resultList;
        }

        /**
         * Class entry. moocClassId is an int here, while ResultListEntity stores a field of the
         * same name as a String. Matching a result to its class therefore needs a conversion such
         * as String.valueOf or Integer.parseInt, and Integer.parseInt throws NumberFormatException
         * on a non-numeric string.
         */
        public static class ClassListEntity implements Serializable{

            private String courseState;
            private int moocClassId;
            private String moocClassName;

            public void setCourseState(String courseState) { this.courseState = courseState; }

            public void setMoocClassId(int moocClassId) { this.moocClassId = moocClassId; }

            public void setMoocClassName(String moocClassName) {
                this.moocClassName = moocClassName;
            }

            public String getCourseState() { return courseState; }

            public int getMoocClassId() { return moocClassId; }

            public String getMoocClassName() {
                return moocClassName;
            }
        }

        /**
         * Result entry. Java serialization of one of these also writes its imgList and every
         * element in it, so those objects must be serializable at run time or writeObject throws
         * NotSerializableException.
         */
        public static class ResultListEntity implements Serializable{

            private int classId;
            private String className;
            private int commentNum;
            private String content;
            private String createDate;
            private String headPicBig;
            private String headPicSmall;
            /**
             * isPraise is a String here, unlike the int fields of that name in ZpjRankZBean and
             * ZpjWorksBean, so it is compared as text and is null until set.
             */
            private String isPraise;
            private int memberId;
            /**
             * month, createDate and showDate are separate strings; none is computed from another
             * in this class.
             */
            private String month;
            private String moocClassId;
            private String moocClassName;
            private String nickName;
            /**
             * praiseNum and commentNum are stored counts with no link to any list held here; they
             * default to 0.
             */
            private int praiseNum;
            private int timelineId;
            private String title;
            private String type;
            /**
             * Null until setImgList runs; getImgList returns the stored list itself.
             */
            private List<FusionImgListEntity> imgList;
            private String showDate;

            public String getShowDate() {
                return showDate;
            }

            public void setShowDate(String showDate) {
                this.showDate = showDate;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) { this.className = className; }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setHeadPicBig(String headPicBig) {
                this.headPicBig = headPicBig;
            }

            public void setHeadPicSmall(String headPicSmall) {
                this.headPicSmall = headPicSmall;
            }

            public void setIsPraise(String isPraise) {
                this.isPraise = isPraise;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
            }

            public void setMoocClassName(String moocClassName) {
                this.moocClassName = moocClassName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public void setTimelineId(int timelineId) {
                this.timelineId = timelineId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setImgList(List<FusionImgListEntity> imgList) {
                this.imgList = imgList;
            }

            public int getClassId() {
                return classId;
            }

            public String getClassName() { return className; }

            public int getCommentNum() {
                return commentNum;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getHeadPicBig() {
                return headPicBig;
            }

            public String getHeadPicSmall() {
                return headPicSmall;
            }

            public String getIsPraise() {
                return isPraise;
            }

            public int getMemberId() {
                return memberId;
            }

            public String getMonth() {
                return month;
            }

            public String getMoocClassId() {
                return moocClassId;
            }

            public String getMoocClassName() {
                return moocClassName;
            }

            public String getNickName() {
                return nickName;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public int getTimelineId() {
                return timelineId;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public List<FusionImgListEntity> getImgList() {
                return imgList;
            }

        }
    }
}
