package com.hyphenate.chatuidemo.ui;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the chat screens.
 */
public class BaseActivity extends FragmentActivity {
}
