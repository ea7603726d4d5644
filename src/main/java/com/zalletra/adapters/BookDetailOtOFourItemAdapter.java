/*
 * Shows one image per list entry, one ImageView per row. Each entry's string form, together with
 * the view and the context, goes to XutilsGetData.xUtilsImageiv, so every entry must have a
 * toString that gives the image source.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalletra.main.R;
import com.zalletra.utils.XutilsGetData;

import java.util.List;

public class BookDetailOtOFourItemAdapter extends BaseAdapter {

	private Context context;
	private List<?> bookdetail_oto_item_four_list;

	public BookDetailOtOFourItemAdapter(Context context,List<?> bookdetail_oto_item_four_list) {
		this.context = context;
		this.bookdetail_oto_item_four_list = bookdetail_oto_item_four_list;
	}

	@Override
	public int getCount() {
		// The list must not be null. An empty list gives no rows.
		return bookdetail_oto_item_four_list.size();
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
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.book_detail_oto_item_four_item, null);
			viewHolder = new ViewHolder();
			viewHolder.student_showcase_img =  (ImageView) convertView.findViewById(R.id.student_showcase_img);
			convertView.setTag(viewHolder); 
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}	
		
	    // The image call runs on every bind, including recycled rows, so each row is pointed at
	    // its current entry and not the one it last showed.
	    XutilsGetData.xUtilsImageiv(viewHolder.student_showcase_img ,bookdetail_oto_item_four_list.get(position).toString(), context, false);
			
		return convertView;
	}

	static class ViewHolder{
		ImageView student_showcase_img;
	}
}
