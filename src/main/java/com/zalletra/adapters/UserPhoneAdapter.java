/*
 * Shows each saved account's phone number as one row of a list. getView inflates the row layout
 * only when no recycled view is passed in, then sets tv_phone from the bean at that position.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.UserBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * The saved accounts under the log-in number field: one phone number per row.
 */
public class UserPhoneAdapter extends BaseAdapter {

    private Context mContext;
    private List<UserBean> mList;

    public UserPhoneAdapter(Context context, List<UserBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before any accounts are
        // loaded.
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
            // Inflating with a null parent means the layout attributes on the row's root element
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_login_user_phone, null);
        }
        TextView tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
        tv_phone.setText(mList.get(position).getPhone());
        return convertView;
    }
}
