/*
 * Builds a home screen with a banner carousel, four shortcut buttons, recommendation tiles, a
 * rotating news line and a paged course list, all inside one ListView header plus rows. Two
 * requests feed it: getTestData fetches the banner and buttons, and selectList builds the form
 * parameters that getALLBookDataFromServer posts for the course list. Each response is saved
 * through StoreUtils ("testUrl" and "newUrl"), and the same parse methods pareDate2 and pareData
 * replay that cached text when no network is connected. The fields page, apiType, grade, keyTag
 * and keySearch are shared state: pull gestures and the filter popup set them, and then selectList
 * turns them into the request. Two Handlers re-arm themselves every 3000 ms to advance the
 * carousel and the news text until onDestroy clears them.
 */
package com.zalletra.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.tencent.stat.StatService;
import com.zalletra.adapters.AllBookAdapter;
import com.zalletra.adapters.AllBookSpecialAdapter;
import com.zalletra.adapters.ViewPagerAdpter;
import com.zalletra.bean.SelBHBean;
import com.zalletra.beanNew.ResponseAllBookBannerBean;
import com.zalletra.beanNew.ResponseAllBookBean;
import com.zalletra.controller.UApplications;
import com.zalletra.db.SelBookHistoryDb;
import com.zalletra.main.AdWebActivity;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.BookDetailActivityTPad;
import com.zalletra.main.BookDetailNoTimeActivity;
import com.zalletra.main.CustomSchoolActivity;
import com.zalletra.main.HotClassActivity;
import com.zalletra.main.LiveAndChairActivitySecond;
import com.zalletra.main.MainUI;
import com.zalletra.main.MyBookActivity;
import com.zalletra.main.NewsAdvisoryActivity;
import com.zalletra.main.R;
import com.zalletra.main.YueliAllActiivty;
import com.zalletra.main.ZhiboCoverActivity;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.AutoTextView;
import com.zalletra.view.BottomScrollView;
import com.zalletra.view.NoScrollGridView;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for the home course screen; the host is expected to be MainUI, because the header
 * avatar click casts getActivity() to it and initfind reads the static MainUI.slidingMenu.
 */
@SuppressLint("ValidFragment")
public class AllBookFragment extends Fragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {
    /**
     * Text button that opens and closes the filter popup; onCreateView hides it, so it only acts
     * if something else makes it visible.
     */
    private TextView tv_top_right_two;
    /**
     * Top-right image; its click opens YueliAllActiivty for logged-in users, and it is also the
     * anchor view passed to initPopupWidow.
     */
    private ImageView tv_top_right;
    private BottomScrollView scrollView;
    /**
     * Grid in the header that lists the second subject's entries; pareData sets its adapter only
     * when the response has exactly two subjects.
     */
    private NoScrollGridView gv_special_increase;
    private TextView tv_special_increase;
    /**
     * Title and divider of the three-tile hot block; pareData always shows or hides them together
     * with ll_hot_recommend.
     */
    private TextView tv_hot_recommend, line_hot_recommend;
    /**
     * The three hot tiles, filled from entries 0, 1 and 2 of the first subject; clicks on them
     * read the same indexes.
     */
    private ImageView iv_member_left, iv_member_right_up, iv_member_right_down;
    private LinearLayout ll_special_increase;
    private LinearLayout ll_hot_recommend;

    /**
     * Header view added to listView, so list row positions start at 1 and row position p maps to
     * list.get(p - 1).
     */
    private LinearLayout headView;
    /**
     * Adapter over the shared list field; code changes list in place and then calls
     * notifyDataSetChanged, so the list instance must not be replaced.
     */
    private AllBookAdapter allBookAdapter1;
    /**
     * Receiver for the custom "buymianfeibook" broadcast; each such broadcast reruns
     * setNetworkChangeUi.
     */
    private BroadcastReceiver connectionReceiver;
    private Context context;
    /**
     * Dot indicator under the carousel; each dot's id is set to its page index so
     * group.check(position) selects it.
     */
    private RadioGroup mPointIndicator;
    private ViewPager viewPager;
    private ViewPagerAdpter viewPagerAdpter;
    private List<View> views = new ArrayList<View>();
    /**
     * Screen size in pixels, read in initfind; width sizes the carousel and the list adapter,
     * height sets the back-to-top threshold.
     */
    private int height, width;
    private PullToRefreshView main_pull_refresh_view;
    private ListView listView;
    /**
     * Course rows gathered across pages; page 1 loads clear it, later pages append to it.
     */
    private List<ResponseAllBookBean.DataBean.CourseListBean> list = new ArrayList<>();
    private ImageView img_duanwang;
    private RelativeLayout rel_duanwang;
    /**
     * Last parsed course-list response; onFooterRefresh reads its page count to decide whether
     * more pages exist.
     */
    ResponseAllBookBean responseAllBookBean;
    private TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9;
    private TextView textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18;
    private TextView textView19, textView20, textView21, textView22, textView23, textView24;
    private TextView tv_daxue, tv_shehui;
    private TextView tv_allbook_class, tv_allbook_class_tt;
    private EditText ed_text;
    private Button img_chongshi;
    /**
     * 1-based page index sent to the server; a failed load-more steps it back so the next pull
     * asks for the same page again.
     */
    private int page = 1; //页数
    /**
     * Sent as "apiType": 0 for a first-page load or refresh, 1 for a load-more request from
     * onFooterRefresh.
     */
    private int apiType = 0; //0刷新，1加载
    private LayoutInflater minflater;
    private TextView no_network;
    private DialogProgressHelper dialogProgressHelper;
    private int scrollY = 0;
    private LinearLayout ll_news;
    private ImageView iv_news;
    private AutoTextView tv_news;
    private final String TAG = "test";
    private RelativeLayout rl_layout;
    /**
     * Carousel height (0.4 of the screen width); once the header has scrolled further than this,
     * the sticky bar rl_layout is shown.
     */
    protected int theShowHeight = 0;
    /**
     * Header scroll distance measured in the list scroll listener and compared with theShowHeight
     * and with height - 150.
     */
    private int startY;
    private LinearLayout ll_allbook_mybook, ll_allbook_myclass, ll_allbook_review_team, ll_allbook_hotclass, ll_allbook_mybook_gg, ll_allbook_myclass_gg, ll_allbook_review_team_gg, ll_allbook_hotclass_gg;
    private TextView tv_moddle_one, tv_moddle_two, tv_moddle_three, tv_moddle_four, tv_moddle_one_gg, tv_moddle_two_gg, tv_moddle_three_gg, tv_moddle_four_gg;
    private ImageView img_moddle_one, img_moddle_two, img_moddle_three, img_moddle_four, img_moddle_one_gg, img_moddle_two_gg, img_moddle_three_gg, img_moddle_four_gg;
    private int lastY = 0;
    /**
     * Only dismissed and cleared in onDestroy.
     */
    private AlertDialog.Builder conflictBuilder;
    private Button toTopBtn;
    private int touchEventId = -9983761;
    private ImageView iv_black;
    private ImageView iv_header;
    /**
     * grade is the grade filter: 0 means none, 1 to 12, 14 and 15 match the grade chips. grade1
     * tracks the tag chip: -1 at start, 13 to 24 per chip, 25 for the "all" chip.
     */
    private int grade = 0, grade1 = -1;
    /**
     * Tag and search filters; an empty string means the filter is off, and selectList only sends
     * the filter fields when at least one filter is on.
     */
    private String keyTag = "", keySearch = "";
    /**
     * Image for the news row icon, loaded once in initfind.
     */
    private String newsUrl = "http://images.example/homework/tu_zixun_daodutuijian.png";
    private PopupWindow popupWindow;
    // 统计参数
    Properties prop = new Properties();
    /**
     * Local database holding the course titles of the latest first page, written in pareData.
     */
    private SelBookHistoryDb selBookHistoryDb;
    /**
     * Endpoint for the banner and shortcut button data, fetched with GET in getTestData.
     */
    private String testUrl = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/app/ad/indexSlideshow.mo";
    /**
     * Form parameters built by selectList and read by getALLBookDataFromServer; the retry button
     * resends the last set built.
     */
    private RequestParams params;
    // 广告位
    List<ResponseAllBookBannerBean.DataBean.ListBean> models = null;
    /**
     * Subject blocks from the first page: index 0 feeds the three hot tiles, index 1 feeds the
     * special grid.
     */
    private List<ResponseAllBookBean.DataBean.SubjectListBean> subjectList;
    private ResponseAllBookBannerBean bannerListBean;
    private String result;
    protected String isShowYueli;

    /**
     * Public no-argument constructor so the framework can recreate the fragment.
     */
    public AllBookFragment() {
    }

