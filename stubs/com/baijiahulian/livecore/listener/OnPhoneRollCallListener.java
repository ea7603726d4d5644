// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.listener;

public interface OnPhoneRollCallListener {
    void onRollCall(int time, RollCall rollCallListener);

    void onRollCallTimeOut();

    interface RollCall {
        void call();
    }
}
