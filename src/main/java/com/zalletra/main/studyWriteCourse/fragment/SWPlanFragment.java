/*
 * Shows the chapter plan of one writing course period as a list with a header of progress, points
 * and period state, and lets the user switch period from a bottom wheel popup. Loading starts in
 * getDateForService or refreshData, which ask StudyWritePresenter for the plan; the presenter
 * answers through the StudyWriteView callbacks, chiefly planList, which fills the list and header.
 * The field updateType is set before each request and read in showProgress and planList, so it
 * decides whether a reply rebuilds the list with a progress dialog or only redraws the header.
 * EventBus messages from the study screens patch one row in place and then ask for a header-only
 * reload.
 */
package com.zalletra.main.studyWriteCourse.fragment;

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
import com.zalletra.main.studyWriteCourse.StudyWritePresenter;
import com.zalletra.main.studyWriteCourse.StudyWriteView;
import com.zalletra.main.studyWriteCourse.activity.SWStudyActivity;
import com.zalletra.main.studyWriteCourse.adapter.SWPlanListAdapter;
import com.zalletra.main.studyWriteCourse.bean.SWChapterResBean;
import com.zalletra.main.studyWriteCourse.bean.SWDiscussBean;
import com.zalletra.main.studyWriteCourse.bean.SWHomeResBean;
import com.zalletra.main.studyWriteCourse.bean.SWIntegralBean;
import com.zalletra.main.studyWriteCourse.bean.SWPlanListBean;
import com.zalletra.main.studyWriteCourse.bean.SWShareBean;
import com.zalletra.main.studyWriteCourse.bean.SWStudyBean;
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

