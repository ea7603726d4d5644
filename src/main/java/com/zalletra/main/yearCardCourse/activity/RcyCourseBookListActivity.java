/*
 * Shows a year-card member's chosen books in a three-column grid, with a header holding points,
 * clock-in days, a clock-in button and shortcuts, and a footer image that stands for the empty
 * state. getDataFromService fetches one page per call using encrypted, signed parameters. The
 * first page also fills the header, and later pages, requested through onLoadMoreRequested, are
 * appended. While mList holds books it ends with one blank placeholder item that acts as the entry
 * to the book library, so paging and clicks must respect that last slot. EventBus messages reload
 * the list or reorder it, and the stored expiry flag sends most navigation to a renewal dialog.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RcyMyCourseBookBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyCourseBookListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.MyGridLayoutManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogUtil;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's load-more listener, so reaching the end of the grid calls
 * onLoadMoreRequested. Header and footer views register this activity as their click listener, so
 * their clicks arrive in onClick.
 */
public class RcyCourseBookListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.view_line_p)
    View view_line_p;
    @BindView(R.id.rl_title)
    RelativeLayout relTitleALL;
    @BindView(R.id.recy)
    RecyclerView recy;
    /********HeadView********/
    private RelativeLayout headView;
    private RelativeLayout footView;
    private ImageView img_challenge;
    private ImageView iv_invite;
    private ImageView iv_get_gift;
    private TextView tv_finish_challenge_num;
    private TextView tv_finish_share_num;
    private PopupWindow popupWindow;
    private String wechatTeacherName;
    private String wechatCode;
    private String token;
    private String memberId;
    private String courseCardId;

    private RcyCourseBookListAdapter rcyCourseBookListAdapter;
    /**
     * Backing list handed to the adapter. When not empty it holds the server's books in order,
     * followed by one blank MyBookListBean placeholder. A load-more response removes that
     * placeholder before appending and adds a new one afterwards.
     */
    private ArrayList<RcyMyCourseBookBean.DataBean.MyBookListBean> mList = new ArrayList<>();
    /**
     * 1-based page sent with each request. onLoadMoreRequested raises it before fetching, a failed
     * load-more lowers it again, and every refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Total pages from the last successful response. It starts at 1, so a load-more before any
     * reply counts as past the end.
     */
    private int pageCount = 1;
    /**
     * Most recent non-null response, stored even when its return code is not "0". setHeadData,
     * isExpire and renewDialog all read from it.
     */
    private RcyMyCourseBookBean rcyMyCourseBookBean;
    /**
     * Fallback page for the points rules. The help menu uses it, and so does the points-mall link
     * when the server sent no integralUrl.
     */
    private String integralRul = "http://resource.app.example/wap/yearCard/sore_rule.html";
    private String learnRul = "http://resource.app.example/wap/yearCard/study_help.html";
    /**
     * Points-mall address taken from the first page's response; it stays empty until then.
     */
    private String integralUrl = "";

    private TextView tv_live;
    /**
     * Each dialog field holds the instance built last. The show methods build a new dialog
     * whenever the field is null or its dialog is not showing, and most of their click handlers
     * null the field after dismissing.
     */
    private Dialog addWeinxinDialog;
    private Dialog dakaHintDialog;//打卡提示
    private Dialog selectBookDialog;
    private Dialog renewDialog;
    private String suggest;
    private String shareImg;
    private String moduleId;
    /**
     * Clock-in state from the first page; "0" means not clocked in today. The clock-in button's
     * image and click action both follow it.
     */
    private String todayIsClock;
    ImageView ivCourseEmpty;
    /**
     * Card id returned by the server. It is passed only to the share dialog, while courseCardId
     * from the intent is used for requests and navigation.
     */
    private String mCourseCardId;

    /**
     * Reads the member number and token saved in local storage, and the card id passed by the
     * caller. Every request and most screens opened from here use these three values.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        courseCardId = getIntent().getStringExtra("courseCardId");
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_course_booklist;
    }

    /**
     * Sets up the title bar and registers with EventBus, which onDestroy undoes. It inflates the
     * header and footer without a parent because the adapter attaches them in initViews, and a pad
     * gets its own header layout. ivCourseEmpty must be found here, since initViews and the
     * response handling use it.
     */
    @Override
    protected void bindViews() {
        mainTopTitle.setText("年卡会员");
        mainTopRight.setText("课程帮助");
        mainTopRight.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        // Three books per row.
        GridLayoutManager mgr = new MyGridLayoutManager(context, 3);
        recy.setLayoutManager(mgr);
        if (Utils.isPad(context)) {
            headView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.headview_rcy_coursebook_list_pad, null);
        } else {
            headView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.headview_rcy_coursebook_list, null);
        }
        footView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.footview_rcy_coursebook_list, null);
        ivCourseEmpty = (ImageView) footView.findViewById(R.id.iv_course_empty);
        ivCourseEmpty.setOnClickListener(this);
        initHeadView();
    }

    private void initHeadView() {
        TextView tv_more_date = (TextView) headView.findViewById(R.id.tv_more_date);
        tv_more_date.setOnClickListener(this);
        TextView tv_integral_chage = (TextView) headView.findViewById(R.id.tv_integral_chage);
        tv_integral_chage.setOnClickListener(this);
        iv_get_gift = (ImageView) headView.findViewById(R.id.iv_get_gift);
        iv_get_gift.setOnClickListener(this);
        img_challenge = (ImageView) headView.findViewById(R.id.img_challenge);
        img_challenge.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_c32_main_huojian));
        iv_invite = (ImageView) headView.findViewById(R.id.iv_invite);
        iv_invite.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_nianka_main_yq));
        tv_finish_challenge_num = (TextView) headView.findViewById(R.id.tv_finish_challenge_num);
        tv_finish_share_num = (TextView) headView.findViewById(R.id.tv_finish_share_num);
        tv_live = (TextView) headView.findViewById(R.id.tv_live);
        RelativeLayout rl = (RelativeLayout) headView.findViewById(R.id.rl);
        rl.setOnClickListener(this);
        tv_live.setOnClickListener(this);
        TextView tv_book_list = (TextView) headView.findViewById(R.id.tv_book_list);
        tv_book_list.setOnClickListener(this);
    }

    /**
     * Builds the adapter around mList itself, so later changes to mList appear once the adapter is
     * notified. It then attaches the header and footer. On tablets the empty-state image gets a
     * fixed 276 by 391 size and a 100 top margin; layout params take raw pixels.
     */
    @Override
    protected void initViews() {
        ivCourseEmpty.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_nianka_addbook1));
        rcyCourseBookListAdapter = new RcyCourseBookListAdapter(mList);
        recy.setAdapter(rcyCourseBookListAdapter);
        rcyCourseBookListAdapter.addHeaderView(headView);
        rcyCourseBookListAdapter.addFooterView(footView);
        if (Utils.isPad(context)) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivCourseEmpty.getLayoutParams();
            lp.width = 276;
            lp.height = 391;
            lp.setMargins(0, 100, 0, 0);
            ivCourseEmpty.setLayoutParams(lp);
        }
    }

    /**
     * Starts the first-page request (type 1) and then registers for load-more. Both depend on
     * initViews having created the adapter.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFromService(1);
        rcyCourseBookListAdapter.setOnLoadMoreListener(this, recy);
    }

    /**
     * ThreadMode.MAIN makes this run on the main thread, so it can change mList and the adapter
     * directly. A successful book selection or share rebuilds the list from page 1. A finished
     * course either reorders the list in place or reloads it, depending on the event's success
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        LogUtil.e("dddddddd", event.getMessage());
        if ("RcySelectSuccess".equals(event.getMessage())) {//选书成功刷新当前页数据
            page = 1;
            mList.clear();
            // Pushing the emptied list at once keeps stale rows and the old placeholder off screen
            // while page 1 loads.
            rcyCourseBookListAdapter.setNewData(mList);
            getDataFromService(1);
        } else if ("RcyShareSuccess".equals(event.getMessage())) {
            page = 1;
            mList.clear();
            rcyCourseBookListAdapter.setNewData(mList);
            getDataFromService(1);
        } else if ("RcyCompleteCourse".equals(event.getMessage())) {
            // Index saved by the item click handler when the book was opened. It refers to mList
            // as it was at that moment.
            int upDataPosition = StoreUtils.getIntValue(context, "rcyBookCourseSelPosition");
            // An empty success value means the result still needs sharing. The event's share image
            // and module are kept for the clock-in button, and the list is patched in place
            // instead of reloaded.
            if (TextUtils.isEmpty(event.getSuccess())) {//需要分享
                shareImg = event.getShareImg();
                moduleId = event.getMoudle();
                //把刚学完的书移到最前面，挑战数加一
                mList.add(0, mList.remove(upDataPosition));
                // Example: with mList [A, B, C, placeholder] and a stored index of 2, C is removed
                // and inserted at 0, giving [C, A, B, placeholder]. A count of "4" on C then
                // becomes "5". The count string must parse as an integer.
                String finishChallengeNum = mList.get(0).getFinishChallengeNum();
                mList.get(0).setFinishChallengeNum("" + (Integer.parseInt(finishChallengeNum) + 1));
            } else {
                // The list is cleared here without setNewData. The adapter shares mList, so the
                // notify below shows it empty until the reload returns.
                page = 1;
                mList.clear();
                getDataFromService(1);
            }
            rcyCourseBookListAdapter.notifyDataSetChanged();
            LogUtil.e("dddddddd", shareImg + "//" + moduleId + upDataPosition);
        }
    }

    /**
     * Fetches one page of the member's books. type 1 is a first-page load that also fills the
     * header. Any other value is a load-more, which drops the trailing placeholder before
     * appending. Results arrive on the main thread, and the subscription is added to disposables
     * in onStart.
     */
    private void getDataFromService(final int type) {
        // The progress dialog is closed in both onSuccess and onFailure, because onFinish does
        // nothing.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId);
        map.put("courseCardId", courseCardId);
        map.put("page", page + "");
        // Member, card and page are encrypted together into one params string. The sign is the MD5
        // of that string with a fixed suffix appended, using UTF-8. Both go into the request
        // together with the token.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/year_card/my_book_list.mo" + "?params="
                + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService()
                .myRcyBookList(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<RcyMyCourseBookBean>() {
            @Override
            public void onSuccess(RcyMyCourseBookBean responseData) {
                dismissProgressDialog();
                // A null response only closes the progress dialog. A return code other than "0"
                // shows the server's message and leaves the list unchanged.
                if (responseData != null) {
                    rcyMyCourseBookBean = responseData;
                    if (rcyMyCourseBookBean.getReturnCode().equals("0")) {
                        // The page count comes as a string and is parsed on every successful page,
                        // not only the first.
                        pageCount = Integer.parseInt(rcyMyCourseBookBean.getData().getPageCount());
                        List<RcyMyCourseBookBean.DataBean.MyBookListBean> myBookList = rcyMyCourseBookBean.getData().getMyBookList();
                        wechatTeacherName = rcyMyCourseBookBean.getData().getWechatTeacherName();
                        wechatCode = rcyMyCourseBookBean.getData().getWechatCode();
                        if (type == 1) {
                            setHeadData();
                        } else {
                            mList.remove(mList.size() - 1);
                            rcyCourseBookListAdapter.notifyDataSetChanged();
                        }
                        if (myBookList != null && myBookList.size() > 0) {
                            mList.addAll(myBookList);
                        }
                        // Example: page 1 brings 5 books, which gives 5 books plus a placeholder,
                        // 6 items. Page 2 brings 4: the placeholder is removed, the 4 are added,
                        // and a new placeholder makes 10. If the list is still empty, the footer
                        // image shows and the select-book dialog opens.
                        if (mList != null && mList.size() > 0) {
                            ivCourseEmpty.setVisibility(View.GONE);
                            iv_get_gift.setVisibility(View.VISIBLE);
                            mList.add(new RcyMyCourseBookBean.DataBean.MyBookListBean());
                            rcyCourseBookListAdapter.notifyDataSetChanged();
                            rcyCourseBookListAdapter.loadMoreComplete();
                        } else {
                            ivCourseEmpty.setVisibility(View.VISIBLE);
                            iv_get_gift.setVisibility(View.GONE);
                            selectBookDialog();
                        }
                        // This check runs last, so the expiry flag alone decides the clock-in
                        // button's final visibility, whatever the branch above set.
                        if (isExpire()) {
                            iv_get_gift.setVisibility(View.GONE);
                        } else {
                            iv_get_gift.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(rcyMyCourseBookBean.getReturnMsg());
                    }
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                dismissProgressDialog();
                if (type != 1) {
                    page--;
                    rcyCourseBookListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }
        });
    }

    /**
     * Runs for the first page only. It fills the points value and clock-in day count, and keeps
     * the clock-in state, module, share image, card id and points URL for the click handlers.
     * getTodayIsClock must be non-null here, since equals is called on it.
     */
    private void setHeadData() {
        tv_finish_challenge_num.setText(rcyMyCourseBookBean.getData().getMyIntegralValue());
        tv_finish_share_num.setText(rcyMyCourseBookBean.getData().getClockDayNum());
        todayIsClock = rcyMyCourseBookBean.getData().getTodayIsClock();
        moduleId = rcyMyCourseBookBean.getData().getModuleId();
        shareImg = rcyMyCourseBookBean.getData().getShareImg();
        mCourseCardId = rcyMyCourseBookBean.getData().getCourseCardId();
        integralUrl = rcyMyCourseBookBean.getData().getIntegralUrl();
        if (rcyMyCourseBookBean.getData().getTodayIsClock().equals("0")) {//未打卡
            iv_get_gift.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_nianka_mian_daka));
        } else {
            iv_get_gift.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_nianka_mian_yidaka));
        }
    }

    /**
     * True only when a response with data is stored and its isExpire value is present and not "0".
     * Before the first response, or when the value is missing, the card is treated as not expired.
     */
    private boolean isExpire() {
        if (rcyMyCourseBookBean != null && rcyMyCourseBookBean.getData() != null && rcyMyCourseBookBean.getData().getIsExpire() != null && !rcyMyCourseBookBean.getData().getIsExpire().equals("0")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initListeners() {
        // position is compared with mList indexes, so the last index is the placeholder, which
        // opens the book library. Any other book saves its index for the RcyCompleteCourse event
        // and opens its detail screen. An expired card gets the renewal dialog instead, and an
        // empty list ignores the click.
        rcyCourseBookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isExpire()) {
                    //过期
                    renewDialog();
                } else {
                    if (mList.size() == 0) {
                        return;
                    }
                    if (position < mList.size() && position >= 0) {
                        if (position == mList.size() - 1) {
                            startActivity(new Intent(context, RcyStackRoomActivity.class).putExtra("courseCardId", courseCardId));
                        } else {
                            // onDataSynEvent reads this back to know which book to move to the
                            // front after its course is completed.
                            StoreUtils.setIntValue(context, "rcyBookCourseSelPosition", position);
                            Intent intent = new Intent(context, RCBookDetailThreeActivity.class);
                            intent.putExtra("productCourseId", mList.get(position).getProductCourseId());
                            intent.putExtra("courseCardId", courseCardId);
                            intent.putExtra("titleName", mList.get(position).getBookName());
                            startActivity(intent);
                            //统计
                            Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "C2_年卡_课程页面");
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles the header and footer views registered in bindViews and initHeadView. The footer
     * image, live and book-list entries lead to the renewal dialog when the card is expired.
     * Statistics, invite and points mall open either way.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_course_empty:
                if (isExpire()) {
                    //跳去续费
                    renewDialog();
                } else {
                    startActivity(new Intent(context, RcyStackRoomActivity.class).putExtra("courseCardId", courseCardId));
                    Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "A6_年卡_课程库");
                }
                break;
            case R.id.tv_more_date://明细
                Intent intent = new Intent(context, RcyLearnStatisticsActivity.class);
                intent.putExtra("courseCardId", "" + courseCardId);
                startActivity(intent);
                Utils.putDataToService("白金年卡", memberId, "学习统计页面");
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "A3_年卡_查看明细");
                break;
            case R.id.rl://邀请好友
                startActivity(new Intent(context, RcyInviteFriendActivity.class).putExtra("courseCardId", courseCardId));
                Utils.putDataToService("白金年卡", memberId, "邀请好友");
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "A5_年卡_邀请好友");
                break;
            case R.id.tv_integral_chage://积分商城
                // Uses the server's points URL when one was sent, otherwise the fixed rules page.
                Utils.isOldWebview(context, TextUtils.isEmpty(integralUrl) ? integralRul : integralUrl, 9);
                Utils.putDataToService("白金年卡", memberId, "积分商城");
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "A2_年卡_积分商城");
                break;
            case R.id.tv_live:
                if (isExpire()) {
                    //跳去续费
                    renewDialog();
                } else {
                    startActivity(new Intent(context, RcyLiveActivity.class).putExtra("courseCardId", courseCardId));
                    Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "A6_年卡_课程库");
                }
                break;
            case R.id.tv_book_list:
                if (isExpire()) {
                    //跳去续费
                    renewDialog();
                } else {
                    startActivity(new Intent(context, RcyStackRoomActivity.class).putExtra("courseCardId", courseCardId));
                    Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "A6_年卡_课程库");
                }
                break;
            // Clock-in button. Not clocked in with an empty moduleId: a hint dialog, type 1 when
            // mList is empty and type 0 otherwise. Not clocked in with both a module and a share
            // image, from setHeadData or a RcyCompleteCourse event: the WeChat Moments share
            // dialog. Any other state opens nothing, for example already clocked in, a null
            // moduleId or no share image. The statistics calls below run in every case.
            case R.id.iv_get_gift:
                //打卡
                if ("0".equals(todayIsClock) && "".equals(moduleId)) {//未打卡
                    // An empty list means no book has been chosen yet (the placeholder is only
                    // added after real books), so the "choose a book first" hint (type 1) is shown.
                    if (mList != null && mList.size() == 0) {//未选书
                        showDakaHintDialog(1);
                    } else {
                        showDakaHintDialog(0);
                    }
                } else if ("0".equals(todayIsClock) && !TextUtils.isEmpty(moduleId) && !TextUtils.isEmpty(shareImg)) {//有分享
                    DialogUtil dialogUtil = new DialogUtil(context, moduleId, mCourseCardId);
                    dialogUtil.showRcyShareImgUrl(ShareSDK.getPlatform(WechatMoments.NAME).getName(), shareImg, "", "", "", "2");
                }
                Utils.putDataToService("白金年卡", memberId, "打卡");
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "A4_年卡_快速打卡");
                break;
        }
    }

    /**
     * Title-bar buttons bound through ButterKnife: back closes the screen, and the right button
     * opens the help menu.
     */
    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                showPop(relTitleALL);
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "A1_年卡_课程帮助");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new full-screen popup with the help menu on each call. The background drawable is
     * set so touches outside the content can dismiss it. The backdrop rl_pop and every entry
     * dismiss it, and the teacher entry then opens the WeChat dialog.
     */
    private void showPop(View parent) {
        View view = null;
        if (Utils.isPad(context)) {
            view = View.inflate(context, R.layout.popupwindow_rcy_course_layout_pad, null);
        } else {
            view = View.inflate(context, R.layout.popupwindow_rcy_course_layout, null);
        }
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(view_line_p, 0, 0);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
        RelativeLayout rl_talk_teacher = (RelativeLayout) view.findViewById(R.id.rl_talk_teacher);
        RelativeLayout rl_help_learn = (RelativeLayout) view.findViewById(R.id.rl_help_learn);
        RelativeLayout rl_integal_rule = (RelativeLayout) view.findViewById(R.id.rl_integal_rule);
        RelativeLayout rl_pop = (RelativeLayout) view.findViewById(R.id.rl_pop);
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.rl_talk_teacher:
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        //添加微信老师
                        showAddWeinxinDialog();

                        break;
                    case R.id.rl_help_learn:
                        //进入web
                        Utils.isOldWebview(context, learnRul, 9);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.rl_integal_rule:
                        //进入web
                        Utils.isOldWebview(context, integralRul, 9);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.rl_pop:
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    default:
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                }
            }
        };
        rl_talk_teacher.setOnClickListener(clickListener);
        rl_help_learn.setOnClickListener(clickListener);
        rl_integal_rule.setOnClickListener(clickListener);
        rl_pop.setOnClickListener(clickListener);
    }

    /**
     * Advances page before checking it. Example: with pageCount 3, page 3 becomes 4, which is past
     * the end, so the adapter ends loading and hides its load-more view (true). With page 2 it
     * becomes 3, and getDataFromService(0) fetches it as a load-more.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        LogUtil.e("ddddddd", page + "//" + pageCount);
        if (page > pageCount) {
            rcyCourseBookListAdapter.loadMoreComplete();
            rcyCourseBookListAdapter.loadMoreEnd(true);
        } else {
            getDataFromService(0);
        }
    }

    /**
     * Removes the EventBus registration made in bindViews, so events stop reaching this activity
     * once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the add-teacher dialog showing wechatCode from the last response; if that dialog is
     * already showing, the call does nothing. A long press on the number copies it to the
     * clipboard and returns false, so the press is not marked consumed. OK disables itself and
     * tries to open WeChat.
     */
    public void showAddWeinxinDialog() {
        if (addWeinxinDialog == null || !addWeinxinDialog.isShowing()) {
            addWeinxinDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rcbooklist_add_weixin_layout, null);
            addWeinxinDialog.setContentView(dialogView);
            addWeinxinDialog.setCancelable(true);
            LinearLayout linear_weixinhao = (LinearLayout) dialogView.findViewById(R.id.linear_weixinhao);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView tv_weixin_num = (TextView) dialogView.findViewById(R.id.tv_weixin_num);
            tv_weixin_num.setText("我的微信号：" + wechatCode);
            linear_weixinhao.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager tvCopy = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    tvCopy.setPrimaryClip(ClipData.newPlainText(null, wechatCode));
                    AbDialogUtil.addToastView(context, "复制成功", Toast.LENGTH_SHORT);
                    return false;
                }
            });
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit:
                            if (addWeinxinDialog != null) {
                                addWeinxinDialog.dismiss();
                            }
                            break;
                        case R.id.tv_ok:
                            if (addWeinxinDialog != null) {
                                // Disabling OK blocks repeat taps on this dialog. Once it is
                                // closed, the next call builds a new dialog with an enabled
                                // button.
                                tv_ok.setEnabled(false);
                                getWechatApi();
                            }
                            break;

                    }
                }
            };
            iv_exit.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!addWeinxinDialog.isShowing()) {
                addWeinxinDialog.show();
            }
        }
    }

    /**
     * Starts WeChat's launcher activity by its explicit component, with NEW_TASK so it opens as
     * its own task. If the app is absent, startActivity throws ActivityNotFoundException, and the
     * result is only a toast with the dialog still open.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
            if (addWeinxinDialog != null) {
                addWeinxinDialog.dismiss();
            }
        } catch (ActivityNotFoundException e) {
            AbDialogUtil.addToastView(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT);
        }
    }

    /*打卡时的提示*/
    public void showDakaHintDialog(int type) {
        // type 1 shows the no-books message, and any other value shows the complete-one-challenge
        // message. Both buttons dismiss the dialog and clear the field, so the next call builds it
        // again.
        if (dakaHintDialog == null || !dakaHintDialog.isShowing()) {
            dakaHintDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rcy_mycourdebook_topuchcard, null);
            dakaHintDialog.setContentView(dialogView);
            dakaHintDialog.setCancelable(true);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            ImageView iv_bg = (ImageView) dialogView.findViewById(R.id.iv_bg);
            TextView text1 = (TextView) dialogView.findViewById(R.id.text1);
            TextView text2 = (TextView) dialogView.findViewById(R.id.text2);
            if (type == 1) {//所有书未选择
                text1.setText("请先选择书完成任务再来打卡吧");
                text2.setText("");
            } else {
                text1.setText("当天至少完成1个学习挑战");
                text2.setText("才可以完成打卡");
            }
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            iv_bg.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_nianka_dakatc));
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit:
                            if (dakaHintDialog != null) {
                                dakaHintDialog.dismiss();
                                dakaHintDialog = null;
                            }
                            break;
                        case R.id.tv_ok:
                            if (dakaHintDialog != null) {
                                tv_ok.setEnabled(false);
                                dakaHintDialog.dismiss();
                                dakaHintDialog = null;
                            }
                            break;

                    }
                }
            };
            iv_exit.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!dakaHintDialog.isShowing()) {
                dakaHintDialog.show();
            }
        }
    }

    /**
     * Prompt shown when a response leaves mList empty. It is not cancelable, so only its two
     * buttons close it, and OK also opens the book library for this card. The replace turns
     * literal backslash-n sequences in the text into line breaks.
     */
    public void selectBookDialog() {
        String string = "读名著，学方法，养习惯。快去添加学习课程吧！";
        if (selectBookDialog == null || !selectBookDialog.isShowing()) {
            selectBookDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rcy_mycourdebook_notselect, null);
            selectBookDialog.setContentView(dialogView);
            selectBookDialog.setCancelable(false);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            ImageView iv_bg = (ImageView) dialogView.findViewById(R.id.iv_bg);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView text1 = (TextView) dialogView.findViewById(R.id.text1);
            text1.setText(string.replace("\\n", "\n"));
            iv_bg.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_nianka_mian_tc));
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit:
                            if (selectBookDialog != null) {
                                selectBookDialog.dismiss();
                                selectBookDialog = null;
                            }
                            break;
                        case R.id.tv_ok:
                            if (selectBookDialog != null) {
                                selectBookDialog.dismiss();
                                selectBookDialog = null;
                            }
                            startActivity(new Intent(context, RcyStackRoomActivity.class).putExtra("courseCardId", courseCardId));
                            break;

                    }
                }
            };
            iv_exit.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!selectBookDialog.isShowing()) {
                selectBookDialog.show();
            }
        }
    }

    /*续费时的提示*/
    public void renewDialog() {
        // Every caller reaches this only when isExpire() is true, which requires a stored response
        // with data, so the tip text and renewal URL can be read from rcyMyCourseBookBean. OK
        // dismisses the dialog and opens the renewal page; close only dismisses it.
        if (renewDialog == null || !renewDialog.isShowing()) {
            renewDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rcy_course_renew_hit_layout, null);
            renewDialog.setContentView(dialogView);
            renewDialog.setCancelable(true);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);
            TextView tv_hint = (TextView) dialogView.findViewById(R.id.tv_hint);
            tv_hint.setText(rcyMyCourseBookBean.getData().getIsExpireTips());
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_close:
                            if (renewDialog != null) {
                                renewDialog.dismiss();
                                renewDialog = null;
                            }
                            break;
                        case R.id.tv_ok:
                            if (renewDialog != null) {
                                renewDialog.dismiss();
                                renewDialog = null;
                            }
                            Utils.isOldWebview(context, rcyMyCourseBookBean.getData().getRenewUrl(), 9);
                            break;

                    }
                }
            };
            tv_close.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!renewDialog.isShowing()) {
                renewDialog.show();
            }
        }
    }
}
