package com.hyphenate.easeui;

/**
 * Keys of the chat UI layer; the app's {@code com.zalletra.Constant} adds its own to these.
 */
public class EaseConstant {
}
