/*
 * Handles the course alarm. It posts one notification that opens MainUI. It then walks the stored
 * reminders in Timestamp order, deleting each one that has no time or is already past, and arms
 * the alarm for the first one still ahead.
 */
package com.zalletra.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalletra.greenDaoDb.CouserRemindGd;
import com.zalletra.greenDaoDb.CouserRemindGdDao;
import com.zalletra.main.MainUI;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

import java.util.List;

/**
 * 课程提醒闹钟: when a stored course time comes, shows a reminder, drops the reminders that are due
 * and sets the alarm for the next one (one alarm at a time, as Utils stores them).
 */
public class CouserRemindReceiver extends BroadcastReceiver {

    /**
     * A fixed id, so a new reminder replaces any earlier one still on screen.
     */
    private static final int NOTIFY_ID = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent open = new Intent(context, MainUI.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("您的课程即将开始")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFY_ID, notification);

        CouserRemindGdDao dao = Utils.getCouserRemindGdDao();
        List<CouserRemindGd> list = dao.queryBuilder().orderAsc(CouserRemindGdDao.Properties.Timestamp).build().list();
        long now = System.currentTimeMillis();
        for (CouserRemindGd remind : list) {
            String timestamp = remind.getTimestamp();
            // Timestamps are strings of milliseconds compared with System.currentTimeMillis. For
            // example, with now at 1000, the entries 900 and 1500 lead to deleting 900 and setting
            // the alarm for 1500.
            if (timestamp != null && Long.parseLong(timestamp) > now) {
                Utils.setCouserAlarmManager(context, Long.parseLong(timestamp));
                // Returning here keeps this reminder and every one after it in the table.
                return;
            }
            dao.delete(remind);
        }
    }
}
