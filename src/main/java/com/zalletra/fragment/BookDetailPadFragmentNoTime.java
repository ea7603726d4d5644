/*
 * Shows the detail screen of a course whose session time is picked at sign-up, and drives sign-up,
 * ordering and a cover video entry from it. Two requests are sent when data is loaded: one asks
 * whether the member may sign up, and one fetches the course detail. The detail's courseStatus
 * then decides the price text, which action button is visible and which of three child fragments
 * fills the content area, and the radio group swaps those fragments. Tapping apply routes by
 * status into a time-picker popup, which either signs up a free course or creates an order whose
 * confirmation screen triggers a reload on RESULT_OK. courseHoursId is shared state between the
 * popup, onClick and the request builders, and a receiver registered in onCreateCustomerView and
 * unregistered in onDestroy pauses or resumes the video on headset changes.
 */
package com.zalletra.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.video.VideoPlayActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.adapters.BookDetailSelDataAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.beanNew.ResALLtoBookDelBeanNoTime;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.main.ComfirmOrderActivtiySecond;
import com.zalletra.main.MainUI;
import com.zalletra.main.PerfectActivity03;
import com.zalletra.main.PerfectActivity07;
import com.zalletra.main.R;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

// 选择导读时间之后再报名的导读详情
public class BookDetailPadFragmentNoTime extends BaseFragment {
	/**
	 * Request code passed to startActivityForResult for the order confirmation screen;
	 * onActivityResult reloads the detail only when this code comes back with RESULT_OK.
	 */
	final static public int FLAG_MODIFY_FINISH_PAY = 58;
    private String title;
    private String courseId;
    /**
     * getDataFromServer adds moocClassId to the request only when it differs from "0";
     * getIntentDate replaces this default with the argument value.
     */
    private String moocClassId = "0";
    /**
     * Member id read from StoreUtils under KEY_REG_NUMBER and sent as memberId; the detail request
     * sends "-1" in its place when it is null or empty.
     */
    private String regNumber;
    private String token;
	private ImageButton ib_back;
	/**
	 * Starts as an empty bean and is replaced by the parsed detail response; onClick, the popup
	 * and the receiver all read course status, price and hour list from it.
	 */
	private ResALLtoBookDelBeanNoTime bookDetailBean = new ResALLtoBookDelBeanNoTime();
	private Button btn_apply,btn_apply_success;
    private DisplayImageOptions options;
	int screenHeight, screenWidth;
	/**
	 * Popup size derived from the screen: 80% of height and 90% of width; clickSelectTimPop
	 * applies pop_hight to the inner rl_hight layout.
	 */
	private int pop_hight, pop_wight;
	/**
	 * Video position saved in onStop and by both orientation methods, and used by onPrepared to
	 * seek back after the player is prepared again.
	 */
	private int stopPosition = 0;// 停止的位置！！！
	private boolean isLandscape = false;
	ProgressBar progressBar; 
	private WindowManager wm;
	private TextView daodu_renwu_price, means, plan, teacher, shuoming,tv_share;
	private LinearLayout ll_new1, ll_collect, ll_standard;
	private PopupWindow popupWindow;
	private RelativeLayout fl_new, rl_new,rl_bookDetail_means,rl_bookDetail_plan,rl_bookDetail_teacher,rl_bookDetail_shuoming;
	private FrameLayout fl_video;
	private ImageView video_frequency, viewpagerId;
	protected Activity mActivity;
	/**
	 * Id of the chosen session, with 0 meaning none chosen; set by the popup's default pick or
	 * list click, sent by applyData and createDingdanRequest, and reset to 0 whenever the popup
	 * closes.
	 */
	private int courseHoursId=0;
	
	private TextView btn_share;
	
	private String respose;
	private Dialog exitDialog; 
	
	private RadioGroup radioGroup;
	private RadioButton rb_shuoming,rb_jihua,rb_tuozhan;
	
	private HeadsetPlugReceiver headsetPlugReceiver;
	/**
	 * True only when an unplug event paused a video that was playing, so plugging back in resumes
	 * playback only in that case.
	 */
	private boolean pausedByUnplug = false;
	private DialogProgressHelper dialogProgressHelper;
	private View view_shuoming,view_plan,view_teacher,view_means;
	private ImageView iv_shuoming,iv_plan,iv_teacher,iv_means;
	private TextView ib_comment_ceping;
	private BookDetailSelDataAdapter bookDetailSelDataAdapter;
	
	/**
	 * Child fragments for the content area at fixed positions: 0 description, 1 plan or an empty
	 * placeholder, 2 files; initData rebuilds it on each detail load and the radio buttons index
	 * into it.
	 */
	private ArrayList<Fragment> list = new ArrayList<Fragment>();
	/**
	 * Cover entries whose VID is non-empty; a non-empty list makes the play icon visible.
	 */
	private List<ChaptersFileVideoListBean> vidList=new ArrayList<ChaptersFileVideoListBean>();
	/**
	 * Session start date copied from the course detail of the last successful response.
	 */
	private String courseStartTime;
	
	/**
	 * Caches the host activity and screen size, registers the headset receiver, creates the
	 * progress dialog once and builds the image options used for the popup's cover image before
	 * inflating the layout.
	 */
	@Override
	protected View onCreateCustomerView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		mActivity = getActivity();
		// 得到屏幕高和宽
		wm = mActivity.getWindowManager();
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();
		// Example: on a 1200 x 1920 screen pop_hight is (int)(1920 * 0.8) = 1536 and pop_wight is
		// (int)(1200 * 0.9) = 1080.
		pop_hight = (int) (screenHeight * 0.8);
		pop_wight = (int) (screenWidth * 0.9);
		
		//注册广播，拔插耳机
		registerHeadsetPlugReceiver();
		
		// The null check keeps one progress dialog helper across repeated view creation; later
		// request methods call show and dismiss on this field.
		if (dialogProgressHelper == null) {
			dialogProgressHelper = DialogProgressHelper.show(mActivity, "", true, false, false, null);
		}
		
