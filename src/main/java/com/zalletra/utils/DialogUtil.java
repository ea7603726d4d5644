/*
 * Shows a dialog with a message and exit and share buttons; share closes it and opens a one-key
 * share of the local file ad.jpg to QQ. The two share helpers take an image path or URL, and on a
 * completed share they report to one of three server endpoints. showShareImgPath always uses the
 * vip_course report, while showRcyShareImgUrl picks one by type "1", "2" or "3". Each report
 * encrypts memberId, moduleId and courseCardId, signs the ciphertext and sends it through
 * Retrofit. On success it posts a MessageEvent on EventBus and shows a toast.
 */
package com.zalletra.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DialogUtil {

    private Context mContext;
    private String mModuleId;
    private String memberId,token;
    private Dialog dialog = null;
    /**
     * Set only by the three-argument constructor. With the two-argument one, each report sends the
     * text "null" as courseCardId.
     */
    private String mCourseCardId;

    public DialogUtil(Context contextboj, String moduleId) {
        this.mContext = contextboj;
        this.mModuleId = moduleId;
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        // Read once from StoreUtils, so a later change to the stored number or token is not picked
        // up by this instance.
        token = StoreUtils.getProperty(mContext, "token");
    }
    public DialogUtil(Context contextboj, String moduleId,String courseCardId) {
        this.mContext = contextboj;
        this.mModuleId = moduleId;
        mCourseCardId = courseCardId;
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
    }



    /**
     * Any earlier dialog from this instance is cancelled first, so at most one is on screen per
     * DialogUtil.
     */
    public void showRCBookdeatilPlanFinish(String message) {
        if (dialog != null) {
            dialog.cancel();
            dialog  = null;
        }
        dialog = new Dialog(mContext, R.style.dlg_priority);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_finish_rcbook_plan_layout, null);
        dialog.setContentView(view);
        // Not cancelable, so the back key and outside taps do not close it; only the two buttons
        // do.
        dialog.setCancelable(false);
        TextView btnFooter = (TextView) view.findViewById(R.id.btn_exit);
        TextView btnHeader = (TextView) view.findViewById(R.id.btn_share);
        TextView textv = (TextView) view.findViewById(android.support.v4.R.id.text2);
        textv.setText(message);

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_exit:
                        if ( dialog != null ){
                            dialog.dismiss();
                        }
                        break;
                    case R.id.btn_share:
                        if ( dialog != null ){
                            dialog.dismiss();
                        }
                        // The path is the external storage root plus "/ad.jpg", an absolute path
                        // starting with "/". showShareImgPath therefore hands it to setImagePath
                        // as a local file.
                        showShareImgPath(ShareSDK.getPlatform(QQ.NAME).getName(),Environment.getExternalStorageDirectory()+"/ad.jpg", "", "", "");
                        break;

                }
            }
        };
        btnFooter.setOnClickListener(listener);
        btnHeader.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * 分享联网截图
     *
     * @param platform-微信，QQ等
     * @param imgUrl-图片的路径
     * @param urlA-文章连接地址，如果没有就传“”;
     * @param title-标题，如果没有就传“”;
     * @param text-文案，如果没有就传“”;
     */
    public void showShareImgPath(String platform, String imgUrl, String urlA, String title, String text) {
        // Null or empty arguments skip their setters. A completed share triggers the vip_course
        // report; error and cancel only toast.
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        Log.e("asdasd", "1111");
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (imgUrl != null && !"".equals(imgUrl)) {
            // A leading "/" marks a local file: "/x/ad.jpg" goes to setImagePath, while anything
            // else, such as a web address, goes to setImageUrl.
            if (imgUrl.startsWith("/")) {// 本地文件
                oks.setImagePath(imgUrl);
            } else {
                oks.setImageUrl(imgUrl);
            }
        }
        if (urlA != null && !"".equals(urlA)) {
            oks.setUrl(urlA);
        }
        if (title != null && !"".equals(title)) {
            oks.setTitle("" + title);
        }
        if (text != null && !"".equals(text)) {
            oks.setText("" + text);
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.e("dddddddd", platform.getName() + "//" + i);
				putShareToService();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtil.e("ddddddddd", i + "//" + throwable);
                // The throwable's text is appended to the toast, so the user sees the raw error
                // message.
                AbDialogUtil.addToastView(mContext, "打卡失败"+throwable, Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AbDialogUtil.addToastView(mContext, "取消打卡", Toast.LENGTH_SHORT);
            }
        });
        // 启动分享GUI
        oks.show(mContext);

    }
    /**
     * Unlike showShareImgPath, the image is always set as a URL. The extra type argument chooses
     * which server report follows a completed share.
     */
    public void showRcyShareImgUrl(String platform,String imgUrl, String urlA, String title, String text,String type){
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        Log.e("asdasd", "1111");
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (imgUrl != null && !"".equals(imgUrl)) {
            oks.setImageUrl(imgUrl);
        }
        if (urlA != null && !"".equals(urlA)) {
            oks.setUrl(urlA);
        }
        if (title != null && !"".equals(title)) {
            oks.setTitle("" + title);
        }
        if (text != null && !"".equals(text)) {
            oks.setText("" + text);
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtil.e("dddddddd", platform.getName() + "//" + i);
                // "1" uses the vip_course report, "2" the year_card report and "3" the
                // clock_year_card report. The constant-first equals is null-safe, so a null or
                // unknown type makes no report at all.
                if ("2".equals(type)) {
                    putRcyShareToService();
                }else if("3".equals(type)){
                    putRcyDKShareToService();
                }else if("1".equals(type)){
					putShareToService();
				}
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtil.e("ddddddddd", i + "//" + throwable);
                AbDialogUtil.addToastView(mContext, "打卡失败"+throwable, Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                AbDialogUtil.addToastView(mContext, "取消打卡", Toast.LENGTH_SHORT);
            }
        });
        // 启动分享GUI
        oks.show(mContext);
    }
    /**
     * Sends memberId, moduleId and courseCardId through vipShareMoudle. Appending "" makes any
     * null field the text "null" before encryption.
     */
    private void putShareToService() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        map.put("moduleId", mModuleId + "");
		map.put("courseCardId", mCourseCardId+"");
        String ensc = AESOperator.getInstance().enc(map);
        // The signature is the MD5 of the ciphertext followed by a fixed salt, in UTF-8; any
        // change to ensc changes sign.
        String sign = MD5Util.MD5Encode(ensc+"<SIGN_SALT>","UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/share_module.mo?params=" + ensc
                + "&sign=" +sign+ "&token=" + token;
        // The request runs on the io scheduler, and its callbacks come back on the main thread,
        // which the toast and the EventBus post rely on.
        RetrofitClient.getInstance(mContext).getApiService().vipShareMoudle(ensc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
						// Subscribers to the "RCBookShareDayUpdate" event learn that the share was
						// recorded.
						MessageEvent messageEvent = new MessageEvent("RCBookShareDayUpdate");
						EventBus.getDefault().post(messageEvent);
						AbDialogUtil.addToastView(mContext, "打卡成功", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Same payload and signing as putShareToService, but sent through saveShareCallback; success
     * posts "RcyShareSuccess".
     */
    private void putRcyShareToService() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        map.put("moduleId", mModuleId + "");
        map.put("courseCardId", mCourseCardId+"");
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc+"<SIGN_SALT>","UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v1/mobile/year_card/save_share_callback.mo?params=" + ensc
                + "&sign=" +sign+ "&token=" + token;
        RetrofitClient.getInstance(mContext).getApiService().saveShareCallback(ensc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        MessageEvent messageEvent = new MessageEvent("RcyShareSuccess");
                        EventBus.getDefault().post(messageEvent);

                        AbDialogUtil.addToastView(mContext, "打卡成功", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
					}

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Same payload again, sent through saveDKShareCallback. It posts the same "RcyShareSuccess"
     * event as the type "2" report, so subscribers cannot tell the two apart by the event.
     */
    private void putRcyDKShareToService() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId + "");
        map.put("moduleId", mModuleId + "");
        map.put("courseCardId", mCourseCardId+"");
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc+"<SIGN_SALT>","UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/clock_year_card/save_share_callback.mo?params=" + ensc
                + "&sign=" +sign+ "&token=" + token;
        RetrofitClient.getInstance(mContext).getApiService().saveDKShareCallback(ensc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // The event name matches putRcyShareToService on purpose of the shared
                        // handling, so one subscriber covers both year-card report types.
                        MessageEvent messageEvent = new MessageEvent("RcyShareSuccess");
                        EventBus.getDefault().post(messageEvent);

                        AbDialogUtil.addToastView(mContext, "打卡成功", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
					}

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private IsShareListener isShareListener;
    public interface IsShareListener {
        public void isShare(boolean isShare);
    }
    /**
     * Stores the callback; passing null clears it.
     */
    public void setIsShareListener(IsShareListener isShareListener){
        this.isShareListener = isShareListener;
    }
}
