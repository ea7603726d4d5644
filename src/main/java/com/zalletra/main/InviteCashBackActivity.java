/*
 * Shows a screen of invite-cashback reward entries below a summary header, and lets the user share
 * a chosen entry to WeChat through ShareSDK. bindViews builds the adapter around an inflated
 * header, and initListeners and initTitle later use that header, so bindViews has to run before
 * them. intData requests the data for the stored member id; the result fills the header totals and
 * the list, or shows a placeholder inside the header when the data is empty or the request fails.
 * A MessageEvent carrying "invite_cash" opens the share dialog, whose buttons go through
 * showShareImg to the one-key share UI. The activity listens on the EventBus from onCreate until
 * onDestroy.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalletra.adapters.InviteCashBackAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.InviteCashBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteCashBackActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    @BindView(R.id.main_top_left2)
    TextView mainTopLeft2;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.main_top_btn_right)
    Button mainTopBtnRight;
    @BindView(R.id.main_img_right)
    ImageView mainImgRight;
    @BindView(R.id.rel_title_all)
    RelativeLayout relTitleAll;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titlebar_black)
    LinearLayout titlebarBlack;
    @BindView(R.id.title_view)
    View titleView;


    /**
     * Created in bindViews with no data; its rows are replaced by setNewData only when the request
     * returns a non-empty list.
     */
    private InviteCashBackAdapter adapter;
    /**
     * Header inflated in bindViews. It holds the summary texts, the back button and the
     * placeholder, so it must exist before initListeners or a response handler touches it.
     */
    private View headView;
    private TextView tvCount, tvMoney, tvTotal;
    /**
     * Placeholder inside the header. It is made visible on an empty list, an error code or a
     * failed request, and nothing in this class hides it again.
     */
    private RelativeLayout lay_zhanwei;
    /**
     * Set in initViews to 44dp in pixels; the title bar fades in over this much scrolling.
     */
    private int titleHeight = 0;
    /**
     * Running sum of every vertical scroll delta, used as the list's offset from its top.
     */
    private int mDistance = 0;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_invite_cashback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The brand is compared exactly and case-sensitively; every other device takes the
        // setRootViewFitsSystemWindows branch.
        if (android.os.Build.BRAND.equals("nubia")) {
            StatusBarUtil.fullScreen(this);
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }
        // Paired with the unregister in onDestroy, so onDataSynEvent receives events only while
        // this activity exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it builds a dialog. Only "invite_cash" messages are handled,
     * and their sender must attach a RewardCourseListsBean, because the object is cast to that
     * type unchecked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        if ("invite_cash".equals(event.getMessage())) {
            InviteCashBean.DataBean.RewardCourseListsBean item = (InviteCashBean.DataBean.RewardCourseListsBean) event.getObject();
            showShareDialog(item.getShareTitle(), item.getShareDesc(), item.getShareIcon(), item.getShareUrl());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("邀请返现");
        // The spacer view takes the status bar's height so the bar's content starts below it; the
        // cast needs viewBar's parent to be a LinearLayout.
        int navBarH = getStatusBarHeight(context);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewBar.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = navBarH;// 控件的高设为状态栏高度
        viewBar.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        // The header is attached before the adapter goes to the RecyclerView, and its child views
        // are looked up afterwards for initTitle to fill.
        adapter = new InviteCashBackAdapter(null);
        headView = LayoutInflater.from(this).inflate(R.layout.layout_invitecashback_title, null);
        adapter.addHeaderView(headView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        tvCount = headView.findViewById(R.id.tvCount);
        tvMoney = headView.findViewById(R.id.tvMoney);
        tvTotal = headView.findViewById(R.id.tvTotal);
        lay_zhanwei = headView.findViewById(R.id.lay_zhanwei);
    }

    @Override
    protected void initViews() {
        // 44dp in pixels, for example 132px at a density of 3.
        titleHeight = DisplayUtils.dip2px(context, 44);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Worked example with titleHeight 132: a sum of 66 gives scale 0.5, so the bar is
                // visible at half opacity; 132 or more makes it fully opaque; 0 or less hides it.
                // Alpha is not reset when the bar is hidden, but any later positive distance sets
                // it again.
                mDistance = mDistance + dy;
                LogUtil.e("mDistance", mDistance + "--> titleHeight" + titleHeight);
                if (mDistance <= 0) {
                    titlebarBlack.setVisibility(View.GONE);
                } else if (mDistance < titleHeight) {
                    float scale = (float) mDistance / titleHeight;
                    titlebarBlack.setVisibility(View.VISIBLE);
                    relTitleAll.setAlpha(scale);
                    viewBar.setAlpha(scale);
                } else {
                    titlebarBlack.setVisibility(View.VISIBLE);
                    relTitleAll.setAlpha(1);
                    viewBar.setAlpha(1);
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        // Back arrow inside the scrolling header; the top bar's own back button is handled
        // separately in onViewClicked.
        headView.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteCashBackActivity.this.finish();
            }
        });
    }

    @Override
    protected void intData() {
        super.intData();
        // The member id saved under this key is sent as the request's only parameter.
        String memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        getDataFromService(memberId);
    }

    /**
     * Wired by InviteCashBackActivity_ViewBinding, which calls this only for main_top_left and
     * passes its taps through a debouncing listener.
     */
    @OnClick({R.id.main_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                InviteCashBackActivity.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the status_bar_height dimension id from the platform's internal R class by reflection
     * and resolves it to pixels. Any exception along the way falls back to 20dp.
     */
    private int getStatusBarHeight(Context context) {
        int sbar;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
            sbar = DisplayUtils.dip2px(context, 20);
        }
        return sbar;
    }

    /**
     * The request runs on an io thread and its callbacks on the main thread, so they can change
     * views. onStart adds the Disposable to the activity's disposables and shows the progress
     * dialog; success, failure and onFinish each dismiss it.
     */
    private void getDataFromService(String memberId) {
        RetrofitClient.getInstance(this, ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService().getInviteCashBack(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<InviteCashBean>() {
                               @Override
                               public void onSuccess(InviteCashBean model) {
                                   dismissProgressDialog();
                                   // A null model only dismisses the progress dialog; nothing else
                                   // changes.
                                   if (model != null) {
                                       // Only the return code "0" fills the screen. Any other code
                                       // shows the placeholder and a toast with the server's
                                       // message.
                                       if ("0".equals(model.getReturnCode())) {
                                           if (model.getData() != null) {
                                               initTitle(model.getData());
                                               // The header totals are filled even when the list is
                                               // null or empty; in that case the placeholder
                                               // appears instead of rows.
                                               if (model.getData().getRewardCourseLists() != null
                                                       && model.getData().getRewardCourseLists().size() > 0) {
                                                   adapter.setNewData(model.getData().getRewardCourseLists());
                                               } else {
                                                   lay_zhanwei.setVisibility(View.VISIBLE);
                                               }
                                           }
                                       } else {
                                           lay_zhanwei.setVisibility(View.VISIBLE);
                                           showToast(model.getReturnMsg());
                                       }
                                   }
                               }

                               @Override
                               public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                                   dismissProgressDialog();
                                   lay_zhanwei.setVisibility(View.VISIBLE);
                               }

                               @Override
                               public void onFinish() {
                                   dismissProgressDialog();
                               }

                               @Override
                               public void onStart(Disposable d) {
                                   disposables.add(d);
                                   showProgressDialog();
                               }
                           }
                );
    }

    private void initTitle(InviteCashBean.DataBean item) {
        if (item != null) {
            // An amount is written only if it is non-empty and parses above zero. For example,
            // "0.00" keeps the layout's default text, while "12.5" is shown as is.
            if (!TextUtils.isEmpty(item.getTotalRecharAmount()) && Float.parseFloat(item.getTotalRecharAmount()) > 0) {
                tvTotal.setText(item.getTotalRecharAmount());
            }
            if (!TextUtils.isEmpty(item.getWaitForDistributeAmount()) && Float.parseFloat(item.getWaitForDistributeAmount()) > 0) {
                tvMoney.setText(item.getWaitForDistributeAmount());
            }
            // The invite count is set unconditionally, with no emptiness or zero check.
            tvCount.setText(item.getSuceessInviteNum());
        }
    }

    /**
     * 显示分享
     */
    private void showShareDialog(String shareTitle, String shareText, String shareImgUrl, String shareAUrl) {
        try {
            // The dialog closes on an outside touch or a tap on rel_all. Each WeChat button starts
            // its share first and then dismisses the dialog.
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_daily_share_layout, null);
            dialog.setContentView(inflate);
            dialog.setCanceledOnTouchOutside(true);
            RelativeLayout rel_all = (RelativeLayout) inflate.findViewById(R.id.rel_all);
            RelativeLayout rel_wechat = (RelativeLayout) inflate.findViewById(R.id.rel_wechat);
            RelativeLayout rel_wechatmoments = (RelativeLayout) inflate.findViewById(R.id.rel_wechatmoments);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rel_all:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.rel_wechat:
                            shareWechat(shareImgUrl, shareAUrl, shareTitle, shareText);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.rel_wechatmoments:
                            shareWechatMoments(shareImgUrl, shareAUrl, shareTitle, shareText);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        default:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            rel_all.setOnClickListener(listener);
            rel_wechat.setOnClickListener(listener);
            rel_wechatmoments.setOnClickListener(listener);

            dialog.show();

            // After the dialog is shown, its window width is set to the display width so it spans
            // the full screen.
            WindowManager m = getWindowManager();
            Display d = m.getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = d.getWidth();
            dialog.getWindow().setAttributes(p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信朋友
     */
    private void shareWechat(String shareImgUrl, String shareAUrl, String shareTitle, String shareText) {
        // The platform is looked up by name and only its name is passed on. Exceptions from
        // starting the share are caught and printed here.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        try {
            showShareImg(wechat.getName(), shareImgUrl, shareAUrl, shareTitle, shareText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信朋友圈
     */
    private void shareWechatMoments(String shareImgUrl, String shareAUrl, String shareTitle, String shareText) {
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        // If the Moments platform cannot be looked up, nothing is shared and no message is shown.
        if (wechatMoments != null) {
            showShareImg(wechatMoments.getName(), shareImgUrl, shareAUrl, shareTitle, shareText);
        }
    }

    /**
     * 分享样式
     */
    private void showShareImg(String platform, String shareImgUrl, String shareAUrl, String shareTitle, String shareText) {
        OnekeyShare oks = new OnekeyShare();
        // The platform is set only when non-null, which targets that one platform directly.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setImageUrl(shareImgUrl);
        oks.setUrl(shareAUrl);
        // Concatenating with "" turns a null title or text into the string "null" instead of
        // passing null.
        oks.setTitle("" + shareTitle);
        oks.setText("" + shareText);
        // Every callback is empty, so completion, error and cancel are all ignored and the screen
        // does not react to the share's outcome.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        //启动分享
        oks.show(context);
    }


}
