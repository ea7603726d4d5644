package com.zalletra.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.liulishuo.filedownloader.FileDownloader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口: holds the app-wide state the screens share (version, user agent, cookie, session,
 * chat log-in state, image options) and keeps the list of open activities, oldest first.
 */
public class UApplications extends Application {

    public static Context applicationContext;
    public static String versionName = "";
    public static String userAgent = "";
    public static String cookis = "";
    public static String memberId = "";
    public static String sessionKey = "";
    /** Chat (IM) log-in state: 1 failed, 2 retrying, 3 logged in; 0 before any attempt. */
    public static int isLoginIm = 0;
    public static List<Activity> activityStack = new ArrayList<>();
    public static DisplayImageOptions imageOptions;
    /** Like imageOptions, without the disk cache (for pictures that change under one address). */
    public static DisplayImageOptions imageOptions1;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageOptions1 = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(imageOptions)
                .build());
        FileDownloader.setup(this); // the daily download services use FileDownloader, which must be set up here first
        // the chat screens and the log-ins after sign-in use Easemob, which must be initialised here first; with no
        // app key in the options the SDK reads the manifest's EASEMOB_APPKEY
        EMClient.getInstance().init(this, new EMOptions());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityStack.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
