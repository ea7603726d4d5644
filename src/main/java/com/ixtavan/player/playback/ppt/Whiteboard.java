/*
 * Contract for one document page's drawing surface, given shapes either as built Shape objects or
 * as raw LPShapeModel values. getDocId and getPage name the page it serves, and the current width
 * and height give the display size set through resetDisplayRec.
 */
package com.ixtavan.player.playback.ppt;

import com.ixtavan.player.playback.ppt.shape.Shape;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPShapeModel;

import java.util.List;

/**
 * 白板: one page with the shapes drawn on it, in the page bitmap's pixels.
 */
interface Whiteboard {
    boolean isShapeListEmpty();

    void resetDisplayRec(int currentWidth, int currentHeight);

    void onShapeAll(List<Shape> shapes);

    void onShapeAdd(Shape shape);

    void onShapeUpdate(Shape shape);

    void onShapeDelete(String id);

    void onShapeModelAdd(LPShapeModel shapeModel);

    void setShapeModels(List<LPShapeModel> shapeModelList);

    void onShapeClear();

    String getDocId();

    int getPage();

    int getCurrentWidth();

    int getCurrentHeight();

    void setPPTShowWay(LPConstants.LPPPTShowWay pptShowWay);

    void destroy();
}
