/*
 * Drives a full-screen popup for recording a voice clip, playing it back and handing it to a
 * listener for deleting or uploading. The caller sets text, icons, colours and flags through the
 * setters, then calls recorderPopupWindow, which reads them once while building the views and
 * wires a single click listener to all of them. A recording runs from the record button until a
 * tap on the waveform, the 300-second timer or homeClickListener passes the recorder to
 * VoiceUtils.overRecorderVoice. Meanwhile updateMicStatus polls the microphone every 100 ms to
 * drive the waveform. The shared field value counts elapsed seconds; it sets the playback length
 * and is the length passed on upload, while closePopupwindown and release stop the recorder,
 * player and timers.
 */
package com.zalletra.controller;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.main.R;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.PermissionUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.VoiceDownTime;
import com.zalletra.utils.VoiceUtils;
import com.zalletra.view.VoiceLineView;

public class DailyRecordController {

    /**
     * Appended to generated file names in getVoiceFileName; it is not used when a path is set
     * through setRecoedVoicePath.
     */
    static final String EXTENSION = ".amr";
    private Activity activity;
    private Context context;
    private View parent;
    private VoiceLineView voiceLineView;
    private String titleStr, contentStr, startHintStr, stopHintStr, delTvText, upTvText, recoedVoicePath;
    private boolean isVisibleTitleTv = false, isVisibleCloseIcon = false, isEnabledCloseView = true, isPlaying = false;
    private int CHRONOMETER_COLOR, VOICE_LINE_COLOR, DEL_TV_COLOR, UP_TV_COLOR, PLAY_ICON, STOP_ICON, RECORD_ICON;
    private PopupWindow popupWindow;
    private MediaRecorder mMediaRecorder = null;
    /**
     * Static, so every controller instance shares one player; stopping playback in one instance
     * stops the player started by any other.
     */
    private static MediaPlayer mediaPlayer = null;
    private String voiceFilePath = null, memberId, voiceFileName = null;
    /**
     * BASE divides the raw amplitude in updateMicStatus, so 1 leaves it unchanged; SPACE is the
     * delay in milliseconds between microphone polls.
     */
    private int BASE = 1, SPACE = 100;// 间隔取样时间
    private Handler handler = new Handler();
    private Chronometer chronometer;
    private RelativeLayout rel_sound_wave;
    private LinearLayout linear_play;
    private TextView tv_hint, tv_count_time, tv_delete, tv_upload;
    private ImageView img_start_recorder, img_play;
    private RecordControlListener listener;
    /**
     * Elapsed seconds of the current recording, advanced once per chronometer tick; -1 means no
     * tick has happened yet since the last record start.
     */
    private long value = -1;
    /**
     * Tick interval in milliseconds handed to VoiceDownTime for the playback countdown.
     */
    private long OTP_WAIT_INTERVAL = 1000;//1秒
    private Handler downTimeHandler = new Handler();
    private VoiceDownTime voiceDownTime;
    private Runnable downTimerunnable;

    /**
     * Callbacks to the host. startRecord fires before the sdcard check, and delete and upload only
     * forward the tap, so the host decides what happens to the file.
     */
    public interface RecordControlListener {
        void startRecord();

        void stopRecord();

        void delRecordVoice();

        void uploadRecordVoice(String voiceFilePath, long time);

        void closePopWindow();

        void showToastMsg(String message);
    }

    public void setRecordControlListener(RecordControlListener listener) {
        this.listener = listener;
    }

    /**
     * 设置图标
     *
     * @param play  播放图标
     * @param stop  停止图标
     * @param start 录制图标
     */
    public void setVoiceIcon(int play, int stop, int start) {
        // These fields, like all the setters' fields, are only read inside recorderPopupWindow, so
        // they must be set before it is called; ids and colours left unset stay 0.
        this.PLAY_ICON = play;
        this.STOP_ICON = stop;
        this.RECORD_ICON = start;
    }

