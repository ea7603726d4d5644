/*
 * Binds a ranked list of ResZpjRankPBean entries, one row per entry, showing the avatar, nickname,
 * class name, title, comment count and a rank label taken from the row's position. The first three
 * positions get medal images and the rest a shared icon. Rows are recycled through a ViewHolder,
 * so every view is set again on each bind.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResZpjRankPBean;
import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FusionRankPItemAdapter extends BaseAdapter{

	private Context context;
	private List<ResZpjRankPBean> list = new ArrayList<>();
	DisplayImageOptions options;

	public FusionRankPItemAdapter(Context context,List<ResZpjRankPBean> list){
		this.context = context;
		this.list = list;

		// Avatars cache in memory and on disk, decode as RGB_565, and show the gray placeholder
		// while loading, on failure and for an empty URI.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
				.showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
				.showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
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
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fusion_rank_list_item, null);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_thenum = (TextView) convertView.findViewById(R.id.tv_thenum);
			holder.tv_pinglun_num = (TextView) convertView.findViewById(R.id.tv_pinglun_num);
			holder.img_num = (ImageView) convertView.findViewById(R.id.img_num);
			holder.img_pinglun = (ImageView) convertView.findViewById(R.id.img_pinglun);
			holder.image_head = (CircleImageView) convertView.findViewById(R.id.image_head);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		ResZpjRankPBean data = list.get(position);
		ImageLoader.getInstance().displayImage(""+data.getHeadSmall(), holder.image_head, options);
		
		// Rank is one-based: position 4 gives num 5 and the label "第5名".
		int num = position+1;
		holder.tv_name.setText(""+data.getNickName());
		// An empty or null class name sets "" so a recycled row does not keep the previous entry's
		// class.
		if (data.getSchoolClassName() != null && !"".equals(data.getSchoolClassName())) {
			holder.tv_class.setText(""+data.getSchoolClassName());
		}else{
			holder.tv_class.setText("");
		}
		holder.tv_title.setText(""+data.getTitle());
		holder.tv_thenum.setText("第"+num+"名");
		holder.tv_pinglun_num.setText(""+data.getCommentNum());
		
		// Positions 0 to 2 get the gold, silver and bronze images and every later position the
		// same icon; an image is set on every bind because views are reused.
		if (position == 0) {
			holder.img_num.setImageResource(R.drawable.icon_show1_gold_medal);
		}else if(position == 1){
			holder.img_num.setImageResource(R.drawable.icon_show1_silver_medal);
		}else if(position == 2){
			holder.img_num.setImageResource(R.drawable.icon_show1_bronze_medal);
		}else{
			holder.img_num.setImageResource(R.drawable.icon_show1_youxiu);
		}
		
		// The comment icon is the same for every row.
		holder.img_pinglun.setImageResource(R.drawable.icon_show1_pinglun_small);
		
		return convertView;
	}
	
	static class ViewHolder{
		CircleImageView image_head;
		TextView tv_name;
		TextView tv_class;
		TextView tv_title;
		TextView tv_thenum;
		TextView tv_pinglun_num;
		ImageView img_num;
		ImageView img_pinglun;
	}
}
