/*
 * Builds the profile screen: it inflates a tablet or phone layout, binds the header, the sign-in
 * label and the menu rows, and sends their clicks through one onClick switch that mostly starts
 * another activity, often after logging a StatService event. initData reloads the displayed values
 * from StoreUtils on every onResume, so changes made in other screens appear when the user comes
 * back. Tapping the sign-in label sends an encrypted, MD5-signed GET request. A success response
 * updates the label, the isCheck flag, the stored check-in flag and the stored power value, then
 * opens a reward dialog. addGuideImage can lay a one-time full-screen guide image over the
 * fragment's container.
 */
package com.zalletra.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easefun.polyvsdk.video.download.PolyvDownloadListActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResponseSignUpBean;
import com.zalletra.main.ApplyClassActivity;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.EditNameActivity;
import com.zalletra.main.corrrctJob.activity.JobCurrentAndCommentActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.ModifyDataActivity;
import com.zalletra.main.MyBookActivity;
import com.zalletra.main.MyCenterActivity;
import com.zalletra.main.MyClassScheduleActivity;
import com.zalletra.main.MyCollectActivity;
import com.zalletra.main.MyDingdanActivityNew;
import com.zalletra.main.MyEvaluatListActivity;
import com.zalletra.main.MyenergyValueActivity;
import com.zalletra.main.PerfectActivity01;
import com.zalletra.main.R;
import com.zalletra.main.SighInRecordActivity;
import com.zalletra.main.corrrctJob.activity.StatisticalClassListActivity;
import com.zalletra.main.ZhiboCoverActivity;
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

import java.util.HashMap;

/**
 * Registers itself as the click listener for the bound views, so onClick below receives every row
 * tap except the apply-class button, which gets its own listener in initData.
 */
public class MeFragment extends BaseFragment {
	private LinearLayout ll_my_class_schedule;
	private LinearLayout ll_my_workshow;
	private LinearLayout ll_my_message;
	private LinearLayout ll_time_axis;
	private LinearLayout ll_amend_data;
	private LinearLayout ll_my_center;
	private LinearLayout ll_my_dingdan;
	private LinearLayout ll_my_book;
	private TextView me_nick;
	private TextView me_school;
	private ImageView image_head, iv_header;
	private LinearLayout ll_my_check;
	private TextView me_sign;
	/**
	 * True once today's sign-in is known to be recorded. initData sets it from the stored flag and
	 * the sign-in response updates it. onClick checks it to skip a repeat request.
	 */
	private boolean isCheck = false;
	private LinearLayout ll_my_energy_value;
	private LinearLayout ll_my_test_value;
	private LinearLayout ll_my_singin_record;
	private LinearLayout ll_my_collect;

	private TextView tv_nengliang;
	private LinearLayout ll_download_list;
	private ImageView iv_apply_class;
	private ImageView zhuansi;
	private String regNumber;
	private Dialog exitDialog;
	/**
	 * Raw body of the last sign-in response. An empty body is ignored by the success callback.
	 */
	private String signInResponse;
	private Context mContext;
	private String nickName;
	private DisplayImageOptions options;
	private DialogProgressHelper progressHelper;
	private String type;
	private LinearLayout ll_statistical_class;
	private ImageView iv_image_showcom;
	/**
	 * Drawable shown by addGuideImage. While it is 0 no guide image is added.
	 */
	private int guideResourceId = 0;

	@Override
	protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host activity is kept as the context for store reads, intents, image decoding and
		// dialogs in every later method.
		mContext = getActivity();

		// regNumber is read when the view is created. getSign reads it again before sending it
		// as memberId.
		regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
		// Read once per view creation and only consulted by the energy-value row.
		type = StoreUtils.getProperty(mContext, "type");

