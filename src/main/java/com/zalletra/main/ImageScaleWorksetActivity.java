/*
 * Shows a swipeable, zoomable gallery of one workset's images, along with its description, author
 * name, praise count and avatar, all taken from the AchieveWorksetBean passed under the "data"
 * extra. getIntentDate reads the bean and bindViews looks up the views. initListeners wires page
 * changes, and intData fills the image list, installs the adapter and builds the dot indicator;
 * intData relies on both earlier steps having run. The single list field feeds the adapter's page
 * count, the "n/total" counter and the indicator, so all three agree on the number of pages.
 */
package com.zalletra.main;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.AchieveWorksetBean;
import com.zalletra.controller.UApplications;
import com.zalletra.lib.photoview.PhotoViewAttacher;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageScaleWorksetActivity extends BaseActivity {

    private ProgressBar pb_stu_jobs;
    private ImageButton main_top_left;
    private ViewPager viewPager;
    /**
     * Image URLs copied out of the bean; it stays empty when no bean was passed, and then no
     * adapter is ever set.
     */
    private ArrayList<String> list = new ArrayList<>();
    private TextView tv_count;
    private TextView tv_desc;
    private TextView tv_name;
    private TextView tv_praisenum;
    private CircleImageView image_head;
    private AchieveWorksetBean achieveWorksetBean;
    private RadioGroup radio_group_indicator;
    private LinearLayout ll_bottom_achieve;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Null when the extra is absent; intData checks for that before touching any of the bean's
        // fields.
        achieveWorksetBean = (AchieveWorksetBean) getIntent().getSerializableExtra("data");
    }
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_image_workset;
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
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_praisenum = (TextView) findViewById(R.id.tv_praisenum);
        image_head = (CircleImageView) findViewById(R.id.image_head);
        ll_bottom_achieve = (LinearLayout) findViewById(R.id.ll_bottom_achieve);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pb_stu_jobs = (ProgressBar) findViewById(R.id.pb_stu_jobs);
        tv_count = (TextView) findViewById(R.id.tv_count);
        radio_group_indicator = (RadioGroup) findViewById(R.id.radio_group_indicator);
    }

    @Override
    protected void initViews() {

    }
    float x1 =0;
    float x2 =0;
    float y1 = 0;
    float y2 = 0;

    @Override
    protected void initListeners() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Works only because setPagerIndicator gives each radio button its page index as
                // id, so selecting page 2 checks the button whose id is 2.
                radio_group_indicator.check(position);
                // The counter is one-based: position 0 of five images shows "1/5".
                tv_count.setText(position + 1 + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void intData() {
        super.intData();
        if (achieveWorksetBean != null) {
            // Copies the bean's image URLs in order, so page i shows getImgList().get(i);
            // getImgList() must not return null here.
            for (int i = 0; i < achieveWorksetBean.getImgList().size(); i++) {
                list.add(achieveWorksetBean.getImgList().get(i));
            }
            // The start page defaults to 0. The counter is written directly so it is right even if
            // no page-change callback fires for the opening page.
            int currentItem = getIntent().getIntExtra("currentItem", 0);
            viewPager.setAdapter(new ImageScaleAdapter());
            viewPager.setCurrentItem(currentItem);
            tv_count.setText(currentItem + 1 + "/" + list.size());
            tv_desc.setText(achieveWorksetBean.getDesc());
            // Lets a description longer than the view's height be scrolled inside the TextView.
            tv_desc.setMovementMethod(ScrollingMovementMethod.getInstance());
            tv_name.setText(achieveWorksetBean.getName());
            tv_praisenum.setText(achieveWorksetBean.getPraiseNum()+"");
            // Runs after setCurrentItem because setPagerIndicator reads viewPager.getCurrentItem()
            // to decide which dot starts checked.
            setPagerIndicator(list, radio_group_indicator, getLayoutInflater());
            ImageLoader.getInstance().displayImage(achieveWorksetBean.getIcon(), image_head, UApplications.imageOptions);
        }
    }

    /**
     * Rebuilds the indicator from scratch with one radio button per model. It does nothing when
     * the group is null and adds no buttons when the inflater is null.
     */
    private void setPagerIndicator(List<String> models, RadioGroup group, LayoutInflater minflater) {
        if (group != null) {
            group.removeAllViews();
            for (int i = 0; i < models.size() && minflater != null; i++) {
                RadioButton btn = (RadioButton) minflater.inflate(R.layout.radio_btn_indicator, null);
                // The id equals the page index; onPageSelected depends on this to check the
                // matching dot.
                btn.setId(i);
                int imgWidth_height;
                // The dot size is in raw pixels: 10 on a tablet, 20 otherwise.
                if (Utils.isPad(context)) {
                    imgWidth_height = 10;
                } else {
                    imgWidth_height = 20;
                }
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(imgWidth_height, imgWidth_height);
                // On a phone this gives a 20x20 dot with a left margin of 10 and top, right and
                // bottom margins of 20.
                params.setMargins(imgWidth_height / 2, imgWidth_height, imgWidth_height, imgWidth_height);
                group.addView(btn, params);

                if (i == viewPager.getCurrentItem()) {
                    btn.setChecked(true);
                }
            }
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
     * Pages are built on demand from list. Each page's root view is also its key object, which is
     * why isViewFromObject is a plain identity check.
     */
    private class ImageScaleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh view is inflated for every page. It is added to the container and handed
            // back so destroyItem can remove the same object later.
            View view = View.inflate(getApplicationContext(), R.layout.adapter_image_scale_new, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
            ImageLoader.getInstance().displayImage(list.get(position), imageView, UApplications.imageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // One progress bar is shared by every page. The ViewPager also builds
                    // neighbouring pages, so the bar shows whichever load reported last.
                    pb_stu_jobs.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    pb_stu_jobs.setVisibility(View.INVISIBLE);
                    // Called once the bitmap is in place so the zoom attacher works from the image
                    // that has just been loaded.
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
            // Removes the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause so the analytics service can record the time spent on
        // this screen.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
