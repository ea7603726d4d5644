/*
 * Binds each entry of a list to one row of a card layout, showing its name, its cover image and a
 * status label. Row 0 reads its state as a count of submitted works. Every later row reads its
 * state as a study progress value. setIsStart switches all rows between showing the status text
 * and showing the state icon.
 */
package com.zalletra.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.main.WriteSystemUpListActivity;
import com.zalletra.view.CustomRoundAngleImageView;

import java.util.List;

public class WriteSystemUpListAdapter extends BaseQuickAdapter<WriteSystemUpListActivity.ListBean, BaseViewHolder> {
    /**
     * Starts false, so every row hides the status text and shows the state icon (except row 0)
     * until setIsStart(true) is called.
     */
    private boolean isStart =false;
    public WriteSystemUpListAdapter(@Nullable List<WriteSystemUpListActivity.ListBean> data) {
        super(R.layout.item_write_system_up_list_layout, data);
    }
    public void setIsStart(boolean isStart){
        this.isStart=isStart;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteSystemUpListActivity.ListBean item) {
        String value=item.getState();
        // A null or empty state counts as 0. Any other non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        if (value==null||"".equals(value)){
            value="0";
        }
        String state="";
        if (helper.getLayoutPosition()==0){
            if (Integer.parseInt(value)>0){
                state="已提交"+value+"次作品";
            }else {
               state="未提交";
            }
        }else {
            int progress=Integer.parseInt(value);
          // For example, 50 gives the in-progress label, 95 or more gives the finished label, and
          // 0 or below gives the not-started label.
          if (progress<=0){
              state="未学习";
          }else if(progress>0&&progress<95) {
            state="正在学";
          }else if (progress>=95){
              state="已学完";
          }
        }
        // The bottom divider shows only on the last row.
        helper.setVisible(R.id.view_bottom,getItemCount()-1==helper.getLayoutPosition())
              .setText(R.id.tv_title,item.getName())
              .setText(R.id.tv_static,state)
              .setVisible(R.id.img_state,(isStart||helper.getLayoutPosition()==0)?false:true)
              .setVisible(R.id.tv_static,isStart);
        CustomRoundAngleImageView image_head_small = helper.getView(R.id.img_book);
        ImageLoader.getInstance().displayImage(item.getUrl(), image_head_small, UApplications.imageOptions);
    }
}
