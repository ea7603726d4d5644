/*
 * Shows a paged list of the member's push messages from a message service, lets the user open
 * timeline-linked messages, and offers a confirmed "clear all". The intent extra read into type
 * picks an msgStatus filter for the list request. Type "1" hides the clear button and marks all
 * messages read in batch when the screen is destroyed. Each request follows one pattern: a map
 * holding memberId is AES-encrypted, signed with an MD5 of the ciphertext plus a salt, and sent
 * with the stored token through Retrofit. The disposable is added to the inherited disposables
 * collection, and results are handled on the main thread. The shared list field holds the loaded
 * rows; the load, clear and read paths all read or change it.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalletra.adapters.FusionMsgAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResFusionMsgBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FusionMessageActivity extends BaseActivity {

    /**
     * Header views: back button, title, secondary label and the right-hand "clear" action.
     */
    private ImageButton main_top_left;
    private TextView main_top_title;
    private TextView main_top_left2;
    private TextView main_top_right;
    private ListView listView;
    private SmartRefreshLayout refreshLayout;
    private final int pagesize=10;
    /**
     * Reads the member id and token from storage in getContentViewResId; every request sends both.
     */
    protected String regNumber = null;
    protected String token = null;
    /**
     * Holds the latest confirmation dialog; showClearDialog creates a new one on each call.
     */
    private DialogDoubleHelper closeDialog;
    private ConstraintLayout constraint_nodate;
    private FusionMsgAdapter adapter;
    /**
     * Row to scroll to after the adapter is rebuilt. A load-more sets it to the old list size, so
     * with 10 rows loaded, 10 new rows land and the list jumps to row 10, the first new one.
     */
    protected int selectPosition=0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // bindViews and getDataFromServer read type, so it must be set here before them.
        // getStringExtra can return null; every check is written as "1".equals(type), so null
        // simply matches nothing.
        type=getIntent().getStringExtra("theTypeMsg");
    }

    /**
     * Defaults to empty, so no msgStatus filter is sent and the clear button stays shown.
     */
    protected String type="";

    @Override
    protected int getContentViewResId() {

        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.activity_fusion_message;
    }

    @Override
    protected void bindViews() {

        main_top_left =(ImageButton)findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        main_top_title=(TextView)findViewById(R.id.main_top_title);
        // Sets the title to "Message list" and the right action to "Clear".
        main_top_title.setText("消息列表");
        main_top_left2=(TextView)findViewById(R.id.main_top_left2);
        main_top_left2.setText("");
        main_top_right=(TextView)findViewById(R.id.main_top_right);
        main_top_right.setVisibility(View.VISIBLE);
        main_top_right.setText("清空");
        // Type "1" never offers the clear action; the success path also leaves it hidden for this
        // type.
        if("1".equals(type)){
            main_top_right.setVisibility(View.GONE);
        }
        main_top_right.setOnClickListener(this);
        constraint_nodate=(ConstraintLayout)findViewById(R.id.constraint_nodate);
        listView=(ListView)findViewById(R.id.listView);
        // The "no data" layout shows whenever the adapter is null or empty. The empty-result path
        // sets the adapter to null to trigger it.
        listView.setEmptyView(constraint_nodate);
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
        // Only bottom load-more is enabled, with pull-to-refresh off, so pages are only ever
        // appended.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A local type that shadows the field; it holds the row's object type. Only object
                // types 1, 2 and 3 open FusionDetailActivity, and other rows ignore taps.
                String type=list.get(position).getObjectType();
                if("1".equals(type)||"2".equals(type)||"3".equals(type)){
                    Intent in=new Intent(context, FusionDetailActivity.class);
                    in.putExtra("authorMemberId",""+list.get(position).getTimelineAuthorMemberId());
                    in.putExtra("timelineId",""+list.get(position).getTimelineId());
                    startActivity(in);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // gType 1 means "next page": the request carries the last row's messageId as the
                // cursor.
                getDataFromServer(1);
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

        // First load with gType 0, which replaces the list.
        getDataFromServer(0);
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
    protected void onDestroy() {
        super.onDestroy();
        // Marks messages read only for type "1" and only if at least one row was loaded.
        if(list!=null&&list.size()>0&&"1".equals(type)){
            setTheMsgRead();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // Requires an adapter because clearAllMsg's success path calls
                // adapter.notifyDataSetChanged.
                if(list!=null&&adapter!=null&&list.size()>0){
                    showClearDialog();
                }
                break;
        }
    }

    protected DialogProgressHelper dialogProgressHelper;
    private List<ResFusionMsgBean.DataBean> list=new ArrayList<>();
    /**
     * gType 0 loads the first page, 1 appends the next page, and 2 replaces the list. A progress
     * dialog is shown and closed again in both onSuccess and onFailure.
     */
    private void getDataFromServer(int gType){
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context,null);
        HashMap<String, String> map=new HashMap<>();
        map.put("memberId",regNumber+"");

        // Type "1" or "2" is sent as msgStatus; any other type sends no filter.
        if("1".equals(type)){
            map.put("msgStatus","1");
        }else if("2".equals(type)){
            map.put("msgStatus","2");
        }

        /*分页*/
        if(gType==1&&list!=null&&list.size()>0){
            // Cursor paging: with rows ending at messageId 57, this sends messageId "57" and the
            // server returns what follows. On a first load or an empty list, no cursor is sent.
            map.put("messageId",list.get(list.size()-1).getMessageId()+"");
        }

        String ensc=AESOperator.getInstance().enc(map);
        // The signature is the MD5 of the encrypted params plus a fixed salt, in UTF-8, and it
        // travels alongside params and token.
        String sign=MD5Util.MD5Encode(ensc+"SIGN_SALT_PLACEHOLDER","UTF-8");
        String url_string=""+ ServiceUtilsNew.SERVICE_MSG_ADDR +"v1/message_center/get/push_message_list.mo?params="
                +ensc+"&sign="+sign+"&token="+token;
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().pushMessageList(ensc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResFusionMsgBean>() {

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResFusionMsgBean resultBean) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // Called on both success and failure so the load-more footer stops its
                        // loading state.
                        refreshLayout.finishLoadMore();
                        if (resultBean != null) {

                            // Return code "0" is success, "-10" is an expired token that goes to
                            // Utils.showTokenFail, and other codes are silently ignored.
                            if(resultBean.getReturnCode().equals("0")){
                                if(resultBean.getData()!=null&&resultBean.getData().size()>0){
                                    constraint_nodate.setVisibility(View.GONE);
                                    if(!"1".equals(type)){
                                        main_top_right.setVisibility(View.VISIBLE);
                                    }
                                    if(gType==0){
                                        // Takes the response list object itself, which the new
                                        // adapter below then holds.
                                        list=resultBean.getData();
                                    }else if(gType==1){
                                        selectPosition=list.size();
                                        list.addAll(resultBean.getData());
                                    }else if(gType==2){
                                        if(list!=null&&list.size()>0){
                                            list.clear();
                                        }
                                        list=resultBean.getData();
                                    }

                                    // A fresh adapter is built for every page, and setSelection
                                    // then restores the scroll position that setAdapter would
                                    // otherwise reset.
                                    adapter=new FusionMsgAdapter(context,list);
                                    listView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    listView.setSelection(selectPosition);
                                }else{
                                    if(gType==0){
                                        // An empty first page clears the adapter so the empty view
                                        // appears; an empty next page keeps the rows and shows "No
                                        // more data".
                                        listView.setAdapter(null);
                                    }else if(gType==1){
                                        showToast("没有更多数据了");
                                    }else if(gType==2){
                                        if(list==null||list.size()<=0){
                                            listView.setAdapter(null);
                                        }
                                        // Shows "No new data".
                                        showToast("没有新的数据了");
                                    }
                                    // An empty page hides the clear button only when no rows
                                    // remain on screen.
                                    if(list==null||list.size()<=0){
                                        main_top_right.setVisibility(View.GONE);
                                    }
                                }

                            }else if(resultBean.getReturnCode().equals("-10")){
                                Utils.showTokenFail(context);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // On a network failure the list stays unchanged; only the dialog and
                        // footer are reset.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Marks all of the member's messages read in one batch request. No progress dialog is shown,
     * and a failure is silent.
     */
    private void setTheMsgRead(){
        HashMap<String, String> map=new HashMap<>();
        map.put("memberId",regNumber+"");

        String ensc=AESOperator.getInstance().enc(map);
        String sign=MD5Util.MD5Encode(ensc+"SIGN_SALT_PLACEHOLDER","UTF-8");
        String url_string=""+ ServiceUtilsNew.SERVICE_MSG_ADDR +"v1/message_center/update/msg_read_batch.mo?params="
                +ensc+"&sign="+sign+"&token="+token;
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().msgReadBatch(ensc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Shows the server's return message, whatever the return code.
                        showToast(responseData.getReturnMsg());
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /*
    删除我的所有消息
    * */
    private void clearAllMsg(){
        // Deletes every message of the member in one request, then empties the screen on return
        // code "0".
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context,null);
        HashMap<String, String> map=new HashMap<>();
        map.put("memberId",regNumber+"");

        String ensc=AESOperator.getInstance().enc(map);
        String sign=MD5Util.MD5Encode(ensc+"SIGN_SALT_PLACEHOLDER","UTF-8");
        String url_string=""+ ServiceUtilsNew.SERVICE_MSG_ADDR +"v1/message_center/delete/my_msg_batch.mo?params="
                +ensc+"&sign="+sign+"&token="+token;
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().delMesgBath(ensc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        String returnCode=responseData.getReturnCode();
                        if("0".equals(returnCode)){
                            showToast("已清空");
                            // Clears the same list object the adapter holds, so
                            // notifyDataSetChanged empties the rows. The no-data view and a hidden
                            // clear button then follow.
                            list.clear();
                            adapter.notifyDataSetChanged();

                            main_top_right.setVisibility(View.GONE);
                            constraint_nodate.setVisibility(View.VISIBLE);

                        }else{
                            // A non-zero code and a failed request both show "Clearing failed,
                            // please retry", and the list is kept.
                            showToast("清空失败,请重试");
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        showToast("清空失败,请重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Asks "Confirm clearing messages?" with "No" on the left and "Yes" on the right. "No" only
     * dismisses; "Yes" starts the asynchronous clear and dismisses at once, while the progress
     * dialog covers the wait.
     */
    protected void showClearDialog() {
        closeDialog = new DialogDoubleHelper(context);
        closeDialog.setLeftTxt("否");
        closeDialog.setRightTxt("是");
        closeDialog.setMsgTxt("请确认是否清空消息？");
        closeDialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {

                clearAllMsg();
                dialog.dismiss();
            }
        });
        closeDialog.show();
    }

}
