/*
 * Shows the signed-in member's own timeline entries as a pull-to-refresh list that pages backwards
 * by a date cursor. getDataFromServer puts the member id and cursor in a map, encrypts it, signs
 * it with MD5 over the encrypted string plus a fixed suffix, and calls the timeline endpoint on an
 * IO thread, handling the reply on the main thread. Mode 0 (first load, header pull, or an
 * "upLoadJobSuccessUpdate" broadcast) starts from an empty cursor and replaces the rows, while
 * mode 2 (footer pull) keeps the cursor and appends. After each non-empty page the cursor becomes
 * the last row's createDate and a "jobShow" broadcast is sent.
 */
package com.zalletra.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.zalletra.adapters.JobAdapterNew;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResponseFusionlistBean;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyJobFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private Context context;
    /**
     * Rows backing the adapter; item clicks index into it by position, so it must hold exactly
     * what the list shows.
     */
    private List<ResponseFusionlistBean.DataBean> jobListBeans= new ArrayList<>();
    private JobAdapterNew jobAdapter;

    private ListView listView;

    private PullToRefreshView main_pull_refresh;

    private String token;
    private String regNumber;


    /**
     * Paging cursor sent as timeSortDate: empty asks for the newest page, otherwise the createDate
     * of the last row already loaded.
     */
    private String sortDate = "";

    private DialogProgressHelper dialogProgressHelper;

    protected ImageView img_blankpage;
    private ImageView img_check_task;

    private RelativeLayout rela_nodate;

    /**广播
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Most recent page as returned by the server, used only while merging it into jobListBeans.
     */
    private List<ResponseFusionlistBean.DataBean> responseJoblist = new ArrayList<>();

    /**
     * Row scrolled to after the adapter is rebuilt: 0 on reload, the old row count on append, so
     * with 10 rows loaded and 10 more appended the list lands on index 10, the first new row.
     */
    private int selItem = 0;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        context=getActivity();
        regNumber= StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token=StoreUtils.getProperty(context, "token");
        // Reloads from the newest page whenever another screen broadcasts
        // "upLoadJobSuccessUpdate"; it is registered on the activity context here and unregistered
        // in onDestroy.
        broadcastReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.e("fesfef", "dwaddawad");
                sortDate = "";
                getDataFromServer(0);
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("upLoadJobSuccessUpdate");
        context.registerReceiver(broadcastReceiver, intentFilter);
        // The progress dialog is closed in both onSuccess and onFailure of the request.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
        return inflater.inflate(R.layout.fragment_myjob_list,container,false);
    }

    @Override
    protected void bindViews(View view) {
        img_blankpage = (ImageView) view.findViewById(R.id.img_blankpage);
        img_check_task= (ImageView) view.findViewById(R.id.img_check_task);
        img_check_task.setOnClickListener(this);
        rela_nodate= (RelativeLayout) view.findViewById(R.id.rela_nodate);
        // The empty-state panel starts visible and is hidden only when a page with rows arrives.
        rela_nodate.setVisibility(View.VISIBLE);
        listView = (ListView) view.findViewById(R.id.listView);

        main_pull_refresh = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh);
    }


    @Override
    protected void initViews() {
        img_blankpage.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.weitijiao_blank_page));
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent=new Intent(context, FusionDetailActivity.class);
                    // Both ids are passed to the detail screen as strings, built by concatenating
                    // with an empty string.
                    intent.putExtra("authorMemberId",jobListBeans.get(position).getAuthorMemberId()+"");
                    intent.putExtra("timelineId",jobListBeans.get(position).getTimelineId()+"");
                    startActivity(intent);
            }
        });
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFromServer(0);
    }

    /**
     * upORdown picks how the page is merged: 0 replaces the rows and 2 appends them; only these
     * two values are passed in this class.
     */
    private void getDataFromServer(final int upORdown) {
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("memberId", regNumber);
        map1.put("timeSortDate", sortDate);
        // Tablets ask for a page size of 9; on other devices the key is left out of the request.
        if(Utils.isPad(context)){
            map1.put("pageSize", "9");
        }
        LogUtil.e("timeSortDate", sortDate + "yyy");
        map1.put("authorMemberId", regNumber);
        // The signature covers the encrypted string, so it is computed after encryption and both
        // travel together with the token.
        String params = AESOperator.getInstance().enc(map1);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url=ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/query/get_memberid_timeline.mo?params=" + params + "&sign=" + sign+"&token="+token;
        // The network call runs on the IO scheduler and the callbacks run on the main thread,
        // where the views below are touched.
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().getMemberidTimeline(params,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseFusionlistBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResponseFusionlistBean fusionlistBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // Both pull indicators are completed, since the same callback serves
                        // header and footer requests.
                        main_pull_refresh.onHeaderRefreshComplete();
                        main_pull_refresh.onFooterRefreshComplete();
                        if (fusionlistBean == null) {
                            main_pull_refresh.onFooterRefreshComplete();
                            return;
                        }
                        // The return code is parsed as an integer for the success check; "-10" is
                        // treated as an expired token and any other code shows the server's
                        // message.
                        if (Integer.valueOf(fusionlistBean.getReturnCode()) == 0 ) {
                            responseJoblist=fusionlistBean.getData();
                            if(responseJoblist != null && responseJoblist.size()>0){
                                // 0  顶 2 底部
                                if (upORdown == 0) {
                                    selItem=0;
                                    // On reload the server's list object itself becomes the
                                    // backing list, so a later append adds into that object.
                                    jobListBeans=responseJoblist;
                                } else if (upORdown == 2) {
                                    // The old size is read before addAll, which makes it the index
                                    // of the first appended row.
                                    selItem=jobListBeans.size();
                                    jobListBeans.addAll(responseJoblist);
                                }
                                // Each non-empty page announces itself with a "jobShow" broadcast,
                                // on reload as well as on append.
                                Intent intent=new Intent();
                                intent.setAction("jobShow");
                                context.sendBroadcast(intent);
                                if(jobListBeans.size()!=0){
                                    img_check_task.setVisibility(View.GONE);
                                    rela_nodate.setVisibility(View.GONE);
                                }
                                // The next footer request continues from here: if the last row's
                                // createDate is X, that request sends timeSortDate X.
                                sortDate = jobListBeans.get(jobListBeans.size() - 1).getCreateDate();
                                // A fresh adapter is set for every page instead of updating the
                                // old one, which resets the scroll position; setSelection then
                                // moves to selItem.
                                jobAdapter = new JobAdapterNew(context, jobListBeans);
                                listView.setAdapter(jobAdapter);
                                listView.setSelection(selItem);
                                jobAdapter.notifyDataSetChanged();
                            }else{
                                // A null or empty page on a reload detaches the adapter, so the
                                // list shows no rows afterwards.
                                showToast("没有更多数据啦");
                                if (upORdown == 0) {
                                    listView.setAdapter(null);
                                }
                            }


                        }else if ("-10".equals(fusionlistBean.getReturnCode())){
                            Utils.showTokenFail(context);
                        }else{
                            showToast(fusionlistBean.getReturnMsg());
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // On failure the dialog and footer indicator are closed, and the list and
                        // cursor stay as they were.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        main_pull_refresh.onFooterRefreshComplete();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Loading more keeps the current cursor, so the request returns entries older than the
        // last shown row.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
        getDataFromServer(2);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // The header indicator is closed at once and the progress dialog stands in for it while
        // the reload runs.
        main_pull_refresh.onHeaderRefreshComplete();
        // Clearing the cursor makes the request return the newest page, which then replaces the
        // rows.
        sortDate = "";
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
        getDataFromServer(0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_check_task:
                // An analytics event is recorded with a count of 1 before the task screen is
                // opened.
                StatService.onEvent(context, "myjob_check_task", "作品集_查任务", 1);
                Utils.startMyBookFragment(context);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered from the same context it was registered on in
        // onCreateCustomerView.
        if(context!=null && broadcastReceiver!=null){
            context.unregisterReceiver(broadcastReceiver);
        }
    }
}
