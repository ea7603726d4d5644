/*
 * Runs a student's seat in a live class. On creation it reads the stored member number and token,
 * binds the views and enters a room through the live SDK, either by room id and sign or by join
 * code. Once entry succeeds, onInitSuccess subscribes to the room's observables: chat, speaking
 * queue, media, quizzes, answer sheets, roll call and class start and end. Those handlers share
 * the speaking and video flags and the lists declared as fields. Hand raising, answers, roll-call
 * check-ins and entering or leaving the room are reported to the backend through Retrofit calls,
 * whose disposables are collected for onDestroy.
 */
package com.zalletra.main.liveCourse.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtavan.baijiashilian.liveplayer.CameraGLTextureView;
import com.ixtavan.baijiashilian.liveplayer.ViETextureViewRenderer;
import com.baijiahulian.livecore.LiveSDK;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.context.OnLiveRoomListener;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.baijiahulian.livecore.listener.OnPhoneRollCallListener;
import com.baijiahulian.livecore.models.LPAnswerSheetModel;
import com.baijiahulian.livecore.models.LPAnswerSheetOptionModel;
import com.baijiahulian.livecore.models.LPJsonModel;
import com.baijiahulian.livecore.models.LPSpeakInviteModel;
import com.baijiahulian.livecore.models.imodels.IAnnouncementModel;
import com.baijiahulian.livecore.models.imodels.ILoginConflictModel;
import com.baijiahulian.livecore.models.imodels.IMediaControlModel;
import com.baijiahulian.livecore.models.imodels.IMediaModel;
import com.baijiahulian.livecore.models.imodels.IMessageModel;
import com.baijiahulian.livecore.models.imodels.ISurveyReceiveModel;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.baijiahulian.livecore.ppt.LPPPTFragment;
import com.baijiahulian.livecore.utils.DisplayUtils;
import com.baijiahulian.livecore.utils.LPBackPressureBufferedSubscriber;
import com.baijiahulian.livecore.utils.LPErrorPrintSubscriber;
import com.baijiahulian.livecore.utils.LPRxUtils;
import com.baijiahulian.livecore.wrapper.LPPlayer;
import com.baijiahulian.livecore.wrapper.LPRecorder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.timchat.model.FriendshipInfo;
import com.tencent.qcloud.timchat.model.GroupInfo;
import com.tencent.qcloud.timchat.model.UserInfo;
import com.zalletra.base.BaseDialog;
import com.zalletra.base.BaseDialogFragment;
import com.zalletra.base.LiveBasePresenter;
import com.zalletra.base.LiveBaseView;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.fragment.SingleDialogFragment;
import com.zalletra.listener.LiveRoomRouterListener;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.adapter.LiveAnswerAdapter;
import com.zalletra.main.liveCourse.adapter.LiveChatMessageAdapter;
import com.zalletra.main.liveCourse.chat.MessageSendPresenter;
import com.zalletra.main.liveCourse.chat.MessageSentFragment;
import com.zalletra.main.liveCourse.chat.QuizDialogFragment;
import com.zalletra.main.liveCourse.chat.QuizDialogPresenter;
import com.zalletra.main.liveCourse.fragment.GetCodeDialogFragment;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.LinearLayoutWrapManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.JsonObjectUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.Precondition;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 描述： 在线直播观看界面
 */
public class LiveRoomActivity extends AppCompatActivity implements LiveRoomRouterListener, View.OnClickListener {

    private Context context;
    /**
     * Intent extra keys for the join-code entry path; the room id, avatar, sign and title extras
     * are read with literal keys in intData.
     */
    private static final String JOIN_CODE = "join_code";
    private static final String USER_NAME = "user_name";

    private FrameLayout recorderLayout;
    private FrameLayout playerLayout;
    private TextureView textureView;
    private RelativeLayout rl_chat_empty, rl_all, rl_playvedio;
    private ImageView iv_handup, iv_ppt, main_top_left, image_empty, iv_cancle;

    private LinearLayout ll_dialog_answer, ll_audio, ll_title;
    private TextView tv_audio_name, btnSend, tv_current_answer, tv_countdown_timer, tv_title;
    private TextView tv_cacle_speak, etMessage, tv_submit_answer;
    private View liveview, view_edit;

    private CountDownTimer timer;
    private RecyclerView recyChat, recyAnswer;
    private LiveChatMessageAdapter adapter;
    private LinearLayoutManager mLayoutManager;

    private LiveAnswerAdapter liveAnswerAdapter;

    private LPPlayer player;
    private LPRecorder recorder;

    private LiveRoom liveRoom;
    private LPPPTFragment lppptFragment;
    private QuizDialogFragment quizFragment;
    private MessageSentFragment messageSentFragment;
    private QuizDialogPresenter quizPresenter;
    private MessageSendPresenter messageSendPresenter;

    private boolean videoItemState = false;
    private boolean audioItemState = false;
    private boolean beautyFilterState = false;
    private boolean captureVideoDefinition = false;
    /**
     * True while this student holds the microphone. It is set when the teacher agrees to a hand
     * raise or the student accepts an invite, and cleared by endAudioSpeakMethod. While true,
     * raising a hand and the recorder-area menu are blocked.
     */
    private boolean isSpeakingAllowed = false;
    /**
     * User id whose video is rendered into textureView. Null or empty means nothing is shown, and
     * setVideoOpen labels its menu from this value.
     */
    private String currentPlayingVideoUserId;
    /**
     * Pixel size handed to the chat adapter for emoji, computed in bindViews from the screen
     * density.
     */
    private int emojiSize;
    /**
     * Options of the running answer sheet. The same list instance backs liveAnswerAdapter, so
     * clearing and refilling it changes what the adapter shows, and each option's isActive flag
     * records the student's selection.
     */
    private List<LPAnswerSheetOptionModel> answerList = new ArrayList<>();

    /**
     * Texts of the selected options gathered on submit and passed to submitAnswerSheet. It is
     * cleared when the upload succeeds or when the sheet ends.
     */
    private List<String> answerSelList = new ArrayList<String>();
    /**
     * Backing list of the chat adapter. Each chat notification replaces its whole contents with
     * the room's latest snapshot.
     */
    private List<IMessageModel> chatList = new ArrayList<>();
    /**
     * Media models with video on that this screen tracks. setVideoOpen picks from it, and the
     * click handlers only offer the video menu when it is non-empty.
     */
    private List<IMediaModel> playerVideoModel;
    private String token;
    private String memberId;
    private String userName;
    private String roomId;
    private String userAvatar, sign, title;

    /**
     * The class-start subscription, the one kept so onDestroy can unsubscribe it.
     */
    private Subscription subscribe;
    /**
     * Both first-join flags swallow the first forbid-chat state that arrives after entering, so
     * only later changes produce a toast; the re-enter path sets them back to true.
     */
    private boolean isFirstJoin = true;
    private boolean isAllFirstJoin = true;
    /**
     * Roll-call dialog kept in a field so onRollCallTimeOut can dismiss it if it is still showing.
     */
    private DialogDoubleHelper dialog;
    /**
     * Whether teacher video is considered started. It decides between the placeholder image and
     * the player view when media playback stops, and it gates the placeholder click menu.
     */
    private boolean isStartVedio = false;
    /**
     * Mirrors the teacher's forbid-raise-hand switch; while true, the hand button only shows a
     * toast.
     */
    private boolean raiseHand = false;

