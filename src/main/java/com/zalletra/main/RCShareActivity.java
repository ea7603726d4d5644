/*
 * Shows a full-screen prompt with the passed-in message and offers three actions: close, open a
 * rules web page from the scholarshipUrl extra, or share. Sharing opens a OnekeyShare sheet aimed
 * at the WechatMoments platform with the image URL and message. Only a completed share reports
 * back: putShareToService sends a signed GET with the stored member number and the moduleId extra,
 * then posts a "RCBookShareDayUpdate" MessageEvent so EventBus subscribers can refresh. The stored
 * number and token are read in onCreate before the extras, because the later share callback relies
 * on them.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RCShareActivity extends Activity {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.btn_exit)
    TextView btnExit;
    /**
     * Always this activity; used as the Context for store reads, statistics, toasts and the share
     * sheet.
     */
    private Context mContext;
    /**
     * The four extras below are read once in getIntentData; any extra that is absent stays null.
     */
    private String imageUrl;
    private String message;
    private String regNumber;
    private String token;
    private String scholarshipUrl;
    private String moduleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain every id bound above, since the binding below looks them up in
        // whichever one was inflated.
        if (Utils.isPad(this)) {
            setContentView(R.layout.dialog_finish_rcbook_plan_layout_pad);
        } else {
            setContentView(R.layout.dialog_finish_rcbook_plan_layout);
        }
        mContext = this;
        // Must run after setContentView and before getIntentData, because initData writes into
        // text2, which is null until bound.
        ButterKnife.bind(this);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        getIntentData();
        // Underlines the scholarship link text.
        btnExit.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
    }


    private void getIntentData() {
        imageUrl = getIntent().getStringExtra("imageUrl");
        message = getIntent().getStringExtra("message");
        moduleId = getIntent().getStringExtra("moduleId");
        scholarshipUrl = getIntent().getStringExtra("scholarshipUrl");
        initData();
    }

    private void initData() {
        text2.setText(message);

    }

    /**
     * The three bound views all route here, and each is told apart by its view id.
     */
    @OnClick({R.id.iv_exit, R.id.btn_share, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                Utils.statisticMTA(mContext,"m_rc_learn_info","m_rc_study","弹窗-取消");
                finish();
                break;
            case R.id.btn_exit:
                //获取奖学金
                startActivity(new Intent(mContext, AdWebActivity.class).putExtra("url", scholarshipUrl).putExtra("title","活动规则")
                        .putExtra("type",9));
                break;
            case R.id.btn_share:
                Utils.statisticMTA(mContext,"m_rc_learn_info","m_rc_study","弹窗-分享");
                // Passes empty url and title so their setters are skipped; message goes in as
                // titleUrl, which becomes the share text. The sheet is shown with this activity as
                // context before finish() runs.
                showShareImgPath(ShareSDK.getPlatform(WechatMoments.NAME).getName(),imageUrl,"","",message);
                finish();
                break;
        }
    }
    /**
     * Each optional argument is applied only when it is non-null and non-empty, so a call with
     * only a platform and image shares just the image. A null platform leaves setPlatform
     * uncalled.
     */
    public void showShareImgPath(String platfrom,String imagePaths, String url,String title,String titleUrl) {
        OnekeyShare oks = new OnekeyShare();
        if (platfrom != null) {
            oks.setPlatform(platfrom);
        }
        Log.e("asdasd","1111");
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        if (imagePaths != null && !"".equals(imagePaths)){
            oks.setImageUrl(imagePaths);
        }


        if (url != null && !"".equals(url)){
            oks.setUrl(url);
        }
        if (title != null && !"".equals(title)){
            oks.setTitle(""+title);
        }
        if (titleUrl != null && !"".equals(titleUrl)){
            oks.setText(""+titleUrl);
        }
        // Only onComplete reports to the server; errors and cancels just show a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                AbDialogUtil.addToastView(mContext,"打卡成功" ,Toast.LENGTH_SHORT);
                Utils.statisticMTA(mContext,"m_rc_learn_info","m_rc_study","弹窗-分享成功");
                LogUtil.e("dddddddd", platform.getName()+"//"+i);
                putShareToService();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                AbDialogUtil.addToastView(mContext,"打卡失败" ,Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AbDialogUtil.addToastView(mContext,"取消打卡" ,Toast.LENGTH_SHORT);
            }
        });
        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * Builds the request by AES-encrypting a two-entry map, appending a fixed string to the
     * ciphertext, and taking the MD5 of that as the sign. For example, a null regNumber becomes
     * the text "null" through the + "" concatenation. The sign, enc and token all travel as query
     * parameters.
     */
    private void putShareToService() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber + "");
        map.put("moduleId", moduleId + "");
        String enc = AESOperator.getInstance().enc(map);
        String fifter = "SIGN_SALT_PLACEHOLDER";
        StringBuffer stringBuffer = new StringBuffer(enc).append(fifter);
        String newEnc = stringBuffer.toString();
        String sign = MD5Util.MD5Encode(newEnc, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/share_module.mo?params=" + enc + "&sign=" + sign + "&token=" + token;
        LogUtil.e("resposeRC",url);
        HttpUtils http = new HttpUtils();
        // Sets the cache expiry of this HttpUtils instance to 200 for the GET below.
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtil.e("resposeRC", responseInfo.result+"///");
                        // Notifies subscribers that the day's share was recorded; onFailure does
                        // nothing, so a failed report leaves no trace beyond the earlier success
                        // toast.
                        MessageEvent messageEvent = new MessageEvent("RCBookShareDayUpdate");
                        EventBus.getDefault().post(messageEvent);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
    }
}
