/*
 * Models a live-session listing as nested mutable holders. The outer object carries a return code,
 * a message and a DataBean, and DataBean holds headline strings, one UserBean and two lists, one
 * of PlaybackListBean entries and one of PlayLiveListBean entries. The two entry types share most
 * fields (course name, times, URLs, share text, teacher name, index, state) but are separate
 * classes with no common parent, so code handling both must treat each type on its own.
 * PlaybackListBean adds isWatched, while PlayLiveListBean adds roomId, sign and jumpType. Leaf
 * values are Strings that are never parsed or checked; setters store references as given and
 * getters return them unchanged.
 */
package com.zalletra.beanNew;

import java.util.List;

/**
 * 直播列表
 */

public class RcyLiveBean {

    private String returnCode;
    private String returnMsg;
    /**
     * Payload; it is null until setData runs, so getData() may return null while the status
     * strings are set.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the headline strings, one UserBean and the two entry lists; being static nested, it
     * is built without an outer instance.
     */
    public static class DataBean {

        /**
         * These four headline values are free text; no set of allowed bigliveType values is
         * checked here, so any comparison must use equals in the caller.
         */
        private String bigliveType;
        private String tips;
        private String projectName;
        private String subtitle;
        /**
         * A single UserBean rather than a list; it is null until setUser runs.
         */
        private UserBean user;
        /**
         * Playback entries and live entries sit in separate lists of separate types; each list is
         * null until set, and its getter returns the stored List itself, so changes made through
         * it are visible to this bean.
         */
        private List<PlaybackListBean> playbackList;
        private List<PlayLiveListBean> playLiveList;

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getBigliveType() {
            return bigliveType;
        }

        public void setBigliveType(String bigliveType) {
            this.bigliveType = bigliveType;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<PlaybackListBean> getPlaybackList() {
            return playbackList;
        }

        public void setPlaybackList(List<PlaybackListBean> playbackList) {
            this.playbackList = playbackList;
        }

        public List<PlayLiveListBean> getPlayLiveList() {
            return playLiveList;
        }

        public void setPlayLiveList(List<PlayLiveListBean> playLiveList) {
            this.playLiveList = playLiveList;
        }

        /**
         * Four string fields set independently; number is text, so its characters are kept
         * exactly, including any leading zeros, which parsing to int would drop.
         */
        public static class UserBean {

            private String name;
            private String number;
            private String avatar;
            private String type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Entry of the playback list; it repeats most PlayLiveListBean fields by copy rather than
         * inheritance, so a field added to one type is not present in the other.
         */
        public static class PlaybackListBean {

            /**
             * The field name starts with a capital C while the accessors are getCourseName and
             * setCourseName; the setter parameter has the same name as the field, which is why the
             * assignment needs this.
             */
            private String CourseName;
            /**
             * beginTime and endTime are independent strings; nothing checks that one precedes the
             * other or that they agree with liveDate.
             */
            private String beginTime;
            /**
             * coureseUrl keeps this spelling in both the field and its accessors, so any code that
             * maps by these names must use exactly that spelling.
             */
            private String coureseUrl;
            private String endTime;
            private String h5Url;
            /**
             * isShare and isWatched are String flags, not booleans; test them with a constant's
             * equals, constant first, so an unset flag gives false instead of a
             * NullPointerException.
             */
            private String isShare;
            private String isWatched;
            private String liveDate;
            /**
             * liveIndex is text: sorting entries by it as Strings puts "10" before "9", so a
             * numeric order needs parsing first.
             */
            private String liveIndex;
            private String liveState;
            private String liveweek;
            private String shareDescribe;
            private String shareTitle;
            private String shareUrl;
            private String teacherName;
            private String shareImg;

            public String getIsWatched() {
                return isWatched;
            }

            public void setIsWatched(String isWatched) {
                this.isWatched = isWatched;
            }

            public String getCourseName() {
                return CourseName;
            }

            public void setCourseName(String CourseName) {
                this.CourseName = CourseName;
            }

            public String getLiveState() {
                return liveState;
            }

            public void setLiveState(String liveState) {
                this.liveState = liveState;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getLiveDate() {
                return liveDate;
            }

            public void setLiveDate(String liveDate) {
                this.liveDate = liveDate;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getLiveweek() {
                return liveweek;
            }

            public void setLiveweek(String liveweek) {
                this.liveweek = liveweek;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getLiveIndex() {
                return liveIndex;
            }

            public void setLiveIndex(String liveIndex) {
                this.liveIndex = liveIndex;
            }

            public String getCoureseUrl() {
                return coureseUrl;
            }

            public void setCoureseUrl(String coureseUrl) {
                this.coureseUrl = coureseUrl;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getIsShare() {
                return isShare;
            }

            public void setIsShare(String isShare) {
                this.isShare = isShare;
            }

            public String getShareDescribe() {
                return shareDescribe;
            }

            public void setShareDescribe(String shareDescribe) {
                this.shareDescribe = shareDescribe;
            }
        }

        /**
         * Entry of the live list; compared with PlaybackListBean it has no isWatched but adds
         * roomId, sign and jumpType.
         */
        public static class PlayLiveListBean {

            private String CourseName;
            private String beginTime;
            private String coureseUrl;
            private String endTime;
            private String h5Url;
            private String isShare;
            private String liveDate;
            private String liveIndex;
            private String liveState;
            private String liveweek;
            /**
             * roomId and sign are stored as given; nothing here builds sign or checks it against
             * roomId or any other field.
             */
            private String roomId;
            private String shareDescribe;
            private String shareTitle;
            private String shareUrl;
            private String sign;
            private String teacherName;
            private String shareImg;
            /**
             * Backing field for the accessor pair getJumpTpye and setJumpTpye, whose names are
             * spelled differently from this field.
             */
            private String jumpType;

            /**
             * The accessor spelling is jumpTpye while the field is jumpType, so code calling these
             * methods and code reading the field by name see one value under two spellings.
             */
            public String getJumpTpye() {
                return jumpType;
            }

            public void setJumpTpye(String jumpTpye) {
                this.jumpType = jumpTpye;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getCourseName() {
                return CourseName;
            }

            public void setCourseName(String CourseName) {
                this.CourseName = CourseName;
            }

            public String getLiveState() {
                return liveState;
            }

            public void setLiveState(String liveState) {
                this.liveState = liveState;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getLiveDate() {
                return liveDate;
            }

            public void setLiveDate(String liveDate) {
                this.liveDate = liveDate;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public String getRoomId() {
                return roomId;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getLiveweek() {
                return liveweek;
            }

            public void setLiveweek(String liveweek) {
                this.liveweek = liveweek;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getLiveIndex() {
                return liveIndex;
            }

            public void setLiveIndex(String liveIndex) {
                this.liveIndex = liveIndex;
            }

            public String getCoureseUrl() {
                return coureseUrl;
            }

            public void setCoureseUrl(String coureseUrl) {
                this.coureseUrl = coureseUrl;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getIsShare() {
                return isShare;
            }

            public void setIsShare(String isShare) {
                this.isShare = isShare;
            }

            public String getShareDescribe() {
                return shareDescribe;
            }

            public void setShareDescribe(String shareDescribe) {
                this.shareDescribe = shareDescribe;
            }
        }
    }
}