    /**
     * 设置tv颜色
     *
     * @param deleteTvColor     删除按钮颜色
     * @param upTvColor         提交按钮颜色
     * @param voiceLineColor    声音纹颜色
     * @param chronometerColor  声音时长颜色
     */
    public void setTvColor(int deleteTvColor, int upTvColor, int voiceLineColor, int chronometerColor) {
        this.DEL_TV_COLOR = deleteTvColor;
        this.UP_TV_COLOR = upTvColor;
        this.VOICE_LINE_COLOR = voiceLineColor;
        this.CHRONOMETER_COLOR = chronometerColor;
    }

    /**
     * 设置删除按钮文本
     *
     * @param delTvText
     */
    public void setDelTvText(String delTvText) {
        this.delTvText = delTvText;
    }

    /**
     * 设置提交按钮文本
     *
     * @param upTvText
     */
    public void setUpTvText(String upTvText) {
        this.upTvText = upTvText;
    }

    /**
     * 设置标题和内容
     *
     * @param titleStr
     * @param contentStr
     */
    public void setTitleStr(String titleStr, String contentStr) {
        this.titleStr = titleStr;
        this.contentStr = contentStr;
    }

    /**
     * 是否显示tv
     *
     * @param isVisibleTitleTv
     */
    public void isVisibleTitleTv(boolean isVisibleTitleTv) {
        this.isVisibleTitleTv = isVisibleTitleTv;
    }

    /**
     * 收否显示关闭图标
     *
     * @param isVisibleCloseIcon
     */
    public void isVisibleCloseIcon(boolean isVisibleCloseIcon) {
        this.isVisibleCloseIcon = isVisibleCloseIcon;
    }


    /**
     * 是否启用关闭view
     *
     * @param isEnabledCloseView
     */
    public void isEnabledCloseView(boolean isEnabledCloseView) {
        this.isEnabledCloseView = isEnabledCloseView;
    }


    /**
     * 设置录制时的提示语句
     *
     * @param startHintStr
     * @param stopHintStr
     */
    public void setRecordHintStr(String startHintStr, String stopHintStr) {
        this.startHintStr = startHintStr;
        this.stopHintStr = stopHintStr;
    }
    /**传入的录音路径(本地)
     * @param recoedVoicePath
     */
    public void setRecoedVoicePath(String recoedVoicePath) {
        this.recoedVoicePath = recoedVoicePath;
    }


