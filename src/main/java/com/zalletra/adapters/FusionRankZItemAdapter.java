/*
 * Binds a ranked list of ResZpjRankZBean entries into the same row layout as the other rank
 * adapter, showing the avatar, nickname, a title-plus-content line, a praise count and a rank
 * marker. The first three positions show an image with no number, and later positions show their
 * one-based rank over a shared image. The first and last rows also show a left or right edge view,
 * so the row's look depends on its place in the list as well as on its data.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResZpjRankZBean;
import com.zalletra.main.R;
import com.zalletra.utils.StringUtils;
import com.zalletra.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FusionRankZItemAdapter extends BaseAdapter{

	private Context context;
	private List<ResZpjRankZBean> list = new ArrayList<>();
	DisplayImageOptions options;

	public FusionRankZItemAdapter(Context context, List<ResZpjRankZBean> list){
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
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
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
			// Same layout file as the other rank adapter, read here for the extra edge views and
			// without the class line.
			convertView = LayoutInflater.from(context).inflate(R.layout.fusion_rank_list_item, null);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.image_head = (CircleImageView) convertView.findViewById(R.id.image_head);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_thenum = (TextView) convertView.findViewById(R.id.tv_thenum);
			holder.tv_pinglun_num = (TextView) convertView.findViewById(R.id.tv_pinglun_num);
			holder.img_num = (ImageView) convertView.findViewById(R.id.img_num);
			holder.img_pinglun = (ImageView) convertView.findViewById(R.id.img_pinglun);
			holder.view_right = convertView.findViewById(R.id.view_right);
			holder.view_left = convertView.findViewById(R.id.view_left);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		ResZpjRankZBean data = list.get(position);
		ImageLoader.getInstance().displayImage(""+data.getHeadSmall(), holder.image_head, options);
		
		int num = position+1;
		holder.tv_name.setText(""+data.getNickName());
		// The title followed by two spaces, the content and an emphasis color are passed to
		// StringUtils.setDiverseColorTxt, which builds the styled text for the title line.
		SpannableStringBuilder dealedMsg = StringUtils.setDiverseColorTxt(""+data.getContent(), data.getTitle()+"  ",context.getResources().getColor(R.color.text_part_emphasize_tv_c));
		holder.tv_title.setText(dealedMsg);

		holder.tv_pinglun_num.setText(""+data.getPraiseNum());
		// getIsPraise is only logged; it does not change the icon or color below.
		Log.e("zanPOS",position+"//"+data.getIsPraise());
		
		// Every row gets the same like icon and count color, which also resets any styling left on
		// a recycled view.
		holder.img_pinglun.setImageResource(R.mipmap.ic_show_like_n);
		holder.tv_pinglun_num.setTextColor(context.getResources().getColor(R.color.weaken_hint_tv_c));
		// Positions 0 to 2 show only their image and clear the number text; position 3 shows "4"
		// over the shared image.
		if (position == 0) {
			holder.img_num.setImageResource(R.mipmap.tu_show_no1);
			holder.tv_thenum.setText("");
		}else if(position == 1){
			holder.img_num.setImageResource(R.mipmap.tu_show_no2);
			holder.tv_thenum.setText("");
		}else if(position == 2){
			holder.img_num.setImageResource(R.mipmap.tu_show_no3);
			holder.tv_thenum.setText("");
		}else{
			holder.tv_thenum.setText(""+num);
			holder.img_num.setImageResource(R.mipmap.tu_show_no);
		}

		// The first row shows the left edge view and the last row the right one. In a one-item
		// list position 0 is also the last, and the first branch wins, so only the left edge
		// shows.
		if (position == 0) {
			holder.view_left.setVisibility(View.VISIBLE);
			holder.view_right.setVisibility(View.GONE);
		}else if(position == getCount()-1){
			holder.view_right.setVisibility(View.VISIBLE);
			holder.view_left.setVisibility(View.GONE);
		}else{
			holder.view_right.setVisibility(View.GONE);
			holder.view_left.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	static class ViewHolder{
		CircleImageView image_head;
		TextView tv_name;
		TextView tv_title;
		TextView tv_thenum;
		TextView tv_pinglun_num;
		ImageView img_num;
		ImageView img_pinglun;
		View view_right;
		View view_left;
	}
}
