/*
 * Shows a course detail screen for tablets: a fragment on the left holds the chosen course and a
 * list holds courses recommended for it. The starting type picks the fragment: "4" gives the
 * no-time fragment and any other value gives the timed one. A signed GET request fetches the
 * detail data, which is parsed into the bean matching the type and fed to the list adapter.
 * Tapping a recommended course swaps only the fragment and leaves the list as loaded.
 */
package com.zalletra.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.BookRecommendationAdapterPad;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResALLtoBookDelBeanNoTime;
import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.fragment.BookDetailPadFragment;
import com.zalletra.fragment.BookDetailPadFragmentNoTime;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import java.util.HashMap;

public class BookDetailActivityTPad extends BaseActivity {
	//----------------控件----------
	private ListView lv_xiangguantuijian;

	//----------------变量----------
	private String regNumber;
	private String title;
	private String courseId;
	private String courseCover;
	/**
	 * Both beans start as empty instances, and a successful parse replaces only the one whose type
	 * matches the course.
	 */
	private ResALLtoBookDelBeanNoTime bookDetailBeanNoTime = new ResALLtoBookDelBeanNoTime();
	private ResponseALLtoBookDelBean bookDetailBean = new ResponseALLtoBookDelBean();
	/**
	 * The value "0" means no class id, so getDataFromServer leaves it out of the request.
	 */
	private String moocClassId = "0";
	/**
	 * Starts as the type passed in, but changeFragmnet then overwrites it with "4" or "0" to match
	 * the fragment last shown.
	 */
	private String courseType = "0";
	/**
	 * Keeps the type the screen was opened with, so clicks read from the bean the request actually
	 * filled even after courseType changes.
	 */
	private String noChangeType = "0";

	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		title = getIntent().getStringExtra("title");
		courseId = getIntent().getStringExtra("courseId");
		courseCover = getIntent().getStringExtra("courseCover");
		moocClassId = getIntent().getStringExtra("moocClassId");
		courseType = getIntent().getStringExtra("courseType");
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_book_two_detail_new;
	}

	@Override
	protected void bindViews() {
		lv_xiangguantuijian = (ListView) findViewById(R.id.lv_xiangguantuijian);
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initListeners() {
		lv_xiangguantuijian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String title;
				String productId;
				String courseCover;
				String theType;
				// If the screen opened with type "4", only bookDetailBeanNoTime was filled, so
				// position indexes that bean's recommendation list.
				if("4".equals(noChangeType)){
					title = bookDetailBeanNoTime.getData().getRecommendCourseList().get(position).getCourseTitle();
					productId = bookDetailBeanNoTime.getData().getRecommendCourseList().get(position).getProductId() + "";
					courseCover = bookDetailBeanNoTime.getData().getRecommendCourseList().get(position).getCourseCover();
					theType = bookDetailBeanNoTime.getData().getRecommendCourseList().get(position).getCourseType();
				}else {
					title = bookDetailBean.getData().getRecommendCourseList().get(position).getCourseTitle();
					productId = bookDetailBean.getData().getRecommendCourseList().get(position).getProductId() + "";
					courseCover = bookDetailBean.getData().getRecommendCourseList().get(position).getCourseCover();
					theType = bookDetailBean.getData().getRecommendCourseList().get(position).getCourseType();
				}
				Bundle bookDetailMessage = new Bundle();
				bookDetailMessage.putString("productId", productId);
				bookDetailMessage.putString("title", title);
				bookDetailMessage.putString("courseCover", courseCover);
				// The tapped course's own type picks the fragment. No class id is passed, so the
				// new fragment gets an empty moocClassId.
				if("4".equals(theType)){
					changeFragmnet("4", productId, title, courseCover, "");
				}else {
					changeFragmnet("0", productId, title, courseCover, "");
				}
			}
		});
	}

	@Override
	protected void intData() {
		super.intData();
		// Copied before changeFragmnet runs, because that call rewrites courseType. For example,
		// an incoming type "2" becomes "0" in courseType while noChangeType stays "2".
		noChangeType = courseType;
		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		if("4".equals(courseType)){
			changeFragmnet("4", courseId, title, courseCover, "");
		}else {
			changeFragmnet("0", courseId, title, courseCover, "");
		}

	}

	@Override
	protected void getDateForService() {
		super.getDateForService();
		getDataFromServer();
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	/**
	 * Replaces whatever fragment is in the left container, passing the course fields as arguments.
	 * The state-loss commit lets it run from a click or callback without throwing after state is
	 * saved.
	 */
	private void changeFragmnet(String type, String productId, String title, String courseCover, String moocClassId) {
		Bundle bookDetailMessage = new Bundle();
		bookDetailMessage.putString("productId", productId);
		bookDetailMessage.putString("title", title);
		bookDetailMessage.putString("courseCover", courseCover);
		bookDetailMessage.putString("moocClassId", moocClassId);
		if (type.equals("4")) {
			BookDetailPadFragmentNoTime bookDetailFragment = new BookDetailPadFragmentNoTime();
			bookDetailFragment.setArguments(bookDetailMessage);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_left_conter, bookDetailFragment)
					.commitAllowingStateLoss();
			courseType = "4";
		} else {
			BookDetailPadFragment bookDetailFragment = new BookDetailPadFragment();
			bookDetailFragment.setArguments(bookDetailMessage);
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_left_conter, bookDetailFragment)
					.commitAllowingStateLoss();
			courseType = "0";
		}
	}

	private void getDataFromServer() {
		HashMap<String, String> map = new HashMap<>();
		// Any value other than "0" is sent. When the extra was absent, moocClassId is null and
		// also passes this test.
		if(!"0".equals(moocClassId)){
			map.put("moocClassId", moocClassId);
		}
		// A missing or empty stored registration number is sent as memberId "-1".
		if (regNumber != null && !regNumber.equals("")) {
			map.put("memberId", regNumber);
		} else {
			map.put("memberId", "-1");
		}
		map.put("productId", courseId);
		AESOperator mAes = AESOperator.getInstance();
		// The parameter map is AES-encrypted, then a fixed suffix is appended and the MD5 of that
		// string in UTF-8 becomes the sign. Both values go in the query string.
		String paramsJson = mAes.enc(map);
		String md5String = paramsJson + "<SIGN_SALT>";
		String sign = MD5Util.MD5Encode(md5String, "UTF-8");
		String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/product_course_detail.mo?params=" + paramsJson + "&sign=" + sign;
		LogUtil.e("product_course_detail_pad", url);
		HttpUtils http = new HttpUtils();
		// xUtils treats responses older than 500 ms as expired, so repeat visits hit the server
		// rather than the cache.
		http.configCurrentHttpCacheExpiry(500);
		httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String respose = responseInfo.result;
				// An empty body and a few fixed error bodies are skipped with no further handling.
				if (!respose.equals("") && !respose.equals("{\"error\":\"0\"}") && !respose.equals("{\"error\":-1}")
						&& !respose.equals("{\"error\":\"1-网络或查询异常\",\"courseId\":100006,\"moocBookName\":\"C_测试书籍\"}")
						&& !respose.equals("{\"error\":\"1-网络或查询异常\",\"courseId\":100020,\"isSignUp\":0}")) {
					// The response is parsed by courseType as it stands when the reply arrives,
					// which changeFragmnet has already set to "4" or "0".
					if ("4".equals(courseType)) {
						bookDetailBeanNoTime = JsonUtil.parseJsonToBean(respose, ResALLtoBookDelBeanNoTime.class);
						if (bookDetailBeanNoTime == null) {
							return;
						}
						if (bookDetailBeanNoTime.getReturnCode().equals("0")) {
							// The adapter is only built when returnCode is "0". Otherwise the list
							// keeps whatever adapter it had, or stays empty.
							BookRecommendationAdapterPad bookRecommendationAdapter = new BookRecommendationAdapterPad(BookDetailActivityTPad.this, bookDetailBeanNoTime.getData().getRecommendCourseList());
							lv_xiangguantuijian.setAdapter(bookRecommendationAdapter);
							bookRecommendationAdapter.notifyDataSetChanged();
						}
					} else {
						bookDetailBean = JsonUtil.parseJsonToBean(respose, ResponseALLtoBookDelBean.class);
						if (bookDetailBean == null) {
							return;
						}
						if (bookDetailBean.getReturnCode().equals("0")) {
							BookRecommendationAdapterPad bookRecommendationAdapter = new BookRecommendationAdapterPad(BookDetailActivityTPad.this, bookDetailBean.getData().getRecommendCourseList());
							lv_xiangguantuijian.setAdapter(bookRecommendationAdapter);
							bookRecommendationAdapter.notifyDataSetChanged();
						}
					}

					// Cleared once a response has been handled. Skipped bodies and a null parse
					// leave it set.
					httpHandler = null;
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				LogUtil.e("product_course_detail_pad", e.toString() + "/" + s);
				httpHandler = null;
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of zero reacts only to the first press, so holding the key finishes once.
		// The event still goes on to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
