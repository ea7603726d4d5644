/*
 * Shows one chapter's discussion as a paged list: the user's own posts first, then all posts, with
 * delete, like and unlike actions, and the `StudyWriteView` callbacks as the only path for server
 * results. `setIntentData`, `getDiscussFormService` and a successful delete request page 1;
 * load-more asks for later pages. `discussList` either replaces both lists or appends to
 * `allList`. Adapter taps turn a row position into an index in `myDislist` or `allList` and store
 * it in `changePos`, `changeAllPos` and `isDoneOneSelf` before calling the presenter.
 * `returnMsg(int, String)` later reads those fields to patch counts, copy the change to the same
 * post in the other list and redraw the row.
 */
package com.zalletra.main.studyWriteCourse.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.main.R;
import com.zalletra.main.studyWriteCourse.StudyWritePresenter;
import com.zalletra.main.studyWriteCourse.StudyWriteView;
import com.zalletra.main.studyWriteCourse.adapter.SWDiscussAdapter;
import com.zalletra.main.studyWriteCourse.bean.SWChapterResBean;
import com.zalletra.main.studyWriteCourse.bean.SWDiscussBean;
import com.zalletra.main.studyWriteCourse.bean.SWHomeResBean;
import com.zalletra.main.studyWriteCourse.bean.SWIntegralBean;
import com.zalletra.main.studyWriteCourse.bean.SWPlanListBean;
import com.zalletra.main.studyWriteCourse.bean.SWShareBean;
import com.zalletra.main.studyWriteCourse.bean.SWStudyBean;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.LogCollectUtils;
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

public class SWDiscussListFragment extends ScrollAbleFragment implements StudyWriteView {
    private Context mContext;
    /**
     * Read from `StoreUtils` when the view is created and sent with every presenter request.
     */
    private String memberId;
    private String token;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Created in `onCreateCustomerView`, so `setIntentData` and `getDiscussFormService` throw a
     * NullPointerException if called before the view exists.
     */
    private StudyWritePresenter pictureWritePresenter;
    private SWDiscussAdapter adapter;
    /**
     * Stays -1 unless `setIntentData` sets it; a delete posts its `MessageEvent` only when this is
     * 0 or more.
     */
    private int selPlanPos = -1;

    /**
     * Takes no arguments; the chapter and class ids arrive later through `setIntentData`.
     */
    public static SWDiscussListFragment newInstance() {
        SWDiscussListFragment fragment = new SWDiscussListFragment();
        return fragment;
    }

    /**
     * `discussList` overwrites this with the page number the server returns. `pageAll` stays 0
     * until the first response, so load-more does nothing before one arrives.
     */
    private int page = 1;
    private int pageAll = 0;

    private ReturnGagStateInterface returnGagStateInterface;
    private String chapterId;
    private String moocClassId;

    /**
     * True when the last full load reported own posts, which moves every all-posts row down by
     * `myDiscussNum + 1`.
     */
    private boolean isHaveMyDiscuss = false;
    /**
     * Set by each like or unlike tap and read in `returnMsg` to pick which list holds the tapped
     * row.
     */
    private boolean isDoneOneSelf = false;
    private int myDiscussNum = 0;
    /**
     * `changePos` is the index in the chosen list and `changeAllPos` the raw adapter position.
     * Both are reset to -1 after a like or unlike result.
     */
    private int changePos = -1, changeAllPos = -1;
    private String todayContent = "";

    /**
     * Stores the request context, then loads page 1 as a full replace (`isRefresh = 0`).
     */
    public void setIntentData(String todayContent, String chapterId, String moocClassId, int selPlanPos) {
        this.todayContent = todayContent;
        this.chapterId = chapterId;
        this.moocClassId = moocClassId;
        this.selPlanPos = selPlanPos;
        isRefresh = 0;
        page = 1;
        pictureWritePresenter.pwDiscuss(mContext, memberId, chapterId, moocClassId, page + "");
    }


    /**
     * Both lists are replaced by the lists from the response, so they share identity with the last
     * parsed bean.
     */
    private List<SWDiscussBean.DataBean.MyTalkListBean> myDislist = new ArrayList<>();
    private List<SWDiscussBean.DataBean.AllTalkListBean> allList = new ArrayList<>();


