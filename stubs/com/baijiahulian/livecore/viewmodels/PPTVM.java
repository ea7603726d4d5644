// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels;

import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import java.util.List;

public interface PPTVM {
    void start();

    void stop();

    interface LPPPTFragmentInterface {
        void setFlipEnable(boolean flipEnable);

        void initDocList(List<LPDocListViewModel.DocModel> docList);

        void updatePage(int pageIndex, boolean shouldAnim);

        void setMaxPage(int maxPage);
    }
}
