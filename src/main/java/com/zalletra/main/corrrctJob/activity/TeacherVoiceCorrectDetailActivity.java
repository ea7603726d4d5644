/*
 * Shows a student's submitted job to a teacher so the teacher can correct it with recorded voice
 * comments. getIntentDate reads the launch extras and builds the recorder, then getDateForService
 * fetches the job detail, and setData fills the image pager, the page counter and the header
 * views. Each finished recording comes back through uploadRecordVoice, is uploaded, and the entry
 * the server returns is appended to voiceList. voiceList is shared by the voice list adapter and
 * the finish-button logic, so it must be kept in step with both. Finishing calls one of two
 * endpoints, chosen by isAgainModify, and then posts an EventBus message so other screens can
 * update. Playback state lives in static fields of CorrectTeaVoiceClickListener and is stopped
 * before recording, finishing, pausing or deleting the clip that is playing.
 */
package com.zalletra.main.corrrctJob.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.adapters.WriteSysBTypeTeacherJobGridViewAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.WriteSysBTypeModifyAudioListBean;
import com.zalletra.controller.DailyRecordController;
import com.zalletra.main.ImageScaleWriteSysBTypeActivity;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.adapter.TeaModifyVoiceAdapter;
import com.zalletra.main.corrrctJob.bean.TeaCorrectStuJobDetailBean;
import com.zalletra.main.corrrctJob.listener.CorrectTeaVoiceClickListener;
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
 * 老师-语音批改-学生作业详情
 */
public class TeacherVoiceCorrectDetailActivity extends BaseActivity implements DailyRecordController.RecordControlListener{

