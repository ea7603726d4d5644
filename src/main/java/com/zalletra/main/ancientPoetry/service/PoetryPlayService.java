/*
 * Plays a list of poem audio tracks through ExoplayerControl, driven by messages from a bound
 * client. onBind creates the player and a background HandlerThread whose Handler reads arg1
 * commands: 1 load list, 2 start, 3 pause, 4 next, 5 previous, 6 seek, 7 fail, 8 select. The
 * returned Messenger binder is the client's way in, and the first replyTo seen becomes the way
 * back. Player callbacks update playing state and position and send arg1 codes back: 1 duration, 2
 * completion, 3 progress, 4 seek done, 10 error or no path. Command 1 must come before the
 * commands that index the list.
 */
package com.zalletra.main.ancientPoetry.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.zalletra.controller.ExoplayerControl;
import com.zalletra.main.ancientPoetry.bean.PoetryListBean;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.TagTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class PoetryPlayService extends Service implements ExoplayerControl.AutioControlListener{

    private ExoplayerControl exoplayerControl;
    private Messenger actMessenger;
    private Handler handler;
    /**
     * Set from the player's isPlay callback; stopPlay and voiceAudioFail clear it.
     */
    private boolean isPlaying = false;
    private int startPlayTime,stopPlayTime;
    private int currentPos,allDuration;
    private String playVoicePath = null;
    /**
     * Index into mp3List of the current track.
     */
    private int selPlayNum = 0;
    /**
     * Set when a seek arrives while paused; the next startPlay applies and clears it, and a track
     * change discards it.
     */
    private boolean pendingSeek = false;
    private List<PoetryListBean.DataBean.ListBean> mp3List = new ArrayList<>();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind builds a new player and thread; onUnbind stops the service, and onDestroy
        // releases them.
        exoplayerControl = new ExoplayerControl(this);
        exoplayerControl.setOnAutioControlListener(this);

        HandlerThread handlerThread = new HandlerThread("PoetryPlayService");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try{
                    if (msg.what == TagTypeUtil.POETRY_ACT_TO_SER_WHAT){
                        if (actMessenger == null){
                            // Only the first replyTo is kept; replyTo on later messages is
                            // ignored.
                            actMessenger = msg.replyTo;
                        }

                        LogUtil.e("poetryService",msg.arg1+"//"+msg.replyTo+"//"+String.valueOf(actMessenger));
                        switch (msg.arg1){
                            case 1:
                                // Clearing first makes command 1 replace the list rather than
                                // append to it.
                                if (mp3List != null && mp3List.size() > 0){
                                    mp3List.clear();
                                }
                                Bundle bundle = msg.getData();
                                List<PoetryListBean.DataBean.ListBean> intentList = bundle.getParcelableArrayList("mp3List");
                                assert intentList != null;
                                mp3List.addAll(intentList);
                                selPlayNum = bundle.getInt("selTheVoiceNum",-1);

                                // The path is taken only for an index above 0; for 0 or the
                                // default -1, playVoicePath keeps its previous value.
                                if (selPlayNum > 0){
                                    playVoicePath = mp3List.get(selPlayNum).getDataSource();
                                }
                                LogUtil.e("poetryService1",selPlayNum+"//"+playVoicePath+"//"+String.valueOf(mp3List)+"//"+mp3List.size());
                                break;
                            case 2:
                                LogUtil.e("poeService2","22222222");
                                startPlay();
                                break;
                            case 3:
                                //暂停播放
                                stopPlay();
                                break;
                            case 4:
                                //下一首
                                if (selPlayNum < (mp3List.size() -1 )){
                                    selPlayNum++;
                                }else {
                                    selPlayNum = 1;
                                }
                                String isTitle1 = mp3List.get(selPlayNum).getIsTitle();
                                if (isTitle1 != null && !"".equals(isTitle1)){
                                    selPlayNum++;
                                }
                                // stopPlay clears isPlaying, so it is set back to true so that
                                // setPlayPath starts the new track and playback carries on across
                                // the skip.
                                if (isPlaying){
                                    stopPlay();
                                    isPlaying = true;
                                }
                                LogUtil.e("poetryService1","next://"+selPlayNum+"////"+mp3List.size());
                                setPlayPath();
                                break;
                            case 5:
                                // Steps back, wrapping from index 1 or below to the last entry,
                                // then once more past a title; with 6 entries, index 1 goes to 5.
                                if (selPlayNum > 1){
                                    selPlayNum--;
                                }else {
                                    selPlayNum = (mp3List.size() - 1);
                                }

                                String isTitle = mp3List.get(selPlayNum).getIsTitle();
                                if (isTitle != null && !"".equals(isTitle)){
                                    selPlayNum--;
                                }
                                if (isPlaying){
                                    stopPlay();
                                    isPlaying = true;
                                }
                                LogUtil.e("poetryService1","last://"+selPlayNum+"//"+mp3List.size());
                                setPlayPath();
                                break;
                            case 6:
                                int seekBarProgress = msg.getData().getInt("seekBarProgress", 0);
                                // While paused, the seek moves the saved position, which the
                                // next start applies. Reply 4 confirms it either way.
                                if (!isPlaying){
                                    currentPos = seekBarProgress;
                                    pendingSeek = true;
                                }else {
                                    exoplayerControl.seekToTimeBarPosition(seekBarProgress);
                                }
                                sendMessageToAct(4);
                                break;
                            case 7:
                                voiceAudioFail();
                                break;
                            case 8:
                                //选中列表中的某一项
                                LogUtil.e("poeService8","88"+mp3List.size());
                                Bundle bundleOneItem = msg.getData();
                                // Only selects the track and its path; playback starts when
                                // command 2 arrives.
                                selPlayNum = bundleOneItem.getInt("selTheVoiceNum",1);
                                pendingSeek = false;
                                playVoicePath = mp3List.get(selPlayNum).getDataSource();
                                LogUtil.e("poeService8",selPlayNum+"//"+playVoicePath);
                                break;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };

        // All commands run one at a time on the HandlerThread behind this Messenger.
        return new Messenger(handler).getBinder();
    }



    @Override
    public boolean onUnbind(Intent intent) {
        // The service ends when its client unbinds, which leads to onDestroy.
        stopSelf();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isPlaying){
            stopPlay();
        }
        if(handler != null){
            // Drops queued commands, then quits the looper so the HandlerThread ends.
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
        if (exoplayerControl != null){
            exoplayerControl.release();
        }
    }


    private void sendMessageToAct(int arg){
        // Status replies carry only the arg1 code and no data.
        Message message = new Message();
        message.what = TagTypeUtil.POETRY_SER_TO_ACT_WHAT;
        message.arg1 = arg;

        try {
            if (actMessenger != null){
                actMessenger.send(message);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void setPlayPath(){
        playVoicePath = mp3List.get(selPlayNum).getDataSource();
        // Resets position, duration and timing so the new track starts from zero; setting
        // allDuration to 0 makes setDurationTime report the new track's length.
        pendingSeek = false;
        currentPos = 0;
        allDuration = 0;
        currentPos = 0;
        startPlayTime = 0;
        stopPlayTime = 0;
        // Starts the new track only if playback was running, or if the next and previous commands
        // restored the flag.
        if (isPlaying){
            startPlay();
        }
    }


    private void startPlay(){
        // With no path the player is paused and the client gets code 10.
        if (playVoicePath == null || "".equals(playVoicePath)){
            stopPlay();
            sendMessageToAct(10);
            return;
        }
        exoplayerControl.onPrepare(playVoicePath);
        exoplayerControl.onStart(selPlayNum);
        // The seek is applied after start so it lands on the newly prepared source.
        if (pendingSeek){
            pendingSeek = false;
            exoplayerControl.seekToTimeBarPosition(currentPos);
        }
    }

    private void stopPlay(){
        isPlaying = false;
        if (exoplayerControl != null){
            // Records where playback stopped before pausing.
            currentPos = (int)exoplayerControl.getCurrentPosition();
            exoplayerControl.onPause();
        }else {
            currentPos = 0;
        }
    }

    private void voiceAudioFail(){
        isPlaying = false;
        currentPos = 0;
    }

    @Override
    public void isPlay(int position, boolean isPlay) {
        // isPlaying follows this callback, not startPlay, so it stays false until the player
        // reports that it is playing.
        this.isPlaying = isPlay;
        if (isPlay){
            startPlayTime = currentPos;
        }else {
            stopPlayTime = currentPos;
        }
    }

    @Override
    public void isCompleted(int position, boolean isCompleted) {
        int allCountPos = mp3List.size();
        // Only completion of the last entry resets position and duration; the client gets code 2
        // for every completion.
        if(selPlayNum == (allCountPos -1)){
            stopPlayTime = currentPos;
            allDuration = 0;
            currentPos = 0;
        }
        sendMessageToAct(2);
    }

    @Override
    public void isPlayError(ExoPlaybackException error) {
        sendMessageToAct(10);
        voiceAudioFail();
    }

    @Override
    public void setCurPositionTime(int position, long curPositionTime) {
        LogUtil.e("curPos",curPositionTime+"//");
        // Each progress tick updates currentPos and forwards it with the last known duration.
        currentPos = (int)curPositionTime;
        Message message = new Message();
        message.what = TagTypeUtil.POETRY_SER_TO_ACT_WHAT;
        message.arg1 = 3;
        Bundle bundle = new Bundle();
        bundle.putInt("currentPos",currentPos);
        bundle.putInt("allDuration",allDuration);
        message.setData(bundle);
        try {
            if (actMessenger != null){
                actMessenger.send(message);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setDurationTime(int position, long durationTime) {
        if (durationTime > 0){

            // Sends only when the duration changes, so repeated callbacks for the same track send
            // one message.
            if (allDuration != durationTime){
                allDuration = (int)durationTime;
                Message message = new Message();
                message.what = TagTypeUtil.POETRY_SER_TO_ACT_WHAT;
                message.arg1 = 1;
                Bundle bundle = new Bundle();
                bundle.putInt("allDuration",allDuration);
                message.setData(bundle);
                try {
                    if (actMessenger != null){
                        actMessenger.send(message);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
