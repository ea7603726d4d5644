/*
 * Shows a class's student list and its urgent-job list as two pages of a NoTouchViewPager, and
 * gives each fragment the moocClassId read from the launching intent. Views are injected by
 * ButterKnife through the matching _ViewBinding class. Clicking the two header areas, rel_nomodify
 * and rel_ismodify, moves the pager to page 0 or 1. Each page change restyles the headers through
 * setTiltleTextState, whose flag is true only on page 1.
 */
package com.zalletra.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.OneToFBCTeacherPupListFragment;
import com.zalletra.fragment.OneToFBCTeacherUrgentJobListFragment;
import com.zalletra.utils.Utils;
import com.zalletra.view.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

public class OneTOFbcTeacherPupListActivity extends BaseActivity {


    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.noSupport)
    TextView noSupport;
    @BindView(R.id.view_noSupport)
    View viewNoSupport;
    @BindView(R.id.rel_nomodify)
    RelativeLayout relNomodify;
    @BindView(R.id.support)
    TextView support;
    @BindView(R.id.view_support)
    View viewSupport;
    @BindView(R.id.rel_ismodify)
    RelativeLayout relIsmodify;
    @BindView(R.id.workDetail_center_vp)
    NoTouchViewPager workDetailCenterVp;
    private List<Fragment> list;
    private String moocClassId;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // This is null when the intent carries no moocClassId, and it is passed on unchanged to
        // both fragments.
        moocClassId = getIntent().getStringExtra("moocClassId");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_121_fine_batch_change_teacher_puplist_layout;
    }

    @Override
    protected void bindViews() {
        titleView.setVisibility(View.GONE);
        mainTopTitle.setText("学员列表");
        // The right image is hidden but still gets its icon, scale type and an 18 dp square size,
        // so making it visible needs no further setup.
        mainImgRight.setVisibility(View.GONE);
        mainImgRight.setImageResource(R.mipmap.ic_banjitongji_sousuo);
        mainImgRight.setScaleType(ImageView.ScaleType.FIT_XY);
        // The cast requires main_img_right's parent to be a RelativeLayout; any other parent type
        // would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainImgRight.getLayoutParams();
        layoutParams.height = Utils.dipToPx(context, 18);
        layoutParams.width = Utils.dipToPx(context, 18);
        mainImgRight.setLayoutParams(layoutParams);
    }

    @Override
    protected void initViews() {
        list = new ArrayList<>();
        OneToFBCTeacherPupListFragment pupListFragment = new OneToFBCTeacherPupListFragment();
        // Each fragment gets its own Bundle carrying the same moocClassId.
        Bundle pupListBundle = new Bundle();
        pupListBundle.putString("moocClassId", moocClassId);
        pupListFragment.setArguments(pupListBundle);


        OneToFBCTeacherUrgentJobListFragment jobListFragment = new OneToFBCTeacherUrgentJobListFragment();
        Bundle urgentListBundle = new Bundle();
        urgentListBundle.putString("moocClassId", moocClassId);
        jobListFragment.setArguments(urgentListBundle);


        // Insertion order sets the page indexes: 0 is the student list and 1 is the urgent-job
        // list. This matches the header clicks in onViewClicked and the position test in
        // onPageSelected.
        list.add(pupListFragment);
        list.add(jobListFragment);

        SelcectPagerAdapter fragmentPagerAdapter = new SelcectPagerAdapter(getSupportFragmentManager(), list);

        workDetailCenterVp.setAdapter(fragmentPagerAdapter);
    }

    @Override
    protected void initListeners() {

        workDetailCenterVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 highlights the support header, and page 0 highlights noSupport. This
                // class calls setTiltleTextState only from here, so before any page change the
                // headers keep their layout styling.
                setTiltleTextState(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.rel_nomodify, R.id.rel_ismodify})
    public void onViewClicked(View view) {
        // main_top_right is listed in @OnClick but has no case, so its clicks fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.rel_nomodify:
                workDetailCenterVp.setCurrentItem(0);
                break;
            case R.id.rel_ismodify:
                workDetailCenterVp.setCurrentItem(1);
                break;
        }
    }

    /**
     * Swaps the two header text colors and shows the selected header's underline. Using INVISIBLE
     * rather than GONE keeps the hidden underline's space, so the headers do not shift.
     */
    protected void setTiltleTextState(boolean isSelectSupport) {
        if (isSelectSupport) {
            support.setTextColor(getResources().getColor(R.color.my_course_ing_tv_title));
            noSupport.setTextColor(getResources().getColor(R.color.my_course_end_tv_title));
            viewNoSupport.setVisibility(View.INVISIBLE);
            viewSupport.setVisibility(View.VISIBLE);
        } else {
            support.setTextColor(getResources().getColor(R.color.my_course_end_tv_title));
            noSupport.setTextColor(getResources().getColor(R.color.my_course_ing_tv_title));
            viewNoSupport.setVisibility(View.VISIBLE);
            viewSupport.setVisibility(View.INVISIBLE);
        }
    }
}