		/** 显示图片的配置 */
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
				.showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray).showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray).cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		View view = null;
		// Both layouts must define every id that bindViews looks up, because the findViewById
		// results are used without null checks.
		if (Utils.isPad(getActivity())) {
			view = inflater.inflate(R.layout.fragment_me_pad, container, false);
		} else {
			view = inflater.inflate(R.layout.fragment_me, container, false);
		}

		return view;
	}

	@Override
	protected void bindViews(View view) {
		RelativeLayout rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
		// setBackground exists only from API 16 (JELLY_BEAN), so older devices use
		// setBackgroundDrawable. Both branches decode the same background bitmap through
		// ImageUtil.readBitMap.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			rl_layout.setBackground(new BitmapDrawable(ImageUtil.readBitMap(mContext, R.drawable.icon_my_beijingtu)));
		} else {
			rl_layout.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(mContext, R.drawable.icon_my_beijingtu)));
		}

		iv_image_showcom = (ImageView) view.findViewById(R.id.iv_image_showcom);
		iv_header = (ImageView) view.findViewById(R.id.iv_header);
		// Tapping the small header image toggles the host's sliding menu (see onClick).
		iv_header.setOnClickListener(this);
		me_sign = (TextView) view.findViewById(R.id.me_sign);
		me_sign.setOnClickListener(this);
		image_head = (ImageView) view.findViewById(R.id.image_head);
		me_nick = (TextView) view.findViewById(R.id.me_nick);
		me_school = (TextView) view.findViewById(R.id.me_school);
		// Hidden for good here. Nothing in this class makes it visible again.
		me_school.setVisibility(View.GONE);

		zhuansi = (ImageView) view.findViewById(R.id.zhuansi);
		tv_nengliang = (TextView) view.findViewById(R.id.tv_nengliang);
		iv_apply_class = (ImageView) view.findViewById(R.id.iv_apply_class);
		iv_apply_class.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_my__shenqingbanji));

		ll_my_book = (LinearLayout) view.findViewById(R.id.ll_my_book);
		ll_my_book.setOnClickListener(this);
		ll_my_workshow = (LinearLayout) view.findViewById(R.id.ll_my_workshow);
		ll_my_workshow.setOnClickListener(this);
		ll_my_check = (LinearLayout) view.findViewById(R.id.ll_my_check);
		ll_my_check.setOnClickListener(this);
		ll_time_axis = (LinearLayout) view.findViewById(R.id.ll_time_axis);
		ll_time_axis.setOnClickListener(this);

		ll_my_energy_value = (LinearLayout) view.findViewById(R.id.ll_my_energy_value);
		ll_my_energy_value.setOnClickListener(this);
		ll_my_class_schedule = (LinearLayout) view.findViewById(R.id.ll_my_class_schedule);
		ll_my_class_schedule.setOnClickListener(this);
		ll_my_dingdan = (LinearLayout) view.findViewById(R.id.ll_my_dingdan);
		ll_my_dingdan.setOnClickListener(this);
		ll_my_message = (LinearLayout) view.findViewById(R.id.ll_my_message);
		ll_my_message.setOnClickListener(this);
		ll_amend_data = (LinearLayout) view.findViewById(R.id.ll_amend_data);
		ll_amend_data.setOnClickListener(this);

		ll_download_list = (LinearLayout) view.findViewById(R.id.ll_download_list);
		ll_download_list.setOnClickListener(this);

		ll_my_center = (LinearLayout) view.findViewById(R.id.ll_my_center);
		ll_my_center.setOnClickListener(this);

		ll_statistical_class = (LinearLayout) view.findViewById(R.id.ll_statistical_class);
		ll_statistical_class.setOnClickListener(this);

		ll_my_test_value = (LinearLayout) view.findViewById(R.id.ll_my_test_value);
		ll_my_test_value.setOnClickListener(this);

		ll_my_singin_record = (LinearLayout) view.findViewById(R.id.ll_my_singin_record);
		ll_my_singin_record.setOnClickListener(this);

		ll_my_collect = (LinearLayout) view.findViewById(R.id.ll_my_collect);
		ll_my_collect.setOnClickListener(this);
	}

	@Override
	protected void initViews() {
		// The statistical-class row is made visible only when the stored supervisor value is
		// exactly "1". Any other value, or null, leaves the layout's own visibility unchanged.
		String supervisor = StoreUtils.getProperty(mContext, "supervisor");
		if (supervisor != null) {
			if ("1".equals(supervisor)) {
				ll_statistical_class.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void initListeners() {

	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloading on each resume picks up values that other activities wrote to the store, such
		// as a new nickname or a sign-in made elsewhere.
		initData();
	}

	private void initData() {

		// Only the exact value "Y" shows the badge image. Any other stored value hides it.
		String isCom = StoreUtils.getProperty(mContext, "isShowCom");
		if (isCom.equals("Y")) {
			iv_image_showcom.setVisibility(View.VISIBLE);
		} else {
			iv_image_showcom.setVisibility(View.GONE);
		}

		nickName = StoreUtils.getProperty(mContext, "user");
		me_nick.setText(nickName);

		// The stored "isCheckIn" flag is true while a sign-in is still available, and false once
		// today's sign-in was recorded. In the false case the label shows the signed-in text and
		// isCheck blocks another request. getSign writes false on success and true on a rejected
		// response.
		if (!StoreUtils.getIschecked(mContext, "isCheckIn")) {
			me_sign.setText("已签到");
			isCheck = true;
		} else {
			me_sign.setText("签到");
			isCheck = false;
		}
		// Set on every resume. setOnClickListener replaces the earlier listener, so the repeats do
		// not stack.
		me_nick.setOnClickListener(this);
		image_head.setOnClickListener(this);

		// "tupianlujin" holds the avatar URL. A non-empty value is loaded into image_head and
		// iv_header through ImageLoader with the placeholder options. Null or empty puts the
		// placeholder bitmap in directly.
		String path = StoreUtils.getProperty(mContext, "tupianlujin");
		if (path != null && !path.equals("")) {
			ImageLoader.getInstance().displayImage(path, image_head, options);
		} else {
			image_head.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.tu_zhanweitu_houzi_gray));
		}

		if (path != null && !path.equals("")) {
			ImageLoader.getInstance().displayImage(path, iv_header, options);
		} else {
			LogUtil.e("sssssss", "sssss");
			iv_header.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.tu_zhanweitu_houzi_gray));
		}

		// A class count that is null, empty or "0" shows the apply-class button. Any other value,
		// for example "2", hides it.
		String school = StoreUtils.getProperty(mContext, "classCount");
		if (school == null || school.equals("") || school.equals("0")) {
			iv_apply_class.setVisibility(View.VISIBLE);
		} else {
			iv_apply_class.setVisibility(View.GONE);
		}

		// The stored power value is shown as it is stored. Null becomes empty text.
		String mypowerValue = StoreUtils.getProperty(mContext, "powerValue");
		if (mypowerValue == null || mypowerValue.equals("")) {
			tv_nengliang.setText("");
		} else {
			tv_nengliang.setText(mypowerValue);
		}

		// "lv1" through "lv10" each select the matching badge, and null or empty shows the level-1
		// badge. The checks run one after another, but the strings differ, so at most one matches.
		// Any other string, such as "lv11", leaves the image zhuansi already had.
		String mypowerLevel = StoreUtils.getProperty(mContext, "powerLevel");
		LogUtil.e("dasdasd", mypowerLevel);
		if (mypowerLevel == null || mypowerLevel.equals("")) {
			zhuansi.setImageResource(R.drawable.icon_personal_dengji1);
		} else {
			if (mypowerLevel.equals("lv1")) {
				zhuansi.setImageResource(R.drawable.icon_personal_dengji1);
			}
			if (mypowerLevel.equals("lv2")) {
				zhuansi.setImageResource(R.drawable.icon_personal_dengji2);
			}
			if (mypowerLevel.equals("lv3")) {
				zhuansi.setImageResource(R.drawable.icon_personal_dengji3);
			}
			if (mypowerLevel.equals("lv4")) {
				zhuansi.setImageResource(R.drawable.icon_personal_dengji4);
			}
			if (mypowerLevel.equals("lv5")) {
				zhuansi.setImageResource(R.drawable.icon_personal_dengji5);
			}
			if (mypowerLevel.equals("lv6")) {
				zhuansi.setImageResource(R.drawable.icon_personal_dengji6);
			}
			if (mypowerLevel.equals("lv7")) {
				zhuansi.setImageResource(R.drawable.icon_personal_dengji7);
			}
			if (mypowerLevel.equals("lv8")) {
				zhuansi.setImageResource(R.drawable.icon_personal_dengji8);
			}
			if (mypowerLevel.equals("lv9")) {
				zhuansi.setImageResource(R.drawable.icon_personal_dengji9);
			}
			if (mypowerLevel.equals("lv10")) {
				zhuansi.setImageResource(R.drawable.icon_personal_dengji10);
			}
		}

		// Created again on every resume. It logs an analytics event with count 1 and opens
		// ApplyClassActivity.
		iv_apply_class.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				StatService.onEvent(getContext(), "me_apply_creat_class", "我_申请建班", 1);
				mContext.startActivity(new Intent(mContext, ApplyClassActivity.class));
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Branches on the clicked view's id. Most cases start an activity, some after a
		// StatService event with count 1. image_head only logs, and iv_header toggles the menu.
		switch (v.getId()) {
		case R.id.me_nick:
			Intent intent = new Intent(mContext, EditNameActivity.class);
			intent.putExtra("name", nickName);
			intent.putExtra("currentItem", 4);
			startActivity(intent);
			break;
		case R.id.image_head:
			StatService.onEvent(getContext(), "me_touxiang", "我_头像", 1);
			break;
		case R.id.iv_header:
			// The cast assumes the host activity is MainUI. Under any other host it throws
			// ClassCastException.
			MainUI mainUI = (MainUI) getActivity();
			mainUI.getSlidingMenu().toggle(); // 切换菜单显示或关闭
			break;
		case R.id.ll_my_book:
			Intent bookIntent = new Intent(mContext, MyBookActivity.class);
			startActivity(bookIntent);
			break;
		case R.id.ll_time_axis:
			Intent timecShaftBookIntent = new Intent(mContext, BookDetailActivityT.class);
			startActivity(timecShaftBookIntent);
			break;
		case R.id.ll_my_workshow:
			Intent naxIntent = new Intent(mContext, PerfectActivity01.class);
			naxIntent.putExtra("tabNum", 4);
			startActivity(naxIntent);

			break;
		case R.id.ll_my_check:
			StatService.onEvent(getContext(), "me_myjob_check", "我_作业点评", 1);
			Intent homeworkCurrentCommentActivityz = new Intent(mContext, JobCurrentAndCommentActivity.class);
			startActivity(homeworkCurrentCommentActivityz);
			break;
		case R.id.ll_my_energy_value:
			if (type.equals("0")) {
				Intent intent4 = new Intent(mContext, MyenergyValueActivity.class);
				startActivity(intent4);
			} else {
				Intent intent4 = new Intent(mContext, MyenergyValueActivity.class);
				startActivity(intent4);
			}

			break;
		case R.id.ll_my_class_schedule:
			StatService.onEvent(getContext(), "me_my_class_schedule", "我_我的课表", 1);
			Intent intent5 = new Intent(mContext, MyClassScheduleActivity.class);
			startActivity(intent5);
			break;
		case R.id.ll_my_dingdan:
			StatService.onEvent(getContext(), "me_my_dingdan", "我_我的订单", 1);
			Intent intent6 = new Intent(mContext, MyDingdanActivityNew.class);
			startActivity(intent6);
			break;
		case R.id.ll_my_message:
			StatService.onEvent(getContext(), "me_my_message", "我_我的消息", 1);

			Intent intent_my_message = new Intent(mContext, ZhiboCoverActivity.class);
			startActivity(intent_my_message);
			break;
		case R.id.ll_amend_data:
			StatService.onEvent(getContext(), "me_my_amend_data", "我_修改资料", 1);
			Intent intent8 = new Intent(getActivity(), ModifyDataActivity.class);
			startActivity(intent8);
			break;
		case R.id.ll_download_list:
			StatService.onEvent(getContext(), "me_my_download_list", "我_下载列表", 1);
			Intent intent9 = new Intent(mContext, PolyvDownloadListActivity.class);
			startActivity(intent9);
			break;
		case R.id.ll_my_center:
			Intent meCenterint10 = new Intent(mContext, MyCenterActivity.class);
			startActivity(meCenterint10);
			break;

		case R.id.ll_statistical_class:
			Intent statisticalint10 = new Intent(mContext, StatisticalClassListActivity.class);
			startActivity(statisticalint10);
			break;
		case R.id.me_sign:
			StatService.onEvent(mContext, "me_qiandao", "我_签到", 1);
			// The login check reads KEY_REG_NUMBER from the store at click time. getSign reads it
			// again before sending it.
			if (StoreUtils.getProperty(mContext, "KEY_REG_NUMBER").equals("")) {
				showToast("请先登录");
			} else {
				// isCheck turns a second tap after a successful sign-in into a message, with no
				// network call.
				if (isCheck) {
					showToast("今日已签到,明天再来吧!");
				} else {
					getSign();
				}
			}
			break;
		case R.id.ll_my_test_value:
			StatService.onEvent(getContext(), "me_my_test_value", "我_我的测评", 1);
			Intent evaluatintent = new Intent(mContext, MyEvaluatListActivity.class);
			startActivity(evaluatintent);
			break;
		case R.id.ll_my_singin_record:
			StatService.onEvent(getContext(), "me_my_singin_record", "我_读书签到", 1);
			Intent sghinIntent = new Intent(mContext, SighInRecordActivity.class);
			startActivity(sghinIntent);
			break;
		case R.id.ll_my_collect:
			Intent myCollectIntent = new Intent(mContext, MyCollectActivity.class);
			myCollectIntent.putExtra("isHx", 0);
			startActivity(myCollectIntent);
			break;
		}
	}

	/**
	 * 签到接口
	 */
	private void getSign() {
		// The map with memberId is encrypted by AESOperator into ensc. The sign is the MD5 of ensc
		// followed by a fixed suffix, in UTF-8. Both go in the GET query string.
		HashMap<String, String> map = new HashMap<String, String>();
		regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
		map.put("memberId", regNumber);
		String ensc = AESOperator.getInstance().enc(map);
		String md5sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
		// 请求参数
		String url = ServiceUtilsNew.SERVICE_ADDR + "v1/checkIn/insertCheckIn.mo?params=" + ensc + "&sign=" + md5sign;
		// The progress dialog opens before the request is sent. Both callbacks close it.
		progressHelper = AbDialogUtil.showProcessDialog(mContext, null);
		HttpUtils utils = new HttpUtils();
		// httpHandler, a field of the base class, holds the pending request. Each callback sets it
		// back to null once it has handled the response.
		httpHandler = utils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				signInResponse = responseInfo.result;
				AbDialogUtil.closeProcessDialog(progressHelper);
				// An empty body only closes the dialog. The label and the flags stay as they were.
				if (!"".equals(signInResponse)) {
					ResponseSignUpBean bean = JsonUtil.parseJsonToBean(signInResponse, ResponseSignUpBean.class);
					// A returnCode of "0" marks success. The label, isCheck and the stored flag
					// (set to false) record the sign-in. The new total power value is shown and
					// stored so the next initData shows it too. The dialog shows the gained value
					// and continueTime. A null bean or any other code resets the label and stores
					// true, so the next resume offers the sign-in again.
					if (bean != null && "0".equals(bean.getReturnCode())) {
						me_sign.setText("已签到");
						isCheck = true;
						showDialogDeate(bean.getData().getPowerValue(), bean.getData().getContinueTime());
						StoreUtils.setIschecked(mContext, "isCheckIn", false);
						tv_nengliang.setText(bean.getData().getTotalPowerValue());
						StoreUtils.setProperty(mContext, "powerValue", bean.getData().getTotalPowerValue());
					} else {
						me_sign.setText("立即签到");
						isCheck = false;
						StoreUtils.setIschecked(mContext, "isCheckIn", true);
					}
					httpHandler = null;
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// On failure only the dialog and the handler are cleared. The flags are untouched,
				// so the user can tap again.
				AbDialogUtil.closeProcessDialog(progressHelper);
				httpHandler = null;
			}
		});
	}

	/**
	 * 签到获取能量值弹框
	 */
	@SuppressLint("InflateParams")
	private void showDialogDeate(String powerValue, String continueTime) {
		// A new dialog is built on each call and kept in exitDialog, so the confirm listener can
		// dismiss it.
		exitDialog = new Dialog(mContext, R.style.dlg_priority);
		if (mContext != null) {

			View view = null;
			// Both sign layouts must contain iv_yes, tv_num_day and tv_num_exp, since these are
			// used without null checks.
			if (Utils.isPad(mContext)) {
				view = LayoutInflater.from(mContext).inflate(R.layout.sign_layout_pad, null);
			} else {
				view = LayoutInflater.from(mContext).inflate(R.layout.sign_layout, null);
			}

			exitDialog.setContentView(view);
			ImageView iv_yes = (ImageView) view.findViewById(R.id.iv_yes);
			TextView tv_num_day = (TextView) view.findViewById(R.id.tv_num_day);
			TextView tv_num_exp = (TextView) view.findViewById(R.id.tv_num_exp);
			tv_num_day.setText(continueTime);
			// The gained amount gets a unit suffix, for example "5" becomes "5个".
			tv_num_exp.setText(powerValue + "个");
			OnClickListener clickListener = new OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (v.getId()) {
					case R.id.iv_yes:
						// iv_yes is the only view wired to this listener, and it closes the
						// dialog.
						if (exitDialog != null)
							exitDialog.dismiss();
						break;
					}
				}
			};

			iv_yes.setOnClickListener(clickListener);

			exitDialog.show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	public void addGuideImage() {
		// Looks up the fragment's root by id through the window's decor view. The result is null
		// when the fragment is not attached there, and then nothing happens.
		View view = getActivity().getWindow().getDecorView().findViewById(R.id.fragment_me);
		if (view != null) {
			// True means the guide has not been shown yet. The flag is cleared before the image is
			// added, so the guide appears at most once even if the user never taps it.
			if (StoreUtils.getIschecked(getActivity(), "tu_newguide_me_power/")) {
				ViewParent viewParent = view.getParent();
				// Only a FrameLayout parent lets the MATCH_PARENT image sit on top of the
				// fragment. With any other parent no guide is added.
				if (viewParent instanceof FrameLayout) {
					final FrameLayout frameLayout = (FrameLayout) viewParent;
					if (guideResourceId != 0) {
						final ImageView guideImage = new ImageView(getActivity());
						FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
						guideImage.setLayoutParams(layoutParams);
						guideImage.setScaleType(ScaleType.FIT_XY);
						guideImage.setImageResource(guideResourceId);
						StoreUtils.setIschecked(getActivity(), "tu_newguide_me_power/", false);
						guideImage.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// Tapping the overlay removes it from the frame.
								frameLayout.removeView(guideImage);
							}
						});
						frameLayout.addView(guideImage);
					}
				}
			}
		}
	}
}
