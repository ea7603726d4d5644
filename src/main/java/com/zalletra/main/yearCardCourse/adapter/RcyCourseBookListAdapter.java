/*
 * Binds the user's book list: cover image, book name, a challenge progress line with a matching
 * icon, a finished badge and an evaluation mark. A row whose adapter position equals the data size
 * shows only the add badge instead of book content. The challenge counts arrive as strings and are
 * compared as text, not as numbers.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.beanNew.RcyMyCourseBookBean;
import com.zalletra.main.R;

import java.util.List;

public class RcyCourseBookListAdapter extends BaseQuickAdapter<RcyMyCourseBookBean.DataBean.MyBookListBean, BaseViewHolder> {

    /**
     * Loading, empty-URI and failure states all show the same placeholder. Images are cached in
     * memory and on disk, drawn with rounded corners of radius 8 pixels and decoded as RGB_565,
     * which drops alpha to halve memory per pixel.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
            .showImageOnFail(R.drawable.tu_choice_placeholder)
            .showImageOnLoading(R.drawable.tu_choice_placeholder)
            .cacheOnDisc(true)//启用外存缓存
            .displayer(new RoundedBitmapDisplayer(8))//设置圆角
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public RcyCourseBookListAdapter(@Nullable List<RcyMyCourseBookBean.DataBean.MyBookListBean> data) {
        super(R.layout.item_rcy_course_book_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyMyCourseBookBean.DataBean.MyBookListBean item) {
        RelativeLayout rl_nomal = helper.getView(R.id.rl_nomal);
        ImageView badge_add = helper.getView(R.id.badge_add);
        ImageView iv_type = helper.getView(R.id.iv_type);
        ImageView iv_finish = helper.getView(R.id.iv_finish);
        ImageView iv_cepin = helper.getView(R.id.iv_cepin);
        ImageView iv_book_conver = helper.getView(R.id.iv_book_conver);
        int adapterPosition = helper.getAdapterPosition();
        // With three books, only a holder at position 3 takes this branch. rl_nomal goes INVISIBLE
        // rather than GONE, so it keeps its space and the cell keeps its size.
        if (adapterPosition == mData.size()) {
            //添加课本
            badge_add.setVisibility(View.VISIBLE);
            rl_nomal.setVisibility(View.INVISIBLE);

        } else {
            badge_add.setVisibility(View.INVISIBLE);
            rl_nomal.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_book_name, item.getBookName());
            ImageLoader.getInstance().displayImage(item.getCoverImage(), iv_book_conver, imageOptions);
            //未完成挑战
            if (item.getFinishChallengeNum().equals("0")) {
                // With no finished challenges, an unfinished count of "0" gives the not-started
                // text, while "3" gives the text counting 3 unfinished; both cases use the tz2
                // icon and hide the finish badge.
                if ("0".equals(item.getUnfinishChallengeNum())) {
                    helper.setText(R.id.tv_change_num, "暂未开始");
                    iv_finish.setVisibility(View.GONE);
                    iv_type.setImageResource(R.drawable.ic_nianka_main_tz2);

                } else {
                    helper.setText(R.id.tv_change_num, "" + "未完成" + item.getUnfinishChallengeNum() + "个挑战");
                    iv_finish.setVisibility(View.GONE);
                    iv_type.setImageResource(R.drawable.ic_nianka_main_tz2);
                }
            } else {
                // Compared as strings: "4" finished of "4" gives the all-done text, the tz3 icon
                // and the finish badge, while "2" of "5" gives the text counting 2 finished, with
                // the tz1 icon.
                if (item.getFinishChallengeNum().equals(item.getChallengeNum())) {
                    helper.setText(R.id.tv_change_num, "已完成全部挑战");
                    iv_type.setImageResource(R.drawable.ic_nianka_main_tz3);
                    iv_finish.setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.tv_change_num, "已完成" + item.getFinishChallengeNum() + "个挑战");
                    iv_type.setImageResource(R.drawable.ic_nianka_main_tz1);
                    iv_finish.setVisibility(View.GONE);

                }
            }
            // Only "1" shows the evaluation mark; null or any other value hides it.
            if ("1".equals(item.getIsEvaluate())) {
                iv_cepin.setVisibility(View.VISIBLE);
            } else {
                iv_cepin.setVisibility(View.GONE);
            }

        }

    }
}
