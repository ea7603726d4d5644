/*
 * Lists course-hour options and marks one of them as selected. The selected index starts at 0 and
 * changes only through setSelection, which redraws the list. getView then colors the selected row
 * and shows its check image. It also shows an overlay on any row whose quantity is zero or less.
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

import java.util.List;

public class BookDetailOtOCourseHourAdapter extends BaseAdapter{

	private List<CourseHourListBean> bookdetail_oto_course_time_list;
	private Context context;
	/**
	 * Index of the highlighted row. The first row is highlighted until setSelection is called, and
	 * an index outside the list highlights none.
	 */
	private int selectedPosition = 0;

	public BookDetailOtOCourseHourAdapter(Context context,
			List<CourseHourListBean> bookdetail_oto_course_time_list) {
		this.context = context;
		this.bookdetail_oto_course_time_list = bookdetail_oto_course_time_list;
	}

	@Override
	public int getCount() {
		return bookdetail_oto_course_time_list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	public void setSelection(int position){
		this.selectedPosition = position;
		// notifyDataSetChanged makes the list view call getView again, so the old and the new
		// selected rows both redraw.
		notifyDataSetChanged();
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.book_detail_oto_course_time_item, null);
			viewHolder = new ViewHolder();

			viewHolder.tv_course_time = (TextView) convertView
					.findViewById(R.id.tv_course_time);
			viewHolder.iv_one_one = (RelativeLayout) convertView
					.findViewById(R.id.iv_one_two);
			viewHolder.iv_shuoming_sure = (ImageView) convertView
					.findViewById(R.id.iv_shuoming_sure);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The quantity must parse as an integer, or NumberFormatException is thrown. For example,
		// "0" or "-1" shows the overlay and "3" hides it.
		if (Integer.parseInt(bookdetail_oto_course_time_list.get(position)
				.getQuantity()) <= 0) {
			viewHolder.iv_one_one.setVisibility(View.VISIBLE);
		} else {
			viewHolder.iv_one_one.setVisibility(View.GONE);
		}
		viewHolder.tv_course_time.setText(bookdetail_oto_course_time_list
				.get(position).getCourseHour());
		// Both branches set the selected state, the check image and the text color, because a
		// recycled row may carry the opposite state.
		if (position == selectedPosition) {
			viewHolder.tv_course_time.setSelected(true);
			viewHolder.iv_shuoming_sure.setVisibility(View.VISIBLE);
			viewHolder.tv_course_time.setTextColor(context.getResources().getColor(R.color.color_main_green));
		}else{
		 	viewHolder.tv_course_time.setSelected(false);
		 	viewHolder.iv_shuoming_sure.setVisibility(View.GONE);
		 	viewHolder.tv_course_time.setTextColor(Color.parseColor("#333333"));
		}
		return convertView;
	}
	

	static class ViewHolder {
		TextView tv_course_time;
		RelativeLayout iv_one_one;
		ImageView iv_shuoming_sure;
	}
}
