/*
 * Shows a membership card's book list. Intent and storage values are read, the list is loaded with
 * a signed, encrypted GET, and the result goes to RCBookListAdapterNew together with the response
 * data and card id. The screen registers with EventBus in getIntentDate and unregisters in
 * onDestroy, and two event messages update rows in place without a reload. selBookPos remembers
 * the last opened book so the refresh event can target its row, and todayIsShare keeps the share
 * count from rising more than once per load.
 */
package com.zalletra.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.RCBookListAdapterNew;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCStudyBooklistBeanNew;
import com.zalletra.recyitemspace.SpaceVerticalBshowDecoration;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 白金会员卡-->书籍列表页
 */

public class RCBookListActivityNew extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.rc_recy)
    RecyclerView rcRecy;
    @BindView(R.id.ll_palycard)
    LinearLayout llPalycard;

    private RCBookListAdapterNew rcBookListAdapter;
    /**
     * Time of the last accepted book tap; taps within 1300 ms of it are dropped.
     */
    private long lastClick = 0;
    /**
     * Set on each accepted tap to the list index, so tapping position 3 stores 2; stays -1 until a
     * book is opened.
     */
    private int selBookPos = -1;// 选中条目

    private String FROM_TYPE = "no";
    private List<RCStudyBooklistBeanNew.DataBean.BookListBean> list = new ArrayList<>();
    private String memberId;
    private String courseCardId;
    private String token;
    private String todayIsShare = "0";//0 没分享，1 分享

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_book_list;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Registering here and unregistering in onDestroy keeps events arriving for the screen's
        // whole life.
        EventBus.getDefault().register(this);

        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        FROM_TYPE = getIntent().getStringExtra("rc_start_selbookok_from_type");
        courseCardId = getIntent().getStringExtra("courseCardId");
        setSwipeBackEnable(FROM_TYPE == null || !"rc_start_selbookok_from_type".equals(FROM_TYPE));
    }

    @Override
    protected void bindViews() {
        mainTopLeft.setVisibility(View.VISIBLE);
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopRight.setText("学习规划");
        mainTopRight.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRecy.setLayoutManager(linearLayoutManager);

        int dimens = 12;
        rcRecy.addItemDecoration(new SpaceVerticalBshowDecoration(dimens,true));
    }

    @Override
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
        mainTopRight.setOnClickListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Created empty; setNewData later supplies the list, the response data and the card id.
        rcBookListAdapter = new RCBookListAdapterNew(context, null, null,"");
        rcRecy.setAdapter(rcBookListAdapter);
        rcBookListAdapter.setOnItemClickListener(new RCBookListAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // With lastClick at 10000, a tap at 11000 is dropped (1000 ms gap) and one at
                // 11400 is accepted and becomes the new lastClick; the first tap always passes
                // because lastClick starts at 0.
                if (System.currentTimeMillis() - lastClick > 1300) {
                    lastClick = System.currentTimeMillis();
                    // Adapter positions are one ahead of the list, so position 0 and anything
                    // beyond list.size() are ignored, and position 1 maps to index 0.
                    if (pos > 0 && pos <= list.size()) {
                        Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "课程列表—每本书点击次数");

                        String productId = list.get(pos - 1).getProductCourseId();
                        String titleName = list.get(pos - 1).getBookName();
                        selBookPos = pos - 1;
                        Intent intent = new Intent(context, RCBookDetailThreeActivity.class);
                        intent.putExtra("productCourseId", productId);
                        intent.putExtra("titleName", titleName);
                        startActivity(intent);
                    }
                }
            }
        });
        getCouserFromService();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                finishActivity();
                break;
            case R.id.main_top_right:
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "课程列表—学习规划");
                Intent intentP = new Intent(context, RCStudyPlanActivity.class);
                intentP.putExtra("courseCardId",courseCardId);
                startActivity(intentP);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Takes the share flag and title from the response; list is always replaced, but the adapter
     * is updated only when it is non-empty, so an empty result keeps the rows already shown.
     */
    private void setDataToView(RCStudyBooklistBeanNew beanNew) {
        todayIsShare = beanNew.getData().getTodayIsShare();
        // Concatenation shows the text "null" when the title is missing.
        mainTopTitle.setText("" + beanNew.getData().getCourseTitle());

        list = beanNew.getData().getBookList();
        if (list != null && list.size() > 0) {
            rcBookListAdapter.setNewData(list, beanNew.getData(), courseCardId);
        }
    }

    //获取书籍列表
    private void getCouserFromService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("courseCardId", "" + courseCardId);
        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        String md5 = MD5Util.MD5Encode(params + "SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v4/mobile/vip_course/vip_course_list.mo?" + "params=" + params + "&sign=" + md5;
        LogUtil.e("respose11", url);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);// 设置缓存
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url + "&token=" + token, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String myResult = responseInfo.result;
                LogUtil.e("respose11", myResult);
                if (myResult != null && !"".equals(myResult)) {
                    RCStudyBooklistBeanNew resBean = JsonUtil.parseJsonToBean(myResult, RCStudyBooklistBeanNew.class);
                    if (resBean != null) {
                        // Only return code "0" reaches setDataToView; other codes show the
                        // server's message.
                        if ("0".equals(resBean.getReturnCode())) {
                            setDataToView(resBean);
                        } else {
                            showToast(resBean.getReturnMsg());
                        }
                        httpHandler = null;
                    }
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                httpHandler = null;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        String message = event.getMessage();
        LogUtil.e("ddddddddddddd", message + "//- -");
        // The share event raises the adapter's share count only while todayIsShare is "0" and then
        // sets it to "1", so repeats are ignored until a reload brings a new value.
        if (message.equals("RCBookShareDayUpdate") && todayIsShare.equals("0")) {
            // 分享数量加1
            todayIsShare = "1";
            rcBookListAdapter.updateShareNumAdd();
        }else if("RCBookRefurbish".equals(message)){
            //更新单本书的今日挑战
            String shareImg = event.getShareImg();
            String shareTitle = event.getShareTile();
            rcBookListAdapter.updateChallengeNum(selBookPos,shareImg,shareTitle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        // With the matching entry type, MyBookActivity is started before finishing; otherwise the
        // screen just finishes.
        if (FROM_TYPE != null && "rc_start_selbookok_from_type".equals(FROM_TYPE)) {
            startActivity(new Intent(context, MyBookActivity.class));
            finish();
        } else {
            finish();
        }
    }
}
