/*
 * Shows a list of achievement members in a RecyclerView inside a SwipeToLoadLayout whose load-more
 * is turned off, with an image shown instead when there is nothing to list. The host calls setData
 * with the member list, which adopts the list and builds a fresh adapter. Tapping a row, or
 * calling setJumpToActivity with an index, opens MyAchievementDeatilNew for result with that row's
 * id and URLs. The fragment registers on the default EventBus in getIntentDate and unregisters in
 * onDestroy; in between, main-thread MessageEvents either patch one row's prize URL or reset the
 * haveTrueName flag that setIsTrueName sets.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.adapters.AchievementListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.AchievementBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.main.MyAchievementDeatilNew;
import com.zalletra.main.R;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.LogUtil;
import com.zalletra.view.SwiploadFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AchievementFragment extends BaseFragment {


    /**
     * Shown only when setData receives a null or empty list, and hidden once rows exist.
     */
    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    SwiploadFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Backing rows shared by the adapter, the row click listener and the event handler. setData
     * replaces this reference with the caller's list rather than copying it, so positions from
     * clicks and events index straight into that list.
     */
    private List<AchievementBean.DataBean.MemberListBean> lists = new ArrayList<>();

    private AchievementListAdapter adapter;

    /**
     * Chooses the imgStatus extra on a row click: true sends "0" and false sends "1".
     * setIsTrueName writes it and the changeNameSuccess event clears it.
     */
    private boolean haveTrueName = false;
    private String imgStatus;
    private AchieveShowPopInterface pooInterface;
    /**
     * Request code used by both detail launches; onActivityResult does not check it.
     */
    public static final int OPEN_ACHIEVEMENT_DETAIL_REQUEST_CODE = 1001;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_achievement, null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to implement AchieveShowPopInterface; any other host
        // fails here with a ClassCastException.
        pooInterface = (AchieveShowPopInterface) activity;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Pairs with the unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice, so this must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void bindViews(View view) {
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        // Load-more stays disabled; the footer is wired but never triggered.
        swipeToLoadLayout.setLoadMoreEnabled(false);

        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(getActivity());

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.addItemDecoration(new SpaceItemVerticalDecoration(12));

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in getIntentDate so the default bus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter refresh below runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        String message = event.getMessage();
        LogUtil.e("ddddddddddddd", message + "//- | -");
        // The prize-URL case writes event.getShareImg() into the row at event.getPos() and redraws
        // the whole list. For example, pos 2 updates lists.get(2). It needs setData to have
        // created the adapter and pos to be a valid index.
        if (message.equals("AchievePrizeNoticeRefreshUrl")) {
            int pos = event.getPos();
            String newUrl = event.getShareImg();
            lists.get(pos).setGetPrizeUrl(newUrl);
            adapter.notifyDataSetChanged();
        } else if (message.equals("changeNameSuccess")) {
            // A successful name change sets the flag to false, so later row clicks send imgStatus
            // "1".
            haveTrueName = false;
        }
    }

    /**
     * Non-empty input hides the empty image, adopts the list and attaches a new adapter with an
     * alpha-in animation and a click handler. Null or empty input only shows the empty image and
     * leaves any earlier list and adapter in place. Any exception, for example from views not yet
     * bound, is printed and swallowed.
     */
    public void setData(List<AchievementBean.DataBean.MemberListBean> memberList) {

        try {
            if (memberList != null && memberList.size() > 0) {
                ivBlack.setVisibility(View.GONE);
                lists = memberList;
                adapter = new AchievementListAdapter(lists);
                swipeTarget.setAdapter(adapter);
                adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        LogUtil.e("dddddd", haveTrueName + "///");
                        if (haveTrueName) {
                            imgStatus = "0";
                        } else {
                            imgStatus = "1";
                        }

                        // Reads the clicked row from lists, the same list the adapter was built
                        // on, so the adapter position maps directly to it.
                        String achievementMemberId = lists.get(position).getAchievementMemberId();
                        String achievementUrl = lists.get(position).getAchievementUrl();

                        String getPrizeUrl = lists.get(position).getGetPrizeUrl();

                        String getIsPrize = lists.get(position).getIsPrize();
                        // Prefixing "" turns a null URL or prize flag into the string "null"
                        // rather than a null extra. The position extra lets the detail screen
                        // refer back to this row.
                        startActivityForResult(new Intent(getActivity(), MyAchievementDeatilNew.class)
                                .putExtra("achievementMemberId", achievementMemberId)
                                .putExtra("achievementUrl", "" + achievementUrl)
                                .putExtra("getPrizeUrl", "" + getPrizeUrl)
                                .putExtra("getIsPrize", "" + getIsPrize)
                                .putExtra("imgStatus", imgStatus)
                                .putExtra("position", position), OPEN_ACHIEVEMENT_DETAIL_REQUEST_CODE);
                    }
                });
            } else {
                ivBlack.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful results are only logged; the list is left unchanged.
        if (resultCode == Activity.RESULT_OK) {
            LogUtil.e("dddddd", requestCode + "///" + resultCode + "//" + data);
        }

    }

    /**
     * Set by the host; it affects only row clicks made after the call.
     */
    public void setIsTrueName(boolean isResult) {
        haveTrueName = isResult;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Callback the host activity must implement; this class only stores the reference in onAttach.
     */
    public interface AchieveShowPopInterface {
        void showTruenamePop(int position);
    }

    /**
     * Opens the detail screen for the row at fragmentPos with the same extras as a row click,
     * apart from imgStatus. fragmentPos must be a valid index into lists.
     */
    public void setJumpToActivity(int fragmentPos){
        String achievementMemberId = lists.get(fragmentPos).getAchievementMemberId();
        String achievementUrl = lists.get(fragmentPos).getAchievementUrl();

        String getPrizeUrl = lists.get(fragmentPos).getGetPrizeUrl();
        String getIsPrize = lists.get(fragmentPos).getIsPrize();
        startActivityForResult(new Intent(getActivity(), MyAchievementDeatilNew.class)
                .putExtra("achievementMemberId", achievementMemberId)
                .putExtra("achievementUrl", "" + achievementUrl)
                .putExtra("getPrizeUrl", "" + getPrizeUrl)
                .putExtra("getIsPrize", "" + getIsPrize)
                .putExtra("position", fragmentPos), OPEN_ACHIEVEMENT_DETAIL_REQUEST_CODE);
    }

}
