/*
 * Shows one course card's books as a paged list under a header that holds an ad image, a
 * finished-challenge counter, a clock-day count and a clock-in button. bindViews builds the header
 * and registers with EventBus, initViews attaches the adapter, and getDateForService fetches page
 * one and then turns on load-more. getDataFromService appends each page to mList, the list the
 * adapter shows. Page one passes through setHeadData and later pages go straight to
 * notifyAdapterChange. Events from other screens either reload from page one or move a finished
 * book to the top, and item taps open a detail screen or a notice dialog based on the book's
 * isExpire flag.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RcyDKCourseListBean;
import com.zalletra.beanNew.RcyDKCourseOneBookBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyDKCourseBookListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogUtil;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.ResizableImageView;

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
 * 书目列表
 */

public class RcyDKCourseBookListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rl_title)
    RelativeLayout relTitleALL;
    @BindView(R.id.recy)
    RecyclerView recy;
    private RcyDKCourseBookListAdapter rcyCourseBookListAdapter;
    /**
     * The adapter is built on this same list in initViews and gets it back through setNewData, so
     * every add, remove and clear here changes the adapter's data. The screen only redraws once
     * the adapter is notified.
     */
    private ArrayList<RcyDKCourseOneBookBean> mList = new ArrayList<>();
    private RelativeLayout headView;
    private ImageView iv_get_gift;
    private ResizableImageView img_publicite;
    private PopupWindow popupWindow;
    private ImageView img_challenge;
    /**
     * Read from the launching intent in getIntentDate. It is sent with every list request and
     * passed on to the detail, statistics and stack-room screens.
     */
    private String courseCardId;
    private String memberId;
    private String token;
    /**
     * Holds the latest successful response and stays null until one arrives. setHeadData reads the
     * header fields from it, and the RcyCompleteCourse event bumps its finished-challenge count in
     * place.
     */
    private RcyDKCourseListBean rcyMyCourseBookBean;
    /**
     * A 1-based page number that goes into each request. onLoadMoreRequested raises it before
     * fetching, a failed load-more lowers it again, and the reload events set it back to 1.
     */
    private int page = 1;
    /**
     * The total page count from the last successful response. With its starting value of 1, a
     * load-more before any response raises page to 2, which is past 1, so the list is ended.
     */
    private int pageCount = 1;
    private String integralRul = "http://res.example/wap/yearCard/sore_rule.html";
    private String learnRul = "http://res.example/wap/yearCard/study_help.html";
    private String courseHelpUrl = "https://res.example/wap/yearCard/courseHelp.html";
    /**
     * Set only in setHeadData, so it stays null until page one has loaded.
     */
    private String todayIsClock;
    /**
     * Both this field and moduleId come from the page-one response, and the RcyCompleteCourse
     * event overwrites them with the values it carries.
     */
    private String shareImg;
    private String moduleId;
    private String mCourseCardId;
    private String suggest;
    /**
     * Each dialog field is replaced only when its dialog is null or not showing, so repeated taps
     * never stack a second copy of the same dialog.
     */
    private Dialog dakaHintDialog;
    private TextView tv_finish_challenge_num;
    private TextView tv_finish_share_num;
    private String adUrl;
    /**
     * bookDotStudyDialog stores its dialog in this field too, so only one dialog held here can be
     * showing at a time.
     */
    private Dialog selectBookDialog;
    /**
     * Taken from each successful response. The add-contact dialog shows it and copies it to the
     * clipboard on a long press.
     */
    private String wechatCode;
    private Dialog addWeinxinDialog;
    @BindView(R.id.view_line_p)
    View view_line_p;

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_course_booklist;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        courseCardId = getIntent().getStringExtra("courseCardId");
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("课程首页");
        mainTopRight.setText("课程帮助");
        mainTopRight.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        LinearLayoutManager mgr = new LinearLayoutTryCManager(context);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(mgr);
        if (Utils.isPad(context)) {
            headView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.headview_rcy_dk_coursebook_list_pad, null);
        } else {
            headView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.headview_rcy_dk_coursebook_list, null);
        }

        initHeadView();
    }

    /**
     * The activity itself is the click listener for the more-data text, the ad image and the
     * clock-in button, so those taps reach onClick below. The counter views are kept in fields
     * because setHeadData and the event handler rewrite them.
     */
    private void initHeadView() {
        TextView tv_more_date = (TextView) headView.findViewById(R.id.tv_more_date);
        tv_more_date.setOnClickListener(this);
        img_publicite = (ResizableImageView) headView.findViewById(R.id.img_publicite);
        img_publicite.setOnClickListener(this);
        iv_get_gift = (ImageView) headView.findViewById(R.id.iv_get_gift);
        iv_get_gift.setOnClickListener(this);

        img_challenge = (ImageView) headView.findViewById(R.id.img_challenge);
        img_challenge.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_c32_main_huojian));

        tv_finish_challenge_num = (TextView) headView.findViewById(R.id.tv_finish_challenge_num);
        tv_finish_share_num = (TextView) headView.findViewById(R.id.tv_finish_share_num);
    }

    @Override
    protected void initViews() {
        rcyCourseBookListAdapter = new RcyDKCourseBookListAdapter(mList, context);
        recy.setAdapter(rcyCourseBookListAdapter);
        rcyCourseBookListAdapter.addHeaderView(headView);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFromService(1);
        rcyCourseBookListAdapter.setOnLoadMoreListener(this, recy);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        LogUtil.e("dddddddd", event.getMessage());
        if ("RcySelectSuccess".equals(event.getMessage())) {
            page = 1;
            mList.clear();
            rcyCourseBookListAdapter.setNewData(mList);
            getDataFromService(1);
        } else if ("RcyShareSuccess".equals(event.getMessage())) {
            page = 1;
            mList.clear();
            rcyCourseBookListAdapter.setNewData(mList);
            getDataFromService(1);
        } else if ("RcyCompleteCourse".equals(event.getMessage())) {
            // The position saved by the item click in initListeners, so the local update moves the
            // book the user last opened.
            int upDataPosition = StoreUtils.getIntValue(context, "rcyBookCourseSelPosition");
            // An empty success string means the update is local: the event's share image and
            // module id replace the stored ones, and the book at the saved position moves to the
            // front. Example: with [A, B, C] and a saved position of 2, the list becomes [C, A,
            // B].
            if (TextUtils.isEmpty(event.getSuccess())) {
                shareImg = event.getShareImg();
                moduleId = event.getMoudle();
                mList.add(0, mList.remove(upDataPosition));
                String finishChallengeNum = mList.get(0).getFinishChallengeNum();
                // The count is kept as a string, so it is parsed, raised by one and written back.
                // Example: "3" becomes "4". A non-numeric value makes parseInt throw.
                mList.get(0).setFinishChallengeNum("" + (Integer.parseInt(finishChallengeNum) + 1));
            } else {
                // For a non-empty success string the list is cleared and page one is fetched
                // again. When that response arrives, setHeadData rewrites the counter from the
                // server values.
                page = 1;
                mList.clear();
                getDataFromService(1);
            }
            rcyCourseBookListAdapter.notifyDataSetChanged();
            // Needs a successful response already stored in rcyMyCourseBookBean. The header count
            // is raised by one on either branch. Example: a stored finished count of "2" with a
            // challenge count of "5" shows "3/5".
            int finishC = Integer.parseInt(rcyMyCourseBookBean.getData().getFinishChallengeNum()) + 1;
            rcyMyCourseBookBean.getData().setFinishChallengeNum("" + finishC);
            tv_finish_challenge_num.setText(finishC + "/" + rcyMyCourseBookBean.getData().getChallengeNum());
            LogUtil.e("dddddddd", shareImg + "//" + moduleId + upDataPosition);
        }
    }

    /**
     * A type of 1 marks a page-one load; any other value marks a load-more. The memberId,
     * courseCardId and page values are encrypted into one parameter string and signed with an MD5
     * of that string plus a fixed suffix. The request runs on the IO scheduler and the callbacks
     * run on the main thread. The list is never cleared here, so callers that reload from page one
     * clear it first.
     */
    private void getDataFromService(int type) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("courseCardId", "" + courseCardId);
        map.put("page", "" + page);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String serviceUrl = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/clock_year_card/get_my_clock_book_list.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().getMyClockBookList(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RcyDKCourseListBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the disposables collection provided by
                        // BaseActivity.
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        // Only a failed load-more rolls page back, so the next attempt asks for
                        // the same page again. Example: a failed request for page 3 sets page to
                        // 2, and the next load-more raises it to 3 again. A failed page-one load
                        // leaves the list and page as they were.
                        if (type != 1) {
                            page -= 1;
                            rcyCourseBookListAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(RcyDKCourseListBean response) {
                        dismissProgressDialog();
                        rcyMyCourseBookBean = response;
                        // A return code of "0" means success. Any other code shows the server's
                        // message and leaves the list, page count and header unchanged.
                        if (rcyMyCourseBookBean.getReturnCode().equals("0")) {
                            // The server sends the page count as a string. Parsing it here decides
                            // when onLoadMoreRequested stops fetching.
                            pageCount = Integer.parseInt(rcyMyCourseBookBean.getData().getPageCount());
                            List<RcyDKCourseOneBookBean> myBookList = rcyMyCourseBookBean.getData().getMyBookList();
                            wechatCode = rcyMyCourseBookBean.getData().getWechatCode();
                            adUrl = rcyMyCourseBookBean.getData().getAdUrl();
                            // A null or empty book list adds nothing, but the header or adapter
                            // refresh below still runs.
                            if (myBookList != null && myBookList.size() > 0) {
                                mList.addAll(myBookList);
                            }
                            // On page one the list is redrawn in setHeadData, from the ad image
                            // callbacks or at once when there is no ad image.
                            if (type == 1) {
                                setHeadData();
                            } else {
                                notifyAdapterChange();
                            }
                        } else {
                            showToast(rcyMyCourseBookBean.getReturnMsg());
                        }
                    }
                });
    }

    /**
     * With books in the list, the clock-in button is shown, the adapter redraws and the current
     * load-more is marked complete. With an empty list, the button is hidden and the adapter is
     * not notified.
     */
    private void notifyAdapterChange() {
        if (mList != null && mList.size() > 0) {
            iv_get_gift.setVisibility(View.VISIBLE);
            rcyCourseBookListAdapter.notifyDataSetChanged();
            rcyCourseBookListAdapter.loadMoreComplete();
        } else {
            iv_get_gift.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from rcyMyCourseBookBean, so it must run only after a successful response
     * has been stored.
     */
    private void setHeadData() {
        String adImg = rcyMyCourseBookBean.getData().getAdImg();
        if (adImg != null && !"".equals(adImg)) {
            img_publicite.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(adImg, img_publicite, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                // A failed, completed or cancelled image load all refresh the list, so the books
                // appear whatever happens to the ad image. A started load does nothing.
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    notifyAdapterChange();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    notifyAdapterChange();
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    notifyAdapterChange();
                }
            });
        } else {
            img_publicite.setVisibility(View.GONE);
            notifyAdapterChange();
        }
        // Shown as "finished/total". Example: "2" and "5" give "2/5". The clock-day count is shown
        // as received.
        tv_finish_challenge_num.setText(rcyMyCourseBookBean.getData().getFinishChallengeNum() + "/" + rcyMyCourseBookBean.getData().getChallengeNum());
        tv_finish_share_num.setText(rcyMyCourseBookBean.getData().getClockDayNum());
        todayIsClock = rcyMyCourseBookBean.getData().getTodayIsClock();
        moduleId = rcyMyCourseBookBean.getData().getModuleId();
        shareImg = rcyMyCourseBookBean.getData().getShareImg();
        mCourseCardId = rcyMyCourseBookBean.getData().getCourseCardId();
        // A todayIsClock of "0" picks the first clock-in drawable for the button, and any other
        // value picks the second.
        if (rcyMyCourseBookBean.getData().getTodayIsClock().equals("0")) {
            iv_get_gift.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_nianka_mian_daka));
        } else {
            iv_get_gift.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_nianka_mian_yidaka));
        }
    }

    @Override
    protected void initListeners() {
        rcyCourseBookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.size() == 0 || position >= mList.size() || position < 0) {
                    return;
                }
                String isExpire = mList.get(position).getIsExpire();
                if ("1".equals(isExpire)) {
                    bookDotStudyDialog(0);
                } else if ("2".equals(isExpire)) {
                    bookDotStudyDialog(1);
                } else {
                    // This position is saved so that onDataSynEvent can find the same book when
                    // the detail screen later posts RcyCompleteCourse.
                    StoreUtils.setIntValue(context, "rcyBookCourseSelPosition", position);
                    Intent intent = new Intent(context, RcyDKBookDetailThreeActivity.class);
                    intent.putExtra("productCourseId", mList.get(position).getProductCourseId());
                    intent.putExtra("courseCardId", courseCardId);
                    intent.putExtra("titleName", mList.get(position).getBookName());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_publicite:
                Utils.isOldWebview(context, adUrl, 9);
                break;
            case R.id.tv_more_date://学习统计页面
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "B2_体验_查看明细");
                startActivity(new Intent(context, RcyDKLearnStatisticsActivity.class).putExtra("courseCardId", "" + courseCardId));
                Utils.putDataToService("白金年卡", memberId, "学习统计页面");
                break;
            case R.id.iv_get_gift://打卡
                // The hint dialog shows only when today is not clocked ("0") and moduleId is
                // exactly the empty string. Otherwise the share dialog opens only when
                // todayIsClock is "0" and both moduleId and shareImg are non-empty. In every other
                // case the tap does nothing beyond the logging below. todayIsClock is set in
                // setHeadData, so before page one has loaded the tap does nothing either.
                if (!"0".equals(todayIsClock) || !"".equals(moduleId)) {
                    if ("0".equals(todayIsClock) && !TextUtils.isEmpty(moduleId) && !TextUtils.isEmpty(shareImg)) {
                        DialogUtil dialogUtil = new DialogUtil(context, moduleId, courseCardId);
                        dialogUtil.showRcyShareImgUrl(ShareSDK.getPlatform(WechatMoments.NAME).getName(), shareImg, "", "", "", "3");//分享
                    }
                } else {
                    // Hint type 0 is used when books are listed, and type 1, which asks the user
                    // to choose a book first, is used when the list is empty.
                    if (mList != null && mList.size() > 0) {
                        showDakaHintDialog(0);
                    } else {
                        showDakaHintDialog(1);
                    }
                }
                Utils.putDataToService("白金年卡", memberId, "打卡");
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "B3_体验_快速打卡");
                break;
        }
    }

    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_course_empty:
                startActivity(new Intent(context, RcyStackRoomActivity.class).putExtra("courseCardId", courseCardId));
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "B1_体验_课程帮助");
                Utils.isOldWebview(context, courseHelpUrl, 9);
                break;
        }
    }

    private void showPop(View parent) {
        View view;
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
        popupWindow.showAsDropDown(view_line_p, 0, 0);//相对某个控件的位置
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
                    case R.id.rl_talk_teacher://微信加老师
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        showAddWeinxinDialog();
                        break;
                    case R.id.rl_help_learn://学习帮助
                        Utils.isOldWebview(context, learnRul, 9);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.rl_integal_rule://积分规则
                        Utils.isOldWebview(context, integralRul, 9);
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.rl_pop:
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


    @Override
    public void onLoadMoreRequested() {
        page += 1;
        LogUtil.e("ddddddd", page + "//" + pageCount);
        if (page > pageCount) {
            rcyCourseBookListAdapter.loadMoreComplete();
            rcyCourseBookListAdapter.loadMoreEnd(true);
        } else {
            getDataFromService(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a new contact dialog only when none is showing and fills it with wechatCode. The
     * long-press handler returns false, so the long click is not consumed after the copy.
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
                    ClipData clipData = ClipData.newPlainText(null, wechatCode);
                    tvCopy.setPrimaryClip(clipData);
                    AbDialogUtil.addToastView(context, "复制成功", Toast.LENGTH_SHORT);
                    return false;
                }
            });

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit://取消
                            if (addWeinxinDialog != null) {
                                addWeinxinDialog.dismiss();
                            }
                            break;
                        case R.id.tv_ok://打开微信
                            if (addWeinxinDialog != null) {
                                // The OK button is disabled before the launch is tried.
                                // getWechatApi closes the dialog only when the launch succeeds.
                                tv_ok.setEnabled(false);
                                getWechatApi();
                            }
                            break;
                        default:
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
     * Starts the chat app's launcher activity by its explicit package and class name, in a new
     * task. If that activity does not exist, startActivity throws ActivityNotFoundException and a
     * toast is shown instead.
     */
    private void getWechatApi() {
        try {
            // 跳转微信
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

    /**
     * Type 1 shows a single line asking the user to choose a book first, and any other type shows
     * a two-line message that at least one challenge must be done today. Both buttons close the
     * dialog, and OK also disables itself.
     */
    public void showDakaHintDialog(int type) {
        if (dakaHintDialog == null || !dakaHintDialog.isShowing()) {
            dakaHintDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rcy_mycourdebook_topuchcard, null);
            dakaHintDialog.setContentView(dialogView);
            dakaHintDialog.setCancelable(true);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            ImageView iv_bg = (ImageView) dialogView.findViewById(R.id.iv_bg);
            TextView text1 = (TextView) dialogView.findViewById(R.id.text1);
            TextView text2 = (TextView) dialogView.findViewById(R.id.text2);
            if (type == 1) {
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
                        case R.id.iv_exit://取消
                            if (dakaHintDialog != null) {
                                dakaHintDialog.dismiss();
                            }
                            break;
                        case R.id.tv_ok:
                            if (dakaHintDialog != null) {
                                tv_ok.setEnabled(false);
                                dakaHintDialog.dismiss();
                            }
                            break;
                        default:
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

    public void selectBookDialog() {
        String message = "读名著，学方法，养习惯。快去添加学习课程吧！";
        if (selectBookDialog == null || !selectBookDialog.isShowing()) {
            selectBookDialog = new Dialog(context, R.style.dlg_priority);

            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rcy_mycourdebook_notselect, null);
            selectBookDialog.setContentView(dialogView);
            selectBookDialog.setCancelable(false);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            ImageView iv_bg = (ImageView) dialogView.findViewById(R.id.iv_bg);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView text1 = (TextView) dialogView.findViewById(R.id.text1);
            text1.setText(message.replace("\\n", "\n"));
            iv_bg.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_nianka_mian_tc));
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit://取消
                            if (selectBookDialog != null) {
                                selectBookDialog.dismiss();
                            }
                            break;
                        case R.id.tv_ok://去书库选书
                            if (selectBookDialog != null) {
                                selectBookDialog.dismiss();
                            }
                            startActivity(new Intent(context, RcyStackRoomActivity.class).putExtra("courseCardId", courseCardId));
                            break;
                        default:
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

    /**
     * Type 0 shows the removed-from-class notice, and any other type shows the
     * class-has-fewer-than-10 notice. The dialog reuses the not-selected layout with a new title
     * and button text, and it can be cancelled.
     */
    public void bookDotStudyDialog(int type) {
        String message;
        if (type == 0) {
            message = "您已被老师移出班级，暂时无法查看书目，请联系老师咨询！";
        } else {
            message = "您的班级未满10人，暂时无法查看书目，赶紧邀请学生进班吧！";
        }
        if (selectBookDialog == null || !selectBookDialog.isShowing()) {
            selectBookDialog = new Dialog(context, R.style.dlg_priority);

            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rcy_mycourdebook_notselect, null);
            selectBookDialog.setContentView(dialogView);
            selectBookDialog.setCancelable(true);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            ImageView iv_bg = (ImageView) dialogView.findViewById(R.id.iv_bg);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView tv = (TextView) dialogView.findViewById(R.id.tv);
            TextView text1 = (TextView) dialogView.findViewById(R.id.text1);
            tv.setText("温馨提示");
            tv_ok.setText("我知道啦");
            // The replace turns a literal backslash-n sequence into a line break. Neither message
            // contains one, so the text is shown unchanged.
            text1.setText(message.replace("\\n", "\n"));
            iv_bg.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_nianka_mian_tc));
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit://取消
                            if (selectBookDialog != null) {
                                selectBookDialog.dismiss();
                            }
                            break;
                        case R.id.tv_ok:
                            if (selectBookDialog != null) {
                                selectBookDialog.dismiss();
                            }
                            break;
                        default:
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
}
