/*
 * Shows one writing course's study plan: a header with progress counters and a period picker,
 * above a list of chapters. getDataService fetches the plan for productHoursId (and moocClassId).
 * Update type 0 reloads the chapter list, the period list and the header. Type 1 re-reads only the
 * header counters. EventBus messages from the study screens patch single rows and then trigger a
 * type 1 refresh. The period picker popup is built from courseList, which getSelCoursePos fills on
 * each full reload. The host activity must implement MsgToActivityInterface so the popup can dim
 * the activity as well.
 */
package com.zalletra.main.writingMaterialsCourse.fragment;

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
import com.zalletra.beanNew.WritingFodderPlanBeanRes;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.activity.WritingFodderPunchCardStatisActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsStudyActivity;
import com.zalletra.main.writingMaterialsCourse.adapter.WritingFodderPlanListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.view.WheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WritingFodderPlanFragment extends BaseFragment {

    private Context mContext;
    private String token;
    private ConstraintLayout headView;
    private RelativeLayout rel_coourse;
    private TextView tv_plan_daynum;
    private TextView tv_commit_num;
    private TextView tv_finish_num;
    private TextView tv_dakaday_num;
    private TextView tv_course_num;
    private TextView tv_course_state;
    private RelativeLayout rel_daka_data;
    private ConstraintLayout relEmpty;
    /**
     * Index into both courseHoursList and courseList, which getSelCoursePos keeps in the same
     * order. A full reload sets it, and so does a choice in the period picker.
     */
    private int selCoursePos = 0;
    private String isStart = "0";
    /**
     * Passed as the last argument of wmPlanList. It stays null until setMoocClassId is called.
     */
    private String moocClassId;

    private WritingFodderPlanListAdapter adapter;
    /**
     * Selects which period the request asks for. getDateForService does nothing while it is null
     * or empty.
     */
    private String productHoursId;//课程按钮id
    private String memberId;//用户id
    private WritingFodderPlanBeanRes.DataBean planDataBean;
    /**
     * Periods from the last full reload. setHeadData and the picker's select handler read it at
     * selCoursePos.
     */
    private List<WritingFodderPlanBeanRes.DataBean.CourseHoursListBean> courseHoursList = new ArrayList<>();
    /**
     * Backing list given to the adapter in initViews. The fragment changes it in place with
     * clear/addAll or element setters, then notifies the adapter.
     */
    private List<WritingFodderPlanBeanRes.DataBean.ChapterListBean> planList = new ArrayList<>();

    public static WritingFodderPlanFragment newInstance() {
        WritingFodderPlanFragment fragment = new WritingFodderPlanFragment();
        return fragment;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_masking)
    View viewMasking;

    private MsgToActivityInterface msgToActivityInterface;
    /**
     * The cast requires the host activity to implement MsgToActivityInterface. Any other host
     * throws ClassCastException when the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        msgToActivityInterface = (MsgToActivityInterface) context;
    }

    /**
     * Lets the activity dim its own area while the period popup is open, together with the
     * fragment's viewMasking.
     */
    public interface MsgToActivityInterface{
        void showMasking();
        void hideMasking();
    }

    /**
     * 跳转参数
     */
    public void setIntentData(String productHoursId, String isStart) {
        // Only stores the values. Unlike refreshData, no request is made here.
        this.productHoursId = productHoursId;
        this.isStart = isStart;
    }

    /**
     * 自动刷新数据
     */
    public void refreshData(String productHoursId, String isStart) {
        // Loads with update type 0, so the chapter list, the period list and the header are all
        // rebuilt behind a progress dialog.
        this.productHoursId = productHoursId;
        this.isStart = isStart;
        getDateForService();
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // memberId is later sent in two request parameters.
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");

        // This registration is paired with the unregister in onDestroy. It is skipped when the view
        // is recreated while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A page-view log is sent each time the view is created.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:每日一段");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入课表");
        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw", logList);
        return inflater.inflate(R.layout.fragment_writing_materials_pan_list_layout, null);
    }

    private PopupWindow popupWindow;
    private WheelView wheelView;
    private List<String> courseList = new ArrayList<>();

    @Override
    protected void bindViews(View view) {
        // The header is inflated on its own without a parent. initViews adds it to the adapter, so
        // this must already have run by then.
        headView = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.head_writing_fodder_plan_layout, null);
        rel_coourse = (RelativeLayout) headView.findViewById(R.id.rel_coourse);
        // The fragment is the click listener, and onClick dispatches on the view id.
        rel_coourse.setOnClickListener(this);
        tv_plan_daynum = (TextView) headView.findViewById(R.id.tv_plan_daynum);
        tv_finish_num = (TextView) headView.findViewById(R.id.tv_finish_num);
        tv_commit_num = (TextView) headView.findViewById(R.id.tv_commit_num);
        tv_dakaday_num = (TextView) headView.findViewById(R.id.tv_dakaday_num);
        tv_course_num = (TextView) headView.findViewById(R.id.tv_course_num);
        tv_course_state = (TextView) headView.findViewById(R.id.tv_course_state);
        rel_daka_data = (RelativeLayout) headView.findViewById(R.id.rel_daka_data);
        relEmpty = (ConstraintLayout) headView.findViewById(R.id.rel_empty);
        rel_daka_data.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        // Both gestures are off, so the refresh layout is only a container. Data changes only come
        // through getDataService.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        adapter = new WritingFodderPlanListAdapter(planList);
        // With the header at adapter position 0, each planList index sits one adapter position
        // lower. That is why onDateSynEvent adds 1.
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as a planList index. The chapter's ids and this
                // position go to the study screen.
                if (position >= 0 && position <= planList.size()) {
                    WritingFodderPlanBeanRes.DataBean.ChapterListBean data = planList.get(position);
                    Intent intent = new Intent(mContext, WritingMaterialsStudyActivity.class);
                    intent.putExtra("productChapterId", data.getProductChapterId());
                    intent.putExtra("productHoursId", data.getProductCourseHoursId());
                    intent.putExtra("selPlanPos", position);
                    startActivity(intent);

                    // Click log that carries the chapter id.
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:每日一段");
                    logList.add("event_type:study");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:去学习");
                    logList.add("ID:" + data.getProductChapterId());
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw_kb", logList);
                }
            }
        });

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
        switch (v.getId()) {
            case R.id.rel_coourse:
                showPopupWindow();
                break;
            case R.id.rel_daka_data:
                // Passes the current period id and picker index so the statistics screen opens on
                // the same period.
                Intent intent = new Intent(mContext, WritingFodderPunchCardStatisActivity.class);
                intent.putExtra("productHoursId", productHoursId).putExtra("selCoursePos", selCoursePos);
                startActivity(intent);

                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:每日一段");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:学习记录");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw_kb", logList);
                break;
            default:
                break;
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Without a chosen period there is nothing to request, so no dialog and no call.
        if (productHoursId == null || "".equals(productHoursId)) return;
        getDataService(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreateCustomerView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can touch planList, the adapter and views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSynEvent(MessageEvent event) {
        String msg = event.getMessage();
        int selPos = event.getPos();
        LogUtil.e("commit", msg + "//" + selPos);
        // selPos is used as a planList index, and every branch needs it to be non-negative. A
        // commit stores event.getMoudle() as WMIsSub, a finished study sets the chapter status to
        // "2", and a check-in changes no row.
        if ("writing_fodder_commit_success_key".equals(msg) && selPos >= 0) {
            //提交成功的回调
            planList.get(selPos).setWMIsSub(event.getMoudle());
            // Adds 1 to skip the header row. For example, selPos 2 refreshes adapter position 3.
            adapter.notifyItemChanged(selPos + 1);
            // Type 1 shows no dialog and leaves planList and courseHoursList untouched. The row
            // just edited keeps its local change while the header counters are refreshed from the
            // server.
            getDataService(1);
        } else if ("writing_fodder_study_success_key".equals(msg) && selPos >= 0) {
            planList.get(selPos).setChapterStatus("2");
            adapter.notifyItemChanged(selPos + 1);
            getDataService(1);
        } else if ("writing_fodder_daka_success_key".equals(msg) && selPos >= 0) {
            getDataService(1);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setHeadData() {
        // Both sizes are strings taken from the response and are concatenated into the text as
        // they are.
        String openSize = planDataBean.getOpenChapterSize();//开课天数
        String allSize = planDataBean.getChapterSize();//总开课天数
        tv_finish_num.setText(StringUtils.setDiverseSizeTxt(planDataBean.getStudyFinishCount(),"次",13));//学习完成次数
        tv_commit_num.setText(StringUtils.setDiverseSizeTxt(planDataBean.getSubWordCount(),"次",13));//提交次数
        tv_dakaday_num.setText(StringUtils.setDiverseSizeTxt(planDataBean.getClockDaysCount(),"天",13));//打卡天数
        // Leaves the title as it is when selCoursePos is outside the period list, for example when
        // the list is empty.
        if (selCoursePos >= 0 && selCoursePos < courseHoursList.size())
            tv_course_num.setText(courseHoursList.get(selCoursePos).getHoursTitleTotal());//课表标题
        // Any state other than "1" or "2" is shown as not started, and the total day count is then
        // omitted.
        if ("1".equals(planDataBean.getHoursState())) { //课程状态,1进行中 2结束
            tv_plan_daynum.setText("已更新" + openSize + "天（课程进行中，总" + allSize + "天）");
        } else if ("2".equals(planDataBean.getHoursState())) {
            tv_plan_daynum.setText("已更新" + openSize + "天（课程已结束，总" + allSize + "天）");
        } else {
            tv_plan_daynum.setText("已更新" + openSize + "天（课程未开始）");
        }
        tv_course_state.setText("选择期次（已开课" + planDataBean.getStartHoursNum() + "期，待开课" + planDataBean.getNotStartHoursNum() + "期)");//描述（已开课2期，待开课3期)
    }

    /**
     * 获取列表数据
     */
    public void getDataService(final int updateType) {
        // Only a type 0 call shows the dialog. onSuccess and onFailure both dismiss it, so it also
        // closes when the response is not "0" or is null.
        if (updateType == 0) showProgressDialog(); //自动刷新的时候不显示等待框
        LogUtil.e("dddddddd",productHoursId+"//"+selCoursePos);
        final String url = ServiceUtilsNew.SERVICE_APP_WAP
                + "v5/WM/App/planList.htm?id=" + memberId + "&productHoursId=" + productHoursId + "&memberId=" + memberId;

        // Arguments are memberId, productHoursId, memberId, moocClassId. Work runs on the io
        // scheduler and callbacks return on the main thread, so they may update views.
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .wmPlanList(memberId, productHoursId, memberId,moocClassId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WritingFodderPlanBeanRes>() {
                    @Override
                    public void onSuccess(WritingFodderPlanBeanRes resData) {
                        dismissProgressDialog();
                        if (resData != null) {
                            // Return code "0" means success. Any other code shows the server's
                            // returnMsg as a toast and changes nothing. A null resData or null
                            // data also leaves everything unchanged.
                            if (resData.getReturnCode().equals("0")) {
                                if (resData.getData() != null) {
                                    planDataBean = resData.getData();
                                    // Only a type 0 call replaces the chapter list and the period
                                    // list. A type 1 call just swaps planDataBean before the
                                    // header is redrawn.
                                    if (updateType == 0) {
                                        //刷新列表数据
                                        planList.clear();
                                        planList.addAll(planDataBean.getChapterList());
                                        if (planList.size() > 0) {
                                            relEmpty.setVisibility(View.GONE);
                                        } else {
                                            relEmpty.setVisibility(View.VISIBLE);//显示暂无数据
                                        }
                                        adapter.notifyDataSetChanged();
                                        // openChapterSize must be a numeric string.
                                        // Integer.parseInt throws NumberFormatException otherwise.
                                        adapter.setUpdateDays(Integer.parseInt(planDataBean.getOpenChapterSize()));
                                        //修改头部数据
                                        courseHoursList.clear();
                                        courseHoursList.addAll(planDataBean.getCourseHoursList());

                                        // Rebuilds courseList for the picker and finds the current
                                        // period's index. This falls back to 0 when productHoursId
                                        // is not in the list.
                                        selCoursePos = getSelCoursePos(courseHoursList);
                                    }
                                    // setHeadData reads courseHoursList at selCoursePos, including
                                    // on an updateType 1 call, where the list is not reloaded. An
                                    // index outside the list leaves the course title unchanged.
                                    setHeadData();
                                }
                            } else {
                                showToast(resData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Keeps the subscription in the inherited disposables collection.
                        disposables.add(d);
                    }
                });
    }

    /**
     * 弹出popupwindow显示choose course
     */
    private void showPopupWindow() {
        // No popup opens until a full reload has filled courseList.
        if (courseList == null || courseList.size() <= 0) return;
        View popupLayout = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_writing_more_episodes, null);
        // A new popup and wheel are built on every open, so no picker state carries over between
        // openings.
        popupWindow = new PopupWindow(popupLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);
        // Together with setOutsideTouchable, the background drawable lets a tap outside close the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // The close button, the select button and an outside tap all dismiss the popup, so this
        // listener is the one place the masks are hidden.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideMaskingView();
            }
        });

        popupWindow.showAtLocation(popupLayout, Gravity.BOTTOM, 0, 0);
        wheelView = (WheelView) popupLayout.findViewById(R.id.wheelview);
        TextView tvTitle = (TextView) popupLayout.findViewById(R.id.tv_title);
        wheelView.setItems(courseList);
        wheelView.setOffset(1);
        // Starts the wheel on the period currently shown.
        wheelView.setSeletion(selCoursePos);
        TextView tv_close = (TextView) popupLayout.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_select = (TextView) popupLayout.findViewById(R.id.tv_select);
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The title is set at once, before the reload for the new period returns.
                tv_course_num.setText(wheelView.getSeletedItem());

                // The wheel index also indexes courseHoursList, because courseList was built from
                // it in the same order.
                selCoursePos = wheelView.getSeletedIndex();//选择良好课次后才去记录
                productHoursId = courseHoursList.get(selCoursePos).getProductHoursId();
                // refreshData always loads with type 0, so the chapter list and the period list
                // are replaced for the new period.
                refreshData(productHoursId, "1");

                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:每日一段");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:切换期次");
                logList.add("course_id:" + courseHoursList.get(selCoursePos).getProductHoursId() );
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw_kb", logList);
            }
        });
        // The masks are shown only after the popup is on screen. The dismiss listener hides them
        // again.
        showMskingView();
    }

    /**
     * Shows the fragment's own mask and asks the activity to show its mask.
     */
    private void showMskingView(){
        viewMasking.setVisibility(View.VISIBLE);
        if(msgToActivityInterface != null)
            msgToActivityInterface.showMasking();
    }
    /**
     * Reverses showMskingView for both the fragment's mask and the activity's.
     */
    private void hideMaskingView(){
        viewMasking.setVisibility(View.GONE);
        if(msgToActivityInterface != null)
            msgToActivityInterface.hideMasking();
    }

    public void setMoocClassId(String moocClassId){
        this.moocClassId = moocClassId;
    }

    /**
     * 返回当前选择的课表位置
     */
    private int getSelCoursePos(List<WritingFodderPlanBeanRes.DataBean.CourseHoursListBean> list) {
        // Returns the last index whose id equals productHoursId, and 0 when none does. For
        // example, ids [A, B, C] with productHoursId B give 1, and courseList gets all three
        // titles. For a null or empty list it returns 0 and courseList is left empty.
        int currentPosition = 0;
        courseList.clear();
        if (list != null && list.size() >= 0) {
            for (int i = 0; i < list.size(); i++) {
                // Calls equals on each element's id, so every period in the list needs a non-null
                // productHoursId.
                if (list.get(i).getProductHoursId().equals(productHoursId)) {
                    currentPosition = i;
                }
                courseList.add(list.get(i).getHoursTitleTotal());
            }
        }
        return currentPosition;
    }
}
