/*
 * Lets the user toggle twelve interest buttons on and off, keeps the chosen labels in one list in
 * the order they were picked, and submits them as a single comma-joined string to the member-info
 * service. The inherited setup hooks read the stored token and member number, find the views and
 * register this activity as click listener, so every interaction ends up in onClick. An animated
 * image in the first panel opens the second panel and starts that panel's own animated image,
 * which switches back when tapped. The submit button sends the list; on success it stores the same
 * string locally under "interest" and closes the screen, and on failure it shows a retry toast.
 */
package com.zalletra.main;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class HobbiesSelectActivity extends BaseActivity {
    private Button btn_experience;
    private ImageView button ,button_1;
    private RelativeLayout rl_1,rl_2;

    /**
     * Frame animation of whichever animated image was set up last; onClick replaces it when the
     * second panel opens, so the focus and destroy handlers act on that latest drawable.
     */
    private AnimationDrawable rocketAnimation;

    private Button btn1, btn2, btn3, btn4, btn5,btn6,btn1_1, btn2_1, btn3_1, btn4_1, btn5_1,btn6_1;
    /**
     * One tap counter per toggle button: count to count5 belong to button1 to button6, and count6
     * to count11 belong to button1_1 to button6_1. Each starts at 1, so the first tap makes it 2
     * (even, selected), the second makes it 3 (odd, deselected), and so on.
     */
    private int count = 1, count1 = 1, count2 = 1, count3 = 1, count4 = 1, count5 = 1,count6 = 1,count7 = 1,count8 = 1,count9 = 1,count10 = 1,count11 = 1;
    /**
     * Selected labels in tap order, which is also their order in the submitted string. Because
     * each button alternates between add and remove, a label is present at most once.
     */
    private ArrayList<String> interests = new ArrayList<>();

    private String s;
    private String token,memberId;
    private DialogProgressHelper dialogProgressHelper;
    @Override
    protected int getContentViewResId() {
        // Both values are read once, here, and reused by the submit request; a value stored later
        // is not seen until the activity is created again.
        token = StoreUtils.getProperty(context, "token");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return R.layout.activity_hobbies_select;
    }

    @Override
    protected void bindViews() {
        // Only the first animated image is looked up here; button_1 is found in onClick when its
        // panel is opened.
        btn_experience = (Button) findViewById(R.id.btn_experience);
        button = (ImageView) findViewById(R.id.button);
        rl_1 = (RelativeLayout)findViewById(R.id.rl_1);
        rl_2 = (RelativeLayout)findViewById(R.id.rl_2);

        btn1 = (Button) findViewById(R.id.button1);
        btn2 = (Button) findViewById(R.id.button2);
        btn3 = (Button) findViewById(R.id.button3);
        btn4 = (Button) findViewById(R.id.button4);
        btn5 = (Button) findViewById(R.id.button5);
        btn6 = (Button) findViewById(R.id.button6);
        btn1_1 = (Button) findViewById(R.id.button1_1);
        btn2_1 = (Button) findViewById(R.id.button2_1);
        btn3_1 = (Button) findViewById(R.id.button3_1);
        btn4_1 = (Button) findViewById(R.id.button4_1);
        btn5_1 = (Button) findViewById(R.id.button5_1);
        btn6_1 = (Button) findViewById(R.id.button6_1);


    }

    @Override
    protected void initViews() {
        //首先先设置背景
        button.setBackgroundResource(R.drawable.shenfen_anim_fram);
        // Tapping this image opens the second panel. The background must be an animation-list
        // drawable, since it is cast to AnimationDrawable just below.
        button.setOnClickListener(this);
        //获取动画对象
        rocketAnimation = (AnimationDrawable) button.getBackground();

    }

    @Override
    protected void initListeners() {
        btn_experience.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn1_1.setOnClickListener(this);
        btn2_1.setOnClickListener(this);
        btn3_1.setOnClickListener(this);
        btn4_1.setOnClickListener(this);
        btn5_1.setOnClickListener(this);
        btn6_1.setOnClickListener(this);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The frame animation is started here rather than during setup because it needs the window
        // to be attached. hasFocus is not checked, so losing focus calls start as well.
        rocketAnimation.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rocketAnimation.stop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                rl_1.setVisibility(View.GONE);
                rl_2.setVisibility(View.VISIBLE);
                // button_1 is looked up and wired each time the second panel opens. Setting the
                // background resource gives a fresh drawable, so its animation is started
                // explicitly here, since no focus change follows to start it.
                button_1 = (ImageView) findViewById(R.id.button_1);
                button_1.setBackgroundResource(R.drawable.shenfen_anim_fram);
                button_1.setOnClickListener(this);
                //获取动画对象
                rocketAnimation = (AnimationDrawable) button_1.getBackground();
                rocketAnimation.start();
                break;
            case R.id.button_1:
                // Returns to the first panel. rocketAnimation still refers to the second image's
                // drawable, so the next focus change restarts that one.
                rl_2.setVisibility(View.GONE);
                rl_1.setVisibility(View.VISIBLE);
                break;
            //一类文科
            case R.id.button1:
                // Each toggle case follows the same pattern: bump the button's counter, then on an
                // even value show the pressed drawable with white text and add its label, and on
                // an odd value restore the normal drawable with the button's accent colour and
                // remove the label. Example: three taps on this button take count from 1 to 4,
                // leaving it selected.
                count++;
                if (count % 2 == 0) {//选中
                    btn1.setBackgroundResource(R.drawable.shape_point_select_five_press);
                    btn1.setTextColor(Color.WHITE);
                    interests.add("文学");
                } else {//未选中
                    btn1.setBackgroundResource(R.drawable.shape_point_select_five_nomal);
                    btn1.setTextColor(0xff6ddbe4);
                    interests.remove("文学");
                }
                break;
            case R.id.button1_1:
                // The second-row buttons use count6 to count11, not the first-row counters, so
                // both buttons of a pair toggle independently while sharing the same drawables and
                // colour.
                count6++;
                if (count6 % 2 == 0) {//选中
                    btn1_1.setBackgroundResource(R.drawable.shape_point_select_five_press);
                    btn1_1.setTextColor(Color.WHITE);
                    interests.add("政治");
                } else {//未选中
                    btn1_1.setBackgroundResource(R.drawable.shape_point_select_five_nomal);
                    btn1_1.setTextColor(0xff6ddbe4);
                    interests.remove("政治");
                }
                break;
            case R.id.button2:
                count1++;
                if (count1 % 2 == 0) {//选中
                    btn2.setBackgroundResource(R.drawable.shape_point_select_press);
                    btn2.setTextColor(Color.WHITE);
                    interests.add("国学");
                } else {//未选中
                    btn2.setBackgroundResource(R.drawable.shape_point_select_nomal);
                    btn2.setTextColor(0xffff0000);
                    interests.remove("国学");
                }
                break;
            case R.id.button2_1:
                count7++;
                if (count7 % 2 == 0) {//选中
                    btn2_1.setBackgroundResource(R.drawable.shape_point_select_press);
                    btn2_1.setTextColor(Color.WHITE);
                    interests.add("社会");
                } else {//未选中
                    btn2_1.setBackgroundResource(R.drawable.shape_point_select_nomal);
                    btn2_1.setTextColor(0xffff0000);
                    interests.remove("社会");
                }
                break;
            case R.id.button3:
                count2++;
                if (count2 % 2 == 0) {//选中
                    btn3.setBackgroundResource(R.drawable.shape_point_select_three_press);
                    btn3.setTextColor(Color.WHITE);
                    interests.add("哲学");
                } else {//未选中
                    btn3.setBackgroundResource(R.drawable.shape_point_select_three_nomal);
                    btn3.setTextColor(0xfff1d58a);
                    interests.remove("哲学");
                }
                break;
            case R.id.button3_1:
                count8++;
                if (count8 % 2 == 0) {//选中
                    btn3_1.setBackgroundResource(R.drawable.shape_point_select_three_press);
                    btn3_1.setTextColor(Color.WHITE);
                    interests.add("教育");
                } else {//未选中
                    btn3_1.setBackgroundResource(R.drawable.shape_point_select_three_nomal);
                    btn3_1.setTextColor(0xfff1d58a);
                    interests.remove("教育");
                }
                break;
            case R.id.button4:
                count3++;
                if (count3 % 2 == 0) {//选中
                    btn4.setBackgroundResource(R.drawable.shape_point_select_six_press);
                    btn4.setTextColor(Color.WHITE);
                    interests.add("科普");
                } else {//未选中
                    btn4.setBackgroundResource(R.drawable.shape_point_select_six_nomal);
                    btn4.setTextColor(0xff67d7c1);
                    interests.remove("科普");
                }
                break;
            case R.id.button4_1:
                count9++;
                if (count9 % 2 == 0) {//选中
                    btn4_1.setBackgroundResource(R.drawable.shape_point_select_six_press);
                    btn4_1.setTextColor(Color.WHITE);
                    interests.add("艺术");
                } else {//未选中
                    btn4_1.setBackgroundResource(R.drawable.shape_point_select_six_nomal);
                    btn4_1.setTextColor(0xff67d7c1);
                    interests.remove("艺术");
                }
                break;
            case R.id.button5:
                count4++;
                if (count4 % 2 == 0) {//选中
                    btn5.setBackgroundResource(R.drawable.shape_point_select_one_press);
                    btn5.setTextColor(Color.WHITE);
                    interests.add("历史");
                } else {//未选中
                    btn5.setBackgroundResource(R.drawable.shape_point_select_one_nomal);
                    btn5.setTextColor(0xfffd91c1);
                    interests.remove("历史");
                }
                break;
            case R.id.button5_1:
                count10++;
                if (count10 % 2 == 0) {//选中
                    btn5_1.setBackgroundResource(R.drawable.shape_point_select_one_press);
                    btn5_1.setTextColor(Color.WHITE);
                    interests.add("热门");
                } else {//未选中
                    btn5_1.setBackgroundResource(R.drawable.shape_point_select_one_nomal);
                    btn5_1.setTextColor(0xfffd91c1);
                    interests.remove("热门");
                }
                break;
            //六类其他
            case R.id.button6:
                count5++;
                if (count5 % 2 == 0) {//选中
                    btn6.setBackgroundResource(R.drawable.shape_point_select_four_press);
                    btn6.setTextColor(Color.WHITE);
                    interests.add("文化");
                } else {//未选中
                    btn6.setBackgroundResource(R.drawable.shape_point_select_four_nomal);
                    btn6.setTextColor(0xff66b2df);
                    interests.remove("文化");
                }
                break;
            case R.id.button6_1:
                count11++;
                if (count11 % 2 == 0) {//选中
                    btn6_1.setBackgroundResource(R.drawable.shape_point_select_four_press);
                    btn6_1.setTextColor(Color.WHITE);
                    interests.add("其他");
                } else {//未选中
                    btn6_1.setBackgroundResource(R.drawable.shape_point_select_four_nomal);
                    btn6_1.setTextColor(0xff66b2df);
                    interests.remove("其他");
                }
                break;
            case R.id.btn_experience:
                // With nothing selected no request is made; the user only sees the toast.
                if (interests == null || interests.size() == 0) {
                    showToast("请选择你的兴趣，爱好");
                } else {
                    String url = ServiceUtilsNew.SERVICE_ADDR + "v1/app/modifyMemberInfo.mo?";
                    // The progress dialog is closed in onSuccess and in onFailure, so either
                    // outcome dismisses it.
                    dialogProgressHelper = AbDialogUtil.showProcessDialog(
                            this, null);
                    // Joins the labels with commas and no trailing separator: selecting 文学 then 哲学
                    // gives "文学,哲学". sb is final because the success callback stores the same
                    // text.
                    final StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < interests.size(); i++) {
                        sb.append(interests.get(i));
                        if (i < interests.size() - 1) {
                            sb.append(",");
                        }
                    }
                    LogUtil.e("sssssssss",sb.toString());
                    // Each field is sent as a RequestBody part: member number, joined interests
                    // and token.
                    Map<String, RequestBody> params = new HashMap<>();
                    params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
                    params.put("interest", RetrofitParmsUtils.convertToRequestBody(sb.toString()));
                    params.put("token",RetrofitParmsUtils.convertToRequestBody(token));
                    // The call runs on the io scheduler and its callbacks on the main thread, so
                    // they can close the dialog, show toasts and finish the activity.
                    RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR)
                            .getApiService().modifyMemberInfo(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ObserverCallBack<ResponseData>() {

                                @Override
                                public void onSuccess(ResponseData responseData) {
                                    AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                                    // Saves exactly the string that was sent before closing the
                                    // screen.
                                    StoreUtils.setProperty(HobbiesSelectActivity.this, "interest", sb.toString());
                                    finish();
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                                    AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                                    LogUtil.e("dkfjekfjef", String.valueOf(msg));
                                    // The selection is kept, so the user can submit again without
                                    // tapping the buttons again.
                                    showToast("提交失败，请重试");
                                }

                                @Override
                                public void onFinish() {

                                }

                                @Override
                                public void onStart(Disposable d) {
                                    // The subscription is registered in the inherited disposables
                                    // collection as soon as it starts.
                                    disposables.add(d);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics reporting; paired with StatService.onPause in onPause so the time on
        // this screen is measured between the two calls.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

}
