/*
 * Lists the student jobs of one class, fetched ten per page with isCorrect fixed to "2", and lets
 * the user open each job's detail screen. Tapping a row starts
 * WriteSystemBTypeTeacherJobDetailActivity with the job id, the row index as "selJobPos" and three
 * boolean flags. EventBus messages keyed "write_system_up_btype_finish_modify_key" and
 * "write_system_up_btype_tag_error_job_key" then change the row at the event's pos. A finished job
 * is removed and triggers "onetoone_fbc_puplist_finish_modify_msg_key", which
 * OneToFBCTeacherPupListFragment uses to update its counts. rel_empty is shown whenever jobList
 * ends up empty.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zalletra.adapters.OneToFBCTeacherUrgentModifyListAdapter;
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
 * 1对多 点评 开口紧急反馈
 */
public class OneToFBCTeacherUrgentJobListFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.rel_empty)
    ConstraintLayout rel_empty;

    private Context mContext;
    private String memberId;
    private String token;
    /**
     * page is the 1-based page last requested and pageAll the server's total; with pageAll still
     * 0, load-more shows "no more data".
     */
    private int page = 1, pageAll = 0;
    private OneToFBCTeacherUrgentModifyListAdapter adapter;//开口紧急反馈
    /**
     * Shared by reference with the adapter; event handling and responses change it in place, then
     * call notifyDataSetChanged.
     */
    private List<OneToFbcTeacherJobListBean.DataBean.ListBean> jobList=new ArrayList<>();

    private String moocClassId;

    /**
     * The caller must supply arguments with "moocClassId", because getIntentDate reads them
     * without a null check.
     */
    public static OneToFBCTeacherUrgentJobListFragment newInstance() {
        OneToFBCTeacherUrgentJobListFragment fragment = new OneToFBCTeacherUrgentJobListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Must be registered for onDataSynEvent to receive updates from the detail screen;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        moocClassId = getArguments().getString("moocClassId");

    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(R.layout.fragment_121_teacher_student_urgent_job_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        // Unlike the student list, the adapter is created in initViews, and onSuccess checks it
        // for null before touching the list.
        adapter=new OneToFBCTeacherUrgentModifyListAdapter(jobList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside jobList are ignored, keeping every get call below in range.
                if (position >= 0 && position < jobList.size()) {
                    //进入单个作业点评
                    Intent intent1 = new Intent(mContext, WriteSystemBTypeTeacherJobDetailActivity.class);
                    intent1.putExtra("moocStudentJobId", jobList.get(position).getStudentJobId());
                    // The row index travels as "selJobPos", and onDataSynEvent indexes jobList
                    // with the event's pos, so both must refer to the same row of an unchanged
                    // list.
                    intent1.putExtra("selJobPos",position);
                    // A flag field that is null or empty is treated as not set.
                    intent1.putExtra("isImgCorrected","1".equals(jobList.get(position).getIsImgCorrected()));
                    intent1.putExtra("isAudioCorrected","1".equals(jobList.get(position).getIsAudioCorrected()));
                    intent1.putExtra("isErrorJob","1".equals(jobList.get(position).getIsProblemJob()));
                    startActivity(intent1);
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
                // No page reset is needed here, because getDiscussFormService sets page to 1 for
                // type 0.
                getDiscussFormService(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 with pageAll 2 raises page to 2 and appends it; page 2 with
                // pageAll 2 shows the toast and stops the footer.
                if(page<pageAll){
                    page++;
                    getDiscussFormService(1);
                }else {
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
        // First load is a type 0 request, which starts at page 1 and replaces any rows.
        getDiscussFormService(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    //广播接受者
    @Subscribe(threadMode = ThreadMode.MAIN)  //需要在主线程中执行
    public void onDataSynEvent(MessageEvent messageEvent){
        if("write_system_up_btype_finish_modify_key".equals(messageEvent.getMessage())){
            int pos=messageEvent.getPos();
            // The event's isError flag chooses the branch: true removes the job and notifies the
            // student list, and false only marks its audio as corrected.
            boolean isImgFinish=messageEvent.isError();
            if(isImgFinish){
                jobList.remove(pos);
                MessageEvent messageEvent121 =new MessageEvent("onetoone_fbc_puplist_finish_modify_msg_key");
                // The student list fragment handles this key by moving one count from
                // not-corrected to corrected on the student it last opened.
                EventBus.getDefault().post(messageEvent121);

                // After a removal the empty view is shown once no jobs remain and hidden
                // otherwise.
                if(jobList.size()<=0){ rel_empty.setVisibility(View.VISIBLE);}else {rel_empty.setVisibility(View.GONE);}
            }else {
                jobList.get(pos).setIsAudioCorrected("1");
            }
            // A full refresh is used because a removal shifts the positions of all later rows.
            adapter.notifyDataSetChanged();
        }else if("write_system_up_btype_tag_error_job_key".equals(messageEvent.getMessage())){
            int pos=messageEvent.getPos();
            // The problem-job flag is stored as "1" when the event reports an error and "0"
            // otherwise, matching the "1" test used when opening the detail screen.
            jobList.get(pos).setIsProblemJob(messageEvent.isError()?"1":"0");
            adapter.notifyDataSetChanged();
        }
    }

    //接口数据请求
    public void getDiscussFormService(final int type){
        // Type 0 restarts at page 1 and shows the empty view only while the list has no jobs.
        if(type==0){
            page=1;
            rel_empty.setVisibility(jobList.size()<=0?View.VISIBLE:View.GONE);
        }
        showProgressDialog();
        /**
         参数: params={"memberId","courseGradeGroup","moocClassId","isCorrect","page","pageSize"}&sign=
         */
        String service_params = ServiceUtilsNew.SERVICE_HOME_ADDR+"v1/mobile/one_to_one_correct_course/studentjob_correct_list.mo?params=";
        HashMap<String, String> map=new HashMap<>();
        // memberId and courseGradeGroup are sent as empty strings, while moocClassId and the fixed
        // isCorrect value "2" select the jobs.
        map.put("memberId","");
        map.put("courseGradeGroup","");
        map.put("moocClassId",moocClassId);
        map.put("isCorrect","2");
        map.put("page",""+page);
        // Fixed page size of 10 rows per request.
        map.put("pageSize","10");

        // The map is encrypted into s, and sign is the MD5 of s plus a fixed suffix in UTF-8.
        String s = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(s+ "SIGN_SALT_PLACEHOLDER","UTF-8");
        // The full URL is built only for the log line; the request itself passes s and sign
        // separately.
        service_params=service_params+s+"&sign="+sign;

        LogUtil.e("wms11",service_params+"/++///"+page);
        // This request takes only the encrypted parameters and the signature, with no token
        // argument.
        RetrofitClient.getInstance(mContext,ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService()
                .studentjobCorrectList(s,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<OneToFbcTeacherJobListBean>() {
                    @Override
                    public void onSuccess(OneToFbcTeacherJobListBean joblistResBean) {
                        dismissProgressDialog();
                        // Stops the footer for load-more or the header for refresh before the
                        // response is examined.
                        if(type==1){
                            page--;
                            refreshLayout.finishLoadMore(true);
                        }else{
                            refreshLayout.finishRefresh(true);
                        }
                        // Both the response and its data must be non-null before the return code
                        // is read; otherwise nothing changes.
                        if (joblistResBean!=null&&joblistResBean.getData() != null) {
                            if (joblistResBean.getReturnCode().equals("0")) {
                                OneToFbcTeacherJobListBean.DataBean dataBean = joblistResBean.getData();
                                //分页数据
                                page=Integer.parseInt(dataBean.getPage());
                                pageAll=Integer.parseInt(dataBean.getPageCount());

                                if(adapter!=null){
                                    // Type 0 replaces the list, while type 1 appends the new page
                                    // to the rows already shown.
                                    if (type == 0 && jobList.size() > 0) {
                                        jobList.clear();
                                    }
                                    jobList.addAll(dataBean.getList());
                                    adapter.notifyDataSetChanged();

                                    // The empty view tracks the list after each successful load.
                                    if(jobList.size()<=0){ rel_empty.setVisibility(View.VISIBLE);
                                        }else {rel_empty.setVisibility(View.GONE);}
                                }
                            } else {
                                showToast(joblistResBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        if(type==1){
                            // A failed load-more steps page back, so the next pull retries the
                            // same page number.
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }else{
                            refreshLayout.finishRefresh(true);
                        }
                        showToast("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                        // onFinish dismisses the dialog and calls the finish method matching the
                        // request type once more.
                        if(type==1){
                            refreshLayout.finishLoadMore(false);
                        }else{
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is stored in the inherited disposables collection, and
                        // the progress dialog is shown as the request starts.
                        disposables.add(d);
                        showProgressDialog();
                    }
                });
    }

}
