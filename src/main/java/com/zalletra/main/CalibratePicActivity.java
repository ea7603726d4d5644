/*
 * Shows a photo from the "pic_path" extra in a crop view so the user can adjust and rotate it,
 * then saves the crop and passes its path on to SubmitActivity_Tow along with the course extras.
 * intData decodes a downsampled bitmap, builds a CropImage bound to the crop view and to mHandler,
 * and saves an initial crop. A failed decode sends the user to WayActivity instead. Every click
 * re-crops and saves before it acts, and the handler shows or hides a centered progress bar.
 */
package com.zalletra.main;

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
import com.zalletra.utils.LogUtil;

import java.io.File;

//标注页面
public class CalibratePicActivity extends BaseActivity {

    /**
     * Message codes that mHandler understands; the handler is passed into CropImage.
     */
    public static final int SHOW_PROGRESS = 2000;
    public static final int REMOVE_PROGRESS = 2001;

    private static final String TAG = CalibratePicActivity.class.getSimpleName();
    private ImageView mBackBut;
    private String urll;

    private Bitmap bitmap;
    private ImageView mImgView;
    private Bitmap mBitmap;
    private ImageView mFinishBut;
    private PointF[] mTouchPoints;
    private PointF[] mDetectPoints;

    /**
     * Filled from the int "height" and "width" extras and stored as floats, so the ratio in
     * resizeImgViewSize divides as floating point.
     */
    private float mImgContainerH;
    private float mImgContainerW;
    private RelativeLayout mImgContainer;

    private float mImgH;
    private float mImgW;
    private CropImageView mCalibarateView;
    private CropImage mCrop;
    private ProgressBar mProgressBar;
    private String chaptersid;
    private String courseId;
    private String path;
    private Button gl_modify_avatar_rotate_left;
    private Button gl_modify_avatar_rotate_right;


