/*
 * A frameless spinner dialog that can only be made through the static show(). show() builds a
 * centred column holding a ProgressBar and, when one is given, a message, then applies the cancel
 * settings.
 */
package com.zalletra.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载进度框: a spinner with an optional message.
 */
public class DialogProgressHelper extends Dialog {

    /**
     * Private, so show() is the only way to get one.
     */
    private DialogProgressHelper(Context context) {
        super(context);
    }

    /**
     * Builds the dialog (it is shown later with show()). indeterminate is kept for the callers'
     * form; the spinner always turns.
     */
    public static DialogProgressHelper show(Context context, CharSequence message, boolean indeterminate,
                                            boolean cancelable, boolean cancelOnTouchOutside,
                                            DialogInterface.OnCancelListener cancelListener) {
        DialogProgressHelper dialog = new DialogProgressHelper(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        // A null or empty message adds no text view.
        if (!TextUtils.isEmpty(message)) {
            TextView tv = new TextView(context);
            tv.setText(message);
            // White text, because the window background is made transparent below and the dim
            // behind the dialog shows through.
            tv.setTextColor(Color.WHITE);
            layout.addView(tv);
        }
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // Clears the default window frame, so only the spinner and text appear.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Called on back press or an outside touch, as far as the two flags above allow.
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
