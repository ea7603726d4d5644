/*
 * Shows one full-screen overlay at a time by adding an inflated view straight to the
 * WindowManager. There are four kinds: a share prompt with three share targets, a one-key share
 * prompt, a challenge-success card and a course-finish card. Each show method runs the same steps:
 * check and set the static isShown flag, store the context and WindowManager, build match-parent
 * layout params, inflate its layout into the shared contentView, register the home-key receiver,
 * wire click and back-key listeners, and finally add the view. Every dismissal goes through
 * hidePopupWindow, which undoes the registration and the addView. Because all of this state is
 * static, a show call made while an overlay is up is ignored rather than stacked.
 */
package com.zalletra.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalletra.main.R;

import java.util.HashMap;

public class WindowUtils {
    /**
     * Captured on each show and reused by hidePopupWindow to remove the overlay, so removal always
     * targets the manager of the most recent show.
     */
    private static WindowManager wm = null;
    /**
     * Re-read from StoreUtils on every show. The share callbacks read this static field when they
     * fire, not a copy taken when the listener was built.
     */
    private static String regNumber = "";
    /**
     * The single overlay view. Each show overwrites it, so hidePopupWindow can only ever remove
     * the latest one.
     */
    private static View contentView = null;
    /**
     * Context of the latest show. The receiver is registered against it and later unregistered
     * from it, so a hide needs a prior show to have set it.
     */
    private static Context mContext = null;
    /**
     * Single-instance guard. It is set before inflation and cleared only in hidePopupWindow after
     * removeView. If an exception escapes between those two points, it stays true and every later
     * show returns early until hidePopupWindow runs.
     */
    public static Boolean isShown = false;

