package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalletra.controller.UApplications;
import com.zalletra.utils.StoreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat: the chat tab's conversation list when the IM log-in fails. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void chatTabWhenTheImLoginFailsKeepsTheRetryView() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        UApplications.isLoginIm = 1;
        MainUI mainUI = Robolectric.buildActivity(MainUI.class).setup().get();
        mainUI.findViewById(R.id.btn_common).performClick();
        assertTrue(Backend.until(() -> mainUI.findViewById(R.id.view_loading) != null));
        View retry = mainUI.findViewById(R.id.view_loading);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        assertTrue(Backend.until(() -> UApplications.isLoginIm == 1));
        assertEquals(View.VISIBLE, retry.getVisibility());
    }
}
