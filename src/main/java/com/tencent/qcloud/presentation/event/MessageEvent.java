/*
 * Relays the IM SDK's new-message callback to java.util.Observable observers. The single instance
 * registers itself with TIMManager when it is first built. Each message of a received batch then
 * goes to the observers one at a time. Observers such as PushUtil subscribe through getInstance,
 * which creates and registers the instance on its first call.
 */
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * 新消息通知: passes each message the IM SDK receives on to its observers.
 */
public class MessageEvent extends Observable implements TIMMessageListener {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile MessageEvent instance;

    private MessageEvent() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static MessageEvent getInstance() {
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            // notifyObservers clears the changed flag, so it is set again before every message;
            // without this only the first message of a batch would reach the observers.
            setChanged();
            notifyObservers(message);
        }
        return false;
    }
}
