/*
 * Lets the user get a photo either from the system gallery or from the camera, then passes its
 * file path to CalibratePicActivity_Tow along with the "depict" string list received from the
 * starting intent. getIntentDate reads the incoming extras, and bindViews routes clicks on five
 * views to onClick, which starts gallery() or camera() for a result. onActivityResult turns the
 * returned image into a filesystem path and forwards it through startNextActivity or an equivalent
 * intent. The camera branch depends on the static localTempImageFileName set in camera() before
 * the capture result arrives, so those two calls must happen in that order.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WayActivity_Tow extends BaseActivity {

    private TextView tv_zhangxiang, tv_xiangce;
    /**
     * Request codes given to startActivityForResult; onActivityResult switches on them to tell a
     * gallery pick (1) from a camera capture (2).
     */
    public static final int FLAG_CHOOSE_IMG = 1;// 相册
    public static final int FLAG_CHOOSE_PHONE = 2;// 拍照
    private ImageView iv_xj, iv_bd, back_but;
    public static final String IMAGE_PATH = "zalletra";// 图片缓存路径
    /**
     * Resolved once when the class loads, so it is not recomputed if storage is mounted later;
     * FILE_LOCAL and FILE_PIC_SCREENSHOT are built on it.
     */
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    /**
     * Nests IMAGE_PATH twice: for an external root R this is R/zalletra/zalletra, one level
     * below the directory FileCache returns.
     */
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL, IMAGE_PATH);
    /**
     * Static so the name chosen in camera() is still there when the capture result comes back; it
     * holds only the latest capture's name, a millisecond timestamp followed by .png.
     */
    private static String localTempImageFileName = "";
    private String IMAGE_FILE_LOCATION ;

    /**
     * Comes from the starting intent; only whether it is null is checked, to decide where the back
     * button leads.
     */
    private String mCurrentPicPath;//图片路径

    /**
     * Per-picture descriptions passed on unchanged to the next screen; getIntentDate replaces this
     * list with the extra, which is null when the extra is absent.
     */
    List<String> depict=new ArrayList<String>();

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        depict=getIntent().getStringArrayListExtra("depict");
        mCurrentPicPath=getIntent().getStringExtra("mCurrentPicPath");

    }

    @Override
    protected int getContentViewResId() {
        // Built here instead of in a field initializer because FileCache needs the activity as its
        // Context.
        IMAGE_FILE_LOCATION = "file://"
                + FileCache(this);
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
     * Returns the external zalletra directory only when external storage is mounted, otherwise
     * the app's internal cache directory.
     */
    private String FileCache(Context context) {
        File cacheDir = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), IMAGE_PATH);
        } else {
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getPath();
    }
    private void init() {

    }

    // 点击事件
    public void onClick(View v) {
        // Two views open the camera and two open the gallery; the top-left button and any other id
        // finish the activity.
        switch (v.getId()) {
            case R.id.tv_zhangxiang:
                camera();
                break;
            case R.id.iv_xj:// 相机
                camera();
                break;
            case R.id.tv_xiangce:
                gallery();
                break;
            case R.id.iv_bd:// 相册
                gallery();
                break;
            case R.id.main_top_left:
                // When a picture path was passed in, back opens SubmitActivity_Tow before
                // finishing instead of just closing.
                if(mCurrentPicPath!=null){
                    Intent intent = new Intent(WayActivity_Tow.this, SubmitActivity_Tow.class);
                    startActivity(intent);
                    finish();
                }else{
                    finish();
                }
                break;
            default:
                finish();
                break;
        }
    }

    // 打开相册
    public void gallery() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);// Pick an item from the data
            intent.setType("image/*");// 从所有图片中进行选择
            startActivityForResult(intent, FLAG_CHOOSE_IMG);
        } catch (Exception e) {
            showToast("没有找到相册");
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FLAG_CHOOSE_IMG:// 从相册选取了图片
                if (resultCode == Activity.RESULT_OK) {
                    // The returned URI is resolved to a filesystem path through its MediaStore
                    // DATA column; the raw URI path is used only when the query returns no cursor
                    // at all.
                    Uri uri = data.getData();
                    String imgPath = uri.getPath();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = this.getContentResolver().query(uri, proj, null, null, null);//Order is ignored
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            imgPath = cursor.getString(column_index);
                            if (cursor != null) {
                                cursor.close();
                            }
                            if (imgPath != null) {
                                startNextActivity(imgPath);
                            }
                        } else {
                            cursor.close();
                        }
                    } else {
                        if (imgPath != null) {
                            startNextActivity(imgPath);
                        }
                    }
                }
                break;
            case FLAG_CHOOSE_PHONE:// 拍照返回
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                // Rebuilds the file the camera was told to write, from FILE_PIC_SCREENSHOT and the
                // name stored by camera(); its existence is not checked.
                File file = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
                Intent intent = null;
                Bundle bundle = new Bundle();
                bundle.putString("pic_path", file.getPath());
                intent = new Intent(WayActivity_Tow.this, CalibratePicActivity_Tow.class);
                bundle.putStringArrayList("depict", (ArrayList<String>) depict);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            default:
                showToast("请添加本地目录下的图片");
                break;
        }


    }

    /**
     * Sends the path as "pic_path" and the descriptions as "depict" to CalibratePicActivity_Tow,
     * then finishes so back skips this screen.
     */
    private void startNextActivity(String imgPath) {
        Bundle bundle = new Bundle();
        bundle.putString("pic_path", imgPath);
        bundle.putStringArrayList("depict", (ArrayList<String>) depict);

        Intent intent = new Intent(WayActivity_Tow.this, CalibratePicActivity_Tow.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    // 打开相机
    public void camera() {
        // Does nothing unless external storage is mounted, since the capture target lies under
        // FILE_PIC_SCREENSHOT there.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            try {
                File filePath = FILE_PIC_SCREENSHOT;
                if (!filePath.exists()) {
                    filePath.mkdirs();
                }
                // A millisecond timestamp gives each capture a distinct name, which
                // onActivityResult later reads from the static field.
                localTempImageFileName = String.valueOf((new Date())
                        .getTime()) + ".png";
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(filePath, localTempImageFileName);
                Uri imgUri = Uri.fromFile(file);
                intent.putExtra("orientation", 0);
                // EXTRA_OUTPUT asks the camera app to write the full-size image into this file
                // rather than return a thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                startActivityForResult(intent, FLAG_CHOOSE_PHONE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
