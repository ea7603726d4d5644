package com.zalletra.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalletra.beanNew.MessageEvent;
import com.zalletra.statistics.DataSender;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 统计日志: a statistics file left from an earlier run is announced again ("statistics"), so that
 * MainUI uploads it; then the service stops.
 */
public class LogService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new DataSender();
        if (new File(DataSender.cachePath + DataSender.fileName).isFile()) {
            EventBus.getDefault().postSticky(new MessageEvent("statistics"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
