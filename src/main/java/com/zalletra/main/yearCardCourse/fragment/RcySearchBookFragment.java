/*
 * Lists search-result books in a RecyclerView with pull-up loading. The "type" argument names the
 * search mode, and "courseCardId" is passed on to the book detail screen. Loading more pages is
 * handed to the host activity through GetMorePageDataInterface, which must implement it. The
 * activity then feeds results back through refreshBookDate to replace the list or
 * setMoreDateFromActivity to append to it. The fragment keeps its own copy of the rows so that
 * item clicks can map a position to a book.
 */
package com.zalletra.main.yearCardCourse.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RcyBooklistItemBean;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RcyOneBookDetailActivity;
import com.zalletra.main.yearCardCourse.adapter.RcySearchBookFragmentAdapter;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.LogUtil;
import com.zalletra.view.SwiploadFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function 书目的界面
 */

public class RcySearchBookFragment extends ScrollAbleFragment {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    SwiploadFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private String type;
    private ViewGroup viewGroup;

    private RcySearchBookFragmentAdapter adapter;
    private String courseCardId;

    private Context mContext;
    /**
     * Position of the last opened book, or -1 until a row has been tapped.
     */
    private int selPos = -1;
    /**
     * Mirrors the adapter data. Item clicks index into this list, so every setter updates it
     * alongside the adapter.
     */
    private List<RcyBooklistItemBean> list = new ArrayList<>();
    private GetMorePageDataInterface getMorePageDataInterface;

    public static RcySearchBookFragment newInstance() {
        RcySearchBookFragment fragment = new RcySearchBookFragment();
        return fragment;
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy. The activity cast fails with
     * ClassCastException if the host does not implement GetMorePageDataInterface.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
        getMorePageDataInterface = (GetMorePageDataInterface) activity;
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        viewGroup = container;
        return inflater.inflate(R.layout.fragment_rcy_search_book_list, null);
    }

    @Override
    protected void bindViews(View view) {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        courseCardId = bundle.getString("courseCardId");

        SwiploadFooterView swipeLoadMoreFooter = (SwiploadFooterView) view.findViewById(R.id.swipe_load_more_footer);
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        // Every listed search mode enables load-more. For the grade mode, onLoadMore just reports
        // that there is no more data.
        switch (type) {
            case "rcy_search_key_grade":
                swipeToLoadLayout.setLoadMoreEnabled(true);
                break;
            case "rcy_search_key_categroy":
            case "rcy_search_key_item":
                swipeToLoadLayout.setLoadMoreEnabled(true);
                break;
            case "rcy_search_key_bookname":
                swipeToLoadLayout.setLoadMoreEnabled(true);
                break;

        }
        LinearLayoutTryCManager layoutManager = new LinearLayoutTryCManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
    }

    @Override
    protected void initViews() {
        // Keeps the load-more footer visible for 500 ms after loading finishes.
        swipeToLoadLayout.setLoadMoreCompleteDelayDuration(500);
    }

    @Override
    protected void initListeners() {
        adapter = new RcySearchBookFragmentAdapter(null);
        // Only the book-name search gets a full-size empty view, so the other modes show nothing
        // when they have no results.
        if ("rcy_search_key_bookname".equals(type)) {
            View emptyView = getActivity().getLayoutInflater().inflate(R.layout.emptyview_rcy_search_book_layout, null);
            ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyView.setLayoutParams(ll);
            adapter.setEmptyView(emptyView);
        }
        swipeTarget.setAdapter(adapter);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Grade results come as a single page, so the spinner is stopped and a "no more
                // data" toast is shown. Every other mode asks the activity for the next page and
                // waits for setMoreDateFromActivity to stop the spinner.
                if ("rcy_search_key_grade".equals(type)) {
                    showToast("没有更多数据");
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                } else {
                    getMorePageDataInterface.getMoreData();
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("mmm",".,."+position);
                // The range check against the mirrored list ignores positions with no book behind
                // them.
                if (position >= 0 && position < list.size()) {
                    selPos = position;
                    String productCourseId = list.get(position).getProductCourseId();
                    String bookId = list.get(position).getBookId();
                    Intent intent = new Intent(mContext, RcyOneBookDetailActivity.class);
                    intent.putExtra("courseCardId", courseCardId);
                    intent.putExtra("productCourseId", productCourseId);
                    intent.putExtra("bookId", bookId);
                    startActivity(intent);
                }
            }
        });
    }



    /**
     * Receives MessageEvent on the main thread while registered, and only logs the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        LogUtil.e("dddddddd", event.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

    }

    @Override
    public View getScrollableView() {
        return swipeTarget;
    }

    /**
     * Replaces all rows and scrolls back to the top. A null list leaves the current rows
     * unchanged.
     */
    public void refreshBookDate(List<RcyBooklistItemBean> listN) {
        // Creates an adapter if none exists yet; an adapter made here is not attached to the
        // RecyclerView.
        if (adapter == null) {
            adapter = new RcySearchBookFragmentAdapter(null);
        }
        if (listN != null) {
            list.clear();
            list.addAll(listN);
            adapter.setNewData(listN);
            swipeTarget.scrollToPosition(0);
        }
    }

    /**
     * Always stops the load-more spinner first. A non-null page is appended to both the mirror
     * list and the adapter. A null page shows "no more data" when isNotMore is true, or "please
     * retry" when it is false.
     */
    public void setMoreDateFromActivity(List<RcyBooklistItemBean> listN, boolean isNotMore) {
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (adapter == null) {
            adapter = new RcySearchBookFragmentAdapter(null);
        }
        if (listN != null) {
            list.addAll(listN);
            adapter.addData(listN);
        } else {
            if(isNotMore){
                showToast("没有更多数据");
            }else{
                showToast("请重试");
            }

        }
    }

    /**
     * Implemented by the host activity to fetch the next page of search results.
     */
    public interface GetMorePageDataInterface {
        void getMoreData();
    }


}
