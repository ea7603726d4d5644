/*
 * Shows a user's invite-a-friend earnings and the list of people they invited, and lets them share
 * an invite link or open the activity rules. getIntentDate reads the stored member id and token
 * and the screen width. bindViews inflates the list header, and initViews wires that header into
 * the adapter and sizes it from the width, so both must have run first. getDateForService asks the
 * presenter for data, which comes back through onSuccess or onFail. onSuccess fills the header
 * numbers, keeps the share data for the invite button, and either loads the invited-people rows or
 * shows the empty marker. Entry and leave events are posted to the log collector.
 */
package com.zalletra.main.writingMaterialsCourse.activity;

import android.app.Dialog;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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

import com.zalletra.adapters.InviteWriteShareRuleAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.WriteFodderMyBean;
import com.zalletra.beanNew.WriteRankingBean;
import com.zalletra.beanNew.WriteShareBean;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.bean.MineData;
import com.zalletra.main.writingMaterialsCourse.WriteClassRankingView;
import com.zalletra.main.writingMaterialsCourse.WriteClassRankingsPresenter;
import com.zalletra.main.writingMaterialsCourse.adapter.WriteShareListAdapter;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Only onSuccess, onFail and returnHttpHandler do work here; the other view callbacks are left
 * empty because this screen requests only share data.
 */
public class WriteShareActivity extends BaseActivity  implements WriteClassRankingView {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    /**
     * One dialog field is reused by the dialog builders and by onDestroy. It is replaced only when
     * it is null or not showing.
     */
    private Dialog dialog;
    private LinearLayout headView;
    private ConstraintLayout rel_header;//头部
    private ImageView iv_rule;//活动规则
    private TextView tv_num; //邀请人数
    private TextView tv_money;//收益
    private TextView tv_onroad;//在途金额
    private TextView tv_invitefriends;//邀请好友
    private LinearLayout ll_empty;//无数据

    private WriteShareListAdapter adapter;
    private String memberId;
    private String token;
    /**
     * Stays null until a response with return code "0" carries data, and the invite button does
     * nothing while it is null.
     */
    private WriteShareBean.DataBean allDateBean;
    /**
     * Width in pixels, set in getIntentDate, from which the header height is derived.
     */
    private double screenW=0.0;

    @Override
    protected void beforeContentView() {
        super.beforeContentView();

        //埋点日志代码
        ArrayList<String> logList = new ArrayList<String>();
        //页面名称
        logList.add("pt:每日一段");
        //事件类型
        logList.add("event_type:study");
        //行为类型
        logList.add("bhv_type:pv");
        //唯一标识
        logList.add("bhv_name:进入邀请好友");

        // Entry page-view event; the leave event in onDestroy uses the same tag, so the two can be
        // paired.
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_yq", logList);

    }


    @Override
    protected void getIntentDate() {
        super.getIntentDate();

        // Both values are passed unchanged to the presenter in getDateForService.
        memberId=StoreUtils.getProperty(context,"KEY_REG_NUMBER");
        token=StoreUtils.getProperty(context,"token");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_write_share;
    }

    @Override
    protected void bindViews() {
        // The header is inflated without a parent because the adapter attaches it as a list header
        // rather than the activity layout.
        headView= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.header_writing_materials_share,null);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        mainTopTitle.setText("邀请好友");

        rel_header= headView.findViewById(R.id.rel_header);
        iv_rule= headView.findViewById(R.id.iv_rule);
        tv_num= headView.findViewById(R.id.tv_num);
        tv_money= headView.findViewById(R.id.tv_money);
        tv_onroad= headView.findViewById(R.id.tv_onroad);
        tv_invitefriends= headView.findViewById(R.id.tv_invitefriends);
        ll_empty= headView.findViewById(R.id.ll_empty);

