/*
 * Shows the member's order list in a pull-to-refresh ListView, pages it from the order query
 * service, and handles item taps that arrive as "orderDetail" broadcasts. Each request encrypts
 * its parameters with AESOperator, signs the ciphertext with an MD5 over it plus a fixed suffix,
 * and sends params, sign and the stored token as a GET query. The list field feeds the adapter:
 * getDataFromServer fills it, and the receiver reads a position from it to choose between an
 * order-detail request and a product screen. closeDingdanServer and onActivityResult each
 * overwrite one entry's state with "9".
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.DingdanAdapterNew;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.ResDingdanListBean;
import com.zalletra.main.AdWebActivity;
import com.zalletra.main.BookDetailActivityT;
import com.zalletra.main.BookDetailNoTimeActivity;
import com.zalletra.main.ConfirmOrderActivity;
import com.zalletra.main.OrderDetailActivity;
import com.zalletra.main.R;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 个人中心-我的订单
 */

public class DingdanFragment extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener{

    /**
     * Request code for the confirm-order screen; onActivityResult matches it to mark the tapped
     * order as state "9".
     */
    public static final int FLAG_MODIFY_FINISH_PAY = 59;
    private PullToRefreshView main_pull_refresh;
    private ListView listView;
    private DingdanAdapterNew adapter;
    /**
     * Number of orders asked for per page; sent as pageSize on every list request.
     */
    private int pageSize = 10;
    private DialogDoubleHelper dialog;
    private DialogProgressHelper dialogProgressHelper;
    private Context context;
    private RelativeLayout rela_nodate;
    /**
     * Backing data for the adapter; each new adapter wraps this same list object, so in-place
     * edits followed by notifyDataSetChanged show up without a reload.
     */
    private ArrayList<ResDingdanListBean.DataBean> list = new ArrayList<ResDingdanListBean.DataBean>();
    /**
     * Row the ListView scrolls to after a load: 0 for a fresh or prepended page, size minus 2
     * before an appended page.
     */
    protected int selPosition = 0;
    // 个人中心
    String regNumber = null,token = null;
    String myResult = null;
    // 创建订单
    private ResDingdanDetailBean dingdanB;
    /**
     * Detail payload of the last order-detail response, parcelled into the Bundle of the screen
     * opened next.
     */
    private ResDingdanDetailBean.DataBean dingdanBean;

    protected ResDingdanListBean resultBean;
    private View view;
    private MyTetReceiver myReceiver2;
    /**
     * Position from the last orderDetail broadcast; onActivityResult uses it to find which entry
     * to update after the confirm screen returns.
     */
    private int selTPosition=0;

