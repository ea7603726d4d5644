/*
 * Full-screen share dialog that reads share details from intent extras, builds the share title and
 * text, and sends a share through ShareSDK when the QQ, WeChat or WeChat Moments icon is tapped.
 * onCreate binds the views with ButterKnife, loads regNumber, then calls getIntentData, which
 * calls initData to fill shareTitle and objectContent. Every share method registers a listener
 * whose onComplete passes timelineId, regNumber and the channel name to ShareUtils.shareComplete.
 * Errors and cancellations are ignored. The activity finishes right after a share is started or
 * when the back icon is tapped.
 */
package com.zalletra.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;

import java.util.HashMap;

public class ShareActivity extends Activity {

    /**
     * ButterKnife.bind in onCreate fills these bound views, so they are not usable before that
     * call.
     */
    @BindView(R.id.ll_qq)
    ImageView llQq;
    @BindView(R.id.ll_wechat)
    ImageView llWechat;
    @BindView(R.id.ll_wechatmoments)
    ImageView llWechatmoments;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_share)
    TextView tvShare;


    /**
     * A value of "2" keeps the passed title and objectContent. Any other value replaces both in
     * initData.
     */
    private String type;
    private String title;
    private String objectContent;
    /**
     * Read from the "timeLineId" extra (capital L) and sent with every completion report.
     */
    private String timelineId;
    private String shareTitle;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_layout_apply);
        ButterKnife.bind(this);
        // Stretches the window to match its parent in both directions.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Loaded before getIntentData so regNumber is set before any share can report completion.
        regNumber=   StoreUtils.getProperty(this, "KEY_REG_NUMBER");
        getIntentData();

    }

    private String regNumber;
    private void getIntentData() {
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        objectContent = getIntent().getStringExtra("objectContent");
        url = getIntent().getStringExtra("url");
        timelineId = getIntent().getStringExtra("timeLineId");
        LogUtil.e("ddddddd",type+"//"+title+"// "+objectContent+"//"+timelineId+"//"+url);
        initData();
    }

    private void initData() {
        if(type.equals("2")){
            // For example, with type "2" and title "X", the share title is "X" and the text comes
            // from the extra. With any other type, a fixed title is used and the text is a
            // template with the title inserted.
            shareTitle=title;
        }else{
            shareTitle="快来围观我的作品，有木有很赞!";
            objectContent="我在“阅读园”读"+title+"，读名著 学方法，一起来吧！";
        }
    }





    /**
     * Each share button starts the share and then finishes the activity at once. Any completion
     * report then arrives through the listener registered in the share method.
     */
    @OnClick({R.id.ll_qq, R.id.ll_wechat, R.id.ll_wechatmoments, R.id.iv_back,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_qq:
                shareQQ();
                finish();
                break;
            case R.id.ll_wechat:
                shareWechat();
                finish();
                break;
            case R.id.ll_wechatmoments:
                shareWechatmoments();
                finish();
                break;

            case R.id.iv_back:
                finish();
                break;

        }
    }

    private void shareWechat() {
        Platform.ShareParams sp2 = new Platform.ShareParams();
        // The same url is used as the title link, the site URL and the page URL, and the share
        // type is set to a web page.
        sp2.setTitle(shareTitle);
        sp2.setTitleUrl(url);  // 标题的超链接
        sp2.setText(objectContent);
        sp2.setImageUrl("http://images.example/Ad/2016/08/04/03/1470282052593.jpg");//网络图片rul
        sp2.setSiteUrl(url);
        sp2.setUrl(url);
        sp2.setShareType(Platform.SHARE_WEBPAGE);
        // The WeChat platform is looked up by name from ShareSDK.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Reports a finished share with the value 1 and the channel name "Wechat".
                ShareUtils.shareComplete(timelineId,regNumber,1,"Wechat");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
       wechat.share(sp2);

    }

    private void shareWechatmoments() {
        Platform.ShareParams sp3 = new Platform.ShareParams();
        sp3.setTitle(shareTitle);
        sp3.setTitleUrl(url);  // 标题的超链接
        sp3.setText(objectContent);
        sp3.setImageUrl("http://images.example/Ad/2016/08/04/03/1470282052593.jpg");//网络图片rul
        sp3.setSiteUrl(url);
        sp3.setUrl(url);
        // Uses the same fields as the WeChat share, but the target is the Moments platform.
        sp3.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Reports a finished share with the value 1 and the channel name "WechatMoments".
                ShareUtils.shareComplete(timelineId,regNumber,1,"WechatMoments");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
         wechatMoments.share(sp3);

    }

    private void shareQQ() {
        // The QQ share sets no share type. Instead it adds a fixed site label next to the site
        // URL.
        Platform.ShareParams sp1 = new Platform.ShareParams();
        sp1.setTitle(shareTitle);
        sp1.setTitleUrl(url);  // 标题的超链接
        sp1.setText(objectContent);
        sp1.setImageUrl("http://images.example/Ad/2016/08/04/03/1470282052593.jpg");//网络图片rul
        sp1.setSite("阅读园");
        sp1.setSiteUrl(url);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Reports a finished share with the value 1 and the channel name "QQ".
                ShareUtils.shareComplete(timelineId,regNumber,1,"QQ");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
         qq.share(sp1);
     }

    private void shareWeibo() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(objectContent + url);
        sp.setImageUrl("http://images.example/Ad/2016/08/04/03/1470282052593.jpg");
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ShareUtils.shareComplete(timelineId,regNumber,1,"SinaWeibo");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

    }
}
