/*
 * Static helpers used across the app. They read manifest meta-data, test and enforce login, and
 * clear stored user settings on logout. They also run 600 ms view animations, build modal dialogs,
 * route push and deep-link actions to screens, send encrypted and signed requests through Retrofit
 * and RxJava, and schedule course-reminder alarms. Every login helper uses one rule: a stored
 * KEY_REG_NUMBER that is null, empty, "0" or "-1" means logged out. Each signed request puts its
 * parameters in a map, encrypts the map with AESOperator.enc, and sends an MD5 of the ciphertext
 * plus a fixed suffix as the sign. The work runs on the io scheduler and its callbacks run on the
 * main thread. The one mutable static field, rcBookDetailDialog, is shared by the two book-detail
 * dialog methods, so each new detail dialog first cancels the previous one.
 */
package com.zalletra.utils;

import android.graphics.Bitmap;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.stat.StatService;
import com.zalletra.beanNew.CouserRemindBeanResult;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCBookIntroduceBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.SchoolInfoBean;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.controller.UApplications;
import com.zalletra.db.SelBookHistoryDb;
import com.zalletra.greenDaoDb.CouserRemindGd;
import com.zalletra.greenDaoDb.CouserRemindGdDao;
import com.zalletra.listener.FusionOutPlayClickListener;
import com.zalletra.main.AdWebActivity;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.BookDetailNoTimeActivity;
import com.zalletra.main.DailySentenceDetailActivityNew;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.JSWebViewActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.MyDingdanActivityNew;
import com.zalletra.main.R;
import com.zalletra.main.ancientPoetry.activity.PoetryStudyActivity;
import com.zalletra.main.corrrctJob.activity.JobCurrentAndCommentActivity;
import com.zalletra.main.corrrctJob.activity.JobDetailsActivityNew;
import com.zalletra.main.corrrctJob.activity.StatisticalClassListActivity;
import com.zalletra.main.idiomsCourse.activity.HomeActivity;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.main.pictureWriting.activity.PictureWriteActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookListActivity;
import com.zalletra.main.yearCardCourse.activity.RCStudyPlanActivity;
import com.zalletra.main.yearCardCourse.adapter.RCSelClassGridVAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.receiver.CouserRemindReceiver;
import com.zalletra.view.NoScrollGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no instance state; callers use the static methods directly, and the only shared mutable
 * value is the rcBookDetailDialog field.
 */
public class Utils {
    /**
     * Log tag written only by getMetaValue when the package lookup fails.
     */
    public static final String TAG = "PushDemoActivity";

