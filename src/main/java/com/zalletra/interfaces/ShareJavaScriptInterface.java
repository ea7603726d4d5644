/*
 * Exposes share actions to JavaScript running in a WebView and reports each share's outcome back
 * to the page. Each exposed method parses a JSON string, starts a link or image share, and returns
 * a JSON status string at once. openPanel goes through a share panel, and direct shares straight
 * to one platform. Results arrive later through listeners, which call genterCallBack to build a
 * JSON result and shareCallback to run the page's named callback on the WebView's thread. A single
 * resultJson instance is reused by both exposed methods, and each call overwrites its "code" and
 * "data" keys.
 */
package com.zalletra.interfaces;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.zalletra.fragment.ShareFragment;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ShareUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareJavaScriptInterface {

    /**
     * WebView whose page receives the share callbacks; its message queue also provides the thread
     * the scripts run on.
     */
    private WebView webView;
    /**
     * Status object returned by openPanel and direct; it is shared across calls, so each call
     * overwrites its code and data.
     */
    private JSONObject resultJson = new JSONObject();
    private Activity mActivity;

    public ShareJavaScriptInterface(Activity mActivity, WebView webView) {
        this.mActivity = mActivity;
        this.webView = webView;
    }

    /**
     * 唤起分享面板
     */
    @JavascriptInterface
    public String openPanel(String json) {
        // All six keys are read before the type is checked, so a missing title, desc or link makes
        // even an image share fail with code "500" and the exception text in data. A type other
        // than "1" or "2" starts nothing but still returns code "200".
        try {
            JSONObject targetJson = new JSONObject(json);
            String type = targetJson.getString("type"); //1:链接分享, 2:图片分享
            String title = targetJson.getString("title");
            String desc = targetJson.getString("desc");
            String imgUrl = targetJson.getString("imgUrl"); //链接图标或分享图片Url
            String link = targetJson.getString("link");
            final String cb = targetJson.getString("cb"); //分享回调函数名

            // Type "1" shows the link share panel; its listener passes 1 to genterCallBack, so the
            // callback JSON carries a "target" naming the platform the user picked.
            if ("1".equals(type)) {
                ShareFragment shareFragment = ShareFragment.newInstance(imgUrl, link, title, desc);
                shareFragment.show(mActivity.getFragmentManager(), "share");
                shareFragment.setOnShareListener(new ShareFragment.OnShareListener() {
                    @Override
                    public void OnShareSuccess(String platName) {
                        genterCallBack(1, cb, platName, "success");
                    }

                    @Override
                    public void OnShareFail(String platName) {
                        genterCallBack(1, cb, platName, "fail");
                    }

                    @Override
                    public void OnShareCancel(String platName) {
                        genterCallBack(1, cb, platName, "cancel");
                    }
                });
            } else if ("2".equals(type)) {
                // Image shares also go through a panel, so the listener is built with type 1 and
                // its results include the target.
                ShareUtils.sharePanelImage(mActivity, imgUrl, new MyShareListener(cb, 1));
            }
            // Here "200" only means the request parsed and a share was started; the outcome
            // reaches the page later through cb.
            resultJson.put("code", "200");
            resultJson.put("data", "");
        } catch (JSONException e) {
            // Putting a value into a JSONObject is declared to throw JSONException too, hence the
            // nested try.
            try {
                resultJson.put("code", "500");
                resultJson.put("data", "" + e);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        return resultJson.toString();
    }

    /**
     * 分享到QQ好友/微信好友/微信朋友圈
     */
    @JavascriptInterface
    public String direct(String json) {
        LogUtil.e("dddddddd", json);
        try {
            // Only dest, type, imgUrl and cb are read for every request; title, desc and link are
            // read only for link shares (type "1").
            JSONObject targetJson = new JSONObject(json);
            String dest = targetJson.getString("dest"); //分享平台
            String type = targetJson.getString("type"); //1:链接分享, 2:图片分享
            String imgUrl = targetJson.getString("imgUrl"); //链接图标或分享图片Url
            String cb = targetJson.getString("cb"); //分享回调函数名
            // Known dest values are "qq_friend", "wx_friend" and "wx_timeline"; any other dest, or
            // a type other than "1" or "2", starts no share but still returns code "200".
            switch (dest) {
                case "qq_friend":  //分享QQ聊天
                    if ("1".equals(type)) {
                        String title = targetJson.getString("title");
                        String desc = targetJson.getString("desc");
                        String link = targetJson.getString("link");
                        // Listeners built with one argument keep type 0, so callbacks from direct
                        // shares carry only "result" and no "target".
                        ShareUtils.shareQQ(mActivity, imgUrl, link, title, desc, new MyShareListener(cb));
                    } else if ("2".equals(type)) {
                        ShareUtils.shareImgQQ(mActivity, imgUrl, new MyShareListener(cb));
                    }
                    break;
                case "wx_friend":   //分享微信聊天
                    if ("1".equals(type)) {
                        String title = targetJson.getString("title");
                        String desc = targetJson.getString("desc");
                        String link = targetJson.getString("link");
                        ShareUtils.shareWechat(mActivity, imgUrl, link, title, desc, new MyShareListener(cb));
                    } else if ("2".equals(type)) {
                        ShareUtils.shareImgWechat(mActivity, imgUrl, new MyShareListener(cb));
                    }
                    break;
                case "wx_timeline":  //分享微信朋友圈
                    if ("1".equals(type)) {
                        String title = targetJson.getString("title");
                        String desc = targetJson.getString("desc");
                        String link = targetJson.getString("link");
                        ShareUtils.shareWechatMoments(mActivity, imgUrl, link, title, desc, new MyShareListener(cb));
                    } else if ("2".equals(type)) {
                        ShareUtils.shareImgWechatMoments(mActivity, imgUrl, new MyShareListener(cb));
                    }
                    break;
            }

            resultJson.put("code", "200");
            resultJson.put("data", "");
        } catch (JSONException e) {
            try {
                resultJson.put("code", "500");
                resultJson.put("data", "" + e);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        return resultJson.toString();
    }

    /**
     * Adapts ShareUtils share events to page callbacks. type selects whether genterCallBack adds a
     * "target" field: 1 for panel shares, 0 for direct ones (the int default when the one-argument
     * constructor is used).
     */
    public class MyShareListener implements ShareUtils.OnShareListener {
        private String callBack;
        private int type; //0:直接分享, 1:面板分享

        public MyShareListener(String callBack) {
            this.callBack = callBack;
        }

        public MyShareListener(String callBack, int type) {
            this.callBack = callBack;
            this.type = type;
        }

        @Override
        public void OnShareSuccess(String platName) {
            if (type == 1) {
                genterCallBack(1, callBack, platName, "success");
            } else {
                genterCallBack(0, callBack, platName, "success");
            }
        }

        @Override
        public void OnShareFail(String platName) {
            if (type == 1) {
                genterCallBack(1, callBack, platName, "fail");
            } else {
                genterCallBack(0, callBack, platName, "fail");
            }
        }

        @Override
        public void OnShareCancel(String platName) {
            if (type == 1) {
                genterCallBack(1, callBack, platName, "cancel");
            } else {
                genterCallBack(0, callBack, platName, "cancel");
            }
        }
    }

    /**
     * 生成回调
     *
     * @param type        0:直接分享, 1:面板分享
     * @param callBack    分享回调的函数名
     * @param platName    分享的平台
     * @param shareResult 分享结果
     */
    private void genterCallBack(int type, String callBack, String platName, String shareResult) {
        LogUtil.e("dddddddd", callBack + "//" + platName + "//" + shareResult);
        try {
            // Example: type 1, callBack "onShare", platName "Wechat" and shareResult "success"
            // give an object with result "success" and target "wx_friend", and the page then runs
            // onShare('<that JSON>'). With type 0, or a platform name other than "QQ", "Wechat" or
            // "WechatMoments", no target is added.
            JSONObject resultJson = new JSONObject();
            resultJson.put("result", shareResult);
            if (type == 1) {
                if (platName.equals("QQ")) {
                    resultJson.put("target", "qq_friend");
                } else if (platName.equals("Wechat")) {
                    resultJson.put("target", "wx_friend");
                } else if (platName.equals("WechatMoments")) {
                    resultJson.put("target", "wx_timeline");
                }
            }
            // The JSON text is wrapped in single quotes, so the page's function receives it as a
            // string and must parse it itself.
            shareCallback(callBack + "('" + resultJson.toString() + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void shareCallback(final String type) {
        LogUtil.e("dddddddd", type + "==" + "javascript:" + type);
        // Posting runs the script on the WebView's own thread, whatever thread the share listener
        // reported from; WebView methods must be called on that thread.
        webView.post(new Runnable() {
            // evaluateJavascript exists only from API 19 (KITKAT), which this annotation marks.
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                //type为带参数的JS回调调用语句
                webView.evaluateJavascript("javascript:" + type, new ValueCallback<String>() {
                    @Override
                    //js中有返回值的方法会回调此方法
                    public void onReceiveValue(String value) {
                        LogUtil.e("ddddddd", value);
                    }
                });
            }
        });
    }

}
