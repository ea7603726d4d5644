/*
 * Shows a teacher one paged list of a student's works, either the uncorrected ones (Type 0) or the
 * corrected ones (Type 1), chosen by the fragment arguments. The overridden base hooks read the
 * arguments, register with EventBus, inflate and set up the list, and start a first refresh.
 * getDiscussFormService sends an encrypted, signed request and fills the shared jobList that the
 * adapter shows. Pull-to-refresh reloads from page 1, and load-more steps page forward while it is
 * below pageAll. EventBus messages from the detail screen change or remove entries in place, and
 * the totals go to the host activity through UpdateJobNumInterFace.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalletra.adapters.OneToFBCTeacherModifyListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.OneToFbcTeacherJobListBean;
import com.zalletra.main.R;
import com.zalletra.main.WriteSystemBTypeTeacherJobDetailActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一对一纠错模块--学生作品列表（未纠错和已纠错）
 */
public class OneToFBCTeacherJobListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_empty)
    ConstraintLayout rel_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Built over jobList; every change to jobList in this class is followed by
     * notifyDataSetChanged so the rows stay in step with it.
     */
    private OneToFBCTeacherModifyListAdapter adapter;

    private Context mContext;
    private int Type = 0;//0-未纠错，1-已批阅
    private String memberId;
    private String courseGradeGroup;//课程年级
    private String moocClassId;//课程班级
    /**
     * Current page number, starting at 1; a refresh resets it to 1 and a successful response
     * overwrites it with the page the server returns.
     */
    private int page = 1;
    /**
     * Page count from the last successful response, 0 before any response, so load-more shows "no
     * more data" until the first page has arrived.
     */
    private int pageAll = 0;
    private String token;
    private String studentMemberId;
    private List<OneToFbcTeacherJobListBean.DataBean.ListBean> jobList=new ArrayList<>();
    /**
     * Server total from the last refresh, lowered by one each time a work leaves the uncorrected
     * list, so the reported count can change without a reload.
     */
    private int jobTotals=0;

    public static OneToFBCTeacherJobListFragment newInstance() {
        OneToFBCTeacherJobListFragment fragment = new OneToFBCTeacherJobListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement UpdateJobNumInterFace; any other activity makes this
        // cast throw ClassCastException.
        updateJobNumInterFace = (OneToFBCTeacherJobListFragment.UpdateJobNumInterFace) activity;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Paired with the unregister in onDestroy, so this fragment gets events for its whole
        // lifetime until it is destroyed.
        EventBus.getDefault().register(this);
        // Arguments must be present, since getArguments() is used without a null check;
        // newInstance sets none, so the caller must supply a Bundle holding Type,
        // courseGradeGroup, studentMemberId and moocClassId.
        Type = getArguments().getInt("Type", 0);
        courseGradeGroup = getArguments().getString("courseGradeGroup");
        studentMemberId = getArguments().getString("studentMemberId");
        moocClassId = getArguments().getString("moocClassId");
        tv_empty.setText(Type == 0 ? "暂无未批阅的作品" : "暂无已批阅的作品");

    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        // Inflated with a null parent, so the root view does not take layout params from the
        // container.
        return inflater.inflate(R.layout.fragment_writing_materials_discuss_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        adapter = new OneToFBCTeacherModifyListAdapter(jobList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转作品详情
                if (position >= 0 && position < jobList.size()) {
                    Intent intent = new Intent(mContext, WriteSystemBTypeTeacherJobDetailActivity.class);
                    intent.putExtra("moocStudentJobId", jobList.get(position).getStudentJobId());
                    // The row index goes to the detail screen; onDataSynEvent later uses an event
                    // pos as an index into this same jobList.
                    intent.putExtra("selJobPos", position);
                    // A flag field that is null or empty is treated as not set.
                    intent.putExtra("isImgCorrected", "1".equals(jobList.get(position).getIsImgCorrected()));
                    intent.putExtra("isAudioCorrected", "1".equals(jobList.get(position).getIsAudioCorrected()));
                    intent.putExtra("isErrorJob", "1".equals(jobList.get(position).getIsProblemJob()));
                    // isAllCorrected follows the list type: false for the uncorrected list, true
                    // for the corrected one.
                    if (Type==0){
                        intent.putExtra("isAllCorrected", false);
                    }else{
                        intent.putExtra("isAllCorrected", true);
                    }

                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initListeners() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Argument 0 means refresh, which resets page to 1 and replaces the list.
                getDiscussFormService(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 and pageAll 3, page becomes 3 and that page is requested;
                // with page 3 and pageAll 3, a toast is shown and the footer closes with no
                // request.
                if (page < pageAll) {
                    page++;
                    getDiscussFormService(1);
                } else {
                    showToast("没有更多数据");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDiscussFormService(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent messageEvent) {
        LogUtil.e("fragment", messageEvent.getMessage() + "//" + Type);
        // For Type 0, isError() here means the image correction is finished: true removes the work
        // at pos, lowers jobTotals, reports the new count and posts a follow-up event; false only
        // marks audio as corrected.
        if ("write_system_up_btype_finish_modify_key".equals(messageEvent.getMessage())) {
            //修改完成返回该事件
            int pos = messageEvent.getPos();
            boolean isImgFinish = messageEvent.isError();
            if (Type == 0) {
                if (isImgFinish) {
                    jobList.remove(pos);
                    // Example: with jobTotals 5, removing one work reports "4" for this Type.
                    jobTotals--;
                    if (updateJobNumInterFace!=null){
                        updateJobNumInterFace.setJobNum(Type,""+jobTotals);
                    }
                    //发送修改完成的事件
                    MessageEvent messageEvent1= new MessageEvent("onetoone_fbc_puplist_finish_modify_msg_key");
                    EventBus.getDefault().post(messageEvent1);
                    if (jobList.size()<=0){
                        rel_empty.setVisibility(View.VISIBLE);
                    }else{
                        rel_empty.setVisibility(View.GONE);
                    }
                } else {
                    jobList.get(pos).setIsAudioCorrected("1");
                }
                //刷新列表
                adapter.notifyDataSetChanged();

            } else {
                // The corrected list adds no row itself; it reloads from page 1 when a work has
                // been finished.
                if (isImgFinish) {
                    //已批阅列表重新加载
                    getDiscussFormService(0);
                }
            }
        } else if ("write_system_up_btype_tag_error_job_key".equals(messageEvent.getMessage())) {
            //作品标记/取消标记，仅未批阅列表处理
            if (Type == 0) {
                int pos = messageEvent.getPos();
                // isError true tags the work as a problem ("1") and false clears the tag ("0").
                jobList.get(pos).setIsProblemJob(messageEvent.isError() ? "1" : "0");
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * 获取作品列表，type: 0-刷新，1-加载更多
     */
    public void getDiscussFormService(final int type) {
        if (type == 0) {
            // Only a refresh resets page; load-more has already raised page before calling.
            page = 1;
            // The empty view is shown while a refresh is loading only if the list has no items.
            rel_empty.setVisibility(jobList.size() > 0 ? View.GONE : View.VISIBLE);
        }
        showProgressDialog();
        // apiName is used only in the log line below; the real call passes params and md5 to the
        // API service.
        String apiName = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/one_to_one_correct_course/studentjob_correct_list.mo?params=";
        final HashMap<String, String> map = new HashMap<>();
        map.put("memberId", studentMemberId);
        // isCorrect carries Type, so the server filters to the same uncorrected or corrected set
        // this fragment shows.
        map.put("isCorrect", Type + "");
        map.put("courseGradeGroup", courseGradeGroup);
        map.put("moocClassId", moocClassId);
        map.put("page", "" + page);
        // The page size is fixed at 10, so pageAll is counted in pages of 10 works.
        map.put("pageSize", "10");
        AESOperator aesOperator = AESOperator.getInstance();
        final String params = aesOperator.enc(map);
        // The sign is the MD5, in UTF-8, of the encrypted params with a fixed suffix added, and it
        // is sent with the params.
        String md5 = MD5Util.MD5Encode(params + "YOUR_SIGN_SALT", "UTF-8");
        apiName = apiName + params + "&sign=" + md5;
        LogUtil.e("wms11", apiName + "/++/" + Type + "/" + courseGradeGroup + "/" + page);
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().studentjobCorrectList(params, md5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<OneToFbcTeacherJobListBean>(){

                    @Override
                    public void onSuccess(OneToFbcTeacherJobListBean joblistResBean) {
                        dismissProgressDialog();
                        if (type == 1){
                            page--;
                            refreshLayout.finishLoadMore(true);
                        }else{
                            refreshLayout.finishRefresh(true);
                        }
                        if (joblistResBean!=null&&joblistResBean.getData()!=null){
                            if (joblistResBean.getReturnCode().equals("0")){
                                OneToFbcTeacherJobListBean.DataBean dataBean=joblistResBean.getData();
                                // When data comes back, the server's page and pageCount replace
                                // the local values, so the decrement above has no lasting effect;
                                // for example, a response with page "2" and pageCount "5" sets
                                // page 2 and pageAll 5.
                                page = Integer.parseInt(dataBean.getPage());
                                pageAll = Integer.parseInt(dataBean.getPageCount());
                                if (adapter!=null){
                                    // A refresh clears the old rows before adding the new page,
                                    // while load-more appends to the rows already there.
                                    if (type==0&&jobList.size()>0){
                                        jobList.clear();
                                    }
                                    jobList.addAll(dataBean.getList());
                                    adapter.notifyDataSetChanged();
                                    if (type==0&&updateJobNumInterFace!=null){//刷新时
                                        // The total is taken only on a refresh; a value that is
                                        // not numeric makes parseInt throw NumberFormatException.
                                        jobTotals=Integer.parseInt(dataBean.getTotal());
                                        updateJobNumInterFace.setJobNum(Type, dataBean.getTotal());
                                    }
                                    // The empty view follows the list after every successful load,
                                    // so it is shown when a refresh returns no works.
                                    if (jobList.size()<=0){
                                        rel_empty.setVisibility(View.VISIBLE);
                                    }else{
                                        rel_empty.setVisibility(View.GONE);
                                    }
                                }
                            }else{
                                showToast(joblistResBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        if (type == 1){
                            // A failed load-more undoes its page increment, so the next attempt
                            // asks for the same page again; for example, page goes from 2 back to
                            // 1 and the next load-more requests page 2.
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }else{
                            refreshLayout.finishRefresh(false);
                        }
                        showToast("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {
                        // Closes the dialog and footer again after the call ends, whether the call
                        // succeeded or failed.
                        dismissProgressDialog();
                        if (type == 1){
                            refreshLayout.finishLoadMore(false);
                        }else{
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is kept in the base class's disposables so it can be
                        // cleared along with the others.
                        disposables.add(d);
                        showProgressDialog();
                    }
                });

    }

    OneToFBCTeacherJobListFragment.UpdateJobNumInterFace updateJobNumInterFace;

    /**
     * Implemented by the host activity; type is this fragment's Type, and jobNum is the work count
     * as a string, taken from the server total or from jobTotals.
     */
    public interface UpdateJobNumInterFace {
        void setJobNum(int type, String jobNum);
    }
}
