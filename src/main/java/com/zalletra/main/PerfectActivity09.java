/*
 * Binds a Sina Weibo account to the current member. The activity is itself the ShareSDK listener.
 * authorize clears the stored Weibo account and requests the user profile. onComplete copies name,
 * id, gender and avatar into fields and calls login, which posts MSG_LOGIN through UIHandler to
 * handleMessage, where the fields are encrypted, signed and sent to the bind service. Error and
 * cancel callbacks post their own messages, which handleMessage turns into toasts. The profile
 * fields are the hand-off between callback and request, so they are set before login is called.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.mob.tools.utils.UIHandler;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 功能描述:第三方微博绑定
 */
public class PerfectActivity09 extends BaseActivity implements Handler.Callback,PlatformActionListener
{
     private TextView tv_tongbu,tv_back;
     private Button btn_sinaWeibo;
     protected ImageView img_sinaicon;
     /**
      * Message codes posted by the callbacks and dispatched by the switch in handleMessage.
      */
     private static final int MSG_USERID_FOUND = 1;
     private static final int MSG_LOGIN = 2;
     private static final int MSG_AUTH_CANCEL = 3;
     private static final int MSG_AUTH_ERROR= 4;
     private static final int MSG_AUTH_COMPLETE = 5;
     private String useName;//用户昵称
    private String useSex;//性别
    private String useHeadPic;//头像
    private String useId;//id
    private String memberId;
    private DialogProgressHelper dialogProgressHelper;

    @Override protected int getContentViewResId()
    {
        // memberId is read while the layout id is requested, so it is set before the bind request
        // sends it.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        return R.layout.perfect_activity09;
    }

