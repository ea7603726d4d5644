/*
 * Lists the video files of a chapter, one row per ChaptersFileVideoListBean, showing its cover
 * image through Universal Image Loader with UApplications.imageOptions and its file name. The row
 * at selPosition is highlighted with a different background, a colored name and a play label in
 * place of the play-count icon. setSelPosition changes that row and refreshes the list.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

import java.util.List;

/**
 * 课程大纲
 */
public class BookPlanVedioListAdapter extends BaseAdapter
{
	private Context context;
	private List<ChaptersFileVideoListBean> lists;
	/**
	 * -1 matches no position, so no row is highlighted until setSelPosition is called.
	 */
	private int selPosition = -1;

	public BookPlanVedioListAdapter(Context context,List<ChaptersFileVideoListBean> lists)
	{
		this.context = context;
		this.lists = lists;
	}

	public void setSelPosition(int selposition)
	{
		selPosition = selposition;
		notifyDataSetChanged();
	}

	public int getCount()
	{
		return lists.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup viewGroup)
	{
		ViewHolder holder = null;
		if (convertView == null)
		{
			// The layout is chosen only when a view is inflated, so both layouts must contain the
			// ids looked up below; recycled views keep the layout they were made with.
			if(Utils.isPad(context)){
				convertView = LayoutInflater.from(context).inflate(R.layout.plan_detail_vedio_list_item_pad, null);
			}else{
				convertView = LayoutInflater.from(context).inflate(R.layout.plan_detail_vedio_list_item, null);
			}
			holder = new ViewHolder();
			
			holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
			holder.tv_play=(TextView) convertView.findViewById(R.id.tv_play);
			//播放次数
			holder.video_frequency=(ImageView) convertView.findViewById(R.id.video_frequency);
			// 图片
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_tui_book_pic);
			// 名称
			holder.tv_tui_book_name = (TextView) convertView.findViewById(R.id.tv_tui_book_name);
			
			convertView.setTag(holder);
		} else
		{
			// 已经初始化过
			holder = (ViewHolder) convertView.getTag();
		}
		ChaptersFileVideoListBean chaptersFileVideoListBean=lists.get(position);

		ImageLoader.getInstance().displayImage(chaptersFileVideoListBean.getImgUrl(), holder.imageView, UApplications.imageOptions);
		holder.tv_tui_book_name.setText(chaptersFileVideoListBean.getFileName());
		// Both branches set the background, the text color and the visibility of both play views,
		// so a recycled row drops the highlight of its earlier position.
		if (position == selPosition)
		{
			holder.rl.setBackgroundResource(R.drawable.bg_plandetail_vedio);
			// This is an ARGB int with alpha ff, so the name is drawn fully opaque.
			holder.tv_tui_book_name.setTextColor(0xff22ccdb);
			holder.video_frequency.setVisibility(View.GONE);
			holder.tv_play.setVisibility(View.VISIBLE);
		} else
		{
			holder.rl.setBackgroundResource(R.drawable.btn_bookdetail_blue_pop_nomal);
			holder.tv_tui_book_name.setTextColor(Color.BLACK);
			holder.video_frequency.setVisibility(View.VISIBLE);
			holder.tv_play.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder
	{
		// 选课单元
		RelativeLayout rl;
		//播放次数
		ImageView video_frequency;
		//播放
		TextView tv_play;
		// 图片
		ImageView imageView;
		// 名称
		TextView tv_tui_book_name;
	}
}
