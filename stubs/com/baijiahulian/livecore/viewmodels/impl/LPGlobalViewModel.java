// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.models.LPKVModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiahulian.livecore.models.roomresponse.LPRoomForbidChatModel;
import rx.Observable;
import rx.subjects.PublishSubject;

public class LPGlobalViewModel {
    private final PublishSubject<LPResRoomUserInModel> userIn = PublishSubject.create();
    private final PublishSubject<LPResRoomUserOutModel> userOut = PublishSubject.create();
    private final PublishSubject<Integer> userCount = PublishSubject.create();
    private final PublishSubject<Void> classSwitch = PublishSubject.create();
    private final PublishSubject<Boolean> cloudRecordStatus = PublishSubject.create();
    private final PublishSubject<Boolean> forbidAllChatStatus = PublishSubject.create();
    private final PublishSubject<LPRoomForbidChatModel> forbidChatUser = PublishSubject.create();
    private final PublishSubject<Boolean> forbidChatSelf = PublishSubject.create();
    private final PublishSubject<LPKVModel> broadcastRev = PublishSubject.create();
    private final PublishSubject<Boolean> playMedia = PublishSubject.create();

    /**
     * The SDK context is ignored in this stub, so none of these subjects emits unless the app
     * pushes into one itself; in the SDK, room events from its live servers drive them.
     */
    public LPGlobalViewModel(LPSDKContext sdkContext) {
    }

    public PublishSubject<LPResRoomUserInModel> getPublishSubjectUserIn() {
        return userIn;
    }

    public PublishSubject<LPResRoomUserOutModel> getPublishSubjectUserOut() {
        return userOut;
    }

    public PublishSubject<Integer> getPublishSubjectUserCount() {
        return userCount;
    }

    public PublishSubject<Void> getPublishSubjectClassSwitch() {
        return classSwitch;
    }

    public Observable<Boolean> getObservableOfCloudRecordStatus() {
        return cloudRecordStatus;
    }

    public Observable<Boolean> getObservableOfForbidAllChatStatus() {
        return forbidAllChatStatus;
    }

    public PublishSubject<LPRoomForbidChatModel> getPublishSubjectForbidChatUser() {
        return forbidChatUser;
    }

    public PublishSubject<Boolean> getPublishSubjectForbidChatSelf() {
        return forbidChatSelf;
    }

    public PublishSubject<LPKVModel> getPublishSubjectForBroadcastRev() {
        return broadcastRev;
    }

    public Observable<Boolean> getObservableOfPlayMedia() {
        return playMedia;
    }

    public void onDestroy() {
    }
}
