// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.models.LPExpressionModel;
import com.baijiahulian.livecore.models.imodels.IMessageModel;
import com.baijiahulian.livecore.viewmodels.ChatVM;
import java.util.List;
import rx.Observable;
import rx.subjects.PublishSubject;

public class LPChatViewModel implements ChatVM {
    private List<LPExpressionModel> expressions;
    private final PublishSubject<List<IMessageModel>> notifyDataChange = PublishSubject.create();

    public LPChatViewModel(LPSDKContext sdkContext) {
    }

    @Override
    public void setExpressions(List<LPExpressionModel> expressions) {
        this.expressions = expressions;
    }

    @Override
    public Observable<List<IMessageModel>> getObservableOfNotifyDataChange() {
        return notifyDataChange;
    }

    /**
     * The chat server can't be reached: nothing is sent.
     */
    @Override
    public void sendMessage(String content) {
    }

    @Override
    public void destroy() {
    }
}