    /**
     * Returns 0 when the list is null or empty.
     */
    public int getMyTalkListSize() {
        if (myDislist != null && myDislist.size() > 0) {
            return myDislist.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement `ReturnGagStateInterface`, or this cast throws
        // ClassCastException.
        returnGagStateInterface = (ReturnGagStateInterface) activity;
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        pictureWritePresenter = new StudyWritePresenter(SWDiscussListFragment.this);
        // Inflated without a parent, so the layout's root layout params are not applied against a
        // container.
        return inflater.inflate(R.layout.fragment_sw_discuss_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        adapter = new SWDiscussAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Own posts occupy positions 1 to `myDislist.size()`, which is why each own-post index is
        // `pos - 1`.
        adapter.addFodderDiscussListener(new SWDiscussAdapter.FooderDiscussListener() {
            @Override
            public void delMyDiscuss(int pos) {
                // Out-of-range positions are ignored and no request is sent.
                if (pos >= 1 && pos <= myDislist.size()) {
                    changePos = pos - 1;
                    pictureWritePresenter.delPwMyData(mContext, memberId, myDislist.get(changePos).getTimelineId());
                }
            }

            @Override
            public void giveZanDiscuss(int pos, boolean isOneSelf) {
                String timeLineId;
                // Saved before validation, so an early return still leaves this value behind until
                // a later like or unlike result resets it.
                changeAllPos = pos;
                isDoneOneSelf = isOneSelf;

                if (isOneSelf) {
                    if (pos >= 1 && pos <= myDislist.size()) {
                        changePos = pos - 1;
                        timeLineId = myDislist.get(changePos).getTimelineId();
                    } else {
                        return;
                    }
                } else {
                    if (isHaveMyDiscuss) {
                        // With own posts, all-posts rows start at `myDiscussNum + 2`. For example,
                        // with `myDiscussNum` 3, `pos` 5 gives 5 - 3 = 2, so `changePos` is 0.
                        // `pos` 4 gives 1 and returns.
                        if (pos - myDiscussNum >= 2 && pos - myDiscussNum - 1 <= allList.size()) {
                            changePos = pos - myDiscussNum - 2;
                            timeLineId = allList.get(changePos).getTimelineId();
                        } else {
                            return;
                        }
                    } else {
                        // Without own posts, all-posts rows start right after row 0.
                        if (pos >= 1 && pos <= allList.size()) {
                            changePos = pos - 1;
                            timeLineId = allList.get(changePos).getTimelineId();
                        } else {
                            return;
                        }
                    }
                }

                // Each analytics entry is a `key:value` string. The chapter id and post id
                // identify what was liked.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("pt:跟名家学写作");
                arrayList.add("event_type:study");
                arrayList.add("bhv_type:praise");
                arrayList.add("bhv_name:用户点赞");
                arrayList.add("chapter_id:" + chapterId);
                arrayList.add("msg_id:" + timeLineId);

                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_day_study", arrayList);
                // Counts are not changed here. They are patched in `returnMsg` type 1 once the
                // server confirms the like.
                pictureWritePresenter.pwPraiseTalk(mContext, memberId, timeLineId);
            }

            @Override
            public void cancelZanDiscuss(int pos, boolean isOneSelf) {
                String timeLineId;
                changeAllPos = pos;
                isDoneOneSelf = isOneSelf;

                if (isOneSelf) {
                    if (pos >= 1 && pos <= myDislist.size()) {
                        changePos = pos - 1;
                        timeLineId = myDislist.get(changePos).getTimelineId();
                        // The unlike request goes out before the analytics entry is built, while
                        // the like path logs first and requests last.
                        cancelPraiseService(timeLineId);
                    } else {
                        return;
                    }
                } else {
                    if (isHaveMyDiscuss) {
                        if (pos - myDiscussNum >= 2 && pos - myDiscussNum - 1 <= allList.size()) {
                            changePos = pos - myDiscussNum - 2;
                        } else {
                            return;
                        }
                    } else {
                        if (pos >= 1 && pos <= allList.size()) {
                            changePos = pos - 1;
                        } else {
                            return;
                        }
                    }

                    // Reached only after one of the position checks above has set `changePos`.
                    timeLineId = allList.get(changePos).getTimelineId();
                    cancelPraiseService(timeLineId);
                }


                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("pt:跟名家学写作");
                arrayList.add("event_type:study");
                arrayList.add("bhv_type:praise_cancle");
                arrayList.add("bhv_name:取消点赞");
                arrayList.add("chapter_id:" + chapterId);
                arrayList.add("msg_id:" + timeLineId);

                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_day_study", arrayList);
            }
        });
    }

    @Override
    protected void initListeners() {
        // Pull-to-refresh is off; reloading page 1 happens only through the public methods or
        // after a delete.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, with `page` 2 and `pageAll` 3, page 3 is requested as an append.
                // With `page` 3 and `pageAll` 3, the user sees the no-more-data toast.
                if (page < pageAll) {
                    page++;
                    isRefresh = 1;
                    pictureWritePresenter.pwDiscuss(mContext, memberId, chapterId, moocClassId, page + "");
                } else {
                    // `page` stays non-zero after any response, so the silent branch is taken only
                    // if the server reports page 0.
                    if (page != 0) {
                        showToast("没有更多数据");
                        refreshlayout.finishLoadMore();
                    } else {
                        refreshlayout.finishLoadMore();
                    }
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


    @Override
    public void indexData(SWHomeResBean homeResBean) {

    }

    @Override
    public void chapterData(SWChapterResBean homeResBean) {

    }

    @Override
    public void returnStudyStatus(String gadRes) {

    }

    @Override
    public void planList(SWPlanListBean pwPlanListBean) {

    }

    private int isRefresh = 0;

    @Override
    public void discussList(SWDiscussBean discussResBean) {
        // Only load-more requests set `isRefresh` to 1, so only they close the footer's loading
        // state here.
        if (isRefresh == 1) {
            refreshLayout.finishLoadMore(true);
        }

        SWDiscussBean.DataBean dataBean = discussResBean.getData();
        // `parseInt` throws NumberFormatException if the server sends a non-numeric page, count or
        // total.
        page = Integer.parseInt(dataBean.getPage());
        pageAll = Integer.parseInt(dataBean.getPageCount());
        myDiscussNum = Integer.parseInt(dataBean.getMyTalkNum());
        int allTalkNum = Integer.parseInt(dataBean.getAllTalkNum());

        // Replaced on every response, including appended pages, so own posts always reflect the
        // newest response.
        myDislist = discussResBean.getData().getMyTalkList();

        if (returnGagStateInterface != null) {
            returnGagStateInterface.returnGogStateStr(dataBean.getGagStatus());
        }
        if (adapter != null) {
            // A full load replaces `allList` and sets the own-post flag. When own posts exist, it
            // passes `myDiscussNum + 1` and 2 to the adapter; otherwise -1 and 1.
            if (isRefresh == 0) {
                allList = discussResBean.getData().getAllTalkList();
                if (myDiscussNum > 0) {
                    isHaveMyDiscuss = true;
                    adapter.updateData(todayContent, myDislist, allList, myDiscussNum + 1, 2, allTalkNum);
                } else {
                    isHaveMyDiscuss = false;
                    adapter.updateData(todayContent, myDislist, allList, -1, 1, allTalkNum);
                }
            } else {
                // Appends into the list object kept from the last full load, which is the previous
                // response's list.
                allList.addAll(discussResBean.getData().getAllTalkList());
                adapter.loadMoreData(allList);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void setAllListPraise(String timeLineId, String praise, int praiseN) {
        // Filters a copy on a new thread so main-thread changes to `allList` cannot break the
        // iteration. The match is then looked up again in the live list on the main thread.
        Observable.fromIterable(new ArrayList<SWDiscussBean.DataBean.AllTalkListBean>(allList))
                .subscribeOn(Schedulers.newThread())
                .filter(new Predicate<SWDiscussBean.DataBean.AllTalkListBean>() {
                    @Override
                    public boolean test(SWDiscussBean.DataBean.AllTalkListBean allTalkListBean) throws Exception {
                        return timeLineId.equals(allTalkListBean.getTimelineId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SWDiscussBean.DataBean.AllTalkListBean>() {
                    @Override
                    public void accept(SWDiscussBean.DataBean.AllTalkListBean allTalkListBean) throws Exception {
                        // The new count is built from the matched item's own count, not from the
                        // tapped item's count.
                        int praiseNum = Integer.parseInt(allTalkListBean.getPraiseNum()) + praiseN;
                        // indexOf uses the bean's equals. It finds the filtered element itself
                        // unless a reload has replaced the list in between.
                        int pos = allList.indexOf(allTalkListBean);
                        if (pos < 0) return;

                        allList.get(pos).setMyPraise(praise);
                        allList.get(pos).setPraiseNum(praiseNum + "");

                        if (isHaveMyDiscuss) {
                            // The same offset the listeners subtract: own rows plus two rows ahead
                            // of the all-posts section.
                            adapter.notifyItemChanged(pos + 2 + myDiscussNum);
                        } else {
                            adapter.notifyItemChanged(pos + 1);
                        }

                    }
                });
    }


    @SuppressLint("CheckResult")
    private void setMyListPraise(String timeLineId, String praise, int praiseN) {
        // Unlike `setAllListPraise`, this iterates `myDislist` itself on the new thread rather
        // than a copy.
        Observable.fromIterable(myDislist)
                .subscribeOn(Schedulers.newThread())
                .filter(new Predicate<SWDiscussBean.DataBean.MyTalkListBean>() {
                    @Override
                    public boolean test(SWDiscussBean.DataBean.MyTalkListBean allTalkListBean) throws Exception {
                        return timeLineId.equals(allTalkListBean.getTimelineId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SWDiscussBean.DataBean.MyTalkListBean>() {
                    @Override
                    public void accept(SWDiscussBean.DataBean.MyTalkListBean allTalkListBean) throws Exception {
                        int praiseNum = Integer.parseInt(allTalkListBean.getPraiseNum()) + praiseN;
                        int pos = myDislist.indexOf(allTalkListBean);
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
     * Reloads page 1 with the stored chapter and class ids, replacing both lists when the response
     * arrives.
     */
    public void getDiscussFormService() {
        isRefresh = 0;
        page = 1;
        pictureWritePresenter.pwDiscuss(mContext, memberId, chapterId, moocClassId, page + "");
    }


    @Override
    public void integrals(SWIntegralBean.DataBean data) {

    }

    @Override
    public void cardStatais(SWStudyBean.DataBean data) {

    }

    @Override
    public void mineData(MyMineData.DataBean returnCode) {

    }

    @Override
    public void shareDate(SWShareBean.DataBean data) {

    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void returnMsg(String returnMsg) {
        showToast(returnMsg);
    }

    @Override
    public void returnMsg(int type, String returnMsg) {
        // Type 0 is a delete result, type 1 a like result and type 2 an unlike result; any other
        // type is ignored.
        if (type == 0) {
            //del
            showToast("删除成功");
            // `myDislist` still holds the pre-delete data, so a size of 1 means the user's last
            // own post was just removed. The event carries `selPlanPos` and module "0".
            if (myDislist.size() == 1 && selPlanPos >= 0) {
                MessageEvent messageEvent = new MessageEvent("writing_fodder_commit_success_key");
                messageEvent.setPos(selPlanPos);
                messageEvent.setMoudle("0");
                EventBus.getDefault().post(messageEvent);
            }
            // Reloads page 1 instead of removing the row locally, so the own-post count and
            // offsets come from the server.
            isRefresh = 0;
            page = 1;
            pictureWritePresenter.pwDiscuss(mContext, memberId, chapterId, moocClassId, page + "");
        } else if (type == 1) {
            //praise
            showToast("点赞成功");
            int praiseNum;
            // The tapped own post is updated here directly. `setAllListPraise` then finds the same
            // post by timeline id in `allList` and redraws it there asynchronously.
            if (isDoneOneSelf && changePos >= 0) {
                praiseNum = Integer.parseInt(myDislist.get(changePos).getPraiseNum()) + 1;
                myDislist.get(changePos).setPraiseNum(praiseNum + "");
                myDislist.get(changePos).setMyPraise("1");
                setAllListPraise(myDislist.get(changePos).getTimelineId(), "1", 1);
            } else {
                // After a reset, `changePos` is -1, so a result with no stored tap changes no
                // counts.
                if (changePos >= 0) {
                    praiseNum = Integer.parseInt(allList.get(changePos).getPraiseNum()) + 1;
                    allList.get(changePos).setPraiseNum(praiseNum + "");
                    allList.get(changePos).setMyPraise("1");
                    setMyListPraise(allList.get(changePos).getTimelineId(), "1", 1);
                }
            }
            // Redraws the row that was tapped, at its raw adapter position.
            adapter.notifyItemChanged(changeAllPos);
            changePos = -1;
            changeAllPos = -1;
        } else if (type == 2) {
            //cancel praise
            showToast("已取消点赞");
            int praiseNum;
            // Mirrors the like branch with a count step of -1 and a praise flag of "0".
            if (isDoneOneSelf && changePos >= 0) {
                praiseNum = Integer.parseInt(myDislist.get(changePos).getPraiseNum()) - 1;
                myDislist.get(changePos).setPraiseNum(praiseNum + "");
                myDislist.get(changePos).setMyPraise("0");
                setAllListPraise(myDislist.get(changePos).getTimelineId(), "0", -1);
            } else {
                if (changePos >= 0) {
                    praiseNum = Integer.parseInt(allList.get(changePos).getPraiseNum()) - 1;
                    allList.get(changePos).setPraiseNum(praiseNum + "");
                    allList.get(changePos).setMyPraise("0");
                    setMyListPraise(allList.get(changePos).getTimelineId(), "0", -1);
                }
            }

            adapter.notifyItemChanged(changeAllPos);
            changePos = -1;
            changeAllPos = -1;
        }
    }

    @Override
    public void returnDisposable(Disposable disposable) {
        // Kept in the base class's collection so the presenter's requests can be disposed with the
        // fragment.
        disposables.add(disposable);
    }

    private void cancelPraiseService(String timelineId) {
        pictureWritePresenter.pwCancelPraiseTalk(mContext, memberId, timelineId);
    }


    /**
     * The host activity gets the gag status string from every discussion response, including
     * appended pages.
     */
    public interface ReturnGagStateInterface {
        void returnGogStateStr(String gagStr);
    }
}
