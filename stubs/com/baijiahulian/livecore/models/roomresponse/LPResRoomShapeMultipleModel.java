// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.models.roomresponse;

import com.baijiahulian.livecore.models.LPShapeModel;
import java.util.List;

public class LPResRoomShapeMultipleModel {
    public String docId;
    public int page;
    public List<LPShapeModel> shapeList;
}
