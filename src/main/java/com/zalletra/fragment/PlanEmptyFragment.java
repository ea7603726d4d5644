/*
 * Shows an empty plan page: an illustration image and a hint telling the user to tap the enroll
 * button below. The layout is picked by whether the device counts as a pad.
 */
package com.zalletra.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.base.BaseFragment;
import com.zalletra.main.R;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.Utils;

/**
 * 计划
 */

public class PlanEmptyFragment extends BaseFragment {
    private TextView tv_plan;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Both layouts must contain student_showcase_img and tv_plan, because bindViews looks up
        // those ids whichever layout was inflated.
        if (Utils.isPad(getActivity())) {
            view = View.inflate(getActivity(), R.layout.fragment_plan_pad, null);
        } else {
            view = View.inflate(getActivity(), R.layout.fragment_plan, null);
        }
        return view;
    }

    @Override
    protected void bindViews(View view) {
        ImageView student_showcase_img = (ImageView) view.findViewById(R.id.student_showcase_img);
        // The illustration is decoded through ImageUtil.readBitMap and set as a bitmap, instead of
        // being assigned as a drawable resource id.
        student_showcase_img.setImageBitmap(ImageUtil.readBitMap(getActivity(), R.drawable.tu_jihua_kongbaitu));
        tv_plan = (TextView) view.findViewById(R.id.tv_plan);
    }

    @Override
    protected void initViews() {
        tv_plan.setText("点击下方\"我要报名\"");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View view) {

    }
}
