/*
 * Binds each entry of a live session's list to a row showing its title and content, keeping both
 * TextViews in a ViewHolder so reused rows skip the view lookups.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.bean.LiveJhBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * The elite ("精华") list of a live session: title and content of each entry.
 */
public class LiveJhAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Must not be null: getCount reads its size directly.
	 */
	private List<LiveJhBean.EliteListEntity> lists;

	public LiveJhAdapter(Context context, List<LiveJhBean.EliteListEntity> lists) {
		this.context = context;
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int i) {
		return lists.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			// Only runs for a fresh row; the inflated row stores its holder as its tag for later
			// reuse.
			view = LayoutInflater.from(context).inflate(R.layout.live_jh_list_item, null);
			holder = new ViewHolder();
			holder.tv_title = view.findViewById(R.id.tv_title);
			holder.tv_content = view.findViewById(R.id.tv_content);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Both texts are set on every bind, so a reused row shows only this entry.
		LiveJhBean.EliteListEntity entity = lists.get(position);
		holder.tv_title.setText(entity.getEliteContentTitle());
		holder.tv_content.setText(entity.getEliteContentContent());
		return view;
	}

	class ViewHolder {
		TextView tv_title, tv_content;
	}
}
