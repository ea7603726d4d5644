/*
 * Binds LiveAndChairOneLCBean entries to rows showing an icon, name, user count and speaker. The
 * adapter is created empty and gets data only through setListData, which replaces the list and
 * tells the view to refresh. getItem returns the entry at the position, and the position also
 * serves as the id.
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
import com.zalletra.beanNew.LiveAndChairOneLCBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class LiveAndChairOTAllListAdapter extends BaseAdapter {

	/**
	 * The list starts empty, so getCount returns 0 before setListData is called. Passing null to
	 * setListData makes getCount throw on its next call.
	 */
	private List<LiveAndChairOneLCBean> lists = new ArrayList<LiveAndChairOneLCBean>();
	private Context context;
	/**
	 * This holds the entry from the most recent getView call and is overwritten on every bind.
	 * Reading it outside getView gives whichever row was bound last.
	 */
	private LiveAndChairOneLCBean  videoListEntity = null;
	
	public LiveAndChairOTAllListAdapter(Context context){
		this.context = context;
	}
	
	public void setListData(List<LiveAndChairOneLCBean> lists){
		this.lists = lists;
		notifyDataSetChanged();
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
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.live_and_chair_one_type_all_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.img_live = (ImageView) convertView.findViewById(R.id.img_live);
			viewHolder.tv_live_name = (TextView) convertView.findViewById(R.id.tv_live_name);
			viewHolder.tv_people_num = (TextView) convertView.findViewById(R.id.tv_people_num);
			viewHolder.tv_teacher = (TextView) convertView.findViewById(R.id.tv_teacher);
			convertView.setTag(viewHolder);
		} else {
			viewHolder= (ViewHolder) convertView.getTag();
		}
		videoListEntity = lists.get(position);
		// The image is loaded with the display options shared through the application class.
		ImageLoader.getInstance().displayImage(videoListEntity.getIcon(), viewHolder.img_live,UApplications.imageOptions);
		viewHolder.tv_live_name.setText(""+videoListEntity.getName());
		// A null or empty user count hides that view. Otherwise VISIBLE is set again, because a
		// recycled row may have been hidden.
		if (videoListEntity.getUserCount() != null && !"".equals(videoListEntity.getUserCount())) {
			viewHolder.tv_people_num.setVisibility(View.VISIBLE);
			viewHolder.tv_people_num.setText(""+videoListEntity.getUserCount());
		} else {
			viewHolder.tv_people_num.setVisibility(View.GONE);
		}
		// The empty-string prefix makes a null speaker show as the word null.
		viewHolder.tv_teacher.setText(""+videoListEntity.getSpeaker());
		return convertView;
	}
	
	public static final class ViewHolder {
		public ImageView img_live;
		public TextView tv_live_name;
		public TextView tv_people_num;
		public TextView tv_teacher;
	}
}
