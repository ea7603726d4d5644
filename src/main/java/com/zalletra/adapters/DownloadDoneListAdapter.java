/*
 * Shows download groups in a ListView, one row per DownLoadListGroupBean, with an optional
 * checkbox on each row for selecting several groups. changCheckboxSH flips the isShowCheckbox
 * flag, and every row applies the new value on the next redraw. Each checkbox writes its state
 * into its bean, so the selection lives in the list's beans, not in the views. Rows are recycled
 * through a ViewHolder kept in the view tag.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.DownLoadListGroupBean;
import com.zalletra.main.R;
import com.zalletra.utils.StringUtils;

import java.util.LinkedList;

public class DownloadDoneListAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Held by reference; getCount treats a null list as empty.
	 */
	private LinkedList<DownLoadListGroupBean> list;
	/** 是否显示CheckBox */
	private boolean isShowCheckbox = false;

	public DownloadDoneListAdapter(Context context, boolean isShowCheckbox, LinkedList<DownLoadListGroupBean> list) {
		this.mContext = context;
		this.isShowCheckbox = isShowCheckbox;
		this.list = list;
	}

	@Override
	public int getCount() {
		// Returns 0 for a null or empty list, so getView is not called and never dereferences a
		// null list.
		return (list != null && list.size() > 0) ? list.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	/**
	 * 是否显示CheckBox
	 */
	public void changCheckboxSH() {
		// Toggles the checkbox mode and redraws all rows so each one picks up the new flag.
		this.isShowCheckbox = !isShowCheckbox;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(mContext).inflate(R.layout.item_download_done_list, null);
			holder = new ViewHolder();
			holder.checkbox = (CheckBox) view.findViewById(com.yalantis.ucrop.R.id.checkbox);
			holder.img_book = (ImageView) view.findViewById(R.id.img_book);
			holder.tv_video_num = (TextView) view.findViewById(R.id.tv_video_num);
			holder.tv_book_name = (TextView) view.findViewById(R.id.tv_book_name);
			holder.tv_video_size = (TextView) view.findViewById(R.id.tv_video_size);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if (isShowCheckbox) {
			holder.checkbox.setVisibility(View.VISIBLE);
		} else {
			holder.checkbox.setVisibility(View.GONE);
		}

		final DownLoadListGroupBean bean = this.list.get(position);

		holder.tv_book_name.setText(bean.getTitle());
		// Audio groups get a fixed cover drawable and a grade label in the size field. Video
		// groups load their cover from a URL and show the file size divided by 1024 twice.
		if(bean.ismp3()){
			holder.img_book.setImageResource(R.drawable.tu_xiazai_daily_fengmian);
			holder.tv_video_size.setText(""+ StringUtils.getGrade(bean.getGrade()));
			//这里应该是音频的个数
			holder.tv_video_num.setText(bean.getVidCount()+ "个音频");

		}else {

			ImageLoader.getInstance().displayImage(bean.getImageurl(),holder.img_book);
			holder.tv_video_size.setText("共" + bean.getFilesize()/1024/1024 + "M");
			holder.tv_video_num.setText(bean.getVidCount() + "个视频");
		}

		// The listener must be replaced before setChecked below. If the old listener were still
		// attached, setChecked on a recycled row would write this row's state into the previous
		// row's bean. Now it can only store bean.isCheck() back into the same bean.
		holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				//此处改变的是Java类中的中的数据源，可以使用回调通知Activity进行更新  
				bean.setCheck(isChecked);
				notifyDataSetChanged();
			}
		});
		holder.checkbox.setTag(Integer.valueOf(position));
		holder.checkbox.setChecked(bean.isCheck());

		Log.e("downloadAdapter",position+"//"+bean.isCheck());
		return view;
	}

	public final static class ViewHolder {
		public CheckBox checkbox;
		public ImageView img_book;
		public TextView tv_video_num;
		public TextView tv_video_size;
		public TextView tv_book_name;
	}

}
