/*
 * Shows a web page in a WebView with a top bar. The address and bar title come from the "url" and
 * "title" extras, and JavaScript and wide viewport are switched on before the page loads. While
 * title is null or empty, each title the page reports replaces the bar text. The back button steps
 * back through the page history and closes the screen once there is none.
 */
package com.zalletra.main;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;

/**
 * Web page opened from an address ("url"). The bar shows the "title" extra, or the page's own
 * title when none is given.
 */
public class AutoTitleActivity extends BaseActivity {
    protected String url;
    protected String title;
    private WebView webView;
    private ImageButton main_top_left;
    private TextView main_top_title;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Either extra is null when it is absent from the intent.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_autotitle;
    }

    @Override
    protected void bindViews() {
        webView = (WebView) findViewById(R.id.web_view);
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
    }

    @Override
    protected void initViews() {
        // An empty title is still set here but counts as missing below, so the page's title then
        // replaces it.
        if (title != null) {
            main_top_title.setText(title);
        }
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (title == null || "".equals(title)) {
                    main_top_title.setText(pageTitle);
                }
            }
        });
        // With a null or empty address nothing is loaded and the page stays blank.
        if (url != null && !"".equals(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first walks the page history; only when there is none does it close the
                // screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown so it stops its page work.
        webView.destroy();
        super.onDestroy();
    }
}
