/*
 * Creates and versions the selbookhistory.db SQLite file whose three tables, each of only TEXT
 * columns, SelBookHistoryDb reads and writes. Table and column names come from that class's
 * constants, so the two stay in step. A fresh install runs onCreate at version 3 and builds all
 * three tables at once, while an existing file is brought up step by step in onUpgrade.
 */
package com.zalletra.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SelBookHistoryDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "selbookhistory.db";
	private static final int VERSION = 3;
	private static final String COURSE_TABLE_CREATE = "CREATE TABLE " + SelBookHistoryDb.COURSE_TABLE_NAME+" ("
			+ SelBookHistoryDb.COURSE_MEMBERID + " TEXT, " 
			+ SelBookHistoryDb.COURSE_KEYSERCH + " TEXT" + ");";
	
	private static final String USERCONFIG_TABLE_CREATE = "CREATE TABLE " + SelBookHistoryDb.USERCONFIG_TABLE_NAME+" ("
			+ SelBookHistoryDb.USERCONFIG_MEMBERID + " TEXT, " 
			+ SelBookHistoryDb.USERCONFIG_PASSWORD + " TEXT" + ");";
	
	private static final String SCHOOL_TABLE_CREATE = "CREATE TABLE " + SelBookHistoryDb.SCHOOL_TABLE_NAME+" ("
			+ SelBookHistoryDb.SCHOOL_GRADEID + " TEXT, " 
			+ SelBookHistoryDb.SCHOOL_GRADENAME + " TEXT, "
			+ SelBookHistoryDb.SCHOOL_DISTRICTID + " TEXT, "
			+ SelBookHistoryDb.SCHOOL_DISTRICTNAME + " TEXT, "
			+ SelBookHistoryDb.SCHOOL_UPDATEDATE + " TEXT" + ");";

	public SelBookHistoryDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public SelBookHistoryDbHelper(Context cxt) {
		this(cxt,DB_NAME,null,VERSION);
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(COURSE_TABLE_CREATE);
		db.execSQL(USERCONFIG_TABLE_CREATE);
		db.execSQL(SCHOOL_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if(oldVersion < 2){
			db.execSQL(USERCONFIG_TABLE_CREATE);
		}
		// From oldVersion 1 both branches run, creating userinfo then school; from 2 only school
		// is added. None of the tables has a primary key or unique constraint.
		if(oldVersion < 3){
			db.execSQL(SCHOOL_TABLE_CREATE);
		}
	}

}
