/*
 * Screen for submitting a course assignment as text, as up to six picked images, or as one
 * recorded voice clip. It reads the member number and token from storage and the assignment ids
 * from intent extras, fetches temporary OSS credentials, and builds a gallery config whose
 * callback fills the image list. jobSelType records which attachment mode is active, and the
 * top-right button dispatches on it. Text is sent as an AES-encrypted, MD5-signed request. Images
 * are first uploaded one at a time to OSS, and their URLs are then sent the same way. Voice goes
 * out as a multipart upload. Replies go through setRequestCallBack, and progress, failure and
 * success are announced as broadcast intents.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.tencent.stat.StatService;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.GraffitParams;
import com.zalletra.beanNew.RCBookShareBean;
import com.zalletra.beanNew.ResOSSKeyBean;
import com.zalletra.controller.DailyRecordController;
import com.zalletra.iamgeLoader.GellyImageLoader;
import com.zalletra.main.EditorImgActivity;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RCSubmitGridViewJobShowAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.DragGridView;
import com.zalletra.view.MyLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * do :日程 文字/图片/语音 作业提交
 */
public class RCSubmitJobActivityNew extends BaseActivity implements DailyRecordController.RecordControlListener {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    ImageView mainTopRight;
    @BindView(R.id.editJob)
    EditText editJob;
    @BindView(R.id.pic_gridView)
    DragGridView picGridView;
    @BindView(R.id.iv_type_pic)
    ImageView ivTypePic;
    @BindView(R.id.iv_type_vic)
    ImageView ivTypeVic;
    @BindView(R.id.ll_job_type)
    LinearLayout llJobType;
    @BindView(R.id.rl_submit_job)
    LinearLayout rlSubmitJob;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.video_bg)
    ImageView videoBg;
    @BindView(R.id.video_play)
    ImageView videoPlay;
    @BindView(R.id.video_exit)
    ImageView videoExit;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.voice_img)
    ImageView voiceImg;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.voice_exit)
    ImageView voiceExit;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.linear_edit)
    MyLinearLayout linearEdit;
    @BindView(R.id.iv_type_vid)
    ImageView ivTypeVid;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;

    //签名盐值
    private static final String MD5_KEY = "SIGN_SALT_PLACEHOLDER";

    /**
     * Member number from storage, sent as memberId in every submission and embedded in each OSS
     * object name.
     */
    private String regNumber = "";
    private String token = "";
    /**
     * Built in getIntentDate and released and nulled in onDestroy; it reports a finished recording
     * through uploadRecordVoice.
     */
    private DailyRecordController recordController;
    private String moduleId;
    private String title;
    private String courseName;
    /**
     * Filled from the trimmed edit text when submit is pressed and sent as content for all three
     * submission kinds.
     */
    private String mDescribe = "";//作业描述
    /**
     * Set to 1 when the gallery opens and to 2 when the recorder opens, and reset to 0 when the
     * attachment is cancelled or deleted; the submit branch depends on it.
     */
    private int jobSelType = 0;//作业类型标志 0：原始默认 1：图片上传类型  2：语音上传类型
    private GalleryConfig galleryConfig;
    private IHandlerCallBack iHandlerCallBack;
    private String TAG = "---Yancy---";
    /**
     * Grid data: local paths of picked images, plus a trailing empty string that the adapter shows
     * as the add tile while there is room; it starts as a single empty entry.
     */
    private List<String> list = new ArrayList<>();
    private RCSubmitGridViewJobShowAdapter adapter;
    /**
     * Image limit; setImgListDate trims the list down to this many real images.
     */
    private static final int MAX_IMG = 6;
    /**
     * True while the last list entry is the add tile; updateJob uses it to count real images and
     * the grid click uses it to tell the add tile from an image.
     */
    private boolean isShowAdd = true;
    /**
     * Time of the last accepted grid tap, used for a one-second debounce.
     */
    private long lastClick = 0;
    /**
     * Grid index handed to the image editor; onActivityResult replaces or removes the entry at
     * this index.
     */
    private int selEditPosition = -1;
    public static final int REQUESTCODE_GTAFFIT = 122;

    /**
     * Temporary credentials filled by getOssKey; the provider built in createOSS reads these
     * fields each time it is asked for a token.
     */
    protected String ossAK = null;
    protected String ossSK = null;
    protected String ossToken = null;
    protected String ossExpiration = null;
    /**
     * Used both as the OSSClient endpoint and as the prefix of the image URLs stored in
     * imgNameList.
     */
    protected String endpoint = "https://oss-pic.example";
    protected OSSCredentialProvider credentialProvider;
    protected OSS oss;
    /**
     * Handle of the most recent async put; each upload overwrites it.
     */
    protected OSSAsyncTask task;
    //文件名
    protected List<String> imgNameList = new ArrayList<>();
    /**
     * Number of real images to upload, computed in updateJob; the upload chain stops at this count
     * and it is the denominator of the progress broadcast.
     */
    protected int imgSize;
    //音频播放
    private static MediaPlayer mediaPlayer = null;//音乐播放

    private MediaRecorder mMediaRecorder = null;
    /**
     * jobType, isYearCard and courseCardId come from intent extras and are passed unchanged into
     * the requests and the share screen.
     */
    private String jobType = "";
    private String isYearCard = "";//是否是年卡
    private String courseCardId = "";

    /**
     * Non-null only while playback is animating; stopPlayVoice checks this to decide whether to
     * restore the play icon.
     */
    private AnimationDrawable voiceAnimation = null;  //语音播放动画
    /**
     * Length reported by the recorder, shown in voiceTime and sent as audioLength; -1 until a
     * recording arrives.
     */
    private long value = -1;//语音时长
    /**
     * Null before any recording and empty after delete or popup close; putVoiceJobToServices sends
     * nothing in either case.
     */
    private String voiceFilePath = null;

    /**
     * Loads the login values from storage and the assignment values from the intent, then sets up
     * the recording controller.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();

        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moduleId = getIntent().getStringExtra("moduleId");
        jobType = getIntent().getStringExtra("jobType");
        isYearCard = getIntent().getStringExtra("isYearCard");//是否是年卡
        courseCardId = getIntent().getStringExtra("courseCardId");
        title = getIntent().getStringExtra("title");
        courseName = getIntent().getStringExtra("courseName");

        initRecodControl();//初始化录音控制器
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_submit_job;
    }

    /**
     * Gives the grid and the edit layout the scroll view so they can coordinate with it, and shows
     * the title and course name.
     */
    @Override
    protected void bindViews() {
        picGridView.setMyScrollView(scrollView);
        linearEdit.setParentScrollview(scrollView);
        linearEdit.setEditeText(editJob);

        mainTopTitle.setText(title);
        tvCourseName.setVisibility(View.VISIBLE);
        tvCourseName.setText(courseName);

        //平板上作业方式区域左右留边距
        if (Utils.isPad(context)) {
            LinearLayout.LayoutParams hint_page_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // setMargins takes pixels, so tablets get a fixed 180 px inset on each side of the
            // mode-selection row.
            hint_page_params.setMargins(180, 0, 180, 0);
            llJobType.setLayoutParams(hint_page_params);
        }
    }

    @Override
    protected void initViews() {
        // initGallery must run before the builder below, because iHandlerCallBack is read at build
        // time and would otherwise still be null.
        initGallery();
        // Silent prefetch (show 0): a failure shows no toast, and a success only creates the
        // client without starting any upload.
        getOssKey(0);
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GellyImageLoader())
                .iHandlerCallBack(iHandlerCallBack)
                .provider("com.zalletra.main.fileProvider")
                .multiSelect(true)                      //设置是否多选                   false  -- > 单选
                .multiSelect(true, 9)                   //配置是否多选的同时 配置多选数量   默认：false ， 9
                .maxSize(MAX_IMG)                             //配置多选时 的多选数量。    默认：9
                .crop(false)                                    //快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                .crop(false, 1, 1, 500, 500)// 配置裁剪功能的参数，   默认裁剪比例 1:1
                .isShowCamera(true)                     //是否现实相机按钮  默认：false
                .isOpenCamera(false)
                .filePath("/Gallery/Pictures")          //图片存放路径
                .build();

        // The single empty entry is the add tile, so a list of size 1 means no images are held.
        list.add("");
        adapter = new RCSubmitGridViewJobShowAdapter(context, list, true, galleryConfig);
        picGridView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records an analytics event, then sets the stored submit_job_key_rc flag to "1";
                // judgeHaveDescribe sets it back to "0" once an image upload starts.
                prop.setProperty("s_sm_submit_image", "图片编辑");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                StoreUtils.setProperty(context, "submit_job_key_rc", "1");
                // Taps within 1000 ms of the last accepted tap are ignored; for example, a tap at
                // 5000 ms is accepted, one at 5600 ms is dropped, and one at 6100 ms is accepted.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    selEditPosition = position;
                    // The last cell counts as the add tile only while isShowAdd is true; with six
                    // images and no tile, tapping index 5 opens the editor instead.
                    if (isShowAdd && position == list.size() - 1) {
                        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(RCSubmitJobActivityNew.this);
                    } else {
                        // Any other cell opens the image editor on that path; its result comes
                        // back to onActivityResult under REQUESTCODE_GTAFFIT.
                        GraffitParams params = new GraffitParams();
                        params.mImagePath = list.get(position);
                        params.isFirstEditor = false;
                        EditorImgActivity.startEditorImgActivityForResult(RCSubmitJobActivityNew.this, params, REQUESTCODE_GTAFFIT);
                    }
                }
            }
        });
        adapter.setOnAdapterItemDeleteListener(new RCSubmitGridViewJobShowAdapter.onAdapterItemDeleteListener() {
            @Override
            public void setPosition(int result) {
                LogUtil.e("ddddddddd", list.size() + "//");
                // A size of 1 means only one entry is left, so the screen returns to mode
                // selection; the list is rebuilt as exactly one empty add entry and the mode is
                // reset.
                if (list.size() == 1) {
                    llJobType.setVisibility(View.VISIBLE);
                    rlPic.setVisibility(View.GONE);
                    tvTitle.setText("选择作业方式");
                    tvTitleTwo.setVisibility(View.GONE);
                    // The submit highlight is cleared only when there is also no typed text,
                    // because text alone can still be submitted.
                    if (TextUtils.isEmpty(editJob.getText().toString().trim())) {
                        mainTopRight.setSelected(false);
                    }
                    list.clear();
                    list.add("");
                    jobSelType = 0;
                }
                // Five entries ending in a real image means a full, tile-less list has just lost
                // one image, so the add tile is turned back on through the adapter.
                if (list.size() == 5 && !list.get(list.size() - 1).equals("")) {
                    isShowAdd = true;
                    adapter.showHideView();
                }
            }
        });

        editJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text highlights the submit button; clearing the text removes the highlight
                // only when no image or voice is attached.
                if (s.toString().length() >= 1) {
                    mainTopRight.setSelected(true);
                } else {
                    if (jobSelType == 0) {
                        mainTopRight.setSelected(false);
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_type_vic, R.id.main_top_left, R.id.main_top_right, R.id.iv_type_pic,
            R.id.rl_voice, R.id.iv_type_vid, R.id.voice_exit, R.id.rl_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // Pressing back drops the recorder reference and closes the screen without
                // submitting.
                if (mMediaRecorder != null) {
                    mMediaRecorder = null;
                }
                finish();
                break;
            case R.id.main_top_right:
                // Disabled immediately to block double submits; the branches below re-enable it
                // when they finish or fail.
                mainTopRight.setEnabled(false);
                // Stops any voice preview so it does not keep playing during submission.
                stopPlayVoice();
                mDescribe = editJob.getText().toString().trim();
                // In mode 0, text is required; in modes 1 and 2 the text is optional and goes
                // along as content.
                if (TextUtils.isEmpty(mDescribe) && jobSelType == 0) {
                    showToast("请选择一种提交方式或者添加一段描述");
                    mainTopRight.setEnabled(true);
                } else if (!TextUtils.isEmpty(mDescribe) && jobSelType == 0) {
                    //手机端 文字作业提交
                    putTextJobToServices();
                } else if (jobSelType == 1) {
                    //手机端 带图作业提交
                    updateJob();
                } else if (jobSelType == 2) {
                    //手机端 语音作业提交
                    stopPlayVoice();
                    putVoiceJobToServices();
                }
                break;
            case R.id.iv_type_pic:
                // The mode is set before the gallery opens; the gallery's onCancel resets it to 0
                // if no image is held.
                jobSelType = 1;
                galleryConfig.getBuilder().build();
                GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
                break;
            case R.id.iv_type_vic:
                // Opens the recording popup; the outcome arrives later through uploadRecordVoice
                // or closePopWindow.
                jobSelType = 2;
                if (recordController != null) {
                    recordController.recorderPopupWindow();
                }
                break;

            case R.id.rl_voice:
                //播放
                playVoice("" + voiceFilePath);
                break;
            case R.id.voice_exit:
                //删除
                stopPlayVoice();
                // Deleting the clip restores mode selection and clears the path and mode, so
                // submit no longer takes the voice branch.
                llJobType.setVisibility(View.VISIBLE);
                rlVoice.setVisibility(View.GONE);
                tvTitle.setText("选择上传方式");
                if (TextUtils.isEmpty(editJob.getText().toString().trim())) {
                    mainTopRight.setSelected(false);
                }
                voiceFilePath = "";
                voiceTime.setText("");
                jobSelType = 0;
                break;
            default:
                break;

        }
    }

    /**
     * 获取授权Key
     */
    private void getOssKey(int show) {
        // The show flag means 0 for a silent prefetch and 1 for a fetch started by a submit; with
        // 1, success goes straight on to uploading through createOSS, and failure restores the
        // button.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR
                + "v2/mobile/works_set/get/app_oss_access_authority.mo?" + "token=" + token;

        RetrofitClient.getInstance(context).getApiService().appOssAccessAuthority(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResOSSKeyBean>() {

                    @Override
                    public void onStart(Disposable d) {
                        // Registered in the disposables collection so the request can be disposed
                        // together with the rest of the activity's subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResOSSKeyBean ossKeyBean) {
                        if (ossKeyBean != null) {
                            // A return code of "0" means success; the four credential parts are
                            // stored before the client is built.
                            if (ossKeyBean.getReturnCode().equals("0")) {
                                ResOSSKeyBean.DataBean date = ossKeyBean.getData();
                                ossAK = date.getAccessKeyId();
                                ossSK = date.getAccessKeySecret();
                                ossToken = date.getSecurityToken();
                                ossExpiration = date.getExpiration();
                                createOSS(show);
                            } else {
                                // Any other return code is shown as a toast; the button is
                                // restored only when a submit is waiting.
                                showToast(ossKeyBean.getReturnMsg());
                                if (show == 1) {
                                    mainTopRight.setSelected(true);
                                    mainTopRight.setEnabled(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        if (show == 1) {
                            showToast("网络异常，请稍后重试");
                            mainTopRight.setSelected(true);
                            mainTopRight.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    public void createOSS(final int show) {
        // Each token request builds a fresh token from the current field values; if construction
        // throws, null is returned.
        credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken token = null;
                try {
                    token = new OSSFederationToken(ossAK, ossSK, ossToken, ossExpiration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return token;
            }
        };
        // Built with the application context; the client is then reused by every ossUpload call.
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
        // show == 1 means a submit was waiting for credentials, so the upload starts now.
        if (show == 1) {
            judgeHaveDescribe();
        }
    }

    /**
     * 作业提交
     */
    private void updateJob() {
        // Size 1 or less means only the add tile is held, so there is nothing to upload.
        if (list.size() <= 1) {
            showToast("请添加图片");
            mainTopRight.setEnabled(true);
        } else {
            // Counts real images by excluding a trailing add tile; for example, ["a","b",""] with
            // the tile shown gives 2, and six images with no tile gives 6.
            if (!isShowAdd || !"".equals(list.get(list.size() - 1))) {
                imgSize = list.size();
            } else {
                imgSize = list.size() - 1;
            }
            // Without credentials, the highlight is dimmed and credentials are fetched with show
            // 1; on success the upload resumes through createOSS.
            if (ossAK == null || "".equals(ossAK)) {
                showToast("请求数据中，请稍等...");
                mainTopRight.setSelected(false);
                getOssKey(1);
                return;
            }
            judgeHaveDescribe();
        }
    }

    /**
     * 开始上传图片并进入作业计划页
     */
    private void judgeHaveDescribe() {
        LogUtil.e("submit_jobs", StringUtils.getNetwork(context) + "/" + StringUtils.getLocalIpAddress(context)
                + "/" + StringUtils.getSystemVersion() + "/" + StringUtils.getSystemModel() + "/" + StringUtils.getDeviceBrand());

        // Starts the chained upload at index 0 and does not wait for it; progress and results
        // arrive later as broadcasts.
        ossUpload(0);

        if (mainTopRight != null) {
            mainTopRight.setEnabled(true);
        }

        // Opens the plan screen right away while the uploads and the final submission continue
        // from this activity's callbacks.
        startActivity(new Intent(context, RCBookJobPlanActivity.class));

        StoreUtils.setProperty(context, "submit_job_key_rc", "0");
    }

    /**
     * 上传阿里云
     */
    public void ossUpload(final int postion) {
        // Stops silently when the index is past the end of the list.
        if (list != null && list.size() > postion) {
            Date date = new Date();
            long time = date.getTime();
            // Object name is "homework/", then a time string, the member number, the image index
            // and "8.jpg"; the index keeps names apart within a single submission.
            final String imgName = "homework/" + TimeUtils.ossLongToData(time) + regNumber + postion + "8.jpg";
            // The object goes into the named bucket and is read from the local file path held in
            // the list.
            PutObjectRequest put = new PutObjectRequest("ysx-pic", imgName, "" + list.get(postion));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            // Without a client, a failure broadcast with code 22 is sent and the screen closes.
            if (oss == null || put == null) {
                uploadFailure("22");
                finish();
            } else {
                task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        LogUtil.e("submit_jobs", imgName);
                        // Uploads run one after another: each success starts the next index until
                        // imgSize is reached; with imgSize 3, indexes 0, 1 and 2 are sent and then
                        // uploadOSSResult runs.
                        int num = postion + 1;
                        uploadLoading(num);
                        // The public URL is the endpoint, a slash and the object name, added in
                        // upload order.
                        imgNameList.add(endpoint + "/" + imgName);//网络图片
                        if (num < imgSize) {
                            ossUpload(num);
                        } else {
                            uploadOSSResult();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Any failure broadcasts code 11 and closes the screen, and the remaining
                        // images are not attempted.
                        uploadFailure("11");
                        finish();
                        if ((request) != null)
                            Log.e("submit_jobs", "RawMessage(request)" + request.toString());
                        // 请求异常
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            Log.e("submit_jobs", "RawMessage(clientExcepion)" + clientExcepion.getMessage());
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Log.e("submit_jobs", "RawMessage(ErrorCode)" + serviceException.getErrorCode());
                            Log.e("submit_jobs", "RawMessage(RequestId)" + serviceException.getRequestId());
                            Log.e("submit_jobs", "RawMessage(HostId)" + serviceException.getHostId());
                            Log.e("submit_jobs", "RawMessage(serviceException)" + serviceException.getRawMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * 上传失败执行广播
     *
     * @param code
     */
    public void uploadFailure(String code) {
        // The code is only logged; the "failure" broadcast carries no extras. Call sites use 11
        // for a put failure, 22 for no client, 33 for an unexpected return code, 44 for a null
        // reply, 55 for a failed text request and 66 for a failed image submission.
        Log.e("submit_jobs_noproblem", code + "???");
        Intent intent = new Intent();
        intent.setAction("failure");
        sendBroadcast(intent);
    }

    /**
     * 上传中执行广播
     *
     * @param num
     */
    public void uploadLoading(int num) {
        String current;
        // The count shown is one behind; with imgSize 3, num 1 sends "0/3", num 2 sends "1/3" and
        // num 3 sends "2/3".
        if (num > 0) {
            current = (num - 1) + "";
        } else {
            current = 0 + "";
        }
        //当前第几张
        Intent intent = new Intent();
        intent.putExtra("current", current + "/" + imgSize);
        intent.setAction("loading");
        sendBroadcast(intent);
    }

    /**
     * 阿里云上传结果
     */
    private void uploadOSSResult() {
        StringBuffer buffer = new StringBuffer();
        HashMap<String, String> map;
        // Joins the URLs with commas and no trailing comma; for example, [u1, u2] becomes "u1,u2".
        for (int i = 0; i < imgNameList.size(); i++) {
            if (i != imgNameList.size() - 1)
                buffer.append(imgNameList.get(i) + ",");
            else
                buffer.append(imgNameList.get(i));
        }
        map = new HashMap<>();
        map.put("urls", "" + buffer.toString());
        map.put("memberId", "" + regNumber);
        map.put("moduleId", "" + moduleId);
        map.put("courseCardId", "" + courseCardId);
        map.put("content", "" + mDescribe);
        map.put("jobType", jobType);
        LogUtil.e("dddddddd22", moduleId);
        AESOperator aesOperator = AESOperator.getInstance();
        // The whole field map is AES-encrypted into one string, and the sign is the MD5 of that
        // string plus MD5_KEY; the token is sent separately.
        String params = aesOperator.enc(map);//加密后字符串
        String format = MD5Util.MD5Encode(params + MD5_KEY, "UTF-8");

        // This URL is only built for the log line; the request itself goes through the API
        // service.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR
                + "v2/mobile/works_set/post/submit_jobs_vip_course.mo?params=" + params + "&sign=" + format;
        LogUtil.e("submit_jobs", url);

        RetrofitClient.getInstance(context).getApiService().submitJobsVipCourse(params, format, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookShareBean>() {
                    @Override
                    public void onStart(Disposable d) {
                    }

                    @Override
                    public void onSuccess(RCBookShareBean responseData) {
                        setRequestCallBack(responseData);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failure of the final submission broadcasts code 66 and closes the
                        // screen.
                        Log.e("submit_jobs", "onFailure: " + msg);
                        uploadFailure("66");
                        finish();
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    /**
     * 语音作业提交
     */
    private void putVoiceJobToServices() {
        // Does nothing when no recording is held; otherwise it shows a progress dialog for the
        // duration of the request.
        if (voiceFilePath != null && !"".equals(voiceFilePath)) {
            showProgressDialog();
            String url = ServiceUtilsNew.SERVICE_HOME_ADDR
                    + "v2/mobile/works_set/post/submit_audio_jobs_vip_course.mo?";
            LogUtil.e("dddddddd22", moduleId + "//"
                    + regNumber + "//" + jobType + "//" + mDescribe + "//" + new File(voiceFilePath) + "//" + value);
            LogUtil.e("submit_jobs", url);
            // Unlike the text and image paths, the voice request sends plain multipart fields,
            // with the token as one of those fields and no encryption or sign.
            Map<String, RequestBody> params = new HashMap<>();
            params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));
            params.put("token", RetrofitParmsUtils.convertToRequestBody(token));
            params.put("moduleId", RetrofitParmsUtils.convertToRequestBody(moduleId));
            params.put("jobType", RetrofitParmsUtils.convertToRequestBody(jobType + ""));
            params.put("content", RetrofitParmsUtils.convertToRequestBody(mDescribe + ""));
            params.put("courseCardId", RetrofitParmsUtils.convertToRequestBody(courseCardId + ""));
            // Sent as audioLength; this is the same value shown in voiceTime.
            params.put("audioLength", RetrofitParmsUtils.convertToRequestBody(value + ""));
            //多个文件使用
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(voiceFilePath));
            List<MultipartBody.Part> filePart = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);

            RetrofitClient.getInstance(context).getApiService().submitAudioJobsVipVourse(params, filePart)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack<RCBookShareBean>() {
                        @Override
                        public void onStart(Disposable d) {
                        }

                        @Override
                        public void onSuccess(RCBookShareBean responseData) {
                            // The dialog is dismissed before the reply is handled, because
                            // setRequestCallBack may finish the activity.
                            dismissProgressDialog();
                            setRequestCallBack(responseData);
                            mainTopRight.setEnabled(true);
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                            dismissProgressDialog();
                            mainTopRight.setEnabled(true);
                            showToast(msg + "//");
                            Log.e("submit_jobs", "onFailure: " + msg);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        }

    }

    /**
     * 文字作业提交
     */
    private void putTextJobToServices() {
        // Text-only submission uses the same encrypted, signed endpoint as images.
        showProgressDialog();

        HashMap<String, String> map = new HashMap<>();
        // The urls field is sent empty because no images are attached.
        map.put("urls", "");
        map.put("memberId", "" + regNumber);
        map.put("moduleId", "" + moduleId);
        map.put("content", "" + mDescribe);
        map.put("courseCardId", "" + courseCardId);
        map.put("jobType", jobType);
        LogUtil.e("dddddddd22", moduleId);
        AESOperator aesOperator = AESOperator.getInstance();
        String params = aesOperator.enc(map);//加密后字符串
        String format = MD5Util.MD5Encode(params + MD5_KEY, "UTF-8");

        String url = ServiceUtilsNew.SERVICE_HOME_ADDR
                + "v2/mobile/works_set/post/submit_jobs_vip_course.mo?params=" + params + "&sign=" + format;
        LogUtil.e("submit_jobs", url);

        RetrofitClient.getInstance(context).getApiService().submitJobsVipCourse(params, format, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookShareBean>() {

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RCBookShareBean responseData) {
                        dismissProgressDialog();
                        mainTopRight.setEnabled(true);
                        setRequestCallBack(responseData);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        mainTopRight.setEnabled(true);
                        Log.e("submit_jobs", "onFailure: " + msg);
                        // Broadcasts code 55 but leaves the screen open with the button enabled,
                        // so the user can retry.
                        uploadFailure("55");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void setRequestCallBack(RCBookShareBean resultBean) {
        // A null reply broadcasts code 44 and keeps the activity open; only non-null replies reach
        // the finish() call below.
        if (resultBean == null) {
            uploadFailure("44");
        } else {
            if (resultBean != null) {
                // Code "0" is success; the share screen gets the scholarship URL from the reply,
                // or a fixed fallback page when the reply has none.
                if (resultBean.getReturnCode().equals("0")) {
                    if (resultBean.getData().getGetScholarshipUrl() != null) {
                        uploadSuccess(resultBean.getData().getShareTitle(), resultBean.getData().getShareImg(), resultBean.getData().getGetScholarshipUrl());
                    } else {
                        uploadSuccess(resultBean.getData().getShareTitle(), resultBean.getData().getShareImg(), "https://resource.example/dailySentence/daily21Rules/rules4platinum.html");
                    }
                } else if (resultBean.getReturnCode().equals("11")) {
                    Intent intent = new Intent();
                    intent.setAction("commentted");
                    sendBroadcast(intent);
                    showToast(resultBean.getReturnMsg());
                } else if ("-10".equals(resultBean.getReturnCode())) {
                    Utils.showTokenFail(context);
                } else {
                    uploadFailure("33");
                    showToast(resultBean.getReturnMsg());
                }
            }
            // Every non-null reply closes the activity, whatever its code.
            finish();
        }
    }

    /**
     * 上传广播通知
     */
    public void uploadSuccess(String title, String ImageUrl, String scholarshipUrl) {
        // Sends a "zalletra" broadcast with the image URL, then opens the share screen one second
        // later with the assignment ids, the share image, the title and the scholarship URL.
        Intent intent = new Intent();
        intent.setAction("zalletra");
        intent.putExtra("imageUrl", ImageUrl);
        sendBroadcast(intent);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("dddddd", Build.VERSION.SDK_INT + "//");
                startActivity(new Intent(context, RCShareActivity.class)
                        .putExtra("moduleId", moduleId)
                        .putExtra("imageUrl", ImageUrl)
                        .putExtra("scholarshipUrl", scholarshipUrl)
                        .putExtra("isYearCard", isYearCard)
                        .putExtra("courseCardId", courseCardId)
                        .putExtra("message", title)
                );
            }
        }, 1000);
    }

    /**
     * 进入涂鸦界面返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the editor's result, and only when it carries data.
        if (requestCode == REQUESTCODE_GTAFFIT && data != null) {
            String path = data.getStringExtra("key_image_path");
            Log.e("ybyby2", "--" + path);
            // "del" asks to delete the edited image; a full list gets an empty entry first so the
            // add tile returns: six images become seven entries, one is removed, and the remaining
            // five images plus the tile pass setImgListDate unchanged.
            if (path.equals("del")) {
                int listSize = list.size();
                if (listSize == MAX_IMG && !"".equals(list.get(listSize - 1))) {
                    list.add("");
                }
                if (selEditPosition != -1) {
                    list.remove(selEditPosition);
                    setImgListDate();
                }
            } else {
                // Any other value is the edited image's path, which replaces the original in
                // place.
                list.set(selEditPosition, path);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化图片选择类
     */
    private void initGallery() {
        // Gallery results replace the whole list instead of appending to it.
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                Log.e(TAG, "onStart: 开启");
            }

            @Override
            public void onSuccess(List<String> photoList) {
                Log.e(TAG, "onSuccess: 返回数据");
                for (String s : photoList) {
                    Log.e(TAG, s);
                }
                // Inserting at size - 1 places the photos before the empty entry; for example,
                // three picks give [p1, p2, p3, ""], which setImgListDate then trims and
                // configures.
                if (photoList != null && photoList.size() > 0) {
                    llJobType.setVisibility(View.GONE);
                    rlPic.setVisibility(View.VISIBLE);
                    tvTitle.setText("已上传文件");
                    tvTitleTwo.setVisibility(View.VISIBLE);
                    mainTopRight.setSelected(true);
                    list.clear();
                    list.add("");
                    list.addAll(list.size() - 1, photoList);
                    setImgListDate();
                }
            }

            @Override
            public void onCancel() {
                // A cancel with only the add tile held returns the screen to mode 0.
                if (list != null && list.size() == 1) {
                    jobSelType = 0;
                }
                Log.e(TAG, "onCancel: 取消");
            }

            @Override
            public void onFinish() {
                Log.e(TAG, "onFinish: 结束");
            }

            @Override
            public void onError() {
                Log.e(TAG, "onError: 出错");

            }
        };

    }

    /**
     * 关于图片list 处理
     */
    private void setImgListDate() {
        for (int i = 0; i < list.size(); i++) {
            Log.e("imgNumasdasdas", i + "----" + list.get(i));
        }
        int listSize = list.size();
        Log.e("imgNum", listSize + "");
        // Trimming applies only when the list is over the limit and ends with the add tile. With
        // 10 entries, every entry from index 6 on is cleared through the subList view, leaving six
        // images. With exactly 7 entries, only the trailing tile is removed.
        if (listSize > MAX_IMG && "".equals(list.get(listSize - 1))) {
            if (listSize > MAX_IMG + 1) {
                List<String> delList = list.subList(MAX_IMG, listSize);//需要删除的list
                delList.clear();
            } else {
                list.remove(listSize - 1);
            }
            isShowAdd = false;
            // -2 tells the grid there is no add cell; otherwise the add cell is the last index.
            picGridView.setTheAddPosition(-2);
        } else {
            isShowAdd = true;
            picGridView.setTheAddPosition(listSize - 1);
        }
        // The adapter gets the flag before refreshing so it draws the last cell correctly.
        adapter.setIshowAdd(isShowAdd);
        adapter.notifyDataSetChanged();
    }

    private void showAnimation() {
        // Swaps in the animation drawable and starts it; stopPlayVoice and the completion listener
        // restore the static play icon.
        voiceImg.setImageResource(R.drawable.voice_job_anim);
        voiceAnimation = (AnimationDrawable) voiceImg.getDrawable();
        voiceAnimation.start();
    }

    private void playVoice(String filePath) {
        LogUtil.e("dddddddd", filePath + "//");
        try {
            // Acts as a toggle: a tap while playing stops playback, and otherwise a new player is
            // prepared synchronously from the path.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                stopPlayVoice();
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//播放结束监听
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // On natural completion, the player is released and the animation is
                        // stopped and cleared, the same state stopPlayVoice produces.
                        mediaPlayer.release();
                        mediaPlayer = null;
                        //语音播放动画停止
                        voiceAnimation.stop();
                        voiceAnimation = null;
                        voiceImg.setImageResource(R.drawable.icon_submit_voi_play);
                    }
                });
                mediaPlayer.start();
                //语音播放动画开始
                showAnimation();
            }
        } catch (Exception e) {
            LogUtil.e("dddddddd", e + "//");
            e.printStackTrace();
            // Any error, such as a bad path or a failed prepare, is logged and the player and
            // animation are reset.
            stopPlayVoice();
        }
    }

    /**
     * 停止播放语音
     */
    private void stopPlayVoice() {
        // Does nothing when there is no player and no animation, so it can be called before any
        // playback.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
            voiceImg.setImageResource(R.drawable.icon_submit_voi_play);
        }
    }

    /**
     * 初始化录音控制器
     */
    private void initRecodControl() {
        // The controller receives the voice-type button and the member number and reports back to
        // this activity through its listener interface.
        recordController = new DailyRecordController(context, ivTypeVic, regNumber);
        //设置监听
        recordController.setRecordControlListener(this);
        //设置是否 显示关闭按钮  自己 设置关闭回调
        recordController.isVisibleCloseIcon(true);
        //是否开启监听关闭控件
        recordController.isEnabledCloseView(false);
        //设置各种提示文本提示颜色 提示语
        recordController.setTvColor(getResources().getColor(R.color.jsweb_recorder_del_amr)
                , getResources().getColor(R.color.jsweb_recorder_upload_amr)
                , getResources().getColor(R.color.jsweb_recorder_upload_amr)
                , getResources().getColor(R.color.jsweb_recorder_upload_amr));
        recordController.setVoiceIcon(R.drawable.btn_daily_try
                , R.drawable.btn_daily_trying, R.drawable.btn_daily_start);

        recordController.setRecordHintStr("点击话筒,开始录音", "点击波纹,结束录音");
        recordController.setUpTvText("确定");
    }

    @Override
    public void startRecord() {
        //开始录音回调

    }

    @Override
    public void stopRecord() {
        //结束录音回调

    }

    /**
     * The controller's delete callback is passed back to the controller, which removes the
     * recording.
     */
    @Override
    public void delRecordVoice() {
        //删除录音回调 调用控制器 录音关闭
        if (recordController != null) {
            recordController.delRecordVoice();
        }

    }

    /**
     * Receives the finished clip: it stores the path and length, then switches the screen to the
     * voice card and closes the popup. The parameter shares the field's name, hence this.value.
     */
    @Override
    public void uploadRecordVoice(String voicePath, long value) {
        //上传录音
        voiceFilePath = voicePath;
        this.value = value;
        setTypeGoneAndVicVisicle();//隐藏样式一 显示样式二
        //关闭录音控件
        if (recordController != null) {
            recordController.closePopupwindown();
        }
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void closePopWindow() {
        // Closing the popup clears the path and resets the mode, so a submit afterwards does not
        // take the voice branch.
        voiceFilePath = "";
        voiceTime.setText("");
        jobSelType = 0;
    }

    /**
     * 返回
     */
    private void homeClickListener() {
        if (recordController != null) {
            recordController.homeClickListener();
        }
    }

    /**
     * 样式一隐藏 样式二显示
     */
    private void setTypeGoneAndVicVisicle() {
        //提交方式隐藏
        llJobType.setVisibility(View.GONE);
        //语音显示
        rlVoice.setVisibility(View.VISIBLE);
        // The length is shown followed by a double-quote mark; for example, 12 is shown as 12".
        voiceTime.setText(value + "\"");
        mainTopRight.setSelected(true);
        tvTitle.setText("已上传文件");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("ddddddd", "dasjkdakdja11");
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped first because the player is static and would otherwise outlive this
        // screen; the controller is then released and dropped.
        stopPlayVoice();
        if (recordController != null) {
            recordController.release();
            recordController = null;
        }
        super.onDestroy();
    }
}
