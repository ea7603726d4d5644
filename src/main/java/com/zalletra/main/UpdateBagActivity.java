/*
 * Offers an app update, downloads the package and hands it to the system installer. onCreate takes
 * the prompt text from the "msg" extra and the address from the stored "downloadUrl" property.
 * Pressing btn_login disables both buttons and calls download, whose listener posts progress to
 * mHandler and calls installApk on success. installApk first runs isSignedLikeThisApp on the file.
 * If the check fails, it deletes the file and re-enables the buttons; otherwise it opens the file
 * with an install intent and ends the process.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalletra.net.download.DownloadProgressListener;
import com.zalletra.net.download.RetrofitClientDown;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Asks whether to update, downloads the new APK to the external storage root as zalletra.apk, and
 * installs it only if its package name and signatures match this app.
 */
public class UpdateBagActivity extends Activity implements View.OnClickListener {

    /**
     * Message code for the progress updates that mHandler handles.
     */
    private static final int CHANGE_UI = 8;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_splash_plan)
    TextView tvSplashPlan;
    private String msg = "";
    private Unbinder mUnbinder;
    private String downurl = "";

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update views whatever thread the download listener reports from.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHANGE_UI:
                    long bytesRead = msg.getData().getLong("bytesRead");
                    long contentLength = msg.getData().getLong("contentLength");
                    // The null check covers progress messages that arrive after onDestroy has
                    // unbound the views.
                    if (tvSplashPlan != null) {
                        tvSplashPlan.setVisibility(View.VISIBLE);
                        // Sizes are integer-divided to KB, so 524288 of 2097152 bytes shows "512
                        // KB /2048 KB".
                        tvSplashPlan.setText(bytesRead / 1024 + " KB /" + contentLength / 1024 + " KB  正在下载新版本");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_bag);
        mUnbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
    }

    private void getIntentData() {
        msg = getIntent().getStringExtra("msg");
        downurl = StoreUtils.getProperty(this, "downloadUrl");
    }

    private void initData() {
        text.setText(msg);
        btnCancel.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_login:
                // Both buttons stay disabled while downloading so the user cannot start a second
                // download; onFail re-enables them for a retry.
                btnCancel.setEnabled(false);
                btnLogin.setEnabled(false);
                download();
                break;
            default:
                break;
        }
    }

    protected void download() {
        tvSplashPlan.setVisibility(View.VISIBLE);
        RetrofitClientDown.getInstance(new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                LogUtil.e("dddddddddddd", bytesRead + "//" + contentLength);
                // A new Message and Bundle carry the two counts on each callback, and
                // handleMessage reads them back by the same keys.
                Message msg = new Message();
                Bundle b = new Bundle();
                msg.what = CHANGE_UI;
                b.putLong("bytesRead", bytesRead);
                b.putLong("contentLength", contentLength);
                msg.setData(b);

                if (mHandler != null)
                    mHandler.sendMessage(msg);
            }

            @Override
            public void onFail(String errorInfo) {
                AbDialogUtil.addToastView(UpdateBagActivity.this.getApplicationContext(), "下载失败了", Toast.LENGTH_SHORT);
                LogUtil.e("arg0", errorInfo);
                if (btnCancel != null) btnCancel.setEnabled(true);
                if (btnLogin != null) btnLogin.setEnabled(true);
            }

            @Override
            public void onSuccess() {
                AbDialogUtil.addToastView(UpdateBagActivity.this.getApplicationContext(), "下载成功", Toast.LENGTH_SHORT);
                if (btnCancel != null) btnCancel.setEnabled(true);
                installApk();

            }
        }).download(downurl, Environment.getExternalStorageDirectory().getAbsolutePath() + "/zalletra.apk");
    }

    //安装应用
    protected void installApk() {
        try {
            Log.e("uri7.0", "<<<11");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Must name the same path that download writes to.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/zalletra.apk");
            // An APK with a different package name or signer is deleted and never handed to the
            // installer.
            if (!isSignedLikeThisApp(file)) {
                file.delete();
                AbDialogUtil.addToastView(UpdateBagActivity.this.getApplicationContext(), "下载失败了", Toast.LENGTH_SHORT);
                btnCancel.setEnabled(true);
                btnLogin.setEnabled(true);
                return;
            }
            Uri uri = null;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "com.zalletra.main.fileProvider", file);//这里需要与AndroidManifest.xml中的一致
            } else {
                uri = Uri.fromFile(file);
            }
            // The read grant lets the installer open the content Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.e("uri7.0", "<<<33");
                // 给目标应用一个临时授权
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivityForResult(intent, 0);
            // The app's process is ended right after the installer is launched.
            Process.killProcess(Process.myPid());
        } catch (Exception e) {
            Log.e("uri7.0", "<<<22/" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the archive parses, names this app's package, and carries the same
     * signatures in the same order as the installed app. A parse failure or a missing own package
     * gives false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opens SplashActivity whenever a result arrives, whatever the resultCode.
        startActivity(new Intent(this, SplashActivity.class));
    }

}
