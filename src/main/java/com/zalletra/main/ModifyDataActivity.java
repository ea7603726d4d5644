/*
 * Shows and edits the signed-in user's profile. Values saved locally through StoreUtils are read
 * back on every onResume, while a signed request fetches which third-party accounts are bound.
 * Tapping a row opens an editing screen, several of them through startActivityForResult, so that
 * onActivityResult can write the returned text straight into the matching row. Changing the avatar
 * runs a chain of activity results: camera or gallery, then CropImageActivity, then a Handler
 * message that uploads the cropped file and previews the bitmap. After a successful upload the new
 * picture URL is stored, passed to FusionFragmentNew and TIMUtils, and announced on EventBus.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseUserInfoBean;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.FusionFragmentNew;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.personImageView.CropImageActivity;
import com.zalletra.utils.ActionSheetDialog;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TIMUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.NoScrollGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 修改资料
 */

public class ModifyDataActivity extends BaseActivity {
    private TextView tv_true_name;
    private ImageButton main_top_left;
    private TextView main_top_title;
    private NoScrollGridView gridView;
    /**
     * The WeChat, QQ and Weibo rows get click listeners only from getDateForService, not from
     * initListeners.
     */
    private LinearLayout ll_header, ll_my_type, ll_my_email, ll_true_name, ll_nick_name, ll_my_interest, ll_add_school, ll_my_qq
            , ll_my_wechat, ll_my_sinaWeibo, ll_bind_number, ll_pw;
    private ImageView image_head;
    /**
     * classId holds the stored "classCount" text, which decides both the class label and where the
     * add-school row leads.
     */
    private String classId, schoolName, nickName;
    private TextView tv_nick_name, tv_class, tv_my_type, tv_my_wechat, tv_my_qq, tv_my_sinaWeibo, tv_my_email;
    /**
     * Interest names backing ModGridViewAdapter; inData replaces the list when a non-empty
     * interest string is stored.
     */
    private List<String> list = new ArrayList<String>();
    private String school = null;
    /**
     * Request codes for startActivityForResult. All eight values differ, so a result matches at
     * most one case across the two switches in onActivityResult.
     */
    public static final int FLAG_CHOOSE_IMG = 1;
    public static final int FLAG_CHOOSE_PHONE = 2;
    public static final int FLAG_MODIFY_FINISH = 3;
    public static final int FLAG_MODIFY_FINISH_ADR = 8;
    public static final int FLAG_MODIFY_FINISH_QQ = 5;
    public static final int FLAG_MODIFY_FINISH_WEIBO = 9;
    public static final int FLAG_MODIFY_FINISH_WHAT = 6;
    public static final int FLAG_MODIFY_FINISH_EMAIL = 101;
    public static final String IMAGE_PATH = "zalletra";
    /**
     * Set by camera() and read again on FLAG_CHOOSE_PHONE to rebuild the File the camera wrote to.
     */
    private String localTempImageFileName = "";
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();
    public static final File FILE_LOCAL = new File(FILE_SDCARD, IMAGE_PATH);
    /**
     * Resolved when the class loads: external storage root, then zalletra/images/screenshots.
     * camera() tells the camera app to save photos here.
     */
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL, "images/screenshots");
    /**
     * Decoded cropped image that the Handler shows once the upload has started.
     */
    public Bitmap bitmap = null;
    /**
     * Replaced in onCreate. onDestroy sets it to null, so later results skip the message.
     */
    public Handler mHandler = new Handler();
    private String file_url;
    /**
     * Scratch holder for the last text read from an edit screen's result before it is shown.
     */
    private String type = "0";
    private String token;
    /**
     * Sent as memberId with the avatar upload and passed to the password screen as reg_num.
     */
    private String regNumber;
    private TextView tv_phone;
    private String url1 = ServiceUtilsNew.SERVICE_ADDR + "v1/app/modifyMemberInfo.mo";
    /**
     * Path of the cropped image, set when CropImageActivity returns and read by upload() to build
     * the file part.
     */
    public String str_path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Handler created here uses the main thread's Looper, so handleMessage runs on the UI
        // thread after onActivityResult has returned.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLAG_MODIFY_FINISH:
                        // The upload call only subscribes and returns at once, so the preview
                        // appears before the server answers. A null bitmap, from a failed decode,
                        // clears the image view.
                        upload(1);
                        image_head.setImageBitmap(bitmap);
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected int getContentViewResId() {
        // Credentials are loaded together with the layout id, so upload() and the password row can
        // use them later.
        regNumber = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(this, "token");
        return R.layout.activity_modify_data;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        ll_header = (LinearLayout) findViewById(R.id.ll_header);
        ll_my_type = (LinearLayout) findViewById(R.id.ll_my_type);
        ll_my_email = (LinearLayout) findViewById(R.id.ll_my_email);
        tv_true_name = (TextView) findViewById(R.id.tv_true_name);
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);
        image_head = (ImageView) findViewById(R.id.image_head);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_my_type = (TextView) findViewById(R.id.tv_my_type);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        ll_true_name = (LinearLayout) findViewById(R.id.ll_true_name);
        ll_nick_name = (LinearLayout) findViewById(R.id.ll_nick_name);
        ll_bind_number = (LinearLayout) findViewById(R.id.ll_bind_number);
        ll_pw = (LinearLayout) findViewById(R.id.ll_pw);
        ll_my_interest = (LinearLayout) findViewById(R.id.ll_my_interest);
        ll_add_school = (LinearLayout) findViewById(R.id.ll_add_school);
        ll_my_wechat = (LinearLayout) findViewById(R.id.ll_my_wechat);
        tv_my_wechat = (TextView) findViewById(R.id.tv_my_wechat);
        ll_my_qq = (LinearLayout) findViewById(R.id.ll_my_qq);
        tv_my_qq = (TextView) findViewById(R.id.tv_my_qq);
        ll_my_sinaWeibo = (LinearLayout) findViewById(R.id.ll_my_sinaWeibo);
        tv_my_sinaWeibo = (TextView) findViewById(R.id.tv_my_sinaWeibo);
        tv_my_email = (TextView) findViewById(R.id.tv_my_email);
        gridView = (NoScrollGridView) findViewById(R.id.gridView);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("修改资料");
    }

    @Override
    protected void initListeners() {
        // The three account rows are left out here; see getDateForService.
        main_top_left.setOnClickListener(this);
        ll_header.setOnClickListener(this);
        ll_my_type.setOnClickListener(this);
        ll_my_email.setOnClickListener(this);
        ll_true_name.setOnClickListener(this);
        ll_nick_name.setOnClickListener(this);
        ll_my_interest.setOnClickListener(this);
        ll_add_school.setOnClickListener(this);
        ll_bind_number.setOnClickListener(this);
        ll_pw.setOnClickListener(this);
    }

    private void inData() {
        // Called from onResume, so every value is read again from StoreUtils each time the screen
        // returns to the foreground.
        nickName = StoreUtils.getProperty(context, "user");//获取昵称
        classId = StoreUtils.getProperty(context, "classCount");//获取班级数
        schoolName = StoreUtils.getProperty(context, "schoolName");
        String tupianlujin = StoreUtils.getProperty(context, "tupianlujin");
        // This local shadows the field of the same name, so the field is untouched here.
        String type = StoreUtils.getProperty(context, "type");
        String interest = StoreUtils.getProperty(context, "interest");
        // Only "0", "1", "2", "3" and "6" have their own labels. Any other value, including an
        // empty one, gets the same label as "0".
        if ("0".equals(type)) {
            tv_my_type.setText("学生");
        } else if ("1".equals(type)) {
            tv_my_type.setText("老师");
        } else if ("2".equals(type)) {
            tv_my_type.setText("家长");
        } else if ("3".equals(type)) {
            tv_my_type.setText("导读老师");
        } else if ("6".equals(type)) {
            tv_my_type.setText("助教老师");
        } else {
            tv_my_type.setText("学生");
        }
        // An empty nickname leaves whatever text the view already shows.
        if (!"".equals(nickName)) {//不为空
            tv_true_name.setText(nickName);//设置
        }

        if (!"".equals(tupianlujin)) {
            ImageLoader.getInstance().displayImage(tupianlujin, image_head, UApplications.imageOptions);
        }
        // A class count wins over the school name. For example, classId "3" renders the
        // joined-classes sentence with 【3】 in bold teal, while "" or "0" falls back to schoolName
        // if that is not empty.
        if (!"".equals(classId) && !"0".equals(classId)) {
            Spanned text = Html.fromHtml("已经加入" + "<font color=#00b6cb><b>【" + classId + "】</b></font>" + "个班级");
            tv_class.setText(text);
        } else if (!"".equals(schoolName)) {
            tv_class.setText(schoolName);
        }

        // Concatenating with "" turns a null property into the visible text "null".
        tv_my_email.setText(StoreUtils.getProperty(context, "email") + "");
        // Checking against the string "null" catches a value stored as that text. For example,
        // "read,music" becomes a two-cell grid. When the check fails, the previous list and
        // adapter stay in place.
        if (!"null".equals(interest) && !"".equals(interest) && interest != null) {
            list = Arrays.asList(interest.split(","));//字符串拆分为列表
            gridView.setAdapter(new ModGridViewAdapter());
        }
        tv_phone.setText(StoreUtils.getProperty(context, "phone"));
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The signature covers a map holding only the version, the same value sent with the
        // request.
        HashMap<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("v", UApplications.versionName);
        String sign = "";
        try {
            // If signing throws, sign stays empty and the request is still sent.
            sign = MD5Util.signMd5FinalBody(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_API).getApiService().
                getUserInfo(UApplications.versionName,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody resultBean) {
                        // All three rows are made tappable first, and then each bound account
                        // found in the response switches its row off. The net effect is that only
                        // unbound accounts open a binding screen.
                        ll_my_wechat.setOnClickListener(ModifyDataActivity.this);
                        ll_my_qq.setOnClickListener(ModifyDataActivity.this);
                        ll_my_sinaWeibo.setOnClickListener(ModifyDataActivity.this);
                        if (resultBean != null) {
                            try {
                                // ResponseBody.string() consumes the body, so it is read once.
                                // observeOn puts this callback on the main thread, which allows
                                // the view updates.
                                JSONObject object = new JSONObject(resultBean.string());
                                String code = object.getString("code");
                                JSONArray data = object.getJSONArray("data");
                                LogUtil.e("dddddddd", code + "//" + data.length());
                                for (int i = 0; i < data.length(); i++) {
                                    String type = data.getJSONObject(i).getString("type");
                                    String nickName = data.getJSONObject(i).getString("nickName");
                                    // Type "100" fills the WeChat row, "101" the QQ row and "102"
                                    // the Weibo row. Any other type is ignored.
                                    switch (type) {
                                        case "100":
                                            ll_my_wechat.setOnClickListener(null);
                                            tv_my_wechat.setText(nickName);
                                            break;
                                        case "101":
                                            ll_my_qq.setOnClickListener(null);
                                            tv_my_qq.setText(nickName);
                                            break;
                                        case "102":
                                            ll_my_sinaWeibo.setOnClickListener(null);
                                            tv_my_sinaWeibo.setText(nickName);
                                            break;
                                    }
                                }
                            } catch (Exception e) {
                                // A parse error stops the loop part way, so rows not reached yet
                                // keep the listeners set above.
                                e.printStackTrace();
                            }
                        }
                    }

                    // On failure no listener is ever attached, so the three account rows do
                    // nothing when tapped.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable disposable) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.ll_header:
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B3_个人_修改头像");
                // Both sheet entries start an activity for a result, and the picked or captured
                // image continues in onActivityResult.
                new ActionSheetDialog(context).builder()
                        .setTitle("选择头像来源")
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //拍照
                                        camera();
                                    }
                                })
                        .addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //从相册
                                        gallery();
                                    }
                                }).show();
                break;
            case R.id.ll_my_type:
                Intent intent3 = new Intent(context, PerfectActivity07.class);
                // Each code used with startActivityForResult here pairs with a case in
                // onActivityResult that reads a named extra from the returned Intent.
                startActivityForResult(intent3, FLAG_MODIFY_FINISH_ADR);
                break;
            case R.id.ll_my_email:
                Intent intent12 = new Intent(context, PerfectActivity10.class);
                intent12.putExtra("type", 1);
                startActivityForResult(intent12, FLAG_MODIFY_FINISH_EMAIL);
                break;
            case R.id.ll_true_name:
                Intent intent = new Intent(context, EditNameActivity.class);
                intent.putExtra("name", nickName);
                startActivity(intent);
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B2_个人_修改昵称");
                break;
            case R.id.ll_my_interest:
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B4_个人_选择兴趣");
                Intent intent6 = new Intent(context, HobbiesSelectActivity.class);
                startActivity(intent6);
                break;
            case R.id.ll_bind_number:
                Intent intent1 = new Intent(context, MobModifyActivity.class);
                startActivity(intent1);
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B5_个人_修改手机号");
                break;
            case R.id.ll_pw:
                Intent intent4 = new Intent();
                intent4.putExtra("restType", "0");
                intent4.putExtra("reg_num", regNumber);
                intent4.setClass(context, PWDModifyActivity.class);
                startActivity(intent4);
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B6_个人_修改密码");
                break;
            case R.id.ll_nick_name:
                Intent intent5 = new Intent(context, EditNameActivity.class);
                intent5.putExtra("name", nickName);
                startActivity(intent5);
                Utils.statisticMTA(context, "YSX_personal_data", "btn_click_type", "B2_个人_修改昵称");
                break;
            case R.id.ll_add_school:
                // The text "null" is treated like an empty or zero class count, which routes the
                // user to WorkCenterActivity instead of the school list.
                if ("".equals(classId) || "0".equals(classId) || "null".equals(classId)) {
                    Intent intent2 = new Intent(context, WorkCenterActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent10 = new Intent(context, MoreSchoolListActivity.class);
                    startActivity(intent10);
                }
                break;
            case R.id.ll_my_wechat:

                Intent intent7 = new Intent(context, PerfectActivity05.class);

                // The WeChat screen's result comes back under FLAG_MODIFY_FINISH_WHAT and is read
                // from the extra "tpWxStatus1".
                startActivityForResult(intent7, FLAG_MODIFY_FINISH_WHAT);
                break;
            case R.id.ll_my_qq:
                startActivityForResult(new Intent(context, PerfectActivity06.class), FLAG_MODIFY_FINISH_QQ);
                break;
            case R.id.ll_my_sinaWeibo:
                startActivityForResult(new Intent(context, PerfectActivity09.class), FLAG_MODIFY_FINISH_WEIBO);
                break;
        }
    }

    /**
     * 头像上传功能
     *
     * @param num
     */
    private void upload(final int num) {
        // The multipart request carries memberId and token as text parts and the single file at
        // str_path as a file part.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));
        params.put("token", RetrofitParmsUtils.convertToRequestBody(token));
        //图片文件
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(str_path));
        //转换成 Part
        List<MultipartBody.Part> partList = RetrofitParmsUtils.filesToMultipartBodyParts(fileList);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR)
                .getApiService().madePig(params, partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseUserInfoBean>() {
                    @Override
                    public void onSuccess(ResponseUserInfoBean responseUserInfoBean) {
                        if (responseUserInfoBean != null) {
                            // A returnCode of "0" counts as success. Any other code shows the
                            // server's returnMsg.
                            if (responseUserInfoBean.getReturnCode().equals("0")) {
                                ImageLoader.getInstance().displayImage(responseUserInfoBean.getData().getHeadPicBig(), image_head, UApplications.imageOptions);
                                // Saved under "tupianlujin", the key inData reads, so the next
                                // onResume shows the new picture.
                                StoreUtils.setProperty(ModifyDataActivity.this, "tupianlujin", responseUserInfoBean.getData().getHeadPicBig());
                                FusionFragmentNew.updateNameImg(responseUserInfoBean.getData().getHeadPicBig());

                                showToast("头像信息修改成功");
                                TIMUtils.modifyProfile(responseUserInfoBean.getData().getHeadPicBig(), 2);
                                // The event posted is the plain string "phone".
                                EventBus.getDefault().post(new String("phone"));
                            } else {
                                showToast(responseUserInfoBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        // The subscription is added to disposables, which comes from BaseActivity.
                        disposables.add(disposable);
                    }
                });
    }

    /**
     * This uses the zalletra folder on external storage when it is mounted, otherwise the app
     * cache directory. It creates the directory if needed and returns its path.
     */
    private String FileCache(Context context) {
        File file;
        // 首先判断是否挂载了SD卡
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 将照片保存到SD卡中
            file = new File(Environment.getExternalStorageDirectory(),
                    IMAGE_PATH);
        } else {
            // 将照片保存到缓存目录中
            file = context.getCacheDir();
        }
        // 判断目录是否存在
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored for every request code, including the image
        // chain.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The first switch handles text results from the edit screens and shows the returned value
        // in the matching row.
        switch (requestCode) {
            case FLAG_MODIFY_FINISH_EMAIL:
                if (data != null) {
                    type = data.getStringExtra("eamil");
                    tv_my_email.setText(type);
                }
                break;
            case FLAG_MODIFY_FINISH_QQ:
                if (data != null) {
                    type = data.getStringExtra("tpQQStatus1");
                    tv_my_qq.setText(type);
                }
                break;
            case FLAG_MODIFY_FINISH_WEIBO:
                if (data != null) {
                    type = data.getStringExtra("tpWbStatus1");
                    tv_my_sinaWeibo.setText(type);
                }
                break;
            case FLAG_MODIFY_FINISH_WHAT:
                if (data != null) {
                    type = data.getStringExtra("tpWxStatus1");
                    tv_my_wechat.setText(type);
                }

                break;
            case FLAG_MODIFY_FINISH_ADR:

                if (data != null) {

                    type = data.getStringExtra("type");
                    tv_my_type.setText(type);
                }
                break;
        }
        // The second switch drives the avatar chain: picked image or photo, then cropping, then
        // upload.
        switch (requestCode) {
            case FLAG_CHOOSE_IMG:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null && !TextUtils.isEmpty(uri.getAuthority())) {
                        Cursor cursor = context.getContentResolver().query(uri,
                                new String[]
                                        { MediaStore.Images.Media.DATA }, null,
                                null, null);
                        // If the provider returns no cursor, the whole result is dropped and
                        // cropping never starts.
                        if (null == cursor) {
                            return;
                        }
                        try {
                            // Any exception from reading the row is caught and printed. finally
                            // closes the cursor on both paths.
                            cursor.moveToFirst();
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            Intent intent = new Intent(context, CropImageActivity.class);
                            intent.putExtra("path", path);
                            startActivityForResult(intent, FLAG_MODIFY_FINISH);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            cursor.close();
                        }
                    } else if (uri != null) {
                        Intent intent = new Intent(context, CropImageActivity.class);
                        intent.putExtra("path", uri.getPath());
                        startActivityForResult(intent, FLAG_MODIFY_FINISH);
                    }
                }
                break;
            case FLAG_CHOOSE_PHONE:
                // The photo is found again from the same folder and the file name camera() chose,
                // because the camera saved to that EXTRA_OUTPUT location.
                File picture = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
                Intent intent = new Intent(context, CropImageActivity.class);
                intent.putExtra("path", picture.getAbsolutePath());
                // file_url is only logged here.
                file_url = picture.getPath();
                Log.i("MSG", file_url+"d");
                startActivityForResult(intent, FLAG_MODIFY_FINISH);
                break;
            case FLAG_MODIFY_FINISH:
                if (data != null) {
                    String path = data.getStringExtra("path");
                    // Saved for upload(), which builds the file part from this path.
                    str_path = "" + path;
                    Log.i("MSG", "xxxx" + path);
                    // BaseActivity's own state is untouched here. The decoded bitmap is only the
                    // local preview.
                    bitmap = BitmapFactory.decodeFile(path);
                    if (mHandler != null) {
                        // Posting through the Handler defers the upload and preview to the next
                        // main-loop turn. The null check skips both after onDestroy.
                        mHandler.obtainMessage(FLAG_MODIFY_FINISH).sendToTarget();
                    }
                }
                break;
        }
    }

    public void gallery() {
        try {
            Intent openAlbumIntent = new Intent();
            openAlbumIntent.setAction(Intent.ACTION_PICK);
            openAlbumIntent.setType("image/*");
            startActivityForResult(openAlbumIntent, FLAG_CHOOSE_IMG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void camera() {
        // Without mounted external storage, the method does nothing and no camera opens.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            try {
                // 以当前时间命名照片文件
                localTempImageFileName = String.valueOf((new Date())
                        .getTime()) + ".png";
                File filePath = FILE_PIC_SCREENSHOT;
                if (!filePath.exists()) {
                    filePath.mkdirs();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file name is the current time in milliseconds plus ".png", stored in
                // localTempImageFileName so that onActivityResult can locate the photo.
                File f = new File(filePath, localTempImageFileName);
                Uri u = Uri.fromFile(f);
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                // If no app handles image capture, ActivityNotFoundException is caught and
                // printed, and nothing happens.
                startActivityForResult(intent, FLAG_CHOOSE_PHONE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up values changed while another screen was in front.
        inData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removing pending messages stops a queued upload from running after destroy. Setting
            // the field to null makes onActivityResult skip posting.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Feeds the interests grid from list. Only getCount and getView carry data; getItem returns
     * null and getItemId returns 0.
     */
    private class ModGridViewAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads the field on each call, so the count follows whichever list inData last
            // assigned.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built on every call and convertView is not reused, so each cell is
            // a fresh centered interest label.
            TextView textView = new TextView(context);
            //兴趣名称
            textView.setText(list.get(position));
            // The color value that follows is ARGB with full alpha. setTextSize(float) takes
            // scaled pixels.
            textView.setGravity(Gravity.CENTER);
            //设置文字颜色
            textView.setTextColor(0xff9c9c9c);
            //设置字体大小
            textView.setTextSize(15);
            // setPadding takes raw pixels, so the vertical padding is 5px, not 5dp.
            textView.setPadding(0, 5, 0, 5);
            textView.setBackgroundResource(R.drawable.btn_banyuan);
            return textView;
        }
    }
}
