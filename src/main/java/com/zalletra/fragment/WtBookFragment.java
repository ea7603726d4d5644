/*
 * Shows a paginated list of the member's courses, requested with type "ing", inside a
 * pull-to-refresh view, and broadcasts the course the user taps. getDataFromServer builds an
 * encrypted, signed GET request for the current pageNum. Its callback appends each non-empty page
 * to list, binds one MapSelBookAdapter over that list, and switches the empty-state block. A
 * footer pull loads the next page only while pageNum stays within the page count from the last
 * response. The tapped row is stored 1-based under "WtBookPosition" and "YtBookPosition" is set to
 * 0, so the sibling fragment loses its highlight when it next resumes.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.MapSelBookAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MyCourseListBean;
import com.zalletra.beanNew.ResponseMyBookListBean;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.main.R;
import com.zalletra.main.SelBookActivity;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Both refresh callbacks are implemented, but only the footer one loads data; the header one just
 * ends its animation.
 */
public class WtBookFragment extends BaseFragment  implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    /**
     * The host activity, set in onCreateCustomerView and used for storage, dialogs, the adapter
     * and broadcasts.
     */
    private Context context;
    protected OnWtBookSelectedListener mListener;
    private View view;
    private PullToRefreshView main_pull_refresh;
    /*** 取出的数据 ***/
    private ArrayList<MyCourseListBean> list = new ArrayList<>();
    /**
     * The last parsed response, whatever its return code; onFooterRefresh reads its page count, so
     * paging stays off until one response has parsed.
     */
    private ResponseMyBookListBean responseMyBookListBean;
    private ListView listView;
    private MapSelBookAdapter jobAdapter;
    /**
     * The 1-based page sent as "page". It is raised before a footer fetch and lowered by one when
     * that page fails or is rejected, but never below 1.
     */
    private int pageNum = 1;
    /***屏幕尺寸***/
    protected int  height=0;
    /**
     * Replaced on every request and closed first in every branch of both callbacks.
     */
    private DialogProgressHelper dialogProgressHelper;
    protected ImageView img_blankpage;
    private RelativeLayout rela_nodate;
    /*** 用户注册成功的账号 ***/
    private String regNumber;
    /*** 用户令牌 ***/
    private String token;
    /**
     * The 1-based stored selection; 0 means no row is highlighted.
     */
    protected int selpos;

    /**
     * pageNum is raised before the check. Example: the server reports page "3" and pageNum is 1,
     * so pulls fetch pages 2 and 3, and the next pull reaches 4 and only shows the toast.
     * Integer.parseInt throws if that field is not numeric. The footer animation ends before the
     * request returns.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        pageNum++;
        if(responseMyBookListBean!=null&&responseMyBookListBean.getData()!=null&&pageNum<=Integer.parseInt(responseMyBookListBean.getData().getPage())){
            getDataFromServer();
        }else{
            showToast("没有更多数据了");
        }
        main_pull_refresh.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        main_pull_refresh.onHeaderRefreshComplete();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The member number and token are read only here, so each later request uses the values stored
     * when the view was created.
     */
    @Override
    protected View onCreateCustomerView(LayoutInflater inflater,
                                        ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        height = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        return inflater.inflate(R.layout.fragment_mybookwt_list, container,false);
    }

    /**
     * The empty-state block starts visible, so a list that is still empty or has not loaded shows
     * the placeholder.
     */
    @Override
    protected void bindViews(View view) {
        rela_nodate = (RelativeLayout)view.findViewById(R.id.rela_nodate);
        rela_nodate.setVisibility(View.VISIBLE);
        img_blankpage = (ImageView)view.findViewById(R.id.img_blankpage);
        listView=(ListView)view.findViewById(R.id.listView);
        main_pull_refresh = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh);
    }

    @Override
    protected void initViews() {
        // The empty-state block is fixed at 180 dp, converted to pixels for this screen's density.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rela_nodate.getLayoutParams();
        param.height= Utils.dipToPx(context, 180);
        rela_nodate.setLayoutParams(param);
        img_blankpage.setImageResource(R.drawable.icon_meread_adding);
        main_pull_refresh.setHeaderColor(Color.parseColor("#00000000"));
        main_pull_refresh.setFooterColor(Color.parseColor("#00000000"));

    }

    @Override
    protected void initListeners() {
        // A tap on the placeholder image goes to onClick.
        img_blankpage.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position + 1 is stored so that 0 can mean "none" (row 0 is saved as 1). The
                // sibling's value is zeroed so only this list keeps a stored selection.
                StoreUtils.setIntValue(context, "WtBookPosition", position+1);
                StoreUtils.setIntValue(context, "YtBookPosition", 0);
                jobAdapter.setSelection(position);


                MyCourseListBean myBookbean = list.get(position);
                // The receiver gets product, product-course and class ids as strings under action
                // "mapselitemWt".
                Intent intent1 = new Intent("mapselitemWt");
                intent1.putExtra("productId",""+ myBookbean.getProductId());
                intent1.putExtra("productCourseId",""+ myBookbean.getProductCourseId());
                intent1.putExtra("moocClassId",""+ myBookbean.getMoocClassId());
                context.sendBroadcast(intent1);			}
        });
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // With no stored member number, no request is sent and the empty state stays visible.
        if(regNumber!=null&&!"".equals(regNumber)){
            getDataFromServer();
        }

    }

    /**
     * The raw body of the latest response, reset before each request.
     */
    String myResult = null;

    /**
     * The page, type and memberId map is encrypted by AESOperator. The ciphertext plus a fixed
     * suffix is MD5-hashed into the sign, and params, sign and token go into the query string.
     * Only type differs from YtBookFragment's request.
     */
    private void getDataFromServer(){
        myResult = null;
        // The empty-state block is shown again while a page loads into an empty list.
        rela_nodate.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String,String>params=new HashMap<String, String>();
        params.put("page",pageNum+"");
        params.put("type","ing");
        params.put("memberId",regNumber);
        AESOperator.getInstance();
        String string=AESOperator.enc(params);
        String json = string + "zalletra.com/1029";
        String sing = MD5Util.MD5Encode(json,"UTF-8");
        String str = ServiceUtilsNew.SERVICE_HOME_ADDR +"v1/app/main/myCourseList.mo?params="+string+"&sign="+sing+"&token="+token;

        HttpUtils http = new HttpUtils();
        // Each request gets its own HttpUtils, with a 200 ms cache expiry for this GET.
        http.configCurrentHttpCacheExpiry(200);
        // The base class's httpHandler holds this request until it fails or a response parses.
        httpHandler =http.send(HttpRequest.HttpMethod.GET , str,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        myResult = responseInfo.result;
                        LogUtil.e("respose", myResult);
                        // An empty body leaves list and the empty state alone and only lowers
                        // pageNum.
                        if (!myResult.equals("")) {
                            responseMyBookListBean = JsonUtil.parseJsonToBean(myResult, ResponseMyBookListBean.class);
                            if (responseMyBookListBean != null) {
                                // Return code "0" with rows appends them. "0" with no rows keeps
                                // what is loaded and shows the empty state only if nothing has
                                // loaded yet.
                                if(responseMyBookListBean.getReturnCode().equals("0")){
                                    if(responseMyBookListBean.getData().getCourseList()!=null&&responseMyBookListBean.getData().getCourseList().size()>0){
                                        rela_nodate.setVisibility(View.GONE);
                                        // Pages are appended, and the adapter is set once over the
                                        // whole list. selpos - 1 turns the stored
                                        // 1-based value into a row index, so a stored 0 gives -1
                                        // and no highlight.
                                        list.addAll(responseMyBookListBean.getData().getCourseList());
                                        // The adapter wraps list itself, so later pages only need
                                        // notifyDataSetChanged. It is rebuilt only when missing or
                                        // when the ListView holds another adapter.
                                        if(jobAdapter==null||listView.getAdapter()!=jobAdapter){
                                            jobAdapter = new MapSelBookAdapter(context, list,height);
                                            listView.setAdapter(jobAdapter);
                                        }
                                        jobAdapter.setSelection(selpos-1);
                                        jobAdapter.notifyDataSetChanged();

                                    }else{
                                        rela_nodate.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                    }
                                }else if(responseMyBookListBean.getReturnCode().equals("-10")){
                                    // Example: if page 3 is rejected, pageNum goes back to 2, so
                                    // the next footer pull asks for page 3 again.
                                    if(pageNum>1){pageNum--;}
                                    Utils.showTokenFail(context);
                                }else{
                                    if(pageNum>1){pageNum--;}
                                    rela_nodate.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

                                }
                                httpHandler=null;
                            }
                        }else if(pageNum>1){
                            pageNum--;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Shows the empty state only if nothing loaded earlier, so rows already
                        // shown stay visible.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        rela_nodate.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        if(pageNum>1){
                            pageNum--;
                        }
                        httpHandler=null;
                    }
                });

    }
    /**
     * Clears only the on-screen highlight; the stored position is kept, so onResume brings it
     * back.
     */
    public void setItemNo() {
        if(jobAdapter!=null&&list.size()>0){
            jobAdapter.setSelection(-1);
        }
    }
    @Override
    public void onResume() {
        // Re-read on each resume, because a tap in the sibling may have set it to 0. Example: a
        // stored 2 highlights row 1.
        selpos= StoreUtils.getIntValue(context, "WtBookPosition");
        // jobAdapter is non-null whenever list has rows, because rows are added only just before
        // it is created.
        if(list.size()>0){
            jobAdapter.setSelection(selpos-1);
        }
        super.onResume();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_blankpage:
                // With a stored member number this opens SelBookActivity; otherwise it opens
                // LoginActivity with "currentItem" set to 3.
                if (isLogin()) {
                            Intent intent=new Intent(getActivity(),SelBookActivity.class);
                            startActivity(intent);
                } else {
                    //跳转到登录界面
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("currentItem", 3);
                    startActivity(intent);
                }
                break;
            default:break;
        }
    }

    /**
     * Reads storage on every call, unlike regNumber, so it sees a login made after the view was
     * created.
     */
    public boolean isLogin() {
        if (TextUtils.isEmpty(StoreUtils.getProperty(context, "KEY_REG_NUMBER"))) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public interface OnWtBookSelectedListener {
        public void onBookSelected(String bookflag,String productCourseId);
    }



}
