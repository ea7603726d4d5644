/*
 * Shows a recommended book's details for a year-card course, with a bottom button that either adds
 * the book to the user's courses or opens the reading screen. The intent extras courseCardId,
 * productCourseId and bookId, plus the stored member id and token, make up the signed, encrypted
 * detail request. On success, the content list and data go to the adapter, and isJoin decides the
 * button's look. When isJoin is "0", tapping the button calls the join endpoint; on success this
 * sets isJoin to "1" locally and posts an EventBus "RcySelectSuccess" event. Otherwise the tap
 * opens RCBookDetailThreeActivity, posts a finish event and closes this screen.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RcyOneBookDetailBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyOneBookDeatilAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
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

/**
 * 课程-年卡-推荐书详情页
 */

public class RcyOneBookDetailActivity extends BaseActivity {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private String courseCardId;
    private String productCourseId;
    private String bookId;
    private String memberId;
    private String token;
    private RcyOneBookDeatilAdapter adapter;
    private List<RcyOneBookDetailBean.DataBean.ContentListBean> contentList = new ArrayList<>();
    /**
     * Stays null until the detail request succeeds. The button handler checks it before reading
     * isJoin.
     */
    private RcyOneBookDetailBean.DataBean dataBean;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_onebook_detail_layout;
    }

    @Override
    protected void bindViews() {
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

        courseCardId = getIntent().getStringExtra("courseCardId");
        productCourseId = getIntent().getStringExtra("productCourseId");
        bookId = getIntent().getStringExtra("bookId");

        mainTopLeft.setVisibility(View.VISIBLE);
        mainTopTitle.setText("详情");
        // The adapter starts with no list and no data; setDate fills it later through updateList.
        adapter = new RcyOneBookDeatilAdapter(context, null, null, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getBookDetailDate();
    }


    /**
     * Needs both contentList and dataBean from a successful response. An isJoin of "0" gives the
     * join style, and any other value gives the start-study style.
     */
    private void setDate() {
        adapter.updateList(contentList, dataBean, true);

        if (dataBean.getIsJoin().equals("0")) {
            //可选择，加入我的书单
            tvOk.setBackgroundResource(R.drawable.bg_rcy_onebook_detail_bottom_gobooklist_btn);
            tvOk.setText("加入我的课程");
        } else {
            //不可选择
            tvOk.setBackgroundResource(R.drawable.bg_rcy_onebook_detail_bottom_study_btn);
            tvOk.setText("开始学习");
        }


    }

    /**
     * 书籍详情
     */
    private void getBookDetailDate() {
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", memberId + "");
        // If an extra is missing, adding "" turns null into the text "null", so the map never
        // holds a null value.
        hashMap.put("courseCardId", courseCardId + "");
        hashMap.put("productCourseId", productCourseId + "");
        hashMap.put("bookId", bookId + "");
        AESOperator aes = AESOperator.getInstance();
        String ensc = aes.enc(hashMap);
        // Signed the same way as the join request: an MD5 of the encrypted string with the fixed
        // suffix appended.
        String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
        String api = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/year_card/get_book_detail.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        RetrofitClient.getInstance(context).getApiService()
                .getYearBookDetail(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RcyOneBookDetailBean>() {
                    @Override
                    public void onSuccess(RcyOneBookDetailBean resultBean) {
                        dismissProgressDialog();
                        if (null != resultBean) {
                            // Only a returnCode of "0" updates the data; any other code shows the
                            // server message as a toast.
                            if ("0".equals(resultBean.getReturnCode())) {
                                // This replaces the list object instead of copying into it, so the
                                // adapter gets whatever list the response holds.
                                contentList = resultBean.getData().getContentList();
                                dataBean = resultBean.getData();
                                setDate();
                            } else {
                                showToast(resultBean.getReturnMsg());
                            }

                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        // On a network failure, the screen stays empty and dataBean stays null, so
                        // button taps are ignored.
                        showToast("详情加载失败，请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {

                        disposables.add(d);
                    }
                });
    }

    /**
     * 加入我的课程接口
     */
    private void addToCourseBookList() {
        // Sends the same four parameters as the detail request, but to the join endpoint.
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", memberId + "");
        hashMap.put("courseCardId", courseCardId + "");
        hashMap.put("productCourseId", productCourseId + "");
        hashMap.put("bookId", bookId + "");
        AESOperator aes = AESOperator.getInstance();
        String ensc = aes.enc(hashMap);
        String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
        String api = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/year_card/join_my_book.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        RetrofitClient.getInstance(context).getApiService()
                .joinYearMyBook(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        // Success is again a returnCode of "0". Anything else shows a generic
                        // failure toast, and isJoin stays "0", so the next tap tries to join
                        // again.
                        if ("0".equals(responseData.getReturnCode())) {
                            showToast("恭喜您，加入课程库成功");

                            tvOk.setBackgroundResource(R.drawable.bg_rcy_onebook_detail_bottom_study_btn);
                            tvOk.setText("开始学习");
                            // The local change means the next tap goes straight to the reading
                            // screen without reloading the details.
                            dataBean.setIsJoin("1");

                            //由加入课程变成开始学习
                            MessageEvent messageEvent = new MessageEvent("RcySelectSuccess");
                            // Broadcasts the join on the default EventBus, where any subscriber
                            // that matches this message can react.
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            showToast("加入课程库失败");
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {

                        disposables.add(d);
                    }
                });
    }


    @OnClick({R.id.main_top_left, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_ok:
                //详情未加载成功时不处理
                if (dataBean == null) {
                    // Taps that come before the details have loaded do nothing.
                    break;
                }
                //是否能加入我的课程，开始点读。
                if (dataBean.getIsJoin().equals("0")) {
                    //显示加入按钮,请求接口加入
                    addToCourseBookList();
                } else {
                    //显示开始学习，直接打开点读页面
                    Intent intent = new Intent(context, RCBookDetailThreeActivity.class);
                    // The reading screen gets productCourseId, courseCardId and the book name as
                    // its title.
                    intent.putExtra("productCourseId", productCourseId);
                    intent.putExtra("courseCardId", courseCardId);
                    intent.putExtra("titleName", dataBean.getBookName());
                    startActivity(intent);
                    //详情也finish掉
                    MessageEvent messageEvent = new MessageEvent("rcy_selbook_success_activity_finish");
                    // Posts the finish event on EventBus, then closes this screen itself.
                    EventBus.getDefault().post(messageEvent);
                    finish();
                    // finish() only schedules the close, so this statistics call still runs
                    // afterwards.
                    Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "C2_年卡_课程页面");


                }
                break;
        }
    }
}
