/*
 * Shows paged course results for the keyword received in the "content" extra. getIntentDate stores
 * the keyword and bindViews shows it in the header text. getDateForService calls initData, which
 * builds the multipart fields for the current page and hands them to getALLBookDataFromServer.
 * That method calls courseList on the io scheduler and handles the result on the main thread. Each
 * successful page is appended to list and the adapter is rebuilt. A pull-up in onFooterRefresh
 * raises page while it is below the count the server returned. Tapping the header goes back to
 * SerashActivity, while the left button and the back key go to HotClassActivity.
 */
package com.zalletra.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalletra.adapters.HotReadMAdpter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseAllBookBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SerashResultActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private ImageButton main_img_left;
    private String keySearch = "";
    private TextView ed_text;

    private PullToRefreshView main_pull_refresh;

    private LinearLayout ll_black;

    /**
     * One-based page number. Only onFooterRefresh increments it.
     */
    private int page = 1;
    /**
     * Collects courses from every loaded page. Nothing in this class clears it, so later pages are
     * added after earlier ones.
     */
    private List<ResponseAllBookBean.DataBean.CourseListBean> list = new ArrayList<>();
    private ListView listView;
    /**
     * The last successful response. onFooterRefresh reads the page count from it, and it stays
     * null until the first success.
     */
    private ResponseAllBookBean responseAllBookBean;
    private int selectPosition = 0;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Display width, read when the layout id is requested and passed to each HotReadMAdpter.
     */
    private int width;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        keySearch = getIntent().getStringExtra("content");
    }

    @Override
    protected int getContentViewResId() {
        width = getWindowManager().getDefaultDisplay().getWidth();
        return R.layout.activity_serash_result;
    }

    @Override
    protected void bindViews() {
        main_img_left = (ImageButton) findViewById(R.id.main_img_left);
        ed_text = (TextView) findViewById(R.id.ed_text);
        ed_text.setText(keySearch);
        ll_black = (LinearLayout) findViewById(R.id.ll_black);
        // The empty-state view starts visible and is hidden once any course arrives.
        ll_black.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.listView);
        main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);


    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initListeners() {
        main_img_left.setOnClickListener(this);
        ed_text.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // A course type of "4" opens BookDetailNoTimeActivity; any other type opens
                // BookDetailActivityT.
                if (list.get(position).getCourseType().equals("4")) {
                    intent = new Intent(context, BookDetailNoTimeActivity.class);
                } else {
                    intent = new Intent(context, BookDetailActivityT.class);
                }
                ResponseAllBookBean.DataBean.CourseListBean myBookbean = list.get(position);
                intent.putExtra("title", myBookbean.getCourseTitle());
                // productId is joined with "" so it is sent as a String extra. moocClassId is
                // always "0" from this screen.
                intent.putExtra("courseId", myBookbean.getProductId() + "");
                intent.putExtra("productCourseId", myBookbean.getProductCourseId());
                intent.putExtra("moocClassId", "0");
                startActivity(intent);
                finish();

            }
        });
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        initData();
    }

    private void initData() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("page", RetrofitParmsUtils.convertToRequestBody(page + ""));
        // Each request asks for 6 items, with empty keyTag and grade and only the keyword as a
        // filter.
        params.put("pageSize", RetrofitParmsUtils.convertToRequestBody("6"));
        params.put("apiType", RetrofitParmsUtils.convertToRequestBody("1"));
        params.put("keyTag", RetrofitParmsUtils.convertToRequestBody(""));
        params.put("grade", RetrofitParmsUtils.convertToRequestBody(""));
        params.put("keySearch", RetrofitParmsUtils.convertToRequestBody(keySearch));
        getALLBookDataFromServer(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_text:
                startActivity(new Intent(context, SerashActivity.class));
                finish();
                break;
            case R.id.main_img_left:
                startActivity(new Intent(context, HotClassActivity.class));
                finish();
                break;

        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {//监听通过物理或者软键盘的后退按钮
            startActivity(new Intent(context, HotClassActivity.class));
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void getALLBookDataFromServer(Map<String, RequestBody> params) {
        // A progress dialog opens for each request. onSuccess and onFailure both close it, and
        // onFinish does nothing.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context).getApiService()
                .courseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseAllBookBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the inherited disposables collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseAllBookBean responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (responseData != null) {
                            responseAllBookBean = responseData;
                            // A return code of "0" means success. A non-empty course list is
                            // appended, while an empty one leaves the screen unchanged.
                            if (responseAllBookBean.getReturnCode().equals("0")) {
                                if (responseAllBookBean.getData().getCourseList() != null && responseAllBookBean.getData().getCourseList().size() != 0) {
                                    ll_black.setVisibility(View.GONE);
                                    // Records where the new rows begin. For example, with 6 rows
                                    // already shown, the next page is appended and selection moves
                                    // to index 6, the first new row.
                                    selectPosition = list.size();
                                    list.addAll(responseAllBookBean.getData().getCourseList());
                                    // A new adapter is built over the whole accumulated list for
                                    // each page.
                                    HotReadMAdpter allBookAdapter1 = new HotReadMAdpter(context, list, width);
                                    listView.setAdapter(allBookAdapter1);
                                    listView.setSelection(selectPosition);
                                    allBookAdapter1.notifyDataSetChanged();
                                }
                            } else {
                                // A non-"0" code shows the empty-state view again, even when
                                // earlier pages are already listed.
                                ll_black.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }



    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Before any response arrives, or when the page value is null, no request is made and the
        // no-more-data toast is shown.
        if (responseAllBookBean == null || responseAllBookBean.getData().getPage() == null) {
            showToast("亲,没有更多数据了");
            main_pull_refresh.onFooterRefreshComplete();
        } else {
            // The page value is parsed as a total page count. With page 2 and num 3, page becomes
            // 3 and is requested. With page 3 and num 3, only the toast appears.
            int num = Integer.valueOf(responseAllBookBean.getData().getPage());
            if (page < num) {
                page++;
                initData();
                // The refresh indicator is completed right after the request is queued, not when
                // its response arrives.
                main_pull_refresh.onFooterRefreshComplete();
            } else {
                showToast("亲,没有更多数据了");
                main_pull_refresh.onFooterRefreshComplete();
            }
        }

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down only ends the header animation. It does not reload the data.
        main_pull_refresh.onHeaderRefreshComplete();

    }
}
