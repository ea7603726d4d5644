/*
 * Feeds a ViewPager with one page per image URL. Each page is inflated from
 * adapter_daily_headimg_show_layout and filled by Universal Image Loader. instantiateItem returns
 * the page view itself as the key, which is why isViewFromObject compares by identity and
 * destroyItem removes that same view. Tapping an image hands the whole URL list and the tapped
 * position to GotoShowImgInterface when one is set.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class WriteSysBTypeTeacherJobGridViewAdapter extends PagerAdapter  {
    /**
     * The initial empty list is replaced by the constructor's argument, which is kept by
     * reference.
     */
    private List<String> list = new ArrayList<>();
    private Context context;
    private DisplayImageOptions imageOptions;

    public WriteSysBTypeTeacherJobGridViewAdapter(Context context,List<String> list) {
        this.context = context;
        this.list = list;
        // One options object shared by all pages. It caches in memory and on disk, subsamples by
        // an integer factor, and decodes to RGB_565 at 2 bytes per pixel. It also shows
        // placeholders while loading, on failure and for an empty URI.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_meiri_jiazaishibai)
                .showImageOnFail(R.drawable.tu_meiri_jiazaishibai)
                .showImageOnLoading(R.drawable.tu_meiri_jiazaizhong)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    private GotoShowImgInterface gotoShowImgInterface;
    public void setGotoShowImgInterface(GotoShowImgInterface gotoShowImgInterface) {
        this.gotoShowImgInterface = gotoShowImgInterface;
    }

    @Override
    public int getCount() {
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
        Log.e("imgHead",list.get(position));
        ImageLoader.getInstance().displayImage(list.get(position), imageView,imageOptions);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Uses the final position captured when the page was created, which is the image's
               // index in list.
               gotoImgShow(position);
            }
        });

        // PagerAdapter leaves attaching the page to instantiateItem, so the view must be added
        // here before it is returned.
        container.addView(view);
        return view;

    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    private void gotoImgShow(int pos){
        // Taps are ignored until a callback is registered.
        if(gotoShowImgInterface!=null){
            gotoShowImgInterface.setIsGotoImg(list,pos);
        }
    }
    public interface GotoShowImgInterface{
        void setIsGotoImg(List<String> list, int pos);
    }
}
