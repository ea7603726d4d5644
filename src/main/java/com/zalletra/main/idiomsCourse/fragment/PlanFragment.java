/*
 * Shows a course's chapter plan as a list under a header with update counts, points and course
 * state, and lets the user switch between course periods. The host activity must implement
 * MsgToActivityInterface, because onAttach casts to it; the fragment calls it to mirror its own
 * mask view while the period picker is open. Loading goes through getDataService. Type 0 replaces
 * the chapter and period lists and recomputes the selected period. Type 1, sent after EventBus
 * progress events, only refreshes the header from the new response. Picking a period in the popup
 * stores its productHoursId and calls refreshData, which runs a full reload.
 */
package com.zalletra.main.idiomsCourse.fragment;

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
import com.zalletra.main.MyIntegralActivity;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.activity.StudyActivity;
import com.zalletra.main.idiomsCourse.adapter.PlanListAdapter;
import com.zalletra.main.idiomsCourse.bean.IidiomsPlansBean;
import com.zalletra.main.writingMaterialsCourse.fragment.WritingFodderPlanFragment;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.WheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel_empty)
    ConstraintLayout relEmpty;
    @BindView(R.id.view_masking)
    View viewMasking;

    private Context mContext;
    /**
     * Selects which course period the chapter list is requested for; while it is null or empty,
     * getDateForService shows the empty view instead of sending a request.
     */
    private String productHoursId;
    private String token;
    private String memberId;
    private String moocClassId;
    /**
     * courseHoursList and courseList are filled in the same loop in getSelCoursePos, so index i of
     * courseList is the title of period i in courseHoursList; the popup relies on this to turn a
     * wheel index back into a period id.
     */
    private List<IidiomsPlansBean.DataBean.CourseHoursListBean> courseHoursList = new ArrayList<>();
    /**
     * Backing list of the adapter; full loads clear and refill it in place so the adapter keeps
     * the same reference.
     */
    private List<IidiomsPlansBean.DataBean.ChapterListBean> planList = new ArrayList<>();
    private List<String> courseList = new ArrayList<>();
    private ConstraintLayout headView;
    private RelativeLayout rel_coourse;
    private TextView tv_plan_daynum;
    private TextView tv_course_num;
    private TextView tv_course_state;
    private TextView tv_my_num;
    private TextView tv_num;
    /**
     * Index into courseHoursList; it starts at 0 and is set either from the server's period list
     * on a full load or from the wheel selection.
     */
    private int selCoursePos = 0;
    private PlanListAdapter adapter;
    /**
     * Most recent response body; setHeadData reads it after both full and partial loads.
     */
    private IidiomsPlansBean.DataBean planDataBean;
    private PopupWindow popupWindow;
    private WheelView wheelView;
    private MsgToActivityInterface msgToActivityInterface;

    public static WritingFodderPlanFragment newInstance() {
        WritingFodderPlanFragment fragment = new WritingFodderPlanFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement MsgToActivityInterface, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        msgToActivityInterface = (MsgToActivityInterface) context;
    }

    private String isStart = "0";

    //传值
    public void setIntentData(String productHoursId, String isStart) {
        // Only stores the values; unlike refreshData, nothing is requested until getDateForService
        // runs.
        this.productHoursId = productHoursId;
        this.isStart = isStart;
    }

    public void refreshData(String productHoursId, String isStart) {
        this.productHoursId = productHoursId;
        this.isStart = isStart;
        // Runs a full reload (type 0) through the same empty-id check as the first load.
        getDateForService();
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        // The isRegistered guard stops a recreated view from registering twice; the registration
        // lasts until onDestroy, not until the view goes away.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:成语故事");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入课程回看");
        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_home", logList);
        return inflater.inflate(R.layout.fragment_idioms_pan_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        // The header is inflated on its own so initViews can attach it to the adapter as a header
        // row; its clickable views route to this fragment's onClick.
        headView = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.head_idioms_plan_layout, null);
        rel_coourse = (RelativeLayout) headView.findViewById(R.id.rel_coourse);
        rel_coourse.setOnClickListener(this);
        tv_plan_daynum = (TextView) headView.findViewById(R.id.tv_plan_daynum);
        tv_course_num = (TextView) headView.findViewById(R.id.tv_course_num);
        tv_course_state = (TextView) headView.findViewById(R.id.tv_course_state);
        tv_my_num = (TextView) headView.findViewById(R.id.tv_my_num);
        tv_num = (TextView) headView.findViewById(R.id.tv_num);
        tv_my_num.setOnClickListener(this);
        tv_num.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh and load-more are both switched off, so the list changes only through
        // getDataService.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        adapter = new PlanListAdapter(planList);
        // The header takes adapter row 0, so chapter i sits at adapter position i + 1;
        // onDateSynEvent adds 1 for this reason.
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position < 0 || position > planList.size())
                    return;
                // The clicked position is used as the planList index and is also passed on as
                // selPos; onDateSynEvent treats the pos carried by an event as a planList index of
                // this same kind.
                IidiomsPlansBean.DataBean.ChapterListBean data = planList.get(position);
                Intent intent = new Intent(mContext, StudyActivity.class);
                intent.putExtra("productChapterId", data.getProductChapterId());
                intent.putExtra("productHoursId", data.getProductCourseHoursId());
                intent.putExtra("selPlanPos", position);
                startActivity(intent);
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:成语故事");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:去学习");
                logList.add("ID:" + data.getProductChapterId());
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_hk", logList);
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
        // The two points views share one branch that opens the points screen; the period row opens
        // the picker.
        switch (v.getId()) {
            case R.id.rel_coourse:
                showPopupWindow();
                break;
            case R.id.tv_my_num:
            case R.id.tv_num:
                startActivity(new Intent(mContext, MyIntegralActivity.class));
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:成语故事");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:我的积分");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_hk", logList);
                break;
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Null and empty ids both count as missing, so no request is sent and the empty view is
        // shown.
        if (productHoursId != null && !"".equals(productHoursId)) {
            getDataService(0);
        } else {
            relEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSynEvent(MessageEvent event) {
        String msg = event.getMessage();
        int selPos = event.getPos();
        LogUtil.e("commit", msg + "//" + selPos);
        if ("idioms_fodder_commit_success_key".equals(msg)) {//任务提交成功
            if (selPos >= 0) {
                planList.get(selPos).setJobStatus(event.getMoudle());
                adapter.notifyItemChanged(selPos + 1);
                getDataService(1);
            }
        } else if ("idioms_fodder_study_success_key".equals(msg)) {//文章阅读完
            if (selPos >= 0) {
                planList.get(selPos).setChatperStatus("2");
                adapter.notifyItemChanged(selPos + 1);
                getDataService(1);
            }
        } else if ("idioms_fodder_daka_success_key".equals(msg)) {//打卡成功
            // A check-in changes no row locally; only the header is reloaded.
            if (selPos >= 0)
                getDataService(1);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setHeadData() {
        // Example: openChapterSize "5" and chapterSize "30" give 已更新5天（总30天）.
        tv_plan_daynum.setText("已更新" + planDataBean.getOpenChapterSize() + "天（总" + planDataBean.getChapterSize() + "天）");
        // This relies on courseHoursList from an earlier full load. It is skipped when
        // selCoursePos falls outside the list.
        if (selCoursePos >= 0 && selCoursePos < courseHoursList.size())
            tv_course_num.setText(courseHoursList.get(selCoursePos).getHoursTitleTotal());
        tv_my_num.setText(planDataBean.getIntegralValue());
        // Only "1" and "2" are recognised states; any other value, including null, falls through
        // to the not-started text.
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

    public void getDataService(final int updateType) {
        // Only full loads show the progress dialog; type 1 refreshes start silently, though a
        // response of either type dismisses it.
        if (updateType == 0)
            showProgressDialog();
        // The request carries the stored memberId and the current productHoursId; results are
        // observed on the main thread so the callbacks can touch views.
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().idiomsChapterList(memberId, productHoursId, "72")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<IidiomsPlansBean>() {
                    @Override
                    public void onSuccess(IidiomsPlansBean resData) {
                        dismissProgressDialog();
                        if (resData != null) {
                            // Only return code "0" counts as success; any other code shows the
                            // server's message and leaves the list as it was.
                            if (resData.getReturnCode().equals("0")) {
                                if (resData.getData() != null) {
                                    planDataBean = resData.getData();
                                    // Type 1 responses skip this block: they keep the current
                                    // chapter rows and period list and only replace planDataBean
                                    // for the header.
                                    if (updateType == 0) {
                                        planList.clear();
                                        planList.addAll(planDataBean.getChapterList());
                                        if (planList.size() > 0) {
                                            relEmpty.setVisibility(View.GONE);
                                        } else {
                                            relEmpty.setVisibility(View.VISIBLE);
                                        }
                                        adapter.notifyDataSetChanged();
                                        // openChapterSize must be a decimal integer string for
                                        // parseInt; the parsed value is passed to the adapter as
                                        // the updated-day count.
                                        adapter.setUpdateDays(Integer.parseInt(planDataBean.getOpenChapterSize()));
                                        courseHoursList.clear();
                                        courseHoursList.addAll(planDataBean.getCourseHoursList());
                                        // Recomputed after the period list is replaced, so the
                                        // header and the picker point at the period matching
                                        // productHoursId.
                                        selCoursePos = getSelCoursePos(courseHoursList);
                                    }
                                    // Runs for both update types, and on full loads only after
                                    // selCoursePos has been settled.
                                    setHeadData();
                                }
                            } else {
                                showToast(resData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the base class's disposables container.
                        disposables.add(d);
                    }
                });
    }

    private void showPopupWindow() {
        // No picker is shown until a full load has filled courseList.
        if (courseList == null || courseList.size() <= 0)
            return;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_idioms_more_episodes, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which then runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Close, select and outside taps all dismiss the popup, so each of them clears the
                // mask here.
                hideMaskingView();
            }
        });
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        wheelView = (WheelView) contentView.findViewById(R.id.wheelview);
        TextView view = (TextView) contentView.findViewById(R.id.tv_title);
        wheelView.setItems(courseList);
        wheelView.setOffset(1);
        // The wheel opens on the current period; the offset is set before the selection.
        wheelView.setSeletion(selCoursePos);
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
                popupWindow.dismiss();
                // The header title is set from the wheel at once; the reload's setHeadData later
                // sets it again from courseHoursList.
                tv_course_num.setText(wheelView.getSeletedItem());
                selCoursePos = wheelView.getSeletedIndex();
                // The wheel index maps to courseHoursList because courseList was built from it in
                // the same order.
                productHoursId = courseHoursList.get(selCoursePos).getProductHoursId();
                // Full reload for the new period; getSelCoursePos then finds the same index again
                // by matching productHoursId.
                refreshData(productHoursId, "1");
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:成语故事");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:切换期次");
                logList.add("course_id:" + courseHoursList.get(selCoursePos).getProductHoursId());
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_hk", logList);
            }
        });
        // The mask is shown after the popup opens, and the dismiss listener hides it.
        showMskingView();
    }

    private void showMskingView() {
        viewMasking.setVisibility(View.VISIBLE);
        if (null != msgToActivityInterface) {
            msgToActivityInterface.showMasking();
        }
    }

    private void hideMaskingView() {
        viewMasking.setVisibility(View.GONE);
        if (null != msgToActivityInterface) {
            msgToActivityInterface.hideMasking();
        }
    }

    public void setMoocClassId(String mcid) {
        moocClassId = mcid;
    }

    private int getSelCoursePos(List<IidiomsPlansBean.DataBean.CourseHoursListBean> list) {
        // Returns the last index whose period id equals productHoursId, or 0 when none matches,
        // and rebuilds courseList as the titles in list order. Example: ids [a, b, c] with
        // productHoursId b return 1 and fill in all three titles; an unknown id returns 0.
        int selPos = 0;
        courseList.clear();
        if (list != null && list.size() >= 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getProductHoursId().equals(productHoursId))
                    selPos = i;
                courseList.add(list.get(i).getHoursTitleTotal());
            }
        }
        return selPos;
    }

    /**
     * Callbacks the host activity receives when the period picker opens and closes, so it can mask
     * its own views alongside viewMasking.
     */
    public interface MsgToActivityInterface {
        void showMasking();

        void hideMasking();
    }
}
