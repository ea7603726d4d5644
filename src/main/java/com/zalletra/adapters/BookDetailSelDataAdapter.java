/*
 * Lists course-hour entries as cards, each showing the hour text and its description, with one
 * card marked as selected. getView styles each card in one of three ways, checked in this order:
 * the card at selectedPosition, a card whose quantity is zero or less, or a normal card.
 * setSelection moves the mark and calls notifyDataSetChanged, so every visible card is rebound
 * with its new style.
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

import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.main.R;
import com.zalletra.utils.ImageUtil;
import com.zalletra.view.CouponDisplayView;

import java.util.List;

public class BookDetailSelDataAdapter extends BaseAdapter {
	private Context context;
	private List<CourseHourListBean> lists;
	/**
	 * Starts at 0, so the first entry looks selected until setSelection is called; a value outside
	 * the list marks no card.
	 */
	private int selectedPosition=0;
	public BookDetailSelDataAdapter(Context context,
			List<CourseHourListBean> lists) {
		this.context = context;
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setSelection(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_bookdetail_sel_data, null);
			holder = new ViewHolder();
			// 课次背景
			holder.rl_biankuang = (RelativeLayout) convertView
					.findViewById(R.id.rl_biankuang);
			holder.cdv_back = (CouponDisplayView) convertView
					.findViewById(R.id.cdv_back);
			holder.tv_time_start = (TextView) convertView
					.findViewById(R.id.tv_time_start);
			holder.tv_time_all = (TextView) convertView
					.findViewById(R.id.tv_time_all);
			holder.iv_status = (ImageView) convertView
					.findViewById(R.id.iv_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_time_start.setText(lists.get(position).getCourseHour());
		holder.tv_time_all.setText(lists.get(position).getCourseHoursDesc());
		// 根据position重绘
		if (position == selectedPosition) {
			holder.rl_biankuang
					.setBackgroundResource(R.drawable.btn_bookdetail_blue_pop_select);
			holder.cdv_back.setBackgroundColor(Color.parseColor("#22c9b8"));
			holder.tv_time_start.setTextColor(Color.parseColor("#22c9b8"));
			holder.tv_time_all.setTextColor(Color.parseColor("#333333"));
			holder.iv_status.setImageBitmap(ImageUtil.readBitMap(context,
					R.drawable.lable_choicetime_selected));
			holder.iv_status
					.setVisibility(android.view.View.VISIBLE);
		} else if( Integer.parseInt(lists.get(position).getQuantity())<=0){
			holder.iv_status
			.setVisibility(android.view.View.VISIBLE);
			holder.rl_biankuang
					.setBackgroundResource(R.drawable.btn_bookdetail_blue_pop_nomal);
			holder.cdv_back.setBackgroundColor(Color.parseColor("#bdbdbd"));
			// The leading 88 is an alpha byte, so these text colors are partly transparent forms
			// of the normal card's colors.
			holder.tv_time_start.setTextColor(Color.parseColor("#88a0a0a0"));
			holder.tv_time_all.setTextColor(Color.parseColor("#88666666"));
			holder.iv_status.setImageBitmap(ImageUtil.readBitMap(context,
					R.drawable.lable_choicetime_none));
		} else {
			holder.rl_biankuang
					.setBackgroundResource(R.drawable.btn_bookdetail_blue_pop_nomal);
			holder.cdv_back.setBackgroundColor(Color.parseColor("#bdbdbd"));
			holder.tv_time_start.setTextColor(Color.parseColor("#a0a0a0"));
			holder.tv_time_all.setTextColor(Color.parseColor("#666666"));
			// Each branch sets the background, both text colors and the status icon's visibility,
			// so a recycled card never keeps the look of its previous position.
			holder.iv_status.setVisibility(android.view.View.GONE);
		}
		return convertView;
	}

	public final static class ViewHolder {
		// 正面背景
		RelativeLayout rl_biankuang;
		CouponDisplayView cdv_back;
		TextView tv_time_start;
		TextView tv_time_all;
		// 无课次
		ImageView iv_status;
	}
}
