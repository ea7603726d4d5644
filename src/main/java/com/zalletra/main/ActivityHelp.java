/*
 * Shows a help screen made of collapsible sections, plus a row that opens NewHelpActivity and a
 * top bar with back and consult buttons. The views are looked up in bindViews and the headers get
 * this activity as their click listener in initListeners. Every click goes through onClick, which
 * switches on the view id. A section header toggles its own panel and swaps a pair of indicator
 * images, so exactly one image of the pair shows. The consult button is hidden when the launching
 * intent's "isShow" extra is "N".
 */
package com.zalletra.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.utils.Utils;

public class ActivityHelp extends BaseActivity {


    /**
     * Top-bar right text that works as the consult button; its visibility depends on idShow.
     */
    private TextView main_top_right;
    /**
     * Indicator images that are shown while their section is expanded; each one pairs with a
     * collapsed-state image from the fields below.
     */
    private ImageView text_image_one_one, text_image_two_two, text_image_three, text_image_four,
            text_image_w,text_image_one_w,text_image_wu,text_image_five;
    /**
     * btn_support_workk is a section header and rl_layout_workw is the panel it opens and closes.
     */
    private RelativeLayout btn_support_workk, rl_layout_workw;
    private ImageButton main_top_left;
    private TextView main_top_title;
    /**
     * Indicator images that are shown while their section is collapsed.
     */
    private ImageView text_image_one, text_image_tow, text_image_san, text_image_si;
    private RelativeLayout qita;
    private TextView tv_author;
    private TextView tv_banben;
    /**
     * Apart from rl_layout_one, which opens NewHelpActivity, these are the panel bodies that the
     * headers expand. The panels have no click listener of their own.
     */
    private RelativeLayout rl_layout_one, rl_layout_tow, rl_layout_qita,
            rl_layout_san,rl_layout_banqun,rl_layout_banqunnew;
    private RelativeLayout text_password;
    private RelativeLayout xiaoxi;
    private RelativeLayout banqun;
    private RelativeLayout re_layout1_banqun;
    /**
     * Raw value of the "isShow" extra; it stays null when the extra is absent.
     */
    private String idShow;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // This must run before initViews, because initViews reads idShow to decide whether the
        // consult button shows.
        idShow = getIntent().getStringExtra("isShow");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activtiyhelp;
    }

    @Override
    protected void bindViews() {
        main_top_right = (TextView) findViewById(R.id.main_top_right);
        text_image_one_one = (ImageView) findViewById(R.id.text_image_one_one);
        text_image_two_two = (ImageView) findViewById(R.id.text_image_two_two);
        text_image_three = (ImageView) findViewById(R.id.text_image_three);
        text_image_four = (ImageView) findViewById(R.id.text_image_four);
        text_image_w = (ImageView) findViewById(R.id.text_image_w);
        text_image_one_w = (ImageView) findViewById(R.id.text_image_one_w);
        text_image_wu = (ImageView) findViewById(R.id.text_image_wu);
        text_image_five = (ImageView) findViewById(R.id.text_image_five);
        btn_support_workk = (RelativeLayout) findViewById(R.id.btn_support_workk);
        rl_layout_workw = (RelativeLayout) findViewById(R.id.rl_layout_workw);
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        text_image_one = (ImageView) findViewById(R.id.text_image_one);
        text_image_tow = (ImageView) findViewById(R.id.text_image_tow);
        text_image_san = (ImageView) findViewById(R.id.text_image_san);
        text_image_si = (ImageView) findViewById(R.id.text_image_si);
        tv_author = (TextView) findViewById(R.id.tv_author);
        tv_banben = (TextView) findViewById(R.id.tv_banben);


        //layout手风琴
        rl_layout_one = (RelativeLayout) findViewById(R.id.rl_layout_one);
        text_password = (RelativeLayout) findViewById(R.id.text_password);
        rl_layout_tow = (RelativeLayout) findViewById(R.id.rl_layout_tow);
        qita = (RelativeLayout) findViewById(R.id.qita);
        rl_layout_qita = (RelativeLayout) findViewById(R.id.rl_layout_qita);
        rl_layout_san = (RelativeLayout) findViewById(R.id.rl_layout_san);
        rl_layout_banqun = (RelativeLayout) findViewById(R.id.rl_layout_banqun);
        rl_layout_banqunnew = (RelativeLayout) findViewById(R.id.rl_layout_banqunnew);
        re_layout1_banqun = (RelativeLayout) findViewById(R.id.re_layout1_banqun);
        xiaoxi = (RelativeLayout) findViewById(R.id.xiaoxi);
        banqun = (RelativeLayout) findViewById(R.id.banqun);
    }

    @Override
    protected void initViews() {
        main_top_right.setText("咨询");
        // The button is visible by default and hidden only for the exact string "N". A null or any
        // other value leaves it shown, and the null-safe "N".equals means a missing extra cannot
        // throw.
        main_top_right.setVisibility(View.VISIBLE);
        if ("N".equals(idShow)) {
            main_top_right.setVisibility(View.GONE);
        }
        main_top_title.setText("使用帮助");
    }

    @Override
    protected void initListeners() {
        // Only the headers and the three top-level buttons are registered, so taps on panel bodies
        // never reach onClick.
        main_top_right.setOnClickListener(this);
        btn_support_workk.setOnClickListener(this);
        main_top_left.setOnClickListener(this);
        rl_layout_one.setOnClickListener(this);
        text_password.setOnClickListener(this);
        qita.setOnClickListener(this);
        re_layout1_banqun.setOnClickListener(this);
        xiaoxi.setOnClickListener(this);
        banqun.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Replaces the window content with the view_null layout after the base teardown has run.
        super.setContentView(R.layout.view_null);
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.main_top_right:
                // Hands the consult action to Utils.callPhone, using the context field from the
                // base class.
                Utils.callPhone(context);
                break;
            case R.id.btn_support_workk:
                // Every toggle below follows the same rule. If the panel is GONE it becomes
                // VISIBLE, its collapsed image is hidden and its expanded image is shown. Any
                // other state, INVISIBLE included, collapses it again. For example, a first tap on
                // a panel that the layout starts as GONE opens it, and a second tap closes it.
                if (rl_layout_workw.getVisibility() == View.GONE) {
                    rl_layout_workw.setVisibility(View.VISIBLE);
                    text_image_w.setVisibility(View.GONE);
                    text_image_one_w.setVisibility(View.VISIBLE);
                } else {
                    rl_layout_workw.setVisibility(View.GONE);
                    text_image_w.setVisibility(View.VISIBLE);
                    text_image_one_w.setVisibility(View.GONE);
                }
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.text_password:
                // Header text_password toggles rl_layout_tow, with text_image_one as the collapsed
                // image and text_image_one_one as the expanded one.
                if (rl_layout_tow.getVisibility() == View.GONE) {
                    rl_layout_tow.setVisibility(View.VISIBLE);
                    text_image_one.setVisibility(View.GONE);
                    text_image_one_one.setVisibility(View.VISIBLE);
                } else {
                    rl_layout_tow.setVisibility(View.GONE);
                    text_image_one.setVisibility(View.VISIBLE);
                    text_image_one_one.setVisibility(View.GONE);
                }
                break;
            case R.id.qita:
                // Header qita toggles rl_layout_qita, swapping text_image_si and text_image_four.
                if (rl_layout_qita.getVisibility() == View.GONE) {
                    rl_layout_qita.setVisibility(View.VISIBLE);
                    text_image_si.setVisibility(View.GONE);
                    text_image_four.setVisibility(View.VISIBLE);
                } else {
                    rl_layout_qita.setVisibility(View.GONE);
                    text_image_si.setVisibility(View.VISIBLE);
                    text_image_four.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_layout_one:
                // Starts NewHelpActivity on top without finishing, so Back returns to this screen
                // with the sections as they were left.
                Intent intent = new Intent(ActivityHelp.this, NewHelpActivity.class);
                startActivity(intent);
                break;
            case R.id.re_layout1_banqun:
                // Header re_layout1_banqun toggles rl_layout_banqunnew, swapping text_image_wu and
                // text_image_five.
                if (rl_layout_banqunnew.getVisibility() == View.GONE) {
                    rl_layout_banqunnew.setVisibility(View.VISIBLE);
                    text_image_wu.setVisibility(View.GONE);
                    text_image_five.setVisibility(View.VISIBLE);
                } else {
                    rl_layout_banqunnew.setVisibility(View.GONE);
                    text_image_wu.setVisibility(View.VISIBLE);
                    text_image_five.setVisibility(View.GONE);
                }
                break;
            case R.id.xiaoxi:
                // Header xiaoxi toggles rl_layout_san, swapping text_image_tow and
                // text_image_two_two.
                if (rl_layout_san.getVisibility() == View.GONE) {
                    rl_layout_san.setVisibility(View.VISIBLE);
                    text_image_tow.setVisibility(View.GONE);
                    text_image_two_two.setVisibility(View.VISIBLE);
                } else {
                    rl_layout_san.setVisibility(View.GONE);
                    text_image_tow.setVisibility(View.VISIBLE);
                    text_image_two_two.setVisibility(View.GONE);
                }
                break;
            case R.id.banqun:
                // Header banqun toggles rl_layout_banqun, swapping text_image_san and
                // text_image_three.
                if (rl_layout_banqun.getVisibility() == View.GONE) {
                    rl_layout_banqun.setVisibility(View.VISIBLE);
                    text_image_san.setVisibility(View.GONE);
                    text_image_three.setVisibility(View.VISIBLE);
                } else {
                    rl_layout_banqun.setVisibility(View.GONE);
                    text_image_san.setVisibility(View.VISIBLE);
                    text_image_three.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

}
