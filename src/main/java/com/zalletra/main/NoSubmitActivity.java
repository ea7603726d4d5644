/*
 * Shows the member's unfinished jobs as a list that grows one page at a time, and lets the user
 * ignore a job or open its details. onCreate reads the stored member number, wires the views and
 * loads the first page. A footer pull loads the next page, keyed on the last row's start date. All
 * pages go into one shared list drawn by MyLove2Adapter. A row's tv_of sends an ignore request;
 * the row is dropped only when that request succeeds. Each request hands its reply from doInBack
 * to postTask through the fields respose, myenergBean and bean.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.activity.MyCourseWanCheng;
import com.zalletra.bean.NoSubmitActivityBean;
import com.zalletra.bean.NoSubmitActivityBean.DataEntity;
import com.zalletra.bean.ThirdBeanNew;
import com.zalletra.task.MyAsyncTask;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.HttpHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.PullToRefreshView;
import com.zalletra.view.PullToRefreshView.OnFooterRefreshListener;
import com.zalletra.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;

public class NoSubmitActivity  extends  Activity implements OnClickListener,OnHeaderRefreshListener,OnFooterRefreshListener{
	private ImageButton main_top_left;
	private Context context;
	private ListView listview;
	/**
	 * Shared by the adapter and the click listeners, which index it by the position saved at bind
	 * time. Removing an entry therefore moves every later row down by one.
	 */
	private ArrayList<DataEntity> list=new ArrayList<DataEntity>();
	/**
	 * Written by both request kinds; each one reads its own reply back right after the call.
	 */
	private String respose;
	private NoSubmitActivityBean myenergBean;
	private PullToRefreshView main_pull_refresh_view;
	private String regNumber;
	private MyLove2Adapter mylove;
	/**
	 * Sent as pageSize, so each request asks for at most 5 rows.
	 */
	private int pageNum=5;
	private String sortDate=null;
	/**
	 * Kept as a field because the anonymous task in getDataFromServer reads it inside doInBack.
	 */
	String url = null;
	private DialogProgressHelper dialogProgressHelper;
	private ImageButton main_top_right;
	private  ThirdBeanNew bean;
	private boolean refresh;
	private int productJobId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nosubmitactivity);
		context = this;
		// Member number sent as memberId in both request urls.
		regNumber = StoreUtils.getProperty(context,  "KEY_REG_NUMBER");
		initView();
		// Type 0 asks for the first page with no sortDate.
		getDataFromServer(0);
		
	}

	public void initView() {
		main_top_left = (ImageButton) findViewById(R.id.main_top_left);
		main_top_left.setOnClickListener(this);
		main_top_right = (ImageButton) findViewById(R.id.main_top_right);

		main_top_right.setOnClickListener(this);
		listview = (ListView) findViewById(R.id.list_view);
		// A transparent selector means a tapped row shows no highlight.
		listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		main_pull_refresh_view = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		initView1();

	}

	@SuppressWarnings("deprecation")
	private void initView1() {
		
		main_pull_refresh_view.setOnHeaderRefreshListener(this);
		main_pull_refresh_view.setOnFooterRefreshListener(this);

		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_top_left:// 返回
			finish();
			break;
		case R.id.main_top_right:// 我书包
			Intent intent1 = new Intent(NoSubmitActivity.this, MyBookActivity.class);
			startActivity(intent1);
			break;
		default:
			break;
		}

	
				
	}
	/**
	 * Type 0 fetches the first page. Type 1 adds the last row's start date as sortDate, so the
	 * server continues after the rows already shown. Type 1 needs a non-empty list, which
	 * onFooterRefresh checks before calling.
	 */
	private void getDataFromServer(int type) {
		dialogProgressHelper = AbDialogUtil
				.showProcessDialog(this, null);
		url = ServiceUtils.SERVICE_SERVICES_ADDR+ "/mobile/mywork/v2/get_unfinished_job.htm?memberId="+ regNumber+"&pageSize="+pageNum;
		if(type==1){
			url = url+ "&sortDate="+list.get(list.size()-1).getStartDate();
			// Only spaces are escaped; a value such as "a b" becomes "a%20b".
			url=url.replace(" ", "%20");
		}
		MyAsyncTask myAsyncTask = new MyAsyncTask() {

			@Override
			public void preTask() {

			}

			@Override
			public void doInBack() {
				respose = HttpHelper.get(url);
				
				LogUtil.e("wanglei",respose);
				// On this exact error body parsing is skipped, so myenergBean stays null.
				myenergBean = null;
				// Checked only against this exact text; any other reply is handed to the parser.
				if (!respose.equals("{\"error\":-1}")) {
					myenergBean = JsonUtil.parseJsonToBean(respose,
							NoSubmitActivityBean.class);
				}
			}

			@Override
			public void postTask() {
				// The dialog is closed before the bean is checked, so it closes on every outcome.
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				if (myenergBean != null) {
					if (myenergBean.getReturnCode() == 0) {
						if (myenergBean.getData() != null
								&& myenergBean.getData().size() > 0) {
							// Rows are appended, never replaced, so the list gathers every page
							// loaded. A new adapter is set on each success.
							list.addAll(myenergBean.getData());
							mylove = new MyLove2Adapter();
							listview.setAdapter(mylove);
							mylove.notifyDataSetChanged();
						}else{
							// Both an empty page and a non-zero return code show the same "no more
							// data" toast.
							Toast.makeText(context, "没有更多数据了",Toast.LENGTH_SHORT).show();
						}

					}else{
						Toast.makeText(context, "没有更多数据了",Toast.LENGTH_SHORT).show();
					}

				}
				// Called after every reply, including the first load, where no footer pull started
				// it.
				main_pull_refresh_view.onFooterRefreshComplete();

			}
		};
		myAsyncTask.execute();
	}

	/**
	 * Asks the server to ignore one job. It uses a local url, so it does not overwrite the url
	 * field used for paging.
	 */
	private void getDataFromServer2(final int JobId) {
		dialogProgressHelper = AbDialogUtil
				.showProcessDialog(this, null);
		String url = ServiceUtils.SERVICE_SERVICES_ADDR
				+ "mobile/mywork/v2/ignore_unfinished_jobs.htm?memberId="
				+ regNumber
				+ "&productJobId="+JobId;
	
		MyAsyncTask myAsyncTask = new MyAsyncTask() {

			@Override
			public void preTask() {

			}

			@Override
			public void doInBack() {
				respose = HttpHelper.get(url);

				LogUtil.e("wanglei1",respose);
				// Cleared first, so an error reply cannot leave an earlier bean in place.
				bean = null;
				if (!respose.equals("{\"error\":-1}")) {
					bean = JsonUtil.parseJsonToBean(respose,
							ThirdBeanNew.class);
				}
			}

			@Override
			public void postTask() {
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				if (bean != null) {
					if (bean.getReturnCode()==0) {
						// A successful reply removes the row with this job id from list and redraws.
						for (int i = 0; i < list.size(); i++) {
							if (list.get(i).getProductJobId() == JobId) {
								list.remove(i);
								// Stops at the first match, so only one row goes even if two rows
								// share a job id.
								break;
							}
						}
						// mylove is set by getDataFromServer before any row exists to tap, so it
						// is present here.
						mylove.notifyDataSetChanged();

					}

				}

			}
		};
		myAsyncTask.execute();
	}

	/**
	 * 上拉加载
	 */

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		refresh = false;
		
		// With an empty list there is no last row to key sortDate on, so no request is sent.
		if(list != null && list.size() > 0) {
			getDataFromServer(1);
		} 
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		refresh = true;
		
		// Ends the header animation at once; no data is fetched on a header pull.
		main_pull_refresh_view.onHeaderRefreshComplete();
	}

	/**
	 * Draws the shared list; getItem returns null and getItemId returns 0, so callers must read
	 * rows from list directly.
	 */
	private class MyLove2Adapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;
			// Inflated views are reused through the ViewHolder, so their listeners are replaced on
			// every bind. A recycled view then acts on its new position.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.nosubmitactivity_item, null);
				holder = new ViewHolder();
				holder.tv_time = (TextView) convertView
						.findViewById(R.id.tv_time);
				holder.tv_allbook_nameId = (TextView) convertView
						.findViewById(R.id.tv_allbook_nameId);
				holder.allbook_img = (ImageView) convertView
						.findViewById(R.id.allbook_img);
				holder.tv_of = (TextView) convertView
						.findViewById(R.id.tv_of);
				holder.tv_submit = (TextView) convertView
						.findViewById(R.id.tv_submit);
	
				 holder.tv_qing=(TextView) convertView.findViewById(R.id.tv_qing);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			 holder.tv_qing.setTag(position);
			 holder.tv_qing .setOnClickListener(new MyListenerDetail(position));
			holder.tv_submit.setTag(position);
			holder.tv_submit .setOnClickListener(new MyListener(position));
			ImageLoader.getInstance().displayImage(list.get(position).getCourseCover(),
					holder.allbook_img);
			holder.tv_allbook_nameId.setText(list.get(position).getTitle());
			// Title and introduction are joined with " : ".
			holder.tv_time.setText(list.get(position).getTitle()+" : "+list.get(position).getIntroduction());
			productJobId = list.get(position).getProductJobId();
			holder.tv_of.setTag(position);
			productJobId = list.get(position).getProductJobId();
			// The job id is captured when the row is bound, so ignore uses the id of the row that
			// was shown.
			holder.tv_of.setOnClickListener(new OfListener(productJobId,position));
			
			return convertView;
		}

		class ViewHolder {
			TextView tv_time;
			TextView tv_allbook_nameId;
			ImageView allbook_img;
			TextView tv_of;
			TextView tv_submit;
			TextView tv_qing;

		}

	}
	/**
	 * Opens MyCourseWanCheng with the stored member id and the row's chapter id. The new-task flag
	 * is added because it starts from the activity context.
	 */
	private class MyListenerDetail implements OnClickListener {
		int mPosition;
		public MyListenerDetail(int inPosition) {
			mPosition = inPosition;
		}
		@Override
		public void onClick(View v) {
			DataEntity bookBean=list.get(mPosition);
			Intent intent1 = new Intent(context, MyCourseWanCheng.class);
			intent1.putExtra("memberId",StoreUtils.getProperty(context, "KEY_REG_NUMBER"));
			intent1.putExtra("chaptersid", bookBean.getProductChapterId());
			intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent1);
		}
		
	}
	/**
	 * Records a statistics event first, then opens WayActivity with the row's chapter id.
	 */
	private class MyListener implements OnClickListener {
		int mPosition;
		public MyListener(int inPosition) {
			mPosition = inPosition;
		}
		@Override
		public void onClick(View v) {
			StatService.onEvent(context, "radingbook_detail_seedetail", "正在读-详情-查看详情", 1);
			
			
			DataEntity  courseBookBean=list.get(mPosition);
			 Intent intent = new Intent(context, WayActivity.class);
			 intent.putExtra("chaptersid",courseBookBean.getProductChapterId());
			 context.startActivity(intent);
		}
		
	}
	/**
	 * Carries the job id into the ignore request; the row to drop is later found by that id, not
	 * by position.
	 */
	private  class OfListener implements OnClickListener {
		int productJobId1;
		int position1;
		public OfListener(int  productJobId,int position) {
			productJobId1 = productJobId;
			position1=position;
		}
		@Override
		public void onClick(View v) {
			// The row goes from the local list and the list view is redrawn only after a reply
			// with returnCode 0.
			getDataFromServer2(productJobId1);
		}
		
	}
	
	
}
