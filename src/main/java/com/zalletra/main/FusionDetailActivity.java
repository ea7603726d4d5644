/*
 * Shows one posted work (author, text, pictures, audio, likes and a teacher's reading-level
 * rating) above a pull-to-refresh comment list. From that list the viewer can like, share, comment
 * or reply by text or voice. On first load the detail and teacher-comment requests run together,
 * and whichever returns second puts teacher comments ahead of ordinary ones in commList and draws
 * the screen. Posting, replying, deleting and liking each trigger a reload, and new counts go back
 * to the opening list by broadcast. Voice comments are recorded to a temp AMR file, previewed,
 * then uploaded as multipart.
 */
package com.zalletra.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.FusionGpcogGridviewAdapter;
import com.zalletra.adapters.FusionMyGridViewAdapter;
import com.zalletra.adapters.FusionPinglunAdapter;
import com.zalletra.adapters.FusionVoicePlayClickListener;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResFusionCommListEntity;
import com.zalletra.beanNew.ResFusionDetailBean;
import com.zalletra.beanNew.ResFusionImgListEntity;
import com.zalletra.beanNew.ResFusionResultComBean;
import com.zalletra.beanNew.ResFusionTeacherCommitListBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.UApplications;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.main.yearCardCourse.activity.RCSubmitJobActivityNew;
import com.zalletra.main.yearCardCourse.activity.RcyDKSubmitJobActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.KeyboardChangeListener;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.PermissionUtils;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.MyGridView;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both pull directions report here. Pulling down only ends the refresh animation, while pulling up
 * loads the next page of ordinary comments through getComListFromServer.
 */
