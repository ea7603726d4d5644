/*
 * Shows a timeline feed of posts in a ListView with a header, pull-to-refresh, load-more and a
 * two-column popup filter (grade, then course) that narrows the feed. getDataFromServer loads the
 * unfiltered feed and getShaiXuanFromServer the filtered one. Both put request fields in a map,
 * encrypt and sign it, fetch through Retrofit off the main thread, and merge the rows into
 * jobListBeans on the main thread by mode: 0 replaces, 1 prepends newer rows, 2 appends older
 * rows. A broadcast receiver, registered in onCreate and unregistered in onDestroy, lets the
 * detail screen send back praise and comment counts by row position, or reset to the full feed.
 * Filter state (isAllData, timeType, the ids and the page counters) is shared by the popup
 * handlers, the refresh listeners and both request builders.
 */
package com.zalletra.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalletra.adapters.FusionAdapter;
import com.zalletra.adapters.FusionSelClassAdapterNew;
import com.zalletra.adapters.FusionSelGradeAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResFusionlistBeanNew;
import com.zalletra.beanNew.ResTimeLineBean;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.FusionMessageActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.R;
import com.zalletra.main.UserProfileLineActivity;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * BaseFragment supplies showToast, the progress dialog, the disposables collection each request
 * adds its subscription to, and the click dispatch that routes setOnClickListener(this) to onClick
 * below.
 */
public class FusionFragmentNew extends BaseFragment {

    private View view;
    private ListView listView;
    protected TextView tv_fusion_msg;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout headView, popHeadView;
    protected RelativeLayout rel_fusion_msg;
    protected ImageView img_msg_user;
    /**
     * Static so updateNameImg and updateName can reach the header from outside without an
     * instance; both point at the views of whichever instance last ran initView and stay null
     * until then, which both static updaters check.
     */
    private static ImageView img_title;
    private static TextView title_name;

    /**
     * Rows the adapter shows; a ListView position minus the one header row indexes into this list.
     * Mode 0 replaces it by reference with the response list, which is why a new adapter is built
     * after every merge.
     */
    private List<ResTimeLineBean> jobListBeans = new ArrayList<>();
    private List<ResTimeLineBean> responseJoblist = new ArrayList<>();
    private FusionAdapter adapter;
    private ConstraintLayout rela_nodate;
    private Button btn_class;
    private Button btn_time_pop;
    private Button btn_type_pop;
    private Button btn_class_pop;
    private RelativeLayout rl_phone;
    private RelativeLayout rl_phone_pop;
    private PopupWindow myPopWindow;
    private RelativeLayout linear_class;
    private ListView listview_class;
    private ListView listview_book;
    private View viewall;

    private BroadcastReceiver broadcastReceiver;
    private FusionSelGradeAdapter gradeAdapter;
    private FusionSelClassAdapterNew classAdapter;
    /**
     * Last parsed response; load-more does nothing while it is still null, that is before any
     * response has arrived.
     */
    private ResFusionlistBeanNew fusionlistBean;
    /**
     * Grade entries from the most recent unfiltered response, replaced on every getDate call; the
     * filter popup only opens while this list has entries.
     */
    private List<ResFusionlistBeanNew.DataBean.MoocClassListBean> classList = new ArrayList<>();
    /**
     * Right-hand popup column, shared with classAdapter; grade clicks clear and refill it in place
     * so the adapter keeps seeing the same list object.
     */
    private List<ResFusionlistBeanNew.DataBean.MoocClassListBean.CourseListBean> courseList = new ArrayList<>();

    /**
     * While true, refresh and load-more go through the unfiltered feed; picking any course row
     * except the first row of grade 0 clears it.
     */
    public boolean isAllData = true;//全部数据
    /**
     * Sent as timelineType in filtered requests and taken from the chosen grade's classType; the
     * value 6 switches paging from a date cursor to page numbers.
     */
    private int timeType = 0;//时间筛选标记 默认全部
    /**
     * Starts at -1 while list positions start at 0, so the first pick in the course column never
     * counts as a repeat and always sends a request.
     */
    private long classPosition = -1;//第二列选择item的选中-用于标记选中和单击判断
    private long gradePosition = -1;//第一列选择item的选中-用于标记选中和单击判断
    private String moocClassId = null;
    private String classId = null;
    private String productCourseId = null;
    private String showClassName = "全部";//现实的年级+课程名称
    private int selGradePos = 0;//选择年级的下标 用于更新currentItem

    /**
     * Only used for timeType 6: page is the page being asked for and pageAll the total from the
     * last filtered response. At page 2 of 3 load-more asks for page 3; at page 3 of 3 it shows
     * the no-more toast instead.
     */
    private int page = 1;
    private int pageAll = 0;

