/*
 * Shows a chapter's discussion posts in a paged list, with the user's own posts first and
 * everyone's posts after them, and lets the user delete their own posts and like or unlike any
 * post. Requests go through PictureWritePresenter, which reports back through the PictureWriteView
 * callbacks here. discussList fills or extends the adapter, and returnMsg applies a delete, like
 * or unlike once the server confirms it. A tap in the adapter stores the tapped list index,
 * adapter position and list kind in fields, and the matching returnMsg reads them, so a reply is
 * matched to the most recent tap. The presenter and memberId are created in onCreateCustomerView,
 * so setIntentData and getDiscussFormService need the view to exist first.
 */
package com.zalletra.main.pictureWriting.fragment;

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
import com.zalletra.main.pictureWriting.PictureWritePresenter;
import com.zalletra.main.pictureWriting.PictureWriteView;
import com.zalletra.main.pictureWriting.adapter.PWDiscussAdapter;
import com.zalletra.main.pictureWriting.bean.PWChapterResBean;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;
import com.zalletra.main.pictureWriting.bean.PWPlanListBean;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.main.pictureWriting.bean.PWStudyBean;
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

public class PWDiscussListFragment extends ScrollAbleFragment implements PictureWriteView {

    private Context mContext;

    /**
     * memberId and token are read from stored properties when the view is created; chapterId and
     * moocClassId arrive through setIntentData.
     */
    private String memberId, token,chapterId, moocClassId;

    private PictureWritePresenter pictureWritePresenter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PWDiscussAdapter adapter;

    /**
     * The host activity, cast in onAttach, which is told the gag status from each list reply.
     */
    private ReturnGagStateInterface returnGagStateInterface;

    /**
     * Plan position passed in by the caller; it stays -1 until setIntentData sets it, and the
     * delete handler posts its event only when it is 0 or more.
     */
    private int selPlanPos = -1;

    /**
     * page is the page last requested or reported by the server, and pageAll is the server's page
     * count; load-more asks for another page only while page is less than pageAll.
     */
    private int page = 1, pageAll = 0;

    /**
     * isHaveMyDiscuss records whether the current list has an own-posts section, which shifts
     * every later adapter position. isDoneOneSelf records whether the last like tap came from the
     * user's own section.
     */
    private boolean isHaveMyDiscuss = false, isDoneOneSelf = false;
    /**
     * changePos is the index in myDislist or allList of the post last tapped, and changeAllPos is
     * its adapter position; both return to -1 after a like or unlike reply.
     */
    private int myDiscussNum = 0, changePos = -1, changeAllPos = -1;
    private String todayContent ="";
    private List<PWDiscussBean.DataBean.MyTalkListBean> myDislist = new ArrayList<>();
    private List<PWDiscussBean.DataBean.AllTalkListBean> allList = new ArrayList<>();

    /**
     * 0 means the next list reply replaces both sections, and 1 means it is a load-more page
     * appended to allList.
     */
    private int isRefresh = 0;

    public static PWDiscussListFragment newInstance() {
        PWDiscussListFragment fragment = new PWDiscussListFragment();
        return fragment;
    }


    /**
     * Stores the chapter context, then reloads from page 1 so the list matches the new chapter.
     */
    public void setIntentData(String todayContent,String chapterId, String moocClassId, int selPlanPos){
        this.todayContent = todayContent;
        this.chapterId = chapterId;
        this.moocClassId = moocClassId;
        this.selPlanPos = selPlanPos;
        isRefresh = 0;
        page = 1;
        pictureWritePresenter.pwDiscuss(mContext,memberId,chapterId,moocClassId,"" + page);
    }

