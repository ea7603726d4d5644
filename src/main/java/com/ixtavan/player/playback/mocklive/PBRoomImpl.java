/*
 * Replays a recorded class by feeding recorded signalling into an SAEngine while a BJPlayerView
 * plays the video, and answers the live-room interfaces, with most interactive features returning
 * null, false or doing nothing. The online constructors build an Rx chain: room info and emoji
 * info load in parallel, are zipped, the signal file is downloaded, and the result goes to a
 * PrepareSignalTask. The offline constructors instead build a three-step LPSDKTaskQueue (unzip,
 * prepare, set video path). enterRoom runs whichever was built and reports progress to the
 * LPLaunchListener. Player callbacks are mirrored into SAEngine so signalling follows the video,
 * and a presenter-tracking map turns media events into a throttled video-on stream.
 */
package com.ixtavan.player.playback.mocklive;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ixtavan.baijiashilian.liveplayer.LivePlayer;
import com.ixtavan.player.playback.PBRoom;
import com.ixtavan.player.playback.bean.ExpressionBean;
import com.ixtavan.player.playback.bean.PBRoomData;
import com.ixtavan.player.playback.dataloader.FakeUnzipSignalTask;
import com.ixtavan.player.playback.dataloader.PBDataLoader;
import com.ixtavan.player.playback.dataloader.PrepareSignalTask;
import com.ixtavan.player.playback.dataloader.UnzipSignalTask;
import com.ixtavan.player.playback.util.PBUtils;
import com.ixtavan.player.sae.SAELogger;
import com.ixtavan.player.sae.SAEngine;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.context.OnLiveRoomListener;
import com.baijiahulian.livecore.launch.LPEnterRoomNative;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.baijiahulian.livecore.listener.OnPhoneRollCallListener;
import com.baijiahulian.livecore.manager.LPNotificationManager;
import com.baijiahulian.livecore.models.LPAnswerSheetModel;
import com.baijiahulian.livecore.models.LPCheckRecordStatusModel;
import com.baijiahulian.livecore.models.LPExpressionModel;
import com.baijiahulian.livecore.models.LPInteractionAwardModel;
import com.baijiahulian.livecore.models.LPKVModel;
import com.baijiahulian.livecore.models.LPLoginModel;
import com.baijiahulian.livecore.models.LPMediaModel;
import com.baijiahulian.livecore.models.LPSpeakInviteModel;
import com.baijiahulian.livecore.models.imodels.IAnnouncementModel;
import com.baijiahulian.livecore.models.imodels.IForbidChatModel;
import com.baijiahulian.livecore.models.imodels.IFreeCallResultModel;
import com.baijiahulian.livecore.models.imodels.IGiftModel;
import com.baijiahulian.livecore.models.imodels.ILoginConflictModel;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomClassEndModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomClassStartModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomCodeOnlyModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomGiftReceiveModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomNoticeModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiahulian.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiahulian.livecore.utils.LPErrorPrintSubscriber;
import com.baijiahulian.livecore.utils.LPRxUtils;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;
import com.baijiahulian.livecore.viewmodels.ChatVM;
import com.baijiahulian.livecore.viewmodels.DocListVM;
import com.baijiahulian.livecore.viewmodels.OnlineUserVM;
import com.baijiahulian.livecore.viewmodels.PPTVM;
import com.baijiahulian.livecore.viewmodels.QuizVM;
import com.baijiahulian.livecore.viewmodels.ShapeVM;
import com.baijiahulian.livecore.viewmodels.SpeakQueueVM;
import com.baijiahulian.livecore.viewmodels.SurveyVM;
import com.baijiahulian.livecore.viewmodels.impl.LPChatViewModel;
import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiahulian.livecore.viewmodels.impl.LPOnlineUsersViewModel;
import com.baijiahulian.livecore.viewmodels.impl.LPPPTViewModel;
import com.baijiahulian.livecore.viewmodels.impl.LPShapeViewModel;
import com.baijiahulian.livecore.viewmodels.impl.LPSpeakQueueViewModel;
import com.baijiahulian.livecore.wrapper.LPPlayer;
import com.baijiahulian.livecore.wrapper.LPRecorder;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.OnPlayerViewListener;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.ReplaySubject;

/**
 * Acts as the room, as the SDK context's error listener, and as the bound player view's listener.
 * The player listener role is what lets pause, seek, speed and position changes reach the
 * SAEngine.
 */
public class PBRoomImpl implements PBRoom, OnLiveRoomListener, OnPlayerViewListener {


    /**
     * Kept so innerQuitRoom can unsubscribe the online launch chain.
     */
    private Subscription enterRoomSubscription;
    /**
     * Built only by the online constructors and not started until enterRoom subscribes; it stays
     * null for offline rooms.
     */
    private Observable<PBRoomData> enterRoomObservable;
    /**
     * Assigned at the end of enterRoom. The online chain's step callbacks call it without a null
     * check, and they are delivered later on the main thread.
     */
    private LPLaunchListener lpLaunchListener;
    /**
     * Receives SDK context errors through onError(LPError).
     */
    private OnLiveRoomListener mOnLiveRoomListener;
    /**
     * Receives every player event after this class has applied it to the SAEngine.
     */
    private OnPlayerListener mOnPlayerListener;
    private boolean isOffline = false;
    /**
     * Null until launch sets it. The online path sets it when the signal file arrives, and the
     * offline path sets it in ResetVideoPathTask, so the getters below check for null.
     */
    private PBRoomData mRoomData;
    private PBDataLoader mDataLoader;
    private SAEngine mSAEngine;
    /**
     * Product unless a constructor overrides it. bindPlayerView turns it into the integer deploy
     * code for the player.
     */
    private LPConstants.LPDeployType mDeployType = LPConstants.LPDeployType.Product;
    private LPSDKTaskQueue taskQueue;
    /**
     * Offline-only list of steps. Each step reads the result of the one before it, so the order
     * matters.
     */
    private LPSDKTaskQueue.TaskItem<PBRoomData>[] taskItems;
    /**
     * Download directory for the online signal file. It is never set offline, so only online rooms
     * delete it on quit.
     */
    private File playbackDir;
    private BJPlayerView mPlayerView;
    private LPSDKContext mLPSDKContext;
    private ChatVM mChatVM;
    private OnlineUserVM mOnlineUsersViewModel;
    private LPSpeakQueueViewModel mSpeakQueueVM;
    private DocListVM mDocListVM;
    /**
     * CDN host list taken from partnerConfig during the online room-info load. It stays null
     * offline or when no partner config is sent.
     */
    private List<String> mBackPicHosts;
    private String mDefaultPicHost;
    /**
     * Defaults to 1 and is passed to the player in bindPlayerView.
     */
    private int encryptType = 1;
    /**
     * Created lazily by getObservableOfVideoStatus. Until someone asks for it, video-on events
     * from the two presenter streams are dropped.
     */
    private PublishSubject<Boolean> publishSubjectOfVideoStatus;
    private Subscription mediaSubscription;
    private Subscription presenterSubscription;
    /**
     * Maps user id to the videoOn flag from that user's latest media publish. It is written by the
     * media stream and read by the presenter-change stream.
     */
    private Map<String, Boolean> presenterChangeMap;
    /**
     * Empty until the first presenter change. While it is empty, the media stream accepts any
     * teacher's publish.
     */
    private String curPresenterId = "";
    private File mCacheDir;
    /**
     * Becomes true when the online launch chain finishes. Before that, onSeekComplete saves the
     * seek position instead of relying on it.
     */
    private boolean isMockServerInit = false;
    /**
     * Makes sure step 1 of 4 is reported only once, although both parallel loads try to report it.
     */
    private boolean hasLaunchStepCallback;
    /**
     * Seek position saved before launch finishes, so enterRoom can replay it. quitRoom resets it
     * to 0.
     */
    private int videoStartPos = 0;
    /**
     * Set by onPlayCompleted and cleared by the next onPlay.
     */
    private boolean isPlayCompleted = false;

