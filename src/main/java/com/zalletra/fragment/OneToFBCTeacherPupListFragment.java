/*
 * Shows a paged, pull-to-refresh list of students for one class, identified by the "moocClassId"
 * fragment argument. getIntentDate registers with EventBus and reads the class id, and
 * onCreateCustomerView reads the stored token. bindViews attaches the adapter to listPup.
 * initViews wires refresh and load-more. getDateForService requests the first page.
 * getDataFormService sends an AES-encoded parameter map with an MD5 signature and the token; its
 * callback replaces listPup (type 0) or appends to it (type 1). Tapping a student opens
 * OneToFBCTeacherJobListActivity and records the row in selListPos, so a later
 * "onetoone_fbc_puplist_finish_modify_msg_key" event can move one job from not-corrected to
 * corrected on that row.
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
import com.zalletra.adapters.OneToFbcTeacherPupListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.OneToFbcTeacherPupListBean;
import com.zalletra.main.OneToFBCTeacherJobListActivity;
import com.zalletra.main.R;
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
 * 1对多 点评  学生列表fragment
 */
public class OneToFBCTeacherPupListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.rel_empty)
    ConstraintLayout rel_empty;
    /**
     * Pull-down refresh reloads page one; pull-up load-more appends the next page while pages
     * remain.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;
    private String memberId;
    /**
     * Session token read once in onCreateCustomerView and passed as its own argument to each list
     * request.
     */
    private String token;
    /**
     * page is the 1-based page last requested and pageAll the total page count reported by the
     * server. pageAll is 0 until the first successful response, so load-more before then takes the
     * "no more data" branch, because page < 0 is false.
     */
    private int page = 1, pageAll = 0;
    private OneToFbcTeacherPupListAdapter adapter;
    /**
     * selListPos defaults to 0 and is overwritten on every tap; onDataSynEvent updates listPup at
     * this index.
     */
    private int selListPos = 0, Type = 0;//判断是哪个学生体修改了批改作业
    /**
     * Backing list passed by reference to the adapter in bindViews; it is changed in place and
     * followed by notify calls instead of being replaced.
     */
    private List<OneToFbcTeacherPupListBean.DataBean.ListBean> listPup = new ArrayList<>();

    private String moocClassId;

    /**
     * No arguments are set here, so the caller must attach a Bundle containing "moocClassId"
     * before getIntentDate runs, because getArguments() would otherwise be null.
     */
    public static OneToFBCTeacherPupListFragment newInstance() {
        OneToFBCTeacherPupListFragment fragment = new OneToFBCTeacherPupListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Registration here is paired with unregister in onDestroy; until this runs,
        // onDataSynEvent receives no events.
        EventBus.getDefault().register(this);
        // The class id is sent in every request map and forwarded to nothing else except the
        // request.
        moocClassId = getArguments().getString("moocClassId");
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Member id read from stored properties; it is only written to the log in
        // getDataFormService.
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(R.layout.fragment_121_teacher_student_pup_list_layout,null);
    }

    @Override
    protected void bindViews(View view) {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is created here, so initListeners, which sets its click listener, depends on
        // bindViews having run first.
        adapter=new OneToFbcTeacherPupListAdapter(listPup);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page to 1 makes the request ask for the first page, and type 0 makes
                // the callback clear listPup before adding results.
                page=1;
                getDataFormService(0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 2 with pageAll 3 raises page to 3 and requests it; page 3 with
                // pageAll 3 shows the toast and calls finishLoadMore so the footer animation
                // stops.
                if(page<pageAll){
                    page++;
                    getDataFormService(1);
                }else {
                    showToast("没有更多数据");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initListeners() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps at positions outside listPup are ignored, so the get calls below stay
                // within range.
                if(position<listPup.size()){
                    selListPos=position;
                    // The job list screen receives the student's group, member id, class id and
                    // nickname as string extras taken from the tapped row.
                    Intent intent=new Intent(mContext, OneToFBCTeacherJobListActivity.class);
                    intent.putExtra("courseGradeGroup",
                            listPup.get(position).getCourseGradeGroup());
                    intent.putExtra("studentMemberId",
                            listPup.get(position).getStudentMemberId());
                    intent.putExtra("moocClassId",
                            listPup.get(position).getMoocClassId());
                    intent.putExtra("studentName",
                            listPup.get(position).getStudentNickName());
                    startActivity(intent);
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
        // Initial load uses type 0, so the callback treats it as a refresh and replaces any
        // existing rows.
        getDataFormService(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from delivering events to this fragment after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    //广播接受者
    @Subscribe(threadMode = ThreadMode.MAIN)  //需要在主线程中执行
    public void onDataSynEvent(MessageEvent messageEvent){
        LogUtil.e("fragment",messageEvent.getMessage()+"//");
        // Only this message key is handled; every other MessageEvent is just logged.
        if("onetoone_fbc_puplist_finish_modify_msg_key".equals(messageEvent.getMessage())){
            //上次点开的学生：待批改数减一、已批改数加一，然后刷新该item
            int corNum=Integer.parseInt(listPup.get(selListPos).getCorrectNum());  //已批改人数
            // Both counts are stored as strings on the row bean and parsed here; non-numeric text
            // would throw NumberFormatException.
            int notCorNum=Integer.parseInt(listPup.get(selListPos).getNotCorrectNum());   //没批改人数
            // The move happens only while the not-corrected count is positive, so neither count
            // goes negative. Example: corrected "3", not corrected "2" becomes "4" and "1".
            if(notCorNum>0){
                corNum++;notCorNum--;
                listPup.get(selListPos).setCorrectNum(""+corNum);
                listPup.get(selListPos).setNotCorrectNum(""+notCorNum);
                // Only the changed row is rebound, leaving other rows and the scroll position
                // untouched.
                adapter.notifyItemChanged(selListPos);
            }
        }
    }


    //接口数据请求
    public void getDataFormService(final int type){
        showProgressDialog();
        /**
         参数: params={"moocClassId","page","pageSize"}&sign=&token=
         */
        String service_params = ServiceUtilsNew.SERVICE_HOME_ADDR+"v1/mobile/one_to_one_correct_course/get_moocclass_correct_list.mo?params=";
        // The server expects every parameter as a string, hence the ""+page conversion.
        HashMap<String, String> map=new HashMap<>();
        map.put("moocClassId",moocClassId);
        map.put("page",""+page);
        // Page size is fixed at 10 rows per request.
        map.put("pageSize","10");

        // s is the encrypted form of the whole map; sign is the MD5 digest of s followed by a
        // fixed suffix, encoded as UTF-8.
        String s = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(s+ "SIGN_SALT_PLACEHOLDER","UTF-8");

        // The assembled URL is used only in the log line below; the Retrofit call receives s, sign
        // and token as separate arguments.
        service_params=service_params+s+"&sign="+sign;

        LogUtil.e("wms",service_params+"/++/"+memberId+"//"+moocClassId);
        // Network work runs on the io scheduler and callbacks are delivered on the main thread, so
        // they can update views and the adapter directly.
        RetrofitClient.getInstance(mContext,ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService()
                .getMoocclassCorrectList(s,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<OneToFbcTeacherPupListBean>() {
                    @Override
                    public void onSuccess(OneToFbcTeacherPupListBean resData) {
                        dismissProgressDialog();
                        // The type decides which animation to stop: load-more footer for type 1,
                        // refresh header for type 0.
                        if(type==1){
                            page--;
                            refreshLayout.finishLoadMore(true);
                        }else{
                            refreshLayout.finishRefresh(true);
                        }
                        if(resData!=null){
                            OneToFbcTeacherPupListBean.DataBean dataBean = resData.getData();
                            // A return code of "0" means success; any other code shows the
                            // server's returnMsg and leaves the list unchanged.
                            if(resData.getReturnCode().equals("0")){
                                if(dataBean!=null){
                                    // page and pageAll are taken from the response, so later
                                    // load-more checks follow the server's values; for example
                                    // page "2" and pageCount "5" allow three more loads.
                                    page=Integer.parseInt(dataBean.getPage());
                                    pageAll=Integer.parseInt(dataBean.getPageCount());
                                    // Type 0 replaces the list and type 1 appends, so a refresh
                                    // never duplicates rows already shown.
                                    if(type==0&&listPup.size()>0){
                                        listPup.clear();
                                    }
                                    listPup.addAll(dataBean.getList());
                                    adapter.notifyDataSetChanged();

                                }
                            }else{
                                showToast(resData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showToast("网络不给力，请重试");
                        // On a failed load-more, page is stepped back so the next attempt
                        // increments to the same page again; for example, a failed request for
                        // page 3 leaves page at 2.
                        if(type==1){
                            page--;
                            refreshLayout.finishLoadMore(false);
                        }else{
                            refreshLayout.finishRefresh(true);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The progress dialog is dismissed here as well as in onSuccess and
                        // onFailure.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is stored in the inherited disposables collection, and
                        // the dialog is shown when the request starts.
                        disposables.add(d);
                        showProgressDialog();
                    }
                });
    }
}
