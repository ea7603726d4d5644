// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.network;

import com.baijiahulian.livecore.models.roomresponse.LPMockClearCacheModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomClassEndModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomClassStartModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomCodeOnlyModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomGiftReceiveModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomNoticeModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import java.util.List;
import rx.Observable;

/**
 * Room signals; the shape, document and page members carry what the whiteboard view models relay.
 */
public interface RoomServer {
    Observable<LPResRoomGiftReceiveModel> getObservableOfGiftReceive();

    Observable<LPResRoomCodeOnlyModel> getObservableOfCallService();

    Observable<LPResRoomClassStartModel> getObservableOfClassStart();

    Observable<LPResRoomClassEndModel> getObservableOfClassEnd();

    Observable<LPResRoomLoginConflictModel> getObservableOfLoginConfict();

    Observable<LPResRoomNoticeModel> getObservableOfNoticeChange();

    void requestNotice();

    Observable<List<LPDocListViewModel.DocModel>> getObservableOfDocAll();

    Observable<LPResRoomPageChangeModel> getObservableOfPageChange();

    Observable<LPResRoomShapeSingleModel> getObservableOfShapeAdd();

    Observable<LPResRoomShapeMultipleModel> getObservableOfShapeUpdate();

    Observable<LPResRoomShapeDelModel> getObservableOfShapeDel();

    Observable<LPResRoomShapeMultipleModel> getObservableOfShapeAll();

    Observable<LPMockClearCacheModel> getObservableOfMockClearCache();

    void requestShapeAll(String docId, int page);
}
