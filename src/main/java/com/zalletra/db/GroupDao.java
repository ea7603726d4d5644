/*
 * Stores group members in the SQLite groups table created by MyHxGroupDbHelper, one row per member
 * per group. saveGroupList replaces all rows of one group, and the three readers turn rows back
 * into GroupUser objects. Every method is synchronized on the DAO instance, opens a database from
 * its own helper and closes it before returning.
 */
package com.zalletra.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.GroupUser;
import com.zalletra.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupDao {

	public static final String GROUP_TABLE_NAME = "groups";
	public static final String GROUP_COLUMN_NAME_NICK = "nickName";
	public static final String GROUP_COLUMN_NAME_AVATAR = "icon";
	public static final String GROUP_MEMBER_TYPE= "memberhxtype";
	public static final String GROUP_COLUMN_NAME_ID = "hxId";
	/**
	 * The helper's CREATE statement spells this column as the literal "groupId", so renaming it
	 * here needs the same change there.
	 */
	public static final String GROUP_ID="groupId";
	
	
	/**
	 * Each DAO builds its own helper, so each instance opens the database on its own.
	 */
	MyHxGroupDbHelper helper=null;
	
	public GroupDao(Context cxt) {
		helper=new MyHxGroupDbHelper(cxt);
	}
	/**
	 * 保存群成员list
	 * 
	 * @param group
	 *            群聊成员
	 */
    public synchronized void saveGroupList(List<GroupUser> group,String groupId) {
		// Starts as null so the finally block only closes a database that was actually opened.
		SQLiteDatabase db=null;	
        try {
        	db = helper.getWritableDatabase();
        	LogUtil.e("asdasd",groupId);
			// The group's rows are deleted first and the list is then inserted, so an empty list
			// simply clears the group. There is no transaction, so each statement commits on its
			// own.
			if(db.isOpen()) {
				// 先删除该群的成员
				db.delete(GROUP_TABLE_NAME, GROUP_ID + "=?", new String[] { groupId });
				for (GroupUser user : group) {
					ContentValues values = new ContentValues();
					LogUtil.e("asdasd","NEWWWW");
					// With a null groupId the column is left out, and the row's groupId stays
					// NULL.
					if(groupId!=null){
						values.put(GROUP_ID, groupId);
					}
					
					values.put(GROUP_COLUMN_NAME_ID, user.getHxId());
					if (user.getNickName() != null)
						values.put(GROUP_COLUMN_NAME_NICK,
								user.getNickName());
					if (user.getIcon() != null)
						values.put(GROUP_COLUMN_NAME_AVATAR, user.getIcon());
					  // A null member type is stored as "0", so rows written here never have a
					  // null type.
					  if(user.getMemberType()!=null)
						  values.put(GROUP_MEMBER_TYPE,user.getMemberType());
                      else
                         values.put(GROUP_MEMBER_TYPE, "0");
					db.insert(GROUP_TABLE_NAME, null, values);
				}
				db.close();
		}
        }catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(db!=null)
				db.close();
		}
		
	}
     /*
     * 通过HxID 获取
     * */
	public synchronized GroupUser GetGroupUser(String hxID)
    {
		// Looks a member up by hxId across all groups and builds a GroupUser from the first
		// matching row only. It returns null when no row matches or when any exception occurs.
		SQLiteDatabase db = null;
		Cursor cursor=null;
		GroupUser user=null;
        try
        {
        	 db = helper.getReadableDatabase();
    			cursor = db.rawQuery("select * from "+GROUP_TABLE_NAME +" WHERE "+GROUP_COLUMN_NAME_ID+" = ?",new String[]{hxID});
                if(cursor==null)
                {return null;}
                else  if(!cursor.moveToFirst())
                { cursor.close();
                   return null;
                }
                if (cursor == null  || !cursor.moveToFirst()) 
    				return null;
    			 user= new GroupUser();
    			 // Columns are looked up by name, so the order of columns in the table does not
    			 // matter.
    			 String groupid = cursor.getString(cursor.getColumnIndex(GROUP_ID));
                 String userid = cursor.getString(cursor.getColumnIndex(GROUP_COLUMN_NAME_ID));
                 String username = cursor.getString(cursor.getColumnIndex(GROUP_COLUMN_NAME_NICK));
                 String useravatar = cursor.getString(cursor.getColumnIndex(GROUP_COLUMN_NAME_AVATAR));
                 String type = cursor.getString(cursor.getColumnIndex(GROUP_MEMBER_TYPE));
                 user.setGroupId(groupid);
                 user.setHxId(userid);
                 user.setNickName(username);
                 user.setIcon(useravatar);
                 user.setMemberType(type);
                 cursor.close();
                 db.close();

           }catch (Exception e){
        	   e.printStackTrace();
        	   return null;
           }finally{
        	   if(db!=null)
        		   db.close();
        	   if(cursor!=null)
        		   cursor.close();
           }
		
		
		return user;
		
	}

	/**
	 * 获取所有群成员
	 * 
	 * @return 以hxId为键的群成员
	 */
	public synchronized Map<String, GroupUser> getGroupList() {
		// The map is keyed by hxId, so a member stored in several groups keeps only the last row
		// read.
		SQLiteDatabase db = helper.getReadableDatabase();
		Map<String, GroupUser> users = new HashMap<String, GroupUser>();
		if(db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + GROUP_TABLE_NAME, null);
			try {
				// An exception while reading is printed, and the map built so far is still
				// returned.
				while (cursor.moveToNext()) {
					String groupId = cursor.getString(cursor.getColumnIndex(GROUP_ID));
					String hxId = cursor.getString(cursor.getColumnIndex(GROUP_COLUMN_NAME_ID));
					String nickName = cursor.getString(cursor.getColumnIndex(GROUP_COLUMN_NAME_NICK));
					String icon = cursor.getString(cursor.getColumnIndex(GROUP_COLUMN_NAME_AVATAR));
					String type = cursor.getString(cursor.getColumnIndex(GROUP_MEMBER_TYPE));
					GroupUser userGroup = new GroupUser();

					userGroup.setGroupId(groupId);
					userGroup.setHxId(hxId);
					userGroup.setNickName(nickName);
					userGroup.setIcon(icon);
					userGroup.setMemberType(type);

					users.put(hxId, userGroup);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (db != null)
					db.close();
				if (cursor != null)
					cursor.close();
			}
		}
		return users;
	}

	/**
	 * 获取某个群的成员list（不含类型为6的成员）
	 * 
	 * @return
	 */
	public synchronized ArrayList<GroupUser> getGroupListByGroupId(String groupID) {
		// Rows whose member type is 6 are left out. Rows saved without a type were stored as "0",
		// so they are kept. There is no ORDER BY, so the order is whatever SQLite returns.
		SQLiteDatabase db = helper.getReadableDatabase();
		ArrayList<GroupUser> users = new ArrayList<GroupUser>();
		if(db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + GROUP_TABLE_NAME + " where "
					+GROUP_ID+"=? and "+GROUP_MEMBER_TYPE+"!=6", new String[]{groupID});

			while (cursor.moveToNext()) {
				String groupId = cursor.getString(cursor.getColumnIndex(GROUP_ID));
				String hxId = cursor.getString(cursor.getColumnIndex(GROUP_COLUMN_NAME_ID));
				String nickName = cursor.getString(cursor.getColumnIndex(GROUP_COLUMN_NAME_NICK));
				String icon = cursor.getString(cursor.getColumnIndex(GROUP_COLUMN_NAME_AVATAR));
				String type = cursor.getString(cursor.getColumnIndex(GROUP_MEMBER_TYPE));
				GroupUser userGroup = new GroupUser();

				userGroup.setGroupId(groupId);
				userGroup.setHxId(hxId);
				userGroup.setNickName(nickName);
				userGroup.setIcon(icon);
				userGroup.setMemberType(type);

				users.add(userGroup);
			}
			// Here the cursor is closed before the database, which is the reverse of the order
			// used in getGroupList.
			if (cursor != null)
				cursor.close();
			db.close();
		}
		return users;
	}


}
