/*
 * Lists recommended news articles in a ListView that supports pull to refresh and load more, with
 * a header row showing the first top article. Every fetch goes through loadData, which
 * AES-encrypts the request map, signs it with MD5 and sends it through the Retrofit service on an
 * IO thread, then handles the result on the main thread. A reload (type false) replaces the header
 * and the rows, and a load-more (type true) appends rows. Both move the publish-time cursor to the
 * last row. liveDList must mirror the adapter's rows, because a tapped row's position minus one
 * (for the header) is looked up in liveDList to open AdWebActivity.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.NewsAdvisoryListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.NewsAdvisoryBean;
import com.zalletra.controller.UApplications;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.Utils;
import com.zalletra.view.AspectRatioImageView;
import com.zalletra.view.SwiploadFooterView;
import com.zalletra.view.SwiploadHeaderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsAdvisoryActivity extends BaseActivity {

    /**
     * Mirrors the adapter rows: list position p, for p of 1 or more, is liveDList index p - 1,
     * because the header takes position 0.
     */
    private List<NewsAdvisoryBean.DataBean.NewsListBean> liveDList = new ArrayList<>();
    /**
     * This is replaced as a whole on each reload and may become null. Only element 0 is shown or
     * opened.
     */
    private List<NewsAdvisoryBean.DataBean.TopListBean> topList = new ArrayList<>();
    /**
     * Paging cursor: the publish time of the last item in liveDList. It is empty before the first
     * load.
     */
    private String newsPublishTime = "";
    private ImageView main_top_left;
    private TextView main_top_title;
    private ListView listView;
    private View headView;
    private NewsAdvisoryListAdapter adapter;

    private SwipeToLoadLayout swipeToLoadLayout; // 刷新头和底
    private AspectRatioImageView ivImage;
    private TextView tvTitle;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_news_advisory;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageView) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("导读推荐");
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        SwiploadFooterView swiploadFooterView = (SwiploadFooterView) findViewById(R.id.swipe_load_more_footer);
        swipeToLoadLayout.setLoadMoreFooterView(swiploadFooterView);
        SwiploadHeaderView swipRefreshHeadView = (SwiploadHeaderView) findViewById(R.id.swipe_refresh_header);
        swipeToLoadLayout.setRefreshHeaderView(swipRefreshHeadView);
        listView = (ListView) findViewById(R.id.swipe_target);
    }

    @Override
    protected void initViews() {
        // The header takes list position 0, which the click handler below offsets for.
        headView = LayoutInflater.from(context).inflate(R.layout.news_advisory_list_head_item, null);
        ivImage = headView.findViewById(R.id.iv_imgsrc);
        tvTitle = headView.findViewById(R.id.tv_title);
        listView.addHeaderView(headView);
        adapter = new NewsAdvisoryListAdapter(context);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A header tap is ignored unless a top item exists, and a row tap unless
                // liveDList holds that row.
                if (position == 0 ? (topList == null || topList.size() == 0) : (liveDList == null || position - 1 >= liveDList.size())) {
                    return;
                }
                // Example: tapping position 3 opens liveDList.get(2), and tapping the header opens
                // topList.get(0). Both pass the source URL and title, with type 1.
                Intent intent = new Intent(context, AdWebActivity.class);
                if (position == 0) {
                    intent.putExtra("url", topList.get(0).getNewsSourceUrl());
                    intent.putExtra("title", topList.get(0).getNewsTitle());
                    intent.putExtra("type", 1);
                } else {
                    NewsAdvisoryBean.DataBean.NewsListBean newsListBean = liveDList.get(position - 1);
                    intent.putExtra("url", newsListBean.getNewsSourceUrl());
                    intent.putExtra("title", newsListBean.getNewsTitle());
                    intent.putExtra("type", 1);
                }
                startActivity(intent);

            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.e("dddddd", "jiaz ");
                // true makes loadData append the next page after the current cursor.
                loadData(true);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The cursor and list are kept until the response arrives, so a failed or empty
                // refresh leaves the rows as they were.
                loadData(false);
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The first load takes the same reload path (type false) as a pull to refresh.
        loadData(false);

    }

    /**
     * type true means load more and false means reload. Whichever one started the request, the
     * success and failure handlers stop both the refresh and the load-more spinners.
     */
    private void loadData(final boolean type) {
        // The dialog is dismissed in onSuccess or onFailure, but only while the activity is not
        // finished.
        showProgressDialog();


        // Example: after a reload whose last row has publish time X, load more sends X, while a
        // reload always asks for the newest page.
        HashMap<String, String> map = new HashMap<>();
        // The key is always sent. A reload, or a null or empty cursor, is sent as an empty string.
        if (type && newsPublishTime != null && !newsPublishTime.equals("")) {
            map.put("newsPublishTime", newsPublishTime);
        } else {
            map.put("newsPublishTime", "");
        }
        // The whole map is encrypted into one params string, and the signature below is computed
        // over that ciphertext, so both must come from the same map.
        String ensc = AESOperator.getInstance().enc(map);
        // The signature is the MD5 of the ciphertext with a fixed suffix appended, encoded as
        // UTF-8 before hashing.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/newsInformation/query_news_list_v2.mo?params=" + ensc + "&sign=" + sign;

        // The call runs on an IO scheduler thread and every callback below runs on the main
        // thread, so they can touch the views directly.
        RetrofitClient.getInstance(context).getApiService().
                newsInformation(ensc, sign).
                subscribeOn(Schedulers.io()). // 请求在新的线程中执行
                observeOn(AndroidSchedulers.mainThread()). // 请求完成后在主线程更显UI
                subscribe(new ObserverCallBack<NewsAdvisoryBean>() {


            @Override
            public void onStart(Disposable disposables) {
                // Each subscription is added to the disposables collection inherited from the base
                // class.
                NewsAdvisoryActivity.this.disposables.add(disposables);
            }


            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(NewsAdvisoryBean resultBean) {

                // When the activity is finished, nothing is touched, not even the dialog.
                if (!Utils.isFinished((Activity) context)) {


                    dismissProgressDialog();
                    // Both spinners are stopped, whichever action started the request.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // A null result leaves the lists, the cursor and the header unchanged, and
                    // shows no message.
                    if (resultBean != null) {
                        // Only returnCode "0" counts as success; any other code shows the server's
                        // returnMsg.
                        if ("0".equals(resultBean.getReturnCode())) { // 请求成功
                            if (type) {
                                List<NewsAdvisoryBean.DataBean.NewsListBean> tempList = resultBean.getData().getNewsList();
                                if (tempList != null && tempList.size() > 0) {
                                    liveDList.addAll(tempList);
                                    // The cursor moves to the publish time of the last appended
                                    // item. Example: a page of 10 rows added after 20 existing
                                    // ones sets it from liveDList.get(29).
                                    newsPublishTime = liveDList.get(liveDList.size() - 1).getNewsPublishTime();

                                    // The adapter gets the same batch, so its rows and liveDList
                                    // keep the same indexes.
                                    adapter.addMoreData(tempList);
                                } else {
                                    // The cursor stays where it was, so the next load more asks
                                    // from the same point again.
                                    showToast("没有更多数据啦!");
                                }
                            } else { //刷新

                                // The top list is replaced even when the rows below come back
                                // empty.
                                topList = resultBean.getData().getTopList();
                                if (topList == null || topList.size() <= 0) {
                                    // Only the title is hidden; ivImage keeps whatever image it
                                    // last showed.
                                    tvTitle.setVisibility(View.GONE);
                                } else {
                                    // Only the first top article is shown, using the
                                    // application-wide image options.
                                    ImageLoader.getInstance().displayImage(topList.get(0).getNewsImageUrl(), ivImage, UApplications.imageOptions);
                                    tvTitle.setText(topList.get(0).getNewsTitle());
                                    tvTitle.setVisibility(View.VISIBLE);
                                }
                                List<NewsAdvisoryBean.DataBean.NewsListBean> tempList = resultBean.getData().getNewsList();
                                if (tempList != null && tempList.size() > 0) {
                                    liveDList.clear();
                                    liveDList.addAll(tempList);
                                    newsPublishTime = liveDList.get(liveDList.size() - 1).getNewsPublishTime();
                                    // The adapter rows and liveDList are both replaced, so the two
                                    // stay in step.
                                    adapter.clearData();
                                    adapter.addMoreData(tempList);
                                } else {
                                    showToast("暂无数据");
                                }
                            }
                        } else {
                            showToast(resultBean.getReturnMsg());
                        }
                    }
                }
            }



            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                // A failure only ends the dialog and the spinners. The rows, the cursor and the
                // header stay as they were, and no message is shown.
                if (!Utils.isFinished((Activity) context)) {


                    dismissProgressDialog();
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }


        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
