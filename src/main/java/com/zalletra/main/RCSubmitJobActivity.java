/*
 * Collects a homework submission made of up to six images plus a text description, then uploads
 * the images one by one to an OSS bucket and posts their URLs to the server. The image paths live
 * in one list whose last entry is normally an empty string that the grid shows as the "add" cell;
 * every insert goes just before it, and setImgListDate trims the list and drops that slot once six
 * real images are present. Temporary OSS credentials are fetched at start-up and again on submit
 * if they are still missing; createOSS then builds the client and, on submit, hands on to the
 * description check. Uploading runs as a chain of callbacks in which each success starts the next
 * image and the last one triggers the final POST. Progress, success and failure are reported
 * through broadcasts, because the screen opens the plan activity and closes other screens as soon
 * as uploading starts.
 */
package com.zalletra.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.stat.StatService;
import com.zalletra.adapters.SubmitGridViewJobShowAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.GraffitParams;
import com.zalletra.beanNew.RCBookShareBean;
import com.zalletra.beanNew.ResOSSKeyBean;
import com.zalletra.beanNew.ResponseCommitJobBean;
import com.zalletra.controller.PicController;
import com.zalletra.main.yearCardCourse.activity.RCBookJobPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RCShareActivity;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.view.DragGridView;
import com.zalletra.view.MyLinearLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for editing and submitting one job; the chapter id and job title come from StoreUtils,
 * and images arrive through onNewIntent, the editor result or the select dialog.
 */
public class RCSubmitJobActivity extends BaseActivity {

    private MyLinearLayout linear_edit;

    private ImageButton main_top_left;
    private TextView main_top_left2;
    private TextView main_top_title;
    private Button main_top_btn_right;

    private TextView tv_task_title;
    private EditText editJob;
    private View viewShade;

    private DragGridView gridView;
    private SubmitGridViewJobShowAdapter adapter;
    //footerView
    private LinearLayout footerView;
    /**
     * Local image paths in grid order; a trailing "" entry stands for the add cell and is never
     * uploaded, because imgSize leaves it out.
     */
    private List<String> list = new ArrayList<>();
    //判断activity是否销毁-如果销毁则不缓存数据
    private boolean isDestroyActivity = false;
    //onCreate恢复了保存的图片列表-列表已含之前的图片
    private boolean isRestoreList = false;
    //图片大于5位图添加销毁
    private boolean isShowAdd = true;

    private int guideResourceId = 0;
    private ScrollView scrollView;
    //当前选中项-编辑索引
    private int selEditPosition = -1;
    /**
     * Time of the last accepted grid tap, used to ignore taps less than 1000 ms apart.
     */
    private long lastClick = 0;

    private DialogProgressHelper dialogProgressHelper;

    /**
     * token and regNumber are read from StoreUtils in getIntentDate and sent with every request;
     * mDescribe is captured only when the description check passes.
     */
    private String token, moduleId, titleName, mDescribe, regNumber;
    /**
     * Extra holding one image path, read in onNewIntent.
     */
    public static final String KEY_PATH = "key_submitjob_path";
    /**
     * Extra holding a list of image paths; onNewIntent uses it only when the single-path extra is
     * absent or empty.
     */
    public static final String KEY_PATH_LIST = "key_submitjob_path_list";
    /**
     * Bundle key for the image list, written in onSaveInstanceState and read back in onCreate.
     */
    public static final String SAVE_LISTIMG_KEY = "save_listimage_key";
    private static final String SAVE_EDITPOS_KEY = "save_editposition_key";
    /**
     * Request code for the image editor; onActivityResult checks it before reading the returned
     * path.
     */
    public static final int REQUESTCODE_GTAFFIT = 122;

    /**
     * Largest number of real images; the list may hold one more entry, the trailing add slot,
     * while fewer than six are present.
     */
    private static final int MAX_IMG = 6;

    /**
     * Message code sent from the download task to the handler for each decoded bitmap.
     */
    private static final int CHANGE_UI = 0;

    /**
     * Built in createOSS; the provider reads the four credential fields each time the client asks
     * for a token.
     */
    protected OSSCredentialProvider credentialProvider;
    protected OSS oss;

