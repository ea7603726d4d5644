/*
 * Opens ShareSDK OnekeyShare share panels for the app's content and reports share results.
 * Platform helpers look up one platform by name and pass it to showShareImg, which fills in only
 * the fields that are non-empty. The web, activity and image variants build their own OnekeyShare
 * and substitute built-in title, text, icon or link values when the caller's are empty. SDK
 * outcomes reach the caller's OnShareListener with the reported platform name, and are dropped
 * when the listener is null. The two dialog methods wire on-screen buttons to the platform
 * helpers, and shareComplete separately sends an encrypted, signed notice of a finished share to
 * the server.
 */
package com.zalletra.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every member is static and no fields exist, so each call builds a fresh OnekeyShare and settings
 * from one share never carry into the next.
 */
public class ShareUtils {

    /**
     * Shares only an image URL to WeChat friends: link, title and text are passed as null, so
     * showShareImg sets none of them. If getPlatform returns null, no panel is shown and the
     * listener is never called.
     */
    public static void shareImgWechat(Context context, String imgUrl, OnShareListener onShareListener) {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        if (plat != null) {
            showShareImg(context, plat.getName(), imgUrl, null, null,
                    null, onShareListener);
        }
    }

    /**
     * Same image-only flow as shareImgWechat, but aimed at WeChat Moments; a null platform lookup
     * means nothing is shown.
     */
    public static void shareImgWechatMoments(Context context, String imgUrl, OnShareListener onShareListener) {
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        if (plat != null) {
            showShareImg(context, plat.getName(), imgUrl, null, null,
                    null, onShareListener);
        }
    }

    /**
     * Same image-only flow aimed at QQ; a null platform lookup means nothing is shown and no
     * listener call happens.
     */
    public static void shareImgQQ(Context context, String imgUrl, OnShareListener onShareListener) {
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        if (plat != null) {
            showShareImg(context, plat.getName(), imgUrl, null, null,
                    null, onShareListener);
        }
    }

    /**
     * Shares image, link, title and text to WeChat friends and returns the shown OnekeyShare. The
     * platform lookup is not null-checked here; instead, a null lookup makes plat.getName() throw,
     * and that exception is caught below along with any thrown by showShareImg, so the caller gets
     * null either way.
     */
    public static OnekeyShare shareWechat(Context context, String imgUrl, String urlA, String title, String text, OnShareListener onShareListener) {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        OnekeyShare onekeyShare = null;
        try {
            onekeyShare = showShareImg(context, plat.getName(), imgUrl, urlA, title, text, onShareListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onekeyShare;
    }

    /**
     * Returns null when the WechatMoments platform is unavailable, so callers that use the
     * returned OnekeyShare must check for null first.
     */
    public static OnekeyShare shareWechatMoments(Context context, String imgUrl, String urlA, String title, String text, OnShareListener onShareListener) {
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        if (plat != null) {
            return showShareImg(context, plat.getName(), imgUrl, urlA, title, text, onShareListener);
        }
        return null;
    }

    /**
     * QQ counterpart of shareWechatMoments: it returns the shown OnekeyShare, or null when the QQ
     * platform lookup fails.
     */
    public static OnekeyShare shareQQ(Context context, String imgUrl, String urlA, String title, String text, OnShareListener onShareListener) {
        Platform plat = ShareSDK.getPlatform(QQ.NAME);
        if (plat != null) {
            return showShareImg(context, plat.getName(), imgUrl, urlA, title, text, onShareListener);
        }
        return null;
    }

    /**
     * Sina Weibo is looked up by the literal name "SinaWeibo", the same string the customize
     * callbacks in this class compare against when they change Weibo's share parameters.
     */
    public static OnekeyShare shareSina(Context context, String imgUrl, String urlA, String title, String text, OnShareListener onShareListener) {
        Platform plat = ShareSDK.getPlatform("SinaWeibo");
        if (plat != null) {
            return showShareImg(context, plat.getName(), imgUrl, urlA, title, text, onShareListener);
        }
        return null;
    }

    // 只可以分享url图片
    private static OnekeyShare showShareImg(Context context, String platform, String imgUrl, String urlA, String title, String text, final OnShareListener onShareListener) {
        // Shared builder for the platform helpers. A fresh OnekeyShare is set up, pinned to the
        // named platform when one is given, and filled from the four optional arguments. A result
        // callback is registered, and the panel is shown before the instance is returned. Because
        // show() runs before the return, callers get an already-launched share, not one they can
        // still configure.
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            // When platform is null, no target is pinned and the SDK's own platform choice
            // applies.
            oks.setPlatform(platform);
        }
        Log.e("asdasd", "1111");
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Each optional field is applied only when it is neither null nor "". For example, imgUrl
        // "" with a non-empty title sets the title alone.
        if (imgUrl != null && !"".equals(imgUrl)) {
            // imageUrl是网络图片地址
            oks.setImageUrl(imgUrl);
        }

        if (urlA != null && !"".equals(urlA)) {
            // url仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(urlA);
        }

        if (title != null && !"".equals(title)) {
            // title标题，微信、QQ和QQ空间等平台使用
            oks.setTitle("" + title);
        }

        if (text != null && !"".equals(text)) {
            // text是分享文本
            oks.setText("" + text);
        }

        // Maps SDK outcomes one to one: onComplete to OnShareSuccess, onError to OnShareFail,
        // onCancel to OnShareCancel. Each passes the name of the platform the SDK reports, not the
        // platform argument, and the callback is registered before show() so no outcome is missed.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (onShareListener != null) {
                    onShareListener.OnShareSuccess(platform.getName());
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (onShareListener != null) {
                    onShareListener.OnShareFail(platform.getName());
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (onShareListener != null) {
                    onShareListener.OnShareCancel(platform.getName());
                }
            }
        });

