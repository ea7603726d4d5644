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
 * Level names of a teacher's reading-ability appraisal. One cell can be chosen; -1 means none is,
 * so the caller's "selPosition + 1" gives the level (0 = no choice yet).
 */
public class FusionGpcogGridviewAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private int selPosition = -1;

    public FusionGpcogGridviewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public int getSelPosition() {
        return selPosition;
    }

    /**
     * Marks the cell and redraws the grid, so the mark moves at once.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fusion_gpcog_gridview, null);
            holder = new ViewHolder();
            holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_level.setText(list.get(position));
        // Set on every bind, so a recycled cell does not keep another cell's mark.
        holder.tv_level.setSelected(position == selPosition);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_level;
    }
}
