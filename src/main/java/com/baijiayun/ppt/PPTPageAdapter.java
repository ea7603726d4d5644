/*
 * Supplies the pages of a ViewPager showing a slide document: each doc model becomes a whiteboard
 * view whose slide image Glide loads at a fixed size, and an empty list yields a single
 * placeholder image. When a bitmap arrives, the board takes its size, the page's shapes are
 * requested from the shape view model, and the bitmap is shown. The first zoom on a board starts
 * one larger load and reapplies the current scale once it lands. Failed loads retry on the board's
 * handler, stepping through backup hosts via getBackupUrl. Views removed in destroyItem go into a
 * pool that instantiateItem reuses, and display settings kept here are copied onto each new page
 * and also forwarded to the shared dispatcher.
 */
package com.baijiayun.ppt;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.ppt.R;
import com.baijiahulian.livecore.utils.LPBJUrl;
import com.baijiahulian.livecore.viewmodels.ShapeVM;
import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.glide.Glide;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.transition.Transition;
import com.baijiayun.photoview.OnDoubleTapListener;
import com.baijiayun.photoview.OnScaleChangedListener;
import com.baijiayun.photoview.OnViewTapListener;
import com.ixtavan.player.playback.ppt.util.AliCloudImageUtil;
import com.baijiayun.whiteboard.ShapeDispatcher;
import com.baijiayun.whiteboard.Whiteboard;
import com.baijiayun.whiteboard.WhiteboardView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class PPTPageAdapter extends PagerAdapter {

    private static final int staticPptSize = LPConstants.STATIC_PPT_SIZE;
    /**
     * Size used for the zoomed reload: 1.5 times the static size, capped at 4096; a static size of
     * 2000 gives 3000, while 3000 would give 4500 and be capped to 4096.
     */
    private static final int maxBitmapSize = (int) (staticPptSize * 1.5 < 4096 ? staticPptSize * 1.5 : 4096);
    private PPTView pptView;
    private List<LPDocListViewModel.DocModel> docModels;

    private ShapeDispatcher shapeDispatcher;
    private ShapeVM shapeVM;
    /**
     * Pool of whiteboards handed back by destroyItem, taken from the head by instantiateItem so
     * pages reuse views instead of creating new ones.
     */
    private LinkedList<WhiteboardView> recycledViews;

    /**
     * These settings are copied onto every whiteboard at creation, so a page built later picks up
     * the latest value set through the matching setter.
     */
    private LPConstants.LPPPTShowWay showWay;
    private boolean shapeTouchable = false;
    private boolean flipEnable = true;
    private boolean touchAble = true;
    private boolean isDoubleTapScaleEnable = true;

    private OnViewTapListener onViewTapListener;
    private OnDoubleTapListener onDoubleTapListener;

    /**
     * Backup hosts and the host they may replace; both are read by getBackupUrl at each load or
     * retry, so a new list takes effect from the next attempt.
     */
    private List<String> backupPicHosts;
    private String defaultPicHost;

    PPTPageAdapter(final PPTView pptView) {
        this.pptView = pptView;
        this.docModels = new ArrayList<>();
        // The dispatcher comes from the view and collects each whiteboard created here; it is
        // switched inactive before any page exists.
        shapeDispatcher = pptView.getShapeDispatcher();
        shapeDispatcher.setActive(false);
        shapeVM = pptView.getShapeVM();
        recycledViews = new LinkedList<>();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        View view;
        // An empty list still reports one page through getCount, so a placeholder ImageView fills
        // it; it is not a Whiteboard and is never pooled.
        if (docModels.size() == 0) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setImageResource(R.drawable.live_bg_ppt_place_holder);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.lp_ppt_bg));
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view = imageView;
        } else {
            WhiteboardView whiteboardView;
            // A pooled view had destroy called on it in destroyItem, so every property below is
            // set again rather than assumed to survive.
            if (recycledViews.size() > 0) {
                whiteboardView = recycledViews.getFirst();
                recycledViews.removeFirst();
            } else {
                whiteboardView = new WhiteboardView(container.getContext());
            }

            whiteboardView.setPage(docModels.get(position).docId, docModels.get(position).index);
            whiteboardView.setShapeSendListener(pptView);
            whiteboardView.setCurrentIndex(position);
            whiteboardView.setShapeTouchable(shapeTouchable);
            whiteboardView.setOnPageSelectedListener(pptView);
            whiteboardView.setFlipEnable(flipEnable);
            whiteboardView.setPPTShowWay(showWay);
            whiteboardView.setOnViewTapListener(onViewTapListener);
            whiteboardView.setOnDoubleTapListener(onDoubleTapListener);
            whiteboardView.setTouchAble(touchAble);
            whiteboardView.setDoubleTapScaleEnable(isDoubleTapScaleEnable);
            whiteboardView.setOnWindowSizeListener(pptView);
            whiteboardView.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.lp_ppt_bg));
            // The board stays in the loading state until a target calls onImageReady.
            whiteboardView.setLoading(true);

            // The first load asks for the image scaled into a staticPptSize square; the resize
            // mode string is passed through unchanged.
            final String picUrl = AliCloudImageUtil.getScaledUrl(docModels.get(position).url, "m_lfit", staticPptSize, staticPptSize);
            final WhiteboardView board = whiteboardView;
            // on the first zoom, reload the page as a larger image
            whiteboardView.setOnScaleChangedListener(new OnScaleChangedListener() {
                @Override
                public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                    // highResLoaded is set as soon as the larger request starts, not when it
                    // succeeds, so later scale changes on this board never start a second load,
                    // even while this one is pending or retrying.
                    if (!board.highResLoaded) {
                        final String url = AliCloudImageUtil.getScaledUrl(docModels.get(position).url,
                                "m_lfit",
                                maxBitmapSize,
                                maxBitmapSize);

                        final SimpleTarget scaleTarget = new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // Same steps as the first load: size the board, request the page's
                                // shapes, then show the larger bitmap.
                                board.onImageReady();
                                board.setCurrentWidth(bitmap.getWidth());
                                board.setCurrentHeight(bitmap.getHeight());
                                requestPageAllShapes(position);
                                board.onImageSizeChanged(bitmap.getWidth(), bitmap.getHeight());
                                // The scale is read before the bitmap is swapped and applied again
                                // at the gesture's focus point, so the zoom the user had is
                                // restored on the sharper image.
                                final float curScale = board.getScale();
                                board.setImageBitmap(bitmap);
                                try {
                                    board.applyScale(curScale, focusX, focusY, false);
                                } catch (IllegalArgumentException e) {
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                final SimpleTarget finalTarget = this;
                                // Each failure bumps the board's host index and wraps it: with
                                // three backup hosts, index 2 becomes 0; with none, the index
                                // stays and getBackupUrl returns the URL unchanged, so the same
                                // URL is requested again.
                                board.getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (backupPicHosts != null && backupPicHosts.size() != 0) {
                                            board.backupHostIndex = ++board.backupHostIndex % backupPicHosts.size();
                                        }
                                        Glide.with(container.getContext())
                                                .asBitmap()
                                                .load(getBackupUrl(url, board.backupHostIndex))
                                                .into(finalTarget);
                                    }
                                });
                            }
                        };

                        // The tag keeps a reference to the zoom target on the board itself.
                        board.setTag(scaleTarget);

                        Glide.with(container.getContext())
                                .asBitmap()
                                .load(getBackupUrl(url, board.backupHostIndex))
                                .into(scaleTarget);

                        board.highResLoaded = true;
                    }
                }
            });


            // The target for the first, smaller image; it is also stored on the board through
            // setTarget.
            SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    board.onImageReady();
                    board.setCurrentWidth(bitmap.getWidth());
                    board.setCurrentHeight(bitmap.getHeight());
                    requestPageAllShapes(position);
                    board.onImageSizeChanged(bitmap.getWidth(), bitmap.getHeight());
                    board.setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);

                    final SimpleTarget finalTarget = this;
                    // Retry runs on the board's handler, re-requesting into this same target so
                    // success still goes through onResourceReady above.
                    board.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (backupPicHosts != null && backupPicHosts.size() != 0) {
                                board.backupHostIndex = ++board.backupHostIndex % backupPicHosts.size();
                            }
                            Glide.with(container.getContext())
                                    .asBitmap()
                                    .load(getBackupUrl(picUrl, board.backupHostIndex))
                                    .into(finalTarget);
                        }
                    });

                }
            };

            whiteboardView.setTarget(simpleTarget);

            Glide.with(container.getContext())
                    .asBitmap()
                    .load(getBackupUrl(picUrl, board.backupHostIndex))
                    .into(simpleTarget);

            // Registered with the dispatcher only after configuration; destroyItem removes it
            // again before pooling.
            shapeDispatcher.addWhiteboard(whiteboardView);
            container.addView(whiteboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view = whiteboardView;
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only whiteboards are detached, destroyed and pooled; the placeholder ImageView is simply
        // dropped.
        container.removeView((View) object);
        if (object instanceof Whiteboard) {
            shapeDispatcher.removeWhiteboard((Whiteboard) object);
            ((Whiteboard) object).destroy();
            recycledViews.add((WhiteboardView) object);
        }
    }

    @Override
    public int getCount() {
        // Never returns 0, so the pager always has the placeholder page when there are no
        // documents.
        return docModels.size() == 0 ? 1 : docModels.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every item as gone makes notifyDataSetChanged destroy and rebuild all pages,
        // so new doc models replace any old pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setDocModels(List<LPDocListViewModel.DocModel> docModels) {
        // The list is kept by reference; callbacks read this field when they fire, so a late image
        // load sees the latest list.
        this.docModels = docModels;
        notifyDataSetChanged();
    }

    void setShowWay(LPConstants.LPPPTShowWay showWay) {
        this.showWay = showWay;
        // Each setter stores the value for pages created later and pushes it to the dispatcher;
        // all of them dereference shapeDispatcher, so none may be called after destroy.
        shapeDispatcher.setPPTShowWay(showWay);
    }

    void setShapeTouchable(boolean touchable) {
        this.shapeTouchable = touchable;
        shapeDispatcher.setShapeTouchable(touchable);
    }

    void setFlipEnable(boolean flipEnable) {
        this.flipEnable = flipEnable;
        shapeDispatcher.setFlipEnable(flipEnable);
    }

    void setTouchAble(boolean touchable) {
        this.touchAble = touchable;
        shapeDispatcher.setTouchAble(touchable);
    }

    void requestPageAllShapes(int currentItem) {
        // A load callback can fire after the list was replaced by a shorter one, so the position
        // is bounds-checked against the current list before use.
        if (currentItem < docModels.size() && currentItem >= 0) {
            // shapeVM is null after destroy, which makes late image callbacks skip the shape
            // request.
            if (docModels.get(currentItem) != null && shapeVM != null) {
                shapeVM.requestPageAllShape(docModels.get(currentItem).docId, docModels.get(currentItem).index);
            }
        }
    }

    ShapeVM getShapeVM() {
        return shapeVM;
    }

    public void destroy() {
        // Releases the dispatcher and drops the shared references; the adapter is not meant to be
        // used afterwards.
        shapeVM = null;
        if (shapeDispatcher != null) {
            shapeDispatcher.release();
        }
        shapeDispatcher = null;
        pptView = null;
    }

    void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
        shapeDispatcher.setOnViewTapListener(onViewTapListener);
    }

    void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
        shapeDispatcher.setOnDoubleTapListener(onDoubleTapListener);
    }

    void setDoubleTapScaleEnable(boolean isDoubleTap) {
        this.isDoubleTapScaleEnable = isDoubleTap;
        shapeDispatcher.setDoubleTapScaleEnable(isDoubleTap);
    }

    void setBackupPicHost(List<String> backupPicHosts) {
        this.backupPicHosts = backupPicHosts;
    }

    void setDefaultPicHost(String defautHost) {
        this.defaultPicHost = defautHost;
    }

    /**
     * 如果有域名侧备份，自动替换该url的host为备份域名
     */
    private String getBackupUrl(String url, int trailUrlIndex) {
        // The host is swapped only when the index is not -1 and lies inside the list, and the
        // URL's host equals defaultPicHost; for example, with hosts [a, b], index 1 and a URL on
        // the default host, that host is replaced by b, while any other URL is returned untouched.
        if (trailUrlIndex != -1 && backupPicHosts != null && backupPicHosts.size() != 0 && trailUrlIndex < backupPicHosts.size()) {
            LPBJUrl lpbjUrl = LPBJUrl.parse(url);
            if (!TextUtils.isEmpty(defaultPicHost) && defaultPicHost.equals(lpbjUrl.getHost())) {
                url = url.replaceFirst(lpbjUrl.getHost(), backupPicHosts.get(trailUrlIndex));
            }
        }
        return url;
    }
}