public class FusionDetailActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private PullToRefreshView main_pull_refresh;
    private ListView listView;
    private TextView main_top_title;
    private ImageButton main_top_left;
    private ImageView main_img_right;
    private EditText et_comment;
    /**
     * Holds the CharSequence handed to beforeTextChanged, and afterTextChanged measures it to
     * enforce the 1000-character limit.
     */
    private CharSequence temp;
    /**
     * Selection bounds are read after each edit; editEnd is the cursor position that the
     * over-limit cut works back from.
     */
    private int editStart;
    private int editEnd;
    private TextView tijiao_comment;
    /**
     * Header view inflated in bindViews and attached to listView as its header, so every header
     * widget is looked up from it rather than from the activity layout.
     */
    private View view;
    /**
     * Footer holding the amend-work button. It is attached only for the author's own year-card
     * work, or when typeWSB is "y".
     */
    private View footView;
    //头部的一些控件
    private CircleImageView image_head;
    private TextView tv_show_time, tv_name, tv_class, tv_title, tv_detail, tv_zan_men, tv_praise_num, tv_commit_num;
    private ImageView img_zan, img_zan_two, img_text, img_yuyin, voice_img, img_yuyin_input, img_only_one;
    private TextView tv_go_commit, tv_detail_cont, tv_detail_time;
    private LinearLayout linear_layout_text_input, linear_layout_yuyin, linear_layout_text;
    private MyGridView mygridview;
    private RelativeLayout rel_praise, rl_fusion_feard, rl_voice, rel_gongdugongping, rl_praise_num;

    private TextView voice_time;
    /**
     * Latest detail response. dataEntity below is its data part and stays null until a detail
     * response with return code "0" arrives, which is why click handlers and setDataView test it
     * first.
     */
    private ResFusionDetailBean fusionDetailBean;
    /**
     * Latest comment-list response, replaced on every successful getComListFromServer call before
     * its return code is checked.
     */
    private ResFusionResultComBean comDetailBean;
    private ResFusionDetailBean.DataBean dataEntity;
    /**
     * Held per screen, so every open detail screen keeps its own lists. The rule
     * kept across all reloads is that the first commTeacherList.size() entries are the teacher
     * comments and the ordinary comments follow. The adapter, the reply refresh and every
     * selPosition value rely on that prefix.
     */
    private List<ResFusionCommListEntity> commList = new ArrayList<>();//评论的集合
    private List<ResFusionCommListEntity> commTeacherList = new ArrayList<>();//老师评论的集合

    private int pageSize = 10;
    private FusionPinglunAdapter adapter;
    /**
     * Replaced by the work's own image list in gotoImgShow just before that list is handed to the
     * viewer.
     */
    private List<ResFusionImgListEntity> imgList = new ArrayList<>();
    /**
     * Rebuilt from the image URLs whenever setDataView sees at least one image; with no images its
     * earlier contents stay as they were.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    private FusionMyGridViewAdapter gridViewAdapter;
    /**
     * True while a comment-list request is in flight. onFooterRefresh will not start another page
     * load until a response or a failure clears it.
     */
    private boolean refresh = false;
    /**
     * Logged-in member id read from storage. intData and onResume replace an empty or missing
     * value with "0", so requests made after those points send "0" for a guest.
     */
    String regNumber = null;
    /**
     * Session token, re-read on every resume and sent with posting, liking, rating and deleting
     * requests.
     */
    String token = null;

    /**
     * Static, so the value is shared by every instance of this screen. showMyKeyBoard sets it, and
     * the close-reply button or a sent reply clears it. The submit handlers read it to choose
     * replyComment over tijiaoComment.
     */
    private static boolean isReply = false;//用于判断当前是否是回复
    /**
     * Index in commList of the comment being replied to. Because teacher comments come first, an
     * index below commTeacherList.size() marks a teacher comment, so the reply refresh reloads the
     * teacher list instead of the ordinary one. It also sets the scroll target after reply and
     * delete reloads.
     */
    private static int position = -1;//用于回复的时候
    /**
     * Index into that comment's reply list, or -1 for a reply to the comment itself. replyComment
     * picks the receiver and the comment id from the matching entry.
     */
    private static int relPosition; //用于回复回复的时候

    //语音
    private RelativeLayout rel_micimage;
    /**
     * Level indicator inside the recording panel. updateMicStatus changes it while recording, and
     * stopRec resets it to the quietest image.
     */
    private ImageView micImage;
    /**
     * Five microphone level images, indexed by updateMicStatus with index 0 the quietest.
     */
    private Drawable[] micImages;
    private RelativeLayout rel_post_play;
    private TextView tv_quxiao, tv_postluyin, tv_play_luyin, tv_chonglu;
    /**
     * Non-null only from startRec until stopRec, and updateMicStatus keeps polling while it is
     * set.
     */
    private MediaRecorder mMediaRecorder = null;
    private TextView tv_luyin, tv_tishi;
    private Chronometer chronometer;
    public String playMsgId;
    /**
     * Absolute path of the latest recording. startRec sets it; it is cleared when the take is
     * discarded, cancelled by sliding up, or uploaded. Preview playback, resume playback and the
     * voice upload all read it.
     */
    private String pathPlayer = null;
    public static final String IMAGE_PATH = "zalletra";
    /**
     * These paths are resolved once, when the class loads, from the external storage root at that
     * moment.
     */
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL, "voice/fusionvoice/amr");
    private ImageView img_close_reply;
    /**
     * Shows "回复" plus the reply target's name while reply mode is on; showMyKeyBoard fills it.
     */
    private TextView tv_reply_name;
    private RelativeLayout rel_reply_close;
    /**
     * Static player shared by the recording preview and the work's own audio, so starting either
     * one releases the other. onDestroy releases it.
     */
    private static MediaPlayer mediaPlayer = null;

    private int theP;
    /**
     * Row that setCommDateListView scrolls to after the adapter is rebuilt, and each reload path
     * sets it before drawing. ListView positions count the header view as row 0.
     */
    int selPosition;
    /**
     * Chronometer text captured when a press ends. It is sent as timeLength with a voice comment
     * and reset to empty at each new press.
     */
    private String voiceTime = "";
    private View line_white;
    //判断用户是否被禁言
    public static boolean isBannedToPost = false;
    //Gpcog控件
    private RelativeLayout rel_gpcog;
    /**
     * Shows the chosen reading-level name, or the not-rated text; setGpcogData fills it.
     */
    private TextView tv_level;
    private TextView tv_amend;

    /**
     * Count taken from the intent. When it is 2 or more and the origin is oneTone, amending the
     * work shows the hint dialog before the submit screen.
     */
    private int recordNum;

    //作品详情和老师评论是否已经返回
    private boolean allDateIsOK = false;
    /**
     * Set on the first response, success or failure, and never cleared.
     */
    private boolean teacherDateIsOK = false;

    /**
     * Reads the stored login state and every intent extra the screen depends on, and registers for
     * EventBus messages; onDestroy unregisters. isRcJob and recordNum default to 0 when the extras
     * are absent.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        EventBus.getDefault().register(this);
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        // Stored identity. A value of "3" makes a newly posted comment reload the teacher list
        // rather than the ordinary list.
        mIdentity = StoreUtils.getProperty(context, "type");
        token = StoreUtils.getProperty(context, "token");
        authorMemberId = getIntent().getStringExtra("authorMemberId");
        timelineId = getIntent().getStringExtra("timelineId");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        jobType = getIntent().getStringExtra("jobType");
        courseName = getIntent().getStringExtra("courseName");
        moduleId = getIntent().getStringExtra("moduleId");
        isRcJob = getIntent().getIntExtra("isRcJob", 0);
        classId = getIntent().getStringExtra("classId");
        courseCardId=getIntent().getStringExtra("courseCardId");
        typeWSB = getIntent().getStringExtra("typeWSB");
        oToFromType = getIntent().getStringExtra("oTofromType");
        recordNum = getIntent().getIntExtra("recordNum", 0);
        // The origin key and the two positions are not used for display. sendBroadcastToFusion
        // echoes them back so the opening list can find its row.
        fromType = getIntent().getStringExtra("fusionCommentAndPraiseGotoFromKey");
        fromPosition = getIntent().getIntExtra("fusionCommentAndPraiseFeedbackPosition", 0);
        fromChildPosition = getIntent().getIntExtra("fusionCommentAndPraiseFeedbackChildPosition", 0);
        jobTypeZan = getIntent().getStringExtra("jobTypeZan");
        // isMySelfJob is set when a non-empty stored member id equals the author's id. The adapter
        // receives it so the viewer is treated as the owner.
        if (regNumber != null && !"".equals(regNumber) && authorMemberId.equals(regNumber)) {
            isMySelfJob = true;
        }
        LogUtil.e("ddddddd", authorMemberId + "///" + timelineId + "//" + isRcJob + "//" + isMySelfJob);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_fusion_detail_comment;
    }

    /**
     * Header and footer are inflated before initView, which looks up their children. A null title
     * becomes "", so text built with "" + title does not read "null".
     */
    @Override
    protected void bindViews() {
        view = View.inflate(context, R.layout.fusion_detail_head, null);
        footView = View.inflate(context, R.layout.fusion_detail_voice_footer, null);
        if (title == null) title = "";
        initView();
    }

    /**
     * Sets up the top bar only: a fixed title, the share button on the right and the back button
     * on the left, both routed to onClick.
     */
    @Override
    protected void initViews() {
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setVisibility(View.VISIBLE);
        main_top_title.setText("作品详情");
        main_img_right = (ImageView) findViewById(R.id.main_img_right);
        main_img_right.setOnClickListener(this);
        main_img_right.setImageResource(R.drawable.icon_zuopin_fenxiang_blue);
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        main_top_left.setImageResource(R.drawable.icon_back_blue_normal);
    }

    //分享链接
    protected String shareUrl = "http://services.app.example/wap/mkhxsqbj/share.html";
    /**
     * Book title from the detail response. When it is set, sharing uses the invite text built
     * around it instead of the generic text.
     */
    protected String shareTitle;

    @Override
    protected void initListeners() {
        // When the soft keyboard closes with nothing typed, the collapsed comment bar comes back
        // in place of the text input; text already typed keeps the input open.
        KeyboardChangeListener softKeyboardStateHelper = new KeyboardChangeListener(this);
        softKeyboardStateHelper.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                LogUtil.e("keyboard", isShow + "//" + keyboardHeight);
                if (!isShow) {
                    String content = et_comment.getText().toString();
                    if ("".equals(content) && linear_layout_text.getVisibility() == View.GONE) {
                        linear_layout_text.setVisibility(View.VISIBLE);
                        linear_layout_text_input.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    /**
     * Starts the first load. The detail and teacher-comment requests go out together in mode 0,
     * and the screen draws only after both have answered.
     */
    @Override
    protected void intData() {
        super.intData();
        if ("".equals(regNumber) || regNumber == null) regNumber = "0";
        // The teacher list is cleared so that the first-load merge starts from this work only.
        if (commTeacherList.size() > 0) commTeacherList.clear();
        getDetailConFromServer(0, 0);
        getTeacherCommitListDate(0);
    }

    /**
     * Binds header widgets from view, and bottom-bar and recording widgets from the activity
     * layout. It sets visibility from intent data (isRcJob, typeWSB, regNumber), so getIntentDate
     * must already have run.
     */
    private void initView() {
        rel_gongdugongping = (RelativeLayout) view.findViewById(R.id.rel_gongdugongping);
        line_white = view.findViewById(R.id.line_white);
        rel_gpcog = (RelativeLayout) view.findViewById(R.id.rel_gpcog);
        tv_level = (TextView) view.findViewById(R.id.tv_level);
        tv_amend = (TextView) view.findViewById(R.id.tv_amend);
        tv_amend.setOnClickListener(this);

        rel_praise = (RelativeLayout) findViewById(R.id.rel_praise);
        rel_praise.setOnClickListener(this);
        tv_praise_num = (TextView) findViewById(R.id.tv_praise_num);
        tv_commit_num = (TextView) findViewById(R.id.tv_commit_num);
        tv_go_commit = (TextView) findViewById(R.id.tv_go_commit);
        tv_go_commit.setOnClickListener(this);
        linear_layout_text_input = (LinearLayout) findViewById(R.id.linear_layout_text_input);
        linear_layout_text_input.setVisibility(View.GONE);

        img_yuyin_input = (ImageView) findViewById(R.id.img_yuyin_input);
        img_yuyin_input.setOnClickListener(this);

        img_yuyin = (ImageView) findViewById(R.id.img_yuyin);
        img_yuyin.setOnClickListener(this);
        img_text = (ImageView) findViewById(R.id.img_text);
        img_text.setOnClickListener(this);
        linear_layout_yuyin = (LinearLayout) findViewById(R.id.linear_layout_yuyin);
        linear_layout_text = (LinearLayout) findViewById(R.id.linear_layout_text);
        micImage = (ImageView) findViewById(R.id.img_mic);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        //设置开始计时时间
        chronometer.setBase(0);
        // Chronometer calls this on each tick. value is -1 at each press, the first tick sets it
        // to getBase(), which is 0, and later ticks add 1. So after four ticks the text reads 3,
        // and overLuyin copies that text into voiceTime.
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (value == -1) value = chronometer.getBase();
                else value += 1;

                // 设置文本
                chronometer.setText("" + value);

            }
        });
        tv_luyin = (TextView) findViewById(R.id.tv_luyin);
        tv_tishi = (TextView) findViewById(R.id.tv_tishi);
        // Pressing and holding this label drives recording through PressToSpeakListen.
        tv_luyin.setOnTouchListener(new PressToSpeakListen());
        rel_micimage = (RelativeLayout) findViewById(R.id.rel_micimage);
        rel_post_play = (RelativeLayout) findViewById(R.id.rel_post_play);
        // Both recording panels start hidden. A press shows the level panel, and a release that is
        // not cancelled shows the preview panel.
        rel_micimage.setVisibility(View.GONE);
        rel_post_play.setVisibility(View.GONE);
        tv_quxiao = (TextView) findViewById(R.id.tv_quxiao);
        tv_postluyin = (TextView) findViewById(R.id.tv_postluyin);
        tv_play_luyin = (TextView) findViewById(R.id.tv_play_luyin);
        tv_chonglu = (TextView) findViewById(R.id.tv_chonglu);
        tv_chonglu.setOnClickListener(this);
        tv_postluyin.setOnClickListener(this);
        tv_play_luyin.setOnClickListener(this);
        tv_quxiao.setOnClickListener(this);
        img_close_reply = (ImageView) findViewById(R.id.img_close_reply);
        img_close_reply.setOnClickListener(this);
        tv_reply_name = (TextView) findViewById(R.id.tv_reply_name);
        rel_reply_close = (RelativeLayout) findViewById(R.id.rel_reply_close);

        image_head = (CircleImageView) view.findViewById(R.id.image_head);
        image_head.setOnClickListener(this);
        tv_show_time = (TextView) view.findViewById(R.id.tv_show_time);

        img_zan = (ImageView) findViewById(R.id.img_zan);//点没点赞的头像
        img_zan_two = (ImageView) view.findViewById(R.id.img_zan_two);//动态信息里面
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setOnClickListener(this);
        tv_class = (TextView) view.findViewById(R.id.tv_class);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        tv_detail = (TextView) view.findViewById(R.id.tv_detail);
        tv_zan_men = (TextView) view.findViewById(R.id.tv_zan_men);
        //播放语音的按钮
        voice_img = (ImageView) view.findViewById(R.id.voice_img);
        voice_time = (TextView) view.findViewById(R.id.voice_time);
        rl_fusion_feard = (RelativeLayout) view.findViewById(R.id.rl_fusion_feard);
        rl_praise_num = (RelativeLayout) view.findViewById(R.id.rl_praise_num);
        tv_detail_cont = (TextView) view.findViewById(R.id.tv_detail_cont);
        tv_detail_time = (TextView) view.findViewById(R.id.tv_detail_time);

        // Year-card works (isRcJob 1) show their content and date in separate header rows and hide
        // rl_fusion_feard; other works do the opposite.
        if (isRcJob == 1) {
            rl_fusion_feard.setVisibility(View.GONE);
            tv_detail_time.setVisibility(View.VISIBLE);
            tv_detail_cont.setVisibility(View.VISIBLE);
        } else {
            rl_fusion_feard.setVisibility(View.VISIBLE);
            tv_detail_time.setVisibility(View.GONE);
            tv_detail_cont.setVisibility(View.GONE);
        }

        rl_voice = (RelativeLayout) view.findViewById(R.id.rl_voice);
        rl_voice.setOnClickListener(this);
        img_only_one = (ImageView) view.findViewById(R.id.img_only_one);
        img_only_one.setOnClickListener(this);
        mygridview = (MyGridView) view.findViewById(R.id.mygridview);
        // The image grid stays hidden until setDataView finds more than one image.
        mygridview.setVisibility(View.GONE);
        // Tapping a grid cell opens the image viewer at that cell's index.
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                gotoImgShow(position);

            }
        });
        et_comment = (EditText) findViewById(R.id.et_comment);
        et_comment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et_comment.getSelectionStart();
                editEnd = et_comment.getSelectionEnd();
                // Text over 1000 characters loses the characters past it just before the cursor,
                // and the cursor is put back where the deletion left it. Submit checks the same
                // limit again.
                if (temp.length() > 1000) {
                    showToast("字数在1000字以内");
                    int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 1000);
                    et_comment.setText(s);
                    et_comment.setSelection(tempSelection);
                }
            }
        });
        // Disabled while a text submission is in flight. Response handlers and the reload
        // callbacks that follow a submission set it enabled again.
        tijiao_comment = (TextView) findViewById(R.id.tijiao_comment);
        tijiao_comment.setOnClickListener(this);

        tv_amend_job = (TextView) footView.findViewById(R.id.tv_amend_job);
        tv_amend_job.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_comment_detail);
        // The header is added here, before setDataView makes the first setAdapter call on this
        // ListView.
        listView.addHeaderView(view);
        // The amend footer appears only for the author viewing their own year-card work, or for
        // any viewer when typeWSB is "y".
        if (isRcJob == 1 && regNumber.equals(authorMemberId)) {
            listView.addFooterView(footView);
        } else if (typeWSB != null && "y".equals(typeWSB)) {
            listView.addFooterView(footView);
        }

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view1);
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);


        //语音
        micImages = new Drawable[]{getResources().getDrawable(R.drawable.icon_zuopinzhanshi_recording1),
                getResources().getDrawable(R.drawable.icon_zuopinzhanshi_recording2),
                getResources().getDrawable(R.drawable.icon_zuopinzhanshi_recording3),
                getResources().getDrawable(R.drawable.icon_zuopinzhanshi_recording4),
                getResources().getDrawable(R.drawable.icon_zuopinzhanshi_recording5)};
    }

    /**
     * Redraws the header and the comment list from dataEntity and commList, and does nothing while
     * dataEntity is null. A non-empty commList gets a new adapter; an empty one clears the
     * adapter, shows a count of 0 and hides the comment section row.
     */
    private void setDataView() {
        if (dataEntity != null) {
            if (commList != null && commList.size() > 0) {
                setCommDateListView();
                rel_gongdugongping.setVisibility(View.VISIBLE);
            } else {
                tv_commit_num.setText("0");
                listView.setAdapter(null);
                rel_gongdugongping.setVisibility(View.GONE);
            }
            if (dataEntity != null && dataEntity.getHeadSmallBig() != null && !"".equals(dataEntity.getHeadSmallBig())) {
                ImageLoader.getInstance().displayImage(dataEntity.getHeadSmallBig(), image_head, UApplications.imageOptions);
            }
            // A missing isPraise counts as liked; only "N" leaves the like icon unselected.
            if (dataEntity != null && dataEntity.getIsPraise() != null && "N".equals(dataEntity.getIsPraise())) {
                img_zan.setSelected(false);
            } else {
                img_zan.setSelected(true);
            }

            // The like count is hidden for "0" or a missing value.
            if (dataEntity != null && dataEntity.getPraiseNum() != null && !"0".equals(dataEntity.getPraiseNum())) {
                tv_praise_num.setVisibility(View.VISIBLE);
                tv_praise_num.setText("" + dataEntity.getPraiseNum());
            } else {
                tv_praise_num.setVisibility(View.INVISIBLE);
            }

            if (dataEntity.getNickName() != null) {
                tv_name.setText("" + dataEntity.getNickName());
            }
            tv_show_time.setText("" + dataEntity.getShowDate());
            if (dataEntity.getClassName() != null && !"".equals(dataEntity.getClassName())) {
                tv_class.setVisibility(View.VISIBLE);
                tv_class.setText("" + dataEntity.getClassName());
            } else {
                tv_class.setVisibility(View.GONE);
            }
            SpannableStringBuilder builder = null;

            // Year-card works pass the intent's title with the work's title to setDiverseColorTxt;
            // other works pass the work's content with its title. The work title plus two spaces
            // always goes in with the green colour.
            if (isRcJob == 1) {
                builder = StringUtils.setDiverseColorTxt("" + title, dataEntity.getTitle() + "  ", getResources().getColor(R.color.color_main_green));
                // Empty content hides the row, but its text and the date are still set below.
                if (dataEntity.getContent() == null || dataEntity.getContent().equals("")) {
                    tv_detail_cont.setVisibility(View.GONE);
                }
                tv_detail_cont.setText(dataEntity.getContent());
                tv_detail_time.setText(dataEntity.getShowDate());
            } else {
                builder = StringUtils.setDiverseColorTxt("" + dataEntity.getContent(), dataEntity.getTitle() + "  ", getResources().getColor(R.color.color_main_green));
            }

            tv_detail.setText(builder);
            if (dataEntity.getImgList() != null && dataEntity.getImgList().size() > 0) {
                urlList.clear();
                for (int i = 0; i < dataEntity.getImgList().size(); i++) {
                    urlList.add(dataEntity.getImgList().get(i).getImgUrl());
                }
            }

            // Only audio type "1" shows the voice row. Its URL is kept in voiceJobUrl for the
            // rl_voice click, and the length is shown followed by a double-quote mark.
            if (dataEntity.getAudioInfo() != null) {
                if (dataEntity.getAudioInfo().getAudioType() != null && dataEntity.getAudioInfo().getAudioType().equals("1")) {
                    rl_voice.setVisibility(View.VISIBLE);
                    voice_time.setText(dataEntity.getAudioInfo().getAudioLength() + "\"");
                    voiceJobUrl = dataEntity.getAudioInfo().getAudioUrl();
                } else {
                    rl_voice.setVisibility(View.GONE);
                }
            } else {
                rl_voice.setVisibility(View.GONE);
            }

            // More than one image fills the grid with a new adapter, exactly one shows its big
            // version in img_only_one, and none hides both.
            if (dataEntity.getImgList() != null && dataEntity.getImgList().size() > 1) {
                img_only_one.setVisibility(View.GONE);
                mygridview.setVisibility(View.VISIBLE);
                gridViewAdapter = new FusionMyGridViewAdapter(context, dataEntity.getImgList());
                mygridview.setAdapter(gridViewAdapter);
            } else if (dataEntity.getImgList() != null && dataEntity.getImgList().size() == 1) {
                img_only_one.setVisibility(View.VISIBLE);
                mygridview.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(dataEntity.getImgList().get(0).getImgUrlBig(), img_only_one, UApplications.imageOptions);
            } else {
                img_only_one.setVisibility(View.GONE);
                mygridview.setVisibility(View.GONE);
            }

            // The share button shows when the work has any audio type or at least one image, and
            // hides otherwise.
            if ((dataEntity.getAudioInfo() != null && dataEntity.getAudioInfo().getAudioType() != null)) {
                main_img_right.setVisibility(View.VISIBLE);
            } else {
                if (dataEntity.getImgList() != null && dataEntity.getImgList().size() > 0) {
                    main_img_right.setVisibility(View.VISIBLE);
                } else {
                    main_img_right.setVisibility(View.GONE);
                }

            }

            if (dataEntity.getPraiseList() != null && dataEntity.getPraiseList().size() > 0) {
                rl_praise_num.setVisibility(View.VISIBLE);
                img_zan_two.setVisibility(View.VISIBLE);
                // Liker names are joined with full-width commas and followed by the total. For
                // example, names A, B, C with praiseNum "5" give "A，B，C 共5人"; the total comes from
                // praiseNum, so it can exceed the number of names listed.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < dataEntity.getPraiseList().size(); i++) {
                    if (i != dataEntity.getPraiseList().size() - 1) {
                        sb.append(dataEntity.getPraiseList().get(i).getPraiseName() + "，");
                    } else {
                        sb.append(dataEntity.getPraiseList().get(i).getPraiseName());
                    }
                }
                tv_zan_men.setText(sb + " 共" + dataEntity.getPraiseNum() + "人");
            } else {
                rl_praise_num.setVisibility(View.GONE);
                tv_zan_men.setText("");
                img_zan_two.setVisibility(View.GONE);
            }
            // The rating row appears only when isTeacher is "1" and the ability type parses above
            // 0. The type and level must hold integers, because parseInt throws otherwise.
            if (dataEntity.getIsTeacher() != null && dataEntity.getReadAbilityType() != null) {
                if ("1".equals(dataEntity.getIsTeacher()) && Integer.parseInt(dataEntity.getReadAbilityType()) > 0) {
                    setGpcogData(Integer.parseInt(dataEntity.getReadAbilityLevel()));
                    line_white.setVisibility(View.GONE);
                } else {
                    rel_gpcog.setVisibility(View.GONE);
                    line_white.setVisibility(View.VISIBLE);
                }
            } else {
                rel_gpcog.setVisibility(View.GONE);
                line_white.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Fills the reading-level row from a 1-based level: level n shows listGpcogLevel[n-1], so
     * level 2 with names [a, b, c] shows b. A level of 0 or less shows the not-rated text and the
     * rate label, a level past the end of the list shows an empty name, and an empty name list
     * hides the row.
     */
    private void setGpcogData(int raLevel) {
        if (listGpcogLevel != null && listGpcogLevel.size() > 0) {
            rel_gpcog.setVisibility(View.VISIBLE);
            String level = "";
            if (raLevel <= 0) {
                tv_level.setText("认知等级评价：未点评");
                tv_amend.setText("去点评");
            } else {
                for (int i = 0; i < listGpcogLevel.size(); i++) {
                    if (raLevel == i + 1) {
                        level = listGpcogLevel.get(i);
                    }
                }
                tv_level.setText("认知等级评价：" + level);
                tv_amend.setText("修改");
            }
        } else {
            rel_gpcog.setVisibility(View.GONE);
        }
    }

    /**
     * The count shown includes teacher comments, since they sit at the front of commList. The
     * adapter receives the teacher count so it can treat the first rows as teacher comments. Each
     * call sets a new adapter and then scrolls to selPosition.
     */
    private void setCommDateListView() {
        tv_commit_num.setText("" + commList.size());
        adapter = new FusionPinglunAdapter(context, commList, "nol", commTeacherList.size(), isMySelfJob);
        listView.setAdapter(adapter);
        listView.setSelection(selPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the image viewer at the given index with the full image list and the like and comment
     * state. Type 2 with title and content is added only when the item's type equals "作品".
     * zanState is 1 when not liked and 2 otherwise.
     */
    private void gotoImgShow(int pos) {

        imgList = dataEntity.getImgList();
        Intent intent = new Intent(context, ImageScalShowActivity.class);
        intent.putExtra("imageUrlList", imgList.toArray());
        if ("作品".equals(dataEntity.getType())) {
            intent.putExtra("type", 2);
            intent.putExtra("title", "" + dataEntity.getTitle());
            intent.putExtra("content", "" + dataEntity.getContent());
        }
        if ("N".equals(dataEntity.getIsPraise())) {
            intent.putExtra("zanState", 1);
        } else {
            intent.putExtra("zanState", 2);
        }
        intent.putExtra("zanNum", dataEntity.getPraiseNum());
        intent.putExtra("pinglunNum", "" + dataEntity.getCommentNum());
        intent.putExtra("currentItem", pos);
        intent.putExtra("authorMemberId", "" + dataEntity.getAuthorMemberId());
        intent.putExtra("commentEntityId", "" + dataEntity.getTimelineId());
        intent.putExtra("gototype", "detail");
        startActivity(intent);
    }

    /**
     * 判断是否是禁言状态
     */
    private boolean isBannedToPostHint() {
        if (isBannedToPost) {
            Log.e("bannedPost", "禁言状态");
            bannedPostDialog();
        } else {
            Log.e("bannedPost", "正常状态");
        }
        return isBannedToPost;
    }

    /**
     * Single click handler for the top bar, the header, the comment bar, the recording panel and
     * the footer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The profile opens only for a logged-in viewer once details have loaded, and not when
            // the intent type is "1".
            case R.id.image_head:
                if (Utils.isLoginFusin(context) && dataEntity != null) {
                    if (type == null || !type.equals("1")) {
                        Intent intent = new Intent(context, UserProfileLineActivity.class);
                        intent.putExtra("userMemberId", "" + authorMemberId);
                        startActivity(intent);
                    }
                }
                break;
            // Leaves reply mode, so later submissions become plain comments again.
            case R.id.img_close_reply:
                isReply = false;
                et_comment.setHint("快来品评下作品吧!");
                rel_reply_close.setVisibility(View.GONE);
                break;
            case R.id.img_only_one:

                gotoImgShow(0);

                break;
            case R.id.img_text:
                linear_layout_text.setVisibility(View.VISIBLE);
                linear_layout_yuyin.setVisibility(View.GONE);
                break;

            // Switching to voice also hides the soft keyboard when a view has focus.
            case R.id.img_yuyin:
                linear_layout_text.setVisibility(View.GONE);
                linear_layout_yuyin.setVisibility(View.VISIBLE);
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm && imm.isActive() && getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            0);
                }
                break;

            // Leaving text input for voice discards whatever was typed.
            case R.id.img_yuyin_input:
                et_comment.setText("");
                linear_layout_text_input.setVisibility(View.GONE);
                linear_layout_yuyin.setVisibility(View.VISIBLE);
                final InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm2 && imm2.isActive() && getCurrentFocus() != null) {
                    imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            0);
                }
                break;

            // Sharing logs analytics first, hides the ShortMessage platform and builds its text
            // from shareTitle once the detail has set it. A completed share is reported with the
            // platform's name. The "SinaWeibo" platform gets a text-only share with the link
            // appended to its text.
            case R.id.main_img_right:
                StatService.onEvent(context, "myjobdetail_share", "作品展示_分享",
                        1);
                Utils.statisticMTA(context,
                        "YSX_fusion_state",
                        "fusion_state_jobdetail",
                        "D1_作品详情_分享");
                OnekeyShare oks = new OnekeyShare();
                oks.addHiddenPlatform("ShortMessage");
                oks.disableSSOWhenAuthorize();
                if (shareTitle != null && !"".equals(shareTitle)) {
                    oks.setTitle("快来围观我的作品，有木有很赞!");
                    oks.setText("我在“云舒写”读" + shareTitle + "，读名著 学方法，一起来吧！");
                } else {
                    oks.setTitle(getString(R.string.share));
                    oks.setText("中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效");
                }
                oks.setTitleUrl(shareUrl);
                oks.setImageUrl("http://pic.app.example/Ad/2016/08/04/03/1470282052593.jpg");
                oks.setUrl(shareUrl);
                oks.setComment("我是测试评论文本");
                oks.setSite(getString(R.string.app_name));
                oks.setSiteUrl(shareUrl);
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform p, int action, HashMap<String, Object> hashMap) {
                        Log.e("111111", "" + p.getName());
                        ShareUtils.shareComplete(timelineId, regNumber, 1, p.getName());
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable t) {
                        t.printStackTrace();
                        Log.d("111111", "t================" + t);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                        if ("SinaWeibo".equals(platform.getName())) {
                            paramsToShare.setShareType(Platform.SHARE_TEXT);
                            paramsToShare.setText("我在“云舒写”读" + shareTitle + "，读名著 学方法，一起来吧！" + shareUrl);

                        }
                    }
                });
                oks.show(this);
                break;
            case R.id.main_top_left:
                finish();
                break;
            // The count shown is computed from the server values, not from the number on screen.
            // With praiseNum 5 and isPraise "N", selecting shows 6 and unselecting shows 5; with
            // isPraise "Y", unselecting shows 4 and selecting shows 5. zanGetServes then reloads
            // the detail, which redraws from the server.
            case R.id.rel_praise:
                Utils.statisticMTA(context,
                        "YSX_fusion_state",
                        "fusion_state_jobdetail",
                        "D2_作品详情_点赞");
                if (Utils.isLoginFusin(context) && dataEntity != null) {
                    if (img_zan.isSelected()) {
                        // praiseNum must parse as an integer here, or parseInt throws before the
                        // request is sent.
                        int praiseNum = Integer.parseInt(dataEntity.getPraiseNum());
                        zanGetServes();
                        img_zan.setSelected(false);
                        if ("N".equals(dataEntity.getIsPraise())) {
                            tv_praise_num.setText("" + praiseNum);
                        } else {
                            tv_praise_num.setText("" + (praiseNum - 1));
                        }

                    } else {
                        int praiseNum = Integer.parseInt(dataEntity.getPraiseNum());
                        zanGetServes();
                        img_zan.setSelected(true);
                        if ("N".equals(dataEntity.getIsPraise())) {
                            tv_praise_num.setText("" + (praiseNum + 1));
                        } else {
                            tv_praise_num.setText("" + praiseNum);
                        }
                    }
                }
                break;
            case R.id.rl_voice:
                stopPlayVoice();
                playVoice(voiceJobUrl);
                break;
            // Spaces become carriage returns after trimming, and an empty result or one over 1000
            // characters is refused before anything is sent. The button stays disabled until a
            // response handler or the reload that follows enables it. Reply mode is cleared as
            // soon as the reply is sent, not when it succeeds.
            case R.id.tijiao_comment:
                if (Utils.isLoginFusin(context)) {
                    String comment = et_comment.getText().toString().trim().replace(" ", "\r");
                    if (TextUtils.isEmpty(comment)) {
                        showToast("说点什么吧...");
                        return;
                    }
                    if (comment.length() > 1000) {
                        showToast("字数在1000字以内");
                        return;
                    }
                    tijiao_comment.setEnabled(false);
                    if (isReply) {
                        //说明是回复
                        replyComment(comment, 1);
                        et_comment.setHint("快来品评下作品吧!");
                        rel_reply_close.setVisibility(View.GONE);
                        isReply = false;
                    } else {
                        tijiaoComment(comment, 1);
                    }
                    // With no focused view, getCurrentFocus returns null, the call throws, and the
                    // catch only prints the error.
                    final InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != imm1 && imm1.isActive()) {
                        try {
                            imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Opens the text input with focus and toggles the keyboard, unless the viewer is
            // banned.
            case R.id.tv_go_commit:
                if (!isBannedToPostHint()) {
                    linear_layout_text.setVisibility(View.GONE);
                    linear_layout_text_input.setVisibility(View.VISIBLE);
                    et_comment.setFocusable(true);
                    et_comment.setFocusableInTouchMode(true);
                    et_comment.requestFocus();
                    et_comment.findFocus();
                    InputMethodManager imm11 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm11.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            //修改gpcog等级
            case R.id.tv_amend:
                showGpcogDialog();
                break;
            //修改作品
            case R.id.tv_amend_job:
                // For typeWSB "y" the click is sent to the log collector. With two or more records
                // from a oneTone origin the hint dialog comes first; otherwise the submit screen
                // opens directly.
                if (typeWSB != null && "y".equals(typeWSB)) {
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:作文一对一精批细改");
                    logList.add("event_type:study");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:修改作品");
                    logList.add("job_id:" + classId);
                    LogCollectUtils.putClientToService(getApplicationContext(), "zw1t1_works", logList);

                    if (recordNum >= 2 && "oneTone".equals(oToFromType)) {
                        dotRecordSubmitHintDialog();
                    } else {
                        SubmitJobActivity.startSubmitJobActivity((Activity) context, "y", title, classId, oToFromType, -1);
                    }
                } else {
                    // Other works open the year-card submit screen, the class variant when classId
                    // is set, and this screen finishes.
                    if (TextUtils.isEmpty(classId)) {
                        startActivity(new Intent(context, RCSubmitJobActivityNew.class)
                                .putExtra("moduleId", moduleId)
                                .putExtra("courseCardId",courseCardId).putExtra("title", title).putExtra("jobType",jobType).putExtra("courseName",courseName));
                    } else {
                        startActivity(new Intent(context, RcyDKSubmitJobActivity.class)
                                .putExtra("moduleId", moduleId).putExtra("classId", classId).putExtra("title", title).putExtra("jobType",jobType).putExtra("courseName",courseName).putExtra("courseCardId",courseCardId));
                    }
                    finish();
                }
                break;

            // Cancel and re-record do the same thing. They drop the path, release any preview
            // player and hide the preview panel, so the next press starts a new take.
            case R.id.tv_quxiao:
                pathPlayer = null;
                stopPlay();
                rel_post_play.setVisibility(View.GONE);
                break;
            case R.id.tv_chonglu:
                pathPlayer = null;
                stopPlay();
                rel_post_play.setVisibility(View.GONE);
                break;
            // Uploads the recording at pathPlayer as a comment or a reply, depending on isReply,
            // and then clears the path. The request has already read the path by that point.
            case R.id.tv_postluyin:
                if (Utils.isLoginFusin(context)) {
                    stopPlay();
                    rel_post_play.setVisibility(View.GONE);
                    if (isReply) {
                        //说明是回复
                        replyComment(null, 2);
                        et_comment.setHint("快来品评下作品吧!");
                        rel_reply_close.setVisibility(View.GONE);
                        isReply = false;
                    } else {
                        tijiaoComment(null, 2);
                    }
                    pathPlayer = null;
                }
                break;
            case R.id.tv_name:
                if (Utils.isLoginFusin(context) && dataEntity != null) {
                    if (type == null || !type.equals("1")) {
                        Intent intent = new Intent(context, UserProfileLineActivity.class);
                        intent.putExtra("userMemberId", "" + authorMemberId);
                        startActivity(intent);
                    }
                }
                break;
            // Preview playback goes through the static startPlay, which first releases any player
            // already running.
            case R.id.tv_play_luyin:
                //播放录音
                startPlay(pathPlayer);
                Log.e("ksks", "" + pathPlayer);
                break;

            default:
                break;
        }
    }

    /**
     * 当前播放的作品语音动画
     */
    private AnimationDrawable voiceAnimation = null;

    /**
     * Swaps the play icon for the animation drawable and starts it. The reference is kept so
     * completion and stopZuopinVoice can stop it.
     */
    private void showAnimation() {
        // 播放语音动画
        voice_img.setImageResource(R.drawable.voice_job_anim);
        voiceAnimation = (AnimationDrawable) voice_img.getDrawable();
        voiceAnimation.start();

    }

    /**
     * android 自带库实现播放语音
     * 作品详情的语音直接播放
     */
    private void playVoice(String filePath) {
        // Works as a toggle for the work's own audio. While the static player is playing, a tap
        // stops it and restores the play icon; otherwise a new player is prepared from the URL and
        // started with the animation. Any exception is only logged, leaving the icon as it was.
        LogUtil.e("dddddddd", filePath + "//");
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                stopZuopinVoice();
            } else {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    // On completion the player is released and nulled, the animation stops, the
                    // play icon returns, and any comment-row audio is stopped.
                    public void onCompletion(MediaPlayer mp) {
                        //播放完成之后
                        mediaPlayer.release();
                        mediaPlayer = null;
                        voiceAnimation.stop();
                        voiceAnimation = null;
                        voice_img.setImageResource(R.drawable.icon_submit_voi_play);
                        stopPlayVoice();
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
     * Divisor that turns the recorder's peak amplitude into the ratio fed to 20·log10. With 1, an
     * amplitude of 4000 gives about 72 dB.
     */
    private int BASE = 1;
    /**
     * Milliseconds between level polls in updateMicStatus.
     */
    private int SPACE = 100;// 间隔取样时间
    /**
     * 按住和松开的总计时
     */
    long value = -1;

    /**
     * Ends a press. It freezes the chronometer text into voiceTime, hides the level panel and
     * schedules stopRec. A release above the view's top edge (negative y) discards the take;
     * otherwise the preview panel with send, play, re-record and cancel appears at once.
     */
    private void overLuyin(View v, MotionEvent event) {
        v.setPressed(false);
        voiceTime = chronometer.getText().toString();
        chronometer.stop();
        rel_micimage.setVisibility(View.GONE);
        //停止录音，只停止0.3秒就开启录制播放页面
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    stopRec();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, 300);
        if (event.getY() < 0) {//上滑取消录音
            pathPlayer = null;
            rel_micimage.setVisibility(View.GONE);
        } else {
            rel_micimage.setVisibility(View.GONE);
            rel_post_play.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始录音
     */
    private void startRec() {
        // Recordings go under external storage in zalletra/voice/fusionvoice/amr, and the folders
        // are created on first use.
        File mRecAudioPath = FILE_PIC_SCREENSHOT;
        if (!mRecAudioPath.exists()) {
            mRecAudioPath.mkdirs();
        }
        File mRecAudioFile = null;
        mMediaRecorder = null;
        // Recording starts only when external storage is mounted. The file is created first so its
        // path can go to both the recorder and pathPlayer; if it cannot be created, neither gets a
        // path.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            try {
                // File names join the member id, "001" and the current time in milliseconds.
                // createTempFile adds its own random part before the .amr suffix.
                mRecAudioFile = File.createTempFile(regNumber + "001" + String.valueOf(new Date().getTime()), ".amr", mRecAudioPath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            mMediaRecorder = new MediaRecorder();
            // Microphone input in AMR narrowband format and encoding. The source, format and
            // encoder must be set in this order before the output file and prepare.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            if (mRecAudioFile != null) {
                mMediaRecorder.setOutputFile("" + mRecAudioFile.getAbsolutePath());
                pathPlayer = mRecAudioFile.getAbsolutePath();
            }

            try {
                // A failed prepare is only printed, and start is still called afterwards.
                mMediaRecorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mMediaRecorder.start();
            // Level polling starts together with the recorder and ends when stopRec nulls it.
            updateMicStatus();
        } else if (mMediaRecorder != null) {
            mMediaRecorder.stop();
        }
    }

    /**
     * 停止录音
     */
    private void stopRec() throws IOException {
        // The mic icon drops back to the quietest level before the recorder stops.
        micImage.setImageDrawable(micImages[0]);
        if (mMediaRecorder != null) {
            // The order is stop, release, then null. Nulling the field is what ends the
            // updateMicStatus polling loop. A take too short to hold any audio makes stop throw;
            // the recorder is released all the same.
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 开始播放
     */
    public static void startPlay(String path) {
        // Any earlier player, whether preview or the work's audio, is released first, so there is
        // only one static player. Only IOException is caught; on that failure the new player stays
        // assigned without having started.
        stopPlay();
        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(path);

            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            Log.e(">>>>>>>>player", "播放失败");
        }

    }

    /**
     * 停止播放
     */
    public static void stopPlay() {
        try {
            // Any existing player, playing or not, is released and nulled.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 停止播放作品语音
     */
    public void stopZuopinVoice() {
        // Releases the shared player. Only if the work's animation is running does it stop the
        // animation and restore the play icon.
        stopPlay();
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
            voice_img.setImageResource(R.drawable.icon_submit_voi_play);
        }
    }

    /**
     * Posts the level-polling runnable; onDestroy removes any pending post.
     */
    private final Handler fusionHandler = new Handler();
    /**
     * Runs updateMicStatus, which posts this runnable again every SPACE ms while a recorder
     * exists, forming the polling loop.
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    private void updateMicStatus() {
        // Turns the peak amplitude since the last poll into decibels and picks one of five icons:
        // up to 70 dB index 0, up to 75 index 1, up to 80 index 2, up to 85 index 3, above 85
        // index 4. A peak of 20000 gives about 86 dB and index 4; a ratio of 1 or less leaves the
        // icon unchanged.
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            double db = 0;// 分贝
            if (ratio > 1) {
                db = 20 * Math.log10(ratio);
                if (db <= 70) {
                    micImage.setImageDrawable(micImages[0]);
                } else if (db > 70 && db <= 75) {
                    micImage.setImageDrawable(micImages[1]);
                } else if (db > 75 && db <= 80) {
                    micImage.setImageDrawable(micImages[2]);
                } else if (db > 80 && db <= 85) {
                    micImage.setImageDrawable(micImages[3]);
                } else {
                    micImage.setImageDrawable(micImages[4]);
                }

            }
            fusionHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    @Override
    public void onResume() {
        // Login state is read again on every resume, so requests made afterwards use the current
        // values.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        if ("".equals(regNumber) || regNumber == null) regNumber = "0";
        token = StoreUtils.getProperty(context, "token");
        // A preview that onPause stopped mid-play starts again from the saved position; for
        // example, a pause at 3200 ms resumes with seekTo(3200). The position is then reset to 0,
        // so a later resume does not replay it.
        if (playerPosition > 0 && pathPlayer != null) {
            startPlay(pathPlayer);
            mediaPlayer.seekTo(playerPosition);
        }
        playerPosition = 0;
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * Playback position saved by onPause when the shared player was playing; 0 means there is
     * nothing to resume.
     */
    private int playerPosition;

    @Override
    protected void onPause() {
        // isPlaying throws IllegalStateException on a player in an invalid state. That case is
        // caught and treated as not playing, so no position is saved.
        if (mediaPlayer != null) {
            boolean isPLAY = false;
            try {
                isPLAY = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {

            }
            if (isPLAY) {
                playerPosition = mediaPlayer.getCurrentPosition();
                mediaPlayer.stop();
            }
        }
        //暂停播放作品语音
        stopPlayVoice();
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * 停止作品列表中的语音
     */
    private void stopPlayVoice() {
        // Stops audio started from a comment row. FusionVoicePlayClickListener tracks that audio
        // statically, apart from this screen's player.
        if (FusionVoicePlayClickListener.currentPlayListener != null && FusionVoicePlayClickListener.isPlaying) {
            FusionVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        // Delivered on the main thread. One message key closes the screen, one deletes a comment
        // or reply using the event's type tag and id, and one opens the reply input for the
        // event's comment and reply indexes; other keys are ignored.
        LogUtil.e("dddddddd", event.getMessage());
        if ("write_system_up_btype_submit_detailfinish_key".equals(event.getMessage())) {
            //退出详情界面
            finish();
        } else if ("fusion_detail_del_comment_key".equals(event.getMessage())) {
            //删除自己的评论和别人的评论
            delCommentAndReply(event.getTypeTag(), event.getMsgId());
        } else if ("fusion_show_keyboard_topost_comment_key".equals(event.getMessage())) {
            //回复某人回调
            showMyKeyBoard(event.getPos(), context, event.getSecondPos());

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, removes any pending level poll, and releases the recorder and
        // the static player.
        EventBus.getDefault().unregister(this);
        fusionHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
        } // 注意保存完成后也要释放mMediaRecorder资源

        if (mediaPlayer != null) {
            mediaPlayer.release(); // 退出时释放掉mplayer
            mediaPlayer = null;

        }
        super.onDestroy();
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Loading more needs a non-empty list, because mode 1 sends the last comment's createDate,
        // and no list request in flight; otherwise the footer spinner just stops.
        if (!refresh && commList != null && commList.size() > 0) {
            getComListFromServer(1, 1);
        } else {
            main_pull_refresh.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pulling down reloads nothing; it only ends the refresh animation.
        main_pull_refresh.onHeaderRefreshComplete();
    }

    private void getDetailConFromServer(final int upORdown, final int type) {
        // The url built here is only logged; the Retrofit call sends params and sign on its own.
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR.concat("v4/mobile/timeline/query/get_timeline_details.mo?params=");

        // No request starts once the screen is finishing, because the callbacks update its views.
        if (FusionDetailActivity.this == null || isFinishing()) {
            return;
        }
        showProgressDialog();
        // Asks for up to 100 comments along with the detail. The map is encrypted by AESOperator
        // and signed with the MD5 of the encrypted text plus a fixed suffix, and both go to the
        // server.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("timelineId", timelineId);
        map.put("authorMemberId", authorMemberId);
        map.put("pageSize", "100");
        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        url += (params + "&sign=" + sign);
        LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!", url);
        // The request runs on an IO thread and its callbacks on the main thread, so the handlers
        // can touch views directly.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().gettimelineDetails(params, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResFusionDetailBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Each subscription is added to disposables, a collection that the base
                        // class holds.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResFusionDetailBean fusionDetailBean) {
                        // Set whatever the return code is. With upORdown 0 it tells the
                        // teacher-comment callback that the detail has answered, and setDataView
                        // draws nothing while dataEntity is still null.
                        allDateIsOK = true;
                        dismissProgressDialog();
                        if (upORdown == 0 && teacherDateIsOK) {
                            LogUtil.e("!!!!!!!mereeee!!!!    all", "" + teacherDateIsOK);
                        }
                        main_pull_refresh.onHeaderRefreshComplete();
                        main_pull_refresh.onFooterRefreshComplete();

                        if (fusionDetailBean != null) {
                            FusionDetailActivity.this.fusionDetailBean = fusionDetailBean;
                            // Only return code "0" updates the share text, the data, the rating
                            // names and the banned flag.
                            if ("0".equals(FusionDetailActivity.this.fusionDetailBean.getReturnCode())) {
                                shareTitle = FusionDetailActivity.this.fusionDetailBean.getData().getObjectTitle();
                                shareUrl = FusionDetailActivity.this.fusionDetailBean.getData().getEncryptUrl();
                                dataEntity = FusionDetailActivity.this.fusionDetailBean.getData();
                                listGpcogLevel = dataEntity.getReadAbilityLevelName();
                                // Gag type "0" marks the viewer as banned; any other value,
                                // including a missing one, clears the flag.
                                if(dataEntity.getGagType()!=null&&"0".equals(dataEntity.getGagType())){
                                    isBannedToPost=true;
                                }else {
                                    isBannedToPost=false;
                                }
                                // Mode 0 (first load) replaces commList with the comments that
                                // came with the detail. Mode 1 (after a like) keeps commList and
                                // scrolls to the top.
                                if (upORdown == 0) {
                                    commList.clear();
                                    commList.addAll(dataEntity.getCommentList());
                                }
                                if (upORdown == 1) {
                                    selPosition = 0;
                                }
                                // type 6 marks a reload that followed a like, so the new praise
                                // count goes back to the opening list.
                                if (type == 6) {
                                    //重新获取数据
                                    sendBroadcastToFusion("fusionFeedbackTpyePraise", dataEntity.getPraiseNum());
                                }
                                //upORdown为0时需要等待老师评论数据到齐之后才显示数据
                                if (upORdown != 0) {
                                    setDataView();
                                } else {
                                    // If the teacher list arrived first, it is merged now.
                                    // Otherwise the teacher callback merges and draws when it
                                    // arrives, so the whole screen is drawn once, by whichever
                                    // response comes second.
                                    if (teacherDateIsOK) {
                                        commList.addAll(0, commTeacherList);
                                        setDataView();
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showToast("网络不给力");
                        main_pull_refresh.onHeaderRefreshComplete();
                        main_pull_refresh.onFooterRefreshComplete();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * 提交评论
     */
    private void tijiaoComment(String content, final int type) {
        // Sends a new comment. contentType 1 carries the text; contentType 2 carries the file at
        // pathPlayer as a multipart part, with voiceTime as timeLength.
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR.concat("v1/mobile/timeline/post/save_comment.mo?");

        Map<String, RequestBody> params = new HashMap<>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));
        params.put("token", RetrofitParmsUtils.convertToRequestBody(token));
        params.put("authorMemberId", RetrofitParmsUtils.convertToRequestBody(authorMemberId));
        params.put("commentEntityId", RetrofitParmsUtils.convertToRequestBody(timelineId));
        params.put("contentType", RetrofitParmsUtils.convertToRequestBody("" + type));//1 文字 ，2 语音
        List<File> fileList = new ArrayList<>();
        List<MultipartBody.Part> partList = new ArrayList<>();
        if (type == 1) {
            params.put("content", RetrofitParmsUtils.convertToRequestBody(content));
        } else {
            // pathPlayer is read here, before the caller clears it.
            fileList.add(new File(pathPlayer));
            partList = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);
            params.put("timeLength", RetrofitParmsUtils.convertToRequestBody(voiceTime));
        }


        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().saveTimeLineComment(params, partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseData model) {
                        dismissProgressDialog();
                        // A null body re-enables the button and stops without a message.
                        if (model == null) {
                            tijiao_comment.setEnabled(true);
                            return;
                        }
                        String code = model.getReturnMsg();
                        // Success needs both the fixed success message and return code "0".
                        // Anything else re-enables the button and shows the server message.
                        if ("操作成功".equals(code) && "0".equals(model.getReturnCode())) {
                            showToast("评论成功");
                            et_comment.setText("");
                            // The list is refreshed after 800 ms. A viewer whose identity is "3"
                            // reloads the teacher list (option 6). Others with comments loaded
                            // fetch what follows the last comment's date (mode 1) and append it,
                            // and an empty list gets a full reload (mode 0). Option 6 sends the
                            // new count back.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //老师评论成功直接刷新
                                    if ("3".equals(mIdentity)) {
                                        getTeacherCommitListDate(6);
                                    } else {
                                        //存在评论集合时重新获取数据如果集合为空再获取全部的时候的数据
                                        if (commList != null && commList.size() > 0) {
                                            getComListFromServer(1, 6);
                                        } else {
                                            if (commTeacherList.size() > 0) {
                                                commList.removeAll(commTeacherList);
                                            }
                                            getComListFromServer(0, 6);
                                        }
                                    }
                                }
                            }, 800);

                            // Text submissions fold the input back into the collapsed bar; voice
                            // submissions leave the bars as they are.
                            if (type == 1) {
                                linear_layout_text.setVisibility(View.VISIBLE);
                                linear_layout_text_input.setVisibility(View.GONE);
                            }
                        } else {
                            tijiao_comment.setEnabled(true);
                            showToast("" + model.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        tijiao_comment.setEnabled(true);
                        LogUtil.e("提交评论错误:", msg + "//");
                        dismissProgressDialog();
                        showToast("网络不给力");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 回复评论
     */
    private void replyComment(String content, final int type) {
        // position must index into commList. With relPosition -1 the reply goes to the comment's
        // author and comment id; otherwise it goes to the chosen entry in that comment's reply
        // list, and a missing entry ends with a failure toast before any request.
        if (commList != null && commList.size() > position) {
            String reciveId, memberId;
            if (relPosition == -1) {
                //直接回复评论
                reciveId = commList.get(position).getCommentMemberId();
                memberId = commList.get(position).getCommentId();
            } else {
                //回复评论的评论
                List<ResFusionCommListEntity.CommentReplyListBean> list = commList.get(position).getCommentReplyList();
                if (list != null && list.size() > 0 && list.size() > relPosition) {
                    reciveId = list.get(relPosition).getCommentReplyer();
                    memberId = list.get(relPosition).getCommentId();
                } else {
                    showToast("回复失败");
                    return;
                }
            }
            showProgressDialog();
            String url = ServiceUtilsNew.SERVICE_MSG_ADDR.concat("v1/mobile/timeline/post/save_comment_reply.mo?");
            Map<String, RequestBody> params = new HashMap<>();
            params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));
            params.put("token", RetrofitParmsUtils.convertToRequestBody(token));
            params.put("reciveId", RetrofitParmsUtils.convertToRequestBody("" + reciveId));
            params.put("commentId", RetrofitParmsUtils.convertToRequestBody("" + memberId));
            // Same contentType rule as tijiaoComment: 1 sends content, and 2 sends the recording
            // file with timeLength.
            params.put("contentType", RetrofitParmsUtils.convertToRequestBody("" + type));//1 文字 ，2 语音


            List<File> fileList = new ArrayList<>();
            List<MultipartBody.Part> partList = new ArrayList<>();
            if (type == 1) {
                params.put("content", RetrofitParmsUtils.convertToRequestBody(content));
            } else {
                fileList.add(new File(pathPlayer));
                partList = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);
                params.put("timeLength", RetrofitParmsUtils.convertToRequestBody(voiceTime));
            }

            RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().saveTimeLineCommentReply(params, partList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack<ResponseData>() {
                        @Override
                        public void onStart(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onSuccess(ResponseData model) {
                            dismissProgressDialog();
                            if (model == null) {
                                tijiao_comment.setEnabled(true);
                                return;
                            }
                            String code = model.getReturnCode();
                            // Only return code "0" counts as success here, without the message
                            // check used for new comments.
                            if ("0".equals(code)) {

                                et_comment.setText("");
                                showToast("回复成功");
                                final Handler handler = new Handler();
                                if (type == 1) {
                                    linear_layout_text.setVisibility(View.VISIBLE);
                                    linear_layout_text_input.setVisibility(View.GONE);
                                }

                                // After 500 ms, a reply under a teacher comment (position inside
                                // the teacher prefix) reloads the teacher list with option 5. Any
                                // other reply reloads all ordinary comments in mode 2, keeping
                                // selPosition at position.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil.e("!mereeee!  555", " commTeacherList /" + commTeacherList.size());
                                        if (commTeacherList != null && commTeacherList.size() > 0 && position < commTeacherList.size()) {
                                            getTeacherCommitListDate(5);
                                        } else {
                                            getComListFromServer(2, 1);
                                        }
                                    }
                                }, 500);
                            } else {
                                tijiao_comment.setEnabled(true);
                                showToast("" + model.getReturnMsg());
                            }
                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                            tijiao_comment.setEnabled(true);
                            dismissProgressDialog();
                            showToast("网络不给力");
                        }

                        @Override
                        public void onFinish() {
                        }
                    });

        } else {
            showToast("回复失败");
        }

    }

    /**
     * 获取评论列表，upORdown：0 全部加载，1 加载更多，2 回复后刷新，3 删除后刷新
     */
    public void getComListFromServer(final int upORdown, final int upOption) {
        // Mode 1 sends the last comment's createDate with commentSort "2", mode 2 sends
        // commentSort "1", and modes 0 and 3 send only the timeline id. upOption 6 also reports
        // the final count back to the opening list.
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR.concat("v4/mobile/timeline/query/comment_list.mo?params=");
        if (FusionDetailActivity.this == null || isFinishing()) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("timelineId", timelineId);
        if (upORdown == 1) {
            map.put("commentSortDate", commList.get(commList.size() - 1).getCreateDate());
            map.put("commentSort", "2");
        } else if (upORdown == 2) {
            map.put("commentSort", "1");
        }
        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // Cleared on both success and failure, which lets onFooterRefresh load again.
        refresh = true;

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().timeLineCommetList(params, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResFusionResultComBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResFusionResultComBean model) {
                        refresh = false;
                        // The submit button is enabled again here, ending the disabled period that
                        // began in onClick.
                        tijiao_comment.setEnabled(true);
                        dismissProgressDialog();
                        main_pull_refresh.onHeaderRefreshComplete();
                        main_pull_refresh.onFooterRefreshComplete();
                        if (model != null) {
                            comDetailBean = model;
                            if ("0".equals(comDetailBean.getReturnCode())) {

                                // A non-empty page is merged by mode, and each full rebuild puts
                                // the teacher comments first.
                                if (comDetailBean.getData().getCommentlist() != null && comDetailBean.getData().getCommentlist().size() > 0) {
                                    //全部加载的时候需要将老师的评论加在集合的第一个位置上
                                    if (upORdown == 0) {
                                        // For example, with 2 teacher comments and 10 returned,
                                        // mode 0 gives a commList of 12 and selPosition 2.
                                        selPosition = 0;
                                        commList.clear();
                                        if (commTeacherList.size() > 0) {
                                            commList.addAll(commTeacherList);
                                            selPosition = commTeacherList.size();
                                        }
                                        commList.addAll(comDetailBean.getData().getCommentlist());
                                    } else if (upORdown == 1) {
                                        //加载更多
                                        selPosition = commList.size();
                                        // Mode 1 appends the page and scrolls to the first new
                                        // item: with 12 loaded and 10 returned, selPosition
                                        // becomes 12 and the list grows to 22.
                                        commList.addAll(comDetailBean.getData().getCommentlist());
                                    } else if (upORdown == 2) {
                                        //评论的时候
                                        selPosition = position;
                                        // Mode 2 rebuilds with the teacher prefix and scrolls back
                                        // to the row of the comment that was replied to.
                                        commList.clear();
                                        if (commTeacherList.size() > 0) {
                                            commList.addAll(commTeacherList);
                                        }
                                        commList.addAll(comDetailBean.getData().getCommentlist());
                                    } else if (upORdown == 3) {
                                        //删除某个评论的时候
                                        if (position > 0) {
                                            selPosition = position - 1;
                                        } else {
                                            selPosition = 0;
                                        }
                                        // Mode 3 scrolls one row above the deleted comment's
                                        // position, for example from 5 to 4, and not below 0.
                                        commList.clear();
                                        if (commTeacherList.size() > 0) {
                                            commList.addAll(commTeacherList);
                                        }
                                        commList.addAll(comDetailBean.getData().getCommentlist());
                                    }
                                    setDataView();
                                } else {
                                    // An empty page is reported for modes 1 and 2. Mode 3 rebuilds
                                    // commList from the teacher comments alone, because the server
                                    // now returns none. Mode 0 leaves the list as it was.
                                    if (upORdown != 0) {
                                        if (upORdown == 1) {
                                            showToast("没有更多数据");
                                        } else if (upORdown == 3) {
                                            if (position > 0) {
                                                selPosition = position - 1;
                                            } else {
                                                selPosition = 0;
                                            }
                                            commList.clear();
                                            if (commTeacherList.size() > 0) {
                                                commList.addAll(commTeacherList);
                                            }
                                            setDataView();
                                        } else {
                                            showToast("没有新数据");
                                        }
                                    }
                                }
                                // Option 6 reports the total, teacher comments included, whichever
                                // branch ran above.
                                if (upOption == 6 && commList != null) {
                                    //将评论数量反馈给融创界面
                                    sendBroadcastToFusion("fusionFeedbackTpyeComment", "" + commList.size());
                                }
                            } else {
                                // A non-"0" code shows a toast for any mode except 0 and changes
                                // nothing.
                                if (upORdown != 0) {
                                    if (upORdown == 1) {
                                        showToast("没有更多数据");
                                    } else {
                                        showToast("没有新数据");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        refresh = false;
                        tijiao_comment.setEnabled(true);
                        dismissProgressDialog();
                        showToast("网络不给力");
                        main_pull_refresh.onHeaderRefreshComplete();
                        main_pull_refresh.onFooterRefreshComplete();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 获取老师评论
     */
    private void getTeacherCommitListDate(final int upOption) {
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR.concat("v1/mobile/timeline/query/teacher_comment_list.mo?params=");
        if (FusionDetailActivity.this == null || isFinishing()) {
            return;
        }
        // Options are 0 for first load, 5 after a reply under a teacher comment and 6 after a
        // teacher's own comment. Only 5 and 6 open the progress dialog, because on first load the
        // detail request has already opened it.
        if (upOption == 6 || upOption == 5) {
            showProgressDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("timelineId", timelineId);
        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        LogUtil.e("!!!!!!!mereeee!!!!!comment", url);

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().teacherCommentList(params, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResFusionTeacherCommitListBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResFusionTeacherCommitListBean commitDate) {
                        // Set on the first answer of any option, so a detail answer that comes
                        // later in mode 0 merges at once.
                        teacherDateIsOK = true;
                        tijiao_comment.setEnabled(true);
                        // In option 0, the dialog that belongs to the detail request closes only
                        // after that request has answered too.
                        if (upOption != 0) {
                            dismissProgressDialog();
                        } else {
                            if (allDateIsOK) {
                                LogUtil.e("!!!!!!!mereeee!!!!    teacher", allDateIsOK + "/");
                                dismissProgressDialog();
                            }
                        }
                        main_pull_refresh.onHeaderRefreshComplete();
                        main_pull_refresh.onFooterRefreshComplete();
                        if (commitDate != null) {
                            if ("0".equals(commitDate.getReturnCode())) {
                                if (commitDate.getData().getCommentlist() != null && commitDate.getData().getCommentlist().size() > 0) {
                                    // A non-empty response replaces the old teacher comments. The
                                    // previous entries are removed from commList, and
                                    // commTeacherList now refers to the response's list; an empty
                                    // response leaves both untouched.
                                    if (commTeacherList.size() > 0) {
                                        commList.removeAll(commTeacherList);
                                    }
                                    commTeacherList = commitDate.getData().getCommentlist();
                                    // Option 6 scrolls to the last teacher comment (3 teacher
                                    // comments give selPosition 2), and option 5 keeps the
                                    // replied-to position. Both put the new teacher list at the
                                    // front at once, while option 0 waits for the merge below.
                                    if (upOption == 6) {
                                        selPosition = commTeacherList.size() - 1;
                                        commList.addAll(0, commTeacherList);
                                    } else if (upOption == 5) {
                                        selPosition = position;
                                        commList.addAll(0, commTeacherList);
                                    }
                                }
                                // Option 6 reports the count every time; option 5 reports it only
                                // when the list has entries.
                                if (upOption == 6 || (upOption == 5 && commList != null && commList.size() > 0)) {
                                    //将评论数量反馈给融创界面
                                    sendBroadcastToFusion("fusionFeedbackTpyeComment", "" + commList.size());
                                }
                                LogUtil.e("!mereeee!  3333", " commTeacherList /" + commTeacherList.size());
                                if (upOption != 0) {
                                    setDataView();
                                } else {
                                    if (allDateIsOK) {
                                        // The first-load merge: teacher comments go in front of
                                        // the comments that came with the detail.
                                        commList.addAll(0, commTeacherList);
                                        setDataView();
                                    }
                                }

                            } else if (upOption == 0 && allDateIsOK) {
                                // On a non-"0" code, the first load still draws without teacher
                                // comments, provided the detail has already answered.
                                setDataView();
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failure also counts as an answer, so the first load can draw without
                        // teacher comments instead of waiting.
                        teacherDateIsOK = true;
                        tijiao_comment.setEnabled(true);
                        dismissProgressDialog();
                        showToast("网络不给力");
                        if (upOption == 0 && allDateIsOK) {
                            setDataView();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 点赞服务
     */
    private void zanGetServes() {
        // Toggles the like on the server for the loaded work. Any non-null response reloads the
        // detail with (1, 6), which redraws the header and reports the praise count. Code 0 means
        // liked, 15 means unliked and -10 means the token failed; a network failure shows nothing
        // and leaves the icon and count as onClick set them.
        String authorMemberId = dataEntity.getAuthorMemberId();
        String commentEntityId = dataEntity.getTimelineId();


        String url = ServiceUtilsNew.SERVICE_MSG_ADDR.concat("v1/mobile/timeline/post/save_praise.mo?");
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("authorMemberId", authorMemberId);
        map.put("commentEntityId", commentEntityId);
        // Entity type "1" goes with the work's timeline id as commentEntityId, and the token
        // travels beside the signed params.
        map.put("commentEntityType", "1");

        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        Log.e(">>>>>>>>>>>>>>>>", url + "," + "params=" + params + "," + "sign=" + sign);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().timeLineSavePraise(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseData model) {
                        if (model == null) {
                            showToast("操作失败");
                        } else {
                            String code = model.getReturnCode();
                            getDetailConFromServer(1, 6);
                            if ("0".equals(code)) {
                                showToast("点赞成功");
                            } else if ("15".equals(code)) {
                                showToast("已取消点赞");
                            } else if ("-10".equals(code)) {
                                Utils.showTokenFail(context);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * gpcog设置服务
     */
    private void setGpcogForService(String abilityType, final String abilityLevel) {
        // Saves a reading-level rating, where abilityLevel is the 1-based index into
        // listGpcogLevel. On code "0" the level is written into dataEntity and the row is redrawn
        // locally, without reloading the detail.
        showProgressDialog();
        String commentEntityId = dataEntity.getTimelineId();

        String url = ServiceUtilsNew.SERVICE_MSG_ADDR.concat("v1/mobile/timeline/update/job_read_ability.mo?");
        HashMap<String, String> map = new HashMap<>();
        map.put("timelineId", commentEntityId);
        map.put("readAbilityType", abilityType);
        map.put("readAbilityLevel", abilityLevel);

        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().jobReadAbility(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseData model) {
                        dismissProgressDialog();
                        if (model == null) {
                            showToast("评价失败，请重试");
                        } else {
                            String code = model.getReturnCode();
                            if ("0".equals(code)) {
                                //修改数据
                                dataEntity.setReadAbilityLevel(abilityLevel);
                                setGpcogData(Integer.parseInt(abilityLevel));
                                showToast("评价成功");
                            } else if ("-10".equals(code)) {
                                Utils.showTokenFail(context);
                            } else {
                                showToast("评价失败，请重试");
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showToast("评价失败，请重试");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 删除自己的评价和别人的评价
     *
     * @param deleteType 删除类型
     * @param sourceId   回复的id或者评论的id
     */
    private void delCommentAndReply(final String deleteType, String sourceId) {
        // Deletes a comment or reply by id. On success, after 500 ms, deleteType "1" reloads in
        // mode 2 and keeps the current position. Any other type reloads in mode 3 with option 6,
        // which also reports the new count.
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR.concat("v4/mobile/timeline/delete/personalityComment.mo");
        HashMap<String, String> map = new HashMap<>();
        map.put("deleteType", deleteType);
        map.put("sourceId", sourceId);
        AESOperator.getInstance();
        String params = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().personalityComment(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        // The progress dialog opens once the subscription starts, not before the
                        // call.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseData model) {
                        dismissProgressDialog();
                        if (model == null) {
                            showToast("删除失败，请重试");
                        } else {
                            String code = model.getReturnCode();
                            if ("0".equals(code)) {
                                showToast("删除成功");
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtil.e("!mereeee!  555", " commTeacherList /" + commTeacherList.size());
                                        if ("1".equals(deleteType)) {
                                            getComListFromServer(2, 1);
                                        } else {
                                            getComListFromServer(3, 6);
                                        }
                                    }
                                }, 500);
                            } else if ("-10".equals(code)) {
                                Utils.showTokenFail(context);
                            } else {
                                showToast("删除失败，请重试");
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showToast("评价失败，请重试");
                    }

                    @Override
                    public void onFinish() {
                    }
                });


    }

    /**
     * 发送给融创界面数据
     */
    private void sendBroadcastToFusion(String fromTypeKey, String allPosition) {
        // Tells the opening list screen which item changed and what its new count is. fromTypeKey
        // says whether allPosition is a comment count or a praise count; the origin key and
        // positions are the values taken from the intent.
        Intent intent = new Intent();
        intent.setAction("fusionCommentAndPraiseFeedback");
        intent.putExtra("fusionCommentAndPraiseGotoFromKey", fromType);//区分gotoType点击从何进入
        intent.putExtra("fusionCommentAndPraiseFeedbackPosition", fromPosition);
        intent.putExtra("fusionFeedbackTpyeKey", fromTypeKey);
        intent.putExtra("fusionCommentAndPraiseFeedbackChildPosition", fromChildPosition);
        intent.putExtra("fusionFeedbackTpyeCommentOrPraiseSize", allPosition);
        // jobTypeZan is passed on only when it equals "jobTypeZan".
        if (jobTypeZan != null && "jobTypeZan".equals(jobTypeZan)) {
            intent.putExtra("jobTypeZan", jobTypeZan);
        }
        sendBroadcast(intent);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen on its first press only (repeat count 0), and super still
        // handles the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 回复某人
     * 点击回复显示我的键盘
     *
     * @param pos        评论的条目
     * @param relPositio 评论回复的条目，-1 表示直接回复评论
     */
    private void showMyKeyBoard(int pos, Context context, int relPositio) {
        // Called from a list row through EventBus. The target indexes go into the static fields
        // only when the viewer is not banned. The text input opens only when the voice bar is
        // hidden, so with the voice bar showing a reply target is set but recording stays in
        // place.
        if (!isBannedToPostHint()) {
            isReply = true;
            relPosition = relPositio;
            position = pos;
            rel_reply_close.setVisibility(View.VISIBLE);
            if (linear_layout_yuyin.getVisibility() != View.VISIBLE) {
                linear_layout_text.setVisibility(View.GONE);
                linear_layout_text_input.setVisibility(View.VISIBLE);
                et_comment.setFocusable(true);
                et_comment.setFocusableInTouchMode(true);
                et_comment.requestFocus();
                et_comment.findFocus();
                InputMethodManager imm11 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm11.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // The hint and reply label name the comment's author for a direct reply, or the chosen
            // replier otherwise.
            if (relPositio == -1) {
                et_comment.setHint("回复" + commList.get(position).getCommentName());
                tv_reply_name.setText("回复" + commList.get(position).getCommentName());
            } else {
                et_comment.setHint("回复" + commList.get(position).getCommentReplyList().get(relPosition).getReplyerName());
                tv_reply_name.setText("回复" + commList.get(position).getCommentReplyList().get(relPosition).getReplyerName());
            }
        }

    }

    //是否是我自己的融创作品
    private boolean isMySelfJob = false;
    private String moduleId;
    /**
     * Level names from the detail response; index i holds the name for level i + 1.
     */
    private List<String> listGpcogLevel = new ArrayList<>();
    /**
     * Intent type. A value of "1" stops the avatar and the name from opening the profile.
     */
    private String type = "";
    private String jobTypeZan;
    private String jobType;//作品的类型，是修改作品需要
    private String authorMemberId;
    private String courseCardId;//提交作文的时候需要
    private String title = ""; //标题
    private String courseName;
    private String timelineId;
    private String mIdentity;
    private String typeWSB = "";
    private String oToFromType = "";
    /**
     * 1 marks a year-card work, which changes the header rows, the title text, the footer rule and
     * the amend target.
     */
    private int isRcJob = 0;
    /**
     * URL of the work's own audio. setDataView sets it when the audio type is "1", and the
     * rl_voice click plays it.
     */
    private String voiceJobUrl = "";
    private String classId;
    //以下是我的作品修改那块
    private TextView tv_amend_job;

    /**
     * 判断当前作品是否可以认知等级评价
     */
    private boolean isShowGpcogDialog() {
        // Returns true when a logged-in viewer sees a work whose isTeacher is not "0", whose
        // ability type parses above 0 and whose level is 0 or less, which is the not-yet-rated
        // state. All three fields must hold integers.
        if (Utils.isLoginFusin(context) && dataEntity != null) {
            if (dataEntity.getIsTeacher() != null && dataEntity.getReadAbilityType() != null && dataEntity.getReadAbilityLevel() != null) {
                if (!"0".equals(dataEntity.getIsTeacher()) && Integer.parseInt(dataEntity.getReadAbilityType()) > 0 && Integer.parseInt(dataEntity.getReadAbilityLevel()) <= 0) {
                    //去点评
                    return true;
                }
            }
        }
        return false;
    }

    private void showGpcogDialog() {
        // Opens a full-screen, focusable popup that lists listGpcogLevel in a grid, titled with
        // the ability type's name.
        if (dataEntity != null) {
            View view = View.inflate(context, R.layout.dialog_fusion_teacher_cognitive_appraisal_layout, null);
            PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());//不然黑的
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.AnimTop_PopWindow_FusionSel);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            popupWindow.update();

            TextView tv_gpcog_title = (TextView) view.findViewById(R.id.tv_gpcog_title);
            GridView selGridView = (GridView) view.findViewById(R.id.selGridView);
            TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);

            View view1 = view.findViewById(R.id.view1);
            View view2 = view.findViewById(R.id.view2);
            View view3 = view.findViewById(R.id.view3);
            View view4 = view.findViewById(R.id.view4);

            tv_gpcog_title.setText("" + dataEntity.getReadAbilityTypeName());
            final FusionGpcogGridviewAdapter gridAdapter = new FusionGpcogGridviewAdapter(context, listGpcogLevel);
            selGridView.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();
            selGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping a cell moves the selection, and tapping the already-selected cell
                    // changes nothing.
                    if (position != gridAdapter.getSelPosition()) {
                        gridAdapter.setSelPosition(position);
                    }
                }
            });

            // The stored level must parse as an integer. Level 2 preselects index 1, and 0 or less
            // leaves nothing preselected.
            final int selPosOld = Integer.parseInt(dataEntity.getReadAbilityLevel());
            if (selPosOld >= 1) {
                gridAdapter.setSelPosition(selPosOld - 1);
            }

            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming the same level only dismisses the popup. A selection index below
                    // 0 gives a selPos of 0 or less and a prompt. Any other level is sent; for
                    // example, picking index 3 sends "4", and the popup closes before the answer
                    // arrives.
                    int selPos = gridAdapter.getSelPosition() + 1;
                    if (selPosOld == selPos && popupWindow != null) {
                        popupWindow.dismiss();
                    } else {
                        if (selPos <= 0) {
                            showToast("请选择您的评价");
                        } else {
                            setGpcogForService(dataEntity.getReadAbilityType(), "" + selPos);
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                    }
                }
            });

            // Tapping any of view1 to view4 dismisses the popup without saving.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            };

            view1.setOnClickListener(clickListener);
            view2.setOnClickListener(clickListener);
            view3.setOnClickListener(clickListener);
            view4.setOnClickListener(clickListener);
        }
    }

    /**
     * 检查还能否修改作品
     */
    private void dotRecordSubmitHintDialog() {
        // Shown when a oneTone work already has two or more records. The notice explains the
        // limit, and its OK button still opens the submit screen; the dialog is cancelable, so
        // back closes it without submitting.
        String hintStr = "您的作品已经批改2次，老师不批改了哦，提交后可以保留最终版，有其他问题可联系班主任";
        try {

            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_121_fbc_student_joblist_error_job_hint_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Moves the dialog window 150 pixels up from its default position.
            params.y = -150;
            dialog.getWindow().setAttributes(params);
            TextView tv_hint = (TextView) dialogView.findViewById(R.id.tv_hint);
            ImageView tv_ok = (ImageView) dialogView.findViewById(R.id.tv_ok);
            tv_hint.setText(hintStr);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_ok:
                            dialog.dismiss();
                            SubmitJobActivity.startSubmitJobActivity((Activity) context, "y", title, classId, oToFromType, -1);
                            break;
                    }
                }
            };
            tv_ok.setOnClickListener(clickListener);
            // Shows the dialog only when it is not already showing.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 发送到其他界面的广播fromType的标识
     */
    private String fromType;
    /**
     * 发送到其他界面的广播fromPosition标识修改的作品的条目
     */
    private int fromPosition;
    /**
     * 发送到其他界面的广播fromChildPosition
     */
    private int fromChildPosition;

    /**
     * Drives press-to-record on tv_luyin: a press starts recording, sliding above the view arms
     * cancel, and release finishes or cancels. Only one take can wait at a time, so a press while
     * the preview panel is showing records nothing.
     */
    class PressToSpeakListen implements View.OnTouchListener {
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            boolean consumed = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // A press records only when the viewer is not banned, has record permission,
                    // has no take waiting for preview, is logged in and has external storage.
                    // Missing storage shows a toast; the banned check shows its own dialog.
                    if (!isBannedToPostHint()) {
                        if (PermissionUtils.isHasAudioRecordPermission(context)) {
                            stopPlayVoice();
                            if (rel_post_play.getVisibility() != View.VISIBLE) {
                                if (Utils.isLoginFusin(context)) {
                                    if (Utils.isExitsSdcard()) {
                                        rel_micimage.setVisibility(View.VISIBLE);
                                        try {
                                            v.setPressed(true);
                                            voiceTime = "";
                                            // Resets the tick counter so the chronometer text
                                            // starts again from 0 for this take.
                                            value = -1;
                                            chronometer.start();

                                            tv_tishi.setText("上滑,取消录音");
                                            startRec();

                                            // Caps a take at 60 seconds. If the level panel is
                                            // still showing by then, the take is finished as if
                                            // released, using the y of the original press.
                                            runnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (rel_micimage.getVisibility() == View.VISIBLE) {
                                                        showToast("语音最长60秒");
                                                        overLuyin(v, event);
                                                    }
                                                }
                                            };

                                            handler.postDelayed(runnable, 60000);
                                            // The down event counts as consumed only when
                                            // recording has started.
                                            consumed = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            v.setPressed(false);
                                        }
                                    } else {
                                        showToast("语音评论需要sdcard支持");
                                    }
                                }
                            }
                        }
                    }
                }
                break;

                case MotionEvent.ACTION_UP:
                    // Release removes the pending 60-second cap before finishing, so that cap
                    // cannot end a later take.
                    handler.removeCallbacks(runnable);
                    overLuyin(v, event);
                    consumed = true;
                    break;

                case MotionEvent.ACTION_MOVE: {
                    // Negative y means the finger is above the view's top edge, where letting go
                    // cancels.
                    if (event.getY() < 0) {
                        tv_tishi.setText("松开,取消录音");
                    } else {
                        tv_tishi.setText("上滑,取消录音");
                    }
                    consumed = true;
                }
                break;

                // A system cancel discards the take every time: the recorder stops after 300 ms as
                // usual and the path is cleared, so no preview appears.
                case MotionEvent.ACTION_CANCEL: {
                    v.setPressed(false);
                    voiceTime = chronometer.getText().toString();
                    chronometer.stop();
                    rel_micimage.setVisibility(View.GONE);
                    //停止录音，只停止0.3秒就开启录制播放页面
                    final Handler handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                stopRec();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }, 300);
                    pathPlayer = null;
                    rel_micimage.setVisibility(View.GONE);
                    consumed = true;
                }
                break;
                default: {
                    // Any other action, such as a second pointer, ends the take the way a release
                    // does.
                    handler.removeCallbacks(runnable);
                    overLuyin(v, event);
                }
                break;
            }
            return consumed;
        }
    }


    /**
     * Handler for the 60-second cap. runnable is replaced on each press and removed on release.
     */
    Handler handler = new Handler();
    Runnable runnable = null;

    /**
     * 禁言提示框
     */
    private void bannedPostDialog() {
        // Explains the ban. Cancel just dismisses; OK tries to place a call and dismisses whether
        // or not the call started.
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_fusion_banned_post_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
            TextView tv_content = (TextView) dialogView.findViewById(R.id.tv_content);
            tv_content.setText("您的账号已被禁言，请电话联系老师解禁：12300000000");
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            dialog.dismiss();
                            break;
                        case R.id.tv_ok:
                            try {
                                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                // The call starts only when the SIM is ready.
                                // ACTION_CALL needs the CALL_PHONE permission, and a refusal lands
                                // in the catch, which only logs.
                                if (manager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Uri data = Uri.parse("tel:12300000000");
                                    intent.setData(data);
                                    context.startActivity(intent);

                                } else {
                                    showToast("请确认sim卡是否插入或者sim卡暂时不可用！");
                                }
                            } catch (Exception e) {
                                LogUtil.e("ddddddd", e + "//");
                                e.printStackTrace();
                            }

                            dialog.dismiss();
                            break;
                    }
                }
            };
            tv_cancel.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
