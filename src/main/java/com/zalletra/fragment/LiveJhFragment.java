/*
 * Shows a list of items for one live video in a ListView inside a pull-to-refresh view; the video
 * id comes from the fragment's arguments. getDataFromServer sends a GET to url with a progress
 * dialog on screen, parses the JSON reply into LiveJhResultBean and, on a successful query with a
 * non-empty elite list, swaps in that list and a new adapter. The pull-down and pull-up handlers
 * only end their animations and load nothing. bindViews must have run before a successful reply
 * arrives, since the success path uses listView.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.LiveJhAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.bean.LiveJhBean;
import com.zalletra.bean.LiveJhResultBean;
import com.zalletra.main.R;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 精华
 */
public class LiveJhFragment extends BaseFragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    private  View view;

    private PullToRefreshView  main_pull_refresh;
    private ListView listView;
    /**
     * Starts empty and is replaced, not appended to, by the server's elite list on each successful
     * load.
     */
    private List<LiveJhBean.EliteListEntity> list=new ArrayList<>();
    private LiveJhAdapter adapter;
    private Context context;
    private String liveVideoId=null;
    private DialogProgressHelper dialogProgressHelper;
    private String url;
    String   myResult=null;
    private LiveJhResultBean liveJhResultBean;
    private LiveJhBean liveJhBean;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context=getActivity();
        // The fragment must be created with an arguments Bundle, or the next line throws
        // NullPointerException.
        Bundle  bundle=getArguments();
        liveVideoId=bundle.getString("liveVideoId");
        // Both the request and the success log read url, so it has to be set before
        // getDataFromServer runs.
        url= "";
        return  inflater.inflate(R.layout.fragment_living_jinghua,container,false);
    }

    @Override
    protected void bindViews(View view) {
        listView= (ListView) view.findViewById(R.id.listView);
        main_pull_refresh= (PullToRefreshView) view.findViewById(R.id.main_pull_refresh);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // This fragment handles both refresh gestures itself.
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
    }

    private void getDataFromServer() {
        // Both callbacks close this dialog, so it does not stay open after a reply or a failure.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context,null);
        HttpUtils   httpUtils=new HttpUtils();
        // Keeps the handle of the request in progress; the callbacks reset it to null once it has
        // finished.
        httpHandler=   httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                myResult=  responseInfo.result;
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // With a null body the dialog is still closed, but nothing is parsed and the
                // handle is not cleared.
                if (myResult!=null){
                    Log.e("wei","onSuccess"+url+"++++"+myResult);
                    liveJhResultBean=  JsonUtil.parseJsonToBean(myResult, LiveJhResultBean.class);
                    Log.e("paysuccess>>>>>>",""+ liveJhResultBean.getReturnMsg());
                    // Both must hold: return code 0 and the exact message "query success"; any
                    // other code or message leaves the list as it was.
                    if ( liveJhResultBean.getReturnCode() == 0&&"query success".equals( liveJhResultBean.getReturnMsg())){
                        if (liveJhResultBean.getData()!=null){
                            liveJhBean= liveJhResultBean.getData();
                            // A missing or empty elite list keeps the previous list and adapter,
                            // so a blank reply does not clear items already shown.
                            if (liveJhBean.getEliteList()!=null&&liveJhBean.getEliteList().size()>0){
                                list=liveJhBean.getEliteList();
                                // A new adapter is built around the new list on each load rather
                                // than refilling the old one.
                                adapter = new LiveJhAdapter(context, list);
                                listView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    httpHandler=null;
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                httpHandler=null;
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Ends the pull-up animation at once without loading more items.
        main_pull_refresh.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Ends the pull-down animation at once without reloading; getDataFromServer is not called
        // here.
        main_pull_refresh.onHeaderRefreshComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }


}
