/*
 * Holds the chat input box in a dialog. The send button reads the trimmed text and hands it to the
 * presenter, which calls back showMessageSuccess to clear the box and close the dialog.
 * setPresenter must run before the first tap.
 */
package com.zalletra.main.liveCourse.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalletra.base.BaseDialogFragment;
import com.zalletra.main.R;

/**
 * 发送聊天消息: the input box of the live room chat.
 */
public class MessageSentFragment extends BaseDialogFragment implements MessageSendContract.View {
    private MessageSendContract.Presenter presenter;
    private EditText etMessage;

    public static MessageSentFragment newInstance() {
        return new MessageSentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_send, container, false);
        etMessage = (EditText) view.findViewById(R.id.et_message);
        view.findViewById(R.id.tv_send_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input of only spaces, such as "   ", counts as empty and is not
                // sent.
                String content = etMessage.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    presenter.sendMessage(content);
                }
            }
        });
        return view;
    }

    @Override
    public void setPresenter(MessageSendContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessageSuccess() {
        etMessage.setText("");
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss would throw if
        // the state was already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void showEmojiPanel() {
    }
}
