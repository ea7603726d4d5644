package com.zalletra.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.picasso.Picasso;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResOSSKeyBean;
import com.zalletra.beanNew.ResUpWorkResultBean;
import com.zalletra.controller.PicController;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.WindowUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.view.HorizontalListView;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One click listener serves the whole screen: onClick picks its branch by view id for the add,
 * submit, back, description-close and confirm buttons, and shares the picture list and upload
 * state kept in the fields below.
 */
public class SubmitActivity extends BaseActivity implements OnItemClickListener, OnClickListener {
    /**
     * 添加图片的按钮
     */
    private ImageView mAddPicBut;
    /**
     * 当前选中图片
     */
    private ImageView mImageView;
    /**
     * 缩略图列表
     */
    private HorizontalListView mPicListView;
    /**
     * 提交按钮
     */
    private TextView mSubmitbut;
    /**
     * 返回按钮
     */
    private ImageView mBackBut;
    /**
     * 图片列表适配器
     */
    private ImageAdapter mImageAdapter;
    /**
     * 路径列表
     */
    private ArrayList<String> mPicList;
    /**
     * 当前选中的图片路径
     */
    private String mCurrentPicPath;
    /**
     * Launch intent kept by getIntentDate; onStart reads chaptersid, url and courseId from it, so
     * it has to be set before onStart runs.
     */
    Intent intent;
    private ArrayList<String> imageLists;
    private TextView textname;
    private EditText ed_text;
    /**
     * Closes the description panel and discards the typed text.
     */
    private ImageView btn_oom;
    /**
     * Description panel; the submit button shows it once credentials exist, otherwise createOSS(1)
     * shows it after getOssKey succeeds.
     */
    private RelativeLayout rel_addmiaoshu;
    /**
     * Shared by showDialog and showDialogT; each call replaces it with a new dialog, so the button
     * listeners dismiss whichever dialog was created last.
     */
    private Dialog exitDialog;
    private LinearLayout pop_linear;
    private TextView shequ;

    private TextView wangcheng;
    /**
     * View last marked by a click in the thumbnail strip, so the next click can unmark it.
     */
    View olderSelectView = null;
    /**
     * View last marked by item selection, tracked apart from clicks so each listener only unmarks
     * what it marked itself.
     */
    View olderSelected = null;
    private String xinxi;
    /**
     * Position the adapter draws as selected; getView also loads that position's file into the
     * large preview, so changing it and calling notifyDataSetChanged moves the preview too.
     */
    private int selectIndex = 0;// 提示哪个视图被选中
    private LinearLayout layout_ly;
    private TextView text_size;
    /**
     * Passed on to WayActivity together with chaptersid and courseId when the user adds pictures.
     */
    private String urll;
    private String chaptersid;
    /**
     * Set to the editor's text in beforeTextChanged and stays null until the first edit; the
     * 1000-character checks read its length, and in onClick the empty-description check returns
     * first, so an untouched editor never reaches temp.
     */
    private CharSequence temp;
    private int editStart;
    private int editEnd;
    /**
     * Icon state for shequ: true means the next click switches to the first icon and runs the
     * description checks; false means the next click switches back.
     */
    private Boolean code = true;
    /**
     * Folder under the external storage root that the back button asks the media scanner to
     * rescan.
     */
    private static final String DST_FOLDER_NAME = "Zalletra";
    /**
     * Member id read from StoreUtils; it goes into the submit parameters and into every uploaded
     * object name.
     */
    private String regNumber;
    /**
     * Login token appended to every server URL this screen calls.
     */
    private String token;
    private String courseId;
    /**
     * Progress dialog opened in bindViews and closed in intData's postTask once the downloads end.
     */
    private DialogProgressHelper dialogProgressHelper;

