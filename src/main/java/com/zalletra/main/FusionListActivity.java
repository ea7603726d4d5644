/*
 * Shows one member's timeline posts in a pull-to-refresh list under an inflated header with avatar
 * and name. Posts are loaded six at a time through an encrypted, signed GET. getDataFromServer has
 * three modes: 0 replaces the list, 1 asks for posts newer than the first row, and 2 appends posts
 * older than the last row. Each successful load builds a new adapter. A broadcast receiver
 * registered in onCreate patches a row's praise or comment count when a detail screen reports
 * back, and onDestroy unregisters it. initView compares authorMemberId with regNumber, so
 * getIntentDate and getContentViewResId must have run before initViews.
 */
package com.zalletra.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.FusionAdapterSon;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResFusionlistBean;
import com.zalletra.beanNew.ResMeFusionResultBean;
import com.zalletra.beanNew.ResTimeLineBean;
import com.zalletra.controller.UApplications;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FusionListActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private ImageButton main_top_left;
	private TextView main_top_title, main_top_right;
	private ListView listView;
	private PullToRefreshView main_pull_refresh;
	private boolean refresh;
	private int pageNum = 1;
	/**
	 * Rows backing the adapter. List position p shows row p - 1, because the header view takes
	 * position 0.
	 */
	private List<ResTimeLineBean> jobListBeans = new ArrayList<ResTimeLineBean>();
	/**
	 * Page from the latest successful response. Modes 0 and 1 adopt this list object directly as
	 * jobListBeans.
	 */
	private List<ResTimeLineBean> responseJoblist = new ArrayList<ResTimeLineBean>();
	private List<ResFusionlistBean.DataBean.MoocClassListBean> classList = new ArrayList<ResFusionlistBean.DataBean.MoocClassListBean>();
	private RelativeLayout rela_nodate;
	private ResMeFusionResultBean fusionlistBean;
	private FusionAdapterSon adapter;
	private String regNumber;
	private String token;
	private String url;
	private TextView title_name;
	private RelativeLayout rel_type;

	private int theP;

	private DialogProgressHelper dialogProgressHelper;

	private String myResult = null;

	private String authorMemberId;

	private BroadcastReceiver broadcastReceiver;
	private LinearLayout headView;

	private ImageView img_title;

	/**
	 * List position to scroll to after a load. It is 0 for modes 0 and 1, and the first appended
	 * row for mode 2.
	 */
	private int selItem = 0;

	/**
	 * Full request URL of the latest call, built from the base url, encrypted params, sign and
	 * token.
	 */
	private String urlDate = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The tag tells whether the update came from the tablet detail screen, which
				// triggers a full reload, or from a screen opened by this list.
				String gotoType = intent.getStringExtra("fusionCommentAndPraiseGotoFromKey");
				if("fusionCommentAndPraiseGotoFromPad".equals(gotoType)){
					getDataFromServer(0);
				}else if ("fusionCommentAndPraiseGotoFromFusionlist".equals(gotoType) ||
						(null == jobListBeans || jobListBeans.size() <= 0) ){
					//From Fusionlist Activity
					String feedbackType = intent.getStringExtra("fusionFeedbackTpyeKey");
					// A missing position extra defaults to 0, the first row.
					int position = intent.getIntExtra("fusionCommentAndPraiseFeedbackPosition", 0);
					String cOrPsize = intent.getStringExtra("fusionFeedbackTpyeCommentOrPraiseSize");
					// Guards against a stale position once the list has been reloaded with fewer
					// rows.
					if (position >= 0 && position < jobListBeans.size()) {
						if ("fusionFeedbackTpyePraise".equals(feedbackType)) {
							updatePraiseNum(position, cOrPsize);
						} else if ("fusionFeedbackTpyeComment".equals(feedbackType)) {
							updateCommentNum(position, cOrPsize);
						}
						// jobListBeans only becomes non-empty inside onSuccess, which creates the
						// adapter right after, so adapter is set whenever this line is reached.
						adapter.notifyDataSetChanged();
					}
				}
			}
		};

		IntentFilter intentFilter = new IntentFilter();
		// The action string must match the one the sender broadcasts, or onReceive never fires.
		intentFilter.addAction("fusionCommentAndPraiseFeedback");
		registerReceiver(broadcastReceiver, intentFilter);
	}

	private void updateCommentNum(int position, String cOrPsize){
		// The count is stored exactly as sent; a null extra becomes the text "null" through string
		// concatenation.
		jobListBeans.get(position).setCommentNum("" + cOrPsize);
	}

	private void updatePraiseNum(int position, String cOrPsize){
		String isPraise;
		// Praise is toggled: "N" becomes "Y", and any other value, null included, becomes "N". The
		// count is replaced with the sent value, not incremented locally.
		if ("N".equals(jobListBeans.get(position).getIsPraise())) {
			isPraise = "Y";
		} else {
			isPraise = "N";
		}
		jobListBeans.get(position).setIsPraise(isPraise);
		jobListBeans.get(position).setPraiseNum("" + cOrPsize);
	}

	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		authorMemberId = getIntent().getStringExtra("memberId");
	}

	@Override
	protected int getContentViewResId() {
		// The credentials are cached in fields; every request and the own-timeline check in
		// initView read them.
		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		token = StoreUtils.getProperty(context, "token");
		return R.layout.activity_my_fusionlist;
	}

	@Override
	protected void bindViews() {
		headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fusion_list_head, null);
	}

	@Override
	protected void initViews() {

		android.support.constraint.ConstraintLayout rela_title = (android.support.constraint.ConstraintLayout) headView.findViewById(R.id.rela_title);

		// setBackground exists only from API 16, so older devices use the deprecated
		// setBackgroundDrawable with the same bitmap.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			rela_title.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.tu_shiguangzhou_head)));
		} else {
			rela_title.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.tu_shiguangzhou_head)));
		}

		initView();
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void intData() {
		super.intData();
		// Encrypted parameters are appended directly after "params=", followed by sign and token.
		url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/query/get_memberid_timeline.mo?params=";

		classList.clear();
		jobListBeans.clear();

		// The progress dialog is closed by whichever request callback runs, success or failure.
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		getDataFromServer(0);
	}

	private void initView() {

		//======================head data init===============================
		title_name = (TextView) headView.findViewById(R.id.title_name);
		img_title = (ImageView) headView.findViewById(R.id.img_title);
		rel_type = (RelativeLayout) headView.findViewById(R.id.rel_type);
		rel_type.setVisibility(View.GONE);

		//======================foot data init========================
		main_top_right = (TextView) findViewById(R.id.main_tv_right);
		main_top_right.setText("消息列表");
		main_top_right.setOnClickListener(this);
		main_top_title = (TextView) findViewById(R.id.main_top_title);
		main_top_left = (ImageButton) findViewById(R.id.main_top_left);
		main_top_left.setOnClickListener(this);
		rela_nodate = (RelativeLayout) findViewById(R.id.rela_nodate);
		listView = (ListView) findViewById(R.id.listView);

		// Prefixing "" turns a null regNumber into "null" for the comparison; authorMemberId
		// itself must be non-null here.
		if (authorMemberId.equals("" + regNumber)) {//查看自己
			main_top_right.setVisibility(View.VISIBLE);

			String path = StoreUtils.getProperty(this, "tupianlujin");
			if (path != null && !path.equals("")) {
				ImageLoader.getInstance().displayImage(path, img_title, UApplications.imageOptions);
			}
			title_name.setText(StoreUtils.getProperty(this, "user") + "");
			main_top_title.setText(StoreUtils.getProperty(this, "user") + "的时光轴");
		} else {//查看别人
			main_top_right.setVisibility(View.GONE);
		}
		// The header is added before any adapter is set, since onSuccess sets the adapter later;
		// older ListView versions require this order.
		listView.addHeaderView(headView);
		// =============================setListener=====================
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// Position 0 is the header. Tapping the first post gives position 1, so pos is 0.
				if (position > 0) {
					int pos = position - 1;

					Intent intent;
					// The tablet screen also receives the whole list, the request URL and the
					// selected index; the phone screen gets only the two ids.
					if (Utils.isPad(context)) {
						intent = new Intent(context, FusionDetailOOActivityPad.class);
						intent.putExtra("authorMemberId", "" + jobListBeans.get(pos).getAuthorMemberId());
						intent.putExtra("memberId", "" + regNumber);
						intent.putExtra("timelineId", "" + jobListBeans.get(pos).getTimelineId());
						intent.putExtra("jobListBeans", (Serializable)jobListBeans);
						intent.putExtra("padUrl", url);
						intent.putExtra("selPos", pos);
						intent.putExtra("typepad", 1);
					} else {
						intent = new Intent(context,FusionDetailActivity.class);
						intent.putExtra("authorMemberId", "" + jobListBeans.get(pos).getAuthorMemberId());
						intent.putExtra("timelineId", "" + jobListBeans.get(pos).getTimelineId());
					}
					// These two extras have the same keys the receiver reads, so a detail screen
					// that broadcasts them back updates this row.
					intent.putExtra("fusionCommentAndPraiseFeedbackPosition", pos);
					intent.putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromFusionlist");
					startActivity(intent);
				}
			}
		});

		main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);
		main_pull_refresh.setOnHeaderRefreshListener(this);
		main_pull_refresh.setOnFooterRefreshListener(this);
	}

	public void getDataFromServer(final int upORdown) {
		urlDate = "";
		//加密
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", regNumber);
		map.put("authorMemberId", authorMemberId);
		// The page size is fixed at six posts per request.
		map.put("pageSize", 6 + "");

		// Paging older posts needs the last row's date, so on an empty list the footer spinner is
		// just stopped and no request is sent.
		if (upORdown == 2) {
			if (jobListBeans.size() <= 0) {
				main_pull_refresh.onFooterRefreshComplete();
				return;
			}
			map.put("timeSortDate", jobListBeans.get(jobListBeans.size() - 1).getCreateDate());//创建日期
			map.put("timelineSort", "1");//1.较早；2、较晚
		} else if (upORdown == 1) {
			// Mode 1 reads the first row, so the list must not be empty when it is used.
			map.put("timeSortDate", jobListBeans.get(0).getCreateDate());//创建日期
			map.put("timelineSort", "2");//1.较早；2、较晚
		}

		AESOperator mAesOperator =AESOperator.getInstance();
		String params = mAesOperator.enc(map);
		// The signature is the MD5 of the encrypted params plus a fixed suffix, so params must be
		// encrypted before signing.
		String sign = MD5Util.MD5Encode(params+ "SIGN_SALT_PLACEHOLDER", "UTF-8");

		urlDate = url + params + "&sign=" + sign + "&token=" + token;

		LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!", url + params);

		HttpUtils http = new HttpUtils();
		// A short cache expiry means a repeated identical URL soon gets a fresh response instead
		// of a cached one.
		http.configCurrentHttpCacheExpiry(200);
		// httpHandler is kept for the base class and cleared in both callbacks once the request
		// ends.
		httpHandler = http.send(HttpRequest.HttpMethod.GET, urlDate,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The dialog and both spinners are stopped before parsing, so the UI
						// settles whatever the result.
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						main_pull_refresh.onHeaderRefreshComplete();
						main_pull_refresh.onFooterRefreshComplete();
						// An empty body skips parsing entirely and leaves httpHandler set.
						if (!"".equals(responseInfo.result)) {
							fusionlistBean = JsonUtil.parseJsonToBean(responseInfo.result.toString(), ResMeFusionResultBean.class);
							// Return code "0" means success; "-10" leads to the token-failure
							// handling.
							if (fusionlistBean != null && "0".equals(fusionlistBean.getReturnCode())) {
								responseJoblist = fusionlistBean.getData();
								if (responseJoblist != null && responseJoblist.size() > 0) {
									rela_nodate.setVisibility(View.GONE);
									if (upORdown == 0) {
										selItem = 0;
										jobListBeans = responseJoblist;
									} else if (upORdown == 2) {//加载更多
										// Remember the row count from before appending so the list
										// can be scrolled back to where the new rows begin. For
										// example, after 6 rows are loaded and 6 more arrive,
										// selItem is 7 (the header holds position 0).
										selItem = jobListBeans.size() + listView.getHeaderViewsCount();
										jobListBeans.addAll(responseJoblist);
									} else if (upORdown == 1) {//拉新
										selItem = 0;
										jobListBeans = responseJoblist;
									}

									// For another member's timeline, the header avatar and name
									// come from the first post, because nothing stored locally
									// describes them.
									if (!authorMemberId.equals("" + regNumber)) {//查看别人
										if (jobListBeans.get(0).getHeadSmallBig() != null && !"".equals(jobListBeans.get(0).getHeadSmallBig())) {
											ImageLoader.getInstance().displayImage(jobListBeans.get(0).getHeadSmallBig(), img_title, UApplications.imageOptions);
										}
										title_name.setText(jobListBeans.get(0).getNickName());
										main_top_title.setText(jobListBeans.get(0).getNickName() + "的时光轴");
									}

									// A new adapter is bound on every load, so setSelection is
									// what keeps the scroll position after appending.
									adapter = new FusionAdapterSon(jobListBeans, context, regNumber, token, 0);
									listView.setAdapter(adapter);
									listView.setSelection(selItem);
									adapter.notifyDataSetChanged();
									main_pull_refresh.onHeaderRefreshComplete();
									main_pull_refresh.onFooterRefreshComplete();
								} else {
									if (fusionlistBean.getReturnCode().equals("-10")) {
										Log.e(">>>>>>>>>", "1222");
										Utils.showTokenFail(context);
									} else {
										rela_nodate.setVisibility(View.VISIBLE);
									}
								}
							} else if (fusionlistBean != null && "-10".equals(fusionlistBean.getReturnCode())) {
								Utils.showTokenFail(context);
							}

							// This runs after the branch above. A footer pull that returns no data
							// shows the no-more-data toast, a newer-posts request shows the
							// no-new-data toast, and a mode 0 load with an empty list shows the
							// empty layout.
							if (fusionlistBean == null || !"0".equals(fusionlistBean.getReturnCode()) || fusionlistBean.getData() == null || fusionlistBean.getData().size() <= 0) {
								if (upORdown == 2) {//加载更多
									showToast("没有更多数据了");
								} else if (upORdown == 1) {//拉新
									showToast("没有新的数据了");
								} else if (jobListBeans.size() <= 0) {
									rela_nodate.setVisibility(View.VISIBLE);
								}
							}

							httpHandler = null;
						}
					}

					@Override
					public void onFailure(HttpException e, String s) {
						// On failure the list and adapter are left as they were; only the dialog
						// and spinners are cleared.
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						main_pull_refresh.onHeaderRefreshComplete();
						main_pull_refresh.onFooterRefreshComplete();
						httpHandler = null;
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.main_top_left:
				finish();
				break;
			// The message-list button is only visible on the user's own timeline, set in initView.
			case R.id.main_tv_right:
				Intent intent = new Intent(context, FusionMessageActivity.class);
				intent.putExtra("theTypeMsg", "0");
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		refresh = false;
		// A footer pull loads older posts after the last row.
		getDataFromServer(2);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		refresh = true;
		// The header spinner is ended at once and a blocking dialog is shown instead. The reload
		// uses mode 0, replacing the list rather than asking for newer posts.
		main_pull_refresh.onHeaderRefreshComplete();
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		getDataFromServer(0);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The analytics session must be paired with the onPause call below.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only a touch-down is checked. If it falls outside the focused EditText, the keyboard is
		// hidden before normal dispatch continues.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	/**
	 * Returns true only when the focused view is an EditText and the touch lies outside its window
	 * rectangle.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			// Example: an EditText at left 100 with width 200 gives right 300. A touch at x 350
			// returns true, while x 150 returns false.
			int right = left + v.getWidth();
			// The comparisons are strict, so a touch exactly on an edge counts as outside and
			// hides the keyboard.
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		return false;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration from onCreate, so the receiver does not outlive the activity.
		if (context != null && broadcastReceiver != null) {
			context.unregisterReceiver(broadcastReceiver);
		}
	}
}
