/*
 * Lists the comments on the member's works, loaded page by page from the server. getDateForService
 * starts a fresh list and requests a page using the current commentDate; each successful page is
 * appended, commentDate moves to the last item's date as the cursor for the next request, and the
 * adapter is bound or refreshed. A footer pull asks for the next page, while a header pull only
 * ends its indicator. Tapping an item opens a job detail or a fusion detail depending on its
 * timelineId.
 */
package com.zalletra.main.corrrctJob.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseCurrentComBean;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.adapter.JobCurAndComAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JobCurrentAndCommentActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private ListView listview;
    private RelativeLayout rela_nodate;
    private PullToRefreshView main_pull_refresh;
    private ImageButton main_top_left;
    private TextView main_top_title;
    /**
     * Grows across pages; each page is appended and the bound adapter is refreshed.
     */
    private List<ResponseCurrentComBean.DataBean> list = new ArrayList<>();
    /**
     * Member id and token come from stored properties and are sent with every page request.
     */
    private String regNumber, token = "";
    private boolean refresh;
    /**
     * Paging cursor: empty before any page arrives, then the commentDate of the last item loaded.
     */
    private String commentDate = "";
    private TextView tv_no_msg;
    private TextView tv_no_msg1;

    @Override
    protected int getContentViewResId() {
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.activity_jobcurrent_comment;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        rela_nodate = (RelativeLayout) findViewById(R.id.rela_nodate);
        listview = (ListView) findViewById(R.id.listview);
        tv_no_msg = (TextView) findViewById(R.id.tv_no_msg);
        tv_no_msg1 = (TextView) findViewById(R.id.tv_no_msg1);
        main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("作品点评");
        //暂无数据页面
        ImageView img_blankpage = (ImageView) findViewById(R.id.img_blankpage);
        img_blankpage.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_dianping_blank));
        String content1 = "报名参加 \"会员制系统\" 课程,";
        tv_no_msg1.setText(content1);
        // rela_nodate is shown by the ListView whenever the adapter is missing or has no items.
        listview.setEmptyView(rela_nodate);
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StoreUtils.setProperty(context, "isShowCom", "N");
                ResponseCurrentComBean.DataBean listBean = list.get(position);
                // parseInt throws if timelineId is not numeric. A value of -1 opens the job detail
                // screen by job id with both flags false; any other value opens
                // FusionDetailActivity with the author and timeline ids.
                if (Integer.parseInt(listBean.getTimelineId()) == -1) {
                    JobDetailsActivityNew.startJobDetailsActivity((Activity) context, listBean.getMoocStudentJobId(), false, false);
                } else {
                    Intent intent = new Intent(context, FusionDetailActivity.class);
                    intent.putExtra("authorMemberId", listBean.getAuthorMemberId());
                    intent.putExtra("timelineId", listBean.getTimelineId());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void getDateForService() {
        super.getDateForService();
        // A new list makes the first response bind a new adapter, since the list size then equals
        // the page size.
        list = new ArrayList<>();
        getALLBookDataFromServer(0);
    }

    /**
     * Sends commentDate and memberId, encrypted into one params string, with a signature and the
     * token. The request runs on an IO thread and its callbacks run on the main thread, where
     * views may be touched. Paging depends only on commentDate.
     */
    private void getALLBookDataFromServer(final int upORdown) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("commentDate", commentDate);
        map.put("memberId", regNumber);
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        // The signature is the MD5 of the encrypted params followed by a fixed salt, so the server
        // can check both.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mooc_student_job_correct/queryMyOpusComment.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        RetrofitClient.getInstance(context).getApiService().queryMyOpusComment(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseCurrentComBean>() {
                    @Override
                    public void onSuccess(ResponseCurrentComBean responseData) {
                        dismissProgressDialog();
                        // A null body ends both pull indicators and leaves the list and cursor as
                        // they were.
                        if (responseData == null) {
                            main_pull_refresh.onHeaderRefreshComplete();
                            main_pull_refresh.onFooterRefreshComplete();
                        } else {
                            getDate(responseData);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        main_pull_refresh.onHeaderRefreshComplete();
                        main_pull_refresh.onFooterRefreshComplete();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription joins the inherited disposables collection.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Return code "0" appends the page, "-10" hands off to the token failure handler, and any
     * other code shows the server's message. Every branch ends both pull indicators.
     */
    private void getDate(ResponseCurrentComBean responseCurrentComBean) {
        if (responseCurrentComBean.getReturnCode().equals("0")) {
            if (responseCurrentComBean.getData() != null && responseCurrentComBean.getData().size() > 0) {
                List<ResponseCurrentComBean.DataBean> tempList = responseCurrentComBean.getData();
                list.addAll(tempList);
                // The first item's date is saved under "commentDate" in stored properties.
                StoreUtils.setProperty(context, "commentDate", list.get(0).getCommentDate());
                // Example: after two pages of 10 items, the cursor becomes item 19's date, and the
                // next footer pull sends it to fetch what follows.
                commentDate = list.get(list.size() - 1).getCommentDate();
                rela_nodate.setVisibility(View.GONE);
                // A new adapter is bound for a fresh list; later pages refresh the bound one.
                ListAdapter current = listview.getAdapter();
                // Example: a first page of 10 into a fresh list gives size 10, equal to the page,
                // so a new adapter is bound; a second page of 10 gives 20 > 10, so the bound
                // adapter is only notified.
                if (list.size() > tempList.size() && current instanceof BaseAdapter) {
                    ((BaseAdapter) current).notifyDataSetChanged();
                } else {
                    listview.setAdapter(new JobCurAndComAdapter(context, list));
                }
            } else {
                // An empty page shows a no-more-data toast and keeps the list and cursor
                // unchanged.
                showToast("没有更多数据啦");
            }
        } else if (responseCurrentComBean.getReturnCode().equals("-10")) {
            Log.e(">>>>>>>>>", "1222");
            Utils.showTokenFail(JobCurrentAndCommentActivity.this.context);
        } else {
            showToast(responseCurrentComBean.getReturnMsg());
        }
        main_pull_refresh.onHeaderRefreshComplete();
        main_pull_refresh.onFooterRefreshComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are resumed and paused together with the activity.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    /**
     * With no network, the indicator ends with a toast; otherwise the next page is fetched from
     * the current cursor.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        refresh = false;
        if (!StringUtils.isNetworkConnected(context)) {
            showToast("当前网络不可用");
            main_pull_refresh.onFooterRefreshComplete();
        } else {
            getALLBookDataFromServer(2);
        }
    }

    /**
     * Both branches only end the header indicator; no request is made and the list is not
     * reloaded.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refresh = true;
        if (!StringUtils.isNetworkConnected(context)) {
            showToast("当前网络不可用");
            main_pull_refresh.onHeaderRefreshComplete();
        } else {
            main_pull_refresh.onHeaderRefreshComplete();
        }
    }
}
