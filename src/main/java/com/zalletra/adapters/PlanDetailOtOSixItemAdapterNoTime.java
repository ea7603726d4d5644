/*
 * Adapter for the nested list of a type-6 row: each element becomes one row whose title goes to
 * tv_text and whose content goes to tvc_right. Elements may be Maps, read by key, or any object
 * whose toString yields JSON text, parsed with org.json. Any failure while reading an element
 * clears both views, so a recycled row shows no stale text from the item it showed before.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.main.R;
import com.zalletra.utils.LogUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 第六种模板item的适配器
 *
 */
public class PlanDetailOtOSixItemAdapterNoTime extends BaseAdapter {
	// 用于获取上下文对象
	private Context context;
	// 用于存放条目数据（Map或JSON）
	private List<?> bookdetail_oto_item_list;

	public PlanDetailOtOSixItemAdapterNoTime(Context context, List<?> bookdetail_oto_item_list) {
		super();
		this.context = context;
		this.bookdetail_oto_item_list = bookdetail_oto_item_list;
	}

	@Override
	public int getCount() {
		// The count follows the list given to the constructor; with no setter, new data means a
		// new adapter, which is what the parent adapter builds on each bind.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates the single row layout once per new view and caches its two TextViews as the
		// tag; recycled views reuse them.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.book_detail_oto_item_six_item, null);
			holder = new ViewHolder();
			holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
			holder.tvc_right = (TextView) convertView.findViewById(R.id.tvc_right);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		LogUtil.e("BookDetailOtOTenItemAdapter",String.valueOf(bookdetail_oto_item_list.get(position)));

		Object obj=bookdetail_oto_item_list.get(position);
		try {
			String title = null;
			String content = null;
			// Map values are cast to String, so a non-String value throws ClassCastException and
			// lands in the catch; a null element skips this branch and fails on toString, which is
			// caught the same way.
			if(obj instanceof Map){
				Map objMap = (Map) obj;
				title = (String) objMap.get("title");
				content = (String) objMap.get("content");
			}else{
				JSONObject jsonObject = new JSONObject(bookdetail_oto_item_list.get(position).toString());
				// getString throws JSONException when a key is missing. In that case both text
				// views are cleared.
				title = jsonObject.getString("title");
				content = jsonObject.getString("content");
			}
			holder.tv_text.setText(title);
			holder.tvc_right.setText(content);
			
		} catch (Exception e) {
			e.printStackTrace();
			holder.tv_text.setText("");
			holder.tvc_right.setText("");

		}
		
		return convertView;
	}

	static class ViewHolder {
		TextView tv_text;
		TextView tvc_right;
	}

}
