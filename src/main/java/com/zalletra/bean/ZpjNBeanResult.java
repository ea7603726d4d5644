/*
 * Pairs an int code and a message with a DataEntity payload that groups two int counts and five
 * lists: four of ranking or works beans and one of ZpjBanImgLBean. Accessors only assign or return
 * fields, so nothing here fills, sorts or trims the lists; their order and size are whatever the
 * setters receive.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

public class ZpjNBeanResult implements Serializable{

    /**
     * Null until setData is called, and getData returns it as is, so callers reading the lists
     * must check it first.
     */
    private DataEntity data;
    private int returnCode;
    private String returnMsg;

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public DataEntity getData() {
        return data;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public static class DataEntity {

        /**
         * weiSceneRankNum and worksSetRankNum are independent ints. Nothing ties them to the sizes
         * of weiSceneRankList or the works-set lists, so a count of 10 can sit beside a list of 3.
         */
        private int weiSceneRankNum;
        private int worksSetRankNum;
        private List<ZpjWorksBean> recommendWorksSetList;
        private List<ZpjRankPBean> worksSetCommentRankList;
        private List<ZpjRankSBean> weiSceneRankList;
        private List<ZpjRankZBean> worksSetPraiseRankList;
        /**
         * The carousel list and its accessors are declared first in the class. The list is kept by
         * reference and starts null.
         */
        private List<ZpjBanImgLBean> carouselImgList;

        public List<ZpjBanImgLBean> getCarouselImgList() {
            return carouselImgList;
        }

        public void setCarouselImgList(List<ZpjBanImgLBean> carouselImgList) {
            this.carouselImgList = carouselImgList;
        }

        public void setWeiSceneRankNum(int weiSceneRankNum) {
            this.weiSceneRankNum = weiSceneRankNum;
        }

        public void setWorksSetRankNum(int worksSetRankNum) {
            this.worksSetRankNum = worksSetRankNum;
        }

        public void setRecommendWorksSetList(List<ZpjWorksBean> recommendWorksSetList) {
            this.recommendWorksSetList = recommendWorksSetList;
        }

        public void setWorksSetCommentRankList(List<ZpjRankPBean> worksSetCommentRankList) {
            this.worksSetCommentRankList = worksSetCommentRankList;
        }

        public void setWeiSceneRankList(List<ZpjRankSBean> weiSceneRankList) {
            this.weiSceneRankList = weiSceneRankList;
        }

        public void setWorksSetPraiseRankList(List<ZpjRankZBean> worksSetPraiseRankList) {
            this.worksSetPraiseRankList = worksSetPraiseRankList;
        }



        public int getWeiSceneRankNum() {
            return weiSceneRankNum;
        }

        public int getWorksSetRankNum() {
            return worksSetRankNum;
        }

        public List<ZpjWorksBean> getRecommendWorksSetList() {
            return recommendWorksSetList;
        }

        public List<ZpjRankPBean> getWorksSetCommentRankList() {
            return worksSetCommentRankList;
        }

        public List<ZpjRankSBean> getWeiSceneRankList() {
            return weiSceneRankList;
        }

        public List<ZpjRankZBean> getWorksSetPraiseRankList() {
            return worksSetPraiseRankList;
        }

    }
}
