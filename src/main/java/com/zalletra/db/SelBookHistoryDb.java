/*
 * Data access over three tables of one SQLite database opened through SelBookHistoryDbHelper: a
 * per-member search keyword history, stored phone and password pairs, and school rows of grade,
 * district and update date. Every method is synchronized on the instance and gets, uses and closes
 * its own database handle, so calls from different threads run one at a time. School data arrives
 * as a full replacement through saveSchoolinfo, which records the outcome in StoreUtils flags, and
 * is read back as distinct districts, then grades in one district, then a name search, each packed
 * into a UserBean whose phone field holds an id and password field holds a name. Methods that
 * catch exceptions return null on failure, so null and an empty list mean different things.
 */
package com.zalletra.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.zalletra.bean.SelBHBean;
import com.zalletra.beanNew.SchoolInfoBean;
import com.zalletra.beanNew.UserBean;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.List;

public class SelBookHistoryDb {

	public static final String COURSE_TABLE_NAME = "selbookhistory";
	public static final String COURSE_MEMBERID = "memberId";
	public static final String COURSE_KEYSERCH = "keysearch";
	
	public static final String SCHOOL_TABLE_NAME = "school";
	public static final String SCHOOL_ID = "_id";
	public static final String SCHOOL_GRADEID = "gradeid";
	public static final String SCHOOL_GRADENAME = "gradename";
	public static final String SCHOOL_DISTRICTID = "districtid";
	public static final String SCHOOL_DISTRICTNAME = "districtname";
	public static final String SCHOOL_UPDATEDATE = "updatedate";
	
	public static final String USERCONFIG_TABLE_NAME = "userinfo";
	public static final String USERCONFIG_MEMBERID = "phone";
	public static final String USERCONFIG_PASSWORD = "password";
	
