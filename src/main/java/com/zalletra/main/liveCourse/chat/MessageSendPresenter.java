/*
 * Passes chat text from the send view to the live room's chat view model and tells the view to
 * reset once it is handed over; emoji keys go through the same path.
 */
package com.zalletra.main.liveCourse.chat;

import com.zalletra.listener.LiveRoomRouterListener;

/**
 * Sends the student's chat messages to the room.
 */
public class MessageSendPresenter implements MessageSendContract.Presenter {
    private MessageSendContract.View view;
    private LiveRoomRouterListener routerListener;

    public MessageSendPresenter(MessageSendContract.View view) {
        this.view = view;
    }

    public void setView(MessageSendContract.View view) {
        this.view = view;
    }

    @Override
    public void setRouter(LiveRoomRouterListener liveRoomRouter) {
        this.routerListener = liveRoomRouter;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void destroy() {
        routerListener = null;
        view = null;
    }

    @Override
    public void sendMessage(String content) {
        // setRouter must have run and destroy must not have, or this throws NullPointerException;
        // success is reported right after the hand-off, with no result awaited.
        routerListener.getLiveRoom().getChatVM().sendMessage(content);
        view.showMessageSuccess();
    }

    /**
     * An expression goes out as its key in brackets.
     */
    @Override
    public void sendEmoji(String key) {
        // For key "smile" the room receives "[smile]".
        sendMessage("[" + key + "]");
    }

    @Override
    public void chooseEmoji() {
        view.showEmojiPanel();
    }
}
