// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiayun.whiteboard.animppt;

import android.content.Context;
import android.webkit.WebView;

import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiayun.whiteboard.WhiteboardView;

/**
 * The animated PPT: a web page of the live room's document service, shown in a web view.
 */
public class LPAnimPPTView extends WebView {

    private WhiteboardView routerListener;
    private PPTReceivePresenter presenter;

    public LPAnimPPTView(Context context, LiveRoom liveRoom) {
        super(context);
    }

    public void setRouterListener(WhiteboardView routerListener) {
        this.routerListener = routerListener;
    }

    public void setPPTPresenter(PPTReceivePresenter presenter) {
        this.presenter = presenter;
    }

    /** The page lays itself out again; the document service is not reached here. */
    public void sizeChange() {
    }

    /** The page turns its animation to the page; the document service is not reached here. */
    public void gotoPage(int page) {
    }
}
