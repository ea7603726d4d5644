/*
 * Binds invite-friend image entries into a list, loading each entry's small image through the
 * shared ImageLoader and showing a marker view only on the row whose adapter position equals the
 * selected index. Callers move the selection with setCurrentPosition, which rebinds every row so
 * the old marker hides and the new one shows.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.beanNew.RcyInviteFriendBean;
import com.zalletra.main.R;

import java.util.List;

public class RcyInviteFriendListAdapter extends BaseQuickAdapter<RcyInviteFriendBean.DataBean.ImgListBean, BaseViewHolder> {
    /**
     * Selected adapter position; it starts at 0, so the first row is marked before any call to
     * setCurrentPosition.
     */
    private int mCurrentPosition = 0;
    /**
     * One placeholder drawable covers an empty URI, a failed load and loading. Images are cached
     * in memory and on disk, decoded as RGB_565 and drawn with 6-pixel rounded corners.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.drawable.icon_adjust_filter_highlight) // 路径为null时走的图片
            .showImageOnFail(R.drawable.icon_adjust_filter_highlight) // 图片加载失败时走的图片
            .showImageOnLoading(R.drawable.icon_adjust_filter_highlight)// 图片加载等待时走的图片
            .cacheOnDisc(true) //开启硬盘缓存
            .displayer(new RoundedBitmapDisplayer(6))
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public RcyInviteFriendListAdapter(@Nullable List<RcyInviteFriendBean.DataBean.ImgListBean> data) {
        super(R.layout.item_rcy_invite_friend_list, data);
    }

    public void setCurrentPosition(int pos){
        mCurrentPosition=pos;
        // A full refresh is needed because both the previously marked row and the newly selected
        // one must rebind.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyInviteFriendBean.DataBean.ImgListBean item) {
        ImageView iv_type=helper.getView(R.id.iv_type);
        ImageView image=helper.getView(R.id.image);
        // Unselected rows use GONE rather than INVISIBLE, so their marker takes no space.
        if(helper.getAdapterPosition()==mCurrentPosition)
            iv_type.setVisibility(View.VISIBLE);
        else
            iv_type.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(
                item.getSmallImgUrl(), image, imageOptions);
    }
}
