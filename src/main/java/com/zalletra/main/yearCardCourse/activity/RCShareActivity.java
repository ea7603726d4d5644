/*
 * Shows a full-screen check-in popup after a reading plan is done and lets the user share an image
 * and message to WeChat Moments. onCreate reads the member number and token from storage and the
 * extras from the intent, then sets the button labels from isYearCard. The share button opens
 * OnekeyShare. When the share completes, isYearCard again picks one of three server callbacks.
 * Each callback sends the AES-encrypted parameters, an MD5 signature and the token, and on success
 * posts an EventBus event.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.main.R;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Shown as a dialog-style activity whose share flow and server report both branch on the
 * isYearCard extra ("1", "2", "3" or anything else).
 */
public class RCShareActivity extends Activity {


    private Context mContext;
    private String moduleId;
    private String courseCardId;
    private String imageUrl;
    private String message;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.btn_exit)
    TextView btnExit;
    private String isYearCard;
    private String regNumber;
    private String scholarshipUrl;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_finish_rcbook_plan_layout);
        mContext = this;
        ButterKnife.bind(this);
        // Stretches the window to match the parent in both directions so the popup layout fills
        // the screen rather than wrapping its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        // getIntentData calls initData, which writes into bound views, so ButterKnife.bind above
        // must run before this line.
        getIntentData();
        btnExit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }


    /**
     * Any extra that was not supplied stays null; initData and the server calls turn a null id
     * into the text "null" only where they prefix it with "".
     */
    private void getIntentData() {
        imageUrl = getIntent().getStringExtra("imageUrl");
        message = getIntent().getStringExtra("message");
        moduleId = getIntent().getStringExtra("moduleId");
        scholarshipUrl = getIntent().getStringExtra("scholarshipUrl");
        isYearCard = getIntent().getStringExtra("isYearCard");
        courseCardId = getIntent().getStringExtra("courseCardId");
        initData();
    }


    private void initData() {
        ivBg.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.bg_course_tc));
        text2.setText(message);
        // "2" gives the points labels, and "3" gives a check-in-only label with an empty exit
        // text. Any other value, including "1" and null, falls to the gift labels.
        if (isYearCard != null && isYearCard.equals("2")) {
            btnShare.setText("去打卡，赢积分");
            btnExit.setText("积分规则");
        } else if (isYearCard != null && isYearCard.equals("3")) {
            btnShare.setText("去打卡");
            btnExit.setText("");
        } else {
            btnShare.setText("去打卡，赢礼包");
            btnExit.setText("如何参加");
        }
    }

    @OnClick({R.id.btn_exit, R.id.btn_share, R.id.iv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                String juanUrl;
                // Only "1" opens the scholarship URL passed in the intent; "2", "3" and null all
                // open the fixed rules page.
                if (isYearCard != null && isYearCard.equals("1")) {
                    juanUrl = scholarshipUrl;
                } else {
                    juanUrl = "http://resource.app.example/wap/yearCard/sore_rule.html";
                }
                Utils.isOldWebview(mContext, juanUrl, 9);
                break;
            case R.id.btn_share:
                Utils.statisticMTA(mContext, "m_rc_learn_info", "m_rc_study", "弹窗-分享");
                // Targets WeChat Moments by name. Passing empty urlA and title makes
                // showShareImgPath skip both, so only the image and message are shared.
                cn.sharesdk.framework.Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                showShareImgPath(wechatMoments.getName(), imageUrl, "", "", message);
                // The popup finishes right after the share UI is shown, so the share callbacks
                // below run after this activity has called finish().
                finish();
                break;
            case R.id.iv_exit:
                Utils.statisticMTA(mContext, "m_rc_learn_info", "m_rc_study", "弹窗-取消");
                finish();
                break;
        }
    }


    //分享网络图片
    public void showShareImgPath(String platform, String imgUrl, String urlA, String title, String text) {
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        Log.e("asdasd", "1111");
        oks.disableSSOWhenAuthorize();
        if (null != imgUrl && !"".equals(imgUrl)) {
            oks.setImageUrl(imgUrl);
        }
        if (null != urlA && !"".equals(urlA)) {
            oks.setUrl(urlA);
        }
        if (null != title && !"".equals(title)) {
            oks.setTitle("" + title);
        }
        if (null != text && !"".equals(text)) {
            oks.setText("" + text);
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // This toast appears as soon as the share completes, before any server reply. The
                // "2" and "3" routes show a second toast when the server accepts the report.
                AbDialogUtil.addToastView(mContext, "打卡成功", Toast.LENGTH_SHORT);
                Utils.statisticMTA(mContext, "m_rc_learn_info", "m_rc_study", "弹窗-分享成功");
                LogUtil.e("dddddddd", platform.getName() + "//" + i);
                // "3" reports to the clock-year-card callback and "1" to the vip-course share
                // endpoint. Everything else, including "2" and null, reports to the year-card
                // callback.
                if ("3".equals(isYearCard)) {  //白金年卡打卡
                    putRcyDKShareToService();  //分享回调接口
                } else if ("1".equals(isYearCard)) {
                    putShareToService();
                } else {

                    putRcyShareToService();
                }

                // Runs on every completed share, whichever branch above was taken.
                Utils.putDataToService("白金年卡", regNumber, "分享");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                AbDialogUtil.addToastView(mContext, "打卡失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AbDialogUtil.addToastView(mContext, "取消打卡", Toast.LENGTH_SHORT);
            }
        });

        oks.show(mContext);

    }

    /**
     * Reports a share for isYearCard "1" through vipShareMoudle. On success it posts
     * "RCBookShareDayUpdate", and a failure is dropped without notice.
     */
    private void putShareToService() {

        HashMap<String, String> map = new HashMap<>();
        // The "" + prefix turns a null id into the text "null". courseCardId is put without it, so
        // a missing extra stays null in the map.
        map.put("memberId", "" + regNumber);
        map.put("moduleId", "" + moduleId);
        map.put("courseCardId", courseCardId);
        // The map is AES-encrypted into the params value. The signature is the MD5 hex of that
        // ciphertext with the fixed suffix appended, encoded as UTF-8, so any change to the map
        // changes both values.
        String sign = AESOperator.getInstance().enc(map);
        String sign1 = MD5Util.MD5Encode(sign + "YOUR_SIGN_SALT", "UTF-8");


        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/share_module.mo" + "?params=" + sign + "&sign=" + sign1 + "&token=" + token;


        RetrofitClient.getInstance(mContext).getApiService().vipShareMoudle(sign, sign1,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {

                    public void onSuccess(ResponseData responseData) {
                        // Posted whenever onSuccess runs; the response body is not checked.
                        MessageEvent messageEvent = new MessageEvent("RCBookShareDayUpdate");
                        EventBus.getDefault().post(messageEvent);

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {

                    }
                });


    }

    /**
     * Reports a share for any isYearCard other than "1" or "3" through saveShareCallback, using
     * the same encrypt-then-sign steps as putShareToService.
     */
    private void putRcyShareToService() {
        //设置分享回调接口
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + regNumber);
        map.put("moduleId", "" + moduleId);
        map.put("courseCardId", ""+courseCardId);
        String sign = AESOperator.getInstance().enc(map);
        String sign1 = MD5Util.MD5Encode(sign + "YOUR_SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v1/mobile/year_card/save_share_callback.mo" + "?params=" + sign + "&sign=" + sign1 + "&token=" + token;

        RetrofitClient.getInstance(mContext).getApiService().saveShareCallback(sign, sign1,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {

                    public void onSuccess(ResponseData responseData) {
                        // The same event name is posted by putRcyDKShareToService, so subscribers
                        // cannot tell which endpoint succeeded.
                        MessageEvent messageEvent = new MessageEvent("RcyShareSuccess");
                        EventBus.getDefault().post(messageEvent);
                        AbDialogUtil.addToastView(mContext, "打卡成功", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {

                    }
                });
    }
    /**
     * Reports a share for isYearCard "3" through saveDKShareCallback. It builds the same
     * three-field map and signature as the other two reports.
     */
    private void putRcyDKShareToService() {
        //设置打卡分享回调接口
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + regNumber);
        map.put("moduleId", "" + moduleId);
        map.put("courseCardId", ""+courseCardId);
        String sign = AESOperator.getInstance().enc(map);
        String sign1 = MD5Util.MD5Encode(sign + "YOUR_SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/clock_year_card/save_share_callback.mo" + "?params=" + sign + "&sign=" + sign1 + "&token=" + token;

        RetrofitClient.getInstance(mContext).getApiService().saveDKShareCallback(sign, sign1,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {

                    public void onSuccess(ResponseData responseData) {
                        MessageEvent messageEvent = new MessageEvent("RcyShareSuccess");
                        EventBus.getDefault().post(messageEvent);
                        AbDialogUtil.addToastView(mContext, "打卡成功", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {

                    }
                });
    }
}
