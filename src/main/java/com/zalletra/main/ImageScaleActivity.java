/*
 * Shows a list of image addresses as a swipeable, zoomable pager with a "current/total" counter.
 * getIntentDate fills the shared list from the intent: first the cover images of the works in
 * "imageUrl", then the addresses in "imageUrl1". intData then attaches the adapter, which reads
 * that same list for the page count and for each page's image. Each page loads its image through
 * Universal Image Loader into a view that PhotoViewAttacher makes zoomable. All pages share one
 * progress bar.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseStudentOpusListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.lib.photoview.PhotoViewAttacher;

import java.util.ArrayList;

/**
 * Full-screen, zoomable pager of images. Takes either the student works of a book ("imageUrl",
 * an Object[] of ResponseStudentOpusListBean) or plain image addresses ("imageUrl1").
 */
public class ImageScaleActivity extends BaseActivity {
    private ProgressBar pb_stu_jobs;
    private ImageButton main_top_left;
    protected ViewPager viewPager;
    private TextView tv_count;
    /**
     * Filled once in getIntentDate and read by both the adapter and the counter. It must not
     * change after the adapter is set, because the pager is never told about changes.
     */
    protected ArrayList<String> list = new ArrayList<>();

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_image_scale;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Each element is cast to ResponseStudentOpusListBean, so the array may hold only those.
        // The cover image address of each one becomes one page.
        Object[] cobjs = (Object[]) getIntent().getSerializableExtra("imageUrl");
        if (cobjs != null) {
            for (Object o : cobjs) {
                list.add(((ResponseStudentOpusListBean) o).getMoocCoverImage());
            }
        }
        // Addresses from imageUrl1 go after the works: 2 works and 3 addresses give 5 pages, with
        // the works first.
        ArrayList<String> list1 = getIntent().getStringArrayListExtra("imageUrl1");
        if (list1 != null) {
            list.addAll(list1);
        }
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pb_stu_jobs = (ProgressBar) findViewById(R.id.pb_stu_jobs);
        tv_count = (TextView) findViewById(R.id.tv_count);
    }

    @Override
    protected void initViews() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position + 1 is added as numbers before the text is joined, so page index 2 of 5
                // shows "3/5".
                tv_count.setText(position + 1 + "/" + list.size());
            }
        });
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
        viewPager.setAdapter(new ImageScaleAdapter());
        // onPageSelected does not fire for the first page, so the counter is set here. With an
        // empty list it keeps the layout's own text.
        if (list.size() > 0) {
            tv_count.setText(1 + "/" + list.size());
        }
    }

    private class ImageScaleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object that instantiateItem returns is the page's own root view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(getApplicationContext(), R.layout.adapter_image_scale11, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            // The attacher adds zoom and pan to the ImageView. Calling update() after the load
            // refits it to the new image's size.
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            ImageLoader.getInstance().displayImage(list.get(position), imageView, UApplications.imageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // All pages share this bar, and the pager also builds the neighbouring pages,
                    // so whichever load reports last sets its visibility.
                    pb_stu_jobs.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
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
            // Removing the view undoes the addView in instantiateItem.
            container.removeView((View) object);
        }
    }
}
