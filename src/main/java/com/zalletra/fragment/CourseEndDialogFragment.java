/*
 * A modal dialog showing a message with a close icon and a right-hand button. Each of them
 * dismisses the dialog and then reports to the listener given to newInstance. The message and
 * button text come from the fragment arguments, and the message is centred when it fits on one
 * line and left-aligned otherwise.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.base.BaseDialog;
import com.zalletra.main.R;

public class CourseEndDialogFragment extends BaseDialog {

    private TextView tvMessage, tvRightBtn;
    private ImageView iv_close;
    private OnSelectDialogClickListener selectDialogClickListener;

    /**
     * The texts go into the arguments bundle, but the listener is stored directly in a field. Only
     * the instance built here carries the listener.
     */
    public static CourseEndDialogFragment newInstance(String message, String title, String rightBtnText,
                                                      OnSelectDialogClickListener selectDialogClickListener) {
        CourseEndDialogFragment selectDialog = new CourseEndDialogFragment();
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
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_course_end, container);
        tvMessage = (TextView) rootView.findViewById(R.id.tv_message);
        iv_close = (ImageView) rootView.findViewById(R.id.iv_close);
        tvRightBtn = (TextView) rootView.findViewById(R.id.tv_rightBtn);

        // Without arguments, both text views keep whatever text the layout defines.
        if (getArguments() != null) {
            tvRightBtn.setText(getArguments().getString("rightBtnText"));
            tvMessage.setText(getArguments().getString("message"));
        }
        // The line count is known only after layout, so the gravity is chosen in a global-layout
        // listener. That listener removes itself on its first call, so it runs once.
        ViewTreeObserver observer = tvMessage.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = tvMessage.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                if (tvMessage.getLineCount() == 1) {
                    tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
                } else {
                    tvMessage.setGravity(Gravity.LEFT);
                }
            }
        });
        // With no listener, neither the close icon nor the right button gets a click handler.
        if (selectDialogClickListener != null) {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, then the listener is told which control was
                    // used. The close icon reports OnLeftClicked and the button reports
                    // OnRightClicked.
                    dismiss();
                    selectDialogClickListener.OnLeftClicked(CourseEndDialogFragment.this);
                }
            });
            tvRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    selectDialogClickListener.OnRightClicked(CourseEndDialogFragment.this);
                }
            });
        }

        return rootView;
    }
}
