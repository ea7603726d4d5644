/*
 * Drives a side menu that shows the signed-in member's name, avatar, class count and daily
 * check-in state, and opens other screens from menu taps. onResume reads stored login values and,
 * when a member id is present, asks the server for today's check-in status. Tapping the check-in
 * label posts a request whose payload is AES-encrypted and signed with an MD5 hash. Changing the
 * avatar runs through chained activity results: the camera or gallery supplies an image,
 * CropImageActivity crops it, and the handler then uploads the cropped file as multipart. The
 * regNumber, token, str_path and isCheck fields carry state between these steps, and regNumber and
 * token are only filled by a logged-in onResume.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.MenuBaseAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.bean.MenuBean;
import com.zalletra.beanNew.ResponseSignUpBean;
import com.zalletra.beanNew.ResponseUserInfoBean;
import com.zalletra.main.EditNameActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.MoreSchoolListActivity;
import com.zalletra.main.MyCenterActivity;
import com.zalletra.main.MyEvaluatListActivity;
import com.zalletra.main.NooSubmitActivity;
import com.zalletra.main.R;
import com.zalletra.main.SelBookActivity;
import com.zalletra.main.WorkCenterActivity;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.personImageView.CropImageActivity;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.ActionSheetDialog;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TIMUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * bindViews and initListeners register this fragment as the click listener for the header views,
 * so those taps arrive in onClick and are dispatched by view id.
 */
public class LeftFragment extends BaseFragment {
	/**
	 * Captured in onCreate and used as the context for every store lookup, intent and network
	 * client, including inside async callbacks.
	 */
	protected Activity mActivity;

	/**
	 * Display options for the new avatar after an upload. Images are cached in memory and on disk,
	 * and RGB_565 uses two bytes per pixel instead of four.
	 */
	DisplayImageOptions options;
	private ImageView image_head;
	private TextView tv_edit_name,lijitiyan,sign;
	private TextView tv_set;
	private TextView tv_user_center;
	private RelativeLayout rl_class;


	private TextView user_class;
    private TextView user_name;
	private ListView lv_menu;//选择书目 查看计划 课程学习 作品提交 互动讨论 作品共评 阅读评估
	private RelativeLayout rl_menu_11;
	private RelativeLayout rl;

	/**
	 * Member id read in onResume when logged in and sent as memberId by getSign and upload. It
	 * stays null until a logged-in onResume has run.
	 */
	private String regNumber;
	public Bitmap bitmap = null;
	private String token;

	/**
	 * Replaced in initViews by a handler that reacts to FLAG_MODIFY_FINISH. onDestroy sets it to
	 * null, which is why onActivityResult checks it before sending.
	 */
	public Handler mHandler = new Handler();
	private ArrayList<MenuBean> list=new ArrayList<MenuBean>();
	private Dialog exitDialog;
	/**
	 * Set true once the server reports that today's check-in is done. onClick reads it to refuse a
	 * second check-in request.
	 */
	private boolean isCheck = false;
	private String checkInResult;
	private String signInResult;
	/**
	 * Locally stored comment date. getDataIsCheckIn compares it with the server's date to decide
	 * the isShowCom flag.
	 */
	private String commentDate;
	/**
	 * Time of the last accepted tap on the class row, used for the 1300 ms debounce in
	 * switchClassName.
	 */
	long lastClick;
	

	private String url1 = ServiceUtilsNew.SERVICE_ADDR+"v1/app/modifyMemberInfo.mo";
	
	
	/**
	 * Path of the cropped avatar, written when the FLAG_MODIFY_FINISH result arrives and read by
	 * upload. It is empty until then.
	 */
	public String str_path = "";

