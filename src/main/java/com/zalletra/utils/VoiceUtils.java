/*
 * Static helpers drive MediaRecorder and MediaPlayer for voice messages and update the views once
 * recording or playback ends. startRec picks or creates an AMR file, configures the recorder and
 * starts it. stopRec and stopPlay release what they are given and return null, and
 * overRecorderVoice passes that null on before swapping recording views for playback views.
 */
package com.zalletra.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.controller.UApplications;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class VoiceUtils {

    /**
     * 开始录音
     */
    public static String startRec(MediaRecorder mMediaRecorder, File FILE_PIC_SCREENSHOT , String voicePath) {//voicePath可能为空,没有传值录音时
        String pathVoice ;
        // A non-empty voicePath is reused as the output file, so a new recording overwrites it;
        // null or empty makes a fresh file.
        if (voicePath != null && !"".equals(voicePath)) {//如果不是第一次录音
            File recordFile=new File(voicePath);
            pathVoice=recordFile.getAbsolutePath();
        } else  {//第一次录音
            File mRecAudioPath = FILE_PIC_SCREENSHOT;
            File mRecAudioFile = null;
            // 创建存放录音的文件
            if (!mRecAudioPath.exists()) {
                // If the folder cannot be made, createTempFile throws IOException and the method
                // returns null before the recorder is touched.
                mRecAudioPath.mkdirs();
            }
            // createTempFile needs a prefix of at least three characters, which the 002 part
            // guarantees, and adds a unique string before .amr.
            try {
                // 创建录音文件
                mRecAudioFile = File.createTempFile(
                        UApplications.memberId + "002" + String.valueOf(new Date().getTime()),
                        ".amr", mRecAudioPath);

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            pathVoice=mRecAudioFile.getAbsolutePath();
        }
        // MediaRecorder needs this order: source, format, encoder and output file, then prepare
        // and start; other orders throw IllegalStateException.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置输出文件的格式为amr
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        // 设置音频文件的编码为AMR_NB
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 设置录音文件的保存位置
        mMediaRecorder.setOutputFile(pathVoice);
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();

        } catch (Exception e) {
            // Failures in prepare or start are only printed, so a non-null return does not prove
            // recording began.
            e.printStackTrace();
        }
        return pathVoice;
    }

    /**
     * 播放语音
     *
     * @param filePath
     */
    public static void startPlay(String filePath, MediaPlayer player) {
        if (filePath != null && !"".equals(filePath)) {
            // The player must be new or reset, since setDataSource in another state throws
            // IllegalStateException, which this catch does not cover; a null or empty path plays
            // nothing.
            try {
                player.setDataSource(filePath);
                player.prepare();
                player.start();
            } catch (IOException e) {
                Log.e(">>>>>>>>player", "播放失败");
            }
        }
    }

    /**
     * 停止录音
     *
     * @param mMediaRecorder
     */
    public static MediaRecorder stopRec(MediaRecorder mMediaRecorder) {
        if (mMediaRecorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured, as right after
                // start; it is caught so release still runs.
                mMediaRecorder.stop();// 停止录音
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();

        }
        // Callers assign this null back to their field so the released recorder is not reused.
        return null;
    }

    /**
     * 停止播放
     *
     * @param mPlayer
     */
    public static MediaPlayer stopPlay(MediaPlayer mPlayer) {
        // 判断音频文件播放对象不为空
        try {
            if (mPlayer != null) {
                mPlayer.release();// 释放资源
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static MediaRecorder overRecorderVoice(MediaRecorder mMediaRecorder, String voiceTime, Chronometer mTimer, RelativeLayout rel_sound_wave, LinearLayout linear_play, TextView show_hint, TextView show_count_time, String hint, int color) {
        mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);// 停止录音
        mTimer.stop();
        rel_sound_wave.setVisibility(View.GONE);
        linear_play.setVisibility(View.VISIBLE);
        show_hint.setTextColor(color);
        show_hint.setText(hint);
        show_count_time.setVisibility(View.VISIBLE);
        show_count_time.setText(voiceTime);
        return mMediaRecorder;
    }

    public static void overPlayVoice(TextView show_delete, TextView show_send, ImageView iv_play_service, int resourseId) {
        show_delete.setVisibility(View.VISIBLE);
        show_send.setVisibility(View.VISIBLE);
        iv_play_service.setImageResource(resourseId);
    }
}
