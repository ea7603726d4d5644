/*
 * Shows ResponseFusionlistBean entries as rows with a title, display date, content and nickname.
 * The row layout is chosen by Utils.isPad when a row is inflated, and both layouts share the view
 * ids read into the ViewHolder. The comment count arrives as a string and is parsed on every bind
 * to pick the row background.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.beanNew.ResponseFusionlistBean;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

import java.util.List;

public class JobAdapterNew extends BaseAdapter {

	private Context context;
	/**
	 * This is held by reference and read without a null check in getCount and getView, so the list
	 * passed in must be non-null.
	 */
	private List<ResponseFusionlistBean.DataBean> list;

	public JobAdapterNew(Context context, List<ResponseFusionlistBean.DataBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			// The tablet or phone layout is fixed when a row is created, and recycled rows keep
			// it.
			if (Utils.isPad(context)) {
				convertView = View.inflate(context, R.layout.fragment_support_list_item_pad, null);
			} else {
				convertView = View.inflate(context, R.layout.fragment_support_list_item, null);
			}
			viewHolder = new ViewHolder();
			viewHolder.rl_job_item = (RelativeLayout) convertView.findViewById(R.id.rl_job_item);
			viewHolder.tv_composition_title = (TextView) convertView.findViewById(R.id.tv_composition_title);
			viewHolder.tv_composition_content = (TextView) convertView.findViewById(R.id.tv_composition_content);
			viewHolder.tv_other_name = (TextView) convertView.findViewById(R.id.tv_other_name);
			viewHolder.tv_open_lock = (TextView) convertView.findViewById(R.id.tv_open_lock);
			convertView.setTag(viewHolder);
		}
		// The empty-string prefix makes a null field print as the word null.
		viewHolder.tv_composition_title.setText("" + list.get(position).getTitle());
		viewHolder.tv_open_lock.setText("" + list.get(position).getShowDate());
		viewHolder.tv_composition_content.setText("" + list.get(position).getContent());
		viewHolder.tv_other_name.setText("" + list.get(position).getNickName());
		// Integer.parseInt turns "12" into 12, but it throws NumberFormatException for a null,
		// empty or non-numeric count, and that exception ends the bind of this row.
		int num = Integer.parseInt(list.get(position).getCommentNum());
		// A nonzero count picks the have background and zero picks the without background. Setting
		// a background in both branches keeps recycled rows from showing a stale one.
		if (num != 0) {
			viewHolder.rl_job_item.setBackgroundResource(R.drawable.tu_zuopin_have);
		} else {
			viewHolder.rl_job_item.setBackgroundResource(R.drawable.tu_zuopin_without);
		}
		return convertView;
	}

	static class ViewHolder {
		RelativeLayout rl_job_item;
		TextView tv_composition_title;
		TextView tv_composition_content;
		TextView tv_other_name;
		TextView tv_open_lock;

	}
}