    /**
     * 初始化数据
     */
    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Credentials are read each time the view is created, and every request below builds its
        // URL from these two values.
        context = getActivity();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return inflater.inflate(R.layout.activity_my_dingdan, container, false);
    }

    @Override
    protected void bindViews(View view) {
        rela_nodate = (RelativeLayout)view.findViewById(R.id.rela_nodate);
        listView = (ListView) view.findViewById(R.id.listView);
        main_pull_refresh = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh);
    }

    @Override
    protected void initViews() {
        // The no-data layout becomes the list's empty view, so the ListView shows it whenever the
        // adapter is empty or absent.
        rela_nodate .setVisibility(View.VISIBLE);
        listView.setEmptyView(rela_nodate);
    }

    @Override
    protected void initListeners() {
        main_pull_refresh.setOnHeaderRefreshListener(this);
        main_pull_refresh.setOnFooterRefreshListener(this);
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check stops a second onStart from registering another receiver; onDestroy
        // unregisters this single instance.
        if (myReceiver2 == null) {
            myReceiver2 = new MyTetReceiver();
            IntentFilter filter2 = new IntentFilter();
            filter2.addAction("orderDetail");
            context.registerReceiver(myReceiver2, filter2);
        }
    }
    //以下是读取网络数据
    private void getDataFromServer(final int upORdown) {
        // upORdown selects the page: 0 loads from the start, 1 asks for entries after the first
        // item (sort 2), and 2 asks for entries after the last item (sort 1), with the boundary
        // entry's createDate as the sortDate cursor. Mode 1 reads list.get(0), so it expects at
        // least one entry.
        myResult = null;
        // 组合加密参数
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberId", regNumber);
        params.put("pageSize", pageSize+"");
        // Mode 2 on an empty list sends no cursor, just like mode 0, though the result is still
        // appended.
        if(upORdown == 2 && list.size() > 0){
            params.put("sortDate", list.get(list.size()-1).getCreateDate());
            params.put("sort", "1");
        }else if(upORdown == 1){
            params.put("sortDate", list.get(0).getCreateDate());
            params.put("sort", "2");
        }

        // The parameters are encrypted first and the sign is computed over that ciphertext; both
        // go into the query string with the token.
        String  ensc = AESOperator.getInstance().enc(params);
        String  signMD5 = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER","UTF-8");
        String  url=ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR+ "v2/order/mobile/query/orders.mo?params=" +ensc+ "&sign=" + signMD5+"&token="+token;

        // This dialog is closed in both the success and failure callbacks.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HttpUtils httpUtils=new HttpUtils();
        // Sets the xUtils HTTP cache expiry for this request to 200 ms.
        httpUtils.configCurrentHttpCacheExpiry(200L);

        // The request handle is kept in httpHandler, and the callbacks set it back to null once a
        // response is handled.
        httpHandler = httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // Both refresh indicators stop before parsing, so they end even when an error
                // branch returns early.
                main_pull_refresh.onFooterRefreshComplete();
                main_pull_refresh.onHeaderRefreshComplete();
                String myResult  = responseInfo.result.toString();
                if(myResult == null || myResult.equals("")){
                    showToast("网络不给力！请稍后重试");
                    return;
                }else{
                    resultBean = JsonUtil.parseJsonToBean(myResult, ResDingdanListBean.class);
                    // Return code -10 goes to the token-failure handler and 0 means success; any
                    // other code shows "no new data" for mode 1, "no more data" for mode 2, and
                    // nothing for mode 0.
                    if(resultBean != null&&"-10".equals(resultBean.getReturnCode())){
                        Utils.showTokenFail(context);
                        return;
                    }else if(resultBean != null && "0".equals(resultBean.getReturnCode())) {
                        List<ResDingdanListBean.DataBean> item = resultBean.getData();
                        if (item != null && item.size() > 0) {
                            // Mode 0 replaces the list, and mode 1 inserts the new page at the
                            // head.
                            if(upORdown == 0){
                                selPosition = 0;
                                list.clear();
                                list.addAll(item);
                            }else if(upORdown == 1){
                                selPosition = 0;
                                list.addAll(0,item);
                            }else if(upORdown == 2){
                                // Example: with 25 entries loaded, a mode-2 page sets selPosition
                                // to 23 and appends the new entries after index 24, so the view
                                // stays near the old bottom.
                                if(list.size() >= 2){
                                    selPosition = list.size() - 2;
                                }
                                list.addAll(item);
                            }
                            // A new adapter is built over the same list each time, and
                            // setSelection then jumps to selPosition.
                            adapter = new DingdanAdapterNew(context,list,regNumber);
                            listView.setAdapter(adapter);
                            listView.setSelection(selPosition);
                            adapter.notifyDataSetChanged();
                        } else if (upORdown == 0) {
                            list.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else if (upORdown == 2) {
                            showToast("没有更多数据");
                        }
                        httpHandler = null;
                    }else{
                        if(upORdown == 1){
                            showToast("没有新的数据");
                        }else if(upORdown == 2){
                            showToast("没有更多数据");
                        }
                        return;
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failure only closes the dialog and clears the handle; the list keeps its
                // contents.
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                showToast("网络不给力！请稍后重试");
                httpHandler = null;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, which replaces local edits such as state "9"
        // with server data.
        getDataFromServer(0);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Pulling up loads the page after the last entry.
        getDataFromServer(2);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Pulling down sends no request: it just stops the header indicator and shows the "no new
        // data" toast.
        main_pull_refresh.onHeaderRefreshComplete();
        showToast("没有新的数据");
    }

    /**
     *type  0确认订单（去支付）1查看订单详情
     */
    //以下是读取网络数据
    private void createDingdanRequest(int position,final int type) {
        // Fetches one order's details by its orderSn and opens a screen. Type 0 starts
        // ConfirmOrderActivity for a result, with request code FLAG_MODIFY_FINISH_PAY and the
        // extra dingdanlist=yes; any other type starts OrderDetailActivity. Both screens get the
        // parsed DataBean as the Parcelable "dingdanBean". When the list is empty, nothing is
        // sent.
        if(list != null && list.size() > 0){
            String orderSn = list.get(position).getOrderSn();
            // 组合加密参数
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("memberId", regNumber);
            params.put("orderSn", orderSn);

            String  ensc = AESOperator.getInstance().enc(params);
            String  signMD5 = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER","UTF-8");
            String  url=ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR+ "v2/order/mobile/query/order_details.mo?params=" +ensc+ "&sign=" + signMD5+"&token="+token;

            dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
            HttpUtils httpUtils=new HttpUtils();
            httpUtils.configCurrentHttpCacheExpiry(200L);
            httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
                @Override
                public void onSuccess(ResponseInfo<Object> responseInfo) {
                    AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    String myResult  = responseInfo.result.toString();
                    if(myResult == null || "".equals(myResult)){
                        showToast("网络不给力！请稍后重试");
                        return;
                    }else{
                        dingdanB = JsonUtil.parseJsonToBean(myResult,ResDingdanDetailBean.class);
                        if(dingdanB != null){
                            dingdanBean = dingdanB.getData();
                            // The response is used only if its code is 0 and its data is present;
                            // every other outcome, -10 included, shows the generic network toast.
                            if("0".equals(dingdanB.getReturnCode())&&dingdanBean!=null){
                                if(type == 0){
                                    Intent myIntent = new Intent(context, ConfirmOrderActivity.class);
                                    myIntent.putExtra("dingdanlist", "yes");
                                    Bundle mBundle = new Bundle();
                                    mBundle.putParcelable("dingdanBean", dingdanBean);
                                    myIntent.putExtras(mBundle);
                                    // The result of this screen arrives in onActivityResult.
                                    startActivityForResult(myIntent, FLAG_MODIFY_FINISH_PAY);
                                }else{
                                    Intent myIntent = new Intent(context, OrderDetailActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putParcelable("dingdanBean", dingdanBean);
                                    myIntent.putExtras(mBundle);
                                    startActivity(myIntent);
                                }
                                return;
                            }else{
                                showToast("网络不给力！请稍后重试");
                                return;
                            }
                        }else{
                            showToast("网络不给力！请稍后重试");
                        }
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    showToast("网络不给力！请稍后重试");

                }
            });
        }
    }
    /**
     * Asks the server to set the order at position to state "9". On return code 0 it writes the
     * same state into the local entry and refreshes the adapter. The position is read again inside
     * the callback, so it must still point to the same order when the response arrives.
     */
    private void closeDingdanServer(final int position) {
        myResult = null;
        // 组合加密参数
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberId", regNumber);
        params.put("orderSn", list.get(position).getOrderSn());
        params.put("orderState", "9");

        String  ensc = AESOperator.getInstance().enc(params);
        String  signMD5 = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER","UTF-8");
        String  url=ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR+ "v1/order/mobile/post/update_orderInfo.mo?params=" +ensc+ "&sign=" + signMD5+"&token="+token;

        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HttpUtils httpUtils=new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200L);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.e("wei","上传onSuccess"+ list.get(position).getOrderSn());
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                String  myResult = responseInfo.result.toString();
                if(myResult == null || myResult.equals("")){
                    showToast("网络不给力！请稍后重试");
                    return;
                }else {
                    try {
                        // Both returnCode and returnMsg are read with getString, so a response
                        // missing either one lands in the JSONException branch and shows the
                        // generic toast.
                        JSONObject obj = new JSONObject(myResult);
                        String code = obj.getString("returnCode");
                        String msg = obj.getString("returnMsg");
                        if ("0".equals(code)) {
                            showToast("订单已取消");
                            list.get(position).setOrderState("9");
                            // This relies on adapter having been created by an earlier successful
                            // page load.
                            adapter.notifyDataSetChanged();
                        }else if("-10".equals(code)){
                            Utils.showTokenFail(getActivity());
                            return;
                        } else {
                            showToast(msg + "");
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("网络不给力！请稍后重试");
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                showToast("网络不给力！请稍后重试");
            }
        });
    }
    /**
     * 广播接收
     */
    public class MyTetReceiver extends BroadcastReceiver {
        /**
         * Handles row taps sent as "orderDetail" broadcasts carrying an int "position". Order
         * state "0" requests details and opens the confirm screen, states "1" and "2" request
         * details and open the detail screen, and any other state opens a product screen chosen by
         * productType.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || context == null) {
                return;
            } else {
                String action = intent.getAction();
                if (action == null) {
                    return;
                } else {
                    if ("orderDetail".equals(action)) {
                        int position = intent.getIntExtra("position", -1);
                        // The position is recorded before the bounds check, so onActivityResult
                        // can later find the tapped entry.
                        selTPosition = position;//修改标记
                        if (list.size() > position) {
                            ResDingdanListBean.DataBean dingdan = list.get(position);
                            if (dingdan != null) {
                                // Each tap on an existing entry records a StatService event tagged
                                // with the product name.
                                StatService.onEvent(context, "my_dingdan_item", "我的订单书名"+dingdan.getProductName(), 1);
                                if ("0".equals(dingdan.getOrderState())) {
                                    createDingdanRequest(position,0);
                                } else if ("2".equals(dingdan.getOrderState()) || "1".equals(dingdan.getOrderState())) {
                                    createDingdanRequest(position,1);
                                } else {
                                    Intent intent1 = null;
                                    // productType 0 or 1 opens BookDetailActivityT, 3 opens
                                    // AdWebActivity at the product URL, and 5 opens
                                    // BookDetailNoTimeActivity; any other type returns, so intent1
                                    // is non-null below.
                                    if ("0".equals(dingdan.getProductType())|| "1".equals(dingdan.getProductType())) {
                                        intent1 = new Intent(context, BookDetailActivityT.class);
                                        intent1.putExtra("title", dingdan.getProductName());
                                    } else if ("3".equals(dingdan.getProductType())) {
                                        intent1 = new Intent(context, AdWebActivity.class);
                                        intent1.putExtra("url", dingdan.getProductUrl());
                                        intent1.putExtra("title", "精品课程");
                                    }else if ("5".equals(dingdan.getProductType())) {
                                        intent1 = new Intent(context, BookDetailNoTimeActivity.class);
                                        intent1.putExtra("title", dingdan.getProductName());
                                    }else {
                                        return;
                                    }
                                    intent1.putExtra("courseId", dingdan.getProductId() + "");
                                    intent1.putExtra("courseCover", dingdan.getShowImageUrl());
                                    intent1.putExtra("courseStartTime", dingdan.getCourseTalkHours());
                                    intent1.putExtra("productCourseId", dingdan + "");
                                    intent1.putExtra("isStart", 1);
                                    startActivity(intent1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in onStart; the null checks skip the call when none was
        // registered.
        if (context != null && myReceiver2 != null) {
            context.unregisterReceiver(myReceiver2);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the confirm screen marks the entry at selTPosition as state "9" and
        // redraws the list.
        if (requestCode == FLAG_MODIFY_FINISH_PAY && resultCode == Activity.RESULT_OK){
            list.get(selTPosition).setOrderState("9");
            adapter.notifyDataSetChanged();
        }
    }

}
