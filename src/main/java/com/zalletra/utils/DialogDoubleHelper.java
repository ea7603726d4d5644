/*
 * Builds its whole layout in code in the constructor: a vertical white panel holding the title,
 * the message and a row of two equal-width buttons. Texts, colours and title visibility are set
 * afterwards through setters. Clicks go, with the dialog itself, to whatever listener is set when
 * the click happens. The buttons do not close the dialog themselves, so the listener has to
 * dismiss it.
 */
package com.zalletra.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 两个按钮的提示框: a title (hidden unless setTitleVisable(true)), a message and a left and a right
 * button, whose clicks go to the DialogDoubleHelperOnclickListener.
 */
public class DialogDoubleHelper extends Dialog {

    private final TextView tvTitle;
    private final TextView tvMsg;
    private final TextView tvLeft;
    private final TextView tvRight;
    private DialogDoubleHelperOnclickListener listener;

    public DialogDoubleHelper(Context context) {
        super(context);
        // 16dp in pixels, truncated rather than rounded as dip2px does.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        tvTitle = new TextView(context);
        tvTitle.setText("提示");
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setVisibility(View.GONE);
        tvMsg = new TextView(context);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        tvLeft = new TextView(context);
        tvRight = new TextView(context);
        // Width 0 with weight 1 on both buttons splits the row in half, whatever their text.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        tvLeft.setGravity(Gravity.CENTER);
        tvRight.setGravity(Gravity.CENTER);
        buttons.addView(tvLeft, lp);
        // A copy, so each button gets its own params object.
        buttons.addView(tvRight, new LinearLayout.LayoutParams(lp));
        root.addView(tvTitle);
        root.addView(tvMsg);
        root.addView(buttons);
        setContentView(root);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing.
                if (listener != null) {
                    listener.setLeftOnClickListener(DialogDoubleHelper.this);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setRightOnClickListener(DialogDoubleHelper.this);
                }
            }
        });
    }

    public void setMsgTxt(String msg) {
        tvMsg.setText(msg);
    }

    public void setLeftTxt(String txt) {
        tvLeft.setText(txt);
    }

    public void setRightTxt(String txt) {
        tvRight.setText(txt);
    }

    public void setLeftTxtColor(String color) {
        // Takes a colour string for Color.parseColor, such as "#RRGGBB"; an unknown form throws
        // IllegalArgumentException.
        tvLeft.setTextColor(Color.parseColor(color));
    }

    public void setRightTxtColor(String color) {
        tvRight.setTextColor(Color.parseColor(color));
    }

    /**
     * GONE also removes the title's space, so the message moves to the top.
     */
    public void setTitleVisable(boolean visible) {
        tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDialogOnclickListener(DialogDoubleHelperOnclickListener listener) {
        this.listener = listener;
    }

    public interface DialogDoubleHelperOnclickListener {
        void setLeftOnClickListener(Dialog dialog);

        void setRightOnClickListener(Dialog dialog);
    }
}
