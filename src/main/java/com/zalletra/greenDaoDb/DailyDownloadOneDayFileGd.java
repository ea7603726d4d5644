package com.zalletra.greenDaoDb;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DailyDownloadOneDayFileGd implements Parcelable {

    @Id(autoincrement = true)
    private Long id;

    private String uiId;

    private String memberId;

    private String fileUrl;

    private String filePath;//存放的地址路径

    private String fileType;//文件类型，这里就是分为视频还是音频两大类

    private int filePosition;//播放的位置标记

    private int downloadState;//为0就是默认没有下载,1表示下载成功，2表示下载失败


    @Generated(hash = 1866916144)
    public DailyDownloadOneDayFileGd(Long id, String uiId, String memberId,
            String fileUrl, String filePath, String fileType, int filePosition,
            int downloadState) {
        this.id = id;
        this.uiId = uiId;
        this.memberId = memberId;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.fileType = fileType;
        this.filePosition = filePosition;
        this.downloadState = downloadState;
    }

    @Generated(hash = 1755438188)
    public DailyDownloadOneDayFileGd() {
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

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getFilePosition() {
        return filePosition;
    }

    public void setFilePosition(int filePosition) {
        this.filePosition = filePosition;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(uiId);
        dest.writeString(memberId);
        dest.writeString(fileUrl);
        dest.writeString(filePath);
        dest.writeString(fileType);
        dest.writeInt(filePosition);
        dest.writeInt(downloadState);
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public static final Creator<DailyDownloadOneDayFileGd> CREATOR = new Creator<DailyDownloadOneDayFileGd>() {

        @Override
        public DailyDownloadOneDayFileGd createFromParcel(Parcel source) {
            return new DailyDownloadOneDayFileGd(source);
        }

        @Override
        public DailyDownloadOneDayFileGd[] newArray(int size) {
            return new DailyDownloadOneDayFileGd[size];
        }
    };

    public DailyDownloadOneDayFileGd(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        uiId = in.readString();
        memberId = in.readString();
        fileUrl = in.readString();
        filePath = in.readString();
        fileType = in.readString();
        filePosition = in.readInt();
        downloadState = in.readInt();
    }
}
