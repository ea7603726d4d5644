/*
 * Robolectric tests for the screens of the "me" area and for several screens that are built
 * directly rather than reached through navigation. Each test registers canned server replies on
 * the Backend rule and builds an activity, or attaches a fragment to a bare FragmentActivity.
 * Backend.until then waits for the replies, which arrive off the main thread, to show up in views,
 * toasts, dialogs or started intents. fromMeTab links MineFragment entries to the screens they
 * launch, and myShows and padJobDetail build shared starting states. Backend's static helpers
 * record the requests that the assertions later count or inspect.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yancy.gallerypick.activity.PriewPhoteActivity;
import com.zalletra.activity.MyCourseWanCheng;
import com.zalletra.bean.FusionlistBean;
import com.zalletra.fragment.FusDetFragmentPad;
import com.zalletra.fragment.MineFragment;
import com.zalletra.fragment.MyJobPager;
import com.zalletra.fragment.RankingLFragment;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalletra.fragment.MyenergyValue_deFragment;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.PieChart01View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.samples.tutorial1.Tutorial1Activity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Main-root screens M: the "me" tab's class schedule and collections, the statistics page; those nothing else opens: certificate detail, pad job list, energy pages, finished chapter; samples. */
@RunWith(RobolectricTestRunner.class)
public class ScreensMTest {

