/*
 * Lists downloaded videos from a linked list of download records. Each row shows title, task
 * label, size in megabytes and cover, plus a check box. The box's visibility follows
 * isShowCheckbox, and its state is written to the record. changCheckboxSH flips edit mode and
 * redraws every visible row. Because the checked state lives in each PolyvDownloadInfo rather than
 * in the row view, it survives scrolling and can be read back from the same list.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.easefun.polyvsdk.video.download.PolyvDownloadInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.main.R;

import java.util.LinkedList;

/**
 * Downloaded videos of one class, with a check box per row in edit mode.
 */
public class DownloadOneDetailAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference and must be non-null; LinkedList.get walks from an end, so each bind costs
	 * time in proportion to the distance from it.
	 */
	private LinkedList<PolyvDownloadInfo> list;
	/** 是否显示CheckBox */
	private boolean isShowCheckbox = false;

	public DownloadOneDetailAdapter(Context context, boolean isShowCheckbox, LinkedList<PolyvDownloadInfo> list) {
		this.mContext = context;
		this.isShowCheckbox = isShowCheckbox;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * 是否显示CheckBox
	 */
	public void changCheckboxSH() {
		// Flips between showing and hiding the boxes; notifyDataSetChanged reruns getView, so rows
		// already on screen pick up the new visibility.
		this.isShowCheckbox = !isShowCheckbox;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_download_done_list, null);
			holder = new ViewHolder();
			holder.checkbox = (CheckBox) view.findViewById(R.id.checkbox);
			holder.img_book = (ImageView) view.findViewById(R.id.img_book);
			holder.tv_video_num = (TextView) view.findViewById(R.id.tv_video_num);
			holder.tv_book_name = (TextView) view.findViewById(R.id.tv_book_name);
			holder.tv_video_size = (TextView) view.findViewById(R.id.tv_video_size);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Visibility is applied on every bind, so a recycled row follows the current mode and not
		// the one it was built in.
		holder.checkbox.setVisibility(isShowCheckbox ? View.VISIBLE : View.GONE);

		final PolyvDownloadInfo info = list.get(position);
		holder.tv_book_name.setText(info.getTitle());
		holder.tv_video_num.setText(info.getCoursetask());
		// Divides the byte count by 1024 twice to get megabytes; with an integral size the result
		// is truncated, e.g. 5,767,168 / 1024 / 1024 = 5, shown as "5M".
		holder.tv_video_size.setText(info.getFilesize() / 1024 / 1024 + "M");
		ImageLoader.getInstance().displayImage(info.getImageUrl(), holder.img_book);

		// The old listener is removed first, so setting a recycled box's state does not fire it
		// and write into the record that row showed before.
		holder.checkbox.setOnCheckedChangeListener(null);
		holder.checkbox.setChecked(info.isCheck());
		// The new listener captures this row's info, so a tap updates the record now on screen.
		holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				info.setCheck(isChecked);
			}
		});
		return view;
	}

	static class ViewHolder {
		CheckBox checkbox;
		ImageView img_book;
		TextView tv_video_num;
		TextView tv_video_size;
		TextView tv_book_name;
	}
}
