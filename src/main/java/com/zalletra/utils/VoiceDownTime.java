/*
 * Counts down on a TextView, showing the remaining seconds through TimeUtils.FormatMiss on each
 * tick and the given voiceTime text when done.
 */
package com.zalletra.utils;

import android.widget.TextView;

public class VoiceDownTime extends CountDownTimerNew {

	private TextView textView;
	private String  voiceTime;
	public VoiceDownTime(TextView tv,String  voicetime,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.textView=tv;
		this.voiceTime=voicetime;

	}

	/**
	 * Integer division drops the remainder: with 2999 ms left, the tick shows 2 seconds.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		//计算出剩余的秒数
		long second = millisUntilFinished/1000;//1000ms = 1s

		//更新textView上面的文字
		textView.setText(""+TimeUtils.FormatMiss(second));
	}

	@Override
	public void onFinish() {//倒计时结束的时候会触发的方法
		textView.setText(""+voiceTime);
	}





}
