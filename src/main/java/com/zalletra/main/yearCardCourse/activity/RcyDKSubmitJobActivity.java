/*
 * Lets a learner submit homework for a course module as text, as up to MAX_IMG pictures, or as a
 * recorded voice clip, and sends it to the app's server. Stored login values and launch extras
 * feed every request, and jobSelType (0 none, 1 pictures, 2 voice) decides which path the
 * top-right submit button takes. Pictures live in list, with a trailing empty string standing for
 * the add cell. They are uploaded one by one through an OSS client built from temporary
 * credentials fetched by getOssKey, and their URLs are then posted in an encrypted, signed
 * request. Voice is sent as a multipart upload and text as the same signed request with no URLs; a
 * successful reply opens a share screen after a short delay.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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
 * 功能：支持图片，语音形式的作业提交
 * 包含：拍照，原图上画画，图库导入
 */
public class RcyDKSubmitJobActivity extends BaseActivity implements DailyRecordController.RecordControlListener {


    /**
     * Request code for the image editor; its result is handled in onActivityResult, which edits or
     * removes the entry at selEditPosition.
     */
    public static final int REQUESTCODE_GTAFFIT = 122;
    /**
     * True while the last entry of list is the "" add cell. setImgListDate clears it once six real
     * images fill the grid, and the grid click handler reads it to decide whether the last cell
     * opens the gallery.
     */
    private boolean isShowAdd = true;

    /**
     * Static, so one player is shared by every instance of this activity; playVoice creates it and
     * stopPlayVoice or the completion listener releases it and sets it back to null.
     */
    private static MediaPlayer mediaPlayer = null;
    @BindView(R.id.ll_job_type)
    LinearLayout llJobType;

    /**
     * Picture cap: passed to the gallery as maxSize and enforced again by setImgListDate and the
     * editor-delete branch of onActivityResult.
     */
    private final static int MAX_IMG = 6;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    ImageView mainTopRight;
    @BindView(R.id.iv_type_vic)
    ImageView ivTypeVic;
    @BindView(R.id.iv_type_pic)
    ImageView ivTypePic;
    @BindView(R.id.iv_type_vid)
    ImageView ivTypeVid;
    @BindView(R.id.pic_gridView)
    DragGridView picGridView;
    @BindView(R.id.editJob)
    EditText editJob;
    @BindView(R.id.linear_edit)
    MyLinearLayout linearEdit;
    private String regNumber = "";
    private String token = "";
    private String mDescribe = "";
    /**
     * 0 means no type chosen, 1 pictures, 2 voice; the submit click, the text watcher and several
     * reset paths read or write it.
     */
    private int jobSelType = 0;
    private RCSubmitGridViewJobShowAdapter adapter;
    private String TAG = "---Yancy---";
    /**
     * Picture paths in display order, with "" as the last entry while isShowAdd is true. The same
     * list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged to reach the grid.
     */
    private List<String> list = new ArrayList<>();
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private GalleryConfig galleryConfig;
    private IHandlerCallBack iHandlerCallBack;

