/*
 * Shows a course teacher's photo, name and chat ID, all passed in by the caller as intent extras,
 * and lets the user copy the ID and jump to a messaging app. The extras are read in getIntentDate
 * and pushed into the ButterKnife-bound views in bindViews, while clicks arrive through
 * onViewClicked. Page-view and page-leave analytics events are sent on entry and in onDestroy
 * under one key.
 */
package com.zalletra.main.studyWriteCourse.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalletra.base.BaseActivity;
import com.zalletra.main.R;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.view.CircleImageView;

import java.util.ArrayList;

public class SWXxclusiveTeacher extends BaseActivity {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.iv_teacher)
    CircleImageView ivTeacher;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    /**
     * Intent extras; each is null when the caller did not supply it, and a null ID then appears
     * after its label as the text null through string concatenation.
     */
    private String teacherPic;
    private String teacherName;
    private String teacherWechat;

    @Override
    protected void beforeContentView() {
        super.beforeContentView();

        ArrayList<String> logList2 = new ArrayList<>();
        logList2.add("pt:跟名家学写作");//页面标题
        logList2.add("event_type:study");//事件类型
        logList2.add("bhv_type:pv");//页面浏览
        logList2.add("bhv_name:进入专属服务老师");//进入专属服务老师页面
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_dkjl", logList2);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        teacherPic= getIntent().getStringExtra("teacherPic");
        teacherName= getIntent().getStringExtra("teacherName");
        teacherWechat= getIntent().getStringExtra("teacherWechat");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_exclusive_teacher;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("专属老师");
        tvName.setText(teacherName);

        // Glide loads the photo URL asynchronously and shows the same grey placeholder both while
        // loading and when the load fails.
        Glide.with(context)
                .load(teacherPic)
                .placeholder(R.drawable.tu_zhanweitu_houzi_gray)
                .error(R.drawable.tu_zhanweitu_houzi_gray)
                .into(ivTeacher);

        tvWechat.setText("微信号："+teacherWechat);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArrayList<String> logList2 = new ArrayList<>();
        logList2.add("pt:跟名家学写作");//页面标题
        logList2.add("event_type:study");//事件类型
        logList2.add("bhv_type:pv_leave");//离开页面
        logList2.add("bhv_name:离开专属服务老师");//离开专属服务老师页面
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_dkjl", logList2);
    }

    @OnClick({R.id.main_top_left, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_copy:
                getWechatApi();
                break;
        }
    }


    /**
     * Shows the copied toast at once, then after 2000 ms copies the ID to the clipboard and opens
     * the app, so the toast is seen before the other app comes to the front.
     */
    private void getWechatApi(){
        showToast("复制成功，打开微信中");
       // The Handler is created on the UI thread during a click, so the delayed task also runs on
       // that thread.
       new Handler().postDelayed(new Runnable() {
           public void run() {
                try {
                    //获取剪贴板管理者
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建一个剪贴对象，存放要复制到剪贴板的内容
                    ClipData mClipData = ClipData.newPlainText(null, teacherWechat);
                    //将剪贴对象放入到剪贴板
                    cm.setPrimaryClip(mClipData);

                    // Targets the launcher activity of the hard-coded package directly, and
                    // NEW_TASK starts it in its own task.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    context.startActivity(intent);
                }catch (ActivityNotFoundException ex){
                    Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                }
           }
       }, 2000);
    }

}
