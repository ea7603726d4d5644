/*
 * Binds a list of picture entries to rows, each entry giving an image address, a title text and a
 * description. mType is fixed at construction and picks the layout: 0 gives the default item
 * layout and any other value gives the teacher layout. Both layouts must contain the same three
 * view ids, since the holder looks them up either way. An entry may be a Map of strings, or any
 * object whose toString is JSON text with the same keys. Any failure while reading an entry blanks
 * its row.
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
import com.zalletra.main.R;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BookDetailOtOFiveItemAdapter extends BaseAdapter{

	private Context context;
	private List<?> bookdetail_oto_item_five_list;
	private int mType = 0;
	
	public BookDetailOtOFiveItemAdapter(Context context,
			List<?> bookdetail_oto_item_five_list,int mType) {
		this.context = context;
		this.bookdetail_oto_item_five_list = bookdetail_oto_item_five_list;
		this.mType = mType;
	}

	@Override
	public int getCount() {
		// The list must not be null. An empty list gives no rows.
		return bookdetail_oto_item_five_list.size();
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
		if(convertView == null){
			if(mType == 0){
				// A view is recycled only within this adapter, so every row of one adapter uses
				// the layout chosen by its mType.
				convertView = LayoutInflater.from(context).inflate(R.layout.book_detail_oto_item_five_item, null);
			}else{
				convertView = LayoutInflater.from(context).inflate(R.layout.book_detail_oto_item_five_teacher_item, null);
			}
			
			viewHolder = new ViewHolder();
			viewHolder.iv_book_pic = (ImageView) convertView.findViewById(R.id.iv_book_pic);
			viewHolder.tv_book_class = (TextView) convertView.findViewById(R.id.tv_book_class);
			viewHolder.tv_book_autor = (TextView) convertView.findViewById(R.id.tv_book_autor);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		Object dataObj = bookdetail_oto_item_five_list.get(position);
		try {
			String imgContent = null;
			String imgDesc = null;
			String img = null;
			// an item is either a parsed map or a JSON text
			if(dataObj instanceof Map){
			 // A Map entry is read with get, so a missing key gives null rather than an exception.
			 // The unchecked cast assumes String values; any other value type fails with
			 // ClassCastException on assignment, which the catch below handles.
			 Map<String,String> map = (Map) dataObj;
			 imgContent = map.get("imgContent");
			 imgDesc = map.get("imgDesc");
			 img = map.get("img");
			}else{
			  JSONObject object = new JSONObject(bookdetail_oto_item_five_list.get(position).toString());
			  // getString throws JSONException when a key is missing. That happens before any view
			  // is set, so the row is cleared below.
			  imgContent = object.getString("imgContent");
			  imgDesc = object.getString("imgDesc");
			  img = object.getString("img");
			}
			
			// The views are filled only after all three values have been read, so a failed read
			// leaves them to the catch block.
			viewHolder.tv_book_autor.setText(imgDesc);
			viewHolder.tv_book_class.setText(imgContent);
			ImageLoader.getInstance().displayImage(
							img,viewHolder.iv_book_pic);
		} catch (Exception e) {
			e.printStackTrace();
			viewHolder.tv_book_autor.setText("");
			viewHolder.tv_book_class.setText("");
			ImageLoader.getInstance().displayImage(null, viewHolder.iv_book_pic);
		}
		return convertView;
	}
	
	static class ViewHolder{
		ImageView iv_book_pic;
		TextView tv_book_class;
		TextView tv_book_autor;
	}
	
}
