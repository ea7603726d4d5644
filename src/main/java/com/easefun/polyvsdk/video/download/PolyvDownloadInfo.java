/*
 * Holds one queued video download. vid, duration, filesize and bitrate are fixed at construction
 * and have no setters. The other fields are set afterwards, by the downloader's caller or by
 * PolyvDBservice when it rebuilds a row. percent and total carry progress, and check is a
 * selection flag kept only in memory.
 */
package com.easefun.polyvsdk.video.download;

/**
 * 下载记录: one Polyv video queued for download, with its course and how much of it has arrived
 * (percent of total, in the downloader's units).
 */
public class PolyvDownloadInfo {
    private String vid;
    private String duration;
    private long filesize;
    /**
     * Together with vid, forms the key under which PolyvDBservice stores, updates and deletes the
     * row.
     */
    private int bitrate;
    /**
     * Progress counter. PolyvDBservice counts the download as finished once total is above 0 and
     * percent has reached it; 0 until set.
     */
    private long percent;
    /**
     * 0 means the size is not known yet, which keeps the row in progress whatever percent holds.
     */
    private long total;
    private String title;
    private String coursename;
    private String coursetask;
    private String imageUrl;
    private String moocClassId;
    private String courseId;
    private String productChapterId;
    private String sortcode;
    /**
     * Sort key: PolyvDBservice returns its lists ordered by this value.
     */
    private int codenum;
    /**
     * Not written by PolyvDBservice, so every object read from the database starts unchecked.
     */
    private boolean check;

    /**
     * The four identifying values are final in practice, as no setter changes them after
     * construction.
     */
    public PolyvDownloadInfo(String vid, String duration, long filesize, int bitrate) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.bitrate = bitrate;
    }

    public String getVid() {
        return vid;
    }

    public String getDuration() {
        return duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getBitrate() {
        return bitrate;
    }

    public long getPercent() {
        return percent;
    }

    public void setPercent(long percent) {
        this.percent = percent;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getCoursetask() {
        return coursetask;
    }

    public void setCoursetask(String coursetask) {
        this.coursetask = coursetask;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMoocClassId() {
        return moocClassId;
    }

    public void setMoocClassId(String moocClassId) {
        this.moocClassId = moocClassId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getProductChapterId() {
        return productChapterId;
    }

    public void setProductChapterId(String productChapterId) {
        this.productChapterId = productChapterId;
    }

    public String getSortcode() {
        return sortcode;
    }

    public void setSortcode(String sortcode) {
        this.sortcode = sortcode;
    }

    public int getCodenum() {
        return codenum;
    }

    public void setCodenum(int codenum) {
        this.codenum = codenum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
