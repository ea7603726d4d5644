// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiahulian.livecore.viewmodels.DocListVM;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The room's documents, one entry per page, and the page now shown.
 */
public class LPDocListViewModel implements DocListVM {

    public static class DocModel {
        public String docId;
        public int index;
        public String url;
    }

    private List<DocModel> docList = new ArrayList<>();
    private final PublishSubject<List<DocModel>> docListSubject = PublishSubject.create();
    private final PublishSubject<Integer> pageSubject = PublishSubject.create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public LPDocListViewModel(LPSDKContext sdkContext) {
        subscriptions.add(sdkContext.getRoomServer().getObservableOfDocAll().subscribe(new Action1<List<DocModel>>() {
            @Override
            public void call(List<DocModel> docModels) {
                docList = docModels;
                docListSubject.onNext(docList);
            }
        }));
        subscriptions.add(sdkContext.getRoomServer().getObservableOfPageChange().subscribe(new Action1<LPResRoomPageChangeModel>() {
            @Override
            public void call(LPResRoomPageChangeModel model) {
                for (int i = 0; i < docList.size(); i++) {
                    if (docList.get(i).docId.equals(model.docId) && docList.get(i).index == model.page) {
                        pageSubject.onNext(i);
                        return;
                    }
                }
            }
        }));
    }

    @Override
    public List<DocModel> getDocList() {
        return docList;
    }

    @Override
    public Observable<List<DocModel>> getObservableOfDocListChanged() {
        return docListSubject;
    }

    @Override
    public Observable<Integer> getObservableOfPageChange() {
        return pageSubject;
    }

    @Override
    public void destroy() {
        subscriptions.clear();
    }
}
