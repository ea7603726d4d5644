/*
 * Holds one group entry for a download list: identifying strings, a count, a size, a grade and two
 * flags, with plain accessors and no checks. Strings start as null, numbers as 0 and flags as
 * false until set.
 */
package com.zalletra.beanNew;

public class DownLoadListGroupBean {
    private String moocClassId;
    private String title;
    private String imageurl;
    /**
     * Nothing here keeps vidCount in step with any list of items, so it is only as current as the
     * last setVidCount call.
     */
    private int vidCount;
    /**
     * A long, so sizes above Integer.MAX_VALUE (2147483647) fit; this class fixes no unit and does
     * no arithmetic on it.
     */
    private long filesize;
    /**
     * isCheck is read with isCheck() and written with setCheck(), while ismp3 is read with ismp3()
     * and written with setIsmp3().
     */
    private boolean isCheck;
    private boolean ismp3;
    private int grade;
    private String memberId;

    public String getMoocClassId() {
        return moocClassId;
    }

    public void setMoocClassId(String moocClassId) {
        this.moocClassId = moocClassId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public int getVidCount() {
        return vidCount;
    }

    public void setVidCount(int vidCount) {
        this.vidCount = vidCount;
    }

    public long getFilesize() {
        return filesize;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean ismp3() {
        return ismp3;
    }

    public void setIsmp3(boolean ismp3) {
        this.ismp3 = ismp3;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