    /**
     * Time of the last accepted grid tap, used for the one-second debounce in the item click
     * handler.
     */
    private long lastClick = 0;
    /**
     * Grid index of the last accepted tap; onActivityResult uses it to replace or remove the image
     * the editor returns.
     */
    private int selEditPosition = -1;
    /**
     * Temporary credentials filled by getOssKey. The provider made in createOSS reads these fields
     * each time it builds a token, and an empty ossAK makes updateJob fetch them again before
     * uploading.
     */
    protected String ossAK = null;
    protected String ossSK = null;
    protected String ossToken = null;
    protected String ossExpiration = null;
    protected OSSAsyncTask task;
    protected OSSCredentialProvider credentialProvider;
    protected OSS oss;
    /**
     * Serves both as the OSS client endpoint and as the prefix of every uploaded image URL stored
     * in imgNameList.
     */
    protected String endpoint = "https://oss-pic.example";
    /**
     * Full URLs of uploaded images in upload order; uploadOSSResult joins them into the urls
     * parameter.
     */
    protected List<String> imgNameList = new ArrayList<>();
    /**
     * Number of real images to upload, set by updateJob; the ossUpload chain stops and posts
     * results when the next position reaches it.
     */
    protected int imgSize;
    private String moduleId, jobType = "", title, isYearCard = "", courseCardId = "", classId = "", courseName;
    @BindView(R.id.video_bg)
    ImageView videoBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.video_play)
    ImageView videoPlay;
    @BindView(R.id.video_exit)
    ImageView videoExit;

    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.voice_img)
    ImageView voiceImg;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.voice_exit)
    ImageView voiceExit;

    @BindView(R.id.rl_submit_job)
    LinearLayout rlSubmitJob;

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;

    private AnimationDrawable voiceAnimation = null;
    /**
     * Recording length reported by the recorder; stays -1 until a recording arrives, and is shown
     * with a trailing quote mark and sent as audioLength.
     */
    private long value = -1;
    /**
     * Path of the recorded voice file; reset to "" when the user removes the clip or closes the
     * recorder popup.
     */
    private String voiceFilePath = null;
    private DailyRecordController recordController;

    //获取从哪里跳转过来
    @Override
    protected void getIntentDate() {
        // Missing extras come back null; wherever the code later writes "" + value, a null turns
        // into the text "null", while jobType is put into params as is.
        super.getIntentDate();

        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moduleId = getIntent().getStringExtra("moduleId");
        jobType = getIntent().getStringExtra("jobType");
        isYearCard = getIntent().getStringExtra("isYearCard");
        courseCardId = getIntent().getStringExtra("courseCardId");
        classId = getIntent().getStringExtra("classId");
        title = getIntent().getStringExtra("title");
        courseName = getIntent().getStringExtra("courseName");

        // The recorder controller is built here so it already exists when the voice type button is
        // tapped.
        initRecodControl();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_submit_job;
    }

    @Override
    protected void bindViews() {
        picGridView.setMyScrollView(scrollView);
        linearEdit.setParentScrollview(scrollView);
        linearEdit.setEditeText(editJob);

        mainTopTitle.setText(title);


        tvCourseName.setVisibility(View.VISIBLE);
        tvCourseName.setText(courseName);

        // On tablets the type chooser gets 180-pixel side margins, which narrows it while keeping
        // it full height.
        if (Utils.isPad(context)) {
            LinearLayout.LayoutParams hint_page_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            hint_page_params.setMargins(180, 0, 180, 0);
            llJobType.setLayoutParams(hint_page_params);
        }

    }

    @Override
    protected void initViews() {

        // Must run before the builder below, because the builder is handed iHandlerCallBack and
        // would otherwise get a null listener.
        initGallery();
        // Fetches credentials early with show 0, so the OSS client is ready before submission
        // without starting any upload.
        getOssKey(0);

        //圖庫

        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GellyImageLoader())    // ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)     // 监听接口（必填）
                .provider("com.zalletra.main.fileProvider")   // provider (必填)
                .multiSelect(true)                      // 是否多选   默认：false
                .multiSelect(true, 9)                   //设置是否多选兼多选数量（多选）默认：false，9
                .maxSize(MAX_IMG)                       // 最大选择数量（多选） 默认：9
                .crop(false)                             // 快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                .crop(false, 1, 1, 500, 500) // 配置裁剪功能的参数，   默认裁剪比例 1:1
                .isShowCamera(true)                     // 是否现实相机按钮  默认：false
                .isOpenCamera(false)                    // 直接开启相机模式  默认：false（慎用）
                .filePath("/Gallery/Pictures")          // 图片存放路径
                .build();

        // Seeds the list with the add placeholder, so the grid starts with only the add cell.
        list.add("");
        adapter = new RCSubmitGridViewJobShowAdapter(context, list, true, galleryConfig);
        picGridView.setAdapter(adapter);

    }

    @Override
    protected void initListeners() {

        //跳转画图界面
        picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Every tap, including ignored fast taps, is reported as a statistics event using
                // the inherited prop object.
                prop.setProperty("s_sm_submit_image", "图片编辑");
                StatService.trackCustomKVEvent(context, "s_submit_job",
                        prop);

                // Marks this screen's submission state as "3"; judgeHaveDescribe sets it back to
                // "0" once an image submission starts.
                StoreUtils.setProperty(context, "submit_job_key_rc", "3");

                // Taps within 1000 ms of the last accepted tap are ignored; for example a tap 500
                // ms after an accepted one does nothing.
                if ((System.currentTimeMillis() - lastClick) > 1000) {//不是快速点击操作

                    lastClick = System.currentTimeMillis();
                    selEditPosition = position;

                    // The last cell is the add cell only while isShowAdd holds; with six images
                    // and no placeholder, tapping the last cell opens the editor for that image
                    // instead.
                    if (isShowAdd && position == list.size() - 1) {
                        //调用图库相册
                        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(RcyDKSubmitJobActivity.this);
                    } else {

                        //调用画图界面
                        GraffitParams params = new GraffitParams();
                        // The editor answers through onActivityResult with REQUESTCODE_GTAFFIT,
                        // and selEditPosition tells which entry to change.
                        params.mImagePath = list.get(position);
                        params.isFirstEditor = false;
                        EditorImgActivity.startEditorImgActivityForResult(RcyDKSubmitJobActivity.this,
                                params, REQUESTCODE_GTAFFIT);
                    }
                }

            }
        });

        adapter.setOnAdapterItemDeleteListener(new RCSubmitGridViewJobShowAdapter.onAdapterItemDeleteListener() {
            @Override
            public void setPosition(int result) {

                LogUtil.e("ddddddddd", list.size() + "//");

                // A size of one means only the placeholder is left: the screen returns to the type
                // chooser, the submit highlight is cleared unless text exists, the list is reset
                // to [""] and the type to none.
                if (list.size() == 1) {
                    llJobType.setVisibility(View.VISIBLE);
                    rlPic.setVisibility(View.GONE);
                    tvTitle.setText("选择作业方式");
                    tvTitleTwo.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(editJob.getText().toString().trim())) {
                        mainTopRight.setSelected(false);

                    }

                    list.clear();
                    list.add("");

                    jobSelType = 0;
                }

                // Five entries whose last is a real image means no add cell is present, so
                // isShowAdd is turned back on and the adapter is asked to show it again.
                if (list.size() == 5 && !list.get(list.size() - 1).equals("")) {
                    isShowAdd = true;
                    adapter.showHideView();
                }
            }
        });

        /**
         * edit 输入监听
         */
        editJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any text highlights submit; emptying the text clears it only when no type is
                // chosen, so chosen pictures or voice keep it highlighted.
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


    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.rl_voice, R.id.voice_exit, R.id.iv_type_vic, R.id.iv_type_pic, R.id.iv_type_vid, 2131299561})
    public void onViewClicked(View view) {
        // Only the ids with a case below do anything; other ids in the annotation fall through
        // without action.
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;

            case R.id.main_top_right:

                // Submit is disabled at once so repeated taps cannot start a second submission;
                // the paths below re-enable it when they finish or stop early.
                mainTopRight.setEnabled(false);
                stopPlayVoice();
                mDescribe = editJob.getText().toString().trim();
                // Type 0 with no text has nothing to send; type 0 with text sends text only; types
                // 1 and 2 also send the trimmed description as content.
                if (TextUtils.isEmpty(mDescribe) && jobSelType == 0) {
                    showToast("请选择一种提交方式或者添加一段描述");
                    mainTopRight.setEnabled(true);

                } else if (!TextUtils.isEmpty(mDescribe) && jobSelType == 0) {

                    putTextJobToServices();
                } else {


                    if (jobSelType == 1) {

                        updateJob();

                    } else if (jobSelType == 2) {

                        stopPlayVoice();
                        putVoiceJobToServices();

                    }

                }


                break;

            case R.id.rl_voice:

                // Toggles playback; with a null path the "" + prefix yields "null", which fails
                // inside playVoice and is caught there.
                playVoice("" + voiceFilePath);

                break;

            case R.id.voice_exit:

                // Removing the clip stops playback, returns to the chooser, forgets the recording
                // and resets the type to none.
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

            case R.id.iv_type_vic:

                // The type is set before the popup opens; closePopWindow resets it to 0 if the
                // user dismisses the recorder.
                jobSelType = 2;

                if (recordController != null) {
                    recordController.recorderPopupWindow();
                }
                break;


            case R.id.iv_type_vid:

                // The video type button has no action.
                break;

            case R.id.iv_type_pic:

                // Set before the gallery opens; the gallery's onCancel resets it to 0 if the list
                // still holds only the placeholder.
                jobSelType = 1;

                //直接打开系统默认相册
                galleryConfig.getBuilder().build();
                GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(RcyDKSubmitJobActivity.this);


                break;

        }
    }

    /**
     * 获取OssKey后生成OssKey
     */
    private void getOssKey(final int show) {
        String urlName = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/get/app_oss_access_authority.mo?token=" + token;

        // The request runs on the io scheduler and its callbacks on the main thread; onStart adds
        // the disposable to the inherited disposables collection.
        RetrofitClient.getInstance(context).getApiService()
                .appOssAccessAuthority(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResOSSKeyBean>() {

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onSuccess(ResOSSKeyBean keyBean) {


                        // Code "0" stores the four credential fields and calls createOSS(show);
                        // "-10" shows the token failure; any other code shows the server message
                        // and re-enables submit only for show 1. A null bean does nothing.
                        if (keyBean != null) {
                            if (keyBean.getReturnCode().equals("0")) {
                                ResOSSKeyBean.DataBean date = keyBean.getData();
                                ossAK = date.getAccessKeyId();
                                ossSK = date.getAccessKeySecret();
                                ossToken = date.getSecurityToken();
                                ossExpiration = date.getExpiration();
                                createOSS(show);
                            } else if ("-10".equals(keyBean.getReturnCode())) {//单点登录
                                Utils.showTokenFail(context);
                            } else {
                                showToast(keyBean.getReturnMsg());
                                if (show == 1) {
                                    mainTopRight.setEnabled(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failed request re-enables submit only when the fetch came from the
                        // submit flow (show 1); the startup fetch fails silently.
                        if (show == 1 && mainTopRight != null) {
                            mainTopRight.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    public void createOSS(int show) {

        // The provider builds a federation token from the current field values each time it is
        // asked, so later refreshed credentials are picked up; it returns null if building the
        // token throws.
        credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    OSSFederationToken token = new OSSFederationToken(ossAK, ossSK, ossToken, ossExpiration);
                    return token;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };

        // Each successful credential fetch replaces the previous client with a new one.
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);

        // show 1 means updateJob was waiting for credentials, so the upload continues here.
        if (show == 1) {
            judgeHaveDescribe();

        }


    }

    /**
     * 提交作业的图片
     */
    private void updateJob() {
        // One or fewer entries means only the placeholder, or nothing, is present, so there are no
        // images to send.
        if (list.size() <= 1) {
            showToast("请添加图片");
            mainTopRight.setEnabled(true);
        } else {

            // The count leaves out the trailing placeholder: ["a","b",""] gives imgSize 2, while a
            // full grid of six images without placeholder gives 6.
            if (isShowAdd && "".equals(list.get(list.size() - 1))) {
                imgSize = list.size() - 1;
            } else {
                imgSize = list.size();
            }

            // Without credentials, getOssKey(1) makes createOSS call judgeHaveDescribe once
            // the key arrives.
            if (ossAK == null || "".equals(ossAK)) {
                showToast("请求数据中，请稍等...");
                // The submit highlight is cleared while credentials are fetched.
                mainTopRight.setSelected(false);
                getOssKey(1);
                return;
            }
            judgeHaveDescribe();

        }


    }


    private void judgeHaveDescribe() {

        // Logs network type, local IP, system version, model and brand before uploading.
        LogUtil.e("submit_jobs", StringUtils.getNetwork(context) + "/" + StringUtils.getLocalIpAddress(context)
                + "/" + StringUtils.getSystemVersion() + "/" + StringUtils.getSystemModel() + "/" +
                StringUtils.getDeviceBrand());


        // Uploads run one at a time from index 0. Each success starts the next, and the last one
        // posts the URLs. The plan screen opens right away, and progress reaches it only through
        // the "loading", "failure" and "zalletra" broadcasts.
        ossUpload(0);

        // Submit is re-enabled as soon as the first upload is started, not when the chain ends.
        if (mainTopRight != null) {
            mainTopRight.setEnabled(true);
        }

        startActivity(new Intent(context, RcyDKBookJobPlanActivity.class));

        // Resets the state key set to "3" by grid taps, now that the submission has started.
        StoreUtils.setProperty(context, "submit_job_key_rc", "0");

    }

    /**
     * 上传图片
     *
     * @param postion
     */
    public void ossUpload(final int postion) {

        // A position at or past the list size does nothing, which also ends the chain.
        if (list != null && list.size() > postion) {
            final long timeStr = new Date().getTime();

            // The object name combines a formatted timestamp, regNumber, the position and a fixed
            // "8"; the position keeps names apart when two images share a timestamp.
            final String imgName = "homework/" + TimeUtils.ossLongToData(timeStr) + regNumber + postion + "8" + ".jpg";
            // Uploads the local file at list[postion] to the named bucket; a null entry becomes
            // the text "null" through the "" + prefix.
            PutObjectRequest put = new PutObjectRequest("ysx-pic", imgName,
                    "" + list.get(postion));

            // The progress callback is empty, so progress is only reported per finished image
            // through uploadLoading.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });

            // oss is null when credentials never arrived; then the failure broadcast "22" is sent
            // and the screen closes.
            if (oss != null && put != null) {

                task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                        LogUtil.e("submit_jobs", imgName);
                        // Worked example with imgSize 3: success at 0 sends "0/3" and uploads 1;
                        // success at 1 sends "1/3" and uploads 2; success at 2 sends "2/3", and
                        // since 3 is not below 3, uploadOSSResult posts the URLs.
                        int pos = postion + 1;
                        uploadLoading(pos);
                        // Because uploads run strictly one after another, imgNameList ends up in
                        // the same order as list.
                        imgNameList.add(endpoint + "/" + imgName);
                        if (pos < imgSize) {
                            ossUpload(pos);

                        } else {
                            uploadOSSResult();
                        }

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                        // Any failed image stops the chain: broadcast "failure" with code "11" and
                        // close the screen; the rest of this method only logs.
                        uploadFailure("11");
                        finish();

                        if (request != null) {

                            Log.e("submit_jobs", "RawMessage(request)" + request.toString());
                        }
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            // 请求异常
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
            } else {
                uploadFailure("22");
                finish();
            }

        }
    }

    /**
     * 失败广播action
     */
    public void uploadFailure(String code) {

        // The code only appears in the log; the broadcast itself carries no extras.
        Log.e("submit_jobs_noproblem", code + "???");


        Intent intent = new Intent();
        intent.setAction("failure");
        sendBroadcast(intent);


    }

    /**
     * 上传过程中的广播
     */
    public void uploadLoading(int num) {
        // Reports the count finished before the given one, clamped at 0: uploadLoading(1) and
        // uploadLoading(0) both send 0.
        int current = 0;
        if (num > 0) {
            current = num - 1;
        }

        Intent intent = new Intent();
        // The "current" extra is text in the form done/total, for example "2/3".
        intent.putExtra("current", current + "/" + imgSize);
        intent.setAction("loading");
        sendBroadcast(intent);

    }

    /**
     * 上传提交作业的oss的key值
     */
    private void uploadOSSResult() {

        String urlName = "";

        StringBuffer urls = new StringBuffer();
        // Joins with commas and none after the last: [u1,u2,u3] gives "u1,u2,u3"; an empty list
        // gives "".
        for (int i = 0; i < imgNameList.size(); i++) {
            if (i != imgNameList.size() - 1) {
                urls.append(imgNameList.get(i) + ",");
            } else {
                urls.append(imgNameList.get(i));
            }
        }
        // The "" + prefix turns null fields into "null", while jobType is put without it and may
        // be null.
        HashMap<String, String> params = new HashMap<>();
        params.put("urls", "" + urls.toString());
        params.put("memberId", "" + regNumber);
        params.put("moduleId", "" + moduleId);
        params.put("courseCardId", "" + courseCardId);
        params.put("classId", "" + classId);
        params.put("content", "" + mDescribe);
        params.put("jobType", jobType);
        LogUtil.e("dddddddd22", moduleId);

        AESOperator.getInstance();
        // The parameter map is encrypted by AESOperator.enc, and the signature is the MD5 of that
        // encrypted text with a fixed salt appended, encoded as UTF-8; both go to the server with
        // the token.
        String parmJson = AESOperator.enc(params);
        String parmActual = parmJson + "<SIGN_SALT>";
        String sign = MD5Util.MD5Encode(parmActual, "UTF-8");
        // urlName is only written to the log; the request below carries the same values as
        // arguments.
        urlName = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/post/submit_jobs_vip_courseV2.mo?" + "params=" + parmJson + "&sign=" + sign;

        LogUtil.e("submit_jobs", urlName);

        RetrofitClient.getInstance(context).getApiService()
                .submitJobsVipCourseB(parmJson, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookShareBean>() {

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RCBookShareBean beanDaily) {
                        // The reply is handled by setRequestCallBack; a network failure broadcasts
                        // "failure" with code "66". No progress dialog is used here because the
                        // plan screen is already showing.
                        setRequestCallBack(beanDaily);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        Log.e("submit_jobs", "onFailure: " + msg);
                        uploadFailure("66");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void putVoiceJobToServices() {


        // A null or empty path sends nothing; otherwise the form fields and a single file part go
        // out as one multipart request.
        if (voiceFilePath != null && !"".equals(voiceFilePath)) {


            // The dialog is dismissed in both the success and failure callbacks.
            showProgressDialog();

            String urlParams = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/post/submit_audio_jobs_vip_courseV2.mo?";
            Map<String, RequestBody> params = new HashMap<>();
            params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));
            params.put("token", RetrofitParmsUtils.convertToRequestBody(token));
            params.put("moduleId", RetrofitParmsUtils.convertToRequestBody(moduleId));
            params.put("jobType", RetrofitParmsUtils.convertToRequestBody("" + jobType));
            params.put("content", RetrofitParmsUtils.convertToRequestBody("" + mDescribe));
            params.put("courseCardId", RetrofitParmsUtils.convertToRequestBody("" + courseCardId));
            // value is the length passed in by uploadRecordVoice, or -1 if no recording was
            // reported.
            params.put("audioLength", RetrofitParmsUtils.convertToRequestBody("" + value));

            List<File> fileList = new ArrayList<>();
            fileList.add(new File(voiceFilePath));
            List<MultipartBody.Part> partList = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);

            LogUtil.e("dddddddd22", classId + "//" + moduleId + "//" + regNumber +
                    "//" + jobType + "//" + mDescribe + "//" + new File(voiceFilePath) + "//" + value);

            LogUtil.e("submit_jobs", urlParams);
            RetrofitClient.getInstance(context).getApiService()
                    .submitAudioJobsVipVourseB(params, partList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack<RCBookShareBean>() {

                        @Override
                        public void onStart(Disposable d) {

                        }

                        @Override
                        public void onSuccess(RCBookShareBean beanDaily) {
                            dismissProgressDialog();

                            setRequestCallBack(beanDaily);
                            if (mainTopRight != null) {
                                mainTopRight.setEnabled(true);
                            }



                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                            dismissProgressDialog();
                            if (mainTopRight != null) {
                                mainTopRight.setEnabled(true);
                            }
                            // The toast shows the throwable's text followed by "//".
                            showToast(msg + "//");
                        }

                        @Override
                        public void onFinish() {

                        }
                    });


        }


    }

    /**
     * 上传作业内容
     */
    private void putTextJobToServices() {

        // Text-only jobs use the same signed endpoint as images, with urls left empty.
        showProgressDialog();

        String urlName = "";

        HashMap<String, String> params = new HashMap<>();
        params.put("urls", "");
        params.put("memberId", "" + regNumber);
        params.put("moduleId", "" + moduleId);
        params.put("content", "" + mDescribe);
        params.put("courseCardId", "" + courseCardId);
        params.put("classId", "" + classId);

        // classId is sent on the text and image paths; the voice request builds its fields without
        // it.
        params.put("jobType", jobType);
        LogUtil.e("dddddddd22", moduleId);

        AESOperator.getInstance();
        String parmJson = AESOperator.enc(params);
        String parmActual = parmJson + "<SIGN_SALT>";
        String sign = MD5Util.MD5Encode(parmActual, "UTF-8");
        urlName = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/post/submit_jobs_vip_courseV2.mo?" + "params=" + parmJson + "&sign=" + sign;

        LogUtil.e("submit_jobs", urlName);

        RetrofitClient.getInstance(context).getApiService()
                .submitJobsVipCourseB(parmJson, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookShareBean>() {

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RCBookShareBean beanDaily) {

                        dismissProgressDialog();
                        // Submit is re-enabled before the reply is handled, since
                        // setRequestCallBack may finish the screen.
                        mainTopRight.setEnabled(true);
                        setRequestCallBack(beanDaily);

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        mainTopRight.setEnabled(true);
                        Log.e("submit_jobs", "onFailure: " + msg);
                        // A network failure broadcasts "failure" with code "55".
                        uploadFailure("55");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void setRequestCallBack(RCBookShareBean resultBean) {
        // A null reply broadcasts failure code "44" and leaves the screen open; every non-null
        // reply ends with finish().
        if (resultBean == null) {
            uploadFailure("44");
        } else {

            if (resultBean != null) {
                if (resultBean.getReturnCode().equals("0")) {

                    // When the reply has no scholarship URL, a fixed rules page is passed instead.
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

                } else if ("-10".equals(resultBean.getReturnCode())) {//单点登录
                    Utils.showTokenFail(context);
                } else {
                    uploadFailure("33");
                    showToast(resultBean.getReturnMsg());
                }

            }

            // The share screen is started later by uploadSuccess's delayed runnable, after this
            // finish() call.
            finish();
        }
    }

    public void uploadSuccess(final String title, final String ImageUrl, final String scholarshipUrl) {
        // Broadcasts "zalletra" with the share image URL so listening screens learn the upload
        // finished.
        Intent intent = new Intent();
        intent.setAction("zalletra");
        intent.putExtra("imageUrl", ImageUrl);
        sendBroadcast(intent);

        // The Handler posts to the calling thread, the main thread here, and after 1000 ms opens
        // RCShareActivity with module, course card, share title, image and scholarship URL;
        // isYearCard is always sent as "3".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("dddddd", Build.VERSION.SDK_INT + "//");
                //跳转分享界面
                startActivity(new Intent(context, RCShareActivity.class)
                        .putExtra("moduleId", moduleId).putExtra("imageUrl", ImageUrl).putExtra("scholarshipUrl", scholarshipUrl)
                        .putExtra("isYearCard", "3").putExtra("courseCardId", courseCardId)
                        .putExtra("message", title));
            }
        }, 1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only editor results that carry data are handled; an editor closed without data leaves
        // the list unchanged.
        if (requestCode == REQUESTCODE_GTAFFIT && data != null) {
            String path = data.getStringExtra("key_image_path");
            Log.e("ybyby2", "--" + path);

            // "del" means the image at selEditPosition was deleted in the editor.
            if (path.equals("del")) {
                int listSize = list.size();
                // A full grid of six images has no placeholder, so one is added before removal: 6
                // entries become 7, removal leaves 5 images plus "", and setImgListDate shows the
                // add cell at index 5.
                if (listSize == MAX_IMG && !"".equals(list.get(listSize - 1))) {
                    list.add("");//提示显示添加
                }
                if (selEditPosition != -1) {

                    list.remove(selEditPosition);
                    setImgListDate();
                }

            } else {
                // Otherwise the edited file's path replaces the tapped entry and the list length
                // does not change.
                list.set(selEditPosition, path);
                adapter.notifyDataSetChanged();
            }


        }
    }


    /**
     * 从相册中选择的图片
     */
    private void initGallery() {

        // This callback is handed to galleryConfig in initViews and receives the gallery's
        // results.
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

                // A non-empty selection replaces all earlier images; a null or empty one keeps the
                // current list.
                if (photoList != null && photoList.size() > 0) {
                    llJobType.setVisibility(View.GONE);
                    rlPic.setVisibility(View.VISIBLE);
                    tvTitle.setText("已上传文件");
                    tvTitleTwo.setVisibility(View.VISIBLE);
                    mainTopRight.setSelected(true);

                    list.clear();
                    list.add("");
                    // Inserting at index 0 puts the photos before the placeholder: [p1,p2] gives
                    // [p1,p2,""].
                    list.addAll(list.size() - 1, photoList);
                    setImgListDate();

                }
            }

            @Override
            public void onCancel() {
                // Cancelling while only the placeholder exists resets the type, so submit treats
                // it as no type chosen.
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

    private void setImgListDate() {
        for (int i = 0; i < list.size(); i++) {
            Log.e("imgNumasdasdas", i + "----" + list.get(i));
        }

        int listSize = list.size();

        Log.e("imgNum", listSize + "");

        // More than MAX_IMG entries with the placeholder last means the picker returned too many
        // images. With exactly MAX_IMG + 1 entries (6 images plus ""), only the placeholder is
        // dropped. With more, every entry from index MAX_IMG on, the placeholder too, is
        // removed. In both cases the add cell is hidden and the grid is told there is no add
        // position (-2).
        if (listSize > MAX_IMG && "".equals(list.get(listSize - 1))) {

            if (listSize > MAX_IMG + 1) {
                List<String> delList = list.subList(MAX_IMG, listSize);
                delList.clear();
            } else {
                list.remove(listSize - 1);
            }
            isShowAdd = false;
            picGridView.setTheAddPosition(-2);
        } else {
            // Here the placeholder stays and the grid is told where it is, for example 3 images
            // plus "" gives listSize 4 and add position 3.
            isShowAdd = true;
            picGridView.setTheAddPosition(listSize - 1);
        }
        // Both adapter and grid learn the new add state before the redraw.
        adapter.setIshowAdd(isShowAdd);
        adapter.notifyDataSetChanged();

    }

    private void showAnimation() {
        // The animated drawable is set first, because the cast and start act on whatever drawable
        // the view holds.
        voiceImg.setImageResource(R.drawable.voice_job_anim);
        voiceAnimation = (AnimationDrawable) voiceImg.getDrawable();
        voiceAnimation.start();
    }

    private void playVoice(String filePath) {
        LogUtil.e("dddddddd", filePath + "//");

        try {
            // A tap while playing stops playback; otherwise a new player is created for the given
            // file.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                stopPlayVoice();
            } else {
                mediaPlayer = new MediaPlayer();

                mediaPlayer.setDataSource(filePath);

                // prepare() runs synchronously on the main thread; a bad path or file throws and
                // is handled in the catch below.
                mediaPlayer.prepare();

                // 播放完成回调
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        // When playback ends on its own, the player is released and the idle play
                        // icon returns.
                        mediaPlayer.release();
                        mediaPlayer = null;

                        voiceAnimation.stop();
                        voiceAnimation = null;
                        voiceImg.setImageResource(R.drawable.icon_submit_voi_play);

                    }
                });

                //开始播放
                mediaPlayer.start();

                showAnimation();
            }

        } catch (Exception e) {
            LogUtil.e("dddddddd", e + "//");
            e.printStackTrace();
            // Any failure releases the player and animation, so the next tap starts from a clean
            // state.
            stopPlayVoice();
        }
    }

    private void stopPlayVoice() {

        // Does nothing when no player or animation exists, so it can be called more than once, as
        // submit and onDestroy do.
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

    private void initRecodControl() {
        // The controller is anchored on the voice type button and given regNumber; this activity
        // receives its callbacks.
        recordController = new DailyRecordController(context, ivTypeVic, regNumber);
        recordController.setRecordControlListener(this);
        recordController.isVisibleCloseIcon(true);
        recordController.isEnabledCloseView(false);
        // One delete color and three upload colors, then three microphone icons for its states.
        recordController.setTvColor(getResources().getColor(R.color.jsweb_recorder_del_amr),
                getResources().getColor(R.color.jsweb_recorder_upload_amr),
                getResources().getColor(R.color.jsweb_recorder_upload_amr),
                getResources().getColor(R.color.jsweb_recorder_upload_amr));
        recordController.setVoiceIcon(R.drawable.btn_daily_try,
                R.drawable.btn_daily_trying,
                R.drawable.btn_daily_start);
        // Hint texts for before and during recording, and the confirm button label.
        recordController.setRecordHintStr("点击话筒,开始录音", "点击波纹,结束录音");
        recordController.setUpTvText("确定");
    }

    /**
     * Recording start and stop need no action here.
     */
    @Override
    public void startRecord() {

    }

    @Override
    public void stopRecord() {

    }

    @Override
    public void delRecordVoice() {
        if (recordController != null) {
            // Deleting the recording is handed back to the controller itself.
            recordController.delRecordVoice();
        }
    }

    @Override
    public void uploadRecordVoice(String voicePath, long value) {
        // The recording's path and length are kept for putVoiceJobToServices, then the voice row
        // is shown and the popup closed.
        voiceFilePath = voicePath;
        this.value = value;

        setTypeGoneAndVicVisicle();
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
        // Closing the popup forgets any recording and resets the type to none.
        voiceFilePath = "";
        voiceTime.setText("");
        jobSelType = 0;
    }

    /**
     * 将home键点击转给录音控制器
     */
    private void homeClickListener() {
        if (recordController != null) {
            recordController.homeClickListener();
        }
    }

    private void setTypeGoneAndVicVisicle() {
        // Swaps the chooser for the voice row, shows the length such as 12", highlights submit and
        // changes the title.
        llJobType.setVisibility(View.GONE);
        rlVoice.setVisibility(View.VISIBLE);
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
        // Playback is stopped before super.onDestroy, then the recorder controller is released and
        // cleared.
        stopPlayVoice();
        super.onDestroy();
        if (recordController != null) {
            recordController.release();
            recordController = null;
        }
    }

}
