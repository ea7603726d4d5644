/*
 * Opens coursefeedback.db at version 1, with one table of four text columns whose names come from
 * CourseFeedDb.
 */
package com.zalletra.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CourseFeedDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "coursefeedback.db";
	private static final int VERSION = 1;
	private static final String COURSE_TABLE_CREATE = "CREATE TABLE " + CourseFeedDb.COURSE_TABLE_NAME + " ("
			+ CourseFeedDb.COURSE_MEMBERID + " TEXT, "
			+ CourseFeedDb.COURSE_PRODUCTID + " TEXT, "
			+ CourseFeedDb.COURSE_TYPE + " TEXT, "
			+ CourseFeedDb.COURSE_ISOPEN + " TEXT" + ");";

	public CourseFeedDbHelper(Context cxt) {
		super(cxt, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when SQLiteOpenHelper first creates the database file.
		db.execSQL(COURSE_TABLE_CREATE);
	}

	/**
	 * Does nothing, so raising VERSION leaves an existing table as it was.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
