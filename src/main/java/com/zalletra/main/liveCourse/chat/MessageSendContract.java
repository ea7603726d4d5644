/*
 * Contract between a chat message-sending view and its presenter: the presenter sends text or an
 * emoji key and starts emoji choice, and the view reports success or shows the emoji panel.
 */
package com.zalletra.main.liveCourse.chat;

import com.zalletra.base.LiveBasePresenter;
import com.zalletra.base.LiveBaseView;

public interface MessageSendContract {
    interface View extends LiveBaseView<MessageSendContract.Presenter> {
        void showMessageSuccess();
        void showEmojiPanel();
    }

    interface Presenter extends LiveBasePresenter {
        void sendMessage(String content);

        void sendEmoji(String key);

        void chooseEmoji();
    }

}