        // The adapter starts with no rows and gets its header before it is set on the
        // RecyclerView, so the header shows while the request is still pending.
        adapter=new WriteShareListAdapter(null);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);

        LinearLayout.LayoutParams params ;
        //获取到参数
        params = (LinearLayout.LayoutParams)rel_header.getLayoutParams();
        // Header height is 80% of screen width. For example, a 1080 px wide screen gives 864 px,
        // and the int cast drops any fraction.
        params.height = (int) (screenW *0.8);
        //重新设置参数
        rel_header.setLayoutParams(params);
    }

    @Override
    protected void initListeners() {
        iv_rule.setOnClickListener(this);
        tv_invitefriends.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Handles the two header views registered in initListeners; the top-bar buttons go through
        // onViewClicked instead.
        switch (v.getId()){
            case R.id.iv_rule:
                showRuleDialog();
                break;
            case R.id.tv_invitefriends:
                //邀请好友
                if(allDateBean!=null){
                    String icon = allDateBean.getShareIcon();
                    String URL = allDateBean.getShareUrl();
                    String titile = allDateBean.getShareTitle();
                    String desc = allDateBean.getShareDesc();
                    String key = allDateBean.getShareKey();
                    LogUtil.e("share", icon+"???"+URL+"???"+titile+"???"+desc+"???"+key);

                    // The link is the share URL with the share key appended with no separator, so
                    // any separator has to be part of the URL value itself.
                    ShareUtils.shareWritingInviteDialog(context,allDateBean.getShareIcon(),allDateBean.getShareUrl()+allDateBean.getShareKey(),allDateBean.getShareTitle(),
                            allDateBean.getShareDesc(),"day_zw_yq","每日一段");
                }

                break;
        }
    }


    //    展示邀请好友图片
    private void showInviteDialog() {

        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_write_invitefriend_pic_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);

            ImageView iv_pic_image = (ImageView) dialogView.findViewById(R.id.iv_pic_image);
            iv_pic_image.setImageResource(R.drawable.ic_invitefriends_1);
            iv_pic_image.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(!dialog.isShowing()){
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
        // Rule lines are rebuilt on each call and shown one per row by
        // InviteWriteShareRuleAdapter.
        ArrayList<String> objects=new ArrayList<>();
        objects.add("所有已经购买写作素材课的用户均可参加本活动；");
        objects.add("成功邀请前3个好友报名写作素材课，每人您将获得33元现金红包奖励(相当于邀请3人免费学课程)；成功邀请第4个好友开始，每人您将获得15元现金红包；");
        objects.add("成功邀请的定义是：您的好友通过您由活动页面上发出的邀请链接成功报名写作素材课的课程；");
        objects.add("好友通过您发放的邀请链接购买课程，将会享受99元的直购优惠（原价149元）；");
        objects.add("如果好友报名成功在开课后7天内申请退费，将同时收回您的红包奖励；");
        objects.add("活动开始时间2018年11月1日 00:00；");
        objects.add("对于本活动中的任何疑问您可以直接电话联系:400-123-4567；服务时间：10：00-18：00（非节假日周一到周五）；");
        objects.add("本活动的最终解释权归星河教育公司所有。");
        // If a dialog is already showing, the tap does nothing, which stops a second rules dialog
        // from stacking on the first.
        if (dialog == null || !dialog.isShowing()) {

            dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_write_share_invitefriend_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);

            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            ListView listview= (ListView) dialogView.findViewById(R.id.listview);
            listview.setAdapter(new InviteWriteShareRuleAdapter(context,objects));

            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit:
                            // This guards the shared field, which another builder may have
                            // replaced since the listener was created.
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

        // A new presenter is made for each request; it reports back to this activity through the
        // view callbacks.
        new WriteClassRankingsPresenter(this).getMyShareData(context, memberId, token);

    }

    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_leftimg2:
                //返回首页
                Utils.startMainUiTab(context, 3);
                break;
        }
    }

    @Override
    public void onSuccess(WriteShareBean writeShareBean) {
       if(writeShareBean!=null){
           // Only return code "0" counts as success. Any other code shows the empty marker and
           // toasts the server's message.
           if("0".equals(writeShareBean.getReturnCode())){

               allDateBean = writeShareBean.getData();
               // If a successful response has no data, the header text, the empty marker and the
               // share button all keep their previous state.
               if (allDateBean!= null) {
                   tv_num.setText(writeShareBean.getData().getInviteMemNum() );
                   tv_money.setText(writeShareBean.getData().getAmount());
                   tv_onroad.setText(writeShareBean.getData().getDistributeAmount());

                   List<WriteShareBean.DataBean.InvitePeopleMessageBean> invitePeopleMessage = writeShareBean.getData().getInvitePeopleMessage();
                   // A non-empty list replaces the adapter rows and hides the marker. A null or
                   // empty list shows the marker but leaves any earlier rows in the adapter.
                   if(invitePeopleMessage!=null&&invitePeopleMessage.size()>0){
                       adapter.setNewData(invitePeopleMessage);
                       ll_empty.setVisibility(View.GONE);
                   }else {
                       ll_empty.setVisibility(View.VISIBLE);
                   }

                }


           }else {
               ll_empty.setVisibility(View.VISIBLE);
               AbDialogUtil.addToastView(context,writeShareBean.getReturnMsg(),Toast.LENGTH_SHORT);
           }
       }
    }

    @Override
    public void onSuccessSecond(WriteRankingBean result) {

    }

    @Override
    public void onFail(String reson) {
        // Failures are only logged, so the screen keeps whatever it last showed.
        LogUtil.e("dddddd",reson);
    }

    @Override
    public void returnHttpHandler(CompositeDisposable disposable) {
        // Stores the presenter's disposable container in the inherited field.
        disposables=disposable;
    }

    @Override
    public void onMySuccess(WriteFodderMyBean responseData) {

    }

    @Override
    public void onIdiomSuccess(MineData responseData) {

    }



    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to the window
        // of a destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        //埋点日志代码
        ArrayList<String> logList = new ArrayList<String>();
        //页面名称
        logList.add("pt:每日一段");
        //事件类型
        logList.add("event_type:study");
        //行为类型
        logList.add("bhv_type:pv_leave");
        //唯一标识
        logList.add("bhv_name:离开邀请好友");

        // Leave event, matching the entry event sent from beforeContentView.
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_yq", logList);
    }
}
