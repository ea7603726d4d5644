/*
 * Shows an image file in a dialog. newInstance puts the file path into the arguments and keeps the
 * click listener in a field. When the view is built, the path becomes a file Uri for the
 * background image. The close icon only dismisses the dialog, while a tap on the image dismisses
 * it and then tells the listener, if one was given.
 */
package com.zalletra.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalletra.base.BaseDialog;
import com.zalletra.main.R;

import java.io.File;

/**
 * 图片对话框
 */

public class PicDialogFragment extends BaseDialog {
    private ImageView iv_close;
    private ImageView iv_bg;
    /**
     * Kept only in this field and not in the arguments bundle; when it is null the image gets no
     * click handler at all.
     */
    private OnSingleDialogClickListener selectDialogClickListener;

    public static PicDialogFragment newInstance(String message, String resoure, OnSingleDialogClickListener selectDialogClickListener) {
        PicDialogFragment picDialogFragment = new PicDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putString("resoure", resoure);
        picDialogFragment.setArguments(bundle);
        picDialogFragment.selectDialogClickListener = selectDialogClickListener;
        return picDialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_pic, container);
        iv_bg = (ImageView) rootView.findViewById(R.id.iv_bg);
        iv_close = (ImageView) rootView.findViewById(R.id.iv_close);
        if (getArguments() != null) {
            // The "resoure" argument must hold a file path: it is wrapped as a file Uri and the
            // ImageView loads the picture from that Uri itself.
            iv_bg.setImageURI(Uri.fromFile(new File(getArguments().getString("resoure"))));
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (selectDialogClickListener!=null){
            iv_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss runs before the callback, so the listener is told only once the
                    // dialog has begun closing, and it receives this dialog instance.
                    dismiss();
                    selectDialogClickListener.OnButtonClicked(PicDialogFragment.this);
                }
            });
        }
        return rootView;
    }
}
