/*
 * Stores and looks up course feedback rows keyed by member and product in the coursefeedback
 * SQLite table, which is opened through CourseFeedDbHelper. Saving inserts a new row on every call
 * without checking for an existing one, so one member and product can have several rows. Reading
 * returns only the first matching row the cursor yields, or null when none match. Both methods are
 * synchronized on the instance and get and close their own database handle per call.
 */
package com.zalletra.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalletra.bean.CourseFeedStateB;

public class CourseFeedDb {

	public static final String COURSE_TABLE_NAME = "coursefeedback";
	
	public static final String COURSE_MEMBERID = "memberId";
	public static final String COURSE_PRODUCTID = "productId";
	public static final String COURSE_TYPE = "type";
	public static final String COURSE_ISOPEN = "isOpen";
	
	
	CourseFeedDbHelper helper = null;
	public CourseFeedDb(Context cxt) {
		helper = new CourseFeedDbHelper(cxt);
	}
	/**
	 * 保存课程反馈状态
	 * @param memberId
	 * @param productId
	 * @param techer
	 * @param isOpen
	 */
	public synchronized void saveCourseFeedState(String memberId, String productId, String techer,String isOpen) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(COURSE_MEMBERID, memberId);
		values.put(COURSE_PRODUCTID, productId);
		// The techer argument is what ends up in the type column.
		values.put(COURSE_TYPE, techer);
		values.put(COURSE_ISOPEN, isOpen);
		db.insert(COURSE_TABLE_NAME, null, values);
		db.close();
	}
	
	/**
	 * 查询课程反馈状态
	 * @param memberId
	 * @param productId
	 * @return
	 */
	public synchronized CourseFeedStateB getCourseFeedState(String memberId, String productId) {
		CourseFeedStateB bean = new CourseFeedStateB();
		SQLiteDatabase db = helper.getReadableDatabase();
		// Bound ? arguments keep memberId and productId out of the SQL text; a null in either
		// makes the binding throw instead of matching nothing.
		Cursor cursor = db.rawQuery("select * from "+COURSE_TABLE_NAME+" where "+COURSE_MEMBERID +" = ?"+" and "+COURSE_PRODUCTID+" = ?", new String[]{memberId,productId});
		if(cursor!=null && cursor.moveToNext()){
			bean.setIsOpen(cursor.getString(cursor.getColumnIndex(COURSE_ISOPEN)));
			bean.setMemberId(cursor.getString(cursor.getColumnIndex(COURSE_MEMBERID)));
			bean.setProductId(cursor.getString(cursor.getColumnIndex(COURSE_PRODUCTID)));
			bean.setType(cursor.getString(cursor.getColumnIndex(COURSE_TYPE)));
			cursor.close();
			db.close();
		}else{
			if(cursor!=null)cursor.close();
			// Null rather than an empty bean signals no match, so callers must check for it before
			// reading fields.
			bean = null;
		}
		return bean;
	}
	
}
