/*
 * A confirmation dialog with a message, a left button, an optional right button and an optional
 * close icon, built from a default or caller-supplied layout. Four factories put the texts, the
 * layout id and the close flag into the arguments Bundle, and onCreateView reads them back to
 * inflate and bind the views. The click listener is kept in a field rather than the Bundle; when
 * it is null no button gets a handler at all. Once layout has run, the message is centered if it
 * fits on one line and left-aligned otherwise.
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

public class SelectDialogFragment extends BaseDialog {
    private TextView tvMessage;
    private TextView tvLeftBtn;
    private TextView tvRightBtn;
    private ImageView iv_close;

    /**
     * Zero means the default dialog_select layout; any other value is inflated in its place.
     */
    private int resourceId = 0;

    /**
     * Set only by the factories; a dialog recreated from its arguments alone has none.
     */
    private OnSelectDialogClickListener selectDialogClickListener;

    /**
     * Default layout, close icon hidden.
     */
    public static SelectDialogFragment newInstance(String message, String leftBtnText, String rightBtnText, OnSelectDialogClickListener selectDialogClickListener) {
        SelectDialogFragment selectDialog = new SelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("leftBtnText", leftBtnText);
        bundle.putString("rightBtnText", rightBtnText);
        selectDialog.setArguments(bundle);
        selectDialog.selectDialogClickListener = selectDialogClickListener;
        return selectDialog;
    }

    /**
     * Default layout, with the close icon shown when isShowIvClose is true.
     */
    public static SelectDialogFragment newInstance(String message, String leftBtnText, String rightBtnText, boolean isShowIvClose, OnSelectDialogClickListener selectDialogClickListener) {
        SelectDialogFragment selectDialog = new SelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("leftBtnText", leftBtnText);
        bundle.putString("rightBtnText", rightBtnText);
        bundle.putBoolean("isShowIvClose", isShowIvClose);
        selectDialog.setArguments(bundle);
        selectDialog.selectDialogClickListener = selectDialogClickListener;
        return selectDialog;
    }

    /**
     * Custom layout given by resourceId, close icon hidden.
     */
    public static SelectDialogFragment newInstance(int resourceId, String message, String leftBtnText, String rightBtnText, OnSelectDialogClickListener selectDialogClickListener) {
        SelectDialogFragment selectDialog = new SelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId", resourceId);
        bundle.putString("message", message);
        bundle.putString("leftBtnText", leftBtnText);
        bundle.putString("rightBtnText", rightBtnText);
        selectDialog.setArguments(bundle);
        selectDialog.selectDialogClickListener = selectDialogClickListener;
        return selectDialog;
    }

    /**
     * Custom layout together with the close-icon flag.
     */
    public static SelectDialogFragment newInstance(int resourceId, String message, String leftBtnText, String rightBtnText, boolean isShowIvClose, OnSelectDialogClickListener selectDialogClickListener) {
        SelectDialogFragment selectDialog = new SelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resourceId", resourceId);
        bundle.putString("message", message);
        bundle.putString("leftBtnText", leftBtnText);
        bundle.putString("rightBtnText", rightBtnText);
        bundle.putBoolean("isShowIvClose", isShowIvClose);
        selectDialog.setArguments(bundle);
        selectDialog.selectDialogClickListener = selectDialogClickListener;
        return selectDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        String mssage = "";
        String leftStr = "";
        String rightStr = "";
        boolean isShowIvClose = false;
        // Without arguments the texts stay empty, which also skips the right button.
        if (getArguments() != null) {
            resourceId = getArguments().getInt("resourceId", 0);
            mssage = getArguments().getString("message");
            leftStr = getArguments().getString("leftBtnText");
            getArguments().getString("rightBtnText");
            rightStr = getArguments().getString("rightBtnText");
            isShowIvClose = getArguments().getBoolean("isShowIvClose", false);
        }
        // A custom layout must contain tv_message and tv_leftBtn, plus tv_rightBtn when right text
        // is given and iv_close when the close icon is shown.
        if (resourceId != 0) {
            rootView = inflater.inflate(resourceId, container);
        } else {
            rootView = inflater.inflate(R.layout.dialog_select, container);
        }
        if (isShowIvClose) {
            iv_close = (ImageView) rootView.findViewById(R.id.iv_close);
            iv_close.setVisibility(View.VISIBLE);
        }
        tvMessage = (TextView) rootView.findViewById(R.id.tv_message);
        tvLeftBtn = (TextView) rootView.findViewById(R.id.tv_leftBtn);

        // Only an empty string skips the right button; a null right text still looks up
        // tv_rightBtn and binds it.
        if (!"".equals(rightStr)) {
            tvRightBtn = (TextView) rootView.findViewById(R.id.tv_rightBtn);
            tvRightBtn.setText(rightStr);
        }
        tvLeftBtn.setText(leftStr);
        tvMessage.setText(mssage);

        // Center single-line messages, left-align multi-line ones
        ViewTreeObserver observer = tvMessage.getViewTreeObserver();
        // Line count is known only after layout, so the check waits for a global layout pass and
        // removes itself on the first call so it runs once. A message that wraps to two lines
        // becomes left-aligned; one that fits on a single line is centered.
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


        // With no listener, none of the buttons nor the close icon react to clicks.
        if (selectDialogClickListener != null) {
            tvLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback, so the callback runs with the
                    // dialog already on its way out.
                    dismiss();
                    selectDialogClickListener.OnLeftClicked(SelectDialogFragment.this);
                }
            });
            // Same empty-string rule as above, so a handler is attached only when tvRightBtn was
            // bound.
            if (!"".equals(rightStr)) {
                tvRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        selectDialogClickListener.OnRightClicked(SelectDialogFragment.this);
                    }
                });
            }
            if (isShowIvClose) {
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon only dismisses; it calls neither callback.
                        dismiss();
                    }
                });
            }
        }
        return rootView;
    }

}
