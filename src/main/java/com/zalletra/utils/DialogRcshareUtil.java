/*
 * Shows a full-screen overlay added straight to the WindowManager, with a message and exit and
 * share buttons. Share closes the overlay and opens a one-key share of an image URL to WeChat
 * Moments. A completed share notifies the optional listener and reports to the server with
 * encrypted, signed parameters. isShown stops a second overlay being added, and hidePopupWindow
 * undoes both the view and the home-key receiver registration. The back key and the home key,
 * through ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey", also close the overlay.
 */
package com.zalletra.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalletra.main.R;

import java.util.HashMap;

public class DialogRcshareUtil {

    private Context mContext;
    private String mModuleId;
    /**
     * Both values are read once in the constructor and used only in the server report after a
     * completed share.
     */
    private String memberId, token;
    private WindowManager wm = null;
    private View contentView = null;
    /**
     * Set true before the view is added and false only after it is removed, so a second show call
     * while the overlay is up does nothing.
     */
    public Boolean isShown = false;

    public DialogRcshareUtil(Context contextboj, String moduleId) {
        this.mContext = contextboj;
        this.mModuleId = moduleId;
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
    }


    /**
     * Builds the overlay in this order: window params, inflated layout, receiver registration,
     * listeners, and finally addView. ImageUrl is kept for the share button.
     */
    public void showRCBookdeatilPlanFinish(String message, final String ImageUrl) {
        if (isShown) {
            LogUtil.e("ddddd","return cause already shown");
            return;
        }

        isShown = true;
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        LogUtil.e("ddddd","我走了222");
        WindowManager.LayoutParams para = new WindowManager.LayoutParams();
        para.height = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        para.width = WindowManager.LayoutParams.MATCH_PARENT;
        para.format = PixelFormat.TRANSPARENT;
        // Lets the overlay cover the whole screen, including the status bar area, and hides the
        // status bar while it is shown.
        para.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        para.gravity = Gravity.CENTER;

        // 设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            para.type = WindowManager.LayoutParams.TYPE_TOAST;
        else
            para.type = WindowManager.LayoutParams.TYPE_PHONE;

        // The layout is inflated with no parent, so the size comes from para (MATCH_PARENT both
        // ways) rather than from the layout's root.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_finish_rcbook_plan_layout, null);
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The receiver is registered on every show, and hidePopupWindow unregisters it, giving one
        // registration per shown overlay.
        mContext.registerReceiver(homeListenerReceiver, homeFilter);

        TextView btnFooter = (TextView) contentView.findViewById(R.id.btn_exit);
        TextView btnHeader = (TextView) contentView.findViewById(R.id.btn_share);
        TextView textv = (TextView) contentView.findViewById(android.support.v4.R.id.text2);
        textv.setText(message);

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each button hides the overlay before doing anything else, so the share screen
                // opens with the overlay already removed.
                switch (v.getId()) {
                    case R.id.btn_exit:
                        hidePopupWindow();
                        // The listener hears false only from the exit button. Closing with the
                        // back or home key does not call it.
                        if (isShareListener != null){
                            isShareListener.isShare(false);
                        }
                        break;
                    case R.id.btn_share:
                        hidePopupWindow();
                        // Only the image URL is passed. The empty url, title and text make
                        // showShareImgPath skip those setters.
                        showShareImgPath(ShareSDK.getPlatform(WechatMoments.NAME).getName(), ImageUrl, "", "", "");
                        break;

                }
            }
        };
        // Back is consumed and hides the overlay. Every other key returns false, so the event is
        // not consumed here.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isReturn = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        hidePopupWindow();
                        isReturn = true;
                        break;
                }
                return isReturn;
            }
        });

        btnFooter.setOnClickListener(listener);
        btnHeader.setOnClickListener(listener);
        LogUtil.e("ddddd", "我走了222");
        // addView comes last, so the view is on screen only once its text and listeners are set.
        wm.addView(contentView, para);
    }

    /**
     * Can be called more than once, for example from a button and then from the home key. The try
     * block absorbs the exception unregisterReceiver throws when the receiver is no longer
     * registered.
     */
    public void hidePopupWindow() {
        LogUtil.i("dddddd", "hide " + isShown + ", " + contentView);

        if (null != homeListenerReceiver) {
            try {
                mContext.unregisterReceiver(homeListenerReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Guarding on isShown keeps a repeated call from removing a view that is no longer
        // attached.
        if (isShown && null != contentView) {
            LogUtil.i("ddddddd", "hidePopupWindow");
            wm.removeView(contentView);
            isShown = false;
        }
    }

    /**
     * 分享联网截图
     *
     * @param platform-微信，QQ等
     * @param imgUrl-大图片的路径
     * @param urlA-文章连接地址，如果没有就传“”;
     * @param title-标题，如果没有就传“”;
     * @param text-文案，如果没有就传“”;
     */
    public void showShareImgPath(String platform, String imgUrl, String urlA, String title, String text) {
        // Each null or empty argument skips its setter, so callers pass "" for any part they lack.
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        Log.e("asdasd", "1111");
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The image is always given as a URL here; there is no local-path branch.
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
        // Only onComplete notifies the listener and reports to the server. Error and cancel just
        // show a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                AbDialogUtil.addToastView(DialogRcshareUtil.this.mContext, "分享成功", Toast.LENGTH_SHORT);
                LogUtil.e("dddddddd", platform.getName() + "//" + i);
                if (isShareListener != null) {
                    LogUtil.e("resposeRC", "dfdfdsf///" );
                    isShareListener.isShare(true);
                }
                // The report runs after the listener is told true, whatever the listener does.
                putShareToService();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                AbDialogUtil.addToastView(DialogRcshareUtil.this.mContext, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AbDialogUtil.addToastView(DialogRcshareUtil.this.mContext, "取消分享", Toast.LENGTH_SHORT);
            }
        });
        // 启动分享GUI
        oks.show(mContext);

    }

    /**
     * Appending "" turns a null memberId or moduleId into the text "null". The map is encrypted by
     * AESOperator, and the MD5 signature covers the ciphertext plus a fixed salt, so any change to
     * params changes sign.
     */
    private void putShareToService() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        map.put("moduleId", mModuleId + "");
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc+"<SIGN_SALT>","UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/share_module.mo?params=" + ensc
                + "&sign=" +sign+ "&token=" + token;
        // the token is not written to the log
        LogUtil.e("resposeRC", url.substring(0, url.indexOf("&token=")));
        HttpUtils http = new HttpUtils();
        // Limits how long xUtils may reuse a cached response for this GET URL.
        http.configCurrentHttpCacheExpiry(200);
        // The reply is only logged and failures are ignored, so a failed report is neither retried
        // nor shown to the user.
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.e("resposeRC", responseInfo.result + "///" + isShareListener);

            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Null until setIsShareListener is called; every use checks for null.
     */
    private IsShareListener isShareListener;

    public interface IsShareListener {
        public void isShare(boolean isShare);

    }

    public void setIsShareListener(IsShareListener isShareListener) {
        this.isShareListener = isShareListener;
    }

    /**
     * Closes the overlay only for the "homekey" reason. Other close-system-dialog reasons, or a
     * missing reason extra, leave it shown.
     */
    private BroadcastReceiver homeListenerReceiver = new BroadcastReceiver() {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        LogUtil.e("ddddddd", "监听到home 键了 ");
                        //按下Home键的代码逻辑
                        hidePopupWindow();
                    }
                }
            }
        }
    };
}
