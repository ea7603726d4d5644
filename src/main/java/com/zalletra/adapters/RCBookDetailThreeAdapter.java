/*
 * Lists course modules in a RecyclerView, each row showing the module label, a completion icon and
 * a nested vertical list of that module's challenges. On every bind the nested list gets its own
 * adapter. That adapter is built with a phone or tablet item layout and told the outer row
 * position and the course id. RecyclerScaleUtils is applied with a 20 dp value both when a row is
 * created and when it is bound.
 */
package com.zalletra.adapters;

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

    private final Context mContext;
    private List<RCBookDetailThreeBean.DataBean> mList;
    private String mProductCourseId = "";

    public RCBookDetailThreeAdapter(List<RCBookDetailThreeBean.DataBean> list, Context context, String productCourseId) {
        this.mContext = context;
        this.mProductCourseId = productCourseId;
        // A null list becomes an empty one so getItemCount can return 0 instead of failing.
        if (list == null) {
            mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
    }

    public void setData(List<RCBookDetailThreeBean.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rc_bookdetail_three, parent, false);
        RecyclerScaleUtils.onCreateViewHolder(parent, view, DisplayUtils.dip2px(mContext,20));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvModule.setText(mList.get(position).getModulePosition());
        // Only the string "1" shows the finished icon; the else branch hides it so a recycled row
        // does not keep a previous module's icon.
        if(mList.get(position).getIsAllFinish().equals("1")){
            holder.iv_all_finish.setVisibility(View.VISIBLE);
        }else{
            holder.iv_all_finish.setVisibility(View.GONE);
        }

        RecyclerScaleUtils.onBindViewHolder(holder.itemView, position, getItemCount(), DisplayUtils.dip2px(mContext,20));

        // A fresh LayoutManager is attached on each bind, replacing the one left by the row's
        // previous module.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recy.setLayoutManager(linearLayoutManager);

        final List<RCBookDetailThreeBean.DataBean.ModulListBean> modulList = mList.get(position).getModulList();
        if(modulList!=null && modulList.size()>0){
            // With 3 challenges the count reads "3个挑战"; an empty or null list clears the text and
            // detaches the inner adapter so no stale challenges show.
            holder.tvModuleCount.setText(modulList.size()+"个挑战");
            RCBookdetailThreeItemAdapter rcBookdetailThreeItemAdapter;
            if(Utils.isPad(mContext)){
                rcBookdetailThreeItemAdapter = new RCBookdetailThreeItemAdapter(R.layout.item_item_rc_booklist_pad,modulList);
            }else {
                rcBookdetailThreeItemAdapter = new RCBookdetailThreeItemAdapter(R.layout.item_item_rc_booklist,modulList);
            }

            holder.recy.setAdapter(rcBookdetailThreeItemAdapter);
            // The inner adapter is told this row's position and the course id after it is attached
            // to the nested list.
            rcBookdetailThreeItemAdapter.setParentPosition(position,mProductCourseId);
        }else{
            holder.tvModuleCount.setText("");
            holder.recy.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvModule,tvModuleCount;
        public RecyclerView recy;
        ImageView iv_all_finish;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvModule = (TextView) itemView.findViewById(R.id.tv_module);
            tvModuleCount = (TextView) itemView.findViewById(R.id.tv_module_count);
            recy = (RecyclerView) itemView.findViewById(R.id.recy);
            iv_all_finish = (ImageView) itemView.findViewById(R.id.iv_all_finish);
        }
    }

}
