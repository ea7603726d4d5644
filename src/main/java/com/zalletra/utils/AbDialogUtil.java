package com.zalletra.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * 弹框工具: toasts and the loading dialog.
 */
public class AbDialogUtil {

    public static void addToastView(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                msg, duration).show();
    }

    /** Shows a loading dialog (cancelable with the back key) and returns it. */
    public static DialogProgressHelper showProcessDialog(Context context, String msg) {
        return showProcessDialog(context, msg, true);
    }

    /** Like showProcessDialog, but the back key does not close it. */
    public static DialogProgressHelper showProcessDialog11(Context context, String msg) {
        return showProcessDialog(context, msg, false);
    }

    private static DialogProgressHelper showProcessDialog(Context context, String msg, boolean cancelable) {
        DialogProgressHelper dialog = DialogProgressHelper.show(context, msg, true, cancelable, false, null);
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void closeProcessDialog(DialogProgressHelper dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
