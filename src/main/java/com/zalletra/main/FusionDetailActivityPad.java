/*
 * Tablet screen that shows a timeline list beside a detail pane hosted by FusDetFragmentPad.
 * onCreate reads the first page of rows, the class list and the current filters from the launching
 * Intent, then shows the detail of the given timeline entry. Tapping a row swaps in a new detail
 * fragment for that row. Pulling the list down or up, or choosing a filter in the popup, calls
 * getShaiXuanFromServer, which replaces, prepends to or appends to jobListBeans and rebuilds the
 * adapter. The fields selOption, classType and moocClassId carry the selected row and the filters
 * between these paths, and the fragment reports praise and comment changes back through
 * setZanAndPl.
 */
package com.zalletra.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.FusionAdapter;
import com.zalletra.adapters.FusionSelClassAdapter;
import com.zalletra.beanNew.ResFusionlistBean;
import com.zalletra.beanNew.ResFusionlistBean.DataBean.MoocClassListBean;
import com.zalletra.beanNew.ResTimeLineBean;
import com.zalletra.fragment.FusDetFragmentPad;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the fragment's listener so the detail pane can push count changes back into the list,
 * and both refresh listeners so pull gestures reach getShaiXuanFromServer.
 */
public class FusionDetailActivityPad extends FragmentActivity implements FusDetFragmentPad.FusDetFragmentPadListener,
		View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private LinearLayout headView;
	/**
	 * Image options are shared statically and rebuilt in each onCreate; they are used for the
	 * header avatar.
	 */
	static DisplayImageOptions options;
	private ImageView img_title;
	private TextView title_name;
	private TextView tv_other, tv_dushuzuopin, tv_alltype;
	private PullToRefreshView main_pull_refresh;
	private ListView listview_class, listView;
	private static String nickName;
	/**
	 * Static so that showJianpan can reach the running activity; set in onCreate and cleared in
	 * onDestroy.
	 */
	private static Context context;

	private PopupWindow myPopWindow;
	private String regNumber, token;
	private LinearLayout linear_class, linear_time, linear_type, linear_phone,
			popHeadView;
	private Button btn_class, btn_type, btn_time, btn_class_pop, btn_type_pop,
			btn_time_pop;
	private RelativeLayout rl_zhuangtai, rl_works, rl_close, rel_type;

	private RelativeLayout rl_phone, rl_phone_pop, rel_other, rel_dushu,
			rel_alltype, rela_nodate;
	private View view;

	private View view_pace, viewall;
	private RadioGroup radioGroup;
	private RadioButton rb_all, rb_jinxing, rb_jieshu;
	private TextView popAll;
	private DialogProgressHelper dialogProgressHelper;
	private ResFusionlistBean fusionlistBean;
	private FusionAdapter adapter;
	private ImageButton main_img_left;
	private int pageNum = 1;
	private String url;
	/**
	 * Rows behind the list adapter. Data index i sits at list position i + 1 because headView
	 * occupies position 0.
	 */
	private List<ResTimeLineBean> jobListBeans = new ArrayList<ResTimeLineBean>();
	/**
	 * Holds the last page returned by the server; on a header refresh it becomes the new
	 * jobListBeans after the old rows are appended to it.
	 */
	private List<ResTimeLineBean> responseJoblist = new ArrayList<ResTimeLineBean>();
	private List<MoocClassListBean> classList = new ArrayList<MoocClassListBean>();
	/**
	 * Filled by getMyClassTypeListDate with the entries of classList whose course state is "1";
	 * classListOver receives every other entry.
	 */
	private List<MoocClassListBean> classListNow = new ArrayList<MoocClassListBean>();
	private List<MoocClassListBean> classListOver = new ArrayList<MoocClassListBean>();
	/**
	 * Data index of the row whose detail is in the fragment. It is -1 after a full reload, so
	 * setZanAndPl then changes nothing.
	 */
	protected int selOption = 0;
	private boolean refresh;
	private boolean isAllData = true;
	/**
	 * Timeline filter sent as timelineType (1 ongoing, 2 ended, 0 all). onCreate overwrites it
	 * from the Intent, with 0 when the extra is absent.
	 */
	private int classType = 1;
	/**
	 * List position picked in the class popup: 0 is the "全部" header row and -1 means nothing is
	 * picked. It is reset whenever classType changes.
	 */
	private long classPosition = -1;
	/**
	 * Which type row the popup highlights when reopened: 1, 2 or 3 for the three rows, 0 for none.
	 */
	private int typeSet = 0;
	private int selNum = 0;
