/*
 * Runs the launch screen: it builds the web user agent and environment cookie, asks the server for
 * version data, and then routes to an update dialog, a notice dialog, the guide screen or the home
 * screen. The version reply fills the fields that the dialogs, the ad download and the later
 * navigation read. Its outcome reaches mHandler as a message code, sent no sooner than one second
 * after the request. init is the common continuation: it caches or clears the launch ad and
 * schedules message 1000 (login, then home) or 1001 (guide). An update download streams progress
 * into tv_splash_plan, checks the saved package's signature and opens the system installer,
 * returning to the forced dialog unless installing succeeds.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.timchat.utils.PushUtil;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashCallback;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.zalletra.beanNew.StartUpAdBean;
import com.zalletra.beanNew.UpdateVersionBean;
import com.zalletra.controller.UApplications;
import com.zalletra.net.download.DownloadProgressListener;
import com.zalletra.net.download.RetrofitClientDown;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.task.LoginTask;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.CalendarUtils;
import com.zalletra.utils.DeviceUtils;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TIMUtils;
import com.zalletra.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 启动页
 */
@SuppressLint({"NewApi", "HandlerLeak",
		"InlinedApi" })
public class SplashActivity extends FragmentActivity {

	private static final String tag = SplashActivity.class.getSimpleName();

	// Holds the subscription of the version request so onDestroy can cancel it with clear().
	private CompositeDisposable disposable;
	// Read from the FIRST_RECORD preferences in init; it defaults to true when the key is absent.
	boolean isFirstIn = false;
	// Message codes handled by mHandler; the home and guide routes use the literal codes 1000 and
	// 1001 instead.
	protected static final int MSG_UPDATE_DIALOG = 1;
	protected static final int MSG_UPDATE_ENTERHOME = 2;
	protected static final int MSG_SERVER_ERROR = 3;
	protected static final int MSG_URL_ERROR = 4;
	protected static final int MSG_IO_ERROR = 5;
	protected static final int MSG_JSON_ERROR = 6;
	protected static final int MSG_ERROR_NOTICE = 7;
	protected static final int CHANGE_UI = 8;

	private String isLive = "";

	// Set from the version reply and read by init and gotoAd. It stays null when the request
	// fails.
	private StartUpAdBean startUpAdBean;
	private Dialog exitDialog;
	private String userId;
	private String versionNumber;
	private String adviceMsg = "";
	private String noticeContent = "";
	private String isShowRead = "";

