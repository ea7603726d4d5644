package com.zalletra.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 输入框提示、提示框和进度框
 */
public class AndroidUtils {

    /** Hides the hint while the field has focus and puts it back when focus leaves. */
    public static void processHint(EditText editText, boolean hasFocus) {
        if (hasFocus) {
            if (editText.getHint() != null) {
                editText.setTag(editText.getHint().toString());
            }
            editText.setHint("");
        } else if (editText.getTag() instanceof String) {
            editText.setHint((String) editText.getTag());
        }
    }

    /** As processHint; the clear button shows while the focused field holds text. */
    public static void processHint(EditText editText, View delView, boolean hasFocus) {
        processHint(editText, hasFocus);
        delView.setVisibility(hasFocus && editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }

    /** The label above a field is shown only while the field has focus. */
    public static void processText(TextView label, boolean hasFocus) {
        label.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Whether the text needs more than one line: it spans several, or it is held to one line and
     * cut off with an ellipsis.
     */
    public static boolean isLongerThanOneLine(TextView text) {
        return text.getLineCount() > 1 || (text.getLayout() != null && text.getLayout().getEllipsisCount(0) > 0);
    }

    /**
     * A text limit: cuts what the text holds past limit from just before the selection end (the
     * typed or pasted characters) and returns where the cut began, for the cursor.
     */
    public static int cutOverLimit(Editable s, int selectionEnd, int limit) {
        int excess = s.length() - limit;
        int from = Math.max(selectionEnd - excess, 0);
        s.delete(from, from + excess);
        return from;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static ProgressDialog showProcessDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void closeProcessDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showTipDialog(Context context, String title, String msg, String posBtn,
                                     DialogInterface.OnClickListener posListener, boolean cancelable) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(posBtn, posListener).setCancelable(cancelable).show();
    }

    public static void showSelectDialog(Context context, String title, String msg, String posBtn,
                                        DialogInterface.OnClickListener posListener, String negBtn,
                                        DialogInterface.OnClickListener negListener, boolean cancelable) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(posBtn, posListener).setNegativeButton(negBtn, negListener)
                .setCancelable(cancelable).show();
    }
}
