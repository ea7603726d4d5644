/*
 * Builds a live screen with three swipeable tabs, held in a ViewPager of fragments, plus a message
 * bar that appears only on the first tab. getIntentDate reads the intent extras and bindViews
 * finds the widgets. intData then builds the fragments and adapters from those fields, so it
 * depends on both having run first. Tab-button clicks and swipes both end in onPageSelected. That
 * handler toggles the message bar and repaints the tab header through setTiltleTextState.
 */
package com.zalletra.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.adapters.ZhiboDMAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.LiveGgFragment;
import com.zalletra.fragment.LiveHdFragment;
import com.zalletra.fragment.LiveJhFragment;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhiboLivingActivity extends BaseActivity{

	public ImageView top_back ;
	private Button jinghua,hudong,gonggao;
	private ViewPager viewPager;
	/**
	 * The order of this list fixes the page indices: 0 is LiveHdFragment, 1 is LiveGgFragment and
	 * 2 is LiveJhFragment. onClick, onPageSelected and setTiltleTextState all assume this mapping.
	 */
	private List<Fragment> listFragment = new ArrayList<Fragment>();
	private SelcectPagerAdapter frAdapter;

	private View view_jinghua,view_hudong,view_gonggao;
	private EditText editview;
	private Button btn_send;
	private String gcId,regNumber;

	private RelativeLayout rel_hudong_msg;

	private ListView listview_msg;
	/**
	 * Backs msgAdapter, which reads this same list instance, so entries added here appear after
	 * notifyDataSetChanged.
	 */
	private List<String> listMsg = new ArrayList<String>();
	private ZhiboDMAdapter msgAdapter;

	private String mLivingUrl = null;
	private String mLivingToken = null;
	private String liveVideoId = null;
	private String liveNotice = null;
	private Toast mNotice = null;
	/**
	 * Created with the activity on the main thread, so runnables posted through it run on the UI
	 * thread.
	 */
	private final Handler mHandler = new Handler();

	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		// Each extra is null when the intent does not carry it.
		mLivingUrl = getIntent().getStringExtra("channelId");
		liveVideoId = getIntent().getStringExtra("liveVideoId");
		liveNotice = getIntent().getStringExtra("liveNotice");
		gcId = getIntent().getStringExtra("gcId");
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_zhibo_living;
	}

	@Override
	protected void bindViews() {
		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");

		top_back = (ImageView) findViewById(R.id.top_back);
		// This activity handles clicks for the back, send and tab buttons; onClick dispatches on
		// the view id.
		top_back.setOnClickListener(this);
		rel_hudong_msg = (RelativeLayout) findViewById(R.id.rel_hudong_msg);

		editview = (EditText) findViewById(R.id.editview);
		btn_send = (Button) findViewById(R.id.btn_send);

		btn_send.setOnClickListener(this);

		hudong = (Button) findViewById(R.id.hudong);
		gonggao = (Button) findViewById(R.id.gonggao);
		jinghua = (Button) findViewById(R.id.jinghua);

		hudong.setOnClickListener(this);
		gonggao.setOnClickListener(this);
		jinghua.setOnClickListener(this);

		view_hudong = findViewById(R.id.view_hudong);
		view_gonggao = findViewById(R.id.view_gonggao);
		view_jinghua = findViewById(R.id.view_jinghua);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		listview_msg = (ListView) findViewById(R.id.listview_msg);

	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void intData() {
		super.intData();
		Fragment fg1 = new LiveHdFragment();
		listFragment.add(fg1);

		Fragment fg2 = new LiveGgFragment();
		Bundle data2 =new Bundle();
		// String concatenation turns a null extra into the text "null", so the fragment receives a
		// non-null string.
		data2.putString("liveNotice", ""+liveNotice);
		fg2.setArguments(data2);
		listFragment.add(fg2);

		Fragment fg3 = new LiveJhFragment();
		Bundle data3 =new Bundle();
		data3.putString("liveVideoId", ""+liveVideoId);
		fg3.setArguments(data3);
		listFragment.add(fg3);

		// The adapter receives the same listFragment instance that was filled above.
		frAdapter = new SelcectPagerAdapter(getSupportFragmentManager(), listFragment);
		viewPager.setAdapter(frAdapter);

		msgAdapter = new ZhiboDMAdapter(this, listMsg);
		listview_msg.setAdapter(msgAdapter);
		msgAdapter.notifyDataSetChanged();
		setAndPlayLiving();
	}

	@Override
	protected void initListeners() {
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int position) {

				// The input bar shows only on page 0. Other pages use GONE, so the bar takes no
				// layout space there.
				if(position == 0){
					rel_hudong_msg.setVisibility(View.VISIBLE);
				}else{
					rel_hudong_msg.setVisibility(View.GONE);
				}

				// Runs for swipes and for tab clicks, because setCurrentItem fires onPageSelected
				// whenever the page actually changes.
				setTiltleTextState(position);
			}
			public void onPageScrolled(int arg0, float arg1, int arg2) {}

			public void onPageScrollStateChanged(int arg0) {}
		});
	}

	private Runnable mUpdateLookNum = new Runnable() {
		@Override
		public void run() {
		}
	};

	private void upLookNum() {
		// Schedules mUpdateLookNum on the UI thread 300 ms from now.
		mHandler.postDelayed(mUpdateLookNum, 300);
	}

	private void setAndPlayLiving() {
	}

	int i =0;
	private void setDate() {
		hudong.setText("");
	}

	/**
	 * Highlights exactly one tab in 0xff00a2fe and greys the others with 0xff333333, showing only
	 * that tab's indicator. INVISIBLE keeps the space of the hidden indicators, so the header does
	 * not shift. Any position outside 0–2 gets the page-0 look.
	 */
	protected void setTiltleTextState(int pagerPosition) {
		switch (pagerPosition) {
		case 0:
			hudong.setTextColor(0xff00a2fe);
			gonggao.setTextColor(0xff333333);
			jinghua.setTextColor(0xff333333);
			view_hudong.setVisibility(View.VISIBLE);
			view_gonggao.setVisibility(View.INVISIBLE);
			view_jinghua.setVisibility(View.INVISIBLE);
			break;
		case 1:
			hudong.setTextColor(0xff333333);
			gonggao.setTextColor(0xff00a2fe);
			jinghua.setTextColor(0xff333333);
			view_hudong.setVisibility(View.INVISIBLE);
			view_gonggao.setVisibility(View.VISIBLE);
			view_jinghua.setVisibility(View.INVISIBLE);
			break;
		case 2:
			hudong.setTextColor(0xff333333);
			gonggao.setTextColor(0xff333333);
			jinghua.setTextColor(0xff00a2fe);
			view_hudong.setVisibility(View.INVISIBLE);
			view_gonggao.setVisibility(View.INVISIBLE);
			view_jinghua.setVisibility(View.VISIBLE);
			break;
		default:
			hudong.setTextColor(0xff00a2fe);
			gonggao.setTextColor(0xff333333);
			jinghua.setTextColor(0xff333333);
			view_hudong.setVisibility(View.VISIBLE);
			view_gonggao.setVisibility(View.INVISIBLE);
			view_jinghua.setVisibility(View.INVISIBLE);
			break;

		}
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:

			String msg = editview.getText().toString();
			// Only an empty string is rejected. For example, "  " counts as content and takes the
			// else branch.
			if("".equals(msg) || msg == null){
				showToast("请输入内容");
			}else{
				// Non-empty input only dismisses the soft keyboard, using the window token of the
				// currently focused view.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
			}

			break;

		case R.id.top_back:
			finish();
			break;

		case R.id.hudong:
			// Indices 0, 1 and 2 match the fragment order built in intData.
			viewPager.setCurrentItem(0);
			break;
		case R.id.gonggao:
			viewPager.setCurrentItem(1);
			break;
		case R.id.jinghua:
			viewPager.setCurrentItem(2);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
