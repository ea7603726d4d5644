/*
 * Gives each message made by nativeCreateSendMessage a random id, the current time and a
 * conversation id equal to its recipient, then serves and updates those values through plain
 * getters and setters. ShadowEMAChatManager reads conversationId, chatType and callback when the
 * message is sent, and writes status there.
 */
package com.zalletra.main;

import com.hyphenate.chat.adapter.EMACallback;
import com.hyphenate.chat.adapter.message.EMAMessage;
import com.hyphenate.chat.adapter.message.EMAMessageBody;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** The device's part: a message of the in-memory chat store ({@link ShadowEMAChatManager}) keeps the values it is given. */
@Implements(EMAMessage.class)
public class ShadowEMAMessage {
    String id;
    String from;
    String to;
    String conversationId;
    int chatType;
    /**
     * Stays 0 until a send sets it to the ordinal of FAIL.
     */
    int status;
    long time;
    /**
     * May stay null; a send then reports its failure to no one.
     */
    EMACallback callback;
    final List<EMAMessageBody> bodies = new ArrayList<>();

    @Implementation
    protected static EMAMessage nativeCreateSendMessage(String from, String to, EMAMessageBody body, int chatType) {
        EMAMessage message = new EMAMessage();
        ShadowEMAMessage values = Shadow.extract(message);
        values.id = UUID.randomUUID().toString();
        values.from = from;
        values.to = to;
        // Sending files the message under this id, so a message to bob with chat type 0 lands in
        // conversation key 0/bob, unless nativeSetConversationId changes it first.
        values.conversationId = to;
        values.chatType = chatType;
        values.time = System.currentTimeMillis();
        // A null body leaves the list empty; nativeAddBody can add bodies later.
        if (body != null) {
            values.bodies.add(body);
        }
        return message;
    }

    @Implementation
    protected String nativeMsgId() {
        return id;
    }

    @Implementation
    protected String nativeFrom() {
        return from;
    }

    @Implementation
    protected String nativeTo() {
        return to;
    }

    @Implementation
    protected void nativeSetTo(String to) {
        this.to = to;
    }

    @Implementation
    protected String nativeConversationId() {
        return conversationId;
    }

    @Implementation
    protected void nativeSetConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    @Implementation
    protected int nativeChatType() {
        return chatType;
    }

    @Implementation
    protected void nativeSetChatType(int chatType) {
        this.chatType = chatType;
    }

    @Implementation
    protected int nativeStatus() {
        return status;
    }

    @Implementation
    protected long nativeTimeStamp() {
        return time;
    }

    @Implementation
    protected void nativeSetTimeStamp(long time) {
        this.time = time;
    }

    /**
     * Local time shares the timestamp field, so nativeSetTimeStamp changes both.
     */
    @Implementation
    protected long nativeGetLocalTime() {
        return time;
    }

    @Implementation
    protected void nativeSetCallback(EMACallback callback) {
        this.callback = callback;
    }

    @Implementation
    protected List<EMAMessageBody> nativeBodies() {
        // Returns a copy, so callers that change the returned list leave the stored bodies as they
        // are.
        return new ArrayList<>(bodies);
    }

    @Implementation
    protected void nativeAddBody(EMAMessageBody body) {
        bodies.add(body);
    }
}
