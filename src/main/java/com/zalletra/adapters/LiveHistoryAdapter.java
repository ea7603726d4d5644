/*
 * Binds live-stream records to list rows, each showing a cover image, a status icon with an
 * optional start time, the stream name and a spectator count. Rows are recycled through a
 * ViewHolder stored on each view's tag. The adapter reads from the list it was given and does not
 * copy it.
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
import com.zalletra.beanNew.ResLiveOneBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.utils.ImageUtil;

import java.util.List;

public class LiveHistoryAdapter extends BaseAdapter {
	private Context context;
	private List<ResLiveOneBean> lists;
	/**
	 * Holds the record of the most recent getView call and is only read within that call.
	 */
	private ResLiveOneBean videoListEntity=null;
	public LiveHistoryAdapter(Context context,List<ResLiveOneBean> lists) {
		this.context=context;
		this.lists=lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int i) {
		return lists.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Row ids are just positions, so they change whenever items move.
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		final ViewHolder holder;
		if (view == null) {
			view=LayoutInflater.from(context).inflate(R.layout.live_history_list_item, null);
			holder=new ViewHolder();
			holder.img_live=view.findViewById(R.id.img_live);
			holder.img_live_huifang=view.findViewById(R.id.img_live_huifang);
			holder.img_peolpe=view.findViewById(R.id.img_peolpe);
			holder.tv_live_name=view.findViewById(R.id.tv_live_name);
			holder.tv_people_num=view.findViewById(R.id.tv_people_num);
			holder.tv_time=view.findViewById(R.id.tv_time);
			view.setTag(holder);
		}else {
			holder=(ViewHolder) view.getTag();
		}
		videoListEntity=lists.get(position);


		ImageLoader.getInstance().displayImage(videoListEntity.getCover(), holder.img_live, UApplications.imageOptions);

		// Showtype is joined to an empty string before comparing, so the check works whether the
		// getter returns a number or text. A value of 0 shows the playing icon with no time, -1
		// shows the replay icon and 1 shows the starting icon, and both of those also show the
		// start time.
		if ("0".equals(videoListEntity.getShowtype()+"")) {
			holder.tv_time.setText("");
			holder.img_live_huifang.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_live_playing));
		}else if("-1".equals(videoListEntity.getShowtype()+"")){
			holder.tv_time.setText(videoListEntity.getStartTime()+"");
			holder.img_live_huifang.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_live_huifang));
		}else if("1".equals(videoListEntity.getShowtype()+"")){
			holder.tv_time.setText(videoListEntity.getStartTime()+"");
			holder.img_live_huifang.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_live_begin));
		}
		holder.tv_live_name.setText(videoListEntity.getLiveName()+"");
		// A null or empty spectator value hides both the count and its icon; otherwise both are
		// made visible again, because a recycled row may have hidden them.
		if (videoListEntity.getViewSpectator() == null || "".equals(videoListEntity.getViewSpectator())) {
			holder.tv_people_num.setVisibility(View.GONE);
			holder.img_peolpe.setVisibility(View.GONE);
		} else {
			holder.tv_people_num.setVisibility(View.VISIBLE);
			holder.img_peolpe.setVisibility(View.VISIBLE);
			holder.tv_people_num.setText(videoListEntity.getViewSpectator()+"");
		}
		return view;
	}
	/**
	 * Child views of one row, looked up once when the row is inflated.
	 */
	public static final class ViewHolder {
		public ImageView img_live;
		public ImageView img_live_huifang;
		public TextView tv_time;
		public ImageView img_peolpe;
		public TextView tv_live_name;
		public TextView tv_people_num;
	}
}
