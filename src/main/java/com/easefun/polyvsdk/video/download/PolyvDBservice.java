/*
 * Keeps the queue of video downloads in one SQLite table, with one row per vid and bitrate. Rows
 * are inserted with course metadata, and their progress is later overwritten through
 * updatePercent. Reads split rows into finished (DONE) and in progress (DOING) and turn each
 * cursor row into a PolyvDownloadInfo, ordered by codenum. The group view folds finished rows into
 * one entry per class. Each call opens the database through the helper, and every cursor is closed
 * in a finally block.
 */
package com.easefun.polyvsdk.video.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalletra.beanNew.DownLoadListGroupBean;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * 下载数据库: the Polyv videos queued for download. A video is done when its percent has reached
 * a non-zero total, and in progress until then.
 */
public class PolyvDBservice extends SQLiteOpenHelper {
    private static final String DB_NAME = "downloadlist.db";
    private static final String TABLE = "downloadlist";
    /**
     * With total 100, percent 100 is done and percent 40 is in progress. A row with total 0 is
     * always in progress, whatever its percent.
     */
    private static final String DONE = "total > 0 and percent >= total";
    /**
     * For totals of 0 or more, each row matches exactly one of DONE and DOING.
     */
    private static final String DOING = "(total = 0 or percent < total)";

    public PolyvDBservice(Context context) {
        // Schema version 1. Raising it would run onUpgrade, which is empty, and onCreate would not
        // run again for an existing file.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite key lets one video exist at several bitrates. percent and total default to
        // 0, so a fresh row counts as in progress.
        db.execSQL("create table if not exists " + TABLE + " (vid varchar(40), duration varchar(20), filesize integer,"
                + " bitrate integer, percent integer default 0, total integer default 0, title varchar(100),"
                + " coursename varchar(100), coursetask varchar(100), imageurl varchar(200), moocclassid varchar(40),"
                + " courseid varchar(40), productchapterid varchar(40), sortcode varchar(20), codenum integer,"
                + " primary key (vid, bitrate))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addDownloadFile(PolyvDownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("vid", info.getVid());
        values.put("duration", info.getDuration());
        values.put("filesize", info.getFilesize());
        values.put("bitrate", info.getBitrate());
        values.put("title", info.getTitle());
        values.put("coursename", info.getCoursename());
        values.put("coursetask", info.getCoursetask());
        values.put("imageurl", info.getImageUrl());
        values.put("moocclassid", info.getMoocClassId());
        values.put("courseid", info.getCourseId());
        values.put("productchapterid", info.getProductChapterId());
        values.put("sortcode", info.getSortcode());
        values.put("codenum", info.getCodenum());
        // SQLiteDatabase.insert returns -1 rather than throwing on a duplicate vid and bitrate, so
        // the row is silently not added. Callers can check isAdd first.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public boolean isAdd(PolyvDownloadInfo info) {
        return exists("vid = ? and bitrate = ?", new String[]{info.getVid(), String.valueOf(info.getBitrate())});
    }

    public void updatePercent(PolyvDownloadInfo info, long percent, long total) {
        ContentValues values = new ContentValues();
        values.put("percent", percent);
        values.put("total", total);
        // Overwrites both counters of one vid and bitrate. If no such row exists, nothing is
        // changed and no error is raised.
        getWritableDatabase().update(TABLE, values, "vid = ? and bitrate = ?",
                new String[]{info.getVid(), String.valueOf(info.getBitrate())});
    }

    public boolean downloadStateSuccess(String vid) {
        // True if any bitrate of the vid is finished. Because bitrates are separate rows, this and
        // downloadStateIng can both be true for one vid.
        return exists("vid = ? and " + DONE, new String[]{vid});
    }

    public boolean downloadStateIng(String vid) {
        return exists("vid = ? and " + DOING, new String[]{vid});
    }

    public void deleteDownloadFile(PolyvDownloadInfo info) {
        getWritableDatabase().delete(TABLE, "vid = ? and bitrate = ?",
                new String[]{info.getVid(), String.valueOf(info.getBitrate())});
    }

    public void deleteDownloadFileByVid(String vid) {
        // Removes every bitrate of the vid, whatever its progress.
        getWritableDatabase().delete(TABLE, "vid = ?", new String[]{vid});
    }

    public void deleteDownloadFileByMoocClassId(String moocClassId) {
        // Only finished rows of the class are removed; its unfinished downloads stay queued.
        getWritableDatabase().delete(TABLE, "moocclassid = ? and " + DONE, new String[]{moocClassId});
    }

    public LinkedList<PolyvDownloadInfo> getDoingloadFiles() {
        // No placeholders in the condition, so the arguments are null.
        return query(DOING, null);
    }

    public LinkedList<PolyvDownloadInfo> getDownloadFilesByMoocClassId(String moocClassId) {
        return query("moocclassid = ? and " + DONE, new String[]{moocClassId});
    }

    /**
     * The finished videos, one entry per class: its title, cover, number of videos and size.
     */
    public LinkedList<DownLoadListGroupBean> getDownloadFilesByGroup() {
        // A LinkedHashMap keeps classes in the order they first appear in the codenum-sorted rows.
        LinkedHashMap<String, DownLoadListGroupBean> groups = new LinkedHashMap<>();
        // The title and cover come from the first finished row of each class. For example, two
        // rows of one class with filesize 10 and 20 give vidCount 2 and filesize 30.
        for (PolyvDownloadInfo info : query(DONE, null)) {
            DownLoadListGroupBean group = groups.get(info.getMoocClassId());
            if (group == null) {
                group = new DownLoadListGroupBean();
                group.setMoocClassId(info.getMoocClassId());
                group.setTitle(info.getCoursename());
                group.setImageurl(info.getImageUrl());
                groups.put(info.getMoocClassId(), group);
            }
            group.setVidCount(group.getVidCount() + 1);
            group.setFilesize(group.getFilesize() + info.getFilesize());
        }
        return new LinkedList<>(groups.values());
    }

    private boolean exists(String where, String[] args) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"vid"}, where, args, null, null, null);
        try {
            // moveToFirst is false on an empty result, so any matching row makes the answer true.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private LinkedList<PolyvDownloadInfo> query(String where, String[] args) {
        LinkedList<PolyvDownloadInfo> list = new LinkedList<>();
        // A null column list returns all columns, sorted by codenum ascending.
        Cursor cursor = getReadableDatabase().query(TABLE, null, where, args, null, null, "codenum");
        try {
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so the column order of the table does not matter.
                PolyvDownloadInfo info = new PolyvDownloadInfo(cursor.getString(cursor.getColumnIndex("vid")),
                        cursor.getString(cursor.getColumnIndex("duration")),
                        cursor.getLong(cursor.getColumnIndex("filesize")),
                        cursor.getInt(cursor.getColumnIndex("bitrate")));
                info.setPercent(cursor.getLong(cursor.getColumnIndex("percent")));
                info.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
                info.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                info.setCoursename(cursor.getString(cursor.getColumnIndex("coursename")));
                info.setCoursetask(cursor.getString(cursor.getColumnIndex("coursetask")));
                info.setImageUrl(cursor.getString(cursor.getColumnIndex("imageurl")));
                info.setMoocClassId(cursor.getString(cursor.getColumnIndex("moocclassid")));
                info.setCourseId(cursor.getString(cursor.getColumnIndex("courseid")));
                info.setProductChapterId(cursor.getString(cursor.getColumnIndex("productchapterid")));
                info.setSortcode(cursor.getString(cursor.getColumnIndex("sortcode")));
                info.setCodenum(cursor.getInt(cursor.getColumnIndex("codenum")));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
