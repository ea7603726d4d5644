/*
 * Shows one school name per row from a list of school entries, looking up the row's TextView on
 * every bind.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.SchoolCustomBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * The school rows of a school's custom page: one name per row.
 */
public class SchoolCustomAdapate extends BaseAdapter {

    private Context mContext;
    private List<SchoolCustomBean.DataBean.SchoolListBean> mList;

    public SchoolCustomAdapate(Context context, List<SchoolCustomBean.DataBean.SchoolListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole school entry, not just its name.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no row is offered for reuse; the null root means the row's own
            // layout size attributes are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.schoolcustom_school_list_item, null);
        }
        TextView tv_school_item = (TextView) convertView.findViewById(R.id.tv_school_item);
        // Reused rows are overwritten with this position's name.
        tv_school_item.setText(mList.get(position).getSchoolName());
        return convertView;
    }
}
