package com.baijiayun.ppt;

import android.content.Context;
import android.widget.RelativeLayout;

import com.baijiahulian.livecore.viewmodels.ShapeVM;
import com.baijiayun.whiteboard.ShapeDispatcher;
import com.baijiayun.whiteboard.WhiteboardView;

/**
 * The PPT area of a live class: holds the page views (a pager of static pages or the animated
 * PPT with a whiteboard over it), the dispatcher that hands the settings to every page and the
 * room's shape view model.
 */
public class PPTView extends RelativeLayout implements WhiteboardView.ShapeSendListener,
        WhiteboardView.OnPageSelectedListener, WhiteboardView.OnWindowSizeListener,
        WhiteboardView.LPAnimPPTRequestListener {

    /** Whether the teacher's drawing tools act on the pages (true) or the pages turn (false). */
    boolean isEditable = false;

    private final ShapeDispatcher shapeDispatcher = new ShapeDispatcher();
    /** The live room's shape view model; no room is attached here, so pages ask for no shapes. */
    private ShapeVM shapeVM;
    private int maxPage = Integer.MAX_VALUE;

    public PPTView(Context context) {
        super(context);
    }

    ShapeDispatcher getShapeDispatcher() {
        return shapeDispatcher;
    }

    ShapeVM getShapeVM() {
        return shapeVM;
    }

    int getMaxPage() {
        return maxPage;
    }

    void onPageSelected(int position) {
    }
}
