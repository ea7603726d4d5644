/*
 * Shows one teacher correction of a student's written job: a page image with numbered correction
 * marks drawn over it, the remarks for that page, a header with score, rating, comment text and
 * voice notes, and a history list for choosing a different correction record. A load starts in
 * getJobCommentDataFromServer, and its success handler refills modifyList, jobList and
 * recordimgList. It then calls setJobCommentDate to draw the current page and setHeadData to fill
 * the header. setCommentTab builds the overlay in flOut, where each numbered mark is followed
 * directly by its line image, and setClickOneAllViewState, setPopTextView and the popup's dismiss
 * listener all rely on that order through the oldSelTab child index. bindViews must run before any
 * page is drawn, because imgW and screenHeight drive all marker positions, and setInitData must
 * supply linearAll before a mark is tapped.
 */
package com.zalletra.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.willy.ratingbar.ScaleRatingBar;
import com.zalletra.adapters.JobCommentDetailAdapter;
import com.zalletra.adapters.WriteSysBTypeModifyHistoryAdapter;
import com.zalletra.adapters.WriteSysBTypeModifyVoiceAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.JobModifyCorrectPostilsListBean;
import com.zalletra.beanNew.WriteSysBTypeModifyAudioListBean;
import com.zalletra.beanNew.WriteSysBTypeModifyDetailBean;
import com.zalletra.beanNew.WriteSysBTypeModifyRecordListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.listener.WriteSysBtypeStudentVoicePlayClickListener;
import com.zalletra.listener.WriteSysBtypeTeacherVoicePlayClickListener;
import com.zalletra.main.ImageScaleWriteSysBTypeActivity;
import com.zalletra.main.R;
import com.zalletra.main.WriteSystemBTypeTeacherJobDetailActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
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
import java.util.Objects;

/**
 * Fragment whose host activity must implement GoBackTeacherInterface, since onAttach casts the
 * activity to it. The host also calls setInitData, setModifyList, setIsGoBackTeacher and
 * getDataFromTeacherCheck to drive what is shown.
 */
public class WriteSysBTypeModifyDetailFragment extends BaseFragment {

