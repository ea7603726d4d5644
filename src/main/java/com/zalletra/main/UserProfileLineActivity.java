/*
 * Shows a user profile: a header with avatar, blurred background, counters and a horizontal course
 * strip, above a paged ListView of timeline posts. The base-class hooks read the profile ids from
 * the intent and the signed-in id and token from storage, inflate the header and attach the
 * adapters. getDateForService then checks the network and calls loadData. loadData encrypts and
 * signs a parameter map and either replaces the first page (paseData fills the header) or appends
 * the next one, using timelineId as the cursor. A broadcast receiver patches praise and comment
 * counts in mList, and MyTouchListener lets the chat button be dragged within the screen bounds.
 */
package com.zalletra.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.zalletra.adapters.UserBookNumAdapter;
import com.zalletra.adapters.UserInfoJobDetailAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.UserProfileBean;
import com.zalletra.listener.UserInfoRCjobVoicePlayClickListener;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.HorizontalListView;
import com.zalletra.view.SwiploadFooterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * regNumber and hxId both start from the intent, and paseData overwrites them with the server's
 * values, so later pages, clicks and chat use what the server returned.
 */
public class UserProfileLineActivity extends BaseActivity {


	private ImageView iv_background;
	private ImageView iv_head;
	private TextView tv_again_network;
	private LinearLayout include_not_network;
	private UserBookNumAdapter userInfoBookNumAdapter;
	/**
	 * Pixel value of 210dp, set in bindViews; onScroll shows the top bar once the header has
	 * scrolled past this distance.
	 */
	private int headerHeight = 0;

	private HorizontalListView hlv_book;
	private TextView tv_no_book;
	private TextView tv_name;
	private TextView tv_school_name;
	private TextView tv_no_timeline;
	private TextView tv_job_num;
	private TextView tv_zuopin_num;
	private TextView tv_share_num;
	private TextView tv_to_allbook;
	private TextView tv_book_num;
	private TextView main_top_right;
	private TextView tv_to_message_head;
	private TextView main_top_title;
	private ImageButton main_top_left;
	private UserInfoJobDetailAdapter adapter;
	private String regNumber;
	/**
	 * The signed-in user's id from storage; it is sent as ownMemberId ("0" when empty) and passed
	 * to every list adapter built here.
	 */
	private String ownMemberId = "";
	private String hxId = "";
	/**
	 * Paging cursor holding the id of the last loaded timeline item; loadData(true) sends it, and
	 * loadData(false) sends "-1" and then resets it.
	 */
	private String timelineId = "-1";// 最初必须为： -1

