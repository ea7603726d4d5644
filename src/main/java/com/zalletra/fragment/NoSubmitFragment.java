/*
 * Lists the member's unfinished jobs in a pull-to-refresh list, loading them page by page from the
 * server and letting each row be ignored, opened or submitted. getDataFromServer sends an
 * AES-encrypted, MD5-signed request and appends the results to the shared list. It then moves the
 * sortDate cursor to the last item's start date, so the next footer pull continues from there.
 * MyLove2Adapter draws rows straight from that list and rebinds three click listeners on every
 * bind: OfListener confirms an ignore, drops the row locally and calls getDataFromServer2;
 * MyListenerDetail opens a plan detail screen; MyListener stores the chapter and job title, then
 * opens a submit screen. regNumber and token are read in onCreateCustomerView, before any request
 * is built from them.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.ResponseWeiSubmitJobBean;
import com.zalletra.main.PlanDetailActivity;
import com.zalletra.main.PlanDetailNoTimeActivity;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.activity.SubmitCourseJobActivity;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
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

public class NoSubmitFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {
    /**
     * Replaced with a fresh adapter on every successful load; OfListener and getDataFromServer2
     * call notifyDataSetChanged on it, which relies on at least one load having returned rows.
     */
    private MyLove2Adapter mylove;
    private PullToRefreshView main_pull_refresh_view;
    private ListView listview;

    /**
     * Single source of rows for the adapter and every listener; rows are appended by loads and
     * removed by the ignore dialog, and positions are indexes into it.
     */
    private ArrayList<ResponseWeiSubmitJobBean.DataBean> list = new ArrayList<>();

    /**
     * Shared by both requests: each call overwrites it with a new progress dialog, and that
     * request's callback closes it.
     */
    private DialogProgressHelper dialogProgressHelper;
    private RelativeLayout rela_nodate;
    private Context context;
    private String regNumber;
    /**
     * Paging cursor sent with each query; empty for the first page, then the startDate of the last
     * row received.
     */
    private String sortDate = "";
    private String token;
    private ImageView img_blankpage;

    @Override
    protected View onCreateCustomerView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The Activity is kept as context because later code casts it back to Activity to start
        // the submit screens.
        context = getActivity();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return layoutInflater.inflate(R.layout.nosubmitactivity, null);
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
        // A transparent selector stops the list from drawing its default press highlight over the
        // row layout.
        listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Decodes the empty-state artwork through ImageUtil.readBitMap instead of setting the
        // drawable resource on the view.
        img_blankpage.setImageBitmap(ImageUtil
                .readBitMap(context, R.drawable.weitijiao_blank_page));

    }

    @Override
    protected void initListeners() {
        main_pull_refresh_view.setOnHeaderRefreshListener(this);
        main_pull_refresh_view.setOnFooterRefreshListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Type 0 is the first-page load; type 1 is used only by the footer pull, to keep the
        // scroll position after appending.
        getDataFromServer(0);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Row index the list scrolls to after a load; 0 for a first page, the old list size when more
     * rows are appended.
     */
    protected int selItem;

    /**
     * Fetches one page of unfinished jobs after the current sortDate and appends it; type 1 means
     * a footer load-more.
     */
    private void getDataFromServer(final int type) {

        // Opened before the request and closed in both onSuccess and onFailure; onFinish does
        // nothing.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("sortDate", sortDate);
        // Only tablets send pageSize, asking for 9 rows; on phones the page size is left to the
        // server.
        if (Utils.isPad(context)) {
            map.put("pageSize", "9");
        }
        LogUtil.e("sprtDate", sortDate + "wwww" + regNumber);
        // Request parameters travel encrypted; the sign is the MD5 of that ciphertext with a fixed
        // suffix appended, so the server can check the params against the sign.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/works_set/query/get_unfinished_job.mo?params=" + ensc +
                "&sign=" + sign + "&token=" + token;
        // The request runs on the IO scheduler, and results are delivered on the main thread,
        // because the callbacks touch views and the list directly.
        RetrofitClient.getInstance(context).getApiService().getUnfinishedJob(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseWeiSubmitJobBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Registering the subscription in the inherited disposables collection
                        // lets the fragment dispose of it along with its other requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResponseWeiSubmitJobBean myenergBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // A null body is handled like an empty page: the footer spinner stops and
                        // the no-more-data toast is shown.
                        if (myenergBean == null) {
                            main_pull_refresh_view.onFooterRefreshComplete();
                            showToast("没有更多数据了");
                        } else {
                            // Return code "0" is success; "-10" means the token was rejected and
                            // goes to Utils.showTokenFail; any other code shows the no-more-data
                            // toast.
                            if (myenergBean.getReturnCode().equals("0")) {
                                if (myenergBean.getData() != null && myenergBean.getData().size() > 0) {
                                    // Example: with 10 rows shown and a footer load (type 1)
                                    // returning 5, selItem becomes 10, rows 10–14 are the new
                                    // ones, and setSelection(10) puts the first new row at the
                                    // top.
                                    selItem = 0;
                                    if (type == 1) {
                                        if (list != null && list.size() > 0) {
                                            selItem = list.size();
                                        }

                                    }
                                    // Rows are appended, never replaced, so a repeated first-page
                                    // load would add the same jobs again.
                                    list.addAll(myenergBean.getData());
                                    rela_nodate.setVisibility(View.GONE);
                                    // Advances the cursor: if the last appended row starts at
                                    // value X, the next footer request sends sortDate=X.
                                    sortDate = list.get(list.size() - 1).getStartDate();


                                    // Because a new adapter is set, the list jumps to its top,
                                    // which is why setSelection follows and restores the position.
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
                            // The footer spinner is stopped on every non-null response, whatever
                            // the return code.
                            main_pull_refresh_view.onFooterRefreshComplete();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Failures only stop the spinner and close the dialog; the list and
                        // sortDate are left unchanged and no message is shown.
                        main_pull_refresh_view.onFooterRefreshComplete();
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }
                });


    }

    /**
     * Tells the server to ignore the job for one chapter; OfListener has already removed the row
     * from the list before calling this.
     */
    private void getDataFromServer2(final String JobId) {

        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("moocClassChaptersId", JobId);
        // pageSize is always sent as "10" here, unlike the query, which sends it only on tablets.
        map.put("pageSize", "10");
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/works_set/post/ignore_unfinished_jobs.mo?params=" + ensc +
                "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().ignoreUnfinishedJobs(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // On success the list is only redrawn; nothing is reloaded, so the local
                        // removal stands as the final state.
                        if (responseData.getReturnCode().equals("0")) {
                            mylove.notifyDataSetChanged();
                        } else {
                            // On a non-zero code the server's own message is shown; the row
                            // removed before the call is not put back.
                            showToast(responseData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);

                    }
                });

    }

    /**
     * Adapter over the fragment's list; getItem and getItemId return placeholders, so every
     * consumer reads rows by position from list directly.
     */
    private class MyLove2Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            LogUtil.e("response", "" + list.size());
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Standard ViewHolder reuse: child views are looked up once per inflated row and
            // cached in the tag.
            ViewHolder holder;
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
            // Listeners are rebuilt on every bind because recycled views move between positions;
            // after an ignore removes a row, the rebinding hands the shifted rows their new
            // indexes.
            holder.tv_qing.setTag(position);
            holder.tv_qing.setOnClickListener(new MyListenerDetail(position));

            holder.tv_submit.setTag(position);
            holder.tv_submit.setOnClickListener(new MyListener(position));


            ImageLoader.getInstance().displayImage(list.get(position).getCourseCover(), holder.allbook_img);
            holder.tv_allbook_nameId.setText(list.get(position).getProductChapterTitle());
            // The time line shows the chapter title and the introduction joined by " : ",
            // repeating the title shown above it.
            holder.tv_time.setText(list.get(position).getProductChapterTitle() + " : " + list.get(position).getIntroduction());

            // The chapter id for this row is captured into OfListener, so the ignore request
            // targets the row that was tapped when the dialog opened.
            productJobId = list.get(position).getMoocClassChaptersId();
            holder.tv_of.setTag(position);
            productJobId = list.get(position).getMoocClassChaptersId();
            holder.tv_of.setOnClickListener(new OfListener(productJobId, position));
            return convertView;
        }

        class ViewHolder {
            TextView tv_allbook_nameId;
            TextView tv_time;
            TextView tv_of;

            ImageView allbook_img;
            TextView tv_submit;
            TextView tv_qing;
        }
    }

    /**
     * Written during binding, but OfListener takes its own copy, so the request does not depend on
     * this shared field.
     */
    private String productJobId;

    /**
     * Handles the ignore action for one row: asks for confirmation, then removes the row locally
     * and sends the ignore request.
     */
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
            //使用自定义的exit_layout作为dialog的view并显示
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.exit_layout, null);
            exitDialog.setContentView(view);
            // Non-cancelable, so back presses and outside taps do nothing and only the two buttons
            // close it.
            exitDialog.setCancelable(false);
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            btn_cancel.setText("取消");
            Button btn_login = (Button) view.findViewById(R.id.btn_login);
            btn_login.setText("确定");
            TextView tv_desc = (TextView) view.findViewById(android.support.v4.R.id.text);
            // Warns that after ignoring, this task will no longer send reminders and can still be
            // found under "My Courses".
            tv_desc.setText("忽略后，本次任务将不再提醒，您可到“我的课程”中查看");
            android.view.View.OnClickListener listener = new View.OnClickListener() {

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
                            // The size guard prevents remove from running on an empty list;
                            // position1 is the index captured at the last bind.
                            if (list.size() > 0) {
                                list.remove(position1);
                                mylove.notifyDataSetChanged();
                            }
                            // The server call follows the local removal, so the row disappears at
                            // once without waiting for the response.
                            getDataFromServer2(productJobId1);

                            break;
                    }
                }
            };
            btn_cancel.setOnClickListener(listener);
            btn_login.setOnClickListener(listener);
            exitDialog.show();
        }
    }

    /**
     * Holds the current confirmation dialog so the button listener can dismiss it; each tap on the
     * ignore text creates a new one.
     */
    private Dialog exitDialog;

    /**
     * Opens the detail screen for the row at the captured position.
     */
    private class MyListenerDetail implements View.OnClickListener {

        int mPosition;

        public MyListenerDetail(int inPosition) {
            mPosition = inPosition;
        }

        @Override
        public void onClick(View v) {
            ResponseWeiSubmitJobBean.DataBean bookBean = list.get(mPosition);
            Intent intent1;
            // Course type "4" selects PlanDetailNoTimeActivity; every other type, including
            // unknown values, goes to PlanDetailActivity.
            if (bookBean.getCourseType().equals("4")) {
                intent1 = new Intent(context, PlanDetailNoTimeActivity.class);

            } else {
                intent1 = new Intent(context, PlanDetailActivity.class);
            }
            // memberId is re-read from StoreUtils here rather than taken from regNumber, though
            // both use the same key.
            intent1.putExtra("zuopintype", "0");
            intent1.putExtra("memberId", StoreUtils.getProperty(context, "KEY_REG_NUMBER"));
            intent1.putExtra("moocChaptersid", bookBean.getMoocClassChaptersId());
            intent1.putExtra("isSubmitAudioJob", bookBean.getIsSubmitAudioJob());
            // NEW_TASK is added because startActivity is called on the stored context rather than
            // through the fragment.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }
    }

    /**
     * Starts the job submission flow for the row at the captured position.
     */
    private class MyListener implements View.OnClickListener {

        int mPosition;

        public MyListener(int inPosition) {
            mPosition = inPosition;
        }

        @Override
        public void onClick(View v) {
            // Records a StatService analytics event on every tap, even when the submission below
            // is skipped.
            StatService.onEvent(context, "radingbook_detail_seedetail", "正在读-详情-查看详情", 1);
            // Nothing happens while Utils.isLoadingUpJob reports an upload in progress, so a
            // second submission is not started on top of it.
            if (!Utils.isLoadingUpJob(context)) {
                ResponseWeiSubmitJobBean.DataBean courseBookBean = list.get(mPosition);
                // The chapter id and job title are stored before the activity starts, because the
                // start calls pass null and carry no row data.
                StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", courseBookBean.getMoocClassChaptersId());
                StoreUtils.setProperty(context, "submit_job_key_jobname_save", courseBookBean.getJobTitle());
                // isSubmitAudioJob "1" opens SubmitCourseJobActivity; any other value, including
                // null, opens SubmitJobActivity.
                if ("1".equals(courseBookBean.getIsSubmitAudioJob())) {
                    SubmitCourseJobActivity.startSubmitJobActivity((Activity) context, null);
                } else {
                    SubmitJobActivity.startSubmitJobActivity((Activity) context, null);
                }
            }
        }

    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull only stops its own spinner; it does not reset sortDate or reload the list.
        main_pull_refresh_view.onHeaderRefreshComplete();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Loads more only when rows already exist to page after; with an empty list the footer
        // spinner is just stopped.
        if (list != null && list.size() > 0) {
            getDataFromServer(1);
        } else {
            main_pull_refresh_view.onFooterRefreshComplete();
        }
    }

}
