/*
 * Stands in for a live room's room and chat server during replay, fed by the signal engine through
 * onSignal. Document and shape signals update local state first and then go out on the matching
 * subject. requestShapeAll and requestNotice answer from that state, so they reflect only the
 * signals replayed so far. onReset, which the engine calls before replaying after a seek, empties
 * all state and emits a clear-cache event so views can drop what they drew.
 */
package com.ixtavan.player.playback.mockserver;

import com.ixtavan.player.sae.SAEngine;
import com.baijiahulian.livecore.models.LPShapeModel;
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
import com.baijiahulian.livecore.network.ChatServer;
import com.baijiahulian.livecore.network.RoomServer;
import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Room server of a recorded class: it answers as the live room server would, from the signals the
 * engine replays. It keeps the documents and, per page, the shapes drawn so far, so that a request
 * for a page's shapes is answered with the page as it stands at the current position.
 * <p>
 * Signals it acts on (message_type): doc_all_res {doc_list: [{id, pages: [url...]}]},
 * doc_add {doc: {id, pages}}, page_change {doc_id, page}, shape_add {doc_id, page, shape},
 * shape_update {doc_id, page, shapes: [...]}, shape_del {doc_id, page, shape_id} (ids joined by
 * commas, empty for all), notice_change {content, link}, class_start, class_end.
 */
public class LPMockRoomServer implements RoomServer, ChatServer, SAEngine.OnSignalListener {

    private final Gson gson = new Gson();
    /**
     * One entry per page rather than per document: a document of three pages adds three DocModels
     * with index 0 to 2, all sharing its docId.
     */
    private final List<LPDocListViewModel.DocModel> docList = new ArrayList<>();
    /**
     * Keyed by "docId#page". The LinkedHashMap keeps shapes in the order they were first added,
     * which is the order requestShapeAll returns them.
     */
    private final Map<String, LinkedHashMap<String, LPShapeModel>> pageShapes = new HashMap<>();
    /**
     * The latest notice, or null before any notice_change and after a reset.
     */
    private LPResRoomNoticeModel notice;

    /**
     * PublishSubjects pass on only what is emitted after a subscriber joins. Late subscribers
     * catch up through requestShapeAll and requestNotice, not through replay.
     */
    private final PublishSubject<List<LPDocListViewModel.DocModel>> docAllSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomPageChangeModel> pageChangeSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomShapeSingleModel> shapeAddSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomShapeMultipleModel> shapeUpdateSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomShapeDelModel> shapeDelSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomShapeMultipleModel> shapeAllSubject = PublishSubject.create();
    private final PublishSubject<LPMockClearCacheModel> clearCacheSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomNoticeModel> noticeSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomClassStartModel> classStartSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomClassEndModel> classEndSubject = PublishSubject.create();
    // a recorded class has no gifts, calls or second logins
    private final PublishSubject<LPResRoomGiftReceiveModel> giftSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomCodeOnlyModel> callServiceSubject = PublishSubject.create();
    private final PublishSubject<LPResRoomLoginConflictModel> loginConflictSubject = PublishSubject.create();

    /**
     * Registers itself as the engine's listener. SAEngine holds one listener, so a later
     * registration on the same engine replaces this one.
     */
    public LPMockRoomServer(SAEngine engine) {
        engine.setOnSignalListener(this);
    }

    @Override
    public void onSignal(JsonObject signal) {
        // A signal without message_type maps to "" and falls through to default, where it is
        // ignored. A listed type whose required fields are missing throws out of this method.
        String type = signal.has("message_type") ? signal.get("message_type").getAsString() : "";
        switch (type) {
            case "doc_all_res":
                // doc_all_res replaces the whole list, while doc_add only appends. Sending doc_add
                // twice for the same id lists its pages twice.
                docList.clear();
                for (JsonElement doc : signal.getAsJsonArray("doc_list")) {
                    addDoc(doc.getAsJsonObject());
                }
                // Subscribers receive a copy, so later doc signals do not change a list they
                // already hold.
                docAllSubject.onNext(new ArrayList<>(docList));
                break;
            case "doc_add":
                addDoc(signal.getAsJsonObject("doc"));
                docAllSubject.onNext(new ArrayList<>(docList));
                break;
            // Page changes are only forwarded. Nothing is stored, so nothing replays them after a
            // reset.
            case "page_change":
                LPResRoomPageChangeModel pageChange = new LPResRoomPageChangeModel();
                pageChange.docId = signal.get("doc_id").getAsString();
                pageChange.page = signal.get("page").getAsInt();
                pageChangeSubject.onNext(pageChange);
                break;
            case "shape_add": {
                LPResRoomShapeSingleModel model = new LPResRoomShapeSingleModel();
                model.docId = signal.get("doc_id").getAsString();
                model.page = signal.get("page").getAsInt();
                model.shape = gson.fromJson(signal.get("shape"), LPShapeModel.class);
                // put with an id that is already present replaces the shape but keeps its original
                // place in the page's order.
                shapes(model.docId, model.page).put(model.shape.id, model.shape);
                shapeAddSubject.onNext(model);
                break;
            }
            case "shape_update": {
                LPResRoomShapeMultipleModel model = new LPResRoomShapeMultipleModel();
                model.docId = signal.get("doc_id").getAsString();
                model.page = signal.get("page").getAsInt();
                model.shapeList = new ArrayList<>();
                JsonArray array = signal.getAsJsonArray("shapes");
                for (JsonElement element : array) {
                    LPShapeModel shape = gson.fromJson(element, LPShapeModel.class);
                    shapes(model.docId, model.page).put(shape.id, shape);
                    model.shapeList.add(shape);
                }
                shapeUpdateSubject.onNext(model);
                break;
            }
            // shape_id "a,b" removes shapes a and b. Ids not on the page are skipped. A missing or
            // empty shape_id clears the whole page.
            case "shape_del": {
                LPResRoomShapeDelModel model = new LPResRoomShapeDelModel();
                model.docId = signal.get("doc_id").getAsString();
                model.page = signal.get("page").getAsInt();
                model.shapeId = signal.has("shape_id") ? signal.get("shape_id").getAsString() : "";
                if (model.shapeId.isEmpty()) {
                    shapes(model.docId, model.page).clear();
                } else {
                    for (String id : model.shapeId.split(",")) {
                        shapes(model.docId, model.page).remove(id);
                    }
                }
                shapeDelSubject.onNext(model);
                break;
            }
            case "notice_change":
                notice = new LPResRoomNoticeModel();
                notice.content = signal.has("content") ? signal.get("content").getAsString() : "";
                notice.link = signal.has("link") ? signal.get("link").getAsString() : "";
                noticeSubject.onNext(notice);
                break;
            case "class_start":
                classStartSubject.onNext(new LPResRoomClassStartModel());
                break;
            case "class_end":
                classEndSubject.onNext(new LPResRoomClassEndModel());
                break;
            default:
                break;
        }
    }

