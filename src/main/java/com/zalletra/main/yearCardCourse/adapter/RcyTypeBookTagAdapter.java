/*
 * A BaseQuickAdapter that renders a row of tag labels with one selected tag. The selected tag gets
 * a coloured underline and 18sp coloured text, and the others get a light underline and 14sp black
 * text. Spacer views before the first tag and after the last tag are sized to half of the
 * configured space. posCount stores the list size so convert can recognise the last item.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.RcySearchBookTagListBean;
import com.zalletra.main.R;

import java.util.List;

public class RcyTypeBookTagAdapter extends BaseQuickAdapter<RcySearchBookTagListBean, BaseViewHolder> {
    /**
     * This is an adapter position. It defaults to 0, so the first tag starts out selected.
     */
    private int selectPosition = 0;
    private int posCount = 0;
    private int space=0;

    public RcyTypeBookTagAdapter(@Nullable List<RcySearchBookTagListBean> data) {
        super(R.layout.item_rcy_type_book_tag_layout, data);

        // posCount changes only for a non-empty list. A null or empty list leaves the previous
        // count in place, both here and in setNewData.
        if (data != null && data.size() > 0) {
            posCount = data.size();
        }
    }

    @Override
    public void setNewData(@Nullable List<RcySearchBookTagListBean> data) {
        super.setNewData(data);

        if (data != null && data.size() > 0) {
            posCount = data.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RcySearchBookTagListBean item) {
        // The underline colour and spacer visibility all follow from comparing the holder's
        // adapter position with selectPosition, 0 and posCount - 1.
        helper.setBackgroundColor(R.id.view_bottom, selectPosition == helper.getAdapterPosition() ? Color.parseColor("#22ccdb") : Color.parseColor("#F9F9F9"))
                .setVisible(R.id.view_left, helper.getAdapterPosition() == 0)
                .setVisible(R.id.view_right, helper.getAdapterPosition() == posCount - 1);

        TextView textView = helper.getView(R.id.tv_type);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectPosition == helper.getAdapterPosition() ? 18 : 14);
        textView.setTextColor(selectPosition == helper.getAdapterPosition() ? Color.parseColor("#22ccdb") : Color.parseColor("#000000"));
        Log.e("tagF",item.getDname()+"//");
        textView.setText(item.getDname());

        View viewBottom = helper.getView(R.id.view_bottom);
        View viewLeft = helper.getView(R.id.view_left);
        View viewRight = helper.getView(R.id.view_right);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBottom.getLayoutParams();
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) viewLeft.getLayoutParams();
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) viewRight.getLayoutParams();

        // Each edge spacer gets half of space using integer division. For example, space 30 gives
        // 15 on each side, and space 31 also gives 15.
        leftParams.width = space / 2;
        rightParams.width = space / 2;

        viewLeft.setLayoutParams(leftParams);
        viewRight.setLayoutParams(rightParams);

        // These calls run after the chained setVisible calls and so decide the final state. They
        // use GONE, which makes hidden spacers take no width.
        if (helper.getAdapterPosition() == 0) {
            viewLeft.setVisibility(View.VISIBLE);
        } else {
            viewLeft.setVisibility(View.GONE);
        }

        if (helper.getAdapterPosition() == posCount - 1) {
            viewRight.setVisibility(View.VISIBLE);
        } else {
            viewRight.setVisibility(View.GONE);
        }
    }

    /**
     * Every item is rebound so that both the previously selected tag and the new one redraw. The
     * value is not checked against the list size.
     */
    public void setSelectPosition(int currentPosition) {
        selectPosition = currentPosition;
        notifyDataSetChanged();
    }

    public void setItemSpace(int space) {
        this.space = space;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return selectPosition;
    }
}
