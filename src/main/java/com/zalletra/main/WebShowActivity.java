/*
 * Shows the web page named by the launching intent in a JavaScript-enabled WebView, with a back
 * button and a share button in the top bar. bindViews loads the address that getIntentDate stored
 * in string, so that extra must already be read when the view is bound. The share button builds a
 * one-key share dialog around the same address, and a completed share reports the work id and the
 * stored registration number through ShareUtils. The lifecycle callbacks pause and resume WebView
 * timers, and the page is blanked only when the screen is finishing.
 */
package com.zalletra.main;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.zalletra.base.BaseActivity;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.HashMap;

//作品展示页面
public class WebShowActivity extends BaseActivity {
    private TextView main_top_title;
    private ImageButton main_top_left;
    private TextView main_top_right;
    private WebView webView;
    /**
     * Page address from the intent; it is loaded into the WebView and reused as the share title
     * link, link and site link.
     */
    String string = null;
    private String num;
    /**
     * Id of the shown work; it is passed to ShareUtils.shareComplete only after a share completes.
     */
    private String wsId = null;
    /**
     * Starts as "" so the share report gets a non-null value even before bindViews reads the
     * stored number.
     */
    private String regNumber ="";
    /**
     * Compared with "talentShow" to decide whether a share click is counted in statistics.
     */
    private String type="";



    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // A missing extra gives null, which loadUrl then receives in bindViews.
        string = getIntent().getStringExtra("jsp");
        wsId = getIntent().getStringExtra("wsId");
        type = getIntent().getStringExtra("talentShow");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void bindViews() {
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        // The stored property may be absent, so null becomes "" before it reaches
        // ShareUtils.shareComplete.
        if(regNumber == null){
            regNumber = "";
        }
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("作品展示");
        main_top_right = (TextView) findViewById(R.id.main_tv_right);
        main_top_right.setVisibility(View.VISIBLE);
        main_top_right.setText("分享");
        webView = (WebView) findViewById(R.id.web_view);
        num = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(string);
        // The custom client lets one fixed topic address close this screen instead of being
        // loaded.
        webView.setWebViewClient(new MyWebViewClient());
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        main_top_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the constant first, a null type from the intent just yields false and no
                // event is logged.
                if("talentShow".equals(type)){
                    Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_talentShow", "C4_才艺秀场_秀作品里_分享");
                }
                OnekeyShare oks = new OnekeyShare();
                // Hides the SMS platform from the share grid.
                oks.addHiddenPlatform("ShortMessage");
                oks.disableSSOWhenAuthorize();
                oks.setTitle("快来围观我的作品，有木有很赞!");
                oks.setTitleUrl(string);
                oks.setText("在“云舒写”，读名著学方法，实用又有趣，快和我一起加入吧！");
                oks.setImageUrl("http://pic.example/Ad/2016/08/04/03/1470282052593.jpg");
                oks.setUrl(string);
                oks.setComment("我是测试评论文本");
                oks.setSite(getString(R.string.app_name));
                oks.setSiteUrl(string);
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void	onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                        // Reports the share with code 2 and the chosen platform's name; onError
                        // and onCancel do nothing.
                        ShareUtils.shareComplete(wsId,regNumber,2,platform.getName());
                    }

                    @Override
                    public void	onError(Platform platform, int i, Throwable throwable) {

                    }
                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                oks.setShareContentCustomizeCallback	(new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        // For Weibo only, the post becomes plain text with the page address
                        // appended, so the link still appears without the title and link fields.
                        if("SinaWeibo".equals(platform.getName())) {
                            paramsToShare.setShareType(Platform.SHARE_TEXT);
                            paramsToShare.setText("在“云舒写”，读名著学方法，实用又有趣，快和我一起加入吧！" + string);
                        }
                    }
                });
                oks.show(WebShowActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 激活WebView为活跃状态，能正常执行网页的响应
        webView.setVisibility(View.VISIBLE);
        // pauseTimers and resumeTimers act on every WebView in the process, so they are paired
        // across onPause and onResume.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 离开页面时暂停WebView的计时器，关闭页面时清空内容
        webView.pauseTimers();
        // A plain pause keeps the page; only when leaving for good is it replaced with a blank
        // page so scripts and media stop.
        if (isFinishing()) {
            webView.loadUrl("about:blank");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("lkjljlk", url);
            // Any URL containing the topic address closes the screen, and returning true stops the
            // WebView from loading it; other URLs go to default handling.
            if (url.contains("http://topic.eqxiu.com/topic/1068.html")) {
                finish();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

}
