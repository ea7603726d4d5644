// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.models.imodels.IMediaControlModel;
import com.baijiahulian.livecore.models.imodels.IMediaModel;
import com.baijiahulian.livecore.viewmodels.SpeakQueueVM;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Speakers and the presenter of the room; a stand-in room has neither.
 */
public class LPSpeakQueueViewModel implements SpeakQueueVM {
    private final PublishSubject<String> presenterChange = PublishSubject.create();
    private final PublishSubject<IMediaModel> mediaChange = PublishSubject.create();
    private final PublishSubject<IMediaModel> mediaNew = PublishSubject.create();
    private final PublishSubject<IMediaModel> mediaClose = PublishSubject.create();
    private final PublishSubject<IMediaControlModel> mediaControl = PublishSubject.create();
    private final PublishSubject<IMediaControlModel> speakResponse = PublishSubject.create();
    private final PublishSubject<List<IMediaModel>> activeUsers = PublishSubject.create();

    public LPSpeakQueueViewModel(LPSDKContext sdkContext, LPMediaViewModel mediaViewModel) {
    }

    public void start() {
    }

    @Override
    public Observable<String> getObservableOfPresenterChange() {
        return presenterChange;
    }

    @Override
    public boolean isSpeakersFull() {
        // Always false in this stub, so the speaker list never counts as full; in the SDK it
        // depends on the room's speakers.
        return false;
    }

    @Override
    public void requestSpeakApply(OnSpeakApplyCountDownListener listener) {
    }

    @Override
    public void closeOtherSpeak(String userId) {
    }

    @Override
    public Observable<List<IMediaModel>> getObservableOfActiveUsers() {
        return activeUsers;
    }

    @Override
    public void requestActiveUsers() {
        // Emits an empty list at once, on the caller's thread, to subscribers already attached;
        // the SDK gets the active users from its live servers instead.
        activeUsers.onNext(new ArrayList<IMediaModel>());
    }

    @Override
    public Observable<IMediaModel> getObservableOfMediaChange() {
        return mediaChange;
    }

    @Override
    public Observable<IMediaModel> getObservableOfMediaNew() {
        return mediaNew;
    }

    @Override
    public Observable<IMediaModel> getObservableOfMediaClose() {
        return mediaClose;
    }

    @Override
    public Observable<IMediaControlModel> getObservableOfMediaControl() {
        return mediaControl;
    }

    @Override
    public Observable<IMediaControlModel> getObservableOfSpeakResponse() {
        return speakResponse;
    }
}
