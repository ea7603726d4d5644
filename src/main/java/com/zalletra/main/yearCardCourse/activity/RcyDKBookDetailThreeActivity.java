/*
 * Shows one course's book cards in a horizontally scrolling list with five indicator dots below
 * it, loading the cards from the server and keeping the dots and completion flags in step with
 * user actions. getIntentDate and beforeContentView read the extras, the stored credentials and
 * the last saved card position, and bindViews registers for EventBus and sets a horizontal layout
 * manager. getAllDataFromServer sends encrypted, signed parameters; on success it builds the
 * adapter and a RecyclerScaleUtils that reports the centred card, which drives setBottomVisible.
 * onDataSynEvent marks a module finished or evaluated from EventBus messages and redraws the list.
 * Tapping a dot scrolls through the same RecyclerScaleUtils, and isScroll keeps that scroll's
 * callback from redrawing the dots a second time.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RcyDKBookDetailThreeBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyDKBookDetailThreeAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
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

public class RcyDKBookDetailThreeActivity extends BaseActivity {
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
    @BindView(R.id.iv_nomal_one)
    ImageView ivNomalOne;
    @BindView(R.id.iv_select_two)
    ImageView ivSelectTwo;
    @BindView(R.id.iv_nomal_two)
    ImageView ivNomalTwo;
    @BindView(R.id.iv_select_three)
    ImageView ivSelectThree;
    @BindView(R.id.iv_nomal_three)
    ImageView ivNomalThree;
    @BindView(R.id.iv_select_four)
    ImageView ivSelectFour;
    @BindView(R.id.iv_nomal_four)
    ImageView ivNomalFour;
    @BindView(R.id.iv_select_five)
    ImageView ivSelectFive;
    @BindView(R.id.iv_nomal_five)
    ImageView ivNomalFive;


    private String memberId = "";
    private String token = "";
    private String productCourseId = "";
    private String productCourseTitle = "";
    private RcyDKBookDetailThreeAdapter rcBookDetailThreeAdapter;
    /**
     * Null until a successful load, and onDataSynEvent checks for that before touching it; its
     * beans are edited in place there.
     */
    private List<RcyDKBookDetailThreeBean.DataBeanX.DataBean> resultBeanData;
    /**
     * Index of the card to show, restored per course from the store key "rcBookPosition" plus
     * productCourseId.
     */
    private int mCurrentPosition = 0;
    /**
     * Created in the success branch of the load, or lazily by onViewClicked if a dot is tapped
     * before data arrives.
     */
    private RecyclerScaleUtils utils;
    private String courseCardId = "";
    private String classId = "";
    /**
     * When false, the next position callback skips its dot update; the callback sets it back to
     * true every time it runs.
     */
    private boolean isScroll = true;
    /**
     * Layout of the guide overlay chosen by addGuideImage; 0 means no layout has been chosen yet.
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
        // Reads the same per-course key that onDataSynEvent reads; a stored -1 is treated as the
        // first card.
        mCurrentPosition = StoreUtils.getIntValue(context, "rcBookPosition" + productCourseId);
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
        // Registration makes onDataSynEvent receive events; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcRecy.setLayoutManager(manager);

    }

    @Override
    protected void initViews() {
        mainTopRight.setText("阅读规划");
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopTitle.setText("" + productCourseTitle);
    }

    /**
     * Runs on the main thread and reacts only to "RCBookRefurbish" and "RcyCompleteCourse"; the
     * card index comes from the per-course store key and the module index from
     * "rcBookPositionPosition".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent messageEvent) {
        String msg = messageEvent.getMessage();
        LogUtil.e("ddddddddddddd", msg + "//");
        if (msg.equals("RCBookRefurbish") || msg.equals("RcyCompleteCourse")) {
            int rcBookPosition = StoreUtils.getIntValue(context, "rcBookPosition" + productCourseId);
            int rcBookPositionPosition = StoreUtils.getIntValue(context, "rcBookPositionPosition");
            // Ignores the event unless data has loaded and the stored card index lies inside the
            // list, e.g. index 3 with only 3 cards is dropped.
            if (resultBeanData != null && resultBeanData.size() > 0 && rcBookPosition >= 0 && rcBookPosition < resultBeanData.size()) {
                mCurrentPosition = rcBookPosition;
                // utils is non-null here because it is created in the same success branch that
                // fills resultBeanData.
                utils.setItemPosition1(rcBookPosition);
                List<RcyDKBookDetailThreeBean.DataBeanX.DataBean.ModulListBean> modulBeanList = resultBeanData.get(rcBookPosition).getModulList();
                // With no success code the module is only marked finished. Code "0" also sets
                // evaluate to "2", codes "1" or "2" set it to "1", and code "3" sets save to "1"
                // and evaluate to "0" while leaving the finish flag as it was.
                if (TextUtils.isEmpty(messageEvent.getSuccess())) {
                    //未考试的标记成已完成
                    modulBeanList.get(rcBookPositionPosition).setIsFinish("1");
                } else {
                    if ("0".equals(messageEvent.getSuccess())) {
                        modulBeanList.get(rcBookPositionPosition).setIsFinish("1");
                        modulBeanList.get(rcBookPositionPosition).setIsEvaluateSccess("2");
                    } else if ("1".equals(messageEvent.getSuccess()) || "2".equals(messageEvent.getSuccess())) {
                        modulBeanList.get(rcBookPositionPosition).setIsFinish("1");
                        modulBeanList.get(rcBookPositionPosition).setIsEvaluateSccess("1");
                    } else if ("3".equals(messageEvent.getSuccess())) {
                        modulBeanList.get(rcBookPositionPosition).setIsSave("1");
                        modulBeanList.get(rcBookPositionPosition).setIsEvaluateSccess("0");
                    }
                }
                int i = 0;

                // Counts the finished modules of the card; e.g. 4 of 4 finished marks the whole
                // card finished, while 3 of 4 leaves the card flag unchanged, since it is never
                // reset here.
                for (RcyDKBookDetailThreeBean.DataBeanX.DataBean.ModulListBean beandd : modulBeanList) {
                    if (beandd.getIsFinish().equals("1")) {
                        i++;
                    }
                }
                if (i == modulBeanList.size()) {//全部完成
                    resultBeanData.get(rcBookPosition).setIsAllFinish("1");
                }
                // Redraws all cards so the flags edited above become visible.
                rcBookDetailThreeAdapter.notifyDataSetChanged();
                LogUtil.e("ddddddddddddd", msg + "///" + rcBookPosition + "//" + rcBookPositionPosition + "//" + i);
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, but addGuideImage returns at once after a guide has been shown,
        // because its stored flag is cleared.
        addGuideImage(0);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getAllDataFromServer();
    }

    private void getAllDataFromServer() {
        // The dialog is dismissed in onSuccess or onFailure, and only while the activity is not
        // finishing.
        showProgressDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("productCourseId", "" + productCourseId);
        map.put("courseCardId", courseCardId);
        // The map is encrypted as a whole, and the sign is the MD5 of that ciphertext with a fixed
        // suffix, so the server can check the params; the token travels beside them.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/b_vip_course/get_one_course_module_list.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        // The request runs on the io scheduler, and the callbacks come back on the main thread,
        // where views can be touched.
        RetrofitClient.getInstance(context).getApiService()
                .getOneCourseModuleListB(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RcyDKBookDetailThreeBean>() {
                    @Override
                    public void onSuccess(RcyDKBookDetailThreeBean resultBean) {
                        // If the activity has finished, the callback returns before touching any
                        // view.
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                        } else {
                            return;
                        }
                        if (resultBean != null) {
                            // A return code of "0" means success; any other code shows the
                            // server's returnMsg as a toast.
                            if ("0".equals(resultBean.getReturnCode())) {
                                resultBeanData = resultBean.getData().getData();
                                classId = resultBean.getData().getClassId();
                                LogUtil.e("ddddddddddd", classId + "//");
                                if (resultBeanData != null && resultBeanData.size() > 0) {
                                    rcBookDetailThreeAdapter = new RcyDKBookDetailThreeAdapter(resultBeanData, context, productCourseId, courseCardId, classId);
                                    rcRecy.setAdapter(rcBookDetailThreeAdapter);
                                    utils = new RecyclerScaleUtils();
                                    // The restored mCurrentPosition is passed in before attaching;
                                    // 20 dp is converted to pixels for the current screen density.
                                    utils.setItemPosition(mCurrentPosition);
                                    utils.attachToRecyclerView(rcRecy, DisplayUtils.dip2px(context, 20));
                                    utils.setOnmCurrentPositionListener(new RecyclerScaleUtils.OnmCurrentPositionListener() {
                                        @Override
                                        public void getmCurrentPosition(int position) {
                                            // A dot tap has set isScroll to false and already
                                            // drawn its dot, so the first callback after it is
                                            // skipped. Any exception from the dot update is caught
                                            // here so the callback keeps running.
                                            if (isScroll) {
                                                try {
                                                    setBottomVisible(position);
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
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                        } else {
                            return;
                        }

                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the inherited disposables collection rather
                        // than kept in this class.
                        disposables.add(d);
                    }
                });

    }

    /**
     * Shows the selected image for index 0 to 4 and hides the other four, e.g. 2 shows only
     * ivSelectThree. Any other index changes nothing, and the normal images are never touched.
     */
    private void setBottomVisible(int i) {
        if (i == 0) {
            ivSelectOne.setVisibility(View.VISIBLE);
            ivSelectTwo.setVisibility(View.INVISIBLE);
            ivSelectThree.setVisibility(View.INVISIBLE);
            ivSelectFour.setVisibility(View.INVISIBLE);
            ivSelectFive.setVisibility(View.INVISIBLE);

        } else if (i == 1) {
            ivSelectOne.setVisibility(View.INVISIBLE);
            ivSelectTwo.setVisibility(View.VISIBLE);
            ivSelectThree.setVisibility(View.INVISIBLE);
            ivSelectFour.setVisibility(View.INVISIBLE);
            ivSelectFive.setVisibility(View.INVISIBLE);

        } else if (i == 2) {
            ivSelectOne.setVisibility(View.INVISIBLE);
            ivSelectTwo.setVisibility(View.INVISIBLE);
            ivSelectThree.setVisibility(View.VISIBLE);
            ivSelectFour.setVisibility(View.INVISIBLE);
            ivSelectFive.setVisibility(View.INVISIBLE);

        } else if (i == 3) {
            ivSelectOne.setVisibility(View.INVISIBLE);
            ivSelectTwo.setVisibility(View.INVISIBLE);
            ivSelectThree.setVisibility(View.INVISIBLE);
            ivSelectFour.setVisibility(View.VISIBLE);
            ivSelectFive.setVisibility(View.INVISIBLE);

        } else if (i == 4) {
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
        // Matches the register call in bindViews, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initListeners() {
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
            case R.id.main_top_right://阅读规划
                // classId is still empty if the load has not yet succeeded.
                startActivity(new Intent(context, RcyDKBoodetailThreeMoreActivity.class).putExtra("productCourseId", productCourseId).putExtra("classId", classId));
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "C1_年卡_更多内容");

                break;
        }
    }

    /**
     * Shows guide overlays in sequence: index 0 is the bottom guide and index 1 the second guide,
     * each only while its stored flag for that index is still set.
     */
    public void addGuideImage(final int index) {
        //获取添加到Window的View
        if (index == 0) {
            guideResourceId = R.layout.guide_layout_rc_course_three_bottom;
        } else if (index == 1) {
            guideResourceId = R.layout.guide_layout_rc_course_three;
        }
        // The overlay is added to the parent of the ll_rc_book_three view, and only when that
        // parent is a FrameLayout.
        View v = getWindow().getDecorView().findViewById(R.id.ll_rc_book_three);
        if (v == null) {
            return;
        }

        if (!StoreUtils.getIschecked(context, "tu_newguide_rc_book_three/" + index)) {
            return;
        }
        //找到Window的顶层view
        final ViewParent viewParent = v.getParent();
        if (viewParent instanceof FrameLayout) {
            final FrameLayout frameLayout = (FrameLayout) viewParent;
            //引导蒙版铺满整个窗口
            final FrameLayout.LayoutParams mFrameLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (guideResourceId == 0) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            final View viewG = inflater.inflate(guideResourceId, null);
            viewG.setLayoutParams(mFrameLayout);
            ImageView iv_know = (ImageView) viewG.findViewById(R.id.iv_know);
            // The flag is cleared before the overlay is added, so each guide is shown only once
            // even if the user leaves before dismissing it.
            StoreUtils.setIschecked(context, "tu_newguide_rc_book_three/" + index, false);
            // An empty listener makes the overlay consume taps, so the screen underneath cannot be
            // used while the guide is shown.
            viewG.setOnClickListener(new View.OnClickListener() {//阻止点击蒙版
                @Override
                public void onClick(View v) {

                }
            });
            // Dismissing guide 0 chains to guide 1, and dismissing guide 1 ends the sequence.
            iv_know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    frameLayout.removeView(viewG);
                    if (index != 1) {
                        addGuideImage(index + 1);
                    }
                }
            });
            //添加view到window
            frameLayout.addView(viewG);
        }
    }

    /**
     * Handles the five dot taps: each jumps the list to that card and draws its dot directly.
     * isScroll is set to false so the scroll callback does not redraw the dots again.
     */
    @OnClick({R.id.iv_nomal_one, R.id.iv_nomal_two, R.id.iv_nomal_three, R.id.iv_nomal_four, R.id.iv_nomal_five})
    public void onViewClicked(View view) {
        if (utils == null) {
            utils = new RecyclerScaleUtils();
        }
        switch (view.getId()) {
            case R.id.iv_nomal_one:
                isScroll = false;
                utils.setItemPosition1(0);
                setBottomVisible(0);
                break;
            case R.id.iv_nomal_two:
                isScroll = false;
                utils.setItemPosition1(1);
                setBottomVisible(1);
                break;
            case R.id.iv_nomal_three:
                isScroll = false;
                utils.setItemPosition1(2);
                setBottomVisible(2);
                break;
            case R.id.iv_nomal_four:
                isScroll = false;
                utils.setItemPosition1(3);
                setBottomVisible(3);
                break;
            case R.id.iv_nomal_five:
                isScroll = false;
                utils.setItemPosition1(4);
                setBottomVisible(4);
                break;
        }
    }
}
