/*
 * Serializable file entry built through one of two constructors. The six-argument form delegates
 * to the five-argument form and then adds the video timeout.
 */
package com.zalletra.beanNew;

import java.io.Serializable;

public class ChaptersFileVideoListBean implements Serializable {

    private String fileType;
    private String imgUrl;
    private String VID;
    private String fileName;
    private String fileSize;
    private String videoTimeOut;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVID() {
        return VID;
    }

    public String getFileName() {
        return fileName;
    }

    public String getVideoTimeOut() {
        return videoTimeOut;
    }

    public ChaptersFileVideoListBean(String fileType, String imgUrl, String VID, String fileName, String fileSize) {
        this.fileType = fileType;
        this.imgUrl = imgUrl;
        this.VID = VID;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    /**
     * Passing a timeout string stores it. The five-argument form leaves videoTimeOut null, so
     * getVideoTimeOut returns null for entries built that way.
     */
    public ChaptersFileVideoListBean(String fileType, String imgUrl, String VID, String fileName, String fileSize, String videoTimeOut) {
        this(fileType, imgUrl, VID, fileName, fileSize);
        this.videoTimeOut = videoTimeOut;
    }
}
