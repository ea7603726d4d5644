/*
 * Hosts a web page in a WebView and lets the page's script, through the "webApp" JavaScript
 * bridge, open a full-screen voice recorder popup and hand over share data. Bridge calls arrive as
 * messages on the main-thread handler, and an "action" entry picks what happens. Recording then
 * runs through the popup's click listener: it starts a MediaRecorder, polls its amplitude every
 * SPACE ms for the wave view, and ends a take by itself after about a minute. A finished take can
 * be played back, discarded or uploaded as multipart form data, after which the page's
 * updateVoiceList script is called. A broadcast receiver ends a take in progress when the home or
 * recent-apps key is pressed or the screen turns off.
 */
package com.zalletra.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.WebShareDateBean;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.VoiceDownTime;
import com.zalletra.utils.VoiceUtils;
import com.zalletra.view.VoiceLineView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JsWebActivity extends BaseActivity {

    /**
     * Directory passed to VoiceUtils.startRec for recordings; it lies under the external storage
     * root, which is why the start branch checks for an sdcard first.
     */
    public static final File FILE_PIC_SCREENSHOT = new File(Environment.getExternalStorageDirectory(), "zalletra/voice/everyday/amr");
    private WebView webView;
    private TextView main_top_title;
    private TextView main_tv_right;
    private ImageButton main_top_left;

    /**
     * Read from StoreUtils in getIntentDate and sent as memberId when a recording is uploaded.
     */
    private String regNumber = null;
    private String url = null;
    private String title = null;
    /**
     * Path returned by VoiceUtils.startRec for the current take; it is used both for playback and
     * as the uploaded file, and null means the recorder could not start.
     */
    private String pathPlayer = null;
    /**
     * Replaced on each new take, and every VoiceUtils call that takes it stores its return value
     * back here; updateMicStatus keeps polling only while this is non-null.
     */
    private MediaRecorder mMediaRecorder = null;

    private RelativeLayout rel_sound_wave;
    private Chronometer chronometer;
    private VoiceLineView voiceLineView;
    private LinearLayout linear_play;
    private TextView tv_hint;
    private TextView tv_count_time;
    private VoiceDownTime voiceDownTime;
    private PopupWindow popupWindow;
    private MediaPlayer mediaPlayer = null;

    /**
     * Divisor for the raw amplitude; with 1 the ratio equals the amplitude itself.
     */
    private int BASE = 1;
    private int SPACE = 100;// 间隔取样时间
    /**
     * Recorded length in whole seconds, -1 before the first chronometer tick of a take; it drives
     * the shown time, the playback length and audioLength on upload.
     */
    private long value = -1;
    private String voiceTime = "";
    /**
     * Tick interval in milliseconds for the playback countdown.
     */
    private long OTP_WAIT_INTERVAL = 1000;
    /**
     * One slot shared by the recording-cap runnable and the playback-end runnable; each new one
     * overwrites the last, so removeCallbacks cancels only the most recent.
     */
    private Runnable downTimerunnable;
    private boolean isPlaying = false;
    /**
     * Reposted by updateMicStatus itself; the close, home and destroy paths remove it from handler
     * to stop the loop.
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };
    private Handler downTimeHandler = new Handler();
    /**
     * Bridge calls do not come in on the main thread, so they are routed through this main-thread
     * handler before any view is touched.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Messages from JavaScriptInterface carry a String map in obj; "action" selects the
            // branch, and "shareData" also carries raw JSON under "json".
            if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT) {
                Map<String, String> map = (HashMap<String, String>) msg.obj;
                String action = map.get("action");
                switch (action){
                    case "audio":
                        recorderPopupWindow(main_top_title);
                        break;
                    // The parsed bean is kept for later; until the page sends shareData, both
                    // "shareH5" and the title-bar share button do nothing.
                    case "shareData":
                        String jsonS = map.get("json").toString();
                        webShareDateBean = JsonUtil.parseJsonToBean(jsonS,WebShareDateBean.class);
                        break;
                    // Shares with the logicShare* fields, while the title-bar button uses the
                    // share* fields of the same bean.
                    case "shareH5":
                        if(webShareDateBean!=null){
                            ShareUtils.shareWeb(context, webShareDateBean.getLogicShareTitle(), webShareDateBean.getLogicShareDesc()
                                    , webShareDateBean.getLogicShareIcon(), webShareDateBean.getLogicShareUrl(), null);
                        }
                        break;
                }
            } else if (msg.what == 1) {
            }
        }
    };
    private WebShareDateBean webShareDateBean;
    private String productId;
    /**
     * Registered in getIntentDate and unregistered in onDestroy; it only acts while the recorder
     * popup is showing.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        // Extra key and values of ACTION_CLOSE_SYSTEM_DIALOGS that mark a home key press and a
        // recent-apps key press.
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY) || TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    //表示按了home键,程序到了后台
                    if (popupWindow != null && popupWindow.isShowing()) {
                        homeClickListener();
                    }
                }
            }
            // Screen-off ends a take the same way as the home key, through homeClickListener,
            // leaving the popup open.
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    homeClickListener();
                }
            }
        }
    };

    /**
     * Reads the launch extras (page URL, title, and the course id that is uploaded as productId)
     * and the stored member number, then registers the home-key and screen-off receiver.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        url = getIntent().getStringExtra("productUrl");
        title = getIntent().getStringExtra("title");
        productId = getIntent().getStringExtra("courseId");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mHomeKeyEventReceiver, intentFilter);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_ad;
    }

    /**
     * The title falls back to fixed text when the "title" extra is null or empty.
     */
    @Override
    protected void initTitle() {
        super.initTitle();
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_tv_right = (TextView) findViewById(R.id.main_tv_right);
        main_tv_right.setText("分享");
        main_tv_right.setVisibility(View.VISIBLE);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        if (title != null && !"".equals(title)) {
            main_top_title.setText(title);
        } else {
            main_top_title.setText("云舒写");
        }
    }

    @Override
    protected void bindViews() {
        webView = (WebView) findViewById(R.id.web_view);
    }

    /**
     * JavaScript must be enabled for the page to reach the "webApp" bridge; the bridge is given
     * handler, so its calls land in handleMessage.
     */
    @Override
    protected void initViews() {
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setSupportZoom(true);
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");
        webView.loadUrl(url);
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        main_tv_right.setOnClickListener(this);
    }

    /**
     * The right title button shares with the share* fields from the page's most recent shareData
     * call.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_tv_right:
                if(webShareDateBean!=null) {
                    ShareUtils.shareWeb(context, webShareDateBean.getShareTitle(), webShareDateBean.getShareDesc(),
                            webShareDateBean.getShareIcon(), webShareDateBean.getShareUrl(), null);
                }
                break;
        }
    }

    /**
     * Undoes onPause: WebView timers paused there are resumed here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        webView.setVisibility(View.VISIBLE);
        webView.resumeTimers();
    }

    /**
     * WebView timers are paused while the activity is in the background; when finishing, the page
     * is swapped for about:blank before the later destroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseTimers();
        if (isFinishing()) {
            webView.loadUrl("about:blank");
        }
    }

    /**
     * Polling is stopped and the recorder and player released first, so closePopupwindown then
     * receives null references; the WebView is destroyed and the receiver unregistered before
     * super.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        closePopupwindown();
        if (webView != null) {
            webView.destroy();
        }
        if (mHomeKeyEventReceiver != null) {
            unregisterReceiver(mHomeKeyEventReceiver);
        }
        super.onDestroy();
    }

    /**
     * A first back press finishes the activity, and the event is still passed on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 更新话筒状态
     */
    private void updateMicStatus() {
        // Turns peak amplitude into decibels, 20·log10(amplitude/BASE); for example an amplitude
        // of 10000 gives 80 dB, shown as volume 40, while 100 gives exactly 40 dB and leaves the
        // view unchanged.
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            if (ratio > 1) {
                double db = 20 * Math.log10(ratio);
                if (db > 40) {
                    db = db - 40;
                    voiceLineView.setVolume((int) db);
                }
            }
            // Reschedules itself every SPACE (100) ms; the loop ends once the recorder is null or
            // the callback is removed.
            handler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    /**
     * 录音
     *
     * @param view
     */
    private void recorderPopupWindow(View view) {
        // 设置popWindow的窗口
        View popView = getLayoutInflater().inflate(R.layout.popupwindow_jsweb_recorder_voice, null);
        // A new popup and view tree are built on each "audio" call, and fields such as tv_hint and
        // chronometer are repointed to the newest one.
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);// 输入法弹出时调整窗口大小
        popupWindow.setOutsideTouchable(false);// 点击可用返回键消失，点击外部无效
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setTouchable(true);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Positioned at the anchor's screen coordinates, though the MATCH_PARENT size makes it
        // cover the window.
        popupWindow.showAtLocation(popView, 0, location[0], location[1]);

        rel_sound_wave = (RelativeLayout) popView.findViewById(R.id.rel_sound_wave);
        linear_play = (LinearLayout) popView.findViewById(R.id.linear_play);

        ImageView img_close = (ImageView) popView.findViewById(R.id.img_close);
        final ImageView img_start_recorder = (ImageView) popView.findViewById(R.id.img_start_recorder);
        final ImageView img_play = (ImageView) popView.findViewById(R.id.img_play);

        tv_hint = (TextView) popView.findViewById(R.id.tv_hint);
        tv_count_time = (TextView) popView.findViewById(R.id.tv_count_time);

        final TextView tv_delete = (TextView) popView.findViewById(R.id.tv_delete);
        final TextView tv_upload = (TextView) popView.findViewById(R.id.tv_upload);
        chronometer = (Chronometer) popView.findViewById(R.id.chronometer);
        // With base 0 the first tick sets value to 1 and each later tick adds 1, so after five
        // ticks FormatMiss receives 5.
        chronometer.setBase(0);
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (value == -1) {
                    value = (chronometer.getBase()) + 1;
                } else {
                    value++;
                }
                chronometer.setText("" + TimeUtils.FormatMiss(value));
            }
        });

        voiceLineView = (VoiceLineView) popView.findViewById(R.id.voiceLineView);

        // A single listener serves all six controls and switches on the view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Tapping the wave ends a take early: the cap runnable is cancelled and the
                    // recorder is handed to overRecorderVoice with the current length.
                    case R.id.voiceLineView:
                        //    录音波纹点击事件
                        downTimeHandler.removeCallbacks(downTimerunnable);
                        mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, "" + TimeUtils.FormatMiss(value),
                                chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time, "点击试听",
                                context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
                        break;
                    // Only the views go back to the pre-recording state; pathPlayer and value stay
                    // until the next start overwrites them.
                    case R.id.tv_delete:
                        tv_hint.setTextColor(getResources().getColor(R.color.jsweb_recorder_hint_light_tv));
                        tv_hint.setText("点击话筒,开始录音");
                        tv_count_time.setVisibility(View.GONE);
                        linear_play.setVisibility(View.GONE);
                        img_start_recorder.setVisibility(View.VISIBLE);
                        break;
                    // upLoadVoice reads value and pathPlayer while building the request, before
                    // closePopupwindown runs.
                    case R.id.tv_upload:
                        upLoadVoice();
                        closePopupwindown();
                        break;
                    case R.id.img_close:
                        closePopupwindown();
                        break;
                    // Starting resets value to -1 and checks for an sdcard, then stops any earlier
                    // recorder before creating a new one.
                    case R.id.img_start_recorder:
                        voiceTime = "";
                        value = -1;
                        if (!Utils.isExitsSdcard()) {
                            showToast("语音评论需要sdcard支持");
                            return;
                        }
                        chronometer.start();
                        tv_hint.setText("点击波纹,结束录音");
                        rel_sound_wave.setVisibility(View.VISIBLE);
                        img_start_recorder.setVisibility(View.GONE);
                        mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);
                        mMediaRecorder = new MediaRecorder();
                        pathPlayer = VoiceUtils.startRec(mMediaRecorder, FILE_PIC_SCREENSHOT, null);
                        // A null path means startRec could not start, so the popup is closed.
                        if (pathPlayer == null) {
                            closePopupwindown();
                            showToast("语音评论需要sdcard支持");
                            return;
                        }
                        // Starts the amplitude polling loop.
                        updateMicStatus();

