/*
 * Binds each element of the supplied list to a two-text row, reading "descNum" and "descContent"
 * either from a Map element or from the JSON object that the element's toString() parses to.
 * getView inflates the row layout only when no view is passed in to reuse, and it keeps the two
 * TextViews in a ViewHolder stored as the view's tag so reused rows skip the lookups. Any
 * exception while reading an element blanks both fields.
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

public class BookDetailOtOItemAdapter extends BaseAdapter {
	private Context context;
	private List<?> bookdetail_oto_item_list;

	public BookDetailOtOItemAdapter(Context context,
			List<?> bookdetail_oto_item_list) {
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
			convertView = LayoutInflater.from(context).inflate(
					R.layout.book_detail_oto_item_two_item, null);
			holder = new ViewHolder();
			// 课程目标
			holder.tv_target = (TextView) convertView
					.findViewById(R.id.tv_target);
			// 适合课程
			holder.tv_course = (TextView) convertView
					.findViewById(R.id.tv_course);
			convertView.setTag(holder);
		} else {
			// 已经初始化过
			holder = (ViewHolder) convertView.getTag();
		}
		Object obj = bookdetail_oto_item_list.get(position);
		try {
			String descNum = null;
			String descContent = null;
			// Map values are cast straight to String, so a non-String value under either key
			// throws ClassCastException, which the catch below handles.
			if (obj instanceof Map) {
				Map map = (Map) obj;
				descNum = (String) map.get("descNum");
				descContent = (String) map.get("descContent");
			} else {
				JSONObject jsonObj = new JSONObject(
						bookdetail_oto_item_list.get(position).toString()); // 把source字符串转换成JSONObject对象
				// A missing key is shown as empty text.
				descNum = jsonObj.optString("descNum");
				descContent = jsonObj.optString("descContent");
			}
			holder.tv_target.setText(descNum);
			holder.tv_course.setText(descContent);
		} catch (Exception e) {
			// Clearing both fields matters because the view is recycled: without it, a failing
			// element would keep the text bound for an earlier position.
			e.printStackTrace();
			holder.tv_target.setText("");
			holder.tv_course.setText("");
		}

		return convertView;
	}

	static class ViewHolder {
		TextView tv_target;
		TextView tv_course;
	}
}
