/*
 * Lists the member's class groups, fetched from the app server, in three expandable lists by
 * course state, and opens a group chat when a group is tapped. getDateForService checks the stored
 * member ID and the shared UApplications.isLoginIm flag and either loads now or shows a loading
 * view; tapping that view logs in to the IM SDK and then loads. The server answer is split into
 * three lists that the item-click listeners read by position. onViewClicked toggles each list open
 * or closed, opens the banner link or starts the login.
 */
package com.tencent.qcloud.timchat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResponsegroupBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.AdWebActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.MListView;
import com.zalletra.view.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 共读群聊: the member's class groups of the IM SDK, as lists of groups not started, in progress
 * and ended; each header opens or closes its list and a group opens its chat.
 */
public class ConversationListFragment extends BaseFragment {
    LinearLayout linearTitle;
    TextView tvTitle;
    View viewLine;
    MyScrollView scrollView;
    ImageView imbTalkMore;
    ImageView ivConversationBanner;
    ImageView personalGroupitemIconNostart;
    TextView togetherNumberNostart;
    RelativeLayout rlListchatgroupnostart;
    RelativeLayout llReadHelp;
    RelativeLayout llReadMessage;
    TextView tvNumberReadMessage;
    MListView listchatgroupnostart;
    ImageView personalGroupitemIcon;
    TextView togetherNumberIng;
    RelativeLayout rlListchatgrouping;
    MListView listchatgrouping;
    ImageView personalGroupitemIconEnd;
    TextView togetherNumberEnd;
    RelativeLayout rlListchatgroupend;
    MListView listchatgroupend;
    ImageView personalGroupitemIconLinshi;
    TextView togetherNumberLinshi;
    RelativeLayout rlLinshi;
    MListView lvLinshi;
    View viewLoading;

