/*
 * Shows FusionlistBean result entries as rows with a title, creation date, content and nickname.
 * The row layout is chosen by Utils.isPad at inflation time, between a tablet layout and a phone
 * layout. Both layouts must expose the same view ids, since one ViewHolder reads them. The row
 * background marks whether the entry has any comments.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.bean.FusionlistBean;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

import java.util.List;

public class JobAdapterDPad extends BaseAdapter {

	private Context context;
	/**
	 * This is held by reference and read without a null check in getCount and getView, so the
	 * caller must pass a non-null list.
	 */
	private List<FusionlistBean.DataEntity.ResultListEntity> list;
	public JobAdapterDPad(Context context,List<FusionlistBean.DataEntity.ResultListEntity> list){
		this.context=context;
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
			// The layout is chosen only when inflating, so a recycled row keeps the layout it was
			// created with.
			if (Utils.isPad(context)) {
				convertView = View.inflate(context,
						R.layout.fragment_jobdetail_pad_list_item_pad, null);
			} else {
				convertView = View.inflate(context,
						R.layout.fragment_jobdetail_pad_list_item, null);
			}
			viewHolder = new ViewHolder();
			viewHolder.rl_job_item = (RelativeLayout) convertView.findViewById(R.id.rl_job_item);
			viewHolder.tv_composition_title = (TextView) convertView.findViewById(R.id.tv_composition_title);
			viewHolder.tv_composition_content = (TextView) convertView.findViewById(R.id.tv_composition_content);
			viewHolder.tv_other_name = (TextView) convertView.findViewById(R.id.tv_other_name);
			viewHolder.tv_open_lock = (TextView) convertView.findViewById(R.id.tv_open_lock);
			convertView.setTag(viewHolder);
		}
		// The empty-string prefix turns each value into text, so a null field prints as the word
		// null.
		viewHolder.tv_composition_title.setText(""+list.get(position).getTitle());
		viewHolder.tv_open_lock.setText(""+list.get(position).getCreateDate());
		viewHolder.tv_composition_content.setText(""+list.get(position).getContent());
		viewHolder.tv_other_name.setText(""+list.get(position).getNickName());
		// Any nonzero comment count, including a negative one, picks the have background, and zero
		// picks the without background. Both branches set a background, so a recycled row never
		// keeps the old one.
		if (list.get(position).getCommentNum() != 0) {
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
