/*
 * Hosts a web punch-card page in a WebView and builds the page address from the encrypted member
 * id. Calls that the page makes through a JavaScript bridge are turned into handler messages that
 * open share panels. The class fills in BaseActivity's hooks for intent data, layout, title, view
 * binding, view setup and listeners. The bridge message "punchClock" stores the share image and
 * record id and reveals the share panel, while "punchClock2", for subject-class users only, opens
 * a share dialog built from page data. Each share calls ShareUtils and then reports to the server
 * through an encrypted, signed GET; a returnCode of "0" opens MainUI. The back key, the top-left
 * button and the close icon all start MainUI on tab 3.
 */
package com.zalletra.main;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.PunchCardHistoryBean;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打卡页面H5界面
 */

public class PunchCardH5Activity extends BaseActivity  {

    private RelativeLayout re_title;
    private ImageButton main_top_left;
    private TextView main_tv_right;
    private TextView main_top_title;
    private WebView webView;
    /**
     * Member id and token read from StoreUtils. The id is encrypted for the page address and sent
     * as-is in the share report.
     */
    private String regNumber = null;
    private String token = null;

    /**
     * h5页面的加载地址
     */
    private String url = null;

    private String imgUrl = null;
    private String title = null;

    /**
     * Record id of the current punch. It is set by the "punchClock" bridge message, or set to "-1"
     * for rank shares. Until then it is null, and the string concatenation in the share report
     * sends it as "null".
     */
    private String clockInfoId = null;
    /**
     * Full share image passed to ShareUtils; clockImgShort is the preview shown in the share
     * panel.
     */
    private String clockImg = null;
    private String clockImgShort = null;

    private PunchCardHistoryBean punchCardHistoryBean;

    private RelativeLayout rel_active;
    private TextView tv_goto_punchcard;
    private ImageView img_active_page;
    public DisplayImageOptions imageOptions;

    private LinearLayout linear_share;

    private ImageView img_share_close;
    private ImageView img_active_page_share;
    private ImageView img_weixin;
    private ImageView img_weixinquan;
    private TextView tv_weixin;
    private TextView tv_weixinquan;

    private String shareImgUrl=null;
    private String shareAUrl=null;
    private String shareTitle=null;
    private String shareText=null;

    private boolean isShowShareImg=false;

    /**
     * Intent extra; only the value "1" selects the subject page and lets "punchClock2" open the
     * rank share dialog.
     */
    private String isJoinXwzClass=null;


