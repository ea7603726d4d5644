/*
 * Builds a "click" LogBean for a checkbox view. The bean holds the current time, an empty
 * behaviour name, the page id when one is given, and a btn_id joining the context class name and
 * the view's resource entry name with "_".
 */
package com.zalletra.statistics.uiutil;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalletra.statistics.LogBean;

/**
 *
 * 描述：系统的CheckBox的相关常用行为类型的日志相关方法
 *
 */

public class CheckBoxUtil {

    private static final String TAG = "CheckBoxUtil";

    /**
     * CheckBox的click
     * @param view
     * @param pageActivity
     * @return
     */
    public static LogBean checkBoxClickInfoGeneration(View view, String pageActivity) {
        long nowTime=System.currentTimeMillis();
        LogBean object = null;
        try {
            object = new LogBean();
            object.setDate(nowTime);
            object.setBhv_type("click");
            object.setBhv_name("");
            // For context class SettingsActivity and entry name "cb_agree", this gives
            // "SettingsActivity_cb_agree". If the lookup throws, the catch below keeps the bean
            // with only date, type and name set, and returns it.
            object.setBtn_id(view.getContext().getClass().getSimpleName()+"_"+view.getContext().getResources().getResourceEntryName(view.getId()));
            if (!TextUtils.isEmpty(pageActivity)){
                object.setPage_id(pageActivity);
            }

        }catch (Exception e){
            Log.e(TAG,"CheckBoxUtil:unknown error");
        }
        return object;

    }

}
