package com.zalletra.main;

import com.zalletra.utils.ServiceUtilsNew;

/**
 * Help center page, opened from the voucher list's top-right button.
 */
public class HelpCenterActivity extends AutoTitleActivity {
    @Override
    protected void getIntentDate() {
        url = ServiceUtilsNew.SERVICE_APP_WAP + "help/index.html";
        title = "帮助中心";
    }
}
