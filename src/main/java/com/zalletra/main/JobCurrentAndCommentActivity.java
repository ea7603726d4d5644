/*
 * Shows the signed-in member's comments on their submitted work as a list that grows one page at a
 * time. Each page is fetched with an encrypted, signed GET whose paging cursor is the commentDate
 * of the last item received. getDate appends each non-empty page to the shared list, rebuilds the
 * adapter and advances the cursor. Pulling up loads the next page, while pulling down only closes
 * the header animation. Tapping an item opens one of two detail screens, chosen by its timelineId.
 */
package com.zalletra.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.JobCurAndComAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseCurrentComBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JobCurrentAndCommentActivity extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener{
	private PullToRefreshView main_pull_refresh;
	private TextView tv_no_msg;
	private TextView tv_no_msg1;
	private ImageButton main_top_left;
	private TextView main_top_title;
	private RelativeLayout rela_nodate;
	private ListView listview;
	private String regNumber;
	private boolean refresh;
	private String token="";
	/**
	 * Holds every page received so far, in arrival order; getDate appends to it and item clicks
	 * index into it by list position.
	 */
	private List<ResponseCurrentComBean.DataBean> list=new ArrayList<>();
	/**
	 * Paging cursor: empty on the first request, then the commentDate of the last item of the
	 * latest non-empty page.
	 */
	private String commentDate = "";
	private ResponseCurrentComBean responseCurrentComBean;
	@Override
	protected int getContentViewResId() {
		// Loads the member id and token used by every request and by item clicks, so both are read
		// before the layout is returned.
		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		token = StoreUtils.getProperty(context, "token");
		return R.layout.activity_jobcurrent_comment;
	}

	@Override
	protected void bindViews() {
		main_top_left=(ImageButton)findViewById(R.id.main_top_left);
		main_top_title=(TextView)findViewById(R.id.main_top_title);
		rela_nodate=(RelativeLayout)findViewById(R.id.rela_nodate);
		listview=(ListView)findViewById(R.id.listview);
		tv_no_msg = (TextView) findViewById(R.id.tv_no_msg);
		tv_no_msg1 = (TextView) findViewById(R.id.tv_no_msg1);
		main_pull_refresh = (PullToRefreshView) findViewById(R.id.main_pull_refresh);
	}

	@Override
	protected void initViews() {
		main_top_title.setText("作品点评");
		ImageView img_blankpage = (ImageView) findViewById(R.id.img_blankpage);
		img_blankpage.setImageBitmap(ImageUtil.readBitMap(
				context, R.drawable.tu_dianping_blank));
		tv_no_msg1.setText("报名参加 \"会员制系统\" 课程,");
		// The no-data layout appears automatically whenever the list adapter has no rows.
		listview.setEmptyView(rela_nodate);
	}

	@Override
	protected void initListeners() {
		main_top_left.setOnClickListener(this);
		main_pull_refresh.setOnHeaderRefreshListener(this); //设置头刷新的监听
		main_pull_refresh.setOnFooterRefreshListener(this); //设置底部刷新的监听

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				StoreUtils.setProperty(context,"isShowCom","N");
				ResponseCurrentComBean.DataBean listBean=list.get(position);
				// A timelineId of -1 opens the job detail screen keyed by moocStudentJobId; any
				// other value opens the timeline detail for this member. A non-numeric id makes
				// parseInt throw.
				if(Integer.parseInt(listBean.getTimelineId())==-1){
					Intent intent=new Intent(context, JobDetailsActivity.class);
					intent.putExtra("moocStudentJobId",listBean.getMoocStudentJobId());
					startActivity(intent);
				}else{
					Intent intent = new Intent(context, FusionDetailActivity.class);
					intent.putExtra("authorMemberId",regNumber);
					intent.putExtra("timelineId",listBean.getTimelineId());
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void getDateForService() {
		super.getDateForService();
		// Starts the accumulated list afresh before the first page is requested.
		list=new ArrayList<>();
		getALLBookDataFromServer(0);
	}

	private DialogProgressHelper dialogProgressHelper;
	private void getALLBookDataFromServer(final int upORdown) {
		HashMap<String,String> map = new HashMap<>();
		map.put("commentDate",commentDate);
		map.put("memberId",regNumber);
		// The parameter map is encrypted, then signed with an MD5 of the ciphertext plus a fixed
		// suffix; both go in the query string with the token. On the first call commentDate is
		// sent as "".
		String ensc = AESOperator.getInstance().enc(map);
		String sign = MD5Util.MD5Encode(ensc+"SIGN_SALT_PLACEHOLDER", "UTF-8");
		String url=ServiceUtilsNew.SERVICE_HOME_ADDR+"v1/mooc_student_job_correct/queryMyOpusComment.mo?params="+ensc+"&sign="+sign+"&token="+token;
		dialogProgressHelper = AbDialogUtil
				.showProcessDialog(context, null);
		HttpUtils http = new HttpUtils();
		// The handle is kept in the base class field and set back to null once a reply or failure
		// arrives.
		httpHandler= http.send(HttpRequest.HttpMethod.GET, url , new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!>>>>",responseInfo.result.toString());
				// An empty body only stops both refresh indicators, leaving the list and cursor
				// unchanged.
				if(responseInfo.result.equals("")){
					main_pull_refresh.onHeaderRefreshComplete();
					main_pull_refresh.onFooterRefreshComplete();
				}else {
					getDate(responseInfo.result);
					httpHandler=null;
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				httpHandler=null;
				main_pull_refresh.onHeaderRefreshComplete();
				main_pull_refresh.onFooterRefreshComplete();
			}
		});
	}

	private void getDate(String result) {
		if(!result.equals("")){
			responseCurrentComBean= JsonUtil.parseJsonToBean(result,ResponseCurrentComBean.class);
			if(responseCurrentComBean!=null){
				if(responseCurrentComBean.getReturnCode().equals("0")){
					// An empty data array means there are no further pages, so the cursor stays
					// where it is.
					if(responseCurrentComBean.getData()!=null&&responseCurrentComBean.getData().size()>0){
						List<ResponseCurrentComBean.DataBean>tempList=responseCurrentComBean.getData();
						list.addAll(tempList);
						// With items dated A, B, C, A is saved in preferences and C becomes the
						// cursor for the next pull-up.
						StoreUtils.setProperty(context,"commentDate",list.get(0).getCommentDate());
						commentDate = list.get(list.size()-1).getCommentDate();
						rela_nodate.setVisibility(View.GONE);
						// The adapter is rebuilt on every page, so the first visible row is noted
						// and restored to keep the scroll position.
						int firstPos = listview.getFirstVisiblePosition();
						listview.setAdapter(new JobCurAndComAdapter(context,list));
						listview.setSelection(firstPos);
					}else{
						showToast("没有更多数据啦");
					}
				}else if(responseCurrentComBean.getReturnCode().equals("-10")){
					Log.e(">>>>>>>>>", "1222");
					Utils.showTokenFail(context);
				}else{
					showToast(responseCurrentComBean.getReturnMsg());
				}
			}
			// Runs for any non-empty reply, including one that fails to parse, so a refresh
			// gesture never stays stuck.
			main_pull_refresh.onHeaderRefreshComplete();
			main_pull_refresh.onFooterRefreshComplete();

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.main_top_left:
				finish();
				break;
		}
	}

	//上拉刷新
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		refresh = false;
		if (!StringUtils.isNetworkConnected(context)) {
			showToast("当前网络不可用");
			main_pull_refresh.onFooterRefreshComplete();
		} else {
			// Requests the page after the current cursor; the result is appended below the
			// existing rows.
			getALLBookDataFromServer(2);
		}
	}

	//下拉头布局
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		refresh = true;
		if (!StringUtils.isNetworkConnected(context)) {
			showToast("当前网络不可用");
			main_pull_refresh.onHeaderRefreshComplete();
		} else {
			// With a network available, pull-down only closes the header and does not reload.
			main_pull_refresh.onHeaderRefreshComplete();

		}
	}
}