    @Override protected void bindViews()
    {
        LinearLayout third_backgroud = (LinearLayout) findViewById(R.id.third_backgroud);
        // setBackground exists from JELLY_BEAN on; older devices use setBackgroundDrawable with
        // the same bitmap.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            third_backgroud.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_accredit)));
        } else {
            third_backgroud.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_accredit)));
        }
        tv_tongbu = (TextView)findViewById(R.id.tv_tongbu);
        tv_back = (TextView)findViewById(R.id.tv_back);
        btn_sinaWeibo = (Button)findViewById(R.id.btn_sinaWeibo);
        img_sinaicon = (ImageView)findViewById(R.id.img_sinaicon);
    }

    @Override protected void initViews()
    {
        tv_tongbu.setText(" 绑定你的微博账号,可以随时接收 “云舒写” 最新课程信息。");
        img_sinaicon.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_accredit_weibo));
    }

    @Override protected void initListeners()
    {
        btn_sinaWeibo.setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }

    @Override public void onClick(View v)
    {
        switch(v.getId()) {
            case R.id.btn_sinaWeibo:
                authorize(new SinaWeibo());
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    // 执行授权,获取用户信息
    private void authorize(Platform plat)
    {
        plat.removeAccount(true);
        // When the platform still reports a valid authorization with a non-empty user id, no
        // profile is requested. MSG_USERID_FOUND and MSG_LOGIN are posted straight away instead.
        if(plat.isAuthValid()) {
            String userId = plat.getDb().getUserId();
            if(!TextUtils.isEmpty(userId)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                login(plat.getName(), userId, null);
                return;
            }
        }
        // The listener is attached before showUser, so the result of the profile request reaches
        // onComplete, onError or onCancel of this activity.
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(true);

        //获取用户资料
        plat.showUser(null);
    }
    @Override public void onComplete(Platform platform, int action, HashMap<String, Object> res)
    {
        // The fields are filled for every completed action, but login is only posted for the
        // user-info action.
        useName = platform.getDb().getUserName();
        useId = platform.getDb().getUserId();

        // Only "f" gives "0"; "m", null or any other value gives "1".
        if("f".equals(platform.getDb().getUserGender())) {
            useSex = "0";
        } else {
            useSex = "1";
        }

        useHeadPic = platform.getDb().getUserIcon();
        if(action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            // login comes after the fields above are assigned because handleMessage reads them
            // when it builds the request.
            login(platform.getName(), platform.getDb().getUserId(), res);

        }
        LogUtil.e("sdclsdckl", res.toString());
        LogUtil.e("sdclsdckl------User Name ---------", useName);
        LogUtil.e("sdclsdckl------User ID ---------", useId);
        LogUtil.e("sdclsdckl------User Sex ---------", "" + useSex);
        LogUtil.e("sdclsdckl------User Icon ---------", useHeadPic);
    }
    @Override public void onError(Platform platform, int action, Throwable t)
    {
        // Errors and cancellations of other actions produce no message to the user.
        if(action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();
    }

    @Override public void onCancel(Platform platform, int action)
    {
        if(action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }
    private void login(String plat, String userId, HashMap<String, Object> userInfo)
    {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        // Only the platform name travels in msg.obj; the request is built from the activity's
        // fields.
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);

    }

    @Override public boolean handleMessage(Message msg)
    {
        switch(msg.what) {
            case MSG_USERID_FOUND: {
                showToast("用户信息已存在，正在跳转操作…");
            }
            break;
            case MSG_LOGIN: {
                // This payload carries spare "2" and, unlike the QQ screen, no unionId entry.
                HashMap<String,String> map = new HashMap<String,String>();
                map.put("openId",useId);
                map.put("nickName", useName);
                map.put("sex",useSex);
                map.put("spare","2");
                map.put("headPic",useHeadPic);
                map.put("memberId",memberId);
                // The map is encrypted into one params string, and sign is the MD5 of that
                // ciphertext plus a fixed salt; thirdTpbind receives both.
                String ensc = AESOperator.getInstance().enc(map);
                String sign = MD5Util.MD5Encode(ensc+"YOUR_SIGN_SALT","UTF-8");
               String url =  ServiceUtilsNew.SERVICE_ADDR+"v2/app/tp/TPbind.mo?params="+ensc+"&sign="+sign;
                LogUtil.e("dddddddddd", url);
                // The dialog is closed in both onSuccess and onFailure.
                dialogProgressHelper = AbDialogUtil.showProcessDialog(context,null);
                // The call runs on the io scheduler and its callbacks on the main thread, so
                // toasts and finish run on the UI thread.
                RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().thirdTpbind(ensc,sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseData>() {
                    @Override public void onSuccess(ResponseData responseData)
                    {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // Return code "0" stores the nickname and a "1" flag and returns the
                        // nickname under tpWbStatus1. Code "27" reports the account as already
                        // bound. Other codes show the server message and keep the screen open.
                        if(responseData.getReturnCode().equals("0")){
                            StoreUtils.setProperty(context, "tpWbStatus1",useName);
                            StoreUtils.setProperty(context, "tpWbStatus","1");
                            setResult(RESULT_OK, new Intent().putExtra("tpWbStatus1", useName));
                            showToast("绑定成功");
                            finish();
                        }else if("27".equals(responseData.getReturnCode()))
                        {
                            showToastLong("该第三方已存在");
                        } else
                        {
                            showToast(responseData.getReturnMsg());
                        }
                    }

                    @Override public void onFailure(ExceptionHandle.ResponeThrowable msg)
                    {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        showToast("绑定失败");
                    }

                    @Override public void onFinish()
                    {

                    }

                    @Override public void onStart(Disposable d)
                    {
                        // The subscription joins the inherited disposables collection.
                        disposables.add(d);
                    }
                });
            }
            break;
            case MSG_AUTH_CANCEL: {
                showToast(getResources().getString(R.string.auth_cancel));
                System.out.println("-------MSG_AUTH_CANCEL--------");
            }
            break;
            case MSG_AUTH_ERROR: {
                showToast(getResources().getString(R.string.auth_error));
                System.out.println("-------MSG_AUTH_ERROR--------");
            }
            break;
            case MSG_AUTH_COMPLETE: {
                System.out.println("--------MSG_AUTH_COMPLETE-------");
            }
            break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback, as
        // Handler.Callback defines.
        return false;
    }
}
