/*
 * Shows the same paginated course list as WtBookFragment, but requested with type "end", stored
 * under "YtBookPosition" and broadcast as "mapselitemYt". The member number, token and display
 * height are read in onCreate. A TextView tv_1 is shown and hidden together with the empty-state
 * block. Tapping the placeholder image does nothing. After a tap here, "WtBookPosition" is 0, so
 * only this fragment's stored selection is non-zero.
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
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.MapSelBookAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MyCourseListBean;
import com.zalletra.beanNew.ResponseMyBookListBean;
import com.zalletra.main.R;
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
 * Only footer pulls load data; a header pull just ends its animation.
 */
public class YtBookFragment extends BaseFragment  implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    private Context context;
    protected OnYtBookSelectedListener mListener;
    private View view;
    private PullToRefreshView main_pull_refresh;
    /*** 取出的数据 ***/
    private ArrayList<MyCourseListBean> list = new ArrayList<>();
    /**
     * The last parsed response, whatever its return code; its page count limits footer paging, so
     * paging stays off until a response has parsed.
     */
    private ResponseMyBookListBean responseMyBookListBean;
    private ListView listView;
    private MapSelBookAdapter jobAdapter;
    /**
     * The 1-based page sent as "page". It is raised before a footer fetch and lowered by one after
     * a failed or rejected page, never below 1.
     */
    private int pageNum = 1;
    /***屏幕尺寸***/
    protected int  height=0;
    private DialogProgressHelper dialogProgressHelper;
    protected ImageView img_blankpage;
    private RelativeLayout rela_nodate;
    /**
     * A text line shown and hidden in step with rela_nodate in every branch.
     */
    private TextView tv_1;
    /*** 用户注册成功的账号 ***/
    private String regNumber;
    /*** 用户令牌 ***/
    private String token;
    /**
     * The 1-based stored selection; 0 gives the adapter -1, so no row is highlighted.
     */
    protected int selpos;


    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Example: with a reported page count of "2", the first pull fetches page 2 and the next
        // raises pageNum to 3 and shows the toast. The footer animation ends before the response
        // arrives.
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
        // getActivity() is already set here because onCreate runs after attachment. These identity
        // values are read once and used for every request.
        context = getActivity();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        height = getActivity().getWindowManager().getDefaultDisplay().getHeight();

    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater,
                                        ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mybookwt_list, container,false);
    }

    @Override
    protected void bindViews(View view) {
        rela_nodate = (RelativeLayout)view.findViewById(R.id.rela_nodate);
        img_blankpage = (ImageView)view.findViewById(R.id.img_blankpage);
        tv_1= (TextView) view.findViewById(R.id.tv_1);
        listView=(ListView)view.findViewById(R.id.listView);
        main_pull_refresh = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh);

    }

    @Override
    protected void initViews() {
        // Starts in the empty state with tv_1 visible, until a page with rows arrives.
        rela_nodate.setVisibility(View.VISIBLE);
        tv_1.setVisibility(View.VISIBLE);
        img_blankpage.setImageResource(R.drawable.tu_shujia_blankpage_done);
        // The listener is attached here, not in initListeners, and onClick ignores the image's id.
        img_blankpage.setOnClickListener(this);
        main_pull_refresh.setHeaderColor(Color.parseColor("#00000000"));
        main_pull_refresh.setFooterColor(Color.parseColor("#00000000"));
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position + 1 is stored so that 0 means "none". The sibling's value is zeroed, so
                // that fragment drops its highlight on its next resume.
                StoreUtils.setIntValue(context, "YtBookPosition", position+1);
                StoreUtils.setIntValue(context, "WtBookPosition", 0);
                jobAdapter.setSelection(position);
                MyCourseListBean myBookbean = list.get(position);
                // Receivers get the product, product-course and class ids as strings.
                Intent intent1 = new Intent("mapselitemYt");
                intent1.putExtra("productId",""+ myBookbean.getProductId());
                intent1.putExtra("productCourseId",""+ myBookbean.getProductCourseId());
                intent1.putExtra("moocClassId",""+ myBookbean.getMoocClassId());
                context.sendBroadcast(intent1);

            }
        });
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Without a stored member number, nothing is requested and the initial empty state stays.
        if(regNumber!=null&&!"".equals(regNumber)){
            getDataFromServer();
        }

    }
    /**
     * The raw body of the latest response, reset before each request.
     */
    String myResult = null;
    /**
     * The query map is AES-encrypted, and the ciphertext plus a fixed suffix is MD5-hashed into
     * the sign that goes in the URL with the token. The "type" value is what sets this list apart
     * from WtBookFragment's.
     */
    private void getDataFromServer(){
        myResult = null;
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String,String> params=new HashMap<String, String>();
        params.put("page",pageNum+"");
        params.put("type","end");
        params.put("memberId",regNumber);
        AESOperator.getInstance();
        String string=AESOperator.enc(params);
        String json = string + "zalletra.com/1029";
        String sing = MD5Util.MD5Encode(json,"UTF-8");
        String str = ServiceUtilsNew.SERVICE_HOME_ADDR +"v1/app/main/myCourseList.mo?params="+string+"&sign="+sing+"&token="+token;

        HttpUtils http = new HttpUtils();
        // A new HttpUtils per request, with a 200 ms cache expiry for this GET.
        http.configCurrentHttpCacheExpiry(200);
        httpHandler =http.send(HttpRequest.HttpMethod.GET , str,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        myResult = responseInfo.result;
                        LogUtil.e("respose", myResult);
                        // An empty body changes nothing on screen and only lowers pageNum.
                        if (!myResult.equals("")) {
                            responseMyBookListBean = JsonUtil.parseJsonToBean(myResult, ResponseMyBookListBean.class);
                            if (responseMyBookListBean != null) {
                                // "0" with rows appends them and hides both placeholders. "0" with
                                // no rows keeps earlier rows and shows the placeholders only if
                                // list is still empty.
                                if(responseMyBookListBean.getReturnCode().equals("0")){
                                    if(responseMyBookListBean.getData().getCourseList()!=null&&responseMyBookListBean.getData().getCourseList().size()>0){
                                        rela_nodate.setVisibility(View.GONE);
                                        tv_1.setVisibility(View.GONE);
                                        // Pages are appended, and the adapter is set once over the
                                        // whole list. selpos - 1 maps the stored 1-based value to
                                        // a row, and a stored 0 gives -1, meaning no highlight.
                                        list.addAll(responseMyBookListBean.getData().getCourseList());
                                        // Because the adapter holds list itself, later pages only
                                        // need notifyDataSetChanged; it is created once, or again
                                        // if the ListView holds another adapter.
                                        if(jobAdapter==null||listView.getAdapter()!=jobAdapter){
                                            jobAdapter = new MapSelBookAdapter(context, list,height);
                                            listView.setAdapter(jobAdapter);
                                        }
                                        jobAdapter.setSelection(selpos-1);
                                        jobAdapter.notifyDataSetChanged();

                                    }else{
                                        rela_nodate.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                        tv_1.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                    }
                                }else if(responseMyBookListBean.getReturnCode().equals("-10")){
                                    // Return code "-10" goes to Utils.showTokenFail; like any
                                    // other non-zero code, it lowers pageNum so the same page is
                                    // asked for on the next pull.
                                    if(pageNum>1){pageNum--;}
                                    Utils.showTokenFail(context);
                                }else{
                                    if(pageNum>1){pageNum--;}
                                    rela_nodate.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                                    tv_1.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

                                }
                                httpHandler=null;
                            }
                        }else if(pageNum>1){
                            pageNum--;
                        }
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // pageNum is lowered before the dialog closes. Rows already loaded stay
                        // visible, and the placeholders return only if list is empty.
                        if(pageNum>1){pageNum--;}
                        rela_nodate.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        tv_1.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        httpHandler=null;
                    }
                });

    }
    /**
     * Clears the on-screen highlight only; the stored "YtBookPosition" is kept, so onResume
     * restores it.
     */
    public void setItemNo() {
        if(jobAdapter!=null&&list.size()>0){
            jobAdapter.setSelection(-1);
        }
    }
    @Override
    public void onResume() {
        // Re-read on each resume, since a tap in WtBookFragment sets it to 0. Example: a stored 0
        // gives setSelection(-1), so no row stays highlighted.
        selpos= StoreUtils.getIntValue(context, "YtBookPosition");
        // jobAdapter exists whenever list has rows, because rows are only added just before it is
        // created.
        if(list.size()>0){
            jobAdapter.setSelection(selpos-1);
        }
        super.onResume();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_blankpage:
                break;
            default:break;
        }
    }

    /**
     * Reads storage on every call rather than using regNumber, so it sees a login made after
     * onCreate.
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
    public interface OnYtBookSelectedListener {
        public void onBookSelected(String bookflag,String productCourseId);
    }


}
