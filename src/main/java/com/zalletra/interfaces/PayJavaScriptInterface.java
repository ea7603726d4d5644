/*
 * Passes payment requests from page JavaScript to a Handler supplied by the caller. alipay sends
 * the raw JSON string in a message with what 4, and wechat sends it with what 3. The Handler
 * processes each message on its Looper's thread. The reply is code 200 once the message is queued,
 * not once payment ends, or 500 with the error text if sending throws.
 */
package com.zalletra.interfaces;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use to the pay java script interface.
 */
public class PayJavaScriptInterface {
    private JSONObject resultJson = new JSONObject();
    private Handler mHandler;

    public PayJavaScriptInterface(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @JavascriptInterface
    public String alipay(String result) {
        try {
            // obtain takes a message from the shared pool instead of allocating a new one.
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = result;
            mHandler.sendMessage(msg);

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
    public String wechat(String result) {
        try {
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = result;
            mHandler.sendMessage(msg);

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
}
