/*
 * Builds a tip dialog whose button label, middle section, image, title and integral text come from
 * arguments packed by newInstance. onCreateView reads those arguments and sets up the views. It
 * wires the close icon to OnLeftClicked and tv_cleck to OnRightClicked, each called after dismiss.
 */
package com.zalletra.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletra.base.BaseDialog;
import com.zalletra.main.R;

public class IntegralTipsDialogFragment extends BaseDialog {
    private TextView tv_hint, tv_cleck, tv_title,tv_mid_content,tv_integarl;
    private ImageView iv_title, iv_close;
    private OnSelectDialogClickListener selectDialogClickListener;
    private LinearLayout ll_mid;

    /**
     * All values except the listener go into the arguments Bundle; the listener is set on this
     * instance's field only, so it is not part of the arguments. resoure must be a drawable
     * resource id, since it reaches setImageResource.
     */
    public static IntegralTipsDialogFragment newInstance(String title, int type, int showType, int type2
            ,int resoure,String integral, OnSelectDialogClickListener selectDialogClickListener) {
        IntegralTipsDialogFragment selectDialog = new IntegralTipsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        bundle.putInt("type2", type2);
        bundle.putInt("showType", showType);
        bundle.putInt("resoure",resoure);
        bundle.putString("integral",integral);
        selectDialog.setArguments(bundle);
        selectDialog.selectDialogClickListener = selectDialogClickListener;
        return selectDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing container as the root attaches the inflated layout to it, and the result is kept
        // in the inherited rootView.
        rootView = inflater.inflate(R.layout.dialog_integral_tip, container);
        tv_hint = (TextView) rootView.findViewById(R.id.tv_hint);
        tv_cleck = (TextView) rootView.findViewById(R.id.tv_cleck);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_integarl= (TextView) rootView.findViewById(R.id.tv_integarl);
        ll_mid = (LinearLayout) rootView.findViewById(R.id.ll_mid);
        tv_mid_content = (TextView) rootView.findViewById(R.id.tv_mid_content);

        iv_title = (ImageView) rootView.findViewById(R.id.iv_title);
        iv_close = (ImageView) rootView.findViewById(R.id.iv_close);
        // With no arguments the views keep their layout defaults and only the two click listeners
        // are set.
        if (getArguments() != null) {
            int type = getArguments().getInt("type");
            int showType=getArguments().getInt("showType");
            int type2=getArguments().getInt("type2");
            // type 1 selects one fixed button label, and any other value selects the other.
            if(type==1){
                tv_cleck.setText("去打卡");
            }else{
                tv_cleck.setText("我知道了");
            }
            // showType 1 shows the single tv_mid_content text and hides ll_mid; any other value
            // shows ll_mid and hides tv_mid_content.
            if(showType==1){
                ll_mid.setVisibility(View.GONE);
                tv_mid_content.setVisibility(View.VISIBLE);
            }else{
                ll_mid.setVisibility(View.VISIBLE);
                tv_mid_content.setVisibility(View.GONE);
            }
            if(type2==1){
                tv_hint.setVisibility(View.GONE);
            }else{
                tv_hint.setVisibility(View.GONE);
            }
            iv_title.setImageResource(getArguments().getInt("resoure"));
            tv_title.setText(getArguments().getString("title"));
            // The integral string is written to both tv_integarl and tv_mid_content, so it appears
            // whichever section showType left visible.
            tv_integarl.setText(getArguments().getString("integral"));
            tv_mid_content.setText(getArguments().getString("integral"));
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the callback runs, and the callback gets this fragment;
                // with a null listener the tap only closes the dialog.
                dismiss();
                if (selectDialogClickListener != null) {
                    selectDialogClickListener.OnLeftClicked(IntegralTipsDialogFragment.this);
                }
            }
        });
        tv_cleck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button closes the dialog the same way but reports OnRightClicked.
                dismiss();
                if (selectDialogClickListener != null) {
                    selectDialogClickListener.OnRightClicked(IntegralTipsDialogFragment.this);
                }
            }
        });
        return rootView;
    }
    private void setShowType(int show_num){

    }
}