	/**
	 * Request codes for the three activity results. FLAG_MODIFY_FINISH also serves as the handler
	 * message code that triggers the upload.
	 */
	public static final int FLAG_CHOOSE_IMG = 1;
	public static final int FLAG_CHOOSE_PHONE = 2;
	public static final int FLAG_MODIFY_FINISH = 3;
	public static final String IMAGE_PATH = "zalletra";
	public static final File FILE_SDCARD = Environment
			.getExternalStorageDirectory();
	/**
	 * Camera output folder, images/screenshots under a zalletra folder on external storage. These
	 * File constants are built once, when the class loads.
	 */
	public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
	public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL,
			"images/screenshots");
	private String file_url;
	/**
	 * Set by camera() to a millisecond-timestamp file name and read back when the camera result
	 * arrives. Because it is static, it is shared by every instance of this fragment.
	 */
	private static String localTempImageFileName = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	protected View onCreateCustomerView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null parent means the root's XML layout params are not applied against
		// a container.
		View view = inflater.inflate(R.layout.left_menu, null);
		return view;
	}

	@Override
	protected void bindViews(View view) {
		image_head = (ImageView) view.findViewById(R.id.image_head);
		tv_edit_name = (TextView) view.findViewById(R.id.tv_edit_name);
        tv_edit_name.setOnClickListener(this);
		tv_set = (TextView) view.findViewById(R.id.tv_set);
		tv_set.setOnClickListener(this);
		tv_user_center = (TextView) view.findViewById(R.id.tv_user_center);
		tv_user_center.setOnClickListener(this);

		user_class = (TextView) view.findViewById(R.id.user_class);
		rl_class = (RelativeLayout) view.findViewById(R.id.rl_class);
		user_name = (TextView) view.findViewById(R.id.user_name);
		lv_menu = (ListView) view.findViewById(R.id.lv_menu);

		rl_menu_11 = (RelativeLayout) view.findViewById(R.id.rl_menu_11);
		rl = (RelativeLayout) view.findViewById(R.id.rl);
		rl.setOnClickListener(this);
		rl_menu_11.setOnClickListener(this);
		lijitiyan =(TextView) view.findViewById(R.id.lijitiyan);
		sign =(TextView) view.findViewById(R.id.sign);
	}

	@Override
	protected void initViews() {
// Handler created on the thread that runs initViews. A FLAG_MODIFY_FINISH message from
// onActivityResult starts the avatar upload on that thread.
mHandler = new Handler() {
      
        
               @Override
   			public void handleMessage(Message msg) {
               	switch (msg.what){
               	case FLAG_MODIFY_FINISH:
               		upload(1);
               		break;
               	}
               	super.handleMessage(msg);
   			}
    };
	}

	@Override
	protected void initListeners() {
		lijitiyan.setOnClickListener(this);
		sign.setOnClickListener(this);
	}

	@Override
	protected void getDateForService() {
		super.getDateForService();
		// Item order is significant, because selectItem maps list positions 0 to 6 to destinations
		// in exactly this order.
		list.add(new MenuBean(R.drawable.icon_caidan_1step,"选择书目",null));
		list.add(new MenuBean(R.drawable.icon_caidan_2step,"查看计划",null));
		list.add(new MenuBean(R.drawable.icon_caidan_3step,"课程学习",null));
		list.add(new MenuBean(R.drawable.icon_caidan_4step,"作品提交",null));
		list.add(new MenuBean(R.drawable.icon_caidan_5step,"互动讨论",null));
		list.add(new MenuBean(R.drawable.icon_caidan_6step,"作品共评",null));
		list.add(new MenuBean(R.drawable.icon_caidan_7step,"阅读评估",null));
		lv_menu.setAdapter(new MenuBaseAdapter(mActivity, list));
		lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				selectItem(position);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// A stored non-empty KEY_REG_NUMBER counts as logged in. Both branches reset the header
		// views, so the fragment is redrawn correctly after a login or logout.
		if (isLogin()) {
			regNumber = StoreUtils.getProperty(mActivity, "KEY_REG_NUMBER");
			token = StoreUtils.getProperty(mActivity, "token");
			lijitiyan.setVisibility(View.INVISIBLE);
			user_name.setVisibility(View.VISIBLE);
			user_name.setText(StoreUtils.getProperty(mActivity, "user"));
			user_class.setVisibility(View.VISIBLE);
			// A class count other than "" or "0" shows the count text, for example "3" gives the
			// three-class message. Otherwise the row is restyled as a join button.
			if(!"".equals(StoreUtils.getProperty(mActivity, "classCount")) && !"0".equals(StoreUtils.getProperty(mActivity, "classCount"))){
				switchClassName();
			}else{
				// In this branch a row tap goes to onClick and opens WorkCenterActivity.
				// switchClassName replaces the listener with one that opens MoreSchoolListActivity
				// instead.
				rl_class.setOnClickListener(this);
				user_class.setText("");
				user_class.setCompoundDrawables(null,null,null,null);
				user_class.setBackgroundResource(R.drawable.btn_personal_join_normal);
										
				
			}	
		ImageUtil.setHeadPic(mActivity, image_head);
			image_head.setOnClickListener(this);
			commentDate = StoreUtils.getProperty(mActivity, "commentDate");
			// Refreshes the check-in label and isCheck on every resume, so a check-in made on
			// another screen is reflected here.
			getDataIsCheckIn();
		} else {
			image_head.setImageResource(R.drawable.tu_zhanweitu_houzi_gray);
			lijitiyan.setVisibility(View.VISIBLE);
		    user_name.setVisibility(View.GONE);

			user_class.setVisibility(View.GONE);
			sign.setText("立即签到");
			// This listener replaces the fragment as the avatar's listener, so while logged out a
			// tap opens login instead of the picker. The logged-in branch sets it back to this
			// fragment.
			image_head.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), LoginActivity.class);
				         startActivity(intent);
				}
			});
		}
	}

	private void switchClassName() {
        rl_class.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps less than 1300 ms after the last accepted one are ignored. For example,
				// lastClick 10000 and a tap at 11000 gives 1000, so nothing happens.
				if(System.currentTimeMillis()-lastClick>1300){
					Utils.statisticMTA(getActivity(), "YSX_left_menu", "menu_state", "A2_菜单_班级");
				lastClick = System.currentTimeMillis();
				
				closeSlideMenu();
				startActivity(new Intent(mActivity, MoreSchoolListActivity.class));
				}
			}
		});
	user_class.setBackgroundResource(0);
		if (Utils.isPad(mActivity)) {
			user_class.setTextSize(15);	
		}
	// Wraps the stored class count in coloured bold brackets inside the surrounding sentence.
	Spanned text = Html.fromHtml("已经加入<font color=#00b6cb><b>【"+StoreUtils.getProperty(mActivity, "classCount")+"】</b></font>个班级");
		user_class.setText(text);
	// getResources needs the fragment to be attached, so the edit icon is only added while isAdded
	// is true.
	if (isAdded()) {
	Drawable name = getResources().getDrawable(R.drawable.icon_caidan_school_edit);
		// setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
		// first or the icon gets no size.
		name.setBounds(0, 0, name.getMinimumWidth(), name.getMinimumHeight());
		user_class.setCompoundDrawables(null,null,name,null);
						user_class.setCompoundDrawablePadding(5);
	}
	}



	/**
	 * Encrypts a map holding memberId with AESOperator, then MD5-hashes the cipher text plus a
	 * fixed suffix. The cipher text and the hash are passed to insertCheckIn as params and sign.
	 */
	private void getSign() {
		HashMap<String, String> map=new HashMap<String, String>();
		map.put("memberId",regNumber);
		String ensc = AESOperator.getInstance().enc(map);
		String md5sign= MD5Util.MD5Encode(ensc+ "<SIGN_SALT>","UTF-8");
		String url =ServiceUtilsNew.SERVICE_ADDR + "v1/checkIn/insertCheckIn.mo" +
				"?params="+ensc+
				"&sign="+md5sign;

		// The request runs on the io scheduler and its callbacks run on the main thread, which
		// lets them update the sign label and show the dialog.
		RetrofitClient.getInstance(mActivity, ServiceUtilsNew.SERVICE_ADDR).getApiService()
				.insertCheckIn(ensc,md5sign)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ResponseSignUpBean>() {
					@Override
					public void onSuccess(ResponseSignUpBean signUpBean) {
						dismissProgressDialog();
						sign.setClickable(true);
						if (signUpBean != null) {
							// Return code "0" means the check-in succeeded, and the dialog shows
							// the earned power value and the streak days from the response.
							if ("0".equals(signUpBean.getReturnCode())) {
                                showDialogDeate(signUpBean.getData().getPowerValue(),signUpBean.getData().getContinueTime());
								sign.setText("已经签到");
								isCheck = true;
								// The stored isCheckIn flag is written false once checked in and
								// true while not checked in, the same convention used by
								// getDataIsCheckIn.
								StoreUtils.setIschecked(mActivity, "isCheckIn", false);
								StoreUtils.setProperty(mActivity,"powerValue",signUpBean.getData().getTotalPowerValue());
							} else {
								sign.setClickable(true);
								isCheck = false;
								sign.setText("立即签到");
								StoreUtils.setIschecked(mActivity, "isCheckIn", true);

							}
						}
					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						dismissProgressDialog();
					}

					@Override
					public void onFinish() {
						dismissProgressDialog();
					}

					@Override
					public void onStart(Disposable d) {
						// Adds the subscription to the inherited disposables collection, then
						// shows the progress dialog that the other callbacks dismiss.
						disposables.add(d);
						showProgressDialog();
					}

				});
	}
	//签到结果弹框
	private void showDialogDeate(String powerValue,String continueTime ) {
		// Shows the check-in result and uses the pad layout when Utils.isPad is true. The dialog
		// is kept in exitDialog so the confirm click can dismiss it.
		exitDialog = new Dialog(mActivity, R.style.dlg_priority);
		View dialogView;
		if (Utils.isPad(mActivity)) {
			dialogView = LayoutInflater.from(mActivity).inflate(
					R.layout.sign_layout_pad, null);
		}else{
			dialogView = LayoutInflater.from(mActivity).inflate(
					R.layout.sign_layout, null);
		}
		exitDialog.setContentView(dialogView);
		ImageView iv_yes = (ImageView) dialogView.findViewById(R.id.iv_yes);
		TextView tv_num_day = (TextView) dialogView.findViewById(R.id.tv_num_day);
		TextView tv_num_exp = (TextView) dialogView.findViewById(R.id.tv_num_exp);
		tv_num_day.setText(continueTime);
		// The unit text is appended to the value, so a power value of "5" is shown as "5个".
		tv_num_exp.setText(powerValue+"个");
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.iv_yes:// 确定
						if (exitDialog != null) {
							exitDialog.dismiss();
						}
						break;
					default:
						break;
				}
			}
		};

		iv_yes.setOnClickListener(clickListener);
		exitDialog.show();

	}
	//上传头像并显示在界面上
	private void upload(int num) {
		// Sends memberId and token as text parts and the single file at str_path as a multipart
		// part to madePig.
		Map<String, RequestBody> params = new HashMap<>();
		params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));
		params.put("token", RetrofitParmsUtils.convertToRequestBody(token));
		List<File> fileList = new ArrayList<>();
		fileList.add(new File(str_path));
		List<MultipartBody.Part> partList = RetrofitParmsUtils.filesToMultipartBodyParts(fileList);
		RetrofitClient.getInstance(mActivity, ServiceUtilsNew.SERVICE_ADDR).getApiService()
				.madePig(params,partList)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ResponseUserInfoBean>(){



					@Override
					public void onSuccess(ResponseUserInfoBean model) {
						if (model != null) {
							// On return code "0" the new large avatar URL is displayed, stored
							// under "tupianlujin", and passed to FusionFragmentNew and TIMUtils.
							// The "phone" string is then posted on EventBus for its subscribers.
							// Any other code only shows the server's message.
							if (model.getReturnCode().equals("0")) {
								ImageLoader.getInstance().displayImage(model.getData().getHeadPicBig(),image_head,options);
								StoreUtils.setProperty(mActivity, "tupianlujin",model.getData().getHeadPicBig());
								FusionFragmentNew.updateNameImg(model.getData().getHeadPicBig());
								showToast("头像信息修改成功");
								TIMUtils.modifyProfile(model.getData().getHeadPicBig(),2);
                                EventBus.getDefault().post(new String("phone"));
								dismissProgressDialog();
							} else {
								showToast(model.getReturnMsg());
							}
						}
						
					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						dismissProgressDialog();
					}

					@Override
					public void onFinish() {
						dismissProgressDialog();
					}

					@Override
					public void onStart(Disposable d) {
						disposables.add(d);
						showProgressDialog();
					}
				});
	}

	private void selectItem(int position) {
		// Every branch logs a statistic first and then acts only if Utils.isLoginNormal passes.
		// Positions 1 and 2 lead to the same destination.
		if (position==0) {
			Utils.statisticMTA(getActivity(), "YSX_left_menu", "menu_state", "A3_菜单_选择数目");
			if (Utils.isLoginNormal(mActivity)) {
				Intent intent = new Intent(getActivity(),SelBookActivity.class);
				startActivity(intent);
			}
			
		}
		if (position==1) {
			Utils.statisticMTA(getActivity(), "YSX_left_menu", "menu_state", "A4_菜单_查看计划");
			if (Utils.isLoginNormal(mActivity)) {	
				Utils.startMyBookFragment(mActivity);
				closeSlideMenu();
				
			}
		}
		if (position==2) {
			Utils.statisticMTA(getActivity(), "YSX_left_menu", "menu_state", "A5_菜单_课程学习");
			if (Utils.isLoginNormal(mActivity)) {
				Utils.startMyBookFragment(mActivity);
				closeSlideMenu();
			}
		}
		if (position==3) {
			Utils.statisticMTA(getActivity(), "YSX_left_menu", "menu_state", "A6_菜单_作品提交");
			if (Utils.isLoginNormal(mActivity)) {
				Intent intent = new Intent(getActivity(), NooSubmitActivity.class);
				startActivity(intent);
			}
		}
		if(position==4){
			Utils.statisticMTA(getActivity(), "YSX_left_menu", "menu_state", "A7_菜单_互动讨论");
			if (Utils.isLoginNormal(mActivity)) {
				Intent intent = new Intent(getActivity(), MainUI.class);
				// Each MainUI launch passes a currentItem extra: 1 here, 2 for position 5 and 4
				// for the user-center label.
				intent.putExtra("currentItem", 1);
				startActivity(intent);
				closeSlideMenu();
				
			}
		}
		if(position==5){
			Utils.statisticMTA(getActivity(), "YSX_left_menu", "menu_state", "A8_菜单_作品共评");
			if (Utils.isLoginNormal(mActivity)) {
				Intent intent = new Intent(getActivity(), MainUI.class);
				intent.putExtra("currentItem", 2);
				startActivity(intent);
				closeSlideMenu();
			
				
			}
		}

		if(position==6){
			Utils.statisticMTA(getActivity(), "YSX_left_menu", "menu_state", "A9_菜单_阅读评估");
			if (Utils.isLoginNormal(mActivity)) {
				Intent intent = new Intent(getActivity(),MyEvaluatListActivity.class);
				startActivity(intent);
			}
		}
	}

	private void closeSlideMenu() {
	}

	/**
	 * 查询今日签到状态
	 */
	private void getDataIsCheckIn() {
		// Reads the member id straight from the store rather than from regNumber, then signs it
		// the same way getSign does.
		HashMap<String, String> map=new HashMap<String, String>();
		map.put("memberId",StoreUtils.getProperty(mActivity,"KEY_REG_NUMBER"));
		String ensc = AESOperator.getInstance().enc(map);
		String md5sign= MD5Util.MD5Encode(ensc+ "<SIGN_SALT>","UTF-8");

		RetrofitClient.getInstance(mActivity, ServiceUtilsNew.SERVICE_ADDR).getApiService()
				.getIsCheck(ensc,md5sign)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ResponseSignUpBean>() {
					@Override
					public void onSuccess(ResponseSignUpBean signUpBean) {
						if (signUpBean != null) {
							// The member counts as checked in only when both the outer return code
							// and the data code are "0". The else branch checks getData for null
							// before reading the power value.
							if (signUpBean.getReturnCode().equals("0") && signUpBean.getData().getCode().equals("0")) {
								sign.setText("已经签到");
								isCheck = true;
								StoreUtils.setIschecked(mActivity, "isCheckIn", false);
								StoreUtils.setProperty(mActivity,"powerValue",signUpBean.getData().getTotalPowerValue());
							} else {

								sign.setText("立即签到");
								isCheck = false;
								StoreUtils.setIschecked(mActivity, "isCheckIn", true);
								if (signUpBean.getData() != null) {
									StoreUtils.setProperty(mActivity,"powerValue",signUpBean.getData().getTotalPowerValue());
								}
							}
							// Sets isShowCom: an empty server comment date gives "N", an empty
							// stored date gives "Y", and otherwise "Y" only when the server date
							// sorts after the stored one in a plain string comparison.
							if (signUpBean.getReturnCode().equals("0")) {
								if (signUpBean.getData().getCommentDate().equals("")) {
									StoreUtils.setProperty(mActivity, "isShowCom", "N");
								} else {
									if ("".equals(commentDate)) {
										StoreUtils.setProperty(mActivity, "isShowCom", "Y");
									} else {
										if (signUpBean.getData().getCommentDate().compareTo(commentDate) > 0) {
											StoreUtils.setProperty(mActivity,
													"isShowCom", "Y");
										} else {
											StoreUtils.setProperty(mActivity,
													"isShowCom", "N");
										}
									}
								}

							}
						}
					}

					// Failures are ignored here, so the sign label and isCheck keep their values
					// from before the request.
					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {

					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onStart(Disposable d) {
						disposables.add(d);
					}
				});

	}

	public boolean isLogin() {
		return !TextUtils.isEmpty(StoreUtils.getProperty(getActivity(),
				"KEY_REG_NUMBER"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Offers two avatar sources, camera and gallery. Both lead back through onActivityResult
		// to the crop screen.
		case R.id.image_head: // 点击头像进行修改
			new ActionSheetDialog(mActivity)
					.builder()
					.setTitle("选择头像来源")
					.setCancelable(true)
					.setCanceledOnTouchOutside(true)
					.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
							new ActionSheetDialog.OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									camera();
								}
							})
					.addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
							new ActionSheetDialog.OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									gallery();
								}
							}).show();

			break;
		case R.id.lijitiyan:
			startActivity(new Intent(mActivity,LoginActivity.class));
			break;
		case R.id.rl_class:
			Utils.statisticMTA(getActivity(), "YSX_left_menu", "menu_state", "A2_菜单_班级");
			startActivity(new Intent(mActivity, WorkCenterActivity.class));
			break;
		case R.id.sign: // 签到
			// Checks run in this order: network, login, and already checked in today. Only when
			// all three pass is the check-in request sent.
			if (!StringUtils.isNetworkConnected(mActivity)) {
				showToast("当前网络不可用");
			} else if (!isLogin()) {
				showToast("登录才能签到哦!");
			} else if (isCheck) {
				showToast("今日已签到,明天再来吧!");
			}else{
				getSign();
			}
			break;
		case R.id.tv_edit_name: // 编辑我的名字
			if (Utils.isLoginNormal(mActivity)) {
				Intent intent = new Intent(mActivity, EditNameActivity.class);
				intent.putExtra("name", StoreUtils.getProperty(mActivity, "user"));
				startActivity(intent);
			}
			break;
		case R.id.tv_set: // 设置
			Utils.statisticMTA(getActivity(), "YSX_left_menu", "menu_state", "A10_菜单_设置");
			if (Utils.isLoginNormal(mActivity)) {
				Intent intent = new Intent(mActivity, MyCenterActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.tv_user_center: // 个人中心
			Utils.statisticMTA(getActivity(), "YSX_left_menu", "menu_state", "A11_菜单_用户中心");
			if (Utils.isLoginNormal(mActivity)) {
				Intent intent = new Intent(mActivity, MainUI.class);
				intent.putExtra("currentItem", 4);
				startActivity(intent);
				closeSlideMenu();
			}
			break;

		}

	}

	// 获取缓存目录，有SD卡时使用SD卡上的目录
	private String FileCache(Context ct) {

		File sddir = null;

		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (sdCardExist) {
			sddir = new File(Environment.getExternalStorageDirectory(),
					"zalletra");

		} else {
			sddir = ct.getCacheDir(); // 得到缓存目录
		}

		if (!sddir.exists()) {
			// 判断是否存在，创建目录文件
			sddir.mkdirs();
		}
		return sddir.getPath();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled, so a cancelled pick, capture or crop leaves
		// everything unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case FLAG_CHOOSE_IMG:// 从相册选取图片进行裁剪
				if (data != null) {
					Uri uri = data.getData();
					
					try {
						// A URI with an authority is resolved to a file path through the
						// MediaStore DATA column. A URI without one uses getPath directly, and any
						// exception falls back to getPath as well.
						if (!TextUtils.isEmpty(uri.getAuthority())) {
							Cursor cursor = mActivity.getContentResolver()
									.query(uri,
											new String[] { MediaStore.Images.Media.DATA },
											null, null, null);
							// With no cursor the method returns without opening the crop screen.
							if (null == cursor) {
								return;
							}
							String imgPath;
							try {
								cursor.moveToFirst();
								imgPath = cursor.getString(cursor
										.getColumnIndex(MediaStore.Images.Media.DATA));
							} finally {
								cursor.close();
							}
							Intent intent = new Intent(mActivity,
									CropImageActivity.class);
							intent.putExtra("path", imgPath);
							startActivityForResult(intent, FLAG_MODIFY_FINISH);

							if (cursor != null) {
								cursor.close();
							}

						} else {
							Intent intent = new Intent(mActivity,
									CropImageActivity.class);
							intent.putExtra("path", uri.getPath());
							startActivityForResult(intent, FLAG_MODIFY_FINISH);
						}
					} catch (Exception e) {
						e.printStackTrace();
						Intent intent = new Intent(mActivity,
								CropImageActivity.class);
						intent.putExtra("path", uri.getPath());
						startActivityForResult(intent, FLAG_MODIFY_FINISH);

					}
				}
				break;
			case FLAG_CHOOSE_PHONE:
				// The camera wrote to the EXTRA_OUTPUT file, so the path is rebuilt from the
				// static file name instead of being read from data.
				File f = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
				Intent intent = new Intent(mActivity, CropImageActivity.class);
				intent.putExtra("path", f.getAbsolutePath());
				file_url = f.getPath();
				Log.i("MSG", file_url + "d");
				startActivityForResult(intent, FLAG_MODIFY_FINISH);
				break;
			case FLAG_MODIFY_FINISH:
				if (data != null) {
					// The crop screen returns the cropped file path in the "path" extra. It is
					// kept in str_path for upload.
					String path = data.getStringExtra("path");	
					str_path = path+"";
					Log.i("MSG", "xxxx"+path);			
					bitmap = BitmapFactory.decodeFile(path);
					if(mHandler!=null){
					// Sends the upload message to the handler. The null check skips it if
					// onDestroy has already cleared the handler.
					mHandler.obtainMessage(FLAG_MODIFY_FINISH).sendToTarget();
					}
				}				
				break;

			}
		}
	}

	/**
	 * Formats the current local time as a 14-digit yyyyMMddHHmmss string, creating a new formatter
	 * on each call.
	 */
	public static String getDateToPicName() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String date = sdf.format(new java.util.Date());

		return date;
	}

	public void gallery() {
		// 激活系统图库，选择一张图片
		String state = Environment.getExternalStorageState();
		// The picker is only launched while external storage is mounted. Otherwise a toast asks
		// the user to check the storage card.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			try {
				Intent intent = new Intent();
				// 开启Pictures画面Type设定为image
				intent.setAction(Intent.ACTION_PICK);
				intent.setType("image/*");
				startActivityForResult(intent, FLAG_CHOOSE_IMG);
			} catch (android.content.ActivityNotFoundException e) {
				e.printStackTrace();
			}catch (SecurityException e) {
				e.printStackTrace();
				showToast("请检查拍照权限是否打开");
			}
		} else {
			showToast("请检查SD卡");
		}
	}

	/**
	 * Names the capture file after the current epoch milliseconds plus ".png" and creates the
	 * output folder if needed. If storage is not mounted, nothing happens.
	 */
	public void camera() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			try {
				localTempImageFileName = "";
				localTempImageFileName = String.valueOf((new Date()).getTime())
						+ ".png";
				File filePath = FILE_PIC_SCREENSHOT;
				if (!filePath.exists()) {
					filePath.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File f = new File(filePath, localTempImageFileName);
				Uri u = Uri.fromFile(f);
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
				// The file URI in EXTRA_OUTPUT tells the camera where to save the image. The
				// result is returned with FLAG_CHOOSE_PHONE.
				startActivityForResult(intent, FLAG_CHOOSE_PHONE);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing queued messages stops an upload from starting after destroy. Nulling the
		// handler makes onActivityResult skip sending.
		if(mHandler!=null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}
}
