/*
 * Shows a chapter's discussion list in a RecyclerView that holds the user's own posts and
 * everyone's posts, loaded page by page from the app web service. It lets the user delete their
 * own posts and like or unlike any post. setIntentData supplies the chapter and class ids and
 * starts the first load; load-more fetches the next page, appending to the all-posts list while
 * replacing the own-posts list. Adapter callbacks turn an adapter position into an index of one
 * list and store it in shared fields, then fire a request whose success handler reads those fields
 * back to update the count, copy the change into the other list by timeline id and refresh rows.
 * The host activity must implement ReturnGagStateInterface, since each successful load reports the
 * gag status to it.
 */
package com.zalletra.main.idiomsCourse.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.adapter.DiscussAdapter;
import com.zalletra.main.idiomsCourse.bean.IdiomsDiscussBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiscussListFragment extends ScrollAbleFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Context mContext;
    private String memberId;
    private String token;
    private DiscussAdapter adapter;
    /**
     * Both ids are sent with every list request and are set only through setIntentData, so they
     * hold null until it runs.
     */
    private String chapterId, moocClassId;

    /**
     * Position of the selected plan in the caller's list; -1 means none, and a delete of the last
     * own post posts a MessageEvent only when this is 0 or more.
     */
    private int selPlanPos = -1;
    /**
     * page is the page last requested or confirmed by the server, starting at 1; pageAll is the
     * server's page count and stays 0 until the first load succeeds, so load-more does nothing
     * before then.
     */
    private int page = 1, pageAll = 0;
    /**
     * True when the last full load returned own posts; it decides whether all-list rows start at
     * adapter position myDiscussNum + 2 or at 1.
     */
    private boolean isHaveMyDiscuss = false;
    /**
     * Tells the response handler which list the pending like or unlike targets, carried over from
     * the adapter callback.
     */
    private boolean isDoneOneSelf = false;
    /**
     * Own-post count reported by the server on each load; used to map adapter positions onto
     * allList.
     */
    private int myDiscussNum = 0;
    /**
     * changePos is an index into myDislist or allList, and changeAllPos is the adapter position
     * that was tapped; both start at -1 and are reset to -1 after a successful like or unlike.
     */
    private int changePos = -1, changeAllPos = -1;

    /**
     * Handed to the adapter on each full load.
     */
    private String todayContent = "";
    /**
     * Replaced by the server's list on every successful load, including load-more pages.
     */
    private List<IdiomsDiscussBean.DataBean.MyTalkListBean> myDislist = new ArrayList<>();
    /**
     * Replaced on a full load and appended on load-more, so an index plus the row offset gives the
     * adapter position.
     */
    private List<IdiomsDiscussBean.DataBean.AllTalkListBean> allList = new ArrayList<>();
    /**
     * Set from the host activity in onAttach.
     */
    private ReturnGagStateInterface returnGagStateInterface;

    public DiscussListFragment() {
        // Required empty public constructor
    }

    public static DiscussListFragment newInstance() {
        DiscussListFragment fragment = new DiscussListFragment();
        return fragment;
    }

    /**
     * Stores the ids and immediately starts a full load of page 1. memberId and mContext are only
     * set in onCreateCustomerView, so calling this earlier sends the request without them.
     */
    public void setIntentData(String todayContent, String chapterId, String moocClassId, int selPlanPos) {
        this.todayContent = todayContent;
        this.chapterId = chapterId;
        this.moocClassId = moocClassId;
        this.selPlanPos = selPlanPos;
        getDiscussFormService(0);
    }

    /**
     * Returns 0 when the own-post list is null or empty, else its size.
     */
    public int getMyTalkListSize() {
        return myDislist != null && myDislist.size() > 0 ? myDislist.size() : 0;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // ReturnGagStateInterface.
        returnGagStateInterface = (ReturnGagStateInterface) activity;

    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Read from stored properties each time the view is created; memberId is sent with every
        // request below.
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(R.layout.fragment_idioms_discuss_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        // The listener maps adapter positions to list indices; position 0 belongs to neither list.
        adapter = new DiscussAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.addFodderDiscussListener(new DiscussAdapter.FooderDiscussListener() {
            @Override
            public void delMyDiscuss(int pos) {
                // Own posts sit at adapter positions 1 to myDislist.size(), so position p maps to
                // index p - 1; any other position is ignored.
                if (pos < 1 || pos > myDislist.size()) {
                    return;
                }
                changePos = pos - 1;
                delMyDiscussService(myDislist.get(changePos).getTimelineId());
            }

            @Override
            public void giveZanDiscuss(int pos, boolean isOneSelf) {
                // The raw adapter position is kept so the tapped row can be refreshed once the
                // request succeeds.
                changeAllPos = pos;
                isDoneOneSelf = isOneSelf;
                String timeLineId = "";
                if (isOneSelf) {
                    if (pos < 1 || pos > myDislist.size()) {
                        return;
                    }
                    changePos = pos - 1;
                    timeLineId = myDislist.get(changePos).getTimelineId();

                } else {
                    if (isHaveMyDiscuss) {
                        // With own posts shown, all-list rows start two positions after the last
                        // own post. Example: myDiscussNum 3 and allList.size() 10 give valid
                        // positions 5 to 14; 5 maps to index 0 and 14 to index 9, while 4 or 15
                        // are ignored.
                        if (pos - myDiscussNum < 2 || pos - myDiscussNum - 1 > allList.size()) {
                            return;
                        }
                        changePos = pos - myDiscussNum - 2;
                    } else {
                        // Without own posts, all-list rows start at position 1, so position p maps
                        // to index p - 1.
                        if (pos < 1 || pos > allList.size()) {
                            return;
                        }
                        changePos = pos - 1;
                    }
                    timeLineId = allList.get(changePos).getTimelineId();
                }
                // Records the like as a list of tagged key:value entries in the study log before
                // the request is sent, so it is logged even if the request later fails.
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:成语故事");
                logList.add("event_type:study");
                logList.add("bhv_type:praise");
                logList.add("bhv_name:用户点赞");
                logList.add("chapter_id:" + chapterId);
                logList.add("msg_id:" + timeLineId);
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_day_study", logList);
                // The response handler reads changePos, changeAllPos and isDoneOneSelf, so these
                // must be set before this call.
                givePraiseService(timeLineId);
            }

            @Override
            public void cancelZanDiscuss(int pos, boolean isOneSelf) {
                // Uses the same position mapping and bounds as giveZanDiscuss.
                changeAllPos = pos;
                isDoneOneSelf = isOneSelf;
                String timeLineId = "";
                if (isOneSelf) {
                    if (pos < 1 || pos > myDislist.size()) {
                        return;
                    }
                    changePos = pos - 1;
                    timeLineId = myDislist.get(changePos).getTimelineId();
                    // Here the request is started before the log entry is written, the reverse of
                    // the order used for a like.
                    cancelPraiseService(timeLineId);
                } else {
                    if (isHaveMyDiscuss) {
                        if (pos - myDiscussNum < 2 || pos - myDiscussNum - 1 > allList.size()) {
                            return;
                        }
                        changePos = pos - myDiscussNum - 2;
                    } else {
                        if (pos < 1 || pos > allList.size()) {
                            return;
                        }
                        changePos = pos - 1;
                    }
                    timeLineId = allList.get(changePos).getTimelineId();
                    cancelPraiseService(timeLineId);
                }
                // The unlike event is logged right after the request starts, whatever its result.
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:成语故事");
                logList.add("event_type:study");
                logList.add("bhv_type:praise_cancle");
                logList.add("bhv_name:取消点赞");
                logList.add("chapter_id:" + chapterId);
                logList.add("msg_id:" + timeLineId);
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_day_study", logList);
            }
        });
    }

    @Override
    protected void initListeners() {
        // Only load-more is enabled and pull-to-refresh is off, so a full reload happens only
        // through setIntentData or after a delete.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 and pageAll 3, page becomes 3 and is requested; at page 3
                // the toast is shown and the footer closed without a request.
                if (page < pageAll) {
                    page++;
                    getDiscussFormService(1);
                } else {
                    showToast("没有更多数据");
                    refreshLayout.finishLoadMore();
                }
            }
        });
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
        return recyclerView;
    }


    /**
     * Copies a like or unlike made on an own post onto the same post in allList, matched by
     * timeline id. The match runs on a new thread over a snapshot of allList, and each hit is
     * applied on the main thread.
     */
    @SuppressLint("CheckResult")
    private void setAllListPraise(String timeLineId, String praise, int praiseN) {
        Observable.fromIterable(new ArrayList<>(allList)).subscribeOn(Schedulers.newThread()).filter(new Predicate<IdiomsDiscussBean.DataBean.AllTalkListBean>() {
            @Override
            public boolean test(IdiomsDiscussBean.DataBean.AllTalkListBean allTalkListBean) throws Exception {
                return timeLineId.equals(allTalkListBean.getTimelineId());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IdiomsDiscussBean.DataBean.AllTalkListBean>() {
            @Override
            public void accept(IdiomsDiscussBean.DataBean.AllTalkListBean allTalkListBean) throws Exception {
                // Callers pass 1 or -1 as praiseN; the count is stored as a string, so a
                // non-numeric value throws NumberFormatException here.
                int praiseNum = Integer.parseInt(allTalkListBean.getPraiseNum()) + praiseN;
                // The item is looked up again in the live list because allList may have been
                // replaced by a reload in the meantime; a negative index leaves everything
                // unchanged.
                int pos = allList.indexOf(allTalkListBean);
                if (pos < 0) return;
                allList.get(pos).setMyPraise(praise);
                allList.get(pos).setPraiseNum(praiseNum + "");
                // Example: with myDiscussNum 2, allList index 0 is adapter position 4; without own
                // posts it is position 1.
                if (isHaveMyDiscuss) {
                    adapter.notifyItemChanged(pos + 2 + myDiscussNum);
                } else {
                    adapter.notifyItemChanged(pos + 1);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void setMyListPraise(String timeLineId, String praise, int praiseN) {
        Observable.fromIterable(myDislist).subscribeOn(Schedulers.newThread()).filter(new Predicate<IdiomsDiscussBean.DataBean.MyTalkListBean>() {
            @Override
            public boolean test(IdiomsDiscussBean.DataBean.MyTalkListBean myTalkListBean) throws Exception {
                return timeLineId.equals(myTalkListBean.getTimelineId());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IdiomsDiscussBean.DataBean.MyTalkListBean>() {
            @Override
            public void accept(IdiomsDiscussBean.DataBean.MyTalkListBean myTalkListBean) throws Exception {
                int praiseNum = Integer.parseInt(myTalkListBean.getPraiseNum()) + praiseN;
                int pos = myDislist.indexOf(myTalkListBean);
                if (pos < 0) return;
                myDislist.get(pos).setMyPraise(praise);
                myDislist.get(pos).setPraiseNum(praiseNum + "");
                myDislist.get(pos).setMyPraise(praise);
                // Own posts start at adapter position 1.
                adapter.notifyItemChanged(pos + 1);
            }
        });
    }

    /**
     * 获取成语众说纷纭讨论列表
     *
     * @param type 0加载，1加载更多
     */
    public void getDiscussFormService(final int type) {
        // A full load always restarts at page 1; load-more keeps the page already advanced by
        // onLoadMore.
        if (type == 0) {
            page = 1;
        }
        showProgressDialog();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .idiomsTalkList(memberId, chapterId, moocClassId, page + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<IdiomsDiscussBean>() {
            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(IdiomsDiscussBean discussResBean) {
                dismissProgressDialog();
                // Closes the load-more footer as soon as any response arrives, before the return
                // code is checked.
                if (type == 1) {
                    refreshLayout.finishLoadMore(true);
                }
                if (discussResBean != null && discussResBean.getData() != null) {
                    if (discussResBean.getReturnCode().equals("0")) {
                        IdiomsDiscussBean.DataBean dataBean = discussResBean.getData();
                        // The server's page number replaces the local one. These counts arrive as
                        // strings and must be numeric, or parseInt throws.
                        page = Integer.parseInt(dataBean.getPage());
                        pageAll = Integer.parseInt(dataBean.getPageCount());
                        myDiscussNum = Integer.parseInt(dataBean.getMyTalkNum());
                        int allTalkNum = Integer.parseInt(dataBean.getAllTalkNum());
                        // The own-post list is replaced on every page, not appended.
                        myDislist = discussResBean.getData().getMyTalkList();
                        if (returnGagStateInterface != null) {
                            // Forwards the gag status to the host on every successful load.
                            returnGagStateInterface.returnGogStateStr(dataBean.getGagStatus());
                        }
                        if (adapter != null) {
                            if (type == 0) {
                                allList = discussResBean.getData().getAllTalkList();
                                // The flag set in this branch decides which row offset the click
                                // mapping and setAllListPraise use.
                                if (myDiscussNum > 0) {
                                    isHaveMyDiscuss = true;
                                    //采用含有我的讨论的图
                                    adapter.updateData(todayContent, myDislist, allList, myDiscussNum + 1, 2, allTalkNum);
                                } else {
                                    isHaveMyDiscuss = false;
                                    adapter.updateData(todayContent, myDislist, allList, -1, 1, allTalkNum);
                                }
                            } else {
                                // Appends the new page and hands the whole list to the adapter.
                                allList.addAll(discussResBean.getData().getAllTalkList());
                                adapter.loadMoreData(allList);
                            }
                        }
                    } else {
                        // A non-zero return code shows the server's message; a null body or null
                        // data only closes the dialog.
                        showToast(discussResBean.getReturnMsg());
                    }
                }

            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again.
                if (type == 1) {
                    refreshLayout.finishLoadMore(false);
                    page--;
                }
                showToast("网络不给力，请重试");
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Deletes one own post by timeline id, then reloads page 1 so both lists and the row offsets
     * are rebuilt.
     */
    private void delMyDiscussService(final String timelineId) {
        showProgressDialog();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .idiomsDeleteMyTalk(memberId, timelineId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseData>() {
            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                dismissProgressDialog();
                if ("0".equals(responseData.getReturnCode())) {
                    showToast("删除成功");
                    // A size of 1 here means the post just deleted was the only own post.
                    if (myDislist.size() == 1) {
                        if (selPlanPos >= 0) {
                            // the last own discussion was removed: tell the plan list via EventBus
                            MessageEvent messageEvent = new MessageEvent("idioms_fodder_commit_success_key");
                            messageEvent.setPos(selPlanPos);
                            messageEvent.setMoudle("0");
                            EventBus.getDefault().post(messageEvent);
                        }
                    }
                    // The full reload runs after every successful delete, whether or not the event
                    // was posted.
                    getDiscussFormService(0);
                } else {
                    showToast(responseData.getReturnMsg());
                }

            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                showToast("网络不给力，请重试");
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends a like. On success it updates the entry chosen by isDoneOneSelf and changePos, copies
     * the change to the other list, refreshes the tapped row and clears the pending positions.
     */
    private void givePraiseService(final String timelineId) {
        showProgressDialog();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .idiomsPraiseTalk(memberId, timelineId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseData>() {
            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                dismissProgressDialog();
                if ("0".equals(responseData.getReturnCode())) {
                    showToast("点赞成功");
                    // The changePos >= 0 check skips the list update when the pending index has
                    // already been cleared by an earlier response.
                    if (isDoneOneSelf && changePos >= 0) {
                        // Example: a count of "4" becomes "5" and the flag becomes "1";
                        // setAllListPraise then updates the same timeline id in allList.
                        int praiseNum = Integer.parseInt(myDislist.get(changePos).getPraiseNum()) + 1;
                        myDislist.get(changePos).setPraiseNum(praiseNum + "");
                        myDislist.get(changePos).setMyPraise("1");
                        setAllListPraise(myDislist.get(changePos).getTimelineId(), "1", 1);
                    } else if (changePos >= 0) {
                        int praiseNum = Integer.parseInt(allList.get(changePos).getPraiseNum()) + 1;
                        allList.get(changePos).setPraiseNum(praiseNum + "");
                        allList.get(changePos).setMyPraise("1");
                        setMyListPraise(allList.get(changePos).getTimelineId(), "1", 1);
                    }
                    // Refreshes the tapped row using the adapter position saved in the callback.
                    adapter.notifyItemChanged(changeAllPos);
                    changePos = -1;
                    changeAllPos = -1;
                } else {
                    showToast(responseData.getReturnMsg());
                }

            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                showToast("网络不给力，请重试");
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Works like givePraiseService but for an unlike: the count drops by one and the flag becomes
     * "0".
     */
    private void cancelPraiseService(final String timelineId) {
        showProgressDialog();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .idiomsCancelPraiseTalk(memberId, timelineId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseData>() {
            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(ResponseData responseData) {
                dismissProgressDialog();
                if ("0".equals(responseData.getReturnCode())) {
                    showToast("已取消点赞");
                    if (isDoneOneSelf && changePos >= 0) {
                        // Example: a count of "5" becomes "4".
                        int praiseNum = Integer.parseInt(myDislist.get(changePos).getPraiseNum()) - 1;
                        myDislist.get(changePos).setPraiseNum(praiseNum + "");
                        myDislist.get(changePos).setMyPraise("0");
                        setAllListPraise(myDislist.get(changePos).getTimelineId(), "0", -1);
                    } else if (changePos >= 0) {
                        int praiseNum = Integer.parseInt(allList.get(changePos).getPraiseNum()) - 1;
                        allList.get(changePos).setPraiseNum(praiseNum + "");
                        allList.get(changePos).setMyPraise("0");
                        setMyListPraise(allList.get(changePos).getTimelineId(), "0", -1);
                    }
                    adapter.notifyItemChanged(changeAllPos);
                    changePos = -1;
                    changeAllPos = -1;
                } else {
                    showToast(responseData.getReturnMsg());
                }

            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                showToast("网络不给力，请重试");
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Implemented by the host activity to receive the gag status string from each successful list
     * load.
     */
    public interface ReturnGagStateInterface {

        void returnGogStateStr(String gagStatus);

    }


}
