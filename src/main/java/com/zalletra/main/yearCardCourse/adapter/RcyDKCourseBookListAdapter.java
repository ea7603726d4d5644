/*
 * Binds one book per row: its name, a rounded cover loaded by Universal Image Loader, a challenge
 * progress line, an expiry overlay and an evaluation badge. The constructor picks the tablet or
 * phone layout once, from Utils.isPad.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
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
import com.zalletra.beanNew.RcyDKCourseOneBookBean;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

import java.util.List;

public class RcyDKCourseBookListAdapter extends BaseQuickAdapter<RcyDKCourseOneBookBean,BaseViewHolder> {

    /**
     * Shared loader options: a placeholder for empty URIs, failures and loading, memory and disk
     * caching, corners rounded with radius 8, and RGB_565 bitmaps, which use half the memory per
     * pixel of ARGB_8888.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
            .showImageOnFail(R.drawable.tu_choice_placeholder)
            .showImageOnLoading(R.drawable.tu_choice_placeholder).cacheOnDisc(true)
            .displayer(new RoundedBitmapDisplayer(8))
            .bitmapConfig(Bitmap.Config.RGB_565).build();
    public RcyDKCourseBookListAdapter( @Nullable List<RcyDKCourseOneBookBean> data, Context context) {
        super(Utils.isPad(context)?R.layout.item_rcy_dk_course_book_list_pad:R.layout.item_rcy_dk_course_book_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RcyDKCourseOneBookBean item) {
        ImageView iv_book_conver = helper.getView(R.id.iv_book_conver);
        ImageView iv_cepin = helper.getView(R.id.iv_cepin);

        helper.setText(R.id.tv_book_name,item.getBookName());
        ImageLoader.getInstance().displayImage(item.getCoverImage(), iv_book_conver, imageOptions);

        // The total and unfinished counts must be decimal strings, or parseInt throws
        // NumberFormatException.
        int changeNum = Integer.parseInt(item.getChallengeNum());
        int dnum = Integer.parseInt(item.getUnfinishChallengeNum());

        // When nothing is finished, the label reads not started if nothing is unfinished either.
        // It lists the total and unfinished counts if every task is unfinished, and otherwise adds
        // a not-started count. Example: total 5 and unfinished 2 give 3 not started.
        if("0".equals(item.getFinishChallengeNum())){
            if("0".equals(item.getUnfinishChallengeNum())){
                helper.setText(R.id.tv_change_num,"暂未开始");
            }else {
                if(changeNum == dnum){
                    helper.setText(R.id.tv_change_num,"挑战任务"+item.getChallengeNum()+"项，未完成"+item.getUnfinishChallengeNum()+"项");
                }else {
                    int weikSNUM = changeNum-dnum;
                    helper.setText(R.id.tv_change_num,"挑战任务"+item.getChallengeNum()+"项，未完成"+item.getUnfinishChallengeNum()+"项，未开始"+weikSNUM+"项");

                }
            }

        }else if(item.getFinishChallengeNum().equals(item.getChallengeNum())){
            // A finished count equal to the total, compared as strings, shows the all-complete
            // message; every other case shows the total and finished counts.
            helper.setText(R.id.tv_change_num,"恭喜您已完成全部挑战!");
        }else {
            helper.setText(R.id.tv_change_num,"挑战任务"+item.getChallengeNum()+"项，已完成"+item.getFinishChallengeNum()+"项");
        }
        // Expire values "1" and "2" both show the expiry icon and its backing layer; any other
        // value hides both.
        if("1".equals(item.getIsExpire())|| "2".equals( item.getIsExpire())){
            helper.setVisible(R.id.iv_exit,true);
            helper.setVisible(R.id.iv_exit_bg,true);
        }else {
            helper.setVisible(R.id.iv_exit,false);
            helper.setVisible(R.id.iv_exit_bg,false);
        }

        // An evaluation flag of "1" shows the evaluation badge; any other value removes it from
        // the layout.
        if("1".equals(item.getIsEvaluate())){
            iv_cepin.setVisibility(View.VISIBLE);
        }else {
            iv_cepin.setVisibility(View.GONE);
        }

    }
}
