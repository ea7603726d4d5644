/*
 * Binds each list element to a three-column row, copying "column1", "column2" and "column3" into
 * tv_date1, tv_date2 and tv_date3 in that order. Elements may be Maps with String values or
 * objects whose toString() is JSON object text. The row layout is inflated only for a new view,
 * and reused views bring their cached TextViews through the ViewHolder in the tag. A failure while
 * reading an element is printed, and none of the columns are set.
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

public class BookDetailOtOThreeItemAdapter extends BaseAdapter {
	private Context context;
	private List<?> bookdetail_oto_item_three_list;

	public BookDetailOtOThreeItemAdapter(Context context,
			List<?> bookdetail_oto_item_three_list) {
		this.context = context;
		this.bookdetail_oto_item_three_list = bookdetail_oto_item_three_list;
	}

	@Override
	public int getCount() {
		return bookdetail_oto_item_three_list.size();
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
					R.layout.book_detail_oto_item_three_item, null);
			holder = new ViewHolder();
			// 第一列数据
			holder.tv_date1 = (TextView) convertView
					.findViewById(R.id.tv_date1);
			// 第二列数据
			holder.tv_date2 = (TextView) convertView
					.findViewById(R.id.tv_date2);
			// 第3列数据
			holder.tv_date3 = (TextView) convertView
					.findViewById(R.id.tv_date3);
			convertView.setTag(holder);
		} else {
			// 已经初始化过
			holder = (ViewHolder) convertView.getTag();
		}
		Object obj = bookdetail_oto_item_three_list.get(position);
		try {
			String date1 = null;
			String date2 = null;
			String date3 = null;
			if (obj instanceof Map) {
				Map map = (Map) obj;
				date1 = (String) map.get("column1");
				date2 = (String) map.get("column2");
				date3 = (String) map.get("column3");
			} else {
				JSONObject jsonObj = new JSONObject(
						bookdetail_oto_item_three_list.get(position).toString()); // 把source字符串转换成JSONObject对象
				// With null as the fallback, a missing column key gives null and its TextView
				// shows empty text while the other columns still fill; for example, an element
				// with only column1 fills just the first cell.
				date1 = jsonObj.optString("column1",null);
				date2 = jsonObj.optString("column2",null);
				date3 = jsonObj.optString("column3",null);
			}
			holder.tv_date1.setText(date1);
			holder.tv_date2.setText(date2);
			holder.tv_date3.setText(date3);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	static class ViewHolder {
		TextView tv_date1;
		TextView tv_date2;
		TextView tv_date3;
	}
}
