/*
 * Observes MessageEvent and, for each message from another user, posts a status-bar notification
 * under one fixed ID with the latest sender, text and a running count. Each post replaces the last
 * because the ID stays the same, so the count is the only trace of earlier messages. reset()
 * zeroes the count and removes the notice. Building the instance is what subscribes it, so nothing
 * is posted before getInstance is first called.
 */
package com.tencent.qcloud.timchat.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.timchat.ui.MessageNotifySettingActivity;
import com.zalletra.controller.UApplications;

import java.util.Observable;
import java.util.Observer;

/**
 * 新消息通知栏提醒: one notification counting the messages received since reset, unless the user
 * turned message notices off.
 */
public class PushUtil implements Observer {
    /**
     * The same ID on every notify replaces the shown notification instead of adding one.
     */
    private static final int PUSH_ID = 1;
    private static PushUtil instance;
    /**
     * Counts messages notified since the last reset; it goes up before each post, so the third
     * message shows 3.
     */
    private int pushNum = 0;

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Data that is not a TIMMessage, or the user's own message, is skipped.
        if (!(data instanceof TIMMessage) || ((TIMMessage) data).isSelf()) {
            return;
        }
        Context context = UApplications.applicationContext;
        // With no context, or with notices turned off, nothing is posted and the count does not
        // change.
        if (context == null || !MessageNotifySettingActivity.isNotifyOn(context)) {
            return;
        }
        TIMMessage message = (TIMMessage) data;
        // Only text elements are joined; a message with no text posts an empty content line.
        String text = "";
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                text += ((TIMTextElem) elem).getText();
            }
        }
        pushNum++;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getSender())
                .setContentText(text)
                .setNumber(pushNum)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(PUSH_ID, builder.build());
    }

    /**
     * Clears the notification and its count.
     */
    public void reset() {
        pushNum = 0;
        Context context = UApplications.applicationContext;
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(PUSH_ID);
        }
    }
}
