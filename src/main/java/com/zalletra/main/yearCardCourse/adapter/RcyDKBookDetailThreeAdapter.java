/*
 * Shows a catalogue of modules, one row per module with its position text, an all-finished mark, a
 * challenge count and a nested vertical list of that module's challenges. Each bind builds a new
 * RcyDKBookdetailThreeItemAdapter over the module's list, picking the pad layout when Utils.isPad
 * is true. The child adapter also gets the row position and the product course, course card and
 * class ids given to the constructor. RecyclerScaleUtils is called with the same 20dp margin, in
 * pixels, both when a row is created and when it is bound.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletra.beanNew.RcyDKBookDetailThreeBean;
import com.zalletra.main.R;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.RecyclerScaleUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录adapter
 */

public class RcyDKBookDetailThreeAdapter extends RecyclerView.Adapter<RcyDKBookDetailThreeAdapter.MyViewHolder> {
    private List<RcyDKBookDetailThreeBean.DataBeanX.DataBean> mList;
    private final Context mContext;
    /**
     * These ids are only forwarded to each child adapter through setParentPosition.
     */
    private String mProductCourseId = "";
    private String mCourseCardId, classId;


    public RcyDKBookDetailThreeAdapter(List<RcyDKBookDetailThreeBean.DataBeanX.DataBean> list, Context context,
                                       String productCourseId, String courseCardId, String classID) {
        this.mContext = context;
        this.mProductCourseId = productCourseId;
        this.mCourseCardId = courseCardId;
        this.classId = classID;
        // A null list becomes an empty one so that getItemCount can call size().
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
    }

    /**
     * Stores the list as given and redraws every row.
     */
    public void setData(List<RcyDKBookDetailThreeBean.DataBeanX.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rcydk_bookdetail_three, parent, false);
        //每个Item宽度
        RecyclerScaleUtils.onCreateViewHolder(parent, view, DisplayUtils.dip2px(mContext, 20));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvModule.setText(mList.get(position).getModulePosition());
        // Only "1" shows the all-finished mark. Other values hide it, which also clears the mark
        // on recycled rows.
        if (mList.get(position).getIsAllFinish().equals("1")) {
            holder.iv_all_finish.setVisibility(View.VISIBLE);
        } else {
            holder.iv_all_finish.setVisibility(View.GONE);
        }
        RecyclerScaleUtils.onBindViewHolder(holder.itemView, position, getItemCount(), DisplayUtils.dip2px(mContext, 20));

        // A new vertical layout manager is set on every bind, replacing the one the recycled row
        // had.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recy.setLayoutManager(linearLayoutManager);
        List<RcyDKBookDetailThreeBean.DataBeanX.DataBean.ModulListBean> modulList = mList.get(position).getModulList();
        // A null or empty module list shows ll_empty, detaches any child adapter and sets the
        // count to "0个挑战". Otherwise the count is the list size, so 3 modules give "3个挑战".
        if (modulList != null && modulList.size() > 0) {
            holder.ll_empty.setVisibility(View.GONE);
            holder.tvModuleCount.setText(modulList.size() + "个挑战");
            RcyDKBookdetailThreeItemAdapter rcBookdetailThreeItemAdapter;
            if (Utils.isPad(mContext)) {
                rcBookdetailThreeItemAdapter = new RcyDKBookdetailThreeItemAdapter(R.layout.item_item_rc_booklist_pad, modulList);
            } else {
                rcBookdetailThreeItemAdapter = new RcyDKBookdetailThreeItemAdapter(R.layout.item_item_rc_booklist, modulList);
            }
            holder.recy.setAdapter(rcBookdetailThreeItemAdapter);
            // Called after the child is attached; it passes this row's index and the three
            // constructor ids.
            rcBookdetailThreeItemAdapter.setParentPosition(position, mProductCourseId, mCourseCardId, classId);
        } else {
            holder.tvModuleCount.setText("");
            holder.recy.setAdapter(null);
            holder.ll_empty.setVisibility(View.VISIBLE);
            holder.tvModuleCount.setText("0个挑战");

        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recy;
        TextView tvModule, tvModuleCount;
        ImageView iv_all_finish;
        LinearLayout ll_empty;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvModule = (TextView) itemView.findViewById(R.id.tv_module);
            tvModuleCount = (TextView) itemView.findViewById(R.id.tv_module_count);
            recy = (RecyclerView) itemView.findViewById(R.id.recy);
            iv_all_finish = itemView.findViewById(R.id.iv_all_finish);
            ll_empty = itemView.findViewById(R.id.ll_empty);

        }
    }

}
