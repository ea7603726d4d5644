/*
 * Shows the detail of one timeline entry: the author's avatar, name, class, text, images, audio
 * clip, the list of likers and a teacher's cognitive rating, all in a list header, with the merged
 * comment list beneath. getDateForService starts the detail request and the teacher-comment
 * request in parallel. Whichever callback finishes second puts the teacher comments at the front
 * of the shared static commList, calls setDataView and closes the progress dialog. Users can like,
 * share, post text or held-to-record voice comments, and reply to a comment chosen through the
 * static showMyKeyBoard. The host activity must implement FusDetFragmentPadListener and is told
 * about like and comment changes.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.FusionGpcogGridviewAdapter;
import com.zalletra.adapters.FusionMyGridViewAdapter;
import com.zalletra.adapters.FusionPinglunAdapter;
import com.zalletra.adapters.FusionVoicePlayClickListenerPad;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResFusionCommListEntity;
import com.zalletra.beanNew.ResFusionDetailBean;
import com.zalletra.beanNew.ResFusionImgListEntity;
import com.zalletra.beanNew.ResFusionResultComBean;
import com.zalletra.beanNew.ResFusionTeacherCommitListBean;
import com.zalletra.listener.FusionOutPlayClickListener;
import com.zalletra.main.ImageScalShowActivity;
import com.zalletra.main.R;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.KeyboardChangeListener;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.PermissionUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.MyGridView;
import com.zalletra.view.PullToRefreshView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融合详情
 */
