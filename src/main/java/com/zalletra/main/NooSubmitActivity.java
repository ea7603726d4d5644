/*
 * Hosts two pages, not-submitted works and submitted works, in a ViewPager that stays in step with
 * a two-button RadioGroup above it. Checking a radio button moves the pager, and settling on a
 * page checks the matching button, so either control can drive the other. intData builds the page
 * list and adapter, and it needs bindViews to have run first because it uses the viewPager that
 * bindViews looks up.
 */
package com.zalletra.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.MyJobFragment;
import com.zalletra.fragment.NoSubmitFragment;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.List;

public class NooSubmitActivity extends BaseActivity {
	private ViewPager viewPager;
	private RadioGroup radioGroup;
	private RadioButton rb_nengliang, rb_paihang;
	private List<Fragment> listFragment;
	private SelcectPagerAdapter frAdapter;
	private ImageView main_top_left;
	String regNumber = null;

	@Override
	protected int getContentViewResId() {
		// Besides returning the layout id, this reads the stored registration number into
		// regNumber through StoreUtils.
		regNumber = StoreUtils.getProperty(context,
				"KEY_REG_NUMBER");
		return R.layout.noo_submit_activity;
	}

	@Override
	protected void bindViews() {
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		// The group is forced visible here, so the tab strip shows whatever its layout default is.
		radioGroup.setVisibility(View.VISIBLE);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		
		main_top_left = (ImageView)findViewById(R.id.main_top_left);
		main_top_left.setImageResource(R.drawable.icon_back_normal);
		main_top_left
			.setOnClickListener(this);
		rb_nengliang = (RadioButton)findViewById(R.id.rb_left);
		rb_nengliang.setText("未提交作品");
		rb_paihang = (RadioButton)findViewById(R.id.rb_right);
		rb_paihang.setText("已提交作品");
		

	}

	@Override
	protected void initViews() {
		
		
		
		
	}

	@Override
	protected void initListeners() {
		
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Button ids map to page indexes fixed by the insertion order in intData: rb_left
				// goes to 0 and rb_right goes to 1.
				switch(checkedId){
					case R.id.rb_left:
						viewPager.setCurrentItem(0);
						break;
					case R.id.rb_right:
						viewPager.setCurrentItem(1);
						break;
				}
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			// Checks the group's child at the same index as the page, so the radio buttons must be
			// the group's first children in page order. After a swipe to page 1, checking rb_right
			// asks the pager for page 1, which it already shows.
			@Override
			public void onPageSelected(int position) {
				((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	protected void intData() {
		super.intData();
		listFragment = new ArrayList<>();
		Fragment fg1 = new NoSubmitFragment();
		listFragment.add(fg1);
		Fragment fg2 = new MyJobFragment();
		listFragment.add(fg2);
		frAdapter = new SelcectPagerAdapter(getSupportFragmentManager(), listFragment);
		viewPager.setAdapter(frAdapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.main_top_left:
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