    @BindView(R.id.viewPop)
    View viewPop;

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.rel_filtrate)
    RelativeLayout relFiltrate;
    @BindView(R.id.image_head_teacher)
    CircleImageView imageHeadTeacher;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name_teacher)
    TextView tvNameTeacher;
    @BindView(R.id.tv_teacher_content)
    TextView tvTeacherContent;
    @BindView(R.id.tv_modify_ok_state)
    DrawableTextView tvModifyOkState;
    @BindView(R.id.tv_finish_modify)
    TextView tvFinishModify;
    @BindView(R.id.tv_start_voice)
    DrawableTextView tvStartVoice;
    @BindView(R.id.list_voice)
    MyListView listVoice;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.imgPager)
    ViewPager imgPager;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Created in getIntentDate and released and nulled in onDestroy; every use is null-checked, so
     * callbacks that arrive after destruction do nothing.
     */
    private DailyRecordController recordController;
    /**
     * memberId and token come from StoreUtils; memberId goes into the request parameters and token
     * is sent next to every signed request.
     */
    private String memberId;
    private String token;
    private String moocStudentJobId;
    /**
     * Both positions default to -1 when the extra is missing; this file uses them only to fill the
     * MessageEvent posted after a first-pass finish.
     */
    private int selJobPos=-1;
    private int theClassPos=-1;
    /**
     * isAudioCorrected starts from the intent and becomes true only after a successful finish
     * call; together with isAgainModify it decides which bottom controls are visible.
     */
    private boolean isImgCorrected=false;
    private boolean isAudioCorrected=false;
    /**
     * When true, uploads, finishing and the detail request all use the re-edit variants and send
     * recordCorrectId.
     */
    private boolean isAgainModify=false;
    /**
     * Sent only in re-edit mode; the first-pass detail request sends "-1" in its place.
     */
    private String recordCorrectId;

    private TeaModifyVoiceAdapter voiceAdapter;

    /**
     * Owned by this activity and handed to voiceAdapter through updateList; it is changed only by
     * the load, upload and delete callbacks, each of which refreshes the adapter. Its size also
     * enables or disables the finish button.
     */
    private List<WriteSysBTypeModifyAudioListBean> voiceList = new ArrayList<>();
    /**
     * Cleared and refilled on each detail load; the pager adapter and the full-screen viewer
     * intent are both built from this same list.
     */
    private List<String> imgList = new ArrayList<>();

    private TeaCorrectStuJobDetailBean.DataBean dataBean;
    private DisplayImageOptions imageOptions;
    public String playMsgId;
    public int playPos;//播放参数

    /**
     * Extra keys written by startTeacherVoiceCorrectActivity and read back in getIntentDate; both
     * sides must use the same constants.
     */
    public final static String MOOC_STUDENT_JOB_ID = "mooc_student_job_id";
    public final static String SEL_JOB_POS = "sel_job_pos";
    public final static String THE_CLASS_POS = "the_class_pos";
    public final static String IS_IMG_CORRECTED = "is_img_corrected";
    public final static String IS_AUDIO_CORRECTED = "is_audio_corrected";
    public final static String IS_AGAIN_MODIFY = "is_again_modify";
    public final static String RECORD_CORRECT_ID = "record_correct_id";

    /**
     * Packs every argument into the intent under the constants above; getIntentDate restores them
     * and uses -1, false or null for any key that is missing.
     */
    public static void startTeacherVoiceCorrectActivity(Activity activity, String moocStudentJobId,
                                                        boolean isImgCorrected, boolean isAudioCorrected,
                                                        int selJobPos, int theClassPos,
                                                        boolean isAgainModify, String recordCorrectId){
        Intent intent = new Intent(activity, TeacherVoiceCorrectDetailActivity.class);
        intent.putExtra(MOOC_STUDENT_JOB_ID,moocStudentJobId);
        intent.putExtra(IS_IMG_CORRECTED,isImgCorrected);
        intent.putExtra(IS_AUDIO_CORRECTED,isAudioCorrected);
        intent.putExtra(SEL_JOB_POS,selJobPos);
        intent.putExtra(THE_CLASS_POS,theClassPos);
        intent.putExtra(IS_AGAIN_MODIFY,isAgainModify);
        intent.putExtra(RECORD_CORRECT_ID,recordCorrectId);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // memberId must be read before initRecodControl at the end of this method, because the
        // recorder is constructed with it.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moocStudentJobId = getIntent().getStringExtra(MOOC_STUDENT_JOB_ID);
        selJobPos = getIntent().getIntExtra(SEL_JOB_POS,-1);
        theClassPos = getIntent().getIntExtra(THE_CLASS_POS,-1);
        isImgCorrected = getIntent().getBooleanExtra(IS_IMG_CORRECTED,false);
        isAudioCorrected = getIntent().getBooleanExtra(IS_AUDIO_CORRECTED,false);
        isAgainModify = getIntent().getBooleanExtra(IS_AGAIN_MODIFY,false);
        recordCorrectId = getIntent().getStringExtra(RECORD_CORRECT_ID);
        LogUtil.e("isImgCorrected",(isImgCorrected+"//"+isAudioCorrected)+"//"+selJobPos+"//"+theClassPos+"//"+moocStudentJobId);
        // Options for the teacher avatar: one grey placeholder is shown while loading, on failure
        // and for an empty URI, and images are cached in memory and on disk. RGB_565 uses 2 bytes
        // per pixel instead of the 4 used by ARGB_8888.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)//设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型，主要是解码图像的质量,ARGB_8888
                .build();
        initRecodControl();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_correct_techaer_modify_job_detail_layout;
    }

    /**
     * Hides the title bar and filter. It sets the bottom controls from the intent flags before any
     * data arrives; setBottomFinishStateIsShow null-checks voiceAdapter, so this works even if the
     * adapter is not created yet.
     */
    @Override
    protected void bindViews() {
        titleView.setVisibility(View.GONE);
        mainTopTitle.setText("作品详情");
        relFiltrate.setVisibility(View.GONE);
        setBottomFinishStateIsShow();
    }

    /**
     * Creates the voice list adapter, whose delete callback opens a confirmation dialog, and keeps
     * the "current / total" counter in step with the pager.
     */
    @Override
    protected void initViews() {
        voiceAdapter = new TeaModifyVoiceAdapter(context, false);
        voiceAdapter.setDelVoiceInterface(new TeaModifyVoiceAdapter.DelVoiceInterface() {
            @Override
            public void delVoice(int pos) {
                delVoiceDialog(pos);
            }
        });
        listVoice.setAdapter(voiceAdapter);

        imgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager index is zero-based, so selecting index 2 of 5 images shows "3 / 5".
                tvCount.setText((i+1)+" / "+imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Starts the single detail request, and the rest of the screen is filled from its response.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        getNeedModifyJob();
    }


    /**
     * Both the finish and record buttons stop any voice playback first, so a finish call or a new
     * recording never overlaps audio that is playing.
     */
    @OnClick({R.id.main_top_left,R.id.tv_finish_modify, R.id.tv_start_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_finish_modify:
                stopPlayModifyVoice();
                // Re-edit mode finishes through its own endpoint, which closes this screen;
                // otherwise the first-pass finish endpoint is used.
                if (isAgainModify){//再次修改
                    againModifyFinish();
                }else {
                    modifyJobVoiceFinish();
                }

                break;
            case R.id.tv_start_voice:
                stopPlayModifyVoice();
                // The record popup is opened only while the controller exists, which means before
                // onDestroy.
                if (recordController!=null){
                    recordController.recorderPopupWindow();
                }
                break;
        }
    }

    /**
     * Runs after a successful load, once voiceList and imgList have been refilled; it does nothing
     * while dataBean is null.
     */
    private void setData() {
        if (dataBean!=null){
            // Pushes the refilled voiceList to the adapter and reapplies the visibility of the
            // bottom controls.
            setBottomFinishStateIsShow();

            // Sets the default head image first, and then ImageLoader replaces it with the
            // teacher's picture URL once it loads.
            ImageUtil.setHeadPic(context, imageHeadTeacher);
            ImageLoader.getInstance().displayImage(dataBean.getTecherHeadPicBig(), imageHeadTeacher, imageOptions);

            setBottomFinishBtnState();

            LogUtil.e("imgList",imgList+"//"+imgList.size());
            // A new pager adapter is built on every load. A tap opens the full-screen viewer with
            // the whole imgList and the tapped index.
            WriteSysBTypeTeacherJobGridViewAdapter adapter = new WriteSysBTypeTeacherJobGridViewAdapter(context, imgList);
            adapter.setGotoShowImgInterface(new WriteSysBTypeTeacherJobGridViewAdapter.GotoShowImgInterface() {
                @Override
                public void setIsGotoImg(List<String> maeiralUrlsList11, int isPos) {
                    Intent intent = new Intent(context, ImageScaleWriteSysBTypeActivity.class);

                    intent.putStringArrayListExtra("imageUrl1", (ArrayList<String>) imgList);
                    intent.putExtra("currentItem", isPos);
                    startActivity(intent);
                }
            });
            imgPager.setAdapter(adapter);

            // The pager starts on the first page, so the counter is reset to "1 / size".
            tvCount.setText(1+" / "+imgList.size());

            tvName.setText(dataBean.getJobTitle());
            tvTime.setText(dataBean.getSubmitDate());
            tvNameTeacher.setText(dataBean.getTecherNickName());
            String content = dataBean.getRemarkContent();
            // The teacher remark is hidden when it is null or empty, so no blank text block is
            // shown.
            if (content==null||"".equals(content)){
                tvTeacherContent.setVisibility(View.GONE);
            }else {
                tvTeacherContent.setVisibility(View.VISIBLE);
                tvTeacherContent.setText(content);
            }

            scrollView.smoothScrollTo(0,20);
        }
    }

    /**
     * Stops playback when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopPlayModifyVoice();
    }

    /**
     * Playback flags are static and shared, and currentPlayListener is used only while playback is
     * running or preparing.
     */
    private void stopPlayModifyVoice() {
        if (CorrectTeaVoiceClickListener.isPlaying || CorrectTeaVoiceClickListener.isPrepare) {
            CorrectTeaVoiceClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    /**
     * Releases the recorder and nulls the field, so later recorder callbacks and button clicks
     * skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recordController!=null){
            recordController.release();
            recordController=null;
        }
    }

    /**
     * 初始化录音控制
     */
    private void initRecodControl() {
        recordController = new DailyRecordController(context, viewPop, memberId);
        recordController.setRecordControlListener(this);
        recordController.isVisibleCloseIcon(true);
        recordController.isEnabledCloseView(false);
        recordController.setTvColor(getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv),
                Color.parseColor("#3699FF"),
                Color.parseColor("#3699FF"),
                Color.parseColor("#3699FF")
        );
        recordController.setVoiceIcon(R.mipmap.ic_yuyinshuru_04, R.mipmap.ic_yuyinshuru_03, R.mipmap.ic_yuyinshuru_02);
        recordController.setRecordHintStr("点击话筒开始录音", "点击波纹，结束录音");
        recordController.setDelTvText("取消");
    }

    @Override
    public void startRecord() {

    }

    @Override
    public void stopRecord() {

    }

    /**
     * The recorder asks to discard the current recording; the discard happens only if the teacher
     * confirms in showDelVoiceDialog.
     */
    @Override
    public void delRecordVoice() {
        showDelVoiceDialog();
    }

    /**
     * The last finished recording, kept so the upload methods can read it. value is sent as
     * audioLength and stays -1 until the first recording arrives.
     */
    private String voiceFilePath =null;
    private long value=-1;
    /**
     * Stores the recording, then uploads it through the endpoint for the current mode. The popup
     * is closed right after the request starts, without waiting for its result.
     */
    @Override
    public void uploadRecordVoice(String voiceFilePath11, long value11) {
        this.voiceFilePath = voiceFilePath11;
        this.value = value11;
        if (isAgainModify){
            againUpLoadReadVoice();
        }else {
            upLoadReadVoice();
        }
        if (recordController!=null){
            recordController.closePopupwindown();
        }
    }

    @Override
    public void showToastMsg(String str) {
        showToast(str);
    }

    @Override
    public void closePopWindow() {

    }

    private int isEditVoiceJobNum=0;

    /**
     * 显示删除dialog
     */
    private void showDelVoiceDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);

            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_writing_study_close_discuss_voice_hit_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);

            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);

            View.OnClickListener onClick = new View.OnClickListener() {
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

                            if (recordController!=null){
                                recordController.delRecordVoice();
                            }
                            break;
                    }
                }
            };
            tv_close.setOnClickListener(onClick);
            tv_ok.setOnClickListener(onClick);

            if (!dialog.isShowing()){
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取学生已提交的作业信息
     */
    private void getNeedModifyJob() {
        LogUtil.e("recordCorrectId",recordCorrectId+"//");
        showProgressDialog();

        HashMap<String, String> maps = new HashMap<>();
        maps.put("memberId", memberId);
        maps.put("moocStudentJobId", moocStudentJobId);
        // Re-edit mode asks for the correction record given at launch, and first-pass mode sends
        // "-1".
        if (isAgainModify){//修改
            maps.put("recordCorrectId", recordCorrectId);
        }else {
            maps.put("recordCorrectId", "-1");
        }

        AESOperator.getInstance();
        String ensc = AESOperator.enc(maps);//加密
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        // The request runs on the io scheduler and its callbacks run on the main thread, because
        // they touch views.
        RetrofitClient.getInstance(context).getApiService().statisticsGetStudentJobDetail(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<TeaCorrectStuJobDetailBean>() {
                    @Override
                    public void onSuccess(TeaCorrectStuJobDetailBean detailBean) {
                        dismissProgressDialog();
                        // A null response only dismisses the progress dialog. A non-"0" code, or a
                        // missing data object, shows the server's message and leaves the lists
                        // unchanged.
                        if (detailBean != null) {
                            dataBean = detailBean.getData();
                            if ("0".equals(detailBean.getReturnCode()) && dataBean!=null ) {

                                // Both lists are cleared before they are refilled, so a repeated
                                // load replaces the entries instead of adding duplicates.
                                if (voiceList!=null&&voiceList.size()>0){
                                    voiceList.clear();
                                }
                                if (imgList!=null&&imgList.size()>0){
                                    imgList.clear();
                                }
                                voiceList.addAll(dataBean.getAudioList());
                                imgList.addAll(dataBean.getImgUrlList());


                                setData();

                            } else {
                                showToast(detailBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", msg + "");
                        showToast("上传失败，请重新上传");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Each subscription is registered in the shared disposables collection.
                        disposables.add(d);
                    }

                });
    }

    /**
     * 提交语音
     */
    private void upLoadReadVoice() {
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mooc_student_job_correct/post/submit_audio_job_systemwritting.mo?";
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        params.put("moocStudentJobId", RetrofitParmsUtils.convertToRequestBody(moocStudentJobId));
        params.put("audioLength", RetrofitParmsUtils.convertToRequestBody(""+value));
        List<File> fileList=new ArrayList<>();
        fileList.add(new File(voiceFilePath));
        List<MultipartBody.Part> filesPart = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);

        RetrofitClient.getInstance(context).getApiService().wsSubmitAudioJobSystemwritting(params,filesPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData<WriteSysBTypeModifyAudioListBean>>() {
                    @Override
                    public void onSuccess(ResponseData<WriteSysBTypeModifyAudioListBean> response) {
                        dismissProgressDialog();
                        // On code "0" the returned entry is appended and the finish button is
                        // checked again; for example, the first upload takes voiceList from size 0
                        // to 1 and enables it.
                        if (response.getReturnCode().equals("0")) {
                            voiceList.add(response.getData());
                            voiceAdapter.notifyDataSetChanged();

                            setBottomFinishBtnState();

                            showToast("上传成功");
                        } else {
                            showToast(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", msg + "");
                        showToast("上传失败，请重新上传");
                        dismissProgressDialog();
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
     *再次修改提交语音
     */
    private void againUpLoadReadVoice() {
        showProgressDialog();
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        params.put("moocStudentJobId", RetrofitParmsUtils.convertToRequestBody(moocStudentJobId));
        params.put("audioLength", RetrofitParmsUtils.convertToRequestBody(""+value));
        params.put("recordCorrectId", RetrofitParmsUtils.convertToRequestBody(""+recordCorrectId));
        List<File> fileList=new ArrayList<>();
        fileList.add(new File(voiceFilePath));
        List<MultipartBody.Part> filesPart = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);
        RetrofitClient.getInstance(context).getApiService().wsSubmitAudioJobOnetoOneCorrect(params,filesPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData<WriteSysBTypeModifyAudioListBean>>() {
                    @Override
                    public void onSuccess(ResponseData<WriteSysBTypeModifyAudioListBean> response) {
                        dismissProgressDialog();
                        if (response.getReturnCode().equals("0")) {
                            voiceList.add(response.getData());
                            voiceAdapter.notifyDataSetChanged();

                            setBottomFinishBtnState();

                            showToast("上传成功");
                        } else {
                            showToast(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", msg + "");
                        showToast("上传失败，请重新上传");
                        dismissProgressDialog();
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
     * 批改完成
     */
    private void modifyJobVoiceFinish() {
        showProgressDialog();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("moocStudentJobId", moocStudentJobId);

        AESOperator.getInstance();
        String ensc = AESOperator.enc(maps);//加密
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mooc_student_job_correct/finish_audio_jobcorrect.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().wsFinishAudioJobcorrect(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData response) {
                        dismissProgressDialog();
                        if ("0".equals(response.getReturnCode())) {
                            // The toast tells whether the whole job is done, when images were
                            // already corrected, or only the voice part is done.
                            isAudioCorrected = true;
                            if (isImgCorrected){
                                showToast("本篇作业批改完成！");
                            }else {
                                showToast("语音批改完成！");
                            }
                            // With isAudioCorrected now true and isAgainModify false, this shows
                            // the done badge, hides the finish and record buttons, and passes
                            // false to the adapter.
                            setBottomFinishStateIsShow();
                            // secondPos carries the job position, pos carries the class position,
                            // and the error field carries isImgCorrected, so the receiver can
                            // update the matching item.
                            MessageEvent messageEvent = new MessageEvent("correct_teacher_voice_modify_finish_key");
                            messageEvent.setSecondPos(selJobPos);
                            messageEvent.setPos(theClassPos);
                            messageEvent.setError(isImgCorrected);
                            EventBus.getDefault().post(messageEvent);
                        } else {
                            showToast(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", msg + "");
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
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
     * 修改完成
     */
    private void againModifyFinish() {
        showProgressDialog();
        HashMap<String, String> maps = new HashMap<>();
        maps.put("memberId", memberId);
        maps.put("moocStudentJobId", moocStudentJobId);
        maps.put("recordCorrectId", recordCorrectId);

        AESOperator.getInstance();
        String ensc = AESOperator.enc(maps);//加密
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mooc_student_job_correct/finish_audio_jobcorrect.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().editJobAudioCorrectFinish(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData response) {
                        dismissProgressDialog();
                        if ("0".equals(response.getReturnCode())) {
                            tvFinishModify.setEnabled(false);
                            tvFinishModify.setText("修改完成");
                            showToast("修改完成");
                            MessageEvent messageEvent = new MessageEvent("correct_teacher_voice_again_modify_finish_key");
                            EventBus.getDefault().post(messageEvent);

                            finish();
                        } else {
                            showToast(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", msg + "");
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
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

    /**删除修改的语音*/
    private void delVoiceFinish(final int pos) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("audioId", voiceList.get(pos).getAudioId());

        AESOperator.getInstance();
        String ensc = AESOperator.enc(maps);//加密
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        RetrofitClient.getInstance(context).getApiService().delAudioCorrect(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    // The progress dialog is shown in onStart and dismissed in onSuccess,
                    // onFailure and onFinish.
                    @Override
                    public void onSuccess(ResponseData response) {
                        dismissProgressDialog();
                        if ("0".equals(response.getReturnCode())) {
                            voiceList.remove(pos);
                            voiceAdapter.notifyDataSetChanged();

                            // Deleting the last entry leaves voiceList empty, which disables the
                            // finish button again.
                            setBottomFinishBtnState();

                            showToast("删除成功");
                        } else {
                            showToast(response.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", msg + "");
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        showProgressDialog();
                    }
                });
    }

    /**
     * The done state, with the badge shown and the action buttons hidden, appears only when audio
     * is corrected and the screen is not in re-edit mode. For example, isAudioCorrected true with
     * isAgainModify true still shows the buttons.
     */
    private void setBottomFinishStateIsShow() {
        if (voiceAdapter!=null){
            // The second argument is true only while the voice correction is unfinished.
            voiceAdapter.updateList(voiceList,!isAudioCorrected,null);
        }
        if (isAudioCorrected&&!isAgainModify){
            tvModifyOkState.setVisibility(View.VISIBLE);
            tvFinishModify.setVisibility(View.GONE);
            tvStartVoice.setVisibility(View.GONE);
        }else {
            tvModifyOkState.setVisibility(View.GONE);
            tvFinishModify.setVisibility(View.VISIBLE);
            tvStartVoice.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The label depends on the mode, while enabled state and background both follow whether
     * voiceList is non-empty: 0 entries gives the disabled style and 1 or more gives the active
     * style.
     */
    private void setBottomFinishBtnState() {
        if (isAgainModify){
            tvFinishModify.setText("确认修改");
            tvFinishModify.setEnabled(voiceList.size() > 0);
            tvFinishModify.setBackgroundResource(voiceList.size() > 0 ? R.drawable.bg_write_system_btype_teacher_job_detail_bottom_modifyfinish_btn_shape : R.drawable.bg_write_system_btype_teacher_job_detail_bottom_modifyfinish_noendble_btn_shape);
        }else {
            tvFinishModify.setText("完成");
            tvFinishModify.setEnabled(voiceList.size() > 0);
            tvFinishModify.setBackgroundResource(voiceList.size() > 0 ? R.drawable.bg_write_system_btype_teacher_job_detail_bottom_modifyfinish_btn_shape : R.drawable.bg_write_system_btype_teacher_job_detail_bottom_modifyfinish_noendble_btn_shape);

        }
    }

    /**
     * Confirms deleting the voice comment at pos before the server call is made.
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

            View.OnClickListener onClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_close:
                            dialog.dismiss();
                            break;
                        case R.id.tv_ok:
                            dialog.dismiss();

                            //判断当前是否正在播放要删除的语音
                            if (voiceList.get(pos).getAudioUrl().equals(CorrectTeaVoiceClickListener.playMsgId)) {
                                stopPlayModifyVoice();
                            }
                            delVoiceFinish(pos);
                            break;
                    }
                }
            };
            tv_close.setOnClickListener(onClick);
            tv_ok.setOnClickListener(onClick);

            if (!dialog.isShowing()){
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
