/*
 * Lets a student hand in homework for a course chapter, either as pictures or as one voice
 * recording, with optional text sent alongside. The pictures live in list, whose last entry is an
 * empty add cell while there is room. The gallery picker, the picture editor, new intents, a saved
 * state and the server's earlier job all feed it, and setImgListDate trims it and refreshes the
 * grid. On submit, pictures upload one at a time to OSS with temporary credentials from getOssKey,
 * then their URLs go to the server in one encrypted, signed request; a recording goes up as a
 * multipart request instead. Success is posted on EventBus.
 */
package com.zalletra.main.corrrctJob.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResOSSKeyBean;
import com.zalletra.beanNew.ResUpWorkResultBean;
import com.zalletra.beanNew.ResponseCommitJobBean;
import com.zalletra.controller.DailyRecordController;
import com.zalletra.iamgeLoader.GellyImageLoader;
import com.zalletra.main.EditorImgActivity;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RCSubmitGridViewJobShowAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.FileUtil;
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
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives recording results from DailyRecordController through the RecordControlListener methods
 * near the end. jobSelType decides which submit path the top-right button takes.
 */
public class SubmitCourseJobActivity extends BaseActivity implements DailyRecordController.RecordControlListener{

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    ImageView mainTopRight;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.editJob)
    EditText editJob;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.iv_type_pic)
    ImageView ivTypePic;
    @BindView(R.id.ll_job_type)
    LinearLayout llJobType;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.pic_gridView)
    DragGridView picGridView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.video_bg)
    ImageView videoBg;
    @BindView(R.id.video_exit)
    ImageView videoExit;
    @BindView(R.id.video_play)
    ImageView videoPlay;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.linear_edit)
    MyLinearLayout linearEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_type_vid)
    ImageView ivTypeVid;
    @BindView(R.id.iv_type_vic)
    ImageView ivTypeVic;
    @BindView(R.id.voice_img)
    ImageView voiceImg;
    @BindView(R.id.voice_time)
    TextView voiceTime;
    @BindView(R.id.voice_exit)
    ImageView voiceExit;
    @BindView(R.id.viewShade)
    View viewShade;
    @BindView(R.id.rl_submit_job)
    RelativeLayout rlSubmitJob;
    @BindView(R.id.rl_load_progress)
    RelativeLayout rl_load_progress;
    @BindView(R.id.view_progress_shadow)
    View view_progress_shadow;
    @BindView(R.id.tv_load_progress)
    TextView tv_load_progress;

    /**
     * Member id read in getIntentDate. It is sent as memberId and is also part of each uploaded
     * object's name.
     */
    private String regNumber = "";
    /**
     * Session token passed with every server request made here.
     */
    private String token = "";
    /**
     * Chapter id sent as moocClassChaptersId, both when loading an earlier job and when
     * submitting.
     */
    private String chaptersid;

    private RCSubmitGridViewJobShowAdapter adapter;
    /**
     * Trimmed text of the edit box, read when submit is pressed and sent as content with either
     * kind of job.
     */
    private String mDescribe = "";
    /**
     * Picker setup; its path list is kept in step with list when pictures arrive from a restore or
     * from the server.
     */
    private GalleryConfig galleryConfig;
    /**
     * 0 means no kind chosen, 1 pictures, 2 voice. The submit button branches on it, and the
     * cancel, close and exit paths set it back to 0.
     */
    private int jobSelType = 0;
    private String titleName, courseName;
    private String TAG = "---Yancy---";

    /**
     * Message code for a downloaded picture, handled by upJobhandler.
     */
    private static final int CHANGE_UI = 0;
    /**
     * Request code for the picture editor, checked in onActivityResult.
     */
    public static final int REQUESTCODE_GTAFFIT = 124;

    /**
     * Paths or URLs shown in the grid. While there is room the last entry is the empty add cell,
     * and new pictures are inserted just before it; after setImgListDate trims a full grid it
     * holds MAX_IMG pictures and no add cell.
     */
    private List<String> list = new ArrayList<>();  //填充图片画廊的数据
    private IHandlerCallBack iHandlerCallBack;
    /**
     * True while the grid ends in an add cell. setImgListDate sets it; the item click and
     * updateJob use it to tell the add cell from a picture.
     */
    private boolean isShowAdd = true;
    /**
     * Time of the last accepted grid click, for the one-second debounce.
     */
    private long lastClick = 0;
    /**
     * Grid index of the picture sent to the editor, so its result replaces or removes that entry;
     * -1 means none.
     */
    private int selEditPosition = -1;
    /** Set when onCreate restores a saved list of pictures, which is shown as saved instead of the intent's. */
    private boolean isRestoreList = false;
    /**
     * Intent extra that intData reads both as a single path string and as a list of paths.
     */
    public static final String KEY_PATH = "key_submitjob_path";
    /**
     * Intent extra whose value ok makes intData load the job already submitted for this chapter.
     */
    public static final String KEY_PATH_LIST = "key_submitjob_path_list";
    /**
     * Largest number of pictures setImgListDate keeps when it trims the grid.
     */
    private static final int MAX_IMG = 6;

    //阿里云信息
    protected String ossAK = null;
    protected String ossSK = null;
    protected String ossToken = null;
    protected String ossExpiration = null;
    /**
     * Used both as the OSS client endpoint and as the prefix of each uploaded picture URL sent to
     * the server.
     */
    protected String endpoint = "http://oss-pic.app.example";

    protected OSS oss;
    protected OSSCredentialProvider credentialProvider;
    protected OSSAsyncTask task;
    /**
     * Full URLs of the pictures uploaded so far in the current submit, in list order; cleared
     * before each run.
     */
    protected List<String> imgNameList = new ArrayList<>();
    /**
     * Number of pictures to upload, set by updateJob. It is 0 until then, which makes
     * setLoadProgressTv show no count.
     */
    protected int imgSize;
    /*录音*/
    private MediaRecorder mMediaRecorder = null;
    /**
     * Static, so one player is shared by every instance of this screen; stopPlayVoice releases it
     * and clears the reference.
     */
    private static MediaPlayer mediaPlayer = null;  //语音播放器
    private Handler handler = new Handler();
    /**
     * Created with the activity on the main thread, so its messages are handled there. It receives
     * the pictures downloaded by imgUrlToPath.
     */
    private Handler upJobhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHANGE_UI:
                    final String url = msg.getData().getString("url");
                    final Bitmap bmp = (Bitmap) msg.obj;

                    // Saves the downloaded bitmap to a file and inserts that path before the last
                    // entry, the add cell, keeping the gallery's path list in step. Example: list
                    // [a, ""] becomes [a, p, ""].
                    String filePath = FileUtil.saveBitmap(bmp);
                    LogUtil.e("BITMAP",filePath);
                    list.add(list.size() - 1, filePath);
                    galleryConfig.getPathList().add(filePath);
                    LogUtil.e("sdadad  122", list.toString());
                    break;
            }
        }
    };
    /**
     * Set only when the user confirms leaving, so onSaveInstanceState stops saving the grid.
     */
    private boolean isDestroyActivity = false;
    /**
     * Length of the voice recording, from the recorder callback or parsed from the server's
     * audioLength; sent as audioLength, and stays -1 if neither set it.
     */
    private long value = -1;
    private DailyRecordController recordController;
    /**
     * Either the local file of a new recording or the server URL of an earlier one; playVoice and
     * the voice upload both read it.
     */
    private String voiceFilePath = null;
    /**
     * Server URL of an already submitted recording. While set, the voice submit sends this URL
     * instead of a file.
     */
    private String audioUrl = "";
    /**
     * Mirrors the progress overlay; while true, the back key and the top-left button do nothing.
     */
    private boolean isLoadingJob = false;
    Disposable disposableLoad;


    /**
     * Opens the screen with picture paths, which intData adds to the grid as a picture job.
     */
    public static void startSubmitJobActivity(Activity activity, ArrayList<String> path) {
        Intent intent = new Intent(activity, SubmitCourseJobActivity.class);
        intent.putStringArrayListExtra(KEY_PATH, path);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen in the mode that fetches this chapter's existing job from the server.
     */
    public static void startSubmitJobActivityListImg(Activity activity) {
        Intent intent = new Intent(activity, SubmitCourseJobActivity.class);
        intent.putExtra(KEY_PATH_LIST, "ok");
        activity.startActivity(intent);
    }

    /**
     * Reads the member id, token, chapter id and title stored under these keys, then sets up the
     * recorder controller, which takes the member id.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        chaptersid = StoreUtils.getProperty(context, "submit_job_key_chaptersid_save");
        titleName = StoreUtils.getProperty(context, "submit_job_key_jobname_save");
        initRecodControl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the grid paths before super.onCreate, so the list is already in place when the
        // base class builds the views. Only a list with pictures is restored; a recording is not
        // saved, so the screen then starts again from the type choice.
        if (savedInstanceState != null && savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY) != null
                && savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY).size() > 1) {
            list = savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY);
            // The editor's position is kept too, so an editor result that arrives after recreation
            // still lands on the right picture.
            selEditPosition = savedInstanceState.getInt(SAVE_EDITPOS_KEY, -1);
            isRestoreList = true;
        }
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }

    public static final String SAVE_LISTIMG_KEY = "save_listimage_key";
    private static final String SAVE_EDITPOS_KEY = "save_editposition_key";
    @Override
    public void onSaveInstanceState(Bundle outState) {
        /*屏幕选转*/
        if (!isDestroyActivity) {
            // Skipped once the user confirmed leaving. The cast holds because list is an
            // ArrayList, whether created by the field initializer or taken from the bundle.
            outState.putStringArrayList(SAVE_LISTIMG_KEY, (ArrayList<String>) list);
            outState.putInt(SAVE_EDITPOS_KEY, selEditPosition);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so later getIntent calls see the new paths.
        setIntent(intent);
        getIntent().putExtras(intent);
        ArrayList<String> path = getIntent().getStringArrayListExtra(KEY_PATH);
        Log.e("ybyby0", "--" + path);
        // New paths go in front of the last entry, so they land before the add cell when one is
        // present; setImgListDate then recounts the grid.
        if (path != null && path.size() > 0) {
            for (int i = 0; i < path.size(); i++) {
                list.add(list.size() - 1, path.get(i));
            }
        }
        setImgListDate();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_submit_coursejob;
    }

    @Override
    protected void bindViews() {
        picGridView.setMyScrollView(scrollView);
        linearEdit.setParentScrollview(scrollView);
        linearEdit.setEditeText(editJob);
        // titleName was read from storage in getIntentDate.
        mainTopTitle.setText(titleName);

        // On tablets the type choice gets 180-pixel side margins; setMargins takes pixels.
        if (Utils.isPad(context)) {
            LinearLayout.LayoutParams hint_page_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            hint_page_params.setMargins(180, 0, 180, 0);
            llJobType.setLayoutParams(hint_page_params);
        }
        // Starts with the upload overlay hidden and isLoadingJob false.
        setLoadProgressView(false);
    }

    /**
     * 正在加载作品的进度提示对话框
     */
    private void setLoadProgressView(boolean isShow) {
        // isLoadingJob follows the overlay so the back key and top-left button can check it.
        isLoadingJob = isShow;
        if (isShow) {
            view_progress_shadow.setVisibility(View.VISIBLE);
            rl_load_progress.setVisibility(View.VISIBLE);
            tv_load_progress.setVisibility(View.VISIBLE);
        } else {
            view_progress_shadow.setVisibility(View.GONE);
            rl_load_progress.setVisibility(View.GONE);
            tv_load_progress.setVisibility(View.GONE);
        }
    }

    /**
     * 正在加载作品的进度提示文字设置
     */
    private void setLoadProgressTv(int num) {
        // Shows a count only for a picture upload. Example: imgSize 3 and num 1 give completed
        // (1/3); with imgSize 0, as on a voice submit before any picture submit, only the plain
        // message shows.
        if (list != null && list.size() > 0 && imgSize > 0) {
            tv_load_progress.setText("正在上传作品\n已完成 (" + (num) + "/" + imgSize + ")");
        } else
            tv_load_progress.setText("正在上传作品");
    }

    @Override
    protected void initViews() {
        // initGallery must run first, because the builder below takes iHandlerCallBack.
        initGallery();
        // Fetches OSS credentials with show 0, so the client is built ahead of the first submit
        // without starting an upload.
        getOssKey(0);
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GellyImageLoader())    // ImageLoader 加载框架（必填）
                .iHandlerCallBack(iHandlerCallBack)     // 监听接口（必填）
                .provider("com.zalletra.main.fileProvider")   // provider (建议使用)
                .multiSelect(true)                      // 是否多选   默认：false
                .multiSelect(true, 9)        // 配置是否多选的同时 配置多选数量   默认：false ， 9
                .maxSize(MAX_IMG)                       // 配置多选时 的多选数量。    默认：9
                .crop(false)                            // 快捷开启裁剪功能，仅当单选 或直接开启相机时有效
                .crop(false, 1, 1, 500, 500)   // 配置裁剪功能的参数，   默认裁剪比例 1:1
                .isShowCamera(true)                     // 是否现实相机按钮  默认：false
                .isOpenCamera(false)                    // 直接开启相机
                .filePath("/Gallery/Pictures")          // 图片存放路径
                .build();
        // The initial "" is the add cell that every later insert goes in front of. A restored list
        // already has it, unless its grid was full.
        if (!list.contains("")) {
            list.add("");
        }
        // The adapter is built over list and galleryConfig; later changes to list reach the grid
        // through setImgListDate or notifyDataSetChanged.
        adapter = new RCSubmitGridViewJobShowAdapter(context, list, true, galleryConfig);
        picGridView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // Clicks within one second of the last accepted one are ignored, though the analytics
        // event and the stored flag are written on every click. The last cell opens the gallery
        // when it is the add cell; any other cell opens that picture in the editor, whose result
        // returns in onActivityResult under REQUESTCODE_GTAFFIT.
        picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                prop.setProperty("s_sm_submit_image", "图片编辑");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);

                StoreUtils.setProperty(context, "submit_job_key_rc", "2");
                if (System.currentTimeMillis() - lastClick > 1000) {
                    lastClick = System.currentTimeMillis();
                    selEditPosition = position;
                    if (isShowAdd && position == list.size() - 1) {
                        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(SubmitCourseJobActivity.this);
                    } else {
                        GraffitParams params = new GraffitParams();
                        params.mImagePath = list.get(position);
                        params.isFirstEditor = false;
                        EditorImgActivity.startEditorImgActivityForResult(SubmitCourseJobActivity.this, params, REQUESTCODE_GTAFFIT);
                    }
                }
            }
        });

        // Runs after a grid delete. One entry left resets the screen to the type choice with a
        // fresh add cell and no chosen kind. Five entries that end in a picture have room but no
        // add cell, so the add cell is shown again through the adapter.
        adapter.setOnAdapterItemDeleteListener(new RCSubmitGridViewJobShowAdapter.onAdapterItemDeleteListener() {
            @Override
            public void setPosition(int result) {
                LogUtil.e("ddddddddd", list.size() + "//");
                if (list.size() == 1) {
                    setSelTypeVisible(false);
                    list.clear();
                    list.add("");
                    jobSelType = 0;
                }
                if (list.size() == MAX_IMG - 1 && !list.get(list.size() - 1).equals("")) {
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

            }
        });
    }

    @Override
    protected void intData() {
        super.intData();
        // KEY_PATH is read as both a string and a string list; only one type is present, and
        // reading the other type yields null.
        String path = getIntent().getStringExtra(KEY_PATH);
        ArrayList<String> pathList = getIntent().getStringArrayListExtra(KEY_PATH);
        String imageLists = getIntent().getStringExtra(KEY_PATH_LIST);
        Log.e("ybyby1", "--" + path);

        // A restored list of pictures is shown as saved, with the gallery's path list in step with
        // it. Otherwise three ways in: a single local picture path, a list of picture paths, or
        // the "ok" flag, which loads the job already submitted for this chapter from the server.
        if (isRestoreList) {
            jobSelType = 1;
            setSelTypeVisible(true);
            // subList leaves out the last entry, the add cell that initViews ensures.
            galleryConfig.getPathList().addAll(list.subList(0, list.size() - 1));
            setImgListDate();
        } else if (path != null && !"".equals(path)) {
            // A single path is inserted before the add cell; the type choice stays visible.
            list.add(list.size() - 1, path);
            setImgListDate();
            llJobType.setVisibility(View.VISIBLE);
        } else if (pathList != null && pathList.size() > 0) {
            jobSelType = 1;
            setSelTypeVisible(true);
            for (int i = 0; i < pathList.size(); i++) {
                list.add(list.size() - 1, pathList.get(i));
            }
            setImgListDate();
        } else if (imageLists != null && "ok".equals(imageLists)) {
            // The shade stays up and the type choice hidden until the server answers.
            showProgressDialog();
            getDataFromServerImgList();
            llJobType.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the top bar and the type controls. The submit case disables the button first so it
     * cannot fire twice, and the branches that start no work enable it again.
     */
    @OnClick({2131297841, 2131299561, 2131297462, 2131297463, 2131297464, 2131299878, 2131297844, 2131298430})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                if (!isLoadingJob) {
                    // Drops the recorder reference and shows the leave dialog, but only while no
                    // upload runs.
                    if (mMediaRecorder != null)
                        mMediaRecorder = null;

                    prop.setProperty("s_sm_submit_image", "返回按钮");
                    StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                    closeActivityHintDialog();
                }
                break;
            case R.id.main_top_right:
                mainTopRight.setEnabled(false);
                stopPlayVoice();
                mDescribe = editJob.getText().toString().trim();
                // Text alone is not a job: with no kind chosen, empty text gives the
                // pictures-required message and non-empty text only enables the button again.
                if (TextUtils.isEmpty(mDescribe) && jobSelType == 0) {
                    showToast("作品必须包含图片！");
                    mainTopRight.setEnabled(true);
                } else {
                    if (jobSelType == 1) {
                        updateJob();
                    } else if (jobSelType == 2) {
                        stopPlayVoice();
                        putVoiceJobToServices();
                    } else {
                        mainTopRight.setEnabled(true);
                    }
                }
                break;
            case R.id.iv_type_pic:
                jobSelType = 1;
                galleryConfig.getBuilder().build();
                // jobSelType is set before the picker opens; onCancel sets it back to 0 if the
                // grid still holds only the add cell.
                GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
                break;
            case R.id.iv_type_vic:
                jobSelType = 2;
                // closePopWindow sets jobSelType back to 0 if the recorder popup is dismissed
                // without a recording.
                if (recordController != null) {
                    recordController.recorderPopupWindow();
                }
                break;
            case R.id.rl_voice:
                // String concatenation turns a null path into the text null before playVoice gets
                // it.
                playVoice("" + voiceFilePath);
                break;
            case R.id.voice_exit:
                // Clears both the recording and the server audio URL, so the next voice submit
                // needs a new recording.
                stopPlayVoice();
                llJobType.setVisibility(View.VISIBLE);
                rlVoice.setVisibility(View.GONE);
                tvTitle.setText("选择上传方式");
                voiceFilePath = "";
                audioUrl = "";
                voiceTime.setText("");
                jobSelType = 0;
                break;
        }
    }

    /**
     * Loads the job already submitted for chaptersid. The params map is AES-encrypted, and sign is
     * the MD5 of the encrypted text followed by a fixed string; the call sends both with the
     * token, and its callbacks run on the main thread.
     */
    private void getDataFromServerImgList() {
        viewShade.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("moocClassChaptersId", chaptersid);
        map.put("memberId", regNumber);
        LogUtil.e("moocClassChaptersId", chaptersid);
        AESOperator.getInstance();
        String params = AESOperator.enc(map);

        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/works_set/query/get_studentjob_details.mo?params=" + params + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().getStudentjobDetails(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseCommitJobBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the subscription with the inherited disposables collection.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseCommitJobBean jobListBean) {
                        dismissProgressDialog();
                        if (jobListBean == null) {
                            viewShade.setVisibility(View.GONE);
                        } else if (jobListBean.getReturnCode().equals("0")) {
                            viewShade.setVisibility(View.GONE);
                            String content = jobListBean.getData().getContent();
                            if (content != null && !"".equals(content))
                                editJob.setText(content);

                            audioUrl = jobListBean.getData().getAudioUrl();
                            // A non-empty audioUrl means a voice job: the recording is shown and
                            // played from its URL, and a resubmit sends that URL rather than a
                            // file.
                            if (!TextUtils.isEmpty(audioUrl)) {
                                jobSelType = 2;
                                rlVoice.setVisibility(View.VISIBLE);
                                llJobType.setVisibility(View.GONE);
                                // audioLength must be an integer string; parseInt throws
                                // otherwise.
                                value = Integer.parseInt(jobListBean.getData().getAudioLength());
                                voiceFilePath = jobListBean.getData().getAudioUrl();
                                voiceTime.setText(jobListBean.getData().getAudioLength());
                                tvTitle.setText("已上传文件");

                            } else {
                                // Otherwise it is a picture job. The image URLs are downloaded
                                // into local files, because ossUpload uploads list entries as file
                                // paths.
                                jobSelType = 1;
                                ArrayList<String> imageLists = new ArrayList<>();
                                for (int i = 0; i < jobListBean.getData().getImgList().size(); i++) {
                                    imageLists.add(jobListBean.getData().getImgList().get(i).getImgUrl());
                                }

                                showProgressDialog();
                                imgUrlToPath(imageLists);
                            }
                        } else {
                            // Any other return code shows the type choice for a new job.
                            viewShade.setVisibility(View.GONE);
                            llJobType.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        if (viewShade != null)
                            viewShade.setVisibility(View.GONE);
                        dismissProgressDialog();
                        showToast("网络不给力！请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Downloads each URL in the background. Only entries containing the https scheme prefix are
     * fetched, and only responses with code 200 are decoded; each bitmap goes to upJobhandler,
     * which saves and inserts it on the main thread. Failures are logged and skipped, so the grid
     * can end up with fewer pictures than the server listed.
     */
    private void imgUrlToPath(ArrayList<String> imageLists) {
        new MyAsyncTask() {
            @Override
            public void preTask() {

            }

            @Override
            public void doInBack() {
                if (imageLists != null && imageLists.size() > 0) {
                    for (int y = 0; y < imageLists.size(); y++) {
                        //判断是服务里面拿到的

                        if (imageLists.get(y).contains("https://")) {
                            final String pathUrl = imageLists.get(y);
                            HttpURLConnection conn = null;
                            try {
                                //new一个URL对象
                                URL url = new URL(pathUrl);
                                //打开链接
                                conn = (HttpURLConnection) url.openConnection();
                                //设置请求方式为"GET"
                                conn.setRequestMethod("GET");
                                conn.connect();
                                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    //InputStream，将该输入流转为Bitmap
                                    InputStream is = conn.getInputStream();
                                    BitmapFactory.Options opt = new BitmapFactory.Options();
                                    // RGB_565 stores two bytes per pixel instead of four, halving
                                    // the decoded size.
                                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                                    opt.inPurgeable = true;
                                    opt.inInputShareable = true;
                                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
                                    is.close();

                                    Message msg = new Message();
                                    Bundle b = new Bundle();
                                    msg.what = CHANGE_UI;
                                    b.putString("url", pathUrl);
                                    LogUtil.e("sdadad", pathUrl);
                                    msg.obj = bitmap;
                                    // Reads the field into a local and checks it, since onDestroy
                                    // sets it to null.
                                    Handler h = upJobhandler;
                                    if (h != null) {
                                        h.sendMessage(msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.e("sdadad  error", e.toString());
                            } finally {
                                if (conn != null)
                                    conn.disconnect();
                            }
                        }
                    }
                }
            }

            @Override
            public void postTask() {
                // If list holds more than the add cell by now, the picture area replaces the type
                // choice; setImgListDate then refreshes the grid either way.
                if (viewShade != null)
                    viewShade.setVisibility(View.GONE);
                dismissProgressDialog();
                if (list.size() > 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setSelTypeVisible(true);
                        }
                    });
                }
                setImgListDate();
            }
        }.execute();
    }

    /**
     * Fetches temporary OSS credentials into the four oss fields. show 0 only builds the client;
     * show 1, from updateJob, goes on to start the upload. On an error code or a failure with show
     * 1, the submit button is enabled again.
     */
    private void getOssKey(int show) {
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/get/app_oss_access_authority.mo?token=" + token;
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
                    public void onSuccess(ResOSSKeyBean ossKeyBean) {
                        if (ossKeyBean != null) {
                            if (ossKeyBean.getReturnCode().equals("0")) {
                                ResOSSKeyBean.DataBean date = ossKeyBean.getData();
                                ossAK = date.getAccessKeyId();
                                ossSK = date.getAccessKeySecret();
                                ossToken = date.getSecurityToken();
                                ossExpiration = date.getExpiration();

                                createOSS(show);
                            } else {
                                showToast(ossKeyBean.getReturnMsg());
                                if (show == 1 && mainTopRight != null)
                                    mainTopRight.setEnabled(true);
                            }
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        if (show == 1 && mainTopRight != null)
                            mainTopRight.setEnabled(true);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 创建oss
     *
     * @param show : 0：初始化；1：触发操作
     */
    public void createOSS(final int show) {
        // The provider builds the token from the four credential fields each time the SDK asks for
        // one; if that constructor throws, it returns null.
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
        // A new client replaces any earlier one, so a later getOssKey call puts the fresh
        // credentials in use.
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
        if (show == 1) {
            judgeHaveDescribe();
        }
    }

    /**
     * 更新作品
     */
    private void updateJob() {
        // One entry or fewer means only the add cell is left, so there is nothing to upload.
        if (list.size() <= 1) {
            showToast("请添加图片");
            mainTopRight.setEnabled(true);
        } else {
            // imgSize leaves out the add cell. Example: [a, b, c, ""] gives 3; a full grid of 6
            // pictures gives 6.
            if (isShowAdd && "".equals(list.get(list.size() - 1)))
                imgSize = list.size() - 1;
            else
                imgSize = list.size();

            // Without credentials yet, getOssKey(1) fetches them and then starts the upload itself
            // through createOSS.
            if (ossAK == null || "".equals(ossAK)) {
                showToast("请求数据中，请稍等...");
                mainTopRight.setSelected(false);
                getOssKey(1);
            } else
                judgeHaveDescribe();
        }
    }

    /**
     * 开始上传图片并显示进度
     */
    private void judgeHaveDescribe() {
        LogUtil.e("submit_jobs", StringUtils.getNetwork(context) + "/"
                + StringUtils.getLocalIpAddress(context) + "/"
                + StringUtils.getSystemVersion() + "/"
                + StringUtils.getSystemModel() + "/"
                + StringUtils.getDeviceBrand());
        // Cleared so a retry after a failure does not repeat earlier URLs. ossUpload(0) only
        // starts the first upload; the rest continue in the SDK callbacks while the overlay is
        // shown.
        imgNameList.clear();
        ossUpload(0);
        if (mainTopRight != null)
            mainTopRight.setEnabled(true);
        setLoadProgressView(true);
        setLoadProgressTv(0);
    }

    /**
     * 将作品图片上传到ossserver
     */
    public void ossUpload(final int numO) {
        LogUtil.e("submit_jobs", "ossUpload");
        // Uploads list entry numO as a local file. Each success records the URL and starts the
        // next index, so pictures go up one at a time in order; after index imgSize - 1 the URLs
        // are sent by uploadOSSResult. A failure ends the chain.
        if (list != null && list.size() > numO) {
            long times = new Date().getTime();
            // The object name is homework/, a time string from TimeUtils, regNumber, the index and
            // a fixed suffix. Example: index 2 for member R ends in R28.jpg.
            final String imgName = "homework/" + TimeUtils.ossLongToData(times) + regNumber + numO + "8.jpg";
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest("ysx-pic", imgName, "" + list.get(numO));
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize + "/" + numO + "/" + imgName);
                }
            });

            if (oss != null && put != null) {
                task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        LogUtil.e("submit_jobs", "task_" + imgName + "//_" + numO + "//_//_" + imgSize);
                        // pos is how many pictures are done. Example: with imgSize 3, numO 2 gives
                        // pos 3, so the chain ends and the URLs are submitted.
                        final int pos = numO + 1;
                        // The progress text is set via runOnUiThread because this callback comes
                        // from the SDK rather than the UI.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //刷新UI
                                uploadLoading(pos);
                            }
                        });
                        // The stored URL is endpoint, a slash and the object name.
                        imgNameList.add(endpoint + "/" + imgName);
                        if (pos < imgSize)
                            ossUpload(pos);
                        else
                            uploadOSSResult();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        LogUtil.e("submit_jobs", "onFailure_" + request.toString());
                        // Only the overlay is hidden and a toast shown; pictures already uploaded
                        // stay on OSS, and the next submit starts again from index 0.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadFailure("11");
                            }
                        });
                        // 请求异常
                        if (request != null) {
                            Log.e("submit_jobs", "RawMessage(request)" + request.toString());
                        }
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
            } else {
                // Without a client the chain stops here.
                Log.e("PutObject", "oss: " + oss + " /totalSize: " + put);
                uploadFailure("22");
            }
        }
    }

    /**
     * Description：加载错误处理
     */
    public void uploadFailure(String code) {
        // Hides the overlay, which also clears isLoadingJob, and shows a retry toast whatever code
        // is passed.
        setLoadProgressView(false);
        showToast("上传失败，请重试");
    }

    /**
     * 设置进度条
     */
    public void uploadLoading(int numO) {
        // Shows one less than the done count. Example: after the first of three uploads pos is 1
        // and the text shows 0/3.
        setLoadProgressTv(numO > 0 ? (numO - 1) : 0);
    }

    /**
     * 提交作品时显示加载进度
     */
    public void uploadJobLoading() {
        // Used when the voice request starts; the text shows no count unless an earlier picture
        // submit set imgSize.
        if (mainTopRight != null)
            mainTopRight.setEnabled(true);
        setLoadProgressView(true);
        setLoadProgressTv(0);
    }

    /**
     * 提交作品信息到服务器
     */
    private void uploadOSSResult() {
        LogUtil.e("submit_jobs", "uploadOSSResult");
        // Joins the URLs with commas and no trailing comma. Example: [u1, u2] gives u1,u2.
        StringBuffer urls = new StringBuffer();
        for (int i = 0; i < imgNameList.size(); i++) {
            if (i != imgNameList.size() - 1) {
                urls.append(imgNameList.get(i) + ",");
            } else {
                urls.append(imgNameList.get(i));
            }
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + regNumber);
        map.put("moocClassChaptersId", "" + chaptersid);
        map.put("content", "" + mDescribe);
        map.put("urls", "" + urls.toString());

        AESOperator.getInstance();
        // Encrypted and signed the same way as in getDataFromServerImgList.
        String params = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v2/mobile/works_set/post/submit_jobs.mo?params=" + params + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().submitJobs(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResUpWorkResultBean>() {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResUpWorkResultBean responseData) {
                        setRequestCallBack(responseData);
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

    /**
     * Submits a voice job as a multipart request. A new recording, where audioUrl is empty, sends
     * the file; one loaded from the server sends audioUrl and no file part. With no recording path
     * nothing is sent and the button is enabled again.
     */
    private void putVoiceJobToServices() {
        LogUtil.e("submit_jobs", "putVoiceJobToServices");
        if (voiceFilePath != null && !"".equals(voiceFilePath)) {
            String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/post/submit_audio_jobs.mo?";
            LogUtil.e("submit_jobs", url);
            LogUtil.e("submit_jobs", regNumber + "//" + chaptersid);
            LogUtil.e("submit_jobs", mDescribe + "/" + new File(voiceFilePath) + "//" + value);

            Map<String, RequestBody> params = new HashMap<>();
            params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));
            params.put("moocClassChaptersId", RetrofitParmsUtils.convertToRequestBody(chaptersid));
            params.put("content", RetrofitParmsUtils.convertToRequestBody(mDescribe));
            params.put("audioLength", RetrofitParmsUtils.convertToRequestBody(value + ""));

            List<File> fileList = new ArrayList<>();
            List<MultipartBody.Part> partList = new ArrayList<>();

            if (TextUtils.isEmpty(audioUrl)) {
                fileList.add(new File(voiceFilePath));
                partList = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);
            } else {
                params.put("audioUrl", RetrofitParmsUtils.convertToRequestBody(audioUrl));
            }

            RetrofitClient.getInstance(context).getApiService().submitAudioJobs(params, partList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack<ResUpWorkResultBean>() {
                        @Override
                        public void onStart(Disposable d) {
                            // Shows the overlay as the request begins.
                            uploadJobLoading();
                        }

                        @Override
                        public void onSuccess(ResUpWorkResultBean responseData) {
                            setRequestCallBack(responseData);
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                            if (mainTopRight != null)
                                mainTopRight.setEnabled(true);
                            uploadFailure("55");
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        } else if (mainTopRight != null) {
            mainTopRight.setEnabled(true);
        }
    }

    /**
     * 请求网络回调
     *
     * @param resultBean
     */
    private void setRequestCallBack(ResUpWorkResultBean resultBean) {
        LogUtil.e("submit_jobs", "ok_" + resultBean.getReturnCode());
        if (resultBean == null) {
            uploadFailure("44");
        } else if (resultBean.getReturnCode().equals("0")) {
            uploadSuccess(resultBean.getData());
        } else if (resultBean.getReturnCode().equals("11")) {
            setLoadProgressView(false);
            showToast("作品已被批改");
        } else {
            uploadFailure("33");
            showToast(resultBean.getReturnMsg());
        }
    }

    /**
     * 上传作品完成
     */
    public void uploadSuccess(ResUpWorkResultBean.DataBean dataBean) {
        // Posts the result data under this event key for subscribers elsewhere, then resets the
        // stored submit_job_key_rc flag, which a grid click sets to 2, back to 0.
        MessageEvent messageEvent =
                new MessageEvent("correct_student_loadjob_ok_goto_fusionfragment_key");
        messageEvent.setDataBean(dataBean);
        EventBus.getDefault().post(messageEvent);
        putDownActivity();
        StoreUtils.setProperty(context, "submit_job_key_rc", "0");
    }

    /**
     * 在这里获取返回数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 涂鸦描述
         */
        if (requestCode == REQUESTCODE_GTAFFIT && data != null) {
            // The editor returns key_image_path: the text del removes the picture at
            // selEditPosition, and any other value replaces it with the edited file.
            String path = data.getStringExtra("key_image_path");
            Log.e("submitCourse", "--" + path);
            if (path.equals("del")) {
                int listSize = list.size();
                // A full grid has no add cell, so one is appended before the removal. Example: 6
                // pictures become 6 plus the add cell, then 5 plus the add cell.
                if (listSize == MAX_IMG && !"".equals(list.get(listSize - 1)))
                    list.add("");
                if (selEditPosition != -1) {
                    list.remove(selEditPosition);
                    setImgListDate();
                }
            } else {
                // Relies on selEditPosition holding the index set by the click that opened the
                // editor.
                list.set(selEditPosition, path);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Description：设置上传图片控件
     */
    private void initGallery() {
        // Gallery callbacks. A non-empty selection replaces the whole grid: list is rebuilt as the
        // chosen paths followed by the add cell, then trimmed by setImgListDate.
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
                if (photoList != null && photoList.size() > 0) {
                    setSelTypeVisible(true);

                    list.clear();
                    list.add("");
                    // list.size() - 1 is 0 here, so the paths go in front of the add cell.
                    // Example: [p1, p2] gives [p1, p2, ""].
                    list.addAll(list.size() - 1, photoList);
                    setImgListDate();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling with no pictures returns to no chosen kind.
                if (list != null && list.size() == 1)
                    jobSelType = 0;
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
     * true swaps the type choice for the picture area and marks the submit button selected; false
     * restores the choice and leaves the button's selected state as it was. Each view is
     * null-checked, as async callbacks call this too.
     */
    private void setSelTypeVisible(boolean b) {
        if (b) {
            if (llJobType != null)
                llJobType.setVisibility(View.GONE);
            if (rlPic != null)
                rlPic.setVisibility(View.VISIBLE);
            if (tvTitle != null)
                tvTitle.setText("已上传文件");
            if (tvTitleTwo != null)
                tvTitleTwo.setVisibility(View.VISIBLE);
            if (mainTopRight != null)
                mainTopRight.setSelected(true);
        } else {
            if (llJobType != null)
                llJobType.setVisibility(View.VISIBLE);
            if (rlPic != null)
                rlPic.setVisibility(View.GONE);
            if (tvTitle != null)
                tvTitle.setText("选择作品方式");
            if (tvTitleTwo != null)
                tvTitleTwo.setVisibility(View.GONE);
        }
    }

    /**
     * 设置GridView的数据
     */
    private void setImgListDate() {
        for (int i = 0; i < list.size(); i++) {
            Log.e("imgNumasdasdas", (i) + "----" + list.get(i));
        }

        // Trims the grid when it ends in the add cell and has more than MAX_IMG entries: exactly
        // MAX_IMG + 1 drops only the add cell, more keeps the first MAX_IMG. Example: 8 pictures
        // plus the add cell, 9 entries, becomes the first 6 pictures with no add cell and add
        // position -2. Otherwise the add cell is taken to be the last index.
        int listSize = list.size();
        Log.e("imgNum", listSize + "");
        if (listSize > MAX_IMG && "".equals(list.get(listSize - 1))) {
            if (listSize > (MAX_IMG + 1)) {
                // subList is a view, so clearing it removes those entries from list itself.
                List<String> delList = list.subList(MAX_IMG, listSize);
                delList.clear();
            } else {
                list.remove(listSize - 1);
            }

            isShowAdd = false;
            if (picGridView != null)
                picGridView.setTheAddPosition(-2);
        } else {
            isShowAdd = true;
            if (picGridView != null)
                picGridView.setTheAddPosition(listSize - 1);
        }

        adapter.setIshowAdd(isShowAdd);
        adapter.notifyDataSetChanged();
    }

    private AnimationDrawable voiceAnimation = null;

    /**
     * Swaps in the animation drawable and starts it; voiceAnimation is kept so stopPlayVoice and
     * the completion listener can stop it.
     */
    private void showAnimation() {
        voiceImg.setImageResource(R.drawable.voice_job_anim);
        voiceAnimation = (AnimationDrawable) voiceImg.getDrawable();
        voiceAnimation.start();
    }

    /**
     * Toggles playback: a tap while playing only stops it; otherwise any old player is released
     * and a new one prepared for filePath, which may be a local file or a URL.
     */
    private void playVoice(String filePath) {
        LogUtil.e("dddddddd", filePath + "//");
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                stopPlayVoice();
            } else {
                stopPlayVoice();
                mediaPlayer = new MediaPlayer();
                // prepareAsync() loads a remote URL off the calling thread; playback starts once it
                // is prepared.
                mediaPlayer.setDataSource(filePath);//播放ossUrl
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        showAnimation();
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        stopPlayVoice();
                        return true;
                    }
                });
                mediaPlayer.prepareAsync();
                // Completion releases the player and restores the play icon, as stopPlayVoice
                // does.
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
            }
        } catch (Exception e) {
            // Any exception during setup, such as a data source that cannot be opened, releases
            // the player and resets the icon.
            stopPlayVoice();
            LogUtil.e("dddddddd", e + "//");
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no player or animation exists, so it can be called before any playback.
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
     * 录音控件
     */
    private void initRecodControl() {
        // The controller is tied to the voice type button and reports back through this activity's
        // RecordControlListener methods.
        recordController = new DailyRecordController(context, ivTypeVic, regNumber);
        recordController.setRecordControlListener(this);
        recordController.isVisibleCloseIcon(true);
        recordController.isEnabledCloseView(false);
        recordController.setTvColor(getResources().getColor(R.color.jsweb_recorder_del_amr), getResources().getColor(R.color.jsweb_recorder_upload_amr),
                getResources().getColor(R.color.jsweb_recorder_upload_amr), getResources().getColor(R.color.jsweb_recorder_upload_amr));
        recordController.setVoiceIcon(R.drawable.btn_daily_try, R.drawable.btn_daily_trying, R.drawable.btn_daily_start);
        recordController.setRecordHintStr("点击话筒,开始录音", "点击波纹,结束录音");
        recordController.setUpTvText("确定");
    }

    @Override
    public void startRecord() {

    }

    @Override
    public void stopRecord() {

    }

    @Override
    public void delRecordVoice() {
        //删除音频录音
        if (recordController != null) {
            recordController.delRecordVoice();
        }
    }

    /**
     * Called when the user confirms a recording: keeps its path and length, shows the voice row
     * and closes the popup.
     */
    @Override
    public void uploadRecordVoice(String voicePath, long value) {
        //上传音频录音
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

    /**
     * Dismissing the recorder discards the path and returns to no chosen kind.
     */
    @Override
    public void closePopWindow() {
        voiceFilePath = "";
        voiceTime.setText("");
        jobSelType = 0;
    }

    private void homeClickListener() {
        if (recordController != null) {
            recordController.homeClickListener();
        }
    }

    private void setTypeGoneAndVicVisicle() {
        llJobType.setVisibility(View.GONE);
        rlVoice.setVisibility(View.VISIBLE);
        // The length is shown followed by a double-quote mark.
        voiceTime.setText(value + "\"");
        mainTopRight.setSelected(true);
        tvTitle.setText("已上传文件");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("ddddddd", "dasjkdakdja11");
    }

    /**
     * A first back press is always consumed: it opens the leave dialog unless an upload is
     * running. Repeats from a held key go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (!isLoadingJob)
                closeActivityHintDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出activity时的提示框
     */
    private void closeActivityHintDialog() {
        // Not cancelable, so the user must pick: the left button keeps the screen, the right one
        // marks it as leaving and finishes it.
        DialogDoubleHelper dialog = new DialogDoubleHelper(context);
        dialog.setCancelable(false);
        dialog.setTitleVisable(true);
        dialog.setMsgTxt("取消本次作品提交?");
        dialog.setLeftTxt("继续提交");
        dialog.setRightTxt("确定取消");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {
                // Set before finish so onSaveInstanceState no longer stores the grid.
                isDestroyActivity = true;
                dialog.dismiss();
                SubmitCourseJobActivity.this.finish();
            }
        });
        dialog.show();
    }

    private void putDownActivity() {

    }

    @Override
    protected void onDestroy() {
        // Stops playback, drops pending messages, nulls upJobhandler so downloads still running
        // send nothing, and releases the recorder.
        stopPlayVoice();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (upJobhandler != null) {
            upJobhandler.removeCallbacksAndMessages(null);
            upJobhandler = null;
        }

        if (recordController != null) {
            recordController.release();
            recordController = null;
        }

        if (disposableLoad != null) {
            disposableLoad.dispose();
        }

        super.onDestroy();
    }
}
