/*
 * Shows a titled message dialog that aligns its message by line count and closes itself after two
 * seconds. The factory stores the title and message in the argument bundle, which survives
 * fragment re-creation. onCreateView reads them back into the two text views. A one-shot
 * global-layout listener then sets the alignment once the line count is known, and a delayed
 * handler dismisses the dialog.
 */
package com.zalletra.main.liveCourse.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zalletra.base.BaseDialog;
import com.zalletra.main.R;

public class GetCodeDialogFragment extends BaseDialog {

    private OnSingleDialogClickListener selectDialogClickListener;
    private TextView tvMessage;
    private TextView tvTitle;

    /**
     * Title and message go into the bundle under "title" and "message", the keys onCreateView
     * reads back; the listener is set directly on the new instance.
     */
    public static GetCodeDialogFragment newInstance(String title, String message, OnSingleDialogClickListener selectDialogClickListener) {
        GetCodeDialogFragment selectDialog = new GetCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        selectDialog.setArguments(bundle);
        selectDialog.selectDialogClickListener = selectDialogClickListener;
        return selectDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is not declared in this class, so it comes from BaseDialog; the same view is
        // returned at the end.
        rootView = inflater.inflate(R.layout.dialog_get_code, container);
        tvMessage = (TextView) rootView.findViewById(R.id.tv_message);
        tvTitle = (TextView) rootView.findViewById(R.id.title);

        // Without arguments, for example when built with the constructor instead of newInstance,
        // both text views keep the text from the layout.
        if (getArguments() != null) {
            tvMessage.setText(getArguments().getString("message"));
            tvTitle.setText(getArguments().getString("title"));
        }

        /**布局完成后按行数设置消息的对齐方式：单行居中，多行靠左*/
        ViewTreeObserver viewTreeObserver = tvMessage.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = tvMessage.getViewTreeObserver();
                // The listener is removed before the gravity changes, so alignment is set only
                // once. Otherwise the relayout caused by setGravity could run this again.
                obs.removeGlobalOnLayoutListener(this);
                // getLineCount only reflects the real wrapping after layout, which is why this
                // check waits for the global layout callback.
                if (tvMessage.getLineCount() == 1) {
                    tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    tvMessage.setGravity(Gravity.LEFT);
                }
            }
        });

        // The dialog closes itself 2000 ms after its view is created, without any user action,
        // also when the screen went to the background meanwhile; a dialog already gone is left alone.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isAdded()) dismissAllowingStateLoss();
            }
        }, 2000);
        return rootView;
    }
}
