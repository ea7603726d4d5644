/*
 * Dialog that shows a title, a WeChat id and a content text taken from its arguments. It offers a
 * close button and, when the id is non-empty, an add button that copies the id to the clipboard.
 * newInstance packs the three strings into the argument bundle and stores the click listener
 * directly on the instance; onCreateView reads the strings back and wires both buttons. Each
 * button dismisses the dialog first and then reports to the listener.
 */
package com.zalletra.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalletra.base.BaseDialog;
import com.zalletra.main.R;

public class AddWXDialogFragment extends BaseDialog {

    /**
     * Set only by newInstance and not kept in the arguments, so a dialog recreated by the system
     * has a null listener and its buttons only dismiss.
     */
    private OnSelectDialogClickListener selectDialogClickListener;

    /**
     * Read from the arguments in onCreateView and reused by the add button as the clipboard text.
     */
    private String wechat;
    public static AddWXDialogFragment newInstance(String title, String wechat, String content, OnSelectDialogClickListener selectDialogClickListener) {

        AddWXDialogFragment selectDialog = new AddWXDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("wechat", wechat);
        bundle.putString("content", content);
        selectDialog.setArguments(bundle);
        selectDialog.selectDialogClickListener = selectDialogClickListener;
        return selectDialog;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inherited from BaseDialog and is returned at the end.
        rootView = inflater.inflate(R.layout.dialog_add_wechat, container);
        TextView tv_close = (TextView) rootView.findViewById(R.id.tv_close);
        TextView tv_add = (TextView) rootView.findViewById(R.id.tv_add);
        TextView tv_wechat = (TextView) rootView.findViewById(R.id.tv_wechat);
        LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.ll);
        TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) rootView.findViewById(R.id.tv_content);
        if (getArguments() != null) {
            wechat = getArguments().getString("wechat");
            tv_title.setText(getArguments().getString("title"));
            tv_wechat.setText(wechat);
            tv_content.setText(getArguments().getString("content"));
        }
        // An empty or missing id hides both the id row and the add button, leaving only close.
        if(TextUtils.isEmpty(wechat)){
            ll.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
        }else{
            ll.setVisibility(View.VISIBLE);
            tv_add.setVisibility(View.VISIBLE);
        }

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the null check, so close still works without a
                // listener.
                dismiss();
                if (selectDialogClickListener != null)
                    selectDialogClickListener.OnLeftClicked(AddWXDialogFragment.this);
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Without a listener the add button only dismisses: no toast is shown and nothing
                // is copied.
                if (selectDialogClickListener != null) {
                    Toast.makeText(getActivity(), "复制成功，打开微信添加", Toast.LENGTH_SHORT).show();
                    // 得到剪贴板管理器
                    ClipboardManager tvCopy = (ClipboardManager) getActivity()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // Plain-text clip with a null label that carries the id.
                    tvCopy.setPrimaryClip(ClipData.newPlainText(null, wechat));
                    selectDialogClickListener.OnRightClicked(AddWXDialogFragment.this);
                }
            }
        });

        return rootView;
    }
}
