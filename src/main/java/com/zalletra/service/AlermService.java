/*
 * Runs a daily reminder from a service: once started, it checks the clock every 30 seconds against
 * an hour and a minute read from StoreUtils and posts a notification when they match. Sound and
 * vibration flags, also read at start, choose the notification defaults.
 */
package com.zalletra.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;

import com.zalletra.main.R;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;

import java.util.Calendar;

public class AlermService extends Service {
	private String mHours;
	private String mMins;
	/**
	 * Static, so the values loaded by the last onStartCommand are visible to every instance.
	 */
	private static Boolean isOpenSing = false;//是否打开声音
	private static Boolean isZhendong = false;//是否打开震动
	private Vibrator vibrator;
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				Calendar c = Calendar.getInstance();
				int hour = c.get(Calendar.HOUR_OF_DAY);
				int minute = c.get(Calendar.MINUTE);
				c.get(Calendar.SECOND);
				// Compares unpadded numbers as strings, so 19:05 matches only when mMins is "5",
				// not "05". Polling every 30 seconds can match the same minute twice, and the
				// fixed id 1 makes the second notification replace the first.
				if((String.valueOf(hour)).equals(mHours) && (String.valueOf(minute)).equals(mMins)){
					run();
				}
				// Clearing before re-posting keeps exactly one polling message queued.
				handler.removeCallbacksAndMessages(null);
				handler.sendEmptyMessageDelayed(1, 30000);
				break;

			default:
				break;
			}
			
		};
	};
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		mHours = StoreUtils.getProperty(getApplicationContext(), "mHours");
		mMins = StoreUtils.getProperty(getApplicationContext(), "mMins");
		isOpenSing = StoreUtils.getIschecked(getApplicationContext(), "isOpenSing");
		LogUtil.e("isOpening",""+isOpenSing);
		isZhendong = StoreUtils.getIschecked(getApplicationContext(), "isZhendong");
		LogUtil.e("isOpening11",""+isZhendong);
		// Missing or empty settings fall back to 19:0.
		if(mHours == null || mHours.equals("")){
			mHours = "19";
		}
		if(mMins == null || mMins.equals("")){
			mMins = "0";
		}
		
		// Restarting the service drops the old poll and checks right away with the newly read
		// time.
		handler.removeCallbacksAndMessages(null);
		handler.sendEmptyMessage(1);

		LogUtil.e("Service Started", "Service Started");
		// START_STICKY asks the system to restart the service after it is killed, and
		// onStartCommand then reloads the settings.
		return Service.START_STICKY;
	}
	// 在service结束时回调
	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	private void run(){
		Notification.Builder builder = new Notification.Builder(getApplicationContext());
		builder.setSmallIcon(R.drawable.icon);
	    builder.setContentTitle("示例课堂");
	    builder.setContentText("示例课堂开课啦");
	    // Each setDefaults call replaces the previous value, so the case with both flags needs
	    // DEFAULT_ALL set last.
	    if(isZhendong == true){
	    	
	    	builder.setDefaults(Notification.DEFAULT_VIBRATE);// 设置震动
	    }
	    if(isOpenSing == true){
	    	builder.setDefaults(Notification.DEFAULT_SOUND);// 设置声音
	    }
	    if(isOpenSing == true && isZhendong == true){
	    	builder.setDefaults(Notification.DEFAULT_ALL);
	    }
		Notification notification;
		// builder.build exists from API 16; older platforms use getNotification.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			notification = builder.build();
		} else {
			notification = builder.getNotification();
		}
		//把Notification传递给NotificationManager
		//获取状态通知栏管理
		NotificationManager manager=(NotificationManager)getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
		// 发出通知  
		manager.notify(1, notification);
	}
	
}