    /**
     * Inflates alert_layout_apply with a back button and three share rows. When type equals "2",
     * the caller's title and objectContent are shared verbatim. Any other value uses fixed text
     * with the title embedded in the share text. Each share row builds its parameters, sends the
     * share, then hides the overlay. A completed share is reported through
     * ShareUtils.shareComplete with timelineId, regNumber, 1 and the platform name. type must not
     * be null, because equals is called on it.
     */
    public static void showUpdateSuccessDialog(final Context context, final String title, final String objectContent, final String url, final String timelineId, final String type) {
        // Returning here keeps a second view from being added over the first and keeps the
        // receiver from being registered twice.
        if (isShown) {
            LogUtil.e("ddddd", "return cause already shown");
            return;
        } else {
            isShown = true;
            // 获取 WindowManager
            mContext = context;
            // "window" is the value of Context.WINDOW_SERVICE.
            wm = (WindowManager) mContext
                    .getSystemService("window");

            LogUtil.e("ddddd", "我走了222");

            // 设置 LayoutParams 相关参数
            WindowManager.LayoutParams para = new WindowManager.LayoutParams();
            para.height = WindowManager.LayoutParams.MATCH_PARENT;
            para.width = WindowManager.LayoutParams.MATCH_PARENT;
            para.format = PixelFormat.TRANSPARENT;
            // Lays the window out over the whole screen, status bar area included.
            // FLAG_NOT_FOCUSABLE is not set, so the window can take key focus, which the back-key
            // listener below depends on.
            para.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            para.gravity = Gravity.CENTER;
            // API 19 (KITKAT) and above get TYPE_TOAST. Older releases get TYPE_SYSTEM_ALERT,
            // which Android only allows with the SYSTEM_ALERT_WINDOW permission.
            if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
                para.type = WindowManager.LayoutParams.TYPE_TOAST;
            }else {
                para.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            // Stored before any listener exists, so a share that completes later reports the
            // registration number current at that moment.
            regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
            // 以下都是在此View基础上的操作
            contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.alert_layout_apply, null);
            // Registered on every show and paired with the unregister in hidePopupWindow, so
            // pressing Home dismisses the overlay.
            IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            mContext.registerReceiver(homeListenerReceiver, homeFilter);

            final ImageView iv_back = (ImageView) contentView
                    .findViewById(R.id.iv_back);
            ImageView tuShareView = (ImageView) contentView.findViewById(R.id.iv_tu_share);

            TextView shareView = (TextView) contentView.findViewById(R.id.tv_share);
            final String shareTitle;
            final String shareText;
            // For example, with type "2" and title "A", the share title is "A" and the text is
            // objectContent. With type "1", the title is the fixed phrase and the text wraps "A"
            // inside a fixed sentence.
            if (type.equals("2")) {
                shareTitle = title;
                shareText = objectContent;
            } else {
                shareTitle = "快来围观我的作品，有木有很赞!";
                shareText = "我在“墨读园”读" + title + "，读名著 学方法，一起来吧！";
            }


            LinearLayout ll_wechat = (LinearLayout) contentView.findViewById(R.id.ll_wechat);
            LinearLayout ll_wechatmoments = (LinearLayout) contentView.findViewById(R.id.ll_wechatmoments);
            LinearLayout ll_qq = (LinearLayout) contentView.findViewById(R.id.ll_qq);

            // One listener serves all four clickable views and dispatches on the view id. The
            // share details are captured from the final locals above.
            View.OnClickListener shareClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_back:
                            hidePopupWindow();
                            break;
                        case R.id.ll_wechat:
                            // The Wechat and WechatMoments cases build identical parameters. Only
                            // the platform name differs, along with the name passed to
                            // shareComplete.
                            Platform.ShareParams sp = new Platform.ShareParams();
                            sp.setTitle(shareTitle);
                            sp.setTitleUrl(url);
                            sp.setText(shareText);
                            sp.setImageUrl("http://pic.example/Ad/2016/08/04/03/1470282052593.jpg");
                            sp.setSiteUrl(url);
                            sp.setUrl(url);
                            // SHARE_WEBPAGE makes the share a link card pointing at url. The
                            // title, site and link fields all carry that same url.
                            sp.setShareType(Platform.SHARE_WEBPAGE);
                            final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                            wechat.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    // Only successful completion is reported. Errors and cancels
                                    // do nothing.
                                    ShareUtils.shareComplete(timelineId, regNumber, 1, "Wechat");
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(Platform platform, int i) {

                                }
                            });
                            // 执行图文分享
                            wechat.share(sp);
                            // The overlay is removed right after share() returns, without waiting
                            // for the result. The callback still works because it uses only the
                            // captured timelineId and the static regNumber.
                            hidePopupWindow();
                            break;
                        case R.id.ll_wechatmoments:
                            Platform.ShareParams sp1 = new Platform.ShareParams();
                            sp1.setTitle(shareTitle);
                            sp1.setTitleUrl(url);
                            sp1.setText(shareText);
                            sp1.setImageUrl("http://pic.example/Ad/2016/08/04/03/1470282052593.jpg");
                            sp1.setSiteUrl(url);
                            sp1.setUrl(url);
                            sp1.setShareType(Platform.SHARE_WEBPAGE);
                            final Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                            wechatMoments.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    ShareUtils.shareComplete(timelineId, regNumber, 1, "WechatMoments");
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(Platform platform, int i) {

                                }
                            });
                            // 执行图文分享
                            wechatMoments.share(sp1);
                            hidePopupWindow();
                            break;
                        case R.id.ll_qq:
                            // Unlike the Wechat cases, QQ gets a site name and no setUrl or share
                            // type. The link travels through titleUrl and siteUrl.
                            Platform.ShareParams sp2 = new Platform.ShareParams();
                            sp2.setTitle(shareTitle);
                            sp2.setTitleUrl(url);
                            sp2.setText(shareText);
                            sp2.setImageUrl("http://pic.example/Ad/2016/08/04/03/1470282052593.jpg");
                            sp2.setSite("墨读园");
                            sp2.setSiteUrl(url);

                            final Platform qq = ShareSDK.getPlatform(QQ.NAME);
                            qq.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    ShareUtils.shareComplete(timelineId, regNumber, 1, "QQ");
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(Platform platform, int i) {

                                }
                            });
                            qq.share(sp2);
                            // Hiding after share() means the overlay has already closed when the
                            // QQ result arrives.
                            hidePopupWindow();
                            break;

                    }
                }

            };


            // The back key closes the overlay and returns true to consume the event. Other keys
            // return false and pass on. The back key can arrive as both down and up events. On the
            // second call, hidePopupWindow finds isShown already false: only its unregister runs
            // again, and the exception that throws is caught.
            contentView.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK: {
                            // 返回键关闭弹窗
                            hidePopupWindow();
                            return true;
                        }
                    }
                    return false;
                }
            });
            // The back button goes through the shared listener, so its dismissal matches the back
            // key.
            iv_back.setOnClickListener(shareClickListener);
            ll_wechat.setOnClickListener(shareClickListener);
            ll_wechatmoments.setOnClickListener(shareClickListener);
            ll_qq.setOnClickListener(shareClickListener);
            LogUtil.e("ddddd", "我走了222");
            // 显示弹窗
            wm.addView(contentView, para);
        }
    }

    /**
     * Shared teardown for all four overlays and for the home-key receiver. homeListenerReceiver is
     * a final field set at class load, so the null check always passes and the unregister runs on
     * every call. When nothing is registered, for example on a repeated hide, the exception is
     * caught and printed. The view is removed only while isShown is set and contentView exists.
     * Clearing the flag afterwards lets the next show proceed.
     */
    public static void hidePopupWindow() {
        com.zalletra.utils.LogUtil.i("dddddd", "hide " + isShown + ", " + contentView);
        if (homeListenerReceiver != null) {
            try {
                mContext.unregisterReceiver(homeListenerReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isShown && null != contentView) {
            com.zalletra.utils.LogUtil.i("ddddddd", "hidePopupWindow");
            // Uses the wm stored by the latest show. The view was added through that manager, so
            // removing it through the same one pairs the two calls.
            wm.removeView(contentView);
            isShown = false;
        }
    }

    /**
     * Static, so the same instance is registered by every show. It reacts only to
     * ACTION_CLOSE_SYSTEM_DIALOGS whose "reason" extra equals "homekey". Any other reason, or a
     * missing extra, leaves the overlay up.
     */
    private final static BroadcastReceiver homeListenerReceiver = new BroadcastReceiver() {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                // A missing reason extra yields null and is skipped, so equals is never called on
                // null.
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        // home key处理点
                        LogUtil.e("ddddddd", "监听到home 键了 ");
                        hidePopupWindow();
                    }
                }
            }
        }
    };

    /**
     * Inflates dialog_finish_rcbook_plan_layout with an exit button and a share button. Share
     * opens the OnekeyShare panel, limited to the given platform when that is not null, and then
     * hides the overlay. The result callback only logs, so nothing is reported back to the server
     * from here.
     */
    public static void showRCJobSuccessDialog(Context context, final String platform, final String url, final String timelineId) {
        if (isShown) {
            LogUtil.e("ddddd", "return cause already shown");
            return;
        } else {
            isShown = true;
            // 获取 WindowManager
            mContext = context;
            wm = (WindowManager) mContext
                    .getSystemService("window");

            LogUtil.e("ddddd", "我走了222");

            // 设置 LayoutParams 相关参数
            WindowManager.LayoutParams para = new WindowManager.LayoutParams();
            para.height = WindowManager.LayoutParams.MATCH_PARENT;
            para.width = WindowManager.LayoutParams.MATCH_PARENT;
            para.format = PixelFormat.TRANSPARENT;
            para.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            para.gravity = Gravity.CENTER;

            if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
                para.type = WindowManager.LayoutParams.TYPE_TOAST;
            }else {
                para.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
            // 以下都是在此View基础上的操作
            contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.dialog_finish_rcbook_plan_layout, null);
            IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // Same registration as in the other shows; hidePopupWindow removes it.
            mContext.registerReceiver(homeListenerReceiver, homeFilter);

            Button cancel = (Button) contentView
                    .findViewById(R.id.btn_exit);
            Button login = (Button) contentView
                    .findViewById(R.id.btn_share);
            TextView view1 = (TextView) contentView.findViewById(android.support.v4.R.id.text2);
            View.OnClickListener shareClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_exit:
                            hidePopupWindow();
                            break;
                        case R.id.btn_share:
                            // A new OnekeyShare is built on each click, so settings from an
                            // earlier click never carry over.
                            OnekeyShare oks = new OnekeyShare();
                            // A null platform leaves OnekeyShare free to offer its own choice of
                            // targets.
                            if (platform != null) {
                                oks.setPlatform(platform);
                            }
                            Log.e("asdasd", "1111");
                            oks.disableSSOWhenAuthorize();
                            // url is used as a local image path only when it is neither null nor
                            // empty. For example, "" leaves the share without an image.
                            if (url != null && !"".equals(url)) {
                                oks.setImagePath(url);
                            }
                            oks.setCallback(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    LogUtil.e("dddddddd", platform.getName() + "//" + i);
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(Platform platform, int i) {

                                }
                            });
                            // The panel is shown with the stored mContext. The overlay is hidden
                            // only after show() returns.
                            oks.show(mContext);
                            hidePopupWindow();
                            break;

                    }
                }

            };


            contentView.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK: {
                            // 返回键关闭弹窗
                            hidePopupWindow();
                            return true;
                        }
                    }
                    return false;
                }
            });
            cancel.setOnClickListener(shareClickListener);
            login.setOnClickListener(shareClickListener);
            LogUtil.e("ddddd", "我走了222");
            // 显示弹窗
            wm.addView(contentView, para);
        }
    }

    /**
     * type 1 shows the red icon, the submission title and a button that calls
     * ShareUtils.shareActivity. Any other value shows the blue icon, the daily-study title and a
     * button that calls shareWechatMoments. The listener captures type as a final value, so the
     * button always matches the text shown.
     */
    public static void challengeSuccessDialog(Context context, final int type) {

        if (isShown) {
            LogUtil.e("ddddd", "return cause already shown");
            return;
        } else {
            isShown = true;
            // 获取 WindowManager
            mContext = context;
            wm = (WindowManager) mContext
                    .getSystemService("window");

            LogUtil.e("ddddd", "我走了222");

            // 设置 LayoutParams 相关参数
            WindowManager.LayoutParams para = new WindowManager.LayoutParams();
            para.height = WindowManager.LayoutParams.MATCH_PARENT;
            para.width = WindowManager.LayoutParams.MATCH_PARENT;
            para.format = PixelFormat.TRANSPARENT;
            para.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            para.gravity = Gravity.CENTER;
            if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
                para.type = WindowManager.LayoutParams.TYPE_TOAST;
            }else {
                para.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
            // 以下都是在此View基础上的操作
            contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.dialog_course_challenge_success, null);
            IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            mContext.registerReceiver(homeListenerReceiver, homeFilter);

            ImageView iv_exit = (ImageView) contentView.findViewById(R.id.iv_exit);
            ImageView iv_boashi_type = (ImageView) contentView.findViewById(R.id.iv_boashi_type);
            TextView tv_share_reward = (TextView) contentView.findViewById(R.id.tv_share_reward);
            TextView tv_goto_plan = (TextView) contentView.findViewById(R.id.tv_goto_plan);
            TextView tv_challenge_title = (TextView) contentView.findViewById(R.id.tv_challenge_title);

            // Html.fromHtml renders the <u> tag as underlined text in the TextView.
            String content =  "完成任务，集齐宝石，可获得墨读园学习大礼包  <u>查看详情 >></u>";

            tv_goto_plan.setText(Html.fromHtml(content));

            // The branch runs once at inflation. For example, type 2 falls into the else branch,
            // just as any other value except 1 does.
            if (type == 1) {
                // ImageUtil.readBitMap loads the drawable into a bitmap set directly on the view.
                iv_boashi_type.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_tzjl_red1));
                tv_challenge_title.setText("作品提交成功");
                tv_share_reward.setText("分享作品");
            } else {
                iv_boashi_type.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_tzjl_blue1));
                tv_challenge_title.setText("今日完成学习");
                tv_share_reward.setText("分享阅读成就");
            }

            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_exit:
                            hidePopupWindow();
                            break;
                        case R.id.tv_share_reward:
                            // Hides first, so the overlay no longer covers the screen when the
                            // share starts.
                            hidePopupWindow();
                            if (type == 1) {
                                // The share calls pass empty strings for the text fields, so their
                                // content depends on ShareUtils alone.
                                ShareUtils.shareActivity(context,"","","","");
                            } else {
                                ShareUtils.shareWechatMoments(context,"","","","",null);
                            }

                            break;

                    }
                }

            };


            contentView.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK: {
                            // 返回键关闭弹窗
                            hidePopupWindow();
                            return true;
                        }
                    }
                    return false;
                }
            });
            iv_exit.setOnClickListener(clickListener);
            tv_share_reward.setOnClickListener(clickListener);
            tv_goto_plan.setOnClickListener(clickListener);
            LogUtil.e("ddddd", "我走了222");
            // 显示弹窗
            wm.addView(contentView, para);
        }
    }


    /**
     * The simplest overlay. It shows a fixed image, and both the exit icon and the share-reward
     * text only close the overlay.
     */
    public static void courseFinishDialog(Context context) {
        if (isShown) {
            LogUtil.e("ddddd", "return cause already shown");
            return;
        } else {
            isShown = true;
            // 获取 WindowManager
            mContext = context;
            wm = (WindowManager) mContext
                    .getSystemService("window");

            LogUtil.e("ddddd", "我走了222");

            // 设置 LayoutParams 相关参数
            WindowManager.LayoutParams para = new WindowManager.LayoutParams();
            para.height = WindowManager.LayoutParams.MATCH_PARENT;
            para.width = WindowManager.LayoutParams.MATCH_PARENT;
            para.format = PixelFormat.TRANSPARENT;
            para.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            para.gravity = Gravity.CENTER;
            if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
                para.type = WindowManager.LayoutParams.TYPE_TOAST;
            }else {
                para.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
            // 以下都是在此View基础上的操作
            contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.dialog_course_finish, null);
            IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // The receiver is registered here as in every show, so Home closes this overlay too.
            mContext.registerReceiver(homeListenerReceiver, homeFilter);

            ImageView iv_exit = (ImageView) contentView.findViewById(R.id.iv_exit);
            TextView tv_share_reward = (TextView) contentView.findViewById(R.id.tv_share_reward);
            ImageView iv_bg = (ImageView) contentView.findViewById(R.id.iv_bg);


                // The background is the only content set in code. Everything else comes from
                // dialog_course_finish.
                iv_bg.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_zdpj_tishi));

            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_exit:
                            hidePopupWindow();
                            break;
                        // No share is started here; this view just closes the overlay like the
                        // exit icon.
                        case R.id.tv_share_reward:
                            hidePopupWindow();
                            break;
                    }
                }

            };


            contentView.setOnKeyListener(new View.OnKeyListener() {
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK: {
                            // 返回键关闭弹窗
                            hidePopupWindow();
                            return true;
                        }
                    }
                    return false;
                }
            });
            iv_exit.setOnClickListener(clickListener);
            tv_share_reward.setOnClickListener(clickListener);
            LogUtil.e("ddddd", "我走了222");
            // 显示弹窗
            wm.addView(contentView, para);
        }
    }



}
