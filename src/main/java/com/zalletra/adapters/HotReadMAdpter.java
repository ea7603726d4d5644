/*
 * Binds course entries from ResponseAllBookBean to rows showing the cover, bracketed title, grade
 * group, start time and up to two tag labels. getCount and getItem tolerate a null list, and
 * getItem returns the entry itself with the position as its id. When Utils.isPad reports a tablet,
 * each newly inflated row's container height is set from the wight value passed to the
 * constructor. Each bind first hides the optional views, then shows only those that the entry's
 * tags call for.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResponseAllBookBean;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HotReadMAdpter extends BaseAdapter {
	private List<ResponseAllBookBean.DataBean.CourseListBean> list = new ArrayList<>();
	private Context context;
	/**
	 * This is the base size for the tablet row height: getView sets the height to 60% of it, so
	 * 1000 gives 600 pixels.
	 */
	private int wight;

	public HotReadMAdpter(Context context, List<ResponseAllBookBean.DataBean.CourseListBean> list, int wight) {
		super();
		this.context = context;
		this.list = list;
		this.wight = wight;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so no row is requested from getView.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.hotactivity_item, null);
			viewHolder.linear = (LinearLayout) convertView.findViewById(R.id.linear);
			viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.allbook_img = (ImageView) convertView.findViewById(R.id.allbook_img);
			viewHolder.tv_allbook_nameId = (TextView) convertView.findViewById(R.id.tv_allbook_nameId);
			viewHolder.text_xue = (TextView) convertView.findViewById(R.id.text_xue);
			viewHolder.tv_biao = (TextView) convertView.findViewById(R.id.tv_biao);
			viewHolder.tv_biao1 = (TextView) convertView.findViewById(R.id.tv_biao1);
			viewHolder.tv_biao2 = (TextView) convertView.findViewById(R.id.tv_biao2);
			viewHolder.iv_tupian = (ImageView) convertView.findViewById(R.id.iv_tupian);

			// The height is changed only when a row is inflated, because a recycled row already
			// carries it. The cast needs linear's parent to be a LinearLayout, or it throws
			// ClassCastException.
			if (Utils.isPad(context)) {
				/**
				 * 根据屏幕宽度设置View高度
				 */

				LinearLayout.LayoutParams lLayoutParams = (LinearLayout.LayoutParams) viewHolder.linear
						.getLayoutParams();
				lLayoutParams.height = (int) (wight * 0.6);
				viewHolder.linear.setLayoutParams(lLayoutParams);

			}
			convertView.setTag(viewHolder);
		}

		// iv_tupian is hidden on every bind, and nothing here makes it visible.
		viewHolder.iv_tupian.setVisibility(View.GONE);
		ImageLoader.getInstance().displayImage(list.get(position).getCourseCover(), viewHolder.allbook_img);
		viewHolder.tv_allbook_nameId.setText("《" + list.get(position).getCourseTitle() + "》");
		viewHolder.text_xue.setText(list.get(position).getGradeGroup());
		viewHolder.tv_time.setText("" + list.get(position).getStartTimeDisplay());

		// All three tag views are hidden first, so a recycled row drops the tags of its previous
		// entry.
		viewHolder.tv_biao1.setVisibility(View.GONE);
		viewHolder.tv_biao2.setVisibility(View.GONE);
		viewHolder.tv_biao.setVisibility(View.GONE);

		// A single non-empty tag goes in tv_biao, and exactly two tags fill tv_biao and tv_biao1.
		// Any other count, such as zero or three, leaves all tags hidden, and tv_biao2 is never
		// shown here.
		if (list.get(position).getTag() != null) {
			if (list.get(position).getTag().size() == 1) {
				String tag = list.get(position).getTag().get(0);
				if (tag == null || tag.equals("")) {
					viewHolder.tv_biao.setVisibility(View.GONE);
				} else {
					viewHolder.tv_biao.setText(tag);
					viewHolder.tv_biao.setVisibility(View.VISIBLE);

				}

			} else if (list.get(position).getTag().size() == 2) {
				// In the two-tag case, the texts are shown with no empty check, unlike the
				// single-tag branch.
				viewHolder.tv_biao.setText(list.get(position).getTag().get(0));
				viewHolder.tv_biao1.setText(list.get(position).getTag().get(1));
				viewHolder.tv_biao1.setVisibility(View.VISIBLE);
				viewHolder.tv_biao.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

	public static class ViewHolder {
		TextView tv_time;
		ImageView allbook_img, iv_tupian;
		TextView tv_allbook_nameId, tv_biao, tv_biao1, tv_biao2;
		TextView text_xue;
		LinearLayout linear;

	}

}
