/*
 * Plays a daily audio playlist in a bound service and mirrors it in a persistent custom
 * notification. The client sends arg1-coded commands through a Messenger whose handler runs on its
 * own HandlerThread: load a list, play, pause, step, seek and reset. Player callbacks update
 * position, duration and playing state and forward them to the client through the reply Messenger.
 * When a chapter id is set, they also write a play log on stop or on final completion.
 * Notification taps arrive as broadcasts that only pass codes on to the client. onBind must run
 * first, since it creates everything the other methods use.
 */
package com.zalletra.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.zalletra.beanNew.DailyChapterDetailMp3ListBean;
import com.zalletra.controller.ExoplayerControl;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.main.DailySentenceDetailActivityNew;
import com.zalletra.main.DailySentenceDownStudyActivityNotification;
import com.zalletra.main.R;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.TagTypeUtil;

import java.util.ArrayList;
import java.util.List;

//通知栏
public class NotifPlayerService extends Service implements ExoplayerControl.AutioControlListener {
    /**
     * Action strings that initNotificationBar attaches to the button PendingIntents and
     * initBroadcastReceiver registers; ControlBroadcastReceiver switches on the same values.
     */
    private static final String PLAY_START_OR_PAUSE = "play_start_or_pause";
    private static final String PLAY_NEXT = "play_next";
    private static final String PLAY_LAST = "play_last";
    private static final String SEEK_BAR = "seek_bar";
    private static final String OPEN_APP = "open_app";

    //1是当日从本地打开的录音，0是每日一句列表进入的
    private int TYPE_FROM = 0;

    //是否播放中
    public static boolean isVoicePlaying = false;

    /**
     * Reply channel to the activity, taken from the replyTo of the first command message and kept
     * for the rest of the binding; while it is null, every send to the activity is skipped.
     */
    private Messenger actMessenger;
    /**
     * Wraps handler; its binder is what onBind returns, so every client command is queued onto the
     * HandlerThread.
     */
    private Messenger serMessenger;

    public NotificationManager mNotificationManager;
    /**
     * Bound to the HandlerThread's Looper in onBind; onDestroy clears its queue and quits that
     * looper.
     */
    private Handler handler;

    /**
     * The notification's contentView. Changing it alone does not change what is shown: each change
     * is followed by notify with NOTIFICATION_NUM so the system redraws the same notification.
     */
    private RemoteViews remoteview;
    private Notification notification;
    private ControlBroadcastReceiver controlBroadcastReceiver;


    private ExoplayerControl exoplayerControl;
    /**
     * One id for every notify and cancel call, so each update replaces the single notification
     * instead of adding another.
     */
    private int NOTIFICATION_NUM = 0;
    /**
     * Latest position reported by setCurPositionTime; isPlay and isCompleted copy it into
     * startPlayTime or stopPlayTime.
     */
    private int currentPos;
    private String chapterId;

    /**
     * Duration of the current track from setDurationTime; it is zeroed on a track change and after
     * the last track completes, so the next duration report passes the change check and is sent
     * again.
     */
    private int allDuration;
    private int theDurationToNext;

    //点击播放
    private int startPlayTime;
    //停止播放
    private int stopPlayTime;

    /**
     * Playlist used while TYPE_FROM is 0, filled by the load command; its entries are played from
     * getUrl.
     */
    public List<DailyChapterDetailMp3ListBean> chapterDetailMp3List = new ArrayList<>();
    /**
     * Playlist used while TYPE_FROM is not 0; its entries are played from getFilePath instead of
     * getUrl.
     */
    private List<DailyDownloadOneDayFileGd> oneDataMp3List = new ArrayList<>();

    private String PLAY_ERROR = "播放失败";

    private String playVoicePath = null;
    /**
     * Pending position for resume or seek. stopPlay stores the pause point, command 6 stores a
     * seek made while stopped, and play() seeks there and then clears it. Track changes and
     * failures reset it to 0.
     */
    private int currentPosition = 0;

    /**
     * Zero-based index into the active list; the notification shows it plus one, so index 2 of 5
     * tracks displays 3/5.
     */
    private int selTheVoiceNum = 0;

    private boolean isPausePlay = false;

