/*
 * Shows the user's timeline as a paged expandable list, topped by a separately inflated profile
 * header that is added as the list's header view. getDataFromService sends an AES-encrypted,
 * MD5-signed request carrying the member id and page number. Each non-empty page it returns is
 * appended to both mList and the adapter, so click handlers can index mList by the list's group
 * positions. A broadcast from the detail screen either reloads from page one or writes a new
 * praise or comment count into one row in place. Footer pulls advance page until pageCount is
 * reached, and header clicks route to other screens, most of them gated by isLogin.
 */
package com.zalletra.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.MyLineExpandableListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MyLineBean;
import com.zalletra.beanNew.ResponseSignUpBean;
import com.zalletra.listener.RCjobVoicePlayClickListener;
import com.zalletra.main.AccountSetActivity;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.BookDetailNoTimeActivity;
import com.zalletra.main.ChageEnvironmentAtivity;
import com.zalletra.main.DownloadActivity;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.JsWebActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.ModifyDataActivity;
import com.zalletra.main.MoreSchoolListActivity;
import com.zalletra.main.MyAchievementActivity;
import com.zalletra.main.MyCenterActivity;
import com.zalletra.main.MyVoucherActivity;
import com.zalletra.main.R;
import com.zalletra.main.UserProfileLineActivity;
import com.zalletra.main.YueliAllActiivty;
import com.zalletra.main.corrrctJob.activity.JobCurrentAndCommentActivity;
import com.zalletra.main.liveCourse.activity.ReadMethodLiveCourseActivity;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookDetailActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookListActivityNew;
import com.zalletra.main.yearCardCourse.activity.RcyCourseBookListActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKCourseBookListActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLineFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener{

    private ExpandableListView elistview;
    private CircleImageView civ_headview;
    private RelativeLayout rl_myline;
    private LinearLayout headView;
    private MyLineExpandableListAdapter adapter;
    private PullToRefreshView main_pull_refresh;
    private ImageView no_login;
    private RelativeLayout rl_login,rl_show;
    private TextView tv_to_center,tv_top_title;
    private TextView tv_comment,tv_schedule,tv_change_noval;
    private TextView tv_energy,tv_all_energy,tv_name,tv_school,tv_to_set;
    private LinearLayout linearLayout;
    private ImageView iv_black,iv_header;
    private TextView tv_to_yueli,tv_my_line,tv_again_network,tv_download;
    private TextView to_login;
    /**
     * Mirrors the rows handed to adapter.addMoreData; the click handlers and the broadcast
     * receiver index it with the list's group and child positions, so it must be filled and
     * cleared in step with the adapter.
     */
    private List<MyLineBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Group last expanded by a tap, or -1 when none; the group click handler uses it to collapse
     * the previous group before toggling a new one.
     */
    private int openItem = -1;
    /**
     * Set by setHeadData when a class count is stored; tv_school only opens the school list while
     * this is true.
     */
    private Boolean isToSchool = false;
    /**
     * page is the 1-based page last requested, pageCount comes from the server, headerHeight is
     * 112dp in pixels and serves as the scroll threshold for the top bar, and clickNum counts taps
     * on tv_change_noval without ever being reset.
     */
    private int page = 1,pageCount=0,headerHeight=0,clickNum=0;
    private LinearLayout include_not_network;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Read once in bindViews; getDataFromService sends "-1" as memberId when it is null or empty.
     */
    private String regNumber;
    private Context context;
    /**
     * Time in milliseconds of the last child click that was acted on, used for the 1300 ms
     * debounce in onChildClick.
     */
    private long lastClick;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Compared with the trimmed text typed into the dialog shown by showEditPassDialog.
     */
    private  String password="mengmengda";
    private int guideResourceId=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onDataSynEvent receive posted events; onDestroy unregisters, so the
        // pair must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Listens for the "fusionCommentAndPraiseFeedback" broadcast that carries back the group
        // and child positions, which onChildClick puts into the detail screen's intent.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String gotoType = intent.getStringExtra("fusionCommentAndPraiseGotoFromKey");
                // A change made from the pad view reloads the list from the first page rather than
                // patching one row, replacing what mList and the adapter held.
                if ("fusionCommentAndPraiseGotoFromPad".equals(gotoType)){
                    page=1;
                    openItem=-1;
                    mList.clear();
                    adapter = new MyLineExpandableListAdapter(context);
                    elistview.setAdapter(adapter);
                    getDataFromService(false);
                }else if("fusionCommentAndPraiseGotoFromFusionlist".equals(gotoType)||mList==null||mList.size()<=0){
                    String feedbackType = intent.getStringExtra("fusionFeedbackTpyeKey");
                    // Both positions default to 0 when the extras are absent, which would target
                    // the first child of the first group.
                    int groupPosition = intent.getIntExtra("fusionCommentAndPraiseFeedbackPosition",0);
                    int childPosition = intent.getIntExtra("fusionCommentAndPraiseFeedbackChildPosition",0);
                    String COrPSize = intent.getStringExtra("fusionFeedbackTpyeCommentOrPraiseSize");

                    // Only the group index is bounded here; updatePraiseNum and updateCommentNum
                    // check the child index and the nulls themselves.
                    if(groupPosition<mList.size()&&mList.size()!=0){
                        if("fusionFeedbackTpyePraise".equals(feedbackType)){
                            updatePraiseNum(groupPosition,childPosition,COrPSize);
                        }else if ("fusionFeedbackTpyeComment".equals(feedbackType)){
                            updateCommentNum(groupPosition,childPosition,COrPSize);
                        }
                        // Redraws the rows after the count string has been written into the
                        // matching mList element.
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fusionCommentAndPraiseFeedback");
        // Registered on the hosting activity; onDestroy unregisters it through context, which
        // bindViews set to that same activity.
        getActivity().registerReceiver(broadcastReceiver,intentFilter);
        return inflater.inflate(R.layout.fragment_my_line,container,false);
    }

    @Override
    protected void bindViews(View view) {
        context = getActivity();
        // Once more than this many pixels of the header have scrolled off the top, onScroll turns
        // the top bar green.
        headerHeight = Utils.dipToPx(context, 112);
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        rl_myline = (RelativeLayout) view.findViewById(R.id.rl_myline);
        // Inflated without a parent, so it is not part of the fragment layout until initViews adds
        // it as the list header; its child views are therefore looked up through headView rather
        // than view.
        headView = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.myline_headview, null);
        elistview = (ExpandableListView) view.findViewById(R.id.elistview);
        rl_show = (RelativeLayout) view.findViewById(R.id.rl_show);
        tv_to_center = (TextView) view.findViewById(R.id.tv_to_center);
        tv_top_title = (TextView) view.findViewById(R.id.tv_top_title);
        iv_header = (ImageView) view.findViewById(R.id.iv_header);
        tv_to_set = (TextView) view.findViewById(R.id.tv_to_set);
        main_pull_refresh = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh);
        civ_headview= (CircleImageView) headView.findViewById(R.id.headview);
        no_login = (ImageView) headView.findViewById(R.id.no_login);
        rl_login = (RelativeLayout) headView.findViewById(R.id.rl_login);
        tv_comment = (TextView) headView.findViewById(R.id.tv_comment);
        tv_schedule= (TextView) headView.findViewById(R.id.tv_schedule);
        tv_energy= (TextView) headView.findViewById(R.id.tv_energy);
        tv_all_energy= (TextView) headView.findViewById(R.id.tv_all_energy);
        tv_name= (TextView) headView.findViewById(R.id.tv_name);
        tv_school= (TextView) headView.findViewById(R.id.tv_school);
        linearLayout = (LinearLayout) headView.findViewById(R.id.linearLayout);
        iv_black = (ImageView) headView.findViewById(R.id.iv_black);
        to_login = (TextView) headView.findViewById(R.id.to_login);
        tv_to_yueli = (TextView) headView.findViewById(R.id.tv_to_yueli);
        tv_my_line = (TextView) headView.findViewById(R.id.tv_my_line);
        include_not_network = (LinearLayout) headView.findViewById(R.id.include_not_network);
        tv_again_network = (TextView) headView.findViewById(R.id.tv_again_network);
        tv_download = (TextView) headView.findViewById(R.id.tv_download);
        tv_change_noval = (TextView) headView.findViewById(R.id.tv_change_noval);

    }

    @Override
    protected void initViews() {
        include_not_network.setVisibility(View.GONE);
        tv_again_network.setOnClickListener(this);
        // Switches the header between the signed-in block and the login prompt image, based on
        // whether a member number is stored.
        if(isLogin()){
            rl_login.setVisibility(View.VISIBLE);
            no_login.setVisibility(View.GONE);
        }else{
            rl_login.setVisibility(View.GONE);
            no_login.setVisibility(View.VISIBLE);
        }
        ImageUtil.setHeadPic(context,iv_header);
        ImageUtil.setHeadPic(context,civ_headview);
        elistview.addHeaderView(headView);
        // Pull-down is disabled, so onHeaderRefresh only ever closes the animation; only footer
        // pulls load data.
        main_pull_refresh.setPullRefreshEnabled(false);
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks the server for the current energy total when logged in; the cached value set below
        // shows first and is replaced when the response arrives.
        if(isLogin()){
            getDataValue();
            String KEY_REG_NAME = StoreUtils.getProperty(context, "user");
            tv_name.setText(KEY_REG_NAME);
        }
        // Falls back to "0" when no total has been cached yet or the cached string is empty.
        String totalPowerValue = StoreUtils.getProperty( context, "totalPowerValue" );
        if (totalPowerValue!=null&&!totalPowerValue.equals( "" )){
            tv_all_energy.setText( totalPowerValue );
        }else{
            tv_all_energy.setText( "0" );
        }
    }

    private void getDataValue() {
        // Requests the member's check data: the map is encrypted, and the signature is the MD5 of
        // the ciphertext joined with a fixed suffix, the same scheme getDataFromService uses.
        HashMap<String, String> map = new HashMap<String, String>();
        String KEY_REG_NUMBER = StoreUtils.getProperty( context, "KEY_REG_NUMBER" );
        map.put("memberId",KEY_REG_NUMBER);
        String ensc = AESOperator.getInstance().enc(map);
        String md5sign = MD5Util.MD5Encode((ensc +"SIGN_KEY_PLACEHOLDER"), "UTF-8");
        // Uses the client built for ServiceUtilsNew.SERVICE_ADDR, while getDataFromService uses
        // the default client.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().getIsCheck(ensc,md5sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseSignUpBean>() {
                    @Override
                    public void onSuccess(ResponseSignUpBean signUpBean) {
                        // Only returnCode "0" is treated as success; the total is then cached
                        // under "totalPowerValue" for the next onResume and shown at once.
                        if(signUpBean!= null && signUpBean.getReturnCode().equals("0")){
                            String totalPowerValue = signUpBean.getData().getTotalPowerValue();
                            StoreUtils.setProperty( context, "totalPowerValue",totalPowerValue );
                            tv_all_energy.setText( totalPowerValue );
                            LogUtil.e("ddddd",signUpBean.getData().getTotalPowerValue()+"///");
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        Log.e("dddddddd",msg+"//");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(io.reactivex.disposables.Disposable d) {
                        // Each subscription is handed to the inherited disposables container.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void getDateForService(){
        super.getDateForService();
        // Starts from a fresh, empty adapter; when logged out no request is sent and the
        // empty-state block is shown on a white background instead.
        adapter = new MyLineExpandableListAdapter(context);
        elistview.setAdapter(adapter);
        if(isLogin()){
            getDataFromService(false);
        }else{
            linearLayout.setVisibility(View.VISIBLE);
            rl_myline.setBackgroundResource(R.color.white);
            tv_my_line.setBackgroundResource(R.color.white);
        }

    }

    /**
     * Writes the count string as received; nothing changes when the group or child index is past
     * the end or any link in the chain is null.
     */
    private void updateCommentNum(int groupPosition, int childPosition, String COrPSize) {
        if(groupPosition<mList.size()&&mList.get(groupPosition)!=null&&mList.get(groupPosition).getTimelineList()!=null
                &&childPosition<mList.get(groupPosition).getTimelineList().size()
                &&mList.get(groupPosition).getTimelineList().get(childPosition)!=null){
            mList.get(groupPosition).getTimelineList().get(childPosition).setCommentNum(COrPSize);
        }
    }

    /**
     * Same guard as updateCommentNum, plus the child's isPraise must be non-null; the new count
     * goes to both the group's class total and the child.
     */
    private void updatePraiseNum(int groupPosition, int childPosition, String COrPSize) {
        if(groupPosition<mList.size()&&mList.get(groupPosition)!=null&&mList.get(groupPosition).getTimelineList()!=null
                &&childPosition<mList.get(groupPosition).getTimelineList().size()
                &&mList.get(groupPosition).getTimelineList().get(childPosition)!=null
                &&mList.get(groupPosition).getTimelineList().get(childPosition).getIsPraise()!=null){
            // String concatenation turns a null count into the text "null" here, whereas the child
            // receives the raw value.
            mList.get(groupPosition).setClassPraiseNum(""+COrPSize);
            mList.get(groupPosition).getTimelineList().get(childPosition).setPraiseNum(COrPSize);
        }
    }

    /**
     * 去服务器获取数据
     */
    private void getDataFromService(final boolean flag) {
        // flag true means load-more, which appends only; false means an initial load, which also
        // fills the header. The progress dialog is closed in both onSuccess and onFailure.
        dialogProgressHelper= AbDialogUtil.showProcessDialog(context,null);
        HashMap<String, String> map = new HashMap<String, String>();
        if(regNumber!=null&&!regNumber.equals("")){
            map.put("memberId", regNumber);
        }else{
            map.put("memberId", "-1");
        }
        // Five groups per page; page is the field value, which onFooterRefresh raises before
        // calling with flag true.
        map.put("pageSize", "5");
        map.put("page", ""+page);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode((ensc + "SIGN_KEY_PLACEHOLDER"), "UTF-8");
        RetrofitClient.getInstance(context).getApiService().getMyTimeLine(ensc,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyLineBean>() {
                    @Override
                    public void onSuccess(MyLineBean myLineBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (myLineBean != null) {
                            List<MyLineBean.DataBean.ListBean> tempList = myLineBean.getData().getList();
                            // Load-more with a non-empty page hides the empty-state block, appends
                            // rows and refreshes pageCount; an empty page only shows a toast.
                            if(flag){
                                if(tempList!=null&&tempList.size()>0){
                                    linearLayout.setVisibility(View.GONE);
                                    rl_myline.setBackgroundResource(R.color.white_pressed);
                                    tv_my_line.setBackgroundResource(R.color.white_pressed);
                                    adapter.addMoreData(tempList);
                                    mList.addAll(tempList);
                                    pageCount=Integer.parseInt(myLineBean.getData().getPageCount());
                                }else{
                                    showToast("没有更多了");
                                }
                            }else{
                                // Only an initial load refreshes the header name, class count,
                                // avatar and energy value.
                                setHeadData(myLineBean);
                                if(tempList!=null&&tempList.size()>0){
                                    linearLayout.setVisibility(View.GONE);
                                    rl_myline.setBackgroundResource(R.color.white_pressed);
                                    tv_my_line.setBackgroundResource(R.color.white_pressed);
                                    adapter.addMoreData(tempList);
                                    mList.addAll(tempList);
                                    pageCount=Integer.parseInt(myLineBean.getData().getPageCount());
                                }else{
                                    // An empty first page shows the empty-state block on white.
                                    linearLayout.setVisibility(View.VISIBLE);
                                    rl_myline.setBackgroundResource(R.color.white);
                                    tv_my_line.setBackgroundResource(R.color.white);
                                }
                            }
                            // With exactly one group loaded, it is opened automatically.
                            if(mList!=null&&mList.size()==1){
                                elistview.expandGroup(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        Log.e("dddddddd",msg+"//");
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // Undoes the increment made by onFooterRefresh, so the next footer pull
                        // asks for the same page again. For example, a failed fetch of page 3
                        // leaves page at 2.
                        if(flag){
                            page=page-1;
                        }
                        // The no-network block appears only when nothing has loaded yet; rows
                        // already shown stay visible.
                        if(mList==null||mList.size()<=0){
                            include_not_network.setVisibility(View.VISIBLE);
                        }
                        rl_myline.setBackgroundResource(R.color.white);
                        tv_my_line.setBackgroundResource(R.color.white);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    private void setHeadData(MyLineBean myLineBean) {
        tv_name.setText(myLineBean.getData().getNickName());
        String classCount = StoreUtils.getProperty(context,"classCount");
        // A class count that is null, empty, "0" or the text "null" counts as none and turns the
        // school link off.
        if(classCount==null||classCount.equals("")||classCount.equals("0")||classCount.equals("null")){
            tv_school.setText("");
            isToSchool=false;
        }else{
            tv_school.setText("已经加入"+classCount+"个班级");
            isToSchool=true;
        }
        String path = myLineBean.getData().getHeadPicBig();
        // Without a large head picture, both avatars get the grey placeholder drawable; otherwise
        // ImageLoader loads the same path into both.
        if(path==null||path.equals("")){
            civ_headview.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_zhanweitu_houzi_gray));
            iv_header.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_zhanweitu_houzi_gray));
        }else{
            ImageLoader.getInstance().displayImage(path,civ_headview);
            ImageLoader.getInstance().displayImage(path,iv_header);
        }
        // getDataValue also writes this field, so whichever response arrives last is what stays on
        // screen.
        tv_all_energy.setText(myLineBean.getData().getPowerValue());
    }

    @Override
    protected void initListeners() {
        civ_headview.setOnClickListener(this);
        iv_header.setOnClickListener(this);
        tv_to_center.setOnClickListener(this);
        tv_to_set.setOnClickListener(this);
        tv_all_energy.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        tv_schedule.setOnClickListener(this);
        tv_energy.setOnClickListener(this);
        tv_download.setOnClickListener(this);
        tv_school.setOnClickListener(this);
        iv_black.setOnClickListener(this);
        no_login.setOnClickListener(this);
        to_login.setOnClickListener(this);
        tv_to_yueli.setOnClickListener(this);
        tv_change_noval.setOnClickListener(this);
        // Tapping a group either opens a course screen or toggles the group's expansion by hand.
        elistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only a group whose timeline list exists but is empty opens a course; a null list
                // falls through to the expand branch.
                if(mList.get(groupPosition).getTimelineList()!=null
                        &&mList.get(groupPosition).getTimelineList().size()==0){
                    if(mList.get(groupPosition).getCategoryId()!=null){
                        Intent intent;
                        // Category "4", "5", "9", "10", "11", "12" and "23" each pick their own
                        // screen, and anything else opens BookDetailActivityT; categories 10 to 12
                        // also pass courseCardId.
                        if(mList.get(groupPosition).getCategoryId().equals("4")){
                            intent = new Intent(getActivity(), BookDetailNoTimeActivity.class);
                        } else if(mList.get(groupPosition).getCategoryId().equals("5")){
                            intent = new Intent(getActivity(), JsWebActivity.class);
                        } else if(mList.get(groupPosition).getCategoryId().equals("9")){
                            intent = new Intent(getActivity(), RCBookDetailActivity.class);
                        } else if(mList.get(groupPosition).getCategoryId().equals("10")){
                            intent = new Intent(getActivity(), RCBookListActivityNew.class);
                            intent.putExtra("courseCardId",mList.get(groupPosition).getCourseCardId());
                        } else if(mList.get(groupPosition).getCategoryId().equals("11")){
                            intent = new Intent(getActivity(), RcyCourseBookListActivity.class);
                            intent.putExtra("courseCardId",mList.get(groupPosition).getCourseCardId());
                        }else if(mList.get(groupPosition).getCategoryId().equals("12")){
                            intent = new Intent(getActivity(), RcyDKCourseBookListActivity.class);
                            intent.putExtra("courseCardId",mList.get(groupPosition).getCourseCardId());
                        }else if(mList.get(groupPosition).getCategoryId().equals("23")){
                            intent = new Intent(getActivity(), ReadMethodLiveCourseActivity.class);
                        }else{
                            intent = new Intent(getActivity(), BookDetailActivityT.class);
                        }
                        // Every destination gets the same extras, with productId sent under both
                        // the courseId and productId keys.
                        intent.putExtra("title",mList.get(groupPosition).getCourseTitle());
                        intent.putExtra("courseId",""+mList.get(groupPosition).getProductId());
                        intent.putExtra("productId",""+mList.get(groupPosition).getProductId());
                        intent.putExtra("moocClassId",mList.get(groupPosition).getMoocClassId());
                        startActivity(intent);
                    }else{
                        showToast("本次课程还没有提交作业哦");
                    }
                    Utils.statisticMTA(context, "YSX_personal_center_data",
                            "btn_click_type", "A9_个人中心_进入课程");
                }else{
                    // Stops any voice clip that is playing before the visible children change.
                    if (RCjobVoicePlayClickListener.currentPlayListener != null) {
                        RCjobVoicePlayClickListener.currentPlayListener.stopPlayVoice();
                    }
                    // Keeps one tapped group open. For example, with openItem 2, tapping group 5
                    // collapses 2, sets openItem to 5 and expands 5; tapping 5 again then
                    // collapses it.
                    if(openItem>=0&&openItem!=groupPosition){
                        elistview.collapseGroup(openItem);
                    }
                    openItem=groupPosition;
                    if(elistview.isGroupExpanded(groupPosition)){
                        elistview.collapseGroup(groupPosition);
                    }else{
                        elistview.expandGroup(groupPosition);
                    }
                    elistview.setSelectedGroup(groupPosition);

                }
                // Returning true consumes the click, so the list's default expand toggle does not
                // run on top of the manual one.
                return true;
            }

        });
        elistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Debounce: with taps at 0 ms and 1000 ms the second is ignored, while a tap at
                // 1400 ms is accepted and resets lastClick.
                if ((System.currentTimeMillis() - lastClick) > 1300) {
                    Utils.statisticMTA(context, "YSX_personal_center_data",
                            "btn_click_type", "A10_个人中心_作品详情");
                    lastClick = System.currentTimeMillis();

                    MyLineBean.DataBean.ListBean.TimelineListBean timeLineList = mList.get(groupPosition).getTimelineList().get(childPosition);
                    if(timeLineList.getTimelineId()!=null){
                        Intent intent = new Intent(context, FusionDetailActivity.class);
                        intent.putExtra("authorMemberId",regNumber);
                        intent.putExtra("timelineId",timeLineList.getTimelineId());
                        // The positions and the source key travel to the detail screen so it can
                        // send them back in the broadcast that the receiver uses to update counts.
                        intent.putExtra("fusionCommentAndPraiseFeedbackPosition",groupPosition);
                        intent.putExtra("fusionCommentAndPraiseFeedbackChildPosition",childPosition);
                        intent.putExtra("fusionCommentAndPraiseGotoFromKey","fusionCommentAndPraiseGotoFromFusionlist");
                        startActivity(intent);
                    }
                }
                // Returning false leaves the click unconsumed.
                return false;
            }

        });

        elistview.setOnScrollListener(new AbsListView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The header's top becomes negative as it scrolls up; past headerHeight pixels of
                // scrolling, the top bar turns green and shows the small avatar and title.
                int top = headView.getTop();
                int h = Math.abs(top);
                if (h > headerHeight) {
                    rl_show.setBackgroundResource(R.color.color_main_green);
                    iv_header.setVisibility(View.VISIBLE);
                    tv_top_title.setVisibility(View.VISIBLE);
                } else {
                    // Fully transparent, so the bar blends into the header again.
                    rl_show.setBackgroundColor(Color.TRANSPARENT);
                    iv_header.setVisibility(View.GONE);
                    tv_top_title.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headview:
                startActivity(new Intent(context,UserProfileLineActivity.class).putExtra("userMemberId",regNumber));
                break;
            // Only records a statistics event; no screen is opened.
            case R.id.iv_header:
                Utils.statisticMTA(context, "YSX_left_menu",
                        "menu_state", "A1_菜单_进入");
                break;
            // Both this and iv_black open MainUI with currentItem 0.
            case R.id.to_login:
                Intent intent1 = new Intent(context, com.zalletra.main.MainUI.class);
                intent1.putExtra("currentItem",0);
                startActivity(intent1);
                break;
            case R.id.no_login:
                // The login screen opens with currentItem 4, the same extra used by every login
                // redirect below.
                startActivity(new Intent(context,LoginActivity.class).putExtra("currentItem",4));
                break;
            case R.id.iv_black:
                Intent intent = new Intent(context, com.zalletra.main.MainUI.class);
                intent.putExtra("currentItem",0);
                startActivity(intent);
                break;
            case R.id.tv_to_center:
                if(isLogin()){
                    startActivity(new Intent(context,AccountSetActivity.class));
                }else {
                    startActivity(new Intent(context,LoginActivity.class).putExtra("currentItem",4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data",
                        "btn_click_type", "A1_个人中心_个人");
                break;
            case R.id.tv_to_set:
                if(isLogin()){
                    startActivity(new Intent(context,MyCenterActivity.class));
                }else {
                    startActivity(new Intent(context,LoginActivity.class).putExtra("currentItem",4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data",
                        "btn_click_type", "A2_个人中心_设置");
                break;
            case R.id.tv_all_energy:
                startActivity(new Intent(context,YueliAllActiivty.class));
                Utils.statisticMTA(context, "YSX_personal_center_data",
                        "btn_click_type", "A4_个人中心_能量值");
                break;
            case R.id.tv_name:
                startActivity(new Intent(context,ModifyDataActivity.class));
                break;
            case R.id.tv_comment:
                if(isLogin()){
                    startActivity(new Intent(context, JobCurrentAndCommentActivity.class));
                }else{
                    startActivity(new Intent(context,LoginActivity.class).putExtra("currentItem",4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data",
                        "btn_click_type", "A5_个人中心_作业点评");
                break;
            case R.id.tv_schedule:
                if(isLogin()){
                    startActivity(new Intent(context, MyAchievementActivity.class));
                }else{
                    startActivity(new Intent(context,LoginActivity.class).putExtra("currentItem",4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data",
                        "btn_click_type", "A6_个人中心_我的成就");
                break;
            case R.id.tv_energy:
                if(isLogin()){
                    startActivity(new Intent(context, MyVoucherActivity.class));
                }else{
                    startActivity(new Intent(context,LoginActivity.class).putExtra("currentItem",4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data",
                        "btn_click_type", "A7_个人中心_代金券");
                break;
            case R.id.tv_to_yueli:
                startActivity(new Intent(context,YueliAllActiivty.class));
                Utils.statisticMTA(context, "YSX_personal_center_data",
                        "btn_click_type", "A4_个人中心_能量值");
                break;
            case R.id.tv_download:
                if(isLogin()){
                    Intent intent7 = new Intent(context, DownloadActivity.class);
                    intent7.putExtra("type","0");
                    startActivity(intent7);
                }else{
                    startActivity(new Intent(context,LoginActivity.class).putExtra("currentItem",4));
                }
                Utils.statisticMTA(context, "YSX_personal_center_data",
                        "btn_click_type", "A8_个人中心_我的下载");
                break;
            case R.id.tv_again_network:
                // Hides the no-network block and shows a progress dialog for 1200 ms, then closes
                // it and sends both requests again; getDataFromService opens its own dialog.
                include_not_network.setVisibility(View.GONE);
                dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        getDataValue();
                        getDataFromService(false);
                    }
                }, 1200);
                break;
            case R.id.tv_school:
                if(isToSchool){
                    startActivity(new Intent(context,MoreSchoolListActivity.class));
                }
                break;
            case R.id.tv_change_noval:
                // Taps one to five do nothing. From the sixth tap on, each tap either asks for the
                // password or, once "chageEnvironment" is stored, opens the environment screen
                // directly.
                clickNum++;
                if (clickNum >= 6) {
                    if(TextUtils.isEmpty(StoreUtils.getProperty(context, "chageEnvironment"))){
                      showEditPassDialog();
                    }else{
                        context.startActivity(new Intent(context, ChageEnvironmentAtivity.class));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for a password in a plain text field. A match stores the entered text under
     * "chageEnvironment", so later taps skip this dialog; a mismatch shows the typed text in a
     * toast.
     */
    private void showEditPassDialog() {
        final EditText edit=new EditText(context);
        AlertDialog.Builder editDialog=new AlertDialog.Builder(context);
        editDialog.setTitle("开发者模式");
        editDialog.setView(edit);
        editDialog.setPositiveButton(getString(R.string.dialog_btn_confirm_text),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String pass= edit.getText().toString().trim();
                if(pass.equals(password)){
                    StoreUtils.setProperty( context, "chageEnvironment",pass );
                    context.startActivity(new Intent(context, ChageEnvironmentAtivity.class));
                    dialog.dismiss();
                }else{
                    Toast.makeText(context,edit.getText().toString().trim(),Toast.LENGTH_SHORT).show();
                }
            }
        });
        editDialog.create().show();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Loads the next page only while page is below pageCount. For example, with pageCount 3,
        // page 2 becomes 3 and is fetched, while page 3 only shows the toast.
        if(page<pageCount){
            page=page+1;
            getDataFromService(true);
        }else{
            showToast("没有更多数据了");
        }
        // Ends the footer animation straight away instead of waiting for the response.
        main_pull_refresh.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        main_pull_refresh.onHeaderRefreshComplete();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops voice playback when the fragment pauses; onHiddenChanged does the same when the
        // fragment is hidden.
        if (RCjobVoicePlayClickListener.currentPlayListener != null) {
            RCjobVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Logs each visibility change of this fragment with its hidden flag.
        LogUtil.e("dddddd","wo shi MyLineFragment onHiddenChanged"+hidden);
        if(hidden) {
            if (RCjobVoicePlayClickListener.currentPlayListener != null) {
                RCjobVoicePlayClickListener.currentPlayListener.stopPlayVoice();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is removed only if bindViews stored a context and the receiver was created.
        EventBus.getDefault().unregister(this);
        if (context!=null){
            if(broadcastReceiver!=null){
                context.unregisterReceiver(broadcastReceiver);
            }
        }
    }
    /**
     * Any String posted on the EventBus reloads both avatars on the main thread; the event text
     * itself is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String name) {
        ImageUtil.setHeadPic(context,iv_header);
        ImageUtil.setHeadPic(context,civ_headview);
    }

    public void addGuideImage() {
         // Lays the guide layout over the view with id rl_myline, at most while the stored
         // "tu_newguide_me_line/" flag is true.
         guideResourceId = R.layout.guide_layout_my_line;

        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        // Looks the view up through the activity's window, and gives up if it is not attached yet.
        View viewById = decorView.findViewById( R.id.rl_myline );

        if (viewById == null) {
            return;
        }

        if(StoreUtils.getIschecked( getActivity(),"tu_newguide_me_line/" )){
            ViewParent parent = viewById.getParent();
            // The overlay is stacked on the parent with MATCH_PARENT params, so it needs a
            // FrameLayout parent and is skipped otherwise.
            if (!(parent instanceof FrameLayout)) {
                return;
            }
            final FrameLayout frameLayout = (FrameLayout) parent;

            if (guideResourceId != 0) {
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT);

                LayoutInflater from = LayoutInflater.from(context);
                final View viewG = from.inflate(guideResourceId, null);
                viewG.setLayoutParams(layoutParams);
                // The flag is cleared before the overlay is added, so it will not show again even
                // if it is never tapped.
                StoreUtils.setIschecked( context,"tu_newguide_me_line/",false );
                // A tap anywhere on the overlay removes it from the FrameLayout.
                viewG.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        frameLayout.removeView(viewG);
                    }
                });

                frameLayout.addView(viewG);
            }
        }
    }

    /**
     * Logged in means a non-empty KEY_REG_NUMBER is stored; the value is read fresh on each call,
     * unlike the regNumber field.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty( StoreUtils.getProperty( context, "KEY_REG_NUMBER" ) );
    }

}
