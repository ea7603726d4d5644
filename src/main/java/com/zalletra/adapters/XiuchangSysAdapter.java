/*
 * Lays out a list of shows as rows of three cells for an AdapterView, each cell showing a cover,
 * an author and a title. getCount derives the row count and the size of the last row into
 * allPosition and excPosition. getView reads both fields to decide how many cells of a row to
 * fill, so they hold whatever the most recent getCount computed from lists. Tapping a cell maps
 * the row and cell back to a list index and opens that show in WebShowActivity. Taps are throttled
 * through the shared lastClick time.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResMyShowActivityBeanNew;
import com.zalletra.main.R;
import com.zalletra.main.WebShowActivity;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.List;

public class XiuchangSysAdapter extends BaseAdapter {

	/**
	 * Number of rows, set by getCount.
	 */
	protected int allPosition;
	/**
	 * 3 when the last row is full, otherwise 1 or 2.
	 */
	protected int excPosition;
	private Context context;
	private List<ResMyShowActivityBeanNew.DataBean.ListBean> lists;
	DisplayImageOptions options;
	public XiuchangSysAdapter(Context context, List<ResMyShowActivityBeanNew.DataBean.ListBean> lists2) {
		this.context = context;
		this.lists = lists2;
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.showImageOnLoading(R.drawable.tu_woxiu_zhanwei)
		.showImageForEmptyUri(R.drawable.tu_woxiu_zhanwei)
		.showImageOnFail(R.drawable.tu_woxiu_zhanwei)
		.cacheOnDisc(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	// Each row shows three items; excPosition is the number of items in the last row.
	@Override
	public int getCount() {
		int all = lists.size();
		// One or two items still make one row, e.g. 2 items give one row with 2 cells
		// filled; 7 items give 3 rows with 1 in the last. No items give no rows.
		if(all < 3){
			allPosition = all == 0 ? 0 : 1;
			excPosition = all;
		} else  {
			// For example, 9 items give 3 rows with excPosition 3, and 10 items give 4 rows with
			// excPosition 1.
			if(all%3 == 0){
				allPosition = all / 3;
				excPosition = 3;
			} else  {
				allPosition = all / 3 + 1;
				excPosition = all%3;
			}
		}
		return allPosition;
	}

	@Override
	public Object getItem(int position) {
		// Neither method maps positions to items. getView indexes lists directly from the row
		// position.
		return null;
		}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * One past the list index of the row's last cell. Row 2 gives 9, so its cells are indexes 6, 7
	 * and 8.
	 */
	protected int positionX3;
	/**
	 * Time of the last accepted tap in milliseconds. It is shared by every cell of every row.
	 */
	long lastClick;
	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		final ViewHolder holder;
		if (convertView == null) {
			// The pad or phone layout is chosen only when a new row view is inflated. Recycled
			// rows keep the layout they were built with.
			if (Utils.isPad(context)) {
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_xiuchang_list_item_sys_pad, null);
			} else {
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_xiuchang_list_item_sys, null);
			}
			holder = new ViewHolder();
			holder.rel_01 = (RelativeLayout) convertView.findViewById(R.id.rel_01);
			holder.rel_02 = (RelativeLayout)convertView.findViewById(R.id.rel_02);
			holder.rel_03 = (RelativeLayout)convertView.findViewById(R.id.rel_03);
			holder.view2 = convertView.findViewById(R.id.view2);
			holder.view3 = convertView.findViewById(R.id.view3);
			
			
			holder.tv_title1 = (TextView) convertView.findViewById(R.id.tv_title1);
			holder.tv_title2 = (TextView)convertView.findViewById(R.id.tv_title2);
			holder.tv_title3 = (TextView)convertView.findViewById(R.id.tv_title3);
			
			holder.tv_name1 = (TextView) convertView.findViewById(R.id.tv_name1);
			holder.tv_name2 = (TextView)convertView.findViewById(R.id.tv_name2);
			holder.tv_name3 = (TextView)convertView.findViewById(R.id.tv_name3);
			
			holder.img_show1 = (ImageView) convertView.findViewById(R.id.img_show1);
			holder.img_show2 = (ImageView)convertView.findViewById(R.id.img_show2);
			holder.img_show3 = (ImageView)convertView.findViewById(R.id.img_show3);
			
			convertView.setTag(holder);
		} else  {
			holder = (ViewHolder) convertView.getTag();
		}
		 
			positionX3 = (position+1)*3;
			// A recycled view may come from a partial last row with cells hidden, so every row
			// first resets to three visible cells and no spacers.
			holder.rel_01.setVisibility(View.VISIBLE);
			holder.rel_02.setVisibility(View.VISIBLE);
			holder.rel_03.setVisibility(View.VISIBLE);
			holder.view2.setVisibility(View.GONE);
			holder.view3.setVisibility(View.GONE);
			
			// Only the last row, and only when it is partial, fills fewer than three cells. The
			// view2 and view3 spacers take the place of the hidden cells.
			if (position == (allPosition -1) && excPosition != 3) {
				if (excPosition == 1) {
					holder.view2.setVisibility(View.VISIBLE);
					holder.view3.setVisibility(View.VISIBLE);
					holder.rel_02.setVisibility(View.GONE);
					holder.rel_03.setVisibility(View.GONE);
					
					// Here positionX3 - 3 equals 3 * position. For 7 items, the last row is
					// position 2 and shows index 6.
					ResMyShowActivityBeanNew.DataBean.ListBean data1 = lists.get(positionX3 - 3);
					ImageLoader.getInstance().displayImage(data1.getWsCover(), holder.img_show1, options);
					// Concatenating with "" turns a null author or title into the text "null".
					holder.tv_name1.setText(""+data1.getAuthor());
					holder.tv_title1.setText(""+data1.getTitle());
				} else if(excPosition == 2){
					holder.view3.setVisibility(View.VISIBLE);
					holder.rel_03.setVisibility(View.GONE);
					ResMyShowActivityBeanNew.DataBean.ListBean data1 = lists.get(positionX3 - 3);
					ResMyShowActivityBeanNew.DataBean.ListBean data2 = lists.get(positionX3 - 2);
					
					ImageLoader.getInstance().displayImage(data1.getWsCover(), holder.img_show1, options);
					holder.tv_name1.setText(""+data1.getAuthor());
					holder.tv_title1.setText(""+data1.getTitle());
					
					ImageLoader.getInstance().displayImage(data2.getWsCover(), holder.img_show2, options);
					holder.tv_name2.setText(""+data2.getAuthor());
					holder.tv_title2.setText(""+data2.getTitle());
				}
			} else {
				ResMyShowActivityBeanNew.DataBean.ListBean data1 = lists.get(positionX3 - 3);
				ResMyShowActivityBeanNew.DataBean.ListBean data2 = lists.get(positionX3 - 2);
				ResMyShowActivityBeanNew.DataBean.ListBean data3 = lists.get(positionX3 - 1);
				
				ImageLoader.getInstance().displayImage(data1.getWsCover(), holder.img_show1, options);
				holder.tv_name1.setText(""+data1.getAuthor());
				holder.tv_title1.setText(""+data1.getTitle());
				
				ImageLoader.getInstance().displayImage(data2.getWsCover(), holder.img_show2, options);
				holder.tv_name2.setText(""+data2.getAuthor());
				holder.tv_title2.setText(""+data2.getTitle());
				
				ImageLoader.getInstance().displayImage(data3.getWsCover(), holder.img_show3, options);
				holder.tv_name3.setText(""+data3.getAuthor());
				holder.tv_title3.setText(""+data3.getTitle());
			}
		
		
		// Listeners are set again on every bind so a recycled view opens the item for its current
		// position. Cells hidden as GONE keep a listener but cannot be tapped.
		holder.rel_01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For example, the third cell of row 1 opens index (1+1)*3-1 = 5.
				gotoDetail(((position+1)*3)-3);
			}
		});
		holder.rel_02.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoDetail(((position+1)*3)-2);
			}
		});
		holder.rel_03.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoDetail(((position+1)*3)-1);
			}
		});
		return convertView;
	}


    /**
     * With no network, shows a toast and opens nothing. Otherwise, a tap within 1000 ms of the
     * last accepted one is ignored.
     */
    protected void gotoDetail(int i) {
		if (!StringUtils.isNetworkConnected(context)) {
			AbDialogUtil.addToastView(context, "当前网络不可用",Toast.LENGTH_SHORT);
		}else {
			if(System.currentTimeMillis() - lastClick> 1000){
				lastClick = System.currentTimeMillis();
				Intent it = new Intent(context, WebShowActivity.class);
				// The detail screen receives the show's URL under "jsp" and its id under "wsId".
				it.putExtra("jsp", lists.get(i).getWsUrl());
				it.putExtra("wsId", lists.get(i).getWsId());
				context.startActivity(it);
			}
		}
	}
	
	/**
	 * Holds a row's views so a recycled row skips findViewById. Suffixes 1 to 3 match the cell's
	 * offset in the row.
	 */
	static class ViewHolder {
		RelativeLayout rel_01,rel_02,rel_03;
		TextView tv_title1,tv_title2,tv_title3;
		TextView tv_name1,tv_name2,tv_name3;
		ImageView img_show1,img_show2,img_show3;
		View view2,view3;
	}
}
