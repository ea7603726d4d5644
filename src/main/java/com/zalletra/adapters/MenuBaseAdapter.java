/*
 * Turns a list of menu entries into rows, each with an icon, a title and an optional hint; a
 * ViewHolder stored as the row's tag keeps the three views, so recycled rows only rebind data.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.bean.MenuBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * Rows of the side menu: icon, title and, where a row has one, a hint.
 */
public class MenuBaseAdapter extends BaseAdapter {
    private Context context;
    private List<MenuBean> list;

    public MenuBaseAdapter(Context context, List<MenuBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows an empty menu.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menu_list, null);
            holder = new ViewHolder();
            holder.img_icon = (ImageView) convertView.findViewById(R.id.img_icon);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_hint = (TextView) convertView.findViewById(R.id.tv_hint);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MenuBean bean = list.get(position);
        // getIcon is taken as a drawable resource id.
        holder.img_icon.setImageResource(bean.getIcon());
        holder.tv_title.setText(bean.getTitle());
        // Only a null hint hides the line; an empty string still shows an empty hint.
        if (bean.getHint() != null) {
            holder.tv_hint.setVisibility(View.VISIBLE);
            holder.tv_hint.setText(bean.getHint());
        } else {
            // GONE rather than INVISIBLE so the row closes up; both branches set visibility, so a
            // recycled row that had a hint does not keep showing it.
            holder.tv_hint.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's three child views so getView finds them once per inflated row.
     */
    static class ViewHolder {
        ImageView img_icon;
        TextView tv_title;
        TextView tv_hint;
    }
}
