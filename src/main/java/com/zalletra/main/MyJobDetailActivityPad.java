/*
 * Tablet screen pairing a list of posts with a detail pane: the list starts from items passed in
 * the intent, and tapping one swaps in a FusDetFragmentPad built from that item's member and
 * timeline ids. getYSDataFromServer either reloads from padUrl or fetches the page after the last
 * item's date, then rebuilds the adapter and sets the selection. A pull from the top, a pull from
 * the bottom, a comment broadcast and a comment report from the fragment all go through that one
 * method. The progress dialog opened before a pull is closed in both response callbacks.
 */
package com.zalletra.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.R;
import com.zalletra.adapters.JobAdapterDPad;
import com.zalletra.bean.FusionlistBean;
import com.zalletra.fragment.FusDetFragmentPad;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class MyJobDetailActivityPad extends FragmentActivity implements FusDetFragmentPad.FusDetFragmentPadListener, View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private ImageButton main_img_left;
    private DialogProgressHelper dialogProgressHelper;
    private FusionlistBean fusionlistBean;
    private String url;
    private com.zalletra.adapters.JobAdapterDPad jobAdapter;
    /**
     * Items the list shows; set from the intent extra in onCreate, replaced by each reload and
     * grown by each next-page fetch.
     */
    private List<FusionlistBean.DataEntity.ResultListEntity> jobListBeans = new ArrayList<FusionlistBean.DataEntity.ResultListEntity>();
    private List<FusionlistBean.DataEntity.ResultListEntity> responseJoblist = new ArrayList<FusionlistBean.DataEntity.ResultListEntity>();
    private ListView listView;
    private String regNumber;
    private String myResult = null;
    /**
     * Static so showJianpan can reach the input method service without an instance; set in
     * onCreate.
     */
    private static Context context;
    private PullToRefreshView main_pull_refresh;
    private RelativeLayout rela_nodate;
    /**
     * List position to select after a fetch: 0 for a reload, the previous size for a next page.
     */
    private int selItem = 0;
    private String urlDate = null;
    private String timelineIdPad;
    private String authorMemberIdPad;
    private String padUrl;
    private BroadcastReceiver buyReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myjob_detail_pad);
        regNumber = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
        context = this;
        authorMemberIdPad = getIntent().getStringExtra("authorMemberId");
        timelineIdPad = getIntent().getStringExtra("timelineId");
        padUrl = getIntent().getStringExtra("padUrl");
        // Passed in by the caller so the list shows without waiting for a request.
        jobListBeans = (List<FusionlistBean.DataEntity.ResultListEntity>) getIntent().getSerializableExtra("jobListBeans");

        //默认的详情
        FusDetFragmentPad fusDetFragmentPad = new FusDetFragmentPad();
        Bundle bundle = new Bundle();
        // Prefixing with an empty string turns a null extra into the text "null" rather than a
        // null argument.
        bundle.putString("authorMemberId", "" + authorMemberIdPad);
        bundle.putString("timelineId", "" + timelineIdPad);
        fusDetFragmentPad.setArguments(bundle);
        // The first detail pane shows the post the caller opened.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fusDetFragmentPad).commit();
        // Must run before the adapter is set below, because it assigns listView.
        initView();

        //收到评论广播后重新加载列表
        buyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtil.e("fesfef", "dwaddawad");
                // Any broadcast with action fusionpinglun triggers a full reload from padUrl.
                getYSDataFromServer(0);
            }
        };
        IntentFilter filterBuy = new IntentFilter();
        filterBuy.addAction("fusionpinglun");
        // Registered on the static context, which is this activity; onDestroy unregisters it.
        context.registerReceiver(buyReceiver, filterBuy);
        jobAdapter = new com.zalletra.adapters.JobAdapterDPad(context, jobListBeans);
        listView.setAdapter(jobAdapter);
        listView.setSelection(0);
        jobAdapter.notifyDataSetChanged();
    }

    private void initView() {
        main_img_left = (ImageButton) findViewById(R.id.main_img_left);
        main_img_left.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FusDetFragmentPad fusDetFragmentPad = new FusDetFragmentPad();
                Bundle bundle = new Bundle();
                // position indexes jobListBeans, which matches the adapter because every fetch
                // rebuilds the adapter on that same list.
                bundle.putString("authorMemberId", "" + jobListBeans.get(position).getMemberId());
                bundle.putString("timelineId", "" + jobListBeans.get(position).getTimelineId());
                fusDetFragmentPad.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fusDetFragmentPad).commit();
            }
        });
        main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);
        main_pull_refresh.setOnHeaderRefreshListener( this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    /**
     * 重新加载、退回、前进
     *
     * @param upORdown 重新加载 0
     *                 退回 2
     *                 前进 1
     */
    public void getYSDataFromServer(final int upORdown) {
        urlDate = "";
        // Mode 0 fetches padUrl as is; mode 2 appends the last item's createDate with
        // timelineSort=2 to ask for the items that follow it.
        if (upORdown == 0) {
            urlDate = padUrl;
        } else if (upORdown == 2) {
            // Needs at least one loaded item, since get(size - 1) throws on an empty list.
            urlDate = padUrl  + "&timeSortDate=" + jobListBeans.get(jobListBeans.size() - 1).getCreateDate() + "&timelineSort=2";
            // Spaces in the date would break the URL, so each is encoded; a value "A B" becomes
            // "A%20B".
            urlDate = urlDate.replace(" ", "%20");
        }
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlDate, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                //取消滚动条
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // Both pull indicators are ended whichever one started the request.
                main_pull_refresh.onHeaderRefreshComplete();
                main_pull_refresh.onFooterRefreshComplete();
                String myResult = responseInfo.result.toString();
                // An empty body is treated like a network failure and shows the same toast as
                // onFailure.
                if (myResult != null && !myResult.equals("")) {
                    fusionlistBean = JsonUtil.parseJsonToBean(myResult, FusionlistBean.class);
                    if (fusionlistBean != null) {
                        // Only returnCode 0 changes the list; a zero-code response with no rows
                        // leaves the list and selection untouched.
                        if (fusionlistBean.getReturnCode() == 0) {
                            //有数据
                            responseJoblist = fusionlistBean.getData().getResultList();
                            if (responseJoblist != null && responseJoblist.size() > 0) {
                                if (upORdown == 0) {
                                    selItem = 0;
                                    jobListBeans = responseJoblist;
                                } else if (upORdown == 2) {
                                    // Example: with 20 items shown and 10 fetched, selection 20
                                    // lands on the first new item.
                                    selItem = jobListBeans.size();
                                    jobListBeans.addAll(responseJoblist);
                                } else if (upORdown == 1) {
                                    selItem = 0;
                                    jobListBeans = responseJoblist;
                                }
                                // A new adapter is built on each successful fetch instead of
                                // notifying the old one, since jobListBeans may now be a different
                                // list object.
                                jobAdapter = new com.zalletra.adapters.JobAdapterDPad(context, jobListBeans);
                                listView.setAdapter(jobAdapter);
                                listView.setSelection(selItem);
                                jobAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-zero code on a next-page fetch means no more rows; a mode-0
                            // reload shows no toast.
                            if (upORdown == 2) {
                                //不是第一页
                                AbDialogUtil.addToastView(context, "没有更多数据了", Toast.LENGTH_SHORT);
                            } else if (upORdown == 1) {
                                //是刷新
                                AbDialogUtil.addToastView(context, "没有新的数据了", Toast.LENGTH_SHORT);
                            }
                        }
                    }
                } else {
                    AbDialogUtil.addToastView(context, "网络不给力！请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                //取消滚动条
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                main_pull_refresh.onHeaderRefreshComplete();
                main_pull_refresh.onFooterRefreshComplete();
                AbDialogUtil.addToastView(context, "网络不给力！请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the system reports a leaked receiver
        // once the activity is gone.
        unregisterReceiver(buyReceiver);
        super.onDestroy();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        //显示滚动条
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        getYSDataFromServer(2);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // The header indicator is ended at once, and the progress dialog shows progress instead.
        main_pull_refresh.onHeaderRefreshComplete();
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        getYSDataFromServer(0);
    }

    /** The detail fragment reports a new comment here: the list is loaded again, as for the comment broadcast. */
    @Override
    public void setZanAndPl(String type, String state, String pinglunNum) {
        // Only type "l" reloads; other types from the fragment are ignored here.
        if ("l".equals(type)) {
            getYSDataFromServer(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_img_left:
                finish();
                break;
        }
    }


    /**
     * Toggles the soft keyboard; does nothing until some instance has run onCreate.
     */
    public static void showJianpan() {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
