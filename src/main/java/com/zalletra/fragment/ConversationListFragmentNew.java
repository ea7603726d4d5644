/*
 * Hosts three conversation-group pages in a swipe-locked pager under a collapsible title bar, and
 * fills them once the IM login and a group request have both succeeded. getDateForService reads
 * the stored member id and the shared UApplications.isLoginIm flag, then either waits, starts
 * loginIm, or calls getMyGroupFromServer directly. A successful login also leads to
 * getMyGroupFromServer, which sorts groups by getMoocState into three lists, one per page. Each
 * page reports its scroll through a callback into setTitleScrollScale, which slides the title and
 * divider. Page changes go to setTiltleTextState, which restyles the three tab labels.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.timchat.utils.PushUtil;
import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResponsegroupBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.NoTouchViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConversationListFragmentNew extends BaseFragment {
    @BindView(R.id.workDetail_center_vp)
    NoTouchViewPager workDetailCenterVp;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.tv_learn)
    TextView tvLearn;
    @BindView(R.id.tv_learnend)
    TextView tvLearnend;
    @BindView(R.id.tv_learning)
    TextView tvLearning;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_loading)
    View viewLoading;
    @BindView(R.id.view_learn)
    View viewLearn;
    @BindView(R.id.view_learnend)
    View viewLearnend;
    @BindView(R.id.view_learning)
    View viewLearning;
    @BindView(R.id.view_line)
    View viewLine;

    private Context mContext;
    private List<Fragment> list;
    private ConversationListPageFragment imgFragment;
    private ConversationListPageFragment endFragment;
    private ConversationListPageFragment noStartFragment;
    private List<ResponsegroupBean.DataBean.GroupListBean> imGroupList;
    private String token;
    private String memberId;
    private List<ResponsegroupBean.DataBean.GroupListBean> groupBeansIn=new ArrayList<>();
    private List<ResponsegroupBean.DataBean.GroupListBean> groupBeansEnd=new ArrayList<>();
    private List<ResponsegroupBean.DataBean.GroupListBean> groupBeansnostart=new ArrayList<>();
    private DialogProgressHelper dialogProgressHelper;

    /**
     * Pixel value of 65dp, set in onCreateCustomerView; it is the farthest the title bar can slide
     * up.
     */
    private float scaleTileVale = 0;//滚动的共有值
    /**
     * Pixel value of 118dp, set in onCreateCustomerView; it is the divider's Y position while the
     * header is fully expanded.
     */
    private float maxTileVale = 0;//滚动的共有值

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Both pixel limits are computed here, once mContext exists, because setTitleScrollScale
        // and initListeners read them later.
        scaleTileVale = Utils.dipToPx(mContext, 65);
        maxTileVale = Utils.dipToPx(mContext, 118);
        View view = inflater.inflate(R.layout.fragment_conversation_list_new, container, false);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initViews() {
        // Page order sets the tab mapping: index 0 holds in-progress groups, 1 ended, 2 not
        // started, matching the ids in onViewClicked.
        list = new ArrayList<>();
        imgFragment = new ConversationListPageFragment();
        endFragment = new ConversationListPageFragment();
        noStartFragment = new ConversationListPageFragment();
        // All three pages route their scroll into the same setTitleScrollScale, so the header
        // follows whichever page is being scrolled.
        imgFragment.setScrollValeInterface(new ConversationListPageFragment.ScrollValeInterface() {
            @Override
            public void setScrollVale(float topH, int firstItemPos) {
                setTitleScrollScale(topH, firstItemPos);
            }
        });
        endFragment.setScrollValeInterface(new ConversationListPageFragment.ScrollValeInterface() {
            @Override
            public void setScrollVale(float topH, int firstItemPos) {
                setTitleScrollScale(topH, firstItemPos);
            }
        });
        noStartFragment.setScrollValeInterface(new ConversationListPageFragment.ScrollValeInterface() {
            @Override
            public void setScrollVale(float topH, int firstItemPos) {
                setTitleScrollScale(topH, firstItemPos);
            }
        });
        list.add(imgFragment);
        list.add(endFragment);
        list.add(noStartFragment);
        workDetailCenterVp.setAdapter(new SelcectPagerAdapter(getChildFragmentManager(), list));
        // With three pages, a limit of 3 keeps every page fragment alive, so getMyGroupFromServer
        // can hand data to pages that are not on screen.
        workDetailCenterVp.setOffscreenPageLimit(3);
    }

    @Override
    protected void initListeners() {
        // Starts in the expanded layout, the same positions setTitleScrollScale gives for topH <=
        // 0.
        viewLine.setY(maxTileVale);
        relTitle.setY(0);
        workDetailCenterVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTiltleTextState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        memberId = StoreUtils.getProperty(getActivity(), "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(getActivity(), "token");
        if (!TextUtils.isEmpty(memberId)) {
            dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
            // A login is already running. The retry view and a toast are shown and the dialog
            // closed, and that login's own callback will fetch the groups.
            if (UApplications.isLoginIm == 2) {
                viewLoading.setVisibility(View.VISIBLE);
                AbDialogUtil.addToastView(getActivity(), "数据加载中，请稍后点击重试", Toast.LENGTH_SHORT);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            } else if (UApplications.isLoginIm == 1) {
                viewLoading.setVisibility(View.VISIBLE);
                // The flag is set to 2 before loginIm starts, so a second entry or a tap on the
                // retry view during the login sees it as in progress and does not start another.
                UApplications.isLoginIm = 2;
                loginIm();
            } else if (UApplications.isLoginIm == 3) {
                viewLoading.setVisibility(View.GONE);
                getMyGroupFromServer();
            }
        }else {
            viewLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the member's groups and splits them across the three pages.
     */
    private void getMyGroupFromServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId);
        // The request body is the memberId map encrypted by AESOperator. The signature is an MD5
        // of that ciphertext plus a fixed suffix, and it is sent with the stored token.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        // The network call runs on the IO scheduler and the callbacks on the main thread, because
        // they touch the dialog and the page fragments.
        RetrofitClient.getInstance(getActivity()).getApiService().getMygRroupClass(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponsegroupBean>() {
                    @Override
                    public void onSuccess(ResponsegroupBean model) {
                        // The progress dialog is closed from onSuccess, onFailure and onFinish, so
                        // any outcome of the call dismisses it.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // A returnCode of "0" counts as success. A null or empty group list leaves
                        // all three pages as they were.
                        if (model != null && "0".equals(model.getReturnCode())) {
                            if (model.getData().getGroupList() != null
                                    && model.getData().getGroupList().size() > 0) {
                                imGroupList = model.getData().getGroupList();
                                for (ResponsegroupBean.DataBean.GroupListBean groupListBean:imGroupList) {
                                    // Any state other than "end" or "noStart" goes to the
                                    // in-progress list, index 0.
                                    if (groupListBean.getMoocState().equals("end")){
                                        groupBeansEnd.add(groupListBean);
                                    }else if (groupListBean.getMoocState().equals("noStart")){
                                        groupBeansnostart.add(groupListBean);
                                    }else {
                                        groupBeansIn.add(groupListBean);
                                    }
                                }
                                imgFragment.setConversationData(groupBeansIn);
                                endFragment.setConversationData(groupBeansEnd);
                                noStartFragment.setConversationData(groupBeansnostart);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is registered in the base class's disposables
                        // collection.
                        disposables.add(d);
                    }
                });
    }

    @OnClick({R.id.view_loading, R.id.tv_learn, R.id.tv_learnend, R.id.tv_learning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The loading view doubles as a retry button. It starts a login only from state 1 and
            // only shows the toast while a login is in progress. In state 3 it does nothing.
            case R.id.view_loading:
                if (UApplications.isLoginIm == 1) {
                    UApplications.isLoginIm = 2;
                    loginIm();
                } else if (UApplications.isLoginIm == 2) {
                    AbDialogUtil.addToastView(getActivity(), "数据加载中，请稍后点击重试", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.tv_learn:
                workDetailCenterVp.setCurrentItem(0);
                break;
            case R.id.tv_learnend:
                workDetailCenterVp.setCurrentItem(1);
                break;
            case R.id.tv_learning:
                workDetailCenterVp.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PushUtil.getInstance().reset();
    }

    /**
     * Logs into the IM SDK with the stored userCount and userSin values, then moves the shared
     * flag to 3 on success or back to 1 on error.
     */
    private void loginIm() {
        String userCount = StoreUtils.getProperty(getActivity(), "userCount");
        String userSin = StoreUtils.getProperty(getActivity(), "userSin");
        TIMManager.getInstance().login(userCount, userSin, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // Resetting to 1 lets a later tap on the loading view try again.
                UApplications.isLoginIm = 1;
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }

            @Override
            public void onSuccess() {
                UApplications.isLoginIm = 3;
                // The check is there because the SDK callback can arrive after this fragment's
                // views are gone.
                if (viewLoading != null) {
                    viewLoading.setVisibility(View.GONE);
                }
                getMyGroupFromServer();
            }
        });
    }

    /**
     * Maps a page's scroll offset topH to the title bar's Y and the divider's Y, keeping the
     * divider directly below the bar. Example, taking 65 and 118 as the pixel limits: topH 30 puts
     * the title at -30 and the divider at 88; topH 100 is clamped to -65 and 53. topH of 0 or
     * below keeps the expanded layout.
     */
    private void setTitleScrollScale(float topH, int firstItemPos) {
        float relTYValue = 0, viewLineYValue = 0;
        if (topH <= 0) {
            relTYValue = 0;
            viewLineYValue = maxTileVale;
        } else if (topH < scaleTileVale) {
            relTYValue = -topH;
            viewLineYValue = maxTileVale - topH;
        } else {
            relTYValue = -scaleTileVale;
            viewLineYValue = maxTileVale - scaleTileVale;
        }
        // Once the first visible item is past position 0, topH no longer reflects how far the list
        // has scrolled, so the header is forced fully collapsed.
        if (firstItemPos >= 1) {
            relTYValue = -scaleTileVale;
            viewLineYValue = maxTileVale - scaleTileVale;
        }
        relTitle.setY(relTYValue);
        viewLine.setY(viewLineYValue);
    }

    /**
     * Highlights the tab at the given page index with the selected color, 18sp, bold and a visible
     * indicator. The other two tabs get 15sp, normal weight and a hidden indicator. Any index
     * outside 0 to 2 leaves all tabs unchanged.
     */
    protected void setTiltleTextState(int isSelectSupport) {
        if (isSelectSupport == 0) {
            tvLearn.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvLearnend.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearning.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvLearnend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearning.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLearnend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLearning.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewLearn.setVisibility(View.VISIBLE);
            viewLearnend.setVisibility(View.INVISIBLE);
            viewLearning.setVisibility(View.INVISIBLE);
        } else if (isSelectSupport == 1) {
            tvLearn.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearnend.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvLearning.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearnend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvLearning.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLearnend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvLearning.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewLearn.setVisibility(View.INVISIBLE);
            viewLearnend.setVisibility(View.VISIBLE);
            viewLearning.setVisibility(View.INVISIBLE);
        } else if (isSelectSupport == 2) {
            tvLearn.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearnend.setTextColor(getResources().getColor(R.color.navigation_tab_notsSel_tv_c));
            tvLearning.setTextColor(getResources().getColor(R.color.second_navigation_title_tv_c));
            tvLearn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearnend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvLearning.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvLearn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLearnend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvLearning.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewLearn.setVisibility(View.INVISIBLE);
            viewLearnend.setVisibility(View.INVISIBLE);
            viewLearning.setVisibility(View.VISIBLE);
        }
    }
}
