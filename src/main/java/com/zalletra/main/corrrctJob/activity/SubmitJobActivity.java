/*
 * Lets the user assemble up to six pictures plus a short title for a homework submission, upload
 * each picture to object storage and then report the uploaded URLs to the server. The picture grid
 * is backed by one shared list whose last entry is an empty-string placeholder for the "add" tile
 * while there is room; intent extras, saved state, the image editor and a server reload all insert
 * before that placeholder, and setImgListDate trims the list afterwards. Submitting needs
 * temporary storage credentials from getOssKey. The pictures then go up one at a time through
 * ossUpload, and uploadOSSResult posts the encrypted, signed parameters to the endpoint for the
 * current mode. There are three modes (A, B and one-to-one), chosen in getIntentDate. They differ
 * in which endpoint is called, whether progress is shown here or broadcast to other screens, and
 * where the user lands afterwards.
 */
package com.zalletra.main.corrrctJob.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.tencent.stat.StatService;
import com.zalletra.adapters.SubmitGridViewJobShowAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.GraffitParams;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResOSSKeyBean;
import com.zalletra.beanNew.ResUpWorkResultBean;
import com.zalletra.beanNew.ResponseCommitJobBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.PicController;
import com.zalletra.main.AutoAwardActivity;
import com.zalletra.main.ChallegeRewardDialogActivity;
import com.zalletra.main.EditorImgActivity;
import com.zalletra.main.OneTOFbcStudentJobListActivity;
import com.zalletra.main.R;
import com.zalletra.main.ShareActivity;
import com.zalletra.main.WriteSystemUpListActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.view.DragGridView;
import com.zalletra.view.MyLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The flow for one submission runs updateJob, then getOssKey when no credentials are held yet,
 * then createOSS and judgeHaveDescribe, then ossUpload once per picture, then uploadOSSResult, and
 * finally one of the three submit methods.
 */
public class SubmitJobActivity extends BaseActivity {

	public static final String KEY_PATH = "key_submitjob_path";
	public static final String KEY_PATH_LIST = "key_submitjob_path_list";
	public static final String KEY_TITLE = "key_submitjob_title";
	public static final String KEY_CLASSID = "key_submitjob_classId";
	public static final String KEY_TYPEWSB = "key_submitjob_TYPEWSB";
	public static final String KEY_FROM_TYPE = "key_submitjob_from_type";
	public static final String KEY_SELJOBLISTPOS_TYPE = "keyseljoblistpos_type";

	private static final int CHANGE_UI = 0;
	/**
	 * Cap on real pictures; with room left, the list holds up to MAX_IMG pictures plus the
	 * placeholder, so it can briefly reach seven entries before setImgListDate trims it.
	 */
	private static final int MAX_IMG = 6;

	private View viewShade;
	private View view_progress_shadow;
	private ImageButton main_top_left;
	private TextView main_top_left2;
	private TextView main_top_title;
	private Button main_top_btn_right;
	private EditText editJob;
	private TextView tv_task_title;
	private String mDescribe;
	private DragGridView gridView;
	private ScrollView scrollView;
	private MyLinearLayout linear_edit;
	public static final String SAVE_LISTIMG_KEY = "save_listimage_key";
	private static final String SAVE_EDITPOS_KEY = "save_editposition_key";


	private RelativeLayout rl_load_progress;
	private TextView tv_load_progress;
	public static final int REQUESTCODE_GTAFFIT = 122;
	private LinearLayout footerView;
	private SubmitGridViewJobShowAdapter adapter;
	private DialogProgressHelper dialogProgressHelper;
	/**
	 * Paths of the chosen pictures in grid order, ending with "" whenever the add tile is shown;
	 * the adapter and the drag grid both read this same instance.
	 */
	private List<String> list = new ArrayList<String>();


	private String titleName;
	private CharSequence temp;
	private int editStart;
	private int editEnd;

	private String typeWSB;
	private String chaptersid;
	private boolean isWSB = false;
	private boolean isFromOneTone = false;
	private int selJobListPos = 0;
	/**
	 * Once true, onSaveInstanceState stops saving the list, so an activity that is closing does
	 * not bring back its pictures.
	 */
	private boolean isDestroyActivity = false;
	/** Set when onCreate restores the saved list, which already holds the intent's pictures. */
	private boolean isRestoreList = false;

	/** 是否显示“添加”按钮 */
	private boolean isShowAdd = true;

	// 当前编辑项的位置
	private int selEditPosition = -1;

	/**
	 * Time of the last accepted grid tap, used to ignore taps that come less than 1000 ms after
	 * it.
	 */
	private long lastClick = 0;

	// 上传图片
	// 数据
	protected OSSCredentialProvider credentialProvider;
	protected OSSAsyncTask task;
	// OSS临时凭证
	protected String ossAK = null;
	protected String ossSK = null;
	protected String ossToken = null;
	protected String ossExpiration = null;
	protected String endpoint = "https://oss-pic.example";
	protected OSS oss;
	/**
	 * Number of real pictures in the current submission, excluding the placeholder; ossUpload
	 * stops after this many and the progress text divides by it.
	 */
	protected int imgSize;
	private String regNumber;

