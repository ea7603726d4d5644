/*
 * Shows each list element as a row with a picture, a caption and a description, reading
 * "imgContent", "imgDesc" and "img" from a Map element or from the JSON object parsed from the
 * element's toString(). Views are inflated once per recycled row and cached in a ViewHolder kept
 * as the tag. After the texts are set, the picture at the "img" URL is loaded into the row's
 * ImageView through XutilsGetData.xUtilsImageiv, and the row's third label is hidden.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.main.R;
import com.zalletra.utils.XutilsGetData;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BookDetailOtOTenItemAdapter extends BaseAdapter {
	private Context context;
	private List<Object> bookdetail_oto_item_ten_list;

	public BookDetailOtOTenItemAdapter(Context context,
			List<Object> bookdetail_oto_item_ten_list) {
		this.context = context;
		this.bookdetail_oto_item_ten_list = bookdetail_oto_item_ten_list;
	}

	@Override
	public int getCount() {
		return bookdetail_oto_item_ten_list.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.book_detail_oto_item_five_item, null);
			holder = new ViewHolder();
			holder.iv_book_pic = (ImageView) convertView
					.findViewById(R.id.iv_book_pic);
			holder.tv_book_class = (TextView) convertView
					.findViewById(R.id.tv_book_class);
			holder.tv_book_autor = (TextView) convertView
					.findViewById(R.id.tv_book_autor);
			holder.tv_book_chakan = (TextView) convertView
					.findViewById(R.id.tv_book_chakan);
			convertView.setTag(holder);
		} else {
			// 已经初始化过
			holder = (ViewHolder) convertView.getTag();
		}
		Object obj = bookdetail_oto_item_ten_list.get(position);
		try {
			String imgContent = null;
			String imgDesc = null;
			String imgUrl = null;
			if (obj instanceof Map) {
				Map map = (Map) obj;
				imgContent = (String) map.get("imgContent");
				imgDesc = (String) map.get("imgDesc");
				imgUrl = (String) map.get("img");
			} else {
				JSONObject jsonObj = new JSONObject(
						bookdetail_oto_item_ten_list.get(position).toString()); // 把source字符串转换成JSONObject对象
				// getString throws JSONException when a key is absent, so an element missing any
				// one of the three keys skips all binding below, including the image load.
				imgContent = jsonObj.getString("imgContent");
				imgDesc = jsonObj.getString("imgDesc");
				imgUrl = jsonObj.getString("img");
			}
			// The description goes into tv_book_autor and the content into tv_book_class.
			holder.tv_book_autor.setText(imgDesc);
			holder.tv_book_class.setText(imgContent);
			// The label is hidden on each successful bind, so this adapter never shows it.
			holder.tv_book_chakan.setVisibility(View.GONE);
			XutilsGetData.xUtilsImageiv(holder.iv_book_pic, imgUrl,
					context,false);// 展示一个
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	static class ViewHolder {
		ImageView iv_book_pic;
		TextView tv_book_autor;
		TextView tv_book_class;
		TextView tv_book_chakan;
	}
}
