/*
 * Lists saved collection entries whose collect type picks one of three row layouts inside a shared
 * item view. Type "0" is text, with emoji converted to smiley spans. Type "1" is a picture, and
 * type "2" is a picture with the author id shown as its source. getView toggles the layout
 * containers, then a type-specific handler fills the fields and formats createDate, read as a
 * long, through TimeUtils.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResHxAllCollectBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.utils.SmileUtils;
import com.zalletra.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AllCollectAdapter extends BaseAdapter{

	private Context context;

	private List<ResHxAllCollectBean.DataBean> list ;
	public AllCollectAdapter(Context context,ArrayList<ResHxAllCollectBean.DataBean> list) {
		this.context=context;
		this.list=list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Callers get null and id 0 for every row here, so item data has to be read from the list
	 * itself.
	 */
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
		ViewHolder holder;
		if(convertView==null){
			convertView= LayoutInflater.from(context).inflate(R.layout.all_collect_list_item,null);
			holder=new ViewHolder();
			holder.ll_txt = (LinearLayout) convertView.findViewById(R.id.ll_txt);
			holder.ll_pic = (LinearLayout) convertView.findViewById(R.id.ll_pic);
			holder.ll_vedio = (LinearLayout) convertView.findViewById(R.id.ll_vedio);
			//文字
			holder.collect_txt_content = (TextView) convertView.findViewById(R.id.collect_txt_content);
			holder.tv_txt_time = (TextView) convertView.findViewById(R.id.tv_txt_time);
			//图片
			holder.collect_pic_from = (TextView) convertView.findViewById(R.id.collect_pic_from);
			holder.collect_pic_book = (TextView) convertView.findViewById(R.id.collect_pic_book);
			holder.iv_pic_image = (ImageView) convertView.findViewById(R.id.iv_pic_image);
			holder.collect_pic_address = (TextView) convertView.findViewById(R.id.collect_pic_address);
			holder.collect_pic_time = (TextView) convertView.findViewById(R.id.collect_pic_time);

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// getCollectType must be non-null. Any value other than "0", "1" or "2" runs no branch, so
		// a recycled row keeps its previous visibility and content. Types "1" and "2" share the
		// picture container and differ only in the source line.
		if (list.get(position).getCollectType().equals("0")){
			holder.ll_txt.setVisibility(View.VISIBLE);
			holder.ll_pic.setVisibility(View.GONE);
			holder.ll_vedio.setVisibility(View.GONE);
			handleTextMessage(holder,list.get(position));
		}else if (list.get(position).getCollectType().equals("1")){
			holder.ll_txt.setVisibility(View.GONE);
			holder.ll_pic.setVisibility(View.VISIBLE);
			holder.ll_vedio.setVisibility(View.GONE);
			handlePicMessage(holder,list.get(position));
		}else if (list.get(position).getCollectType().equals("2")){
			holder.ll_txt.setVisibility(View.GONE);
			holder.ll_pic.setVisibility(View.VISIBLE);
			holder.ll_vedio.setVisibility(View.GONE);
			handlePicTimeMessage(holder,list.get(position));
		}
		return convertView;
	}

	private void handleTextMessage(ViewHolder holder, ResHxAllCollectBean.DataBean  dataEntry) {
		String content= dataEntry.getCollectContent();
		// The two-code-point sequence U+2764 U+FE0F is replaced before the bare U+2764. Reversing
		// the order would leave a stray U+FE0F after the "[(|)]" token. SmileUtils then turns the
		// tokens into image spans.
		String  content_new= content.replace("\u2764\ufe0f","[(|)]");
		String content_newer=content_new.replace("\u2764","[(|)]");
		Spannable span = SmileUtils.getSmiledText(context,content_newer);
		holder.collect_txt_content.setText(span, TextView.BufferType.SPANNABLE);

		// createDate must be a decimal number string; anything else throws NumberFormatException
		// while the row is being bound.
		long create_time= Long.parseLong(dataEntry.getCreateDate());
		holder.tv_txt_time.setText(TimeUtils.longToData(create_time));

	}
	/**
	 * Hides the source, book and address lines, so a row recycled from a type "2" entry loses its
	 * author line.
	 */
	private void handlePicMessage(ViewHolder holder, ResHxAllCollectBean.DataBean  dataEntry) {
		String url= dataEntry.getCollectContent();
		ImageLoader.getInstance().displayImage(url, holder.iv_pic_image,UApplications.imageOptions);

		 holder.collect_pic_from.setVisibility(View.GONE);
		 holder.collect_pic_book.setVisibility(View.GONE);
		 holder.collect_pic_address.setVisibility(View.GONE);
		long create_time= Long.parseLong(dataEntry.getCreateDate());
		holder.collect_pic_time.setText(TimeUtils.longToData(create_time));
	}
	/**
	 * Same as the picture handler, except the author id is written into the source line and made
	 * visible.
	 */
	private void handlePicTimeMessage(ViewHolder holder, ResHxAllCollectBean.DataBean  dataEntry) {
		String url= dataEntry.getCollectContent();
		ImageLoader.getInstance().displayImage(url, holder.iv_pic_image,UApplications.imageOptions);

		holder.collect_pic_from.setText(dataEntry.getAuthorId());
		holder.collect_pic_from.setVisibility(View.VISIBLE);
		holder.collect_pic_book.setVisibility(View.GONE);
		holder.collect_pic_address.setVisibility(View.GONE);
		long create_time= Long.parseLong(dataEntry.getCreateDate());
		holder.collect_pic_time.setText(TimeUtils.longToData(create_time));
	}
	/**
	 * One holder carries the views for all three layouts, because each row inflates the full
	 * all_collect_list_item and only toggles containers.
	 */
	static class ViewHolder{
		public TextView collect_pic_book;
		public TextView collect_pic_address;
		public TextView collect_pic_from;
		public TextView collect_pic_time;
		public TextView tv_txt_time;
		public TextView collect_txt_content;
		public ImageView iv_pic_image;
		 LinearLayout ll_txt ,ll_vedio,ll_pic ;
    }
}
