/*
 * Adapts a list of LiveAndChairOneLCBean entries into rows, each showing an image, name, speaker,
 * and either a start time or a participant count. The caller fixes a mode in the constructor and
 * supplies data through setListData, which triggers a redraw. getCount and getView then read the
 * same shared list. In mode 0 no state badge appears; in mode 1 a coloured badge is shown whose
 * text and row layout depend on each entry's state.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.LiveAndChairOneLCBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.view.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveAndChairOTListAdapter extends BaseAdapter {

	private Context context;

	private List<LiveAndChairOneLCBean> list = new ArrayList<>();
	
	/**
	 * Display mode fixed at construction. 0 caps the rows at two, and 1 turns on the state badge.
	 * Any other value shows every row without the badge.
	 */
	private int type = 0;

	public LiveAndChairOTListAdapter(Context context,int type,int widthScreen) {
		super();
		this.context = context;
		this.type = type;
	}

	/**
	 * Keeps the given list itself rather than a copy, so later changes to it appear on the next
	 * redraw. Null is allowed and gives zero rows.
	 */
	public void setListData(List<LiveAndChairOneLCBean> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// For type 0 the count is capped at two, and a shorter list gives fewer rows. Other types
		// follow the list size, and a null or empty list gives no
		// rows.
		if (type == 0) {
			return list != null ? Math.min(2, list.size()) : 0;
		} else {
			if (list != null && list.size() > 0) {
				return list.size();
			} else {
				return 0;
			}
		}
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

		// Rows are recycled. The holder with the looked-up child views is stored as the view's tag
		// on first inflation and read back when the view is reused.
		ViewHolder holder = null;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.live_and_chair_one_type_list_item, null);
			holder = new ViewHolder();

			holder.imgView = (AspectRatioImageView) convertView
					.findViewById(R.id.imgView);
			holder.tv_live_type = (TextView) convertView
					.findViewById(R.id.tv_live_type);
			holder.tv_start_time = (TextView) convertView
					.findViewById(R.id.tv_start_time);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_teacher = (TextView) convertView
					.findViewById(R.id.tv_teacher);
			holder.tv_people_num = (TextView) convertView
					.findViewById(R.id.tv_people_num);
			holder.rel_start_time = (RelativeLayout) convertView.findViewById(R.id.rel_start_time);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (type == 1) {
			holder.tv_live_type.setVisibility(View.VISIBLE);
		} else {
			holder.tv_live_type.setVisibility(View.GONE);
		}

		LiveAndChairOneLCBean bean = list.get(position);

		// Every branch sets the visibility of the badge, the start-time block and the people
		// count, because a recycled row still carries what the previous entry set. Only the
		// upcoming state (即将开始) shows the start time and hides the count. The live and ended
		// states share one badge colour.
		if (type == 1 && "即将开始".equals(bean.getState())) {
			holder.rel_start_time.setVisibility(View.VISIBLE);
			holder.tv_people_num.setVisibility(View.GONE);
			holder.tv_live_type.setText("即将开始");
			holder.tv_live_type.setBackgroundColor(Color.parseColor("#f39208"));
			holder.tv_start_time.setText(bean.getStartDate());
		} else if (type == 1 && "正在直播".equals(bean.getState())) {
			holder.rel_start_time.setVisibility(View.GONE);
			holder.tv_people_num.setVisibility(View.VISIBLE);
			holder.tv_live_type.setText("正在直播");
			holder.tv_live_type.setBackgroundColor(Color.parseColor("#2eb2fd"));
		} else if (type == 1 && "已结束".equals(bean.getState())) {
			holder.rel_start_time.setVisibility(View.GONE);
			holder.tv_people_num.setVisibility(View.VISIBLE);
			holder.tv_live_type.setText("已结束");
			holder.tv_live_type.setBackgroundColor(Color.parseColor("#2eb2fd"));
		} else {
			// Hides the badge again, even in mode 1, when the state matches none of the three
			// known texts.
			holder.tv_live_type.setVisibility(View.GONE);
			holder.rel_start_time.setVisibility(View.GONE);
			holder.tv_people_num.setVisibility(View.VISIBLE);
		}

		ImageLoader.getInstance().displayImage(bean.getIcon(),
				holder.imgView, UApplications.imageOptions);

		holder.tv_name.setText(bean.getName());
		holder.tv_teacher.setText(bean.getSpeaker());
		holder.tv_people_num.setText(bean.getUserCount());

		return convertView;
	}

	static class ViewHolder {
		AspectRatioImageView imgView;// 图片
		TextView tv_live_type;// 即将开始...
		TextView tv_start_time;// 开始时间
		TextView tv_name;// 直播名称
		TextView tv_people_num;// 多少人参加
		TextView tv_teacher;// 主讲人
		RelativeLayout rel_start_time;// 开始时间
	}
}
