/*
 * Shows recommended courses as rows with a cover image, a title and up to two tag labels. Each
 * ResponseRecommendCourseBean supplies the cover URL, the title and a list of tag names. The cover
 * is loaded through Universal Image Loader with the shared UApplications.imageOptions. Row views
 * are inflated once and their child views cached in a ViewHolder held in the tag.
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
import com.zalletra.beanNew.ResponseRecommendCourseBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

/**
 * 推荐桌面书籍
 */
public class BookRecommendationAdapter extends BaseAdapter {
	private Context context;
	private List<ResponseRecommendCourseBean> lists;

	public BookRecommendationAdapter(Context context,
			List<ResponseRecommendCourseBean> lists) {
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

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mybook_recommendation_list_item, null);
			holder = new ViewHolder();
			// 图片
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.iv_tui_book_pic);
			// 名称
			holder.tv_tui_book_name = (TextView) convertView
					.findViewById(R.id.tv_tui_book_name);
			holder.tv_tuibook_vidio = (TextView) convertView
					.findViewById(R.id.tv_tuibook_vidio);
			holder.tv_tuibook_type = (TextView) convertView
					.findViewById(R.id.tv_tuibook_type);
			convertView.setTag(holder);
		} else {
			// 已经初始化过
			holder = (ViewHolder) convertView.getTag();
		}
		ResponseRecommendCourseBean recommendCoursesListEntity=lists.get(position);
		ImageLoader.getInstance().displayImage(recommendCoursesListEntity.getCourseCover(), holder.imageView, UApplications.imageOptions);
		holder.tv_tui_book_name.setText(recommendCoursesListEntity.getCourseTitle());
		// A null tag list or zero tags hide both labels, and one tag shows only the first label.
		// Two or more tags fill both labels from the first two, so tags ["A", "B", "C"] show A and
		// B and drop C.
		if (recommendCoursesListEntity.getCourseTagName()!=null&&recommendCoursesListEntity.getCourseTagName().size() != 0) {
			// Each branch sets the visibility of both labels, so a recycled row never keeps a
			// label from its previous course.
			if (recommendCoursesListEntity.getCourseTagName().size() == 1) {
				holder.tv_tuibook_vidio.setVisibility(android.view.View.VISIBLE);
				holder.tv_tuibook_type.setVisibility(android.view.View.GONE);
				holder.tv_tuibook_vidio.setText(recommendCoursesListEntity.getCourseTagName().get(0));
			}else{
				holder.tv_tuibook_vidio.setVisibility(android.view.View.VISIBLE);
				holder.tv_tuibook_type.setVisibility(android.view.View.VISIBLE);
				holder.tv_tuibook_vidio.setText(recommendCoursesListEntity.getCourseTagName().get(0));
				holder.tv_tuibook_type.setText(recommendCoursesListEntity.getCourseTagName().get(1));
			}
		} else {

			holder.tv_tuibook_vidio.setVisibility(android.view.View.GONE);

			holder.tv_tuibook_type.setVisibility(android.view.View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		// 图片
		ImageView imageView;
		// 名称
		TextView tv_tui_book_name;
		// 推荐原因
		TextView tv_tuibook_vidio;
		// 推荐类型
		TextView tv_tuibook_type;
	}
}
