/*
 * Shows one course's modules as a horizontal card carousel and keeps a bottom row of five
 * indicator images in step with the focused card. The course and member ids are sent to the
 * server, and a successful response builds the adapter and a RecyclerScaleUtils that opens on the
 * card position stored for this course. After that, both swipe callbacks and taps on the bottom
 * icons move the position, and the isScroll flag keeps the two from redrawing the indicators
 * twice. A "RCBookRefurbish" MessageEvent marks a module finished in the loaded list, using
 * indices that other screens stored, and onStart stacks up to two guide overlays that each show
 * only while their stored flag is still set.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.RCBookDetailThreeAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCBookDetailThreeBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.RecyclerScaleUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RCBookDetailThreeActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.rc_recy)
    RecyclerView rcRecy;
    @BindView(R.id.iv_select_one)
    ImageView ivSelectOne;
    @BindView(R.id.iv_select_two)
    ImageView ivSelectTwo;
    @BindView(R.id.iv_select_three)
    ImageView ivSelectThree;
    @BindView(R.id.iv_select_four)
    ImageView ivSelectFour;
    @BindView(R.id.iv_select_five)
    ImageView ivSelectFive;

    /**
     * Member id and token come from stored properties and go into every course-list request;
     * productCourseId also forms part of the key of the stored card position.
     */
    private String memberId = "";
    private String token = "";
    private String productCourseId = "";
    /**
     * Created only when a response carries a non-empty list, so it stays null until then.
     */
    private RCBookDetailThreeAdapter rcBookDetailThreeAdapter;
    /**
     * Replaced by each response whose return code is "0", even when its data is null or empty;
     * onDataSynEvent does nothing while it is null or empty.
     */
    private List<RCBookDetailThreeBean.DataBean> resultBeanData;
    private String productCourseTitle = "";

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        productCourseTitle = getIntent().getStringExtra("titleName");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }


    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        isScroll = true;
        setSwipeBackEnable(false);
        productCourseId = getIntent().getStringExtra("productCourseId");
        // The key is "rcBookPosition" plus the course id, so each course keeps its own last card;
        // for course id 12 the key is "rcBookPosition12". A stored -1 is mapped to the first card.
        mCurrentPosition = StoreUtils.getIntValue(context, "rcBookPosition" + productCourseId);
        if (mCurrentPosition == -1) {
            mCurrentPosition = 0;
        }
        LogUtil.e("dddddddd", mCurrentPosition + "//");
    }

    /**
     * Null until the first non-empty response, unless an icon tap creates an unattached one first.
     */
    private RecyclerScaleUtils utils;
    /**
     * Index of the focused card, handed to RecyclerScaleUtils when the list is first built.
     */
    private int mCurrentPosition = 0;
    /**
     * Cleared by an icon tap so that the following position callback skips the indicator update
     * the tap already made.
     */
    private boolean isScroll = true;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_bookdetail_three;
    }

    @Override
    protected void bindViews() {
        // Registered here and unregistered in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal so the cards sit side by side for RecyclerScaleUtils to page through.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcRecy.setLayoutManager(manager);
    }

    @Override
    protected void initViews() {
        mainTopRight.setText("更多内容");
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopTitle.setText("" + productCourseTitle);
    }

    /**
     * 接收参数
     *
     * @param event 参数封装
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        String message = event.getMessage();
        LogUtil.e("ddddddddddddd", message + "//");
        // Only this message changes state; every other message is just logged.
        if (message.equals("RCBookRefurbish")) {
            // The card index is stored per course, while the module index within that card is read
            // from a single key shared by all courses.
            int rcBookPosition = StoreUtils.getIntValue(context, "rcBookPosition" + productCourseId);
            int rcBookPositionPosition = StoreUtils.getIntValue(context, "rcBookPositionPosition");
            if (resultBeanData != null) {
                if (resultBeanData.size() > 0) {
                    int finishNum = 0;
                    // A stored card index outside the loaded list (or -1) is ignored.
                    if (rcBookPosition >= 0 && rcBookPosition < resultBeanData.size()) {
                        mCurrentPosition = rcBookPosition;
                        utils.setItemPosition1(mCurrentPosition);
                        List<RCBookDetailThreeBean.DataBean.ModulListBean> modulBeanList = resultBeanData.get(rcBookPosition).getModulList();
                        // The finished module is marked only in the loaded list, with no reload
                        // from the server.
                        modulBeanList.get(rcBookPositionPosition).setIsFinish("1");
                        for (RCBookDetailThreeBean.DataBean.ModulListBean modulListBean : modulBeanList) {
                            if (modulListBean.getIsFinish().equals("1")) {
                                finishNum++;
                            }
                        }
                        // For a card with 3 modules where 2 were already "1", marking the third
                        // gives finishNum 3, equal to the size, so the whole card is flagged
                        // finished.
                        if (finishNum == modulBeanList.size()) {
                            resultBeanData.get(rcBookPosition).setIsAllFinish("1");
                        }
                        rcBookDetailThreeAdapter.notifyDataSetChanged();
                        LogUtil.e("ddddddddddddd", message + "///" + rcBookPosition + "//" + rcBookPositionPosition + "//" + finishNum);
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guide step 0 is tried on every start; it is shown only while its stored flag is still
        // set.
        addGuideImage(0);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getAllDataFromServer();
    }

    private void getAllDataFromServer() {
        showProgressDialog();
        // The map with member id and course id is encrypted into the params value of the GET
        // address.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        map.put("productCourseId", productCourseId + "");
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        // The signature covers only the encrypted params plus a fixed suffix; the token is
        // appended outside both.
        String signStr = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String requestUrl = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_one_course_module_list.mo?params=" + ensc + "&sign=" + signStr;
        String url = requestUrl + "&token=" + token;

        // the token is left out of the logged address
        LogUtil.e("resposeRC", requestUrl);

        HttpUtils http = new HttpUtils();
        // Sets the response cache expiry of this client to 200, which xUtils counts in
        // milliseconds.
        http.configCurrentHttpCacheExpiry(200);

        // The handle is kept in httpHandler and set back to null when the request ends.
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The callback can arrive after the screen has finished; returning here
                        // leaves its dialog and views alone.
                        if (Utils.isFinished((Activity) context)) {
                            return;
                        }
                        dismissProgressDialog();
                        String respose = responseInfo.result;
                        LogUtil.e("resposeRC", respose);
                        RCBookDetailThreeBean resultBean = JsonUtil.parseJsonToBean(respose, RCBookDetailThreeBean.class);
                        if (null != resultBean) {
                            if ("0".equals(resultBean.getReturnCode())) {
                                resultBeanData = resultBean.getData();
                                if (resultBeanData != null && resultBeanData.size() > 0) {
                                    // Every successful non-empty response builds a new adapter and
                                    // a new RecyclerScaleUtils around the same list.
                                    rcBookDetailThreeAdapter = new RCBookDetailThreeAdapter(resultBeanData, context, productCourseId);
                                    rcRecy.setAdapter(rcBookDetailThreeAdapter);
                                    utils = new RecyclerScaleUtils();
                                    utils.setItemPosition(mCurrentPosition);
                                    // The 20 dp spacing is converted to pixels for the current
                                    // screen density before it is passed on.
                                    utils.attachToRecyclerView(rcRecy, DisplayUtils.dip2px(context, 20));
                                    utils.setOnmCurrentPositionListener(new RecyclerScaleUtils.OnmCurrentPositionListener() {
                                        @Override
                                        public void getmCurrentPosition(int num) {
                                            // A swipe updates the indicators unless the change
                                            // came from an icon tap, which already did; the flag
                                            // is then reset so the next swipe updates them again.
                                            if (isScroll) {
                                                setBottomVisible(num);
                                            }
                                            isScroll = true;
                                        }
                                    });
                                } else {
                                    showToast("暂无数据");
                                }
                            } else {
                                showToast(resultBean.getReturnMsg());
                            }
                            httpHandler = null;
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (Utils.isFinished((Activity) context)) {
                            return;
                        }
                        dismissProgressDialog();
                        httpHandler = null;
                    }
                });
    }

    private void setBottomVisible(int num) {
        // Exactly one of the five indicators is visible for positions 0 to 4; any other number
        // leaves the row as it was.
        switch (num) {
            case 0:
                ivSelectOne.setVisibility(View.VISIBLE);
                ivSelectTwo.setVisibility(View.INVISIBLE);
                ivSelectThree.setVisibility(View.INVISIBLE);
                ivSelectFour.setVisibility(View.INVISIBLE);
                ivSelectFive.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ivSelectOne.setVisibility(View.INVISIBLE);
                ivSelectTwo.setVisibility(View.VISIBLE);
                ivSelectThree.setVisibility(View.INVISIBLE);
                ivSelectFour.setVisibility(View.INVISIBLE);
                ivSelectFive.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ivSelectOne.setVisibility(View.INVISIBLE);
                ivSelectTwo.setVisibility(View.INVISIBLE);
                ivSelectThree.setVisibility(View.VISIBLE);
                ivSelectFour.setVisibility(View.INVISIBLE);
                ivSelectFive.setVisibility(View.INVISIBLE);
                break;
            case 3:
                ivSelectOne.setVisibility(View.INVISIBLE);
                ivSelectTwo.setVisibility(View.INVISIBLE);
                ivSelectThree.setVisibility(View.INVISIBLE);
                ivSelectFour.setVisibility(View.VISIBLE);
                ivSelectFive.setVisibility(View.INVISIBLE);
                break;
            case 4:
                ivSelectOne.setVisibility(View.INVISIBLE);
                ivSelectTwo.setVisibility(View.INVISIBLE);
                ivSelectThree.setVisibility(View.INVISIBLE);
                ivSelectFour.setVisibility(View.INVISIBLE);
                ivSelectFive.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
        mainTopRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // Records a statistics event, then opens the more-content screen for the same
                // course id.
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "更多内容");
                Intent intent = new Intent(context, RCBoodetailThreeMoreActivity.class)
                        .putExtra("productCourseId", productCourseId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private int guideResourceId = 0;


    /**
     * 添加一层view
     */
    public void addGuideImage(final int i) {

        // Step 0 uses the bottom guide layout and step 1 the other one; any other step keeps the
        // layout set by the previous call.
        if (i == 0) {
            guideResourceId = R.layout.guide_layout_rc_course_three_bottom;
        } else if (i == 1) {
            guideResourceId = R.layout.guide_layout_rc_course_three;
        }

        View findViewById = getWindow().getDecorView().findViewById(R.id.ll_rc_book_three);

        // The overlay needs R.id.ll_rc_book_three in the window with a FrameLayout parent, and a
        // flag still set under the key for this step, for example "tu_newguide_rc_book_three/0".
        if (findViewById != null && StoreUtils.getIschecked(context, "tu_newguide_rc_book_three/" + i)) {
            ViewParent parent = findViewById.getParent();
            if (parent instanceof FrameLayout) {
                final FrameLayout frameLayout = (FrameLayout) parent;

                if (guideResourceId != 0) {

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                    LayoutInflater inflater = LayoutInflater.from(context);
                    final View viewG = inflater.inflate(guideResourceId, null);
                    viewG.setLayoutParams(params);

                    ImageView iv_know = (ImageView) viewG.findViewById(R.id.iv_know);
                    // The flag is cleared as soon as the overlay is built, so this step never
                    // shows again, even if the user leaves without tapping it.
                    StoreUtils.setIschecked(context, "tu_newguide_rc_book_three/" + i, false);

                    // An empty listener takes every tap, so touches do not reach the views under
                    // the overlay.
                    viewG.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // Tapping the button removes the overlay, and after step 0 it goes on to step
                    // 1; step 1 ends the chain.
                    iv_know.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            frameLayout.removeView(viewG);
                            if (i != 1) {
                                addGuideImage(i + 1);
                            }
                        }
                    });
                    frameLayout.addView(viewG);
                }
            }
        }
    }

    @BindView(R.id.iv_nomal_one)
    ImageView ivNomalOne;
    @BindView(R.id.iv_nomal_two)
    ImageView ivNomalTwo;
    @BindView(R.id.iv_nomal_three)
    ImageView ivNomalThree;
    @BindView(R.id.iv_nomal_four)
    ImageView ivNomalFour;
    @BindView(R.id.iv_nomal_five)
    ImageView ivNomalFive;
    @BindView(R.id.iv_nomal_jc)
    ImageView ivNomalJc;

    @OnClick({R.id.iv_nomal_one, R.id.iv_nomal_two, R.id.iv_nomal_three, R.id.iv_nomal_four, R.id.iv_nomal_five, R.id.iv_nomal_jc})
    public void onViewClicked(View view) {
        // A tap can come before the first response arrives; the object made here is replaced when
        // the list is built.
        if (utils == null) {
            utils = new RecyclerScaleUtils();
        }
        // Icons one to five select cards 0 to 4, and the jc icon selects card 4 as well; each sets
        // isScroll false before moving the list.
        switch (view.getId()) {
            case R.id.iv_nomal_five:
                isScroll = false;
                utils.setItemPosition1(4);
                setBottomVisible(4);
                break;
            case R.id.iv_nomal_four:
                isScroll = false;
                utils.setItemPosition1(3);
                setBottomVisible(3);
                break;
            case R.id.iv_nomal_jc:
                isScroll = false;
                utils.setItemPosition1(4);
                setBottomVisible(4);
                break;
            case R.id.iv_nomal_one:
                isScroll = false;
                utils.setItemPosition1(0);
                setBottomVisible(0);
                break;
            case R.id.iv_nomal_three:
                isScroll = false;
                utils.setItemPosition1(2);
                setBottomVisible(2);
                break;
            case R.id.iv_nomal_two:
                isScroll = false;
                utils.setItemPosition1(1);
                setBottomVisible(1);
                break;
            default:
                break;
        }
    }
}
