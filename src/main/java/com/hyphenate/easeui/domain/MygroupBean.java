/*
 * Holds a parsed response as plain fields: a return code and message, plus a data section with a
 * class share link and a list of group entries. Fields are filled through setters and read back
 * through getters, and nothing is derived or checked on the way. Callers reach each group's ID,
 * icon, class, state and links through getData().getGroupList().
 */
package com.hyphenate.easeui.domain;

import java.util.List;

public class MygroupBean {

      private String returnCode;  //返回编码
      private String returnMsg;   //msg
     /**
      * Stays null until setData is called, so a response without a data section needs a null check
      * before getGroupList.
      */
     private DataEntity data;

         public void setReturnCode(String returnCode) {
         this.returnCode = returnCode;
     }
     public void setReturnMsg(String returnMsg) {
         this.returnMsg = returnMsg;
     }
     public void setData(DataEntity data) {
         this.data = data;
     }

     public String getReturnCode() {
         return returnCode;
     }

     public String getReturnMsg() {
         return returnMsg;
     }

     public DataEntity getData() {
         return data;
     }

    public static class DataEntity {
        private String classShareUrl;  //分享链接
        /**
         * Stays null when never set; no empty list is put in its place.
         */
        private List<GroupListEntity> groupList;

        public void setClassShareUrl(String classShareUrl) {
            this.classShareUrl = classShareUrl;
        }
        public void setGroupList(List<GroupListEntity> groupList) {
            this.groupList = groupList;
        }

        public String getClassShareUrl() {
            return classShareUrl;
        }

        public List<GroupListEntity> getGroupList() {
            return groupList;
        }

        /**
         * One group entry. Its only numeric field is classId, so every other value, the join flag
         * included, arrives and is compared as text.
         */
        public static class GroupListEntity {
            private String notice;
            private String moocState; //状态
            private String groupId;  //群ID
            private String groupIcon;  //群头像
            /**
             * Primitive int, so an unset class ID reads as 0 rather than null.
             */
            private int classId;    //班级ID
            private String isCanJoin; //是否可以加入讨论
            private String shareUrl;  //分享链接
            private String className;  //班级名称

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public void setMoocState(String moocState) {this.moocState = moocState; }
            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }
            public void setGroupIcon(String groupIcon) {
                this.groupIcon = groupIcon;
            }
            public void setClassId(int classId) {
                this.classId = classId;
            }
            public void setIsCanJoin(String isCanJoin) {
                this.isCanJoin = isCanJoin;
            }
            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
            public void setClassName(String className) {
                this.className = className;
            }

            public String getMoocState() { return moocState; }
            public String getGroupId() {
                return groupId;
            }

            public String getGroupIcon() {
                return groupIcon;
            }

            public int getClassId() {
                return classId;
            }

            public String getIsCanJoin() {
                return isCanJoin;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public String getClassName() {
                return className;
            }
        }
    }
}
