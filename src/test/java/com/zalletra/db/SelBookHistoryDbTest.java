package com.zalletra.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.zalletra.beanNew.SchoolInfoBean;
import com.zalletra.beanNew.UserBean;
import com.zalletra.utils.StoreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The school list the server sends is kept in the local table the join-school screen searches:
 * a name search finds only schools of the chosen district, and a new list replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class SelBookHistoryDbTest {

    @Test
    public void schoolSearchStaysInTheChosenDistrict() {
        Context context = RuntimeEnvironment.getApplication();
        SelBookHistoryDb db = new SelBookHistoryDb(context);
        SchoolInfoBean info = new Gson().fromJson("{\"returnCode\":\"0\",\"data\":{\"schoolDateVersion\":\"3\",\"schoolListData\":["
                + school("11", "实验小学", "1", "东城区") + "," + school("12", "育才中学", "1", "东城区") + ","
                + school("21", "实验中学", "2", "西城区") + "]}}", SchoolInfoBean.class);

        db.saveSchoolinfo(context, info.getData().getSchoolListData());

        assertTrue(StoreUtils.getIschecked(context, "isCCResult"));
        assertEquals(2, db.getSchoolDistrict().size());
        List<UserBean> found = db.getSchoolList("1", "实验");
        assertEquals(1, found.size());
        assertEquals("11", found.get(0).getPhone());
        assertEquals("实验小学", found.get(0).getPassword());

        SchoolInfoBean newer = new Gson().fromJson("{\"data\":{\"schoolListData\":[" + school("31", "新星小学", "3", "南城区") + "]}}",
                SchoolInfoBean.class);
        db.saveSchoolinfo(context, newer.getData().getSchoolListData());
        assertEquals(0, db.getSchoolList("1", "实验").size());
        assertEquals(1, db.getSchoolDistrict().size());
    }

    /** An app that still has the first version of the local database keeps working after the update: saved accounts can be stored and read. */
    @Test
    public void anUpdateFromTheFirstVersionKeepsAccountsWorking() {
        Context context = RuntimeEnvironment.getApplication();
        context.deleteDatabase("selbookhistory.db");
        android.database.sqlite.SQLiteDatabase old = context.openOrCreateDatabase("selbookhistory.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE selbookhistory (memberId TEXT, keysearch TEXT);");
        old.setVersion(1);
        old.close();

        SelBookHistoryDb db = new SelBookHistoryDb(context);
        db.saveUserinfo("13800000000", "secret");
        try {
            assertEquals("secret", db.getUserPassword("13800000000").getPassword());
        } finally {
            context.deleteDatabase("selbookhistory.db");
        }
    }

    /** A new school list that cannot be stored leaves the old list searchable. */
    @Test
    public void aFailedSchoolListKeepsTheOldOne() {
        Context context = RuntimeEnvironment.getApplication();
        SelBookHistoryDb db = new SelBookHistoryDb(context);
        db.saveSchoolinfo(context, new Gson().fromJson("{\"data\":{\"schoolListData\":[" + school("11", "实验小学", "1", "东城区") + "]}}",
                SchoolInfoBean.class).getData().getSchoolListData());

        // the second school comes without its update date
        db.saveSchoolinfo(context, new Gson().fromJson("{\"data\":{\"schoolListData\":[" + school("31", "新星小学", "3", "南城区") + ","
                + "{\"schoolGradeId\":\"32\",\"schoolGradeName\":\"明德小学\",\"districtId\":\"3\",\"districtName\":\"南城区\"}]}}",
                SchoolInfoBean.class).getData().getSchoolListData());

        try {
            assertEquals(1, db.getSchoolList("1", "实验").size());
        } finally {
            context.deleteDatabase("selbookhistory.db");
        }
    }

    private static String school(String id, String name, String districtId, String districtName) {
        return "{\"schoolGradeId\":\"" + id + "\",\"schoolGradeName\":\"" + name + "\",\"districtId\":\"" + districtId
                + "\",\"districtName\":\"" + districtName + "\",\"updateDate\":\"2019-09-01\"}";
    }
}
