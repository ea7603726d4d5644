/*
 * Keeps one shared instance holding three string lists: two id lists filled through the store
 * methods without duplicates, and a description list that is only returned and cleared here. The
 * getters hand out the live lists, so changes made by callers alter the shared state.
 */
package com.zalletra.controller;

import java.util.ArrayList;

public class PicController {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static PicController mInstance = new PicController();
    private ArrayList<String> mPicList = new ArrayList<String>();//关于作图处图片
    private ArrayList<String> mPicList_Two = new ArrayList<String>();//关于解析处图片

    private ArrayList<String> depict=new ArrayList<String>();//关于拍照语音描述

    public static PicController getInstance() {
        return mInstance;
    }

    /**
     * 储存id
     * @param photoId
     */
    public void storePicPath(String photoId) {
        // Repeated ids are skipped and first-insertion order is kept.
        if(!mPicList.contains(photoId)) {
            mPicList.add(photoId);
        }
    }
    /**
     * 储存id
     * @param photoId
     */
    public void storePicPathTwo(String photoId) {
        if(!mPicList_Two.contains(photoId)) {
            mPicList_Two.add(photoId);
        }
    }
    public ArrayList<String> getStoredPicList() {
        // The list itself is returned, not a copy.
        return mPicList;
    }

    public ArrayList<String> getStoredPicListTwo() {
        return mPicList_Two;
    }

    /**
     * 返回语音描述
     */
    public ArrayList<String> getStoredPicListl(){
        return depict;
    }

    public void clearStoredPicList() {
        mPicList.clear();
    }
    public void clearStoredPicListTwo() {
        mPicList_Two.clear();
    }
    /**
     * 清空语音描述
     */
    public void clearStoredPicListl(){
        depict.clear();
    }
}
