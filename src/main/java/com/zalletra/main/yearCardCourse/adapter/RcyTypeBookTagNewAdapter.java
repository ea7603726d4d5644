/*
 * A plain RecyclerView.Adapter that renders the same selectable tag row from its own cached
 * ViewHolder, with a transparent underline for unselected tags. A tap reports the tapped position
 * through OnItemClickListener, and selection changes only when setSelectPosition is called.
 * setItemSpace sizes the leading and trailing spacers, and setNewDate replaces the list. Each of
 * these setters triggers a full rebind.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.beanNew.RcySearchBookTagListBean;
import com.zalletra.main.R;

import java.util.List;

public class RcyTypeBookTagNewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RcySearchBookTagListBean> data;
    private int space = 0;
    private int selectPosition = 0;

    public RcyTypeBookTagNewAdapter(Context context, List<RcySearchBookTagListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rcy_type_book_tag_layout, parent, false);
        // The listener is attached once per view and reads the position from the tag set in
        // onBindViewHolder, so recycled views report their current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick((Integer) v.getTag());
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.itemView.setTag(position);
        RcySearchBookTagListBean item = data.get(position);

        // An unselected tag gets a fully transparent underline, so only the selected tag shows a
        // bar.
        mHolder.viewBottom.setBackgroundColor(selectPosition == position ? Color.parseColor("#22ccdb") : Color.parseColor("#00000000"));

        mHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectPosition == position ? 18 : 14);
        mHolder.textView.setTextColor(selectPosition == position ? Color.parseColor("#22ccdb") : Color.parseColor("#000000"));
        Log.e("tagFNew", item.getDname() + "//");
        mHolder.textView.setText(item.getDname());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHolder.viewBottom.getLayoutParams();
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) mHolder.viewLeft.getLayoutParams();
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) mHolder.viewRight.getLayoutParams();

        // Both edge spacers get space / 2. For example, space 40 gives 20 on each side.
        leftParams.width = space / 2;
        rightParams.width = space / 2;

        mHolder.viewLeft.setLayoutParams(leftParams);
        mHolder.viewRight.setLayoutParams(rightParams);

        // Only the first item shows the leading spacer and only the last item shows the trailing
        // one. GONE on the other items keeps them from adding width.
        if (position == 0) {
            mHolder.viewLeft.setVisibility(View.VISIBLE);
        } else {
            mHolder.viewLeft.setVisibility(View.GONE);
        }

        if (position == getItemCount() - 1) {
            mHolder.viewRight.setVisibility(View.VISIBLE);
        } else {
            mHolder.viewRight.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both yield 0 rows, so onBindViewHolder is never reached without
        // data.
        if (data != null && data.size() > 0) {
            Log.e("tagFNew", data.size() + "//");
            return data.size();
        } else {
            return 0;
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        View viewBottom, viewLeft, viewRight;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            viewLeft = itemView.findViewById(R.id.view_left);
            viewRight = itemView.findViewById(R.id.view_right);
            textView = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Stores the new list reference and rebinds everything. selectPosition is not reset, so it may
     * point past the end of a shorter list.
     */
    public void setNewDate(List<RcySearchBookTagListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The selection is set only by this method and not by a tap, so a caller that wants taps to
     * select must call it from onItemClick.
     */
    public void setSelectPosition(int currentPosition) {
        selectPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void setItemSpace(int space) {
        this.space = space;
        notifyDataSetChanged();
    }

    /**
     * The callback receives the adapter position that the tapped view had when it was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
