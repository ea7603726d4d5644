/*
 * Renders the lectures of one group after its first entry as rows with an image, name, speaker,
 * participant count and, for known states, a coloured state badge. The parent adapter creates it
 * with the group's full list. Row positions are shifted by one when reading that list, so row 0
 * shows entry 1. setData swaps in a new list and reports through its return value whether the list
 * holds five entries or fewer.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.LiveChairDetailBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class LiveAndChairSecondSonAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Full group list, including the first entry that this adapter never shows. It must hold at
	 * least one entry.
	 */
	private List<LiveChairDetailBean> listAll = new ArrayList<>();

	/**
	 * Set only by setData, to the size of the last list it received.
	 */
	private int listAllSize = 0;

	public LiveAndChairSecondSonAdapter(Context context,
			List<LiveChairDetailBean> listAllData) {
		super();
		this.context = context;
		this.listAll = listAllData;
	}

	/**
	 * Redraws in both cases. Returns true for up to five entries and false beyond that; for
	 * example, a list of 6 gives false.
	 */
	public boolean setData(
			List<LiveChairDetailBean> listAllData) {

		this.listAll = listAllData;
		this.listAllSize = listAllData.size();

		if (listAllSize > 5) {
			notifyDataSetChanged();
			return false;
		} else {
			notifyDataSetChanged();
			return true;
		}

	}

	// the first entry is shown by the parent adapter, so it is skipped here
	@Override
	public int getCount() {
		// For example, a group of 4 lectures gives 3 rows.
		return listAll.size() - 1;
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
		ViewHolder holder = null;
		if (convertView == null) {

			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_live_and_chair_second_son_layout, null);
			holder.img_live = (ImageView) convertView
					.findViewById(R.id.img_live);
			holder.rel_start_time = (RelativeLayout) convertView
					.findViewById(R.id.rel_start_time);
			holder.tv_live_type = (TextView) convertView
					.findViewById(R.id.tv_live_type);
			holder.tv_start_time = (TextView) convertView
					.findViewById(R.id.tv_start_time);
			holder.tv_live_name = (TextView) convertView
					.findViewById(R.id.tv_live_name);
			holder.tv_people_num = (TextView) convertView
					.findViewById(R.id.tv_people_num);
			holder.tv_teacher = (TextView) convertView
					.findViewById(R.id.tv_teacher);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Row position p reads entry p+1, matching the shift in getCount. The parent's
		// MyListViewListener applies the same shift on click.
		LiveChairDetailBean listBean = listAll
				.get(position + 1);

		String state = listBean.getState();
		// Each branch sets all three visibilities because the row may be recycled. Only the
		// upcoming state shows the start time and hides the count, and unknown states drop the
		// badge.
		if ("即将开始".equals(state)) {
			holder.rel_start_time.setVisibility(View.VISIBLE);
			holder.tv_people_num.setVisibility(View.GONE);
			holder.tv_live_type.setVisibility(View.VISIBLE);
			holder.tv_start_time.setText(listBean.getStartDate());
			holder.tv_live_type.setText("即将开始");
			holder.tv_live_type.setBackgroundColor(Color.parseColor("#f39208"));
		} else if ("正在直播".equals(state)) {
			holder.rel_start_time.setVisibility(View.GONE);
			holder.tv_people_num.setVisibility(View.VISIBLE);
			holder.tv_live_type.setVisibility(View.VISIBLE);
			holder.tv_live_type.setText("正在直播");
			holder.tv_live_type.setBackgroundColor(Color.parseColor("#2eb2fd"));

		} else if ("已结束".equals(state)) {
			holder.rel_start_time.setVisibility(View.GONE);
			holder.tv_people_num.setVisibility(View.VISIBLE);
			holder.tv_live_type.setVisibility(View.VISIBLE);
			holder.tv_live_type.setText("已结束");
			holder.tv_live_type.setBackgroundColor(Color.parseColor("#2eb2fd"));
		} else {
			holder.tv_live_type.setVisibility(View.GONE);
			holder.rel_start_time.setVisibility(View.GONE);
			holder.tv_people_num.setVisibility(View.VISIBLE);
		}

		ImageLoader.getInstance().displayImage(listBean.getIcon(),
				holder.img_live, UApplications.imageOptions);

		holder.tv_live_name.setText("" + listBean.getName());
		// The count is set even when hidden. Unlike the parent row, it always uses the 人参加 suffix,
		// whatever the state.
		holder.tv_people_num.setText(listBean.getUserCount() + "人参加");
		holder.tv_teacher.setText("主讲：" + listBean.getSpeaker());

		return convertView;
	}

	private ArrayList<String> getListData(int minNum, int maxNum) {
		ArrayList<String> list = new ArrayList<>();

		for (int i = minNum; i < maxNum; i++) {
		}

		return list;
	}

	static class ViewHolder {
		ImageView img_live;// 直播图片

		RelativeLayout rel_start_time;// 开始时间
		TextView tv_live_type;
		TextView tv_start_time;// 时间
		TextView tv_live_name;// 直播名称
		TextView tv_people_num;// 访问量
		TextView tv_teacher;// 老师
	}
}