	/**
	 * Created once per instance; SQLiteOpenHelper builds or upgrades the schema the first time a
	 * database is requested from it.
	 */
	SelBookHistoryDbHelper helper = null;
	public SelBookHistoryDb(Context cxt) {
		helper = new SelBookHistoryDbHelper(cxt);
	}
	/**
	 * 保存搜索记录
	 * @param memberId
	 * @param keysearch
	 */
	public synchronized void saveCourseFeedState(String memberId, String keysearch) {
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(COURSE_MEMBERID, memberId);
			values.put(COURSE_KEYSERCH, keysearch);
			// No uniqueness check here: storing the same keyword twice gives two rows, which
			// getAllCollect then returns twice.
			db.insert(COURSE_TABLE_NAME, null, values);
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * 查询某个账号的搜索记录
	 * @param memberId
	 * @return
	 */
	public synchronized SelBHBean getCourseFeedState(String memberId) {
		SelBHBean bean = new SelBHBean();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from "+COURSE_TABLE_NAME+" where "+COURSE_MEMBERID +" = ?", new String[]{memberId});
		// Only the first matching row is read; null means the member has no stored keyword at all.
		if(cursor!=null && cursor.moveToNext()){
			bean.setMemberId(cursor.getString(cursor.getColumnIndex(COURSE_MEMBERID)));
			bean.setKeysearch(cursor.getString(cursor.getColumnIndex(COURSE_KEYSERCH)));
			cursor.close();
			db.close();
		}else{
			if(cursor!=null)cursor.close();
			bean = null;
		}
		return bean;
	}
	
	/**
	 * 获取所有的搜索历史记录
	 * @param memberId
	 * @return
	 */
	public synchronized List<SelBHBean> getAllCollect(String memberId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			List<SelBHBean> list = new ArrayList<SelBHBean>();
			db = helper.getReadableDatabase();
			cursor = db.rawQuery("select * from "+COURSE_TABLE_NAME+" where "+COURSE_MEMBERID +" = ?", new String[]{memberId});
			while (cursor.moveToNext()) {
				SelBHBean dInfo = new SelBHBean();
				dInfo.setMemberId(cursor.getString(cursor.getColumnIndex(COURSE_MEMBERID)));
				dInfo.setKeysearch(cursor.getString(cursor.getColumnIndex(COURSE_KEYSERCH)));
				// Inserting at index 0 reverses cursor order, so rows read as a, b, c come back as
				// c, b, a; the query has no ORDER BY, so that order rests on how SQLite returns
				// the rows.
				list.add(0, dInfo);
			}
			db.close();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)	db.close();
			if (cursor != null) cursor.close();
		}
		// Reached only after an exception, so null means the read failed while an empty list means
		// the member has no history.
		return null;
	}
	

	/**
	 * 获取某个搜索历史记录
	 * @param memberId
	 * @param keysearch
	 * @return
	 */
	public synchronized SelBHBean getOneSelKeysearch(String memberId,String keysearch) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			SelBHBean bean;
			db = helper.getReadableDatabase();
			// Exact match on both columns with SQLite's default binary comparison, so a keyword
			// differing only in letter case counts as a different keyword.
			cursor = db.rawQuery("select * from "+COURSE_TABLE_NAME+" where "+COURSE_MEMBERID +" = ?"+" and "+COURSE_KEYSERCH+" = ?", new String[]{memberId,keysearch});
			if(cursor!=null && cursor.moveToNext()){
				bean = new SelBHBean();
				bean.setMemberId(cursor.getString(cursor.getColumnIndex(COURSE_MEMBERID)));
				bean.setKeysearch(cursor.getString(cursor.getColumnIndex(COURSE_KEYSERCH)));
				db.close();
				return bean;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)	db.close();
			if (cursor != null) cursor.close();
		}
		// Returned both when no row matches and when the query throws.
		return null;
	}
	
	/**
	 *删除某个账号的记录
	 */
	public synchronized boolean deleteOneMember(String memberId) {
		boolean isDelNet = true;
		try {
			SQLiteDatabase db = helper.getWritableDatabase();
			// delete returns the number of rows removed; zero means the member had no rows and is
			// reported as false, the same as an exception.
			int i = db.delete(COURSE_TABLE_NAME, COURSE_MEMBERID+" = ?", new String[]{memberId});
			db.close();
			
			if(i<=0){
				isDelNet = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isDelNet = false;
		}
		return isDelNet;
	}
	
	/**
	 * 删除所有记录
	 */
	public synchronized void deleteAll() {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Clears the search history of every member; the userinfo and school tables are left as
		// they are.
		db.execSQL("delete from "+COURSE_TABLE_NAME);
		db.close();
	}

	/**
	 * 存储用户账号密码
	 * @param memberId
	 * @param password
	 */
	public synchronized void saveUserinfo(String memberId,String password) {
		SQLiteDatabase db = null;
		try {
			db = helper.getWritableDatabase();
			// getUserPassword synchronizes on this same object, which works because Java monitors
			// are re-entrant. An existing row for the phone stops the insert, so the first stored
			// password for a phone is kept and later ones are ignored.
			if(getUserPassword(memberId)!=null){
				return;
			}
			ContentValues values = new ContentValues();
			values.put(USERCONFIG_MEMBERID, memberId);
			values.put(USERCONFIG_PASSWORD, password);
			db.insert(USERCONFIG_TABLE_NAME, null, values);
			db.close();
		} catch (Exception e) {
			if (db != null)db.close();
			e.printStackTrace();
		} finally {
			if (db != null)db.close();
		}
	}
	
	/**
	 * 存储学校信息
	 * @param context
	 * @param schoolListInfoList
	 */
	public synchronized void saveSchoolinfo(Context context,List<SchoolInfoBean.DataBean.SchoolListDataBean> schoolListInfoList) {
		SQLiteDatabase db = null;
		SQLiteStatement stat = null;
		try {
			db = helper.getWritableDatabase();
			db.beginTransaction();
			// The delete runs inside the transaction, so the table is replaced as a whole: if
			// anything throws before setTransactionSuccessful, endTransaction rolls back both the
			// delete and the inserts and the old rows stay.
			db.delete(SCHOOL_TABLE_NAME, null, null);
			String sql = "insert into " + SCHOOL_TABLE_NAME + "(gradeid,gradename,districtid,districtname,updatedate)" + " values(?,?,?,?,?)";
			// One compiled statement serves every row; each pass of the loop overwrites the
			// previous bindings before executing.
			stat = db.compileStatement(sql);
			boolean allInserted = true;
			// An empty list still commits, leaving the table empty with isCCResult true; a null
			// list, or a null field that bindString rejects, throws and rolls everything back.
			for(SchoolInfoBean.DataBean.SchoolListDataBean sbean:schoolListInfoList){
				stat.bindString(1, sbean.getSchoolGradeId());
				stat.bindString(2, sbean.getSchoolGradeName());
				stat.bindString(3, sbean.getDistrictId());
				stat.bindString(4, sbean.getDistrictName());
				stat.bindString(5, sbean.getUpdateDate());
				long rowId = stat.executeInsert();
				// executeInsert returns -1 when no row was added; the loop keeps going, so a
				// failed row only shows up in the flag.
				if(rowId <= 0){
					allInserted = false;
				}
			}
			// The flag is written before the commit and records whether every row got a positive
			// row id.
			StoreUtils.setIschecked(context, "isCCResult", allInserted);
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
			db.endTransaction(); // 处理完成
			db.close();
		} catch (Exception e) {
			// inTransaction guards the case where getWritableDatabase or beginTransaction itself
			// threw; ending an unmarked transaction rolls it back, so the previous school rows
			// remain.
			if (db != null && db.inTransaction()) db.endTransaction();
			StoreUtils.setProperty(context, "schoolDateVersion", "");
			StoreUtils.setIschecked(context, "isCCResult", false);
			e.printStackTrace();
		} finally {
			if (stat != null) stat.close();
			if (db != null) db.close();
		}
	}
	

	/**
	 * 地区列表
	 * @return
	 */
	public synchronized List<UserBean> getSchoolDistrict() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			List<UserBean> list = new ArrayList<UserBean>();
			db = helper.getReadableDatabase();
			// distinct collapses the many school rows of one district into a single pair, returned
			// as districtid in phone and districtname in password.
			String sql = "select distinct "+SCHOOL_DISTRICTID +","+SCHOOL_DISTRICTNAME +" from "+ SCHOOL_TABLE_NAME;
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				UserBean dInfo = new UserBean();
				dInfo.setPhone(cursor.getString(0));
				dInfo.setPassword(cursor.getString(1));
				list.add(dInfo);
			}
			db.close();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)	db.close();
			if (cursor != null) cursor.close();
		}
		return null;
	}
	
	/**
	 * 某地区下的列表
	 * @return
	 */
	public synchronized List<UserBean> getSchoolName(String districtid) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			List<UserBean> list = new ArrayList<UserBean>();
			db = helper.getReadableDatabase();
			// Same packing as the district list: one distinct grade id and grade name pair per
			// entry, limited to the given district.
			String sql = "select distinct "+SCHOOL_GRADEID +","+SCHOOL_GRADENAME +" from "+ SCHOOL_TABLE_NAME +" where "+SCHOOL_DISTRICTID +" = ?";
			cursor = db.rawQuery(sql, new String[]{districtid});
			while (cursor.moveToNext()) {
				UserBean dInfo = new UserBean();
				dInfo.setPhone(cursor.getString(0));
				dInfo.setPassword(cursor.getString(1));
				list.add(dInfo);
			}
			db.close();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)	db.close();
			if (cursor != null) cursor.close();
		}
		return null;
	}
	
	/**
	 * 学校列表
	 * @return
	 */
	public synchronized List<UserBean> getSchoolList(String districtId,String gradename) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			LogUtil.e("ddddd",districtId);
			List<UserBean> list = new ArrayList<UserBean>();
			db = helper.getReadableDatabase();
			String sql = "select * from "+ SCHOOL_TABLE_NAME +" where "+SCHOOL_GRADENAME+" like ?"+" and "+SCHOOL_DISTRICTID +" = ? ";
			// The search text is wrapped in % wildcards, so gradename "one" matches "Number one
			// school"; a % or _ inside gradename also acts as a wildcard, and a null gradename
			// becomes the literal pattern "%null%".
			cursor = db.rawQuery(sql, new String[]{"%"+gradename+"%",districtId});
			while (cursor.moveToNext()) {
				UserBean dInfo = new UserBean();
				// With select * the columns come in table order, so index 0 and 1 are gradeid and
				// gradename.
				dInfo.setPhone(cursor.getString(0));
				dInfo.setPassword(cursor.getString(1));
				list.add(dInfo);
			}
			db.close();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)	db.close();
			if (cursor != null) cursor.close();
		}
		return null;
	}
	
	/**
	 * 获取最新的updatedate时间
	 * @return
	 */
	public synchronized String getSchoolUpdatedate() {
		String upd = "";
		try {
			SQLiteDatabase db = helper.getReadableDatabase();
			// max over a TEXT column compares strings, so the latest date is found only when
			// updatedate values sort lexically in date order; on an empty table the query still
			// yields one row whose value is null, so upd becomes null rather than empty.
			String sql = "select max("+SCHOOL_UPDATEDATE +") from "+ SCHOOL_TABLE_NAME;
			Cursor cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				upd = cursor.getString(0);
			}
			db.close();
			if (cursor != null) cursor.close();
		} catch (Exception e) {
			LogUtil.e("ddddd",e.toString());
			e.printStackTrace();
			// An empty string is returned on any error, the same value an empty cursor would
			// leave.
			upd = "";
		}
		return upd;
	}

	/**
	 * 获取账号密码
	 * @param memberId
	 * @return
	 */
	public synchronized UserBean getUserPassword(String memberId) {
		UserBean bean = new UserBean();
		SQLiteDatabase db = helper.getReadableDatabase();
		// Only the first row for the phone is read; saveUserinfo relies on the null result to
		// decide whether to insert.
		Cursor cursor = db.rawQuery("select * from "+USERCONFIG_TABLE_NAME+" where "+USERCONFIG_MEMBERID +" = ?", new String[]{memberId});
		if(cursor!=null && cursor.moveToNext()){
			bean.setPhone(cursor.getString(cursor.getColumnIndex(USERCONFIG_MEMBERID)));
			bean.setPassword(cursor.getString(cursor.getColumnIndex(USERCONFIG_PASSWORD)));
			cursor.close();
			db.close();
		}else{
			if(cursor!=null)cursor.close();
			bean = null;
		}
		return bean;
	}
	
	/**
	 * 获取所有账号密码
	 * @return
	 */
	public synchronized List<UserBean> getAllUserInfo() {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			List<UserBean> list = new ArrayList<UserBean>();
			db = helper.getReadableDatabase();
			cursor = db.rawQuery("select * from "+USERCONFIG_TABLE_NAME, null);
			while (cursor.moveToNext()) {
				UserBean dInfo = new UserBean();
				dInfo.setPhone(cursor.getString(cursor.getColumnIndex(USERCONFIG_MEMBERID)));
				dInfo.setPassword(cursor.getString(cursor.getColumnIndex(USERCONFIG_PASSWORD)));
				// Index-0 insertion reverses cursor order, as in getAllCollect.
				list.add(0, dInfo);
			}
			db.close();
			cursor.close();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)	db.close();
			if (cursor != null) cursor.close();
		}
		// Reached only after an exception, so null signals a failed read and an empty list signals
		// no stored accounts.
		return null;
	}
}
