/*
 * Creates and opens test.db, whose single groups table holds five TEXT columns named by GroupDao's
 * constants. The schema is at version 3.
 */
package com.zalletra.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

/**
 * DATABASE 群组资料
 */
public class MyHxGroupDbHelper  extends SQLiteOpenHelper {


	private static final String DB_NAME = "test.db";
	/**
	 * Lets a caller pick the file name, cursor factory and version; the one-argument constructor
	 * fills these in.
	 */
	public MyHxGroupDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		
	}
	public MyHxGroupDbHelper(Context cxt) {
		 // The database is opened right away to turn on write-ahead logging from Honeycomb onward,
		 // except on Ice Cream Sandwich MR1. Any failure is printed and the helper is still
		 // usable.
		 this(cxt,DB_NAME,null,VERSION);
		 try{
			 if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB&&Build.VERSION.SDK_INT!=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)  getWritableDatabase().enableWriteAheadLogging();
		     }catch(Exception e){e.printStackTrace();} 
	}

	
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases.
	 */
	private static final int VERSION=3;
	private static final String GROUP_TABLE_CREATE = "CREATE TABLE "
			+ GroupDao.GROUP_TABLE_NAME + " ("
			
			+"groupId"+" TEXT, "
			+ GroupDao.GROUP_COLUMN_NAME_ID+ " TEXT, "
			+ GroupDao.GROUP_COLUMN_NAME_NICK
			+ " TEXT, "
			+ GroupDao.GROUP_MEMBER_TYPE
			+ " TEXT, "
			+ GroupDao.GROUP_COLUMN_NAME_AVATAR + " TEXT);";
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(GROUP_TABLE_CREATE);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs the same ALTER whatever oldVersion is. Fresh installs get memberhxtype from
		// onCreate instead.
		db.execSQL("ALTER TABLE " + GroupDao.GROUP_TABLE_NAME +" ADD column memberhxtype TEXT");
	}
}