public class FusDetFragmentPad extends BaseFragment implements PullToRefreshView
        .OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Sub-folder name under external storage; FILE_LOCAL and FILE_PIC_SCREENSHOT are built from
     * it.
     */
    public static final String IMAGE_PATH = "zalletra";
    private ListView listView;
    private PullToRefreshView main_pull_refresh;
    private View headView;
    private ImageView img_yuyin_input, img_yuyin;
    private ImageView img_text, main_tv_right, main_img_left;
    /**
     * These layouts are static so that the static showMyKeyBoard can switch the input bars without
     * an instance; they point at the views of the most recently bound fragment.
     */
    private static LinearLayout linear_layout_text, linear_layout_yuyin;
    private static LinearLayout linear_layout_text_input;
    // 共读共评
    private RelativeLayout rel_gongdugongping, rl_voice, rel_gpcog;
    // 点赞，评论数量
    private TextView tv_praise_num, tv_commit_num;
    // 加入作品展示内容
    private TextView tv_detail, tv_title;
    //声音图片
    private ImageView voice_img;
    private View view, line_white;
    private static TextView tv_reply_name;
    private TextView tv_zan_men, tv_zan_men_num, tv_class, tv_name, tv_show_time, voice_time, tijiao_comment, tv_level, tv_amend;
    private static ImageView img_close_reply;
    private ImageView img_zan_two, img_zan, img_only_one, img_more;
    private CircleImageView image_head;
    private RelativeLayout rel_praise;
    private static RelativeLayout rel_reply_close;
    private MyGridView mygridview;
    private ResFusionResultComBean comDetailBean;
    /**
     * Comments for the current entry. After a full load, teacher comments sit at the front,
     * followed by ordinary ones. Static, so showMyKeyBoard and replyComment can index it by
     * position.
     */
    private static List<ResFusionCommListEntity> commList = new ArrayList<>();
    /**
     * Teacher comments from the last teacher-list response. They are removed from commList by
     * object identity before each reload, so that re-adding them at index 0 never duplicates rows.
     */
    private static List<ResFusionCommListEntity> commTeacherList = new ArrayList<>();
    private BroadcastReceiver broadcastReceiver;
    private static EditText et_comment;
    /**
     * Reply state set by showMyKeyBoard. isReply chooses replyComment over tijiaoComment on
     * submit.
     */
    private static boolean isReply = false;
    /**
     * -1 means the reply targets the top-level comment at position; otherwise it is an index into
     * that comment's reply list.
     */
    private static int relPosition;
    private static int position = -1;
    private TextView tv_go_commit;
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    /**
     * Directory that receives the recorded .amr files; startRec creates it if it is missing.
     */
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL, "voice/fusionvoice/amr");
    private RelativeLayout rl_more, rel_micimage, rel_post_play;
    private ImageView micImage;
    private TextView tv_luyin, tv_tishi, tv_quxiao, tv_postluyin, tv_play_luyin, tv_chonglu;
    private Chronometer chronometer;
    private String authorMemberId;
    private String timelineId, mIdentity;
    private ResFusionDetailBean fusionDetailBean;
    private ResFusionDetailBean.DataBean dataEntity;
    private List<ResFusionImgListEntity> imgList = new ArrayList<>();
    private ArrayList<String> urlList = new ArrayList<>();
    private FusionMyGridViewAdapter gridViewAdapter;
    /**
     * Image options for the avatar and the single image, built in initViews.
     */
    DisplayImageOptions options;
    /**
     * Row the list scrolls to after setCommDateListView rebinds the adapter; the load and reply
     * paths set it before rendering.
     */
    int selPosition;
    private Context context;
    private FusionPinglunAdapter adapter;
    /**
     * Host activity callback, assigned in onAttach.
     */
    protected FusDetFragmentPadListener mListener;
    String regNumber = null;
    String token = null;
    private DialogProgressHelper dialogProgressHelper;
    protected String ooPadType = "";
    /**
     * Single player shared by the static startPlay/stopPlay and by playVoice, so starting either
     * kind of playback releases the other.
     */
    private static MediaPlayer mediaPlayer = null;
    /**
     * Server URL of the entry's own audio, filled by setDataView when the audio type is "1".
     */
    private String voiceJobUrl = "";
    /**
     * Path of the last recording. It is null after a discard or re-record, "" if prepare failed,
     * and it is uploaded as the file of a voice comment or reply.
     */
    private String pathPlayer = null;
    /**
     * 实现录音
     */
    private MediaRecorder mMediaRecorder = null;
    /**
     * Runs the delayed stopRec; startRec clears it so that a pending stop from the previous take
     * cannot end the new recording.
     */
    private final Handler stopRecHandler = new Handler();
    /**
     * Chronometer text captured when recording ends, sent as timeLength with voice comments.
     */
    private String voiceTime = "";
    private int editStart;
    private int editEnd;
    /**
     * Text seen in beforeTextChanged; its length enforces the 1000-character limit both while
     * typing and on submit.
     */
    private CharSequence temp;
    private final Handler mHandler = new Handler();
    // 获取麦克风音量等级的Runnable
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };
    /**
     * Handshake flags for the first load: each request sets its own flag, and the later callback
     * sees the other one true and does the merge and render.
     */
    private boolean allDateIsOK = false;
    private boolean teacherDateIsOK = false;
    /**
     * Level names from the detail response; the name at index i is level i + 1.
     */
    private List<String> listGpcogLevel = new ArrayList<>();
    /**
     * Seconds counter shown on the chronometer. -1 means "reset", so the next tick starts again
     * from the base.
     */
    long value = -1;
    /**
     * Posts the 60-second auto-stop created in PressToSpeakListen; ACTION_UP removes it.
     */
    Handler handler = new Handler();
    Runnable runnable = null;
    /**
     * Five microphone images from quietest to loudest, picked by decibel band in updateMicStatus.
     */
    private Drawable[] micImages;
    /**
     * Divisor for the raw amplitude; with 1, the ratio equals the amplitude itself.
     */
    private int BASE = 1;
    private int SPACE = 100;// 间隔取样时间
    private AnimationDrawable voiceAnimation = null;

    /**
     * Fails fast with ClassCastException if the host does not implement the listener. It also
     * registers for EventBus events, which onDestroy unregisters.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (FusDetFragmentPadListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement OnGridViewSelectedListener");
        }
        EventBus.getDefault().register(this);
    }

    // This method will be called when a MessageEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent messageEvent) {
        // Delivered on the main thread. Only the message "fusionPad_Fragment_Voice" is handled,
        // and it stops the entry's audio and its animation.
        String mes = messageEvent.getMessage();
        LogUtil.e("ddddddddddddd", mes + "//- -");
        if (mes.equals("fusionPad_Fragment_Voice")) {
            stopZuopinVoice();
        }
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the stored member number, token and identity type. onResume re-reads the first two
        // and turns an empty member number into "0".
        context = getActivity();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        mIdentity = StoreUtils.getProperty(context, "type");
        // Inflated without a parent so initViews can add it as the list header.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.fusion_detail_head, null);
        // Reloads both detail and teacher comments when another screen broadcasts
        // "fusionpinglunPad" carrying this fragment's timelineId; broadcasts for other entries are
        // ignored.
        broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String id = intent.getStringExtra("commentEntityId");//动态ID
                if (id.equals(timelineId)) {
                    //获取数据
                    getDetailConFromServer(0,0);
                    getTeacherCommitListDate(0);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("fusionpinglunPad");
        // The receiver is unregistered in onDestroy.
        context.registerReceiver(broadcastReceiver, filter);
        return inflater.inflate(R.layout.fragment_fusion_detail_comment_pad, container, false);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Reads the entry to show and the pad type from the arguments; the pad type is later
        // passed to the comment adapter.
        Bundle bundle = getArguments();
        authorMemberId = bundle.getString("authorMemberId");
        timelineId = bundle.getString("timelineId");
        ooPadType = bundle.getString("ooPadType");
    }

    @Override
    protected void bindViews(View view) {
        // Header views are looked up in headView and the rest in the fragment root, because the
        // header is a separate inflated layout placed inside the list.
        rel_gongdugongping = (RelativeLayout) headView.findViewById(R.id.rel_gongdugongping);//共读共评
        line_white = headView.findViewById(R.id.line_white);
        rl_voice = (RelativeLayout) headView.findViewById(R.id.rl_voice);
        rl_voice.setOnClickListener(this);
        voice_img = (ImageView) headView.findViewById(R.id.voice_img);
        voice_time = (TextView) headView.findViewById(R.id.voice_time);
        rel_gpcog = (RelativeLayout) headView.findViewById(R.id.rel_gpcog);//认知等级评价
        tv_level = (TextView) headView.findViewById(R.id.tv_level);
        tv_amend = (TextView) headView.findViewById(R.id.tv_amend);
        tv_amend.setOnClickListener(this);
        rel_praise = (RelativeLayout) view.findViewById(R.id.rel_praise);//点赞
        rel_praise.setOnClickListener(this);
        tv_praise_num = (TextView) view.findViewById(R.id.tv_praise_num);//点赞数量
        tv_commit_num = (TextView) view.findViewById(R.id.tv_commit_num);//评论数量
        tv_go_commit = (TextView) view.findViewById(R.id.tv_go_commit);//我要评论
        tv_go_commit.setOnClickListener(this);
        linear_layout_text_input = (LinearLayout) view.findViewById(R.id.linear_layout_text_input);//一起来评集合
        linear_layout_text_input.setVisibility(View.GONE);
        img_yuyin_input = (ImageView) view.findViewById(R.id.img_yuyin_input);
        img_yuyin_input.setOnClickListener(this);
        img_yuyin = (ImageView) view.findViewById(R.id.img_yuyin);//语音
        img_yuyin.setOnClickListener(this);
        img_text = (ImageView) view.findViewById(R.id.img_text);//文字
        img_text.setOnClickListener(this);
        linear_layout_yuyin = (LinearLayout) view.findViewById(R.id.linear_layout_yuyin);
        linear_layout_text = (LinearLayout) view.findViewById(R.id.linear_layout_text);
        micImage = (ImageView) view.findViewById(R.id.img_mic);
        // Looked up by the support library's chronometer id, which the layout must use.
        chronometer = (Chronometer) view.findViewById(android.support.v4.R.id.chronometer);
        tv_luyin = (TextView) view.findViewById(R.id.tv_luyin);
        tv_tishi = (TextView) view.findViewById(R.id.tv_tishi);
        // Holding tv_luyin records a voice comment; see PressToSpeakListen.
        tv_luyin.setOnTouchListener(new PressToSpeakListen());
        rel_micimage = (RelativeLayout) view.findViewById(R.id.rel_micimage);
        rel_post_play = (RelativeLayout) view.findViewById(R.id.rel_post_play);
        rel_micimage.setVisibility(View.GONE);
        rel_post_play.setVisibility(View.GONE);
        tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        tv_postluyin = (TextView) view.findViewById(R.id.tv_postluyin);
        tv_play_luyin = (TextView) view.findViewById(R.id.tv_play_luyin);
        tv_chonglu = (TextView) view.findViewById(R.id.tv_chonglu);
        tv_chonglu.setOnClickListener(this);
        tv_postluyin.setOnClickListener(this);
        tv_play_luyin.setOnClickListener(this);
        tv_quxiao.setOnClickListener(this);
        img_close_reply = (ImageView) view.findViewById(R.id.img_close_reply);
        img_close_reply.setOnClickListener(this);
        tv_reply_name = (TextView) view.findViewById(R.id.tv_reply_name);//回复谁
        rel_reply_close = (RelativeLayout) view.findViewById(R.id.rel_reply_close);
        image_head = (CircleImageView) headView.findViewById(R.id.image_head);//头像
        image_head.setOnClickListener(this);
        tv_show_time = (TextView) headView.findViewById(R.id.tv_show_time);//发布时间
        img_zan = (ImageView) view.findViewById(R.id.img_zan);//点赞
        img_zan_two = (ImageView) headView.findViewById(R.id.img_zan_two);
        tv_name = (TextView) headView.findViewById(R.id.tv_name);
        tv_name.setOnClickListener(this);
        tv_class = (TextView) headView.findViewById(R.id.tv_class);//班级
        tv_title = (TextView) headView.findViewById(R.id.tv_title);//作品展示
        tv_detail = (TextView) headView.findViewById(R.id.tv_detail);//内容
        tv_zan_men = (TextView) headView.findViewById(R.id.tv_zan_men);//点赞的人
        img_only_one = (ImageView) headView.findViewById(R.id.img_only_one);//只有一张图的
        img_only_one.setOnClickListener(this);
        mygridview = (MyGridView) headView.findViewById(R.id.mygridview);//图片
        mygridview.setVisibility(View.GONE);
        et_comment = (EditText) view.findViewById(R.id.et_comment);//输入
        tijiao_comment = (TextView) view.findViewById(R.id.tijiao_comment);//提交
        tijiao_comment.setOnClickListener(this);
        main_tv_right = (ImageView) view.findViewById(R.id.main_tv_right);
        main_tv_right.setOnClickListener(this);
        main_img_left = (ImageView) view.findViewById(R.id.main_img_left);
        main_img_left.setVisibility(View.GONE);
        listView = (ListView) view.findViewById(R.id.lv_comment_detail);
        main_pull_refresh = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh_view1);
    }

    /**
     * Base 0 makes the tick listener's first value 0, so the counter shows whole seconds counted
     * from zero instead of device uptime.
     */
    @Override
    protected void initViews() {
        //chronometer显示系统运行计数时间，
        chronometer.setBase(0);//这里设置为0
        // The same placeholder image is used while loading, for an empty URI and on failure;
        // RGB_565 uses two bytes per pixel.
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.tu_zhanweitu)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu)
                .showImageOnFail(R.drawable.tu_zhanweitu)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The header must be in place before setAdapter is called in getDateForService and
        // setDataView.
        listView.addHeaderView(headView);
        // Order matters: updateMicStatus indexes 0 to 4 from quiet to loud.
        micImages = new Drawable[]{
                getResources().getDrawable(R.drawable.icon_zuopinzhanshi_recording1),
                getResources().getDrawable(R.drawable.icon_zuopinzhanshi_recording2),
                getResources().getDrawable(R.drawable.icon_zuopinzhanshi_recording3),
                getResources().getDrawable(R.drawable.icon_zuopinzhanshi_recording4),
                getResources().getDrawable(R.drawable.icon_zuopinzhanshi_recording5)};
    }

    @Override
    protected void initListeners() {
        KeyboardChangeListener softKeyboardStateHelper = new KeyboardChangeListener(
                getActivity());
        // When the keyboard hides and nothing was typed, the compact "write a comment" bar comes
        // back in place of the input row; typed text keeps the input row open.
        softKeyboardStateHelper
                .setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {

                    @Override
                    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                        if (!isShow) {
                            String comment = et_comment.getText().toString();
                            if ("".equals(comment) && linear_layout_text.getVisibility() == View.GONE) {
                                linear_layout_text.setVisibility(View.VISIBLE);
                                linear_layout_text_input.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer meter) {
                // The first tick after a reset copies the base (0), and each later tick adds one,
                // so three ticks show 0, 1, 2.
                if (value == -1) {
                    value = meter.getBase();
                } else {
                    value = value + 1;
                }
                meter.setText(value + "");
            }
        });
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position here is the grid cell index, which is passed to the image viewer as the
                // item to open first.
                gotoImgShow(position);
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the tracked text exceeds 1000 characters, AndroidUtils.cutOverLimit trims
                // the Editable at the cursor end, and the returned index becomes the new cursor
                // after the text is reset.
                editStart = et_comment.getSelectionStart();
                editEnd = et_comment.getSelectionEnd();
                if (temp.length() > 1000) {
                    showToast("字数在1000字以内");
                    int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 1000);
                    et_comment.setText(s);
                    et_comment.setSelection(tempSelection);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // The fragment itself handles both pull directions; neither loads extra pages.
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The lists are static and would otherwise still hold another entry's comments when the
        // fragment is reopened.
        if(commTeacherList != null && commTeacherList.size() > 0)
            commTeacherList.clear();
        if(commList != null && commList.size() > 0)
            commList.clear();
        // Detaches the old adapter so stale rows are not shown while both requests run.
        adapter = null;
        listView.setAdapter(adapter);
        // Mode 0 on both requests starts the two-way handshake through allDateIsOK and
        // teacherDateIsOK.
        getDetailConFromServer(0,0);
        //获取老师列表第一次
        getTeacherCommitListDate(0);
    }

    private void setDataView() {
        // Fills the header and the comment list from dataEntity, which must already hold a
        // successful detail response.
        if (dataEntity.getHeadSmallBig() != null && !"".equals(dataEntity.getHeadSmallBig())) {
            ImageLoader.getInstance().displayImage(dataEntity.getHeadSmallBig(), image_head, options);//上半部分用户头像
        }
        // "N" means the current user has not liked; any other value shows the like as selected.
        if ("N".equals(dataEntity.getIsPraise())) {//上半部分点赞
            img_zan.setSelected(false);
        } else {
            img_zan.setSelected(true);
        }
        // The voice row appears only for audio type "1"; otherwise, or with no audio info, it is
        // hidden.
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
        // INVISIBLE rather than GONE keeps the layout width when the count is missing or "0".
        if (dataEntity.getPraiseNum() != null && !"0".equals(dataEntity.getPraiseNum())) {
            tv_praise_num.setVisibility(View.VISIBLE);
            tv_praise_num.setText(dataEntity.getPraiseNum() + "");
        } else {
            tv_praise_num.setVisibility(View.INVISIBLE);
        }
        tv_show_time.setText(dataEntity.getShowDate() + "");
        tv_name.setText(dataEntity.getNickName() + "");
        if (dataEntity.getClassName() != null && !"".equals(dataEntity.getClassName())) {
            tv_class.setVisibility(View.VISIBLE);
            tv_class.setText(dataEntity.getClassName() + "");
        } else {
            tv_class.setVisibility(View.GONE);
        }

        // The title plus two spaces is shown in the main green colour ahead of the content.
        SpannableStringBuilder builder = StringUtils.setDiverseColorTxt((dataEntity.getContent() + ""), dataEntity.getTitle() + "  ", getResources().getColor(R.color.color_main_green));
        tv_detail.setText(builder);
        // urlList is rebuilt only when images exist; with none it keeps earlier values.
        if (dataEntity.getImgList() != null && dataEntity.getImgList().size() > 0) {//图片
            urlList.clear();
            for (int i = 0; i < dataEntity.getImgList().size(); i++) {
                urlList.add(dataEntity.getImgList().get(i).getImgUrl());
            }
        }
        // The share button is shown when the entry has any audio type or at least one image.
        if (dataEntity.getAudioInfo() != null && dataEntity.getAudioInfo().getAudioType() != null) {
            main_tv_right.setVisibility(View.VISIBLE);
        } else if (dataEntity.getImgList() != null && dataEntity.getImgList().size() > 0) {
            main_tv_right.setVisibility(View.VISIBLE);
        } else {
            main_tv_right.setVisibility(View.GONE);
        }
        // Two or more images go in the grid, exactly one is shown large in img_only_one using the
        // big URL, and none hides both.
        if (dataEntity.getImgList() != null && dataEntity.getImgList().size() > 1) {
            img_only_one.setVisibility(View.GONE);
            mygridview.setVisibility(View.VISIBLE);
            gridViewAdapter = new FusionMyGridViewAdapter(context, dataEntity.getImgList());
            mygridview.setAdapter(gridViewAdapter);
        } else if (dataEntity.getImgList() != null && dataEntity.getImgList().size() == 1) {
            img_only_one.setVisibility(View.VISIBLE);
            mygridview.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(dataEntity.getImgList().get(0).getImgUrlBig(), img_only_one, options);
        } else {
            img_only_one.setVisibility(View.GONE);
            mygridview.setVisibility(View.GONE);
        }
        // Likers are joined with commas and followed by the total; for example, names A and B with
        // praiseNum 2 give "A,B 共2人".
        if (dataEntity.getPraiseList() != null && dataEntity.getPraiseList().size() > 0) {
            img_zan_two.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < dataEntity.getPraiseList().size(); i++) {
                if (i != dataEntity.getPraiseList().size() - 1) {
                    sb.append(dataEntity.getPraiseList().get(i).getPraiseName() + ",");
                } else {
                    sb.append(dataEntity.getPraiseList().get(i).getPraiseName());
                }
            }
            tv_zan_men.setText(sb + " 共" + dataEntity.getPraiseNum() + "人");
        } else {
            tv_zan_men.setText("");
            img_zan_two.setVisibility(View.GONE);
        }
        // With comments, the count and list are rebuilt; with none, the count reads 0 and the
        // read-and-review block is hidden.
        if (commList != null && commList.size() > 0) {
            setCommDateListView();
            rel_gongdugongping.setVisibility(View.VISIBLE);
        } else {//没有数据咯
            tv_commit_num.setText("0");
            listView.setAdapter(null);
            rel_gongdugongping.setVisibility(View.GONE);
        }
        // The rating block appears only when isTeacher is "1" and readAbilityType parses above 0;
        // otherwise a divider line takes its place.
        if (dataEntity.getIsTeacher() != null && dataEntity.getReadAbilityType() != null
                && "1".equals(dataEntity.getIsTeacher())
                && Integer.parseInt(dataEntity.getReadAbilityType()) > 0) {//认知评价显示
            setGpcogData(Integer.parseInt(dataEntity.getReadAbilityLevel()));
            line_white.setVisibility(View.GONE);
        } else {
            rel_gpcog.setVisibility(View.GONE);
            line_white.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 对评论列表进行单独的添加和删除
     */
    private void setCommDateListView() {
        // The count is commList.size(), so it includes teacher comments placed at the front.
        tv_commit_num.setText(commList.size() + "");
        // A new adapter each time; commTeacherList.size() tells it how many leading rows are
        // teacher comments.
        adapter = new FusionPinglunAdapter(context, commList, ooPadType, commTeacherList.size(), false);
        listView.setAdapter(adapter);
        // Scrolls to selPosition, which the load and reply paths set before calling setDataView.
        listView.setSelection(selPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the full-screen image viewer at pos. It passes the image list and the like and comment
     * state so the viewer can show and change them.
     */
    private void gotoImgShow(int pos) {
        imgList = dataEntity.getImgList();
        Intent intent = new Intent(context, ImageScalShowActivity.class);
        intent.putExtra("imageUrlList", imgList.toArray());
        // Only entries of type "作品" get type 2 and the title and content extras.
        if ("作品".equals(dataEntity.getType())) {
            intent.putExtra("type", 2);
            intent.putExtra("title", dataEntity.getTitle() + "");
            intent.putExtra("content", dataEntity.getContent() + "");
        }
        // zanState 1 means not liked and 2 means liked, based on the server flag and not on the
        // button state.
        if ("N".equals(dataEntity.getIsPraise())) {
            intent.putExtra("zanState", 1);
        } else {
            intent.putExtra("zanState", 2);
        }
        intent.putExtra("zanNum", dataEntity.getPraiseNum());
        intent.putExtra("pinglunNum", dataEntity.getCommentNum() + "");
        intent.putExtra("currentItem", pos);//当前位置
        intent.putExtra("authorMemberId", dataEntity.getAuthorMemberId() + "");
        intent.putExtra("commentEntityId", dataEntity.getTimelineId() + "");
        intent.putExtra("gototype", "detail");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Every clickable view bound in bindViews routes here by id.
        switch (v.getId()) {
            // Leaving reply mode restores the default hint, so the next submit posts a top-level
            // comment.
            case R.id.img_close_reply://删除回复谁，也进行
                isReply = false;
                et_comment.setHint("快来品评下作品吧!");
                rel_reply_close.setVisibility(View.GONE);
                break;
            case R.id.img_only_one://单独一张图的
                gotoImgShow(0);
                break;
            case R.id.img_text://点击文字，切换成文字输入框
                linear_layout_text.setVisibility(View.VISIBLE);
                linear_layout_yuyin.setVisibility(View.GONE);
                break;
            // Switches to the hold-to-record bar and hides the keyboard if any view holds focus.
            case R.id.img_yuyin: {//语音输入
                linear_layout_text.setVisibility(View.GONE);
                linear_layout_yuyin.setVisibility(View.VISIBLE);
                View vKeyBoard = getActivity().getCurrentFocus();
                if (vKeyBoard != null && vKeyBoard.getWindowToken() != null) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(vKeyBoard.getWindowToken(), 0);
                    }
                }
                break;
            }
            // Drops typed text when switching from the open text input to voice.
            case R.id.img_yuyin_input: {
                et_comment.setText("");
                linear_layout_text_input.setVisibility(View.GONE);
                linear_layout_yuyin.setVisibility(View.VISIBLE);
                View focusedView = getActivity().getCurrentFocus();
                InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (im != null && im.isActive()) {
                    if (focusedView != null) {
                        im.hideSoftInputFromWindow(focusedView.getWindowToken(),
                                0);
                    }
                }
                break;
            }
            case R.id.main_tv_right:
                // Records two analytics events, then opens the share menu with fixed title, text,
                // image and links; the SMS platform is hidden.
                StatService.onEvent(context, "myjobdetail_share", "作品展示_分享", 1);
                Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_jobdetail", "D1_作品详情_分享");
                OnekeyShare oks = new OnekeyShare();
                oks.addHiddenPlatform("ShortMessage");
                oks.disableSSOWhenAuthorize();
                oks.setTitle(getString(R.string.share));
                oks.setTitleUrl("http://share.example/wap/share.html");
                oks.setText("中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效");
                oks.setImageUrl("http://img.example/share/cover.jpg");
                oks.setUrl("http://share.example/wap/share.html");
                oks.setComment("我是测试评论文本");
                oks.setSite(getString(com.chad.library.R.string.app_name));
                oks.setSiteUrl("http://share.example/wap/share.html");
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        throwable.printStackTrace();
                        Log.d("111111", "t================" + throwable);
                    }

                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                        Log.e("111111", "" + platform.getName());
                        // A completed share is reported against this timeline, the member and the
                        // platform name.
                        ShareUtils.shareComplete(timelineId, regNumber, 1, platform.getName());
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                    }
                });
                // 启动分享菜单
                oks.show(context);
                break;
            case R.id.rel_praise://点赞
                Utils.statisticMTA(context, "YSX_fusion_state", "fusion_state_jobdetail", "D2_作品详情_点赞");
                // Likes are optimistic: the count shown is worked out from the server's praiseNum
                // and isPraise as of the last detail load. zanGetServes then reloads the detail,
                // and the server values replace these figures.
                if (Utils.isLoginFusin(context)) {
                    if (img_zan.isSelected()) {//点赞过
                        // For example, with isPraise "Y" and praiseNum 5, un-liking shows 4 and
                        // liking again shows 5; with "N" and 5, liking shows 6 and un-liking shows
                        // 5.
                        int zanCount = Integer.parseInt(dataEntity.getPraiseNum());
                        zanGetServes();
                        img_zan.setSelected(false);
                        if ("N".equals(dataEntity.getIsPraise())) {//我没点过赞
                            tv_praise_num.setText(zanCount + "");
                            mListener.setZanAndPl("p", "N", zanCount + "");
                        } else {//我点过赞
                            tv_praise_num.setText((zanCount - 1) + "");
                            mListener.setZanAndPl("p", "N", (zanCount - 1) + "");
                        }
                    } else {//没点过
                        int zanCount = Integer.parseInt(dataEntity.getPraiseNum());
                        zanGetServes();
                        img_zan.setSelected(true);
                        if ("N".equals(dataEntity.getIsPraise())) {//我没点过赞
                            tv_praise_num.setText((zanCount + 1) + "");
                            mListener.setZanAndPl("p", "Y", (zanCount + 1) + "");
                        } else {//我点过赞
                            tv_praise_num.setText(zanCount + "");
                            mListener.setZanAndPl("p", "Y", zanCount + "");
                        }
                    }
                }
                break;
            case R.id.rl_voice://点击播放录音
                // Stops any playing comment voice and any recording playback before streaming the
                // entry's audio.
                stopPlayVoice();
                stopPlay();
                playVoice(voiceJobUrl);
                break;
            case R.id.tijiao_comment://提交评论
                // Spaces become carriage returns before sending; whitespace-only input is
                // rejected.
                String content = et_comment.getText().toString().trim().replace(" ", "\r");
                if (TextUtils.isEmpty(content)) {
                    showToast("说点什么吧...");
                } else if (temp.length() > 1000) {
                    showToast("字数在1000字以内");
                } else {
                    // Disabled until a response arrives. The failure paths re-enable it, and the
                    // list reloads started after success enable it again in their callbacks.
                    tijiao_comment.setEnabled(false);
                    // In reply mode, the reply target from showMyKeyBoard is used and reply mode
                    // is then cleared.
                    if (isReply) {
                        replyComment(content, 1);
                        et_comment.setHint("快来品评下作品吧!");
                        rel_reply_close.setVisibility(View.GONE);
                        isReply = false;
                    } else {
                        tijiaoComment(content, 1);
                    }
                    //隐藏软键盘
                    View focusedView = getActivity().getCurrentFocus();
                    if (focusedView != null && focusedView.getWindowToken() != null) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                    }
                }
                break;
            case R.id.tv_amend:
                showGpcogDialog();
                break;
            // Re-record: the current take is forgotten and the preview panel closed so a new press
            // can record again.
            case R.id.tv_chonglu:
                pathPlayer = null;
                stopPlay();
                rel_post_play.setVisibility(View.GONE);
                break;
            case R.id.tv_go_commit://我要评论
                // Opens the text input, focuses it and forces the soft keyboard up.
                linear_layout_text.setVisibility(View.GONE);
                linear_layout_text_input.setVisibility(View.VISIBLE);
                et_comment.setFocusable(true);
                et_comment.setFocusableInTouchMode(true);
                et_comment.requestFocus();
                et_comment.findFocus();
                InputMethodManager inputManager1 =
                        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager1.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;
            case R.id.tv_play_luyin:
                // Plays the last local recording so the user can check it before posting.
                startPlay(pathPlayer);
                Log.e("ksks", pathPlayer + "");
                break;
            case R.id.tv_postluyin:
                // Posting a voice comment requires login. It uploads the file at pathPlayer
                // together with voiceTime, as a reply when in reply mode.
                if (Utils.isLoginFusin(context)) {
                    stopPlay();
                    rel_post_play.setVisibility(View.GONE);
                    if (isReply) {
                        replyComment(null, 2);
                        et_comment.setHint("快来品评下作品吧!");
                        rel_reply_close.setVisibility(View.GONE);
                        isReply = false;
                    } else {
                        tijiaoComment(null, 2);
                    }
                }
                break;
            case R.id.tv_quxiao:
                // Cancel discards the take in the same way as re-record.
                pathPlayer = null;
                stopPlay();
                rel_post_play.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 手指抬起，结束录音；上滑时丢弃录音
     */
    private void overLuyin(View v, MotionEvent event) {
        // Shared end of a recording, called on finger release and by the 60-second timer. It
        // freezes the chronometer text into voiceTime and hides the microphone overlay.
        v.setPressed(false);
        voiceTime = chronometer.getText().toString();
        chronometer.stop();
        rel_micimage.setVisibility(View.GONE);
        // The recorder is stopped 300 ms later, not at once, and startRec cancels this delayed
        // stop if a new press comes first.
        stopRecHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    stopRec();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, 300);
        // A negative y means the finger ended above the button (slide-up), so the take is dropped;
        // otherwise the post/play panel appears. The 60-second timer passes the original
        // ACTION_DOWN event, whose y is inside the button, so it always shows the panel.
        if (event.getY() < 0) {
            pathPlayer = null;
            rel_micimage.setVisibility(View.GONE);
        } else {
            rel_micimage.setVisibility(View.GONE);
            rel_post_play.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Function: 录音 设置mMediaRecorder，开始录音都包含进去
     */
    private void startRec() {
        // Prepares and starts a new recording to a fresh temp file, releasing any previous
        // recorder first.
        File mRecAudioPath = FILE_PIC_SCREENSHOT;
        if (!mRecAudioPath.exists()) {
            mRecAudioPath.mkdirs();
        }
        File mRecAudioFile = null;
        // Cancels a pending delayed stopRec from an earlier take so it cannot stop this one.
        stopRecHandler.removeCallbacksAndMessages(null);
        if (mMediaRecorder != null)
            mMediaRecorder.release();
        mMediaRecorder = null;
        // Recording runs only when external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // The file name is the member number, "001" and the current millis, with suffix
                // .amr; createTempFile may add random characters.
                mRecAudioFile = File.createTempFile(regNumber + "001" + String.valueOf(new Date().getTime()), ".amr", mRecAudioPath);
            } catch (IOException e) {
                e.printStackTrace();
            }

            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // AMR narrow-band matches the .amr file suffix.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            if (mRecAudioFile != null && !"".equals(mRecAudioFile.getAbsolutePath())) {
                mMediaRecorder.setOutputFile(mRecAudioFile.getAbsolutePath());
                // pathPlayer is set before prepare so the take can be played or uploaded later.
                pathPlayer = mRecAudioFile.getAbsolutePath();
                try {
                    try {
                        mMediaRecorder.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed prepare leaves pathPlayer empty; start is still attempted, and
                        // any RuntimeException it throws is handled below.
                        pathPlayer = "";
                    }
                    mMediaRecorder.start();
                } catch (RuntimeException e) {
                    mMediaRecorder.release();
                    mMediaRecorder = null;
                    throw e;
                }
                // Starts the level polling, which keeps going until stopRec sets mMediaRecorder to
                // null.
                updateMicStatus();
            }
        } else {
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
            }
        }
    }


    /**
     * Function：停止录音
     *
     * @throws IOException
     */
    private void stopRec() throws IOException {
        // Resets the microphone to the quietest image. MediaRecorder.stop throws RuntimeException
        // when almost nothing was recorded, so that is caught and the recorder is still released.
        micImage.setImageDrawable(micImages[0]);
        if (mMediaRecorder != null) {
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
     * Function: 开始播放录音
     *
     * @param FILE_NAME 路径
     */
    public static void startPlay(String FILE_NAME) {
        // Always releases the previous player, so only one plays at a time. An IOException from a
        // bad path is logged, and the new player is left unstarted.
        stopPlay();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(FILE_NAME);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            Log.e(">>>>>>>>player", "播放失败");
        }
    }

    /***
     * Function: 停止播放，并释放资源
     */
    public static void stopPlay() {
        // Releases the shared player; it does nothing when none exists.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 更新话筒状态
     */
    private void updateMicStatus() {
        // Maps the recorder's peak amplitude since the last call to decibels and picks a
        // microphone image.
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            double db = 0;// 分贝
            if (ratio > 1) {
                // For example, an amplitude of 5000 gives 20 × log10(5000) ≈ 74 dB, which falls in
                // the 70 to 75 band and selects image 1; 32767 gives about 90 dB and selects image
                // 4. An amplitude of 1 or less leaves the image unchanged.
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
            // Reposts only while a recorder exists, so the loop ends once stopRec clears it.
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    /**
     * Function: 播放音频
     */
    private void playVoice(String filePath) {
        LogUtil.e("dddddddd", filePath + "//");
        // Callers release the old player first, so this usually creates a new one. prepare is
        // synchronous, so a remote URL is fetched on the calling thread.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.setDataSource(filePath);

            mediaPlayer.prepare();
            // On completion, the player is released, the animation stopped and the static play
            // icon restored.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                    voiceAnimation.stop();
                    voiceAnimation = null;
                    voice_img.setImageResource(R.drawable.icon_submit_voi_play);
                    stopPlayVoice();
                }
            });
            mediaPlayer.start();
            // Starts the icon animation only after start() succeeds; exceptions before that skip
            // it.
            showAnimation();
        } catch (Exception e) {
            LogUtil.e("dddddddd", e + "//");
            e.printStackTrace();
        }
    }

    public void stopZuopinVoice() {
        // Stops the entry's audio. The icon is reset only if the animation is running, which means
        // this fragment started the playback.
        stopPlay();
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
            voice_img.setImageResource(R.drawable.icon_submit_voi_play);
        }
    }

    /**
     * 停止播放语音
     */
    private void stopPlayVoice() {
        //停止声音播放
        if (FusionVoicePlayClickListenerPad.currentPlayListener != null && FusionVoicePlayClickListenerPad.isPlaying)
            FusionVoicePlayClickListenerPad.currentPlayListener.stopPlayVoice();
        // This and the check above look at the static current-listener and playing flags of the
        // two comment voice listener classes, and stop whichever reports it is playing.
        if (FusionOutPlayClickListener.currentPlayListener != null && FusionOutPlayClickListener.isPlaying)
            FusionOutPlayClickListener.currentPlayListener.stopPlayVoice();
    }

    /**
     * Function: 开始语音动画
     */
    private void showAnimation() {
        // voice_job_anim must be an AnimationDrawable, because the drawable is cast to one here.
        voice_img.setImageResource(R.drawable.voice_job_anim);
        voiceAnimation = (AnimationDrawable) voice_img.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onResume() {
        // 重新进入该界面，获取regNumber、token
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        // An empty or missing member number becomes "0" for the requests.
        if ("".equals(regNumber) || regNumber == null) {
            regNumber = "0";
        }
        token = StoreUtils.getProperty(context, "token");
        // 恢复暂停前的录音播放
        if (playerPosition > 0 && pathPlayer != null) {
            // If onPause saved a playback position for a local recording, playback restarts from
            // the file and seeks there, then the saved position is cleared.
            startPlay(pathPlayer);
            mediaPlayer.seekTo(playerPosition);
            playerPosition = 0;
        }
        super.onResume();
    }

    /**
     * Playback position in milliseconds saved by onPause; 0 means nothing to resume.
     */
    private int playerPosition;

    @Override
    public void onPause() {
        // 播放录音暂停MediaPlayer播放器
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Saves the position before stopping so onResume can continue; comment voice playback
            // is also stopped.
            playerPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.stop();
        }
        //停止语音播放
        stopPlayVoice();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Undoes onAttach and onCreateCustomerView registrations, stops the level polling and
        // releases the recorder and the shared player.
        EventBus.getDefault().unregister(this);
        context.unregisterReceiver(broadcastReceiver);
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The comment list is loaded in one request (pageSize 100), so a footer pull only reports
        // that there is no more data.
        showToast("没有更多数据了");
        main_pull_refresh.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Header pull just ends the animation; reloading happens through the broadcast receiver or
        // after posting.
        main_pull_refresh.onHeaderRefreshComplete();
    }

    /*
	获取详情内容
	 */
    private void getDetailConFromServer(final int upORdown,final int type) {
        // upORdown 0 is the first load, which joins the teacher-list handshake; 1 is the reload
        // after a like, which renders at once and resets the scroll to the top.
        allDateIsOK = false;
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR
                + "v4/mobile/timeline/query/get_timeline_details.mo?params=";
        //当前activity已经销毁不弹框、不发请求
        final Activity activity = getActivity();
        // Sends nothing and opens no dialog once the activity is gone or finishing.
        if (activity==null||activity.isFinishing())return;
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("timelineId", timelineId);
        map.put("authorMemberId", authorMemberId);
        // Asks for up to 100 comments along with the detail.
        map.put("pageSize", "100");
        // The parameter map is AES-encrypted by AESOperator and signed with an MD5 of the
        // ciphertext plus a fixed suffix; both go in the query string.
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        url = url + params + "&sign=" + sign;
        LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!", url);
        HttpUtils http = new HttpUtils();
        // Cached GET responses expire after 200 ms, so a reload soon after posting still reaches
        // the server.
        http.configCurrentHttpCacheExpiry(200);
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                allDateIsOK = true;
                // On the first load, the shared dialog closes only when the teacher request has
                // also finished; other modes close it directly.
                if (upORdown == 0) {
                    if (teacherDateIsOK) AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                } else
                    AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                main_pull_refresh.onHeaderRefreshComplete();
                main_pull_refresh.onFooterRefreshComplete();
                String result = responseInfo.result.toString();
                if (!"".equals(result)) {
                    fusionDetailBean = JsonUtil.parseJsonToBean(result, ResFusionDetailBean.class);
                    if (fusionDetailBean != null) {
                        String code2 = fusionDetailBean.getReturnCode();
                        if ("0".equals(code2)) {
                            dataEntity = fusionDetailBean.getData();
                            listGpcogLevel = dataEntity.getReadAbilityLevelName();
                            // The first load replaces commList with the ordinary comments from the
                            // detail response.
                            if (upORdown == 0) {//第一次
                                commList.clear();
                                commList.addAll(dataEntity.getCommentList());
                            }
                            if(upORdown == 1){//刷新
                                selPosition = 0;
                            }
                            // Reloads render at once. On the first load, rendering happens here
                            // only if teacher comments already arrived, after putting them first;
                            // otherwise the teacher callback does the merge.
                            if(upORdown != 0)
                                setDataView();
                            else if(teacherDateIsOK) {
                                commList.addAll(0, commTeacherList);
                                setDataView();
                            }
                        }
                        httpHandler = null;
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure, the dialog is closed and pull indicators reset; allDateIsOK stays
                // false, so the teacher callback will not render.
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                showToast("网络不给力");
                main_pull_refresh.onHeaderRefreshComplete();
                main_pull_refresh.onFooterRefreshComplete();
                httpHandler = null;
            }
        });
    }

    /*
   评论
    */
    private void tijiaoComment(String content, final int type) {
        // Posts a top-level comment as a multipart form: contentType 1 sends the text, any other
        // type uploads the recording at pathPlayer with its length.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR
                + "v1/mobile/timeline/post/save_comment.mo?";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("memberId", regNumber);
        params.addBodyParameter("token", token);
        params.addBodyParameter("authorMemberId", authorMemberId);
        params.addBodyParameter("commentEntityId", timelineId);
        params.addBodyParameter("contentType", type + "");
        if (type == 1) {//文字
            params.addBodyParameter("content", content);
        } else {//语音
            params.addBodyParameter("file", new File(pathPlayer), "multipart/form-data");//文件路径
            params.addBodyParameter("timeLength", voiceTime);
        }
        LogUtil.e("提交评论", url);
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                String result = responseInfo.result.toString();
                LogUtil.e("提交评论", result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("returnCode");
                        String mag = jsonObject.getString("returnMsg");
                        // Success requires both returnCode "0" and the exact success message;
                        // "-10" means the token failed.
                        if ("操作成功".equals(mag) && "0".equals(code)) {
                            showToast("评论成功");
                            et_comment.setText("");
                            // Broadcasts so other screens refresh their like and comment counts,
                            // and tells the host with type "l".
                            Intent intent1 = new Intent();
                            intent1.setAction("fusionCommentAndPraiseFeedback");
                            intent1.putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromPad");
                            context.sendBroadcast(intent1);
                            mListener.setZanAndPl("l", "", "");//更新最新评论列表
                            // After an 800 ms delay the right list is reloaded. A poster with
                            // identity "3" reloads teacher comments (mode 6). Otherwise, a
                            // non-empty commList loads in mode 1 after the last comment's date; an
                            // empty one first drops teacher rows and reloads fully in mode 0.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if ("3".equals(mIdentity)) {//老师评论
                                        getTeacherCommitListDate(6);
                                    } else if (commList != null && commList.size() > 0) {
                                        getComListFromServer(1, 0);//普通人
                                    } else {
                                        if(commTeacherList.size() > 0)
                                            commList.removeAll(commTeacherList);
                                        getComListFromServer(0, 0);//普通评论没有。。。老师评论了
                                    }
                                }
                            }, 800);
                            // Only a text comment closes the text input; a voice comment leaves
                            // the bars as they are.
                            if (type == 1) {
                                linear_layout_text.setVisibility(View.VISIBLE);
                                linear_layout_text_input.setVisibility(View.GONE);
                            }
                        } else if ("-10".equals(code)) {
                            // On error or failure the submit button is enabled again; on success a
                            // list reload enables it.
                            tijiao_comment.setEnabled(true);
                            Utils.showTokenFail(context);
                        } else {
                            tijiao_comment.setEnabled(true);
                            showToast("评论失败");
                        }
                    } catch (JSONException e) {
                        tijiao_comment.setEnabled(true);
                        showToast("评论失败");
                        e.printStackTrace();
                    }
                } else {
                    tijiao_comment.setEnabled(true);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                LogUtil.e("提交评论错误:", s);
                tijiao_comment.setEnabled(true);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                showToast("网络不给力");
            }
        });
    }

    //回复
    private void replyComment(String content, final int type) {
        String reciveId;
        String memberId;
        // The target comes from the state set by showMyKeyBoard. relPosition -1 replies to the
        // comment at position; otherwise to the reply at relPosition inside it. The local named
        // memberId actually holds a comment id.
        if (relPosition == -1) {//进行一级评论回复
            reciveId = commList.get(position).getCommentMemberId();//被回复评论人ID
            memberId = commList.get(position).getCommentId();//评论ID
        } else {//进行二级评论回复
            reciveId = commList.get(position).getCommentReplyList().get(relPosition).getCommentReplyer();//被回复评论人ID
            memberId = commList.get(position).getCommentReplyList().get(relPosition).getCommentId();//评论ID
        }
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR
                + "v1/mobile/timeline/post/save_comment_reply.mo?";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("memberId", regNumber);
        params.addBodyParameter("token", token);
        params.addBodyParameter("reciveId", reciveId + "");
        // Sent as commentId, the id of the comment or reply being answered.
        params.addBodyParameter("commentId", memberId + "");
        params.addBodyParameter("contentType", type + "");
        if (type == 1) {//文本
            params.addBodyParameter("content", content);
        } else {//语音
            params.addBodyParameter("timeLength", voiceTime);
            params.addBodyParameter("file", new File(pathPlayer), "multipart/form-data");//文件路径
        }
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                String result = responseInfo.result.toString();
                LogUtil.e("回复评论", result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("returnCode");
                        // Success needs only returnCode "0".
                        if ("0".equals(code)) {
                            et_comment.setText("");
                            if (type == 1) {
                                linear_layout_text.setVisibility(View.VISIBLE);
                                linear_layout_text_input.setVisibility(View.GONE);
                            }
                            showToast("回复成功");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Teacher comments occupy the first commTeacherList.size()
                                    // rows of commList, so a reply inside that range reloads
                                    // teacher comments (mode 5); others reload ordinary comments
                                    // in mode 2.
                                    if(commTeacherList != null && commTeacherList.size() > 0
                                            && position < commTeacherList.size())
                                        getTeacherCommitListDate(5);
                                    else getComListFromServer(2, 1);
                                }
                            }, 800);
                        } else if ("-10".equals(code)) {
                            tijiao_comment.setEnabled(true);
                            Utils.showTokenFail(context);
                        } else {
                            tijiao_comment.setEnabled(true);
                            showToast("回复失败");
                        }
                    } catch (JSONException e) {
                        tijiao_comment.setEnabled(true);
                        showToast("回复失败");
                        e.printStackTrace();
                    }
                } else {
                    tijiao_comment.setEnabled(true);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                tijiao_comment.setEnabled(true);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                showToast("网络不给力");
            }
        });
    }

    /*
	获取评论内容
	 */
    public void getComListFromServer(final int upORdown, final int upOption) {
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR
                + "v4/mobile/timeline/query/comment_list.mo?params=";
        //当前activity已经销毁不弹框、不发请求
        final Activity activity = getActivity();
        // Sends nothing and opens no dialog once the activity is gone or finishing.
        if (activity==null||activity.isFinishing())return;
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<>();
        map.put("timelineId", timelineId);
        // Mode 1 pages from the createDate of the last loaded comment with sort 2; mode 2 uses
        // sort 1; mode 0 sends only the timeline id.
        if (upORdown == 1) {//加载更多
            map.put("commentSortDate", commList.get(commList.size() - 1).getCreateDate());
            map.put("commentSort", 2 + "");
        } else if (upORdown == 2) {//回复
            map.put("commentSort", 1 + "");
        }
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        url = url + params + "&sign=" + sign;
        LogUtil.e("!!!!!!!mereeee!!!!!comment", url);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Re-enables submit, which the comment and reply paths disabled before posting.
                tijiao_comment.setEnabled(true);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                main_pull_refresh.onHeaderRefreshComplete();
                main_pull_refresh.onFooterRefreshComplete();
                String result = responseInfo.result.toString();
                if (!"".equals(result)) {
                    comDetailBean = JsonUtil.parseJsonToBean(result, ResFusionResultComBean.class);
                    if (comDetailBean != null) {
                        String code2 = comDetailBean.getReturnCode();
                        if ("0".equals(code2)) {
                            if (comDetailBean.getData().getCommentlist() != null && comDetailBean.getData().getCommentlist().size() > 0) {
                                // Mode 0 replaces the list and scrolls to the top; mode 1 appends
                                // and scrolls to the first new row (for example, with 10 rows
                                // loaded, selPosition becomes 10); mode 2 replaces the list and
                                // keeps the replied row in view.
                                if (upORdown == 0) {
                                    selPosition = 0;
                                    commList.clear();
                                    commList.addAll(comDetailBean.getData().getCommentlist());
                                } else if (upORdown == 1) {//加载更多
                                    selPosition = commList.size();
                                    commList.addAll(comDetailBean.getData().getCommentlist());
                                } else if (upORdown == 2) {//刷数据
                                    selPosition = position;
                                    commList.clear();
                                    commList.addAll(comDetailBean.getData().getCommentlist());
                                }
                                setDataView();
                            } else {
                                // Empty or error responses change nothing; modes 1 and 2 tell the
                                // user there is nothing new.
                                if (upORdown != 0) {
                                    if(upORdown == 1)
                                        showToast("没有更多数据");
                                    else showToast("没有新数据");
                                }
                            }
                        } else {
                            if (upORdown != 0) {
                                if(upORdown == 1)
                                    showToast("没有更多数据");
                                else showToast("没有新数据");
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                tijiao_comment.setEnabled(true);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                showToast("网络不给力");
                main_pull_refresh.onHeaderRefreshComplete();
                main_pull_refresh.onFooterRefreshComplete();
            }
        });
    }

    /**
     * 获取老师评论内容
     * 0 进入界面首次加载、6 提交评论后刷新、5 回复后刷新
     */
    private void getTeacherCommitListDate(final int upOption) {
        // upOption 0 is the first load, 6 follows a teacher's own comment and 5 follows a reply
        // within the teacher block.
        teacherDateIsOK = false;
        // Removes the previous teacher rows from commList now, so re-adding the fresh list at
        // index 0 does not duplicate them.
        if (commTeacherList != null && commTeacherList.size() > 0) {
            commList.removeAll(commTeacherList);
            commTeacherList.clear();
        }
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR
                + "v1/mobile/timeline/query/teacher_comment_list.mo?params=";
        //当前activity已经销毁不弹框、不发请求
        final Activity activity = getActivity();
        if (activity==null||activity.isFinishing())return;
        // Only modes 5 and 6 open their own dialog; the first load shares the one opened by the
        // detail request.
        if (upOption == 6 || upOption == 5)
            dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<>();
        map.put("timelineId", timelineId);
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        url = url + params + "&sign=" + sign;
        LogUtil.e("!!!!!!!mereeee!!!!!comment", url);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Marked finished before anything else so a detail callback arriving later knows
                // it may merge.
                teacherDateIsOK = true;
                tijiao_comment.setEnabled(true);
                String result = responseInfo.result.toString();
                // On the first load, the shared dialog closes here only if the detail request has
                // also finished.
                if (upOption == 0) {
                    if (allDateIsOK) AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                } else
                    AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                main_pull_refresh.onHeaderRefreshComplete();
                main_pull_refresh.onFooterRefreshComplete();
                if (!"".equals(result)) {
                    LogUtil.e("!mereeee!  4444", " result /" + result);
                    ResFusionTeacherCommitListBean commitDate = JsonUtil.parseJsonToBean(result, ResFusionTeacherCommitListBean.class);
                    if (commitDate != null) {
                        String code = commitDate.getReturnCode();
                        if ("0".equals(code)) {
                            if (commitDate.getData().getCommentlist() != null && commitDate.getData().getCommentlist().size() > 0) {
                                // Mode 6 scrolls to the last teacher row, where the new comment is
                                // expected; mode 5 returns to the replied row.
                                commTeacherList = commitDate.getData().getCommentlist();
                                if (upOption == 6) {
                                    selPosition = commTeacherList.size() - 1;
                                    commList.addAll(0, commTeacherList);
                                } else if (upOption == 5) {//刷回复的评论
                                    selPosition = position;
                                    commList.addAll(0, commTeacherList);
                                }
                            }
                            LogUtil.e("!mereeee!  3333", " commTeacherList /" + commTeacherList.size());
                            // Later modes render straight away. The first load renders here only
                            // if the detail already arrived, adding the teacher rows at the front
                            // first.
                            if (upOption != 0) {
                                setDataView();
                            } else if (allDateIsOK) {
                                commList.addAll(0, commTeacherList);
                                setDataView();
                            }
                        } else if (upOption == 0 && allDateIsOK) {
                            // A non-zero return code on the first load still renders the detail if
                            // it has arrived, just without teacher rows.
                            setDataView();
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failed request still counts as finished, so the first load can render without
                // teacher comments whichever request ends last.
                teacherDateIsOK = true;
                tijiao_comment.setEnabled(true);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                if (upOption == 0 && allDateIsOK) {
                    setDataView();
                }
            }
        });
    }

    /**
     * Implemented by the host activity. type "p" reports a like with state "Y" or "N" and the new
     * count as a string; type "l" reports a new comment with empty strings.
     */
    public interface FusDetFragmentPadListener {
        void setZanAndPl(String type, String state, String pinglunNum);
    }

    /**
     * 点赞
     */
    private void zanGetServes() {
        // Sends a like toggle for this entry. The server's response code tells whether it was a
        // like ("0") or a cancel ("15").
        String user_id = dataEntity.getAuthorMemberId();
        String output_id = dataEntity.getTimelineId();
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR
                + "v1/mobile/timeline/post/save_praise.mo?";
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("authorMemberId", user_id);
        map.put("commentEntityId", output_id);
        // Entity type 1 is sent for every like from this screen.
        map.put("commentEntityType", "1");
        String params = AESOperator.getInstance().enc(map);
        String sing = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        Log.e(">>>>>>>>>>>>>>>>", url + ",params=" + params + ",sign=" + sing);
        HttpUtils httpUtils = new HttpUtils();
        RequestParams param = new RequestParams();
        // Unlike the GET requests, the encrypted params and sign go in a POST body together with
        // the token.
        param.addBodyParameter("params", params);
        param.addBodyParameter("sign", sing);
        param.addBodyParameter("token", token);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, param, new RequestCallBack<Object>() {

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.e(">>>>>>>>>>>>>>>>", responseInfo.result.toString());
                String result = responseInfo.result.toString();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("returnCode");
                        //点赞后通知动态界面更新
                        Intent intent1 = new Intent();
                        intent1.setAction("fusionCommentAndPraiseFeedback");
                        intent1.putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromPad");
                        context.sendBroadcast(intent1);
                        // Any parsable response triggers the broadcast and a detail reload (mode
                        // 1), whatever the code, so the optimistic count shown by onClick is
                        // replaced by the server's.
                        getDetailConFromServer(1,6);
                        if ("0".equals(code)) {
                            showToast("点赞成功");
                        } else if ("-10".equals(code)) {
                            Utils.showTokenFail(context);
                        } else if ("15".equals(code)) {
                            showToast("已取消点赞");
                        }
                    } catch (JSONException e) {
                        showToast("操作失败");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * 评级
     */
    private void setGpcogForService(String abilityType, final String abilityLevel) {
        // Saves a teacher's cognitive level for this entry. On "0" the local level is updated and
        // the block redrawn without reloading the detail.
        showProgressDialog();
        String output_id = dataEntity.getTimelineId();
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR
                + "v1/mobile/timeline/update/job_read_ability.mo?";
        HashMap<String, String> map = new HashMap<>();
        map.put("timelineId", output_id);
        map.put("readAbilityType", abilityType);
        map.put("readAbilityLevel", abilityLevel);
        String params = AESOperator.getInstance().enc(map);
        String sing = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        Log.e(">>>>>>>>>>>>>>>>", url + ",params=" + params + ",sign=" + sing);
        HttpUtils httpUtils = new HttpUtils();
        RequestParams param = new RequestParams();
        param.addBodyParameter("params", params);
        param.addBodyParameter("sign", sing);
        param.addBodyParameter("token", token);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, param, new RequestCallBack<Object>() {

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.e(">>>>>>>>>>>>>>>>", responseInfo.result.toString());
                dismissProgressDialog();
                if (responseInfo.result.toString() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                        String code = jsonObject.getString("returnCode");
                        if ("0".equals(code)) {
                            // Stored as the string sent to the server, so showGpcogDialog can
                            // parse it as the preselected level next time.
                            dataEntity.setReadAbilityLevel(abilityLevel);
                            setGpcogData(Integer.parseInt(abilityLevel));
                            showToast("评价成功");
                        } else if ("-10".equals(code)) {
                            Utils.showTokenFail(context);
                        } else {
                            showToast("评价失败，请重试");
                        }
                    } catch (JSONException e) {
                        showToast("评价失败，请重试");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                showToast("评价失败，请重试");
            }
        });
    }

    /**
     * 设置认知评价数据
     */
    private void setGpcogData(int raLevel) {
        // The block is hidden when the detail carried no level names.
        if (listGpcogLevel != null && listGpcogLevel.size() > 0) {
            rel_gpcog.setVisibility(View.VISIBLE);
            String level = "";
            // Levels are 1-based: 0 or below reads "not rated" with a "go rate" action.
            if (raLevel <= 0) {
                tv_level.setText("认知等级评价：未点评");
                tv_amend.setText("去点评");
            } else {
                // Picks the name at index raLevel - 1; with names A, B, C and raLevel 2 this shows
                // B. A level beyond the list shows an empty name.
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
     * 认知——弹框
     */
    private boolean isShowGpcogDialog(){
        // True only for a logged-in viewer on a loaded entry whose isTeacher is not "0", whose
        // ability type is above 0 and whose level is still 0 or below; any of the three strings
        // missing gives false.
        return Utils.isLoginFusin(context)
                && dataEntity != null && dataEntity.getIsTeacher()!= null
                && dataEntity.getReadAbilityType() != null
                && dataEntity.getReadAbilityLevel() != null
                //是老师、有读写能力值、老师没评过分
                && !"0".equals(dataEntity.getIsTeacher())
                && Integer.parseInt(dataEntity.getReadAbilityType()) > 0
                && Integer.parseInt(dataEntity.getReadAbilityLevel()) <= 0;
    }

    /**
     * 认知等级评价
     */
    private void showGpcogDialog() {
        if(dataEntity != null){
            // Full-screen focusable popup listing level names in a grid; a background drawable is
            // set so touches outside are handled by the window.
            View contentViewGpcog = View.inflate(context, R.layout.dialog_fusion_teacher_cognitive_appraisal_layout, null);
            final PopupWindow popupWindow = new PopupWindow(contentViewGpcog,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.AnimTop_PopWindow_FusionSel);
            popupWindow.showAtLocation(contentViewGpcog, Gravity.CENTER, 0, 0);
            popupWindow.update();
            //控件赋值
            TextView tv_gpcog_title = (TextView) contentViewGpcog.findViewById(R.id.tv_gpcog_title);
            GridView selGridView = (GridView) contentViewGpcog.findViewById(R.id.selGridView);
            TextView tv_ok = (TextView) contentViewGpcog.findViewById(R.id.tv_ok);
            View view1 = contentViewGpcog.findViewById(R.id.view1);
            View view2 = contentViewGpcog.findViewById(R.id.view2);
            View view3 = contentViewGpcog.findViewById(R.id.view3);
            View view4 = contentViewGpcog.findViewById(R.id.view4);
            tv_gpcog_title.setText(dataEntity.getReadAbilityTypeName() + "");
            // The grid shows listGpcogLevel, so cell i stands for level i + 1.
            final FusionGpcogGridviewAdapter gridAdapter = new FusionGpcogGridviewAdapter(context, listGpcogLevel);
            selGridView.setAdapter(gridAdapter);
            gridAdapter.notifyDataSetChanged();

            selGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position != gridAdapter.getSelPosition())
                        gridAdapter.setSelPosition(position);
                }
            });
            // The saved level preselects cell level - 1; 0 or below leaves nothing preselected.
            final int selPosOld = Integer.parseInt(dataEntity.getReadAbilityLevel());//原始的存储位置
            if (selPosOld >= 1) {
                gridAdapter.setSelPosition(selPosOld - 1);//得到选择的认知等级
            }
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Converts the selected cell back to a 1-based level. Confirming the saved
                    // level just closes the popup; any other choice is sent to the server with the
                    // entry's ability type.
                    int selPos = gridAdapter.getSelPosition() + 1;
                    if (selPosOld == selPos) {
                        if (popupWindow != null)
                            popupWindow.dismiss();
                    } else if (selPos < 0) {
                        showToast("请选择您的评价");
                    } else {
                        setGpcogForService(dataEntity.getReadAbilityType(), selPos + "");
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                }
            });
            // The four filler views around the dialog content close it without saving.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            };
            view1.setOnClickListener(listener);
            view2.setOnClickListener(listener);
            view3.setOnClickListener(listener);
            view4.setOnClickListener(listener);
        }
    }

    /**
     * 回复
     */
    public static void showMyKeyBoard(int pos, Context context, int relPositio) {
        // Static entry point that puts the screen into reply mode for commList[pos], or for its
        // reply at relPositio when that is not -1; it works on the views of the last bound
        // fragment.
        isReply = true;
        relPosition = relPositio;
        position = pos;
        rel_reply_close.setVisibility(View.VISIBLE);
        // The text input is opened only if the voice bar is not showing; in voice mode a recorded
        // reply goes to the same target.
        if (linear_layout_yuyin.getVisibility() != View.VISIBLE) {
            linear_layout_text.setVisibility(View.GONE);
            linear_layout_text_input.setVisibility(View.VISIBLE);
            et_comment.setFocusable(true);
            et_comment.setFocusableInTouchMode(true);
            et_comment.requestFocus();
            et_comment.findFocus();
            InputMethodManager inputManager1 =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager1.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        }
        // The hint and banner name the comment author for a top-level reply, or the replier for a
        // nested one.
        if (relPosition == -1) {//评论一级
            et_comment.setHint("回复" + commList.get(position).getCommentName());
            tv_reply_name.setText("回复" + commList.get(position).getCommentName());
        } else {//评论二级
            et_comment.setHint("回复" + commList.get(position).getCommentReplyList().get(relPosition).getReplyerName());
            tv_reply_name.setText("回复" + commList.get(position).getCommentReplyList().get(relPosition).getReplyerName());
        }
        // A synthetic down and up touch 5 px inside the edit text's left and top edges makes it
        // take focus as if tapped.
        et_comment.dispatchTouchEvent(MotionEvent
                .obtain(SystemClock.uptimeMillis(), SystemClock
                        .uptimeMillis(), MotionEvent.ACTION_DOWN,
                        et_comment.
                                getLeft() + 5, et_comment.getTop
                                () + 5,
                        0));
        et_comment.dispatchTouchEvent(MotionEvent
                .obtain(SystemClock.uptimeMillis(), SystemClock
                        .uptimeMillis(), MotionEvent.ACTION_UP,
                        et_comment.
                                getLeft() + 5, et_comment.getTop
                                () + 5,
                        0));
    }

    // 点击自身其他地方隐藏输入软键盘
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true when the touch falls outside the given EditText's area in window
        // coordinates, and false for a touch inside it or for any other view. For example, a field
        // at (100, 500) sized 300 × 80 treats (150, 520) as inside and (50, 520) as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    //触摸并按住话筒开始录音
    class PressToSpeakListen implements View.OnTouchListener {
        /**
         * Hold-to-record: press starts recording, sliding above the button arms cancel, releasing
         * ends, and a cancelled gesture discards the take.
         */
        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN://按下开始录音
                    // Without record permission the press is not consumed, so no recording and no
                    // later events for this gesture.
                    if (!PermissionUtils.isHasAudioRecordPermission(context)) {
                        return false;
                    }
                    stopPlayVoice();
                    // Only starts when no previous take is waiting in the post/play panel and the
                    // user is logged in.
                    if (rel_post_play.getVisibility() != View.VISIBLE && Utils.isLoginFusin(context)) {
                        if (!Utils.isExitsSdcard()) {
                            showToast("语音评论需要sdcard支持");
                            return false;
                        }
                        rel_micimage.setVisibility(View.VISIBLE);
                        try {
                            v.setPressed(true);
                            voiceTime = "";
                            value = -1;
                            // voiceTime and the counter are reset before the chronometer and
                            // recorder start so the new take counts from zero.
                            chronometer.start();
                            tv_tishi.setText("上滑,取消录音");
                            startRec();
                            // After 60 seconds the take ends by itself if the overlay is still
                            // visible, as if the finger had been lifted inside the button.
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
                            // Returning true keeps this view receiving MOVE and UP for the
                            // gesture; when startRec throws, the catch un-presses the button and
                            // the press falls through to false.
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            v.setPressed(false);
                        }
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // A negative y means the finger is above the button, where releasing cancels;
                    // the hint follows the finger both ways.
                    if (event.getY() < 0) {
                        tv_tishi.setText("松开,取消录音");
                    } else {
                        tv_tishi.setText("上滑,取消录音");
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    // Removes the 60-second timer before ending so the take is not ended a second
                    // time.
                    handler.removeCallbacks(runnable);
                    overLuyin(v, event);
                    return true;
                // The take is stopped the same way as on release, but pathPlayer is cleared and no
                // post/play panel is shown.
                case MotionEvent.ACTION_CANCEL://触摸被取消，丢弃录音
                    v.setPressed(false);
                    voiceTime = chronometer.getText().toString();
                    chronometer.stop();
                    rel_micimage.setVisibility(View.GONE);
                    stopRecHandler.postDelayed(new Runnable() {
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
                    return true;
            }
            return false;
        }
    }
}
