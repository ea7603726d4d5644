/*
 * Keeps invitation notices in a separate SQLite file, one table of rows tagged with the sender's
 * name. deleteMessage removes every row of one sender.
 */
package com.hyphenate.chatuidemo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 邀请消息: invitation notices kept per sender; a deleted conversation takes its sender's along.
 */
public class InviteMessgeDao {
    static final String TABLE_NAME = "new_friends_msgs";
    static final String COLUMN_NAME_FROM = "username";

    private final SQLiteOpenHelper helper;

    public InviteMessgeDao(Context context) {
        // The table is created on the first open of the file. onUpgrade is empty, so version 1 is
        // the only schema handled.
        helper = new SQLiteOpenHelper(context, "invite_msgs.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE_NAME + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_NAME_FROM + " TEXT);");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void deleteMessage(String from) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The delete runs only if the database opened. It is closed after each call, and the next
        // call reopens it through the helper.
        if (db.isOpen()) {
            db.delete(TABLE_NAME, COLUMN_NAME_FROM + " = ?", new String[]{from});
        }
        db.close();
    }
}
