/*
 * Builds a "click" LogBean for a view. The bean carries the current time, an empty behaviour name,
 * the page id when one is given, and a btn_id made from the view's context class name and resource
 * entry name.
 */
package com.zalletra.statistics.uiutil;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalletra.statistics.LogBean;

/**
 *
 *
 * 描述：系统的Button的相关常用行为类型的日志相关方法
 *
 */

public class ButtonUtil {

    private static final String TAG = "ButtonUtil";

    /**
     * Button的click
     * @param view
     * @param pageActivity
     * @return
     */
    public static LogBean buttonInfoGenerated(View view, String pageActivity) {
        long nowTime=System.currentTimeMillis();
        LogBean object = null;
        try {
            object = new LogBean();
            object.setDate(nowTime);
            object.setBhv_type("click");
            object.setBhv_name("");
            // With context class MainActivity and view entry name "btn_ok", this gives
            // "MainActivity_btn_ok". A view with no resource id makes getResourceEntryName throw,
            // and a null view throws too. In both cases the bean is still returned with its date
            // and type set, but without btn_id or page_id.
            object.setBtn_id(view.getContext().getClass().getSimpleName()+"_"+view.getContext().getResources().getResourceEntryName(view.getId()));
            if (!TextUtils.isEmpty(pageActivity)){
                object.setPage_id(pageActivity);
            }

        }catch (Exception e){
            Log.e(TAG,"ButtonUtil:unknown error");
        }
        return object;


    }



}