    /**
     * Holds the disposables of every backend request started here, so they can be cleared when the
     * activity is destroyed.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hardware acceleration is requested on Lollipop and later before the content view is set,
        // since window flags must be in place before views attach.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This must run before super.onCreate, because the super call restores fragments from this
        // bundle. Fragments restored that way, such as the PPT or quiz dialogs, would come back
        // without the room wiring that onInitSuccess and the quiz handlers give them.
        if (savedInstanceState != null) {//不恢复已保存的Fragment状态
            String FRAGMENTS_TAG = "android:support:fragments";
            savedInstanceState.remove(FRAGMENTS_TAG);
        }
        super.onCreate(savedInstanceState);
        // The order matters: context must be set before the store is read, views must be bound
        // before adapters and listeners use them, and intData comes last because room entry and
        // its callbacks touch those views.
        context = LiveRoomActivity.this;
        setContentView(R.layout.activity_live_room);
        getIntentDate();
        bindViews();
        initViews();
        initListeners();
        intData();
    }

    /**
     * 读取本地保存的用户编号和token
     */
    private void getIntentDate() {
        // Both values are reused for the whole session: memberId identifies the user on room entry
        // and in every report, and token is sent with each backend request.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    /**
     * These three flags settle the race between a media-playback event and the first active-user
     * list. If playback arrives first, playMediaBoolean becomes true and is never set back, so an
     * active-user list received while playback is on keeps the teacher video hidden behind the
     * media view.
     */
    private boolean playMediaBoolean = false;//是否在收到活跃用户列表前收到媒体播放

    private boolean playMediaObservable = false;//当前是否在播放媒体

    private boolean vedioMediaObservable = false;//是否已收到活跃用户列表

    private void bindViews() {
        // Converts 32 dp to pixels; at a density of 2.0 this gives 64.
        emojiSize = (int) (32 * DisplayUtils.getScreenDensity(context));
        playerVideoModel = new ArrayList<>();
        rl_all = (RelativeLayout) findViewById(R.id.rl_all);
        rl_chat_empty = (RelativeLayout) findViewById(R.id.rl_chat_empty);
        rl_playvedio = (RelativeLayout) findViewById(R.id.rl_playvedio);
        etMessage = (TextView) findViewById(R.id.activity_login_text_et);
        btnSend = (TextView) findViewById(R.id.activity_login_text_send);
        recyChat = (RecyclerView) findViewById(R.id.recy_chat);
        recyAnswer = (RecyclerView) findViewById(R.id.recy_answer);

        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        view_edit = findViewById(R.id.view_edit);
        tv_title = (TextView) findViewById(R.id.tv_title);
        main_top_left = (ImageView) findViewById(R.id.main_top_left);
        image_empty = (ImageView) findViewById(R.id.image_empty);

        ll_dialog_answer = (LinearLayout) findViewById(R.id.ll_dialog_answer);
        ll_audio = (LinearLayout) findViewById(R.id.ll_audio);
        tv_audio_name = (TextView) findViewById(R.id.tv_audio_name);
        tv_submit_answer = (TextView) findViewById(R.id.tv_submit_answer);
        tv_current_answer = (TextView) findViewById(R.id.tv_current_answer);
        tv_countdown_timer = (TextView) findViewById(R.id.tv_countdown_timer);
        tv_cacle_speak = (TextView) findViewById(R.id.tv_cacle_speak);

        liveview = findViewById(R.id.view);
        iv_cancle = (ImageView) findViewById(R.id.iv_cancle);
        iv_handup = (ImageView) findViewById(R.id.iv_handup);
        iv_ppt = (ImageView) findViewById(R.id.iv_ppt);
        // The hand button stays hidden until the room-id entry path succeeds; the join-code path
        // never shows it.
        iv_handup.setVisibility(View.GONE);
    }


    /**
     * 初始化viwes操作
     */
    private void initViews() {
        adapter = new LiveChatMessageAdapter(context, chatList, emojiSize);
        // A wrapping linear layout manager drives the vertical chat list, while the answer options
        // below use a plain horizontal one.
        mLayoutManager = new LinearLayoutWrapManager(LiveRoomActivity.this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyChat.setLayoutManager(mLayoutManager);
        recyChat.setAdapter(adapter);


        LinearLayoutManager answerLayoutManager = new LinearLayoutManager(context);
        answerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyAnswer.setLayoutManager(answerLayoutManager);
        // The adapter receives the same answerList instance, so later clear and addAll calls on
        // the field are what the adapter renders.
        liveAnswerAdapter = new LiveAnswerAdapter(answerList);
        recyAnswer.setAdapter(liveAnswerAdapter);
    }

    /**
     * 初始化Listener监听器
     */
    private void initListeners() {
        main_top_left.setOnClickListener(this);
        iv_handup.setOnClickListener(this);
        iv_ppt.setOnClickListener(this);
        tv_submit_answer.setOnClickListener(this);
        rl_all.setOnClickListener(this);
        image_empty.setOnClickListener(this);
        iv_cancle.setOnClickListener(this);
        tv_cacle_speak.setOnClickListener(this);
        view_edit.setOnClickListener(this);

        // throttleFirst lets only the first click in each 500 ms window through. This button only
        // shows a prompt to enter a message, because the actual input happens in the dialog opened
        // from view_edit.
        LPRxUtils.clicks(btnSend)
                .throttleFirst(500, TimeUnit.MILLISECONDS) // 0.5s防抖
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showToast("请先输入留言内容");
                    }
                });

