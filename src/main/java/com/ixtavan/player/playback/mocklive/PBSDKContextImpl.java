/*
 * Supplies the SDK context for recorded playback. Room and chat traffic go to one shared
 * LPMockRoomServer driven by the given SAEngine, and the web server points at a local address. The
 * current user and the teacher are fixed, lazily built models. Most collaborators, including the
 * room and web servers, users, view models, AV manager and notification manager, are created on
 * first request and cached in fields. onDestroy releases them; later getters may rebuild some but
 * not the hubble manager. Most login, room and configuration queries return null or fixed
 * defaults.
 */
package com.ixtavan.player.playback.mocklive;

import android.content.Context;

import com.ixtavan.player.playback.mockserver.LPMockRoomServer;
import com.ixtavan.player.sae.SAEngine;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.context.OnLiveRoomListener;
import com.baijiahulian.livecore.launch.LPEnterRoomNative;
import com.baijiahulian.livecore.launch.LPFeatureConfig;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.baijiahulian.livecore.launch.LPRoomInfo;
import com.baijiahulian.livecore.manager.LPHubbleManager;
import com.baijiahulian.livecore.manager.LPNotificationManager;
import com.baijiahulian.livecore.models.LPExpressionModel;
import com.baijiahulian.livecore.models.LPIpAddress;
import com.baijiahulian.livecore.models.LPLoginModel;
import com.baijiahulian.livecore.models.LPMediaModel;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.chatresponse.LPResChatLoginModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiahulian.livecore.network.ChatServer;
import com.baijiahulian.livecore.network.LPWebServer;
import com.baijiahulian.livecore.network.RoomServer;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;
import com.baijiahulian.livecore.viewmodels.impl.LPGlobalViewModel;
import com.baijiahulian.livecore.viewmodels.impl.LPMediaViewModel;
import com.baijiahulian.livecore.wrapper.LPAVManager;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * 录播 context
 */
public class PBSDKContextImpl implements LPSDKContext {
    private Context mContext;
    private LPUserModel mCurrentUser;
    private LPUserModel mTeacher;
    private LPMockRoomServer mRoomServer;
    private LPWebServer mWebServer;
    private LPHubbleManager hubbleManager;
    private PBAVManagerImpl avManager;
    private LPNotificationManager mNotificationManager;
    private LPMediaViewModel mediaViewModel;
    private LPGlobalViewModel globalViewModel;
    private OnLiveRoomListener mRoomListener;
    private SAEngine mSAEngine;

