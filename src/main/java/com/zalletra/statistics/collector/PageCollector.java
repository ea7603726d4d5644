/*
 * Builds "pv" LogBean records for entering and leaving a page, each stamped with the current time
 * and, when given, the page id. DataCollector takes these records and adds the shared fields. A
 * single instance is created lazily and then reused.
 */
package com.zalletra.statistics.collector;

import android.text.TextUtils;
import android.util.Log;

import com.zalletra.statistics.LogBean;

/**
 * 实现页面的跟踪。
 *
 */

public class PageCollector {

    private static final String TAG = "PageCollector";
    private static PageCollector mInstance;

    public static PageCollector getInstance() {

        // Created on the first call and returned on every later call.
        if (null == mInstance)
            mInstance = new PageCollector();
        return mInstance;
    }

    private PageCollector() {

    }


    /**
     * 保存进入记录
     *
     * @param pageActivity
     */
    public LogBean onResume(String pageActivity) {
        // A null page yields no record, so DataCollector adds nothing for this event.
        if (null == pageActivity){
            return null;
        }
        long nowTime=System.currentTimeMillis();

        LogBean object = null;
        try {
            object = new LogBean();
            object.setBhv_type("pv");
            object.setBhv_name("打开页面");
            object.setDate(nowTime);
            // An empty page name still produces a record, but page_id is left unset.
            if (!TextUtils.isEmpty(pageActivity)) {
                object.setPage_id(pageActivity);
            }

            Log.e("tag",object.toString());
        } catch (Exception e) {
            Log.e(TAG, "pageOpenInfoGenerated: unknown error");
        }

        return object;

    }


    /**
     * 保存离开记录
     *
     * @param pageActivity
     */
    public LogBean onPause(String pageActivity) {
        // Mirrors onResume except for the behaviour name, and it does not log the bean.
        if (null == pageActivity)
            return null;
        long nowTime=System.currentTimeMillis();
        LogBean object = null;
        try {
            object = new LogBean();
            object.setBhv_type("pv");
            object.setBhv_name("离开页面");
            object.setDate(nowTime);
            if (!TextUtils.isEmpty(pageActivity)) {
                object.setPage_id(pageActivity);
            }
        } catch (Exception e) {
        }
        return object;

    }

}