//                        开始定时，其中的时间为录音倒计时
                        downTimerunnable = new Runnable() {
                            @Override
                            public void run() {
                                // A visible wave view means the take was not already ended by a
                                // tap, so the length is forced to 60 and the take ends.
                                if (rel_sound_wave.getVisibility() == View.VISIBLE) {
                                    value = 60;
                                    mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, "" + TimeUtils.FormatMiss(value), chronometer,
                                            rel_sound_wave, linear_play, tv_hint, tv_count_time, "点击试听",
                                            context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
                                }
                            }
                        };
                        // The cap fires 61000 ms after the start.
                        downTimeHandler.postDelayed(downTimerunnable, 60000l + 1000);
                        break;
                    case R.id.img_play:
                        // Stopping early restores the buttons and resets the count display to the
                        // full recorded length.
                        if (isPlaying) {
                            mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
                            downTimeHandler.removeCallbacks(downTimerunnable);
                            voiceDownTime.cancel();
                            isPlaying = false;
                            VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, R.drawable.btn_daily_try);
                            tv_count_time.setText(TimeUtils.FormatMiss(value));
                        } else {
                            isPlaying = true;
                            // Playback length comes from the recorded seconds, e.g. value 12 gives
                            // 12000 ms, after which the end runnable restores the buttons.
                            final long allTime = value * 1000l;
                            tv_delete.setVisibility(View.GONE);
                            tv_upload.setVisibility(View.GONE);
//                            如果正在播放，先停止之前的播放
                            mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);

                            mediaPlayer = new MediaPlayer();
                            VoiceUtils.startPlay(pathPlayer, mediaPlayer);
                            downTimerunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // A hidden delete button means playback was not stopped by
                                    // hand in the meantime.
                                    if (tv_delete.getVisibility() == View.GONE) {
                                        isPlaying = false;
                                        VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, R.drawable.btn_daily_try);
                                    }
                                }
                            };
                            downTimeHandler.postDelayed(downTimerunnable, allTime);
                            // Counts down from the full length, ticking every OTP_WAIT_INTERVAL
                            // ms.
                            voiceDownTime = new VoiceDownTime(tv_count_time, TimeUtils.FormatMiss(value),
                                    allTime, OTP_WAIT_INTERVAL);
                            voiceDownTime.start();
                            img_play.setImageResource(R.drawable.btn_daily_trying);
                        }
                        break;
                    default:
                        closePopupwindown();
                        break;
                }
            }
        };
        img_close.setOnClickListener(clickListener);
        img_start_recorder.setOnClickListener(clickListener);
        img_play.setOnClickListener(clickListener);
        tv_delete.setOnClickListener(clickListener);
        tv_upload.setOnClickListener(clickListener);
        voiceLineView.setOnClickListener(clickListener);

        // Initial state: only the microphone button and the start hint are visible.
        img_start_recorder.setVisibility(View.VISIBLE);
        rel_sound_wave.setVisibility(View.GONE);
        linear_play.setVisibility(View.GONE);
        tv_count_time.setVisibility(View.GONE);

        tv_hint.setText("点击话筒,开始录音");//状态变成可点击状态
    }

    /**
     * 关闭录音的pop
     */
    private void closePopupwindown() {
        // Stops recording, playback, the mic polling and both countdowns, then dismisses;
        // onDestroy also calls it when no popup was ever opened, hence the null checks.
        mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);
        mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
        isPlaying = false;
        if (downTimeHandler != null) {
            downTimeHandler.removeCallbacks(downTimerunnable);
        }
        if (handler != null) {
            handler.removeCallbacks(mUpdateMicStatusTimer);
        }
        if (voiceDownTime != null) {
            voiceDownTime.cancel();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Ends the take like a wave tap but keeps the popup, so the user can still play, delete or
     * upload it.
     */
    private void homeClickListener() {
        mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, "" + TimeUtils.FormatMiss(value),
                chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time, "点击试听",
                context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
        mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
        if (downTimeHandler != null) {
            downTimeHandler.removeCallbacks(downTimerunnable);
        }
        if (handler != null) {
            handler.removeCallbacks(mUpdateMicStatusTimer);
        }
        if (voiceDownTime != null) {
            voiceDownTime.cancel();
        }
    }
    /**
     * 上传回答的语音数据
     */
    private void upLoadVoice() {
        // This local url shadows the page URL field; the multipart request goes to the message
        // service address.
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/dsr/saveVoice.mo?";
        LogUtil.e("提交评论", url);
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));//memberId 用户ID
        params.put("productId", RetrofitParmsUtils.convertToRequestBody(productId));//productId 课程ID
        // The chapter id is always sent as "1".
        params.put("productChapterId", RetrofitParmsUtils.convertToRequestBody("1"));//productChapterId 课节ID
        // audioLength is the recorded length in seconds taken from value.
        params.put("audioLength", RetrofitParmsUtils.convertToRequestBody(String.valueOf(value)));//audioLength 音频长度

        List<File> fileList = new ArrayList<File>();
        fileList.add(new File(pathPlayer));
        List<MultipartBody.Part> filesToMultipartBodyParts = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);

        // The request runs on the io scheduler and results come back on the main thread, which
        // webView.loadUrl requires.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().saveVoice(params, filesToMultipartBodyParts)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中执行
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is kept in disposables.
                        disposables.add(d);
                    }
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        LogUtil.e("提交评论", responseData.getReturnCode());
                        // Calls the page's updateVoiceList function so it can refresh its voice
                        // list.
                        webView.loadUrl("javascript:updateVoiceList()");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failure is only logged; the user gets no message.
                        LogUtil.e("提交评论错误:", msg + "/");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
