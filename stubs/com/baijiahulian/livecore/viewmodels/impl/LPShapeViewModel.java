// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.network.RoomServer;
import com.baijiahulian.livecore.models.roomresponse.LPMockClearCacheModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiahulian.livecore.viewmodels.DocListVM;
import com.baijiahulian.livecore.viewmodels.ShapeVM;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Passes the room's shape signals to the listener and asks the room for a page's shapes.
 */
public class LPShapeViewModel implements ShapeVM {
    private final LPSDKContext sdkContext;
    private final LPShapeReceiverListener listener;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public LPShapeViewModel(LPSDKContext sdkContext, DocListVM docListVM, LPShapeReceiverListener listener) {
        this.sdkContext = sdkContext;
        this.listener = listener;
    }

    @Override
    public void start() {
        RoomServer server = sdkContext.getRoomServer();
        subscriptions.add(server.getObservableOfShapeAdd().subscribe(new Action1<LPResRoomShapeSingleModel>() {
            @Override
            public void call(LPResRoomShapeSingleModel model) {
                listener.updateShapeInfo(model);
            }
        }));
        subscriptions.add(server.getObservableOfShapeUpdate().subscribe(new Action1<LPResRoomShapeMultipleModel>() {
            @Override
            public void call(LPResRoomShapeMultipleModel model) {
                listener.updateShape(model);
            }
        }));
        subscriptions.add(server.getObservableOfShapeDel().subscribe(new Action1<LPResRoomShapeDelModel>() {
            @Override
            public void call(LPResRoomShapeDelModel model) {
                if (model.shapeId == null || model.shapeId.isEmpty()) {
                    listener.deleteAllShape(model);
                } else {
                    listener.deleteShape(model);
                }
            }
        }));
        subscriptions.add(server.getObservableOfShapeAll().subscribe(new Action1<LPResRoomShapeMultipleModel>() {
            @Override
            public void call(LPResRoomShapeMultipleModel model) {
                listener.drawAllShape(model);
            }
        }));
        subscriptions.add(server.getObservableOfMockClearCache().subscribe(new Action1<LPMockClearCacheModel>() {
            @Override
            public void call(LPMockClearCacheModel model) {
                listener.deleteAllShape(model);
            }
        }));
    }

    @Override
    public void requestPageAllShape(String docId, int page) {
        sdkContext.getRoomServer().requestShapeAll(docId, page);
    }

    /** Erasing is sent to the live room server, which is not reached here: nothing is erased. */
    @Override
    public void eraseAllShape(String docId, int page) {
    }

    @Override
    public void destroy() {
        subscriptions.clear();
    }
}
