package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.main.R;

import java.util.List;

/**
 * The grade column of the book search: one grade per row, the chosen one in the main green.
 * setSelection(-1) clears the choice (a keyword search is not tied to a grade).
 */
public class SelBookClassAdapte extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    // Row 0 ("热门推荐") is what the screen shows first.
    private int selection = 0;

    public SelBookClassAdapte(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    public void setSelection(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.selbook_class_list_item, null);
        }
        TextView tv_class = (TextView) convertView.findViewById(R.id.tv_class);
        tv_class.setText(mList.get(position));
        tv_class.setTextColor(mContext.getResources().getColor(
                position == selection ? R.color.color_main_green : R.color.color_text_999999));
        return convertView;
    }
}