//	查询课程id
	private String moocClassId = null;
//	查询类型
	private String typeType = null;
	private String classTypeString = null;
	private boolean isSetShaixuan = false;
	private ArrayList<ArrayList<HashMap<String, Object>>> mArrayList;
	private ImageView img_dushu;
	private ImageView img_other;
	private ImageView img_alltype;
	public String playMsgId;
	protected ImageView img_phone;
	protected ImageView img_blankpage;
	/**
	 * List position to scroll to after the adapter is rebuilt in getShaiXuanFromServer.
	 */
	private int selItem = 0;
	private FusionSelClassAdapter classAdapter;

	private String padUrl;
	private String timelineIdPad;
	private String authorMemberIdPad;
	protected String fromType;

	/**
	 * Order matters here. context and the stored login values come first, headView and popHeadView
	 * must exist before initView uses them, and initView must create listView before the adapter
	 * is set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fusion_detail_pad);
		
		context = this;
		regNumber = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
		token = StoreUtils.getProperty(context, "token");
		nickName = StoreUtils.getProperty(context, "user");
		headView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.fusion_list_head_pad, null);
		popHeadView = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.fusion_sel_class_list_item, null);
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
//		userid
		authorMemberIdPad = getIntent().getStringExtra("authorMemberId");
		// Both ids are read as strings, and classType and selOption fall back to 0 when their
		// extras are missing.
		timelineIdPad = getIntent().getStringExtra("timelineId");
//		什么时光轴
		classType = getIntent().getIntExtra("timeType", 0);
//		那一条
		selOption = getIntent().getIntExtra("fusionCommentAndPraiseFeedbackPosition", 0);
		fromType = getIntent().getStringExtra("fusionCommentAndPraiseGotoFromKey");
		moocClassId = getIntent().getStringExtra("moocClassId");
		
//		时光轴的list
		jobListBeans = getIntent().getParcelableArrayListExtra("jobListBeans");
//		classList 下拉菜单列表
		classList = getIntent().getParcelableArrayListExtra("classList");
		// getParcelableArrayListExtra yields null when an extra is absent, so jobListBeans or
		// classList may start out null. The "" + prefixes below turn a null id into the text
		// "null".
		FusDetFragmentPad fusDetFragmentPad = new FusDetFragmentPad();
		Bundle data = new Bundle();
		data.putString("authorMemberId",""+authorMemberIdPad);
		data.putString("timelineId",""+timelineIdPad);
		fusDetFragmentPad.setArguments(data);
		// Fills the detail pane with the entry the caller opened, before any row has been tapped.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fusDetFragmentPad).commit();
		initView();
		// Base address only; each request appends the encrypted params, sign and token.
		url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/query/get_timeline_list.mo?params=";
		adapter = new FusionAdapter(jobListBeans, context, regNumber,
				token, 1, false);
		listView.setAdapter(adapter);

		listView.setSelection(0);
		adapter.notifyDataSetChanged();
		// Splits classList so the class popup can show ongoing or ended classes without filtering
		// again.
		getMyClassTypeListDate();
	}

	/**
	 * Binds the views and click handlers. It attaches headView as the list header before onCreate
	 * sets the adapter, which older platform versions require, and installs rela_nodate as the
	 * list's empty view.
	 */
	private void initView() {
		img_blankpage = (ImageView) findViewById(R.id.img_blankpage);
		img_blankpage.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.shiguangzhou_blank_page));
		img_phone = (ImageView) findViewById(R.id.img_phone);
		img_phone.setOnClickListener(this);
		popAll = (TextView) popHeadView.findViewById(R.id.tv);
		main_img_left = (ImageButton) findViewById(R.id.main_img_left);
		main_img_left.setOnClickListener(this);
		rela_nodate = (RelativeLayout) findViewById(R.id.rela_nodate);
		rela_nodate.setVisibility(View.VISIBLE);
		rel_type = (RelativeLayout) findViewById(R.id.rel_type);
		viewall = findViewById(R.id.viewall);
		title_name = (TextView) headView.findViewById(R.id.title_name);
		// Appending "" shows "null" rather than failing when no user name is stored.
		title_name.setText(nickName + "");
		img_title = (ImageView) headView.findViewById(R.id.img_title);
		String path = StoreUtils.getProperty(context, "tupianlujin");
		if (path != null && !path.equals("")) {
			ImageLoader.getInstance().displayImage(path, img_title, options);
		}
		img_title.setOnClickListener(this);
		btn_class = (Button) findViewById(R.id.btn_class);
		btn_class.setOnClickListener(this);
		btn_type = (Button) findViewById(R.id.btn_type);
		btn_type.setOnClickListener(this);
		btn_time = (Button) findViewById(R.id.btn_time);
		btn_time.setOnClickListener(this);
		rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);
		rl_phone.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView);
		listView.addHeaderView(headView);
		listView.setEmptyView(rela_nodate);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the header, so only data rows react. For example, a tap at
				// position 3 selects data index 2.
				if (position > 0) {
					selOption = position - 1;
					adapter.setSelection(selOption);
					FusDetFragmentPad fusDetFragmentPad = new FusDetFragmentPad();
					Bundle data = new Bundle();
					data.putString("authorMemberId",""+jobListBeans.get(position - 1).getAuthorMemberId());
					data.putString("timelineId",""+jobListBeans.get(position - 1).getTimelineId());
					fusDetFragmentPad.setArguments(data);
					// Each tap builds a new fragment and replaces the old one, so the pane always
					// shows the tapped row's author and timeline ids.
					getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fusDetFragmentPad).commit();
				}
			}
		});

		main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);
		main_pull_refresh.setOnHeaderRefreshListener(this);
		main_pull_refresh.setOnFooterRefreshListener(this);
	}

	/**
	 * upORdown selects the mode: 0 reloads from scratch, 1 (header pull) fetches rows newer than
	 * the first one, and 2 (footer pull) fetches rows older than the last one. Each call requests
	 * six rows for the current classType and moocClassId.
	 */
	public void getShaiXuanFromServer(final int upORdown) {
		isSetShaixuan=true;
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", regNumber);
		map.put("commentEntityType", "1");
		map.put("pageSize", "6");
		// 1=正在进行，2=已结束，0=所有
		map.put("timelineType", classType + "");
		// A null or empty moocClassId omits the parameter, which is how "全部" classes is requested.
		if (moocClassId != null && !"".equals(moocClassId)) {
			map.put("moocClassId", moocClassId);
		}
		if (jobListBeans != null
				&& jobListBeans.size() <= 0) {
		}
		// 上拉加载更早的，下拉加载更新的，以当前列表的首尾时间为界
		if(upORdown==2 && jobListBeans != null && jobListBeans.size() > 0){
			// Mode 0, or an empty list, sends no timeSortDate, so that request carries no time
			// bound.
			map.put("timeSortDate", jobListBeans.get(jobListBeans.size()-1).getCreateDate());
			map.put("timelineSort", 1+"");
		}else if(upORdown==1 && jobListBeans != null && jobListBeans.size() > 0){
			map.put("timeSortDate", jobListBeans.get(0).getCreateDate());
			map.put("timelineSort", 2+"");
		}
		// AESOperator encrypts the whole parameter map. The MD5 sign is computed over that
		// encrypted text plus a fixed suffix, so the URL carries the same params string the sign
		// covers.
		String params = AESOperator.getInstance().enc(map);
		String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER",
				"UTF-8");
		String urlNew = url + params + "&sign=" + sign + "&token=" + token;
		// Keeps the most recent request URL in padUrl.
		padUrl=urlNew;
		HttpUtils http = new HttpUtils();
		// Cached GET responses expire after 200 ms, so repeated pulls do not reuse a stale page.
		http.configCurrentHttpCacheExpiry(200L);
		http.send(HttpRequest.HttpMethod.GET, urlNew,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Either refresh indicator may be spinning, so both are stopped whatever
						// the mode.
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						main_pull_refresh.onHeaderRefreshComplete();
						main_pull_refresh.onFooterRefreshComplete();
						String result = responseInfo.result;
						if (result.toString() != null
								&& !"".equals(result.toString())) {
							fusionlistBean = JsonUtil.parseJsonToBean(result,
									ResFusionlistBean.class);
							if (fusionlistBean != null) {
								if ("0".equals(fusionlistBean.getReturnCode())) {
									responseJoblist = fusionlistBean.getData()
											.getTimelineList();
									if (responseJoblist != null
											&& responseJoblist.size() > 0) {
										// A full reload replaces the rows, scrolls to the top and
										// clears selOption, because the old index no longer points
										// at the same entry.
										if(upORdown==0){
											selItem=0;
											selOption=-1;
											jobListBeans = responseJoblist;
										}else if(upORdown==2){
											// The selection becomes the old row count plus the
											// header view at list position 0, so it lands on the
											// first row of the append. For example, 6 old rows
											// give position 7, which is data index 6.
											selItem=jobListBeans.size()+listView.getHeaderViewsCount();
											jobListBeans.addAll(responseJoblist);
										}else if(upORdown==1){
											// New rows go in front, so the selected index shifts
											// by the page size. For example, selOption 2 with 6
											// new rows becomes 8, which is still the same entry.
											selItem=0;
											if(selOption>=0){
												selOption+=responseJoblist.size();
											}
											if(jobListBeans!=null){
												responseJoblist.addAll(jobListBeans);
											}
											jobListBeans=responseJoblist;
										}
										// A new adapter is built on every successful page.
										// setZanAndPl notifies whatever the field holds, so it
										// always reaches the current adapter.
										adapter = new FusionAdapter(jobListBeans,
												FusionDetailActivityPad.this, regNumber, token,
												1, false);
										listView.setAdapter(adapter);
										
										listView.setSelection(selItem);
										adapter.notifyDataSetChanged();
									} else if (upORdown == 0) {
										// An empty page from a full reload detaches the
										// adapter. The list then falls back to the rela_nodate
										// empty view.
										listView.setAdapter(null);
									}
								} else if (fusionlistBean.getReturnCode().equals(
										"-10")) {
									Log.e(">>>>>>>>>", "1222");
									Utils.showTokenFail(FusionDetailActivityPad.this);
								}
								// Runs for an error code as well as for an empty page. Only the
								// two refresh modes show a toast; a reload with no rows shows
								// none.
								if (fusionlistBean == null
										|| !"0".equals(fusionlistBean
												.getReturnCode())
										|| responseJoblist == null
										|| responseJoblist.size() <= 0) {
									if(upORdown==2){
										AbDialogUtil.addToastView(FusionDetailActivityPad.this, "没有更多数据了", Toast.LENGTH_SHORT);
									}else if(upORdown==1){
										AbDialogUtil.addToastView(FusionDetailActivityPad.this, "没有新的数据了", Toast.LENGTH_SHORT);
									}
								}
							}

						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On failure the list and selection stay as they were; only the dialog and
						// the refresh indicators are reset.
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						main_pull_refresh.onHeaderRefreshComplete();
						main_pull_refresh.onFooterRefreshComplete();
					}
				});
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static field is cleared only while it still points at this instance, so a newer
		// instance that has already stored itself keeps its reference.
		if (context == this) {
			context = null;
		}
	}

	/**
	 * The footer pull loads older rows (mode 2); the header pull below loads newer ones (mode 1).
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		refresh = false;
		getShaiXuanFromServer(2);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		refresh = true;
		getShaiXuanFromServer(1);

	}

	@Override
	public void onClick(View v) {
		// The three filter buttons open the popup on the class, type or time panel; rl_phone opens
		// the posting panel and logs a StatService event.
		switch (v.getId()) {
		case R.id.btn_class:
			selNum = 1;
			showMyPopWidow(1);
			break;
		case R.id.btn_time:
			showMyPopWidow(3);
			break;
		case R.id.btn_type:
			selNum = 2;
			showMyPopWidow(2);
			break;
		case R.id.img_phone:
			// Opens NooSubmitActivity only when Utils.isLoginNormal reports a normal login.
			if(Utils.isLoginNormal(context)){
				Intent intent1 = new Intent(context, NooSubmitActivity.class);
				startActivity(intent1);
			}
			break;
		case R.id.img_title:
			Intent intent = null;
			
			// The avatar opens the tablet or the phone list screen, depending on Utils.isPad, and
			// passes the user's own regNumber as memberId.
			if (Utils.isPad(context)) {
				intent = new Intent(context, FusionDetailOOActivityPad.class);
			}else {
				intent = new Intent(context,FusionListActivity.class);
			}
			intent.putExtra("memberId",regNumber);
			startActivity(intent);
			break;

		case R.id.main_img_left:
			this.finish();
			break;
		case R.id.rl_phone:
			StatService.onEvent(context,"fusionlist_xiangji","时光轴_相机按钮",1);
			showMyPopWidow(4);
			break;
		}
	}

	public void getMyClassTypeListDate() {
		// Both lists are cleared first, so a repeat call does not duplicate entries. A null course
		// state goes to classListOver.
		classListNow.clear();
		classListOver.clear();
		if (classList != null && classList.size() > 0) {
			for (int i = 0; i < classList.size(); i++) {
				if ("1".equals(classList.get(i).getCourseState())) {
					classListNow.add(classList.get(i));
				} else {
					classListOver.add(classList.get(i));
				}
			}
		}
	}

	// 按钮弹窗
	@SuppressWarnings("deprecation")
	private void showMyPopWidow(int selPosition) {
		// Builds a new popup on every call. selPosition 1, 2, 3 and 4 open the class, type, time
		// and posting panels. The popup fields are rebound to this view, so setSelBtn,
		// setVisibleLinear and the other helpers act on the newest popup and need this method to
		// have run first.
		View view = View.inflate(context, R.layout.fusion_popwindow_my_pad, null);
		myPopWindow = new PopupWindow(view, Utils.dipToPx(context, 400), LinearLayout.LayoutParams.MATCH_PARENT,
				true);
		myPopWindow.setOutsideTouchable(true);
		myPopWindow.setFocusable(true);
		myPopWindow.setBackgroundDrawable(new BitmapDrawable());
		myPopWindow.setTouchable(true);
		myPopWindow.setAnimationStyle(R.style.AnimTop_PopWindow_FusionSel);
		myPopWindow.showAsDropDown(viewall, 0, 0);
		myPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, -90);
		// 要为popWindow设置一个背景才有效
		myPopWindow.update();
		View.OnClickListener popOnclick = new View.OnClickListener() {

			@Override
			public void onClick(View viewpop) {
				// Tapping the tab that is already selected closes the popup; any other tab
				// switches the visible panel and the highlighted tab.
				switch (viewpop.getId()) {
				case R.id.rl_phone_pop:
					if (rl_phone_pop.isSelected()) {
						myPopWindow.dismiss();

					} else {
						setVisibleLinear(linear_phone);
					}

					break;
				case R.id.btn_class_pop:
					if (btn_class_pop.isSelected()) {
						myPopWindow.dismiss();
					} else {
						selNum = 1;
						setSelBtn(btn_class_pop);
						setVisibleLinear(linear_class);
					}
					break;
				case R.id.btn_type_pop:
					if (btn_type_pop.isSelected()) {
						myPopWindow.dismiss();
					} else {
						selNum = 2;
						setSelBtn(btn_type_pop);
						setVisibleLinear(linear_type);
					}
					break;
				case R.id.btn_time_pop:
					if (btn_time_pop.isSelected()) {
						myPopWindow.dismiss();
					} else {
						setSelBtn(btn_time_pop);
						setVisibleLinear(linear_time);
					}
					break;
				case R.id.view_pace:
					myPopWindow.dismiss();
					break;
				}
			}
		};
		view_pace = view.findViewById(R.id.view_pace);
		view_pace.setOnClickListener(popOnclick);
		rl_phone_pop = (RelativeLayout) view.findViewById(R.id.rl_phone_pop);
		btn_class_pop = (Button) view.findViewById(R.id.btn_class_pop);
		btn_type_pop = (Button) view.findViewById(R.id.btn_type_pop);
		btn_time_pop = (Button) view.findViewById(R.id.btn_time_pop);
		rl_phone_pop.setOnClickListener(popOnclick);
		btn_class_pop.setOnClickListener(popOnclick);
		btn_type_pop.setOnClickListener(popOnclick);
		btn_time_pop.setOnClickListener(popOnclick);

		linear_phone = (LinearLayout) view.findViewById(R.id.linear_phone);
		linear_class = (LinearLayout) view.findViewById(R.id.linear_class);
		linear_type = (LinearLayout) view.findViewById(R.id.linear_type);
		linear_time = (LinearLayout) view.findViewById(R.id.linear_time);

		// Hides every panel, then opens only the one that matches selPosition.
		setVisibleLinear(null);
		if (selPosition == 1) {
			setSelBtn(btn_class_pop);
			linear_class.setVisibility(View.VISIBLE);
		} else if (selPosition == 2) {
			setSelBtn(btn_type_pop);
			linear_type.setVisibility(View.VISIBLE);
		} else if (selPosition == 3) {
			setSelBtn(btn_time_pop);
			linear_time.setVisibility(View.VISIBLE);
		} else if (selPosition == 4) {
			linear_phone.setVisibility(View.VISIBLE);
		}

		View.OnClickListener phoneOnclick = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.rl_zhuangtai:
					StatService.onEvent(context,"fusionlist_xiangji_zhuangtai","时光轴_相机_发表状态",1);
					Intent intent1 = new Intent(context, FusionPostActivity.class);
					startActivity(intent1);
					myPopWindow.dismiss();
					break;
				case R.id.rl_works:
					StatService.onEvent(context,"fusionlist_xiangji_zuopin","时光轴_相机_上传作品",1);
					Intent intent2 = new Intent(context, MyBookActivity.class);
					startActivity(intent2);
					myPopWindow.dismiss();
					break;
				case R.id.rl_close:
					myPopWindow.dismiss();
					break;
				}

			}
		};
		rl_zhuangtai = (RelativeLayout) view.findViewById(R.id.rl_zhuangtai);
		rl_works = (RelativeLayout) view.findViewById(R.id.rl_works);
		rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);
		rl_zhuangtai.setOnClickListener(phoneOnclick);
		rl_works.setOnClickListener(phoneOnclick);
		rl_close.setOnClickListener(phoneOnclick);

		popAll.setText("全部");
		// The "全部" header is green only when position 0 was the last choice.
		if (classPosition == 0) {
			popAll.setTextColor(getResources().getColor(R.color.color_main_green));
		} else {
			popAll.setTextColor(Color.parseColor("#9c9c9c"));
		}
		listview_class = (ListView) view.findViewById(R.id.listview_class);
		// Row 0 is the shared popHeadView "全部" entry, so each class row maps to its list at
		// position - 1.
		listview_class.addHeaderView(popHeadView);
		listview_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The class list is chosen by classType. For example, with classType 2 a tap at
				// position 3 reads classListOver.get(2), sets its id as the filter and reloads in
				// mode 0.
				isAllData = false;
				classPosition = position;
				if(position==0){
					moocClassId=null;
					// Choosing "全部" keeps the status filter and drops the class id;
					// classTypeString records the label for that status.
					if(classType==1){
						classTypeString="正在进行";
					}else if(classType==2){
						classTypeString="已结束";
					}else if(classType==0){
						classTypeString=null;
					}
					
					moocClassId=null;
					getShaiXuanFromServer(0);
				}else if(classType==1){
					setClassName(classListNow.get(position - 1).getMoocClassName());
					moocClassId = ""
							+ classListNow.get(position - 1).getMoocClassId();
					getShaiXuanFromServer(0);
				}else if(classType==2){
					setClassName(classListOver.get(position - 1).getMoocClassName());
					moocClassId = ""
							+ classListOver.get(position - 1).getMoocClassId();
					getShaiXuanFromServer(0);
				}else if(classType==0){
					setClassName(classList.get(position - 1).getMoocClassName());
					moocClassId = ""
							+ classList.get(position - 1).getMoocClassId();
					getShaiXuanFromServer(0);
				}
				myPopWindow.dismiss();
			}
		});
		rb_all = (RadioButton) view.findViewById(R.id.rb_all);
		rb_jinxing = (RadioButton) view.findViewById(R.id.rb_jinxing);
		rb_jieshu = (RadioButton) view.findViewById(R.id.rb_jieshu);
		radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
		// Switching status drops a class chosen under another status, so a class id from the
		// ongoing list is not sent with timelineType 2.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_jinxing:
					if(classType!=1){
						classPosition = -1;
						moocClassId=null;
					}
					classType = 1;
					setCommDateListView(classListNow, classPosition);
					break;
				case R.id.rb_jieshu:
					if(classType!=2){
						classPosition = -1;
						moocClassId=null;
					}
					classType = 2;
					setCommDateListView(classListOver, classPosition);
					break;
				case R.id.rb_all:
					if(classType!=0){
						classPosition = -1;
						moocClassId=null;
					}
					classType = 0;

					setCommDateListView(classList, classPosition);
					break;
				}
			}
		});

		// On reopening, status 1 refreshes the list directly. Status 2 or 0 with a chosen class
		// re-checks its radio button, whose listener then refreshes the list.
		if (classType == 1) {
			setCommDateListView(classListNow, classPosition);
		} else if (classType == 2 && classPosition != -1) {
			rb_jieshu.setChecked(true);
		} else if (classType == 0 && classPosition != -1) {
			rb_all.setChecked(true);
		}

		// Each type row stores typeSet and typeType, marks its text as selected, reloads from
		// scratch and closes the popup.
		View.OnClickListener typeOnclick = new View.OnClickListener() {
			@Override
			public void onClick(View viewtype) {
				switch (viewtype.getId()) {
				case R.id.rel_dushu:
					typeSet = 1;
					typeType = "作品";
					tv_dushuzuopin.setSelected(true);

					getShaiXuanFromServer(0);
					myPopWindow.dismiss();
					break;
				case R.id.rel_other:
					typeSet = 2;
					typeType = "动态";
					tv_other.setSelected(true);

					getShaiXuanFromServer(0);

					myPopWindow.dismiss();
					break;
				case R.id.rel_alltype:
					typeSet = 3;
					tv_alltype.setSelected(true);
					typeType = null;

					getShaiXuanFromServer(0);

					myPopWindow.dismiss();
					break;
				}
			}
		};

		tv_dushuzuopin = (TextView) view.findViewById(R.id.tv_dushuzuopin);
		tv_other = (TextView) view.findViewById(R.id.tv_other);
		tv_alltype = (TextView) view.findViewById(R.id.tv_alltype);
		rel_dushu = (RelativeLayout) view.findViewById(R.id.rel_dushu);
		rel_other = (RelativeLayout) view.findViewById(R.id.rel_other);
		rel_alltype = (RelativeLayout) view.findViewById(R.id.rel_alltype);
		rel_dushu.setOnClickListener(typeOnclick);
		rel_other.setOnClickListener(typeOnclick);
		rel_alltype.setOnClickListener(typeOnclick);

		img_dushu = (ImageView) view.findViewById(R.id.img_dushu);
		img_other = (ImageView) view.findViewById(R.id.img_other);
		img_alltype = (ImageView) view.findViewById(R.id.img_alltype);
		// Restores the type highlight from the previous choice, because the popup views are built
		// anew each time.
		if (typeSet == 1) {
			setVisibleImg(img_dushu);
			setTvBgColor(tv_dushuzuopin);
		} else if (typeSet == 2) {
			setVisibleImg(img_other);
			setTvBgColor(tv_other);
		} else if (typeSet == 3) {
			setVisibleImg(img_alltype);
			setTvBgColor(tv_alltype);
		} else {
			setVisibleImg(null);
			setTvBgColor(null);
		}

	}

	/**
	 * Clears all four tabs and then selects the given one; null leaves them all unselected.
	 */
	protected void setSelBtn(Button btn) {
		btn_class_pop.setSelected(false);
		btn_type_pop.setSelected(false);
		btn_time_pop.setSelected(false);
		rl_phone_pop.setSelected(false);
		if (btn != null) {
			btn.setSelected(true);
		}
	}

	/**
	 * Same pattern for the four panels: hide all, then show the given one if it is not null.
	 */
	protected void setVisibleLinear(LinearLayout linear) {
		linear_class.setVisibility(View.GONE);
		linear_type.setVisibility(View.GONE);
		linear_time.setVisibility(View.GONE);
		linear_phone.setVisibility(View.GONE);

		if (linear != null) {
			linear.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same pattern for the three type check marks.
	 */
	protected void setVisibleImg(ImageView img) {
		img_dushu.setVisibility(View.GONE);
		img_other.setVisibility(View.GONE);
		img_alltype.setVisibility(View.GONE);

		if (img != null) {
			img.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Resets the three type labels to grey and colours only the given one green.
	 */
	protected void setTvBgColor(TextView tv) {
		tv_dushuzuopin.setTextColor(Color.parseColor("#9c9c9c"));
		tv_other.setTextColor(Color.parseColor("#9c9c9c"));
		tv_alltype.setTextColor(Color.parseColor("#9c9c9c"));
		if (tv != null) {
			tv.setTextColor(getResources().getColor(R.color.color_main_green));

		}
	}

	/**
	 * Writes the class name on both the screen button and the popup tab so they match.
	 */
	private void setClassName(final String cName) {
		btn_class.setText(cName + "");
		btn_class_pop.setText(cName + "");
	}

	/**
	 * A null or empty list detaches the adapter from the popup class list and returns.
	 */
	private void setCommDateListView(List<MoocClassListBean> list, long position) {
		if (list == null || list.size() <= 0) {
			listview_class.setAdapter(null);
			return;
		}
	}

	/**
	 * 切换软键盘的显示状态
	 */
	public static void showJianpan() {
		// Returns when no activity is alive. Otherwise it flips the soft keyboard between shown
		// and hidden.
		if (context == null) {
			return;
		}
		((InputMethodManager) context
				.getSystemService(INPUT_METHOD_SERVICE))
				.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
	}
	/**
	 * Called by the detail fragment and applied to the row at selOption when that index lies
	 * inside the list. Type "p" copies the praise flag and count as given. Any other type adds one
	 * to the stored comment count, for example "4" becomes "5"; a count that is not numeric makes
	 * Integer.parseInt throw.
	 */
	@Override
	public void setZanAndPl(String type, String isPar, String parNum) {
		if(jobListBeans.size()>0 && selOption>=0 && selOption<jobListBeans.size()){
			if("p".equals(type)){
				jobListBeans.get(selOption).setIsPraise(isPar);
				jobListBeans.get(selOption).setPraiseNum(parNum);
				adapter.notifyDataSetChanged();
			}else{
				int num = Integer.parseInt(jobListBeans.get(selOption).getCommentNum());
				jobListBeans.get(selOption).setCommentNum((num+1)+"");
				adapter.notifyDataSetChanged();
			}
		}
	}
}