    /**
     * Setup happens on bind rather than in onCreate. The notification manager, receiver,
     * notification, player and command handler are all created here, and the returned binder
     * belongs to the Messenger the client uses for commands.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        //通知管理器
        mNotificationManager = (NotificationManager) this.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

        //动态注册广播监听
        initBroadcastReceiver();
        // initNotificationBar needs mNotificationManager, set just above, to post the first
        // notification.
        initNotificationBar();

        exoplayerControl = new ExoplayerControl(this);
        exoplayerControl.setOnAutioControlListener(this);

        // 声明一个子线程
        HandlerThread thread = new HandlerThread("NotificationService");
        // 开启一个线程
        thread.start();

        // 在子线程的 Looper 上处理来自页面的消息
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Any exception in a command, such as get(0) on a null or empty list, is caught
                // below and printed, so the handler keeps serving later messages.
                try {
                    // Only messages tagged DAILY_ACT_TO_SER_WHAT are handled, and arg1 selects the
                    // command.
                    if (msg.what == TagTypeUtil.DAILY_ACT_TO_SER_WHAT) {
                        if (actMessenger == null) {
                            actMessenger = msg.replyTo;
                        }
                        Log.e("msg_arg_ser", ">>>>" + msg.arg1);
                        //根据返回的数据来处理对应的事务
                        switch (msg.arg1) {
                            // Load: reads the source type and playlist from the bundle, rewinds to
                            // the first track and shows 1/N. It only sets the path; playback waits
                            // for command 2.
                            case 1:
                                Bundle bundle = msg.getData();
                                bundle.getString("titile");
                                TYPE_FROM = bundle.getInt("type_from", 0);
                                selTheVoiceNum = 0;

                                if (TYPE_FROM == 0) {
                                    // chapterId is only set on this path. A local load clears
                                    // it, and setCollectDate() logs nothing while it is empty.
                                    chapterId = bundle.getString("chapterId");
                                    chapterDetailMp3List = bundle.getParcelableArrayList("chapterDetailMp3List");
                                    remoteview.setTextViewText(R.id.tv_voice_num, (selTheVoiceNum + 1) + "/" + chapterDetailMp3List.size());
                                    playVoicePath = chapterDetailMp3List.get(0).getUrl();
                                } else {
                                    chapterId = null;
                                    oneDataMp3List = bundle.getParcelableArrayList("chapterDetailMp3List");
                                    remoteview.setTextViewText(R.id.tv_voice_num, (selTheVoiceNum + 1) + "/" + oneDataMp3List.size());
                                    playVoicePath = oneDataMp3List.get(0).getFilePath();
                                }

                                remoteview.setTextViewText(R.id.tv_title, "每日一句");
                                mNotificationManager.notify(NOTIFICATION_NUM, notification);
                                break;
                            // Play: shows the playing icon, then play() prepares the current path
                            // again and resumes from any stored position.
                            case 2:
                                remoteview.setImageViewResource(R.id.img_play, R.drawable.icon_meiri_bofang);
                                mNotificationManager.notify(NOTIFICATION_NUM, notification);
                                play();
                                break;
                            // Pause: stopPlay saves the current position in currentPosition, so
                            // the next command 2 continues from there.
                            case 3:
                                remoteview.setImageViewResource(R.id.img_play, R.drawable.icon_meiri_zanting);
                                mNotificationManager.notify(NOTIFICATION_NUM, notification);
                                stopPlay();
                                break;
                            // Next: ignored on the last track. If audio is playing, it is paused
                            // and isVoicePlaying is set back to true, so setPlayTheVoice starts
                            // the new track at once; if paused, the new path is only stored until
                            // command 2. Example: index 1 of 4 playing moves to index 2, shows 3/4
                            // and keeps playing.
                            case 4:
                                if (TYPE_FROM == 0) {
                                    if (selTheVoiceNum < chapterDetailMp3List.size() - 1) {
                                        if (isVoicePlaying) {
                                            stopPlay();
                                            isPausePlay = false;
                                            isVoicePlaying = true;
                                        }

                                        selTheVoiceNum++;
                                        setPlayTheVoice();

                                        remoteview.setTextViewText(R.id.tv_voice_num, (selTheVoiceNum + 1) + "/" + chapterDetailMp3List.size());
                                        mNotificationManager.notify(NOTIFICATION_NUM, notification);
                                    }
                                } else {
                                    if (selTheVoiceNum < oneDataMp3List.size() - 1) {
                                        if (isVoicePlaying) {
                                            stopPlay();
                                            isPausePlay = false;
                                            isVoicePlaying = true;
                                        }

                                        selTheVoiceNum++;
                                        setPlayTheVoice();
                                        remoteview.setTextViewText(R.id.tv_voice_num, (selTheVoiceNum + 1) + "/" + oneDataMp3List.size());
                                        mNotificationManager.notify(NOTIFICATION_NUM, notification);
                                    }
                                }
                                break;
                            // Previous: mirrors command 4 for any index above 0, with the same
                            // pause and restore of isVoicePlaying.
                            case 5:
                                if (selTheVoiceNum > 0) {
                                    if (isVoicePlaying) {
                                        stopPlay();
                                        isPausePlay = false;
                                        isVoicePlaying = true;
                                    }

                                    selTheVoiceNum--;
                                    setPlayTheVoice();

                                    if (TYPE_FROM == 0) {
                                        remoteview.setTextViewText(R.id.tv_voice_num, (selTheVoiceNum + 1) + "/" + chapterDetailMp3List.size());
                                    } else {
                                        remoteview.setTextViewText(R.id.tv_voice_num, (selTheVoiceNum + 1) + "/" + oneDataMp3List.size());
                                    }
                                    mNotificationManager.notify(NOTIFICATION_NUM, notification);
                                }
                                break;
                            // Seek: while stopped, the value waits in currentPosition for play();
                            // while playing, it is applied at once. In both cases the activity
                            // then gets code 4.
                            case 6:
                                Bundle bundleProgress = msg.getData();
                                int seekBarProgress = bundleProgress.getInt("seekBarProgress", 0);

                                if (!isVoicePlaying) {
                                    currentPosition = seekBarProgress;
                                } else {
                                    exoplayerControl.seekToTimeBarPosition(seekBarProgress);
                                }
                                sendMessageToAct(4);
                                break;
                            // Reset: returns to the first track without calling the player, so the
                            // next play starts the first track from position 0.
                            case 7:
                                isPausePlay = false;
                                isVoicePlaying = false;
                                currentPosition = 0;
                                selTheVoiceNum = 0;

                                if (TYPE_FROM == 0) {
                                    playVoicePath = chapterDetailMp3List.get(0).getUrl();
                                } else {
                                    playVoicePath = oneDataMp3List.get(0).getFilePath();
                                }
                                break;
                            case 8:
                                voiceAudioSwitchFail();
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Commands run one at a time on the HandlerThread, while ControlBroadcastReceiver reads
        // the same fields on the main thread.
        serMessenger = new Messenger(handler);

        //返回IBinder对象
        return serMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
    /**
     * Clears playing state and the stored position, shows the paused icon and redraws the counter
     * for the active list; voicePraparedFail below repeats these steps for player errors.
     */
    private void voiceAudioSwitchFail() {
        isPausePlay = false;
        isVoicePlaying = false;
        currentPosition = 0;
        remoteview.setImageViewResource(R.id.img_play, R.drawable.icon_meiri_zanting);
        if (TYPE_FROM == 0) {
            remoteview.setTextViewText(R.id.tv_voice_num, (selTheVoiceNum + 1) + "/" + chapterDetailMp3List.size());
        } else {
            remoteview.setTextViewText(R.id.tv_voice_num, (selTheVoiceNum + 1) + "/" + oneDataMp3List.size());
        }
        mNotificationManager.notify(NOTIFICATION_NUM, notification);
    }

