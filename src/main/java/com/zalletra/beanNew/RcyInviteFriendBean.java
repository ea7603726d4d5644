/*
 * Holds the invite-friends card response: the return code and message plus a DataBean with a list
 * of rule lines and a list of ImgListBean cards, each with a small and a large image link.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * 年卡邀请好友卡片列表
 */
public class RcyInviteFriendBean {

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
        private List<String> activityDesc;//活动规则
        private List<ImgListBean> imgList;

        public List<String> getActivityDesc() {
            return activityDesc;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        /**
         * Keeps both links as given; nothing here checks that either one is present, so the caller
         * must handle a null link.
         */
        public static class ImgListBean {
            private String smallImgUrl;
            private String bigImgUrl;

            public String getSmallImgUrl() {
                return smallImgUrl;
            }

            public String getBigImgUrl() {
                return bigImgUrl;
            }
        }
    }
}