    /**
     * Returns the string value for metaKey from the application's manifest meta-data. It returns
     * null when either argument is null, when the package lookup fails (which is logged), when the
     * application has no meta-data bundle, or when the key is absent.
     */
    public static String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String apiKey = null;
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            // GET_META_DATA is required here; without it the returned ApplicationInfo has no
            // metaData bundle and every lookup would yield null.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                apiKey = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "error " + e.getMessage());
        }
        return apiKey;
    }

    /**
     * Splits text on each comma by repeatedly cutting off the part before the next comma. Null or
     * empty input returns null, not an empty list. Parts are kept as they are, including empty
     * ones and surrounding spaces. For example "a,b,,c" gives ["a","b","","c"], "a, b" gives
     * ["a"," b"], and "a," gives ["a",""].
     */
    public static List<String> getTagsList(String originalText) {
        if (originalText == null || originalText.equals("")) {
            return null;
        }
        List<String> tags = new ArrayList<String>();
        int indexOfComma = originalText.indexOf(',');
        String tag;
        // Each pass stores the text before the comma and keeps only the text after it, so the loop
        // ends once no comma is left.
        while (indexOfComma != -1) {
            tag = originalText.substring(0, indexOfComma);
            tags.add(tag);
            originalText = originalText.substring(indexOfComma + 1);
            indexOfComma = originalText.indexOf(',');
        }

        // The remainder after the last comma is always added, so input without a comma gives a
        // one-element list holding the whole string.
        tags.add(originalText);
        return tags;
    }

    /**
     * Reads the "log_text" value stored by setLogText from the default shared preferences, and
     * returns an empty string when nothing has been stored yet.
     */
    public static String getLogText(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("log_text", "");
    }

    public static void setLogText(Context context, String text) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("log_text", text);
        // commit writes synchronously and blocks the calling thread until the write is done; its
        // boolean result is ignored here.
        editor.commit();
    }

    /**
     * Converts density-independent pixels to pixels with the display's density and truncates the
     * result. At density 2.75, 10 dip is 27.5 px and becomes 27.
     */
    public static int dipToPx(Context context, int dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * Converts scaled pixels with the font scale and rounds by adding 0.5 before truncation. At
     * scaledDensity 2.75, 14 sp is 38.5 + 0.5 = 39.0, which gives 39. This differs from dipToPx,
     * which only truncates.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Opens LoginActivity on page 0 only when the user is logged out, and does nothing otherwise.
     * FLAG_ACTIVITY_NEW_TASK is not set, so the caller should pass an Activity context.
     */
    public static void gotoLginActivity(Context context) {
        String mReg = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        if (mReg == null || "".equals(mReg) || "0".equals(mReg) || "-1".equals(mReg)) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("currentItem", 0);
            context.startActivity(intent);
        }
    }

    /**
     * Same logged-out test as isLogin. When logged out it launches LoginActivity on page 0 and
     * returns false, so callers can gate an action on the result in one call.
     * FLAG_ACTIVITY_NEW_TASK lets it start from a non-Activity context such as the push routing
     * code below.
     */
    public static boolean isLoginMsg(Context context) {
        String mReg = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        if (mReg == null || "".equals(mReg) || "0".equals(mReg) || "-1".equals(mReg)) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("currentItem", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Resets the in-memory member id and every listed stored value to its logged-out default:
     * empty strings for text keys, 0 for the two book positions, and true for the three flags.
     * Stored keys not named here keep their values after logout.
     */
    public static void doLogOut(Context context) {
        UApplications.memberId = "";
        // An empty KEY_REG_NUMBER is one of the values that isLogin and the other login checks
        // treat as logged out, so this line alone ends the session for them.
        StoreUtils.setProperty(context, "KEY_REG_NUMBER", "");
        StoreUtils.setProperty(context, "pwd", "");
        StoreUtils.setProperty(context, "user", "");
        StoreUtils.setIschecked(context, "isCheckIn", true);
        StoreUtils.setProperty(context, "phone", "");
        StoreUtils.setProperty(context, "type", "");
        StoreUtils.setProperty(context, "mapplanecourseId", "");
        StoreUtils.setProperty(context, "mapplanemoocClassId", "");
        StoreUtils.setIntValue(context, "WtBookPosition", 0);
        StoreUtils.setIntValue(context, "YtBookPosition", 0);
        StoreUtils.setProperty(context, "moocClassId", "");
        StoreUtils.setProperty(context, "className", "");
        StoreUtils.setProperty(context, "hxacount", "");
        StoreUtils.setProperty(context, "hxPwd", "");
        StoreUtils.setProperty(context, "tupianlujin", "");
        StoreUtils.setProperty(context, "token", "");
        StoreUtils.setProperty(context, "validity", "");
        StoreUtils.setProperty(context, "localtime", "");
        StoreUtils.setProperty(context, "isReadingGuide", "");
        StoreUtils.setProperty(context, "tpWbStatus", "");
        StoreUtils.setProperty(context, "tpWxStatus", "");
        StoreUtils.setProperty(context, "tpQQStatus", "");
        StoreUtils.setProperty(context, "powerLevel", "");
        StoreUtils.setProperty(context, "powerValue", "");
        StoreUtils.setProperty(context, "schoolName", "");
        StoreUtils.setProperty(context, "tpWxStatus1", "");
        StoreUtils.setProperty(context, "tpQQStatus1", "");
        StoreUtils.setProperty(context, "tpWbStatus1", "");
        StoreUtils.setProperty(context, "email", "");
        StoreUtils.setProperty(context, "classCount", "");
        StoreUtils.setProperty(context, "supervisor", "");
        StoreUtils.setProperty(context, "home_daily_study_record_key", "");
        StoreUtils.setIschecked(context, "fusionMsgIsHave", true);
        StoreUtils.setIschecked(context, "rc_isshow_selclass_dialog", true);
    }

    /**
     * Runs a 600 ms ScaleAnimation with the given start and end scales and pivot settings. With
     * isHide true the view becomes GONE when the animation ends. For example, pivot type
     * Animation.RELATIVE_TO_SELF with value 0.5f scales around the view's centre.
     */
    public static void animationScaleHideView(final View view, float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue, final boolean isHide) {
        ScaleAnimation scale = new ScaleAnimation(
                fromX, toX, fromY, toY,
                pivotXType, pivotXValue, pivotYType, pivotYValue);
        scale.setDuration(600);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isHide) {
                    // Visibility changes only after the animation ends, so the scaling stays on
                    // screen for its full 600 ms before the view leaves the layout.
                    view.setVisibility(View.GONE);
                } else {
                    animation.setFillAfter(false);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(scale);
    }

    /**
     * Slides the view for 600 ms. All four values are fractions of the view's own size
     * (RELATIVE_TO_SELF). For example y = 0 and ty = 1 moves it down by its own height. With
     * isHide true the view becomes GONE when the slide ends.
     */
    public static void animationHideView(final View view, float x, float tx, float y, float ty, final boolean isHide) {
        TranslateAnimation trans = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, x,
                TranslateAnimation.RELATIVE_TO_SELF, tx,
                TranslateAnimation.RELATIVE_TO_SELF, y,
                TranslateAnimation.RELATIVE_TO_SELF, ty);
        trans.setDuration(600);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isHide) {
                    view.setVisibility(View.GONE);
                } else {
                    animation.setFillAfter(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(trans);

    }

    /**
     * Slides the view for 600 ms using fractions of its own size, as animationHideView does, and
     * sets it VISIBLE only in onAnimationEnd. During the slide the view keeps whatever visibility
     * the caller gave it.
     */
    public static void animationShowView(final View view, float x, float tx, float y, float ty) {
        TranslateAnimation trans = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, x,
                TranslateAnimation.RELATIVE_TO_SELF, tx,
                TranslateAnimation.RELATIVE_TO_SELF, y,
                TranslateAnimation.RELATIVE_TO_SELF, ty);
        trans.setDuration(600);
        trans.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(trans);

    }

    /**
     * Returns the boolean manifest meta-data "isPad", or false when the key is absent or the
     * package lookup fails. The book-detail dialogs use it to choose between the pad and phone
     * layouts.
     */
    public static boolean isPad(Context mContext) {
        boolean isDebug = false;
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            String key = "isPad";
            // getBoolean falls back to false when the key is missing from the bundle.
            isDebug = appInfo.metaData.getBoolean(key, false);
            Log.e("meta-data", " = " + isDebug);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isDebug;
    }

    /**
     * Returns the boolean manifest meta-data "isSignReleaseAPK" the same way isPad reads its key,
     * with false as the default.
     */
    public static boolean isSignReleaseAPK(Context mContext) {
        boolean isDebug = false;
        try {
            ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            String key = "isSignReleaseAPK";
            isDebug = appInfo.metaData.getBoolean(key, false);
            Log.e("isSignReleaseAPK", " = " + isDebug);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isDebug;
    }

    /**
     * Pure test with no side effects: only a KEY_REG_NUMBER other than null, "", "0" or "-1"
     * counts as logged in.
     */
    public static boolean isLogin(Context mContext) {
        String mReg = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");

        if (mReg == null || "".equals(mReg) || "0".equals(mReg) || "-1".equals(mReg)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same test as isLogin, but when logged out it starts LoginActivity with no extras and no
     * flags, so it needs an Activity context.
     */
    public static boolean isLoginNormal(Context mContext) {
        String mReg = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        if (mReg == null || "".equals(mReg) || "0".equals(mReg) || "-1".equals(mReg)) {
            //跳转登录页面
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same as isLoginNormal, but sends currentItem 2 to LoginActivity.
     */
    public static boolean isLoginFusin(Context mContext) {
        String mReg = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        if (mReg == null || "".equals(mReg) || "0".equals(mReg) || "-1".equals(mReg)) {
            //跳转登录页面
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("currentItem", 2);
            mContext.startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same as isLoginNormal, but sends currentItem 3 to LoginActivity.
     */
    public static boolean isLoginMyBookF(Context mContext) {
        String mReg = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        if (mReg == null || "".equals(mReg) || "0".equals(mReg) || "-1".equals(mReg)) {
            //跳转登录页面
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("currentItem", 3);
            mContext.startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens MainUI with currentItem 3, the same extra that gotoMainClassList sends for
     * "mine_course".
     */
    public static void startMyBookFragment(Context mContext) {
        Intent intent = new Intent(mContext, MainUI.class);
        intent.putExtra("currentItem", 3);
        mContext.startActivity(intent);

    }

    /**
     * Shows a modal dialog saying the login has expired. Cancel dismisses it and finishes the
     * calling activity. Confirm clears the member id, KEY_REG_NUMBER, phone and pwd, opens
     * LoginActivity and finishes the activity. Only those three stored keys are cleared here,
     * unlike the full list in doLogOut. The context is cast to Activity, so it must be one.
     */
    public static void showTokenFail(final Context context) {
        Activity activity = (Activity) context;
        // Showing a dialog on an activity that is finishing fails, so the method returns quietly
        // instead.
        if (context == null || activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog exitDialog = new Dialog(context, R.style.dlg_priority);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View dialogView = mInflater.inflate(R.layout.exit_layout, null);
        exitDialog.setContentView(dialogView);
        // Not cancelable, so the back key and outside touches cannot close it; only the two
        // buttons can.
        exitDialog.setCancelable(false);
        Button bt_cancel = ((Button) dialogView.findViewById(R.id.btn_cancel));
        bt_cancel.setText("取消");
        Button bt_ok = ((Button) dialogView.findViewById(R.id.btn_login));
        bt_ok.setText("确定");
        // The message view is found by the support library id android.support.v4.R.id.text, so
        // exit_layout must contain a view with that id.
        TextView tv_txt = ((TextView) dialogView.findViewById(android.support.v4.R.id.text));
        tv_txt.setText("您的登录信息已过期，为了账户安全，请重新登录！");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both buttons and picks the branch by the clicked view's id.
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                            ((Activity) context).finish();
                        }
                        break;
                    case R.id.btn_login:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                            UApplications.memberId = "";
                            StoreUtils.setProperty(context, "KEY_REG_NUMBER", "");
                            StoreUtils.setProperty(context, "phone", "");
                            StoreUtils.setProperty(context, "pwd", "");
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                        break;
                    default:

                        break;
                }
            }
        };
        bt_cancel.setOnClickListener(listener);
        bt_ok.setOnClickListener(listener);
        // The dialog was just created, so it is never already showing and this always shows it.
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * Same expired-login dialog as the one-argument version, with two differences. Cancel only
     * dismisses the dialog and leaves the activity running. Confirm opens LoginActivity with
     * currentItem 66 before finishing the activity.
     */
    public static void showTokenFail(final Context context, final int code) {
        Activity activity = (Activity) context;
        if (context == null || activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog exitDialog = new Dialog(context, R.style.dlg_priority);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View dialogView = mInflater.inflate(R.layout.exit_layout, null);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(false);
        Button bt_cancel = ((Button) dialogView.findViewById(R.id.btn_cancel));
        bt_cancel.setText("取消");
        Button bt_ok = ((Button) dialogView.findViewById(R.id.btn_login));
        bt_ok.setText("确定");
        TextView tv_txt = ((TextView) dialogView.findViewById(android.support.v4.R.id.text));
        tv_txt.setText("您的登录信息已过期，为了账户安全，请重新登录！");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        // Unlike the one-argument version, Cancel here does not finish the
                        // activity.
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                    case R.id.btn_login:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                            UApplications.memberId = "";
                            StoreUtils.setProperty(context, "KEY_REG_NUMBER", "");
                            StoreUtils.setProperty(context, "phone", "");
                            StoreUtils.setProperty(context, "pwd", "");
                            Intent mintent = new Intent(context, LoginActivity.class);
                            // The extra 66 lets LoginActivity tell this entry point apart from the
                            // page 0, 2 and 3 values the other login helpers send.
                            mintent.putExtra("currentItem", 66);
                            context.startActivity(mintent);

                            ((Activity) context).finish();
                        }
                        break;
                    default:

                        break;
                }
            }
        };
        bt_cancel.setOnClickListener(listener);
        bt_ok.setOnClickListener(listener);
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * 新版选择界面
     *
     * @param context
     */
    public static void showRCSelClass(final Context context) {
        // The context is cast to Activity before the checks, so any non-null context passed in
        // must be an Activity.
        Activity activity = (Activity) context;
        if (context == null || activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog exitDialog = new Dialog(context, R.style.dlg_priority);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View dialogView = mInflater.inflate(R.layout.dialog_rc_selclass_layout, null);
        exitDialog.setContentView(dialogView);
        // Cancelable, so the back key and outside touches also close it, besides the two text
        // buttons.
        exitDialog.setCancelable(true);
        final TextView tv_close = ((TextView) dialogView.findViewById(R.id.tv_close));
        TextView tv_ok = ((TextView) dialogView.findViewById(R.id.tv_ok));
        NoScrollGridView gridView = ((NoScrollGridView) dialogView.findViewById(R.id.gridView));
        // A one-element array lets the item-click listener write the chosen index, because an
        // anonymous class can only capture effectively final locals.
        final int[] selPos = {0};
        // Ten grade labels in display order, so a grid index runs from 0 for the first entry to 9
        // for the last.
        List<String> list = new ArrayList<>();
        list.add("一年级");
        list.add("二年级");
        list.add("三年级");
        list.add("四年级");
        list.add("五年级");
        list.add("六年级");
        list.add("七年级");
        list.add("八年级");
        list.add("九年级");
        list.add("高中");

        final RCSelClassGridVAdapter rcAdapter = new RCSelClassGridVAdapter(context, list);
        gridView.setAdapter(rcAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is told the new index so it can mark the tapped cell, and the index
                // is then kept in selPos.
                rcAdapter.setSelPos(position);
                selPos[0] = position;
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close and confirm buttons both only dismiss the dialog.
                switch (v.getId()) {
                    case R.id.tv_close:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                    case R.id.tv_ok:
                        if (exitDialog != null) {
                            exitDialog.dismiss();

                        }
                        break;
                    default:

                        break;
                }
            }
        };
        tv_close.setOnClickListener(listener);
        tv_ok.setOnClickListener(listener);
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * 书籍提交选择成功对话框
     *
     * @param context
     * @param FROM_TYPE          跳转来源
     * @param courseCardId       年卡id
     * @param RC_VERSION_MARK_IS 判断是年卡首页版本，还是就版本
     */
    public static void showRCBookSubmitDialog(final Context context, final String FROM_TYPE, final String courseCardId, final String RC_VERSION_MARK_IS) {
        // Shows a non-cancelable image dialog after a book choice is submitted. About 3500 ms
        // later it closes the dialog, posts an EventBus event, opens the next screen and finishes
        // the calling activity. FROM_TYPE and courseCardId are passed unchanged to whichever
        // screen opens.
        Activity activity = (Activity) context;
        if (context == null || activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog exitDialog = new Dialog(context, R.style.dlg_priority);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View dialogView = mInflater.inflate(R.layout.dialog_rc_booksubmit_hint, null);
        exitDialog.setContentView(dialogView);
        // Not cancelable, so the user cannot close the dialog before the delayed runnable runs.
        exitDialog.setCancelable(false);
        ImageView img_title = ((ImageView) dialogView.findViewById(R.id.img_title));
        // Glide loads the bundled drawable into the title image using the SOURCE disk-cache
        // strategy.
        Glide.with(context)
                .load(R.drawable.img_rc_booksubmit_hint)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img_title);
        if (!exitDialog.isShowing()) {
            exitDialog.show();
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one, normally the main thread.
            final Handler handler = new Handler();
            final Runnable run = new Runnable() {
                @Override
                public void run() {
                    if (exitDialog != null) {
                        exitDialog.dismiss();
                        // Subscribers to the "rc_selbookok_eventbus_mybook" event are notified
                        // before the screen switch.
                        MessageEvent messageEvent = new MessageEvent("rc_selbookok_eventbus_mybook");
                        EventBus.getDefault().post(messageEvent);
                        // The comparison is null-safe. Only the exact marker
                        // "rc_start_selbookok_version_type" opens the study plan screen; null or
                        // any other value opens the book list.
                        if (RC_VERSION_MARK_IS != null && RC_VERSION_MARK_IS.equals("rc_start_selbookok_version_type")) {
                            Intent intent = new Intent(context, RCStudyPlanActivity.class);
                            intent.putExtra("rc_start_selbookok_from_type", FROM_TYPE);
                            intent.putExtra("courseCardId", courseCardId);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, RCBookListActivity.class);
                            intent.putExtra("rc_start_selbookok_from_type", FROM_TYPE);
                            intent.putExtra("courseCardId", courseCardId);
                            context.startActivity(intent);
                        }
                        ((Activity) context).finish();
                    }
                }
            };
            // The runnable keeps the context and runs once after 3500 ms, whether or not the
            // activity is still in front.
            handler.postDelayed(run, 3500);
        }
    }


    /**
     * Points to the book-detail dialog opened most recently by showRCOneBookDetalDialogStr or
     * showRCOneBookDetalDialog. Each of them cancels it and replaces it, so the two methods keep
     * at most one such dialog open.
     */
    public static Dialog rcBookDetailDialog = null;

    /**
     * Shows a book description in the shared detail dialog and uses the pad layout when isPad is
     * true. The title row is shown only for a non-empty title. An empty or null dec returns before
     * the previous dialog is cancelled, so any dialog already open stays open.
     */
    public static void showRCOneBookDetalDialogStr(final Context context, String dec, String title) {
        if (dec == null || "".equals(dec)) {
            return;
        }
        if (rcBookDetailDialog != null) {
            rcBookDetailDialog.cancel();
            rcBookDetailDialog = null;
        }
        Activity activity = (Activity) context;
        if (context == null || activity == null || activity.isFinishing()) {
            return;
        }
        rcBookDetailDialog = new Dialog(context, R.style.dlg_priority);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View dialogView;
        if (Utils.isPad(context)) {
            dialogView = mInflater.inflate(R.layout.dialog_rc_onebok_detail_layout_pad, null);
        } else {
            dialogView = mInflater.inflate(R.layout.dialog_rc_onebok_detail_layout, null);
        }
        rcBookDetailDialog.setContentView(dialogView);
        rcBookDetailDialog.setCancelable(true);

        TextView tv_txt = ((TextView) dialogView.findViewById(R.id.tv_txt));
        final TextView tv_title = ((TextView) dialogView.findViewById(R.id.tv_title));
        final RelativeLayout rl_title = ((RelativeLayout) dialogView.findViewById(R.id.rl_title));
        // ScrollingMovementMethod lets a long description scroll inside the text view instead of
        // being cut off.
        tv_txt.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (title != null && !"".equals(title)) {
            rl_title.setVisibility(View.VISIBLE);
            tv_title.setText("" + title);
        } else {
            rl_title.setVisibility(View.GONE);
        }
        tv_txt.setText("" + dec);
        if (!rcBookDetailDialog.isShowing()) {
            rcBookDetailDialog.show();
        }
    }


    /**
     * 书籍详情对话框
     *
     * @param context
     * @param bookId
     */
    public static void showRCOneBookDetalDialog(final Context context, String bookId) {
        // Builds the detail dialog at once but shows it only after the server returns this book's
        // description with returnCode "0". If the request fails or returns another code, no dialog
        // appears, and the previous one has already been cancelled.
        if (rcBookDetailDialog != null) {
            rcBookDetailDialog.cancel();
            rcBookDetailDialog = null;
        }
        Activity activity = (Activity) context;
        if (context == null || activity == null || activity.isFinishing()) {
            return;
        }
        rcBookDetailDialog = new Dialog(context, R.style.dlg_priority);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View dialogView;
        if (Utils.isPad(context)) {
            dialogView = mInflater.inflate(R.layout.dialog_rc_onebok_detail_layout_pad, null);
        } else {
            dialogView = mInflater.inflate(R.layout.dialog_rc_onebok_detail_layout, null);
        }
        rcBookDetailDialog.setContentView(dialogView);
        rcBookDetailDialog.setCancelable(true);

        TextView tv_txt = ((TextView) dialogView.findViewById(R.id.tv_txt));
        final TextView tv_title = ((TextView) dialogView.findViewById(R.id.tv_title));
        final RelativeLayout rl_title = ((RelativeLayout) dialogView.findViewById(R.id.rl_title));
        tv_txt.setMovementMethod(ScrollingMovementMethod.getInstance());
        HashMap<String, String> map = new HashMap<>();
        // Concatenating with "" turns a null bookId into the text "null" instead of a null map
        // value.
        map.put("bookId", "" + bookId);
        AESOperator aesOperator = AESOperator.getInstance();
        // The encrypted map is the params argument. The sign is the MD5, in UTF-8, of that
        // ciphertext with a fixed suffix appended, and both are passed to showVipBookDetail.
        String ensc = AESOperator.enc(map);
        String md5 = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/choose_book/show_book_detail.mo?params=" + ensc + "&sign=" + md5;
        RetrofitClient.getInstance(context).getApiService().showVipBookDetail(ensc, md5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookIntroduceBean>() {
                    @Override
                    public void onStart(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(RCBookIntroduceBean resBean) {
                        // resBean is checked for null before getReturnCode, and only returnCode
                        // "0" fills the views.
                        if (resBean != null&& "0".equals(resBean.getReturnCode())) {
                            String title = resBean.getData().getShowTitle();
                            if (title != null && !"".equals(title)) {
                                rl_title.setVisibility(View.VISIBLE);
                                tv_title.setText("" + title);
                            } else {
                                rl_title.setVisibility(View.GONE);
                            }
                            tv_txt.setText("" + resBean.getData().getBookDesc());
                            // The response arrives later, so the activity is checked again before
                            // showing; a dialog must not be shown on a finished activity.
                            if (activity != null && !activity.isFinishing() && rcBookDetailDialog != null && !rcBookDetailDialog.isShowing()) {
                                rcBookDetailDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Returns true for null or a finishing activity. Any non-null context must be an Activity,
     * because it is cast first.
     */
    public static boolean isActivityFinished(Context context) {
        Activity activity = (Activity) context;
        return activity == null || activity.isFinishing();

    }

    /**
     * Shows a short toast with the custom my_toast layout, anchored to the top of the screen and
     * offset 200 pixels down, with errMsg as its text.
     */
    public static void showToast(Context mContext, String errMsg) {
        View view2 = View.inflate(mContext, R.layout.my_toast, null);
        Toast toast = new Toast(mContext);
        toast.setView(view2);
        toast.setGravity(Gravity.TOP, 0, 200);
        toast.setDuration(Toast.LENGTH_SHORT);
        TextView tv_content = (TextView) view2.findViewById(R.id.TextViewInfo);
        tv_content.setText(errMsg);
        toast.show();
    }

    /**
     * Sends one video play record: who watched, which video, start and end times, source and
     * client type. The request is encrypted and signed like the other calls and uses the
     * application context, so no activity is needed. The result is only logged and failures are
     * ignored.
     */
    public static void vidPlayTime(String memberId, String videoVid, long startPlayTime,
                                   long endPlayTime, String videoSourceType, String
                                           videoSourceId, String clientType, String moocClassId) {
        HashMap<String, String> map = new HashMap<>();
        LogUtil.e("dddddvidPlayTime", memberId + "==" + videoVid + "==" + startPlayTime + "==" + endPlayTime + "==" + videoSourceType + "==" + videoSourceId + "==" + clientType + "==" + moocClassId);
        map.put("memberId", memberId);
        map.put("videoVid", videoVid);
        // The two long times are sent as decimal strings, for example 15000 becomes "15000".
        map.put("startPlayTime", "" + startPlayTime);
        map.put("endPlayTime", "" + endPlayTime);
        map.put("videoSourceType", videoSourceType);
        map.put("videoSourceId", videoSourceId);
        map.put("clientType", clientType);
        map.put("moocClassId", moocClassId);
        AESOperator aesOperator = AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String md5 = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v1/video/save_video_playlog.mo?params=" + ensc + "&sign=" + md5;
        // The application context keeps the Retrofit call independent of any screen's lifecycle.
        RetrofitClient.getInstance(UApplications.applicationContext).getApiService().saveVidoPlayLog(ensc, md5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        LogUtil.e("dddddvidPlayTime", responseData.getReturnCode());
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Reports playback progress for a course chapter, including the total video length. The stored
     * login token is sent as its own argument, outside the encrypted parameters. Exceptions thrown
     * while building or starting the request are printed, not thrown; the asynchronous onFailure
     * ignores errors.
     */
    public static void playVideoTime(String memberId, String productChapterId, String productCourseId, String
            vid, long startPosition, long stopPosition, long
                                             vidTotalTime, String moocClassId) {
        try {
            // The token is read fresh on every call, so the latest stored value is sent.
            String token = StoreUtils.getProperty(UApplications.applicationContext, "token");
            HashMap<String, String> map = new HashMap<>();
            // Every value is prefixed with "", so a null argument is sent as the text "null".
            map.put("memberId", "" + memberId);
            map.put("productChapterId", "" + productChapterId);
            map.put("productCourseId", "" + productCourseId);
            map.put("moocClassId", "" + moocClassId);
            // clientType is fixed to "android" here, while vidPlayTime takes it from the caller.
            map.put("clientType", "android");
            map.put("videoVid", "" + vid);
            map.put("startPlayTime", "" + startPosition);
            map.put("endPlayTime", "" + stopPosition);
            map.put("totalTime", "" + vidTotalTime);
            LogUtil.e("dddddputDataToService", productChapterId + "//" + stopPosition + "//" + startPosition + "//" + vidTotalTime + "//" + productCourseId);
            AESOperator aesOperator = AESOperator.getInstance();
            String ensc = AESOperator.enc(map);
            String md5 = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
            String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/video/save_video_play_schedule.mo?params=" + ensc + "&sign=" + md5 + "&token=" + token;
            RetrofitClient.getInstance(UApplications.applicationContext).getApiService()
                    .saveVideoPlaySchedule(ensc, md5, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack<ResponseData>() {
                        @Override
                        public void onStart(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(ResponseData responseData) {
                            LogUtil.e("dddddputDataToService", responseData.getReturnCode());
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     *   高亮关键字   TextView 显示  是否高亮
     * @param  text  要显示的文字
     * @param target 要加亮的关键字
     * @return   spannable 返回的字符串
     */
    public static SpannableStringBuilder highlight(String text, String target) {
        // Marks every literal occurrence of target in red. For "abcabc" with target "bc" the spans
        // cover [1,3) and [4,6).
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        CharacterStyle span = null;

        // Pattern.quote makes regex characters in target match literally, so "a.b" matches only
        // "a.b" and not "axb".
        Pattern p = Pattern.compile(Pattern.quote(target));
        Matcher m = p.matcher(text);
        while (m.find()) {
            // A new span is made for each match, because setting the same span object again moves
            // it instead of adding a second one.
            span = new ForegroundColorSpan(Color.RED);// 需要重复！
            spannable.setSpan(span, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * True only for a non-null list with at least one element.
     */
    public static boolean isListSize(List<?> list) {
        return list != null && list.size() > 0;
    }

    /**
     * Routes a push or link action to a screen. urlData and typeData carry the target id, and uri
     * is read only for "push_works". action must not be null, because a switch on a null String
     * throws NullPointerException. intentType follows the 0/1/2 meaning given in the helpers
     * below.
     */
    public static void handleSkipLogic(Context mContext, String urlData, String typeData, String action, int intentType, Uri uri) {
        switch (action) {
            case "course":
                gotoBookDetail(mContext, urlData, typeData, intentType);
                break;
            case "order":
                gotoDindanList(mContext, intentType);
                break;
            case "work_correct":
                gotoCorrecting(mContext, urlData, typeData, intentType);
                break;
            case "work_comment":
                gotoFusionDetail(mContext, urlData, typeData, intentType);
                break;
            case "webView":
                gotoWebView(mContext, urlData, typeData, intentType);
                break;
            case "remind":
                gotoStatisticalClassList(mContext, intentType);
                break;
            //push_course   push_operate   push_works(查询参数带有jobid)
            case "push_course":
                // The push_* actions call helpers that set no launch flags, unlike the helpers
                // above that take intentType.
                Utils.gotoMainClassList(mContext, urlData);
                break;
            case "push_operate":
                Utils.gotoOperateList(mContext, urlData);
                break;
            case "push_works":
                // For "push_works" uri must be non-null, because the job id comes from its "jobid"
                // query parameter.
                Utils.gotoStuJobCorrect(mContext, urlData, uri.getQueryParameter("jobid"));
                break;
            // Unknown actions do nothing unless intentType is 2. In that case MainUI opens with
            // NEW_TASK and CLEAR_TOP, which brings an existing MainUI to the front and removes the
            // activities above it.
            default:
                if (intentType == 2) {
                    Intent i = new Intent(mContext, MainUI.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(i);
                }
                break;

        }

    }

    /**
     * Only "operate_ancientpoetry" starts an activity (PoetryStudyActivity); every other value
     * starts nothing.
     */
    private static void gotoOperateList(Context mContext, String urlData) {
        if ("operate_ancientpoetry".equals(urlData)) {
            Intent intent = new Intent(mContext, PoetryStudyActivity.class);
            mContext.startActivity(intent);
        } else if ("operate_idiomsolitaire".equals(urlData)) {

        }
    }

    /**
     * "works_comment" opens the comment screen. "works_correction" opens the job details for
     * jobId, with both boolean options false. That branch casts mContext to Activity, so it needs
     * an Activity context.
     */
    public static void gotoStuJobCorrect(Context mContext, String urlData, String jobId) {
        if ("works_comment".equals(urlData)) {
            mContext.startActivity(new Intent(mContext, JobCurrentAndCommentActivity.class));
        } else if ("works_correction".equals(urlData)) {
            JobDetailsActivityNew.startJobDetailsActivity((Activity) mContext, jobId, false, false);
        }
    }

    /**
     * Maps a course code to its screen: "mine_course" opens the MainUI tab 3 and the four other
     * codes open their course activities. Unknown codes do nothing, and no launch flags are set.
     */
    public static void gotoMainClassList(Context mContext, String urlData) {
        if ("mine_course".equals(urlData)) {
            Intent intent = new Intent(mContext, MainUI.class);
            intent.putExtra("currentItem", 3);
            mContext.startActivity(intent);
        } else if ("course_poems".equals(urlData)) {
            Intent intent = new Intent(mContext, DailySentenceDetailActivityNew.class);
            mContext.startActivity(intent);
        } else if ("course_material".equals(urlData)) {
            Intent intent = new Intent(mContext, WritingMaterialsActivity.class);
            mContext.startActivity(intent);
        } else if ("course_idiom".equals(urlData)) {
            Intent intent = new Intent(mContext, HomeActivity.class);
            mContext.startActivity(intent);
        } else if ("course_picturewrite".equals(urlData)) {
            Intent intent = new Intent(mContext, PictureWriteActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens the class statistics list. Every intentType except 1 adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static void gotoStatisticalClassList(Context mContext, int intentType) {
        Intent intent = new Intent(mContext, StatisticalClassListActivity.class);
        /**
         *
         * 0冷启动
         * 1后台唤醒
         * 2前台点击
         */
        if (intentType != 1) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);

    }

    /**
     * Opens the order list, adding FLAG_ACTIVITY_NEW_TASK for every intentType except 1, as
     * gotoStatisticalClassList does.
     */
    public static void gotoDindanList(Context mContext, int intentType) {
        Intent intent = new Intent(mContext, MyDingdanActivityNew.class);
        /**
         *
         * 0冷启动
         * 1后台唤醒
         * 2前台点击
         */
        if (intentType != 1) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * Opens the job comment screen for the student job id in urlData.
     */
    public static void gotoCorrecting(Context mContext, String urlData, String typeData, int intentType) {
        // The empty check comes first so that && skips isLoginMsg for empty input. Otherwise an
        // empty id would still open the login screen. A null urlData passes the check, because
        // "".equals(null) is false.
        if (!"".equals(urlData) && isLoginMsg(mContext)) {
            Intent intent = new Intent(mContext, JobCurrentAndCommentActivity.class);
            intent.putExtra("moocStudentJobId", urlData);
            /**
             *
             * 0冷启动
             * 1后台唤醒
             * 2前台点击
             */
            if (intentType != 1) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens a timeline detail. It passes the current user's stored registration number as
     * authorMemberId and urlData as timelineId, and only when urlData is non-empty and the user is
     * logged in.
     */
    public static void gotoFusionDetail(Context mContext, String urlData, String typeData, int intentType) {
        if (!"".equals(urlData) && isLoginMsg(mContext)) {
            Intent intent = new Intent(mContext, FusionDetailActivity.class);
            intent.putExtra("authorMemberId", StoreUtils.getProperty(mContext, "KEY_REG_NUMBER"));
            intent.putExtra("timelineId", urlData);
            /**
             *
             * 0冷启动
             * 1后台唤醒
             * 2前台点击
             */
            if (intentType != 1) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens urlData in AdWebActivity with type 9. No login is needed, only a non-empty URL.
     */
    public static void gotoWebView(Context mContext, String urlData, String typeData, int intentType) {
        if (!"".equals(urlData)) {
            Intent intent = new Intent(mContext, AdWebActivity.class);
            intent.putExtra("url", urlData);
            intent.putExtra("type", 9);
            /**
             *
             * 0冷启动
             * 1后台唤醒
             * 2前台点击
             */
            if (intentType != 1) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens a course detail. Type "4" uses BookDetailNoTimeActivity and any other non-empty type
     * uses BookDetailActivityT. typeData must be non-null, because typeData.equals is called once
     * the empty checks pass.
     */
    public static void gotoBookDetail(Context mContext, String urlData, String typeData, int intentType) {
        if (!"".equals(urlData) && !"".equals(typeData)) {
            Intent intent;
            if (typeData.equals("4")) {
                intent = new Intent(mContext, BookDetailNoTimeActivity.class);
            } else {
                intent = new Intent(mContext, BookDetailActivityT.class);
            }
            // The screen class is chosen before the login check. When logged out, isLoginMsg opens
            // the login screen instead and this intent is dropped.
            if (isLoginMsg(mContext)) {
                intent.putExtra("courseId", urlData);
                /**
                 *
                 * 0冷启动
                 * 1后台唤醒
                 * 2前台点击
                 */
                if (intentType != 1) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Fetches the school list. On returnCode "0" it sets the isGssResult flag, stores
     * schoolDateVersion, and saves the list through SelBookHistoryDb about 50 ms later on the main
     * thread. Any other code, or a failed request, sets isGssResult to false so callers can tell
     * the data is missing.
     */
    public static void getDataFromService(final Context context) {
        final SelBookHistoryDb selBookHistoryDb = new SelBookHistoryDb(context);
        final String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/app/class/querySchoolList.mo";
        LogUtil.e("ssssssUtils", url + "===");
        RetrofitClient.getInstance(context).getApiService().querySchoolList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SchoolInfoBean>() {
                    @Override
                    public void onStart(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(final SchoolInfoBean schoolInfoBean) {
                        try {
                            if (schoolInfoBean.getReturnCode().equals("0")) {
                                if (schoolInfoBean != null) {
                                    StoreUtils.setIschecked(context, "isGssResult", true);
                                    StoreUtils.setProperty(context, "schoolDateVersion", schoolInfoBean.getData().getSchoolDateVersion());
                                    // The Handler is created inside the main-thread callback, so
                                    // the database save also runs on the main thread after this
                                    // callback returns.
                                    final Handler handler = new Handler();
                                    final Runnable run = new Runnable() {
                                        public void run() {
                                            selBookHistoryDb.saveSchoolinfo(context, schoolInfoBean.getData().getSchoolListData());
                                        }
                                    };
                                    handler.postDelayed(run, 50);
                                }
                            } else {
                                StoreUtils.setIschecked(context, "isGssResult", false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        StoreUtils.setIschecked(context, "isGssResult", false);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /*判断该activity 是否为某个运行中任务的根activity
	 */
    public static boolean isExsitThisActivity(Context context, Class<?> cls) {
        final Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Always returns false, whatever the context.
     */
    public static boolean isLoadingUpJob(Context context) {
        return false;
    }

    /**
     * 设置课程闹钟
     */
    public static void setCouserAlarmManager(Context context, long timestamp) {
        Intent intent = new Intent(context, CouserRemindReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, timestamp, pi);
    }

    /**
     * 取消课程闹钟
     */
    public static void cancelCouserAlarmManager(Context context) {
        // Builds a PendingIntent equal to the one in setCouserAlarmManager (same receiver, request
        // code 0), so cancel removes the alarm set there.
        Intent intent = new Intent(context, CouserRemindReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (pi != null) {
            am.cancel(pi);
        }
    }

    /**
     * 获取课程启动闹钟的，数据库的操作的dao
     *
     * @return
     */
    public static CouserRemindGdDao getCouserRemindGdDao() {
        // Each call reads the DAO from the GreenDaoManager singleton's session; nothing is cached
        // here.
        CouserRemindGdDao couserRemindGdDao = GreenDaoManager.getInstance().getSession().getCouserRemindGdDao();
        return couserRemindGdDao;
    }

    /**
     * 启动闹钟的数据，从服务器获取，插入到数据库
     */
    public static void getCouserRemindDataFromServer(final Context mContext, final String regNumber, final String token) {
        if (regNumber == null || "".equals(regNumber)) {
            //不操作
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("memberId", regNumber);
            AESOperator aesOperator = AESOperator.getInstance();
            String ensc = AESOperator.enc(map);
            String md5 = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
            String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v4/mobile/course_remind.mo?params=" + ensc + "&sign=" + md5 + "&token=" + token;

            RetrofitClient.getInstance(mContext).getApiService()
                    .courseRemind(ensc, md5, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack<CouserRemindBeanResult>() {
                        @Override
                        public void onStart(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(final CouserRemindBeanResult resultBean) {
                            if (resultBean != null) {
                                try {
                                    // The alarm is cancelled and the table emptied before
                                    // returnCode is checked. An error code, or an empty list,
                                    // therefore leaves no reminders and no alarm.
                                    Utils.cancelCouserAlarmManager(mContext);
                                    Utils.getCouserRemindGdDao().deleteAll();
                                    if (resultBean.getReturnCode().equals("0") && resultBean.getData() != null && resultBean.getData().size() > 0) {
                                        List<CouserRemindGd> listDate = resultBean.getData();
                                        Collections.sort(listDate, new Comparator<CouserRemindGd>() {
                                            @Override
                                            public int compare(CouserRemindGd lhs, CouserRemindGd rhs) {
                                                // Timestamps are compared as strings. This matches
                                                // time order when they have the same number of
                                                // digits, as 13-digit millisecond values do.
                                                int re = lhs.getTimestamp().compareTo(rhs.getTimestamp());
                                                return re;
                                            }
                                        });
                                        // All entries are inserted, or replaced by key, inside one
                                        // transaction.
                                        Utils.getCouserRemindGdDao().getSession().runInTx(new Runnable() {
                                            @Override
                                            public void run() {
                                                Utils.getCouserRemindGdDao().insertOrReplaceInTx(listDate);
                                            }
                                        });
                                        // Walks the sorted list, deleting past entries until the
                                        // first future one, then schedules that one and returns.
                                        // With now = 1000 and timestamps 500, 800, 1500 and 2000,
                                        // it deletes 500 and 800, sets the alarm for 1500, and
                                        // keeps 1500 and 2000. A non-numeric timestamp throws
                                        // NumberFormatException, which the catch below prints,
                                        // ending the pass.
                                        for (int i = 0; i < listDate.size(); i++) {
                                            CouserRemindGd dateOne = listDate.get(i);
                                            String timestamp = dateOne.getTimestamp();
                                            if (timestamp != null && Long.parseLong(timestamp) > System.currentTimeMillis()) {
                                                Utils.setCouserAlarmManager(mContext, Long.parseLong(timestamp));
                                                //一次只存一条
                                                return;
                                            } else {
                                                //过期的清除
                                                Utils.getCouserRemindGdDao().delete(dateOne);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }

    /**
     * activity Finish了吗
     *
     * @param mActivity
     * @return
     */
    public static boolean isFinished(Activity mActivity) {
        // True for null or for an activity that is finishing.
        return mActivity == null || mActivity.isFinishing();
    }

    /**
     * Counts list row types from two insert positions, where a negative value means the row is
     * absent. Both negative gives 1, both non-negative gives 3, and exactly one negative gives 2.
     * For example rank -1 with scene 4 gives 2.
     */
    public static int getTypeCount(int rankNumb, int sceneNumb) {
        int typeCount = 0;
        if (rankNumb < 0 && sceneNumb < 0) {
            typeCount = 1;
        } else if (rankNumb >= 0 && sceneNumb >= 0) {
            typeCount = 3;
        } else {
            typeCount = 2;
        }
        return typeCount;
    }

    /**
     * Maps a list position that includes inserted rows at rankNumb and sceneNumb back to a data
     * index. typeNum 1 returns pos unchanged, and any typeNum other than 1, 2 or 3 returns 0.
     */
    public static int getItemPosition(int pos, int typeNum, int rankNumb, int sceneNumb) {
        int position = 0;
        if (typeNum == 1) {
            position = pos;
        } else if (typeNum == 3) {
            int firstNum = 0;
            int secondNum = 0;
            if (rankNumb < sceneNumb) {
                firstNum = rankNumb;
            } else {
                firstNum = sceneNumb;
            }
            if (rankNumb < sceneNumb) {
                secondNum = sceneNumb;
            } else {
                secondNum = rankNumb;
            }
            // With rank 2 and scene 5: pos 1 maps to 1, pos 3 to 2 and pos 6 to 4. A pos equal to
            // 2 or 5 matches no branch and yields 0.
            if (pos < firstNum) {
                position = pos;
            } else if (pos > firstNum && pos < secondNum) {
                position = pos - 1;
            } else if (pos > secondNum) {
                position = pos - 2;
            }
        } else if (typeNum == 2) {
            // With one index negative, the larger index is the inserted row. For rank -1 and scene
            // 3, pos 2 stays 2, pos 4 becomes 3, and pos 3 yields 0.
            int showNum = 0;
            if (rankNumb < sceneNumb) {
                showNum = sceneNumb;
            } else {
                showNum = rankNumb;
            }
            if (pos < showNum) {
                position = pos;
            } else if (pos > showNum) {
                position = pos - 1;
            }
        }
        return position;
    }

    /**
     * Reports a custom key-value event to Tencent's StatService, with the single property eventID
     * set to prop1.
     */
    public static void statisticMTA(Context mContext, String key, String eventID, String prop1) {
        Properties prop = new Properties();
        prop.setProperty(eventID, prop1);
        StatService.trackCustomKVEvent(mContext, key, prop);
    }

    /**
     * Stops fusion voice playback only when a current play listener exists and its static
     * isPlaying flag is true; otherwise it does nothing.
     */
    public static void stopFusionPlayVoice() {
        if (FusionOutPlayClickListener.currentPlayListener != null && FusionOutPlayClickListener.isPlaying) {
            FusionOutPlayClickListener.currentPlayListener.stopPlayVoice();
        }

    }

    /**
     * Sends a button-click log to a separate logging host through a Retrofit client built for that
     * base address. The values go unencrypted as separate arguments, version "1.0.0", site
     * "mobile" and type "button" are fixed, and the response and any failure are ignored.
     */
    public static void putDataToService(String pageTitle, String memberId, String clickText) {
        final String s = "https://logstore.app.example/1.gif?version=1.0.0&site=mobile&page_title=" + pageTitle + "&type=button&visitor_id=" + memberId + "&click_text=" + clickText;
        RetrofitClient.getInstance(UApplications.applicationContext, "https://logstore.app.example").getApiService()
                .serviceCollectLog("1.0.0", "mobile", pageTitle, "button", memberId, clickText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Shows a two-button confirmation with the service number. Left closes the dialog. Right
     * places the call with ACTION_CALL only when the SIM is ready, otherwise shows a toast, and
     * closes the dialog in every case.
     */
    public static void callPhone(final Context context) {
        final String phone = "400-000-0000";
        final DialogDoubleHelper dialogDoubleHelpernew = new DialogDoubleHelper(context);
        dialogDoubleHelpernew.setMsgTxt(phone);
        dialogDoubleHelpernew.setLeftTxt("取消");
        dialogDoubleHelpernew.setRightTxt("呼叫");
        dialogDoubleHelpernew.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {

            // Any exception, such as a SecurityException when the CALL_PHONE permission is
            // missing, is logged. The dialog is still dismissed afterwards.
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                // 左边事件，关闭对话框。
                dialog.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {

                try {
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Only SIM_STATE_READY allows the call; every other SIM state shows the toast
                    // instead.
                    if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                        Intent myIntentDial = new Intent(Intent.ACTION_CALL);
                        myIntentDial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri data = Uri.parse("tel:400-000-0000");
                        myIntentDial.setData(data);
                        context.startActivity(myIntentDial);
                    } else {
                        AbDialogUtil.addToastView(context, "请确认sim卡是否插入或者sim卡暂时不可用！", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    LogUtil.e("ddddddd", e + "//");
                    e.printStackTrace();
                }

                dialog.dismiss();
            }
        });
        dialogDoubleHelpernew.show();
    }

    /**
     * 判断sdcard是否存在
     */
    public static boolean isExitsSdcard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return true;
        else
            return false;
    }

    /**
     * Opens MainUI on the given tab and always sends isRefrashUI as false.
     */
    public static void startMainUiTab(Context context, int currentItem) {
        Intent intent = new Intent(context, MainUI.class);
        intent.putExtra("currentItem", currentItem);
        intent.putExtra("isRefrashUI", false);
        context.startActivity(intent);
    }

    /**
     * Treats the stored "ssrUrlList" value as a regular expression. A url the whole pattern
     * matches opens JSWebViewActivity; any other url opens AdWebActivity. matches() needs the
     * whole url to fit, so pattern "a.*" matches "abc" but not "xabc". The stored value must be a
     * valid pattern, because Pattern.compile throws otherwise and nothing here catches it.
     */
    public static void isOldWebview(Context mContext, String url, int type) {
        Intent mIntent;
        String ssrUrlList = StoreUtils.getProperty(mContext, "ssrUrlList");

        Pattern p = Pattern.compile(ssrUrlList);
        LogUtil.e("ddddddddd", ssrUrlList + "//" + url);
        Matcher matcher = p.matcher(url);
        if (matcher.matches()) {
            mIntent = new Intent(mContext, JSWebViewActivity.class);
        } else {
            mIntent = new Intent(mContext, AdWebActivity.class);
        }
        mIntent.putExtra("url", url);
        mIntent.putExtra("type", type);
        mContext.startActivity(mIntent);
    }


    /**
     * Reads a drawable resource as an RGB_565 bitmap.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        // Delegates to ImageUtil.readBitMap with the same arguments.
        return ImageUtil.readBitMap(context, resId);
    }

    /**
     * Called once the chat (IM) log-in has succeeded for memberId.
     */
    public static void hxLoginSuccessCallBack(String memberId) {
        // Only logs the member id; it starts nothing else.
        LogUtil.e("hxLogin", "im login success: " + memberId);
    }

    /**
     * Parses an index string such as "0,2,5" into its numbers.
     */
    public static int[] setStringToIntArry(String str) {
        // Delegates to StringUtils.setStringToIntArry and returns its array unchanged.
        return StringUtils.setStringToIntArry(str);
    }
}
