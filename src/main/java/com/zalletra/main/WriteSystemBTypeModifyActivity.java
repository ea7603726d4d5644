/*
 * Shows a corrected piece of work by hosting a detail fragment in R.id.famelayout, under a title
 * bar whose right-hand button lets the student resubmit. Intent extras and stored properties are
 * read in getIntentDate, which must run before bindViews because bindViews reads typeV, fromType
 * and moocStudentJobId. The fragment reports back through setTopRightBtnShow. The right button
 * leads to SubmitJobActivity, going through a hint dialog first once recordNum reaches 2. EventBus
 * registration in getIntentDate is paired with unregistering in onDestroy, and page-view, click
 * and leave events are reported under the "zw1t1_correct" tag.
 */
package com.zalletra.main;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.fragment.WriteSysBTypeModifyDetailFragment;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteSystemBTypeModifyActivity extends BaseActivity implements WriteSysBTypeModifyDetailFragment.GoBackTeacherInterface {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.linear_all)
    LinearLayout linearAll;

    private String memberId;
    private String token;
    private String moocStudentJobId;
    private String jobTitle;
    private String moocClassId;
    /**
     * Zero when the "type" extra is absent; the top-right button may be shown only when this is
     * zero, both in bindViews and in setTopRightBtnShow.
     */
    private int typeV;
    private String fromType;
    public String playMsgId;
    public int playPos;

    private WriteSysBTypeModifyDetailFragment modifyDetailFragment;
    /**
     * Number of earlier correction records, taken from the "recordNum" extra and defaulting to 0;
     * at 2 or more the submit path goes through the hint dialog.
     */
    private int recordNum;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_write_system_btype_modify_job_detail_layout;
    }

    /**
     * Reports the page-view entry event before the layout is set; onDestroy sends the matching
     * leave event.
     */
    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        ArrayList<String> logList = new ArrayList<String>();
        logList.add("pt:作文一对一精批细改");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入批改预览");
        LogCollectUtils.putClientToService(getApplicationContext(), "zw1t1_correct", logList);
    }


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Registering here pairs with the unregister in onDestroy; EventBus throws if the same
        // subscriber is registered twice, so this hook must run once per instance.
        EventBus.getDefault().register(this);
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moocStudentJobId = getIntent().getStringExtra("moocStudentJobId");
        moocClassId = getIntent().getStringExtra("moocClassId");
        jobTitle = getIntent().getStringExtra("jobTitle");
        typeV = getIntent().getIntExtra("type", 0);
        fromType = getIntent().getStringExtra("fromType");
        recordNum = getIntent().getIntExtra("recordNum", 0);


    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("批改结果");
        mainTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // For example, a "type" extra of 1 hides the button from the start, while 0 or a missing
        // extra shows it until the fragment says otherwise.
        if (typeV == 0) {
            mainTopRight.setVisibility(View.VISIBLE);
        } else {
            mainTopRight.setVisibility(View.GONE);
        }
        mainTopRight.setText("修改作品");

        // The fragment gets its job id and origin through arguments, and also receives the outer
        // linear_all container and setIsGoBackTeacher(false) directly.
        modifyDetailFragment = new WriteSysBTypeModifyDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStudyoice", true);
        bundle.putString("fromType", fromType);
        bundle.putString("moocStudentJobId", moocStudentJobId);
        modifyDetailFragment.setArguments(bundle);
        modifyDetailFragment.setInitData(linearAll);
        modifyDetailFragment.setIsGoBackTeacher(false);
        // commitAllowingStateLoss does not throw if the state was already saved, but this add may
        // then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().add(R.id.famelayout, modifyDetailFragment).commitAllowingStateLoss();


    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

    }

    @Override
    protected void initListeners() {


    }


    /**
     * Reached through the debounced listeners that the view binding sets on the two title-bar
     * buttons.
     */
    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                ArrayList<String> logList = new ArrayList<String>();
                logList.add("pt:作文一对一精批细改");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:修改作品");
                logList.add("job_id:" + moocClassId);
                LogCollectUtils.putClientToService(getApplicationContext(), "zw1t1_correct", logList);

                // With recordNum 2, the hint dialog is shown and submission starts only from its
                // OK button; with 0 or 1, SubmitJobActivity opens at once with the same arguments.
                if (recordNum >= 2) {
                    dotRecordSubmitHintDialog();
                } else {
                    SubmitJobActivity.startSubmitJobActivity((Activity) context, "y", jobTitle, moocClassId, fromType, -1);
                }

                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        ArrayList<String> logList = new ArrayList<String>();
        logList.add("pt:作文一对一精批细改");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开批改预览");
        LogCollectUtils.putClientToService(getApplicationContext(), "zw1t1_correct", logList);


    }


    /**
     * Only the first back-key event counts (repeat count 0). If the fragment's popup is showing,
     * it is dismissed instead of closing the screen, and in both cases the key is consumed; other
     * keys and repeated back events get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (modifyDetailFragment != null && modifyDetailFragment.getPopupWindowIsShow()) {
                modifyDetailFragment.setPopupWindowDismiss();
            } else {

                finish();
            }


            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread, so finish can be called directly; any other message is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        LogUtil.e("dddddddd", event.getMessage());
        if ("write_system_up_btype_submit_detailfinish_key".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    public void setModifyFragmentGone() {

    }

    /**
     * The button is shown only when typeV is 0 and the fragment asks for it; pos is not used.
     */
    @Override
    public void setTopRightBtnShow(boolean isShow, int pos) {
        if (typeV == 0 && isShow) {
            mainTopRight.setVisibility(View.VISIBLE);

        } else {
            mainTopRight.setVisibility(View.GONE);

        }

    }

    /**
     * Builds a cancelable dialog with the fixed hint text, and its OK image dismisses the dialog
     * before starting SubmitJobActivity. Any exception while building or showing it is printed and
     * swallowed, so no dialog appears and SubmitJobActivity is not started.
     */
    private void dotRecordSubmitHintDialog() {
        String hintStr = "您的作品已经批改2次，老师不批改了哦，提交后可以保留最终版，有其他问题可联系班主任";
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View childView = LayoutInflater.from(context).inflate(R.layout.dialog_121_fbc_student_joblist_error_job_hint_layout, null);
            dialog.setContentView(childView);
            dialog.setCancelable(true);

            android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.y = -150; //向上偏移对话框
            dialog.getWindow().setAttributes(params); //设置生效

            TextView tv_hint = (TextView) childView.findViewById(R.id.tv_hint);
            ImageView tv_ok = (ImageView) childView.findViewById(R.id.tv_ok);
            tv_hint.setText(hintStr);


            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_ok:
                            dialog.dismiss();
                            SubmitJobActivity.startSubmitJobActivity((Activity) context, "y", jobTitle, moocClassId, fromType, -1);

                            break;
                        default:
                            break;
                    }
                }
            };
            tv_ok.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
