/*
 * Shows the signed-in member's classes in a pull-to-refresh list and offers a header button that
 * leaves for WorkCenterActivity. Every onResume clears the list and calls getDataFromServer, which
 * sends an AES-encrypted, MD5-signed memberId to myClassList on an IO thread. The response is
 * handled on the main thread, where it fills the shared list, rebuilds the adapter and saves the
 * row count under "classCount". The panel rela_nodate doubles as the ListView's empty view and as
 * a placeholder while loading. Pulling either end of the list completes at once and does not
 * reload.
 */
package com.zalletra.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.adapters.MoreSchoolListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.StaticClassListBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreSchoolListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private PullToRefreshView main_pull_refresh;
    private ListView listView;
    private TextView main_top_title, main_tv_right;
    private ImageButton main_top_left;
    private RelativeLayout rela_nodate;
    private MoreSchoolListAdapter moreSchoolListAdapter;
    /**
     * Member id sent as "memberId" in the class-list request; it is read from the stored
     * "KEY_REG_NUMBER" property in getContentViewResId.
     */
    private String regNumber = "";
    private String token = "";
    /**
     * Backing data for the adapter. It is emptied on each onResume and refilled from the response,
     * and its size is what gets stored as "classCount".
     */
    private List<StaticClassListBean.DataBean> list = new ArrayList<>();
    /**
     * Row the list scrolls to after a load: the list size before new rows are appended, so it
     * points at the first appended row.
     */
    private int selectPosition = 0;

    @Override
    protected int getContentViewResId() {
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return R.layout.activity_more_school;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_tv_right = (TextView) findViewById(R.id.main_top_right);

        // Restyles the right header text as a bordered button labelled to join a class; clicks on
        // it are handled in onClick.
        main_tv_right.setBackgroundResource(R.drawable.btn_white_normal_shape);
        main_tv_right.setText("加入班级");
        main_tv_right.setVisibility(View.VISIBLE);

        // setPadding takes pixels, setTextSize(float) takes scaled pixels, and the colour is an
        // opaque ARGB value.
        main_tv_right.setPadding(20, 6, 20, 6);
        main_tv_right.setTextSize(14);
        main_tv_right.setTextColor(0xFF22CCDB);

        rela_nodate = (RelativeLayout) findViewById(R.id.rela_nodate);

        listView = (ListView) findViewById(R.id.listView);
        // The ListView shows rela_nodate on its own whenever the adapter is missing or has no
        // rows.
        listView.setEmptyView(rela_nodate);

        main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("我的班级");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            }
        });

        // Both refresh callbacks complete at once, so a pull gesture only plays the animation and
        // fetches nothing.
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        main_tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;

            // Opens WorkCenterActivity and finishes this screen, so going back from there does not
            // return here.
            case R.id.main_top_right: //加入班级
                startActivity(new Intent(context, WorkCenterActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Each return to the screen reloads from scratch. Clearing first keeps addAll in onSuccess
        // from appending duplicates, and notifying the existing adapter stops it drawing rows that
        // were removed.
        super.onResume();
        list.clear();
        if (moreSchoolListAdapter != null) {
            moreSchoolListAdapter.notifyDataSetChanged();
        }
        getDataFromServer();
    }

    private void getDataFromServer() {
        // The no-data panel shows while the request runs. It is hidden again only by a success
        // with rows or by a non-"0" return code.
        rela_nodate.setVisibility(View.VISIBLE);
        showProgressDialog();

        // The request carries one encrypted field. The map {memberId} goes through AESOperator
        // into params, sign is the UTF-8 MD5 of params plus a fixed suffix, and params, sign and
        // token are all passed to myClassList.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/app/class/myClassList.mo?params=" + params + "&sign=" + sign + "&token=" + token;

        // The request runs on the IO scheduler, and its results come back on the Android main
        // thread so the callbacks can touch views.
        RetrofitClient.getInstance(context).getApiService().myClassList(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StaticClassListBean>() {
                    @Override
                    public void onSuccess(StaticClassListBean staticClassListBean) {
                        dismissProgressDialog();

                        // A null response only dismisses the progress dialog and leaves the list
                        // as it is.
                        if (staticClassListBean != null) {
                            if (staticClassListBean.getReturnCode().equals("0")) {
                                if (staticClassListBean.getData() == null || staticClassListBean.getData().size() == 0) {
                                    // With no classes, the stored count is the current list size,
                                    // which is "0" after the clear in onResume.
                                    StoreUtils.setProperty(context, "classCount", list.size() + "");

                                } else {
                                        rela_nodate.setVisibility(View.GONE);

                                        // Example: if the list held 3 rows, selectPosition becomes
                                        // 3 and setSelection scrolls to the first of the new rows.
                                        // After onResume's clear it is 0, the top.
                                        selectPosition = list.size();
                                        list.addAll(staticClassListBean.getData());
                                        StoreUtils.setProperty(context, "classCount", list.size() + "");

                                        // A new adapter is built on every successful load,
                                        // wrapping the same list instance.
                                        moreSchoolListAdapter = new MoreSchoolListAdapter(context, list);

                                        moreSchoolListAdapter.notifyDataSetChanged();

                                        listView.setAdapter(moreSchoolListAdapter);

                                        listView.setSelection(selectPosition);
                                }
                            } else {
                                rela_nodate.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // On failure only the dialog is dismissed, so the no-data panel set in
                        // getDataFromServer stays visible.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription goes into the inherited disposables collection rather
                        // than being held here.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and returns true to consume the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        main_pull_refresh.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        main_pull_refresh.onHeaderRefreshComplete();
    }
}