    /**
     * 定时更新麦克风音量
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    /**
     * Leaves context, activity and parent null, and recorderPopupWindow needs all three, so this
     * instance cannot show the popup.
     */
    public DailyRecordController() {

    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; parent's on-screen
     * position places the popup.
     */
    public DailyRecordController(Context context, View parent, String memberId) {
        this.context = context;
        this.activity = (Activity) context;
        this.parent = parent;
        this.memberId = memberId;
    }

    /**
     * 录音view
     */
    public void recorderPopupWindow() {
        // Shows the popup before looking up its children, then configures them in place; the
        // window is anchored at parent's top-left screen coordinates with no gravity.
        View view = activity.getLayoutInflater().inflate(R.layout.popupwindow_daily_recorder_read_voice_control_layout, null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //点击外围是否取消对话框
        popupWindow.setOutsideTouchable(true);
        //点击弹框是否不消失
        popupWindow.setFocusable(true);

        // 将窗口显示在屏幕底部
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setTouchable(true);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);

        TextView tv_gendu_title = (TextView) view.findViewById(R.id.tv_gendu_title);
        TextView tv_gendu_content = (TextView) view.findViewById(R.id.tv_gendu_content);

        // Title and content show only when the flag is on and each string is non-empty; with the
        // flag off, the divider is also made INVISIBLE rather than GONE, so it keeps its space.
        if (isVisibleTitleTv) {
            if (titleStr != null && !"".equals(titleStr)) {
                tv_gendu_title.setText(titleStr);
            } else {
                tv_gendu_title.setVisibility(View.GONE);
            }

            if (contentStr != null && !"".equals(contentStr)) {
                tv_gendu_content.setText(contentStr);
            } else {
                tv_gendu_content.setVisibility(View.GONE);
            }
        } else {
            tv_gendu_title.setVisibility(View.GONE);
            tv_gendu_content.setVisibility(View.GONE);
            view.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
        }

        final ImageView img_close_min = (ImageView) view.findViewById(R.id.img_close_min);
        if (isVisibleCloseIcon) {
            img_close_min.setVisibility(View.VISIBLE);
        } else {
            img_close_min.setVisibility(View.GONE);
        }

        rel_sound_wave = (RelativeLayout) view.findViewById(R.id.rel_sound_wave);
        linear_play = (LinearLayout) view.findViewById(R.id.linear_play);

        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);

        // With the flag false the big close icon ignores taps, but the small icon and dismissing
        // the window still run closePopupwindown.
        img_close.setEnabled(isEnabledCloseView);

        img_start_recorder = (ImageView) view.findViewById(R.id.img_start_recorder);
        img_play = (ImageView) view.findViewById(R.id.img_play);
        tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        tv_count_time = (TextView) view.findViewById(R.id.tv_count_time);
        tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        tv_upload = (TextView) view.findViewById(R.id.tv_upload);

        // Empty or null texts keep whatever the layout defines.
        if (delTvText != null && !"".equals(delTvText)) {
            tv_delete.setText(delTvText);
        }

        if (upTvText != null && !"".equals(upTvText)) {
            tv_upload.setText(upTvText);
        }

        TextView tv_time_all = (TextView) view.findViewById(R.id.tv_time_all);
        // 10 * 30 = 300 seconds, the recording cap that the auto-stop timer below also uses.
        tv_time_all.setText(TimeUtils.FormatMiss(10 * 30));
        chronometer = (Chronometer) view.findViewById(android.support.v4.R.id.chronometer);
        // 秒表开始计数的基准时间。
        chronometer.setBase(0);

        //设置计时器显示格式，如00:00:00
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {

                // Counts ticks rather than reading elapsed time, so after 12 ticks value is 12 and
                // the label shows FormatMiss(12).
                if (value == -1) {
                    value = chronometer.getBase() + 1;
                } else {
                    value++;
                }
                chronometer.setText("" + TimeUtils.FormatMiss(value));
            }
        });

        voiceLineView = (VoiceLineView) view.findViewById(R.id.voiceLineView);
        img_start_recorder.setImageResource(RECORD_ICON);
        img_play.setImageResource(PLAY_ICON);
        tv_delete.setTextColor(DEL_TV_COLOR);
        tv_upload.setTextColor(UP_TV_COLOR);
        chronometer.setTextColor(CHRONOMETER_COLOR);
        voiceLineView.setVoiceLineColor(VOICE_LINE_COLOR);


        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                long allTime;
                switch (id) {
                    case R.id.img_close:
                    case R.id.img_close_min:
                        closePopupwindown();
                        if (listener != null) {
                            listener.closePopWindow();
                        }
                        break;


                    case R.id.img_start_recorder:

                        // The small close icon is hidden for the recording; every early exit below
                        // shows it again.
                        if (isVisibleCloseIcon) {
                            img_close_min.setVisibility(View.GONE);
                        }

                        // Nothing happens without audio permission or a listener. startRecord()
                        // fires before the sdcard check, so it may be followed by an early return.
                        if (PermissionUtils.isHasAudioRecordPermission(context) && listener != null) {
                            listener.startRecord();

                            // Resets the counter so the first tick of this recording restarts at
                            // 1.
                            value = -1;

                            if (!Utils.isExitsSdcard()) {
                                if (listener != null) {
                                    listener.showToastMsg("语音评论需要sdcard支持");
                                }
                                if (isVisibleCloseIcon) {
                                    img_close_min.setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                            chronometer.start();
                            tv_hint.setText(stopHintStr);
                            rel_sound_wave.setVisibility(View.VISIBLE);
                            img_start_recorder.setVisibility(View.GONE);
                            // Any earlier recorder goes through stopRec first, and its result is
                            // overwritten at once by a fresh MediaRecorder.
                            mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);

                            mMediaRecorder = new MediaRecorder();
                            // A path set by the caller wins; otherwise a name built from memberId
                            // and the current time is placed under FileUtil.initPath().
                            if (recoedVoicePath != null && !"".equals(recoedVoicePath)) {
                                voiceFilePath = recoedVoicePath;
                            } else {
                                voiceFileName = getVoiceFileName(memberId);
                                voiceFilePath = FileUtil.initPath() + "/" + voiceFileName;
                            }

                            // startRec's return value replaces voiceFilePath, so playback and
                            // upload use the path it reports.
                            voiceFilePath = VoiceUtils.startRec(mMediaRecorder, null, voiceFilePath);
                            // The first call runs straight away and then re-posts itself every
                            // SPACE ms.
                            updateMicStatus();

                            downTimerunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Acts only if the waveform is still visible, i.e. nothing
                                    // else ended the recording; it pins value to 300 so the shown
                                    // length matches the cap.
                                    if (rel_sound_wave != null && rel_sound_wave.getVisibility() == View.VISIBLE) {
                                        value = 10 * 30;
                                        mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, "" + TimeUtils.FormatMiss(value), chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time, "点击试听", context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
                                    }
                                }
                            };
                            // 10 * 30 * 1000 + 1000 = 301000 ms, one second past the 300-second
                            // cap, so the last chronometer tick can land first.
                            downTimeHandler.postDelayed(downTimerunnable, 10 * 30 * 1000 + 1000);
                        } else if (isVisibleCloseIcon) {
                            img_close_min.setVisibility(View.VISIBLE);
                        }
                        break;


                    case R.id.voiceLineView:
                        if (isVisibleCloseIcon) {
                            img_close_min.setVisibility(View.VISIBLE);
                        }

                        // Cancels the pending auto-stop so it cannot act on a later state; a tap
                        // on the waveform is the manual way to end recording.
                        downTimeHandler.removeCallbacks(downTimerunnable);
                        mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, "" + TimeUtils.FormatMiss(value), chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time, "点击试听", context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));

                        break;

                    case R.id.img_play:
                        // The same button toggles: a tap while playing stops the player and
                        // countdown, restores the buttons and puts the full length back in the
                        // count label.
                        if (isPlaying) {
                            mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
                            downTimeHandler.removeCallbacks(downTimerunnable);
                            voiceDownTime.cancel();
                            isPlaying = false;
                            VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, PLAY_ICON);
                            tv_count_time.setText(TimeUtils.FormatMiss(value));
                        } else {
                            isPlaying = true;
                            // Playback time is assumed to equal the counted seconds, e.g. value 12
                            // gives 12000 ms for both the auto-restore timer and the countdown.
                            allTime = value * 1000;
                            tv_delete.setVisibility(View.GONE);
                            tv_upload.setVisibility(View.GONE);

                            // Any earlier player, including one started by another instance
                            // through the static field, is stopped before a new one is created.
                            mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
                            mediaPlayer = new MediaPlayer();
                            VoiceUtils.startPlay(voiceFilePath, mediaPlayer);
                            // Reuses downTimerunnable, replacing the recording timer's runnable;
                            // the delete button still being GONE shows that playback was not
                            // stopped by hand.
                            downTimerunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (tv_delete.getVisibility() == View.GONE) {
                                        isPlaying = false;
                                        VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, PLAY_ICON);
                                    }
                                }
                            };
                            downTimeHandler.postDelayed(downTimerunnable, allTime);
                            // Counts down on tv_count_time from the full length in steps of
                            // OTP_WAIT_INTERVAL, i.e. once a second.
                            voiceDownTime = new VoiceDownTime(tv_count_time, TimeUtils.FormatMiss(value), allTime, OTP_WAIT_INTERVAL);
                            voiceDownTime.start();
                            img_play.setImageResource(STOP_ICON);
                        }
                        break;
                    case R.id.tv_delete:
                        if (listener != null) {
                            listener.delRecordVoice();
                        }
                        break;
                    case R.id.tv_upload:
                        if (listener != null) {
                            // The length passed is value in whole seconds, not milliseconds.
                            listener.uploadRecordVoice(voiceFilePath, value);
                        }
                        break;


                    default:
                        closePopupwindown();
                        break;
                }

            }
        };


        // Dismissing the window by any route, including an outside touch, runs the same cleanup as
        // the close buttons.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupwindown();
            }
        });

        img_close.setOnClickListener(clickListener);
        img_close_min.setOnClickListener(clickListener);
        img_start_recorder.setOnClickListener(clickListener);
        img_play.setOnClickListener(clickListener);
        tv_delete.setOnClickListener(clickListener);
        tv_upload.setOnClickListener(clickListener);
        voiceLineView.setOnClickListener(clickListener);


        //初始
        img_start_recorder.setVisibility(View.VISIBLE);
        // The start state shows only the record button and the start hint; the waveform, playback
        // row and count label appear as recording and playback proceed.
        rel_sound_wave.setVisibility(View.GONE);
        linear_play.setVisibility(View.GONE);
        tv_count_time.setVisibility(View.GONE);
        tv_hint.setText(startHintStr);

    }


    /**
     * Resets the views to the start state so a new recording can begin; nothing in the shown code
     * deletes the file, so that is left to the listener.
     */
    public void delRecordVoice() {
        tv_hint.setTextColor(activity.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
        tv_hint.setText(startHintStr);

        tv_count_time.setVisibility(View.GONE);
        linear_play.setVisibility(View.GONE);
        img_start_recorder.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the recorder and player, cancels the auto-stop or playback timer, the mic polling and
     * the countdown, then dismisses; calling it again with nothing running only repeats these
     * steps.
     */
    public void closePopupwindown() {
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
     * Ends any recording and playback and cancels every timer, as when the app goes to the
     * background, but leaves the popup on screen so the clip can still be played or uploaded.
     */
    public void homeClickListener() {
        if (popupWindow != null && popupWindow.isShowing()) {
            mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, "" + TimeUtils.FormatMiss(value), chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time, "点击试听", context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
            mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
            isPlaying = false;
            VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, PLAY_ICON);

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
    }

    /**
     * 释放资源
     */
    public void release() {

        // Drops the view and context references so the controller no longer holds the Activity;
        // after this, recorderPopupWindow and the click paths would hit null fields.
        context = null;
        activity = null;
        parent = null;
        voiceLineView = null;
        if (voiceDownTime != null) {
            voiceDownTime.cancel();
        }
        voiceDownTime = null;
        chronometer = null;
        rel_sound_wave = null;
        linear_play = null;
        tv_hint = null;
        tv_count_time = null;
        img_play = null;
        tv_delete = null;
        tv_upload = null;
        img_start_recorder = null;


        // Recorder and player are stopped after the views are cleared; stopRec and stopPlay
        // receive only the media objects.
        mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);
        mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        if (handler != null) {
            handler.removeCallbacks(mUpdateMicStatusTimer);
            handler = null;
        }

        if (downTimeHandler != null) {
            downTimeHandler.removeCallbacks(downTimerunnable);
            downTimeHandler = null;
        }

        if (voiceDownTime != null) {
            voiceDownTime.cancel();
            voiceDownTime = null;
        }
    }


    private void updateMicStatus() {
        // Polling runs only while a recorder is present and stops re-posting once the field is
        // null.
        if (mMediaRecorder != null) {
            // Amplitude is converted to decibels and 40 is subtracted: 1000 gives 20 * log10(1000)
            // = 60 dB, so volume 20, while 100 gives exactly 40 dB and the waveform is not
            // updated.
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            double db = 0;// 分贝
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
                if (db > 40) {
                    db = db - 40;
                    voiceLineView.setVolume((int) db);
                }
            }
            handler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }


    /**
     * 获取 录音名字
     */
    @SuppressWarnings("deprecation")
    private String getVoiceFileName(String uid) {
        Time now = new Time();
        now.setToNow();
        // The name is uid plus the first 15 characters of the current time's string form plus
        // .amr, so two recordings started in the same second by one member produce the same name.
        return uid + now.toString().substring(0, 15) + EXTENSION;
    }


}