public class SWPlanFragment extends BaseFragment implements StudyWriteView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rel_empty)
    ConstraintLayout relEmpty;
    @BindView(R.id.view_masking)
    View viewMasking;

    /**
     * Set to the host activity when the view is created and used for every inflate, resource
     * lookup and log upload after that.
     */
    private Context mContext;
    //保存选中的课程位置
    private int selCoursePos = 0;
    private String memberId;
    private String token;
    private RelativeLayout rel_coourse;
    private TextView tv_plan_daynum, tv_course_num, tv_num, tv_my_num, tv_course_state;
    private String productHoursId;
    private String isStart = "0";//是否开始
    /**
     * Periods returned with the last full load; the wheel labels in courseList are built from this
     * list in the same order.
     */
    private List<SWPlanListBean.DataBean.CourseHoursListBean> courseHoursList = new ArrayList<>();
    private StudyWritePresenter pictureWritePresenter;


    private ConstraintLayout headView;

    /**
     * 课程计划数据依赖
     */

    private List<SWPlanListBean.DataBean.ChapterListBean> planList = new ArrayList<>();
    private SWPlanListAdapter adapter;
    private SWPlanListBean.DataBean planDataBean;
    private WheelView wva;
    /**
     * Wheel labels rebuilt by getSelCoursePos on every full load, so the popup has nothing to show
     * until a full load has finished.
     */
    private List<String> courseList = new ArrayList<>();//选择课程列表
    private PopupWindow popupWindow;//更换课程
    private String moocClassId;
    private MsgToActivityInterface msgToActivityInterface;

    /**
     * Implemented by the host activity so it can dim its own area while the period popup is open;
     * showMskingView and hideMaskingView call both methods as a pair.
     */
    public interface MsgToActivityInterface {
        void showMasking();

        void hideMasking();
    }

    public static SWPlanFragment newInstance() {
        SWPlanFragment fragment = new SWPlanFragment();
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // MsgToActivityInterface, so every host must implement it.
        msgToActivityInterface = (MsgToActivityInterface) context;
    }

    /**
     * Only stores the values; no request is made until getDateForService runs.
     */
    public void setIntentData(String productHoursId, String isStart) {
        this.productHoursId = productHoursId;
        this.isStart = isStart;
    }

    /**
     * Stores the values and asks for a full reload right away; the period popup uses this path
     * after a selection.
     */
    public void refreshData(String productHoursId, String isStart) {
        this.productHoursId = productHoursId;
        this.isStart = isStart;
        getDateForService();
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        // Registered on view creation and unregistered in onDestroy. It is skipped when the view is
        // recreated while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //设置页面统计
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:跟名家学写作");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入课程回看");
        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_home", logList);
        return inflater.inflate(R.layout.fragment_pw_plan_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        // The header is inflated on its own here and added to the adapter in initViews, so it must
        // exist before initViews runs; its clickable views send clicks to this fragment's onClick.
        headView = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.head_pw_plan_layout, null);
        rel_coourse = (RelativeLayout) headView.findViewById(R.id.rel_coourse);
        rel_coourse.setOnClickListener(this);
        tv_plan_daynum = (TextView) headView.findViewById(R.id.tv_plan_daynum);
        tv_course_num = (TextView) headView.findViewById(R.id.tv_course_num);
        tv_num = (TextView) headView.findViewById(R.id.tv_num);
        tv_my_num = (TextView) headView.findViewById(R.id.tv_my_num);
        tv_course_state = (TextView) headView.findViewById(R.id.tv_course_state);
        tv_num.setOnClickListener(this);
        tv_my_num.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        // Both gestures are turned off, so the load-more listener in initListeners runs only if
        // load-more is turned on again.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        adapter = new SWPlanListAdapter(planList);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
        pictureWritePresenter = new StudyWritePresenter(this);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //计划表里点击课程进去
                if (position >= 0 && position <= planList.size()) {
                    // The click position is used directly as an index into planList; selPlanPos
                    // carries that same index to SWStudyActivity, and it comes back later as the
                    // event pos in onDateSynEvent.
                    SWPlanListBean.DataBean.ChapterListBean data = planList.get(position);
                    Intent intent = new Intent(mContext, SWStudyActivity.class);
                    intent.putExtra("productChapterId", data.getProductChapterId());
                    intent.putExtra("productHoursId", data.getProductCourseHoursId());
                    intent.putExtra("selPlanPos", position);
                    startActivity(intent);
                    //课程学习统计
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:跟名家学写作");
                    logList.add("event_type:study");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:去学习");
                    logList.add("ID:" + data.getProductChapterId());
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_hk", logList);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                adapter.notifyDataSetChanged();
                // The argument is a delay in milliseconds before the load-more footer is closed;
                // no data is fetched here.
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_coourse:
                showPopupWindow();
                break;

            case R.id.tv_num:
            case R.id.tv_my_num:
                //积分页面统计
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:跟名家学写作");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:我的积分");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_hk", logList);
                startActivity(new Intent(mContext, MyIntegralActivity.class));
                break;
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // With no period id no request is sent and only the empty view is shown, so the list keeps
        // whatever rows it already had.
        if (productHoursId != null && !"".equals(productHoursId)) {
            // Set before the request so that showProgress and planList treat the reply as a full
            // reload.
            updateType = 0;
            pictureWritePresenter.pwPlanList(mContext, memberId, "75", productHoursId);
        } else {
            relEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreateCustomerView, so events stop arriving once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 当有消息过来的时候会在这个里面进行回调处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSynEvent(MessageEvent event) {
        String msg = event.getMessage();
        int selPos = event.getPos();
        LogUtil.e("commit", msg + "//" + selPos);
        // Each handled message updates the row in memory at once and then reloads the plan with
        // updateType 1, which refreshes only the header. Adapter rows are shifted by one because
        // the header takes row 0: an event with pos 3 changes planList entry 3 and redraws adapter
        // row 4. A negative pos skips the message.
        if ("writing_fodder_commit_success_key".equals(msg) && selPos >= 0) {
            // The new job status comes from the event's getMoudle value as it stands.
            planList.get(selPos).setJobStatus(event.getMoudle());
            adapter.notifyItemChanged(selPos + 1);
            updateType = 1;
            pictureWritePresenter.pwPlanList(mContext, memberId, "75", productHoursId);
        } else if ("writing_fodder_study_success_key".equals(msg) && selPos >= 0) {
            planList.get(selPos).setChatperStatus("2");
            adapter.notifyItemChanged(selPos + 1);
            updateType = 1;
            pictureWritePresenter.pwPlanList(mContext, memberId, "75", productHoursId);
        } else if ("writing_fodder_daka_success_key".equals(msg) && selPos >= 0) {
            updateType = 1;
            pictureWritePresenter.pwPlanList(mContext, memberId, "75", productHoursId);
        }
    }

    @Override
    public void indexData(SWHomeResBean homeResBean) {
    }

    @Override
    public void chapterData(SWChapterResBean homeResBean) {

    }

    @Override
    public void planList(SWPlanListBean resData) {
        // A reply with no data is ignored, so the list and header keep their old values.
        if (resData.getData() != null) {
            planDataBean = resData.getData();
            // Only a full load replaces the rows and the period list; with updateType 1 the new
            // planDataBean feeds the header alone.
            if (updateType == 0) {
                planList.clear();
                planList.addAll(planDataBean.getChapterList());
                if (planList.size() > 0) {
                    relEmpty.setVisibility(View.GONE);
                } else {
                    relEmpty.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // getOpenChapterSize is parsed as a decimal integer here, so a value that is not a
                // number throws NumberFormatException, which is not caught in this method.
                adapter.setUpdateDays(Integer.parseInt(planDataBean.getOpenChapterSize()));
                //课程列表
                courseHoursList.clear();
                courseHoursList.addAll(planDataBean.getCourseHoursList());
                // Must come after courseHoursList is refilled, because getSelCoursePos reads that
                // list and also rebuilds the wheel labels.
                selCoursePos = getSelCoursePos(courseHoursList);

            }

            //设置头部view的数据
            setHeadData();
        }
    }

    @SuppressLint("SetTextI18n")
    private void setHeadData() {
        // Builds text such as 已更新5天（总30天） from an open chapter size of 5 and a total of 30.
        tv_plan_daynum.setText("已更新" + planDataBean.getOpenChapterSize() + "天（总" + planDataBean.getChapterSize() + "天）");
        tv_my_num.setText(planDataBean.getIntegralValue() + "");
        // Skipped when selCoursePos falls outside courseHoursList.
        if (selCoursePos >= 0 && selCoursePos < courseHoursList.size())
            tv_course_num.setText(courseHoursList.get(selCoursePos).getHoursTitleTotal());
        // State "1" shows in progress, "2" shows expired, and any other value, null included,
        // shows not started; all three use the same white text color.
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

    @Override
    public void discussList(SWDiscussBean homeResBean) {

    }

    @Override
    public void integrals(SWIntegralBean.DataBean data) {

    }

    @Override
    public void cardStatais(SWStudyBean.DataBean data) {

    }

    @Override
    public void returnStudyStatus(String s) {

    }

    @Override
    public void mineData(MyMineData.DataBean returnCode) {

    }

    @Override
    public void shareDate(SWShareBean.DataBean data) {

    }

    /**
     * Shared by the request starts and the replies: getDateForService sets it to 0 and
     * onDateSynEvent sets it to 1. It stays at its last value until the next request sets it
     * again.
     */
    private int updateType = 0; //0 重新加载整个列表并显示进度框，1 只更新头部数据

    @Override
    public void showProgress() {
        // The dialog appears only for full reloads; hideProgress still dismisses on every reply.
        if (updateType == 0) {
            showProgressDialog();
        }
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void returnMsg(String returnMsg) {
        showToast(returnMsg);
    }

    @Override
    public void returnMsg(int type, String returnMsg) {

    }

    @Override
    public void returnDisposable(Disposable d) {
        // Adds each request's subscription to the disposables container kept by BaseFragment.
        disposables.add(d);
    }

    /**
     * Returns the index of the last period whose id equals productHoursId, or 0 if no id matches.
     * For ids [a, b, c] and productHoursId b it returns 1 and leaves courseList with the three
     * titles in the same order.
     */
    private int getSelCoursePos(List<SWPlanListBean.DataBean.CourseHoursListBean> list) {
        int currentPosition = 0;
        courseList.clear();
        if (list != null && list.size() >= 0) {
            for (int i = 0; i < list.size(); i++) {
                // The stored id is used as the argument of equals, so a null productHoursId only
                // fails to match, while a null id in the list throws.
                if (list.get(i).getProductHoursId().equals(productHoursId)) {
                    currentPosition = i;
                }
                courseList.add(list.get(i).getHoursTitleTotal());
            }
        }
        return currentPosition;
    }

    private void showPopupWindow() {
        // Does nothing until a full load has filled courseList.
        if (courseList == null || courseList.size() <= 0) {
            return;
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_writing_more_episodes, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside touchable lets a tap outside the popup or the back key
        // close it. Each of those paths, like both buttons, ends in the dismiss listener that
        // removes the mask.
        popupWindow.setFocusable(true);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideMaskingView();
            }
        });
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        wva = (WheelView) contentView.findViewById(R.id.wheelview);
        TextView view1 = (TextView) contentView.findViewById(R.id.tv_title);

        wva.setItems(courseList);
        // The wheel's offset and starting selection are set here, and the selection starts on the
        // period that is shown now.
        wva.setOffset(1);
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
                // Dismissing first triggers hideMaskingView through the dismiss listener before
                // the reload starts.
                popupWindow.dismiss();
                tv_course_num.setText(wva.getSeletedItem());
                // The wheel index maps straight into courseHoursList because courseList was built
                // from it in the same order.
                selCoursePos = wva.getSeletedIndex();
                productHoursId = courseHoursList.get(selCoursePos).getProductHoursId();//保存productHoursId
                // Runs a full reload (updateType 0) for the chosen period; that reply rebuilds
                // courseList and works out selCoursePos again from the new productHoursId.
                refreshData(productHoursId, "1");

                //切换期次统计
                ArrayList<String> logList8 = new ArrayList<>();
                logList8.add("pt:跟名家学写作");
                logList8.add("event_type:study");
                logList8.add("bhv_type:click");
                logList8.add("bhv_name:切换期次");
                logList8.add("course_id:" + courseHoursList.get(selCoursePos).getProductHoursId());
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_hk", logList8);
            }
        });
        showMskingView();
    }

    private void showMskingView() {
        // Shows this fragment's own mask and asks the host activity to show its mask too, so both
        // dim together while the popup is open.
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

    /**
     * Stores the class id passed in by the caller; nothing in this class reads it.
     */
    public void setMoocClassId(String mcid) {
        moocClassId = mcid;
    }
}
