/*
 * Builds a "click" LogBean for a text view. The bean holds the current time, an empty behaviour
 * name, the page id when present, and a btn_id made from the view's context class name, an
 * underscore and the resource entry name.
 */
package com.zalletra.statistics.uiutil;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalletra.statistics.LogBean;

/**
 *
 * 描述：系统的TextView的相关常用行为类型的日志相关方法
 *
 */

public class TextViewUtil {

    private static final String TAG = "TextViewUtil";

    /**
     * TextView的click
     * @param view
     * @param pageActivity
     * @return
     */
    public static LogBean textViewInfoGenerated(View view, String pageActivity) {
        long nowTime=System.currentTimeMillis();
        LogBean object = null;
        try {
            object = new LogBean();
            object.setDate(nowTime);
            object.setBhv_type("click");
            object.setBhv_name("");
            // For context class DetailActivity and entry name "tv_title", this gives
            // "DetailActivity_tv_title". If the view has no resource id, the exception is caught
            // and the bean is returned without btn_id or page_id.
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