        // Options toggle freely, which allows several choices, but only while the correct-answer
        // line is hidden; once an answer has been submitted that line is visible and taps are
        // ignored.
        liveAnswerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (tv_current_answer.getVisibility()!=View.VISIBLE){
                    answerList.get(position).isActive = !answerList.get(position).isActive;

                    liveAnswerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Routes clicks from every view registered in initListeners; views not listed fall through
     * without effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left://点击返回按钮
                closeActivityHintDialog();
                break;
            case R.id.iv_handup://点击举手
                // The checks run in order: a teacher ban first, then a full speaker queue, then
                // whether class has started. Only a student who is not already speaking gets as
                // far as sending a request.
                if (raiseHand){
                    showToast("老师设置了禁止举手");
                    return;
                }
                if (liveRoom.getSpeakQueueVM().isSpeakersFull()) {
                    showToast("发言人数已达上限");
                    return;
                }
                if (liveRoom == null || !liveRoom.isClassStarted()) {//老师不在教室
                    showToast("老师不在教室");
                } else {
                    if (liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Student && !isSpeakingAllowed) {
                        // Reports operation 1 to the backend, then asks the room to add this user
                        // to the speak queue. The icon switches to its raised state until the
                        // teacher replies through the speak-response observable.
                        putInvitedSpeakersToService(1);
                        liveRoom.getSpeakQueueVM().requestSpeakApply(null);
                        iv_handup.setImageResource(R.mipmap.ic_ydzbkzbj_js);
                        showToast("举手中，等待老师同意");
                    } else {
                        showToast("发言中，不可举手");
                    }
                }
                break;
            case R.id.iv_ppt://重新加载ppt展示页面
                // Builds a fresh PPT fragment bound to the current room and replaces the container
                // contents, then hides the reload button. commitAllowingStateLoss tolerates a
                // click that arrives after state has been saved.
                lppptFragment = new LPPPTFragment();
                lppptFragment.setLiveRoom(liveRoom);
                lppptFragment.setAnimPPTEnable(false);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.activity_join_code_ppt, lppptFragment);
                fragmentTransaction.commitAllowingStateLoss();
                iv_ppt.setVisibility(View.GONE);
                break;
            case R.id.tv_submit_answer://提交答案
                // Walks the options in list order and builds two comma-joined strings: the
                // selected texts and the correct texts. For example, with A selected and right, B
                // unselected, and C selected but not right, seletAnswer is "A,C" and currentAnswer
                // is "A", so the answer counts as wrong.
                String currentAnswer = "", seletAnswer = "";
                for (LPAnswerSheetOptionModel optionModel : answerList) {
                    if (optionModel.isActive) {
                        answerSelList.add(optionModel.text);
                        if (TextUtils.isEmpty(seletAnswer)) {
                            seletAnswer = optionModel.text;
                        } else {
                            seletAnswer = seletAnswer + "," + optionModel.text;
                        }
                    }
                    if (optionModel.isRight) {
                        if (TextUtils.isEmpty(currentAnswer)) {
                            currentAnswer = optionModel.text;
                        } else {
                            currentAnswer = currentAnswer + "," + optionModel.text;
                        }
                    }
                }
                // With nothing selected, nothing is sent and the student is prompted. Otherwise
                // the selection goes to the room first and then to the backend, and the panel
                // switches to its result state with the timer stopped.
                if (answerSelList != null && answerSelList.size() > 0) {
                    tv_current_answer.setText(" 正确答案：" + currentAnswer);
                    liveRoom.submitAnswerSheet(answerSelList);
                    tv_submit_answer.setVisibility(View.GONE);
                    tv_countdown_timer.setVisibility(View.GONE);
                    if (null != timer) {
                        timer.cancel();
                    }
                    tv_current_answer.setVisibility(View.VISIBLE);
                    liveview.setVisibility(View.VISIBLE);
                    // Marks the adapter as submitted, which presumably changes how options render;
                    // the click guard above relies on tv_current_answer being visible.
                    liveAnswerAdapter.setSubmitAnswer(true);
                    putAnswerToService(currentAnswer,seletAnswer);
                } else {
                    showToast("请选择答案！");
                }
                break;
            case R.id.rl_all://任意点击第一个界面根布局
                // INVISIBLE is used instead of GONE so the title bar keeps its space and the
                // layout does not jump when it toggles.
                ll_title.setVisibility(ll_title.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.image_empty://视频视图
                // The video menu only opens on Lollipop and later, with no media playback running,
                // class started, teacher video started, and at least one tracked video model.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !playMediaObservable) {
                    if (liveRoom.isClassStarted() && isStartVedio) {
                        if (playerVideoModel != null && playerVideoModel.size() > 0) {
                            setVideoOpen();
                        }
                    }
                }
                break;
            case R.id.iv_cancle://关闭答题
                // Closing the panel early cancels the countdown and puts the submit, countdown and
                // result views back to their default state for the next sheet.
                if (ll_dialog_answer != null) {
                    ll_dialog_answer.setVisibility(View.GONE);
                    if (null != timer) {
                        timer.cancel();
                    }
                    tv_submit_answer.setVisibility(View.VISIBLE);
                    tv_countdown_timer.setVisibility(View.VISIBLE);
                    tv_current_answer.setVisibility(View.GONE);
                    liveview.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cacle_speak://结束发言
                colseMyselfSpeaker();
                break;
            case R.id.view_edit://发消息Fragment
                navigateToMessageInput();
                break;
        }
    }

    /**
     * 初始化各项数据
     */
    private void intData() {
        // The SDK environment prefix is a static setting and has to be assigned before either
        // enterRoom call reads it.
        LiveSDK.customEnvironmentPrefix="YOUR_ENVIRONMENT_PREFIX";
        String code = getIntent().getStringExtra(JOIN_CODE);
        userName = getIntent().getStringExtra(USER_NAME);
        roomId = getIntent().getStringExtra("roomId");
        userAvatar = getIntent().getStringExtra("userAvatar");
        sign = getIntent().getStringExtra("sign");
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        LogUtil.e("ddddddddd", userName + "//" + roomId + "//" + userAvatar);
        // An empty roomId selects the join-code path. Otherwise the room id is parsed as a long,
        // so it has to be a decimal number or Long.parseLong throws.
        if (TextUtils.isEmpty(roomId)) {
            enter(code, userName);
        } else {
            enter(roomId, userName, userAvatar, sign);
        }

        // Sends a page-view style event for entering the room; onDestroy sends the matching leave
        // event with the same fields.
        ArrayList<String> infoList = new ArrayList<>();
        infoList.add("pt:阅读方法特训课");
        infoList.add("event_type:study");
        infoList.add("bhv_type:pv");
        infoList.add("bhv_name:进入直播间");
        infoList.add("room_id:" + roomId);
        LogCollectUtils.putClientToService(getApplicationContext(), "course_live_info", infoList);

        // Action 0 reports entering the room; onDestroy sends action 1 for leaving.
        putDataToService(0);
    }


    /**
     * Linear search by user id that returns the first tracked model for that user, or null.
     * Because the list never holds null, contains on a null result is false, which the media
     * handlers rely on.
     */
    private IMediaModel getVideoMediaById(String userId) {
        for (IMediaModel model : playerVideoModel) {
            if (model.getUser().getUserId().equals(userId)) {
                return model;
            }
        }
        return null;
    }

    private void enter(String code, String name) {
        enterRoom(this, code, name);
    }

    private void enter(String roomId, String userName, String userAvatar, String sign) {
        // Long.parseLong turns the string extra into the numeric id the full-parameter entry
        // needs.
        enterRoom(this, Long.parseLong(roomId), userName, userAvatar, sign);
    }

    //    直播房间一：全参
    public void enterRoom(Context context, long roomId, String userName, String userAvatar, String sign) {
        LogUtil.e("ddddddd", roomId + "//" + memberId + "//" + userName + "//" + LPConstants.LPUserType.Student + "//" + userAvatar);
        liveRoom = LiveSDK.enterRoom(context, roomId, memberId, userName, LPConstants.LPUserType.Student, userAvatar, sign, new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int currentStep, int totalStep) {
                Log.i("init steps", "step:" + currentStep + "/" + totalStep);
            }

            @Override
            public void onLaunchError(LPError LPError) {
                Log.e("error", LPError.getCode() + " " + LPError.getMessage());
                Toast.makeText(LiveRoomActivity.this, LPError.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLaunchSuccess(LiveRoom newLiveRoom) {
                //初始化直播房间
                iv_handup.setVisibility(View.VISIBLE);
                // Only this path makes the hand button visible before handing the room to
                // onInitSuccess.
                onInitSuccess(newLiveRoom);
                //延时切换标题栏显示
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Flips the title bar three seconds after launch; starting from visible,
                        // it hides it.
                        ll_title.setVisibility(ll_title.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                    }
                }, 3000);

            }
        });
    }

    //    直播房间二：简参
    public void enterRoom(Context context, String roomInfo, String name) {
        // Join-code entry: the SDK resolves the room from the code and name alone. It shares
        // onInitSuccess and the delayed title toggle with the other path, but leaves the hand
        // button hidden.
        liveRoom = LiveSDK.enterRoom(context, roomInfo, name, new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int currentStep, int totalStep) {
                Log.i("init steps", "step:" + currentStep + "/" + totalStep);
            }

            @Override
            public void onLaunchError(LPError LPError) {
                Log.e("error", LPError.getCode() + " " + LPError.getMessage());
                Toast.makeText(LiveRoomActivity.this, LPError.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLaunchSuccess(LiveRoom newLiveRoom) {
                //初始化直播房间
                onInitSuccess(newLiveRoom);
                //延时切换标题栏显示
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_title.setVisibility(ll_title.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                    }
                }, 3000);
            }
        });
    }


    /**
     * Wires a launched room into the screen. It sets up the recorder preview, player and PPT
     * fragment, then subscribes to every room event this screen handles. The re-enter path on
     * error -11 runs it again on the new room.
     */
    public void onInitSuccess(LiveRoom mLiveRoom) {
        liveRoom = mLiveRoom;
        //初始化view
        recorderLayout = (FrameLayout) findViewById(R.id.activity_join_code_video);
        // The recorder renders its camera preview into a GL texture view added to the video frame,
        // and capture is set to the low resolution.
        CameraGLTextureView crview = new CameraGLTextureView(this);
        recorderLayout.addView(crview);
        recorder = liveRoom.getRecorder();
        recorder.setPreview(crview);
        recorder.setCaptureVideoDefinition(LPConstants.LPResolutionType.LOW);
        playerLayout = (FrameLayout) findViewById(R.id.activity_join_code_remote_video);

        // The player comes from the room; it later draws remote video into textureView, which is
        // created near the end of this method.
        player = liveRoom.getPlayer();//获取player对象
        lppptFragment = new LPPPTFragment();
        lppptFragment.setLiveRoom(liveRoom);

        // commitAllowingStateLoss is used because launch callbacks can arrive after the activity
        // has saved its state.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.activity_join_code_ppt, lppptFragment);
        fragmentTransaction.commitAllowingStateLoss();


        //聊天消息
        liveRoom.getChatVM().getObservableOfNotifyDataChange().onBackpressureDrop().subscribe(new Action1<List<IMessageModel>>() {
            @Override
            public void call(List<IMessageModel> iMessageModels) {
                // Each emission is the full message list. An empty list swaps in the empty
                // placeholder, and the adapter list is replaced in full rather than appended to.
                if (null != iMessageModels && iMessageModels.size() > 0) {
                    rl_chat_empty.setVisibility(View.GONE);
                    recyChat.setVisibility(View.VISIBLE);
                } else {
                    rl_chat_empty.setVisibility(View.VISIBLE);
                    recyChat.setVisibility(View.GONE);
                }
                chatList.clear();
                chatList.addAll(iMessageModels);
                adapter.notifyDataSetChanged();

                // Once there are more than four messages it scrolls to the item count; with five
                // messages that targets position 5, and RecyclerView clamps it to the last item.
                if (chatList != null && chatList.size() > 4) {
                    recyChat.smoothScrollToPosition(adapter.getItemCount());
                }

            }
        });
        //禁止学生举手设置
        liveRoom.getObservableOfForbidRaiseHand().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Stores the teacher's forbid state for the hand-button check and
                        // announces only the switch turning on.
                        raiseHand = aBoolean;
                        if (aBoolean){
                            showToast("老师设置了禁止举手");
                        }
                    }
                });

        //用户信息
        liveRoom.getObservableOfUserIn().onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe(new LPBackPressureBufferedSubscriber<IUserInModel>() {
            @Override
            public void call(IUserInModel iUserInModel) {
            }
        });
        liveRoom.getObservableOfUserOut().onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(final String s) {
            }
        });
        //聊天状态
        liveRoom.getObservableOfIsSelfChatForbid().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean chatForbid) {
                // The first emission is the initial state after entering, so no toast is shown for
                // it; every later change is announced.
                if (isFirstJoin) {
                    isFirstJoin = false;
                } else {
                    showToast(chatForbid ? "您已被禁言" : "您已被解除禁言");
                }
                //true 禁止发言
                btnSend.setEnabled(!chatForbid);
                // The hint, the input, the send button and the message-dialog trigger are all
                // disabled together, so no route to sending stays open.
                etMessage.setHint(chatForbid ? "禁止发言" : "我要留言");
                etMessage.setEnabled(!chatForbid);
                view_edit.setEnabled(chatForbid ? false : true);
            }
        });
        //是否被所有禁言
        liveRoom.getObservableOfForbidAllChatStatus().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Same first-emission rule as the self-forbid handler, but for the teacher's
                // all-members ban.
                if (isAllFirstJoin){
                    isAllFirstJoin = false;
                }else {
                    showToast(aBoolean ? "老师开启了全体禁言" : "老师关闭了全体禁言");
                }
                // The input state is applied two seconds after the event, so a self-forbid update
                // that arrives within that window is overwritten by this one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etMessage.setHint(aBoolean ? "禁止发言" : "我要留言");
                        etMessage.setEnabled(!aBoolean);
                        btnSend.setEnabled(!aBoolean);
                        view_edit.setEnabled(!aBoolean);
                    }
                }, 2000);
            }
        });
        //账号异地登陆
        liveRoom.getObservableOfLoginConflict().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ILoginConflictModel>() {
                    @Override
                    public void call(ILoginConflictModel loginConflictModel) {
                        // Another login on the same account ends this session; showConflictDialog
                        // clears the stored credentials and sends the user to login.
                        showConflictDialog();
                    }
                });
        // Handles the active-user list. It rebuilds playerVideoModel, marks the list as received,
        // shows a speaking banner for any student, and starts playing each teacher whose video is
        // on.
        Subscriber<List<IMediaModel>> subs = new LPErrorPrintSubscriber<List<IMediaModel>>() {
            @Override
            public void call(List<IMediaModel> iMediaModels) {
                // The list is cleared first because each emission is a full snapshot of active
                // users.
                playerVideoModel.clear();

                vedioMediaObservable=true;
                LogUtil.e("dddddddd00", "111111//");
                if (null != iMediaModels) {
                    // An empty list shows the placeholder instead of the player.
                    if(iMediaModels.size()==0){
                        image_empty.setVisibility(View.VISIBLE);
                        playerLayout.setVisibility(View.GONE);
                    }
                    for (IMediaModel model : iMediaModels) {
                        // A student among the active users means someone is speaking, so the audio
                        // banner shows that student's name.
                        if (model.getUser().getType().equals(LPConstants.LPUserType.Student)) {
                            ll_audio.setVisibility(View.VISIBLE);
                            setSpeakName(model.getUser().getName());
                        }
                        LogUtil.e("dddddddd00", "111111//" + model.isVideoOn() + "//");
                        if (model.getUser().getType().equals(LPConstants.LPUserType.Teacher)) {
                            if (model.isVideoOn()) {
                                playerVideoModel.add(model);
                                isStartVedio = true;
                                currentPlayingVideoUserId = model.getUser().getUserId();
                                player.playVideo(model.getUser().getUserId(), textureView);
                                // Teacher video keeps playing but stays hidden when media playback
                                // is on and began before the first active-user list.
                                if (playMediaObservable && playMediaBoolean) {
                                    image_empty.setVisibility(View.VISIBLE);
                                    playerLayout.setVisibility(View.GONE);
                                } else {
                                    image_empty.setVisibility(View.GONE);
                                    playerLayout.setVisibility(View.VISIBLE);
                                }
                            } else {//关闭视频流，
                                // A teacher with video off only brings back the placeholder when
                                // no media playback has the screen.
                                if (!playMediaObservable) {
                                    image_empty.setVisibility(View.VISIBLE);
                                    playerLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        };
        // Subscribing before requestActiveUsers below makes sure the reply to that request is
        // received.
        Observable<List<IMediaModel>> obs = liveRoom.getSpeakQueueVM().getObservableOfActiveUsers();
        obs.subscribe(subs);

        setMediaPlayObservable();

        liveRoom.getSpeakQueueVM().requestActiveUsers();
        liveRoom.getSpeakQueueVM().getObservableOfMediaChange().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IMediaModel>() {
                    @Override
                    public void call(IMediaModel model) {
                        // On a media change, video turning on for an untracked user is added and
                        // played; video turning off for a tracked user removes it and clears the
                        // current id if it matched. Every other combination is ignored.
                        String userId = model.getUser().getUserId();
                        IMediaModel dlg = getVideoMediaById(userId);
                        if (model.isVideoOn() && !playerVideoModel.contains(dlg)) {
                            playerVideoModel.add(model);
                            isStartVedio = true;
                            player.playVideo(userId, textureView);
                            image_empty.setVisibility(View.GONE);
                            playerLayout.setVisibility(View.VISIBLE);
                        } else if (!model.isVideoOn() && playerVideoModel.contains(dlg)) {
                            playerVideoModel.remove(dlg);
                            isStartVedio = false;
                            if (userId.equals(currentPlayingVideoUserId)) {
                                currentPlayingVideoUserId = null;
                            }
                        }
                    }
                });

        liveRoom.getSpeakQueueVM().getObservableOfMediaNew().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IMediaModel>() {
                    @Override
                    public void call(IMediaModel iMediaModel) {
                        // Any student with new media shows the speaking banner. Every user with
                        // video on is tracked, but only a teacher's video is played and shown.
                        if (iMediaModel.getUser().getType().equals(LPConstants.LPUserType.Student)) {
                            ll_audio.setVisibility(View.VISIBLE);
                            setSpeakName(iMediaModel.getUser().getName());
                        }
                        if (iMediaModel.isVideoOn()) {
                            playerVideoModel.add(iMediaModel);
                            if (iMediaModel.getUser().getType().equals(LPConstants.LPUserType.Teacher)) {
                                image_empty.setVisibility(View.GONE);
                                playerLayout.setVisibility(View.VISIBLE);
                                isStartVedio = true;
                                currentPlayingVideoUserId = iMediaModel.getUser().getUserId();
                                player.playVideo(iMediaModel.getUser().getUserId(), textureView);
                            }
                        }
                    }
                });


        liveRoom.getSpeakQueueVM().getObservableOfMediaClose().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<IMediaModel>() {
                    @Override
                    public void call(IMediaModel iMediaModel) {
                        // The speaking banner is hidden for any closed media, even when the closed
                        // user is not the one named in it.
                        ll_audio.setVisibility(View.GONE);
                        String userId = iMediaModel.getUser().getUserId();
                        IMediaModel model = getVideoMediaById(userId);
                        if (playerVideoModel.contains(model)) {
                            playerVideoModel.remove(model);
                            if (userId.equals(currentPlayingVideoUserId)) {
                                currentPlayingVideoUserId = null;
                            }
                        }
                    }
                });
        liveRoom.getObservableOfAnnouncementChange().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LPErrorPrintSubscriber<IAnnouncementModel>() {
                    @Override
                    public void call(IAnnouncementModel announcementModel) {
                        showToast(announcementModel.getContent());
                    }
                });
        // Requested after subscribing so the current announcement arrives through the handler
        // above as a toast.
        liveRoom.requestAnnouncement();

        // Kept in a field so onDestroy can unsubscribe it. The second toast follows three seconds
        // after the class-start toast.
        subscribe = liveRoom.getObservableOfClassStart().subscribe(new LPErrorPrintSubscriber<Void>() {
            @Override
            public void call(Void aVoid) {
                showToast("开始上课\n");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("老师开启了麦克风和摄像头\n");
                    }
                }, 3000);
            }
        });
        liveRoom.getObservableOfClassEnd().subscribe(new LPErrorPrintSubscriber<Void>() {
            @Override
            public void call(Void aVoid) {
                showToast("下课啦\n");
                // Class end marks teacher video as stopped and shows the placeholder. After one
                // second it posts "liveRoom" on the default EventBus, and the closing-media toast
                // follows at three seconds.
                isStartVedio = false;
                image_empty.setVisibility(View.VISIBLE);
                playerLayout.setVisibility(View.GONE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("老师关闭了麦克风和摄像头\n");
                    }
                }, 3000);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post("liveRoom");
                    }
                }, 1000);
            }
        });

        recorder.getObservableOfLinkType().subscribe(new LPErrorPrintSubscriber<LPConstants.LPLinkType>() {
            @Override
            public void call(LPConstants.LPLinkType lpLinkType) {
            }
        });
        player.getObservableOfLinkType().subscribe(new LPErrorPrintSubscriber<LPConstants.LPLinkType>() {
            @Override
            public void call(LPConstants.LPLinkType lpLinkType) {
            }
        });


        liveRoom.setOnLiveRoomListener(new OnLiveRoomListener() {
            @Override
            public void onError(LPError e) {
                Log.e("ddddddddd11111", e.getMessage() + "//" + e.getCode());
                switch ((int) e.getCode()) {
                    case -11://重新进入房间
                        // Code -11 re-enters through the same path as the first entry. The
                        // first-join flags are reset first so the re-sent initial chat-forbid
                        // states do not toast again. Codes other than -11 and -1 are ignored.
                        isFirstJoin = true;
                        isAllFirstJoin = true;
                        if (TextUtils.isEmpty(roomId)) {
                            enter(getIntent().getStringExtra(JOIN_CODE), userName);
                        } else {
                            enter(roomId, userName, userAvatar, sign);
                        }
                        break;
                    case -1:
                        showToast(e.getMessage());
                        break;
                }
            }
        });

        // Tapping the local recorder area offers a single raise-hand item to a student who is not
        // speaking; choosing it calls requestSpeakApply directly without the checks on the hand
        // button.
        recorderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                    if (!isSpeakingAllowed) {
                        new AlertDialog.Builder(LiveRoomActivity.this).setTitle("菜单").setItems(new String[]{"举手"},
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        liveRoom.getSpeakQueueVM().requestSpeakApply(null);
                                    }
                                })
                                .show();
                    }
                }
            }
        });
        liveRoom.getSpeakQueueVM().getObservableOfMediaControl().observeOn(AndroidSchedulers.mainThread()).subscribe(new LPErrorPrintSubscriber<IMediaControlModel>() {
            @Override
            public void call(IMediaControlModel iMediaControlModel) {
                // A control message without agreement means the teacher has ended this speaker's
                // turn, so the end is reported as operation 3 and the local speaking state is
                // reset.
                if (!iMediaControlModel.isApplyAgreed()) {
                    putInvitedSpeakersToService(3);
                    showToast("老师结束了你的发言");
                    endAudioSpeakMethod();
                }
            }
        });
        //老师对举手申请的回应
        liveRoom.getSpeakQueueVM().getObservableOfSpeakResponse().subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new LPErrorPrintSubscriber<IMediaControlModel>() {
                    @Override
                    public void call(IMediaControlModel iMediaControlModel) {
                        // Responses for other users are ignored. On agreement, audio publishing
                        // starts and the banner shows this user; on refusal, the hand icon returns
                        // to its idle image.
                        if (iMediaControlModel.getUser().getUserId().equals(liveRoom.getCurrentUser().getUserId())) {
                            if (iMediaControlModel.isApplyAgreed()) {
                                putInvitedSpeakersToService(2);
                                showToast("老师同意发言，已进入发言状态");
                                isSpeakingAllowed = true;
                                openAudio();
                                ll_audio.setVisibility(View.VISIBLE);
                                tv_cacle_speak.setVisibility(View.VISIBLE);
                                setSpeakName(liveRoom.getCurrentUser().getName());
                            } else {
                                showToast("老师未同意发言，请稍后再试");
                                iv_handup.setImageResource(R.mipmap.ic_ydzbkzbym_js);
                                isSpeakingAllowed = false;
                            }
                        }
                    }
                });
        // Only a teacher account asks to start class on entry; for the student type used by both
        // enter paths this does nothing.
        if (liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            liveRoom.requestClassStart();
        }
        // The roll-call dialog cannot be cancelled, so the student has to pick one of the buttons.
        // Cancel only shows a toast, while the answer button first answers the room through the
        // SDK callback and then reports the check-in to the backend.
        liveRoom.setOnRollCallListener(new OnPhoneRollCallListener() {
            @Override
            public void onRollCall(int timeRemain, OnPhoneRollCallListener.RollCall rollCallListener) {
                dialog = new DialogDoubleHelper(context);
                dialog.setCancelable(false);
                dialog.setTitleVisable(false);
                dialog.setMsgTxt("老师正在点名");
                dialog.setLeftTxt("取消");
                dialog.setRightTxt("答到");
                dialog.setLeftTxtColor("#FF999999");
                dialog.setRightTxtColor("#FFFFBD00");
                dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
                    @Override
                    public void setLeftOnClickListener(Dialog dia) {
                        dia.dismiss();
                        showToast("您未答到");
                    }

                    @Override
                    public void setRightOnClickListener(Dialog dia) {
                        dia.dismiss();
                        rollCallListener.call();
                        putCheckAddToService();
                    }
                });
                dialog.show();
            }

            @Override
            public void onRollCallTimeOut() {
                showToast("点名结束，您未答到");
                // On timeout, the dialog stored in the field is dismissed if it is still showing,
                // so the student cannot answer late.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The renderer is created here and placed in playerLayout; setMediaPlayObservable later
        // moves this same view between playerLayout and rl_playvedio.
        textureView = ViETextureViewRenderer.CreateRenderer(this, true);
        playerLayout.addView(textureView);
        playerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video opens the open/close menu on Lollipop and later when any video
                // is tracked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (playerVideoModel != null && playerVideoModel.size() > 0) {
                        setVideoOpen();
                    }
                }
            }
        });

        liveRoom.getSurveyVM().getObservableOfSurveyReceive().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LPErrorPrintSubscriber<ISurveyReceiveModel>() {
                    @Override
                    public void call(ISurveyReceiveModel sur) {
                        // The survey is only logged and shown as a toast of its question and
                        // option count; no survey UI is opened.
                        LogUtil.e("ddddddddd", sur.getSurvey().getQuestion() + "//" + sur.getSurvey().getOptionList().size());
                        showToast(sur.getSurvey().getQuestion() + "//" + sur.getSurvey().getOptionList().size());
                    }
                });

        liveRoom.getQuizVM().getObservableOfQuizStart().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LPErrorPrintSubscriber<LPJsonModel>() {
                    @Override
                    public void call(LPJsonModel jsonModel) {
                        // A new quiz replaces any quiz dialog that is showing.
                        dismissQuizDlg();
                        quizFragment = new QuizDialogFragment();
                        Bundle bundle = new Bundle();
                        // force_join counts only when the field is present, not JSON null, and
                        // equal to 1; anything else gives false.
                        boolean forceJoin = !JsonObjectUtil.isJsonNull(jsonModel.data, "force_join") &&
                                JsonObjectUtil.getAsInt(jsonModel.data, "force_join") == 1;
                        bundle.putBoolean("key_force_join", forceJoin);
                        quizFragment.setArguments(bundle);
                        quizFragment.setCancelable(false);//不可通过back键取消dialog
                        // The presenter is bound to the fragment and to this activity as router
                        // before the dialog is shown, and the start data is handed to the fragment
                        // before it is displayed.
                        quizPresenter = new QuizDialogPresenter(quizFragment);
                        quizFragment.onStartArrived(jsonModel);
                        bindVP(quizFragment, quizPresenter);
                        showDialogFragment(quizFragment);
                    }
                });
        liveRoom.getQuizVM().getObservableOfQuizRes().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LPErrorPrintSubscriber<LPJsonModel>() {
                    @Override
                    public void call(LPJsonModel jsonModel) {
                        // A result without a payload is ignored.
                        if (null == jsonModel
                                || null == jsonModel.data) {
                            return;
                        }
                        String quizId = JsonObjectUtil.getAsString(jsonModel.data, "quiz_id");
                        // Despite its name, hasSolution is true when the solution field is
                        // missing, JSON null or an empty object. A result dialog opens only when
                        // quiz_id is non-empty, the solution is empty in that sense, and end_flag
                        // is not 1.
                        boolean hasSolution = !jsonModel.data.has("solution") ||
                                jsonModel.data.get("solution").isJsonNull() ||
                                jsonModel.data.getAsJsonObject("solution").entrySet().isEmpty();
                        boolean endFlag = !JsonObjectUtil.isJsonNull(jsonModel.data, "end_flag") &&
                                JsonObjectUtil.getAsInt(jsonModel.data, "end_flag") == 1;
                        if (TextUtils.isEmpty(quizId) || !hasSolution || endFlag) {
                            return;
                        }
                        dismissQuizDlg();
                        quizFragment = new QuizDialogFragment();
                        Bundle bundle = new Bundle();
                        boolean forceJoin = !JsonObjectUtil.isJsonNull(jsonModel.data, "force_join") &&
                                JsonObjectUtil.getAsInt(jsonModel.data, "force_join") == 1;
                        bundle.putBoolean("key_force_join", forceJoin);
                        quizFragment.setArguments(bundle);
                        quizFragment.setCancelable(false);//不可通过back键取消dialog
                        quizPresenter = new QuizDialogPresenter(quizFragment);
                        quizFragment.onQuizResArrived(jsonModel);
                        bindVP(quizFragment, quizPresenter);
                        showDialogFragment(quizFragment);
                    }
                });
        liveRoom.getQuizVM().getObservableOfQuizEnd().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LPErrorPrintSubscriber<LPJsonModel>() {
                    @Override
                    public void call(LPJsonModel s) {
                        // The end event goes to the current quiz dialog, if one exists.
                        if (null != quizFragment) {
                            quizFragment.onEndArrived(s);
                        }
                    }
                });
        liveRoom.getQuizVM().getObservableOfQuizSolution().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LPErrorPrintSubscriber<LPJsonModel>() {
                    @Override
                    public void call(LPJsonModel jsonModel) {
                        // A solution opens in a new dialog with force_join false, and unlike the
                        // other quiz dialogs it keeps the default cancelable setting.
                        dismissQuizDlg();
                        quizFragment = new QuizDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("key_force_join", false);
                        quizFragment.setArguments(bundle);
                        quizPresenter = new QuizDialogPresenter(quizFragment);
                        quizFragment.onSolutionArrived(jsonModel);
                        bindVP(quizFragment, quizPresenter);
                        showDialogFragment(quizFragment);
                    }
                });
        liveRoom.getObservableOfAnswerSheetStart().observeOn(AndroidSchedulers.mainThread()).
                subscribe(new LPErrorPrintSubscriber<LPAnswerSheetModel>() {
                    @Override
                    public void call(LPAnswerSheetModel lpAnswerSheetModel) {
                        showToast("开始答题");
                        ll_dialog_answer.setVisibility(View.VISIBLE);
                        // The countdown starts before the options are loaded. setCountDownTimer
                        // cancels an earlier timer before replacing it.
                        setCountDownTimer(lpAnswerSheetModel.countDownTime);
                        // The options are copied into answerList, which the adapter shares;
                        // setSubmitAnswer(false) returns the adapter to its selectable state
                        // before the new data is set.
                        answerList.clear();
                        answerList.addAll(lpAnswerSheetModel.options);
                        liveAnswerAdapter.setSubmitAnswer(false);
                        liveAnswerAdapter.setNewData(answerList);
                    }
                });
        liveRoom.getObservableOfAnswerSheetEnd().observeOn(AndroidSchedulers.mainThread()).
                subscribe(new LPErrorPrintSubscriber<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        showToast("答题结束");
                        // A sheet end closes the panel, stops the countdown and drops any
                        // selections still waiting, then resets the panel views so the next sheet
                        // starts unsubmitted.
                        ll_dialog_answer.setVisibility(View.GONE);
                        if (null != timer) {
                            timer.cancel();
                        }
                        if (answerSelList != null && answerSelList.size() > 0) {
                            answerSelList.clear();
                        }
                        tv_submit_answer.setVisibility(View.VISIBLE);
                        tv_countdown_timer.setVisibility(View.VISIBLE);
                        tv_current_answer.setVisibility(View.GONE);
                        liveview.setVisibility(View.GONE);
                    }
                });
        liveRoom.getObservableOfSpeakInvite().observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<LPSpeakInviteModel>() {
                    @Override
                    public void call(LPSpeakInviteModel lpSpeakInviteModel) {
                        LogUtil.e("ddddddddddd", lpSpeakInviteModel.invite + "//");
                        // Invite value 1 opens the accept dialog. Value 0 revokes it: the state is
                        // reset and the recorder detaches audio and stops publishing. Any other
                        // value only resets the local state.
                        if (lpSpeakInviteModel.invite == 1) {//邀请同学发言
                            InvitedSpeakersDialog();
                        } else if (lpSpeakInviteModel.invite == 0) {
                            endAudioSpeakMethod();
                            if (recorder.isAudioAttached()) {
                                recorder.detachAudio();
                            }
                            if (recorder.isPublishing()) {
                                recorder.stopPublishing();
                            }
                        } else {
                            endAudioSpeakMethod();
                        }
                    }
                });
    }


    /**
     * Moves the single textureView between the normal player frame and the media-playback frame.
     * While playback is on, the view lives in rl_playvedio and the player frame is hidden; when it
     * stops, the view returns to playerLayout and isStartVedio decides whether video or the
     * placeholder shows.
     */
    private void setMediaPlayObservable() {
        liveRoom.getObservableOfPlayMedia().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // A playback event before the first active-user list is recorded in
                // playMediaBoolean for the active-user handler.
                if (!vedioMediaObservable) {
                    playMediaBoolean = true;
                }
                playMediaObservable = aBoolean;

                LogUtil.e("dddddddd11", aBoolean + "//" + vedioMediaObservable + "//" + playMediaBoolean);

                if (aBoolean) {
                    // removeAllViews detaches textureView from playerLayout; a view can only have
                    // one parent, so this must happen before adding it to rl_playvedio.
                    playerLayout.removeAllViews();
                    rl_playvedio.setVisibility(View.VISIBLE);
                    rl_playvedio.addView(textureView);
                    image_empty.setVisibility(View.VISIBLE);
                    playerLayout.setVisibility(View.GONE);

                } else {
                    // Removing from both frames is harmless because removeView ignores a child it
                    // does not hold. The view must be parentless before it is added back to
                    // playerLayout.
                    if (textureView.getParent() != null) {
                        playerLayout.removeView(textureView);
                        rl_playvedio.removeView(textureView);
                    }
                    rl_playvedio.setVisibility(View.GONE);
                    playerLayout.addView(textureView);

                    if (isStartVedio) {
                        image_empty.setVisibility(View.GONE);
                        playerLayout.setVisibility(View.VISIBLE);
                    } else {
                        image_empty.setVisibility(View.VISIBLE);
                        playerLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Resets every speaking-related flag and view. audioItemState going back to false makes the
     * next openAudio publish again instead of stopping. It does not touch the recorder, so callers
     * that need audio stopped detach and stop it themselves.
     */
    private void endAudioSpeakMethod() {
        isSpeakingAllowed = false;
        iv_handup.setImageResource(R.mipmap.ic_ydzbkzbym_js);
        ll_audio.setVisibility(View.GONE);
        tv_cacle_speak.setVisibility(View.GONE);
        videoItemState = false;
        audioItemState = false;
        beautyFilterState = false;
        captureVideoDefinition = false;
    }

    /**
     * The duration is given in seconds and scaled to milliseconds, ticking every second; for 30
     * the timer runs 30000 ms. Any earlier timer is cancelled first so two countdowns never update
     * the same label.
     */
    private void setCountDownTimer(Long mills) {
        if (null != timer) {
            timer.cancel();
        }
        // The label first shows the raw second count and switches to the formatted value on the
        // first tick.
        tv_countdown_timer.setText("" + mills);
        timer = new CountDownTimer(mills * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds are turned into whole seconds before formatting; 29500 ms
                // becomes 29.
                tv_countdown_timer.setText("" + TimeUtils.FormatMiss(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When time runs out, the panel closes and its views reset just as the close
                // button does, with no answer submitted.
                ll_dialog_answer.setVisibility(View.GONE);
                if (null != timer) {
                    timer.cancel();
                }
                tv_submit_answer.setVisibility(View.VISIBLE);
                tv_countdown_timer.setVisibility(View.VISIBLE);
                tv_current_answer.setVisibility(View.GONE);
                liveview.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    /**
     * Shows a one-item menu whose label depends on whether a video is currently shown. Because the
     * menu has exactly one item, which is always 0, so opening plays the first tracked model. Any
     * exception while building the dialog is only printed.
     */
    private void setVideoOpen() {
        try {
            String[] menuItems = {""};
            if (!TextUtils.isEmpty(currentPlayingVideoUserId)) {
                menuItems[0] = "关闭视频";
            } else {
                menuItems[0] = "打开视频";
            }
            new AlertDialog.Builder(LiveRoomActivity.this).setTitle("设置").setItems(menuItems,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (!TextUtils.isEmpty(currentPlayingVideoUserId)) {
                                image_empty.setVisibility(View.VISIBLE);
                                playerLayout.setVisibility(View.GONE);
                                player.playAVClose(currentPlayingVideoUserId);
                                // After the audio-and-video stream is closed, audio is played
                                // again if the tracked model has audio on, so closing the video
                                // keeps the teacher's sound.
                                if (getVideoMediaById(currentPlayingVideoUserId) != null && getVideoMediaById(currentPlayingVideoUserId).isAudioOn()) {
                                    player.playAudio(currentPlayingVideoUserId);
                                }
                                currentPlayingVideoUserId = null;
                                showToast("已关闭老师视频");
                            } else {
                                image_empty.setVisibility(View.GONE);
                                playerLayout.setVisibility(View.VISIBLE);
                                currentPlayingVideoUserId = playerVideoModel.get(which).getUser().getUserId();
                                player.playVideo(playerVideoModel.get(which).getUser().getUserId(), textureView);
                                showToast("已打开老师视频");
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Toggles this user's outgoing audio. When off, it publishes first and then attaches audio;
     * when on, it detaches and then stops publishing. Each step checks the recorder state, so a
     * step already done is skipped.
     */
    private void openAudio() {
        if (!audioItemState) {
            if (!recorder.isPublishing()) {
                recorder.publish();
            }
            if (!recorder.isAudioAttached()) {
                recorder.attachAudio();
            }
        } else {
            if (recorder.isAudioAttached()) {
                recorder.detachAudio();
            }
            if (recorder.isPublishing()) {
                recorder.stopPublishing();
            }
        }
        audioItemState = !audioItemState;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to the exit confirmation, so the activity only
        // finishes through that dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivityHintDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On resume, while publishing, audio is detached and attached again so the microphone feed
        // is re-established after returning to the foreground.
        if (recorder != null && recorder.isPublishing()) {
            if (recorder.isAudioAttached()) {
                recorder.detachAudio();
            }
            recorder.attachAudio();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a teacher account ends the class on leave; then the room is quit and the
        // class-start subscription dropped.
        if (liveRoom != null && liveRoom.getCurrentUser() != null && liveRoom.getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            liveRoom.requestClassEnd();
        }
        if (liveRoom != null) {
            liveRoom.quitRoom();
        }
        if (null != subscribe) {
            subscribe.unsubscribe();
        }
        ArrayList<String> infoList = new ArrayList<>();
        infoList.add("pt:阅读方法特训课");
        infoList.add("event_type:study");
        infoList.add("bhv_type:pv_leave");
        infoList.add("bhv_name:离开直播间");
        infoList.add("room_id:" + roomId);
        LogCollectUtils.putClientToService(getApplicationContext(), "course_live_info", infoList);

        // Clearing happens before the leave report, so the report is left in flight.
        disposables.clear();
        putDataToService(1);
    }

    /**
     * 退出直播间
     */
    private void closeActivityHintDialog() {
        // The left button confirms: it closes the dialog, sets RESULT_OK for the caller and
        // finishes. The right button keeps the student in class.
        DialogDoubleHelper dialog = new DialogDoubleHelper(context);
        dialog.setCancelable(false);
        dialog.setTitleVisable(false);
        dialog.setMsgTxt("确认退出教室？");
        dialog.setLeftTxt("确认");
        dialog.setRightTxt("继续听课");
        dialog.setLeftTxtColor("#FF999999");
        dialog.setRightTxtColor("#FFFFBD00");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dia) {
                dia.dismiss();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void setRightOnClickListener(Dialog dia) {
                dia.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 老师邀请上台邀请
     */
    private void InvitedSpeakersDialog() {
        DialogDoubleHelper dialog = new DialogDoubleHelper(context);
        dialog.setCancelable(false);
        dialog.setTitleVisable(false);
        dialog.setMsgTxt("老师邀请你发言哦～");
        dialog.setLeftTxt("取消");
        dialog.setRightTxt("同意");
        dialog.setLeftTxtColor("#FF999999");
        dialog.setRightTxtColor("#FFFFBD00");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dia) {
                dia.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog dia) {
                dia.dismiss();
                // Accepting is refused when the speaker queue is full. Otherwise the same speaking
                // state as a teacher-approved hand raise is set up, audio is published, and
                // operation 2 is reported.
                if (liveRoom.getSpeakQueueVM().isSpeakersFull()) {
                    showToast("发言人数已达上限");
                } else {
                    isSpeakingAllowed = true;
                    iv_handup.setImageResource(R.mipmap.ic_ydzbkzbj_js);
                    openAudio();
                    ll_audio.setVisibility(View.VISIBLE);
                    tv_cacle_speak.setVisibility(View.VISIBLE);
                    setSpeakName(liveRoom.getCurrentUser().getName());
                    showToast("麦克风已打开");
                    putInvitedSpeakersToService(2);
                }
            }
        });
        dialog.show();
    }

    /**
     * 显示当前发言人姓名
     */
    private void setSpeakName(String name) {
        // A name in the form "id@@Name" splits into exactly two parts and shows "Name"; any other
        // form, including one with several separators, is shown whole.
        String[] split = name.split("@@");
        String speakName;
        if (split.length == 2) {
            speakName = split[1];
        } else {
            speakName = name;
        }
        tv_audio_name.setText(speakName + "～～正在发言");
    }

    /**
     * 停止发言
     */
    private void colseMyselfSpeaker() {
        // Ending one's own turn reports operation 3, asks the room to close this user's speaking,
        // resets local state, then detaches audio and stops publishing.
        DialogDoubleHelper dialog = new DialogDoubleHelper(context);
        dialog.setCancelable(false);
        dialog.setTitleVisable(false);
        dialog.setMsgTxt("确定要结束发言？");
        dialog.setLeftTxt("取消");
        dialog.setRightTxt("同意");
        dialog.setLeftTxtColor("#FF999999");
        dialog.setRightTxtColor("#FFFFBD00");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dia) {
                dia.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog dia) {
                dia.dismiss();
                putInvitedSpeakersToService(3);
                liveRoom.getSpeakQueueVM().closeOtherSpeak(liveRoom.getCurrentUser().getUserId());
                endAudioSpeakMethod();
                if (recorder.isAudioAttached()) {
                    recorder.detachAudio();
                }
                if (recorder.isPublishing()) {
                    recorder.stopPublishing();
                }
            }
        });
        dialog.show();
    }

    /**
     * 当前用户异地登录消息类似于当前账号在其它地方登录
     */
    private void showConflictDialog() {
        // Logs out and blanks the stored phone, password and related keys before the dialog shows,
        // so credentials are gone even if the dialog is never answered.
        Utils.doLogOut(context);

        StoreUtils.setProperty(context, "phone", "");
        StoreUtils.setProperty(context, "pwd", "");
        StoreUtils.setProperty(context, "userCount", "");
        StoreUtils.setProperty(context, "userSin", "");
        SingleDialogFragment.newInstance("您的账号已在其他设备登录！", "确定", "温馨提示", new BaseDialog.OnSingleDialogClickListener() {
            @Override
            public void OnButtonClicked(BaseDialog dialog) {
                // The app returns to login only after the IM SDK logout succeeds, clearing the
                // cached user, friend and group data first; on failure it only logs.
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        //错误码 code  错误描述 desc
                        Log.e("ddddd", "logout failed. code: " + code + " errmsg: " + desc);
                    }

                    // 退出成功
                    @Override
                    public void onSuccess() {
                        //清除当前缓存的用户数据和好友数据
                        UserInfo.getInstance().setId(null);
                        FriendshipInfo.getInstance().clear();
                        GroupInfo.getInstance().clear();
                        startActivity(new Intent(context, LoginActivity.class).putExtra("currentItem", 66));
                        finish();
                    }
                });
            }
        }).setCanCancel(false)
                .show(LiveRoomActivity.this);
    }

    /**
     * Gives the presenter this activity as its router and the view its presenter; the quiz and
     * message dialogs are bound this way before they are shown.
     */
    private <V extends LiveBaseView, P extends LiveBasePresenter> void bindVP(V v, P p) {
        p.setRouter(this);
        v.setPresenter(p);
    }

    @Override
    public LiveRoom getLiveRoom() {
        // Presenters bound through bindVP reach the room through this router method.
        Precondition.checkNotNull(liveRoom);
        return liveRoom;
    }

    /**
     * 导航到输入按钮弹框
     */
    private void navigateToMessageInput() {
        // The message fragment and its presenter are created once and reused; the dialog is only
        // shown when the fragment is not already added, so repeated taps cannot add it twice.
        if (messageSentFragment == null) {
            messageSentFragment = MessageSentFragment.newInstance();
        }
        if (messageSendPresenter == null) {
            messageSendPresenter = new MessageSendPresenter(messageSentFragment);
        }
        if (!messageSentFragment.isAdded()) {
            messageSendPresenter.setView(messageSentFragment);
            bindVP(messageSentFragment, messageSendPresenter);
            showDialogFragment(messageSentFragment);
        }
    }


    /**
     * Shows a dialog fragment tagged with its class name and hash code, so each instance gets its
     * own tag. Running pending transactions makes the show take effect at once, so getDialog() is
     * available for the dismiss listener.
     */
    protected void showDialogFragment(final BaseDialogFragment dialogFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        dialogFragment.show(ft, dialogFragment.getClass().getSimpleName() + dialogFragment.hashCode());
        getSupportFragmentManager().executePendingTransactions();
        dialogFragment.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // On dismiss, the fragment is removed by that same tag unless the activity is
                // finishing; commitAllowingStateLoss covers a dismiss after state has been saved.
                if (!isFinishing()) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    Fragment prev = getSupportFragmentManager().findFragmentByTag(dialogFragment.getClass().getSimpleName() + dialogFragment.hashCode());
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.commitAllowingStateLoss();
                }
            }
        });
    }


    @Override
    public void dismissQuizDlg() {
        // Only a quiz dialog that is added and visible is dismissed; state loss is allowed because
        // quiz events can arrive at any time.
        if (null != quizFragment
                && quizFragment.isAdded()
                && quizFragment.isVisible()) {
            quizFragment.dismissAllowingStateLoss();
        }
    }

    //提交答案到service
    private void putAnswerToService(String answer, String answerLog) {
        // answer holds the correct texts and answerLog the selection, both joined in option order,
        // so equal strings mean the same set. Points: more than one correct option gives 3, a
        // single option reading "对" or "错" gives 1, and any other single option gives 2; "B,D"
        // against "B,D" gives 3.
        if (answer.equals(answerLog)) {//答题正确
            String[] split = answer.split(",");
            int point;
            if (split.length > 1) {
                point = 3;

            } else if ("对".equals(split[0]) || "错".equals(split[0])) {
                point = 1;
            } else {
                point = 2;
            }
            GetCodeDialogFragment.newInstance("答题正确", "奖励" + point + "个积分", null).show(this);
        }
        LogUtil.e("ssssssssss", answerLog + "//" + answer);
        // The record carries both strings, the room, a "1"/"0" correctness flag and the member
        // number.
        HashMap<String, String> map = new HashMap<>();
        map.put("answer", answer);
        map.put("answerLog", answerLog);
        map.put("roomId", roomId);
        map.put("isRight", answer.equals(answerLog) ? "1" : "0");
        map.put("userNumber", memberId);
        AESOperator.getInstance();
        // The map is encrypted by AESOperator, and the signature is an MD5 of the ciphertext with
        // a fixed suffix appended; both go to the API with the token.
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SECRET", "UTF-8");
        RetrofitClient.getInstance(context).getApiService()
                .saveLiveAnswerMatchlog(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData model) {
                        // The selection list is cleared only after a successful upload; a failure
                        // leaves it for the sheet-end handler to clear.
                        if (answerSelList != null && answerSelList.size() > 0) {
                            answerSelList.clear();
                        }
                        LogUtil.e("ddddddddd", model.getReturnCode() + "//");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("ddddddddd", msg + "//");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        // Registering the request lets onDestroy's clear cancel it.
                        disposables.add(disposable);
                    }
                });
    }

    //进入或离开直播间传Service
    private void putDataToService(int action) {
        // Reports entry (action 0) or leave (action 1) for the room and member, encrypted and
        // signed like the answer upload. Results are only logged.
        HashMap<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("action", "" + action);
        map.put("memberId", memberId);
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SECRET", "UTF-8");
        RetrofitClient.getInstance(context).getApiService()
                .putEnterLiveRoomData(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData model) {
                        LogUtil.e("ddddddddd", model.getReturnCode() + "//");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("ddddddddd", msg + "//");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    //课堂点到传Service
    private void putCheckAddToService() {
        // Sends the check-in for this room, encrypted and signed the same way.
        HashMap<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SECRET", "UTF-8");
        RetrofitClient.getInstance(context).getApiService()
                .putCheckAddRoomData(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData model) {
                        // Return code "600" shows a success dialog with the server's message; any
                        // other successful response shows a toast instead.
                        if ("600".equals(model.getReturnCode())) {
                            GetCodeDialogFragment.newInstance("签到成功", model.getReturnMsg(), null).show(LiveRoomActivity.this);
                        } else {
                            showToast("已答到");
                        }
                        LogUtil.e("ddddddddd", model.getReturnCode() + "//");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("ddddddddd", msg + "//");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    //发言状态上报接口：1举手，2开始发言，3结束发言
    private void putInvitedSpeakersToService(int operation) {
        // Sends the speaking operation as plain parameters, without the encryption and signature
        // the other reports use; the result is ignored.
        RetrofitClient.getInstance(context).getApiService()
                .putInvitedSpeakersData(roomId, operation + "", memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData model) {
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });
    }

    private void showToast(String msg) {
        // Every message on this screen goes through this helper as a short toast view.
        AbDialogUtil.addToastView(context, msg, Toast.LENGTH_SHORT);
    }
}
