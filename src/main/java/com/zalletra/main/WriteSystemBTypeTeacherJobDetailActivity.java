/*
 * Shows one student's submitted writing job to a teacher and lets the teacher record, upload,
 * delete and finish voice corrections, flag or unflag the job as a problem job, and browse earlier
 * correction records. getNeedModifyJob fetches the job detail, refills modifyList, voiceList and
 * imgList in place and hands off to setData, which redraws the screen. Later uploads, deletes and
 * the finish call change voiceList and the bottom and top-right buttons directly. Two indexes
 * drive most of the UI: selModifyNum (the record on show) and isEditVoiceJobNum (the record whose
 * voice may be edited again, or -1). A WriteSysBTypeModifyDetailFragment in famelayout shows
 * record results and reports back through GoBackTeacherInterface, and flag and finish results are
 * posted on EventBus with the caller's list position.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.adapters.WriteSysBTypeModifyHistoryAdapter;
import com.zalletra.adapters.WriteSysBTypeModifyVoiceAdapter;
import com.zalletra.adapters.WriteSysBTypeTeacherJobGridViewAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.WriteSysBTypeModifyAudioListBean;
import com.zalletra.beanNew.WriteSysBTypeModifyRecordListBean;
import com.zalletra.beanNew.WriteSysBTypeTeacherJobDetailBean;
import com.zalletra.controller.DailyRecordController;
import com.zalletra.fragment.WriteSysBTypeModifyDetailFragment;
import com.zalletra.listener.WriteSysBtypeTeacherVoicePlayClickListener;
import com.zalletra.listener.WritingFodderVoicePlayClickListener;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.DrawableTextView;
import com.zalletra.view.MyListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 作品详情
 */
