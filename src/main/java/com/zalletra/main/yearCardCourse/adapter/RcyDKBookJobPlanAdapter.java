/*
 * Shows a list of plan modules in a RecyclerView in two row styles: the first usecount items use
 * the head layout and the rest use the content layout. getItemViewType chooses the style and
 * onCreateViewHolder inflates it. setNewData replaces the backing list and the split count
 * together and then redraws, so the two always change in the same call. Each row shows a title, a
 * description and a job control whose form depends on the submit flag. Tapping that control
 * reports the row position to the listener registered through setOnItemChildClickListenr.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletra.beanNew.RCBookDetailPlanJobBean;
import com.zalletra.main.R;
import com.zalletra.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RcyDKBookJobPlanAdapter extends RecyclerView.Adapter  {


    /**
     * View type returned for head rows; every other position gets type 1, which onCreateViewHolder
     * treats as content.
     */
    private static final int TYPE_1 = 0;//头部条目
    private List<RCBookDetailPlanJobBean.DataBean.ModuleInfoBean> moduleInfoBeanList;
    private OnItemChildClickListenr onItemChildClickListenr;

    /**
     * Number of leading items drawn as head rows; it is also the position of the only content row
     * that shows its top section.
     */
    private int usecount;
    /**
     * Keeps the given list itself rather than a copy, so later changes to that list appear on the
     * next redraw; count sets how many leading items use the head layout.
     */
    public void setNewData(List<RCBookDetailPlanJobBean.DataBean.ModuleInfoBean> data,int count){
        LogUtil.e("ds;ldklaskdas ",data.size()+"dddd");

        usecount = count;
        if (moduleInfoBeanList == null){
            moduleInfoBeanList = new ArrayList<>();
        }
        moduleInfoBeanList = data;
        notifyDataSetChanged();
    }

    private Context context ;
    public RcyDKBookJobPlanAdapter(Context context){
        this.context = context;
    }

    /**
     * Any view type other than TYPE_1 inflates the content layout, so only the values 0 and 1 from
     * getItemViewType matter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
     if(viewType == TYPE_1){
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_rcy_dk_plan_job_head,parent,false);
        holder = new HeadHolder(itemView);
    }else  {
         View itemView = LayoutInflater.from(context).inflate(R.layout.item_rcy_dk_plan_job_content,parent,false);
         holder = new ContentHolder(itemView);

     }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            // The item is fetched before the holder type is checked because both row styles read
            // title, description and submit flag from it.
            RCBookDetailPlanJobBean.DataBean.ModuleInfoBean moduleInfoBean = moduleInfoBeanList.get(position);


    if(holder instanceof HeadHolder){

        // Only the very first head row shows its top section, so the whole head block gets one
        // header.
        if(position == 0){
            ((HeadHolder) holder).ll_top.setVisibility(View.VISIBLE);
        }else {
            ((HeadHolder) holder).ll_top.setVisibility(View.GONE);
            }

            ((HeadHolder) holder).tv_title.setText(moduleInfoBean.getTitle());
            ((HeadHolder) holder).tv_desc.setText(moduleInfoBean.getDesc());

            // A submit flag of "1" shows the image control and hides the text control; any other
            // value, including null, does the reverse. Both branches set both views because
            // holders are recycled between positions.
            if("1".equals(moduleInfoBean.getIsSubmitJob())){
                ((HeadHolder) holder).tv_job.setVisibility(View.GONE);
                ((HeadHolder) holder).iv_job.setVisibility(View.VISIBLE);
            }else {
                ((HeadHolder) holder).tv_job.setVisibility(View.VISIBLE);
                ((HeadHolder) holder).iv_job.setVisibility(View.GONE);
            }

            ((HeadHolder) holder).iv_job.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, and the listener field is
                    // read only when the tap happens, so it has to be set by then.
                    onItemChildClickListenr.itemOnClick(position);
                }
            });
            ((HeadHolder) holder).tv_job.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemChildClickListenr.itemOnClick(position);
                }
            });


        }else {

            // Only the first content row shows its top section. Example: with usecount 2 and five
            // items, rows 0 and 1 are head rows, row 0 shows the head top, and row 2 shows the
            // content top.
            if(position == usecount){
                ((ContentHolder) holder).ll_top.setVisibility(View.VISIBLE);
            }else {
                ((ContentHolder) holder).ll_top.setVisibility(View.GONE);
            }
        ((ContentHolder) holder).tv_title.setText(moduleInfoBean.getTitle());
        ((ContentHolder) holder).tv_desc.setText(moduleInfoBean.getDesc());
            if("1".equals(moduleInfoBean.getIsSubmitJob())){
                ((ContentHolder) holder).tv_job.setVisibility(View.GONE);
                ((ContentHolder) holder).iv_job.setVisibility(View.VISIBLE);
            }else {
                ((ContentHolder) holder).tv_job.setVisibility(View.VISIBLE);
                ((ContentHolder) holder).iv_job.setVisibility(View.GONE);
            }

            // Type "1", "2" or "3" picks one of three images; any other type leaves whatever image
            // the recycled holder showed last.
            if("1".equals(moduleInfoBean.getType())){
                ((ContentHolder) holder).iv.setImageResource(R.drawable.tu_course_zuoye_1);
            }else if ("2".equals(moduleInfoBean.getType())){
                ((ContentHolder) holder).iv.setImageResource(R.drawable.tu_course_zuoye_2);
            }else if ("3".equals(moduleInfoBean.getType())){
                ((ContentHolder) holder).iv.setImageResource(R.drawable.tu_course_zuoye_3);
            }



            ((ContentHolder) holder).iv_job.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemChildClickListenr.itemOnClick(position);
                }
            });
            ((ContentHolder) holder).tv_job.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemChildClickListenr.itemOnClick(position);
                }
            });

        }

    }

    @Override
    public int getItemViewType(int position) {


        // With usecount 0 every row is content; otherwise positions below usecount are head rows.
        // Example: usecount 3 gives types 0, 0, 0, 1, 1 for five items.
        return usecount == 0 ? 1 : position < usecount ? 0 : 1;
    }


    @Override
    public int getItemCount() {
        // Reports zero while no list has been set, so onBindViewHolder is not called before
        // setNewData.
        if(moduleInfoBeanList != null && moduleInfoBeanList.size() >0){
            return moduleInfoBeanList.size();
        }else {
            return 0;
        }
    }
    /**
     * Holds the content row views, each looked up once by id, including the type image iv that
     * head rows lack.
     */
    private static class ContentHolder extends RecyclerView.ViewHolder {
       private  LinearLayout ll_top;
        private  TextView tv_title;
        private  TextView tv_desc;
        private  ImageView iv_job;
        private  TextView tv_job;
        private ImageView iv;

        public ContentHolder(View itemView) {
            super(itemView);
            ll_top = itemView.findViewById(R.id.ll_top);
            tv_job = itemView.findViewById(R.id.tv_job);
            iv_job = itemView.findViewById(R.id.iv_job);
            iv = itemView.findViewById(R.id.iv);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }
    }

    /**
     * Holds the head row views; it has no type image, so head rows skip the type-based picture.
     */
    private static class HeadHolder extends RecyclerView.ViewHolder {
      private  LinearLayout ll_top;
        private  TextView tv_title;
        private  TextView tv_desc;
        private  ImageView iv_job;
        private  TextView tv_job;

        public HeadHolder(View itemView) {
            super(itemView);
            ll_top = itemView.findViewById(R.id.ll_top);
            tv_job = itemView.findViewById(R.id.tv_job);
            iv_job = itemView.findViewById(R.id.iv_job);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }
    }


    /**
     * Callback for taps on a row's job control, receiving the adapter position captured when the
     * row was bound.
     */
    public interface OnItemChildClickListenr {
        void itemOnClick(int position);
    }

    public void setOnItemChildClickListenr(OnItemChildClickListenr onItemChildClickListenr) {
        this.onItemChildClickListenr = onItemChildClickListenr;
    }
}
