/*
 * Shows an invite-friends screen for the picture-writing course: a header with invitation figures
 * sits above a list of invited people, with a rules dialog and a share action. Data is requested
 * through PictureWritePresenter with this activity passed as its view, and shareDate stores the
 * returned bean and fills the header and list. The invite button reads that stored bean, so it
 * does nothing until data has arrived. Both dialog builders share one dialog field, and entry and
 * exit page-view events are logged under the same event key.
 */
package com.zalletra.main.pictureWriting.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.adapter.InviteShareRuleAdapter;
import com.zalletra.main.pictureWriting.PictureWritePresenter;
import com.zalletra.main.pictureWriting.PictureWriteView;
import com.zalletra.main.pictureWriting.adapter.PWShareListAdapter;
import com.zalletra.main.pictureWriting.bean.PWChapterResBean;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;
import com.zalletra.main.pictureWriting.bean.PWPlanListBean;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.main.pictureWriting.bean.PWStudyBean;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PWShareActivity extends BaseActivity implements PictureWriteView {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;

    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    /**
     * Inflated on its own and attached as the adapter's header, so its child views must be looked
     * up through headView rather than the activity layout.
     */
    private LinearLayout headView;

    /**
     * Shared by the rule dialog and the invite dialog; whichever was built last is the one
     * onDestroy dismisses.
     */
    private Dialog dialog;
    private TextView iv_rule;

    private TextView tv_num, tv_money, tv_onroad,tv_invitefriends;
    private LinearLayout ll_empty;
    private ImageView iv_bg;
    private PWShareListAdapter adapter;

    private ConstraintLayout rel_header;

    private String memberId;
    /**
     * Last bean handed to shareDate; it stays null until a response arrives and can become null
     * again if a null bean is delivered later.
     */
    private PWShareBean.DataBean allDateBean;

    @Override
    protected void beforeContentView() {
        super.beforeContentView();

        // Records the page-view entry event; onDestroy sends the matching leave event under the
        // same key.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:看图写话");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入邀请好友");
        LogCollectUtils.putClientToService(getApplicationContext(), "picture_writing_day_yq", logList);
    }


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Read once here and later sent to the presenter in getDateForService.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_idioms_share;
    }

    @Override
    protected void bindViews() {
        // Inflated with a null parent because the adapter, not a view group, takes ownership of it
        // as a header.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_idioms_share, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initViews() {
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        mainTopTitle.setText("邀请好友");

        // These views are found on headView since it is not part of the activity's content layout.
        rel_header = (ConstraintLayout) headView.findViewById(R.id.rel_header);
        iv_rule = (TextView) headView.findViewById(R.id.iv_rule);

        tv_num = (TextView) headView.findViewById(R.id.tv_num);
        tv_money = (TextView) headView.findViewById(R.id.tv_money);
        tv_onroad = (TextView) headView.findViewById(R.id.tv_onroad);
        tv_invitefriends = (TextView) headView.findViewById(R.id.tv_invitefriends);
        ll_empty = (LinearLayout) headView.findViewById(R.id.ll_empty);

        iv_bg = (ImageView) headView.findViewById(R.id.iv_bg);
        iv_bg.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_idioms_share));
        // Starts with no data and the header added before setAdapter, so the header shows even
        // while the list is empty.
        adapter = new PWShareListAdapter(null);
        adapter.addHeaderView(headView);

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListeners() {
        // Needs initViews to have found iv_rule and tv_invitefriends first, or these calls hit
        // null fields.
        iv_rule.setOnClickListener(this);
        tv_invitefriends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_rule:
                showRuleDialog();
                break;
            case R.id.tv_invitefriends:
                // Without loaded share data there is nothing to share, so the click is silently
                // ignored.
                if (allDateBean!=null){
                    String icon= allDateBean.getShareIcon();
                    String URL= allDateBean.getShareUrl();
                    String titile= allDateBean.getShareTitle();
                    String desc= allDateBean.getShareDesc();
                    String key= allDateBean.getShareKey();

                    // The share key is read and logged here but is not among the arguments passed
                    // to the share dialog.
                    LogUtil.e("share",icon+"???"+URL+"???"+titile+"???"+desc+"???"+key);
                    // Passes icon, link, title and description, plus the same event key used for
                    // the page logs and the section label.
                    ShareUtils.shareWritingInviteDialog(context,allDateBean.getShareIcon(),allDateBean.getShareUrl(),
                            allDateBean.getShareTitle(),allDateBean.getShareDesc(),"picture_writing_day_yq","看图写话");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before the activity goes away keeps its window from
        // being leaked.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();

        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:看图写话");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开邀请好友");
        LogCollectUtils.putClientToService(getApplicationContext(), "picture_writing_day_yq", logList);

    }

    /**
     * 邀请好友弹窗
     */
    private void showInviteDialog() {
        // A new dialog is built only when none is showing; it then replaces whatever dialog the
        // shared field held.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_idioms_invitefriend_pic_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);

            ImageView iv_pic_image = (ImageView) dialogView.findViewById(R.id.iv_pic_image);
            iv_pic_image.setImageResource(R.drawable.ic_invitefriends_1);    //初始化显示第一屏

            // Returning true consumes the long press, so no further long-click handling runs for
            // the image.
            iv_pic_image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    return true;
                }
            });

            if (!dialog.isShowing()) {
                dialog.show();
            }

        }

    }

    /**
     * 规则说明弹窗
     */
    private void showRuleDialog() {
        // The rule texts are fixed in code and each string becomes one row of the dialog's list.
        ArrayList<String> objects = new ArrayList<>();
        objects.add("所有已经购买看图写话课的用户均可参加本活动。");
        objects.add("每成功邀请一个好友报名看图写话课，前三次成功邀请，您每次将获得15元微信现金红包奖励，第四名开始每邀请成功一次将获得20元微信现金红包。");
        objects.add("成功邀请的定义是：您的好友通过您由活动页面上发出的邀请链接成功报名看图写话课的课程。");
        objects.add("好友通过您发放的邀请链接购买课程，将会享受119元的直购优惠（原价149元）。");
        objects.add("如果好友报名成功在开课后7天内申请退费，将同时收回您的红包奖励。");
        objects.add("对于本活动中的任何疑问您可以直接电话联系:400-000-0000；服务时间：10：00-18：00（非节假日周一到周五）。");
        objects.add("本活动的最终解释权归墨林公司所有。");


        // Same guard as the invite dialog: a second tap while the dialog is up changes nothing.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_idioms_share_invitefriend_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);

            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            ListView listview = (ListView) dialogView.findViewById(R.id.listview);

            listview.setAdapter(new InviteShareRuleAdapter(context, objects));

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit:
                            // Reads the shared field at click time, so it dismisses whichever
                            // dialog that field holds.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };

            iv_exit.setOnClickListener(clickListener);

            if (!dialog.isShowing()) {
                dialog.show();
            }

        }

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // A fresh presenter is created on each call with this activity as its view; the member id
        // may be null if nothing was stored under that key, and the last argument is a fixed
        // value.
        new PictureWritePresenter(this).getPwShareData(context,memberId,"73");
    }

    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // The back button only closes this screen.
                finish();
                break;
            case R.id.main_top_leftimg2:
                // Opens the main screen at tab index 3.
                Utils.startMainUiTab(context,3);
                break;
        }
    }

    /**
     * This and the following empty callbacks exist only because PictureWriteView requires them;
     * this screen uses shareDate and the progress and message callbacks.
     */
    @Override
    public void indexData(PWHomeResBean homeResBean) {

    }

    @Override
    public void chapterData(PWChapterResBean homeResBean) {

    }

    @Override
    public void returnStudyStatus(String s) {

    }

    @Override
    public void planList(PWPlanListBean pwPlanListBean) {

    }

    @Override
    public void discussList(PWDiscussBean homeResBean) {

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
    public void shareDate(PWShareBean.DataBean writeShareBean) {
        // Stored before the null check, so a null response also clears the bean the invite button
        // reads.
        allDateBean=writeShareBean;
        if (allDateBean != null) {

            tv_num.setText(writeShareBean.getInviteMemNum());
            tv_money.setText(writeShareBean.getAmount());
            tv_onroad.setText(writeShareBean.getDistributeAmount());

            List<PWShareBean.DataBean.InvitePeopleMessageBean> invitePeopleMessage = writeShareBean.getInvitePeopleMessage();

            // With an empty or missing list only the empty-state view is shown; the adapter keeps
            // whatever rows it already had.
            if (invitePeopleMessage == null || invitePeopleMessage.size() <= 0) {
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                // Replaces the adapter's rows with the new list and hides the empty-state view.
                adapter.setNewData(invitePeopleMessage);
                ll_empty.setVisibility(View.GONE);
            }
        }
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
        // Plain messages are shown as toasts; the typed overload below ignores its input.
        showToast(returnMsg);
    }

    @Override
    public void returnMsg(int type, String returnMsg) {

    }

    @Override
    public void returnDisposable(Disposable d) {
        // Each subscription is added to the collection inherited from BaseActivity so it is held
        // together with the activity's other subscriptions.
        disposables.add(d);

    }
}
