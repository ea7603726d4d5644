/*
 * Holds a version-check response: a return code and message plus a DataBean of version, download,
 * notice, share and notify settings. The DataBean also embeds one StartUpAdBean and holds one
 * ssrUrlList String. Every member is a plain getter/setter pair with no logic. Nothing here
 * compares versions, decides whether an update is forced or schedules a notification; callers read
 * the raw Strings and act on them. Unset fields read null.
 */
package com.zalletra.beanNew;

public class UpdateVersionBean {
    private String returnMsg;
    private String returnCode;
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
     * A flat set of twenty-five settings with no relation enforced between them. For example,
     * setting isNotice does not clear noticeContent, and isNotify does not require notifyTime.
     */
    public static class DataBean {
        /**
         * maxNewVersion and versionNumber are both Strings, so any comparison must be done by the
         * caller. Compared as text, "10" sorts before "9".
         */
        private String maxNewVersion;
        private String id;
        private String releaseDate;
        private String urlTitle;
        private String urlContent;
        private String urlIcon;
        /**
         * The is* fields are flags stored as Strings, not booleans: isNotice, isShare, isNotify,
         * isForce, isLive and isShowRead. A null means the flag was never set.
         */
        private String isNotice;
        private String noticeContent;
        private String isShare;
        private String shareUrl;
        private String isNotify;
        private String notifyContent;
        /**
         * notifyTime is kept as unparsed text; this class does no time arithmetic with it.
         */
        private String notifyTime;
        private String msgContent;
        private String isForce;
        /**
         * newVersionDownloadUrl and downloadUrl are independent fields; setting one does not fill
         * the other.
         */
        private String newVersionDownloadUrl;
        private String appType;
        private String versionNumber;
        private String adviceMsg;
        private String isLive;
        private String isShowRead;
        /**
         * schoolDateVersion is a separate String from versionNumber and maxNewVersion; nothing
         * links them.
         */
        private String schoolDateVersion;
        private String downloadUrl;

        /**
         * A reference to a StartUpAdBean; getStartUpAd returns that same object, so edits made
         * through it change this bean's ad.
         */
        private StartUpAdBean startUpAd;
        /**
         * Despite the List in its name, this is one String; any splitting into separate URLs is
         * left to the caller.
         */
        private String ssrUrlList;

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getUrlTitle() {
            return urlTitle;
        }

        public void setUrlTitle(String urlTitle) {
            this.urlTitle = urlTitle;
        }

        public String getIsForce() {
            return isForce;
        }

        public void setIsForce(String isForce) {
            this.isForce = isForce;
        }

        public String getNotifyTime() {
            return notifyTime;
        }

        public void setNotifyTime(String notifyTime) {
            this.notifyTime = notifyTime;
        }

        public String getIsLive() {
            return isLive;
        }

        public void setIsLive(String isLive) {
            this.isLive = isLive;
        }

        public String getIsShowRead() {
            return isShowRead;
        }

        public void setIsShowRead(String isShowRead) {
            this.isShowRead = isShowRead;
        }

        public StartUpAdBean getStartUpAd() {
            return startUpAd;
        }

        public void setStartUpAd(StartUpAdBean startUpAd) {
            this.startUpAd = startUpAd;
        }

        public String getSchoolDateVersion() {
            return schoolDateVersion;
        }

        public void setSchoolDateVersion(String schoolDateVersion) {
            this.schoolDateVersion = schoolDateVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getUrlContent() {
            return urlContent;
        }

        public void setUrlContent(String urlContent) {
            this.urlContent = urlContent;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMaxNewVersion() {
            return maxNewVersion;
        }

        public void setMaxNewVersion(String maxNewVersion) {
            this.maxNewVersion = maxNewVersion;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public String getUrlIcon() {
            return urlIcon;
        }

        public void setUrlIcon(String urlIcon) {
            this.urlIcon = urlIcon;
        }

        public String getIsNotice() {
            return isNotice;
        }

        public void setIsNotice(String isNotice) {
            this.isNotice = isNotice;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getNewVersionDownloadUrl() {
            return newVersionDownloadUrl;
        }

        public void setNewVersionDownloadUrl(String newVersionDownloadUrl) {
            this.newVersionDownloadUrl = newVersionDownloadUrl;
        }

        public String getNotifyContent() {
            return notifyContent;
        }

        public void setNotifyContent(String notifyContent) {
            this.notifyContent = notifyContent;
        }

        public String getIsShare() {
            return isShare;
        }

        public void setIsShare(String isShare) {
            this.isShare = isShare;
        }

        public String getAppType() {
            return appType;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }

        public String getAdviceMsg() {
            return adviceMsg;
        }

        public void setAdviceMsg(String adviceMsg) {
            this.adviceMsg = adviceMsg;
        }

        public String getIsNotify() {
            return isNotify;
        }

        public void setIsNotify(String isNotify) {
            this.isNotify = isNotify;
        }

        public String getSsrUrlList() {
            return ssrUrlList;
        }

        public void setSsrUrlList(String ssrUrlList) {
            this.ssrUrlList = ssrUrlList;
        }

    }
}
