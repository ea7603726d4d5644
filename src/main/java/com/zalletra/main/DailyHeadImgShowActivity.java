/*
 * Full-screen pager for the day's header images, built on AppCompatActivity and not on the shared
 * base class. onCreate sets the fullscreen flag and the layout, then calls getIntentDate,
 * bindViews, initViews, initListeners and intData in that order. getIntentDate reads a parcelable
 * list of image beans, a display type and the loader options. Each page loads the bean's image URL
 * into a zoomable view with a "n/total" counter, and tapping the image finishes the activity. Type
 * 1 hides the page's background layout.
 */
package com.zalletra.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalletra.beanNew.DailyChapterDetailMp3ListBean;
import com.zalletra.lib.photoview.PhotoViewAttacher;
import com.zalletra.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日首图
 */
public class DailyHeadImgShowActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private List<DailyChapterDetailMp3ListBean> lists = new ArrayList<>();
    private int currentItem = 0;
    private DisplayImageOptions imageOptions;
    private ProgressBar pb_stu_jobs;
    private Object[] cobjs;
    /**
     * Display variant from the "type" extra, defaulting to 0; only the value 1 hides rl_bg on each
     * page.
     */
    private int type = 0;

    protected void getIntentDate() {
        // The list is replaced by the parcelable extra, which may be null; intData then skips the
        // adapter.
        lists = getIntent().getParcelableArrayListExtra("imageUrlList");
        type = getIntent().getIntExtra("type", 0);
        // ImageScaleType.NONE keeps the full decoded size, which suits zooming; the bitmaps are
        // RGB_565 and cached in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.NONE)
                .showImageForEmptyUri(R.drawable.tu_meiri_jiazaishibai)
                .showImageOnFail(R.drawable.tu_meiri_jiazaishibai)
                .showImageOnLoading(R.drawable.tu_meiri_jiazaizhong)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so that the window starts without a
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_daily_header_image_scale_show);
        // getIntentDate must run before intData, which reads the list and options it fills, and
        // bindViews must find viewPager first.
        getIntentDate();
        bindViews();
        initViews();
        initListeners();
        intData();
    }

    protected void bindViews() {
        initView();
    }

    protected void initViews() {

    }

    protected void initListeners() {

    }

    protected void intData() {
        if (lists != null) {
            // Defaults to the first page; the adapter's count follows lists.size().
            currentItem = getIntent().getIntExtra("currentItem", 0);
            viewPager.setAdapter(new ImageScaleAdapter());
            viewPager.setCurrentItem(currentItem);
        }
    }

    private void initView() {
        pb_stu_jobs = (ProgressBar) findViewById(R.id.pb_stu_jobs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    private class ImageScaleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates its own view; destroyItem takes it off the container again.
            View view = View.inflate(getApplicationContext(), R.layout.adapter_daily_headimage_select_show, null);
            final TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
            final RelativeLayout rl_bg= (RelativeLayout) view.findViewById(R.id.rl_bg);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v2) {
                    finish();
                }
            });
            // One-based counter: position 0 of 4 shows "1" followed by "/4", with the second part
            // at size 15.
            SpannableStringBuilder span = StringUtils.setDiverseSizeTxt(position + 1 + "", "/" + lists.size(), 15);
            // Type 1 hides rl_bg and any other type shows it, so a reused layout never keeps the
            // wrong state.
            if(type==1){
                rl_bg.setVisibility(View.GONE);
            }else {
                rl_bg.setVisibility(View.VISIBLE);
            }


            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(span);
            // getImg is passed directly to ImageLoader, so it must be a URI the loader
            // understands; the empty-URI placeholder covers a missing one.
            ImageLoader.getInstance().displayImage(lists.get(position).getImg(), imageView, imageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                    // The single progress bar is shared across pages, so concurrent neighbour
                    // loads switch it back and forth.
                    pb_stu_jobs.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
                    // Refreshes the attacher's zoom state once the bitmap is in place.
                    attacher.update();
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
