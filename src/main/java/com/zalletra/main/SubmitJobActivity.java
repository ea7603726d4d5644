/*
 * Lets the user gather up to six pictures and a description for a homework chapter, then uploads
 * each picture to object storage and posts the job with the picture URLs. The path list ends with
 * an empty string that stands for the grid's add slot. Pictures come in from the launch intent, a
 * new intent, the editor's result, or a previous submission downloaded from the server, and
 * setImgListDate trims the list and tells the adapter and grid whether the slot shows. Submitting
 * needs temporary OSS credentials from getOssKey and createOSS. Then ossUpload sends the pictures
 * one at a time through its own completion callback, and uploadOSSResult posts the collected URLs
 * with the text. The member number, token, chapter id and title come from StoreUtils, and a stored
 * "isLoadingUpJob" property marks an upload in flight.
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
import android.view.ViewGroup;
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
import com.zalletra.beanNew.ResOSSKeyBean;
import com.zalletra.beanNew.ResUpWorkResultBean;
import com.zalletra.beanNew.ResponseCommitJobBean;
import com.zalletra.controller.PicController;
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
import com.zalletra.utils.WindowUtils;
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
 * Screen for attaching up to MAX_IMG pictures and a text description to a homework chapter, then
 * uploading the pictures to OSS one by one and posting the job. Progress and outcome go out as
 * broadcasts with actions "loading", "zalletra", "failure" and "commentted".
 */
public class SubmitJobActivity extends BaseActivity{

    /**
     * Extra key used both for a single path string and for a path list. intData reads it both
     * ways, and a Bundle getter whose type doesn't match the stored value returns null.
     */
    public static final String KEY_PATH = "key_submitjob_path";
    /**
     * Extra key whose value "ok" makes intData load the chapter's earlier submission from the
     * server instead of taking local pictures.
     */
    public static final String KEY_PATH_LIST = "key_submitjob_path_list";

    private TextView main_top_left2;
    private ImageButton main_top_left;
    private TextView main_top_title;

    private EditText editJob;
    private DragGridView gridView;
    private LinearLayout  footerView;
    private SubmitGridViewJobShowAdapter adapter;
    /**
     * Picture paths shown in the grid. While the add slot shows, the last entry is "" and every
     * insert goes just before it, at list.size()-1.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Set just before the screen is finished on purpose. onSaveInstanceState then skips saving, so
     * nothing is restored later.
     */
    private boolean isDestroyActivity = false;
    /**
     * Set when onCreate restores the saved list, which already holds the intent's pictures.
     */
    private boolean isRestoreList = false;
    /**
     * True while the last entry is treated as the add slot. setImgListDate sets it, and the item
     * click handler reads it to decide whether the last cell opens the picture picker.
     */
    private boolean isShowAdd = true;
    /**
     * Grid index of the picture last tapped. onActivityResult uses it to replace or remove that
     * entry, and it is saved across recreation; -1 means no cell has been tapped.
     */
    private int selEditPosition = -1;
    /**
     * Time in ms of the last grid tap that was acted on, for the one-second debounce.
     */
    private long lastClick = 0L;

    /**
     * Most pictures one job may carry; setImgListDate trims to it and the picker is told it.
     */
    private static final int MAX_IMG = 6;


    /**
     * Temporary credentials filled by getOssKey. A null or empty ossAK makes updateJob fetch them
     * before any upload starts.
     */
    protected String ossAK = null;
    protected String ossSK = null;
    protected String ossToken = null;
    protected String ossExpiration = null;
    /**
     * Base of the public picture URLs: each uploaded picture is recorded as endpoint + "/" + its
     * object key.
     */
    protected String endpoint = "https://oss-pic.example";
    protected OSSCredentialProvider credentialProvider;
    protected OSS oss;
    protected OSSAsyncTask task;

    protected ResOSSKeyBean ossKeyBean;
    /**
     * Number of pictures to upload, the list size without the add slot. It is counted in
     * updateJob, and ossUpload stops at it while uploadLoading reports against it.
     */
    protected int imgSize;
    /**
     * Public URLs of pictures already uploaded, in upload order; uploadOSSResult joins them with
     * commas.
     */
    protected List<String> imgNameList = new ArrayList<String>();

    private Button main_top_btn_right;

