/*
 * Drives the registration and password-reset screens through Robolectric, starting each from the
 * intent the log-in screen fires. The Backend rule supplies canned replies per path and records
 * the requests made. Asynchronous replies are awaited with Backend.until. Toasts are read after
 * idling the main looper, because the app posts them rather than showing them at once.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.main.loginAndRegset.RegestActivity;
import com.zalletra.main.loginAndRegset.RegestSelTypeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration and password reset, as the log-in screen opens them: a bad phone number is refused
 * with the app's message, a complete form goes to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * answer(path, body) sets the reply for a path; last and requests read back what the app sent
     * to that path.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Clicks the given link on the log-in screen and returns the intent it started, which the test
     * then uses to build the next activity.
     */
    private Intent opened(LoginActivity login, int link) {
        login.findViewById(link).performClick();
        return shadowOf(login).getNextStartedActivity();
    }

    /** The app posts its toasts to the main thread. */
    private static String toast() {
        // Runs the tasks queued on the main looper first, so a posted toast has been shown before
        // its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registrationChecksThePhoneThenSendsTheFormAndGoesHome() throws Exception {
        // Code '0' is the success reply; the test expects the app to open MainUI after it.
        backend.answer("zalletra-passport-service/user/register",
                "{'code':'0','message':'ok','data':{'memberId':7,'nickName':'n','phone':'13800000000','memberType':0}}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegestSelTypeActivity type = Robolectric.buildActivity(RegestSelTypeActivity.class,
                opened(login, R.id._txv_login_reg)).setup().get();
        View nextButton = type.findViewById(R.id._btn_regest_next);
        // Next stays disabled until a member type has been chosen.
        assertFalse(nextButton.isEnabled());
        type.findViewById(R.id.ll_select_teacher).performClick();
        // Runs the work queued by the click before the button state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nextButton.isEnabled());
        nextButton.performClick();
        Intent next = shadowOf(type).getNextStartedActivity();
        assertEquals(RegestActivity.class.getName(), next.getComponent().getClassName());

        RegestActivity reg = Robolectric.buildActivity(RegestActivity.class, next).setup().get();
        ((EditText) reg.findViewById(R.id._edt_parentreg_mobile)).setText("1380000");
        ((EditText) reg.findViewById(R.id._edt_parentreg_otp)).setText("123456");
        ((EditText) reg.findViewById(R.id._edt_parentreg_pwd1)).setText("abc12345");
        reg.findViewById(R.id._btn_parentreg_reg).performClick();
        assertEquals(reg.getString(R.string.format_error_mobile), toast());

        ((EditText) reg.findViewById(R.id._edt_parentreg_mobile)).setText("13800000000");
        ((CheckBox) reg.findViewById(R.id._chb_parentreg_agree)).setChecked(true);
        // The second attempt has an eleven-digit number and the agreement ticked, the other fields
        // unchanged.
        reg.findViewById(R.id._btn_parentreg_reg).performClick();
        // The request is sent off the main thread, so the test waits for the next activity to
        // appear.
        assertTrue(Backend.until(() -> shadowOf(reg).peekNextStartedActivity() != null));
        assertEquals(MainUI.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        String body = Backend.last("zalletra-passport-service/user/register").getBody().readUtf8();
        // The form must begin with the fields in this order; choosing the teacher type gives
        // memberType=1, and the trailing & means more fields follow.
        assertTrue(body, body.startsWith("phone=13800000000&code=123456&pwd=abc12345&memberType=1&"));
    }

    @Test
    public void refusedRegistrationLeftWithTheBackKeyIsNoSuccess() throws Exception {
        // A non-zero code is a refusal; the message is the text the server sends with it.
        backend.answer("zalletra-passport-service/user/register", "{'code':'201','message':'验证码错误'}");
        // Starts the form directly with type 1, skipping the type screen.
        RegestActivity reg = Robolectric.buildActivity(RegestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegestActivity.class).putExtra("type", 1)).setup().get();
        ((EditText) reg.findViewById(R.id._edt_parentreg_mobile)).setText("13800000000");
        ((EditText) reg.findViewById(R.id._edt_parentreg_otp)).setText("123456");
        ((EditText) reg.findViewById(R.id._edt_parentreg_pwd1)).setText("abc12345");
        ((CheckBox) reg.findViewById(R.id._chb_parentreg_agree)).setChecked(true);
        reg.findViewById(R.id._btn_parentreg_reg).performClick();
        // the refusal re-enables the button
        assertTrue(Backend.until(() -> Backend.last("zalletra-passport-service/user/register") != null
                && reg.findViewById(R.id._btn_parentreg_reg).isEnabled()));

        // After a refusal, leaving with back must finish the screen with RESULT_CANCELED, so
        // whatever opened it does not see a success.
        reg.onBackPressed();
        assertTrue(reg.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(reg).getResultCode());
    }

    @Test
    public void passwordResetChecksTheFieldsThenAsksTheBackend() throws Exception {
        // returnCode '0' is the success reply this endpoint uses; the app should then show a
        // success dialog.
        backend.answer("v1/app/forgetPwd.mo", "{'returnCode':'0','returnMsg':'ok'}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PWDResetActivity reset = Robolectric.buildActivity(PWDResetActivity.class,
                opened(login, R.id._txv_login_fbpwd)).setup().get();
        // Asking for a code with an empty phone field should be stopped with a toast.
        reset.findViewById(R.id._btn_pwdfb_otp).performClick();
        assertEquals("手机号不能为空", toast());

        ((EditText) reset.findViewById(R.id._edt_pwdfb_mobile)).setText("13800000000");
        ((EditText) reset.findViewById(R.id._edt_pwdfb_otp)).setText("123456");
        ((EditText) reset.findViewById(R.id._edt_pwdreset_pwd1)).setText("abc12345");
        ((EditText) reset.findViewById(R.id._edt_pwdreset_pwd2)).setText("abc12345");
        // All four fields are filled, and the two passwords match.
        reset.findViewById(R.id._btn_pwdreset_confirm).performClick();
        // The result is shown in a dialog, so the test waits until the latest dialog contains the
        // success text.
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null
                && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修改成功")));
        // Exactly one request: the earlier empty-phone click must not have reached this endpoint.
        assertEquals(1, Backend.requests("v1/app/forgetPwd.mo").size());
    }
}
