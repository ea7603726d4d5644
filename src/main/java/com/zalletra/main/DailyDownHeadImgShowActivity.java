/*
 * Full-screen image pager for files that were already downloaded. The image is loaded from each
 * entry's local path. getIntentDate receives the entries as a serialized Object array and builds
 * the loader options. intData then casts each element into lists, reads the start position and
 * attaches the adapter. Each page shows a zoomable image and a "n/total" counter, and a tap on the
 * image closes the activity. A single progress bar is shared by all pages.
 */
package com.zalletra.main;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalletra.base.BaseActivity;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.lib.photoview.PhotoViewAttacher;
import com.zalletra.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DailyDownHeadImgShowActivity extends BaseActivity {

    private ViewPager viewPager;
    private List<DailyDownloadOneDayFileGd> lists = new ArrayList<>();
    private int currentItem = 0;
    private DisplayImageOptions imageOptions;
    private ProgressBar pb_stu_jobs;
    /**
     * Raw array taken from the "imageUrlList" extra; each element must be a
     * DailyDownloadOneDayFileGd or the cast in intData throws.
     */
    private Object[] cobjs;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        cobjs = (Object[]) getIntent().getSerializableExtra("imageUrlList");
        // Images are cached in memory and on disk, decoded as RGB_565 and downsampled by a power
        // of two; separate placeholders cover loading, failure and an empty path.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_meiri_jiazaishibai)
                .showImageOnFail(R.drawable.tu_meiri_jiazaishibai)
                .showImageOnLoading(R.drawable.tu_meiri_jiazaizhong)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_daily_header_image_scale_show;
    }

    @Override
    protected void bindViews(){
        initView();
    }

    @Override
    protected void initViews(){

    }

    @Override
    protected void initListeners(){

    }

    @Override
    protected void intData() {
        super.intData();
        // Without the extra, no adapter is set and the pager stays empty.
        if (cobjs!=null){
            for (int i=0;i<cobjs.length;i++){
                DailyDownloadOneDayFileGd studentOpusList= (DailyDownloadOneDayFileGd) cobjs[i];
                lists.add(studentOpusList);
            }

            // Defaults to the first page; an index beyond the list is handled by ViewPager's
            // setCurrentItem.
            currentItem = getIntent().getIntExtra("currentItem", 0);

            viewPager.setAdapter(new ImageScaleAdapter());
            viewPager.setCurrentItem(currentItem);

        }
    }

    private void initView() {
        pb_stu_jobs= (ProgressBar) findViewById(R.id.pb_stu_jobs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    private class ImageScaleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new page view is inflated on each call; destroyItem removes it from the pager.
            View view = View.inflate(getApplicationContext(), R.layout.adapter_daily_headimage_select_show, null);
            final TextView tv_count= (TextView) view.findViewById(R.id.tv_count);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v2) {
                    finish();
                }
            });
            // The counter is one-based: position 2 in a list of 5 gives "3" followed by "/5", with
            // the second part at size 15.
            SpannableStringBuilder span = StringUtils.setDiverseSizeTxt(position + 1 + "", "/" + lists.size(), 15);
            tv_count.setVisibility(View.VISIBLE);
            tv_count.setText(span);
            ImageLoader.getInstance().displayImage("file://"+lists.get(position).getFilePath(), imageView, imageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                    // The bar is shared, and ViewPager also creates neighbouring pages, so it
                    // reflects whichever page's load event fired last.
                    pb_stu_jobs.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
                    // After the bitmap arrives, the attacher recomputes its zoom state for the new
                    // image size.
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
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
