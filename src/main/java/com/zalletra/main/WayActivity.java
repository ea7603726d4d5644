/*
 * Lets the user take a photo or pick an image from the gallery, then passes the image path to
 * CalibratePicActivity together with the chapter and course ids. camera() and gallery() each start
 * another activity for a result, using their own request code. onActivityResult turns that result
 * into a file path. A gallery result is looked up in MediaStore's DATA column. A camera result is
 * rebuilt from the file name that camera() stored in the static localTempImageFileName, so
 * camera() must run before its result arrives. The top-left button goes to SubmitActivity_Tow when
 * the caller passed a current picture path.
 */
package com.zalletra.main;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.bean.CourseBookBean;
import com.zalletra.utils.PermissionUtils;

import java.io.File;
import java.util.Date;

/**
 * 拍照或从相册选取图片
 */

public class WayActivity extends BaseActivity {

    private ImageView back_but;
    private ImageView iv_bd;
    private ImageView iv_xj;
    /**
     * Request codes that onActivityResult switches on: 1 for a gallery pick, 2 for a camera
     * capture.
     */
    public static final int FLAG_CHOOSE_IMG = 1;
    public static final int FLAG_CHOOSE_PHONE = 2;
    public static final String IMAGE_PATH = "photoapp";
    /**
     * Static, so the last file name that camera() chose is shared by every instance of this
     * activity.
     */
    private static String localTempImageFileName = "";
    public static final File FILE_SDCARD = Environment
            .getExternalStorageDirectory();
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    /**
     * The photo directory nests IMAGE_PATH twice under external storage, giving <external
     * storage>/photoapp/photoapp.
     */
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL,
            IMAGE_PATH);

    private String IMAGE_FILE_LOCATION;
    private String mCurrentPicPath;
    private String chaptersid;
    private TextView tv_zhangxiang;
    private TextView tv_xiangce;
    private String urll;
    private String courseId;
    private CourseBookBean courseBookBean;
    /**
     * Goes up by one on each camera launch and is part of the file name, so two shots taken in the
     * same millisecond still get different names.
     */
    protected int numCamero = 0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();

        Intent intent = getIntent();
        courseBookBean = (CourseBookBean) intent.getSerializableExtra("courseBookBean");
        urll = intent.getStringExtra("url");
        chaptersid = intent.getStringExtra("chaptersid");
        courseId = intent.getStringExtra("courseId");
        // If this path is present, the top-left button goes on to SubmitActivity_Tow instead of
        // only closing.
        mCurrentPicPath = intent.getStringExtra("mCurrentPicPath");
    }


    @Override
    protected int getContentViewResId() {

        IMAGE_FILE_LOCATION = "file://" + FileCache(this);
        return R.layout.wayactivity;
    }

    @Override
    protected void bindViews() {

        tv_zhangxiang = (TextView) findViewById(R.id.tv_zhangxiang);
        tv_zhangxiang.setOnClickListener(this);
        tv_xiangce = (TextView) findViewById(R.id.tv_xiangce);
        tv_xiangce.setOnClickListener(this);

        iv_xj = (ImageView) findViewById(R.id.iv_xj);
        iv_xj.setOnClickListener(this);
        iv_bd = (ImageView) findViewById(R.id.iv_bd);
        iv_bd.setOnClickListener(this);
        // 返回点击事件
        back_but = (ImageView) findViewById(R.id.main_top_left);
        back_but.setOnClickListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Returns the photoapp folder on mounted external storage, or else the app's cache folder,
     * without creating the folder.
     */
    private String FileCache(Context context) {
        File dir;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            dir = new File(Environment.getExternalStorageDirectory(),
                    IMAGE_PATH);
        } else {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }

    @Override
    public void onClick(View v) {

        // Two text views and two image views lead to the same two actions; any other clicked view
        // closes the screen.
        switch (v.getId()) {

            case R.id.tv_zhangxiang:
                camera();
                break;
            case R.id.tv_xiangce:

                gallery();
                break;

            // 拍照按钮点击事件
            case R.id.iv_xj:

                camera();
                break;
            // 本地相册点击事件
            case R.id.iv_bd:

                gallery();
                break;


            case R.id.main_top_left:

                if (mCurrentPicPath != null) {

                    // Passes the chapter, URL and course on to the submit screen and closes this
                    // one.
                    Intent intent = new Intent(WayActivity.this, SubmitActivity_Tow.class);
                    intent.putExtra("chaptersid", chaptersid);
                    intent.putExtra("url", urll);
                    intent.putExtra("courseId", courseId);
                    startActivity(intent);
                    finish();

                }

                finish();

                break;

            default:

                finish();

                break;

        }
    }

    /**
     * Asks any app that handles ACTION_PICK for an image; any exception is printed, and the screen
     * stays as it is.
     */
    public void gallery() {

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, FLAG_CHOOSE_IMG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case FLAG_CHOOSE_IMG:
                // A cancelled pick does nothing.
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // If the content resolver returns no cursor, the URI's own path is used as the
                    // file path instead.
                    String imgPath = uri.getPath();
                    String[] proj = {MediaStore.Images.Media.DATA};

                    // Queries the DATA column for the file path behind the URI; the cursor is
                    // closed in finally, and an empty result or a null path starts nothing.
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int column_index = cursor
                                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                // 根据索引值获取图片路径
                                imgPath = cursor.getString(column_index);

                                if (imgPath != null) {
                                    startNextActivity(imgPath);
                                }

                            }
                        } finally {
                            cursor.close();
                        }
                        break;

                    } else {
                        if (imgPath != null) {
                            startNextActivity(imgPath);
                        }
                    }

                }
                break;

            // This branch does nothing unless the capture succeeded. It rebuilds the path from the
            // name that camera() stored.
            case FLAG_CHOOSE_PHONE:
                if (resultCode != RESULT_OK) {
                    break;
                }

                File f = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);

                Log.e("path<>>>>>", "f=" + f + "/localTempImageFileName=" + localTempImageFileName);

                // The bundle adds the picture path and the course book to the id extras already on
                // the Intent.
                Bundle bundle = new Bundle();
                bundle.putString("pic_path", f.getPath());
                bundle.putSerializable("courseBookBean", courseBookBean);

                Intent intent1 = new Intent(WayActivity.this, CalibratePicActivity.class);
                intent1.putExtra("chaptersid", chaptersid);
                intent1.putExtra("courseId", courseId);
                intent1.putExtra("url", urll);
                intent1.putExtras(bundle);
                startActivity(intent1);

                // Closes this screen so that going back from calibration does not return here.
                finish();

                break;

            default:
                // Any request code other than the two above only shows this toast.
                showToast("请添加本地目录下的图片");
                break;
        }

    }

    /**
     * Sends the gallery image path with the chapter and course ids to calibration, then closes
     * this screen.
     */
    private void startNextActivity(String imgPath) {
        Bundle bundle = new Bundle();
        bundle.putString("pic_path", imgPath);

        Intent intent = new Intent(WayActivity.this, CalibratePicActivity.class);
        intent.putExtra("chaptersid", chaptersid);
        intent.putExtra("courseId", courseId);
        intent.putExtras(bundle);
        startActivity(intent);

        finish();
    }


    public void camera() {

        // Does nothing unless PermissionUtils reports that the camera can be used.
        if (PermissionUtils.cameraIsCanUse(this)) {

            numCamero = numCamero + 1;

            String status = Environment.getExternalStorageState();
            // Without mounted external storage the camera is not started and no message is shown.
            if (status.equals(Environment.MEDIA_MOUNTED)) {

                try {
                    // 指定保存图像存储卡
                    File filePath = FILE_PIC_SCREENSHOT;
                    if (!filePath.exists()) {
                        // mkdirs creates both nested photoapp folders if they are missing.
                        filePath.mkdirs();
                    }
                    // 本地生成临时文件名
                    localTempImageFileName = chaptersid + courseId + numCamero + String.valueOf((new Date())
                            .getTime()) + ".png";

                    Intent intent2 = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);

                    File f = new File(filePath, localTempImageFileName);
                    Uri u = Uri.fromFile(f);
                    intent2.putExtra("orientation", 0);
                    // EXTRA_OUTPUT tells the camera app to write the full image to this file, and
                    // that file is the one the FLAG_CHOOSE_PHONE branch reads back.
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT, u);
                    startActivityForResult(intent2, FLAG_CHOOSE_PHONE);

                } catch (ActivityNotFoundException e) {
                    // Only a missing camera app is caught; it is printed, and nothing else
                    // happens.
                    e.printStackTrace();
                }
            }
        }

    }
}
