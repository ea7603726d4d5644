/*
 * Lists lecture groups, reloading them on every resume and on each pull-to-refresh of the swipe
 * layout. ButterKnife fills the annotated views and the click handler, bindViews installs
 * SwiploadHeaderView as the refresh header, and initViews attaches one LiveAndChairTypeAdapter
 * that each successful load refills through setListData. Each request stops the refresh spinner
 * and the progress dialog, and a callback does nothing if the activity has already finished.
 */
package com.zalletra.main;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.LiveAndChairTypeAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.LiveAndChairOTBean;
import com.zalletra.beanNew.LiveAndChairResultBean;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.Utils;
import com.zalletra.view.SwiploadHeaderView;

import java.util.ArrayList;
import java.util.List;

public class LiveAndChairActviity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton main_top_left;
    @BindView(R.id.main_top_title)
    TextView tvTitle;
    /**
     * Screen width in pixels, read in initViews.
     */
    private int width=0;

    @BindView(R.id.swipe_target)
    ListView lstView;
    /**
     * A single adapter is created in initViews and reused; loads change its data through
     * setListData rather than replacing it.
     */
    LiveAndChairTypeAdapter adapter;

    /**
     * The groups from the last successful response; it is replaced by bean.getData() and can
     * become null when the response has no data.
     */
    private List<LiveAndChairOTBean> tempList = new ArrayList<>();

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_live_and_chair_list;
    }

    @Override
    protected void bindViews() {
        // The header is found with findViewById because it has no @BindView field, and it must be
        // set on the layout before refresh is enabled.
        SwiploadHeaderView swipeRefreshHeaderLayout = (SwiploadHeaderView) findViewById(R.id.swipe_refresh_header);
        swipeToLoadLayout.setRefreshHeaderView(swipeRefreshHeaderLayout);
        swipeToLoadLayout.setRefreshEnabled(true);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("名师讲堂");
        width=getWindowManager().getDefaultDisplay().getWidth();
        adapter=new LiveAndChairTypeAdapter(context);
        lstView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAllDateFromService();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs here instead of in getDateForService, so the list is fetched again each
        // time the screen comes back to the front.
        getAllDateFromService();
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    private void getAllDateFromService() {
        showProgressDialog();
        // The request has no parameters; the lecture list is fetched by its URL alone.
        String url= ServiceUtilsNew.SERVICE_HOME_ADDR+"v4/mobile/lecture/lectureList.mo?";

        HttpUtils http = new HttpUtils();
        // The cache expiry is set to 200 ms, so a repeated GET within that window can be served
        // from the HTTP cache.
        http.configCurrentHttpCacheExpiry(200);
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A response that arrives after the activity has finished is dropped before any
                // view is touched.
                if (Utils.isFinished((Activity) context))
                    return;
                swipeToLoadLayout.setRefreshing(false);
                dismissProgressDialog();
                String respose = responseInfo.result;
                LogUtil.e("respose",respose);
                LiveAndChairResultBean bean = JsonUtil.parseJsonToBean(respose, LiveAndChairResultBean.class);
                if (bean != null) {
                    if ("0".equals(bean.getReturnCode())) {
                        // The old list, which the adapter still shows, is emptied (and the list
                        // told so) before the reference is replaced by the newly parsed data.
                        if (tempList != null) {
                            tempList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        tempList = bean.getData();
                        if (tempList!=null&&tempList.size()>0){
                            // When the first group has items, the whole list is passed with flag
                            // 1; otherwise that first group is removed and the rest are passed
                            // with flag 0.
                            if (tempList.get(0).getList()!=null&&tempList.get(0).getList().size()>0){
                                adapter.setListData(tempList,1);
                            }else {
                                tempList.remove(0);
                                adapter.setListData(tempList,0);
                            }
                        }else {
                            showToast("暂无数据");
                        }

                    } else {
                        showToast(bean.getReturnMsg());
                    }
                    // httpHandler stays set when the body cannot be parsed into a bean.
                    httpHandler = null;
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (Utils.isFinished((Activity) context))
                    return;
                swipeToLoadLayout.setRefreshing(false);
                dismissProgressDialog();
                httpHandler = null;
            }
        });
    }

}