    /**
     * Returns 0 for a null or empty own-post list, otherwise its size.
     */
    public int getMyTalkListSize(){
        if (myDislist == null || myDislist.size() <= 0){
            return 0;
        }
        return myDislist.size();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host activity implements ReturnGagStateInterface.
        returnGagStateInterface = (ReturnGagStateInterface) activity;
    }



    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext,"token");
        pictureWritePresenter = new PictureWritePresenter(this);
        return inflater.inflate(R.layout.fragment_pw_discuss_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        // Vertical linear layout for the single-column post list.
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager( mContext );
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        adapter = new PWDiscussAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The listener receives adapter positions. Position 0 sits before the own posts, which
        // fill positions 1 to myDiscussNum. When the user has own posts, everyone's posts start at
        // myDiscussNum + 2; when they have none, everyone's posts start at 1.
        adapter.addFodderDiscussListener(new PWDiscussAdapter.FooderDiscussListener() {
            @Override
            public void delMyDiscuss(int pos) {

                // Only own posts can be deleted, so pos maps to myDislist at pos - 1, and
                // positions outside that section are ignored.
                if (pos < 1 || pos > myDislist.size()) return;
                changePos = pos -1;
                pictureWritePresenter.delPwMyData(mContext,memberId,myDislist.get(changePos).getTimelineId());
            }

            @Override
            public void giveZanDiscuss(int pos, boolean isOneSelf) {
                // The tap context is saved here because returnMsg needs it when the server
                // replies.
                changeAllPos = pos;
                isDoneOneSelf = isOneSelf;
                String timeLineId;
                if (isOneSelf){
                    if (pos < 1 || pos > myDislist.size()) return;
                    changePos = pos -1;
                    timeLineId = myDislist.get(changePos).getTimelineId();

                }else {
                    if (isHaveMyDiscuss){
                        // With own posts, everyone's posts start at myDiscussNum + 2. For example,
                        // with 3 own posts and pos 6, the check sees 6 - 3 = 3, which is at least
                        // 2, and changePos becomes 6 - 3 - 2 = 1, the second entry of allList.
                        if ((pos - myDiscussNum) < 2 || (pos - myDiscussNum - 1) > allList.size()) return;
                        changePos = pos - myDiscussNum - 2;

                    }else {
                        if (pos < 1 || pos > allList.size()) return;
                        changePos = pos -1;
                    }
                    timeLineId = allList.get(changePos).getTimelineId();
                }

                //埋点
                ArrayList<String> logList = new ArrayList<>();
                // Builds key:value entries and sends them under the picture_writing_day_study
                // event before the like request goes out. The early returns above skip both the
                // log and the request.
                logList.add("pt:看图写话");
                logList.add("event_type:study");
                logList.add("bhv_type:praise");
                logList.add("bhv_name:用户点赞");
                logList.add("chapter_id:" + chapterId);
                logList.add("msg_id:" + timeLineId);
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_day_study", logList);

                // The local count and the liked flag are not changed here; returnMsg with type 1
                // changes them once the server confirms.
                pictureWritePresenter.pwPraiseTalk(mContext,memberId,timeLineId);
            }

            @Override
            public void cancelZanDiscuss(int pos, boolean isOneSelf) {
                changeAllPos = pos;
                isDoneOneSelf = isOneSelf;
                String timeLineId;
                if (isOneSelf){
                    if (pos < 1 || pos > myDislist.size()) return;
                    changePos = pos -1;
                    timeLineId = myDislist.get(changePos).getTimelineId();
                    // The unlike request goes out before the log is sent, the reverse of the order
                    // used for likes.
                    cancelPraiseService(timeLineId);
                }else {
                    if (isHaveMyDiscuss){
                        if ((pos - myDiscussNum) < 2 || (pos - myDiscussNum - 1) > allList.size()) return;
                        // Uses the same position mapping as the like handler, so that both paths
                        // resolve the same adapter position to the same post.
                        changePos = pos - myDiscussNum - 2;

                    }else {
                        if (pos < 1 || pos > allList.size()) return;
                        changePos = pos -1;
                    }
                    timeLineId = allList.get(changePos).getTimelineId();
                    cancelPraiseService(timeLineId);

                }


                //埋点
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:看图写话");
                logList.add("event_type:study");
                logList.add("bhv_type:praise_cancle");
                logList.add("bhv_name:取消点赞");
                logList.add("chapter_id:" + chapterId);
                logList.add("msg_id:" + timeLineId);
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_day_study", logList);

            }

        });
    }

    @Override
    protected void initListeners() {
        // Only pull-up paging is enabled; the list is reloaded from page 1 through setIntentData,
        // getDiscussFormService or a delete.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the request as a load-more so discussList appends rather than replaces. On
                // the last page it only shows a toast and stops the load-more indicator.
                if (page < pageAll){
                    page++;
                    isRefresh = 1;
                    pictureWritePresenter.pwDiscuss(mContext,memberId,chapterId,moocClassId,"" + page);
                }else {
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
     * Copies a like change made in the own-post section onto the same post in everyone's section,
     * matched by timeline id, because one post can appear in both sections. The filter runs on a
     * new thread over a snapshot of allList. The update runs on the main thread and looks the bean
     * up again in the live list, so it skips the bean if the list no longer holds it.
     */
    @SuppressLint("CheckResult")
    private void setAllListPraise(String timeLineId, String praise, int praiseN){
        Observable.fromIterable(new ArrayList<>(allList))
                .subscribeOn(Schedulers.newThread())
                .filter(new Predicate<PWDiscussBean.DataBean.AllTalkListBean>() {
                    @Override
                    public boolean test(PWDiscussBean.DataBean.AllTalkListBean allTalkListBean) {
                        return timeLineId.equals(allTalkListBean.getTimelineId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PWDiscussBean.DataBean.AllTalkListBean>() {
                    @Override
                    public void accept(PWDiscussBean.DataBean.AllTalkListBean bean) {
                        // praiseN is +1 for a like and -1 for an unlike; the count is kept as a
                        // string, so it is parsed and written back.
                        int praiseNum = Integer.parseInt(bean.getPraiseNum()) + praiseN;
                        int pos = allList.indexOf(bean);
                        if (pos < 0) return;
                        allList.get(pos).setMyPraise(praise);
                        allList.get(pos).setPraiseNum("" + praiseNum);
                        if (isHaveMyDiscuss){
                            // Converts the list index to an adapter position; for example, index 0
                            // with 2 own posts becomes position 4.
                            adapter.notifyItemChanged(pos+2+myDiscussNum);
                        }else {
                            adapter.notifyItemChanged(pos+1);
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void setMyListPraise(String timeLineId, String praise, int praiseN){
        Observable.fromIterable(myDislist)
                .subscribeOn(Schedulers.newThread())
                .filter(new Predicate<PWDiscussBean.DataBean.MyTalkListBean>() {
                    @Override
                    public boolean test(PWDiscussBean.DataBean.MyTalkListBean myTalkListBean) {
                        return timeLineId.equals(myTalkListBean.getTimelineId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PWDiscussBean.DataBean.MyTalkListBean>() {
                    @Override
                    public void accept(PWDiscussBean.DataBean.MyTalkListBean myTalkListBean) {
                        int praiseNum = Integer.parseInt(myTalkListBean.getPraiseNum()) + praiseN;
                        int pos = myDislist.indexOf(myTalkListBean);
                        if (pos < 0) return;
                        myDislist.get(pos).setMyPraise(praise);
                        myDislist.get(pos).setPraiseNum("" + praiseNum);
                        myDislist.get(pos).setMyPraise(praise);
                        adapter.notifyItemChanged(pos+1);
                    }
                });
    }

    /**
     * Reloads the first page with the current chapter and class, replacing both sections.
     */
    public void getDiscussFormService(){
        isRefresh = 0;
        page = 1;
        pictureWritePresenter.pwDiscuss(mContext,memberId,chapterId,moocClassId,"" + page);
    }

    @Override
    public void indexData(PWHomeResBean homeResBean) {

    }

    @Override
    public void chapterData(PWChapterResBean homeResBean) {

    }

    @Override
    public void returnStudyStatus(String status) {

    }

    @Override
    public void planList(PWPlanListBean pwPlanListBean) {

    }

    @Override
    public void discussList(PWDiscussBean discussResBean) {
        //隐藏加载控件
        if (isRefresh == 1) refreshLayout.finishLoadMore(true);

        PWDiscussBean.DataBean dataBean = discussResBean.getData();
        page = Integer.parseInt(dataBean.getPage());
        pageAll = Integer.parseInt(dataBean.getPageCount());
        myDiscussNum = Integer.parseInt(dataBean.getMyTalkNum());
        int allTalkNum = Integer.parseInt(dataBean.getAllTalkNum());
        // The own-post list is replaced on every reply, including load-more pages.
        myDislist = discussResBean.getData().getMyTalkList();

        if (returnGagStateInterface != null){
            returnGagStateInterface.returnGogStateStr(dataBean.getGagStatus());
        }

        if (adapter != null) {
            if (isRefresh == 0){
                allList = discussResBean.getData().getAllTalkList();
                if (myDiscussNum > 0) {
                    isHaveMyDiscuss = true;
                    // myDiscussNum + 1 and 2 match the offsets the tap handlers use: the second
                    // header sits right after the own posts, and everyone's posts start two
                    // positions after them.
                    adapter.updateData(todayContent,myDislist, allList, myDiscussNum + 1, 2, allTalkNum);
                }else {
                    isHaveMyDiscuss = false;
                    adapter.updateData(todayContent,myDislist, allList, -1, 1, allTalkNum);
                }
            }else {
                //上拉加载更多处理
                allList.addAll(discussResBean.getData().getAllTalkList());
                adapter.loadMoreData(allList);
            }
        }

    }

    @Override
    public void integrals(PWIntegralBean.DataBean data) {

    }

    @Override
    public void cardStatais(PWStudyBean.DataBean data) {

    }

    @Override
    public void mineData(MyMineData.DataBean returnCode) {

    }

    @Override
    public void shareDate(PWShareBean.DataBean data) {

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
    public void returnMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void returnMsg(int type, String msg) {
        if (type == 0){//删除说说
            showToast("删除成功");
            // When the deleted post was the last own post and a plan position is set, posts an
            // event carrying that position and module "0" so other subscribers learn about it.
            if (myDislist.size() == 1 && selPlanPos >= 0){
                MessageEvent event = new MessageEvent("writing_fodder_commit_success_key");
                event.setPos(selPlanPos);
                event.setMoudle("0");
                EventBus.getDefault().post(event);
            }
            // After a delete the list is reloaded from page 1, because deleting a post shifts the
            // positions that follow it.
            isRefresh = 0;
            page = 1;
            pictureWritePresenter.pwDiscuss(mContext,memberId,chapterId,moocClassId,"" + page);
        }else if (type == 1){//点赞
            showToast("点赞成功");
            // The section the tap came from is updated directly, and the copy in the other section
            // is updated by timeline id. For example, liking an own post showing "4" sets it to
            // "5" and marks it liked, and its entry in everyone's section, if there is one, also
            // becomes "5".
            if (isDoneOneSelf && changePos >=0){
                int praiseNum = Integer.parseInt(myDislist.get(changePos).getPraiseNum()) + 1;
                myDislist.get(changePos).setPraiseNum("" + praiseNum);
                myDislist.get(changePos).setMyPraise("1");
                setAllListPraise(myDislist.get(changePos).getTimelineId(),"1", 1);

            }else if (changePos >= 0){
                int praiseNum = Integer.parseInt(allList.get(changePos).getPraiseNum()) + 1;
                allList.get(changePos).setPraiseNum("" + praiseNum);
                allList.get(changePos).setMyPraise("1");
                setMyListPraise(allList.get(changePos).getTimelineId(),"1", 1);
            }
            // Refreshes the tapped row, then clears the saved indices so a later reply without a
            // new tap leaves the lists alone.
            adapter.notifyItemChanged(changeAllPos);
            changePos = -1;
            changeAllPos = -1;
        }else if (type == 2){//取消点赞
            showToast("已取消点赞");
            // Same as the like branch but subtracts one and clears the liked flag.
            if (isDoneOneSelf && changePos >=0){
                int praiseNum = Integer.parseInt(myDislist.get(changePos).getPraiseNum()) - 1;
                myDislist.get(changePos).setPraiseNum("" + praiseNum);
                myDislist.get(changePos).setMyPraise("0");
                setAllListPraise(myDislist.get(changePos).getTimelineId(),"0", -1);

            }else if (changePos >= 0){
                int praiseNum = Integer.parseInt(allList.get(changePos).getPraiseNum()) - 1;
                allList.get(changePos).setPraiseNum("" + praiseNum);
                allList.get(changePos).setMyPraise("0");
                setMyListPraise(allList.get(changePos).getTimelineId(),"0", -1);
            }
            adapter.notifyItemChanged(changeAllPos);
            changePos = -1;
            changeAllPos = -1;
        }
    }

    @Override
    public void returnDisposable(Disposable d) {
        // Each request's Disposable is added to the inherited disposables collection.
        disposables.add(d);
    }

    /**
     * Implemented by the host activity to receive the gag status string from every list reply.
     */
    public interface ReturnGagStateInterface{
        void returnGogStateStr(String gagStatus);
    }

    private void cancelPraiseService(String timelineId){
        pictureWritePresenter.pwCancelPraiseTalk(mContext,memberId,timelineId);
    }

}
