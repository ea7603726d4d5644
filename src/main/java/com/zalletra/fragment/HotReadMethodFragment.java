/*
 * Shows a paged list of courses fetched from the home service with a fixed keySearch term, and
 * opens a detail screen when a row is tapped. getDataFromServer posts the current pageNum. On
 * success it appends the returned courses to list and rebuilds the HotReadMAdpter over the whole
 * list. onFooterRefresh raises pageNum and requests again while the last stored response reports
 * more pages. The static listInfo holds that response, each request's Disposable goes into the
 * inherited disposables, and onFinish ends the header and footer animations.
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
import com.zalletra.utils.DialogProgressHelper;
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

public class HotReadMethodFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private LinearLayout iv_black;
    private ListView listview;
    private PullToRefreshView main_pull_refresh_view;
    private HotReadMAdpter adapter;
    private Context context;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Screen width in pixels, read once in onCreateCustomerView and handed to every HotReadMAdpter
     * this class builds.
     */
    private int wight = 0;
    /**
     * Static, so one response object is shared by all instances of this class; each non-null model
     * replaces it, and onFooterRefresh reads the page count from it.
     */
    private static ResponseAllBookBean listInfo = new ResponseAllBookBean();
    /**
     * Every course loaded so far, in page order; ListView positions index straight into it,
     * onSuccess only appends to it and onFailure on page 1 empties it.
     */
    private ArrayList<ResponseAllBookBean.DataBean.CourseListBean> list = new ArrayList<ResponseAllBookBean.DataBean.CourseListBean>();
    /**
     * Sent as the "page" parameter and starts at 1. onFooterRefresh raises it, and a failed
     * request lowers it again.
     */
    private int pageNum = 1;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity serves as the Context for the adapter, the Retrofit client and the
        // StatService event.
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
        // A transparent selector removes the default highlight drawn on a pressed row.
        listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void initListeners() {
        main_pull_refresh_view.setOnHeaderRefreshListener(this);
        main_pull_refresh_view.setOnFooterRefreshListener(this);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position > 0||position==0){
                    // The tapped position is used directly as an index into list, which backs the
                    // adapter row for row.
                    ResponseAllBookBean.DataBean.CourseListBean allClassbean = list.get(position);
                    Intent intent;
                    // Course type "4" opens BookDetailNoTimeActivity, and every other type opens
                    // BookDetailActivityT.
                    if(allClassbean.getCourseType().equals("4")){
                         intent = new Intent(getActivity(), BookDetailNoTimeActivity.class);
                    }else{
                         intent = new Intent(getActivity(), BookDetailActivityT.class);
                    }
                    // Both detail screens get the same three extras: the title, the product id
                    // under the key "courseId", and the cover.
                    intent.putExtra("title",allClassbean.getCourseTitle());
                    intent.putExtra("courseId",allClassbean.getProductId());
                    intent.putExtra("courseCover",allClassbean.getCourseCover());
                    // Counts one analytics event per tap, labelled with a fixed prefix followed by
                    // the course title.
                    StatService.onEvent(context, "jingdandaodu_item", "云舒写-书名-"+allClassbean.getCourseTitle(), 1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        // Runs the base class work first, then requests the page in pageNum, which is 1 until a
        // footer pull raises it.
        super.getDateForService();
        getDataFromServer();
    }

    public void getDataFromServer() {
        HashMap<String, RequestBody> params = new HashMap<>();
        // Each field is sent as a RequestBody part: page carries pageNum as decimal text, grade
        // and keyTag are sent empty, apiType is "1" and keySearch is the fixed term that selects
        // this list's courses.
        params.put("page", RetrofitParmsUtils.convertToRequestBody(pageNum+""));
        params.put("grade", RetrofitParmsUtils.convertToRequestBody(""));
        params.put("keyTag", RetrofitParmsUtils.convertToRequestBody(""));
        params.put("apiType", RetrofitParmsUtils.convertToRequestBody("1"));
        params.put("keySearch", RetrofitParmsUtils.convertToRequestBody("思维导图"));
        // The request runs on the io scheduler and the callbacks below run on the main thread, so
        // they may touch the views directly.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService().courseList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseAllBookBean>() {
                    @Override
                    public void onSuccess(ResponseAllBookBean model) {
                        dismissProgressDialog();
                        // A null model detaches the adapter and shows the iv_black placeholder,
                        // but list keeps its items.
                        if (model == null) {
                            listview.setAdapter(null);
                            iv_black.setVisibility(View.VISIBLE);
                        } else {
                            // Stored before the return code is checked, so onFooterRefresh reads
                            // its page count from this response even when the code is not "0".
                            listInfo = model;
                            // Only return code "0" with a non-empty course list changes the
                            // screen; any other response leaves list and the adapter as they were.
                            if (!"0".equals(listInfo.getReturnCode())) {
                            } else {
                                if (listInfo.getData().getCourseList() == null
                                        || listInfo.getData().getCourseList().size() <= 0) {
                                } else {
                                    List<ResponseAllBookBean.DataBean.CourseListBean> templist = listInfo.getData().getCourseList();
                                    if (templist != null && templist.size() > 0) {
                                        // Pages accumulate: the new courses are appended and a
                                        // fresh adapter is built over the full list rather than
                                        // over the new page alone.
                                        list.addAll(templist);
                                        adapter = new HotReadMAdpter(context, list, wight);
                                        listview.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        iv_black.setVisibility(View.INVISIBLE);
                                        if (pageNum > 1) {
                                            // Beyond page 1, the list jumps to a row computed from
                                            // pageNum instead of reopening at the top: pageNum 2
                                            // gives (2 - 1) * 6 - 2 = 4, pageNum 3 gives 10.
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
                        // The adapter is rebuilt after a failure too, so the ListView shows list
                        // whether it kept earlier pages or was just cleared.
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
                        // Registering the subscription lets onDestroyView clear it along with any
                        // other pending request.
                        disposables.add(d);
                        // The dialog shown here is dismissed at the start of onSuccess and of
                        // onFailure.
                        showProgressDialog();
                    }
                });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Requests the next page only while pageNum is below the parsed page count of the stored
        // response. For example, with getPage "3", pageNum 2 becomes 3 and is fetched, while at
        // pageNum 3 the toast shows. A null getData also leads to the toast.
        if (listInfo.getData() != null && pageNum < Integer.parseInt(listInfo.getData().getPage())) {
            pageNum++;
            getDataFromServer();
        }else{
            showToast("亲,没有更多数据了");
            // No request starts on this branch, so onFinish will not run, and the footer animation
            // has to be ended here.
            view.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pulling down does not reload anything; it only ends the header animation at once.
        main_pull_refresh_view.onHeaderRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the subscriptions collected in onStart when the views their callbacks update are
        // torn down.
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
