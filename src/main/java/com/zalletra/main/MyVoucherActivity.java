/*
 * Shows the user's vouchers on three swipeable pages held by a ViewPager, with a title bar whose
 * right-hand help entry opens VoucherSelectListActivity. bindViews builds the page list in the
 * fixed order using, will-use, used. The tab buttons in onClick and setTiltleTextState both use
 * that same index order. A tab tap only moves the pager, and the tab highlight changes when the
 * pager reports the new page through onPageSelected, so swipes and taps take the same path.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.VoucherUsedFragment;
import com.zalletra.fragment.VoucherUsingFragment;
import com.zalletra.fragment.VoucherVillUseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @文件描述:我的代金券
 */
public class MyVoucherActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.btn_usingfragment)
    Button btnUsingfragment;
    @BindView(R.id.view_usingfragment)
    View viewUsingfragment;
    @BindView(R.id.btn_usedfragment)
    Button btnUsedfragment;
    @BindView(R.id.view_usedfragment)
    View viewUsedfragment;
    @BindView(R.id.btn_villusefragment)
    Button btnVillusefragment;
    @BindView(R.id.view_villusefragment)
    View viewVillusefragment;

    /**
     * Built over list_fragment, so page positions follow that list's order.
     */
    private SelcectPagerAdapter fAdapter;
    private List<Fragment> list_fragment;       //定义要装fragment的列表
    /**
     * The three fragments are created in bindViews and stored in these fields and in
     * list_fragment, so both refer to the same instances.
     */
    private VoucherUsingFragment voucherUsingFragment;
    private VoucherUsedFragment voucherUsedFragment;
    private VoucherVillUseFragment voucherVillUseFragment;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_voucher;
    }

    @Override
    protected void bindViews() {

        mainTopTitle.setText("我的代金券");
        mainTopRight.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws a drawable only within its own bounds, so the bounds are set
        // to the minimum size first; otherwise the bounds stay empty and the icon does not show.
        Drawable drawable_contact = getResources().getDrawable(R.drawable.ic_djjliebiao_help);
        drawable_contact.setBounds(0, 0, drawable_contact.getMinimumWidth(), drawable_contact.getMinimumHeight());
        mainTopRight.setCompoundDrawables(drawable_contact, null, null, null);
        // The gap between icon and text is given in pixels, not dp.
        mainTopRight.setCompoundDrawablePadding(8);
        mainTopRight.setText("帮助");

        // The order in which these are added below fixes the page index: 0 is using, 1 is will-use
        // and 2 is used, and onClick and setTiltleTextState rely on the same mapping.
        voucherUsingFragment = new VoucherUsingFragment();
        voucherVillUseFragment = new VoucherVillUseFragment();
        voucherUsedFragment = new VoucherUsedFragment();
        list_fragment = new ArrayList<>();                          //初始化fragment的列表
        list_fragment.add(voucherUsingFragment);        //将第一个界面Fragment添加到列表
        list_fragment.add(voucherVillUseFragment);      //将第二个界面Fragment添加到列表
        list_fragment.add(voucherUsedFragment);         //将第三个界面Fragment添加到列表

                /*创建ViewPager适配器*/
        fAdapter = new SelcectPagerAdapter(getSupportFragmentManager(), list_fragment);
        viewpager.setAdapter(fAdapter);
        // With three pages, a limit of 3 keeps every page attached once created, so switching tabs
        // does not destroy a fragment's view.
        viewpager.setOffscreenPageLimit(3);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

        mainTopLeft.setOnClickListener(this);
        mainTopRight.setOnClickListener(this);

        // The three tab buttons share this activity's onClick, where the switch maps each button
        // to a page.
        btnUsingfragment.setOnClickListener(this);
        btnUsedfragment.setOnClickListener(this);
        btnVillusefragment.setOnClickListener(this);

        // setOnPageChangeListener replaces any listener set earlier rather than adding another.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {    //页面选择时，添加选择状态
                // This fires for swipes and for setCurrentItem calls from the tab buttons, but
                // only when the page actually changes. Nothing here sets the first page's
                // highlight at startup, so the layout's state stands until the first page change.
                setTiltleTextState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //设置标题栏目的状态和字体颜色
    protected void setTiltleTextState(int isSelectPosition) {
        // The selected tab gets the main green text and a visible underline view. The other two
        // get 555555 text and INVISIBLE underlines, which keep their space so the tab row does not
        // shift. A position outside 0 to 2 changes nothing.
        if (isSelectPosition == 0) {
            btnUsingfragment.setTextColor(getResources().getColor(R.color.color_main_green));
            btnVillusefragment.setTextColor(getResources().getColor(R.color.color_555555));
            btnUsedfragment.setTextColor(getResources().getColor(R.color.color_555555));

            viewUsingfragment.setVisibility(View.VISIBLE);
            viewVillusefragment.setVisibility(View.INVISIBLE);
            viewUsedfragment.setVisibility(View.INVISIBLE);
        } else if (isSelectPosition == 1) {
            btnUsingfragment.setTextColor(getResources().getColor(R.color.color_555555));
            btnVillusefragment.setTextColor(getResources().getColor(R.color.color_main_green));
            btnUsedfragment.setTextColor(getResources().getColor(R.color.color_555555));

            viewUsingfragment.setVisibility(View.INVISIBLE);
            viewVillusefragment.setVisibility(View.VISIBLE);
            viewUsedfragment.setVisibility(View.INVISIBLE);
        } else if (isSelectPosition == 2) {
            btnUsingfragment.setTextColor(getResources().getColor(R.color.color_555555));
            btnVillusefragment.setTextColor(getResources().getColor(R.color.color_555555));
            btnUsedfragment.setTextColor(getResources().getColor(R.color.color_main_green));

            viewUsingfragment.setVisibility(View.INVISIBLE);
            viewVillusefragment.setVisibility(View.INVISIBLE);
            viewUsedfragment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handling runs first for every click, before the ids below are matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // The help entry opens the voucher list screen on top of this one without
                // finishing it.
                startActivity(new Intent(context, VoucherSelectListActivity.class));
                break;

            // Each tab only sets the pager's page, and the highlight follows through
            // onPageSelected. The will-use tab is page 1 and the used tab is page 2, which differs
            // from the field order above.
            case R.id.btn_usingfragment:
                viewpager.setCurrentItem(0);
                break;
            case R.id.btn_villusefragment:
                viewpager.setCurrentItem(1);
                break;
            case R.id.btn_usedfragment:
                viewpager.setCurrentItem(2);
                break;
        }
    }
}
