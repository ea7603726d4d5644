package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zalletra.main.loginAndRegset.LoginActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log-in with phone number and password: an empty password is refused on the spot with the app's
 * message; a wrong one goes to the backend, whose answer the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public TemporaryFolder backendFolder = new TemporaryFolder();

    private MockWebServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        File answer = new File(backendFolder.getRoot(), "zalletra-passport-service/user/login");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), "{\"code\":\"103\",\"message\":\"密码错误\"}".getBytes(StandardCharsets.UTF_8));
        server = Backend.serve(backendFolder.getRoot());
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void logIn(String phone, String password) {
        ((EditText) activity.findViewById(R.id._edt_login_num)).setText(phone);
        ((EditText) activity.findViewById(R.id._edt_login_pwd)).setText(password);
        activity.findViewById(R.id._btn_login_login).performClick();
    }

    @Test
    public void emptyPasswordShowsTheAppsMessage() throws Exception {
        logIn("13800000000", "");
        Looping.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.format_error_password), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        logIn("13800000000", "abc12345");
        RecordedRequest request = server.takeRequest();
        assertEquals("/zalletra-passport-service/user/login", request.getPath());
        assertTrue(request.getBody().readUtf8().startsWith("userName=13800000000&pwd=abc12345&type=1&sign="));
        assertTrue(Looping.until(() -> ShadowDialog.getLatestDialog() != null
                && Looping.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "密码错误")));
    }
}
