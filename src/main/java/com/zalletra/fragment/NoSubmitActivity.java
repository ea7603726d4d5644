/*
 * Lists the current member's unfinished jobs, loaded page by page from the server with the
 * startDate of the last loaded row as the cursor for the next page. The base-class hooks read the
 * stored member id and token, bind and set up the views, and getDateForService triggers the first
 * load; a footer pull appends further pages. Each request encrypts its parameter map, signs the
 * encrypted string with MD5 and appends the token. Every row offers three actions: open the plan
 * detail, go to job submission, or ignore the job, which asks for confirmation, drops the row
 * locally and then posts the ignore request.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResponseWeiSubmitJobBean;
import com.zalletra.main.PlanDetailActivity;
import com.zalletra.main.PlanDetailNoTimeActivity;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NoSubmitActivity extends BaseFragment implements
        PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    private PullToRefreshView main_pull_refresh_view;
    /**
     * List position to scroll to after a load: 0 for the first load, the previous row count when a
     * page is appended.
     */
    protected int selItem;
    /**
     * Replaced by a new adapter on each successful non-empty load; the ignore flow refreshes
     * whichever instance is current.
     */
    private MyLove2Adapter mylove;
    private RelativeLayout rela_nodate;
    private ArrayList<ResponseWeiSubmitJobBean.DataBean> list = new ArrayList<>();
    private ListView listview;
    private DialogProgressHelper dialogProgressHelper;
    private String myResult;
    private ResponseWeiSubmitJobBean myenergBean;
    /**
     * Paging cursor, empty for the first request and afterwards the startDate of the last row in
     * list.
     */
    private String sortDate = "";
    /**
     * Overwritten for each row in getView; each OfListener receives its own copy of the value at
     * bind time.
     */
    private String productJobId;
    private Dialog exitDialog;

    private Context context;
    private String regNumber;
    private String token;
    private ImageView img_blankpage;


    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context = getActivity();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

        return inflater.inflate(R.layout.nosubmitactivity, null);
    }

    @Override
    protected void bindViews(View view) {

        listview = (ListView) view.findViewById(R.id.list_view);
        main_pull_refresh_view = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh_view);
        rela_nodate = (RelativeLayout) view.findViewById(R.id.rela_nodate);
        img_blankpage = (ImageView) view.findViewById(R.id.img_blankpage);
    }

    @Override
    protected void initViews() {

        // A transparent selector hides the default row highlight, since rows act through their own
        // buttons.
        listview.setSelector(new ColorDrawable(Color.TRANSPARENT));

        img_blankpage.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.weitijiao_blank_page));

    }

    @Override
    protected void initListeners() {

        main_pull_refresh_view.setOnHeaderRefreshListener(this);
        main_pull_refresh_view.setOnFooterRefreshListener(this);
    }

    @Override
    protected void getDateForService() {

        super.getDateForService();
        // Type 0 marks the first load, so the scroll target stays at the top.
        getDataFromServer(0);
    }

    @Override
    public void onClick(View v) {
    }


    private void getDataFromServer(final int type) {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("sortDate", sortDate);
        // Only tablets send a page size of 9; phones omit it.
        if (Utils.isPad(context)) {
            map.put("pageSize", "9");
        }

        LogUtil.e("sprtDate", sortDate + "wwww" + regNumber);

        //enc参数
        AESOperator.getInstance();
        // getInstance is called before the static enc, and its result is not kept; the whole
        // parameter map becomes one encrypted string.
        String ensc = AESOperator.enc(map);

        //md5加密sign
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        final String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/works_set/query/get_unfinished_job.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;


        // Logs the URL up to the token, so the token is kept out of the log.
        LogUtil.e("url", url.substring(0, url.indexOf("&token=")));

        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(10L);
        // The handle is kept in httpHandler and cleared once a response is handled.
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                myResult = responseInfo.result;
                LogUtil.e("respose", myResult);

                // An empty body or the -1 error ends the footer animation here because the parsing
                // branch below never reaches its own completion call for these bodies.
                if (myResult.equals("") || myResult.equals("{\"error\":-1}")) {
                    main_pull_refresh_view.onFooterRefreshComplete();
                    httpHandler = null;
                }
                if (!myResult.equals("")) {
                    if (myResult.equals("{\"error\":-1}")) {
                        return;
                    } else {

                        // A null bean means the body did not parse, which is treated like an empty
                        // page.
                        myenergBean = JsonUtil.parseJsonToBean(myResult, ResponseWeiSubmitJobBean.class);

                        if (myenergBean == null) {
                            main_pull_refresh_view.onFooterRefreshComplete();
                            showToast("没有更多数据了");

                        } else {

                            if (myenergBean.getReturnCode().equals("0")) {

                                if (myenergBean.getData() != null && myenergBean.getData().size() > 0) {

                                    selItem = 0;

                                    // When appending, the scroll target is the first new row: with
                                    // 10 rows already loaded, selItem becomes 10.
                                    if (type == 1) {
                                        if (list != null && list.size() > 0) {
                                            selItem = list.size();
                                        }
                                    }

                                    list.addAll(myenergBean.getData());

                                    rela_nodate.setVisibility(View.GONE);
                                    // The cursor advances to the last row's start date, so the
                                    // next footer pull asks for rows after it.
                                    sortDate = list.get(list.size() - 1).getStartDate();

                                    // A new adapter is set on each load, and the selection then
                                    // keeps the view on selItem instead of jumping to the top.
                                    mylove = new MyLove2Adapter();
                                    listview.setAdapter(mylove);
                                    listview.setSelection(selItem);
                                    mylove.notifyDataSetChanged();

                                } else {
                                    showToast("没有更多数据了");
                                }
                            } else if (myenergBean.getReturnCode().equals("-10")) {
                                Utils.showTokenFail(context);
                            } else {
                                showToast("没有更多数据了");
                            }

                            // Every parsed response, with data or not, ends the footer animation
                            // and clears the handle.
                            main_pull_refresh_view.onFooterRefreshComplete();

                            httpHandler = null;
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

                LogUtil.e("respose", s);

                main_pull_refresh_view.onFooterRefreshComplete();
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                httpHandler = null;
            }
        });
    }

    /**
     * Posts the ignore request for one chapter id. The caller has already removed the row from
     * list and refreshed the adapter; it is refreshed again when the return code is "0".
     */
    private void getDataFromServer2(String JobId) {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("moocClassChaptersId", JobId);
        map.put("pageSize", "10");

        //enc参数
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);

        //md5加密sign
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        final String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/works_set/post/ignore_unfinished_jobs.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;


        LogUtil.e("url", url.substring(0, url.indexOf("&token=")));

        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                LogUtil.e("respose", responseInfo.result);

                if (!responseInfo.result.equals("")) {
                    if (responseInfo.result.equals("{\"error\":-1}")) {
                        return;
                    } else {
                        try {
                            JSONObject object = new JSONObject(responseInfo.result);
                            // Both fields fall back to null when absent; returnCode then picks the
                            // outcome.
                            String returnCode = object.optString("returnCode", null);
                            String returnMsg = object.optString("returnMsg", null);

                            if (returnCode.equals("0")) {
                                // The row was already removed before the request, so a success
                                // only refreshes the adapter again.
                                mylove.notifyDataSetChanged();
                            } else if ("-10".equals(returnCode)) {
                                Utils.showTokenFail(context);
                            } else {
                                showToast(returnMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

                LogUtil.e("respose", s);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);

            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // A footer pull needs at least one loaded row, because the cursor comes from the last row;
        // with an empty list nothing is requested.
        if (list != null && list.size() > 0) {
            getDataFromServer(1);
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        // A header pull only ends its animation; there is no reload from the start.
        main_pull_refresh_view.onHeaderRefreshComplete();
    }

    /**
     * Click handler for the submit button of the row at mPosition.
     */
    private class MyListener implements View.OnClickListener {
        int mPosition;

        public MyListener(int inPosition) {
            mPosition = inPosition;
        }

        @Override
        public void onClick(View v) {

            StatService.onEvent(context, "radingbook_detail_seedetail", "正在读-详情-查看详情", 1);

            // While Utils.isLoadingUpJob reports true the click does nothing; otherwise the
            // chapter id and job title are stored under fixed keys before the submit screen opens.
            if (Utils.isLoadingUpJob(context)) {

            } else {
                ResponseWeiSubmitJobBean.DataBean courseBookBean = list.get(mPosition);
                StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", courseBookBean.getMoocClassChaptersId());
                StoreUtils.setProperty(context, "submit_job_key_jobname_save", courseBookBean.getJobTitle());
                // The cast holds because context was set from getActivity().
                SubmitJobActivity.startSubmitJobActivity((Activity) context, null);
            }
        }

    }

    //忽略
    private class OfListener implements View.OnClickListener {
        String productJobId1;
        int position1;

        public OfListener(String productJobId, int position) {

            productJobId1 = productJobId;
            position1 = position;

        }

        @Override
        public void onClick(View v) {

            exitDialog = new Dialog(getActivity(), R.style.dlg_priority);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.exit_layout, null);
            exitDialog.setContentView(view);
            // The dialog cannot be cancelled by back or an outside tap, so only one of its two
            // buttons closes it.
            exitDialog.setCancelable(false);
            Button button1 = (Button) view.findViewById(R.id.btn_cancel);
            button1.setText("取消");
            Button button2 = (Button) view.findViewById(R.id.btn_login);
            button2.setText("确定");
            TextView content = (TextView) view.findViewById(com.yalantis.ucrop.R.id.text);
            content.setText("忽略后，本次任务将不再提醒，您可到“我的课程”中查看");
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_cancel:
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                            break;
                        case R.id.btn_login:
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }

                            // The row is removed by the position captured at bind time, and
                            // notifyDataSetChanged rebinds visible rows so their listeners pick up
                            // the shifted positions.
                            if (list.size() > 0) {
                                list.remove(position1);
                                mylove.notifyDataSetChanged();
                            }
                            // The ignore request is sent after the local removal, with the chapter
                            // id captured for this row.
                            getDataFromServer2(productJobId1);

                            break;
                    }
                }
            };

            button1.setOnClickListener(listener);
            button2.setOnClickListener(listener);

            exitDialog.show();

        }
    }

    /**
     * Opens the plan detail for the row at mPosition.
     */
    private class MyListenerDetail implements View.OnClickListener {
        int mPosition;

        public MyListenerDetail(int inPosition) {
            mPosition = inPosition;
        }

        @Override
        public void onClick(View v) {

            ResponseWeiSubmitJobBean.DataBean bookBean = list.get(mPosition);

            Intent intent;
            // Course type "4" opens the no-time plan detail screen; any other type opens the
            // regular one, with the same extras.
            if (bookBean.getCourseType().equals("4")) {
                intent = new Intent(context, PlanDetailNoTimeActivity.class);
            } else {
                intent = new Intent(context, PlanDetailActivity.class);
            }

            intent.putExtra("zuopintype", "0");
            intent.putExtra("memberId", StoreUtils.getProperty(context, "KEY_REG_NUMBER"));
            intent.putExtra("moocChaptersid", bookBean.getMoocClassChaptersId());
            // The new-task flag is added to the intent before the activity starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    private class MyLove2Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            LogUtil.e("response", list.size() + "");
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Only a fresh row view is inflated and its children looked up; a recycled view reuses
            // the holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.nosubmitactivity_item, null);
                holder = new ViewHolder();
                holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tv_allbook_nameId = (TextView) convertView.findViewById(R.id.tv_allbook_nameId);
                holder.allbook_img = (ImageView) convertView.findViewById(R.id.allbook_img);

                holder.tv_of = (TextView) convertView.findViewById(R.id.tv_of);
                holder.tv_submit = (TextView) convertView.findViewById(R.id.tv_submit);
                holder.tv_qing = (TextView) convertView.findViewById(R.id.tv_qing);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Listeners are created anew on each bind so a recycled view acts on its current
            // position, not the one it first showed.
            holder.tv_qing.setTag(position);
            holder.tv_qing.setOnClickListener(new MyListenerDetail(position));

            holder.tv_submit.setTag(position);
            holder.tv_submit.setOnClickListener(new MyListener(position));

            ImageLoader.getInstance().displayImage(list.get(position).getCourseCover(), holder.allbook_img);
            holder.tv_allbook_nameId.setText(list.get(position).getProductChapterTitle());


            // Combines title and introduction, for example "Unit 1 : Read chapter two".
            holder.tv_time.setText(list.get(position).getProductChapterTitle() + " : " + list.get(position).getIntroduction());
            productJobId = list.get(position).getMoocClassChaptersId();
            holder.tv_of.setTag(position);

            productJobId = list.get(position).getMoocClassChaptersId();
            holder.tv_of.setOnClickListener(new OfListener(productJobId, position));

            return convertView;
        }

        /**
         * Caches the row's child views so findViewById runs only when a row view is first
         * inflated.
         */
        class ViewHolder {
            ImageView allbook_img;
            TextView tv_time;
            TextView tv_allbook_nameId;

            TextView tv_of;
            TextView tv_submit;
            TextView tv_qing;
        }
    }
}