	private String token = "";
	private String userName = "";
	private RelativeLayout headView;
	private ImageView iv_back_head;
	@BindView(R.id.swipe_load_more_footer)
	SwiploadFooterView swipeLoadMoreFooter;
	@BindView(R.id.swipe_target)
	ListView swipeTarget;
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.rel_title_all)
	RelativeLayout rlTop;

	/**
	 * Holds the same bean objects handed to the list adapter, in the same order, so list position
	 * p (header at 0) maps to mList index p-1.
	 */
	private List<UserProfileBean.DataBean.TimelineListBean> mList = new ArrayList<>();
	private List<UserProfileBean.DataBean.CourseListBean> courseList = new ArrayList<>();

	private ImageView iv_to_chat;
	/**
	 * "1" for the signed-in user's own profile, "2" for another user's, "3" when both ids were
	 * supplied; isOwerType sets it and paseData reads it.
	 */
	private String isOwer = "3";

	private BroadcastReceiver broadcastReceiver;
	/**
	 * Bounds in pixels that MyTouchListener clamps the dragged chat button to.
	 */
	private int screenWidth;
	private int screenHeight;

	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		// Either extra may be null; isOwerType tells the entry modes apart by which one is null.
		regNumber = getIntent().getStringExtra("userMemberId");
		hxId = getIntent().getStringExtra("hxId");
		LogUtil.e("ddddddd", regNumber + "///" + hxId);
	}

	@Override
	protected void beforeContentView() {
		super.beforeContentView();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels-50;// 底部留出余量

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.BRAND.equals("nubia")) {
			StatusBarUtil.fullScreen(this);
		} else {
			StatusBarUtil.setRootViewFitsSystemWindows(this, false);
		}


	}

	@Override
	protected int getContentViewResId() {
		// The stored id and token are read here, so they are in place before any request or
		// adapter uses them.
		ownMemberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		token = StoreUtils.getProperty(context, "token");
		// Listens for "fusionCommentAndPraiseFeedback" sent back from a detail screen; the
		// reported count arrives as a string and replaces the stored one.
		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String gotoType = intent.getStringExtra("fusionCommentAndPraiseGotoFromKey");
				// A report marked as coming from the tablet detail reloads the whole first page,
				// while a report from the list path patches one row in place.
				if ("fusionCommentAndPraiseGotoFromPad".equals(gotoType)) {
					// 详情的数据，更新采用直接refresh model的方式
					loadData(false);
				} else if ("fusionCommentAndPraiseGotoFromFusionfragment".equals(gotoType)
						|| mList == null || mList.size() <= 0) {

					String feedbackType = intent.getStringExtra("fusionFeedbackTpyeKey");
					int position = intent.getIntExtra("fusionCommentAndPraiseFeedbackPosition", 0);
					String cOrPsize = intent.getStringExtra("fusionFeedbackTpyeCommentOrPraiseSize");
					// The bounds check protects updatePraiseNum, which has no try block; the
					// position defaults to 0 when the extra is absent. Example: a praise report
					// for position 2 with size "7" flips row 2's praise flag, sets its count to
					// "7", then refreshes the adapter.
					if (position < mList.size()) {
						if ("fusionFeedbackTpyePraise".equals(feedbackType)) {
							updatePraiseNum(position,cOrPsize);
						} else if ("fusionFeedbackTpyeComment".equals(feedbackType)) {
							updateCommentNum(position,cOrPsize);
						}
						adapter.notifyDataSetChanged();
					}
				}
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("fusionCommentAndPraiseFeedback");
		// Paired with unregisterReceiver in onDestroy.
		context.registerReceiver(broadcastReceiver, intentFilter);
		return R.layout.activity_user_profile;
	}

	/**
	 * Any exception from a stale position is caught and printed, leaving the list unchanged.
	 */
	private void updateCommentNum(int position, String cOrPsize) {
		try {
			mList.get(position).setCommentNum(""+cOrPsize);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Toggles the viewer's praise flag: "0" becomes "1", and any other value, null included,
	 * becomes "0"; the count is replaced by the broadcast value.
	 */
	private void updatePraiseNum(int position, String cOrPsize) {
		String isPraise;
		if ("0".equals(mList.get(position).getIsPraise())) {
			isPraise = "1";
		} else {
			isPraise = "0";
		}
		mList.get(position).setIsPraise(isPraise);
		mList.get(position).setPraiseNum(""+cOrPsize);
	}

	@Override
	protected void bindViews() {
		headerHeight = Utils.dipToPx(context, 210);

		// Added as the ListView header, so row 0 is always the header and item positions are
		// offset by one.
		headView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.user_profile_head, null);
		swipeTarget.addHeaderView(headView);
		swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
		iv_background = (ImageView) findViewById(R.id.iv_background);
		iv_head = (ImageView) findViewById(R.id.iv_head);
		tv_again_network = (TextView) findViewById(R.id.tv_again_network);
		include_not_network = (LinearLayout) findViewById(R.id.include_not_network);
		hlv_book = (HorizontalListView) headView.findViewById(R.id.hlv_book);
		tv_no_book = (TextView) headView.findViewById(R.id.tv_no_book);
		tv_name = (TextView) headView.findViewById(R.id.tv_name);
		tv_school_name = (TextView) headView.findViewById(R.id.tv_school_name);
		tv_no_timeline = (TextView) headView.findViewById(R.id.tv_no_timeline);
		tv_job_num = (TextView) headView.findViewById(R.id.tv_job_num);
		tv_zuopin_num = (TextView) headView.findViewById(R.id.tv_zuopin_num);
		tv_share_num = (TextView) headView.findViewById(R.id.tv_share_num);
		tv_to_allbook = (TextView) headView.findViewById(R.id.tv_to_allbook);
		tv_book_num = (TextView) headView.findViewById(R.id.tv_book_num);
		main_top_right = (TextView) findViewById(R.id.main_top_right);
		tv_to_message_head = (TextView) headView.findViewById(R.id.tv_to_message_head);
		main_top_title = (TextView) findViewById(R.id.main_top_title);
		main_top_left = (ImageButton) findViewById(R.id.main_top_left);
		iv_back_head = (ImageView) headView.findViewById(R.id.iv_back_head);
		iv_to_chat = (ImageView) findViewById(R.id.iv_to_chat);
	}



	@Override
	protected void initViews() {
		// The top bar starts hidden; the scroll listener shows it once the header scrolls away.
		rlTop.setVisibility(View.GONE);
		main_top_title.setVisibility(View.VISIBLE);
		main_top_title.setText("用户中心");
		main_top_right.setText("消息列表");
		main_top_left.setVisibility(View.VISIBLE);
		main_top_left.setImageResource(R.drawable.icon_back_blue_normal);
		userInfoBookNumAdapter = new UserBookNumAdapter(context);
		hlv_book.setAdapter(userInfoBookNumAdapter);
		// This adapter is a placeholder: each successful first-page load builds a fresh one.
		adapter  =new UserInfoJobDetailAdapter(context,ownMemberId);
		swipeTarget.setAdapter(adapter);
	}

	/**
	 * 1:自己
	 * 2:他人
	 * 3:其他
	 */
	private void hideOrShow(String isShow) {
		// All three cases hide the same three views; isShow must be non-null because equals is
		// called on it.
		if (isShow.equals("1")) {
			tv_to_message_head.setVisibility(View.GONE);
			main_top_right.setVisibility(View.GONE);
			iv_to_chat.setVisibility(View.GONE);
		} else if (isShow.equals("2")) {
			iv_to_chat.setVisibility(View.GONE);
			tv_to_message_head.setVisibility(View.GONE);
			main_top_right.setVisibility(View.GONE);
		} else {//3:其他
			iv_to_chat.setVisibility(View.GONE);
			tv_to_message_head.setVisibility(View.GONE);
			main_top_right.setVisibility(View.GONE);
		}
	}


	@Override
	protected void getDateForService() {
		super.getDateForService();
		// Offline: no request is made, the retry panel shows instead of the header, and the retry
		// click loads later.
		if (!StringUtils.isNetworkConnected(context)) {
			include_not_network.setVisibility(View.VISIBLE);
			headView.setVisibility(View.GONE);
			rlTop.setVisibility(View.VISIBLE);
			hideOrShow("3");
		} else {
			// hideOrShow needs isOwerType's result, computed from the intent ids before any server
			// data replaces them.
			hideOrShow(isOwerType());
			rlTop.setVisibility(View.GONE);
			mList.clear();
			loadData(false);
		}
	}

	/**
	 * Example: regNumber null and hxId equal to the stored "hxacount" gives "1"; regNumber "42",
	 * hxId null and a stored reg number "42" gives "1"; both ids present gives "3". When regNumber
	 * is null, hxId must be non-null since it is dereferenced.
	 */
	private String isOwerType() {
		if (regNumber == null) {
			if (hxId.equals(StoreUtils.getProperty(context, "hxacount"))) {
				isOwer = "1";
			} else {
				isOwer = "2";
			}
		} else {
			if (hxId == null) {
				if (regNumber.equals(StoreUtils.getProperty(context, "KEY_REG_NUMBER"))) {
					isOwer = "1";
				} else {
					isOwer = "2";
				}
			} else {
				isOwer = "3";
			}
		}

		return isOwer;
	}

	@Override
	protected void initListeners() {
		tv_to_allbook.setOnClickListener(this);
		main_top_right.setOnClickListener(this);
		tv_to_message_head.setOnClickListener(this);
		main_top_left.setOnClickListener(this);
		tv_again_network.setOnClickListener(this);
		iv_back_head.setOnClickListener(this);
		// MyTouchListener's return value decides whether the click fires: returning true consumes
		// the event, so only a short tap lets the click listener run.
		iv_to_chat.setOnTouchListener(new MyTouchListener());
		iv_to_chat.setOnClickListener(this);
		hlv_book.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Opens course detail with the tapped course's evaluation, correction and class
				// flags converted to strings.
				if (courseList != null && courseList.size() > 0) {
					startActivity(new Intent(context, PersonageCourseDetailActivity.class).putExtra
							("otherMemberId",regNumber).putExtra("userName",userName).putExtra("isEvaluation",""+courseList.get(position).getIsEvaluation()).putExtra("isCorrect",""+courseList.get(position).getIsCorrect()).putExtra("moocClassId", ""+courseList.get(position).getMoocClassId()));
				}
			}
		});

		swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Position 0 is the header. Tapping the first post gives position 1 and reads
				// mList.get(0); that index is sent along so the receiver can patch the same row
				// when the detail screen reports back.
				if (position != 0) {
					UserProfileBean.DataBean.TimelineListBean timelineList = mList.get(position - 1);
					Intent intent = new Intent(context, FusionDetailActivity.class);
					intent.putExtra("authorMemberId", ""+regNumber);
					intent.putExtra("timelineId", ""+timelineList.getTimelineId());
					intent.putExtra("type", "1");
					intent.putExtra("fusionCommentAndPraiseFeedbackPosition", position - 1);
					intent.putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromFusionfragment");
					startActivity(intent);
				}

			}
		});
		swipeTarget.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (StringUtils.isNetworkConnected(context) && rlTop != null) {
					// getTop turns negative as the header scrolls up. Example: at 3x density
					// headerHeight is 630 px, so a header top of -700 shows the white top bar.
					int top = headView.getTop();
					int h = Math.abs(top);
					if (h > headerHeight) {
						rlTop.setVisibility(View.VISIBLE);
						StatusBarUtil.setStatusBarColor(UserProfileLineActivity.this, Color.WHITE);
					} else {
						rlTop.setVisibility(View.GONE);
						StatusBarUtil.setStatusBarColor(UserProfileLineActivity.this, Color.TRANSPARENT);
					}
				}

			}
		});


		swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// loadData runs asynchronously, so setLoadingMore(false) closes the footer
				// straight away, before the next page arrives.
				loadData(true);
				swipeToLoadLayout.setLoadingMore(false);
			}
		});
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

			case R.id.iv_back_head:
				finish();
				break;

			case R.id.iv_to_chat:
				if (Utils.isLoginFusin(context)) {
					// hxId may have been replaced by the server's value in paseData; an empty id
					// opens no chat.
					if (hxId != null && !hxId.equals("")) {
						ChatActivity.navToChat(context, hxId, TIMConversationType.C2C);
					}
				}
				break;

			case R.id.main_top_left:
				finish();
				break;
			case R.id.main_top_right:
				startActivity(new Intent(context,FusionMessageActivity.class));
				break;

			case R.id.tv_again_network:
				include_not_network.setVisibility(View.GONE);
				// The retry panel hides at once and the request starts 1200 ms later on the UI
				// thread's looper.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						loadData(false);
					}
				}, 1200);
				break;

			case R.id.tv_to_allbook:
				startActivity(new Intent(context,UserBookNumActivity.class).putExtra("bookList",courseList.toArray()).putExtra("userName",userName).putExtra("otherMemberId",regNumber));
				break;

			case R.id.tv_to_message_head:
				startActivity(new Intent(context,FusionMessageActivity.class));
				break;

			default:
				break;
		}
	}
	/**
	 * 加载网络数据
	 */
	private void loadData(final boolean isRefech) {
		// Missing values are replaced by fixed fallbacks: memberId "-2", ownMemberId "0", hxId
		// "-1". Example: a phone paging after item "900" on profile "42" sends memberId 42,
		// pageSize 5, timelineId "900".
		showProgressDialog();
		HashMap<String, String> map = new HashMap<>();
		if (regNumber != null && !regNumber.equals("")) {
			map.put("memberId", regNumber);
		} else {
			map.put("memberId", "-2");
		}
		if (ownMemberId != null && !ownMemberId.equals("")) {
			map.put("ownMemberId", ownMemberId);
		} else {
			map.put("ownMemberId", "0");
		}
		if (Utils.isPad(context)) {
			map.put("pageSize", "8");
		} else {
			map.put("pageSize", "5");
		}
		if (hxId != null && !hxId.equals("")) {
			map.put("hxId", hxId);
		} else {
			map.put("hxId", "-1");
		}
		map.put("timelineId", isRefech ? timelineId : "-1");
		LogUtil.e("dddddd", regNumber + "///" + ownMemberId + "///" + timelineId + "///" + hxId);
		// The map is encrypted into the params string, and the sign is an MD5 of that string plus
		// a fixed suffix; both go to the server with the token.
		AESOperator.getInstance();
		String ensc = AESOperator.enc(map); // 得到参数params
		String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
		String s = ServiceUtilsNew.SERVICE_MSG_ADDR + "v4/mobile/member/details.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;
		// The request runs on the io scheduler and the callbacks run on the main thread, where the
		// views are touched.
		RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService()
				.userDetails(ensc, sign, token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())//在主线程中执行
				.subscribe(new ObserverCallBack<UserProfileBean>() {
					@Override
					public void onSuccess(UserProfileBean userProfileBean) {
						dismissProgressDialog();
						if (userProfileBean != null) {
							include_not_network.setVisibility(View.GONE);
							headView.setVisibility(View.VISIBLE);
							// returnCode "0" means success; any other code shows the server's
							// returnMsg and leaves the list untouched.
							if (userProfileBean.getReturnCode().equals("0")) {
								if (isRefech) {
									List<UserProfileBean.DataBean.TimelineListBean> timelineList = userProfileBean.getData().getTimelineList();
									if (timelineList != null && timelineList.size() > 0) {
										// Appending a page feeds the adapter and mList the same
										// list and moves the cursor to its last item; an empty
										// page leaves the cursor unchanged.
										adapter.addMoreData(timelineList);
										mList.addAll(timelineList);// 将数据加入到集合
										timelineId = timelineList.get(timelineList.size() - 1).getTimelineId();
									} else {
										showToast("没有更多数据了");
									}
								} else {
									// A fresh adapter drops every old row, and paseData fills the
									// header before the first page is added.
									mList.clear();// 只有刷新的时候需要将原来数据抹除。
									timelineId = "-1";
									adapter = new UserInfoJobDetailAdapter(context, ownMemberId);
									swipeTarget.setAdapter(adapter);
									paseData(userProfileBean);
									List<UserProfileBean.DataBean.TimelineListBean> timelineList = userProfileBean.getData().getTimelineList();
									if (timelineList != null && timelineList.size() > 0) {
										tv_no_timeline.setVisibility(View.GONE);
										adapter.addMoreData(timelineList);
										timelineId = timelineList.get(timelineList.size() - 1).getTimelineId();
										mList.addAll(timelineList);// 将数据加入到集合
									} else {
										tv_no_timeline.setVisibility(View.VISIBLE);
									}
								}
							} else {
								showToast(userProfileBean.getReturnMsg());
							}
						}

					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						dismissProgressDialog();
						// Only an empty list swaps in the error panel; a failed next page keeps
						// the rows already shown.
						if (mList == null || mList.size() <= 0) {
							include_not_network.setVisibility(View.VISIBLE);
							headView.setVisibility(View.GONE);
							if (rlTop != null) {
								rlTop.setVisibility(View.VISIBLE);
							}
						}
					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onStart(Disposable d) {
						// The subscription joins the base class's disposables collection.
						disposables.add(d);
					}
				});
	}
	private void paseData(UserProfileBean userProfileBean) {
		// Fills the header from one response; when memMap is null the header fields keep their old
		// values but the course strip is still rebuilt.
		tv_book_num.setText("已学习课程" + userProfileBean.getData().getCourseNum() + "本");
		UserProfileBean.DataBean.MemMapBean memMap = userProfileBean.getData().getMemMap();
		if (memMap != null) {
			// A real avatar is drawn twice: blurred and center-cropped into the background with
			// memory and disk caching off, and plainly into the head view. Without one, a
			// placeholder is drawn round in the head and blurred behind it.
			if (memMap.getHeadPicImg() != null && !memMap.getHeadPicImg().equals("")) {
				Glide.with(getApplicationContext())
						.load(memMap.getHeadPicImg())
						//不使用缓存
						.skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.NONE )
						//加载模糊转换
						.bitmapTransform(new BlurTransformation( context, 25, 2), new CenterCrop(context))
						.into(iv_background);
				ImageLoader.getInstance().displayImage(memMap.getHeadPicImg(), iv_head);
			} else {
				Glide.with(getApplicationContext()).load(R.drawable.tu_zhanweitu_houzi_gray).bitmapTransform(new CropCircleTransformation(context)).into(iv_head);
				Glide.with(getApplicationContext())
						.load(R.drawable.tu_zhanweitu_houzi_gray)
						//加载模糊转换
						.bitmapTransform(new BlurTransformation( context, 20, 1), new CenterCrop(context))
						.into(iv_background);

			}

			tv_name.setText(memMap.getNickName());

			userName = memMap.getNickName();

			// These server values replace the intent ids, so later requests, chat and course
			// screens use them.
			hxId=memMap.getHxId();

			// Own profile: the class count comes from local storage, and an empty or "0" count
			// leaves the school text unchanged.
			if (isOwer.equals("1")) {
				String schoolCount = StoreUtils.getProperty(context, "classCount");
				if ("".equals(schoolCount) || "0".equals(schoolCount)) {

				} else {
					tv_school_name.setText("已经加入" + schoolCount + "个班级");
				}
			}else {
				tv_school_name.setText(memMap.getClassName());
			}
			tv_job_num.setText(memMap.getWorksetNum() + "份");
			// A null or empty praise count shows as "0次".
			if (memMap.getPraiseNum() != null && !memMap.getPraiseNum().equals("")) {
				tv_zuopin_num.setText(memMap.getPraiseNum() + "次");
			} else {
				tv_zuopin_num.setText("0" + "次");
			}
			tv_share_num.setText(memMap.getPowerValue());
			regNumber = memMap.getMemberId();
			adapter.setAuthorMemberId(memMap.getMemberId());
		}
		// A new strip adapter is built each time so earlier courses do not pile up. Example: 3
		// courses show the strip and the "all" link; 2 hide the link; 0 show the no-course text.
		courseList = userProfileBean.getData().getCourseList();
		userInfoBookNumAdapter = new UserBookNumAdapter(context);
		hlv_book.setAdapter(userInfoBookNumAdapter);
		if (courseList != null && courseList.size() > 0) {
			hlv_book.setVisibility(View.VISIBLE);
			tv_no_book.setVisibility(View.GONE);
			userInfoBookNumAdapter.addMoreData(courseList);
		} else {
			hlv_book.setVisibility(View.GONE);
			tv_no_book.setVisibility(View.VISIBLE);
		}
		if (courseList != null && courseList.size() > 2) {
			tv_to_allbook.setVisibility(View.VISIBLE);
		} else {
			tv_to_allbook.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		// Stops any voice still playing through the static current listener, then releases the
		// receiver registered in getContentViewResId.
		super.onDestroy();
		if (UserInfoRCjobVoicePlayClickListener.currentPlayListener != null) {
			UserInfoRCjobVoicePlayClickListener.currentPlayListener.stopPlayVoice();
		}
		if (broadcastReceiver != null) {
			unregisterReceiver(broadcastReceiver);
		}
	}


	/**
	 * Drags the view by adding raw-coordinate deltas to its layout bounds, clamped to the screen.
	 * Example: a 100 px button at left 10 dragged 30 px left gives left -20, clamped to 0 with
	 * right 100.
	 */
	private class MyTouchListener implements View.OnTouchListener {


		int lastX, lastY; // 记录移动的最后的位置
		long startTime = 0, endTime = 0;
		boolean isclick;

		public boolean onTouch(View v, MotionEvent event) {

			int ea = event.getAction();
			switch (ea) {
				case MotionEvent.ACTION_DOWN:
					lastX = (int) event.getRawX();
					lastY = (int) event.getRawY();
					isclick = false;
					// Press time is kept so ACTION_UP can tell a tap from a hold.
					startTime = System.currentTimeMillis();
					break;

				case MotionEvent.ACTION_MOVE:
					isclick = true;
					int dx = (int) event.getRawX() - lastX;
					int dy = (int) event.getRawY() - lastY;

					int left = v.getLeft() + dx;
					int top = v.getTop() + dy;
					int right = v.getRight() + dx;
					int bottom = v.getBottom() + dy;

					if (left < 0) {
						left = 0;
						right = left + v.getWidth();
					}

					if (right > screenWidth) {
						right = screenWidth;
						left = right - v.getWidth();
					}

					if (top < 0) {
						top = 0;
						bottom = top + v.getHeight();
					}

					if (bottom > screenHeight) {
						bottom = screenHeight;
						top = bottom - v.getHeight();
					}
					v.layout(left, top, right, bottom);
					// The reference point moves after each step, so the next delta measures only
					// the new movement.
					lastX = (int) event.getRawX();
					lastY = (int) event.getRawY();
					break;

				case MotionEvent.ACTION_UP:
					endTime = System.currentTimeMillis();
					// 0.2 * 1000L is 200 ms: a longer press returns true and swallows the click. A
					// drag quicker than that still counts as a tap, because ACTION_UP resets the
					// flag by time alone.
					if ((endTime - startTime) > 0.2 * 1000L) {
						isclick = true;
					} else {
						isclick = false;
					}
					break;
			}

			return isclick;
		}

	}

}