    private Context context;
    private String regNumber;
    private String nickName;
    static DisplayImageOptions options;
    static DisplayImageOptions optionsMsg;
    private String url;

    private LinearLayout linear_sel;
    protected ConstraintLayout rela_title;

    private TextView popAll;
    private View view_pace, view_top, view_line;
    /**
     * Upper bound for the popup's grade column height, 60% of the screen height; a 1920 px tall
     * screen gives 1152.
     */
    private int listViewShowHight;

    ScrollValeInterface scrollValeInterface;
    /**
     * Pixel sizes from Utils.dipToPx for 20 and 57; setTitleScrollScale offsets the filter bar and
     * divider line with them.
     */
    private float scaleTileVale = 0;
    private float maxTileVale = 0;
    private boolean isShowVisible = false;
    private int selItem = 0;

    /**
     * Last URL built by getDataFromServer; it is only logged, the request itself gets params and
     * sign separately.
     */
    private String urlDate = null;
    private int classListHeight = 0;
    private String token;

    /**
     * Stores a callback of the ScrollValeInterface type for a host to supply.
     */
    public void setScrollValeInterface(ScrollValeInterface scrollValeInterface) {
        this.scrollValeInterface = scrollValeInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        // The pixel values, the stored registration number and the token are read once here, so a
        // login after creation does not change which layout this instance inflates.
        scaleTileVale = Utils.dipToPx(context, 20);
        maxTileVale = Utils.dipToPx(context, 57);
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        // Reacts to the detail screen's feedback broadcast. A "Pad" origin clears the filter flag
        // and label and reloads the full feed in mode 0. Otherwise it updates one row's praise or
        // comment count at the position the detail screen was opened with.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String gotoType = intent.getStringExtra("fusionCommentAndPraiseGotoFromKey");
                if ("fusionCommentAndPraiseGotoFromPad".equals(gotoType)) {
                    isAllData = true;
                    showClassName = "全部";
                    if (null != btn_class)
                        btn_class.setText(showClassName);
                    getDataFromServer(0);
                } else if ("fusionCommentAndPraiseGotoFromFusionfragment".equals(gotoType) || jobListBeans == null || jobListBeans.size() <= 0) {
                    String feedbackType = intent.getStringExtra("fusionFeedbackTpyeKey");
                    int position = intent.getIntExtra("fusionCommentAndPraiseFeedbackPosition", 0);
                    String cOrPsize = intent.getStringExtra("fusionFeedbackTpyeCommentOrPraiseSize");
                    // Skips the update when the list has shrunk since the detail screen opened, so
                    // the position no longer exists.
                    if (position < jobListBeans.size()) {
                        if ("fusionFeedbackTpyePraise".equals(feedbackType)) {
                            updatePraiseNum(position, cOrPsize);
                        } else if ("fusionFeedbackTpyeComment".equals(feedbackType)) {
                            updateCommentNum(position, cOrPsize);
                        }
                        // Only the changed row data is touched, so notifying the current adapter
                        // is enough here; no new request is made.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fusionCommentAndPraiseFeedback");
        // Registered on the activity context; onDestroy unregisters with that same context, and
        // skipping that would leak the receiver.
        context.registerReceiver(broadcastReceiver, intentFilter);
    }


    /**
     * Stores the count string sent by the detail screen. Any exception, such as a bad index, is
     * printed instead of crashing the receiver.
     */
    private void updateCommentNum(int position, String cOrPsize) {
        try {
            jobListBeans.get(position).setCommentNum("" + cOrPsize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the praise flag: "N" becomes "Y", and anything else, including null, becomes "N".
     * The count is taken from the sender, not computed, so a row at "N" with 4 becomes "Y" with
     * whatever count arrives, such as "5".
     */
    private void updatePraiseNum(int position, String cOrPsize) {
        String isPraise;
        if ("N".equals(jobListBeans.get(position).getIsPraise())) {
            isPraise = "Y";
        } else {
            isPraise = "N";
        }
        jobListBeans.get(position).setIsPraise(isPraise);
        jobListBeans.get(position).setPraiseNum("" + cOrPsize);
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A stored registration number picks the feed layout and inflates the list header; without
        // one a login prompt layout is returned and headView stays null.
        if (!"".equals(regNumber) && null != regNumber) {
            view = inflater.inflate(R.layout.fragment_fusion_list, container, false);
            headView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                    R.layout.fusion_list_head, null);
            return view;
        } else {
            view = inflater.inflate(R.layout.activity_login_two, container, false);
            return view;
        }
    }

    @Override
    protected void bindViews(View view) {
        // Same check as in onCreateCustomerView, so headView is only touched when it was inflated.
        if (null != regNumber && !"".equals(regNumber)) {
            nickName = StoreUtils.getProperty(getActivity(), "user");
            rela_title = (ConstraintLayout) headView.findViewById(R.id.rela_title);
            // Only the TextView inside this inflated row is kept, as popAll, for the popup's
            // selection colour.
            popHeadView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                    R.layout.fusion_sel_class_list_item, null);
            // Static because the static updateNameImg also uses it; the placeholder drawable
            // covers the loading, failed and empty-URI cases.
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                    .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                    .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                    .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                    .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();

            // Same placeholders as options, but drawn with rounded corners of radius 8 for the
            // message-bar avatar.
            optionsMsg = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                    .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                    .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                    .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                    .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                    .bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(8))
                    .build();

            // Must run after headView, popHeadView and options exist, since it reads views from
            // both layouts and loads the title image with options.
            initView();

            // Base URL for both request builders; params and sign are appended to it for logging
            // only.
            url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v5/mobile/timeline/query/get_timeline_list_v2.mo?params=";

            // An unset "fusionMsgIsHave" flag means unread messages: the bar is shown with the
            // stored avatar. Tapping the bar sets the flag and hides it again.
            if (!StoreUtils.getIschecked(context, "fusionMsgIsHave")) {
                rel_fusion_msg.setVisibility(View.VISIBLE);
                String headPicBig = StoreUtils.getProperty(context, "fusionMsgIsHave_headPicBig");
                updateMsgUserImg(headPicBig);
            }
        } else {
            // Logged-out branch: only the placeholder image and a login button exist, and the
            // button opens LoginActivity with currentItem 2.
            ImageView _img_login_icon = (ImageView) view.findViewById(R.id._img_login_icon);
            _img_login_icon.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_zhanwei_contents));
            TextView bt_button = (TextView) view.findViewById(R.id.btn_login_login);
            bt_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, LoginActivity.class)
                            .putExtra("currentItem", 2));
                }
            });
        }

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The first load happens here, and only for a logged-in user, because the list views exist
     * only in that layout.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        if (null != regNumber && !"".equals(regNumber)) {
            initData();
        }
    }


    /**
     * Clearing both lists first makes getDataFromServer fall back to mode 0, and getDate shows the
     * blank-page view until rows arrive.
     */
    private void initData() {
        classList.clear();
        jobListBeans.clear();
        getDataFromServer(0);
    }

    /**
     * Does nothing until initView has found the avatar view.
     */
    public void updateMsgUserImg(String path) {
        if (img_msg_user != null) {
            ImageLoader.getInstance().displayImage(path, img_msg_user,
                    optionsMsg);
        }
    }

    public static void updateNameImg(String path) {
        if (img_title != null) {
            ImageLoader.getInstance().displayImage(path, img_title,
                    options);
        }
    }

    public static void updateName(String name) {
        if (title_name != null) {
            title_name.setText("" + name);
        }
    }

    private void initView() {
        view_line = view.findViewById(R.id.view_line);
        linear_sel = (LinearLayout) view.findViewById(R.id.linear_sel);
        rela_nodate = (ConstraintLayout) view.findViewById(R.id.rela_nodate);
        rel_fusion_msg = (RelativeLayout) headView.findViewById(R.id.rel_fusion_msg);
        rel_fusion_msg.setOnClickListener(this);
        img_msg_user = (ImageView) headView.findViewById(R.id.img_msg_user);
        tv_fusion_msg = (TextView) headView.findViewById(R.id.tv_fusion_msg);

        // Reads the display size once to fix the popup height limit.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        listViewShowHight = (int) (displayMetrics.heightPixels * 0.6);
        popAll = (TextView) popHeadView.findViewById(R.id.tv);
        ImageView img_blankpage = (ImageView) view.findViewById(R.id.img_blankpage);
        img_blankpage.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_zhanwei_contents));
        viewall = view.findViewById(R.id.viewall);
        title_name = (TextView) headView.findViewById(R.id.title_name);
        // Prepending "" turns a missing stored name into the text "null" instead of throwing.
        title_name.setText("" + nickName);
        img_title = (ImageView) headView.findViewById(R.id.img_title);
        // The header avatar is only loaded when a stored path is present and non-empty.
        String path = StoreUtils.getProperty(getActivity(), "tupianlujin");
        if (null != path && !path.equals("")) {
            ImageLoader.getInstance().displayImage(path, img_title,
                    options);
        }
        img_title.setOnClickListener(this);
        btn_class = (Button) view.findViewById(R.id.btn_class);
        btn_class.setOnClickListener(this);
        btn_class.setText(showClassName);
        rl_phone = (RelativeLayout) view.findViewById(R.id.rl_phone);
        rl_phone.setOnClickListener(this);
        listView = (ListView) view.findViewById(R.id.listView);
        // The header is added before any adapter is set, and it takes position 0, which shifts
        // every row index by one.
        listView.addHeaderView(headView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_bookFriends", "B4_书友圈_作品详情");
                if (!StringUtils.isNetworkConnected(getActivity())) {
                    showToast("当前网络不可用");
                } else {
                    // Position 0 is the header, so a tap there does nothing; for rows, pos =
                    // position - 1 indexes jobListBeans. The same pos goes out as
                    // fusionCommentAndPraiseFeedbackPosition so the broadcast can update that row
                    // later.
                    if (position > 0) {
                        int pos = position - 1;
                        Intent intent = new Intent(context,
                                FusionDetailActivity.class);
                        intent.putExtra("authorMemberId", "" + jobListBeans.get(pos).getAuthorMemberId());
                        intent.putExtra("timelineId", "" + (jobListBeans.get(pos).getTimelineId()));
                        intent.putExtra("fusionCommentAndPraiseFeedbackPosition", pos);
                        intent.putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromFusionfragment");
                        startActivity(intent);
                    }
                }
            }
        });
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more has three paths. The unfiltered feed appends older rows in mode 2. Type 6
        // advances the page number while pages remain. Other filtered types append in mode 2 using
        // a date cursor.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!StringUtils.isNetworkConnected(getActivity())) {
                    showToast("当前网络不可用");
                    refreshLayout.finishLoadMore();
                } else {
                    if (fusionlistBean == null) {
                        refreshLayout.finishLoadMore();
                        return;
                    }
                    if (isAllData) {
                        // Resetting page and pageAll here only tidies the type-6 counters; the
                        // unfiltered request pages by date and never sends them.
                        page = 1;
                        pageAll = 0;
                        getDataFromServer(2);
                    } else if (timeType == 6) {
                        if (page < pageAll) {
                            page++;
                            getShaiXuanFromServer(2);
                        } else {
                            showToast("没有更多数据了");
                            refreshLayout.finishLoadMore();
                        }
                    } else {
                        getShaiXuanFromServer(2);
                    }
                }
            }
        });
        // In unfiltered mode refresh resets timeType, classPosition, moocClassId and the page
        // counters before reloading in mode 0. A filtered refresh keeps the filter and only
        // restarts type-6 paging at page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!StringUtils.isNetworkConnected(getActivity())) {
                    showToast("当前网络不可用");
                    refreshLayout.finishRefresh();
                } else {
                    if (isAllData) {
                        page = 1;
                        pageAll = 0;
                        timeType = 0;//全部
                        classPosition = -1;
                        moocClassId = null;
                        btn_class.setText(showClassName);
                        getDataFromServer(0);
                    } else {
                        if (timeType == 6) page = 1;
                        getShaiXuanFromServer(0);
                    }
                }
            }
        });
    }

    /**
     * upORdown picks the merge mode: 0 replaces the list, 1 fetches rows newer than the first row,
     * 2 fetches rows older than the last row. The request asks for 20 rows of timeline type 0.
     */
    public void getDataFromServer(int upORdown) {

        urlDate = "";
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);//memberid
        map.put("timelineType", "0");
        map.put("commentEntityType", "1");
        map.put("pageSize", "20");// 每页条数（字符串）

        // With no rows there is no cursor date to send, so any mode becomes 0.
        if (null != jobListBeans && jobListBeans.size() > 0) {

        } else {
            upORdown = 0;
        }
        // Mode 2 sends the last row's createDate with timelineSort "1". Mode 1 sends the first
        // row's createDate with "2". Mode 0 sends no cursor and gets the newest page.
        if (upORdown == 2) {
            map.put("timeSortDate", jobListBeans.get(jobListBeans.size() - 1).getCreateDate());
            map.put("timelineSort", "1");
        } else if (upORdown == 1) {
            map.put("timeSortDate", jobListBeans.get(0).getCreateDate());
            map.put("timelineSort", "2");
        }

        // The whole map is encrypted into one params string. The sign is the MD5 of params
        // followed by a fixed suffix, and both go to getTimelineList together with the token.
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        urlDate = url + params + "&sign=" + sign;
        LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!", urlDate);

        // Copy of the possibly reset mode, so the anonymous observer can capture it.
        int finalUpORdown = upORdown;
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService()
                .getTimelineList(params, sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResFusionlistBeanNew>() {
                    @Override
                    public void onSuccess(ResFusionlistBeanNew model) {
                        // Both indicators are stopped whichever gesture started the request,
                        // because only one of them is running.
                        dismissProgressDialog();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        getDate(finalUpORdown, model);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Registering the subscription lets the base fragment dispose it; the
                        // progress dialog is closed again in onSuccess or onFailure.
                        disposables.add(d);
                        showProgressDialog();
                    }
                });
    }

    /**
     * Merges an unfiltered response into the list and shows blank-page or toast feedback; nothing
     * happens unless Utils.isLogin reports a login.
     */
    private void getDate(int upORdown, ResFusionlistBeanNew myResult) {
        if (Utils.isLogin(context)) {
            // With no rows yet, the blank-page view is shown before parsing and hidden again below
            // only if rows arrive.
            if (jobListBeans.size() <= 0) {
                rela_nodate.setVisibility(View.VISIBLE);
                rela_title.setVisibility(View.GONE);
                listView.setAdapter(null);
            }
            fusionlistBean = myResult;
            if (!(fusionlistBean == null) && "0".equals(fusionlistBean.getReturnCode())) {

                responseJoblist = fusionlistBean.getData().getTimelineList();
                // The grade list is replaced on every unfiltered response, including load-more, so
                // the popup uses the latest one.
                classList = fusionlistBean.getData().getMoocClassList();
                if (null != responseJoblist && responseJoblist.size() > 0) {
                    rela_nodate.setVisibility(View.GONE);
                    rela_title.setVisibility(View.VISIBLE);
                    if (upORdown == 0) {
                        selItem = 0;
                        // The response list object itself becomes the shown list, so later appends
                        // modify it.
                        jobListBeans = responseJoblist;
                    } else if (upORdown == 2) {
                        // selItem holds the count before appending, so the list jumps to where the
                        // new entries begin, past the header. For example, 20 loaded plus 20
                        // more gives setSelection(21).
                        selItem = jobListBeans.size() + listView.getHeaderViewsCount();
                        jobListBeans.addAll(responseJoblist);
                    } else if (upORdown == 1) {
                        selItem = 0;
                        // Newer rows go to the front and the view scrolls back to the top.
                        jobListBeans.addAll(0, responseJoblist);
                    }

                    // A fresh adapter over the whole list, then setSelection to selItem, keeps the
                    // scroll position after an append.
                    adapter = new FusionAdapter(jobListBeans, context, regNumber,token,0,true);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    listView.setSelection(selItem);
                }
            }
            // Return code "-10" is handed to Utils.showTokenFail. Any other failure or empty page
            // only shows a toast in modes 1 and 2; mode 0 shows none and leaves the blank-page
            // view from above.
            if (fusionlistBean != null && "-10".equals(fusionlistBean.getReturnCode())) {
                Utils.showTokenFail(context,0);
            } else if (fusionlistBean == null || !"0".equals(fusionlistBean.getReturnCode()) || null == fusionlistBean.getData().getTimelineList() || fusionlistBean.getData().getTimelineList().size() <= 0) {
                if (upORdown == 2) {
                    showToast("没有更多数据了");
                } else if (upORdown == 1) {
                    showToast("没有新的数据了");
                }
            }
        }
    }

    /**
     * Sends the filtered request: page size 6, timelineType from timeType, and the selected ids.
     * The blank-page view is hidden up front and shown again only if mode 0 comes back empty.
     */
    public void getShaiXuanFromServer(int upORdown) {
        rela_nodate.setVisibility(View.GONE);
        rela_title.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("commentEntityType", "1");
        map.put("pageSize", "6");// 每页条数（字符串）
        map.put("timelineType", timeType + "");

        // An id is sent only when it is non-null, non-empty and not "-1"; otherwise the server
        // gets no restriction for that field.
        if (null != moocClassId && !"".equals(moocClassId) && !"-1".equals(moocClassId)) {
            map.put("moocClassId", moocClassId);
        }
        if (null != classId && !"".equals(classId) && !"-1".equals(classId)) {
            map.put("classId", classId);
        }
        if (null != productCourseId && !"".equals(productCourseId) && !"-1".equals(productCourseId)) {
            map.put("productCourseId", productCourseId);
        }
        // As in getDataFromServer, an empty list forces mode 0 because there is no row to take a
        // cursor date from.
        if (null != jobListBeans && jobListBeans.size() > 0) {
        } else {
            upORdown = 0;
        }

        // Type 6 pages by number and ignores the mode's cursor; every other type pages by date
        // exactly like the unfiltered feed.
        if (timeType == 6) {
            map.put("page", page + "");
        } else {
            if (upORdown == 2) {
                map.put("timeSortDate", jobListBeans.get(jobListBeans.size() - 1).getCreateDate());
                map.put("timelineSort", "1");
            } else if (upORdown == 1) {
                map.put("timeSortDate", jobListBeans.get(0).getCreateDate());
                map.put("timelineSort", "2");
            }
        }
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // urlNew is only built for the log line below.
        String urlNew = url + params + "&sign=" + sign;
        LogUtil.e("!!mereeee!!", "" + urlNew + "/?" + timeType + "/" + moocClassId + "/" + classId + "/" + productCourseId + "/");

        int finalUpORdown = upORdown;
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService()
                .getTimelineList(params, sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResFusionlistBeanNew>() {
                    @Override
                    public void onSuccess(ResFusionlistBeanNew model) {
                        dismissProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        fusionlistBean = model;
                        // An expired-token code "-10" is handled first, and no list or toast
                        // handling follows it.
                        if (fusionlistBean != null && "-10".equals(fusionlistBean.getReturnCode())) {
                            Utils.showTokenFail(context,0);
                        } else {
                            if (!(fusionlistBean == null) && "0".equals(fusionlistBean.getReturnCode())) {

                                responseJoblist = fusionlistBean.getData().getTimelineList();

                                // A missing page becomes "1" and a missing total becomes "0". With
                                // a total of "0", page < pageAll is false, so type-6 load-more
                                // shows the no-more toast right away.
                                String pageStr = fusionlistBean.getData().getPage();
                                if (null == pageStr || "".equals(pageStr)) {
                                    pageStr = "1";
                                }
                                String pageAllStr = fusionlistBean.getData().getTotalPageNum();
                                if (null == pageAllStr || "".equals(pageAllStr)) {
                                    pageAllStr = "0";
                                }
                                page = Integer.parseInt(pageStr);
                                pageAll = Integer.parseInt(pageAllStr);

                                // Merges the rows exactly as getDate does, using the mode captured
                                // when the request was built.
                                if (null != responseJoblist && responseJoblist.size() > 0) {
                                    if (finalUpORdown == 0) {
                                        selItem = 0;
                                        jobListBeans = responseJoblist;
                                    } else if (finalUpORdown == 2) {
                                        selItem = jobListBeans.size() + listView.getHeaderViewsCount();
                                        jobListBeans.addAll(responseJoblist);
                                    } else if (finalUpORdown == 1) {
                                        selItem = 0;
                                        jobListBeans.addAll(0, responseJoblist);
                                    }
                                    adapter = new FusionAdapter(jobListBeans, context, regNumber,token,0,true);
                                    listView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    listView.setSelection(selItem);
                                } else {
                                    // An empty page drops the adapter only when nothing is shown
                                    // yet, so an existing list stays visible.
                                    if (null == jobListBeans || jobListBeans.size() <= 0) {
                                        listView.setAdapter(null);
                                    }
                                }
                            }
                            // Same empty-or-failed test as in getDate, but mode 0 also clears the
                            // list and shows the blank-page view. It then toasts "没有数据" when the
                            // server answered "0" with no rows, and "网络异常" otherwise.
                            if (fusionlistBean == null || !"0".equals(fusionlistBean.getReturnCode()) || null == fusionlistBean.getData().getTimelineList() || (fusionlistBean.getData().getTimelineList().size() <= 0)) {
                                if (finalUpORdown == 2) {
                                    showToast("没有更多数据了");
                                } else if (finalUpORdown == 1) {
                                    showToast("没有新的数据了");
                                } else {
                                    jobListBeans.clear();
                                    rela_nodate.setVisibility(View.VISIBLE);
                                    rela_title.setVisibility(View.GONE);
                                    listView.setAdapter(null);
                                    if (fusionlistBean != null && "0".equals(fusionlistBean.getReturnCode()) && (null == fusionlistBean.getData().getTimelineList() || fusionlistBean.getData().getTimelineList().size() <= 0)) {
                                        showToast("没有数据");
                                    } else {
                                        showToast("网络异常");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failure only stops the indicators, and the current rows stay visible.
                        dismissProgressDialog();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        showProgressDialog();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The filter button toggles the popup: it closes an open one, otherwise it builds a
            // new one.
            case R.id.btn_class:
                if (null != myPopWindow && myPopWindow.isShowing()) {
                    myPopWindow.dismiss();
                } else {
                    showMyPopWidow();
                }
                break;
            // The avatar opens the profile screen for the current member's own id, but only when
            // the network is available.
            case R.id.img_title:
                Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_bookFriends", "B2_书友圈_个人头像");
                if (!StringUtils.isNetworkConnected(getActivity())) {
                    showToast("当前网络不可用");
                } else {
                    intent = new Intent(getActivity(), UserProfileLineActivity.class);
                    intent.putExtra("userMemberId", regNumber);
                    startActivity(intent);
                }


                break;
            case R.id.rel_fusion_msg:
                // Marks messages as read, clears the message label in MainUI, opens the message
                // screen with theTypeMsg "1" and hides the bar; the next bindViews then keeps the
                // bar hidden.
                StoreUtils.setIschecked(context, "fusionMsgIsHave", true);
                MainUI.updateFusionMsgLabel(false);
                intent = new Intent(context, FusionMessageActivity.class);
                intent.putExtra("theTypeMsg", "1");
                startActivity(intent);
                rel_fusion_msg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a new popup on every opening, but gradeAdapter, classAdapter and courseList live on
     * in fields, so the previous grade and course choice shows again. Nothing opens while
     * classList is empty.
     */
    private void showMyPopWidow() throws VirtualMachineError {

        if (null != classList && classList.size() > 0) {
            final View view = View.inflate(getActivity(), R.layout.fusion_popwindow_my_new, null);
            myPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            myPopWindow.setOutsideTouchable(true);
            myPopWindow.setFocusable(true);
            // Set because on older Android versions a PopupWindow only closes on outside touches
            // when it has a background drawable.
            myPopWindow.setBackgroundDrawable(new BitmapDrawable());
            myPopWindow.setTouchable(true);
            myPopWindow.setAnimationStyle(R.style.AnimTop_PopWindow_FusionSel);// 设置动画
            myPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            myPopWindow.update();

            // The spacer, the top area, the popup's own filter button and the type row all simply
            // close the popup.
            View.OnClickListener popOnclick = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.view_pace:
                        case R.id.view_top:
                        case R.id.btn_class_pop:
                        case R.id.rel_type:
                            myPopWindow.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            };


            linear_class = view.findViewById(R.id.linear_class);
            view_pace = view.findViewById(R.id.view_pace);
            view_pace.setOnClickListener(popOnclick);
            view_top = view.findViewById(R.id.view_top);
            view_top.setOnClickListener(popOnclick);
            RelativeLayout rel_type = view.findViewById(R.id.rel_type);
            rel_type.setOnClickListener(popOnclick);

            btn_class_pop = view.findViewById(R.id.btn_class_pop);
            btn_class_pop.setOnClickListener(popOnclick);
            btn_class_pop.setText(showClassName);
            // popAll is highlighted only while the first course row is the applied choice;
            // otherwise it is drawn grey.
            if (classPosition == 0) {
                popAll.setTextColor(context.getResources().getColor(R.color.color_main_green));
            } else {
                popAll.setTextColor(Color.parseColor("#9c9c9c"));
            }


            listview_class = (ListView) view.findViewById(R.id.listview_class);
            // Clicking a different grade rebuilds courseList from that grade's courses and pushes
            // it to classAdapter; it does not send a request. For grades 0 to 2 with courses, a
            // "全部" row is put first, so a grade with 4 courses shows 5 rows.
            listview_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (gradeAdapter.getSelPosition() != position) {
                        gradeAdapter.setSelPosition(position);
                        if (null != courseList && courseList.size() > 0) {
                            courseList.clear();
                        }
                        if (classList.get(position).getCourseList() != null
                                && classList.get(position).getCourseList().size() > 0) {
                            courseList.addAll(classList.get(position).getCourseList());
                        }
                        if (position < 3 && null != courseList && courseList.size() > 0) {
                            ResFusionlistBeanNew.DataBean.MoocClassListBean.CourseListBean bean = new ResFusionlistBeanNew.DataBean.MoocClassListBean.CourseListBean("", "", "全部","","","","","");
                            courseList.add(0, bean);
                        }
                        setCommDateListView(courseList);
                    }
                }
            });

            listview_book = (ListView) view.findViewById(R.id.listview_book);
            listview_book.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking the grade and course already applied just closes the popup; any
                    // other pick applies the filter and reloads.
                    if (gradePosition == gradeAdapter.getSelPosition() && classPosition == position) {
                        myPopWindow.dismiss();
                    } else {
                        selGradePos = gradeAdapter.getSelPosition();
                        gradePosition = selGradePos;
                        // The grade's classType string becomes timeType, which later decides
                        // between date and page paging.
                        timeType = Integer.parseInt(classList.get(selGradePos).getClassType());
                        isAllData = false;
                        classPosition = position;
                        // Row 0 of the first three grades is the "全部" row, so the label shows the
                        // grade name alone, and for grade 0 the feed goes back to unfiltered mode.
                        // Other rows are labelled "grade:course".
                        if (position == 0 && selGradePos < 3) {
                            showClassName = classList.get(selGradePos).getClassName();
                            if (selGradePos == 0) isAllData = true;
                        } else {
                            showClassName = classList.get(selGradePos).getClassName() + ":" + courseList.get(position).getMoocClassName();
                        }
                        // The three ids come from the chosen course row; getShaiXuanFromServer
                        // leaves out any that are empty or "-1".
                        classId = courseList.get(position).getClassId();
                        moocClassId = courseList.get(position).getMoocClassId();
                        productCourseId = courseList.get(position).getProductCourseId();

                        setClassName(showClassName);
                        // A new filter starts type-6 paging at page 1, then replaces the list in
                        // mode 0.
                        if (timeType == 6) page = 1;
                        getShaiXuanFromServer(0);
                        myPopWindow.dismiss();
                    }
                }
            });

            // Local index for this opening: 0 when the grade adapter is first created, otherwise
            // the grade picked last time, so the column scrolls back to it.
            int selGradePos = 0;
            if (null == gradeAdapter) {
                gradeAdapter = new FusionSelGradeAdapter(context, classList);
                gradeAdapter.setSelPosition(0);
            } else {
                selGradePos = gradeAdapter.getSelPosition();
            }
            listview_class.setAdapter(gradeAdapter);
            listview_class.smoothScrollToPosition(selGradePos);
            gradeAdapter.notifyDataSetChanged();

            // The course adapter is only built on the first opening, from the selected grade's
            // courses with the same "全部" rule; later openings reuse it, because grade clicks keep
            // courseList current.
            if (null == classAdapter) {
                if (null != classList.get(selGradePos).getCourseList()) {
                    courseList.addAll(classList.get(selGradePos).getCourseList());
                }
                if (selGradePos < 3 && null != courseList && courseList.size() > 0) {
                    ResFusionlistBeanNew.DataBean.MoocClassListBean.CourseListBean bean = new ResFusionlistBeanNew.DataBean.MoocClassListBean.CourseListBean("", "", "全部","","","","","");
                    courseList.add(0, bean);
                }
                classAdapter = new FusionSelClassAdapterNew(context, courseList, 0L);
            }
            listview_book.setAdapter(classAdapter);
            classAdapter.notifyDataSetChanged();

            // The grade column only has a height after layout, so it is measured in a posted
            // Runnable. The value is clamped between 200 dip and listViewShowHight and applied to
            // linear_class. With a 600 px minimum and a 1152 px maximum, 400 becomes 600 and 1500
            // becomes 1152.
            final int minHeight = Utils.dipToPx(context, 200);
            listview_class.post(new Runnable() {
                @Override
                public void run() {
                    classListHeight = listview_class.getHeight();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_class.getLayoutParams();
                    if (classListHeight < minHeight) {
                        params.height = minHeight;
                    } else if (classListHeight > listViewShowHight) {
                        params.height = listViewShowHight;
                    } else {
                        params.height = classListHeight;
                    }
                    linear_class.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * Updates the label on the main filter button and on the popup's copy, which exists while the
     * popup is built.
     */
    private void setClassName(String className) {
        btn_class.setText(className);
        btn_class_pop.setText(className);
    }

    /**
     * Hands the rebuilt course rows to the right-hand column's adapter.
     */
    private void setCommDateListView(List<ResFusionlistBeanNew.DataBean.MoocClassListBean.CourseListBean> list) {
        LogUtil.e("fusionL", "" + list.size());
        classAdapter.updateData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; the null checks cover a fragment destroyed before
        // onCreate assigned both.
        if (null != context && null != broadcastReceiver)
            context.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Moves the filter bar and divider line by the scroll offset topH. If scaleTileVale is 60 px
     * and maxTileVale 171 px, topH 0 gives 60 and 171, topH 25 gives 35 and 146, and topH of 60 or
     * more gives 0 and 111.
     */
    private void setTitleScrollScale(float topH, int firstItemPos) {
        float selLinearYValue;
        float viewLineYValue;
        if (topH <= 0) {
            selLinearYValue = scaleTileVale;
            viewLineYValue = maxTileVale;
        } else if (topH < scaleTileVale) {
            selLinearYValue = scaleTileVale - topH;
            viewLineYValue = maxTileVale - topH;
        } else {
            selLinearYValue = 0;
            viewLineYValue = maxTileVale - scaleTileVale;
        }


        // Once the first visible item is past the header, the bar stays fully collapsed whatever
        // topH says.
        if (firstItemPos >= 1) {
            selLinearYValue = 0;
            viewLineYValue = maxTileVale - scaleTileVale;
        }
        linear_sel.setY(selLinearYValue);
        view_line.setY(viewLineYValue);
    }

    /**
     * Callback for a scroll offset and first visible item position, the same pair
     * setTitleScrollScale takes.
     */
    public interface ScrollValeInterface {
        void setScrollVale(float topH, int firstItemPos);
    }


}
