/*
 * Shows the chapter plan for one course period, chosen by productHoursId, as a list under a header
 * with days opened, points, the period title and the course state. getDateForService asks
 * PictureWritePresenter for the plan, and the reply arrives in planList. Depending on updateType,
 * planList either replaces the whole list and the period data or refreshes only the header through
 * setHeadData. EventBus messages from the study screens patch one list item and then request a
 * header-only reload. Tapping the period block opens a wheel picker; picking a period stores its
 * id and starts a full reload.
 */
package com.zalletra.main.pictureWriting.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.main.MyIntegralActivity;
import com.zalletra.main.R;
import com.zalletra.main.pictureWriting.PictureWritePresenter;
import com.zalletra.main.pictureWriting.PictureWriteView;
import com.zalletra.main.pictureWriting.activity.PWStudyActivity;
import com.zalletra.main.pictureWriting.adapter.PWPlanListAdapter;
import com.zalletra.main.pictureWriting.bean.PWChapterResBean;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;
import com.zalletra.main.pictureWriting.bean.PWPlanListBean;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.main.pictureWriting.bean.PWStudyBean;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.WheelView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of PictureWriteView, and only planList and the progress and message
 * callbacks do any work. The host activity must implement MsgToActivityInterface.
 */
public class PWPlanFragment extends BaseFragment implements PictureWriteView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel_empty)
    ConstraintLayout relEmpty;
    @BindView(R.id.view_masking)
    View viewMasking;
    /**
     * Wraps planList directly, so planList is always changed in place and never replaced.
     */
    private PWPlanListAdapter adapter;
    private Context mContext;
    private ConstraintLayout headView;
    private TextView tv_plan_daynum, tv_course_num, tv_course_state;
    private TextView tv_num, tv_my_num;
    private RelativeLayout rel_coourse;
    private PopupWindow popupWindow;
    private WheelView wva;
    /**
     * Holds the periods from the last full load, in the same order as courseList, so a wheel index
     * can be used as an index here too.
     */
    private List<PWPlanListBean.DataBean.CourseHoursListBean> courseHoursList;
    private int selCoursePos = 0;                   //选择期数的position
    private List<PWPlanListBean.DataBean.ChapterListBean> planList;
    /**
     * Holds the period titles shown in the wheel picker, rebuilt by getSelCoursePos on each full
     * load.
     */
    private List<String> courseList;
    private String token;
    private String memberId;
    private PictureWritePresenter pictureWritePresenter;
    /**
     * productHoursId is the period currently shown; when it is null or empty, getDateForService
     * only shows the empty view.
     */
    private String productHoursId, moocClassId, isStart = "0";
    /**
     * 通知类型
     * 0、刷新全部数据    1、仅刷新头部数据
     */
    private int updateType = 0;
    /**
     * Stores the last non-null response data, which setHeadData reads for both full and
     * header-only reloads.
     */
    private PWPlanListBean.DataBean planDataBean;
    /**
     * Host callback for the dimming mask; onAttach casts the context, so a host that does not
     * implement the interface fails with ClassCastException.
     */
    private MsgToActivityInterface msgToActivityInterface;
    public interface MsgToActivityInterface {
        void showMasking();
        void hideMasking();
    }

    /**
     * Takes no arguments; the period id is supplied later through setIntentData or refreshData.
     */
    public static PWPlanFragment newInstance(){
        PWPlanFragment fragment = new PWPlanFragment();
        return fragment;
    }

    /**
     * The lists are created here so the adapter, getSelCoursePos and showPopupWindow never see
     * null lists, even before the first response.
     */
    public PWPlanFragment() {
        courseHoursList = new ArrayList<>();
        planList = new ArrayList<>();
        courseList = new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        msgToActivityInterface = (MsgToActivityInterface) context;
    }

    /**
     * Only stores the values and sends no request, unlike refreshData below.
     */
    public void setIntentData(String productHoursId, String isStart) {
        this.productHoursId = productHoursId;
        this.isStart = isStart;
    }

    /**
     * Stores the new period and requests a full reload, because getDateForService resets
     * updateType to 0.
     */
    public void refreshData(String productHoursId, String isStart) {
        this.productHoursId = productHoursId;
        this.isStart = isStart;
        getDateForService();
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // memberId is sent with every plan request; token is read here too.
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        // Registered here and unregistered in onDestroy. It is skipped when the view is recreated
        // while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        /*日志统计*/
        ArrayList<String> paraList = new ArrayList<>();
        paraList.add("pt:看图写话");
        paraList.add("event_type:study");
        paraList.add("bhv_type:pv");
        paraList.add("bhv_name:进入课程会看");
        LogCollectUtils.putClientToService(mContext.getApplicationContext(),"picture_writing_home",paraList);
        return inflater.inflate(R.layout.fragment_pw_plan_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        // The header is inflated on its own and added to the adapter in initViews, so the adapter
        // shows it above the chapters.
        headView = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.head_pw_plan_layout, null);
        rel_coourse = headView.findViewById(R.id.rel_coourse);
        // Clicks on the period block and on both points views go to onClick below.
        rel_coourse.setOnClickListener(this);
        tv_plan_daynum = headView.findViewById(R.id.tv_plan_daynum);
        tv_course_num = headView.findViewById(R.id.tv_course_num);
        tv_num = headView.findViewById(R.id.tv_num);
        tv_my_num = headView.findViewById(R.id.tv_my_num);
        tv_course_state = headView.findViewById(R.id.tv_course_state);
        tv_num.setOnClickListener(this);
        tv_my_num.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        // Both pull gestures are turned off, so the list changes only through requests made in
        // code.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        adapter = new PWPlanListAdapter(planList);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
        // The presenter is created here, and getDateForService and onDateSynEvent use it to
        // request data.
        pictureWritePresenter = new PictureWritePresenter(this);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into planList.
                if (position >= 0 && position <= planList.size()) {
                    PWPlanListBean.DataBean.ChapterListBean chapterListBean = planList.get(position);
                    Intent intent = new Intent(mContext, PWStudyActivity.class);
                    intent.putExtra("productChapterId", chapterListBean.getProductChapterId());
                    intent.putExtra("productHoursId", chapterListBean.getProductCourseHoursId());
                    // Passes the chapter index to the study screen; onDateSynEvent also treats an
                    // event's position as an index into planList.
                    intent.putExtra("selPlanPos", position);
                    startActivity(intent);
                    /*日志统计*/
                    ArrayList<String> paraList = new ArrayList<>();
                    paraList.add("pt:看图写话");
                    paraList.add("event_type:study");
                    paraList.add("bhv_type:click");
                    paraList.add("bhv_name:去学习");
                    paraList.add("ID:" + chapterListBean.getProductChapterId());
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(),"picture_writing_hk", paraList);
                }
            }
        });
        // This listener runs only if load-more is turned back on; it redraws the list and closes
        // the footer after a 2000 ms delay.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The period block opens the picker; both points views log the click and open
        // MyIntegralActivity.
        switch (v.getId()) {
            case R.id.rel_coourse:
                showPopupWindow();
                break;
            case R.id.tv_my_num:
            case R.id.tv_num:
                /*日志统计*/
                ArrayList<String> paraList = new ArrayList<>();
                paraList.add("pt:看图写话");
                paraList.add("event_type:study");
                paraList.add("bhv_type:click");
                paraList.add("bhv_name:我的积分");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(),"picture_writing_hk", paraList);
                startActivity(new Intent(mContext, MyIntegralActivity.class));
                break;
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // A null or empty period id sends no request and shows the empty view; otherwise
        // updateType 0 makes planList rebuild everything.
        if (productHoursId != null && !"".equals(productHoursId)) {
            updateType = 0;
            pictureWritePresenter.pwPlanList(mContext, memberId, "73", productHoursId);
        } else {
            relEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateCustomerView, so events stop once this fragment
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can touch views directly. Only the three message keys below
     * with a non-negative position are handled, and each sets updateType to 1. That way the reply
     * refreshes only the header and keeps the item edited here. The position must be a valid
     * planList index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSynEvent(MessageEvent event) {
        String msg = event.getMessage();
        int selPos = event.getPos();
        LogUtil.e("commit", msg + "//" + selPos);
        if ("writing_fodder_commit_success_key".equals(msg) && selPos >= 0) {            //提交成功
            planList.get(selPos).setJobStatus(event.getMoudle());
            // Adds 1 for the header row: a chapter at planList index 2 is at adapter position 3.
            adapter.notifyItemChanged((selPos + 1));
            updateType = 1;
            pictureWritePresenter.pwPlanList(mContext, memberId, "73", productHoursId);
        } else if ("writing_fodder_study_success_key".equals(msg) && selPos >= 0) {       //学习完成
            // Marks the chapter with status "2" locally, without waiting for the server list.
            planList.get(selPos).setChatperStatus("2");
            adapter.notifyItemChanged((selPos + 1));

            updateType = 1;
            pictureWritePresenter.pwPlanList(mContext, memberId, "73", productHoursId);
        } else if ("writing_fodder_daka_success_key".equals(msg) && selPos >= 0) {        //打卡成功
            updateType = 1;
            pictureWritePresenter.pwPlanList(mContext, memberId, "73", productHoursId);
        }
    }

    @Override
    public void indexData(PWHomeResBean homeResBean) {

    }

    @Override
    public void chapterData(PWChapterResBean homeResBean) {

    }

    @Override
    public void returnStudyStatus(String msg) {

    }

    @Override
    public void planList(PWPlanListBean resData) {
        // A reply with null data is ignored, and the list and header stay as they were.
        if (resData.getData() != null) {
            planDataBean = resData.getData();
            // The list, empty view, opened-day count and period list are replaced only on a full
            // load. A header-only reload keeps the locally patched list.
            if (updateType == 0) {
                planList.clear();
                planList.addAll(planDataBean.getChapterList());
                if (planList.size() > 0) {
                    relEmpty.setVisibility(View.GONE);
                } else {
                    relEmpty.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // openChapterSize must be a numeric string, or parseInt throws
                // NumberFormatException.
                adapter.setUpdateDays(Integer.parseInt(planDataBean.getOpenChapterSize()));
                courseHoursList.clear();
                courseHoursList.addAll(planDataBean.getCourseHoursList());
                // Rebuilds courseList and finds the current period's index, so the header title
                // and the picker's first selection match productHoursId.
                selCoursePos = getSelCoursePos(courseHoursList);
            }
            setHeadData();
        }
    }

    @Override
    public void discussList(PWDiscussBean homeResBean) {

    }

    @Override
    public void integrals(PWIntegralBean.DataBean homeResBean) {

    }

    @Override
    public void cardStatais(PWStudyBean.DataBean homeResBean) {

    }

    @Override
    public void mineData(MyMineData.DataBean data) {

    }

    @Override
    public void shareDate(PWShareBean.DataBean dataBean) {

    }

    @Override
    public void showProgress() {
        // Shows the dialog only for full loads, so the header-only reloads started by events run
        // without one.
        if (updateType == 0) {
            showProgressDialog();
        }
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void returnMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void returnMsg(int flag, String msg) {

    }

    @Override
    public void returnDisposable(Disposable disposable) {
        // Collects each request's Disposable in the disposables set of BaseFragment.
        disposables.add(disposable);
    }

    @SuppressLint("SetTextI18n")
    private void setHeadData() {
        // Shows opened days against total days from the latest response; the points value is
        // turned into text with + "".
        tv_plan_daynum.setText("已更新" + planDataBean.getOpenChapterSize() + "天（总" + planDataBean.getChapterSize() + "天）");
        tv_my_num.setText(planDataBean.getIntegralValue() + "");
        // This relies on courseHoursList from a full load. It is skipped when selCoursePos falls
        // outside the list.
        if (selCoursePos >= 0 && selCoursePos < courseHoursList.size())
            tv_course_num.setText(courseHoursList.get(selCoursePos).getHoursTitleTotal());
        // State "1" and state "2" have their own texts, and any other value, including null, falls
        // back to the third text; all three use white.
        if ("1".equals(planDataBean.getHoursState())) {
            tv_course_state.setText("课程进行中");
            tv_course_state.setTextColor(getResources().getColor(R.color.white));
        } else if ("2".equals(planDataBean.getHoursState())) {
            tv_course_state.setText("课程已到期");
            tv_course_state.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_course_state.setText("课程未开始");
            tv_course_state.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /*******************************************
     * 描述：选择器相关
     ******************************************/
    private void showPopupWindow() {
        // The picker opens only after a full load has filled courseList with at least one period.
        if (courseList != null && courseList.size() > 0) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_writing_more_episodes, null);
            // A new popup is built on every open, and popupWindow always points to the latest one.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // A background drawable together with outside touch lets a tap outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);

            popupWindow.setTouchable(true);
            // Closing and selecting both go through dismiss, so the mask is hidden on every path.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    hideMaskingView();
                }
            });
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            wva = (WheelView) contentView.findViewById(R.id.wheelview);
            TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
            wva.setItems(courseList);
            wva.setOffset(1);
            // Starts the wheel at the period found by getSelCoursePos.
            wva.setSeletion(selCoursePos);
            TextView tv_close = (TextView) contentView.findViewById(R.id.tv_close);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            TextView tv_select = (TextView) contentView.findViewById(R.id.tv_select);
            tv_select.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The wheel index is reused for courseHoursList, which works because
                    // getSelCoursePos built courseList in the same order. refreshData then reloads
                    // in full, and getSelCoursePos recomputes selCoursePos from the new
                    // productHoursId.
                    popupWindow.dismiss();
                    tv_course_num.setText(wva.getSeletedItem());
                    selCoursePos = wva.getSeletedIndex();
                    productHoursId = courseHoursList.get(selCoursePos).getProductHoursId();
                    refreshData(productHoursId, "1");
                    /*日志统计*/
                    ArrayList<String> paraList = new ArrayList<>();
                    paraList.add("pt:看图写话");
                    paraList.add("event_type:study");
                    paraList.add("bhv_type:click");
                    paraList.add("bhv_name:切换期次");
                    paraList.add("course_id:" + courseHoursList.get(selCoursePos).getProductHoursId());
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(),"picture_writing_hk", paraList);
                }
            });
            // The mask appears only after the popup is shown, and its dismiss listener hides it
            // again.
            showMskingView();
        }
    }

    /**
     * Dims this fragment with viewMasking and asks the host, if attached, to dim its own part.
     */
    private void showMskingView() {
        viewMasking.setVisibility(View.VISIBLE);
        if (msgToActivityInterface != null) {
            msgToActivityInterface.showMasking();
        }
    }

    private void hideMaskingView() {
        viewMasking.setVisibility(View.GONE);
        if (msgToActivityInterface != null) {
            msgToActivityInterface.hideMasking();
        }
    }

    public void setMoocClassId(String mcid) {
        this.moocClassId = mcid;
    }

    /**
     * Clears and refills courseList with every period title and returns the last index whose id
     * equals productHoursId, or 0 when none matches. Example: ids a, b, c with productHoursId b
     * gives courseList of three titles and returns 1. Each period id must be non-null, because
     * equals is called on it.
     */
    private int getSelCoursePos(List<PWPlanListBean.DataBean.CourseHoursListBean> list) {
        int selPos = 0;
        courseList.clear();
        if (null == list || list.size() < 0) return 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getProductHoursId().equals(productHoursId)) {
                selPos = i;
            }
            courseList.add(list.get(i).getHoursTitleTotal());
        }
        return selPos;
    }
}
