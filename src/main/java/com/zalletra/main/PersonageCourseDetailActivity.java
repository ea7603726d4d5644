/*
 * Shows another member's study statistics for one course. The member id, user name, course id and
 * two flags come from the intent. The flags decide whether the test and correction rows are
 * visible, and the bottom bar shows only when a registration number is stored. loadDate encrypts
 * the member and course ids with AESOperator, signs the cipher text with an MD5 over it plus a
 * fixed suffix, and calls courseStudy with the token. A reply with return code "0" fills eight
 * counters, each paired with a unit text; any other code shows the server message.
 */
package com.zalletra.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.bean.PcourseCountBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PersonageCourseDetailActivity extends BaseActivity {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.tv_name_course)
    TextView tvNameCourse;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_chat_num)
    TextView tvChatNum;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.tv_job_submit_num)
    TextView tvJobSubmitNum;
    @BindView(R.id.tv_test_num)
    TextView tvTestNum;
    @BindView(R.id.tv_correct_num)
    TextView tvCorrectNum;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.rl_course_test)
    RelativeLayout rlCourseTest;
    @BindView(R.id.rl_job_correct)
    RelativeLayout rlJobCorrect;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * These empty defaults are overwritten in getIntentDate, where a missing extra stores null, so
     * initViews and loadDate test for null.
     */
    private String otherMemberId = "";
    private String userName = "";
    private String moocClassId = "";
    private String token = "";
    private String isEvaluation = "";
    private String isCorrect = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The colour is given as ARGB with alpha FF, so the status bar colour is fully opaque.
        StatusBarUtil.setStatusBarColor(this, 0xFF5ABBFF);//设置状态栏颜色

    }

    @Override
    protected int getContentViewResId() {
        // The token is passed only as the third courseStudy argument, outside the encrypted and
        // signed params.
        token = StoreUtils.getProperty(context, "token");
        return R.layout.activity_personage_course_detail_other;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        otherMemberId = getIntent().getStringExtra("otherMemberId");
        userName = getIntent().getStringExtra("userName");
        moocClassId = getIntent().getStringExtra("moocClassId");
        isEvaluation = getIntent().getStringExtra("isEvaluation");
        isCorrect = getIntent().getStringExtra("isCorrect");

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void initViews() {

        // userName is used as it came from the intent, so a missing extra shows as "null" before
        // the suffix.
        mainTopTitle.setText(userName + "的课程");

        title.setBackgroundResource(R.color.yueli_one_titlejianbian_star);
        // Only the exact string "1" shows the row; null, empty or any other value hides it. The
        // same rule decides isCorrect below.
        if (isEvaluation != null) {
            if (isEvaluation.equals("1")) {
                rlCourseTest.setVisibility(View.VISIBLE);
            } else {
                rlCourseTest.setVisibility(View.GONE);
            }
        } else {
            rlCourseTest.setVisibility(View.GONE);
        }
        if (isCorrect != null) {
            if (isCorrect.equals("1")) {
                rlJobCorrect.setVisibility(View.VISIBLE);
            } else {
                rlJobCorrect.setVisibility(View.GONE);
            }
        } else {
            rlJobCorrect.setVisibility(View.GONE);
        }
        // An empty stored registration number hides the bottom bar; any other value shows it.
        if (StoreUtils.getProperty(context, "KEY_REG_NUMBER").equals("")) {
            rlBottom.setVisibility(View.GONE);
        } else {
            rlBottom.setVisibility(View.VISIBLE);

        }

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Data is requested here, after the base implementation has run.
        loadDate();
    }

    private void loadDate() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // Missing or empty ids are sent as "-1" rather than left out, so the encrypted map always
        // holds both keys.
        if (otherMemberId != null && !otherMemberId.equals("")) {
            map.put("memberId", otherMemberId);
        } else {
            map.put("memberId", "-1");
        }
        if (moocClassId != null && !moocClassId.equals("")) {
            map.put("moocClassId", moocClassId);
        } else {
            map.put("moocClassId", "-1");
        }
        LogUtil.e("dddddd", otherMemberId + "///" + moocClassId);

        // The whole map becomes one cipher string. That same string is both the input to the
        // signature and the params value sent to the server.
        String ensc = AESOperator.getInstance().enc(map);

        // The signature is the MD5, over UTF-8 bytes, of the cipher text with the fixed suffix
        // appended. For cipher text "abc", the hashed input is "abc" directly followed by the
        // suffix.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");


        // This url is only logged; the request itself passes ensc, sign and token to courseStudy.
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v4/mobile/member/course_study.mo?params=" + ensc + "&sign=" + sign;
        LogUtil.e("product_course_detail", url);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService()
                .courseStudy(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PcourseCountBean>() {
                    @Override
                    public void onSuccess(PcourseCountBean pcourseCountBean) {
                        dismissProgressDialog();
                        if (pcourseCountBean != null) {
                            if (pcourseCountBean.getReturnCode().equals("0")) {
                                PcourseCountBean.DataBean data = pcourseCountBean.getData();
                                if (data != null) {
                                    if (data.getCourseTitle() != null) {
                                        // Nothing is filled unless data and courseTitle are
                                        // non-null and the bound view still exists.
                                        if (tvNameCourse != null) {
                                            tvNameCourse.setText(data.getCourseTitle());
                                            // Each count is passed to setDiverseSizeTxt with its
                                            // unit text and size 20.
                                            tvCommentNum.setText(StringUtils.setDiverseSizeTxt(data.getCommentNum(), "次", 20));
                                            tvGoodNum.setText(StringUtils.setDiverseSizeTxt(data.getPraiseNum(), "次", 20));
                                            tvChatNum.setText(StringUtils.setDiverseSizeTxt(data.getMsgNum(), "次", 20));
                                            tvVideoNum.setText(StringUtils.setDiverseSizeTxt(data.getVideoNum(), "个", 20));
                                            tvJobSubmitNum.setText(StringUtils.setDiverseSizeTxt(data.getWorkNum(), "份", 20));
                                            tvTestNum.setText(StringUtils.setDiverseSizeTxt(data.getEvaluationNum(), "次", 20));
                                            tvCorrectNum.setText(StringUtils.setDiverseSizeTxt(data.getCorrectNum(), "份", 20));
                                            tvShareNum.setText(StringUtils.setDiverseSizeTxt(data.getShareNum(), "次", 20));
                                        }
                                    }
                                }


                            } else {
                                showToast(pcourseCountBean.getReturnMsg());
                            }

                        } else {
                            showToast("网络异常");
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                        // A failure only closes the progress dialog; no message is shown and the
                        // counters keep their layout values.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }


    @Override
    protected void initListeners() {

    }


    /**
     * Back closes the screen; consult passes the context to Utils.callPhone.
     */
    @OnClick({R.id.main_top_left, R.id.tv_consult})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.main_top_left:

                finish();
                break;
            case R.id.tv_consult:
                Utils.callPhone(context);
                break;

        }
    }
}