    /**
     * 回放房间构造方法。
     *
     * @param context    上下文对象
     * @param classId    课程ID
     * @param token      回放token
     * @param deployType 部署类型
     */
    public PBRoomImpl(Context context, long classId, String token, LPConstants.LPDeployType deployType) {
        // Delegates with encryptType 1.
        this(context, classId, token, deployType, 1);
    }

    /**
     * 回放房间构造方法。
     *
     * @param context     {@param context} 上下文对象
     * @param classId     {@param classId} 课程ID
     * @param token       {@param token} 回放token
     * @param deployType  {@param deployType} 部署类型
     * @param encryptType {@param encryptType} 加密类型
     */
    public PBRoomImpl(Context context, long classId, String token, LPConstants.LPDeployType deployType, int
            encryptType) {
        // Delegates with -1L as the session id.
        this(context, classId, -1L, token, deployType, encryptType);
    }

    /**
     * 回放房间构造方法。
     *
     * @param context    上下文对象
     * @param classId    课程ID
     * @param sessionId  会话ID
     * @param token      回放token
     * @param deployType 部署类型
     */
    public PBRoomImpl(Context context, long classId, long sessionId, String token, LPConstants.LPDeployType
            deployType) {
        this(context, classId, sessionId, token, deployType, 1);
    }

    /**
     * 回放房间构造方法。
     *
     * @param context    {@param context} 上下文对象
     * @param classId    {@param classId} 课程ID
     * @param sessionId  {@param sessionId} 会话ID
     * @param token      {@param token} 回放token
     * @param deployType {@param deployType} 部署类型
     */
    public PBRoomImpl(Context context, long classId, long sessionId, String token, LPConstants.LPDeployType deployType,
                      int encryptType) {
        // Clears any previous room state before building new objects.
        innerQuitRoom();
        mDeployType = deployType;
        isOffline = false;

        // 初始化
        mSAEngine = new SAEngine();

        // Turns off SAEngine logging for every room created here.
        SAELogger.setEnable(false);

        // The playback context wraps the SAEngine. Registering this room as its error listener
        // routes SDK errors to mOnLiveRoomListener.
        mLPSDKContext = new PBSDKContextImpl(context, mSAEngine);
        mLPSDKContext.setErrorListener(this);

        mDataLoader = new PBDataLoader(token, encryptType);
        // The loader sends the device's user-agent string built from the context.
        mDataLoader.setUaString(PBUtils.getUAString(context));

        presenterChangeMap = new ConcurrentHashMap<>();

        // Internal files dir by default. When external storage is mounted, it switches to the
        // app's external Pictures directory.
        mCacheDir = context.getFilesDir();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mCacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }

        this.encryptType = encryptType;
        // Creates <cache>/baijiacloud. innerQuitRoom deletes this whole tree.
        playbackDir = new File(mCacheDir + File.separator + "baijiacloud");
        playbackDir.mkdirs();

        // The path ends with a separator so the task can append file names directly.
        final PrepareSignalTask prepareSignalTask = new PrepareSignalTask(mSAEngine, playbackDir + File.separator, classId);


        hasLaunchStepCallback = false;

        // Creates the view models and subscribes the presenter streams before launch. The zip step
        // below needs getChatVM.
        startVM();

        // Loads room info on an io thread and handles it on the main thread. It records the CDN
        // hosts and hands the data to the player with autoplay off; autoplay is turned back on
        // only in enterRoom's onNext, after step 4.
        Observable<PBRoomData> loadRoomInfoObservable = mDataLoader.getLoadRoomInfoObservable(String
                .valueOf(classId), sessionId, token, deployType.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<PBRoomData>() {
                    @Override
                    public void call(PBRoomData pbRoomData) {
                        // Whichever of the two parallel loads arrives first reports step 1.
                        if (!hasLaunchStepCallback) {
                            lpLaunchListener.onLaunchSteps(1, 4);
                            hasLaunchStepCallback = true;
                        }
                        if (pbRoomData.partnerConfig != null) {
                            mBackPicHosts = pbRoomData.partnerConfig.cdnHostFallbacks;
                            mDefaultPicHost = pbRoomData.partnerConfig.cdnHostDefault;
                        }

                        // If bindPlayerView has not run yet, the room data is not pushed to the
                        // player here.
                        if (mPlayerView != null && mPlayerView.getPlayerPresenter() != null) {
                            mPlayerView.setAutoPlay(false);
                            mPlayerView.setUserOrigin(1);
                            mPlayerView.getPlayerPresenter().videoItemLoaded(pbRoomData, token);
                        }
                    }
                });


