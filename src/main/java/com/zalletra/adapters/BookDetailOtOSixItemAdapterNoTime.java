/*
 * Binds each list element to a row holding a title and its content, taking "title" and "content"
 * from a Map element or from the JSON object parsed from the element's toString(). The row layout
 * is inflated only when getView receives no view to reuse, and the two TextViews are cached in a
 * ViewHolder stored as the view's tag. Reading errors are printed, and both setText calls are
 * skipped.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.main.R;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BookDetailOtOSixItemAdapterNoTime extends BaseAdapter {
	private Context context;
	private List<?> bookdetail_oto_item_list;

	public BookDetailOtOSixItemAdapterNoTime(Context context, List<?> bookdetail_oto_item_list) {
		this.context = context;
		this.bookdetail_oto_item_list = bookdetail_oto_item_list;
	}

	@Override
	public int getCount() {
		return bookdetail_oto_item_list.size();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.book_detail_oto_item_six_item, null);
			holder = new ViewHolder();
			// 年级目标方向
			holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
			// 年级目标方向详细内容
			holder.tvc_right = (TextView) convertView.findViewById(R.id.tvc_right);
			convertView.setTag(holder);
		} else {
			// 已经初始化过
			holder = (ViewHolder) convertView.getTag();
		}
		// The element is fetched outside the try, so only reading and parsing failures reach the
		// catch; an out-of-range position still throws from getView.
		Object obj = bookdetail_oto_item_list.get(position);
		try {
			String title = null;
			String content = null;
			// Map elements must hold String values under both keys, or the casts fail.
			if (obj instanceof Map) {
				Map map = (Map) obj;
				title = (String) map.get("title");
				content = (String) map.get("content");
			} else {
				JSONObject jsonObj = new JSONObject(bookdetail_oto_item_list.get(position).toString()); // 把source字符串转换成JSONObject对象
				title = jsonObj.optString("title", null);
				content = jsonObj.optString("content", null);
			}
			holder.tv_text.setText(title);
			holder.tvc_right.setText(content);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	static class ViewHolder {
		TextView tv_text;
		TextView tvc_right;
	}
}
