/*
 * Fetches live-class data with a signed, encrypted GET request and shows it in two lists: a header
 * list of classes that are live or about to begin, and the main list of past sessions below it.
 * bindViews inflates the header and attaches it to the past-session ListView, so tap positions in
 * that list are shifted by one. getDataFromServer fills livIngList and liveDList in its success
 * callback, and the two item listeners read those same lists to choose a destination. Live type
 * "3" opens a web page when a registration number is stored and the login screen when none is;
 * other types open a native player.
 */
package com.zalletra.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.VideoPlayActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.LiveHistoryAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResLiveOneBean;
import com.zalletra.beanNew.ResLivingBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.zalletra.main.loginAndRegset.LoginActivity;

public class ZhiboCoverActivity extends BaseActivity {
	private ImageView top_back;
	private TextView tv_title;
	/**
	 * Holds in-progress items followed by about-to-begin items; it is only ever appended to, so
	 * each successful load adds to what earlier loads put there.
	 */
	private List<ResLiveOneBean> livIngList = new ArrayList<ResLiveOneBean>();
	private List<ResLiveOneBean> liveDList = new ArrayList<ResLiveOneBean>();
	private LiveHistoryAdapter adapterLiving;
	private LiveHistoryAdapter adapterLived;
	private MyListView listview_living;
	private DialogProgressHelper dialogProgressHelper;
	/**
	 * Section inside the header that contains the live list; it is shown only when livIngList has
	 * items after a load.
	 */
	protected RelativeLayout rel_living;
	String myResult = null;
	protected LinearLayout headView;
	private ListView listview_lived;
	private ResLivingBean resultBean;
	private String url;
	private String regNumber;
	private String token;

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_zhibo_cover;
	}

	@Override
	protected void bindViews() {
		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		token = StoreUtils.getProperty(context, "token");
		// Inflated without a parent so it can be added below as the past-session list's header; it
		// also carries the live list and its section.
		headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.zhibo_new_cover_header, null, false);
		top_back = (ImageView) findViewById(R.id.top_back);
		top_back.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("直播课");
		rel_living = (RelativeLayout) headView.findViewById(R.id.rel_living);
		listview_living = (MyListView) headView.findViewById(R.id.listview_living);
		listview_lived = (ListView) findViewById(R.id.listview_lived);
		listview_lived.addHeaderView(headView);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initListeners() {
		listview_living.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ResLiveOneBean date = livIngList.get(position);
				// Show type "1" marks a class that has not begun; it only gets a toast and opens
				// nothing.
				if ("1".equals(date.getShowtype())) {
					showToast("此直播还未开始,敬请期待...");
				} else {
					// Type "3" opens the mobile URL in ZhiBoWebActivity with the registration
					// number appended as memberId; without a stored number the login screen opens
					// instead.
					if (date.getLiveType().equals("3")) {
						if (!TextUtils.isEmpty(regNumber)) {
							Intent intent33 = new Intent(ZhiboCoverActivity.this, ZhiBoWebActivity.class);
							intent33.putExtra("url", date.getMobileUrl() + "&memberId=" + regNumber);
							intent33.putExtra("title", "" + date.getLiveNotice());
							intent33.putExtra("isShowPressDialog", "no");
							startActivity(intent33);
						} else
							startActivity(new Intent(ZhiboCoverActivity.this, LoginActivity.class));
					} else {
						// Other types pass the mobile URL as the channel id; the "" + prefix turns
						// a null getter result into the text "null" rather than a null extra.
						Intent intent = new Intent(context, ZhiboLivingActivity.class);
						intent.putExtra("channelId", "" + date.getMobileUrl());
						intent.putExtra("liveVideoId", "" + date.getLiveVideoId());
						intent.putExtra("liveNotice", "" + date.getLiveNotice());
						startActivity(intent);
					}
				}
			}
		});

		listview_lived.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the header view
				if (liveDList != null && liveDList.size() > 0 && position > 0 && position <= liveDList.size()) {
					// With the header at position 0, tapping the first past session gives position
					// 1 and reads liveDList.get(0); the range check above ignores the header tap
					// and any position past the list's end.
					ResLiveOneBean date = liveDList.get(position - 1);
					if (date.getLiveType().equals("3")) {
						if (!TextUtils.isEmpty(regNumber)) {
							Intent intent33 = new Intent(ZhiboCoverActivity.this, ZhiBoWebActivity.class);
							intent33.putExtra("url", date.getMobileUrl() + "&memberId=" + regNumber);
							intent33.putExtra("title", "" + date.getLiveNotice());
							intent33.putExtra("isShowPressDialog", "no");
							startActivity(intent33);
						} else
							startActivity(new Intent(ZhiboCoverActivity.this, LoginActivity.class));
					} else {
						// Past sessions of other types are replayed in VideoPlayActivity with the
						// channel id as the video id and the class, course and type extras fixed
						// at "0".
						Intent playLocal = new Intent(ZhiboCoverActivity.this, VideoPlayActivity.class);
						playLocal.putExtra("vid", "" + date.getChannelId());
						playLocal.putExtra("moocClassId", "0");
						playLocal.putExtra("courseId", "0");
						playLocal.putExtra("type", "0");
						startActivity(playLocal);
					}
				}
			}
		});
	}

	@Override
	protected void getDateForService() {
		super.getDateForService();
		getDataFromServer();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back:
			finish();
			break;

		default:
			break;
		}
	}

	private void getDataFromServer() {
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		HashMap<String, String> map = new HashMap<>();
		map.put("memberId", regNumber);
		AESOperator.getInstance();
		// The member id map is encrypted into a single params value, and sign is the MD5 of that
		// ciphertext followed by a fixed suffix; both are sent as query values.
		String ensc = AESOperator.enc(map);
		String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
		url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/app/live/liveData.mo?params=" + ensc + "&sign=" + sign;
		LogUtil.e("responseInfo.result", url);
		HttpUtils http = new HttpUtils();
		http.configCurrentHttpCacheExpiry(200);
		// The progress dialog opened at the top of this method is closed first in both callbacks.
		httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				if (null != responseInfo.result && !"".equals(responseInfo.result)) {
					// A body that cannot be parsed gives a null bean, which only shows a
					// load-failure toast.
					resultBean = JsonUtil.parseJsonToBean(responseInfo.result, ResLivingBean.class);
					if (null == resultBean) {
						showToast("数据加载失败,请稍后重试");

					} else {
						// Return code "0" means success; any other code shows the server's
						// returnMsg instead of touching the lists.
						if (resultBean.getReturnCode().equals("0")) {
							if (resultBean.getData() != null) {
								if (resultBean.getData().getLiveing() != null && resultBean.getData().getLiveing().size() > 0) {
									livIngList.addAll(resultBean.getData().getLiveing());
								}
								if (resultBean.getData().getBeginMinute() != null && resultBean.getData().getBeginMinute().size() > 0) {
									livIngList.addAll(resultBean.getData().getBeginMinute());
								}
								// For example, one live item and two upcoming ones give livIngList
								// a size of 3, so the section appears with three rows; with zero
								// items it is set to GONE and takes no space.
								if (livIngList.size() > 0) {
									rel_living.setVisibility(View.VISIBLE);
									adapterLiving = new LiveHistoryAdapter(ZhiboCoverActivity.this, livIngList);
									listview_living.setAdapter(adapterLiving);
									adapterLiving.notifyDataSetChanged();
								} else
									rel_living.setVisibility(View.GONE);
								// liveDList and its adapter are replaced only when pastLive has
								// items; an empty or missing pastLive keeps whatever the list
								// showed before.
								if (resultBean.getData().getPastLive() != null && resultBean.getData().getPastLive().size() > 0) {
									liveDList = resultBean.getData().getPastLive();
									adapterLived = new LiveHistoryAdapter(ZhiboCoverActivity.this, liveDList);
									listview_lived.setAdapter(adapterLived);
									adapterLived.notifyDataSetChanged();
								}
							}
						} else
							showToast(resultBean.getReturnMsg());
						httpHandler = null;
					}
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				// A failure closes the dialog and clears the handler without showing any message.
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				httpHandler = null;
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
 
	}

}
