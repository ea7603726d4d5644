/*
 * Pages through the header pictures of a daily sentence, one per audio-clip entry, each loaded
 * from that entry's image URL. instantiateItem inflates the page, attaches it to the container and
 * returns the view as the page key. isViewFromObject compares that key by identity, and
 * destroyItem detaches it. A tap opens DailyHeadImgShowActivity with all the entries and the
 * tapped position.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.DailyChapterDetailMp3ListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.DailyHeadImgShowActivity;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Header pager of the daily sentence: one picture per audio clip. A tap opens the pictures full
 * screen at that page.
 */
public class DailyHeadImgAdapter extends PagerAdapter {
    private Context context;
    private List<DailyChapterDetailMp3ListBean> list;

    public DailyHeadImgAdapter(Context context, List<DailyChapterDetailMp3ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.adapter_daily_headimg_show_layout, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        // getImg supplies a URL that the shared ImageLoader fetches with the application-wide
        // options.
        ImageLoader.getInstance().displayImage(list.get(position).getImg(), imageView, UApplications.imageOptions);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DailyHeadImgShowActivity.class);
                // putParcelableArrayListExtra takes an ArrayList of Parcelable, so the List field
                // is copied into one. That compiles only because the bean type implements
                // Parcelable.
                intent.putParcelableArrayListExtra("imageUrlList", new ArrayList<>(list));
                // position is final, so each page's listener keeps the index it was built for.
                intent.putExtra("currentItem", position);
                context.startActivity(intent);
            }
        });
        // The view must be attached before it is returned; the pager relies on instantiateItem
        // having added it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem attached and returned.
        container.removeView((View) object);
    }
}
