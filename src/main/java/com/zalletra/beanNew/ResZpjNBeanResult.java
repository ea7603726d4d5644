/*
 * Holds one response envelope: a return code and message as plain strings, plus a nested DataBean
 * with two rank values and four lists of item beans. Nothing is computed here; each getter hands
 * back the exact reference its setter last stored, so every field is null until set and each list
 * is shared with whoever supplied it rather than copied.
 */
package com.zalletra.beanNew;

import java.util.List;

public class ResZpjNBeanResult {

    private DataBean data;
    /**
     * Stored as text, so any success test must compare strings with equals rather than ==.
     */
    private String returnCode;
    private String returnMsg;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public static class DataBean {
        /**
         * Rank values are Strings; a caller needing a number must parse them and handle null or
         * non-numeric text, since no conversion happens here.
         */
        private String weiSceneRankNum;
        private String worksSetRankNum;

        public String getWeiSceneRankNum() {
            return weiSceneRankNum;
        }

        public void setWeiSceneRankNum(String weiSceneRankNum) {
            this.weiSceneRankNum = weiSceneRankNum;
        }

        public String getWorksSetRankNum() {
            return worksSetRankNum;
        }

        public void setWorksSetRankNum(String worksSetRankNum) {
            this.worksSetRankNum = worksSetRankNum;
        }

        /**
         * Each list stays null until its setter runs, so loops over a getter's result need a null
         * check.
         */
        private List<ResZpjBanImgLBean> carouselImgList;
        private List<ResZpjWorksBean> recommendWorksSetList;
        private List<ResZpjRankSBean> weiSceneRankList;
        private List<ResZpjRankZBean> worksSetPraiseRankList;

        public List<ResZpjBanImgLBean> getCarouselImgList() {
            return carouselImgList;
        }

        public void setCarouselImgList(List<ResZpjBanImgLBean> carouselImgList) {
            this.carouselImgList = carouselImgList;
        }

        public List<ResZpjWorksBean> getRecommendWorksSetList() {
            return recommendWorksSetList;
        }

        public void setRecommendWorksSetList(List<ResZpjWorksBean> recommendWorksSetList) {
            this.recommendWorksSetList = recommendWorksSetList;
        }

        public List<ResZpjRankSBean> getWeiSceneRankList() {
            return weiSceneRankList;
        }

        public void setWeiSceneRankList(List<ResZpjRankSBean> weiSceneRankList) {
            this.weiSceneRankList = weiSceneRankList;
        }

        public List<ResZpjRankZBean> getWorksSetPraiseRankList() {
            return worksSetPraiseRankList;
        }

        public void setWorksSetPraiseRankList(List<ResZpjRankZBean> worksSetPraiseRankList) {
            this.worksSetPraiseRankList = worksSetPraiseRankList;
        }


    }
}
