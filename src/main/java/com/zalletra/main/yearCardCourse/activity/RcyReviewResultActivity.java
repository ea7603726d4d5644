/*
 * Shows the outcome of a multiple-choice test for one course module, and lets the user retake it,
 * open the resolution screen, or share to WeChat Moments. The result comes either ready-made from
 * the launching intent or, when absent, from a signed request built from the member id and module
 * id. setData turns the result's isSuccess and isShare flags into view visibility and fills a
 * one-row grid of answers. It also stores the share image, share title and course card id that the
 * share flow later reads. A completed share reports back to the server through one of two
 * endpoints chosen by isYearCard, then posts an EventBus message.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.ReviewResultBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyReviewResultAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RcyReviewResultActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.iv_review_result)
    ImageView ivReviewResult;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tv_review_again)
    TextView tvReviewAgain;
    @BindView(R.id.tv_review_success)
    TextView tvReviewSuccess;
    @BindView(R.id.iv_daka)
    ImageView ivDaka;
    @BindView(R.id.rl_daka_success)
    RelativeLayout rlDakaSuccess;

    /**
     * Parcelable result handed over by the caller; when it is null, intData fetches the result
     * from the server instead.
     */
    private ReviewResultBean.DataBean reviewResultBean;
    /**
     * Starts as the intent value and is replaced by the server's share title once setData runs;
     * tv_review_success shares it as the post text.
     */
    private String shareTitle;
    private String shareImage;
    private RcyReviewResultAdapter rcyReviewAdapter;
    private String memberId;
    private String token;
    /**
     * Filled only in setData, so a share callback sent before any result loaded carries the text
     * "null" for this key.
     */
    private String courseCardId;
    /**
     * Read from the intent first; intData replaces it with the bean's own module id when a bean
     * was passed, so later requests and screens use the result's module.
     */
    private String moduleId;
    /**
     * Only the exact string "3" routes a successful share to the clock-in callback; any other
     * value, including null, uses the year-card callback.
     */
    private String isYearCard;//"3" 走打卡分享回调

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        reviewResultBean= (ReviewResultBean.DataBean) getIntent().getParcelableExtra("result");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareImage = getIntent().getStringExtra("shareImage");
        isYearCard = getIntent().getStringExtra("isYearCard");
        moduleId = getIntent().getStringExtra("moduleId");
        // Member id and token come from local storage, not the intent, and are sent with every
        // request this screen makes.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_review_result;
    }

    @Override
    protected void bindViews() {
        // Created empty here; the result list is supplied later through setNewData in setData,
        // after the layout manager is known.
        rcyReviewAdapter=new RcyReviewResultAdapter(null);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void intData() {
        super.intData();
        // A bean from the intent skips the network entirely; only when it is missing does the
        // screen depend on memberId and the intent's moduleId being usable for the request.
        if (reviewResultBean!=null){
            moduleId = reviewResultBean.getModuleId();
            setData(reviewResultBean);
        }else{
            getMyReviewResult();
        }

    }

    private void getMyReviewResult() {
        // Values are concatenated with an empty string, so a missing member id or module id is
        // sent as the text "null" rather than causing an exception.
        HashMap<String, String> parMap = new HashMap<String, String>();
        parMap.put("memberId", memberId + "");
        parMap.put("moduleId", moduleId + "");
        AESOperator.getInstance();
        // The parameter map is encrypted into one string, and the sign is the MD5 of that string
        // plus a fixed suffix, so both must be built from the same encrypted value.
        String desede = AESOperator.enc(parMap);
        String md5 = desede + "zalletra.com/1029";
        String sign = MD5Util.MD5Encode(md5, "UTF-8");
        RetrofitClient.getInstance(context)
                .getApiService()
                .getRcyEvaluationResults(desede, sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ReviewResultBean>() {

                    @Override
                    public void onStart(Disposable d) {
                        // Registering the subscription lets the activity's shared disposables
                        // container dispose of it with the rest.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ReviewResultBean responseData) {
                        // Only a return code of "0" counts as success; any other code shows the
                        // server's message and leaves the views in their layout defaults.
                        if (responseData.getReturnCode().equals("0")) {
                            setData(responseData.getData());
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("获取测评结果失败，请稍后重试");
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void setData(ReviewResultBean.DataBean reviewResultBean) {
        // Everything, including the share fields and the answer grid, is applied only when the
        // result list is non-null; a result without a list leaves the screen untouched.
        if (reviewResultBean.getResult()!=null){
            shareImage = reviewResultBean.getShareImg();
            shareTitle = reviewResultBean.getShareTitle();
            courseCardId = reviewResultBean.getCourseCardId();
        LogUtil.e("dddddddd",isYearCard+"//"+shareTitle+"//"+shareImage+"//"+courseCardId);
        // Three flag values are handled: "0" hides the resolution image and share text and offers
        // a retake, while "1" and "2" show the resolution image and differ only in that "2" also
        // offers a retake. Any other value changes no visibility.
        if (reviewResultBean.getIsSuccess().equals("0")){

            ivReviewResult.setImageBitmap(ImageUtil.readBitMap(context,R.mipmap.tu_nianka_cesb));
            ivDaka.setVisibility(View.GONE);
            tvReviewSuccess.setVisibility(View.GONE);
            tvReviewAgain.setVisibility(View.VISIBLE);
        }else if(reviewResultBean.getIsSuccess().equals("1")){

            ivReviewResult.setImageBitmap(ImageUtil.readBitMap(context,R.mipmap.tu_nianka_cecg));
            ivDaka.setVisibility(View.VISIBLE);
            tvReviewAgain.setVisibility(View.GONE);
            // isShare "1" shows the already-shared banner in place of the share prompt; any other
            // value shows the prompt so the user can share.
            if (reviewResultBean.getIsShare().equals("1")){
                rlDakaSuccess.setVisibility(View.VISIBLE);
                tvReviewSuccess.setVisibility(View.GONE);
            }else{
                rlDakaSuccess.setVisibility(View.GONE);
                tvReviewSuccess.setVisibility(View.VISIBLE);
            }
        }else if(reviewResultBean.getIsSuccess().equals("2")){

            ivReviewResult.setImageBitmap(ImageUtil.readBitMap(context,R.mipmap.tu_nianka_cecg));
            ivDaka.setVisibility(View.VISIBLE);
            tvReviewAgain.setVisibility(View.VISIBLE);
            if (reviewResultBean.getIsShare().equals("1")){
                rlDakaSuccess.setVisibility(View.VISIBLE);
                tvReviewSuccess.setVisibility(View.GONE);
            }else{
                rlDakaSuccess.setVisibility(View.GONE);
                tvReviewSuccess.setVisibility(View.VISIBLE);
            }
        }
        List<ReviewResultBean.DataBean.ResultBean> result = reviewResultBean.getResult();
        if (result!=null){
            // The span count equals the number of results, so every answer sits in a single row;
            // for example three results give three columns. Math.max keeps the count at 1 for an
            // empty list, because GridLayoutManager rejects a span count below 1.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context,Math.max(1, result.size()));
            recycleview.setLayoutManager(linearLayoutManager);
            recycleview.setAdapter(rcyReviewAdapter);
            rcyReviewAdapter.setNewData(result);
        }
        }
    }

    @OnClick({R.id.main_top_left,R.id.main_top_right, R.id.tv_review_again,R.id.tv_review_success,R.id.iv_daka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_daka:
                startActivity(new Intent(context, RcyReviewResolveActivity.class)
                        .putExtra("moduleId",moduleId));
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                showReviewRuleDialog();
                break;
            // Retaking forwards the current module and share data with isAgain set to 1, then
            // finishes this screen so going back does not return to the old result.
            case R.id.tv_review_again:
                startActivity(new Intent(context, RcyReviewActivity.class)
                        .putExtra("moduleId",moduleId)
                        .putExtra("moduleId",moduleId)
                        .putExtra("isYearCard",isYearCard)
                        .putExtra("shareImage",shareImage)
                        .putExtra("shareTitle",shareTitle)
                        .putExtra("isAgain",1)
                );
                finish();
                break;
            case R.id.tv_review_success:
                // Passes empty strings for the link and title, so only the image and the share
                // title (sent as the post text) reach the share dialog.
                showShareImgPath(ShareSDK.getPlatform(WechatMoments.NAME).getName(),
                        shareImage, "", "", shareTitle);
                break;
        }
    }

    /**
     * Builds a one-key share dialog in which each argument is applied only when it is non-null and
     * non-empty; with the arguments from tv_review_success, setUrl and setTitle are skipped and
     * setImageUrl and setText are applied.
     */
    public void showShareImgPath(String platform, String imgUrl, String urlA, String title, String text) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {        //指定平台进行分享
            oks.setPlatform(platform);
        }
        Log.e("asdasd","1111");
        oks.disableSSOWhenAuthorize();
        if (imgUrl != null && !"".equals(imgUrl)) {
            oks.setImageUrl(imgUrl);
        }
        if (urlA != null && !"".equals(urlA)) {
            oks.setUrl(urlA);
        }
        if (title != null && !"".equals(title)) {
            oks.setTitle("" + title);
        }
        if (text != null && !"".equals(text)) {
            oks.setText("" + text);
        }
        //回调信息，可以在这里获取详细的分享结果/分享是否成功
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The banner is shown as soon as the platform reports success, before the server
                // callback answers; showDakaFail reverts it if that callback fails.
                rlDakaSuccess.setVisibility(View.VISIBLE);
                tvReviewSuccess.setVisibility(View.GONE);
                AbDialogUtil.addToastView(context, "打卡成功", Toast.LENGTH_SHORT);
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "弹窗-分享成功");
                LogUtil.e("dddddddd", platform.getName() + "//" + i);
                // Chooses the server callback from isYearCard. Both send the same member, module
                // and course card parameters and differ only in the API method called.
                if ("3".equals(isYearCard)) {
                    putRcyDKShareToService();
                }else {
                    putRcyShareToService();
                }
                // Records the share event with the server separately, whichever callback was
                // chosen above.
                Utils.putDataToService("白金年卡", memberId, "分享");
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                AbDialogUtil.addToastView(context, "打卡失败", Toast.LENGTH_SHORT);
            }
            @Override
            public void onCancel(Platform platform, int i) {
                AbDialogUtil.addToastView(context, "取消打卡", Toast.LENGTH_SHORT);
            }
        });
        oks.show(context);
    }

    /**
     * Reports a finished share for the year-card flow. On success it repeats the banner update,
     * posts a "RcyShareSuccess" MessageEvent for any EventBus subscribers, and shows a check-in
     * success toast.
     */
    private void putRcyShareToService() {
        HashMap<String, String> parMap = new HashMap<String, String>();
        parMap.put("memberId", memberId + "");
        parMap.put("moduleId", moduleId + "");
        parMap.put("courseCardId", courseCardId + "");
        AESOperator.getInstance();
        String desede = AESOperator.enc(parMap);
        String md5 = desede + "zalletra.com/1029";
        String sign = MD5Util.MD5Encode(md5, "UTF-8");
        String href = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v1/mobile/year_card/save_share_callback.mo?params=" + desede
                + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context)
                .getApiService()
                .saveShareCallback(desede,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Checks the bound view for null before touching it, so a response that
                        // finds no view skips the visibility change and still posts the event and
                        // toast.
                        if (rlDakaSuccess != null) {
                            rlDakaSuccess.setVisibility(View.VISIBLE);
                            tvReviewSuccess.setVisibility(View.GONE);
                        }
                        MessageEvent messageEvent = new MessageEvent("RcyShareSuccess");
                        EventBus.getDefault().post(messageEvent);
                        AbDialogUtil.addToastView(context, "打卡成功", Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showDakaFail();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Clock-in variant of the share report, used when isYearCard is "3". Its success path posts
     * the same event and toast but leaves the views as the share callback already set them.
     */
    private void putRcyDKShareToService() {
        HashMap<String, String> parMap = new HashMap<String, String>();
        parMap.put("memberId", memberId + "");
        parMap.put("moduleId", moduleId + "");
        parMap.put("courseCardId", courseCardId + "");
        AESOperator.getInstance();
        String desede = AESOperator.enc(parMap);

        String md5 = desede + "zalletra.com/1029";
        String sign = MD5Util.MD5Encode(md5, "UTF-8");
        String href = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/clock_year_card/save_share_callback.mo?params=" + desede
                + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context)
                .getApiService()
                .saveDKShareCallback(desede,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                    }
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        MessageEvent messageEvent = new MessageEvent("RcyShareSuccess");
                        EventBus.getDefault().post(messageEvent);
                        AbDialogUtil.addToastView(context, "打卡成功", Toast.LENGTH_SHORT);
                        }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showDakaFail();
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Undoes the optimistic banner from the share callback so the share prompt is offered again,
     * then shows a check-in failure toast.
     */
    private void showDakaFail() {
        if (rlDakaSuccess != null) {
            rlDakaSuccess.setVisibility(View.GONE);
            tvReviewSuccess.setVisibility(View.VISIBLE);
        }
        AbDialogUtil.addToastView(context, "打卡失败", Toast.LENGTH_SHORT);
    }

    /**
     * Shows a cancelable rules dialog whose hint states that there are three single-choice
     * questions and two correct answers pass the test. Any exception while building or showing it
     * is printed and otherwise ignored.
     */
    private void showReviewRuleDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_rcy_cepin_rule_layout, null);
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
            TextView tv_hint = (TextView) contentView.findViewById(R.id.tv_hint);
            tv_hint.setText("共3道单选题，答对2道即测试通过。");
            // Only the OK button gets this listener, and it dismisses the dialog; the default
            // branch ignores any other view.
            final View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    switch (v.getId()) {
                        case R.id.tv_ok:
                            dialog.dismiss();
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
        } catch (final Exception e) {
            e.printStackTrace();

        }
    }


}
