/*
 * Shows static slides as pages of a ViewPager whose PPTPageAdapter renders each DocModel, and
 * limits how far forward a user can swipe. init must run before most methods, since it creates the
 * pager and adapter and registers the page listener. The current page is kept in three places:
 * this class, the pager subclass, and PPTView, which is told on every selection. The edit flag
 * lives on PPTView; in edit mode paging is blocked so drawing strokes does not swipe. MyViewPager
 * stops forward swipes once it reaches maxPage, and the scroll callback pushes back any scroll
 * that would show a page beyond it.
 */
package com.baijiayun.ppt;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.photoview.OnDoubleTapListener;
import com.baijiayun.photoview.OnViewTapListener;

import java.util.List;

class StaticPPTView {

    private Context context;
    private boolean isEditable = false;
    private boolean flipEnable = true;
    private boolean touchable = true;
    private int currentPageIndex = 0;
    private List<LPDocListViewModel.DocModel> docList;
    private PPTPageAdapter adapter;
    private LPConstants.LPPPTShowWay showWay;
    private int maxPage = Integer.MAX_VALUE;
    private float offset = 0;
    private MyViewPager viewPager;
    private PPTView pptView;
    private OnViewTapListener onViewTapListener;
    private OnDoubleTapListener onDoubleTapListener;

    StaticPPTView(PPTView pptView) {
        this.context = pptView.getContext();
        this.pptView = pptView;
    }

