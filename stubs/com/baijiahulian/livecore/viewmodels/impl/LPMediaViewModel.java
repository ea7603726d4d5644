// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.models.LPMediaModel;
import rx.subjects.PublishSubject;

public class LPMediaViewModel {
    private final PublishSubject<LPMediaModel> mediaPublish = PublishSubject.create();
    private final PublishSubject<LPMediaModel> mediaRepublish = PublishSubject.create();

    public LPMediaViewModel(LPSDKContext sdkContext) {
    }

    public PublishSubject<LPMediaModel> getMediaPublishSubject() {
        return mediaPublish;
    }

    public PublishSubject<LPMediaModel> getMediaRepublishSubject() {
        return mediaRepublish;
    }

    public void stop() {
    }
}
