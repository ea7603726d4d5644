/*
 * Shows a document address in a WebView under a given title and lets the top-right text start a
 * download of the same address. show() puts url and name into the Intent and getIntentDate reads
 * them back. bindViews finds the WebView, and initViews uses all three, so it relies on the other
 * two having run first.
 */
package com.zalletra.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletra.base.BaseActivity;
import com.zalletra.utils.FileUtil;

/**
 * Shows a course document ("url") under its name ("name"); the top-right button saves it.
 */
public class FileDisplayActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    private WebView webView;
    private String url;
    private String name;

    /**
     * The extra keys used here must match the ones read in getIntentDate. A null url is passed
     * through as is, and the page then skips loading.
     */
    public static void show(Context context, String url, String name) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_file_display;
    }

    @Override
    protected void bindViews() {
        webView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    protected void initViews() {
        mainTopTitle.setText(name);
        mainTopRight.setText("下载");
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListeners() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // With no url, the download button does nothing.
                if (url != null) {
                    FileUtil.downFile(context, url, null);
                }
                break;
        }
    }
}
