/*
 * Shows a photo whose path comes from the launch intent inside a crop view, lets the user rotate
 * it, and on finish saves the cropped result and opens the submit screen. getIntentDate reads the
 * extras, then intData measures the screen, decodes a downscaled bitmap and passes it to
 * resetImageView, which loads it into the CropImageView and builds a CropImage that holds
 * mHandler. mHandler drives the centered progress bar that addProgressbar lays over the content.
 * The "depict" list is carried to the next screen whether the photo cannot be decoded or the crop
 * is finished.
 */
package com.zalletra.main;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.squareup.picasso.Picasso;
import com.zalletra.base.BaseActivity;
import com.zalletra.bean.CourseBookBean;
import com.zalletra.controller.PicController;
import com.zalletra.personImage.CropImage;
import com.zalletra.personImage.CropImageView;
import com.zalletra.utils.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照校正界面
 */
public class CalibratePicActivity_Tow extends BaseActivity {
    /**
     * Message codes for mHandler: SHOW_PROGRESS makes the overlay spinner visible, and
     * REMOVE_PROGRESS hides it and drops any queued show.
     */
    public static final int SHOW_PROGRESS = 2000;
    public static final int REMOVE_PROGRESS = 2001;
    private static final int TYPE_SCREEN = 0;
    private static final int TYPE_PIC = 1;

    private static final String TAG = CalibratePicActivity_Tow.class.getSimpleName();

    private ImageView mBackBut;
    private ImageView mImgView;                //要校正的图片View
    private Bitmap bitmap;
    private Bitmap mBitmap;                        //要校正的图片
    private RelativeLayout mImgContainer;    //图片容器

    private Matrix matrix = new Matrix();

    private float mImgH;            //图片显示高度
    private float mImgW;            //图片显示宽度

    private float mImgContainerH;    //图片容器高度
    private float mImgContainerW;    //图片容器宽度

    private PointF[] mDetectPoints;
    private PointF[] mTouchPoints;

    private ImageView mFinishBut;
    private CropImageView mCalibarateView;
    private CropImage mCrop;

    private String mPicPath;                //照片路径
    private Button gl_modify_avatar_rotate_left;
    private Button gl_modify_avatar_rotate_right;//旋转图片的按钮

    private int mScreenWidth;
    private int mScreenHeight;
    private ProgressBar mProgressBar;
    private int chaptersid;
    private String courseId;
    private String urll;
    private CourseBookBean courseBookBean;

    List<String> depict = new ArrayList<>();

