package com.zalletra.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.adapters.FusionAdapter;
import com.zalletra.adapters.FusionSelClassAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResFusionlistBean;
import com.zalletra.beanNew.ResTimeLineBean;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.FusionDetailActivityPad;
import com.zalletra.main.FusionMessageActivity;
import com.zalletra.main.FusionPostActivity;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.MyBookActivity;
import com.zalletra.main.R;
import com.zalletra.main.loginAndRegset.RegestActivity;
import com.zalletra.main.UserProfileLineActivity;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FusionFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private Context context;
    //头部--------
    private LinearLayout headView;
    protected RelativeLayout rel_fusion_msg;
    protected ImageView img_msg_user;
    protected TextView tv_fusion_msg;
    private static ImageView img_title;
    private DialogProgressHelper dialogProgressHelper;
    private static TextView title_name;
    private TextView popAll;
    private String regNumber, token, nickName;
    private RelativeLayout rela_nodate;
    private PullToRefreshView main_pull_refresh;
    private ResFusionlistBean fusionlistBean;
    private List<ResTimeLineBean> jobListBeans = new ArrayList<ResTimeLineBean>();
    private List<ResTimeLineBean> responseJoblist = new ArrayList<ResTimeLineBean>();
    private List<ResFusionlistBean.DataBean.MoocClassListBean> classList = new ArrayList<>();
    private List<ResFusionlistBean.DataBean.MoocClassListBean> classListNow = new ArrayList<>();
    private List<ResFusionlistBean.DataBean.MoocClassListBean> classListOver = new ArrayList<>();
    private FusionAdapter adapter;
    private ListView listView, listview_class;
    /**
     * true while the unfiltered feed is shown. Any popup choice sets it to false, and refreshes
     * then go through getShaiXuanFromServer.
     */
    public boolean isAllData = true;
    //弹出框
    private LinearLayout popHeadView;
    private int timeType = 0;//获取时光轴动态数据的状态-正在进行的课程:timeType=1-已结束的课程:timeType=2--全部timeType=0
    /**
     * -1 means nothing chosen, 0 the "全部" header, and n row n - 1 of the current class list.
     */
    private long classPosition = -1;//选择筛选条件时用的postion
    private RadioButton rb_jinxing, rb_jieshu, rb_all;
    /**
     * typeSet 3 is "all types"; selNum records which of btn_class (1) or btn_type (2) last opened
     * the popup.
     */
    private int typeSet = 3, selNum = 0;//最下面的筛选按钮选中，和底部按钮状态
    /**
     * A null or empty moocClassId means no class filter is sent.
     */
    private String moocClassId = null, typeType = null, classTypeString = null;

    //聊天未读信息
    private Handler upUIHandler = new Handler() {
        // Runs on the thread the handler was created on, so the badge can be changed from the chat
        // callback. Storing false under fusionMsgIsHave marks an unopened message. The avatar is
        // saved so bindViews can restore the badge after the view is rebuilt.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    EMMessage message = (EMMessage) msg.obj;
                    String headPicBig = message.getStringAttribute("headPicBig", null);
                    StoreUtils.setIschecked(context, "fusionMsgIsHave", false);
                    StoreUtils.setProperty(context, "fusionMsgIsHave_headPicBig", headPicBig);
                    updateMsgUserImg(headPicBig);
                    // rel_fusion_msg stays null while the logged-out layout is shown.
                    if (rel_fusion_msg != null) {
                        rel_fusion_msg.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };
    static DisplayImageOptions options, optionsMsg;
    private ImageView img_dushu, img_other, img_alltype;
    private RelativeLayout rel_dushu, rel_other, rel_alltype, rl_phone, rl_works, rl_zhuangtai, rl_close;
    private TextView tv_dushuzuopin, tv_other, tv_alltype;
    protected RelativeLayout rela_title;
    private int selItem = 0;

    /**
     * Static so other screens can update the header. img_title is null until a logged-in view has
     * been built.
     */
    public static void updateNameImg(String path) {
        if (img_title != null) {
            ImageLoader.getInstance().displayImage(path, img_title, options);
        }
    }

    public static void updateName(String name) {
        if (title_name != null) {
            title_name.setText("" + name);
        }
    }

    private View view;
    private BroadcastReceiver broadcastReceiver;
    private Button btn_class;
    private Button btn_type;
    private Button btn_time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered on this activity context, so onDestroy must unregister it on
        // the same one.
        context = getActivity();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String gotoType = intent.getStringExtra("fusionCommentAndPraiseGotoFromKey");
                // Coming back from the pad detail screen reloads the whole unfiltered list from
                // the first page instead of patching one row.
                if ("fusionCommentAndPraiseGotoFromPad".equals(gotoType)) {
                    isAllData = true;
                    getDataFromServer(0);
                } else if ("fusionCommentAndPraiseGotoFromFusionfragment".equals(gotoType)
                        || jobListBeans == null || jobListBeans.size() <= 0) {
                    //手机上执行点赞或取消点赞，评论
                    String feedbackType = intent.getStringExtra("fusionFeedbackTpyeKey");
                    int position = intent.getIntExtra("fusionCommentAndPraiseFeedbackPosition", 0);
                    String cOrPsize = intent.getStringExtra("fusionFeedbackTpyeCommentOrPraiseSize");
                    // The position comes back from the detail screen and is checked against the
                    // current list, so an empty list is never patched. Rows only ever arrive
                    // together with a new adapter, so adapter is non-null whenever this check
                    // passes.
                    if (position < jobListBeans.size()) {
                        if ("fusionFeedbackTpyePraise".equals(feedbackType)) {
                            updatePraiseNum(position, cOrPsize);
                        } else if ("fusionFeedbackTpyeComment".equals(feedbackType)) {
                            updateCommentNum(position, cOrPsize);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fusionCommentAndPraiseFeedback");
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * An out-of-range position only prints the stack trace and leaves the list unchanged.
     */
    private void updateCommentNum(int position, String cOrPsize) {
        try {
            jobListBeans.get(position).setCommentNum("" + cOrPsize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the praise flag: "N" becomes "Y", and any other value, including null, becomes "N".
     * The count is taken exactly as the broadcast sent it.
     */
    private void updatePraiseNum(int position, String cOrPsize) {
        String isPraise = "N";
        if ("N".equals(jobListBeans.get(position).getIsPraise())) {
            isPraise = "Y";
        }
        jobListBeans.get(position).setIsPraise(isPraise);
        jobListBeans.get(position).setPraiseNum("" + cOrPsize);
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a member number the login prompt is shown and headView stays null. Every
        // logged-in path repeats this check before touching headView.
        if (regNumber == null || "".equals(regNumber)) {
            if (Utils.isPad(context)) {
                view = inflater.inflate(R.layout.activity_login_two_pad, container, false);
                return view;
            } else {
                view = inflater.inflate(R.layout.activity_login_two, container, false);
                return view;
            }
        } else {
            if (Utils.isPad(context)) {
                view = inflater.inflate(R.layout.fragment_fusion_list_pad, container, false);
                // Inflated without a parent because initView adds it to the list as a header view.
                headView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fusion_list_head_pad_t, null);
            } else {
                view = inflater.inflate(R.layout.fragment_fusion_list, container, false);
                headView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fusion_list_head, null);
            }
            return view;
        }
    }

    @Override
    protected void bindViews(View view) {
        if (regNumber == null || "".equals(regNumber)) {
            ImageView _img_login_icon = (ImageView) view.findViewById(R.id._img_login_icon);
            _img_login_icon.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_tourist_zuoping_login));
            Button bt_button = (Button) view.findViewById(R.id.bt_button);
            bt_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 2));
                }
            });
            Button bt_button_regist = (Button) view.findViewById(R.id.bt_button_regist);
            bt_button_regist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, RegestActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            nickName = StoreUtils.getProperty(getActivity(), "user");
            rela_title = (RelativeLayout) headView.findViewById(R.id.rela_title);
            // setBackground exists from API 16; older devices need the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                rela_title.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.tu_shiguangzhou_head)));
            } else {
                rela_title.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.tu_shiguangzhou_head)));
            }

            popHeadView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fusion_sel_class_list_item, null);
            // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. The options are static
            // because updateNameImg reads them from a static method. optionsMsg rounds the message
            // avatar with an 8-pixel corner radius.
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                    .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                    .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            optionsMsg = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                    .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                    .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new RoundedBitmapDisplayer(8))
                    .build();
            // initView must run before the badge check below, because it assigns rel_fusion_msg.
            initView();
            url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/query/get_timeline_list.mo?params=";
            // false means a pushed message has not been opened yet; see upUIHandler and the
            // rel_fusion_msg click.
            if (!StoreUtils.getIschecked(context, "fusionMsgIsHave")) {
                rel_fusion_msg.setVisibility(View.VISIBLE);
                String headPicBig = StoreUtils.getProperty(context, "fusionMsgIsHave_headPicBig");
                updateMsgUserImg(headPicBig);
            }
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        if (regNumber != null && !"".equals(regNumber)) {
            initData();
        }
    }

    private void initData() {
        classList.clear();
        jobListBeans.clear();
        if (!StringUtils.isNetworkConnected(getActivity())) {
            // Offline, the last stored first page is shown instead of a request.
            getDate(0, StoreUtils.getProperty(getActivity(), "shuyuoquan"));
            showToast("当前网络不可用");
        } else {
            dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
            getDataFromServer(0);
        }
    }

    /**
     * @function 更新聊天未读用户头像
     */
    public void updateMsgUserImg(String path) {
        if (img_msg_user != null) {
            ImageLoader.getInstance().displayImage(path, img_msg_user, optionsMsg);
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        /** 消息 */
        rel_fusion_msg = (RelativeLayout) headView.findViewById(R.id.rel_fusion_msg);
        rel_fusion_msg.setOnClickListener(this);
        img_msg_user = (ImageView) headView.findViewById(R.id.img_msg_user);
        tv_fusion_msg = (TextView) headView.findViewById(R.id.tv_fusion_msg);
        // The blank page gets the screen height minus 170dp. For example, 1920 px at density 3
        // gives 1920 - 510 = 1410 px.
        int hight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        popAll = (TextView) popHeadView.findViewById(R.id.tv);
        rela_nodate = (RelativeLayout) headView.findViewById(R.id.rela_nodate);
        LinearLayout.LayoutParams iParamsl = (LinearLayout.LayoutParams) rela_nodate.getLayoutParams();

        iParamsl.height = hight - DisplayUtils.dip2px(context, 170);

        rela_nodate.setLayoutParams(iParamsl);
        ImageView img_blankpage = (ImageView) headView.findViewById(R.id.img_blankpage);
        img_blankpage.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.shiguangzhou_blank_page));
        // viewall is the anchor the filter popup drops from.
        viewall = view.findViewById(R.id.viewall);
        title_name = (TextView) headView.findViewById(R.id.title_name);
        title_name.setText("" + nickName);
        img_title = (ImageView) headView.findViewById(R.id.img_title);
        String path = StoreUtils.getProperty(getActivity(), "tupianlujin");
        if (path != null && !path.equals("")) {
            ImageLoader.getInstance().displayImage(path, img_title, options);
        }
        img_title.setOnClickListener(this);
        btn_class = (Button) view.findViewById(R.id.btn_class);
        btn_class.setOnClickListener(this);
        btn_type = (Button) view.findViewById(R.id.btn_type);
        btn_type.setOnClickListener(this);
        btn_time = (Button) view.findViewById(R.id.btn_time);
        btn_time.setOnClickListener(this);
        rl_phone = (RelativeLayout) view.findViewById(R.id.rl_phone);
        rl_phone.setOnClickListener(this);
        listView = (ListView) view.findViewById(R.id.listView);
        listView.addHeaderView(headView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!StringUtils.isNetworkConnected(getActivity())) {
                    showToast("当前网络不可用");
                } else if (position > 0) {
                    // The header view occupies position 0, so list positions are shifted by one. A
                    // tap on the header itself is ignored.
                    position = position - 1;
                    Intent intent;
                    if (Utils.isPad(context)) {
                        intent = new Intent(context, FusionDetailActivityPad.class);
                        intent.putExtra("authorMemberId", "" + jobListBeans.get(position).getAuthorMemberId());
                        intent.putExtra("timelineId", "" + jobListBeans.get(position).getTimelineId());
                        // These casts need both lists to be ArrayList instances at runtime with
                        // Parcelable elements. The pad screen also gets the current filter, so it
                        // can work on the same set of rows.
                        intent.putParcelableArrayListExtra("jobListBeans", (ArrayList<? extends Parcelable>) jobListBeans);
                        intent.putParcelableArrayListExtra("classList", (ArrayList<? extends Parcelable>) classList);
                        intent.putExtra("timeType", timeType);
                        intent.putExtra("moocClassId", moocClassId);
                    } else {
                        intent = new Intent(context, FusionDetailActivity.class);
                        intent.putExtra("authorMemberId", "" + jobListBeans.get(position).getAuthorMemberId());
                        intent.putExtra("timelineId", "" + jobListBeans.get(position).getTimelineId());
                    }
                    // The position and origin key come back in the fusionCommentAndPraiseFeedback
                    // broadcast, so the receiver can patch this row.
                    intent.putExtra("fusionCommentAndPraiseFeedbackPosition", position);
                    intent.putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromFusionfragment");
                    startActivity(intent);
                }
            }
        });
        main_pull_refresh = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh);
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    private String url;
    private String urlDate = null;


    /**
     * 获取数据  upORdown: 0 首次加载, 1 下拉刷新, 2 上拉加载
     */
    public void getDataFromServer(final int upORdown) {
        urlDate = "";
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("timelineType", "" + 0);
        map.put("commentEntityType", "" + 1);
        map.put("pageSize", "" + 6);
        int finalUpORdown = upORdown;
        // With no rows there is no createDate to page from, so any request is treated as a first
        // load.
        if (jobListBeans == null || jobListBeans.size() <= 0) {
            finalUpORdown = 0;
        }
        // Paging is keyed on createDate. A load-more sends the oldest shown row's date with
        // timelineSort 1, and a pull-down sends the newest row's date with timelineSort 2. This
        // depends on jobListBeans staying in display order.
        if (finalUpORdown == 2) {
            map.put("timeSortDate", jobListBeans.get(jobListBeans.size() - 1).getCreateDate());
            map.put("timelineSort", "" + 1);
        } else if (finalUpORdown == 1) {
            map.put("timeSortDate", jobListBeans.get(0).getCreateDate());
            map.put("timelineSort", "" + 2);
        }

        AESOperator aesOperator = AESOperator.getInstance();
        //加密的业务参数
        String params = aesOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "YOUR_SIGN_SALT", "UTF-8");
        urlDate = url + params + "&sign=" + sign + "&token=" + token;
        LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!", url + params + "&sign=" + sign);

        HttpUtils http = new HttpUtils();
        // xUtils takes this expiry in milliseconds, so only an identical GET repeated within 200
        // ms can be answered from its cache.
        http.configCurrentHttpCacheExpiry(200);
        final int finalUpORdown1 = finalUpORdown;
        httpHandler =
                http.send(HttpRequest.HttpMethod.GET, urlDate, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (main_pull_refresh != null) {
                            main_pull_refresh.onHeaderRefreshComplete();
                            main_pull_refresh.onFooterRefreshComplete();
                        }
                        if (!"".equals(responseInfo.result)) {
                            // Only first-page responses are stored, so the offline fallback in
                            // initData always shows page one.
                            if (finalUpORdown1 == 0) {
                                StoreUtils.setProperty(getActivity(), "shuyuoquan", responseInfo.result);
                            }
                            getDate(finalUpORdown1, responseInfo.result);
                            httpHandler = null;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (main_pull_refresh != null) {
                            main_pull_refresh.onHeaderRefreshComplete();
                            main_pull_refresh.onFooterRefreshComplete();
                        }
                        httpHandler = null;
                    }
                });
    }

    private void getDate(int upORdown, String myResult) {
        // The blank page is shown first whenever no rows are held. It is hidden again below only
        // if this response carries rows, so an empty or failed first load leaves it visible.
        if (jobListBeans.size() <= 0) {
            rela_nodate.setVisibility(View.VISIBLE);
            rela_title.setVisibility(View.GONE);
            listView.setAdapter(null);
        }
        if (!myResult.equals("")) {
            fusionlistBean = JsonUtil.parseJsonToBean(myResult.toString(), ResFusionlistBean.class);
            if (fusionlistBean != null && "0".equals(fusionlistBean.getReturnCode())) {
                responseJoblist = fusionlistBean.getData().getTimelineList();
                // Every response with returnCode 0 replaces classList, and the ongoing/ended split
                // is rebuilt from it.
                classList = fusionlistBean.getData().getMoocClassList();
                if (responseJoblist != null && responseJoblist.size() > 0) {
                    rela_nodate.setVisibility(View.GONE);
                    rela_title.setVisibility(View.VISIBLE);
                    // 0 replaces the list with the parsed one, 2 appends and 1 prepends. For a
                    // load-more with 6 rows already shown, selItem is 7. The header takes list
                    // position 0, so setSelection(7) puts the first new row at the top.
                    if (upORdown == 0) {
                        selItem = 0;
                        jobListBeans = responseJoblist;
                    } else if (upORdown == 2) {
                        selItem = jobListBeans.size() + listView.getHeaderViewsCount();
                        jobListBeans.addAll(responseJoblist);
                    } else if (upORdown == 1) {
                        selItem = 0;
                        jobListBeans.addAll(0, responseJoblist);
                    }
                    // A new adapter is built on every load because jobListBeans may now be a
                    // different list object.
                    adapter = new FusionAdapter(jobListBeans, context, regNumber, token, 0, true);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    listView.setSelection(selItem);
                }
                if (classList != null && classList.size() > 0) {
                    getMyClassTypeListDate();
                }
            }

            // returnCode -10 goes to the token-failure handling. The toasts are only for pull-down
            // and load-more; an empty first load just shows the blank page.
            if (fusionlistBean != null && "-10".equals(fusionlistBean.getReturnCode())) {
                Utils.showTokenFail(context, 0);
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
     * Filtered query: timelineType carries timeType, and moocClassId is sent only when a class is
     * chosen. Paging follows the same createDate rules as getDataFromServer, and nothing is stored
     * for offline use. The list section is shown up front; an empty first page brings the blank
     * page back below.
     */
    public void getShaiXuanFromServer(final int upORdown) {
        rela_nodate.setVisibility(View.GONE);
        rela_title.setVisibility(View.VISIBLE);
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("commentEntityType", "" + 1);
        map.put("pageSize", "" + 6);
        map.put("timelineType", "" + timeType);
        if (moocClassId != null && !"".equals(moocClassId)) {
            map.put("moocClassId", moocClassId);
        }
        int finalUpORdown = upORdown;
        if (jobListBeans == null || jobListBeans.size() <= 0) {
            finalUpORdown = 0;
        }
        if (finalUpORdown == 2) {
            map.put("timeSortDate", jobListBeans.get(jobListBeans.size() - 1).getCreateDate());
            map.put("timelineSort", "" + 1);
        } else if (finalUpORdown == 1) {
            map.put("timeSortDate", jobListBeans.get(0).getCreateDate());
            map.put("timelineSort", "" + 2);
        }

        AESOperator aesOperator = AESOperator.getInstance();
        //加密的业务参数
        String params = aesOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "YOUR_SIGN_SALT", "UTF-8");
        String urlNew = url + params + "&sign=" + sign + "&token=" + token;

        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        final int finalUpORdown1 = finalUpORdown;
        http.send(HttpRequest.HttpMethod.GET, urlNew, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                main_pull_refresh.onHeaderRefreshComplete();
                main_pull_refresh.onFooterRefreshComplete();
                if (responseInfo.result.toString() != null && !"".equals(responseInfo.result.toString())) {
                    fusionlistBean = JsonUtil.parseJsonToBean(responseInfo.result.toString(), ResFusionlistBean.class);
                    if (fusionlistBean != null && "-10".equals(fusionlistBean.getReturnCode())) {
                        Utils.showTokenFail(context, 0);
                    } else {
                        if (fusionlistBean != null && "0".equals(fusionlistBean.getReturnCode())) {
                            responseJoblist = fusionlistBean.getData().getTimelineList();
                            if (responseJoblist != null && responseJoblist.size() > 0) {
                                if (finalUpORdown1 == 0) {
                                    selItem = 0;
                                    jobListBeans = responseJoblist;
                                } else if (finalUpORdown1 == 2) {
                                    selItem = jobListBeans.size() + listView.getHeaderViewsCount();
                                    jobListBeans.addAll(responseJoblist);
                                } else if (finalUpORdown1 == 1) {
                                    selItem = 0;
                                    jobListBeans.addAll(0, responseJoblist);
                                }
                                adapter = new FusionAdapter(jobListBeans, context, regNumber, token, 0, true);
                                listView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                listView.setSelection(selItem);
                            } else if (jobListBeans == null || jobListBeans.size() <= 0) {
                                listView.setAdapter(null);
                            }
                        }
                        if (fusionlistBean == null || !"0".equals(fusionlistBean.getReturnCode()) || null == fusionlistBean.getData().getTimelineList() || fusionlistBean.getData().getTimelineList().size() <= 0) {
                            if (finalUpORdown1 == 2) {
                                showToast("没有更多数据了");
                            } else if (finalUpORdown1 == 1) {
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
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                main_pull_refresh.onHeaderRefreshComplete();
                main_pull_refresh.onFooterRefreshComplete();
            }
        });
    }

    //公共-----------------------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        //获取聊天信息，使界面进行更新
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    //聊天消息监听
    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //cmd消息都是透传的消息，也会来自发送它的账号，所以这里同样区分单聊和群聊
            for (EMMessage message : messages) {
                EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                LogUtil.e("wwwwwwwwww222222", new Gson().toJson(message));
                //strAction是开发者们配合服务器后台定义透传消息内含意，具体看开发者文档
                final String strAction = cmdMsgBody.action();
                // Only cmd messages with the action timelinePushMsg from single chats update the
                // badge. They are passed to upUIHandler so the view changes happen on its thread.
                if (strAction.equals("timelinePushMsg")) {
                    if (message.getChatType() == EMMessage.ChatType.Chat) {
                        Message mes = new Message();
                        mes.what = 1;
                        mes.obj = message;
                        if (upUIHandler != null) {
                            upUIHandler.sendMessage(mes);
                        }
                    }
                }
            }
        }

        @Override
        public void onMessageRead(List<EMMessage> list) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    /**
     * isAllData picks the unfiltered or the filtered loader. The filtered one opens its own
     * progress dialog.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (!StringUtils.isNetworkConnected(getActivity())) {
            showToast("当前网络不可用");
            main_pull_refresh.onFooterRefreshComplete();
        } else {
            if (isAllData) {
                dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
                getDataFromServer(2);
            } else {
                getShaiXuanFromServer(2);
            }
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        if (!StringUtils.isNetworkConnected(getActivity())) {
            showToast("当前网络不可用");
            main_pull_refresh.onHeaderRefreshComplete();
        } else {
            // An unfiltered pull-down resets every filter field and the class button label before
            // asking for newer rows.
            if (isAllData) {
                timeType = 0;
                classPosition = -1;
                typeSet = 3;
                selNum = 0;
                moocClassId = null;
                typeType = null;
                btn_class.setText("全部班级");
                dialogProgressHelper = AbDialogUtil.showProcessDialog(getActivity(), null);
                getDataFromServer(1);
            } else {
                getShaiXuanFromServer(1);
            }
        }
    }

    ////头部点击事件---------------------------------------------------------------------------------
    private View viewall;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title:
                if (!StringUtils.isNetworkConnected(getActivity())) {
                    showToast("当前网络不可用");
                } else {
                    Intent intent = new Intent(getActivity(), UserProfileLineActivity.class);
                    intent.putExtra("userMemberId", regNumber);
                    startActivity(intent);
                }
                break;
            case R.id.rl_phone://相机
                if (!StringUtils.isNetworkConnected(getActivity())) {
                    showToast("当前网络不可用");
                } else {
                    StatService.onEvent(context, "fusionlist_xiangji", "时光轴_相机按钮", 1);
                    showMyPopWidow(4);
                }
                break;
            case R.id.rel_fusion_msg:
                // Marks the message as seen, so bindViews does not restore the badge, and clears
                // the tab label.
                StoreUtils.setIschecked(context, "fusionMsgIsHave", true);
                MainUI.updateFusionMsgLabel(false);
                Intent intent = new Intent(context, FusionMessageActivity.class);
                intent.putExtra("theTypeMsg", "1");
                startActivity(intent);
                rel_fusion_msg.setVisibility(View.GONE);
                break;

            case R.id.btn_class: // 班级
                if (!StringUtils.isNetworkConnected(getActivity())) {
                    showToast("当前网络不可用");
                } else {
                    if (selNum == 2) {
                    }
                    selNum = 1;
                    showMyPopWidow(1);
                }
                break;
            case R.id.btn_type: // 类型
                if (!StringUtils.isNetworkConnected(getActivity())) {
                    showToast("当前网络不可用");
                } else {
                    if (selNum == 1) {
                    }
                    selNum = 2;
                    showMyPopWidow(2);
                }
                break;
            case R.id.btn_time: // 时间
                showMyPopWidow(3);
                break;
            default:
                break;
        }
    }

    /**
     * courseState "1" counts as ongoing. Any other value, including null, goes to the ended list.
     */
    public void getMyClassTypeListDate() {
        classListNow.clear();
        classListOver.clear();
        for (int i = 0; i < classList.size(); i++) {
            if ("1".equals(classList.get(i).getCourseState())) {
                classListNow.add(classList.get(i));
            } else {
                classListOver.add(classList.get(i));
            }
        }
    }

    private PopupWindow myPopWindow;
    private View view_pace;
    private RelativeLayout rl_phone_pop;
    private Button btn_class_pop, btn_type_pop, btn_time_pop;
    private LinearLayout linear_phone, linear_class, linear_type, linear_time;

    /**
     * selPosition 1 opens class, 2 type, 3 time and 4 publish. A new full-screen popup is built on
     * each call and the *_pop fields are rebound to it, so the helper methods always act on the
     * newest popup.
     */
    private void showMyPopWidow(int selPosition) throws VirtualMachineError {
        View view;
        if (Utils.isPad(context)) {
            view = View.inflate(getActivity(), R.layout.fusion_popwindow_my_pad_t, null);
        } else {
            view = View.inflate(getActivity(), R.layout.fusion_popwindow_my, null);
        }
        myPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        myPopWindow.setOutsideTouchable(true);// 设置popWindow弹出窗体可点击
        myPopWindow.setFocusable(true);// 设置popWindow弹出窗体可聚焦
        // 给setOutsideTouchable设置背景
        myPopWindow.setBackgroundDrawable(new BitmapDrawable());
        myPopWindow.setTouchable(true); // 设置popWindow弹出窗体可触摸
        // 设置popWindow的显示和消失动画
        myPopWindow.setAnimationStyle(R.style.AnimTop_PopWindow_FusionSel);
        //设置点击位置相对于此view,x偏移,y偏移
        myPopWindow.showAsDropDown(viewall, 0, 0);
        // 在底部显示
        myPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, -90);
        myPopWindow.update();
        // Tapping the tab that is already selected closes the popup; another tab switches the
        // visible panel.
        View.OnClickListener popOnclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_phone_pop://发布
                        if (rl_phone_pop.isSelected()) {
                            myPopWindow.dismiss();
                        } else {
                            setVisibleLinear(linear_phone);
                        }
                        break;
                    case R.id.btn_class_pop: // 班级
                        if (btn_class_pop.isSelected()) {
                            myPopWindow.dismiss();
                        } else {
                            selNum = 1;
                            setSelBtn(btn_class_pop);
                            setVisibleLinear(linear_class);
                        }
                        break;
                    case R.id.btn_type_pop: // 类型
                        if (btn_type_pop.isSelected()) {
                            myPopWindow.dismiss();
                        } else {
                            selNum = 2;
                            setSelBtn(btn_type_pop);
                            setVisibleLinear(linear_type);
                        }
                        break;
                    case R.id.btn_time_pop: // 时间
                        if (btn_time_pop.isSelected()) {
                            myPopWindow.dismiss();
                        } else {
                            setSelBtn(btn_time_pop);
                            setVisibleLinear(linear_time);
                        }
                        break;
                    case R.id.view_pace: // 点击空白处关闭
                        myPopWindow.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        view_pace = view.findViewById(R.id.view_pace);
        view_pace.setOnClickListener(popOnclick);
        rl_phone_pop = (RelativeLayout) view.findViewById(R.id.rl_phone_pop);
        btn_class_pop = (Button) view.findViewById(R.id.btn_class_pop);
        btn_type_pop = (Button) view.findViewById(R.id.btn_type_pop);
        btn_time_pop = (Button) view.findViewById(R.id.btn_time_pop);
        rl_phone_pop.setOnClickListener(popOnclick);
        btn_class_pop.setOnClickListener(popOnclick);
        btn_type_pop.setOnClickListener(popOnclick);
        btn_time_pop.setOnClickListener(popOnclick);
        linear_phone = (LinearLayout) view.findViewById(R.id.linear_phone);
        linear_class = (LinearLayout) view.findViewById(R.id.linear_class);
        linear_type = (LinearLayout) view.findViewById(R.id.linear_type);
        linear_time = (LinearLayout) view.findViewById(R.id.linear_time);
        // All panels are hidden first, so only the one for selPosition ends up visible.
        setVisibleLinear(null);
        if (selPosition == 1) {
            setSelBtn(btn_class_pop);
            linear_class.setVisibility(View.VISIBLE);
        } else if (selPosition == 2) {
            setSelBtn(btn_type_pop);
            linear_type.setVisibility(View.VISIBLE);
        } else if (selPosition == 3) {
            setSelBtn(btn_time_pop);
            linear_time.setVisibility(View.VISIBLE);
        } else if (selPosition == 4) {
            linear_phone.setVisibility(View.VISIBLE);
        }
        View.OnClickListener phoneOnclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_works:
                        StatService.onEvent(context, "fusionlist_xiangji_zuopin", "时光轴_相机_上传作品", 1);
                        Intent intent = new Intent(getActivity(), MyBookActivity.class);
                        startActivity(intent);
                        myPopWindow.dismiss();
                        break;
                    case R.id.rl_zhuangtai:
                        StatService.onEvent(context, "fusionlist_xiangji_zhuangtai", "时光轴_相机_发表状态", 1);
                        Intent intent1 = new Intent(getActivity(), FusionPostActivity.class);
                        startActivity(intent1);
                        myPopWindow.dismiss();
                        break;
                    case R.id.rl_close:
                        myPopWindow.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        rl_zhuangtai = (RelativeLayout) view.findViewById(R.id.rl_zhuangtai);
        rl_works = (RelativeLayout) view.findViewById(R.id.rl_works);
        rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);
        rl_zhuangtai.setOnClickListener(phoneOnclick);
        rl_works.setOnClickListener(phoneOnclick);
        rl_close.setOnClickListener(phoneOnclick);
        popHeadView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fusion_sel_class_list_item, null);
        popAll = (TextView) popHeadView.findViewById(R.id.tv);
        popAll.setText("全部");
        // classPosition 0 means the "全部" header row was chosen.
        if (classPosition == 0) {
            popAll.setTextColor(context.getResources().getColor(R.color.color_main_green));
        } else {
            popAll.setTextColor(Color.parseColor("#9c9c9c"));
        }
        listview_class = (ListView) view.findViewById(R.id.listview_class);
        listview_class.addHeaderView(popHeadView);
        //选择班级
        listview_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the "全部" header, so a class row at position n maps to index n - 1 of
                // the list for the current timeType. Any choice here also makes refreshes use the
                // filtered query.
                isAllData = false;
                classPosition = position;
                if (position == 0) {
                    moocClassId = null;
                    if (timeType == 1) {
                        classTypeString = "正在进行";
                    } else if (timeType == 2) {
                        classTypeString = "已结束";
                    } else if (timeType == 0) {
                        classTypeString = null;
                    }
                    setClassName("全部班级");
                    moocClassId = null;
                    getShaiXuanFromServer(0);
                } else if (timeType == 1) {//正在进行
                    classTypeString = "进行中";
                    setClassName(classListNow.get(position - 1).getMoocClassName());
                    moocClassId = classListNow.get(position - 1).getMoocClassId() + "";
                    getShaiXuanFromServer(0);
                } else if (timeType == 2) {//已结束
                    classTypeString = "已结束";
                    setClassName(classListOver.get(position - 1).getMoocClassName());
                    moocClassId = classListOver.get(position - 1).getMoocClassId() + "";
                    getShaiXuanFromServer(0);
                } else if (timeType == 0) {//全部
                    classTypeString = null;
                    setClassName(classList.get(position - 1).getMoocClassName());
                    moocClassId = classList.get(position - 1).getMoocClassId() + "";
                    getShaiXuanFromServer(0);
                }
                myPopWindow.dismiss();
            }

        });
        /** 课程制 */
        rb_all = (RadioButton) view.findViewById(R.id.rb_all);
        rb_jinxing = (RadioButton) view.findViewById(R.id.rb_jinxing);
        rb_jieshu = (RadioButton) view.findViewById(R.id.rb_jieshu);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        // Switching to another group clears the chosen class; the current group keeps it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    //全部
                    case R.id.rb_all:
                        if (timeType != 0) {
                            classPosition = -1;
                            moocClassId = null;
                        }
                        timeType = 0;
                        setCommDateListView(classList, classPosition);
                        break;
                    //正在进行
                    case R.id.rb_jinxing:
                        if (timeType != 1) {
                            classPosition = -1;
                            moocClassId = null;
                        }
                        timeType = 1;
                        setCommDateListView(classListNow, classPosition);
                        break;
                    //已结束
                    case R.id.rb_jieshu:
                        if (timeType != 2) {
                            classPosition = -1;
                            moocClassId = null;
                        }
                        timeType = 2;
                        setCommDateListView(classListOver, classPosition);
                        break;
                    default:
                        break;
                }
            }
        });

        // The class list always starts with the ongoing classes, and the branches below then bring
        // timeType and the checked radio in line with it. The change listener is already attached,
        // so setChecked re-renders the list for the group it checks. If no class has been chosen
        // (classPosition -1), timeType falls back to 1 to match the ongoing list on screen, even
        // if it was 0 or 2.
        setCommDateListView(classListNow, classPosition);
        if (timeType == 1) {
        } else if (timeType == 2 && classPosition != -1) {
            rb_jieshu.setChecked(true);
        } else if (timeType == 0 && classPosition != -1) {
            rb_all.setChecked(true);
        } else {
            timeType = 1;
        }
        /***  类型 */
        View.OnClickListener typeOnclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rel_dushu://阅读作品
                        isAllData = false;
                        typeSet = 1;
                        typeType = "作品";
                        tv_dushuzuopin.setSelected(true);
                        getShaiXuanFromServer(0);
                        myPopWindow.dismiss();
                        break;
                    case R.id.rel_other://动态
                        isAllData = false;
                        typeSet = 2;
                        typeType = "动态";
                        tv_other.setSelected(true);
                        getShaiXuanFromServer(0);
                        myPopWindow.dismiss();
                        break;
                    case R.id.rel_alltype://全部
                        isAllData = false;
                        typeSet = 3;
                        tv_alltype.setSelected(true);
                        typeType = null;
                        getShaiXuanFromServer(0);
                        myPopWindow.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        tv_dushuzuopin = (TextView) view.findViewById(R.id.tv_dushuzuopin);
        tv_other = (TextView) view.findViewById(R.id.tv_other);
        tv_alltype = (TextView) view.findViewById(R.id.tv_alltype);
        rel_dushu = (RelativeLayout) view.findViewById(R.id.rel_dushu);
        rel_other = (RelativeLayout) view.findViewById(R.id.rel_other);
        rel_alltype = (RelativeLayout) view.findViewById(R.id.rel_alltype);
        rel_dushu.setOnClickListener(typeOnclick);
        rel_other.setOnClickListener(typeOnclick);
        rel_alltype.setOnClickListener(typeOnclick);
        img_dushu = (ImageView) view.findViewById(R.id.img_dushu);
        img_other = (ImageView) view.findViewById(R.id.img_other);
        img_alltype = (ImageView) view.findViewById(R.id.img_alltype);
        // Marks the stored typeSet in the new popup; any other value leaves nothing marked.
        if (typeSet == 1) {
            setVisibleImg(img_dushu);
            setTvBgColor(tv_dushuzuopin);
        } else if (typeSet == 2) {
            setVisibleImg(img_other);
            setTvBgColor(tv_other);
        } else if (typeSet == 3) {
            setVisibleImg(img_alltype);
            setTvBgColor(tv_alltype);
        } else {
            setVisibleImg(null);
            setTvBgColor(null);
        }
    }

    /**
     * Clears the selected state of every tab, then marks btn; null leaves none selected.
     */
    protected void setSelBtn(Button btn) {
        btn_class_pop.setSelected(false);
        btn_type_pop.setSelected(false);
        btn_time_pop.setSelected(false);
        rl_phone_pop.setSelected(false);
        if (btn != null) {
            btn.setSelected(true);
        }
    }

    /**
     * Hides every panel, then shows linear; null hides them all.
     */
    protected void setVisibleLinear(LinearLayout linear) {
        linear_class.setVisibility(View.GONE);
        linear_type.setVisibility(View.GONE);
        linear_time.setVisibility(View.GONE);
        linear_phone.setVisibility(View.GONE);
        if (linear != null) {
            linear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern for the type check marks; null hides all three.
     */
    protected void setVisibleImg(ImageView img) {
        img_dushu.setVisibility(View.GONE);
        img_other.setVisibility(View.GONE);
        img_alltype.setVisibility(View.GONE);
        if (img != null) {
            img.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Greys all three labels, then colours tv; null leaves all grey.
     */
    protected void setTvBgColor(TextView tv) {
        tv_dushuzuopin.setTextColor(Color.parseColor("#9c9c9c"));
        tv_other.setTextColor(Color.parseColor("#9c9c9c"));
        tv_alltype.setTextColor(Color.parseColor("#9c9c9c"));
        if (tv != null) {
            tv.setTextColor(getResources().getColor(R.color.color_main_green));
        }
    }

    private FusionSelClassAdapter classAdapter;
    private RadioGroup radioGroup;

    /**
     * timeType 0 adds no prefix. Both buttons are updated, so this needs the popup views to exist.
     */
    private void setClassName(String cName) {
        String typeName = "";
        if (timeType == 1) {
            typeName = "正在进行：";
        } else if (timeType == 2) {
            typeName = "已完成：";
        }
        btn_class.setText(typeName + cName);
        btn_class_pop.setText(typeName + cName);
    }

    /**
     * The emptiness check is on the full classList, not on list. With no classes at all the list
     * is cleared; otherwise an empty sublist still gets an adapter. position is the row the
     * adapter highlights.
     */
    private void setCommDateListView(List<ResFusionlistBean.DataBean.MoocClassListBean> list, long position) {
        if (list != null && classList.size() > 0) {
            classAdapter = new FusionSelClassAdapter(context, list, position);
            listview_class.setAdapter(classAdapter);
            classAdapter.notifyDataSetChanged();
        } else {
            listview_class.setAdapter(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on the same activity context used in onCreate.
        if (context != null && broadcastReceiver != null) {
            context.unregisterReceiver(broadcastReceiver);
        }
    }
}