    /**
     * These lists are filled only by getMyGroupFromServer. Their order matches the names that
     * showGroups puts in each adapter, so a click position indexes them directly.
     */
    private final List<ResponsegroupBean.DataBean.GroupListBean> groupsNoStart = new ArrayList<>();
    private final List<ResponsegroupBean.DataBean.GroupListBean> groupsIn = new ArrayList<>();
    private final List<ResponsegroupBean.DataBean.GroupListBean> groupsEnd = new ArrayList<>();
    /**
     * Stays null until a server answer carries a banner; the banner click checks it before use.
     */
    private String talkAdlink;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tim_conversation_list, container, false);
    }

    @Override
    protected void bindViews(View view) {
    }

    @Override
    protected void initViews() {
        tvTitle.setText("共读");
    }

    @Override
    protected void initListeners() {
        // Each listener captures the final list object itself, so groups added later by the server
        // callback are seen without setting the listener again.
        setGroupClick(listchatgroupnostart, groupsNoStart);
        setGroupClick(listchatgrouping, groupsIn);
        setGroupClick(listchatgroupend, groupsEnd);
    }

    private void setGroupClick(MListView listView, final List<ResponsegroupBean.DataBean.GroupListBean> groups) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position equals the list index, because showGroups built the row names in
                // list order.
                ResponsegroupBean.DataBean.GroupListBean group = groups.get(position);
                // The group ID is used as the conversation identify and the class name as the chat
                // title.
                ChatActivity.navToChat(getActivity(), group.getGroupId(), TIMConversationType.Group,
                        group.getClassName(), group.getMoocClassId());
            }
        });
    }

    @Override
    protected void getDateForService() {
        // An empty member ID means there is nothing to load: the loading view is hidden and the
        // lists stay empty.
        String memberId = StoreUtils.getProperty(getActivity(), "KEY_REG_NUMBER");
        if (TextUtils.isEmpty(memberId)) {
            viewLoading.setVisibility(View.GONE);
        } else if (UApplications.isLoginIm == 3) {
            viewLoading.setVisibility(View.GONE);
            getMyGroupFromServer(memberId);
        } else {
            // Any other login state leaves the loading view visible; tapping it goes to the
            // view_loading case of onViewClicked.
            viewLoading.setVisibility(View.VISIBLE);
        }
    }

    private void getMyGroupFromServer(String memberId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId);
        // The memberId map is encrypted by AESOperator. The sign is the MD5 of that ciphertext
        // plus a fixed suffix, and it is sent with the stored token.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String token = StoreUtils.getProperty(getActivity(), "token");
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // onSuccess may touch views.
        RetrofitClient.getInstance(getActivity()).getApiService().getMygRroupClass(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponsegroupBean>() {
                    @Override
                    public void onSuccess(ResponsegroupBean model) {
                        // Only returnCode "0" with a group list goes on; a null model, any other
                        // code or a null list returns quietly, and the lists stay as they were.
                        if (model == null || !"0".equals(model.getReturnCode()) || model.getData().getGroupList() == null) {
                            return;
                        }
                        if (model.getData().getImbanner() != null) {
                            talkAdlink = model.getData().getImbanner().getPublicityLink();
                        }
                        // "end" goes to the ended list and "noStart" to the not-started list. Any
                        // other state, including null, counts as in progress: e.g. states end,
                        // foo, noStart give one group in each list.
                        for (ResponsegroupBean.DataBean.GroupListBean group : model.getData().getGroupList()) {
                            if ("end".equals(group.getMoocState())) {
                                groupsEnd.add(group);
                            } else if ("noStart".equals(group.getMoocState())) {
                                groupsNoStart.add(group);
                            } else {
                                groupsIn.add(group);
                            }
                        }
                        // Each list gets a new adapter, and its header count shows the list size.
                        showGroups(listchatgroupnostart, togetherNumberNostart, groupsNoStart);
                        showGroups(listchatgrouping, togetherNumberIng, groupsIn);
                        showGroups(listchatgroupend, togetherNumberEnd, groupsEnd);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the fragment's disposables collection.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Builds a fresh adapter of class names in list order and sets the count text, e.g. three
     * groups show "3".
     */
    private void showGroups(MListView listView, TextView number, List<ResponsegroupBean.DataBean.GroupListBean> groups) {
        List<String> names = new ArrayList<>();
        for (ResponsegroupBean.DataBean.GroupListBean group : groups) {
            names.add(group.getClassName());
        }
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        number.setText(String.valueOf(groups.size()));
    }

    private void toggle(View list, ImageView icon) {
        // Any state other than VISIBLE, GONE or INVISIBLE, counts as closed and opens. The icon
        // switches to the spread or normal drawable to match.
        boolean open = list.getVisibility() != View.VISIBLE;
        list.setVisibility(open ? View.VISIBLE : View.GONE);
        icon.setBackgroundResource(open ? R.drawable.icon_gongdu_sanjiao_spread : R.drawable.icon_gongdu_sanjiao_normal);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_listchatgroupnostart:
                toggle(listchatgroupnostart, personalGroupitemIconNostart);
                break;
            case R.id.rl_listchatgrouping:
                toggle(listchatgrouping, personalGroupitemIcon);
                break;
            case R.id.rl_listchatgroupend:
                toggle(listchatgroupend, personalGroupitemIconEnd);
                break;
            case R.id.rl_linshi:
                toggle(lvLinshi, personalGroupitemIconLinshi);
                break;
            case R.id.iv_conversation_banner:
                // The link comes from the server's banner; with no link a toast reports that the
                // feature is not open yet.
                if (!TextUtils.isEmpty(talkAdlink)) {
                    startActivity(new Intent(getActivity(), AdWebActivity.class).putExtra("url", talkAdlink));
                } else {
                    AbDialogUtil.addToastView(getActivity(), "暂时还未开放", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.view_loading:
                // IM login with the stored account; the groups load once it succeeds
                if (UApplications.isLoginIm == 1) {
                    // Setting 2 before the login call means a second tap while waiting hits the
                    // "loading" toast instead of starting another login.
                    UApplications.isLoginIm = 2;
                    TIMManager.getInstance().login(StoreUtils.getProperty(getActivity(), "userCount"),
                            StoreUtils.getProperty(getActivity(), "userSin"), new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    // Going back to 1 lets the next tap on the loading view try
                                    // again.
                                    UApplications.isLoginIm = 1;
                                }

                                @Override
                                public void onSuccess() {
                                    // 3 makes later calls to getDateForService load the groups
                                    // directly.
                                    UApplications.isLoginIm = 3;
                                    viewLoading.setVisibility(View.GONE);
                                    // The member ID is read from the store again, since the
                                    // callback has no other copy of it.
                                    getMyGroupFromServer(StoreUtils.getProperty(getActivity(), "KEY_REG_NUMBER"));
                                }
                            });
                } else if (UApplications.isLoginIm == 2) {
                    // 2 means a login is still pending; any other value besides 1 and 2 does
                    // nothing here.
                    AbDialogUtil.addToastView(getActivity(), "数据加载中，请稍后点击重试", Toast.LENGTH_SHORT);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }
}
