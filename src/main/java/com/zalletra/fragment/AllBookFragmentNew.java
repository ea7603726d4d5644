/*
 * Drives a course home screen: a header that holds a banner carousel, four shortcut buttons, five
 * product cards and a featured-course list, above a paged two-column course grid with
 * pull-to-refresh and load-more. Each load goes through getDateFromService, whose callback closes
 * the matching refresh or progress UI and passes the response to setResponseInfo. For an initial
 * load or a refresh, setResponseInfo rebuilds the header through setHeadData and replaces the
 * grid; for load-more it only appends rows. The page counters are shared by the two refresh
 * listeners and the network callback, and the per-card "bought" flags that the set*StudyRecord
 * methods compute decide where a card tap leads in onClick. bindViews must run before initViews
 * and initListeners, because both use headView and the views found inside it.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;
import com.zalletra.adapters.AllBookCourseListAdapter;
import com.zalletra.adapters.AllBookExcellentAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.AllBookResBeanNew;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.BookDetailNoTimeActivity;
import com.zalletra.main.DailySentenceDetailActivityNew;
import com.zalletra.main.FusionMessageActivity;
import com.zalletra.main.PunchCardActivity;
import com.zalletra.main.R;
import com.zalletra.main.ancientPoetry.activity.PoetryStudyActivity;
import com.zalletra.main.idiomsCourse.activity.HomeActivity;
import com.zalletra.main.pictureWriting.activity.PictureWriteActivity;
import com.zalletra.main.studyWriteCourse.activity.StudyWriteActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.BannerLayoutManager;
import com.zalletra.recymanager.MyGridLayoutManager;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.NetUtils;
import com.zalletra.utils.RecyclerScaleUtils;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.MyListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import okhttp3.RequestBody;

public class AllBookFragmentNew extends BaseFragment {

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.toTopBtn)
    Button toTopBtn;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_yueli)
    ImageView imgYueli;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Context mContext;
    /**
     * Screen width in pixels, measured in bindViews and handed to AllBookExcellentAdapter each
     * time the header is rebuilt.
     */
    private int scrWidth = 0;
    /**
     * One-based page number of the course grid; load-more raises it before the request, a failure
     * or a non-"0" returnCode lowers it again, and a successful response overwrites it with the
     * server's value.
     */
    private int page = 1;
    /**
     * Page count reported by the server; it stays 0 until the first successful response, so a
     * load-more before then sees page 1 < 0 as false and ends paging.
     */
    private int pageTotal = 0;
    /**
     * Set by the matching set*StudyRecord method to true only when the user is logged in and the
     * card's bean has isRole "1"; onClick reads them to choose between opening the course and
     * opening its sale page.
     */
    private boolean isBuyDaily = false, isBuyWrite = false, isBuyIdioms = false, isBuyPictureWrite = false, isBuyStudyWrite = false;
    /**
     * Scroll distance, in pixels, over which the header title fades out and the floating title
     * fades in; it is 22 dp converted in onCreateCustomerView.
     */
    private float scaleTileVale = 0;
    private float maxTileVale = 0;

    /**
     * Card beans taken from the latest full response in setHeadData; they are null until then,
     * which is why every click branch that reads them checks for null first.
     */
    private AllBookResBeanNew.DataBean.DailySentenceBean dailySentenceBean;
    private AllBookResBeanNew.DataBean.DailyParagraphBean dailyParagraphBean;
    private AllBookResBeanNew.DataBean.IdiomBean idiomBean;
    private AllBookResBeanNew.DataBean.PicWriteBean picWriteBean;
    private AllBookResBeanNew.DataBean.PicWriteBean styWriteBean;
    /**
     * One Properties object reused for every custom statistics event, so a key set for one event
     * stays in it and is sent again with later events.
     */
    Properties prop = new Properties();

    /**
     * Header inflated in bindViews and attached as the grid adapter's header, so its children are
     * not reachable through the ButterKnife bindings and are found with findViewById.
     */
    private ConstraintLayout headView;
    private RecyclerView recyclerView_banner;
    private LinearLayout linear_title_h;
    private TextView tv_title_head;
    private ImageView img_yueli_head;

    private RelativeLayout constraint_daily;
    private RelativeLayout constraint_write;
    private TextView tv_home_daka, tv_home_mingshi, tv_home_duxie, tv_home_xuexiao;
    private RelativeLayout rel_daily_price;
    private TextView tv_daily_name, tv_daily_introduce, tv_daily_introduce_t, tv_daily_price, tv_daily_state, tv_daily_price_unit, tv_daily_renew;
    private RelativeLayout rel_write_price;
    private View view_top_h;
    private TextView tv_write_name, tv_write_introduce, tv_write_introduce_t, tv_write_price, tv_write_state, tv_write_price_unit, tv_write_renew;
    private RelativeLayout constraint_idioms;
    private RelativeLayout rel_idioms_price;
    private TextView tv_idioms_name, tv_idioms_introduce, tv_idioms_introduce_t, tv_idioms_price, tv_idioms_state, tv_idioms_price_unit, tv_idioms_renew;
    private RelativeLayout constraint_picture_write;
    private RelativeLayout rel_picture_write_price;
    private TextView tv_picture_write_name, tv_picture_write_introduce, tv_picture_write_introduce_t, tv_picture_write_price, tv_picture_write_state, tv_picture_write_price_unit, tv_picture_write_renew;
    private RelativeLayout constraint_study_write;
    private RelativeLayout rel_study_write_price;
    private TextView tv_study_write_name, tv_study_write_introduce, tv_study_write_introduce_t, tv_study_write_price, tv_study_write_state, tv_study_write_price_unit, tv_study_write_renew;
    /**
     * Featured-course list inside the header; its adapter is replaced on every header rebuild.
     */
    private MyListView listview_excellent;

    /**
     * Display options shared by every banner image, built once in onCreateCustomerView.
     */
    DisplayImageOptions imageOptions;

    /**
     * Heading above the course grid, shown only when a full load returns at least one course.
     */
    private TextView textView13;
    private static final String WEB_CACHE_RESPONSE = "web_cache_response";
    /**
     * Read from StoreUtils once when the view is created; memberId goes into every page request,
     * so a change in login state shows only after the view is created again.
     */
    private String memberId, token;


    /**
     * Backing list handed to allBookCourseListAdapter; it is only ever cleared and refilled in
     * place, never reassigned, so the adapter keeps seeing the same list object.
     */
    private List<AllBookResBeanNew.DataBean.AllCourseListBean> allList = new ArrayList<>();
    private AllBookCourseListAdapter allBookCourseListAdapter;
    /**
     * Banner data; setHeadData fills it and builds the carousel only while it is null or empty, so
     * later refreshes keep the first banners.
     */
    private List<AllBookResBeanNew.DataBean.BannerBean> bannerList = new ArrayList<>();
    /**
     * Featured-course data, replaced with the server's list on every header rebuild and read by
     * the list item click listener.
     */
    private List<AllBookResBeanNew.DataBean.ExcellentCourseBean> excellentList = new ArrayList<>();
    /**
     * Most recent response passed to setResponseInfo; setHeadData reads every header section from
     * it.
     */
    private AllBookResBeanNew allBookResBeanNew;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity serves as the Context for every later call, including the statistics,
        // login and storage helpers.
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        // Both limits are density-dependent; on a screen with a density factor of 3, 22 dp becomes
        // 66 px, and that is the distance the title fade takes.
        scaleTileVale = Utils.dipToPx(mContext, 22);
        maxTileVale = Utils.dipToPx(mContext, 75);

        // Banners are cached in memory and on disk, show the same placeholder while loading, on
        // failure and for an empty URI, get corners rounded with a 6 dp radius, and are decoded as
        // RGB_565 at two bytes per pixel instead of four.
        imageOptions = new DisplayImageOptions.Builder()//
                .cacheInMemory(true)//
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)//
                .showImageForEmptyUri(R.mipmap.tu_weijiazai_banner)//
                .showImageOnFail(R.mipmap.tu_weijiazai_banner)//
                .showImageOnLoading(R.mipmap.tu_weijiazai_banner)
                .displayer(new RoundedBitmapDisplayer(Utils.dipToPx(mContext, 6)))
                .cacheOnDisc(true)//
                .bitmapConfig(Bitmap.Config.RGB_565)//
                .build();
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_allbook_new_layout, container, false);
    }

    @Override
    protected void bindViews(View view) {
        // The floating title starts hidden; the scroll listener shows it and fades it in once the
        // header has moved up.
        linearTitle.setVisibility(View.GONE);

        // Reads the physical display width through the WindowManager; getActivity() must be
        // non-null here, since the view is being bound for an attached fragment.
        WindowManager wm = this.getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        scrWidth = dm.widthPixels;

        // Inflated with a null parent because the adapter, not this fragment, later places it as
        // the grid's header row.
        headView = (ConstraintLayout) ConstraintLayout.inflate(mContext, R.layout.head_allbook_booklist_new_layout, null);
        recyclerView_banner = headView.findViewById(R.id.recyclerView_banner);
        linear_title_h = headView.findViewById(R.id.linear_title_h);
        tv_title_head = headView.findViewById(R.id.tv_title_head);
        img_yueli_head = headView.findViewById(R.id.img_yueli_head);
        // Each setOnClickListener(this) routes the tap to this fragment's onClick, which tells the
        // targets apart by view id.
        img_yueli_head.setOnClickListener(this);

        constraint_daily = headView.findViewById(R.id.constraint_daily);
        // Tapping a card root opens the course if it has been bought, and its sale page otherwise.
        constraint_daily.setOnClickListener(this);
        constraint_write = headView.findViewById(R.id.constraint_write);
        constraint_write.setOnClickListener(this);
        tv_home_daka = headView.findViewById(R.id.tv_home_daka);
        tv_home_mingshi = headView.findViewById(R.id.tv_home_mingshi);
        tv_home_duxie = headView.findViewById(R.id.tv_home_duxie);
        tv_home_xuexiao = headView.findViewById(R.id.tv_home_xuexiao);
        // The four shortcut buttons send statistics and then open their own screens, some only
        // when online and logged in.
        tv_home_daka.setOnClickListener(this);
        tv_home_mingshi.setOnClickListener(this);
        tv_home_duxie.setOnClickListener(this);
        tv_home_xuexiao.setOnClickListener(this);
        rel_daily_price = headView.findViewById(R.id.rel_daily_price);
        tv_daily_name = headView.findViewById(R.id.tv_daily_name);
        tv_daily_introduce = headView.findViewById(R.id.tv_daily_introduce);
        tv_daily_introduce_t = headView.findViewById(R.id.tv_daily_introduce_t);
        tv_daily_price = headView.findViewById(R.id.tv_daily_price);
        tv_daily_state = headView.findViewById(R.id.tv_daily_state);
        tv_daily_price_unit = headView.findViewById(R.id.tv_daily_price_unit);
        tv_daily_renew = headView.findViewById(R.id.tv_daily_renew);
        // Renewal link, made visible only for a bought course whose bean has isRenewal "1".
        tv_daily_renew.setOnClickListener(this);


        rel_write_price = headView.findViewById(R.id.rel_write_price);
        tv_write_name = headView.findViewById(R.id.tv_write_name);
        tv_write_introduce = headView.findViewById(R.id.tv_write_introduce);
        tv_write_introduce_t = headView.findViewById(R.id.tv_write_introduce_t);
        tv_write_price = headView.findViewById(R.id.tv_write_price);
        tv_write_state = headView.findViewById(R.id.tv_write_state);
        tv_write_price_unit = headView.findViewById(R.id.tv_write_price_unit);
        tv_write_renew = headView.findViewById(R.id.tv_write_renew);
        tv_write_renew.setOnClickListener(this);

        constraint_idioms = headView.findViewById(R.id.constraint_idioms);
        constraint_idioms.setOnClickListener(this);
        rel_idioms_price = headView.findViewById(R.id.rel_idioms_price);
        tv_idioms_name = headView.findViewById(R.id.tv_idioms_name);
        tv_idioms_introduce = headView.findViewById(R.id.tv_idioms_introduce);
        tv_idioms_introduce_t = headView.findViewById(R.id.tv_idioms_introduce_t);
        tv_idioms_price = headView.findViewById(R.id.tv_idioms_price);
        tv_idioms_state = headView.findViewById(R.id.tv_idioms_state);
        tv_idioms_price_unit = headView.findViewById(R.id.tv_idioms_price_unit);
        tv_idioms_renew = headView.findViewById(R.id.tv_idioms_renew);
        tv_idioms_renew.setOnClickListener(this);

        constraint_picture_write = headView.findViewById(R.id.constraint_picture_write);
        constraint_picture_write.setOnClickListener(this);
        rel_picture_write_price = headView.findViewById(R.id.rel_picture_write_price);
        tv_picture_write_name = headView.findViewById(R.id.tv_picture_write_name);
        tv_picture_write_introduce = headView.findViewById(R.id.tv_picture_write_introduce);
        tv_picture_write_introduce_t = headView.findViewById(R.id.tv_picture_write_introduce_t);
        tv_picture_write_price = headView.findViewById(R.id.tv_picture_write_price);
        tv_picture_write_state = headView.findViewById(R.id.tv_picture_write_state);
        tv_picture_write_price_unit = headView.findViewById(R.id.tv_picture_write_price_unit);
        tv_picture_write_renew = headView.findViewById(R.id.tv_picture_write_renew);
        tv_picture_write_renew.setOnClickListener(this);

        constraint_study_write = headView.findViewById(R.id.constraint_study_write);
        constraint_study_write.setOnClickListener(this);
        rel_study_write_price = headView.findViewById(R.id.rel_study_write_price);
        tv_study_write_name = headView.findViewById(R.id.tv_study_write_name);
        tv_study_write_introduce = headView.findViewById(R.id.tv_study_write_introduce);
        tv_study_write_introduce_t = headView.findViewById(R.id.tv_study_write_introduce_t);
        tv_study_write_price = headView.findViewById(R.id.tv_study_write_price);
        tv_study_write_state = headView.findViewById(R.id.tv_study_write_state);
        tv_study_write_price_unit = headView.findViewById(R.id.tv_study_write_price_unit);
        tv_study_write_renew = headView.findViewById(R.id.tv_study_write_renew);
        tv_study_write_renew.setOnClickListener(this);

        // The featured list lives in the header, so its item click listener can only be set after
        // this lookup, in initListeners.
        listview_excellent = headView.findViewById(R.id.listview_excellent);
        textView13 = headView.findViewById(R.id.textView13);

    }

    @Override
    protected void initViews() {
        // Keeps the grid from taking focus in touch mode.
        recyclerView.setFocusableInTouchMode(false);

        // Two columns; the scroll listener later casts this manager to LinearLayoutManager, which
        // works because GridLayoutManager extends it.
        GridLayoutManager mgr=new MyGridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(mgr);

        // The adapter is given allList itself, so the clear and addAll calls in setResponseInfo
        // followed by notifyDataSetChanged are enough to update the grid.
        allBookCourseListAdapter=new AllBookCourseListAdapter(allList);
        recyclerView.setAdapter(allBookCourseListAdapter);
        // headView must already be inflated, which bindViews guarantees.
        allBookCourseListAdapter.addHeaderView(headView);

        // Opens the detail screen of a tapped grid course; the index check stops a position
        // outside allList from reaching allList.get.
        allBookCourseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // When offline, a toast is the only result and no screen opens.
                if (!NetUtils.isNetworkConnected(mContext)) {
                    AbDialogUtil.addToastView(mContext, "当前网络不可用", Toast.LENGTH_LONG);
                } else {
                    if (i >= 0 && i < allList.size()) {
                        AllBookResBeanNew.DataBean.AllCourseListBean allClassbean = allList.get(i);

                        Intent intent;
                        // A courseType of "4" opens BookDetailNoTimeActivity and any other value
                        // opens BookDetailActivityT; getCourseType must not return null, since
                        // equals is called on it.
                        if (allClassbean.getCourseType().equals("4")) {
                            //点读版
                            intent = new Intent(getActivity(), BookDetailNoTimeActivity.class);
                        } else {
                            intent = new Intent(getActivity(), BookDetailActivityT.class);
                        }

                        //行为统计
                        prop.setProperty("book_type","经典");
                        StatService.trackCustomKVEvent(mContext, "p_enter_bookdetails", prop);

                        // Title, product id as courseId, cover, start time and grade group are
                        // passed, with moocClassId fixed to "0".
                        intent.putExtra("title", allClassbean.getCourseTitle());
                        intent.putExtra("courseId", allClassbean.getProductId());
                        intent.putExtra("courseCover", allClassbean.getCourseCover());//灰色图
                        intent.putExtra("courseStartTime", allClassbean.getCourseStartTime());
                        intent.putExtra("courseGradeGroup",allClassbean.getGradeGroup());
                        intent.putExtra("moocClassId", "0");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        // After the base class work, the first load uses type 0, which shows the progress dialog
        // instead of a refresh animation.
        super.getDateForService();
        getDateFromService(0);
    }

    @Override
    protected void initListeners() {
        // Both gestures are enabled here; load-more is switched off once the pages run out and
        // switched back on by the next refresh.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh: offline it stops the animation as failed; online it re-enables
        // load-more, resets page to 1 and pageTotal to 0, and requests type 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (!NetUtils.isNetworkConnected(mContext)) {
                    showToast("没有网络，请连接网络");
                    refreshlayout.finishRefresh(false);
                } else {
                    refreshlayout.setEnableLoadMore(true);
                    page = 1;
                    pageTotal = 0;
                    getDateFromService(1);
                }
            }
        });
        // Load-more requests the next page only while page < pageTotal; for example, on page 2 of
        // 5 it asks for page 3, while on page 5 of 5 it shows a toast, marks no more data and
        // disables load-more until a refresh.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (!NetUtils.isNetworkConnected(mContext)) {
                    showToast("没有网络，请连接网络");
                    refreshlayout.finishLoadMore(false);
                } else if (page < pageTotal) {
                    // Raised before the request so that the request sends the new number; the
                    // failure paths roll it back.
                    page++;
                    getDateFromService(2);
                } else {
                    showToast("没有更多数据");
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    refreshlayout.setEnableLoadMore(false);
                }
            }
        });

        // Featured-course tap: it uploads a sale-click log holding the product name, type and id,
        // then opens the sale URL through Utils.isOldWebview with the argument 9, as the card
        // clicks do.
        listview_excellent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a list the server left null or empty and against a position
                // outside it.
                if (excellentList != null && excellentList.size() > 0 && position >= 0 && position < excellentList.size()) {
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:精品课程");

                    logList.add("event_type:sale");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:跳转课程");
                    logList.add("pn:" + excellentList.get(position).getProductName());
                    logList.add("type:" + excellentList.get(position).getProductType());
                    logList.add("p_id:" + excellentList.get(position).getProductId());

                    // 上传处理结果
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);

                    Utils.isOldWebview(mContext, excellentList.get(position).getSaleUrl(), 9);
                }

            }
        });

        // Shows or hides the back-to-top button and cross-fades the header's own title with the
        // floating title bar, based on how far the header row has scrolled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Position 0 is the header row, so above 1 the button shows, below 1 it hides and
                // the fade is computed, and at exactly 1 nothing changes.
                int visibleFirstPos = linearLayoutManager.findFirstVisibleItemPosition();
                if(visibleFirstPos>1) {
                    if(toTopBtn.getVisibility()!=View.VISIBLE) {
                        toTopBtn.setVisibility(View.VISIBLE);
                    }
                }else if(visibleFirstPos<1){
                    if(toTopBtn.getVisibility()!=View.GONE) {
                        toTopBtn.setVisibility(View.GONE);
                    }
                    // The header's top offset, which is negative once it scrolls up, gives the
                    // scroll distance; if the header is no longer laid out, h stays 0.
                    View recyclerViewChildView = linearLayoutManager.findViewByPosition(0);//排除第一个
                    float h = 0;
                    if (recyclerViewChildView != null) {
                        h = Math.abs(recyclerViewChildView.getTop());
                    }
                    float scrHh = h;//滚动了多少高度，类似于scrollView的getScroll()
                    float alpha;
                    // Worked example with scaleTileVale at 66 px: a scroll of 33 px gives alpha
                    // 0.5 with the divider hidden, a scroll of 66 px or more gives alpha 1 with
                    // the divider shown, and a scroll of 0 hides the floating bar.
                    if (scrHh <= 0) {
                        alpha = 0;
                        viewLine.setVisibility(View.GONE);//放在这个里面可以保证当滚动停止时，该显示的显示，该隐藏的隐去。
                        linearTitle.setVisibility(View.GONE);
                    } else if (scrHh < scaleTileVale) {
                        alpha = scrHh / scaleTileVale;
                        viewLine.setVisibility(View.GONE);
                        linearTitle.setVisibility(View.VISIBLE);
                    } else {
                        alpha = 1;
                        viewLine.setVisibility(View.VISIBLE);
                        linearTitle.setVisibility(View.VISIBLE);
                    }
                    // The header elements take 1 - alpha and the floating ones take alpha, so the
                    // two titles always sum to full opacity while they swap.
                    ViewHelper.setAlpha(tv_title_head, 1 - alpha);
                    ViewHelper.setAlpha(img_yueli_head, 1 - alpha);
                    ViewHelper.setAlpha(linear_title_h, 1 - alpha);

                    ViewHelper.setAlpha(tvTitle, alpha);
                    ViewHelper.setAlpha(imgYueli, alpha);
                    ViewHelper.setAlpha(linearTitle, alpha);
                    LogUtil.e("scaleTv", "//" + alpha);

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_home_daka://共读打卡
            {
                // Sets m_first_btn_type on the shared prop before each shortcut event, so the
                // value always names the button just tapped.
                prop.setProperty("m_first_btn_type", "共读打卡");
                StatService.trackCustomKVEvent(mContext, "m_first_fragment", prop);

                // When not logged in, no screen opens and no log is uploaded, but the statistics
                // event above has already been sent.
                if (Utils.isLoginNormal(mContext)) {
                    intent = new Intent(getActivity(), PunchCardActivity.class);
                    startActivity(intent);

                    ArrayList<String> logListPunchC = new ArrayList<>();
                    logListPunchC.add("pt:经典首页");
                    logListPunchC.add("event_type:home_action");
                    logListPunchC.add("bhv_type:click");
                    logListPunchC.add("bhv_name:点击共读打卡");

                    // 上传处理结果
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logListPunchC);
                }
            }
            break;
            case R.id.tv_home_mingshi://家长公开课
                prop.setProperty("m_first_btn_type", "公开课");
                StatService.trackCustomKVEvent(mContext, "m_first_fragment", prop);

                // This case has no login check; when online it launches the mini program and then
                // uploads its log entry.
                if (!NetUtils.isNetworkConnected(mContext)) {
                    AbDialogUtil.addToastView(mContext, "当前网络不可用", Toast.LENGTH_LONG);
                } else {
                    //跳转小程序
                    gotoMiniProgram(mContext);

                    ArrayList<String> logListMini = new ArrayList<>();
                    logListMini.add("pt:经典首页");
                    logListMini.add("event_type:home_action");
                    logListMini.add("bhv_type:click");
                    logListMini.add("bhv_name:点击家长公开课");

                    // 上传处理结果
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logListMini);
                }
                break;
            case R.id.tv_home_duxie://必背古诗
            {
                prop.setProperty("m_first_btn_type","必背古诗");
                StatService.trackCustomKVEvent(mContext,"m_first_fragment",prop);
                // Unlike the punch-card case, this checks the network before the login check.
                if (!NetUtils.isNetworkConnected(mContext)) {
                    AbDialogUtil.addToastView(mContext, "当前网络不可用", Toast.LENGTH_LONG);
                } else {
                    if (Utils.isLoginNormal(mContext)) {
                        intent = new Intent(getActivity(), PoetryStudyActivity.class);
                        startActivity(intent);

                        ArrayList<String> logListPoetry = new ArrayList<>();
                        logListPoetry.add("pt:经典首页");

                        logListPoetry.add("event_type:home_action");
                        logListPoetry.add("bhv_type:click");
                        logListPoetry.add("bhv_name:点击必背古诗");

                        // 上传处理结果
                        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logListPoetry);
                    }
                }
            }
            break;
            case R.id.tv_home_xuexiao://成语接龙
            {
                prop.setProperty("m_first_btn_type","成语接龙");
                StatService.trackCustomKVEvent(mContext,"m_first_fragment",prop);
                if (!NetUtils.isNetworkConnected(mContext)) {
                    AbDialogUtil.addToastView(mContext, "当前网络不可用", Toast.LENGTH_LONG);
                } else {
                    if (Utils.isLoginNormal(mContext)) {
                        // Fully qualified because a different HomeActivity is imported for the
                        // idioms course card.
                        startActivity(new Intent(mContext, com.zalletra.main.relayIdioms.activity.HomeActivity.class));

                        ArrayList<String> logListAboutMe = new ArrayList<>();
                        logListAboutMe.add("pt:经典首页");
                        logListAboutMe.add("event_type:home_action");
                        logListAboutMe.add("bhv_type:click");
                        logListAboutMe.add("bhv_name:点击成语接龙");

                        // 上传处理结果
                        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logListAboutMe);
                    }
                }
            }
             break;
            case R.id.img_yueli_head:
                // Same destination and login check as the floating title's img_yueli in
                // onViewClicked.
                if (Utils.isLoginNormal(mContext)) {
                    startActivity(new Intent(mContext, FusionMessageActivity.class));
                }
                break;
            case R.id.constraint_daily:
                // isBuyDaily comes from setDailyStudyRecord; when the course is not bought and
                // dailySentenceBean is still null, because no response has arrived, the tap does
                // nothing.
                if (isBuyDaily) {
                    //行为统计
                    Utils.statisticMTA(getActivity(), "YSX_course_day_study", "day_study_state", "D2_每日一句_学习");
                    // Sets day_stu on the shared prop without sending an event here, so it goes
                    // out with a later event that uses prop.
                    prop.setProperty("day_stu","type5");
                    //已经购买
                    intent = new Intent(mContext, DailySentenceDetailActivityNew.class);
                    startActivity(intent);
                } else {
                    if (dailySentenceBean != null) {
                        ArrayList<String> logList = new ArrayList<>();
                        logList.add("pt:精品课程");

                        logList.add("event_type:sale");
                        logList.add("bhv_type:click");
                        logList.add("bhv_name:跳转课程");
                        logList.add("pn:" + dailySentenceBean.getProductName());
                        logList.add("type:" + dailySentenceBean.getProductType());
                        logList.add("p_id:" + dailySentenceBean.getProductId());

                        // 上传处理结果
                        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);

                        //行为统计
                        Utils.statisticMTA(getActivity(), "YSX_course_day_study", "day_study_state", "D1_每日一句_试听");
                        //没有购买
                        Utils.isOldWebview(mContext, dailySentenceBean.getSaleUrl(), 9);//购买页面
                    }
                }
                break;
            // Same bought-or-sale branching as the daily card, using isBuyWrite and
            // dailyParagraphBean.
            case R.id.constraint_write:
                if (isBuyWrite) {
                    Utils.statisticMTA(getActivity(), "YSX_writing_fodder_study", "writing_fodder_study_state", "E2_每日一段_学习");
                    prop.setProperty("day_stu","type5");
                    //已经购买
                    intent = new Intent(mContext, WritingMaterialsActivity.class);
                    startActivity(intent);
                } else {
                    if (dailyParagraphBean != null) {
                        ArrayList<String> logList = new ArrayList<>();
                        logList.add("pt:精品课程");

                        logList.add("event_type:sale");
                        logList.add("bhv_type:click");
                        logList.add("bhv_name:跳转课程");
                        logList.add("pn:" + dailyParagraphBean.getProductName());
                        logList.add("type:" + dailyParagraphBean.getProductType());
                        logList.add("p_id:" + dailyParagraphBean.getProductId());

                        // 上传处理结果
                        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);

                        //行为统计
                        Utils.statisticMTA(getActivity(), "YSX_writing_fodder_study", "writing_fodder_study_state", "E1_每日一段_试听");
                        //没有购买
                        Utils.isOldWebview(mContext, dailyParagraphBean.getSaleUrl(), 9);
                    }
                }
                break;
            // Same branching with isBuyIdioms and idiomBean; a bought course opens the imported
            // idioms-course HomeActivity.
            case R.id.constraint_idioms:
                if (isBuyIdioms) {
                    Utils.statisticMTA(getActivity(), "YSX_writing_fodder_study", "writing_fodder_study_state", "E2_每日一段_学习");
                    prop.setProperty("day_stu","type5");
                    //已经购买
                    intent = new Intent(mContext, HomeActivity.class);
                    startActivity(intent);
                } else {
                    if (idiomBean != null) {
                        ArrayList<String> logList = new ArrayList<>();
                        logList.add("pt:精品课程");

                        logList.add("event_type:sale");
                        logList.add("bhv_type:click");
                        logList.add("bhv_name:跳转课程");
                        logList.add("pn:" + idiomBean.getProductName());
                        logList.add("type:" + idiomBean.getProductType());
                        logList.add("p_id:" + idiomBean.getProductId());

                        // 上传处理结果
                        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);

                        //行为统计
                        Utils.statisticMTA(getActivity(), "YSX_writing_fodder_study", "writing_fodder_study_state", "E1_每日一段_试听");
                        //没有购买
                        Utils.isOldWebview(mContext, idiomBean.getSaleUrl(), 9);
                    }
                }
                break;
            // Same branching with isBuyPictureWrite and picWriteBean.
            case R.id.constraint_picture_write:
                if (isBuyPictureWrite) {
                    Utils.statisticMTA(getActivity(), "YSX_writing_fodder_study", "writing_fodder_study_state", "E2_每日一段_学习");
                    prop.setProperty("day_stu","type5");
                    //已经购买
                    intent = new Intent(mContext, PictureWriteActivity.class);
                    startActivity(intent);
                } else {
                    if (picWriteBean != null) {
                        ArrayList<String> logList = new ArrayList<>();
                        logList.add("pt:精品课程");

                        logList.add("event_type:sale");
                        logList.add("bhv_type:click");
                        logList.add("bhv_name:跳转课程");
                        logList.add("pn:" + picWriteBean.getProductName());
                        logList.add("type:" + picWriteBean.getProductType());
                        logList.add("p_id:" + picWriteBean.getProductId());

                        // 上传处理结果
                        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);

                        //行为统计
                        Utils.statisticMTA(getActivity(), "YSX_writing_fodder_study", "writing_fodder_study_state", "E1_每日一段_试听");
                        //没有购买
                        Utils.isOldWebview(mContext, picWriteBean.getSaleUrl(), 9);
                    }
                }
                break;
            // Same branching with isBuyStudyWrite and styWriteBean.
            case R.id.constraint_study_write:
                if (isBuyStudyWrite) {
                    Utils.statisticMTA(getActivity(), "YSX_writing_fodder_study", "writing_fodder_study_state", "E2_每日一段_学习");
                    prop.setProperty("day_stu","type5");
                    //已经购买
                    intent = new Intent(mContext, StudyWriteActivity.class);
                    startActivity(intent);
                } else {
                    if (styWriteBean != null) {
                        ArrayList<String> logList = new ArrayList<>();
                        logList.add("pt:精品课程");

                        logList.add("event_type:sale");
                        logList.add("bhv_type:click");
                        logList.add("bhv_name:跳转课程");
                        logList.add("pn:" + styWriteBean.getProductName());
                        logList.add("type:" + styWriteBean.getProductType());
                        logList.add("p_id:" + styWriteBean.getProductId());

                        // 上传处理结果
                        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);

                        //行为统计
                        Utils.statisticMTA(getActivity(), "YSX_writing_fodder_study", "writing_fodder_study_state", "E1_每日一段_试听");
                        //没有购买
                        Utils.isOldWebview(mContext, styWriteBean.getSaleUrl(), 9);
                    }
                }
                break;
            // Renewal taps log the same sale click as the cards but open getRenewalUrl instead of
            // getSaleUrl.
            case R.id.tv_daily_renew:
                if (dailySentenceBean != null) {
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:精品课程");

                    logList.add("event_type:sale");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:跳转课程");
                    logList.add("pn:" + dailySentenceBean.getProductName());
                    logList.add("type:" + dailySentenceBean.getProductType());
                    logList.add("p_id:" + dailySentenceBean.getProductId());

                    // 上传处理结果
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);
                    // The link is only visible for a bought course with isRenewal "1", and the
                    // null check covers a tap before any data has arrived.
                    Utils.isOldWebview(mContext, dailySentenceBean.getRenewalUrl(), 9);
                }
                break;
            case R.id.tv_write_renew:
                if (dailyParagraphBean != null) {
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:精品课程");

                    logList.add("event_type:sale");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:跳转课程");
                    logList.add("pn:" + dailyParagraphBean.getProductName());
                    logList.add("type:" + dailyParagraphBean.getProductType());
                    logList.add("p_id:" + dailyParagraphBean.getProductId());

                    // 上传处理结果
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);

                    Utils.isOldWebview(mContext, dailyParagraphBean.getRenewalUrl(), 9);
                }
                break;
            case R.id.tv_idioms_renew:
                if (idiomBean != null) {
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:精品课程");

                    logList.add("event_type:sale");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:跳转课程");
                    logList.add("pn:" + idiomBean.getProductName());
                    logList.add("type:" + idiomBean.getProductType());
                    logList.add("p_id:" + idiomBean.getProductId());

                    // 上传处理结果
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);

                    Utils.isOldWebview(mContext, idiomBean.getRenewalUrl(), 9);
                }
                break;
            case R.id.tv_picture_write_renew:
                if (picWriteBean != null) {
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:精品课程");

                    logList.add("event_type:sale");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:跳转课程");
                    logList.add("pn:" + picWriteBean.getProductName());
                    logList.add("type:" + picWriteBean.getProductType());
                    logList.add("p_id:" + picWriteBean.getProductId());

                    // 上传处理结果
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);

                    Utils.isOldWebview(mContext, picWriteBean.getRenewalUrl(), 9);
                }
                break;
            case R.id.tv_study_write_renew:
                if (styWriteBean != null) {
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:精品课程");

                    logList.add("event_type:sale");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:跳转课程");
                    logList.add("pn:" + styWriteBean.getProductName());
                    logList.add("type:" + styWriteBean.getProductType());
                    logList.add("p_id:" + styWriteBean.getProductId());

                    // 上传处理结果
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);

                    Utils.isOldWebview(mContext, styWriteBean.getRenewalUrl(), 9);
                }
                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setDailyStudyRecord();
        }
    }

    /**
     * Copies every header section out of allBookResBeanNew, which must hold a response whose
     * getData() is not null; it is called only from setResponseInfo for full loads.
     */
    private void setHeadData() {
        dailySentenceBean = allBookResBeanNew.getData().getDailySentence();
        dailyParagraphBean = allBookResBeanNew.getData().getDailyParagraph();
        idiomBean = allBookResBeanNew.getData().getIdiom();
        picWriteBean = allBookResBeanNew.getData().getPicAndWrite();
        styWriteBean = allBookResBeanNew.getData().getPicAndWrite();
        excellentList = allBookResBeanNew.getData().getExcellentCourse();

        // A new adapter is built on each rebuild, which also drops any list the earlier adapter
        // held.
        AllBookExcellentAdapter allBookExcellentAdapter = new AllBookExcellentAdapter(mContext, excellentList, scrWidth);
        listview_excellent.setAdapter(allBookExcellentAdapter);

        // Each card is filled only when its bean is present; a missing bean leaves that card
        // showing whatever the earlier response or the layout put there.
        if (dailySentenceBean != null) {
            tv_daily_name.setText(dailySentenceBean.getProductName());
            setDailyStudyRecord();
        }
        if (dailyParagraphBean != null) {
            tv_write_name.setText(dailyParagraphBean.getProductName());
            setWriteFodderStudyRecord();
        }
        if (idiomBean != null) {
            tv_idioms_name.setText(idiomBean.getProductName());
            setIdiomsStudyRecord();
        }
        if (picWriteBean != null) {
            tv_picture_write_name.setText(picWriteBean.getProductName());
            setPictureWriteStudyRecord();
        }
        if (styWriteBean != null) {
            tv_study_write_name.setText(styWriteBean.getProductName());
            setStudyWriteStudyRecord();
        }

        // The carousel is built only while bannerList is empty, so the banners from the first
        // response stay for the life of the fragment.
        if (bannerList == null || bannerList.size() <= 0) {
            bannerList = allBookResBeanNew.getData().getBanner();
            initRecyView(bannerList);
        }
    }

    /**
     * Fills the idioms card; the price string is split on "#" into an amount and a unit, so
     * "99#/year" gives "99元" and "/year", "99" gives "99元" and an empty unit, and an empty string
     * leaves both empty.
     */
    private void setIdiomsStudyRecord() {
        // The view null checks let it return early if the header views have not been looked up
        // yet.
        if (tv_idioms_state != null && tv_idioms_introduce != null && idiomBean != null) {
            // getProductPrice must not return null; a string that starts with "#" still fills only
            // the unit.
            String[] price = idiomBean.getProductPrice().split("#");
            String priceOne = "";
            String priceTwo = "";
            if (price[0] != null && !"".equals(price[0])) {
                priceOne = price[0] + "元";
            }
            if (price.length == 2 && price[1] != null && !"".equals(price[1])) {
                priceTwo = price[1];
            }

            // The bought state needs both a logged-in user and isRole "1"; a bought course shows
            // the continue text and hides the price, while otherwise the free-trial text and the
            // price are shown.
            if (Utils.isLogin(mContext) && "1".equals(idiomBean.getIsRole())) {
                isBuyIdioms = true;
                tv_idioms_state.setText("继续学习");
                // getIsRenewal must not return null on the bought path, since equals is called on
                // it.
                if (idiomBean.getIsRenewal().equals("1")) {
                    tv_idioms_renew.setVisibility(View.VISIBLE);
                } else {
                    tv_idioms_renew.setVisibility(View.GONE);
                }
                rel_idioms_price.setVisibility(View.GONE);
            } else {
                isBuyIdioms = false;
                tv_idioms_state.setText("免费试听");
                rel_idioms_price.setVisibility(View.VISIBLE);
                tv_idioms_price.setText(priceOne);
                tv_idioms_price_unit.setText(priceTwo);
            }
            // The two description lines are set in both branches.
            tv_idioms_introduce.setText(idiomBean.getDescripe1());
            tv_idioms_introduce_t.setText(idiomBean.getDescripe2());
        }
    }

    /**
     * Same price parsing, bought check and layout rules as the idioms card, applied to
     * picWriteBean and its views.
     */
    private void setPictureWriteStudyRecord() {
        if (tv_picture_write_state != null && tv_picture_write_introduce != null && picWriteBean != null) {
            String[] price = picWriteBean.getProductPrice().split("#");
            String priceOne = "";
            String priceTwo = "";
            if (price[0] != null && !"".equals(price[0])) {
                priceOne = price[0] + "元";
            }
            if (price.length == 2 && price[1] != null && !"".equals(price[1])) {
                priceTwo = price[1];
            }

            if (Utils.isLogin(mContext) && "1".equals(picWriteBean.getIsRole())) {
                isBuyPictureWrite = true;
                tv_picture_write_state.setText("继续学习");
                if (picWriteBean.getIsRenewal().equals("1")) {
                    tv_picture_write_renew.setVisibility(View.VISIBLE);
                } else {
                    tv_picture_write_renew.setVisibility(View.GONE);
                }
                rel_picture_write_price.setVisibility(View.GONE);
            } else {
                isBuyPictureWrite = false;
                tv_picture_write_state.setText("免费试听");
                rel_picture_write_price.setVisibility(View.VISIBLE);
                tv_picture_write_price.setText(priceOne);
                tv_picture_write_price_unit.setText(priceTwo);
            }
            tv_picture_write_introduce.setText(picWriteBean.getDescripe1());
            tv_picture_write_introduce_t.setText(picWriteBean.getDescripe2());
        }
    }
    /**
     * Same rules again, for styWriteBean and the study-write views.
     */
    private void setStudyWriteStudyRecord() {
        if (tv_study_write_state != null && tv_study_write_introduce != null && styWriteBean != null) {
            String[] price = styWriteBean.getProductPrice().split("#");
            String priceOne = "";
            String priceTwo = "";
            if (price[0] != null && !"".equals(price[0])) {
                priceOne = price[0] + "元";
            }
            if (price.length == 2 && price[1] != null && !"".equals(price[1])) {
                priceTwo = price[1];
            }

            if (Utils.isLogin(mContext) && "1".equals(styWriteBean.getIsRole())) {
                isBuyStudyWrite = true;
                tv_study_write_state.setText("继续学习");
                if (styWriteBean.getIsRenewal().equals("1")) {
                    tv_study_write_renew.setVisibility(View.VISIBLE);
                } else {
                    tv_study_write_renew.setVisibility(View.GONE);
                }
                rel_study_write_price.setVisibility(View.GONE);
            } else {
                isBuyStudyWrite = false;
                tv_study_write_state.setText("免费试听");
                rel_study_write_price.setVisibility(View.VISIBLE);
                tv_study_write_price.setText(priceOne);
                tv_study_write_price_unit.setText(priceTwo);
            }
            tv_study_write_introduce.setText(styWriteBean.getDescripe1());
            tv_study_write_introduce_t.setText(styWriteBean.getDescripe2());
        }
    }

    /**
     * Fills the daily card like the others, but when the course is bought and a non-empty
     * last-study record is stored, it shows that record in place of the two descriptions; it is
     * public and is also called from onHiddenChanged.
     */
    public void setDailyStudyRecord() {
        if (tv_daily_state != null && tv_daily_introduce != null && dailySentenceBean != null) {
            String[] price = dailySentenceBean.getProductPrice().split("#");
            String priceOne = "";
            String priceTwo = "";
            if (price[0] != null && !"".equals(price[0])) {
                priceOne = price[0] + "元";
            }
            if (price.length == 2 && price[1] != null && !"".equals(price[1])) {
                priceTwo = price[1];
            }

            if (Utils.isLogin(mContext) && "1".equals(dailySentenceBean.getIsRole())) {
                isBuyDaily = true;
                tv_daily_state.setText("继续学习");
                if (dailySentenceBean.getIsRenewal().equals("1")) {
                    tv_daily_renew.setVisibility(View.VISIBLE);
                } else {
                    tv_daily_renew.setVisibility(View.GONE);
                }
                rel_daily_price.setVisibility(View.GONE);
            } else {
                isBuyDaily = false;
                tv_daily_state.setText("免费试听");
                rel_daily_price.setVisibility(View.VISIBLE);
                tv_daily_price.setText(priceOne);
                tv_daily_price_unit.setText(priceTwo);
            }

            // Reads the last-study text that is stored on the device under this key.
            String dailyRecord = StoreUtils.getProperty(mContext, "home_daily_study_record_key");
            Log.e("dailyRecord", dailyRecord+"...//"+dailySentenceBean.getIsRole());

            //已购买且有学习记录时显示上次学习内容，否则显示介绍
            if (Utils.isLogin(mContext) && "1".equals(dailySentenceBean.getIsRole()) && dailyRecord != null && !("").equals(dailyRecord)) {
                tv_daily_introduce.setText("上次学习：");
                tv_daily_introduce_t.setText(dailyRecord);
            } else {
                tv_daily_introduce.setText(dailySentenceBean.getDescripe1());
                tv_daily_introduce_t.setText(dailySentenceBean.getDescripe2());
            }
        }
    }

    /**
     * Same price parsing and bought check for the daily-paragraph card; here the descriptions are
     * always shown, with no stored study record.
     */
    public void setWriteFodderStudyRecord() {
        if (tv_write_state != null && tv_write_introduce != null && dailyParagraphBean != null) {
            String[] price = dailyParagraphBean.getProductPrice().split("#");
            String priceOne = "";
            String priceTwo = "";
            if (price[0] != null && !"".equals(price[0])) {
                priceOne = price[0] + "元";
            }
            if (price.length == 2 && price[1] != null && !"".equals(price[1])) {
                priceTwo = price[1];
            }

            if (Utils.isLogin(mContext) && "1".equals(dailyParagraphBean.getIsRole())) {
                isBuyWrite = true;
                tv_write_state.setText("继续学习");
                if (dailyParagraphBean.getIsRenewal().equals("1")) {
                    tv_write_renew.setVisibility(View.VISIBLE);
                } else {
                    tv_write_renew.setVisibility(View.GONE);
                }
                rel_write_price.setVisibility(View.GONE);
            } else {
                isBuyWrite = false;
                tv_write_state.setText("免费试听");
                rel_write_price.setVisibility(View.VISIBLE);
                tv_write_price.setText(priceOne);
                tv_write_price_unit.setText(priceTwo);
            }
            tv_write_introduce.setText(dailyParagraphBean.getDescripe1());
            tv_write_introduce_t.setText(dailyParagraphBean.getDescripe2());
        }
    }

    /**
     * Handles the ButterKnife-bound views of the fragment layout itself, as opposed to the header
     * views that onClick handles.
     */
    @OnClick({R.id.img_yueli, R.id.toTopBtn, R.id.img_ov_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_yueli:
                if (Utils.isLoginNormal(mContext)) {
                    startActivity(new Intent(mContext, FusionMessageActivity.class));
                }
                break;
            case R.id.toTopBtn:
                // Posting queues the jump to the top on the grid's message queue, so it runs after
                // this click handler returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(0);
                    }
                });
                // Hidden at once so the button disappears without waiting for the scroll listener
                // to reach position 0.
                if(toTopBtn.getVisibility()!=View.GONE) {
                    toTopBtn.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 网络请求
     */
    private void getDateFromService(final int type) {
        if(type==0) {
            showProgressDialog();
        }

        LogUtil.e("respose_0", memberId + "//" + page);

        Map<String, RequestBody> map =new HashMap<>();
        map.put("page", RetrofitParmsUtils.convertToRequestBody(""+page));
        map.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        map.put("pageSize", RetrofitParmsUtils.convertToRequestBody("10"));

        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // so they can touch views directly.
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_HOME_ADDR)
                .getApiService()
                .getAllBookFragmentData(""+page,memberId,"10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<AllBookResBeanNew>() {

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is registered in the disposables collection inherited
                        // from BaseFragment.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(AllBookResBeanNew model) {
                        // The refresh or load-more animation, or the dialog for type 0, is closed
                        // before parsing, so it stops even when model is null.
                        if(type==1) {
                            refreshLayout.finishRefresh(true);
                        }else if(type==2) {
                            refreshLayout.finishLoadMore(true);
                        }else {
                            dismissProgressDialog();
                        }

                        // A null model stops the loading UI but leaves the lists and the page
                        // counter as they were.
                        if (model != null) {
                            //解析获取到的数据
                            setResponseInfo(type, model);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("respose_1", msg.toString()+"//"+msg.message+"//"+msg.code);

                        // On failure the same UI is closed as failed; for load-more the page step
                        // is undone, so after failing to load page 3, page returns to 2 and the
                        // next load-more asks for page 3 again.
                        if(type==1) {
                            refreshLayout.finishRefresh(false);
                        }else if(type==2) {
                            if(page>1) {
                                page--;
                            }
                            refreshLayout.finishLoadMore(false);
                        }else {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Parses number as a decimal int and returns defaultValue for null, empty or unparseable
     * input; for example "12" gives 12, while "abc" and "" give the default.
     */
    private int convertToInt(String number, int defaultValue) {
        int result = defaultValue;
        if (!TextUtils.isEmpty(number)) {
            try {
                result = Integer.parseInt(number);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Merges a response into the screen by the request type actionInit; it is reached only with a
     * non-null response from the success callback, and getReturnCode must not return null.
     */
    private void setResponseInfo(final int actionInit, AllBookResBeanNew respose) {
        allBookResBeanNew = respose;
        if (allBookResBeanNew != null) {
            // Any returnCode other than "0" leaves the list as it was, undoes a load-more page
            // step and shows the server's message.
            if (allBookResBeanNew.getReturnCode().equals("0")) {
                // Both counters take the server's values, and a missing or non-numeric value turns
                // into 0, which also ends load-more because 0 < 0 is false.
                page = convertToInt(allBookResBeanNew.getData().getPage(),0);
                pageTotal = convertToInt(allBookResBeanNew.getData().getPageTotal(),0);

                // Marks the end when the last page has arrived, for example page 1 of 1; for types
                // 0 and 1 this is cleared again just below, so there the listener's page <
                // pageTotal check is what ends paging.
                if(page==pageTotal) {
                    refreshLayout.setNoMoreData(true);
                }

                List<AllBookResBeanNew.DataBean.AllCourseListBean> allCourseList=allBookResBeanNew.getData().getAllCourseList();
                // Types 0 and 1 rebuild the header cards and replace the course list. Type 2 only
                // appends the new page to allList.
                if(actionInit==0||actionInit==1) {
                    allList.clear();
                    refreshLayout.setNoMoreData(false);
                    // The header is rebuilt before the grid data, so both come from the same
                    // response.
                    setHeadData();

                    if(allCourseList!=null&&allCourseList.size()>0) {
                        // An empty or null course list hides the grid heading and still notifies
                        // the adapter, which leaves only the header after the clear above.
                        textView13.setVisibility(View.VISIBLE);
                        allList.addAll(allCourseList);
                        allBookCourseListAdapter.notifyDataSetChanged();
                    }else {
                        textView13.setVisibility(View.GONE);
                        allBookCourseListAdapter.notifyDataSetChanged();
                    }
                    // A full load always returns to the top, so a refresh does not leave the view
                    // partway down a list that has been replaced.
                    recyclerView.scrollToPosition(0);
                }else {
                    // For load-more, an empty page changes nothing, and the page value from the
                    // server is still kept.
                    if(allCourseList!=null&&allCourseList.size()>0) {
                        allList.addAll(allCourseList);
                        allBookCourseListAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                //返回失败，直接弹出提示
                if (actionInit == 2 && page > 1) {
                    // Only load-more rolls the page back, because types 0 and 1 always ask for
                    // page 1.
                    page--;
                }
                showToast(allBookResBeanNew.getReturnMsg());
            }
        }
    }


    /**
     * Builds the banner carousel; the BannerLayoutManager is given the real number of banners, a
     * 12 dp value and 0.89f, while the adapter reports a far larger count for endless scrolling.
     */
    private void initRecyView(List<AllBookResBeanNew.DataBean.BannerBean> models) {
        MyAdapter myAdapter = new MyAdapter(models);
        BannerLayoutManager bannerLayoutManager = new BannerLayoutManager(mContext, recyclerView_banner, models.size(), 0, DisplayUtils.dip2px(mContext, 12), 0.89f);
        // Clears any fling listener already attached to the banner RecyclerView before the new
        // layout manager is set.
        recyclerView_banner.setOnFlingListener(null);
        recyclerView_banner.setLayoutManager(bannerLayoutManager);
        recyclerView_banner.setAdapter(myAdapter);
    }

    /**
     * Endless banner adapter: it reports Integer.MAX_VALUE items when it has data and maps every
     * position to a banner with position % size, so with 3 banners position 7 shows banner 1.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * This field shadows the fragment's own bannerList and holds the list passed to the
         * constructor.
         */
        List<AllBookResBeanNew.DataBean.BannerBean> bannerList = new ArrayList<>();

        public MyAdapter(List<AllBookResBeanNew.DataBean.BannerBean> bannerList) {
            this.bannerList = bannerList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_viewpager_new, parent, false);
            // Lets RecyclerScaleUtils adjust each new page view using the parent and a 12 dp
            // value.
            RecyclerScaleUtils.onCreateViewHolder(parent, view, DisplayUtils.dip2px(mContext, 12));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyAdapter.ViewHolder holder, final int position) {
            // Passes the virtual position and the huge item count, with an 8 dp value, to
            // RecyclerScaleUtils for this page.
            RecyclerScaleUtils.onBindViewHolder(holder.itemView, position, getItemCount(), DisplayUtils.dip2px(mContext, 8));
            //特殊情况可以使用 Glide，其他可以使用这个，不用指定大小

            ImageLoader.getInstance().displayImage(bannerList.get(position % bannerList.size()).getPublicityUrl(), holder.img, imageOptions);

            // The click handler captures the virtual position and applies the same modulo, so it
            // always matches the banner being shown.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = bannerList.get(position % bannerList.size()).getPublicityLink();
                    String publicityType = bannerList.get(position % bannerList.size()).getPublicityType();
                    // An empty or null link makes the tap do nothing.
                    if (url != null && !url.equals("")) {
                        // A link containing "productId" must hold at least three comma-separated
                        // parts; for example "productId:12,productCourseId:34,courseTitle:Poems"
                        // gives 12, 34 and Poems after the prefixes are stripped.
                        if (url.contains("productId")) {
                            String[] str = url.split(",");
                            //productId
                            final String productId = str[0].replace("productId:", "");
                            //productCourseId
                            final String productCourseId = str[1].replace("productCourseId:", "");
                            //courseTitle
                            String courseTitle = str[2].replace("courseTitle:", "");

                            //打开课程详情页
                            Intent intent = new Intent(getActivity(), BookDetailActivityT.class);
                            intent.putExtra("title", courseTitle);
                            intent.putExtra("courseId", productId);
                            // The parsed productCourseId is sent under the courseCover extra, and
                            // no start time or grade group is passed.
                            intent.putExtra("courseCover", productCourseId);
                            startActivity(intent);

                        } else {
                            ArrayList<String> logList = new ArrayList<>();
                            logList.add("pt:精品课程");


                            logList.add("event_type:sale");
                            logList.add("bhv_type:click");
                            logList.add("bhv_name:banner广告");
                            logList.add("p_id:" + bannerList.get(position%bannerList.size()).getProductId());

                            // 上传处理结果
                            LogCollectUtils.putClientToService(mContext.getApplicationContext(), "home_action", logList);

                            if ("market_webview".equals(publicityType)) {
                                Utils.isOldWebview(mContext, url, 9);
                            } else {
                                Utils.handleSkipLogic(mContext, url, "", publicityType, 1,null);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty list reports 0, which also avoids the modulo by zero that onBindViewHolder
            // would otherwise hit.
            return bannerList.isEmpty() ? 0 : Integer.MAX_VALUE;  // 设置 recyclerview 轮询
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img;

            public ViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.viewpager_image);
            }
        }
    }

    /**
     * Creates a WeChat API object for the app id and sends a request that launches the release
     * build of the mini program named in req.userName; any exception is printed and reported to
     * the user with a toast.
     */
    private void gotoMiniProgram(Context context) {
        try {
            String wxAppId = "YOUR_WX_APP_ID";
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wxAppId); //初始化一个WXAPI实例

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";//小程序的原始ID

            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("跳转错误，请重试");
        }
    }
}