    private Matrix matrix = new Matrix();
    private int mScreenWidth;   //屏幕分辨率
    private int mScreenHeight;
    /**
     * Set by getWindowWH and passed to createBitmap, which sizes by its fixed 480x800 targets
     * instead.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;


    private static final int TYPE_SCREEN = 0;
    private static final int TYPE_PIC = 1;

    private String mPicPath;

    private CourseBookBean courseBookBean;

    // 控制进度条的显示与隐藏
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PROGRESS:
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
                case REMOVE_PROGRESS:
                    // Dropping a pending SHOW_PROGRESS keeps a queued show from bringing the bar
                    // back after it has been hidden.
                    mHandler.removeMessages(SHOW_PROGRESS);
                    mProgressBar.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    };

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        Bundle bundle = getIntent().getExtras();
        mPicPath = bundle.getString("pic_path");
        mImgContainerH = bundle.getInt("height");
        mImgContainerW = bundle.getInt("width");
        Intent in = getIntent();
        courseBookBean = (CourseBookBean) in.getSerializableExtra("courseBookBean");
        chaptersid = getIntent().getStringExtra("chaptersid");
        urll = in.getStringExtra("url");
        courseId= getIntent().getStringExtra("courseId");

    }
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_calibrate_pic;
    }
    protected void bindViews() {
        mBackBut=(ImageView) findViewById(R.id.main_top_left);
        mBackBut.setOnClickListener(this);
        mImgView = (ImageView) findViewById(R.id.pic_img);
        mImgContainer = (RelativeLayout) findViewById(R.id.image_container);
        mFinishBut = (ImageView) findViewById(R.id.finish_but);
        mFinishBut.setOnClickListener(this);
        mCalibarateView = (CropImageView) findViewById(R.id.calibrate_view);
        /*添加按钮*/
        gl_modify_avatar_rotate_left=(Button)findViewById(R.id.gl_modify_avatar_rotate_left);
        gl_modify_avatar_rotate_right=(Button)findViewById(R.id.gl_modify_avatar_rotate_right);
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
/*获取屏幕宽高参数*/
        getWindowWH();
        try {
            // A null bitmap redirects to WayActivity with chaptersid, url and courseId. Otherwise
            // the crop view is reset and an initial crop is saved, so path is set before any
            // click.
            mBitmap = createBitmap(mPicPath, screenWidth, screenHeight);
            if (mBitmap == null) {
                showToast("没有找到图片,请重试");
                Intent intent = new Intent(getApplicationContext(), WayActivity.class);
                intent.putExtra("chaptersid", chaptersid);
                intent.putExtra("url",urll);
                intent.putExtra("courseId",courseId);
                LogUtil.e("Sub3",courseId);
                startActivity(intent);
                finish();
            } else {
                resetImageView(mBitmap);
                path = mCrop.saveToLocal(mCrop.cropAndSave());

            }

        } catch (Exception e) {
            // Any exception, from decoding or from saving the crop, closes the activity.
            showToast("没有找到图片");
            finish();
        }
        // Runs on both branches, even after finish() has been called.
        addProgressbar();

    }
    /*获取屏幕宽高*/
    private void getWindowWH() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
    // 添加一个进度条
    protected void addProgressbar() {
        mProgressBar = new ProgressBar(this);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        addContentView(mProgressBar, param);
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    private void resetImageView(Bitmap b) {
        // Each reset clears the view and binds a new CropImage to it and to mHandler, replacing
        // any earlier one.
        mCalibarateView.clear();
        mCalibarateView.setImageBitmap(b);
        mCalibarateView.setImageBitmapResetBase(b, true);
        mCrop = new CropImage(this, mCalibarateView, mHandler);
        mCrop.cropCancel(b);
    }

    protected void onStart() {
        super.onStart();
    }
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /*按比例缩小加载图片*/
    public Bitmap createBitmap(String path, int width, int height) {
        Bitmap map = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // returns no pixels; the second decode below loads the image.
            opts.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            opts.inJustDecodeBounds = false;
            int w = opts.outWidth;
            int h = opts.outHeight;
            LogUtil.e("ffffff","w="+w+"h="+h);
            float targetHeight = 800f;// 这里设置高度为800f
            float targetWidth = 480f;// 这里设置宽度为480f
            int be = 1;
            // Landscape images scale by width over 480, portrait and square ones by height over
            // 800. Example: 3000x2000 gives 3000/480 = 6, and 1200x1600
            // gives 1600/800 = 2.
            if (w > h && w > targetWidth) {
                be = (int) (opts.outWidth / targetWidth);
            } else if (w <= h && h > targetHeight) {
                be = (int) (opts.outHeight / targetHeight);
            }
            // The factor is clamped: anything below 1 becomes 1, and 8 or more becomes 5. For
            // example 6000x4000 gives 12, which is clamped to 5. Android's decoder then rounds
            // inSampleSize down to a power of two, so 5 or 6 sample by 4.
            if (be <= 0)
                be = 1;
            if (be >= 8)
                be = 5;
            opts.inSampleSize = be;
            map = BitmapFactory.decodeFile(path, opts);
        } catch (Exception e) {
        }
        // Any decode exception is swallowed, so null reaches the caller's retry branch.
        return map;
    }
    // 对onClick方法进行复写
    public void onClick(View view) {
        // Runs for every click, including back and rotate, so a rotate saves the crop as it was
        // before the rotation.
        path = mCrop.saveToLocal(mCrop.cropAndSave());
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.finish_but:
                // The path is stored even when null, but the app only moves on when a path exists;
                // otherwise the user stays here.
                PicController.getInstance().storePicPath(path);
                if (path != null) {
                    Intent intent = new Intent(this, SubmitActivity_Tow.class);
                    Bundle bd = new Bundle();
                    bd.putSerializable("courseBookBean", courseBookBean);
                    intent.putExtras(bd);
                    intent.putExtra("chaptersid", chaptersid);
                    intent.putExtra("courseId",courseId);
                    intent.putExtra("url",urll);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.gl_modify_avatar_rotate_left:
                // 270 degrees clockwise equals the 90-degree counterclockwise turn the buttons
                // offer.
                mCrop.startRotate(270.0f);  //逆时针旋转
                break;
            case R.id.gl_modify_avatar_rotate_right:
                mCrop.startRotate(90.0f);
                break;
        }

    }

    private void resizeImgViewSize() {
        if (mBitmap != null) {
            // 获取图片大小与容器大小比
            float containerHWRate = mImgContainerH / mImgContainerW;
            float bitmapH = mBitmap.getHeight();
            float bitmapW = mBitmap.getWidth();
            float bitmapHWRate = bitmapH / bitmapW;
            // 将图片压缩到大小与容器一样：20dp是图片距离两边的边距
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
            // Picasso loads the full original file, not the downsampled mBitmap.
            Picasso.with(this).load(new File(mPicPath)).into(mImgView);

        }
    }

    /* vibrate手机震动 */
    private void testVibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Waits 100 ms, vibrates 400 ms, waits 100 ms, vibrates 400 ms; the -1 means no repeat.
        long[] pattern = {100, 400, 100, 400}; // 停止 开启 停止 开启
        vibrator.vibrate(pattern, -1);
    }

    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with StatService.onResume so the statistics service can track time on this page.
        StatService.onPause(this);
    }

}
