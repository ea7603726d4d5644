/*
 * Holds the quiz dialog and a live-room router, and closes the dialog through the router when
 * asked; destroy drops both references.
 */
package com.zalletra.main.liveCourse.chat;

import com.zalletra.base.LiveBasePresenter;
import com.zalletra.listener.LiveRoomRouterListener;

/**
 * Presenter of the quiz dialog: closes it through the live room when the quiz ends.
 */
public class QuizDialogPresenter implements LiveBasePresenter {
    private QuizDialogFragment view;
    private LiveRoomRouterListener routerListener;

    public QuizDialogPresenter(QuizDialogFragment view) {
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

    void dismissDlg() {
        // Before setRouter or after destroy the router is null, so the call does nothing instead
        // of throwing.
        if (routerListener != null) {
            routerListener.dismissQuizDlg();
        }
    }
}
