/*
 * Lists the member's collected items from the server in a pull-to-refresh ListView and opens a
 * detail screen when one is tapped. The member number is read when the view is created.
 * getDateForService triggers getDataFromServer, which clears list, shows a progress dialog and
 * requests the collect list. A parsable response is added to list, wrapped in a new CollectAdapter
 * and shown, while the listed error bodies leave the list empty so the empty view stays up.
 * Pulling down or up sends no request and only ends the refresh animation.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.CollectAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.bean.CollectBean;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.R;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.ServiceUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */
public class CollectFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener {



    private CollectAdapter adapter;

    private ListView listView;
    private Context context;
    private PullToRefreshView main_pull_refresh;
    private DialogProgressHelper dialogProgressHelper;
    private CollectBean collectBean;
    private RelativeLayout rela_nodate;
    private View view;
    /**
     * Page number for requests; nothing in this class changes it, so it stays 1.
     */
    private int pageNum = 1;
    /**
     * Backing list handed to each new CollectAdapter; it is cleared at the start of every fetch,
     * so entries from earlier fetches never accumulate.
     */
    private List<CollectBean.CollectListEntity> list = new ArrayList<CollectBean.CollectListEntity>();
    String regNumber = null;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        context=getActivity();

        // Read before any request is made; used in the request URL and as the member id given to
        // the adapter.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        View view = inflater.inflate(R.layout.activity_my_collect,container, false);

        return view;
    }

    @Override
    protected void bindViews(View view){
        rela_nodate = (RelativeLayout) view.findViewById(R.id.rela_nodate);
        listView = (ListView)view.findViewById(R.id.listView);
        main_pull_refresh = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh);
    }


    @Override
    protected void initViews() {
        // With an empty view set, the ListView shows rela_nodate while it has no adapter or no
        // rows, so the no-data layout is visible until a fetch fills the list.
        listView.setEmptyView(rela_nodate);

    }

    @Override
    protected void initListeners(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // Row data comes from collectBean, the last parsed response, at the tapped
                // position; list holds the same entries in the same order, so the position matches
                // the row shown. courseId is turned into a String by concatenation, and createDate
                // carries the same start time as courseStartTime.
                Intent intent=new Intent(context, BookDetailActivityT.class);
                intent.putExtra("title",collectBean.getCollectList().get(position).getProductName());
                intent.putExtra("courseId",collectBean.getCollectList().get(position).getProductId()+"");
                intent.putExtra("courseCover",collectBean.getCollectList().get(position).getShowImageUrl());
                intent.putExtra("courseStartTime",collectBean.getCollectList().get(position).getStartTime());
                intent.putExtra("createDate",collectBean.getCollectList().get(position).getStartTime());
                intent.putExtra("courseGradeGroup",collectBean.getCollectList().get(position).getCourseGradeGroup());

                startActivity(intent);
            }
        });
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getDateForService() {
        // The base hook runs first, then the request is sent.
        super.getDateForService();
        getDataFromServer();
    }

    private void getDataFromServer() {
        // Cleared before the request, so a successful response shows only its own items.
        list.clear();

        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        // memberId travels in the query string of this GET URL; the send call below is given only
        // this URL and the callback.
        String url= ServiceUtils.SERVICE_COLHTTPS_ADDR + "collect/mobile/queryCollectList.do"+"?"+"memberId="+regNumber;
        HttpUtils utils=new HttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("memberId",regNumber);
        params.addBodyParameter("page",""+pageNum);
        params.addBodyParameter("pageSize","10");
        utils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                Log.e("收藏>>>>>>>", responseInfo.result+"");
                // An empty body is ignored after the dialog is closed; the refresh indicators are
                // completed only on the successful parse path.
                if(!responseInfo.result.equals("")){
                    // Bodies are matched as whole strings: this one toasts a network error, and
                    // the ones listed next (error 1, 10 or 11, an empty array, or the server-error
                    // object) change nothing. A body that differs even in spacing, such as
                    // [{"error": 0}], falls through to parsing.
                    if(responseInfo.result.equals("[{\"error\":0}]")){
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                    }else if(responseInfo.result.equals("[{\"error\":1}]")||responseInfo.result.equals("[]")
                            ||responseInfo.result.equals("[{\"error\":10}]")||responseInfo.result.equals("[{\"error\":11}]")
                            ||responseInfo.result.equals("{\"code\":\"-1\",\"msg\":\"server error\"}")){
                    }else {
                        // When parsing yields null, nothing else changes and the refresh
                        // indicators stay active.
                        collectBean= JsonUtil.parseJsonToBean(responseInfo.result, CollectBean.class);
                        if(collectBean!=null){
                        rela_nodate.setVisibility(View.GONE);
                        list.addAll(collectBean.getCollectList());
                        // A new adapter is built over the shared list on every successful fetch;
                        // the cast holds because list was created as an ArrayList.
                        adapter=new CollectAdapter(context, (ArrayList<CollectBean.CollectListEntity>)list,regNumber);
                        listView.setAdapter(adapter);
                        main_pull_refresh.onFooterRefreshComplete();
                        main_pull_refresh.onHeaderRefreshComplete();
                        adapter.notifyDataSetChanged();}
                    }
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("address", "错误======" + s);
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /** 上拉 */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // A pull-up sends no request: every pull-up shows this toast and ends the footer
        // animation.
        Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();

            main_pull_refresh.onFooterRefreshComplete();

    }

    /** 下拉 */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pull-down likewise sends no request, so new data arrives only through getDateForService.
        main_pull_refresh.onHeaderRefreshComplete();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
