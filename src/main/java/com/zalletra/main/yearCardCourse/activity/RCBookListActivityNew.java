/*
 * Shows the book list of one course card and keeps it in step with events from other screens. It
 * loads the list with an encrypted, MD5-signed request built from the stored member id and token
 * and the card id from the Intent, then hands the books, the reply data and the card id to the
 * adapter. Book taps are debounced, open a detail screen and remember which book was chosen. While
 * the activity lives it is registered on the default EventBus, and messages about sharing, a
 * refreshed book or a completed course update the adapter or reload the list.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCStudyBooklistBeanNew;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RCBookListAdapterNew;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceVerticalBshowDecoration;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 班级列表
* */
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
     * Time in milliseconds of the last accepted book tap; the starting 0 lets the first tap
     * through.
     */
    private long lastClick=0;
    /**
     * List index of the last opened book, or -1 if none has been opened yet; a RCBookRefurbish
     * event updates this row.
     */
    private int selBookPos=-1;
    /**
     * Today's share flag as text from the server; while it is "0", one share event may bump the
     * adapter's count, after which the handler sets it to "1".
     */
    private String todayIsShare="0";
    private String FROM_TYPE = "no";
    private List<RCStudyBooklistBeanNew.DataBean.BookListBean> list = new ArrayList<>();
    private String memberId;
    private String token;
    private String courseCardId;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_book_list;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Registered here and unregistered in onDestroy, so onDataSynEvent receives MessageEvent
        // posts only between those two calls.
        EventBus.getDefault().register(this);
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        FROM_TYPE = getIntent().getStringExtra("rc_start_selbookok_from_type");
        courseCardId = getIntent().getStringExtra("courseCardId");
        LogUtil.e("ddddddd",courseCardId+"//");
        // Swipe-back is turned off only when FROM_TYPE equals the marker, so in that case leaving
        // goes through the back key or top-left button, both of which call finishActivity.
        setSwipeBackEnable(FROM_TYPE == null || !"rc_start_selbookok_from_type".equals(FROM_TYPE));
    }

    @Override
    protected void bindViews() {
        this.mainTopLeft.setVisibility(View.VISIBLE);
        this.mainTopRight.setVisibility(View.VISIBLE);
        this.mainTopRight.setText("学习规划");
        this.mainTopRight.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRecy.setLayoutManager(linearLayoutManager);
        rcRecy.addItemDecoration(new SpaceVerticalBshowDecoration(12,true));
    }

    @Override
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
        mainTopRight.setOnClickListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The adapter starts with no rows; setDataToView fills it after a successful load.
        rcBookListAdapter = new RCBookListAdapterNew(context,null,null,"");
        rcRecy.setAdapter(rcBookListAdapter);
        rcBookListAdapter.setOnItemClickListener(new RCBookListAdapterNew.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Taps within 1300 ms of the last accepted one are dropped: with lastClick at
                // 10000, a tap at 11000 is ignored, and a tap at 11400 is accepted and becomes the
                // new lastClick.
                if(System.currentTimeMillis()-lastClick> 1300){
                    lastClick= System.currentTimeMillis();
                    // Adapter positions run one above list indices, so position 0 is skipped and
                    // pos maps to list.get(pos-1); with three books, positions 1 to 3 open books 0
                    // to 2 and position 4 is ignored.
                    if(pos>0&&pos<=list.size()) {
                        Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study","课程列表—每本书点击次数");
                        String productId=list.get(pos-1).getProductCourseId();
                        String titleName=list.get(pos-1).getBookName();
                        // Remembered so that a later RCBookRefurbish event updates the row of the
                        // book opened here.
                        selBookPos=pos-1;
                        Intent intent = new Intent(context, RCBookDetailThreeActivity.class);
                        intent.putExtra("productCourseId",productId);
                        intent.putExtra("courseCardId",courseCardId);
                        intent.putExtra("titleName",titleName);
                        RCBookListActivityNew.this.startActivity(intent);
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
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study","课程列表—学习规划");
                Intent intentP = new Intent(context, RCStudyPlanActivity.class);
                intentP.putExtra("courseCardId", courseCardId);
                startActivity(intentP);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getIntentDate.
        EventBus.getDefault().unregister(this);
    }

    private void setDataToView(RCStudyBooklistBeanNew beanNew){
        // Called only for returnCode 0; it overwrites the share flag and sets the title, with a
        // null title shown as the text null.
        todayIsShare=beanNew.getData().getTodayIsShare();
        mainTopTitle.setText(beanNew.getData().getCourseTitle()+"");
        List<RCStudyBooklistBeanNew.DataBean.BookListBean> bookList = beanNew.getData().getBookList();
        // A null book list keeps the previous list. An empty one replaces the field, but only a
        // non-empty list is passed to the adapter, which otherwise keeps its earlier rows.
        if (bookList != null) {
            list = bookList;
        }
        if (bookList != null && bookList.size() > 0) {
            rcBookListAdapter.setNewData(list,beanNew.getData(),courseCardId);
        }
    }

    /**
     * Encrypts memberId and courseCardId with AESOperator, signs the result as its MD5 with a
     * fixed suffix appended, and calls vipCourseList on the io scheduler, handling the reply on
     * the main thread.
     */
    private void getCouserFromService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("courseCardId", "" + courseCardId);
        String paramsEnc;
        paramsEnc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode((paramsEnc + "zalletra.com/1029"), "UTF-8");
        String RCBOOK_LIST_URL = ServiceUtilsNew.SERVICE_HOME_ADDR + "v4/mobile/vip_course/vip_course_list.mo?" + "params=" + paramsEnc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().vipCourseList(paramsEnc, sign, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCStudyBooklistBeanNew>() {

                    @Override
                    public void onSuccess(RCStudyBooklistBeanNew resBean) {
                        dismissProgressDialog();
                        if (resBean != null) {
                            // Non-zero codes show the server message as a toast and leave the list
                            // as it was.
                            if ("0".equals(resBean.getReturnCode())) {
                                setDataToView(resBean);
                            } else {
                                showToast(resBean.getReturnMsg());
                            }

                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // On failure only the progress dialog is closed; the current rows stay.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the inherited disposables collection.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        String msg = event.getMessage();
        LogUtil.e("ddddddddddddd",msg+"//- -");
        // The share count grows once per load: the first RCBookShareDayUpdate while the flag is
        // "0" sets it to "1", and later ones do nothing until a reload brings "0" back.
        if (msg.equals("RCBookShareDayUpdate")&&todayIsShare.equals("0")) {
            todayIsShare="1";
            rcBookListAdapter.updateShareNumAdd();
        }else if("RCBookRefurbish".equals(msg)){
            String shareImg=event.getShareImg();
            String shareTitle=event.getShareTile();
            // selBookPos is the list index of the last tapped book, or -1 if no book has been
            // opened since the activity started.
            rcBookListAdapter.updateChallengeNum(selBookPos,shareImg,shareTitle);
        }
        else if ("RcyCompleteCourse".equals(event.getMessage())){
            // The local list is emptied and then reloaded from the server.
            list.clear();
            getCouserFromService();
        }

    }

    /**
     * 物理返回键监听
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //用户点按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key runs finishActivity before the default key handling in super.onKeyDown.
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        // With the marker set, Utils.startMyBookFragment is called before the activity finishes;
        // with any other value, including null, it just finishes.
        if (FROM_TYPE != null && "rc_start_selbookok_from_type".equals(FROM_TYPE)) {
            //有跳到主页面的逻辑
            Utils.startMyBookFragment(context);
            finish();
        } else {
            finish();
        }
    }
}
