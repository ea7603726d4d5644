/*
 * Shows a paged list of job entries inside the pager's frame layout, fetching each page over HTTP
 * in a background task and appending the parsed entries to list. initData builds the view, wires
 * pull-to-refresh and item clicks, registers a receiver that restarts from page one, and starts
 * the first load. doInBack only records what to do in its own fields; postTask applies that to
 * list on the UI thread, rebuilds the adapter, scrolls to the new page and broadcasts "jobShow".
 * Footer pulls advance pageNum and load again only while the page count reported by the last
 * parsed page allows it.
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
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.HttpHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.AbDateUtil;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class MyJobPager extends Pager implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private PullToRefreshView main_pull_refresh_view;
	private int pageNum = 1;
	private ListView listView;
	private ArrayList<JobListBean> jobListBeans;
	private DialogProgressHelper dialogProgressHelper;
	private ArrayList<JobListBean> list = new ArrayList<JobListBean>();
	private String url;
	private BroadcastReceiver receiver;

	String regNumber = StoreUtils
			.getProperty(context, "KEY_REG_NUMBER");

	public MyJobPager(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void initData() {
		View view = View.inflate(context, R.layout.workcenter_detail_listview,
				null);
		// Clearing the frame first keeps repeated initData calls from stacking one layout on top
		// of another.
		fl_layout.removeAllViews();
		fl_layout.addView(view);
		url = "";

		initfind(view);
	
		initView1();

		// Any "zalletra" broadcast resets paging to the first page and drops the loaded entries
		// before fetching again.
		if (receiver != null)
			context.unregisterReceiver(receiver);
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				LogUtil.e("fesfef", "dwaddawad");
				pageNum = 1;
				list.clear();
				getDataFromServer();
			}
		};

		IntentFilter filter = new IntentFilter();
		filter.addAction("zalletra");
		context.registerReceiver(receiver, filter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("unchecked")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent intent = new Intent(context, JobDetailAdComment.class);
				// The position indexes list directly, which is the same list postTask hands to the
				// adapter, so rows and entries line up.
				JobListBean jobListBean = list.get(position);
				ArrayList<ImageList> imgList = jobListBean.getImgList();
				intent.putExtra("title", jobListBean.getTitle());
				intent.putExtra("name", jobListBean.getStudentName());
				intent.putExtra("studentJobId", jobListBean.getStudentJobId());
				intent.putExtra(
						"time",
						AbDateUtil.getStringByFormat(
								jobListBean.getSubmitDate(), "yyyy-MM-dd"));
				intent.putExtra("type", 1);
				intent.putParcelableArrayListExtra("imageList",
						(ArrayList) imgList);

				context.startActivity(intent);

			}
		});

		getDataFromServer();
	}

	private void initfind(View view) {
		main_pull_refresh_view = (PullToRefreshView) view
				.findViewById(R.id.main_pull_refresh_view1);
		listView = (ListView) view.findViewById(R.id.lv);
		listView.setEmptyView(view.findViewById(R.id.job_iv));
	}



	private void initView1() {
		main_pull_refresh_view.setOnHeaderRefreshListener(this);
		main_pull_refresh_view.setOnFooterRefreshListener(this);

	}

	private void getDataFromServer() {
		new MyAsyncTask() {
			// Both fields are written in doInBack and read in postTask, so list itself is only
			// changed on the UI thread.
			private ArrayList<JobListBean> loaded;
			private boolean replace;

			@Override
			public void preTask() {
				dialogProgressHelper = AbDialogUtil.showProcessDialog(context,
						null);
			}

			@Override
			public void doInBack() {
				// The page number is appended as the last part of the request; page 3 requests url
				// + "3".
				String respose = HttpHelper.get(url + pageNum);
				LogUtil.e("wotijiaozuoye ", respose);
				// An empty body leaves list as it is. Either error body replaces list with a new
				// empty list on the first page and keeps it on later pages, and any other body is
				// parsed and appended.
				if (!respose.equals("")) {
					if (respose.equals("{\"error\":\"0\"}")) {
						replace = pageNum == 1;
					} else if (respose.equals("[{\"error\":\"1\"}]")) {
						replace = pageNum == 1;

					} else {
						jobListBeans = (ArrayList<JobListBean>) JsonUtil
								.parseJsonToList(respose,
										new TypeToken<List<JobListBean>>() {
										}.getType());
						// A null or empty parse leaves loaded null, so postTask adds nothing, but
						// jobListBeans still holds that result and onFooterRefresh reads it.
						if (jobListBeans == null || jobListBeans.size() <= 0)
							;
						else
							loaded = jobListBeans;
					}

				}
			}

			@Override
			public void postTask() {
				// replace is only true for an error body on page one, which swaps in an empty
				// list; otherwise any parsed page is appended.
				if (replace)
					list = new ArrayList<JobListBean>();
				else if (loaded != null)
					list.addAll(loaded);
				listView.setAdapter(new OtherJobAdapter(context, list));
				// Assumes ten rows per page so the list lands on the first row of the newest page;
				// after page 3 loads, the selection is row 20.
				listView.setSelection((pageNum - 1) * 10);
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				main_pull_refresh_view.onFooterRefreshComplete();
				Intent intent = new Intent();
				intent.setAction("jobShow");
				context.sendBroadcast(intent);
			}
		}.execute();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The counter moves first and the check uses the page just finished: with a page count of
		// 3 and pageNum 3, the pull makes it 4, 3 < 3 fails, and the no-more-data toast is shown.
		pageNum++;
		if (jobListBeans != null && jobListBeans.size() > 0
				&& pageNum - 1 < jobListBeans.get(0).getPageCount()) {
			getDataFromServer();
		} else {
			AbDialogUtil.addToastView(context, "没有更多数据了",
					Toast.LENGTH_SHORT);
			main_pull_refresh_view.onFooterRefreshComplete();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull only ends the refresh animation; reloading from page one happens through
		// the "zalletra" broadcast instead.
		main_pull_refresh_view.onHeaderRefreshComplete();
	}

}
