/*
 * Lists the member's evaluations fetched from the server and opens the matching screen when one is
 * tapped. onCreate reads the stored member number and token and registers a receiver for
 * "evaluating" broadcasts. That receiver clears the list and refetches. getDateForService, the
 * base-class hook, runs the same fetch. Each successful fetch appends to the shared list, which
 * both the adapter and the click handler read. The receiver is unregistered in onDestroy.
 */
package com.zalletra.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.adapters.MyEvaluatListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MyEvaluationListBean;
import com.zalletra.main.EvaluatResultActivity;
import com.zalletra.main.EvaluatingActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.PullToRefreshView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoReadBEvaluatListFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener{

	private MyEvaluatListAdapter adapter;
	private ListView listView;
	private Context context;
	private RelativeLayout rela_nodate;
	private TextView tv_no_msg;
	private PullToRefreshView main_pull_refresh;
	private int pageNum = 1;
	/**
	 * The list is shared by the adapter, the click handler and the receiver. It only grows in
	 * onSuccess and only empties in the receiver, so ListView positions index it directly.
	 */
	private List<MyEvaluationListBean.DataBean.CommitListBean> list = new ArrayList<MyEvaluationListBean.DataBean.CommitListBean>();
	String regNumber = null;
	private DialogProgressHelper dialogProgressHelper;
	private String token = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		// Both values are read once per fragment creation. A token stored later is not picked up
		// until the fragment is created again.
		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		token = StoreUtils.getProperty(context, "token");

		// The list is cleared before refetching because onSuccess appends; without the clear,
		// every broadcast would duplicate the rows.
		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				list.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				getDataFromServer();
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("evaluating");
		// The receiver is registered on the activity context and must be unregistered on that same
		// context in onDestroy.
		context.registerReceiver(broadcastReceiver, intentFilter);

	}
	
	@Override
	protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_my_dingdan, container, false);
		return view;
	}

	@Override
	protected void bindViews(View view) {
		tv_no_msg = (TextView) view.findViewById(R.id.tv_no_msg);
		rela_nodate = (RelativeLayout) view.findViewById(R.id.rela_nodate);
		listView = (ListView) view.findViewById(R.id.listView);
		main_pull_refresh = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh);
	}

	@Override
	protected void initViews() {
		tv_no_msg.setText("还没有测评");
		// The ListView shows rela_nodate by itself whenever it has no adapter or its adapter is
		// empty.
		listView.setEmptyView(rela_nodate);
	}

	@Override
	protected void initListeners() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// "Y".equals also copes with a null state. For example, "Y" opens the result
				// screen with type "2", while "N" or null opens the evaluating screen.
				if ("Y".equals(list.get(i).getEvlState())) {
					Intent evaluatResultIn = new Intent(context, EvaluatResultActivity.class);
					evaluatResultIn.putExtra("productCourseId",list.get(i).getProductCourseId());
					evaluatResultIn.putExtra("title", list.get(i).getTitle());
					evaluatResultIn.putExtra("type","2");
					context.startActivity(evaluatResultIn);
				}else {
					Intent evaluatingIn = new Intent(context, EvaluatingActivity.class);
					evaluatingIn.putExtra("productCourseId",list.get(i).getProductCourseId());
					evaluatingIn.putExtra("title",list.get(i).getTitle());
					context.startActivity(evaluatingIn);
				}
			}
		});

		main_pull_refresh.setOnHeaderRefreshListener(this);
		main_pull_refresh.setOnFooterRefreshListener(this);
	}

	@Override
	protected void getDateForService() {
		super.getDateForService();
		getDataFromServer();
	}

	private void getDataFromServer(){
		//提交转圈
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		HashMap<String, String> map = new HashMap<>();
		// String concatenation turns a null regNumber into the text "null" rather than failing.
		map.put("memberId", ""+ regNumber);
		AESOperator.getInstance();
		String ensc = AESOperator.enc(map);
		// The sign is the MD5 of the encrypted params followed by a fixed suffix, in UTF-8. The
		// server receives params, sign and token together.
		String MD5key = MD5Util.MD5Encode(ensc  + "SIGN_SALT_PLACEHOLDER", "UTF-8");
		String url = ServiceUtilsNew.SERVICE_HOME_ADDR +"v3/app/main/myEvaluation.mo"+"?params="+ensc+"&sign="+ MD5key+"&token="+token;

		// The request runs on the io scheduler, and the callbacks come back on the main thread so
		// they can touch the views.
		RetrofitClient.getInstance(context).getApiService().myEvaluation(ensc, MD5key, token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<MyEvaluationListBean>() {
					@Override
					public void onSuccess(MyEvaluationListBean resBean) {
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						// Only returnCode "0" counts as success. For example, "0" with three
						// uncommitted items appends three rows and builds a fresh adapter over the
						// same list.
						if (resBean.getReturnCode().equals("0")) {
							if (resBean.getData().getUncommitlist() != null && resBean.getData().getUncommitlist().size() > 0) {
								rela_nodate.setVisibility(View.GONE);
								list.addAll(resBean.getData().getUncommitlist());
								adapter = new MyEvaluatListAdapter(context, list);
								listView.setAdapter(adapter);
								adapter.notifyDataSetChanged();
							}
						} else {
							// On a non-zero code, the empty panel shows only if nothing was loaded
							// before.
							rela_nodate.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
						}
					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onStart(Disposable d) {
						// The subscription goes into the inherited disposables collection.
						disposables.add(d);
					}
				});
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Neither pull gesture fetches anything; both handlers only end the refresh animation.
		main_pull_refresh.onFooterRefreshComplete();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		main_pull_refresh.onHeaderRefreshComplete();
	}

	private BroadcastReceiver broadcastReceiver;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null checks cover a context or receiver that was never set.
		if (context != null && broadcastReceiver != null)
			context.unregisterReceiver(broadcastReceiver);
	}

	@Override
	public void onClick(View view) {

	}
}