    @Override
    public void onReset() {
        docList.clear();
        pageShapes.clear();
        notice = null;
        clearCacheSubject.onNext(new LPMockClearCacheModel());
    }

    /**
     * Each entry of pages is a page address, taken in array order. Its position becomes the page
     * index.
     */
    private void addDoc(JsonObject doc) {
        String docId = doc.get("id").getAsString();
        JsonArray pages = doc.getAsJsonArray("pages");
        for (int i = 0; i < pages.size(); i++) {
            LPDocListViewModel.DocModel page = new LPDocListViewModel.DocModel();
            page.docId = docId;
            page.index = i;
            page.url = pages.get(i).getAsString();
            docList.add(page);
        }
    }

    /**
     * Creates the page's map on first use, so asking for a page with no shapes yet stores an empty
     * entry and returns it rather than null.
     */
    private LinkedHashMap<String, LPShapeModel> shapes(String docId, int page) {
        String key = docId + "#" + page;
        LinkedHashMap<String, LPShapeModel> shapes = pageShapes.get(key);
        if (shapes == null) {
            shapes = new LinkedHashMap<>();
            pageShapes.put(key, shapes);
        }
        return shapes;
    }

    @Override
    public void requestShapeAll(String docId, int page) {
        LPResRoomShapeMultipleModel model = new LPResRoomShapeMultipleModel();
        model.docId = docId;
        model.page = page;
        // Copies the values so the emitted list does not change when later shape signals edit the
        // page.
        model.shapeList = new ArrayList<>(shapes(docId, page).values());
        shapeAllSubject.onNext(model);
    }

    @Override
    public void requestNotice() {
        // Nothing is emitted while no notice is known, so callers get no answer rather than an
        // empty notice.
        if (notice != null) {
            noticeSubject.onNext(notice);
        }
    }

    @Override
    public Observable<List<LPDocListViewModel.DocModel>> getObservableOfDocAll() {
        return docAllSubject;
    }

    @Override
    public Observable<LPResRoomPageChangeModel> getObservableOfPageChange() {
        return pageChangeSubject;
    }

    @Override
    public Observable<LPResRoomShapeSingleModel> getObservableOfShapeAdd() {
        return shapeAddSubject;
    }

    @Override
    public Observable<LPResRoomShapeMultipleModel> getObservableOfShapeUpdate() {
        return shapeUpdateSubject;
    }

    @Override
    public Observable<LPResRoomShapeDelModel> getObservableOfShapeDel() {
        return shapeDelSubject;
    }

    @Override
    public Observable<LPResRoomShapeMultipleModel> getObservableOfShapeAll() {
        return shapeAllSubject;
    }

    @Override
    public Observable<LPMockClearCacheModel> getObservableOfMockClearCache() {
        return clearCacheSubject;
    }

    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNoticeChange() {
        return noticeSubject;
    }

    @Override
    public Observable<LPResRoomClassStartModel> getObservableOfClassStart() {
        return classStartSubject;
    }

    @Override
    public Observable<LPResRoomClassEndModel> getObservableOfClassEnd() {
        return classEndSubject;
    }

    /**
     * This subject and the next two never emit, because no replayed signal type feeds them.
     */
    @Override
    public Observable<LPResRoomGiftReceiveModel> getObservableOfGiftReceive() {
        return giftSubject;
    }

    @Override
    public Observable<LPResRoomCodeOnlyModel> getObservableOfCallService() {
        return callServiceSubject;
    }

    @Override
    public Observable<LPResRoomLoginConflictModel> getObservableOfLoginConfict() {
        return loginConflictSubject;
    }
}
