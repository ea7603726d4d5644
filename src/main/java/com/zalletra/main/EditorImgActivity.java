/*
 * Loads the image named in the incoming GraffitParams and lets the user either apply preset
 * filters to it or draw and place text on it in a GraffitiView, then saves the result as a JPEG.
 * The radio group switches modes. isToGraffit decides whether saving goes through
 * GraffitiView.save and its onSaved callback or writes the preview bitmap straight to disk.
 * isSaveFilter makes onSaved feed the drawing back into filter mode instead of finishing, and
 * isGotoCrop sends the saved file to CropImageActivity instead of returning it. initViews and the
 * listeners read colorList, mFilterBitmap and filterExampleAdapter, which getIntentDate fills.
 */
package com.zalletra.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.forward.androids.utils.ImageUtils;
import cn.forward.androids.utils.LogUtil;
import cn.hzw.graffiti.GraffitiListener;
import cn.hzw.graffiti.GraffitiView;

import com.tencent.stat.StatService;
import com.zalletra.adapters.EditImgFilterExampleAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.GraffitParams;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.MyGPUImageUtil;
import com.zalletra.utils.Utils;
import com.zalletra.view.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦
 */

public class EditorImgActivity extends BaseActivity {

    /**
     * Preview of the filter result. Its drawable's bitmap is what filter mode saves and what
     * graffiti mode starts from.
     */
    @BindView(R.id.filterImage)
    ImageView filterImage;
    @BindView(R.id.listFilter)
    HorizontalListView listFilter;
    @BindView(R.id.filterFrameLayout)
    FrameLayout filterFrameLayout;
    @BindView(R.id.paint_size_img1)
    ImageButton paintSizeImg1;
    @BindView(R.id.paint_size_img2)
    ImageButton paintSizeImg2;
    @BindView(R.id.paint_size_img3)
    ImageButton paintSizeImg3;
    @BindView(R.id.tv_del_text)
    TextView tvDelText;
    @BindView(R.id.tv_edit_again)
    TextView tvEditAgain;
    @BindView(R.id.linear_text_edit)
    LinearLayout linearTextEdit;
    /**
     * Container that setGraffitView empties and refills with a newly built GraffitiView on every
     * call.
     */
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.img_repeal)
    ImageView imgRepeal;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    @BindView(R.id.img_rotate)
    ImageView imgRotate;
    @BindView(R.id.img_text)
    ImageView imgText;
    /**
     * Acts as a button: cropImgHandle unchecks it on every click, so it never stays checked.
     */
    @BindView(R.id.img_crop)
    CheckBox imgCrop;
    @BindView(R.id.img_del)
    ImageButton imgDel;
    @BindView(R.id.img_mosaic)
    ImageView imgMosaic;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    /**
     * Mode switch: rb_txt enters graffiti mode, rb_filter goes back to filter mode.
     */
    @BindView(R.id.editBtnRGroup)
    RadioGroup editBtnRGroup;
    @BindView(R.id.paintColorBtnRGroup)
    RadioGroup paintColorBtnRGroup;
    @BindView(R.id.rel_filter_sel)
    RelativeLayout relFilterSel;
    @BindView(R.id.rel_paint_edit)
    RelativeLayout relPaintEdit;
    @BindView(R.id.rb_paint_color0)
    RadioButton rbPaintColor0;
    @BindView(R.id.rb_txt)
    RadioButton rbTxt;
    @BindView(R.id.rb_filter)
    RadioButton rbFilter;

    /**
     * Text size applied to the GraffitiView whenever the text pen is switched on in addTextSet.
     */
    private static final float PAINT_TEXT_SIZE = 36;
    /**
     * Unfiltered base that each filter is applied to. setImgToFilter never writes its output back
     * here, so picking another filter always starts from this base, not from the previous filter's
     * result.
     */
    private Bitmap mFilterBitmap;   //过滤的Bitmap
    private String mImagePath;
    /**
     * Bitmap passed to the GraffitiView constructor. Entering graffiti mode replaces it with the
     * preview's current bitmap.
     */
    private Bitmap mBitmap;         //原始bitmap

    /**
     * Set by cropImgHandle before saving so gotoOtherActivity opens the crop screen with the saved
     * file. It is cleared there once used.
     */
    private boolean isGotoCrop = false; //标志位，是否需要裁切
    /**
     * Result extra holding either the saved image path or the text "del" when the user deletes the
     * image.
     */
    public static final String KEY_IMAGE_TO_SUBMIT = "key_image_path";
    public static final String KEY_PARAMS = "key_graffiti_params";
    /**
     * Request code for the crop screen; onActivityResult reloads the image only for this code.
     */
    public static final int REQUESTCODE_CROP = 120;//裁切跳转的请求码
    /**
     * Result code returned when the GraffitiView reports an error or a save from graffiti mode
     * fails.
     */
    public static final int RESULT_ERROR = -111;
    /**
     * True only while the graffiti tab is selected. Saving, rotating, reloading and the touch
     * listener all branch on it.
     */
    private boolean isToGraffit = false;            //是否处于涂鸦模式

    private GraffitParams mGraffitiParams;
    private GraffitiView mGraffitiView;
    private float mTouchLastX, mTouchLastY;
    private float mToucheCentreXOnGraffiti, mToucheCentreYOnGraffiti;
    private float mTouchCentreX, mTouchCentreY;
    private float mOldDist,mNewDist, mOldScale;
    /**
     * mTouchSlop is filled from the system ViewConfiguration each time setGraffitView builds a
     * view.
     */
    private int mTouchSlop, mTouchMode;

    /**
     * 缩放时的倍数控制
     */
    private final float mMaxScale = 3.5f;
    private final float mMinScale = 0.25f;
    private float mScale = 1;

    /**
     * Posted on relPaintEdit by the touch listener to hide the paint panel while a stroke is drawn
     * and show it again afterwards.
     */
    private Runnable mHideDelayRunnable, mShowDelayRunnable;
    /**
     * Toggle state of the text button; addTextSet flips it and switches between the TEXT and HAND
     * pens.
     */
    private boolean isSelAddText = false;
    /**
     * Stroke width chosen by the three size buttons (10, 14 or 18). It is reapplied after rotation
     * and when leaving the text pen.
     */
    private float paintSize = 10;
    /**
     * Labels and icons are parallel lists; a list position is also the filter number stored in
     * filterNum.
     */
    private List<String> filterTvList = new ArrayList<>();
    private List<Drawable> filterImgList = new ArrayList<>();

    /**
     * Index of the selected filter. When it equals FILTER_DEF, setImgToFilter shows the bitmap as
     * it is; any other value goes to MyGPUImageUtil.
     */
    private int filterNum = 1;            //调色的值
    private static final int FILTER_DEF = 1;
    /**
     * Set just before mGraffitiView.save when switching back to filter mode, so onSaved refreshes
     * the filter base instead of writing a file and finishing.
     */
    private boolean isSaveFilter = false;    //是否是保存调色图片

    public EditorImgActivity() {
    }

    /**
     * 跳转到图片编辑界面
     *
     * @param activity Activity
     * @param params   GraffitParams
     */
    public static void startEditorImgActivity(Activity activity, GraffitParams params) {
        // The params travel as a Parcelable extra under KEY_PARAMS, and getIntentDate reads them
        // back under the same key.
        Intent intent = new Intent(activity, EditorImgActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        activity.startActivity(intent);
    }

    /**
     * Same as startEditorImgActivity, but the caller gets back RESULT_OK with KEY_IMAGE_TO_SUBMIT
     * holding a path or "del", or RESULT_ERROR.
     */
    public static void startEditorImgActivityForResult(Activity activity, GraffitParams params, int RequestCode) {
        Intent intent = new Intent(activity, EditorImgActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        activity.startActivityForResult(intent, RequestCode);
    }

    /**
     * Reads the params and decodes the image before the views are set up. Any exception inside the
     * try, including missing extras, is only printed and the activity carries on.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        try {
            Rect outRect1 = new Rect();
            // maxHight is the visible frame's height minus the value Utils.dipToPx gives for 97.
            // For example, a 1920 frame and a value of 291 give 1629.
            this.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
            maxHight = outRect1.height() - Utils.dipToPx(context, 97);
            maxWidth = outRect1.width();

            mGraffitiParams = getIntent().getExtras().getParcelable(KEY_PARAMS);
            mImagePath = mGraffitiParams.mImagePath;
            // Without a path there is nothing to edit, so the screen closes at once.
            if (mImagePath == null) {
                LogUtil.e("TAG", "mImagePath is null!");
                finish();
            } else {
                mBitmap = ImageUtils.createBitmapFromPath(mImagePath, context);
                if (mBitmap == null) {
                    LogUtil.e("TAG", "bitmap is null!");
                    finish();
                    LogUtil.e("TAG", "11bitmap is null!");
                } else {
                    LogUtil.e("TAG", "22bitmap is null!");
                    // getFilterShowImage returns its argument unchanged, so mBitmap and
                    // mFilterBitmap point to the same Bitmap after this.
                    mFilterBitmap = getFilterShowImage(mBitmap);
                    mBitmap = mFilterBitmap;
                    filterImage.setImageBitmap(mFilterBitmap);
                    // Both lists are filled only on this success path; the colour listeners and
                    // initViews index colorList directly.
                    getColorList();
                    getFilterDateList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_edit_graffit_image_layout;
    }

    @Override
    protected void bindViews() {

    }

    /**
     * The crop screen returns its file under "key_image_path_graffit". Only the request code and
     * non-null data are checked, not resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUESTCODE_CROP && data != null) {

            String path = data.getStringExtra("key_image_path_graffit");
            // The filter resets to the default so the newly cropped image first appears
            // unfiltered.
            filterNum = FILTER_DEF;
            filterExampleAdapter.setSelection(FILTER_DEF);
            againSetGraffit(path);
        }
    }

    /**
     * Starts in filter mode: the preview frame and filter panel are shown and the paint panel is
     * hidden. The delete button shows only when this is not the first edit.
     */
    @Override
    protected void initViews() {
        filterFrameLayout.setVisibility(View.VISIBLE);
        if (!mGraffitiParams.isFirstEditor) {
            imgDel.setVisibility(View.VISIBLE);
        }
        imgCrop.setChecked(false);
        relPaintEdit.setVisibility(View.GONE);
        relFilterSel.setVisibility(View.GONE);

        initGraffitView();

        // Requires getColorList to have run; entry 0 is the default pen colour, matching
        // rbPaintColor0.
        mGraffitiView.setColor(colorList.get(0));
        // Stored in the params so the onReady callback applies size 10 unless something else set
        // it first.
        mGraffitiParams.mPaintSize = paintSize;
        showEditView(relFilterSel);
        hideEditView(relPaintEdit);
        setImgToFilter(mFilterBitmap);
    }

    private void initGraffitView() {
        // Both runnables must exist before setGraffitView, because its touch listener posts them.
        mHideDelayRunnable = new Runnable() {
            @Override
            public void run() {
                hideEditView(relPaintEdit);
            }
        };
        mShowDelayRunnable = new Runnable() {
            @Override
            public void run() {
                showEditView(relPaintEdit);
            }
        };
        setGraffitView();
    }

    /**
     * Builds a new GraffitiView from mBitmap on each call, so strokes drawn on an earlier view
     * survive only if they were saved into mBitmap first. Leaving graffiti mode saves them into
     * mFilterBitmap, and the preview's bitmap is copied to mBitmap on re-entry. Nothing happens
     * when mBitmap is null.
     */
    private void setGraffitView() {
        if (mBitmap != null) {
            mGraffitiView = new GraffitiView(this, mBitmap, mGraffitiParams.mEraserPath, mGraffitiParams.mEraserImageIsResizeable, new GraffitiListener() {
                @Override
                public void onSaved(Bitmap bitmap, Bitmap bitmapEraser) {
                    // Only the main bitmap is used, so the eraser bitmap is recycled right away.
                    if (bitmapEraser != null) {
                        bitmapEraser.recycle();
                    }
                    // Return-to-filter save: the drawn image becomes the new filter base with the
                    // default filter, and the flag is cleared so the next save finishes normally.
                    if (isSaveFilter) {
                        isSaveFilter = false;
                        mFilterBitmap = getFilterShowImage(bitmap);
                        filterNum = FILTER_DEF;
                        filterExampleAdapter.setSelection(FILTER_DEF);
                        setImgToFilter(mFilterBitmap);
                    } else {
                        String savePath = mGraffitiParams.mSavePath;
                        boolean isDir = mGraffitiParams.mSavePathIsDir;
                        String imgName = String.valueOf(System.currentTimeMillis());
                        // With an empty mSavePath, saveTheImg falls back to DCIM/Graffiti on
                        // external storage, using the millisecond timestamp as the name.
                        String newPath = saveTheImg(bitmap, savePath, isDir, imgName);
                        // An empty string means the write failed. The finish button is re-enabled
                        // and onError closes the screen with RESULT_ERROR.
                        if ("".equals(newPath)) {
                            tvFinish.setEnabled(true);
                            onError(-2, "");
                        } else {
                            gotoOtherActivity(newPath);
                        }
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // Every error from the view, and every failed save in onSaved, ends the
                    // activity with RESULT_ERROR and no data.
                    setResult(RESULT_ERROR);
                    finish();
                }

                @Override
                public void onReady() {
                    // A positive mPaintSize from the params wins; otherwise the view keeps its own
                    // current size.
                    mGraffitiView.setPaintSize(mGraffitiParams.mPaintSize > 0 ? mGraffitiParams.mPaintSize : mGraffitiView.getPaintSize());
                }

                @Override
                public void onSelectedText(boolean selected) {
                    // While a text item is selected, the title bar gives way to the text edit bar
                    // (edit again / delete); deselecting swaps them back.
                    if (selected) {
                        showEditView(linearTextEdit);
                        hideEditView(relTitle);
                    } else {
                        showEditView(relTitle);
                        hideEditView(linearTextEdit);
                    }
                }

                @Override
                public void onEditText(boolean selected, String text) {
                }
            });

            mGraffitiView.setIsDrawableOutside(mGraffitiParams.mIsDrawableOutside);
            rbPaintColor0.setChecked(true);    //设置默认颜色
            imgText.setSelected(false);
            isSelAddText = false;
            paintSizeImg1.setSelected(true);   //设置默认画笔大小
            paintSizeImg2.setSelected(false);
            paintSizeImg3.setSelected(false);
            setPaintColor(colorList.get(0));

            // Called on every rebuild with -1, so each new view gets the same setting.
            mGraffitiView.setAmplifierScale(-1);
            // Clearing first keeps exactly one GraffitiView in the container after repeated
            // rebuilds.
            frameLayout.removeAllViews();
            frameLayout.addView(mGraffitiView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mTouchSlop = ViewConfiguration.get(getApplicationContext()).getScaledTouchSlop();
            // Only schedules panel visibility. It returns false, so the event still reaches the
            // GraffitiView's own touch handling and drawing works.
            mGraffitiView.setOnTouchListener(new View.OnTouchListener() {
                boolean mIsBusy = false;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Active only in graffiti mode and only when the params give a positive delay;
                    // otherwise the paint panel stays put.
                    if (isToGraffit) {

                        if (mGraffitiParams.mChangePanelVisibilityDelay > 0) {
                            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                                // On finger down, any pending show or hide is cancelled and a hide
                                // is scheduled, so the panel disappears during a long stroke.
                                case MotionEvent.ACTION_DOWN:
                                    if (relPaintEdit != null) {
                                        relPaintEdit.removeCallbacks(mHideDelayRunnable);
                                        relPaintEdit.removeCallbacks(mShowDelayRunnable);
                                        relPaintEdit.postDelayed(mHideDelayRunnable, mGraffitiParams.mChangePanelVisibilityDelay);
                                    }
                                    break;
                                // Removing both runnables before posting leaves only the latest
                                // one pending. With a delay of 800, a tap lifted after 100 cancels
                                // the hide due at 800 and schedules a show at 900, so the panel
                                // never hides.
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL: {
                                    if (relPaintEdit != null) {
                                        relPaintEdit.removeCallbacks(mHideDelayRunnable);
                                        relPaintEdit.removeCallbacks(mShowDelayRunnable);
                                        relPaintEdit.postDelayed(mShowDelayRunnable, mGraffitiParams.mChangePanelVisibilityDelay);
                                    }
                                }
                                break;
                            }
                        }

                    }
                    return false;
                }
            });
        }
    }

    @Override
    protected void initListeners() {

        // Switching tabs moves the image between the two editors: entering graffiti mode copies
        // the preview, and leaving it saves the drawing back into filter mode.
        editBtnRGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_txt:    //涂鸦
                        isToGraffit = true;
                        // Takes whatever the preview shows, filter and rotation included, as the
                        // drawing base. The cast holds because the preview is always filled with
                        // setImageBitmap.
                        mBitmap = ((BitmapDrawable) (filterImage.getDrawable())).getBitmap();
                        setGraffitView();

                        filterFrameLayout.setVisibility(View.GONE);
                        // Each new view starts with the freehand pen; setGraffitView already reset
                        // the colour and size buttons.
                        mGraffitiView.setPen(GraffitiView.Pen.HAND);
                        showEditView(relPaintEdit);
                        hideEditView(relFilterSel);
                        break;
                    case R.id.rb_filter:    //调色
                        isToGraffit = false;
                        // Must be set before save so onSaved takes the filter branch instead of
                        // writing a file and finishing.
                        isSaveFilter = true;
                        showEditView(relTitle);
                        hideEditView(linearTextEdit);
                        filterFrameLayout.setVisibility(View.VISIBLE);
                        // mGraffitiView is the view built in initViews or by the last graffiti tab
                        // switch.
                        mGraffitiView.save();
                        showEditView(relFilterSel);
                        hideEditView(relPaintEdit);
                        break;
                }
            }
        });

        paintSizeImg1.setSelected(true);
        paintSizeImg2.setSelected(false);
        paintSizeImg3.setSelected(false);

        // Button rb_paint_colorN maps to colorList entry N, so colorList needs all twelve entries
        // filled by getColorList.
        paintColorBtnRGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_paint_color0:
                        setPaintColor(colorList.get(0));
                        break;
                    case R.id.rb_paint_color1:
                        setPaintColor(colorList.get(1));
                        break;
                    case R.id.rb_paint_color2:
                        setPaintColor(colorList.get(2));
                        break;
                    case R.id.rb_paint_color3:
                        setPaintColor(colorList.get(3));
                        break;
                    case R.id.rb_paint_color4:
                        setPaintColor(colorList.get(4));
                        break;
                    case R.id.rb_paint_color5:
                        setPaintColor(colorList.get(5));
                        break;
                    case R.id.rb_paint_color6:
                        setPaintColor(colorList.get(6));
                        break;
                    case R.id.rb_paint_color7:
                        setPaintColor(colorList.get(7));
                        break;
                    case R.id.rb_paint_color8:
                        setPaintColor(colorList.get(8));
                        break;
                    case R.id.rb_paint_color9:
                        setPaintColor(colorList.get(9));
                        break;
                    case R.id.rb_paint_color10:
                        setPaintColor(colorList.get(10));
                        break;
                    case R.id.rb_paint_color11:
                        setPaintColor(colorList.get(11));
                        break;
                }
            }
        });

        listFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position becomes the filter number and is applied to the unfiltered
                // base, never to the previous result.
                filterNum = position;
                filterExampleAdapter.setSelection(position);
                setImgToFilter(mFilterBitmap);
            }
        });
    }

    /**
     * Most actions also log a custom analytics key/value event named "s_submit_job", with the
     * action's label under "s_sm_edit_iamge".
     */
    @OnClick({R.id.img_text, R.id.tv_edit_again, R.id.tv_del_text, R.id.img_mosaic, R.id.img_del, R.id.img_crop, R.id.img_rotate,
            R.id.img_repeal, R.id.tvFinish, R.id.tv_back, R.id.paint_size_img1, R.id.paint_size_img2, R.id.paint_size_img3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_text:
                prop.setProperty("s_sm_edit_iamge", "写字");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                addTextSet();
                break;
            case R.id.tv_edit_again:
                // Both text actions work on the text item currently selected in the GraffitiView.
                mGraffitiView.editSelectedText();
                break;
            case R.id.tv_del_text:
                prop.setProperty("s_sm_edit_iamge", "撤销字体");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                mGraffitiView.removeSelectedText();
                break;
            case R.id.img_mosaic:
                // Mosaic uses the freehand pen but paints with a bitmap taken from the mosaic
                // button's own icon instead of a plain colour.
                mGraffitiView.setPen(GraffitiView.Pen.HAND);
                setPaintColorD(imgMosaic.getDrawable());
                break;
            case R.id.img_del:   //删除图片
                prop.setProperty("s_sm_edit_iamge", "删除图片");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                delImgHintDialog();
                break;
            case R.id.img_crop:    //裁切
                prop.setProperty("s_sm_edit_iamge", "图片裁切");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                cropImgHandle();
                break;
            case R.id.img_rotate:     //旋转
                prop.setProperty("s_sm_edit_iamge", "图片旋转");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                rotateImgHandle();
                break;
            case R.id.img_repeal:      //撤销
                prop.setProperty("s_sm_edit_iamge", "图片撤销");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                mGraffitiView.undo();
                break;
            case R.id.tvFinish:
                prop.setProperty("s_sm_edit_iamge", "图片编辑完成");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                // Disabled until the save ends, which blocks double taps. gotoOtherActivity or a
                // failed save turns it back on.
                tvFinish.setEnabled(false);
                gaffitImgFinish();
                break;
            case R.id.tv_back:
                prop.setProperty("s_sm_edit_iamge", "返回按钮");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                // On a first edit, back asks for confirmation; otherwise the screen closes without
                // setting a result.
                if (mGraffitiParams.isFirstEditor) {
                    closeActivityHintDialog();
                } else {
                    finish();
                }
                break;
            // Sizes 10, 14 and 18 are applied at once; the selected state of the three buttons is
            // kept mutually exclusive by hand.
            case R.id.paint_size_img1:
                paintSizeImg1.setSelected(true);
                paintSizeImg2.setSelected(false);
                paintSizeImg3.setSelected(false);
                paintSize = 10;
                setPaintSize(paintSize);
                break;
            case R.id.paint_size_img2:
                paintSizeImg1.setSelected(false);
                paintSizeImg2.setSelected(true);
                paintSizeImg3.setSelected(false);
                paintSize = 14;
                setPaintSize(paintSize);
                break;
            case R.id.paint_size_img3:
                paintSizeImg1.setSelected(false);
                paintSizeImg2.setSelected(false);
                paintSizeImg3.setSelected(true);
                paintSize = 18;
                setPaintSize(paintSize);
                break;
        }
    }

    /**
     * Only the first, non-repeated back press is handled and passed to super. Every other key
     * returns true, so it is consumed without reaching super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (mGraffitiParams.isFirstEditor) {
                closeActivityHintDialog();
            } else {
                finish();
            }
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }


    /**
     * Finishing uses the same save path as cropping, with isGotoCrop left false so the file is
     * returned to the caller.
     */
    private void gaffitImgFinish() {
        mCropAndFinishSaveImage();
    }

    /**
     * Sets isGotoCrop and then saves, so the saved file opens in the crop screen. The text edit
     * bar is hidden because a crop leaves the text editing context.
     */
    private void cropImgHandle() {
        imgCrop.setChecked(false);
        isGotoCrop = true;
        showEditView(relTitle);
        hideEditView(linearTextEdit);
        mCropAndFinishSaveImage();
    }

    /**
     * Graffiti mode adds -90 to the view's current angle (0, -90, -180 and so on) and reapplies
     * the stroke width. Filter mode rotates the base bitmap and reapplies the chosen filter.
     */
    private void rotateImgHandle() {
        if (isToGraffit) {
            mGraffitiView.rotate(mGraffitiView.getRotateDegree() - 90);
            setPaintSize(paintSize);
        } else {
            Bitmap rBitmap = rotateBitmap(mFilterBitmap, -90);
            // A null rotation result leaves the current base and preview unchanged.
            if (rBitmap != null) {
                mFilterBitmap = rBitmap;
                setImgToFilter(mFilterBitmap);
            }
        }
    }

    /**
     * Graffiti mode hands off to GraffitiView.save, and the rest happens in onSaved. Filter mode
     * writes the preview directly here.
     */
    private void mCropAndFinishSaveImage() {   //保存，转跳，或裁切
        if (isToGraffit) {

            mGraffitiView.save();
        } else {

            // Saves what the preview shows, filter included. The empty path selects the default
            // DCIM/Graffiti folder with a name made of a fixed prefix and the millisecond time.
            String imgName = "editimagerotate" + String.valueOf(System.currentTimeMillis());
            String newPath = saveTheImg(((BitmapDrawable) (filterImage.getDrawable())).getBitmap(), "", false, imgName);
            if (!"".equals(newPath)) {
                gotoOtherActivity(newPath);
            } else {
                tvFinish.setEnabled(true);
            }
        }
    }

    /**
     * Re-enables finish first, since both branches end the save. Cropping returns through
     * onActivityResult with REQUESTCODE_CROP; otherwise the path goes back as RESULT_OK and the
     * screen closes.
     */
    private void gotoOtherActivity(String imgPath) {
        tvFinish.setEnabled(true);
        if (isGotoCrop) {
            isGotoCrop = false;
            CropImageActivity.startCropActivityForResult(EditorImgActivity.this, 10, imgPath, REQUESTCODE_CROP);
            overridePendingTransition(R.anim.set_activity_alpha_into_animation, R.anim.set_activity_alpha_nochange_animation);
        } else {
            Intent intent = new Intent();
            intent.putExtra(KEY_IMAGE_TO_SUBMIT, imgPath);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    /**
     * 保存图片，保存之后，会把此文件插入到系统图片库。<br>
     * 当 {@code savePath} 为空时，图片会保存到 "/sdcard/DCIM/Graffiti/" 目录；<br>
     * 当 {@code savePath} 不为空，{@code savePathIsDir} 为true时，图片会保存到此目录；<br>
     * 当 {@code savePath} 不为空，{@code savePathIsDir} 为false时，图片会保存到此文件。<br>
     *
     * @param bitmap       图片
     * @param savePath     图片保存路径
     * @param savePathIsDir {@code savePath} 是否是保存文件夹
     * @param imgName 要保存的文件名
     * @return 保存的文件路径，失败时为空字符串
     */
    private String saveTheImg(Bitmap bitmap, String savePath, boolean savePathIsDir, String imgName) {
        // In the folder case imgName is ignored and the file is named by the current millisecond
        // time. Any exception while writing leads to the empty-string return, and the stream is
        // closed in finally either way.
        FileOutputStream out = null;
        File f = null;
        File dirFile = null;

        if (TextUtils.isEmpty(savePath)) {
            dirFile = new File(Environment.getExternalStorageDirectory(), "DCIM");
            dirFile = new File(dirFile, "Graffiti"); // 保存到 "/sdcard/DCIM/Graffiti/" 目录下

            f = new File(dirFile, imgName + ".jpg");

        } else if (savePathIsDir) {            //保存到文件夹
            dirFile = new File(savePath);

            f = new File(dirFile, System.currentTimeMillis() + ".jpg");

        } else {                            //保存到文件
            f = new File(savePath);
            dirFile = f.getParentFile();
        }

        // Existing folders are fine here; if the folder cannot be made, opening the stream throws
        // and the method returns "".
        dirFile.mkdirs();//创建父级文件夹

        try {
            out = new FileOutputStream(f);
            // Written as JPEG at quality 100, the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            ImageUtils.addImage(getContentResolver(), f.getAbsolutePath());
            return f.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 再次设定涂鸦编辑界面
     */
    private void againSetGraffit(String path) {
        // A null or empty crop result leaves the current image untouched.
        if (path == null || "".equals(path)) {
            return;
        }

        // The path is updated before decoding, so it changes even if the decode below fails and
        // the old bitmaps stay shown.
        mGraffitiParams.mImagePath = path;
        mImagePath = mGraffitiParams.mImagePath;
        mBitmap = ImageUtils.createBitmapFromPath(mImagePath, this);
        if (mBitmap != null) {
            mFilterBitmap = getFilterShowImage(mBitmap);
            mBitmap = mFilterBitmap;
            // Graffiti mode gets a rebuilt drawing view on the new image; filter mode refreshes
            // the preview with the current filter, which onActivityResult has reset to the
            // default.
            if (isToGraffit) {
                setGraffitView();
            } else {
                setImgToFilter(mFilterBitmap);
            }
        }
    }

    private String IsRCJob = "";

    /**
     * Visible frame height less the bottom area, set in getIntentDate; maxWidth is the full frame
     * width.
     */
    private int maxHight = 0;

    private int maxWidth = 0;

    /**
     * Twelve pen colours in button order: entry N belongs to rb_paint_colorN.
     */
    private List<Integer> colorList = new ArrayList<>();

    /**
     * Appends without clearing, so each call adds twelve more entries after the first twelve.
     */
    private void getColorList() {
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_0));
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_1));
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_2));
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_3));
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_4));
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_5));
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_6));
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_7));
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_8));
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_9));
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_10));
        colorList.add(context.getResources().getColor(R.color.edit_layout_rb_paint_color_selcolor_11));
    }

    private EditImgFilterExampleAdapter filterExampleAdapter;

    /**
     * Four filters whose list positions are the filter numbers; position 1 is the entry shown for
     * FILTER_DEF.
     */
    private void getFilterDateList() {
        filterTvList.add("自动");
        filterTvList.add("原图");
        filterTvList.add("黑白");
        filterTvList.add("增亮");

        Drawable d1, d2, d3, d4;
        d1 = getResources().getDrawable(R.drawable.btn_adjust_auto);
        d2 = getResources().getDrawable(R.drawable.btn_adjust_artwork);
        d3 = getResources().getDrawable(R.drawable.btn_adjust_colourless);
        d4 = getResources().getDrawable(R.drawable.btn_adjust_blast);

        filterImgList.add(d1);
        filterImgList.add(d2);
        filterImgList.add(d3);
        filterImgList.add(d4);

        filterExampleAdapter = new EditImgFilterExampleAdapter(context, filterImgList, filterTvList);
        listFilter.setAdapter(filterExampleAdapter);
    }

    /**
     * With filterNum 1 the bitmap is shown as is; with 2, for example, MyGPUImageUtil builds a
     * filtered bitmap from it. The argument itself is never replaced.
     */
    private void setImgToFilter(Bitmap bitmap) {

        Bitmap bt;
        if (filterNum == FILTER_DEF) {
            bt = bitmap;
        } else {
            bt = MyGPUImageUtil.getGPUImageFromAssets(context, bitmap, filterNum);
        }
        filterImage.setImageBitmap(bt);
    }

    private Bitmap getFilterShowImage(Bitmap currentBitmap) {
        return currentBitmap;
    }

    /**
     * A negative angle turns the image counterclockwise, and a 90-degree turn swaps the sides: a
     * 400x300 bitmap becomes 300x400. When a new bitmap is made, the original is recycled, so
     * callers must switch to the returned reference.
     */
    private Bitmap rotateBitmap(Bitmap origin, float alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha);
        // 围绕原地进行旋转
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (newBM == null) {
            return null;
        }
        if (!newBM.equals(origin)) {
            origin.recycle();
        }
        return newBM;
    }

    /**
     * Distance between the first two pointers, so the event must have at least two. Points (0,0)
     * and (3,4) give 5.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Null views are ignored, and visibility is set only when it actually changes.
     */
    private void showEditView(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void hideEditView(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    private void showView(View view) {
    }

    private void hideView(View view) {
    }

    /**
     * 设置画笔大小
     */
    private void setPaintSize(float size) {
        mGraffitiView.setPaintSize(size);
    }

    /**
     * 设置画笔颜色
     *
     * @param color 颜色
     */
    private void setPaintColor(int color) {
        if (mGraffitiView.isSelectedText()) {
            mGraffitiView.setSelectedTextColor(color);
        } else {
            mGraffitiView.setColor(color);
        }
    }

    /**
     * Same routing as setPaintColor, but the paint is a bitmap made from the drawable, as used for
     * the mosaic pen.
     */
    private void setPaintColorD(Drawable color) {
        if (mGraffitiView.isSelectedText()) {
            mGraffitiView.setSelectedTextColor(ImageUtils.getBitmapFromDrawable(color));
        } else {
            mGraffitiView.setColor(ImageUtils.getBitmapFromDrawable(color)); //设置画笔颜色
        }
    }

    /**
     * First press switches to the text pen at PAINT_TEXT_SIZE; the second returns to the freehand
     * pen and restores the chosen stroke width.
     */
    private void addTextSet() {
        if (isSelAddText) {
            imgText.setSelected(false);
            isSelAddText = false;
            setPaintSize(paintSize);
            mGraffitiView.setPen(GraffitiView.Pen.HAND);
        } else {
            imgText.setSelected(true); //选中(加粗)
            isSelAddText = true;
            mGraffitiView.setTextSize(PAINT_TEXT_SIZE);
            mGraffitiView.setPen(GraffitiView.Pen.TEXT);
        }
    }

    private void closeActivityHintDialog() {

        // Cannot be dismissed by tapping outside. The left button keeps editing, and the right one
        // closes the screen without setting any result.
        DialogDoubleHelper dialog = new DialogDoubleHelper(context);
        dialog.setCancelable(false);
        dialog.setTitleVisable(true);
        dialog.setMsgTxt("取消本次编辑?");
        dialog.setLeftTxt("继续编辑");
        dialog.setRightTxt("确定取消");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {
                finish();
            }
        });
        dialog.show();
    }

    private void delImgHintDialog() {

        // Confirming returns RESULT_OK with "del" in place of a path, letting the caller tell a
        // deletion from a saved image.
        DialogDoubleHelper dialog = new DialogDoubleHelper(context);
        dialog.setCancelable(false);
        dialog.setTitleVisable(true);
        dialog.setMsgTxt("删除后图片会消失，确定删除吗?");
        dialog.setLeftTxt("取消");
        dialog.setRightTxt("删除");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {
                Intent intent = new Intent();
                intent.putExtra(KEY_IMAGE_TO_SUBMIT, "del");
                setResult(Activity.RESULT_OK, intent);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

    }

}
