/*
 * Shows each string of a fixed array as one hint row, looking up the row's TextView on every bind
 * instead of keeping a holder.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.main.R;

/**
 * One row per line of the urgent-correction explanation in the apply dialog.
 */
public class OneToApplyUrgentHintAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mArray;

    public OneToApplyUrgentHintAdapter(Context context, String[] array) {
        mContext = context;
        mArray = array;
    }

    @Override
    public int getCount() {
        // A null array gives no rows.
        return mArray == null ? 0 : mArray.length;
    }

    @Override
    public Object getItem(int position) {
        // Gives the hint string itself; a position outside the array throws.
        return mArray[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a missing row is inflated; a recycled row keeps its layout and just gets new
            // text.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_121_student_urgent_apply_hint_layout, null);
        }
        TextView tv_hint_item = (TextView) convertView.findViewById(R.id.tv_hint_item);
        tv_hint_item.setText(mArray[position]);
        return convertView;
    }
}
