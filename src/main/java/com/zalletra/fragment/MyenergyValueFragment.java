/*
 * Shows an energy-value screen: a header frame with a background image, the user's avatar, name
 * and score, and a three-page ViewPager of child fragments under a three-tab strip. bindViews
 * finds the views, fills the name and score text from StoreUtils properties, and records the
 * display height. initViews uses that height and the context stored in onCreateCustomerView to
 * size the header and build the pager. initListeners routes tab taps and page swipes into
 * selectItem, which is the one place that restyles the strip.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.main.R;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyenergyValueFragment extends BaseFragment {

    /**
     * Header frame whose height initViews forces to a quarter of the display height.
     */
    protected FrameLayout famelayout_all;
    /**
     * Display height in pixels, read in bindViews; it stays 0 until then, so initViews run earlier
     * would give the header a height of 0.
     */
    protected int height = 0;
    private List<Fragment> listFragment;
    private SelcectPagerAdapter frAdapter;
    private ViewPager viewPager;
    private Context context;
    private TextView shuoming;
    private TextView plan;
    private TextView teacher;
    private View view_shuoming;
    private View view_plan;
    private View view_teacher;
    private CircleImageView image_head;
    private TextView tv_tisheng;
    private RelativeLayout rl_bookDetail_shuoming;
    private RelativeLayout rl_bookDetail_plan;
    private RelativeLayout rl_bookDetail_teacher;
    private TextView tv_name;
    private TextView tv_code;


    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        return inflater.inflate(R.layout.myenergyvalue_fragment, container, false);
    }

    @Override
    protected void bindViews(View view) {
        // Full display height in pixels, for example 1920 on a 1080x1920 screen.
        height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        famelayout_all = (FrameLayout) view.findViewById(R.id.famelayout_all);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        shuoming = (TextView) view.findViewById(R.id.shuoming);
        plan = (TextView) view.findViewById(R.id.plan);
        teacher = (TextView) view.findViewById(R.id.teacher);

        view_shuoming = view.findViewById(R.id.view_shuoming);
        view_plan = view.findViewById(R.id.view_plan);
        image_head = (CircleImageView) view.findViewById(R.id.image_head);

        rl_bookDetail_shuoming = (RelativeLayout) view.findViewById(R.id.rl_bookDetail_shuoming);
        rl_bookDetail_plan = (RelativeLayout) view.findViewById(R.id.rl_bookDetail_plan);
        view_teacher = view.findViewById(R.id.view_teacher);
        rl_bookDetail_teacher = (RelativeLayout) view.findViewById(R.id.rl_bookDetail_teacher);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText(StoreUtils.getProperty(getActivity(),"user"));
        tv_code = (TextView) view.findViewById(R.id.tv_code);
        // The stored score is shown with a fixed text suffix appended.
        tv_code.setText(StoreUtils.getProperty(getActivity(),"powerValue")+"分能量值");
        tv_tisheng = (TextView)view.findViewById(R.id.tv_tisheng);
        tv_tisheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    @Override
    protected void initViews() {

        int sdkVersion = Build.VERSION.SDK_INT;
        // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices take the
        // setBackgroundDrawable branch; both branches set the same bitmap.
        if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            famelayout_all.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context,R.drawable.tu_power_toolbg)));
        } else {
            famelayout_all.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context,R.drawable.tu_power_toolbg)));
        }

        // The cast requires the header's parent in the layout to be a RelativeLayout; any other
        // parent type throws ClassCastException here.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) famelayout_all.getLayoutParams();
        // Example: a 1920 px display gives (int)(1920 * 0.25) = 480 px; the cast truncates any
        // fraction.
        linearParams.height = (int) (height * 0.25);// 控件的高强制设成
        famelayout_all.setLayoutParams(linearParams);

        // The order of the list fixes the page indices 0, 1 and 2 that selectItem and the tab
        // click handlers rely on.
        listFragment = new ArrayList<>();

        Fragment fg1 = new MyenergyValue_deFragment();
        listFragment.add(fg1);

        Fragment fg2 = new ValueSATFragment();
        listFragment.add(fg2);

        Fragment fg3 = new MyTasteFragment();
        listFragment.add(fg3);

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        frAdapter = new SelcectPagerAdapter(getChildFragmentManager(), listFragment);
        viewPager.setAdapter(frAdapter);

        ImageUtil.setHeadPic(context,image_head);

    }

    @Override
    protected void initListeners() {
        // Each tab restyles the strip first, then moves the pager. Swipes restyle the strip
        // through the page-change listener below.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectItem(position);
            }
        });
        rl_bookDetail_shuoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the page actually changes, setCurrentItem also fires onPageSelected, which
                // calls selectItem(0) again; the second call sets the same state, so it is
                // harmless.
                selectItem(0);
                viewPager.setCurrentItem(0);

            }

        });

        rl_bookDetail_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(1);
                viewPager.setCurrentItem(1);

            }

        });
        rl_bookDetail_teacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(2);
                viewPager.setCurrentItem(2);

            }

        });


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Tints the chosen tab 0xff22cbdb and the other two 0xff9c9c9c, and shows only its indicator.
     * The others are made INVISIBLE so they keep their layout space and the strip does not shift.
     * Any num other than 0, 1 or 2 changes nothing.
     */
    private void selectItem(int num) {
        if (num == 0) {
            shuoming.setTextColor(0xff22cbdb);
            plan.setTextColor(0xff9c9c9c);
            teacher.setTextColor(0xff9c9c9c);
            view_shuoming.setVisibility(View.VISIBLE);
            view_plan.setVisibility(View.INVISIBLE);
            view_teacher.setVisibility(View.INVISIBLE);

        }
        if (num == 1) {
            shuoming.setTextColor(0xff9c9c9c);
            plan.setTextColor(0xff22cbdb);
            teacher.setTextColor(0xff9c9c9c);
            view_shuoming.setVisibility(View.INVISIBLE);
            view_plan.setVisibility(View.VISIBLE);
            view_teacher.setVisibility(View.INVISIBLE);
        }
        if (num == 2) {
            shuoming.setTextColor(0xff9c9c9c);
            plan.setTextColor(0xff9c9c9c);
            teacher.setTextColor(0xff22cbdb);
            view_shuoming.setVisibility(View.INVISIBLE);
            view_plan.setVisibility(View.INVISIBLE);
            view_teacher.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
