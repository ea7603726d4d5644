// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiayun.whiteboard;

import android.content.Context;
import android.widget.ImageView;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.photoview.OnDoubleTapListener;
import com.baijiayun.photoview.OnScaleChangedListener;
import com.baijiayun.photoview.OnViewTapListener;
import com.baijiayun.whiteboard.animppt.LPAnimPPTView;

/**
 * One PPT page: its picture with the teacher's shapes over it. The shapes come from the live room
 * server, which is not reached here, so the page shows its picture only.
 */
public class WhiteboardView extends ImageView implements Whiteboard {

    /** Set once the larger picture for a zoomed page has been asked for. */
    public boolean highResLoaded = false;
    /** Index of the backup picture host in use, -1 for the page's own host. */
    public int backupHostIndex = -1;

    private String docId;
    private int page;
    private int currentIndex;
    private int currentWidth;
    private int currentHeight;
    private int maxPage;
    private boolean animPPT;
    private boolean loading;
    private boolean touchAble = true;
    private boolean shapeTouchable;
    private boolean flipEnable = true;
    private boolean doubleTapScaleEnable = true;
    private float scale = 1f;
    private LPConstants.LPPPTShowWay showWay;
    private OnBoardTouchListener onBoardTouchListener;
    private OnScaleChangedListener onScaleChangedListener;
    private SimpleTarget target;

    public WhiteboardView(Context context) {
        super(context);
    }

    public interface OnBoardTouchListener {
        void onBoardTouch(boolean previous, int alpha, boolean isActionDown);

        void onTouchEnd();
    }

    public interface ShapeSendListener {
    }

    public interface OnPageSelectedListener {
    }

    public interface OnWindowSizeListener {
    }

    public interface LPAnimPPTRequestListener {
    }

    public void setPage(String docId, int page) {
        this.docId = docId;
        this.page = page;
    }

    public void switchPage(String docId, int page) {
        setPage(docId, page);
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setAnimPPT(boolean animPPT) {
        this.animPPT = animPPT;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void onImageReady() {
        loading = false;
    }

    public void setCurrentWidth(int currentWidth) {
        this.currentWidth = currentWidth;
    }

    public void setCurrentHeight(int currentHeight) {
        this.currentHeight = currentHeight;
    }

    public void onImageSizeChanged(int width, int height) {
        currentWidth = width;
        currentHeight = height;
    }

    public float getScale() {
        return scale;
    }

    public void applyScale(float scale, float focusX, float focusY, boolean animate) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setTarget(SimpleTarget target) {
        this.target = target;
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }

    public void setShapeTouchable(boolean shapeTouchable) {
        this.shapeTouchable = shapeTouchable;
    }

    public void setFlipEnable(boolean flipEnable) {
        this.flipEnable = flipEnable;
    }

    public void setDoubleTapScaleEnable(boolean doubleTapScaleEnable) {
        this.doubleTapScaleEnable = doubleTapScaleEnable;
    }

    public void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        this.showWay = showWay;
    }

    public void setOnScaleChangedListener(OnScaleChangedListener listener) {
        onScaleChangedListener = listener;
    }

    public void setOnBoardTouchListener(OnBoardTouchListener listener) {
        onBoardTouchListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
    }

    public void setShapeSendListener(ShapeSendListener listener) {
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
    }

    public void setOnWindowSizeListener(OnWindowSizeListener listener) {
    }

    public void setLpAnimPPTRequestListener(LPAnimPPTRequestListener listener) {
    }

    public void setLPAnimRouterListener(LPAnimPPTView listener) {
    }

    @Override
    public void destroy() {
        highResLoaded = false;
        setImageBitmap(null);
    }
}
