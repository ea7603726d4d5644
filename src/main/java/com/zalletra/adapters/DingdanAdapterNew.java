/*
 * Binds a list of order records to ListView rows, reusing each inflated row through a ViewHolder
 * kept in its tag. getView fills the cover image, product name, amount and hours, then resets the
 * state-dependent widgets to a default. After that it switches on the order-state string to show a
 * pay button, a rating bar or a status text. A tap on a row is throttled by the shared lastClick
 * time and sent out as an "orderDetail" broadcast carrying the row position. Rating changes made
 * by the user go through setRatingBar.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResDingdanListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class DingdanAdapterNew extends BaseAdapter {
	/**
	 * Held by reference, not copied, so changes the caller makes to its list appear after
	 * notifyDataSetChanged; getCount and getView both index into it.
	 */
	private List<ResDingdanListBean.DataBean> list;
	private Context context;
	/**
	 * Time in milliseconds of the last accepted row tap, shared by every row of this adapter, so a
	 * tap on any row within 1000 ms of the previous accepted tap is dropped.
	 */
	private long lastClick = 0;
	public DingdanAdapterNew(Context context,
			ArrayList<ResDingdanListBean.DataBean> mylist,
			String rumub) {
		super();
		this.context = context;
		this.list = mylist;
	}

	@Override
	public int getCount() {
		return list.size();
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
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mydingdan_list_item_new, null);
			holder = new ViewHolder();
			holder.img_book = (ImageView) convertView
					.findViewById(R.id.img_book);
			holder.tv_bookname = (TextView) convertView
					.findViewById(R.id.tv_bookname);
			holder.tv_zhuangtai = (TextView) convertView
					.findViewById(R.id.tv_zhuangtai);
			holder.tv_allmoney = (TextView) convertView
					.findViewById(R.id.tv_allmoney);
			holder.bt_right = (Button) convertView
					.findViewById(R.id.bt_right);
			holder.linearLayout_button = (LinearLayout) convertView
					.findViewById(R.id.linearLayout_button);
			holder.relativeLayout_ratingbar = (RelativeLayout) convertView
					.findViewById(R.id.relativeLayout_ratingbar);
			holder.ratingbar = (RatingBar) convertView
					.findViewById(R.id.ratingbar);
			holder.tv_time = (TextView) convertView
					.findViewById(R.id.tv_time);
			holder.tv_zhuangtai_success = (TextView) convertView
					.findViewById(R.id.tv_zhuangtai_success);
			holder.linearLayout_item = (LinearLayout) convertView
					.findViewById(R.id.linearLayout_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		// No bounds check here: position must be below list.size(), which holds while the ListView
		// only asks for positions below getCount().
		final ResDingdanListBean.DataBean dingdan = list.get(position);

		ImageLoader.getInstance().displayImage(dingdan.getShowImageUrl(),
				holder.img_book, UApplications.imageOptions);

		holder.tv_allmoney.setText("¥" + dingdan.getOrderAmount());
		holder.tv_bookname.setText(dingdan.getProductName());
		holder.tv_time.setText(dingdan.getCourseTalkHours()+"");
		// Reset every state-dependent widget before the state switch below, because a recycled row
		// may still show the button, success label or rating bar of the order it showed before.
		holder.tv_zhuangtai.setVisibility(View.VISIBLE);
		holder.tv_zhuangtai_success.setVisibility(View.GONE);
		holder.linearLayout_button.setVisibility(View.GONE);
		holder.relativeLayout_ratingbar.setVisibility(View.GONE);
		holder.linearLayout_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Debounce: with lastClick = 5000, a tap at 5800 gives 800 <= 1000 and is ignored;
				// a tap at 6001 gives 1001, passes and becomes the new lastClick.
				if (System.currentTimeMillis() - lastClick <= 1000) {
					return;
				}
				lastClick = System.currentTimeMillis();

				startItem(position);
			}
		});
		// Each state code is compared by calling equals on the constant, so a null state matches
		// no branch and falls to the final else.
		if ("0".equals(dingdan.getOrderState())) {
			holder.linearLayout_button.setVisibility(View.VISIBLE);
			holder.tv_zhuangtai.setText("等待付款");
			holder.bt_right.setText("立即支付");
			holder.bt_right.setFocusableInTouchMode(false);
			holder.bt_right.setClickable(false);
		}


		else if ("2".equals(dingdan.getOrderState())) {
			// For state "2" the success label replaces the status text and the rating bar becomes
			// editable; its value is truncated to an int before it is passed on, e.g. 3.5 stars
			// becomes 3.
			holder.linearLayout_item.setFocusable(true);
			holder.tv_zhuangtai_success.setVisibility(View.VISIBLE);
			holder.tv_zhuangtai.setVisibility(View.GONE);
			holder.ratingbar.setIsIndicator(false);
			holder.ratingbar
					.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

						@Override
						public void onRatingChanged(RatingBar ratingBar,
								float rating, boolean fromUser) {

							setRatingBar(position, (int) (rating));
						}
					});
		}
		else if ("11".equals(dingdan.getOrderState())){
			holder.tv_zhuangtai.setText("订单关闭（超时未支付）");
		}else if ("1".equals(dingdan.getOrderState())){
			holder.tv_zhuangtai.setText("已付款，系统处理中");
		}
		else if ("13".equals(dingdan.getOrderState())){
			holder.tv_zhuangtai.setText("开团成功，点击邀请好友参团吧");
		}
		else {
			// Any state not matched above, including null or an unknown code, gets this text.
			holder.tv_zhuangtai.setText("已取消");
		}

		return convertView;
	}

	/**
	 * Sends an implicit broadcast with action "orderDetail" and the row index as the "position"
	 * extra, so a receiver must map that index back to the same list.
	 */
	private void startItem(int position) {
		Intent my = new Intent("orderDetail");
		my.putExtra("position", position);

		context.sendBroadcast(my);
	}

	/**
	 * Forwards the row position and the whole-star score to pinglunDingdanServer.
	 */
	public void setRatingBar(int position, int pingfen) {
		pinglunDingdanServer(position, pingfen);
	}

	private void pinglunDingdanServer(int position, int pingfen) {

	}

	/**
	 * Caches one row's child views so findViewById runs only when that row is first inflated.
	 */
	static class ViewHolder {
		ImageView img_book;
		TextView tv_bookname;
		TextView tv_zhuangtai;
		TextView tv_time;
		TextView tv_allmoney;
		Button bt_left;
		Button bt_right;
		LinearLayout linearLayout_button;
		RelativeLayout relativeLayout_ratingbar;
		RatingBar ratingbar;
		TextView tv_zhuangtai_success;
		LinearLayout linearLayout_item;
	}
}
