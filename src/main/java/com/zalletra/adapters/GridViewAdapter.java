/*
 * Fills rows for course packages from SchoolCustomBean, reusing rows through a ViewHolder kept in
 * the view tag. Each bind sets the cover, the title inside book-title brackets, the start time and
 * a 1-based index. It also sets up to two keyword labels and a state badge chosen from the course
 * state code. The keyword views get their visibility set on every bind because rows are recycled.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.SchoolCustomBean;
import com.zalletra.main.R;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
	private Context context;

	/**
	 * This is held by reference from the constructor and read directly by getCount and getView, so
	 * it must be non-null before the list view asks for rows.
	 */
	private List<SchoolCustomBean.DataBean.PackageListBean> list;


	public GridViewAdapter(Context context, List<SchoolCustomBean.DataBean.PackageListBean> list) {
		this.context = context;
		this.list  = list;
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
		ViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.myschool_list_item, null);
			viewHolder = new ViewHolder();
			
			viewHolder.text_num = (TextView) convertView.findViewById(R.id.text_num);
			viewHolder.book_img = (ImageView) convertView.findViewById(R.id.book_img);
			viewHolder.tv_book_name = (TextView) convertView.findViewById(R.id.tv_book_name);
			viewHolder.textView_time = (TextView) convertView.findViewById(R.id.textView_time);
			viewHolder.tv_text1 = (TextView) convertView.findViewById(R.id.tv_text1);
			viewHolder.tv_text2 = (TextView) convertView.findViewById(R.id.tv_text2);
			viewHolder.tv_text3 = (TextView) convertView.findViewById(R.id.tv_text3);

			
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}	
			// No display options are passed here, so the loader's configured defaults apply.
			ImageLoader.getInstance().displayImage(list.get(position).getCourseCover(),viewHolder.book_img);
			viewHolder.tv_book_name.setText("《"+list.get(position).getCourseTitle()+"》");
			viewHolder.textView_time.setText(list.get(position).getMoocClassStartCourseTime());
			// The index shown is position + 1, so the first row reads 1.
			viewHolder.text_num.setText(""+(position + 1));
			
		// With no keywords, both label views become INVISIBLE. They keep their space in the layout
		// instead of collapsing as GONE would.
		if(list.get(position).getTagKeywords().size()==0){
			viewHolder.tv_text1.setVisibility(View.INVISIBLE);
			viewHolder.tv_text2.setVisibility(View.INVISIBLE);
		}
			
			 // One keyword shows only the first label and hides the second, and exactly two
			 // keywords show both. Three or more also take the else branch, so only the first
			 // keyword appears.
			 if (list.get(position).getTagKeywords().size() != 0) {
				viewHolder.tv_text1.setVisibility(View.VISIBLE);
				viewHolder.tv_text1.setText(""+list.get(position).getTagKeywords().get(0));
				if (list.get(position).getTagKeywords().size() == 2) {
					viewHolder.tv_text2.setVisibility(View.VISIBLE);
					viewHolder.tv_text2.setText(""+list.get(position).getTagKeywords().get(1));

				} else {
					viewHolder.tv_text2.setVisibility(View.INVISIBLE);
				}
			}
			 // The state codes "1", "2" and "3" each pick a badge text and background drawable.
			 // Any other code sets nothing on tv_text3 in this call.
			 if (list.get(position).getCourseState().equals("1")) {
				viewHolder.tv_text3.setText("未开始");
				viewHolder.tv_text3.setBackgroundResource(R.drawable.icon_costom_nostart);
			}
			 if (list.get(position).getCourseState().equals("2")) {
				 viewHolder.tv_text3.setText("已结束");
				 viewHolder.tv_text3.setBackgroundResource(R.drawable.icon_costom_over);
				}
			 if (list.get(position).getCourseState().equals("3")) {
				 viewHolder.tv_text3.setText("进行中");
				 viewHolder.tv_text3.setBackgroundResource(R.drawable.icon_costom_reading);
				}

		return convertView;
	}

	static class ViewHolder {
		ImageView book_img;
		TextView textView_time;
		TextView tv_text1;
		TextView tv_text2;
		TextView tv_text3;
		TextView tv_book_name;

		TextView text_num;


	}

}
