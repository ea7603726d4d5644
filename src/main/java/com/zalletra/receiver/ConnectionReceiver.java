/*
 * Reads the network state from NetUtils once per connectivity broadcast and passes it two ways:
 * directly to the static listener held by BaseActivityNoSwipeBack, and as an EventBus event for
 * any subscriber.
 */
package com.zalletra.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zalletra.base.BaseActivityNoSwipeBack;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.utils.NetUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络变化: tells the current screen (NetEvevtListener) and MainUI ("MainUI_NetChange") the new
 * network state: 1 Wi-Fi, 0 mobile, -1 none.
 */
public class ConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        int state = NetUtils.getNetWorkState(context);
        // The listener is a static field that may be unset, so it is checked on every broadcast.
        if (BaseActivityNoSwipeBack.evevt != null) {
            BaseActivityNoSwipeBack.evevt.onNetChange(state);
        }
        MessageEvent event = new MessageEvent("MainUI_NetChange");
        event.setPos(state);
        EventBus.getDefault().post(event);
    }

    public interface NetEvevtListener {
        void onNetChange(int netMobile);
    }
}
