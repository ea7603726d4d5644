/*
 * Exposes image actions to JavaScript running in a WebView. save takes a JSON string with imgUrl
 * and cb and stores the image, either by decoding an inline base64 PNG or by downloading its
 * address. It then calls the page function named by cb with a success or fail result. preview
 * starts ImageScaleWebActivity with the listed image addresses. Both methods return a JSON string
 * whose code is 200 or 500, and whose data holds the error text on failure.
 */
package com.zalletra.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import com.zalletra.main.ImageScaleWebActivity;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use to the img javascript interface.
 */
public class ImgJavaScriptInterface {
    /**
     * Reused across calls; every path writes both code and data, so the returned string reflects
     * only the latest call.
     */
    private JSONObject resultJson = new JSONObject();
    private Activity mActivity;
    private WebView webView;

    public ImgJavaScriptInterface(Activity activity, WebView webView) {
        this.mActivity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public String save(String result) {
        // Starts empty, so a parse failure that happens before cb is read still reaches
        // shareCallback, with an empty function name.
        String cb = "";
        try {
            LogUtil.e("dddddd", result + "");
            JSONObject jsonResult = new JSONObject(result);
            String imgUrl = jsonResult.getString("imgUrl");
            cb = jsonResult.getString("cb");
            // Only a PNG data URI takes the decode branch. For example, data:image/png;base64,XYZ
            // keeps XYZ, the text after the first comma.
            boolean isBase64 = imgUrl.contains("image/png;base64");
            if (isBase64) {
                //base64数据
                String base64 = imgUrl.substring(imgUrl.indexOf(",") + 1, imgUrl.length());
                byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                FileUtil.saveBitmap(mActivity, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                AbDialogUtil.addToastView(mActivity, "保存成功", Toast.LENGTH_SHORT);
            } else {
                //有地址的图片
                FileUtil.downFile(mActivity, imgUrl, null);
            }
            // Reached only when the JSON reads and the chosen save branch returned without
            // throwing.
            shareCallback(cb, "success");
            resultJson.put("code", "200");
            resultJson.put("data", "");

        } catch (Exception e) {
            shareCallback(cb, "fail");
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
    public String preview(String result) {
        try {
            LogUtil.e("ddddddd", result);
            JSONObject jsonResult = new JSONObject(result);
            JSONArray imgUrls = jsonResult.getJSONArray("imgUrls");
            String isDefaultDownloadAll = jsonResult.getString("isDefaultDownloadAll");
            // Copies the JSON array element by element into a list that the Intent can carry as a
            // string-list extra.
            ArrayList imgList = new ArrayList();
            for (int i = 0; i < imgUrls.length(); i++) {
                imgList.add(imgUrls.get(i));

            }

            Intent intent = new Intent();
            intent.putStringArrayListExtra("imgList", imgList);
            intent.putExtra("isDefaultDownloadAll", isDefaultDownloadAll);
            intent.setClass(mActivity, ImageScaleWebActivity.class);
            mActivity.startActivity(intent);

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
     * JavaScript bridge methods do not run on the UI thread, so the call into the page is posted
     * to the WebView. The script has the form cb('{"result":"success"}'), so the page function
     * receives the JSON as a string argument.
     */
    private void shareCallback(String cb, final String result) {
        final JSONObject jsonResult = new JSONObject();
        try {
            jsonResult.put("result", result);
            LogUtil.e("dddddddd", result + "==" + "javascript:" + cb + "('" + jsonResult.toString() + "')");
            webView.post(new Runnable() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                public void run() {
                    // evaluateJavascript needs API 19 or above; its callback only logs whatever
                    // the page function returns.
                    webView.evaluateJavascript("javascript:" + cb + "('" + jsonResult.toString() + "')", new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String value) {
                            LogUtil.e("ddddddd", value);
                        }
                    });
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