    /**
     * Reads the "imageList" extra and keeps the intent for onStart; the extra may be missing,
     * which intData checks before looping.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        intent = getIntent();
        imageLists = intent.getStringArrayListExtra("imageList");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_submit;
    }

    /**
     * Loads the stored member id and token, opens the progress dialog, wires the fixed views and
     * their click listeners, and takes the picture list every later step shares.
     */
    @Override
    protected void bindViews() {
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        dialogProgressHelper = AbDialogUtil.showProcessDialog(this, null);

        // On tablets the popup panel is pushed down by 43% of the screen width; e.g. a
        // 1280-pixel-wide display gives a top margin of (int)(1280 * 0.43) = 550.
        if (Utils.isPad(context)) {
            pop_linear = (LinearLayout) findViewById(R.id.pop_linear);
            WindowManager wm = getWindowManager();
            int wight = wm.getDefaultDisplay().getWidth();
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) pop_linear.getLayoutParams();
            layout.setMargins(0, (int) (((double) wight) * 0.43), 0, 0);
            pop_linear.setLayoutParams(layout);
        }
        textname = (TextView) findViewById(R.id.main_top_title);
        textname.setTextSize(16);
        textname.setVisibility(View.VISIBLE);
        RelativeLayout submit_banckground = (RelativeLayout) findViewById(R.id.submit_banckground);
        // setBackground exists from API 16 on; older versions use setBackgroundDrawable with the
        // same bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            submit_banckground.setBackground(new BitmapDrawable(ImageUtil.readBitMap(SubmitActivity.this, R.drawable.submit_background_dd)));
        } else {
            submit_banckground.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(SubmitActivity.this, R.drawable.submit_background_dd)));
        }

        ImageView iv_ss = (ImageView) findViewById(R.id.iv_ss);
        iv_ss.setImageBitmap(ImageUtil.readBitMap(SubmitActivity.this, R.drawable.submit_rongnakuang));

        rel_addmiaoshu = (RelativeLayout) findViewById(R.id.rel_addmiaoshu);//描述界面

        btn_oom = (ImageView) findViewById(R.id.btn_oom);
        btn_oom.setOnClickListener(this);
        mImageView = (ImageView) findViewById(R.id.image_detail);//大图片
        mPicListView = (HorizontalListView) findViewById(R.id.pic_list);//列表

        mAddPicBut = (ImageView) findViewById(R.id.add_pic_but);//添加图片按钮
        mAddPicBut.setOnClickListener(this);

        // The right-hand text of the title bar doubles as the submit button.
        mSubmitbut = (TextView) findViewById(R.id.main_tv_right);
        mSubmitbut.setVisibility(View.VISIBLE);
        mSubmitbut.setText("提交");
        mSubmitbut.setTextSize(18);
        mSubmitbut.setOnClickListener(this);

        mImageAdapter = new ImageAdapter(this);// 图片列表适配器
        mPicListView.setAdapter(mImageAdapter);

        mBackBut = (ImageView) findViewById(R.id.main_top_left);
        mBackBut.setOnClickListener(this);

        // mPicList is the list PicController returns; additions and removals here change what the
        // adapter, the preview and the upload loop all see.
        mPicList = PicController.getInstance().getStoredPicList();
    }

    @Override
    protected void initViews() {

    }

    /**
     * Cancels an OSS upload still in progress when the screen is brought back with a new intent;
     * the new intent itself is not stored, so intent keeps the first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (task != null && !task.isCompleted()) {
            task.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests credentials with show 0, so the description panel stays closed; then downloads
     * remote pictures in the background and refreshes thumbnails and preview afterwards.
     * showPopupWindow wires the panel right away, without waiting for the task.
     */
    @Override
    protected void intData() {
        super.intData();
        getOssKey(0);
        new MyAsyncTask() {
            @Override
            public void preTask() {
                // The add button stays hidden while downloads run so no picture is added mid-swap;
                // postTask shows it again.
                mAddPicBut.setVisibility(View.GONE);
            }

            @Override
            public void doInBack() {
                if(imageLists!=null&&imageLists.size()>0) {
                    for (int y = 0; y < imageLists.size(); y++) {
                        if (imageLists.get(y).contains("https://")) {
                            final String url = imageLists.get(y);
                            try {
                                URL url1 = new URL(url);
                                HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
                                conn.setRequestMethod("GET");
                                conn.connect();
                                // For any status other than 200 no message is sent, so that entry
                                // is not replaced.
                                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                    InputStream is = conn.getInputStream();
                                    final BitmapFactory.Options opt = new BitmapFactory.Options();
                                    // RGB_565 stores 2 bytes per pixel instead of 4, so a 1000 x
                                    // 1000 picture decodes to about 2 MB rather than 4 MB.
                                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                                    opt.inPurgeable = true;
                                    opt.inInputShareable = true;
                                    Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
                                    // The bitmap and its source address go to the main-thread
                                    // handler, so mPicList is only changed on the main thread, not
                                    // inside doInBack.
                                    Message msg = new Message();
                                    Bundle b = new Bundle();// 存放数据
                                    msg.what = CHANGE_UI;
                                    b.putString("url", url);
                                    msg.setData(b);
                                    msg.obj = bitmap;
                                    // onDestroy nulls the handler, so a download that ends after
                                    // the screen closes is dropped instead of saved.
                                    if(handler!=null){
                                        handler.sendMessage(msg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mAddPicBut.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void postTask() {
                // Runs after all downloads, successful or not: closes the progress dialog and
                // redraws thumbnails from the now updated list.
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                mImageAdapter.notifyDataSetChanged();
                mAddPicBut.setVisibility(View.VISIBLE);
                try {
                    if (mPicList != null && mPicList.size() > 0) {
                        int size = mPicList.size();
                        for (int i = 0; i < size; i++) {
                            // Drops Picasso's cached image for each path so a file rewritten under
                            // the same name is decoded again.
                            Picasso.with(SubmitActivity.this).invalidate(new File(mPicList.get(i)));
                        }
                        // The preview starts on the first picture here, while onStart marks the
                        // last one as the selected thumbnail; getView later loads the selected one
                        // into the preview as well.
                        mCurrentPicPath = mPicList.get(0);
                        if (mCurrentPicPath != null) {
                            Picasso.with(SubmitActivity.this).load(new File(mCurrentPicPath)).into(mImageView);
                        }
                        // Title shows the count, e.g. three pictures give "已添加3张".
                        textname.setText("已添加" + mPicList.size() + "张");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();

        showPopupWindow();
    }

    /**
     * 添加监听事件
     */
    @Override
    protected void initListeners() {
        // Selection via focus or keys is tracked in olderSelected, clicks in olderSelectView, so
        // each listener only clears the mark it set.
        mPicListView.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (olderSelected != null) {
                    olderSelected.setSelected(false);
                }
                olderSelected = view;
                view.setSelected(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mPicListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mPicList != null && mPicList.size() > 0) {
                    // position % size keeps the index inside the list; e.g. position 5 with 5
                    // pictures maps to 0.
                    mCurrentPicPath = mPicList.get(position % mPicList.size());
                    if (mCurrentPicPath != null) {
                        Picasso.with(SubmitActivity.this)
                                .load(new File(mCurrentPicPath))
                                .into(mImageView);
                    }
                    // Whichever branch runs, the previous view ends up unmarked and the clicked
                    // view is the one remembered.
                    if (olderSelectView == null) { // 判断是否是第一次选择
                        olderSelectView = view; // 第一次选择时记录被选中的视图
                    } else {
                        olderSelectView.setSelected(false); // 取消上次选中
                        olderSelectView = null;
                    }
                    olderSelectView = view; // 记录当前选中的视图
                    view.setSelected(true); // 改变选中图片的相框

                    // The adapter redraws with this position selected, and its getView loads the
                    // same file into the preview again.
                    mImageAdapter.setSelectIndex(position);
                    mImageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reads chapter id, url and course id from the launch intent on every start, so they are ready
     * before any click. With pictures present the last one becomes the selected thumbnail and the
     * title shows the count; with none the title is hidden.
     */
    @Override
    protected void onStart() {
        super.onStart();
        chaptersid = intent.getStringExtra("chaptersid");
        urll = intent.getStringExtra("url");
        courseId = intent.getStringExtra("courseId");
        if (mPicList != null && mPicList.size() > 0) {
            int size = mPicList.size();
            for (int i = 0; i < size; i++) {
                Picasso.with(this).invalidate(new File(mPicList.get(i)));
            }
            // e.g. with three pictures, size - 1 = 2 selects the third thumbnail.
            mCurrentPicPath = mPicList.get(size - 1);
            if (mCurrentPicPath != null) {
                mImageAdapter.setSelectIndex(size - 1);
            }
        }
        if (mPicList != null && mPicList.size() > 0) {
            if (mPicList.size() > 0) {
                textname.setText("已添加" + mPicList.size() + "张");
            } else {
                textname.setVisibility(View.GONE);
            }
        } else {
            textname.setVisibility(View.GONE);
        }
        if (mPicList != null && mPicList.size() == 0) {

        }

    }

    /**
     * Removes pending download messages and nulls the handler, which doInBack checks before
     * sending anything.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Shows the clicked path in the preview, wrapping the position with % size just as the strip's
     * own click listener does.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (mPicList != null && mPicList.size() > 0) {
            mCurrentPicPath = mPicList.get(i % mPicList.size());
            if (mCurrentPicPath != null) {
                Picasso.with(this).load(new File(mCurrentPicPath)).into(mImageView);
            }
        }

    }


    /**
     * 按钮事件
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Five pictures is the cap; below it the user leaves for WayActivity carrying chapter,
            // url, course and current path, and this screen finishes.
            case R.id.add_pic_but:
                if (mPicList.size() >= 5) {
                    showToast("添加图片最多5张,不能再添加了!");
                    break;
                } else {
                    Intent intent = new Intent(this, WayActivity.class);
                    intent.putExtra("chaptersid", chaptersid);
                    intent.putExtra("url", urll);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("mCurrentPicPath", mCurrentPicPath);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.main_tv_right://提交图片
                // imgSize is fixed at this moment and later ends the upload chain; e.g. 3 pictures
                // upload positions 0, 1 and 2, then submit.
                imgSize = mPicList.size();
                if (imgSize <= 0) {
                    showToast("请添加图片");
                    break;
                }
                // Without credentials the button is disabled and getOssKey(1) opens the
                // description panel itself once they arrive; both of getOssKey's callbacks enable
                // the button again.
                if (ossAK == null || "".equals(ossAK)) {
                    showToast("请求数据中，请稍等...");
                    mSubmitbut.setEnabled(false);
                    getOssKey(1);
                    break;
                }
                rel_addmiaoshu.setVisibility(View.VISIBLE);
                break;
            case R.id.shequ:
                // Each click swaps the icon and flips code; on the first branch the empty and
                // 1000-character checks only show toasts and start nothing.
                if (code) {
                    Drawable weather = getResources().getDrawable(R.drawable.icon_submit_com2x);
                    weather.setBounds(0, 0, weather.getMinimumWidth(), weather.getMinimumWidth());
                    shequ.setCompoundDrawables(weather, null, null, null);
                    code = false;
                    xinxi = ed_text.getText().toString().trim();
                    if (xinxi.toString().equals("")) {
                        showToast("请添加描述信息");
                        break;
                    }
                    if (mCurrentPicPath != null) {
                        if (temp.length() > 1000) {
                            showToast("字数在1000字以内");
                            break;
                        }
                    } else {
                        break;
                    }
                } else {
                    Drawable weather = getResources().getDrawable(R.drawable.icon_submit_community2x);
                    weather.setBounds(0, 0, weather.getMinimumWidth(), weather.getMinimumWidth());
                    shequ.setCompoundDrawables(weather, null, null, null);
                    code = true;
                }
                break;
            // Confirm button of the description panel: needs non-empty trimmed text, a current
            // picture and at most 1000 characters before the upload chain starts at position 0.
            case R.id.wangcheng:
                StatService.onEvent(this, "radingbook_tijiao_zuoye", "正在读-修改作业-提交作业", 1);
                xinxi = ed_text.getText().toString().trim();
                if (xinxi.toString().equals("")) {
                    showToast("请添加描述信息");
                    break;
                }
                if (mCurrentPicPath != null) {
                    if (temp.length() > 1000) {
                        showToast("字数在1000字以内");
                    } else {
                        // isLoadingUpJob marks a submission in progress; uploadSuccess and
                        // uploadFailure reset it to empty.
                        StoreUtils.setProperty(context, "isLoadingUpJob", "isLoadingUpJob");
                        // Logs network type, local IP address, OS version, model and brand under
                        // the submit_jobs tag.
                        LogUtil.e("submit_jobs", StringUtils.getNetwork(context) + "/" + StringUtils
                                .getLocalIpAddress(context) + "/" + StringUtils.getSystemVersion() + "/" + StringUtils
                                .getSystemModel() + "/" + StringUtils.getDeviceBrand());
                        // The upload runs asynchronously and keeps going while MainUI opens and
                        // the detail screens close; its progress and result reach other screens
                        // only as broadcasts.
                        ossUpload(0);
                        Intent intent1 = new Intent(this, MainUI.class);
                        intent1.putExtra("currentItem", 2);
                        startActivity(intent1);
                        putDownActivity();
                    }
                } else {
                    break;
                }
                break;
            // Asks the media scanner to index the app's folder, then finishes at once when no
            // picture is current, or asks through showDialog otherwise.
            case R.id.main_top_left:
                String sdRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
                String dir = "/" + DST_FOLDER_NAME;
                String path = sdRoot + dir;
                MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
                if (mCurrentPicPath == null) {
                    finish();
                } else {
                    showDialog();
                }
                break;
            // Closing the panel here also discards the typed description.
            case R.id.btn_oom:
                ed_text.setText("");
                rel_addmiaoshu.setVisibility(View.GONE);
                break;
            case R.id.pic_list:
                if (mCurrentPicPath != null) {
                }
                break;
            default:
                break;
        }
    }


    /**
     * 关闭书籍详情和计划详情页面
     */
    private void putDownActivity() {
        // Finishes any open book-detail and plan-detail screens through their static instance
        // fields, and clears each field even when it was already null.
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
     * 适配器
     *
     * @ClassName: ImageAdapter
     */
    private class ImageAdapter extends BaseAdapter {

        /**
         * Used to inflate rows and to load thumbnails with Picasso.
         */
        private Context context;

        public ImageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Row count follows mPicList directly, so every change to the list needs
            // notifyDataSetChanged before the strip matches it.
            return mPicList.size();
        }

        @Override
        public Object getItem(int position) {
            return mPicList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; rows are told apart only by position.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call and convertView is not reused, so the holder
            // only groups this one row's views.
            ViewHolder viewHolder = new ViewHolder();
            View view = View.inflate(context, R.layout.itemt_view, null);


            viewHolder.image_view = (ImageView) view.findViewById(R.id.imageView);
            viewHolder.delete_but = (ImageView) view.findViewById(R.id.delete_but);
            viewHolder.text_name_text = (TextView) view.findViewById(R.id.text_name_text);
            // Label is 1-based: position 0 shows "第1页".
            viewHolder.text_name_text.setText("第" + (position + 1) + "页");
            viewHolder.image_view.setBackgroundResource(R.drawable.selector_item_background);

            viewHolder.delete_but.setTag(position);
            if (mPicList != null && mPicList.size() > 0) {
                // The listener captures the path rather than the position, so showDialogT removes
                // by value; if the same path is listed twice, List.remove drops the first
                // occurrence.
                viewHolder.delete_but.setOnClickListener(new DeleteListener(
                        mPicList.get(position % mPicList.size())));
            }

            // Thumbnail box is 58 x 94 dp, converted to pixels by DisplayUtils, and Picasso scales
            // each picture to fit inside it without cropping.
            int width = DisplayUtils.dip2px(context, 58);
            int height = DisplayUtils.dip2px(context, 94);
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            Picasso.with(context).load(new File(mPicList.get(position)))
                    .resize(width, height).centerInside()
                    .into(viewHolder.image_view);

            if (view != null) {
                // The selected row also loads its file into the large preview, so every redraw
                // keeps the preview on selectIndex.
                if (position == selectIndex) {// 判断是否为选中索引
                    view.setSelected(true);
                    Picasso.with(SubmitActivity.this).load(new File(mPicList.get(position)))
                            .into(mImageView);// 同时显示为大图
                } else {
                    view.setSelected(false);// 禁用状态
                }
            }
            return view;
        }

        /**
         * Writes the activity's selectIndex field, which getView compares against on the next
         * redraw.
         */
        public void setSelectIndex(int i) {
            selectIndex = i;
        }

    }

    /**
     * Holds the path of one thumbnail and asks for confirmation before that path is removed.
     */
    class DeleteListener implements OnClickListener {
        private String mCurrentPicPath1;

        public DeleteListener(String mCurrentPicPath) {
            mCurrentPicPath1 = mCurrentPicPath;
        }

        @Override
        public void onClick(View v) {
            if (mCurrentPicPath1 != null) {
                showDialogT(mCurrentPicPath1);
            }
        }

    }

    /**
     * Groups one row's image, delete button and page label while getView fills them.
     */
    private static class ViewHolder {
        ImageView image_view;
        ImageView delete_but;
        TextView text_name_text;
    }

    /**
     * Wires the description panel: a live character count, the 1000-character cut, the confirm and
     * community buttons, and tap-outside-to-close.
     */
    private void showPopupWindow() {
        layout_ly = (LinearLayout) findViewById(R.id.layout_ly);
        ed_text = (EditText) findViewById(R.id.ed_text);
        ed_text.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the editor's text here so afterTextChanged and the confirm button can
                // measure its length.
                temp = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = ed_text.getSelectionStart();
                editEnd = ed_text.getSelectionEnd();
                // Counter shows the length as a plain number, e.g. "12".
                text_size.setText(temp.length() + "");
                editStart = ed_text.getSelectionStart();
                editEnd = ed_text.getSelectionEnd();
                // Past 1000 characters, AndroidUtils.cutOverLimit gets the text, the caret end and
                // the limit and returns where the caret goes; writing the text back with setText
                // runs this watcher once more.
                if (temp.length() > 1000) {
                    showToast("字数在1000字以内");
                    int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 1000);
                    ed_text.setText(s);
                    ed_text.setSelection(tempSelection);

                }

            }
        });
        text_size = (TextView) findViewById(R.id.text_size);
        shequ = (TextView) findViewById(R.id.shequ);
        // shequ starts hidden.
        shequ.setVisibility(View.GONE);
        shequ.setOnClickListener(this);
        wangcheng = (TextView) findViewById(R.id.wangcheng);
        wangcheng.setOnClickListener(this);
        // Tapping the surrounding layout closes the panel and discards the text, the same as
        // btn_oom.
        layout_ly.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ed_text.setText("");
                rel_addmiaoshu.setVisibility(View.GONE);
            }
        });
    }

    private void upload() {

        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/works_set/post/submit_jobs_android.mo?token=" + token;

        HttpUtils http = new HttpUtils();
        http.configTimeout(40000);
        RequestParams params = new RequestParams();
        params.addBodyParameter("moocClassChaptersId", chaptersid); //章节id
        params.addBodyParameter("memberId", regNumber);  //会员id
        params.addBodyParameter("content", xinxi);
        for (int i = 0; i < mPicList.size(); i++) {
            params.addBodyParameter("files" + i, new File(mPicList.get(i)), "multipart/form-data");
        }
        if (mPicList.size() > 0) {
            mPicList.clear();
        }
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                final ResUpWorkResultBean resultBean = JsonUtil.parseJsonToBean(result, ResUpWorkResultBean.class);
                if (resultBean != null) {
                    if (resultBean.getReturnCode().equals("0")) {
                        // The screen finishes below, so the overlay takes the application's context.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                WindowUtils.showUpdateSuccessDialog(getApplicationContext(), resultBean.getData().getObjectTitle(), "",
                                        resultBean.getData().getEncryptUrl(), resultBean.getData().getTimelineId(), "1");
                            }
                        }, 1000);
                        Intent intent1 = new Intent();
                        intent1.setAction("zalletra");
                        sendBroadcast(intent1);
                    } else if (resultBean.getReturnCode().equals("11")){
                        Intent intent1 = new Intent();
                        intent1.setAction("commentted");
                        sendBroadcast(intent1);
                        showToast(resultBean.getReturnMsg());
                    } else if("-10".equals(resultBean.getReturnCode())){
                    	Utils.showTokenFail(SubmitActivity.this);
                    } else {
                        Intent intent1 = new Intent();
                        intent1.setAction("failure");
                        sendBroadcast(intent1);
                        showToast(resultBean.getReturnMsg());
                    }
                }
                SubmitActivity.this.finish();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast(s + "/" + e);
                Intent intent1 = new Intent();
                intent1.setAction("failure");
                sendBroadcast(intent1);
                SubmitActivity.this.finish();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                if (total > 0) {
                    int num = (int) (current / total) * 100;
                    Intent intent1 = new Intent();
                    intent1.putExtra("current", num - 1);
                    intent1.setAction("loading");
                    sendBroadcast(intent1);
                }
                SubmitActivity.this.finish();
            }
        });
    }


    /**
     * Both buttons clear the stored picture list and finish the screen; only their labels differ,
     * and any other view id just dismisses the dialog.
     */
    private void showDialog() {
        // '是否将图片保存到本地'的对话框
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_layout, null);
        exitDialog.setContentView(dialogView);

        Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancel.setText("是");
        Button login = (Button) dialogView.findViewById(R.id.btn_login);
        login.setText("否");
        TextView text = (TextView) dialogView.findViewById(R.id.text);
        text.setText("是否将图片保存到本地");

        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        PicController.getInstance().clearStoredPicList();
                        finish();

                        break;
                    case R.id.btn_login:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        PicController.getInstance().clearStoredPicList();
                        finish();
                        break;
                    default:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                }
            }
        };
        cancel.setOnClickListener(clickListener);
        login.setOnClickListener(clickListener);
        exitDialog.show();
    }

    // 点击删除按钮时，确认是否删除此图片
    private void showDialogT(final String path) {
        // Confirms deletion of one path: btn_login, labelled 是, removes it, moves the preview to
        // the first remaining picture or clears it, updates the count and redraws the thumbnails;
        // btn_cancel only dismisses.
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_layout, null);
        exitDialog.setContentView(dialogView);

        Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancel.setText("否");
        Button login = (Button) dialogView.findViewById(R.id.btn_login);
        login.setText("是");
        TextView text = (TextView) dialogView.findViewById(R.id.text);
        text.setText("确定要删除您的作品吗");

        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_cancel:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                    case R.id.btn_login:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        // remove(path) works by value; when the path is absent the list stays the
                        // same but preview and count are still refreshed.
                        if (mPicList.size() != 0) {
                            mPicList.remove(path);
                            if (mPicList.size() > 0) {
                                mCurrentPicPath = mPicList.get(0);

                                Picasso.with(SubmitActivity.this).load(new File(mCurrentPicPath))
                                        .into(mImageView);


                            } else {
                                // With the last picture gone, mCurrentPicPath is null, so the back
                                // button then finishes without asking.
                                mCurrentPicPath = null;
                                mImageView.setImageBitmap(null);
                            }
                            textname.setText("已添加" + mPicList.size() + "张");
                            mImageAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                }
            }
        };
        cancel.setOnClickListener(clickListener);
        login.setOnClickListener(clickListener);
        exitDialog.show();
    }

    /**
     * Clears mPicList after the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mPicList.clear();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }


    private int CHANGE_UI = 0;
    /**
     * Runs on the main thread: saves the downloaded bitmap through FileUtil, removes the source
     * address from mPicList and appends the saved file path, so a downloaded picture moves to the
     * end of the list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == CHANGE_UI)// 是否是需要变更的消息
            {
                String url = msg.getData().getString("url");// 下载前的网络图片地址
                String filePath = FileUtil.saveBitmap((Bitmap) msg.obj);
                mPicList.remove(url);
                mPicList.add(filePath);
            }
        }
    };


	/*-----------------------------------------------阿里云上传--start-----------------------*/

    protected OSS oss;
    /**
     * 阿里云AK
     */
    protected String ossAK = null;
    /**
     * 阿里云SK
     */
    protected String ossSK = null;
    /**
     * 阿里云Token
     */
    protected String ossToken = null;
    /**
     * Token失效时间
     */
    protected String ossExpiration = null;
    /**
     * 待上传图片数量
     */
    protected int imgSize;
    /**
     * Used for the OSS client and as the prefix of every URL recorded in imgNameList.
     */
    protected String endpoint = "https://oss-pic.example";
    /**
     * 阿里云凭证提供者
     */
    protected OSSCredentialProvider credentialProvider;
    /**
     * Last credentials response, kept after getOssKey parses it.
     */
    protected ResOSSKeyBean ossKeyBean;
    /**
     * Latest upload call, kept so onNewIntent can cancel it.
     */
    protected OSSAsyncTask task;
    /**
     * Full URLs of uploaded objects in upload order; uploadOSSResult joins them with commas.
     */
    protected List<String> imgNameList = new ArrayList<String>();

    /**
     * 上传完成后调用提交答案接口
     */
    private void uploadOSSResult() {
        // Joins imgNameList with commas and no trailing comma; e.g. [a, b, c] becomes "a,b,c".
        StringBuffer urls = new StringBuffer();
        for (int i = 0; i < imgNameList.size(); i++) {
            if (i != imgNameList.size() - 1) {
                urls.append(imgNameList.get(i) + ",");
            } else {
                urls.append(imgNameList.get(i));
            }
        }
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200L);
        http.configTimeout(15000);
        // Each value is joined with an empty string, so a null field is sent as the text "null"
        // instead of failing.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber + "");
        map.put("moocClassChaptersId", chaptersid + "");
        map.put("content", xinxi + "");
        map.put("urls", urls.toString() + "");
        // All four fields are encrypted together by AESOperator into one params string.
        String params = AESOperator.getInstance().enc(map);
        // sign is the MD5 of params followed by a fixed suffix, encoded as UTF-8.
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v2/mobile/works_set/post/submit_jobs.mo?" +
                "params=" + params + "&sign=" + sign + "&token=" + token;
        // The logged URL stops before "&token=", so the token does not reach the log.
        LogUtil.e("submit_jobs", url.substring(0, url.indexOf("&token=")));
        http.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The stored list is cleared on every reply, including empty and failing ones.
                PicController.getInstance().clearStoredPicList();
                String result = responseInfo.result;
                // An empty body counts as failure and returns before the local list is cleared or
                // the screen finishes.
                if (result == null || "".equals(result)) {
                    uploadFailure();
                    return;
                }
                ResUpWorkResultBean resultBean = JsonUtil.parseJsonToBean(result, ResUpWorkResultBean.class);

                if (resultBean != null) {
                    // Code 0 reports success with title, encrypted URL and timeline id; 11
                    // broadcasts "commentted" with the server message; -10 goes to the
                    // token-failure handler; any other code broadcasts failure.
                    if (resultBean.getReturnCode().equals("0")) {
                        uploadSuccess(resultBean.getData().getObjectTitle(),
                                resultBean.getData().getEncryptUrl(), resultBean.getData().getTimelineId());
                    } else if (resultBean.getReturnCode().equals("11")) {
                        Intent intent1 = new Intent();
                        intent1.setAction("commentted");
                        sendBroadcast(intent1);
                        showToast(resultBean.getReturnMsg());
                    } else if("-10".equals(resultBean.getReturnCode())){
                    	Utils.showTokenFail(SubmitActivity.this);
                    } else {
                        uploadFailure();
                        showToast(resultBean.getReturnMsg());
                    }
                }
                // The local list is emptied and the strip redrawn before finish, whatever the
                // return code.
                if (mPicList.size() > 0) {
                    mPicList.clear();
                    mImageAdapter.notifyDataSetChanged();
                }
                finish();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                PicController.getInstance().clearStoredPicList();
                showToast(s + "/" + e);
                Log.e("submit_jobs", "onFailure: " + s + "/" + e.getMessage());
                uploadFailure();
                finish();
            }
        });

    }

    /**
     * 获取OSSKey
     *
     * @param show 为1时获取成功后显示描述界面
     */
    private void getOssKey(final int show) {
        // Fetches temporary OSS credentials; on return code 0 it stores key id, secret, security
        // token and expiration, then builds the client with createOSS(show). Both callbacks enable
        // the submit button that onClick disables.
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200L);
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/" +
                "get/app_oss_access_authority.mo?token=" + token;
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                mSubmitbut.setEnabled(true);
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
                    	Utils.showTokenFail(SubmitActivity.this);
                    } else {
                        showToast(ossKeyBean.getReturnMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                mSubmitbut.setEnabled(true);
            }
        });
    }

    /**
     * 创建阿里云联接并创建
     */
    public void createOSS(int show) {
        // The provider reads the four fields when the client asks for a token, not when it is
        // created, so values stored by a later getOssKey are used; if the token cannot be built it
        // returns null.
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
        // show 1 means the request came from the submit button, so the description panel opens as
        // soon as the client is ready.
        if (show == 1) {
            rel_addmiaoshu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 阿里云上传图片
     */

    public void ossUpload(final int postion) {
        // Uploads the picture at postion and, on success, calls itself for the next one until
        // imgSize pictures are done, then submits; a failure stops the chain. If the list has
        // shrunk to postion or fewer entries, nothing happens.
        if (mPicList != null && mPicList.size() > postion) {// 还有待上传的图片时才执行
            long time = new Date().getTime();
            // Object name is "homework/", the formatted time, member id, position and "8.jpg";
            // e.g. member 1001 at position 0 gives "homework/" + time + "100108.jpg".
            final String imgName = "homework/" + TimeUtils.ossLongToData(time) + regNumber + postion + "8.jpg";
            PutObjectRequest put = new PutObjectRequest("ysx-pic", imgName, mPicList.get(postion) + "");
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtil.e("submit_jobs", imgName);
                    // pos is the count done so far; e.g. after position 0 succeeds, uploadLoading
                    // gets 1.
                    int pos = postion + 1;
                    uploadLoading(pos);
                    imgNameList.add(endpoint + "/" + imgName);
                    // e.g. imgSize 3: successes at 0 and 1 continue the chain, success at 2 gives
                    // pos 3 and calls uploadOSSResult.
                    if (pos < imgSize) {
                        ossUpload(pos);
                    } else {
                        uploadOSSResult();
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                      ServiceException serviceException) {
                    // Failure broadcasts and clears the in-progress flag but neither retries nor
                    // finishes the screen; the rest only logs details.
                    uploadFailure();
                    if (request != null) {
                        Log.e("submit_jobs", "RawMessage(request)" + request.toString());
                    }
                    if (clientExcepion != null) {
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
    }

    /**
     * Clears isLoadingUpJob, shows the success overlay one second later and broadcasts "zalletra"
     * right away.
     */
    public void uploadSuccess(final String title, final String encryptUrl, final String timelineId) {
        StoreUtils.setProperty(context, "isLoadingUpJob", "");
        // The caller finishes the screen at once, so the overlay takes the application's context.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WindowUtils.showUpdateSuccessDialog(getApplicationContext(),
                        title, "", encryptUrl, timelineId, "1");
            }
        }, 1000);

        Intent intent1 = new Intent();
        intent1.setAction("zalletra");
        sendBroadcast(intent1);
    }

    /**
     * Clears the in-progress flag and broadcasts "failure"; called when an OSS upload fails, the
     * submit reply is empty or has an unlisted code, or the submit request itself fails.
     */
    public void uploadFailure() {
        StoreUtils.setProperty(context, "isLoadingUpJob", "");
        Intent intent1 = new Intent();
        intent1.setAction("failure");
        sendBroadcast(intent1);
    }

    /**
     * Broadcasts progress as "done/total" with the count lowered by one; e.g. num 2 with imgSize 3
     * sends "1/3", and 0 or less sends "0/3".
     */
    public void uploadLoading(int num) {
        if (num > 0) {
            num = num - 1;
        } else {
            num = 0;
        }
        Intent intent1 = new Intent();
        intent1.putExtra("current", num + "/" + imgSize);
        intent1.setAction("loading");
        sendBroadcast(intent1);
    }

	/*-----------------------------------------------阿里云上传--end-----------------------*/


}
