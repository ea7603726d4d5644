/*
 * Hosts a two-page ViewPager, with a MyJobFragmenNew page and a FusionFragmentNew page, under a
 * two-tab title bar, and shows upload status for submitted work in the tv_zhangtai text. A
 * BroadcastReceiver registered on the host activity turns upload broadcasts into Messages on the
 * handler field. Background threads post those messages, handleMessage updates the text on the
 * handler's looper, and runnable hides the text again. onCreateCustomerView must run before
 * bindViews, because addGuideImage reads the inflated view field, and bindViews must run before
 * initViews, which uses the views it finds. selFragmentPos, set by setTiltleTextState, tells the
 * title-scaling code which tab label to resize.
 */
package com.zalletra.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.main.NooSubmitActivity;
import com.zalletra.main.R;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class JobxiuFragmentNew extends BaseFragment {
    @BindView(R.id.rela_title)
    LinearLayout relaTitle;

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
    /**
     * Root view inflated in onCreateCustomerView; addGuideImage finds its guide container through
     * this field, not through the bindViews argument.
     */
    private View view;


    protected ImageView img_phone;
    private ViewPager viewPager;
    private Context context;
    private List<Fragment> listFragment;
    private SelcectPagerAdapter frAdapter;
    /**
     * Kept in a field so a later onCreateCustomerView, and onDestroy, can unregister this same
     * instance from the activity.
     */
    private BroadcastReceiver broadcastReceiver;
    /**
     * Result broadcasts overwrite this with 200, 101 or 102. A later "loading" broadcast always
     * sends 100, whatever value is here, so its progress message is shown with the progress text.
     */
    private int code = 100;
    static DisplayImageOptions options;
    private TextView tv_zhangtai;

    /**
     * Pixel sizes converted from dp in onCreateCustomerView. setTitleScrollScale uses 20 dp as the
     * scroll distance over which the title collapses, 65 dp as the full title height, 23 dp as the
     * phone icon's resting Y and 12 dp as how far the icon moves up.
     */
    private float scaleTileVale = 0;
    private float maxTileVale = 0;
    private float rbViewBottomValuw = 0;
    private float imgPhoneValue = 0;
    private float imgPhoneScaleValue = 0;
    private FusionFragmentNew fusionFragment;

    /**
     * Index of the selected tab: 0 or 1 from the tab buttons, or 2. setTitleScrollScale resizes
     * only the label for this index.
     */
    private int selFragmentPos = 0;

    private FrameLayout news_guide;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();

        scaleTileVale = Utils.dipToPx(context, 20);
        maxTileVale = Utils.dipToPx(context, 65);
        rbViewBottomValuw = Utils.dipToPx(context, 16);
        imgPhoneValue = Utils.dipToPx(context, 23);
        imgPhoneScaleValue = Utils.dipToPx(context, 12);

        // Rebuilt on each view creation. Images are cached in memory and on disk and decoded as
        // RGB_565, which uses two bytes per pixel instead of four for ARGB_8888.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        // When the view is created again, the receiver from the previous creation is removed
        // first, so the activity does not hold two receivers that would each handle every
        // broadcast.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Successful upload: sets isAllData on the FusionFragmentNew page, calls
                // getDataFromServer(0) on it and re-sends the event as upLoadJobSuccessUpdate.
                // This relies on fusionFragment having been set in initViews.
                if (intent.getAction().equals("zalletra")) {
                    LogUtil.e("ssss", "上传作品成功了");
                    fusionFragment.isAllData = true;
                    fusionFragment.getDataFromServer(0);
                    Intent intent1 = new Intent();
                    intent1.setAction("upLoadJobSuccessUpdate");
                    // Uses the fragment's context field; the receiver's own parameter shadows that
                    // name inside onReceive.
                    JobxiuFragmentNew.this.context.sendBroadcast(intent1);
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            // code is written from background threads here and in the other result
                            // branches. msg.what carries the value, so handleMessage reads the
                            // message and not the field.
                            code = 200;
                            msg.what = code;
                            // Reads the field once, so the null check and both calls use the same
                            // reference even if onDestroy clears the field in between.
                            Handler h = handler;
                            if (h != null) {//此处handler可能被置为null导致异常
                                h.sendMessage(msg);
                                // Success has no delay: the text shows at once, and runnable hides
                                // it about one second after it is posted.
                                h.postDelayed(runnable, 1000);
                            }

                        }
                    }.start();
                }
                // Failure: the thread waits 6000 ms before posting. The failure text therefore
                // appears about six seconds after the broadcast and disappears about one second
                // after that.
                if (intent.getAction().equals("failure")) {
                    LogUtil.e("ssss", "上传作品失败了");
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            code = 101;
                            msg.what = code;
                            SystemClock.sleep(6000);
                            Handler h = handler;
                            if (h != null) {//此处handler可能被置为null导致异常
                                h.sendMessage(msg);
                                h.postDelayed(runnable, 1000);
                            }

                        }
                    }.start();
                }
                // Same timing as the failure branch, with 102 selecting its own status text in
                // handleMessage.
                if (intent.getAction().equals("commentted")) {
                    LogUtil.e("ssss", "作品已被评论");
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            code = 102;
                            msg.what = code;
                            SystemClock.sleep(6000);
                            Handler h = handler;
                            if (h != null) {//此处handler可能被置为null导致异常
                                h.sendMessage(msg);
                                h.postDelayed(runnable, 1000);
                            }

                        }
                    }.start();
                }
                // Progress updates pass the current extra through and post no runnable. The
                // progress text stays visible until a runnable posted by some result message hides
                // it.
                if (intent.getAction().equals("loading")) {
                    // If the extra is absent this is null, and the string concatenation in
                    // handleMessage then shows the word null in the text.
                    final String current = intent.getStringExtra("current");
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            msg.what = 100;
                            msg.obj = current;
                            Handler h = handler;
                            if (h != null) {//此处handler可能被置为null导致异常
                                h.sendMessage(msg);
                            }

                        }
                    }.start();


                }
            }
        };
        IntentFilter rechargeFilter = new IntentFilter();
        rechargeFilter.addAction("jobShow");
        rechargeFilter.addAction("zalletra");
        rechargeFilter.addAction("failure");
        rechargeFilter.addAction("commentted");
        rechargeFilter.addAction("loading");//上传作品进度
        // Registered on the activity, not the fragment, so onDestroy has to unregister it through
        // getActivity(). From API 33 it is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(broadcastReceiver, rechargeFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(broadcastReceiver, rechargeFilter);
        }
        // attachToRoot is false, so container only supplies layout params. The field keeps the
        // view for addGuideImage.
        view = inflater.inflate(R.layout.fragment_zuopinxiu_new, container, false);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // Runs before the other lookups because it needs only the view field set in
        // onCreateCustomerView.
        addGuideImage(0);
        img_phone = (ImageView) view.findViewById(R.id.img_phone);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tv_zhangtai = (TextView) view.findViewById(R.id.tv_zhangtai);
    }

    @Override
    protected void initViews() {
        // The status text starts hidden; only handler messages make it visible.
        tv_zhangtai.setVisibility(View.GONE);

        listFragment = new ArrayList<>();
        MyJobFragmenNew myJobFragment = new MyJobFragmenNew();
        myJobFragment.setScrollValeInterface(new MyJobFragmenNew.ScrollValeInterface() {
            @Override
            public void setScrollVale(float topH, int firstItemPos) {

            }
        });
        // Order in listFragment is the pager index: 0 is MyJobFragmenNew and 1 is
        // FusionFragmentNew, matching the positions used by setTiltleTextState.
        listFragment.add(myJobFragment);

        // Kept in a field because the success broadcast calls into this page.
        fusionFragment = new FusionFragmentNew();
        fusionFragment.setScrollValeInterface(new FusionFragmentNew.ScrollValeInterface() {
            @Override
            public void setScrollVale(float topH, int firstItemPos) {
            }
        });
        listFragment.add(fusionFragment);

        frAdapter = new SelcectPagerAdapter(getChildFragmentManager(), listFragment);
        viewPager.setAdapter(frAdapter);
        // With two pages, a limit of 2 keeps both child fragments' views created while switching,
        // so neither page is torn down when off screen.
        viewPager.setOffscreenPageLimit(2);

        // Jumps to page 1 if either flag is false, then stores the second flag as true, so on
        // later launches only fusionMsgIsHave decides. Example: on a launch with the second flag
        // false, the code jumps and stores true; on the next launch with fusionMsgIsHave true, it
        // does not jump.
        if (!StoreUtils.getIschecked(context, "fusionMsgIsHave") ||
                !StoreUtils.getIschecked(context, "correct_student_loadjob_ok_goto_fusionfragment_key")
                ) {
            //进入应用后第一次自动跳转到消息页
            setTiltleTextState(1);
            StoreUtils.setIschecked(context, "correct_student_loadjob_ok_goto_fusionfragment_key", true);
        }
    }

    @Override
    protected void initListeners() {
        img_phone.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Voice playback is stopped both when the fragment is hidden and when it pauses, so playback
     * does not continue while it is not visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Utils.stopFusionPlayVoice();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.stopFusionPlayVoice();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The analytics event is logged on every tap, but NooSubmitActivity opens only when
        // Utils.isLoginFusin returns true.
        switch (v.getId()) {
            case R.id.img_phone://进入提交作业界面
                Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_jobShow", "A2_作品秀_进入作品提交列表_btn");
                if (Utils.isLoginFusin(context)) {
                    Intent intent = new Intent(context, NooSubmitActivity.class);
                    startActivity(intent);
                }
                break;

            // This id only records an analytics event.
            case R.id.iv_header:
                Utils.statisticMTA(context, "YSX_left_menu", "menu_state", "A1_菜单_进入");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered on the activity, so it has to be removed there. This step is
        // skipped once the fragment has no activity.
        if (getActivity() != null && broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        /*可能界面关闭了，但是开启的线程还在进行*/
        if (handler != null) {
            // Drops queued status messages and any pending runnable. Setting the field to null
            // makes threads that are still running skip sending, since each checks its local copy
            // for null.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    /**
     * Built at field initialisation with the no-argument constructor, so it dispatches on the
     * looper of the thread that constructs the fragment. Every message first moves the pager to
     * page 1, so any upload status brings that page forward. msg.what then picks the text: 100 for
     * progress, 101 for failure, 102 for corrected work and 200 for success.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (viewPager.getCurrentItem() != 1) {
                setTiltleTextState(1);
            }
            if (msg.what == 100) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                String cur = (String) msg.obj;
                tv_zhangtai.setText(" 正在上传作品" + cur + "......");
            }

            if (msg.what == 101) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText(" 上传作品失败了......");
            }
            if (msg.what == 102) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText(" 作品已被批改......");
            }

            if (msg.what == 200) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText(" 上传作品成功了......");
                LogUtil.e("ssss", "上传作品成功了");
                // After a success, FileUtil.deleteSDFile runs on a separate thread rather than on
                // the handler's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileUtil.deleteSDFile(context, null);
                    }
                }).start();
            }
        }
    };
    /**
     * Posted about one second after each result message. Each posting runs on its own, so every
     * result hides the text at its own time.
     */
    protected Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器
            tv_zhangtai.setVisibility(View.GONE);
        }
    };

    /**
     * Guide layout to inflate. It is set only when the first checked flag index is 0 and keeps its
     * value across calls.
     */
    private int guideResourceId = 0;

    /**
     * Finds the first index, counting up from 0, whose stored tu_newguide_show_fusion/ flag is
     * true. Index 1 hides the container; index 0 inflates guide_function_fusion_two full size into
     * it. Tapping the overlay removes it and clears the flag at that index. Example: with flags 0
     * and 1 true, count is 0 and the guide shows; after a tap flag 0 is false, so the next call
     * stops at 1 and hides the container.
     */
    public void addGuideImage(int position) {
        news_guide = (FrameLayout) view.findViewById(R.id.news_guide);
        int count = 0;
        while (!StoreUtils.getIschecked(JobxiuFragmentNew.this.getActivity(), "tu_newguide_show_fusion/" + (count))) {
            ++count;
        }
        if (count == 1) {
            news_guide.setVisibility(View.GONE);
        } else {
            if (count == 0) {
                guideResourceId = R.layout.guide_function_fusion_two;
            }
            if (getActivity() != null && view != null) {
                news_guide.setVisibility(View.VISIBLE);
                if (guideResourceId != 0) {
                    FrameLayout.LayoutParams params_item = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    LayoutInflater inflate = LayoutInflater.from(context);
                    final View viewG = inflate.inflate(guideResourceId, null);
                    viewG.setLayoutParams(params_item);
                    // Copied to a final local so the click listener clears the same flag index
                    // that the loop found.
                    final int finalCount = count;
                    viewG.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            news_guide.removeView(viewG);
                            if (JobxiuFragmentNew.this.getActivity() != null) {
                                StoreUtils.setIschecked(JobxiuFragmentNew.this.getActivity(), "tu_newguide_show_fusion/" + finalCount, false);
                            }
                            news_guide.setVisibility(View.GONE);
                        }
                    });

                    news_guide.addView(viewG);
                }
            }
        }
    }

    /**
     * Called through the generated binding for both tab containers; the clicked id picks page 0 or
     * 1.
     */
    @OnClick({R.id.linear_rb1, R.id.linear_rb2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_rb1://作品秀
                setTiltleTextState(0);

                break;
            case R.id.linear_rb2://书友圈
                setTiltleTextState(1);

                break;
        }
    }

    /**
     * Records pos and switches the pager. The selected tab's label becomes 18 sp bold with its
     * underline visible, and the other becomes 15 sp normal with its underline invisible. pos 2
     * greys both labels at 17 sp and hides both underlines and the phone icon. Any other pos only
     * updates selFragmentPos.
     */
    protected void setTiltleTextState(int pos) {
        selFragmentPos = pos;
        if (pos == 0) {//作品秀
            Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_jobShow", "A1_作品秀_btn");
            img_phone.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(0);
            tvRb1.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvRb2.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));


            tvRb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvRb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvRb1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvRb2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            viewRb1.setVisibility(View.VISIBLE);
            viewRb2.setVisibility(View.INVISIBLE);

        } else if (pos == 1) {//书友圈
            Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_bookFriends", "B1_书友圈_btn");
            img_phone.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1);
            tvRb2.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvRb1.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));

            tvRb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvRb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvRb2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvRb1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            viewRb2.setVisibility(View.VISIBLE);
            viewRb1.setVisibility(View.INVISIBLE);
        } else if (pos == 2) {//才艺秀场

            Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_talentShow", "C1_才艺秀场_btn");
            img_phone.setVisibility(View.GONE);
            viewPager.setCurrentItem(2);
            tvRb1.setTextColor(getResources().getColor(R.color.my_course_end_tv_title));
            tvRb2.setTextColor(getResources().getColor(R.color.my_course_end_tv_title));


            tvRb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvRb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            viewRb1.setVisibility(View.INVISIBLE);
            viewRb2.setVisibility(View.INVISIBLE);
        }
    }

    private boolean isScaleTitle = false;

    /**
     * Maps a scroll offset to title sizes in three bands. A top at or below 0 keeps full size, a
     * top below scaleTileVale interpolates, and a larger top uses the collapsed values. A
     * firstItemPos of 1 or more also forces the collapsed values.
     */
    private void setTitleScrollScale(float top, int firstItemPos) {
        float scaleValue = 1;
        float rbTvVale = 1;
        float scaleViewTop = 1;
        float imgPhoneSValue = 3;
        float top_viewLine = 0;
        float rbTvSp = 22;
        float scacle2 = 4;
        float scacle3 = 13;
        float scacle4 = 5;
        top_viewLine = maxTileVale;
        if (top <= 0) {
            isScaleTitle = false;
            scaleValue = 1f;
            rbTvVale = 1.00f;
            scaleViewTop = 1f;
            top_viewLine = maxTileVale;
            rbTvSp = 22;
            imgPhoneSValue = imgPhoneValue;



        } else if (top < scaleTileVale) {
            isScaleTitle = false;
            // Example at 1 px per dp with top 10: label scale 1 − 50/440 ≈ 0.886, title scale 1 −
            // 40/260 ≈ 0.846, title height about 55 px, status Y 55 and icon Y 23 − 6 = 17.
            rbTvVale = 1f - (scacle4 * top / (scaleTileVale * 22));
            scaleValue = 1f - (scacle2 * top / (scacle3 * scaleTileVale));
            scaleViewTop = (float) (1.01 - top / (scaleTileVale));
            top_viewLine = maxTileVale - top;
            rbTvSp = 22;
            imgPhoneSValue = imgPhoneValue - (imgPhoneScaleValue * top / scaleTileVale);
        } else {
            // Collapsed: title scale is 1 − 4/13 ≈ 0.692, about 45 px of 65. The label returns to
            // scale 1 and shrinks by text size instead, 17 sp against 22 sp.
            isScaleTitle = true;
            rbTvVale = 1f;
            scaleValue = 1f - (scacle2 / (scacle3));
            scaleViewTop = 0.01f;
            top_viewLine = maxTileVale - scaleTileVale;
            rbTvSp = 17;
            imgPhoneSValue = imgPhoneValue - imgPhoneScaleValue;
        }

        if (firstItemPos >= 1) {
            isScaleTitle = true;
            rbTvVale = 1f;
            scaleValue = 1f - (scacle2 / (scacle3));
            scaleViewTop = 0.01f;
            top_viewLine = maxTileVale - scaleTileVale;
            rbTvSp = 17;
            imgPhoneSValue = imgPhoneValue - imgPhoneScaleValue;
        }
        LogUtil.e("recy", "top=" + top + ",scaleTileVale=" + scaleTileVale + ",scaleV=" + scaleValue + "scaleViewTop=" + scaleViewTop);

        // Title height follows scaleValue. The status text is placed at top_viewLine, which rises
        // one pixel per pixel of scroll until the collapse distance is reached.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) relaTitle.getLayoutParams();
        params.height = ((int) (maxTileVale * scaleValue));
        relaTitle.setLayoutParams(params);
        tv_zhangtai.setY(top_viewLine);

        if (selFragmentPos == 0) {
            // The label scales about its bottom-left corner, so it shrinks toward where its text
            // starts.
            ViewHelper.setPivotX(tvRb1, 0);
            ViewHelper.setPivotY(tvRb1, tvRb1.getHeight());
            ViewHelper.setScaleX(tvRb1, rbTvVale);
            ViewHelper.setScaleY(tvRb1, rbTvVale);
            tvRb1.setTextSize(TypedValue.COMPLEX_UNIT_SP, rbTvSp);
        } else if (selFragmentPos == 1) {
            ViewHelper.setPivotX(tvRb2, 0);
            ViewHelper.setPivotY(tvRb2, tvRb2.getHeight());
            ViewHelper.setScaleX(tvRb2, rbTvVale);
            ViewHelper.setScaleY(tvRb2, rbTvVale);
            tvRb2.setTextSize(TypedValue.COMPLEX_UNIT_SP, rbTvSp);
        }

        img_phone.setY(imgPhoneSValue);
        // The phone icon scales about the middle of its right edge, by the same factor as the
        // title height.
        ViewHelper.setPivotX(img_phone, img_phone.getWidth());
        ViewHelper.setPivotY(img_phone, (float) (img_phone.getHeight() * 0.5));
        ViewHelper.setScaleX(img_phone, scaleValue);
        ViewHelper.setScaleY(img_phone, scaleValue);
    }

}
