package com.zalletra.main;

import com.hyphenate.EMError;
import com.hyphenate.chat.adapter.EMACallback;
import com.hyphenate.chat.adapter.EMAChatManager;
import com.hyphenate.chat.adapter.EMAConversation;
import com.hyphenate.chat.adapter.message.EMAMessage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's part: a plain stand-in for Easemob's native chat store (libhyphenate.so, Android-only). It keeps the
 * conversations in memory, by id and type, and stores each sent message in its conversation. It signs no one in, so
 * every send ends as the SDK reports a message that could not be sent: FAIL, through the message's callback.
 */
@Implements(EMAChatManager.class)
public class ShadowEMAChatManager {
    private final Map<String, EMAConversation> conversations = new HashMap<>();

    @Implementation
    protected synchronized EMAConversation nativeConversationWithType(String id, int type, boolean create) {
        String key = type + "/" + id;
        EMAConversation conversation = conversations.get(key);
        if (conversation == null && create) {
            conversation = new EMAConversation();
            ((ShadowEMAConversation) Shadow.extract(conversation)).id = id;
            conversations.put(key, conversation);
        }
        return conversation;
    }

    @Implementation
    protected void nativeSendMessage(EMAMessage message) {
        ShadowEMAMessage sent = Shadow.extract(message);
        // a message's chat type (single, group, room) has the ordinal of its conversation's type
        ShadowEMAConversation conversation = Shadow.extract(nativeConversationWithType(sent.conversationId, sent.chatType, true));
        synchronized (conversation) {
            conversation.messages.add(message);
        }
        sent.status = EMAMessage.EMAMessageStatus.FAIL.ordinal();
        EMACallback callback = sent.callback;
        if (callback != null) {
            callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
        }
    }
}
