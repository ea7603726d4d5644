/*
 * Runs the app's home screen: a bottom bar of five tabs that swap fragments in one content frame,
 * picking a logged-in or logged-out fragment for each tab from whether a registration number is
 * stored. onCreate reads the stored token and number and registers the broadcast receiver and
 * EventBus; the hooks getIntentDate, bindViews, initViews and intData then set the start tab, wire
 * the views, show the first fragment with a guide overlay or ad check, and start the server
 * requests. currentTabIndex, currentFragmnet and the per-tab fragment fields are shared state, and
 * the tab selection code and addOrShowFragment keep them in step. Each server request encrypts a
 * parameter map, signs the cipher text with MD5 plus a salt, and handles the reply on the main
 * thread. EventBus events and instant-messaging group system messages can switch tabs or open
 * reward and share screens.
 */
package com.zalletra.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.zalletra.base.BaseActivity;
import com.zalletra.base.BaseDialog;
import com.zalletra.beanNew.InviteCashBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.PopUpAdBean;
import com.zalletra.beanNew.ResFusionMsgBean;
import com.zalletra.beanNew.ResPrizeResultBean;
import com.zalletra.beanNew.ResUpWorkResultBean;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.AllBookFragmentNew;
import com.zalletra.fragment.ConversationListFragmentNew;
import com.zalletra.fragment.JobxiuFragmentNew;
import com.zalletra.fragment.MineFragment;
import com.zalletra.fragment.MyBookFragment;
import com.zalletra.fragment.MyBookNoLoginFragment;
import com.zalletra.fragment.NoJobXiuFragment;
import com.zalletra.fragment.NoTalkFragment;
import com.zalletra.fragment.PicDialogFragment;
import com.zalletra.greenDaoDb.RCBookDetailGdDao;
import com.zalletra.net.download.DownloadProgressListener;
import com.zalletra.net.download.RetrofitClientDown;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.receiver.TimeService;
import com.zalletra.service.DailyDownloadAmendClassService;
import com.zalletra.service.DailyDownloadService;
import com.zalletra.service.LogService;
import com.zalletra.statistics.AppCollectUtil;
import com.zalletra.statistics.DataSender;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class MainUI extends BaseActivity {
    private static final String TAG = MainUI.class.getSimpleName();
    // 请求签名用的盐值
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    /**
     * The three labels are static and only set in bindViews, so the static updateFusionMsgLabel
     * throws a NullPointerException if it runs before bindViews has bound tv_fusion_msg_num.
     */
    private static TextView unreadLabel;
    /** The side menu the older home fragments adjust; this screen sets none up. */
    public static SlidingMenu slidingMenu;

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /**
     * 点赞图标
     */
    private GifImageView iv_award;
    /**
     * 头像旁边红点-点赞提醒
     */
    private static TextView tv_fusion_msg_num;
    /**
     * tab——我——通知
     */
    private static TextView tv_me_msg_num;
    /**
     * Each tab has a logged-in fragment field; tabs 0 to 3 also have a logged-out field
     * (noAllBookFragment, noTalkFragment, noJobXiuFragment, noLoginCardFragment), while tab 4
     * always uses MineFragment. A field set to null makes the matching show method build a new
     * instance on the next visit.
     */
    private AllBookFragmentNew allBookFragment;
    private MineFragment applyClassFragment;
    private MyBookFragment myBookFragment;
    private ConversationListFragmentNew talkFragment;
    private JobxiuFragmentNew jobListFragment;
    private NoTalkFragment noTalkFragment;
    private NoJobXiuFragment noJobXiuFragment;
    private MyBookNoLoginFragment noLoginCardFragment;
    private AllBookFragmentNew noAllBookFragment;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * is always more than 2000 ms after it and only shows the toast.
     */
    private long mExitTime;
    /**
     * 底部5个tab
     */
    private TextView[] mTabs;
    private int currentTabIndex;// 当前Tab页面索引
    private int index;// 需要更新的Tab页面索引
    /**
     * Null means no fragment is on screen, so addOrShowFragment then adds or shows the next one
     * without hiding anything.
     */
    private Fragment currentFragmnet;// 当前Fragment
    /**
     * 初始选中的tab页面索引
     */
    private int currentItem = 0;
    /**
     * One Properties object is reused for every tab click, each click overwriting the single key
     * m_btn_type before the tracking event is sent.
     */
    private Properties prop = new Properties();
    /**
     * Read in onCreate and onNewIntent and re-read at the end of onResume; isShowAd writes "-1"
     * here when it is empty, and that value stays until the next re-read.
     */
    private String regNumber;
    private String token;
    //获取跳转webUrl
    private String prizeUrl;
    /**
     * 在接口数据获取成功后获得
     */
    private String achievementMemberId;

    /**
     * 是否还需弹出更新提示
     */
    private boolean isUpDataBag = true;
    /**
     * Set to true by initViews and onNewIntent; showAllBookFragment then builds a fresh home
     * fragment once and clears the flag.
     */
    private boolean isFirstShowHome = false;
    /**
     * A single instance is added in onResume and removed in onStop, so removal matches the
     * registered listener; group system messages are handled only while the screen is between
     * those two calls.
     */
    private MyTIMMessageListener myTIMMessageListener;
    /**
     * Set by addGuideImageNew for guide index 0 only; 0 means no overlay, and both guide methods
     * add nothing while it is 0.
     */
    private int guideResourceId = 0;
    /**
     * Becomes true once the pop-up ad dialog has been shown, so later finished downloads do not
     * open a second dialog.
     */
    boolean isShow = false;

    /**
     * token and regNumber are read before super.onCreate so that any hook run from it already sees
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        token = StoreUtils.getProperty(this, "token");
        regNumber = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
        super.onCreate(savedInstanceState);
        // Turns off the swipe-back gesture provided by the base class, so this screen cannot be
        // dismissed by swiping.
        setSwipeBackEnable(false);
        CrashReport.setUserId(regNumber);
        StatService.setAppChannel(context, "安卓市场", true);
        StatService.setAppChannel(context, "91助手", true);
        StatService.setAppChannel(context, "百度市场", true);
        StatService.setAppChannel(context, "小米市场", true);
        StatService.setSessionTimeOut(30);
        StatService.setOn(this, 1);
        StatService.setLogSenderDelayed(5);
        // The receiver is registered for closed system dialogs and screen-off, and unregistered in
        // onDestroy; its onReceive only reads the action.
        IntentFilter intentFilter = new IntentFilter();
        // 系统错误对话框
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        registerReceiver(mHomeKeyEventReceiver, intentFilter);
        myTIMMessageListener = new MyTIMMessageListener();

        // Paired with the unregister call in onDestroy; events arrive in onDataSynEvent on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * @Title: getIntentDate
     * @Description: 获取传入的参数
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // 获取初始选中的tab页面
        currentItem = getIntent().getIntExtra("currentItem", 0);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.mainui;
    }

    @Override
    protected void bindViews() {
        tv_fusion_msg_num = (TextView) findViewById(R.id.tv_fusion_msg_num);
        tv_me_msg_num = (TextView) findViewById(R.id.tv_me_msg_num);
        unreadLabel = (TextView) findViewById(R.id.together_number);
        iv_award = (GifImageView) findViewById(R.id.iv_award);
        iv_award.setOnClickListener(this);
        // The array index, not the order in which the slots are filled, is the tab number: 0
        // classics, 1 co-reading, 2 work showcase, 3 check-in, 4 me. It matches the cases in
        // initFragment and onTabClicked.
        mTabs = new TextView[5];
        // 经典
        mTabs[0] = (TextView) findViewById(R.id.btn_scriptures);
        // 打卡
        mTabs[3] = (TextView) findViewById(R.id.btn_introduction);
        // 共读
        mTabs[1] = (TextView) findViewById(R.id.btn_common);
        // 作品秀
        mTabs[2] = (TextView) findViewById(R.id.btn_homework);
        // 我
        mTabs[4] = (TextView) findViewById(R.id.btn_apply_class);

        // Tab 0 starts selected with currentTabIndex 0; initViews clears this slot before
        // selecting currentItem, so exactly one tab ends up selected.
        mTabs[0].setSelected(true);

        // Runs on every creation; giveComment decides from the stored date whether the rating
        // dialog is due.
        giveComment();
    }

    @Override
    protected void initViews() {
        // Makes showAllBookFragment build a new home fragment instead of reusing any old one.
        isFirstShowHome = true;
        initFragment(currentItem);
        // currentTabIndex is still 0 here, so this clears the selection set in bindViews before
        // the start tab takes it.
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[currentItem].setSelected(true);
        currentTabIndex = currentItem;

        // Only the home tab gets the guide overlay; addGuideImageNew calls isShowAd itself when no
        // guide is due, and the guide's click handler calls it after dismissal, so the ad check
        // runs after the guide rather than under it.
        if (currentItem == 0) {
            addGuideImageNew(0);
        } else {
            isShowAd();
        }
    }

    @Override
    protected void intData() {
        // Data needing a logged-in user is fetched only when a number is stored, while the
        // deep-link jump and the statistics retry run in both states.
        super.intData();
        if (isLogin()) {
            getDataFromServer();
            Utils.getCouserRemindDataFromServer(context, regNumber, token);
        }
        setUrlJump(getIntent());
        checkStatistics();
    }

    /**
     * "false" is written by uploadFile on a failed upload, so this forces another send; an empty
     * flag, meaning no upload has finished yet, and "true" both do nothing.
     */
    private void checkStatistics() {
        String flag = StoreUtils.getProperty(this, "statistics");
        if (!TextUtils.isEmpty(flag)) {
            if ("false".equals(flag)) {
                AppCollectUtil.getInstance().forceSend();
            } else if ("true".equals(flag)) {
            }
        }
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Only ACTION_VIEW intents with data are used: the "action" query parameter must be a JSON
     * object whose "className" entry names the activity to start, and every other key becomes a
     * string extra. For action={"className":"a.B","id":"7"}, a.B starts with extra id="7". A
     * missing parameter, bad JSON or unknown class throws, and the exception is printed and the
     * jump skipped.
     */
    private void setUrlJump(Intent intent) {
        Intent jumpIntent;
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    String actionParam = uri.getQueryParameter("action"); // 获取指定参数值
                    JSONObject paramObject = new JSONObject(actionParam);
                    Iterator<String> keys = paramObject.keys();
                    String className = paramObject.getString("className");
                    Class clazz = Class.forName(className);
                    jumpIntent = new Intent(context, clazz);
                    // The intent is started through the context field rather than this activity,
                    // so it carries FLAG_ACTIVITY_NEW_TASK.
                    jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    while (keys.hasNext()) {
                        String next = keys.next();
                        if (!next.equals("className")) {
                            jumpIntent.putExtra(next, paramObject.getString(next));
                        }
                    }
                    context.startActivity(jumpIntent);
                    LogUtil.e("ddddddurl12", "///" + actionParam);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 初始化Fragment
     *
     * @param mCurrentItem
     */
    private void initFragment(int mCurrentItem) {
        // Values outside 0 to 4 hit the default case and show no fragment.
        switch (mCurrentItem) {
            case 0:
                showAllBookFragment();
                break;
            case 1:
                showConversationListFragment();
                break;
            case 2:
                showJobxiuFragmentNew();
                break;
            case 3:
                showMyDaoDuFragment();
                break;
            case 4:
                showMeFragment();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both branches hide the "me" tab badge, whatever isShowCom holds.
        if (StoreUtils.getProperty(context, "isShowCom").equals("Y")) {
            tv_me_msg_num.setVisibility(View.GONE);
        } else {
            tv_me_msg_num.setVisibility(View.GONE);
        }
        if (isLogin()) {
            // Computed before the removals below, because they set the fields to null and the
            // comparison would then no longer match.
            boolean loggedOutShown = currentFragmnet != null && (currentFragmnet == noAllBookFragment || currentFragmnet == noJobXiuFragment
                    || currentFragmnet == noTalkFragment || currentFragmnet == noLoginCardFragment);
            if (noAllBookFragment != null && noAllBookFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(noAllBookFragment).commitAllowingStateLoss();
                noAllBookFragment = null;
            }
            if (noJobXiuFragment != null && noJobXiuFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(noJobXiuFragment).commitAllowingStateLoss();
                noJobXiuFragment = null;
            }
            if (noTalkFragment != null && noTalkFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(noTalkFragment).commitAllowingStateLoss();
                noTalkFragment = null;
            }
            if (noLoginCardFragment != null && noLoginCardFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(noLoginCardFragment).commitAllowingStateLoss();
                noLoginCardFragment = null;
            }
            // After a login made elsewhere, a removed logged-out fragment may have been the one on
            // screen; clearing currentFragmnet keeps addOrShowFragment from hiding it, and
            // initFragment rebuilds the current tab. Example: on tab 2, noJobXiuFragment is
            // removed and showJobxiuFragmentNew adds a new jobListFragment.
            if (loggedOutShown) {
                currentFragmnet = null;
                initFragment(currentTabIndex);
            }
            // The flag key is built from the regNumber field as held before the re-read below, so
            // a number written by isShowAd or by onCreate is what it uses.
            if (StoreUtils.getIschecked(this, regNumber + "daily_class_amend_disposed")) {
                startService(new Intent(context, DailyDownloadAmendClassService.class));
            } else {
                stopService(new Intent(context, DailyDownloadAmendClassService.class));
            }
            if (allBookFragment != null && allBookFragment.isAdded()) {
                allBookFragment.setDailyStudyRecord();
            }
        } else {
            // Only the co-reading tab is re-shown while logged out; a null noTalkFragment, for
            // example after onTrimMemory, is created again first.
            if (currentTabIndex == 1) {
                if (noTalkFragment == null) {
                    noTalkFragment = new NoTalkFragment();
                }
                addOrShowFragment(getSupportFragmentManager().beginTransaction(), noTalkFragment);
            }
        }
        regNumber = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
        LogUtil.e("onResume", isLogin() + regNumber);

        // 1.判断是否存在老师提醒信息
        setFusionMsgShowOrHide();


        try {
            // The listener is added on every resume and removed in onStop; the service starts
            // share the try block, so a failure in any of them is only printed and does not stop
            // StatService.onResume below.
            TIMManager.getInstance().addMessageListener(myTIMMessageListener);
            startService(new Intent(this, TimeService.class));
            startService(new Intent(this, LogService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        StatService.onResume(this);
    }

    private void isShowAd() {
        // An empty number is sent to the ad request as "-1", and because the field itself is
        // overwritten, later uses of regNumber see "-1" until it is re-read from storage.
        if (TextUtils.isEmpty(regNumber)) {
            regNumber = "-1";
        }
        getAdFromService(regNumber);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * @param
     * @return void
     * @throws
     * @Title: setFusionMsgShowOrHide
     * @Description: 切换老师是否给了点赞信息
     */
    private void setFusionMsgShowOrHide() {
        // 判断是否存在老师提醒信息
        boolean isShow = StoreUtils.getIschecked(this, "fusionMsgIsHave");
        refrshFusionUI(!isShow);
    }

    /**
     * 引导给好评
     */
    private void giveComment() {
        // The first run only stores today's date. On later runs, once calTimeDiff on the stored
        // date reaches 10, the date is replaced with today and the dialog opens 2000 ms later, so
        // the prompt repeats each time that difference is reached again.
        String currentTime = TimeUtils.nosLongToData(System.currentTimeMillis());
        String saveTime = StoreUtils.getProperty(this, "openGiveComment");
        if (saveTime.equals("")) {
            StoreUtils.setProperty(this, "openGiveComment", currentTime);
        } else {
            LogUtil.e("time", "" + TimeUtils.calTimeDiff(saveTime));
            if (TimeUtils.calTimeDiff(saveTime) >= 10) {
                StoreUtils.setProperty(this, "openGiveComment", currentTime);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ejectGiveCommentDia();
                    }
                }, 2000);
            }

        }


    }

    /**
     * @return void
     * @throws
     * @Title: ejectGiveCommentDia
     * @Description: 弹出给好评对话框
     */
    private void ejectGiveCommentDia() {
        // setCancelable(false) means only the two buttons close the dialog.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.give_to_comment))
                .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //跳转到应用市场
                                try {
                                    // The market URI carries this app's package name; if no app
                                    // can open it, startActivity throws and a toast replaces the
                                    // jump.
                                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showToast("没有找到应用市场！");
                                }
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the award page with prizeUrl and achievementMemberId from the last ad reply
            // and type 9; both extras are null if that reply has not arrived yet.
            case R.id.iv_award:
                startActivity(new Intent(context, AdWebActivity.class)
                        .putExtra("url", prizeUrl)
                        .putExtra("achievementMemberId", achievementMemberId)
                        .putExtra("type", 9));
                break;
            default:
                break;
        }
    }

    /**
     * 更新消息数
     */
    public void setMsgUnread(long unRead) {
        // Examples: 5 shows "5" on the small dot, 42 shows "42" on the wider background, 150 shows
        // "99+", and 0 or a negative value hides the label. A null label is left alone.
        if (unreadLabel != null && unRead > 0) {
            unreadLabel.setVisibility(View.VISIBLE);
            String unReadStr = String.valueOf(unRead);
            if (unRead < 10) {
                unreadLabel.setBackgroundResource(R.drawable.dot_unread_reward);
            } else {
                unreadLabel.setBackgroundResource(R.drawable.dot_unread_more_reward);
                if (unRead > 99) {
                    unReadStr = "99+";
                }
            }
            unreadLabel.setText(unReadStr);
        } else if (unreadLabel != null) {
            unreadLabel.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新未读消息数
     */
    private void refrshFusionUI(final boolean isShow) {
        // Posting to the UI thread lets this be called from any thread, since the label may only
        // be touched on the main thread.
        runOnUiThread(new Runnable() {
            public void run() {
                updateFusionMsgLabel(isShow);
            }
        });
    }

    /**
     * person界面更新未读消息label
     */
    public static void updateFusionMsgLabel(boolean isHaveMsg) {
        // Static, so it can be called without this instance, but it needs bindViews to have run
        // first.
        if (isHaveMsg) {
            // 有新消息，显示红点
            tv_fusion_msg_num.setVisibility(View.VISIBLE);
        } else {
            // 无新消息，隐藏红点
            tv_fusion_msg_num.setVisibility(View.GONE);
        }
    }

    /**
     * 2次点击返回键退出应用程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press more than 2000 ms after mExitTime shows the toast and restarts the window;
        // a second press inside it starts the launcher's home screen instead of finishing, so the
        // activity stays in memory. If starting home throws, the default back handling runs. Back
        // is always consumed here; other keys go to super.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                // 如果两次按键时间间隔大于2000毫秒
                showToast("    再按一次退出程序    ");
                // 更新mExitTime
                mExitTime = System.currentTimeMillis();
            } else {
                // 否则回到桌面
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                } catch (Exception e) {
                    result = super.onKeyDown(keyCode, event);
                }
            }
            return result;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isLogin() {
        // 从配置文件读取是否已经登陆和登录的用户名
        String NumberStr = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
        return !TextUtils.isEmpty(NumberStr);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            // When the UI is hidden, the references to every tab fragment except talkFragment are
            // dropped so the next visit builds new instances; the fragments are not removed from
            // the FragmentManager here, and currentFragmnet still points to the last one shown.
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                try {
                    allBookFragment = null;
                    myBookFragment = null;
                    jobListFragment = null;
                    applyClassFragment = null;
                    noJobXiuFragment = null;
                    noTalkFragment = null;
                    noLoginCardFragment = null;
                    noAllBookFragment = null;

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


    }


    /**
     * Each fragment is removed in its own transaction; commitAllowingStateLoss is needed because
     * this runs from onDestroy, after state has been saved, where a plain commit throws
     * IllegalStateException.
     */
    private void removeFragment() {
        if (allBookFragment != null && allBookFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(allBookFragment).commitAllowingStateLoss();
            allBookFragment = null;
        }
        if (myBookFragment != null && myBookFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(myBookFragment).commitAllowingStateLoss();
            myBookFragment = null;
        }
        if (talkFragment != null && talkFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(talkFragment).commitAllowingStateLoss();
            talkFragment = null;
        }
        if (jobListFragment != null && jobListFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(jobListFragment).commitAllowingStateLoss();
            jobListFragment = null;
        }
        if (applyClassFragment != null && applyClassFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(applyClassFragment).commitAllowingStateLoss();
            applyClassFragment = null;
        }
        if (noJobXiuFragment != null && noJobXiuFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(noJobXiuFragment).commitAllowingStateLoss();
            noJobXiuFragment = null;
        }
        if (noTalkFragment != null && noTalkFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(noTalkFragment).commitAllowingStateLoss();
            noTalkFragment = null;
        }
        if (noLoginCardFragment != null && noLoginCardFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(noLoginCardFragment).commitAllowingStateLoss();
            noLoginCardFragment = null;
        }
        if (noAllBookFragment != null && noAllBookFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(noAllBookFragment).commitAllowingStateLoss();
            noAllBookFragment = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        // The event's pos carries the network code that isNetConnect maps: 1 Wi-Fi, 0 mobile data,
        // -1 no connection.
        if ("MainUI_NetChange".equals(event.getMessage())) {
            isNetConnect(event.getPos());
        }
        if ("statistics".equals(event.getMessage())) {
            // Uploads the cached statistics file that the file.txt name under DataSender.cachePath
            // points to.
            uploadFile(DataSender.cachePath + "file.txt");
        }

        // 作业上传完成，跳到作品秀fragment
        if ("correct_student_loadjob_ok_goto_fusionfragment_key".equals(event.getMessage())) {
            // Finishes the activities stacked before this one, then clears the stored flag so the
            // jump is not repeated.
            getActivityTaskList();
            StoreUtils.setIschecked(context, "correct_student_loadjob_ok_goto_fusionfragment_key", false);
            index = 2;
            // When the showcase tab is already current, the whole block is skipped, including the
            // reward or share screen and the file cleanup.
            if (currentTabIndex != index) {
                showJobxiuFragmentNew();
                mTabs[currentTabIndex].setSelected(false);
                mTabs[index].setSelected(true);
                currentTabIndex = index;
                if (StoreUtils.getProperty(context, "isShowCom").equals("Y")) {
                    tv_me_msg_num.setVisibility(View.GONE);
                } else {
                    tv_me_msg_num.setVisibility(View.GONE);
                }
                ResUpWorkResultBean.DataBean dataBean = event.getDataBean();
                if (dataBean != null) {
                    String title = dataBean.getObjectTitle();
                    String encryptUrl = dataBean.getEncryptUrl();
                    String timelineId = dataBean.getTimelineId();
                    String prizeStatus = dataBean.getPrizeStatus();
                    String productCourseId = dataBean.getProductCourseId();
                    String moocClassId = dataBean.getMoocClassId();
                    // prizeStatus "1" opens AutoAwardActivity, "2" opens the challenge reward
                    // screen with type 1, and any other value opens the share screen with the
                    // string type "1".
                    if (prizeStatus.equals("1")) {
                        startActivity(new Intent(context, AutoAwardActivity.class)
                                .putExtra("scholarshipUrl", dataBean.getUrl())
                                .putExtra("achievementMemberId", dataBean.getAchievementMemberId())
                                .putExtra("imgStatus", dataBean.getImgStatus())
                                .putExtra("message", ""));
                    } else if (prizeStatus.equals("2")) {
                        context.startActivity(new Intent(context, ChallegeRewardDialogActivity.class)
                                .putExtra("title", title)
                                .putExtra("objectContent", "")
                                .putExtra("url", encryptUrl)
                                .putExtra("timeLineId", timelineId)
                                .putExtra("type", 1)
                                .putExtra("productCourseId", productCourseId)
                                .putExtra("moocClassId", moocClassId));
                    } else {
                        context.startActivity(new Intent(context, ShareActivity.class)
                                .putExtra("title", title)
                                .putExtra("objectContent", "")
                                .putExtra("url", encryptUrl)
                                .putExtra("timeLineId", timelineId)
                                .putExtra("type", "1"));
                    }
                }

                // Deleting the files on a separate thread keeps disk work off the main thread that
                // EventBus delivers this event on.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileUtil.deleteSDFile(context, null);
                    }
                }).start();
            }
        }
    }

    // 关闭栈中MainUI之前的activity
    private void getActivityTaskList() {
        // Because i returns to 0 on each pass, element 0 is always taken: activities are finished
        // from the bottom of the stack until one named com.zalletra.main.MainUI is found or the
        // stack is empty. Example: [Login, Detail, MainUI, Upload] finishes Login and Detail and
        // stops, leaving MainUI and Upload.
        if (UApplications.activityStack != null && UApplications.activityStack.size() > 0) {
            int i = 0;
            while (UApplications.activityStack.size() > 0) {
                Activity activity = UApplications.activityStack.get(i);
                LogUtil.e("activityName_m", activity.getClass().getName() + "/?/");
                if ("com.zalletra.main.MainUI".equals(activity.getClass().getName())) {
                    break;
                }
                UApplications.activityStack.remove(activity);
                activity.finish();
                --i;
                ++i;
            }
        }
    }

    /**
     * Sends one file as a multipart list and keeps the subscription in the base class's
     * disposables. On failure the "statistics" flag becomes "false", which checkStatistics reads
     * in intData to force another send; on success and in onFinish the file is deleted and the
     * flag set to "true".
     */
    private void uploadFile(final String str_path) {
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(str_path));
        List<MultipartBody.Part> partList = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);
        RetrofitClient.getInstance(this, ServiceUtilsNew.SERVICE_APP_lOGIN).getApiService()
                .uoloadFile(partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<InviteCashBean>() {
                    @Override
                    public void onSuccess(InviteCashBean m_bean) {
                        dismissProgressDialog();
                        FileUtil.delFile(str_path);
                        Log.d("statistics", "上传成功");
                        StoreUtils.setProperty(MainUI.this, "statistics", "true");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        Log.d("statistics", "上传失败");
                        StoreUtils.setProperty(MainUI.this, "statistics", "false");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                        FileUtil.delFile(str_path);
                        Log.d("statistics", "上传结束");
                        StoreUtils.setProperty(MainUI.this, "statistics", "true");
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        showProgressDialog();
                    }
                });
    }

    public boolean isNetConnect(int netMobile) {
        // 1 and 0 return true with a Wi-Fi or mobile-data toast, -1 returns false with a
        // connection-error toast, and any other code returns false with no toast.
        boolean res = true;
        if (netMobile == 1) {
            res = true;
            AbDialogUtil.addToastView(context, "wifi状态", Toast.LENGTH_LONG);
        } else if (netMobile == 0) {
            res = true;
            AbDialogUtil.addToastView(context, "您正在使用非wifi网络", Toast.LENGTH_LONG);
        } else if (netMobile == -1) {
            res = false;
            AbDialogUtil.addToastView(context, "网络连接异常，请检查您的网络", Toast.LENGTH_LONG);
        } else {
            res = false;
        }
        return res;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Ends IM message handling while the screen is not visible; onResume adds the same
        // listener back.
        TIMManager.getInstance().removeMessageListener(myTIMMessageListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 设置contentView为空，去除contentView对fragment的引用并销毁contentView
        Log.e("mainui", "ondestroy");
        // Runs after super.onDestroy, replacing the layout with an empty one.
        super.setContentView(R.layout.view_null);
        // Stops both download services, including the amend service that onResume may have
        // started.
        stopService(new Intent(context, DailyDownloadService.class));
        stopService(new Intent(context, DailyDownloadAmendClassService.class));
        if (mHomeKeyEventReceiver != null)
            unregisterReceiver(mHomeKeyEventReceiver);
        EventBus.getDefault().unregister(this);
        // Runs last, removing every tab fragment still attached and clearing its field.
        removeFragment();
    }

    /**
     * @param v
     * @return void
     * @throws
     * @Title: onTabClicked
     * @Description: 底部栏目切换
     */
    public void onTabClicked(View v) {
        // Each case sends the tracking event before checking the tab, so tapping the current tab
        // still counts a click but then returns without changing fragments or selection. Example:
        // on tab 2, tapping the showcase tab sends the event and returns.
        switch (v.getId()) {
            case R.id.btn_scriptures:
                prop.setProperty("m_btn_type", "经典");// 埋点统计

                com.tencent.stat.StatService.trackCustomKVEvent(context, "m_btn_click", prop);
                index = 0;
                if (currentTabIndex != index) {
                    showAllBookFragment();
                } else {
                    return;
                }

                break;
            case R.id.btn_common:
                prop.setProperty("m_btn_type", "共读");// 埋点统计

                com.tencent.stat.StatService.trackCustomKVEvent(context, "m_btn_click", prop);
                index = 1;
                if (currentTabIndex != index) {
                    showConversationListFragment();
                } else {
                    return;
                }
                break;
            case R.id.btn_homework:
                prop.setProperty("m_btn_type", "作品秀");// 埋点统计

                com.tencent.stat.StatService.trackCustomKVEvent(context, "m_btn_click", prop);
                index = 2;
                if (currentTabIndex != index) {
                    showJobxiuFragmentNew();
                } else {
                    return;
                }

                break;
            case R.id.btn_introduction:
                prop.setProperty("m_btn_type", "打卡");
                com.tencent.stat.StatService.trackCustomKVEvent(context, "m_btn_click", prop);
                index = 3;
                if (currentTabIndex != index) {
                    showMyDaoDuFragment();
                } else {
                    return;
                }
                break;

            case R.id.btn_apply_class:
                prop.setProperty("m_btn_type", "我");// 埋点统计
                com.tencent.stat.StatService.trackCustomKVEvent(context, "m_btn_click", prop);
                index = 4;
                if (currentTabIndex != index) {
                    showMeFragment();
                } else {
                    return;
                }
                break;
            default:
                break;
        }

        // Reached only when the tab changed: clears the old tab's selection, selects the new one
        // and records it as current.
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        // 切换currentTab
        currentTabIndex = index;
        if (StoreUtils.getProperty(context, "isShowCom").equals("Y")) {
            tv_me_msg_num.setVisibility(View.GONE);
        } else {
            tv_me_msg_num.setVisibility(View.GONE);
        }
    }

    /**
     * @param
     * @return void
     * @throws
     * @Title: showAllBookFragment
     * @Description: 显示所有点读书Fragment
     */
    private void showAllBookFragment() {
        // The logged-in home fragment is kept between tab switches and rebuilt only when null or
        // on first show, unlike tabs 1 to 4, which rebuild on every visit. Logged-out users get a
        // separate AllBookFragmentNew instance that onResume removes after login.
        if (isLogin()) {
            if (allBookFragment == null || isFirstShowHome) {
                allBookFragment = new AllBookFragmentNew();
            }
            if (isFirstShowHome) {
                isFirstShowHome = false;
            }
            addOrShowFragment(getSupportFragmentManager().beginTransaction(), allBookFragment);
        } else {
            if (noAllBookFragment == null) {
                noAllBookFragment = new AllBookFragmentNew();
            }
            addOrShowFragment(getSupportFragmentManager().beginTransaction(), noAllBookFragment);
        }
    }

    /**
     * @param
     * @return void
     * @throws
     * @Title: showMyDaoDuFragment
     * @Description: 显示打卡fragment
     */
    private void showMyDaoDuFragment() {
        if (isLogin()) {
            // Each visit while logged in removes the old instance and shows a new one, so the
            // check-in tab reloads every time it is opened; the logged-out placeholder is reused.
            if (myBookFragment == null) {
                myBookFragment = new MyBookFragment();
            } else {
                getSupportFragmentManager().beginTransaction().remove(myBookFragment).commitAllowingStateLoss();
                myBookFragment = new MyBookFragment();
            }
            addOrShowFragment(getSupportFragmentManager().beginTransaction(), myBookFragment);
        } else {
            if (noLoginCardFragment == null) {
                noLoginCardFragment = new MyBookNoLoginFragment();
            }
            addOrShowFragment(getSupportFragmentManager().beginTransaction(), noLoginCardFragment);
        }
    }

    /**
     * @param
     * @return void
     * @throws
     * @Title: showConversationListFragment
     * @Description: 显示共读fragment
     */
    private void showConversationListFragment() {
        if (isLogin()) {
            // Like the check-in tab, the logged-in co-reading fragment is replaced on each visit,
            // so its list is rebuilt each time.
            if (talkFragment == null) {
                talkFragment = new ConversationListFragmentNew();
            } else {
                getSupportFragmentManager().beginTransaction().remove(talkFragment).commitAllowingStateLoss();
                talkFragment = new ConversationListFragmentNew();
            }
            addOrShowFragment(getSupportFragmentManager().beginTransaction(), talkFragment);
        } else {
            if (noTalkFragment == null) {
                noTalkFragment = new NoTalkFragment();
            }
            addOrShowFragment(getSupportFragmentManager().beginTransaction(), noTalkFragment);
        }
    }

    /**
     * @param
     * @return void
     * @throws
     * @Title: showJobxiuFragmentNew
     * @Description: 显示作品秀fragment
     */
    private void showJobxiuFragmentNew() {
        if (isLogin()) {
            // The logged-in showcase fragment is replaced on each visit, including the jump from
            // the upload-complete event.
            if (jobListFragment == null) {
                jobListFragment = new JobxiuFragmentNew();
            } else {
                getSupportFragmentManager().beginTransaction().remove(jobListFragment).commitAllowingStateLoss();
                jobListFragment = new JobxiuFragmentNew();
            }

            addOrShowFragment(getSupportFragmentManager().beginTransaction(), jobListFragment);
        } else {
            if (noJobXiuFragment == null) {
                noJobXiuFragment = new NoJobXiuFragment();
            }
            addOrShowFragment(getSupportFragmentManager().beginTransaction(), noJobXiuFragment);
        }
    }

    /**
     * @param
     * @return void
     * @throws
     * @Title: showMeFragment
     * @Description: 显示我的fragment
     */
    private void showMeFragment() {
        // No login check: the "me" tab uses MineFragment in both states, rebuilt on each visit.
        if (applyClassFragment == null) {
            applyClassFragment = new MineFragment();
        } else {
            getSupportFragmentManager().beginTransaction().remove(applyClassFragment).commitAllowingStateLoss();
            applyClassFragment = new MineFragment();
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), applyClassFragment);
    }

    /**
     * @param ft      切换fragment
     * @param fragment 添加或者显示fragment
     * @return void
     * @throws
     * @Title: addOrShowFragment
     * @Description:
     */
    private void addOrShowFragment(FragmentTransaction ft, Fragment fragment) {
        // First call: add or show the fragment with nothing to hide. Different fragment: hide the
        // current one in the same transaction, then show it if it is already attached or else add
        // it. Same fragment: nothing is committed and the transaction is dropped. currentFragmnet
        // is updated only in the first two cases.
        if (currentFragmnet == null) {
            if (fragment.isAdded()) {
                ft.show(fragment).commitAllowingStateLoss();
            } else {
                ft.add(R.id.main_content_frame, fragment).commitAllowingStateLoss();
            }
            currentFragmnet = fragment;
        } else if (currentFragmnet != fragment) {
            if (fragment.isAdded()) {
                ft.hide(currentFragmnet).show(fragment).commitAllowingStateLoss();
            } else {
                ft.hide(currentFragmnet).add(R.id.main_content_frame, fragment).commitAllowingStateLoss();
            }
            currentFragmnet = fragment;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A false "isRefrashUI" extra makes this intent do nothing at all, including the deep-link
        // jump; without the extra the screen is refreshed.
        boolean isRefrashUI = intent.getBooleanExtra("isRefrashUI", true);
        if (isRefrashUI) {
            // Re-reads the credentials so a login or logout made elsewhere takes effect before the
            // tab is rebuilt and the requests below run.
            regNumber = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
            token = StoreUtils.getProperty(this, "token");
            currentItem = intent.getIntExtra("currentItem", 0);
            // Forces a new home fragment; unlike initViews, no guide overlay or ad check follows
            // here.
            isFirstShowHome = true;
            initFragment(currentItem);

            mTabs[currentTabIndex].setSelected(false);
            // 把当前tab设为选中状态
            mTabs[currentItem].setSelected(true);
            // 切换currentTab
            currentTabIndex = currentItem;

            // 1.判断是否存在老师提醒信息
            setFusionMsgShowOrHide();

            if (isLogin()) {
                getDataFromServer();
                Utils.getCouserRemindDataFromServer(context, regNumber, token);
            }
            setUrlJump(intent);
        }

    }

    /**
     * 在页面上层添加新手指引图片，点击后显示下一张
     *
     * @param guideIndex
     */
    public void addGuideImage(final int guideIndex) {
        // The overlay is added to the FrameLayout parent of drawLayout so it covers the whole
        // screen; without that view, or when its parent is another layout type, nothing is added.
        View view = getWindow().getDecorView().findViewById(R.id.drawLayout);
        if (view == null) {
            return;
        }
        // Each guide step has its own stored flag, cleared as soon as its image is added, so each
        // step shows at most once.
        if (!StoreUtils.getIschecked(this, "tu_newguide_homepage_class/" + guideIndex)) {
            return;
        }
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof FrameLayout) {
            final FrameLayout frameLayout = (FrameLayout) viewParent;
            if (guideResourceId != 0) {
                final ImageView guideImage = new ImageView(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                guideImage.setLayoutParams(params);
                guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
                guideImage.setImageResource(guideResourceId);
                StoreUtils.setIschecked(this, "tu_newguide_homepage_class/" + guideIndex, false);
                guideImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        frameLayout.removeView(guideImage);
                        // Tapping removes the image and tries the next step, so the sequence runs
                        // over indexes 0, 1 and 2 and stops after 2.
                        if (guideIndex != 2) {
                            addGuideImage(guideIndex + 1);
                        }
                    }
                });
                frameLayout.addView(guideImage);
            }
        }
    }

    /**
     * 添加首页新手指引，无需指引时直接检查广告弹窗
     *
     * @param guideIndex
     */
    public void addGuideImageNew(final int guideIndex) {
        // Flag table for index 0: hint and new both set pick the main guide layout; hint set and
        // new not set pick the check-in hint layout; hint not set skips the guide and goes
        // straight to the ad check. For other indexes guideResourceId keeps its earlier value.
        if (StoreUtils.getIschecked(this, "tu_newguide_homepage_class_new_hint/" + guideIndex)
                && StoreUtils.getIschecked(this, "tu_newguide_homepage_class_new/" + guideIndex)) {
            // 首页
            if (guideIndex == 0) {
                guideResourceId = R.layout.guide_function_main_mybook;

            }
        } else if (StoreUtils.getIschecked(this, "tu_newguide_homepage_class_new_hint/" + guideIndex)
                && !StoreUtils.getIschecked(this, "tu_newguide_homepage_class_new/" + guideIndex)) {
            // 首页打卡提示
            if (guideIndex == 0) {
                guideResourceId = R.layout.guide_function_main_playcard_hint;
            }
        } else {
            isShowAd();
            return;
        }

        // If drawLayout or its FrameLayout parent is missing, or no layout was chosen, no overlay
        // is added and isShowAd is not called on this path.
        View view = getWindow().getDecorView().findViewById(R.id.drawLayout);
        if (view != null) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof FrameLayout) {
                final FrameLayout frameLayout = (FrameLayout) viewParent;
                if (guideResourceId != 0) {
                    final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflated with no parent, so the fill-screen params are set by hand before it
                    // is added to the frame.
                    final View viewG = inflater.inflate(guideResourceId, null);
                    viewG.setLayoutParams(params);
                    // Clearing the hint flag when the guide is shown sends the next start to the
                    // ad-check branch.
                    StoreUtils.setIschecked(this, "tu_newguide_homepage_class_new_hint/" + guideIndex, false);
                    viewG.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            frameLayout.removeView(viewG);
                            if (guideIndex == 0) {
                                isShowAd();
                            }
                        }
                    });
                    frameLayout.addView(viewG);
                }
            }
        }
    }

    /**
     * @param
     * @return void
     * @throws
     * @Title: getDataFromServer
     * @Description: 获取服务器端个人恭喜消息
     */
    private void getDataFromServer() {
        // Asks for the member's messages with status 1; success only updates the red dot and the
        // stored head picture, and a failure leaves the stored flag as it was.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + regNumber);
        map.put("msgStatus", "1");

        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + SIGN_KEY, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/message_center/get/push_message_list.mo?params="
                + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService()
                .pushMessageList(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResFusionMsgBean>() {
                    @Override
                    public void onSuccess(ResFusionMsgBean resultBean) {
                        // Set to "no message" first, then flipped below only when the reply has
                        // code "0" and a non-empty list, whose first item supplies the head
                        // picture URL. A null reply sets the flag but refreshes nothing.
                        StoreUtils.setIschecked(MainUI.this, "fusionMsgIsHave", true);
                        if (resultBean != null) {
                            if (!TextUtils.isEmpty(resultBean.getReturnCode()) && resultBean.getReturnCode().equals("0")) {
                                if (resultBean.getData() != null && resultBean.getData().size() > 0) {
                                    List<ResFusionMsgBean.DataBean> listDate = resultBean.getData();
                                    StoreUtils.setIschecked(MainUI.this, "fusionMsgIsHave", false);
                                    StoreUtils.setProperty(MainUI.this, "fusionMsgIsHave_headPicBig", listDate.get(0).getHeadPicBig());
                                }
                            }
                            refrshFusionUI(!StoreUtils.getIschecked(MainUI.this, "fusionMsgIsHave"));
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                    }
                });
    }

    private void getAdFromService(final String memberId) {
        // A "0" reply stores the award fields and may download a pop-up ad; "-100" opens the
        // update screen once; any other code and any failure are ignored.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("v", UApplications.versionName);

        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + SIGN_KEY, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/app/ad/pop_up_ad.mo?params=" + ensc + "&sign=" + sign;
        RetrofitClient.getInstance(context).getApiService()
                .popUpAd(ensc, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PopUpAdBean>() {
                    @Override
                    public void onSuccess(PopUpAdBean responseData) {
                        String returnCode = responseData.getReturnCode();
                        if (returnCode.equals("0")) {
                            String isPrize = responseData.getData().getIsPrize();
                            achievementMemberId = responseData.getData().getAchievementMemberId();
                            prizeUrl = responseData.getData().getPrizeUrl();

                            // The award icon's visibility changes only when both isPrize and
                            // prizeUrl are non-empty; otherwise it keeps its current state.
                            if (!TextUtils.isEmpty(isPrize) && !TextUtils.isEmpty(prizeUrl)) {
                                if (isPrize.equals("1") && !prizeUrl.equals("")) {
                                    iv_award.setVisibility(View.VISIBLE);
                                } else {
                                    iv_award.setVisibility(View.GONE);
                                }
                            }

                            // The ad image is downloaded only when isPop is "1" and the picture
                            // URL is non-empty.
                            if (!TextUtils.isEmpty(responseData.getData().getIsPop()) && "1".equals(responseData.getData().getIsPop())) {
                                final String publicityLink = responseData.getData().getPopContent().getPublicityLink();
                                final String publicityUrl = responseData.getData().getPopContent().getPublicityUrl();
                                final String publicityType = responseData.getData().getPopContent().getPublicityType();
                                if (!TextUtils.isEmpty(publicityUrl)) {
                                    downLoadAD(publicityUrl, publicityLink, publicityType);
                                }
                            }
                        } else if (returnCode.equals("-100")) {
                            if (isUpDataBag) {
                                startActivity(new Intent(context, UpdateBagActivity.class).putExtra("msg", responseData.getReturnMsg()));
                                isUpDataBag = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                    }
                });
    }

    private void downLoadAD(String publicityUrl, final String publicityLink, final String publicityType) {
        // Saves the ad image as mad.jpg in external storage and, on success, shows it in a dialog
        // once per activity instance; progress updates are ignored and failures only logged.
        RetrofitClientDown.getInstance(new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {

            }

            @Override
            public void onFail(String errorInfo) {
                LogUtil.e("dddddd", errorInfo);
            }

            @Override
            public void onSuccess() {
                if (!isShow) {
                    PicDialogFragment.newInstance("", Environment.getExternalStorageDirectory() + "/mad.jpg", new BaseDialog.OnSingleDialogClickListener() {
                        @Override
                        public void OnButtonClicked(BaseDialog dialog) {
                            // Routing on tap: type "market_webview" opens the link as a web view,
                            // a link of "mine_course" switches to the check-in tab, and anything
                            // else goes to Utils.handleSkipLogic with the ad's own type.
                            if ("market_webview".equals(publicityType)) {
                                Utils.handleSkipLogic(context, publicityLink, "", "webView", 1, null);
                            } else if ("mine_course".equals(publicityLink)) {
                                //点击跳转到我的课程
                                index = 3;
                                // This switch has no check for the current tab, so the check-in
                                // fragment is rebuilt even when it is already showing.
                                showMyDaoDuFragment();
                                mTabs[currentTabIndex].setSelected(false);
                                mTabs[index].setSelected(true);
                                currentTabIndex = index;
                            } else {
                                Utils.handleSkipLogic(context, publicityLink, "", publicityType, 1, null);
                            }
                        }
                    }).setCanCancel(false).show(MainUI.this);
                    isShow = true;
                }
            }
        }).download(publicityUrl, Environment.getExternalStorageDirectory() + "/mad.jpg");
    }

    private BroadcastReceiver broadcastReceiver;

    /**
     * 监听关闭系统对话框（Home键）与锁屏广播
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
        }
    };

    /**
     * Static access to the book detail DAO from the shared greenDAO session, usable without an
     * instance of this activity.
     */
    public static RCBookDetailGdDao getRCBookDetailGdDao() {
        return GreenDaoManager.getInstance().getSession().getRCBookDetailGdDao();
    }

    /**
     * Scans every element of every incoming message; only group system elements whose user data is
     * JSON with type "RECEIVE_REWARD" lead to a prize check with its date and groupId.
     */
    private class MyTIMMessageListener implements TIMMessageListener {


        public MyTIMMessageListener() {
        }

        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                LogUtil.e(TAG, msg + "//" + msg.getElementCount());
                for (int i = 0; i < msg.getElementCount(); i++) {
                    TIMElem elem = msg.getElement(i);
                    TIMElemType elemType = elem.getType();
                    LogUtil.e(TAG, elemType + "//" + msg);

                    // 只处理群系统消息中的领奖通知
                    if (elemType == TIMElemType.GroupSystem) {
                        TIMGroupSystemElem timGroupSystemElem = (TIMGroupSystemElem) elem;
                        // The user data bytes are decoded with the platform default charset.
                        String userData = new String(timGroupSystemElem.getUserData());
                        LogUtil.e(TAG, timGroupSystemElem.getGroupId() + "//" + userData);
                        try {
                            JSONObject object = new JSONObject(userData);
                            // All three keys are read before the type is checked, so any group
                            // system message missing type, groupId or date throws JSONException
                            // and shows the network toast, even when it is not a reward notice.
                            String type = object.getString("type");
                            String groupId = object.getString("groupId");
                            String date = object.getString("date");
                            if ("RECEIVE_REWARD".equals(type)) {
                                getDataFromService(date, groupId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                        }
                    }
                }
            }
            return false;
            //返回true将终止回调链，不再调用下一个新消息监听器
        }
    }

    private void getDataFromService(String date, String groupId) {
        // Checks the member's prize for the given date and group. With code "0", prizeStatus "1"
        // opens AutoAwardActivity, "2" opens the challenge reward screen with type 2 and the share
        // URL, "3" opens the challenge progress dialog with the alert text, and other values do
        // nothing. A non-zero code shows the server message as a toast.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("date", date);
        map.put("groupId", groupId);

        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + SIGN_KEY, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/achievement/check_my_prize.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        LogUtil.e("respose11", url);
        RetrofitClient.getInstance(context).getApiService().checkMyPrize(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPrizeResultBean>() {
                    @Override
                    public void onSuccess(ResPrizeResultBean respose) {
                        if ("0".equals(respose.getReturnCode())) {
                            String url = respose.getData().getUrl();
                            String prizeStatus = respose.getData().getPrizeStatus();
                            String productCourseId = respose.getData().getProductCourseId();
                            String moocClassId = respose.getData().getMoocClassId();
                            if (prizeStatus.equals("1")) {
                                String achievementMemberId = respose.getData().getAchievementMemberId();
                                String imgStatus = respose.getData().getImgStatus();
                                startActivity(new Intent(context, AutoAwardActivity.class)
                                        .putExtra("scholarshipUrl", url)
                                        .putExtra("achievementMemberId", achievementMemberId)
                                        .putExtra("imgStatus", imgStatus)
                                        .putExtra("message", ""));
                            } else if (prizeStatus.equals("2")) {
                                String shareUrl = respose.getData().getShareUrl();
                                int type = 2;
                                startActivity(new Intent(context, ChallegeRewardDialogActivity.class)
                                        .putExtra("url", shareUrl)
                                        .putExtra("type", type)
                                        .putExtra("productCourseId", productCourseId)
                                        .putExtra("moocClassId", moocClassId));
                            } else if (prizeStatus.equals("3")) {
                                String alertTitle = respose.getData().getAlertTitle();
                                String alertDesc = respose.getData().getAlertDesc();
                                startActivity(new Intent(context, ChallegeProcessDialogActivity.class)
                                        .putExtra("productCourseId", productCourseId)
                                        .putExtra("moocClassId", moocClassId)
                                        .putExtra("alertDesc", alertDesc)
                                        .putExtra("alertTitle", alertTitle));
                            }

                        } else {
                            AbDialogUtil.addToastView(context, respose.getReturnMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }
                });
    }

}
