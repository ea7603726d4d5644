/*
 * Binds a list of modules into rows, each showing a title, a completion badge, a challenge count
 * and a nested vertical list of that module's challenges. The constructor swaps a null list for an
 * empty one, and setData replaces the list and redraws every row. Each bind builds a new layout
 * manager and a new child adapter for the nested list. It then passes the row position and the two
 * ids to that child. RecyclerScaleUtils adjusts each row with a 20dp value, both when the row is
 * created and again when it is bound.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.beanNew.RCBookDetailThreeBean;
import com.zalletra.main.R;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.RecyclerScaleUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RCBookDetailThreeAdapter extends RecyclerView.Adapter<RCBookDetailThreeAdapter.MyViewHolder> {

    private List<RCBookDetailThreeBean.DataBean> mList;
    private final Context mContext;

    /**
     * Starts as an empty string, but the constructor always overwrites it; like mCourseCardId, it
     * is only passed on to child adapters.
     */
    private String mProductCourseId = "";
    private String mCourseCardId;

    public RCBookDetailThreeAdapter(List<RCBookDetailThreeBean.DataBean> modulList, Context
            context, String productCourseId, String courseCardId) {
        this.mContext = context;
        this.mProductCourseId=productCourseId;
        this.mCourseCardId=courseCardId;
        // An empty list makes getItemCount return 0 rather than failing on a null list.
        if (modulList == null) {
            mList = new ArrayList<>();
        } else {
            mList = modulList;
        }
    }

    public void setData(List<RCBookDetailThreeBean.DataBean> data){
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rc_bookdetail_three, parent, false);
        RecyclerScaleUtils.onCreateViewHolder(parent,itemView, DisplayUtils.dip2px(mContext,20));
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvModule.setText(mList.get(position).getModulePosition());

        // The badge shows only when the flag is exactly the string "1"; any other value hides it.
        // The else branch is needed because a recycled holder keeps the visibility it had for its
        // previous row.
        if(mList.get(position).getIsAllFinish().equals("1")){
            holder.iv_all_finish.setVisibility(View.VISIBLE);
        }else{
            holder.iv_all_finish.setVisibility(View.GONE);

        }

        RecyclerScaleUtils.onBindViewHolder(holder.itemView,position,getItemCount(),DisplayUtils.dip2px(mContext,20));
        // A new layout manager is set on every bind because the nested RecyclerView belongs to a
        // holder that is reused across rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recy.setLayoutManager(layoutManager);

        RCBookdetailThreeItemAdapter rcBookdetailThreeItemAdapter;


        List<RCBookDetailThreeBean.DataBean.ModulListBean> modul = mList.get(position).getModulList();
        // With three entries, the count reads "3个挑战". Utils.isPad chooses the tablet or phone item
        // layout for the child adapter.
        if(modul!=null&&modul.size()>0){
            holder.tvModuleCount.setText(modul.size()+"个挑战");
            if (Utils.isPad(mContext)){

                rcBookdetailThreeItemAdapter = new RCBookdetailThreeItemAdapter(R.layout.item_item_rc_booklist_pad, modul);
            }else{
                rcBookdetailThreeItemAdapter = new RCBookdetailThreeItemAdapter(R.layout.item_item_rc_booklist, modul);
            }
            holder.recy.setAdapter(rcBookdetailThreeItemAdapter);
            // Runs after setAdapter and tells the child which parent row it belongs to, along with
            // both ids.
            rcBookdetailThreeItemAdapter.setParentPosition(position,mProductCourseId,mCourseCardId);
        }else{
            // Clearing the text and the adapter stops a recycled row from still showing the
            // previous module's challenge count and list.
            holder.tvModuleCount.setText("");
            holder.recy.setAdapter(null);
        }



    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvModule;
        ImageView iv_all_finish;
            TextView tvModuleCount;
        public RecyclerView recy;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvModule=(TextView)itemView.findViewById(R.id.tv_module);
            tvModuleCount=(TextView)itemView.findViewById(R.id.tv_module_count);
            recy = (RecyclerView) itemView.findViewById(R.id.recy);
            iv_all_finish = (ImageView) itemView.findViewById(R.id.iv_all_finish);
        }
    }

}
