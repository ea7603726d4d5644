/*
 * Shows the pictures held by PicController inside a web template page, lets the user switch
 * templates and enter a title, then uploads the pictures, descriptions and title to the server.
 * getIntentDate reads the descriptions and the template list; bindViews loads the stored
 * registration number, token and picture list, and calls initView when a template bean exists,
 * while initViews calls initView regardless. Each time a template page finishes loading, the
 * pictures are Base64-encoded and passed with their descriptions to the page's insertImg
 * JavaScript function. Confirming the title joins the descriptions into one string and starts
 * upload, whose progress and outcome go out as broadcasts; meanwhile the activity opens
 * MyShowActivity and finishes without waiting.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.demo.Base64;
import com.google.gson.Gson;
import com.zalletra.adapters.XiuModeListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResMyXiuShowBean;
import com.zalletra.beanNew.ResTemplateModListBean;
import com.zalletra.beanNew.ResUpXiuResultBean;
import com.zalletra.beanNew.XiuModelBean;
import com.zalletra.controller.PicController;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.view.HorizontalListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WebClassActivity extends BaseActivity {
    byte[] data = null;
    List<String> depict = new ArrayList<>();
    //标题输入文字数量监听
    protected int editStart;
    protected int editEnd;
    /**
     * Set in beforeTextChanged; afterTextChanged reads its length for the counter and the
     * 16-character check.
     */
    protected CharSequence temp;
    protected EditText edt_addtitle;
    protected TextView text_num;
    protected HorizontalListView listview_mode;//模板列表
    protected XiuModeListAdapter modeAdapter;//模板适应器
    protected LinearLayout linear_addtitle;//标题布局
    protected LinearLayout linear_addtitle_bg;//标题布局背景
    protected ImageView img_close;//关闭标题图片
    protected TextView wangcheng;//完成按钮
    protected String title;
    //表示listview是否隐藏或显示
    Boolean code = true;
    private WebView webView;
    private ImageButton main_top_left;
    private TextView main_top_title;
    private TextView main_top_right;
    private ImageView image_check;
    /**
     * Read in bindViews; upload sends nothing when it is null or empty.
     */
    private String regNumber;
    ResTemplateModListBean templateActivityBean;

    private String num;
    /**
     * Local paths of the chosen pictures; the same list drives the Base64 insertion, the joined
     * description string and the multipart upload.
     */
    private ArrayList<String> mPicList;
    /**
     * sbsb holds the comma-joined descriptions built in onClick and sent as weiSceneContent; token
     * is sent with every upload.
     */
    private String sbsb, token;
    protected List<ResTemplateModListBean.DataBean.ModListBean> listMode = new ArrayList<>();
    /**
     * Template id sent as modId; starts as "1", becomes the first template's id in bindViews and
     * the tapped template's id in the list listener.
     */
    private String moid = "1";

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        depict = getIntent().getStringArrayListExtra("depict");
        templateActivityBean = (ResTemplateModListBean) getIntent().getParcelableExtra("templateActivityBean");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_applyclass;
    }

    @Override
    protected void bindViews() {
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        mPicList = PicController.getInstance().getStoredPicListTwo();

        if (templateActivityBean == null) {
            showToast("图片选择有问题，请返回重新选择");
        } else {
            // The first template's id becomes the default modId, matching the page that initView
            // loads first.
            listMode = templateActivityBean.getData().getModList();
            moid = "" + listMode.get(0).getModId();

            initView();
        }
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected void initListeners() {
        // Picking a template stores its id, loads its page under SERVICE_HOME_ADDR_XIU and
        // collapses the list; onPageFinished of the new page inserts the pictures again.
        listview_mode.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                moid = "" + listMode.get(position).getModId();
                webView.loadUrl(ServiceUtilsNew.SERVICE_HOME_ADDR_XIU + listMode.get(position).getModUrl());
                image_check.setImageResource(R.drawable.btn_woxiu3_template);
                listview_mode.setVisibility(View.GONE);
                code = true;
            }
        });
    }

    private void initView() {
        //修改模板列表
        listview_mode = (HorizontalListView) findViewById(R.id.listview_mode);
        listview_mode.setVisibility(View.GONE);
        //标题布局
        linear_addtitle = (LinearLayout) findViewById(R.id.linear_addtitle);
        //标题背景布局
        linear_addtitle_bg = (LinearLayout) findViewById(R.id.linear_addtitle_bg);

        // setBackground exists only from API 16 (JELLY_BEAN); older versions fall back to
        // setBackgroundDrawable with the same bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            linear_addtitle_bg.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.tu_show_window_title)));
        } else {
            linear_addtitle_bg.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.tu_show_window_title)));
        }
        //标题布局隐藏
        linear_addtitle.setVisibility(View.GONE);
        //标题完成按钮
        wangcheng = (TextView) findViewById(R.id.wangcheng);
        wangcheng.setOnClickListener(this);
        //标题数量记录
        text_num = (TextView) findViewById(R.id.text_num);
        text_num.setText("0");
        //标题输入框
        edt_addtitle = (EditText) findViewById(R.id.edt_addtitle);
        //标题关闭按钮
        img_close = (ImageView) findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        edt_addtitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = edt_addtitle.getSelectionStart();
                editEnd = edt_addtitle.getSelectionEnd();
                text_num.setText("" + temp.length());
                editStart = edt_addtitle.getSelectionStart();
                editEnd = edt_addtitle.getSelectionEnd();
                // Titles are capped at 16 characters. Past that, the characters just before the
                // cursor that go over are removed and the cursor is restored.
                if (temp.length() > 16) {
                    showToast("字数在16字以内");
                    // The returned position puts the cursor back where it belongs once setText(s)
                    // has replaced the field's content.
                    int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 16);
                    edt_addtitle.setText(s);
                    edt_addtitle.setSelection(tempSelection);

                }
            }
        });
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        image_check = (ImageView) findViewById(R.id.image_check);
        image_check.setVisibility(View.VISIBLE);
        image_check.setOnClickListener(this);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("选择微秀模板");
        main_top_right = (TextView) findViewById(R.id.main_tv_right);
        main_top_right.setVisibility(View.VISIBLE);
        main_top_right.setText("完成");
        main_top_right.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.web_view);
        num = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        webView.setWebChromeClient(new WebChromeClient() {

        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished load, including a newly picked template, so the pictures
                // are re-sent each time.
                List<XiuModelBean> listModel = new ArrayList<>();
                if (mPicList != null && mPicList.size() > 0) {
                    for (int i = 0; i < mPicList.size(); i++) {
                        // Only indices present in both lists become entries: with 3 pictures and 2
                        // descriptions, just the first two are sent, with indexes "1" and "2".
                        if (i < depict.size()) {
                            XiuModelBean modelBean = new XiuModelBean();
                            modelBean.setDesc("" + depict.get(i));
                            modelBean.setIndex("" + (i + 1));
                            // Each picture is embedded as a data URL, so the page receives the
                            // image bytes directly instead of a file path.
                            modelBean.setUrl("data:image/jpg;base64," + getImageStr(mPicList.get(i)));
                            listModel.add(modelBean);
                        }
                    }
                    try {
                        Gson gson = new Gson();
                        String imginfo = gson.toJson(listModel);
                        Log.e("sdfafaf", imginfo);
                        // The JSON array is serialised a second time so it arrives as a single
                        // quoted JavaScript string, e.g. insertImg("[{...}]"), which the page's
                        // function receives as its one argument.
                        webView.loadUrl("javascript:insertImg(" + gson.toJson(imginfo) + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                super.onPageFinished(view, url);
            }
        });
        // JavaScript must be enabled for the insertImg call made from onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        // With no templates no page loads, so onPageFinished never fires and no pictures are
        // inserted.
        if (!listMode.isEmpty()) {
            webView.loadUrl(ServiceUtilsNew.SERVICE_HOME_ADDR_XIU + listMode.get(0).getModUrl());
        }

        // The adapter shares listMode, so the indices it shows match those used in the item click
        // listener.
        modeAdapter = new XiuModeListAdapter(context, listMode);
        listview_mode.setAdapter(modeAdapter);
        modeAdapter.notifyDataSetChanged();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            // The top-right button only reveals the title panel; the upload itself starts from the
            // panel's own completion button.
            case R.id.main_tv_right:
                linear_addtitle.setVisibility(View.VISIBLE);
                break;
            case R.id.image_check:
                if (code) {
                    image_check.setImageResource(R.drawable.btn_woxiu3_template_press);
                    listview_mode.setVisibility(View.VISIBLE);
                    code = false;
                } else {
                    image_check.setImageResource(R.drawable.btn_woxiu3_template);
                    listview_mode.setVisibility(View.GONE);
                    code = true;
                }
                break;
            // Closing the panel discards the typed title and resets the counter.
            case R.id.img_close:
                edt_addtitle.setText(null);
                text_num.setText("0");
                linear_addtitle.setVisibility(View.GONE);
                break;
            case R.id.wangcheng:
                //上传需要的信息：标题，作者，描述，模板，图片，用户id
                title = edt_addtitle.getText().toString().trim();
                if (title == null || "".equals(title)) {
                    showToast("请添加标题");
                } else {

                    if (FormatCheckUtils.isString(title)) {
                        linear_addtitle.setVisibility(View.GONE);
                        //各个图片的描述以","拼接，空描述用mynillinmy占位
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < mPicList.size(); i++) {
                            if (i < depict.size() - 1) {
                                if (depict.get(i) == null || "".equals(depict.get(i))) {
                                    sb.append("mynillinmy" + ",");
                                } else {
                                    sb.append(depict.get(i) + ",");
                                }
                            } else if (i == depict.size() - 1) {
                                if (depict.get(i) == null || "".equals(depict.get(i))) {
                                    sb.append("mynillinmy" );
                                } else {
                                    sb.append(depict.get(i)) ;
                                }

                            }
                        }
                        sbsb = sb.toString();
                        // upload() only subscribes and returns, so the broadcast and screen change
                        // below happen at once and the upload's result is reported only through
                        // its broadcasts.
                        upload();
                        Intent intentSf=new Intent();
                        // Sent for any receiver registered for the "submittwo_finish" action.
                        intentSf.setAction("submittwo_finish");
                        sendBroadcast(intentSf);
                        Intent intent1=new Intent(this,MyShowActivity.class);
                        startActivity(intent1);
                        finish();
                    } else {
                        showToast("不能输入特殊字符和表情");
                    }

                }

                break;


        }
    }

    //上传并接收选择的图片
    private void upload() {
        String url = ServiceUtilsNew.SERVICE_APP_ADDR + "v1/app/show/saveWeiscene.mo";
        // Nothing is sent and no broadcast is raised when no registration number is stored.
        if (regNumber != null && !"".equals(regNumber)) {

            LogUtil.e("lei", "微秀上傳成功了" + regNumber + "/" + moid + "/" + sbsb);
            // Text fields go as RequestBody parts keyed by the server's parameter names, and each
            // path in mPicList becomes a file part in partList.
            Map<String, RequestBody> params = new HashMap<>();
            params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));
            params.put("modId", RetrofitParmsUtils.convertToRequestBody(moid));
            params.put("token", RetrofitParmsUtils.convertToRequestBody(token));
            params.put("title", RetrofitParmsUtils.convertToRequestBody(title));
            params.put("weiSceneContent", RetrofitParmsUtils.convertToRequestBody(sbsb));
            params.put("authorName", RetrofitParmsUtils.convertToRequestBody(StoreUtils.getProperty(context, "user")));
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < mPicList.size(); i++) {
                fileList.add(new File(mPicList.get(i)));
            }
            List<MultipartBody.Part> partList = RetrofitParmsUtils.filesToMultipartBodyParts(fileList);
            // The request runs on the io scheduler and its callbacks arrive on the main thread,
            // where broadcasts are sent.
            RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_ADDR).getApiService()
                    .saveWeiscene(params, partList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverCallBack<ResUpXiuResultBean>() {
                        @Override
                        public void onStart(Disposable d) {
                            // The "woxiuloading" broadcast marks the start of the upload.
                            Intent intent = new Intent();
                            intent.setAction("woxiuloading");
                            sendBroadcast(intent);
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(ResUpXiuResultBean resultBean) {
                            if (resultBean != null) {
                                // Return code "0" means success: the saved record's fields are
                                // copied into a ListBean and broadcast as the parcelable "newdate"
                                // with action "woxiusuccess", after which mPicList is emptied.
                                if ("0".equals(resultBean.getReturnCode())) {
                                    ResMyXiuShowBean.DataBean.ListBean date = new ResMyXiuShowBean.DataBean.ListBean();
                                    ResUpXiuResultBean.DataBean.WsBean bean = resultBean.getData().getWs();
                                    date.setCreateDate(bean.getCreateDate());
                                    date.setTitle(bean.getTitle());
                                    date.setWsCover(bean.getWsCover());
                                    date.setWsId(bean.getWsId());
                                    date.setWsMod(bean.getWsMod());
                                    date.setWsType(bean.getWsType());
                                    date.setWsUrl(bean.getWsUrl());

                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("newdate", date);
                                    Intent intent1 = new Intent();
                                    intent1.setAction("woxiusuccess");
                                    intent1.putExtras(bundle);
                                    sendBroadcast(intent1);
                                    for (int i = 0; i < mPicList.size(); i++) {
                                        mPicList.clear();
                                    }
                                } else {
                                    // A non-zero code, a null body and a transport failure all end
                                    // in the same "woxiufailure" broadcast.
                                    Intent intent = new Intent();
                                    intent.setAction("woxiufailure");
                                    sendBroadcast(intent);
                                }
                            } else {
                                Intent intent = new Intent();
                                intent.setAction("woxiufailure");
                                sendBroadcast(intent);
                            }

                        }

                        @Override
                        public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                            LogUtil.e("lei", "微秀上傳失敗了 ");
                            Intent intent = new Intent();
                            intent.setAction("woxiufailure");
                            sendBroadcast(intent);
                        }
                    });
        }
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String getImageStr(String imgPath) {
        // Reads the file into a byte array sized by available() and returns its Base64 text from
        // the bundled encoder; an IOException is only logged, leaving data null.
        String imgFile = imgPath;// 待处理的图片
        InputStream in = null;
        byte[] data = null;
        // 读取图片字节数组
        try {
            in = new FileInputStream(imgFile);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Base64 encoder = new Base64();
        // 返回Base64编码过的字节数组字符串
        return encoder.encode(data);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //恢复pauseTimers/resumeTimers状态
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停应用内所有WebView ,调用webView.resumeTimers();唤醒
        webView.pauseTimers();
        // When finishing, loading about:blank replaces the template page so it stops running
        // before the view goes away.
        if (isFinishing()) {
            //只是加载一个与当前页面无关的空页面
            webView.loadUrl("about:blank");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