        // Emoji info loads in parallel with room info. Its only side effect is the shared step-1
        // report.
        Observable<ExpressionBean> emojiInfoObservable = mDataLoader.getEmojiInfoObservable(deployType.getType(), String
                .valueOf(classId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ExpressionBean>() {
                    @Override
                    public void call(ExpressionBean expressionBean) {
                        if (!hasLaunchStepCallback) {
                            lpLaunchListener.onLaunchSteps(1, 4);
                            hasLaunchStepCallback = true;
                        }
                    }
                });


        // zip waits until both loads have emitted and then reports step 2. An error in either load
        // fails the whole chain, and the failure reaches enterRoom's onError.
        enterRoomObservable = Observable.zip(loadRoomInfoObservable, emojiInfoObservable, new Func2<PBRoomData,
                ExpressionBean, PBRoomData>() {

            @Override
            public PBRoomData call(final PBRoomData pbRoomData, ExpressionBean expressionBean) {
                lpLaunchListener.onLaunchSteps(2, 4);

                // A missing emoji payload still lets launch continue, with an empty expression
                // list.
                if (pbRoomData == null || expressionBean == null || expressionBean.data == null) {
                    getChatVM().setExpressions(new ArrayList<LPExpressionModel>());
                } else {
                    getChatVM().setExpressions(expressionBean.data.expression);
                }

                return pbRoomData;
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1<PBRoomData, Observable<File>>() {

            @Override
            public Observable<File> call(final PBRoomData pbRoomData) {
                // Downloads the signal archive into playbackDir. Back on the main thread it
                // reports step 3, records the local file on the room data, and publishes the data
                // to mRoomData.
                return mDataLoader.getDownloadSignalFileObservable(pbRoomData.signal.all.url, playbackDir)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<File>() {
                            @Override
                            public void call(File file) {
                                lpLaunchListener.onLaunchSteps(3, 4);
                                // PrepareSignalTask reads the file from this field, not from the
                                // flatMap argument.
                                pbRoomData.signal.all.localFile = file;
                                mRoomData = pbRoomData;
                            }
                        });
            }
        }).observeOn(Schedulers.io()).flatMap(new Func1<File, Observable<PBRoomData>>() {
            @Override
            public Observable<PBRoomData> call(File file) {
                // Reads mRoomData, not the file parameter. This works because the download's
                // doOnNext runs upstream and has already stored the data before this flatMap
                // receives the file.
                return prepareSignalTask.getPrepareSignalTaskObserver(mRoomData);
            }
        });


    }

    /**
     * 本地回放房间构造方法。
     *
     * @param classId       课程ID
     * @param sourceFile    本地视频文件
     * @param signalFileDir 信令文件目录
     */
    @Deprecated
    public PBRoomImpl(Context context, long classId, LPConstants.LPDeployType deployType, File sourceFile, String
            signalFileDir) {
        // Deprecated offline form that takes a directory of signal files that are already
        // unpacked. It never sets playbackDir or mDataLoader.
        innerQuitRoom();
        mDeployType = deployType;
        isOffline = true;
        // 初始化
        mSAEngine = new SAEngine();

        SAELogger.setEnable(false);

        mLPSDKContext = new PBSDKContextImpl(context, mSAEngine);
        mLPSDKContext.setErrorListener(this);
        presenterChangeMap = new ConcurrentHashMap<>();

        mCacheDir = context.getFilesDir();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mCacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }

        // FakeUnzipSignalTask stands in for unzipping. PrepareSignalTask then parses the
        // signalling, and ResetVideoPathTask attaches the local video path to the result.
        taskItems = new LPSDKTaskQueue.TaskItem[]{
                new FakeUnzipSignalTask(signalFileDir),
                new PrepareSignalTask(mSAEngine, mCacheDir + File.separator + "baijiacloud" + File.separator, classId),
                new ResetVideoPathTask(sourceFile.getAbsolutePath())
        };
    }

    /**
     * 本地回放房间构造方法。
     *
     * @param classId          课程ID
     * @param videoFilePath    本地视频文件
     * @param signalingZipFile 信令压缩文件
     */
    public PBRoomImpl(Context context, long classId, LPConstants.LPDeployType deployType, String videoFilePath, String
            signalingZipFile) {
        // Offline form that unpacks a signalling zip. The view models are created later, in
        // onTaskQueueShouldStart, not here.
        innerQuitRoom();
        mDeployType = deployType;
        isOffline = true;
        // 初始化
        mSAEngine = new SAEngine();

        SAELogger.setEnable(false);

        mLPSDKContext = new PBSDKContextImpl(context, mSAEngine);
        mLPSDKContext.setErrorListener(this);
        presenterChangeMap = new ConcurrentHashMap<>();

        mCacheDir = context.getFilesDir();
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mCacheDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }

