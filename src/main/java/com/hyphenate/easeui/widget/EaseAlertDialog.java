/*
 * Sets up a platform AlertDialog entirely in its constructor and reports which button was pressed
 * to an optional callback.
 */
package com.hyphenate.easeui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * 提示框: a title and message with OK (and Cancel); the answer goes to the user with its bundle.
 */
public class EaseAlertDialog extends AlertDialog {

    public interface AlertDialogUser {
        /**
         * confirmed is true for OK and false for Cancel; bundle is the same object given to the
         * constructor, so a caller can carry its own data through the dialog.
         */
        void onResult(boolean confirmed, Bundle bundle);
    }

    public EaseAlertDialog(Context context, String title, String msg, final Bundle bundle, final AlertDialogUser user, boolean showCancel) {
        super(context);
        if (title != null) {
            setTitle(title);
        }
        setMessage(msg);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (user != null) {
                    user.onResult(true, bundle);
                }
            }
        });
        // Without Cancel there is only OK; closing the dialog with the back key reaches no
        // callback, because no cancel listener is set.
        if (showCancel) {
            setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (user != null) {
                        user.onResult(false, bundle);
                    }
                }
            });
        }
    }
}
