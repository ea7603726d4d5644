package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalletra.bean.HomeWorkWeiBean;

import java.util.ArrayList;

/**
 * A row per message of the student's message list (StudentMessageActivity). The message bean
 * names no fields, so a row shows nothing of its own.
 */
public class StudentMsgAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<HomeWorkWeiBean> list;

    public StudentMsgAdapter(Context context, ArrayList<HomeWorkWeiBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        return convertView;
    }
}
