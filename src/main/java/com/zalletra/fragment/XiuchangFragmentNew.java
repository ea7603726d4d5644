/*
 * Shows a talent-show screen: a horizontal strip of member shows in a header above a vertical list
 * of the other shows, both filled from the server. getDataFromServer sends one encrypted, signed
 * request and splits the returned items by type into meList ("member") and sysList (every other
 * type), then rebuilds both adapters. getMeDataFromServer appends a further page to sysList, keyed
 * by the wsId of its last item. The header is inflated in bindViews and attached in initViews, so
 * bindViews must run first. The add and more buttons set isRefresh, and the next onResume reloads
 * the whole list.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalletra.adapters.XiuchangMeAdapter;
import com.zalletra.adapters.XiuchangSysAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResMyShowActivityBeanNew;
import com.zalletra.main.MyShowActivity;
import com.zalletra.main.R;
import com.zalletra.main.SubmitActivity_Tow;
import com.zalletra.main.WebShowActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.HorizontalListView;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***才艺秀场***/
public class XiuchangFragmentNew extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    /**
     * Set from getActivity in onCreateCustomerView; every later view and network method depends on
     * it.
     */
    private Context context;

    protected LinearLayout headerView;
    protected ImageView img_more, img_addmexiu, img_addmexiu_t;
    protected HorizontalListView listViewMe;
    private ListView listViewSys;

    protected RelativeLayout rel_have, rel_nohave;

    private DialogProgressHelper dialogProgressHelper;

    protected ImageView img_left, img_right;

    /**
     * Read from the stored KEY_REG_NUMBER property; when null or empty, no memberId goes into the
     * request.
     */
    String regNumber = null;

    protected PullToRefreshView pull_refresh;

    /**
     * Holds the latest response list. getDataFromServer splits it into meList and sysList;
     * getMeDataFromServer appends it to sysList.
     */
    private List<ResMyShowActivityBeanNew.DataBean.ListBean> resList = new ArrayList<>();
    private List<ResMyShowActivityBeanNew.DataBean.ListBean> sysList = new ArrayList<>();
    private List<ResMyShowActivityBeanNew.DataBean.ListBean> meList = new ArrayList<>();
    protected XiuchangMeAdapter meAdapter;
    protected XiuchangSysAdapter sysAdapter;

    /**
     * Set before opening an activity that can change the shows; onResume checks it, reloads, and
     * clears it.
     */
    protected boolean isRefresh = false;
    /**
     * Static, so every instance shares it and the last bindViews call wins; passed to
     * XiuchangMeAdapter.
     */
    protected static int width;

    private boolean isShowVisible = false;

    ScrollValeInterface scrollValeInterface;

    public void setScrollValeInterface(ScrollValeInterface scrollValeInterface) {
        this.scrollValeInterface = scrollValeInterface;
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {
        // Must run before bindViews, which inflates the header through this context.
        context = getActivity();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return inflater.inflate(R.layout.fragment_xiuchang_new, container, false);
    }

    @Override
    protected void bindViews(View view) {
        // Pad and phone headers are both searched with the same ids below, so both layouts must
        // contain them.
        if(Utils.isPad(context)){
            headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_xiuchang_headerview_pad, null);
        }else{
            headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_xiuchang_headerview, null);
        }

        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();//屏幕宽度

        img_left = (ImageView) headerView.findViewById(R.id.img_left);
        img_right = (ImageView) headerView.findViewById(R.id.img_right);

        rel_have = (RelativeLayout) headerView.findViewById(R.id.rel_have);
        rel_nohave = (RelativeLayout) headerView.findViewById(R.id.rel_nohave);

        img_addmexiu = (ImageView) headerView.findViewById(R.id.img_addmexiu);
        img_addmexiu.setOnClickListener(this);

        img_addmexiu_t = (ImageView) headerView.findViewById(R.id.img_addmexiu_t);
        img_addmexiu_t.setOnClickListener(this);

        img_more = (ImageView) headerView.findViewById(R.id.img_more);
        img_more.setOnClickListener(this);

        listViewMe = (HorizontalListView) headerView.findViewById(R.id.listview_me);
        // Only the vertical list comes from the fragment layout; every other view here lives in
        // the header.
        listViewSys = (ListView) view.findViewById(R.id.listview_sys);

        pull_refresh = (PullToRefreshView) view.findViewById(R.id.pull_refresh);
        // With pull-down disabled, onHeaderRefresh only shows a toast.
        pull_refresh.setPullRefreshEnabled(false);//禁止下拉刷新
    }

    @Override
    protected void initViews() {

        // The scroll arrows stay hidden until onSuccess finds more than three member shows.
        img_left.setVisibility(View.GONE);
        img_right.setVisibility(View.GONE);
        // The header becomes position 0 of listViewSys, ahead of every sysList item.
        listViewSys.addHeaderView(headerView);

    }

    @Override
    protected void initListeners() {
        listViewMe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored while offline. The position indexes meList directly because
                // the horizontal adapter is built from meList.
                if (!showNoWang()) {
                    Intent intent = new Intent(context, WebShowActivity.class);
                    intent.putExtra("jsp", meList.get(position).getWsUrl());
                    intent.putExtra("wsId", meList.get(position).getWsId());
                    intent.putExtra("type", "talentShow");
                    startActivity(intent);
                }
            }
        });

        pull_refresh.setOnHeaderRefreshListener(this);
        // Only the footer (pull-up) path loads data; it pages through sysList.
        pull_refresh.setOnFooterRefreshListener(this);//进行上下拉刷新的监听

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Runs the full list request after the base class's own loading.
        getDataFromServer();
    }

    private void getDataFromServer() {
        //秀场列表
        HashMap<String, String> map = new HashMap<>();
        // The map stays empty when no registration number is stored, and it is still encrypted and
        // signed.
        if (regNumber != null && !"".equals(regNumber)) {
            map.put("memberId", regNumber);
        }
        // The params map is encrypted, then the sign is the UTF-8 MD5 of that ciphertext joined
        // with a fixed suffix; both are sent together.
        String tempKey = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode((tempKey + "SIGN_SECRET_PLACEHOLDER"), "UTF-8");
        String s = ServiceUtilsNew.SERVICE_APP_ADDR + "v1/app/show/showList.mo?params=" + tempKey + "&sign=" + sign;
        // The dialog is kept in a field so that onSuccess and onFailure can close it.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        // The request runs on the io scheduler, and results arrive on the main thread, where views
        // may be changed.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_ADDR).getApiService().showList(tempKey, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResMyShowActivityBeanNew>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Registered with the base class's disposables so the subscription is
                        // tracked with the fragment.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResMyShowActivityBeanNew myShowActivityBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // Starts in the "no member show" state. It switches back below only when
                        // meList is non-empty, so an error code or an empty list leaves this
                        // state.
                        rel_have.setVisibility(View.GONE);
                        rel_nohave.setVisibility(View.VISIBLE);
                        // Clears the vertical list when no system shows are held yet.
                        if (sysList == null || sysList.size() <= 0) {
                            listViewSys.setAdapter(null);
                        }
                        if (myShowActivityBean != null) {
                            if ("0".equals(myShowActivityBean.getReturnCode())) {
                                if (myShowActivityBean.getData().getList().size() > 0) {
                                    resList = myShowActivityBean.getData().getList();
                                    // Both lists are cleared only when the new list has items;
                                    // otherwise earlier content stays in them.
                                    meList.clear();
                                    sysList.clear();
                                    for (int i = 0; i < resList.size(); i++) {
                                        if ("member".equals(resList.get(i).getType())) {//用户秀场
                                            meList.add(resList.get(i));
                                        } else {//官方秀场
                                            sysList.add(resList.get(i));
                                        }
                                    }

                                    // For example, four member shows make the arrows visible,
                                    // while three or fewer hide them.
                                    if (meList.size() > 3) {

                                        img_left.setVisibility(View.VISIBLE);
                                        img_right.setVisibility(View.VISIBLE);
                                    } else {
                                        img_left.setVisibility(View.GONE);
                                        img_right.setVisibility(View.GONE);
                                    }
                                    if (meList.size() > 0) {//用户秀场

                                        rel_have.setVisibility(View.VISIBLE);
                                        rel_nohave.setVisibility(View.GONE);

                                        // A new adapter is built each time with the current meList
                                        // and screen width.
                                        meAdapter = new XiuchangMeAdapter(context, width, meList);
                                        listViewMe.setAdapter(meAdapter);//HorizontalListView
                                        meAdapter.notifyDataSetChanged();
                                    }
                                    if (sysList.size() > 0) {//官方秀场
                                        sysAdapter = new XiuchangSysAdapter(context, sysList);
                                        listViewSys.setAdapter(sysAdapter);
                                        sysAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty sysList detaches the adapter, leaving only the
                                        // header visible.
                                        listViewSys.setAdapter(null);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // A failed request shows the empty member state and keeps the lists
                        // unchanged.
                        rel_have.setVisibility(View.GONE);
                        rel_nohave.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void getMeDataFromServer(int pullType) {
        //秀场列表
        String s = ServiceUtilsNew.SERVICE_APP_ADDR + "v1/app/show/pullElaShowList.mo?";
        // pullType 2 asks for the page after the last wsId; any other value sends 0.
        // onFooterRefresh calls with 2 only after checking that sysList is non-empty, so the size
        // - 1 index exists.
        int wsId = 0;
        if (pullType == 2) {
            wsId = sysList.get(sysList.size() - 1).getWsId();
        }
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_ADDR).getApiService().pullElaShowList(wsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResMyShowActivityBeanNew>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResMyShowActivityBeanNew myShowActivityBeanMe) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // Any code other than "0" is treated the same as an empty page.
                        if ("0".equals(myShowActivityBeanMe.getReturnCode())) {
                            resList = myShowActivityBeanMe.getData().getList();
                            if (resList.size() > 0) {

                                int scrollPosition = 0;
                                // Example: 10 held items give (int)(10 * 0.33) = 3, and 4 items
                                // give 1; with 3 or fewer the position stays 0. ListView positions
                                // count the header as 0.
                                if (sysList.size() > 3) {//定位到已有列表约三分之一的位置
                                    scrollPosition = (int) (sysList.size() * 0.33);
                                }
                                // New items are appended, so sysList grows with each page and its
                                // last wsId moves forward.
                                sysList.addAll(resList);

                                sysAdapter = new XiuchangSysAdapter(context, sysList);
                                // The list is rebound to a fresh adapter over the grown sysList,
                                // then setSelection places it at scrollPosition.
                                listViewSys.setAdapter(sysAdapter);
                                listViewSys.setSelection(scrollPosition);
                                sysAdapter.notifyDataSetChanged();
                            } else {
                                // Shown when the server returns no further items.
                                showToast("没有更多数据");
                            }

                        } else {
                            showToast("没有更多数据");
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // On failure only the dialog closes, and sysList keeps the pages already
                        // loaded.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once after an activity launched from onClick, because the flag is cleared
        // straight away.
        if (isRefresh) {//重新加载秀场列表
            getDataFromServer();
            isRefresh = false;
        }
    }

    @Override
    public void onClick(View v) {
        // While offline no button acts, and showNoWang shows the toast.
        if (!showNoWang()) {
            switch (v.getId()) {
                case R.id.img_addmexiu:
                case R.id.img_addmexiu_t:
                    Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_talentShow", "C2_才艺秀场_制作精彩秀");
                    // isRefresh is set only when the login check passes and the submit screen
                    // actually opens.
                    if (Utils.isLoginNormal(context)) {//登录状态正常
                        isRefresh = true;
                        Intent intent = new Intent(context, SubmitActivity_Tow.class);
                        startActivity(intent);
                    }
                    break;
                case R.id.img_more:
                    Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_talentShow", "C3_才艺秀场_更多");
                    // The more button always marks a reload, since MyShowActivity opens without a
                    // login check.
                    isRefresh = true;
                    Intent intent2 = new Intent(context, MyShowActivity.class);
                    startActivity(intent2);
                    break;
            }
        }
    }

    //提示无网的方法
    public boolean showNoWang() {
        // The flag is true when there is no network connection, after the toast has been shown.
        boolean isWifi = false;
        if (!StringUtils.isNetworkConnected(getActivity())) {
            showToast("当前网络不可用");
            isWifi = true;
        }
        return isWifi;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //上拉加载更多
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The footer spinner is closed at once, before the request returns; the progress dialog
        // covers the wait instead.
        pull_refresh.onFooterRefreshComplete();
        // Paging needs at least one held item, since the next page is keyed by the last item's
        // wsId.
        if (sysList != null && sysList.size() > 0) {//加载下一页数据

            //加载更多数据
            getMeDataFromServer(2);
        } else {
            showToast("没有更多数据");
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down is disabled in bindViews, so this only shows a toast and resets the header.
        showToast("没有新数据");
        pull_refresh.onHeaderRefreshComplete();
    }

    /**
     * Callback type for a scroll value and a page number; an instance is stored through
     * setScrollValeInterface.
     */
    public interface ScrollValeInterface {
        void setScrollVale(float scrollx, int page);
    }
}