        // 启动分享GUI
        oks.show(context);
        return oks;
    }

    //分享到朋友圈
    public static OnekeyShare showShareImgNew(final Context context, String imgUrl, String urlA, String title, String text, OnShareListener onShareListener) {
        // Always targets WeChat Moments. getName is called on the lookup result directly, so this
        // requires the platform to exist; a null lookup throws to the caller instead of returning
        // null as shareWechatMoments does.
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        String platform = plat.getName();
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        Log.e("asdasd", "1111");
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Field rules match showShareImg: image URL, link, title and text are set only when
        // non-null and non-empty.
        if (imgUrl != null && !"".equals(imgUrl)) {
            // imageUrl是网络图片地址
            oks.setImageUrl(imgUrl);
        }

        if (urlA != null && !"".equals(urlA)) {
            // url仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(urlA);
        }

        if (title != null && !"".equals(title)) {
            // title标题，微信、QQ和QQ空间等平台使用
            oks.setTitle("" + title);
        }

        if (text != null && !"".equals(text)) {
            // text是分享文本
            oks.setText("" + text);
        }


        // Forwards the SDK result to the listener with the reported platform name; a null listener
        // means results are ignored.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (onShareListener != null) {
                    onShareListener.OnShareSuccess(platform.getName());
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (onShareListener != null) {
                    onShareListener.OnShareFail(platform.getName());
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (onShareListener != null) {
                    onShareListener.OnShareCancel(platform.getName());
                }
            }
        });

        // 启动分享GUI
        oks.show(context);
        return oks;
    }

    // 分享本地图片
    public static void showShareImgPath(Context context, String platform, String imgUrl, String urlA, String title, String text) {
        // Like showShareImg, but the image is a local file path given to setImagePath rather than
        // a network URL. No result callback is registered and nothing is returned, so the caller
        // cannot observe whether the share succeeded.
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        Log.e("asdasd", "1111");
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (imgUrl != null && !"".equals(imgUrl)) {
            // imagePath是图片的本地路径
            oks.setImagePath(imgUrl);
        }

        if (urlA != null && !"".equals(urlA)) {
            // url仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(urlA);
        }

        if (title != null && !"".equals(title)) {
            // title标题，微信、QQ和QQ空间等平台使用
            oks.setTitle("" + title);
        }

        if (text != null && !"".equals(text)) {
            // text是分享文本
            oks.setText("" + text);
        }

        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Shares a fixed promotional message and icon together with the given url, and does nothing
     * when context is null. The url serves as the title link, the WeChat link and the site link,
     * and WeChat Moments is removed from the panel.
     */
    public static void share(Context context, String url) {
        if (context != null) {
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.addHiddenPlatform("WechatMoments");
            //分享标题
            oks.setTitle(context.getString(R.string.share));
            // 分享标题的超链接
            oks.setTitleUrl(url);
            //分享文字
            oks.setText("中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效");
            //分享图片 图标地址
            oks.setImageUrl("http://pic.example/phone/start_the_icon.png");
            // url：仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(url);
            //分享备注
            oks.setComment("我是测试评论文本");
            // The site name comes from the app_name string resolved through com.chad.library.R,
            // not the app's own R.
            oks.setSite(context.getString(com.chad.library.R.string.app_name));
            //siteUrl：分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(url);

            // Runs once the user picks a platform and adjusts only two of them. ShortMessage has
            // its image cleared and ends with share type SHARE_TEXT and a longer invitation with
            // the url appended. SinaWeibo gets the same text as a text share. All other platforms
            // keep the parameters set above.
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    if ("ShortMessage".equals(platform.getName())) {
                        paramsToShare.setShareType(Platform.SHARE_IMAGE);
                        paramsToShare.setImageUrl(null);
                        paramsToShare.setShareType(Platform.SHARE_TEXT);
                        paramsToShare.setText("一个人读书好无聊，快来和我一起读！中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效。快来加入吧!" + url);
                    }
                    if ("SinaWeibo".equals(platform.getName())) {
                        //设置分享文本
                        paramsToShare.setShareType(Platform.SHARE_TEXT);
                        paramsToShare.setText("一个人读书好无聊，快来和我一起读！中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效。快来加入吧!" + url);
                    }
                }
            });

            // 启动分享GUI
            oks.show(context);
        }
    }

    /**
     * Web-page share with defaults for any empty argument. An empty title becomes R.string.share,
     * empty content becomes the built-in description, and an empty icon or link becomes a built-in
     * image address. For example, shareWeb(ctx, null, "", null, "x", l) shares the resource title,
     * the default text and default icon, linked to "x". ShortMessage is hidden, and a null context
     * means nothing happens.
     */
    public static void shareWeb(Context context, String shareTitle, String shareContent, String shareIcon, String shareUrl, OnShareListener onShareListener) {
        if (context != null) {
            if (shareTitle == null || "".equals(shareTitle)) {
                shareTitle = context.getString(R.string.share);
            }
            if (shareContent == null || "".equals(shareContent)) {
                shareContent = "中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效";
            }
            if (shareIcon == null || "".equals(shareIcon)) {
                shareIcon = "http://img.example/Ad/2016/08/04/03/1470282052593.jpg";
            }
            if (shareUrl == null || "".equals(shareUrl)) {
                shareUrl = "http://pic.example/phone/start_the_icon.png";
            }
            OnekeyShare oks = new OnekeyShare();
            oks.addHiddenPlatform("ShortMessage");
            oks.disableSSOWhenAuthorize();
            //分享标题
            oks.setTitle(shareTitle);
            // 分享标题的超链接
            oks.setTitleUrl(shareUrl);
            //分享文字
            oks.setText(shareContent);
            //分享图片 图标地址
            oks.setImageUrl(shareIcon);
            // url：仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(shareUrl);
            //分享备注
            oks.setComment("我是测试评论文本");
            oks.setSite(context.getString(com.chad.library.R.string.app_name));
            //siteUrl：分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(shareUrl);
            // shareTitle is reassigned above, so it is not effectively final and the anonymous
            // callback cannot capture it; this final copy carries the resolved title into the
            // callback.
            final String finalShareTitle = shareTitle;
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // On Weibo the share becomes text-only, with the resolved title as its whole
                    // text, so the content and icon are not posted there.
                    if ("SinaWeibo".equals(platform.getName())) {
                        //设置分享文本
                        paramsToShare.setShareType(Platform.SHARE_TEXT);
                        paramsToShare.setText(finalShareTitle);
                    }
                }
            });
            // 分享结果回调
            oks.setCallback(new PlatformActionListener() {
                // Each outcome is forwarded to the listener if one was given, then logged under
                // the tag ShareLogin.
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    if (onShareListener != null) {
                        onShareListener.OnShareSuccess(platform.getName());
                    }
                    Log.d("ShareLogin", "onComplete ---->  分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    if (onShareListener != null) {
                        onShareListener.OnShareFail(platform.getName());
                    }
                    Log.d("ShareLogin", "onError ---->  失败" + throwable.getStackTrace());
                    Log.d("ShareLogin", "onError ---->  失败" + throwable.getMessage());
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    if (onShareListener != null) {
                        onShareListener.OnShareCancel(platform.getName());
                    }
                    Log.d("ShareLogin", "onCancel ---->  分享取消");
                }
            });
            oks.show(context);
        }
    }

    /**
     * Same defaults and callbacks as shareWeb, except that a non-null platform name pins the share
     * to that platform. Passing null gives exactly the shareWeb behaviour.
     */
    public static void sharePlatformWeb(Context context, String platform, String shareTitle, String shareContent, String shareIcon, String shareUrl, OnShareListener onShareListener) {
        if (context != null) {
            if (shareTitle == null || "".equals(shareTitle)) {
                shareTitle = context.getString(R.string.share);
            }
            if (shareContent == null || "".equals(shareContent)) {
                shareContent = "中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效";
            }
            if (shareIcon == null || "".equals(shareIcon)) {
                shareIcon = "http://img.example/Ad/2016/08/04/03/1470282052593.jpg";
            }
            if (shareUrl == null || "".equals(shareUrl)) {
                shareUrl = "http://pic.example/phone/start_the_icon.png";
            }
            OnekeyShare oks = new OnekeyShare();
            if (platform != null) {
                oks.setPlatform(platform);
            }
            // ShortMessage is hidden even when a platform is pinned, so the hidden list applies
            // whichever path the SDK takes.
            oks.addHiddenPlatform("ShortMessage");
            oks.disableSSOWhenAuthorize();
            //分享标题
            oks.setTitle(shareTitle);
            // 分享标题的超链接
            oks.setTitleUrl(shareUrl);
            //分享文字
            oks.setText(shareContent);
            //分享图片 图标地址
            oks.setImageUrl(shareIcon);
            // url：仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(shareUrl);
            //分享备注
            oks.setComment("我是测试评论文本");
            oks.setSite(context.getString(com.chad.library.R.string.app_name));
            //siteUrl：分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(shareUrl);
            // Final copy of the resolved title, needed for the same reason as in shareWeb: the
            // parameter was reassigned and cannot be captured directly.
            final String finalShareTitle = shareTitle;
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    if ("SinaWeibo".equals(platform.getName())) {
                        //设置分享文本
                        paramsToShare.setShareType(Platform.SHARE_TEXT);
                        paramsToShare.setText(finalShareTitle);
                    }
                }
            });
            // 分享结果回调
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    if (onShareListener != null) {
                        onShareListener.OnShareSuccess(platform.getName());
                    }
                    Log.d("ShareLogin", "onComplete ---->  分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    if (onShareListener != null) {
                        onShareListener.OnShareFail(platform.getName());
                    }
                    Log.d("ShareLogin", "onError ---->  失败" + throwable.getStackTrace());
                    Log.d("ShareLogin", "onError ---->  失败" + throwable.getMessage());
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    if (onShareListener != null) {
                        onShareListener.OnShareCancel(platform.getName());
                    }
                    Log.d("ShareLogin", "onCancel ---->  分享取消");
                }
            });
            oks.show(context);
        }
    }

    /**
     * Shares shareUrl as both the image and the link. Title, title link and text are set
     * explicitly to "". ShortMessage is hidden, and nothing happens when context is null.
     */
    public static void sharePanelImage(Context context, String shareUrl, OnShareListener onShareListener) {
        if (context != null) {
            OnekeyShare oks = new OnekeyShare();
            oks.addHiddenPlatform("ShortMessage");
            oks.disableSSOWhenAuthorize();

            oks.setTitle("");
            // 分享标题的超链接
            oks.setTitleUrl("");
            //分享文字
            oks.setText("");
            //分享图片 图标地址
            oks.setImageUrl(shareUrl);
            // url：仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(shareUrl);
            final String finalShareUrl = shareUrl;
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // Because the text is empty, Weibo is switched to a text share whose text is
                    // the URL itself, so the post still carries the address.
                    if ("SinaWeibo".equals(platform.getName())) {
                        //设置分享文本
                        paramsToShare.setShareType(Platform.SHARE_TEXT);
                        paramsToShare.setText(finalShareUrl);
                    }
                }
            });
            // 分享结果回调
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    if (onShareListener != null) {
                        onShareListener.OnShareSuccess(platform.getName());
                    }
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    if (onShareListener != null) {
                        onShareListener.OnShareFail(platform.getName());
                    }
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    if (onShareListener != null) {
                        onShareListener.OnShareCancel(platform.getName());
                    }
                }
            });
            oks.show(context);
        }
    }


    /**
     * Share outcome callbacks, each given the platform name the SDK reported. The helpers call
     * them only when a non-null listener was passed in.
     */
    public interface OnShareListener {
        void OnShareCancel(String platform);

        void OnShareSuccess(String platform);

        void OnShareFail(String platform);
    }


    /**
     * Reports a finished share to the server. The four values go into a map, with regNumber sent
     * under the key memberId, and the map is encrypted as a whole. The ciphertext is signed and
     * both are sent through the Retrofit shareCallback call. All response handlers are empty, so
     * success and failure alike go unnoticed by callers.
     */
    public static void shareComplete(final String sourceId, final String regNumber, final int shareType, final String shareToType) {
        HashMap<String, String> map = new HashMap<>();
        LogUtil.e("dddddshareComplete", sourceId + "==" + regNumber + "==" + shareType + "==" + shareToType);
        map.put("sourceId", sourceId);
        map.put("memberId", regNumber);
        // The int is turned into its decimal string, so shareType 3 is sent as "3".
        map.put("shareType", shareType + "");
        map.put("shareToType", shareToType);
        AESOperator aes = AESOperator.getInstance();
        String ensc = aes.enc(map);
        // The MD5 is taken over the ciphertext followed by a fixed suffix and encoded as UTF-8, so
        // the server can check that the params value arrived unaltered.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_APP_ADDR + "v1/mobile/share/callback.mo?params=" + ensc
                + "&sign=" + sign;
        // The request runs on the IO scheduler and is observed on the Android main thread, using
        // the application-wide context so it does not depend on any Activity.
        RetrofitClient.getInstance(UApplications.applicationContext, ServiceUtilsNew.SERVICE_APP_ADDR).getApiService()
                .shareCallback(ensc, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {

                    @Override
                    public void onSuccess(ResponseData response) {
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                    }
                });
    }


    /**
     * Shares an activity or work entry. TextUtils.isEmpty treats null and "" alike, so an empty
     * title, text or icon is replaced by built-in values. shareUrl gets no default and is passed
     * as given to the WeChat link and the site link. Registered result callbacks do nothing, so
     * outcomes are not reported.
     */
    public static void shareActivity(Context context, String shareTitle, String shareContent, String shareIcon, String shareUrl) {
        if (context != null) {
            OnekeyShare oks = new OnekeyShare();
            oks.addHiddenPlatform("ShortMessage");
            oks.disableSSOWhenAuthorize();
            //分享标题
            if (TextUtils.isEmpty(shareTitle)) {
                oks.setTitle("快来围观我的作品，有木有很赞!");
            } else {
                oks.setTitle(shareTitle);
            }
            //分享文字
            if (TextUtils.isEmpty(shareContent)) {

                oks.setText("在“悦读屋”，读名著学方法，实用又有趣，快和我一起加入吧！");

            } else {
                oks.setText(shareContent);
            }
            //分享图片 图标地址
            if (TextUtils.isEmpty(shareIcon)) {
                oks.setImageUrl("http://img.example/Ad/2016/08/04/03/1470282052593.jpg");
            } else {
                oks.setImageUrl(shareIcon);
            }

            // url：仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(shareUrl);
            //分享备注
            oks.setComment("我是测试评论文本");
            oks.setSite(context.getString(com.chad.library.R.string.app_name));
            //siteUrl：分享此内容的网站地址，仅在QQ空间使用
            oks.setSiteUrl(shareUrl);

            // 分享结果回调
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(Platform platform, int i) {
                }
            });
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    if ("SinaWeibo".equals(platform.getName())) {
                        //设置分享文本
                        paramsToShare.setShareType(Platform.SHARE_TEXT);
                        // On Weibo the caller's shareContent is ignored: the text is always the
                        // built-in invitation followed by shareUrl, and a null shareUrl appends
                        // the characters "null".
                        paramsToShare.setText("在“悦读屋”，读名著学方法，实用又有趣，快和我一起加入吧！" + shareUrl);
                    }
                }
            });
            oks.show(context);
        }
    }

    /**
     * Image-only share through the full panel minus ShortMessage. No text, title or link is set,
     * and the empty callbacks mean the caller learns nothing of the outcome.
     */
    public static void shareImage(Context context, String url) {
        if (context != null) {
            OnekeyShare oks = new OnekeyShare();
            oks.addHiddenPlatform("ShortMessage");
            oks.disableSSOWhenAuthorize();
            oks.setImageUrl(url);
            // 分享结果回调
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(Platform platform, int i) {
                }
            });
            oks.show(context);
        }
    }

    /**
     * Shows a full-screen invitation dialog with WeChat friends and WeChat Moments targets.
     * Tapping either one sends an analytics record for pageId and pt, starts the matching share
     * with no listener, and closes the dialog. Any exception while building or showing the dialog
     * is caught and printed, and in that case no dialog appears.
     */
    public static void shareWritingInviteDialog(final Context context, final String shareImgUrl, final String shareUrl, final String shareTitle, final String shareText, final String pageId, final String pt) {
        try {
            // Declared final so the click listener below can capture it and dismiss the dialog
            // after a choice.
            final FullScreenDialog dialog;
            dialog = new FullScreenDialog(context, R.style.dlg_priority_fullscreen);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_writing_invite_share_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);

            TextView tv_weixin = (TextView) dialogView.findViewById(R.id.tv_weixin);
            ImageView img_weixin = (ImageView) dialogView.findViewById(R.id.img_weixin);
            TextView tv_weixinquan = (TextView) dialogView.findViewById(R.id.tv_weixinquan);
            ImageView img_weixinquan = (ImageView) dialogView.findViewById(R.id.img_weixinquan);
            View view_close = dialogView.findViewById(R.id.view_close);

            // One listener serves all five views, and the switch on view id decides the action.
            // The icon and its label share a case, so either tap does the same thing.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.img_weixin:
                        case R.id.tv_weixin:
                            ArrayList<String> logList = new ArrayList<>();
                            logList.add("pt:" + pt);
                            logList.add("event_type:study");
                            logList.add("bhv_type:invite");
                            logList.add("bhv_name:邀请_朋友圈/邀请_好友");
                            // type:1 marks the friends invitation and type:2 the Moments one;
                            // every other field in the two records is identical.
                            logList.add("type:1");
                            logList.add("share_type:2");
                            LogCollectUtils.putClientToService(context.getApplicationContext(), pageId, logList);
                            // The null listener means share results are not observed from this
                            // dialog.
                            ShareUtils.shareWechat(context, shareImgUrl, shareUrl, shareTitle, shareText, null);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.img_weixinquan:
                        case R.id.tv_weixinquan:
                            ArrayList<String> logListQ = new ArrayList<>();
                            logListQ.add("pt:" + pt);
                            logListQ.add("event_type:study");
                            logListQ.add("bhv_type:invite");
                            logListQ.add("bhv_name:邀请_朋友圈/邀请_好友");
                            logListQ.add("type:2");
                            logListQ.add("share_type:2");
                            LogCollectUtils.putClientToService(context.getApplicationContext(), pageId, logListQ);
                            ShareUtils.shareWechatMoments(context, shareImgUrl, shareUrl, shareTitle, shareText, null);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.view_close:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        // Any other id, which only arises if this listener is attached elsewhere,
                        // simply closes the dialog.
                        default:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            // Listeners are attached before show(), so the dialog never appears with inactive
            // buttons.
            img_weixin.setOnClickListener(clickListener);
            img_weixinquan.setOnClickListener(clickListener);
            tv_weixin.setOnClickListener(clickListener);
            tv_weixinquan.setOnClickListener(clickListener);
            view_close.setOnClickListener(clickListener);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a full-screen share dialog with QQ, WeChat, WeChat Moments and Sina Weibo entries. A
     * tap calls the matching platform helper with the same image, link, title and text, then
     * dismisses. No analytics are sent and no listener is passed.
     */
    public static void shareDialog(final Context context, final String shareImgUrl, final String shareUrl, final String shareTitle, final String shareText, final String pageId, final String pt) {
        try {
            final FullScreenDialog dialog;
            dialog = new FullScreenDialog(context, R.style.dlg_priority_fullscreen);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // Each case calls the helper for the tapped row before dismissing, so the
                        // share panel launches while the dialog closes.
                        case R.id.rel_wechat:
                            ShareUtils.shareWechat(context, shareImgUrl, shareUrl, shareTitle, shareText, null);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.rel_wechatmoments:
                            ShareUtils.shareWechatMoments(context, shareImgUrl, shareUrl, shareTitle, shareText, null);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.rel_qq:
                            ShareUtils.shareQQ(context, shareImgUrl, shareUrl, shareTitle, shareText, null);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.rel_sina:
                            ShareUtils.shareSina(context, shareImgUrl, shareUrl, shareTitle, shareText, null);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        default:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            // If the layout lacks one of these ids, findViewById returns null and the
            // setOnClickListener call throws. The outer catch then prints the error and no dialog
            // is shown.
            dialogView.findViewById(R.id.rel_qq).setOnClickListener(clickListener);
            dialogView.findViewById(R.id.rel_wechat).setOnClickListener(clickListener);
            dialogView.findViewById(R.id.rel_wechatmoments).setOnClickListener(clickListener);
            dialogView.findViewById(R.id.rel_sina).setOnClickListener(clickListener);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
