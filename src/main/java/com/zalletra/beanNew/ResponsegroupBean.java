/*
 * Carries one response as a mutable tree of beans. The outer object holds a return code and
 * message beside a DataBean. DataBean nests a gag-list holder, one publicity banner, an untyped
 * list and a list of group entries. Every member is a plain getter/setter pair with no checks,
 * copies or defaults. So each reference field reads null until its setter runs, and a getter
 * returns the very object or list that was stored. Callers walk the tree top-down and must test
 * each level for null before going deeper.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResponsegroupBean {
    private DataBean data;
    /**
     * returnCode and returnMsg are kept as raw Strings; nothing in this class compares them or
     * decides success, so any such check is left to the caller.
     */
    private String returnCode;
    private String returnMsg;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; no copy is taken, so later changes to the passed DataBean
     * show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Payload section; its four fields are independent, so any one may be set while the others
     * stay null.
     */
    public static class DataBean {
        private GagDataBean gagData;
        private ImbannerBean imbanner;
        /**
         * The field name starts with a capital letter, and the accessor pair keeps that spelling.
         * The wildcard element type means readers get Object elements and must cast them
         * themselves, and the setter accepts a list of any element type.
         */
        private List<?> InherentClassGroup;
        private List<GroupListBean> groupList;

        public GagDataBean getGagData() {
            return gagData;
        }

        public void setGagData(GagDataBean gagData) {
            this.gagData = gagData;
        }

        public ImbannerBean getImbanner() {
            return imbanner;
        }

        public void setImbanner(ImbannerBean imbanner) {
            this.imbanner = imbanner;
        }

        public List<?> getInherentClassGroup() {
            return InherentClassGroup;
        }

        public void setInherentClassGroup(List<?> InherentClassGroup) {
            this.InherentClassGroup = InherentClassGroup;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * bean's contents.
         */
        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<GroupListBean> groupList) {
            this.groupList = groupList;
        }

        /**
         * Wrapper whose only content is one untyped list; a null gagData and a GagDataBean with a
         * null gagList are two different states a reader must both handle.
         */
        public static class GagDataBean {
            private List<?> gagList;

            public List<?> getGagList() {
                return gagList;
            }

            public void setGagList(List<?> gagList) {
                this.gagList = gagList;
            }
        }

        /**
         * Holds the same six publicity field names as StartUpAdBean but is a separate nested type.
         * Nothing here converts between the two, so values must be copied field by field if one is
         * needed as the other.
         */
        public static class ImbannerBean {
            private String publicityDescribe;
            private String publicityId;
            private String publicityLink;
            private String publicityName;
            private String publicityType;
            private String publicityUrl;

            public String getPublicityDescribe() {
                return publicityDescribe;
            }

            public void setPublicityDescribe(String publicityDescribe) {
                this.publicityDescribe = publicityDescribe;
            }

            public String getPublicityId() {
                return publicityId;
            }

            public void setPublicityId(String publicityId) {
                this.publicityId = publicityId;
            }

            public String getPublicityLink() {
                return publicityLink;
            }

            public void setPublicityLink(String publicityLink) {
                this.publicityLink = publicityLink;
            }

            public String getPublicityName() {
                return publicityName;
            }

            public void setPublicityName(String publicityName) {
                this.publicityName = publicityName;
            }

            public String getPublicityType() {
                return publicityType;
            }

            public void setPublicityType(String publicityType) {
                this.publicityType = publicityType;
            }

            public String getPublicityUrl() {
                return publicityUrl;
            }

            public void setPublicityUrl(String publicityUrl) {
                this.publicityUrl = publicityUrl;
            }
        }

        /**
         * One group entry. All twelve fields, including the date and time fields, are Strings, so
         * any parsing or ordering by date is up to the caller.
         */
        public static class GroupListBean {
            private String className;
            private String eurl;
            private String groupIcon;
            private String groupId;
            /**
             * groupId and groupId2 have independent setters; nothing here keeps them equal or
             * related.
             */
            private String groupId2;
            private String moocClassId;
            private String moocState;
            private String opTime;
            private String shareUrl;
            private String endDate;
            private String startDate;
            /**
             * notice is declared last, but its accessors sit between getMoocState and getOpTime;
             * the accessors run alphabetically, not in field order.
             */
            private String notice;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getEurl() {
                return eurl;
            }

            public void setEurl(String eurl) {
                this.eurl = eurl;
            }

            public String getGroupIcon() {
                return groupIcon;
            }

            public void setGroupIcon(String groupIcon) {
                this.groupIcon = groupIcon;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getGroupId2() {
                return groupId2;
            }

            public void setGroupId2(String groupId2) {
                this.groupId2 = groupId2;
            }

            public String getMoocClassId() {
                return moocClassId;
            }

            public void setMoocClassId(String moocClassId) {
                this.moocClassId = moocClassId;
            }

            public String getMoocState() {
                return moocState;
            }

            public void setMoocState(String moocState) {
                this.moocState = moocState;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getOpTime() {
                return opTime;
            }

            public void setOpTime(String opTime) {
                this.opTime = opTime;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }
        }
    }
}
