/*
 * Holds a paged discussion response: a return code and message, plus a data block with page
 * counters, counts and two lists of posts, one for my posts and one for all posts. Fields are
 * private with getters and no constructors, so they can only be filled by reflection, for example
 * from a JSON mapper. Likes are the exception, since praiseNum and myPraise can also be changed in
 * place afterwards.
 */
package com.zalletra.main.studyWriteCourse.bean;

import java.util.List;

public class SWDiscussBean {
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
         * page, pageCount, the two talk counts and gagStatus are all Strings, so paging or count
         * logic must parse them and handle null or non-numeric text.
         */
        private String page;
        private String pageCount;
        private String myTalkNum;
        private String allTalkNum;
        private String gagStatus;
        /**
         * The two lists stay null if the response leaves them out, so callers must check before
         * iterating.
         */
        private List<MyTalkListBean> myTalkList;
        private List<AllTalkListBean> allTalkList;

        public String getPage() {
            return page;
        }

        public String getPageCount() {
            return pageCount;
        }

        public String getMyTalkNum() {
            return myTalkNum;
        }

        public String getAllTalkNum() {
            return allTalkNum;
        }

        public String getGagStatus() {
            return gagStatus;
        }

        public List<MyTalkListBean> getMyTalkList() {
            return myTalkList;
        }

        public List<AllTalkListBean> getAllTalkList() {
            return allTalkList;
        }

        /**
         * A post from the full list. It has the same fields as MyTalkListBean except
         * timeLineStatus.
         */
        public static class AllTalkListBean {
            private String timelineId;
            private String headPic;
            private String nickName;
            private String createDate;
            private String content;
            private String imgUrl;
            private String praiseNum;
            private String myPraise;

            public String getTimelineId() {
                return timelineId;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getContent() {
                return content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            /**
             * praiseNum and myPraise are the only setters on this type, so they are the only
             * fields other code can change after the bean is filled. The count is a String, so an
             * update has to parse and re-format it.
             */
            public void setPraiseNum(String praiseNum) {
                this.praiseNum = praiseNum;
            }

            public String getMyPraise() {
                return myPraise;
            }

            public void setMyPraise(String myPraise) {
                this.myPraise = myPraise;
            }
        }

        /**
         * A post from the user's own list. It is a separate type from AllTalkListBean, so the same
         * post in both lists is held twice, and changing the praise fields on one copy does not
         * change the other.
         */
        public static class MyTalkListBean {
            private String timelineId;
            private String headPic;
            private String nickName;
            private String createDate;
            private String content;
            private String imgUrl;
            /**
             * Present only on the user's own posts; AllTalkListBean has no such field.
             */
            private String timeLineStatus;
            private String praiseNum;
            private String myPraise;

            public String getTimelineId() {
                return timelineId;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getNickName() {
                return nickName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getContent() {
                return content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTimeLineStatus() {
                return timeLineStatus;
            }

            public String getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(String praiseNum) {
                this.praiseNum = praiseNum;
            }

            public String getMyPraise() {
                return myPraise;
            }

            public void setMyPraise(String myPraise) {
                this.myPraise = myPraise;
            }
        }
    }
}
