/*
 * Shows two pages, the user's own works and other users' works, in a ViewPager switched by two
 * header buttons, and shows an upload status line driven by broadcasts. onCreate builds the views,
 * fills the pager and then registers a receiver for several actions. For each broadcast the
 * receiver starts a background thread that posts a status code to the handler, and the handler
 * shows or hides the status text on the main thread and resets the shared code to 100. The back
 * key and the top-left button leave the same way: they just finish when tabNum is 8, and otherwise
 * start MainUI on tab tabNum. onDestroy unregisters the receiver and nulls the handler so that
 * late threads drop their messages.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.adapters.MyAdapter;
import com.zalletra.base.Pager;
import com.zalletra.fragment.MyJobPager;
import com.zalletra.fragment.OtherJobPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作品秀
 */

public class MyWorkShowActivity extends Activity {

    private Context context;
    private TextView main_top_title;
    private ImageButton main_top_left;

    private Button btn_noSupport;
    private Button btn_support;

    private List<Pager> list;
    private ViewPager workDetail_center_vp;

    private View view_support;
    private View view_noSupport;

    private BroadcastReceiver broadcastReceiver;
    private TextView tv_zhangtai;//正在上传 的显示文字
    /**
     * Shared status code, written by worker threads and by the handler on the main thread, hence
     * volatile. 100 means uploading, 101 failed and 200 finished. A "loading" broadcast sends
     * whatever value is current.
     */
    private volatile int code = 100;//上传中code
    /**
     * Tab index handed back to MainUI as "currentItem" on exit; the value 8 means finish without
     * starting MainUI. It is replaced in initData by the "tabNum" extra.
     */
    private int tabNum = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_workshow);

        context = this;
        // initView must run first, because initData sets the adapter on the pager that initView
        // looks up.
        initView();
        initData();
        //注册广播
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Each branch compares the action separately. "jobShow" is registered below but
                // matches no branch, so it has no effect here.
                if (intent.getAction().equals("zalletra")) {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            // The shared code is set to 200 before the message is built, so a
                            // "loading" broadcast arriving before the handler resets it also sends
                            // 200 and hides the text.
                            code = 200;
                            msg.what = code;
                            // The handler is copied to a local so that the null check and the send
                            // use the same reference; onDestroy sets the field to null.
                            Handler h = handler;
                            if (h != null) {
                                h.sendMessage(msg);

                            }

                        }
                    }.start();

                }
                if (intent.getAction().equals("failure")) {//失败
                    // onReceive runs on the main thread, so the failure text can be set directly.
                    // The thread below then waits 6000 ms before sending 101, which keeps the text
                    // visible for about six seconds. Because code is already 101, a "loading"
                    // broadcast in that window hides it early.
                    tv_zhangtai.setVisibility(View.VISIBLE);
                    tv_zhangtai.setText(" 上传作品失败了......");

                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            code = 101;
                            msg.what = code;
                            SystemClock.sleep(6000);
                            Handler h = handler;
                            if (h != null) {
                                h.sendMessage(msg);

                            }

                        }
                    }.start();
                }
                if (intent.getAction().equals("loading")) {//进度条

                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            // With the default code of 100, this makes the handler show the
                            // "uploading" text.
                            msg.what = code;
                            Handler h = handler;
                            if (h != null) {
                                h.sendMessage(msg);
                            }

                        }
                    }.start();
                }


            }
        };
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("jobShow");
        intentFilter1.addAction("zalletra");
        intentFilter1.addAction("failure");
        intentFilter1.addAction("loading");
        // Registered here and unregistered in onDestroy, so each instance holds exactly one
        // registration.
        registerReceiver(broadcastReceiver, intentFilter1);
    }


    private void initView() {

        //关闭界面
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("tabNum+++++++>>>", tabNum + "");
                // tabNum 8 finishes only, e.g. to return to a screen that is already below this
                // one; any other value, such as the default 2, reopens MainUI on that tab.
                if (tabNum == 8) {
                    finish();
                } else {
                    Intent intent = new Intent(MyWorkShowActivity.this, MainUI.class);
                    intent.putExtra("currentItem", tabNum);
                    startActivity(intent);
                    finish();
                }


            }
        });
        //中间状态
        tv_zhangtai = (TextView) findViewById(R.id.tv_zhangtai);
        tv_zhangtai.setVisibility(View.GONE);

        //头布局中“我的作品秀”，“小伙伴的作品秀”点击事件
        btn_noSupport = (Button) findViewById(R.id.noSupport);
        btn_support = (Button) findViewById(R.id.support);
        //两个横线
        view_support = findViewById(R.id.view_support);
        view_noSupport = findViewById(R.id.view_noSupport);
        //显示的内容（我的或小伙伴）
        workDetail_center_vp = (ViewPager) findViewById(R.id.workDetail_center_vp);

        btn_noSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "zuopinxiu_myjob", "作品秀-我的作品秀", 1);
                workDetail_center_vp.setCurrentItem(0);
            }
        });
        btn_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "zuopinxiu_otherjob", "作品秀-小伙伴的作品秀", 1);
                workDetail_center_vp.setCurrentItem(1);
            }
        });
        workDetail_center_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
  /*0代表 “我的作品秀”的界面,1代表的是 “小伙伴的作品秀” 的界面*/
                setTiltleTextState(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void initData() {
        list = new ArrayList<>();
        list.add(new MyJobPager(context));
        list.add(new OtherJobPager(context));

        // When the extra is absent this keeps the default of 2.
        tabNum = getIntent().getIntExtra("tabNum", 2);


        workDetail_center_vp.setAdapter(new MyAdapter(context, list));
        workDetail_center_vp.setCurrentItem(0);
    }


    /**
     * Gives the selected tab the color 0xff22ccdb and shows its underline. The other tab gets
     * translucent black (alpha 0x88) and an invisible underline, which keeps its space in the
     * layout.
     */
    protected void setTiltleTextState(boolean isSelectSupport) {
        //注意： 0代表 “我的作品秀”的界面,1代表的是 “小伙伴的作品秀” 的界面
        if (isSelectSupport) {//选中小伙伴
            btn_noSupport.setTextColor(0x88000000);
            btn_support.setTextColor(0xff22ccdb);
            view_support.setVisibility(View.VISIBLE);
            view_noSupport.setVisibility(View.INVISIBLE);

        } else {
            //选中我的作品
            btn_noSupport.setTextColor(0xff22ccdb);
            btn_support.setTextColor(0x88000000);
            view_support.setVisibility(View.INVISIBLE);
            view_noSupport.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterReceiver(broadcastReceiver);

        // Replaces the content with the view_null layout, detaching the pager and its pages from
        // the window.
        super.setContentView(R.layout.view_null);
        if (handler != null) {
            // Drops queued messages and then nulls the field, so worker threads, including a
            // failure thread still sleeping, skip their send.
            handler.removeCallbacksAndMessages(null);
            handler = null;

        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = false;

        // The back key is consumed here (flag true), so the default back handling does not run as
        // well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (tabNum == 8) {
                finish();
            } else {
                Intent intent = new Intent(this, MainUI.class);
                intent.putExtra("currentItem", tabNum);
                startActivity(intent);
                finish();
            }
            flag = true;

        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;

    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 100 shows the uploading text. 101 and 200 hide it and reset code to 100, so the next
            // "loading" broadcast shows it again.
            if (msg.what == 100) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText(" 正在上传作品......");
            }
            if (msg.what == 101) {
                tv_zhangtai.setVisibility(View.GONE);
                code = 100;

            }


            if (msg.what == 200) {
                tv_zhangtai.setVisibility(View.GONE);
                code = 100;

            }


        }
    };
}
