/*
 * Lists the remark text of JobModifyCorrectPostilsListBean entries, each numbered by its 1-based
 * row position. upDateList swaps in a new list and notifies the view, so it re-reads getCount and
 * rebinds the rows. An entry with no remark keeps its row but hides both of its views.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.JobModifyCorrectPostilsListBean;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class JobCommentDetailAdapter extends BaseAdapter {
	
	private Context context;
	private List<JobModifyCorrectPostilsListBean> list = new ArrayList<JobModifyCorrectPostilsListBean>();

	public JobCommentDetailAdapter(Context context,
			List<JobModifyCorrectPostilsListBean> lists) {
		this.context = context;
		this.list = lists;
	}
	
	/**
	 * This replaces the reference rather than copying the list. A null list is allowed, because
	 * getCount then reports zero.
	 */
	public void upDateList(List<JobModifyCorrectPostilsListBean> lists){
		this.list = lists;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives 0 rows, so getView is never asked to read from a null list.
		return list != null && list.size() > 0 ? list.size() : 0;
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
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_job_comment_detail_comment_list_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_pos_num = (TextView) convertView.findViewById(R.id.tv_pos_num);
			viewHolder.tv_comment_txt = (TextView) convertView.findViewById(R.id.tv_comment_txt);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		String str = list.get(position).getPostilRemark();
		// Numbering follows position, not a count of the shown remarks, so a hidden entry leaves a
		// gap. For example, remarks at positions 0 and 2 with an empty one at 1 show as 1 and 3.
		// VISIBLE is set again here because a recycled row may have been hidden.
		if (str != null && !"".equals(str)) {
			viewHolder.tv_pos_num.setVisibility(View.VISIBLE);
			viewHolder.tv_comment_txt.setVisibility(View.VISIBLE);
			viewHolder.tv_pos_num.setText(""+(position+1));
			viewHolder.tv_comment_txt.setText(list.get(position).getPostilRemark());
		} else {
			viewHolder.tv_pos_num.setVisibility(View.GONE);
			viewHolder.tv_comment_txt.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tv_pos_num;
		TextView tv_comment_txt;

	}
}
