/*
 * Lets the user collect pictures, each with a short description of at most 30 characters, and then
 * sends the descriptions on to a preview screen. Pictures come from the camera or gallery through
 * GalleryFinal, are scaled and saved by FileUtil, and their paths go into mPicList, which
 * PicController supplies and which backs both the ImageAdapter strip and the large preview image.
 * Five EditTexts hold the descriptions by picture position, and the strip click, resume and
 * preview paths each show just the field for one picture while rebuilding the depict list from the
 * fields. Pressing preview fetches the template list from the server and, when it is non-empty,
 * starts WebClassActivity with depict and the server result. A "submittwo_finish" broadcast clears
 * PicController's stored picture list and closes the screen.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.squareup.picasso.Picasso;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResTemplateModListBean;
import com.zalletra.controller.PicController;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.ActionSheetDialog;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.PermissionUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.view.HorizontalListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * setOnClickListener(this) in bindViews routes the add button and both title-bar buttons to
 * onClick below.
 */
public class SubmitActivity_Tow extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String DST_FOLDER_NAME = "Zalletra";
    /**
     * Built anew on each add-button press so its selection limit matches the room left; both
     * action-sheet options read it.
     */
    private FunctionConfig functionConfig;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    protected BroadcastReceiver broadcastReceiver;
    /**
     * Paths of saved pictures in page order; the adapter, the preview and the description fields
     * all index into it, and the add button refuses once five are present.
     */
    private ArrayList<String> mPicList;
    private ImageAdapter mImageAdapter;

    /**
     * Path shown in the large preview; null until a picture is shown and set back to null when the
     * last one is deleted, and the back button checks it to decide whether to ask before leaving.
     */
    private String mCurrentPicPath;
    private ImageView mImageView;
    private HorizontalListView mPicListView;
    private ImageView mAddPicBut;

    /**
     * Passed to GalleryFinal and handed back to mOnHanlderResultCallback, which treats both codes
     * the same way.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;

    private ImageButton main_top_left;
    private TextView main_top_right;
    private TextView main_top_title;

    private TextView tv_miao;
    /**
     * The field at index i holds the description of mPicList entry i, so ed_text1 belongs to the
     * first picture.
     */
    private EditText ed_text1, ed_text2, ed_text3, ed_text4, ed_text5;

    /**
     * Strip item last marked selected by a click; it is unmarked on the next click.
     */
    View olderSelectView = null;
    /**
     * Position the adapter highlights, set through ImageAdapter.setSelectIndex.
     */
    private int selectIndex = 0;
    private Dialog exitDialog;
    /**
     * Counterpart of olderSelectView for the strip's selection events rather than clicks.
     */
    View olderSelected = null;
    /**
     * Written by all five watchers, so it refers to whichever field changed last; the preview
     * button checks it as well.
     */
    private CharSequence temp;//监听前的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置

    private int CHANGE_UI = 0;
    /**
     * Descriptions in picture order, obtained from PicController in intData and sent to
     * WebClassActivity; cleared and refilled from the fields on a strip click, on resume with
     * pictures and on preview.
     */
    List<String> depict;
    /**
     * Descriptions handed in through the intent extra "depict".
     */
    List<String> stringList = new ArrayList<>();

    /**
     * Registers a receiver for the "submittwo_finish" action so another screen can close this one;
     * on receipt it clears PicController's second stored picture list before finishing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("submittwo_finish")) {
                    PicController.getInstance().clearStoredPicListTwo();//用于返回时清空照片集合
                    finish();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("submittwo_finish");
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_submit_tow;
    }

    /**
     * Looks up every view used later and wires the add and title-bar buttons to onClick; intData,
     * initListeners and onResume dereference these fields, so they must be set first.
     */
    @Override
    protected void bindViews() {
        LinearLayout submit_banckground = (LinearLayout) findViewById(R.id.submit_banckground);
        // setBackground exists only from API 16; older versions fall back to
        // setBackgroundDrawable, and both decode the background through ImageUtil.readBitMap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            submit_banckground.setBackground(new BitmapDrawable(ImageUtil.readBitMap(SubmitActivity_Tow.this, R.drawable.submit_background_dd)));
        } else {
            submit_banckground.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(SubmitActivity_Tow.this, R.drawable.submit_background_dd)));
        }
        ImageView iv_ss = (ImageView) findViewById(R.id.iv_ss);
        iv_ss.setImageBitmap(ImageUtil.readBitMap(this, R.drawable.submit_rongnakuang));//容纳框

        // mImageView is the large preview and mPicListView the horizontal thumbnail strip that
        // ImageAdapter fills.
        mImageView = (ImageView) findViewById(R.id.image_detail);
        mPicListView = (HorizontalListView) findViewById(R.id.pic_list);

        mAddPicBut = (ImageView) findViewById(R.id.add_pic_but);
        mAddPicBut.setOnClickListener(this);

        main_top_right = (TextView) findViewById(R.id.main_top_right);
        // The right title button is the preview action that gathers descriptions and calls the
        // server.
        main_top_right.setVisibility(View.VISIBLE);
        main_top_right.setText("预览");
        main_top_right.setOnClickListener(this);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("上传微秀图片");
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        //描述文本
        tv_miao = (TextView) findViewById(R.id.tv_miao);
        ed_text1 = (EditText) findViewById(R.id.ed_text1);
        ed_text2 = (EditText) findViewById(R.id.ed_text2);
        ed_text3 = (EditText) findViewById(R.id.ed_text3);
        ed_text4 = (EditText) findViewById(R.id.ed_text4);
        ed_text5 = (EditText) findViewById(R.id.ed_text5);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void intData() {
        super.intData();
        // ImageAdapter reads the mPicList field on every call rather than holding a copy, so the
        // strip follows whatever list is assigned here.
        mImageAdapter = new ImageAdapter(SubmitActivity_Tow.this);
        mPicListView.setAdapter(mImageAdapter);
        // Both lists come from the PicController singleton; the confirm-and-return dialog and the
        // finish broadcast clear them there.
        mPicList = PicController.getInstance().getStoredPicListTwo();
        depict = PicController.getInstance().getStoredPicListl();//用于显示字段
    }

    /**
     * Adds a 30-character watcher to each description field, then the strip's selection and click
     * listeners. The five watchers differ only in the field they read and trim, and all write the
     * shared temp, editStart and editEnd fields.
     */
    @Override
    protected void initListeners() {
        ed_text1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text passes 30 characters, the characters over the limit just before
                // the cursor are removed and the cursor put where they began.
                // setText calls this watcher again with the shortened text.
                editStart = ed_text1.getSelectionStart();
                editEnd = ed_text1.getSelectionEnd();
                if (temp.length() > 30) {
                    showToast("字数在30字以内");
                    int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 30);
                    ed_text1.setText(s);
                    ed_text1.setSelection(tempSelection);
                }

            }
        });
        // The watchers for ed_text2 to ed_text5 repeat the ed_text1 logic for pictures 2 to 5.
        ed_text2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = ed_text2.getSelectionStart();
                editEnd = ed_text2.getSelectionEnd();
                if (temp.length() > 30) {
                    showToast("字数在30字以内");
                    int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 30);
                    ed_text2.setText(s);
                    ed_text2.setSelection(tempSelection);
                }

            }
        });
        ed_text3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = ed_text3.getSelectionStart();
                editEnd = ed_text3.getSelectionEnd();
                if (temp.length() > 30) {
                    showToast("字数在30字以内");
                    int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 30);
                    ed_text3.setText(s);
                    ed_text3.setSelection(tempSelection);
                }

            }
        });
        ed_text4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = ed_text4.getSelectionStart();
                editEnd = ed_text4.getSelectionEnd();
                if (temp.length() > 30) {
                    showToast("字数在30字以内");
                    int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 30);
                    ed_text4.setText(s);
                    ed_text4.setSelection(tempSelection);
                }

            }
        });
        ed_text5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = ed_text5.getSelectionStart();
                editEnd = ed_text5.getSelectionEnd();
                if (temp.length() > 30) {
                    showToast("字数在30字以内");
                    int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 30);
                    ed_text5.setText(s);
                    ed_text5.setSelection(tempSelection);
                }

            }
        });


        // Selection events only move the selected state: the previous view is unmarked before the
        // new one is marked, so at most one view from this listener carries it.
        mPicListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (olderSelected != null) {
                    olderSelected.setSelected(false);
                }
                // 设置这个位置的 View 被选中
                olderSelected = view;
                view.setSelected(true);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A click shows that picture in the large preview, moves the highlight, and switches to
        // that position's description field, collecting the texts of fields 1 to position+1 into
        // depict on the way.
        mPicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The modulo keeps the index inside the list; with 3 pictures, position 2 reads
                // entry 2. The strip has no items to click while the list is empty.
                mCurrentPicPath = mPicList.get(position % mPicList.size());
                if (mCurrentPicPath != null) {
                    Picasso.with(SubmitActivity_Tow.this).load(new File(mCurrentPicPath)).into(mImageView);
                }
                // The earlier view is unmarked first; olderSelectView ends up as the clicked view
                // in both branches.
                if (olderSelectView == null) {
                    olderSelectView = view;
                } else {
                    olderSelectView.setSelected(false);
                    olderSelectView = null;
                }

                olderSelectView = view;
                view.setSelected(true);
                // setSelectIndex also calls notifyDataSetChanged, so the strip is rebuilt with the
                // highlight on this position.
                mImageAdapter.setSelectIndex(position);
                // After this, depict holds the trimmed texts of fields 1 to position+1, e.g. three
                // entries for position 2.
                depict.clear();//清空集合

                // The five branches differ only in which field is made visible and how many fields
                // are read into depict.
                if (position == 0) {
                    tv_miao.setVisibility(View.VISIBLE);
                    ed_text1.setVisibility(View.VISIBLE);
                    ed_text2.setVisibility(View.GONE);
                    ed_text3.setVisibility(View.GONE);
                    ed_text4.setVisibility(View.GONE);
                    ed_text5.setVisibility(View.GONE);
                    depict.add(0, ed_text1.getText().toString().trim());
                    // Writing the trimmed value back removes surrounding spaces from the visible
                    // field and runs its watcher again.
                    ed_text1.setText(depict.get(position));
                }
                if (position == 1) {
                    tv_miao.setVisibility(View.VISIBLE);
                    ed_text1.setVisibility(View.GONE);
                    ed_text3.setVisibility(View.GONE);
                    ed_text4.setVisibility(View.GONE);
                    ed_text5.setVisibility(View.GONE);
                    ed_text2.setVisibility(View.VISIBLE);
                    depict.add(0, ed_text1.getText().toString().trim());
                    depict.add(1, ed_text2.getText().toString().trim());
                    ed_text2.setText(depict.get(position));
                }
                if (position == 2) {
                    tv_miao.setVisibility(View.VISIBLE);
                    ed_text1.setVisibility(View.GONE);
                    ed_text2.setVisibility(View.GONE);
                    ed_text3.setVisibility(View.VISIBLE);
                    ed_text4.setVisibility(View.GONE);
                    ed_text5.setVisibility(View.GONE);
                    depict.add(0, ed_text1.getText().toString().trim());
                    depict.add(1, ed_text2.getText().toString().trim());
                    depict.add(2, ed_text3.getText().toString().trim());
                    ed_text3.setText(depict.get(position));
                }
                if (position == 3) {
                    tv_miao.setVisibility(View.VISIBLE);
                    ed_text1.setVisibility(View.GONE);
                    ed_text2.setVisibility(View.GONE);
                    ed_text3.setVisibility(View.GONE);
                    ed_text4.setVisibility(View.VISIBLE);
                    ed_text5.setVisibility(View.GONE);
                    depict.add(0, ed_text1.getText().toString().trim());
                    depict.add(1, ed_text2.getText().toString().trim());
                    depict.add(2, ed_text3.getText().toString().trim());
                    depict.add(3, ed_text4.getText().toString().trim());
                    ed_text4.setText(depict.get(position));
                }
                if (position == 4) {
                    tv_miao.setVisibility(View.VISIBLE);
                    ed_text1.setVisibility(View.GONE);
                    ed_text2.setVisibility(View.GONE);
                    ed_text3.setVisibility(View.GONE);
                    ed_text5.setVisibility(View.VISIBLE);
                    ed_text4.setVisibility(View.GONE);
                    depict.add(0, ed_text1.getText().toString().trim());
                    depict.add(1, ed_text2.getText().toString().trim());
                    depict.add(2, ed_text3.getText().toString().trim());
                    depict.add(3, ed_text4.getText().toString().trim());
                    depict.add(4, ed_text5.getText().toString().trim());
                    ed_text5.setText(depict.get(position));
                }

            }

        });
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    /**
     * When pictures exist, drops Picasso's cached images for their files, shows and highlights the
     * last picture, reloads descriptions from the "depict" intent extra into fields 1 to n, and
     * shows the field of the last picture.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPicList != null && mPicList.size() > 0) {
            tv_miao.setVisibility(View.GONE);
            ed_text1.setVisibility(View.GONE);
            int size = mPicList.size();
            for (int i = 0; i < size; i++) {
                // Invalidating by file makes Picasso decode a file saved again under the same path
                // afresh instead of serving its memory-cached copy.
                Picasso.with(SubmitActivity_Tow.this).invalidate(new File(mPicList.get(i)));
            }
            // The newest picture is the one shown; with 3 pictures, entry 2 is loaded and index 2
            // highlighted.
            mCurrentPicPath = mPicList.get(size - 1);
            if (mCurrentPicPath != null) {
                Picasso.with(SubmitActivity_Tow.this).load(new File(mCurrentPicPath)).into(mImageView);
                mImageAdapter.setSelectIndex(size - 1);
            }
        }
        // With no pictures nothing further happens; descriptions are only reloaded when the list
        // has entries.
        if (mPicList == null || mPicList.size() == 0) {

        } else {
            depict.clear();//清空集合
            stringList = getIntent().getStringArrayListExtra("depict");
            // Only extras with 1 to 5 entries are copied into fields; an empty or longer extra
            // leaves every field as it was.
            if (stringList != null) {//二级集合赋值
                for (int i = 0; i < stringList.size(); i++) {
                    depict.add(i, stringList.get(i));
                }
                if (depict.size() == 1) {
                    ed_text1.setText(depict.get(0));
                } else if (depict.size() == 2) {
                    ed_text1.setText(depict.get(0));
                    ed_text2.setText(depict.get(1));
                } else if (depict.size() == 3) {
                    ed_text1.setText(depict.get(0));
                    ed_text2.setText(depict.get(1));
                    ed_text3.setText(depict.get(2));
                } else if (depict.size() == 4) {
                    ed_text1.setText(depict.get(0));
                    ed_text2.setText(depict.get(1));
                    ed_text3.setText(depict.get(2));
                    ed_text4.setText(depict.get(3));
                } else if (depict.size() == 5) {
                    ed_text1.setText(depict.get(0));
                    ed_text2.setText(depict.get(1));
                    ed_text3.setText(depict.get(2));
                    ed_text4.setText(depict.get(3));
                    ed_text5.setText(depict.get(4));
                }

            }
            mImageAdapter.notifyDataSetChanged();
            // The visible field follows the picture count, so after resuming the user edits the
            // description of the newest picture.
            if (mPicList.size() == 1) {
                tv_miao.setVisibility(View.VISIBLE);
                ed_text1.setVisibility(View.VISIBLE);
                ed_text2.setVisibility(View.GONE);
                ed_text3.setVisibility(View.GONE);
                ed_text4.setVisibility(View.GONE);
                ed_text5.setVisibility(View.GONE);

                depict.add(0, ed_text1.getText().toString().trim());
                ed_text1.setText(depict.get(0));
            }
            if (mPicList.size() == 2) {
                tv_miao.setVisibility(View.VISIBLE);
                ed_text1.setVisibility(View.GONE);
                ed_text3.setVisibility(View.GONE);
                ed_text4.setVisibility(View.GONE);
                ed_text5.setVisibility(View.GONE);
                ed_text2.setVisibility(View.VISIBLE);
                depict.add(0, ed_text1.getText().toString().trim());
                depict.add(1, ed_text2.getText().toString().trim());
                ed_text2.setText(depict.get(1));
            }
            if (mPicList.size() == 3) {
                tv_miao.setVisibility(View.VISIBLE);
                ed_text1.setVisibility(View.GONE);
                ed_text2.setVisibility(View.GONE);
                ed_text3.setVisibility(View.VISIBLE);
                ed_text4.setVisibility(View.GONE);
                ed_text5.setVisibility(View.GONE);
                depict.add(0, ed_text1.getText().toString().trim());
                depict.add(1, ed_text2.getText().toString().trim());
                depict.add(2, ed_text3.getText().toString().trim());
                ed_text3.setText(depict.get(2));
            }
            if (mPicList.size() == 4) {
                tv_miao.setVisibility(View.VISIBLE);
                ed_text1.setVisibility(View.GONE);
                ed_text2.setVisibility(View.GONE);
                ed_text3.setVisibility(View.GONE);
                ed_text4.setVisibility(View.VISIBLE);
                ed_text5.setVisibility(View.GONE);
                depict.add(0, ed_text1.getText().toString().trim());
                depict.add(1, ed_text2.getText().toString().trim());
                depict.add(2, ed_text3.getText().toString().trim());
                depict.add(3, ed_text4.getText().toString().trim());
                ed_text4.setText(depict.get(3));
            }
            if (mPicList.size() == 5) {
                tv_miao.setVisibility(View.VISIBLE);
                ed_text1.setVisibility(View.GONE);
                ed_text2.setVisibility(View.GONE);
                ed_text3.setVisibility(View.GONE);
                ed_text5.setVisibility(View.VISIBLE);
                ed_text4.setVisibility(View.GONE);
                depict.add(0, ed_text1.getText().toString().trim());
                depict.add(1, ed_text2.getText().toString().trim());
                depict.add(2, ed_text3.getText().toString().trim());
                depict.add(3, ed_text4.getText().toString().trim());
                depict.add(4, ed_text5.getText().toString().trim());
                ed_text5.setText(depict.get(4));
            }
        }

    }

    /**
     * Hides the description label and first field while the screen is not visible; onResume sets
     * visibility again when pictures exist.
     */
    @Override
    protected void onStop() {
        super.onStop();
        tv_miao.setVisibility(View.GONE);
        ed_text1.setVisibility(View.GONE);
    }

    /**
     * Resets the file-number counter and unregisters the receiver added in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clickNum = 0;
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Shows the clicked picture in the large preview, using the same modulo index as the strip's
     * own click listener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mCurrentPicPath = mPicList.get(position % mPicList.size());
        if (mCurrentPicPath != null) {
            Picasso.with(SubmitActivity_Tow.this).load(new File(mCurrentPicPath)).into(mImageView);
        }
    }

    /**
     * 回调获取选中的图片路径
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Receives photos from both the camera and the gallery. Each one is compressed, saved
        // under a number built from clickNum plus its position in the result, and appended to
        // mPicList; the preview is then set to the first picture and the strip refreshed.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {//压缩过程
                // clickNum was raised by one on the add press and now grows by the current picture
                // count: with 2 pictures present and clickNum 1, it becomes 3 and the new photos
                // are saved as numbers 3, 4 and onward.
                if (mPicList != null && mPicList.size() > 0) {
                    clickNum += mPicList.size();
                }
                for (int i = 0; i < resultList.size(); i++) {

                    // Each photo is scaled by FileUtil.compressBySize with bounds 900 by 1200
                    // before saving. A null or empty result skips that photo; only saved
                    // photos are added to the list.
                    String saveRet = FileUtil.saveBitmap(FileUtil.compressBySize(resultList.get(i).getPhotoPath(), 900, 1200), clickNum + i);
                    if (saveRet == null || "".equals(saveRet)) {
                        continue;
                    } else {
                        mPicList.add(saveRet);
                    }
                }

                // Reading entry 0 throws when every save failed and the list is still empty; the
                // catch lets the callback go on to the strip refresh.
                try {
                    Picasso.with(SubmitActivity_Tow.this).load(new File(mPicList.get(0))).into(mImageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // getCount reads mPicList directly, so this refresh is what makes the new entries
                // appear in the strip.
                mImageAdapter.notifyDataSetChanged();
            }
        }

        // GalleryFinal's error message is shown to the user unchanged.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast(errorMsg);
        }
    };

    /**
     * Largest number of photos the next gallery pick may return; recomputed on each add press as 5
     * minus the current count.
     */
    private int max = 5;
    /**
     * Base for the numbers passed to FileUtil.saveBitmap; raised on each add press and by the
     * picture count in the callback, and reset to 0 on destroy and back press.
     */
    private int clickNum = 0;
    /**
     * Last template list from the server; passed to WebClassActivity as a Parcelable.
     */
    ResTemplateModListBean templateActivityBean;
    protected List<ResTemplateModListBean.DataBean.ModListBean> listMode = new ArrayList<>();

    /**
     * Dispatches the add button, the back button and the preview button by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pic_list) {
            if (mCurrentPicPath != null) {
            }
        } else if (v.getId() == R.id.add_pic_but) {
            // At five pictures a toast is shown and no picker opens.
            if (mPicList != null && mPicList.size() >= 5) {
                showToast("添加图片最多5张,不能再添加了!");
            } else {
                if (mPicList != null && mPicList.size() >= 0 && mPicList.size() <= 5) {
                    // With 3 pictures max becomes 2, so the gallery lets at most two more be
                    // picked.
                    max = 5 - mPicList.size();
                }
                // The counter moves before any photo arrives, so a press that ends without a pick
                // still advances it.
                clickNum++;
                // The gallery shows no camera entry of its own, since the action sheet offers the
                // camera as a separate item; editing and cropping are off and rotation is on.
                functionConfig = new FunctionConfig.Builder()
                        .setMutiSelectMaxSize(max)
                        .setEnableCamera(false)
                        .setEnableEdit(false)
                        .setEnableCrop(false)
                        .setEnableRotate(true)
                        .build();
                // Both sheet items use the shared functionConfig and deliver their results to
                // mOnHanlderResultCallback.
                new ActionSheetDialog(SubmitActivity_Tow.this).builder()
                        .setTitle("选择头像来源")
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The camera opens only when PermissionUtils reports it
                                        // usable; otherwise the tap does nothing.
                                        if (PermissionUtils.cameraIsCanUse(SubmitActivity_Tow.this)) {
                                            GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                                        }
                                    }
                                }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Gallery picks are multi-select, capped at max.
                                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                            }
                        }).show();
            }

        } else if (v.getId() == R.id.main_top_left) {
            // Once any picture has been shown, leaving first asks whether to clear the pictures;
            // otherwise the screen simply closes.
            if (mCurrentPicPath != null) {
                showDialogTTT();//返回清空数据提示框
            } else {
                finish();
            }

        } else if (v.getId() == R.id.main_top_right) {//预览
            // Without pictures a notice asks the user to add one; otherwise the descriptions are
            // gathered and the server is asked for templates.
            if(mPicList.size() == 0){
                showDialogTT();//未添加图片
            }else {
                // For n pictures, depict is refilled with the trimmed texts of fields 1 to n, e.g.
                // four entries for four pictures, and the last picture's field is shown.
                depict.clear();//清空数据源，用于保存
                if (mPicList.size() == 1) {
                    tv_miao.setVisibility(View.VISIBLE);
                    ed_text1.setVisibility(View.VISIBLE);
                    ed_text2.setVisibility(View.GONE);
                    ed_text3.setVisibility(View.GONE);
                    ed_text4.setVisibility(View.GONE);
                    ed_text5.setVisibility(View.GONE);
                    depict.add(0, ed_text1.getText().toString().trim());
                    ed_text1.setText(depict.get(0));
                }
                if (mPicList.size() == 2) {
                    tv_miao.setVisibility(View.VISIBLE);
                    ed_text1.setVisibility(View.GONE);
                    ed_text3.setVisibility(View.GONE);
                    ed_text4.setVisibility(View.GONE);
                    ed_text5.setVisibility(View.GONE);
                    ed_text2.setVisibility(View.VISIBLE);
                    depict.add(0, ed_text1.getText().toString().trim());
                    depict.add(1, ed_text2.getText().toString().trim());
                    ed_text2.setText(depict.get(1));
                }
                if (mPicList.size() == 3) {
                    tv_miao.setVisibility(View.VISIBLE);
                    ed_text1.setVisibility(View.GONE);
                    ed_text2.setVisibility(View.GONE);
                    ed_text3.setVisibility(View.VISIBLE);
                    ed_text4.setVisibility(View.GONE);
                    ed_text5.setVisibility(View.GONE);
                    depict.add(0, ed_text1.getText().toString().trim());
                    depict.add(1, ed_text2.getText().toString().trim());
                    depict.add(2, ed_text3.getText().toString().trim());
                    ed_text3.setText(depict.get(2));
                }
                if (mPicList.size() == 4) {
                    tv_miao.setVisibility(View.VISIBLE);
                    ed_text1.setVisibility(View.GONE);
                    ed_text2.setVisibility(View.GONE);
                    ed_text3.setVisibility(View.GONE);
                    ed_text4.setVisibility(View.VISIBLE);
                    ed_text5.setVisibility(View.GONE);
                    depict.add(0, ed_text1.getText().toString().trim());
                    depict.add(1, ed_text2.getText().toString().trim());
                    depict.add(2, ed_text3.getText().toString().trim());
                    depict.add(3, ed_text4.getText().toString().trim());
                    ed_text4.setText(depict.get(3));
                }
                if (mPicList.size() == 5) {
                    tv_miao.setVisibility(View.VISIBLE);
                    ed_text1.setVisibility(View.GONE);
                    ed_text2.setVisibility(View.GONE);
                    ed_text3.setVisibility(View.GONE);
                    ed_text5.setVisibility(View.VISIBLE);
                    ed_text4.setVisibility(View.GONE);
                    depict.add(0, ed_text1.getText().toString().trim());
                    depict.add(1, ed_text2.getText().toString().trim());
                    depict.add(2, ed_text3.getText().toString().trim());
                    depict.add(3, ed_text4.getText().toString().trim());
                    depict.add(4, ed_text5.getText().toString().trim());
                    ed_text5.setText(depict.get(4));
                }

                //保存之前，检查一遍
                if (temp != null && temp.length() > 30) {
                    showToast("字数在30字以内");
                    return;
                }
                // Reached only with at least one picture and the last-edited field within 30
                // characters.
                getDataFromServerSS();
            }


        }
    }


    /**
     * Requests the template list on an IO thread and handles the result on the main thread, with a
     * progress dialog from subscription until the call ends. A non-empty list opens
     * WebClassActivity carrying depict and the whole server result; an empty one shows a retry
     * toast.
     */
    private void getDataFromServerSS() {
        String url = ServiceUtilsNew.SERVICE_APP_ADDR + "v1/app/show/modList.mo";

        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_ADDR).getApiService()
                .modList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResTemplateModListBean>() {


                    @Override
                    public void onSuccess(ResTemplateModListBean model) {
                        // onSuccess, onFailure and onFinish each close the progress dialog opened
                        // in onStart.
                        dismissProgressDialog();

                        templateActivityBean = model;

                        if (templateActivityBean != null && templateActivityBean.getData().getModList().size() > 0) {
                            listMode = templateActivityBean.getData().getModList();

                            Intent intent = new Intent(SubmitActivity_Tow.this, WebClassActivity.class);
                            Bundle bundle = new Bundle();
                            // putStringArrayList takes an ArrayList, so the list from
                            // PicController has to be one at runtime for this cast to succeed.
                            bundle.putStringArrayList("depict", (ArrayList<String>) depict);
                            bundle.putParcelable("templateActivityBean", templateActivityBean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            showToast("网络不给力,请重试");

                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failed request shows nothing beyond closing the progress dialog.
                        dismissProgressDialog();


                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Keeps the subscription in the activity's disposables collection with its
                        // other subscriptions.
                        disposables.add(d);
                        showProgressDialog();
                    }
                });
    }


    /**
     * Holds the path of the strip item it was created for and asks for confirmation before
     * deletion, which then goes by that path rather than by position.
     */
    class DeleteListener implements View.OnClickListener {
        private String mCurrentPicPath1;

        public DeleteListener(String mCurrentPicPath) {
            this.mCurrentPicPath1 = mCurrentPicPath;
        }

        @Override
        public void onClick(View v) {
            if (mCurrentPicPath1 != null) {
                showDialogT(mCurrentPicPath1);
            }
        }
    }

    /**
     * Shows one thumbnail per mPicList entry with a page label and a delete button, and marks the
     * entry at selectIndex as selected.
     */
    private class ImageAdapter extends BaseAdapter {
        private Context context;

        public ImageAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The count follows mPicList directly, so code that changes the list calls
            // notifyDataSetChanged afterwards, as the callback and the delete dialog do.
            return mPicList.size();
        }

        @Override
        public Object getItem(int position) {
            return mPicList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are not used; every row reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = new ViewHolder();
            // A new row is inflated on each call and convertView is ignored, so every
            // notifyDataSetChanged rebuilds all thumbnails.
            View view = View.inflate(context, R.layout.itemt_view, null);

            viewHolder.image_view = (ImageView) view.findViewById(R.id.imageView);
            viewHolder.delete_but = (ImageView) view.findViewById(R.id.delete_but);
            viewHolder.text_name_text = (TextView) view.findViewById(R.id.text_name_text);
            // Labels are 1-based: position 0 is labelled as page 1.
            viewHolder.text_name_text.setText("第" + (position + 1) + "页");
            viewHolder.image_view.setBackgroundResource(R.drawable.selector_item_background);

            viewHolder.delete_but.setTag(position);
            // The modulo keeps the index in range; with 5 pictures, position 4 reads entry 4.
            viewHolder.delete_but.setOnClickListener(new DeleteListener(mPicList.get(position % mPicList.size())));

            LogUtil.e("ddddddd", mPicList.get(position));
            // Thumbnails are decoded at 500 by 500 pixels rather than at full size.
            Picasso.with(context).load(new File(mPicList.get(position))).resize(500, 500).into(viewHolder.image_view);

            if (view != null) {
                // Only the row at selectIndex is marked selected.
                if (position == selectIndex) {
                    viewHolder.image_view.setSelected(true);
                } else {
                    viewHolder.image_view.setSelected(false);
                }
            }
            return view;
        }

        /**
         * 对外提供选择了那个position的方法
         */
        public void setSelectIndex(int i) {
            selectIndex = i;
            notifyDataSetChanged();
        }
    }

    private static class ViewHolder {
        ImageView image_view;
        ImageView delete_but;
        TextView text_name_text;
    }


    /**
     * Asks whether to clear the pictures and leave. Confirming with pictures present clears both
     * of PicController's stored lists and finishes; cancel only closes the dialog.
     */
    private void showDialogTTT() {
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_layout, null);
        exitDialog.setContentView(dialogView);
        Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancel.setText("取消");
        Button login = (Button) dialogView.findViewById(R.id.btn_login);
        login.setText("确定");
        TextView title = (TextView) dialogView.findViewById(R.id.text);
        title.setText("是否清空图片并返回？");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (exitDialog != null)
                            exitDialog.dismiss();
                        break;
                    case R.id.btn_login:
                        if (exitDialog != null)
                            exitDialog.dismiss();
                        // With no pictures, confirming only closes the dialog and the screen stays
                        // open.
                        if (mPicList.size() != 0) {
                            PicController.getInstance().clearStoredPicListTwo();
                            PicController.getInstance().clearStoredPicListl();
                            mImageAdapter.notifyDataSetChanged();
                            finish();
                        }
                        break;
                    default:
                        finish();
                        break;

                }
            }
        };
        cancel.setOnClickListener(clickListener);
        login.setOnClickListener(clickListener);

        exitDialog.show();
    }

    /**
     * Confirms deletion of one picture by path. On confirmation the path is removed, later
     * descriptions move down one field, and the preview falls back to the first remaining picture
     * or is blanked when none remain.
     */
    private void showDialogT(final String path) {
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_layout, null);
        exitDialog.setContentView(dialogView);
        Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancel.setText("否");
        Button login = (Button) dialogView.findViewById(R.id.btn_login);
        login.setText("是");
        TextView title = (TextView) dialogView.findViewById(R.id.text);
        title.setText("确定要删除您的作品吗");
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (exitDialog != null)
                            exitDialog.dismiss();
                        break;
                    case R.id.btn_login:
                        if (exitDialog != null)
                            exitDialog.dismiss();
                        if (mPicList.size() != 0) {
                            // The index is read before removal so the fields can be shifted from
                            // there; indexOf and remove both act on the first matching entry, and
                            // a path no longer present gives -1 and shifts nothing.
                            int removedIndex = mPicList.indexOf(path);
                            mPicList.remove(path);
                            if (removedIndex >= 0) {
                                shiftDescriptions(removedIndex);
                            }
                            if (mPicList.size() > 0) {
                                mCurrentPicPath = mPicList.get(0);
                                Picasso.with(SubmitActivity_Tow.this).load(new File(mCurrentPicPath)).into(mImageView);
                            } else {
                                mCurrentPicPath = null;
                                mImageView.setImageBitmap(null);
                            }
                            mImageAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        if (exitDialog != null)
                            exitDialog.dismiss();
                        break;
                }
            }
        };
        cancel.setOnClickListener(clickListener);
        login.setOnClickListener(clickListener);

        exitDialog.show();
    }

    /**
     * A notice with one button: the cancel button and view001 are hidden, and either button only
     * closes the dialog.
     */
    private void showDialogTT() {
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_layout, null);
        exitDialog.setContentView(dialogView);
        Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancel.setText("否");
        cancel.setVisibility(View.GONE);
        Button login = (Button) dialogView.findViewById(R.id.btn_login);
        login.setText("是");
        View view001 = dialogView.findViewById(R.id.view001);
        view001.setVisibility(View.GONE);
        TextView title = (TextView) dialogView.findViewById(R.id.text);
        title.setText("请添加图片");

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        if (exitDialog != null)
                            exitDialog.dismiss();
                        break;
                    case R.id.btn_login:
                        if (exitDialog != null)
                            exitDialog.dismiss();
                        break;
                    default:
                        if (exitDialog != null)
                            exitDialog.dismiss();
                        break;

                }
            }
        };
        cancel.setOnClickListener(clickListener);
        login.setOnClickListener(clickListener);

        exitDialog.show();
    }

    /**
     * Moves each description after index from one field down, so descriptions stay with their
     * pictures once a picture is removed; the last field is emptied.
     */
    private void shiftDescriptions(int from) {
        // With fields A, B, C, D, E and from = 1, the loop copies C, D, E down one place and the
        // result is A, C, D, E and an empty fifth field; each setText also runs that field's
        // watcher.
        EditText[] fields = {ed_text1, ed_text2, ed_text3, ed_text4, ed_text5};
        for (int i = from; i < fields.length - 1; i++) {
            fields[i].setText(fields[i + 1].getText().toString());
        }
        // The fifth field has no successor to copy from, so it is emptied.
        fields[fields.length - 1].setText("");
    }

    /**
     * After the default back handling, resets the file-number counter and empties mPicList, the
     * list obtained from PicController.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        clickNum = 0;
        mPicList.clear();
    }
}
