/*
 * Holds two int flags, an int count, a list of LiveingListEntity items and a list of
 * VideoListEntity items, each nested class being a holder of Strings and ints. Accessors only
 * assign or return fields, so values arrive through setters and are read back unchanged. The outer
 * class and both nested classes implement Serializable. Their fields are ints, Strings and Lists,
 * so whether an instance serializes depends on the list objects stored in it.
 */
package com.zalletra.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a member changes it, and bytes written with the earlier shape then fail to
 * deserialize.
 */
public class LiveCoverBean implements Serializable {

    /**
     * An int flag rather than a boolean. The class does not restrict it, so any int, not just 0 or
     * 1, is stored and read back.
     */
    private int isExistLiveing;

    public int getIsExistLiveing() {
        return isExistLiveing;
    }

    public void setIsExistLiveing(int isExistLiveing) {
        this.isExistLiveing = isExistLiveing;
    }

    /**
     * isSub is read here before its declaration further down; Java allows this because fields are
     * class members, not locals.
     */
    public int getIsSub() {
        return isSub;
    }

    public void setIsSub(int isSub) {
        this.isSub = isSub;
    }

    public int getLiveingSubCount() {
        return liveingSubCount;
    }

    public void setLiveingSubCount(int liveingSubCount) {
        this.liveingSubCount = liveingSubCount;
    }

    /**
     * Defaults to 0 like the other int fields, so an instance whose setIsSub was never called
     * looks the same as one set to 0.
     */
    private int isSub;

    private int liveingSubCount;

    /**
     * Both lists are assigned by reference and may be null, and the getters return the stored list
     * itself rather than a copy.
     */
    private List<LiveingListEntity> liveingList;

    private List<VideoListEntity> videoList;

    public void setLiveingList(List<LiveingListEntity> liveingList) {
        this.liveingList = liveingList;
    }

    public void setVideoList(List<VideoListEntity> videoList) {
        this.videoList = videoList;
    }

    public List<LiveingListEntity> getLiveingList() {
        return liveingList;
    }

    public List<VideoListEntity> getVideoList() {
        return videoList;
    }

    /**
     * LiveingListEntity and VideoListEntity share most field names but are unrelated types with no
     * common supertype, so code must handle each separately. This one has gcId and mobileUrl,
     * while VideoListEntity has vid and peopleCount instead.
     */
    public static class LiveingListEntity implements Serializable{
        /**
         * startTime is kept as the String given, with no parsing, so its format is whatever the
         * setter receives.
         */
        private String startTime;
        private int isStartState;
        private String cover;
        private String channelId;
        private String description;
        private int liveVideoId;
        private String liveNotice;
        private String gcId;
        private String videoName;
        private int liveType;
        private String mobileUrl;

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setIsStartState(int isStartState) {
            this.isStartState = isStartState;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLiveVideoId(int liveVideoId) {
            this.liveVideoId = liveVideoId;
        }

        public void setLiveNotice(String liveNotice) {
            this.liveNotice = liveNotice;
        }

        public void setGcId(String gcId) {
            this.gcId = gcId;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setMobileUrl(String mobileUrl) {
            this.mobileUrl = mobileUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getIsStartState() {
            return isStartState;
        }

        public String getCover() {
            return cover;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getDescription() {
            return description;
        }

        public int getLiveVideoId() {
            return liveVideoId;
        }

        public String getLiveNotice() {
            return liveNotice;
        }

        public String getGcId() {
            return gcId;
        }

        public String getVideoName() {
            return videoName;
        }

        public int getLiveType() {
            return liveType;
        }

        public String getMobileUrl() {
            return mobileUrl;
        }
    }

    public static class VideoListEntity implements Serializable {
        private String startTime;
        private int isStartState;
        private String cover;
        private String channelId;
        private String description;
        private int liveVideoId;
        private String liveNotice;
        private String videoName;
        private String vid;
        private int liveType;
        /**
         * An int that defaults to 0. The setter accepts negatives and any other int without a
         * check.
         */
        private int peopleCount;

        public int getPeopleCount() {
            return peopleCount;
        }

        public void setPeopleCount(int peopleCount) {
            this.peopleCount = peopleCount;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setIsStartState(int isStartState) {
            this.isStartState = isStartState;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLiveVideoId(int liveVideoId) {
            this.liveVideoId = liveVideoId;
        }

        public void setLiveNotice(String liveNotice) {
            this.liveNotice = liveNotice;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getIsStartState() {
            return isStartState;
        }

        public String getCover() {
            return cover;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getDescription() {
            return description;
        }

        public int getLiveVideoId() {
            return liveVideoId;
        }

        public String getLiveNotice() {
            return liveNotice;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVid() {
            return vid;
        }

        public int getLiveType() {
            return liveType;
        }
    }
}
