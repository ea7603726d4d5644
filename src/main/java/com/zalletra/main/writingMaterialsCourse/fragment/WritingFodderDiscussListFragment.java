/*
 * Shows a paged list of discussion posts for one course chapter, split into the current member's
 * own posts and everyone's posts, and lets the user delete their own posts and like or unlike any
 * post. setIntentData triggers the first fetch, and each later response replaces or extends the
 * two lists before handing them to WritingMaterialsDiscussAdapter. The adapter's listener passes
 * flat adapter positions, and the handlers map them back to list indexes. Those indexes are kept
 * in shared fields until the matching network callback updates the bean counts and refreshes the
 * affected rows. Every request encrypts its parameters, signs them with an MD5 digest and delivers
 * the result on the main thread.
 */
package com.zalletra.main.writingMaterialsCourse.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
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
import com.zalletra.beanNew.WritingFodderDiscussResBean;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.adapter.WritingMaterialsDiscussAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 素材课程 - 话题讨论列表
 */

public class WritingFodderDiscussListFragment extends ScrollAbleFragment {
    /**
     * Set from getActivity() in onCreateCustomerView; every request and the adapter depend on it,
     * so no request may run before the view is created.
     */
    private Context mContext;
    /**
     * Read from StoreUtils when the view is created; memberId is sent with every request, while
     * token is stored but not used in the requests here.
     */
    private String memberId, token;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private WritingMaterialsDiscussAdapter adapter;
    /**
     * Both are supplied by setIntentData and sent as list-request parameters; chapterId is also
     * written into the like-event log.
     */
    private String chapterId, moocClassId;
    /**
     * Passed to the adapter on every full reload; empty until setIntentData runs.
     */
    private String todayContent = "";
    /**
     * Stays -1 unless the caller passes a position; the delete callback only posts its event when
     * this is 0 or more.
     */
    private int selPlanPos = -1;
    /**
     * The 1-based page last requested or confirmed by the server: reset to 1 on a full reload,
     * incremented before a load-more request, rolled back if that request fails.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response; load-more compares page against it.
     */
    private int pageAll = 0;
    /**
     * When true, the adapter layout has one extra row between the own-post block and the all-post
     * block, so every all-list index is shifted by myDiscussNum + 2 instead of 1.
     */
    private boolean isHaveMyDiscuss = false;//是否有我的发言
    /**
     * Taken from the server's count rather than myDislist.size(), and used for all
     * adapter-position offsets.
     */
    private int myDiscussNum = 0;//我的发言个数
    /**
     * Replaced on every successful list response, including load-more pages.
     */
    private List<WritingFodderDiscussResBean.DataBean.MyTalkListBean> myDislist = new ArrayList<>();
    /**
     * Replaced on a full reload and extended on load-more; its indexes map to adapter positions
     * through the offsets described above.
     */
    private List<WritingFodderDiscussResBean.DataBean.AllTalkListBean> allList = new ArrayList<>();

    /**
     * These three fields hand the tapped item from the adapter listener to the praise, unlike and
     * delete callbacks. Those callbacks read them only when the response arrives, so a second tap
     * before then overwrites the first; the praise callbacks reset changePos and changeAllPos to
     * -1 after use.
     */
    private int changePos = -1;//点赞，取消点赞，删除我的发言改变位置
    private int changeAllPos = -1;//点赞，取消点赞改变的列表位置
    private boolean isDoneOneSelf = false;//是否是我的发言

    /**
     * Receives the gag status string from each successful list response; it is set in onAttach.
     */
    private ReturnGagStateInterface returnGagStateInterface;

    /**
     * Must be implemented by the hosting activity, because onAttach casts the activity to this
     * type.
     */
    public interface ReturnGagStateInterface{
        void returnGogStateStr(String state);
    }

    /**
     * Takes no arguments; the chapter data arrives later through setIntentData, which also starts
     * the first load.
     */
    public static WritingFodderDiscussListFragment newInstance(){
        WritingFodderDiscussListFragment discussListFragment = new WritingFodderDiscussListFragment();
        return discussListFragment;
    }

    /**
     * Stores the chapter context and immediately fetches page 1. mContext and memberId are set in
     * onCreateCustomerView, so this must not be called before the view has been created.
     */
    public void setIntentData(String syllabusDay, String chapterId, String moocClassId, int selPlanPos){
        this.todayContent = syllabusDay;
        this.chapterId = chapterId;
        this.moocClassId = moocClassId;
        this.selPlanPos = selPlanPos;

        getDiscussFormService(0);
    }

