// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels;

import com.baijiahulian.livecore.models.imodels.IMediaControlModel;
import com.baijiahulian.livecore.models.imodels.IMediaModel;
import java.util.List;
import rx.Observable;

public interface SpeakQueueVM {
    Observable<String> getObservableOfPresenterChange();

    boolean isSpeakersFull();

    void requestSpeakApply(OnSpeakApplyCountDownListener listener);

    void closeOtherSpeak(String userId);

    Observable<List<IMediaModel>> getObservableOfActiveUsers();

    void requestActiveUsers();

    Observable<IMediaModel> getObservableOfMediaChange();

    Observable<IMediaModel> getObservableOfMediaNew();

    Observable<IMediaModel> getObservableOfMediaClose();

    Observable<IMediaControlModel> getObservableOfMediaControl();

    Observable<IMediaControlModel> getObservableOfSpeakResponse();

    interface OnSpeakApplyCountDownListener {
        void onTimeCountDown(int counter, int timeOut);

        void onTimeOut();
    }
}
