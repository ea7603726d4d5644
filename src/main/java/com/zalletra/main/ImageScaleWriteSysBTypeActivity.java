/*
 * Shows a swipeable, zoomable viewer for a list of image URLs passed under the "imageUrl1" extra.
 * It opens at the "currentItem" index and keeps an "n/total" counter. When fromType is "121", a
 * download action appears that logs a click event carrying correct_id and then downloads the image
 * on screen. currentItem is shared by intData, the page listener and the download handler, so a
 * download uses the page last set by either of the first two. getIntentDate must run before
 * bindViews and intData, which read the fields it fills.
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

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalletra.base.BaseActivity;
import com.zalletra.controller.UApplications;
import com.zalletra.lib.photoview.PhotoViewAttacher;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogCollectUtils;

import java.util.ArrayList;

public class ImageScaleWriteSysBTypeActivity extends BaseActivity {
    private ProgressBar pb_stu_jobs;
    private ImageButton main_top_left;
    private ViewPager viewPager;
    /**
     * Replaced by the intent's list in getIntentDate and becomes null if that extra is missing. In
     * that case intData sets no adapter and the download handler does nothing.
     */
    private ArrayList<String> list1 = new ArrayList<>();
    private TextView tv_count;

    private TextView tv_download;
    private String fromType;
    private String correct_id;
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_image_scale;
    }
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        list1 = getIntent().getStringArrayListExtra("imageUrl1");
        fromType = getIntent().getStringExtra("fromType");
        correct_id = getIntent().getStringExtra("correct_id");
    }
    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pb_stu_jobs = (ProgressBar) findViewById(R.id.pb_stu_jobs);
        tv_count = (TextView) findViewById(R.id.tv_count);
        // The counter is forced visible here regardless of its visibility in the layout.
        tv_count.setVisibility(View.VISIBLE);
        tv_download = (TextView) findViewById(R.id.tv_download);
        if(fromType!=null){
            // Only fromType "121" shows the download action; null or any other value leaves it as
            // the layout defines it.
            if("121".equals(fromType)){
                tv_download.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    protected void initViews() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page for the download handler and updates the one-based counter, so
                // page 0 of 4 shows "1/4".
                currentItem = position;
                tv_count.setText(position + 1 + "/" + list1.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a missing or empty list, so list1.get(currentItem) below never
                // runs on an empty list.
                if(list1!=null&&list1.size()>0){

                    // The event is a list of "key:value" strings sent under the "zw1t1_correct"
                    // tag before the download starts; correct_id appears as "null" if the extra
                    // was absent.
                    ArrayList<String> list=new ArrayList<String>();
                    list.add("pt:作文一对一精批细改");
                    list.add("event_type:study");
                    list.add("bhv_type:click");
                    list.add("bhv_name:旁批预览中下载");
                    list.add("correct_id:"+correct_id);
                    LogCollectUtils.putClientToService(getApplicationContext(), "zw1t1_correct", list);

                    // Downloads the URL of the page currently shown.
                    FileUtil.downFile(context,list1.get(currentItem),null);
                }
            }
        });
    }
    @Override
    protected void initListeners() {

    }
    /**
     * Index of the visible page: seeded from the intent in intData and then kept current by
     * onPageSelected.
     */
    private int currentItem;
    @Override
    protected void intData() {
        super.intData();
        if (list1 != null) {
            // Defaults to the first page when no index was passed.
            currentItem = getIntent().getIntExtra("currentItem", 0);
            viewPager.setAdapter(new ImageScaleAdapter1());
            viewPager.setCurrentItem(currentItem);
            tv_count.setText(currentItem + 1 + "/" + list1.size());
        }

    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Same pattern as a standard PagerAdapter: each page's root view doubles as its key, and it is
     * added in instantiateItem and removed in destroyItem.
     */
    private class ImageScaleAdapter1 extends PagerAdapter {

        @Override
        public int getCount() {
            return list1.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(getApplicationContext(), R.layout.adapter_image_scale11, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            ImageLoader.getInstance().displayImage(list1.get(position), imageView, UApplications.imageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // The single progress bar is shared by all pages, including the neighbours the
                    // ViewPager builds ahead of time.
                    pb_stu_jobs.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
                    // Refreshes the zoom attacher once the loaded bitmap is in the ImageView.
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
            container.removeView((View) object);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause for page-time statistics.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
