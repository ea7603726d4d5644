/*
 * Opens one IM SDK conversation chosen by the identify and type extras, shows its title and up to
 * 20 locally stored messages as plain lines, and sends typed text. navToChat packs the extras that
 * onCreate reads. onCreate builds the adapter before it fetches the conversation, so the async
 * load and send callbacks can append to the shared messages list and refresh the view. Each
 * message becomes one "sender：text" line through text().
 */
package com.tencent.qcloud.timchat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天: a single or group conversation of the IM SDK, its recent messages and a text input.
 */
public class ChatActivity extends AppCompatActivity {
    private static final String IDENTIFY = "identify";
    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private static final String MOOC_CLASS_ID = "moocClassId";

    private TIMConversation conversation;
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText etMessage;

    /**
     * Shortcut for a single chat: the identify doubles as the title, and no class id is passed.
     */
    public static void navToChat(Context context, String identify, TIMConversationType type) {
        navToChat(context, identify, type, identify, null);
    }

    public static void navToChat(Context context, String identify, TIMConversationType type, String title, String moocClassId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(IDENTIFY, identify);
        intent.putExtra(TYPE, type);
        intent.putExtra(TITLE, title);
        intent.putExtra(MOOC_CLASS_ID, moocClassId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tim_chat);
        String identify = getIntent().getStringExtra(IDENTIFY);
        // The type was put as an enum, which is Serializable, so it is read back with
        // getSerializableExtra and cast.
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra(TYPE);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(TITLE));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.lv_messages)).setAdapter(adapter);
        etMessage = (EditText) findViewById(R.id.et_message);
        findViewById(R.id.tv_send_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces becomes empty, and send ignores
                // it.
                send(etMessage.getText().toString().trim());
            }
        });
        conversation = TIMManager.getInstance().getConversation(type, identify);
        // Asks for at most 20 messages from the local store; on error the callback does nothing,
        // so the list stays empty.
        conversation.getLocalMessage(20, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                // newest first
                for (int i = list.size() - 1; i >= 0; i--) {
                    messages.add(text(list.get(i)));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void send(String content) {
        // Empty text sends nothing and leaves the input as it is.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(content);
        message.addElement(elem);
        // The input is cleared only in onSuccess, so after a failure the toast shows the SDK's
        // description and the typed text stays for a retry.
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(ChatActivity.this, "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                etMessage.setText("");
                messages.add(text(timMessage));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Joins only the text elements of a message and skips every other element type. For example,
     * elements Text "hi", an image and Text "!" give "sender：hi!", and an image-only message gives
     * "sender：". The full-width colon comes from the return line.
     */
    private static String text(TIMMessage message) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                sb.append(((TIMTextElem) elem).getText());
            }
        }
        return message.getSender() + "：" + sb;
    }
}
