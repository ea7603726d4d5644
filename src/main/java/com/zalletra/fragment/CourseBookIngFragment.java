/*
 * Shows a paged list of the member's in-progress courses and opens the matching screen for each
 * tapped row, chosen by its target type. getDataFromServer encrypts and signs each page request,
 * appends the returned rows to the shared list, rebuilds the adapter and scrolls to the first new
 * row. Load-more moves pageNum forward, and a broadcast with action "evaluating" resets to page 1
 * and reloads. Some card rows need a grade first: showRCSelClass collects it,
 * postRCSelTypeForService saves it and updates the row at selPosNum, and an EventBus message later
 * marks that row's book as chosen.
 */
package com.zalletra.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.stat.StatService;
import com.zalletra.adapters.MyBookAdapter;
import com.zalletra.base.BaseDialog;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.MyCourseListBean;
import com.zalletra.beanNew.RCRecomBookListResult;
import com.zalletra.beanNew.ResponseMyBookListBean;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.controller.UApplications;
import com.zalletra.greenDaoDb.RCBookDetailGdDao;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.BookDetailNoTimeActivity;
import com.zalletra.main.DailySentenceDetailActivityNew;
import com.zalletra.main.OneTOFbcStudentJobListActivity;
import com.zalletra.main.R;
import com.zalletra.main.UpdateBagActivity;
import com.zalletra.main.WriteSystemUpListActivity;
import com.zalletra.main.idiomsCourse.activity.HomeActivity;
import com.zalletra.main.liveCourse.activity.ReadMethodLiveCourseActivity;
import com.zalletra.main.liveCourse.activity.SummerLiveCourseActivity;
import com.zalletra.main.pictureWriting.activity.PictureWriteActivity;
import com.zalletra.main.studyWriteCourse.activity.StudyWriteActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookListActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookListActivityNew;
import com.zalletra.main.yearCardCourse.activity.RCSelBookListActivity;
import com.zalletra.main.yearCardCourse.activity.RcyCourseBookListActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKCourseBookListActivity;
import com.zalletra.main.yearCardCourse.adapter.RCSelClassGridVAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.NoScrollGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的课程列表
 */
public class CourseBookIngFragment extends BaseFragment {
    /**
     * Host activity captured in onCreate and used for inflation, intents and registering the
     * receiver; onDestroy sets it to null after unregistering.
     */
    private Context context;
    /**
     * Header row inflated in bindViews and added to the ListView in initViews; it takes position
     * 0, so every course row's ListView position is its list index plus one.
     */
    private View headView;
    private View topView;
    private ConstraintLayout constraint_nodate;
    private ListView listView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Most recent successful page response; only read inside onSuccess.
     */
    private ResponseMyBookListBean responseMyBookListBean;
    private MyBookAdapter adapter;
    /**
     * 1-based page to request next: load-more increments it, a failed request rolls it back, and
     * the "evaluating" broadcast resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Page count reported by the server, 0 until the first success; load-more only requests pages
     * up to this value, so before any success a load-more just shows the "no more data" toast.
     */
    private int pageTotal = 0;
    /**
     * Rows from every loaded page in order; it backs each adapter built in onSuccess and is
     * indexed by ListView position minus one.
     */
    private ArrayList<MyCourseListBean> list = new ArrayList<>();
    /**
     * Member id read once in onCreate; sent as memberId in both requests and passed to
     * Utils.putDataToService for reporting.
     */
    String regNumber = null;
    private String token = "";
    private DialogProgressHelper dialogProgressHelper;
    private BroadcastReceiver broadcastReceiver;
    private Dialog exitDialog;
    /**
     * ListView position that onSuccess scrolls to after rebuilding the adapter.
     */
    private int selectPosition = 0;
    /**
     * Index in list of the last tapped row of a card or writing type; -1 until such a tap, and
     * read by the grade-save callback and the EventBus handler to update that row.
     */
    private int selPosNum = -1;
    private String adverUrl = null;
    private String adverName = null;
    private ImageView img_advertise;
    /**
     * isShowAdvertose holds the flag from setShowAdvertise for initViews; isShowVisible mirrors
     * setUserVisibleHint and gates scroll reports in onScroll.
     */
    private boolean isShowAdvertose = false, isShowVisible = false;
    /**
     * When true, initViews hides topView; set only by setHeadTopViewVisible.
     */
    private boolean isShowTopViewVisible = false;
    /**
     * Registers the host's scroll callback; without one, onScroll and setUserVisibleHint report
     * nothing.
     */
    public void setScrollValeInterface(ScrollValeInterface scrollValeInterface) {
        this.scrollValeInterface = scrollValeInterface;
    }

