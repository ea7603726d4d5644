/*
 * Hosts a web page for applying to create a class and reacts to the URLs it visits. The WebView
 * runs with JavaScript on and exposes a bridge named "imagelistner" whose method can reopen this
 * activity. After each finished page the page's androidRollBack function gets the stored
 * registration number. Reaching the success URL stores isApplySuccess as 1 and finishes, the error
 * URL stores 0 and finishes, and the copy URL puts its trailing text on the clipboard before
 * finishing. A progress dialog shown before the first load is closed on each finished page.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

/**
 * 申请建班
 */
public class ApplyClassActivity extends BaseActivity {
    private int currentItem = 4;
    private WebView webView;
    private ImageButton main_top_left;
    private TextView main_top_title;
    private String num;
    private String regNumber;
    private Dialog exitDialog;
    private DialogProgressHelper dialogProgressHelper;
    private String copyText;

    @Override
    protected int getContentViewResId() {
        // regNumber is read here, when the layout id is requested, and used by the first
        // WebViewClient set in bindViews.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return R.layout.activity_applyclass;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("申请建班");

        webView = (WebView) findViewById(R.id.web_view);

        // Shown before the page loads and closed by MyWebViewClient.onPageFinished.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        num = StoreUtils.getProperty(context, "KEY_REG_NUMBER");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        String url = ServiceUtilsNew.SERVICE_APP_WAP + "applyclass/visit.jsp";
        webView.loadUrl(url);


        webView.addJavascriptInterface(new JavascriptInterface(context),"imagelistner");




        // This client answers true for every link, so the WebView loads none of them itself;
        // intData replaces it with MyWebViewClient.
        webView.setWebViewClient(new WebViewClient() {
            @SuppressLint("JavascriptInterface")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.addJavascriptInterface(context,"androidRollBack("+regNumber+")");
                return true;
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }



    @Override
    protected void intData() {
        super.intData();



        webView.setWebViewClient(new MyWebViewClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timers are resumed here and paused in onPause; on finishing, the blank page stops any
        // script still running.
        webView.setVisibility(webView.VISIBLE);
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseTimers();
        if (isFinishing()) {
            webView.loadUrl("about:blank");
        }
    }

    private void addImageClickListner() {
        // Calls the page's androidRollBack with num quoted as a string argument, for example
        // androidRollBack('123').
        webView.loadUrl("javascript:androidRollBack('" + num + "')");
    }
    //隐藏
    private void showDialogT() {
        // Builds a success dialog whose button opens MainUI on tab currentItem, which is 4.
        exitDialog = new Dialog(context, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.exit_layout_jianban, null);
        exitDialog.setContentView(dialogView);
        ImageView img_bg = (ImageView) dialogView.findViewById(R.id.img_bg);
        img_bg.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_tanchuang_chenggong));

        Button login = (Button)dialogView.findViewById(R.id.btn_login);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.btn_login:
                        if (null != exitDialog) {
                            exitDialog.dismiss();
                        }
                        Intent intent = new Intent(context,MainUI.class);
                        intent.putExtra("currentItem",currentItem);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        };
        login.setOnClickListener(clickListener);

        exitDialog.show();
    }



    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden and destroyed before super.onDestroy runs.
        webView.setVisibility(webView.GONE);
        webView.destroy();
        super.onDestroy();
    }

    /**
     * The bridge class added to the WebView; only methods carrying the JavascriptInterface
     * annotation can be called from page scripts.
     */
    public static class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }
        @android.webkit.JavascriptInterface
        public void opennymber(String num) {
            Intent intent = new Intent();
            intent.putExtra("num", num);
            intent.setClass(context, ApplyClassActivity.class);
            context.startActivity(intent);
        }
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean ret = true;
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } else {
                ret = super.shouldOverrideUrlLoading(view, url);
            }
            return ret;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is switched on again, the progress dialog closed and androidRollBack
            // called after every finished page, before the URL is checked for success or copy.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            addImageClickListner();
            if (url.contains("http://services.app.example/ok")) {//申请成功
                StoreUtils.setIntValue(context, "isApplySuccess", 1);
                finish();
            }

            else if (url.contains("http://services.app.example/copy/")) {
                // Spaces are removed, then "/weichat" if present, else "/qq", then the copy
                // prefix; for example prefix plus "ab c1/weichat" becomes "abc1" on the clipboard.
                String str = url.replace(" ", "");
                if (str.contains("/weichat")) {
                    str = str.replace("/weichat", "");
                } else if (str.contains("/qq")) {
                    str = str.replace("/qq", "");
                }
                copyText = str.replace("http://services.app.example/copy/", "");
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(copyText);// 复制
                showToast("信息获取微信号成功");
                Log.e("ljljjl", copyText);

                finish();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The error URL is checked when loading starts, so the activity finishes without
            // waiting for that page to finish.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);

            if (url.contains("http://services.app.example/error")) {//跳转页面
                showToast("服务器异常,申请失败");
                StoreUtils.setIntValue(context, "isApplySuccess", 0);
                finish();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }
}