public class WriteSystemBTypeTeacherJobDetailActivity extends BaseActivity implements WriteSysBTypeModifyDetailFragment.GoBackTeacherInterface,
        DailyRecordController.RecordControlListener {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.list_voice)
    MyListView listVoice;
    @BindView(R.id.tv_start_voice)
    DrawableTextView tvStartVoice;
    @BindView(R.id.tv_finish_modify)
    TextView tvFinishModify;
    @BindView(R.id.tv_modify_ok_state)
    DrawableTextView tvModifyOkState;
    @BindView(R.id.imgPager)
    ViewPager imgPager;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_teacher)
    TextView tvNameTeacher;
    @BindView(R.id.image_head_teacher)
    CircleImageView imageHeadTeacher;
    @BindView(R.id.tv_teacher_content)
    TextView tvTeacherContent;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.linear_filt)
    LinearLayout linearFilt;
    @BindView(R.id.img_filter_rack)
    ImageView imgFilterRack;
    @BindView(R.id.tv_modify_num)
    TextView tvModifyNum;
    @BindView(R.id.famelayout)
    FrameLayout famelayout;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;

    /**
     * Created in getIntentDate and released and nulled in onDestroy, so each use in this class
     * first checks it for null.
     */
    private DailyRecordController recordController;
    @BindView(R.id.viewPop)
    View viewPop;
    /**
     * Member id read from local storage; it goes into the detail, upload and record-refresh
     * requests.
     */
    private String memberId;
    private WriteSysBTypeModifyVoiceAdapter voiceAdapter;

    private DisplayImageOptions imageOptions;
    private String token;
    /**
     * Identifies the student job for the detail, upload, flag and finish requests. Deleting a
     * voice sends only the audio id.
     */
    private String moocStudentJobId;
    /**
     * Replaced by every successful detail response from getNeedModifyJob or getModifyListDate.
     * setData does nothing while it is null.
     */
    private WriteSysBTypeTeacherJobDetailBean.DataBean dataBean;
    private WriteSysBTypeModifyDetailFragment modifyDetailFragment;

    public String playMsgId;
    public int playPos;

    /**
     * Position of this job in the caller's list. Its only use is to be echoed back in the EventBus
     * events, so the caller can update that row.
     */
    private int selJobPos = -1;
    /**
     * When true, the top-right label offers CANCEL_ERROR_JOB instead of TAG_ERROR_JOB and starting
     * a recording is refused. modifyErrorJob updates it after the server accepts a change.
     */
    private boolean isErrorJob = false;
    private boolean isImgCorrected = false;
    private final String TAG_ERROR_JOB = "问题作品";
    private final String CANCEL_ERROR_JOB = "取消标记";
    private final String AGAIN_EDIT_VOICE = "编辑语音";
    /**
     * Index into modifyList of the correction record on show; 0 is the first record in the
     * server's list. It is changed by the history popup, the fragment callbacks and
     * setModifyFragmentGone.
     */
    private int selModifyNum = 0;
    /**
     * Index of the record whose voice may be re-recorded. It is 0 once the whole job is corrected.
     * Otherwise setData sets it to -1 when there is at most one record and to 1 when there are
     * more. Comparing it with selModifyNum decides the buttons.
     */
    private int isEditVoiceJobNum = 0;
    private boolean isAudioCorrected = false;
    private boolean isAllCorrected = false;
    /**
     * These three lists are never reassigned, only cleared and refilled. The fragment and the
     * adapters that were handed these instances therefore see new data without being given a new
     * list.
     */
    private List<WriteSysBTypeModifyRecordListBean> modifyList = new ArrayList<>();
    private List<WriteSysBTypeModifyAudioListBean> voiceList = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();

    /**
     * Reads the logged-in member, the token and the job's state flags passed by the caller, builds
     * the image options for the teacher avatar, and sets up the recorder.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moocStudentJobId = getIntent().getStringExtra("moocStudentJobId");
        // getIntExtra returns 0 when the extra is missing, so the -1 initial value is always
        // overwritten here.
        selJobPos = getIntent().getIntExtra("selJobPos",0);
        isImgCorrected = getIntent().getBooleanExtra("isImgCorrected",false);
        isAudioCorrected = getIntent().getBooleanExtra("isAudioCorrected",false);
        isErrorJob = getIntent().getBooleanExtra("isErrorJob",false);
        isAllCorrected = getIntent().getBooleanExtra("isAllCorrected",false);

        // The placeholder image stands in for an empty URL, a failed load and the loading phase.
        // RGB_565 uses two bytes per pixel instead of four, which is enough for an avatar.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        initRecodControl();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_write_system_btype_techaer_job_detail_layout;
    }

    /**
     * Hides the shared title bar, sets the initial labels and history-button look, and attaches
     * the record-detail fragment. The fragment starts visible only when the whole job is already
     * corrected.
     */
    @Override
    protected void bindViews() {
        titleView.setVisibility(View.GONE);
        // Before any data loads, the right-hand button offers flagging or unflagging according to
        // the flag passed in.
        mainTopRight.setText(!isErrorJob ? TAG_ERROR_JOB : CANCEL_ERROR_JOB);
        mainTopTitle.setText("作品详情");
        // At this point selModifyNum and isEditVoiceJobNum are both 0, so either branch of the
        // method ends with isNotEdit false and the start-recording button visible.
        setBottomFinishStateIsShow();
        tvModifyNum.setText("批改记录");
        tvModifyNum.setTextColor(Color.parseColor("#999999"));
        imgFilter.setImageResource(R.mipmap.ic_dianping_3_huise);
        imgFilterRack.setImageResource(R.mipmap.ic_dianping_5_huise);
        linearFilt.setBackgroundResource(R.drawable.bg_write_system_modify_detail_head_selbtn_not_shape);

        //设置fragment
        modifyDetailFragment = new WriteSysBTypeModifyDetailFragment();
        // The fragment reads these arguments when it loads a record. relAll is passed as its root,
        // and setIsGoBackTeacher(true) lets it call back into this activity.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isStudyoice",false);
        bundle.putBoolean("isAllCorrected",isAllCorrected);
        bundle.putString("moocStudentJobId",moocStudentJobId);
        modifyDetailFragment.setArguments(bundle);
        modifyDetailFragment.setInitData(relAll);
        modifyDetailFragment.setIsGoBackTeacher(true);
        // famelayout must be made visible before setRightTextState runs, because that method picks
        // the AGAIN_EDIT_VOICE label only when the fragment container is visible.
        if (isAllCorrected){
            isEditVoiceJobNum = 0;
            famelayout.setVisibility(View.VISIBLE);
            setRightTextState(true);
        }else {
            famelayout.setVisibility(View.GONE);
        }
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved, at the cost of the transaction being lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.famelayout,modifyDetailFragment).commitAllowingStateLoss();
    }


    @Override
    protected void initViews() {
        // The adapter's delete callback passes the tapped row position, which goes through a
        // confirmation dialog before delVoiceFinish removes that voice.
        voiceAdapter = new WriteSysBTypeModifyVoiceAdapter(context,false);
        voiceAdapter.setDelVoiceInterface(new WriteSysBTypeModifyVoiceAdapter.DelVoiceInterface() {
            @Override
            public void delVoice(int pos) {
                delVoiceDialog(pos);
            }
        });
        listVoice.setAdapter(voiceAdapter);

        imgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based over imgList. For example, selecting page index 2 of 5
                // images shows "3 / 5".
                tvCount.setText((position + 1) + " / " + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The first load asks for the job detail with "-1", the same value sent elsewhere when no
        // record id is available.
        getNeedModifyJob("-1");
    }

    /**
     * All five bound buttons are handled here. The top-right button has three meanings, chosen by
     * whether the fragment is showing and by its current label.
     */
    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.linear_filt,R.id.tv_finish_modify,R.id.tv_start_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                String rightStr = mainTopRight.getText().toString().trim();
                // The button acts as "edit voice again" only while the fragment is visible, the
                // button is visible and its text is AGAIN_EDIT_VOICE. Otherwise its text alone
                // decides between flagging and unflagging.
                if (famelayout.getVisibility() == View.VISIBLE && mainTopRight.getVisibility() == View.VISIBLE && rightStr.equals(AGAIN_EDIT_VOICE)){
                    String rCorrectId;
                    if (modifyList != null && modifyList.size() > 0){
                        // Uses the id and index label of the record on show, so the reload below
                        // brings back that record in editable form.
                        rCorrectId = modifyList.get(selModifyNum).getRecordCorrectId();
                        tvModifyNum.setText( modifyList.get(selModifyNum).getIndex());
                    } else {
                        rCorrectId = "-1";
                        tvModifyNum.setText("批改记录");
                    }
                    // Called while famelayout is still visible, so it only hides the button. The
                    // reload's setData shows it again with the flag label once the container is
                    // gone.
                    setRightTextState(false);
                    famelayout.setVisibility(View.GONE);
                    mainTopTitle.setText("作品详情");
                    getNeedModifyJob(rCorrectId);
                }else {
                    if (TAG_ERROR_JOB.equals(rightStr)) {
                        showErrorJobDialog();
                    } else if (CANCEL_ERROR_JOB.equals(rightStr)){
                        // Unflagging goes straight to the server with "0". Flagging first asks for
                        // confirmation in showErrorJobDialog, which sends "2".
                        modifyErrorJob("0");
                    }
                }
                break;
            case R.id.linear_filt:
                showModifyHistoryPopupWindow(linearFilt);
                break;
            case R.id.tv_finish_modify://完成语音批改
               // 停止播放
                stopPlayModifyVoice();
                modifyJobVoiceFinish();
                break;
            case R.id.tv_start_voice://开始语音批改
                // A flagged job cannot get voice corrections, so the recorder popup opens only
                // when isErrorJob is false, after stopping any playback.
                if (isErrorJob){
                    showToast(TAG_ERROR_JOB + "不可进行语音批改");
                }else {
                    stopPlayModifyVoice();
                    if (recordController != null) {
                        recordController.recorderPopupWindow();
                    }
                }
                break;
        }
    }

    /**
     * A first, non-repeated back press closes the fragment's popup if one is open and otherwise
     * finishes the activity. In both cases it consumes the event. Other keys fall through to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (modifyDetailFragment != null && modifyDetailFragment.getPopupWindowIsShow()) {
                modifyDetailFragment.setPopupWindowDismiss();
            }else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 设置数据
     */
    private void setData() {
        // Runs only after a successful detail response has filled dataBean and the three lists.
        if (dataBean != null) {
            // The fragment gets the same list instance that later refreshes clear and refill.
            modifyDetailFragment.setModifyList(modifyList);
            // When the job is not fully corrected, the re-editable record is index 1 if there are
            // two or more records. For example, three records give 1, and one record gives -1, so
            // no index matches.
            if (!isAllCorrected) {
                if (modifyList.size() <= 1) {
                    isEditVoiceJobNum = -1;
                } else {
                    isEditVoiceJobNum = 1;
                }
            }
            // The flag button disappears as soon as any voice correction exists or the images are
            // corrected, so a job can only be flagged before it is corrected.
            mainTopRight.setVisibility((voiceList.size() > 0 || isImgCorrected) ? View.GONE : View.VISIBLE);
            setRightTextState(selModifyNum == isEditVoiceJobNum);
            setBottomFinishStateIsShow();
            // A default head picture is set first, and ImageLoader then replaces it with the
            // teacher's large avatar, using the placeholders from imageOptions.
            ImageUtil.setHeadPic(context, imageHeadTeacher);
            ImageLoader.getInstance().displayImage(dataBean.getTecherHeadPicBig(), imageHeadTeacher, imageOptions);

            setBottomFinishBtnState();
            LogUtil.e("imgList", imgList + "//" + imgList.size());
            // A new pager adapter is built on each refresh. Tapping a page opens the zoom screen
            // with the whole image list and the tapped position.
            WriteSysBTypeTeacherJobGridViewAdapter imgAdapter = new WriteSysBTypeTeacherJobGridViewAdapter(context, imgList);
            imgAdapter.setGotoShowImgInterface(new WriteSysBTypeTeacherJobGridViewAdapter.GotoShowImgInterface() {
                @Override
                public void setIsGotoImg(List<String> list, int pos) {
                    Intent intent = new Intent(context, ImageScaleWriteSysBTypeActivity.class);
                    intent.putStringArrayListExtra("imageUrl1", (ArrayList<String>) imgList);
                    intent.putExtra("currentItem", pos);
                    startActivity(intent);
                }
            });
            imgPager.setAdapter(imgAdapter);
            // A new adapter starts on its first page, so the counter is reset to 1 over the
            // current image count.
            tvCount.setText("1" + " / " + imgList.size());

            tvName.setText(dataBean.getJobTitle());
            tvTime.setText(dataBean.getSubmitDate());
            tvNameTeacher.setText(dataBean.getTecherNickName());
            String teacherContent = dataBean.getRemarkContent();
            // The teacher's remark is hidden when it is null or empty and shown otherwise.
            if (teacherContent == null || "".equals(teacherContent)) {
                tvTeacherContent.setVisibility(View.GONE);
            } else {
                tvTeacherContent.setVisibility(View.VISIBLE);
                tvTeacherContent.setText(teacherContent);
            }
            scrollView.smoothScrollTo(0, 20);

        }
    }

    /**
     * 停止播放录音
     */
    private void stopPlayModifyVoice() {
        if (WriteSysBtypeTeacherVoicePlayClickListener.isPlaying){
            WriteSysBtypeTeacherVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops correction playback so audio does not continue in the
        // background.
        stopPlayModifyVoice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder once and nulls it, so later callbacks that check for null skip it.
        if (recordController != null) {
            recordController.release();
            recordController = null;
        }
    }

    /**
     * Builds the recorder on viewPop for the current member and registers this activity for its
     * callbacks. It also sets the popup's close icon and colours, the three microphone icons, the
     * two hint texts and the delete-button text.
     */
    private void initRecodControl() {
        recordController = new DailyRecordController(context, viewPop, memberId);
        recordController.setRecordControlListener(this);
        recordController.isVisibleCloseIcon(true);
        recordController.isEnabledCloseView(false);
        recordController.setTvColor(getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv), Color.parseColor("#3699FF"),
                Color.parseColor("#3699FF"), Color.parseColor("#3699FF"));
        recordController.setVoiceIcon(R.mipmap.ic_yuyinshuru_04, R.mipmap.ic_yuyinshuru_03, R.mipmap.ic_yuyinshuru_02);
        recordController.setRecordHintStr("点击话筒开始录音","点击波纹，结束录音");
        recordController.setDelTvText("取消");
    }

    @Override
    public void startRecord() {

    }

    @Override
    public void stopRecord() {

    }

    /**
     * The recorder's delete action is confirmed by showDelVoiceDialog before the recording is
     * discarded.
     */
    @Override
    public void delRecordVoice() {
        showDelVoiceDialog();
    }

    /**
     * Path and length of the latest recording. uploadRecordVoice sets them, and the two upload
     * methods read them, sending value as audioLength.
     */
    private String voiceFilePath;
    private long value = -1;

    @Override
    public void uploadRecordVoice(String voicePath, long value) {
        voiceFilePath = voicePath;
        this.value = value;
        if (selModifyNum == isEditVoiceJobNum) {
            againUpLoadReadVoice();
        } else if(isAudioCorrected){
            againUpLoadReadVoice();
        }else {
            upLoadReadVoice();
        }
        // The recorder popup is closed right after the upload starts, without waiting for the
        // response.
        if (recordController != null){
            recordController.closePopupwindown();
        }
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void closePopWindow() {

    }

    /**
     * Lets the recorder react to the home key and stops any writing-material voice that is
     * playing.
     */
    private void homeClickListener() {
        if (recordController != null) {
            recordController.homeClickListener();
        }
        if (WritingFodderVoicePlayClickListener.isPlaying) {
            WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        if (WritingFodderVoicePlayClickListener.isPlaying) {
            WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    /**
     * Confirms discarding the current recording. Only the OK button calls into the recorder, and
     * the close button just dismisses. Any exception while building the dialog is printed and the
     * dialog is skipped.
     */
    private void showDelVoiceDialog() {
        try {
            Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_writing_study_close_discuss_voice_hit_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_close:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.tv_ok:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (recordController != null) {
                                recordController.delRecordVoice();
                            }
                            break;
                    }
                }
            };
            tv_close.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取列表作品中的第一个作品(需要批改的作品)
     */
    private void getNeedModifyJob(String recordCorrectId) {
        showProgressDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("memberId",memberId);
        map.put("moocStudentJobId",moocStudentJobId);
        map.put("recordCorrectId",recordCorrectId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        RetrofitClient.getInstance(context).getApiService().wsGetStudentjobDetail(ensc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WriteSysBTypeTeacherJobDetailBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The subscription goes into the inherited disposables container rather
                        // than being kept here.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(WriteSysBTypeTeacherJobDetailBean teacherJobDetailBean) {
                        dismissProgressDialog();
                        if (teacherJobDetailBean != null) {
                            dataBean = teacherJobDetailBean.getData();
                            // A return code of "0" with non-null data counts as success. Any other
                            // code shows the server's message and leaves the lists and screen as
                            // they were.
                            if ("0".equals(teacherJobDetailBean.getReturnCode()) && dataBean != null){
                                // Clearing and refilling keeps the same list instances that the
                                // fragment and adapters hold.
                                if (modifyList != null && modifyList.size() > 0){
                                        modifyList.clear();
                                }
                                if (voiceList != null && voiceList.size() > 0) {
                                    voiceList.clear();
                                }
                                if (imgList != null && imgList.size() > 0){
                                    imgList.clear();
                                }
                                modifyList.addAll(dataBean.getRecordList());
                                voiceList.addAll(dataBean.getAudioList());
                                imgList.addAll(dataBean.getImgUrlList());
                                setData();
                            } else {
                                showToast(teacherJobDetailBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", "" + msg);
                        // On failure the user is shown an upload-failed prompt and the progress
                        // dialog is closed, and the old data stays on screen.
                        showToast("上传失败，请重新上传");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 刷新批改记录列表
     */
    private void getModifyListDate(String recordCorrectId) {
        HashMap<String,String> map = new HashMap<>();
        map.put("memberId",memberId);
        map.put("moocStudentJobId",moocStudentJobId);
        map.put("recordCorrectId",recordCorrectId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        RetrofitClient.getInstance(context).getApiService().wsGetStudentjobDetail(ensc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WriteSysBTypeTeacherJobDetailBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(WriteSysBTypeTeacherJobDetailBean teacherJobDetailBean) {
                        dismissProgressDialog();
                        if (teacherJobDetailBean != null) {
                            dataBean = teacherJobDetailBean.getData();
                            if ("0".equals(teacherJobDetailBean.getReturnCode()) && dataBean != null){
                                if (modifyList != null && modifyList.size() > 0){
                                    modifyList.clear();
                                }
                                modifyList.addAll(dataBean.getRecordList());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", "" + msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 上传语音
     */
    private void upLoadReadVoice() {
        showProgressDialog();
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mooc_student_job_correct/post/submit_audio_job_systemwritting.mo?";
        Map<String, RequestBody> params = new HashMap<>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        params.put("moocStudentJobId", RetrofitParmsUtils.convertToRequestBody(moocStudentJobId));
        params.put("audioLength", RetrofitParmsUtils.convertToRequestBody(value + ""));
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(voiceFilePath));
        List<MultipartBody.Part> partList = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);
        RetrofitClient.getInstance(context).getApiService().wsSubmitAudioJobSystemwritting(params, partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData<WriteSysBTypeModifyAudioListBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseData<WriteSysBTypeModifyAudioListBean> responseData) {
                        dismissProgressDialog();
                        if (responseData.getReturnCode().equals("0")) {
                            // The returned voice is appended and shown, and the flag button is
                            // hidden because a correction now exists. The finish button is
                            // re-enabled through setBottomFinishBtnState.
                            voiceList.add(responseData.getData());
                            voiceAdapter.notifyDataSetChanged();
                            mainTopRight.setVisibility(View.GONE);
                            setBottomFinishBtnState();
                            showToast("上传成功");
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", "" + msg);
                        showToast("上传失败，请重新上传");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 覆盖上传语音
     */
    private void againUpLoadReadVoice() {
        showProgressDialog();
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mooc_student_job_correct/post/submit_audio_job_systemwritting.mo?";
        String rCorrectId;
        if (modifyList != null && modifyList.size() > 0){
           // Reads the record at selModifyNum, so that index must lie within modifyList when the
           // list is non-empty.
           rCorrectId = modifyList.get(selModifyNum).getRecordCorrectId();
        } else {
            rCorrectId = "-1";
        }
        Map<String, RequestBody> params = new HashMap<>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        params.put("moocStudentJobId", RetrofitParmsUtils.convertToRequestBody(moocStudentJobId));
        params.put("audioLength", RetrofitParmsUtils.convertToRequestBody(value + ""));
        params.put("recordCorrectId", RetrofitParmsUtils.convertToRequestBody(rCorrectId + ""));
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(voiceFilePath));
        List<MultipartBody.Part> partList = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);
        LogUtil.e("",memberId+"//"+moocStudentJobId+"//"+value + "//"+rCorrectId);
        RetrofitClient.getInstance(context).getApiService().submitAudioJobOnetoOneCorrect(params, partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData<WriteSysBTypeModifyAudioListBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseData<WriteSysBTypeModifyAudioListBean> responseData) {
                        dismissProgressDialog();
                        if (responseData.getReturnCode().equals("0")) {
                            // Success is handled the same way as a first upload: the voice is
                            // appended, the flag button hidden and the finish button re-enabled.
                            voiceList.add(responseData.getData());
                            voiceAdapter.notifyDataSetChanged();
                            mainTopRight.setVisibility(View.GONE);
                            setBottomFinishBtnState();
                            showToast("上传成功");
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", "" + msg);
                        showToast("上传失败，请重新上传");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 标记问题作品和取消标记
     * @param signValue 标记；0-取消标记、2-标记为问题作品
     */
    private void modifyErrorJob(String signValue){
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("moocStudentJobId", moocStudentJobId);
        map.put("sign", signValue);
        String enc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(enc + "YOUR_SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mooc_student_job_correct/sign_problem_job.mo?params=" + enc + "&sign=" + sign + "&token=" + token;

        RetrofitClient.getInstance(context).getApiService().wsSignProblemJob(enc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        String msg = "";
                        if ("0".equals(responseData.getReturnCode())) {
                            // The new state comes from the value that was sent, not from the
                            // response. For example, a successful "2" sets isErrorJob true and the
                            // label becomes CANCEL_ERROR_JOB.
                            isErrorJob = "2".equals(signValue);
                            mainTopRight.setText(!isErrorJob ? TAG_ERROR_JOB : CANCEL_ERROR_JOB);
                            // Tells the list screen which row changed (selJobPos) and whether it
                            // is now flagged.
                            MessageEvent messageEvent = new MessageEvent("write_system_up_btype_tag_error_job_key");
                            messageEvent.setPos(selJobPos);
                            messageEvent.setError(isErrorJob);
                            EventBus.getDefault().post(messageEvent);
                            // Only unflagging sets a confirmation text. After flagging, msg stays
                            // empty, and a server error shows the server's message.
                            if (!isErrorJob){
                                msg = "已取消问题作品标记！";
                            }
                        } else {
                            msg = responseData.getReturnMsg();
                        }
                        showToast(msg);
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", "" + msg);
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }
                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 完成录音批改
     */
    private void modifyJobVoiceFinish(){
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("moocStudentJobId", moocStudentJobId);
        String enc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(enc + "YOUR_SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mooc_student_job_correct/finish_audio_jobcorrect.mo?params=" + enc + "&sign=" + sign + "&token=" + token;

        RetrofitClient.getInstance(context).getApiService().wsFinishAudioJobcorrect(enc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        if ("0".equals(responseData.getReturnCode())) {
                            // From now on uploadRecordVoice takes the re-upload path and
                            // setBottomFinishStateIsShow hides the finish button.
                            isAudioCorrected = true;
                            if (isImgCorrected){//图片也已批改，整篇作业批改完成
                                // The record list is refreshed asynchronously while the fragment
                                // is told to show record 0 right away. isEditVoiceJobNum 0 makes
                                // that newest record the re-editable one.
                                getModifyListDate("-1");
                                stopPlayModifyVoice();
                                isAllCorrected = true;
                                isEditVoiceJobNum = 0;
                                modifyDetailFragment.getDataFromTeacherCheck(0);
                                modifyDetailFragment.setIsGoBackTeacher(false);
                                famelayout.setVisibility(View.VISIBLE);
                                // famelayout is made visible first, so setRightTextState(true)
                                // shows AGAIN_EDIT_VOICE.
                                setRightTextState(true);
                                showToast("本篇作业批改完成！");
                            } else {
                                showToast("语音批改完成！");
                                setBottomFinishStateIsShow();
                            }
                            // The event's error field carries isImgCorrected here, so the caller
                            // can tell whether the whole job is now complete.
                            MessageEvent messageEvent = new MessageEvent("write_system_up_btype_finish_modify_key");
                            messageEvent.setPos(selJobPos);
                            messageEvent.setError(isImgCorrected);
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", "" + msg);
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }
                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 删除语音
     * @param pos
     */
    private void delVoiceFinish(int pos){
        HashMap<String, String> map = new HashMap<>();
        map.put("audioId", voiceList.get(pos).getAudioId());
        String enc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(enc + "YOUR_SIGN_SALT", "UTF-8");

        RetrofitClient.getInstance(context).getApiService().delAudioCorrect(enc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        showProgressDialog();
                    }
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        if ("0".equals(responseData.getReturnCode())) {
                            // Removes by index, so pos must still point at the same voice when the
                            // response arrives.
                            voiceList.remove(pos);
                            voiceAdapter.notifyDataSetChanged();
                            setBottomFinishBtnState();
                            showToast("删除成功");
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", "" + msg);
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }
                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 底部完成按钮显示隐藏问题
     */
    private void setBottomFinishStateIsShow(){
        boolean isNotEdit = true;
        LogUtil.e("changgeEdit",selModifyNum +"//"+isEditVoiceJobNum);
        // With the whole job corrected, only the record at isEditVoiceJobNum (0) can be edited.
        if (isAllCorrected){//批改全部完成
            isNotEdit = selModifyNum != isEditVoiceJobNum;
        } else {
            // Otherwise editing is allowed when there is one record or fewer, when the first
            // record is on show, or when the re-editable record is on show. For example, with
            // isEditVoiceJobNum 1, selModifyNum 2 is read-only and 1 is editable.
            if (isEditVoiceJobNum == -1){//只有一条批改记录
                isNotEdit = false;
            }else if (selModifyNum == 0){//最新批改(图片)
                isNotEdit = false;
            }else if (selModifyNum == isEditVoiceJobNum){//批改编辑的语音（录音）
                isNotEdit = false;
            }
        }
        if (voiceAdapter != null){
            // The voice rows are redrawn with the same edit flag, so they follow the same
            // read-only rule as the buttons.
            voiceAdapter.updateList(voiceList,isNotEdit,null);
        }
        if (isNotEdit){//不显示开录按钮
            tvModifyOkState.setVisibility(View.VISIBLE);
            tvFinishModify.setVisibility(View.GONE);
            tvStartVoice.setVisibility(View.GONE);
        }else {//显示开始录音按钮和完成录音按钮
            if (isAllCorrected) {
                tvFinishModify.setVisibility(View.GONE);
            }else {
                if (isEditVoiceJobNum == -1) {
                    if (isAudioCorrected){
                        tvFinishModify.setVisibility(View.GONE);
                    } else {
                        tvFinishModify.setVisibility(View.VISIBLE);
                    }
                } else if (isEditVoiceJobNum == selModifyNum) {
                    tvFinishModify.setVisibility(View.GONE);
                } else {
                    if (isAudioCorrected){
                        tvFinishModify.setVisibility(View.GONE);
                    } else {
                        tvFinishModify.setVisibility(View.VISIBLE);
                    }

                }
            }
            tvModifyOkState.setVisibility(View.GONE);
            tvStartVoice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 底部完成按钮状态
     */
    private void setBottomFinishBtnState(){
        tvFinishModify.setEnabled(voiceList.size() > 0);
        tvFinishModify.setBackgroundResource(voiceList.size() > 0 ? R.drawable.bg_write_system_btype_teacher_job_detail_bottom_modifyfinish_btn_shape :
                R.drawable.bg_write_system_btype_teacher_job_detail_bottom_modifyfinish_noendble_btn_shape);
    }

    /**
     * 设置右侧按钮状态
     * @param isEditVoiceState
     */
    private void setRightTextState(boolean isEditVoiceState){
        LogUtil.e("selNum",selModifyNum +"//"+isEditVoiceJobNum+"//"+isEditVoiceState);
        if (famelayout.getVisibility() == View.VISIBLE){
            mainTopRight.setText(AGAIN_EDIT_VOICE);
            if (isEditVoiceState){
                mainTopRight.setVisibility(View.VISIBLE);
            } else {
                mainTopRight.setVisibility(View.GONE);
            }
        } else {
            mainTopRight.setText(!isErrorJob ? TAG_ERROR_JOB : CANCEL_ERROR_JOB);
            mainTopRight.setVisibility((voiceList.size() > 0 || isImgCorrected) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 显示批改历史
     *
     * @param view
     */
    private void showModifyHistoryPopupWindow(View view) {

        if (modifyList != null && modifyList.size() > 1) {
            final View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_write_system_btype_modify_history_list_layout, null);

            RecyclerView recyclerViewCourse = (RecyclerView) contentView.findViewById(R.id.recyclerView_course);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewCourse.setLayoutManager(linearLayoutManager);
            final WriteSysBTypeModifyHistoryAdapter courseAdapter = new WriteSysBTypeModifyHistoryAdapter(modifyList);
            courseAdapter.setSelPos(selModifyNum);
            recyclerViewCourse.setAdapter(courseAdapter);

            // The popup is focusable, so it takes touch and key focus while open.
            final PopupWindow popupWindow = new PopupWindow(contentView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);

            courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.e("plan", "oooooOK");
                    // Taps on the record already on show, or outside the list range, only close
                    // the popup.
                    if (position >= 0 && position < modifyList.size() && position != selModifyNum) {
                        selModifyNum = position;
                        // An older record, or any record once the whole job is corrected, opens in
                        // the read-only fragment. Picking record 0 of an unfinished job returns to
                        // the editable view and reloads that record.
                        if (isAllCorrected || selModifyNum != 0) {
                            stopPlayModifyVoice();
                            mainTopTitle.setText("批改结果");
                            famelayout.setVisibility(View.VISIBLE);
                            setRightTextState(selModifyNum == isEditVoiceJobNum);
                            modifyDetailFragment.getDataFromTeacherCheck(position);
                        } else {
                            tvModifyNum.setText("批改记录");
                            famelayout.setVisibility(View.GONE);
                            setRightTextState(false);
                            String rCorrectId;
                            if (modifyList != null && modifyList.size() > 0){
                                rCorrectId = modifyList.get(selModifyNum).getRecordCorrectId();
                            } else {
                                rCorrectId = "-1";
                            }
                            getNeedModifyJob(rCorrectId);
                        }
                        popupWindow.dismiss();
                    } else {
                        popupWindow.dismiss();
                    }
                }
            });

            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 这里如果返回true的话，touch事件将被拦截
                    // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                    return false;
                }
            });
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_writing_fodder_plan_head_course_popupwindow));

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Gravity 0 places the popup at absolute screen coordinates: the anchor's left edge
            // and 10 pixels below its bottom.
            popupWindow.showAtLocation(view, 0, location[0], location[1] + view.getHeight() + 10);
        }
    }

    /**
     * 提示标记问题作品dialog
     */
    private void showErrorJobDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_write_system_btype_teacher_error_job_dialog_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            tv_ok.setBackgroundResource(R.drawable.bg_write_sys_btype_close_error_job_hint_ok_shape);
            TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_close:
                            dialog.dismiss();
                            break;
                        case R.id.tv_ok:
                            //标记错误作品
                            dialog.dismiss();
                            modifyErrorJob("2");
                            break;
                    }
                }
            };
            tv_close.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提示删除语音点评dialog
     */
    private void delVoiceDialog(final int pos) {
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_write_system_btype_teacher_error_job_dialog_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView tv_hint = (TextView) dialogView.findViewById(R.id.tv_hint);
            tv_hint.setText("确认删除此条点评？");
            tv_ok.setBackgroundResource(R.drawable.bg_write_sys_btype_close_error_job_hint_ok_shape);
            TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_close:
                            dialog.dismiss();
                            break;
                        case R.id.tv_ok:
                            dialog.dismiss();
                            delVoiceFinish(pos);
                            break;
                    }
                }
            };
            tv_close.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏fragment并展示批改页面
     */
    @Override
    public void setModifyFragmentGone() {
        // When everything is corrected, the label shows the newest record's index if modifyList
        // has one. In every case the selection goes back to 0 and the newest record is reloaded.
        if (isAllCorrected){
            if (modifyList.size() > 0) {
                tvModifyNum.setText(modifyList.get(0).getIndex());
            }
        } else {
            tvModifyNum.setText("批改记录");
            tvModifyNum.setText("批改记录");
            famelayout.setVisibility(View.GONE);
            setRightTextState(false);
        }
        // The selection always goes back to the first record before the reload, so the record id
        // below is modifyList's first entry, or "-1" if the list is empty.
        selModifyNum = 0;
        String rCorrectId;
        if (modifyList != null && modifyList.size() > 0){
            rCorrectId = modifyList.get(selModifyNum).getRecordCorrectId();
        } else {
            rCorrectId = "-1";
        }
        getNeedModifyJob(rCorrectId);
        stopPlayModifyVoice();
        // The fragment is hidden and the title reset in both branches. The top-right button
        // follows the same visibility rule as setData.
        famelayout.setVisibility(View.GONE);
        mainTopRight.setVisibility((voiceList.size() > 0 || isImgCorrected) ? View.GONE : View.VISIBLE);
        mainTopTitle.setText("作品详情");
    }

    @Override
    public void setTopRightBtnShow(boolean isShow,int pos) {//在fragment中选择批改记录进行的回调
        if (isAllCorrected){
            selModifyNum = 0;
            setRightTextState(isShow);
        }else {
            selModifyNum = pos;
            setRightTextState(pos == isEditVoiceJobNum);
        }
    }
}
