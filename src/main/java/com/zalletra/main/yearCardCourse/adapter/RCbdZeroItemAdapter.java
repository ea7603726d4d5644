/*
 * Shows one two-text row per entry, filling tv_target from the entry's descNum and tv_course from
 * its descContent. getView reads these values either from a Map or by parsing the entry's
 * toString() as a JSON object; any failure blanks both texts.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.main.R;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * One row per entry with a "descNum" and "descContent" pair. An entry may be a Map or any object
 * whose text is JSON.
 */
public class RCbdZeroItemAdapter extends BaseAdapter {

	private Context mContext;
	private List<Object> mList;

	public RCbdZeroItemAdapter(Context mContext, List<Object> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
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
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.book_detail_oto_item_two_item, null);
			holder = new ViewHolder();
			holder.tv_target = (TextView) convertView.findViewById(R.id.tv_target);
			holder.tv_course = (TextView) convertView.findViewById(R.id.tv_course);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Object detail = mList.get(position);
		try {
			String descNum;
			String descContent;
			// A Map value that is not a String throws ClassCastException on the cast below and
			// falls into the catch; a missing key just yields null.
			if (detail instanceof Map) {
				Map mapObj = (Map) detail;
				descNum = (String) mapObj.get("descNum");
				descContent = (String) mapObj.get("descContent");
			} else {
				// Any other type, a JSONObject included, is parsed from its text; getString throws
				// if a key is absent but coerces numbers, so {"descNum":3} gives "3".
				JSONObject object = new JSONObject(detail.toString());
				descNum = object.getString("descNum");
				descContent = object.getString("descContent");
			}
			holder.tv_target.setText(descNum);
			holder.tv_course.setText(descContent);
		} catch (Exception e) {
			e.printStackTrace();
			// Both texts are cleared on failure so that a recycled row does not keep the previous
			// entry's values; a null entry also ends up here.
			holder.tv_target.setText("");
			holder.tv_course.setText("");
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tv_target, tv_course;
	}
}
