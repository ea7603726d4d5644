package com.zalletra.interfaces;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zalletra.utils.TagTypeUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 网页调用原生 ("webApp"): each call reaches the page's handler as message 123 whose obj is a
 * HashMap holding "action", "json" and, when json is a JSON object, each of its fields as text.
 */
public class JavaScriptInterface {

    private final Handler handler;

    public JavaScriptInterface(Handler handler) {
        this.handler = handler;
    }

    @JavascriptInterface
    public void callNative(String action, String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, String.valueOf(object.opt(key)));
            }
        } catch (Exception e) {
            // not a JSON object: only action and json are passed on
        }
        map.put("action", action);
        map.put("json", String.valueOf(json));
        Message msg = handler.obtainMessage(TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT, map);
        handler.sendMessage(msg);
    }

    /**
     * Whether webView still shows a page on the host of startUrl, compared case-insensitively.
     * False when either address is missing, or when startUrl has no host. The pages' handlers call
     * it on the main thread before they act on a message from this bridge.
     */
    public static boolean isPageFromHostOf(WebView webView, String startUrl) {
        String current = webView != null ? webView.getUrl() : null;
        if (current == null || startUrl == null) {
            return false;
        }
        String host = Uri.parse(startUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }
}
