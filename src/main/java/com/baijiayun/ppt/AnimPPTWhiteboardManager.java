/*
 * Shows animated slides in a web view with a transparent whiteboard layered over it inside a
 * PPTView, and keeps page, page limit, touch and flip settings the same on both. init must run
 * first. It builds the two views once and wires each as the other's router listener, then adds
 * them to the PPTView and binds the shape dispatcher to the whiteboard. It then adds the fading
 * navigation arrows and applies the edit mode. Setters keep their value in a field and forward it
 * only once the whiteboard exists, so values set earlier are applied when setupAnimPPT builds it.
 * Page calls map a docList position to the docId and in-document index that the whiteboard and
 * ShapeVM use.
 */
package com.baijiayun.ppt;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.ppt.R;
import com.baijiahulian.livecore.utils.DisplayUtils;
import com.baijiahulian.livecore.viewmodels.ShapeVM;
import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.photoview.OnDoubleTapListener;
import com.baijiayun.photoview.OnViewTapListener;
import com.baijiayun.whiteboard.ShapeDispatcher;
import com.baijiayun.whiteboard.WhiteboardView;
import com.baijiayun.whiteboard.animppt.LPAnimPPTView;
import com.baijiayun.whiteboard.animppt.PPTReceivePresenter;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

class AnimPPTWhiteboardManager implements WhiteboardView.OnBoardTouchListener {

    private Context context;
    private LiveRoom liveRoom;
    /**
     * Kept here as well as on the whiteboard so a value set before init is applied when
     * setupAnimPPT creates it.
     */
    private boolean flipEnable = true;
    private boolean touchAble = true;
    /**
     * Position in docList, not the page number inside one document.
     */
    private int currentPageIndex = 0;
    private ShapeDispatcher shapeDispatcher;
    private WhiteboardView whiteboardView;
    private LPAnimPPTView animPPTView;
    private ShapeVM shapeVM;
    private PPTReceivePresenter pptReceivePresenter;
    private List<LPDocListViewModel.DocModel> docList = new ArrayList<>();
    private PPTView pptView;
    private ImageView nextButton;
    private ImageView previousButton;
    /**
     * Integer.MAX_VALUE means no page limit until setMaxPage is called.
     */
    private int maxPage = Integer.MAX_VALUE;
    private OnViewTapListener onViewTapListener;
    private OnDoubleTapListener onDoubleTapListener;

    AnimPPTWhiteboardManager(PPTView pptView, LiveRoom liveRoom) {
        this.context = pptView.getContext();
        this.pptView = pptView;
        this.liveRoom = liveRoom;
    }

    /**
     * setupAnimPPT has to come before attachViews and setWhiteboard, because both need
     * whiteboardView; attachViews returns without adding anything while it is null. A second init
     * reuses the existing views but re-adds them and rebuilds the arrows.
     */
    void init() {
        setupAnimPPT();
        shapeDispatcher = pptView.getShapeDispatcher();
        attachViews();
        // Clears whatever the dispatcher held before it is bound to this whiteboard.
        shapeDispatcher.reset();
        shapeDispatcher.setEnabled(true);
        shapeDispatcher.setWhiteboard(whiteboardView);
        shapeVM = pptView.getShapeVM();
        addNavigationButtons();
        applyCanvasMode();
    }

    /**
     * Old arrows are removed first, so repeated init calls do not stack duplicates in the PPTView.
     */
    private void addNavigationButtons() {
        if (previousButton != null) {
            pptView.removeView(previousButton);
        }
        if (nextButton != null) {
            pptView.removeView(nextButton);
        }
        previousButton = new ImageView(context);
        previousButton.setImageResource(R.drawable.lp_ic_previous_action);
        RelativeLayout.LayoutParams layoutParamsLeft = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsLeft.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParamsLeft.leftMargin = DisplayUtils.dip2px(context, 10);
        // Arrows start invisible; only onBoardTouch raises their alpha during a drag.
        previousButton.setAlpha(0);
        previousButton.setLayoutParams(layoutParamsLeft);

        nextButton = new ImageView(context);
        nextButton.setImageResource(R.drawable.lp_ic_next_action);
        RelativeLayout.LayoutParams layoutParamsRight = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsRight.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParamsRight.rightMargin = DisplayUtils.dip2px(context, 10);
        nextButton.setAlpha(0);
        nextButton.setLayoutParams(layoutParamsRight);

        // Added after attachViews has added the whiteboard, so the arrows are later children and
        // draw above it.
        pptView.addView(previousButton);
        pptView.addView(nextButton);
    }