    ScrollValeInterface scrollValeInterface;

    /**
     * 滑动监听
     *
     */
    public interface ScrollValeInterface {
        /**
         * Receives the header's distance from the list top in pixels (absolute value of its top)
         * and the first visible ListView position.
         */
        void setScrollVale(float headVi, int position);

    }
    /**
     * 后台设置是否显示广告(true显示，false不显示)
     *
     * @param adverUrl 广告Url
     * @param adverName 广告名称
     */
    public void setShowAdvertise(boolean isShow, String adverUrl, String adverName) {
        // Stores the link and name; the image is toggled at once only if bindViews has already
        // run, otherwise initViews applies isShowAdvertose when it runs.
        this.adverUrl = adverUrl;
        this.adverName = adverName;
        isShowAdvertose = isShow;
        if (isShow && img_advertise != null) {
            img_advertise.setVisibility(View.VISIBLE);
        } else if (img_advertise != null) {
            img_advertise.setVisibility(View.GONE);
        }
    }
    /**
     * 设置topView是否可显示
     *
     */
    public void setHeadTopViewVisible() {
        // The flag is read only in initViews, so a call made after initViews has run does not
        // change the view.
        isShowTopViewVisible=true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy; onDateSynEvent is the subscriber
        // method that receives the events.
        EventBus.getDefault().register(this);
        context = getActivity();
        // Member id and token are read once, so values stored later are not seen by this instance.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        //广播接收器
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Resets to page 1 and empties the list before refetching, so the reloaded first
                // page replaces the old rows instead of being appended after them.
                pageNum = 1;
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                getDataFromServer();
            }
        };
        //实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        // Only the "evaluating" action triggers the reload.
        intentFilter.addAction("evaluating");

        //注册广播
        context.registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mybook_ing, container, false);
    }

    @Override
    protected void bindViews(View view) {
        // Inflated without a parent because ListView.addHeaderView attaches it later in initViews.
        headView = LinearLayout.inflate(context, R.layout.head_mybook_list_layout, null);
        img_advertise = (ImageView) headView.findViewById(R.id.img_advertise);
        topView = headView.findViewById(R.id.view);
        constraint_nodate = view.findViewById(R.id.constraint_nodate);
        ImageView img_blankpage = view.findViewById(R.id.img_blankpage);
        // The blank-page placeholder bitmap is loaded through ImageUtil.readBitMap.
        img_blankpage.setImageBitmap(ImageUtil.readBitMap(getActivity(), R.mipmap.tu_zhanwei_lesson));
        listView = view.findViewById(R.id.listView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Only load-more is enabled. Pull-to-refresh is off, so a full reload happens only through
        // the "evaluating" broadcast.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initViews() {
        if (topView != null&&isShowTopViewVisible) {
            topView.setVisibility(View.GONE);
        }
        if (isShowAdvertose) {
            img_advertise.setVisibility(View.VISIBLE);
        } else {
            img_advertise.setVisibility(View.GONE);
        }
        // A tap opens adverUrl through Utils.isOldWebview only when the URL is non-null and
        // non-empty; otherwise it does nothing.
        img_advertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adverUrl != null && !"".equals(adverUrl)) {
                    Utils.isOldWebview(context, adverUrl, 9);
                }
            }
        });
        // The header is added before any adapter is set (adapters are set in onSuccess), which
        // older ListView versions require.
        listView.addHeaderView(headView);
        // constraint_nodate shows while the list has no adapter or an empty one; onSuccess also
        // hides it explicitly.
        listView.setEmptyView(constraint_nodate);
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Position 0 is the header and is ignored. For example, tapping position 3 opens
                // list element 2.
                if (position > 0) {
                    Properties prop = new Properties();
                    MyCourseListBean myBookbean = list.get(position - 1);
                    // A courseOpenStatus of "0" shows a dialog instead of opening the course. Its
                    // right button launches the external app through getWechatApi, and its left
                    // button does nothing.
                    if (!TextUtils.isEmpty(myBookbean.getCourseOpenStatus()) && "0".equals(myBookbean.getCourseOpenStatus())) {
                        AddWXDialogFragment.newInstance(myBookbean.getCoursePopupWindowMsgTitle(), myBookbean.getCoursePopupWindowMsgWechat(), myBookbean.getCoursePopupWindowMsgContent(), new BaseDialog.OnSelectDialogClickListener() {
                            @Override
                            public void OnLeftClicked(BaseDialog dialog) {
                            }

                            @Override
                            public void OnRightClicked(BaseDialog dialog) {
                                getWechatApi();
                            }
                        }).show(getActivity());
                    } else {
                        // Dispatches on targetType. Types "4" and "5" and the final else fall
                        // through to the shared extras, analytics event and start at the end.
                        // Every other branch starts its own activity and returns.
                        if (myBookbean.getTargetType().equals("4")) {
                            intent = new Intent(getActivity(), BookDetailNoTimeActivity.class);
                        } else if (myBookbean.getTargetType().equals("5")) {//每日一句
                            Utils.statisticMTA(getActivity(), "YSX_course_day_study", "day_study_state", "A1_页面_进入");
                            prop.setProperty("day_stu", "type5");
                            intent = new Intent(getActivity(), DailySentenceDetailActivityNew.class);
                        } else if (myBookbean.getTargetType().equals("8")) {
                            // Records the row so a later grade save or book-chosen event can
                            // update it.
                            selPosNum = position - 1;
                            // Three cases: a grade chosen but no book opens book selection with
                            // that grade and the max book count; neither chosen opens the grade
                            // dialog; anything else opens the book list. For example,
                            // isChooseGrade "1" with isChooseBook "0" goes to
                            // RCSelBookListActivity.
                            if (!myBookbean.getIsChooseGrade().equals("0") && myBookbean.getIsChooseBook().equals("0")) {
                                intent = new Intent(context, RCSelBookListActivity.class);
                                intent.putExtra("rc_start_selbookok_from_type", "no");
                                intent.putExtra("rcSelectedGrade", myBookbean.getChooseGrade());
                                intent.putExtra("courseCardId", myBookbean.getCourseCardId());
                                intent.putExtra("MAX_BOOK_MUN", myBookbean.getChooseBookNum());
                                context.startActivity(intent);
                                return;
                            }
                            if (myBookbean.getIsChooseGrade().equals("0") && myBookbean.getIsChooseBook().equals("0")) {
                                showRCSelClass(myBookbean.getCourseCardId());
                                return;
                            }
                            intent = new Intent(context, RCBookListActivity.class);
                            intent.putExtra("courseCardId", myBookbean.getCourseCardId());
                            context.startActivity(intent);
                            return;
                        } else if (myBookbean.getTargetType().equals("10")) {
                            // Same three cases as type "8", but the book-selection intent carries
                            // an extra version marker and the book list uses
                            // RCBookListActivityNew.
                            selPosNum = position - 1;
                            if (!myBookbean.getIsChooseGrade().equals("0") && myBookbean.getIsChooseBook().equals("0")) {
                                intent = new Intent(context, RCSelBookListActivity.class);
                                intent.putExtra("rc_start_selbookok_from_type", "no");
                                intent.putExtra("rcSelectedGrade", myBookbean.getChooseGrade());
                                intent.putExtra("courseCardId", myBookbean.getCourseCardId());
                                intent.putExtra("MAX_BOOK_MUN", myBookbean.getChooseBookNum());
                                intent.putExtra("rc_start_selbookok_version_type","rc_start_selbookok_version_type");
                                context.startActivity(intent);
                                return;
                            }
                            if (myBookbean.getIsChooseGrade().equals("0") && myBookbean.getIsChooseBook().equals("0")) {
                                showRCSelClass(myBookbean.getCourseCardId());
                                return;
                            }
                            intent = new Intent(context, RCBookListActivityNew.class);
                            intent.putExtra("courseCardId", myBookbean.getCourseCardId());
                            context.startActivity(intent);
                            return;
                        } else if (myBookbean.getTargetType().equals("11")) {//白金年卡
                            // Asks for a grade only when neither grade nor book is chosen; there
                            // is no separate book-selection step for this type.
                            selPosNum = position - 1;
                            if (myBookbean.getIsChooseGrade().equals("0") && myBookbean.getIsChooseBook().equals("0")) {
                                showRCSelClass(myBookbean.getCourseCardId());
                                return;
                            }
                            intent = new Intent(context, RcyCourseBookListActivity.class);
                            intent.putExtra("courseCardId", myBookbean.getCourseCardId());
                            context.startActivity(intent);
                            //类型名称-会员手机号-页面名称 白金年卡- 年卡会员页面
                            Utils.putDataToService("白金年卡", regNumber, "年卡会员页面");
                            return;
                        } else if (myBookbean.getTargetType().equals("12")) {//白金年卡（打卡版）
                            // Opens the list directly with no grade or book check.
                            selPosNum = position - 1;
                            intent = new Intent(context, RcyDKCourseBookListActivity.class);
                            intent.putExtra("courseCardId", myBookbean.getCourseCardId());
                            context.startActivity(intent);
                            //类型名称-会员手机号-页面名称 打卡版—白金年卡- 年卡会员页面
                            Utils.putDataToService("打卡版—白金年卡", regNumber, "年卡会员页面");
                            return;
                        } else if (myBookbean.getTargetType().equals("17")) {//写作素材课
                            selPosNum = position - 1;
                            intent = new Intent(context, WritingMaterialsActivity.class);
                            intent.putExtra("courseCardId", myBookbean.getCourseCardId());
                            intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                            context.startActivity(intent);
                            //类型名称-会员手机号-页面名称 写作素材课
                            Utils.putDataToService("写作素材课", regNumber, "写作素材课");
                            return;
                        } else if (myBookbean.getTargetType().equals("20")) {//写作系统课升级版
                            selPosNum = position - 1;
                            intent = new Intent(context, WriteSystemUpListActivity.class);
                            intent.putExtra("title", myBookbean.getCourseName());
                            intent.putExtra("courseId", "" + myBookbean.getProductId());
                            intent.putExtra("productCourseId", myBookbean.getProductCourseId());
                            intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                            intent.putExtra("productUrl", myBookbean.getProductUrl());
                            context.startActivity(intent);
                            //类型名称-会员手机号-页面名称 写作系统课升级版
                            Utils.putDataToService("写作系统课升级版", regNumber, "写作系统课升级版");
                            return;
                        } else if (myBookbean.getTargetType().equals("22")) {//一对一精批细改
                            selPosNum = position - 1;
                            intent = new Intent(context, OneTOFbcStudentJobListActivity.class);
                            intent.putExtra("courseGradeGroup", myBookbean.getCourseGradeGroup());
                            intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                            context.startActivity(intent);
                            //类型名称-会员手机号-页面名称 一对一精批细改
                            Utils.putDataToService("一对一精批细改", regNumber, "一对一精批细改");
                            return;
                        } else if (myBookbean.getTargetType().equals("23")) {//寒假直播课
                            // Types "23", "26" and "76" pass only moocClassId and leave selPosNum
                            // unchanged; "26" and "76" share SummerLiveCourseActivity.
                            intent = new Intent(context, ReadMethodLiveCourseActivity.class);
                            intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                            context.startActivity(intent);
                            //类型名称-会员手机号-页面名称 寒假直播课
                            Utils.putDataToService("寒假直播课", regNumber, "寒假直播课");
                            return;
                        } else if (myBookbean.getTargetType().equals("26")) {//阅读方法直播课
                            intent = new Intent(context, SummerLiveCourseActivity.class);
                            intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                            context.startActivity(intent);
                            //类型名称-会员手机号-页面名称 阅读方法直播课
                            Utils.putDataToService("阅读方法直播课", regNumber, "阅读方法直播课");
                            return;
                        } else if (myBookbean.getTargetType().equals("76")) {//暑期方法直播课
                            intent = new Intent(context, SummerLiveCourseActivity.class);
                            intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                            context.startActivity(intent);
                            //类型名称-会员手机号-页面名称 暑期方法直播课
                            Utils.putDataToService("暑期方法直播课", regNumber, "暑期方法直播课");
                            return;
                        }else if (myBookbean.getTargetType().equals("72")) {//成语课
                            // Types "72", "73" and "75" also pass productType (the target type) to
                            // their screens; "73" and "75" pass no productUrl.
                            intent = new Intent(context, HomeActivity.class);
                            intent.putExtra("title", myBookbean.getCourseName());
                            intent.putExtra("courseId", "" + myBookbean.getProductId());
                            intent.putExtra("productCourseId", myBookbean.getProductCourseId());
                            intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                            intent.putExtra("productUrl", myBookbean.getProductUrl());
                            intent.putExtra("productType", myBookbean.getTargetType());
                            context.startActivity(intent);
                            return;
                        }else if (myBookbean.getTargetType().equals("73")) {
                            intent = new Intent(context, PictureWriteActivity.class);
                            intent.putExtra("title", myBookbean.getCourseName());
                            intent.putExtra("courseId", "" + myBookbean.getProductId());
                            intent.putExtra("productCourseId", myBookbean.getProductCourseId());
                            intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                            intent.putExtra("productType", myBookbean.getTargetType());
                            context.startActivity(intent);
                            return;
                        }else if (myBookbean.getTargetType().equals("75")) {//学写课
                            intent = new Intent(context, StudyWriteActivity.class);
                            intent.putExtra("title", myBookbean.getCourseName());
                            intent.putExtra("courseId", "" + myBookbean.getProductId());
                            intent.putExtra("productCourseId", myBookbean.getProductCourseId());
                            intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                            intent.putExtra("productType", myBookbean.getTargetType());
                            context.startActivity(intent);
                            return;
                        }else {
                            // The default branch tags the analytics properties with "type1", type
                            // "5" uses "type5", and type "4" sends an empty property set.
                            prop.setProperty("day_stu", "type1");
                            intent = new Intent(getActivity(), BookDetailActivityT.class);
                        }
                        // Fired only for the branches that fall through here, not for the types
                        // that return early.
                        StatService.trackCustomKVEvent(getActivity(), "my_book_info", prop);
                        intent.putExtra("title", myBookbean.getCourseName());
                        // Prefixing with an empty string turns productId into a String extra,
                        // whatever its type.
                        intent.putExtra("courseId", "" + myBookbean.getProductId());
                        intent.putExtra("productCourseId", myBookbean.getProductCourseId());
                        intent.putExtra("moocClassId", myBookbean.getMoocClassId());
                        intent.putExtra("productUrl", myBookbean.getProductUrl());

                        context.startActivity(intent);
                    }
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Reports only while visible, after the header exists and a callback is set. The
                // header's top becomes negative as it scrolls off, so the absolute value gives how
                // far it has moved.
                if (isShowVisible && headView != null&&scrollValeInterface!=null) {
                    scrollValeInterface.setScrollVale(Math.abs(headView.getTop()), firstVisibleItem);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is incremented before the check. With pageTotal 3 and pageNum 3 it
                // becomes 4, the toast shows, and the loading indicator is stopped without a
                // request.
                pageNum++;
                if (pageNum <= pageTotal) {
                    getDataFromServer();
                } else {
                    showToast("没有更多数据了");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stores visibility for onScroll and pushes the current offset immediately on becoming
        // visible, so the host updates without waiting for a scroll.
        isShowVisible = isVisibleToUser;
        if (isVisibleToUser && headView != null&&scrollValeInterface!=null) {
            scrollValeInterface.setScrollVale(Math.abs(headView.getTop()), listView.getFirstVisiblePosition());
        }
    }
    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFromServer();
    }

    private void getDataFromServer() {
        // A progress dialog is shown for each request and closed in both onSuccess and onFailure.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<>();
        // Request fields: page number, type "ing", page size, member id and app version.
        map.put("page", "" + pageNum);
        map.put("type", "ing");
        map.put("pageSize", "" + pageSize);
        map.put("memberId", regNumber);
        map.put("v", UApplications.versionName);
        AESOperator.getInstance();
        // The parameter map is encrypted with AESOperator.enc, then signed with an MD5 of the
        // cipher text plus a fixed suffix; cipher text, signature and token are all passed to
        // getMyCourseListIng.
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        RetrofitClient.getInstance(context).getApiService().getMyCourseListIng(ensc, sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseMyBookListBean>() {

                    @Override
                    public void onSuccess(ResponseMyBookListBean result) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // Called on success and failure alike so the load-more indicator always
                        // stops.
                        refreshLayout.finishLoadMore();
                        if (result != null) {
                            responseMyBookListBean = result;
                            if (responseMyBookListBean.getReturnCode().equals("0")) {
                                // The page count comes from data.page parsed as an int.
                                pageTotal = Integer.parseInt(responseMyBookListBean.getData().getPage());
                                // A null or empty course list leaves list, adapter and empty-view
                                // state unchanged.
                                if (responseMyBookListBean.getData().getCourseList() != null && responseMyBookListBean.getData().getCourseList().size() != 0) {
                                    constraint_nodate.setVisibility(View.GONE);
                                    // The old row count is taken before appending so the list can
                                    // jump to the first new row after the adapter is rebuilt. With
                                    // 20 rows shown, page 2 scrolls to position 21, after the header.
                                    selectPosition = list.isEmpty() ? 0 : list.size() + listView.getHeaderViewsCount();
                                    list.addAll(responseMyBookListBean.getData().getCourseList());
                                    // A new adapter is built for each page. Setting it resets the
                                    // scroll position, which is why setSelection is called after
                                    // it.
                                    adapter = new MyBookAdapter(context, list);
                                    listView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    listView.setSelection(selectPosition);
                                }
                            } else if (responseMyBookListBean.getReturnCode().equals("-10")) {//被提号
                                Utils.showTokenFail(getActivity());
                            } else if (responseMyBookListBean.getReturnCode().equals("-100")) {
                                startActivity(new Intent(context, UpdateBagActivity.class)
                                        .putExtra("msg", responseMyBookListBean.getReturnMsg()));
                            } else {
                                constraint_nodate.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        Log.e("dddddddd", msg + "//");
                        // Undoes the load-more increment so the next load-more retries the same
                        // page; page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refreshLayout.finishLoadMore();
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription goes into BaseFragment's disposables collection.
                        disposables.add(d);
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering only when both references are set, then clearing broadcastReceiver, keeps
        // the receiver from being unregistered twice; the rows are also cleared.
        if (context != null && broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
            list.clear();
            context = null;
        }
    }

    @Override
    public void onClick(View v) {
    }
    /**
     * 阅读计划选择年级信息
     */
    public void showRCSelClass(final String courseCardId) {
        // Any earlier grade dialog is cancelled first so only one is open at a time.
        if (exitDialog != null) {
            exitDialog.cancel();
            exitDialog = null;
        }
        exitDialog = new Dialog(context, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rc_selclass_layout, null);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(true);
        TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);
        TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
        NoScrollGridView gridView = (NoScrollGridView) dialogView.findViewById(R.id.gridView);
        // A one-element array lets the anonymous listener write the chosen index; it stays -1
        // until a grid item is tapped.
        final int[] selPos = {-1};
        // Local list that hides the field of the same name inside this method. It holds ten grade
        // labels at indexes 0 to 9.
        List<String> list = new ArrayList<>();
        list.add("一年级");
        list.add("二年级");
        list.add("三年级");
        list.add("四年级");
        list.add("五年级");
        list.add("六年级");
        list.add("七年级");
        list.add("八年级");
        list.add("九年级");
        list.add("高中");
        final RCSelClassGridVAdapter rcAdapter = new RCSelClassGridVAdapter(context, list);
        gridView.setAdapter(rcAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rcAdapter.setSelPos(position);
                selPos[0] = position;
                // OK becomes enabled only after a tap, so selPos[0] is a valid grid index whenever
                // OK is pressed.
                tv_ok.setEnabled(true);
                tv_ok.setSelected(true);
            }
        });
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_close:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                    case R.id.tv_ok:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        // StringUtils.getGradleFIntToStr converts the grid index into the grade
                        // string that is saved and shown.
                        String grade = StringUtils.getGradleFIntToStr(selPos[0]);
                        postRCSelTypeForService(grade, courseCardId);
                        break;
                }
            }
        };
        tv_close.setOnClickListener(clickListener);
        tv_ok.setOnClickListener(clickListener);
        // OK starts disabled and unselected until a grade is tapped.
        tv_ok.setEnabled(false);
        tv_ok.setSelected(false);
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * 上传选择的年级
     */
    private void postRCSelTypeForService(final String grade, final String courseCardId) {
        // The progress dialog comes from BaseFragment and is dismissed in both callbacks.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // Each value is prefixed with an empty string, so a null value becomes the text "null"
        // instead of a null map entry.
        map.put("memberId", "" + regNumber);
        map.put("grade", "" + grade);
        map.put("courseCardId", "" + courseCardId);
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        // Signed the same way as the course-list request: MD5 over the cipher text plus the fixed
        // suffix.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/choose_book/save_choose_grade.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().saveChooseGrade(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCRecomBookListResult>() {
                    @Override
                    public void onSuccess(RCRecomBookListResult resultBean) {
                        dismissProgressDialog();
                        // Only returnCode "0" moves on; a non-null result with any other code just
                        // closes the progress dialog.
                        if (resultBean != null && "0".equals(resultBean.getReturnCode())) {
                            Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_select_book", "选择年级—" + resultBean.getData().getGrade());
                            Intent intent;
                            // The response's categoryId picks the next screen: "11" and "12" open
                            // the card book lists, and anything else opens book selection with the
                            // saved grade and the server's max book count.
                            if (resultBean.getData().getCategoryId().equals("11")) {//白金年卡
                                intent = new Intent(context, RcyCourseBookListActivity.class);
                                intent.putExtra("courseCardId", courseCardId);
                                startActivity(intent);
                            } else if (resultBean.getData().getCategoryId().equals("12")) {//白金年卡（打卡版）
                                intent = new Intent(context, RcyDKCourseBookListActivity.class);
                                intent.putExtra("courseCardId", courseCardId);
                                startActivity(intent);
                            } else {
                                intent = new Intent(context, RCSelBookListActivity.class);
                                intent.putExtra("rc_start_selbookok_from_type", "no");
                                intent.putExtra("rcSelectedGrade", resultBean.getData().getGrade());
                                intent.putExtra("courseCardId", courseCardId);
                                intent.putExtra("MAX_BOOK_MUN", resultBean.getData().getChooseBookNum());
                                startActivity(intent);
                            }
                            // Clamps selPosNum to the last index of the course list field. For
                            // example, with 5 rows, 7 becomes 4.
                            if(selPosNum>list.size()-1){
                                selPosNum= list.size()-1;
                            }
                            list.get(selPosNum).setChooseGrade(grade);
                            list.get(selPosNum).setIsChooseGrade("1");
                            // Appends the grade in parentheses to the row's course name, and the
                            // adapter is refreshed to show it.
                            list.get(selPosNum).setCourseName(list.get(selPosNum).getCourseName() + "(" + grade + ")");
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        Log.e("dddddddd", msg + "//");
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
    /*
    EventBus
    */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSynEvent(MessageEvent event) {
        String msg = event.getMessage();
        // The book-chosen message marks the row at selPosNum as having both grade and book, so its
        // next tap goes to the book list; it is ignored before any row has been recorded.
        if ("rc_selbookok_eventbus_mybook".equals(msg) && selPosNum>=0) {
            list.get(selPosNum).setIsChooseBook("1");
            list.get(selPosNum).setIsChooseGrade("1");
        }
    }
    private void getWechatApi() {
        try {
            // Launches the external app's launcher activity by explicit component. NEW_TASK is
            // added because the intent is started from a context; if the app is absent,
            // ActivityNotFoundException leads to the toast.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {//打开微信，需要判断是否安装有微信的版本
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * greenDAO 依赖
     */
    public static RCBookDetailGdDao getRCBookDetailGdDao() {
        // Static accessor that returns the DAO from the session held by the GreenDaoManager
        // singleton.
        return GreenDaoManager.getInstance().getSession().getRCBookDetailGdDao();
    }

}
