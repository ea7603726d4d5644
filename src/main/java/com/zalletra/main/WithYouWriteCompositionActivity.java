/*
 * About-us screen: shows the installed version, and its rows check for updates, open the store
 * page, call customer service or open the agreement screen. An update check asks the server for
 * the newest version with a pad or phone platform tag, compares it with the installed versionName
 * and posts the outcome to mHandler. The handler then shows an upgrade dialog, an up-to-date toast
 * or a failure toast. Accepting the upgrade downloads the APK to external storage, reports
 * progress through CHANGE_UI messages, and on success checks the file's package name and
 * signatures against the installed app before starting the installer. mHandler is cleared in
 * onDestroy, so every sender checks it for null first.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.UpdateVersionBean;
import com.zalletra.net.download.DownloadProgressListener;
import com.zalletra.net.download.RetrofitClientDown;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class WithYouWriteCompositionActivity extends BaseActivity {


    /**
     * Values for Message.what sent to mHandler; handleMessage acts on MSG_UPDATE_DIALOG,
     * MSG_UPDATE_ENTERHOME, MSG_SERVER_ERROR and CHANGE_UI.
     */
    protected static final int MSG_UPDATE_DIALOG = 1;
    protected static final int MSG_UPDATE_ENTERHOME = 2;
    protected static final int MSG_SERVER_ERROR = 3;
    protected static final int MSG_URL_ERROR = 4;
    protected static final int MSG_IO_ERROR = 5;
    protected static final int MSG_JSON_ERROR = 6;
    protected static final int CHANGE_UI = 8;
    private ImageButton main_top_left;
    private TextView main_top_title;
    private String url = "market://details?id=com.zalletra.main\n";
    private TextView tv_author;
    private RelativeLayout rl_layout;
    private RelativeLayout rl_layout_one;
    private RelativeLayout rl_layout_san;
    private RelativeLayout rl_layout_si;
    private TextView tv_splash_plan;
    private RelativeLayout rl_layout_tow;
    /**
     * versionNumber and downloadUrl are filled by a successful check in update; download reads
     * downloadUrl, so it is only meaningful after such a check.
     */
    private String versionNumber;
    private String downloadUrl;
    /**
     * exitDialog holds the upgrade prompt and exitDialog1 the call prompt; each show call builds a
     * new dialog and replaces the field.
     */
    private Dialog exitDialog;
    private Dialog exitDialog1;
    private TextView tv_banben;

    @Override
    protected int getContentViewResId() {
        return R.layout.wywcactivity_one;
    }

    @Override
    protected void bindViews() {

        tv_splash_plan = (TextView) findViewById(R.id.tv_splash_plan);
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        tv_author = (TextView) findViewById(R.id.tv_author);
        tv_banben = (TextView) findViewById(R.id.tv_banben);
        rl_layout = (RelativeLayout) findViewById(R.id.rl_layout);
        rl_layout_san = (RelativeLayout) findViewById(R.id.rl_layout_san);
        rl_layout_si = (RelativeLayout) findViewById(R.id.rl_layout_si);
        rl_layout_one = (RelativeLayout) findViewById(R.id.rl_layout_one);
        rl_layout_tow = (RelativeLayout) findViewById(R.id.rl_layout_tow);


    }

    @Override
    protected void initViews() {
        main_top_title.setText("关于我们");
        // getVersion returns null on any exception, in which case both labels read "当前版本vnull".
        tv_author.setText("当前版本v" + getVersion());
        tv_banben.setText("当前版本v" + getVersion());
    }

    @Override
    protected void initListeners() {
        // The back button and all five rows go to onClick below, which dispatches on the view id.
        main_top_left.setOnClickListener(this);
        rl_layout.setOnClickListener(this);
        rl_layout_san.setOnClickListener(this);
        rl_layout_si.setOnClickListener(this);
        rl_layout_one.setOnClickListener(this);
        rl_layout_tow.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.rl_layout:// 检测更新
                // Tracked rows log a statistics event with count 1 before acting.
                StatService.onEvent(context, "about_us_checkupdate", "关于我们中检测版本更新", 1);
                update();
                break;
            case R.id.rl_layout_one:// 给个好评
                StatService.onEvent(context, "about_us_good", "关于我们中给个好评", 1);
                Uri uri = Uri.parse("market://details?id=com.zalletra.main");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                break;
            case R.id.rl_layout_tow:// 联系客服

                showPhoneDialog();

                break;
            case R.id.rl_layout_san:
                Utils.callPhone(context);

                break;
            case R.id.rl_layout_si://协议
                startActivity(new Intent(this, LawActivity.class));
                break;

        }
    }

    /**
     * Returns versionName, or null after printing any exception; getVersionName below does the
     * same but catches only NameNotFoundException.
     */
    public String getVersion() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packInfo.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //页面跳转 访问的时间
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //页面 跳出的时间
        StatService.onPause(this);
    }

    /**
     * 下载新版本
     */
    protected void download() {
        // The label is shown at once so progress has somewhere to appear before the first
        // callback.
        tv_splash_plan.setVisibility(View.VISIBLE);
        // Unbinding the row stops a second download from starting; onFail binds it again so the
        // user can retry, while onSuccess leaves it unbound.
        rl_layout.setOnClickListener(null);//下载期间不能再次点击检测更新
        RetrofitClientDown.getInstance(new DownloadProgressListener() {
            @Override
            public void update( long bytesRead, long contentLength, boolean done) {
                LogUtil.e("dddddddddddd", bytesRead + "//" + contentLength);
                rl_layout.setOnClickListener(null);
                // A new Message is built for each progress call because a sent Message cannot be
                // reused; the byte counts travel in its Bundle.
                Message msg = new Message();
                Bundle b = new Bundle();
                //返回主线程更新界面
                msg.what = CHANGE_UI;
                b.putLong("bytesRead", bytesRead);
                b.putLong("contentLength", contentLength);
                msg.setData(b);
                if (mHandler != null) {
                    mHandler.sendMessage(msg);
                }

            }

            @Override
            public void onFail(String errorInfo) {
                rl_layout.setOnClickListener(WithYouWriteCompositionActivity.this);
                showToast("下载失败了");
                LogUtil.e("arg0", errorInfo);
            }

            @Override
            public void onSuccess() {
                showToast("下载成功");
                // installApk checks the file before launching the installer.
                installApk();
            }


        }).download(downloadUrl, Environment.getExternalStorageDirectory().getAbsolutePath() + "/zalletra.apk");


    }


    /**
     * 安装新软件
     */
    protected void installApk() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        String name = Environment.getExternalStorageDirectory().getAbsolutePath();
        File apkFile = new File(name + "/zalletra.apk");
        // A file that fails the check is deleted, so a later download starts from nothing.
        if (!isSignedLikeInstalledApp(apkFile)) {
            showToast("安装包校验失败");
            apkFile.delete();
            return;
        }
        Uri u = Uri.fromFile(apkFile);// 指定要安装的文件位置
        intent.setDataAndType(u, "application/vnd.android.package-archive");
        // Request code 0; onActivityResult adds nothing beyond the base class.
        startActivityForResult(intent, 0); // 执行动作
    }

    /**
     * True only when the archive parses, has signatures, carries this app's package name and has
     * the same signature set as the installed app. Sets are compared, so order is ignored: archive
     * {A,B} against installed {B,A} passes, {A} against {A,B} fails. Any exception gives false.
     */
    private boolean isSignedLikeInstalledApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            // getPackageArchiveInfo returns null for a missing or unparsable file, which the first
            // check turns into false.
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void showPhoneDialog() {
        exitDialog1 = new Dialog(this, R.style.dlg_priority);
        View v = LayoutInflater.from(this).inflate(R.layout.exit_layout_phone, null);
        exitDialog1.setContentView(v);
        // Not cancelable, so only the two buttons act; cancel dismisses, call does not.
        exitDialog1.setCancelable(false);
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        btn_cancel.setText("取消");
        Button btn_login = (Button) v.findViewById(R.id.btn_login);
        btn_login.setText("呼叫");
        TextView text = (TextView) v.findViewById(R.id.text);
        text.setText("400-000-0000");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (exitDialog1 != null) {
                            exitDialog1.dismiss();
                        }
                        break;
                    case R.id.btn_login:
                        if (exitDialog1 != null) {
                            // ACTION_CALL dials directly; if the system refuses, the exception is
                            // only printed and the dialog stays open.
                            try {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + "400-000-0000");
                                intent.setData(data);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        break;
                }
            }
        };
        btn_cancel.setOnClickListener(clickListener);
        btn_login.setOnClickListener(clickListener);
        exitDialog1.show();
    }

    private void showDialog() {
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View v = LayoutInflater.from(this).inflate(R.layout.exit_layout, null);
        exitDialog.setContentView(v);
        // Not cancelable; "是" dismisses and then starts download, "否" only dismisses.
        exitDialog.setCancelable(false);
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        btn_cancel.setText("否");
        Button btn_login = (Button) v.findViewById(R.id.btn_login);
        btn_login.setText("是");
        TextView text = (TextView) v.findViewById(R.id.text);
        text.setText("是否升级新版本!");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                    case R.id.btn_login:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        download();
                        break;
                }
            }
        };
        btn_cancel.setOnClickListener(clickListener);
        btn_login.setOnClickListener(clickListener);
        exitDialog.show();
    }


    /**
     * 从服务器端获取版本号进行比较
     */
    private void update() {
        // One Message is obtained and given its what in whichever callback runs; it is sent at
        // most once from each path.
        final Message message = Message.obtain();
        Observable<UpdateVersionBean> observable = null;
        // Utils.isPad picks the platform tag "android_pad" or "android" sent with the local
        // version name.
        if (Utils.isPad(context)) {
            observable = RetrofitClient.getInstance(context).getApiService().getAppVersion("android_pad", getVersionName());
        } else {
            observable = RetrofitClient.getInstance(context).getApiService().getAppVersion("android", getVersionName());
        }
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // fields are written.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<UpdateVersionBean>() {
                    @Override
                    public void onSuccess(UpdateVersionBean updateVersionBean) {
                        // Return code "0" means success; a null bean or any other code is reported
                        // as a server error, the same as onFailure.
                        if (updateVersionBean != null && "0".equals(updateVersionBean.getReturnCode())) {
                            UpdateVersionBean.DataBean dataBean = updateVersionBean.getData();
                            versionNumber = dataBean.getMaxNewVersion();
                            // 获取服务器的版本号和本地的版本号比较
                            LogUtil.e("fefe", versionNumber + "====" + getVersionName());
                            downloadUrl = dataBean.getNewVersionDownloadUrl();
                            // Versions compare part by part as numbers, split at the dots.
                            if (SplashActivity.compareVersions(versionNumber, getVersionName()) > 0) {
                                //弹出更新对话框
                                message.what = MSG_UPDATE_DIALOG;
                            } else {
                                // 已是最新版本
                                message.what = MSG_UPDATE_ENTERHOME;
                            }
                            if (mHandler != null) {
                                mHandler.sendMessage(message);
                            }

                        } else {
                            message.what = MSG_SERVER_ERROR;
                            if (mHandler != null) {
                                mHandler.sendMessage(message);
                            }
                        }
                    }


                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        message.what = MSG_SERVER_ERROR;
                        if (mHandler != null) {
                            mHandler.sendMessage(message);
                        }

                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public String getVersionName() {

        PackageManager packageManager = getPackageManager();

        String versionName = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Handler：处理版本检测结果和下载进度
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_DIALOG:
                    showDialog();
                    break;
                case MSG_UPDATE_ENTERHOME:
                    showToast("当前版本已经是最新了");
                    break;
                case MSG_SERVER_ERROR:
                    showToast("检测更新失败");
                    break;
                case CHANGE_UI:
                    long bytesRead = msg.getData().getLong("bytesRead");
                    long contentLength = msg.getData().getLong("contentLength");
                    tv_splash_plan.setVisibility(View.VISIBLE);
                    // Integer division truncates to whole kilobytes: 1,536,000 read of 3,072,000
                    // shows "1500 KB /3000 KB", and under 1024 bytes shows 0.
                    tv_splash_plan.setText(bytesRead / 1024 + " KB /" + contentLength / 1024 + " KB  正在下载新版本");
                    break;
                default:
                    break;
            }

        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Queued messages are dropped, and the null field makes later download or check
            // callbacks skip sending through their null checks.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

}