    /**
     * Overlay container sized to the page image; setCommentTab adds every mark, line image and
     * icon to it, and its child indexes are stored in oldSelTab.
     */
    @BindView(R.id.fl_out)
    FrameLayout flOut;
    /**
     * Page image; its layout size is reset on each load so that the overlay coordinates match it.
     */
    @BindView(R.id.img_job_show)
    ImageView imgJobShow;
    @BindView(R.id.pb_job_img)
    ProgressBar pbJobImg;
    /**
     * Lists only the remarks whose text is not empty; marks on the image come from the unfiltered
     * list.
     */
    @BindView(R.id.list_comment)
    MyListView listComment;
    @BindView(R.id.rel_comment_title)
    RelativeLayout relCommentTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.img_change_left)
    ImageView imgChangeLeft;
    @BindView(R.id.img_change_right)
    ImageView imgChangeRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_modify_num)
    TextView tvModifyNum;
    @BindView(R.id.linear_filt)
    LinearLayout linearFilt;
    @BindView(R.id.list_voice)
    MyListView listVoice;
    @BindView(R.id.tv_job_score)
    TextView tvJobScore;
    @BindView(R.id.tv_look_postil)
    TextView tvLookPostil;
    @BindView(R.id.rd_flower_score)
    ScaleRatingBar rdFlowerScore;
    @BindView(R.id.tv_comment_txt)
    TextView tvCommentTxt;


    /**
     * One-time hint bar, shown only in one-to-one mode with exactly one record until the close
     * button stores the flag.
     */
    @BindView(R.id.rel_change_hint)
    RelativeLayout relChangeHint;
    @BindView(R.id.img_hint_close)
    ImageView imgHintClose;

    /**
     * Anchor view for the remark popup, which is shown at its bottom edge; it must be set through
     * setInitData before any mark is tapped.
     */
    private View linearAll;
    /**
     * Remark popup opened by tapping a numbered mark; it is separate from the local popup in
     * showModifyHistoryPopupWindow, and only this one is reported by getPopupWindowIsShow.
     */
    PopupWindow popupWindow;
    /**
     * When true, data loads as soon as getDateForService runs, records with id "-1" are dropped
     * after a load, and the voice adapter is built with this flag.
     */
    private boolean isStudyoice;
    private Context mContext;
    private String moocStudentJobId;
    private String memberId;

    /**
     * When true, choosing a record with id "-1" in the history list asks the host to hide this
     * fragment instead of loading that record.
     */
    private boolean isGoBackTeacher = false;

    /**
     * True until the hint close button stores "1" under moocStudentJobId + "isHint"; getIntentDate
     * reads that flag back.
     */
    private boolean isHintChange = false;
    private boolean isOneToStudent;
    private boolean isAllCorrected = false;
    /**
     * Index of the shown page in jobList and recordimgList; every successful load resets it to 0.
     */
    private int selPos = 0;
    /**
     * Index of the chosen record in modifyList; it is sent as correctRecordId when a load is made
     * with type 1.
     */
    private int selModifyNum = 0;
    /**
     * Child index in flOut of the selected numbered mark, or -1 when none is selected; that mark's
     * line image is always the next child, at oldSelTab + 1.
     */
    private int oldSelTab = -1;
    /**
     * Number printed on the next numbered mark; setJobCommentDate resets it to 1 per page, and it
     * increases only for the six line and box types, so marks read 1..n.
     */
    private int showNumTAG = 1;
    private int screenHeight;
    /**
     * Pixel width of the page image: screen width minus 40dp on each side, for example 1080 - 2 *
     * 120 = 840 at density 3.
     */
    private int imgW;
    private int leftPace;
    private String token;
    private JobCommentDetailAdapter adapter;
    private WriteSysBTypeModifyVoiceAdapter voiceAdapter;

    /**
     * Numbered marks in the order they were added; a mark's position here is its number minus one
     * and is the row index in the popup's number strip.
     */
    private List<TextView> txtViewList = new ArrayList<>();
    /**
     * Sticker icons (f001 to f018); they are hidden while a mark is selected and shown again when
     * the popup closes.
     */
    private List<ImageView> iconViewList = new ArrayList<>();
    private List<WriteSysBTypeModifyRecordListBean> modifyList = new ArrayList<>();
    private List<WriteSysBTypeModifyAudioListBean> voiceList = new ArrayList<>();
    private List<WriteSysBTypeModifyDetailBean.DataBean.JobCorrectDetailBean.ImgCorrectListResultBean> jobList = new ArrayList<>();
    /**
     * Correction canvas URLs kept parallel to jobList, so selPos also indexes this list when the
     * full-screen viewer is opened.
     */
    private List<String> recordimgList = new ArrayList<>();
    private GoBackTeacherInterface goBackTeacherInterface;

    /**
     * Guide overlay inside the remark popup; it is null until showPopupWindow first runs.
     */
    RelativeLayout rel_guide;

    /**
     * Callbacks to the host: one hides this fragment, the other updates the top-right button with
     * whether the first record is chosen and its position.
     */
    public interface GoBackTeacherInterface {
        void setModifyFragmentGone();

        void setTopRightBtnShow(boolean isRecordStrut, int currentPage);
    }

    public void setInitData(View linearAll) {
        this.linearAll = linearAll;
    }

    @Override
    public void onAttach(Activity activity) {
        // Both branches cast the same way, so a host that does not implement the interface fails
        // here with ClassCastException.
        super.onAttach(activity);
        if (activity instanceof WriteSystemBTypeTeacherJobDetailActivity) {
            goBackTeacherInterface = (GoBackTeacherInterface) activity;
        } else {
            goBackTeacherInterface = (GoBackTeacherInterface) activity;
        }
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();

        // A Java assert is checked only when assertions are enabled; otherwise a missing bundle
        // fails at the next line with NullPointerException.
        Bundle bundle = getArguments();
        assert bundle != null;
        isStudyoice = bundle.getBoolean("isStudyoice");
        isAllCorrected = bundle.getBoolean("isAllCorrected", false);
        moocStudentJobId = bundle.getString("moocStudentJobId");
        String fromType = bundle.getString("fromType");
        isOneToStudent = fromType != null && "oneTone".equals(fromType);

        // The hint counts as already dismissed only when the stored value is exactly "1"; a
        // missing value or any other value keeps it pending.
        String isHint = StoreUtils.getProperty(mContext, moocStudentJobId + "isHint");
        if (isHint != null && "1".equals(isHint)) {
            isHintChange = false;
        } else {
            isHintChange = true;
        }
    }

    /**
     * Lets the host check for an open remark popup, for example before it handles back.
     */
    public boolean getPopupWindowIsShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Meant to be called while the remark popup is showing: a first call hides only the guide
     * overlay if it is visible, and a later call dismisses the popup.
     */
    public void setPopupWindowDismiss() {
        if (rel_guide != null && rel_guide.getVisibility() == View.VISIBLE) {
            rel_guide.setVisibility(View.GONE);
        } else {
            popupWindow.dismiss();
        }
    }

    public void setIsGoBackTeacher(boolean isGoBackTeacher) {
        this.isGoBackTeacher = isGoBackTeacher;
    }

    /**
     * Copies the entries into this fragment's own list, so a later reload that clears modifyList
     * leaves the caller's list unchanged.
     */
    public void setModifyList(List<WriteSysBTypeModifyRecordListBean> modifyList) {
        this.modifyList.clear();
        this.modifyList.addAll(modifyList);
    }

    /**
     * Loads the record at selModifyNum when records exist, so the index must be within modifyList;
     * with no records it loads the default record "-1" instead.
     */
    public void getDataFromTeacherCheck(int selModifyNum) {
        if (modifyList != null && modifyList.size() > 0) {
            this.selModifyNum = selModifyNum;
            tvModifyNum.setText(modifyList.get(selModifyNum).getIndex());
            getJobCommentDataFromServer(1);
        } else {
            getJobCommentDataFromServer(0);
        }

    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context and the stored registration number and token are read here; the token is
        // sent with every detail request.
        mContext = getActivity();

        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(R.layout.fragment_write_system_btype_modify_detail_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        // Clears both image caches, so page images are fetched again rather than taken from an
        // earlier session.
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // From API 19 the metrics come from the activity's default display; on older versions the
        // resource metrics are used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        } else {
            //兼容19以下
            displayMetrics = getResources().getDisplayMetrics();
        }

        // Worked example at density 3: leftPace = 120 px and imgW = 1080 - 240 = 840 px, and
        // screenHeight is later used by the scroll and guide placement.
        leftPace = DisplayUtils.dip2px(mContext, 40);
        imgW = displayMetrics.widthPixels - (leftPace * 2);
        screenHeight = displayMetrics.heightPixels;

        pbJobImg.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        tvLookPostil.setVisibility(View.VISIBLE);

        listComment.setFocusable(false);
        // Starts with no remarks; setJobCommentDate supplies the list for each page.
        adapter = new JobCommentDetailAdapter(mContext, null);
        listComment.setAdapter(adapter);

        voiceAdapter = new WriteSysBTypeModifyVoiceAdapter(mContext, isStudyoice);
        listVoice.setAdapter(voiceAdapter);

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Only the student voice mode and the all-corrected mode load on their own, with the default
     * record; in other modes the host starts loading through getDataFromTeacherCheck.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        if (isStudyoice || isAllCorrected) {
            getJobCommentDataFromServer(0);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Handles page stepping, closing the hint, opening the record history and opening the
     * full-screen page viewer.
     */
    @OnClick({R.id.img_change_left, R.id.img_change_right, R.id.img_hint_close, R.id.linear_filt, R.id.tv_look_postil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_change_left:
                // A toast is shown at the first page instead of stepping below index 0.
                if (selPos <= 0) {
                    showToast("这是第一张~");
                } else {
                    selPos--;
                    setJobCommentDate();
                }
                break;
            case R.id.img_change_right:
                // With an empty jobList the bound is -1, so selPos 0 already counts as the last
                // page and only a toast is shown.
                if (selPos >= (jobList.size() - 1)) {
                    showToast("这是最后一张~");
                } else {
                    selPos++;
                    setJobCommentDate();
                }
                break;
            case R.id.img_hint_close:
                relChangeHint.setVisibility(View.GONE);
                // Storing "1" per job keeps getIntentDate from showing the hint for this job
                // again.
                StoreUtils.setProperty(mContext, moocStudentJobId + "isHint", "1");
                break;

            case R.id.linear_filt:
                // Needs at least one record here, but the popup itself returns early unless there
                // are two or more.
                if (modifyList != null && modifyList.size() > 0) {
                    showModifyHistoryPopupWindow(linearFilt);
                }
                break;
            case R.id.tv_look_postil:
                //进入看全卷页面
                if (recordimgList != null && recordimgList.size() > 0) {
                    ArrayList<String> logList = new ArrayList<>();

                    logList.add("pt:" + "作文一对一精批细改");
                    logList.add("event_type:" + "study");
                    logList.add("bhv_type:" + "click");
                    logList.add("bhv_name:" + "查看旁批图");
                    // Uses correct_id "-1" when there are no records, matching the default
                    // request.
                    if (modifyList != null && modifyList.size() > 0) {
                        logList.add("correct_id:" + modifyList.get(selModifyNum).getRecordCorrectId());
                    } else {
                        logList.add("correct_id:" + "-1");
                    }
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "zw1t1_correct", logList);

                    Intent intent = new Intent(mContext, ImageScaleWriteSysBTypeActivity.class);
                    intent.putStringArrayListExtra("imageUrl1", (ArrayList<String>) recordimgList);
                    intent.putExtra("currentItem", selPos);
                    intent.putExtra("fromType", "121");
                    if (modifyList != null && modifyList.size() > 0) {
                        intent.putExtra("correct_id", modifyList.get(selModifyNum).getRecordCorrectId());
                    } else {
                        intent.putExtra("correct_id", "-1");
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The playing flags and current listeners are static on the listener classes, so this stops
     * whichever student or teacher voice note is playing.
     */
    private void stopPlayModifyVoice() {
        if (WriteSysBtypeStudentVoicePlayClickListener.isPlaying) {
            WriteSysBtypeStudentVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        if (WriteSysBtypeTeacherVoicePlayClickListener.isPlaying) {
            WriteSysBtypeTeacherVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice note so audio does not go on playing after the fragment leaves the
        // screen.
        stopPlayModifyVoice();
    }

    @SuppressLint("SetTextI18n")
    private void setHeadData(WriteSysBTypeModifyDetailBean.DataBean.JobCorrectDetailBean dataBean) {
        voiceList.clear();
        // The title is hidden only for an exact empty string; a null title keeps it visible.
        if ("".equals(dataBean.getContent())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(dataBean.getContent());
        tvTime.setText("批阅时间：" + dataBean.getRemarkDate());
        // The record number is shown only when modifyList is not empty.
        if (modifyList != null && modifyList.size() > 0) {
            tvModifyNum.setText(modifyList.get(selModifyNum).getIndex());
        }
        // voiceList was cleared at the top, so the voice list is rebuilt from this detail on every
        // load.
        voiceList.addAll(dataBean.getAudioCorrectList());

        tvJobScore.setText(dataBean.getScrots() + "分");

        rdFlowerScore.setRating(Float.parseFloat(dataBean.getGrade()));
        tvCommentTxt.setText(dataBean.getRemarkContent());

        if (modifyList != null && modifyList.size() > 0) {
            // The voice adapter gets the chosen record's id, or "-1" when there are no records.
            voiceAdapter.updateList(voiceList, true, modifyList.get(selModifyNum).getRecordCorrectId());
        } else {
            voiceAdapter.updateList(voiceList, true, "-1");
        }

        // With zero pages or one page, both arrows are hidden and disabled.
        if (jobList.size() <= 1) {
            imgChangeLeft.setVisibility(View.INVISIBLE);
            imgChangeRight.setVisibility(View.INVISIBLE);

            imgChangeLeft.setEnabled(false);
            imgChangeRight.setEnabled(false);
        } else {
            imgChangeLeft.setVisibility(View.VISIBLE);
            imgChangeRight.setVisibility(View.VISIBLE);

            imgChangeLeft.setEnabled(true);
            imgChangeRight.setEnabled(true);
        }
    }

    /**
     * Redraws the current page: it resets the mark state and clears the overlay, fills the remark
     * list, then loads the image and builds marks once its size is known.
     */
    private void setJobCommentDate() {
        oldSelTab = -1;
        showNumTAG = 1;
        txtViewList.clear();
        iconViewList.clear();
        flOut.removeAllViews();

        final List<JobModifyCorrectPostilsListBean> commentList = new ArrayList<>();
        // With no pages the remark list is emptied, and nothing is added to flOut.
        if (jobList.size() <= 0) {
            ImageLoader.getInstance().displayImage("", imgJobShow, UApplications.imageOptions);
            adapter.upDateList(commentList);
        } else {
            commentList.addAll(jobList.get(selPos).getCorrectPostilsList());
            // The unfiltered copy keeps the server's order, so each mark's tag equals its index in
            // getCorrectPostilsList, which showPopupWindow and setPopTextView use to look up
            // remark text.
            final List<JobModifyCorrectPostilsListBean> finalCommentList = new ArrayList<>();
            finalCommentList.addAll(commentList);
            LogUtil.e("commentList", "//" + commentList.size() + "//" + finalCommentList.size());
            // Entries with a null or empty remark are dropped from the list view only; the i--
            // keeps the next entry from being skipped. For example, [a, "", b] removes index 1,
            // steps back to 0, and then checks b at index 1.
            for (int i = 0; i < commentList.size(); i++) {
                String rankStr = commentList.get(i).getPostilRemark();
                LogUtil.e("commentList1", i + "//" + rankStr);
                if (rankStr == null || "".equals(rankStr)) {
                    commentList.remove(i);
                    i--;
                }
            }
            LogUtil.e("commentList", "//" + commentList.size() + "//" + finalCommentList.size());

            adapter.upDateList(commentList);
            if (commentList.size() > 0) {
                listComment.setVisibility(View.VISIBLE);
                relCommentTitle.setVisibility(View.VISIBLE);
            } else {
                listComment.setVisibility(View.GONE);
                relCommentTitle.setVisibility(View.GONE);
            }

            String imgUrl = jobList.get(selPos).getImgUrl();
            // The overlay stays hidden while the image loads, so marks never appear at the old
            // image size.
            flOut.setVisibility(View.INVISIBLE);
            ImageLoader.getInstance().displayImage(imgUrl, imgJobShow, UApplications.imageOptions, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                    // Guards against flOut being null when the callback arrives.
                    if (flOut != null) {
                        flOut.setVisibility(View.VISIBLE);
                        pbJobImg.setVisibility(View.GONE);

                        double picWidth;
                        double picHight;
                        // A null bitmap is treated as 1 by 1, which makes the image square at
                        // imgW.
                        if (loadedImage == null) {
                            picWidth = 1;
                            picHight = 1;
                        } else {
                            picWidth = loadedImage.getWidth();
                            picHight = loadedImage.getHeight();
                        }
                        // Keeps the bitmap's aspect ratio at width imgW; for example, a 1200 x
                        // 1600 bitmap at imgW 840 gives 840 * 1600 / 1200 = 1120.
                        double imgHight = (imgW * picHight) / picWidth;
                        ViewGroup.LayoutParams imgParams = imgJobShow.getLayoutParams();
                        imgParams.width = imgW;
                        imgParams.height = (int) imgHight;
                        imgJobShow.setLayoutParams(imgParams);

                        // The overlay gets the same size as the image, so fractional coordinates
                        // map onto both alike.
                        ViewGroup.LayoutParams flParams = flOut.getLayoutParams();
                        flParams.width = imgW;
                        flParams.height = (int) imgHight;
                        flOut.setLayoutParams(flParams);

                        // Marks are built from the unfiltered list, so an entry without remark
                        // text can still draw a mark.
                        for (int i = 0; i < finalCommentList.size(); i++) {
                            setCommentTab(i, finalCommentList.get(i), imgHight);
                        }
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                    if (pbJobImg != null) {
                        pbJobImg.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);
                    if (pbJobImg != null) {
                        pbJobImg.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    super.onLoadingCancelled(imageUri, view);
                    if (pbJobImg != null) {
                        pbJobImg.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void showModifyHistoryPopupWindow(View view) {
        // The history list opens only with two or more records; with one there is nothing to
        // switch to.
        if (modifyList == null || modifyList.size() <= 1) {
            return;
        }

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_write_system_btype_modify_history_list_layout, null);

        RecyclerView recyclerViewCourse = contentView.findViewById(R.id.recyclerView_course);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewCourse.setLayoutManager(linearLayoutManager);

        // The adapter is built on modifyList itself, and the current record is highlighted.
        final WriteSysBTypeModifyHistoryAdapter courseAdapter = new WriteSysBTypeModifyHistoryAdapter(modifyList);
        courseAdapter.setSelPos(selModifyNum);
        recyclerViewCourse.setAdapter(courseAdapter);


        // A local popup, separate from the popupWindow field, focusable so it closes on outside
        // touches.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.e("plan", "oooooOK");
                // Picking another valid row switches records; tapping the current row or an
                // out-of-range row only closes the popup.
                if (position >= 0 && position < modifyList.size() && position != selModifyNum) {
                    selModifyNum = position;
                    // A "-1" record while going back to the teacher view hides this fragment
                    // instead of loading.
                    if (isGoBackTeacher && modifyList.get(selModifyNum).getRecordCorrectId().equals("-1")) {
                        if (goBackTeacherInterface != null) {
                            goBackTeacherInterface.setModifyFragmentGone();
                        }
                    } else {
                        // The load and the label update run only when a host interface is present;
                        // position 0 is reported as the first record.
                        if (goBackTeacherInterface != null) {
                            goBackTeacherInterface.setTopRightBtnShow(0 == position, position);
                            courseAdapter.setSelPos(position);
                            tvModifyNum.setText(modifyList.get(selModifyNum).getIndex());
                            getJobCommentDataFromServer(1);
                        }
                    }

                    ArrayList<String> logList = new ArrayList<>();

                    logList.add("pt:" + "作文一对一精批细改");
                    logList.add("event_type:" + "study");
                    logList.add("bhv_type:" + "click");
                    logList.add("bhv_name:" + "批改记录筛选");
                    // The log uses the tapped position, which equals the new selModifyNum at this
                    // point.
                    logList.add("corrent_num:" + modifyList.get(position).getIndex());
                    logList.add("correct_id:" + modifyList.get(position).getRecordCorrectId());
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "zw1t1_correct", logList);

                    // Any voice note from the previous record is stopped before the popup closes.
                    stopPlayModifyVoice();
                    popupWindow.dismiss();
                } else {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Returning false lets touches pass through normally to the popup's views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_writing_fodder_plan_head_course_popupwindow));
        int[] location = new int[2];
        // Positions the popup 10 px below the anchor's bottom edge in screen coordinates.
        view.getLocationOnScreen(location);

        popupWindow.showAtLocation(view, Gravity
                .NO_GRAVITY, location[0], location[1] + view.getHeight() + 10);
    }

    /**
     * Builds the overlay views for one remark; left, top, width and height are fractions of the
     * image size. For example, left 0.5 and top 0.25 on an 840 x 1120 image give the point (420,
     * 280).
     */
    private void setCommentTab(int pos, final JobModifyCorrectPostilsListBean posDataBean, double imgHight) {
        final TextView addTV = new TextView(mContext);
        ImageView addImg = new ImageView(mContext);
        ImageView ficonImg = new ImageView(mContext);
        // Left and top must be numeric strings, because parseDouble throws otherwise; width is
        // optional and defaults to 0, which gives a zero-width line.
        double leftbl = Double.parseDouble(posDataBean.getLeft());
        double topbl = Double.parseDouble(posDataBean.getTop());
        double widthSize = 0;
        if (posDataBean.getWidth() != null && !posDataBean.getWidth().equals("")) {
            widthSize = Double.parseDouble(posDataBean.getWidth());
        }

        final float intX = (float) (imgW * leftbl);
        final float intY = (float) (topbl * imgHight);
        LogUtil.e("intW", imgW + "");
        LogUtil.e("intH", imgHight + "");
        LogUtil.e("intX", intX + "");
        LogUtil.e("intY", intY + "");
        int width1 = DisplayUtils.dip2px(mContext, 13);
        int height1 = DisplayUtils.dip2px(mContext, 26);
        int height_box = DisplayUtils.dip2px(mContext, 4.5f);


        addTV.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_blue);
        addTV.setText(showNumTAG + "");
        addTV.setTextColor(Color.WHITE);
        addTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        addTV.setGravity(Gravity.CENTER);
        addTV.setIncludeFontPadding(false);
        addTV.setTag(pos);

        // The number mark is two width1 wide and height1 tall, centred horizontally on the point
        // with its bottom on the point, and clamped at 0. At density 3, width1 = 39 and height1 =
        // 78, so (420, 280) gives margins (381, 202).
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(width1 * 2, height1);
        int tvIntX = (int) (intX - width1);
        int tvIntY = (int) (intY - height1);
        params2.leftMargin = tvIntX > 0 ? tvIntX : 0;
        params2.topMargin = tvIntY > 0 ? tvIntY : 0;
        addTV.setLayoutParams(params2);
        final String postilType = posDataBean.getPostilType();
        // Tapping a number selects it and opens the remark popup for it.
        addTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickOneAllViewState(v);
            }
        });

        // The default line is the remark's width fraction times imgW, 1dp tall, starting 2dp above
        // the point.
        int width2 = (int) (imgW * widthSize);
        int height2 = DisplayUtils.dip2px(mContext, 1);
        int imgIntX = (int) (intX);
        int imgIntY = (int) intY - (DisplayUtils.dip2px(mContext, 2));
        // Each line or box type picks its drawable and height: box takes its height fraction of
        // the image, or 30dp when none is given, and sits 0.5dp higher; dig uses the fixed width1;
        // waveL and springL are 2.5dp tall; other types get no drawable.
        if (posDataBean.getPostilType().equals("lineL")) {
            addImg.setImageResource(R.drawable.line);
        } else if (posDataBean.getPostilType().equals("box")) {
            imgIntY = imgIntY - (DisplayUtils.dip2px(mContext, 0.5f));
            addImg.setImageResource(R.drawable.box);
            if (posDataBean.getHeight() != null && !posDataBean.getHeight().equals("")) {
                height2 = (int) (Double.parseDouble(posDataBean.getHeight()) * imgHight);
            } else {
                height2 = DisplayUtils.dip2px(mContext, 30);
            }
        } else if (posDataBean.getPostilType().equals("LinePL")) {
            addImg.setImageResource(R.drawable.line);
        } else if (posDataBean.getPostilType().equals("dig")) {
            addImg.setImageResource(R.drawable.line);
            width2 = width1;
        } else if (posDataBean.getPostilType().equals("waveL")) {
            addImg.setImageResource(R.drawable.line_piyue_wave);
            height2 = DisplayUtils.dip2px(mContext, 2.5f);
        } else if (posDataBean.getPostilType().equals("springL")) {
            addImg.setImageResource(R.drawable.line_piyue_sketch);
            height2 = DisplayUtils.dip2px(mContext, 2.5f);
        }
        addImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(width2, height2);
        params3.leftMargin = imgIntX;
        params3.topMargin = imgIntY;
        addImg.setLayoutParams(params3);
        // The line stays invisible until its number is selected.
        addImg.setVisibility(View.INVISIBLE);

        LogUtil.e("jobD", postilType + "//");

        // Only these six types get a number, and the number and line are added back to back, so
        // the line is always the child right after its number; the selection code depends on that
        // order.
        if (postilType.equals("box") || postilType.equals("dig") || postilType.equals("waveL") || postilType.equals("lineL") || postilType.equals("springL") || postilType.equals("LinePL")) {
            flOut.addView(addTV);
            flOut.addView(addImg);
            txtViewList.add(addTV);
            showNumTAG++;
        }

        // Icons are 35dp squares at the same clamped corner as the number mark; they get no click
        // handler and are not numbered.
        int widthF = DisplayUtils.dip2px(mContext, 35);
        FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(widthF, widthF);
        params4.leftMargin = tvIntX > 0 ? tvIntX : 0;
        params4.topMargin = tvIntY > 0 ? tvIntY : 0;
        ficonImg.setLayoutParams(params4);
        ficonImg.setTag(pos);
        // Each code from f001 to f018 shows the drawable of the same name; any other type adds no
        // icon.
        if (posDataBean.getPostilType().equals("f001")) {
            ficonImg.setImageResource(R.drawable.f001);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f002")) {
            ficonImg.setImageResource(R.drawable.f002);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f003")) {
            ficonImg.setImageResource(R.drawable.f003);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f004")) {
            ficonImg.setImageResource(R.drawable.f004);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f005")) {
            ficonImg.setImageResource(R.drawable.f005);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f006")) {
            ficonImg.setImageResource(R.drawable.f006);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f007")) {
            ficonImg.setImageResource(R.drawable.f007);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f008")) {
            ficonImg.setImageResource(R.drawable.f008);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f009")) {
            ficonImg.setImageResource(R.drawable.f009);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f010")) {
            ficonImg.setImageResource(R.drawable.f010);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f011")) {
            ficonImg.setImageResource(R.drawable.f011);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f012")) {
            ficonImg.setImageResource(R.drawable.f012);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f013")) {
            ficonImg.setImageResource(R.drawable.f013);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f014")) {
            ficonImg.setImageResource(R.drawable.f014);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f015")) {
            ficonImg.setImageResource(R.drawable.f015);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f016")) {
            ficonImg.setImageResource(R.drawable.f016);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f017")) {
            ficonImg.setImageResource(R.drawable.f017);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        } else if (posDataBean.getPostilType().equals("f018")) {
            ficonImg.setImageResource(R.drawable.f018);
            flOut.addView(ficonImg);
            ficonImg.setOnClickListener(null);
            iconViewList.add(ficonImg);
        }

    }

    /*
     * 从服务端获取评价详情内容
     */
    private void getJobCommentDataFromServer(int type) {
        // Type 0 requests the default record "-1"; any other type requests the record at
        // selModifyNum, which needs a non-empty modifyList.
        showProgressDialog();

        java.util.HashMap<String, String> map = new HashMap<>();
        map.put("moocStudentJobId", moocStudentJobId);
        if (type == 0) {
            map.put("correctRecordId", "-1");
        } else {
            map.put("correctRecordId", modifyList.get(selModifyNum).getRecordCorrectId());
        }
        // The parameters are encrypted as one string, then signed with an MD5 of that string plus
        // a fixed suffix in UTF-8.
        String ensc = AESOperator.getInstance().enc(map);
        final String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // The URL is only logged; the request itself sends the encrypted parameters, the signature
        // and the token through the Retrofit service.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR
                + "v1/mooc_student_job_correct/get_exclusive_studentjob_correctdetail.mo?params=" + ensc + "&sign=" + sign;
        LogUtil.e("www", url + "/" + moocStudentJobId + "/" + type);
        // The request runs on the IO scheduler and its callbacks run on the main thread, where the
        // views are updated.
        RetrofitClient.getInstance(mContext)
                .getApiService()
                .wsStudentjobCorrectdetail(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WriteSysBTypeModifyDetailBean>() {
                    @Override
                    public void onSuccess(WriteSysBTypeModifyDetailBean bean) {
                        dismissProgressDialog();
                        if (bean != null) {
                            // Return code "0" means success; any other code shows the server's
                            // message and leaves the current data as it is.
                            if (bean.getReturnCode().equals("0")) {

                                // The page index and all three lists are reset before refilling,
                                // so pages from the previous record never remain.
                                selPos = 0;
                                recordimgList.clear();
                                jobList.clear();
                                modifyList.clear();
                                modifyList.addAll(bean.getData().getRecordList());
                                // The hint appears only in one-to-one mode, while it has not been
                                // dismissed, and when exactly one record came back.
                                if (isOneToStudent && isHintChange && modifyList.size() == 1) {
                                    relChangeHint.setVisibility(View.VISIBLE);
                                } else {
                                    relChangeHint.setVisibility(View.GONE);
                                }
                                if (isStudyoice) {
                                    // In student voice mode, records whose id is "-1" are dropped
                                    // from the history list.
                                    for (int i = 0; i < modifyList.size(); i++) {
                                        if (modifyList.get(i).getRecordCorrectId().equals("-1")) {
                                            modifyList.remove(i);
                                        }
                                    }
                                }

                                // Canvas URLs are collected in page order, which keeps them
                                // parallel to jobList.
                                jobList.addAll(bean.getData().getJobCorrectDetail().getImgCorrectListResult());
                                for (WriteSysBTypeModifyDetailBean.DataBean.JobCorrectDetailBean.ImgCorrectListResultBean beanJob : jobList) {
                                    recordimgList.add(beanJob.getCorrectCanvas());
                                }

                                // Both calls run after the lists are filled: the page first, then
                                // the header, whose arrows depend on jobList's size.
                                setJobCommentDate();
                                setHeadData(bean.getData().getJobCorrectDetail());
                            } else {
                                showToast(bean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failure only closes the progress dialog; the previous content stays on
                        // screen.
                        dismissProgressDialog();
                    }


                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the inherited disposables container.
                        disposables.add(d);

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the remark popup if it is still open; the history popup is local to its method.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * selTxtPos is the index in txtViewList (shown number minus one), and pos is the index in the
     * page's unfiltered remark list; any earlier remark popup is closed first.
     */
    private void showPopupWindow(int selTxtPos, final int pos) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        String txt = jobList.get(selPos).getCorrectPostilsList().get(pos).getPostilRemark();
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.job_comment_detail_popowindow_text, null);
        View view_dismiss = contentView.findViewById(R.id.view_dismiss);
        final LinearLayout linear_content = contentView.findViewById(R.id.linear_content);
        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        TextView tv_comment_txt = contentView.findViewById(R.id.tv_comment_txt);
        TextView tv_pos_num = contentView.findViewById(R.id.tv_pos_num);
        tv_comment_txt.setText(txt);

        // The popup shows the mark's number, which is selTxtPos + 1.
        tv_pos_num.setText(selTxtPos + 1 + "");

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // One row per numbered mark; the adapter uses only each row's position, not the TextView
        // itself.
        final CommentListAdapter adapterC = new CommentListAdapter(txtViewList);
        recyclerView.setAdapter(adapterC);
        adapterC.setSelPos(selTxtPos);
        recyclerView.scrollToPosition(selTxtPos);

        adapterC.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping another number moves the selection on the image, replaces the remark
                // text and scrolls the page.
                if (position != adapterC.getSelPos() && position < txtViewList.size()) {
                    adapterC.setSelPos(position);

                    setPopTextView(position, tv_pos_num, tv_comment_txt);
                    setScrollViewScroll(position, linear_content);
                }
            }
        });

        rel_guide = (RelativeLayout) contentView.findViewById(R.id.rel_guide);
        ImageView imageview = (ImageView) contentView.findViewById(R.id.imageview);
        rel_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_guide.setVisibility(View.GONE);
            }
        });

        // A full-screen popup that is not focusable and ignores outside touches; it closes only
        // through its dismiss view or an explicit dismiss.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams
                .MATCH_PARENT);

        popupWindow.setAnimationStyle(R.style.Anim_PopWindow_JobDetail);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        // On close, hides the selected line, clears the selection and restores every mark to blue
        // and visible, along with every icon.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (oldSelTab >= 0) {
                    flOut.getChildAt(oldSelTab + 1).setVisibility(View.GONE);
                    oldSelTab = -1;

                    for (TextView view : txtViewList) {
                        view.setVisibility(View.VISIBLE);
                        view.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_blue);
                    }

                    for (ImageView view : iconViewList) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // It must be shown before setScrollViewScroll, which checks popupWindow, and after
        // oldSelTab is set by the caller.
        popupWindow.showAtLocation(linearAll, Gravity.BOTTOM, 0, 0);

        setScrollViewScroll(selTxtPos, linear_content);

        // The guide shows once: the stored flag is cleared on first use, and only when there are
        // at least two numbered marks to switch between.
        if (StoreUtils.getIschecked(mContext, "tu_newguide_jobdetail_actviitynew") && txtViewList != null
                && txtViewList.size() >= 2 && popupWindow != null) {
            StoreUtils.setIschecked(mContext, "tu_newguide_jobdetail_actviitynew", false);
            rel_guide.setVisibility(View.VISIBLE);
            addGuideImage(selTxtPos, linear_content, imageview);
        } else {
            rel_guide.setVisibility(View.GONE);
        }
    }

    /**
     * 点击切换效果 和 数据源
     */
    private void setClickOneAllViewState(View v) {
        // selTxtPos is the mark's number minus one, and index is its child position in flOut;
        // tapping the already selected mark does nothing.
        int selTxtPos = txtViewList.indexOf(v);
        int index = flOut.indexOfChild(v);
        if (index != oldSelTab) {
            int pos = (int) v.getTag();
            // All other marks and icons are hidden, and the tapped mark turns red with its line
            // shown at index + 1.
            for (TextView view : txtViewList) {
                view.setVisibility(View.GONE);
            }
            for (ImageView view : iconViewList) {
                view.setVisibility(View.GONE);
            }
            v.setVisibility(View.VISIBLE);
            v.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_red);
            flOut.getChildAt(index + 1).setVisibility(View.VISIBLE);
            oldSelTab = index;
            Log.e("addView_tag", pos + "//" + v.getId() + "//" + index);
            showPopupWindow(selTxtPos, pos);
        }
    }

    /**
     * 设置里面的批语 和 切换选择效果
     */
    private void setPopTextView(int pos, TextView tvNum, TextView tvContent) {

        // position is the remark index stored in the tag, used below to fetch the text.
        TextView addTextView = txtViewList.get(pos);
        int position = (int) addTextView.getTag();
        int index = flOut.indexOfChild(addTextView);

        // Hides the previous number and its line; the other marks are already hidden since the
        // first selection.
        flOut.getChildAt(oldSelTab).setVisibility(View.GONE);
        flOut.getChildAt(oldSelTab + 1).setVisibility(View.GONE);

        addTextView.setVisibility(View.VISIBLE);
        addTextView.setBackgroundResource(R.drawable.ic_zpdp_teacher_comment_red);
        flOut.getChildAt(index + 1).setVisibility(View.VISIBLE);
        oldSelTab = index;

        String txt = jobList.get(selPos).getCorrectPostilsList().get(position).getPostilRemark();
        tvContent.setText(txt);
        tvNum.setText(pos + 1 + "");
    }

    /**
     * 控制scrollview 滚动位置
     */
    private void setScrollViewScroll(final int pos, final LinearLayout linear_content) {
        // Runs only while the popup exists and a mark is selected; it scrolls the page just enough
        // to keep the selected mark above the popup.
        if (popupWindow != null && oldSelTab >= 0 && txtViewList != null && txtViewList.size() > 0) {
            int[] txtXY = new int[2];
            txtViewList.get(pos).getLocationOnScreen(txtXY);

            linear_content.post(new Runnable() {
                public void run() {
                    // Posted so that linear_content has its measured height. For example, a mark
                    // at y 1500 with 400 px content plus 55dp (165 px) on a 1920 px screen with a
                    // 50dp (150 px) margin gives 1500 + 565 - 1920 + 150 = 295 px of scroll.
                    int popH = linear_content.getHeight() + (Utils.dipToPx(mContext, 7 + 48));
                    int scrollValue = txtXY[1] + popH - screenHeight + (Utils.dipToPx(mContext, 50));
                    LogUtil.e("scroll", scrollValue + "/" + screenHeight + "/" + popH + "/" +
                            txtXY[1]);
                    if (scrollValue > 0) {
                        scrollView.smoothScrollBy(0, scrollValue);
                    }
                }
            });
        }
    }

    /**
     * 首批引导事件
     */
    public void addGuideImage(final int selTxtPos, final LinearLayout linear_content, final ImageView imageview) {
        // Places the guide image above the popup once its content has been measured.
        linear_content.post(new Runnable() {
            public void run() {
                // For example, 400 px of content plus 75dp (225 px) on a 1920 px screen gives topM
                // = 1920 - 625 - 270 = 1025; the image is indented 20dp only for the first mark.
                int popH = linear_content.getHeight() + (Utils.dipToPx(mContext, 27 + 48));
                int topM = screenHeight - popH - (Utils.dipToPx(mContext, 90));
                int leftM = selTxtPos == 0 ? Utils.dipToPx(mContext, 20) : 0;
                RelativeLayout.LayoutParams paramsImage = (RelativeLayout.LayoutParams) imageview.getLayoutParams();
                paramsImage.setMargins(leftM, topM, 0, 0);
                imageview.setLayoutParams(paramsImage);
            }
        });
    }


    /**
     * Number strip for the remark popup; selPos is the highlighted row, and -1 means no row is
     * highlighted.
     */
    public class CommentListAdapter extends BaseQuickAdapter<TextView, BaseViewHolder> {

        private int selPos = -1;

        public CommentListAdapter(@Nullable List<TextView> data) {
            super(R.layout.item_jobdetail_teacher_comment_list_pop_layout, data);
        }

        public int getSelPos() {
            return selPos;
        }

        /**
         * Redraws every row, so the old highlight clears and the new one appears.
         */
        public void setSelPos(int selPos) {
            this.selPos = selPos;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, TextView item) {
            helper
                    .setText(R.id.tv_num, (helper.getLayoutPosition() + 1) + "")
                    .setTextColor(R.id.tv_num, selPos == helper.getLayoutPosition() ? Color.parseColor("#FFFFFF") : Color
                            .parseColor("#999999"))
                    .setVisible(R.id.view_right, getItemCount() - 1 == helper.getLayoutPosition())
                    .setBackgroundRes(R.id.tv_num, selPos == helper.getLayoutPosition() ? R.drawable
                            .bg_jobdetail_teacher_comment_list_pop_item_btn_sel_shape : R.drawable
                            .bg_jobdetail_teacher_comment_list_pop_item_btn_no_shape);
        }
    }


}
