/*
 * Shows one achievement certificate image from the server and lets the user save it to the
 * gallery, share it, or change the name printed on it. getDataFromService fetches the detail for
 * the aid extra, keeps the returned URL in imgUrl and displays it; download and share both read
 * imgUrl. A rename goes from a validating dialog to changeNameToService, which on success re-runs
 * getDataFromService with the new trueName and, once that image loads, stores the name locally.
 * Both requests AES-encrypt a parameter map, sign the ciphertext with MD5 and send both as GET
 * query parameters.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalletra.R;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.AchievementChangeNameBean;
import com.zalletra.controller.UApplications;
import com.zalletra.lib.photoview.PhotoView;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAchievementDetailActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.imgView)
    PhotoView imgView;
    @BindView(R.id.linear_download)
    RelativeLayout linearDownload;
    @BindView(R.id.linear_share)
    RelativeLayout linearShare;
    private Dialog nameDialog;
    /**
     * Name accepted in the rename dialog. It is reset to null when the rename request fails or is
     * rejected, and kept after success, so leaving the screen reports RESULT_OK and later detail
     * requests send it as trueName.
     */
    private String changeName;
    /**
     * Achievement id from the achievementMemberId extra, sent as aid when fetching the detail.
     */
    private String aid;
    /**
     * Member number from StoreUtils, sent as memberId when renaming.
     */
    private String regNumber;
    private String achievementUrl;
    /**
     * URL from the last successful detail response. Until one arrives, download does nothing and
     * share passes the text "null".
     */
    private String imgUrl;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        aid = getIntent().getStringExtra("achievementMemberId");
        achievementUrl = getIntent().getStringExtra("achievementUrl");

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_achievement_detail_layout;
    }

    @Override
    protected void bindViews() {


    }

    @Override
    protected void initViews() {
        imgView.setEnabled(true);
        mainTopTitle.setText("证书详情");
        mainTopRight.setText("设置");
        mainTopRight.setVisibility(View.VISIBLE);
        // Loads the certificate as soon as the views are ready; this first request sends an empty
        // trueName because changeName is still null.
        getDataFromService();
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.linear_download, R.id.linear_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // A non-empty changeName means a rename was accepted, so the caller gets
                // RESULT_OK; otherwise no result is set before finishing.
                if (changeName != null && !"".equals(changeName)) {
                    Intent intent = new Intent();
                    intent.putExtra("changeName", false);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.main_top_right:
                changeNameDialog();
                break;
            case R.id.linear_download:
                downLoadImg(imgUrl);
                break;
            case R.id.linear_share:
                ShareUtils.shareImage(context, "" + imgUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the top-left button, setting RESULT_OK when a rename was accepted
        // before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (changeName != null && !"".equals(changeName)) {
                Intent intent = new Intent();
                intent.putExtra("changeName", false);
                setResult(RESULT_OK, intent);
            }
            finish();
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Downloads the image off the main thread and passes the bitmap to handler, which saves it. A
     * null or empty URL does nothing, not even showing the progress dialog.
     */
    private void downLoadImg(final String imageUrl) {
        if (imageUrl != null && !"".equals(imageUrl)) {
            new MyAsyncTask() {

                @Override
                public void preTask() {
                    showProgressDialog();
                }

                @Override
                public void doInBack() {
                    if (imageUrl != null && !"".equals(imageUrl) && (imageUrl.contains("https://") || imageUrl.contains("http://"))) {
                        String imgUrl = imageUrl;
                        try {
                            Bitmap bitmap = FileUtil.downloadBitmap(imgUrl);
                            Message msg = new Message();
                            msg.what = DOWNLOAD_RESULT;
                            LogUtil.e("sdadad", imgUrl);
                            msg.obj = bitmap;
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            // On an exception the progress dialog is dismissed and the failure
                            // toast is shown here, without going through handler.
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

    private static final int DOWNLOAD_RESULT = 0;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity. It receives the download result and saves a non-null bitmap through
     * FileUtil.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DOWNLOAD_RESULT) {
                if (msg.obj == null) {
                    dismissProgressDialog();
                    showToast("下载失败，请重试");
                    return;
                }
                FileUtil.saveBitmap(context, (Bitmap) msg.obj);
                dismissProgressDialog();
                showToast("已保存本地图库");
            }
        }
    };

    /**
     * Builds and shows the rename dialog only when Utils.isActivityFinished returns false. Submit
     * validates the name before sending it, and close just dismisses the dialog.
     */
    private void changeNameDialog() {

        if (!Utils.isActivityFinished(context)) {
            nameDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(
                    R.layout.achievement_edit_namedailog_layout, null);
            nameDialog.setContentView(dialogView);
            final TextView tv_submit = (TextView) dialogView
                    .findViewById(R.id.tv_submit);
            final EditText edit = (EditText) dialogView.findViewById(R.id.edit);
            final ImageView img_close = (ImageView) dialogView.findViewById(R.id.img_close);


            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_submit:
                            String name = edit.getText().toString().trim();
                            // An invalid name keeps the dialog open with an error on the field, so
                            // nothing is stored or sent.
                            if (!FormatCheckUtils.isNameAchievement(name)) {
                                edit.setError(getResources().getString(R.string.format_error_chinese9));
                                edit.requestFocus();
                                return;
                            }
                            // changeName must be set before changeNameToService, which reads it as
                            // trueName.
                            changeName = name;
                            changeNameToService();
                            if (nameDialog != null) {
                                nameDialog.dismiss();
                            }
                            break;
                        case R.id.img_close:
                            if (nameDialog != null) {
                                nameDialog.dismiss();
                            }
                            break;
                        default:
                            nameDialog.dismiss();
                            break;
                    }
                }
            };
            tv_submit.setOnClickListener(clickListener);
            img_close.setOnClickListener(clickListener);
            nameDialog.show();
        }
    }

    /**
     * Sends memberId and trueName to the rename endpoint. A returnCode of "0" triggers a detail
     * reload that carries the new name; any other code, a JSON parse error or a network failure
     * resets changeName to null.
     */
    private void changeNameToService() {
        showProgressDialog();
        HttpUtils http = new HttpUtils();
        HashMap<String, String> map = new HashMap<String, String>();
        // "" + regNumber turns a null member number into the text "null" instead of throwing.
        map.put("memberId", "" + regNumber);
        map.put("trueName", "" + changeName);
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        // The signature is the UTF-8 MD5 of the encrypted parameters followed by a fixed suffix;
        // both values go into the query string.
        String sign = MD5Util.MD5Encode(ensc + "<SIGN_SECRET>", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v4/mobile/updateTrueName.mo?params=" + ensc + "&sign=" + sign;
        // Cache expiry in milliseconds for xUtils GET responses, so an identical URL requested
        // again within 200 ms may be answered from the cache.
        http.configCurrentHttpCacheExpiry(200L);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                try {

                    JSONObject jsonOb = new JSONObject(response);
                    String code = jsonOb.getString("returnCode");
                    String returnMsg = jsonOb.getString("returnMsg");
                    if ("0".equals(code)) {
                        getDataFromService();
                    } else {
                        showToast(returnMsg);
                        changeName = null;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    changeName = null;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                changeName = null;
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fetches the certificate detail for aid, passing changeName as trueName when it is set and an
     * empty string otherwise; the returned URL goes to imgUrl and is displayed in imgView.
     */
    private void getDataFromService() {
        showProgressDialog();
        HttpUtils http = new HttpUtils();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("aid", "" + aid);
        if (changeName != null && !"".equals(changeName)) {
            map.put("trueName", "" + changeName);
        } else {
            map.put("trueName", "");
        }
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "<SIGN_SECRET>", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v4/mobile/achievementDetail.mo?params=" + ensc + "&sign=" + sign;
        http.configCurrentHttpCacheExpiry(200L);
        LogUtil.e("respose", changeName + "//"+aid+">>>" + url);
        // The request handle is kept in httpHandler and set back to null once a response parses
        // into a bean or the request fails.
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                LogUtil.e("resposeS", ">>>" + response);
                AchievementChangeNameBean bean = JsonUtil.parseJsonToBean(response, AchievementChangeNameBean.class);
                if (bean != null) {
                    // Only returnCode "0" with non-null data updates imgUrl and starts loading the
                    // image; any other response leaves the previous image and imgUrl in place.
                    if ("0".equals(bean.getReturnCode())) {
                        if (bean.getData() != null) {
                            imgUrl = bean.getData().getUrl();
                            ImageLoader.getInstance().displayImage(imgUrl, imgView, UApplications.imageOptions, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    // The progress dialog is shown again while the image loads,
                                    // because the request's own dialog was dismissed above.
                                    showProgressDialog();
                                }

                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {
                                    dismissProgressDialog();
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    dismissProgressDialog();
                                    // A pending rename is confirmed only after the new image has
                                    // loaded: the name is stored under the user key and a success
                                    // toast is shown.
                                    if (changeName != null && !"".equals(changeName)) {
                                        StoreUtils.setProperty(context, "user", changeName);
                                        showToast("名字修改成功");
                                    }
                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {

                                }
                            });
                        }
                    }
                    httpHandler = null;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                httpHandler = null;
            }
        });
    }
}
