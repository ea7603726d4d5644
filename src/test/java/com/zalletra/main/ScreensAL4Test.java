/*
 * Robolectric tests that build each screen with the extras its callers would send, drive it by
 * clicks, typed text or activity results, and check views, toasts, dialogs, result codes and the
 * next started activity. The Backend rule gives each test canned server replies by path and lets
 * it read back what the screens sent; Backend.until is used where the outcome depends on such a
 * reply, while idling the main looper is enough for work the screen posts itself. The picture and
 * bigPicture helpers write real image files first, since the capture, calibration, crop and editor
 * screens decode files from disk. Shared state outside the activity, such as stored properties and
 * the picture controller's lists, is set up or cleared inside the test that needs it.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zalletra.utils.StoreUtils;

/** Main-root screens A-L, fourth set: address, profile data, awards, phone binding, orders, photo capture and crop. */
@RunWith(RobolectricTestRunner.class)
public class ScreensAL4Test {

    /**
     * A public field annotated as a rule, which JUnit needs in order to run the Backend around
     * every test method in this class.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Builds an explicit intent for the screen against the Robolectric application, so each test
     * can chain on the extras a real caller would add before building the activity.
     */
    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The address form (from the manifest): a bad mobile is marked; a good form goes back as the result. */
    @Test
    public void addressFormChecksAndReturnsTheAddress() {
        // The extras prefill the form, so the mobile field starts with a three-digit value that
        // has to fail the format check on the first submit.
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class,
                to(AddressActivity.class).putExtra("addressee", "张三").putExtra("mobile", "123")).setup().get();
        EditText call = activity.findViewById(R.id.et_call);
        assertEquals("123", call.getText().toString());
        // First submit with the short number: the screen must set the format error on the mobile
        // field instead of returning a result.
        activity.findViewById(R.id.bt_button).performClick();
        assertEquals(activity.getString(R.string.format_error_mobile), call.getError().toString());
        // An eleven-digit mobile and a street complete the form, so the second submit passes the
        // checks and sets the result.
        call.setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_address)).setText("人民路1号");
        activity.findViewById(R.id.bt_button).performClick();
        // The result intent carries the typed street under streetDetail and hands the addressee
        // extra back unchanged.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("人民路1号", shadowOf(activity).getResultIntent().getStringExtra("streetDetail"));
        assertEquals("张三", shadowOf(activity).getResultIntent().getStringExtra("addressee"));
    }

    /** The data-amending placeholder (from the manifest): its title, and back closes it. */
    @Test
    public void amendDataShowsItsTitleAndCloses() {
        // Built with no extras at all; the title is fixed text in the screen.
        AmendDataActivity activity = Robolectric.buildActivity(AmendDataActivity.class).setup().get();
        assertEquals("修改资料", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        // The top-left view acts as back and must finish the screen.
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The award pop-up (home page, prize status 1): its message; share opens the rules page with the award. */
    @Test
    public void autoAwardOpensTheRules() {
        // The extras copy the home page's pop-up: the rules address, the award id as a string, the
        // image status and the message shown in text2.
        AutoAwardActivity activity = Robolectric.buildActivity(AutoAwardActivity.class, to(AutoAwardActivity.class)
                .putExtra("scholarshipUrl", Backend.url() + "rule.html").putExtra("achievementMemberId", "9")
                .putExtra("imgStatus", "1").putExtra("message", "获得奖学金")).setup().get();
        assertEquals("获得奖学金", ((TextView) activity.findViewById(R.id.text2)).getText().toString());
        // Share starts the rules page; the looper is idled so any start the screen posts has run
        // before the next started activity is read.
        activity.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Backend.url() + "rule.html", next.getStringExtra("url"));
        // The rules page gets type 9 as an int, while the achievementMemberId is forwarded as the
        // original string.
        assertEquals(9, next.getIntExtra("type", 0));
        assertEquals("9", next.getStringExtra("achievementMemberId"));
        // The pop-up finishes itself once it has handed over to the rules page.
        assertTrue(activity.isFinishing());
    }

    /** A course video on the web (plan detail, "switch line"): the page loads the address under the given title. */
    @Test
    public void autoTitleLoadsThePage() {
        // The url and title extras are used as given: the title fills the top bar and the url goes
        // to the web view.
        AutoTitleActivity activity = Robolectric.buildActivity(AutoTitleActivity.class, to(AutoTitleActivity.class)
                .putExtra("url", Backend.url() + "video.html").putExtra("title", "课程视频")).setup().get();
        assertEquals("课程视频", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        // The last loaded address must equal the url extra exactly, with nothing appended.
        assertEquals(Backend.url() + "video.html",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The challenge-end pop-up (home page, prize status 3): its texts; the detail leads to the reward record. */
    @Test
    public void challengeProcessLeadsToTheRecord() {
        // The class name is used as it stands in the app; the alertTitle extra must end up in the
        // count text view.
        ChallegeProcessDialogActivity activity = Robolectric.buildActivity(ChallegeProcessDialogActivity.class,
                to(ChallegeProcessDialogActivity.class).putExtra("productCourseId", "77").putExtra("moocClassId", "6")
                        .putExtra("alertDesc", "查看详情").putExtra("alertTitle", "挑战赛已结束")).setup().get();
        assertEquals("挑战赛已结束", ((TextView) activity.findViewById(R.id.tv_detail_count)).getText().toString());
        // Tapping the detail text starts the reward record with the course and class ids copied
        // from the extras.
        activity.findViewById(R.id.tv_detail_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChallengeRewardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("productCourseId"));
        assertEquals("6", next.getStringExtra("moocClassId"));
    }

    /** Binding a phone to a third-party log-in (log-in, code -201010): code checked, the bind is sent, the screen returns OK. */
    @Test
    public void boundPhoneChecksTheCodeAndBinds() {
        // Both server calls answer code 0, so the code check can enable confirm and the bind can
        // succeed.
        backend.answer("zalletra-message-service/sms/vercode_check", "{'code':'0','message':'ok'}");
        backend.answer("zalletra-passport-service/user/tp/bindTP", "{'code':'0','message':'ok'}");
        BoundPhoneActivity activity = Robolectric.buildActivity(BoundPhoneActivity.class,
                to(BoundPhoneActivity.class).putExtra("thirdPartyId", "tp5")).setup().get();
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13800000000");
        android.view.View confirm = activity.findViewById(R.id.btn_queren);
        EditText sms = activity.findViewById(R.id.edt_sms);
        // A two-character code must leave confirm disabled; the six-digit code below is what makes
        // the screen send the check and, on code 0, enable confirm.
        sms.setText("12");
        assertFalse(confirm.isEnabled());
        sms.setText("123456");
        assertTrue(Backend.until(confirm::isEnabled));
        // The check request body must contain the typed code as code=123456.
        assertTrue(Backend.last("zalletra-message-service/sms/vercode_check").getBody().readUtf8().contains("code=123456"));
        confirm.performClick();
        // The bind reply comes back from the server, so the test waits for the screen to finish
        // before reading its result code.
        assertTrue(Backend.until(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String sent = Backend.last("zalletra-passport-service/user/tp/bindTP").getBody().readUtf8();
        // The bind request carries the typed phone and the thirdPartyId extra, sent under the name
        // tpId.
        assertTrue(sent.contains("phone=13800000000") && sent.contains("tpId=tp5"));
    }

    /** An unpaid order (orders list, "pay"): no pay way chosen is refused; Alipay is asked for, can't pay here, and the failure shows. */
    @Test
    public void confirmOrderFailsToPayByAlipay() {
        // KEY_REG_NUMBER is stored before the screen is built, so the pay path runs with a member
        // number present.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        // The order is parsed from JSON the way a detail reply would be, with product type 0 and
        // an empty item list; only its data part goes into the intent.
        com.zalletra.beanNew.ResDingdanDetailBean bean = com.zalletra.utils.JsonUtil.parseJsonToBean("{\"returnCode\":\"0\","
                + "\"data\":{\"orderSn\":\"S1\",\"orderAmount\":\"9.90\",\"productName\":\"西游记\",\"productType\":\"0\",\"orderItemList\":[]}}",
                com.zalletra.beanNew.ResDingdanDetailBean.class);
        // dingdanlist set to yes marks the order as opened from the orders list.
        Intent next = to(ConfirmOrderActivity.class).putExtra("dingdanlist", "yes").putExtra("dingdanBean", bean.getData());
        // The pay-method call returns a biz_content string, and the payment callback answers
        // returnCode 1, which this test expects to lead to the fail page.
        backend.answer("v4/order/mobile/post/select_pay_methed.mo", "{'returnCode':'0','returnMsg':'','data':{'url':'biz_content=x'}}")
                .answer("v4/order/mobile/post/callback.mo", "{'returnCode':'1'}");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
        // The total shows the orderAmount string exactly as parsed.
        assertEquals("9.90", ((TextView) order.findViewById(R.id.tv_allmoney)).getText().toString());
        // Submit with no pay way chosen: the refusal is a toast, read after idling the looper so
        // it has been posted.
        order.findViewById(R.id.tv_boot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.rel_zhifubao).performClick();
        order.findViewById(R.id.tv_boot).performClick();
        // The pay attempt ends in a dialog asking whether the payment went through; the test waits
        // for it because it follows the server's pay-method reply.
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null
                && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您是否支付成功？")));
        java.util.ArrayList<android.view.View> paid = new java.util.ArrayList<>();
        // The question text itself contains the searched words, so several views can match; the
        // last match is taken as the button.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(paid, "支付成功", android.view.View.FIND_VIEWS_WITH_TEXT);
        paid.get(paid.size() - 1).performClick();
        // Answering paid makes the screen ask the callback, and its returnCode 1 starts the fail
        // page, which the test waits for.
        assertTrue(Backend.until(() -> shadowOf(order).peekNextStartedActivity() != null));
        assertEquals(PayFailActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    /** An unpaid order's remark (orders list, "pay"): the list shows the remark field; the remark is sent, an unreadable reply is told. */
    @Test
    public void confirmOrderSendsTheRemark() {
        // No dingdanlist extra here and no product type, so this order takes the path that sends
        // the remark update.
        com.zalletra.beanNew.ResDingdanDetailBean bean = com.zalletra.utils.JsonUtil.parseJsonToBean("{\"returnCode\":\"0\","
                + "\"data\":{\"orderSn\":\"S1\",\"orderAmount\":\"9.90\",\"productName\":\"西游记\",\"orderItemList\":[]}}",
                com.zalletra.beanNew.ResDingdanDetailBean.class);
        // The reply oops is not JSON, so it cannot be read and the screen must show its network
        // toast.
        backend.answer("v1/order/mobile/post/update_orderInfo.mo", "oops");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class,
                to(ConfirmOrderActivity.class).putExtra("dingdanBean", bean.getData())).setup().get();
        // Lays the list out at a height of 1600 so its rows, the remark field among them, exist
        // before text is typed into it.
        Backend.layout(order.findViewById(R.id.listview), 1600);
        ((EditText) order.findViewById(R.id.et_text_liuyan)).setText("周末送到");
        order.findViewById(R.id.rel_zhifubao).performClick();
        order.findViewById(R.id.tv_boot).performClick();
        assertTrue(Backend.until(() -> "网络不给力！请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        // The update request must have been sent even though its reply could not be read.
        assertTrue(Backend.last("v1/order/mobile/post/update_orderInfo.mo") != null);
    }

    /** The combo web page (from the manifest): it loads the product page with the member; the page's log-in link opens log-in. */
    @Test
    public void bookDetailCombLoadsAndSendsToLogIn() {
        // The stored number is what the product page address must end with, as islogin=1001.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        BookDetailActivityComb activity = Robolectric.buildActivity(BookDetailActivityComb.class).setup().get();
        android.webkit.WebView web = activity.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("islogin=1001"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "confirm://info?userlogin=false");
        assertEquals(com.zalletra.main.loginAndRegset.LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The web screen finishes after starting log-in.
        assertTrue(activity.isFinishing());
    }

    /** A picture written where the capture screen looks, as the camera would leave it. */
    private static java.io.File picture(java.io.File file) throws java.io.IOException {
        // Parent folders are created first, since a target such as the capture screen's fixed file
        // may sit in a folder that does not exist yet.
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // A 300 by 200 PNG at full quality; the editor test later checks this width.
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Photographing homework (capture screen, from the manifest): the camera's picture opens the calibration, which crops it and goes on to submitting. */
    @Test
    public void capturedPictureIsCalibratedAndSubmitted() throws Exception {
        // The picture is written at the capture screen's fixed file, where the screen looks for
        // the camera's output.
        picture(CapturePicActivity.FILE_PIC_SCREENSHOT);
        CapturePicActivity capture = Robolectric.buildActivity(CapturePicActivity.class, to(CapturePicActivity.class)
                .putExtra("chaptersid", 3).putExtra("courseId", "77").putExtra("url", "u")).setup().get();
        // Delivers the camera result as OK with no data intent, so the screen has to work from the
        // file written above.
        shadowOf(capture).callOnActivityResult(CapturePicActivity.FLAG_CHOOSE_PHONE, Activity.RESULT_OK, null);
        Intent next = shadowOf(capture).getNextStartedActivity();
        assertEquals(CalibratePicActivity.class.getName(), next.getComponent().getClassName());
        // The capture screen finishes once it has started calibration.
        assertTrue(capture.isFinishing());

        // Calibration is built from the intent capture started, so it gets exactly the extras
        // capture forwarded.
        CalibratePicActivity calibrate = Robolectric.buildActivity(CalibratePicActivity.class, next).setup().get();
        calibrate.findViewById(R.id.finish_but).performClick();
        Intent submit = shadowOf(calibrate).getNextStartedActivity();
        assertEquals(SubmitActivity_Tow.class.getName(), submit.getComponent().getClassName());
        // courseId passes from capture through calibration to the submit screen unchanged.
        assertEquals("77", submit.getStringExtra("courseId"));
        java.util.List<String> stored = com.zalletra.controller.PicController.getInstance().getStoredPicList();
        // The cropped picture's path is appended to the controller's stored list; the last entry
        // must be a real file.
        assertTrue(new java.io.File(stored.get(stored.size() - 1)).isFile());
    }

    /** Calibrating a show picture (the show's picture chooser): the cropped picture goes on to submitting with its descriptions. */
    @Test
    public void calibrateTowCropsAndGoesOn() throws Exception {
        // The picture is written to the cache folder and handed over by path.
        java.io.File file = picture(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png"));
        java.util.ArrayList<String> depict = new java.util.ArrayList<>(java.util.Arrays.asList("春天"));
        CalibratePicActivity_Tow activity = Robolectric.buildActivity(CalibratePicActivity_Tow.class, to(CalibratePicActivity_Tow.class)
                .putExtra("pic_path", file.getPath()).putStringArrayListExtra("depict", depict)).setup().get();
        activity.findViewById(R.id.finish_but).performClick();
        Intent submit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitActivity_Tow.class.getName(), submit.getComponent().getClassName());
        // The description list must reach the submit intent unchanged.
        assertEquals(depict, submit.getStringArrayListExtra("depict"));
    }

    /** A camera-sized picture of the given size, written as a one-bit PNG so the test needs little memory. */
    private static java.io.File bigPicture(String name, int width, int height) throws java.io.IOException {
        // TYPE_BYTE_BINARY keeps one bit per pixel, so even a 2000 by 2000 image takes little
        // memory to build and write.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_BYTE_BINARY), "png", file);
        return file;
    }

    /** The picture a calibration screen decoded for cropping. */
    private static android.graphics.Bitmap calibrated(Activity activity) throws Exception {
        // getDeclaredField looks only at the activity's own class, so mBitmap must be declared
        // there and not in a superclass.
        java.lang.reflect.Field bitmap = activity.getClass().getDeclaredField("mBitmap");
        bitmap.setAccessible(true);
        return (android.graphics.Bitmap) bitmap.get(activity);
    }

    /** Calibration is shown a scaled-down picture: a large square photo is scaled by its height like a portrait one (2000 / 800 = 2). */
    @Test
    public void calibrationScalesASquarePhotoDown() throws Exception {
        java.io.File square = bigPicture("square.png", 2000, 2000);
        CalibratePicActivity calibrate = Robolectric.buildActivity(CalibratePicActivity.class, to(CalibratePicActivity.class)
                .putExtra("pic_path", square.getPath())).setup().get();
        // With a sample size of 2000 / 800, which truncates to 2, the 2000-pixel-wide square
        // decodes to a width of 1000.
        assertEquals(1000, calibrated(calibrate).getWidth());
    }

    /** The show's submit screen: deleting the first of three pictures moves the later descriptions up with their pictures. */
    @Test
    public void submitTowKeepsDescriptionsWithTheirPictures() throws Exception {
        // The controller is one shared instance, so its second list is cleared first to keep
        // pictures from other tests out.
        com.zalletra.controller.PicController pics = com.zalletra.controller.PicController.getInstance();
        pics.clearStoredPicListTwo();
        for (String name : new String[] {"a.png", "b.png", "c.png"}) {
            pics.storePicPathTwo(picture(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name)).getPath());
        }
        try {
            SubmitActivity_Tow activity = Robolectric.buildActivity(SubmitActivity_Tow.class, to(SubmitActivity_Tow.class)).setup().get();
            // The three description fields correspond in order to the three stored pictures a, b
            // and c.
            int[] fields = {R.id.ed_text1, R.id.ed_text2, R.id.ed_text3};
            String[] seasons = {"春天", "夏天", "秋天"};
            for (int i = 0; i < 3; i++) {
                ((android.widget.EditText) activity.findViewById(fields[i])).setText(seasons[i]);
            }
            android.widget.Adapter strip = ((android.widget.AdapterView<?>) activity.findViewById(R.id.pic_list)).getAdapter();
            // Delete is tapped on the first row view made by the adapter, and the removal is then
            // confirmed in the dialog.
            strip.getView(0, null, null).findViewById(R.id.delete_but).performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_login).performClick();
            // Two pictures remain after the confirmed delete.
            assertEquals(2, strip.getCount());
            // The remaining descriptions must shift up one field, staying beside the pictures they
            // belong to.
            assertEquals("夏天", ((android.widget.EditText) activity.findViewById(R.id.ed_text1)).getText().toString());
            assertEquals("秋天", ((android.widget.EditText) activity.findViewById(R.id.ed_text2)).getText().toString());
        } finally {
            // Both controller lists are cleared in finally, so a failed assertion leaves no
            // pictures behind for later tests.
            pics.clearStoredPicListTwo();
            pics.getStoredPicListl().clear();
        }
    }

    /** The head-portrait crop (data page's gallery result): "确定" returns the cropped file. */
    @Test
    public void portraitCropReturnsTheCroppedFile() throws Exception {
        // The crop screen reads its source picture from the path extra.
        java.io.File file = picture(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png"));
        com.zalletra.personImageView.CropImageActivity activity = Robolectric.buildActivity(
                com.zalletra.personImageView.CropImageActivity.class,
                to(com.zalletra.personImageView.CropImageActivity.class).putExtra("path", file.getPath())).setup().get();
        // The confirm button is found by its text anywhere in the window, and the first match is
        // clicked.
        java.util.ArrayList<android.view.View> ok = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(ok, "确定", android.view.View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the cropped file's path, which must exist on disk.
        assertTrue(new java.io.File(shadowOf(activity).getResultIntent().getStringExtra("path")).isFile());
        assertTrue(activity.isFinishing());
    }

    /** The picture editor (a submit screen's picture, not the first edit): the picture shows; back closes it. */
    @Test
    public void editorShowsThePictureAndCloses() throws Exception {
        // GraffitParams carries the image path into the editor as a single extra under KEY_PARAMS.
        com.zalletra.beanNew.GraffitParams params = new com.zalletra.beanNew.GraffitParams();
        params.mImagePath = picture(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "job.png")).getPath();
        EditorImgActivity activity = Robolectric.buildActivity(EditorImgActivity.class,
                to(EditorImgActivity.class).putExtra(EditorImgActivity.KEY_PARAMS, params)).setup().get();
        android.graphics.drawable.BitmapDrawable shown = (android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) activity.findViewById(R.id.filterImage)).getDrawable();
        // The shown bitmap is 300 wide, the size the picture helper writes, so the picture is
        // shown at full size.
        assertEquals(300, shown.getBitmap().getWidth());
        // The editor stays open until back is tapped.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
