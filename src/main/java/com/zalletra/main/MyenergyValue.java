/*
 * Builds an energy-value screen with a profile header, a level badge and three charts, each in its
 * own FrameLayout: a line chart of daily read word counts, a 3D bar chart of daily speech counts
 * and a pie chart of job counts. onCreate binds the views in init, computes two formatted dates
 * and loads everything through getDataFromServer. After 1.5 seconds it may also open
 * PerfectActivity05 as a once-a-day prompt. Each chart has a pair of tab buttons: one reloads the
 * whole screen, the other reloads just that chart with its own request. All requests are xUtils
 * GET calls whose callbacks rebuild chart views from the shared list fields.
 */
package com.zalletra.main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.bean.MyenergBean;
import com.zalletra.bean.ReadWordNumListEntity;
import com.zalletra.bean.SpeechesNumListEntityBean;
import com.zalletra.bean.TaoLunBean;
import com.zalletra.bean.WorksBean;
import com.zalletra.bean.readWordNumListBean;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.BarChart3D01View;
import com.zalletra.view.PieChart01View;
import com.zalletra.view.SplineChart04View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 
 *@ClassName: MyenergyValue  
 *@Package: com.zalletra.main 
 *@Description: 能量值，成绩走势
 *
 */
public class MyenergyValue extends Activity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
	/**
	 * Today's date as yyyy-MM-dd, set in onCreate.
	 */
	private String date2;
	private ImageButton top_back;
	private TextView	tv_time;
	/**
	 * The date one month before today as yyyy-MM-dd; onDateSet later overwrites it in the unpadded
	 * year-month-day form shown in tv_time.
	 */
	private String date;
	private TextView tv_yue;
	private TextView tv_tian,tv_tian_tow,tv_yue_tow,tv_tian_san, tv_yue_san;
	private ImageView zhuansi;

	private String respose;
	private String regNumber;

	private readWordNumListBean listBean;

	private WorksBean worksBean;

	private TaoLunBean taoLunBean;

	private DialogProgressHelper dialogProgressHelper;

	private FrameLayout fl_layout,fl_layout_t,fl_layout_tt;
   /**
    * Read word entries behind the line chart; each load replaces the reference with the list from
    * the parsed response.
    */
   private List<ReadWordNumListEntity> list=new ArrayList<>();

	/**
	 * Speech entries behind the bar chart, replaced the same way by the full load and by the
	 * bar-only reload.
	 */
	private List<SpeechesNumListEntityBean> listl=new ArrayList<>();
	/**
	 * Pie values in fixed slots: total jobs at 0, submitted jobs at 1 and the remainder at 2.
	 */
	private List<Integer> mylist=new ArrayList<>();
	/**
	 * Posts the delayed profile prompt from onCreate on the main thread; onDestroy clears whatever
	 * is still pending.
	 */
	private final Handler handler = new Handler();
	PieChart01View radialGradientView;
	BarChart3D01View barChart3D01View;
	SplineChart04View splineChart04View;

	/**
	 * X-axis labels for the line chart, filled with add(index, ...), so it must be empty before a
	 * load appends to it.
	 */
	private LinkedList<String> labels = new LinkedList<>();

	private RelativeLayout rl_layout;

	/**
	 * X-axis labels for the bar chart; both loads that build the bar chart clear it before
	 * refilling.
	 */
	private List<String> chartLabels=new LinkedList<>();

	private List<Double> newlist=new ArrayList<>();

	private List<Double> getMaxlist=new ArrayList<>();

	private ImageView iv_apply_class;

	private MyenergBean myenergBean;

	private TextView me_nick,me_school,tv_nengliang;

	private ImageView image_head;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myenergyvalue);
		init();
		//获取上个月和这个月的时间
		Calendar ca = Calendar.getInstance(); //得到一个Calendar的实例
		ca.setTime(new Date()); //设置时间为当前时间

		// Adding zero months keeps the current date, so date2 is today, while date below is the
		// same day one month earlier.
		ca.add(Calendar.MONTH, 0);
		Date   readWordSta1 = ca.getTime();
		SimpleDateFormat sDataFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		date2 = sDataFormat1.format(readWordSta1);

		Calendar caa = Calendar.getInstance(); //得到一个Calendar的实例
		caa.setTime(new Date()); //设置时间为当前时间

		caa.add(Calendar.MONTH, -1); //月份减一
		Date   readWordSta = caa.getTime();
		SimpleDateFormat sDataFormat = new SimpleDateFormat("yyyy-MM-dd");
		date = sDataFormat.format(readWordSta);

		getDataFromServer();

		// 未绑定微信时，每隔一天提示一次完善资料
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

					// Runs 1500 ms after onCreate. The prompt opens at most once per 86,400,000 ms
					// (24 hours): with a stored time T, a run at T plus 90,000,000 opens it and
					// stores the new time, while T plus 3,600,000 does nothing. With no stored
					// time, it stores now and opens at once.
					String tpWxStatus = StoreUtils.getProperty(MyenergyValue.this, "tpWxStatus");
					if ("0".equals(tpWxStatus)) {
						String showBindWxTime = StoreUtils.getProperty(MyenergyValue.this, "showBindWxTime");
						long currentTime = new Date().getTime();
						if (showBindWxTime != null && !"".equals(showBindWxTime)) {
							// The stored value is the millisecond string written below; a
							// non-numeric value would make parseLong throw.
							long showTime = Long.parseLong(showBindWxTime);
							if (currentTime-showTime > 86400000L) {
								startActivity(new Intent(MyenergyValue.this, PerfectActivity05.class));
								StoreUtils.setProperty(MyenergyValue.this, "showBindWxTime", currentTime + "");
							}
						} else {
							StoreUtils.setProperty(MyenergyValue.this, "showBindWxTime", currentTime + "");
							startActivity(new Intent(MyenergyValue.this, PerfectActivity05.class));
						}
					}


			}
		}, 1500);

	}

	/**
	 * Binds every view and sends the back button, the date text and the six tab buttons to
	 * onClick. It must run before any request, since the callbacks write into these views.
	 */
	private void init() {
		tv_tian = (TextView) findViewById(R.id.tv_tian);
		tv_tian.setOnClickListener(this);
		tv_yue = (TextView) findViewById(R.id.tv_yue);
		tv_yue.setOnClickListener(this);
		top_back= (ImageButton) findViewById(R.id.top_back);
		top_back.setOnClickListener(this);
		tv_time= (TextView) findViewById(R.id.tv_time);
		tv_time.setOnClickListener(this);
		tv_tian_tow= (TextView) findViewById(R.id.tv_tian_tow);
		tv_tian_tow.setOnClickListener(this);
		tv_yue_tow= (TextView) findViewById(R.id.tv_yue_tow);
		tv_yue_tow.setOnClickListener(this);
		tv_tian_san= (TextView) findViewById(R.id.tv_tian_san);
		tv_tian_san.setOnClickListener(this);
		tv_yue_san= (TextView) findViewById(R.id.tv_yue_san);
		tv_yue_san.setOnClickListener(this);
		zhuansi= (ImageView) findViewById(R.id.zhuansi);
		// Read once here from stored properties; in the code shown it is only written to the log.
		regNumber = StoreUtils.getProperty(this, "KEY_REG_NUMBER");

	    rl_layout=(RelativeLayout)findViewById(R.id.rl_layout);
		rl_layout.setBackgroundColor(Color.parseColor("#FF5748"));

		fl_layout= (FrameLayout) findViewById(R.id.fl_layout);
		iv_apply_class = (ImageView) findViewById(R.id.iv_apply_class);
		iv_apply_class.setVisibility(View.GONE);

        fl_layout_t=(FrameLayout) findViewById(R.id.fl_layout_t);

		fl_layout_tt=(FrameLayout) findViewById(R.id.fl_layout_tt);

		me_nick= (TextView) findViewById(R.id.me_nick);
		me_nick.setCompoundDrawables(null,null,null,null);
		image_head= (ImageView) findViewById(R.id.image_head);
		me_school= (TextView) findViewById(R.id.me_school);
		tv_nengliang= (TextView) findViewById(R.id.tv_nengliang);


		LogUtil.e("devlog", regNumber);
	}

	/**
	 * Loads the whole screen in one request: header fields, all three charts and the level badge.
	 * It shows a progress dialog that both callbacks close. It appends to labels without clearing
	 * them, so callers clear labels first; on the first call from onCreate the list is still
	 * empty.
	 */
	private void getDataFromServer() {
		dialogProgressHelper = AbDialogUtil.showProcessDialog(this, null);
		HttpUtils httpUtils = new HttpUtils();
		// 设置缓存过期时间
		httpUtils.configCurrentHttpCacheExpiry(200 * 1);
		httpUtils.send(HttpRequest.HttpMethod.GET, "", new RequestCallBack<Object>() {

			@Override
			public void onSuccess(ResponseInfo<Object> responseInfo) {
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);      //关闭对话框
				String respose = (responseInfo.result).toString();
				if (respose != null && !respose.equals("")) {
					// A server error body is ignored: the dialog is already closed and the
					// previous charts stay in place.
					if (respose.equals("{\"error\":-1}")) {
					} else {
						myenergBean = JsonUtil.parseJsonToBean(respose,MyenergBean.class);
						if(myenergBean!=null){
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						// Each container is emptied before its new chart is added, so repeated
						// loads do not stack views.
						fl_layout_t.removeAllViews();
						fl_layout_tt.removeAllViews();
						fl_layout.removeAllViews();
						if(myenergBean!=null) {
							me_nick.setText(myenergBean.getNickName());
							if (myenergBean.getHeadPic() != null && !myenergBean.getHeadPic().equals("")) {
								ImageLoader.getInstance().displayImage(myenergBean.getHeadPic(), image_head);

							}
							me_school.setText(myenergBean.getClassName());
							tv_nengliang.setText(myenergBean.getPowerValue()+"");



							list = myenergBean.getReadWordNumList();

							// Every day except the last gets a label, so 7 entries yield 6 labels
							// at indexes 0 to 5. The indexed add lines up only because labels
							// starts empty.
							for (int i = 0; i < myenergBean.getReadWordNumList().size(); i++) {
								if (i != myenergBean.getReadWordNumList().size() - 1) {
									labels.add(i, myenergBean.getReadWordNumList().get(i).getDateDay());
								}
							}
							splineChart04View = new SplineChart04View(MyenergyValue.this, list, labels);
							ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.FILL_PARENT,
									ViewGroup.LayoutParams.FILL_PARENT);
							splineChart04View.setLayoutParams(params2);
							fl_layout_t.addView(splineChart04View);

							listl = myenergBean.getSpeechesNumList();
							chartLabels.clear();
							for (int i = 0; i < myenergBean.getSpeechesNumList().size(); i++) {

								chartLabels.add(i, myenergBean.getSpeechesNumList().get(i).getDateDay());

							}

							barChart3D01View = new BarChart3D01View(MyenergyValue.this, listl, chartLabels);
							ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.FILL_PARENT,
									ViewGroup.LayoutParams.FILL_PARENT);
							barChart3D01View.setLayoutParams(params3);
							fl_layout_tt.addView(barChart3D01View);

							mylist.clear();
							mylist.add(0,myenergBean.getJobCount());
							mylist.add(1,myenergBean.getJobSubCount());
							// The third slice is what remains: 10 jobs with 7 submitted gives 3.
							mylist.add(2,myenergBean.getJobCount()-myenergBean.getJobSubCount());

                             LogUtil.e("devlog",""+myenergBean.getJobCount());
                            LogUtil.e("devlog",""+myenergBean.getJobSubCount());
							radialGradientView= new PieChart01View(MyenergyValue.this,mylist);
							ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.FILL_PARENT,
									ViewGroup.LayoutParams.FILL_PARENT);
							radialGradientView.setLayoutParams(params1);
							fl_layout.addView(radialGradientView);


							// 按能量等级显示对应图标
							String mypowerLevel = myenergBean.getPowerLevel()+"";
							LogUtil.e("dasdasd",mypowerLevel);
							// Concatenation turns the level into a string, so it is never null.
							// The else branch runs only for an empty string, and a value outside 1
							// to 4 leaves the current icon unchanged.
							if(mypowerLevel!=null&&!"".equals(mypowerLevel)){
								if(mypowerLevel.equals("1")){
									zhuansi.setImageResource(R.drawable.icon_statistical_tong);
								}
								if(mypowerLevel.equals("2")){
									zhuansi.setImageResource(R.drawable.icon_statistical_yin);
								}
								if(mypowerLevel.equals("3")){
									zhuansi.setImageResource(R.drawable.icon_statistical_jin);
								}
								if(mypowerLevel.equals("4")){
									zhuansi.setImageResource(R.drawable.icon_statistical_zuan);
								}
							}else{
								zhuansi.setImageResource(R.drawable.icon_statistical_tong);
							}
						}
					}
				}
				} else {
					// Reached only when the response text is empty.
					Toast.makeText(MyenergyValue.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
				}

			}


			@Override
			public void onFailure(HttpException e, String s) {
				// The dialog is closed on network failure too, so it does not stay open.
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				Toast.makeText(MyenergyValue.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});
	}
