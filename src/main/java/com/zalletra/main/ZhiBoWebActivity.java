/*
 * Shows a web page in a WebView under a title taken from the launching intent, with an optional
 * progress dialog that the page-finished callback closes. getIntentDate must run before initViews,
 * which reads the extras, and bindViews before both initViews and initListeners, which use the
 * views; onDestroy stops the page and releases the WebView.
 */
package com.zalletra.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;

/**
 * A live session held on a web page (live type 3): shows the page at "url" under the title
 * "title"; a loading dialog covers the page until it has loaded unless "isShowPressDialog" is "no".
 */
public class ZhiBoWebActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title;
    private WebView webView;
    /**
     * All three come from intent string extras and are null when an extra is missing.
     */
    private String url, title, isShowPressDialog;
    private DialogProgressHelper dialogProgressHelper;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        isShowPressDialog = getIntent().getStringExtra("isShowPressDialog");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_zhibo_web;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        webView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    protected void initViews() {
        main_top_title.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is installed before loadUrl so that the first page's onPageFinished already
        // reaches it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }
        });
        // Only the exact value "no" hides the dialog; a missing extra (null) or any other value
        // shows it. When the dialog is hidden, dialogProgressHelper stays null and onPageFinished
        // passes null to closeProcessDialog.
        if (!"no".equals(isShowPressDialog)) {
            dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        }
        webView.loadUrl(url);
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_top_left) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped before destroy, and the dialog is closed here as well, since
        // otherwise only a finished page load would close it.
        webView.stopLoading();
        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
        webView.destroy();
        super.onDestroy();
    }
}
