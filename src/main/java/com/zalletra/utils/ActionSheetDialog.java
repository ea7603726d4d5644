/*
 * Builds a bottom-anchored action sheet in code. builder() creates the vertical list with a hidden
 * title row and the dialog, setTitle and addSheetItem add to that list, and show() adds the cancel
 * row last and displays the sheet. builder() must run first, because every other method uses the
 * content, title and dialog it creates. Each item click reports the item's number to its listener
 * and then dismisses the sheet.
 */
package com.zalletra.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部选项框: a title, the items added in order and a cancel row, at the bottom of the screen.
 */
public class ActionSheetDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView title;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The title stays child 0 even while it is hidden with GONE, and that is what makes item
        // numbers start at 1.
        title = row("", Color.GRAY);
        title.setVisibility(View.GONE);
        content.addView(title);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The sheet takes the full screen width and the height of its rows; with BOTTOM
            // gravity this docks it along the bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Items are numbered from 1 in the order added; which is that number. */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Counted before the item is added: with only the title present, the first item gets 1,
        // the next gets 2, and so on.
        final int which = content.getChildCount();
        TextView item = row(text, color == SheetItemColor.Red ? Color.RED : Color.BLUE);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before dismiss, so it sees the dialog still open; with a
                    // null listener the click just closes the sheet.
                    listener.onClick(which);
                }
                dialog.dismiss();
            }
        });
        content.addView(item);
        return this;
    }

    public void show() {
        // Added when show() runs, so it sits below every item added before.
        TextView cancel = row("取消", Color.BLUE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(cancel);
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView tv = new TextView(context);
        // 14dp of padding on every side, rounded to pixels by dip2px.
        int pad = DisplayUtils.dip2px(context, 14);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(color);
        return tv;
    }

    public enum SheetItemColor {
        Blue, Red
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
