/*
 * Hosts two tabbed child fragments in a ViewPager under a title bar whose views are bound through
 * NoJobXiuFragment_ViewBinding. setTiltleTextState is the shared path for tab taps, page swipes
 * and the initial state. It stores the position, sends a statistics event, moves the pager and
 * restyles the two titles. addGuideImage overlays a guide layout once, gated by a stored flag that
 * it clears when the overlay is shown. setTitleScrollScale maps a scroll offset to the title bar
 * height, the y of the status label and the scale of the selected title, using the sizes computed
 * in onCreateCustomerView and the position stored by setTiltleTextState.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;
import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.main.R;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NoJobXiuFragment extends BaseFragment {

    @BindView(R.id.tv_rb1)
    TextView tvRb1;
    @BindView(R.id.view_rb1)
    View viewRb1;
    @BindView(R.id.linear_rb1)
    RelativeLayout linearRb1;
    @BindView(R.id.tv_rb2)
    TextView tvRb2;
    @BindView(R.id.view_rb2)
    View viewRb2;
    @BindView(R.id.linear_rb2)
    RelativeLayout linearRb2;
    @BindView(R.id.rela_title)
    LinearLayout relaTitle;
    @BindView(R.id.img_phone)
    ImageView img_phone;

    private ViewPager viewPager;
    private List<Fragment> listFragment;
    private SelcectPagerAdapter frAdapter;
    private TextView tv_zhangtai;
    private Context context;

    /**
     * Scroll distance over which the title goes from full size to collapsed; top values at or
     * above it count as fully collapsed.
     */
    private float scaleTileVale = 0;        //放大完成的滑动距离
    /**
     * Full title bar height; the collapsed height is 9/13 of it.
     */
    private float maxTileVale = 0;          //标题状态栏、居中时的距离
    private float rbViewBottomValuw = 0;    //y
    /**
     * Root view kept so addGuideImage can find the guide container; addGuideImage returns early
     * while it is null.
     */
    private View view;
    /**
     * Read by setTitleScrollScale to decide which title to scale.
     */
    private int selFragmentPos = 0;         //记录选择Fragment位置
    private FrameLayout news_guide;
    private int guideResourceId = 0;//0指未设置Guide资源id
    private boolean isScaleTitle = false;    //记录是否放大标题

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_zuopinxiu_new, container, false);
        context = getActivity();
        // These sizes are computed once, after context is set, because Utils.dipToPx takes the
        // context.
        scaleTileVale = Utils.dipToPx(context, 20);
        maxTileVale = Utils.dipToPx(context, 65);
        rbViewBottomValuw = Utils.dipToPx(context, 16);

        return view;
    }

    @Override
    protected void bindViews(View view) {


        img_phone.setVisibility(View.GONE);

        // Runs after onCreateCustomerView has stored view, so the null check in addGuideImage
        // passes.
        addGuideImage(0);

        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        listFragment = new ArrayList<>();
        MyJobFragmenNew fg1 = new MyJobFragmenNew();
        fg1.setScrollValeInterface(new MyJobFragmenNew.ScrollValeInterface() {
            @Override
            public void setScrollVale(float top, int firstItemPos) {
            }
        });
        listFragment.add(fg1);

        FusionFragmentNew fg2 = new FusionFragmentNew();
        fg2.setScrollValeInterface(new FusionFragmentNew.ScrollValeInterface() {
            @Override
            public void setScrollVale(float top, int firstItemPos) {
            }
        });
        listFragment.add(fg2);


        // The child fragment manager keeps the two pages owned by this fragment.
        frAdapter = new SelcectPagerAdapter(getChildFragmentManager(), listFragment);
        tv_zhangtai = (TextView) view.findViewById(R.id.tv_zhangtai);
        tv_zhangtai.setVisibility(View.GONE);

        viewPager.setAdapter(frAdapter);
        // Swipes feed setTiltleTextState, so title styling follows the pager whether the change
        // started with a tap or a swipe.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTiltleTextState(position);
            }
        });



        // The pager already shows page 0 here, so setCurrentItem causes no page change and no
        // second call through the listener.
        setTiltleTextState(0);      //设置状态
    }


    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {


    }

    @Override
    public void onClick(View v) {
        v.getId();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 添加Guide
     *
     * id 添加Guide 资源id
     */

    public void addGuideImage(int i) {

        // Only i == 0 assigns a layout; for any other i, guideResourceId keeps whatever it held
        // before.
        if (i == 0) {
            guideResourceId = R.layout.guide_function_fusion_two;
        }

        Activity activity = getActivity();
        // Skips the guide while the fragment is detached, the activity is finishing, or the root
        // view has not been inflated.
        if (activity == null || activity.isFinishing() || view == null) {
            return;
        }


        // The key includes i, so each guide index has its own flag; a false flag ends the call
        // before anything is shown.
        boolean isAdd = StoreUtils.getIschecked(getActivity(), "tu_newguide_show_fusion/" + i);//获取是否添加值
        if (!isAdd) {
            return;
        }

        news_guide = (FrameLayout) view.findViewById(R.id.news_guide);
        news_guide.setVisibility(View.VISIBLE);

        if (guideResourceId == 0) {
            return;
        }

        // The overlay fills the container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated without a parent, so the root's XML layout params are not applied; the
        // MATCH_PARENT params are set on the next line instead.
        final View viewG = inflater.inflate(guideResourceId, null);
        viewG.setLayoutParams(layoutParams);

        if (getActivity() != null) {

            // The flag is cleared as soon as the overlay is shown, not when it is tapped, so later
            // calls return early even if the user never dismisses it.
            StoreUtils.setIschecked(getActivity(), "tu_newguide_show_fusion/" + i, false);

        }

        // A tap anywhere on the overlay removes it and hides the container.
        viewG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                news_guide.removeView(viewG);
                news_guide.setVisibility(View.GONE);
            }
        });
        news_guide.addView(viewG);

    }


    /**
     * ButterKnife delivers taps on both tab rows here through the binding class.
     */
    @OnClick({R.id.linear_rb1, R.id.linear_rb2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_rb1:
                setTiltleTextState(0);
                break;
            case R.id.linear_rb2:
                setTiltleTextState(1);
                break;
        }
    }

    /**
     * 设置切换选择状态
     *
     * @param pos ,2,（根据TextView 位置参数）
     */
    protected void setTiltleTextState(int pos) {

        // Stored before the branches so that later calls to setTitleScrollScale scale the title of
        // this position.
        selFragmentPos = pos;

        if (pos == 0) {
            Utils.statisticMTA(context,"YSX_fusion_state","fusion_state_jobShow","A1_作品秀_btn");//属性事件
            // When this changes the page, onPageSelected calls this method again with the same
            // pos. That repeats the styling and the statistics call, and the inner setCurrentItem
            // then finds the page already current, which ends the loop.
            viewPager.setCurrentItem(0);

            // The selected title gets 18sp bold in the selected colour; the other gets 15sp
            // normal.
            tvRb1.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvRb2.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvRb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvRb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvRb1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvRb2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            viewRb1.setVisibility(View.VISIBLE);
            viewRb2.setVisibility(View.INVISIBLE);

        } else if (pos == 1) {
            Utils.statisticMTA(context,"YSX_fusion_state","fusion_state_bookFriends","B1_书友圈_btn");//属性事件
            viewPager.setCurrentItem(1);


            tvRb2.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvRb1.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvRb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvRb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvRb2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvRb1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            viewRb2.setVisibility(View.VISIBLE);
            viewRb1.setVisibility(View.INVISIBLE);

        } else if (pos == 2) {
            // Position 2 sets both titles to 17sp in one colour and hides both indicators.
            Utils.statisticMTA(context,"YSX_fusion_state","fusion_state_talentShow","C1_才艺秀场_btn");//属性事件
            viewPager.setCurrentItem(2);
            tvRb1.setTextColor(getResources().getColor(R.color.my_course_end_tv_title));
            tvRb2.setTextColor(getResources().getColor(R.color.my_course_end_tv_title));
            tvRb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvRb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            viewRb1.setVisibility(View.INVISIBLE);
            viewRb2.setVisibility(View.INVISIBLE);

        }


    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * 设置标题栏根据滑动距离缩放效果
     *
     * @param top
     */
    private void setTitleScrollScale(float top,int firstItemPos) {

        float scalVale = 1;              //根据比例缩放
        float scalX = 1;              //根据比例缩放
        float scalY = 1;              //根据比例缩放
        float noalY = 1;              //根据比例缩放
        float tv_title_SP = 22;       //textView 字号
        if (top <= 0) {
            isScaleTitle = false;         //保存大小修改状态
            scalX = 1;
            scalY = 1;
            noalY = maxTileVale;
            scalVale = 1;
            tv_title_SP = 22;

        } else if (top < scaleTileVale) {
            isScaleTitle = false;         //保存大小修改状态
            scalX = 1 - (top * 4) / (13 * scaleTileVale);
            scalY = (float) (1.01 - top / scaleTileVale);
            noalY = maxTileVale - top;
            // At top = scaleTileVale, scalVale reaches 17/22. The collapsed band instead uses
            // scale 1 with 17sp text, which gives the same visible size as 22sp at 17/22.
            scalVale = 1 - ((top * 5) / (22 * scaleTileVale));
        } else {
            isScaleTitle = true;          //保存大小修改状态
            // 0.6923… is 9/13, the value scalX reaches at top = scaleTileVale, so the height does
            // not jump between the middle and collapsed bands.
            scalX = (float) (0.69230769230769230769230769230769);
            scalY = (float) (0.01);
            noalY = maxTileVale - scaleTileVale;
            scalVale = 1;
            tv_title_SP = 17;

        }

        // Once the list's first visible item is at index 1 or later, the title stays collapsed
        // whatever top is.
        if (firstItemPos >= 1) {
            isScaleTitle = true;          //保存大小修改状态
            scalX = (float) (0.69230769230769230769230769230769);
            scalY = (float) (0.01);
            noalY = maxTileVale - scaleTileVale;
            scalVale = 1;
            tv_title_SP = 17;
        }
        LogUtil.e("recy", "top=" + top + ",scaleTileVale=" + scaleTileVale + ",scaleV=" + scalX + "scaleViewTop=" + scalY);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relaTitle.getLayoutParams();
        // The title bar height is maxTileVale times scalX, from full height down to 9/13 of it.
        layoutParams.height = (int) (maxTileVale * scalX);
        relaTitle.setLayoutParams(layoutParams);

        // The status label rises with the scroll and stops at maxTileVale - scaleTileVale.
        tv_zhangtai.setY(noalY);

        if (selFragmentPos == 0) {
            //1.1.通过ViewHelper，setScaleX ，setScaleY，
            ViewHelper.setPivotX(tvRb1 , 0);
            // A left-bottom pivot keeps the title's left edge and baseline fixed while it shrinks.
            ViewHelper.setPivotY(tvRb1 , tvRb1.getHeight());
            ViewHelper.setScaleX(tvRb1 , scalVale);
            ViewHelper.setScaleY(tvRb1 , scalVale);
            tvRb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, tv_title_SP);

        } else if (selFragmentPos == 1) {
            ViewHelper.setPivotX(tvRb2 , 0);
            ViewHelper.setPivotY(tvRb2 , tvRb2.getHeight());
            ViewHelper.setScaleX(tvRb2 , scalVale);
            ViewHelper.setScaleY(tvRb2 , scalVale);
            tvRb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, tv_title_SP);

        }

    }


}