// 刷新阅读字数折线图
	private void xiangetDataFromServer() {
		// Reloads only the line chart from a readWordNumListBean response. Unlike the full load,
		// it clears labels itself and labels every entry, the last one included. No progress
		// dialog is shown.
		HttpUtils httpUtils = new HttpUtils();
		// 设置缓存过期时间
		httpUtils.configCurrentHttpCacheExpiry(200 * 1);
		httpUtils.send(HttpRequest.HttpMethod.GET, "", new RequestCallBack<Object>() {

			@Override
			public void onSuccess(ResponseInfo<Object> responseInfo) {
				String respose = (responseInfo.result).toString();
				if (respose != null && !respose.equals("")) {
					if (respose.equals("{\"error\":-1}")) {
					} else {
						listBean = JsonUtil.parseJsonToBean(respose,readWordNumListBean.class);
						if(listBean!=null) {
							if(listBean!=null) {
							fl_layout_t.removeAllViews();

								// From here on, list points to the response's own list, which the
								// new chart view receives.
								list = listBean.getReadWordNumList();
								labels.clear();
								for (int i = 0; i < listBean.getReadWordNumList().size(); i++) {
									labels.add(i,listBean.getReadWordNumList().get(i).getDateDay());
								}
								splineChart04View = new SplineChart04View(MyenergyValue.this, list, labels);
								ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.FILL_PARENT,
										ViewGroup.LayoutParams.FILL_PARENT);
								splineChart04View.setLayoutParams(params2);
								fl_layout_t.addView(splineChart04View);
							}
						}
					}
				} else {
					Toast.makeText(MyenergyValue.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onFailure(HttpException e, String s) {
				Toast.makeText(MyenergyValue.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Reloads only the pie chart from a WorksBean response, writing the same three slices as the
	 * full load without a progress dialog.
	 */
	private void yungetDataFromServer() {
		HttpUtils httpUtils = new HttpUtils();
		// 设置缓存过期时间
		httpUtils.configCurrentHttpCacheExpiry(200 * 1);
		httpUtils.send(HttpRequest.HttpMethod.GET, "", new RequestCallBack<Object>() {

			@Override
			public void onSuccess(ResponseInfo<Object> responseInfo) {
				String respose = (responseInfo.result).toString();
				if (respose != null && !respose.equals("")) {
					if (respose.equals("{\"error\":-1}")) {
					} else {
						worksBean = JsonUtil.parseJsonToBean(respose, WorksBean.class);
						if(worksBean!=null) {
							if(worksBean!=null)
							{fl_layout.removeAllViews();
								// Cleared before the indexed adds so that slots 0 to 2 are the
								// only entries.
								mylist.clear();
								mylist.add(0,worksBean.getJobCount());
								mylist.add(1,worksBean.getJobSubCount());
								mylist.add(2,worksBean.getJobCount()-worksBean.getJobSubCount());

								LogUtil.e("devlog",""+worksBean.getJobCount());
								LogUtil.e("devlog",""+worksBean.getJobSubCount());
								radialGradientView= new PieChart01View(MyenergyValue.this,mylist);
								ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.FILL_PARENT,
										ViewGroup.LayoutParams.FILL_PARENT);
								radialGradientView.setLayoutParams(params1);
								fl_layout.addView(radialGradientView);
							}
						}
					}
				} else {
					Toast.makeText(MyenergyValue.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onFailure(HttpException e, String s) {
				Toast.makeText(MyenergyValue.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Reloads only the bar chart from a TaoLunBean response, clearing chartLabels and refilling it
	 * with one label per entry.
	 */
	private void zhuzigetDataFromServer() {
		HttpUtils httpUtils = new HttpUtils();
		// 设置缓存过期时间
		httpUtils.configCurrentHttpCacheExpiry(200 * 1);
		httpUtils.send(HttpRequest.HttpMethod.GET, "", new RequestCallBack<Object>() {

			@Override
			public void onSuccess(ResponseInfo<Object> responseInfo) {
				String respose = (responseInfo.result).toString();
				if (respose != null && !respose.equals("")) {
					if (respose.equals("{\"error\":-1}")) {
					} else {
						taoLunBean = JsonUtil.parseJsonToBean(respose, TaoLunBean.class);
						if(taoLunBean!=null) {
							if(taoLunBean!=null) {
							fl_layout_tt.removeAllViews();
								listl= taoLunBean.getSpeechesNumList();
								chartLabels.clear();
								for (int i = 0; i < taoLunBean.getSpeechesNumList().size(); i++) {

									chartLabels.add(i, taoLunBean.getSpeechesNumList().get(i).getDateDay());

								}
								barChart3D01View = new BarChart3D01View(MyenergyValue.this, listl, chartLabels);
								ViewGroup.LayoutParams params3 = new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.FILL_PARENT,
										ViewGroup.LayoutParams.FILL_PARENT);
								barChart3D01View.setLayoutParams(params3);
								fl_layout_tt.addView(barChart3D01View);
							}
						}

					}
				} else {
					Toast.makeText(MyenergyValue.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
				}

			}

			@Override
			public void onFailure(HttpException e, String s) {
				Toast.makeText(MyenergyValue.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Opens a holo light date picker preset to today. This activity is the listener, so the chosen
	 * date arrives in onDateSet.
	 */
	public void selectDate(View v) {
		Calendar calendar = Calendar.getInstance();
		DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();
	}
	@Override
	public void onClick(View v) {
		// Tabs come in three pairs, one per chart. The tv_tian button of each pair reloads the
		// full screen, and the tv_yue button reloads only that chart. Each case first swaps the
		// two button backgrounds and clears labels, which getDataFromServer needs before it
		// appends.
		switch (v.getId()) {

			case R.id.top_back:
				finish();
				break;
			case R.id.tv_tian:
				tv_yue.setBackgroundResource(R.drawable.btn_tongji_month_normal);
				tv_tian.setBackgroundResource(R.drawable.btn_tongji_week_press);
				labels.clear();
				getDataFromServer();
				break;
			case R.id.tv_yue:

				tv_yue.setBackgroundResource(R.drawable.btn_tongji_month_press);
				tv_tian.setBackgroundResource(R.drawable.btn_tongji_week_normal);
				labels.clear();
				xiangetDataFromServer();

				break;
			case R.id.tv_tian_tow:

				tv_yue_tow.setBackgroundResource(R.drawable.btn_tongji_month_normal);
				tv_tian_tow.setBackgroundResource(R.drawable.btn_tongji_week_press);
				labels.clear();
				getDataFromServer();
				break;
			case R.id.tv_yue_tow:
				tv_yue_tow.setBackgroundResource(R.drawable.btn_tongji_month_press);
				tv_tian_tow.setBackgroundResource(R.drawable.btn_tongji_week_normal);
				labels.clear();
				yungetDataFromServer();
				break;
			case R.id.tv_tian_san:

				tv_yue_san.setBackgroundResource(R.drawable.btn_tongji_month_normal);
				tv_tian_san.setBackgroundResource(R.drawable.btn_tongji_week_press);
				labels.clear();
				getDataFromServer();
				break;
			case R.id.tv_yue_san:
				tv_yue_san.setBackgroundResource(R.drawable.btn_tongji_month_press);
				tv_tian_san.setBackgroundResource(R.drawable.btn_tongji_week_normal);
				labels.clear();
				zhuzigetDataFromServer();
				break;

			default:
				break;
		}

	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

		// monthOfYear is zero-based, hence the +1. Parts are not zero-padded, so month index 2
		// with day 5 gives year-3-5. The value is only shown; no request is sent here.
		date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

		tv_time.setText(date);
	}


	@Override
	protected void onDestroy() {
		// Drops the pending prompt runnable so that it cannot start PerfectActivity05 after the
		// screen is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
		super.setContentView(R.layout.view_null);
	}

}
