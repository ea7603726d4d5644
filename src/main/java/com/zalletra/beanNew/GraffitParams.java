/*
 * Carries the options for one image edit between Android components as a Parcelable. writeToParcel
 * flattens the public fields, and the protected constructor, reached through CREATOR, rebuilds
 * them in the same order.
 */
package com.zalletra.beanNew;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Settings handed to EditorImgActivity for one picture edit.
 */
public class GraffitParams implements Parcelable {

    /**
     * 图片路径
     */
    public String mImagePath;
    /**
     * 保存路径，为null时保存到图片所在目录
     */
    public String mSavePath;
    /**
     * mSavePath是否为目录
     */
    public boolean mSavePathIsDir;
    /**
     * 橡皮擦底图路径，为null时底图为当前图片
     */
    public String mEraserPath;
    /**
     * 橡皮擦底图是否调整大小
     */
    public boolean mEraserImageIsResizeable = true;
    /**
     * 是否可在图片范围外绘制
     */
    public boolean mIsDrawableOutside;
    /**
     * 触摸编辑区时隐藏/显示面板的延迟，单位毫秒
     */
    public long mChangePanelVisibilityDelay = 800;
    /**
     * 画笔大小，小于等于0时用默认大小
     */
    public float mPaintSize;
    /**
     * 是否第一次编辑这张图片
     */
    public boolean isFirstEditor;

    /**
     * Keeps the declared defaults: eraser resizing on, a panel delay of 800 ms, paint size 0, and
     * every other field null or false.
     */
    public GraffitParams() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing the order on
     * either side shifts every later value. A boolean comes back true only for the int 1, so
     * writeToParcel's 1/0 encoding must stay as it is.
     */
    protected GraffitParams(Parcel in) {
        mImagePath = in.readString();
        mSavePath = in.readString();
        mSavePathIsDir = in.readInt() == 1;
        mEraserPath = in.readString();
        mEraserImageIsResizeable = in.readInt() == 1;
        mIsDrawableOutside = in.readInt() == 1;
        mChangePanelVisibilityDelay = in.readLong();
        mPaintSize = in.readFloat();
        isFirstEditor = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mImagePath);
        dest.writeString(mSavePath);
        dest.writeInt(mSavePathIsDir ? 1 : 0);
        dest.writeString(mEraserPath);
        dest.writeInt(mEraserImageIsResizeable ? 1 : 0);
        dest.writeInt(mIsDrawableOutside ? 1 : 0);
        dest.writeLong(mChangePanelVisibilityDelay);
        dest.writeFloat(mPaintSize);
        dest.writeInt(isFirstEditor ? 1 : 0);
    }

    /**
     * Android uses this field to rebuild instances from a parcel, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<GraffitParams> CREATOR = new Creator<GraffitParams>() {
        @Override
        public GraffitParams createFromParcel(Parcel source) {
            return new GraffitParams(source);
        }

        @Override
        public GraffitParams[] newArray(int size) {
            return new GraffitParams[size];
        }
    };
}
