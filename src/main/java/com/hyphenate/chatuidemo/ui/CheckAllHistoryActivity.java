/*
 * Screen that shows a group's chat history from the message server, loading it page by page into
 * one list. onCreate reads groupId and the stored hxacount; initView sets the title and
 * pull-to-refresh; initData fetches a page. Each request sends groupId and the selectDate cursor,
 * encrypted and signed. A non-empty reply is put at the front of the list and a new adapter is
 * bound. isloading, haveMoreData, selectDate and checkHositiryMsgBean are shared between the
 * refresh callback and the request callbacks. onPause stops any voice message that is playing.
 */
package com.hyphenate.chatuidemo.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.adapter.CheckHostiryMessageAdapter;
import com.hyphenate.easeui.domain.CheckHositiryMsgBean;
import com.hyphenate.easeui.utils.AdDialogUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayClickListenerTwo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.main.R;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查看群聊天记录
 */
public class CheckAllHistoryActivity extends BaseActivity implements View.OnClickListener {


    private Context context;
    private String groupId;
    /**
     * Set true just before a send and false in both callbacks; a pull is skipped while it is true.
     */
    private boolean isloading;
    /**
     * Once cleared, every later pull only shows the "no more messages" toast.
     */
    private boolean haveMoreData = true;
    private ListView listView;
    private CheckHostiryMessageAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageButton main_top_left;
    private CheckHositiryMsgBean checkHositiryMsgBean;
    private RelativeLayout recording_container;

    private String hxAccount;

    private List<CheckHositiryMsgBean.DataBean.HstyEMMessage> list = new ArrayList<CheckHositiryMsgBean.DataBean.HstyEMMessage>();
    /**
     * Cursor sent as the date parameter. It is empty for the first request, and after each
     * non-empty page it holds the msgId of that page's first message.
     */
    private String selectDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_allhsy);
        groupId = getIntent().getStringExtra("groupId");
        LogUtil.e("历史", groupId);
        context = this;
        hxAccount = StoreUtils.getProperty(context, "hxacount");
        initView();
        initData();

    }


    private void initView() {
        recording_container = (RelativeLayout) findViewById(R.id.recording_container);

        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        // Uses the group name when EMClient knows the group, otherwise shows the raw groupId.
        if (EMClient.getInstance().groupManager().getGroup(groupId) != null) {
            ((TextView) findViewById(R.id.name)).setText(EMClient.getInstance().groupManager().getGroup(groupId).getGroupName());
        } else {
            ((TextView) findViewById(R.id.name)).setText(groupId);
        }
        listView = (ListView) findViewById(R.id.list);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The work runs 1000 ms later on a Handler, after which the spinner is
                        // stopped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 拉倒顶端才执行下拉刷新
                                if (listView.getFirstVisiblePosition() == 0 && !isloading && haveMoreData) {
                                    try {
                                        // initData only starts the request, so the catch covers
                                        // errors raised while building or sending it.
                                        initData();

                                    } catch (Exception e1) {
                                        swipeRefreshLayout.setRefreshing(false);
                                        return;
                                    }
                                    // Reads the bean from the latest completed response, not from
                                    // the request just started. For example, once a page has come
                                    // back empty, the next pull sets haveMoreData false.
                                    if (checkHositiryMsgBean != null && checkHositiryMsgBean.getData() != null && checkHositiryMsgBean.getData().getList() != null && checkHositiryMsgBean.getData().getList().size() == 0) {
                                        haveMoreData = false;
                                    }
                                } else {
                                    AdDialogUtils.addToastView(CheckAllHistoryActivity.this, R.string.no_more_messages, Toast.LENGTH_SHORT);
                                }
                                // Stops the spinner on every path except the catch, which stops it
                                // itself before returning.
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 1000);
                    }
                }

        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("groupId", groupId);
        // selectDate is empty on the first call, then the cursor from the last non-empty page.
        map.put("date", selectDate);

        AESOperator allClassAesOperator = AESOperator.getInstance();
        String ensc = allClassAesOperator.enc(map);
        String key = "YOUR_SIGN_KEY";
        String md5 = ensc + key;
        String sign = MD5Util.MD5Encode(md5, "UTF-8");

        String httpUrl = ServiceUtilsNew.SERVICE_MSG_ADDR + "v2/app/msg/pullChatHistory.mo" + "?params=" + ensc + "&sign=" + sign;
        HttpUtils http = new HttpUtils();
        LogUtil.e("www", selectDate + " 11");
        LogUtil.e("www", httpUrl);
        isloading = true;
        final DialogProgressHelper requestDialog = AbDialogUtil.showProcessDialog(context, null);
        http.send(HttpRequest.HttpMethod.GET, httpUrl, new RequestCallBack<String>() {
            @Override
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtil.e("www", responseInfo.result);
                AbDialogUtil.closeProcessDialog(requestDialog);
                isloading = false;
                String respose = responseInfo.result;
                LogUtil.e("历史", respose);
                checkHositiryMsgBean = JsonUtil.parseJsonToBean(respose, CheckHositiryMsgBean.class);
                // Only returnCode "0" with non-null data updates the list or the placeholder.
                if (checkHositiryMsgBean != null && checkHositiryMsgBean.getReturnCode().equals("0")) {
                    if (checkHositiryMsgBean.getData() != null) {
                        recording_container.setVisibility(View.GONE);

                        List<CheckHositiryMsgBean.DataBean.HstyEMMessage> messages = checkHositiryMsgBean.getData().getList();
                        if (messages.size() > 0) {
                            // Prepends the page: with 20 rows loaded and 20 new ones, the new rows
                            // take indices 0 to 19, and the cursor moves to the new first msgId.
                            list.addAll(0, messages);
                            selectDate = messages.get(0).getMsgId();
                            // A new adapter is bound on each non-empty page and gets the whole
                            // combined list.
                            adapter = new CheckHostiryMessageAdapter(CheckAllHistoryActivity.this, groupId, 2, list, hxAccount);
                            listView.setAdapter(adapter);
                        }
                        // The empty placeholder shows only when nothing at all has been loaded.
                        if (list.size() == 0 && list != null) {
                            recording_container.setVisibility(View.VISIBLE);
                        } else {
                            recording_container.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(requestDialog);
                isloading = false;
                LogUtil.e("www", s);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a voice message being played through the shared static listener, so audio does not
        // go on after the screen is left.
        if (EaseChatRowVoicePlayClickListenerTwo.isPlaying && EaseChatRowVoicePlayClickListenerTwo.currentPlayListener != null) {
            EaseChatRowVoicePlayClickListenerTwo.currentPlayListener.stopPlayVoice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