	private String token;
	private boolean isLoadingJob = false;//正在上传作品
	/**
	 * URLs of pictures already uploaded, in upload order; it is cleared before each submission and
	 * joined by uploadOSSResult.
	 */
	protected List<String> imgNameList = new ArrayList<String>();
	private String editHint = "请输入作文题目（限20个字符）";


	private LinearLayout ll_readcourse_description;
	private TextView tv_read_living_title;
	private TextView tv_read_living_description;


	/**
	 * Opens the screen in mode A with pictures that are already chosen; intData inserts them
	 * before the placeholder.
	 */
	public static void startSubmitJobActivity(Activity context, ArrayList<String> pathList) {
		Intent intent = new Intent(context, SubmitJobActivity.class);
		intent.putStringArrayListExtra(KEY_PATH, pathList);
		context.startActivity(intent);
	}

	/**
	 * Opens the screen in mode B, since typeWSB "y" without a "oneTone" from-type sets isWSB in
	 * getIntentDate.
	 */
	public static void startSubmitJobActivity(Activity context, String typeWSB, String titleName, String chaptersid) {
		Intent intent = new Intent(context, SubmitJobActivity.class);
		intent.putExtra(KEY_TYPEWSB, typeWSB);
		intent.putExtra(KEY_CLASSID, chaptersid);
		intent.putExtra(KEY_TITLE, titleName);
		context.startActivity(intent);
	}
    /**
     * Passing "y" and "oneTone" selects the one-to-one mode, where chaptersid is sent as
     * moocStudentJobId and selJobListPos defaults to -1 when absent.
     */
    public static void startSubmitJobActivity(Activity context, String typeWSB, String titleName, String chaptersid,String enterType,int selJobListPos) {
        Intent intent = new Intent(context, SubmitJobActivity.class);
        intent.putExtra(KEY_TYPEWSB, typeWSB);
        intent.putExtra(KEY_CLASSID, chaptersid);
        intent.putExtra(KEY_TITLE, titleName);
		intent.putExtra(KEY_FROM_TYPE, enterType);
        intent.putExtra(KEY_SELJOBLISTPOS_TYPE, selJobListPos);
        context.startActivity(intent);
    }
	/**
	 * The "ok" marker under KEY_PATH_LIST makes intData reload a previous submission's pictures
	 * and text from the server.
	 */
	public static void startSubmitJobActivityListImg(Activity intent) {
		Intent it = new Intent(intent, SubmitJobActivity.class);
		it.putExtra(KEY_PATH_LIST, "ok");
		intent.startActivity(it);

	}


	/**
	 * readCourseLiving 1 shows the reading-course title and description box and changes the title
	 * hint; any other value hides the box.
	 */
	public static void startSubmitJobActivityListImg(Activity intent,int readCourseLiving,String title,String describe) {
		Intent it = new Intent(intent, SubmitJobActivity.class);
		it.putExtra(KEY_PATH_LIST, "ok");
		it.putExtra("readCourseLiving",readCourseLiving);
		it.putExtra("readTitle",title);
		it.putExtra("readDescri",describe);

		intent.startActivity(it);

	}

	public static void startSubmitJobActivity(Activity intent, ArrayList<String> pathList,int readCourseLiving,String title,String describe) {
		Intent it = new Intent(intent, SubmitJobActivity.class);
		it.putStringArrayListExtra(KEY_PATH, pathList);
		it.putExtra("readCourseLiving",readCourseLiving);
		it.putExtra("readTitle",title);
		it.putExtra("readDescri",describe);

		intent.startActivity(it);

	}

	/**
	 * Reads the stored member number and token and ensures the placeholder exists, then picks the
	 * mode. typeWSB "y" with from-type "oneTone" gives one-to-one, "y" alone gives B, and anything
	 * else gives A, which reads chapter id and title from stored properties. It also starts
	 * fetching storage credentials early with show 0, so a later submit usually finds them ready.
	 */
	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		token = StoreUtils.getProperty(context, "token");

		// Seeds the "" placeholder for the add tile, unless a restored list has it already (a full
		// grid's list doesn't). Every insert elsewhere goes in at list.size() - 1 so the
		// placeholder stays last.
		if (!list.contains("")) {
			list.add("");
		}

		typeWSB = getIntent().getStringExtra(KEY_TYPEWSB);