    /**
     * The hubble manager and global view model are built eagerly and receive this context while
     * the constructor is still running. After that, only mContext and mSAEngine are set.
     */
    public PBSDKContextImpl(Context context, SAEngine engine) {
        mContext = context;
        mSAEngine = engine;
        hubbleManager = new LPHubbleManager(context, this);
        globalViewModel = new LPGlobalViewModel(this);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String getRoomToken() {
        return null;
    }

    @Override
    public LPUserModel getCurrentUser() {
        // Built once and reused. The user is an invisible Android assistant whose id is
        // String.valueOf(Integer.MIN_VALUE), that is "-2147483648". That id cannot clash with the
        // teacher's "-2147483647".
        if (mCurrentUser == null) {
            mCurrentUser = new LPUserModel();
            mCurrentUser.endType = LPConstants.LPEndType.Android;
            mCurrentUser.type = LPConstants.LPUserType.Assistant;
            mCurrentUser.userId = String.valueOf(Integer.MIN_VALUE);
            mCurrentUser.status = LPConstants.LPUserState.Invisible;
        }
        return mCurrentUser;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public void setTeacherUser(LPUserModel lpUserModel) {

    }

    @Override
    public LPUserModel getTeacherUser() {
        // Built once with a fixed name and Online state. setTeacherUser ignores its argument, so
        // this model is the only teacher ever returned. Its id comes from -Integer.MAX_VALUE,
        // giving "-2147483647", one above the current user's id.
        if (mTeacher == null) {
            mTeacher = new LPUserModel();
            mTeacher.endType = LPConstants.LPEndType.Android;
            mTeacher.type = LPConstants.LPUserType.Teacher;
            mTeacher.name = "老师";
            mTeacher.userId = String.valueOf(-Integer.MAX_VALUE);
            mTeacher.status = LPConstants.LPUserState.Online;
        }
        return mTeacher;
    }

    @Override
    public RoomServer getRoomServer() {
        // getRoomServer and getChatServer share the mRoomServer field. Whichever is called first
        // creates the server, and both then return that same object, so room and chat events come
        // from one SAEngine-backed source.
        if (mRoomServer == null) {
            mRoomServer = new LPMockRoomServer(mSAEngine);
        }
        return mRoomServer;
    }

    @Override
    public ChatServer getChatServer() {
        if (mRoomServer == null) {
            mRoomServer = new LPMockRoomServer(mSAEngine);
        }
        return mRoomServer;
    }

    @Override
    public LPWebServer getWebServer() {
        if (mWebServer == null) {
            // Created once against a local address, with getVersion() supplying the version
            // string. It needs getContext(), so the first call must come before onDestroy clears
            // mContext.
            mWebServer = LPWebServer.getNewInstance(getContext(), "local://mockserver", getVersion());
        }
        return mWebServer;
    }

    @Override
    public LPRoomInfo getRoomInfo() {
        return null;
    }

    @Override
    public LPLoginModel getMasterInfo() {
        return null;
    }

    @Override
    public LPIpAddress getMasterServerIpAddress() {
        // Any caller asking for a master server address gets an UnsupportedOperationException
        // instead of a value.
        throw new UnsupportedOperationException();
    }

    @Override
    public LPMediaModel getMediaInfo() {
        return null;
    }

    @Override
    public LPConstants.LPDeployType getDeployType() {
        return null;
    }

    @Override
    public LPSDKTaskQueue createInitialTaskQueue(LPSDKTaskQueue.LPTaskQueueListener lpTaskQueueListener) {
        new LPSDKTaskQueue(null);
        return null;
    }

    @Override
    public LPSDKTaskQueue createChatTaskQueue(LPSDKTaskQueue.LPTaskQueueListener lpTaskQueueListener) {
        // The listener argument is not handed on; the queue is built with null. The room queue
        // below does the same.
        return new LPSDKTaskQueue(null);
    }

    @Override
    public LPSDKTaskQueue createRoomTaskQueue(LPSDKTaskQueue.LPTaskQueueListener lpTaskQueueListener) {
        return new LPSDKTaskQueue(null);
    }

    @Override
    public List<LPExpressionModel> getExpressions() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Each component is stopped or destroyed and then nulled, so a second onDestroy skips
        // them. The view models and AV manager may be rebuilt by their getters afterwards. The
        // hubble manager is not rebuilt, so getHubbleManager returns null from then on. mContext
        // is cleared here too.
        if (mediaViewModel != null) {
            mediaViewModel.stop();
            mediaViewModel = null;
        }
        if (globalViewModel != null) {
            globalViewModel.onDestroy();
            globalViewModel = null;
        }
        mContext = null;
        if (avManager != null) {
            avManager.destroy();
            avManager = null;
        }
        if (hubbleManager != null) {
            hubbleManager.onDestroy();
            hubbleManager = null;
        }
        if (mNotificationManager != null) {
            mNotificationManager.stop();
            mNotificationManager = null;
        }
    }

    @Override
    public LPHubbleManager getHubbleManager() {
        // Returns the instance made in the constructor, or null once onDestroy has run.
        return hubbleManager;
    }

    @Override
    public PublishSubject<Integer> getReLoginPublishSubject() {
        // A new subject is made on every call, so values pushed into one returned subject never
        // reach subscribers of another.
        return PublishSubject.create();
    }

    @Override
    public void setLaunchListener(LPLaunchListener lpLaunchListener) {

    }

    @Override
    public LPResRoomLoginModel getRoomLoginModel() {
        return null;
    }

    @Override
    public LPResChatLoginModel getChatLoginModel() {
        return null;
    }

    @Override
    public String getPartnerId() {
        return null;
    }

    @Override
    public LPNotificationManager getNotificationManager() {
        // Needs a non-null context, so it must be called before onDestroy. The manager is built
        // from the application context, and start() runs inside the lock on the class object.
        if (mNotificationManager == null) {
            synchronized (PBSDKContextImpl.class) {
                if (mNotificationManager == null) {
                    mNotificationManager = new LPNotificationManager(getContext().getApplicationContext());
                }
                mNotificationManager.start();
            }
        }
        return mNotificationManager;
    }

    @Override
    public LPFeatureConfig getFeatureConfig() {
        return null;
    }

    @Override
    public String getVersion() {
        return "1.4.2";
    }

    @Override
    public LPConstants.LPUserType getRole() {
        return null;
    }

    @Override
    public boolean isCommentAvailable() {
        return false;
    }

    @Override
    public LPAVManager getAVManager() {
        // Cached after first use so that onDestroy can destroy the same instance callers received.
        if (avManager == null) {
            avManager = new PBAVManagerImpl();
        }
        return avManager;
    }

    @Override
    public LPMediaViewModel getMediaVM() {
        if (mediaViewModel == null) {
            mediaViewModel = new LPMediaViewModel(this);
        }
        return mediaViewModel;
    }

    @Override
    public LPGlobalViewModel getGlobalVM() {
        if (globalViewModel == null) {
            globalViewModel = new LPGlobalViewModel(this);
        }
        return globalViewModel;
    }

    @Override
    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return null;
    }

    @Override
    public ArrayList<String> getDebugLog() {
        return null;
    }

    @Override
    public void updateDebugLog(String str) {

    }

    @Override
    public List<String> getBackupPicHosts() {
        return null;
    }

    @Override
    public String getDefaultPicHost() {
        return null;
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
    public String getCurrentPPTUrl() {
        return "";
    }

    @Override
    public void setCurrentPPTUrl(String pptUrl) {

    }

    @Override
    public OnLiveRoomListener getRoomErrorListener() {
        // Returns the listener last given to setErrorListener, or null if none was set.
        return mRoomListener;
    }

    @Override
    public void setErrorListener(OnLiveRoomListener listener) {
        mRoomListener = listener;
    }
}
