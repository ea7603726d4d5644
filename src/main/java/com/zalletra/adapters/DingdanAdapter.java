/*
 * Binds a list of order records to list rows, using a tablet or phone row layout and showing each
 * order's number, creation date, total, product name and course hours. The order's state code
 * decides which controls appear. Code "0" shows a pay button that opens OrderAddress with the
 * order's fields as extras. Code "2" shows a rating bar that sends the chosen rating to the
 * server, and a row click that opens BookDetailActivityT. Codes "11", "1" and any other value hide
 * the button, the rating bar and the payment label.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResDingdanListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.OrderAddress;
import com.zalletra.main.R;
import com.zalletra.utils.ServiceUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DingdanAdapter extends BaseAdapter{
	
	/**
	 * Holds the caller's list object itself, not a copy. getCount and every click handler index
	 * into it by row position, so a handler firing after the list shrinks would hit an
	 * out-of-range index.
	 */
	private List<ResDingdanListBean.DataBean> list ;
	private Context context ;
	/**
	 * Reset before each rating request and replaced by the response text when it arrives; its
	 * value is only logged.
	 */
	private String myResult;
	/**
	 * Member id sent as the memberId query parameter of rating requests.
	 */
	private String rumubId;
	
	public DingdanAdapter(Context con,ArrayList<ResDingdanListBean.DataBean> listBeans , String rumubId) {
		this.rumubId = rumubId;
		context = con;
		list = listBeans;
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
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		final ViewHolder holder;
		// Views are inflated and looked up only when no recycled row is given. A recycled row
		// brings its ViewHolder through the tag, so each state branch below must reset whatever an
		// earlier order set on it.
		if (convertView==null) {
			// Both layouts must contain every id looked up below, because the casts and later
			// calls use the results with no null checks.
			if (Utils.isPad(context)) {
				convertView = LayoutInflater.from(context).inflate(R.layout.mydingdan_list_item_pad, null);
			}else{
				convertView = LayoutInflater.from(context).inflate(R.layout.mydingdan_list_item, null);
			}
			holder = new ViewHolder();
			holder.img_book = (ImageView) convertView.findViewById(R.id.img_book);
			holder.tv_bookname = (TextView) convertView.findViewById(R.id.tv_bookname);
			holder.tv_booknum = (TextView) convertView.findViewById(R.id.tv_booknum);
			holder.tv_dingdanhao = (TextView) convertView.findViewById(R.id.tv_dingdanhao);
			holder.tv_zhuangtai = (TextView) convertView.findViewById(R.id.tv_zhuangtai);
			holder.tv_ispay = (TextView) convertView.findViewById(R.id.tv_ispay);
			holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			holder.tv_allmoney = (TextView) convertView.findViewById(R.id.tv_allmoney);
			holder.tv_buytime = (TextView) convertView.findViewById(R.id.tv_buytime);
			holder.bt_right = (Button)convertView.findViewById(R.id.bt_right);
			holder.linearLayout_button =  (LinearLayout)convertView.findViewById(R.id.linearLayout_button);
			holder.relativeLayout_ratingbar = (RelativeLayout) convertView.findViewById(R.id.relativeLayout_ratingbar);
			holder.ratingbar = (RatingBar) convertView.findViewById(R.id.ratingbar);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.linearLayout_item = (LinearLayout) convertView.findViewById(R.id.linearLayout_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ResDingdanListBean.DataBean dingdan = list.get(position);
		ImageLoader.getInstance().displayImage(dingdan.getShowImageUrl(), holder.img_book, UApplications.imageOptions);
		holder.tv_dingdanhao.setText("订单号 : " +dingdan.getOrderSn());
		holder.tv_buytime.setText("下单时间 : " + dingdan.getCreateDate());
		holder.tv_allmoney.setText("合计 : ¥" + dingdan.getOrderAmount());
		holder.tv_bookname.setText(dingdan.getProductName());
		holder.tv_time.setText(""+dingdan.getCourseTalkHours());
		// Clears a click listener left by a state "2" order on a recycled row, so only state "2"
		// rows open the detail screen.
		holder.linearLayout_item.setOnClickListener(null);

		// States are compared as strings with the constant first, so a null state falls through to
		// the final branch.
		if ("0".equals(dingdan.getOrderState())) {
			holder.linearLayout_button.setVisibility(View.VISIBLE);
			holder.relativeLayout_ratingbar.setVisibility(View.GONE);
			holder.tv_ispay.setVisibility(View.VISIBLE);
			holder.tv_zhuangtai.setText("等待付款");
			holder.tv_ispay.setText("未付款");
			holder.bt_right.setText("付款");
			holder.bt_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showBuActivity(position);
				}
			});
		}else if("2".equals(dingdan.getOrderState())){
			holder.linearLayout_button.setVisibility(View.GONE);
			holder.tv_zhuangtai.setText("购买成功");
			holder.tv_ispay.setVisibility(View.VISIBLE);
			holder.tv_ispay.setText("已付款");
			holder.relativeLayout_ratingbar.setVisibility(View.VISIBLE);
			// The old listener is removed before setRating(0). Otherwise resetting a recycled bar
			// would fire the previous row's listener and send a rating of 0 for that row's
			// position. Every bind therefore starts the bar at 0, not at any earlier rating.
			holder.ratingbar.setOnRatingBarChangeListener(null);
			holder.ratingbar.setRating(0);
			holder.ratingbar.setIsIndicator(false);
			holder.ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
				@Override
				public void onRatingChanged(RatingBar ratingBar, float rating,
						boolean fromUser) {
					// The cast truncates toward zero, so a rating of 3.5 is sent as 3. The
					// fromUser flag is not checked.
					int rat = (int)rating;
					setRatingBar(position, rat);
				}
			});
			holder.linearLayout_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startItem(position);
				}
			});
		}else if("11".equals(dingdan.getOrderState())){
			holder.tv_zhuangtai.setText("订单超时关闭");
			holder.linearLayout_button.setVisibility(View.GONE);
			holder.relativeLayout_ratingbar.setVisibility(View.GONE);
			holder.tv_ispay.setVisibility(View.GONE);
		}else if("1".equals(dingdan.getOrderState())){
			holder.tv_zhuangtai.setText("已付款，系统处理中");
			holder.linearLayout_button.setVisibility(View.GONE);
			holder.relativeLayout_ratingbar.setVisibility(View.GONE);
			holder.tv_ispay.setVisibility(View.GONE);
		}else{
			holder.tv_zhuangtai.setText("订单已取消");
			holder.linearLayout_button.setVisibility(View.GONE);
			holder.relativeLayout_ratingbar.setVisibility(View.GONE);
			holder.tv_ispay.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Copies the row's fields into extras. Values joined with "" travel as strings, and a null
	 * becomes the text "null".
	 */
	private void showBuActivity(final int position) {		
		Intent myIntent = new Intent(context, OrderAddress.class);
		myIntent.putExtra("orderSn", list.get(position).getOrderSn()+"");
		myIntent.putExtra("orderState",list.get(position).getOrderState());
		myIntent.putExtra("orderAmount",list.get(position).getOrderAmount());
		myIntent.putExtra("startTime",list.get(position).getCreateDate()+"");
		myIntent.putExtra("productName", list.get(position).getProductName()+"");
		myIntent.putExtra("showImageUrl", list.get(position).getShowImageUrl()+"");
		myIntent.putExtra("courseId", list.get(position).getProductId()+"");
		myIntent.putExtra("courseTalkHours", list.get(position).getCourseTalkHours()+"");
		context.startActivity(myIntent);
	}

	/**
	 * Broadcasts the action "quxiao" carrying the row position, for a receiver registered
	 * elsewhere to act on.
	 */
	private void closeDingdan(int position) {
		Intent intent2 = new Intent("quxiao");
		intent2.putExtra("position", position);
		context.sendBroadcast(intent2);
	}
	/**
	 * Public entry point used by the rating listener; it forwards straight to the network request.
	 */
	public void setRatingBar(int position,int num){
		pinglunDingdanServer(position,num);
	}
	
	/**
	 * courseId is turned into a string by concatenation, while courseStartTime carries the course
	 * hours value as returned.
	 */
	private void startItem(int position) {
		Intent intent1 = new Intent(context, BookDetailActivityT.class);
		ResDingdanListBean.DataBean dingdan = list.get(position);
		intent1.putExtra("title", dingdan.getProductName());
		intent1.putExtra("courseId",""+dingdan.getProductId());
		intent1.putExtra("courseCover",dingdan.getShowImageUrl());
		intent1.putExtra("courseStartTime",dingdan.getCourseTalkHours());
		context.startActivity(intent1);
	}

	// Sends the user's rating for the order to the server
	private void pinglunDingdanServer(int position,int num) {
		myResult = null;
		// The order number, member id and rating all go into the query string of a GET request to
		// the payment service address.
		String url = ServiceUtils.SERVICE_PAYHTTPS_ADDR + "pay_mobile/pay/update_orderInfo.do?orderSn=" + list.get(position).getOrderSn() + "&memberId=" + rumubId +"&"+"evaluation="+num;
		HttpUtils httpUtils = new HttpUtils();
		// The request completes asynchronously. Neither outcome changes the UI: success only logs
		// the body, and failure only logs the message.
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				myResult = responseInfo.result.toString();
				if (myResult != null) {
					android.util.Log.e("success",myResult + ">>>>>>");
				}
				if (myResult.equals("")) {
					
				}else if (myResult.equals("{\"error\":0}")) {
					
				}else if (myResult.equals("[]")) {
					
				}else if (myResult.equals("[{\"error\":\"2\"}]")){
					
				}else if (myResult.equals("{\"success\":\"1\"}")){
					
				}
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				android.util.Log.e("address", "错误======" + msg);
			}
		});
	}
	
	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		ImageView img_book;
		TextView tv_bookname;
		TextView tv_booknum;
		TextView tv_dingdanhao;
		TextView tv_zhuangtai;
		TextView tv_ispay;
		TextView tv_money;
		TextView tv_allmoney;
		TextView tv_buytime;
		Button bt_right;
		Button bt_left;
		LinearLayout linearLayout_button;
		RelativeLayout relativeLayout_ratingbar;
		RatingBar ratingbar;
		TextView tv_time;
		LinearLayout linearLayout_item;
	}
}
