/*
 * Settings screen that shows the size of the local image cache and opens the help, feedback, about
 * and notification screens. It also dials the hotline and records an analytics event for several
 * taps. The activity itself is the click listener for most rows and dispatches by view id in
 * onClick. Cache clearing and logout go through confirmation dialogs, and size and bd carry the
 * cache figure from initViews to the clearing dialog. Logout wipes the stored credentials and logs
 * out of the Tencent IM SDK; when that succeeds it clears the IM caches and closes the screen.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.timchat.model.FriendshipInfo;
import com.tencent.qcloud.timchat.model.GroupInfo;
import com.tencent.qcloud.timchat.model.UserInfo;
import com.tencent.qcloud.timchat.ui.MessageNotifySettingActivity;
import com.zalletra.base.BaseActivity;
import com.zalletra.controller.UApplications;
import com.zalletra.utils.ActionSheetDialog;
import com.zalletra.utils.PictureUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.math.BigDecimal;

public class MyCenterActivity extends BaseActivity {
	
	private TextView tv_exit;
	private LinearLayout ll_hx ,ll_mian_darao,ll_usehelp ,ll_about_us ,ll_idea,ll_exit_number;
	/**
	 * Shared by showDialog and showDialogDeate; each call replaces it, so dismiss acts on the most
	 * recently built dialog.
	 */
	private Dialog exitDialog;
	private TextView main_top_title,tv_delete,tv_daxiao;
	private ImageButton main_top_left;
	private LinearLayout ll_clean_deate;
	
	/**
	 * Cache size in MB computed in initViews; the clearing dialog reads it and sets it to zero
	 * after deleting.
	 */
	private double size;
	/**
	 * size rounded for display, and also quoted in the toast shown after clearing.
	 */
	BigDecimal bd;
	
	@Override
	protected int getContentViewResId() {
		return R.layout.activity_center;
	}

	@Override
	protected void bindViews() {
		tv_exit = (TextView) findViewById(R.id.tv_exit);
		ll_hx = (LinearLayout) findViewById(R.id.ll_hx);
		ll_mian_darao = (LinearLayout) findViewById(R.id.ll_mian_darao);
		ll_usehelp =(LinearLayout) findViewById(R.id.ll_usehelp);
		ll_about_us =(LinearLayout) findViewById(R.id.ll_about_us);
		ll_idea = (LinearLayout) findViewById(R.id.ll_idea);
		ll_exit_number = (LinearLayout) findViewById(R.id.ll_exit_number);
		main_top_title = (TextView) findViewById(R.id.main_top_title); 
		tv_delete = (TextView) findViewById(R.id.tv_delete);
		ll_clean_deate = (LinearLayout) findViewById(R.id.ll_clean_deate);
		tv_daxiao = (TextView) findViewById(R.id.tv_daxiao);
		main_top_left = (ImageButton) findViewById(R.id.main_top_left);
		
	}

	@Override
	protected void initViews() {
		main_top_title.setText("设置");

		// The value from PictureUtil.deleteFile is treated as bytes and divided by 1024 twice to
		// get MB.
		size = PictureUtil.deleteFile(context);
		size = size / 1024 /1024;
		bd = new BigDecimal(size);
		// Sizes under 0.01 MB round to a whole number and larger ones to two places. 3,000 bytes
		// is about 0.0029 MB and shows 0; 1,500,000 bytes is about 1.43 MB and shows 1.43.
		if(size < 0.01){
			bd = bd.setScale(0, bd.ROUND_HALF_UP);
		}else{
			bd = bd.setScale(2, bd.ROUND_HALF_UP);			
		}
		tv_daxiao.setText("缓存大小"+bd+"M");
		tv_daxiao.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initListeners() {

		// Each of these views routes to onClick below, which dispatches on the view id.
		tv_exit.setOnClickListener(this);
		ll_mian_darao.setOnClickListener(this);
		ll_usehelp.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_idea.setOnClickListener(this);
		tv_delete.setOnClickListener(this);
		main_top_left.setOnClickListener(this);
		ll_clean_deate.setOnClickListener(this);
		ll_hx.setOnClickListener(this);

		//退出账号
		ll_exit_number.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showExitNumPopWin();
				Utils.statisticMTA(context,"YSX_personal_setting","btn_click_type","C5_设置_退出账号");
			}
		});

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * tv_exit and ll_exit_number lead to the same confirmation and log the same event. Only
	 * tv_delete records the Baidu StatService event before the clearing dialog; ll_clean_deate
	 * opens the dialog without it.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()){
		case R.id.main_top_left:
			finish();
			break;
		case R.id.tv_exit://退出------------------
			showExitNumPopWin();
			Utils.statisticMTA(context,"YSX_personal_setting","btn_click_type","C5_设置_退出账号");
			break;
			
		case R.id.ll_mian_darao://免打扰---------------- 
			startActivity(new Intent(context,MessageNotifySettingActivity.class));
			break;
		case R.id.ll_hx://客户热线----------------------
			Utils.callPhone(context);
			Utils.statisticMTA(context,"YSX_personal_setting","btn_click_type","C1_设置_帮助中心");
			break;
		case R.id.ll_usehelp: //使用帮助
			Intent intent = new Intent(this,ActivityHelp.class);
			startActivity(intent);
			Utils.statisticMTA(context,"YSX_personal_setting","btn_click_type","C2_设置_使用帮助");
			break;
		case R.id.ll_about_us: //关于我们
			Intent intent9 = new Intent(context,WithYouWriteCompositionActivity.class);
			startActivity(intent9);
			Utils.statisticMTA(context,"YSX_personal_setting","btn_click_type","C4_设置_关于我们");
			break;
		case R.id.ll_idea:
			Intent intent10 = new Intent(context,UserFeedbackActivity.class);
			startActivity(intent10);
			Utils.statisticMTA(context,"YSX_personal_setting","btn_click_type","C3_设置_意见反馈");
			break;
		case R.id.tv_delete:
			StatService.onEvent(context, "clear_BenDiHuanCun", "清楚本地缓存", 1);
			showDialogDeate();
			break;
		case R.id.ll_clean_deate:
			showDialogDeate();
			break;
			default:break;
		}
	}

	/**
	 * Generic exit dialog: btn_cancel only dismisses it, while btn_login dismisses it and then
	 * calls logout.
	 */
	private void showDialog() {
		exitDialog = new Dialog(this, R.style.dlg_priority);
		LayoutInflater in = LayoutInflater.from(this);
		View dialogView = in.inflate(R.layout.exit_layout, null);
		exitDialog.setContentView(dialogView);
		
		Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
		Button login = (Button) dialogView.findViewById(R.id.btn_login);
		View.OnClickListener clickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.btn_cancel:
					if(exitDialog!=null){
						exitDialog.dismiss();
					}
					break;
				case R.id.btn_login:
					if(exitDialog!=null){
						exitDialog.dismiss();
						logout();
					}
					break;
				default:
					break;
				}
				
			}
		};
		cancel.setOnClickListener(clickListener);
		login.setOnClickListener(clickListener);
		exitDialog.show();
		
	}


	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}
	
	

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the pause to Baidu StatService.
		StatService.onPause(this);
	}

	/**
	 * Reuses the exit layout with relabelled buttons: btn_cancel reads 是 and confirms the
	 * clearing, while btn_login reads 否 and only dismisses.
	 */
	private void showDialogDeate() {
		exitDialog = new Dialog(this, R.style.dlg_priority);
		LayoutInflater in = LayoutInflater.from(this);
		View dialogView = in.inflate(R.layout.exit_layout, null);
		exitDialog.setContentView(dialogView);
		
		Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
		cancel.setText("是");
		Button login = (Button) dialogView.findViewById(R.id.btn_login);
		login.setText("否");
		TextView text = (TextView) dialogView.findViewById(R.id.text);
		text.setText("是否清除本地缓存文件?");
		View.OnClickListener clickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.btn_cancel:
					
					if(exitDialog!=null){
						exitDialog.dismiss();
					}
					// The failure branch is taken only when the MB value computed in initViews is
					// exactly -1024. Otherwise the toast reports the current bd value, which is
					// zero after an earlier clearing, before deleteFileS runs.
					if(size == -1024){
						showToast("本地缓存图片清除失败");
					}else{
						showToast("本地缓存图片已清除,清理缓存"+bd+"MB");
						PictureUtil.deleteFileS(context);
						size = 00;
						bd = BigDecimal.ZERO;
						// The label is reset directly rather than by recomputing the cache size as
						// initViews does.
						tv_daxiao.setText("缓存大小(0MB)");
					}
					break;
				case R.id.btn_login:
					if(exitDialog!=null){
						exitDialog.dismiss();
					}
					break;
				default:
					break;
				}
				
			}
		};
		cancel.setOnClickListener(clickListener);
		login.setOnClickListener(clickListener);
		exitDialog.show();
		
	}
	
	/**
	 * Same sheet as showExitNumPopWin apart from the title. Confirming runs Utils.doLogOut and
	 * then logout; back or a touch outside cancels it.
	 */
	private void showChageNumPopWin() {
		ActionSheetDialog dialog = new ActionSheetDialog(this)
				.builder()
				.setTitle("是否确认切换账号")
				.setCancelable(true)
				.setCanceledOnTouchOutside(true)
				.addSheetItem("确定", ActionSheetDialog.SheetItemColor.Red,
						new ActionSheetDialog.OnSheetItemClickListener() {

							@Override
							public void onClick(int which) {
								Utils.doLogOut(context);
								logout();
							}
						});
		dialog.show();
	}
	
	/**
	 * Both account-exit entry points lead here; confirming runs Utils.doLogOut and then logout.
	 */
	private void showExitNumPopWin() {
		ActionSheetDialog dialog = new ActionSheetDialog(this)
				.builder()
				.setTitle("是否确认退出账号")
				.setCancelable(true)
				.setCanceledOnTouchOutside(true)
				.addSheetItem("确定", ActionSheetDialog.SheetItemColor.Red,
						new ActionSheetDialog.OnSheetItemClickListener() {

							@Override
							public void onClick(int which) {
								Utils.doLogOut(context);
								logout();
							}
						});
		dialog.show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Local credentials are cleared before the asynchronous IM logout, so they are gone even when
	 * that logout fails. KEY_REG_NUMBER is the key MyBookSearchActivity reads as memberId.
	 */
	private void logout() {
		UApplications.memberId = "";
		StoreUtils.setProperty(context, "KEY_REG_NUMBER", "");
		StoreUtils.setProperty(context, "pwd", "");
		StoreUtils.setProperty(context, "tupianlujin", "");
		
		TIMManager.getInstance().logout(new TIMCallBack() {
			@Override
			public void onError(int code, String desc) {
				// On failure only a log line is written and the screen stays open.
				Log.e("ddddd", "logout failed. code: " + code + " errmsg: " + desc);
			}
			
			@Override
			public void onSuccess() {
				// 清空所有缓存
				UserInfo.getInstance().setId(null);
				// After a successful IM logout, the cached user, friend and group data and the
				// userCount and userSin properties are cleared before the screen closes.
				FriendshipInfo.getInstance().clear();
				GroupInfo.getInstance().clear();
				StoreUtils.setProperty(context, "userCount", "");
				StoreUtils.setProperty(context, "userSin", "");
				finish();
			}
		});
	}
	
}
