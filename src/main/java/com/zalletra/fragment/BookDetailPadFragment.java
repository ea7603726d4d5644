/*
 * Shows one course's detail on a pad layout. It loads the course from the server, switches among
 * four child content tabs, and drives sign-up, ordering, evaluation, chat and video entry from the
 * loaded data. getDateForService starts an eligibility check and the detail load. The detail
 * response fills bookDetailBean, builds the child fragment list through initData and sets every
 * button from the course status string. bookDetailBean, courseHoursId and list are shared by
 * onClick, the hour picker popup and the sign-up and order requests, so those paths only behave
 * fully after a successful load. A receiver registered at view creation and removed in onDestroy
 * pauses and resumes the embedded player on headset changes and marks the evaluation as done.
 */
package com.zalletra.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.video.VideoPlayActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.adapters.BookDetailSelDataAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.main.ComfirmOrderActivtiySecond;
import com.zalletra.main.EvaluatResultActivity;
import com.zalletra.main.EvaluatingActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.PerfectActivity03;
import com.zalletra.main.PerfectActivity07;
import com.zalletra.main.R;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

 public class BookDetailPadFragment extends BaseFragment {
    /**
     * Host activity, captured in onCreateCustomerView. It is used as the context for requests,
     * dialogs and StatService, and for both registering and unregistering the headset receiver.
     */
    protected Activity mActivity;

    /**
     * Created once in onCreateCustomerView, but applyData and createDingdanRequest assign their
     * own process dialog to this field. Later show and dismiss calls in getDataFromServer then act
     * on whichever dialog was assigned last.
     */
    private DialogProgressHelper dialogProgressHelper;
    private ImageView use_vedio;
    private TextView daodu_renwu_time, daodu_renwu_price, btn_share;
    private ImageButton ib_back;
    private LinearLayout ll_collect, ll_standard;
    private ImageView video_frequency;
    private TextView ib_comment_ceping;

    private String courseId;
    private String regNumber;

    private String title;

    private RelativeLayout rl_bookDetail_shuoming;
    private RelativeLayout rl_bookDetail_plan;
    private RelativeLayout rl_bookDetail_teacher;
    private RelativeLayout rl_bookDetail_means;
    private ImageView iv_shuoming;
    private ImageView iv_plan;
    private ImageView iv_teacher;
    private ImageView iv_means;
    private TextView shuoming;
    private TextView plan;
    private TextView teacher;
    private TextView means;
    private View view_shuoming;
    private View view_plan;
    private View view_teacher;
    private View view_means;

    private FrameLayout fl_video;
    private RelativeLayout fl_new;
    private RelativeLayout rl_new;

    private ImageView viewpagerId;
    private Button btn_apply;
    private Button btn_apply_success;

    private BookDetailSelDataAdapter bookDetailSelDataAdapter;
    private PopupWindow popupWindow;
    private WindowManager wm;
    /**
     * Screen size in pixels, read once at view creation. width sizes the hour picker popup and
     * height feeds pop_hight.
     */
    int height, width;
    /**
     * Starts as an empty bean and is replaced by each parsed detail response. onClick, the picker
     * and the receiver all read its nested data, so most of them expect a completed load.
     */
    private ResponseALLtoBookDelBean bookDetailBean = new ResponseALLtoBookDelBean();
    /**
     * Chosen course hour id, with 0 meaning none chosen. The picker sets it, the picker's close
     * and apply buttons reset it to 0, and applyData and createDingdanRequest send it as
     * productCourseHoursId.
     */
    private int courseHoursId = 0;
    private String courseStartTime;

    private ResDingdanDetailBean dingdanB;
    private ResDingdanDetailBean.DataBean dingdanBean;


    private String respose;
    private Dialog exitDialog;
    /**
     * Height given to the picker's list area: 80 percent of the screen height, computed in
     * onCreateCustomerView.
     */
    private int pop_hight;
    private int pop_wight;

    /**
     * "0" means no class id. getDataFromServer adds moocClassId to the request only when the value
     * differs from "0", and getIntentDate replaces this default with the argument.
     */
    private String moocClassId = "0";
    private String token;
    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * True only when an unplug event found the video playing and paused it, so a later plug event
     * resumes only playback that the unplug stopped.
     */
    private boolean pausedByUnplug = false;

    IjkVideoView videoview;
    /**
     * Last player position, saved by onStop and by both orientation methods; onPrepared seeks back
     * to it when it is above 0.
     */
    private int stopPosition = 0;
    ProgressBar progressBar;
    private DisplayImageOptions options;

    private boolean isLandscape = false;

    /**
     * The four child fragments in tab order: 0 description, 1 plan, 2 teacher, 3 files. initData
     * rebuilds it on every successful load, and the indexes in selectItem and in onClick's tab
     * cases must match this order.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    /**
     * Cover entries with a non-empty VID, appended by intVidList. A non-empty list shows the video
     * entry controls.
     */
    private List<ChaptersFileVideoListBean> vidList = new ArrayList<>();
    String myResult = null;


    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {
        // Screen size comes from the default display. For example, a 1920 by 1200 display gives
        // pop_hight 960 (1200 times 0.8) and pop_wight 1728 (1920 times 0.9).
        mActivity = getActivity();
        wm = mActivity.getWindowManager();
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        pop_hight = (int) (height * 0.8);
        pop_wight = (int) (width * 0.9);


        // Registered on mActivity here and unregistered in onDestroy, so both calls must keep
        // using the same activity. ACTION_HEADSET_PLUG is a sticky broadcast, so the receiver gets
        // the current headset state as soon as it is registered.
        registerHeadsetPlugReceiver();
        // The null check keeps a single helper across repeated view creation instead of stacking
        // new dialogs.
        if (dialogProgressHelper == null) {
            dialogProgressHelper = DialogProgressHelper.show(mActivity, "", true, false, false, null);
        }

       // These options are only used for the cover image in the hour picker: memory and disc
       // caching, 8-pixel rounded corners, and RGB_565, which uses 2 bytes per pixel instead of
       // the 4 of ARGB_8888.
       options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
               .displayer(new RoundedBitmapDisplayer(8)).bitmapConfig(Bitmap.Config.RGB_565).build();

        // Inflating with a null parent means layout parameters on the XML root are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_book_detail_center, null);
    }


    @Override
    protected void getIntentDate() {
        super.getIntentDate();

        // Arguments carrying title, productId and moocClassId are required; getArguments returns
        // null when none were set, and the reads below would then throw.
        Bundle bundle = getArguments();

        title = bundle.getString("title");

        courseId = bundle.getString("productId");
        // A bundle without moocClassId makes getString return null, which replaces the "0"
        // default.
        moocClassId = bundle.getString("moocClassId");

        // regNumber and token are assigned only here, so every request and login check in this
        // fragment uses the values stored when the fragment read its arguments.
        regNumber = StoreUtils.getProperty(mActivity, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mActivity, "token");
        // Copies courseId into the host activity's intent extras under "productId".
        mActivity.getIntent().putExtra("productId", courseId);

    }

    @Override
    protected void bindViews(View view) {

        //顶部导航条
        ib_back = (ImageButton) view.findViewById(R.id.main_top_left);
        // Back finishes the whole host activity rather than popping this fragment.
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });

        ll_collect = (LinearLayout) view.findViewById(R.id.ll_collect);
        // Passing this routes the click into the onClick switch below, keyed by view id.
        ll_collect.setOnClickListener(this);

        ll_standard = (LinearLayout) view.findViewById(R.id.ll_standard);
        ll_standard.setOnClickListener(this);

        //讲解
        rl_bookDetail_shuoming = (RelativeLayout) view.findViewById(R.id.rl_bookDetail_shuoming);
        rl_bookDetail_shuoming.setOnClickListener(this);

        rl_bookDetail_plan = (RelativeLayout) view.findViewById(R.id.rl_bookDetail_plan);
        rl_bookDetail_plan.setOnClickListener(this);

        rl_bookDetail_teacher = (RelativeLayout) view.findViewById(R.id.rl_bookDetail_teacher);
        rl_bookDetail_teacher.setOnClickListener(this);

        rl_bookDetail_means = (RelativeLayout) view.findViewById(R.id.rl_bookDetail_means);
        rl_bookDetail_means.setOnClickListener(this);

        iv_shuoming = (ImageView) view.findViewById(R.id.iv_shuoming);
        iv_plan = (ImageView) view.findViewById(R.id.iv_plan);
        iv_teacher = (ImageView) view.findViewById(R.id.iv_teacher);
        iv_means = (ImageView) view.findViewById(R.id.iv_means);

        shuoming = (TextView) view.findViewById(R.id.shuoming);

        plan = (TextView) view.findViewById(R.id.plan);

        teacher = (TextView) view.findViewById(R.id.teacher);
        means = (TextView) view.findViewById(R.id.means);

        view_shuoming = view.findViewById(R.id.view_shuoming);
        view_plan = view.findViewById(R.id.view_plan);
        view_teacher = view.findViewById(R.id.view_teacher);
        view_means = view.findViewById(R.id.view_means);

        view_shuoming = view.findViewById(R.id.view_shuoming);
        view_plan = view.findViewById(R.id.view_plan);
        view_teacher = view.findViewById(R.id.view_teacher);
        view_means = view.findViewById(R.id.view_means);

        fl_video = (FrameLayout) view.findViewById(R.id.fl_video);

        fl_new = (RelativeLayout) view.findViewById(R.id.fl_new);
        rl_new = (RelativeLayout) view.findViewById(R.id.rl_new);

        use_vedio = (ImageView) view.findViewById(R.id.use_vedio);

        daodu_renwu_time = (TextView) view.findViewById(R.id.daodu_renwu_time);
        daodu_renwu_price = (TextView) view.findViewById(R.id.daodu_renwu_price);

        // The view with id ib_comment is stored as btn_share, which is why onClick's ib_comment
        // case handles it.
        btn_share = (TextView) view.findViewById(R.id.ib_comment);
        ib_comment_ceping = (TextView) view.findViewById(R.id.ib_comment_ceping);
        ib_comment_ceping.setOnClickListener(this);

        viewpagerId = (ImageView) view.findViewById(R.id.viewpagerId);

        video_frequency = (ImageView) view.findViewById(R.id.video_frequency);

        btn_apply = (Button) view.findViewById(R.id.btn_apply);
        btn_apply_success = (Button) view.findViewById(R.id.btn_apply_success);
        btn_apply_success.setOnClickListener(this);

        videoview = (IjkVideoView) view.findViewById(R.id.videoview);

        progressBar = (ProgressBar) view.findViewById(R.id.loadingprogress11);
        // Hidden from the start; only the video_frequency click changes it again, setting it to
        // GONE.
        progressBar.setVisibility(View.INVISIBLE);

        videoview.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                LogUtil.e("ssssssss", "wo  ou  le");
                int savedPosition = stopPosition;
                // Preparing always resets the video frame to its fixed size and shows both bottom
                // bars, whether or not the screen was in landscape.
                changeToPortrait();
                // changeToPortrait sets stopPosition from the player's current position, so the
                // value saved before it (for example in onStop) is the one used here.
                if (savedPosition > 0) {
                    // Seeking then pausing restores the saved point without playing on its own. A
                    // saved value of 0 leaves the player at its start.
                    videoview.seekTo(savedPosition);
                    videoview.pause();
                }
            }
        });

        // Status changes from the player are received but not acted on.
        videoview.setOnVideoStatusListener(new IjkVideoView.OnVideoStatusListener() {
            @Override
            public void onStatus(int status) {

            }
        });


        video_frequency.setOnClickListener(this);

        btn_share.setOnClickListener(this);

    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        // The base call comes first, then two requests start in this order. Both are asynchronous,
        // so their responses may arrive in either order, and neither reads the other's result.
        super.getDateForService();
        getApplyClass1();
        getDataFromServer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the position while leaving so that onPrepared can seek back to it once the player
        // is prepared again.
        stopPosition = videoview.getCurrentPosition();
    }

    private void getDataFromServer() {

        HashMap<String, String> map = new HashMap<String, String>();
        // The class id is sent only for a real class; the default "0" keeps the key out of the
        // request.
        if (!"0".equals(moocClassId)) {
            map.put("moocClassId", moocClassId);
            LogUtil.e("ddddd", "ssssss");
        }

        // A null or empty regNumber means no member is logged in, and the server is sent "-1"
        // instead.
        if (regNumber != null && !regNumber.equals("")) {
            map.put("memberId", regNumber);
        } else {
            map.put("memberId", "-1");
        }

        map.put("productId", courseId);
        // The parameter map is encrypted by AESOperator into one string and signed with the MD5 of
        // that string followed by a fixed suffix; both go into the query. Every request in this
        // class builds its URL this way, so a change to the scheme has to be made in each one.
        String enc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(enc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/product_course/product_course_detail.mo?params=" + enc
                + "&sign=" + sign;

        LogUtil.e("www", url);

        HttpUtils http = new HttpUtils();
        //设置缓存时间
        http.configCurrentHttpCacheExpiry(500);
        // The dialog is shown before sending and dismissed first thing in both callbacks.
        dialogProgressHelper.show();
        // The returned handler is kept in httpHandler and cleared on failure and on the path below
        // where the stored type is not "-1".
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.e("www", responseInfo.result);
                dialogProgressHelper.dismiss();

                String respose = responseInfo.result;

                // An empty body and four exact error bodies are skipped. For those, only the
                // dialog is dismissed and the screen keeps its earlier state. Any other text goes
                // to the parser, and a null result also changes nothing.
                if (!respose.equals("") && !respose.equals("{\"error\":\"0\"}") && !respose.equals("{\"error\":-1}")
                        && !respose.equals("{\"error\":\"1-网络或查询异常\",\"courseId\":100006,\"moocBookName\":\"C_测试书籍\"}")
                        && !respose.equals("{\"error\":\"1-网络或查询异常\",\"courseId\":100020,\"isSignUp\":0}")) {
                    bookDetailBean = JsonUtil.parseJsonToBean(respose, ResponseALLtoBookDelBean.class);
                    if (bookDetailBean != null) {
                        // Only returnCode "0" fills the screen; any other code shows the server
                        // message and leaves the views as they were.
                        if (bookDetailBean.getReturnCode().equals("0")) {

                            ResponseALLtoBookDelBean.DataBean.CourseDetailBean
                                    courseDetailBean = bookDetailBean.getData().getCourseDetail();

                            // An evaluation flag of "1" shows the evaluation entry and any other
                            // non-empty value hides it. A null or empty flag leaves its visibility
                            // unchanged.
                            if (courseDetailBean.getIsEvaluation() != null
                                    && !"".equals(courseDetailBean.getIsEvaluation())) {
                                if ("1".equals(courseDetailBean.getIsEvaluation())) {
                                    ib_comment_ceping.setVisibility(View.VISIBLE);
                                } else {
                                    ib_comment_ceping.setVisibility(View.GONE);
                                }
                            }
                            courseStartTime = courseDetailBean.getTakeProductStartDate();
                            daodu_renwu_time.setText(courseStartTime);
                            // initData must run before the tab choice below, because list.get
                            // reads the fragments it creates.
                            initData(bookDetailBean);

                            // Status "4" opens the plan tab at index 1 and highlights it. Any
                            // other status puts the description fragment at index 0 in the content
                            // frame without calling selectItem, so the tab highlight stays as it
                            // was.
                            if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")){
                                selectItem(1);
                                getChildFragmentManager().beginTransaction().replace(R.id.fl_conter,list.get(1)).commitAllowingStateLoss();
                            }else {
                                getChildFragmentManager().beginTransaction().replace(R.id.fl_conter,list.get(0)).commitAllowingStateLoss();
                            }

                            // The status blocks below compare the same string, so at most one
                            // matches each load. They only set the views they list and never
                            // restore others, so a view hidden by an earlier load stays hidden if
                            // a later status does not touch it. Status "2" keeps btn_apply
                            // visible. The price is free only for the exact text "0.00"; for
                            // example, "12.50" becomes "费用：¥12.50".
                            if (courseDetailBean.getCourseStatus().equals("2")) {
                                fl_new.setVisibility(View.VISIBLE);
                                btn_apply.setText("我要报名");
                                if (courseDetailBean.getDiscountedPrice().equals("0.00")) {
                                    daodu_renwu_price.setText("免费");
                                } else {
                                    daodu_renwu_price.setText("费用：¥" + courseDetailBean
                                            .getDiscountedPrice());
                                }

                            }

                            // Statuses "0", "3", "1" and "6" share one layout: fl_new shown,
                            // btn_apply_success showing a status label, and btn_apply,
                            // ll_standard, ll_collect and the price hidden. Status "4" differs by
                            // hiding fl_new and leaving ll_collect alone.
                            if (courseDetailBean.getCourseStatus().equals("0")) {
                                fl_new.setVisibility(View.VISIBLE);
                                btn_apply_success.setVisibility(View.VISIBLE);
                                btn_apply_success.setText("导读未开始");
                                btn_apply.setVisibility(View.GONE);
                                ll_standard.setVisibility(View.GONE);
                                ll_collect.setVisibility(View.GONE);
                                daodu_renwu_price.setVisibility(View.GONE);
                            }

                            if (courseDetailBean.getCourseStatus().equals("4")) {
                                fl_new.setVisibility(View.GONE);
                                ll_standard.setVisibility(View.GONE);
                                btn_apply.setVisibility(View.GONE);
                                daodu_renwu_price.setVisibility(View.GONE);
                                btn_apply_success.setVisibility(View.VISIBLE);
                                btn_apply_success.setText("进入讨论");
                            }
                            if (courseDetailBean.getCourseStatus().equals("3")) {
                                fl_new.setVisibility(View.VISIBLE);
                                btn_apply_success.setVisibility(View.VISIBLE);
                                btn_apply_success.setText("导读已报满");
                                btn_apply.setVisibility(View.GONE);
                                ll_standard.setVisibility(View.GONE);
                                ll_collect.setVisibility(View.GONE);
                                daodu_renwu_price.setVisibility(View.GONE);
                            }

                            // Status "5" only relabels btn_apply; the other views keep their
                            // previous state.
                            if (courseDetailBean.getCourseStatus().equals("5")) {
                                fl_new.setVisibility(View.VISIBLE);
                                btn_apply.setText("订单处理中");
                            }

                            if (courseDetailBean.getCourseStatus().equals("1")) {
                                fl_new.setVisibility(View.VISIBLE);
                                btn_apply_success.setVisibility(View.VISIBLE);
                                btn_apply_success.setText("已下架");
                                btn_apply.setVisibility(View.GONE);
                                ll_standard.setVisibility(View.GONE);
                                ll_collect.setVisibility(View.GONE);
                                daodu_renwu_price.setVisibility(View.GONE);
                            }
                            if (courseDetailBean.getCourseStatus().equals("6")) {
                                fl_new.setVisibility(View.VISIBLE);
                                btn_apply_success.setVisibility(View.VISIBLE);
                                btn_apply_success.setText("导读已开始");
                                btn_apply.setVisibility(View.GONE);
                                ll_standard.setVisibility(View.GONE);
                                ll_collect.setVisibility(View.GONE);
                                daodu_renwu_price.setVisibility(View.GONE);
                            }
                            // btn_apply gets its click listener only here, so its case in onClick
                            // cannot run before bookDetailBean holds a successfully loaded course.
                            btn_apply.setOnClickListener(BookDetailPadFragment.this);

                            // A null cover list leaves the image and the video controls as they
                            // were.
                            if (bookDetailBean.getData().getCoverVideoImgList() != null) {

                                // Takes the first cover entry when the list has one.
                                if (bookDetailBean.getData().getCoverVideoImgList().size() > 0) {
                                    ImageLoader.getInstance()
                                            .displayImage(bookDetailBean.getData().getCoverVideoImgList().get(0).getImgUrl(), viewpagerId);
                                }

                                // Appends matching entries to vidList; vidList is not cleared in
                                // this method.
                                intVidList(bookDetailBean.getData().getCoverVideoImgList());

                                // With at least one entry that has a VID, the play icon and the
                                // video entry are shown; otherwise both are hidden and the
                                // embedded player is removed from the layout.
                                if (vidList != null && vidList.size() > 0){
                                    use_vedio.setVisibility(View.VISIBLE);
                                    video_frequency.setVisibility(View.VISIBLE);
                                } else {
                                    video_frequency.setVisibility(View.GONE);
                                    use_vedio.setVisibility(View.INVISIBLE);
                                    videoview.setVisibility(View.GONE);
                                }

                            }

                        } else {
                            showToast(bookDetailBean.getReturnMsg());
                        }
                        // This runs after any parsed response, whether its returnCode is "0" or
                        // not. A stored type of "-1" opens PerfectActivity07.
                        if (StoreUtils.getProperty(getActivity(), "type").equals("-1")) {
                            startActivity(new Intent(getActivity(), PerfectActivity07.class));
                        } else {
                            httpHandler = null;
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failure dismisses the dialog, logs the message and clears the handler; no
                // message is shown and the screen is left unchanged.
                dialogProgressHelper.dismiss();

                LogUtil.e("www", s);
                httpHandler = null;

            }
        });

    }

    /**
     * Builds the four tab fragments from one loaded bean in the fixed order that selectItem and
     * the tab clicks rely on. Each fragment gets its data through its arguments bundle.
     */
    private void initData(ResponseALLtoBookDelBean bookDetailBean) {

        // Clearing first keeps exactly four entries at indexes 0 to 3 when a reload after sign-up
        // or payment calls this again.
        list.clear();

        ShuomingNewFragment shuomingFragment = new ShuomingNewFragment();
        Bundle bundleshuoming = new Bundle();
        bundleshuoming.putSerializable("bookDetailBean",bookDetailBean);
        // The "isShowRecom" flag is passed only to the description fragment.
        bundleshuoming.putString("isShowRecom","1");
        shuomingFragment.setArguments(bundleshuoming);
        list.add(shuomingFragment);

        // The plan tab gets real content only for status "4". Every other status gets
        // PlanEmptyFragment, which keeps index 1 filled so the tab indexes never shift.
        if(bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")){
            PlanContentFragment planContentFragment = new PlanContentFragment();
            Bundle planBundle = new Bundle();
            planBundle.putSerializable("bookDetailBean",bookDetailBean);
            planContentFragment.setArguments(planBundle);
            list.add(planContentFragment);
        } else {
            list.add(new PlanEmptyFragment());
        }

        TeacherFragment teacherFragment = new TeacherFragment();
        Bundle bundleyule = new Bundle();
        // The teacher tab receives only the synopsis string, not the whole bean.
        bundleyule.putString("teacherSynopsis",bookDetailBean.getData().getCourseDetail().getTeacherSynopsis());
        teacherFragment.setArguments(bundleyule);
        list.add(teacherFragment);

        FileFragment fileFragment = new FileFragment();
        Bundle bundlefile = new Bundle();
        bundlefile.putSerializable("bookDetailBean",bookDetailBean);
        fileFragment.setArguments(bundlefile);
        list.add(fileFragment);

        // The tab rows already got this listener in bindViews; setting it again assigns the same
        // listener.
        rl_bookDetail_shuoming.setOnClickListener(this);
        rl_bookDetail_plan.setOnClickListener(this);
        rl_bookDetail_teacher.setOnClickListener(this);
        rl_bookDetail_means.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_apply:
                // A user who fails Utils.isLoginNormal gets no sign-up action from this branch.
                if (Utils.isLoginNormal(mActivity)) {
                    // A user with no stored phone who taps a status "2" course is sent to complete
                    // the profile first, and the return stops any sign-up or order.
                    if ("".equals(StoreUtils.getProperty(mActivity, "phone")) && bookDetailBean
                            .getData().getCourseDetail().getCourseStatus().equals("2")) {
                        startActivity(new Intent(mActivity, PerfectActivity03.class));
                        return;
                    }
                    // This event is recorded on every tap that passes the phone check, whatever
                    // the status.
                    StatService.onEvent(mActivity, "bookdetail_baoming", "导读详情-我要报名", 1);
                    // Status "2" splits on price. For "0.00": getApplyClass, then a returnCode "0"
                    // opens applyClass, then its confirm button opens clickSelectTimPop, then its
                    // apply button calls applyData. For a price such as "25.00": clickSelectTimPop
                    // opens directly, then its apply button calls createDingdanRequest.
                    if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && bookDetailBean
                            .getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
                        getApplyClass();
                    }
                    if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && !bookDetailBean
                            .getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
                        // An empty hour list returns here because clickSelectTimPop reads
                        // list.get(0) unconditionally.
                        if (bookDetailBean.getData().getCourseHourList().size() == 0) {
                            LogUtil.e("sasasa", "sasas");
                            return;
                        }
                        clickSelectTimPop(fl_new, bookDetailBean.getData().getCourseHourList());
                    }

                    // Status "0": with no chosen hour (courseHoursId 0) the tap opens the picker
                    // and returns. Once an hour id is set, the button is disabled to block repeat
                    // orders and an order is created; both callbacks of createDingdanRequest
                    // enable it again.
                    if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {
                        LogUtil.e("courseHoursId", "courseHoursId");
                        if (courseHoursId == 0) {
                            if (bookDetailBean.getData().getCourseHourList().size() == 0) {
                                LogUtil.e("sasasa", "sasas");
                                return;
                            }
                            clickSelectTimPop(fl_new, bookDetailBean.getData().getCourseHourList());
                            return;
                        }
                        btn_apply.setEnabled(false);
                        createDingdanRequest();
                    }

                    // The status checks below are separate ifs, but each compares the same string,
                    // so at most one of them acts.
                    if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("5")) {
                        showToast("已付款成功，等到处理");
                    }
                    // Status "1" takes no action here, while "3" and "6" show their messages.
                    if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {
                    } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
                        showToast("已经报满，请关注一起导读");
                    } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
                        showToast("导读已经开始，停止报名！");
                    }
                }
                break;
            case R.id.btn_apply_success:
                // btn_apply_success only navigates for status "4"; its other statuses show a
                // message.
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
                    showToast("已经报满，请关注经典导读");
                } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                    // Status "4" opens MainUI with currentItem 1 and finishes this activity, so
                    // back does not return here.
                    Intent mainIntent = new Intent(mActivity, MainUI.class);
                    mainIntent.putExtra("currentItem", 1);
                    startActivity(mainIntent);
                    mActivity.finish();
                } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
                    showToast("导读已经开始，停止报名！");
                } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {
                    showToast("导读已经下架，停止报名！");
                } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {
                    showToast("导读未开始");
                }
                break;
            case R.id.ib_comment:
                if (Utils.isLoginNormal(mActivity)) {
                    // The visibility of this view is changed based on EMClient.isLoggedInBefore,
                    // but the chat screen opens in both cases.
                    if (!EMClient.getInstance().isLoggedInBefore()) {
                        btn_share.setVisibility(View.GONE);
                    } else {
                        btn_share.setVisibility(View.VISIBLE);
                    }
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    // The chat screen receives fixed extras under these keys, unchanged by the
                    // course.
                    intent.putExtra("chatType", 1);
                    intent.putExtra("targetType", "0");
                    intent.putExtra("云舒写移动客服", "helpdesk01");
                    startActivity(intent);
                }
                break;
            case R.id.ib_comment_ceping:
                // Evaluation needs status "4". An evaluationState of "0" opens EvaluatingActivity;
                // any other value opens EvaluatResultActivity with type "2". The "evaluating"
                // broadcast handled by the receiver sets the state to "1", so later taps open the
                // result.
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                    if ("0".equals(bookDetailBean.getData().getCourseDetail().getEvaluationState())) {
                        Intent evaIntent = new Intent(mActivity, EvaluatingActivity.class);
                        evaIntent.putExtra("productCourseId", courseId);
                        evaIntent.putExtra("title", bookDetailBean.getData().getCourseDetail().getCourseTitle());
                        startActivity(evaIntent);
                    } else {
                        Intent ceIntent = new Intent(mActivity, EvaluatResultActivity.class);
                        ceIntent.putExtra("productCourseId", courseId);
                        ceIntent.putExtra("type", "2");
                        ceIntent.putExtra("title", bookDetailBean.getData().getCourseDetail().getCourseTitle());
                        startActivity(ceIntent);
                    }
                } else {
                    showToast("报名后才能进入测评");
                }
                break;
            case R.id.ll_collect:
                // Only the logged-out case does anything; a logged-in tap leaves this branch
                // without action.
                if ("".equals(regNumber) || regNumber == null) {
                    showToast("登录后才能收藏,请先登录");
                }
                break;
            case R.id.main_top_left:
                mActivity.finish();
                break;
            // Each tab case runs only when Utils.isListSize accepts list, which initData fills
            // after the first successful load. It highlights the tab and swaps the fragment at the
            // same index into fl_conter. commitAllowingStateLoss also commits after state was
            // saved, at the cost of losing that change if the state is later restored.
            case R.id.rl_bookDetail_means:
                if (Utils.isListSize(list)){
                    selectItem(3);//点击切换
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_conter,list.get(3)).commitAllowingStateLoss();
                }
                break;
            case R.id.rl_bookDetail_plan:
                if (Utils.isListSize(list)){
                    selectItem(1);//点击切换
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_conter,list.get(1)).commitAllowingStateLoss();
                }
                break;

            case R.id.rl_bookDetail_shuoming:
                if (Utils.isListSize(list)){
                    selectItem(0);//点击切换
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_conter,list.get(0)).commitAllowingStateLoss();
                }

                break;
            case R.id.rl_bookDetail_teacher:
                if (Utils.isListSize(list)){
                    selectItem(2);//点击切换
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_conter,list.get(2)).commitAllowingStateLoss();
                }
                break;
            case R.id.video_frequency:
                StatService.onEvent(mActivity, "bookdetail_shipin", "导读详情-视频", 1);
                // A videoId of "NoAuthorize" only shows a message. Any other id opens
                // VideoPlayActivity with course, class, title and cover extras, an empty file name
                // and type "0".
                if (bookDetailBean.getData().getCourseDetail().getVideoId().equals("NoAuthorize")){
                    showToast("没有授权");
                } else {
                    progressBar.setVisibility(View.GONE);
                    Intent loccallVideoIntent = new Intent(mActivity, VideoPlayActivity.class);
                    loccallVideoIntent.putExtra("vid", bookDetailBean.getData().getCourseDetail().getVideoId());
                    loccallVideoIntent.putExtra("moocClassId", moocClassId);
                    loccallVideoIntent.putExtra("courseId", courseId);
                    loccallVideoIntent.putExtra("courseTitle", bookDetailBean.getData().getCourseDetail().getCourseTitle());
                    loccallVideoIntent.putExtra("fileName", "");
                    loccallVideoIntent.putExtra("imgUrl", bookDetailBean.getData().getCourseDetail().getCourseCover());
                    loccallVideoIntent.putExtra("type", "0");
                    mActivity.startActivity(loccallVideoIntent);

                    // The cover image and the play entry stay visible while the separate player
                    // activity runs.
                    viewpagerId.setVisibility(View.VISIBLE);
                    video_frequency.setVisibility(View.VISIBLE);

                }
                break;

        }

    }

    /**
     * Signs the member up for a free course at the chosen hour. courseHoursId is read into the map
     * right away, before the caller resets it.
     */
    private void applyData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("productId", courseId);
        map.put("productCourseHoursId", courseHoursId + "");
        String enc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(enc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/sign_up_product_course.mo?params=" + enc + "&sign=" + sign;
        // Replaces the shared dialogProgressHelper with a new process dialog, which is closed in
        // both callbacks.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(mActivity, null);
        showToast("正在报名.....");
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                AbDialogUtil.closeProcessDialog(dialogProgressHelper);

                LogUtil.e("dsfsfewfsefsefeswf", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String succesCode = jsonObject.optString("returnCode", null);
                    String msg = jsonObject.optString("returnMsg", null);
                    // returnCode "0" swaps btn_apply for btn_apply_success at once; any other code
                    // shows the returned message and changes nothing.
                    if ("0".equals(succesCode)) {
                        btn_apply_success.setVisibility(View.VISIBLE);
                        btn_apply.setVisibility(View.INVISIBLE);
                        // 发送广播，报名成功，刷新界面
                        Intent intent = new Intent();
                        intent.setAction("myBookDetail");
                        mActivity.sendBroadcast(intent);

                        // After 300 milliseconds the detail is reloaded, so the status blocks in
                        // getDataFromServer redraw the buttons from server data.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDataFromServer();
                            }
                        }, 300);
                    } else {
                        showToast(msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("请重新点击，网络有点问题哦");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure closes the dialog and shows the same retry message.
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                LogUtil.e("AASas", s);
                showToast("请重新点击，网络有点问题哦");
            }
        });
    }

    public boolean isLogin() {
        // TextUtils.isEmpty treats null as empty, so a missing stored number also counts as logged
        // out. This reads the store afresh each call, unlike regNumber.
        return !TextUtils.isEmpty(StoreUtils.getProperty(mActivity, "KEY_REG_NUMBER"));
    }

    @Override
    public void onResume() {

        super.onResume();

        // StatService.onResume and onPause are paired on the same activity, following the
        // fragment's own resume and pause.
        StatService.onResume(mActivity);
    }


    @Override
    public void onPause() {

        super.onPause();

        StatService.onPause(mActivity);
    }


    /**
     * Asks whether the member may sign up. Only memberId is sent, not the course, and the response
     * decides which dialog opens.
     */
    private void getApplyClass() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        String enc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(enc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/is_can_sign_up.mo?params=" + enc + "&sign=" + sign;
        HttpUtils http = new HttpUtils();
        // Sets a cache expiry of 200 for this client's GET responses, as getApplyClass1 does.
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // The same eligibility request as getApplyClass1, but this one also acts on the
                // result. "0" opens the sign-up confirmation and "9" opens the alert. Other codes
                // change nothing; a failure shows a message.
                respose = responseInfo.result;
                LogUtil.e("respose", respose);
                try {
                    JSONObject jsonObject = new JSONObject(respose);
                    String succesCode = jsonObject.optString("returnCode", null);
                    if ("0".equals(succesCode)) {
                        // The stored "isapplyClass" flag tracks the latest answer: true for "0",
                        // false for "9".
                        StoreUtils.setIschecked(mActivity, "isapplyClass", true);
                        applyClass();
                    }

                    if ("9".equals(succesCode)) {
                        StoreUtils.setIschecked(mActivity, "isapplyClass", false);
                        applyAlert();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Unlike getApplyClass1, a network failure here shows a message.
                showToast("网络不给力！请稍后重试");
            }
        });
    }

    /**
     * The silent form of the eligibility check, started from getDateForService. It only updates
     * the stored "isapplyClass" flag, and a failure or another code leaves that flag at its
     * earlier value.
     */
    private void getApplyClass1() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        String enc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(enc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/is_can_sign_up.mo?params=" + enc + "&sign=" + sign;
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                respose = responseInfo.result;
                LogUtil.e("respose", respose);
                try {
                    JSONObject jsonObject = new JSONObject(respose);
                    String succesCode = jsonObject.optString("returnCode", null);
                    if ("0".equals(succesCode)) {
                        StoreUtils.setIschecked(mActivity, "isapplyClass", true);
                    }

                    if ("9".equals(succesCode)) {
                        StoreUtils.setIschecked(mActivity, "isapplyClass", false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    //报名确定生成的弹窗
    private void applyClass() {
        // exitDialog is shared with applyAlert, so each new dialog replaces the field's reference
        // to any earlier one.
        exitDialog = new Dialog(mActivity, R.style.dlg_priority);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.sign_up_layout, null);
        exitDialog.setContentView(view);

        Button bt_back = (Button) view.findViewById(R.id.bt_back);
        Button bt_apply = (Button) view.findViewById(R.id.bt_apply);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.bt_apply: {
                        if (exitDialog != null && exitDialog != null) {
                            // Confirming opens the hour picker under fl_new when there is at
                            // least one hour, then closes this dialog.
                            if (bookDetailBean.getData().getCourseHourList().size() > 0) {
                                // Without this size check clickSelectTimPop would throw on an
                                // empty list when reading its first entry.
                                clickSelectTimPop(fl_new, bookDetailBean.getData().getCourseHourList());
                            }
                            exitDialog.dismiss();
                        }
                        break;
                    }

                    case R.id.bt_back: {
                        if (exitDialog != null) {
                            // Back only closes the dialog; courseHoursId and the stored flag are
                            // left untouched.
                            exitDialog.dismiss();
                        }
                        break;
                    }
                    default: {
                        // Only the two buttons carry this listener, so clicks reach only the two
                        // cases above.
                        exitDialog.dismiss();
                        break;
                    }
                }
            }
        };
        bt_back.setOnClickListener(clickListener);
        bt_apply.setOnClickListener(clickListener);
        exitDialog.show();
    }

    /**
     * Single-button alert shown when the eligibility answer is "9"; its one button only closes the
     * dialog.
     */
    private void applyAlert() {
        exitDialog = new Dialog(mActivity, R.style.dlg_priority);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.alert_layout, null);
        exitDialog.setContentView(view);

        TextView bt_apply = (TextView) view.findViewById(R.id.bt_apply);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.bt_apply: {
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                    }

                }
            }
        };
        bt_apply.setOnClickListener(clickListener);
        exitDialog.show();
    }


    public void changeToLandscape() {
        // LinearLayout.LayoutParams takes pixels, so the frame becomes 500 by 200 pixels whatever
        // the screen density, the same size changeToPortrait sets.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(500, 200);
        fl_video.setLayoutParams(p);

        // The position is saved before the orientation request, which may recreate the activity.
        stopPosition = videoview.getCurrentPosition();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fl_new.setVisibility(View.GONE);
        rl_new.setVisibility(View.GONE);
        // isLandscape is flipped, not set to true, so its value depends on how many times the
        // orientation methods ran, and onPrepared calls changeToPortrait on every prepare.
        isLandscape = !isLandscape;
        videoview.setVideoLayout(1);
    }

    /**
     * Resets the same frame size and shows both bottom bars. It makes no orientation request, so
     * the landscape request from changeToLandscape stays in force.
     */
    public void changeToPortrait() {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(500, 200);
        fl_video.setLayoutParams(p);

        stopPosition = videoview.getCurrentPosition();
        fl_new.setVisibility(View.VISIBLE);
        rl_new.setVisibility(View.VISIBLE);
        isLandscape = !isLandscape;
        videoview.setVideoLayout(0);
    }


    /**
     * Creates an order for the chosen hour. The parameters are read when the method is called, so
     * the picker can reset courseHoursId right after without changing this request.
     */
    private void createDingdanRequest() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("productId", courseId);
        map.put("productCourseHoursId", courseHoursId + "");
        map.put("productType", "0");
        map.put("pType", "-1");
        // The device type and the product and payment type values are sent exactly as written.
        map.put("terminalDeviceType", "Andriod");
        map.put("clientIP", StringUtils.getLocalIpAddress(mActivity));

        String enc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(enc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // Uses the pay base address, and appends the token in clear text after the sign, outside
        // the encrypted parameters.
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v6/order/mobile/post/create_order.mo?params=" + enc + "&sign=" + sign + "&token=" + token;
        dialogProgressHelper = AbDialogUtil.showProcessDialog(mActivity, null);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // This local variable shadows the myResult field, which stays untouched here.
                String myResult = responseInfo.result.toString();
                // Both callbacks enable btn_apply again, undoing the disable done by onClick's
                // status "0" path.
                btn_apply.setEnabled(true);
                if (myResult != null && !"".equals(myResult)) {
                    dingdanB = JsonUtil.parseJsonToBean(myResult, ResDingdanDetailBean.class);
                    // returnCode "0" opens the confirm page with the parcelable order data, using
                    // request code FLAG_MODIFY_FINISH_PAY. onActivityResult reloads the detail
                    // when that page returns RESULT_OK.
                    if (dingdanB != null && dingdanB.getReturnCode().equals("0")) {
                        dingdanBean = dingdanB.getData();
                        Intent myIntent = new Intent(mActivity, ComfirmOrderActivtiySecond.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("dingdanBean", dingdanBean);
                        myIntent.putExtras(mBundle);
                        startActivityForResult(myIntent, FLAG_MODIFY_FINISH_PAY); // 支付完成刷新界面
                    } else if (dingdanB != null && "-10".equals(dingdanB.getReturnCode())) {
                        Utils.showTokenFail(mActivity);
                    } else {
                        if (dingdanB != null) {
                            btn_apply.setText("我要报名");
                            showToast(dingdanB.getReturnMsg());
                        }
                    }

                } else {
                    showToast("网络不给力！请稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                btn_apply.setEnabled(true);
                showToast("网络不给力！请稍后重试");
            }
        });
    }


    /**
     * The receiver handles both the headset broadcast and the app's own "evaluating" action
     * through one filter.
     */
    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction("evaluating");
        mActivity.registerReceiver(headsetPlugReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must match the registration on mActivity in onCreateCustomerView; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        mActivity.unregisterReceiver(headsetPlugReceiver);
    }

    /**
     * A non-static inner class, so it reads the fragment's videoview, pausedByUnplug and
     * bookDetailBean directly.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                if (intent.hasExtra("state")) {
                    // ACTION_HEADSET_PLUG gives state 0 for unplugged and 1 for plugged.
                    // Unplugging pauses playback and plugging resumes it, if the unplugging paused
                    // it. Intents without a state extra are ignored.
                    if (intent.getIntExtra("state", 0) == 0) {
                        // Records whether the video was playing before the pause, so a later plug
                        // event resumes only playback that this unplug stopped.
                        pausedByUnplug = videoview.isPlaying();
                        videoview.pause();
                    } else if (intent.getIntExtra("state", 0) == 1 && pausedByUnplug) {
                        pausedByUnplug = false;
                        videoview.start();
                    }
                }

            }

            if ("evaluating".equals(intent.getAction())) {
                if (bookDetailBean != null) {
                    // Setting the state to "1" makes later evaluation taps in onClick open the
                    // result screen instead of a new evaluation.
                    bookDetailBean.getData().getCourseDetail().setEvaluationState("1");
                }
            }
        }

    }


    /**
     * Highlights one of the four tabs: 0 description, 1 plan, 2 teacher, 3 files, matching the
     * indexes in list. Each index swaps in the pressed icon, the accent text colour and the
     * underline for its tab and resets the other three; any other value changes nothing.
     */
    private void selectItem(int item) {

        if (item == 0) {
            iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming_press);
            iv_plan.setImageResource(R.drawable.icon_shuoming_plan);
            iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher);
            iv_means.setImageResource(R.drawable.icon_shuoming_file);

            // Colours are opaque ARGB: 0xff22CBDB marks the selected tab and 0xff9C9C9C the
            // others.
            shuoming.setTextColor(0xff22CBDB);
            plan.setTextColor(0xff9C9C9C);
            teacher.setTextColor(0xff9C9C9C);
            means.setTextColor(0xff9C9C9C);

            view_shuoming.setVisibility(View.VISIBLE);
            view_plan.setVisibility(View.INVISIBLE);
            view_teacher.setVisibility(View.INVISIBLE);
            view_means.setVisibility(View.INVISIBLE);
        }

        if (item == 1) {
            iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming);
            iv_plan.setImageResource(R.drawable.icon_shuoming_plan_press);
            iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher);
            iv_means.setImageResource(R.drawable.icon_shuoming_file);

            shuoming.setTextColor(0xff9C9C9C);
            plan.setTextColor(0xff22CBDB);
            teacher.setTextColor(0xff9C9C9C);
            means.setTextColor(0xff9C9C9C);

            view_shuoming.setVisibility(View.INVISIBLE);
            view_plan.setVisibility(View.VISIBLE);
            view_teacher.setVisibility(View.INVISIBLE);
            view_means.setVisibility(View.INVISIBLE);
        }

        if (item == 2) {
            iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming);
            iv_plan.setImageResource(R.drawable.icon_shuoming_plan);
            iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher_press);
            iv_means.setImageResource(R.drawable.icon_shuoming_file);

            shuoming.setTextColor(0xff9C9C9C);
            plan.setTextColor(0xff9C9C9C);
            teacher.setTextColor(0xff22CBDB);
            means.setTextColor(0xff9C9C9C);

            view_shuoming.setVisibility(View.INVISIBLE);
            view_plan.setVisibility(View.INVISIBLE);
            view_teacher.setVisibility(View.VISIBLE);
            view_means.setVisibility(View.INVISIBLE);
        }

        if (item == 3) {
            iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming);
            iv_plan.setImageResource(R.drawable.icon_shuoming_plan);
            iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher);
            iv_means.setImageResource(R.drawable.icon_shuoming_file_press);

            shuoming.setTextColor(0xff9C9C9C);
            plan.setTextColor(0xff9C9C9C);
            teacher.setTextColor(0xff9C9C9C);
            means.setTextColor(0xff22CBDB);

            view_shuoming.setVisibility(View.INVISIBLE);
            view_plan.setVisibility(View.INVISIBLE);
            view_teacher.setVisibility(View.INVISIBLE);
            view_means.setVisibility(View.VISIBLE);
        }


    }



    /**
     * 是否选择上课时间
     *
     * @param anchor
     * @param list
     */
    private void clickSelectTimPop(View anchor, final List<CourseHourListBean> list) {
//(显示布局获取界面样式
        View popView = mActivity.getLayoutInflater().inflate(R.layout.popupwind_bookdetail_apply_layout_pad, null);
        //创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(popView, 3 * width / 5, ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touch, focus and a non-null background drawable together let a tap outside the
        // popup dismiss it and let the list take focus. A dismissal that way does not reset
        // courseHoursId.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //设置正常显示背景颜色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The width is three fifths of the screen in integer math; for example, 1920 gives 1152.
        // Gravity 0 places the popup's top-left corner at the anchor's on-screen coordinates.
        popupWindow.showAtLocation(popView, 0, location[0], location[1]);

        ListView lv_list = (ListView) popView.findViewById(R.id.lv_list);
        Button btn_pop_apply = (Button) popView.findViewById(R.id.btn_pop_apply);

        RelativeLayout rl_pop = (RelativeLayout) popView.findViewById(R.id.rl_pop);
        RelativeLayout rl_hight = (RelativeLayout) popView.findViewById(R.id.rl_hight);

        TextView tv_price = (TextView) popView.findViewById(R.id.tv_price);
        final TextView tv_select_time = (TextView) popView.findViewById(R.id.tv_select_time);

        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) rl_hight.getLayoutParams();
        // Fixes the list area's height to pop_hight, for example 960 on a 1200-pixel-tall screen.
        iParams.height = pop_hight;
        rl_hight.setLayoutParams(iParams);


        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Quantity is parsed as an integer, so a non-numeric value throws
                // NumberFormatException. A count of 0 or less is rejected with a message and keeps
                // the current choice.
                int num = Integer.parseInt(list.get(i).getQuantity());
                if (num <= 0) {
                    showToast("导读时间已报满，请选择其他时间");
                } else {
                    courseHoursId = Integer.parseInt(list.get(i).getCourseHoursId());
                    tv_select_time.setText(list.get(i).getCourseHour());
                    // bookDetailSelDataAdapter is assigned further down in this method, before the
                    // popup can receive a tap.
                    bookDetailSelDataAdapter.setSelection(i);
                }
            }
        });


        ImageView iv_cacle = (ImageView) popView.findViewById(R.id.iv_cacle);
        ImageView iv_book_corver = (ImageView) popView.findViewById(R.id.iv_book_corver);

        // The picker shows the price with a full-width yen sign and no label, unlike the status
        // price in getDataFromServer.
        if (bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
            tv_price.setText("免费");
        } else {
            tv_price.setText("￥" + bookDetailBean.getData().getCourseDetail().getDiscountedPrice());
        }

        // The first entry is the default choice, which requires a non-empty list; every caller
        // checks the size before calling. The loop below then moves the choice to the first entry
        // flagged "1". For example, flags "0", "1", "1" select the second entry.
        courseHoursId = Integer.parseInt(list.get(0).getCourseHoursId());
        LogUtil.e("dddddd", courseHoursId + "");
        tv_select_time.setText(list.get(0).getCourseHour());

        bookDetailSelDataAdapter = new BookDetailSelDataAdapter(mActivity, list);
        lv_list.setAdapter(bookDetailSelDataAdapter);

        // Loads the course cover with the rounded-corner options built in onCreateCustomerView.
        ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getCourseCover(), iv_book_corver, options);


        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsDefalutCheck().equals("1")) {
                courseHoursId = Integer.parseInt(list.get(i).getCourseHoursId());
                LogUtil.e("dddddd", courseHoursId + "");
                tv_select_time.setText(list.get(i).getCourseHour());
                break;
            }
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_pop_apply: {

                        // Only status "2" sends a request from here: a paid course creates an
                        // order and a free one signs up directly. For status "0" the button only
                        // closes the popup.
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && !bookDetailBean
                                .getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
                            createDingdanRequest();
                        }
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && bookDetailBean
                                .getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
                            applyData();
                        }
                    }

                    // The apply case has no break, so after starting its request it falls into
                    // this case, which zeroes courseHoursId and dismisses the popup. Both requests
                    // have already copied the hour id into their parameters.
                    case R.id.iv_cacle:

                    case R.id.rl_pop: {
                        if (popupWindow != null) {
                            courseHoursId = 0;
                            popupWindow.dismiss();
                        }
                        break;
                    }
                    default: {
                        // Only three views get this listener and each has its own case, so this
                        // default is a fallback.
                        courseHoursId = 0;
                        popupWindow.dismiss();
                        break;
                    }
                }
            }
        };

        // The listener is attached to the close icon, the apply button and the popup's root
        // layout.
        iv_cacle.setOnClickListener(clickListener);

        btn_pop_apply.setOnClickListener(clickListener);
        rl_pop.setOnClickListener(clickListener);


    }

    /**
     * Request code for the order confirmation page; onActivityResult compares against the same
     * constant.
     */
    public static final int FLAG_MODIFY_FINISH_PAY = 58;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed payment (RESULT_OK) reloads the detail, which updates the status and
        // buttons.
        if (requestCode == FLAG_MODIFY_FINISH_PAY && resultCode == Activity.RESULT_OK) {
            getDataFromServer();
        }
    }

    private void intVidList(List<ChaptersFileVideoListBean> coverVideoImgList) {
        for (ChaptersFileVideoListBean coverVideoImgListBean :  coverVideoImgList) {

            // Entries with an empty VID are skipped; getVID must not return null, or equals would
            // throw.
            if (!coverVideoImgListBean.getVID().equals("")) {
                vidList.add(coverVideoImgListBean);
            }
            // Logs the running size of vidList after each entry.
            LogUtil.e("sasasa", "sasas" + vidList.size());
        }
    }


}