    private void setupAnimPPT() {
        // Builds only when neither view exists, which is the case on first init and again after
        // destroy.
        if (animPPTView == null && whiteboardView == null) {
            animPPTView = new LPAnimPPTView(context, liveRoom);
            whiteboardView = new WhiteboardView(context);
            // Each view is the other's router listener, so events flow both ways between the web
            // slides and the board.
            animPPTView.setRouterListener(whiteboardView);
            whiteboardView.setAnimPPT(true);
            whiteboardView.setLPAnimRouterListener(animPPTView);
            try {
                // Only the avatar and name are URL-encoded. Any failure, including a null field reaching
                // concat, is printed, the page is not loaded, and setup continues.
                String animPptUrl = LPConstants.BASE_ANIM_PPT_URL
                        .concat("?class_id=").concat(String.valueOf(liveRoom.getRoomId()))
                        .concat("&token=").concat(liveRoom.getAnimPPTToken())
                        .concat("&user_avatar=").concat(URLEncoder.encode(liveRoom.getCurrentUser().getAvatar(), "UTF-8"))
                        .concat("&user_name=").concat(URLEncoder.encode(liveRoom.getCurrentUser().getName(), "UTF-8"))
                        .concat("&user_number=").concat(liveRoom.getCurrentUser().getNumber())
                        .concat("&user_type=").concat(String.valueOf(liveRoom.getCurrentUser().getType().getType()))
                        .concat("&user_group=").concat(String.valueOf(liveRoom.getGroupId()));
                animPPTView.loadUrl(animPptUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The presenter must be set through setPPTReceivePresenter before init, or it is not
            // attached to this view.
            if (pptReceivePresenter != null) {
                pptReceivePresenter.attachView(animPPTView);
            }
            animPPTView.setPPTPresenter(pptReceivePresenter);
            whiteboardView.setTouchAble(touchAble);
            whiteboardView.setLpAnimPPTRequestListener(pptView);
            whiteboardView.setOnBoardTouchListener(this);
            whiteboardView.setShapeSendListener(pptView);
            whiteboardView.setOnPageSelectedListener(pptView);
            whiteboardView.setFlipEnable(flipEnable);
            whiteboardView.setOnWindowSizeListener(pptView);
            whiteboardView.setOnViewTapListener(onViewTapListener);
            whiteboardView.setOnDoubleTapListener(onDoubleTapListener);
            whiteboardView.setMaxPage(maxPage);
            // Transparent so the slides in the web view below stay visible.
            whiteboardView.setBackgroundColor(ContextCompat.getColor(context, R.color.lp_ppt_transparent));
        }
    }

    void setPPTReceivePresenter(PPTReceivePresenter pptReceivePresenter) {
        this.pptReceivePresenter = pptReceivePresenter;
    }

    /**
     * The slide view is added first and the whiteboard second, so the whiteboard sits on top and
     * gets touches first. Both fill the parent.
     */
    private void attachViews() {
        if (pptView == null || whiteboardView == null || animPPTView == null) {
            return;
        }
        if (whiteboardView.getParent() != null) {
            pptView.removeView(whiteboardView);
        }
        if (animPPTView.getParent() != null) {
            pptView.removeView(animPPTView);
        }
        pptView.setBackgroundColor(ContextCompat.getColor(context, R.color.lp_ppt_bg));
        pptView.addView(animPPTView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams whiteboardParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        pptView.addView(whiteboardView, whiteboardParams);
        // Tells the slide view to re-measure now that it has been added at full size.
        animPPTView.sizeChange();
    }

    /**
     * Before init both arrows are null and this does nothing. VISIBLE arrows still stay at alpha 0
     * until a drag fades them in.
     */
    void setNavigationVisible(boolean visible) {
        if (visible) {
            if (previousButton != null && nextButton != null) {
                previousButton.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (previousButton != null && nextButton != null) {
                previousButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Drops the views and view model; pptView and docList are kept. The dispatcher is reset before
     * it is released so it keeps no state from this board.
     */
    public void destroy() {
        animPPTView = null;
        if (whiteboardView != null) {
            whiteboardView.destroy();
        }
        whiteboardView = null;
        nextButton = null;
        previousButton = null;
        if (shapeDispatcher != null) {
            shapeDispatcher.reset();
        }
        shapeDispatcher = null;
        shapeVM = null;
        liveRoom = null;
    }

    void onPause() {
        if (animPPTView != null) {
            animPPTView.onPause();
        }
    }

    /**
     * The edit flag is stored on the shared PPTView, so flipping it here also changes what the
     * static view reads.
     */
    void changePPTCanvasMode() {
        pptView.isEditable = !pptView.isEditable;
        applyCanvasMode();
    }

    /**
     * Shapes can be drawn only in edit mode. Before the whiteboard exists this does nothing, which
     * is why init calls it last.
     */
    void applyCanvasMode() {
        if (pptView.isEditable) {
            if (whiteboardView != null) {
                whiteboardView.setShapeTouchable(true);
            }
        } else {
            if (whiteboardView != null) {
                whiteboardView.setShapeTouchable(false);
            }
        }
    }

    /**
     * Stores the given list reference; the shown page does not change until a page call uses it.
     */
    void setDocList(List<LPDocListViewModel.DocModel> docList) {
        this.docList = docList;
    }

    int getCurrentPageIndex() {
        return currentPageIndex;
    }

    void onSizeChange() {
        if (animPPTView != null) {
            animPPTView.sizeChange();
        }
    }

    void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    void setFlipEnable(boolean flipEnable) {
        this.flipEnable = flipEnable;
        if (whiteboardView != null) {
            whiteboardView.setFlipEnable(flipEnable);
        }
    }

    /**
     * Indexes outside docList are ignored. A non-animated request for the current page is skipped,
     * while an animated one always switches and also moves the slide view. Example: with
     * currentPageIndex 2, gotoPage(false, 2) does nothing, and gotoPage(true, 2) switches the
     * board to docList[2] and calls animPPTView.gotoPage(2).
     */
    void gotoPage(boolean animated, int pageIndex) {
        if (pageIndex < docList.size() && pageIndex >= 0) {
            if (whiteboardView != null && docList.get(pageIndex) != null && (animated || pageIndex != currentPageIndex)) {
                whiteboardView.switchPage(docList.get(pageIndex).docId, docList.get(pageIndex).index);
                currentPageIndex = pageIndex;
                if (animated && animPPTView != null) {
                    animPPTView.gotoPage(pageIndex);
                }
            }
        }
    }

    void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
        if (whiteboardView != null) {
            whiteboardView.setMaxPage(maxPage);
        }
    }

    /**
     * Asks ShapeVM for every shape of that page, using the docId and index of the DocModel at that
     * position.
     */
    void requestPageAllShapes(int pageIndex) {
        if (pageIndex < docList.size() && shapeVM != null && docList.get(pageIndex) != null) {
            shapeVM.requestPageAllShape(docList.get(pageIndex).docId, docList.get(pageIndex).index);
        }
    }

    /**
     * Switches only the whiteboard page; currentPageIndex and the slide view are left unchanged.
     */
    void setCurrentWhiteboard(int currentWhiteboard) {
        if (currentWhiteboard < docList.size() && docList.get(currentWhiteboard) != null) {
            whiteboardView.switchPage(docList.get(currentWhiteboard).docId, docList.get(currentWhiteboard).index);
        }
    }

    /**
     * Clears all shapes of the page at currentPageIndex through ShapeVM.
     */
    void eraseAllShapes() {
        if (currentPageIndex < docList.size()) {
            if (docList.get(currentPageIndex) != null) {
                shapeVM.eraseAllShape(docList.get(currentPageIndex).docId, docList.get(currentPageIndex).index);
            }
        }
    }

    void changePPTTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
        if (whiteboardView != null) {
            whiteboardView.setTouchAble(touchAble);
        }
    }

    /**
     * Called by the whiteboard during a drag. The previous arrow is faded to alpha2 unless this is
     * the first page, and the next arrow unless currentPageIndex has reached PPTView's max page.
     */
    @Override
    public void onBoardTouch(boolean previous, int alpha2, boolean isActionDown) {
        if (previous) {
            if (currentPageIndex > 0) {
                previousButton.setAlpha(alpha2);
            }
        } else {
            if (currentPageIndex < pptView.getMaxPage()) {
                nextButton.setAlpha(alpha2);
            }
        }
    }

    /**
     * Hides both arrows again when the finger lifts.
     */
    @Override
    public void onTouchEnd() {
        previousButton.setAlpha(0);
        nextButton.setAlpha(0);
    }

    /**
     * Only records the position, and only if it lies inside docList; the whiteboard is not
     * switched here.
     */
    void onPageSelected(int position) {
        if (position < docList.size() && currentPageIndex != position) {
            currentPageIndex = position;
        }
    }

    void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
        if (whiteboardView != null) {
            whiteboardView.setOnViewTapListener(onViewTapListener);
        }
    }

    void setOnDoubleTapListener(OnDoubleTapListener listener) {
        this.onDoubleTapListener = listener;
        if (whiteboardView != null) {
            whiteboardView.setOnDoubleTapListener(onDoubleTapListener);
        }
    }
}
