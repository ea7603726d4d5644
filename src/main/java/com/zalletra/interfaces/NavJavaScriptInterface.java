/*
 * Lets page JavaScript drive navigation of the hosting Activity and its WebView. back steps back
 * through the WebView history, or closes the Activity when there is none, and close closes it
 * outright. openNative starts any Activity named in the JSON and passes the remaining fields as
 * string extras. openWebview loads an address either in a new AdWebActivity or in this WebView.
 * Each method returns a JSON string with code 200, or with code 500 and the error text when its
 * work throws.
 */
package com.zalletra.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zalletra.main.AdWebActivity;
import com.zalletra.utils.LogUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use to the nav java script interface.
 */
public class NavJavaScriptInterface {
    private JSONObject resultJson = new JSONObject();
    private Activity mActivity;
    private WebView webView;

    public NavJavaScriptInterface(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public String back(String result) {
        try {
            JSONObject jsonResult = new JSONObject(result);
            final boolean refresh = jsonResult.getBoolean("refresh");

            // WebView calls must run on its UI thread. The posted work happens after this method
            // has already returned 200, so its outcome is never reported. With no history, the
            // Activity is finished instead.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        if (refresh) {
                            webView.reload();
                        }
                    } else
                        mActivity.finish();
                }
            });

            resultJson.put("code", "200");
            resultJson.put("data", "");
        } catch (Exception e) {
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
     * The result argument is ignored; finish is called directly and the reply is always code 200.
     */
    @JavascriptInterface
    public String close(String result) {

        mActivity.finish();
        try {
            resultJson.put("code", "200");
            resultJson.put("data", "");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        return resultJson.toString();
    }

    @JavascriptInterface
    public String openNative(String result) {

        LogUtil.e("dddddd", result);
        try {
            JSONObject jsonResult = new JSONObject(result);
            // The key iterator also covers className, which the loop skips. For example,
            // {"className":"a.B","id":"7"} starts a.B with the extra id set to 7.
            Iterator<String> keys = jsonResult.keys();
            String className = jsonResult.getString("className");
            Class<?> clz = Class.forName(className);
            Intent intent = new Intent(mActivity, clz);
            // 其余字段都作为字符串参数传给目标页面
            while (keys.hasNext()) {
                String key = keys.next();
                if (!key.equals("className")) {
                    String value = jsonResult.getString(key);
                    intent.putExtra(key, value);
                }
            }

            // Every target also gets currentItem 55 and is started with request code 100, so its
            // result comes back to the hosting Activity's onActivityResult under 100. An unknown
            // class name throws ClassNotFoundException, which the catch turns into code 500.
            intent.putExtra("currentItem", 55);
            mActivity.startActivityForResult(intent,100);

            resultJson.put("code", "200");
            resultJson.put("data", "");
        } catch (Exception e) {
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

    @JavascriptInterface
    public String openWebview(String result) {

        LogUtil.e("dddddd", result);
        try {
            JSONObject jsonResult = new JSONObject(result);
            String webviewType = jsonResult.getString("webviewType");
            final String url = jsonResult.getString("url");
            // Type 0 opens a new AdWebActivity and type 1 replaces the current page in this
            // WebView. Any other type does nothing, yet still returns 200.
            if ("0".equals(webviewType)) {
                mActivity.startActivity(new Intent(mActivity, AdWebActivity.class).putExtra("url", url));
            } else if ("1".equals(webviewType)) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                });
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
}
