/*
 * Shows a web form for applying to set up a class inside a WebView and links it to native screens.
 * onCreateView shows a progress dialog, reads the stored member number and loads the form page.
 * MyWebViewClient, installed by inData, closes that dialog when a page finishes and pushes the
 * member number into the page through a javascript: URL. It also reacts to "ok" and "error" in
 * URLs with toasts and a success dialog. Page script can call opennymber on the object registered
 * as imagelistner to open ApplyClassActivity, and the success dialog's button leads back to
 * MainUI.
 */
package com.zalletra.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zalletra.main.ApplyClassActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.R;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

/**
 * The lint suppression covers enabling JavaScript, which the page needs both for the imagelistner
 * bridge and for the androidRollBack call made after each finished load.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ApplyClassFragment extends Fragment {
    private WebView webView;
    private DialogProgressHelper dialogProgressHelper;
    private View view;
    private String num;
    private ProgressBar pb_apply_class;
    /**
     * Passed to MainUI as the tab to show after a successful application; nothing in this class
     * assigns it, so MainUI always receives 0.
     */
    private int currentItem = 0;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_apply_class, null);
        webView = (WebView) view.findViewById(R.id.web_view);
        // The dialog opened here is closed only in MyWebViewClient.onPageFinished, so it stays up
        // until the first page load completes.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
        // Read once at creation; if getProperty returns null, string concatenation sends the text
        // null, inside quotes, to androidRollBack.
        num = StoreUtils.getProperty(getActivity(), "KEY_REG_NUMBER");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(ServiceUtilsNew.SERVICE_SERVICES_ADDR + "wap/cjbj/AddClass.jsp");
        // Registered under the name imagelistner, so page script calls
        // imagelistner.opennymber(...); on newer Android versions only methods marked
        // @JavascriptInterface are reachable from the page.
        webView.addJavascriptInterface(new JavascriptInterface(getActivity()), "imagelistner");
        webView.setWebViewClient(new WebViewClient() {
            @SuppressLint("JavascriptInterface")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // inData replaces the WebViewClient set just above with MyWebViewClient; loadUrl only
        // queues the load, so MyWebViewClient is the client that receives this page's callbacks.
        inData();
        return view;
    }
    //暴露方法

    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Called from page script on a WebView background thread, not the UI thread; the number
         * passed by the page, not the stored member number, becomes the "num" extra, and the
         * Context from construction starts the activity.
         */
        @android.webkit.JavascriptInterface
        public void opennymber(String num) {
            Intent intent = new Intent();
            intent.putExtra("num", num);
            intent.setClass(context, ApplyClassActivity.class);
            context.startActivity(intent);
        }
    }


    public void inData() {
        webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Invoked from onPageFinished, so the member number is sent again on every completed load,
     * including result pages.
     */
    private void addImageClickListner() {
        // 把会员号传给页面的 androidRollBack 函数
        webView.loadUrl("javascript:androidRollBack('" + num + "')");
    }

    /**
     * Sends tel: links to the dialer and watches URLs for the success and failure markers.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result;
            // A tel: link is handed whole to ACTION_VIEW, and returning true stops the WebView
            // from trying to load it itself.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                result = true;
            } else {
                // The default returns false, so other URLs load inside this WebView rather than in
                // an external browser.
                result = super.shouldOverrideUrlLoading(view, url);
            }
            return result;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Closed on each finished load, not only the first.
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            addImageClickListner();
            // Success is detected by substring only: any finished URL containing ok anywhere shows
            // the toast and opens a new success dialog each time.
            if (url.contains("ok")) {
                Toast.makeText(getActivity(), "申请建班成功了", Toast.LENGTH_SHORT).show();
                showDialogT();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
            // Failure is detected when a load starts on a URL containing error; it only shows a
            // toast and lets the load continue.
            if (url.contains("error")) {
                Toast.makeText(getActivity(), "您的网速太慢了,申请失败", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Adds nothing to the default handling, so load errors reported here produce no toast.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }

    private Dialog exitDialog;

    /**
     * 显示申请成功对话框
     */
    private void showDialogT() {
        // A new Dialog is built on every success and stored in exitDialog, replacing the reference
        // to any earlier one.
        exitDialog = new Dialog(getActivity(), R.style.dlg_priority);
        View dialogView = LayoutInflater
                .from(getActivity())
                .inflate(R.layout.exit_layout_jianban, null);
        exitDialog.setContentView(dialogView);
        ImageView img_bg = (ImageView) dialogView.findViewById(R.id.img_bg);
        img_bg.setImageBitmap(Utils.readBitMap(getActivity(),R.drawable.tu_tanchuang_chenggong));
        Button login = (Button) dialogView.findViewById(R.id.btn_login);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_login:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        // After dismissing, MainUI is started with currentItem; the activity
                        // hosting this fragment is not finished here.
                        Intent intent = new Intent(getActivity(), MainUI.class);
                        intent.putExtra("currentItem", currentItem);
                        startActivity(intent);
                        break;
                }
            }
        };
        login.setOnClickListener(clickListener);
        exitDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
