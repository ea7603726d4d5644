package com.zalletra.greenDaoDb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity

public class DailyDownloadFileGd {

    @Id(autoincrement = true)
    private Long id;

    private String uiId;//随机的UI的 Id，便于筛选用户

    private String memberId;//会员id

    private int grade;//会员年级 ,是数字

    private String date;//日期的年，月，日 yyyy-mm-dd

    private int allDownloadNum;//当天总条数（资料）

    private int downloadedNum;//已下载总数

    private int downloadErrorNum;//下载失败的数量

    private int downloadState;//0，1，2，3,4 分别代表全选，下载失败，已删除，下载中, 已下载完

    private String year;

    private String month;

    private String day;

    private String yAndM;//  9  年-10  月    格式

    private String studyContent;
    private boolean isSelectedItem;//1是显示选择框，0时隐藏选择框


    //不存数据库
    @Transient
    private boolean isCheck;//用于标记当前日期是否被勾选(dayList的中监听) false为默认没有被勾选，true，为被勾选


    @Generated(hash = 1300082942)
    public DailyDownloadFileGd(Long id, String uiId, String memberId, int grade,
                               String date, int allDownloadNum, int downloadedNum,
                               int downloadErrorNum, int downloadState, String year, String month,
                               String day, String yAndM, String studyContent, boolean isSelectedItem,
                               boolean isCheck) {
        this.id = id;
        this.uiId = uiId;
        this.memberId = memberId;
        this.grade = grade;
        this.date = date;
        this.allDownloadNum = allDownloadNum;
        this.downloadedNum = downloadedNum;
        this.downloadErrorNum = downloadErrorNum;
        this.downloadState = downloadState;
        this.year = year;
        this.month = month;
        this.day = day;
        this.yAndM = yAndM;
        this.studyContent = studyContent;
        this.isSelectedItem = isSelectedItem;
        this.isCheck = isCheck;
    }

    @Generated(hash = 1798581351)
    public DailyDownloadFileGd() {
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUiId() {
        return uiId;
    }

    public void setUiId(String uiId) {
        this.uiId = uiId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAllDownloadNum() {
        return allDownloadNum;
    }

    public void setAllDownloadNum(int allDownloadNum) {
        this.allDownloadNum = allDownloadNum;
    }

    public int getDownloadedNum() {
        return downloadedNum;
    }

    public void setDownloadedNum(int downloadedNum) {
        this.downloadedNum = downloadedNum;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStudyContent() {
        return studyContent;
    }

    public void setStudyContent(String studyContent) {
        this.studyContent = studyContent;
    }

    public boolean getIsSelectedItem() {
        return isSelectedItem;
    }

    public void setIsSelectedItem(boolean isSelectedItem) {
        this.isSelectedItem = isSelectedItem;
    }

    public int getDownloadErrorNum() {
        return downloadErrorNum;
    }

    public void setDownloadErrorNum(int downloadErrorNum) {
        this.downloadErrorNum = downloadErrorNum;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public boolean getIsCheck() {
        return this.isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getGrade() {
        return this.grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getYAndM() {
        return this.yAndM;
    }

    public void setYAndM(String yAndM) {
        this.yAndM = yAndM;
    }
}
