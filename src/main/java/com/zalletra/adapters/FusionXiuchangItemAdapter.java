/*
 * Binds a ranked list of ResZpjRankSBean entries to list rows, one row per entry in list order.
 * getView inflates the row layout only when there is no row to reuse, and keeps the child views in
 * a ViewHolder stored as the view's tag. It then fills the cover, rank label, flower count, medal
 * icon and author name for that position. The rank shown comes from the row position, so the order
 * of the caller's list decides the ranking.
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
import com.zalletra.beanNew.ResZpjRankSBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class FusionXiuchangItemAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor always replaces this with the caller's list. It is held by reference, so
	 * changes to that list appear only after the adapter is notified.
	 */
	private List<ResZpjRankSBean> list = new ArrayList<ResZpjRankSBean>();
	public FusionXiuchangItemAdapter(Context context,List<ResZpjRankSBean> lists){
		this.context=context;
		this.list = lists;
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
		ViewHolder viewHolder;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// children are looked up once. A recycled row brings its ViewHolder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fusion_xiuchang_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.img_book= (ImageView) convertView.findViewById(R.id.img_book);
			viewHolder.img_num= (ImageView) convertView.findViewById(R.id.img_num);
			viewHolder.tv_thenum= (TextView) convertView.findViewById(R.id.tv_thenum);
			viewHolder.tv_pinglun_num= (TextView) convertView.findViewById(R.id.tv_pinglun_num);
			viewHolder.tv_name= (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The empty-string prefix turns a null cover into the text "null" instead of passing null
		// to the loader. The display options are shared through the application class.
		ImageLoader.getInstance().displayImage(""+list.get(position).getWsCover(), viewHolder.img_book,UApplications.imageOptions);
		// The rank label wraps position + 1, so position 0 reads as rank 1.
		viewHolder.tv_thenum.setText("第"+(position+1)+"名");
		viewHolder.tv_pinglun_num.setText(""+list.get(position).getFlowersNum());
		 // Rows 0, 1 and 2 get the gold, silver and bronze medals, and every later row gets the
		 // same fallback icon. Each branch sets an image, so a recycled row never keeps a previous
		 // medal.
		 if(position==0){
			 viewHolder.img_num.setImageResource(R.drawable.icon_show1_gold_medal);
		 }else if(position==1){
			 viewHolder.img_num.setImageResource(R.drawable.icon_show1_silver_medal);
		 }else if(position==2){
			 viewHolder.img_num.setImageResource(R.drawable.icon_show1_bronze_medal);
		 }else{
			 viewHolder.img_num.setImageResource(R.drawable.icon_show1_youxiu);
		 }
		 String  name=list.get(position).getMemberName();
		 // A null or empty author hides the name view. The else branch must set VISIBLE again
		 // because a recycled row may have been hidden.
		 if (name==null || "".equals(name)) {
			viewHolder.tv_name.setVisibility(View.GONE);
		}else{
			viewHolder.tv_name.setVisibility(View.VISIBLE);
			 viewHolder.tv_name.setText("作者 : "+name);
		}
		return convertView;
	}
	static class ViewHolder {
		ImageView img_book;
		ImageView img_num;
		TextView tv_thenum;
		TextView tv_pinglun_num;
		TextView tv_name;
	}
}
