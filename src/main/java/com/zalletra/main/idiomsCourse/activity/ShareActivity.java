/*
 * Shows the invite-friends screen of the idiom course: a header with the user's invite count,
 * earned amount and pending amount, followed by a list of invited people. getDateForService asks
 * WriteClassRankingsPresenter for share data using the stored member id, and the presenter answers
 * through the WriteClassRankingView callbacks, mainly onSuccess. onSuccess fills the header and
 * keeps the share payload, which the invite button then hands to ShareUtils. Entering and leaving
 * the page each send a page-view event under the key "idiom_day_yq", and a single dialog field is
 * shared by both popups and closed in onDestroy.
 */
package com.zalletra.main.idiomsCourse.activity;

import android.app.Dialog;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.WriteFodderMyBean;
import com.zalletra.beanNew.WriteRankingBean;
import com.zalletra.beanNew.WriteShareBean;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.adapter.InviteShareRuleAdapter;
import com.zalletra.main.idiomsCourse.adapter.ShareListAdapter;
import com.zalletra.main.idiomsCourse.bean.MineData;
import com.zalletra.main.writingMaterialsCourse.WriteClassRankingView;
import com.zalletra.main.writingMaterialsCourse.WriteClassRankingsPresenter;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity implements WriteClassRankingView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    /**
     * One reference shared by the rule dialog and the invite dialog, so whichever was created last
     * is the one that onDestroy can dismiss.
     */
    private Dialog dialog;
    private LinearLayout headView;
    private String memberId;
    private String token;
    private ShareListAdapter adapter;
    private ConstraintLayout rel_header;
    private TextView iv_rule;
    private TextView tv_num;
    private TextView tv_money;
    private TextView tv_onroad;
    private TextView tv_invitefriends;
    private LinearLayout ll_empty;
    private ImageView iv_bg;
    /**
     * Stays null until a response arrives with return code "0"; while it is null, tapping the
     * invite button does nothing.
     */
    private WriteShareBean.DataBean allDateBean;

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        // Page-view event; it pairs with the pv_leave event sent from onDestroy under the same
        // key.
        ArrayList<String> logList = new ArrayList<String>();
        logList.add("pt:成语故事");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入邀请好友");
        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_yq", logList);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_idioms_share;
    }

    @Override
    protected void bindViews() {
        // The header is inflated without a parent, so the adapter's header container decides its
        // layout parameters.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_idioms_share, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        mainTopTitle.setText("邀请好友");
        // These lookups read headView, so bindViews must have inflated it before this method runs,
        // or they throw a NullPointerException.
        rel_header = (ConstraintLayout) headView.findViewById(R.id.rel_header);
        iv_rule = (TextView) headView.findViewById(R.id.iv_rule);
        tv_num = (TextView) headView.findViewById(R.id.tv_num);
        tv_money = (TextView) headView.findViewById(R.id.tv_money);
        tv_onroad = (TextView) headView.findViewById(R.id.tv_onroad);
        tv_invitefriends = (TextView) headView.findViewById(R.id.tv_invitefriends);
        ll_empty = (LinearLayout) headView.findViewById(R.id.ll_empty);
        iv_bg = (ImageView) headView.findViewById(R.id.iv_bg);
        // The adapter starts with no rows. The header is attached so that the counters and the
        // empty-state view, which lives inside the header, are visible before any data arrives.
        adapter = new ShareListAdapter(null);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // The activity itself is registered as the listener, so these two clicks reach the onClick
        // switch below.
        iv_rule.setOnClickListener(this);
        tv_invitefriends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then this screen's own view ids are handled.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_rule:
                showRuleDialog();
                break;
            case R.id.tv_invitefriends:
                if (allDateBean != null) {
                    String icon = allDateBean.getShareIcon();
                    String URL = allDateBean.getShareUrl();
                    String titile = allDateBean.getShareTitle();
                    String desc = allDateBean.getShareDesc();
                    String key = allDateBean.getShareKey();
                    LogUtil.e("share", icon + "???" + URL + "???" + titile + "???" + desc + "???" + key);
                    // The share dialog reads the share fields directly from the bean. The local
                    // copies above only feed the log line, and the share key is logged but not
                    // passed on.
                    ShareUtils.shareWritingInviteDialog(context, allDateBean.getShareIcon(), allDateBean.getShareUrl(), allDateBean.getShareTitle(), allDateBean.getShareDesc(), "idiom_day_yq", "成语故事");
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Any open dialog is dismissed before the window is torn down, so it is not left attached
        // to a finished activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        // The leave event is built the same way as the enter event in beforeContentView, with
        // bhv_type pv_leave.
        ArrayList<String> logList = new ArrayList<String>();
        logList.add("pt:成语故事");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开邀请好友");
        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_yq", logList);
    }

    private void showInviteDialog() {
        // A new dialog is built only when none is showing. Otherwise the call returns and the
        // visible dialog is kept.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_idioms_invitefriend_pic_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            ImageView iv_pic_image = (ImageView) dialogView.findViewById(R.id.iv_pic_image);
            iv_pic_image.setImageResource(R.drawable.ic_invitefriends_1);
            // The long press returns true, so the event is consumed and no further handling runs.
            // It re-shows the dialog only if it is not already showing.
            iv_pic_image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    return true;
                }
            });
            if (!dialog.isShowing()) {// 显示
                dialog.show();// 显示
            }
        }
    }

    private void showRuleDialog() {
        // The rule texts are rebuilt on every call and shown one per row through
        // InviteShareRuleAdapter.
        ArrayList<String> objects = new ArrayList<>();//规则集合
        objects.add("所有已经购买必会成语课的用户均可参加本活动。");
        objects.add("每成功邀请一个好友报名必会成语课，前三次成功邀请，您每次将获得15元微信现金红包奖励，第四名开始每邀请成功一次将获得20元微信现金红包。");
        objects.add("成功邀请的定义是：您的好友通过您由活动页面上发出的邀请链接成功报名必会成语课的课程。");
        objects.add("好友通过您发放的邀请链接购买课程，将会享受119元的直购优惠（原价149元）。");
        objects.add("如果好友报名成功在开课后7天内申请退费，将同时收回您的红包奖励。");
        objects.add("对于本活动中的任何疑问您可以直接电话联系:400-000-0000；服务时间：10：00-18：00（非节假日周一到周五）。");
        objects.add("本活动的最终解释权归示例文化公司所有。");
        // If either dialog is already visible, this call shows nothing. Otherwise the field is
        // pointed at a new dialog.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_idioms_share_invitefriend_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            ListView listview = (ListView) dialogView.findViewById(R.id.listview);
            listview.setAdapter(new InviteShareRuleAdapter(context, objects));
            // Only the exit icon is wired to this listener. Tapping outside still closes the
            // dialog because it is cancelable.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            iv_exit.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {// 显示
                dialog.show();// 显示
            }
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The result arrives asynchronously through onSuccess or onFail. The presenter also hands
        // its disposables back through returnHttpHandler.
        new WriteClassRankingsPresenter(this).getIdiomShareData(context, memberId, "72");
    }

    /**
     * Butter Knife binds both top-bar buttons to this method: one finishes the screen, the other
     * switches to main tab index 3.
     */
    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_leftimg2:
                Utils.startMainUiTab(context, 3);
                break;
        }
    }

    @Override
    public void onSuccess(WriteShareBean writeShareBean) {
        // A null response is ignored. If the code is "0", the header is filled from the data. Any
        // other code shows the empty view and toasts the server message, for example code "1"
        // leads to a toast of getReturnMsg().
        if (writeShareBean != null) {
            if ("0".equals(writeShareBean.getReturnCode())) {
                allDateBean = writeShareBean.getData();
                if (allDateBean != null) {
                    // The three header values are written from the data bean's getters without
                    // further formatting.
                    tv_num.setText(writeShareBean.getData().getInviteMemNum());
                    tv_money.setText(writeShareBean.getData().getAmount());
                    tv_onroad.setText(writeShareBean.getData().getDistributeAmount());
                    List<WriteShareBean.DataBean.InvitePeopleMessageBean> invitePeopleMessage = writeShareBean.getData().getInvitePeopleMessage();
                    // The list is replaced only when the response has at least one invited person.
                    // With an empty or null list, the empty view is shown but rows from an earlier
                    // load stay in the adapter.
                    if (invitePeopleMessage != null && invitePeopleMessage.size() > 0) {
                        adapter.setNewData(invitePeopleMessage);
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ll_empty.setVisibility(View.VISIBLE);
                AbDialogUtil.addToastView(context, writeShareBean.getReturnMsg(), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onSuccessSecond(WriteRankingBean data) {

    }

    @Override
    public void onFail(String reson) {
        // Failures are only logged. The header keeps its current values and the empty-view state
        // does not change.
        LogUtil.e("dddddd", reson);
    }

    @Override
    public void returnHttpHandler(CompositeDisposable d) {
        // The presenter's CompositeDisposable is kept in the inherited disposables field.
        disposables = d;
    }

    @Override
    public void onMySuccess(WriteFodderMyBean myBean) {

    }

    @Override
    public void onIdiomSuccess(MineData dataBean) {

    }
}