	private String downloadUrl;
	private String releaseDate;
	private String isForce;
	// Defaults to "0" so a missing notice flag does not open the notice dialog.
	private String isNotice = "0";
	// Assigned in onCreate and used by download and the CHANGE_UI case to show progress.
	private TextView tv_splash_plan;
	// Server value from the version reply, compared with the stored copy in spSchoolDateVersion by
	// isUpdateSql.
	private String schoolDateVersion = "";
	private String spSchoolDateVersion = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		disposable = new CompositeDisposable();
		// Resets this stored flag to false on every launch before anything else runs.
		StoreUtils.setIschecked(SplashActivity.this, "rc_isshow_selclass_dialog", false);
		//腾讯统计初始化
		StatService.setContext(getApplication());
		// Passing true takes only the debug branch; crash capture is switched on in both branches.
		initMTAConfig(true);
		//保存腾讯聊天用户信息
		TIMUtils.setUserInfo();
		try {
				if (Utils.isPad(this)) {
					setContentView(R.layout.activity_splash_pad);
				} else {
					setContentView(R.layout.activity_splash);
				}

			// A throwaway WebView supplies the platform's default user agent and, when no cookie
			// is stored yet, loads a page to obtain one.
			WebView mWebView = new WebView(SplashActivity.this);
			String userAgent = mWebView.getSettings().getUserAgentString();
			// Appends app tokens to the default agent: the version name twice, the status bar
			// height in pixels and a device id.
			UApplications.userAgent = userAgent + " ysxapp-" + UApplications.versionName + " AppName/YSX AppVersion/" + UApplications.versionName + " SysStatusBarHeight/" + StatusBarUtil.getStatusBarPxHeight(SplashActivity.this) + " DeviceId/" + DeviceUtils.getUniqueId();
			LogUtil.e("dddddddd", "" + UApplications.userAgent);
			// Both values come from storage; judging by the branches below, 1 selects stage, 2
			// selects beta, and a positive number is added as env_num.
			developEnvironment = StoreUtils.getIntValue(this, "developEnvironment");
			developEnvironmentNum = StoreUtils.getIntValue(this, "developEnvironmentNum");
			if (!TextUtils.isEmpty(UApplications.cookis)) {
				// With developEnvironment 2 and developEnvironmentNum 3, the cookie ends with
				// ";env_flag=beta;env_num=3".
				if (developEnvironment == 1) {
					UApplications.cookis = UApplications.cookis + ";env_flag=stage";
				} else if (developEnvironment == 2) {
					UApplications.cookis = UApplications.cookis + ";env_flag=beta";
				}
				if (developEnvironmentNum > 0) {
					UApplications.cookis = UApplications.cookis + ";env_num=" + developEnvironmentNum;
				}
			} else {
				// When no cookie exists, it is read only after the page finishes loading, then
				// stored under "Set-Cookie" and copied into UApplications.cookis.
				mWebView.getSettings().setJavaScriptEnabled(true);
				mWebView.loadUrl("https://mobile.app.example/v2/app_release_version/get_app_version.mo");
				mWebView.setWebViewClient(new WebViewClient() {
					@Override
					public void onPageFinished(WebView view, String url) {
						super.onPageFinished(view, url);
						CookieManager cookieManager = CookieManager.getInstance();
						cookieManager.setAcceptCookie(true);
						String cookie = cookieManager.getCookie(url);
						StoreUtils.setProperty(SplashActivity.this, "Set-Cookie", cookie);
						UApplications.cookis = cookie;
						LogUtil.e("dddddddd", "onPageFinished old cookie :" + cookie);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		StatusBarUtil.setRootViewFitsSystemWindows(this,false);
		StatusBarUtil.setTranslucentStatus(this);
		StatusBarUtil.setStatusBarDarkTheme(this,true);

		// Loaded before update runs so that isUpdateSql can compare it with the server value.
		spSchoolDateVersion = StoreUtils.getProperty(this, "schoolDateVersion");
			//只有在主Activity才进行初始化操作，防止出现多个实例的情况。
			if (!isTaskRoot()) {
				finish();
				return;
			} else {
				//添加应用进入的行为埋点日志
				ArrayList<String> loginCollect = new ArrayList<>();
				loginCollect.add("pt:app");
				loginCollect.add("event_type:common");
				loginCollect.add("bhv_type:enter");
				loginCollect.add("bhv_name:进入APP");
				LogCollectUtils.putClientToService(getApplicationContext(),"app_common",loginCollect);
			}
			// The version request runs on the io scheduler and reports back through the main
			// thread later, so the views looked up below are ready before its callbacks run.
			update();
			tv_splash_plan = (TextView) findViewById(R.id.tv_splash_plan);
			ImageView iv_black = (ImageView) findViewById(R.id.iv_black);
			Picasso.with(SplashActivity.this)
					.load(R.drawable.jingdiandaodu)
					.skipMemoryCache()
				.into(iv_black);
	}
	// Read from storage in onCreate and used only to build the environment cookie.
	private int developEnvironment,developEnvironmentNum;
	/**
	 * 对sdk进行一些初始化设置，包括设置crash回调
	 */
	private void initMTAConfig(boolean isDebugMode) {
		if (isDebugMode) {
			StatConfig.setDebugEnable(true);
		} else {
			//禁止调试模式,线上环境
			StatConfig.setDebugEnable(false);
			//开启自动异常捕获功能
			StatConfig.setAutoExceptionCaught(true);
			//配置发送策略
			StatConfig.setStatSendStrategy(StatReportStrategy.PERIOD);
			//发送周期
			StatConfig.setSendPeriodMinutes(10);
		}


		//如果设置了crash回调和自定义参数，要先开启crash捕获功能
		StatCrashReporter.getStatCrashReporter(getApplicationContext()).setJavaCrashHandlerStatus(true);

		//如果设置了crash回调和自定义参数，要开启捕获Native异常开关
		StatCrashReporter.getStatCrashReporter(getApplicationContext()).setJniNativeCrashStatus(true);

		//设置crash回调
		StatCrashReporter.getStatCrashReporter(getApplicationContext()).addCrashCallback(new StatCrashCallback() {
			// Both callbacks only log; crash capture itself was enabled in the two calls above.
			@Override
			public void onJniNativeCrash(String tombstoneMsg) {
				Log.d("Test", "Native crash happened, tombstone message:"+tombstoneMsg);
			}

			@Override
			public void onJavaCrash(Thread thread, Throwable throwable) {
				Log.d("Test", "Java crash happened, thread: "+thread+",Throwable:"+throwable.toString());
			}
		});
	}

	/**
	 * 初始化,处理启动广告并延时跳转引导页或主页
	 */
	private void init() {
		// With a usable ad URL the image download starts; otherwise both stored ad values are
		// cleared so gotoAd opens no ad.
		if(startUpAdBean!=null&&startUpAdBean.getPublicityUrl()!=null){
			downLoadAd();
		}else{
			StoreUtils.setProperty(this, "splashAdLink", "");
			StoreUtils.setProperty(this, "splashAdurl", "");
		}

		// 使用SharedPreferences来记录是否首次进入
		SharedPreferences preferences = SplashActivity.this.getSharedPreferences("FIRST_RECORD", MODE_PRIVATE);
		// 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
		isFirstIn = preferences.getBoolean("isFirstIn", true);

		// The delayed messages give the splash two seconds on screen. mHandler is null after
		// onDestroy, so nothing is scheduled then.
		if (!isFirstIn && mHandler != null) {
			// 延时进入主页
			mHandler.sendEmptyMessageDelayed(1000, 2000);
			// Login starts here, before the delay, and goLogin repeats it when message 1000 fires.
			userId = StoreUtils.getProperty(SplashActivity.this, "KEY_REG_NUMBER");
			if (!TextUtils.isEmpty(userId)) {
				LogUtil.e("login111", "11111111111"+userId);
				LoginTask loginTask = new LoginTask(SplashActivity.this, "1", userId);
				loginTask.login();
			}
		} else if (mHandler != null) {
			// 延时进入引导页
			mHandler.sendEmptyMessageDelayed(1001, 2000);
		}
	}

	/**
	 * 判断是否需要更新同步数据
	 */
	private void isUpdateSql() {
		// Fetches again when nothing is stored or the server value differs. schoolDateVersion
		// stays "" until a successful version reply arrives.
		if (spSchoolDateVersion.equals("") || !schoolDateVersion.equals(spSchoolDateVersion)) {
			Utils.getDataFromService(this);
		}
	}

	// Runs when message 1000 fires: it logs in with the stored user id, logs in to chat only when
	// a signature is stored, then goes home.
	private void goLogin() {
		userId = StoreUtils.getProperty(SplashActivity.this, "KEY_REG_NUMBER");
		if (!TextUtils.isEmpty(userId)) {
			LogUtil.e("login111", "11111111111"+userId);
			LoginTask loginTask = new LoginTask(SplashActivity.this, "1", userId);
			loginTask.login();
		}

		//登陆腾讯聊天
		String userCount = StoreUtils.getProperty(SplashActivity.this,"userCount");
		String userSin = StoreUtils.getProperty(SplashActivity.this,"userSin");
		if(!TextUtils.isEmpty(userSin)){
			TIMUtils.loginQQim(userCount,userSin);
		}

		navToHome();
	}

	// The guide opens first and the ad screen after it, so the ad sits on top; finish then removes
	// the splash from the back stack.
	private void goGuide() {
		Intent guideIntent = new Intent(SplashActivity.this,
				GuideActivity.class);
		startActivity(guideIntent);
		gotoAd();
		finish();
	}

	// Opens the ad only when a downloaded image path is stored. init leaves that path in place
	// only when startUpAdBean is non-null, which this method reads.
	private void gotoAd() {
		String splashAdLink = StoreUtils.getProperty(SplashActivity.this, "splashAdLink");
		String splashAdurl = StoreUtils.getProperty(SplashActivity.this, "splashAdurl");
		Log.e("dddddd","//dsdfdsf"+splashAdLink+"///"+splashAdurl);
		if(splashAdurl!=null&&!splashAdurl.equals("")){
			startActivity(new Intent(SplashActivity.this, AdClickActivity.class).putExtra("splashAdLink", splashAdLink).putExtra("splashAdurl", splashAdurl).putExtra("publicType",startUpAdBean.getPublicityType()));
		}
	}

	private void navToHome() {

		// Creates these two singletons before the home screen starts.
		PushUtil.getInstance();
		MessageEvent.getInstance();

		Intent homeIntent = new Intent(SplashActivity.this, MainUI.class);
		startActivity(homeIntent);
		gotoAd();
		finish();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	/**
	 * 展示弹框
	 */
	private void showDialog() {
		// Optional update dialog: the close icon continues with init, and OK starts the download.
		exitDialog = new Dialog(this, R.style.dlg_priority);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_home_updatehint_layout, null);
		exitDialog.setContentView(view);
		exitDialog.setCancelable(false);
		WindowManager.LayoutParams attributes = exitDialog.getWindow().getAttributes();
		// A negative y moves the dialog up from the centre of the window.
		attributes.y = -150 ;//设置Dialog的纵向偏移
		//将属性设置给窗体
		exitDialog.getWindow().setAttributes(attributes);
		ImageView iv_exit = (ImageView) view.findViewById(R.id.iv_exit);
		TextView tv_version = (TextView) view.findViewById(R.id.tv_version);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
		tv_version.setText(versionNumber);
		tv_content.setText(adviceMsg);
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.iv_exit:
						if (null != exitDialog) {
							exitDialog.dismiss();
							init();
						}
						break;
					case R.id.tv_ok:
						if (null != exitDialog) {
							exitDialog.dismiss();
						}
						download();
						break;

				}
			}
		};
		iv_exit.setOnClickListener(listener);
		tv_ok.setOnClickListener(listener);
		exitDialog.show();
	}
	/**
	 * 展示弹框(强制更新或通知)
	 */
	private void showDialog_tow(final int num) {
		// Dialog with no way to skip: the close icon is hidden and disabled, and the dialog is not
		// cancelable, so only OK leads on.
		exitDialog = new Dialog(this, R.style.dlg_priority);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_home_updatehint_layout, null);
		exitDialog.setContentView(view);
		exitDialog.setCancelable(false);
		WindowManager.LayoutParams attributes = exitDialog.getWindow().getAttributes();
		attributes.y = -180 ;//设置Dialog的纵向偏移
		//将属性设置给窗体
		exitDialog.getWindow().setAttributes(attributes);
		ImageView iv_exit = (ImageView) view.findViewById(R.id.iv_exit);
		TextView tv_version = (TextView) view.findViewById(R.id.tv_version);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
		iv_exit.setEnabled(false);
		iv_exit.setVisibility(View.INVISIBLE);
		tv_version.setText(versionNumber);
		// num 1 shows the notice text and OK continues with init; num 0 shows the update advice
		// and OK starts the download.
		if(num==1){
			tv_content.setText(noticeContent);
		}else{
			tv_content.setText(adviceMsg);
		}
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.iv_exit:
						if (null != exitDialog) {
							exitDialog.dismiss();
							init();
						}
						break;
					case R.id.tv_ok:
						// Skips the action when the activity is already finishing.
						if(null != SplashActivity.this && !SplashActivity.this.isFinishing()) {
							if (null != exitDialog) {
								exitDialog.dismiss();
							}
							if(num==1){
								init();
							}else{
								download();
							}
						}
						break;

				}
			}
		};
		iv_exit.setOnClickListener(listener);
		tv_ok.setOnClickListener(listener);
		exitDialog.show();
	}

	/**
	 * 下载apk
	 */
	protected void download() {
		// The progress text stays visible from here until the activity finishes.
		tv_splash_plan.setVisibility(View.VISIBLE);
		RetrofitClientDown.getInstance(new DownloadProgressListener() {

			@Override
			public void update(final long bytesRead, final long contentLength, final boolean done) {
				// Progress goes through mHandler as a CHANGE_UI message, which updates the
				// TextView on the handler's thread.
				Message message = new Message();
				Bundle b = new Bundle();
				message.what = CHANGE_UI;
				b.putLong("bytesRead", bytesRead);
				b.putLong("contentLength", contentLength);
				message.setData(b);
				if (mHandler != null)
					mHandler.sendMessage(message);
			}

			@Override
			public void onFail(String errorInfo) {
				// A failed download falls back to the normal launch path after a toast.
				init();
				AbDialogUtil.addToastView(getApplicationContext(), "下载失败了", Toast.LENGTH_SHORT);
			}

			@Override
			public void onSuccess() {
				AbDialogUtil.addToastView(getApplicationContext(), "下载成功", Toast.LENGTH_SHORT);
				installApk();
			}


		}).download(downloadUrl, Environment
				.getExternalStorageDirectory().getAbsolutePath() + "/zalletra.apk");

	}

	/**
	 * 安装apk
	 */
	protected void installApk() {
		// Installs only a file that is the same package with the same signer; otherwise it deletes
		// the file and continues with init.
		try {
			Log.e("uri7.0","<<<11");
			Intent intent = new Intent();
			// 执行动作
			intent.setAction(Intent.ACTION_VIEW);
			// 类别
			intent.addCategory("android.intent.category.DEFAULT");
			File currentFile  =  new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/zalletra.apk");
			if (!hasSameSignerAsThisApp(currentFile)) {
				currentFile.delete();
				AbDialogUtil.addToastView(getApplicationContext(), "下载失败了", Toast.LENGTH_SHORT);
				init();
				return;
			}
			Uri uri;
			// From Android N a file Uri cannot be handed to another app, so a FileProvider content
			// Uri is used and read permission is granted.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				uri = FileProvider.getUriForFile(this,"com.zalletra.main.fileProvider", currentFile);
			} else {
				uri = Uri.fromFile(currentFile);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				Log.e("uri7.0","<<<33");
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//加上这句，否则安装不了
			}
			intent.setDataAndType(uri,
					"application/vnd.android.package-archive");
			// Request code 0; the installer's result arrives in onActivityResult.
			startActivityForResult(intent, 0);
		} catch (Exception e) {
			Log.e("uri7.0","<<<22/"+e.toString());
			e.printStackTrace();
		}
	}

	// Returns false when the archive cannot be parsed, has another package name or no signatures,
	// or when this app cannot be found. Otherwise both signature arrays must match element by
	// element in the same order.
	private boolean hasSameSignerAsThisApp(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || !getPackageName().equals(archive.packageName)
				|| archive.signatures == null || archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 安装后
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as leaving the installer, brings back the dialog without a close
		// icon.
		if (resultCode == RESULT_OK) {
			// A successful install continues the launch path.
			init();
		}else{
			showDialog_tow(0);
		}
	}

	/**
	 * 检查是否有新版本
	 */
	private void update() {
		// 开始记录请求时间
		final long startTime = System.currentTimeMillis();
		Observable<UpdateVersionBean> observable;
		if(Utils.isPad(this)){
			// Tablets ask with the platform value "android_pad" and phones with "android", each
			// sending the installed version name.
			observable = ((RetrofitClient.getInstance(this, 3)).getApiService()).getAppVersion("android_pad", getVersionName());
		}else{
			observable = ((RetrofitClient.getInstance(this, 3)).getApiService()).getAppVersion("android", getVersionName());
		}
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<UpdateVersionBean>() {
					@Override
					public void onSuccess(UpdateVersionBean updateVersionBean) {
						// Only return code "0" is treated as success; any other code or a null
						// reply becomes MSG_SERVER_ERROR.
						if (null != updateVersionBean && "0".equals(updateVersionBean.getReturnCode())) {
								UpdateVersionBean.DataBean dataBean = updateVersionBean.getData();
								startUpAdBean = dataBean.getStartUpAd();
								versionNumber = dataBean.getMaxNewVersion();
								LogUtil.e("fefe",versionNumber+"===="+getVersionName());
								downloadUrl = dataBean.getNewVersionDownloadUrl();
								releaseDate = dataBean.getReleaseDate();
								isForce = dataBean.getIsForce();
								// isLive takes the same isForce value and is stored under
								// "isLive".
								isLive = dataBean.getIsForce();
								adviceMsg = dataBean.getAdviceMsg();
								isNotice = dataBean.getIsNotice();
								noticeContent = dataBean.getNoticeContent();
								isShowRead = dataBean.getIsShowRead();
								schoolDateVersion = dataBean.getSchoolDateVersion();
								StoreUtils.setProperty(SplashActivity.this, "isLive",isLive+"");
								StoreUtils.setProperty(SplashActivity.this, "isShowReadYueli",isShowRead+"");
								StoreUtils.setProperty(SplashActivity.this, "downloadUrl",downloadUrl+"");
								StoreUtils.setProperty(SplashActivity.this, "ssrUrlList",dataBean.getSsrUrlList()+"");
								LogUtil.e("downloadUrl",downloadUrl+"/"+adviceMsg);
								// A notice takes priority over the version check, so when isNotice
								// is "1" no update is offered on this launch.
								if (isNotice.equals("1")) {
									message.what = MSG_ERROR_NOTICE;
									doFailly(startTime);
								} else {
									// Versions compare part by part as numbers, split at the dots.
									if (compareVersions(versionNumber, getVersionName()) > 0) {
										if (isForce.equals("2")) {
											message.what = MSG_UPDATE_ENTERHOME;
										} else {
											message.what = MSG_UPDATE_DIALOG;
										}
									} else {
										init();
									}
									// 请求服务器时间结束
									doFailly(startTime);
								}
						} else {
							message.what = MSG_SERVER_ERROR;
							doFailly(startTime);
						}
					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable e) {
						LogUtil.e("ssssssss",e+"");
						message.what = MSG_SERVER_ERROR;
						doFailly(startTime);
					}

					@Override
					public void onFinish() {
					}

					@Override
					public void onStart(Disposable d) {
						// Registers the subscription so onDestroy can cancel a request still in
						// flight.
						disposable.add(d);
					}
		});
	}

	// A single message instance shared by all update outcomes; each branch sets what before
	// doFailly sends it.
	Message message = Message.obtain();

	// Holds the splash for at least one second from the request start. A reply after 300 ms sleeps
	// the calling thread 700 ms; one after 1200 ms sends at once.
	private void doFailly(final long R_startTime) {
		final long endTime = System.currentTimeMillis();
		// 用时
		final long dTime = endTime - R_startTime;
		// 如果用时不足一定时长
		if (dTime < 1000) {
			// 强制sleep一段时间
			SystemClock.sleep(1000 - dTime);
		}
		// 发送信号
		if (mHandler != null)
			mHandler.sendMessage(message);
	}

	// The link is stored at once, but the image path only after the download succeeds, so a failed
	// download leaves the previous path or an empty one.
	private void downLoadAd(){
		if(startUpAdBean.getPublicityUrl()!=null&&!startUpAdBean.getPublicityUrl().equals("")){
			String ada = startUpAdBean.getPublicityUrl();
			String link = startUpAdBean.getPublicityLink();
			StoreUtils.setProperty(this, "splashAdLink", link);
			RetrofitClientDown.getInstance(new DownloadProgressListener() {
				@Override
				public void update(long bytesRead, long contentLength, boolean done) {

				}

				@Override
				public void onFail(String errorInfo) {
				}

				@Override
				public void onSuccess() {
					StoreUtils.setProperty(getApplicationContext(), "splashAdurl", Environment
							.getExternalStorageDirectory() + "/"+ "ad.jpg");
				}
			}).download(ada, Environment
					.getExternalStorageDirectory() + "/"+ "ad.jpg");

		}else{
			StoreUtils.setProperty(this, "splashAdLink", "");
			StoreUtils.setProperty(this, "splashAdurl", "");
		}
	}

	// Routes every outcome code: update codes open dialogs, all error codes fall back to init,
	// 1000 goes home and 1001 opens the guide.
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_UPDATE_DIALOG:
					showDialog();
					break;
				case MSG_UPDATE_ENTERHOME:
					showDialog_tow(0);
					break;
				// 进入主页
				case 1000:
					goLogin();
					break;
				case MSG_IO_ERROR:
					init();
					break;
				case MSG_URL_ERROR:
					init();
					break;
				case MSG_SERVER_ERROR:
					init();
					break;
				case MSG_JSON_ERROR:
					init();
					break;
				case MSG_ERROR_NOTICE:
					showDialog_tow(1);
					break;
				case CHANGE_UI:
					// Sizes are shown in whole kilobytes by integer division, so 1,536,000 bytes
					// reads as 1500 KB.
					Bundle data = msg.getData();
					long bytesRead = data.getLong("bytesRead");
					long contentLength = data.getLong("contentLength");
					tv_splash_plan.setVisibility(View.VISIBLE);
					tv_splash_plan.setText(bytesRead / 1024 + " KB /" + contentLength / 1024 + " KB" + "  正在下载新版本");
					break;
				// 进入引导页
				case 1001:
					goGuide();
					break;
			}
		}
	};



	// Compares dotted versions part by part as numbers; a missing part counts as 0.
	static int compareVersions(String a, String b) {
		// The dots are escaped because split takes a regular expression.
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		// Runs to the longer length, so "2.0" and "2" compare equal because the missing part
		// counts as "0".
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			String sa = i < pa.length ? pa[i].trim() : "0";
			String sb = i < pb.length ? pb[i].trim() : "0";
			int c;
			try {
				c = Long.compare(Long.parseLong(sa), Long.parseLong(sb));
			} catch (NumberFormatException e) {
				// A part that is not a number, such as "0b", is compared as text with the matching
				// part.
				c = sa.compareTo(sb);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}

	/**
	 * 获取当前应用的版本名，获取失败时返回null
	 */
	public String getVersionName() {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// Stays null when the package lookup fails.
		String version = null;
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(),0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing pending messages cancels the delayed route to home or guide, and every sender
		// checks for the null afterwards.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		if (disposable != null) disposable.clear();
	}

	@Override
	public void finish() {
		super.finish();
		// Every finish, including the early one in onCreate, closes with a fade-out animation.
		overridePendingTransition(R.anim.fade_out,R.anim.fade_out);
	}

	private void setCalendar() {
		// Deletes the calendar events, then adds one event for each day that betweenDays returns,
		// all in the background step. Calendar months here are zero-based.
		new MyAsyncTask() {

			@Override
			public void preTask() {
			}

			@Override
			public void doInBack() {
				CalendarUtils.deleteCalendarEvent(SplashActivity.this);
				List<Long> longs = CalendarUtils.betweenDays(System.currentTimeMillis());
				for (Long aLong : longs) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(aLong);
					LogUtil.e("ddddddddd",calendar.get(Calendar.YEAR)+"//"+calendar.get(Calendar.MONTH)+"//"+calendar.get(Calendar.DAY_OF_MONTH));
					CalendarUtils.addCalendarEvent(SplashActivity.this,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
				}

			}

			@Override
			public void postTask() {

			}
		}.execute();
	}
}
