/*
 * Binds one post per map: nickname, text, date, comment count, praise count on the praise button,
 * an avatar, and a grid of images built by splitting the comma-separated "jobImgs" string. The
 * praise button's selected state follows "myPraNum". Its clicks are registered with
 * addOnClickListener, so they reach the host's item-child click listener rather than being handled
 * here.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.view.MyGridView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RCjobListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public RCjobListAdapter(@Nullable List<Object> data) {
        super(R.layout.rc_bookdetail_job_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {


        TextView tv_type_title = helper.getView(R.id.tv_type_title);

        ImageView image_head = helper.getView(R.id.image_head);
        MyGridView mygridview = helper.getView(R.id.mygridview);
        View view = helper.getView(R.id.view);
        Button img_zan = helper.getView(R.id.img_zan);


        mygridview.setClickable(false);
        mygridview.setPressed(false);
        mygridview.setEnabled(false);

        // The title is hidden at every position. Only the view with id view depends on position,
        // and it shows on the first row alone.
        if(helper.getAdapterPosition() ==0){
            tv_type_title.setVisibility(View.GONE);
        }else{
            tv_type_title.setVisibility(View.GONE);
        }

        if(helper.getAdapterPosition() ==0){
            view.setVisibility(View.VISIBLE);

        }else{
            view.setVisibility(View.GONE);
        }

        try {
            Map<String, Object> mapObj = (Map<String, Object>) item;

            String commNum =(String)mapObj.get("commNum");
            String headPicBig =(String) mapObj.get("headPicBig");
            String jobContent =(String) mapObj.get("jobContent");
            String jobImgs =(String) mapObj.get("jobImgs");
            String myPraNum =(String) mapObj.get("myPraNum");
            String nickName =(String) mapObj.get("nickName");
            String praNum =(String) mapObj.get("praNum");
            String submitDate =(String) mapObj.get("submitDate");

            // "a.jpg,b.jpg" gives a two-element list. Arrays.asList wraps the array as a
            // fixed-size list for the grid adapter.
            String[] split = jobImgs.split(",");
            List<String> modulList = Arrays.asList(split);

            // Only "1" selects the button. A null "jobImgs" or "myPraNum" throws before any text
            // is set, and after the catch those views keep whatever they showed before.
            if(myPraNum.equals("1")){
                //已经点过赞了
                img_zan.setSelected(true);
            }else{
                //没点过赞
                img_zan.setSelected(false);
            }

            helper.setText(R.id.tv_name, nickName)
                    .setText(R.id.tv_detail, jobContent)
                    .setText(R.id.tv_time, submitDate)
                    .setText(R.id.tv_pinglun, commNum)
                    .setText(R.id.img_zan, praNum)
                    .addOnClickListener(R.id.img_zan);

            // The avatar loads through the shared ImageLoader with the application-wide display
            // options.
            ImageLoader.getInstance().displayImage(headPicBig, image_head, UApplications.imageOptions);

            mygridview.setAdapter(new RCJobChildGridViewAdapter(mContext, modulList));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
