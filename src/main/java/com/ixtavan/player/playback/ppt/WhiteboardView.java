/*
 * Shows one slide of a document as a zoomable bitmap and draws whiteboard shapes over it. It
 * serves both as the Whiteboard that ShapeDispatcher feeds and as the PPT fragment that PPTVM
 * drives. attachPBRoom must run first, because it wires a PPTVM, a DocListVM and a ShapeVM from
 * the room and takes the initial doc list. A page change sets docId and page, which the dispatcher
 * filters on, loads the slide image with Glide and requests that page's shapes. Shapes that arrive
 * before the bitmap size is known wait as models until the bitmap is ready, are then converted at
 * its size, and onDraw paints them through the image matrix under a centred placeholder while
 * loading.
 */
package com.ixtavan.player.playback.ppt;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.ixtavan.player.playback.PBRoom;
import com.ixtavan.player.playback.ppt.photoview.OnScaleChangedListener;
import com.ixtavan.player.playback.ppt.photoview.PhotoView;
import com.ixtavan.player.playback.ppt.shape.Shape;
import com.ixtavan.player.playback.ppt.util.AliCloudImageUtil;
import com.ixtavan.player.playback.ppt.util.LPShapeConverter;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPShapeModel;
import com.baijiahulian.livecore.utils.LPBJUrl;
import com.baijiahulian.livecore.viewmodels.DocListVM;
import com.baijiahulian.livecore.viewmodels.PPTVM;
import com.baijiahulian.livecore.viewmodels.ShapeVM;
import com.baijiahulian.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.glide.Glide;
import com.baijiayun.glide.load.engine.DiskCacheStrategy;
import com.baijiayun.glide.request.RequestOptions;
import com.baijiayun.glide.request.target.SimpleTarget;
import com.baijiayun.glide.request.target.Target;
import com.baijiayun.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WhiteboardView extends PhotoView implements Whiteboard, PPTVM.LPPPTFragmentInterface {
    private static final int DEFAULT_PPT_RECT_SIDE_LENGTH = LPConstants.STATIC_PPT_SIZE;
    /**
     * 1.5 times the static size, capped at 4096: a base of 2048 gives 3072, and a base of 3000
     * gives 4096.
     */
    private static final int LARGE_PPT_RECT_SIDE_LENGTH =
            (LPConstants.STATIC_PPT_SIZE * 1.5 < 4096) ? (int) (LPConstants.STATIC_PPT_SIZE * 1.5) : 4096;

    /**
     * Converted shapes painted on each onDraw. The queue's weakly consistent iterator lets
     * onShapeDelete and onShapeUpdate remove entries while other code iterates, without
     * ConcurrentModificationException.
     */
    private ConcurrentLinkedQueue<Shape> shapeList = new ConcurrentLinkedQueue<>();
    //背景图尺寸未知时暂存的shape数据
    private ConcurrentLinkedQueue<LPShapeModel> shapeModelList = new ConcurrentLinkedQueue<>();
    private String docId;
    private int page;
    /**
     * Size of the last loaded background bitmap. It stays 0 until the first bitmap arrives, and
     * that 0 makes ShapeDispatcher queue models instead of converting them.
     */
    private int currentWidth;
    private int currentHeight;
    private DocListVM docListVM;
    private PPTVM pptvm;
    private ShapeVM shapeVM;
    private ShapeDispatcher shapeDispatcher;
    private Bitmap loadingImage;
    private LPConstants.LPPPTShowWay pptShowWay;
    private PBRoom pbRoom;
    private List<String> backupPicHost;
    private String defaultPicHost;
    /**
     * The newest Glide target. Callbacks from any older target compare themselves against it and
     * return, so a slow earlier page load cannot overwrite the current page.
     */
    private Target<Bitmap> currentTarget;
    /**
     * -1 keeps the original image URL; each failed load moves it round-robin through
     * backupPicHost.
     */
    public int backupPicHostIndex = -1;

    /**
     * -1 until a page has been shown.
     */
    private int mPageIndex = -1;

    private boolean mTouchEnable = false;
    private boolean mFlipEnable = true;
    public boolean isLoadLargePic = false;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WhiteboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initParameters();
    }

    public WhiteboardView(Context context) {
        this(context, null);
    }

    public WhiteboardView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * A null room is ignored. The dispatcher is built before the ShapeVM that calls into it, and
     * mDocList is taken from DocListVM so that updatePage has entries to index.
     */
    public void attachPBRoom(PBRoom pbRoom) {
        if (pbRoom != null) {
            this.pbRoom = pbRoom;
            shapeDispatcher = new ShapeDispatcher(this);
            pptvm = pbRoom.newPPTVM(this);
            pptvm.start();
            docListVM = pbRoom.getDocListVM();
            mDocList = docListVM.getDocList();
            shapeVM = pbRoom.newShapeVM(shapeDispatcher);
            shapeVM.start();
        }
    }

    /**
     * Out-of-range positions and null entries are ignored. The request uses the entry's docId and
     * index, and the reply arrives through ShapeDispatcher.
     */
    void requestPageAllShapes(int position) {
        if (position < mDocList.size() && position >= 0 && mDocList.get(position) != null) {
            if (shapeVM != null) {
                shapeVM.requestPageAllShape(mDocList.get(position).docId, mDocList.get(position).index);
            }
        }
    }

    private int viewWidth;
    private int viewHeight;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;

        // Zero-size layout passes keep the last real size.
        if (width > 0 && height > 0) {

            this.viewHeight = height;
            this.viewWidth = width;
        }
    }

    public void drawLoading(boolean isLoading) {
        if (isLoading) {
            this.isLoading = true;
        } else {
            this.isLoading = false;
        }

        invalidate();
    }

    /**
     * Starts true, so the placeholder shows until onShapeClear or drawLoading(false) turns it off.
     */
    private boolean isLoading = true;

    private void initParameters() {
        loadingImage = BitmapFactory.decodeResource(getContext().getResources(),
                com.ixtavan.player.playback.R.drawable.live_bg_ppt_place_holder);
    }

    public void setOnScaleChangedListener(OnScaleChangedListener listener) {
        super.setOnScaleChangeListener(listener);
    }

    @Override
    public boolean isShapeListEmpty() {
        return shapeList.isEmpty();
    }

    /**
     * Called once the bitmap size is known. Every queued model is converted at that size and
     * appended to shapeList, then the queue is emptied so no model is converted twice; an empty
     * queue does nothing.
     */
    @Override
    public void resetDisplayRec(int currentwidth, int currentheight) {
        if (shapeModelList != null && !shapeModelList.isEmpty()) {
            List<Shape> shapes = new ArrayList<>();
            for (LPShapeModel shapeModel : shapeModelList) {
                Shape shape = LPShapeConverter.getShapeFromModel(shapeModel, currentwidth, currentheight, 0, 0);
                if (shape != null) {
                    shapes.add(shape);
                }
            }

            shapeList.addAll(shapes);
            shapeModelList.clear();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAllShapes(canvas);
        // Drawn after the shapes so it sits on top, centred: on a canvas 1000 wide with an image
        // 200 wide, it lands at x 400.
        if (isLoading) {
            canvas.drawBitmap(loadingImage, (canvas.getWidth() - loadingImage.getWidth()) / 2,
                    (canvas.getHeight() - loadingImage.getHeight()) / 2, null);
        }

    }

    private void drawAllShapes(Canvas canvas) {
        if (shapeList == null)
            return;
        Log.e("wbv shaplist size", String.valueOf(shapeList.size()));
        for (Shape shape : shapeList) {
            if (shape.isValid()) {
                // The image matrix makes shapes follow the bitmap's zoom and pan.
                shape.onDraw(canvas, getImageMatrix());
            }
        }
    }

    @Override
    public void onShapeAll(List<Shape> shapes) {
        shapeList.clear();
        shapeList.addAll(shapes);
        invalidate();
    }

    @Override
    public void onShapeAdd(Shape shape) {
        // If an existing shape has the same number and no id yet, it takes this shape's id and
        // nothing is added. A match that already has an id is passed over, and the new shape is
        // appended.
        for (Shape existingShape : shapeList) {
            if (shape.number.equals(existingShape.number)) {
                if (TextUtils.isEmpty(existingShape.id)) {
                    existingShape.id = shape.id;
                    return;
                }
            }
        }
        shapeList.add(shape);
        invalidate();
    }

    @Override
    public void onShapeUpdate(Shape shape) {
        // The first shape with the same id is removed and the new one appended, so the replacement
        // moves to the end of the draw order; with no match the shape is simply appended. shape.id
        // must not be null.
        Shape findShape = null;
        for (Shape existingShape : shapeList) {
            if (shape.id.equals(existingShape.id)) {
                findShape = existingShape;
                break;
            }
        }
        if (findShape == null) {
            shapeList.add(shape);
            invalidate();
            return;
        }

        shapeList.remove(findShape);
        shapeList.add(shape);
        invalidate();
    }

    @Override
    public void onShapeDelete(String id) {
        if(TextUtils.isEmpty(id)) {
            return;
        }
        // Only the first shape whose id ends with the given id is removed, and shapes with a null
        // id are skipped. For example, "12" removes "x-12" if that shape comes first.
        Iterator<Shape> iterator = shapeList.iterator();
        while (iterator.hasNext()) {
            Shape shape = iterator.next();
            if (shape.id == null) {
                continue;
            } else if (shape.id.endsWith(id)) {
                shapeList.remove(shape);
                invalidate();
                return;
            }
        }
        invalidate();
    }

    @Override
    public void onShapeModelAdd(LPShapeModel shapeModel) {
        if (shapeModelList != null) {
            // Held raw until resetDisplayRec converts it at the bitmap size.
            shapeModelList.add(shapeModel);
        }
    }

    @Override
    public void setShapeModels(List<LPShapeModel> shapeModelList) {
        if (this.shapeModelList != null) {
            // Appends to the queue and does not replace its contents.
            this.shapeModelList.addAll(shapeModelList);
        }
    }

    @Override
    public void onShapeClear() {
        shapeList.clear();
        // Also ends the loading state; onResourceReady calls this when a new bitmap is ready.
        isLoading = false;
        invalidate();
    }

    @Override
    public String getDocId() {
        return docId;
    }

    @Override
    public int getPage() {
        return page;
    }

    public void setCurrentHeight(int height) {
        this.currentHeight = height;
    }

    public void setCurrentWidth(int width) {
        this.currentWidth = width;
    }

    @Override
    public int getCurrentWidth() {
        return currentWidth;
    }

    @Override
    public int getCurrentHeight() {
        return currentHeight;
    }

    @Override
    public void setFlipEnable(boolean flipable) {
        mFlipEnable = flipable;
        getAttacher().setFlipEnable(flipable);
    }

    @Override
    public void initDocList(List<LPDocListViewModel.DocModel> docList) {
        // updatePage returns at once for an unchanged index, so this call only swaps the list that
        // later page changes index into.
        mDocList = docList;
        updatePage(mPageIndex, false);
    }

    //设置正常展示还是全屏展示ppt
    @Override
    public void setPPTShowWay(LPConstants.LPPPTShowWay pptShowWay) {
        // Null or unchanged values are ignored. SHOW_COVERED stretches the slide with FIT_XY, and
        // SHOW_FULL_SCREEN keeps its aspect ratio with FIT_CENTER; other values only update the
        // field.
        if (pptShowWay != null && this.pptShowWay != pptShowWay) {
            this.pptShowWay = pptShowWay;
            if (this.pptShowWay == LPConstants.LPPPTShowWay.SHOW_COVERED) {
                getAttacher().setScaleType(ImageView.ScaleType.FIT_XY);
            } else if (this.pptShowWay == LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN) {
                getAttacher().setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }

    @Override
    public void updatePage(int pageIndex, boolean shouldAnim) {
        if (mPageIndex != pageIndex) {
            // Leaving page 0, mPageIndex is set early, so the check below fails and no request is
            // made here: going from 0 to 2 loads page 2 without one. Going from 3 to 5 requests
            // page 5 at once. In both cases onResourceReady requests the page's shapes again once
            // the bitmap arrives.
            if (mPageIndex == 0) {
                mPageIndex = pageIndex;
            }
            if (pageIndex < mDocList.size()) {
                loadCurrentPage(pageIndex);
                if (mPageIndex != pageIndex || mPageIndex == 0) {
                    requestPageAllShapes(pageIndex);
                }
                mPageIndex = pageIndex;
            }
        }
    }

    @Override
    public void setMaxPage(int maxPage) {

    }

    private void loadCurrentPage(final int position) {
        if (position < mDocList.size() && position >= 0) {
            // docId and page are set before the image loads, so shape events for the new page
            // already pass the dispatcher's filter.
            this.docId = mDocList.get(position).docId;
            this.page = mDocList.get(position).index;

            final String backgroundUrl = AliCloudImageUtil.getScaledUrl(mDocList.get(position).url,
                    "m_lfit", DEFAULT_PPT_RECT_SIDE_LENGTH, DEFAULT_PPT_RECT_SIDE_LENGTH);
            Target<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // A result for a target that is no longer current is dropped.
                    if (this != currentTarget) {
                        return;
                    }
                    // The order matters. Old shapes are cleared, the new size is stored so later
                    // dispatcher events convert directly, shapes are requested, queued models are
                    // converted at the bitmap size, and only then is the bitmap shown.
                    onShapeClear();
                    setCurrentWidth(bitmap.getWidth());
                    setCurrentHeight(bitmap.getHeight());
                    requestPageAllShapes(position);
                    resetDisplayRec(bitmap.getWidth(), bitmap.getHeight());
                    setImageBitmap(bitmap);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    final SimpleTarget<Bitmap> simpleTarget = this;
                    // The retry is posted to the view's UI thread and abandoned if a newer target
                    // has replaced this one.
                    WhiteboardView.this.post(new Runnable() {
                        @Override
                        public void run() {
                            if (simpleTarget != currentTarget) {
                                return;
                            }
                            if (WhiteboardView.this.backupPicHost != null
                                    && WhiteboardView.this.backupPicHost.size() != 0) {
                                // With two hosts the index goes from -1 to 0, then 1, then back to
                                // 0. With no backup hosts it stays put, and generateCDNUrl returns
                                // the original URL again.
                                WhiteboardView.this.backupPicHostIndex = (++WhiteboardView.this.backupPicHostIndex) % backupPicHost.size();
                            }

                            Glide.with(getContext()).asBitmap().load(generateCDNUrl(backgroundUrl, backupPicHostIndex))
                                    .into(simpleTarget);
                        }
                    });
                }
            };
            // Set before the load starts so that this target's own callbacks find themselves
            // current.
            currentTarget = simpleTarget;
            Glide.with(getContext()).asBitmap().load(generateCDNUrl(backgroundUrl, backupPicHostIndex)).into(simpleTarget);
            // Warms the cache with the images of the neighbouring pages.
            preload(position);
        }
    }

    private void preload(int position) {
        // RESOURCE stores the decoded and transformed result on disk. A neighbour outside the list
        // gets an empty URL from getBackgroundUrl and is skipped.
        final RequestOptions opt = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        if (!TextUtils.isEmpty(getBackgroundUrl(position + 1))) {
            String bgUrlBig = AliCloudImageUtil.getScaledUrl(getBackgroundUrl(position + 1),
                    "m_lfit", DEFAULT_PPT_RECT_SIDE_LENGTH, DEFAULT_PPT_RECT_SIDE_LENGTH);
            Glide.with(getContext()).asBitmap().load(bgUrlBig).apply(opt).preload();
        }
        if (!TextUtils.isEmpty((getBackgroundUrl(position - 1)))) {
            String bgUrlBig = AliCloudImageUtil.getScaledUrl(getBackgroundUrl(position - 1),
                    "m_lfit", DEFAULT_PPT_RECT_SIDE_LENGTH, DEFAULT_PPT_RECT_SIDE_LENGTH);
            Glide.with(getContext()).asBitmap().load(bgUrlBig).apply(opt).preload();
        }
    }

    private String getBackgroundUrl(int position) {
        return position < mDocList.size() && position >= 0 ? mDocList.get(position).url : "";
    }

    public int getCurrentIndex() {
        return mPageIndex;
    }

    public void setTouchAble(boolean touchAble) {
        mTouchEnable = touchAble;
    }

    public boolean isTouchEnable() {
        return mTouchEnable;
    }

    private List<LPDocListViewModel.DocModel> mDocList = new ArrayList<>();

    @Override
    public void destroy() {
        // Also nulls currentTarget, so any Glide callback still in flight fails its currentTarget
        // check and does nothing.
        setImageResource(android.R.color.transparent);
        pbRoom = null;
        if (pptvm != null) {
            pptvm.stop();
            pptvm = null;
        }
        if (docListVM != null) {
            docListVM.destroy();
            docListVM = null;
        }
        if (shapeVM != null) {
            shapeVM.destroy();
            shapeVM = null;
        }
        shapeList.clear();
        shapeModelList.clear();
        backupPicHostIndex = -1;
        currentTarget = null;
    }

    void setBackupPicHost(List<String> backupPicHost) {
        this.backupPicHost = backupPicHost;
    }

    void setDefaultPicHost(String defaultPicHost) {
        this.defaultPicHost = defaultPicHost;
    }

    private String generateCDNUrl(String url, int index) {
        // Returns the URL unchanged unless index points into backupPicHost.
        if (index == -1 || backupPicHost == null || backupPicHost.size() == 0 || index >= backupPicHost.size()) {
            return url;
        }

        LPBJUrl lpbjUrl = LPBJUrl.parse(url);
        // The host is swapped only when the URL's host equals defaultPicHost. replaceFirst treats
        // that host as a regex and replaces its first occurrence; with hosts [h0, h1] and index 1,
        // a URL on defaultPicHost comes back on h1.
        if (!TextUtils.isEmpty(defaultPicHost) && defaultPicHost.equals(lpbjUrl.getHost())) {
            return url.replaceFirst(lpbjUrl.getHost(), backupPicHost.get(index));
        } else {
            return url;
        }
    }
}
