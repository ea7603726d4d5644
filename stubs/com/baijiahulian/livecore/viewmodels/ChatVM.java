// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels;

import com.baijiahulian.livecore.models.LPExpressionModel;
import com.baijiahulian.livecore.models.imodels.IMessageModel;
import java.util.List;
import rx.Observable;

public interface ChatVM {
    void setExpressions(List<LPExpressionModel> expressions);

    Observable<List<IMessageModel>> getObservableOfNotifyDataChange();

    void sendMessage(String content);

    void destroy();
}
