/*
 * Capture-entry screen that reads the course data passed to it (course bean, chapter id, url,
 * course id) and forwards it, along with a picture path, to the calibration screen.
 * onActivityResult handles the phone-photo result: it builds the file path from
 * localTempImageFileName under FILE_PIC_SCREENSHOT and hands that path plus the course extras to
 * CalibratePicActivity before finishing. The camera callbacks only log. The remaining helpers pick
 * the largest-area camera size, toggle the torch while refreshing the flash icon, and launch the
 * system gallery picker.
 */
package com.zalletra.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.zalletra.bean.CourseBookBean;
import com.zalletra.utils.LogUtil;

import java.io.File;
import java.util.List;

public class CapturePicActivity extends Activity implements View.OnClickListener {
    /**
     * Shares the value 1 with FLAG_CHOOSE_IMG, so results for either code land in the same case of
     * onActivityResult.
     */
    private static final int LOCAL_PIC_REQUEST_CODE = 1;
    private static String TAG = CapturePicActivity.class.getSimpleName();
    public static final int FLAG_CHOOSE_IMG = 1;
    public static final int FLAG_CHOOSE_PHONE = 2;
    public static final int FLAG_MODIFY_FINISH = 3;
    private static int PIC_MIN_WIDTH = 1200;
    private static int PREVIEW_MIN_WIDTH = 1000;
    public static final String IMAGE_PATH = "zalletra";


    /**
     * Static, so the paths are resolved once at class load: the external storage root, then
     * "zalletra" under it, then a second "zalletra" inside that.
     */
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL,IMAGE_PATH);
    /**
     * Static, so the temp file name is shared by all instances and survives the activity being
     * recreated.
     */
    private static String localTempImageFileName = "";
    private String IMAGE_FILE_LOCATION;

    private Context mContext;
    private int mSurfaceViewW;
    private int mSurfaceViewH;

    private ImageView mFlashBut;            //闪光灯按钮

    private SurfaceView mSurfaceView = null;
    private ImageView mCaptureBut = null;
    private ImageView mCancelBut = null;
    private ImageView mLocalPicBut = null;

    private SurfaceHolder surfaceHolder = null;
    private Camera mCamera = null;
    private boolean isFlashOn = false;
    private Camera.Parameters mParams;
    private ProgressDialog mProgress;

    private boolean previewing = true;

    private Object inputStream;
    private String file_url;

    /**
     * type:0 拍摄 type:1 手机录入
     */
    private int takePictureType = 0;
    private String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the extras that onActivityResult later forwards; getInt returns 0 when
        // "chaptersid" is missing.
        Intent intent = getIntent();
        courseBookBean = (CourseBookBean) intent.getSerializableExtra("courseBookBean");
        chaptersid = intent.getExtras().getInt("chaptersid");
        urll = intent.getStringExtra("url");
        courseId = intent.getStringExtra("courseId");
        LogUtil.e("CapturePicActivity.courseId", courseId);
        mContext = this;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }


    public Bitmap bitmap = null;

    /**
     * 原始图像数据的回调,只打日志,不处理数据
     */
    private Camera.PictureCallback mRawCallback = new Camera.PictureCallback() {
        // 拍摄的未压缩原数据的回调,可以为null
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.i(TAG, "myRawCallback:onPictureTaken...");
        }
    };


    /**
     * Receives the JPEG bytes of a capture but only logs the event.
     */
    private Camera.PictureCallback mJpegPictureCallback = new Camera.PictureCallback() {
        // 对jpeg图像数据的回调,可以为null
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Log.i(TAG, "myJpegCallback:onPictureTaken...");

        }
    };

    // 拍摄的快门回调变量
    private Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {

        @Override
        public void onShutter() {
            Log.i(TAG, "myShutterCallback:onShutter...");
        }
    };


    private int chaptersid;
    private CourseBookBean courseBookBean;
    private String urll;

    /**
     * 返回面积最大的尺寸
     */
    private Camera.Size getBestSupportedSize(List<Camera.Size> sizes, final int width, final int height) {

        Camera.Size bestSize = sizes.get(0);
        int largestArea = bestSize.width * bestSize.height;
        for (Camera.Size s : sizes) {
            int area = s.width * s.height;
            if (area > largestArea) {
                bestSize = s;
                largestArea = area;
            }
        }
        return bestSize;
    }

    /**
     * Reads fresh parameters on each call, switches between torch and off, flips isFlashOn and the
     * button icon to match, then writes the parameters back; does nothing while mCamera is null.
     */
    private void changFlashMode() {
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            if (!isFlashOn) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mFlashBut.setImageResource(R.drawable.icon_photograph_on);
                isFlashOn = true;
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mFlashBut.setImageResource(R.drawable.icon_photograph_off);
                isFlashOn = false;
            }
            mCamera.setParameters(parameters);
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {

        // Cancelled or failed results are ignored; only RESULT_OK reaches the request-code switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOCAL_PIC_REQUEST_CODE:

                    break;
                case FLAG_CHOOSE_PHONE:
                    File f = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
                    // pic_path and courseBookBean go through a Bundle, while chaptersid, courseId
                    // and url use putExtra; putExtras merges both sets into the same extras the
                    // calibration screen reads.
                    Bundle bundle = new Bundle();
                    bundle.putString("pic_path", f.getPath());
                    bundle.putSerializable("courseBookBean", courseBookBean);
                    Intent intent = new Intent(CapturePicActivity.this, CalibratePicActivity.class);//进入校正界面
                    intent.putExtra("chaptersid",chaptersid);
                    intent.putExtra("courseId",courseId);
                    intent.putExtra("url", urll);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    }

    /**
     * 选择系统图片
     */
    public void gallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*"); // 查看类型
        startActivityForResult(intent, LOCAL_PIC_REQUEST_CODE);
    }
}
