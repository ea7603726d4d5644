/*
 * Shows one image across the whole window from the "url" extra and closes when it is tapped.
 * onCreate picks the orientation from the "landscape" extra before inflating the layout and binds
 * the view. getIntentData then reads the url and hands off to initData, which loads the image into
 * the bound ImageView with Universal Image Loader.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * @desc : 显示大的图片
 */

public class ShowBigPicActivity extends Activity {
    private String url;
    @BindView(R.id.iv)
    ImageView iv;
    private int landscape = 0;//0横屏 1竖屏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than 1, including a missing extra that defaults to 0, takes the
        // landscape, fullscreen branch.
        landscape = getIntent().getIntExtra("landscape", 0);
        if (landscape ==1){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置屏幕方向为横向
            // The fullscreen flag is set before setContentView, so the window is laid out without
            // the status bar from the start.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        }
        setContentView(R.layout.alert_layout_show_bigpic);
        // Binding must follow setContentView because it looks up R.id.iv in the inflated layout.
        ButterKnife.bind(this);
        //设置自定义的布局,全屏显示
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        getIntentData();
    }

    private void getIntentData() {
        url = getIntent().getStringExtra("url");

        initData();
    }

    private void initData() {
        // A null or empty url shows the gray placeholder through showImageForEmptyUri, and the
        // same drawable covers loading and failure. IN_SAMPLE_INT with RGB_565 decodes a
        // subsampled bitmap at 2 bytes per pixel to save memory.
        DisplayImageOptions    options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray).cacheOnDisc(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        ImageLoader.getInstance().displayImage(url, iv, options);
    }

    @OnClick(R.id.iv)
    public void onViewClicked(View view) {
        finish();
    }
}
