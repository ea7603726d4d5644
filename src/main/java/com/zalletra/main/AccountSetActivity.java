/*
 * Shows the personal centre screen: the user's head picture, name and student number read from
 * stored properties, plus a set of rows that open other screens. The BaseActivity overrides supply
 * the layout, bind the views, fill in the data and attach this activity as the click listener for
 * every row. onCreate registers with EventBus and onDestroy unregisters, and each String event
 * delivered on the main thread reloads the head picture. onClick dispatches by view id, opening a
 * screen through jump or an explicit Intent, and records a statistics event for most rows.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.main.corrrctJob.activity.StatisticalClassListActivity;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：个人中心
 */
public class AccountSetActivity extends BaseActivity {
    private LinearLayout ll_my_dingdan;
    private TextView tv_editor_user;

    private TextView stu_name, stu_memberId_center;

    private CircleImageView img_head;
    private ImageButton main_top_left;
    private TextView main_top_title;

    /**
     * Made visible in initViews only when the stored isReadingGuide property equals "1".
     */
    private LinearLayout ll_statistical_class;
    private LinearLayout ll_my_singin_record;
    private LinearLayout ll_my_test_value;
    private LinearLayout ll_my_collect;
    private LinearLayout ll_haopin;
    private LinearLayout ll_my_center;
    private LinearLayout ll_my_schedule;
    private LinearLayout ll_my_energy_value;//能量统计


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy ties the subscription to the activity's
        // lifetime; without the unregister the bus would keep a reference to a destroyed activity.
        super.onCreate(savedInstanceState);
        // 注册订阅事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收EventBus事件，刷新头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        // Any String posted on the default bus triggers this, whatever its content;
        // ThreadMode.MAIN lets it update the image view directly.
        ImageUtil.setHeadPic(context, img_head);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_account_set;
    }

    @Override
    protected void bindViews() {
        // Each view is cast to the type the layout is expected to declare; a mismatch fails here
        // with ClassCastException.
        img_head = (CircleImageView) findViewById(R.id.img_head);//个人头像

        stu_name = (TextView) findViewById(R.id.stu_name);//个人名
        stu_memberId_center = (TextView) findViewById(R.id.stu_memberId_center);//个人ID
        tv_editor_user = (TextView) findViewById(R.id.tv_editor_user);//编辑个人信息
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);

        ll_statistical_class = (LinearLayout) findViewById(R.id.ll_statistical_class);
        ll_my_singin_record = (LinearLayout) findViewById(R.id.ll_my_singin_record);
        ll_my_test_value = (LinearLayout) findViewById(R.id.ll_my_test_value);
        ll_my_collect = (LinearLayout) findViewById(R.id.ll_my_collect);
        ll_my_dingdan = (LinearLayout) findViewById(R.id.ll_my_dingdan);
        ll_haopin = (LinearLayout) findViewById(R.id.ll_haopin);
        ll_my_center = (LinearLayout) findViewById(R.id.ll_my_center);
        ll_my_schedule = (LinearLayout) findViewById(R.id.ll_my_schedule);
        ll_my_energy_value = (LinearLayout) findViewById(R.id.ll_my_energy_value);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("个人中心");
        main_top_title.setTextColor(getResources().getColor(R.color.white));

        // A null property or any value other than "1" leaves the statistics row as the layout
        // declares it.
        String supervisor=StoreUtils.getProperty(context,"isReadingGuide");
        if(supervisor !=null){
            if("1".equals(supervisor)){
                ll_statistical_class.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void intData() {
        super.intData();
        // The head picture, student number and name are read from stored properties whenever data
        // is initialised; onDataSynEvent repeats only the head picture call.
        ImageUtil.setHeadPic(context, img_head);
        stu_memberId_center.setText("学号：" + StoreUtils.getProperty(context, "KEY_REG_NUMBER"));
        stu_name.setText(StoreUtils.getProperty(context, "user"));
    }

    @Override
    protected void initListeners() {
        // Every row routes to this activity's onClick, which switches on the view id.
        main_top_left.setOnClickListener(this);//返回
        tv_editor_user.setOnClickListener(this);//编辑个人信息
        ll_statistical_class.setOnClickListener(this);//查看统计
        ll_my_singin_record.setOnClickListener(this);//读书签到
        ll_my_test_value.setOnClickListener(this);//我的测评
        ll_my_collect.setOnClickListener(this);//我的收藏
        ll_my_dingdan.setOnClickListener(this);//我的订单
        ll_haopin.setOnClickListener(this);//好评
        ll_my_center.setOnClickListener(this);//设置
        ll_my_schedule.setOnClickListener(this);//我的课表
        ll_my_energy_value.setOnClickListener(this);//能量统计
    }

    @Override
    public void onClick(View v) {
        // The base handler runs before the id switch, so both handle every click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left://退出
                finish();
                break;
            case R.id.tv_editor_user://编辑个人信息
                jump(ModifyDataActivity.class);
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B1_个人_修改资料");
                break;
            case R.id.ll_statistical_class://查看统计
                // The statistics row opens its screen without recording an event.
                jump(StatisticalClassListActivity.class);
                break;
            case R.id.ll_my_singin_record://读书签到
                jump(SighInRecordActivity.class);
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B9_个人_读书签到");
                break;
            case R.id.ll_my_test_value://我的测评
                jump(MyEvaluatListActivity.class);
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B10_个人_我的测评");
                break;
            case R.id.ll_my_collect://我的收藏
                // Unlike the other rows, this one builds its Intent directly so it can add the
                // extra isHx set to 0.
                Intent intent5 = new Intent(context, MyCollectActivity.class);
                intent5.putExtra("isHx", 0);
                startActivity(intent5);
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B11_个人_我的收藏");
                break;
            case R.id.ll_my_dingdan://我的订单
                jump(MyDingdanActivityNew.class);
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B12_个人_课程订单");
                break;
            case R.id.ll_haopin://好评
                // The store intent is guarded because startActivity throws
                // ActivityNotFoundException when no app handles the market scheme; the statistics
                // call after the try runs either way.
                try {
                    StatService.onEvent(context, "shezhi_geigehaoping", "设置_给个好评", 1);
                    Uri uri = Uri.parse("market://details?id=com.zalletra.main");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B14_设置_给个好评");
                break;
            case R.id.ll_my_center://设置
                jump(MyCenterActivity.class);
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B13_个人_设置");
                break;
            case R.id.ll_my_schedule://我的课表
                // Here the event is recorded before jumping rather than after; both steps run
                // regardless of order.
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B7_个人_我的课表");
                jump(MyClassScheduleActivity.class);
                break;
            case R.id.ll_my_energy_value://能量统计
                jump(MyenergyValueActivity.class);
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B8_个人_能量统计");
                break;
        }
    }


    /**
     * Starts the given activity with a plain Intent carrying no extras; this activity is not
     * finished, so Back returns to it.
     */
    public void jump(Class<? extends Activity> clz) {
        Intent intent = new Intent(this, clz);
        startActivity(intent);
    }
}