        // Unzips into <cache>/baijiacloud/playback/, and PrepareSignalTask reads from
        // <cache>/baijiacloud/. The three tasks run in this order, each consuming the previous
        // result.
        taskItems = new LPSDKTaskQueue.TaskItem[]{
                new UnzipSignalTask(signalingZipFile, new File(mCacheDir, "baijiacloud/playback/")),
                new PrepareSignalTask(mSAEngine, mCacheDir + File.separator + "baijiacloud" + File.separator, classId),
                new ResetVideoPathTask(videoFilePath)
        };
    }

    @Override
    public void enterRoom(LPLaunchListener launchListener) {
        // Offline launch runs the task queue. The wrapper keeps its own listener reference, so it
        // does not depend on the field assigned at the end of this method.
        if (isOffline) {
            taskQueue = new LPSDKTaskQueue(new LauncherListenerWrapper(launchListener));
            for (LPSDKTaskQueue.TaskItem<PBRoomData> taskItem : taskItems) {
                taskQueue.addTaskItem(taskItem);
            }
            taskQueue.start();
        } else {
            // Subscribing starts the network loads. onTerminateDetach drops the observer
            // references once the chain ends.
            enterRoomSubscription = enterRoomObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .onTerminateDetach()
                    .subscribe(new Observer<PBRoomData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure in room info, emoji, download or prepare ends here as a
                            // launch error.
                            e.printStackTrace();
                            lpLaunchListener.onLaunchError(PBUtils.convertException(e));
                        }

                        @Override
                        public void onNext(PBRoomData pbRoomData) {
                            // From now on onSeekComplete stops saving positions into
                            // videoStartPos.
                            isMockServerInit = true;
                            lpLaunchListener.onLaunchSteps(4, 4);

                            // Video starts automatically only without a front ad. hasFrontAd
                            // accepts PBRoomData because it is passed where a VideoItem is
                            // expected.
                            if (mPlayerView != null && !hasFrontAd(pbRoomData)) {
                                mPlayerView.setAutoPlay(true);
                                mPlayerView.start();
                            }

                            // Replays a seek made before launch finished. For example, a seek to
                            // 120 before this point is stored by onSeekComplete and applied here;
                            // a stored 0 is skipped.
                            if (videoStartPos > 0) {
                                seekTo(videoStartPos);
                            }

                            if (lpLaunchListener != null) {
                                lpLaunchListener.onLaunchSuccess(PBRoomImpl.this);
                            }
                        }
                    });
        }

        lpLaunchListener = launchListener;

    }

    @Override
    public void bindPlayerView(BJPlayerView playerView) {
        // A null view is ignored, and any view bound earlier stays bound.
        if (playerView != null) {
            mPlayerView = playerView;
            int deploy;
            // Product maps to 2, Beta to 1 and Test to 0; any other deploy type also maps to 2.
            switch (mDeployType) {
                case Product:
                    deploy = 2;
                    break;
                case Beta:
                    deploy = 1;
                    break;
                case Test:
                    deploy = 0;
                    break;
                default:
                    deploy = 2;
                    break;
            }
            mPlayerView.resetStatus();
            // Partner id 0L is passed with the mapped deploy code and the encryption type.
            mPlayerView.initPartner(0L, deploy, encryptType);
            mPlayerView.setOnPlayerViewListener(this);
        }
    }

    @Override
    public void play() {
        // Starts only the signalling engine. The bound player view is not touched.
        mSAEngine.start();
    }

    @Override
    public void pause() {
        mSAEngine.pause();
    }

    @Override
    public boolean isPlaying() {
        // Reports the player view's state, or false when no view is bound.
        return mPlayerView == null ? false : mPlayerView.isPlaying();
    }

    @Override
    public void seekTo(int position) {
        // Moves only the signalling engine. Player-driven seeks arrive through onSeekComplete,
        // which also calls this.
        mSAEngine.seekTo(position);
    }

    @Override
    public void speedUp(float speedUp) {
        mSAEngine.speedUp(speedUp);
    }

    @Override
    public String getAudioUrl() {
        // Null until launch has set the room data.
        return mRoomData == null ? null : mRoomData.audioUrl;
    }

    @Override
    public String getVideoUrl() {
        return mPlayerView == null ? null : mPlayerView.getVideoPath();
    }

    @Override
    public String getPackageSignalFile() {
        // Null when the room data or its package signal section is missing.
        return (mRoomData == null || mRoomData.packageSignal == null) ? null : mRoomData.packageSignal.packageUrl;
    }

    @Override
    public void setOnPlayerListener(OnPlayerListener playerListener) {
        this.mOnPlayerListener = playerListener;
    }

    @Override
    public Observable<Boolean> getObservableOfVideoStatus() {
        // Every caller shares one subject, created on the first call.
        if (publishSubjectOfVideoStatus == null) {
            publishSubjectOfVideoStatus = PublishSubject.create();
        }
        // throttleLast keeps only the latest value per 500 ms window. For example, true at 100 ms
        // and false at 300 ms yield a single false.
        return publishSubjectOfVideoStatus.throttleLast(500, TimeUnit.MILLISECONDS);
    }


    @Override
    public void setMessageModeTAOnly(boolean isMessageModeTAOnly) {
        // The engine is created in every constructor; the null check also covers calls made after
        // construction failed.
        if (mSAEngine != null) {
            mSAEngine.setMessageRetrieveModeTAOnly(isMessageModeTAOnly);
        }
    }

    private void onMediaPublish() {
        // Merges first-time and repeated media publishes into one stream.
        mediaSubscription = mLPSDKContext.getMediaVM().getMediaPublishSubject()
                .mergeWith(mLPSDKContext.getMediaVM().getMediaRepublishSubject())
                .map(new Func1<LPMediaModel, LPMediaModel>() {
                    @Override
                    public LPMediaModel call(LPMediaModel lpMediaModel) {
                        // Every publisher's videoOn is recorded before filtering, so a later
                        // presenter change can look up users that were filtered out here.
                        presenterChangeMap.put(lpMediaModel.getUser().getUserId(), lpMediaModel.videoOn);
                        return lpMediaModel;
                    }
                })
                .filter(new Func1<LPMediaModel, Boolean>() {
                    @Override
                    public Boolean call(LPMediaModel lpMediaModel) {
                        // Passes a publish when no presenter is known yet and the publisher is a
                        // teacher, or when the publisher is the current presenter. For example,
                        // with an empty presenter id a teacher's videoOn=true passes and a
                        // student's does not.
                        return (TextUtils.isEmpty(curPresenterId)
                                && lpMediaModel.getUser().getType() == LPConstants.LPUserType.Teacher) ||
                                curPresenterId.equals(lpMediaModel.getUser().getUserId());

                    }
                })
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LPErrorPrintSubscriber<LPMediaModel>() {
                    @Override
                    public void call(LPMediaModel lpMediaModel) {
                        if (publishSubjectOfVideoStatus != null) {
                            publishSubjectOfVideoStatus.onNext(lpMediaModel.videoOn);
                        }
                    }
                });
    }

    private void onPresenterChange() {
        presenterSubscription = getSpeakQueueVM()
                .getObservableOfPresenterChange()
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String presenterId) {
                        // Updates the presenter for every change, including users with no recorded
                        // media, so a later media publish from that user passes the media filter.
                        curPresenterId = presenterId;
                        // Only presenters with a recorded videoOn flag go on to emit.
                        return presenterChangeMap.containsKey(presenterId);
                    }
                })
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LPErrorPrintSubscriber<String>() {
                    @Override
                    public void call(String id) {
                        if (publishSubjectOfVideoStatus != null) {
                            // Reads the map by curPresenterId, not the emitted id, so after
                            // throttling the latest presenter's state is sent.
                            Boolean videoOn = presenterChangeMap.get(curPresenterId);
                            if (videoOn != null) {
                                publishSubjectOfVideoStatus.onNext(videoOn);
                            }
                        }
                    }
                });
    }


    @Override
    public void setOnLiveRoomListener(OnLiveRoomListener onLiveRoomListener) {
        this.mOnLiveRoomListener = onLiveRoomListener;
    }

    @Override
    public LPRecorder getRecorder() {
        // Recording is not supported in playback and always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public LPPlayer getPlayer() {
        // Live player access is not supported in playback and always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public IUserModel getCurrentUser() {
        return mLPSDKContext.getCurrentUser();
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public IUserModel getTeacherUser() {
        return mLPSDKContext.getTeacherUser();
    }

    @Override
    public IUserModel getPresenterUser() {
        return null;
    }

    @Override
    public SpeakQueueVM getSpeakQueueVM() {
        // Created and started on first use. getOnlineUserVM also depends on this instance.
        if (mSpeakQueueVM == null) {
            mSpeakQueueVM = new LPSpeakQueueViewModel(mLPSDKContext, mLPSDKContext.getMediaVM());
            mSpeakQueueVM.start();
        }
        return mSpeakQueueVM;
    }

    @Override
    public ChatVM getChatVM() {
        // Created on first use. The launch chain calls this to set expressions, so it exists
        // before the chat UI asks for it.
        if (mChatVM == null) {
            mChatVM = new LPChatViewModel(mLPSDKContext);
        }
        return mChatVM;
    }

    @Override
    public DocListVM getDocListVM() {
        if (mDocListVM == null) {
            mDocListVM = new LPDocListViewModel(mLPSDKContext);
        }
        return mDocListVM;
    }

    @Override
    public OnlineUserVM getOnlineUserVM() {
        if (mOnlineUsersViewModel == null) {
            // Built on the global VM and the speak-queue VM, which this call creates if it does
            // not exist yet.
            mOnlineUsersViewModel = new LPOnlineUsersViewModel(mLPSDKContext, mLPSDKContext.getGlobalVM(),
                    getSpeakQueueVM());
        }
        return mOnlineUsersViewModel;
    }

    @Override
    public LPNotificationManager getNotificationManager() {
        return mLPSDKContext.getNotificationManager();
    }

    @Override
    public PPTVM newPPTVM(PPTVM.LPPPTFragmentInterface pptFragmentInterface) {
        // A new PPT view model on every call, all sharing the single doc-list VM.
        return new LPPPTViewModel(pptFragmentInterface, mLPSDKContext, getDocListVM());
    }

    @Override
    public ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener shapeReceiverListener) {
        // A new shape view model on every call, sharing the doc-list VM.
        return new LPShapeViewModel(mLPSDKContext, getDocListVM(), shapeReceiverListener);
    }

    @Override
    public int getAutoStartCloudRecordStatus() {
        return 0;
    }

    @Override
    public SurveyVM getSurveyVM() {
        return null;
    }

    @Override
    public QuizVM getQuizVM() {
        return null;
    }

    @Override
    public void quitRoom() {
        // Releases everything innerQuitRoom covers, then also destroys the bound player view.
        // Clearing isMockServerInit and videoStartPos means later seeks are saved again.
        innerQuitRoom();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
            mPlayerView = null;
        }
        isMockServerInit = false;
        videoStartPos = 0;
    }

    private void innerQuitRoom() {
        if (taskQueue != null) {
            // Stops the offline queue so no further tasks run.
            taskQueue.stop();
        }
        try {
            // A failed delete is printed and swallowed so the rest of the teardown still runs.
            if (playbackDir != null) {
                PBUtils.deleteFile(playbackDir);
            }
        } catch (Exception e) { //捕获删除错误
            e.printStackTrace();
        }
        // Destroys the lazily created view models. Their fields keep pointing at the destroyed
        // instances.
        if (mChatVM != null) {
            mChatVM.destroy();
        }
        if (mDocListVM != null) {
            mDocListVM.destroy();
        }
        if (mOnlineUsersViewModel != null) {
            mOnlineUsersViewModel.destroy();
        }
        if (mLPSDKContext != null) {
            mLPSDKContext.onDestroy();
        }
        // The engine is destroyed after the context that wraps it.
        if (mSAEngine != null) {
            mSAEngine.destroy();
        }

        if (lpLaunchListener != null) {
            lpLaunchListener = null;
        }
        if (mOnPlayerListener != null) {
            mOnPlayerListener = null;
        }

        // Ends the online launch chain and both presenter-tracking streams.
        LPRxUtils.unSubscribe(enterRoomSubscription);

        LPRxUtils.unSubscribe(mediaSubscription);
        LPRxUtils.unSubscribe(presenterSubscription);
    }

    @Override
    public boolean isLiveRoom() {
        return false;
    }

    @Override
    public void sendGift(float price, int count) {

    }

    @Override
    public Observable<IGiftModel> getObservableOfGift() {
        // The map only narrows the room-server model to its interface type.
        return mLPSDKContext.getRoomServer().getObservableOfGiftReceive()
                .map(new Func1<LPResRoomGiftReceiveModel, IGiftModel>() {
                    @Override
                    public IGiftModel call(LPResRoomGiftReceiveModel resRoomGiftReceiveModel) {
                        return resRoomGiftReceiveModel;
                    }
                });
    }

    @Override
    public Observable<IFreeCallResultModel> requestFreeCall() {
        // Exposes the room server's call-service replies as free-call results.
        return mLPSDKContext.getRoomServer().getObservableOfCallService()
                .map(new Func1<LPResRoomCodeOnlyModel, IFreeCallResultModel>() {
                    @Override
                    public IFreeCallResultModel call(LPResRoomCodeOnlyModel lpResRoomCodeOnlyModel) {
                        return lpResRoomCodeOnlyModel;
                    }
                });
    }

    @Override
    public Observable<IUserInModel> getObservableOfUserIn() {
        return mLPSDKContext.getGlobalVM().getPublishSubjectUserIn()
                .map(new Func1<LPResRoomUserInModel, IUserInModel>() {
                    @Override
                    public IUserInModel call(LPResRoomUserInModel lpResRoomUserInModel) {
                        return lpResRoomUserInModel;
                    }
                });
    }

    @Override
    public Observable<String> getObservableOfUserOut() {
        // Reduces each user-out event to the leaving user's id.
        return mLPSDKContext.getGlobalVM().getPublishSubjectUserOut()
                .map(new Func1<LPResRoomUserOutModel, String>() {
                    @Override
                    public String call(LPResRoomUserOutModel lpResRoomUserOutModel) {
                        return lpResRoomUserOutModel.userId;
                    }
                });
    }

    @Override
    public Observable<Integer> getObservableOfUserNumberChange() {
        return mLPSDKContext.getGlobalVM().getPublishSubjectUserCount();
    }

    @Override
    public Observable<Void> getObservableOfClassSwitch() {
        return mLPSDKContext.getGlobalVM().getPublishSubjectClassSwitch();
    }

    @Override
    public void requestClassStart() {

    }

    @Override
    public Observable<Void> getObservableOfClassStart() {
        // Drops the payload; subscribers only learn that a class-start event happened.
        return mLPSDKContext.getRoomServer().getObservableOfClassStart()
                .map(new Func1<LPResRoomClassStartModel, Void>() {
                    @Override
                    public Void call(LPResRoomClassStartModel lpResRoomClassStartModel) {
                        return null;
                    }
                });
    }

    @Override
    public void requestClassEnd() {

    }

    @Override
    public Observable<Void> getObservableOfClassEnd() {
        // Drops the payload; subscribers only learn that a class-end event happened.
        return mLPSDKContext.getRoomServer().getObservableOfClassEnd()
                .map(new Func1<LPResRoomClassEndModel, Void>() {
                    @Override
                    public Void call(LPResRoomClassEndModel lpResRoomClassEndModel) {
                        return null;
                    }
                });
    }

    @Override
    public Observable<LPResRoomDebugModel> getObservableOfDebug() {
        return null;
    }

    @Override
    public Observable<ILoginConflictModel> getObservableOfLoginConflict() {
        // The doOnNext does nothing, and the map only narrows the type.
        return mLPSDKContext.getRoomServer().getObservableOfLoginConfict()
                .doOnNext(new Action1<LPResRoomLoginConflictModel>() {
                    @Override
                    public void call(LPResRoomLoginConflictModel lpResRoomLoginConflictModel) {

                    }
                })
                .map(new Func1<LPResRoomLoginConflictModel, ILoginConflictModel>() {
                    @Override
                    public ILoginConflictModel call(LPResRoomLoginConflictModel lpResRoomLoginConflictModel) {
                        return lpResRoomLoginConflictModel;
                    }
                });
    }

    @Override
    public Observable<Boolean> getObservableOfCloudRecordStatus() {
        return mLPSDKContext.getGlobalVM().getObservableOfCloudRecordStatus();
    }

    @Override
    public void requestCloudRecord(boolean couldRecordStatus) {

    }

    @Override
    public Observable<Boolean> getObservableOfForbidAllChatStatus() {
        return mLPSDKContext.getGlobalVM().getObservableOfForbidAllChatStatus();
    }

    @Override
    public void requestForbidAllChat(boolean status) {

    }

    @Override
    public boolean getForbidStatus() {
        return false;
    }

    @Override
    public boolean getCloudRecordStatus() {
        return false;
    }

    @Override
    public void requestForbidAllAudio(boolean status) {

    }

    @Override
    public boolean getForbidAllAudioStatus() {
        return false;
    }

    @Override
    public LPConstants.LPMediaType getRoomMediaType() {
        return null;
    }

    @Override
    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return mLPSDKContext.getRoomServer().getObservableOfNoticeChange()
                .distinctUntilChanged(new Func2<LPResRoomNoticeModel, LPResRoomNoticeModel, Boolean>() {
                    @Override
                    public Boolean call(LPResRoomNoticeModel model1, LPResRoomNoticeModel model2) {
                        return model1.getContent().equals(model2.getContent()) && model1.getLink().equals(model2
                                .getLink());
                    }
                })
                .map(new Func1<LPResRoomNoticeModel, IAnnouncementModel>() {
                    @Override
                    public IAnnouncementModel call(LPResRoomNoticeModel lpResRoomNoticeModel) {
                        return lpResRoomNoticeModel;
                    }
                });
    }

    @Override
    public void requestAnnouncement() {
        // Asks the room server to send the current notice, which then arrives through
        // getObservableOfAnnouncementChange.
        mLPSDKContext.getRoomServer().requestNotice();
    }

    @Override
    public void changeRoomAnnouncement(String title, String content) {

    }


    @Override
    public void forbidChat(IUserModel user, long duration) {

    }

    @Override
    public Observable<IForbidChatModel> getObservableOfForbidChat() {
        // Forbid-chat events for individual users are delivered on the main thread.
        return mLPSDKContext.getGlobalVM().getPublishSubjectForbidChatUser()
                .map(new Func1<LPRoomForbidChatModel, IForbidChatModel>() {
                    @Override
                    public IForbidChatModel call(LPRoomForbidChatModel roomForbidChatModel) {
                        return roomForbidChatModel;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> getObservableOfIsSelfChatForbid() {
        // Delivers changes to whether this user's own chat is forbidden, on the main thread.
        return mLPSDKContext.getGlobalVM().getPublishSubjectForbidChatSelf()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> getObservableOfForbidAllAudioStatus() {
        return null;
    }

    @Override
    public void setOnRollCallListener(OnPhoneRollCallListener onPhoneRollCallListener) {

    }

    @Override
    public Observable<LPKVModel> getObservableOfBroadcast() {
        return mLPSDKContext.getGlobalVM().getPublishSubjectForBroadcastRev();
    }

    @Override
    public Observable<LPKVModel> getObservableOfBroadcastCache() {
        return null;
    }

    @Nullable
    @Override
    public LPError sendBroadcast(String key, Object value, boolean isPersistable) {
        return null;
    }

    @Nullable
    @Override
    public LPError requestBroadcastCache(String key) {
        return null;
    }

    @Override
    public boolean isPlayBackOffline() {
        // Fixed by the constructor used: true for the file-based constructors, false for the
        // network ones.
        return isOffline;
    }

    @Override
    public HashMap<String, String> tryLocalPPTFile() {
        // Needs launch to have set mRoomData.
        return mRoomData.pptFiles;
    }

    @Override
    public Observable<Void> getObservableOfReconnected() {
        return null;
    }

    @Override
    public String getRoomTitle() {
        return null;
    }

    @Override
    public long getRoomId() {
        return 0;
    }

    @Override
    public LPConstants.LPRoomType getRoomType() {
        return null;
    }

    @Override
    public boolean isClassStarted() {
        return false;
    }

    @Override
    public String getCustomerSupportDefaultExceptionMessage() {
        return null;
    }

    @Override
    public boolean isQuit() {
        return false;
    }

    @Override
    public Observable<LPCheckRecordStatusModel> requestIsCloudRecordAllowed() {
        return null;
    }

    @Override
    public boolean getForbidRaiseHandStatus() {
        return false;
    }

    @Override
    public Observable<Boolean> getObservableOfForbidRaiseHand() {
        return null;
    }

    @Override
    public void requestForbidRaiseHand(boolean newState) {

    }

    @Override
    public boolean getAutoOpenCameraStatus() {
        return false;
    }

    @Override
    public Observable<Boolean> getObservableOfShareDesktop() {
        return null;
    }

    @Override
    public Observable<Boolean> getObservableOfPlayMedia() {

        // Passed straight from the global view model.
        return mLPSDKContext.getGlobalVM().getObservableOfPlayMedia();
    }

    @Override
    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return null;
    }

    @Override
    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        return null;
    }

    @Override
    public void sendSpeakInvite(int triggerTime) {

    }

    @Override
    public LivePlayer getLivePlayer() {
        return null;
    }

    @Override
    public void sendJSCommonRoomRequest(String data) {

    }

    @Override
    public ReplaySubject<String> getObservableOfJSNotifier() {
        return null;
    }

    @Override
    public LPLoginModel getJSInfoMS() {
        return null;
    }

    @Override
    public LPResRoomLoginModel getJSInfoRS() {
        return null;
    }

    @Override
    public void switchRoom(LPLaunchListener lpLaunchListener) {

    }

    @Override
    public PublishSubject<String> getPublishSubjectOfDebugVideo() {
        return null;
    }

    @Override
    public Observable<LPAnswerSheetModel> getObservableOfAnswerSheetStart() {
        return null;
    }

    @Override
    public Observable<Boolean> getObservableOfAnswerSheetEnd() {
        return null;
    }

    @Override
    public boolean submitAnswerSheet(List<String> answerList) {
        return false;
    }

    @Override
    public List<String> getBackupPicHosts() {
        // Null until the online room info has been handled.
        return mBackPicHosts;
    }

    @Override
    public String getDefaultPicHost() {
        // Null until the online room info has been handled.
        return mDefaultPicHost;
    }

    @Override
    public boolean isTeacherOrAssistant() {
        return false;
    }

    @Override
    public boolean isGroupTeacherOrAssistant() {
        return false;
    }

    @Override
    public String getAnimPPTToken() {
        return null;
    }

    @Override
    public Observable<LPInteractionAwardModel> getObservableOfAward() {
        return null;
    }

    @Override
    public void requestAward(String rewardMessage, HashMap<String, Integer> dataMap) {

    }


    @Override
    public void onError(LPError lpError) {
        // Errors from the SDK context are passed on only when a room listener is set.
        if (mOnLiveRoomListener != null) {
            mOnLiveRoomListener.onError(lpError);
        }
    }

    @Override
    public void onVideoInfoInitialized(BJPlayerView playerView, HttpException error) {

    }

    @Override
    public void onPause(BJPlayerView playerView) {
        // Pausing the video also pauses the signalling, before the outside listener is told.
        mSAEngine.pause();
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onPause(playerView);
        }
    }

    @Override
    public void onPlay(BJPlayerView playerView) {
        // On the first play after a completed playback, the engine gets seekTo(-1) once and the
        // flag is cleared, so later plays skip this.
        if(isPlayCompleted){
            mSAEngine.seekTo(-1);
            isPlayCompleted = false;
        }

        if (mOnPlayerListener != null) {
            mOnPlayerListener.onPlay(playerView);
        }
    }

    @Override
    public void onError(BJPlayerView playerView, int error) {
        // A player error pauses the signalling, so it does not keep running past a stalled video.
        mSAEngine.pause();
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onError(playerView, error);
        }
    }

    @Override
    public void onUpdatePosition(BJPlayerView playerView, final int position) {
        // Each position tick is fed to the engine, which keeps the signalling aligned with the
        // video.
        mSAEngine.updatePosition(position);
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onUpdatePosition(playerView, position);
        }
    }

    @Override
    public void onSeekComplete(BJPlayerView playerView, int position) {
        // Before launch finishes, the position is saved so enterRoom's onNext can apply it again.
        // The seek is still sent to the engine right away.
        if (!isMockServerInit) {
            videoStartPos = position;
        }
        seekTo(position);
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onSeekComplete(playerView, position);
        }
    }

    @Override
    public void onSpeedUp(BJPlayerView playerView, float speedUp) {
        // Applies the same playback speed to the signalling engine.
        speedUp(speedUp);
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onSpeedUp(playerView, speedUp);
        }
    }

    @Override
    public void onVideoDefinition(BJPlayerView playerView, int definition) {
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onVideoDefinition(playerView, definition);
        }
    }

    @Override
    public void onPlayCompleted(BJPlayerView playerView, VideoItem videoItem, SectionItem section) {
        // Pauses the signalling and marks completion, so the next onPlay restarts the engine.
        mSAEngine.pause();
        isPlayCompleted = true;
        if (mOnPlayerListener != null) {
            mOnPlayerListener.onPlayCompleted(playerView, videoItem, section);
        }
    }

    @Override
    public void onVideoPrepared(BJPlayerView playerView) {
        if (mOnPlayerListener != null) {
            // The duration is reported as video info with a null error, before the prepared event.
            // Both calls go to the same listener in that order.
            mOnPlayerListener.onVideoInfoInitialized(playerView, playerView.getDuration(), null);
        }

        if (mOnPlayerListener != null) {
            mOnPlayerListener.onVideoPrepared(playerView);
        }
    }

    @Override
    public void onCaton(BJPlayerView playerView) {

    }

    @Override
    public String getVideoTokenWhenInvalid() {
        return "";
    }

    /**
     * Builds the chat expression list from the expression JSON in the signal package. It returns
     * an empty list when that entry or its text is missing.
     */
    private List<LPExpressionModel> processExpressions(PBRoomData pbRoomData) {
        List<LPExpressionModel> resultList = new ArrayList<>();
        if (pbRoomData.signal.expression == null) {
            return resultList;
        }
        String resultStr = getJsonFileAsString(pbRoomData.signal.expression.localFile);
        if (TextUtils.isEmpty(resultStr)) {
            return resultList;
        }
        Gson gson = new Gson();
        ExpressionBean expressionBean = gson.fromJson(resultStr, ExpressionBean.class);

        resultList = expressionBean.data.expression;
        // Online rooms keep the parsed URLs as they are.
        if (!isOffline) {
            return resultList;
        }

        // 离线回放时将表情地址改为本地表情目录中的文件
        String dirPath = pbRoomData.signal.expressionDir.localFile + File.separator;
        for (LPExpressionModel model : resultList) {
            String url = model.url;
            // URLs of three characters or fewer are left unchanged, because the extension cut
            // below needs four.
            if (url.length() <= 3) {
                continue;
            }
            String suffix = url.substring(url.length() - 4);
            model.url = "file:" + File.separator + File.separator + dirPath + model.key + suffix;
        }
        return resultList;
    }

    //读取json文件内容
    private String getJsonFileAsString(File targetFile) {
        // A null file yields an empty string, which the caller treats as no expressions.
        if (targetFile == null) {
            return "";
        }
        Scanner scanner = null;
        StringBuilder buffer = new StringBuilder();
        try {
            scanner = new Scanner(targetFile, "utf-8");
            while (scanner.hasNextLine()) {
                // Lines are joined without separators. This only removes whitespace between JSON
                // tokens, unless a line break sits inside a string value.
                buffer.append(scanner.nextLine());
            }
        } catch (FileNotFoundException exp) {
            // A missing file is printed, and whatever was read so far, here nothing, is returned.
            exp.printStackTrace();
        } finally {
            if (scanner != null) {
                scanner.close();
            }
        }
        return buffer.toString();
    }

    /**
     * Last offline step. It takes the PBRoomData produced by the previous task, attaches the local
     * video path, publishes it to mRoomData and passes it on as its own result.
     */
    private class ResetVideoPathTask extends LPSDKTaskQueue.TaskItem<PBRoomData> {
        private String mVideoFilePath;

        ResetVideoPathTask(String videoFilePath) {
            super(null);
            this.mVideoFilePath = videoFilePath;
        }

        @Override
        public void run() {
            // Needs the previous task to have produced a PBRoomData. In both offline lists that
            // task is PrepareSignalTask.
            PBRoomData data = (PBRoomData) getPreviousTaskItem().getResult();
            data.offlineVideoPath = mVideoFilePath;
            mRoomData = data;
            setResult(data);
        }
    }

    /**
     * Turns task-queue events into launch-listener calls for offline rooms. It reports one step
     * per finished task and a launch error on the first failed task.
     */
    private class LauncherListenerWrapper implements LPSDKTaskQueue.LPTaskQueueListener {

        LPLaunchListener mListener;
        /**
         * Starts at 0 and becomes 1 when the queue starts, so with three tasks the reports are
         * 1/3, 2/3 and 3/3.
         */
        int step = 0;

        private LauncherListenerWrapper(LPLaunchListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onTaskQueueShouldStart(LPSDKTaskQueue taskQueue) {
            // Offline rooms create their view models only when the queue starts.
            startVM();
            step++;
        }

        @Override
        public boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue taskQueue, LPSDKTaskQueue.TaskItem
                taskItem) {
            // A task error is reported, and returning true pauses the queue, so the remaining
            // tasks do not run on missing data.
            if (taskItem.getError() != null) {
                if (this.mListener != null) {
                    this.mListener.onLaunchError(taskItem.getError());
                }
            } else {
                if (this.mListener != null) {
                    this.mListener.onLaunchSteps(this.step, taskQueue.getTaskCount());
                    this.step++;
                }
            }
            return taskItem.getError() != null;
        }

        @Override
        public void onTaskQueueFinished(LPSDKTaskQueue taskQueue) {
            // Only a fully completed queue counts as success. A paused or stopped queue reports
            // nothing more here.
            boolean isSuccess = taskQueue.getState() == LPSDKTaskQueue.TaskQueueState.Completed;
            if (isSuccess) {
                if (mPlayerView != null && mPlayerView.getPlayerPresenter() != null) {
                    mPlayerView.setUserOrigin(1);
                    // Offline playback loads the local file without autoplay.
                    if (isOffline) {
                        mPlayerView.setVideoPath(mRoomData.offlineVideoPath);
                        mPlayerView.playVideo(false);
                    } else {
                        mPlayerView.getPlayerPresenter().videoItemLoaded(mRoomData);
                    }
                }
                // Offline expressions come from the unpacked files, with URLs rewritten to local
                // paths.
                if (mRoomData != null && isOffline) {
                    getChatVM().setExpressions(processExpressions(mRoomData));
                }
                if (this.mListener != null) {
                    this.mListener.onLaunchSuccess(PBRoomImpl.this);
                }
            }
        }
    }

    /**
     * A front ad exists when a start video is set or the first start-ad entry has an image URL.
     */
    private boolean hasFrontAd(VideoItem videoItem) {
        return !TextUtils.isEmpty(videoItem.startVideo) || hasFrontAdImage(videoItem);
    }

    private boolean hasFrontAdImage(VideoItem videoItem) {
        // Every level is null-checked, and an empty start array counts as no image ad.
        return videoItem != null && videoItem.ad != null && videoItem.ad.start != null
                && videoItem.ad.start.length != 0 && videoItem.ad.start[0] != null
                && !TextUtils.isEmpty(videoItem.ad.start[0].imageUrl);
    }

    /**
     * Creates the doc-list, chat and online-user view models, plus the speak-queue VM through
     * getOnlineUserVM. It then subscribes both presenter-tracking streams, which rely on those
     * view models.
     */
    private void startVM() {
        getDocListVM();
        getChatVM();
        getOnlineUserVM();
        onMediaPublish();
        onPresenterChange();
    }
}