    /**
     * Fills the fields that intData and the click handler rely on; getStringArrayListExtra gives
     * null when "depict" is absent, and that null is what later gets put into the next screen's
     * bundle.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        Bundle bundle = getIntent().getExtras();
        mPicPath = bundle.getString("pic_path");
        // The "height" and "width" extras are the container size that resizeImgViewSize uses for
        // its aspect-ratio comparison; getInt yields 0 for a missing key.
        mImgContainerH = bundle.getInt("height");
        mImgContainerW = bundle.getInt("width");
        urll = getIntent().getStringExtra("url");
        depict = getIntent().getStringArrayListExtra("depict");


    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_calibrate_pic;
    }

    @Override
    protected void bindViews() {

        mBackBut = (ImageView) findViewById(R.id.main_top_left);
        mBackBut.setOnClickListener(this);

        mImgView = (ImageView) findViewById(R.id.pic_img);
        mImgContainer = (RelativeLayout) findViewById(R.id.image_container);
        mFinishBut = (ImageView) findViewById(R.id.finish_but);
        mFinishBut.setOnClickListener(this);
        mCalibarateView = (CropImageView) findViewById(R.id.calibrate_view);
        gl_modify_avatar_rotate_left = (Button) findViewById(R.id.gl_modify_avatar_rotate_left);
        gl_modify_avatar_rotate_right = (Button) findViewById(R.id.gl_modify_avatar_rotate_right);
        gl_modify_avatar_rotate_left.setOnClickListener(this);
        gl_modify_avatar_rotate_right.setOnClickListener(this);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void intData() {
        super.intData();

        // Must run before createBitmap, because the decode target size is the screenWidth and
        // screenHeight that this call fills in.
        getWindowWH();
        try {
            mBitmap = createBitmap(mPicPath, screenWidth, screenHeight);


            // A null bitmap means the file could not be decoded, so the user is sent to
            // WayActivity_Tow with the same depict list instead of reaching the crop screen.
            if (mBitmap == null) {
                showToast("没有找到图片,请重试");
                Bundle bundle = new Bundle();
                Intent intent = new Intent(getApplicationContext(), WayActivity_Tow.class);
                bundle.putStringArrayList("depict", (ArrayList<String>) depict);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else
                resetImageView(mBitmap);
        } catch (Exception e) {
            showToast("没有找到图片");
            finish();
        }

        // Runs after both the success and failure branches, so the spinner exists by the time
        // anything is shown.
        addProgressbar();

    }

    /**
     * Display size in pixels, written by getWindowWH and read by intData as the createBitmap
     * bounds.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    private void getWindowWH() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * addContentView stacks the spinner over the inflated layout, centered; it starts invisible
     * and only a SHOW_PROGRESS message reveals it.
     */
    protected void addProgressbar() {
        mProgressBar = new ProgressBar(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addContentView(mProgressBar, params);

        mProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置要校正的图片并初始化裁剪
     */
    private void resetImageView(Bitmap b) {

        mCalibarateView.clear();
        mCalibarateView.setImageBitmap(b);
        mCalibarateView.setImageBitmapResetBase(b, true);

        // mHandler is given to CropImage so the crop code can post the SHOW_PROGRESS and
        // REMOVE_PROGRESS codes that toggle the spinner.
        mCrop = new CropImage(this, mCalibarateView, mHandler);
        mCrop.cropCancel(b);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();       //统计时长

        // Paired with StatService.onPause in onPause so the statistics library can time how long
        // the page is in front.
        StatService.onResume(this);
    }

    /**
     * Decodes the file at path in two passes: a bounds-only pass for the source size, then a real
     * decode whose sample size comes from that size; returns null on any exception or when the
     * decoder cannot read the file.
     */
    public Bitmap createBitmap(String path, int w, int h) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth
            // and outHeight.
            opts.inJustDecodeBounds = true;
            opts.inSampleSize = 16;
            BitmapFactory.decodeFile(path, opts);

            int srcWidth = opts.outWidth;// 获取图片的原始宽度
            int srcHeight = opts.outHeight;// 获取图片原始高度
            int destWidth = 0;
            int destHeight = 0;
            // 缩放的比例
            double ratio = 0.0;
            // If either side is smaller than the screen, the source size is kept; otherwise the
            // longer side is scaled to the screen. Example: 4000x3000 on 1080x1920 gives ratio
            // 4000/1080≈3.70, dest 1080x810.
            if (srcWidth < w || srcHeight < h) {
                ratio = 0.0;
                destWidth = srcWidth;
                destHeight = srcHeight;
            } else if (srcWidth > srcHeight) {// 按比例计算缩放后的图片大小
                ratio = (double) srcWidth / w;
                destWidth = w;
                destHeight = (int) (srcHeight / ratio);
            } else {
                ratio = (double) srcHeight / h;
                destHeight = h;
                destWidth = (int) (srcWidth / ratio);
            }
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // 根据图片大小计算采样率
            double maxSize = 512.0 * 256.0;
            // The sample size is the pixel count times 32 over 131072, truncated. Example:
            // 4000x3000 gives 384,000,000/131072 = 2929, while images of 4096 pixels or fewer get
            // 1. The int product wraps once the pixel count reaches 67,108,864, and a negative
            // result selects 1.
            int bmpsize = srcWidth * srcHeight * 32;
            if (bmpsize > maxSize) {
                newOpts.inSampleSize = (int) (bmpsize / maxSize);
            } else {
                newOpts.inSampleSize = 1;
            }

            newOpts.inJustDecodeBounds = false;
            newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            newOpts.outHeight = destHeight;
            newOpts.outWidth = destWidth;
            bitmap = BitmapFactory.decodeFile(path, newOpts);
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }


    @Override
    public void onClick(View v) {
        // Finish crops, saves and records the path in PicController even when it is null, but only
        // a non-null path moves on to SubmitActivity_Tow with depict; the two rotate buttons share
        // startRotate and differ only in the angle given.
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.finish_but:
                String path = mCrop.saveToLocal(mCrop.cropAndSave());

                PicController.getInstance().storePicPathTwo(path);
                if (path != null) {
                    Intent intent = new Intent(this, SubmitActivity_Tow.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("depict", (ArrayList<String>) depict);
                    intent.putExtras(bundle);

                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.gl_modify_avatar_rotate_left:
                mCrop.startRotate((float) 270);
                break;
            case R.id.gl_modify_avatar_rotate_right:
                mCrop.startRotate((float) 90);
                break;
        }
    }

    /**
     * 按容器比例调整图片View的大小
     */
    private void resizeImgViewSize() {
        // Sizes both views to the bitmap's aspect ratio inside the container, less 20dp. Example:
        // a 1000x1500 container (rate 1.5) with an 800x600 bitmap (0.75) is taller than the image,
        // so width is container width minus 20dp and height is that times 0.75.
        if (mBitmap != null) {
            float containerHWRate = mImgContainerH / mImgContainerW;
            float bitmapH = mBitmap.getHeight();
            float bitmapW = mBitmap.getWidth();
            float bitmapHWRate = bitmapH / bitmapW;

            if (containerHWRate > bitmapHWRate) {
                mImgW = mImgContainerW - DisplayUtils.dip2px(this, 20);
                mImgH = mImgW * bitmapHWRate;
            } else {
                mImgH = mImgContainerH - DisplayUtils.dip2px(this, 20);
                mImgW = mImgH / bitmapHWRate;
            }

            ViewGroup.LayoutParams layoutParams = mImgView.getLayoutParams();
            layoutParams.height = (int) mImgH;
            layoutParams.width = (int) mImgW;
            mImgView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParamsC = mCalibarateView.getLayoutParams();
            layoutParamsC.height = (int) mImgH;
            layoutParamsC.width = (int) mImgW;
            mCalibarateView.setLayoutParams(layoutParams);

            // Picasso loads the original file into the plain ImageView asynchronously, apart from
            // the cropped bitmap.
            Picasso.with(this).load(new File(mPicPath)).into(mImgView);
        }
    }

    private void testVibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        long[] pattern = {100, 400, 100, 400}; // OFF/ON/OFF/ON...
        // A repeat index of -1 plays the off/on pattern once instead of looping.
        vibrator.vibrate(pattern, -1);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }


    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * Created during activity construction, so it runs on the main thread and may touch the
     * spinner directly; removing queued SHOW_PROGRESS messages stops a delayed show from bringing
     * the spinner back after a hide.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
                case REMOVE_PROGRESS:
                    CalibratePicActivity_Tow.this.mHandler.removeMessages(SHOW_PROGRESS);
                    mProgressBar.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };

}