    /**
     * EventBus registration here is matched by unregister in onDestroy, so the subscriber lives as
     * long as the fragment instance, not just its view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Inflates the pad or phone layout, binds views, builds image options, registers the receiver,
     * resets paging and filters, attaches the adapter and starts the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        minflater = getActivity().getLayoutInflater();
        View viewAllBook;
        if (Utils.isPad(context)) {
            viewAllBook = inflater.inflate(R.layout.allbook_listview_pad, container, false);
        } else {
            viewAllBook = inflater.inflate(R.layout.allbook_listview, container, false);
        }

        isShowYueli = StoreUtils.getProperty(context, "isShowReadYueli");
        selBookHistoryDb = new SelBookHistoryDb(context);
        // initfind must come before the adapter is built, because it sets width, which the
        // AllBookAdapter constructor receives.
        initfind(viewAllBook);
        // Default image options: one placeholder for empty URI, failure and loading, memory and
        // disk caching, and RGB_565 bitmaps, which take 2 bytes per pixel instead of 4 for
        // ARGB_8888.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray).showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        // Same settings with a RoundedBitmapDisplayer corner radius of 12, used for the three hot
        // tiles.
        options1 = new DisplayImageOptions.Builder().cacheInMemory(true).showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray).showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(12)).build();

        // Reacts only to the "buymianfeibook" action; the filter below lets through only that
        // action as well.
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction().equals("buymianfeibook")) {
                    setNetworkChangeUi();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("buymianfeibook");
        // Registered on the host activity, so onDestroy has to unregister it through
        // getActivity().
        getActivity().registerReceiver(connectionReceiver, intentFilter);
        //加载网络数据
        grade = 0;
        apiType = 0;
        page = 1;
        keyTag = "";
        keySearch = "";
        list.clear();
        allBookAdapter1 = new AllBookAdapter(context, list, width);
        // The header was added in initfind before this setAdapter call, which keeps row positions
        // offset by one.
        listView.setAdapter(allBookAdapter1);
        allBookAdapter1.notifyDataSetChanged();
        // Starts the list load (network or cache) and attaches the grid and row click listeners.
        initData();
        // The top-right image is shown and the filter text button hidden.
        tv_top_right.setVisibility(View.VISIBLE);
        tv_top_right_two.setVisibility(View.GONE);

        return viewAllBook;
    }

    @Override
    public void onStart() {
        // Hide the sticky bar each time the fragment starts; the list scroll listener shows it
        // again once the header passes theShowHeight.
        super.onStart();
        scrollY = 0;
        rl_layout.setVisibility(View.INVISIBLE);
    }

    /**
     * Any String posted on EventBus reloads the avatar on the main thread; the event text itself
     * is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        ImageUtil.setHeadPic(context, iv_header);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 网络状态变化时刷新界面
     */
    public void setNetworkChangeUi() {

        // Offline: show the offline notice, drop current rows and replay both cached responses.
        // Online: hide the notice and reload from page 1 through updateData.
        if (!isNetworkConnected(context)) {
            no_network.setVisibility(View.VISIBLE);
            rel_duanwang.setVisibility(View.GONE);

            // Rows are cleared first so that replaying the cached page does not append a copy of
            // rows already shown.
            if (list != null && list.size() > 0) {
                list.clear();
                allBookAdapter1.notifyDataSetChanged();
            }

            // Cached course response; if nothing is stored, pareData takes its empty-input branch,
            // detaching the adapter and showing the blank image.
            result = StoreUtils.getProperty(context, "newUrl");
            LogUtil.e("result_all", result);
            // pareData rebuilds the subject blocks and news only when page is 1, so replaying the
            // cache while page > 1 only appends rows.
            pareData(result);
            pareDate2(StoreUtils.getProperty(context, "testUrl"));

        } else {
            no_network.setVisibility(View.INVISIBLE);
            rel_duanwang.setVisibility(View.GONE);
            // updateData keeps the current grade, keyTag and keySearch, so a reload keeps the
            // active filter.
            updateData();
        }
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        // Routes clicks on the header, the sticky bar, the top bar and the retry button; each
        // branch builds its own Intent and may return early without starting anything.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_member_left: //左上角
                // These tile listeners are set in pareData only when subject 0 has at least three
                // entries, so indexes 0 to 2 exist at click time. targetType "1" opens the entry's
                // targetUrl in AdWebActivity; any other value opens BookDetailActivityT for its
                // productId.
                if (subjectList == null || subjectList.size() < 0) {
                    return;
                } else {
                    if (subjectList.get(0).getList().get(0).getTargetType().equals("1")) {
                        intent = new Intent(getActivity(), AdWebActivity.class);
                        intent.putExtra("title", subjectList.get(0).getList().get(0).getSubjectTitle());
                        intent.putExtra("courseId", subjectList.get(0).getList().get(0).getProductId());
                        intent.putExtra("url", subjectList.get(0).getList().get(0).getTargetUrl());
                        intent.putExtra("courseCover", subjectList.get(0).getList().get(0).getCourseCover());
                        intent.putExtra("moocClassId", "0");
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), BookDetailActivityT.class);
                        intent.putExtra("title", subjectList.get(0).getList().get(0).getCourseTitle());
                        intent.putExtra("courseId", subjectList.get(0).getList().get(0).getProductId());
                        intent.putExtra("courseCover", subjectList.get(0).getList().get(0).getCourseCover());
                        intent.putExtra("moocClassId", "0");
                        startActivity(intent);
                    }
                }

                // Logged after the activity starts, with book_type "H5" whichever of the two
                // screens was opened.
                prop.setProperty("book_type", "H5");
                StatService.trackCustomKVEvent(context, "p_enter_bookdetails",
                        prop);
                break;
            // Same routing as the left tile, for entry 1 of the first subject.
            case R.id.iv_member_right_up://右上角
                if (subjectList == null || subjectList.size() < 0) {
                    return;
                } else {
                    if (subjectList.get(0).getList().get(1).getTargetType().equals("1")) {
                        intent = new Intent(getActivity(), AdWebActivity.class);
                        intent.putExtra("title", subjectList.get(0).getList().get(1).getSubjectTitle());
                        intent.putExtra("url", subjectList.get(0).getList().get(1).getTargetUrl());
                        intent.putExtra("courseId", subjectList.get(0).getList().get(1).getProductId());
                        intent.putExtra("courseCover", subjectList.get(0).getList().get(1).getCourseCover());
                        intent.putExtra("moocClassId", "0");
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), BookDetailActivityT.class);
                        intent.putExtra("title", subjectList.get(0).getList().get(1).getCourseTitle());
                        intent.putExtra("courseId", subjectList.get(0).getList().get(1).getProductId());
                        intent.putExtra("courseCover", subjectList.get(0).getList().get(1).getCourseCover());
                        intent.putExtra("moocClassId", "0");
                        startActivity(intent);
                    }
                }

                prop.setProperty("book_type", "H5");
                StatService.trackCustomKVEvent(context, "p_enter_bookdetails",
                        prop);
                break;
            // Same routing as the left tile, for entry 2 of the first subject.
            case R.id.iv_member_right_down: //右下角
                if (subjectList == null || subjectList.size() < 0) {
                    return;
                } else {
                    if (subjectList.get(0).getList().get(2).getTargetType().equals("1")) {
                        intent = new Intent(getActivity(), AdWebActivity.class);
                        intent.putExtra("url", subjectList.get(0).getList().get(2).getTargetUrl());
                        intent.putExtra("title", subjectList.get(0).getList().get(2).getSubjectTitle());
                        intent.putExtra("courseId", subjectList.get(0).getList().get(2).getProductId());
                        intent.putExtra("courseCover", subjectList.get(0).getList().get(2).getCourseCover());
                        intent.putExtra("moocClassId", "0");
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), BookDetailActivityT.class);
                        intent.putExtra("title", subjectList.get(0).getList().get(2).getCourseTitle());
                        intent.putExtra("courseId", subjectList.get(0).getList().get(2).getProductId());
                        intent.putExtra("courseCover", subjectList.get(0).getList().get(2).getCourseCover());
                        intent.putExtra("moocClassId", "0");
                        startActivity(intent);
                    }
                }

                prop.setProperty("book_type", "H5");
                StatService.trackCustomKVEvent(context, "p_enter_bookdetails",
                        prop);

                break;

            // The avatar toggles the host's sliding menu; a host that is not MainUI would throw
            // ClassCastException here.
            case R.id.iv_header: //设置左边
                MainUI mainUI = (MainUI) getActivity();
                mainUI.getSlidingMenu().toggle();
                break;
            // A second tap dismisses the popup; otherwise a new popup is built and shown below
            // tv_top_right.
            case R.id.tv_top_right_two: //筛选课程
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    initPopupWidow(tv_top_right);
                }
                break;
            case R.id.tv_top_right: //首页右边阅历

                // The event is logged before the login check, so it is recorded whether or not the
                // page opens.
                prop.setProperty("m_first_btn_type", "阅历");
                StatService.trackCustomKVEvent(context, "m_first_fragment", prop);

                if (Utils.isLoginNormal(context)) {
                    intent = new Intent(context, YueliAllActiivty.class);
                    startActivity(intent);
                }

                break;
            // Slot 0 of the banner response's button list: an empty link opens MyBookActivity,
            // otherwise the link opens in AdWebActivity with the button name as title. Both need
            // login.
            case R.id.ll_allbook_mybook: //我的课程
                prop.setProperty("m_first_btn_type", "我的课程");
                StatService.trackCustomKVEvent(context, "m_first_fragment", prop);

                //需登录
                if (Utils.isLoginNormal(context)) {
                    // If mobileButtonList is null or has fewer than one entry, the exception is
                    // caught and the default MyBookActivity opens.
                    try {
                        if (StringUtils.isEmpty(mobileButtonList.get(0).getPublicityLink())) {
                            intent = new Intent(getActivity(), MyBookActivity.class);
                        } else {
                            intent = new Intent(getActivity(), AdWebActivity.class);
                            intent.putExtra("url", mobileButtonList.get(0).getPublicityLink());
                            intent.putExtra("title", mobileButtonList.get(0).getPublicityName());
                        }
                    } catch (Exception e) {
                        intent = new Intent(getActivity(), MyBookActivity.class);
                    }

                    startActivity(intent);
                }
                break;
            // Slot 1: needs a network first; the built-in LiveAndChairActivitySecond opens without
            // login, while a configured web link needs login and returns quietly without it.
            case R.id.ll_allbook_myclass: //名师讲堂
                prop.setProperty("m_first_btn_type", "名师讲堂");
                StatService.trackCustomKVEvent(context, "m_first_fragment", prop);

                if (!isNetworkConnected(context)) {
                    AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                    return;
                }
                // A null or short mobileButtonList throws inside the try, and the catch falls back
                // to the built-in screen.
                try {
                    if (StringUtils.isEmpty(mobileButtonList.get(1).getPublicityLink())) {
                        intent = new Intent(context, LiveAndChairActivitySecond.class);
                    } else {
                        //需登录
                        if (Utils.isLoginNormal(context)) {
                            intent = new Intent(context, AdWebActivity.class);
                            intent.putExtra("url", mobileButtonList.get(1).getPublicityLink());
                            intent.putExtra("title", mobileButtonList.get(1).getPublicityName());
                        } else {
                            return;
                        }
                    }
                } catch (Exception e) {
                    intent = new Intent(context, LiveAndChairActivitySecond.class);
                }
                startActivity(intent);
                break;
            // Slot 2, same rules as slot 1, with HotClassActivity as the built-in screen.
            case R.id.ll_allbook_review_team: //热门课程
                prop.setProperty("m_first_btn_type", "热门课程");
                StatService.trackCustomKVEvent(context, "m_first_fragment", prop);

                if (!isNetworkConnected(context)) {
                    AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                    return;
                }
                try {
                    if (StringUtils.isEmpty(mobileButtonList.get(2).getPublicityLink())) {
                        intent = new Intent(getActivity(), HotClassActivity.class);
                    } else {
                        //需登录
                        if (Utils.isLoginNormal(context)) {
                            intent = new Intent(getActivity(), AdWebActivity.class);
                            intent.putExtra("url", mobileButtonList.get(2).getPublicityLink());
                            intent.putExtra("title", mobileButtonList.get(2).getPublicityName());
                        } else {
                            return;
                        }
                    }
                } catch (Exception e) {
                    intent = new Intent(getActivity(), HotClassActivity.class);
                }
                startActivity(intent);

                break;
            // Slot 3, same rules as slot 1, with CustomSchoolActivity as the built-in screen.
            case R.id.ll_allbook_hotclass: //学习定制
                prop.setProperty("m_first_btn_type", "学习定制");
                StatService.trackCustomKVEvent(context, "m_first_fragment", prop);

                if (!isNetworkConnected(context)) {
                    AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                    return;
                }
                try {
                    if (StringUtils.isEmpty(mobileButtonList.get(3).getPublicityLink())) {
                        intent = new Intent(getActivity(), CustomSchoolActivity.class);

                    } else {
                        //需登录
                        if (Utils.isLoginNormal(context)) {
                            intent = new Intent(getActivity(), AdWebActivity.class);
                            intent.putExtra("url", mobileButtonList.get(3).getPublicityLink());
                            intent.putExtra("title", mobileButtonList.get(3).getPublicityName());
                        } else {
                            return;
                        }

                    }
                } catch (Exception e) {
                    intent = new Intent(getActivity(), CustomSchoolActivity.class);
                }
                startActivity(intent);
                break;
            // Retry from the load-failed view: shows a progress dialog and resends the last
            // params; getALLBookDataFromServer closes this dialog and opens its own before
            // sending.
            case R.id.img_chongshi: //重试
                Handler handle = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                    }
                };
                handle.postDelayed(runnable, 4000);
                dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
                getALLBookDataFromServer();
                break;

            // The news row opens the news list screen without a network or login check.
            case R.id.ll_news://咨询页
                intent = new Intent(context, NewsAdvisoryActivity.class);
                startActivity(intent);
                break;
            // The *_gg views are copies of the four shortcuts in the sticky bar and use the same
            // slot indexes and rules, so a change to one set must be made to the other; only this
            // slot logs a different label.
            case R.id.ll_allbook_mybook_gg: //我的课程
                prop.setProperty("m_first_btn_type", "我的导读");
                StatService.trackCustomKVEvent(context, "m_first_fragment", prop);

                //需登录
                if (Utils.isLoginNormal(context)) {
                    try {
                        if (StringUtils.isEmpty(mobileButtonList.get(0).getPublicityLink())) {
                            intent = new Intent(getActivity(), MyBookActivity.class);
                        } else {
                            intent = new Intent(getActivity(), AdWebActivity.class);
                            intent.putExtra("url", mobileButtonList.get(0).getPublicityLink());
                            intent.putExtra("title", mobileButtonList.get(0).getPublicityName());
                        }
                    } catch (Exception e) {
                        intent = new Intent(getActivity(), MyBookActivity.class);
                    }
                    startActivity(intent);
                }
                break;
            // Sticky-bar copy of slot 1.
            case R.id.ll_allbook_myclass_gg: //名师讲堂
                prop.setProperty("m_first_btn_type", "名师讲堂");
                StatService.trackCustomKVEvent(context, "m_first_fragment", prop);

                if (!isNetworkConnected(context)) {
                    AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                    return;
                }
                try {
                    if (StringUtils.isEmpty(mobileButtonList.get(1).getPublicityLink())) {
                        intent = new Intent(getActivity(), LiveAndChairActivitySecond.class);
                    } else {
                        if (Utils.isLoginNormal(context)) {
                            intent = new Intent(getActivity(), AdWebActivity.class);
                            intent.putExtra("url", mobileButtonList.get(1).getPublicityLink());
                            intent.putExtra("title", mobileButtonList.get(1).getPublicityName());
                        } else {
                            return;
                        }
                    }
                } catch (Exception e) {
                    intent = new Intent(getActivity(), LiveAndChairActivitySecond.class);
                }
                startActivity(intent);
                break;
            // Sticky-bar copy of slot 2.
            case R.id.ll_allbook_review_team_gg: //热门课程
                prop.setProperty("m_first_btn_type", "热门课程");
                StatService.trackCustomKVEvent(context, "m_first_fragment", prop);

                if (!isNetworkConnected(context)) {
                    AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                    return;
                }
                try {
                    if (StringUtils.isEmpty(mobileButtonList.get(2).getPublicityLink())) {
                        intent = new Intent(getActivity(), HotClassActivity.class);
                    } else {
                        if (Utils.isLoginNormal(context)) {
                            intent = new Intent(getActivity(), AdWebActivity.class);
                            intent.putExtra("url", mobileButtonList.get(2).getPublicityLink());
                            intent.putExtra("title", mobileButtonList.get(2).getPublicityName());
                        } else {
                            return;
                        }

                    }
                } catch (Exception e) {
                    intent = new Intent(getActivity(), HotClassActivity.class);
                }
                startActivity(intent);
                break;
            // Sticky-bar copy of slot 3.
            case R.id.ll_allbook_hotclass_gg: //学习定制
                prop.setProperty("m_first_btn_type", "学习定制");
                StatService.trackCustomKVEvent(context, "m_first_fragment", prop);

                if (!isNetworkConnected(context)) {
                    AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                    return;
                }
                try {
                    if (StringUtils.isEmpty(mobileButtonList.get(3).getPublicityLink())) {
                        intent = new Intent(getActivity(), CustomSchoolActivity.class);
                    } else {
                        if (Utils.isLoginNormal(context)) {
                            intent = new Intent(getActivity(), AdWebActivity.class);
                            intent.putExtra("url", mobileButtonList.get(3).getPublicityLink());
                            intent.putExtra("title", mobileButtonList.get(3).getPublicityName());
                        } else {
                            return;
                        }
                    }
                } catch (Exception e) {
                    intent = new Intent(getActivity(), CustomSchoolActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.toTopBtn://返回顶部
                // The scroll is posted to the list's queue so it runs after the current event; the
                // button and sticky bar are hidden at once instead of waiting for the scroll
                // listener.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.smoothScrollToPositionFromTop(0, 0);
                    }
                });
                scrollY = 0;

                if (toTopBtn.getVisibility() != View.GONE) {
                    toTopBtn.setVisibility(View.GONE);
                }
                if (rl_layout.getVisibility() != View.GONE) {
                    rl_layout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Binds the outer layout and the list header, sizes the carousel from the screen width, adds
     * the header to the list, installs the scroll listener and starts the banner request.
     */
    private void initfind(View viewAllBook) {
        //右边
        tv_top_right_two = (TextView) viewAllBook.findViewById(R.id.tv_top_right_two);
        tv_top_right_two.setOnClickListener(this);

        img_duanwang = (ImageView) viewAllBook.findViewById(R.id.img_duanwang);
        // The load-failed image is decoded through ImageUtil.readBitMap rather than set as a
        // resource.
        img_duanwang.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_blank_failed));
        iv_header = (ImageView) viewAllBook.findViewById(R.id.iv_header);
        iv_header.setOnClickListener(this);
        // context has already been set in onCreateView, which setHeaderImg needs.
        setHeaderImg();
        iv_black = (ImageView) viewAllBook.findViewById(R.id.iv_black);
        img_chongshi = (Button) viewAllBook.findViewById(R.id.img_chongshi);
        img_chongshi.setOnClickListener(this);
        rel_duanwang = (RelativeLayout) viewAllBook.findViewById(R.id.rel_duanwang);
        tv_top_right = (ImageView) viewAllBook.findViewById(R.id.tv_top_right);
        tv_top_right.setOnClickListener(this);
        no_network = (TextView) viewAllBook.findViewById(R.id.no_network);
        no_network.setOnClickListener(this);
        main_pull_refresh_view = (PullToRefreshView) viewAllBook.findViewById(R.id.main_pulltorefresh);
        listView = (ListView) viewAllBook.findViewById(R.id.lv_allbook);
        toTopBtn = (Button) viewAllBook.findViewById(R.id.toTopBtn);
        toTopBtn.setOnClickListener(this);
        // The header is inflated with no parent and attached later by addHeaderView.
        headView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.allbookheadview, null);
        //轮播图viewpager
        mPointIndicator = (RadioGroup) headView.findViewById(R.id.radio_group_indicator);
        viewPager = (ViewPager) headView.findViewById(R.id.viewpagerId);

        // Adds the carousel to the static sliding menu's ignored views so horizontal swipes on it
        // go to the ViewPager; MainUI.slidingMenu must already exist when this view is built.
        MainUI.slidingMenu.addIgnoredView(viewPager);

        ll_allbook_mybook = (LinearLayout) headView.findViewById(R.id.ll_allbook_mybook);
        ll_allbook_mybook.setOnClickListener(this);
        ll_allbook_myclass = (LinearLayout) headView.findViewById(R.id.ll_allbook_myclass);
        ll_allbook_myclass.setOnClickListener(this);
        ll_allbook_review_team = (LinearLayout) headView.findViewById(R.id.ll_allbook_review_team);
        ll_allbook_review_team.setOnClickListener(this);
        ll_allbook_hotclass = (LinearLayout) headView.findViewById(R.id.ll_allbook_hotclass);
        ll_allbook_hotclass.setOnClickListener(this);

        tv_hot_recommend = (TextView) headView.findViewById(R.id.tv_hot_recommend);
        line_hot_recommend = (TextView) headView.findViewById(R.id.line_hot_recommend);
        iv_member_left = (ImageView) headView.findViewById(R.id.iv_member_left);
        iv_member_right_up = (ImageView) headView.findViewById(R.id.iv_member_right_up);
        iv_member_right_down = (ImageView) headView.findViewById(R.id.iv_member_right_down);

        tv_special_increase = (TextView) headView.findViewById(R.id.tv_special_increase);
        gv_special_increase = (NoScrollGridView) headView.findViewById(R.id.gv_special_increase);
        ll_special_increase = (LinearLayout) headView.findViewById(R.id.ll_special_increase);
        ll_hot_recommend = (LinearLayout) headView.findViewById(R.id.ll_hot_recommend);

        // Display size in pixels from the deprecated Display getters, used as the full screen
        // size.
        height = getActivity().getWindowManager().getDefaultDisplay().getHeight(); //总高度
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();  //总宽度

        // The cast needs the ViewPager's parent in allbookheadview to be a FrameLayout. Example: a
        // width of 1080 gives a carousel height of (int)(1080 * 0.4) = 432.
        FrameLayout.LayoutParams iParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        iParams.height = (int) (width * 0.4);
        viewPager.setLayoutParams(iParams);
        // The same 432 in the example becomes the scroll distance at which the sticky bar appears.
        theShowHeight = (int) (width * 0.4);

        // Pull-down calls onHeaderRefresh and pull-up calls onFooterRefresh.
        main_pull_refresh_view.setOnHeaderRefreshListener(this);
        main_pull_refresh_view.setOnFooterRefreshListener(this);

        //文字广告
        ll_news = (LinearLayout) headView.findViewById(R.id.ll_news);
        ll_news.setOnClickListener(this);
        tv_news = (AutoTextView) headView.findViewById(R.id.tv_news);
        iv_news = (ImageView) headView.findViewById(R.id.iv_news);
        ImageLoader.getInstance().displayImage(newsUrl, iv_news, options);
        //添加到页头
        listView.addHeaderView(headView);

        // rl_layout and the *_gg views come from the outer layout, not the header, so they stay
        // fixed while the list scrolls.
        rl_layout = (RelativeLayout) viewAllBook.findViewById(R.id.rl_layout);
        ll_allbook_mybook_gg = (LinearLayout) viewAllBook.findViewById(R.id.ll_allbook_mybook_gg);
        ll_allbook_mybook_gg.setOnClickListener(this);
        ll_allbook_myclass_gg = (LinearLayout) viewAllBook.findViewById(R.id.ll_allbook_myclass_gg);
        ll_allbook_myclass_gg.setOnClickListener(this);
        ll_allbook_review_team_gg = (LinearLayout) viewAllBook.findViewById(R.id.ll_allbook_review_team_gg);
        ll_allbook_review_team_gg.setOnClickListener(this);
        ll_allbook_hotclass_gg = (LinearLayout) viewAllBook.findViewById(R.id.ll_allbook_hotclass_gg);
        ll_allbook_hotclass_gg.setOnClickListener(this);

        // Header copies of the four shortcut icons and labels; setFourButtonIcon fills them and
        // the *_gg copies with the same values.
        img_moddle_one = (ImageView) headView.findViewById(R.id.img_moddle_one);
        img_moddle_two = (ImageView) headView.findViewById(R.id.img_moddle_two);
        img_moddle_three = (ImageView) headView.findViewById(R.id.img_moddle_three);
        img_moddle_four = (ImageView) headView.findViewById(R.id.img_moddle_four);

        tv_moddle_one = (TextView) headView.findViewById(R.id.tv_moddle_one);
        tv_moddle_two = (TextView) headView.findViewById(R.id.tv_moddle_two);
        tv_moddle_three = (TextView) headView.findViewById(R.id.tv_moddle_three);
        tv_moddle_four = (TextView) headView.findViewById(R.id.tv_moddle_four);

        img_moddle_one_gg = (ImageView) viewAllBook.findViewById(R.id.img_moddle_one_gg);
        img_moddle_two_gg = (ImageView) viewAllBook.findViewById(R.id.img_moddle_two_gg);
        img_moddle_three_gg = (ImageView) viewAllBook.findViewById(R.id.img_moddle_three_gg);
        img_moddle_four_gg = (ImageView) viewAllBook.findViewById(R.id.img_moddle_four_gg);

        tv_moddle_one_gg = (TextView) viewAllBook.findViewById(R.id.tv_moddle_one_gg);
        tv_moddle_two_gg = (TextView) viewAllBook.findViewById(R.id.tv_moddle_two_gg);
        tv_moddle_three_gg = (TextView) viewAllBook.findViewById(R.id.tv_moddle_three_gg);
        tv_moddle_four_gg = (TextView) viewAllBook.findViewById(R.id.tv_moddle_four_gg);

        // 监听记录滑动位置
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // headView.getTop() becomes negative as the list scrolls up, so its absolute value
                // is the scrolled distance of the header.
                startY = Math.abs(headView.getTop());

                // With theShowHeight 432, a distance of 500 shows the sticky bar and 400 hides it;
                // the visibility checks keep repeated scroll events from setting the same state
                // again.
                if (startY > theShowHeight && rl_layout.getVisibility() != View.VISIBLE) {
                    rl_layout.setVisibility(View.VISIBLE);
                } else if (startY <= theShowHeight && rl_layout.getVisibility() == View.VISIBLE) {
                    rl_layout.setVisibility(View.GONE);
                }

                // The back-to-top button uses the screen height minus 150: with height 1920 it
                // appears once the distance passes 1770.
                if (startY > height - 150 && toTopBtn.getVisibility() != View.VISIBLE) {
                    toTopBtn.setVisibility(View.VISIBLE);
                } else if (startY <= height - 150 && toTopBtn.getVisibility() == View.VISIBLE) {
                    toTopBtn.setVisibility(View.GONE);
                }
            }
        });
        // The banner request starts here and runs alongside the list request started later by
        // initData.
        getTestData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setHeaderImg();
        }

    }

    public void setHeaderImg() {
        ImageUtil.setHeadPic(context, iv_header);
    }

    /**
     * Reload from the first page with the current filters; apiType 0 marks a fresh load.
     */
    public void updateData() {
        apiType = 0;
        page = 1;
        list.clear();
        selectList();
    }

    /**
     * 向服务器请求数据
     */
    private void initData() {

        // Offline: replay both cached responses. Online: load page 1 from the server; the click
        // listeners below are attached in both cases.
        if (!isNetworkConnected(context)) {
            no_network.setVisibility(View.VISIBLE);
            rel_duanwang.setVisibility(View.GONE);

            result = StoreUtils.getProperty(context, "newUrl");
            LogUtil.e("result_all", result);
            pareData(result);
            pareDate2(StoreUtils.getProperty(context, "testUrl"));

        } else {
            no_network.setVisibility(View.INVISIBLE);
            rel_duanwang.setVisibility(View.GONE);
            apiType = 0;
            page = 1;
            list.clear();
            selectList();
        }

        // 精品推荐
        gv_special_increase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                if (subjectList != null && subjectList.size() > 0 && subjectList.size() == 2) {
                    // targetType "1" opens the web page; otherwise courseType "4" opens
                    // BookDetailNoTimeActivity and any other courseType opens BookDetailActivityT.
                    if (subjectList.get(1).getList().get(position).getTargetType().equals("1")) {
                        intent = new Intent(getActivity(), AdWebActivity.class);
                        intent.putExtra("title", subjectList.get(1).getList().get(position).getSubjectTitle());
                        intent.putExtra("courseId", subjectList.get(1).getList().get(position).getProductId());
                        intent.putExtra("url", subjectList.get(1).getList().get(position).getTargetUrl());
                        intent.putExtra("courseCover", subjectList.get(1).getList().get(position).getCourseCover());
                        intent.putExtra("moocClassId", "0");
                        startActivity(intent);

                    } else if (subjectList.get(1).getList().get(position).getCourseType().equals("4")) {
                        intent = new Intent(getActivity(), BookDetailNoTimeActivity.class);
                        intent.putExtra("title", subjectList.get(1).getList().get(position).getCourseTitle());
                        intent.putExtra("courseId", subjectList.get(1).getList().get(position).getProductId());
                        intent.putExtra("courseCover", subjectList.get(1).getList().get(position).getCourseCover());
                        intent.putExtra("moocClassId", "0");
                        startActivity(intent);

                    } else {
                        intent = new Intent(getActivity(), BookDetailActivityT.class);
                        intent.putExtra("title", subjectList.get(1).getList().get(position).getCourseTitle());
                        intent.putExtra("courseId", subjectList.get(1).getList().get(position).getProductId());
                        intent.putExtra("courseCover", subjectList.get(1).getList().get(position).getCourseCover());
                        intent.putExtra("moocClassId", "0");
                        startActivity(intent);

                    }

                    prop.setProperty("book_type", "H5");
                    StatService.trackCustomKVEvent(context, "p_enter_bookdetails",
                            prop);
                }
            }
        });

        //选课列表item点击,进入书籍详情
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isNetworkConnected(context)) {
                    AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                    return;
                }
                if (position <= 0) {
                    return;
                } else {

                    ResponseAllBookBean.DataBean.CourseListBean allClassbean = list.get(position - 1);
                    Intent intent;
                    // On a pad, BookDetailActivityTPad opens for every course, with the courseType
                    // extra "4" or "0"; on a phone, courseType "4" picks BookDetailNoTimeActivity
                    // instead.
                    if (Utils.isPad(getActivity())) {
                        LogUtil.e("wooooo", "我是pad");
                        intent = new Intent(getActivity(), BookDetailActivityTPad.class);
                        if (allClassbean.getCourseType().equals("4")) {
                            intent.putExtra("courseType", "4");
                        } else {
                            intent.putExtra("courseType", "0");
                        }
                    } else {
                        LogUtil.e("wooooo", "我是phone");
                        if (allClassbean.getCourseType().equals("4")) {
                            intent = new Intent(getActivity(), BookDetailNoTimeActivity.class);
                        } else {
                            intent = new Intent(getActivity(), BookDetailActivityT.class);
                        }
                    }

                    prop.setProperty("book_type", "经典");
                    StatService.trackCustomKVEvent(context, "p_enter_bookdetails",
                            prop);

                    intent.putExtra("title", allClassbean.getCourseTitle());
                    intent.putExtra("courseId", allClassbean.getProductId());
                    intent.putExtra("courseCover", allClassbean.getCourseCover());
                    // Start time and grade group are sent only from list rows, not from the grid
                    // or the tiles.
                    intent.putExtra("courseStartTime", allClassbean.getCourseStartTime());
                    intent.putExtra("courseGradeGroup", allClassbean.getGradeGroup());
                    intent.putExtra("moocClassId", "0");
                    scrollY = 0;
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 请求数据
     */
    public void selectList() {

        scrollY = 0;
        // 根据前面的选择，列出相应的商品列表
        params = new RequestParams();
        params.addBodyParameter("page", "" + page);
        // Page size depends on the device: 10 rows on a pad, 6 on a phone.
        if (Utils.isPad(context)) {
            params.addBodyParameter("pageSize", "10");
        } else {
            params.addBodyParameter("pageSize", "6");
        }

        params.addBodyParameter("apiType", "" + apiType);
        LogUtil.e("select", "" + grade);
        LogUtil.e("select", "" + keyTag);

        // Filter fields are sent only when a filter is on. Example: grade 7 with no tag sends
        // grade ",7,", keyTag "" and keySearch ""; grade 0 with keyTag set sends an empty grade.
        if (grade != 0 || !keyTag.equals("") || !keySearch.equals("")) {
            // A filtered first page clears the rows here as well, so the new results do not follow
            // rows from an earlier filter.
            if (list != null && page == 1) {
                list.clear();
            }
            if (grade == 0) {
                params.addBodyParameter("grade", "");
            } else {
                params.addBodyParameter("grade", "," + grade + ",");
            }
            params.addBodyParameter("keyTag", keyTag);
            params.addBodyParameter("keySearch", keySearch);
        }

        getALLBookDataFromServer();
    }

    /**
     * 列表页
     */
    private void getALLBookDataFromServer() {

        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/app/main/courseList.mo";
        HttpUtils http = new HttpUtils();
        // Any open progress dialog is closed before a new one opens, so repeated loads do not
        // stack dialogs.
        if (dialogProgressHelper != null) {
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
        }
        dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
        http.send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {
                    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        // The dialog and the footer spinner close here; onFooterRefresh leaves the
                        // footer open while a load-more request is in flight.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        main_pull_refresh_view.onFooterRefreshComplete();

                        String respose = responseInfo.result;
                        // Each reply replaces the cached list text, including an empty one, and
                        // offline replays use the latest reply.
                        StoreUtils.setProperty(context, "newUrl", respose);
                        // An empty reply on page 1 hides the list and both recommendation blocks
                        // and shows the blank image; an empty reply on a later page reaches
                        // pareData, whose empty-input branch also detaches the adapter.
                        if ("".equals(respose) && page < 2) {
                            listView.setAdapter(null);
                            tv_hot_recommend.setVisibility(View.GONE);
                            line_hot_recommend.setVisibility(View.GONE);
                            ll_hot_recommend.setVisibility(View.GONE);
                            ll_special_increase.setVisibility(View.GONE);

                            iv_black.setVisibility(View.VISIBLE);
                        } else {
                            pareData(respose);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        main_pull_refresh_view.onFooterRefreshComplete();
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // A failed load-more keeps the rows already shown and rolls page back: a
                        // failure loading page 3 leaves page at 2, so the next pull asks for page
                        // 3 again.
                        if (page > 1) {
                            page--;
                            LogUtil.e("www", msg);
                            return;
                        }
                        // A failed first page detaches the list and shows the blank image, then
                        // replays the cache; pareData attaches the adapter again if the cache
                        // holds courses and list is empty.
                        listView.setAdapter(null);
                        iv_black.setVisibility(View.VISIBLE);
                        result = StoreUtils.getProperty(context, "newUrl");
                        pareData(result);
                        LogUtil.e("www", msg);
                    }
                });
    }

    /**
     * Parses a course-list reply: appends course rows, and on page 1 also rebuilds the subject
     * blocks and news and saves titles to the history database; a non-"0" code or empty input
     * shows the blank image.
     */
    public void pareData(String result) throws NullPointerException {
        if (!TextUtils.isEmpty(result)) {
            responseAllBookBean = JsonUtil.parseJsonToBean(result, ResponseAllBookBean.class);
            if (responseAllBookBean != null) {
                if (responseAllBookBean.getReturnCode().equals("0")) {
                    // Courses from this reply; when null or empty, no rows are added but the page
                    // 1 sections below still run.
                    List<ResponseAllBookBean.DataBean.CourseListBean> templist = responseAllBookBean.getData().getCourseList();
                    if (templist != null && templist.size() > 0) {
                        // Error paths detach the adapter with setAdapter(null), so it is attached
                        // again when the first rows arrive into an empty list.
                        if (list != null && list.size() <= 0) {
                            listView.setAdapter(allBookAdapter1);
                        }
                        if (list != null) {
                            list.addAll(templist);
                        }
                        allBookAdapter1.notifyDataSetChanged();
                        iv_black.setVisibility(View.INVISIBLE);

                        // On page 1 the stored titles are replaced with the first titles of this
                        // page under the fixed key "ysx001001", and empty or null titles are
                        // skipped.
                        if (page == 1) {
                            List<SelBHBean> listDB = selBookHistoryDb
                                    .getAllCollect("ysx001001");
                            // At most five titles are kept: a page of 6 courses stores titles 0 to
                            // 4, and a page of 3 stores all three.
                            if (templist.size() >= 5) { // 不少于5条时只存前5条
                                if (listDB != null && listDB.size() > 0) {
                                    selBookHistoryDb.deleteOneMember("ysx001001");
                                }
                                for (int i = 0; i < 5; i++) {
                                    String title = templist.get(i).getCourseTitle();
                                    if (title != null && !"".equals(title)) {
                                        selBookHistoryDb.saveCourseFeedState(
                                                "ysx001001", title);
                                    }
                                }
                            } else {
                                if (listDB != null && listDB.size() > 0) {
                                    selBookHistoryDb.deleteOneMember("ysx001001");
                                }
                                for (int i = 0; i < templist.size(); i++) {
                                    String title = templist.get(i).getCourseTitle();
                                    if (title != null && !"".equals(title)) {
                                        selBookHistoryDb.saveCourseFeedState(
                                                "ysx001001", title);
                                    }
                                }
                            }
                        }
                    }
                    // Subjects and news exist only on page 1, so load-more replies leave these
                    // sections as they are.
                    if (page == 1) {
                        // 热门推荐和精品推荐数据
                        subjectList = responseAllBookBean.getData().getSubjectList();
                        if (subjectList != null && subjectList.size() > 0) {
                            // One subject: only the hot block is used and the grid is hidden. Two
                            // subjects: both blocks are filled. For any other size neither branch
                            // runs and the views keep their earlier state.
                            if (subjectList.size() == 1) {
                                tv_hot_recommend.setText(subjectList.get(0).getTitle());
                                ll_special_increase.setVisibility(View.GONE);
                                // The hot block shows three fixed tiles, so it is hidden unless
                                // subject 0 has at least three entries.
                                if (subjectList.get(0).getList() == null || subjectList.get(0).getList().size() < 3) {
                                    tv_hot_recommend.setVisibility(View.GONE);
                                    line_hot_recommend.setVisibility(View.GONE);
                                    ll_hot_recommend.setVisibility(View.GONE);
                                } else {
                                    tv_hot_recommend.setVisibility(View.VISIBLE);
                                    line_hot_recommend.setVisibility(View.VISIBLE);
                                    ll_hot_recommend.setVisibility(View.VISIBLE);

                                    // Tile listeners are attached only here, after the size check,
                                    // which keeps indexes 0 to 2 in range for onClick.
                                    iv_member_left.setOnClickListener(this);
                                    iv_member_right_up.setOnClickListener(this);
                                    iv_member_right_down.setOnClickListener(this);
                                    ImageLoader.getInstance().displayImage(subjectList.get(0).getList().get(0).getSubjectCover(), iv_member_left, options1);
                                    ImageLoader.getInstance().displayImage(subjectList.get(0).getList().get(1).getSubjectCover(), iv_member_right_up, options1);
                                    ImageLoader.getInstance().displayImage(subjectList.get(0).getList().get(2).getSubjectCover(), iv_member_right_down, options1);
                                }
                            } else if (subjectList.size() == 2) {
                                // 两个都存在
                                ll_special_increase.setVisibility(View.VISIBLE);
                                tv_hot_recommend.setText(subjectList.get(0).getTitle());
                                tv_special_increase.setText(subjectList.get(1).getTitle());
                                if (subjectList.get(0).getList() == null || subjectList.get(0).getList().size() < 3) {
                                    tv_hot_recommend.setVisibility(View.GONE);
                                    line_hot_recommend.setVisibility(View.GONE);
                                    ll_hot_recommend.setVisibility(View.GONE);
                                } else {
                                    tv_hot_recommend.setVisibility(View.VISIBLE);
                                    line_hot_recommend.setVisibility(View.VISIBLE);
                                    ll_hot_recommend.setVisibility(View.VISIBLE);

                                    iv_member_left.setOnClickListener(this);
                                    iv_member_right_up.setOnClickListener(this);
                                    iv_member_right_down.setOnClickListener(this);
                                    ImageLoader.getInstance().displayImage(subjectList.get(0).getList().get(0).getSubjectCover(), iv_member_left, options1);
                                    ImageLoader.getInstance().displayImage(subjectList.get(0).getList().get(1).getSubjectCover(), iv_member_right_up, options1);
                                    ImageLoader.getInstance().displayImage(subjectList.get(0).getList().get(2).getSubjectCover(), iv_member_right_down, options1);
                                }
                                // 精品推荐
                                if (subjectList.get(1).getList() == null || subjectList.get(1).getList().size() <= 0) {
                                    tv_special_increase.setVisibility(View.GONE);
                                    ll_special_increase.setVisibility(View.GONE);
                                } else {
                                    tv_special_increase.setVisibility(View.VISIBLE);
                                    ll_special_increase.setVisibility(View.VISIBLE);

                                    AllBookSpecialAdapter allBookSpecialAdapter = new AllBookSpecialAdapter(context, subjectList.get(1).getList());
                                    gv_special_increase.setAdapter(allBookSpecialAdapter);
                                }
                            }
                        } else {
                            // A null or empty subject list hides both recommendation blocks.
                            tv_hot_recommend.setVisibility(View.GONE);
                            line_hot_recommend.setVisibility(View.GONE);
                            ll_special_increase.setVisibility(View.GONE);
                            ll_hot_recommend.setVisibility(View.GONE);
                        }

                        //文字广告
                        if (responseAllBookBean.getData().getNewsArray() != null && responseAllBookBean.getData().getNewsArray().size() > 0) {
                            scrolltextList = new ArrayList<String>();
                            scrolltextList.addAll(responseAllBookBean.getData().getNewsArray());
                            tv_news.setText(responseAllBookBean.getData().getNewsArray().get(0));
                            if (handlerAd != null) {
                                handlerAd.removeCallbacksAndMessages(null);
                                handlerAd.sendEmptyMessageDelayed(1, 3000);
                            }
                            ll_news.setVisibility(View.VISIBLE);
                        } else {
                            ll_news.setVisibility(View.GONE);
                        }
                    }

                    // Page 1 with no rows and an empty (non-null) subject list counts as an empty
                    // screen; a null subject list does not match here.
                    if (page == 1 && list.size() <= 0 && subjectList != null && subjectList.size() <= 0) {
                        listView.setAdapter(null);
                        iv_black.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any return code other than "0" shows the blank image.
                    listView.setAdapter(null);
                    iv_black.setVisibility(View.VISIBLE);
                }
            }
        } else {
            listView.setAdapter(null);
            iv_black.setVisibility(View.VISIBLE);
        }
    }

    // 广告位
    private void getTestData() {
        HttpUtils http = new HttpUtils();

        http.send(HttpRequest.HttpMethod.GET, testUrl,
                new RequestCallBack<String>() {
                    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String respose = responseInfo.result;
                        LogUtil.e("dddddd", respose);
                        pareDate2(respose);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        LogUtil.e("www", msg);
                    }
                });
    }

    /**
     * Parses the banner reply: caches it under "testUrl" whenever it parses, and on return code
     * "0" updates the banner list and the four shortcut buttons before rebuilding the carousel.
     */
    public void pareDate2(String bannerResponse) {
        try {
            if (bannerResponse != null && !"".equals(bannerResponse)) {
                bannerListBean = JsonUtil.parseJsonToBean(bannerResponse, ResponseAllBookBannerBean.class);
                if (bannerListBean != null) {
                    // The cache is written as soon as the text parses, even when the return code
                    // is not "0".
                    StoreUtils.setProperty(context, "testUrl", bannerResponse);
                    if (bannerListBean.getReturnCode().equals("0")) {
                        models = bannerListBean.getData().getList();
                        mobileButtonList = bannerListBean.getData().getMobileButtonList();
                        // setFourButtonIcon reads indexes 0 to 3, so it is called only when at
                        // least four buttons are present; with fewer, the icons and labels stay as
                        // they were.
                        if (mobileButtonList != null && mobileButtonList.size() >= 4) {
                            setFourButtonIcon(mobileButtonList);
                        }
                    }

                    // If the code is not "0", models keeps the previous list and the carousel is
                    // rebuilt from it.
                    if (models != null) {
                        initViewPager(models);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("dddddd1111", e.toString() + "///");
            e.printStackTrace();
        }
    }

    /**
     * Shortcut button data from the banner reply, read by slot index in onClick; null or short
     * lists make those clicks fall back to the built-in screens.
     */
    private List<ResponseAllBookBannerBean.DataBean.ListBean> mobileButtonList;

    /**
     * Fills the four shortcuts in both the header and the sticky bar: an empty icon URL uses the
     * bundled drawable for that slot, otherwise the image is loaded with the application-wide
     * options; needs at least four entries.
     */
    private void setFourButtonIcon(List<ResponseAllBookBannerBean.DataBean.ListBean> mobileButtonList) {
        String img1 = mobileButtonList.get(0).getPublicityUrl();
        String img2 = mobileButtonList.get(1).getPublicityUrl();
        String img3 = mobileButtonList.get(2).getPublicityUrl();
        String img4 = mobileButtonList.get(3).getPublicityUrl();

        String txt1 = mobileButtonList.get(0).getPublicityName();
        String txt2 = mobileButtonList.get(1).getPublicityName();
        String txt3 = mobileButtonList.get(2).getPublicityName();
        String txt4 = mobileButtonList.get(3).getPublicityName();

        if (StringUtils.isEmpty(img1)) {
            img_moddle_one.setImageResource(R.drawable.icon_jingdian_du1);
            img_moddle_one_gg.setImageResource(R.drawable.icon_jingdian_du1);
        } else {
            ImageLoader.getInstance().displayImage(img1, img_moddle_one, UApplications.imageOptions);
            ImageLoader.getInstance().displayImage(img1, img_moddle_one_gg, UApplications.imageOptions);
        }

        if (StringUtils.isEmpty(img2)) {
            img_moddle_two.setImageResource(R.drawable.icon_jingdian_xie2);
            img_moddle_two_gg.setImageResource(R.drawable.icon_jingdian_xie2);
        } else {
            ImageLoader.getInstance().displayImage(img2, img_moddle_two, UApplications.imageOptions);
            ImageLoader.getInstance().displayImage(img2, img_moddle_two_gg, UApplications.imageOptions);
        }

        if (StringUtils.isEmpty(img3)) {
            img_moddle_three.setImageResource(R.drawable.icon_jingdian_jie3);
            img_moddle_three_gg.setImageResource(R.drawable.icon_jingdian_jie3);
        } else {
            ImageLoader.getInstance().displayImage(img3, img_moddle_three, UApplications.imageOptions);
            ImageLoader.getInstance().displayImage(img3, img_moddle_three_gg, UApplications.imageOptions);
        }

        if (StringUtils.isEmpty(img4)) {
            img_moddle_four.setImageResource(R.drawable.icon_jingdian_he4);
            img_moddle_four_gg.setImageResource(R.drawable.icon_jingdian_he4);
        } else {
            ImageLoader.getInstance().displayImage(img4, img_moddle_four, UApplications.imageOptions);
            ImageLoader.getInstance().displayImage(img4, img_moddle_four_gg, UApplications.imageOptions);

        }

        // Empty names fall back to fixed default labels for each slot, the same for both copies.
        tv_moddle_one.setText(StringUtils.isEmpty(txt1) ? "我的课程" : txt1);
        tv_moddle_two.setText(StringUtils.isEmpty(txt2) ? "名师讲堂" : txt2);
        tv_moddle_three.setText(StringUtils.isEmpty(txt3) ? "读写课程" : txt3);
        tv_moddle_four.setText(StringUtils.isEmpty(txt4) ? "学校定制" : txt4);

        tv_moddle_one_gg.setText(StringUtils.isEmpty(txt1) ? "我的课程" : txt1);
        tv_moddle_two_gg.setText(StringUtils.isEmpty(txt2) ? "名师讲堂" : txt2);
        tv_moddle_three_gg.setText(StringUtils.isEmpty(txt3) ? "读写课程" : txt3);
        tv_moddle_four_gg.setText(StringUtils.isEmpty(txt4) ? "学校定制" : txt4);

    }

    /**
     * Rebuilds the carousel pages from the banner entries, wires each page's click routing,
     * restarts the auto-advance timer and rebuilds the dot indicator.
     */
    private void initViewPager(List<ResponseAllBookBannerBean.DataBean.ListBean> models) {
        // 重新加载时先清掉旧的轮播页
        views.clear();
        if (models != null && models.size() > 0) {
            for (int i = 0; i < models.size(); i++) {
                // Pages are made only while the fragment is attached to an activity; a detached
                // call leaves views empty.
                if (getActivity() != null) {
                    View view = View.inflate(getActivity(), R.layout.layout_viewpager, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.viewpager_image);
                    TextView tv_vp_message = (TextView) view.findViewById(R.id.tv_vp_message);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    imageView.setLayoutParams(params);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Each page shows the entry's image, center-cropped to fill, with its name as
                    // caption.
                    ImageLoader.getInstance().displayImage(models.get(i).getPublicityUrl(), imageView, options);

                    tv_vp_message.setText(models.get(i).getPublicityName());

                    //点击事件
                    int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A banner tap needs a network and is logged with the label "banner"
                            // before routing on the entry's link.
                            if (!isNetworkConnected(context)) {
                                AbDialogUtil.addToastView(context, "当前网络不可用", Toast.LENGTH_LONG);
                                return;
                            }

                            prop.setProperty("m_first_btn_type", "banner");
                            StatService.trackCustomKVEvent(context, "m_first_fragment", prop);

                            String url = models.get(finalI).getPublicityLink();
                            // The link decides the target: empty does nothing, four fixed tags
                            // open built-in screens (the first three need login), a link
                            // containing "productId" opens a course, and anything else opens as a
                            // web page.
                            if (url == null || url.equals("")) {
                                return;
                            } else if (url.equals("tagone")) {// 我的课程
                                if (Utils.isLoginNormal(context)) {
                                    Intent intent1 = new Intent(getActivity(),
                                            MyBookActivity.class);
                                    startActivity(intent1);
                                }
                            } else if (url.equals("tagtwo")) {// 名师讲堂
                                if (Utils.isLoginNormal(context)) {
                                    Intent intent2 = new Intent(getActivity(),
                                            ZhiboCoverActivity.class);
                                    startActivity(intent2);
                                }
                            } else if (url.equals("tagthree")) {// 热门课程
                                if (Utils.isLoginNormal(context)) {
                                    Intent intent2 = new Intent(getActivity(),
                                            HotClassActivity.class);
                                    startActivity(intent2);
                                }
                            } else if (url.equals("tagfour")) {// 学习定制
                                Intent intent2 = new Intent(getActivity(),
                                        CustomSchoolActivity.class);
                                startActivity(intent2);
                            }else if (url.contains("productId")){
                                // The course form is split on commas and needs at least three
                                // parts. Example:
                                // "productId:12,productCourseId:34,courseTitle:Abc" gives
                                // productId "12", "34" and title "Abc"; the second value is sent
                                // as the courseCover extra.
                                String[] str = url.split(",");
                                String productId = str[0].replace("productId:","");
                                String productCourseId = str[1].replace("productCourseId:","");
                                String courseTitle = str[2].replace("courseTitle:","");
                                Intent intent;
                                if (Utils.isPad(getActivity())) {
                                    LogUtil.e("wooooo", "我是pad");
                                    intent = new Intent(getActivity(), BookDetailActivityTPad.class);
                                } else {
                                    LogUtil.e("wooooo", "我是phone");
                                    intent = new Intent(getActivity(), BookDetailActivityT.class);
                                }
                                intent.putExtra("title", courseTitle);
                                intent.putExtra("courseId", productId);
                                intent.putExtra("courseCover", productCourseId);
                                scrollY = 0;
                                startActivity(intent);
                            }else { // 网址

                                Intent intent = new Intent(context, AdWebActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);

                            }
                        }
                    });
                    views.add(view);

                }
            }
        }

        // A new adapter is built on each rebuild, and the carousel timer is restarted at 3000 ms;
        // handler is null after onDestroy.
        viewPagerAdpter = new ViewPagerAdpter(views, getActivity());
        viewPager.setAdapter(viewPagerAdpter);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(1, 3000);
        }

        if (models != null) {
            setPagerIndicator(viewPager, models, mPointIndicator, minflater);
        }

    }

    //设置底部圆点
    private void setPagerIndicator(ViewPager pager, List<ResponseAllBookBannerBean.DataBean.ListBean> models, final RadioGroup
            group, LayoutInflater minflater) {
        if (group != null) {
            group.removeAllViews();
            for (int i = 0; i < models.size(); i++) {
                if (minflater == null) {
                    return;
                }
                RadioButton btn = (RadioButton) minflater.inflate(
                        R.layout.radio_btn_indicator, null);
                // The id equals the page index so onPageSelected can call group.check(position)
                // directly.
                btn.setId(i);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        20, 20);
                // Margins are in pixels: 10 left and 20 on the other sides.
                params.setMargins(10, 20, 20, 20);
                group.addView(btn, params);
                if (i == 0) {
                    btn.setChecked(true);
                }
            }
        }
        // The group is emptied again and the dots are rebuilt, so the final content comes from
        // this second loop.
        if (group != null && group.getChildCount() != 0) {
            group.removeAllViews();
        }
        for (int i = 0; i < models.size(); i++) {
            if (minflater == null) {
                return;
            }
            RadioButton btn = (RadioButton) minflater.inflate(R.layout.radio_btn_indicator, null);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(20, 20);
            btn.setId(i);
            btn.setChecked(false);
            params.setMargins(10, 20, 20, 20);
            group.addView(btn, params);
            if (btn.getId() == 0) {
                btn.setChecked(true);
            }
        }

        // Keeps the dots in step with the page and hands the auto-advance over to the page the
        // user picked.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Works because each dot's id is its page index.
                group.check(position);
                // After a swipe to a page other than num modulo the page count, num is set to that
                // page and the 3000 ms timer restarts, so the next auto step continues from where
                // the user stopped.
                if (position != num % models.size()) {
                    handler.removeCallbacksAndMessages(null);
                    num = position;
                    handler.sendEmptyMessageDelayed(1, 3000);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        page = 1;
        apiType = 0;
        list.clear();
        selectList();
        view.onHeaderRefreshComplete();

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (!isNetworkConnected(context)) {
            AbDialogUtil.addToastView(getActivity(), "亲,网络连接出现问题了", Toast.LENGTH_SHORT);
            view.onFooterRefreshComplete();
            return;
        } else if (responseAllBookBean != null && responseAllBookBean.getData().getPage() != null) {
            // The page count arrives as a string; a non-numeric value would throw
            // NumberFormatException here.
            int num = Integer.valueOf(responseAllBookBean.getData().getPage());
            if (page < num) {
                apiType = 1;
                page++;
                // The footer spinner stays open here and closes in the response callbacks.
                selectList();
            } else {
                AbDialogUtil.addToastView(getActivity(), "亲,没有更多数据了", Toast.LENGTH_SHORT);
                view.onFooterRefreshComplete();
            }

        } else {
            AbDialogUtil.addToastView(getActivity(), "亲,没有更多数据了", Toast.LENGTH_SHORT);
            view.onFooterRefreshComplete();
        }
    }

    //打点统计
    @Override
    public void onResume() {
        // Page tracking for the second analytics StatService; it must be paired with the onPause
        // call below.
        super.onResume();
        com.baidu.mobstat.StatService.onResume(this);
    }

    //打点统计
    @Override
    public void onPause() {
        super.onPause();
        com.baidu.mobstat.StatService.onPause(this);
    }

    /**
     * True when a non-empty value is stored under "KEY_REG_NUMBER".
     */
    public boolean isLogin() {
        String phoneNum = StoreUtils.getProperty(getActivity(), "KEY_REG_NUMBER");
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in onCreate.
        EventBus.getDefault().unregister(this);
        if (dialogProgressHelper != null) {
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            dialogProgressHelper = null;
        }
        // The receiver was registered on the host activity, so this needs getActivity() to still
        // return it.
        if (connectionReceiver != null) {
            getActivity().unregisterReceiver(connectionReceiver);
        }
        if (conflictBuilder != null) {
            conflictBuilder.create().dismiss();
            conflictBuilder = null;
        }
        // Pending carousel and news messages are removed and both Handlers set to null; later
        // pareData and initViewPager calls see null and skip restarting the timers.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerAd != null) {
            handlerAd.removeCallbacksAndMessages(null);
            handlerAd = null;
        }
    }

    /**
     * 判断网络是否可用
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo[] info = mConnectivityManager.getAllNetworkInfo();

                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {

                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    //筛选课程

    private void setView(String text, TextView tv, boolean selected) {

        //恢复初始状态
        tv_allbook_class.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView1.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView2.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView3.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView4.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView5.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView6.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView7.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView8.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView9.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView10.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView11.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView12.setTextColor(getResources().getColor(R.color.edt_text_color));
        tv_daxue.setTextColor(getResources().getColor(R.color.edt_text_color));
        tv_shehui.setTextColor(getResources().getColor(R.color.edt_text_color));

        tv_allbook_class.setSelected(false);
        textView1.setSelected(false);
        textView2.setSelected(false);
        textView3.setSelected(false);
        textView4.setSelected(false);
        textView5.setSelected(false);
        textView6.setSelected(false);
        textView7.setSelected(false);
        textView8.setSelected(false);
        textView9.setSelected(false);
        textView10.setSelected(false);
        textView11.setSelected(false);
        textView12.setSelected(false);
        tv_daxue.setSelected(false);
        tv_shehui.setSelected(false);

        // After resetting every grade chip, selected true leaves tv unselected; false highlights
        // tv in white and calls setFalse, which resets every chip flag in both groups and sets
        // both "all" flags true.
        if (selected) {
            tv.setSelected(false);
            tv.setTextColor(getResources().getColor(R.color.edt_text_color));
        } else {
            tv.setSelected(true);
            tv.setTextColor(getResources().getColor(R.color.white));

            setFalse();

        }
    }

    private void setView1(String text, TextView tv, boolean selected) {

        //恢复初始状态
        tv_allbook_class_tt.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView13.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView14.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView15.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView16.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView17.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView18.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView19.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView20.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView21.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView22.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView23.setTextColor(getResources().getColor(R.color.edt_text_color));
        textView24.setTextColor(getResources().getColor(R.color.edt_text_color));

        tv_allbook_class_tt.setSelected(false);
        textView13.setSelected(false);
        textView14.setSelected(false);
        textView15.setSelected(false);
        textView16.setSelected(false);
        textView17.setSelected(false);
        textView18.setSelected(false);
        textView19.setSelected(false);
        textView20.setSelected(false);
        textView21.setSelected(false);
        textView22.setSelected(false);
        textView23.setSelected(false);
        textView24.setSelected(false);

        // Same as setView for the tag chips; setFalse again resets the flags of both groups.
        if (selected) {
            tv.setSelected(false);
            tv.setTextColor(getResources().getColor(R.color.edt_text_color));
        } else {
            tv.setSelected(true);
            tv.setTextColor(getResources().getColor(R.color.white));

            setFalse();
        }
    }

    /**
     * One flag per grade chip, set true by its own tap; setView calls setFalse before the tap
     * handler sets the flag, which is why the flag survives that tap.
     */
    private boolean isSelectedAll = false;
    private boolean isSelected1 = false;
    private boolean isSelected2 = false;
    private boolean isSelected3 = false;
    private boolean isSelected4 = false;
    private boolean isSelected5 = false;
    private boolean isSelected6 = false;
    private boolean isSelected7 = false;
    private boolean isSelected8 = false;
    private boolean isSelected9 = false;
    private boolean isSelected10 = false;
    private boolean isSelected11 = false;
    private boolean isSelected12 = false;
    private boolean isSelected114 = false;
    private boolean isSelected115 = false;

    /**
     * Same per-chip flags for the tag chips, plus the "all" flag for that row.
     */
    private boolean isSelectedAll_tt = false;
    private boolean isSelected13 = false;
    private boolean isSelected14 = false;
    private boolean isSelected15 = false;
    private boolean isSelected16 = false;
    private boolean isSelected17 = false;
    private boolean isSelected18 = false;
    private boolean isSelected19 = false;
    private boolean isSelected20 = false;
    private boolean isSelected21 = false;
    private boolean isSelected22 = false;
    private boolean isSelected23 = false;
    private boolean isSelected24 = false;

    /**
     * Marks both "all" buttons as selected and every chip as unselected; called from setView and
     * setView1 only when a chip is highlighted.
     */
    private void setFalse() {

        isSelectedAll = true;
        isSelected1 = false;
        isSelected2 = false;
        isSelected3 = false;
        isSelected4 = false;
        isSelected5 = false;
        isSelected6 = false;
        isSelected7 = false;
        isSelected8 = false;
        isSelected9 = false;
        isSelected10 = false;
        isSelected11 = false;
        isSelected12 = false;
        isSelected114 = false;
        isSelected115 = false;

        isSelectedAll_tt = true;
        isSelected13 = false;
        isSelected14 = false;
        isSelected15 = false;
        isSelected16 = false;
        isSelected17 = false;
        isSelected18 = false;
        isSelected19 = false;
        isSelected20 = false;
        isSelected21 = false;
        isSelected22 = false;
        isSelected23 = false;
        isSelected24 = false;

    }

    /**
     * PopupWindow选课
     */
    public void initPopupWidow(View parent) {


        //处理popWindow 显示内容

        View view = View.inflate(getActivity(), R.layout.popupwindow_layout, null);

        // Full-screen focusable popup; the non-null background together with outside touch lets a
        // tap outside close it.
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);

        //设置弹出动画
        popupWindow.setAnimationStyle(R.style.AnimTop_PopWindow);

        // The popup is shown first and its chips are looked up afterwards from the same content
        // view.
        popupWindow.showAsDropDown(parent, 0, 4);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, -90);

        popupWindow.update();

        //点击事件

        tv_allbook_class = (TextView) view.findViewById(R.id.tv_allbook_class);
        textView1 = (TextView) view.findViewById(R.id.tv_xiao_one);
        textView2 = (TextView) view.findViewById(R.id.tv_xiao_two);
        textView3 = (TextView) view.findViewById(R.id.tv_xiao_three);
        textView4 = (TextView) view.findViewById(R.id.tv_xiao_four);
        textView5 = (TextView) view.findViewById(R.id.tv_xiao_five);
        textView6 = (TextView) view.findViewById(R.id.tv_xiao_six);
        textView7 = (TextView) view.findViewById(R.id.tv_junior_one);
        textView8 = (TextView) view.findViewById(R.id.tv_junior_two);
        textView9 = (TextView) view.findViewById(R.id.tv_junior_three);
        textView10 = (TextView) view.findViewById(R.id.tv_high_one);
        textView11 = (TextView) view.findViewById(R.id.tv_high_two);
        textView12 = (TextView) view.findViewById(R.id.tv_high_three);
        tv_daxue = (TextView) view.findViewById(R.id.tv_daxue);
        tv_shehui = (TextView) view.findViewById(R.id.tv_shehui);

        ed_text = (EditText) view.findViewById(R.id.ed_text);

        tv_allbook_class_tt = (TextView) view.findViewById(R.id.tv_allbook_class_tt);
        textView13 = (TextView) view.findViewById(R.id.tv_wenxue);
        textView14 = (TextView) view.findViewById(R.id.tv_kepu);
        textView15 = (TextView) view.findViewById(R.id.tv_lizhi);
        textView16 = (TextView) view.findViewById(R.id.tv_guoxue);
        textView17 = (TextView) view.findViewById(R.id.tv_huiben);
        textView18 = (TextView) view.findViewById(R.id.tv_lishi);
        textView19 = (TextView) view.findViewById(R.id.tv_xiaoshuo);
        textView20 = (TextView) view.findViewById(R.id.tv_shige);
        textView21 = (TextView) view.findViewById(R.id.tv_xuanyi);
        textView22 = (TextView) view.findViewById(R.id.tv_xiju);
        textView23 = (TextView) view.findViewById(R.id.tv_kehuan);
        textView24 = (TextView) view.findViewById(R.id.tv_hongse);


        //  透明部分 监听
        view.findViewById(R.id.btn_transparent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //初始化状态
        if (grade == 0 && keyTag.equals("")) {
            grade = 0;
            keyTag = "";
            setView("全部", tv_allbook_class, false);
            setView1("全部", tv_allbook_class_tt, false);
        } else {
            switch (grade) {
                case 0:
                    setView("全部", tv_allbook_class, false);
                    break;
                case 1:
                    setView("小一", textView1, false);
                    break;
                case 2:
                    setView("小二", textView2, false);
                    break;
                case 3:
                    setView("小三", textView3, false);
                    break;
                case 4:
                    setView("小四", textView4, false);
                    break;

                case 5:
                    setView("小五", textView5, false);
                    break;
                case 6:
                    setView("小六", textView6, false);
                    break;
                case 7:
                    setView("初一", textView7, false);
                    break;
                case 8:
                    setView("初二", textView8, false);
                    break;
                case 9:
                    setView("初三", textView9, false);
                    break;
                case 10:
                    setView("高一", textView10, false);
                    break;
                case 11:
                    setView("高二", textView11, false);
                    break;
                case 12:
                    setView("高三", textView12, false);
                    break;
                case 14:
                    setView("大学", tv_daxue, false);
                    break;
                case 15:
                    setView("社会", tv_shehui, false);
                    break;
            }
            switch (grade1) {
                case 13:
                    setView1("文学", textView13, false);
                    break;
                case 14:
                    setView1("科普", textView14, false);
                    break;
                case 15:
                    setView1("国学", textView15, false);
                    break;
                case 16:
                    setView1("历史", textView16, false);
                    break;

                case 17:
                    setView1("哲学", textView17, false);
                    break;
                case 18:
                    setView1("文化", textView18, false);
                    break;
                case 19:
                    setView1("政治", textView19, false);
                    break;
                case 20:
                    setView1("社会", textView20, false);
                    break;
                case 21:
                    setView1("教育", textView21, false);
                    break;
                case 22:
                    setView1("艺术", textView22, false);
                    break;
                case 23:
                    setView1("热门", textView23, false);
                    break;
                case 24:
                    setView1("其他", textView24, false);
                    break;
                case 25:
                    setView1("全部", tv_allbook_class_tt, false);
                    break;
            }
        }

        // Each chip tap toggles: the first tap highlights it and sets grade or keyTag, a second
        // tap clears it (grade 0, keyTag "", grade1 25). Taps only change state; the list loads
        // when the confirm button is pressed.
        View.OnClickListener popClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_allbook_class: //不限按钮

                        // After setFalse, isSelectedAll is true, so a tap on the grade "all" chip
                        // resets grade to 0; when false, the tap un-highlights the chip instead.
                        if (!isSelectedAll) {
                            setView("年级", tv_allbook_class, true);
                            isSelectedAll = false;
                        } else {
                            setView("全部", tv_allbook_class, false);
                            isSelectedAll = true;
                            grade = 0;
                        }
                        break;
                    case R.id.tv_allbook_class_tt: //不限按钮

                        // The tag "all" chip also clears keyTag and sets grade1 to 25 when it
                        // resets.
                        if (!isSelectedAll_tt) {
                            setView1("爱好", tv_allbook_class_tt, true);
                            isSelectedAll_tt = false;
                        } else {
                            setView1("全部", tv_allbook_class_tt, false);
                            isSelectedAll_tt = true;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;

                    // Example: tapping the first grade chip sets grade 1, so the next request
                    // sends grade ",1,"; a second tap sets grade back to 0.
                    case R.id.tv_xiao_one: //小一
                        if (!isSelected1) {
                            setView("小一", textView1, false);
                            grade = 1;
                            isSelected1 = true;
                        } else {
                            setView("年级", textView1, true);
                            isSelected1 = false;
                            grade = 0;
                        }
                        break;
                    case R.id.tv_xiao_two: //小二
                        if (!isSelected2) {
                            setView("小二", textView2, false);
                            grade = 2;
                            isSelected2 = true;
                        } else {
                            setView("年级", textView2, true);
                            isSelected2 = false;
                            grade = 0;
                        }
                        break;
                    case R.id.tv_xiao_three: //小三
                        if (!isSelected3) {
                            setView("小三", textView3, false);
                            grade = 3;
                            isSelected3 = true;
                        } else {
                            setView("年级", textView3, true);
                            isSelected3 = false;
                            grade = 0;
                        }
                        break;
                    case R.id.tv_xiao_four: //小四
                        if (!isSelected4) {
                            setView("小四", textView4, false);
                            grade = 4;
                            isSelected4 = true;
                        } else {
                            setView("年级", textView4, true);
                            isSelected4 = false;
                            grade = 0;
                        }
                        break;
                    case R.id.tv_xiao_five: //小五
                        if (!isSelected5) {
                            setView("小五", textView5, false);
                            grade = 5;
                            isSelected5 = true;
                        } else {
                            setView("年级", textView5, true);
                            isSelected5 = false;
                            grade = 0;
                        }
                        break;

                    case R.id.tv_xiao_six: //小六
                        if (!isSelected6) {
                            setView("小六", textView6, false);
                            grade = 6;
                            isSelected6 = true;
                        } else {
                            isSelected6 = false;
                            grade = 0;
                            setView("年级", textView6, true);
                        }
                        break;

                    case R.id.tv_junior_one: //初一
                        if (!isSelected7) {
                            setView("初一", textView7, false);
                            grade = 7;
                            isSelected7 = true;
                        } else {
                            setView("年级", textView7, true);
                            isSelected7 = false;
                            grade = 0;
                        }
                        break;
                    case R.id.tv_junior_two: //初二
                        if (!isSelected8) {
                            setView("初二", textView8, false);
                            grade = 8;
                            isSelected8 = true;
                        } else {
                            setView("年级", textView8, true);
                            isSelected8 = false;
                            grade = 0;
                        }
                        break;
                    case R.id.tv_junior_three: //初三
                        if (!isSelected9) {
                            setView("初三", textView9, false);
                            grade = 9;
                            isSelected9 = true;
                        } else {
                            setView("年级", textView9, true);
                            isSelected9 = false;
                            grade = 0;
                        }
                        break;

                    case R.id.tv_high_one: //高一
                        if (!isSelected10) {
                            setView("高一", textView10, false);
                            grade = 10;
                            isSelected10 = true;
                        } else {
                            setView("年级", textView10, true);
                            isSelected10 = false;
                            grade = 0;
                        }
                        break;
                    case R.id.tv_high_two: //高二
                        if (!isSelected11) {
                            setView("高二", textView11, false);
                            grade = 11;
                            isSelected11 = true;
                        } else {
                            setView("年级", textView11, true);
                            isSelected11 = false;
                            grade = 0;
                        }
                        break;
                    case R.id.tv_high_three: //高三
                        if (!isSelected12) {
                            setView("高三", textView12, false);
                            grade = 12;
                            isSelected12 = true;
                        } else {
                            setView("年级", textView12, true);
                            isSelected12 = false;
                            grade = 0;
                        }
                        break;

                    case R.id.tv_daxue://大学
                        if (!isSelected114) {
                            setView("大学", tv_daxue, false);
                            grade = 14;
                            isSelected114 = true;
                        } else {
                            setView("年级", tv_daxue, true);
                            isSelected114 = false;
                            grade = 0;
                        }
                        break;
                    case R.id.tv_shehui://社会
                        if (!isSelected115) {
                            setView("社会", tv_shehui, false);
                            grade = 15;
                            isSelected115 = true;
                        } else {
                            setView("年级", tv_shehui, true);
                            isSelected115 = false;
                            grade = 0;
                        }
                        break;


                    // Tag chips send their label text as keyTag and store their number in grade1
                    // so the popup can restore the highlight next time.
                    case R.id.tv_wenxue: //文学
                        if (!isSelected13) {
                            setView1("文学", textView13, false);
                            keyTag = "文学";
                            grade1 = 13;
                            isSelected13 = true;
                        } else {
                            setView1("年级", textView13, true);
                            isSelected13 = false;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;
                    case R.id.tv_kepu: //科普
                        if (!isSelected14) {
                            setView1("科普", textView14, false);
                            keyTag = "科普";
                            grade1 = 14;
                            isSelected14 = true;
                        } else {
                            setView1("年级", textView14, true);
                            isSelected14 = false;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;
                    case R.id.tv_lizhi: //国学
                        if (!isSelected15) {
                            setView1("国学", textView15, false);
                            keyTag = "国学";
                            grade1 = 15;
                            isSelected15 = true;
                        } else {
                            setView1("年级", textView15, true);
                            isSelected15 = false;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;
                    case R.id.tv_guoxue: //历史
                        if (!isSelected16) {
                            setView1("历史", textView16, false);
                            keyTag = "历史";
                            grade1 = 16;
                            isSelected16 = true;
                        } else {
                            setView1("年级", textView16, true);
                            isSelected16 = false;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;

                    case R.id.tv_huiben: //哲学
                        if (!isSelected17) {
                            setView1("哲学", textView17, false);
                            keyTag = "哲学";
                            grade1 = 17;
                            isSelected17 = true;
                        } else {
                            setView1("年级", textView17, true);
                            isSelected17 = false;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;
                    case R.id.tv_lishi: //文化
                        if (!isSelected18) {
                            setView1("文化", textView18, false);
                            keyTag = "文化";
                            grade1 = 18;
                            isSelected18 = true;
                        } else {

                            isSelected18 = false;
                            setView1("年级", textView18, true);
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;
                    case R.id.tv_xiaoshuo: //政治
                        if (!isSelected19) {
                            setView1("政治", textView19, false);
                            keyTag = "政治";
                            grade1 = 19;
                            isSelected19 = true;
                        } else {
                            setView1("年级", textView19, true);
                            isSelected19 = false;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;
                    case R.id.tv_shige: //社会
                        if (!isSelected20) {
                            setView1("社会", textView20, false);
                            keyTag = "社会";
                            grade1 = 20;
                            isSelected20 = true;
                        } else {
                            setView1("年级", textView20, true);
                            isSelected20 = false;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;
                    case R.id.tv_xuanyi: //教育
                        if (!isSelected21) {
                            setView1("教育", textView21, false);
                            keyTag = "教育";
                            grade1 = 21;
                            isSelected21 = true;
                        } else {
                            setView1("年级", textView21, true);
                            isSelected21 = false;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;

                    case R.id.tv_xiju: //艺术
                        if (!isSelected22) {
                            setView1("艺术", textView22, false);
                            keyTag = "艺术";
                            grade1 = 22;
                            isSelected22 = true;
                        } else {
                            setView1("年级", textView22, true);
                            isSelected22 = false;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;
                    case R.id.tv_kehuan: //热门
                        if (!isSelected23) {
                            setView1("热门", textView23, false);
                            keyTag = "热门";
                            grade1 = 23;
                            isSelected23 = true;
                        } else {
                            setView1("年级", textView23, true);
                            isSelected23 = false;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;
                    case R.id.tv_hongse: //其他
                        if (!isSelected24) {
                            setView1("其他", textView24, false);
                            keyTag = "其他";
                            grade1 = 24;
                            isSelected24 = true;
                        } else {
                            setView1("年级", textView24, true);
                            isSelected24 = false;
                            keyTag = "";
                            grade1 = 25;
                        }
                        break;
                }
            }
        };
        // Every chip in both rows shares the single popClick listener, which switches on the view
        // id.
        tv_allbook_class.setOnClickListener(popClick);
        textView1.setOnClickListener(popClick);
        textView2.setOnClickListener(popClick);
        textView3.setOnClickListener(popClick);
        textView4.setOnClickListener(popClick);
        textView5.setOnClickListener(popClick);
        textView6.setOnClickListener(popClick);
        textView7.setOnClickListener(popClick);
        textView8.setOnClickListener(popClick);
        textView9.setOnClickListener(popClick);
        textView10.setOnClickListener(popClick);
        textView11.setOnClickListener(popClick);
        textView12.setOnClickListener(popClick);
        tv_daxue.setOnClickListener(popClick);
        tv_shehui.setOnClickListener(popClick);
        tv_allbook_class_tt.setOnClickListener(popClick);
        textView13.setOnClickListener(popClick);
        textView14.setOnClickListener(popClick);
        textView15.setOnClickListener(popClick);
        textView16.setOnClickListener(popClick);
        textView17.setOnClickListener(popClick);
        textView18.setOnClickListener(popClick);
        textView19.setOnClickListener(popClick);
        textView20.setOnClickListener(popClick);
        textView21.setOnClickListener(popClick);
        textView22.setOnClickListener(popClick);
        textView23.setOnClickListener(popClick);
        textView24.setOnClickListener(popClick);

        Button button = (Button) view.findViewById(R.id.pop_btn);
        button.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Confirm: read the search text, reload from page 1 with apiType 0, then close the
                // popup.
                keySearch = ed_text.getText().toString().trim();
                // With no filter at all, selectList skips its own clear, so rows are cleared here
                // to stop the reload from appending to the current rows.
                if (grade == 0 && keyTag.equals("") && keySearch.equals("")) {
                    list.clear();
                }
                apiType = 0;
                page = 1;
                selectList();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Carousel timer: each message advances num and shows page num % size. Example: with 3 banners
     * and num 4, num becomes 5 and page 2 is shown; then the next message is queued for 3000 ms
     * later.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1&&models.size()>0) {
                num++;
                int index = num % models.size();
                // The setCurrentItem call fires onPageSelected with position equal to num % size,
                // so that listener leaves the timer running.
                viewPager.setCurrentItem(index);
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(1, 3000);
            }
        }

    };


    /**
     * News timer: shows line scrollTextIndex % size, calls next() on the AutoTextView, then queues
     * the next message in 3000 ms. The index is kept when the list is replaced, and the modulo
     * keeps it in range.
     */
    Handler handlerAd = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1&&scrolltextList.size()>0) {
                int size = scrolltextList.size();
                int index = scrollTextIndex % size;
                tv_news.setText(scrolltextList.get(index));
                tv_news.next();
                scrollTextIndex++;
                handlerAd.removeCallbacksAndMessages(null);
                handlerAd.sendEmptyMessageDelayed(1, 3000);
            }
        }

    };
    /**
     * Built in onCreateView and used for the carousel, the news icon and as the default image
     * options.
     */
    DisplayImageOptions options;
    /**
     * Counter for the news rotation; only its value modulo the list size is used.
     */
    int scrollTextIndex = 0;
    /**
     * Counter for the carousel; onPageSelected sets it to the page the user swiped to.
     */
    int num = 0;
    /**
     * Copy of the news lines from the last page 1 reply; created before the first news message is
     * sent.
     */
    ArrayList<String> scrolltextList;
    /**
     * Rounded-corner options for the three hot tiles.
     */
    DisplayImageOptions options1;
}
