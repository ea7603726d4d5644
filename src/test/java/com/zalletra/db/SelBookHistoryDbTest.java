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

    private static String school(String id, String name, String districtId, String districtName) {
        return "{\"schoolGradeId\":\"" + id + "\",\"schoolGradeName\":\"" + name + "\",\"districtId\":\"" + districtId
                + "\",\"districtName\":\"" + districtName + "\",\"updateDate\":\"2019-09-01\"}";
    }
}
