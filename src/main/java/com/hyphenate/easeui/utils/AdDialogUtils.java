/*
 * Shows short text in a custom toast layout placed a third of the screen height below the top. One
 * static Toast is built on the first call and kept. Each later call inflates a fresh layout, sets
 * the text and swaps it in as the toast's view before showing it. The int overload looks up a
 * string resource and hands it to the String version.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;

public class AdDialogUtils {

    /**
     * Shared by every call. Gravity and duration are set only when it is created, so the time
     * passed on later calls is ignored.
     */
    public static Toast toastStart;

    public static void addToastView(Context mContext,String string, int time) throws Resources.NotFoundException {
        if(mContext!=null) {
            // Null or empty text shows nothing and leaves the shared toast untouched.
            if (string == null || ("").equals(string)) return;
            View toastRoot = LayoutInflater.from(mContext.getApplicationContext()).inflate(R.layout.toast_linear_layout, null);
            TextView mTextView = (TextView) toastRoot.findViewById(R.id.tv_txt);
            mTextView.setText(string);
            if (toastStart == null) {
                toastStart = new Toast(mContext.getApplicationContext());
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int height = wm.getDefaultDisplay().getHeight();
                // The offset counts from the top edge: on a 1920-pixel-tall display the toast sits
                // 640 pixels down.
                toastStart.setGravity(Gravity.TOP, 0, height / 3);
                toastStart.setDuration(time);
            }
            toastStart.setView(toastRoot);
            toastStart.show();
        }
    }


    public static void addToastView(Context mContext,int string, int time) throws Resources.NotFoundException {
        if(mContext!=null) {
            addToastView(mContext,mContext.getResources().getString(string), time);
        }
    }

}