    private  ScrollView scrollView;
    private  MyLinearLayout linear_edit;
    private String regNumber;
    private TextView tv_task_title;
    private String token;
    /**
     * Text seen in beforeTextChanged, whose length afterTextChanged checks against the
     * 1000-character limit.
     */
    private CharSequence temp;
    private DialogProgressHelper dialogProgressHelper;
    private int editStart;
    private int editEnd;
    private View viewShade;
    private String chaptersid;
    private String titleName;
    private String mDescribe;

    /**
     * Opens the screen with the given picture paths. intData inserts them before the add slot, or
     * onNewIntent appends them if a running instance receives the intent.
     */
    public static void startSubmitJobActivity(Activity act,ArrayList<String> imgList) {

        Intent intent = new Intent(act, SubmitJobActivity.class);
        intent.putStringArrayListExtra(KEY_PATH, imgList);
        act.startActivity(intent);

    }
    /**
     * Opens the screen to edit a previous submission: with no picture extras, intData downloads
     * the chapter's existing job for this member.
     */
    public static void startSubmitJobActivityListImg(Activity act) {

        Intent intent1 = new Intent(act, SubmitJobActivity.class);
        intent1.putExtra(KEY_PATH_LIST,"ok");
        act.startActivity(intent1);

    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Member number, token, chapter id and title are read from stored properties, not from the
        // intent. The title goes to the top bar and the rest into request parameters.
        regNumber = StoreUtils.getProperty(this.context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(this.context, "token");
        chaptersid = StoreUtils.getProperty(SubmitJobActivity.this.context, "submit_job_key_chaptersid_save");
         titleName = StoreUtils.getProperty(SubmitJobActivity.this.context, "submit_job_key_jobname_save");


        // Creates the add-slot placeholder before any path is inserted, because inserts go at
        // list.size()-1. A restored list has it already, unless its grid was full.
        if (!list.contains("")) {
            list.add("");
        }
        // Credentials are fetched early with show 0, which only builds the client, so a later
        // submit can start the upload at once.
        getOssKey(0);

    }

    public static final String SAVE_LISTIMG_KEY = "save_listimage_key";
    private static final String SAVE_EDITPOS_KEY = "save_editposition_key";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only a non-empty saved list replaces the fresh one. Restoring before super.onCreate
        // means list, selEditPosition and isRestoreList are already set when it runs.
        if (savedInstanceState != null && savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY) != null &&
                savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY).size() > 0) {
            list =  savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY);
            selEditPosition = savedInstanceState.getInt(SAVE_EDITPOS_KEY, -1);
            isRestoreList = true;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!isDestroyActivity) {

            // The cast holds because list is either the field's own ArrayList or the ArrayList
            // that getStringArrayList returned in onCreate.
            outState.putStringArrayList(SAVE_LISTIMG_KEY,(ArrayList<String>) list);
            outState.putInt(SAVE_EDITPOS_KEY, selEditPosition);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the one getIntent returns, so later reads of its extras see the
        // new values.
        setIntent(intent);
        getIntent().putExtras(intent);
        ArrayList<String> path = getIntent().getStringArrayListExtra(KEY_PATH);
        Log.e("ybyby0","--"+path);
        // Each new path goes before the last entry, the add slot, and setImgListDate then cuts the
        // list to MAX_IMG. Example: pictures a to d plus "" and new paths e, f, g make 8 entries;
        // entries 6 and 7 are cleared, leaving a to f with no add slot, so g is dropped.
        if (path != null && path.size() > 0) {
            for(int i=0;i < path.size();i++){
                list.add(list.size()-1,path.get(i));
            }

        }
        setImgListDate();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; addGuideImage itself shows the guide only while its stored flag is
        // set.
        addGuideImage();
    }
    private int guideResourceId = 0;
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_submit_job_linear;
    }
    /**
     * Request code for EditorImgActivity; onActivityResult acts only on this code.
     */
    public static final int REQUESTCODE_GTAFFIT =122;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing changes. The editor's "key_image_path" is either "del",
        // which removes the picture at selEditPosition, or the path of the edited picture, which
        // replaces that entry in place.
        if(requestCode == REQUESTCODE_GTAFFIT && data != null){
            String path = data.getStringExtra("key_image_path");
            Log.e("ybyby2","--"+path);
            if(path.equals("del")){
                int listSize = list.size();
               // With a full grid of six pictures and no add slot, an empty slot is appended
               // first, so that after removal the list again ends with it. Example: six pictures,
               // delete index 2: seven entries, then six (five pictures plus ""), and
               // setImgListDate shows the slot at index 5.
               if(listSize == 6 &&  !"".equals(list.get(listSize-1))){
                    list.add("");
                }
                if(selEditPosition != -1){
                    list.remove(selEditPosition);
                    setImgListDate();
                }
            }else{
                list.set(selEditPosition,path);
                adapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    protected void bindViews() {
        viewShade = findViewById(R.id.viewShade);
        viewShade.setVisibility(View.GONE);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        linear_edit = (MyLinearLayout) findViewById(R.id.linear_edit);

        // The back arrow is hidden. The left text opens the cancel prompt and the right button
        // submits; onClick handles both.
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

    @Override
    protected void initViews() {
        linear_edit.setParentScrollview(scrollView);
        linear_edit.setEditeText(editJob);

        main_top_title.setText(titleName);

        // The adapter is built on the current list, which may already be the restored one, so
        // restored pictures show without a reload.
        adapter = new SubmitGridViewJobShowAdapter(this.context,list, true);


        gridView.setAdapter(adapter);

        editJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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
                // Text is held to 1000 characters. The characters past it just before the cursor
                // are deleted and the cursor is put back after what is kept.
                if (temp.length() > 1000) {
                    showToast("字数在1000字以内");
                    int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 1000);
                    editJob.setText(s);
                    editJob.setSelection(tempSelection);
                }

            }
        });

    }

    @Override
    protected void intData() {
        super.intData();
        // Both reads use KEY_PATH. Whichever type the extra was put as, the other getter yields
        // null, so at most one of path and pathList is set.
        String path = getIntent().getStringExtra(KEY_PATH);
        ArrayList<String> pathList = getIntent().getStringArrayListExtra(KEY_PATH);
        String imageLists = getIntent().getStringExtra(KEY_PATH_LIST);
        Log.e("ybyby1","--"+path);
        // Cases are tried in order: restored list, single path, path list, then the server
        // download. With none of them the list keeps only the add slot.
        if(isRestoreList){
            // A restored list is shown as saved.
            setImgListDate();
        }
        else if(path != null && !"".equals(path)){
            list.add(list.size()-1,path);
            setImgListDate();
        }
        else if(pathList != null && pathList.size() > 0){
            list.addAll(list.size()-1,pathList);
            setImgListDate();
        }
        else if(imageLists != null && "ok".equals(imageLists)){
            // The dialog and the shade stay up until the download ends; getDataFromServerImgList
            // or the postTask of imgUrlToPath closes them.
            dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
            getDataFromServerImgList();
        }

    }



    @Override
    protected void initListeners() {
        main_top_left2.setOnClickListener(this);
        main_top_btn_right.setOnClickListener(this);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
                // Every tap is reported to the statistics service; the debounce below limits only
                // the action itself.
                prop.setProperty("s_sm_submit_image","图片编辑");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);

                // Taps within 1000 ms of the last accepted one are ignored, so a double tap
                // doesn't open the picker or the editor twice.
                if (System.currentTimeMillis() - lastClick > 1000L) {
                    lastClick = System.currentTimeMillis();
                    selEditPosition = position;
                    // The last cell is the add slot only while isShowAdd. The picker gets MAX_IMG
                    // and the number of entries before the slot, which is the number of pictures
                    // already chosen.
                    if(isShowAdd && position == list.size()-1){
                        AbDialogUtil.showSubmitSelImageDialog(context, MAX_IMG,list.size() -1);
                    }else
                    {
                        // Any other cell opens the editor on that picture; its result comes back
                        // to onActivityResult under REQUESTCODE_GTAFFIT.
                        GraffitParams GraffitParams = new GraffitParams();
                        GraffitParams.mImagePath = list.get(position);
                        GraffitParams.isFirstEditor = false;
                        EditorImgActivity.startEditorImgActivityForResult(SubmitJobActivity.this,GraffitParams, REQUESTCODE_GTAFFIT);

                    }

                }


            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.main_top_btn_right:
                prop.setProperty("s_sm_submit_image","提交作品");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
             updateJob();
                break;
            case R.id.main_top_left2:
                prop.setProperty("s_sm_submit_image","返回按钮");
                StatService.trackCustomKVEvent(context, "s_submit_job", prop);
                closeActivityHintDialog();
                break;
        }
    }
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean handled = true;
        // Only the first back event asks for confirmation and is consumed here. Repeated events
        // while the key is held, and other keys, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
           closeActivityHintDialog();
           return true;
        }
        handled = super.onKeyDown(keyCode, event);
        return handled;
    }

    /**
     * Keeps the list within MAX_IMG pictures and sets the add-slot state that the adapter and
     * DragGridView need. It runs after each change that may add several entries at once or remove
     * one.
     */
    private void setImgListDate() {

        for (int i= 0;i <list.size();i++){

            Log.e("imgNumasdasdas",i+"----"+list.get(i));
        }
        int listSize = list.size();
        Log.e("imgNum",""+listSize);
        // Trimming applies only when more than six entries end with "". Example: seven entries
        // (six pictures and "") just lose the "", and the grid gets -2 as its add position to show
        // that there is no slot.
        if(listSize > 6 && "".equals(list.get(listSize-1))){
            if(listSize>7){
                // For longer lists, every entry from index MAX_IMG on, the last one too, is
                // removed.
                List<String> delList = list.subList(MAX_IMG,listSize);
                delList.clear();
            }else{
                list.remove(listSize-1);
            }
            isShowAdd = false;
            gridView.setTheAddPosition(-2);
        }else{
            // Otherwise the last index is passed on as the position of the add slot.
            isShowAdd = true;
            gridView.setTheAddPosition(listSize-1);
        }
        adapter.setIshowAdd(isShowAdd);
        adapter.notifyDataSetChanged();
    }
    private void imgUrlToPath(final ArrayList<String> imageLists) {
        new MyAsyncTask(){
            @Override
            public void preTask() {
            }

        @Override
        public void doInBack() {
            if (imageLists != null && imageLists.size() > 0) {
                for (int y = 0; y < imageLists.size(); y++) {
                    if(imageLists.get(y).contains("https://"))
                    {
                        String url;
                        url = imageLists.get(y);
                        try {
                            URL picUrl = new URL(url);
                            HttpURLConnection conn = (HttpURLConnection) picUrl.openConnection();
                            try {
                                conn.setRequestMethod("GET");
                                conn.connect();
                                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                                    InputStream is = conn.getInputStream();
                                    BitmapFactory.Options opt = new BitmapFactory.Options();
                                    // RGB_565 takes two bytes per pixel, half of ARGB_8888, and
                                    // keeps no alpha.
                                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                                    opt.inPurgeable = true;
                                    opt.inInputShareable = true;
                                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);

                                    Message msg = new Message();
                                    Bundle b = new Bundle();
                                    msg.what = CHANGE_UI;
                                    b.putString("url",url);
                                    LogUtil.e("sdadad",url);
                                    msg.obj = bitmap;
                                    // handler is nulled in onDestroy, so downloads that end after
                                    // the screen is gone send nothing.
                                    if (handler != null) {
                                        handler.sendMessage(msg);
                                    }
                                }
                            } finally {
                                conn.disconnect();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("sdadad  error",e.toString());
                        }
                    }
                }
            }
        }

        @Override
        public void postTask() {
            // Runs whether or not any download worked. It hides the shade and dialog that
            // getDataFromServerImgList left open and trims the list.
            viewShade.setVisibility(View.GONE);
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            setImgListDate();
        }
    }.execute();}

    // Saves each downloaded bitmap to a file and inserts it before the trailing "add" slot
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case CHANGE_UI:
                    Bitmap bitmap = (Bitmap)msg.obj;
                    Bundle b = msg.getData();
                    String url = b.getString("url");
                    // The saved file's path goes just before the add slot, so the pictures keep
                    // the order in which they arrived.
                    String filePath = FileUtil.saveBitmap(bitmap);
                    LogUtil.e("BITMAP",filePath);
                    list.add(list.size()-1,filePath);
                    LogUtil.e("sdadad  122",list.toString());
                    break;
            }
        };
    };
    /**
     * Message code that handler acts on; other codes are ignored.
     */
    private static final int CHANGE_UI = 0;

    /**
     * Checks that a picture exists, counts the pictures into imgSize and makes sure credentials
     * exist before judgeHaveDescribe starts the upload.
     */
    private void updateJob(){

        // One entry or fewer means that at most the add slot is left.
        if(list.size() <=1){
            showToast("请添加图片");
        }else
        {
            // imgSize leaves out a trailing "". Example: three pictures plus "" gives 3, and a
            // full grid of six pictures gives 6.
            if(isShowAdd && "".equals(list.get(list.size()-1))){
                imgSize = list.size()-1;
            }else{
                imgSize = list.size();
            }
            // Without credentials, the button stays disabled until getOssKey answers, and
            // getOssKey(1) goes on through createOSS to judgeHaveDescribe once they arrive.
            if(ossAK == null || "".equals(ossAK)){
                showToast("请求数据中，请稍等...");
                    main_top_btn_right.setEnabled(false);
                    getOssKey(1);
            }else{
                judgeHaveDescribe();
            }

        }
    }
    /**
     * Requires a non-empty trimmed description, then starts the upload and moves on to MainUI.
     */
    private void judgeHaveDescribe() {
        mDescribe = editJob.getText().toString().trim();
        if ("".equals(mDescribe)) {
            showToast("请添加描述信息");
            // Focus is moved to the text field and the soft keyboard toggled, so the user can type
            // the missing description at once.
            editJob.setFocusable(true);
            editJob.setFocusableInTouchMode(true);
            editJob.requestFocus();
            editJob.findFocus();
            InputMethodManager inputManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // Marks an upload as in progress. uploadSuccess, uploadFailure and the replies "11"
            // and "-10" clear the mark again.
            StoreUtils.setProperty(context,"isLoadingUpJob","isLoadingUpJob");
            LogUtil.e("submit_jobs", StringUtils.getNetwork(context)+"/"+
                    StringUtils.getLocalIpAddress(context)+"/"+
                    StringUtils.getSystemVersion()+"/"+
                    StringUtils.getSystemModel()+"/"+
                    StringUtils.getDeviceBrand());

            // The upload goes on in this instance through the OSS callbacks, which finish the
            // screen at the end. Meanwhile MainUI opens with currentItem 2 and the detail screens
            // behind are closed.
            ossUpload(0);
                Intent intent1 = new Intent(context,MainUI.class);
                intent1.putExtra("currentItem", 2);
                startActivity(intent1);
                putDownActivity();
        }
    }



    /**
     * Fetches temporary storage credentials for this token. show is handed to createOSS, where 1
     * continues the submission. Both callbacks enable the submit button that updateJob may have
     * disabled.
     */
    private  void getOssKey(final int show){
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR+"v2/mobile/works_set/get/app_oss_access_authority.mo?token="+token;
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                main_top_btn_right.setEnabled(true);
                String result = responseInfo.result;
                ossKeyBean = JsonUtil.parseJsonToBean(result,ResOSSKeyBean.class);
                if (ossKeyBean != null) {
                    // "0" stores the four credential values and builds the client; "-10" goes to
                    // token handling; any other code shows the server's message. A reply that
                    // fails to parse changes nothing.
                    if (ossKeyBean.getReturnCode().equals("0")) {
                        ResOSSKeyBean.DataBean date = ossKeyBean.getData();
                        ossAK = date.getAccessKeyId();
                        ossSK = date.getAccessKeySecret();
                        ossToken = date.getSecurityToken();
                        ossExpiration = date.getExpiration();
                       createOSS(show);

                    } else if ("-10".equals(ossKeyBean.getReturnCode())) {
                        Utils.showTokenFail(SubmitJobActivity.this.context);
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
     * Builds the OSS client on a provider that makes a federation token from the four credential
     * fields when asked. If building it throws, the provider returns null.
     */
    public void createOSS( final int show) {
        credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken token = null;
                try {
                    token = new OSSFederationToken(ossAK, ossSK, ossToken, ossExpiration);
                } catch (Exception e) {
                    e.printStackTrace();
                    token = null;
                }
                return token;
            }
        };
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
        // show 1 comes only from updateJob, which was waiting for these credentials before it
        // could go on.
        if(show == 1)
        {
            judgeHaveDescribe();
        }

    }
    // Uploads the images one after another; the last one triggers the job submission
    public void ossUpload(final int postion) {
            // A position past the end of the list does nothing, so no callback follows and nothing
            // is reported.
            if(list != null && list.size() > postion ){
                long time = new Date().getTime();
                // The object key is "homework/", a time string from TimeUtils.ossLongToData, the
                // member number, the position and "8.jpg"; at position 2 the key ends with the
                // member number followed by "28.jpg". The file is read from the local path in
                // list.
                final String imgName = "homework/"+ TimeUtils.ossLongToData(time)+regNumber+postion+"8.jpg";
                PutObjectRequest put = new PutObjectRequest("ysx-pic", imgName,""+list.get(postion));

                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }
                });
                if(oss != null && put != null){
                    task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            LogUtil.e("submit_jobs",imgName);
                            // Example with imgSize 3: pictures 0, 1 and 2 upload in turn. After
                            // index 2, pos is 3, not below 3, so the URLs are posted. Each upload
                            // starts only from the previous success, so imgNameList follows list
                            // order.
                            int pos = postion + 1;
                            uploadLoading(pos);
                            imgNameList.add(endpoint+"/"+imgName);
                            if(pos < imgSize){
                                ossUpload(pos);
                            }else{
                                uploadOSSResult();
                            }
                        }
                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // One failed picture ends the whole submission: the failure broadcast
                            // goes out and the screen closes, and pictures already stored are not
                            // posted.
                            uploadFailure();
                            finish();
                            if (request != null) {
                                Log.e("submit_jobs","RawMessage(request)"+request.toString());
                            }
                            if (clientExcepion != null) {
                                clientExcepion.printStackTrace();
                                Log.e("submit_jobs","RawMessage(clientExcepion)"+clientExcepion.getMessage());
                            }
                            if (serviceException != null) {
                                Log.e("submit_jobs","RawMessage(ErrorCode)"+serviceException.getErrorCode());
                                Log.e("submit_jobs","RawMessage(RequestId)"+serviceException.getRequestId());
                                Log.e("submit_jobs","RawMessage(HostId)"+serviceException.getHostId());
                                Log.e("submit_jobs","RawMessage(serviceException)"+serviceException.getRawMessage());
                            }
                        }
                    });
                }else{
                    // Without a client the same failure path runs at once.
                    uploadFailure();
                    finish();
                }
            }
    }
    /**
     * Posts the job. It joins the picture URLs, encrypts the member, chapter, text and URLs with
     * AESOperator, and signs the cipher text with an MD5 over it plus a fixed suffix.
     */
    private void uploadOSSResult() {
        final StringBuffer urls = new StringBuffer();
        for (int i = 0; i < imgNameList.size(); i++) {
            // Commas go only between items. Example: three URLs give "u1,u2,u3" with no trailing
            // comma.
            if(i!=imgNameList.size()-1){
                urls.append(imgNameList.get(i)+",");
            }else {
                urls.append(imgNameList.get(i));
            }

        }
            HttpUtils http = new HttpUtils();
            http.configCurrentHttpCacheExpiry(200);
            // Requests that take longer than 15000 ms fail into onFailure.
            http.configTimeout(15000);

            HashMap<String,String> map = new HashMap<String, String>();
            map.put("memberId",""+regNumber);
            map.put("moocClassChaptersId",""+chaptersid);
            map.put("content",""+mDescribe);
            map.put("urls",""+urls.toString());

            String params = AESOperator.getInstance().enc(map);
            String sign = MD5Util.MD5Encode(params+"SIGN_SALT_PLACEHOLDER","UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR+"/v2/mobile/works_set/post/submit_jobs.mo?params="+params+"&sign="+sign;
        LogUtil.e("submit_jobs",url);
        // The token is appended after the log line, so the logged URL doesn't carry it.
        url = url+"&token="+token;
        http.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The pictures held by PicController are cleared in both callbacks, whatever
                    // the server replied.
                    PicController.getInstance().clearStoredPicList();
                    String result = responseInfo.result;
                    if(result != null && !"".equals(result)){
                        ResUpWorkResultBean resultBean = JsonUtil.parseJsonToBean(result,ResUpWorkResultBean.class);
                        if(resultBean != null){
                            // "0" leads to the share prompt, "11" broadcasts "commentted" and
                            // shows the server's message, "-10" goes to token handling, and any
                            // other code is a failure. Each branch clears the in-flight flag,
                            // directly or through uploadSuccess or uploadFailure.
                            if(resultBean.getReturnCode().equals("0")){
                                uploadSuccess(resultBean.getData().getObjectTitle(),resultBean.getData().getEncryptUrl(),resultBean.getData().getTimelineId());
                            }
                            else if(resultBean.getReturnCode().equals("11")){
                                StoreUtils.setProperty(context,"isLoadingUpJob","");
                                Intent intent = new Intent();
                                intent.setAction("commentted");
                                SubmitJobActivity.this.sendBroadcast(intent);
                                showToast(resultBean.getReturnMsg());
                            }
                            else if("-10".equals(resultBean.getReturnCode())){
                                StoreUtils.setProperty(context,"isLoadingUpJob","");
                                Utils.showTokenFail(SubmitJobActivity.this.context);
                            }
                            else{
                                uploadFailure();
                                showToast(resultBean.getReturnMsg());
                            }

                        }
                        // Any non-empty reply, even one that fails to parse, closes the screen
                        // without saving state. An empty reply only sends the failure broadcast
                        // and leaves the screen open.
                        isDestroyActivity = true;
                        SubmitJobActivity.this.finish();
                    }else{
                        uploadFailure();
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    PicController.getInstance().clearStoredPicList();
                    showToast(s+"/"+e);
                    Log.e("submit_jobs", "onFailure: "+s+"/"+e.getMessage() );
                    uploadFailure();
                    isDestroyActivity = true;
                    SubmitJobActivity.this.finish();

                }
            });

    }

    /**
     * Clears the in-flight flag and broadcasts "zalletra" at once; the share prompt with the job's
     * title, link and timeline id follows one second later.
     */
    public void uploadSuccess(final String title,final String encryptUrl, final String timelineId)
    {
        StoreUtils.setProperty(context,"isLoadingUpJob","");

        // The share prompt is delayed by 1000 ms. Below API 24 it is a dialog, which takes the
        // application's context since the caller finishes the screen at once; otherwise
        // ShareActivity is started.
        new Handler().postDelayed(new Runnable(){
            public void run() {

                if((int) (android.os.Build.VERSION.SDK_INT) < 24)
                {
                    LogUtil.e("dddddd",android.os.Build.VERSION.SDK_INT+"//");
                    WindowUtils.showUpdateSuccessDialog(getApplicationContext(),title,"",encryptUrl,timelineId,
                            "1");
                }else
                {
                    LogUtil.e("dddddd1111",android.os.Build.VERSION.SDK_INT+"//");
                    context.startActivity(new Intent(context, ShareActivity.class)
                            .putExtra("title",title)
                            .putExtra("objectContent","")
                            .putExtra("url",encryptUrl)
                            .putExtra("timeLineId",timelineId)
                            .putExtra("type","1"));
                }

            }
        }, 1000);

        Intent intent1 = new Intent() ;
        intent1.setAction("zalletra") ;
        sendBroadcast(intent1) ;

    }
    /**
     * Clears the flag and broadcasts "failure". It doesn't close the screen; the callers do that
     * where needed.
     */
    public void uploadFailure()
    {
        StoreUtils.setProperty(context,"isLoadingUpJob","");

        Intent intent = new Intent() ;
        intent.setAction("failure") ;
        sendBroadcast(intent) ;

    }


      /**
       * Reports progress as "current" = done/total after a picture is stored. num arrives as the
       * next position and one is subtracted, so with three pictures the first success sends "0/3"
       * and the third "2/3".
       */
      public void uploadLoading(int num){
        num = num > 0 ? num - 1 : 0;
        Intent intent = new Intent() ;
        intent.putExtra("current",num+"/"+imgSize);
        intent.setAction("loading") ;
        sendBroadcast(intent) ;
    }
    /**
     * Loads the chapter's existing job for this member, its picture URLs and text, signed and
     * encrypted in the same way as the submission.
     */
    private void getDataFromServerImgList() {
            viewShade.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("moocClassChaptersId", chaptersid);
        map.put("memberId", regNumber);
        LogUtil.e("moocClassChaptersId", chaptersid);
        String ensc = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String urlll= ServiceUtilsNew.SERVICE_HOME_ADDR+"v1/mobile/works_set/query/get_studentjob_details.mo?params="+ensc+"&sign="+sign+"&token="+token;
        HttpUtils httpUtils=new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, urlll, new com.lidroid.xutils.http.callback.RequestCallBack<Object>() {

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String respose = responseInfo.result.toString();
                Log.e("sdadad", "" + respose);
                if (respose != null && !respose.equals("")) {

                    ResponseCommitJobBean jobListBean = JsonUtil.parseJsonToBean(respose, ResponseCommitJobBean.class);

                    // These two exact replies carry no job data and only hide the shade and the
                    // progress dialog. They are checked before the return code is read.
                    if (respose.equals("{\"error\":\"0\"}")) {
                        viewShade.setVisibility(View.GONE);
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }else if (respose.equals("{\"error\":\"1\"}")) {
                        viewShade.setVisibility(View.GONE);
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }else if (jobListBean.getReturnCode().equals("0")) {


                        ArrayList<String> imageLists = new ArrayList<String>();
                        for(int i= 0; i< jobListBean.getData().getImgList().size();i++){
                            imageLists.add(jobListBean.getData().getImgList().get(i).getImgUrl());
                        }
                        String content = jobListBean.getData().getContent();

                        if(content != null && !"".equals(content)){
                            editJob.setText(content);
                        }
                        imgUrlToPath(imageLists);

                    } else {
                        if (("-10").equals(jobListBean.getReturnCode())){
                            Utils.showTokenFail(context);
                        }
                        viewShade.setVisibility(View.GONE);
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                } else {
                    showToast("网络不给力！请稍后重试");
                    viewShade.setVisibility(View.GONE);
                    AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                viewShade.setVisibility(View.GONE);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                showToast("网络不给力！请稍后重试");
            }
        });
    }

    /**
     * Finishes any book or plan detail screens kept in their static instance fields and clears
     * those fields, so going back from MainUI doesn't land on them.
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
    @Override
    protected void onDestroy() {
        // Pending download messages are dropped and handler is nulled; doInBack checks for null
        // before sending.
        super.onDestroy();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Asks before leaving. The left button keeps the screen open. The right one sets
     * isDestroyActivity, so no state is saved, and finishes the screen.
     */
    private void closeActivityHintDialog() {
        DialogDoubleHelper dialog = new DialogDoubleHelper(this.context);
        dialog.setCancelable(false);
        dialog.setTitleVisable(true);
        dialog.setMsgTxt("取消本次作品提交?");
        dialog.setLeftTxt("继续提交");
        dialog.setRightTxt("确定取消");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setRightOnClickListener(Dialog dialog) {
                isDestroyActivity = true;
                SubmitJobActivity.this.finish();
            }
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Overlays a one-time guide on the FrameLayout that holds rl_submit_job. The stored flag is
     * cleared as soon as the overlay is built, so later starts skip it even if iv_know is never
     * tapped.
     */
    public void addGuideImage()
    {
        guideResourceId = R.layout.guide_layout_submit_job;
        View view = getWindow().getDecorView().findViewById(R.id.rl_submit_job);
        if(view != null)
        {
            if(StoreUtils.getIschecked(context,"tu_newguide_submitjob_line/"))
            {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof FrameLayout) {
                    final FrameLayout frameLayout = (FrameLayout) viewParent;
                    if (guideResourceId != 0) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        LayoutInflater inflater = LayoutInflater.from(context);
                        final View viewG = inflater.inflate(guideResourceId, null);
                        viewG.setLayoutParams(params);
                        ImageView iv_know = (ImageView) viewG.findViewById(R.id.iv_know);
                        StoreUtils.setIschecked(context, "tu_newguide_submitjob_line/", false);
                        // An empty click listener makes the overlay consume taps, so they don't
                        // reach the form beneath it.
                        viewG.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        iv_know.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping iv_know removes the overlay, which is the only way to
                                // close it.
                                frameLayout.removeView(viewG);
                            }
                        });
                        frameLayout.addView(viewG);
                    }
                }
            }

        }

    }
}
