package com.zalletra.main;

import com.zalletra.utils.ServiceUtilsNew;

/**
 * User agreement page (the "协议" row of the writing-course screen).
 */
public class LawActivity extends AutoTitleActivity {
    @Override
    protected void getIntentDate() {
        url = ServiceUtilsNew.SERVICE_APP_WAP + "law/protocol.html";
        title = "用户协议";
    }
}
