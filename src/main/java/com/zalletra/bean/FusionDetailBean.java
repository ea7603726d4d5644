/*
 * Holds an int code, a String message and a DataEntity payload. The payload carries a set of ints
 * and Strings plus three lists of nested entries. Each accessor only stores or returns its field,
 * with no checks or conversion, so an object is filled by setters in any order and read back by
 * getters. Unset int fields read as 0, and unset String and List fields read as null.
 */
package com.zalletra.bean;

import java.util.List;

public class FusionDetailBean {

    /**
     * Stays null until setData is called, and getData does not create one, so callers reading
     * nested fields must check it first.
     */
    private DataEntity data;
    /**
     * Primitive int, so an object never given a code reports 0, the same value as an explicit 0.
     */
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

    /**
     * Static nested, so it can be built without an outer FusionDetailBean instance and holds no
     * reference back to one. The outer class reaches it only through its data field.
     */
    public static class DataEntity {

        private int classId;
        private String className;
        private int commentNum;
        private String content;
        private String createDate;
        private String headPicBig;
        private String headPicSmall;
        /**
         * isPraise is kept as a String while praiseNum is an int. Nothing here keeps the two
         * consistent, so a praiseNum of 3 alongside a null isPraise is stored as given.
         */
        private String isPraise;
        private int memberId;
        private String nickName;
        private int praiseNum;
        private int timelineId;
        private String title;
        private String type;
        /**
         * showDate and createDate are separate Strings. Setting one leaves the other unchanged,
         * and neither is parsed.
         */
        private String showDate;

        /**
         * The three lists are stored by reference in their setters, so later changes to a list
         * passed in show through the getter. A null list stays null rather than becoming empty.
         */
        private List<FusionCommListEntity> commentList;

        private List<FusionImgListEntity> imgList;

        private List<PraiseListEntity> praiseList;

        public String getShowDate() {
            return showDate;
        }

        public void setShowDate(String showDate) {
            this.showDate = showDate;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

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

        public void setCommentList(List<FusionCommListEntity> commentList) {
            this.commentList = commentList;
        }

        public void setImgList(List<FusionImgListEntity> imgList) {
            this.imgList = imgList;
        }

        public void setPraiseList(List<PraiseListEntity> praiseList) {
            this.praiseList = praiseList;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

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

        /**
         * Returns the same list object held in the field, so adding to or clearing the result
         * changes this bean's contents.
         */
        public List<FusionCommListEntity> getCommentList() {
            return commentList;
        }

        public List<FusionImgListEntity> getImgList() {
            return imgList;
        }

        public List<PraiseListEntity> getPraiseList() {
            return praiseList;
        }

        /**
         * Nested inside DataEntity, so outside code names it
         * FusionDetailBean.DataEntity.PraiseListEntity. It is the element type of praiseList.
         */
        public static class PraiseListEntity {
            private String createDate;
            private String headPicSmall;
            /**
             * memberType is an unchecked int that defaults to 0, so any value the setter receives
             * is kept.
             */
            private int memberType;
            private String nickName;
            /**
             * praiseId and praiseMemberId are separate ints, and no link between them is enforced.
             * Each reads 0 until its setter runs.
             */
            private int praiseId;
            private int praiseMemberId;

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setHeadPicSmall(String headPicSmall) {
                this.headPicSmall = headPicSmall;
            }

            public void setMemberType(int memberType) {
                this.memberType = memberType;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPraiseId(int praiseId) {
                this.praiseId = praiseId;
            }

            public void setPraiseMemberId(int praiseMemberId) {
                this.praiseMemberId = praiseMemberId;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getHeadPicSmall() {
                return headPicSmall;
            }

            public int getMemberType() {
                return memberType;
            }

            public String getNickName() {
                return nickName;
            }

            public int getPraiseId() {
                return praiseId;
            }

            public int getPraiseMemberId() {
                return praiseMemberId;
            }
        }

    }


}