    @Override
    protected void getIntentDate() {
        super.getIntentDate();

        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

        isJoinXwzClass=getIntent().getStringExtra("isJoinXwzClass");

        String en_regNumber=null;
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, with caching in memory and on
        // disc.
        imageOptions=new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        try{
            // If encryption throws, en_regNumber stays null and the address ends in
            // "memberId=null".
            en_regNumber =  AESOperator.getInstance().enc(regNumber);//网络请求加密后的regNumber
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.e("asdasd",regNumber);
        Log.e("asdasd",en_regNumber+"/"+isJoinXwzClass);

        // The whole test reduces to "1".equals(isJoinXwzClass): "1" loads the subject page, while
        // null, an empty string or any other value loads the general page.
        if(isJoinXwzClass!=null&&!"".equals(isJoinXwzClass)&&"1".equals(isJoinXwzClass)){
            url = "https://resource.punchclock.example/wap/punchClockSubject/punch-clock.html?memberId="
                    + en_regNumber;
        }else{
            url = "https://resource.punchclock.example/wap/punchClock/punch-clock.html?memberId="
                    + en_regNumber;
        }


        // Image for the rel_active panel, which initViews loads but keeps hidden.
        imgUrl="https://pic.punchclock.example/homework/2017/05/08/12/1494216399470.jpg";

        title=getIntent().getStringExtra("title");

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_punch_card_h5;
    }

    @Override
    protected void initTitle() {
        super.initTitle();

        re_title= (RelativeLayout) findViewById(R.id.re_title);
        // A transparent title bar lets the web page show beneath the header.
        re_title.setBackgroundColor(Color.TRANSPARENT);

        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_tv_right = (TextView) findViewById(R.id.main_tv_right);
        main_tv_right.setText("分享");
        // The right-hand share text is hidden, and onClick has no case for it.
        main_tv_right.setVisibility(View.GONE);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setVisibility(View.GONE);
    }

    @Override
    protected void bindViews() {
        webView = (WebView) findViewById(R.id.web_view);

        rel_active= (RelativeLayout) findViewById(R.id.rel_active);
        tv_goto_punchcard= (TextView) findViewById(R.id.tv_goto_punchcard);
        img_active_page= (ImageView) findViewById(R.id.img_active_page);
        img_active_page_share= (ImageView) findViewById(R.id.img_active_page_share);
        linear_share= (LinearLayout) findViewById(R.id.linear_share);
        img_weixin= (ImageView) findViewById(R.id.img_weixin);
        img_weixinquan= (ImageView) findViewById(R.id.img_weixinquan);
        img_share_close= (ImageView) findViewById(R.id.img_share_close);

        tv_weixin= (TextView) findViewById(R.id.tv_weixin);
        tv_weixinquan= (TextView) findViewById(R.id.tv_weixinquan);

    }

    @Override
    protected void initViews() {

        // The share panel and its close icon stay hidden until a "punchClock" bridge message
        // reveals them.
        linear_share.setVisibility(View.GONE);
        img_share_close.setVisibility(View.GONE);

        rel_active.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(imgUrl, img_active_page, imageOptions);
        WebSettings wSet = webView.getSettings();
        /*WebView支持js */
        wSet.setJavaScriptEnabled(true);
        //是否支持缩放
        wSet.setSupportZoom(true);
        wSet.setUseWideViewPort(true);// 适应分辨率
        wSet.setLoadWithOverviewMode(true);
        wSet.setDomStorageEnabled(true);

        /**
         * 添加android 和 JS 相互调用
         */
        webView.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");

        // Loaded after the settings above, so JavaScript and DOM storage are already enabled when
        // the page starts.
        webView.loadUrl(url);

    }

    @Override
    protected void initListeners() {

        main_top_left.setOnClickListener(this);
        main_tv_right.setOnClickListener(this);
        tv_goto_punchcard.setOnClickListener(this);

        img_weixin.setOnClickListener(this);
        img_weixinquan.setOnClickListener(this);

        tv_weixin.setOnClickListener(this);
        tv_weixinquan.setOnClickListener(this);

        img_share_close.setOnClickListener(this);


    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                gotoFinishOne();
                break;
            case R.id.tv_goto_punchcard:
                // Animates rel_active. The listener is attached right after start(), still before
                // the animation can end on this thread, so onAnimationEnd then hides the panel.
                Animator animator = AnimatorInflater.loadAnimator(context,
                        R.animator.animator_test);
                animator.setTarget(rel_active);
                animator.start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        rel_active.setVisibility(View.GONE);
                    }
                });

                break;

            case R.id.img_share_close:
                gotoFinishOne();
                break;
            // Both the icon and its label share the same handling. Type "2" with mode "day" is
            // reported after sharing clockImg; type "1" is used for the moments case below.
            case R.id.tv_weixin://点击分享方式为微信分享
            case R.id.img_weixin://点击分享方式为微信分享
                ShareUtils.shareImgWechat(context,clockImg, null);
                getServerAfterShare("2","day");
                break;
            case R.id.tv_weixinquan://点击分享方式为微信朋友圈分享
            case R.id.img_weixinquan://点击分享方式为微信朋友圈分享
                ShareUtils.shareImgWechatMoments(context,clockImg, null);
                getServerAfterShare("1","day");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.setVisibility(View.VISIBLE);
        // Restores the timers stopped in onPause. WebView timers are paused and resumed for every
        // WebView in the process, not only this one.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseTimers();
        //页面结束时加载空白页，释放webView占用的资源
        if (isFinishing()) {
            webView.loadUrl("about:blank");
        }
    }

    @Override
    protected void onDestroy() {
        // Queued bridge messages are dropped before the WebView is destroyed, so none of them
        // touches views afterwards.
        handler.removeCallbacksAndMessages(null);
        // The WebView is detached from its parent before destroy().
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = false;

        // A held back key repeats with a count above 0, so only the first press starts MainUI;
        // every press still goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            gotoFinishOne();
            flag = super.onKeyDown(keyCode, event);

        } else {

            flag = super.onKeyDown(keyCode, event);

        }

        return flag;
    }

    /**
     * Only delegates to gotoFinishTwo.
     */
    private void gotoFinishOne(){
        gotoFinishTwo();
    }

    /**
     * Starts MainUI on tab 3 ("currentItem"); this activity itself is not finished here.
     */
    private void gotoFinishTwo(){
        Intent intent1 = new Intent(context, MainUI.class);
        intent1.putExtra("currentItem", 3);
        startActivity(intent1);
    }


    /**
     * 确认退出的对话框
     */
    private void showQuerenDialog() {
        // No dialog is shown while the activity is finishing.
        if (isFinishing()){return;}
        try {
            final Dialog dialog = new Dialog(this, R.style.dlg_priority);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_punchcard_close_hint, null);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            //处理对话框的布局
            //对话框上的组件
            TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);//确定
            TextView tv_no = (TextView) view.findViewById(R.id.tv_no);//取消

            View.OnClickListener listener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_ok:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.tv_no:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            gotoFinishTwo();
                            break;
                        default:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            tv_ok.setOnClickListener(listener);
            tv_no.setOnClickListener(listener);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 分享后回调服务器，成功后返回主界面
    // 参数type为1表示分享到朋友圈，为2表示分享到微信好友
    // 参数modeType为day（一天的分享打卡），为rank（从排名弹出对话框中分享）
    private void getServerAfterShare(String type,String modeType) {
        // The address is SERVICE_ADDR plus the callback path, with the encrypted parameters, the
        // sign and the token appended as query values.
        String url = ServiceUtilsNew.SERVICE_ADDR;
        url += "v1/app/clock/clock_share_callback.mo?params=";

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", "" + regNumber);
        map.put("clockInfoId", "" + clockInfoId);
        map.put("shareMold", "" + modeType);
        map.put("shareType", "" + type);

        // The four values are encrypted together as one parameter string; regNumber and
        // clockInfoId go through "" + concatenation, so null becomes "null".
        String params = AESOperator.getInstance().enc(map);
        // The sign is the MD5 of the encrypted parameters followed by a fixed string, encoded as
        // UTF-8.
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String mUrl = url + params + "&sign=" + sign + "&token=" + token;
        HttpUtils http = new HttpUtils();
        // A 200 ms cache expiry keeps a repeated identical GET from reusing an older cached
        // result.
        http.configCurrentHttpCacheExpiry(200);
        httpHandler = http.send(HttpRequest.HttpMethod.GET,
                mUrl, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // 获取返回的数据
                        String str = responseInfo.result.toString();
                        LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!", str);
                        // An empty body causes no navigation and no toast, and httpHandler is left
                        // unchanged.
                        if (!"".equals(str)) {
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                String returnCode = jsonObject.getString("returnCode");

                                // Only returnCode "0" opens MainUI; any other code leaves the user
                                // here. A missing returnCode throws JSONException and shows the
                                // network toast.
                                if ("0".equals(returnCode)) {
                                    gotoFinishTwo();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showToast("网络不给力");
                            }
                            httpHandler = null;


                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        showToast("网络不给力");
                        httpHandler = null;
                    }
                });

    }








    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // Only messages carrying the bridge's what value are handled; msg.obj is expected to
            // be a map with "action" and "json".
            if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT) {
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                String action = map.get("action");
                switch (action) {
                    case "punchClock"://used for receive the share image url

                        String json1 = map.get("json").toString();
                        Log.e("asdasd",json1);
                        try {
                            JSONObject jsonObject1 = new JSONObject(json1);
                            // All three keys are required. If a later one is missing, the fields
                            // read before it keep their new values, the panel stays hidden and a
                            // toast appears.
                            clockImg=jsonObject1.getString("clockImg");
                            clockImgShort=jsonObject1.getString("clockImgShort");
                            clockInfoId=jsonObject1.getString("clockInfoId");
                            linear_share.setVisibility(View.VISIBLE);
                            img_share_close.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().displayImage(clockImgShort, img_active_page_share, imageOptions);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                        }
                        break;
                    case "punchClock2":
                        String json2 = map.get("json").toString();
                        Log.e("asdasd",json2);

                        // For users outside the subject class, "punchClock2" is ignored.
                        if(isJoinXwzClass!=null&&!"".equals(isJoinXwzClass)&&"1".equals(isJoinXwzClass)){
                            getShareMsg(json2);
                        }
                        break;
                    default:
                        break;

                }


            }
        }
    };




    private void getShareMsg(String json1){

        try {
            JSONObject jsonObject1 = new JSONObject(json1);
            shareImgUrl=jsonObject1.getString("shareImg");
            shareTitle=jsonObject1.getString("title");
            shareText=jsonObject1.getString("desc");
            shareAUrl=jsonObject1.getString("url");

            // Rank shares have no punch record, so "-1" is reported as the record id.
            clockInfoId="-1";
            showShareRankDialog();

        } catch (JSONException e) {
            e.printStackTrace();
            showToast("网络不给力");
        }


    }

    private void showShareRankDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_punchcard_share_oneday_selpath, null);
            dialog.setContentView(view);
            dialog.setCancelable(true);

            //对话框上的组件

            ImageView img_weixin= (ImageView) view.findViewById(R.id.img_weixin);
            ImageView img_weixinquan= (ImageView) view.findViewById(R.id.img_weixinquan);

            TextView tv_weixin= (TextView) view.findViewById(R.id.tv_weixin);
            TextView tv_weixinquan= (TextView) view.findViewById(R.id.tv_weixinquan);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_weixin://点击分享方式为微信分享
                        case R.id.img_weixin://点击分享方式为微信分享
                            ShareUtils.shareWechat(context,shareImgUrl,shareAUrl,shareTitle,shareText, null);
                            // Reports type "2" with mode "rank", in the same way as the day shares
                            // in onClick.
                            getServerAfterShare("2","rank");
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.tv_weixinquan://点击分享方式为微信朋友圈分享
                        case R.id.img_weixinquan://点击分享方式为微信朋友圈分享
                            ShareUtils.shareWechatMoments(context,shareImgUrl,shareAUrl,shareText,shareText, null);
                            getServerAfterShare("1","rank");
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
                    // gotoFinishTwo runs after every click in the dialog, independent of the
                    // server callback, which starts MainUI again on returnCode "0".
                    gotoFinishTwo();
                }
            };
            img_weixin.setOnClickListener(listener);
            img_weixinquan.setOnClickListener(listener);

            tv_weixin.setOnClickListener(listener);
            tv_weixinquan.setOnClickListener(listener);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