    /**
     * Copies the stored maxPage into the pager so a setMaxPage call made before init takes effect.
     * The adapter gets its documents only through a later setDocList.
     */
    void init() {
        viewPager = new MyViewPager(context);
        viewPager.maxPage = maxPage;
        adapter = new PPTPageAdapter(pptView);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // keep the pager from showing pages beyond the allowed maximum
                if (position == maxPage - 1 && currentPageIndex == maxPage && viewPager.mState == ViewPager.SCROLL_STATE_SETTLING && positionOffset != 0) {

                    // Example: width 1000 and positionOffsetPixels 300 on page maxPage-1 scroll by
                    // 700, which lands exactly on page maxPage and stops the pager settling back.
                    viewPager.scrollHorizontally(pptView.getWidth() - positionOffsetPixels);
                }
                // Undoes any drag offset past page maxPage, so page maxPage+1 never slides in.
                if (position == maxPage) {
                    viewPager.scrollHorizontally(-positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps this class, PPTView and the pager's copy in step, since MyViewPager
                // decides swipe blocking from its own index.
                currentPageIndex = position;
                pptView.onPageSelected(currentPageIndex);
                viewPager.currentPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Mirrored so onPageScrolled can check whether the pager is settling.
                viewPager.mState = state;
            }
        });
    }

    public View getView() {
        return viewPager;
    }

    void destroy() {
        viewPager = null;
        if (adapter != null) {
            adapter.destroy();
        }
        adapter = null;
    }

    void changePPTCanvasMode() {
        pptView.isEditable = !pptView.isEditable;
        applyCanvasMode();
    }

    /**
     * Edit mode makes shapes touchable and blocks paging; view mode does the opposite. viewPager
     * is created together with the adapter in init, so checking adapter is enough.
     */
    void applyCanvasMode() {
        if (pptView.isEditable) {
            if (adapter != null) {
                adapter.setShapeTouchable(true);
                viewPager.setPagingBlocked(true);
            }
        } else {
            if (adapter != null) {
                adapter.setShapeTouchable(false);
                viewPager.setPagingBlocked(false);
            }
        }
    }

    /**
     * Before init only the list is stored. Afterwards the adapter gets the new list and the
     * current page is shown again so its shapes are requested.
     */
    void setDocList(List<LPDocListViewModel.DocModel> docList) {
        this.docList = docList;
        if (adapter != null) {
            adapter.setDocModels(docList);
            showPage(currentPageIndex);
        }
    }

    int getCurrentPageIndex() {
        return currentPageIndex;
    }

    /**
     * setDocList must have run first. An index at or beyond the list size is ignored, and shapes
     * are fetched only when the page actually changes.
     */
    void setCurrentPageIndex(int currentPageIndex) {
        if (currentPageIndex < docList.size()) {
            if (viewPager != null) {
                viewPager.setCurrentItem(currentPageIndex);
            }
            if (currentPageIndex != this.currentPageIndex) {
                adapter.requestPageAllShapes(currentPageIndex);
            }
            this.currentPageIndex = currentPageIndex;
        }
    }

    void setFlipEnable(boolean flipEnable) {
        this.flipEnable = flipEnable;
        if (adapter != null) {
            adapter.setFlipEnable(flipEnable);
        }
    }

    /**
     * The pager keeps its own copy, starting at 0, and init and this setter update it.
     */
    void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
        if (viewPager != null) {
            viewPager.maxPage = maxPage;
        }
    }

    /**
     * Only a real change is forwarded; the adapter must already exist.
     */
    void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        if (showWay != this.showWay) {
            this.showWay = showWay;
            adapter.setShowWay(this.showWay);
        }
    }

    LPConstants.LPPPTShowWay getPPTShowWay() {
        return showWay;
    }

    /**
     * true makes shapes touchable and blocks paging, the same pairing that applyCanvasMode uses
     * for edit mode.
     */
    void changeTouchAble(boolean touchAble) {
        if (adapter != null) {
            adapter.setTouchAble(touchAble);
            adapter.setShapeTouchable(touchAble);
            viewPager.setPagingBlocked(touchAble);
        }
    }

    /**
     * While currentPageIndex is still 0 it first takes pageIndex, including on the pager. Shapes
     * are fetched when the page changes or is 0. Example: from page 2, showPage(4) requests page
     * 4; showPage(0) from 0 requests page 0.
     */
    void showPage(int pageIndex) {
        if (currentPageIndex == 0) {
            currentPageIndex = pageIndex;
            if (viewPager != null) {
                viewPager.currentPageIndex = currentPageIndex;
            }
        }
        if (pageIndex < docList.size()) {
            if (viewPager != null) {
                viewPager.setCurrentItem(pageIndex);
            }
            if (currentPageIndex != pageIndex || currentPageIndex == 0) {
                adapter.requestPageAllShapes(pageIndex);
            }
            currentPageIndex = pageIndex;
        }
    }

    /**
     * Clears all shapes of the current page through the adapter's ShapeVM.
     */
    void eraseAllShapes() {
        if (currentPageIndex < docList.size()) {
            if (docList.get(currentPageIndex) != null) {
                adapter.getShapeVM().eraseAllShape(docList.get(currentPageIndex).docId, docList.get(currentPageIndex).index);
            }
        }
    }

    void onPageSelected(int position) {
    }

    void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
        if (adapter != null) {
            adapter.setOnViewTapListener(onViewTapListener);
        }
    }

    void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
        if (adapter != null) {
            adapter.setOnDoubleTapListener(onDoubleTapListener);
        }
    }

    void setDoubleTapScaleEnable(boolean scaleEnable) {
        if (adapter != null) {
            adapter.setDoubleTapScaleEnable(scaleEnable);
        }
    }

    /**
     * Does nothing before init, because there is no adapter to hold the hosts yet.
     */
    public void setPicHost(String defHost, List<String> backupHosts) {
        if (adapter != null) {
            adapter.setDefaultPicHost(defHost);
            adapter.setBackupPicHost(backupHosts);
        }
    }

    /**
     * ViewPager that can block all paging and, using its own copies of the current index and
     * maxPage, refuses forward swipes at the limit.
     */
    static class MyViewPager extends ViewPager {

        private boolean pagingBlocked = false;
        private int currentPageIndex = 0;
        private int maxPage = 0;
        private float touchDownX;
        public boolean swipeEnabled = true;
        /**
         * Last scroll state, set by StaticPPTView's page listener.
         */
        private int mState;

        public MyViewPager(Context context) {
            super(context);
        }

        public MyViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void setPagingBlocked(boolean pagingBlocked) {
            this.pagingBlocked = pagingBlocked;
        }

        public void scrollHorizontally(int value) {
            scrollBy(value, 0);
        }

        /**
         * Below maxPage the event goes to ViewPager unless paging is blocked. At the limit, a move
         * or up whose raw x is not right of the down point is swallowed by returning true without
         * paging. Example: down at 500 and move to 450 gives -50, so it is swallowed; a move to
         * 560 reaches ViewPager and pages back.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean shouldInterceptTouch = true;
            if (currentPageIndex < maxPage) {
                shouldInterceptTouch = !pagingBlocked && super.onTouchEvent(event);
            } else {
                // on the last allowed page, swallow swipes towards the next page
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownX = event.getRawX();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() - touchDownX <= 0) {
                        return shouldInterceptTouch;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (event.getRawX() - touchDownX <= 0) {
                        return shouldInterceptTouch;
                    }
                }
                shouldInterceptTouch = !pagingBlocked && super.onTouchEvent(event);
            }
            return shouldInterceptTouch;
        }

        /**
         * At the limit the event is fed to onTouchEvent so touchDownX is recorded, but false is
         * returned so child pages still receive it. An IllegalArgumentException from ViewPager is
         * ignored and the event is not intercepted.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            boolean shouldInterceptTouch = false;
            try {
                if (currentPageIndex >= maxPage) {
                    onTouchEvent(event);
                } else {
                    shouldInterceptTouch = !pagingBlocked && super.onInterceptTouchEvent(event);
                }
            } catch (IllegalArgumentException e) {
            }
            return shouldInterceptTouch;
        }
    }

}
