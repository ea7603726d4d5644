/*
 * Live-class screen with a two-page ViewPager of fragments and a row of three tab buttons whose
 * colour and underline follow the selected page. getIntentDate reads the channel id, video id and
 * notice from the launching intent, and intData later hands the notice to the first page and the
 * video id to the second, so the extras must be read before intData runs. Button clicks move the
 * pager, and the pager's page-change listener restyles the tabs.
 */
package com.zalletra.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.LiveGgFragment;
import com.zalletra.fragment.LiveJhFragment;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhiboLivedActivity extends BaseActivity {
	public ImageButton top_back;
	private Button hudong;
	private Button gonggao;
	private Button jinghua;
	private View view_hudong;
	private View view_gonggao;
	private View view_jinghua;
	private SelcectPagerAdapter frAdapter;
	private ViewPager viewPager;
	private List<Fragment> listFragment = new ArrayList<Fragment>();
	private String mUrl = "servicetype=1&uid=UID_PLACEHOLDER&fid=FID_PLACEHOLDER";
	private String regNumber;
	public ImageButton img_btn_play;
	private String mLivingUrl = null;
	private String mLivingToken = null;
	private String liveVideoId = null;
	private String liveNotice = null;
	private long mHistory = -1;

	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		mLivingUrl = getIntent().getStringExtra("channelId");
		liveVideoId = getIntent().getStringExtra("liveVideoId");
		liveNotice = getIntent().getStringExtra("liveNotice");
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_zhibo_lived;
	}

	@Override
	protected void bindViews() {
		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		top_back = (ImageButton) findViewById(R.id.top_back);
		img_btn_play = (ImageButton) findViewById(R.id.img_btn_play);
		top_back.setOnClickListener(this);
		img_btn_play.setOnClickListener(this);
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
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void intData() {
		super.intData();

		Fragment fg2 = new LiveGgFragment();
		Bundle data2 = new Bundle();
		// The notice goes to page 0; the "" + prefix makes a missing extra arrive as the string
		// "null" rather than null.
		data2.putString("liveNotice", "" + liveNotice);
		fg2.setArguments(data2);
		listFragment.add(fg2);

		Fragment fg3 = new LiveJhFragment();
		Bundle data3 = new Bundle();
		data3.putString("liveVideoId", "" + liveVideoId);
		fg3.setArguments(data3);
		listFragment.add(fg3);

		// The order of listFragment fixes the page indices that onClick and setTiltleTextState
		// rely on: 0 is the notice fragment and 1 is the video-id fragment.
		frAdapter = new SelcectPagerAdapter(getSupportFragmentManager(), listFragment);
		viewPager.setAdapter(frAdapter);

		setAndPlayLiving();
	}

	@Override
	protected void initListeners() {
		// Restyles the tabs on every page change, whether it came from a swipe or from a button
		// calling setCurrentItem.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				setTiltleTextState(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	private void setAndPlayLiving() {
	}

	private void setDate() {
		hudong.setText("");
	}

	/**
	 * Highlights the tab for the given page in colour 0xff00a2fe and shows its indicator view,
	 * greying the others with 0xff333333. Page 0 lights gonggao and page 1 lights jinghua, while
	 * hudong stays grey in every case. Any other index is styled like page 0.
	 */
	protected void setTiltleTextState(int pagerPosition) {
		switch (pagerPosition) {
		case 0:
			hudong.setTextColor(0xff333333);
			gonggao.setTextColor(0xff00a2fe);
			jinghua.setTextColor(0xff333333);
			view_hudong.setVisibility(View.INVISIBLE);
			view_gonggao.setVisibility(View.VISIBLE);
			view_jinghua.setVisibility(View.INVISIBLE);
			break;
		case 1:
			hudong.setTextColor(0xff333333);
			gonggao.setTextColor(0xff333333);
			jinghua.setTextColor(0xff00a2fe);
			view_hudong.setVisibility(View.INVISIBLE);
			view_gonggao.setVisibility(View.INVISIBLE);
			view_jinghua.setVisibility(View.VISIBLE);
			break;

		default:
			hudong.setTextColor(0xff333333);
			gonggao.setTextColor(0xff00a2fe);
			jinghua.setTextColor(0xff333333);
			view_hudong.setVisibility(View.INVISIBLE);
			view_gonggao.setVisibility(View.VISIBLE);
			view_jinghua.setVisibility(View.INVISIBLE);
			break;

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back:
			finish();
			break;
		case R.id.hudong:

			// hudong has no page of its own, so it opens page 0 just as gonggao does.
			viewPager.setCurrentItem(0);

			break;
		case R.id.gonggao:

			viewPager.setCurrentItem(0);

			break;
		case R.id.jinghua:
			viewPager.setCurrentItem(1);
			break;
		case R.id.img_btn_play:
			// Tapping the play button only hides it.
			img_btn_play.setVisibility(View.GONE);

			break;

		default:
			break;
		}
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
