/*
 * Shows a title bar with three tabs and a login link. Tapping a tab only restyles the tabs, and
 * tapping the login text opens the login screen. ButterKnife @BindView fields hold each tab's
 * label and underline view, and @OnClick routes taps to onViewClicked. onViewClicked passes the
 * tab index 0, 1 or 2 to setTiltleTextState. bindViews, initViews and initListeners are empty, so
 * the annotated fields and handler are the only wiring in the class.
 */
package com.zalletra.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseFragment;
import com.zalletra.main.R;
import com.zalletra.main.loginAndRegset.LoginActivity;

public class NoTalkFragment extends BaseFragment {


    /**
     * Each tab is a label plus an underline view; setTiltleTextState changes them in pairs.
     */
    @BindView(R.id.tv_learn)
    TextView tvLearn;
    @BindView(R.id.view_learn)
    View viewLearn;
    @BindView(R.id.tv_learnend)
    TextView tvLearnend;
    @BindView(R.id.view_learnend)
    View viewLearnend;
    @BindView(R.id.tv_learning)
    TextView tvLearning;
    @BindView(R.id.view_learning)
    View viewLearning;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected View onCreateCustomerView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates activity_login_three with a null parent, so the root's layout params come from
        // the fragment container.
        return layoutInflater.inflate(R.layout.activity_login_three, null);
    }

    @Override
    protected void bindViews(View view) {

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

    /**
     * One handler serves all four ids; the three tabs map to indexes 0, 1 and 2 in their on-screen
     * order.
     */
    @OnClick({R.id.tv_learn, R.id.tv_learnend, R.id.tv_learning, R.id.tv_login})
    public void onViewClicked(View view) {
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
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // currentItem 1 is passed as an extra to LoginActivity.
                intent.putExtra("currentItem", 1);
                startActivity(intent);

                break;
        }
    }


    /**
     * Highlights one tab: the selected label gets the selected color, 18sp and bold, and the other
     * two get the unselected color, 15sp and normal weight. Any index other than 0–2 leaves
     * everything unchanged.
     */
    protected void setTiltleTextState(int isSelectSupport) {
        if (isSelectSupport == 0) {
            tvLearn.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvLearnend.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearning.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvLearnend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearning.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLearnend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLearning.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Unselected underlines are set INVISIBLE rather than GONE so they keep their space
            // and the tab row does not shift between selections.
            viewLearn.setVisibility(View.VISIBLE);
            viewLearnend.setVisibility(View.INVISIBLE);
            viewLearning.setVisibility(View.INVISIBLE);
        } else if (isSelectSupport == 1) {
            tvLearn.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearnend.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvLearning.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearnend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvLearning.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLearnend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLearning.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewLearn.setVisibility(View.INVISIBLE);
            viewLearnend.setVisibility(View.VISIBLE);
            viewLearning.setVisibility(View.INVISIBLE);
        } else if (isSelectSupport == 2) {
            tvLearn.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearnend.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearning.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearnend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearning.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvLearn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLearnend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLearning.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewLearn.setVisibility(View.INVISIBLE);
            viewLearnend.setVisibility(View.INVISIBLE);
            viewLearning.setVisibility(View.VISIBLE);
        }
    }
}
