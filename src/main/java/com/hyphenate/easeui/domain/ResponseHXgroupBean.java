/*
 * Carries the parsed answer of the my-groups request: a return code and message wrap one data
 * block with three independent parts, the class groups, the mute entries and the banner. There are
 * no setters or constructors, so values arrive only by reflection, as a JSON mapper does, and any
 * part the answer leaves out stays null. Each mute entry names its group in a field of its own
 * rather than sitting inside that group, so the two lists are separate.
 */
package com.hyphenate.easeui.domain;

import java.util.List;

/**
 * 我的群组 (group/classify.mo): the member's class groups with their course state, the groups' gag
 * (mute) list and the banner over the conversation list.
 */
public class ResponseHXgroupBean {

    /**
     * Kept as a String, so a success check compares text, not a number.
     */
    private String returnCode;
    private String returnMsg;
    private DataBean data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null when the answer carries no group list; iterating it needs a null check.
         */
        private List<GroupListBean> groupList;
        private GagDataBean gagData;
        private ImbannerBean imbanner;

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public GagDataBean getGagData() {
            return gagData;
        }

        public ImbannerBean getImbanner() {
            return imbanner;
        }

        public static class GroupListBean {
            private String groupId;
            private String className;
            /** "noStart", "end", or the state of a course in progress. */
            private String moocState;
            private String notice;
            private String eurl;

            public String getGroupId() {
                return groupId;
            }

            public String getClassName() {
                return className;
            }

            public String getMoocState() {
                return moocState;
            }

            public String getNotice() {
                return notice;
            }

            public String getEurl() {
                return eurl;
            }
        }

        public static class GagDataBean {
            private List<GagListBean> gagList;

            public List<GagListBean> getGagList() {
                return gagList;
            }

            public static class GagListBean {
                private String gagTargetGroupId;
                /** "0" one member (gagTargetId) is muted, "1" the whole group is. */
                private String gagTargetType;
                private String gagTargetId;
                /**
                 * Kept as text like every other field here, so any arithmetic on it needs a parse
                 * to a number first.
                 */
                private String gagSpellTimeMillis;

                public String getGagTargetGroupId() {
                    return gagTargetGroupId;
                }

                public String getGagTargetType() {
                    return gagTargetType;
                }

                public String getGagTargetId() {
                    return gagTargetId;
                }

                public String getGagSpellTimeMillis() {
                    return gagSpellTimeMillis;
                }
            }
        }

        public static class ImbannerBean {
            private String publicityLink;
            private String publicityUrl;

            public String getPublicityLink() {
                return publicityLink;
            }

            public String getPublicityUrl() {
                return publicityUrl;
            }
        }
    }
}