    /**
     * Called from isPlayError after code 10 has been sent to the activity.
     */
    private void voicePraparedFail() {
        isPausePlay = false;
        isVoicePlaying = false;
        currentPosition = 0;
        remoteview.setImageViewResource(R.id.img_play, R.drawable.icon_meiri_zanting);
        if (TYPE_FROM == 0) {
            remoteview.setTextViewText(R.id.tv_voice_num, (selTheVoiceNum + 1) + "/" + chapterDetailMp3List.size());
        } else {
            remoteview.setTextViewText(R.id.tv_voice_num, (selTheVoiceNum + 1) + "/" + oneDataMp3List.size());
        }
        mNotificationManager.notify(NOTIFICATION_NUM, notification);
    }

    /**
     * Delegates to Service with a fixed flags value of 2 in place of the delivered flags; the
     * WrongConstant suppression applies to that literal.
     */
    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, 2, startId);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    /**
     * Stops the service once its clients have unbound, which leads to onDestroy releasing the
     * player and removing the notification.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        stopSelf();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop receiving taps, remove the notification, pause playback, stop the
        // HandlerThread, then release the player.
        super.onDestroy();
        unregisterReceiver(controlBroadcastReceiver);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFICATION_NUM);
        }

        if (isVoicePlaying) {
            stopPlay();
        }

        // Pending commands are dropped and the thread's looper ends, so no queued command reaches
        // the player released below.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }

        if (exoplayerControl != null)
            exoplayerControl.release();
    }


    /**
     * Points playVoicePath at selTheVoiceNum in the active list and zeroes every position and
     * timing field for the new track. It starts playback only when isVoicePlaying is true, which
     * commands 4 and 5 arrange by restoring that flag after stopPlay.
     */
    private void setPlayTheVoice() {//设置当前语音地址
        isPausePlay = false;
        if (TYPE_FROM == 0) {
            playVoicePath = chapterDetailMp3List.get(selTheVoiceNum).getUrl();
        } else {
            playVoicePath = oneDataMp3List.get(selTheVoiceNum).getFilePath();
        }

        theDurationToNext = 0;
        currentPosition = 0;
        allDuration = 0;
        currentPos = 0;
        startPlayTime = 0;
        stopPlayTime = 0;
        if (isVoicePlaying) {
            playNext();
        }
    }

    /**
     * Saves the player's current position into currentPosition before pausing, and play() uses
     * that value to resume. isVoicePlaying is cleared here at once, before the player reports its
     * own state through isPlay.
     */
    public void stopPlay() {//停止播放
        isPausePlay = true;
        isVoicePlaying = false;
        if (exoplayerControl != null) {
            currentPosition = (int) exoplayerControl.getCurrentPosition();
            exoplayerControl.onPause();
        } else {
            currentPosition = 0;
        }
    }

    /**
     * Prepares the path and starts it through the player's playNext with the track index; a null
     * or empty path does nothing.
     */
    private void playNext() {
        if (playVoicePath != null && !"".equals(playVoicePath)) {
            exoplayerControl.onPrepare(playVoicePath);
            exoplayerControl.playNext(selTheVoiceNum);
        }

    }

    /**
     * Resumes by preparing the path again and starting it, then seeking to the saved position if
     * that is above 0. Example: a pause at 12000 leaves currentPosition at 12000; play() seeks to
     * 12000 and resets it to 0, so a later play with no pause in between starts from the
     * beginning.
     */
    public void play() {//播放
        if (playVoicePath != null && !"".equals(playVoicePath)) {
            exoplayerControl.onPrepare(playVoicePath);
            exoplayerControl.onStart(selTheVoiceNum);
            if (currentPosition > 0) {
                exoplayerControl.seekToTimeBarPosition(currentPosition);
                currentPosition = 0;
            }
        }

    }

    /**
     * Sends a bare code with no data. Nothing is sent before the first command has supplied
     * actMessenger, and send failures are only printed.
     */
    private void sendMessageToAct(int arg) {
        Message message = new Message();
        message.what = TagTypeUtil.DAILY_SER_TO_ACT_WHAT;
        message.arg1 = arg;
        try {
            if (actMessenger != null)
                actMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the single non-clearable notification from a custom layout whose buttons fire
     * broadcasts to ControlBroadcastReceiver.
     */
    private void initNotificationBar() {
        Log.e("msg_arg_notification", ">>>>notificationInit");
        //创建通知
        notification = new Notification.Builder(this).build();
        remoteview = new RemoteViews(getPackageName(), R.layout.notification_daily_player_control_layout);

        //给通知窗口设置图标
        notification.icon = R.drawable.icon;
        //给通知对应的界面
        notification.contentView = remoteview;

        Intent intentPlay = new Intent(PLAY_START_OR_PAUSE);
        // All PendingIntents use request code 0 but stay separate, because their actions differ
        // and PendingIntent matching compares actions.
        PendingIntent pendingIntentPlay = PendingIntent.getBroadcast(this, 0, intentPlay, 0);
        remoteview.setOnClickPendingIntent(R.id.img_play_stop, pendingIntentPlay);

        Intent intentNext = new Intent(PLAY_NEXT);
        PendingIntent pendingIntentNext = PendingIntent.getBroadcast(this, 0, intentNext, 0);
        remoteview.setOnClickPendingIntent(R.id.img_next, pendingIntentNext);

        Intent intentLast = new Intent(PLAY_LAST);
        PendingIntent pendingIntentLast = PendingIntent.getBroadcast(this, 0, intentLast, 0);
        remoteview.setOnClickPendingIntent(R.id.img_last, pendingIntentLast);

        Intent intentOpenApp = new Intent(OPEN_APP);
        PendingIntent pendingIntentOpenApp = PendingIntent.getBroadcast(this, 0, intentOpenApp, 0);
        // A tap on the notification body is also a broadcast, so the receiver can choose the
        // activity by TYPE_FROM at the moment of the tap.
        notification.contentIntent = pendingIntentOpenApp;

        notification.flags = notification.FLAG_NO_CLEAR;//不可清除
        //发送通知
        mNotificationManager.notify(NOTIFICATION_NUM, notification);
    }

    /**
     * Registered without a Handler, so onReceive runs on the main thread; onDestroy unregisters
     * it.
     */
    private void initBroadcastReceiver() {
        //new一个IntentFilter对象，来筹划我们要去筛选出哪些广播用于接收
        controlBroadcastReceiver = new ControlBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PLAY_START_OR_PAUSE);
        filter.addAction(PLAY_NEXT);
        filter.addAction(PLAY_LAST);
        filter.addAction(SEEK_BAR);
        filter.addAction(OPEN_APP);
        registerReceiver(controlBroadcastReceiver, filter);
    }

    //当前是否播放状态中
    @Override
    public void isPlay(int position, boolean isPlay) {
        // Mirrors the player's state into isVoicePlaying and snapshots currentPos as the start or
        // end of a listening span. Each stop also writes a play log through setCollectDate.
        isVoicePlaying = isPlay;

        if (isPlay) {
            startPlayTime = currentPos;
        } else {
            stopPlayTime = currentPos;
        }

        LogUtil.e("isPlay", startPlayTime + "//" + stopPlayTime + "//" + allDuration + "//" + selTheVoiceNum + "//" + isPlay);
        if (!isPlay) {
            setCollectDate();
        }
    }

    //当前是否播放完成
    @Override
    public void isCompleted(int position, boolean isCompleted) {
        // Only completion of the last track in the active list closes the span and writes a log,
        // then zeroes allDuration and currentPos; every completion still sends code 2. Example:
        // with 3 tracks, index 2 finishing writes a log, while index 0 or 1 finishing does not.
        int allCountPos = 0;
        if (TYPE_FROM == 0) {
            allCountPos = chapterDetailMp3List.size();
        } else {
            allCountPos = oneDataMp3List.size();
        }

        if (selTheVoiceNum == allCountPos - 1) {
            //算时长
            stopPlayTime = currentPos;
            setCollectDate();
            allDuration = 0;
            currentPos = 0;
        }

        sendMessageToAct(2);
    }

    //当前播放发生错误
    @Override
    public void isPlayError(ExoPlaybackException error) {
        // Reports code 10 to the activity before resetting state and the notification.
        sendMessageToAct(10);
        voicePraparedFail();
    }

    //更新当前时长
    @Override
    public void setCurPositionTime(int position, long curPositionTime) {
        // Forwards each position update to the activity as code 3 under the key currentPos, and
        // keeps the value for the start and stop snapshots.
        LogUtil.e("curPos", curPositionTime + "//");
        currentPos = (int) curPositionTime;
        Message message = new Message();
        message.what = TagTypeUtil.DAILY_SER_TO_ACT_WHAT;
        message.arg1 = 3;
        Bundle bundle = new Bundle();
        bundle.putInt("currentPos", currentPos);
        message.setData(bundle);
        try {
            if (actMessenger != null)
                actMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();

        }
    }

    //设置整个音频的时长
    @Override
    public void setDurationTime(int position, long durationTime) {
        // Reports only a positive duration that differs from the stored one, as code 1 under the
        // key allDuration. Example: 8000 stores 8000, sets theDurationToNext to 7850 and sends it;
        // a repeated 8000 sends nothing until allDuration is zeroed again.
        if (durationTime > 0 && allDuration != durationTime) {
            allDuration = (int) durationTime;
            theDurationToNext = allDuration - 150;

            Message message = new Message();
            message.what = TagTypeUtil.DAILY_SER_TO_ACT_WHAT;
            message.arg1 = 1;
            Bundle bundle = new Bundle();
            bundle.putInt("allDuration", allDuration);
            message.setData(bundle);
            try {
                if (actMessenger != null)
                    actMessenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();

            }
        }
    }

    private void setCollectDate() {
        // Without a chapterId no play log is written. This covers every local playback.
        if (chapterId == null || "".equals(chapterId)) {
            return;
        }

        // Each entry is a key:value string. v_no is one-based, and the played length is end minus
        // start: start 2000 and end 9500 give v_paly_len:7500.
        ArrayList<String> logList = new ArrayList<>();

        logList.add("pt:每日一句");
        logList.add("event_type:study");
        logList.add("bhv_type:audio");
        logList.add("bhv_name:音频播放结束");
        logList.add("chapter_id:" + chapterId);
        logList.add("v_no:" + (selTheVoiceNum + 1));
        logList.add("v_len:" + allDuration);
        logList.add("v_start:" + startPlayTime);
        logList.add("v_end:" + stopPlayTime);
        logList.add("v_paly_len:" + (stopPlayTime - startPlayTime));
        if (TYPE_FROM == 0) {
            logList.add("v_total:" + chapterDetailMp3List.size());
        } else {
            logList.add("v_total:" + oneDataMp3List.size());
        }
        LogCollectUtils.putClientToService(getApplicationContext(), "day_gsw", logList);

    }

    //接收点击通知栏消息的广播
    private class ControlBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Taps only send codes 5 to 8 to the activity; the player is driven only by commands
            // arriving at the handler.
            switch (action) {
                // The icon flips at once based on isVoicePlaying: while playing it shows the
                // paused icon and sends 6, otherwise it shows the playing icon and sends 5.
                case PLAY_START_OR_PAUSE:
                    if (isVoicePlaying) {
                        remoteview.setImageViewResource(R.id.img_play, R.drawable.icon_meiri_zanting);
                        sendMessageToAct(6);
                    } else {
                        remoteview.setImageViewResource(R.id.img_play, R.drawable.icon_meiri_bofang);
                        sendMessageToAct(5);
                    }

                    mNotificationManager.notify(NOTIFICATION_NUM, notification);
                    break;
                // Code 7 goes out only when a next track exists in the active list, the same bound
                // that handler command 4 checks.
                case PLAY_NEXT:
                    if (TYPE_FROM == 0) {
                        if (selTheVoiceNum < chapterDetailMp3List.size() - 1) {
                            sendMessageToAct(7);

                        }
                    } else {
                        if (selTheVoiceNum < oneDataMp3List.size() - 1) {
                            sendMessageToAct(7);

                        }
                    }

                    break;
                case PLAY_LAST:
                    if (selTheVoiceNum > 0) {
                        sendMessageToAct(8);
                    }
                    break;
                case SEEK_BAR:

                    break;
                case OPEN_APP:
                    // 打开对应的每日一句页面
                    Intent intentOpenApp;
                    // Opens DailySentenceDetailActivityNew for list playback or
                    // DailySentenceDownStudyActivityNotification for local files.
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service
                    // context, and SINGLE_TOP reuses the screen when it is already on top.
                    if (TYPE_FROM == 0) {
                        intentOpenApp = new Intent(getApplicationContext(), DailySentenceDetailActivityNew.class);
                    } else {
                        intentOpenApp = new Intent(getApplicationContext(), DailySentenceDownStudyActivityNotification.class);
                    }
                    intentOpenApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intentOpenApp);
                    break;
                default:
                    break;
            }
        }
    }

}
