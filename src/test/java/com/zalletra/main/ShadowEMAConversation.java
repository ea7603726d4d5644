/*
 * Holds one conversation's id and its messages in the order they were sent. ShadowEMAChatManager
 * sets the id when it creates the conversation and appends each sent message while holding this
 * object's lock, which is the same lock the synchronized reads and clears here take.
 */
package com.zalletra.main;

import com.hyphenate.chat.adapter.EMAConversation;
import com.hyphenate.chat.adapter.message.EMAMessage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** The device's part: one conversation of the in-memory chat store that {@link ShadowEMAChatManager} stands in for. */
@Implements(EMAConversation.class)
public class ShadowEMAConversation {
    String id;
    final List<EMAMessage> messages = new ArrayList<>();

    @Implementation
    protected String nativeConversationId() {
        return id;
    }

    @Implementation
    protected synchronized EMAMessage nativeLatestMessage() {
        // Latest means last appended; an empty conversation gives null.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    @Implementation
    protected boolean nativeMarkAllMessagesAsRead(boolean read) {
        return true;
    }

    @Implementation
    protected synchronized boolean nativeClearAllMessages() {
        messages.clear();
        return true;
    }
}
