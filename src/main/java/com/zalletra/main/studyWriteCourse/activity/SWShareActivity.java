/*
 * Shows an invite-a-friend screen for the writing course: a list of invited people under a header
 * with totals, a rules dialog and a share action. On load it reads the stored member ID and asks
 * StudyWritePresenter for share data. The presenter answers through the StudyWriteView callbacks,
 * and shareDate fills the header and list and keeps the bean that the share button needs.
 * Page-view and page-leave analytics events bracket the visit, and one dialog field is shared by
 * the two dialog builders and dismissed in onDestroy.
 */
package com.zalletra.main.studyWriteCourse.activity;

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
import com.zalletra.main.studyWriteCourse.StudyWritePresenter;
import com.zalletra.main.studyWriteCourse.StudyWriteView;
import com.zalletra.main.studyWriteCourse.adapter.SWShareListAdapter;
import com.zalletra.main.studyWriteCourse.bean.SWChapterResBean;
import com.zalletra.main.studyWriteCourse.bean.SWDiscussBean;
import com.zalletra.main.studyWriteCourse.bean.SWHomeResBean;
import com.zalletra.main.studyWriteCourse.bean.SWIntegralBean;
import com.zalletra.main.studyWriteCourse.bean.SWPlanListBean;
import com.zalletra.main.studyWriteCourse.bean.SWShareBean;
import com.zalletra.main.studyWriteCourse.bean.SWStudyBean;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SWShareActivity extends BaseActivity implements StudyWriteView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    /**
     * Header inflated in bindViews and added to the adapter, so its children are looked up through
     * it rather than through the activity layout.
     */
    private LinearLayout headView;
    /**
     * Shared by showRuleDialog and showInviteDialog; it holds whichever dialog was built last,
     * which is what onDestroy dismisses.
     */
    private Dialog dialog;
    private ConstraintLayout rel_header;
    private TextView iv_rule;
    private TextView tv_num;
    private TextView tv_money;
    private TextView tv_onroad;
    private TextView tv_invitefriends;
    private LinearLayout ll_empty;
    private SWShareListAdapter adapter;
    private ImageView iv_bg;
    /**
     * Read from local storage in getIntentDate and sent as the member argument of the share-data
     * request.
     */
    private String memberId;
    /**
     * Last share data delivered by shareDate; it stays null until then, which keeps the invite
     * button inert.
     */
    private SWShareBean.DataBean allDateBean;

    /**
     * Sends the page-view event before the layout is set; onDestroy sends the matching leave event
     * under the same key and page title.
     */
    @Override
    protected void beforeContentView() {
        super.beforeContentView();

        ArrayList<String> logList2 = new ArrayList<>();
        logList2.add("pt:跟名家学写作");//页面标题
        logList2.add("event_type:study");//事件类型
        logList2.add("bhv_type:pv");//页面浏览
        logList2.add("bhv_name:进入邀请好友");//进入邀请好友页面
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_yq", logList2);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_idioms_share;
    }

    /**
     * Inflates the header with no parent so it can be handed to the adapter later; initViews reads
     * headView, so this has to run before it.
     */
    @Override
    protected void bindViews() {
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_idioms_share, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        mainTopTitle.setText("邀请好友");
        rel_header = (ConstraintLayout) headView.findViewById(R.id.rel_header);
        iv_rule = (TextView) headView.findViewById(R.id.iv_rule);
        tv_num = (TextView) headView.findViewById(R.id.tv_num);
        tv_money = (TextView) headView.findViewById(R.id.tv_money);
        tv_onroad = (TextView) headView.findViewById(R.id.tv_onroad);
        tv_invitefriends = (TextView) headView.findViewById(R.id.tv_invitefriends);
        ll_empty = (LinearLayout) headView.findViewById(R.id.ll_empty);
        iv_bg= (ImageView) headView.findViewById(R.id.iv_bg);

        iv_bg.setImageBitmap(ImageUtil.readBitMap(context,R.mipmap.tu_idioms_share));
        // Starts with null data, so only the header shows until shareDate supplies the invite
        // list.
        adapter = new SWShareListAdapter(null);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // Both views live in the separately inflated header, so this activity is set as their
        // listener by hand and onClick below dispatches them.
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
                // A tap before shareDate has stored the data is ignored rather than sharing empty
                // values.
                if(allDateBean!=null) {
                    String  icon = allDateBean.getShareIcon();
                    String URL = allDateBean.getShareUrl();
                    String  titile = allDateBean.getShareTitle();
                    String  desc = allDateBean.getShareDesc();
                    String  key = allDateBean.getShareKey();
                    LogUtil.e("share",icon+"???"+URL+"???"+titile+"???"+desc+"???"+key);
                    // Passes the stored icon, URL, title and description together with the same
                    // analytics key and page title this screen uses for its page events.
                    ShareUtils.shareWritingInviteDialog(context,allDateBean.getShareIcon(),allDateBean.getShareUrl(),
                            allDateBean.getShareTitle(),allDateBean.getShareDesc(),"writing_day_yq","跟名家学写作");

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps a showing dialog from outliving the activity's window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        ArrayList<String> logList2 = new ArrayList<>();
        logList2.add("pt:跟名家学写作");//页面标题
        logList2.add("event_type:study");//事件类型
        logList2.add("bhv_type:pv_leave");//离开页面
        logList2.add("bhv_name:离开邀请好友");//离开邀请好友页面
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_yq", logList2);
    }

    private void showInviteDialog() {

        // Builds a new dialog only when none is showing, so repeated calls never stack dialogs;
        // the new one replaces the shared field.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_idioms_invitefriend_pic_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);

            ImageView iv_pic_image = (ImageView) dialogView.findViewById(R.id.iv_pic_image);
            iv_pic_image.setImageResource(R.drawable.ic_invitefriends_1);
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

    private void showRuleDialog() {
        // Rule text, one item per row, fed to InviteShareRuleAdapter for the dialog's list.
        ArrayList<String> objects = new ArrayList<>();
        objects.add("所有已经购买跟名家学写作课的用户均可参加本活动。");
        objects.add("每成功邀请一个好友报名跟名家学写作课，前三次成功邀请，您每次将获得15元微信现金红包奖励，第四名开始每邀请成功一次将获得20元微信现金红包。");
        objects.add("成功邀请的定义是：您的好友通过您由活动页面上发出的邀请链接成功报名跟名家学写作课的课程。");
        objects.add("好友通过您发放的邀请链接购买课程，将会享受119元的直购优惠（原价149元）。");
        objects.add("如果好友报名成功在开课后7天内申请退费，将同时收回您的红包奖励。");
        objects.add("对于本活动中的任何疑问您可以直接电话联系:400-000-0000；服务时间：10：00-18：00（非节假日周一到周五）。");
        objects.add("本活动的最终解释权归示例教育公司所有。");
        // While a dialog is already open, a second tap builds the rule list but shows nothing.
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
                            // Dismisses whatever the shared field holds at click time, which is
                            // this dialog unless another was built after it.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        default:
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
        // Requests share data for the stored member with a fixed second argument; a new presenter
        // is made per call and is given this activity as its view for the replies.
        new StudyWritePresenter(this).getPwShareData(context, memberId,"75");
    }

    @Override
    public void returnDisposable(Disposable d) {
        // Adds the request's subscription to the inherited disposables collection so the activity
        // holds it.
        disposables.add(d);
    }

    /**
     * Empty here, as are indexData through mineData below: of the view callbacks this screen only
     * acts on progress, returnMsg(String), returnDisposable and shareDate.
     */
    @Override
    public void returnMsg(int type, String returnMsg) {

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
    public void indexData(SWHomeResBean homeResBean) {

    }

    @Override
    public void chapterData(SWChapterResBean homeResBean) {

    }

    @Override
    public void returnStudyStatus(String s) {

    }

    @Override
    public void planList(SWPlanListBean pwPlanListBean) {

    }

    @Override
    public void discussList(SWDiscussBean homeResBean) {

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

    /**
     * Stores the bean before anything else so the invite button works even when the list is empty;
     * a null bean leaves the header and list untouched.
     */
    @Override
    public void shareDate(SWShareBean.DataBean writeShareBean) {

        allDateBean = writeShareBean;
        if(allDateBean!=null){
            tv_num.setText(writeShareBean.getInviteMemNum());
            tv_money.setText(writeShareBean.getAmount());
            tv_onroad.setText(writeShareBean.getDistributeAmount());

            List<SWShareBean.DataBean.InvitePeopleMessageBean> invitePeopleMessage = writeShareBean.getInvitePeopleMessage();

            // With entries, the list replaces the adapter data and the empty hint hides; with a
            // null or empty list only the hint is shown and the adapter data is left as it was.
            if(invitePeopleMessage!=null&&invitePeopleMessage.size()>0){
                adapter.setNewData(invitePeopleMessage);
                ll_empty.setVisibility(View.GONE);
            }else{
                ll_empty.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Top-bar buttons bound through ButterKnife: the left one closes the screen, the second opens
     * a fixed tab of the main UI through Utils.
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

}
