package com.zalletra.main;

import com.hyphenate.chat.EMClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's part: Easemob's native library (libhyphenate.so, Android-only) is loaded; here its natives are no-op stubs. */
@Implements(EMClient.class)
public class ShadowEMClient {
    @Implementation
    protected void loadLibrary() {
    }
}
