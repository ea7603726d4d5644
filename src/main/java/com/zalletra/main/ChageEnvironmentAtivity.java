/*
 * Lets the user pick which server environment the app talks to (production, stage or beta, plus a
 * numbered instance 1–20 for the non-production ones) and open a typed URL. intData fills the
 * option lists, reads the saved choices and shows them. Tapping a row opens a bottom wheel popup
 * over the matching list. Its select button saves the choice, updates the row text and rebuilds
 * the shared UApplications.cookis string from the stored Set-Cookie property. The environment has
 * to be chosen before the number, since the number row refuses to open while production is
 * selected.
 */
package com.zalletra.main;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.controller.UApplications;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换環境
 */
public class ChageEnvironmentAtivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.tv_develop_value)
    TextView tvDevelopValue;
    @BindView(R.id.ll_develop_value)
    LinearLayout llDevelopValue;
    @BindView(R.id.tv_develop_environment_value)
    TextView tvDevelopEnvironmentValue;
    @BindView(R.id.ll_develop_environment_value)
    LinearLayout llDevelopEnvironmentValue;
    @BindView(R.id.tv_develop_environment_num)
    TextView tvDevelopEnvironmentNum;
    @BindView(R.id.ll_develop_environment_num)
    LinearLayout llDevelopEnvironmentNum;
    @BindView(R.id.edt_url)
    EditText edtUrl;
    /**
     * Views of whichever popup is open; each show method reassigns them, so they only ever refer
     * to the latest popup.
     */
    private TextView tv_close, tv_select, tv_title;
    /**
     * Both popups store their window here, and the close and select listeners dismiss whatever
     * window this field holds when they run.
     */
    private PopupWindow popupWindow;
    private List<String> mDevelopList = new ArrayList<>();
    /**
     * A row's index in this list equals the developEnviron value (0..2) that is stored and later
     * read back as an index.
     */
    private List<String> mDevelopEnvironList = new ArrayList<>();
    /**
     * Holds the strings "1" to "20", so index i shows the number i + 1.
     */
    private List<String> mDevelopEnvironNumList = new ArrayList<>();

    /**
     * Wheel of the current popup; the select listeners read the picked index and text from it.
     */
    private WheelView wva;
    /**
     * Set-Cookie value read once in intData; every cookie string built here starts with it.
     */
    private String property;

    private int developEnviron = 0;//0.正式环境 1.stage 2.beta
    /**
     * After loading this is a zero-based index into mDevelopEnvironNumList. A pick briefly sets it
     * to the one-based number that is stored, then sets it back to the index.
     */
    private int developEnvironNum = 0;//环境编号
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_change_environment;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("切换环境");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void intData() {
        super.intData();
        // Must be loaded before any popup select runs, since the select handlers append
        // environment flags to this value.
        property = StoreUtils.getProperty(context, "Set-Cookie");

        // Clearing first keeps each list at its fixed size if intData runs again.
        mDevelopEnvironList.clear();
        mDevelopEnvironNumList.clear();
        mDevelopList.clear();
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                mDevelopList.add("是");
            } else {
                mDevelopList.add("否");
            }
        }
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                mDevelopEnvironList.add("正式环境");
            } else if (i == 1) {
                mDevelopEnvironList.add("stage");
            } else {
                mDevelopEnvironList.add("beta");
            }
        }
        for (int i = 0; i < 20; i++) {
            mDevelopEnvironNumList.add((i + 1) + "");
        }


        // The stored value is used directly as an index into the three-item list, so it has to be
        // in 0..2.
        developEnviron = StoreUtils.getIntValue(context, "developEnvironment");
        developEnvironNum = StoreUtils.getIntValue(context, "developEnvironmentNum");
        // The stored number is one-based, and decrementing turns it into a list index: stored 5
        // gives index 4, and the row shows "5". A stored 0 stays 0 and shows "1".
        if (developEnvironNum > 0) developEnvironNum--;

        tvDevelopEnvironmentValue.setText(mDevelopEnvironList.get(developEnviron));
        tvDevelopEnvironmentNum.setText(mDevelopEnvironNumList.get(developEnvironNum));
    }

    @Override
    protected void initListeners() {

    }


    /**
     * Single handler for the back button, both setting rows and the join button; the binding class
     * routes their clicks here.
     */
    @OnClick({R.id.ll_develop_environment_num, R.id.ll_develop_environment_value, R.id.ll_develop_value, R.id.main_top_left, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.ll_develop_environment_num:
                // Production has no numbered instances, so the number picker only opens once stage
                // or beta has been chosen.
                if (developEnviron == 0) {
                    showToast("线上环境不需要切换");
                } else {
                    showdevelopEnvironmentNum();
                }

                break;
            case R.id.ll_develop_environment_value:
                showdevelopEnvironment();
                break;
            case R.id.tv_join:
                // Trimmed, so input made only of whitespace counts as empty and is rejected with a
                // toast.
                String url = edtUrl.getText().toString().trim();
                if (TextUtils.isEmpty(url)) {
                    showToast("请输入url");
                    return;
                }
                Utils.isOldWebview(context, url, 9);
                break;
        }
    }

    /**
     * Empty. The binding calls it just before onViewClicked(View) on back-button clicks, so
     * closing the screen comes only from the switch.
     */
    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
    }

    //开发环境
    private void showdevelopEnvironment() {
        if (null == mDevelopEnvironList || mDevelopEnvironList.size() <= 0) return;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_writing_more_episodes, null);
        // Full width with height wrapped to content, shown at the bottom of the window.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus a background drawable and outside touch let a tap outside the popup, or
        // the back key, dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置popupwindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        wva = view.findViewById(R.id.wheelview);
        tv_title = view.findViewById(R.id.tv_title);
        wva.setItems(mDevelopEnvironList);
        wva.setOffset(1);
        // Starts the wheel on the saved environment, so an untouched select keeps the current
        // choice.
        wva.setSeletion(developEnviron);
        tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_select = view.findViewById(R.id.tv_select);
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The cookie is cleared and rebuilt from property. With property "P", picking beta
                // (index 2) gives "P; env_flag=beta", and production gives just "P". Any env_num
                // suffix set earlier is dropped until a number is picked again.
                UApplications.cookis = "";
                // The index is stored as is (0..2), matching what intData reads back.
                developEnviron = wva.getSeletedIndex();
                StoreUtils.setIntValue(context, "developEnvironment", developEnviron);
                tvDevelopEnvironmentValue.setText(wva.getSeletedItem());
                if (developEnviron == 0) {
                    UApplications.cookis = property;
                } else if (developEnviron == 1) {
                    UApplications.cookis = property + "; env_flag=stage";
                } else if (developEnviron == 2) {
                    UApplications.cookis = property + "; env_flag=beta";
                }
            }
        });

    }

    //开发环境个数
    private void showdevelopEnvironmentNum() {
        if (null == mDevelopEnvironNumList || mDevelopEnvironNumList.size() <= 0) return;
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_writing_more_episodes, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置popupwindow显示的位置，参数依次是参照View，对齐方式，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        wva = view.findViewById(R.id.wheelview);
        tv_title = view.findViewById(R.id.tv_title);
        wva.setItems(mDevelopEnvironNumList);
        wva.setOffset(1);
        // developEnvironNum holds a zero-based index at this point, so the wheel opens on the
        // saved number.
        wva.setSeletion(developEnvironNum);
        tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_select = view.findViewById(R.id.tv_select);
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Converted to the one-based number that is stored: picking the third row (index
                // 2) stores and sends 3.
                developEnvironNum = wva.getSeletedIndex() + 1;
                UApplications.cookis = "";
                StoreUtils.setIntValue(context, "developEnvironmentNum", developEnvironNum);
                tvDevelopEnvironmentNum.setText(wva.getSeletedItem());
                // Reached only with developEnviron 1 or 2, because the number row is blocked for
                // production. With property "P", stage and number 3, the cookie becomes "P;
                // env_flag=stage; env_num=3"; otherwise the beta flag is used.
                if (developEnviron == 1) {
                    UApplications.cookis = property + "; env_flag=stage" + "; env_num=" + developEnvironNum;
                } else {
                    UApplications.cookis = property + "; env_flag=beta" + "; env_num=" + developEnvironNum;
                }
                // Set back to the zero-based index so the next popup selects the same row,
                // matching the state intData leaves.
                developEnvironNum = wva.getSeletedIndex();

            }
        });

    }
}
