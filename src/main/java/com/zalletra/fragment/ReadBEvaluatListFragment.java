/*
 * Shows the member's evaluations, fetched from the server, in a ListView and opens either a result
 * screen or an in-progress screen when a row is tapped. onCreate reads the stored registration
 * number and token and registers a receiver for the "evaluating" action. The getDateForService
 * override and that receiver both call getDataFromServer, which appends the fetched rows to the
 * shared list and rebinds the adapter. The same list backs the adapter and the click handler, so a
 * row position indexes it directly. Pull-to-refresh gestures only end their indicators; reloading
 * comes from the broadcast.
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

public class ReadBEvaluatListFragment extends BaseFragment implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Host activity captured in onCreate; it registers the receiver there and unregisters it in
     * onDestroy, so both calls hit the same object.
     */
    private Context context;
	private DialogProgressHelper dialogProgressHelper;
	private ListView listView;

	private RelativeLayout rela_nodate;
	private TextView tv_no_msg;

	private PullToRefreshView main_pull_refresh;

	private int pageNum = 1;
	private MyEvaluatListAdapter adapter;
	/**
	 * Rows shared by the adapter and the item-click handler; a successful load only appends to it,
	 * and only the receiver empties it.
	 */
	private List<MyEvaluationListBean.DataBean.CommitListBean> list = new ArrayList<MyEvaluationListBean.DataBean.CommitListBean>();

	private BroadcastReceiver broadcastReceiver;

    /**
     * Sent as memberId through string concatenation, so a null value goes out as the text "null".
     */
    String regNumber = null;
    private String token = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        context = getActivity();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
		// Reload the list whenever an "evaluating" broadcast arrives
		broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// Clearing before the reload matters because a successful load appends with
				// addAll; without it each broadcast would add the rows a second time. The notify
				// shows the emptied list while the request runs.
				list.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				getDataFromServer();

			}
		};

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("evaluating");
		// Registered against the activity context and undone in onDestroy; the two calls must stay
		// paired or the receiver outlives the fragment.
		context.registerReceiver(broadcastReceiver, intentFilter);

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected View onCreateCustomerView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_my_dingdan, container, false);
	}

	@Override
	protected void bindViews(View view) {
		tv_no_msg = (TextView) view.findViewById(R.id.tv_no_msg);
		rela_nodate = (RelativeLayout) view.findViewById(R.id.rela_nodate);
		listView = (ListView) view.findViewById(R.id.listView);
		main_pull_refresh = (PullToRefreshView) view
				.findViewById(R.id.main_pull_refresh);
	}

	@Override
	protected void initViews() {
		tv_no_msg.setText("还没有测评");
		// The ListView itself shows rela_nodate whenever it has no adapter or the adapter is
		// empty, which covers the time before the first successful load.
		listView.setEmptyView(rela_nodate);
	}

	@Override
	protected void initListeners() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position indexes the same list the adapter was built on. Only an evlState of
				// exactly "Y" opens the result screen; any other value, including null, opens the
				// evaluating screen.
				if ("Y".equals(list.get(position).getEvlState())) {
					Intent intent = new Intent(ReadBEvaluatListFragment.this.context,
							EvaluatResultActivity.class);
					intent.putExtra("productCourseId", list.get(position)
							.getProductCourseId());
					intent.putExtra("title", list.get(position).getTitle());
					// The type extra is sent only to the result screen, always as "2".
					intent.putExtra("type","2");
					context.startActivity(intent);
				} else {
					Intent intent = new Intent(ReadBEvaluatListFragment.this.context,
							EvaluatingActivity.class);
					intent.putExtra("productCourseId", list.get(position)
							.getProductCourseId());
					intent.putExtra("title", list.get(position).getTitle());
					context.startActivity(intent);
				}

			}
		});
		// This fragment handles both pull gestures itself, in onHeaderRefresh and onFooterRefresh.
		main_pull_refresh.setOnHeaderRefreshListener(this);
		main_pull_refresh.setOnFooterRefreshListener(this);
	}

	@Override
	protected void getDateForService() {
		super.getDateForService();
		getDataFromServer();
	}

	/**
	 * Shows a progress dialog, builds signed request parameters and subscribes to myEvaluation;
	 * the dialog is closed in onSuccess and onFailure.
	 */
	private void getDataFromServer() {
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		HashMap<String, String> map = new HashMap<>();
		map.put("memberId", "" + regNumber);
		AESOperator.getInstance();
		// The parameter map goes through AESOperator.enc, and the result is the params value sent
		// to the server.
		String ensc = AESOperator.enc(map);
		// The sign is MD5Util.MD5Encode over the encrypted params with a fixed suffix appended, so
		// it changes whenever the params do.
		String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER",
				"UTF-8");
		String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/app/main/myEvaluation.mo?params="
				+ ensc + "&sign=" + sign + "&token=" + token;
		// The request runs on the IO scheduler and its callbacks on the main thread, which the
		// view updates in onSuccess need.
		RetrofitClient.getInstance(context).getApiService().myEvaluation(ensc,sign,token).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<MyEvaluationListBean>() {
							   @Override
							   public void onSuccess(MyEvaluationListBean resBean) {
								   AbDialogUtil.closeProcessDialog(dialogProgressHelper);
								   if (resBean != null) {
									    if(resBean.getReturnCode().equals("0")){
                                            // Only a non-empty commit list changes the screen; an
                                            // empty or missing list leaves any earlier rows as
                                            // they were.
                                            if(resBean.getData().getCommitList()!=null && resBean.getData().getCommitList().size()>0 ){
                                                rela_nodate.setVisibility(View.GONE);
                                                list.addAll(resBean.getData().getCommitList());
                                                // A new adapter is built over the same list on each
                                                // successful load, so position lookups in the click
                                                // handler stay in step with what is shown.
                                                adapter = new MyEvaluatListAdapter(context, list);
                                                listView.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }else{
                                            rela_nodate.setVisibility(View.GONE);
                                        }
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
								   // Subscriptions go into the disposables collection inherited
								   // from BaseFragment.
								   disposables.add(d);
							   }
						   }
				);
	}


	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Ends the footer indicator at once without loading another page.
		main_pull_refresh.onFooterRefreshComplete();

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Ends the header indicator at once; pulling down does not reload the list.
		main_pull_refresh.onHeaderRefreshComplete();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver is created in onCreate, so the null checks only guard a destroy that runs
		// before onCreate has finished.
		if (context != null && broadcastReceiver != null) {
			context.unregisterReceiver(broadcastReceiver);
		}
	}
}
