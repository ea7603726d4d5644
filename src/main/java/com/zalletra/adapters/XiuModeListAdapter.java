/*
 * Shows template entries in a list, one text cell per entry, filling tv_mode from the entry's
 * getModId at that position. Rows are inflated once and reused whenever the list passes in a
 * recycled view.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.ResTemplateModListBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * The templates a work can be shown in ("修改模板"), in a horizontal row, each named by its id.
 */
public class XiuModeListAdapter extends BaseAdapter {
	private Context context;
	private List<ResTemplateModListBean.DataBean.ModListBean> lists;

	public XiuModeListAdapter(Context context, List<ResTemplateModListBean.DataBean.ModListBean> lists) {
		this.context = context;
		this.lists = lists;
	}

	@Override
	public int getCount() {
		// The list is read directly, so the adapter needs a non-null list.
		return lists.size();
	}

	@Override
	public Object getItem(int i) {
		return lists.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			// A null parent means the row root's layout attributes from XML are not applied.
			view = LayoutInflater.from(context).inflate(R.layout.xiu_mode_list_item, null);
		}
		((TextView) view.findViewById(R.id.tv_mode)).setText(lists.get(position).getModId());
		return view;
	}
}
