/*
 * Shows one user's job list, loaded page by page from the server and refreshed by pull gestures.
 * initData inflates the layout, wires the pull-to-refresh listeners, registers a broadcast
 * receiver and an item click handler, then loads the first page. getDataFromServer fetches in the
 * background and rebuilds the adapter on completion. The fields pageNum, list and jobListBeans are
 * shared by the fetch task, the footer handler and the receiver.
 */
package com.zalletra.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.zalletra.adapters.OtherJobAdapter;
import com.zalletra.base.Pager;
import com.zalletra.bean.ImageList;
import com.zalletra.bean.JobListBean;
import com.zalletra.main.JobDetailAdComment;
import com.zalletra.main.R;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.HttpHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.AbDateUtil;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class OtherJobPager extends Pager implements PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	/**
	 * One-based page index appended to the request URL. The footer refresh increments it and the
	 * broadcast resets it to 1.
	 */
	private int pageNum = 1;

	/**
	 * Items from every loaded page, in order. Item clicks index into it by position, so it must
	 * stay the list the current adapter was built from.
	 */
	private ArrayList<JobListBean> list = new ArrayList<>();
	private OtherJobAdapter jobAdapter;
	private PullToRefreshView main_pull_refresh_view;
	private ListView listView;
	/**
	 * Last parsed page, written on the background thread. onFooterRefresh reads its first item's
	 * page count.
	 */
	private ArrayList<JobListBean> jobListBeans;
	private BroadcastReceiver broadcastReceiver;

	private String url;
	String regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");


	public OtherJobPager(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void initData() {
		View view = View.inflate(context, R.layout.workcenter_detail_listview,
				null);
		// Clearing the container first keeps repeated initData calls from stacking layouts.
		fl_layout.removeAllViews();
		fl_layout.addView(view);

		url = "" ;

		initfind(view);
		initView1();

		// Dropping the earlier receiver keeps only one registered, so a single broadcast triggers
		// only one reload.
		if (broadcastReceiver != null) {
			context.unregisterReceiver(broadcastReceiver);
		}
		broadcastReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context context, Intent intent) {
				// A "zalletra" broadcast restarts from page 1. The list is cleared first so the
				// reloaded pages are not appended after the old ones.
				pageNum = 1 ;
				list.clear();
				getDataFromServer();
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("zalletra") ;
		context.registerReceiver(broadcastReceiver, intentFilter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context,JobDetailAdComment.class) ;
				// The click position maps straight into list because the adapter is always built
				// from that same list.
				JobListBean jobListBean = list.get(position);
				ArrayList<ImageList> imgList = jobListBean.getImgList();
				intent.putExtra("title",jobListBean.getTitle()) ;
				LogUtil.e("title",jobListBean.getStudentName()) ;
				intent.putExtra("name",jobListBean.getStudentName()) ;
				intent.putExtra("studentJobId",jobListBean.getStudentJobId()) ;
				intent.putExtra("time", AbDateUtil.getStringByFormat(jobListBean.getSubmitDate(),"yyyy-MM-dd")) ;
				intent.putExtra("type",2) ;
				intent.putParcelableArrayListExtra("imageList",imgList);
				context.startActivity(intent);
			}
		});
		getDataFromServer();
	}

	private void initfind(View view) {
		main_pull_refresh_view = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh_view1);
		listView = (ListView)view.findViewById(R.id.lv);

		listView.setEmptyView(view.findViewById(R.id.job_iv));
	}

	private void initView1() {
		main_pull_refresh_view.setOnHeaderRefreshListener(this);
		main_pull_refresh_view.setOnFooterRefreshListener(this);

	}

	private void getDataFromServer() {
			new MyAsyncTask() {
			// Results are carried to postTask in these fields, so list is only changed in
			// postTask.
			private boolean clearList;
			private ArrayList<JobListBean> loadedPage;

			@Override
			public void preTask() {
			}

			@Override
			public void doInBack() {
				String response = HttpHelper.get(url + pageNum);
				LogUtil.e("weitijiaozuoye ", response);
				// On an empty response neither field is set, and postTask rebinds the current list
				// unchanged.
				if (response.equals("")) {
					return;
				}
				// The object body with error 0 clears the list. Both array-form error bodies are
				// ignored. Any other body is parsed as a page.
				if(response.equals("{\"error\":\"0\"}")){
					clearList = true ;
				}else if(!response.equals("[{\"error\":\"1\"}]")
						&&!response.equals("[{\"error\":\"0\"}]")){
					jobListBeans = (ArrayList<JobListBean>) JsonUtil.parseJsonToList(
							response, new TypeToken<List<JobListBean>>() {
							}.getType());
					// An empty page leaves loadedPage null, so nothing is appended. jobListBeans
					// is still replaced, which makes the next footer pull report no more data.
					if (jobListBeans != null && jobListBeans.size() > 0) {						
						loadedPage = jobListBeans;
					}
			}
			}

			@Override
			public void postTask() {
				if (clearList) {
					// A new instance is assigned rather than clearing the old one. The click
					// handler reads the field, so it sees the new list.
					list = new ArrayList<>() ;
				} else if (loadedPage != null) {
					list.addAll(loadedPage);
				}
				// With nothing loaded, the list view is given the empty list so its empty view shows.
				if (list.size() == 0) {
					main_pull_refresh_view.onHeaderRefreshComplete();
					jobAdapter = new OtherJobAdapter(context, list);
					listView.setAdapter(jobAdapter);
					return;
				} else {
					jobAdapter = new OtherJobAdapter(context, list);
					listView.setAdapter(jobAdapter);
					// Scrolls to the first row of the newest page, assuming 10 items per page. For
					// example, pageNum 3 selects position 20.
					listView.setSelection((pageNum - 1) * 10);
					main_pull_refresh_view.onHeaderRefreshComplete();
					main_pull_refresh_view.onFooterRefreshComplete();
				}
			}
		}.execute();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		pageNum++;
		// pageNum was already incremented, so pageNum - 1 is the number of pages loaded. It is
		// compared with the page count on the first item of the last parsed page. When jobListBeans
		// holds no item, there is nothing more to load.
		if (jobListBeans != null && !jobListBeans.isEmpty()
				&& pageNum - 1 < jobListBeans.get(0).getPageCount()) {
			getDataFromServer();
		} else {
			AbDialogUtil.addToastView(context, "没有更多数据了", Toast.LENGTH_SHORT);
			main_pull_refresh_view.onFooterRefreshComplete();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull only ends the refresh animation; it reloads nothing.
		main_pull_refresh_view.onHeaderRefreshComplete();
	}
}
