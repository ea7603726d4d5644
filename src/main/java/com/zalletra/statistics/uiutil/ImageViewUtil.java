/*
 * Builds a "click" LogBean for an image view, with the current time, an empty behaviour name and
 * the page id when present. Its btn_id joins the view's context class name and resource entry name
 * with an underscore.
 */
package com.zalletra.statistics.uiutil;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalletra.statistics.LogBean;

/**
 *
 *
 * 描述：系统的ImageView的相关常用行为类型的日志相关方法
 *
 */

public class ImageViewUtil {

    private static final String TAG = "ImageViewUtil";

    /**
     * ImageView的click
     * @param view
     * @param pageActivity
     * @return
     */
    public static LogBean imageViewInfoGenerated(View view, String pageActivity) {

        long nowTime=System.currentTimeMillis();
        LogBean object = null;
        try {
            object = new LogBean();
            object.setDate(nowTime);
            object.setBhv_type("click");
            object.setBhv_name("");
            // For context class HomeActivity and entry name "iv_logo", this gives
            // "HomeActivity_iv_logo". A view without a resource id makes the lookup throw. The
            // partly filled bean, without btn_id or page_id, is still returned after the catch.
            object.setBtn_id(view.getContext().getClass().getSimpleName()+"_"+view.getContext().getResources().getResourceEntryName(view.getId()));
            if (!TextUtils.isEmpty(pageActivity)){
                object.setPage_id(pageActivity);
            }

        }catch (Exception e){
            Log.e(TAG,"imageViewInfoGenerated: unknown error");
        }

        return object;
    }

}
