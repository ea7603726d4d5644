package com.zalletra.main;

import com.hyphenate.chat.adapter.message.EMATextMessageBody;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's part: a text body of the in-memory chat store ({@link ShadowEMAChatManager}) keeps its text. */
@Implements(EMATextMessageBody.class)
public class ShadowEMATextMessageBody {
    private String text;

    @Implementation
    protected void nativeInit(String text) {
        this.text = text;
    }

    @Implementation
    protected String nativeText() {
        return text;
    }
}
