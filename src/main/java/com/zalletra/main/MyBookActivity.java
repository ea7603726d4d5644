/*
 * Shows the user's courses in a two-page ViewPager with a pair of tab buttons, plus an optional
 * advertising banner fetched from the server. onCreate may first send the user to
 * PerfectActivity10 to bind an email, then registers for EventBus, reads the stored registration
 * number and requests the ad. The ad response decides whether img_advertise is shown and fills
 * adverName and adverUrl, which the banner's click handler uses. The tab buttons move the pager,
 * and the pager's page-selected callback recolours the buttons, so the styling follows both taps
 * and swipes.
 */
package com.zalletra.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MyBookAdvertisingBean;
import com.zalletra.fragment.CourseBookEndFragment;
import com.zalletra.fragment.CourseBookIngFragment;
import com.zalletra.fragment.NoSubmitActivity;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBookActivity extends BaseActivity {

    private View view_support, view_noSupport;
    private ImageButton main_top_left;
    private Button btn_noSupport, btn_support;
    private ViewPager workDetail_center_vp;
    private List<Fragment> list;
    private TextView main_top_title, tv_zuopinji;
    private ImageView img_advertise;
    /**
     * Sent as memberId in the ad request; it is null until onCreate reads it, so that read must
     * come before getDataFromService.
     */
    private String regNumber=null;
    private String adverUrl=null;
    private String adverName=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = StoreUtils.getProperty(context, "email");
        // The bind-email reminder runs only when the stored email fails the format check, and then
        // at most once per 24 hours.
        if(FormatCheckUtils.isEmail(email)){//邮箱已绑定
        }else{//邮箱未绑定
            String showTime = StoreUtils.getProperty(context, "showBindEmailTime");
            long time = new Date().getTime();
            // No timestamp stored yet: record the current time and open the bind-email screen at
            // once.
            if (showTime == null || "".equals(showTime)) {
                StoreUtils.setProperty(context, "showBindEmailTime", time + "");
                Intent intent = new Intent(context, PerfectActivity10.class);
                startActivity(intent);
            } else {
                // The value was stored as time + "", so it parses back to the epoch milliseconds
                // of the last prompt.
                long oldTime = Long.parseLong(showTime);
                // 24*60*60*1000 = 86,400,000 ms. Example: last shown at 1,000,000,000 and now
                // 1,086,400,001 gives a gap of 86,400,001, so the prompt opens again and the
                // timestamp is refreshed; a gap of exactly 86,400,000 does not.
                if (time - oldTime > 24 * 60 * 60 * 1000) {
                    Intent intent = new Intent(context, PerfectActivity10.class);
                    startActivity(intent);
                    StoreUtils.setProperty(context, "showBindEmailTime", time + "");
                }
            }
        }
        // Registered here and unregistered in onDestroy; onDataSynEvent receives posted String
        // events in between.
        EventBus.getDefault().register(this);
        regNumber=StoreUtils.getProperty(context,"KEY_REG_NUMBER");
        getDataFromService();//获取广告
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_book;
    }

    @Override
    protected void bindViews() {
        tv_zuopinji=(TextView)findViewById(R.id.main_tv_right);
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        btn_noSupport = (Button) findViewById(R.id.noSupport);
        btn_support = (Button) findViewById(R.id.support);
        img_advertise=(ImageView)findViewById(R.id.img_advertise);
        view_support = findViewById(R.id.view_support);
        view_noSupport = findViewById(R.id.view_noSupport);
        workDetail_center_vp = (ViewPager) findViewById(R.id.workDetail_center_vp);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("我的课程");
    }

    @Override
    protected void intData() {
        super.intData();
        list = new ArrayList<>();
        // Page order matters: index 0 is CourseBookIngFragment and index 1 is
        // CourseBookEndFragment, matching the indices used by setCurrentItem and onPageSelected
        // below.
        list.add(new CourseBookIngFragment());
        list.add(new CourseBookEndFragment());
        workDetail_center_vp.setAdapter(new SelcectPagerAdapter(
                getSupportFragmentManager(), list));
    }

    @Override
    protected void initListeners() {
        tv_zuopinji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyBookActivity.this, NoSubmitActivity.class);
                intent.putExtra("tabNum", 8);
                startActivity(intent);
            }
        });
        main_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_noSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Logs a statistics event and then moves to page 0; the page-change listener
                // restyles the tabs.
                StatService.onEvent(context,"daodu_zhengzaidu","导读-正在读",1);
                workDetail_center_vp.setCurrentItem(0);
            }
        });
        btn_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                StatService.onEvent(context,"daodu_haverade","导读-我读过",1);
                workDetail_center_vp.setCurrentItem(1);
            }
        });
        workDetail_center_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Page 1 highlights btn_support and its underline; page 0 highlights
                // btn_noSupport.
                setTiltleTextState(arg0 == 1 ? true : false);
            }
        });
        img_advertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // adverUrl is set only after an ad has loaded for display, so a tap before that
                // opens nothing.
                if(adverUrl!=null&&!"".equals(adverUrl)){
                    Intent intent = new Intent(context, AdWebActivity.class);
                    intent.putExtra("url", adverUrl);
                    intent.putExtra("title", adverName);
                    startActivity(intent);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String data) {
        // Only the "backToUpdate" message re-requests the ad; other String events are ignored.
        // MAIN mode delivers the event on the UI thread.
        if (data.equals("backToUpdate")) {
            getDataFromService();
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
    }

    /**
     * true selects the second tab: btn_support turns green and view_support shows, and false does
     * the reverse. INVISIBLE keeps the hidden underline's space in the layout.
     */
    protected void setTiltleTextState(boolean isSelectSupport) {
        if (isSelectSupport) {
            btn_noSupport.setTextColor(getResources().getColor(R.color.color_text_A2A2A2));
            btn_support.setTextColor(getResources().getColor(R.color.color_main_green));
            view_support.setVisibility(View.VISIBLE);
            view_noSupport.setVisibility(View.INVISIBLE);
        } else {
            btn_noSupport.setTextColor(getResources().getColor(R.color.color_main_green));
            btn_support.setTextColor(getResources().getColor(R.color.color_text_A2A2A2));
            view_support.setVisibility(View.INVISIBLE);
            view_noSupport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * 获取广告
     */
    private void getDataFromService(){
        HttpUtils http = new HttpUtils();
        HashMap<String, String> map = new HashMap<>();
        // regNumber + "" sends the text "null" when no registration number is stored, not an
        // absent parameter.
        map.put("memberId", regNumber+"");
        AESOperator.getInstance();
        // The parameter map is encrypted, and the ciphertext plus a fixed salt is MD5-hashed into
        // sign; both go into the query string, so sign must be built from the same ensc.
        String ensc =AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc+"SIGN_SALT_PLACEHOLDER","UTF-8");
        String url= ServiceUtilsNew.SERVICE_HOME_ADDR+"v1/app/ad/my_productcourse_header_ad.mo?params="+ensc+"&sign="+sign;
        // Cached GET responses on this client expire after 200 ms, so a repeat request shortly
        // afterwards still reaches the server.
        http.configCurrentHttpCacheExpiry(200);
        LogUtil.e("respose10",">>>"+url+"????"+regNumber);
        // httpHandler holds the pending request and is reset to null in the callbacks.
        httpHandler = http.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String response = responseInfo.result.toString();
                        LogUtil.e("respose10",">>>"+response);
                        if(!"".equals(response)){
                            //解析json
                            MyBookAdvertisingBean date= JsonUtil.parseJsonToBean(response,
                                    MyBookAdvertisingBean.class);
                            // The ad shows only when the bean parses, returnCode is "0" and isShow
                            // is "1"; every other parsed case hides the banner with GONE, so it
                            // takes no layout space.
                            if(date!=null && "0".equals(date.getReturnCode())){
                                if("1".equals(date.getData().getIsShow())){//广告显示
                                    img_advertise.setVisibility(View.VISIBLE);
                                    MyBookAdvertisingBean.DataBean.DailySentenceAdBean dailySentenceAdBean=date.getData().getDailySentenceAd();
                                    String imgUrl=dailySentenceAdBean.getPublicityUrl();
                                    // Loaded as a GIF; the SOURCE strategy caches the original
                                    // downloaded data on disk.
                                    Glide.with(context).load(imgUrl)
                                            .asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .into(img_advertise);
                                    adverName = dailySentenceAdBean.getPublicityName();
                                    adverUrl = dailySentenceAdBean.getPublicityLink();
                                    LogUtil.e("respose10",">>>222"+adverName+">>"+adverUrl);
                                }else{
                                    //广告不显示
                                    img_advertise.setVisibility(View.GONE);
                                }
                            }else{
                                //广告不显示
                                img_advertise.setVisibility(View.GONE);
                            }
                            httpHandler=null;
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        httpHandler=null;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
