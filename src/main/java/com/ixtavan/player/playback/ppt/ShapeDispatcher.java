/*
 * Receives shape events from ShapeVM and forwards them to one Whiteboard, dropping any event whose
 * docId and page differ from the page the whiteboard shows. When the whiteboard's width is still
 * 0, its background size is not yet known, so raw LPShapeModel objects are handed over to be
 * converted later. Otherwise each model is converted to a Shape sized to the current width and
 * height and pushed in directly. Deletes split comma-joined ids, a clear-cache event wipes the
 * board whatever page it shows, and the last two public methods pass straight through to the
 * whiteboard.
 */
package com.ixtavan.player.playback.ppt;

import android.text.TextUtils;

import com.ixtavan.player.playback.ppt.shape.Shape;
import com.ixtavan.player.playback.ppt.util.LPShapeConverter;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPShapeModel;
import com.baijiahulian.livecore.models.roomresponse.LPMockClearCacheModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeDelModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeMultipleModel;
import com.baijiahulian.livecore.models.roomresponse.LPResRoomShapeSingleModel;
import com.baijiahulian.livecore.viewmodels.ShapeVM;

import java.util.ArrayList;

/**
 * shape事件分发实现类
 */

public class ShapeDispatcher implements ShapeVM.LPShapeReceiverListener {
    /**
     * Target of every forwarded event; the ShapeVM handlers check it for null before use.
     */
    private Whiteboard whiteboard;

    public ShapeDispatcher(Whiteboard whiteboard) {
        this.whiteboard = whiteboard;
    }

    @Override
    public void updateShapeInfo(LPResRoomShapeSingleModel lpResRoomShapeSingleModel) {
        // A null docId is rejected before equals is called, so it never matches; the page must
        // also equal the one on screen.
        if (whiteboard != null && lpResRoomShapeSingleModel.docId != null && lpResRoomShapeSingleModel.docId.equals(whiteboard.getDocId()) && lpResRoomShapeSingleModel.page == whiteboard.getPage()) {
            // Width 0 means no background bitmap has arrived yet, so the model is queued raw and
            // resetDisplayRec converts it later at the real bitmap size.
            if (whiteboard.getCurrentWidth() == 0) {
                whiteboard.onShapeModelAdd(lpResRoomShapeSingleModel.shape);
            } else {
                // Model coordinates are mapped into the current bitmap size with zero offsets; a
                // null result from the converter is skipped.
                Shape shape = LPShapeConverter.getShapeFromModel(lpResRoomShapeSingleModel.shape, whiteboard.getCurrentWidth(), whiteboard.getCurrentHeight(), 0, 0);
                if (shape != null) {
                    whiteboard.onShapeAdd(shape);
                }
            }
        }
    }

    @Override
    public void updateShape(LPResRoomShapeMultipleModel lpResRoomShapeMultipleModel) {
        if (whiteboard != null && lpResRoomShapeMultipleModel.docId != null && lpResRoomShapeMultipleModel.docId.equals(whiteboard.getDocId()) && lpResRoomShapeMultipleModel.page == whiteboard.getPage()) {
            if (whiteboard.getCurrentWidth() == 0) {
                for (LPShapeModel shapeModel : lpResRoomShapeMultipleModel.shapeList) {
                    whiteboard.onShapeModelAdd(shapeModel);
                }
            } else {
                for (LPShapeModel shapeModel : lpResRoomShapeMultipleModel.shapeList) {
                    Shape shape = LPShapeConverter.getShapeFromModel(shapeModel, whiteboard.getCurrentWidth(), whiteboard.getCurrentHeight(), 0, 0);
                    if (shape != null) {
                        // Batch entries go through onShapeUpdate, which replaces a shape with the
                        // same id, rather than onShapeAdd, which single events use.
                        whiteboard.onShapeUpdate(shape);
                    }
                }
            }
        }
    }

    @Override
    public void deleteAllShape(LPResRoomShapeDelModel lpResRoomShapeDelModel) {
        if (whiteboard != null && lpResRoomShapeDelModel.docId != null && lpResRoomShapeDelModel.docId.equals(whiteboard.getDocId()) && lpResRoomShapeDelModel.page == whiteboard.getPage()) {
            whiteboard.onShapeClear();
        }
    }

    @Override
    public void deleteAllShape(LPMockClearCacheModel lpMockClearCacheModel) {
        // This event carries no docId or page, so it clears whatever page is shown.
        if (whiteboard != null) {
            whiteboard.onShapeClear();
        }
    }

    /**
     * Ids may arrive comma-joined: "a,,b" deletes a and b, and the empty middle piece is skipped.
     * An id without commas is passed as is, even if empty, and onShapeDelete then ignores an empty
     * one.
     */
    private void deleteShape(Whiteboard whiteboard, String id) {
        if (id.contains(",")) {
            for (String shapeId : id.split(",")) {
                if (!TextUtils.isEmpty(shapeId)) {
                    whiteboard.onShapeDelete(shapeId);
                }
            }
        } else {
            whiteboard.onShapeDelete(id);
        }
    }

    @Override
    public void deleteShape(LPResRoomShapeDelModel lpResRoomShapeDelModel) {
        if (whiteboard != null && lpResRoomShapeDelModel.docId != null && lpResRoomShapeDelModel.docId.equals(whiteboard.getDocId()) && lpResRoomShapeDelModel.page == whiteboard.getPage()) {
            deleteShape(whiteboard, lpResRoomShapeDelModel.shapeId);
        }
    }

    @Override
    public void drawAllShape(LPResRoomShapeMultipleModel lpResRoomShapeMultipleModel) {
        // Full redraw of a page: at width 0 the whole list is queued as models; otherwise the
        // converted shapes replace the board's list through onShapeAll.
        if (whiteboard != null && lpResRoomShapeMultipleModel.docId != null && lpResRoomShapeMultipleModel.docId.equals(whiteboard.getDocId()) && lpResRoomShapeMultipleModel.page == whiteboard.getPage()) {
            ArrayList<Shape> shapes = new ArrayList<>();
            if (whiteboard.getCurrentWidth() == 0) {
                whiteboard.setShapeModels(lpResRoomShapeMultipleModel.shapeList);
            } else {
                for (LPShapeModel shape : lpResRoomShapeMultipleModel.shapeList) {
                    Shape mshape = LPShapeConverter.getShapeFromModel(shape, whiteboard.getCurrentWidth(), whiteboard.getCurrentHeight(), 0, 0);
                    if (mshape != null) {
                        shapes.add(mshape);
                    }
                }
                whiteboard.onShapeAll(shapes);
            }
        }
    }

    @Override
    public void notifyPPTBoardStatus(boolean empty) {

    }

    /**
     * Answers from the whiteboard's current list; docId and page are not consulted.
     */
    public boolean isShapeListEmpty(String docId, int page) {
        return whiteboard.isShapeListEmpty();
    }

    public void setPPTShowWay(LPConstants.LPPPTShowWay pptShowWay) {
        whiteboard.setPPTShowWay(pptShowWay);
    }
}
