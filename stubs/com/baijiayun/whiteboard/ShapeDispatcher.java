// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiayun.whiteboard;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiayun.photoview.OnDoubleTapListener;
import com.baijiayun.photoview.OnViewTapListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the settings of the PPT to every whiteboard page registered with it.
 */
public class ShapeDispatcher {

    private final List<WhiteboardView> whiteboards = new ArrayList<>();
    private boolean active = true;
    private boolean enabled = true;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void reset() {
        whiteboards.clear();
    }

    public void release() {
        whiteboards.clear();
    }

    public void setWhiteboard(WhiteboardView whiteboard) {
        whiteboards.clear();
        whiteboards.add(whiteboard);
    }

    public void addWhiteboard(WhiteboardView whiteboard) {
        whiteboards.add(whiteboard);
    }

    public void removeWhiteboard(Whiteboard whiteboard) {
        whiteboards.remove(whiteboard);
    }

    public void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        for (WhiteboardView whiteboard : whiteboards) {
            whiteboard.setPPTShowWay(showWay);
        }
    }

    public void setShapeTouchable(boolean touchable) {
        for (WhiteboardView whiteboard : whiteboards) {
            whiteboard.setShapeTouchable(touchable);
        }
    }

    public void setFlipEnable(boolean flipEnable) {
        for (WhiteboardView whiteboard : whiteboards) {
            whiteboard.setFlipEnable(flipEnable);
        }
    }

    public void setTouchAble(boolean touchAble) {
        for (WhiteboardView whiteboard : whiteboards) {
            whiteboard.setTouchAble(touchAble);
        }
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        for (WhiteboardView whiteboard : whiteboards) {
            whiteboard.setOnViewTapListener(listener);
        }
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        for (WhiteboardView whiteboard : whiteboards) {
            whiteboard.setOnDoubleTapListener(listener);
        }
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        for (WhiteboardView whiteboard : whiteboards) {
            whiteboard.setDoubleTapScaleEnable(enable);
        }
    }
}
