/*
 * Binds a list of course entries to rows showing a cover image, title, grade group, start time and
 * up to two recommendation tags, reusing row views through a ViewHolder.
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
import com.zalletra.beanNew.ResponseAllBookBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

public class SelBookAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Must not be null: getCount and getItem use it directly.
	 */
	private List<ResponseAllBookBean.DataBean.CourseListBean> lists;

	public SelBookAdapter(Context context, List<ResponseAllBookBean.DataBean.CourseListBean> lists, int heightProportion) {
		super();
		this.context = context;
		this.lists = lists;

	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder=null;
		if(convertView==null){

			// Inflated without a parent, so the list supplies the layout parameters.
			convertView = LayoutInflater.from(context).inflate(R.layout.selbook_list_item, null);
			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.allbook_img);
			holder.bookname= (TextView) convertView.findViewById(R.id.tv_allbook_nameId);
			holder.tv_grade= (TextView) convertView.findViewById(R.id.tv_gradeId);
			holder.tv_time= (TextView) convertView.findViewById(R.id.tv_timeId);
			holder.tv_tuibook_type1= (TextView) convertView.findViewById(R.id.tv_tuibook_type1);
			holder.tv_tuibook_type2= (TextView) convertView.findViewById(R.id.tv_tuibook_type2);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rows whose position lies outside the list keep whatever a recycled view last showed.
		if(position<lists.size()){
			
			ResponseAllBookBean.DataBean.CourseListBean allClassbean = lists.get(position);
			// An empty cover URL cancels any pending load and clears the image, so a recycled row
			// does not keep or receive another course's cover.
			if(!"".equals(allClassbean.getCourseCover())){
				ImageLoader.getInstance().displayImage(allClassbean.getCourseCover(), holder.imageView, UApplications.imageOptions);
			}else {
				ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
				holder.imageView.setImageDrawable(null);
			}
				
			holder.bookname.setText(allClassbean.getCourseTitle());
			holder.tv_grade.setText(allClassbean.getGradeGroup());
			// Concatenation turns a null start time into the text "null".
			holder.tv_time.setText(allClassbean.getStartTimeDisplay() + "");
			// With no tags, both tag labels are hidden.
			if(allClassbean.getTag()==null||allClassbean.getTag().size()==0){
				holder.tv_tuibook_type1.setVisibility(View.GONE);
				holder.tv_tuibook_type2.setVisibility(View.GONE);
				
			}
			if(allClassbean.getTag()!=null){
				// With one tag, only the first label is used, and it is hidden again when that tag
				// is an empty string.
				if(allClassbean.getTag().size()==1){
					holder.tv_tuibook_type1.setVisibility(View.VISIBLE);
					holder.tv_tuibook_type2.setVisibility(View.GONE);
					holder.tv_tuibook_type1.setText(allClassbean.getTag().get(0));
					if(allClassbean.getTag().get(0).equals("")){
						holder.tv_tuibook_type1.setVisibility(View.GONE);
					}
				}
				// With two or more tags, only the first two are shown.
				if(allClassbean.getTag().size()>=2){
					holder.tv_tuibook_type1.setVisibility(View.VISIBLE);
					holder.tv_tuibook_type2.setVisibility(View.VISIBLE);
					holder.tv_tuibook_type1.setText(allClassbean.getTag().get(0));
					holder.tv_tuibook_type2.setText(allClassbean.getTag().get(1));
				}
			}
		}
		return convertView;
	}
	
	/**
	 * Holds the row's views so lookups happen only on inflation.
	 */
	public final static class ViewHolder {
		public ImageView imageView;//图片 
		public TextView bookname;//书名
		public TextView tv_grade;//年级段
		public TextView tv_time;//时间
		public TextView tv_tuibook_type1;//推荐书目
		public TextView tv_tuibook_type2;//推荐书目

	}
}
