/*
 * Presenter contract for a live room: it receives a router, subscribes, unsubscribes and is
 * destroyed.
 */
package com.zalletra.base;

import com.zalletra.listener.LiveRoomRouterListener;

public interface LiveBasePresenter {
    void setRouter(LiveRoomRouterListener liveRoomRouter);

    void subscribe();

    void unSubscribe();

    void destroy();
}
