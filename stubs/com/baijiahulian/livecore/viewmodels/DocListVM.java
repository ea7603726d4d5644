// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels;

import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import java.util.List;
import rx.Observable;

public interface DocListVM {
    List<LPDocListViewModel.DocModel> getDocList();

    Observable<List<LPDocListViewModel.DocModel>> getObservableOfDocListChanged();

    /**
     * Index in the doc list of the page now shown.
     */
    Observable<Integer> getObservableOfPageChange();

    void destroy();
}
