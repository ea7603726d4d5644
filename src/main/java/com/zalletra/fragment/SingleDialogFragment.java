/*
 * Shows a one-button dialog whose message, button text and title come from newInstance through the
 * fragment arguments. After the message is laid out its gravity is set by line count, and a tap on
 * the button calls the listener, if any, then always dismisses.
 */
package com.zalletra.fragment;

import android.os.Bundle;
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

public class SingleDialogFragment extends BaseDialog {
    /**
     * Set only by newInstance and kept outside the arguments, so an instance made by the
     * no-argument constructor has no listener and its button only dismisses.
     */
    private BaseDialog.OnSingleDialogClickListener selectDialogClickListener;
    private TextView tvMessage;
    private TextView tvTitle;
    private TextView tvRightBtn;

    /**
     * The framework recreates fragments through this public no-argument constructor; the texts
     * then come back through the arguments.
     */
    public SingleDialogFragment() {
    }

    public static SingleDialogFragment newInstance(String message, String rightBtnText, String title, BaseDialog.OnSingleDialogClickListener selectDialogClickListener) {
        SingleDialogFragment selectDialog = new SingleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("title", title);
        bundle.putString("rightBtnText", rightBtnText);
        selectDialog.setArguments(bundle);
        selectDialog.selectDialogClickListener = selectDialogClickListener;
        return selectDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_single, container);

        tvMessage = (TextView) rootView.findViewById(R.id.tv_message);
        tvTitle = (TextView) rootView.findViewById(android.support.v4.R.id.title);
        tvRightBtn = (TextView) rootView.findViewById(R.id.btn_sure);

        if (getArguments() != null) {
            tvRightBtn.setText(getArguments().getString("rightBtnText"));
            tvMessage.setText(getArguments().getString("message"));
            tvTitle.setText(getArguments().getString("title"));
        }

        // Line count is known only after layout, so the gravity choice waits for the first global
        // layout, and the listener removes itself so the choice runs once: one line is centred,
        // more lines are left aligned.
        ViewTreeObserver observer = tvMessage.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = tvMessage.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                if(tvMessage.getLineCount() == 1){
                    tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
                }else{
                    tvMessage.setGravity(Gravity.LEFT);
                }
            }
        });

        tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener is skipped, and the dialog closes in either case.
                if (selectDialogClickListener != null) {
                    selectDialogClickListener.OnButtonClicked(SingleDialogFragment.this);
                }
                dismiss();
            }
        });
        return rootView;
    }
}
