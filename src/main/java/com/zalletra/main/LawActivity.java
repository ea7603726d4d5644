package com.zalletra.main;

/**
 * The agreement (the "协议" row of the about-us screen). The tree names no page of its own for it,
 * so it shows the user agreement of RegProtoActivity.
 */
public class LawActivity extends RegProtoActivity {
}