		 // Cached in memory and on disc, drawn with corner radius 8 and decoded as RGB_565, which
		 // uses two bytes per pixel instead of four.
		 options = new DisplayImageOptions.Builder()  
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.displayer(new RoundedBitmapDisplayer(8))
		.bitmapConfig(Bitmap.Config.RGB_565).build();  
		
		// With a null root the inflated view gets no layout params from the container; the base
		// class receives it as the fragment's view.
		return inflater.inflate(R.layout.fragment_book_detail_center_notime,
				null);
	}

	/**
	 * Reads title, product id and class id from the fragment arguments and member id and token
	 * from StoreUtils, then copies the product id into the host activity's intent under productId.
	 */
	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		Bundle bundle = getArguments();
		title = bundle.getString("title");
		courseId = bundle.getString("productId");
		moocClassId = bundle.getString("moocClassId");
		regNumber =StoreUtils.getProperty(mActivity,"KEY_REG_NUMBER");
		token = StoreUtils.getProperty(mActivity, "token");
		mActivity.getIntent().putExtra("productId", courseId);
	}

	/**
	 * Looks up every view this screen touches; the four icon, text and underline groups are later
	 * styled by selectItem.
	 */
	@Override
	protected void bindViews(View view) {
		ib_back = (ImageButton) view.findViewById(R.id.main_top_left);
		ll_collect = (LinearLayout) view.findViewById(R.id.ll_collect);
		ll_standard = (LinearLayout) view.findViewById(R.id.ll_standard);

		//4个
		iv_shuoming = (ImageView) view.findViewById(R.id.iv_shuoming);
		iv_plan = (ImageView) view.findViewById(R.id.iv_plan);
		iv_teacher = (ImageView) view.findViewById(R.id.iv_teacher);
		iv_means = (ImageView) view.findViewById(R.id.iv_means);
		
		shuoming = (TextView) view.findViewById(R.id.shuoming);
		plan = (TextView) view.findViewById(R.id.plan);
		teacher = (TextView) view.findViewById(R.id.teacher);
		means = (TextView) view.findViewById(R.id.means);
		
		//4个view
		view_shuoming= view.findViewById(R.id.view_shuoming);
		view_plan=view.findViewById(R.id.view_plan);
		view_teacher=view.findViewById(R.id.view_teacher);
		view_means= view.findViewById(R.id.view_means);
		
		view_shuoming = view.findViewById(R.id.view_shuoming);
		view_plan = view.findViewById(R.id.view_plan);
		view_teacher = view.findViewById(R.id.view_teacher);
		view_means = view.findViewById(R.id.view_means);
		
		fl_video = (FrameLayout) view.findViewById(R.id.fl_video);
		ll_new1 = (LinearLayout) view.findViewById(R.id.ll_new1);
		fl_new = (RelativeLayout) view.findViewById(R.id.fl_new);
		rl_new = (RelativeLayout) view.findViewById(R.id.rl_new);
		daodu_renwu_price = (TextView) view.findViewById(R.id.daodu_renwu_price);
		tv_share = (TextView) view.findViewById(R.id.tv_share);
		
		viewpagerId = (ImageView) view.findViewById(R.id.viewpagerId);
		video_frequency = (ImageView) view.findViewById(R.id.video_frequency);
		
		btn_apply = (Button) view.findViewById(R.id.btn_apply);
		btn_apply_success = (Button)  view.findViewById(R.id.btn_apply_success);
		videoview = (IjkVideoView) view.findViewById(R.id.videoview);
		progressBar = (ProgressBar) view.findViewById(R.id.loadingprogress11);
		// The loading spinner starts hidden and is set to GONE again when the video entry is
		// tapped.
		progressBar.setVisibility(View.INVISIBLE);
		
		radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
		
	}

	@Override
	protected void initViews() {

	}

	/**
	 * Wires the back button, the shared onClick handler and the video callbacks; btn_apply is
	 * wired separately in getDataFromServer, only after a detail response has filled
	 * bookDetailBean.
	 */
	@Override
	protected void initListeners() {
		ib_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mActivity.finish();
			}
		});

		ll_collect.setOnClickListener(this);
		ll_standard.setOnClickListener(this);
		btn_apply_success.setOnClickListener(this);
		videoview.setOnPreparedListener(new OnPreparedListener() {
			
			@Override
			public void onPrepared(IMediaPlayer mp) {
				// changeToPortrait overwrites stopPosition with the fresh player's position, so
				// the saved value is kept in a local and written back afterwards.
				LogUtil.e("ssssssss", "wo  ou  le");
				int savedPosition = stopPosition;
				changeToPortrait();
				stopPosition = savedPosition;
				// Only a saved position above zero is restored; the player is paused there instead
				// of playing on from it.
				if(stopPosition>0){
					videoview.seekTo(stopPosition);
					videoview.pause();
				}
			}
		});
		videoview.setOnVideoStatusListener(new IjkVideoView.OnVideoStatusListener() {

			@Override
			public void onStatus(int status) {
			}
		});
		video_frequency.setOnClickListener(this);

		tv_share.setOnClickListener(this);
		
		// Each button replaces the fl_conter content with list entry 0, 1 or 2, and only when
		// Utils.isListSize accepts the list, since it is empty until the first detail response
		// arrives.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_shuoming:// 说明
					if (Utils.isListSize(list)) {
						getChildFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();
					}
					break;
				case R.id.rb_jihua:// 计划
					
					if (Utils.isListSize(list)) {
						getChildFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).commitAllowingStateLoss();
					}
					break;
				case R.id.rb_tuozhan:// 拓展
					
					if (Utils.isListSize(list)) {
						getChildFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).commitAllowingStateLoss();
					}
					break;
				}
			}
		});
	}

	/**
	 * Starts the sign-up eligibility check and the detail fetch together; both are asynchronous
	 * and neither waits for the other.
	 */
	@Override
	protected void getDateForService() {
		super.getDateForService();
		getApplyClass1();
		getDataFromServer();

	}

	@Override
	public void onStop() {
		super.onStop();
		// Saves the playback position when the fragment stops so onPrepared can return to it
		// later.
		stopPosition = videoview.getCurrentPosition();
	}

	/**
	 * Fetches the course detail: the parameter map is encrypted with AESOperator.enc, signed with
	 * the MD5 of the encrypted text plus a fixed key, and sent as a GET; the response then sets
	 * the buttons, price, child fragments and cover image.
	 */
	private void getDataFromServer() {
		String params;
		HashMap<String, String> map = new HashMap<String, String>();
		if (!"0".equals(moocClassId)) {
			map.put("moocClassId", moocClassId);
			LogUtil.e("ddddd", "ssssss");
		}
		// A missing member id is sent as "-1" so the detail can still be fetched before login.
		if (regNumber==null||regNumber.equals("")){
			map.put("memberId","-1");
		}else {
			map.put("memberId",regNumber);
		}
		
		map.put("productId", courseId);
		AESOperator.getInstance();
		params = AESOperator.enc(map);
		String key = "SIGN_KEY_PLACEHOLDER";
		// The signature covers the encrypted params string, not the plain map, so it must be
		// computed after enc.
		String sign = MD5Util.MD5Encode(params+key,
				"UTF-8");
	
		final String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/product_course/nolimit_product_course_detail.mo?params="
				+ params + "&sign=" + sign;
		LogUtil.e("www", url);
		HttpUtils http = new HttpUtils();
		// xUtils caches GET responses for 500 ms here, so an identical URL requested again within
		// that window can be answered from the cache.
		http.configCurrentHttpCacheExpiry(500);
		dialogProgressHelper.show();
		httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				LogUtil.e("www", arg0.result);
				dialogProgressHelper.dismiss();
				String respose = arg0.result;
				// An empty body or one of these exact error bodies is ignored: the dialog is
				// dismissed but no view changes.
				if(respose.equals("") || respose.equals("{\"error\":\"0\"}")|| respose.equals("{\"error\":-1}")||
						respose.equals("{\"error\":\"1-网络或查询异常\",\"courseId\":100006,\"moocBookName\":\"C_测试书籍\"}")||
						respose.equals("{\"error\":\"1-网络或查询异常\",\"courseId\":100020,\"isSignUp\":0}")){
					
				}else{
					
					bookDetailBean = JsonUtil.parseJsonToBean(respose,ResALLtoBookDelBeanNoTime.class);
					if(bookDetailBean!=null){
					// Only returnCode "0" updates the screen; any other code shows the server's
					// returnMsg as a toast.
					if (bookDetailBean.getReturnCode().equals("0")) {
						ResALLtoBookDelBeanNoTime.DataBean.CourseDetailBean courseDetailBean =	bookDetailBean.getData().getCourseDetail();
						courseStartTime = courseDetailBean.getTakeProductStartDate();
						// initData must run before the fragment transactions below, because they
						// read list positions 0 and 1 that it fills.
						initData(bookDetailBean);
					// Status "4" hides ll_new1, highlights tab 1 and shows the plan fragment;
					// every other status opens the description fragment.
					if(bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")){
							
							ll_new1.setVisibility(View.GONE);
							selectItem(1);
							getChildFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).commitAllowingStateLoss();
						
						}else{
							getChildFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();							
						}
						// Each status check is a separate if; since courseStatus holds one value,
						// at most one of these blocks runs per response.
						if (courseDetailBean.getCourseStatus().equals("2")) {// 报名
							fl_new.setVisibility(View.VISIBLE);
							btn_apply.setText("我要报名");
							// A price of exactly "0.00" shows the free label; any other value is
							// shown with a yuan sign, e.g. "12.50" becomes "费用：¥12.50".
							if(courseDetailBean.getDiscountedPrice().equals("0.00")){
								daodu_renwu_price.setText("免费");
							}else {
								daodu_renwu_price.setText("费用："+"¥"+courseDetailBean.getDiscountedPrice());
							}
						  }
						// Statuses "0", "3", "1" and "6" hide the apply button, price and side
						// actions and show btn_apply_success carrying the status text, whose taps
						// onClick answers with a message.
						if (courseDetailBean.getCourseStatus().equals("0")) {// 未开始
							fl_new.setVisibility(View.VISIBLE);
							btn_apply_success.setVisibility(View.VISIBLE);
							btn_apply_success.setText("导读未开始");
							btn_apply.setVisibility(View.GONE);
							ll_standard.setVisibility(View.GONE);
							ll_collect.setVisibility(View.GONE);
							daodu_renwu_price.setVisibility(View.GONE);
						  }
						if (courseDetailBean.getCourseStatus().equals("4")) {// 进入讨论
							fl_new.setVisibility(View.GONE);
							ll_standard.setVisibility(View.GONE);
							btn_apply.setVisibility(View.GONE);
							daodu_renwu_price.setVisibility(View.GONE);
							btn_apply_success.setVisibility(View.VISIBLE);
							btn_apply_success.setText("进入讨论");
						  }
						if (courseDetailBean.getCourseStatus().equals("3")) {// 已报满
							fl_new.setVisibility(View.VISIBLE);
							btn_apply_success.setVisibility(View.VISIBLE);
							btn_apply_success.setText("导读已报满");
							btn_apply.setVisibility(View.GONE);
							ll_standard.setVisibility(View.GONE);
							ll_collect.setVisibility(View.GONE);
							daodu_renwu_price.setVisibility(View.GONE);
						  }
						// Status "5" keeps btn_apply visible and only relabels it; onClick answers
						// it with a toast.
						if (courseDetailBean.getCourseStatus().equals("5")) {// 支付中
							fl_new.setVisibility(View.VISIBLE);
							btn_apply.setText("订单处理中");
						  }
						if (courseDetailBean.getCourseStatus().equals("1")) {// 已下架
							fl_new.setVisibility(View.VISIBLE);
							btn_apply_success.setVisibility(View.VISIBLE);
							btn_apply_success.setText("已下架");
							btn_apply.setVisibility(View.GONE);
							ll_standard.setVisibility(View.GONE);
							ll_collect.setVisibility(View.GONE);
							daodu_renwu_price.setVisibility(View.GONE);
						  }
						if (courseDetailBean.getCourseStatus().equals("6")) {// 已开始
							fl_new.setVisibility(View.VISIBLE);
							btn_apply_success.setVisibility(View.VISIBLE);
							btn_apply_success.setText("导读已开始");
							btn_apply.setVisibility(View.GONE);
							ll_standard.setVisibility(View.GONE);
							ll_collect.setVisibility(View.GONE);
							daodu_renwu_price.setVisibility(View.GONE);
						  }
						// Registering the apply listener only after a successful response keeps
						// its handler from reading an unfilled bookDetailBean.
						btn_apply.setOnClickListener(BookDetailPadFragmentNoTime.this);
				
						// The first cover image is shown when the list has one. The play icon
						// appears only if some entry has a non-empty VID.
						if(bookDetailBean.getData().getCoverVideoImgList() != null){
							if(bookDetailBean.getData().getCoverVideoImgList().size() > 0){
								ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCoverVideoImgList().get(0).getImgUrl(), viewpagerId);
							}
							// intVidList appends every entry with a non-empty VID to vidList, and
							// the play icon and video view visibility follow from that list.
							intVidList(bookDetailBean.getData().getCoverVideoImgList());
							if(vidList != null&&vidList.size()>0){
								video_frequency.setVisibility(View.VISIBLE);
							}else{
								video_frequency.setVisibility(View.GONE);
								videoview.setVisibility(View.GONE);
							}
						}
							
					}else {
						showToast(bookDetailBean.getReturnMsg());
					}
					
					// After any parsed response, a stored type of "-1" opens PerfectActivity07;
					// otherwise the request handle is cleared.
					if (StoreUtils.getProperty(getActivity(), "type").equals("-1")) {
						startActivity(new Intent(getActivity(),PerfectActivity07.class));
					}else{
						httpHandler =null;
					}
					}
					
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// On failure the dialog is dismissed and the handle cleared, leaving the views as
				// they were.
				dialogProgressHelper.dismiss();
				LogUtil.e("www", arg1);
				httpHandler = null;
			}
		});
	}

	
	/**
	 * Rebuilds the three child fragments in fixed order so the radio buttons' indices 0, 1 and 2
	 * line up; putSerializable requires the bean to be Serializable.
	 */
	private void initData(ResALLtoBookDelBeanNoTime bookDetailBean1) {
		list.clear();
			
				// 说明
				ShuomingFragmentNoTime shuoming = new ShuomingFragmentNoTime();
				Bundle bundleshuoming = new Bundle();
				bundleshuoming.putSerializable("bookDetailBean", bookDetailBean1);
				// The description fragment also gets two string flags, isShowRecom "1" and
				// booktype "2".
				bundleshuoming.putString("isShowRecom", "1");
				bundleshuoming.putString("booktype", "2");
				shuoming.setArguments(bundleshuoming);
				list.add(shuoming);
			
			// The plan fragment gets the bean only for status "4"; other statuses get
			// PlanEmptyFragment with no arguments.
			if(bookDetailBean1.getData().getCourseDetail().getCourseStatus().equals("4")){
				PlanContentFragmentNoTime jihua = new PlanContentFragmentNoTime();
				Bundle data1 = new Bundle();
				data1.putSerializable("bookDetailBean", bookDetailBean1);
				jihua.setArguments(data1);
				list.add(jihua);
			}else {
				list.add(new PlanEmptyFragment());
			}
			// 资料
			FileFragmentNoTime file = new FileFragmentNoTime();
			Bundle bundlefile = new Bundle();
			bundlefile.putSerializable("bookDetailBean", bookDetailBean1);
			file.setArguments(bundlefile);
			list.add(file);

		
	}

	/**
	 * Handles taps on every view registered with this fragment; the apply and applied buttons
	 * branch on the course status of the last detail response.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// 立即报名按钮
		case R.id.btn_apply:
			// Sign-up goes on only when Utils.isLoginNormal accepts the current member.
			if (Utils.isLoginNormal(mActivity)) {
				// With no stored phone number and status "2", the member is sent to
				// PerfectActivity03 instead of signing up.
				if("".equals(StoreUtils.getProperty(mActivity,"phone"))&&bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")){
					 startActivity(new Intent(mActivity, PerfectActivity03.class));
				}else {
					StatService.onEvent(mActivity, "bookdetail_baoming", "导读详情-我要报名", 1);
					// A free course open for sign-up first checks eligibility; on returnCode "0"
					// getApplyClass opens a confirm dialog, which leads to the time-picker popup.
					if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")&&bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
						// 报名以前要判断是否可以报名
						getApplyClass();
					}
					// A paid course open for sign-up goes straight to the time picker; with an
					// empty hour list only a log line is written.
					if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")&&!bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
						if(bookDetailBean.getData().getCourseHourList().size()==0){
							LogUtil.e("sasasa","sasas");
						}else {
						clickSelectTimPop(fl_new,bookDetailBean.getData().getCourseHourList());
						}
					}
					// Status "0": with no session chosen the time picker opens; otherwise the
					// button is disabled until createDingdanRequest's callback re-enables it,
					// which blocks duplicate orders.
					if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {// 未开始
						//判断选择时间
						LogUtil.e("courseHoursId", "courseHoursId");
						if(courseHoursId==0){
							if(bookDetailBean.getData().getCourseHourList().size()==0){
								LogUtil.e("sasasa","sasas");
							}else {
								clickSelectTimPop(fl_new,bookDetailBean.getData().getCourseHourList());
							}
						}else {
							btn_apply.setEnabled(false);
							createDingdanRequest();
						}
						
					  }
					if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("5")) {// 支付中
						showToast("已付款成功，等到处理");
					  }
					if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {// 已下架
						  
					  }
					if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {// 已报满
						 showToast("已经报满，请关注一起导读");
					}
					if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {// 已开始
						 showToast("导读已经开始，停止报名！");
					  }
				}
				
			}
			break;
		// 已报名按钮
		case R.id.btn_apply_success:
			if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {// 已报满
				showToast("已经报满，请关注经典导读");
			  }
			if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {// 进入讨论
				Intent intent = new Intent(mActivity,MainUI.class);
				intent.putExtra("currentItem",1);
				startActivity(intent);
				mActivity.finish();
			  }
			if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {// 已开始
				showToast("导读已经开始，停止报名！");
			  }
			if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {// 已下架
				showToast("导读已经下架，停止报名！");
			  }
			if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {// 未开始
				showToast("导读未开始");
			  }
			
			break;
		case R.id.ll_collect:
			// Only the not-logged-in case is handled here, with a login prompt.
			if ("".equals(regNumber)||regNumber == null){
				showToast("登录后才能收藏,请先登录");
			}
			break;
	
		// 回退键
		case R.id.main_top_left:
			mActivity.finish();
			break;
		// The video id "NoAuthorize" only shows a message; any other id opens VideoPlayActivity
		// with the ids, title, cover and type "0".
		case R.id.video_frequency:
			StatService.onEvent(mActivity, "bookdetail_shipin", "导读详情-视频", 1);
			if (bookDetailBean.getData().getCourseDetail().getVideoId().equals("NoAuthorize")) {
				showToast("没有授权");
			} else {
				progressBar.setVisibility(View.GONE);
				Intent intent = new Intent(mActivity, VideoPlayActivity.class);
				intent.putExtra("vid", bookDetailBean.getData().getCourseDetail().getVideoId());
				intent.putExtra("moocClassId", moocClassId);
				intent.putExtra("courseId", courseId);			
				intent.putExtra("courseTitle", bookDetailBean.getData().getCourseDetail().getCourseTitle());
				intent.putExtra("fileName", "");
				intent.putExtra("imgUrl",bookDetailBean.getData().getCourseDetail().getCourseCover());
				intent.putExtra("type", "0");
				mActivity.startActivity(intent);
				viewpagerId.setVisibility(View.VISIBLE);
				video_frequency.setVisibility(View.VISIBLE);
			}
			break;
	
		default:
			break;
		}
	}

	/**
	 * Signs the member up for a free course with the chosen session id; the map is built
	 * immediately, so the popup can reset courseHoursId right after calling this.
	 */
	private void applyData() {
		String params;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", regNumber);
		map.put("productId", courseId);
		map.put("productCourseHoursId", courseHoursId+"");//导读时间的id
		AESOperator.getInstance();
		params = AESOperator.enc(map);
		String key = "SIGN_KEY_PLACEHOLDER";
		String sign = MD5Util.MD5Encode(params+key,"UTF-8");
		final String url = ServiceUtilsNew.SERVICE_HOME_ADDR
				+ "v1/product_course/sign_up_product_course.mo?params=" + params
				+ "&sign=" + sign;
		// Replaces the shared dialogProgressHelper field with a new process dialog, so later show
		// and dismiss calls act on this dialog.
		dialogProgressHelper = AbDialogUtil.showProcessDialog(mActivity, null);
		showToast("正在报名.....");
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET, url,new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						LogUtil.e("dsfsfewfsefsefeswf", arg0.result);
						try {
							JSONObject object = new JSONObject(arg0.result);
							String returnCode = object.optString("returnCode",
									null);
							String returnMsg = object.optString("returnMsg",
									null);
							// On returnCode "0" the applied button replaces the apply button, a
							// myBookDetail broadcast goes out, and the detail is fetched again 300
							// ms later so the status labels refresh.
							if ("0".equals(returnCode)) {
								btn_apply_success.setVisibility(View.VISIBLE);
								btn_apply.setVisibility(View.INVISIBLE);
								// 发送广播
								Intent intent = new Intent();
								intent.setAction("myBookDetail");
								mActivity.sendBroadcast(intent);
								// The Handler is bound to the looper of the thread running this
								// callback and runs the reload once after the delay.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										getDataFromServer();
									}
								}, 300);
								
							} else {
								showToast(returnMsg);
							}

						} catch (JSONException e) {
							e.printStackTrace();
							showToast("请重新点击，网络有点问题哦");
						}

					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						LogUtil.e("AASas", arg1);
						showToast("请重新点击，网络有点问题哦");
					}
				});
	}

	/**
	 * TextUtils.isEmpty treats null and "" alike, so a missing member id counts as logged out.
	 */
	public boolean isLogin() {
		if (TextUtils.isEmpty(StoreUtils.getProperty(mActivity,"KEY_REG_NUMBER"))) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The StatService resume and pause calls are paired so page time is recorded per visit.
		StatService.onResume(mActivity);
		
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(mActivity);
	}

	// 判断是否可以报名
		private void getApplyClass() {
			// Asks the server whether the member may sign up: returnCode "0" stores isapplyClass
			// true and opens the confirm dialog, "9" stores false and opens the alert, and any
			// other code or malformed JSON does nothing visible.
			String params;
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("memberId", regNumber);
			AESOperator.getInstance();
			params = AESOperator.enc(map);
			String key = "SIGN_KEY_PLACEHOLDER";
			String sign = MD5Util.MD5Encode(params+key,
					"UTF-8");
		
			// The same signing scheme as the detail request, but the map holds only memberId.
			final String url = ServiceUtilsNew.SERVICE_HOME_ADDR+ "v1/product_course/is_can_sign_up.mo?params=" + params+ "&sign=" + sign;
			HttpUtils http = new HttpUtils();
			http.configCurrentHttpCacheExpiry(200);
			http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					respose = arg0.result;
					LogUtil.e("respose", respose);
					try {
						JSONObject object = new JSONObject(respose);
						String returnCode = object.optString("returnCode",
								null);
						if ("0".equals(returnCode)) {
							StoreUtils.setIschecked(mActivity, "isapplyClass",true);
							applyClass();
						}
						if ("9".equals(returnCode)) {
							StoreUtils.setIschecked(mActivity, "isapplyClass",false);
							applyAlert();	
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onFailure(HttpException arg0, String arg1) {
					showToast("网络不给力！请稍后重试");
										
				}
			});
	}
	
		//判断是否可以报名，只保存结果
		private void getApplyClass1() {
			// Sends the same eligibility request as getApplyClass but only stores the isapplyClass
			// flag, with no dialog, and ignores failures.
			String params;
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("memberId", regNumber);
			AESOperator.getInstance();
			params = AESOperator.enc(map);
			String key = "SIGN_KEY_PLACEHOLDER";
			String sign = MD5Util.MD5Encode(params+key,
					"UTF-8");
		
			final String url = ServiceUtilsNew.SERVICE_HOME_ADDR+ "v1/product_course/is_can_sign_up.mo?params=" + params+ "&sign=" + sign;
			HttpUtils http = new HttpUtils();
			http.configCurrentHttpCacheExpiry(200);
			http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					respose = arg0.result;
					LogUtil.e("respose", respose);
					try {
						JSONObject object = new JSONObject(respose);
						String returnCode = object.optString("returnCode",
								null);
						
						if ("0".equals(returnCode)) {	
							StoreUtils.setIschecked(mActivity, "isapplyClass",true);
						}
						if ("9".equals(returnCode)) {
							StoreUtils.setIschecked(mActivity, "isapplyClass",false);
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onFailure(HttpException arg0, String arg1) {
										
				}
			});
	}
		
	/**
	 * Builds the sign-up confirm dialog in the shared exitDialog field; confirming opens the time
	 * picker when the course has hours, and both buttons dismiss the dialog.
	 */
	private void applyClass() {
		exitDialog = new Dialog(mActivity, R.style.dlg_priority);
		View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.sign_up_layout, null);
		exitDialog.setContentView(dialogView);
		Button bt_back = (Button) dialogView.findViewById(R.id.bt_back);
		Button bt_apply = (Button) dialogView.findViewById(R.id.bt_apply);
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.bt_apply:
					if (exitDialog != null) {
						if (exitDialog != null){
							if (bookDetailBean.getData().getCourseHourList().size() > 0) {
							  clickSelectTimPop(fl_new,bookDetailBean.getData().getCourseHourList());
							}
							exitDialog.dismiss();
						}
					}
					break;
				case R.id.bt_back:
					if (exitDialog != null) {
						exitDialog.dismiss();
					}
					break;
				default:
					exitDialog.dismiss();
					break;
				}
			}
		};
		bt_back.setOnClickListener(clickListener);
		bt_apply.setOnClickListener(clickListener);
		exitDialog.show();
	}
	
    //弹出提示框
 	private void applyAlert() {
 		// Shows an alert in the shared exitDialog field whose single button only dismisses it; a
 		// newer dialog replaces any earlier one in the field.
 		exitDialog = new Dialog(mActivity, R.style.dlg_priority);
 		View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.alert_layout, null);
 		exitDialog.setContentView(dialogView);
 		TextView bt_apply = (TextView) dialogView.findViewById(R.id.bt_apply);
 		View.OnClickListener clickListener = new View.OnClickListener() {
 			@Override
 			public void onClick(View view) {
 				switch (view.getId()) {
 				case R.id.bt_apply:
 					if (exitDialog != null) {
 					  if (exitDialog != null)
 						 exitDialog.dismiss();
 					}
 					break;
 				default:
 					break; 
 				} 
 			}
 		};
 		bt_apply.setOnClickListener(clickListener);
 		exitDialog.show();
    }
 		
	/**
	 * Fixes the video frame at 500 x 200, saves the position, requests landscape, hides the
	 * surrounding panels and flips isLandscape.
	 */
	public void changeToLandscape() {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(500, 200);
		fl_video.setLayoutParams(layoutParams);
		stopPosition = videoview.getCurrentPosition();
		mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		ll_new1.setVisibility(View.GONE);
		fl_new.setVisibility(View.GONE);
		rl_new.setVisibility(View.GONE);
		isLandscape = !isLandscape;
		videoview.setVideoLayout(1);
	}

	/**
	 * Called from onPrepared; it saves the current position into stopPosition, which is why
	 * onPrepared restores its own copy afterwards, then shows the panels again.
	 */
	public void changeToPortrait() {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(500, 200);
		fl_video.setLayoutParams(layoutParams);
		stopPosition = videoview.getCurrentPosition();
		ll_new1.setVisibility(View.VISIBLE);
		fl_new.setVisibility(View.VISIBLE);
		rl_new.setVisibility(View.VISIBLE);
		isLandscape = !isLandscape;
		videoview.setVideoLayout(0);
	}

	/**
	 * Player view bound in bindViews and used by the prepare callback, the orientation methods,
	 * onStop and the headset receiver.
	 */
	IjkVideoView videoview;
	
	// 创建导读订单
	private void createDingdanRequest() {
		// Creates an order for the chosen session on the payment host, signed like the other
		// requests and with the login token added in the query.
		String params;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", regNumber);
		map.put("productId", courseId);

		map.put("productCourseHoursId", courseHoursId+"");//导读时间的id
		map.put("productType", "5");
		map.put("pType", "-1");
		map.put("terminalDeviceType", "Andriod");
		map.put("clientIP", StringUtils.getLocalIpAddress(mActivity));
		AESOperator.getInstance();
		params = AESOperator.enc(map);
		String key = "SIGN_KEY_PLACEHOLDER";
		String sign = MD5Util.MD5Encode(params + key, "UTF-8");
		// The token is appended outside the signed params, so it does not affect the signature.
		final String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR+ "v6/order/mobile/post/create_order.mo?params=" + params + "&sign=" + sign + "&token=" + token;
		dialogProgressHelper = AbDialogUtil.showProcessDialog(mActivity, null);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(200);
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
					@Override
					public void onSuccess(ResponseInfo<Object> arg0) {
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						// The callback is typed Object, so the body is turned into a string with
						// toString before parsing.
						String myResult = arg0.result.toString();
						// Re-enabling here, and in onFailure, pairs with the setEnabled(false) in
						// onClick's status "0" branch.
						btn_apply.setEnabled(true);
						if (myResult != null&&!"".equals(myResult)) {
							dingdanB =JsonUtil.parseJsonToBean(myResult,ResDingdanDetailBean.class);
							// returnCode "0" opens the confirmation screen with the parcelable
							// order data and waits for its result under FLAG_MODIFY_FINISH_PAY.
							if (dingdanB != null && dingdanB.getReturnCode().equals("0")) {
								dingdanBean = dingdanB.getData();
								Intent myIntent = new Intent(mActivity,ComfirmOrderActivtiySecond.class);
								Bundle mBundle = new Bundle();
								mBundle.putParcelable("dingdanBean", dingdanBean);
								myIntent.putExtras(mBundle);
								startActivityForResult(myIntent, FLAG_MODIFY_FINISH_PAY);
							} else if (dingdanB != null&& "-10".equals(dingdanB.getReturnCode())) {
								Utils.showTokenFail(mActivity);
							}
							else if (dingdanB != null) {
								btn_apply.setText("我要报名");
								showToast(dingdanB.getReturnMsg());
							}
						} else {
							showToast("网络不给力！请稍后重试");
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						btn_apply.setEnabled(true);
						showToast("网络不给力！请稍后重试");
					}
				});
	}
	/**
	 * Last parsed order response and its data, kept between the callback and the launched
	 * confirmation screen.
	 */
	private ResDingdanDetailBean dingdanB;
	private ResDingdanDetailBean.DataBean dingdanBean;
	String myResult = null;
	/**
	 * Registers on the host activity for headset plug events and the custom evaluating action;
	 * onDestroy unregisters the same receiver.
	 */
	private void registerHeadsetPlugReceiver() {
		headsetPlugReceiver = new HeadsetPlugReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		intentFilter.addAction("evaluating");
		mActivity.registerReceiver(headsetPlugReceiver, intentFilter);
	}
	
	/**
	 * Receives headset plug events to pause and resume the video, and the evaluating broadcast to
	 * mark the loaded course as evaluated.
	 */
	public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";
        
        @Override
        public void onReceive(Context context, Intent intent) {
               // The headset "state" extra is 0 when unplugged (pause) and 1 when plugged in
               // (resume, if the unplugging paused it).
               if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                       if (intent.hasExtra("state")) {
                              if (intent.getIntExtra("state", 0) == 0) {
                                  // Recording whether the video was playing before pausing keeps a
                                  // later plug-in from starting a video the user had paused.
                                  pausedByUnplug = videoview.isPlaying();
                                  videoview.pause();
                              } else if (intent.getIntExtra("state", 0) == 1 && pausedByUnplug) {
                                  pausedByUnplug = false;
                            	  videoview .start();
                              }
                       }
               } if ("evaluating".equals(intent.getAction())) {
            	   // Marks the loaded course's evaluation state "1" so later reads of the bean see
            	   // it as evaluated without a reload.
            	   if(bookDetailBean != null){
            		   bookDetailBean.getData().getCourseDetail().setEvaluationState("1");
            	   }
               }
        }
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerHeadsetPlugReceiver; the same activity that registered the receiver
		// removes it.
		mActivity.unregisterReceiver(headsetPlugReceiver);
	}  

	/**
	 * Highlights tab i from 0 to 3: that tab gets its pressed icon, colour 0xff22cbdb and a
	 * visible underline, the rest get the plain icon, 0xff9c9c9c and a hidden underline; any other
	 * value changes nothing.
	 */
	private void selectItem(int i) {
		if(i==0){//说明
			iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming_press);
			iv_plan.setImageResource(R.drawable.icon_shuoming_plan);
			iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher);
			iv_means.setImageResource(R.drawable.icon_shuoming_file);
			
			shuoming.setTextColor(0xff22cbdb);
			plan.setTextColor(0xff9c9c9c);
			teacher.setTextColor(0xff9c9c9c);
			means.setTextColor(0xff9c9c9c);
			
			view_shuoming.setVisibility(View.VISIBLE);
			view_plan.setVisibility(View.INVISIBLE);
			view_teacher.setVisibility(View.INVISIBLE);
			view_means.setVisibility(View.INVISIBLE);
		}
		if(i==1){//计划
			iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming);
			iv_plan.setImageResource(R.drawable.icon_shuoming_plan_press);
			iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher);
			iv_means.setImageResource(R.drawable.icon_shuoming_file);
			
			shuoming.setTextColor(0xff9c9c9c);
			plan.setTextColor(0xff22cbdb);
			teacher.setTextColor(0xff9c9c9c);
			means.setTextColor(0xff9c9c9c);

			
			view_shuoming.setVisibility(View.INVISIBLE);
			view_plan.setVisibility(View.VISIBLE);
			view_teacher.setVisibility(View.INVISIBLE);
			view_means.setVisibility(View.INVISIBLE);
		}
		if(i==2){//老师
			iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming);
			iv_plan.setImageResource(R.drawable.icon_shuoming_plan);
			iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher_press);
			iv_means.setImageResource(R.drawable.icon_shuoming_file);
			
			shuoming.setTextColor(0xff9c9c9c);
			plan.setTextColor(0xff9c9c9c);
			teacher.setTextColor(0xff22cbdb);
			means.setTextColor(0xff9c9c9c);

			
			view_shuoming.setVisibility(View.INVISIBLE);
			view_plan.setVisibility(View.INVISIBLE);
			view_teacher.setVisibility(View.VISIBLE);
			view_means.setVisibility(View.INVISIBLE);
		}
		if(i==3){//资料
			iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming);
			iv_plan.setImageResource(R.drawable.icon_shuoming_plan);
			iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher);
			iv_means.setImageResource(R.drawable.icon_shuoming_file_press);
			
			shuoming.setTextColor(0xff9c9c9c);
			plan.setTextColor(0xff9c9c9c);
			teacher.setTextColor(0xff9c9c9c);
			means.setTextColor(0xff22cbdb);
			
			view_shuoming.setVisibility(View.INVISIBLE);
			view_plan.setVisibility(View.INVISIBLE);
			view_teacher.setVisibility(View.INVISIBLE);
			view_means.setVisibility(View.VISIBLE);
		}
	}
	
	//选择时间
	private void clickSelectTimPop(View parent,final List<CourseHourListBean> list) {
		View view = mActivity.getLayoutInflater().inflate(R.layout.popupwind_bookdetail_apply_layout_pad, null);
		// The popup is three fifths of the screen wide and full height, e.g. 720 px wide on a 1200
		// px wide screen.
		popupWindow = new PopupWindow(view, screenWidth * 3/ 5, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// A background drawable is set so the outside-touch and focus settings can dismiss the
		// popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		popupWindow.showAtLocation(view, 0, location[0], location[1]);

		ListView lv_list = (ListView )view.findViewById(R.id.lv_list);
		Button btn_pop_apply = (Button) view.findViewById(R.id.btn_pop_apply);

		RelativeLayout rl_pop = (RelativeLayout) view.findViewById(R.id.rl_pop);
		RelativeLayout rl_hight = (RelativeLayout) view.findViewById(R.id.rl_hight);

		TextView tv_price=(TextView) view.findViewById(R.id.tv_price);
		final TextView tv_select_time=(TextView) view.findViewById(R.id.tv_select_time);
		RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) rl_hight.getLayoutParams();
		iParams.height = pop_hight;
		rl_hight.setLayoutParams(iParams);

		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A session with quantity zero or less cannot be chosen; the quantity must be a
				// numeric string or Integer.parseInt throws.
				int quantity=Integer.parseInt(list.get(position).getQuantity());
				if(quantity<=0){
					showToast("导读时间已报满，请选择其他时间");
				}else {
					courseHoursId=Integer.parseInt(list.get(position).getCourseHoursId());
					tv_select_time.setText(list.get(position).getCourseHour());
					// The adapter's selection is updated together with courseHoursId and the label
					// so the highlighted row matches what will be sent.
					bookDetailSelDataAdapter.setSelection(position);
				}
			}
		});

		ImageView iv_cacle = (ImageView) view.findViewById(R.id.iv_cacle);
		ImageView iv_book_corver=(ImageView) view.findViewById(R.id.iv_book_corver);
		

		// The price label uses the same "0.00" check as the detail screen, with a full-width yuan
		// sign.
		if(bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")){
			tv_price.setText("免费");
		}else {
			tv_price.setText("￥"+bookDetailBean.getData().getCourseDetail().getDiscountedPrice());
		}

		// Presets the first session, so the list must not be empty; the callers shown here check
		// the hour list's size before opening the popup.
		courseHoursId=Integer.parseInt(list.get(0).getCourseHoursId());//（默认选中的时间 ）
		LogUtil.e("dddddd", courseHoursId+"");
		tv_select_time.setText(list.get(0).getCourseHour());
		//设置导读time列表的适配器
		bookDetailSelDataAdapter = new BookDetailSelDataAdapter(mActivity,list);
		lv_list.setAdapter(bookDetailSelDataAdapter);
		ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getCourseCover(), iv_book_corver,options);

		//列表中标记为默认的时间
		for(int i=0;i<list.size();i++){
			if(list.get(i).getIsDefalutCheck().equals("1")){
				courseHoursId=Integer.parseInt(list.get(i).getCourseHoursId());//（默认选中的时间 ）
				LogUtil.e("dddddd", courseHoursId+"");
				tv_select_time.setText(list.get(i).getCourseHour());
				break;
			}
		}

		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.btn_pop_apply:				
					// 创建订单,创建订单成功，进入支付  
					if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")&&!bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
						createDingdanRequest();
						}
					if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")&&bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
						//报名
						applyData();	
					}
					// Resetting courseHoursId only after the request method has built its map
					// keeps the chosen id in that request while forcing a fresh choice next time.
					if (popupWindow != null) {
						courseHoursId=0;
						popupWindow.dismiss();
					}
					break;
				case R.id.iv_cacle:
					if (popupWindow != null) {
						courseHoursId=0;
						popupWindow.dismiss();
					}
					break;
				case R.id.rl_pop:
					if (popupWindow != null) {
						courseHoursId=0;
						popupWindow.dismiss();
					}
					break;
				default:
					courseHoursId=0;
					popupWindow.dismiss();
					break;
				}	
			}
		};
		// Only the close icon, the apply button and the outer layout get this listener, and each
		// of those paths resets courseHoursId and dismisses.
		iv_cacle.setOnClickListener(clickListener);
		btn_pop_apply.setOnClickListener(clickListener);
		rl_pop.setOnClickListener(clickListener);
	}


	/**
	 * Reloads the detail after the order confirmation screen finishes with RESULT_OK, so the
	 * status and buttons reflect the payment.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == FLAG_MODIFY_FINISH_PAY) {
			if (resultCode == Activity.RESULT_OK) {
				getDataFromServer();
			}
		}
	}
	/**
	 * Appends each cover entry with a non-empty VID to vidList and logs the running size; getVID
	 * must not return null for this check.
	 */
	private void intVidList(List<ChaptersFileVideoListBean> coverVideoImgList) {
		for (ChaptersFileVideoListBean coverVideoImgListBean : coverVideoImgList) {
			if(!coverVideoImgListBean.getVID().equals("")){
				vidList.add(coverVideoImgListBean);
			}
				LogUtil.e("sasasa", "sasas"+vidList.size());
		}
		
	}
}