    /**
     * Returns 0 both for a null list and for an empty one; otherwise the own-post count currently
     * held.
     */
    public int getMyTalkListSize(){
        if(myDislist != null && myDislist.size() > 0){
            return myDislist.size();
        }
        return 0;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Direct cast: an activity that does not implement ReturnGagStateInterface fails here with
        // ClassCastException.
        returnGagStateInterface = (ReturnGagStateInterface) activity;
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // These values are read once per view creation, so a later change in storage is not seen
        // until the view is recreated.
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(R.layout.fragment_writing_materials_discuss_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        // Vertical linear layout, so adapter positions run top to bottom in the order the index
        // arithmetic below assumes.
        LinearLayoutTryCManager manager = new LinearLayoutTryCManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initViews() {
        adapter = new WritingMaterialsDiscussAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Each callback receives a flat adapter position. Own posts occupy positions
        // 1..myDislist.size(), which is why each one subtracts 1 before indexing myDislist.
        adapter.addFodderDiscussListener(new WritingMaterialsDiscussAdapter.FooderDiscussListener() {
            @Override
            public void delMyDiscuss(int pos) {
                // Positions outside the own-post block are ignored, so a stale tap cannot index
                // past the list.
                if(pos >= 1 && pos <= myDislist.size()){
                    changePos = pos - 1;
                    //请求接口删除发言
                    delMyDiscussService(myDislist.get(changePos).getTimelineId());
                }
            }

            @Override
            public void giveZanDiscuss(int pos, boolean isMySelf) {
                // The raw adapter position is kept for notifyItemChanged, while changePos below
                // becomes the index inside the tapped list.
                changeAllPos = pos;
                isDoneOneSelf = isMySelf;
                String timeId = "";
                if(isMySelf){
                    if(pos < 1 || pos > myDislist.size()){
                        return;
                    }
                    changePos = pos - 1;
                    //请求点赞接口
                    timeId = myDislist.get(changePos).getTimelineId();
                }else{
                    // With own posts present, the all-post block starts at myDiscussNum + 2. For
                    // example, with myDiscussNum 3 and allList size 3, valid positions run from 5
                    // to 7; position 7 gives changePos 7 - 3 - 2 = 2, and position 8 fails the
                    // check because 8 - 3 - 1 = 4 > 3.
                    if(isHaveMyDiscuss){
                        if((pos - myDiscussNum < 2) || (pos - myDiscussNum - 1 > allList.size())){
                            return;
                        }
                        changePos = pos - myDiscussNum - 2;
                        timeId = allList.get(changePos).getTimelineId();
                    }else{
                        // With no own posts, the all-post block starts right after position 0, so
                        // the index is pos - 1.
                        if(pos < 1 || pos > allList.size()){
                            return;
                        }
                        changePos = pos - 1;
                        timeId = allList.get(changePos).getTimelineId();
                    }
                }
                // Records a study/praise event, tagged with the chapter and the liked timeline id,
                // before the like request is sent; the log is sent even if the request later
                // fails.
                ArrayList<String> logRarry = new ArrayList<>();
                logRarry.add("pt:每日一段");
                logRarry.add("event_type:study");
                logRarry.add("bhv_type:praise");
                logRarry.add("bhv_name:用户点赞");
                logRarry.add("chapter_id:" + chapterId);
                logRarry.add("msg_id:" + timeId);
                LogCollectUtils.putClientToService(mContext.getApplicationContext(),"day_zw_study", logRarry);
                givePraiseService(timeId);
            }

            @Override
            public void cancelZanDiscuss(int pos, boolean isMySelf) {
                // Uses the same position-to-index mapping as giveZanDiscuss but sends the unlike
                // request directly, without logging.
                changeAllPos = pos;
                isDoneOneSelf = isMySelf;
                if(isMySelf){
                    if(pos < 1 || pos > myDislist.size()){
                        return;
                    }
                    changePos = pos - 1;
                    //请求取消点赞接口
                    cancelPraiseService(myDislist.get(changePos).getTimelineId());
                }else{
                    if(isHaveMyDiscuss){
                        if((pos - myDiscussNum < 2) || (pos - myDiscussNum - 1 > allList.size())){
                            return;
                        }
                        changePos = pos - myDiscussNum - 2;
                        cancelPraiseService(allList.get(changePos).getTimelineId());
                    }else{
                        if(pos < 1 || pos > allList.size()){
                            return;
                        }
                        changePos = pos - 1;
                        cancelPraiseService(allList.get(changePos).getTimelineId());
                    }
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // Refresh is disabled, so this fragment only loads further pages with pull-up; full
        // reloads happen through getDiscussFormService(0).
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page advances before the request so that it goes out as the next page; onFailure
                // decrements it again. For example, with page 2 and pageAll 3, this requests page
                // 3; at page 3 it only shows a toast and closes the loader.
                if(page < pageAll){
                    page ++;
                    getDiscussFormService(1);
                }else {
                    showToast("没有更多数据");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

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
     * Mirrors a like change into the all-post list, because the same timelineId can appear in both
     * lists and both rows must show the same count and state.
     */
    @SuppressLint("CheckResult")
    private void setAllListPraise(final String timeLineID, final String isPraise, final int praiseChangeNum){
        // Every element whose timelineId matches is updated; the subscription is not kept, and the
        // work runs on the main thread.
        Observable.fromIterable(allList)
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<WritingFodderDiscussResBean.DataBean.AllTalkListBean>() {
                    @Override
                    public boolean test(WritingFodderDiscussResBean.DataBean.AllTalkListBean allTalkListBean) throws Exception {
                        if(timeLineID.equals(allTalkListBean.getTimelineId())){
                            return true;
                        }
                        return false;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WritingFodderDiscussResBean.DataBean.AllTalkListBean>() {
                    @Override
                    public void accept(WritingFodderDiscussResBean.DataBean.AllTalkListBean allTalkListBean) throws Exception {
                        // The count is stored as a string, so it is parsed, shifted by
                        // praiseChangeNum (+1 or -1) and written back as text.
                        int praiseNum = Integer.parseInt(allTalkListBean.getPraiseNum()) + praiseChangeNum;
                        // indexOf finds the first equal element in the list, and its all-list
                        // index becomes the row to refresh.
                        int pos = allList.indexOf(allTalkListBean);
                        if(pos < 0){
                            return;
                        }
                        allList.get(pos).setMyPraise(isPraise);
                        allList.get(pos).setPraiseNum("" + praiseNum);
                        // Converts the all-list index to an adapter position. For example, with
                        // myDiscussNum 2, index 0 maps to row 4; without own posts it maps to row
                        // 1.
                        if(isHaveMyDiscuss){
                            adapter.notifyItemChanged(pos + 2 + myDiscussNum);
                        }else {
                            adapter.notifyItemChanged(pos + 1);
                        }
                    }
                });
    }

    /**
     * The mirror of setAllListPraise for the own-post list, used after a like or unlike on an
     * all-post row.
     */
    @SuppressLint("CheckResult")
    private void setMyListPraise(final String timeLineID, final String isPraise, final int praiseChangeNum){
        // Filtering runs on a new thread, while the updates and the adapter notification happen on
        // the main thread through observeOn.
        Observable.fromIterable(myDislist)
                .subscribeOn(Schedulers.newThread())
                .filter(new Predicate<WritingFodderDiscussResBean.DataBean.MyTalkListBean>() {
                    @Override
                    public boolean test(WritingFodderDiscussResBean.DataBean.MyTalkListBean myTalkListBean) throws Exception {
                        if(timeLineID.equals(myTalkListBean.getTimelineId())){
                            return true;
                        }
                        return false;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WritingFodderDiscussResBean.DataBean.MyTalkListBean>() {
                    @Override
                    public void accept(WritingFodderDiscussResBean.DataBean.MyTalkListBean myTalkListBean) throws Exception {
                        int praiseNum = Integer.parseInt(myTalkListBean.getPraiseNum()) + praiseChangeNum;
                        int pos = myDislist.indexOf(myTalkListBean);
                        if(pos < 0){
                            return;
                        }
                        myDislist.get(pos).setMyPraise(isPraise);
                        myDislist.get(pos).setPraiseNum("" + praiseNum);
                        myDislist.get(pos).setMyPraise(isPraise);
                        // Own posts start at adapter position 1, so index 0 maps to row 1 with no
                        // dependence on myDiscussNum.
                        adapter.notifyItemChanged(pos + 1);
                    }
                });
    }


    /**
     * loadType 0 reloads from page 1 and replaces both lists; loadType 1 appends the next page of
     * all-posts and closes the load-more indicator.
     */
    public void getDiscussFormService(final int loadType){
        if(loadType == 0){
            page = 1;
        }
        showProgressDialog();
        // Only the encrypted string and signature reach the API call; this URL and the url string
        // built below are assembled but never sent.
        String URL = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/writing_material_talk/talk_list.mo?params=";
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("page", page + "");
        params.put("chapterId", chapterId);
        params.put("moocClassId", moocClassId);

        AESOperator aes = AESOperator.getInstance();
        // The parameter map is encrypted into one string, and that string is sent as the params
        // argument.
        String encString = aes.enc(params);
        String sign = "SIGN_SALT_PLACEHOLDER";

        // The signature is the MD5 of the encrypted string followed by the fixed sign constant,
        // sent alongside so that the two match.
        String utf = MD5Util.MD5Encode(encString + sign, "UTF-8");

        String url = URL + encString + "&sign=" + utf;

        RetrofitClient.getInstance(mContext)
                .getApiService()
                .wmTalk(encString, utf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WritingFodderDiscussResBean>() {
                    @Override
                    public void onSuccess(WritingFodderDiscussResBean response) {
                        dismissProgressDialog();
                        // The load-more indicator is closed before the null checks, so it never
                        // stays open on an empty response.
                        if(loadType == 1){
                            refreshLayout.finishLoadMore(true);
                        }
                        // A null body or null data leaves every field untouched, after the dialog
                        // and the loader are closed.
                        if(response == null || response.getData() == null){
                            return;
                        }
                        // Only return code "0" is treated as success; any other code shows the
                        // server's message and changes no state.
                        if(response.getReturnCode().equals("0")){
                            WritingFodderDiscussResBean.DataBean dataBean = response.getData();
                            // page is overwritten with the server's value, which can differ from
                            // the page that was requested.
                            page = Integer.parseInt(dataBean.getPage());
                            pageAll = Integer.parseInt(dataBean.getPageCount());
                            myDiscussNum = Integer.parseInt(dataBean.getMyTalkNum());
                            int allDiscussNum = Integer.parseInt(dataBean.getAllTalkNum());
                            // The own-post list is replaced on load-more too, so its indexes
                            // always match the latest response.
                            myDislist = response.getData().getMyTalkList();
                            // The gag status goes back to the activity on every successful
                            // response, including load-more pages.
                            if(returnGagStateInterface != null){
                                returnGagStateInterface.returnGogStateStr(dataBean.getGagStatus());
                            }
                            if(adapter != null){
                                // A full reload sets isHaveMyDiscuss from the server count and
                                // picks the layout values passed to the adapter: myDiscussNum + 1
                                // and 2 with own posts, -1 and 1 without them.
                                if(loadType == 0){
                                    allList = response.getData().getAllTalkList();
                                    if(myDiscussNum > 0){
                                        isHaveMyDiscuss = true;
                                        adapter.updateData(todayContent, myDislist, allList, myDiscussNum + 1, 2, allDiscussNum);
                                    }else{
                                        isHaveMyDiscuss = false;
                                        adapter.updateData(todayContent, myDislist, allList, -1, 1, allDiscussNum);
                                    }
                                }else {
                                    // Load-more appends to the existing list and passes the whole
                                    // list back to the adapter, keeping indexes stable for the
                                    // offset arithmetic.
                                    allList.addAll(response.getData().getAllTalkList());
                                    adapter.loadMoreData(allList);
                                }
                            }
                        }else {
                            showToast(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // Rolling page back undoes the early increment in onLoadMore, so the next
                        // pull-up asks for the same page again.
                        if(loadType == 1){
                            page --;
                            refreshLayout.finishLoadMore(false);
                        }
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        // Each request's Disposable is added to the inherited disposables
                        // container.
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Deletes one own post, then reloads from page 1, because every adapter offset depends on
     * myDiscussNum and the reload recomputes them.
     */
    private void delMyDiscussService(String timelineId) {
        showProgressDialog();
        String URL = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/writing_material_talk/delete_my_talk.mo?params=";
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("timelineId", timelineId);

        AESOperator aes = AESOperator.getInstance();
        String encString = aes.enc(params);
        String sign = "SIGN_SALT_PLACEHOLDER";

        String utf = MD5Util.MD5Encode(encString + sign, "UTF-8");

        String url = URL + encString + "&sign=" + utf;

        RetrofitClient.getInstance(mContext)
                .getApiService()
                .wmDeleteMyTalk(encString, utf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData response) {
                        dismissProgressDialog();
                        if("0".equals(response.getReturnCode())){
                            showToast("删除成功");

                            // A size of 1 here means the last own post was just removed, so the
                            // event is posted with module "0" and the caller's plan position, and
                            // only when that position was supplied.
                            if(myDislist.size() == 1){
                                if(selPlanPos >= 0){
                                    MessageEvent messageEvent = new MessageEvent("writing_fodder_commit_success_key");
                                    messageEvent.setPos(selPlanPos);
                                    messageEvent.setMoudle("0");//0删除我的发言
                                    EventBus.getDefault().post(messageEvent);
                                }
                            }

                            // Runs for every successful delete, which also resets page to 1 and
                            // replaces allList.
                            getDiscussFormService(0);
                        }else {
                            showToast(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Sends a like for one timeline id. On success it updates the tapped bean through changePos
     * and isDoneOneSelf, which were set by giveZanDiscuss before the request.
     */
    private void givePraiseService(String timelineId) {
        showProgressDialog();
        String URL = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/writing_material_talk/praise_talk.mo?params=";
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("timelineId", timelineId);

        AESOperator aes = AESOperator.getInstance();
        String encString = aes.enc(params);
        String sign = "SIGN_SALT_PLACEHOLDER";

        String utf = MD5Util.MD5Encode(encString + sign, "UTF-8");

        String url = URL + encString + "&sign=" + utf;

        RetrofitClient.getInstance(mContext)
                .getApiService()
                .wmPraiseTalk(encString, utf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData response) {
                        dismissProgressDialog();
                        if("0".equals(response.getReturnCode())){
                            showToast("点赞成功");
                            //局部更新我的发言列表点赞数
                            if(isDoneOneSelf){
                                // changePos is -1 only after a previous callback reset it, so this
                                // guard skips the local update in that case.
                                if(changePos >= 0){
                                    int num = Integer.parseInt(myDislist.get(changePos).getPraiseNum()) + 1;
                                    myDislist.get(changePos).setPraiseNum("" + num);
                                    myDislist.get(changePos).setMyPraise("1");
                                    // The tapped own post is mirrored into the all-post list, so
                                    // the matching row there shows the new count too.
                                    setAllListPraise(myDislist.get(changePos).getTimelineId(), "1", 1);
                                }
                            }else{
                                //局部更新所有人的发言列表点赞数
                                if(changePos >= 0){
                                    int num = Integer.parseInt(allList.get(changePos).getPraiseNum()) + 1;
                                    allList.get(changePos).setPraiseNum("" + num);
                                    allList.get(changePos).setMyPraise("1");
                                    // The reverse mirror: a liked all-post that is also the user's
                                    // own is updated in the own-post list.
                                    setMyListPraise(allList.get(changePos).getTimelineId(), "1", 1);
                                }
                            }
                            // changeAllPos is the original adapter position, so the tapped row is
                            // refreshed directly without recomputing offsets.
                            adapter.notifyItemChanged(changeAllPos);

                            // Resetting to -1 makes a late duplicate callback skip the local
                            // update instead of touching a stale index.
                            changePos = -1;
                            changeAllPos = -1;
                        }else {
                            showToast(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * Sends an unlike for one timeline id; on success it follows the same steps as
     * givePraiseService, but with -1 and a state of "0".
     */
    private void cancelPraiseService(String timelineId) {
        showProgressDialog();
        String URL = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/writing_material_talk/cancel_praise_talk.mo?params=";
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("timelineId", timelineId);

        AESOperator aes = AESOperator.getInstance();
        String encString = aes.enc(params);
        String sign = "SIGN_SALT_PLACEHOLDER";

        String utf = MD5Util.MD5Encode(encString + sign, "UTF-8");

        String url = URL + encString + "&sign=" + utf;

        RetrofitClient.getInstance(mContext)
                .getApiService()
                .wmCancelPraiseTalk(encString, utf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData response) {
                        dismissProgressDialog();
                        if("0".equals(response.getReturnCode())){
                            showToast("已取消点赞");
                            //局部更新我的发言列表点赞数
                            if(isDoneOneSelf){
                                if(changePos >= 0){
                                    // The count drops by one from its current string value. For
                                    // example, "5" becomes "4", and the mirror call applies the
                                    // same -1 to the matching row in the other list.
                                    int num = Integer.parseInt(myDislist.get(changePos).getPraiseNum()) - 1;
                                    myDislist.get(changePos).setPraiseNum("" + num);
                                    myDislist.get(changePos).setMyPraise("0");
                                    setAllListPraise(myDislist.get(changePos).getTimelineId(), "0", -1);
                                }
                            }else{
                                //局部更新所有人的发言列表点赞数
                                if(changePos >= 0){
                                    int num = Integer.parseInt(allList.get(changePos).getPraiseNum()) - 1;
                                    allList.get(changePos).setPraiseNum("" + num);
                                    allList.get(changePos).setMyPraise("0");
                                    setMyListPraise(allList.get(changePos).getTimelineId(), "0", -1);
                                }
                            }
                            // Refreshes the tapped row, then clears the shared indexes the same
                            // way the like callback does.
                            adapter.notifyItemChanged(changeAllPos);

                            changePos = -1;
                            changeAllPos = -1;
                        }else {
                            showToast(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }
}
