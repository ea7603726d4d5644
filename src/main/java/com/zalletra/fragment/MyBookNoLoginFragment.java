/*
 * Stands in for the course list when no user is logged in: it shows a placeholder image and a
 * login prompt, lets the two tabs be highlighted, and opens the login screen. bindViews uses
 * imgBlankpage and tvHint directly, so the ButterKnife binding of the annotated fields must
 * already be done when it runs. Clicks reach onViewClicked through the @OnClick annotation rather
 * than the empty onClick.
 */
package com.zalletra.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseFragment;
import com.zalletra.main.R;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.utils.ImageUtil;

public class MyBookNoLoginFragment extends BaseFragment {

    @BindView(R.id.tv_learn)
    TextView tvLearn;
    @BindView(R.id.view_learn)
    View viewLearn;
    @BindView(R.id.tv_learnend)
    TextView tvLearnend;
    @BindView(R.id.view_learnend)
    View viewLearnend;
    @BindView(R.id.img_blankpage)
    ImageView imgBlankpage;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局文件
        return inflater.inflate(R.layout.fragment_mybook_nologin,container,false);
    }

    @Override
    protected void bindViews(View view) {
        // The placeholder bitmap is decoded through ImageUtil from a mipmap resource.
        imgBlankpage.setImageBitmap(ImageUtil.readBitMap(getActivity(), R.mipmap.tu_zhanwei_lesson));
        // The prompt tells the user that logging in shows their courses.
        tvHint.setText("登录后可查看您的课程");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.tv_learn, R.id.tv_learnend, R.id.tv_login})
    public void onViewClicked(View view) {
        // The ids in the annotation decide which views reach this switch; each tab id maps to a
        // highlight index.
        switch (view.getId()) {
            case R.id.tv_learn:
                setTiltleTextState(0);
                break;
            case R.id.tv_learnend:
                setTiltleTextState(1);
                break;
            case R.id.tv_learning:
                setTiltleTextState(2);
                break;
            case R.id.tv_login:
                // Opens the login screen with currentItem 3 as an extra.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("currentItem",3);
                startActivity(intent);
                break;

        }
    }

    /**
     * 设置标题显示
     *
     * @param isSelectSupport
     */
    protected void setTiltleTextState(int isSelectSupport) {
        // 0 highlights tvLearn and 1 highlights tvLearnend, each at 18sp bold with its underline
        // shown while the other drops to 15sp normal; any other value changes nothing.
        if (isSelectSupport == 0) {
            tvLearn.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvLearnend.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvLearnend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLearnend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewLearn.setVisibility(View.VISIBLE);
            viewLearnend.setVisibility(View.INVISIBLE);
        } else if (isSelectSupport == 1) {
            tvLearn.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearnend.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearnend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvLearn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLearnend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewLearn.setVisibility(View.INVISIBLE);
            viewLearnend.setVisibility(View.VISIBLE);
        }
    }
}
