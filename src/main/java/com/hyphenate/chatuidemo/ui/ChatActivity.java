/*
 * Opens a chat from intent extras and lists the conversation's existing text messages. It then
 * sends typed text either to every group in "selgroups" as group chats, or to the single target
 * with a type chosen by chatType. Each sent text is added to the list at once. A send error only
 * shows a toast, which is posted to the UI thread. A muted target disables both the input and the
 * send button.
 */
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天 (Easemob): a single chat (chatType 1), group chat (2) or chat room (3) with the user or group
 * named by the extra "云舒写移动客服"; with "selgroups" a message goes to each of those groups.
 * targetType "1" (the member is muted) or "2" (the group is muted) keeps the input closed.
 */
public class ChatActivity extends AppCompatActivity {

    private int chatType;
    private String toChatUsername;
    private ArrayList<String> selGroups;
    private EMConversation conversation;
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText etMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tim_chat);
        // A missing extra counts as 1, a single chat.
        chatType = getIntent().getIntExtra("chatType", 1);
        // Both the conversation and single sends use this id. The title shows it unless group
        // names were given.
        toChatUsername = getIntent().getStringExtra("云舒写移动客服");
        selGroups = getIntent().getStringArrayListExtra("selgroups");
        String selGroupNames = getIntent().getStringExtra("selgroupnames");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(selGroupNames) ? toChatUsername : selGroupNames);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.lv_messages)).setAdapter(adapter);
        etMessage = (EditText) findViewById(R.id.et_message);
        String targetType = getIntent().getStringExtra("targetType");
        // Only "1" and "2" close the input; any other value, or no value, leaves it open.
        boolean muted = "1".equals(targetType) || "2".equals(targetType);
        etMessage.setEnabled(!muted);
        findViewById(R.id.tv_send_message).setEnabled(!muted);
        findViewById(R.id.tv_send_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(etMessage.getText().toString().trim());
            }
        });
        // The final true asks the SDK to create the conversation if it does not exist, so the loop
        // below may see no messages.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(chatType), true);
        // Each message becomes a "sender：text" line through text().
        for (EMMessage message : conversation.getAllMessages()) {
            messages.add(text(message));
        }
        // Everything loaded is marked read as soon as the screen opens.
        conversation.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();
    }

    private void send(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // A non-empty group selection takes priority over toChatUsername. Each group gets its own
        // message object, always as a group chat.
        if (selGroups != null && !selGroups.isEmpty()) {
            for (String groupId : selGroups) {
                send(EMMessage.createTxtSendMessage(content, groupId), EMMessage.ChatType.GroupChat);
            }
        } else {
            // Same mapping as conversationType: 2 is a group, 3 is a chat room, and anything else
            // is a single chat.
            send(EMMessage.createTxtSendMessage(content, toChatUsername),
                    chatType == 2 ? EMMessage.ChatType.GroupChat : chatType == 3 ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.Chat);
        }
        // The input is cleared and the text echoed without waiting for the send result. A
        // broadcast to several groups adds only one line.
        etMessage.setText("");
        messages.add(content);
        adapter.notifyDataSetChanged();
    }

    private void send(EMMessage message, EMMessage.ChatType type) {
        message.setChatType(type);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, final String error) {
                // The toast is posted with runOnUiThread, so it shows on the main thread whichever
                // thread calls onError.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChatActivity.this, "发送失败：" + error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Any value other than 2 or 3, such as 0, maps to a single chat.
     */
    private static EMConversation.EMConversationType conversationType(int chatType) {
        if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == 3) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    private static String text(EMMessage message) {
        // A non-text body is shown as empty after the sender. For example, a text "hi" from user1
        // becomes "user1：hi".
        String body = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        return message.getFrom() + "：" + body;
    }
}
