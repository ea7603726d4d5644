/*
 * Exposes a JavaScript-callable copy action. It puts the "content" field of a JSON request on the
 * system clipboard, shows a short toast and returns a JSON status string.
 */
package com.zalletra.interfaces;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zalletra.utils.AbDialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SysJavaScriptInterface {
    private Activity mActivity;
    /**
     * Reused across calls; each call overwrites its "code" and "data" keys.
     */
    private JSONObject resultJson = new JSONObject();

    public SysJavaScriptInterface(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 复制内容
     */
    @JavascriptInterface
    public String copy(String json) {
        try {
            JSONObject targetJson = new JSONObject(json);
            String content = targetJson.getString("content");

            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(content);

            AbDialogUtil.addToastView(mActivity, "复制成功", Toast.LENGTH_SHORT);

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