        String fromType = getIntent().getStringExtra(KEY_FROM_TYPE);
		if (typeWSB != null && "y".equals(typeWSB)) {
            if(fromType != null && "oneTone".equals(fromType)){
//                一对一点评提交作品
                isFromOneTone = true;
                titleName = "提交作品";
                chaptersid = getIntent().getStringExtra(KEY_CLASSID);
                selJobListPos = getIntent().getIntExtra(KEY_SELJOBLISTPOS_TYPE,-1);
            }else {
                // B类型
                isWSB = true;
                titleName = getIntent().getStringExtra(KEY_TITLE);
                chaptersid = getIntent().getStringExtra(KEY_CLASSID);
                // The fixed screen title overwrites the title read from the intent just above.
                titleName = "提交作品";
            }

		} else {
			// A类型
			chaptersid = StoreUtils.getProperty(context, "submit_job_key_chaptersid_save");
			titleName = StoreUtils.getProperty(context, "submit_job_key_jobname_save");
		}
		readCourseLivingIntet();
		getOssKey(0);
	}

	private void readCourseLivingIntet() {
		ll_readcourse_description = (LinearLayout) findViewById(R.id.ll_readcourse_description);
		int readCourseLiving = getIntent().getIntExtra("readCourseLiving",0);
		if(readCourseLiving == 1){
			editHint = "请输入作文标题（限20个字符）";
			ll_readcourse_description.setVisibility(View.VISIBLE);
			tv_read_living_title = (TextView) findViewById(R.id.tv_read_living_title);
			tv_read_living_description = (TextView) findViewById(R.id.tv_read_living_description);
			String readTitle = getIntent().getStringExtra("readTitle");
			String readDescri = getIntent().getStringExtra("readDescri");
			tv_read_living_title.setText(readTitle);
			tv_read_living_description.setText(readDescri);
		}else{
			ll_readcourse_description.setVisibility(View.GONE);
		}
	}

	/**
	 * The saved list is installed before super.onCreate runs. getIntentDate only adds a
	 * placeholder when none is present, and intData shows a restored list as is instead of adding
	 * intent paths a second time.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// A saved list that is empty is ignored, so the activity starts with a fresh list.
		if (savedInstanceState != null && savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY) != null&& savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY).size()>0) {
			list = savedInstanceState.getStringArrayList(SAVE_LISTIMG_KEY);
			selEditPosition = savedInstanceState.getInt(SAVE_EDITPOS_KEY, -1);
			isRestoreList = true;
		}
		super.onCreate(savedInstanceState);
		setSwipeBackEnable(false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (!isDestroyActivity) {

			outState.putStringArrayList(SAVE_LISTIMG_KEY, (ArrayList<String>) list);
			outState.putInt(SAVE_EDITPOS_KEY, selEditPosition);
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Pictures from a relaunch are inserted before the placeholder; setImgListDate then trims the
	 * list to MAX_IMG. For example, 4 pictures plus 3 new ones gives 8 entries, which is cut back
	 * to the first 6 pictures with no add tile.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		getIntent().putExtras(intent);

		ArrayList<String> pathList = getIntent().getStringArrayListExtra(KEY_PATH);
		Log.e("ybyby0", "--" + pathList);
		if (pathList != null && pathList.size() > 0) {
			for (int i = 0; i < pathList.size(); i++) {
				list.add(list.size() - 1, pathList.get(i));
			}
		}
		setImgListDate();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_submit_job_linear;
	}

	/**
	 * The image editor returns either "del" or the path of the edited picture for the tile at
	 * selEditPosition.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUESTCODE_GTAFFIT && data != null) {
			String path = data.getStringExtra("key_image_path");
			Log.e("ybyby2", "--" + path);
			if (path != null && !"".equals(path)) {
				if (path.equals("del")) {

					int listSize = list.size();
					// A full grid has no placeholder, so one is appended before the removal. For
					// example, 6 pictures, deleting index 2: appending "" gives 7 entries, and the
					// removal leaves 5 pictures plus "", so the add tile shows again.
					if (listSize == MAX_IMG && !"".equals(list.get(listSize - 1))) {
						list.add("");
					}

					if (selEditPosition != -1) {
						list.remove(selEditPosition);
						setImgListDate();
					}

				} else {
					// An edited picture replaces its old path in place, so the list length and the
					// placeholder do not change.
					list.set(selEditPosition, path);
					adapter.notifyDataSetChanged();
				}
			}

		}
	}

	/**
	 * Looks up the views, sets the fixed top-bar texts and hides the upload overlay, which also
	 * clears isLoadingJob.
	 */
	@Override
	protected void bindViews() {
		view_progress_shadow = findViewById(R.id.view_progress_shadow);
		tv_load_progress = (TextView) findViewById(R.id.tv_load_progress);
		rl_load_progress = (RelativeLayout) findViewById(R.id.rl_load_progress);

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
		editJob.setHint(editHint);
		// The filter allows 21 characters, one more than the limit, so afterTextChanged can see
		// the overflow and show its warning.
		editJob.setFilters(new InputFilter[] { new InputFilter.LengthFilter(21) });
		gridView = (DragGridView) findViewById(R.id.gridView);
		gridView.setMyScrollView(scrollView);

		footerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.submit_job_dridview_footer_layout_linear, null, false);

		setLoadProgressView(false);

	}

	/**
	 * Shows or hides the mode-A upload overlay and keeps isLoadingJob equal to it; while it is
	 * true, the cancel button and the back key do nothing.
	 */
	private void setLoadProgressView(boolean isShow) {
		isLoadingJob = isShow;
		if (isShow) {
			view_progress_shadow.setVisibility(View.VISIBLE);
			rl_load_progress.setVisibility(View.VISIBLE);
			tv_load_progress.setVisibility(View.VISIBLE);
		} else {
			view_progress_shadow.setVisibility(View.GONE);
			rl_load_progress.setVisibility(View.GONE);
			tv_load_progress.setVisibility(View.GONE);
		}
	}

	/**
	 * Progress text for mode A, such as "2/5" where 5 is imgSize.
	 */
	private void setLoadProgressTv(int num) {
		if (list != null && list.size() > 0) {
			tv_load_progress.setText("正在上传作品" + "\n" + "已完成 (" + num + "/" + imgSize + ")");
		} else {
			tv_load_progress.setText("正在上传作品");
		}
	}

	/**
	 * The adapter gets the same list instance that the activity changes, so notifyDataSetChanged
	 * is enough to redraw after any change to the list.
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
			public void onTextChanged(CharSequence text, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence str, int start, int count, int after) {
				// Keeps the text as it was before the edit; afterTextChanged measures this copy.
				temp = str;
			}

			@Override
			public void afterTextChanged(Editable src) {
				editStart = editJob.getSelectionStart();
				editEnd = editJob.getSelectionEnd();

				editStart = editJob.getSelectionStart();
				editEnd = editJob.getSelectionEnd();

				// 超过20字时删去刚输入的字符
				if (temp.length() > 20) {
					showToast("字数在20字以内");

					// Deletes the characters just before the cursor, the ones typed or pasted
					// past the limit, and then restores the cursor position.
					int excess = src.length() - 20;
					// For example, with 21 characters and the cursor at 21, excess is 1 and from
					// is 20, so only the last typed character is removed and the cursor goes back
					// to 20.
					int from = Math.max(editEnd - excess, 0);
					src.delete(from, from + excess);
					int tempSelection = from;
					editJob.setText(src);
					editJob.setSelection(tempSelection);
				}

			}
		});
	}

	/**
	 * Runs after the intent has been read, and fills the grid from whichever source applies.
	 */
	@Override
	protected void intData() {
		super.intData();

		// A restored list is shown as saved. Otherwise a single path or a list of paths is added
		// before the placeholder, or "ok" under KEY_PATH_LIST means a previous submission is
		// loaded from the server.
		String path = getIntent().getStringExtra(KEY_PATH);
		ArrayList<String> pathList = getIntent().getStringArrayListExtra(KEY_PATH);
		String imageLists = getIntent().getStringExtra(KEY_PATH_LIST);
		Log.e("ybyby1", "--" + path);
		if (isRestoreList) {
			setImgListDate();
		} else if (path != null && !"".equals(path)) {
			list.add(list.size() - 1, path);
			setImgListDate();
		} else if (pathList != null && pathList.size() > 0) {
			for (int i = 0; i < pathList.size(); i++) {
				list.add(list.size() - 1, pathList.get(i));
			}
			setImgListDate();
		} else if (imageLists != null && "ok".equals(imageLists)) {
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
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				prop.setProperty("s_sm_submit_image", "图片编辑");
				StatService.trackCustomKVEvent(context, "s_submit_job", prop);

				// The position is recorded before the editor opens because onActivityResult
				// applies "del" or the new path at selEditPosition.
				if (System.currentTimeMillis() - lastClick > 1000) {
					lastClick = System.currentTimeMillis();
					selEditPosition = position;
					// The last tile is the add tile only while isShowAdd is true; for a full grid
					// every position opens the editor.
					if (isShowAdd && position == list.size() - 1) {
						// Passes the cap and the current number of real pictures, so the picker
						// can limit how many more may be chosen.
						AbDialogUtil.showSubmitSelImageDialog(context, MAX_IMG, list.size() - 1);
					} else {
						GraffitParams params = new GraffitParams();
						params.mImagePath = list.get(position);
						params.isFirstEditor = false;

						EditorImgActivity.startEditorImgActivityForResult(SubmitJobActivity.this, params, REQUESTCODE_GTAFFIT);
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.main_top_btn_right:
				// 提交
				prop.setProperty("s_sm_submit_image", "提交作品");
				StatService.trackCustomKVEvent(context, "s_submit_job", prop);

				updateJob();
				break;

			case R.id.main_top_left2:
				// 返回按钮
				if (!isLoadingJob) {
					prop.setProperty("s_sm_submit_image", "返回按钮");
					StatService.trackCustomKVEvent(context, "s_submit_job", prop);
					closeActivityHintDialog();
				}
				break;
		}
	}

	/**
	 * 监听返回键--上传中不响应,否则弹出取消提交对话框
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every first press of the back key is consumed. While uploading it does nothing, and
		// otherwise it asks before closing; repeats go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (!isLoadingJob) {
				closeActivityHintDialog();
			}

			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/** 添加满6张图,取消显示添加按钮 并刷新adapter */
	private void setImgListDate() {

		for (int i = 0; i < list.size(); i++) {
			Log.e("imgNumasdasdas", i + "----" + list.get(i));
		}
		int imgNum = list.size();
		Log.e("imgNum", imgNum + "");
		// The list is over the limit with the placeholder still last. With 7 entries (6 images +
		// ""), only the placeholder is removed. With more entries, everything from index
		// MAX_IMG onward, the placeholder too, is cut. Either way the add tile is hidden.
		if (imgNum > MAX_IMG && "".equals(list.get(imgNum - 1))) {
			if (imgNum > MAX_IMG + 1) {
				List<String> delList = list.subList(MAX_IMG, imgNum);
				delList.clear();
			} else {
				list.remove(imgNum - 1);
			}
			isShowAdd = false;
			// -2 tells the drag grid that no position holds the add tile, while imgNum - 1 below
			// marks the placeholder's index.
			gridView.setTheAddPosition(-2);
		} else {
			isShowAdd = true;
			gridView.setTheAddPosition(imgNum - 1);
		}
		adapter.setIshowAdd(isShowAdd);
		adapter.notifyDataSetChanged();
	}

	private void imgUrlToPath(final ArrayList<String> imageLists) {
		MyAsyncTask m = new MyAsyncTask() {
			@Override
			public void preTask() {
			}

			@SuppressWarnings("resource")
			@Override
			public void doInBack() {

				if (imageLists != null && imageLists.size() > 0) {
					for (int y = 0; y < imageLists.size(); y++) {
						if (imageLists.get(y).contains("https://")) {
							String url = imageLists.get(y);
							HttpURLConnection conn = null;
							try {
								conn = (HttpURLConnection) new URL(url).openConnection();
								conn.setRequestMethod("GET");
								conn.connect();
								// Only an HTTP 200 reply is decoded; other replies and exceptions
								// skip that picture, and the next URL is tried.
								if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
									InputStream is = conn.getInputStream();
									BitmapFactory.Options opt = new BitmapFactory.Options();
									// RGB_565 uses two bytes per pixel instead of four, which
									// halves the memory needed for each downloaded picture.
									opt.inPreferredConfig = Bitmap.Config.RGB_565;
									opt.inPurgeable = true;
									opt.inInputShareable = true;
									final Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
									is.close();

									final Message msg = new Message();
									Bundle b = new Bundle();
									msg.what = CHANGE_UI;
									b.putString("url", url);
									LogUtil.e("sdadad", url);
									msg.obj = bitmap;
									// The handler field is copied locally because onDestroy sets
									// it to null; after that, downloads that finish late send
									// nothing.
									Handler h = handler;
									if (h != null) {
										h.sendMessage(msg);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								LogUtil.e("sdadad  error", e.toString());
							} finally {
								if (conn != null)
									conn.disconnect();
							}
						}
					}
				}
			}

			@Override
			public void postTask() {
				viewShade.setVisibility(View.GONE);
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);

				setImgListDate();
			}
		};

		m.execute();
	}

	/**
	 * Runs on the main thread. Each bitmap is saved to a file, and its path is inserted before the
	 * placeholder so the list changes only on the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case CHANGE_UI:
					Bundle data = msg.getData();
					String url = data.getString("url");

					final Bitmap bitmap = (Bitmap) msg.obj;
					String filePath = FileUtil.saveBitmap(bitmap);

					LogUtil.e("BITMAP", filePath);

					list.add(list.size() - 1, filePath);

					LogUtil.e("sdadad  122", list.toString());
					break;
			}
		}

	};

	private int guideResourceId = 0;

	/**
	 * Needs at least one real picture, since a list of size 1 holds only the placeholder. imgSize
	 * leaves the placeholder out: ["a","b",""] gives 2, and a full grid of 6 pictures without a
	 * placeholder gives 6.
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
			// Without credentials the button is disabled and getOssKey(1) is called; its success
			// path runs createOSS(1), which resumes the submission. Both of its outcomes re-enable
			// the button.
			if (ossAK == null || "".equals(ossAK)) {
				showToast("请求数据中，请稍等...");
				main_top_btn_right.setEnabled(false);
				getOssKey(1);
				return;
			}
			// 提交操作
			judgeHaveDescribe();

		}
	}

	/**
	 * Reads the trimmed title, resets the URL list and starts the first upload, which runs
	 * asynchronously. In modes B and one-to-one it posts the EventBus event and opens the job list
	 * right away, and progress reaches that screen through broadcasts. In mode A the overlay is
	 * shown instead.
	 */
	private void judgeHaveDescribe() {

		mDescribe = editJob.getText().toString().trim();

		LogUtil.e("submit_jobs", StringUtils.getNetwork(context) + "/" + StringUtils.getLocalIpAddress(context) + "/" + StringUtils.getSystemVersion() + "/" + StringUtils.getSystemModel() + "/" + StringUtils.getDeviceBrand());
		imgNameList.clear();
		ossUpload(0);
		if (typeWSB != null && "y".equals(typeWSB)) {

            EventBus.getDefault().post(new MessageEvent("write_system_up_btype_submit_detailfinish_key"));

			if (isWSB) {
                // 跳转作品列表页
				Intent intent = new Intent(context, WriteSystemUpListActivity.class);
				startActivity(intent);
			}else if (isFromOneTone) {
                // 跳转作品列表页
                Intent intent = new Intent(context, OneTOFbcStudentJobListActivity.class);
                startActivity(intent);
            }
		} else {
			setLoadProgressView(true);
		}

		// Reports the starting progress of 0 of imgSize before any upload has finished.
		uploadLoading(0);
	}

	/**
	 * 获取OSS临时访问凭证
	 *
	 * @param show 为1时获取成功后直接提交作品
	 */
	private void getOssKey(final int show) {
		String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/works_set/get/app_oss_access_authority.mo?token=" + token;
		// The request runs on the IO scheduler, and its callbacks run on the main thread; the
		// Disposable is added to disposables.
		RetrofitClient.getInstance(context).getApiService().appOssAccessAuthority(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResOSSKeyBean>() {
			@Override
			public void onSuccess(ResOSSKeyBean ossKeyBean) {
				if (main_top_btn_right != null) {
					main_top_btn_right.setEnabled(true);
				}
				if (ossKeyBean != null) {
					// A return code of "0" carries the key id, secret, security token and
					// expiration, which createOSS reads through the credential provider.
					if (ossKeyBean.getReturnCode().equals("0")) {
						ResOSSKeyBean.DataBean date = ossKeyBean.getData();
						ossAK = date.getAccessKeyId();
						ossSK = date.getAccessKeySecret();
						ossToken = date.getSecurityToken();
						ossExpiration = date.getExpiration();
						createOSS(show);
					} else {
						showToast(ossKeyBean.getReturnMsg());
					}
				}
			}

			@Override
			public void onFailure(ExceptionHandle.ResponeThrowable msg) {
				if (main_top_btn_right != null) {
					main_top_btn_right.setEnabled(true);
				}
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onStart(Disposable d) {
				disposables.add(d);
			}
		});
	}

	// 上传图片
	// OSS 初创

	public void createOSS(int show) {
		// The provider builds a token from the four credential fields each time it is asked, so it
		// always returns the values held at that moment.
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
		// show 1 means a submit was waiting for credentials, so it continues straight into the
		// upload.
		if (show == 1) {
			judgeHaveDescribe();
		}
	}

	/**
	 * Uploads the picture at postion, and its success callback uploads postion + 1, so the
	 * pictures go up one after another in list order until imgSize is reached. A position past the
	 * end of the list does nothing.
	 */
	public void ossUpload(final int postion) {
		// 上传图片分离 分步操作
		if (list != null && list.size() > postion) {
			long time = new Date().getTime();
			// Because the left side is already a String, postion and 8 are appended as text, so
			// position 2 ends in "28.jpg" after the time and member number.
			final String imgName = "homework/" + TimeUtils.ossLongToData(time) + regNumber + postion + 8 + ".jpg";
			PutObjectRequest put = new PutObjectRequest("ysx-pic", imgName, "" + list.get(postion));
			// 带进度上传任务
			put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
				@Override
				public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				}
			});

			// With no client, the submission fails at once and the screen closes.
			if (oss != null && put != null) {
				task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
					@Override
					public void onSuccess(PutObjectRequest request, PutObjectResult result) {
						LogUtil.e("submit_jobs", imgName);

						// The storage callbacks use runOnUiThread for UI work; pos is both the
						// count of finished pictures and the next index.
						final int pos = postion + 1;
						SubmitJobActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								uploadLoading(pos);
							}
						});

						// Records the public URL, made of endpoint and object key, for
						// uploadOSSResult.
						imgNameList.add(endpoint + "/" + imgName);

						if (pos < imgSize) {
							ossUpload(pos);
						} else {
							// 上传完最后一张图片之后 通知服务器
							uploadOSSResult();
						}
					}

					@Override
					public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
						// A failed picture ends the chain, so no later pictures are uploaded and
						// the server is not told.
						SubmitJobActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								uploadFailure();
							}
						});
						// 请求异常
						if (request != null) {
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
			} else {

				uploadFailure();
				finish();

			}
		}
	}

	/**
	 * Joins the uploaded URLs with commas (two uploads give "u1,u2") and builds the parameter map.
	 * The chapter id goes under moocStudentJobId in one-to-one mode and under moocClassChaptersId
	 * otherwise.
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
		HashMap<String, String> map = new HashMap<>();
		map.put("memberId", "" + regNumber);
		map.put("content", "" + mDescribe);
		map.put("urls", "" + urls.toString());





		if (isFromOneTone) {
            // 一对一点评
            map.put("moocStudentJobId", "" + chaptersid);
        }else{
            // 课后作业
            map.put("moocClassChaptersId", "" + chaptersid);
        }

		AESOperator.getInstance();
		// The map is encrypted into a single params string, and sign is the MD5 of that string
		// with a fixed suffix; both are sent with the token.
		String params = AESOperator.enc(map);
		String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");

		if (isWSB) {
			submitJobB(params,sign,token);
		}else if (isFromOneTone) {
			submitJobOneTone(params, sign, token);
		}else{
			submitJob(params, sign, token);
		}
	}

	/**
	 * prizeStatus "1" opens the scholarship screen, "2" opens the achievement dialog, and any
	 * other value opens the share screen. Modes B and one-to-one pass null, so only the broadcast
	 * below is sent for them.
	 */
	public void uploadSuccess(ResUpWorkResultBean.DataBean dataBean) {
		if(dataBean != null){
			String title = dataBean.getObjectTitle();
			String encryptUrl = dataBean.getEncryptUrl();
			String timelineId = dataBean.getTimelineId();
			String prizeStatus = dataBean.getPrizeStatus();
			String productCourseId = dataBean.getProductCourseId();
			String moocClassId = dataBean.getMoocClassId();

			if(prizeStatus.equals("1")) {//获得的自动奖学金
				startActivity(new Intent(context, AutoAwardActivity.class)
						.putExtra("scholarshipUrl", dataBean.getUrl())
						.putExtra("achievementMemberId", dataBean.getAchievementMemberId())
						.putExtra("imgStatus",dataBean.getImgStatus())
						.putExtra("message",""));

			} else if(prizeStatus.equals("2")) {//获得成就点
				context.startActivity(new Intent(context, ChallegeRewardDialogActivity.class)
						.putExtra("title",title)
						.putExtra("objectContent", "")
						.putExtra("url",encryptUrl)
						.putExtra("timeLineId",timelineId)
						.putExtra("type",1)
						.putExtra("productCourseId",productCourseId)
						.putExtra("moocClassId",moocClassId));

			} else {
				context.startActivity(new Intent(context, ShareActivity.class)
						.putExtra("title", title)
						.putExtra("objectContent", "")
						.putExtra("url",encryptUrl)
						.putExtra("timeLineId",timelineId)
						.putExtra("type","1"));
			}
		}
		// The broadcast action names the mode: "zalletraWSB" for B, "zalletraOTO" for
		// one-to-one, and "zalletra" otherwise.
		Intent intent = new Intent();

		String action = "zalletra";
		if (isWSB) {
			action = "zalletraWSB";
		}else if (isFromOneTone) {
			action = "zalletraOTO";
		}
		intent.setAction(action);
		sendBroadcast(intent);
	}

	//	上传成功直接跳转学生作业位置
	public void uploadSuccessNews(ResUpWorkResultBean.DataBean dataBean) {
		// In mode A, success is announced over EventBus with the server's result data attached,
		// and the flag stops the list from being saved.
		MessageEvent messageEvent = new MessageEvent("correct_student_loadjob_ok_goto_fusionfragment_key");
		messageEvent.setDataBean(dataBean);
		EventBus.getDefault().post(messageEvent);
		putDownActivity();
		isDestroyActivity = true;
	}

	/**
	 * Modes B and one-to-one report failure by broadcast, because their progress is shown on
	 * another screen; mode A hides its own overlay and shows a toast.
	 */
	public void uploadFailure() {
		Intent intent = new Intent();
		if (isWSB) {
			String action = "failureWSB";
			intent.setAction(action);
			sendBroadcast(intent);
		}else if (isFromOneTone) {
			String action = "failureOTO";
			intent.setAction(action);
			sendBroadcast(intent);
		} else {
			setLoadProgressView(false);
			showToast("上传失败，请重试");
		}
	}

	/**
	 * The count shown is num - 1 with a floor of 0, so num 0 and num 1 both show "0/imgSize". The
	 * value goes out as the "current" extra in modes B and one-to-one, and as overlay text in mode
	 * A.
	 */
	public void uploadLoading(int num) {
		int  i = 0;
		if (num > 0) {
			i = num - 1;
		}
        Intent intent = new Intent();
        intent.putExtra("current", i + "/" + imgSize);
		if (isWSB) {
			String action = "loadingWSB";
			intent.setAction(action);
			sendBroadcast(intent);
		}else if (isFromOneTone) {
			String action = "loadingOTO";
			intent.setAction(action);
			sendBroadcast(intent);
		} else {
			setLoadProgressTv(i);
		}
	}

	/**
	 * Fetches a previous submission for the stored chapter and member and puts its content into
	 * the title field. Its image URLs are passed to imgUrlToPath. Every path that does not reach
	 * imgUrlToPath hides the shade here.
	 */
	private void getDataFromServerImgList() {

		viewShade.setVisibility(View.VISIBLE);
		HashMap<String, String> map = new HashMap<>();
		map.put("moocClassChaptersId", chaptersid);
		map.put("memberId", regNumber);
		LogUtil.e("moocClassChaptersId",chaptersid);
		AESOperator.getInstance();
		String ensc = AESOperator.enc(map);
		String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

		String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/works_set/query/get_studentjob_details.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

		RetrofitClient.getInstance(context).getApiService().getStudentjobDetails(ensc, sign, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseCommitJobBean>() {
			@Override
			public void onSuccess(ResponseCommitJobBean jobListBean) {
				if (jobListBean == null) {
					viewShade.setVisibility(View.GONE);
				} else {
					if (jobListBean.getReturnCode().equals("0")) {
						final ArrayList<String> imageLists = new ArrayList<>();
						for (int i = 0; i < jobListBean.getData().getImgList().size(); i++) {
							imageLists.add(jobListBean.getData().getImgList().get(i).getImgUrl());
						}

						String content = jobListBean.getData().getContent();
						if (content != null && !"".equals(content)) {
							editJob.setText(content);
						}
						imgUrlToPath(imageLists);
					} else {
						viewShade.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onFailure(ExceptionHandle.ResponeThrowable msg) {
				viewShade.setVisibility(View.GONE);
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onStart(Disposable d) {
				disposables.add(d);
			}
		});
	}

	private void putDownActivity() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears pending bitmap messages and sets the handler to null, which stops imgUrlToPath
		// from sending to it after the screen is gone.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

	/**
	 * Confirmation before leaving. "Continue" only closes the dialog. "Confirm cancel" marks the
	 * activity as closing, broadcasts "finishActivity" and finishes.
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

				Intent intent = new Intent();
				String action = "finishActivity";
				intent.setAction(action);
				sendBroadcast(intent);

				dialog.dismiss();
				finish();
			}
		});
		dialog.show();
	}

	/**
	 * Shows the guide overlay once; the stored flag is cleared as soon as it is shown.
	 */
	public void addGuideImage() {
		guideResourceId = R.layout.guide_layout_submit_job;
		View view = getWindow().getDecorView()
				.findViewById(R.id.rl_submit_job);
		if (view != null && StoreUtils.getIschecked(context, "tu_newguide_submitjob_line/")) {
			ViewParent viewParent = view.getParent();
			if (viewParent instanceof FrameLayout) {
				// 预防错误显示的情况
				final FrameLayout frameLayout = (FrameLayout) viewParent;
				if (guideResourceId != 0) {
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT,
							FrameLayout.LayoutParams.MATCH_PARENT);
					LayoutInflater inflater = LayoutInflater.from(context);
					final View viewG = inflater.inflate(guideResourceId, null);
					viewG.setLayoutParams(params);
					ImageView iv_know = (ImageView) viewG.findViewById(R.id.iv_know);
					StoreUtils.setIschecked(context, "tu_newguide_submitjob_line/", false);
					// An empty click listener makes the overlay take every tap, so the screen
					// below cannot be used until the guide's button removes it.
					viewG.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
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


	/**
	 * 一对一提交作品接口
	 */
	private void submitJobOneTone(String params, String sign, String token) {
		RetrofitClient.getInstance(context).getApiService().oneToOneCorrectSubmitJob(params, sign, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseData>() {
			@Override
			public void onSuccess(ResponseData resultBean) {
				// The stored picture list is cleared in every outcome, whether success, error code
				// or network failure.
				PicController.getInstance().clearStoredPicList();
				if (resultBean == null) {
					uploadFailure();
				} else {
					if (resultBean.getReturnCode().equals("0")) {
						uploadSuccess(null);
					} else if (resultBean.getReturnCode().equals("11")) {
						Intent intent = new Intent();
						String action = "commenttedOTO";
						intent.setAction(action);
						sendBroadcast(intent);
						showToast(resultBean.getReturnMsg());
						isDestroyActivity = true;
						finish();
					} else {
						uploadFailure();
						showToast(resultBean.getReturnMsg());
					}
					// After any non-null reply the screen closes; a null reply only reports
					// failure and leaves the screen open.
					isDestroyActivity = true;
					finish();
				}
			}

			@Override
			public void onFailure(ExceptionHandle.ResponeThrowable msg) {
				PicController.getInstance().clearStoredPicList();
				uploadFailure();
				isDestroyActivity = true;
				finish();
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onStart(Disposable d) {
				disposables.add(d);
			}
		});
	}

	/**
	 * B类型作品提交接口
	 */
	private void submitJobB(String params,String sign,String token){
		String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v2/mobile/works_set/post/exclusive_correct_submit_jobs.mo?params=" + params + "&sign=" + sign;
		LogUtil.e("submit_jobs", url);
		// Same outcome handling as the one-to-one version, but with "commenttedWSB" for code "11"
		// and a single finish once the reply has been handled.
		RetrofitClient.getInstance(context).getApiService().submitJobsBtype(params, sign, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseData>() {
			@Override
			public void onSuccess(ResponseData resultBean) {

				PicController.getInstance().clearStoredPicList();
				if (resultBean == null) {
					uploadFailure();
				} else {
					if (resultBean.getReturnCode().equals("0")) {
						uploadSuccess(null);
					} else if (resultBean.getReturnCode().equals("11")) {
						Intent intent = new Intent();
						String action = "commenttedWSB";
						intent.setAction(action);
						sendBroadcast(intent);
						showToast(resultBean.getReturnMsg());
					} else {
						uploadFailure();
						showToast(resultBean.getReturnMsg());
					}
					isDestroyActivity = true;
					finish();
				}
			}

			@Override
			public void onFailure(ExceptionHandle.ResponeThrowable msg) {
				PicController.getInstance().clearStoredPicList();
				uploadFailure();
				isDestroyActivity = true;
				finish();
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onStart(Disposable d) {

			}
		});
	}

	private void submitJob(String params,String sign,String token){
		String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "/v2/mobile/works_set/post/submit_jobs.mo?params=" + params + "&sign=" + sign;
		LogUtil.e("submit_jobs", url);
		// Mode A keeps the screen open on code "11" and on other error codes, so the user can try
		// again; only a network failure closes it.
		RetrofitClient.getInstance(context).getApiService().submitJobs(params, sign, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResUpWorkResultBean>() {
			@Override
			public void onSuccess(ResUpWorkResultBean resultBean) {

				PicController.getInstance().clearStoredPicList();
				if (resultBean == null) {
					uploadFailure();
				} else {
					if (resultBean.getReturnCode().equals("0")) {
						// On success the server's data goes to uploadSuccessNews, which leaves the
						// screen open.
						uploadSuccessNews(resultBean.getData());
					} else if (resultBean.getReturnCode().equals("11")) {
						setLoadProgressView(false);
						showToast("作品已被批改");
					} else {                // 提交失败 不需要跳转页面,页面本来就是提交按钮
						uploadFailure();
						showToast(resultBean.getReturnMsg());
					}
				}
			}

			@Override
			public void onFailure(ExceptionHandle.ResponeThrowable msg) {
				PicController.getInstance().clearStoredPicList();
				uploadFailure();
				isDestroyActivity = true;
				finish();
			}

			@Override
			public void onFinish() {

			}

			@Override
			public void onStart(Disposable d) {

			}
		});
	}
}
