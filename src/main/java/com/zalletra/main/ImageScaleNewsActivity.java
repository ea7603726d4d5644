/*
 * Shows a swipeable, zoomable gallery of images with captions. getIntentDate reads an object array
 * from the "xinwendata" extra. When that array exists, intData copies it into list, attaches the
 * adapter and jumps to the "currentItem" extra, which defaults to 0. The adapter builds each page
 * from list: a position counter, the caption text, and the image loaded through the shared
 * ImageLoader with a PhotoViewAttacher for zooming, refreshed once the bitmap arrives.
 */
package com.zalletra.main;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalletra.base.BaseActivity;
import com.zalletra.bean.ImageListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.lib.photoview.PhotoViewAttacher;

import java.util.ArrayList;

public class ImageScaleNewsActivity extends BaseActivity {

    private ArrayList<ImageListBean> list = new ArrayList<>();
    /**
     * Raw array from the intent. intData casts each element to ImageListBean, so an element of
     * another type throws ClassCastException there. It is null when the extra is missing.
     */
    private Object cobjs[];

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        cobjs = (Object[]) getIntent().getSerializableExtra("xinwendata");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_image_scale;
    }

    private ImageButton main_top_left;
    private ViewPager viewPager;
    private ProgressBar pb_stu_jobs;

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pb_stu_jobs = (ProgressBar) findViewById(R.id.pb_stu_jobs);

    }

    @Override
    protected void initViews() {

    }


    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void intData() {
        super.intData();
        // Without the extra no adapter is set, so the pager stays empty and only the back button
        // works.
        if (cobjs != null) {
            for (int i = 0; i < cobjs.length; i++) {
                ImageListBean studentOpusList = (ImageListBean) cobjs[i];
                list.add(studentOpusList);
            }
            int currentItem = getIntent().getIntExtra("currentItem", 0);
            // The adapter is set first so setCurrentItem has pages to choose from; ViewPager
            // clamps an out-of-range index to the first or last page.
            viewPager.setAdapter(new ImageScaleAdapter());
            viewPager.setCurrentItem(currentItem);
        }
    }

    private class ImageScaleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its own root view, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and attached to the container further down.
            View view = View.inflate(getApplicationContext(), R.layout.adapter_image_scale_news, null);
            RelativeLayout rl_moocShow = (RelativeLayout) view.findViewById(R.id.rl_moocShow);
            TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
            rl_moocShow.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            TextView tv_moocBookName = (TextView) view.findViewById(R.id.tv_news_content);
            // Wraps the image view for pinch-zoom; it is final because the load listener calls
            // update on it.
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            tv_count.setVisibility(View.VISIBLE);
            // Integer addition runs before the string concatenation, so position 0 of 5 images
            // shows "1/5", not "01/5".
            tv_count.setText(position + 1 + "/" + list.size());
            tv_moocBookName.setText(list.get(position).getNewsImageContent());
            ImageLoader.getInstance().displayImage(list.get(position).getNewsImageUrl(), imageView, UApplications.imageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // One progress bar is shared by all pages, and the pager also builds
                    // neighbouring pages. Its visibility therefore follows whichever load last
                    // started, completed or failed.
                    pb_stu_jobs.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
                    // The attacher is updated after the bitmap is set so its zoom bounds follow
                    // the new image size.
                    attacher.update();
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking for this screen, paired with StatService.onPause in onPause.
        StatService.onResume(ImageScaleNewsActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(ImageScaleNewsActivity.this);
    }

}