    /**
     * Temporary credentials from getOssKey; a null or empty ossAK makes updateJob fetch them
     * before uploading.
     */
    protected String ossAK = null;
    protected String ossSK = null;
    protected String ossToken = null;
    protected String ossExpiration = null;
    /**
     * Base address for the OSS client, also used as the prefix of each uploaded image URL sent to
     * the server.
     */
    protected String endpoint = "http://pic-storage.example";
    protected OSSAsyncTask task;
    protected ResOSSKeyBean ossKeyBean;
    /**
     * Number of real images to upload, set in updateJob; the upload chain stops when the next
     * index reaches it.
     */
    protected int imgSize;
    /**
     * Full URLs of finished uploads, appended in upload order and joined with commas in
     * uploadOSSResult.
     */
    protected List<String> imgNameList = new ArrayList<>();

    /**
     * Opens the screen with one image path; if an instance is already on top, the path usually
     * reaches onNewIntent, depending on the launch mode.
     */
    public static void startSubmitJobActivity(Activity context, String pats) {
        Intent intent = new Intent(context, RCSubmitJobActivity.class);
        intent.putExtra(KEY_PATH, pats);
        context.startActivity(intent);
    }

    public static void startSubmitJobActivityListImg(Activity context) {
        Intent intent = new Intent(context, RCSubmitJobActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with several image paths, read in onNewIntent under KEY_PATH_LIST.
     */
    public static void startSubmitJobActivityListImg(Activity context, ArrayList<String> mList) {
        Intent intent = new Intent(context, RCSubmitJobActivity.class);
        intent.putExtra(KEY_PATH_LIST, mList);
        context.startActivity(intent);
    }

    /**
     * Reads the stored ids, makes sure the add slot exists, and prefetches OSS credentials with
     * show 0 so that only the client is built. A restored full list has no "" entry, so this adds
     * one; with six images the list reaches seven entries, and setImgListDate (run from intData
     * because isRestoreList is set) removes the slot again.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moduleId = StoreUtils.getProperty(context, "submit_job_key_chaptersid_save");
        titleName = StoreUtils.getProperty(context, "submit_job_key_jobname_save");

        if (!list.contains("")) {
            list.add("");
        }
        getOssKey(0);

    }


    /**
     * Takes the saved image list and edit position back before super.onCreate, and only when the
     * saved list is non-empty, so a fresh start keeps the empty list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (savedInstanceState != null && savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY) != null && savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY).size() > 0) {
            list = savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY);
            selEditPosition = savedInstanceState.getInt(SAVE_EDITPOS_KEY, -1);
            isRestoreList = true;
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * The list is saved only while the screen has not been marked as finished, so a cancelled or
     * completed submission is not brought back. The cast holds because list is either the initial
     * ArrayList or the one taken from the Bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!isDestroyActivity) {
            outState.putStringArrayList(SAVE_LISTIMG_KEY, (ArrayList<String>) list);
            outState.putInt(SAVE_EDITPOS_KEY, selEditPosition);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Adds images delivered to an existing instance. Both branches insert at size - 1, just before
     * the add slot, which getIntentDate placed at the end; setImgListDate then trims any excess
     * beyond six.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntent().putExtras(intent);
        String path = getIntent().getStringExtra(KEY_PATH);
        ArrayList<String> pathStringArrayList = getIntent().getStringArrayListExtra(KEY_PATH_LIST);

        Log.e("ybyby0", "--" + path);

        if (path != null && !"".equals(path)) {
            list.add(list.size() - 1, path);
        } else if (pathStringArrayList != null && pathStringArrayList.size() > 0) {
            list.addAll(list.size() - 1, pathStringArrayList);
        }

        setImgListDate();
    }

    /**
     * Runs on every start, but addGuideImage shows its overlay only while the stored guide flag is
     * still set.
     */
    @Override
    public void onStart() {
        super.onStart();
        addGuideImage();

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_submit_job_linear;
    }

    /**
     * Handles the editor's result for the cell at selEditPosition: the value "del" deletes that
     * image, and any other value is a new path that replaces it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_GTAFFIT && data != null) {
            String path = data.getStringExtra("key_image_path");

            Log.e("ybyby2", "--" + path);

            if (path.equals("del")) {
                //返回的状态为删除状态，对于的path返回值就是删除
                int listSize = list.size();
                // A full list of six images has no add slot, so one is appended before removing.
                // Example: six images, delete index 2 → append "" (seven entries) → remove index 2
                // → five images plus "", which setImgListDate keeps, setting the add position to
                // 5.
                if (listSize == MAX_IMG && !"".equals(list.get(listSize - 1))) {
                    //当之前已经回到>5位时，显示出添加按钮
                    list.add("");
                }
                if (selEditPosition != -1) {
                    list.remove(selEditPosition);
                    setImgListDate();
                }
            } else {
                //替换移除原位
                list.set(selEditPosition, path);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Finds the views, sets the cancel and submit texts on the title bar, and inflates the grid
     * footer layout.
     */
    @Override
    protected void bindViews() {

        viewShade = findViewById(R.id.viewShade);
        viewShade.setVisibility(View.GONE);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        linear_edit = (MyLinearLayout) findViewById(R.id.linear_edit);

        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setVisibility(View.GONE);
        main_top_left2 = (TextView) findViewById(R.id.main_top_left2);
        main_top_left2.setText("取消");
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_btn_right = (Button) findViewById(R.id.main_top_btn_right);
        main_top_btn_right.setText("提交");
        main_top_btn_right.setVisibility(View.VISIBLE);
        tv_task_title = (TextView) findViewById(R.id.tv_task_title);
        editJob = (EditText) findViewById(R.id.editJob);
        gridView = (DragGridView) findViewById(R.id.gridView);
        gridView.setMyScrollView(scrollView);
        footerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.submit_job_dridview_footer_layout_linear, null, false);
    }

    /**
     * The adapter is given the list object itself, so later changes to list show up after
     * notifyDataSetChanged.
     */
    @Override
    protected void initViews() {
        linear_edit.setParentScrollview(scrollView);
        linear_edit.setEditeText(editJob);

        main_top_title.setText(titleName);
        adapter = new SubmitGridViewJobShowAdapter(context, list, true);

        gridView.setAdapter(adapter);

        editJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text as it was before the edit; afterTextChanged tests this earlier
                // text against the limit, not the new one.
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                editStart = editJob.getSelectionStart();
                editEnd = editJob.getSelectionEnd();

                editStart = editJob.getSelectionStart();
                editEnd = editJob.getSelectionEnd();
                // When the limit is passed, AndroidUtils.cutOverLimit works on the Editable from
                // the current cursor end with a limit of 1000 and returns the position used as the
                // new cursor after the text is set back.
                if (temp.length() > 1000) {
                    showToast("字数在1000字以内");
                    int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 1000);
                    editJob.setText(s);
                    editJob.setSelection(tempSelection);
                }

            }
        });
    }

    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置

    /**
     * Only a restored list needs trimming here; a fresh list holds just the add slot at this
     * point.
     */
    @Override
    protected void intData() {
        super.intData();
        if (isRestoreList) {
            setImgListDate();
        }
    }

    /**
     * Grid taps either open the image picker or send the tapped image to the editor.
     */
    @Override
    protected void initListeners() {
        main_top_left2.setOnClickListener(this);
        main_top_btn_right.setOnClickListener(this);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                prop.setProperty("s_sm_submit_image", "图片编辑");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);


                StoreUtils.setProperty(context, "submit_job_key_rc", "1");
                // Taps within 1000 ms of the last accepted one are dropped, which keeps a double
                // tap from opening two dialogs or editors.
                if (System.currentTimeMillis() - lastClick > 1000) {
                    //允许点击。
                    lastClick = System.currentTimeMillis();
                    // Remembered so that onActivityResult knows which entry to replace or delete.
                    selEditPosition = position;
                    // The last cell is the add slot only while isShowAdd is true; with six images
                    // and no slot it is a normal image and goes to the editor. The dialog gets the
                    // maximum and the current image count, which is size - 1 because of the slot.
                    if (isShowAdd && position == list.size() - 1) {
                        //选中末位，添加图片
                        AbDialogUtil.showSubmitSelImageDialog(context, MAX_IMG, list.size() - 1);
                    } else {
                        GraffitParams params = new GraffitParams();
                        params.mImagePath = list.get(position);
                        params.isFirstEditor = false;
                        EditorImgActivity.startEditorImgActivityForResult(RCSubmitJobActivity.this, params, REQUESTCODE_GTAFFIT);
                    }

                }

            }
        });
    }

    /**
     * The submit button starts updateJob; the cancel text asks for confirmation first.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_btn_right:
                //提交
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "作业课-提交作品");
                updateJob();
                break;
            case R.id.main_top_left2:
                closeActivityHintDialog();
                break;
            default:
                break;
        }
    }

    /**
     * A first back press, not a repeat, shows the cancel dialog and consumes the event; other keys
     * go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyUp = true;
        // 返回键退出
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            closeActivityHintDialog();
            return true;
        }
        onKeyUp = super.onKeyDown(keyCode, event);
        return onKeyUp;
    }

    /**
     * Brings the list back within MAX_IMG and tells the grid and adapter whether an add cell
     * exists. Example: five images plus "" and three more inserted before the slot gives nine
     * entries; 9 > 7, so subList(6, 9).clear() keeps the first six images and drops the slot. With
     * exactly seven entries only the trailing "" is removed. Otherwise the add cell stays at the
     * last index.
     */
    private void setImgListDate() {
        for (int i = 0; i < list.size(); i++) {
            Log.e("imgNumasdasdas", i + "----" + list.get(i));
        }


        int listSize = list.size();


        Log.e("imgNum", "" + listSize);

        if (listSize > MAX_IMG && "".equals(list.get(listSize - 1))) {
            if (listSize > MAX_IMG + 1) {
                List<String> delList = list.subList(MAX_IMG, listSize);
                delList.clear();
            } else {
                list.remove(listSize - 1);
            }


            isShowAdd = false;
            // -2 is passed as the add position when the list has no add cell.
            gridView.setTheAddPosition(-2);

        } else {

            isShowAdd = true;
            //添加底部添加按钮
            //设置底部添加位置
            gridView.setTheAddPosition(listSize - 1);
        }
        adapter.setIshowAdd(isShowAdd);
        adapter.notifyDataSetChanged();
    }


    /**
     * 远程图片转绝对路径
     */
    private void imgUrlToPath(final ArrayList<String> imageLists) {

        //构造一个通用异步加载器
        new MyAsyncTask() {

            @Override
            public void preTask() {

            }

            @Override
            public void doInBack() {
                if (imageLists != null && imageLists.size() > 0) {

                    for (int y = 0; y < imageLists.size(); y++) {

                        if (imageLists.get(y).contains("https://")) {
                            final String url = imageLists.get(y);


                            try {
                                URL picUrl = new URL(url);
                                HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
                                try {
                                    conn.setRequestMethod("GET");
                                    conn.connect();
                                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                        InputStream is = conn.getInputStream();

                                        BitmapFactory.Options opt = new BitmapFactory.Options();
                                        opt.inPreferredConfig = Bitmap.Config.RGB_565;
                                        //设置解码器非原始的。用来设置是否作为一个可以被清除的数据，以及访问数据的权限。
                                        opt.inPurgeable = true;
                                        //设置共享资源
                                        opt.inInputShareable = true;
                                        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);

                                        Message msg = new Message();
                                        Bundle b = new Bundle();
                                        msg.what = CHANGE_UI;
                                        b.putString("url", url);

                                        LogUtil.e("sdadad", url);

                                        msg.obj = bitmap;
                                        // handler is set to null in onDestroy, so the check stops
                                        // messages once the screen is gone.
                                        if (handler != null) {
                                            handler.sendMessage(msg);
                                        }
                                    }
                                } finally {
                                    conn.disconnect();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.e("sdadad  error", e.toString());
                            }
                        }
                    }

                }
            }

            @Override
            public void postTask() {

                // Runs after every download has been tried; setImgListDate then trims the images
                // the handler inserted.
                viewShade.setVisibility(View.GONE);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                setImgListDate();
            }
        }.execute();
    }

    /**
     * Receives decoded bitmaps, writes each to a file with FileUtil.saveBitmap and inserts the
     * file path before the add slot, in the order the messages arrive.
     */
    private Handler handler = new Handler() {
        /**
         * 收取消息
         */
        public void handleMessage(Message msg) {

            if (msg.what == CHANGE_UI) {
                String imgeUrl = msg.getData().getString("url");
                Bitmap bitmap = (Bitmap) msg.obj;
                String filePath = FileUtil.saveBitmap(bitmap);
                LogUtil.e("BITMAP", filePath);
                list.add(list.size() - 1, filePath);
                LogUtil.e("sdadad  122", list.toString());
            }

        }
    };


    /**
     * Entry point of submission. A list of at most one entry counts as having no images, since the
     * one entry is the add slot. imgSize leaves out the trailing "" only while the slot is shown;
     * with six images and no slot all six are counted.
     */
    private void updateJob() {

        if (list.size() <= 1) {
            showToast("请添加图片");
        } else {


            if (isShowAdd && "".equals(list.get(list.size() - 1))) {
                imgSize = list.size() - 1;
            } else {
                imgSize = list.size();
            }


            // Without credentials the button is disabled to block repeat taps; getOssKey(1)
            // enables it again and, on success, createOSS(1) continues with judgeHaveDescribe.
            if (ossAK == null || "".equals(ossAK)) {
                showToast("请求数据中，请稍等...");
                main_top_btn_right.setEnabled(false);
                // 取得密钥后由 createOSS 继续提交
                getOssKey(1);
            } else {
                judgeHaveDescribe();
            }

        }

    }

    /**
     * Requires a non-blank description; if it is blank, focus moves to the text box and the soft
     * keyboard is toggled. Otherwise uploading starts in the background and the screen moves on at
     * once: the plan activity opens and the detail screens are closed, so later results reach the
     * user only through the broadcasts.
     */
    private void judgeHaveDescribe() {
        mDescribe = editJob.getText().toString().trim();
        if ("".equals(mDescribe)) {
            showToast("请添加描述信息");
            editJob.setFocusable(true);
            editJob.setFocusableInTouchMode(true);
            editJob.requestFocus();
            editJob.findFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {

            StoreUtils.setProperty(context, "isLoadingUpJob", "isLoadingUpJob");
            LogUtil.e("submit_jobs", StringUtils.getNetwork(context) + "/" + StringUtils.getLocalIpAddress(context) + "/" + StringUtils.getSystemVersion() + "/" + StringUtils.getSystemModel() + "/" + StringUtils.getDeviceBrand());
            // Uploads begin at index 0; each success starts the next one from its callback.
            ossUpload(0);
            startActivity(new Intent(context, RCBookJobPlanActivity.class));
            StoreUtils.setProperty(context, "submit_job_key_rc", "0");
            putDownActivity();
        }
    }


    /**
     * Requests temporary OSS credentials. show is handed on to createOSS: 0 only builds the
     * client, 1 also continues a submission that was waiting for the keys. Return code "-10" is
     * treated as an expired token, and other codes show the server's message; in those cases and
     * on network failure the client is not built.
     */
    private void getOssKey(final int show) {
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/get/app_oss_access_authority.mo?token=" + token;

        http.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Enables the submit button again, which updateJob disabled while waiting
                        // for these keys.
                        main_top_btn_right.setEnabled(true);
                        String result = responseInfo.result;


                        ossKeyBean = JsonUtil.parseJsonToBean(result, ResOSSKeyBean.class);
                        if (ossKeyBean != null) {
                            if (ossKeyBean.getReturnCode().equals("0")) {
                                ResOSSKeyBean.DataBean date = ossKeyBean.getData();
                                ossAK = date.getAccessKeyId();
                                ossSK = date.getAccessKeySecret();
                                ossToken = date.getSecurityToken();
                                ossExpiration = date.getExpiration();
                                createOSS(show);
                            } else if ("-10".equals(ossKeyBean.getReturnCode())) {
                                Utils.showTokenFail(context);
                            } else {
                                showToast(ossKeyBean.getReturnMsg());
                            }
                        }


                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        main_top_btn_right.setEnabled(true);

                    }

                });
    }

    /**
     * Builds the OSS client. The provider creates a new federation token from the current field
     * values each time it is asked, so keys fetched later are picked up without rebuilding the
     * provider.
     */
    public void createOSS(final int show) {
        credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken token = null;
                try {
                    token = new OSSFederationToken(ossAK, ossSK, ossToken, ossExpiration);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return token;
            }
        };
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
        if (show == 1) {
            judgeHaveDescribe();
        }
    }

    //循环上传
    public void ossUpload(final int postion) {
        // Uploads the image at postion and, on success, moves to the next, so images go up in list
        // order and imgNameList keeps that order. The object name joins a formatted time,
        // regNumber and the index, which keeps names of one submission apart. Example with three
        // images: successes at 0, 1 and 2 call ossUpload(1), ossUpload(2) and then
        // uploadOSSResult. A failed upload or a missing client broadcasts failure and finishes the
        // screen, ending the chain.
        if (list != null && list.size() > postion) {
                final long time = new Date().getTime();
                final String imgName = "homework/" + TimeUtils.ossLongToData(time) + regNumber + postion + "8.jpg";
                PutObjectRequest put = new PutObjectRequest("ysx-pic", imgName, list.get(postion) + "");

                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });

                if (oss != null) {

                    if (put != null) {
                        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                LogUtil.e("submit_jobs", imgName);
                                int pos =postion+1;
                                //显示上传进度
                                uploadLoading(pos);
                                imgNameList.add(endpoint + "/" + imgName);
                                // imgSize excludes the add slot, so the chain stops before the ""
                                // entry is reached.
                                if (pos < imgSize) {
                                    ossUpload(pos);
                                } else {
                                    uploadOSSResult();
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                uploadFailure();
                                finish();

                                // 请求异常
                                if (request != null) {
                                    //Request exception
                                    Log.e("submit_jobs", "RawMessage(request)" + request.toString());
                                }
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等
                                    clientExcepion.printStackTrace();
                                    Log.e("submit_jobs", "RawMessage(clientExcepion)" + clientExcepion.getMessage());
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    Log.e("submit_jobs", "RawMessage(ErrorCode)" + serviceException.getErrorCode());
                                    Log.e("submit_jobs", "RawMessage(RequestId)" + serviceException.getRequestId());
                                    Log.e("submit_jobs", "RawMessage(HostId)" + serviceException.getHostId());
                                    Log.e("submit_jobs", "RawMessage(serviceException)" + serviceException.getRawMessage());
                                }
                            }
                        });
                    }
                } else {
                    uploadFailure();
                    finish();
                }

        }
    }

    /**
     * Joins the uploaded URLs with commas and no trailing comma (a, b, c → "a,b,c"), encrypts the
     * form fields with AESOperator, and signs the cipher text with MD5 after appending a fixed
     * suffix. The server checks that this sign matches params, so both must come from the same
     * ensc string.
     */
    private void uploadOSSResult() {

        StringBuffer urls = new StringBuffer();
        for (int i = 0; i < imgNameList.size(); i++) {
            if (i != imgNameList.size() - 1) {
                urls.append(imgNameList.get(i) + ",");
            } else {
                urls.append(imgNameList.get(i));
            }
        }


        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.configTimeout(15 * 1000);


        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber + "");
        map.put("moduleId", moduleId + "");
        map.put("content", mDescribe + "");
        map.put("urls", urls.toString() + "");

        String ensc = AESOperator.getInstance().enc(map);
        final String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");


        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/post/submit_jobs_vip_course.mo?" +
                "params=" + ensc + "&sign=" + sign + "&token=" + token;

        // 日志中不输出 token
        LogUtil.e("submit_jobs", url.substring(0, url.lastIndexOf("&token=")));
        http.send(HttpRequest.HttpMethod.POST,
                url,
                new RequestCallBack<String>() {
                    // Return code "0" leads to the share screen, using a fixed rules page when the
                    // server gives no scholarship URL; "11" broadcasts "commentted" and shows the
                    // message; "-10" handles an expired token. Whatever the result, when the body
                    // is non-empty the screen is marked finished and closed, so its state is not
                    // saved.
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {

                        //清除图片缓存
                        PicController.getInstance().clearStoredPicList();
                        String result = responseInfo.result;
                        if (result == null || "".equals(result)) {
                            uploadFailure();
                        } else {
                            RCBookShareBean resultBean = JsonUtil.parseJsonToBean(result, RCBookShareBean.class);
                            if (resultBean != null) {
                                if (resultBean.getReturnCode().equals("0")) {
                                    //跳转服务
                                    if (resultBean.getData().getGetScholarshipUrl() != null) {
                                        uploadSuccess(resultBean.getData().getShareTitle(), resultBean.getData().getShareImg(), resultBean.getData().getGetScholarshipUrl());
                                    } else {
                                        uploadSuccess(resultBean.getData().getShareTitle(), resultBean.getData().getShareImg(), "https://static-resource.example/dailySentence/daily21Rules/rules4platinum.html");
                                    }

                                } else if (resultBean.getReturnCode().equals("11")) {
                                    Intent intent = new Intent();
                                    intent.setAction("commentted");
                                    sendBroadcast(intent);
                                    showToast(resultBean.getReturnMsg());
                                } else if ("-10".equals(resultBean.getReturnCode())) {
                                    Utils.showTokenFail(context);
                                } else {
                                    uploadFailure();
                                    showToast(resultBean.getReturnMsg());
                                }
                            }
                            isDestroyActivity = true;
                            finish();

                        }


                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        //清除图片缓存
                        PicController.getInstance().clearStoredPicList();
                        // The picture cache is cleared and the failure is broadcast before
                        // closing, just as on success.
                        showToast(s + "/" + e);
                        Log.e("submit_jobs", "onFailure: " + s + "/" + e.getMessage());
                        uploadFailure();

                        isDestroyActivity = true;
                        finish();
                    }
                });

    }

    //上传成功
    public void uploadSuccess(final String title, final String ImageUrl, final String scholarshipUrl) {
        // Broadcasts "zalletra" with the image URL at once and opens the share screen after one
        // second, passing the module id, image, scholarship URL and title.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("dddddd", Build.VERSION.SDK_INT + "//");

                startActivity(new Intent(context, RCShareActivity.class)
                        .putExtra("moduleId", moduleId)
                        .putExtra("imageUrl", ImageUrl)
                        .putExtra("scholarshipUrl", scholarshipUrl)
                        .putExtra("message", title));

            }
        }, 1000);

        Intent intent = new Intent();
        intent.setAction("zalletra");
        intent.putExtra("imageUrl", ImageUrl);
        sendBroadcast(intent);
    }

    //上传失败
    public void uploadFailure() {
        // Tells listeners with the "failure" action that the submission did not complete.
        Intent intent = new Intent();
        intent.setAction("failure");
        sendBroadcast(intent);

    }

    //正在上传
    public void uploadLoading(int num) {

        // Sends "done/total" with done one below num and never below zero. Example with three
        // images: the successes of uploads 1, 2 and 3 send "0/3", "1/3" and "2/3".
        int i= 0;
        if (num>0) {
            i=num-1;
        }

        Intent intent = new Intent();
        intent.putExtra("current", i + "/" + imgSize);
        intent.setAction("loading");
        sendBroadcast(intent);
    }


    /**
     * Loads a job already submitted for this chapter and member: it fills the description and
     * passes the image URLs to imgUrlToPath for download. The shade stays visible until a response
     * path hides it or imgUrlToPath finishes. The raw bodies {"error":"0"} and {"error":"1"} only
     * hide the shade.
     */
    private void getDataFromServerImgList() {

        viewShade.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("moocClassChaptersId", moduleId);
        map.put("memberId", regNumber);
        LogUtil.e("moocClassChaptersId", moduleId);
        AESOperator instance = AESOperator.getInstance();
        String ensc = instance.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String urlll = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/works_set/query/get_studentjob_details.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlll,
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        String respose = responseInfo.result.toString();

                        Log.e("sdadad", "" + respose);
                        if (respose == null || respose.equals("")) {
                            showToast("网络不给力！请稍后重试");
                            viewShade.setVisibility(View.GONE);
                        } else {
                            ResponseCommitJobBean jobListBean = JsonUtil.parseJsonToBean(respose, ResponseCommitJobBean.class);
                            if (respose.equals("{\"error\":\"0\"}")) {
                                viewShade.setVisibility(View.GONE);
                            } else if (respose.equals("{\"error\":\"1\"}")) {
                                viewShade.setVisibility(View.GONE);
                            } else {
                                if (jobListBean.getReturnCode().equals("0")) {

                                    ArrayList<String> imageLists = new ArrayList<>();
                                    for (int i = 0; i < jobListBean.getData().getImgList().size(); i++) {
                                        imageLists.add(jobListBean.getData().getImgList().get(i).getImgUrl());
                                    }

                                    String content = jobListBean.getData().getContent();

                                    if (content != null && !"".equals(content)) {
                                        editJob.setText(content);
                                    }


                                    imgUrlToPath(imageLists);

                                } else if ("-10".equals(jobListBean.getReturnCode())) {
                                    Utils.showTokenFail(context);
                                    viewShade.setVisibility(View.GONE);
                                } else {
                                    viewShade.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                        viewShade.setVisibility(View.GONE);
                        showToast("网络不给力！请稍后重试");
                    }


                });
    }


    /**
     * Finishes any open book or plan detail screen and clears its static reference, so the user
     * does not come back to them after submitting.
     */
    private void putDownActivity() {
        if (BookDetailActivityT.instance != null) {
            BookDetailActivityT.instance.finish();
        }
        BookDetailActivityT.instance = null;

        if (PlanDetailActivity.instance != null) {
            PlanDetailActivity.instance.finish();
        }
        PlanDetailActivity.instance = null;

        if (PlanDetailNoTimeActivity.instance != null) {
            PlanDetailNoTimeActivity.instance.finish();
        }
        PlanDetailNoTimeActivity.instance = null;
    }


    /**
     * Removes pending bitmap messages and sets the handler to null, which the download task checks
     * before sending.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            //活动结束时，清除所有的消息和回调 mHandler为Handler对象
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * Asks before leaving. "Continue" only closes the dialog; "cancel" marks the screen finished
     * so the list is not saved, resets the submit flag in StoreUtils, records the event and
     * finishes.
     */
    private void closeActivityHintDialog() {
        DialogDoubleHelper dialog = new DialogDoubleHelper(context);
        dialog.setCancelable(false);
        dialog.setTitleVisable(true);
        dialog.setMsgTxt("取消本次作品提交?");
        dialog.setLeftTxt("继续提交");
        dialog.setRightTxt("确定取消");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {
                isDestroyActivity = true;
                StoreUtils.setProperty(context, "submit_job_key_rc", "0");
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "作业课-取消提交");
                finish();
            }
        });
        dialog.show();
    }


    /**
     * 添加指导图
     */
    public void addGuideImage() {
        // Shows the guide overlay once. The stored flag is cleared before the overlay is added, so
        // later onStart calls skip it. The overlay goes into the FrameLayout that holds
        // rl_submit_job and is skipped if that parent is a different kind of view.
        guideResourceId = R.layout.guide_layout_submit_job;
        View view = getWindow().getDecorView().findViewById(R.id.rl_submit_job);
        if (null != view && StoreUtils.getIschecked(context, "tu_newguide_submitjob_line/")) {

            ViewParent viewParent = view.getParent();
            if (viewParent instanceof FrameLayout) {
                final FrameLayout frameLayout = (FrameLayout) viewParent;
                if (guideResourceId != 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    LayoutInflater inflater = LayoutInflater.from(context);
                    final View viewG = inflater.inflate(guideResourceId, null);
                    viewG.setLayoutParams(params);
                    ImageView iv_know = (ImageView) viewG.findViewById(R.id.iv_know);
                    StoreUtils.setIschecked(context, "tu_newguide_submitjob_line/", false);

                    // The empty click handler makes the overlay take all touches, so controls
                    // underneath cannot be tapped while it shows.
                    viewG.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                        }
                    });

                    // Tapping iv_know removes the overlay from its FrameLayout.
                    iv_know.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            frameLayout.removeView(viewG);
                        }
                    });
                    frameLayout.addView(viewG);
                }
            }
        }
    }
}
