// Stand-in for MobTools (com.mob.tools), which no registry serves: hands a message to a callback
// on the main thread.
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        Message msg = Message.obtain();
        msg.what = what;
        return sendMessage(msg, callback);
    }

    public static boolean sendMessage(final Message msg, final Handler.Callback callback) {
        final Message copy = Message.obtain(msg);
        return MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.handleMessage(copy);
            }
        });
    }
}
