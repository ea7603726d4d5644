/*
 * Shows an achievement certificate image loaded from the server, and lets the user save it to the
 * gallery, share it, or request it again under a changed name. getIntentDate reads the achievement
 * id. getDateForService and setChangeName both call getDataFromService, which encrypts and signs
 * the request and handles the response on the main thread. A returnCode of "0" with an image URL
 * tells the host to hide the name dialog. An empty URL or a returnCode of "410" asks the host to
 * show it. A download runs in MyAsyncTask and passes the bitmap to handler, which saves it; the
 * host must implement ShowchangeNameDialogInterface.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.AchievementChangeNameBean;
import com.zalletra.controller.UApplications;
import com.zalletra.lib.photoview.PhotoView;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MyAchievementFragment extends BaseFragment {

    private String regNumber;
    private Context context;

    /**
     * The message code that handler checks for; the download task sends it with a bitmap on
     * success, or with no object when the URL has no http scheme.
     */
    private static final int DOWNLOAD_RESULT = 0;
    private ShowchangeNameDialogInterface showchangeNameDialogInterface;
    private String aid;
    private String changeName;
    private String imgUrl;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast fails with ClassCastException unless the host activity implements
        // ShowchangeNameDialogInterface.
        showchangeNameDialogInterface=(ShowchangeNameDialogInterface) activity;


    }

    public interface ShowchangeNameDialogInterface {
        void showchangeNameDialog(boolean isChange);
    }

    @BindView(R.id.imgView)
    PhotoView imgView;
    @BindView(R.id.linear_download)
    RelativeLayout linearDownload;
    @BindView(R.id.linear_share)
    RelativeLayout linearShare;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        context = getActivity();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        Bundle bundle = getArguments();
        aid = bundle.getString("achievementMemberId");
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_achievement_detail_layout, container, false);

    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFromService();


    }

    /**
     * Both buttons use imgUrl from the last successful response. Before one arrives, imgUrl is
     * null: download returns at once, and share receives the string "null".
     */
    @OnClick({R.id.linear_download, R.id.linear_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_download:
                downLoadImg(imgUrl);
                break;
            case R.id.linear_share:
                ShareUtils.shareImage(context, "" + imgUrl);
                break;
        }
    }

    /**
     * The stored name is reused by every later fetch, and after the new image loads it is saved as
     * the "user" property.
     */
    public void setChangeName(String changeName) {
        this.changeName = changeName;

        getDataFromService();

    }


    private void getDataFromService() {

        HashMap<String, String> _map = new HashMap<>();
        // String concatenation turns a null aid into the text "null" rather than dropping the key.
        _map.put("aid", "" + aid);
        // The server always gets a trueName key; an empty value means no rename was requested.
        if (changeName != null && !"".equals(changeName)) {
            _map.put("trueName", "" + changeName);
        } else {
            _map.put("trueName", "");

        }


        AESOperator mAesOperator = AESOperator.getInstance();
        // The whole map is encrypted into one string, and the signature is the MD5 of that string
        // plus a fixed suffix, so both must be built from the same ensc.
        String ensc = mAesOperator.enc(_map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can update views and show dialogs.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService()
                .achievementDetail(ensc, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<AchievementChangeNameBean>() {
                    @Override
                    public void onSuccess(AchievementChangeNameBean bean) {
                        dismissProgressDialog();
                        // Return codes other than "0" and "410" leave the screen and the dialog
                        // state as they are.
                        if (bean != null) {
                            if ("0".equals(bean.getReturnCode())) {
                                if (bean.getData() != null) {
                                    imgUrl = bean.getData().getUrl();
                                    if (imgUrl != null && !imgUrl.equals("")) {
                                        showchangeNameDialogInterface.showchangeNameDialog(false);

                                    } else {
                                        showchangeNameDialogInterface.showchangeNameDialog(true);

                                    }

                                    ImageLoader.getInstance().displayImage(imgUrl, imgView, UApplications.imageOptions, new ImageLoadingListener() {
                                        @Override
                                        public void onLoadingStarted(String imageUri, View view) {
                                            // The progress dialog is shown again for the image
                                            // load itself, after the request callbacks have closed
                                            // it.
                                            showProgressDialog();
                                        }

                                        @Override
                                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        }

                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                            dismissProgressDialog();
                                            // The new name is stored and confirmed only once the
                                            // image rendered with it has loaded, not when the
                                            // request succeeds.
                                            if (changeName != null && !"".equals(changeName)) {
                                                StoreUtils.setProperty(context, "user", changeName);
                                                showToast("名字修改成功");

                                            }
                                        }

                                        @Override
                                        public void onLoadingCancelled(String imageUri, View view) {
                                        }
                                    });
                                }



                            } else if ("410".equals(bean.getReturnCode())) {
                                showchangeNameDialogInterface.showchangeNameDialog(true);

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
                        // Adding the subscription to disposables lets the base fragment dispose it
                        // along with its other requests.
                        disposables.add(d);
                        showProgressDialog();
                    }
                });


    }


    /**
     * A Handler created with no argument binds to the looper of the thread that builds the
     * fragment, so saving and toasts run there rather than on the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DOWNLOAD_RESULT) {
                // A null object covers both a download that returned no bitmap and a URL without
                // an http scheme, which arrives as an empty message.
                if (msg.obj == null) {
                    dismissProgressDialog();
                    showToast("下载失败，请重试");
                    return;
                }
                FileUtil.saveBitmap(MyAchievementFragment.this.context, (Bitmap) msg.obj);
                dismissProgressDialog();
                showToast("已保存本地图库");


            }
        }
    };


    private void downLoadImg(final String imageUrl) {
        // With no URL there is nothing to fetch, so no task starts and no dialog is shown.
        if (imageUrl == null || "".equals(imageUrl)) {
            return;

        }

        new MyAsyncTask() {
            @Override
            public void preTask() {
                showProgressDialog();
            }

            @Override
            public void doInBack() {

                if (imageUrl == null || "".equals(imageUrl)) {
                    return;
                }
                // Only strings containing an http or https scheme are downloaded. Example:
                // "img/a.png" skips the download and sends an empty DOWNLOAD_RESULT, which shows
                // the failure toast.
                if (imageUrl.contains("https://") || imageUrl.contains("http://")) {
                    String imgUrl = imageUrl;
                    try {
                        Bitmap bitmap = FileUtil.downloadBitmap(imgUrl); // 生成位图
                        // 发送消息，通知handler图片下载完毕并保存
                        Message msg = new Message();
                        msg.what = DOWNLOAD_RESULT;
                        LogUtil.e("sdadad", imgUrl);
                        msg.obj = bitmap;
                        // The message is queued to handler, which saves the bitmap and closes the
                        // dialog opened in preTask.
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("sdadad  error", e.toString());

                        dismissProgressDialog();
                        showToast("下载失败，请重试");
                    }
                } else if (handler != null) {
                    handler.sendEmptyMessage(DOWNLOAD_RESULT);
                }
            }

            @Override
            public void postTask() {
            }

        }.execute();
    }


}