    /**
     * The rule field is a new instance for every test, because JUnit creates a new test object for
     * each method. answer(path, body) registers a reply for a request path and returns something
     * on which answer can be chained again, as the pad detail tests do. The static helpers (until,
     * last, requests, url, answers) read or change what the backend serves and records.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Runs before each test body, so the registration number is already in the store when a test
     * builds its screens.
     */
    @Before
    public void setUp() throws Exception {
        // Every screen is built later, inside each test, so this stored value is present for all
        // of them.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    @Test
    public void classScheduleShowsEachDay() {
        // The second day has no morning, afternoon or night arrays. The adapter must therefore
        // cope with missing lists, and the count of 2 shows that both days became rows.
        backend.answer("v1/product_course/myCourseTimeTable.mo", "{'returnCode':'0','data':["
                + "{'date':'05-06','week':'周一','morning':['阅读课'],'afternoon':[],'night':['写作课']},"
                + "{'date':'05-07','week':'周二'}]}");
        MyClassScheduleActivity activity = Robolectric.buildActivity(MyClassScheduleActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // The list starts empty and fills only once the reply is parsed, so the count is polled
        // instead of read once.
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 2));
        // Building row 0 with no convertView goes through the adapter's own view setup, so its
        // text fields reflect the first day's data.
        View day = list.getAdapter().getView(0, null, list);
        assertEquals("05-06 周一", ((TextView) day.findViewById(R.id.tv_date)).getText().toString());
        // The night line is a fixed label followed by the single night entry. The empty afternoon
        // array is not shown in this field.
        assertEquals("晚上：写作课", ((TextView) day.findViewById(R.id.tv_night)).getText().toString());
        // The top-left view acts as the back control, and the only effect checked is that the
        // activity finishes.
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collectionsFillTheList() {
        // Two entries with collectType '0' and millisecond createDate strings. The check is only
        // on how many rows the list holds.
        backend.answer("v1/app/collect/pullCollectList.mo", "{'returnCode':'0','data':["
                + "{'cid':'1','collectType':'0','collectContent':'好句子','createDate':'1714521600000'},"
                + "{'cid':'2','collectType':'0','collectContent':'好段落','createDate':'1714608000000'}]}");
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // The adapter may still be null before the reply arrives, so null is checked before the
        // count.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // The recorded request for the list carries a sign= parameter in its path, so a signature
        // is attached to this call.
        assertTrue(Backend.last("v1/app/collect/pullCollectList.mo").getPath().contains("sign="));
    }

    @Test
    public void statisticsDrawTheJobPie() {
        // Of 10 jobs, 7 are the student's and 3 are not submitted. Only the not-submitted count,
        // 3, appears in the label checked below.
        backend.answer("v1/statistics/studentJobNum.mo", "{'returnCode':'0','data':{'allJobNum':10,'myJobNum':7,'notSubmitNum':3}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyenergyValue_deFragment fragment = new MyenergyValue_deFragment();
        // commitNow attaches the fragment synchronously, so getView() is not null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FrameLayout frame = fragment.getView().findViewById(R.id.fl_layout_tttt);
        // The chart view is added to the frame only after the reply. Exactly one child means it
        // was added once.
        assertTrue(Backend.until(() -> frame.getChildCount() == 1));
        // The single child must be the pie chart view built from the reply, not some placeholder.
        assertTrue(frame.getChildAt(0) instanceof PieChart01View);
        assertEquals("未完成作品 3 份", ((TextView) fragment.getView().findViewById(R.id.tv_xinxi444)).getText().toString());
        View pie = frame.getChildAt(0);
        // The view gets a 400×400 size before drawing, because a view that was never laid out has
        // zero size. The draw below only has to complete without throwing.
        pie.layout(0, 0, 400, 400);
        pie.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    /** Taps an entry of the me tab (MineFragment, logged in) and opens the screen it starts. */
    private static <T extends Activity> T fromMeTab(int entry, Class<T> screen) {
        // Each call builds a new host, so taps from earlier calls leave no started intents behind
        // on it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow is needed so that the fragment's views exist before findViewById on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // The entry id identifies the tapped view; the screen class says which activity that tap
        // must start.
        mine.getView().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncing re-enables itself through the looper
        // getNextStartedActivity removes the intent from the host's record. If nothing was started
        // it returns null and the next line fails with a NullPointerException.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent that the tap produced, so any extras put there
        // by MineFragment reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void integralListFromMeTab() {
        // One log entry and a total integralValue of '120'. The total goes to the header count,
        // while the entry's '+5' belongs to the row.
        backend.answer("v1/common/new_basic/query/integral_log_list.htm", "{'returnCode':'0','data':{'integralValue':'120',"
                + "'pageCount':'1','list':[{'integralDescribe':'打卡','createDate':'2024-05-06','integralValue':'+5'}]}}");
        MyIntegralActivity activity = fromMeTab(R.id.tv_mine_jifen, MyIntegralActivity.class);
        RecyclerView recy = activity.findViewById(R.id.recy);
        // The check is at least two items rather than one, because with one log entry the adapter
        // reports more than one item.
        assertTrue(Backend.until(() -> recy.getAdapter().getItemCount() >= 2));
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void vouchersCountedAndTabsSwitch() {
        // total '1' drives the label of the usable tab. The single coupon's fields only need to
        // parse for the reply to be applied.
        backend.answer("v1/mobile/coupon/query/list.mo", "{'returnCode':'0','data':{'total':'1','list':[{'couponAmount':'30.05','couponStatus':'3',"
                + "'couponName':'满减券','couponInstructions':'全场通用','effectiveTime':'2024-06-01','limitAmount':'满100可用'}]}}");
        MyVoucherActivity activity = fromMeTab(R.id.tv_mine_daijinquan, MyVoucherActivity.class);
        Button using = activity.findViewById(R.id.btn_usingfragment);
        // The usable tab's button text is rewritten with the total from the reply, 1 here, once it
        // arrives.
        assertTrue(Backend.until(() -> "可用(1)".equals(using.getText().toString())));
        activity.findViewById(R.id.btn_usedfragment).performClick();
        // The used tab is pager page 2, so the tabs are ordered with the used tab last of three.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_usedfragment).getVisibility());
        // The top-right control leads to the voucher selection screen.
        activity.findViewById(R.id.main_top_right).performClick();
        assertEquals(VoucherSelectListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myClassesListedAndJoinOpensWorkCenter() {
        // One class with isFlow '2'. The row for that state offers the leave-class action checked
        // below.
        backend.answer("v1/app/class/myClassList.mo", "{'returnCode':'0','data':["
                + "{'classId':'7','className':'三年级一班','isFlow':'2','joinDate':'2024-03-01'}]}");
        MoreSchoolListActivity activity = fromMeTab(R.id.ll_mine_class, MoreSchoolListActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        // The button text depends on isFlow, so this row checks the label chosen for '2'.
        assertEquals("退班", ((TextView) row.findViewById(R.id.btn_exit_school)).getText().toString());
        // The screen stores the number of classes in the reply, 1 here, under classCount.
        assertEquals("1", StoreUtils.getProperty(activity, "classCount"));
        // Joining from here starts the work center and also finishes this list.
        activity.findViewById(R.id.main_top_right).performClick();
        assertEquals(WorkCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void achievementsListedAndItemOpensDetail() {
        // One member achievement and an empty classList, so the list ends with exactly one row.
        backend.answer("v1/mobile/achievement/my_achievement_list.mo", "{'returnCode':'0','data':{'trueName':'',"
                + "'memberList':[{'achievementMemberId':'31','achievementTitle':'阅读之星','achievementUrl':'a.png','isPrize':'0'}],"
                + "'classList':[]}}");
        MyAchievementActivity activity = fromMeTab(R.id.ll_mine_chengjiu, MyAchievementActivity.class);
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // getItemCount is polled instead of children, because a RecyclerView holds no children
        // until it is laid out.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        // Laying the list out with a size of 800 creates the row view that the next line clicks.
        Backend.layout(list, 800);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAchievementDeatilNew.class.getName(), detail.getComponent().getClassName());
        // The detail receives the achievement's id, and the isPrize value '0' passed on as
        // imgStatus.
        assertEquals("31", detail.getStringExtra("achievementMemberId"));
        assertEquals("0", detail.getStringExtra("imgStatus"));
    }

    @Test
    public void energyRankingListedAndTabsSwitch() {
        // The rule text plus two members. The adapter shows the rule as its own first row, which
        // the header comment on the count accounts for.
        backend.answer("v1/app/ranking/rankingByCity.mo", "{'returnCode':'0','data':{'rule':'每读一本书得10能量',"
                + "'memberList':[{'nickName':'小明','name':'实验小学','powerValue':'90','headPic':''},{'nickName':'小红','name':'实验小学','powerValue':'80','headPic':''}]}}");
        MyenergyValueActivity activity = fromMeTab(R.id.ll_mine_energy, MyenergyValueActivity.class);
        RankingLFragment ranking = null;
        // Scans all attached fragments for the ranking page. If more than one matches, the last
        // one is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankingLFragment) {
                ranking = (RankingLFragment) f;
            }
        }
        // If no ranking fragment was found, ranking stays null and this line fails with a
        // NullPointerException.
        ListView list = ranking.getView().findViewById(R.id.listview);
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 3)); // the rule header and two members
        // Row 0 is the rule row, so its tv_one field carries the rule text from the reply.
        assertEquals("每读一本书得10能量", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_one)).getText().toString());
        ((RadioButton) activity.findViewById(R.id.rb_right)).performClick();
        // Checking the right radio button moves the pager to page 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void ordersListedWithTheirState() {
        // orderState '0' and orderAmount '99' feed the state label and the amount shown in the
        // row.
        backend.answer("v2/order/mobile/query/orders.mo", "{'returnCode':'0','data':[{'orderSn':'A1','orderState':'0',"
                + "'orderAmount':'99','createDate':'1714521600000','productName':'阅读年卡','courseTalkHours':'12'}]}");
        MyDingdanActivityNew activity = fromMeTab(R.id.ll_mine_orders, MyDingdanActivityNew.class);
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        // The state text is chosen from orderState, and '0' selects the awaiting-payment wording.
        assertEquals("等待付款", ((TextView) row.findViewById(R.id.tv_zhuangtai)).getText().toString());
        // The amount is shown as the reply's value with a currency sign in front.
        assertEquals("¥99", ((TextView) row.findViewById(R.id.tv_allmoney)).getText().toString());
    }

    @Test
    public void profileShowsBoundAccountsAndOpensItsEditors() {
        // This reply uses 'code' rather than 'returnCode'. The single entry, of type '101',
        // carries the nickname that ends up in the tv_my_qq field.
        backend.answer("zalletra-passport-service/user/tp/queryTP", "{'code':'0','data':[{'type':'101','nickName':'小鱼'}]}");
        ModifyDataActivity activity = fromMeTab(R.id.tv_name, ModifyDataActivity.class);
        TextView qq = activity.findViewById(R.id.tv_my_qq);
        // The nickname arrives asynchronously, so the field is polled until the reply's value
        // shows.
        assertTrue(Backend.until(() -> "小鱼".equals(qq.getText().toString())));
        activity.findViewById(R.id.ll_add_school).performClick(); // no class yet
        assertEquals(WorkCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The bound-number row leads to the mobile editing screen tested next.
        activity.findViewById(R.id.ll_bind_number).performClick();
        assertEquals(MobModifyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newMobileIsCheckedThenSaved() {
        // A success reply for the save call. The screen sends it only once both the number and the
        // code have been entered.
        backend.answer("v1/app/modifyMemberInfo.mo", "{'returnCode':'0'}");
        MobModifyActivity activity = Robolectric.buildActivity(MobModifyActivity.class).setup().get();
        // Asking for a code with an empty number gives a toast and no request.
        activity.findViewById(R.id._btn_modifMob_otp).performClick();
        // Idling the main looper lets the posted toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        EditText mobile = activity.findViewById(R.id._edt_new_mobile);
        // "123" is too short to be a mobile number, so the save click below puts an error on the
        // field instead of sending a request.
        mobile.setText("123");
        activity.findViewById(R.id._btn_mob_modif).performClick();
        // The error text is the app's format-error string resource.
        assertEquals(activity.getString(R.string.format_error_mobile), mobile.getError().toString());
        // An 11-digit number with a 6-digit code passes the local checks, so the save request goes
        // out.
        mobile.setText("13812345678");
        ((EditText) activity.findViewById(R.id._edt_otp)).setText("123456");
        activity.findViewById(R.id._btn_mob_modif).performClick();
        // The screen finishes only after the save reply, which is why this is polled.
        assertTrue(Backend.until(activity::isFinishing));
        // The new number is written to the store under phone after a successful save.
        assertEquals("13812345678", StoreUtils.getProperty(activity, "phone"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsClearingTwiceReportsNothingLeft() throws Exception {
        // Writes 1024×1024 bytes, exactly one MiB, into the cache directory so that the first
        // clearing has a known size to report.
        java.nio.file.Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg").toPath(), new byte[1024 * 1024]);
        // Built directly rather than through fromMeTab, so the only cached data is the file
        // written above.
        MyCenterActivity activity = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        activity.findViewById(R.id.ll_clean_deate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick(); // labelled 是
        shadowOf(Looper.getMainLooper()).idle();
        // The first clearing reports the 1 MiB file as 1.00MB, shown with two decimals.
        assertEquals("本地缓存图片已清除,清理缓存1.00MB", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ll_clean_deate).performClick();
        // The second confirm runs on a cache that is already empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is left to remove, and a zero size is written as 0MB without decimals, unlike
        // the 1.00MB above.
        assertEquals("本地缓存图片已清除,清理缓存0MB", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myClassesBackWithNoClassLeftCountsNone() {
        // One class in the first reply, so the first load stores a count of 1.
        backend.answer("v1/app/class/myClassList.mo", "{'returnCode':'0','data':[{'classId':'7','className':'三年级一班','isFlow':'2','joinDate':'2024-03-01'}]}");
        // The controller is kept so the same activity can be paused and resumed later.
        org.robolectric.android.controller.ActivityController<MoreSchoolListActivity> controller = Robolectric.buildActivity(MoreSchoolListActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertEquals("1", StoreUtils.getProperty(controller.get(), "classCount"));
        // Replacing the answer changes only what later requests get. The list already shown keeps
        // its row until the next load.
        backend.answer("v1/app/class/myClassList.mo", "{'returnCode':'0','data':[]}"); // the class was left meanwhile
        // Resuming makes the screen request the list again. That second request is the one counted
        // below.
        controller.pause().resume();
        // Waits for both the second request and the loading dialog being dismissed, since the
        // dialog closes only after the reply has been applied.
        assertTrue(Backend.until(() -> Backend.requests("v1/app/class/myClassList.mo").size() == 2 && !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(0, list.getAdapter().getCount());
        // An empty reply overwrites the stored count with 0 rather than leaving the earlier 1.
        assertEquals("0", StoreUtils.getProperty(controller.get(), "classCount"));
    }

    @Test
    public void energyPageLeftAtOnceOpensNoProfilePrompt() {
        // tpWxStatus '0' is the stored state under which the energy page may prompt for profile
        // completion after a delay.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "tpWxStatus", "0");
        org.robolectric.android.controller.ActivityController<MyenergyValueActivity> controller = Robolectric.buildActivity(MyenergyValueActivity.class).setup();
        // The screen is torn down right after setup, before any delayed work has run.
        controller.pause().stop().destroy();
        // Moving the clock 2 seconds forward runs anything posted with a shorter delay. A prompt
        // scheduled during setup would start here if destroy had not cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Null means nothing was started after the screen was destroyed.
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void settingsClearTheCacheAfterAsking() {
        // Opened from the me tab, so the screen runs with whatever intent MineFragment builds.
        MyCenterActivity activity = fromMeTab(R.id.ll_mine_setting, MyCenterActivity.class);
        activity.findViewById(R.id.ll_clean_deate).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirmation dialog carries its question in the text field.
        assertEquals("是否清除本地缓存文件?", ((TextView) ask.findViewById(R.id.text)).getText().toString());
        ask.findViewById(R.id.btn_cancel).performClick(); // labelled 是
        // The toast and the size label are updated through posted work, so the looper is idled
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("本地缓存图片已清除"));
        // After clearing, the size label reads zero megabytes, in the same no-decimal form as the
        // toast.
        assertEquals("缓存大小(0MB)", ((TextView) activity.findViewById(R.id.tv_daxiao)).getText().toString());
        // The idea row leads to the feedback screen.
        activity.findViewById(R.id.ll_idea).performClick();
        assertEquals(UserFeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCoursesShowTheAdAndSwitchPages() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "email", "a@b.cn"); // no bind-email prompt
        // isShow '1' with a publicity name and link. The image URL is empty, so only the click
        // target matters.
        backend.answer("v1/app/ad/my_productcourse_header_ad.mo", "{'returnCode':'0','data':{'isShow':'1',"
                + "'dailySentenceAd':{'publicityName':'暑期班','publicityLink':'http://x/ad','publicityUrl':''}}}");
        MyBookActivity activity = Robolectric.buildActivity(MyBookActivity.class).setup().get();
        View ad = activity.findViewById(R.id.img_advertise);
        // Waits until the ad request has been recorded; the main-thread handling of the reply
        // follows on the next line.
        assertTrue(Backend.until(() -> Backend.last("v1/app/ad/my_productcourse_header_ad.mo") != null));
        // Idling applies the parsed reply, which binds the click on the ad image.
        shadowOf(Looper.getMainLooper()).idle();
        ad.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen's title comes from publicityName.
        assertEquals("暑期班", web.getStringExtra("title"));
        activity.findViewById(R.id.support).performClick();
        // The support tab moves the pager to page 1 and shows its underline view.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.workDetail_center_vp)).getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_support).getVisibility());
    }

    @Test
    public void evaluationsListedAndTabsSwitch() {
        // commitList is empty and uncommitlist has one course, so the list shown first holds the
        // single course not yet evaluated.
        backend.answer("v3/app/main/myEvaluation.mo", "{'returnCode':'0','data':{'commitList':[],"
                + "'uncommitlist':[{'cover':'','evlState':'0','productCourseId':'5','title':'西游记'}]}}");
        MyEvaluatListActivity activity = Robolectric.buildActivity(MyEvaluatListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        // The row title is the course's title from the uncommitted list.
        assertEquals("西游记", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.support).performClick();
        // Tapping the other tab shows its underline view; the list content is not checked again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_support).getVisibility());
    }

    @Test
    public void schoolPageOpensCustomisation() {
        // No reply is needed: the school page's tap on the name works without server data.
        MySchool activity = Robolectric.buildActivity(MySchool.class).setup().get();
        activity.findViewById(R.id.tv_school_name).performClick();
        assertEquals(SchoolCustomActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes itself after starting the customisation screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void certificateWithoutNameAsksForOneAndSendsIt() {
        // returnCode '410' on the detail is the case where the certificate has no name yet, so the
        // screen asks for one.
        backend.answer("v4/mobile/achievementDetail.mo", "{'returnCode':'410'}");
        backend.answer("v4/mobile/updateTrueName.mo", "{'returnCode':'0'}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAchievementDeatilNew.class)
                .putExtra("achievementMemberId", "31").putExtra("imgStatus", "0");
        Robolectric.buildActivity(MyAchievementDeatilNew.class, intent).setup();
        // The latest dialog may first be a loading dialog, so the check waits until the latest one
        // contains the name field.
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edit) != null));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit)).setText("王小明");
        // Submitting sends the name, and on success the detail is requested again.
        ask.findViewById(R.id.tv_submit).performClick();
        assertTrue(Backend.until(() -> Backend.last("v4/mobile/updateTrueName.mo") != null
                && Backend.requests("v4/mobile/achievementDetail.mo").size() == 2));
        // The name dialog is closed by the end of the exchange.
        assertTrue(!ask.isShowing());
    }

    @Test
    public void workShowReportsAFailedUpload() {
        MyWorkShowActivity activity = Robolectric.buildActivity(MyWorkShowActivity.class).setup().get();
        // The "failure" broadcast is what the upload side sends when an upload fails.
        activity.sendBroadcast(new Intent("failure"));
        // Broadcasts are delivered through the main looper, so idling runs the receiver before the
        // label is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The text starts with a space, and the status field shows it as it is.
        assertEquals(" 上传作品失败了......", ((TextView) activity.findViewById(R.id.tv_zhangtai)).getText().toString());
        activity.findViewById(R.id.support).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.workDetail_center_vp)).getCurrentItem());
        // Back from this screen starts the main screen instead of only finishing.
        activity.findViewById(R.id.main_top_left).performClick();
        assertEquals(MainUI.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void workShowSaysUploadingAgainForTheNextUpload() {
        MyWorkShowActivity activity = Robolectric.buildActivity(MyWorkShowActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.tv_zhangtai);
        // After a success broadcast the status line is hidden.
        activity.sendBroadcast(new Intent("zalletra")); // an earlier upload succeeded
        assertTrue(Backend.until(() -> status.getVisibility() == View.GONE));
        activity.sendBroadcast(new Intent("loading")); // the next upload reports progress
        // A following loading broadcast must make the hidden status line visible again; the check
        // waits for that.
        assertTrue(Backend.until(() -> status.getVisibility() == View.VISIBLE));
        assertEquals(" 正在上传作品......", status.getText().toString());
    }

    /** "My works" lists a loaded page of works, and a tapped one opens its detail. */
    @Test
    public void workShowListsMyWorksAndOpensOne() {
        // The path has no version prefix, and the body is a bare JSON array of works. It is served
        // at the address set on the pager below.
        backend.answer("myjobs", "[{'title':'春天','studentName':'小明','studentJobId':'31','pageCount':1},"
                + "{'title':'夏天','studentName':'小明','studentJobId':'32','pageCount':1}]");
        MyWorkShowActivity activity = Robolectric.buildActivity(MyWorkShowActivity.class).setup().get();
        // The activity's private list holds its page objects, and the first one is the user's own
        // works.
        java.util.List<?> pagers = ReflectionHelpers.getField(activity, "list");
        MyJobPager mine = (MyJobPager) pagers.get(0);
        ReflectionHelpers.setField(mine, "url", Backend.url() + "myjobs?pageNum="); // the code's address is empty
        activity.sendBroadcast(new Intent("zalletra")); // reloads the works from page 1
        // fl_layout is a public field of the pager holding its inflated content.
        ListView works = mine.fl_layout.findViewById(R.id.lv);
        assertTrue(Backend.until(() -> works.getAdapter() != null && works.getAdapter().getCount() == 2));
        // Position 1 is the second work, so its studentJobId '32' must reach the detail.
        works.performItemClick(null, 1, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailAdComment.class.getName(), opened.getComponent().getClassName());
        assertEquals("32", opened.getStringExtra("studentJobId"));
    }

    @Test
    public void myCourseSearchListsTheFoundCourses() {
        // One reading course and no finished courses, so the result list holds one section header
        // plus the course.
        backend.answer("v6/app/main/search_my_course.mo", "{'returnCode':'0','data':{'readingCourse':{'courseNum':'1',"
                + "'courseList':[{'courseTitle':'西游记','targetType':'1','productId':'5','productCourseId':'9'}]},"
                + "'endCourse':{'courseNum':'0','courseList':[]}}}");
        MyBookSearchActivity activity = Robolectric.buildActivity(MyBookSearchActivity.class).setup().get();
        // The search field is the only input; the search starts from the keyboard action, not from
        // a button.
        EditText field = activity.findViewById(R.id.edit_txt);
        field.requestFocus(); // as the user's tap does; Robolectric's getCurrentFocus() reads only what the test sets
        shadowOf(activity).setCurrentFocus(field);
        // The query contains a space, which the request must carry in its parameters.
        field.setText("西 游");
        // IME_ACTION_SEARCH is the action that starts the search request.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() == 2)); // the 正在学 header and the course
        assertEquals(View.VISIBLE, list.getVisibility());
        // The search terms travel in a params= parameter of the request path.
        assertTrue(Backend.last("v6/app/main/search_my_course.mo").getPath().contains("params="));
    }

    /** My shows with one show listed: the grid holds the add tile and the show. */
    private MyShowActivity myShows() {
        // One show. The grid puts an add tile at position 0, so the show sits at position 1.
        backend.answer("v1/app/show/queryMemberShowList.mo", "{'returnCode':'0','data':{'list':["
                + "{'wsId':'8','wsCover':'','wsUrl':'http://x/show/8','title':'我的画'}]}}");
        MyShowActivity activity = Robolectric.buildActivity(MyShowActivity.class).setup().get();
        android.widget.GridView grid = activity.findViewById(R.id.gridView_file);
        // Two cells are expected: the fixed add tile and the one show.
        assertTrue(Backend.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2)); // the add tile and the show
        return activity;
    }

    @Test
    public void myShowsFillTheGridAndOpenOne() {
        MyShowActivity activity = myShows();
        android.widget.GridView grid = activity.findViewById(R.id.gridView_file);
        // Cell 1 is the show, and tapping its image opens the show's page.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageView).performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebShowActivity.class.getName(), show.getComponent().getClassName());
        // The page address is sent under the key jsp, taken from wsUrl.
        assertEquals("http://x/show/8", show.getStringExtra("jsp"));
    }

    @Test
    public void myShowsKeepTheUploadOutcomeInSight() {
        MyShowActivity activity = Robolectric.buildActivity(MyShowActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.tv_zhangtai);
        // The failure broadcast makes the status line visible with the failure text, which starts
        // with four spaces.
        activity.sendBroadcast(new Intent("woxiufailure"));
        assertTrue(Backend.until(() -> status.getVisibility() == View.VISIBLE && "    上传微秀失败".equals(status.getText().toString())));
        // Any later loading broadcast replaces the failure text while leaving the line visible.
        activity.sendBroadcast(new Intent("woxiuloading")); // the next upload starts
        assertTrue(Backend.until(() -> "    正在上传微秀".equals(status.getText().toString())));
        assertEquals(View.VISIBLE, status.getVisibility());
    }

    @Test
    public void myShowsKeepAShowTheServerDidNotDelete() {
        // returnCode '1' marks a failed delete, and returnMsg is the text shown in the toast.
        backend.answer("v1/app/show/del.mo", "{'returnCode':'1','returnMsg':'删除失败'}");
        MyShowActivity activity = myShows();
        android.widget.GridView grid = activity.findViewById(R.id.gridView_file);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.delete_but).performClick();
        // btn_login is the confirm button of the delete dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_login).performClick();
        // Waits for exactly one delete request and the server's failure message as the latest
        // toast.
        assertTrue(Backend.until(() -> Backend.requests("v1/app/show/del.mo").size() == 1 && "删除失败".equals(ShadowToast.getTextOfLatestToast())));
        // The show is still in the grid and still opens, so a failed delete leaves the list as it
        // was.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageView).performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://x/show/8", show.getStringExtra("jsp"));

        // deleted after all, but the reload fails: the grid keeps one add tile
        backend.answer("v1/app/show/del.mo", "{'returnCode':'0','returnMsg':'删除成功'}");
        // The answers map is filled directly because a 500 status cannot be given through
        // answer(), which takes a body string. Every later list request fails.
        Backend.answers.put("v1/app/show/queryMemberShowList.mo", new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.delete_but).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_login).performClick();
        // Waits for the reload that follows a successful delete, and for the grid to stop showing
        // two cells.
        assertTrue(Backend.until(() -> Backend.requests("v1/app/show/queryMemberShowList.mo").size() == 2 && grid.getAdapter().getCount() != 2));
        // After the failed reload only the add tile remains, so the deleted show is not drawn from
        // stale data.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void myShowsRecycledCellOpensWhatItNowShows() {
        MyShowActivity activity = myShows();
        android.widget.GridView grid = activity.findViewById(R.id.gridView_file);
        // A cell built for the show at position 1.
        View cell = grid.getAdapter().getView(1, null, grid);
        // Passing that cell as convertView for position 0 reuses it, so its click listener must be
        // set again for the add tile.
        grid.getAdapter().getView(0, cell, grid).findViewById(R.id.imageView).performClick(); // the show's cell now holds the add tile
        // Tapping the reused cell goes to the submit screen of the add tile, not to the show it
        // held before.
        assertEquals(SubmitActivity_Tow.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void schoolApplicationPageOpensTheForm() {
        // Like the school page, this one needs no server reply.
        MySchool_ll activity = Robolectric.buildActivity(MySchool_ll.class).setup().get();
        activity.findViewById(R.id.tv_school_name).performClick();
        assertEquals(ApplyClassActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // This page also finishes itself after starting the next screen.
        assertTrue(activity.isFinishing());
    }

    /** The class application page (as a fragment) asks its bridge to open a number: the application screen opens with it. */
    @Test
    public void classApplicationPageBridgeOpensTheApplicationScreen() {
        // A bare host is enough, because the fragment is used only for its web view and bridge.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.zalletra.fragment.ApplyClassFragment fragment = new com.zalletra.fragment.ApplyClassFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // commitNow above makes the web view exist at this point.
        android.webkit.WebView web = fragment.getView().findViewById(R.id.web_view);
        ((com.zalletra.fragment.ApplyClassFragment.JavascriptInterface) shadowOf(web).getJavascriptInterface("imagelistner")).opennymber("1001");
        // Calling the bridge method directly on the registered Java object starts the application
        // screen from the host.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ApplyClassActivity.class.getName(), next.getComponent().getClassName());
        // The number passed to the bridge becomes the num extra.
        assertEquals("1001", next.getStringExtra("num"));
    }

    @Test
    public void coursePlanCardsOpenWhatTheyName() {
        // readinBean is a bean parsed by Gson and passed as an extra, which the intent can carry
        // only because the bean type is Serializable or Parcelable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapPlanDetailActivity.class)
                .putExtra("title", "小王子").putExtra("type", "1").putExtra("courseId", "5")
                .putExtra("moocClassId", "7").putExtra("productCourseId", "9")
                .putExtra("readinBean", new Gson().fromJson("{'returnCode':'0','data':{'courseDetail':"
                        + "{'courseTitle':'小王子','courseCover':''}}}", com.zalletra.beanNew.ResponseALLtoBookDelBean.class));
        MapPlanDetailActivity activity = Robolectric.buildActivity(MapPlanDetailActivity.class, intent).setup().get();
        // type '1' with this course title gives the plan label shown on the header.
        assertEquals("课程介绍", ((TextView) activity.findViewById(R.id.tv_plan)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The card pager holds five cards for this course.
        assertEquals(5, pager.getAdapter().getCount());
        View card = (View) pager.getAdapter().instantiateItem(pager, 4); // "perfect"
        // The button on the last card leads to the profile editor.
        card.findViewById(R.id.tv_btn).performClick();
        assertEquals(ModifyDataActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ordersLoadMoreOnAnEmptyListAsksAgain() {
        // An empty order list makes the first load bring nothing.
        backend.answer("v2/order/mobile/query/orders.mo", "{'returnCode':'0','data':[]}");
        MyDingdanActivityNew activity = Robolectric.buildActivity(MyDingdanActivityNew.class).setup().get();
        assertTrue(Backend.until(() -> Backend.requests("v2/order/mobile/query/orders.mo").size() == 1));
        // Idling lets the first reply be applied on the main thread before the footer refresh.
        shadowOf(Looper.getMainLooper()).idle();
        ((com.zalletra.fragment.DingdanFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_layout)).onFooterRefresh(null);
        // A footer refresh on the empty list asks the server again, then reports that there is no
        // more data.
        assertTrue(Backend.until(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast())));
        // Two order requests: the first load and the one made by the footer refresh.
        assertEquals(2, Backend.requests("v2/order/mobile/query/orders.mo").size());
    }

    @Test
    public void certificateNameIsChangedAndTheCertificateReloaded() {
        // The detail arrives with an empty picture address, so no picture is fetched.
        backend.answer("v4/mobile/achievementDetail.mo", "{'returnCode':'0','data':{'url':''}}");
        // A success reply with an empty message for the rename call.
        backend.answer("v4/mobile/updateTrueName.mo", "{'returnCode':'0','returnMsg':''}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAchievementDetailActivity.class)
                .putExtra("achievementMemberId", "31");
        MyAchievementDetailActivity activity = Robolectric.buildActivity(MyAchievementDetailActivity.class, intent).setup().get();
        // One detail request means the first load is done, so the rename below starts from a
        // loaded screen.
        assertTrue(Backend.until(() -> Backend.requests("v4/mobile/achievementDetail.mo").size() == 1));
        // The top-right control opens the rename dialog.
        activity.findViewById(R.id.main_top_right).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit)).setText("王小明");
        ask.findViewById(R.id.tv_submit).performClick();
        // The dialog closes as soon as the name is submitted, before any reply.
        assertTrue(!ask.isShowing());
        // The success toast and a second detail request show that the certificate is reloaded
        // after the rename.
        assertTrue(Backend.until(() -> "名字修改成功".equals(ShadowToast.getTextOfLatestToast())
                && Backend.requests("v4/mobile/achievementDetail.mo").size() == 2));
        // The new name is also stored under user.
        assertEquals("王小明", StoreUtils.getProperty(activity, "user"));
    }

    /** Saving the certificate when its picture cannot be fetched says so instead of leaving the dialog up. */
    @Test
    public void certificateDownloadReportsAPictureItCannotFetch() {
        // The picture address points at the backend, where certificate.png has no answer, so
        // fetching it fails.
        backend.answer("v4/mobile/achievementDetail.mo", "{'returnCode':'0','data':{'url':'" + Backend.url() + "certificate.png'}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAchievementDetailActivity.class)
                .putExtra("achievementMemberId", "31");
        MyAchievementDetailActivity activity = Robolectric.buildActivity(MyAchievementDetailActivity.class, intent).setup().get();
        // Waiting for the detail request gives the screen its picture address before the download
        // tap.
        assertTrue(Backend.until(() -> Backend.requests("v4/mobile/achievementDetail.mo").size() == 1));
        activity.findViewById(R.id.linear_download).performClick();
        // A failed fetch ends in a failure toast rather than a dialog that stays open.
        assertTrue(Backend.until(() -> "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Saving a certificate whose address is no web address says so instead of leaving the dialog up, on the detail screen and on the achievement page. */
    @Test
    public void certificateDownloadReportsAnAddressItCannotFetch() {
        // A bare file name with no scheme or host is used as the picture address.
        backend.answer("v4/mobile/achievementDetail.mo", "{'returnCode':'0','data':{'url':'certificate.png'}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAchievementDetailActivity.class)
                .putExtra("achievementMemberId", "31");
        MyAchievementDetailActivity activity = Robolectric.buildActivity(MyAchievementDetailActivity.class, intent).setup().get();
        // a tap counts once the reply has given the screen its address
        assertTrue(Backend.until(() -> "certificate.png".equals(ReflectionHelpers.getField(activity, "imgUrl"))));
        activity.findViewById(R.id.linear_download).performClick();
        // Exactly one toast shows that the single tap was reported once, with the failure text.
        assertTrue(Backend.until(() -> ShadowToast.shownToastCount() == 1 && "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast())));

        // as the achievement list opens a certificate that has a name
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MyAchievementDeatilNew.class)
                .putExtra("achievementMemberId", "31").putExtra("imgStatus", "1");
        // imgStatus '1' is the state in which the page shows the certificate fragment directly.
        MyAchievementDeatilNew detail = Robolectric.buildActivity(MyAchievementDeatilNew.class, page).setup().get();
        // The certificate fragment inside the page is read from its private field.
        Object shown = ReflectionHelpers.getField(detail, "achievementFragment");
        // The fragment receives the same address from the same reply before its download is
        // tapped.
        assertTrue(Backend.until(() -> "certificate.png".equals(ReflectionHelpers.getField(shown, "imgUrl"))));
        detail.findViewById(R.id.linear_download).performClick();
        // The count rising to 2 shows that this second screen reported its own failure once.
        assertTrue(Backend.until(() -> ShadowToast.shownToastCount() == 2 && "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A certificate picture that cannot be loaded takes the waiting dialog down. */
    @Test
    public void certificatePictureThatFailsToLoadClearsTheWaitingDialog() {
        // The picture address points at an unanswered backend path, so loading the picture fails.
        backend.answer("v4/mobile/achievementDetail.mo", "{'returnCode':'0','data':{'url':'" + Backend.url() + "certificate.png'}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAchievementDetailActivity.class)
                .putExtra("achievementMemberId", "31");
        // Only setup is needed: the picture load starts as soon as the detail reply arrives.
        Robolectric.buildActivity(MyAchievementDetailActivity.class, intent).setup();
        // One request for the picture means the load was tried exactly once.
        assertTrue(Backend.until(() -> Backend.requests("certificate.png").size() == 1));
        // The waiting dialog shown during loading is dismissed even though the picture failed.
        assertTrue(Backend.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void padJobListSwapsTheDetailAndReloads() {
        // returnCode and ids are numbers here, not strings. The single entry replaces the
        // two-entry list on refresh.
        backend.answer("v1/mobile/timeline/query/get_memberid_timeline.mo", "{'returnCode':0,'data':{'resultList':["
                + "{'timelineId':9,'memberId':5,'title':'新作文','content':'','nickName':'小明','createDate':'2024-05-06'}]}}");
        // Two works parsed with Gson into the list type that the screen reads from the intent.
        ArrayList<FusionlistBean.DataEntity.ResultListEntity> jobs = new Gson().fromJson("[{'timelineId':7,'memberId':5,'title':'春天'},"
                + "{'timelineId':8,'memberId':5,'title':'夏天'}]", new TypeToken<ArrayList<FusionlistBean.DataEntity.ResultListEntity>>() { }.getType());
        // as the pad's work list opens a work (FusionListActivity builds this for the pad detail)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyJobDetailActivityPad.class)
                .putExtra("authorMemberId", "5").putExtra("timelineId", "7").putExtra("jobListBeans", jobs)
                .putExtra("padUrl", ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/query/get_memberid_timeline.mo?params=x");
        // The intent's list is used at once, with no request.
        MyJobDetailActivityPad activity = Robolectric.buildActivity(MyJobDetailActivityPad.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // Two rows come straight from jobListBeans.
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the work with timelineId 8.
        list.performItemClick(null, 1, 0);
        // Idling runs the pending fragment transaction that swaps in the new detail.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(detail instanceof FusDetFragmentPad);
        // The swapped-in detail fragment gets the clicked work's timelineId as a string argument.
        assertEquals("8", detail.getArguments().getString("timelineId"));
        // A header refresh loads padUrl, whose path is answered above with one work.
        activity.onHeaderRefresh(activity.findViewById(R.id.main_pull_refresh));
        // After the refresh the list holds the single work from the reply instead of the two from
        // the intent.
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 1));
    }

    /** The pad job detail, opened on member 5's one work, number 7. */
    private static Intent padJobDetail() {
        // A single work, id 7 by member 5, used as the whole list for the screen.
        ArrayList<FusionlistBean.DataEntity.ResultListEntity> jobs = new Gson().fromJson("[{'timelineId':7,'memberId':5,'title':'春天'}]",
                new TypeToken<ArrayList<FusionlistBean.DataEntity.ResultListEntity>>() { }.getType());
        // No padUrl extra is set, so these tests do not exercise the header refresh.
        return new Intent(RuntimeEnvironment.getApplication(), MyJobDetailActivityPad.class)
                .putExtra("authorMemberId", "5").putExtra("timelineId", "7").putExtra("jobListBeans", jobs);
    }

    /** The pad work detail plays the work's voice again after the screen was closed and opened anew. */
    @Test
    public void padJobDetailPlaysTheVoiceAgainOnceReopened() {
        // The voice address is on the backend, but playback goes through the media player shadow.
        String voice = Backend.url() + "voice.mp3";
        // The shadow player needs media info for a source before it can prepare it: 5000 ms long
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The detail carries audio of type '1' at the voice address. The teacher comment list
        // answer is chained on the same builder.
        backend.answer("v4/mobile/timeline/query/get_timeline_details.mo", "{'returnCode':'0','data':{'nickName':'小红','title':'读后感',"
                + "'praiseNum':'0','isPraise':'N','commentList':[],'audioInfo':{'audioType':'1','audioLength':'5','audioUrl':'" + voice + "'}}}")
                .answer("v1/mobile/timeline/query/teacher_comment_list.mo", "{'returnCode':'0','data':{'commentlist':[]}}");
        Intent intent = padJobDetail();
        // Two rounds: the second opens a new screen after the first was destroyed.
        for (int open = 0; open < 2; open++) {
            ActivityController<MyJobDetailActivityPad> screen = Robolectric.buildActivity(MyJobDetailActivityPad.class, intent).setup();
            View play = screen.get().findViewById(R.id.rl_voice);
            TextView name = screen.get().findViewById(R.id.tv_name);
            // The play control becomes visible only after the detail reply, together with the
            // author's name.
            assertTrue(Backend.until(() -> "小红".equals(name.getText().toString()) && play.getVisibility() == View.VISIBLE));
            play.performClick();
            // mediaPlayer is a static field, so it can outlive a destroyed screen. It is read
            // again after each tap.
            MediaPlayer player = ReflectionHelpers.getStaticField(FusDetFragmentPad.class, "mediaPlayer");
            shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // a released player refuses calls, as on a device
            // Playing on the second round shows that the reopened screen does not reuse a player
            // released by the first one.
            assertTrue(player.isPlaying());
            // Destroying the screen ends this round, and the next round builds a new one.
            screen.pause().stop().destroy();
        }
    }

    /** On the pad work detail, the work's voice plays after the user's own take was played to its end. */
    @Test
    public void padJobDetailPlaysTheWorkVoiceAfterTheTakeEnded() {
        String voice = Backend.url() + "voice.mp3";
        // The take's path lies in the cache directory. The shadow only needs media info for it,
        // not the file itself.
        String take = new File(RuntimeEnvironment.getApplication().getCacheDir(), "take.amr").getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The take is 1000 ms long, so it ends well within the 2 seconds idled below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take), new ShadowMediaPlayer.MediaInfo(1000, 0));
        backend.answer("v4/mobile/timeline/query/get_timeline_details.mo", "{'returnCode':'0','data':{'nickName':'小红','title':'读后感',"
                + "'praiseNum':'0','isPraise':'N','commentList':[],'audioInfo':{'audioType':'1','audioLength':'5','audioUrl':'" + voice + "'}}}")
                .answer("v1/mobile/timeline/query/teacher_comment_list.mo", "{'returnCode':'0','data':{'commentlist':[]}}");
        Intent intent = padJobDetail();
        ActivityController<MyJobDetailActivityPad> screen = Robolectric.buildActivity(MyJobDetailActivityPad.class, intent).setup();
        View play = screen.get().findViewById(R.id.rl_voice);
        TextView name = screen.get().findViewById(R.id.tv_name);
        assertTrue(Backend.until(() -> "小红".equals(name.getText().toString()) && play.getVisibility() == View.VISIBLE));
        // The detail fragment's private pathPlayer field is pointed at the take, which the take's
        // play button uses.
        ReflectionHelpers.setField(screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment), "pathPlayer", take);
        // Playing the take uses the same static player that the work's voice uses.
        screen.get().findViewById(R.id.tv_play_luyin).performClick();
        MediaPlayer player = ReflectionHelpers.getStaticField(FusDetFragmentPad.class, "mediaPlayer");
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // a used player refuses a new source, as on a device
        // Moving 2 seconds on lets the 1000 ms take finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Once finished, the player is no longer playing.
        assertFalse(player.isPlaying());
        // Playing the work's voice after the take must start playback despite the player having
        // been used.
        play.performClick();
        // The static field is read again, since the voice may run on a new player object.
        player = ReflectionHelpers.getStaticField(FusDetFragmentPad.class, "mediaPlayer");
        assertTrue(player != null && player.isPlaying());
        screen.pause().stop().destroy();
    }

    /** The pad work detail is drawn although its teacher comments cannot be fetched. */
    @Test
    public void padJobDetailShowsTheWorkWhenTeacherCommentsFail() {
        // The detail has no audioInfo.
        backend.answer("v4/mobile/timeline/query/get_timeline_details.mo", "{'returnCode':'0','data':{'nickName':'小红','title':'读后感',"
                + "'praiseNum':'0','isPraise':'N','commentList':[]}}"); // the teacher comment list is not answered (404)
        Intent intent = padJobDetail();
        ActivityController<MyJobDetailActivityPad> screen = Robolectric.buildActivity(MyJobDetailActivityPad.class, intent).setup();
        TextView name = screen.get().findViewById(R.id.tv_name);
        // Both requests were made, so the comment request failed alongside a successful detail.
        assertTrue(Backend.until(() -> Backend.requests("v1/mobile/timeline/query/teacher_comment_list.mo").size() == 1
                && Backend.requests("v4/mobile/timeline/query/get_timeline_details.mo").size() == 1));
        // The author's name still appears, so drawing the detail does not depend on the comments.
        assertTrue(Backend.until(() -> "小红".equals(name.getText().toString())));
        screen.pause().stop().destroy();
    }

    /** The pad job detail, once closed, no longer hears the comment broadcast that reloads its list. */
    @Test
    public void padJobDetailStopsListeningForCommentsOnceClosed() {
        // No server answers are registered; only receiver registration is checked.
        Intent intent = padJobDetail();
        ActivityController<MyJobDetailActivityPad> screen = Robolectric.buildActivity(MyJobDetailActivityPad.class, intent).setup();
        // While the screen is open, a receiver for the fusionpinglun action exists.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("fusionpinglun")));
        screen.pause().stop().destroy();
        // After destroy, that receiver has been unregistered.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("fusionpinglun")));
    }

    /** Swapping the pad's work detail leaves only the shown work listening for its comments. */
    @Test
    public void padWorkDetailStopsListeningOnceSwappedOut() {
        // Two works, so a tap can swap the detail.
        ArrayList<FusionlistBean.DataEntity.ResultListEntity> jobs = new Gson().fromJson("[{'timelineId':7,'memberId':5,'title':'春天'},"
                + "{'timelineId':8,'memberId':5,'title':'夏天'}]", new TypeToken<ArrayList<FusionlistBean.DataEntity.ResultListEntity>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyJobDetailActivityPad.class)
                .putExtra("authorMemberId", "5").putExtra("timelineId", "7").putExtra("jobListBeans", jobs);
        MyJobDetailActivityPad activity = Robolectric.buildActivity(MyJobDetailActivityPad.class, intent).setup().get();
        ((ListView) activity.findViewById(R.id.listView)).performItemClick(null, 1, 0);
        // Idling commits the swap and runs the old fragment's teardown.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one receiver remains for the pad comment action, which belongs to the detail now
        // shown.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("fusionpinglunPad")).size());
    }

    @Test
    public void energyPageReportsThatItsStatisticsCannotBeFetched() {
        // the page's requests carry no address in the code: each fails as an unreachable server would
        MyenergyValue activity = Robolectric.buildActivity(MyenergyValue.class).setup().get();
        // The failure toast is the network-failure message.
        assertTrue(Backend.until(() -> "网络不给力！请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        // No chart is added to the frame when the statistics fail.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_layout)).getChildCount());
    }

    @Test
    public void teacherEnergyPageReportsTheFailureAndAsksToBindWeChat() {
        // tpWxStatus '0' makes this page prompt for binding after its failure.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "tpWxStatus", "0");
        MyenergyValue_mei activity = Robolectric.buildActivity(MyenergyValue_mei.class).setup().get();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        assertTrue(Backend.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("网络不给力！请稍后重试", ShadowToast.getTextOfLatestToast());
        // The started screen is the profile completion screen.
        assertEquals(PerfectActivity05.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The time of the prompt is stored so that it can be checked later.
        assertNotNull(StoreUtils.getProperty(activity, "showBindWxTime"));
    }

    @Test
    public void unfinishedJobOpensItsChaptersFinishedWork() {
        // The path begins with a slash and productJobId is a number. The chapter id 'c3' is what
        // gets passed on.
        backend.answer("/mobile/mywork/v2/get_unfinished_job.htm", "{'returnCode':0,'data':[{'title':'第一章','introduction':'写读后感',"
                + "'courseCover':'','productChapterId':'c3','productJobId':4,'startDate':'2024-05-06 10:00'}]}");
        NoSubmitActivity jobs = Robolectric.buildActivity(NoSubmitActivity.class).setup().get();
        ListView list = jobs.findViewById(R.id.list_view);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // tv_qing on the row opens the chapter's finished work.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_qing).performClick();
        Intent intent = shadowOf(jobs).getNextStartedActivity();
        assertEquals(MyCourseWanCheng.class.getName(), intent.getComponent().getClassName());
        // The chapter id travels as chaptersid.
        assertEquals("c3", intent.getStringExtra("chaptersid"));
        // The finished-chapter screen is built from the same intent.
        MyCourseWanCheng done = Robolectric.buildActivity(MyCourseWanCheng.class, intent).setup().get();
        done.findViewById(R.id.main_top_left).performClick();
        // Back on that screen only finishes it.
        assertTrue(done.isFinishing());
    }

    @Test
    public void perspectiveSampleShowsItsImageAndRestoresIt() {
        // The sample loads its image during setup.
        Tutorial1Activity activity = Robolectric.buildActivity(Tutorial1Activity.class).setup().get();
        // The image view's id comes from the crop library's resources, not the app's.
        ImageView image = activity.findViewById(com.yalantis.ucrop.R.id.image);
        assertNotNull(image.getDrawable());
        // Clearing the drawable lets the recover button prove that it sets one again.
        image.setImageDrawable(null);
        activity.findViewById(R.id.recover).performClick();
        assertNotNull(image.getDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the preview loads the file through ImageDecoder
    public void photoPreviewReportsTheChoice() throws Exception {
        // A real file on disk, because the preview decodes it through native graphics.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4×4 PNG. The quality argument of 100 has no effect for lossless PNG.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The preview reads the file path from the path extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriewPhoteActivity.class).putExtra("path", photo.getPath());
        PriewPhoteActivity activity = Robolectric.buildActivity(PriewPhoteActivity.class, intent).setup().get();
        activity.findViewById(com.yancy.gallerypick.R.id.tv_finish).performClick();
        // Finishing the preview returns RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readingTimeAskedForThenReturned() {
        // as the study plan's reading task opens it for a result
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookTextPlanSubmitActivity.class)
                .putExtra("readRage", "第1-12页").putExtra("readWordsNum", "3000字").putExtra("suggestReadTime", "20分钟");
        // Built with the reading range, word count and suggested time that the plan task sends.
        RCBookTextPlanSubmitActivity activity = Robolectric.buildActivity(RCBookTextPlanSubmitActivity.class, intent).setup().get();
        // The range text is shown as received.
        assertEquals("第1-12页", ((TextView) activity.findViewById(R.id.tv_read_range)).getText().toString());
        // Finishing with no time entered gives a toast and no result.
        activity.findViewById(R.id.tv_finish).performClick();
        // Idling shows the toast before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写阅读时长", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_time)).setText("25");
        // With 25 entered, finishing sets the result and closes.
        activity.findViewById(R.id.tv_finish).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The entered time is returned as a string under time.
        assertEquals("25", shadowOf(activity).getResultIntent().getStringExtra("time"));
    }
}
