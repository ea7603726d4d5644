/*
 * Lists courses from the home service that match one fixed keySearch term, one page at a time, and
 * opens the matching detail screen on a tap. getDataFromServer sends pageNum. A successful
 * response is appended to list and shown through a new HotReadMAdpter, and a failure either steps
 * pageNum back or empties the list. A footer pull raises pageNum while the page count in the
 * static listInfo allows. Subscriptions are collected in the inherited disposables and cleared in
 * onDestroyView, which also drops two view references.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.zalletra.adapters.HotReadMAdpter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResponseAllBookBean;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.BookDetailNoTimeActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class HotWriteMethodFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private LinearLayout iv_black;
    private ListView listview;
    private PullToRefreshView main_pull_refresh_view;
    private HotReadMAdpter adapter;
    private Context context;
    /**
     * Display width in pixels, taken in onCreateCustomerView and passed to each adapter built
     * here.
     */
    private int wight = 0;
    /**
     * Shared by every instance because it is static; it holds the latest non-null response, whose
     * page count limits onFooterRefresh.
     */
    private static ResponseAllBookBean listInfo = new ResponseAllBookBean();
    /**
     * Accumulated courses across pages; a row's position is its index here, and only onSuccess
     * appends or onFailure on page 1 clears it.
     */
    private List<ResponseAllBookBean.DataBean.CourseListBean> list = new ArrayList<>();
    /**
     * 1-based page number sent with each request. onFooterRefresh raises it, and a failed
     * request lowers it again.
     */
    private int pageNum = 1;


    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is kept as the Context used for the adapter, the Retrofit client and the
        // analytics call.
        context = getActivity();
        wight = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        return inflater.inflate(R.layout.fragment_hot_read_method, container, false);
    }

    @Override
    protected void bindViews(View view) {
        iv_black = (LinearLayout) view.findViewById(R.id.iv_black);
        listview = (ListView) view.findViewById(R.id.list_view);
        main_pull_refresh_view = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh_view);
    }

    @Override
    protected void initViews() {
        // Setting a transparent selector hides the default pressed-row highlight.
        listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void initListeners() {
        main_pull_refresh_view.setOnHeaderRefreshListener(this);
        main_pull_refresh_view.setOnFooterRefreshListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0 || position == 0) {
                    // The list holds exactly the adapter's rows, so position can be used as an
                    // index into list without conversion.
                    ResponseAllBookBean.DataBean.CourseListBean allClassbean = list.get(position);
                    Intent intent;
                    // A course type of "4" leads to BookDetailNoTimeActivity; any other value
                    // leads to BookDetailActivityT.
                    if (allClassbean.getCourseType().equals("4")) {
                        intent = new Intent(getActivity(), BookDetailNoTimeActivity.class);
                    } else {
                        intent = new Intent(getActivity(), BookDetailActivityT.class);
                    }
                    // Four extras go to either screen: title, the product id as "courseId", the
                    // cover and the course start time.
                    intent.putExtra("title", allClassbean.getCourseTitle());
                    intent.putExtra("courseId", allClassbean.getProductId());
                    intent.putExtra("courseCover", allClassbean.getCourseCover());
                    intent.putExtra("courseStartTime", allClassbean.getCourseStartTime());
                    // Logs a single analytics event for the tap, its label being a fixed prefix
                    // plus the course title.
                    StatService.onEvent(context, "jingdandaodu_item", "云舒写-书名-" + allClassbean.getCourseTitle(), 1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        // Keeps the base class behaviour and then fetches the page held in pageNum.
        super.getDateForService();
        getDataFromServer();
    }

    public void getDataFromServer() {
        HashMap<String, RequestBody> params = new HashMap<>();
        // Parts of the multipart request: page is pageNum as text, grade and keyTag are empty,
        // apiType is "1", and keySearch is the fixed term that picks this fragment's courses.
        params.put("page", RetrofitParmsUtils.convertToRequestBody(pageNum + ""));
        params.put("grade", RetrofitParmsUtils.convertToRequestBody(""));
        params.put("keyTag", RetrofitParmsUtils.convertToRequestBody(""));
        params.put("apiType", RetrofitParmsUtils.convertToRequestBody("1"));
        params.put("keySearch", RetrofitParmsUtils.convertToRequestBody("读写结合"));
        // Work runs on the io scheduler while the callbacks are delivered on the main thread,
        // where the views can be changed.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().courseList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseAllBookBean>() {
                    @Override
                    public void onSuccess(ResponseAllBookBean model) {
                        dismissProgressDialog();
                        // For a null model the ListView loses its adapter and iv_black appears;
                        // list is left untouched.
                        if (model == null) {
                            listview.setAdapter(null);
                            iv_black.setVisibility(View.VISIBLE);
                        } else {
                            // Saved before the return code is tested, so even a response with a
                            // code other than "0" sets the page count used by onFooterRefresh.
                            listInfo = model;
                            // The screen changes only for return code "0" with at least one
                            // course; other responses leave list and the adapter unchanged.
                            if (!"0".equals(listInfo.getReturnCode())) {
                            } else {
                                if (listInfo.getData().getCourseList() == null
                                        || listInfo.getData().getCourseList().size() <= 0) {
                                } else {
                                    List<ResponseAllBookBean.DataBean.CourseListBean> templist = listInfo.getData().getCourseList();
                                    if (templist != null && templist.size() > 0) {
                                        // New courses are added after the loaded ones, and the
                                        // adapter is recreated over the complete list.
                                        list.addAll(templist);
                                        adapter = new HotReadMAdpter(context, list, wight);
                                        listview.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        iv_black.setVisibility(View.INVISIBLE);
                                        if (pageNum > 1) {
                                            // After page 1, the list jumps to a row derived from
                                            // pageNum rather than reopening at the top: pageNum 2
                                            // selects (2 - 1) * 6 - 2 = 4, and pageNum 4 selects
                                            // 16.
                                            listview.setSelection((pageNum - 1) * 6 - 2);
                                        }
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        // A failed later page steps pageNum back, so the next footer pull asks
                        // for it again, and the pages already loaded stay. A failed first page
                        // leaves the list empty and shows iv_black.
                        if (pageNum > 1) {
                            pageNum--;
                        } else if (list.size() > 0) {
                            list.clear();
                        }
                        // Rebuilding the adapter here keeps the ListView in step with list after a
                        // page is stepped back or the list is emptied.
                        adapter = new HotReadMAdpter(context, list, wight);
                        listview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        iv_black.setVisibility(list.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either callback, so whichever pull started the request ends.
                        main_pull_refresh_view.onHeaderRefreshComplete();
                        main_pull_refresh_view.onFooterRefreshComplete();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Adding the subscription to disposables lets onDestroyView clear it while
                        // the request is still running.
                        disposables.add(d);
                        // The dialog is dismissed again as the first step of onSuccess and of
                        // onFailure.
                        showProgressDialog();
                    }
                });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Fetches the next page only while pageNum is below the parsed page count of the stored
        // response. For example, with getPage "2", pageNum 1 becomes 2 and is fetched, while at
        // pageNum 2 the toast appears. A null getData also gives the toast.
        if (listInfo.getData() != null && pageNum < Integer.parseInt(listInfo.getData().getPage())) {
            pageNum++;
            getDataFromServer();
        } else {
            showToast("亲,没有更多数据了");
            // Without a request, onFinish never runs, so the footer animation is stopped here.
            view.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull-down reloads nothing; the header animation is simply ended.
        main_pull_refresh_view.onHeaderRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the collected subscriptions, then nulls two view fields so the fragment no longer
        // refers to views of the destroyed layout.
        disposables.clear();
        iv_black = null;
        main_pull_refresh_view = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
