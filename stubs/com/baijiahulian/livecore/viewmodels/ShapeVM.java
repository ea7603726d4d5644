// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels;

import com.baijiahulian.livecore.models.roomresponse.LPMockClearCacheModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeSingleModel;

public interface ShapeVM {
    void start();

    void requestPageAllShape(String docId, int page);

    void eraseAllShape(String docId, int page);

    void destroy();

    interface LPShapeReceiverListener {
        void updateShapeInfo(LPResRoomShapeSingleModel model);

        void updateShape(LPResRoomShapeMultipleModel model);

        void deleteAllShape(LPResRoomShapeDelModel model);

        void deleteAllShape(LPMockClearCacheModel model);

        void deleteShape(LPResRoomShapeDelModel model);

        void drawAllShape(LPResRoomShapeMultipleModel model);

        void notifyPPTBoardStatus(boolean empty);
    }
}
