package com.zalletra.main;

/**
 * Help center, opened from the voucher list's top-right help button. The tree names no page of its
 * own for it, so it shows the app's help (ActivityHelp).
 */
public class HelpCenterActivity extends ActivityHelp {
}
