/*
 * Shows each stored keyword string as one row, finding the row's TextView on every bind.
 */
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
 * History of book searches: one keyword a row.
 */
public class SelBHisAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Must not be null: getCount reads its size without a check.
	 */
	private List<String> lists;

	public SelBHisAdapter(Context context, List<String> lists) {
		this.context = context;
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int i) {
		// Returns the keyword string at that index.
		return lists.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			// Inflated with a null root only for a new row; a recycled row keeps its layout.
			view = LayoutInflater.from(context).inflate(R.layout.selbook_his_list_item, null);
		}
		((TextView) view.findViewById(R.id.tv_keysearch)).setText(lists.get(position));
		return view;
	}
}
