/*
 * Lets a student hand in homework for one course module as text, as up to six images, or as a
 * recorded voice clip, with an optional description in every mode. The chosen mode lives in
 * jobSelType. For images, the paths sit in list, where a trailing empty string is the grid's add
 * tile. Images are uploaded one at a time to OSS using temporary credentials fetched from the
 * server, and the joined URLs are then posted as an AES-encrypted, MD5-signed query. Text uses the
 * same signed post with empty urls, while voice posts the recorded file as multipart. Every server
 * reply goes through setRequestCallBack, which opens a share screen or broadcasts a failure.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.PathUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.stat.StatService;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zalletra.adapters.RCSubmitGridViewJobShowAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.GraffitParams;
import com.zalletra.beanNew.RCBookShareBean;
import com.zalletra.beanNew.ResOSSKeyBean;
import com.zalletra.iamgeLoader.GellyImageLoader;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.PermissionUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.VoiceDownTime;
import com.zalletra.utils.VoiceUtils;
import com.zalletra.view.DragGridView;
import com.zalletra.view.MyLinearLayout;
import com.zalletra.view.VoiceLineView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RCSubmitJobActivityNew extends BaseActivity {
    /**
     * Assigned each time the recorder popup is built; its tick listener drives the
     * recorded-seconds counter in value.
     */
    private Chronometer chronometer;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    ImageView mainTopRight;
    @BindView(R.id.editJob)
    EditText editJob;
    @BindView(R.id.linear_edit)
    MyLinearLayout linearEdit;
    @BindView(R.id.iv_type_pic)
    ImageView ivTypePic;
    @BindView(R.id.iv_type_vic)
    ImageView ivTypeVic;
    @BindView(R.id.iv_type_vid)
    ImageView ivTypeVid;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.ll_job_type)
    LinearLayout llJobType;
    @BindView(R.id.pic_gridView)
    DragGridView picGridView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.video_bg)
    ImageView videoBg;
    @BindView(R.id.video_exit)
    ImageView videoExit;
    @BindView(R.id.video_play)
    ImageView videoPlay;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.voice_img)
    ImageView voiceImg;
    @BindView(R.id.voice_exit)
    ImageView voiceExit;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_submit_job)
    LinearLayout rlSubmitJob;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    /**
     * Request code for EditorImgActivity, matched in onActivityResult to replace or delete the
     * image at selEditPosition.
     */
    public static final int REQUESTCODE_GTAFFIT = 0x7a;
    /**
     * regNumber and token come from stored properties, the rest from the launching Intent;
     * mDescribe is filled from the edit box only when submit is pressed.
     */
    private String regNumber = "", token = "", moduleId, title, courseName, mDescribe = "";
    private String jobType = "";
    private String TAG = "---Yancy---";
    /**
     * Image paths shown in the grid; while isShowAdd is true the last entry is "" and stands for
     * the add tile, so an empty form is [""].
     */
    private List<String> list = new ArrayList<>();
    private RCSubmitGridViewJobShowAdapter adapter;
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Cap on picked images, passed to the gallery's maxSize and enforced again in setImgListDate.
     */
    private static final int MAX_IMG = 6;
    /**
     * True while the grid ends with the "" add tile; false once six real images fill it.
     */
    private boolean isShowAdd = true;// 所加功能
    private GalleryConfig galleryConfig;
    /**
     * Time of the last accepted grid tap, used to drop taps that come within 1000 ms of it.
     */
    private long lastClick = 0;
    /**
     * Grid position last tapped, read back in onActivityResult to know which image the editor
     * result belongs to.
     */
    private int selEditPosition = -1;//第几个item进行编辑
    //oss图片上传
    protected OSS oss;
    protected OSSCredentialProvider credentialProvider;
    /**
     * The four credential fields are filled by getOssKey and read by the credential provider built
     * in createOSS; ossAK being null or "" is the test for not yet fetched.
     */
    protected String ossAK = null;
    protected String ossSK = null;
    protected String ossToken = null;
    protected String ossExpiration = null;
    protected ResOSSKeyBean ossKeyBean;
    protected String endpoint = "https://oss-pic.example";
    protected OSSAsyncTask task;
    /**
     * Public URLs of uploaded images, appended in upload order and joined by uploadOSSResult.
     */
    protected List<String> imgNameList = new ArrayList<String>();
    /**
     * Number of real images to upload, computed in updateJob without counting the add tile.
     */
    protected int imgSize;
    //语音录制相关
    private TextView tv_count_time;
    private TextView tv_hint;
    private VoiceDownTime voiceDownTime;
    private VoiceLineView voiceLineView;
    private LinearLayout linear_play;
    private RelativeLayout rel_sound_wave;
    private PopupWindow popupWindow;
    /**
     * Recorded length in whole seconds, with -1 meaning no tick has happened yet; it is also sent
     * as audioLength and drives the preview timers.
     */
    private long value = -1;
    static final String EXTENSION = ".amr";
    private MediaRecorder mMediaRecorder = null;
    /**
     * Static, so one player is shared by every instance of this activity.
     */
    private static MediaPlayer mediaPlayer = null;
    private String voiceFilePath = null;
    private String voiceFileName = null;
    /**
     * downTimeHandler runs the forced-stop and preview-end runnables; handler runs the 100 ms
     * microphone level poll.
     */
    private Handler downTimeHandler = new Handler();
    private Handler handler = new Handler();
    private Runnable downTimerunnable;
    /**
     * True while the popup's preview playback is running, so img_play acts as a start/stop toggle.
     */
    private boolean isPlaying = false;
    private long OTP_WAIT_INTERVAL = 1000;
    /**
     * BASE divides the recorder amplitude before it is converted to decibels; SPACE is the
     * level-poll interval in ms.
     */
    private int BASE = 1, SPACE = 100;

    //播放动画
    private AnimationDrawable voiceAnimation = null;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Member number and token come from stored properties, not from the Intent, so they
        // reflect the logged-in user.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moduleId = getIntent().getStringExtra("moduleId");
        jobType = getIntent().getStringExtra("jobType");
        title = getIntent().getStringExtra("title");
        courseName = getIntent().getStringExtra("courseName");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_submit_job;
    }

    @Override
    protected void bindViews() {
        // The drag grid and the edit container both receive the shared ScrollView, and the
        // container also receives the EditText.
        picGridView.setMyScrollView(scrollView);
        linearEdit.setParentScrollview(scrollView);
        linearEdit.setEditeText(editJob);
        mainTopTitle.setText(title);
        tvCourseName.setVisibility(View.VISIBLE);
        tvCourseName.setText(courseName);
    }

    @Override
    protected void initViews() {
        // initGallery must run first because the builder below captures iHandlerCallBack; if the
        // order were swapped, the gallery would be configured with a null callback.
        initGallery();
        // Silent prefetch of upload credentials (show 0), so a later image submit usually finds
        // ossAK set and skips the extra request.
        getOssKey(0);
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GellyImageLoader())    // ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)     // 监听接口（必填）
                .provider("com.zalletra.main.fileProvider")   // provider (必填)
                .multiSelect(true)  // 是否多选   默认：false
                .multiSelect(true, 9)   // 配置是否多选的同时 配置多选数量   默认：false ， 9
                .maxSize(MAX_IMG) //多选时不能再添加item.
                .crop(false)             // 快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                .crop(false, 1, 1, 500, 500)   // 配置裁剪功能的参数，   默认裁剪比例 1:1
                .isShowCamera(true)     // 是否现实相机按钮  默认：false
                .isOpenCamera(false)    // 是否直接调传相机（默认：false）
                .filePath("/Gallery/Pictures")  // 图片存放路径（相机拍照路径）
                .build();
        // Seeds the grid with just the add tile.
        list.add("");
        adapter = new RCSubmitGridViewJobShowAdapter(context, list, true, galleryConfig);
        picGridView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // Grid taps are counted for statistics and flagged in a stored property, then debounced;
        // two taps 400 ms apart open only one screen.
        picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                prop.setProperty("s_sm_submit_image", "图片编辑");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                StoreUtils.setProperty(context, "submit_job_key_rc", "1");
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    selEditPosition = position;
                    // With the add tile visible, the last position opens the gallery; any other
                    // position opens the editor for that image, whose result arrives in
                    // onActivityResult.
                    if (isShowAdd && position == (list.size() - 1)) {
                        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(RCSubmitJobActivityNew.this);
                    } else {
                        GraffitParams params = new GraffitParams();
                        params.mImagePath = list.get(position);
                        params.isFirstEditor = false;
                        EditorImgActivity.startEditorImgActivityForResult(RCSubmitJobActivityNew.this, params, REQUESTCODE_GTAFFIT);
                    }
                }
            }
        });
        // Called by the adapter on a delete; when only one entry is left, the form goes back to
        // the mode chooser and the list is reset to the lone add tile.
        adapter.setOnAdapterItemDeleteListener(new RCSubmitGridViewJobShowAdapter.onAdapterItemDeleteListener() {
            @Override
            public void setPosition(int result) {
                LogUtil.e("ddddddddd", list.size() + "//");
                if (list.size() == 1) {
                    llJobType.setVisibility(View.VISIBLE);
                    rlPic.setVisibility(View.GONE);
                    tvTitle.setText("选择作业方式");
                    tvTitleTwo.setVisibility(View.GONE);
                    // The submit button stays highlighted if a description remains, since text
                    // alone can still be submitted.
                    if (TextUtils.isEmpty(editJob.getText().toString().trim())) {
                        mainTopRight.setSelected(false);

                    }
                    list.clear();
                    list.add("");
                    jobSelType = 0;
                }
                // Five entries with a non-empty last one means no add tile is present, so it is
                // turned back on and the adapter is asked to show it again.
                if (list.size() == 5 && !list.get((list.size() - 1)).equals("")) {
                    isShowAdd = true;
                    adapter.showHideView();
                }


            }
        });
        // Keeps the submit button's selected state in step with whether anything is there to
        // submit.
        editJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() >= 1) {
                    mainTopRight.setSelected(true);
                } else {
                    // Clearing the text un-highlights the button only in text mode, because picked
                    // images or a recording can still be submitted without a description.
                    if (jobSelType == 0) {
                        mainTopRight.setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * Submission mode: 0 text, 1 images, 2 voice; it decides which submit path the right-hand
     * button takes.
     */
    private int jobSelType = 0;//0文字，1图片，2语音


    /**
     * One handler for all toolbar and mode buttons, dispatched by view id.
     */
    @OnClick({R.id.iv_type_vic, R.id.main_top_right, R.id.iv_type_pic, R.id.main_top_left, R.id.voice_exit, R.id.video_exit, R.id.rl_voice, R.id.iv_type_vid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // Leaving the screen drops the recorder reference before finishing.
                if (mMediaRecorder != null) {
                    mMediaRecorder = null;
                }
                finish();
                break;
            case R.id.main_top_right:
                // Disabled so a second tap cannot start another submission while one is running;
                // the submit paths turn it back on in their callbacks.
                mainTopRight.setEnabled(false);
                stopPlayVoice();
                mDescribe = editJob.getText().toString().trim();
                // Text mode with an empty description has nothing to send, so the user gets a
                // toast and the button is re-enabled.
                if (TextUtils.isEmpty(mDescribe) && jobSelType == 0) {
                    showToast("请选择一种提交方式或者添加一段描述");
                    mainTopRight.setEnabled(true);
                    return;
                }
                if (!TextUtils.isEmpty(mDescribe) && jobSelType == 0) {
                    putTextJobToServices();
                } else if (jobSelType == 1) {
                    updateJob();
                } else if (jobSelType == 2) {
                    stopPlayVoice();
                    putVoiceJobToServices();
                }
                break;
            // Tapping the voice card toggles playback of the recording.
            case R.id.rl_voice:
                playVoice(voiceFilePath);
                break;
            // Discards the recording and returns to the mode chooser, keeping the button
            // highlighted only if a description is left.
            case R.id.voice_exit:
                stopPlayVoice();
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
            case R.id.iv_type_pic:
                // The mode is set before the gallery opens so that onCancel can reset it to text
                // when nothing was picked.
                jobSelType = 1;
                galleryConfig.getBuilder().build();
                GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(RCSubmitJobActivityNew.this);
                break;
            case R.id.iv_type_vic:
                // Opens the recorder popup anchored at the voice button's screen position.
                jobSelType = 2;
                recorderPopupWindow(ivTypeVic);
                break;
        }
    }

    /**
     * show 0 is the silent startup prefetch; show 1 comes from a submit that is waiting, so
     * success continues into the upload and failures toast and restore the button.
     */
    private void getOssKey(final int show) {
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/get/app_oss_access_authority.mo?token=" + token;
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                ossKeyBean = JsonUtil.parseJsonToBean(result, ResOSSKeyBean.class);
                if (ossKeyBean != null) {
                    // Return code "0" carries temporary credentials, which are stored and used to
                    // build the client; "-10" is handed to the token-failure handler, and any
                    // other code shows the server message.
                    if (ossKeyBean.getReturnCode().equals("0")) {
                        ResOSSKeyBean.DataBean date = ossKeyBean.getData();
                        ossAK = date.getAccessKeyId();
                        ossSK = date.getAccessKeySecret();
                        ossToken = date.getSecurityToken();
                        ossExpiration = date.getExpiration();
                        createOSS(show);
                    } else if ("-10".equals(ossKeyBean.getReturnCode())) {
                        Utils.showTokenFail(context);
                    } else {
                        showToast(ossKeyBean.getReturnMsg());
                        if (show == 1) {
                            mainTopRight.setSelected(true);
                            mainTopRight.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (show == 1) {
                    showToast("网络异常，请稍后重试");
                    mainTopRight.setSelected(true);
                    mainTopRight.setEnabled(true);
                }
            }
        });
    }

    /**
     * Builds the OSS client over a provider that reads the four credential fields when asked for a
     * token; if constructing the token throws, the provider returns null.
     */
    public void createOSS(int show) {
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
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
        // Only a submit-triggered fetch continues straight into the upload.
        if (show == 1) {
            judgeHaveDescribe();
        }
    }

    private void updateJob() {
        // A size of one or less means only the add tile is present, so there is no image to send.
        if (list.size() <= 1) {
            showToast("请添加图片");
            return;
        }
        // The add tile is not uploaded: [a, b, c, ""] gives imgSize 3, while six real images with
        // no tile give 6.
        if (isShowAdd && "".equals(list.get((list.size() - 1)))) {
            imgSize = list.size() - 1;
        } else {
            imgSize = list.size();
        }
        // If credentials are not here yet, they are fetched with show 1, and createOSS then
        // resumes the submission through judgeHaveDescribe.
        if (ossAK == null || "".equals(ossAK)) {
            showToast("请求数据中，请稍等...");
            mainTopRight.setSelected(false);
            getOssKey(1);
            return;
        }
        judgeHaveDescribe();
    }

    /**
     * Starts the image upload chain in the background and moves on to RCBookJobPlanActivity at
     * once; progress and failure are reported only through broadcasts from the upload callbacks.
     */
    private void judgeHaveDescribe() {
        // The stored marker and the reset of submit_job_key_rc below record that an upload is
        // under way.
        StoreUtils.setProperty(context, "isLoadingUpJob", "isLoadingUpJob");
        LogUtil.e("submit_jobs", StringUtils.getNetwork(context) + "/" + StringUtils.getLocalIpAddress(context)
                + "/" + StringUtils.getSystemVersion() + "/" + StringUtils.getSystemModel() + "/" + StringUtils.getDeviceBrand());
        ossUpload(0);
        mainTopRight.setEnabled(true);
        startActivity(new Intent(context, RCBookJobPlanActivity.class));
        StoreUtils.setProperty(context, "submit_job_key_rc", "0");
    }

    /**
     * Uploads list[postion], and each success calls this again with the next index until imgSize
     * images are done; then the URLs are posted, so uploads run strictly one after another.
     */
    public void ossUpload(final int postion) {
        if (null != list && list.size() > postion) {
            final long time = new Date().getTime();
            // The object key combines a timestamp, the member number, the position and a fixed
            // suffix, so with position 2 it ends in "28.jpg"; the position keeps keys distinct
            // within one submission.
            final String imgName = "homework/" + TimeUtils.ossLongToData(time) + regNumber + postion + "8.jpg";
            // The local file is the path held in list at this position.
            PutObjectRequest put = new PutObjectRequest("ysx-pic", imgName, list.get(postion) + "");
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                }
            });
            // A null client, for example when no credentials arrived, is reported as failure "22"
            // and the screen closes without uploading.
            if (oss != null && put != null) {
                task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        LogUtil.e("submit_jobs", imgName);
                        int succusfuly = postion + 1;
                        uploadLoading(succusfuly);
                        imgNameList.add(endpoint + "/" + imgName);
                        // With imgSize 3, positions 0, 1 and 2 upload; after position 2,
                        // succusfuly is 3, which is not below 3, so the result is posted.
                        if (succusfuly < imgSize) {
                            ossUpload(succusfuly);
                        } else {
                            uploadOSSResult();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // One failed image stops the whole chain: a failure broadcast goes out and
                        // the activity finishes without retrying.
                        uploadFailure("11");//图片上传到阿里服务器
                        finish();
                        if (request != null) {
                            Log.e("submit_jobs", "RawMessage(request)" + request.toString());
                        }
                        if (clientExcepion != null) {
                            clientExcepion.printStackTrace();
                            Log.e("submit_jobs", "RawMessage(clientExcepion)" + clientExcepion.getMessage());
                        }
                        if (serviceException != null) {
                            Log.e("submit_jobs", "RawMessage(ErrorCode)" + serviceException.getErrorCode());
                            Log.e("submit_jobs", "RawMessage(RequestId)" + serviceException.getRequestId());
                            Log.e("submit_jobs", "RawMessage(HostId)" + serviceException.getHostId());
                            Log.e("submit_jobs", "RawMessage(serviceException)" + serviceException.getRawMessage());
                        }
                    }
                });
            } else {
                uploadFailure("22");//图片上传到阿里服务器
                finish();
            }
        }
    }

    /**
     * Only the "failure" action is broadcast; the code is written to the log and nothing else.
     */
    public void uploadFailure(String code) {
        Log.e("submit_jobs_noproblem", code + "???");
        Intent intent = new Intent();
        intent.setAction("failure");
        sendBroadcast(intent);
    }

    public void uploadLoading(int i) {
        // Reports the count finished before the latest one, so with imgSize 3 the calls after
        // uploads 1, 2 and 3 send "0/3", "1/3" and "2/3".
        int current = 0;
        if (i > 0)
            current = i - 1;
        Intent intent = new Intent();
        intent.putExtra("current", current + "/" + imgSize);
        intent.setAction("loading");
        sendBroadcast(intent);
    }

    /**
     * 所有图片上传结束后服务器端保存地址
     */
    private void uploadOSSResult() {
        // Joins the URLs with commas and no trailing comma, so two URLs u1 and u2 give "u1,u2".
        StringBuffer urls = new StringBuffer();
        for (int i = 0; i < imgNameList.size(); i++) {
            if (i != (imgNameList.size() - 1)) {
                urls.append(imgNameList.get(i) + ",");
            } else {
                urls.append(imgNameList.get(i));
            }
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("urls", urls + "");
        map.put("memberId", regNumber + "");
        map.put("moduleId", moduleId + "");
        map.put("content", mDescribe + "");
        map.put("jobType", jobType);
        final HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.configTimeout(15000);
        LogUtil.e("dddddddd22", moduleId);
        // The whole field map is encrypted into one params string and signed with the MD5 of
        // params plus a fixed salt; both go in the query string of a POST along with the token.
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode((params + "SIGN_SALT_PLACEHOLDER"), "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/post/submit_jobs_vip_course.mo?params="
                + params + "&sign=" + sign + "&token=" + token;
        // The logged URL is cut before "&token=", so the token is left out of the log.
        LogUtil.e("submit_jobs", url.substring(0, url.lastIndexOf("&token=")));
        http.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                setRequestCallBack(responseInfo.result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast(s + "/" + e);
                Log.e("submit_jobs", "onFailure: " + s + "/" + e.getMessage());
                // Network failure is broadcast as code "66" and the screen closes, matching the
                // image path's other failures.
                uploadFailure("66");//网络请求，参数错误
                finish();
            }
        });
    }

    /**
     * 提交语音作业到服务器
     */
    private void putVoiceJobToServices() {
        // Voice replies use a plain multipart form with the token in the body, instead of the
        // encrypted and signed query the other modes use.
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/post/submit_audio_jobs_vip_course.mo?";
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        RequestParams params = new RequestParams();
        params.addBodyParameter("memberId", regNumber);
        params.addBodyParameter("token", token);
        params.addBodyParameter("moduleId", moduleId);
        params.addBodyParameter("jobType", jobType + "");
        params.addBodyParameter("content", mDescribe);
        params.addBodyParameter("file", new File(voiceFilePath), "multipart/form-data");
        // Recorded length in seconds, as counted by the chronometer ticks.
        params.addBodyParameter("audioLength", value + "");
        LogUtil.e("dddddddd22", moduleId + "//" + regNumber + "//" + jobType + "//" + mDescribe + "//" + new File(voiceFilePath) + "//" + value);

        LogUtil.e("submit_jobs", url);
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                setRequestCallBack(responseInfo.result);
                mainTopRight.setEnabled(true);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                mainTopRight.setEnabled(true);
                showToast(s + "/" + e);
                Log.e("submit_jobs", "onFailure: " + s + "/" + e.getMessage());
            }
        });
    }

    /**
     * 纯文字作业上传
     */
    private void putTextJobToServices() {
        showProgressDialog();
        // Same signed request as uploadOSSResult, but urls is empty because only the description
        // is sent.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("urls", "");
        map.put("memberId", regNumber + "");
        map.put("moduleId", moduleId + "");
        map.put("content", mDescribe + "");
        map.put("jobType", jobType);
        final HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        LogUtil.e("dddddddd22", moduleId);
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode((params + "SIGN_SALT_PLACEHOLDER"), "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/post/submit_jobs_vip_course.mo?params="
                + params + "&sign=" + sign + "&token=" + token;
        LogUtil.e("submit_jobs", url.substring(0, url.lastIndexOf("&token=")));
        http.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                mainTopRight.setEnabled(true);
                setRequestCallBack(responseInfo.result);
            }

            // Unlike the image path, a failure here keeps the activity open after broadcasting
            // code "55".
            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                mainTopRight.setEnabled(true);
                showToast(s + "/" + e);
                Log.e("submit_jobs", "onFailure: " + s + "/" + e.getMessage());
                uploadFailure("55");//网络请求，参数错误
            }
        });
    }

    /**
     * 上传结果返回
     *
     * @param result
     */
    private void setRequestCallBack(String result) {
        // Empty replies are reported as code "44" without closing; any non-empty reply closes the
        // activity after it is handled, even when it does not parse.
        if (result != null && !"".equals(result)) {
            RCBookShareBean resultBean = JsonUtil.parseJsonToBean(result, RCBookShareBean.class);
            if (resultBean != null) {
                if (resultBean.getReturnCode().equals("0")) {
                    // On success, the share screen gets the server's scholarship link, or a fixed
                    // rules page when the server sends none.
                    if (resultBean.getData().getGetScholarshipUrl() != null) {
                        uploadSuccess(resultBean.getData().getShareTitle(), resultBean.getData().getShareImg(), resultBean.getData().getGetScholarshipUrl());
                    } else {
                        uploadSuccess(resultBean.getData().getShareTitle(), resultBean.getData().getShareImg(), "https://resource.example/dailySentence/daily21Rules/rules4platinum.html");//领取奖学金链接
                    }
                } else if (resultBean.getReturnCode().equals("11")) {
                    Intent intent = new Intent();
                    intent.setAction("commentted");
                    sendBroadcast(intent);//告知答疑已经被点评
                    showToast(resultBean.getReturnMsg());
                } else if ("-10".equals(resultBean.getReturnCode())) {
                    Utils.showTokenFail(context);
                } else {
                    uploadFailure("33");//参数校验不符合，加密错误，md5错误
                    showToast(resultBean.getReturnMsg());
                }
            }
            finish();
        } else {
            uploadFailure("44");//后台错误
        }
    }

    /**
     * @param title    分享的内容
     * @param ImageUrl 带buddy图片
     */
    public void uploadSuccess(final String title, final String ImageUrl, final String scholarshipUrl) {
        // The share screen starts one second later from the captured context, while the "zalletra"
        // broadcast with the image URL goes out at once; setRequestCallBack finishes this activity
        // right after this returns.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                LogUtil.e("dddddd", Build.VERSION.SDK_INT + "//");
                startActivity(new Intent(context, RCShareActivity.class).putExtra("moduleId", moduleId)
                        .putExtra("imageUrl", ImageUrl).putExtra("scholarshipUrl", scholarshipUrl).putExtra("message", title));
            }
        }, 1000);
        Intent intent = new Intent();
        intent.setAction("zalletra");
        intent.putExtra("imageUrl", ImageUrl);
        sendBroadcast(intent);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled editor, is ignored.
        if (requestCode == REQUESTCODE_GTAFFIT && data != null) {
            String path = data.getStringExtra("key_image_path");
            Log.e("ybyby2", "--" + path);
            // "del" means the editor deleted the image; any other value is the new path of the
            // edited image.
            if (path.equals("del")) {
                int listSize = list.size();
                // When the grid is full with six images and no add tile, a "" is appended first so
                // the tile comes back after removal: six images become seven entries, then five
                // images plus the tile.
                if (listSize == 6) {
                    if (!"".equals(list.get((list.size() - 1)))) {
                        list.add("");
                    }
                }

                if (selEditPosition != -1) {
                    list.remove(selEditPosition);
                    // Recomputes the add-tile state and refreshes the grid after the removal.
                    setImgListDate();
                }
            } else {
                // Replaces the image in place, so the grid order and the add tile are unchanged.
                list.set(selEditPosition, path);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initGallery() {
        // Gallery results replace the whole selection rather than adding to it.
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
                // An empty or null pick changes nothing; otherwise the form switches to the image
                // panel and the button is highlighted.
                if (photoList != null && photoList.size() > 0) {
                    llJobType.setVisibility(View.GONE);
                    rlPic.setVisibility(View.VISIBLE);
                    tvTitle.setText("已上传文件");
                    tvTitleTwo.setVisibility(View.VISIBLE);
                    mainTopRight.setSelected(true);
                    list.clear();
                    list.add("");
                    // Inserting at index size minus one, which is 0, puts the photos before the
                    // add tile: [p1, p2] becomes [p1, p2, ""].
                    list.addAll((list.size() - 1), photoList);
                    setImgListDate();
                }
            }

            @Override
            public void onCancel() {
                // A cancelled pick with no images yet drops back to text mode.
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
     * Enforces MAX_IMG on list and tells the grid and adapter whether the add tile shows and where
     * it is.
     */
    private void setImgListDate() {
        for (int i = 0; i < list.size(); i++) {
            Log.e("imgNumasdasdas", i + "----" + list.get(i));
        }
        int listSize = list.size();
        Log.e("imgNum", listSize + "");
        // Only an over-full list that still ends in the tile is trimmed: seven entries, six images
        // plus "", lose the tile; nine entries, eight images plus "", are cut back to the first
        // six by clearing the sublist from index 6.
        if (listSize > MAX_IMG && "".equals(list.get(listSize - 1))) {
            if (listSize > (MAX_IMG + 1)) {
                List<String> delList = list.subList(MAX_IMG, listSize);
                delList.clear();
            } else {
                list.remove(listSize - 1);
            }
            isShowAdd = false;
            // -2 is passed to the grid when no add tile is present.
            picGridView.setTheAddPosition(-2);
        } else {
            isShowAdd = true;
            // Otherwise the tile is the last entry, and its index is passed to the grid.
            picGridView.setTheAddPosition(listSize - 1);
        }
        adapter.setIshowAdd(isShowAdd);
        adapter.notifyDataSetChanged();
    }

    /**
     * Swaps in the animated drawable and keeps a reference, so stopPlayVoice and the completion
     * listener can stop it.
     */
    private void showAnimation() {
        voiceImg.setImageResource(R.drawable.voice_job_anim);
        voiceAnimation = (AnimationDrawable) voiceImg.getDrawable();
        voiceAnimation.start();
    }

    /**
     * Acts as a toggle: a playing clip is stopped; otherwise a new player is prepared
     * synchronously and started, and any exception is only logged.
     */
    private void playVoice(String filePath) {
        LogUtil.e("dddddddd", filePath + "//");
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                stopPlayVoice();
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                // On natural completion the player is released and the icon reset, so the next tap
                // starts a fresh player.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                        voiceAnimation.stop();
                        voiceAnimation = null;
                        voiceImg.setImageResource(R.drawable.icon_submit_voi_play);
                    }
                });
                mediaPlayer.start();
                showAnimation();
            }
        } catch (Exception e) {
            LogUtil.e("dddddddd", e + "//");
            e.printStackTrace();
        }
    }

    /**
     * Each step is guarded by a null check, so repeated calls, such as the double call in the
     * voice submit path, do nothing extra.
     */
    private void stopPlayVoice() {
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
     * Builds a full-screen, focusable recorder popup at the anchor's screen position; its views
     * are kept in fields so the timers and closePopupwindown can reach them.
     */
    private void recorderPopupWindow(View parent) {
        View view = this.getLayoutInflater().inflate(
                R.layout.popupwindow_jsweb_recorder_voice, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setTouchable(true);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0],
                location[1]);
        rel_sound_wave = (RelativeLayout) view.findViewById(R.id.rel_sound_wave);
        linear_play = (LinearLayout) view.findViewById(R.id.linear_play);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        ImageView img_start_recorder = (ImageView) view.findViewById(R.id.img_start_recorder);
        ImageView img_play = (ImageView) view.findViewById(R.id.img_play);
        tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        tv_count_time = (TextView) view.findViewById(R.id.tv_count_time);
        TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tv_upload = (TextView) view.findViewById(R.id.tv_upload);
        tv_upload.setText("确定");
        TextView tv_time_all = (TextView) view.findViewById(R.id.tv_time_all);
        // Shows the 300-second limit that the forced-stop runnable enforces.
        tv_time_all.setText(TimeUtils.FormatMiss(300));
        chronometer = (Chronometer) view.findViewById(R.id.chronometer);
        // The base is set to 0, so the first tick sets value to 1 and each later tick adds one;
        // after three ticks the label shows three seconds, formatted by TimeUtils instead of the
        // chronometer's own text.
        chronometer.setBase(0);
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (value == -1) {
                    value = chronometer.getBase() + 1;
                } else {
                    value++;
                }
                chronometer.setText(TimeUtils.FormatMiss(value) + "");
            }
        });
        voiceLineView = (VoiceLineView) view.findViewById(R.id.voiceLineView);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Closing discards the recording and returns the form to text mode.
                    case R.id.img_close:
                        closePopupwindown();
                        voiceFilePath = "";
                        voiceTime.setText("");
                        jobSelType = 0;
                        break;
                    case R.id.img_start_recorder:
                        if (PermissionUtils.isHasAudioRecordPermission(context)) {
                            // value is reset so the next tick starts the count again from 1.
                            value = -1;
                            if (!EaseCommonUtils.isExitsSdcard()) {
                                AbDialogUtil.addToastView(context, "语音评论需要sdcard支持", Toast.LENGTH_SHORT);
                                return;
                            }
                            chronometer.start();
                            tv_hint.setText("点击波纹,结束录音");
                            rel_sound_wave.setVisibility(View.VISIBLE);
                            img_start_recorder.setVisibility(View.GONE);
                            // Any previous recorder is stopped before a new one starts; startRec's
                            // returned path replaces the one built here.
                            mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);
                            mMediaRecorder = new MediaRecorder();
                            voiceFileName = getVoiceFileName(regNumber);
                            voiceFilePath = PathUtil.getInstance().getVoicePath() + "/" + voiceFileName;
                            voiceFilePath = VoiceUtils.startRec(mMediaRecorder, null, voiceFilePath);
                            // Starts the 100 ms microphone level polling that draws the waveform.
                            updateMicStatus();
                            // Fires at 301 s and, if the waveform is still showing, stops
                            // recording with value fixed at 300.
                            downTimerunnable = new Runnable() {
                                public void run() {
                                    if (rel_sound_wave.getVisibility() == View.VISIBLE) {
                                        value = 300;
                                        mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, TimeUtils.FormatMiss(value) + "",
                                                chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time,
                                                "点击试听", context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
                                    }
                                }
                            };
                            downTimeHandler.postDelayed(downTimerunnable, 300 * 1000 + 1000);// 延时执行线程r
                        }
                        break;
                    case R.id.img_play:
                        // A second tap stops the preview early, cancels the end runnable and the
                        // countdown, and restores the play button and full-length label.
                        if (isPlaying) {
                            mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
                            downTimeHandler.removeCallbacks(downTimerunnable);
                            voiceDownTime.cancel();
                            isPlaying = false;
                            VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, R.drawable.btn_daily_try);
                            tv_count_time.setText(TimeUtils.FormatMiss(value) + "");
                        } else {
                            isPlaying = true;
                            // Preview length comes from value; 12 recorded seconds schedule the
                            // end runnable after 12000 ms, and the countdown steps every 1000 ms.
                            long allTime = value * 1000;
                            tv_delete.setVisibility(View.GONE);
                            tv_upload.setVisibility(View.GONE);
                            mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
                            mediaPlayer = new MediaPlayer();
                            VoiceUtils.startPlay(voiceFilePath, mediaPlayer);
                            downTimerunnable = new Runnable() {
                                public void run() {
                                    // Delete and confirm being hidden means the preview was not
                                    // stopped by hand, so the play controls are restored.
                                    if (tv_delete.getVisibility() == View.GONE) {
                                        isPlaying = false;
                                        VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, R.drawable.btn_daily_try);
                                    }
                                }
                            };
                            downTimeHandler.postDelayed(downTimerunnable, allTime);// 延时执行线程r
                            voiceDownTime = new VoiceDownTime(tv_count_time,
                                    TimeUtils.FormatMiss(value), allTime, OTP_WAIT_INTERVAL);
                            voiceDownTime.start();
                            img_play.setImageResource(R.drawable.btn_daily_trying);
                        }
                        break;
                    // Returns the popup to its ready-to-record state; the old voiceFilePath stays
                    // until a new recording replaces it.
                    case R.id.tv_delete:
                        tv_hint.setTextColor(getResources().getColor(R.color.jsweb_recorder_hint_light_tv));
                        tv_hint.setText("点击话筒,开始录音");
                        tv_count_time.setVisibility(View.GONE);
                        linear_play.setVisibility(View.GONE);
                        img_start_recorder.setVisibility(View.VISIBLE);
                        break;
                    // Confirming closes the popup and shows the recording on the voice card.
                    case R.id.tv_upload:
                        closePopupwindown();
                        setTypeGoneAndVicVisicle();
                        break;
                    // Tapping the waveform ends recording early and cancels the pending forced
                    // stop.
                    case R.id.voiceLineView:
                        downTimeHandler.removeCallbacks(downTimerunnable);
                        mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, TimeUtils.FormatMiss(value) + "",
                                chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time,
                                "点击试听", context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
                        break;
                    default:
                        closePopupwindown();
                        break;
                }
            }
        };

        img_close.setOnClickListener(clickListener);
        img_start_recorder.setOnClickListener(clickListener);
        img_play.setOnClickListener(clickListener);
        tv_delete.setOnClickListener(clickListener);
        tv_upload.setOnClickListener(clickListener);
        voiceLineView.setOnClickListener(clickListener);
        // Every popup opens in the ready-to-record state.
        img_start_recorder.setVisibility(View.VISIBLE);
        rel_sound_wave.setVisibility(View.GONE);
        linear_play.setVisibility(View.GONE);
        tv_count_time.setVisibility(View.GONE);
        tv_hint.setText("点击话筒,开始录音");
    }

    private void setTypeGoneAndVicVisicle() {
        llJobType.setVisibility(View.GONE);
        rlVoice.setVisibility(View.VISIBLE);
        // Shows the length in seconds with a trailing quote mark, so 12 seconds reads 12".
        voiceTime.setText(value + "\"");
        mainTopRight.setSelected(true);
        tvTitle.setText("已上传文件");
    }

    /**
     * Stops the recorder and preview player, cancels pending runnables and the countdown, and
     * dismisses the popup; the null guards let onDestroy call it even if the popup never opened.
     */
    private void closePopupwindown() {
        mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);
        mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
        if (downTimeHandler != null) {
            downTimeHandler.removeCallbacks(downTimerunnable);
        }
        if (handler != null) {
            handler.removeCallbacks(mUpdateMicStatusTimer);
        }
        if (voiceDownTime != null) {
            voiceDownTime.cancel();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private String getVoiceFileName(String uid) {
        Time now = new Time();
        now.setToNow();
        // Member number, then the first 15 characters of the Time string, which cover the date and
        // time to the second, then the .amr extension.
        return uid + now.toString().substring(0, 15) + EXTENSION;
    }

    //画音频波形
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            // With BASE 1, an amplitude of 1000 gives 20 × log10(1000) = 60 dB.
            double ratio = (double) (mMediaRecorder.getMaxAmplitude()) / BASE;
            double db = 0;// 分贝
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
            }
            // Levels of 40 dB or less leave the waveform unchanged; above that, 40 is subtracted,
            // so 60 dB sets volume 20.
            if (db > 40) {//表示最小的
                db = db - 40;
                voiceLineView.setVolume((int) (db));
            }
            // The loop continues while a recorder exists; closePopupwindown removes the pending
            // runnable to end it.
            handler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the playback player and the popup's recorder, timers and window before the
        // activity is torn down.
        stopPlayVoice();
        closePopupwindown();
        super.onDestroy();
    }
}
