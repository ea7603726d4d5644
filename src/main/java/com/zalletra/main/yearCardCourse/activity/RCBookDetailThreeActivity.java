/*
 * Shows a horizontal list of course entries loaded from the server, with five bottom tabs that
 * follow and drive the centred entry, and keeps per-module completion flags in step with events
 * posted elsewhere. The overridden BaseActivity hooks do the setup. getIntentDate and
 * beforeContentView read the extras, the stored credentials and the saved position. bindViews
 * registers on EventBus and sets the layout manager, and getDateForService starts the request. On
 * success, the adapter and a RecyclerScaleUtils are both built over the list resultBeanData. The
 * helper reports position changes back to setBottomVisible, and onDataSynEvent later edits that
 * same list in place and refreshes the adapter.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCBookDetailThreeBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RCBookDetailThreeAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.RecyclerScaleUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
    /**
     * memberId and token come from StoreUtils in getIntentDate and are sent with every module-list
     * request.
     */
    private String memberId = "";
    private String token = "";
    private String productCourseId = "";
    private String productCourseTitle = "";
    private int mCurrentPosition = 0;//当前停留的课程位置
    private String courseCardId = "";
    /**
     * Cleared by a tab tap so the scroll helper's next position callback does not redraw the tabs;
     * that callback sets it back to true.
     */
    private boolean isScroll = true;
    /**
     * Null until the request succeeds with data, or until a tab tap creates a detached one that
     * the success branch later replaces.
     */
    private RecyclerScaleUtils utils;
    private RCBookDetailThreeAdapter rcBookDetailThreeAdapter;
    /**
     * The same list instance is held by the adapter, so the in-place edits in onDataSynEvent
     * appear after notifyDataSetChanged.
     */
    private List<RCBookDetailThreeBean.DataBean> resultBeanData;
    /**
     * The layout chosen for the current guide overlay; 0 means none was chosen and addGuideImage
     * bails out.
     */
    private int guideResourceId = 0;


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        productCourseTitle = getIntent().getStringExtra("titleName");
        courseCardId = getIntent().getStringExtra("courseCardId");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

    }

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        isScroll = true;
        setSwipeBackEnable(false);
        productCourseId = getIntent().getStringExtra("productCourseId");
        //获取停留在那节课的课程位置
        mCurrentPosition = StoreUtils.getIntValue(context, "rcBookPosition" + productCourseId);


        // The saved position is stored per course under "rcBookPosition" plus productCourseId, and
        // a stored -1 is treated as position 0.
        if (mCurrentPosition == -1) {
            mCurrentPosition = 0;
        }
        LogUtil.e("dddddddd", mCurrentPosition + "//");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_bookdetail_three;
    }

    @Override
    protected void bindViews() {
        // Paired with the unregister in onDestroy; while registered, onDataSynEvent receives
        // MessageEvent posts.
        EventBus.getDefault().register(this);
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(this, LinearLayout.HORIZONTAL, false);
        rcRecy.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {

        // This header button opens RCBoodetailThreeMoreActivity through onClick.
        mainTopRight.setText("阅读规划");
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopTitle.setText("" + productCourseTitle);

    }

    /**
     * Runs on the main thread and reacts only to "RCBookRefurbish" or "RcyCompleteCourse". It
     * reads which course and which module were just used from StoreUtils, then sets that module's
     * flags from event.getSuccess(). An empty value sets only isFinish "1". "0" gives isFinish "1"
     * and isEvaluateSccess "2", and "1" or "2" give isFinish "1" and isEvaluateSccess "1". "3"
     * gives isSave "1" and isEvaluateSccess "0" and leaves isFinish alone, and any other value
     * changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        String message = event.getMessage();
        LogUtil.e("ddddddddddddd", "" + message + "//");
        if (message.equals("RCBookRefurbish") || message.equals("RcyCompleteCourse")) {
            //获取当前停留的课程位置
            int position = StoreUtils.getIntValue(context, "rcBookPosition" + productCourseId);

            int rcBookPositionPosition = StoreUtils.getIntValue(context, "rcBookPositionPosition");


            // Events that arrive before data loads are dropped; only the course index is
            // range-checked, so the stored module index must already fit modulBeanList.
            if (resultBeanData != null && resultBeanData.size() > 0) {
                if (position >= 0 && position < resultBeanData.size()) {
                    mCurrentPosition = position;
                    // utils is non-null here because it is created in the same success branch that
                    // fills resultBeanData.
                    utils.setItemPosition1(mCurrentPosition);
                    List<RCBookDetailThreeBean.DataBean.ModulListBean> modulBeanList = resultBeanData.get(position).getModulList();


                    if (TextUtils.isEmpty(event.getSuccess())) {
                        modulBeanList.get(rcBookPositionPosition).setIsFinish("1");
                    } else {
                        if ("0".equals(event.getSuccess())) {
                            modulBeanList.get(rcBookPositionPosition).setIsFinish("1");
                            modulBeanList.get(rcBookPositionPosition).setIsEvaluateSccess("2");
                        } else if ("1".equals(event.getSuccess()) || "2".equals(event.getSuccess())) {
                            modulBeanList.get(rcBookPositionPosition).setIsFinish("1");
                            modulBeanList.get(rcBookPositionPosition).setIsEvaluateSccess("1");
                        } else if ("3".equals(event.getSuccess())) {
                            modulBeanList.get(rcBookPositionPosition).setIsSave("1");
                            modulBeanList.get(rcBookPositionPosition).setIsEvaluateSccess("0");
                        }
                    }

                    // Counts finished modules. For example, 4 of 4 finished marks the course
                    // isAllFinish "1", while 3 of 4 leaves the course flag as it was, since it is
                    // never set back.
                    int resultNum = 0;

                    for (RCBookDetailThreeBean.DataBean.ModulListBean modulListBean : modulBeanList) {
                        if (modulListBean.getIsFinish().equals("1")) {
                            resultNum = resultNum + 1;
                        }

                    }

                    if (resultNum == modulBeanList.size()) {
                        resultBeanData.get(position).setIsAllFinish("1");

                    }
                    // Refreshes the whole list because the flags were edited directly on the
                    // adapter's backing list.
                    rcBookDetailThreeAdapter.notifyDataSetChanged();

                    LogUtil.e("ddddddddddddd", "" + message + "///" + position + "//" + rcBookPositionPosition + "//" + resultNum);
                }

            }


        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start; after the first display the stored flag is false, so later calls
        // return early.
        addGuideImage(0);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getAllDataFromServer();
    }

    /**
     * Encrypts memberId, productCourseId and courseCardId into one string with AESOperator.enc. It
     * signs it with an MD5 of that string plus a fixed suffix in UTF-8, then sends params, sign
     * and token through Retrofit. The request runs on the io scheduler and is delivered on the
     * main thread.
     */
    private void getAllDataFromServer() {
        showProgressDialog();

        HashMap<String, String> map = new HashMap<>();

        map.put("memberId", "" + memberId);
        map.put("productCourseId", "" + productCourseId);
        map.put("courseCardId", courseCardId);

        AESOperator.getInstance();

        String encparams = AESOperator.enc(map);
        String params = "";
        String sign = "";


        params = encparams;
        sign = MD5Util.MD5Encode(encparams + "SIGN_SALT_PLACEHOLDER", "UTF-8");


        String API_URL = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_one_course_module_list.mo?params=" + params + "&sign=" + sign + "&token=" + token;

        RetrofitClient.getInstance(context).getApiService().getOneCourseModuleList(params, sign, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<RCBookDetailThreeBean>() {
            @Override
            public void onSuccess(RCBookDetailThreeBean resultBean) {
                // A result that arrives after the activity is finished is ignored, so no views or
                // dialogs are touched.
                if (Utils.isFinished((Activity) context)) {
                    return;
                }
                dismissProgressDialog();
                if (resultBean != null) {
                    // Only returnCode "0" counts as success; otherwise the server's message is
                    // toasted, and an empty data list shows "暂无数据" and leaves the adapter and
                    // utils unset.
                    if ("0".equals(resultBean.getReturnCode())) {
                        resultBeanData = resultBean.getData();
                        if (resultBeanData != null && resultBeanData.size() > 0) {
                            rcBookDetailThreeAdapter = new RCBookDetailThreeAdapter(resultBeanData, context, productCourseId, courseCardId);

                            rcRecy.setAdapter(rcBookDetailThreeAdapter);

                            // The saved position is given to the helper before it is attached,
                            // with a 20dp value converted to pixels for the current screen
                            // density.
                            utils = new RecyclerScaleUtils();
                            utils.setItemPosition(mCurrentPosition);
                            utils.attachToRecyclerView(rcRecy, DisplayUtils.dip2px(context, 20));
                            // The callback's parameter shadows the field, so the field
                            // mCurrentPosition is not updated here. For example, tapping tab 3
                            // sets isScroll false. Whatever position the next callback reports, it
                            // skips setBottomVisible and sets isScroll true, so one tap suppresses
                            // exactly one redraw.
                            utils.setOnmCurrentPositionListener(new RecyclerScaleUtils.OnmCurrentPositionListener() {
                                @Override
                                public void getmCurrentPosition(int mCurrentPosition) {

                                    if (isScroll) {
                                        // Exceptions from the tab redraw are caught and printed so
                                        // the scroll callback keeps running.
                                        try {
                                            setBottomVisible(mCurrentPosition);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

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
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                if (Utils.isFinished((Activity) context)) {
                    return;
                }
                dismissProgressDialog();

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart(Disposable d) {
                // Subscriptions go into the base class's disposables so they can be disposed with
                // the activity.
                disposables.add(d);
            }
        });

    }


    /**
     * Makes exactly one of the five select markers visible for an index from 0 to 4, e.g. 2 shows
     * only ivSelectThree. Any other index changes nothing. INVISIBLE keeps each marker's layout
     * space, so the tab row does not shift.
     */
    private void setBottomVisible(int mCurrentPosition) {

        if (mCurrentPosition == 0) {
            ivSelectOne.setVisibility(View.VISIBLE);
            ivSelectTwo.setVisibility(View.INVISIBLE);
            ivSelectThree.setVisibility(View.INVISIBLE);
            ivSelectFour.setVisibility(View.INVISIBLE);
            ivSelectFive.setVisibility(View.INVISIBLE);

        } else if (mCurrentPosition == 1) {
            ivSelectOne.setVisibility(View.INVISIBLE);
            ivSelectTwo.setVisibility(View.VISIBLE);
            ivSelectThree.setVisibility(View.INVISIBLE);
            ivSelectFour.setVisibility(View.INVISIBLE);
            ivSelectFive.setVisibility(View.INVISIBLE);
        } else if (mCurrentPosition == 2) {
            ivSelectOne.setVisibility(View.INVISIBLE);
            ivSelectTwo.setVisibility(View.INVISIBLE);
            ivSelectThree.setVisibility(View.VISIBLE);
            ivSelectFour.setVisibility(View.INVISIBLE);
            ivSelectFive.setVisibility(View.INVISIBLE);
        } else if (mCurrentPosition == 3) {
            ivSelectOne.setVisibility(View.INVISIBLE);
            ivSelectTwo.setVisibility(View.INVISIBLE);
            ivSelectThree.setVisibility(View.INVISIBLE);
            ivSelectFour.setVisibility(View.VISIBLE);
            ivSelectFive.setVisibility(View.INVISIBLE);
        } else if (mCurrentPosition == 4) {
            ivSelectOne.setVisibility(View.INVISIBLE);
            ivSelectTwo.setVisibility(View.INVISIBLE);
            ivSelectThree.setVisibility(View.INVISIBLE);
            ivSelectFour.setVisibility(View.INVISIBLE);
            ivSelectFive.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListeners() {

        // Only the header buttons go through onClick; the five tab images are routed to
        // onViewClicked by the binding class.
        mainTopLeft.setOnClickListener(this);
        mainTopRight.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;

            case R.id.main_top_right:
                // Passes productCourseId on, then records the click with Utils.statisticMTA.
                startActivity(new Intent(context, RCBoodetailThreeMoreActivity.class).putExtra("productCourseId", productCourseId));
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "C1_年卡_更多内容");
                break;
            default:
                break;
        }
    }

    /**
     * Position 0 picks the bottom guide and position 1 the second guide. The overlay is added only
     * when ll_rc_book_three exists, its parent is a FrameLayout, and the stored flag
     * "tu_newguide_rc_book_three/<position>" is still true. It fills the whole FrameLayout on top
     * of the content.
     */
    public void addGuideImage(final int position) {
        if (position == 0) {
            guideResourceId = R.layout.guide_layout_rc_course_three_bottom;
        } else if (position == 1) {
            guideResourceId = R.layout.guide_layout_rc_course_three;
        }

        View target = getWindow().getDecorView().findViewById(R.id.ll_rc_book_three);
        if (target == null) {
            return;
        }
        if (!StoreUtils.getIschecked(context, "tu_newguide_rc_book_three" + "/" + position))
            return;
        ViewParent parent = target.getParent();
        if (!(parent instanceof FrameLayout))
            return;
        final FrameLayout frameLayout = (FrameLayout) parent;
        if (guideResourceId == 0) {
            return;
        }
        FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        LayoutInflater lf = LayoutInflater.from(context);
        final View v = lf.inflate(guideResourceId, null);
        v.setLayoutParams(fllp);
        ImageView iv_know = (ImageView) v.findViewById(R.id.iv_know);
        // The flag is cleared as soon as the overlay is built, so leaving without tapping iv_know
        // still counts as shown.
        StoreUtils.setIschecked(context, "tu_newguide_rc_book_three" + "/" + position, false);
        // swallow clicks so the views underneath the guide stay untouched
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        iv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameLayout.removeView(v);
                // Dismissing guide 0 chains to guide 1, and dismissing guide 1 ends the chain.
                if (position != 1) {
                    addGuideImage(position + 1);
                }


            }
        });

        frameLayout.addView(v);
    }

    /**
     * Each tab maps to an index from 0 to 4, moves the helper there and redraws the markers.
     * isScroll is cleared first so the helper's resulting callback does not redraw the markers
     * again.
     */
    @OnClick({R.id.iv_nomal_one, R.id.iv_nomal_two, R.id.iv_nomal_three, R.id.iv_nomal_four, R.id.iv_nomal_five})
    public void onViewClicked(View view) {
        if (utils == null) {
            utils = new RecyclerScaleUtils();
        }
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
        }
    }
}
