// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.viewmodels.DocListVM;
import com.baijiahulian.livecore.viewmodels.PPTVM;
import java.util.List;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Passes the doc list and page changes to the PPT view.
 */
public class LPPPTViewModel implements PPTVM {
    private final LPPPTFragmentInterface pptFragment;
    private final DocListVM docListVM;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public LPPPTViewModel(LPPPTFragmentInterface pptFragment, LPSDKContext sdkContext, DocListVM docListVM) {
        this.pptFragment = pptFragment;
        this.docListVM = docListVM;
    }

    @Override
    public void start() {
        subscriptions.add(docListVM.getObservableOfDocListChanged().subscribe(new Action1<List<LPDocListViewModel.DocModel>>() {
            @Override
            public void call(List<LPDocListViewModel.DocModel> docModels) {
                pptFragment.initDocList(docModels);
            }
        }));
        subscriptions.add(docListVM.getObservableOfPageChange().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer index) {
                pptFragment.updatePage(index, true);
            }
        }));
    }

    @Override
    public void stop() {
        subscriptions.clear();
    }
}
